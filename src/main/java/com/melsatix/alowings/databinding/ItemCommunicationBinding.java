/*
 * Binds the item_communication layout, a LinearLayout root holding an image and a name. Inflating
 * goes through bind, which finds the two children by id. The root itself is stored both as
 * rootView and as lnItem.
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

public final class ItemCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCommunication;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to create an instance, and it passes the same root for
   * rootView and lnItem.
   */
  private ItemCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCommunication, @NonNull LinearLayout lnItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgCommunication = imgCommunication;
    this.lnItem = lnItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching; it is added to parent only when attachToParent is
    // true, and a null parent then causes a NullPointerException.
    View root = inflater.inflate(R.layout.item_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunicationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Only two ids are checked, imgCommunication and then tvName. If both are missing, the message
    // names imgCommunication, because the search stops at the first null.
    missingId: {
      id = R.id.imgCommunication;
      ImageView imgCommunication = (ImageView) rootView.findViewById(id);
      if (imgCommunication == null) {
        break missingId;
      }

      // lnItem is the root cast to LinearLayout, not a lookup, so id is left unchanged and this
      // step cannot trigger the missing-view error.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCommunicationBinding((LinearLayout) rootView, imgCommunication, lnItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
