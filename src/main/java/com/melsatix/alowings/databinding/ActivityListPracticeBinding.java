/*
 * Binds the practice-list screen: a back image, a RecyclerView for pronunciation items and a
 * header TextView, all under a LinearLayout. inflate builds the layout and passes it to bind,
 * which finds the three children in order and throws a NullPointerException naming the first
 * missing one. Callers read the three public fields directly, and getRoot gives the LinearLayout
 * to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ActivityListPracticeBinding implements ViewBinding {
   @NonNull
   public final ImageView imgBack;
   @NonNull
   public final RecyclerView rcvListPronounce;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView tvTitleHeader;

   private ActivityListPracticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull RecyclerView rcvListPronounce, @NonNull TextView tvTitleHeader) {
      this.rootView = rootView;
      this.imgBack = imgBack;
      this.rcvListPronounce = rcvListPronounce;
      this.tvTitleHeader = tvTitleHeader;
   }

   @NonNull
   public static ActivityListPracticeBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup; if imgBack is found but the list is not, id still
      // holds the list's id when control falls through to the exception.
      int id = 2131362104;
      ImageView imgBack = (ImageView)rootView.findViewById(2131362104);
      if (imgBack != null) {
         id = 2131362311;
         RecyclerView rcvListPronounce = (RecyclerView)rootView.findViewById(2131362311);
         if (rcvListPronounce != null) {
            id = 2131362509;
            TextView tvTitleHeader = (TextView)rootView.findViewById(2131362509);
            if (tvTitleHeader != null) {
               return new ActivityListPracticeBinding((LinearLayout)rootView, imgBack, rcvListPronounce, tvTitleHeader);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityListPracticeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityListPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching returns the layout root itself; when attachToParent is true it
      // is added to parent, which must then be non-null.
      View root = inflater.inflate(R.layout.activity_list_practice, parent, false);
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
