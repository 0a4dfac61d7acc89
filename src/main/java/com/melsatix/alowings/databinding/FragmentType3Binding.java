/*
 * Binds the fragment_type_3 layout, whose root element is the RecyclerView itself. Both fields
 * therefore point at the same view, and getRoot and rcvType3 return identical objects. Every
 * inflation path goes through bind, which does no child search.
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

public final class FragmentType3Binding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rcvType3;

    private FragmentType3Binding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvType3) {
        this.rootView = rootView;
        this.rcvType3 = rcvType3;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentType3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentType3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_type_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentType3Binding bind(@NonNull View rootView) {
        // Needed because neither cast below throws on null, so this is the only point where a null
        // root is rejected.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A layout whose root is some other view type fails this cast with ClassCastException.
        RecyclerView rcvType3 = (RecyclerView) rootView;

        return new FragmentType3Binding((RecyclerView) rootView, rcvType3);
    }
}
