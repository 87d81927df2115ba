/*
 * Binds the views of the weight_trend_share layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the result to
 * bind. bind looks up ten child views by id in a fixed order and passes them, with the root, to
 * the private constructor. If any lookup comes back null, bind stops at the first failure and
 * throws a NullPointerException naming that id's resource, so a returned binding has every field
 * set.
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

/**
 * View Binding类，用于weight_trend_share.xml布局文件
 * 对应的布局文件：R.layout.weight_trend_share
 */
public final class WeightTrendShareBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
     * FrameLayout, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView appQrcodeImg;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final View skinTopView;

    @NonNull
    public final RelativeLayout statusBarStub2;

    @NonNull
    public final MTextView timestampTv;

    @NonNull
    public final LinearLayout trendCards;

    @NonNull
    public final CircleImageView userIcon;

    @NonNull
    public final RelativeLayout userIconView;

    @NonNull
    public final MTextView userNameTv;

    /**
     * Private, so instances come only from bind, after all ten child views have been found
     * non-null.
     */
    private WeightTrendShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView appQrcodeImg,
            @NonNull ImageView backImg, @NonNull ScrollView rootScrollView, @NonNull View skinTopView,
            @NonNull RelativeLayout statusBarStub2, @NonNull MTextView timestampTv,
            @NonNull LinearLayout trendCards, @NonNull CircleImageView userIcon,
            @NonNull RelativeLayout userIconView, @NonNull MTextView userNameTv) {
        this.rootView = rootView;
        this.appQrcodeImg = appQrcodeImg;
        this.backImg = backImg;
        this.rootScrollView = rootScrollView;
        this.skinTopView = skinTopView;
        this.statusBarStub2 = statusBarStub2;
        this.timestampTv = timestampTv;
        this.trendCards = trendCards;
        this.userIcon = userIcon;
        this.userIconView = userIconView;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container; the caller must add getRoot to a container itself.
     */
    @NonNull
    public static WeightTrendShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and then attaches by hand, so the binding is always built
     * from the layout's own root rather than from the parent. parent may be null only when
     * attachToParent is false, since addView is then called on it.
     */
    @NonNull
    public static WeightTrendShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here still lets the layout's root get matching layout params from it,
        // even though the root is not attached yet.
        View root = inflater.inflate(R.layout.weight_trend_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightTrendShareBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the labelled block can name
        // the view that was not found.
        int id;
        // Each failed lookup breaks out of this block, which skips the return below and reaches
        // the throw. Example: if app_qrcode_img is found but backImg is absent, id is left at
        // R.id.backImg and the message names that resource.
        missingId: {
            id = R.id.app_qrcode_img;
            ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
            if (appQrcodeImg == null) {
                break missingId;
            }

            id = R.id.backImg;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.root_scroll_view;
            ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
            if (rootScrollView == null) {
                break missingId;
            }

            id = R.id.skin_top_view;
            View skinTopView = ViewBindings.findChildViewById(rootView, id);
            if (skinTopView == null) {
                break missingId;
            }

            id = R.id.status_bar_stub2;
            RelativeLayout statusBarStub2 = ViewBindings.findChildViewById(rootView, id);
            if (statusBarStub2 == null) {
                break missingId;
            }

            id = R.id.timestamp_tv;
            MTextView timestampTv = ViewBindings.findChildViewById(rootView, id);
            if (timestampTv == null) {
                break missingId;
            }

            id = R.id.trend_cards;
            LinearLayout trendCards = ViewBindings.findChildViewById(rootView, id);
            if (trendCards == null) {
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

            return new WeightTrendShareBinding((FrameLayout) rootView, appQrcodeImg, backImg,
                    rootScrollView, skinTopView, statusBarStub2, timestampTv, trendCards, userIcon,
                    userIconView, userNameTv);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
