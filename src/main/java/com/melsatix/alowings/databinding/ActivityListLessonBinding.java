/*
 * Wraps the lesson-list layout, a LinearLayout with one RecyclerView named rcvListLesson. inflate
 * builds the layout and passes its root to bind, which returns the binding or throws when the list
 * is missing; getRoot returns the LinearLayout.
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

public final class ActivityListLessonBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final RecyclerView rcvListLesson;

   private ActivityListLessonBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvListLesson) {
      this.rootView = rootView;
      this.rcvListLesson = rcvListLesson;
   }

   @NonNull
   public static ActivityListLessonBinding bind(@NonNull View rootView) {
      // A null lookup means the layout lacks this id; the exception message then carries the id's
      // full resource name.
      RecyclerView rcvListLesson = (RecyclerView)rootView.findViewById(2131362309);
      if (rcvListLesson == null) {
         String missingId = rootView.getResources().getResourceName(2131362309);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new ActivityListLessonBinding((LinearLayout)rootView, rcvListLesson);
      }
   }

   @NonNull
   public static ActivityListLessonBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityListLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false the inflater returns the layout's root rather than parent, so bind
      // receives the right view.
      View root = inflater.inflate(R.layout.activity_list_lesson, parent, false);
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
