/*
 * Publishes the application context in a static field and, below Android N, reapplies the app
 * language at startup and on every configuration change. getLan picks the language from the stored
 * preference, falling back to the device locale, where "zh" becomes "Tw" unless the current area
 * is "CN". isDebug reads the debuggable flag through the same static context. getLan and isDebug
 * therefore depend on onCreate having already run.
 */
package com.solbevio.code;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.solbevio.btlib.BleAplication;
import com.solbevio.code.bean.AdConfigInfo;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.PrefsUtil;

import java.util.Locale;

public class MyAplication extends BleAplication {
    public static volatile Context context;

    public static Context mainContext;

    public static Intent curWidgetsIntent;

    public static boolean curDayIsFinish = false;

    public static final String folderName = "skin";
    public static final String pinkSkinName = "pink_skin_pack_V1.0.3_release.apk";

    public static final String greenSkinName = "green_skin_pack_V1.0.3_release.apk";

    public static final String purpleSkinName = "purple_skin_pack_V1.0.3_release.apk";

    public static AdConfigInfo adConfigInfo;


    @Override
    public void onCreate() {
        super.onCreate();
        // Falls back to the Application itself if getApplicationContext returns null, so the
        // static context is non-null once onCreate finishes.
        context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        // On N and later this branch is skipped, so the language is not forced here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUIUtil.getInstance(context).changeAppLanguage(context, getLan());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUIUtil.getInstance(context).changeAppLanguage(context, getLan());
        }
    }


    /**
     * Example: with no stored preference and a zh device locale, "zh" is returned when getCurArea
     * is "CN", otherwise "Tw". A stored non-empty value is returned unchanged.
     */
    public static String getLan() {
        String lan = PrefsUtil.getInstance(MyAplication.context).getAppLangType();
        if (TextUtils.isEmpty(lan)) {
            lan = Locale.getDefault().getLanguage();
            if (TextUtils.equals(lan, "zh") && !TextUtils.equals("CN", LanguageUIUtil.getInstance(MyAplication.context).getCurArea())) {
                lan = "Tw";
            }
        }
        return lan;
    }


    /**
     * Throws NullPointerException if called before onCreate has set context.
     */
    public static boolean isDebug() {
        return (context.getApplicationInfo() != null &&
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
