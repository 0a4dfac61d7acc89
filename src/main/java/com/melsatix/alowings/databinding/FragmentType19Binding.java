/*
 * Binds the fragment_type_19 layout, rooted in a FrameLayout, to a LinearLayout, a ProgressBar and
 * an ExoPlayer PlayerView, and exposes the root a second time as frContainer. bind performs three
 * id lookups in a fixed order and throws a NullPointerException that names the first missing one.
 * Both inflate overloads return what bind builds.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melsatix.alowings.R;

public final class FragmentType19Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final LinearLayout lnQuestion;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PlayerView videoView;

  private FragmentType19Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout frContainer,
      @NonNull LinearLayout lnQuestion, @NonNull ProgressBar pbLoading,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.frContainer = frContainer;
    this.lnQuestion = lnQuestion;
    this.pbLoading = pbLoading;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType19Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_type_19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType19Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast instead of findViewById, so frContainer and getRoot return the
      // same object and no id is checked for it.
      FrameLayout frContainer = (FrameLayout) rootView;

      id = R.id.lnQuestion;
      LinearLayout lnQuestion = rootView.findViewById(id);
      if (lnQuestion == null) {
        break missingId;
      }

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

      return new FragmentType19Binding((FrameLayout) rootView, frContainer, lnQuestion, pbLoading,
          videoView);
    }
    // Any of the three breaks lands here. id holds the lookup that failed, for example pbLoading
    // when lnQuestion was present but pbLoading was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
