/*
 * Binds the item_list_lesson_up layout. It has the same fields and checks as the lesson-down
 * binding, but inflates a different layout resource. The FrameLayout root is kept as both rootView
 * and frItemListLesson. bind resolves the four child views by id, and both inflate methods end in
 * bind.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.melsatix.alowings.R;

public final class ItemListLessonUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frItemListLesson;

  @NonNull
  public final ImageView imgDashLine;

  @NonNull
  public final ImageView imgGlobe;

  @NonNull
  public final TextRoundCornerProgressBar progress;

  @NonNull
  public final TextView tvLessonName;

  /**
   * Private, so bind is the only way to create an instance, and every view reaching it is
   * non-null.
   */
  private ItemListLessonUpBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frItemListLesson, @NonNull ImageView imgDashLine,
      @NonNull ImageView imgGlobe, @NonNull TextRoundCornerProgressBar progress,
      @NonNull TextView tvLessonName) {
    this.rootView = rootView;
    this.frItemListLesson = frItemListLesson;
    this.imgDashLine = imgDashLine;
    this.imgGlobe = imgGlobe;
    this.progress = progress;
    this.tvLessonName = tvLessonName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLessonUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLessonUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached from parent. Attaching happens only through the addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_list_lesson_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLessonUpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs first and sets no id, so a root that is not a FrameLayout throws
      // ClassCastException before any child lookup.
      FrameLayout frItemListLesson = (FrameLayout) rootView;

      id = R.id.imgDashLine;
      ImageView imgDashLine = (ImageView) rootView.findViewById(id);
      if (imgDashLine == null) {
        break missingId;
      }

      id = R.id.imgGlobe;
      ImageView imgGlobe = (ImageView) rootView.findViewById(id);
      if (imgGlobe == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view with this id must be a TextRoundCornerProgressBar, otherwise this cast throws
      // ClassCastException.
      TextRoundCornerProgressBar progress = (TextRoundCornerProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvLessonName;
      TextView tvLessonName = (TextView) rootView.findViewById(id);
      if (tvLessonName == null) {
        break missingId;
      }

      // All four lookups have returned views by now; the root cast repeats the earlier one, so it
      // cannot fail here.
      return new ItemListLessonUpBinding((FrameLayout) rootView, frItemListLesson, imgDashLine,
          imgGlobe, progress, tvLessonName);
    }
    // id holds the first missing id in the order imgDashLine, imgGlobe, progress, tvLessonName.
    // Example: a missing progress view gives a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
