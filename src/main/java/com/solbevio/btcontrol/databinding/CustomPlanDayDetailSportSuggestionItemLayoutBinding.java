/*
 * Binds the custom_plan_day_detail_sport_suggestion_item_layout tree, a LinearLayout root holding
 * an icon and a message text view. It can be inflated fresh, optionally attached to a parent, or
 * bound to an existing root. Either way it yields both children or throws a NullPointerException
 * naming the first id not found.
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
 * A view binding class for the resource layout/custom_plan_day_detail_sport_suggestion_item_layout.xml.
 *
 * @see CustomPlanDayDetailSportSuggestionItemLayoutBinding#inflate(LayoutInflater, ViewGroup,
 *      boolean)
 * @see CustomPlanDayDetailSportSuggestionItemLayoutBinding#inflate(LayoutInflater)
 * @see CustomPlanDayDetailSportSuggestionItemLayoutBinding#bind(View)
 */
public final class CustomPlanDayDetailSportSuggestionItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MTextView suggestionMsgTv;

    private CustomPlanDayDetailSportSuggestionItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icon, @NonNull MTextView suggestionMsgTv) {
        this.rootView = rootView;
        this.icon = icon;
        this.suggestionMsgTv = suggestionMsgTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent, leaving the root unattached and its layout
     * parameters unresolved.
     */
    @NonNull
    public static CustomPlanDayDetailSportSuggestionItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPlanDayDetailSportSuggestionItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true, the root is added below with addView,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.custom_plan_day_detail_sport_suggestion_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPlanDayDetailSportSuggestionItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups share one exit: if icon is missing, suggestion_msg_tv is never searched and
        // the message names icon.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.suggestion_msg_tv;
            MTextView suggestionMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (suggestionMsgTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after both
            // children were found.
            return new CustomPlanDayDetailSportSuggestionItemLayoutBinding((LinearLayout) rootView,
                    icon, suggestionMsgTv);
        }
        // Reached only from a break, with id set to the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
