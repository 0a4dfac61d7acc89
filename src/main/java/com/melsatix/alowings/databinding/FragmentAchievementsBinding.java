/*
 * Exposes nine views of the fragment_achievements layout as final fields on a LinearLayout root:
 * five LinearLayout sections, two RecyclerView lists and two text views. Both inflate overloads
 * hand the inflated root to bind, which finds each view by id in a fixed sequence. It stops at the
 * first miss and throws a NullPointerException that names that id. The fields are set once in the
 * constructor, so they keep the references found at bind time.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class FragmentAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnAchievementsDetail;

  @NonNull
  public final LinearLayout lnEducation;

  @NonNull
  public final LinearLayout lnInternational;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final LinearLayout lnSupplementary;

  @NonNull
  public final RecyclerView rcvAchievements;

  @NonNull
  public final RecyclerView rcvTime2Week;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRank;

  /**
   * Arguments arrive in the same order bind finds them; since several share the LinearLayout type,
   * swapping two in the call would still compile but would bind the wrong sections.
   */
  private FragmentAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnAchievementsDetail, @NonNull LinearLayout lnEducation,
      @NonNull LinearLayout lnInternational, @NonNull LinearLayout lnMain,
      @NonNull LinearLayout lnSupplementary, @NonNull RecyclerView rcvAchievements,
      @NonNull RecyclerView rcvTime2Week, @NonNull TextView tvBack, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.lnAchievementsDetail = lnAchievementsDetail;
    this.lnEducation = lnEducation;
    this.lnInternational = lnInternational;
    this.lnMain = lnMain;
    this.lnSupplementary = lnSupplementary;
    this.rcvAchievements = rcvAchievements;
    this.rcvTime2Week = rcvTime2Week;
    this.tvBack = tvBack;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than parent, which is
    // what bind has to search. The parent only lends LayoutParams, and addView does any attaching.
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so if tvBack and tvRank are both missing, id holds tvBack's
    // value when the break lands on the throw, and only tvBack is reported.
    missingId: {
      id = R.id.lnAchievementsDetail;
      // findViewById searches the root and all its descendants, so a nested view with a matching
      // id is found wherever it sits.
      LinearLayout lnAchievementsDetail = rootView.findViewById(id);
      if (lnAchievementsDetail == null) {
        break missingId;
      }

      id = R.id.lnEducation;
      LinearLayout lnEducation = rootView.findViewById(id);
      if (lnEducation == null) {
        break missingId;
      }

      id = R.id.lnInternational;
      LinearLayout lnInternational = rootView.findViewById(id);
      if (lnInternational == null) {
        break missingId;
      }

      id = R.id.lnMain;
      LinearLayout lnMain = rootView.findViewById(id);
      if (lnMain == null) {
        break missingId;
      }

      id = R.id.lnSupplementary;
      LinearLayout lnSupplementary = rootView.findViewById(id);
      if (lnSupplementary == null) {
        break missingId;
      }

      id = R.id.rcvAchievements;
      RecyclerView rcvAchievements = rootView.findViewById(id);
      if (rcvAchievements == null) {
        break missingId;
      }

      id = R.id.rcvTime2Week;
      RecyclerView rcvTime2Week = rootView.findViewById(id);
      if (rcvTime2Week == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root to be one; otherwise ClassCastException is
      // thrown after all nine lookups have succeeded.
      return new FragmentAchievementsBinding((LinearLayout) rootView, lnAchievementsDetail,
          lnEducation, lnInternational, lnMain, lnSupplementary, rcvAchievements, rcvTime2Week,
          tvBack, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
