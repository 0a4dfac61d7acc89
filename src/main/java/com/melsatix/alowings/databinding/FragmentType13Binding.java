/*
 * Binds the fragment_type_13 layout to a MaterialCardView and a RecyclerView held in final fields,
 * with the LinearLayout root returned by getRoot. inflate always routes through bind. A layout
 * that lacks either id therefore fails at inflation time instead of leaving a null field.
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

import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;

public final class FragmentType13Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView mcvQuestion;

  @NonNull
  public final RecyclerView rcvType13;

  private FragmentType13Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView mcvQuestion, @NonNull RecyclerView rcvType13) {
    this.rootView = rootView;
    this.mcvQuestion = mcvQuestion;
    this.rcvType13 = rcvType13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_type_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType13Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is mcvQuestion then rcvType13. If both are missing, only mcvQuestion is named
    // in the exception, because the block is left at the first null.
    missingId: {
      id = R.id.mcvQuestion;
      MaterialCardView mcvQuestion = rootView.findViewById(id);
      if (mcvQuestion == null) {
        break missingId;
      }

      id = R.id.rcvType13;
      RecyclerView rcvType13 = rootView.findViewById(id);
      if (rcvType13 == null) {
        break missingId;
      }

      return new FragmentType13Binding((LinearLayout) rootView, mcvQuestion, rcvType13);
    }
    // id still holds the last value assigned before the break, which is the failed lookup;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
