/*
 * Collects the change button, the old, new and repeated-new password fields and the close image of
 * the password-change layout into one object. inflate builds the layout and passes its root to
 * bind. bind looks up each child by id in a fixed order and either returns the filled object or
 * throws naming the first absent child. The root must be a RelativeLayout, since bind casts it.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
   @NonNull
   public final Button btnChange;
   @NonNull
   public final EditText edtNewPassword;
   @NonNull
   public final EditText edtOldPassword;
   @NonNull
   public final EditText edtReNewPassword;
   @NonNull
   public final ImageView imgClose;
   @NonNull
   private final RelativeLayout rootView;

   private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChange, @NonNull EditText edtNewPassword, @NonNull EditText edtOldPassword, @NonNull EditText edtReNewPassword, @NonNull ImageView imgClose) {
      this.rootView = rootView;
      this.btnChange = btnChange;
      this.edtNewPassword = edtNewPassword;
      this.edtOldPassword = edtOldPassword;
      this.edtReNewPassword = edtReNewPassword;
      this.imgClose = imgClose;
   }

   @NonNull
   public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
      // The nested checks stop at the first null lookup, and id is updated before each lookup so
      // the error reports that view; e.g. if both the new and old password fields are missing,
      // only the new-password id is named, as it is checked first.
      int id = 2131361894;
      Button btnChange = (Button)rootView.findViewById(2131361894);
      if (btnChange != null) {
         id = 2131361988;
         EditText edtNewPassword = (EditText)rootView.findViewById(2131361988);
         if (edtNewPassword != null) {
            id = 2131361989;
            EditText edtOldPassword = (EditText)rootView.findViewById(2131361989);
            if (edtOldPassword != null) {
               id = 2131361993;
               EditText edtReNewPassword = (EditText)rootView.findViewById(2131361993);
               if (edtReNewPassword != null) {
                  id = 2131362105;
                  ImageView imgClose = (ImageView)rootView.findViewById(2131362105);
                  if (imgClose != null) {
                     return new ActivityChangePasswordBinding((RelativeLayout)rootView, btnChange, edtNewPassword, edtOldPassword, edtReNewPassword, imgClose);
                  }
               }
            }
         }
      }

      // This is reached only after a null lookup; the failure is reported as a
      // NullPointerException whose message carries the resource's full name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false makes inflate return the layout's own root rather than parent, which bind needs to
      // cast; parent is used only for layout params here.
      View root = inflater.inflate(R.layout.activity_change_password, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
