/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. Splash ad events. In this stand-in only onNoAdError is ever called, because no
 * ad ever loads.
 */
package com.thinkup.splashad.api;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;

public interface TUSplashAdEZListener {

    void onAdLoaded();

    void onNoAdError(AdError adError);

    void onAdShow(TUAdInfo adInfo);

    void onAdClick(TUAdInfo adInfo);

    void onAdDismiss(TUAdInfo adInfo, TUSplashAdExtraInfo extraInfo);
}
