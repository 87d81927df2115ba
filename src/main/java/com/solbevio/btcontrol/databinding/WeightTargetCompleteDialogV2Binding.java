/*
 * Gives typed access to the views of the weight_target_complete_dialog_v2 layout, whose root is a
 * LinearLayout holding five MTextView children and one RelativeLayout. Both inflate methods end in
 * bind, which can also be called on a root inflated elsewhere. bind finds every child by ID and
 * only then builds the instance, so a finished object never holds a null view.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class WeightTargetCompleteDialogV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MTextView afterValueTv;

    @NonNull
    public final MTextView beforeValueTv;

    @NonNull
    public final MTextView cancelBt;

    @NonNull
    public final RelativeLayout closeIcon;

    @NonNull
    public final MTextView targetCompleteBt;

    @NonNull
    public final MTextView timeStampTv;

    /**
     * Private, so bind is the only caller and every argument has already passed its null check.
     */
    private WeightTargetCompleteDialogV2Binding(@NonNull LinearLayout rootView,
            @NonNull MTextView afterValueTv, @NonNull MTextView beforeValueTv,
            @NonNull MTextView cancelBt, @NonNull RelativeLayout closeIcon,
            @NonNull MTextView targetCompleteBt, @NonNull MTextView timeStampTv) {
        this.rootView = rootView;
        this.afterValueTv = afterValueTv;
        this.beforeValueTv = beforeValueTv;
        this.cancelBt = cancelBt;
        this.closeIcon = closeIcon;
        this.targetCompleteBt = targetCompleteBt;
        this.timeStampTv = timeStampTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeightTargetCompleteDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to resolve the root's layout_
        // attributes against, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightTargetCompleteDialogV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so the parent only supplies
        // layout params; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.weight_target_complete_dialog_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightTargetCompleteDialogV2Binding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the search, so when a null result breaks out of
        // this block, id names the missing view; if cancel_bt were absent, the third step breaks
        // and the error names it.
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

            id = R.id.cancel_bt;
            MTextView cancelBt = ViewBindings.findChildViewById(rootView, id);
            if (cancelBt == null) {
                break missingId;
            }

            id = R.id.close_icon;
            RelativeLayout closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.target_complete_bt;
            MTextView targetCompleteBt = ViewBindings.findChildViewById(rootView, id);
            if (targetCompleteBt == null) {
                break missingId;
            }

            id = R.id.time_stamp_tv;
            MTextView timeStampTv = ViewBindings.findChildViewById(rootView, id);
            if (timeStampTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new WeightTargetCompleteDialogV2Binding((LinearLayout) rootView, afterValueTv,
                    beforeValueTv, cancelBt, closeIcon, targetCompleteBt, timeStampTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
