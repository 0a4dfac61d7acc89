/*
 * Wraps the fragment_type_11 layout, whose root view is itself the single RecyclerView, in a
 * binding object. inflate defers to bind, which does no id lookup at all.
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

public final class FragmentType11Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvType11;

  private FragmentType11Binding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvType11) {
    this.rootView = rootView;
    this.rcvType11 = rcvType11;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_type_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType11Binding bind(@NonNull View rootView) {
    // This is the only check bind makes. With no child lookups there is no missing-id path, so a
    // null root is reported under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rcvType11 and rootView end up as the same object. A root that is not a RecyclerView fails
    // here with ClassCastException.
    RecyclerView rcvType11 = (RecyclerView) rootView;

    return new FragmentType11Binding((RecyclerView) rootView, rcvType11);
  }
}
