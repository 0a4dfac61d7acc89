/*
 * Binds the toolbar_home layout, whose ScrollView root contains four LinearLayout sections that
 * callers reach through final fields. inflate builds the view tree and passes its root to bind.
 * bind finds each section by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException with its resource name. Because only bind calls the constructor,
 * every binding holds all four sections.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lnIntensivePronunciation;

  @NonNull
  public final LinearLayout lnInternationalStandards;

  @NonNull
  public final LinearLayout lnMinistryOfEducation;

  @NonNull
  public final LinearLayout lnSupplementary;

  private ToolbarHomeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout lnIntensivePronunciation,
      @NonNull LinearLayout lnInternationalStandards, @NonNull LinearLayout lnMinistryOfEducation,
      @NonNull LinearLayout lnSupplementary) {
    this.rootView = rootView;
    this.lnIntensivePronunciation = lnIntensivePronunciation;
    this.lnInternationalStandards = lnInternationalStandards;
    this.lnMinistryOfEducation = lnMinistryOfEducation;
    this.lnSupplementary = lnSupplementary;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the ScrollView as the returned view so bind can cast
   * it; attaching happens through addView, which needs parent to be non-null.
   */
  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the failure path can name the missing section; e.g.
    // with lnMinistryOfEducation absent, the first two sections are found, id becomes
    // R.id.lnMinistryOfEducation, and that name is thrown.
    int id;
    missingId: {
      id = R.id.lnIntensivePronunciation;
      LinearLayout lnIntensivePronunciation = rootView.findViewById(id);
      if (lnIntensivePronunciation == null) {
        break missingId;
      }

      id = R.id.lnInternationalStandards;
      LinearLayout lnInternationalStandards = rootView.findViewById(id);
      if (lnInternationalStandards == null) {
        break missingId;
      }

      id = R.id.lnMinistryOfEducation;
      LinearLayout lnMinistryOfEducation = rootView.findViewById(id);
      if (lnMinistryOfEducation == null) {
        break missingId;
      }

      id = R.id.lnSupplementary;
      LinearLayout lnSupplementary = rootView.findViewById(id);
      if (lnSupplementary == null) {
        break missingId;
      }

      // Reached only after all four sections are found; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ToolbarHomeBinding((ScrollView) rootView, lnIntensivePronunciation,
          lnInternationalStandards, lnMinistryOfEducation, lnSupplementary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
