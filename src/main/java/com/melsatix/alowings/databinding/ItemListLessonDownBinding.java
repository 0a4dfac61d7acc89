/*
 * Binds the item_list_lesson_down layout, whose root is a FrameLayout. The root is exposed both as
 * rootView and as frItemListLesson. bind finds two images, a text progress bar and a lesson name
 * by id. Each inflate method inflates the layout and passes its root to bind, so every path to an
 * instance passes the same checks.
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

public final class ItemListLessonDownBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which passes the root for both rootView and
   * frItemListLesson.
   */
  private ItemListLessonDownBinding(@NonNull FrameLayout rootView,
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
  public static ItemListLessonDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLessonDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The manual addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_lesson_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLessonDownBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException at once, and id is still unassigned. No break can occur before id is
      // first set below, so the throw always has an id.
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
      // This view must be a TextRoundCornerProgressBar from the roundcornerprogressbar library, or
      // the cast throws ClassCastException.
      TextRoundCornerProgressBar progress = (TextRoundCornerProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvLessonName;
      TextView tvLessonName = (TextView) rootView.findViewById(id);
      if (tvLessonName == null) {
        break missingId;
      }

      // Reached only when imgDashLine, imgGlobe, progress and tvLessonName were all found, in that
      // order.
      return new ItemListLessonDownBinding((FrameLayout) rootView, frItemListLesson, imgDashLine,
          imgGlobe, progress, tvLessonName);
    }
    // Example: if imgDashLine is found but imgGlobe is not, id still holds imgGlobe's id, and the
    // message ends in id/imgGlobe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
