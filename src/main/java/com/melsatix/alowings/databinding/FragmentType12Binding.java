/*
 * Binds the fragment_type_12 layout, a RelativeLayout holding a Button and a TextClickable, to
 * typed fields. Callers either go through inflate, which inflates without attaching and then calls
 * bind, or call bind directly on an existing root. Either way bind resolves btnCheck then
 * tvQuestion and fails on the first one missing.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;
import com.melsatix.alowings.customviews.TextClickable;

public final class FragmentType12Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final TextClickable tvQuestion;

  private FragmentType12Binding(@NonNull RelativeLayout rootView, @NonNull Button btnCheck,
      @NonNull TextClickable tvQuestion) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation rather than by the inflater, so the
    // value passed on is this layout's root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_type_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType12Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCheck;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextClickable tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new FragmentType12Binding((RelativeLayout) rootView, btnCheck, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
