/*
 * Wraps an inflated news-tips card so callers reach its image, title and description views through
 * typed fields instead of repeated lookups. Either inflate overload builds the tree from
 * R.layout.item_news_tips and hands it to bind, which resolves each child by id once and fails
 * fast if one is absent. bind can also be called on a view tree that was inflated elsewhere.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;

public final class ItemNewsTipsBinding implements ViewBinding {
  /**
   * Holds the card at the top of the layout. bind casts the root it is given to MaterialCardView,
   * so a root of another type throws ClassCastException before any binding exists.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgNewsTips;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemNewsTipsBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgNewsTips,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgNewsTips = imgNewsTips;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only in the addView below. A
    // non-null parent still supplies the root's layout params. attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_news_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgNewsTips;
      ImageView imgNewsTips = rootView.findViewById(id);
      if (imgNewsTips == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewsTipsBinding((MaterialCardView) rootView, imgNewsTips, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
