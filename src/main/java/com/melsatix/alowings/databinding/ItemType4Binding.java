/*
 * Binds layout item_type_4, a LinearLayout root holding the LottieAnimationViews imgSpeaker1,
 * imgSpeaker2 and lavQuestion and the TextViews tvName, tvNameVN, tvSentence and tvSpelling.
 * inflate creates the view tree and hands its root to bind. bind fetches the seven children in a
 * fixed order and returns a binding only if every one is present. Otherwise it throws with the
 * resource name of the first absent child.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;

public final class ItemType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView imgSpeaker1;

  @NonNull
  public final LottieAnimationView imgSpeaker2;

  @NonNull
  public final LottieAnimationView lavQuestion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameVN;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvSpelling;

  /**
   * Private: instances come only from bind, with all seven children already checked non-null.
   */
  private ItemType4Binding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imgSpeaker1, @NonNull LottieAnimationView imgSpeaker2,
      @NonNull LottieAnimationView lavQuestion, @NonNull TextView tvName,
      @NonNull TextView tvNameVN, @NonNull TextView tvSentence, @NonNull TextView tvSpelling) {
    this.rootView = rootView;
    this.imgSpeaker1 = imgSpeaker1;
    this.imgSpeaker2 = imgSpeaker2;
    this.lavQuestion = lavQuestion;
    this.tvName = tvName;
    this.tvNameVN = tvNameVN;
    this.tvSentence = tvSentence;
    this.tvSpelling = tvSpelling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent only supplies layout parameters, and addView
    // attaches afterwards, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup and read after the block, so it names the first failure;
    // e.g. with both speakers and lavQuestion found but tvName missing, the error reports tvName.
    missingId: {
      id = R.id.imgSpeaker1;
      // findViewById casts to the declared type, so a view under this ID that is not a
      // LottieAnimationView throws ClassCastException rather than breaking out.
      LottieAnimationView imgSpeaker1 = rootView.findViewById(id);
      if (imgSpeaker1 == null) {
        break missingId;
      }

      id = R.id.imgSpeaker2;
      LottieAnimationView imgSpeaker2 = rootView.findViewById(id);
      if (imgSpeaker2 == null) {
        break missingId;
      }

      id = R.id.lavQuestion;
      LottieAnimationView lavQuestion = rootView.findViewById(id);
      if (lavQuestion == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameVN;
      TextView tvNameVN = rootView.findViewById(id);
      if (tvNameVN == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvSpelling;
      TextView tvSpelling = rootView.findViewById(id);
      if (tvSpelling == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemType4Binding((LinearLayout) rootView, imgSpeaker1, imgSpeaker2, lavQuestion,
          tvName, tvNameVN, tvSentence, tvSpelling);
    }
    // Resolves the failing ID to its resource name so the exception identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
