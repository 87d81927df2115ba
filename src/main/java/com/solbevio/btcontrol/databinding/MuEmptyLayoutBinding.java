/*
 * Wraps an inflated mu_empty_layout tree in an object that holds typed references to its root
 * LinearLayout and its tip text view. The inflate overloads build the tree from
 * R.layout.mu_empty_layout and pass it to bind. bind resolves the one child id, fails fast if it
 * is absent, and otherwise returns an immutable holder, so callers reach the views through fields
 * instead of repeated lookups.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class MuEmptyLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final MTextView emptyTipText;

    private MuEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
                                 @NonNull MTextView emptyTipText) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.emptyTipText = emptyTipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MuEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MuEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards still lets a non-null parent supply
        // layout params; when attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.mu_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MuEmptyLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the id that was not
        // found, which leads to the throw below.
        missingId: {
            // The root itself is the empty layout, cast without a lookup; a root that is not a
            // LinearLayout throws ClassCastException here rather than the NullPointerException
            // below.
            LinearLayout emptyLayout = (LinearLayout) rootView;

            id = R.id.emptyTipText;
            MTextView emptyTipText = ViewBindings.findChildViewById(rootView, id);
            if (emptyTipText == null) {
                break missingId;
            }

            return new MuEmptyLayoutBinding((LinearLayout) rootView, emptyLayout, emptyTipText);
        }
        // getResourceName turns the failing numeric id into its readable resource name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
