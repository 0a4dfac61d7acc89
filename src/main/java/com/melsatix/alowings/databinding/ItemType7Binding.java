/*
 * Binds the item_type_7 layout, where the answer is typed into a CustomEditText rather than picked
 * from a list. The two inflate overloads differ only in how they handle the parent, and both
 * return bind's result. bind resolves nine children by ID in order and either builds the binding
 * with all of them or throws with the name of the first one absent, so no partially bound instance
 * exists.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;
import com.melsatix.alowings.customviews.CustomEditText;

public final class ItemType7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnExplain;

  /**
   * Typed as the app's CustomEditText, so the layout must use that class at edtAnswer.
   * findViewById's generic result is assigned to this type, so a different widget class at that ID
   * causes a ClassCastException in bind.
   */
  @NonNull
  public final CustomEditText edtAnswer;

  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LottieAnimationView lavQuestion;

  @NonNull
  public final MaterialCardView mcvAnswer;

  @NonNull
  public final TextView tvLabelQuestion;

  @NonNull
  public final TextView tvQuestion;

  private ItemType7Binding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnExplain, @NonNull CustomEditText edtAnswer,
      @NonNull LottieAnimationView imgSpeaker, @NonNull ImageView imgStatus,
      @NonNull LottieAnimationView lavQuestion, @NonNull MaterialCardView mcvAnswer,
      @NonNull TextView tvLabelQuestion, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnExplain = btnExplain;
    this.edtAnswer = edtAnswer;
    this.imgSpeaker = imgSpeaker;
    this.imgStatus = imgStatus;
    this.lavQuestion = lavQuestion;
    this.mcvAnswer = mcvAnswer;
    this.tvLabelQuestion = tvLabelQuestion;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType7Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The root gets no parent-derived layout params, and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_type_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType7Binding bind(@NonNull View rootView) {
    int id;
    // Each check reassigns id before its lookup, so after a break id identifies the failed view.
    // For example, if edtAnswer is absent, id equals R.id.edtAnswer and the exception names it.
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

      id = R.id.edtAnswer;
      CustomEditText edtAnswer = rootView.findViewById(id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.imgSpeaker;
      LottieAnimationView imgSpeaker = rootView.findViewById(id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.lavQuestion;
      LottieAnimationView lavQuestion = rootView.findViewById(id);
      if (lavQuestion == null) {
        break missingId;
      }

      id = R.id.mcvAnswer;
      MaterialCardView mcvAnswer = rootView.findViewById(id);
      if (mcvAnswer == null) {
        break missingId;
      }

      id = R.id.tvLabelQuestion;
      TextView tvLabelQuestion = rootView.findViewById(id);
      if (tvLabelQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which sorts the fields by name.
      // Swapping two views of the same type, such as the two TextViews, would compile but bind
      // them to the wrong fields.
      return new ItemType7Binding((LinearLayout) rootView, btnCheck, btnExplain, edtAnswer,
          imgSpeaker, imgStatus, lavQuestion, mcvAnswer, tvLabelQuestion, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
