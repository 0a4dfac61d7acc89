/*
 * Binds the item_list_part layout, a LinearLayout root holding an image and two text views. The
 * root is stored as both rootView and lnItemPart. The inflate methods inflate the layout and call
 * bind, which looks up the three children by id and fails with the first missing one.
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

public final class ItemListPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPart;

  @NonNull
  public final LinearLayout lnItemPart;

  @NonNull
  public final TextView tvPartName;

  @NonNull
  public final TextView tvPoint;

  /**
   * Private, so bind is the only way to create an instance, and it passes the same root for
   * rootView and lnItemPart.
   */
  private ItemListPartBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPart,
      @NonNull LinearLayout lnItemPart, @NonNull TextView tvPartName, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.imgPart = imgPart;
    this.lnItemPart = lnItemPart;
    this.tvPartName = tvPartName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached from parent; addView below attaches it only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checks run in the order imgPart, tvPartName, tvPoint. Example: if tvPoint alone is missing,
    // the first two lookups succeed, and the exception message ends in id/tvPoint.
    missingId: {
      id = R.id.imgPart;
      ImageView imgPart = (ImageView) rootView.findViewById(id);
      if (imgPart == null) {
        break missingId;
      }

      // lnItemPart is the root cast, not a lookup, so it leaves id alone and cannot cause the
      // missing-view error. A non-LinearLayout root throws ClassCastException here.
      LinearLayout lnItemPart = (LinearLayout) rootView;

      id = R.id.tvPartName;
      TextView tvPartName = (TextView) rootView.findViewById(id);
      if (tvPartName == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = (TextView) rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      return new ItemListPartBinding((LinearLayout) rootView, imgPart, lnItemPart, tvPartName,
          tvPoint);
    }
    // Runs only after a break, so id always names a view that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
