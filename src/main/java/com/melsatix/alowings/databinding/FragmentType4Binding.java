/*
 * Binds the fragment_type_4 layout, a LinearLayout root holding one RecyclerView found by the id
 * rcvType4. Both inflate overloads inflate without attaching, add the root to the parent only on
 * request and pass it to bind, the single place where lookup and validation happen.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class FragmentType4Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvType4;

    private FragmentType4Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvType4) {
        this.rootView = rootView;
        this.rcvType4 = rcvType4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentType4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentType4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_type_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentType4Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rcvType4;
            RecyclerView rcvType4 = rootView.findViewById(id);
            if (rcvType4 == null) {
                break missingId;
            }

            // The root cast runs only after the lookup succeeds, so a missing child is reported
            // before a wrong root type could raise ClassCastException.
            return new FragmentType4Binding((LinearLayout) rootView, rcvType4);
        }
        // Reached only by the break; a null rootView instead throws NullPointerException at
        // findViewById, before this message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
