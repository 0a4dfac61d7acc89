/*
 * Wraps the fragment_type_5 layout, a bare RecyclerView root exposed as rcvType5. Each inflate
 * overload funnels into bind, and bind just validates and casts the root, so the binding holds one
 * view under two fields.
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

public final class FragmentType5Binding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rcvType5;

    private FragmentType5Binding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvType5) {
        this.rootView = rootView;
        this.rcvType5 = rcvType5;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentType5Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no LayoutParams from a container at inflate
        // time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentType5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_type_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentType5Binding bind(@NonNull View rootView) {
        // The null check guards the casts, which would otherwise let null through silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rcvType5 and the later root argument are the same cast of the same view.
        RecyclerView rcvType5 = (RecyclerView) rootView;

        return new FragmentType5Binding((RecyclerView) rootView, rcvType5);
    }
}
