/*
 * Stand-in for Google Mobile Ads (play-services-ads, 19.x API), which no registry serves: only the
 * members this app calls. No app-open ad ever loads, so no instance of this class is ever made;
 * the app only declares fields and parameters of these types.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /** Load callback type; the app declares a field of it and overrides nothing. */
    public abstract static class AppOpenAdLoadCallback {
    }
}
