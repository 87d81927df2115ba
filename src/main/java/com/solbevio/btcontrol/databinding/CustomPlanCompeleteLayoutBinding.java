/*
 * Binds the custom_plan_compelete_layout view tree, whose root is a LinearLayout, to four typed
 * fields. inflate builds the tree and passes its root to bind. bind finds icon, msg_tv, ok_bt and
 * title_tv in that order and constructs the binding only when all four exist; otherwise it throws
 * a NullPointerException naming the first missing id.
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

/**
 * A view binding class for the resource layout/custom_plan_compelete_layout.xml.
 *
 * @see CustomPlanCompeleteLayoutBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see CustomPlanCompeleteLayoutBinding#inflate(LayoutInflater)
 * @see CustomPlanCompeleteLayoutBinding#bind(View)
 */
public final class CustomPlanCompeleteLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MTextView msgTv;

    @NonNull
    public final MTextView okBt;

    @NonNull
    public final MTextView titleTv;

    private CustomPlanCompeleteLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull MTextView msgTv, @NonNull MTextView okBt, @NonNull MTextView titleTv) {
        this.rootView = rootView;
        this.icon = icon;
        this.msgTv = msgTv;
        this.okBt = okBt;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomPlanCompeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPlanCompeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; addView below attaches it instead and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_plan_compelete_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPlanCompeleteLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check skips the return and leaves id at the failed lookup. For
        // instance, a missing ok_bt means icon and msg_tv were found, and the error names ok_bt.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.msg_tv;
            MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
            if (msgTv == null) {
                break missingId;
            }

            id = R.id.ok_bt;
            MTextView okBt = ViewBindings.findChildViewById(rootView, id);
            if (okBt == null) {
                break missingId;
            }

            id = R.id.title_tv;
            MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Because the cast comes after the lookups, a root that is not a LinearLayout fails
            // with ClassCastException only once all children were found.
            return new CustomPlanCompeleteLayoutBinding((LinearLayout) rootView, icon, msgTv, okBt,
                    titleTv);
        }
        // Runs only after a break, never after a successful bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
