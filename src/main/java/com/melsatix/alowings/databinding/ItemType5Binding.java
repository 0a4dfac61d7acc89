/*
 * Holds typed references to every view of the item_type_5 question layout, rooted at a
 * LinearLayout, so callers can reach the buttons, animations, answer list and question text
 * without repeated lookups. Instances come only from bind, which the inflate overloads call after
 * inflating. The private constructor stores the views that bind found, and the fields are final,
 * so a binding keeps pointing at the same view tree.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;

public final class ItemType5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnExplain;

  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final LottieAnimationView lavQuestion;

  @NonNull
  public final LinearLayout lnImage;

  @NonNull
  public final MaterialCardView mcvImage;

  @NonNull
  public final RecyclerView rcvAnswers;

  @NonNull
  public final TextView tvLabelQuestion;

  @NonNull
  public final TextView tvQuestion;

  private ItemType5Binding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnExplain, @NonNull LottieAnimationView imgSpeaker,
      @NonNull LottieAnimationView lavQuestion, @NonNull LinearLayout lnImage,
      @NonNull MaterialCardView mcvImage, @NonNull RecyclerView rcvAnswers,
      @NonNull TextView tvLabelQuestion, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnExplain = btnExplain;
    this.imgSpeaker = imgSpeaker;
    this.lavQuestion = lavQuestion;
    this.lnImage = lnImage;
    this.mcvImage = mcvImage;
    this.rcvAnswers = rcvAnswers;
    this.tvLabelQuestion = tvLabelQuestion;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added by hand below so that bind
    // always receives the inflated root, not the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.item_type_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType5Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order inside this labeled block. The first null breaks out with id
    // still set to that view's ID, which skips the constructor.
    missingId: {
      id = R.id.btnCheck;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnExplain;
      Button btnExplain = rootView.findViewById(id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.imgSpeaker;
      LottieAnimationView imgSpeaker = rootView.findViewById(id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.lavQuestion;
      LottieAnimationView lavQuestion = rootView.findViewById(id);
      if (lavQuestion == null) {
        break missingId;
      }

      id = R.id.lnImage;
      LinearLayout lnImage = rootView.findViewById(id);
      if (lnImage == null) {
        break missingId;
      }

      id = R.id.mcvImage;
      MaterialCardView mcvImage = rootView.findViewById(id);
      if (mcvImage == null) {
        break missingId;
      }

      // rcvAnswers is fetched here only as a RecyclerView; the binding sets neither its adapter
      // nor its layout manager.
      id = R.id.rcvAnswers;
      RecyclerView rcvAnswers = rootView.findViewById(id);
      if (rcvAnswers == null) {
        break missingId;
      }

      id = R.id.tvLabelQuestion;
      TextView tvLabelQuestion = rootView.findViewById(id);
      if (tvLabelQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with a
      // ClassCastException even if every child ID is found.
      return new ItemType5Binding((LinearLayout) rootView, btnCheck, btnExplain, imgSpeaker,
          lavQuestion, lnImage, mcvImage, rcvAnswers, tvLabelQuestion, tvQuestion);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. The
    // String reuses the label's name, which is legal because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
