/*
 * Holds the package-name strings that Authorization compares the running process name against, and
 * looks up the name of the current process. The lookup matches this process's pid against the list
 * returned by ActivityManager. The fields are public, static and not final, so any code may
 * reassign them, and Authorization reads their current values on each call.
 */
package com.pelvitec.auth;

import android.app.ActivityManager;
import android.content.Context;

public class Utils {
    public static String PACKAGE_NAME_OYEFIT = "com.hyst.oyefit";
    public static String PACKAGE_NAME_OYEFIT_TEST = PACKAGE_NAME_OYEFIT + "test";
    public static String PACKAGE_NAME_LS = "com.pelvitec.rehealth";
    public static String PACKAGE_NAME_LS_DEMO = "com.pelvitec.bledemo";
    public static String PACKAGE_NAME_SDK_DEMO = "com.pelvitec.sdk.demo";
    public static String PACKAGE_LENOVO_WANUT = "com.walnut.bluetooth";
    public static String PACKAGE_LENOVO_DEMO_TEST = "com.example.bolltest";
    public static String PACKAGE_LENOVO_WANUT_TEST = "com.test.walnut.bluetooth";
    public static String PACKAGE_NAME_IMOHOO_ORG = "org.imohoo.shanpao";
    public static String PACKAGE_NAME_IMOHOO_COM = "com.imohoo.shanpao";
    public static String PACKAGE_NAME_YM = "com.umidigi.watch";
    public static String PACKAGE_LENOVO = "com.lenovo.siot.health";
    public static String PACKAGE_LENOVO_DEV = PACKAGE_LENOVO + "dev";
    public static String PACKAGE_LENOVO_PVT = PACKAGE_LENOVO + "pvt";
    public static String PACKAGE_LENOVO_SMARTFRAME = "com.lenovo.smartframe";
    public static String PACKAGE_LENOVO_SMARTFRAME_TEST = "com.test.lenovo.smartframe";
    public static String PACKAGE_LENOVO_SMARTDISPLAY = "com.lenovo.smartdisplay";
    public static String PACKAGE_LENOVO_SMARTDISPLAY_TEST = "com.test.lenovo.smartdisplay";
    public static String PACKAGE_LENOVO_SMARTCLOCK = "com.lenovo.smartclock";
    public static String PACKAGE_LENOVO_SMARTCLOCK_TEST = "com.test.lenovo.smartclock";
    public static String PACKAGE_LENOVO_PGY = "com.pgy.player";
    public static String PACKAGE_LENOVO_PGY_TEST = "com.test.pgy.player";
    public static String PACKAGE_LENOVO_ALBUM = "com.pgy.album";
    public static String PACKAGE_LENOVO_ALBUM_TEST = "com.test.pgy.album";
    public static String PACKAGE_FEI_SAI = "com.example.feeljump";
    public static String PACKAGE_E_CLOUD = "com.ecloud.lot.healthmachine";
    public static String PACKAGE_IFLYTEK = "com.iflytek.aistudyclient.parentcontrol";
    public static String PACKAGE_CHIP_SEA = "com.solbevio.btcontrol";
    public static String PACKAGE_CHIP_SEA_EN = "com.solbevio.btcontrol.en";
    public static String PACKAGE_XUNFEI_TEST = "com.clj.blesample";
    public static String PACKAGE_ECLOUD = "com.ecloud.lot.tabletwatch";
    public static String PACKAGE_MIGU_TV = "cn.migu.shanpao.tv";
    public static String PACKAGE_CODOON = "com.codoon.gps";

    /**
     * Returns the process name, which for an app's default process equals its package name; a
     * secondary process named like "package:service" would not equal a plain package string.
     */
    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager
                .getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        // Reached when no running process has this pid; the empty string then fails the package
        // check in Authorization.
        return processName;
    }
}
