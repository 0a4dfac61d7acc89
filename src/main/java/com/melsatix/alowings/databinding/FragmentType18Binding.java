/*
 * Binds the fragment_type_18 layout, a LinearLayout root holding two Buttons and two
 * RecyclerViews. inflate creates the view tree detached, attaches it to the parent on request and
 * passes it to bind. bind looks up btnAgain, btnCheck, rcvAnswers and rcvConversation in turn. The
 * first absent id ends the lookup and is reported by resource name in a NullPointerException, so
 * no partly filled binding is returned.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class FragmentType18Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final RecyclerView rcvAnswers;

  @NonNull
  public final RecyclerView rcvConversation;

  private FragmentType18Binding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull Button btnCheck, @NonNull RecyclerView rcvAnswers,
      @NonNull RecyclerView rcvConversation) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnCheck = btnCheck;
    this.rcvAnswers = rcvAnswers;
    this.rcvConversation = rcvConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, so the
    // method still returns a binding over the layout root.
    View root = inflater.inflate(R.layout.fragment_type_18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType18Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw with id set to
    // the failing lookup.
    missingId: {
      id = R.id.btnAgain;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.rcvAnswers;
      RecyclerView rcvAnswers = rootView.findViewById(id);
      if (rcvAnswers == null) {
        break missingId;
      }

      id = R.id.rcvConversation;
      RecyclerView rcvConversation = rootView.findViewById(id);
      if (rcvConversation == null) {
        break missingId;
      }

      // Every child has been found by this point, so the root cast to LinearLayout is the last
      // step that can fail.
      return new FragmentType18Binding((LinearLayout) rootView, btnAgain, btnCheck, rcvAnswers,
          rcvConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
