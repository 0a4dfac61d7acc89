/*
 * Wraps the fragment_type_9 layout, a LinearLayout root with two buttons, a LottieAnimationView,
 * two RecyclerViews and a TextView. Both inflate overloads inflate detached, optionally add the
 * root to the parent, and call bind, which is also usable on a root inflated elsewhere. bind looks
 * up the six children in declaration order and throws at the first missing one with its resource
 * name, so every field of a returned binding is non-null. The root is held only as rootView.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;

public final class FragmentType9Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCheck;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final LottieAnimationView imgSpeaker;

    @NonNull
    public final RecyclerView rcvAnswers;

    @NonNull
    public final RecyclerView rcvConversation;

    @NonNull
    public final TextView tvQuestion;

    private FragmentType9Binding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
            @NonNull Button btnNext, @NonNull LottieAnimationView imgSpeaker,
            @NonNull RecyclerView rcvAnswers, @NonNull RecyclerView rcvConversation,
            @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.btnNext = btnNext;
        this.imgSpeaker = imgSpeaker;
        this.rcvAnswers = rcvAnswers;
        this.rcvConversation = rcvConversation;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentType9Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes produce no LayoutParams at inflate time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentType9Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_type_9, parent, false);
        // parent must be non-null when this is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentType9Binding bind(@NonNull View rootView) {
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

            id = R.id.imgSpeaker;
            // A view that is not a
            // LottieAnimationView throws ClassCastException here.
            LottieAnimationView imgSpeaker = rootView.findViewById(id);
            if (imgSpeaker == null) {
                break missingId;
            }

            id = R.id.rcvAnswers;
            RecyclerView rcvAnswers = rootView.findViewById(id);
            if (rcvAnswers == null) {
                break missingId;
            }

            // rcvConversation is a second RecyclerView with its own id; swapping the two ids in
            // the layout would swap the fields without any error here.
            id = R.id.rcvConversation;
            RecyclerView rcvConversation = rootView.findViewById(id);
            if (rcvConversation == null) {
                break missingId;
            }

            id = R.id.tvQuestion;
            TextView tvQuestion = rootView.findViewById(id);
            if (tvQuestion == null) {
                break missingId;
            }

            // The root cast happens after all lookups, so a non-LinearLayout root throws
            // ClassCastException only when every child was found.
            return new FragmentType9Binding((LinearLayout) rootView, btnCheck, btnNext, imgSpeaker,
                    rcvAnswers, rcvConversation, tvQuestion);
        }
        // id still holds the failing lookup's id, for example R.id.rcvAnswers if that was the
        // first null; getResourceName throws Resources.NotFoundException for an id absent from the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
