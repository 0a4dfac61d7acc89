/*
 * Binds a layout whose root view is itself the only bound view. bind stores the same object as
 * both rootView and vProgress, so there is no child lookup and no missing-id failure.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ItemProgressLessonDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vProgress;

  private ItemProgressLessonDetailsBinding(@NonNull View rootView, @NonNull View vProgress) {
    this.rootView = rootView;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressLessonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressLessonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after the
    // detached inflate.
    View root = inflater.inflate(R.layout.item_progress_lesson_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressLessonDetailsBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException carrying the message rootView,
    // before any binding is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View vProgress = rootView;
    return new ItemProgressLessonDetailsBinding(rootView, vProgress);
  }
}
