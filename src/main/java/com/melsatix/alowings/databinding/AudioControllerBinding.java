/*
 * Gives typed access to the views of the audio_controller layout: pause and play ImageButtons, a
 * DefaultTimeBar and the root LinearLayout. bind finds the three children in order and builds an
 * instance only if all are present. inflate builds the layout first and then calls bind.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.melsatix.alowings.R;

public final class AudioControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final DefaultTimeBar exoProgress;

  private AudioControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.audio_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first lookup that returns null jumps past the constructor to the throw, leaving id set
    // to that view's ID.
    missingId: {
      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      // This ID comes from the ExoPlayer library's resources rather than the app's, so the layout
      // must use that library's exo_progress ID for the lookup to succeed.
      id = com.google.android.exoplayer2.R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      return new AudioControllerBinding((LinearLayout) rootView, exoPause, exoPlay, exoProgress);
    }
    // getResourceName gives a name like package:id/exo_play for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
