/*
 * Binds the type-12 answer item, a LinearLayout root with a status ImageView, a MaterialCardView
 * and a TextView. inflate builds the tree from R.layout.item_type_12_answer and passes it to bind.
 * bind finds imgStatus, mcvAnswer and tvAnswer in that order and returns the binding only when all
 * three exist.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;

public final class ItemType12AnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  /**
   * bind assigns its lookup to MaterialCardView, so another class under R.id.mcvAnswer causes
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView mcvAnswer;

  @NonNull
  public final TextView tvAnswer;

  private ItemType12AnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
      @NonNull MaterialCardView mcvAnswer, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.mcvAnswer = mcvAnswer;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType12AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType12AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached with addView only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_type_12_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType12AnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.mcvAnswer;
      MaterialCardView mcvAnswer = rootView.findViewById(id);
      if (mcvAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemType12AnswerBinding((LinearLayout) rootView, imgStatus, mcvAnswer, tvAnswer);
    }
    // Reached only through a break; id holds the lookup that came back null, and its full resource
    // name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
