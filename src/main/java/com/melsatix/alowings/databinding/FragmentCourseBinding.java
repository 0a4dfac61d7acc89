/*
 * Exposes the course list of the fragment_course layout as a final RecyclerView field on a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind, which finds the list
 * by id or throws naming it.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvCourse;

  private FragmentCourseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvCourse) {
    this.rootView = rootView;
    this.rcvCourse = rcvCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form leaves the root unattached and without LayoutParams from its layout_
   * attributes.
   */
  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcvCourse;
      RecyclerView rcvCourse = rootView.findViewById(id);
      if (rcvCourse == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though
      // rcvCourse was found.
      return new FragmentCourseBinding((LinearLayout) rootView, rcvCourse);
    }
    // Only rcvCourse is looked up, so the message here always names it, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
