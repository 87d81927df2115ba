/*
 * Gives typed access to the views of the weight_target_progress_layou layout: a LinearLayout root,
 * a nested LinearLayout and RelativeLayout, four ImageView children, eleven MTextView children and
 * one WeightPlanProgressView. The two inflate methods load the layout and end in bind, and bind
 * may also be given a root inflated by other means. bind finds all eighteen children in a fixed
 * order and builds the object only if every one exists, so no field of a finished instance is
 * null.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.widget.WeightPlanProgressView;
import com.solbevio.code.view.MTextView;

public final class WeightTargetProgressLayouBinding implements ViewBinding {
    /**
     * Returned by getRoot; other code gets the root only through that method.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All eighteen public fields are final and assigned only in the constructor, so each always
     * refers to the view bind found for its ID.
     */
    @NonNull
    public final MTextView barEndWeightTv;

    @NonNull
    public final MTextView barStartWeightTv;

    @NonNull
    public final MTextView changeTv;

    @NonNull
    public final MTextView completeTargetBt;

    @NonNull
    public final MTextView currentWeightTv;

    @NonNull
    public final LinearLayout currentWeightView;

    @NonNull
    public final RelativeLayout goalBarContainer;

    @NonNull
    public final MTextView goalPercentFlagTv;

    @NonNull
    public final MTextView goalPercentValueTv;

    /**
     * Typed as the project's WeightPlanProgressView, so the view with ID goal_progress_bar must be
     * that class or a subclass of it.
     */
    @NonNull
    public final WeightPlanProgressView goalProgressBar;

    @NonNull
    public final ImageView initWeightIcon;

    @NonNull
    public final MTextView initWeightTv;

    @NonNull
    public final ImageView startDateIcon;

    @NonNull
    public final MTextView startDateTv;

    @NonNull
    public final ImageView targetOffsetIcon;

    @NonNull
    public final MTextView targetOffsetTv;

    @NonNull
    public final MTextView targetTv;

    @NonNull
    public final ImageView targetWeightIcon;

    /**
     * Private, with bind as its one caller; of its eighteen view parameters, eleven are MTextView,
     * so the order here must stay in step with the constructor call in bind, where a swap would
     * still compile.
     */
    private WeightTargetProgressLayouBinding(@NonNull LinearLayout rootView,
            @NonNull MTextView barEndWeightTv, @NonNull MTextView barStartWeightTv,
            @NonNull MTextView changeTv, @NonNull MTextView completeTargetBt,
            @NonNull MTextView currentWeightTv, @NonNull LinearLayout currentWeightView,
            @NonNull RelativeLayout goalBarContainer, @NonNull MTextView goalPercentFlagTv,
            @NonNull MTextView goalPercentValueTv,
            @NonNull WeightPlanProgressView goalProgressBar, @NonNull ImageView initWeightIcon,
            @NonNull MTextView initWeightTv, @NonNull ImageView startDateIcon,
            @NonNull MTextView startDateTv, @NonNull ImageView targetOffsetIcon,
            @NonNull MTextView targetOffsetTv, @NonNull MTextView targetTv,
            @NonNull ImageView targetWeightIcon) {
        this.rootView = rootView;
        this.barEndWeightTv = barEndWeightTv;
        this.barStartWeightTv = barStartWeightTv;
        this.changeTv = changeTv;
        this.completeTargetBt = completeTargetBt;
        this.currentWeightTv = currentWeightTv;
        this.currentWeightView = currentWeightView;
        this.goalBarContainer = goalBarContainer;
        this.goalPercentFlagTv = goalPercentFlagTv;
        this.goalPercentValueTv = goalPercentValueTv;
        this.goalProgressBar = goalProgressBar;
        this.initWeightIcon = initWeightIcon;
        this.initWeightTv = initWeightTv;
        this.startDateIcon = startDateIcon;
        this.startDateTv = startDateTv;
        this.targetOffsetIcon = targetOffsetIcon;
        this.targetOffsetTv = targetOffsetTv;
        this.targetTv = targetTv;
        this.targetWeightIcon = targetWeightIcon;
    }

    /**
     * Returns the LinearLayout passed to bind, which is the same view the inflate methods created.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeightTargetProgressLayouBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the root is built detached and its layout_ attributes have
        // nothing to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightTargetProgressLayouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; the view is added below, and that step requires
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.weight_target_progress_layou, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightTargetProgressLayouBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search and left untouched by a break, so after a failure it holds
        // the ID of the first missing view in this order. For example, if the first nine views are
        // found but goal_progress_bar is not, the tenth step breaks, and later views such as
        // init_weight_icon are never searched.
        missingId: {
            id = R.id.bar_end_weight_tv;
            MTextView barEndWeightTv = ViewBindings.findChildViewById(rootView, id);
            if (barEndWeightTv == null) {
                break missingId;
            }

            id = R.id.bar_start_weight_tv;
            MTextView barStartWeightTv = ViewBindings.findChildViewById(rootView, id);
            if (barStartWeightTv == null) {
                break missingId;
            }

            id = R.id.change_tv;
            MTextView changeTv = ViewBindings.findChildViewById(rootView, id);
            if (changeTv == null) {
                break missingId;
            }

            id = R.id.complete_target_bt;
            MTextView completeTargetBt = ViewBindings.findChildViewById(rootView, id);
            if (completeTargetBt == null) {
                break missingId;
            }

            id = R.id.current_weight_tv;
            MTextView currentWeightTv = ViewBindings.findChildViewById(rootView, id);
            if (currentWeightTv == null) {
                break missingId;
            }

            id = R.id.current_weight_view;
            LinearLayout currentWeightView = ViewBindings.findChildViewById(rootView, id);
            if (currentWeightView == null) {
                break missingId;
            }

            id = R.id.goal_bar_container;
            RelativeLayout goalBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (goalBarContainer == null) {
                break missingId;
            }

            id = R.id.goal_percent_flag_tv;
            MTextView goalPercentFlagTv = ViewBindings.findChildViewById(rootView, id);
            if (goalPercentFlagTv == null) {
                break missingId;
            }

            id = R.id.goal_percent_value_tv;
            MTextView goalPercentValueTv = ViewBindings.findChildViewById(rootView, id);
            if (goalPercentValueTv == null) {
                break missingId;
            }

            id = R.id.goal_progress_bar;
            // The generic lookup casts to the declared type, so a view of another class under this
            // ID throws ClassCastException instead of breaking out; the same applies to every
            // typed lookup here.
            WeightPlanProgressView goalProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (goalProgressBar == null) {
                break missingId;
            }

            id = R.id.init_weight_icon;
            ImageView initWeightIcon = ViewBindings.findChildViewById(rootView, id);
            if (initWeightIcon == null) {
                break missingId;
            }

            id = R.id.init_weight_tv;
            MTextView initWeightTv = ViewBindings.findChildViewById(rootView, id);
            if (initWeightTv == null) {
                break missingId;
            }

            id = R.id.start_date_icon;
            ImageView startDateIcon = ViewBindings.findChildViewById(rootView, id);
            if (startDateIcon == null) {
                break missingId;
            }

            id = R.id.start_date_tv;
            MTextView startDateTv = ViewBindings.findChildViewById(rootView, id);
            if (startDateTv == null) {
                break missingId;
            }

            id = R.id.target_offset_icon;
            ImageView targetOffsetIcon = ViewBindings.findChildViewById(rootView, id);
            if (targetOffsetIcon == null) {
                break missingId;
            }

            id = R.id.target_offset_tv;
            MTextView targetOffsetTv = ViewBindings.findChildViewById(rootView, id);
            if (targetOffsetTv == null) {
                break missingId;
            }

            id = R.id.target_tv;
            MTextView targetTv = ViewBindings.findChildViewById(rootView, id);
            if (targetTv == null) {
                break missingId;
            }

            id = R.id.target_weight_icon;
            ImageView targetWeightIcon = ViewBindings.findChildViewById(rootView, id);
            if (targetWeightIcon == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, matching getRoot's return type, or this cast
            // throws.
            return new WeightTargetProgressLayouBinding((LinearLayout) rootView, barEndWeightTv,
                    barStartWeightTv, changeTv, completeTargetBt, currentWeightTv,
                    currentWeightView, goalBarContainer, goalPercentFlagTv, goalPercentValueTv,
                    goalProgressBar, initWeightIcon, initWeightTv, startDateIcon, startDateTv,
                    targetOffsetIcon, targetOffsetTv, targetTv, targetWeightIcon);
        }
        // Only reached through a break; the name of the failing ID is looked up in the root's
        // resources and put into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
