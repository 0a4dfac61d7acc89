/*
 * Binds the item_list_practice layout, whose LinearLayout root has no field of its own beyond
 * rootView. It holds two images and a lesson name. Both inflate methods end in bind, which checks
 * the three children in a fixed order and builds the binding only when all are present.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ItemListPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLesson;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView tvLessonName;

  /**
   * Private, so bind is the only way to create an instance, with every argument already checked
   * non-null.
   */
  private ItemListPracticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLesson,
      @NonNull ImageView imgLock, @NonNull TextView tvLessonName) {
    this.rootView = rootView;
    this.imgLesson = imgLesson;
    this.imgLock = imgLock;
    this.tvLessonName = tvLessonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching to parent, so the caller decides attachment through
    // attachToParent. A true value with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_list_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPracticeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in the order imgLesson, imgLock, tvLessonName. Example: with imgLock absent, the
    // search stops at the second lookup, and tvLessonName is never searched.
    missingId: {
      id = R.id.imgLesson;
      ImageView imgLesson = (ImageView) rootView.findViewById(id);
      if (imgLesson == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = (ImageView) rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.tvLessonName;
      TextView tvLessonName = (TextView) rootView.findViewById(id);
      if (tvLessonName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children are found, so a wrong
      // root type surfaces at this point.
      return new ItemListPracticeBinding((LinearLayout) rootView, imgLesson, imgLock, tvLessonName);
    }
    // id holds the id from the failed lookup, and it becomes a package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
