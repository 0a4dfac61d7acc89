/*
 * Binds the pronunciation-practice item, a LinearLayout root holding thirteen required children:
 * three LottieAnimationViews, an ImageView, a LinearLayout, two MaterialCardViews, a
 * TextViewWithImages, four TextViews and a Guideline. inflate builds the tree from
 * R.layout.item_pronounce_practice and defers to bind. bind resolves each id in field order and
 * returns the binding only when all thirteen are found. The first id that fails stops the lookups
 * and is named in a NullPointerException, so when several views are missing only the earliest in
 * that order is reported.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;
import com.melsatix.alowings.customviews.TextViewWithImages;

public final class ItemPronouncePracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LottieAnimationView imgMic;

  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LottieAnimationView lavQuestion;

  @NonNull
  public final LinearLayout lnGuide;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView mcvQuestion;

  @NonNull
  public final TextViewWithImages tvGuide;

  @NonNull
  public final TextView tvLabelResult;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatusResult;

  private ItemPronouncePracticeBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline4, @NonNull LottieAnimationView imgMic,
      @NonNull LottieAnimationView imgSpeaker, @NonNull ImageView imgStatus,
      @NonNull LottieAnimationView lavQuestion, @NonNull LinearLayout lnGuide,
      @NonNull MaterialCardView materialCardView, @NonNull MaterialCardView mcvQuestion,
      @NonNull TextViewWithImages tvGuide, @NonNull TextView tvLabelResult, @NonNull TextView tvName,
      @NonNull TextView tvResult, @NonNull TextView tvStatusResult) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.imgMic = imgMic;
    this.imgSpeaker = imgSpeaker;
    this.imgStatus = imgStatus;
    this.lavQuestion = lavQuestion;
    this.lnGuide = lnGuide;
    this.materialCardView = materialCardView;
    this.mcvQuestion = mcvQuestion;
    this.tvGuide = tvGuide;
    this.tvLabelResult = tvLabelResult;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvStatusResult = tvStatusResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPronouncePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPronouncePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added with addView only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pronounce_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPronouncePracticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each findViewById is what lets the code after the block know which
      // lookup failed. Moving a lookup ahead of its assignment would report the previous id
      // instead.
      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imgMic;
      LottieAnimationView imgMic = rootView.findViewById(id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.imgSpeaker;
      LottieAnimationView imgSpeaker = rootView.findViewById(id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.lavQuestion;
      LottieAnimationView lavQuestion = rootView.findViewById(id);
      if (lavQuestion == null) {
        break missingId;
      }

      id = R.id.lnGuide;
      LinearLayout lnGuide = rootView.findViewById(id);
      if (lnGuide == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = rootView.findViewById(id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.mcvQuestion;
      MaterialCardView mcvQuestion = rootView.findViewById(id);
      if (mcvQuestion == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextViewWithImages tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvLabelResult;
      TextView tvLabelResult = rootView.findViewById(id);
      if (tvLabelResult == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvStatusResult;
      TextView tvStatusResult = rootView.findViewById(id);
      if (tvStatusResult == null) {
        break missingId;
      }

      // This line runs only after all thirteen lookups succeed. The cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ItemPronouncePracticeBinding((LinearLayout) rootView, guideline4, imgMic,
          imgSpeaker, imgStatus, lavQuestion, lnGuide, materialCardView, mcvQuestion, tvGuide,
          tvLabelResult, tvName, tvResult, tvStatusResult);
    }
    // id still holds the failed lookup, giving a message name such as com.melsatix.alowings:id/tvGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
