/*
 * Binds a LinearLayout-rooted progress item to three required views: a HorizontalProgressBar, a
 * name MTextView and a value MTextView. Like the item-2 binding, it looks up
 * nutri_item_progress_bar and nutri_item_progress_name_tv, but it expects a single
 * nutri_item_progress_value_tv in place of two separate text views. inflate always ends in bind,
 * which returns a full binding or throws naming the first missing ID.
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
import com.solbevio.view.HorizontalProgressBar;

/**
 * Holds the looked-up views as final fields; instances come only from bind, so none is ever null.
 */
@SuppressWarnings("unused")
public final class FoodNutriTargetProgressItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalProgressBar nutriItemProgressBar;

    @NonNull
    public final MTextView nutriItemProgressNameTv;

    /**
     * The one field that differs from the item-2 binding; its ID, nutri_item_progress_value_tv,
     * must exist in this layout.
     */
    @NonNull
    public final MTextView nutriItemProgressValueTv;

    private FoodNutriTargetProgressItemBinding(@NonNull LinearLayout rootView, @NonNull HorizontalProgressBar nutriItemProgressBar, @NonNull MTextView nutriItemProgressNameTv, @NonNull MTextView nutriItemProgressValueTv) {
        this.rootView = rootView;
        this.nutriItemProgressBar = nutriItemProgressBar;
        this.nutriItemProgressNameTv = nutriItemProgressNameTv;
        this.nutriItemProgressValueTv = nutriItemProgressValueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FoodNutriTargetProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodNutriTargetProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent only shapes the layout parameters, and addView
        // attaches afterwards, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.food_nutri_target_progress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodNutriTargetProgressItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.nutri_item_progress_bar;
            // The explicit cast matches the assigned type; a view of another class with this ID
            // throws ClassCastException here instead of returning null.
            HorizontalProgressBar nutriItemProgressBar = (HorizontalProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (nutriItemProgressBar == null) {
                break missingId;
            }
            id = R.id.nutri_item_progress_name_tv;
            MTextView nutriItemProgressNameTv = (MTextView) ViewBindings.findChildViewById(rootView, id);
            if (nutriItemProgressNameTv == null) {
                break missingId;
            }
            id = R.id.nutri_item_progress_value_tv;
            MTextView nutriItemProgressValueTv = (MTextView) ViewBindings.findChildViewById(rootView, id);
            if (nutriItemProgressValueTv == null) {
                break missingId;
            }
            // Reached only when all three lookups succeeded; rootView must itself be a
            // LinearLayout for this cast.
            return new FoodNutriTargetProgressItemBinding((LinearLayout) rootView, nutriItemProgressBar, nutriItemProgressNameTv, nutriItemProgressValueTv);
        }
        // id still holds the last attempted lookup, which is the one that failed, so the message
        // names that view.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
