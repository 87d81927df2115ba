/*
 * Gives typed access to the views of the share_preview_bottom layout, whose root is a
 * RelativeLayout holding two ImageViews. Both inflate overloads load the layout and pass the new
 * view to bind. bind looks up each child by ID and builds the instance. bind can also be called on
 * its own for a view that already holds this layout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

/**
 * A view binding class for the layout/share_preview_bottom.xml file.
 *
 * This class is automatically generated based on share_preview_bottom.xml
 * layout.
 */
public final class SharePreviewBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView saveBt;

    @NonNull
    public final ImageView shareBt;

    private SharePreviewBottomBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView saveBt, @NonNull final ImageView shareBt) {
        this.rootView = rootView;
        this.saveBt = saveBt;
        this.shareBt = shareBt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharePreviewBottomBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharePreviewBottomBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent only supplies layout parameters for the root here, and the inflater never
        // attaches it, so attachment happens once below and only on request. When attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.share_preview_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharePreviewBottomBinding bind(@NonNull final View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was not
        // found. For example, if save_bt is present but share_bt is absent, the exception names
        // share_bt.
        missingId: {
            id = R.id.save_bt;
            final ImageView saveBt = ViewBindings.findChildViewById(rootView, id);
            if (saveBt == null) {
                break missingId;
            }

            id = R.id.share_bt;
            final ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
            if (shareBt == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a RelativeLayout.
            return new SharePreviewBottomBinding((RelativeLayout) rootView, saveBt, shareBt);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
