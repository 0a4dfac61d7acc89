/*
 * Gives typed access to the views of the activity_pronounce_practice layout: three ImageViews, two
 * RecyclerViews, a header TextView and the root LinearLayout. inflate builds the layout and
 * delegates to bind. bind checks each child by ID in turn and returns an instance only when all
 * six exist, otherwise it throws.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ActivityPronouncePracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNextQuestion;

  @NonNull
  public final ImageView imgPreviousQuestion;

  @NonNull
  public final RecyclerView rcvProgress;

  @NonNull
  public final RecyclerView rcvPronounce;

  @NonNull
  public final TextView tvTitleHeader;

  private ActivityPronouncePracticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgNextQuestion,
      @NonNull ImageView imgPreviousQuestion, @NonNull RecyclerView rcvProgress,
      @NonNull RecyclerView rcvPronounce, @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgNextQuestion = imgNextQuestion;
    this.imgPreviousQuestion = imgPreviousQuestion;
    this.rcvProgress = rcvProgress;
    this.rcvPronounce = rcvPronounce;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPronouncePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPronouncePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, which bind needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_pronounce_practice, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPronouncePracticeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Example: if rcvProgress is missing, id holds R.id.rcvProgress when the break happens, so the
    // message names rcvProgress and rcvPronounce is never looked up.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgNextQuestion;
      ImageView imgNextQuestion = rootView.findViewById(id);
      if (imgNextQuestion == null) {
        break missingId;
      }

      id = R.id.imgPreviousQuestion;
      ImageView imgPreviousQuestion = rootView.findViewById(id);
      if (imgPreviousQuestion == null) {
        break missingId;
      }

      id = R.id.rcvProgress;
      RecyclerView rcvProgress = rootView.findViewById(id);
      if (rcvProgress == null) {
        break missingId;
      }

      id = R.id.rcvPronounce;
      RecyclerView rcvPronounce = rootView.findViewById(id);
      if (rcvPronounce == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = rootView.findViewById(id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what allows every field to
      // carry @NonNull.
      return new ActivityPronouncePracticeBinding((LinearLayout) rootView, imgBack,
          imgNextQuestion, imgPreviousQuestion, rcvProgress, rcvPronounce, tvTitleHeader);
    }
    // A failure is reported at once as a NullPointerException with a readable resource name,
    // rather than surfacing later as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
