/*
 * Binds R.layout.punch_recyclerview_image_item, a RelativeLayout with two required ImageViews.
 * inflate creates the item view and passes it to bind, which returns a binding only when both
 * children are found and otherwise throws naming the absent one. Its root type differs from the
 * other bindings here: getRoot returns a RelativeLayout.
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

public final class PunchRecyclerviewImageItemBinding implements ViewBinding {

    /**
     * RelativeLayout root, returned directly by getRoot so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteImg;

    @NonNull
    public final ImageView image;

    private PunchRecyclerviewImageItemBinding(@NonNull RelativeLayout rootView,
                                              @NonNull ImageView deleteImg, @NonNull ImageView image) {
        this.rootView = rootView;
        this.deleteImg = deleteImg;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PunchRecyclerviewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PunchRecyclerviewImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached by the inflater. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.punch_recyclerview_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PunchRecyclerviewImageItemBinding bind(@NonNull View rootView) {
        int id;
        // deleteImg is searched before image, so when both are absent the error names deleteImg.
        // The label lets either failure jump to the throw with id already set.
        missingId:
        {
            id = R.id.deleteImg;
            ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
            if (deleteImg == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The passed root must be a RelativeLayout, otherwise this cast throws
            // ClassCastException even if both images exist.
            return new PunchRecyclerviewImageItemBinding((RelativeLayout) rootView, deleteImg, image);
        }
        // Turns the ID of the missing image view into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
