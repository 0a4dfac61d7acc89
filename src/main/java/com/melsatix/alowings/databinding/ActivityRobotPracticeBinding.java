/*
 * Gives typed access to the views of the activity_robot_practice layout: a start button, two
 * ImageViews, a RecyclerView, a header TextView and the root LinearLayout. Either inflate or bind
 * yields an instance. bind builds one only when all five child views are found.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ActivityRobotPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHolder;

  @NonNull
  public final RecyclerView rcvRobot;

  @NonNull
  public final TextView tvTitleHeader;

  private ActivityRobotPracticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull ImageView imgBack, @NonNull ImageView imgHolder, @NonNull RecyclerView rcvRobot,
      @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imgBack = imgBack;
    this.imgHolder = imgHolder;
    this.rcvRobot = rcvRobot;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater is told not to attach, so the returned
    // view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_robot_practice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotPracticeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step stores the ID before searching, so when a lookup returns null the break leaves id
    // naming that view for the throw.
    missingId: {
      id = R.id.btnStart;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHolder;
      ImageView imgHolder = rootView.findViewById(id);
      if (imgHolder == null) {
        break missingId;
      }

      id = R.id.rcvRobot;
      RecyclerView rcvRobot = rootView.findViewById(id);
      if (rcvRobot == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = rootView.findViewById(id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityRobotPracticeBinding((LinearLayout) rootView, btnStart, imgBack, imgHolder,
          rcvRobot, tvTitleHeader);
    }
    // Turns the failed numeric ID into its entry name, so the message reads like
    // package:id/rcvRobot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
