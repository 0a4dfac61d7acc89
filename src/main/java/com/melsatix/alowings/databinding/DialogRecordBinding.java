/*
 * Exposes the microphone animation and time text of the dialog_record layout as final fields on a
 * RelativeLayout root, and both inflate overloads feed the inflated root to bind. bind returns a
 * complete binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lavMic;

  @NonNull
  public final TextView tvTime;

  private DialogRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lavMic, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lavMic = lavMic;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams, and the returned root
   * is not attached to anything.
   */
  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lavMic;
      LottieAnimationView lavMic = rootView.findViewById(id);
      if (lavMic == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even after both lookups succeed.
      return new DialogRecordBinding((RelativeLayout) rootView, lavMic, tvTime);
    }
    // getResourceName yields the package:id/entry form, for example ending in id/tvTime when only
    // the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
