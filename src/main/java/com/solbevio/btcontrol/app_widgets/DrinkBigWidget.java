/*
 * Big water home-screen widget, rebuilt for each placed widget in onUpdate from values cached in
 * preferences rather than read from the database. It shows today's amount over the goal with a
 * goal-reached icon and sets the main add button to the first drink's amount. It also fills three
 * drink slots whose add buttons work only for a VIP role.
 */
package com.solbevio.btcontrol.app_widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.solbevio.btcontrol.R;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.HealthIndicesInfo;
import com.solbevio.mode.RoleInfo;
import com.solbevio.waterdrink.utils.UnitStr;

import java.util.List;

/**
 * Big water widget: today's water against the goal, a quick-add button and, for VIP roles, three
 * quick-add buttons for the chosen drinks (without VIP their locked placeholders show).
 */
public class DrinkBigWidget extends AppWidgetProvider {

    /**
     * The four id arrays are indexed in parallel by drink slot 0..2.
     */
    private static final int[] ADD_IV = {R.id.drink_type_big_add_1_iv, R.id.drink_type_big_add_2_iv, R.id.drink_type_big_add_3_iv};
    private static final int[] NO_VIP = {R.id.drink_type_big_add_1_no_vip_iv, R.id.drink_type_big_add_2_no_vip_iv, R.id.drink_type_big_add_3_no_vip_iv};
    private static final int[] VALUE_TV = {R.id.drink_type_big_value_1_tv, R.id.drink_type_big_value_2_tv, R.id.drink_type_big_value_3_tv};
    private static final int[] TIPS_TV = {R.id.drink_type_big_tipes_1_tv, R.id.drink_type_big_tips_2_tv, R.id.drink_type_big_tips_3_tv};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        PrefsUtil prefs = PrefsUtil.getInstance(context.getApplicationContext());
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.activity_app_widgets_drink_max_layout);
        String unit = prefs.getCurRoleWaterUnit();
        float value = prefs.getCurRoleWaterValue();
        int target = prefs.getCurRoleWaterTargetValue();
        views.setTextViewText(R.id.drink_big_value_tv, DecimalFormatUtils.getOneFloat(value) + unit);
        views.setTextViewText(R.id.drink_big_tips_tv, "/" + target + unit);
        // The goal icon needs a positive goal that is met: with target 2000 it shows from a value
        // of 2000 on, and with target 0 it never shows.
        views.setViewVisibility(R.id.drink_big_goal_complete_iv, target > 0 && value >= target ? View.VISIBLE : View.GONE);

        List<HealthIndicesInfo> drinks = DrinkSmallWidget.getShowDrinkList(context);
        // The main button adds the first drink's amount under the ADD_WATER action.
        views.setOnClickPendingIntent(R.id.water_big_add_icon,
                DrinkSmallWidget.addWaterIntent(context, DrinkSmallWidget.ADD_WATER, drinks.get(0).getAmount(), 0, 131));

        RoleInfo curRole = DataEngine.getInstance(context.getApplicationContext()).getCurRole();
        boolean vip = DataEngine.getInstance(context.getApplicationContext()).isVipValid(curRole);
        // Slots past the end of the drink list keep the layout's own text. With VIP they have no
        // add button, and without VIP every slot shows its locked placeholder whether or not it
        // has a drink.
        for (int i = 0; i < 3; i++) {
            boolean has = i < drinks.size();
            if (has) {
                HealthIndicesInfo drink = drinks.get(i);
                views.setTextViewText(VALUE_TV[i], UnitStr.INSTANCE.formatUnitValue(UnitStr.INSTANCE.getUnitValue(drink.getAmount())) + UnitStr.INSTANCE.getStanardUnitStr(context));
                views.setTextViewText(TIPS_TV[i], DataUtil.INSTANCE.getDrinkName(context, drink.getIndexName(), drink.getAmount()));
            }
            views.setViewVisibility(ADD_IV[i], vip && has ? View.VISIBLE : View.GONE);
            views.setViewVisibility(NO_VIP[i], vip ? View.GONE : View.VISIBLE);
            if (vip && has) {
                // Each button gets its own action name and last argument, from ADD_BIG_WATER1 with
                // 132 up to ADD_BIG_WATER3 with 134, so the three buttons carry different values.
                views.setOnClickPendingIntent(ADD_IV[i], DrinkSmallWidget.addWaterIntent(context,
                        "ADD_BIG_WATER" + (i + 1), drinks.get(i).getAmount(), 0, 132 + i));
            }
        }
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
