/*
 * Application subclass that stores itself in static fields during onCreate, so getContext and
 * getInstance return it from anywhere afterwards, and then calls the initThirdPartyServices hook.
 */
package com.pelvitec.kernel;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

public class BaseApp extends MultiDexApplication {
    private static final String TAG = "BaseApp";

    private static BaseApp sInstance;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        sInstance = this;
        initThirdPartyServices();

    }

    /**
     * Empty hook for subclasses; it runs after both static fields are set.
     */
    protected void initThirdPartyServices() {

    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }

    public static BaseApp getInstance() {
        return sInstance;
    }
}
