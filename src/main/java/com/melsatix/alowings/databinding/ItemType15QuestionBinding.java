/*
 * Holds typed references for the item_type_15_question layout: a MaterialCardView root and the
 * TextView inside it. Each inflate overload ends in bind, which checks the single child lookup
 * before it creates the binding.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;

public final class ItemType15QuestionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView mcvQuestion;

  @NonNull
  public final TextView tvQuestion;

  private ItemType15QuestionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mcvQuestion, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.mcvQuestion = mcvQuestion;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType15QuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType15QuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The view is added to parent explicitly
    // afterwards, so attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_type_15_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType15QuestionBinding bind(@NonNull View rootView) {
    // mcvQuestion is the root itself and not a child lookup, so it and getRoot() share one object.
    // A root that is not a card throws ClassCastException.
    MaterialCardView mcvQuestion = (MaterialCardView) rootView;

    TextView tvQuestion = rootView.findViewById(R.id.tvQuestion);
    if (tvQuestion == null) {
      // The message carries the full resource name, so a missing tvQuestion can be identified from
      // the stack trace alone.
      String missingId = rootView.getResources().getResourceName(R.id.tvQuestion);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemType15QuestionBinding((MaterialCardView) rootView, mcvQuestion, tvQuestion);
  }
}
