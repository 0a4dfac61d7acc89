/*
 * Holds the part-list layout's root LinearLayout and its one RecyclerView, rcvListPart. Callers
 * use inflate to create and bind in one step, or call bind on an existing tree; both paths end in
 * bind, which throws when the list is absent.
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

public final class ActivityListPartBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final RecyclerView rcvListPart;

   private ActivityListPartBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvListPart) {
      this.rootView = rootView;
      this.rcvListPart = rcvListPart;
   }

   @NonNull
   public static ActivityListPartBinding bind(@NonNull View rootView) {
      // The root is cast to LinearLayout only after the list is found, so a missing list is
      // reported before any type mismatch of the root.
      RecyclerView rcvListPart = (RecyclerView)rootView.findViewById(2131362310);
      if (rcvListPart == null) {
         String missingId = rootView.getResources().getResourceName(2131362310);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new ActivityListPartBinding((LinearLayout)rootView, rcvListPart);
      }
   }

   @NonNull
   public static ActivityListPartBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityListPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout params here; the view joins parent below when attachToParent
      // is true.
      View root = inflater.inflate(R.layout.activity_list_part, parent, false);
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
