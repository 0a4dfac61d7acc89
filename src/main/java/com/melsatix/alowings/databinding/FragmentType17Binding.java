/*
 * Wraps the fragment_type_17 layout, a LinearLayout with no bound child views, so the binding
 * exposes only getRoot.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class FragmentType17Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentType17Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType17Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_type_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType17Binding bind(@NonNull View rootView) {
    // With no findViewById calls, a null root is the only missing-view case. The cast below
    // rejects a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentType17Binding((LinearLayout) rootView);
  }
}
