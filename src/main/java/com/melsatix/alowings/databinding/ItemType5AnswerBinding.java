/*
 * Binds one answer row of the item_type_5_answer layout, a LinearLayout root holding an answer
 * TextView and a status View. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each child by ID and builds an instance only when all of them are found.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ItemType5AnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final View vStatus;

  private ItemType5AnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnswer,
      @NonNull View vStatus) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType5AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType5AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_type_5_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType5AnswerBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor. Because id always holds the last
    // ID tried, the error names the first missing child.
    missingId: {
      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.vStatus;
      View vStatus = rootView.findViewById(id);
      if (vStatus == null) {
        break missingId;
      }

      return new ItemType5AnswerBinding((LinearLayout) rootView, tvAnswer, vStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
