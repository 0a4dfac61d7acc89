/*
 * Gives typed access to the views of the activity_profile layout: a container FrameLayout, an
 * avatar image, five LinearLayout rows, a name TextView and the root LinearLayout. Instances come
 * only from bind, called directly or through inflate. bind will not build one unless all eight
 * child views are found under the given root.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout lnAchievements;

  @NonNull
  public final LinearLayout lnLogout;

  @NonNull
  public final LinearLayout lnNews;

  @NonNull
  public final LinearLayout lnTips;

  @NonNull
  public final LinearLayout lnUserInfo;

  @NonNull
  public final TextView tvFullName;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frContainer,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout lnAchievements,
      @NonNull LinearLayout lnLogout, @NonNull LinearLayout lnNews, @NonNull LinearLayout lnTips,
      @NonNull LinearLayout lnUserInfo, @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.frContainer = frContainer;
    this.imgAvatar = imgAvatar;
    this.lnAchievements = lnAchievements;
    this.lnLogout = lnLogout;
    this.lnNews = lnNews;
    this.lnTips = lnTips;
    this.lnUserInfo = lnUserInfo;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false with a non-null parent makes the inflater use that parent only to
    // create the root's layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and parent must then be non-null,
      // otherwise a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // findViewById searches the root and all its descendants, so these views may sit at any depth;
    // the first lookup that returns null ends the block.
    missingId: {
      id = R.id.frContainer;
      FrameLayout frContainer = rootView.findViewById(id);
      if (frContainer == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lnAchievements;
      LinearLayout lnAchievements = rootView.findViewById(id);
      if (lnAchievements == null) {
        break missingId;
      }

      id = R.id.lnLogout;
      LinearLayout lnLogout = rootView.findViewById(id);
      if (lnLogout == null) {
        break missingId;
      }

      id = R.id.lnNews;
      LinearLayout lnNews = rootView.findViewById(id);
      if (lnNews == null) {
        break missingId;
      }

      id = R.id.lnTips;
      LinearLayout lnTips = rootView.findViewById(id);
      if (lnTips == null) {
        break missingId;
      }

      // Several rows share the LinearLayout type, so a view with the right ID but a different
      // class fails with ClassCastException at assignment rather than taking the missing-ID path.
      id = R.id.lnUserInfo;
      LinearLayout lnUserInfo = rootView.findViewById(id);
      if (lnUserInfo == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      // The constructor's argument order matches the lookup order; swapping two LinearLayout
      // arguments would still compile but bind the wrong rows.
      return new ActivityProfileBinding((LinearLayout) rootView, frContainer, imgAvatar,
          lnAchievements, lnLogout, lnNews, lnTips, lnUserInfo, tvFullName);
    }
    // id is always assigned before any break, so it names exactly the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
