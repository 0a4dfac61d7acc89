/*
 * Binds the toolbar_header_lesson_details layout, whose LinearLayout root holds a back image, a
 * nested LinearLayout with point and unit texts, and a title TextView. inflate builds the tree,
 * and bind resolves each view by id and passes them to the private constructor. The first missing
 * id ends the lookups with a NullPointerException naming it, so every field of a returned binding
 * is set.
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

public final class ToolbarHeaderLessonDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnPoint;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitleHeader;

  @NonNull
  public final TextView tvUnit;

  private ToolbarHeaderLessonDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout lnPoint, @NonNull TextView tvPoint,
      @NonNull TextView tvTitleHeader, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lnPoint = lnPoint;
    this.tvPoint = tvPoint;
    this.tvTitleHeader = tvTitleHeader;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeaderLessonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflater returns the inflated root for bind, and parent only
   * shapes layout parameters; addView attaches it afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ToolbarHeaderLessonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_header_lesson_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHeaderLessonDetailsBinding bind(@NonNull View rootView) {
    // After a break, id still names the lookup that failed; e.g. when tvPoint is absent, imgBack
    // and lnPoint are found, id is R.id.tvPoint, and the message reports that resource.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // findViewById returns the type of the variable it is assigned to, so a view with this id
      // that is not a LinearLayout throws ClassCastException here rather than returning null.
      id = R.id.lnPoint;
      LinearLayout lnPoint = rootView.findViewById(id);
      if (lnPoint == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = rootView.findViewById(id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the root is cast to LinearLayout and the cast
      // fails on any other root type.
      return new ToolbarHeaderLessonDetailsBinding((LinearLayout) rootView, imgBack, lnPoint,
          tvPoint, tvTitleHeader, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
