/*
 * Gives typed access to the views of the activity_on_boarding layout: two buttons, a guideline, an
 * image, a tab row, a ViewPager and the root ConstraintLayout. inflate builds the layout,
 * optionally adds it to a parent, and hands the root to bind. bind finds each child by ID and
 * wraps them in a new instance whose fields are final.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsatix.alowings.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgNext;

  /**
   * Refers to the same object as the private root; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rlBackground;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager vpOnBoarding;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnStart, @NonNull Guideline guideline2, @NonNull ImageView imgNext,
      @NonNull ConstraintLayout rlBackground, @NonNull TabLayout tabDots,
      @NonNull ViewPager vpOnBoarding) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnStart = btnStart;
    this.guideline2 = guideline2;
    this.imgNext = imgNext;
    this.rlBackground = rlBackground;
    this.tabDots = tabDots;
    this.vpOnBoarding = vpOnBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is left to the step below so that
    // the caller's flag decides it.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set, which skips the constructor
    // call and reaches the throw. For example, if btnStart is absent, btnNext has already been
    // found, but guideline2 and the views after it are never searched.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      // No lookup is needed because rlBackground is the root itself, so this step cannot fail and
      // id is left unchanged.
      ConstraintLayout rlBackground = (ConstraintLayout) rootView;

      id = R.id.tabDots;
      TabLayout tabDots = rootView.findViewById(id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.vpOnBoarding;
      ViewPager vpOnBoarding = rootView.findViewById(id);
      if (vpOnBoarding == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, btnNext, btnStart,
          guideline2, imgNext, rlBackground, tabDots, vpOnBoarding);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
