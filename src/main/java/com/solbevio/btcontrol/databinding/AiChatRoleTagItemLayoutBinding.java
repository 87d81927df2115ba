/*
 * Wraps ai_chat_role_tag_item_layout, whose root is itself an MTextView, so the binding has no
 * child fields and getRoot is the only way to reach the view.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class AiChatRoleTagItemLayoutBinding implements ViewBinding {
    @NonNull
    private final MTextView rootView;

    private AiChatRoleTagItemLayoutBinding(@NonNull MTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AiChatRoleTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiChatRoleTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ai_chat_role_tag_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiChatRoleTagItemLayoutBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check left is on the root. This explicit test
        // reports null as a NullPointerException named rootView, because the @NonNull annotation
        // is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not an MTextView.
        return new AiChatRoleTagItemLayoutBinding((MTextView) rootView);
    }
}
