/*
 * Binds the fragment_type_7 layout, in which the RecyclerView is the root itself, so one view
 * backs both rootView and rcvType7. Callers may inflate through either overload or call bind on an
 * existing root; all paths share the same cast-based check in bind.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class FragmentType7Binding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rcvType7;

    private FragmentType7Binding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvType7) {
        this.rootView = rootView;
        this.rcvType7 = rcvType7;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentType7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentType7Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_type_7, parent, false);
        // A true flag requires a non-null parent, as addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentType7Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException for a root of any other type; null was already rejected above.
        RecyclerView rcvType7 = (RecyclerView) rootView;

        return new FragmentType7Binding((RecyclerView) rootView, rcvType7);
    }
}
