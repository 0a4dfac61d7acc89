/*
 * Holds typed references to the views of the item_type_15 layout, whose root is a LinearLayout
 * holding buttons, an animation view, two RecyclerViews and a label. A caller gets an instance
 * from either inflate overload, both of which end in bind, or by calling bind on a view it already
 * has. bind looks each view up in a fixed order and throws instead of returning a partial binding.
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

public final class ItemType15Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnExplain;

  @NonNull
  public final LottieAnimationView imgSpeaker;

  @NonNull
  public final RecyclerView rcvAnswers;

  @NonNull
  public final RecyclerView rcvQuestion;

  @NonNull
  public final TextView tvLabelQuestion;

  private ItemType15Binding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull Button btnCheck, @NonNull Button btnExplain,
      @NonNull LottieAnimationView imgSpeaker, @NonNull RecyclerView rcvAnswers,
      @NonNull RecyclerView rcvQuestion, @NonNull TextView tvLabelQuestion) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnCheck = btnCheck;
    this.btnExplain = btnExplain;
    this.imgSpeaker = imgSpeaker;
    this.rcvAnswers = rcvAnswers;
    this.rcvQuestion = rcvQuestion;
    this.tvLabelQuestion = tvLabelQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType15Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because the inflater is passed false. The root is
    // attached by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_type_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType15Binding bind(@NonNull View rootView) {
    // id is set to each ID just before its lookup, so when a break leaves the labeled block it
    // still holds the ID of the view that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If btnCheck and
      // tvLabelQuestion were both absent, the exception would name only btnCheck.
      id = R.id.btnAgain;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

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
      RecyclerView rcvAnswers = rootView.findViewById(id);
      if (rcvAnswers == null) {
        break missingId;
      }

      id = R.id.rcvQuestion;
      RecyclerView rcvQuestion = rootView.findViewById(id);
      if (rcvQuestion == null) {
        break missingId;
      }

      id = R.id.tvLabelQuestion;
      TextView tvLabelQuestion = rootView.findViewById(id);
      if (tvLabelQuestion == null) {
        break missingId;
      }

      // This line runs only when all seven lookups succeed. A root that is not a LinearLayout
      // fails the cast with ClassCastException.
      return new ItemType15Binding((LinearLayout) rootView, btnAgain, btnCheck, btnExplain,
          imgSpeaker, rcvAnswers, rcvQuestion, tvLabelQuestion);
    }
    // This line runs only after a break. getResourceName turns the integer ID into its full
    // package:type/entry name, so the message ends in something like id/btnCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
