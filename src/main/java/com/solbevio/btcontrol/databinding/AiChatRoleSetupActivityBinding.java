/*
 * Binds the ai_chat_role_setup_activity layout, whose root is a FrameLayout, to typed fields: back
 * and more icons, a title, an open-vip button and the included role-select layout. bind reuses
 * AiChatRoleSelectLayoutBinding for that included layout, so the same five inner views are checked
 * here as in the dialog binding. Construction happens only after every lookup returns a view;
 * otherwise a NullPointerException names the missing id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class AiChatRoleSetupActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the nested binding, whose getRoot is the included view found under
     * ai_chat_role_select_view.
     */
    @NonNull
    public final AiChatRoleSelectLayoutBinding aiChatRoleSelectView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final MTextView openVipBtn;

    @NonNull
    public final MTextView titleTv;

    private AiChatRoleSetupActivityBinding(@NonNull FrameLayout rootView,
            @NonNull AiChatRoleSelectLayoutBinding aiChatRoleSelectView, @NonNull ImageView backImg,
            @NonNull ImageView moreIcon, @NonNull MTextView openVipBtn, @NonNull MTextView titleTv) {
        this.rootView = rootView;
        this.aiChatRoleSelectView = aiChatRoleSelectView;
        this.backImg = backImg;
        this.moreIcon = moreIcon;
        this.openVipBtn = openVipBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiChatRoleSetupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent; the result is detached and its root has no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiChatRoleSetupActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ai_chat_role_setup_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiChatRoleSetupActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order and stop at the first null, so when several views are
        // missing, only the earliest one in this order is reported.
        missingId: {
            id = R.id.ai_chat_role_select_view;
            View aiChatRoleSelectView = ViewBindings.findChildViewById(rootView, id);
            if (aiChatRoleSelectView == null) {
                break missingId;
            }
            // The included view must be a LinearLayout for the nested bind's cast to succeed. Any
            // missing inner view throws from that call, not from the handler at the end of this
            // method.
            AiChatRoleSelectLayoutBinding aiChatRoleSelectViewBinding = AiChatRoleSelectLayoutBinding.bind(aiChatRoleSelectView);

            id = R.id.backImg;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.more_icon;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.open_vip_btn;
            MTextView openVipBtn = ViewBindings.findChildViewById(rootView, id);
            if (openVipBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Casting to FrameLayout matches the root type that getRoot returns; a layout with a
            // different root fails here.
            return new AiChatRoleSetupActivityBinding((FrameLayout) rootView, aiChatRoleSelectViewBinding, backImg,
                    moreIcon, openVipBtn, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
