/*
 * Binds the home_share layout, whose root is a FrameLayout, to seven typed child references: an
 * image, a card container, a scroll view, a plain top view, a CircleImageView, a RelativeLayout
 * and a text view. Both inflate overloads pass the inflated view to bind, which looks each child
 * up by ID in a fixed order. An instance is built only when all seven are present. Otherwise a
 * NullPointerException names the first missing ID.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

public final class HomeShareBinding implements ViewBinding {
    /**
     * Returned by getRoot. Unlike the other fields, it is the view passed to bind, cast to
     * FrameLayout rather than found by ID.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView appQrcodeImg;

    @NonNull
    public final LinearLayout cardContainer;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Declared as plain View, so the lookup accepts any view type that carries skin_top_view.
     */
    @NonNull
    public final View skinTopView;

    @NonNull
    public final CircleImageView userIcon;

    @NonNull
    public final RelativeLayout userIconView;

    @NonNull
    public final MTextView userNameTv;

    private HomeShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView appQrcodeImg,
            @NonNull LinearLayout cardContainer, @NonNull ScrollView scrollView, @NonNull View skinTopView,
            @NonNull CircleImageView userIcon, @NonNull RelativeLayout userIconView, @NonNull MTextView userNameTv) {
        this.rootView = rootView;
        this.appQrcodeImg = appQrcodeImg;
        this.cardContainer = cardContainer;
        this.scrollView = scrollView;
        this.skinTopView = skinTopView;
        this.userIcon = userIcon;
        this.userIconView = userIconView;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent, but attaching is left to the addView call below. A true
        // attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.home_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeShareBinding bind(@NonNull View rootView) {
        // Records the ID of the current lookup so the exception after the block can name whichever
        // child was missing.
        int id;
        missingId: {
            id = R.id.app_qrcode_img;
            ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
            if (appQrcodeImg == null) {
                break missingId;
            }

            id = R.id.card_container;
            // findChildViewById is generic, so the declared type here sets the expected class. A
            // view of another class under this ID fails with a ClassCastException rather than the
            // missing-ID error.
            LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.skin_top_view;
            View skinTopView = ViewBindings.findChildViewById(rootView, id);
            if (skinTopView == null) {
                break missingId;
            }

            id = R.id.user_icon;
            CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.user_icon_view;
            RelativeLayout userIconView = ViewBindings.findChildViewById(rootView, id);
            if (userIconView == null) {
                break missingId;
            }

            id = R.id.user_name_tv;
            MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // Reached only if none of the seven lookups broke out of the block.
            return new HomeShareBinding((FrameLayout) rootView, appQrcodeImg, cardContainer, scrollView, skinTopView,
                    userIcon, userIconView, userNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
