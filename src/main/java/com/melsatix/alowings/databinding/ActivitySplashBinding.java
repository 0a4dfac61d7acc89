/*
 * Gives typed access to the activity_splash layout, whose root is itself a LottieAnimationView, so
 * no child lookups are needed. inflate builds the layout and bind wraps the given view.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView lavSplash;

  private ActivitySplashBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView lavSplash) {
    this.rootView = rootView;
    this.lavSplash = lavSplash;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID path, so a null root is the only failure reported
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lavSplash and the root are the same object; a root of any other type throws
    // ClassCastException here.
    LottieAnimationView lavSplash = (LottieAnimationView) rootView;

    return new ActivitySplashBinding((LottieAnimationView) rootView, lavSplash);
  }
}
