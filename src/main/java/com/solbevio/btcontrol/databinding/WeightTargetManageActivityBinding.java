/*
 * Gives typed access to the views of the weight_target_manage_activity layout, whose root is a
 * FrameLayout rather than a LinearLayout. It holds three ImageView, three MTextView, two
 * LinearLayout and one plain View reference. inflate creates the layout and passes it to bind,
 * which finds all nine children by ID before building the object and throws instead if any is
 * absent.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class WeightTargetManageActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Public final fields are assigned once in the constructor and hold the same views for the
     * object's whole life.
     */
    @NonNull
    public final ImageView backImg;

    @NonNull
    public final MTextView modifyTaretBt;

    @NonNull
    public final MTextView setNewGoalBt;

    @NonNull
    public final ImageView shareBt;

    @NonNull
    public final View skinTopView;

    @NonNull
    public final LinearLayout targetCompleteView;

    @NonNull
    public final ImageView targetHistoryEntry;

    @NonNull
    public final LinearLayout targetProgressView;

    @NonNull
    public final MTextView titleText;

    /**
     * Only bind calls this, with nine children that have each been checked for null.
     */
    private WeightTargetManageActivityBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView backImg, @NonNull MTextView modifyTaretBt,
            @NonNull MTextView setNewGoalBt, @NonNull ImageView shareBt, @NonNull View skinTopView,
            @NonNull LinearLayout targetCompleteView, @NonNull ImageView targetHistoryEntry,
            @NonNull LinearLayout targetProgressView, @NonNull MTextView titleText) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.modifyTaretBt = modifyTaretBt;
        this.setNewGoalBt = setNewGoalBt;
        this.shareBt = shareBt;
        this.skinTopView = skinTopView;
        this.targetCompleteView = targetCompleteView;
        this.targetHistoryEntry = targetHistoryEntry;
        this.targetProgressView = targetProgressView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeightTargetManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached and without a container for its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightTargetManageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the addView below does it, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.weight_target_manage_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightTargetManageActivityBinding bind(@NonNull View rootView) {
        int id;
        // Every step stores its ID before searching, so a break leaves id on the missing view;
        // with backImg present but modify_taret_bt absent, control exits at the second step and
        // the error names modify_taret_bt.
        missingId: {
            id = R.id.backImg;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.modify_taret_bt;
            MTextView modifyTaretBt = ViewBindings.findChildViewById(rootView, id);
            if (modifyTaretBt == null) {
                break missingId;
            }

            id = R.id.set_new_goal_bt;
            MTextView setNewGoalBt = ViewBindings.findChildViewById(rootView, id);
            if (setNewGoalBt == null) {
                break missingId;
            }

            id = R.id.share_bt;
            ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
            if (shareBt == null) {
                break missingId;
            }

            id = R.id.skin_top_view;
            // Because the target type is View, this lookup can only fail by absence, never by a
            // wrong class.
            View skinTopView = ViewBindings.findChildViewById(rootView, id);
            if (skinTopView == null) {
                break missingId;
            }

            id = R.id.target_complete_view;
            LinearLayout targetCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (targetCompleteView == null) {
                break missingId;
            }

            id = R.id.target_history_entry;
            ImageView targetHistoryEntry = ViewBindings.findChildViewById(rootView, id);
            if (targetHistoryEntry == null) {
                break missingId;
            }

            id = R.id.target_progress_view;
            LinearLayout targetProgressView = ViewBindings.findChildViewById(rootView, id);
            if (targetProgressView == null) {
                break missingId;
            }

            id = R.id.titleText;
            MTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casts the root to FrameLayout, matching getRoot's return type; a layout with another
            // root class throws ClassCastException here.
            return new WeightTargetManageActivityBinding((FrameLayout) rootView, backImg,
                    modifyTaretBt, setNewGoalBt, shareBt, skinTopView, targetCompleteView,
                    targetHistoryEntry, targetProgressView, titleText);
        }
        // Reached only through a break; getResourceName maps the saved ID to its name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
