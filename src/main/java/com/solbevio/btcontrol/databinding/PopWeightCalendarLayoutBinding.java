/*
 * Binds R.layout.pop_weight_calendar_layout, a LinearLayout holding image views, a
 * CalendarPickerView, a RelativeLayout, further LinearLayouts, an MTextView and an included
 * header. bind looks up nine required children in declaration order. The included header is found
 * as a plain View and wrapped by CommonTimeScaleSelectHeaderLayoutBinding.bind, which checks the
 * header's own children. bind either returns a complete binding or throws naming the first missing
 * ID. Callers use the public final fields and, for the header, the nested binding's fields.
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
import com.solbevio.btcontrol.widget.CalendarPickerView;
import com.solbevio.code.databinding.CommonTimeScaleSelectHeaderLayoutBinding;
import com.solbevio.code.view.MTextView;

public final class PopWeightCalendarLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final ImageView calendarTipsIcon;

    @NonNull
    public final CalendarPickerView calendarView;

    @NonNull
    public final RelativeLayout commonTitleLl;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds a nested binding rather than a view, so the header's children are reached as
     * headerTimeScaleView.someField and its root through headerTimeScaleView.getRoot().
     */
    @NonNull
    public final CommonTimeScaleSelectHeaderLayoutBinding headerTimeScaleView;

    @NonNull
    public final MTextView titleText;

    @NonNull
    public final LinearLayout weekType1;

    @NonNull
    public final LinearLayout weekType2;

    private PopWeightCalendarLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView backImg, @NonNull ImageView calendarTipsIcon,
                                           @NonNull CalendarPickerView calendarView,
                                           @NonNull RelativeLayout commonTitleLl, @NonNull LinearLayout contentLayout,
                                           @NonNull CommonTimeScaleSelectHeaderLayoutBinding headerTimeScaleView,
                                           @NonNull MTextView titleText, @NonNull LinearLayout weekType1,
                                           @NonNull LinearLayout weekType2) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.calendarTipsIcon = calendarTipsIcon;
        this.calendarView = calendarView;
        this.commonTitleLl = commonTitleLl;
        this.contentLayout = contentLayout;
        this.headerTimeScaleView = headerTimeScaleView;
        this.titleText = titleText;
        this.weekType1 = weekType1;
        this.weekType2 = weekType2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWeightCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWeightCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches manually. A supplied parent still shapes the
        // root's layout params, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.pop_weight_calendar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWeightCalendarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break anywhere in this block lands at the throw with id set to the last ID tried. If
        // calendarView is missing, for example, the message names calendarView, and
        // common_title_ll and every later view are never looked up.
        missingId:
        {
            id = R.id.backImg;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.calendar_tips_icon;
            ImageView calendarTipsIcon = ViewBindings.findChildViewById(rootView, id);
            if (calendarTipsIcon == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.common_title_ll;
            RelativeLayout commonTitleLl = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleLl == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.header_time_scale_view;
            // Typed as View because only the include's root is needed here; its children are
            // resolved by the nested bind below.
            View headerTimeScaleView = ViewBindings.findChildViewById(rootView, id);
            if (headerTimeScaleView == null) {
                break missingId;
            }
            // Runs before titleText and the week layouts are checked. A view missing inside the
            // header therefore raises the header binding's own exception first, and does not pass
            // through this method's missingId path.
            CommonTimeScaleSelectHeaderLayoutBinding binding_headerTimeScaleView = CommonTimeScaleSelectHeaderLayoutBinding.bind(headerTimeScaleView);

            id = R.id.titleText;
            MTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.week_type_1;
            LinearLayout weekType1 = ViewBindings.findChildViewById(rootView, id);
            if (weekType1 == null) {
                break missingId;
            }

            id = R.id.week_type_2;
            LinearLayout weekType2 = ViewBindings.findChildViewById(rootView, id);
            if (weekType2 == null) {
                break missingId;
            }

            // Reached only when all nine lookups and the nested bind have succeeded. The root must
            // be a LinearLayout for the cast to pass.
            return new PopWeightCalendarLayoutBinding((LinearLayout) rootView, backImg, calendarTipsIcon,
                    calendarView, commonTitleLl, contentLayout, binding_headerTimeScaleView, titleText,
                    weekType1, weekType2);
        }
        // Converts the numeric ID left in id into its resource name for the message; IDs inside
        // the header are reported by the header's own binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
