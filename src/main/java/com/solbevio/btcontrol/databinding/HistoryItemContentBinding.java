/*
 * Wraps the inflated history_item_content layout and keeps typed references to eleven of its child
 * views and its LinearLayout root, so callers can read and set them without repeated lookups. Both
 * inflate overloads end in bind. bind looks up every child by resource ID in a fixed order and
 * calls the private constructor only when all of them are found. If a child is missing, bind
 * throws a NullPointerException that names the first absent ID, so a partly filled instance is
 * never built. Every field is final and is set once.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.daimajia.swipe.SwipeLayout;

public final class HistoryItemContentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to LinearLayout only after all child
     * lookups succeed, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MTextView axungeCompare;

    @NonNull
    public final MTextView axungeText;

    @NonNull
    public final ImageView bodyStateTag;

    @NonNull
    public final MTextView dateText;

    @NonNull
    public final RelativeLayout infoCard;

    @NonNull
    public final SwipeLayout itemLayout;

    @NonNull
    public final ImageView selectFlagIcon;

    @NonNull
    public final ImageView swipeDeleteIcon;

    @NonNull
    public final MTextView weightCompare;

    @NonNull
    public final ImageView weightImgTag;

    @NonNull
    public final MTextView weightText;

    private HistoryItemContentBinding(@NonNull LinearLayout rootView, @NonNull MTextView axungeCompare,
            @NonNull MTextView axungeText, @NonNull ImageView bodyStateTag, @NonNull MTextView dateText,
            @NonNull RelativeLayout infoCard, @NonNull SwipeLayout itemLayout, @NonNull ImageView selectFlagIcon,
            @NonNull ImageView swipeDeleteIcon, @NonNull MTextView weightCompare, @NonNull ImageView weightImgTag,
            @NonNull MTextView weightText) {
        this.rootView = rootView;
        this.axungeCompare = axungeCompare;
        this.axungeText = axungeText;
        this.bodyStateTag = bodyStateTag;
        this.dateText = dateText;
        this.infoCard = infoCard;
        this.itemLayout = itemLayout;
        this.selectFlagIcon = selectFlagIcon;
        this.swipeDeleteIcon = swipeDeleteIcon;
        this.weightCompare = weightCompare;
        this.weightImgTag = weightImgTag;
        this.weightText = weightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent so the inflater can build matching layout params, but with a literal
        // false, so attaching happens only through the addView call below.
        View root = inflater.inflate(R.layout.history_item_content, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryItemContentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Each lookup breaks out of this labeled block on the first null and skips the
        // constructor. For example, if dateText is absent, the three lookups before it pass, id is
        // left at R.id.dateText, and the code after the block reports that name.
        missingId: {
            id = R.id.axungeCompare;
            MTextView axungeCompare = ViewBindings.findChildViewById(rootView, id);
            if (axungeCompare == null) {
                break missingId;
            }

            id = R.id.axungeText;
            MTextView axungeText = ViewBindings.findChildViewById(rootView, id);
            if (axungeText == null) {
                break missingId;
            }

            id = R.id.body_state_tag;
            ImageView bodyStateTag = ViewBindings.findChildViewById(rootView, id);
            if (bodyStateTag == null) {
                break missingId;
            }

            id = R.id.dateText;
            MTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.info_card;
            RelativeLayout infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            SwipeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.select_flag_icon;
            ImageView selectFlagIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectFlagIcon == null) {
                break missingId;
            }

            id = R.id.swipe_delete_icon;
            ImageView swipeDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (swipeDeleteIcon == null) {
                break missingId;
            }

            id = R.id.weightCompare;
            MTextView weightCompare = ViewBindings.findChildViewById(rootView, id);
            if (weightCompare == null) {
                break missingId;
            }

            id = R.id.weight_img_tag;
            ImageView weightImgTag = ViewBindings.findChildViewById(rootView, id);
            if (weightImgTag == null) {
                break missingId;
            }

            id = R.id.weightText;
            MTextView weightText = ViewBindings.findChildViewById(rootView, id);
            if (weightText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views.
            return new HistoryItemContentBinding((LinearLayout) rootView, axungeCompare, axungeText, bodyStateTag,
                    dateText, infoCard, itemLayout, selectFlagIcon, swipeDeleteIcon, weightCompare, weightImgTag,
                    weightText);
        }
        // getResourceName turns the numeric ID into its full resource name so the message is
        // readable. It throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
