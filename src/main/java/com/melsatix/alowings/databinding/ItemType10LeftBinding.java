/*
 * Binds the left-side type-10 item: a LinearLayout root with a Lottie speaker animation and a
 * question TextView. inflate builds it from R.layout.item_type_10_left and hands it to bind. bind
 * finds imgSpeaker, then tvQuestion, and throws a NullPointerException naming the first id it
 * cannot find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;

public final class ItemType10LeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as LottieAnimationView. A view of another class under R.id.imgSpeaker makes bind
   * throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final TextView tvQuestion;

  private ItemType10LeftBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imgSpeaker, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.imgSpeaker = imgSpeaker;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType10LeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType10LeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the inflated root is attached with
    // parent.addView.
    View root = inflater.inflate(R.layout.item_type_10_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType10LeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // R.id.imgSpeaker is also used by other item layouts. findViewById searches only the given
      // root and its descendants, so the match comes from this item's tree.
      id = R.id.imgSpeaker;
      LottieAnimationView imgSpeaker = rootView.findViewById(id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemType10LeftBinding((LinearLayout) rootView, imgSpeaker, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
