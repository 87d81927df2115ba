/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. No ad ever loads: loadAd reports a "no ad" failure to the listener later on the
 * main looper and isAdReady is always false. show has no ad to put in the container, so it
 * leaves the container as it is.
 */
package com.thinkup.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUShowConfig;

public class TUSplashAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final TUSplashAdEZListener listener;

    /** fetchAdTimeout is in milliseconds; with no network to wait for it is not needed here. */
    public TUSplashAd(Context context, String placementId, TUSplashAdEZListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAdError(new AdError("no_fill", "No ad for placement " + placementId
                            + ": no ad network is available in this build."));
                }
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null, null);
    }

    /** The third argument is unused here; the app passes null. */
    public void show(Activity activity, ViewGroup container, Object unused, TUShowConfig showConfig) {
        // Nothing has loaded, so there is nothing to add to the container.
    }
}
