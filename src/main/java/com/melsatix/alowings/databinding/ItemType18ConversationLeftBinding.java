/*
 * Binds the item_type_18_conversation_left layout, a LinearLayout root with an ImageView and two
 * TextViews, to typed fields. The root has no field of its own and is reachable only through
 * getRoot(). Both inflate overloads reach bind, which looks up the three children in order and
 * throws at the first one that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ItemType18ConversationLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCharacter;

  private ItemType18ConversationLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatus, @NonNull TextView tvAnswer, @NonNull TextView tvCharacter) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.tvAnswer = tvAnswer;
    this.tvCharacter = tvCharacter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType18ConversationLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType18ConversationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so parent only supplies layout params. The explicit addView
    // below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_type_18_conversation_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType18ConversationLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves the failed ID in it. For example, if
      // imgStatus and tvAnswer are found but tvCharacter is not, the message names tvCharacter.
      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = rootView.findViewById(id);
      if (tvCharacter == null) {
        break missingId;
      }

      // This line runs only when all three lookups succeed. A root that is not a LinearLayout
      // fails the cast with ClassCastException.
      return new ItemType18ConversationLeftBinding((LinearLayout) rootView, imgStatus, tvAnswer,
          tvCharacter);
    }
    // This is reached only through a break. The full resource name in the message identifies the
    // missing view without decoding an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
