/*
 * Gives typed access to the fragment_type_6 layout, whose only element is its RecyclerView root,
 * stored both as rootView and as rcvType6. bind neither searches children nor reports missing ids;
 * it rejects only a null or wrongly typed root.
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

public final class FragmentType6Binding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rcvType6;

    private FragmentType6Binding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvType6) {
        this.rootView = rootView;
        this.rcvType6 = rcvType6;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentType6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentType6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root, which is what
        // the RecyclerView cast in bind expects.
        View root = inflater.inflate(R.layout.fragment_type_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentType6Binding bind(@NonNull View rootView) {
        // Explicit, since a null passes both casts below without error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView rcvType6 = (RecyclerView) rootView;

        return new FragmentType6Binding((RecyclerView) rootView, rcvType6);
    }
}
