/*
 * Binds the toolbar_header_main layout, a RelativeLayout root holding two image views and a
 * MaterialCardView. inflate builds the tree and passes its root to bind. bind resolves the three
 * views by id and builds the binding, throwing a NullPointerException with the resource name of
 * the first view not found.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;

public final class ToolbarHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCod;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final MaterialCardView mcvAvatar;

  private ToolbarHeaderMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCod,
      @NonNull ImageView imgProfile, @NonNull MaterialCardView mcvAvatar) {
    this.rootView = rootView;
    this.imgCod = imgCod;
    this.imgProfile = imgProfile;
    this.mcvAvatar = mcvAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the layout root because attachToRoot is false; addView attaches it only
   * when asked, and it throws then if parent is null.
   */
  @NonNull
  public static ToolbarHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHeaderMainBinding bind(@NonNull View rootView) {
    // id tracks the current lookup for the error path; e.g. if imgProfile is missing, imgCod is
    // found first, id becomes R.id.imgProfile, and the break reports that name.
    int id;
    missingId: {
      id = R.id.imgCod;
      ImageView imgCod = rootView.findViewById(id);
      if (imgCod == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.mcvAvatar;
      MaterialCardView mcvAvatar = rootView.findViewById(id);
      if (mcvAvatar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root has another type throws
      // ClassCastException.
      return new ToolbarHeaderMainBinding((RelativeLayout) rootView, imgCod, imgProfile, mcvAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
