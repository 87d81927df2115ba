package com.solbevio.btcontrol.app_widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.receiver.AppWidgetEventReceiver;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.HealthIndicesInfo;
import com.solbevio.mode.IndexType;

import java.util.ArrayList;
import java.util.List;

/**
 * Small water widget: today's water against the goal, and a tap adds the first chosen drink.
 * The values are cached in preferences by the water DataUtil.initWaterWidgetsData.
 */
public class DrinkSmallWidget extends AppWidgetProvider {

    public static final String WEIGHT_ACTION = "WEIGHT_ACTION";
    public static final String WATER_ACTION = "WATER_ACTION";
    public static final String ACTION_TYPE = "ACTION_TYPE";
    public static final String WEIGHT_MAIN_PAGE = "WEIGHT_MAIN_PAGE";
    public static final String WEIGHT_TYPE_ADD = "WEIGHT_TYPE_ADD";
    public static final String ADD_WATER = "ADD_WATER";

    private static final String TAG = "DrinkSmallWidget";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        PrefsUtil prefs = PrefsUtil.getInstance(context.getApplicationContext());
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.drink_small_widget);
        String unit = prefs.getCurRoleWaterUnit();
        views.setTextViewText(R.id.appwidget_text, DecimalFormatUtils.getOneFloat(prefs.getCurRoleWaterValue())
                + "/" + prefs.getCurRoleWaterTargetValue() + unit);
        List<HealthIndicesInfo> drinks = getShowDrinkList(context);
        HealthIndicesInfo first = drinks.get(0);
        views.setOnClickPendingIntent(R.id.appwidget_text, addWaterIntent(context, ADD_WATER, first.getAmount(), 1, 121));
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * A broadcast to AppWidgetEventReceiver that adds amount ml of water. widgetSize 0 is the big
     * widget, 1 the small one; each button needs its own request code.
     */
    static PendingIntent addWaterIntent(Context context, String actionType, int amount, int widgetSize, int requestCode) {
        Intent intent = new Intent(context, AppWidgetEventReceiver.class);
        intent.setAction(WATER_ACTION);
        intent.putExtra(ACTION_TYPE, actionType);
        intent.putExtra("widget_size", widgetSize);
        intent.putExtra("waterValue", (float) amount);
        // Plain water: the whole amount counts as water, stored as drink type 1 (water in
        // cs_drink_type, as the water page's shortcuts store it).
        intent.putExtra("waterAmount", 100f);
        intent.putExtra("waterId", 1L);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The drinks chosen in the widget settings, or 250/450/650 ml of water. */
    static List<HealthIndicesInfo> getShowDrinkList(Context context) {
        String json = PrefsUtil.getInstance(context.getApplicationContext()).getAppWidgetsDrinkListData();
        List<HealthIndicesInfo> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = new Gson().fromJson(json, new DrinkListDateTypeToken().getType());
            } catch (Exception e) {
                LogUtil.e(TAG, "getShowDrinkList: " + e.getMessage());
            }
        }
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
            list.add(new HealthIndicesInfo(null, true, 1, IndexType.DRINK_WATER_250, 250, 1));
            list.add(new HealthIndicesInfo(null, true, 2, IndexType.DRINK_WATER_450, 450, 2));
            list.add(new HealthIndicesInfo(null, true, 3, IndexType.DRINK_WATER_650, 650, 3));
        }
        return list;
    }
}
