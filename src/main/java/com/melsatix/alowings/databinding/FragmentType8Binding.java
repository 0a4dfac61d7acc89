/*
 * Wraps the fragment_type_8 layout, a ScrollView root holding three buttons, a CustomEditText, a
 * LottieAnimationView and a TextView, exposed as typed final fields. The inflate overloads inflate
 * without attaching, attach on request and pass the root to bind. bind finds each child by id in
 * declaration order, leaves the labelled block at the first null and throws naming that id, so a
 * built binding never holds null. The root is cast to ScrollView only after all six lookups
 * succeed.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatix.alowings.R;
import com.melsatix.alowings.customviews.CustomEditText;

public final class FragmentType8Binding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final Button btnSample;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final CustomEditText edtAnswer;

    @NonNull
    public final LottieAnimationView lavQuestion;

    @NonNull
    public final TextView tvSuggest;

    private FragmentType8Binding(@NonNull ScrollView rootView, @NonNull Button btnDone,
            @NonNull Button btnSample, @NonNull Button btnSend, @NonNull CustomEditText edtAnswer,
            @NonNull LottieAnimationView lavQuestion, @NonNull TextView tvSuggest) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnSample = btnSample;
        this.btnSend = btnSend;
        this.edtAnswer = edtAnswer;
        this.lavQuestion = lavQuestion;
        this.tvSuggest = tvSuggest;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentType8Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentType8Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the ScrollView root rather than the parent,
        // which bind casts.
        View root = inflater.inflate(R.layout.fragment_type_8, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentType8Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.btnDone;
            Button btnDone = rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnSample;
            Button btnSample = rootView.findViewById(id);
            if (btnSample == null) {
                break missingId;
            }

            id = R.id.btnSend;
            Button btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.edtAnswer;
            // The element under edtAnswer must be a CustomEditText or subclass, otherwise this
            // assignment throws ClassCastException rather than the missing-view error.
            CustomEditText edtAnswer = rootView.findViewById(id);
            if (edtAnswer == null) {
                break missingId;
            }

            id = R.id.lavQuestion;
            LottieAnimationView lavQuestion = rootView.findViewById(id);
            if (lavQuestion == null) {
                break missingId;
            }

            id = R.id.tvSuggest;
            TextView tvSuggest = rootView.findViewById(id);
            if (tvSuggest == null) {
                break missingId;
            }

            // The ScrollView cast comes last, so a root of the wrong type is only detected once
            // all six children have been found.
            return new FragmentType8Binding((ScrollView) rootView, btnDone, btnSample, btnSend,
                    edtAnswer, lavQuestion, tvSuggest);
        }
        // With several views absent, only the earliest in lookup order is named; for example a
        // missing btnSample hides a missing tvSuggest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
