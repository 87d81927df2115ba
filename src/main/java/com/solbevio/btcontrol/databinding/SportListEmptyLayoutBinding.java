/*
 * Wraps the sport_list_empty_layout view tree and holds typed references to its text and image
 * views plus its LinearLayout root. bind looks up three ids in order and reuses the root itself
 * for emptyLl. It returns a complete instance or throws naming the first absent id.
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
import com.solbevio.code.view.MTextView;

public final class SportListEmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MTextView addTv;

    @NonNull
    public final ImageView emptyImgIcon;

    /**
     * Refers to the same object as rootView; getRoot and emptyLl return one view under two names.
     */
    @NonNull
    public final LinearLayout emptyLl;

    @NonNull
    public final MTextView msgTv;

    private SportListEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull MTextView addTv,
            @NonNull ImageView emptyImgIcon, @NonNull LinearLayout emptyLl,
            @NonNull MTextView msgTv) {
        this.rootView = rootView;
        this.addTv = addTv;
        this.emptyImgIcon = emptyImgIcon;
        this.emptyLl = emptyLl;
        this.msgTv = msgTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sport_list_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportListEmptyLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.add_tv;
            MTextView addTv = ViewBindings.findChildViewById(rootView, id);
            if (addTv == null) {
                break missingId;
            }

            id = R.id.empty_img_icon;
            ImageView emptyImgIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyImgIcon == null) {
                break missingId;
            }

            // No lookup here: emptyLl is the root itself, which findChildViewById would not find
            // because it searches only beneath the root; a non-LinearLayout root throws
            // ClassCastException on this cast.
            LinearLayout emptyLl = (LinearLayout) rootView;

            id = R.id.msg_tv;
            MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
            if (msgTv == null) {
                break missingId;
            }

            // rootView and emptyLl are the same view, passed twice to fill both fields.
            return new SportListEmptyLayoutBinding((LinearLayout) rootView, addTv, emptyImgIcon,
                    emptyLl, msgTv);
        }
        // Reached only for add_tv, empty_img_icon or msg_tv, the three ids actually searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
