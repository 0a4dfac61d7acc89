/*
 * Binds the login layout under a LinearLayout root: a close image, TextViews for login and
 * register, and two plain Views paired with them. inflate creates the layout and delegates to
 * bind. bind looks up the five children by id and returns the binding only when every one is
 * found.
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

public final class ActivityLoginBinding implements ViewBinding {
   @NonNull
   public final ImageView imgClose;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView tvLogin;
   @NonNull
   public final TextView tvRegister;
   @NonNull
   public final View vLogin;
   @NonNull
   public final View vRegister;

   private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull TextView tvLogin, @NonNull TextView tvRegister, @NonNull View vLogin, @NonNull View vRegister) {
      this.rootView = rootView;
      this.imgClose = imgClose;
      this.tvLogin = tvLogin;
      this.tvRegister = tvRegister;
      this.vLogin = vLogin;
      this.vRegister = vRegister;
   }

   @NonNull
   public static ActivityLoginBinding bind(@NonNull View rootView) {
      // Each step records the id before looking it up, so the exception below names the first
      // absent view; e.g. a found close image and login text with no register text reports the
      // register text's id.
      int id = 2131362105;
      ImageView imgClose = (ImageView)rootView.findViewById(2131362105);
      if (imgClose != null) {
         id = 2131362490;
         TextView tvLogin = (TextView)rootView.findViewById(2131362490);
         if (tvLogin != null) {
            id = 2131362499;
            TextView tvRegister = (TextView)rootView.findViewById(2131362499);
            if (tvRegister != null) {
               id = 2131362519;
               // These two are bound as plain View with no cast, so a view of any type with these
               // ids satisfies bind.
               View vLogin = rootView.findViewById(2131362519);
               if (vLogin != null) {
                  id = 2131362523;
                  View vRegister = rootView.findViewById(2131362523);
                  if (vRegister != null) {
                     return new ActivityLoginBinding((LinearLayout)rootView, imgClose, tvLogin, tvRegister, vLogin, vRegister);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the returned view as the LinearLayout root that bind casts; attaching happens
      // afterwards, only when requested, and needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
