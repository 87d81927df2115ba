/*
 * Gives typed access to the views of the weight_target_complete_layou layout: a LinearLayout root,
 * a nested LinearLayout, an ImageView and thirteen MTextView children. inflate loads the layout
 * and hands the root to bind, and bind can also take a root that was inflated elsewhere. bind
 * searches for all fifteen children in a fixed order and constructs the object only when each one
 * is found; otherwise it throws, so callers never see a partly bound instance.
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

public final class WeightTargetCompleteLayouBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the view this binding was built
     * from.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once by the constructor, so it keeps referring to the
     * same view for the object's whole life.
     */
    @NonNull
    public final MTextView afterValueTv;

    @NonNull
    public final MTextView beforeValueTv;

    @NonNull
    public final MTextView finishAvgWeightTv;

    @NonNull
    public final LinearLayout finishAvgWeightView;

    @NonNull
    public final MTextView finishEndDateTv;

    @NonNull
    public final MTextView finishInitWeightTv;

    @NonNull
    public final MTextView finishStartDateTv;

    @NonNull
    public final MTextView finishTargetWeightTv;

    @NonNull
    public final ImageView goalCompeleteImg;

    @NonNull
    public final MTextView goalUnitTv;

    @NonNull
    public final MTextView goalValueTv;

    @NonNull
    public final MTextView planDaysTv;

    @NonNull
    public final MTextView planDaysUnitTv;

    @NonNull
    public final MTextView weightLoseUnitTv;

    @NonNull
    public final MTextView weightLoseValueTv;

    /**
     * Reachable only from bind, after all fifteen lookups have succeeded; the argument order must
     * match the call at the end of bind, since most parameters share the type MTextView and a swap
     * would still compile.
     */
    private WeightTargetCompleteLayouBinding(@NonNull LinearLayout rootView,
            @NonNull MTextView afterValueTv, @NonNull MTextView beforeValueTv,
            @NonNull MTextView finishAvgWeightTv, @NonNull LinearLayout finishAvgWeightView,
            @NonNull MTextView finishEndDateTv, @NonNull MTextView finishInitWeightTv,
            @NonNull MTextView finishStartDateTv, @NonNull MTextView finishTargetWeightTv,
            @NonNull ImageView goalCompeleteImg, @NonNull MTextView goalUnitTv,
            @NonNull MTextView goalValueTv, @NonNull MTextView planDaysTv,
            @NonNull MTextView planDaysUnitTv, @NonNull MTextView weightLoseUnitTv,
            @NonNull MTextView weightLoseValueTv) {
        this.rootView = rootView;
        this.afterValueTv = afterValueTv;
        this.beforeValueTv = beforeValueTv;
        this.finishAvgWeightTv = finishAvgWeightTv;
        this.finishAvgWeightView = finishAvgWeightView;
        this.finishEndDateTv = finishEndDateTv;
        this.finishInitWeightTv = finishInitWeightTv;
        this.finishStartDateTv = finishStartDateTv;
        this.finishTargetWeightTv = finishTargetWeightTv;
        this.goalCompeleteImg = goalCompeleteImg;
        this.goalUnitTv = goalUnitTv;
        this.goalValueTv = goalValueTv;
        this.planDaysTv = planDaysTv;
        this.planDaysUnitTv = planDaysUnitTv;
        this.weightLoseUnitTv = weightLoseUnitTv;
        this.weightLoseValueTv = weightLoseValueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeightTargetCompleteLayouBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created detached and its layout_ attributes have no
        // container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightTargetCompleteLayouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attaching is done by the explicit addView below,
        // which requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.weight_target_complete_layou, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightTargetCompleteLayouBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit: every lookup sets id first, and the
        // first null result jumps past the return with id still holding that view's ID. If, say,
        // finish_avg_weight_tv is found but finish_avg_weight_view is not, control leaves at the
        // fourth step and the rest are never searched.
        missingId: {
            id = R.id.after_value_tv;
            MTextView afterValueTv = ViewBindings.findChildViewById(rootView, id);
            if (afterValueTv == null) {
                break missingId;
            }

            id = R.id.before_value_tv;
            MTextView beforeValueTv = ViewBindings.findChildViewById(rootView, id);
            if (beforeValueTv == null) {
                break missingId;
            }

            id = R.id.finish_avg_weight_tv;
            MTextView finishAvgWeightTv = ViewBindings.findChildViewById(rootView, id);
            if (finishAvgWeightTv == null) {
                break missingId;
            }

            id = R.id.finish_avg_weight_view;
            // findChildViewById returns whatever type the assignment asks for, so the view with
            // this ID must really be a LinearLayout or this line throws ClassCastException; the
            // same holds for the ImageView and MTextView lookups.
            LinearLayout finishAvgWeightView = ViewBindings.findChildViewById(rootView, id);
            if (finishAvgWeightView == null) {
                break missingId;
            }

            id = R.id.finish_end_date_tv;
            MTextView finishEndDateTv = ViewBindings.findChildViewById(rootView, id);
            if (finishEndDateTv == null) {
                break missingId;
            }

            id = R.id.finish_init_weight_tv;
            MTextView finishInitWeightTv = ViewBindings.findChildViewById(rootView, id);
            if (finishInitWeightTv == null) {
                break missingId;
            }

            id = R.id.finish_start_date_tv;
            MTextView finishStartDateTv = ViewBindings.findChildViewById(rootView, id);
            if (finishStartDateTv == null) {
                break missingId;
            }

            id = R.id.finish_target_weight_tv;
            MTextView finishTargetWeightTv = ViewBindings.findChildViewById(rootView, id);
            if (finishTargetWeightTv == null) {
                break missingId;
            }

            id = R.id.goal_compelete_img;
            ImageView goalCompeleteImg = ViewBindings.findChildViewById(rootView, id);
            if (goalCompeleteImg == null) {
                break missingId;
            }

            id = R.id.goal_unit_tv;
            MTextView goalUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (goalUnitTv == null) {
                break missingId;
            }

            id = R.id.goal_value_tv;
            MTextView goalValueTv = ViewBindings.findChildViewById(rootView, id);
            if (goalValueTv == null) {
                break missingId;
            }

            id = R.id.plan_days_tv;
            MTextView planDaysTv = ViewBindings.findChildViewById(rootView, id);
            if (planDaysTv == null) {
                break missingId;
            }

            id = R.id.plan_days_unit_tv;
            MTextView planDaysUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (planDaysUnitTv == null) {
                break missingId;
            }

            id = R.id.weight_lose_unit_tv;
            MTextView weightLoseUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (weightLoseUnitTv == null) {
                break missingId;
            }

            id = R.id.weight_lose_value_tv;
            MTextView weightLoseValueTv = ViewBindings.findChildViewById(rootView, id);
            if (weightLoseValueTv == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast fails even though every child
            // was found.
            return new WeightTargetCompleteLayouBinding((LinearLayout) rootView, afterValueTv,
                    beforeValueTv, finishAvgWeightTv, finishAvgWeightView, finishEndDateTv,
                    finishInitWeightTv, finishStartDateTv, finishTargetWeightTv, goalCompeleteImg,
                    goalUnitTv, goalValueTv, planDaysTv, planDaysUnitTv, weightLoseUnitTv,
                    weightLoseValueTv);
        }
        // getResourceName turns the numeric ID left by the failing step into its resource name,
        // which becomes the message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
