/*
 * Gives typed access to the food variant of the small data card: a LinearLayout root with title
 * and value containers, type and more icons, and label, value, unit and summary text views. Both
 * inflate overloads inflate the layout and delegate to bind. bind reuses the root as cardRoot and
 * then finds eight children by ID, one after another. A missing child aborts with an exception
 * naming its ID, so a returned binding always has every field filled.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

/**
 * A view binding class for the layout/small_data_widget_food_card_layout.xml file.
 *
 * This class is automatically generated based on small_data_widget_food_card_layout.xml
 * layout.
 */
public final class SmallDataWidgetFoodCardLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This holds the same LinearLayout as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final LinearLayout cardRoot;

    @NonNull
    public final LinearLayout dataTitleView;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView summaryTv;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final TextView typeLabel;

    @NonNull
    public final TextView unitTv;

    @NonNull
    public final TextView valueTv;

    @NonNull
    public final LinearLayout valueView;

    private SmallDataWidgetFoodCardLayoutBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout cardRoot, @NonNull final LinearLayout dataTitleView,
            @NonNull final ImageView moreIcon, @NonNull final TextView summaryTv,
            @NonNull final ImageView typeIcon, @NonNull final TextView typeLabel,
            @NonNull final TextView unitTv, @NonNull final TextView valueTv,
            @NonNull final LinearLayout valueView) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.dataTitleView = dataTitleView;
        this.moreIcon = moreIcon;
        this.summaryTv = summaryTv;
        this.typeIcon = typeIcon;
        this.typeLabel = typeLabel;
        this.unitTv = unitTv;
        this.valueTv = valueTv;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmallDataWidgetFoodCardLayoutBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout parameters and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmallDataWidgetFoodCardLayoutBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The root is never attached by the inflater, and the parent is used only for layout
        // parameters. Adding the view is left to the check below, which needs a non-null parent
        // when the flag is true.
        final View root = inflater.inflate(R.layout.small_data_widget_food_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmallDataWidgetFoodCardLayoutBinding bind(@NonNull final View rootView) {
        int id;
        // Lookups run in the order below, and the first null jumps out of this block to the throw.
        missingId: {
            // This cast happens before any ID lookup, so a root of the wrong type throws
            // ClassCastException before any check for missing views.
            final LinearLayout cardRoot = (LinearLayout) rootView;

            id = R.id.data_title_view;
            // findChildViewById returns null when no view under rootView has this ID. The
            // assignment casts its generic result, so a view of a different class with this ID
            // throws ClassCastException.
            final LinearLayout dataTitleView = ViewBindings.findChildViewById(rootView, id);
            if (dataTitleView == null) {
                break missingId;
            }

            id = R.id.more_icon;
            final ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.summary_tv;
            final TextView summaryTv = ViewBindings.findChildViewById(rootView, id);
            if (summaryTv == null) {
                break missingId;
            }

            id = R.id.type_icon;
            final ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
            if (typeIcon == null) {
                break missingId;
            }

            id = R.id.type_label;
            final TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            id = R.id.unit_tv;
            final TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            id = R.id.value_tv;
            final TextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            id = R.id.value_view;
            final LinearLayout valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // Reaching this line means all eight lookups succeeded.
            return new SmallDataWidgetFoodCardLayoutBinding((LinearLayout) rootView, cardRoot, dataTitleView, moreIcon, summaryTv, typeIcon, typeLabel, unitTv, valueTv, valueView);
        }
        // Because id is set just before each lookup, it names the failed one. If data_title_view
        // and more_icon are found but summary_tv is not, id equals R.id.summary_tv and the message
        // names that resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
