/*
 * Binds the fragment_type_14 layout, rooted in a FrameLayout, to eight typed fields. These are the
 * root again as frContainer, two Lottie animation views, an ImageView, a ProgressBar, a
 * RelativeLayout, a TextView and an ExoPlayer PlayerView. inflate inflates without attaching,
 * optionally adds the root to the parent, then calls bind. bind checks seven ids in declaration
 * order and throws a NullPointerException naming the first one not found under the root, so a
 * returned binding has every public field set.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.melsatix.alowings.R;

public final class FragmentType14Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final LottieAnimationView imgListen;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final LottieAnimationView imgRecord;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final PlayerView videoView;

  private FragmentType14Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout frContainer,
      @NonNull LottieAnimationView imgListen, @NonNull ImageView imgNext,
      @NonNull LottieAnimationView imgRecord, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlQuestion, @NonNull TextView tvSub, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.frContainer = frContainer;
    this.imgListen = imgListen;
    this.imgNext = imgNext;
    this.imgRecord = imgRecord;
    this.pbLoading = pbLoading;
    this.rlQuestion = rlQuestion;
    this.tvSub = tvSub;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root rather than the
    // parent. parent is still passed so the root's layout_ attributes are resolved against it.
    View root = inflater.inflate(R.layout.fragment_type_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType14Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // frContainer is the root itself, taken by cast rather than by id, so it needs no null
      // check. A root that is not a FrameLayout throws ClassCastException here before any id is
      // tried.
      FrameLayout frContainer = (FrameLayout) rootView;

      id = R.id.imgListen;
      LottieAnimationView imgListen = rootView.findViewById(id);
      if (imgListen == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgRecord;
      LottieAnimationView imgRecord = rootView.findViewById(id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlQuestion;
      RelativeLayout rlQuestion = rootView.findViewById(id);
      if (rlQuestion == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentType14Binding((FrameLayout) rootView, frContainer, imgListen, imgNext,
          imgRecord, pbLoading, rlQuestion, tvSub, videoView);
    }
    // Reached via any of the seven breaks. id names the lookup that failed, for example imgNext
    // when imgListen was found but imgNext was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
