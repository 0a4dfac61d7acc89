/*
 * Binds a single answer tile of the item_type_6_answer layout, whose root FrameLayout is also
 * exposed as frAnswer, along with two animation views, a status image and a card. inflate builds
 * the tree and hands it to bind. bind resolves the children and, if one is absent, throws naming
 * the first absent ID.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;

public final class ItemType6AnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frAnswer;

  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LottieAnimationView lavAnswer;

  @NonNull
  public final MaterialCardView mcvAnswer;

  private ItemType6AnswerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frAnswer,
      @NonNull LottieAnimationView imgSpeaker, @NonNull ImageView imgStatus,
      @NonNull LottieAnimationView lavAnswer, @NonNull MaterialCardView mcvAnswer) {
    this.rootView = rootView;
    this.frAnswer = frAnswer;
    this.imgSpeaker = imgSpeaker;
    this.imgStatus = imgStatus;
    this.lavAnswer = lavAnswer;
    this.mcvAnswer = mcvAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType6AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType6AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_type_6_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType6AnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frAnswer is the root, so it needs no lookup and cannot be missing. The cast throws
      // ClassCastException if the root is not a FrameLayout. id is assigned only from the next
      // step on, and every break comes after an assignment.
      FrameLayout frAnswer = (FrameLayout) rootView;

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

      id = R.id.lavAnswer;
      LottieAnimationView lavAnswer = rootView.findViewById(id);
      if (lavAnswer == null) {
        break missingId;
      }

      id = R.id.mcvAnswer;
      MaterialCardView mcvAnswer = rootView.findViewById(id);
      if (mcvAnswer == null) {
        break missingId;
      }

      // rootView and frAnswer refer to the same object, so getRoot() and frAnswer are
      // interchangeable.
      return new ItemType6AnswerBinding((FrameLayout) rootView, frAnswer, imgSpeaker, imgStatus,
          lavAnswer, mcvAnswer);
    }
    // Reached only through a break, after id has been set to the failed lookup. For example, a
    // tile lacking imgStatus yields a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
