/*
 * Binds one row of ai_conversation_foodlist_item_layout: two images, ai_tag and icon, and two
 * texts, name_tv and summary_tv, under a LinearLayout root. inflate creates the detached tree, and
 * bind checks the four children in order, building the instance only when all of them exist. The
 * first absent child stops the lookups and becomes the id named in the NullPointerException.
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

public final class AiConversationFoodlistItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView aiTag;

    @NonNull
    public final ImageView icon;

    /**
     * Shares the name_tv id with AiChatRoleSelectLayoutBinding. Each lookup searches only within
     * its own rootView, so the two do not clash.
     */
    @NonNull
    public final MTextView nameTv;

    @NonNull
    public final MTextView summaryTv;

    private AiConversationFoodlistItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiTag,
            @NonNull ImageView icon, @NonNull MTextView nameTv, @NonNull MTextView summaryTv) {
        this.rootView = rootView;
        this.aiTag = aiTag;
        this.icon = icon;
        this.nameTv = nameTv;
        this.summaryTv = summaryTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiConversationFoodlistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiConversationFoodlistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params at this point; nothing is
        // attached until the check below.
        View root = inflater.inflate(R.layout.ai_conversation_foodlist_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiConversationFoodlistItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ai_tag;
            ImageView aiTag = ViewBindings.findChildViewById(rootView, id);
            if (aiTag == null) {
                break missingId;
            }

            // The bare icon id is looked up the same way as the others. If the row layout lacks
            // it, the error names icon even when later views are also missing.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name_tv;
            MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.summary_tv;
            MTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
            if (summaryTv == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; a mismatched layout fails with
            // ClassCastException instead of the missing-view message.
            return new AiConversationFoodlistItemLayoutBinding((LinearLayout) rootView, aiTag, icon, nameTv,
                    summaryTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
