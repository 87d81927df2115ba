/*
 * Derives an integer authorization key for a device by passing its colon-separated MAC address, an
 * optional manufacturer string and a Unix time to a native routine in the device_auth library.
 * Before the native call, the caller's process name must equal one of the package-name strings
 * held in Utils. A null context, an empty MAC or a badly formed MAC also throw RuntimeException.
 * The static initializer loads the native library when the class is initialized, so the native
 * method is linked before any key request.
 */
package com.pelvitec.auth;

import android.content.Context;
import android.text.TextUtils;

public class Authorization {
    private final static boolean isWristBallLenovo = true;

    /**
     * Delegates with a null manufacturer, so no manufacturer bytes reach the native call.
     */
    public static int getAuthKey(Context context, String macAddr, long unixTime) throws RuntimeException {
        return getAuthKey(context, macAddr, null, unixTime);
    }

    public static int getAuthKey(Context context, String macAddr, String manufacturer, long unixTime) throws RuntimeException {
        // The -1 is always overwritten: the method either throws or returns whatever the native
        // routine gives.
        int resp = -1;
        byte[] macBytes = new byte[6];
        byte[] manufacturerBytes = null;
        if (context == null || TextUtils.isEmpty(macAddr))
            throw new RuntimeException("context为空或者mac为空");
        // An empty string comes back when the current pid is not in the running-process list, and
        // it matches none of the names below, so the call throws.
        String appName = Utils.getAppProcessName(context);
        if(appName == null ||
                (!appName.equals(Utils.PACKAGE_NAME_LS)
                        && !appName.equals(Utils.PACKAGE_NAME_LS_DEMO)
                        && !appName.equals(Utils.PACKAGE_LENOVO_DEMO_TEST)
                        && !appName.equals(Utils.PACKAGE_NAME_SDK_DEMO)
                        && !appName.equals(Utils.PACKAGE_LENOVO_WANUT)
                        && !appName.equals(Utils.PACKAGE_LENOVO_WANUT_TEST)
                        && !appName.equals(Utils.PACKAGE_LENOVO_SMARTFRAME)
                        && !appName.equals(Utils.PACKAGE_LENOVO_SMARTFRAME_TEST)
                        && !appName.equals(Utils.PACKAGE_LENOVO_SMARTCLOCK)
                        && !appName.equals(Utils.PACKAGE_LENOVO_SMARTCLOCK_TEST)
                        && !appName.equals(Utils.PACKAGE_LENOVO_SMARTDISPLAY)
                        && !appName.equals(Utils.PACKAGE_LENOVO_SMARTDISPLAY_TEST)
                        && !appName.equals(Utils.PACKAGE_LENOVO_PGY)
                        && !appName.equals(Utils.PACKAGE_LENOVO_PGY_TEST)
                        && !appName.equals(Utils.PACKAGE_LENOVO_ALBUM)
                        && !appName.equals(Utils.PACKAGE_LENOVO_ALBUM_TEST)
                        && !appName.equals(Utils.PACKAGE_FEI_SAI)
                        && !appName.equals(Utils.PACKAGE_E_CLOUD)
                        && !appName.equals(Utils.PACKAGE_IFLYTEK)
                        && !appName.equals(Utils.PACKAGE_CHIP_SEA)
                        && !appName.equals(Utils.PACKAGE_CHIP_SEA_EN)
                        && !appName.equals(Utils.PACKAGE_XUNFEI_TEST)
                        && !appName.equals(Utils.PACKAGE_ECLOUD)
                        && !appName.equals(Utils.PACKAGE_MIGU_TV)
                        && !appName.equals(Utils.PACKAGE_CODOON)
        )) {
            throw new RuntimeException("错误的运行APK");
        }

        // split drops trailing empty strings, so "AA:BB:CC:DD:EE:FF:" still yields six parts,
        // while "AA::CC:DD:EE:FF" keeps an empty part that makes parseInt throw
        // NumberFormatException.
        String[] macBytesStr = macAddr.split(":");
        if (macBytesStr == null || macBytesStr.length != 6)
            throw new RuntimeException("MAC格式错误");
        for (int i = 0; i < 6; i++) {
            // Each part is parsed as hex and narrowed to its low 8 bits, so "FF" gives 255 and is
            // stored as the byte -1.
            macBytes[i] = (byte) Integer.parseInt(macBytesStr[i], 16);
        }

        // An empty manufacturer is treated like null; otherwise it is upper-cased and encoded with
        // the default charset.
        if (!TextUtils.isEmpty(manufacturer))
            manufacturerBytes = manufacturer.toUpperCase().getBytes();
        resp = getAuthKeyFromNative(context, macBytes, manufacturerBytes, unixTime) ;
        return resp;
    }

    private static native int getAuthKeyFromNative(Context context, byte[] macBytes, byte[] manufacturerBytes, long unixTime);

    static {
        // Throws UnsatisfiedLinkError at class initialization if the library cannot be found.
        System.loadLibrary("device_auth");
    }
}
