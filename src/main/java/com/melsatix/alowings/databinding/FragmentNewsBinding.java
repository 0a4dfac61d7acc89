/*
 * Exposes the detail section, news list, back text and WebView of the fragment_news layout as
 * final fields on a LinearLayout root. Both inflate overloads hand the inflated root to bind,
 * which finds the four views by id in field order. It stops at the first absent one and throws a
 * NullPointerException that names it.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnDetails;

  @NonNull
  public final RecyclerView rcvNews;

  @NonNull
  public final TextView tvBack;

  /**
   * wvNewsTips uses the same id constant as the fragment_tips layout; since R.id values are
   * app-wide, each binding still finds the WebView in its own inflated tree.
   */
  @NonNull
  public final WebView wvNewsTips;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnDetails,
      @NonNull RecyclerView rcvNews, @NonNull TextView tvBack, @NonNull WebView wvNewsTips) {
    this.rootView = rootView;
    this.lnDetails = lnDetails;
    this.rcvNews = rcvNews;
    this.tvBack = tvBack;
    this.wvNewsTips = wvNewsTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is lnDetails, rcvNews, tvBack, wvNewsTips, so when rcvNews and wvNewsTips are
    // both missing the break carries rcvNews's id and only it is reported.
    missingId: {
      id = R.id.lnDetails;
      LinearLayout lnDetails = rootView.findViewById(id);
      if (lnDetails == null) {
        break missingId;
      }

      id = R.id.rcvNews;
      RecyclerView rcvNews = rootView.findViewById(id);
      if (rcvNews == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.wvNewsTips;
      WebView wvNewsTips = rootView.findViewById(id);
      if (wvNewsTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups pass.
      return new FragmentNewsBinding((LinearLayout) rootView, lnDetails, rcvNews, tvBack,
          wvNewsTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
