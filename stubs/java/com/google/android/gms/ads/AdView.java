/*
 * Stand-in for Google Mobile Ads (play-services-ads, 19.x API), which no registry serves: only the
 * members this app calls. A banner container that layouts can inflate. No ad ever loads: every
 * loadAd reports a "no ad" LoadAdError to the listener, later on the main looper, so a listener
 * set just after loadAd (as the app does) still hears it. The view stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static final int ERROR_CODE_NO_FILL = 3;
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adRequest == null) {
            throw new NullPointerException("adRequest");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL,
                            "No ad: no ad network is available in this build.", ERROR_DOMAIN));
                }
            }
        });
    }
}
