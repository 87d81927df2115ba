/*
 * Wraps the sport_item_layout view tree, rooted in a LinearLayout, and holds typed references to
 * eight descendants. These include a SwipeLayout from the com.daimajia.swipe library along with
 * the item's image and text views. inflate builds the tree and defers to bind, which resolves
 * every id in a fixed order and returns a complete instance or throws naming the first absent id.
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

public final class SportItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addBt;

    @NonNull
    public final MTextView contentText;

    @NonNull
    public final RelativeLayout infoCard;

    @NonNull
    public final LinearLayout infoItem;

    /**
     * Bound with the library type SwipeLayout, so the layout must declare that class, or a
     * subclass, under the itemLayout id.
     */
    @NonNull
    public final SwipeLayout itemLayout;

    @NonNull
    public final ImageView swipeDeleteIcon;

    @NonNull
    public final ImageView thumbIcon;

    @NonNull
    public final MTextView weightText;

    private SportItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBt,
            @NonNull MTextView contentText, @NonNull RelativeLayout infoCard,
            @NonNull LinearLayout infoItem, @NonNull SwipeLayout itemLayout,
            @NonNull ImageView swipeDeleteIcon, @NonNull ImageView thumbIcon,
            @NonNull MTextView weightText) {
        this.rootView = rootView;
        this.addBt = addBt;
        this.contentText = contentText;
        this.infoCard = infoCard;
        this.infoItem = infoItem;
        this.itemLayout = itemLayout;
        this.swipeDeleteIcon = swipeDeleteIcon;
        this.thumbIcon = thumbIcon;
        this.weightText = weightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root returned is this layout's LinearLayout. A non-null
        // parent still shapes its layout parameters before the optional addView below, and that
        // addView needs parent to be non-null.
        View root = inflater.inflate(R.layout.sport_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportItemLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to the error below.
        int id;
        missingId: {
            // Each lookup only proceeds if the previous one succeeded; with add_bt missing, no
            // other id is searched and the error names add_bt.
            id = R.id.add_bt;
            ImageView addBt = ViewBindings.findChildViewById(rootView, id);
            if (addBt == null) {
                break missingId;
            }

            id = R.id.content_text;
            MTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.info_card;
            RelativeLayout infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.info_item;
            LinearLayout infoItem = ViewBindings.findChildViewById(rootView, id);
            if (infoItem == null) {
                break missingId;
            }

            // The id is spelled itemLayout, unlike the snake_case ids around it; the layout must
            // use exactly this name for the lookup to succeed.
            id = R.id.itemLayout;
            SwipeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.swipe_delete_icon;
            ImageView swipeDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (swipeDeleteIcon == null) {
                break missingId;
            }

            id = R.id.thumb_icon;
            ImageView thumbIcon = ViewBindings.findChildViewById(rootView, id);
            if (thumbIcon == null) {
                break missingId;
            }

            id = R.id.weight_text;
            MTextView weightText = ViewBindings.findChildViewById(rootView, id);
            if (weightText == null) {
                break missingId;
            }

            // All eight views were found before this point, so the constructor never receives
            // null; only the root cast can still fail.
            return new SportItemLayoutBinding((LinearLayout) rootView, addBt, contentText,
                    infoCard, infoItem, itemLayout, swipeDeleteIcon, thumbIcon, weightText);
        }
        // id holds the lookup that failed when the block was left by break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
