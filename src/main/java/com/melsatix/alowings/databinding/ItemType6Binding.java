/*
 * Resolves the views of the item_type_6 layout: a LinearLayout root holding buttons, a speaker
 * animation, a list container and the answers RecyclerView under a title. Creation always runs
 * through bind, whether it starts from inflate or from a view the caller already has. bind checks
 * the six children in order, and only a complete set reaches the private constructor.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;

public final class ItemType6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnExplain;

  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final LinearLayout lnRcv;

  @NonNull
  public final RecyclerView rcvAnswers;

  @NonNull
  public final TextView tvTitle;

  private ItemType6Binding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnExplain, @NonNull LottieAnimationView imgSpeaker,
      @NonNull LinearLayout lnRcv, @NonNull RecyclerView rcvAnswers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnExplain = btnExplain;
    this.imgSpeaker = imgSpeaker;
    this.lnRcv = lnRcv;
    this.rcvAnswers = rcvAnswers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets its LayoutParams type shape the root's layout attributes
    // without attaching it. With attachToParent true, the root is then added, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_type_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCheck;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnExplain;
      Button btnExplain = rootView.findViewById(id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.imgSpeaker;
      LottieAnimationView imgSpeaker = rootView.findViewById(id);
      if (imgSpeaker == null) {
        break missingId;
      }

      // lnRcv is looked up separately from rcvAnswers, so both IDs must exist in the layout. A
      // layout without this wrapper would fail here before the list is checked.
      id = R.id.lnRcv;
      LinearLayout lnRcv = rootView.findViewById(id);
      if (lnRcv == null) {
        break missingId;
      }

      id = R.id.rcvAnswers;
      RecyclerView rcvAnswers = rootView.findViewById(id);
      if (rcvAnswers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemType6Binding((LinearLayout) rootView, btnCheck, btnExplain, imgSpeaker, lnRcv,
          rcvAnswers, tvTitle);
    }
    // A failed lookup surfaces as a NullPointerException rather than a null return, so callers
    // never receive a binding with an unset field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
