/*
 * Binds layout item_type_2, a LinearLayout root holding btnCheck, btnExplain, imgSpeaker, the
 * RecyclerView rcvAnswers, and the TextViews tvLabelQuestion and tvQuestion, into final fields.
 * Both inflate overloads feed the inflated root to bind. bind finds the six children in order,
 * then builds the binding or throws for the first missing ID. The binding only holds references
 * and sets no listeners, adapters or text.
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
import com.melsatix.alowings.R;

public final class ItemType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnExplain;

  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final RecyclerView rcvAnswers;

  @NonNull
  public final TextView tvLabelQuestion;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Reachable only through bind, so each argument has passed a null check.
   */
  private ItemType2Binding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnExplain, @NonNull LottieAnimationView imgSpeaker,
      @NonNull RecyclerView rcvAnswers, @NonNull TextView tvLabelQuestion,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnExplain = btnExplain;
    this.imgSpeaker = imgSpeaker;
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
  public static ItemType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, if given, only shapes the root's layout parameters,
    // and addView attaches it afterwards, failing on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that, on break, it holds the failing ID; e.g. if btnCheck
    // and btnExplain are found but imgSpeaker is not, the exception names imgSpeaker.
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

      id = R.id.rcvAnswers;
      // The RecyclerView is found and cast like any other child; nothing in bind gives it an
      // adapter or layout manager.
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

      // The root is cast to LinearLayout only after all six lookups pass.
      return new ItemType2Binding((LinearLayout) rootView, btnCheck, btnExplain, imgSpeaker,
          rcvAnswers, tvLabelQuestion, tvQuestion);
    }
    // Reports the missing child by full resource name as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
