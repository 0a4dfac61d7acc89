/*
 * Wraps the fragment_type_20 layout so callers reach its nine views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, and bind can also take a root
 * inflated elsewhere. bind resolves each child by id in a fixed order, stops at the first absent
 * one and throws naming that id, so a returned binding never holds a null field. The root must be
 * a FrameLayout, and frContainer is that same root object rather than a child.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.melsatix.alowings.R;

public final class FragmentType20Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnCheck;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final FrameLayout frContainer;

    @NonNull
    public final LottieAnimationView imgSpeaker;

    @NonNull
    public final LinearLayout lnQuestion;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rcvAnswers;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final PlayerView videoView;

    /**
     * Private so that instances are only built by bind, after every lookup has succeeded.
     */
    private FragmentType20Binding(@NonNull FrameLayout rootView, @NonNull Button btnCheck,
            @NonNull Button btnNext, @NonNull FrameLayout frContainer,
            @NonNull LottieAnimationView imgSpeaker, @NonNull LinearLayout lnQuestion,
            @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcvAnswers,
            @NonNull TextView tvQuestion, @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.btnNext = btnNext;
        this.frContainer = frContainer;
        this.imgSpeaker = imgSpeaker;
        this.lnQuestion = lnQuestion;
        this.pbLoading = pbLoading;
        this.rcvAnswers = rcvAnswers;
        this.tvQuestion = tvQuestion;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentType20Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentType20Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than the
        // parent, which bind needs; the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_type_20, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentType20Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.btnCheck;
            Button btnCheck = rootView.findViewById(id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a FrameLayout throws
            // ClassCastException instead of the missing-view error.
            FrameLayout frContainer = (FrameLayout) rootView;

            id = R.id.imgSpeaker;
            LottieAnimationView imgSpeaker = rootView.findViewById(id);
            if (imgSpeaker == null) {
                break missingId;
            }

            id = R.id.lnQuestion;
            LinearLayout lnQuestion = rootView.findViewById(id);
            if (lnQuestion == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rcvAnswers;
            RecyclerView rcvAnswers = rootView.findViewById(id);
            if (rcvAnswers == null) {
                break missingId;
            }

            id = R.id.tvQuestion;
            TextView tvQuestion = rootView.findViewById(id);
            if (tvQuestion == null) {
                break missingId;
            }

            // The first missing id wins: with both btnNext and videoView absent, the exception
            // names btnNext, because the break at btnNext ends the block before videoView is
            // tried.
            id = R.id.videoView;
            PlayerView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            return new FragmentType20Binding((FrameLayout) rootView, btnCheck, btnNext, frContainer,
                    imgSpeaker, lnQuestion, pbLoading, rcvAnswers, tvQuestion, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
