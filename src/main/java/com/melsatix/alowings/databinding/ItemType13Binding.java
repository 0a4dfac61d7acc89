/*
 * Binds a layout whose root is a single LottieAnimationView. bind casts the root and stores that
 * same object as both rootView and lavQuestion, with no child lookups and so no missing-id error.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ItemType13Binding implements ViewBinding {
  @NonNull
  private final com.airbnb.lottie.LottieAnimationView rootView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavQuestion;

  private ItemType13Binding(@NonNull com.airbnb.lottie.LottieAnimationView rootView,
      @NonNull com.airbnb.lottie.LottieAnimationView lavQuestion) {
    this.rootView = rootView;
    this.lavQuestion = lavQuestion;
  }

  @Override
  @NonNull
  public com.airbnb.lottie.LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the detached root is added with
    // parent.addView.
    View root = inflater.inflate(R.layout.item_type_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType13Binding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts need the inflated root to be a LottieAnimationView or a subclass of it. Any other
    // root throws ClassCastException before a binding exists.
    com.airbnb.lottie.LottieAnimationView lavQuestion = (com.airbnb.lottie.LottieAnimationView) rootView;
    return new ItemType13Binding((com.airbnb.lottie.LottieAnimationView) rootView, lavQuestion);
  }
}
