/*
 * Wraps the view tree of the sport_calory_common_algorithm_layout resource and keeps typed
 * references to thirteen of its descendants, so callers reach them without repeated lookups. Both
 * inflate overloads build the tree and pass it to bind. bind is the one place views are resolved,
 * and it can also be called on a tree inflated elsewhere. It either returns a fully populated
 * instance or throws, so an instance never holds a null view, and every reference is final and set
 * once by the private constructor.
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

public final class SportCaloryCommonAlgorithmLayoutBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts the view it receives to LinearLayout, so the layout's top
     * element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MTextView hotCalTipHighTv;

    @NonNull
    public final MTextView hotCalTipLowTv;

    @NonNull
    public final MTextView hotCalTipMediumTv;

    @NonNull
    public final MTextView hotCalTipTv;

    /**
     * The hot_high, hot_low and hot_medium groups each supply a LinearLayout, an ImageView and an
     * MTextView; every member is looked up on its own, so a layout lacking any one of them fails
     * the whole bind.
     */
    @NonNull
    public final LinearLayout hotHigh;

    @NonNull
    public final ImageView hotHighIcon;

    @NonNull
    public final MTextView hotHighTv;

    @NonNull
    public final LinearLayout hotLow;

    @NonNull
    public final ImageView hotLowIcon;

    @NonNull
    public final MTextView hotLowTv;

    @NonNull
    public final LinearLayout hotMedium;

    @NonNull
    public final ImageView hotMediumIcon;

    @NonNull
    public final MTextView hotMediumTv;

    private SportCaloryCommonAlgorithmLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull MTextView hotCalTipHighTv, @NonNull MTextView hotCalTipLowTv,
            @NonNull MTextView hotCalTipMediumTv, @NonNull MTextView hotCalTipTv,
            @NonNull LinearLayout hotHigh, @NonNull ImageView hotHighIcon,
            @NonNull MTextView hotHighTv, @NonNull LinearLayout hotLow, @NonNull ImageView hotLowIcon,
            @NonNull MTextView hotLowTv, @NonNull LinearLayout hotMedium,
            @NonNull ImageView hotMediumIcon, @NonNull MTextView hotMediumTv) {
        this.rootView = rootView;
        this.hotCalTipHighTv = hotCalTipHighTv;
        this.hotCalTipLowTv = hotCalTipLowTv;
        this.hotCalTipMediumTv = hotCalTipMediumTv;
        this.hotCalTipTv = hotCalTipTv;
        this.hotHigh = hotHigh;
        this.hotHighIcon = hotHighIcon;
        this.hotHighTv = hotHighTv;
        this.hotLow = hotLow;
        this.hotLowIcon = hotLowIcon;
        this.hotLowTv = hotLowTv;
        this.hotMedium = hotMedium;
        this.hotMediumIcon = hotMediumIcon;
        this.hotMediumTv = hotMediumTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportCaloryCommonAlgorithmLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportCaloryCommonAlgorithmLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. When a parent is given it still supplies the
        // root's layout parameters. Attaching is done separately below because inflating with true
        // would return the parent rather than the layout's own top view, and bind needs that top
        // view.
        View root = inflater.inflate(R.layout.sport_calory_common_algorithm_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportCaloryCommonAlgorithmLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to the error below.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first absent id; if hot_low were
            // missing, hot_low_icon and the later ids would never be searched and the error would
            // name hot_low.
            id = R.id.hot_cal_tip_high_tv;
            // findChildViewById searches beneath rootView, not rootView itself, and returns its
            // result through a generic type. A view of another class under this id therefore
            // throws ClassCastException at this assignment instead of taking the missing-id path.
            MTextView hotCalTipHighTv = ViewBindings.findChildViewById(rootView, id);
            if (hotCalTipHighTv == null) {
                break missingId;
            }

            id = R.id.hot_cal_tip_low_tv;
            MTextView hotCalTipLowTv = ViewBindings.findChildViewById(rootView, id);
            if (hotCalTipLowTv == null) {
                break missingId;
            }

            id = R.id.hot_cal_tip_medium_tv;
            MTextView hotCalTipMediumTv = ViewBindings.findChildViewById(rootView, id);
            if (hotCalTipMediumTv == null) {
                break missingId;
            }

            id = R.id.hot_cal_tip_tv;
            MTextView hotCalTipTv = ViewBindings.findChildViewById(rootView, id);
            if (hotCalTipTv == null) {
                break missingId;
            }

            id = R.id.hot_high;
            LinearLayout hotHigh = ViewBindings.findChildViewById(rootView, id);
            if (hotHigh == null) {
                break missingId;
            }

            id = R.id.hot_high_icon;
            ImageView hotHighIcon = ViewBindings.findChildViewById(rootView, id);
            if (hotHighIcon == null) {
                break missingId;
            }

            id = R.id.hot_high_tv;
            MTextView hotHighTv = ViewBindings.findChildViewById(rootView, id);
            if (hotHighTv == null) {
                break missingId;
            }

            id = R.id.hot_low;
            LinearLayout hotLow = ViewBindings.findChildViewById(rootView, id);
            if (hotLow == null) {
                break missingId;
            }

            id = R.id.hot_low_icon;
            ImageView hotLowIcon = ViewBindings.findChildViewById(rootView, id);
            if (hotLowIcon == null) {
                break missingId;
            }

            id = R.id.hot_low_tv;
            MTextView hotLowTv = ViewBindings.findChildViewById(rootView, id);
            if (hotLowTv == null) {
                break missingId;
            }

            id = R.id.hot_medium;
            LinearLayout hotMedium = ViewBindings.findChildViewById(rootView, id);
            if (hotMedium == null) {
                break missingId;
            }

            id = R.id.hot_medium_icon;
            ImageView hotMediumIcon = ViewBindings.findChildViewById(rootView, id);
            if (hotMediumIcon == null) {
                break missingId;
            }

            id = R.id.hot_medium_tv;
            MTextView hotMediumTv = ViewBindings.findChildViewById(rootView, id);
            if (hotMediumTv == null) {
                break missingId;
            }

            // The cast runs only after all thirteen lookups succeed, so a root that is not a
            // LinearLayout surfaces as ClassCastException, not as a missing id.
            return new SportCaloryCommonAlgorithmLayoutBinding((LinearLayout) rootView,
                    hotCalTipHighTv, hotCalTipLowTv, hotCalTipMediumTv, hotCalTipTv, hotHigh,
                    hotHighIcon, hotHighTv, hotLow, hotLowIcon, hotLowTv, hotMedium, hotMediumIcon,
                    hotMediumTv);
        }
        // Reached only by a break, with id still holding the id whose lookup returned null;
        // getResourceName expands it to the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
