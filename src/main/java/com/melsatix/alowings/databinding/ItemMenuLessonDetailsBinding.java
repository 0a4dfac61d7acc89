/*
 * Binds the item_menu_lesson_details layout, whose root is a FrameLayout. Unlike the item bindings
 * whose root is a LinearLayout, lnItemMenu here is a child found by id, not the root. Both inflate
 * methods pass the inflated root to bind. bind requires imgLock, imgMenu and lnItemMenu to be
 * present before it builds the binding.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ItemMenuLessonDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LinearLayout lnItemMenu;

  /**
   * Private, so instances exist only through bind, which has already checked all three views.
   */
  private ItemMenuLessonDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLock,
      @NonNull ImageView imgMenu, @NonNull LinearLayout lnItemMenu) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.imgMenu = imgMenu;
    this.lnItemMenu = lnItemMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLessonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLessonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_lesson_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLessonDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The three ids are checked in the order imgLock, imgMenu, lnItemMenu. Example: if both
    // imgMenu and lnItemMenu are missing, the message names imgMenu, because the search stops at
    // the first null.
    missingId: {
      id = R.id.imgLock;
      ImageView imgLock = (ImageView) rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = (ImageView) rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.lnItemMenu;
      // lnItemMenu is searched for like any other child, so it can be missing. An id that matches
      // a view of another type throws ClassCastException here.
      LinearLayout lnItemMenu = (LinearLayout) rootView.findViewById(id);
      if (lnItemMenu == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails with ClassCastException here, but only after all
      // three lookups succeed.
      return new ItemMenuLessonDetailsBinding((FrameLayout) rootView, imgLock, imgMenu, lnItemMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
