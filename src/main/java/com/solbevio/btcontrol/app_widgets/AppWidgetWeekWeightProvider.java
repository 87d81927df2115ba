/*
 * Weekly-weight home-screen widget: onUpdate rebuilds each placed widget from the style and colour
 * saved per role under WIDGET_KEY. buildViews, shared with the settings preview, loads this week's
 * data and picks one of two layouts. The bar layout draws one bitmap bar per day, and the plain
 * layout shows the newest value, unit and time. Both then get the seven day names, values, times
 * and colours and two tap targets.
 */
package com.solbevio.btcontrol.app_widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.app_widgets.bean.WidgetWeekWeightValue;
import com.solbevio.btcontrol.app_widgets.utils.AppWidgetDataLoadUtils;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ColorUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RoleInfo;

/**
 * Weekly weight widget: the newest weight and the daily average weights of this week. A VIP role
 * that chose a bar style gets the bar-chart card in its colour.
 */
public class AppWidgetWeekWeightProvider extends AppWidgetProvider {

    public static final String WIDGET_KEY = "WEEK_WEIGHT";

    /**
     * The four id arrays are indexed in parallel with the seven week items, slot 0 holding week1.
     */
    private static final int[] DAY_TV = {R.id.week_day_1_tv, R.id.week_day_2_tv, R.id.week_day_3_tv, R.id.week_day_4_tv,
            R.id.week_day_5_tv, R.id.week_day_6_tv, R.id.week_day_7_tv};
    private static final int[] VALUE_TV = {R.id.week_day_1_value_tv, R.id.week_day_2_value_tv, R.id.week_day_3_value_tv,
            R.id.week_day_4_value_tv, R.id.week_day_5_value_tv, R.id.week_day_6_value_tv, R.id.week_day_7_value_tv};
    private static final int[] TIME_TV = {R.id.week_day_1_time_tv, R.id.week_day_2_time_tv, R.id.week_day_3_time_tv,
            R.id.week_day_4_time_tv, R.id.week_day_5_time_tv, R.id.week_day_6_time_tv, R.id.week_day_7_time_tv};
    private static final int[] BAR_IV = {R.id.week_day_1_bar, R.id.week_day_2_bar, R.id.week_day_3_bar, R.id.week_day_4_bar,
            R.id.week_day_5_bar, R.id.week_day_6_bar, R.id.week_day_7_bar};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RoleInfo role = DataEngine.getInstance(context.getApplicationContext()).getCurRole();
        PrefsUtil prefs = PrefsUtil.getInstance(context.getApplicationContext());
        appWidgetManager.updateAppWidget(appWidgetId, buildViews(context,
                prefs.getAppWidgetStyle(role, WIDGET_KEY), prefs.getAppWidgetColor(role, WIDGET_KEY)));
    }

    /** The widget in the given style (0 plain, 1 bar chart for VIP) and bar colour type. */
    static RemoteViews buildViews(Context context, int style, int colorType) {
        Context app = context.getApplicationContext();
        RoleInfo role = DataEngine.getInstance(app).getCurRole();
        WidgetWeekWeightValue v = AppWidgetDataLoadUtils.loadWeekWeightData(app, role, context);
        // The bar chart needs both a bar style and a role whose VIP is valid at build time, so a
        // saved style 1 falls back to the plain card once the VIP is no longer valid.
        boolean bars = style > 0 && DataEngine.getInstance(app).isVipValid(role);
        WidgetWeekWeightValue.WeekItem[] items = {v.week1, v.week2, v.week3, v.week4, v.week5, v.week6, v.week7};
        RemoteViews views;
        if (bars) {
            // One colour, taken from the saved colour type, is used for all seven bars.
            int color = ColorUtils.getColor(context, AppWidgetDataLoadUtils.getWidgetColorResId(colorType));
            views = new RemoteViews(context.getPackageName(), R.layout.widget_weight_calendar_week_card_vip_layout);
            for (int i = 0; i < items.length; i++) {
                // Each bar is drawn as a bitmap from that day's percent and set as the image of
                // its slot.
                views.setImageViewBitmap(BAR_IV[i], AppWidgetDataLoadUtils.genWeekWeightBarImgBitmap(context, items[i].percent, color));
            }
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_weight_week_calendar_card_layout);
            // Only the plain layout gets the newest value, unit and timestamp.
            views.setTextViewText(R.id.recent_valut_tv, v.recentValue);
            views.setTextViewText(R.id.recent_unit_tv, v.unit);
            views.setTextViewText(R.id.recent_time_stamp_tv, v.recentValueTimeStamp);
        }
        for (int i = 0; i < items.length; i++) {
            views.setTextViewText(DAY_TV[i], items[i].weekName);
            // A day without a value shows an empty string, but its colour is still set from the
            // item.
            views.setTextViewText(VALUE_TV[i], items[i].value == null ? "" : items[i].value);
            views.setTextViewText(TIME_TV[i], items[i].time);
            views.setTextColor(VALUE_TV[i], items[i].color);
        }
        // Both taps are set on whichever layout was chosen: the card opens the weekly-weight entry
        // and the scale button opens the add-weight entry.
        views.setOnClickPendingIntent(R.id.card_root,
                WidgetJumpEntryUtils.entryIntent(context, WidgetJumpEntryUtils.ENTRY_WEEK_WEIGHT, null, 143));
        views.setOnClickPendingIntent(R.id.to_weight_scale_bt,
                WidgetJumpEntryUtils.entryIntent(context, WidgetJumpEntryUtils.ENTRY_ADD_WEIGHT, null, 144));
        return views;
    }
}
