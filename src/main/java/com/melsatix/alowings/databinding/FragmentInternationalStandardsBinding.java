/*
 * Exposes the single list of the fragment_international_standards layout as a final RecyclerView
 * field beneath a LinearLayout root. Both inflate overloads end in bind, which finds rcvClass by
 * id, checks it and builds the binding, or throws with the id's resource name.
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

public final class FragmentInternationalStandardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rcvClass uses the same id constant as the other single-list fragment bindings; R.id values are
   * shared across layouts, so each binding finds its own layout's view with it.
   */
  @NonNull
  public final RecyclerView rcvClass;

  private FragmentInternationalStandardsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvClass) {
    this.rootView = rootView;
    this.rcvClass = rcvClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternationalStandardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternationalStandardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_international_standards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternationalStandardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcvClass;
      RecyclerView rcvClass = rootView.findViewById(id);
      if (rcvClass == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentInternationalStandardsBinding((LinearLayout) rootView, rcvClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
