/*
 * Binds the item_course layout, whose root is a LinearLayout that has no field of its own beyond
 * rootView. Both inflate methods funnel into bind. bind looks up one Lottie animation view and
 * four text views by id and hands them to the private constructor. A returned binding always has
 * all five children, because any missing one ends in an exception.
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

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavPeople;

  @NonNull
  public final TextView tvClassNumber;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvExtension;

  /**
   * Private, so instances exist only through bind, which has already checked every view.
   */
  private ItemCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavPeople, @NonNull TextView tvClassNumber,
      @NonNull TextView tvCourse, @NonNull TextView tvExpired, @NonNull TextView tvExtension) {
    this.rootView = rootView;
    this.lavPeople = lavPeople;
    this.tvClassNumber = tvClassNumber;
    this.tvCourse = tvCourse;
    this.tvExpired = tvExpired;
    this.tvExtension = tvExtension;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root stays detached unless attachToParent is true, in
    // which case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Five lookups run in order: lavPeople, tvClassNumber, tvCourse, tvExpired, tvExtension.
    // Example: with tvExpired absent, three lookups succeed, the fourth returns null, and the
    // exception names tvExpired while tvExtension is never searched.
    missingId: {
      id = R.id.lavPeople;
      // The found view must be a LottieAnimationView, otherwise this cast throws
      // ClassCastException instead of reporting a missing view.
      LottieAnimationView lavPeople = (LottieAnimationView) rootView.findViewById(id);
      if (lavPeople == null) {
        break missingId;
      }

      id = R.id.tvClassNumber;
      TextView tvClassNumber = (TextView) rootView.findViewById(id);
      if (tvClassNumber == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TextView tvCourse = (TextView) rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      TextView tvExpired = (TextView) rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvExtension;
      TextView tvExtension = (TextView) rootView.findViewById(id);
      if (tvExtension == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a wrong root
      // type surfaces here.
      return new ItemCourseBinding((LinearLayout) rootView, lavPeople, tvClassNumber, tvCourse,
          tvExpired, tvExtension);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
