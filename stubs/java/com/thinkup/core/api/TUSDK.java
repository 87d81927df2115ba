/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. There is no ad network behind it: init succeeds, the traffic is never
 * counted as EU, no consent is recorded, and the consent dialog closes at once without being
 * shown. Every answer arrives later on the main looper, as a network answer would.
 */
package com.thinkup.core.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TUSDK {

    /** The level reported while no consent answer has been recorded; nothing here records one. */
    private static final int GDPR_LEVEL_UNKNOWN = 2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TUSDK() {
    }

    /** The fourth argument is unused here; the app passes null. */
    public static void init(Context context, String appId, String appKey, Object unused,
                            final TUSDKInitListener listener) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    public static void checkIsEuTraffic(Context context, final NetTrafficeCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResultCallback(false);
                }
            }
        });
    }

    public static int getGDPRDataLevel(Context context) {
        return GDPR_LEVEL_UNKNOWN;
    }

    public static void showGDPRConsentDialog(Activity activity, final TUGDPRConsentDismissListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDismiss(new TUGDPRConsentDismissListener.ConsentDismissInfo(false));
                }
            }
        });
    }
}
