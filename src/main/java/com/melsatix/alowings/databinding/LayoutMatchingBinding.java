/*
 * Binds the matching exercise screen in layout_matching: a LinearLayout root holding two
 * RecyclerViews, A and B, and three action buttons. inflate builds the tree from the layout and
 * passes it to bind. bind resolves all five children by ID before building the binding, so the two
 * lists and the buttons are always present together.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class LayoutMatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rcvMatchingA;

  @NonNull
  public final RecyclerView rcvMatchingB;

  private LayoutMatchingBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull Button btnCheck, @NonNull Button btnNext, @NonNull RecyclerView rcvMatchingA,
      @NonNull RecyclerView rcvMatchingB) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnCheck = btnCheck;
    this.btnNext = btnNext;
    this.rcvMatchingA = rcvMatchingA;
    this.rcvMatchingB = rcvMatchingB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout's root layout_ attributes, so the caller
    // supplies layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAgain;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // rcvMatchingA and rcvMatchingB share a type, so only the ID tells them apart. Each is
      // checked on its own, and either one missing stops the bind.
      id = R.id.rcvMatchingA;
      RecyclerView rcvMatchingA = rootView.findViewById(id);
      if (rcvMatchingA == null) {
        break missingId;
      }

      id = R.id.rcvMatchingB;
      RecyclerView rcvMatchingB = rootView.findViewById(id);
      if (rcvMatchingB == null) {
        break missingId;
      }

      return new LayoutMatchingBinding((LinearLayout) rootView, btnAgain, btnCheck, btnNext,
          rcvMatchingA, rcvMatchingB);
    }
    // For example, a layout lacking btnNext breaks after the third lookup, and the message is the
    // prefix followed by the resource name of R.id.btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
