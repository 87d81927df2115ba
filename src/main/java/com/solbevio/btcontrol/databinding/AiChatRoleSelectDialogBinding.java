/*
 * Wraps an inflated ai_chat_role_select_dialog view tree so callers reach its views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the tree and hands it
 * to bind. bind finds each required child by id and wraps the included role-select layout in its
 * own AiChatRoleSelectLayoutBinding. It constructs the binding only when every view is found; the
 * first absent view aborts with a NullPointerException naming that id, so an instance never holds
 * a null field.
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

public final class AiChatRoleSelectDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a second binding rather than a view; it exposes the children of the included
     * role-select layout, which its own bind checks separately.
     */
    @NonNull
    public final AiChatRoleSelectLayoutBinding aiChatRoleSelectView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout dateSelectView;

    @NonNull
    public final MTextView okBt;

    @NonNull
    public final MTextView openVipBtn;

    @NonNull
    public final MTextView timeTv;

    private AiChatRoleSelectDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AiChatRoleSelectLayoutBinding aiChatRoleSelectView, @NonNull ImageView closeIcon,
            @NonNull LinearLayout dateSelectView, @NonNull MTextView okBt, @NonNull MTextView openVipBtn,
            @NonNull MTextView timeTv) {
        this.rootView = rootView;
        this.aiChatRoleSelectView = aiChatRoleSelectView;
        this.closeIcon = closeIcon;
        this.dateSelectView = dateSelectView;
        this.okBt = okBt;
        this.openVipBtn = openVipBtn;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiChatRoleSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiChatRoleSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching happens below, while the parent
        // still supplies layout params during inflation. If attachToParent is true and parent is
        // null, the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.ai_chat_role_select_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiChatRoleSelectDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ai_chat_role_select_view;
            View aiChatRoleSelectView = ViewBindings.findChildViewById(rootView, id);
            if (aiChatRoleSelectView == null) {
                break missingId;
            }
            // Delegates to the nested binding's own bind. If a view inside the included layout is
            // missing, that call throws its own exception, which passes straight out of here and
            // never reaches the message at the end of this method.
            AiChatRoleSelectLayoutBinding aiChatRoleSelectViewBinding = AiChatRoleSelectLayoutBinding.bind(aiChatRoleSelectView);

            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.date_select_view;
            LinearLayout dateSelectView = ViewBindings.findChildViewById(rootView, id);
            if (dateSelectView == null) {
                break missingId;
            }

            id = R.id.ok_bt;
            MTextView okBt = ViewBindings.findChildViewById(rootView, id);
            if (okBt == null) {
                break missingId;
            }

            id = R.id.open_vip_btn;
            MTextView openVipBtn = ViewBindings.findChildViewById(rootView, id);
            if (openVipBtn == null) {
                break missingId;
            }

            id = R.id.time_tv;
            MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new AiChatRoleSelectDialogBinding((LinearLayout) rootView, aiChatRoleSelectViewBinding,
                    closeIcon, dateSelectView, okBt, openVipBtn, timeTv);
        }
        // This line is reached only through a break, so id holds the lookup that returned null.
        // getResourceName turns that int into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
