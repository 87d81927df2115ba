/*
 * Receives home-screen widget broadcasts and records a drink. For the WATER_ACTION action with one
 * of the four add types, it logs an analytics event chosen by widget size, reads the amount extras
 * and passes them to WaterDrinkDataEngine. Any other action or type is ignored.
 * AppWidgetEventService carries the same logic for intents delivered to a service.
 */
package com.solbevio.btcontrol.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.mode.WaterBean;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.waterdrink.utils.DataUtil;

public class AppWidgetEventReceiver extends BroadcastReceiver {
    private static final String TAG = "AppWidgetEventReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.i(TAG, "onReceive : " + intent);
        String action = intent.getAction();
        String actionType = intent.getStringExtra("ACTION_TYPE");
        // A missing widget_size extra also reads as 0 and so counts as the medium widget.
        int widgetSize = intent.getIntExtra("widget_size", 0);
        // widget size 0 is the medium widget
        boolean isMediumWidget = (widgetSize == 0);
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "WATER_ACTION":
                    if (!TextUtils.isEmpty(actionType)) {
                        switch (actionType) {
                            case "ADD_BIG_WATER1":
                            case "ADD_BIG_WATER2":
                            case "ADD_BIG_WATER3":
                            // All four types take the same path; the amount comes only from the
                            // extras, not from which type was sent.
                            case "ADD_WATER":
                                if (isMediumWidget) {
                                    MobClicKUtils.calEvent(context, "WATERWIDGET_MEDIUM_HOMESCREEN_ADD");
                                } else {
                                    MobClicKUtils.calEvent(context, "WATERWIDGET_SMALL_HOMESCREEN_ADD");
                                }

                                // Missing extras default to 0, and addWater then records nothing.
                                float addWater = intent.getFloatExtra("waterValue", 0);
                                float waterAmount = intent.getFloatExtra("waterAmount", 0);
                                long waterId = intent.getLongExtra("waterId", 0);
                                addWater(context, addWater, waterAmount, waterId);
                                break;
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Records only positive amounts. Both values are truncated to int, so a waterValue of 250.7 is
     * stored as 250. The second value is whatever DataUtil.getWaterVolume derives from waterValue
     * and waterAmount, also truncated.
     */
    private void addWater(Context context, float addWater, float waterAmount, long waterId) {
        if (addWater > 0) {
            WaterDrinkDataEngine.getInstance(context.getApplicationContext())
                    .addWaterDrinkFromWidgets(context.getApplicationContext(), (int) addWater, (int) DataUtil.INSTANCE.getWaterVolume(addWater, waterAmount), waterId,object -> {
                        boolean isWaterBean = object instanceof WaterBean;
                    });
        }
    }
}
