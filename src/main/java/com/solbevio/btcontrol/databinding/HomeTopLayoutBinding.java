/*
 * Binds the home_top_layout layout, which has no child views to reference, so the binding holds
 * only its LinearLayout root. Both inflate overloads end in bind, which wraps the given view.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;

public final class HomeTopLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private HomeTopLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // addView below attaches the root only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.home_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTopLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is the only test for a null
        // root. A root that is not a LinearLayout still fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HomeTopLayoutBinding((LinearLayout) rootView);
    }
}
