/*
 * Stand-in for Google Mobile Ads (play-services-ads, 19.x API), which no registry serves: only the
 * members this app calls. Banner events; every method does nothing unless overridden. In this
 * stand-in only onAdFailedToLoad is ever called, because no ad ever loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
