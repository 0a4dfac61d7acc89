/*
 * Binds the item_type_17_b layout, a FrameLayout root holding a MaterialCardView and two
 * TextViews, to typed fields. Both inflate overloads go through bind. bind takes frItemB from the
 * root, then looks up the card and the two labels in order and throws at the first one that is
 * missing.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;

public final class ItemType17BBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frItemB;

  @NonNull
  public final MaterialCardView mcvAnswer;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvBLabel;

  private ItemType17BBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frItemB,
      @NonNull MaterialCardView mcvAnswer, @NonNull TextView tvB, @NonNull TextView tvBLabel) {
    this.rootView = rootView;
    this.frItemB = frItemB;
    this.mcvAnswer = mcvAnswer;
    this.tvB = tvB;
    this.tvBLabel = tvBLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType17BBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType17BBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done explicitly, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_type_17_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType17BBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frItemB is the root itself, so it needs no lookup. A root that is not a FrameLayout fails
      // this cast with ClassCastException.
      FrameLayout frItemB = (FrameLayout) rootView;

      // id is updated before every lookup, so a break leaves the ID of the failed view in it. For
      // example, if mcvAnswer exists but tvB does not, the exception names tvB.
      id = R.id.mcvAnswer;
      MaterialCardView mcvAnswer = rootView.findViewById(id);
      if (mcvAnswer == null) {
        break missingId;
      }

      id = R.id.tvB;
      TextView tvB = rootView.findViewById(id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvBLabel;
      TextView tvBLabel = rootView.findViewById(id);
      if (tvBLabel == null) {
        break missingId;
      }

      return new ItemType17BBinding((FrameLayout) rootView, frItemB, mcvAnswer, tvB, tvBLabel);
    }
    // This is reached only through a break. The full resource name makes the message point at the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
