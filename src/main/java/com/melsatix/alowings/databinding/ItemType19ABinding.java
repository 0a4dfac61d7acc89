/*
 * Binds the item_type_19_a layout, a FrameLayout root holding a MaterialCardView and two
 * TextViews, to typed fields. It has the same fields and lookup order as ItemType17ABinding, and
 * only the inflated layout differs. Both inflate overloads go through bind, which takes frItemA
 * from the root and looks up the other three views in order.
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

public final class ItemType19ABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frItemA;

  @NonNull
  public final MaterialCardView mcvQuestion;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvALabel;

  private ItemType19ABinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frItemA,
      @NonNull MaterialCardView mcvQuestion, @NonNull TextView tvA, @NonNull TextView tvALabel) {
    this.rootView = rootView;
    this.frItemA = frItemA;
    this.mcvQuestion = mcvQuestion;
    this.tvA = tvA;
    this.tvALabel = tvALabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType19ABinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType19ABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params. Attaching is done explicitly
    // afterwards, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_type_19_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType19ABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frItemA is the root cast to FrameLayout, so it needs no lookup. Any other root type throws
      // ClassCastException here.
      FrameLayout frItemA = (FrameLayout) rootView;

      // id is set before each lookup, so a break leaves it holding the failed ID. For example, if
      // mcvQuestion is missing, the two TextView lookups never run and the message names
      // mcvQuestion.
      id = R.id.mcvQuestion;
      MaterialCardView mcvQuestion = rootView.findViewById(id);
      if (mcvQuestion == null) {
        break missingId;
      }

      id = R.id.tvA;
      TextView tvA = rootView.findViewById(id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvALabel;
      TextView tvALabel = rootView.findViewById(id);
      if (tvALabel == null) {
        break missingId;
      }

      return new ItemType19ABinding((FrameLayout) rootView, frItemA, mcvQuestion, tvA, tvALabel);
    }
    // This is reached only through a break. getResourceName gives the full package:type/entry
    // name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
