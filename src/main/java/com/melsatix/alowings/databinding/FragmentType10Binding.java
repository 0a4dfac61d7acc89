/*
 * Inflates the fragment_type_10 layout, or takes an already inflated root, and returns an object
 * whose final fields point at its Button, ImageView and RecyclerView. Both inflate overloads lead
 * into bind. bind looks up each required id under the root in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The root must be a LinearLayout, since
 * bind casts it.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class FragmentType10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imgHolder;

  @NonNull
  public final RecyclerView rcvType10;

  private FragmentType10Binding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull ImageView imgHolder, @NonNull RecyclerView rcvType10) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imgHolder = imgHolder;
    this.rcvType10 = rcvType10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType10Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is set, so it returns the layout
    // root rather than the parent. The root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_type_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType10Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnStart;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imgHolder;
      ImageView imgHolder = rootView.findViewById(id);
      if (imgHolder == null) {
        break missingId;
      }

      id = R.id.rcvType10;
      RecyclerView rcvType10 = rootView.findViewById(id);
      if (rcvType10 == null) {
        break missingId;
      }

      return new FragmentType10Binding((LinearLayout) rootView, btnStart, imgHolder, rcvType10);
    }
    // getResourceName expands the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
