/*
 * Gives typed access to the target_card_v2 layout: a FrameLayout root holding an icon, change
 * label, value and unit text, an info container, a completion image, a percent value, a
 * WeightPlanProgressView and its container. inflate builds the view tree and hands it to bind.
 * bind resolves nine children by ID in order and reuses the root as goalCard. The first child that
 * cannot be found ends bind with a NullPointerException naming its resource, so a returned binding
 * has every field filled.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.widget.WeightPlanProgressView;
import com.solbevio.code.view.MTextView;

/**
 * A view binding class for the layout/target_card_v2.xml file.
 *
 * This class is automatically generated based on target_card_v2.xml
 * layout.
 */
public final class TargetCardV2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final MTextView changeLabelTv;

    @NonNull
    public final MTextView changeUnitTv;

    @NonNull
    public final MTextView changeValueTv;

    /**
     * This refers to the same FrameLayout as rootView, because bind stores the cast root in both.
     */
    @NonNull
    public final FrameLayout goalCard;

    @NonNull
    public final RelativeLayout infoView;

    @NonNull
    public final ImageView targetCompleteImg;

    @NonNull
    public final MTextView targetPercentValueTv;

    @NonNull
    public final WeightPlanProgressView targetProgressBar;

    @NonNull
    public final RelativeLayout targetProgressView;

    private TargetCardV2Binding(@NonNull final FrameLayout rootView,
            @NonNull final ImageView cardIcon, @NonNull final MTextView changeLabelTv,
            @NonNull final MTextView changeUnitTv, @NonNull final MTextView changeValueTv,
            @NonNull final FrameLayout goalCard, @NonNull final RelativeLayout infoView,
            @NonNull final ImageView targetCompleteImg,
            @NonNull final MTextView targetPercentValueTv,
            @NonNull final WeightPlanProgressView targetProgressBar,
            @NonNull final RelativeLayout targetProgressView) {
        this.rootView = rootView;
        this.cardIcon = cardIcon;
        this.changeLabelTv = changeLabelTv;
        this.changeUnitTv = changeUnitTv;
        this.changeValueTv = changeValueTv;
        this.goalCard = goalCard;
        this.infoView = infoView;
        this.targetCompleteImg = targetCompleteImg;
        this.targetPercentValueTv = targetPercentValueTv;
        this.targetProgressBar = targetProgressBar;
        this.targetProgressView = targetProgressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TargetCardV2Binding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent the root gets no container layout parameters and is left detached for the
        // caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TargetCardV2Binding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches the root here, and parent only informs its layout
        // parameters. The explicit addView below attaches it once, when asked, and throws if
        // parent is null.
        final View root = inflater.inflate(R.layout.target_card_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TargetCardV2Binding bind(@NonNull final View rootView) {
        int id;
        // Every lookup records its ID in id first, so breaking out of this block tells the throw
        // which view was missing.
        missingId: {
            id = R.id.card_icon;
            final ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.change_label_tv;
            // The generic result is cast to MTextView at this assignment. A view with this ID of
            // another class throws ClassCastException rather than taking the missing-view path.
            final MTextView changeLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (changeLabelTv == null) {
                break missingId;
            }

            id = R.id.change_unit_tv;
            final MTextView changeUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (changeUnitTv == null) {
                break missingId;
            }

            id = R.id.change_value_tv;
            final MTextView changeValueTv = ViewBindings.findChildViewById(rootView, id);
            if (changeValueTv == null) {
                break missingId;
            }

            // This cast sits between lookups. A missing card_icon or change text view is reported
            // before a root that is not a FrameLayout raises ClassCastException.
            final FrameLayout goalCard = (FrameLayout) rootView;

            id = R.id.info_view;
            final RelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.target_complete_img;
            final ImageView targetCompleteImg = ViewBindings.findChildViewById(rootView, id);
            if (targetCompleteImg == null) {
                break missingId;
            }

            id = R.id.target_percent_value_tv;
            final MTextView targetPercentValueTv = ViewBindings.findChildViewById(rootView, id);
            if (targetPercentValueTv == null) {
                break missingId;
            }

            id = R.id.target_progress_bar;
            // The view with this ID must be a WeightPlanProgressView or a subclass, or the
            // assignment cast fails.
            final WeightPlanProgressView targetProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (targetProgressBar == null) {
                break missingId;
            }

            id = R.id.target_progress_view;
            final RelativeLayout targetProgressView = ViewBindings.findChildViewById(rootView, id);
            if (targetProgressView == null) {
                break missingId;
            }

            // This is reached only after all nine lookups returned views.
            return new TargetCardV2Binding((FrameLayout) rootView, cardIcon, changeLabelTv, changeUnitTv, changeValueTv, goalCard, infoView, targetCompleteImg, targetPercentValueTv, targetProgressBar, targetProgressView);
        }
        // For example, if everything up to target_percent_value_tv is found but
        // target_progress_bar is not, id is R.id.target_progress_bar, and its full resource name
        // ends the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
