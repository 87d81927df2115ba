/*
 * Registers a broadcast receiver for the location providers-changed broadcast, wrapping the
 * caller's GpsInterface in a GpsReceiver. registerGpsStatus stores the Context and receiver so
 * that destoryGpsStatus can later unregister that same receiver from that same Context; register
 * must come before destroy.
 */
package com.solbevio.code.manager.gps;

import android.content.Context;
import android.content.IntentFilter;

/**
 * 描    述：GPS状态监听管理类
 */
public class GpsManager {
    //广播监听的action
    public static final String GPS_ACTION = "android.location.PROVIDERS_CHANGED";
    /**
     * Kept so that unregistering uses the Context that registered the receiver.
     */
    private Context context;
    private GpsReceiver gpsReceiver;

    public GpsManager() {
    }


    /**
     * 注册广播监听手机是否开启了GPS
     */
    public void registerGpsStatus(Context mContext, GpsInterface gpsService) {
        context = mContext;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GPS_ACTION);
        gpsReceiver = new GpsReceiver(gpsService);
        context.registerReceiver(gpsReceiver, intentFilter);
    }

    public void destoryGpsStatus() {
        // The null checks make a destroy before any register do nothing.
        if (gpsReceiver != null && context != null) {
            context.unregisterReceiver(gpsReceiver);
        }
    }


}
