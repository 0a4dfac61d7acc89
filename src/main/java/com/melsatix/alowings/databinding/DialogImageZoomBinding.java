/*
 * Gives typed access to the views of the dialog_image_zoom layout: a close ImageView, a
 * TouchImageView, a LottieAnimationView and the root RelativeLayout. bind finds the three children
 * in a fixed order and builds an instance only when all are present. inflate builds the layout
 * before delegating to bind.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;
import com.ortiz.touchview.TouchImageView;

public final class DialogImageZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TouchImageView imgQuestion;

  @NonNull
  public final LottieAnimationView lavQuestion;

  private DialogImageZoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull TouchImageView imgQuestion, @NonNull LottieAnimationView lavQuestion) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgQuestion = imgQuestion;
    this.lavQuestion = lavQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done separately so the caller's
    // flag controls it.
    View root = inflater.inflate(R.layout.dialog_image_zoom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageZoomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Example: if only lavQuestion is absent, imgClose and imgQuestion are found, id ends at
    // R.id.lavQuestion, and the exception names it.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgQuestion;
      // findViewById's result is cast to TouchImageView at assignment, so a view with this ID but
      // a different class throws ClassCastException instead of taking the missing-ID path.
      TouchImageView imgQuestion = rootView.findViewById(id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.lavQuestion;
      LottieAnimationView lavQuestion = rootView.findViewById(id);
      if (lavQuestion == null) {
        break missingId;
      }

      return new DialogImageZoomBinding((RelativeLayout) rootView, imgClose, imgQuestion,
          lavQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
