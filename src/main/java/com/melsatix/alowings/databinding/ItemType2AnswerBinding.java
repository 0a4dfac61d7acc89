/*
 * Binds layout item_type_2_answer into typed fields: a LinearLayout root with imgStatus,
 * mcvAnswer, mcvLabelAnswer, tvAnswer and tvLabelAnswer. inflate produces the root and passes it
 * to bind. bind checks the five children in declaration order, then either builds the binding or
 * throws for the first missing one.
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

public final class ItemType2AnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final MaterialCardView mcvAnswer;

  @NonNull
  public final MaterialCardView mcvLabelAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvLabelAnswer;

  private ItemType2AnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
      @NonNull MaterialCardView mcvAnswer, @NonNull MaterialCardView mcvLabelAnswer,
      @NonNull TextView tvAnswer, @NonNull TextView tvLabelAnswer) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.mcvAnswer = mcvAnswer;
    this.mcvLabelAnswer = mcvLabelAnswer;
    this.tvAnswer = tvAnswer;
    this.tvLabelAnswer = tvLabelAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType2AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType2AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; the parent only supplies layout parameters, and
    // attaching happens through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_type_2_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType2AnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id at the lookup that
    // failed; if tvAnswer alone is missing, id holds R.id.tvAnswer.
    missingId: {
      id = R.id.imgStatus;
      // findViewById searches the root and its descendants, and its result is cast to ImageView,
      // so a view with this ID but another class throws ClassCastException rather than breaking
      // out.
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.mcvAnswer;
      MaterialCardView mcvAnswer = rootView.findViewById(id);
      if (mcvAnswer == null) {
        break missingId;
      }

      id = R.id.mcvLabelAnswer;
      MaterialCardView mcvLabelAnswer = rootView.findViewById(id);
      if (mcvLabelAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvLabelAnswer;
      TextView tvLabelAnswer = rootView.findViewById(id);
      if (tvLabelAnswer == null) {
        break missingId;
      }

      // The root is cast here, after the lookups; a non-LinearLayout root throws
      // ClassCastException at this point.
      return new ItemType2AnswerBinding((LinearLayout) rootView, imgStatus, mcvAnswer,
          mcvLabelAnswer, tvAnswer, tvLabelAnswer);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
