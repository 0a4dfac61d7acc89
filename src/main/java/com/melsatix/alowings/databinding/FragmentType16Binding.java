/*
 * Binds the fragment_type_16 layout to three Buttons, a TextView and a WebView under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves btnListen, btnRecord,
 * btnSend, tvQuestion and wvSuggest in that order and stops at the first id not found. A binding
 * is only built with all five views present. Otherwise the resource name of the missing id is put
 * in a NullPointerException.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class FragmentType16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnListen;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final WebView wvSuggest;

  private FragmentType16Binding(@NonNull LinearLayout rootView, @NonNull Button btnListen,
      @NonNull Button btnRecord, @NonNull Button btnSend, @NonNull TextView tvQuestion,
      @NonNull WebView wvSuggest) {
    this.rootView = rootView;
    this.btnListen = btnListen;
    this.btnRecord = btnRecord;
    this.btnSend = btnSend;
    this.tvQuestion = tvQuestion;
    this.wvSuggest = wvSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType16Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_type_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType16Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup so that, on break, id still identifies the view
    // that was not found. For example, if only wvSuggest is absent, the message names wvSuggest.
    missingId: {
      id = R.id.btnListen;
      Button btnListen = rootView.findViewById(id);
      if (btnListen == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      Button btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.wvSuggest;
      WebView wvSuggest = rootView.findViewById(id);
      if (wvSuggest == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups pass.
      return new FragmentType16Binding((LinearLayout) rootView, btnListen, btnRecord, btnSend,
          tvQuestion, wvSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
