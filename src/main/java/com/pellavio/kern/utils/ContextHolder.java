package com.pellavio.kern.utils;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * Gives the application context to code that has none at hand: the running Application of this
 * process, looked up once and kept.
 */
public class ContextHolder {

    private static volatile Context sAppContext;

    private ContextHolder() {
    }

    /**
     * The Application of this process, or null before it exists.
     */
    public static Context getGlobalAppContext() {
        Context context = sAppContext;
        if (context == null) {
            context = currentApplication();
            if (context != null) {
                sAppContext = context;
            }
        }
        return context;
    }

    /**
     * Through android.app.ActivityThread, which holds the process's Application (not public API).
     */
    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getMethod("currentApplication");
            return (Application) method.invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
