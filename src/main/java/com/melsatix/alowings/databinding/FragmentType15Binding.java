/*
 * Wraps the fragment_type_15 layout, whose root is a lone RecyclerView, so that rcvType15 and
 * getRoot return the same view.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class FragmentType15Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvType15;

  private FragmentType15Binding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvType15) {
    this.rootView = rootView;
    this.rcvType15 = rcvType15;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true the root is added to parent afterward, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_type_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType15Binding bind(@NonNull View rootView) {
    // No ids are looked up, so this check is the only failure bind reports itself. A root that is
    // not a RecyclerView instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rcvType15 = (RecyclerView) rootView;

    return new FragmentType15Binding((RecyclerView) rootView, rcvType15);
  }
}
