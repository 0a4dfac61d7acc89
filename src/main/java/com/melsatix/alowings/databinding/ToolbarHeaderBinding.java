/*
 * Binds the toolbar_header layout, whose RelativeLayout root holds three image views, a
 * MaterialCardView and a title TextView. inflate builds the tree and hands its root to bind. bind
 * looks up the five views by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException with that view's resource name. Only a fully resolved set of
 * views reaches the private constructor.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;

public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCod;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final MaterialCardView mcvAvatar;

  @NonNull
  public final TextView tvTitleHeader;

  private ToolbarHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgCod, @NonNull ImageView imgProfile,
      @NonNull MaterialCardView mcvAvatar, @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCod = imgCod;
    this.imgProfile = imgProfile;
    this.mcvAvatar = mcvAvatar;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout root rather than the parent, which is
   * what bind expects; when attachToParent is true, parent must not be null or addView throws.
   */
  @NonNull
  public static ToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the error names the first view not found; e.g. if
    // only mcvAvatar is missing, the three image lookups succeed, id becomes R.id.mcvAvatar, and
    // the break reports that name.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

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

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = rootView.findViewById(id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ToolbarHeaderBinding((RelativeLayout) rootView, imgBack, imgCod, imgProfile,
          mcvAvatar, tvTitleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
