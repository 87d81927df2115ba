/*
 * Turns a TodayDataWidgetValue into the RemoteViews of a small data card, choosing between two
 * layouts. The styled card is used only when a style above 0 is passed and the current role's VIP
 * is valid; otherwise the caller's plainLayout is inflated. Both branches then fill the same
 * value, unit and summary ids, so every plainLayout must contain them. rootId lets callers find
 * the card root afterwards, because the two layouts name it differently.
 */
package com.solbevio.btcontrol.app_widgets;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.app_widgets.bean.SmallDataWidgetStyleResource;
import com.solbevio.btcontrol.app_widgets.bean.TodayDataWidgetValue;
import com.solbevio.btcontrol.app_widgets.utils.AppWidgetDataLoadUtils;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ColorUtils;
import com.solbevio.mode.RoleInfo;

/**
 * Builds the today-data card shared by the today-weight and today-food widgets: the plain card,
 * or for a VIP role that chose a role card style, the tinted role card.
 */
final class SmallDataWidgetViews {

    private SmallDataWidgetViews() {
    }

    static RemoteViews build(Context context, TodayDataWidgetValue v, int style, int colorType, int plainLayout) {
        Context app = context.getApplicationContext();
        RoleInfo role = DataEngine.getInstance(app).getCurRole();
        RemoteViews views;
        // A positive style is not enough on its own: when the role's VIP is not valid, the plain
        // card is built even though a style was passed.
        if (style > 0 && DataEngine.getInstance(app).isVipValid(role)) {
            // The style and colour type pick one resource set, and its colour tints both the value
            // and the unit text.
            SmallDataWidgetStyleResource res = AppWidgetDataLoadUtils.getSmallDataWidgetStyleResource(style, colorType);
            int color = ColorUtils.getColor(context, res.colorResId);
            views = new RemoteViews(context.getPackageName(), R.layout.small_data_widget_vip_card_layout);
            views.setInt(R.id.root_card, "setBackgroundResource", res.bgResId);
            views.setImageViewResource(R.id.role_img, res.roleImgResId);
            views.setImageViewResource(R.id.type_label, v.label);
            views.setTextColor(R.id.value_tv, color);
            views.setTextColor(R.id.unit_tv, color);
        } else {
            // plainLayout comes from the caller, so it must provide card_root, type_icon,
            // type_label, value_tv, unit_tv, summary_tv and more_icon.
            views = new RemoteViews(context.getPackageName(), plainLayout);
            views.setInt(R.id.card_root, "setBackgroundResource", v.defaultCardBg);
            views.setImageViewResource(R.id.type_icon, v.icon);
            views.setTextViewText(R.id.type_label, v.name);
            views.setTextColor(R.id.value_tv, v.valueColor);
            views.setViewVisibility(R.id.more_icon, View.VISIBLE);
        }
        views.setTextViewText(R.id.value_tv, v.value);
        views.setTextViewText(R.id.unit_tv, v.unit);
        views.setTextViewText(R.id.summary_tv, v.summary);
        return views;
    }

    /**
     * The layout id tells which branch built the views; any layout other than the VIP card,
     * including every plainLayout, is taken to use card_root.
     */
    static int rootId(RemoteViews views) {
        return views.getLayoutId() == R.layout.small_data_widget_vip_card_layout ? R.id.root_card : R.id.card_root;
    }
}
