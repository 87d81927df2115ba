/*
 * Wraps R.layout.personal_center_target_layout, whose LinearLayout root holds three required
 * CustomTextViews. Inflation goes through the three-argument inflate, and its result always passes
 * through bind. bind fetches the children one by one, aborting on the first null, and otherwise
 * hands all of them to the private constructor. Callers then reach the text views through the
 * public final fields and the root through getRoot.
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
import com.solbevio.view.text.CustomTextView;

public final class PersonalCenterTargetLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView ctvMainUserTargetUnit;

    @NonNull
    public final CustomTextView ctvMainUserTargetValue;

    @NonNull
    public final CustomTextView ctvMainUserToEditer;

    /**
     * Receives views that bind has already checked for null, so none of the fields can be null
     * once a binding exists.
     */
    private PersonalCenterTargetLayoutBinding(@NonNull LinearLayout rootView,
                                              @NonNull CustomTextView ctvMainUserTargetUnit,
                                              @NonNull CustomTextView ctvMainUserTargetValue,
                                              @NonNull CustomTextView ctvMainUserToEditer) {
        this.rootView = rootView;
        this.ctvMainUserTargetUnit = ctvMainUserTargetUnit;
        this.ctvMainUserTargetValue = ctvMainUserTargetValue;
        this.ctvMainUserToEditer = ctvMainUserToEditer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalCenterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalCenterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches by hand only when asked. A non-null parent
        // still decides which layout params the root gets.
        View root = inflater.inflate(R.layout.personal_center_target_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalCenterTargetLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order unit, value, editer. The first one that returns null breaks out
        // with id pointing at it, so only one missing view is ever reported per call.
        missingId:
        {
            id = R.id.ctv_main_user_target_unit;
            CustomTextView ctvMainUserTargetUnit = ViewBindings.findChildViewById(rootView, id);
            if (ctvMainUserTargetUnit == null) {
                break missingId;
            }

            id = R.id.ctv_main_user_target_value;
            CustomTextView ctvMainUserTargetValue = ViewBindings.findChildViewById(rootView, id);
            if (ctvMainUserTargetValue == null) {
                break missingId;
            }

            id = R.id.ctv_main_user_to_editer;
            CustomTextView ctvMainUserToEditer = ViewBindings.findChildViewById(rootView, id);
            if (ctvMainUserToEditer == null) {
                break missingId;
            }

            // Casts the given root to LinearLayout; a tree with a different root type fails here
            // even when all three children exist.
            return new PersonalCenterTargetLayoutBinding((LinearLayout) rootView, ctvMainUserTargetUnit,
                    ctvMainUserTargetValue, ctvMainUserToEditer);
        }
        // Builds the error from the resource name of the ID left in id, for example naming
        // ctv_main_user_target_value when only that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
