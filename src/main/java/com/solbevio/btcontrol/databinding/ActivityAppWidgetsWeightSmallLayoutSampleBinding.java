/*
 * Binds the activity_app_widgets_weight_small_layout_sample resource to typed fields and exposes
 * two included sub-layouts as their own binding objects instead of plain views. inflate builds the
 * tree and hands it to bind. bind finds each required child by id in a fixed order and wraps the
 * two include roots with WidgetsSmallAddLayoutBinding.bind and
 * WidgetsSmallProgressLayoutV2Binding.bind. Only after all of that does it construct the holder.
 * The first id that is not found aborts the bind with a NullPointerException carrying that id's
 * resource name, so the constructor is never reached with a null view.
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
 * Only bind creates instances, directly or through inflate, since the constructor is private.
 */
public final class ActivityAppWidgetsWeightSmallLayoutSampleBinding implements ViewBinding {
    /**
     * The top view of the tree, returned by getRoot; bind passes the same object as
     * weightSmallRoot.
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

    /**
     * Holds the binding made from the view under to_small_weight_ll, not the view itself; the
     * included views are reached through this object.
     */
    @NonNull
    public final WidgetsSmallAddLayoutBinding toSmallWeightLl;

    @NonNull
    public final ImageView weightSamllProgressIv;

    /**
     * Holds the binding made from the view under weight_samll_progress_Ll; the included views are
     * reached through it, not through a plain View field.
     */
    @NonNull
    public final WidgetsSmallProgressLayoutV2Binding weightSamllProgressLl;

    /**
     * Not looked up by id: it is the root view cast to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    public final LinearLayout weightSmallRoot;

    @NonNull
    public final TextView weightSmallValueTipsTv;

    @NonNull
    public final TextView weightSmallValueTv;

    private ActivityAppWidgetsWeightSmallLayoutSampleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView leftSmallTopValue, @NonNull FrameLayout toSmallWeightFl,
            @NonNull ImageView toSmallWeightIv, @NonNull TextView toSmallWeightIv1,
            @NonNull WidgetsSmallAddLayoutBinding toSmallWeightLl,
            @NonNull ImageView weightSamllProgressIv,
            @NonNull WidgetsSmallProgressLayoutV2Binding weightSamllProgressLl,
            @NonNull LinearLayout weightSmallRoot, @NonNull TextView weightSmallValueTipsTv,
            @NonNull TextView weightSmallValueTv) {
        this.rootView = rootView;
        this.leftSmallTopValue = leftSmallTopValue;
        this.toSmallWeightFl = toSmallWeightFl;
        this.toSmallWeightIv = toSmallWeightIv;
        this.toSmallWeightIv1 = toSmallWeightIv1;
        this.toSmallWeightLl = toSmallWeightLl;
        this.weightSamllProgressIv = weightSamllProgressIv;
        this.weightSamllProgressLl = weightSamllProgressLl;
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
    public static ActivityAppWidgetsWeightSmallLayoutSampleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppWidgetsWeightSmallLayoutSampleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater still uses parent to build layout params but
        // returns the inflated root, which bind needs.
        View root = inflater.inflate(R.layout.activity_app_widgets_weight_small_layout_sample, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws with the tree already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAppWidgetsWeightSmallLayoutSampleBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, keeping its id for the error message.
        int id;
        // Nine ids are checked in the order below; when several are absent only the first one
        // reached is reported, since each null breaks out at once.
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

            id = R.id.to_small_weight_ll;
            // Found as a plain View; the typed access comes from the nested binding made on the
            // next line.
            View toSmallWeightLl = ViewBindings.findChildViewById(rootView, id);
            if (toSmallWeightLl == null) {
                break missingId;
            }
            // The wrap happens before the later lookups, so it runs even when a later id turns out
            // to be absent and the whole bind is abandoned.
            WidgetsSmallAddLayoutBinding binding_toSmallWeightLl = WidgetsSmallAddLayoutBinding.bind(toSmallWeightLl);

            id = R.id.weight_samll_progress_iv;
            ImageView weightSamllProgressIv = ViewBindings.findChildViewById(rootView, id);
            if (weightSamllProgressIv == null) {
                break missingId;
            }

            id = R.id.weight_samll_progress_Ll;
            // Like to_small_weight_ll, this view is only the root of an include; its children are
            // resolved by WidgetsSmallProgressLayoutV2Binding.bind.
            View weightSamllProgressLl = ViewBindings.findChildViewById(rootView, id);
            if (weightSamllProgressLl == null) {
                break missingId;
            }
            WidgetsSmallProgressLayoutV2Binding binding_weightSamllProgressLl = WidgetsSmallProgressLayoutV2Binding.bind(weightSamllProgressLl);

            // The cast is unchecked; a root of another type fails here with ClassCastException
            // rather than the missing-view message.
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

            // Reached only when every lookup succeeded; the two included layouts enter the holder
            // as binding objects, not as views.
            return new ActivityAppWidgetsWeightSmallLayoutSampleBinding((LinearLayout) rootView,
                    leftSmallTopValue, toSmallWeightFl, toSmallWeightIv, toSmallWeightIv1,
                    binding_toSmallWeightLl, weightSamllProgressIv, binding_weightSamllProgressLl,
                    weightSmallRoot, weightSmallValueTipsTv, weightSmallValueTv);
        }
        // id keeps the value that failed, so the message names that exact resource, for example
        // the to_small_weight_ll entry when that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
