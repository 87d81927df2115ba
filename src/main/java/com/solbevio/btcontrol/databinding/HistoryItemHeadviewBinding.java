/*
 * Binds the history_item_headview layout. It keeps typed references to an expand icon, three
 * MTextView children and a plain header view, and exposes the LinearLayout root both through
 * getRoot and as headLayout. Inflation flows into bind, which looks up the children by ID in order
 * and throws a NullPointerException naming the first one that is missing.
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

public final class HistoryItemHeadviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final MTextView headFatReduction;

    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final MTextView headTime;

    @NonNull
    public final MTextView headWeightReduction;

    /**
     * Typed only as View, so any widget class with this ID is accepted.
     */
    @NonNull
    public final View headerTag;

    private HistoryItemHeadviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView expandIcon,
            @NonNull MTextView headFatReduction, @NonNull LinearLayout headLayout, @NonNull MTextView headTime,
            @NonNull MTextView headWeightReduction, @NonNull View headerTag) {
        this.rootView = rootView;
        this.expandIcon = expandIcon;
        this.headFatReduction = headFatReduction;
        this.headLayout = headLayout;
        this.headTime = headTime;
        this.headWeightReduction = headWeightReduction;
        this.headerTag = headerTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryItemHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryItemHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent forced to false and attaches afterwards only if the caller
        // asks. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.history_item_headview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryItemHeadviewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block on the first missing child leaves id at that child's ID,
        // which the error after the block uses.
        missingId: {
            id = R.id.expand_icon;
            ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.head_fat_reduction;
            MTextView headFatReduction = ViewBindings.findChildViewById(rootView, id);
            if (headFatReduction == null) {
                break missingId;
            }

            // headLayout is the root itself rather than a looked-up child, because
            // findChildViewById searches only the root's descendants. As a result, headLayout and
            // rootView hold the same object.
            LinearLayout headLayout = (LinearLayout) rootView;

            id = R.id.head_time;
            MTextView headTime = ViewBindings.findChildViewById(rootView, id);
            if (headTime == null) {
                break missingId;
            }

            id = R.id.head_weight_reduction;
            MTextView headWeightReduction = ViewBindings.findChildViewById(rootView, id);
            if (headWeightReduction == null) {
                break missingId;
            }

            id = R.id.header_tag;
            View headerTag = ViewBindings.findChildViewById(rootView, id);
            if (headerTag == null) {
                break missingId;
            }

            // The root is cast twice, once above for headLayout and once here, so both fields hold
            // the same LinearLayout.
            return new HistoryItemHeadviewBinding((LinearLayout) rootView, expandIcon, headFatReduction, headLayout,
                    headTime, headWeightReduction, headerTag);
        }
        // Reached only after a break. The resource name of the missing ID goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
