/*
 * Exposes the list of the fragment_ministry_of_education layout as a final RecyclerView field on a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind. bind returns the
 * binding when rcvClass is found and otherwise throws a NullPointerException naming that id.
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

public final class FragmentMinistryOfEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvClass;

  private FragmentMinistryOfEducationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvClass) {
    this.rootView = rootView;
    this.rcvClass = rcvClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no LayoutParams from its layout_ attributes and is returned
   * unattached.
   */
  @NonNull
  public static FragmentMinistryOfEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinistryOfEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become LayoutParams, while false keeps the
    // return value as the root that bind searches.
    View root = inflater.inflate(R.layout.fragment_ministry_of_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinistryOfEducationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcvClass;
      RecyclerView rcvClass = rootView.findViewById(id);
      if (rcvClass == null) {
        break missingId;
      }

      return new FragmentMinistryOfEducationBinding((LinearLayout) rootView, rcvClass);
    }
    // Reached only after the rcvClass lookup breaks, so the message names that id in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
