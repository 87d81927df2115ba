/*
 * Holds the two required views of ai_chat_tips_bubble_layout, an arrow image and a tips text,
 * under a LinearLayout root. inflate and bind follow one path: the tree is created detached,
 * optionally added to the parent, then bound. bind throws if either child is absent.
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

public final class AiChatTipsBubbleLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final MTextView tipsTv;

    private AiChatTipsBubbleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
            @NonNull MTextView tipsTv) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.tipsTv = tipsTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiChatTipsBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiChatTipsBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the layout's own root rather than the
        // parent; the root is then added by hand when attachToParent is set.
        View root = inflater.inflate(R.layout.ai_chat_tips_bubble_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiChatTipsBubbleLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // arrow_icon is checked first, so when both views are absent the error names
            // arrow_icon.
            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            // Fields are assigned only in the private constructor, so every instance returned
            // holds both views.
            return new AiChatTipsBubbleLayoutBinding((LinearLayout) rootView, arrowIcon, tipsTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
