/*
 * Gives typed access to the views of the activity_main layout. Callers get an instance from
 * inflate, which builds the layout and passes it to bind, or from bind on an existing tree. bind
 * finds two FrameLayouts and a NonSwipeViewPager beneath the root and keeps them, with the root
 * LinearLayout, in final fields.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;
import com.melsatix.alowings.customviews.NonSwipeViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frPronouncePractice;

  @NonNull
  public final FrameLayout frTakingWithRobot;

  @NonNull
  public final NonSwipeViewPager vpClass;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frPronouncePractice, @NonNull FrameLayout frTakingWithRobot,
      @NonNull NonSwipeViewPager vpClass) {
    this.rootView = rootView;
    this.frPronouncePractice = frPronouncePractice;
    this.frTakingWithRobot = frTakingWithRobot;
    this.vpClass = vpClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root take layout params
    // suited to that parent; attaching, if wanted, is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out to the throw
    // below, so the views after it are not checked.
    missingId: {
      id = R.id.frPronouncePractice;
      FrameLayout frPronouncePractice = rootView.findViewById(id);
      if (frPronouncePractice == null) {
        break missingId;
      }

      id = R.id.frTakingWithRobot;
      FrameLayout frTakingWithRobot = rootView.findViewById(id);
      if (frTakingWithRobot == null) {
        break missingId;
      }

      id = R.id.vpClass;
      NonSwipeViewPager vpClass = rootView.findViewById(id);
      if (vpClass == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, frPronouncePractice,
          frTakingWithRobot, vpClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
