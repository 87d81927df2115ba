/*
 * Turns system location-provider change broadcasts into a GPS on/off callback. onReceive keeps
 * only intents whose action is GpsManager.GPS_ACTION, asks LocationManager whether the GPS
 * provider is enabled, and hands that boolean to the GpsInterface given at construction.
 */
package com.solbevio.code.manager.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * Registered by GpsManager for PROVIDERS_CHANGED; reports whether the GPS provider is now on.
 */
public class GpsReceiver extends BroadcastReceiver {

    private final GpsInterface gpsInterface;

    public GpsReceiver(GpsInterface gpsInterface) {
        this.gpsInterface = gpsInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action returns early, so the callback fires only for provider
        // changes.
        if (intent == null || !GpsManager.GPS_ACTION.equals(intent.getAction())) {
            return;
        }
        // A receiver built with a null interface still accepts broadcasts but reports nothing.
        if (gpsInterface != null) {
            gpsInterface.gpsSwitchState(isGpsOpen(context));
        }
    }

    private static boolean isGpsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a location service, GPS counts as off rather than throwing.
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
