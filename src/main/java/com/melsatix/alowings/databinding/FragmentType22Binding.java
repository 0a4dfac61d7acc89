/*
 * Binds the fragment_type_22 layout, whose root is itself the RecyclerView, so the binding holds
 * that one view twice: as rootView for getRoot and as the public rcvType22. No child lookups
 * occur, so bind can fail only on a null or non-RecyclerView root.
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

public final class FragmentType22Binding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rcvType22;

    private FragmentType22Binding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rcvType22) {
        this.rootView = rootView;
        this.rcvType22 = rcvType22;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentType22Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentType22Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_type_22, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentType22Binding bind(@NonNull View rootView) {
        // Explicit check because nothing below calls a method on rootView, and casting null
        // succeeds in Java, so a null root would otherwise pass through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        RecyclerView rcvType22 = (RecyclerView) rootView;

        return new FragmentType22Binding((RecyclerView) rootView, rcvType22);
    }
}
