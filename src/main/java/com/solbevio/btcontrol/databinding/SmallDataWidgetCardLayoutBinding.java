/*
 * Gives typed access to a data card layout with a LinearLayout root, title and value containers,
 * two icons, and text views for label, value, unit and summary. inflate builds the tree and hands
 * it to bind. bind casts the root and then resolves eight children by ID in a fixed order. The
 * first child that cannot be found ends the process with a NullPointerException naming its
 * resource, so either every field is set or no binding is returned.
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
 * A view binding class for the layout/small_data_widget_card_layout.xml file.
 *
 * This class is automatically generated based on small_data_widget_card_layout.xml
 * layout.
 */
public final class SmallDataWidgetCardLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This refers to the same view as rootView, because bind stores the cast root in both.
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

    private SmallDataWidgetCardLayoutBinding(@NonNull final LinearLayout rootView,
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
    public static SmallDataWidgetCardLayoutBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // This shorthand inflates with no parent and no attachment, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmallDataWidgetCardLayoutBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The false flag keeps the inflater from attaching the root, and addView below does it
        // only when requested. With attachToParent true, parent must not be null.
        final View root = inflater.inflate(R.layout.small_data_widget_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmallDataWidgetCardLayoutBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any ID is checked.
            final LinearLayout cardRoot = (LinearLayout) rootView;

            id = R.id.data_title_view;
            // The lookup searches the views under rootView, not rootView itself. Its generic
            // result is cast to the declared type at this assignment, so a view with this ID but
            // another class throws ClassCastException rather than reaching the missing-view path.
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

            // This is reached only after all eight lookups returned non-null views.
            return new SmallDataWidgetCardLayoutBinding((LinearLayout) rootView, cardRoot, dataTitleView, moreIcon, summaryTv, typeIcon, typeLabel, unitTv, valueTv, valueView);
        }
        // id still holds the ID whose lookup failed. For example, if unit_tv is absent, the
        // earlier lookups succeed, id is R.id.unit_tv, and the message ends with that resource's
        // full name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
