/*
 * Exposes the exit button, answer list and dialog container of the dialog_select_answer layout as
 * final fields. bind finds imgExit and rcvListAnswer by id under the root and throws, naming the
 * first one missing. rlDialog is not looked up but is taken from the root itself, and both inflate
 * overloads end in bind.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class DialogSelectAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgExit;

  @NonNull
  public final RecyclerView rcvListAnswer;

  /**
   * Refers to the same RelativeLayout object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlDialog;

  private DialogSelectAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgExit, @NonNull RecyclerView rcvListAnswer,
      @NonNull RelativeLayout rlDialog) {
    this.rootView = rootView;
    this.imgExit = imgExit;
    this.rcvListAnswer = rcvListAnswer;
    this.rlDialog = rlDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // imgExit is checked before rcvListAnswer, so when both are absent the message names imgExit.
    missingId: {
      id = R.id.imgExit;
      ImageButton imgExit = rootView.findViewById(id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.rcvListAnswer;
      RecyclerView rcvListAnswer = rootView.findViewById(id);
      if (rcvListAnswer == null) {
        break missingId;
      }

      // rlDialog comes from the root view itself, so no lookup can fail for it; a root that is not
      // a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout rlDialog = (RelativeLayout) rootView;

      return new DialogSelectAnswerBinding((RelativeLayout) rootView, imgExit, rcvListAnswer,
          rlDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
