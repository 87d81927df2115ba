/*
 * Stand-in for Google Mobile Ads (play-services-ads, 19.x API), which no registry serves: only the
 * members this app calls. Events of a full-screen ad; every method does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
