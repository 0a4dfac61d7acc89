/*
 * Binds the views of layout item_type_20_answer into one object: a LinearLayout root plus
 * imgStatus, mcvAnswer, mcvLabelAnswer, tvAnswer and tvLabelAnswer as final fields. Both inflate
 * overloads end in bind. bind finds each child by ID in a fixed order, then either builds the
 * binding through the private constructor or throws naming the first ID it could not find. A
 * returned instance therefore never holds a null view.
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

public final class ItemType20AnswerBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way in, and every field is set from a lookup that already passed
   * its null check.
   */
  private ItemType20AnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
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
  public static ItemType20AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType20AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build the root's layout
    // parameters; attaching happens in the next step through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_20_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType20AnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it at the first missing child; e.g.
    // with imgStatus present and mcvAnswer absent, id still holds R.id.mcvAnswer when the message
    // is built.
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

      // The root is cast only after all five lookups pass; a root of another class fails here with
      // ClassCastException.
      return new ItemType20AnswerBinding((LinearLayout) rootView, imgStatus, mcvAnswer,
          mcvLabelAnswer, tvAnswer, tvLabelAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
