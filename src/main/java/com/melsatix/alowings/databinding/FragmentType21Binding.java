/*
 * Wraps the fragment_type_21 layout, exposing its eleven views through typed final fields. The two
 * inflate overloads inflate without attaching, add the root to the parent only on request, then
 * pass it to bind. bind looks up each child by id in declaration order and leaves the labelled
 * block at the first null, so only the earliest missing view is reported and a constructed binding
 * holds no nulls. The root itself serves both as rootView and as frContainer, and must be a
 * FrameLayout.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melsatix.alowings.R;

public final class FragmentType21Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnCheck;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final FrameLayout frContainer;

    @NonNull
    public final ImageView imgSpeaker;

    @NonNull
    public final LinearLayout lnQuestion;

    @NonNull
    public final LinearLayout lnRcv;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rcvAnswers;

    @NonNull
    public final LinearLayout rlAnswer;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final PlayerView videoView;

    /**
     * Only bind calls this, and only once all ten looked-up views are non-null.
     */
    private FragmentType21Binding(@NonNull FrameLayout rootView, @NonNull Button btnCheck,
            @NonNull Button btnNext, @NonNull FrameLayout frContainer,
            @NonNull ImageView imgSpeaker, @NonNull LinearLayout lnQuestion,
            @NonNull LinearLayout lnRcv, @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView rcvAnswers, @NonNull LinearLayout rlAnswer,
            @NonNull TextView tvQuestion, @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.btnNext = btnNext;
        this.frContainer = frContainer;
        this.imgSpeaker = imgSpeaker;
        this.lnQuestion = lnQuestion;
        this.lnRcv = lnRcv;
        this.pbLoading = pbLoading;
        this.rcvAnswers = rcvAnswers;
        this.rlAnswer = rlAnswer;
        this.tvQuestion = tvQuestion;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentType21Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes yield no LayoutParams until the view is
        // later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentType21Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets its LayoutParams type apply to the root
        // while inflate still returns the root itself, not the parent.
        View root = inflater.inflate(R.layout.fragment_type_21, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentType21Binding bind(@NonNull View rootView) {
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

            // Taken from the root by cast instead of findViewById; a root of another type fails
            // with ClassCastException before the remaining lookups run.
            FrameLayout frContainer = (FrameLayout) rootView;

            id = R.id.imgSpeaker;
            // imgSpeaker is typed as ImageView. A view under imgSpeaker that is not an ImageView
            // fails the assignment cast with ClassCastException.
            ImageView imgSpeaker = rootView.findViewById(id);
            if (imgSpeaker == null) {
                break missingId;
            }

            id = R.id.lnQuestion;
            LinearLayout lnQuestion = rootView.findViewById(id);
            if (lnQuestion == null) {
                break missingId;
            }

            id = R.id.lnRcv;
            LinearLayout lnRcv = rootView.findViewById(id);
            if (lnRcv == null) {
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

            // Declared and cast as LinearLayout; an element of another layout class under this id
            // throws ClassCastException on assignment.
            id = R.id.rlAnswer;
            LinearLayout rlAnswer = rootView.findViewById(id);
            if (rlAnswer == null) {
                break missingId;
            }

            id = R.id.tvQuestion;
            TextView tvQuestion = rootView.findViewById(id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.videoView;
            PlayerView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // rootView is cast a second time here for the rootView field; it is the same object
            // already stored in frContainer.
            return new FragmentType21Binding((FrameLayout) rootView, btnCheck, btnNext, frContainer,
                    imgSpeaker, lnQuestion, lnRcv, pbLoading, rcvAnswers, rlAnswer, tvQuestion,
                    videoView);
        }
        // Reached only by a break, so id holds the first id whose lookup returned null;
        // getResourceName gives its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
