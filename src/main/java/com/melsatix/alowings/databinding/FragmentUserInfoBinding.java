/*
 * Holds typed references to the views of the fragment_user_info layout, whose root is a
 * ScrollView. Both inflate methods end in bind, and callers can also call bind directly on a root
 * they already inflated. bind finds nine child views by id and passes them to the private
 * constructor, so a returned object always has every field set. After that the object only stores
 * the references, and getRoot hands back the ScrollView.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class FragmentUserInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final LinearLayout lnNotPurchased;

  @NonNull
  public final LinearLayout lnPurchased;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final View vNotPurchased;

  @NonNull
  public final View vPurchased;

  /**
   * Private, so bind is the only way to create an instance, and bind has already rejected any null
   * view before it gets here.
   */
  private FragmentUserInfoBinding(@NonNull ScrollView rootView, @NonNull LinearLayout lnContainer,
      @NonNull LinearLayout lnNotPurchased, @NonNull LinearLayout lnPurchased,
      @NonNull TextView tvChangePassword, @NonNull TextView tvEditName, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber, @NonNull View vNotPurchased, @NonNull View vPurchased) {
    this.rootView = rootView;
    this.lnContainer = lnContainer;
    this.lnNotPurchased = lnNotPurchased;
    this.lnPurchased = lnPurchased;
    this.tvChangePassword = tvChangePassword;
    this.tvEditName = tvEditName;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.vNotPurchased = vNotPurchased;
    this.vPurchased = vPurchased;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching is done by hand below. With attachToParent true and a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Control reaches the code after this block only through a break, so the throw below runs only
    // when a lookup returned null. At that point id holds the first missing id in lookup order.
    // Example: if lnContainer and lnNotPurchased are found but lnPurchased is not, the search
    // stops at the third lookup and the message names lnPurchased.
    missingId: {
      id = R.id.lnContainer;
      // If the id exists but belongs to a view of another type, this cast throws
      // ClassCastException rather than the missing-view error.
      LinearLayout lnContainer = (LinearLayout) rootView.findViewById(id);
      if (lnContainer == null) {
        break missingId;
      }

      id = R.id.lnNotPurchased;
      LinearLayout lnNotPurchased = (LinearLayout) rootView.findViewById(id);
      if (lnNotPurchased == null) {
        break missingId;
      }

      id = R.id.lnPurchased;
      LinearLayout lnPurchased = (LinearLayout) rootView.findViewById(id);
      if (lnPurchased == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = (TextView) rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvEditName;
      TextView tvEditName = (TextView) rootView.findViewById(id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = (TextView) rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.vNotPurchased;
      View vNotPurchased = rootView.findViewById(id);
      if (vNotPurchased == null) {
        break missingId;
      }

      id = R.id.vPurchased;
      View vPurchased = rootView.findViewById(id);
      if (vPurchased == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all nine lookups succeed, so a root of
      // another type fails with ClassCastException at this point.
      return new FragmentUserInfoBinding((ScrollView) rootView, lnContainer, lnNotPurchased,
          lnPurchased, tvChangePassword, tvEditName, tvName, tvPhoneNumber, vNotPurchased,
          vPurchased);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as
    // com.melsatix.alowings:id/tvName, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
