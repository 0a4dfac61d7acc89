/*
 * Exposes the close button and speaker animation of the dialog_listen_record_file layout as final
 * fields on a RelativeLayout root. Both inflate overloads end in bind, which finds each child by
 * id beneath the root. It then either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;

public final class DialogListenRecordFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LottieAnimationView lavSpeaker;

  private DialogListenRecordFileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull LottieAnimationView lavSpeaker) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lavSpeaker = lavSpeaker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenRecordFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenRecordFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs.
    // The parent still supplies LayoutParams, and attaching is done by addView just below.
    View root = inflater.inflate(R.layout.dialog_listen_record_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenRecordFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw, with id still holding the failed lookup;
    // btnClose is checked first, so if both views are missing it is the one reported.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.lavSpeaker;
      LottieAnimationView lavSpeaker = rootView.findViewById(id);
      if (lavSpeaker == null) {
        break missingId;
      }

      return new DialogListenRecordFileBinding((RelativeLayout) rootView, btnClose, lavSpeaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
