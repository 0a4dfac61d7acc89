/*
 * Binds the update button, the address, email and full-name fields, the close image and two gender
 * radio buttons of the user-info form, whose root is a ScrollView. inflate creates the layout and
 * delegates to bind, which finds each of the seven children by id and builds the object only when
 * all are present. The fields are final, so a binding holds the views found at bind time. getRoot
 * gives the ScrollView for setContentView or for adding to a parent.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ActivityChangeUserInfoBinding implements ViewBinding {
   @NonNull
   public final Button btnUpdate;
   @NonNull
   public final EditText edtAddress;
   @NonNull
   public final EditText edtEmail;
   @NonNull
   public final EditText edtFullName;
   @NonNull
   public final ImageView imgClose;
   @NonNull
   public final RadioButton raFemale;
   @NonNull
   public final RadioButton raMale;
   @NonNull
   private final ScrollView rootView;

   private ActivityChangeUserInfoBinding(@NonNull ScrollView rootView, @NonNull Button btnUpdate, @NonNull EditText edtAddress, @NonNull EditText edtEmail, @NonNull EditText edtFullName, @NonNull ImageView imgClose, @NonNull RadioButton raFemale, @NonNull RadioButton raMale) {
      this.rootView = rootView;
      this.btnUpdate = btnUpdate;
      this.edtAddress = edtAddress;
      this.edtEmail = edtEmail;
      this.edtFullName = edtFullName;
      this.imgClose = imgClose;
      this.raFemale = raFemale;
      this.raMale = raMale;
   }

   @NonNull
   public static ActivityChangeUserInfoBinding bind(@NonNull View rootView) {
      // Seven lookups run in order, each guarded by a null check; id is set just before each one,
      // so the exception after the nesting names the first one missing, e.g. the female radio
      // button if everything before it was found.
      int id = 2131361907;
      Button btnUpdate = (Button)rootView.findViewById(2131361907);
      if (btnUpdate != null) {
         id = 2131361982;
         EditText edtAddress = (EditText)rootView.findViewById(2131361982);
         if (edtAddress != null) {
            id = 2131361985;
            EditText edtEmail = (EditText)rootView.findViewById(2131361985);
            if (edtEmail != null) {
               id = 2131361986;
               EditText edtFullName = (EditText)rootView.findViewById(2131361986);
               if (edtFullName != null) {
                  id = 2131362105;
                  ImageView imgClose = (ImageView)rootView.findViewById(2131362105);
                  if (imgClose != null) {
                     id = 2131362298;
                     RadioButton raFemale = (RadioButton)rootView.findViewById(2131362298);
                     if (raFemale != null) {
                        id = 2131362299;
                        RadioButton raMale = (RadioButton)rootView.findViewById(2131362299);
                        if (raMale != null) {
                           // The cast fails with a ClassCastException if the view given to bind is
                           // not a ScrollView.
                           return new ActivityChangeUserInfoBinding((ScrollView)rootView, btnUpdate, edtAddress, edtEmail, edtFullName, imgClose, raFemale, raMale);
                        }
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach, so it returns the layout root itself; when
      // attachToParent is true the root is added below, and parent must then not be null.
      View root = inflater.inflate(R.layout.activity_change_user_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public ScrollView getRoot() {
      return this.rootView;
   }
}
