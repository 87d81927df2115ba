/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. No ad ever loads: load reports a "no ad" failure to the listener later on the
 * main looper, isAdReady is always false, and show reports a play failure because there is
 * nothing to play.
 */
package com.thinkup.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUShowConfig;

public class TURewardVideoAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private TURewardVideoListener listener;

    public TURewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(TURewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TURewardVideoListener current = listener;
                if (current != null) {
                    current.onRewardedVideoAdFailed(noAd());
                }
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, TUShowConfig showConfig) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TURewardVideoListener current = listener;
                if (current != null) {
                    current.onRewardedVideoAdPlayFailed(noAd(), new TUAdInfo());
                }
            }
        });
    }

    private AdError noAd() {
        return new AdError("no_fill",
                "No ad for placement " + placementId + ": no ad network is available in this build.");
    }
}
