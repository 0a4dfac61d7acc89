/*
 * Binds the right-side type-10 item, a LinearLayout root holding a FrameLayout, an ImageView, two
 * LottieAnimationViews and two TextViews. inflate builds the tree from R.layout.item_type_10_right
 * and passes it to bind, which resolves the six ids in field order. bind builds the binding only
 * when all six resolve. The first id that fails ends the lookups and is named in a
 * NullPointerException.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;

public final class ItemType10RightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout. If the view with this id is of an unrelated class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout frAnswer;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final LottieAnimationView imgRecord;

  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvSample;

  private ItemType10RightBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frAnswer,
      @NonNull ImageView imgNext, @NonNull LottieAnimationView imgRecord,
      @NonNull LottieAnimationView imgSpeaker, @NonNull TextView tvAnswer,
      @NonNull TextView tvSample) {
    this.rootView = rootView;
    this.frAnswer = frAnswer;
    this.imgNext = imgNext;
    this.imgRecord = imgRecord;
    this.imgSpeaker = imgSpeaker;
    this.tvAnswer = tvAnswer;
    this.tvSample = tvSample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType10RightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType10RightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and addView below attaches it only when asked; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_type_10_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType10RightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes id before its lookup, so leaving the block early leaves id on the lookup
      // that returned null. For example, with frAnswer present and imgNext absent, the message
      // names imgNext.
      id = R.id.frAnswer;
      FrameLayout frAnswer = rootView.findViewById(id);
      if (frAnswer == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgRecord;
      LottieAnimationView imgRecord = rootView.findViewById(id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.imgSpeaker;
      LottieAnimationView imgSpeaker = rootView.findViewById(id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvSample;
      TextView tvSample = rootView.findViewById(id);
      if (tvSample == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemType10RightBinding((LinearLayout) rootView, frAnswer, imgNext, imgRecord,
          imgSpeaker, tvAnswer, tvSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
