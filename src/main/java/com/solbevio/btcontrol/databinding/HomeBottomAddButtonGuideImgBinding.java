/*
 * Binds the home_bottom_add_button_guide_img layout. One ImageView child is looked up by ID, and
 * the LinearLayout root is exposed both through getRoot and as homeBottomBtGuideImg. Both inflate
 * overloads finish in bind.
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

public final class HomeBottomAddButtonGuideImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonImg;

    @NonNull
    public final LinearLayout homeBottomBtGuideImg;

    private HomeBottomAddButtonGuideImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonImg,
            @NonNull LinearLayout homeBottomBtGuideImg) {
        this.rootView = rootView;
        this.buttonImg = buttonImg;
        this.homeBottomBtGuideImg = homeBottomBtGuideImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBottomAddButtonGuideImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBottomAddButtonGuideImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent takes effect only through addView below, so a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.home_bottom_add_button_guide_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBottomAddButtonGuideImgBinding bind(@NonNull View rootView) {
        // With only one required child, a direct check stands in for the labeled block used
        // elsewhere. A missing button_img throws a NullPointerException carrying its resource
        // name.
        int id = R.id.button_img;
        ImageView buttonImg = ViewBindings.findChildViewById(rootView, id);
        if (buttonImg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root doubles as homeBottomBtGuideImg, so both fields point to one view. A root that
        // is not a LinearLayout fails here with a ClassCastException.
        LinearLayout homeBottomBtGuideImg = (LinearLayout) rootView;
        return new HomeBottomAddButtonGuideImgBinding((LinearLayout) rootView, buttonImg, homeBottomBtGuideImg);
    }
}
