/*
 * Static registry from string keys to Class objects, so code can look up a class by one of the
 * KEY_ constants without referring to it directly; put replaces any earlier entry for the same key
 * and get returns null for a key never registered.
 */
package com.solbevio.code;

import java.util.HashMap;

public class WholeClasss {
    public static final String KEY_BoundDeviceActivity = "BoundDeviceActivity";
    public static final String KEY_WeightAppWidgetsActivity = "WeightAppWidgetsActivity";
    public static final String KEY_AppWidgetsActivity = "AppWidgetsActivity";
    public static final String KEY_FeedBackActivity = "FeedBackActivity";
    public static final String KEY_InitActivity = "InitActivity";
    public static final String KEY_VipActivity = "VipActivity";
    public static final String KEY_LoginActivity = "NewLoginActivity";

    private static HashMap<String, Class> map = new HashMap<>();

    public static void put(String key, Class cls) {
        map.put(key, cls);
    }

    public static Class get(String key) {
        return map.get(key);
    }
}
