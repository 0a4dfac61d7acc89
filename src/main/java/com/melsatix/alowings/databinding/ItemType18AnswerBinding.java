/*
 * Binds the item_type_18_answer layout, a FrameLayout root with an ImageView and a TextView, to
 * typed fields. Both inflate overloads delegate to bind. bind takes frItem from the root and looks
 * up the two children in order, throwing at the first one that is missing.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ItemType18AnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frItem;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvAnswer;

  private ItemType18AnswerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frItem,
      @NonNull ImageView imgArrow, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.frItem = frItem;
    this.imgArrow = imgArrow;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType18AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType18AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params. The view is attached by
    // hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_type_18_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType18AnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frItem is the root cast to FrameLayout, so it needs no lookup. A root of another type
      // throws ClassCastException here.
      FrameLayout frItem = (FrameLayout) rootView;

      // The lookups stop at the first miss. If imgArrow is absent, the tvAnswer lookup never runs
      // and the message names imgArrow.
      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemType18AnswerBinding((FrameLayout) rootView, frItem, imgArrow, tvAnswer);
    }
    // This is reached only after a break. id still holds the failed ID, and getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
