/*
 * Binds an answer card whose root is a MaterialCardView, exposed both as the root and as
 * mcvAnswer, with a status image and answer text inside it. The inflate overloads produce the card
 * from item_type_9_answer and delegate to bind. bind fails with the missing child's resource name
 * if a child is absent.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;

public final class ItemType9AnswerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final MaterialCardView mcvAnswer;

  @NonNull
  public final TextView tvAnswer;

  private ItemType9AnswerBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgStatus,
      @NonNull MaterialCardView mcvAnswer, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.mcvAnswer = mcvAnswer;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType9AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType9AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_type_9_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType9AnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      // mcvAnswer is the root itself, cast with no lookup and no null check, so only imgStatus and
      // tvAnswer can trigger the missing-ID path. A root that is not a MaterialCardView fails with
      // ClassCastException.
      MaterialCardView mcvAnswer = (MaterialCardView) rootView;

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemType9AnswerBinding((MaterialCardView) rootView, imgStatus, mcvAnswer,
          tvAnswer);
    }
    // id holds R.id.imgStatus or R.id.tvAnswer here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
