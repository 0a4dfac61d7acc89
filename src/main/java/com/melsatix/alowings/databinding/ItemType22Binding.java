/*
 * Binds layout item_type_22, a RelativeLayout root holding the LottieAnimationViews imgListen,
 * imgMic and imgSpeaker, the LinearLayout lnQuestion, and the TextViews tvLabelQuestion and
 * tvQuestion. Callers get an instance either from inflate, which inflates and optionally attaches
 * the root, or from bind on an already inflated view. Both paths run the same six checked lookups,
 * so the view fields are never null once an instance exists.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;

public final class ItemType22Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView imgListen;

  @NonNull
  public final LottieAnimationView imgMic;

  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final LinearLayout lnQuestion;

  @NonNull
  public final TextView tvLabelQuestion;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Only reachable from bind, after each argument has passed its null check.
   */
  private ItemType22Binding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView imgListen, @NonNull LottieAnimationView imgMic,
      @NonNull LottieAnimationView imgSpeaker, @NonNull LinearLayout lnQuestion,
      @NonNull TextView tvLabelQuestion, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.imgListen = imgListen;
    this.imgMic = imgMic;
    this.imgSpeaker = imgSpeaker;
    this.lnQuestion = lnQuestion;
    this.tvLabelQuestion = tvLabelQuestion;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType22Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters are not derived from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when requested, addView does it afterwards, and a null parent
    // with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_type_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType22Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before calling findViewById, so breaking out of this block carries
    // the failing ID to the message below; with imgListen and imgMic found but imgSpeaker missing,
    // the error names imgSpeaker.
    missingId: {
      id = R.id.imgListen;
      LottieAnimationView imgListen = rootView.findViewById(id);
      if (imgListen == null) {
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

      id = R.id.lnQuestion;
      LinearLayout lnQuestion = rootView.findViewById(id);
      if (lnQuestion == null) {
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

      // Only here is the root cast to RelativeLayout, so a root of another type passes every
      // lookup and then throws ClassCastException.
      return new ItemType22Binding((RelativeLayout) rootView, imgListen, imgMic, imgSpeaker,
          lnQuestion, tvLabelQuestion, tvQuestion);
    }
    // getResourceName gives the package:type/name form of the ID, which goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
