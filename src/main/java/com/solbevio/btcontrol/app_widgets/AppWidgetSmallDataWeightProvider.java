/*
 * Today-weight home-screen widget: onUpdate rebuilds each placed widget from the style and colour
 * saved for the current role under WIDGET_KEY. buildViews is also called by the settings screen to
 * draw its preview; it loads today's weight data, fills the plain card layout and makes a tap open
 * the app at the today-weight entry.
 */
package com.solbevio.btcontrol.app_widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.app_widgets.bean.TodayDataWidgetValue;
import com.solbevio.btcontrol.app_widgets.utils.AppWidgetDataLoadUtils;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RoleInfo;

/**
 * Small data widget showing today's newest weight and the change since the record before it of the current role, read from the local database.
 */
public class AppWidgetSmallDataWeightProvider extends AppWidgetProvider {

    /**
     * Preference key of this widget's per-role style and colour, shared with
     * AppWidgetWeightSetActivity.
     */
    public static final String WIDGET_KEY = "TODAY_WEIGHT";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Style and colour are read for the current role, so switching roles changes which saved
        // choice the next update uses.
        RoleInfo role = DataEngine.getInstance(context.getApplicationContext()).getCurRole();
        PrefsUtil prefs = PrefsUtil.getInstance(context.getApplicationContext());
        appWidgetManager.updateAppWidget(appWidgetId, buildViews(context,
                prefs.getAppWidgetStyle(role, WIDGET_KEY), prefs.getAppWidgetColor(role, WIDGET_KEY)));
    }

    /** The widget in the given style (0 plain, 1..4 role cards for VIP) and colour type. */
    static RemoteViews buildViews(Context context, int style, int colorType) {
        RoleInfo role = DataEngine.getInstance(context.getApplicationContext()).getCurRole();
        TodayDataWidgetValue v = AppWidgetDataLoadUtils.loadTodayWeightWidgetData(context.getApplicationContext(), role, context);
        RemoteViews views = SmallDataWidgetViews.build(context, v, style, colorType, R.layout.small_data_widget_card_layout);
        // The click is set on the root id that SmallDataWidgetViews reports for the built views,
        // not on a fixed id of this layout.
        views.setOnClickPendingIntent(SmallDataWidgetViews.rootId(views),
                WidgetJumpEntryUtils.entryIntent(context, WidgetJumpEntryUtils.ENTRY_TODAY_WEIGHT, null, 141));
        return views;
    }
}
