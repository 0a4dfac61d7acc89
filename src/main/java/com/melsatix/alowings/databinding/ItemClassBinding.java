/*
 * Holds typed references to the views of the item_class layout, whose root is a LinearLayout. The
 * inflate methods inflate that layout and pass its root to bind, which finds six child views by id
 * and builds the binding from them. The root is also exposed a second time as lnItemClass, so
 * rootView and lnItemClass are the same object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;

public final class ItemClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final LottieAnimationView lavPeople;

  @NonNull
  public final LinearLayout lnItemClass;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassNumber;

  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  /**
   * Private, so instances exist only through bind, with every argument already checked non-null.
   */
  private ItemClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLock,
      @NonNull LottieAnimationView lavPeople, @NonNull LinearLayout lnItemClass,
      @NonNull TextView tvClass, @NonNull TextView tvClassNumber, @NonNull View vLineLeft,
      @NonNull View vLineRight) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.lavPeople = lavPeople;
    this.lnItemClass = lnItemClass;
    this.tvClass = tvClass;
    this.tvClassNumber = tvClassNumber;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. Any attaching happens in the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order: imgLock, lavPeople, tvClass, tvClassNumber, vLineLeft,
      // vLineRight. Only the first missing one is reported; later ones are never checked.
      id = R.id.imgLock;
      ImageView imgLock = (ImageView) rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.lavPeople;
      // The view found under this id must be a LottieAnimationView from the Lottie library, or
      // this cast throws ClassCastException.
      LottieAnimationView lavPeople = (LottieAnimationView) rootView.findViewById(id);
      if (lavPeople == null) {
        break missingId;
      }

      // lnItemClass is the root itself and is not looked up. It cannot be missing, and id is not
      // updated for it. A root that is not a LinearLayout fails here with ClassCastException
      // before any later lookup runs.
      LinearLayout lnItemClass = (LinearLayout) rootView;

      id = R.id.tvClass;
      TextView tvClass = (TextView) rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvClassNumber;
      TextView tvClassNumber = (TextView) rootView.findViewById(id);
      if (tvClassNumber == null) {
        break missingId;
      }

      id = R.id.vLineLeft;
      View vLineLeft = rootView.findViewById(id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = R.id.vLineRight;
      View vLineRight = rootView.findViewById(id);
      if (vLineRight == null) {
        break missingId;
      }

      return new ItemClassBinding((LinearLayout) rootView, imgLock, lavPeople, lnItemClass, tvClass,
          tvClassNumber, vLineLeft, vLineRight);
    }
    // Reached only through a break, with id holding the missing view's id. Example: if the first
    // four lookups succeed and vLineLeft is absent, the message ends in id/vLineLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
