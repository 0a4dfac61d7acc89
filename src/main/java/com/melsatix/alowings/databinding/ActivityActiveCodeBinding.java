/*
 * Holds typed references to the button, text field and close image of the code-entry layout, so
 * callers reach them without their own lookups. Callers either call inflate, which builds the
 * layout and hands its root to bind, or call bind on a view tree they already have; either way
 * every required child must be present or bind throws. getRoot returns the top-level
 * RelativeLayout.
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

public final class ActivityActiveCodeBinding implements ViewBinding {
   @NonNull
   public final Button btnActive;
   @NonNull
   public final EditText edtInputCode;
   @NonNull
   public final ImageView imgClose;
   @NonNull
   private final RelativeLayout rootView;

   private ActivityActiveCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnActive, @NonNull EditText edtInputCode, @NonNull ImageView imgClose) {
      this.rootView = rootView;
      this.btnActive = btnActive;
      this.edtInputCode = edtInputCode;
      this.imgClose = imgClose;
   }

   @NonNull
   public static ActivityActiveCodeBinding bind(@NonNull View rootView) {
      // id is set to each view's id just before that lookup, so the exception after the nested
      // checks names the first missing view; e.g. a found button but absent text field reports the
      // text field's id.
      int id = 2131361892;
      Button btnActive = (Button)rootView.findViewById(2131361892);
      if (btnActive != null) {
         id = 2131361987;
         EditText edtInputCode = (EditText)rootView.findViewById(2131361987);
         if (edtInputCode != null) {
            id = 2131362105;
            ImageView imgClose = (ImageView)rootView.findViewById(2131362105);
            if (imgClose != null) {
               return new ActivityActiveCodeBinding((RelativeLayout)rootView, btnActive, edtInputCode, imgClose);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false makes the inflater return the layout's own root rather than parent, which
      // bind needs; attaching happens below only on request, and parent must then be non-null.
      View root = inflater.inflate(R.layout.activity_active_code, parent, false);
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
