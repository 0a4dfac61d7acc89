/*
 * Binds layout item_type_21_answer, whose FrameLayout root doubles as the frItem field, and
 * exposes imgSpeaker, imgStatus, lavAnswer, lnItem and mcvAnswer alongside it. inflate hands the
 * inflated root to bind. bind resolves the five children by ID, then either constructs the binding
 * or throws for the first one absent.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;

public final class ItemType21AnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both instead of searching for frItem
   * among the children.
   */
  @NonNull
  public final FrameLayout frItem;

  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LottieAnimationView lavAnswer;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final MaterialCardView mcvAnswer;

  private ItemType21AnswerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frItem,
      @NonNull LottieAnimationView imgSpeaker, @NonNull ImageView imgStatus,
      @NonNull LottieAnimationView lavAnswer, @NonNull LinearLayout lnItem,
      @NonNull MaterialCardView mcvAnswer) {
    this.rootView = rootView;
    this.frItem = frItem;
    this.imgSpeaker = imgSpeaker;
    this.imgStatus = imgStatus;
    this.lavAnswer = lavAnswer;
    this.lnItem = lnItem;
    this.mcvAnswer = mcvAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType21AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType21AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get layout parameters from it; the separate
    // addView call needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_21_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType21AnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before a missing child could be reported.
      FrameLayout frItem = (FrameLayout) rootView;

      id = R.id.imgSpeaker;
      // findViewById's result is cast to the declared type, so a view that has the right ID but a
      // different class throws ClassCastException instead of taking the missing-ID path.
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

      id = R.id.lnItem;
      LinearLayout lnItem = rootView.findViewById(id);
      if (lnItem == null) {
        break missingId;
      }

      id = R.id.mcvAnswer;
      MaterialCardView mcvAnswer = rootView.findViewById(id);
      if (mcvAnswer == null) {
        break missingId;
      }

      return new ItemType21AnswerBinding((FrameLayout) rootView, frItem, imgSpeaker, imgStatus,
          lavAnswer, lnItem, mcvAnswer);
    }
    // The first absent child is reported by its full resource name as a NullPointerException; e.g.
    // lnItem when the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
