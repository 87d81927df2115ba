/*
 * Binds the ai_conversation_food_list_layout tree, exposing the calory_tv text and the item_list
 * container as typed fields. Instances come only from bind, called directly or through inflate.
 * bind returns one only when both children are found beneath the root.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class AiConversationFoodListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MTextView caloryTv;

    /**
     * This is a LinearLayout rather than a list widget; this binding only exposes it and adds no
     * children to it.
     */
    @NonNull
    public final LinearLayout itemList;

    private AiConversationFoodListLayoutBinding(@NonNull LinearLayout rootView, @NonNull MTextView caloryTv,
            @NonNull LinearLayout itemList) {
        this.rootView = rootView;
        this.caloryTv = caloryTv;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiConversationFoodListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiConversationFoodListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ai_conversation_food_list_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiConversationFoodListLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.calory_tv;
            MTextView caloryTv = ViewBindings.findChildViewById(rootView, id);
            if (caloryTv == null) {
                break missingId;
            }

            id = R.id.item_list;
            // findChildViewById searches below rootView, so a root that itself carries the
            // item_list id would not satisfy this lookup.
            LinearLayout itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            return new AiConversationFoodListLayoutBinding((LinearLayout) rootView, caloryTv, itemList);
        }
        // Builds the message from the resource name of the first missing id. For example, a layout
        // lacking calory_tv fails before item_list is tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
