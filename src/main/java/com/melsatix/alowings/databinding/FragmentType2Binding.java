/*
 * Binds the fragment_type_2 layout, which is a single RecyclerView used as its own root, so
 * rootView and rcvType2 are one object. bind performs no id lookups and can only fail on a null
 * root or a root that is not a RecyclerView.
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

public final class FragmentType2Binding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rcvType2;

    private FragmentType2Binding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvType2) {
        this.rootView = rootView;
        this.rcvType2 = rcvType2;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_type_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentType2Binding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would reach the
        // constructor unnoticed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any non-RecyclerView root throws ClassCastException here.
        RecyclerView rcvType2 = (RecyclerView) rootView;

        return new FragmentType2Binding((RecyclerView) rootView, rcvType2);
    }
}
