/*
 * Gives typed access to the share_preview_layout views: a LinearLayout root, a back image and a
 * share image. The inflate overloads create the view tree and delegate to bind. bind finds the two
 * images by ID and reuses the root as slideLayout. Any missing image stops construction with an
 * exception that names its ID.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

/**
 * A view binding class for the layout/share_preview_layout.xml file.
 *
 * This class is automatically generated based on share_preview_layout.xml
 * layout.
 */
public final class SharePreviewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final ImageView shareImg;

    /**
     * This is the same object as rootView, because bind assigns the root view to both fields.
     */
    @NonNull
    public final LinearLayout slideLayout;

    private SharePreviewLayoutBinding(@NonNull final LinearLayout rootView,
            @NonNull final ImageView backImg, @NonNull final ImageView shareImg,
            @NonNull final LinearLayout slideLayout) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.shareImg = shareImg;
        this.slideLayout = slideLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharePreviewLayoutBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharePreviewLayoutBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attachment is kept out of the inflater call so the root is added to parent at most once,
        // by the explicit addView. Passing true with a null parent makes addView throw.
        final View root = inflater.inflate(R.layout.share_preview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharePreviewLayoutBinding bind(@NonNull final View rootView) {
        int id;
        // The labeled block runs the lookups in order, and the first null breaks out to the throw.
        // id still holds the ID that failed, so if backImg is found but share_img is not, the
        // message names share_img.
        missingId: {
            id = R.id.backImg;
            final ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.share_img;
            final ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
            if (shareImg == null) {
                break missingId;
            }

            // No lookup is needed because the root itself serves as the slide layout. The cast
            // throws ClassCastException if the root is some other view type.
            final LinearLayout slideLayout = (LinearLayout) rootView;

            return new SharePreviewLayoutBinding((LinearLayout) rootView, backImg, shareImg,
                    slideLayout);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
