/*
 * Wraps the general-communication layout, a LinearLayout holding one RecyclerView, so callers get
 * that list without a lookup. inflate builds the layout and calls bind, and bind checks the single
 * child and returns the binding or throws.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ActivityGeneralCommunicationBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final RecyclerView rcvGeneral;

   private ActivityGeneralCommunicationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvGeneral) {
      this.rootView = rootView;
      this.rcvGeneral = rcvGeneral;
   }

   @NonNull
   public static ActivityGeneralCommunicationBinding bind(@NonNull View rootView) {
      // With one required child there is no running id; the same constant is used for the lookup
      // and for the error message.
      RecyclerView rcvGeneral = (RecyclerView)rootView.findViewById(2131362307);
      if (rcvGeneral == null) {
         String missingId = rootView.getResources().getResourceName(2131362307);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new ActivityGeneralCommunicationBinding((LinearLayout)rootView, rcvGeneral);
      }
   }

   @NonNull
   public static ActivityGeneralCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityGeneralCommunicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false makes inflate return the LinearLayout itself; attaching to parent happens
      // afterwards, and only when requested.
      View root = inflater.inflate(R.layout.activity_general_communication, parent, false);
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
