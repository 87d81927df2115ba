/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. A banner container that stays empty: every loadAd reports a "no ad" failure to
 * the listener later on the main looper, unless the view has been destroyed by then.
 */
package com.thinkup.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.thinkup.core.api.AdError;

public class TUBannerView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String placementId;
    private String scenario;
    private TUBannerExListener listener;
    private boolean destroyed;

    public TUBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public void setBannerAdListener(TUBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TUBannerExListener current = listener;
                if (!destroyed && current != null) {
                    current.onBannerFailed(new AdError("no_fill",
                            "No ad for placement " + placementId + " (scenario " + scenario
                                    + "): no ad network is available in this build."));
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
