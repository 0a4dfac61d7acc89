/*
 * Gathers the lesson-details screen's views under a LinearLayout root: next and previous question
 * images, an ExoPlayer PlayerView, menu and progress RecyclerViews, and a NonSwipeViewPager.
 * inflate builds the layout and hands it to bind, which finds the six children in declaration
 * order and throws on the first one that is absent. The returned object only holds the views;
 * nothing here gives the PlayerView a player, so callers attach one themselves.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melsatix.alowings.R;
import com.melsatix.alowings.customviews.NonSwipeViewPager;

public final class ActivityLessonDetailsBinding implements ViewBinding {
   @NonNull
   public final ImageView imgNextQuestion;
   @NonNull
   public final ImageView imgPreviousQuestion;
   @NonNull
   public final PlayerView playerView;
   @NonNull
   public final RecyclerView rcvMenu;
   @NonNull
   public final RecyclerView rcvProgress;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final NonSwipeViewPager vpContainer;

   private ActivityLessonDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNextQuestion, @NonNull ImageView imgPreviousQuestion, @NonNull PlayerView playerView, @NonNull RecyclerView rcvMenu, @NonNull RecyclerView rcvProgress, @NonNull NonSwipeViewPager vpContainer) {
      this.rootView = rootView;
      this.imgNextQuestion = imgNextQuestion;
      this.imgPreviousQuestion = imgPreviousQuestion;
      this.playerView = playerView;
      this.rcvMenu = rcvMenu;
      this.rcvProgress = rcvProgress;
      this.vpContainer = vpContainer;
   }

   @NonNull
   public static ActivityLessonDetailsBinding bind(@NonNull View rootView) {
      // id tracks the current lookup; if, say, the two images and the PlayerView are found but
      // rcvMenu is not, the thrown message names the menu list's id and the last two views are
      // never looked up.
      int id = 2131362120;
      ImageView imgNextQuestion = (ImageView)rootView.findViewById(2131362120);
      if (imgNextQuestion != null) {
         id = 2131362123;
         ImageView imgPreviousQuestion = (ImageView)rootView.findViewById(2131362123);
         if (imgPreviousQuestion != null) {
            id = 2131362292;
            PlayerView playerView = (PlayerView)rootView.findViewById(2131362292);
            if (playerView != null) {
               id = 2131362314;
               RecyclerView rcvMenu = (RecyclerView)rootView.findViewById(2131362314);
               if (rcvMenu != null) {
                  id = 2131362316;
                  RecyclerView rcvProgress = (RecyclerView)rootView.findViewById(2131362316);
                  if (rcvProgress != null) {
                     id = 2131362538;
                     // The cast requires the view with this id to be a NonSwipeViewPager; a plain
                     // ViewPager there would throw a ClassCastException.
                     NonSwipeViewPager vpContainer = (NonSwipeViewPager)rootView.findViewById(2131362538);
                     if (vpContainer != null) {
                        return new ActivityLessonDetailsBinding((LinearLayout)rootView, imgNextQuestion, imgPreviousQuestion, playerView, rcvMenu, rcvProgress, vpContainer);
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
   public static ActivityLessonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityLessonDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Not attaching during inflation keeps the returned view as the LinearLayout that bind
      // casts; attachment, if requested, follows and needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_lesson_details, parent, false);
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
