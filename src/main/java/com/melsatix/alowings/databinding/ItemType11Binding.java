/*
 * Binds the type-11 item, a LinearLayout root holding two Buttons, a CustomEditText, a
 * LottieAnimationView, an ImageView, a LinearLayout and two TextViews. inflate builds the tree
 * from R.layout.item_type_11 and defers to bind, which resolves the eight ids in declaration
 * order. If every id resolves, the binding is built with the cast root. Otherwise the first
 * unresolved id is turned into its resource name and thrown in a NullPointerException.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;
import com.melsatix.alowings.customviews.CustomEditText;

public final class ItemType11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button is the static type, so a Button subclass placed in the layout under this id still
   * binds.
   */
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnExplain;

  /**
   * Declared with the project's CustomEditText type, so the layout must put that class or a
   * subclass under R.id.edtAnswer. A plain EditText there throws ClassCastException in bind.
   */
  @NonNull
  public final CustomEditText edtAnswer;

  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout lnQuestion;

  @NonNull
  public final TextView tvLabelQuestion;

  @NonNull
  public final TextView tvQuestion;

  private ItemType11Binding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnExplain, @NonNull CustomEditText edtAnswer,
      @NonNull LottieAnimationView imgSpeaker, @NonNull ImageView imgStatus,
      @NonNull LinearLayout lnQuestion, @NonNull TextView tvLabelQuestion,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnExplain = btnExplain;
    this.edtAnswer = edtAnswer;
    this.imgSpeaker = imgSpeaker;
    this.imgStatus = imgStatus;
    this.lnQuestion = lnQuestion;
    this.tvLabelQuestion = tvLabelQuestion;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; attachToParent true then calls addView on parent, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_type_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType11Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // There are eight lookups, each guarded the same way. If btnCheck and tvQuestion are both
      // missing, the error names btnCheck, because it is checked first.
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

      id = R.id.edtAnswer;
      CustomEditText edtAnswer = rootView.findViewById(id);
      if (edtAnswer == null) {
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

      // The LinearLayout cast is the last step and throws ClassCastException if the layout's root
      // is another type.
      return new ItemType11Binding((LinearLayout) rootView, btnCheck, btnExplain, edtAnswer,
          imgSpeaker, imgStatus, lnQuestion, tvLabelQuestion, tvQuestion);
    }
    // getResourceName yields the full name, for example com.melsatix.alowings:id/edtAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
