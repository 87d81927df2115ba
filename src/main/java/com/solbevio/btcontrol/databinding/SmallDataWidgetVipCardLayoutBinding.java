/*
 * Gives typed access to the VIP small data card layout: a LinearLayout root, an info container,
 * role and type images, and value, unit and summary text views. inflate builds the view tree and
 * passes it to bind. bind looks up six children by ID and uses the root itself as rootCard. The
 * first missing child stops the process with an exception naming its ID.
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
 * A view binding class for the layout/small_data_widget_vip_card_layout.xml file.
 *
 * This class is automatically generated based on small_data_widget_vip_card_layout.xml
 * layout.
 */
public final class SmallDataWidgetVipCardLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout infoView;

    @NonNull
    public final ImageView roleImg;

    /**
     * This is the same view as rootView, because bind casts the root once and stores it in both
     * fields.
     */
    @NonNull
    public final LinearLayout rootCard;

    @NonNull
    public final TextView summaryTv;

    /**
     * Unlike the other data cards, this layout's type_label view is bound as an ImageView. A
     * TextView with that ID here would fail the cast during bind.
     */
    @NonNull
    public final ImageView typeLabel;

    @NonNull
    public final TextView unitTv;

    @NonNull
    public final TextView valueTv;

    private SmallDataWidgetVipCardLayoutBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout infoView, @NonNull final ImageView roleImg,
            @NonNull final LinearLayout rootCard, @NonNull final TextView summaryTv,
            @NonNull final ImageView typeLabel, @NonNull final TextView unitTv,
            @NonNull final TextView valueTv) {
        this.rootView = rootView;
        this.infoView = infoView;
        this.roleImg = roleImg;
        this.rootCard = rootCard;
        this.summaryTv = summaryTv;
        this.typeLabel = typeLabel;
        this.unitTv = unitTv;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmallDataWidgetVipCardLayoutBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // This inflates with no parent and no attachment, so the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmallDataWidgetVipCardLayoutBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attaching is left out of the inflater call so the root is added at most once, below. A
        // true flag with a null parent throws from addView.
        final View root = inflater.inflate(R.layout.small_data_widget_vip_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmallDataWidgetVipCardLayoutBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            // Each step sets id before searching, so a break to the throw leaves id naming the
            // missing view.
            id = R.id.info_view;
            final LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.role_img;
            final ImageView roleImg = ViewBindings.findChildViewById(rootView, id);
            if (roleImg == null) {
                break missingId;
            }

            // This cast comes after the info_view and role_img lookups. A missing one of those is
            // reported before a wrong root type would raise ClassCastException.
            final LinearLayout rootCard = (LinearLayout) rootView;

            id = R.id.summary_tv;
            final TextView summaryTv = ViewBindings.findChildViewById(rootView, id);
            if (summaryTv == null) {
                break missingId;
            }

            id = R.id.type_label;
            final ImageView typeLabel = ViewBindings.findChildViewById(rootView, id);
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

            // This is reached only after all six lookups found their views.
            return new SmallDataWidgetVipCardLayoutBinding((LinearLayout) rootView, infoView, roleImg, rootCard, summaryTv, typeLabel, unitTv, valueTv);
        }
        // If role_img is found but summary_tv is not, id is R.id.summary_tv, and the full resource
        // name is appended to the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
