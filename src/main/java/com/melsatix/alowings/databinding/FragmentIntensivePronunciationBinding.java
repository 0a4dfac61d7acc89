/*
 * Exposes the class list of the fragment_intensive_pronunciation layout as a final RecyclerView
 * field on a LinearLayout root. Both inflate overloads feed the inflated root to bind, which looks
 * up rcvClass by id. It either wraps the list with the root or throws a NullPointerException
 * carrying the id's resource name.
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

public final class FragmentIntensivePronunciationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvClass;

  private FragmentIntensivePronunciationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvClass) {
    this.rootView = rootView;
    this.rcvClass = rcvClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntensivePronunciationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntensivePronunciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind while still taking
    // LayoutParams from parent; attaching is left to addView.
    View root = inflater.inflate(R.layout.fragment_intensive_pronunciation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntensivePronunciationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a break here always reports rcvClass.
    missingId: {
      id = R.id.rcvClass;
      RecyclerView rcvClass = rootView.findViewById(id);
      if (rcvClass == null) {
        break missingId;
      }

      return new FragmentIntensivePronunciationBinding((LinearLayout) rootView, rcvClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
