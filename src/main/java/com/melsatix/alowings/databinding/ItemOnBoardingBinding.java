/*
 * Binds the onboarding item layout, whose LinearLayout root holds one required ImageView. inflate
 * builds the tree from R.layout.item_on_boarding and passes it to bind. bind looks up the image by
 * id and either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ItemOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOnBoarding;

  private ItemOnBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOnBoarding) {
    this.rootView = rootView;
    this.imgOnBoarding = imgOnBoarding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and the parent, when given, only supplies layout params here.
    // The addView below attaches it when asked, and fails if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.item_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnBoardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgOnBoarding;
      ImageView imgOnBoarding = rootView.findViewById(id);
      if (imgOnBoarding == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemOnBoardingBinding((LinearLayout) rootView, imgOnBoarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
