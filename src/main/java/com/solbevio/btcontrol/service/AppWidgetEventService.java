/*
 * Started service that does the same widget handling as AppWidgetEventReceiver. For WATER_ACTION
 * with one of the four add types, it logs an analytics event by widget size and records the drink
 * through WaterDrinkDataEngine. It cannot be bound, and nothing in it calls stopSelf, so after
 * handling a start it stays running until the system or a caller stops it.
 */
package com.solbevio.btcontrol.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.mode.WaterBean;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.waterdrink.utils.DataUtil;

public class AppWidgetEventService extends Service {
    private static final String TAG = "AppWidgetEventService";


    @Override
    public void onCreate() {
        super.onCreate();
    }

    public AppWidgetEventService() {
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart of the sticky service after its process died brings no intent.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String action = intent.getAction();
        String actionType = intent.getStringExtra("ACTION_TYPE");
        // An absent widget_size extra reads as 0, which means the medium widget.
        int widgetSize = intent.getIntExtra("widget_size", 0);
        // widget size 0 is the medium widget
        boolean isMediumWidget = (widgetSize == 0);
        // The application context is used for both the analytics call and the engine singleton.
        Context context = getApplicationContext();
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "WATER_ACTION":
                    if (!TextUtils.isEmpty(actionType)) {
                        // Unknown action types fall through with no event and no record.
                        switch (actionType) {
                            case "ADD_BIG_WATER1":
                            case "ADD_BIG_WATER2":
                            case "ADD_BIG_WATER3":
                            case "ADD_WATER":
                                if (isMediumWidget) {
                                    MobClicKUtils.calEvent(context, "WATERWIDGET_MEDIUM_HOMESCREEN_ADD");
                                } else {
                                    MobClicKUtils.calEvent(context, "WATERWIDGET_SMALL_HOMESCREEN_ADD");
                                }
                                // Missing extras default to 0; a waterValue of 0 is then skipped
                                // in addWater.
                                float addWater = intent.getFloatExtra("waterValue", 0);
                                float waterAmount = intent.getFloatExtra("waterAmount", 0);
                                long waterId = intent.getLongExtra("waterId", 0);
                                addWater(addWater, waterAmount, waterId);
                                break;
                        }
                    }

                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Only positive amounts are recorded. Casting truncates, so 180.9 becomes 180, and the volume
     * from DataUtil.getWaterVolume is truncated the same way.
     */
    private void addWater(float addWater, float waterAmount, long waterId) {
        if (addWater > 0) {
            WaterDrinkDataEngine.getInstance(getApplicationContext())
                    .addWaterDrinkFromWidgets(getApplicationContext(), (int) addWater, (int) DataUtil.INSTANCE.getWaterVolume(addWater, waterAmount), waterId,object -> {
                        boolean isWaterBean = object instanceof WaterBean;
                    });
        }
    }

}
