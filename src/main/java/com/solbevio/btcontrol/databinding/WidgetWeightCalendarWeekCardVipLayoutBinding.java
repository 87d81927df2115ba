/*
 * Binds a weekly weight calendar card layout, whose root is a LinearLayout, to typed fields. These
 * are a background ImageView, the to_weight_scale_bt TextView, and, for each of seven days, one
 * ImageView bar plus three TextViews. inflate feeds the inflated root to bind, which performs
 * thirty id lookups in a fixed order and passes thirty-one views plus the root to the private
 * constructor. The first null lookup aborts the whole bind with a NullPointerException naming that
 * id, so no partly filled binding is returned. cardRoot and the root are the same object.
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
 * View Binding类，用于widget_weight_calendar_week_card_vip_layout.xml布局文件
 * 对应的布局文件：R.layout.widget_weight_calendar_week_card_vip_layout
 */
public final class WidgetWeightCalendarWeekCardVipLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same instance as cardRoot, since bind uses the given root
     * view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bgImg;

    /**
     * Not searched by id; bind fills it with the root itself, so setting properties on cardRoot
     * changes the very view that getRoot returns.
     */
    @NonNull
    public final LinearLayout cardRoot;

    /**
     * Found by the id to_weight_scale_bt, looked up second, right after bg_img.
     */
    @NonNull
    public final TextView toWeightScaleBt;

    /**
     * Days 1 to 7 each have the same four fields, filled by bind in this order: bar ImageView,
     * time TextView, plain TextView, value TextView. Day n's fields come from the ids
     * week_day_n_bar, week_day_n_time_tv, week_day_n_tv and week_day_n_value_tv.
     */
    @NonNull
    public final ImageView weekDay1Bar;

    @NonNull
    public final TextView weekDay1TimeTv;

    @NonNull
    public final TextView weekDay1Tv;

    @NonNull
    public final TextView weekDay1ValueTv;

    @NonNull
    public final ImageView weekDay2Bar;

    @NonNull
    public final TextView weekDay2TimeTv;

    @NonNull
    public final TextView weekDay2Tv;

    @NonNull
    public final TextView weekDay2ValueTv;

    @NonNull
    public final ImageView weekDay3Bar;

    @NonNull
    public final TextView weekDay3TimeTv;

    @NonNull
    public final TextView weekDay3Tv;

    @NonNull
    public final TextView weekDay3ValueTv;

    @NonNull
    public final ImageView weekDay4Bar;

    @NonNull
    public final TextView weekDay4TimeTv;

    @NonNull
    public final TextView weekDay4Tv;

    @NonNull
    public final TextView weekDay4ValueTv;

    @NonNull
    public final ImageView weekDay5Bar;

    @NonNull
    public final TextView weekDay5TimeTv;

    @NonNull
    public final TextView weekDay5Tv;

    @NonNull
    public final TextView weekDay5ValueTv;

    @NonNull
    public final ImageView weekDay6Bar;

    @NonNull
    public final TextView weekDay6TimeTv;

    @NonNull
    public final TextView weekDay6Tv;

    @NonNull
    public final TextView weekDay6ValueTv;

    /**
     * Day 7's group is the last set of lookups in bind. If only week_day_7_value_tv is absent,
     * bind has already found twenty-nine views and still throws, discarding them all.
     */
    @NonNull
    public final ImageView weekDay7Bar;

    @NonNull
    public final TextView weekDay7TimeTv;

    @NonNull
    public final TextView weekDay7Tv;

    @NonNull
    public final TextView weekDay7ValueTv;

    /**
     * Takes thirty-two parameters in field order: root, bgImg, cardRoot, toWeightScaleBt, then
     * four views per day for days 1 to 7 (4 × 7 = 28, and 4 + 28 = 32). Reordering parameters
     * needs the call in bind reordered too, because many share the type TextView and a swap would
     * still compile.
     */
    private WidgetWeightCalendarWeekCardVipLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bgImg, @NonNull LinearLayout cardRoot,
            @NonNull TextView toWeightScaleBt, @NonNull ImageView weekDay1Bar,
            @NonNull TextView weekDay1TimeTv, @NonNull TextView weekDay1Tv,
            @NonNull TextView weekDay1ValueTv, @NonNull ImageView weekDay2Bar,
            @NonNull TextView weekDay2TimeTv, @NonNull TextView weekDay2Tv,
            @NonNull TextView weekDay2ValueTv, @NonNull ImageView weekDay3Bar,
            @NonNull TextView weekDay3TimeTv, @NonNull TextView weekDay3Tv,
            @NonNull TextView weekDay3ValueTv, @NonNull ImageView weekDay4Bar,
            @NonNull TextView weekDay4TimeTv, @NonNull TextView weekDay4Tv,
            @NonNull TextView weekDay4ValueTv, @NonNull ImageView weekDay5Bar,
            @NonNull TextView weekDay5TimeTv, @NonNull TextView weekDay5Tv,
            @NonNull TextView weekDay5ValueTv, @NonNull ImageView weekDay6Bar,
            @NonNull TextView weekDay6TimeTv, @NonNull TextView weekDay6Tv,
            @NonNull TextView weekDay6ValueTv, @NonNull ImageView weekDay7Bar,
            @NonNull TextView weekDay7TimeTv, @NonNull TextView weekDay7Tv,
            @NonNull TextView weekDay7ValueTv) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.cardRoot = cardRoot;
        this.toWeightScaleBt = toWeightScaleBt;
        this.weekDay1Bar = weekDay1Bar;
        this.weekDay1TimeTv = weekDay1TimeTv;
        this.weekDay1Tv = weekDay1Tv;
        this.weekDay1ValueTv = weekDay1ValueTv;
        this.weekDay2Bar = weekDay2Bar;
        this.weekDay2TimeTv = weekDay2TimeTv;
        this.weekDay2Tv = weekDay2Tv;
        this.weekDay2ValueTv = weekDay2ValueTv;
        this.weekDay3Bar = weekDay3Bar;
        this.weekDay3TimeTv = weekDay3TimeTv;
        this.weekDay3Tv = weekDay3Tv;
        this.weekDay3ValueTv = weekDay3ValueTv;
        this.weekDay4Bar = weekDay4Bar;
        this.weekDay4TimeTv = weekDay4TimeTv;
        this.weekDay4Tv = weekDay4Tv;
        this.weekDay4ValueTv = weekDay4ValueTv;
        this.weekDay5Bar = weekDay5Bar;
        this.weekDay5TimeTv = weekDay5TimeTv;
        this.weekDay5Tv = weekDay5Tv;
        this.weekDay5ValueTv = weekDay5ValueTv;
        this.weekDay6Bar = weekDay6Bar;
        this.weekDay6TimeTv = weekDay6TimeTv;
        this.weekDay6Tv = weekDay6Tv;
        this.weekDay6ValueTv = weekDay6ValueTv;
        this.weekDay7Bar = weekDay7Bar;
        this.weekDay7TimeTv = weekDay7TimeTv;
        this.weekDay7Tv = weekDay7Tv;
        this.weekDay7ValueTv = weekDay7ValueTv;
    }

    /**
     * Returns the same object as cardRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller adds getRoot to a container
     * later.
     */
    @NonNull
    public static WidgetWeightCalendarWeekCardVipLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand afterwards, so bind always receives the layout's own
     * LinearLayout root. parent must be non-null when attachToParent is true, since addView is
     * called on it.
     */
    @NonNull
    public static WidgetWeightCalendarWeekCardVipLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent lets the root get layout params suited to that container even though it
        // is not attached here.
        View root = inflater.inflate(R.layout.widget_weight_calendar_week_card_vip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any View but casts it to LinearLayout, both for cardRoot and for the root, so a root
     * of another type throws ClassCastException, though only after bg_img has been found.
     * findChildViewById searches only beneath the root, which is why the root itself is taken
     * directly for cardRoot rather than looked up by id.
     */
    @NonNull
    public static WidgetWeightCalendarWeekCardVipLayoutBinding bind(@NonNull View rootView) {
        // Records the id of the lookup in progress for the error message after the block.
        int id;
        missingId: {
            // bg_img is searched first, so a layout without it fails with NullPointerException
            // before the root is cast.
            id = R.id.bg_img;
            ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            // The root view itself is the card root
            LinearLayout cardRoot = (LinearLayout) rootView;

            // id is reassigned before each lookup, so the message always names the view that
            // failed rather than the last one found.
            id = R.id.to_weight_scale_bt;
            TextView toWeightScaleBt = ViewBindings.findChildViewById(rootView, id);
            if (toWeightScaleBt == null) {
                break missingId;
            }

            // Days are searched 1 through 7, and within a day the bar, time, plain and value views
            // in turn. This order only decides which id is reported when several are absent.
            // Example: if week_day_3_bar and week_day_5_tv are both absent, only week_day_3_bar is
            // named.
            id = R.id.week_day_1_bar;
            ImageView weekDay1Bar = ViewBindings.findChildViewById(rootView, id);
            if (weekDay1Bar == null) {
                break missingId;
            }

            id = R.id.week_day_1_time_tv;
            TextView weekDay1TimeTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay1TimeTv == null) {
                break missingId;
            }

            id = R.id.week_day_1_tv;
            TextView weekDay1Tv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay1Tv == null) {
                break missingId;
            }

            id = R.id.week_day_1_value_tv;
            TextView weekDay1ValueTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay1ValueTv == null) {
                break missingId;
            }

            id = R.id.week_day_2_bar;
            ImageView weekDay2Bar = ViewBindings.findChildViewById(rootView, id);
            if (weekDay2Bar == null) {
                break missingId;
            }

            id = R.id.week_day_2_time_tv;
            TextView weekDay2TimeTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay2TimeTv == null) {
                break missingId;
            }

            id = R.id.week_day_2_tv;
            TextView weekDay2Tv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay2Tv == null) {
                break missingId;
            }

            id = R.id.week_day_2_value_tv;
            TextView weekDay2ValueTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay2ValueTv == null) {
                break missingId;
            }

            id = R.id.week_day_3_bar;
            ImageView weekDay3Bar = ViewBindings.findChildViewById(rootView, id);
            if (weekDay3Bar == null) {
                break missingId;
            }

            id = R.id.week_day_3_time_tv;
            TextView weekDay3TimeTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay3TimeTv == null) {
                break missingId;
            }

            id = R.id.week_day_3_tv;
            TextView weekDay3Tv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay3Tv == null) {
                break missingId;
            }

            id = R.id.week_day_3_value_tv;
            TextView weekDay3ValueTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay3ValueTv == null) {
                break missingId;
            }

            id = R.id.week_day_4_bar;
            ImageView weekDay4Bar = ViewBindings.findChildViewById(rootView, id);
            if (weekDay4Bar == null) {
                break missingId;
            }

            id = R.id.week_day_4_time_tv;
            TextView weekDay4TimeTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay4TimeTv == null) {
                break missingId;
            }

            id = R.id.week_day_4_tv;
            TextView weekDay4Tv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay4Tv == null) {
                break missingId;
            }

            id = R.id.week_day_4_value_tv;
            TextView weekDay4ValueTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay4ValueTv == null) {
                break missingId;
            }

            id = R.id.week_day_5_bar;
            ImageView weekDay5Bar = ViewBindings.findChildViewById(rootView, id);
            if (weekDay5Bar == null) {
                break missingId;
            }

            id = R.id.week_day_5_time_tv;
            TextView weekDay5TimeTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay5TimeTv == null) {
                break missingId;
            }

            id = R.id.week_day_5_tv;
            TextView weekDay5Tv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay5Tv == null) {
                break missingId;
            }

            id = R.id.week_day_5_value_tv;
            TextView weekDay5ValueTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay5ValueTv == null) {
                break missingId;
            }

            id = R.id.week_day_6_bar;
            ImageView weekDay6Bar = ViewBindings.findChildViewById(rootView, id);
            if (weekDay6Bar == null) {
                break missingId;
            }

            id = R.id.week_day_6_time_tv;
            TextView weekDay6TimeTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay6TimeTv == null) {
                break missingId;
            }

            id = R.id.week_day_6_tv;
            TextView weekDay6Tv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay6Tv == null) {
                break missingId;
            }

            id = R.id.week_day_6_value_tv;
            TextView weekDay6ValueTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay6ValueTv == null) {
                break missingId;
            }

            id = R.id.week_day_7_bar;
            ImageView weekDay7Bar = ViewBindings.findChildViewById(rootView, id);
            if (weekDay7Bar == null) {
                break missingId;
            }

            id = R.id.week_day_7_time_tv;
            TextView weekDay7TimeTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay7TimeTv == null) {
                break missingId;
            }

            id = R.id.week_day_7_tv;
            TextView weekDay7Tv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay7Tv == null) {
                break missingId;
            }

            id = R.id.week_day_7_value_tv;
            TextView weekDay7ValueTv = ViewBindings.findChildViewById(rootView, id);
            if (weekDay7ValueTv == null) {
                break missingId;
            }

            // The root goes in twice, once as rootView and once through cardRoot.
            return new WidgetWeightCalendarWeekCardVipLayoutBinding((LinearLayout) rootView, bgImg,
                    cardRoot, toWeightScaleBt, weekDay1Bar, weekDay1TimeTv, weekDay1Tv,
                    weekDay1ValueTv, weekDay2Bar, weekDay2TimeTv, weekDay2Tv, weekDay2ValueTv,
                    weekDay3Bar, weekDay3TimeTv, weekDay3Tv, weekDay3ValueTv, weekDay4Bar,
                    weekDay4TimeTv, weekDay4Tv, weekDay4ValueTv, weekDay5Bar, weekDay5TimeTv,
                    weekDay5Tv, weekDay5ValueTv, weekDay6Bar, weekDay6TimeTv, weekDay6Tv,
                    weekDay6ValueTv, weekDay7Bar, weekDay7TimeTv, weekDay7Tv, weekDay7ValueTv);
        }
        // getResourceName converts the numeric id into its full resource name for the message.
        // Throwing here instead of returning means callers never receive a binding with absent
        // views.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
