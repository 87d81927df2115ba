/*
 * Connects the custom_plan_day_detail_info_layout tree to fifteen typed fields in one pass. bind
 * looks up each child by id beneath the root, in the order the fields are declared, stops at the
 * first null and reports that id through a NullPointerException. When all are present, it casts
 * the root to LinearLayout and hands everything to the private constructor. The inflate overloads
 * only create the tree and defer to bind, so a binding from either path has the same complete,
 * immutable set of views.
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
 * A view binding class for the resource layout/custom_plan_day_detail_info_layout.xml.
 *
 * @see CustomPlanDayDetailInfoLayoutBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see CustomPlanDayDetailInfoLayoutBinding#inflate(LayoutInflater)
 * @see CustomPlanDayDetailInfoLayoutBinding#bind(View)
 */
public final class CustomPlanDayDetailInfoLayoutBinding implements ViewBinding {
    /**
     * The same object returned by getRoot; kept private so it is reached only through that method.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView caiBt;

    @NonNull
    public final MTextView dietCaloryTv;

    @NonNull
    public final MTextView dietFoodSuggestionType1Tv;

    @NonNull
    public final MTextView dietFoodSuggestionType2Tv;

    @NonNull
    public final MTextView dietFoodSuggestionType3Tv;

    @NonNull
    public final MTextView dietFoodSummaryTv;

    @NonNull
    public final LinearLayout feedbackView;

    @NonNull
    public final MTextView foodSuggestionTipsTv;

    @NonNull
    public final LinearLayout foodTypes;

    @NonNull
    public final MTextView smallTargetSummaryTv;

    @NonNull
    public final LinearLayout smallTargets;

    @NonNull
    public final LinearLayout sportSuggestionItems;

    @NonNull
    public final MTextView sportSuggestionTipsTv;

    @NonNull
    public final LinearLayout weeklyExecutionFocus;

    @NonNull
    public final ImageView zanBt;

    /**
     * Private, so instances come only from bind, which passes only non-null views.
     */
    private CustomPlanDayDetailInfoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView caiBt, @NonNull MTextView dietCaloryTv,
            @NonNull MTextView dietFoodSuggestionType1Tv,
            @NonNull MTextView dietFoodSuggestionType2Tv,
            @NonNull MTextView dietFoodSuggestionType3Tv, @NonNull MTextView dietFoodSummaryTv,
            @NonNull LinearLayout feedbackView, @NonNull MTextView foodSuggestionTipsTv,
            @NonNull LinearLayout foodTypes, @NonNull MTextView smallTargetSummaryTv,
            @NonNull LinearLayout smallTargets, @NonNull LinearLayout sportSuggestionItems,
            @NonNull MTextView sportSuggestionTipsTv, @NonNull LinearLayout weeklyExecutionFocus,
            @NonNull ImageView zanBt) {
        this.rootView = rootView;
        this.caiBt = caiBt;
        this.dietCaloryTv = dietCaloryTv;
        this.dietFoodSuggestionType1Tv = dietFoodSuggestionType1Tv;
        this.dietFoodSuggestionType2Tv = dietFoodSuggestionType2Tv;
        this.dietFoodSuggestionType3Tv = dietFoodSuggestionType3Tv;
        this.dietFoodSummaryTv = dietFoodSummaryTv;
        this.feedbackView = feedbackView;
        this.foodSuggestionTipsTv = foodSuggestionTipsTv;
        this.foodTypes = foodTypes;
        this.smallTargetSummaryTv = smallTargetSummaryTv;
        this.smallTargets = smallTargets;
        this.sportSuggestionItems = sportSuggestionItems;
        this.sportSuggestionTipsTv = sportSuggestionTipsTv;
        this.weeklyExecutionFocus = weeklyExecutionFocus;
        this.zanBt = zanBt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomPlanDayDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the layout attributes on
        // the XML root are not applied as layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPlanDayDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it only uses parent to generate layout
        // parameters; attachment happens in the next step.
        View root = inflater.inflate(R.layout.custom_plan_day_detail_info_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPlanDayDetailInfoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks here on null; id then names the view that stopped the scan, and no
        // later ids are searched.
        missingId: {
            id = R.id.cai_bt;
            // findChildViewById returns null when rootView is not a ViewGroup, so a leaf root
            // fails at this first lookup with the cai_bt id.
            ImageView caiBt = ViewBindings.findChildViewById(rootView, id);
            if (caiBt == null) {
                break missingId;
            }

            id = R.id.diet_calory_tv;
            // Each text field is requested as MTextView; a view with a matching id but another
            // class throws ClassCastException at the assignment rather than breaking to the
            // missing-id path.
            MTextView dietCaloryTv = ViewBindings.findChildViewById(rootView, id);
            if (dietCaloryTv == null) {
                break missingId;
            }

            // The three suggestion text views are separate ids checked in sequence 1, 2, 3, so a
            // layout that has only types 1 and 2 fails on type 3.
            id = R.id.diet_food_suggestion_type_1_tv;
            MTextView dietFoodSuggestionType1Tv = ViewBindings.findChildViewById(rootView, id);
            if (dietFoodSuggestionType1Tv == null) {
                break missingId;
            }

            id = R.id.diet_food_suggestion_type_2_tv;
            MTextView dietFoodSuggestionType2Tv = ViewBindings.findChildViewById(rootView, id);
            if (dietFoodSuggestionType2Tv == null) {
                break missingId;
            }

            id = R.id.diet_food_suggestion_type_3_tv;
            MTextView dietFoodSuggestionType3Tv = ViewBindings.findChildViewById(rootView, id);
            if (dietFoodSuggestionType3Tv == null) {
                break missingId;
            }

            id = R.id.diet_food_summary_tv;
            MTextView dietFoodSummaryTv = ViewBindings.findChildViewById(rootView, id);
            if (dietFoodSummaryTv == null) {
                break missingId;
            }

            id = R.id.feedback_view;
            LinearLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackView == null) {
                break missingId;
            }

            id = R.id.food_suggestion_tips_tv;
            MTextView foodSuggestionTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (foodSuggestionTipsTv == null) {
                break missingId;
            }

            id = R.id.food_types;
            LinearLayout foodTypes = ViewBindings.findChildViewById(rootView, id);
            if (foodTypes == null) {
                break missingId;
            }

            id = R.id.small_target_summary_tv;
            MTextView smallTargetSummaryTv = ViewBindings.findChildViewById(rootView, id);
            if (smallTargetSummaryTv == null) {
                break missingId;
            }

            id = R.id.small_targets;
            LinearLayout smallTargets = ViewBindings.findChildViewById(rootView, id);
            if (smallTargets == null) {
                break missingId;
            }

            id = R.id.sport_suggestion_items;
            LinearLayout sportSuggestionItems = ViewBindings.findChildViewById(rootView, id);
            if (sportSuggestionItems == null) {
                break missingId;
            }

            id = R.id.sport_suggestion_tips_tv;
            MTextView sportSuggestionTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (sportSuggestionTipsTv == null) {
                break missingId;
            }

            id = R.id.weekly_execution_focus;
            LinearLayout weeklyExecutionFocus = ViewBindings.findChildViewById(rootView, id);
            if (weeklyExecutionFocus == null) {
                break missingId;
            }

            // zan_bt is the last id checked, so reaching the return below means all fifteen
            // lookups succeeded.
            id = R.id.zan_bt;
            ImageView zanBt = ViewBindings.findChildViewById(rootView, id);
            if (zanBt == null) {
                break missingId;
            }

            // The root is cast here, after the lookups; a root of another type raises
            // ClassCastException instead of the missing-view error.
            return new CustomPlanDayDetailInfoLayoutBinding((LinearLayout) rootView, caiBt,
                    dietCaloryTv, dietFoodSuggestionType1Tv, dietFoodSuggestionType2Tv,
                    dietFoodSuggestionType3Tv, dietFoodSummaryTv, feedbackView, foodSuggestionTipsTv,
                    foodTypes, smallTargetSummaryTv, smallTargets, sportSuggestionItems,
                    sportSuggestionTipsTv, weeklyExecutionFocus, zanBt);
        }
        // The name comes from the id left by the break. For example, a missing
        // weekly_execution_focus gives a message ending in that entry name, with its package and
        // type prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
