/*
 * Binds the views of the activity_app_widgets_weight_small_layout resource to typed fields, so
 * callers reach each view without their own id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind resolves every required child id in a fixed order, takes the root as a
 * LinearLayout and then builds the holder. The first missing id ends the call with a
 * NullPointerException that names that id. Every field is final and set once, so each instance
 * stays tied to one view tree.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class ActivityAppWidgetsWeightSmallLayoutBinding implements ViewBinding {
    /**
     * The top view of the tree; getRoot returns it, and it is the same object as weightSmallRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leftSmallTopValue;

    @NonNull
    public final FrameLayout toSmallWeightFl;

    @NonNull
    public final ImageView toSmallWeightIv;

    @NonNull
    public final TextView toSmallWeightIv1;

    @NonNull
    public final ImageView weightSamllProgressIv;

    /**
     * Not found by an id lookup: bind fills it with the root view itself, so the layout's top
     * element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout weightSmallRoot;

    @NonNull
    public final TextView weightSmallValueTipsTv;

    @NonNull
    public final TextView weightSmallValueTv;

    private ActivityAppWidgetsWeightSmallLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView leftSmallTopValue, @NonNull FrameLayout toSmallWeightFl,
            @NonNull ImageView toSmallWeightIv, @NonNull TextView toSmallWeightIv1,
            @NonNull ImageView weightSamllProgressIv, @NonNull LinearLayout weightSmallRoot,
            @NonNull TextView weightSmallValueTipsTv, @NonNull TextView weightSmallValueTv) {
        this.rootView = rootView;
        this.leftSmallTopValue = leftSmallTopValue;
        this.toSmallWeightFl = toSmallWeightFl;
        this.toSmallWeightIv = toSmallWeightIv;
        this.toSmallWeightIv1 = toSmallWeightIv1;
        this.weightSamllProgressIv = weightSamllProgressIv;
        this.weightSmallRoot = weightSmallRoot;
        this.weightSmallValueTipsTv = weightSmallValueTipsTv;
        this.weightSmallValueTv = weightSmallValueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppWidgetsWeightSmallLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppWidgetsWeightSmallLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent but still return the inflated root rather than the parent; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_app_widgets_weight_small_layout, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws; the Nullable
        // annotation holds only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a failed lookup throws with the view already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAppWidgetsWeightSmallLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, keeping its id for the error message.
        int id;
        // Lookups stop at the first null, so when several ids are absent only the earliest in this
        // order is reported; for example, if both left_small_top_value and weight_small_value_tv
        // are absent, the error names left_small_top_value.
        missingId: {
            id = R.id.left_small_top_value;
            TextView leftSmallTopValue = ViewBindings.findChildViewById(rootView, id);
            if (leftSmallTopValue == null) {
                break missingId;
            }

            id = R.id.to_small_weight_fl;
            FrameLayout toSmallWeightFl = ViewBindings.findChildViewById(rootView, id);
            if (toSmallWeightFl == null) {
                break missingId;
            }

            id = R.id.to_small_weight_iv;
            ImageView toSmallWeightIv = ViewBindings.findChildViewById(rootView, id);
            if (toSmallWeightIv == null) {
                break missingId;
            }

            id = R.id.to_small_weight_iv_1;
            TextView toSmallWeightIv1 = ViewBindings.findChildViewById(rootView, id);
            if (toSmallWeightIv1 == null) {
                break missingId;
            }

            id = R.id.weight_samll_progress_iv;
            ImageView weightSamllProgressIv = ViewBindings.findChildViewById(rootView, id);
            if (weightSamllProgressIv == null) {
                break missingId;
            }

            // The cast is unchecked: a root of another type throws ClassCastException here instead
            // of the missing-view error.
            LinearLayout weightSmallRoot = (LinearLayout) rootView;

            id = R.id.weight_small_value_tips_tv;
            TextView weightSmallValueTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (weightSmallValueTipsTv == null) {
                break missingId;
            }

            id = R.id.weight_small_value_tv;
            TextView weightSmallValueTv = ViewBindings.findChildViewById(rootView, id);
            if (weightSmallValueTv == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; rootView goes in twice, once as the
            // root and once as weightSmallRoot.
            return new ActivityAppWidgetsWeightSmallLayoutBinding((LinearLayout) rootView,
                    leftSmallTopValue, toSmallWeightFl, toSmallWeightIv, toSmallWeightIv1,
                    weightSamllProgressIv, weightSmallRoot, weightSmallValueTipsTv,
                    weightSmallValueTv);
        }
        // id still holds the value whose lookup failed, so getResourceName turns that number into
        // the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
