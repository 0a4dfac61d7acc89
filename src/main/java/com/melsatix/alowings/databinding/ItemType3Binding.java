/*
 * Binds layout item_type_3, a LinearLayout root with eleven required children. They are the
 * Guideline guideline4; the LottieAnimationViews imgMic, imgSpeaker and lavQuestion; imgStatus;
 * the MaterialCardViews materialCardView and mcvQuestion; the TextViewWithImages tvGuide; and the
 * TextViews tvLabelResult, tvName and tvResult. inflate inflates the layout, optionally attaches
 * it and passes the root to bind. bind resolves every child in the order the fields are declared,
 * then either constructs the binding or throws for the first child it cannot find.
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

public final class ItemType3Binding implements ViewBinding {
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

  /**
   * Twelve views arrive here, the root plus eleven children, and only from bind after each child's
   * null check.
   */
  private ItemType3Binding(@NonNull LinearLayout rootView, @NonNull Guideline guideline4,
      @NonNull LottieAnimationView imgMic, @NonNull LottieAnimationView imgSpeaker,
      @NonNull ImageView imgStatus, @NonNull LottieAnimationView lavQuestion,
      @NonNull MaterialCardView materialCardView, @NonNull MaterialCardView mcvQuestion,
      @NonNull TextViewWithImages tvGuide, @NonNull TextView tvLabelResult,
      @NonNull TextView tvName, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.imgMic = imgMic;
    this.imgSpeaker = imgSpeaker;
    this.imgStatus = imgStatus;
    this.lavQuestion = lavQuestion;
    this.materialCardView = materialCardView;
    this.mcvQuestion = mcvQuestion;
    this.tvGuide = tvGuide;
    this.tvLabelResult = tvLabelResult;
    this.tvName = tvName;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment, and the root's layout parameters do not come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only informs the root's layout parameters, and
    // the explicit addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID before the null check, so a break carries the failing ID out of
    // this block; with guideline4 through lavQuestion present and materialCardView absent, the
    // message names materialCardView.
    missingId: {
      id = R.id.guideline4;
      // The Guideline is a required lookup like the visible children, so removing it from the
      // layout makes bind throw.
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
      // tvGuide is cast to TextViewWithImages, so the view with this ID must be that class or a
      // subclass; otherwise ClassCastException is thrown instead of the missing-ID message.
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

      // The root is cast to LinearLayout only after all eleven lookups pass; any other root class
      // fails here with ClassCastException.
      return new ItemType3Binding((LinearLayout) rootView, guideline4, imgMic, imgSpeaker, imgStatus,
          lavQuestion, materialCardView, mcvQuestion, tvGuide, tvLabelResult, tvName, tvResult);
    }
    // Builds the error from the failing ID's resource name, so the report shows which child was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
