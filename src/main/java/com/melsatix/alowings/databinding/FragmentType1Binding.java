/*
 * Binds the fragment_type_1 layout, a FrameLayout containing a ProgressBar and an ExoPlayer
 * PlayerView, to typed fields. inflate inflates detached, attaches on request and calls bind. bind
 * requires both ids and throws naming the first absent one.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melsatix.alowings.R;

public final class FragmentType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PlayerView videoView;

  private FragmentType1Binding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching happens in the next step, so bind
    // receives the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // pbLoading is checked before videoView, so when both are missing the message names pbLoading.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentType1Binding((FrameLayout) rootView, pbLoading, videoView);
    }
    // getResourceName maps the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
