/*
 * Groups the permission sets the app requests and checks them for the running Android version. It
 * also reports whether any location provider is on. On Android S and later, the Bluetooth connect,
 * scan and advertise permissions take the place of the two location permissions, both when
 * requesting and when checking. Calendar permissions are checked as a separate set.
 */
package com.solbevio.code.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.AppOpsManagerCompat;

import java.lang.reflect.Method;

public class LocationUtil {
    private static final String TAG = "LocationUtil";
    public static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 7;
    public static final String[] dangerousPermission = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static final String[] dangerousPermission31 = {Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE};

    public static final String[] canlerPermission = {Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR};

    /**
     * On Android S and later this returns the Bluetooth set rather than the location set, matching
     * what checkLocationPermission tests.
     */
    public static String[] getPermistion(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return dangerousPermission31;
        } else {
            return dangerousPermission;
        }
    }

    /**
     * Returns true if either the GPS or the network provider is enabled.
     */
    @SuppressLint("MissingPermission")
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Invokes AppOpsManager's checkOp(int, int, String) by reflection with the calling UID. If
     * reflection fails, it falls back to AppOpsManagerCompat.noteOp for the permission string with
     * the app's own UID.
     */
    private static int checkOp(@NonNull Context context, int op, @NonNull String permission) {
        Object object = context.getSystemService(Context.APP_OPS_SERVICE);
        Class c = object.getClass();
        try {
            Class[] cArg = new Class[3];
            cArg[0] = int.class;
            cArg[1] = int.class;
            cArg[2] = String.class;
            Method lMethod = c.getDeclaredMethod("checkOp", cArg);
            return (Integer) lMethod.invoke(object, op, Binder.getCallingUid(), context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return AppOpsManagerCompat.noteOp(context, permission, context.getApplicationInfo().uid, context.getPackageName());
        }
    }

    /**
     * Despite the name, on Android S and later only the Bluetooth permissions are checked.
     */
    public static boolean checkLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PermissionUtils.hasSelfPermissions(context, dangerousPermission31);
        } else {
            return PermissionUtils.hasSelfPermissions(context, dangerousPermission);
        }

    }

    public static boolean checkCanlerPermission(Context context) {
        return PermissionUtils.hasSelfPermissions1(context, canlerPermission);

    }
}
