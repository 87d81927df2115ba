/*
 * Gives typed access to the st_hand_add_weight layout, a LinearLayout root holding two WheelView
 * pickers, two CustomTextView labels and two MTextView fields for the unit and the weight. inflate
 * builds the tree and delegates to bind. bind finds each of the six children by ID in order and
 * builds the instance only when every one exists.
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
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.WheelView;

/**
 * A view binding class for the layout/st_hand_add_weight.xml file.
 *
 * This class is automatically generated based on st_hand_add_weight.xml
 * layout.
 */
public final class StHandAddWeightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and ysWheelView are both WheelView, and the first layout view with each ID
     * decides which wheel each one gets.
     */
    @NonNull
    public final WheelView bWheelview;

    @NonNull
    public final CustomTextView heightTextViewFeet;

    @NonNull
    public final CustomTextView heightTextViewInch;

    @NonNull
    public final MTextView unitText;

    @NonNull
    public final MTextView weightValue;

    @NonNull
    public final WheelView ysWheelView;

    private StHandAddWeightBinding(@NonNull final LinearLayout rootView,
            @NonNull final WheelView bWheelview,
            @NonNull final CustomTextView heightTextViewFeet,
            @NonNull final CustomTextView heightTextViewInch, @NonNull final MTextView unitText,
            @NonNull final MTextView weightValue, @NonNull final WheelView ysWheelView) {
        this.rootView = rootView;
        this.bWheelview = bWheelview;
        this.heightTextViewFeet = heightTextViewFeet;
        this.heightTextViewInch = heightTextViewInch;
        this.unitText = unitText;
        this.weightValue = weightValue;
        this.ysWheelView = ysWheelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StHandAddWeightBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent or attachment is used, so the root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StHandAddWeightBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater only takes layout parameters from parent and never attaches the root. The
        // check below does that, and it needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.st_hand_add_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StHandAddWeightBinding bind(@NonNull final View rootView) {
        int id;
        // The lookups run in order, and the first null breaks out with id still naming the view
        // that was not found.
        missingId: {
            id = R.id.bWheelview;
            // The lookup's generic result is cast to WheelView at this assignment. A view with
            // this ID of another class throws ClassCastException instead of the missing-view
            // exception.
            final WheelView bWheelview = ViewBindings.findChildViewById(rootView, id);
            if (bWheelview == null) {
                break missingId;
            }

            id = R.id.height_text_view_feet;
            // The same cast rule applies to the CustomTextView and MTextView lookups that follow,
            // each of which must match its declared class.
            final CustomTextView heightTextViewFeet = ViewBindings.findChildViewById(rootView, id);
            if (heightTextViewFeet == null) {
                break missingId;
            }

            id = R.id.height_text_view_inch;
            final CustomTextView heightTextViewInch = ViewBindings.findChildViewById(rootView, id);
            if (heightTextViewInch == null) {
                break missingId;
            }

            id = R.id.unitText;
            final MTextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.weightValue;
            final MTextView weightValue = ViewBindings.findChildViewById(rootView, id);
            if (weightValue == null) {
                break missingId;
            }

            id = R.id.ysWheelView;
            final WheelView ysWheelView = ViewBindings.findChildViewById(rootView, id);
            if (ysWheelView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. If it is not, ClassCastException is
            // thrown even though all six children were found.
            return new StHandAddWeightBinding((LinearLayout) rootView, bWheelview,
                    heightTextViewFeet, heightTextViewInch, unitText, weightValue, ysWheelView);
        }
        // If bWheelview and both height labels are found but unitText is not, id is R.id.unitText,
        // and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
