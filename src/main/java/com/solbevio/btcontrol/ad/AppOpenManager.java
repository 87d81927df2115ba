/*
 * Runs an ad-loading flow with a watchdog timer and reports progress as strings on the
 * "ADS_LOAD_STATE_ACTION" channel of LiveDataBus. fetchAd starts a one-second tick counter and
 * asks TopOnAdManager to load into a container. Its callbacks swap visibility between the ad
 * container and the content views, post CLOSE_ADS, LOAD_FAILE_ADS or SHOW_ADS, and stop the
 * counter on success or failure. If neither arrives in time, the counter posts LOAD_FAILE_ADS
 * itself. showAdIfAvailable shows a given AppOpenAd on currentActivity, which the activity
 * lifecycle callbacks keep up to date.
 */
package com.solbevio.btcontrol.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.solbevio.code.ad.TopOnAdManager;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.LogUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "MobileAds";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    private long loadTime = 0;
    /**
     * Bound to the main looper in the constructor, so the timer runnable and its reads of
     * isLoadSuccess run on the main thread.
     */
    private Handler cutHandler;
    private Runnable timerRunnable;
    private volatile long time = 0;
    private Handler mMainHandler = new Handler();
    public static final String SHOW_ADS = "SHOW_ADS";
    public static final String CLOSE_ADS = "CLOSE_ADS";
    public static final String LOAD_FAILE_ADS = "LOAD_FAILE_ADS";
    private boolean isLoadSuccess;

    public AppOpenManager(Activity currentActivity) {
        cutHandler = new Handler(Looper.getMainLooper());
        this.currentActivity = currentActivity;
        // Registers with the process lifecycle, so onStart fires when the app as a whole comes to
        // the foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.i(LOG_TAG, "onStart");
    }


    /**
     * The callback is attached before show() so that dismissal and show failure are both caught.
     * Both post SHOW_ADS, so listeners carry on the same way whether the ad closed or never
     * appeared.
     */
    public void showAdIfAvailable(AppOpenAd ad) {
        ad.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.i(LOG_TAG, "onAdDismissedFullScreenContent");
                        LiveDataBus.get().with("ADS_LOAD_STATE_ACTION").postValue(SHOW_ADS);


                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.i(LOG_TAG, "onAdFailedToShowFullScreenContent");
                        LiveDataBus.get().with("ADS_LOAD_STATE_ACTION").postValue(SHOW_ADS);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.i(LOG_TAG, "onAdShowedFullScreenContent");
                    }
                });
        // currentActivity must refer to a live activity here, because onActivityDestroyed sets it
        // to null.
        ad.show(currentActivity);
    }

    public void fetchAd(Activity activity, FrameLayout adContainer, LinearLayout contentLl, LinearLayout topLi) {
        // The watchdog starts before the load request, so the time limit also covers a request
        // that never calls back.
        timing();

        new TopOnAdManager(new TopOnAdManager.AdLoadResult() {
            @Override
            public void onLoadSuccess() {
                topLi.setVisibility(View.GONE);
                contentLl.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);

                LiveDataBus.get().with("ADS_LOAD_STATE_ACTION").postValue(CLOSE_ADS);
                isLoadSuccess = true;
                stopTime();
            }

            @Override
            public void onLoadFail() {
                topLi.setVisibility(View.VISIBLE);
                contentLl.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
                LiveDataBus.get().with("ADS_LOAD_STATE_ACTION").postValue(LOAD_FAILE_ADS);
                // Stopping here means a failed load posts LOAD_FAILE_ADS only once.
                isLoadSuccess = false;
                stopTime();
            }

            @Override
            public void onAdDismiss() {
                // Restores the content layout and posts SHOW_ADS. The timer is left alone because
                // a load callback already stopped it.
                topLi.setVisibility(View.VISIBLE);
                contentLl.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
                LiveDataBus.get().with("ADS_LOAD_STATE_ACTION").postValue(SHOW_ADS);
            }

            @Override
            public void onAdReward() {

            }
        }).initAd(true,true, activity, adContainer);
    }

    /**
     * Resets the counter and schedules the first tick one second out. Each tick checks the counter
     * and then increments it. Ticks at 1 to 5 s see 0 to 4 and continue. The tick at 6 s sees 5,
     * which is above 4, so it stops and posts LOAD_FAILE_ADS, unless isLoadSuccess is true.
     */
    public void timing() {
        time = 0;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.i(LOG_TAG, "time:" + time);
                if (time > 4 && !isLoadSuccess) {
                    stopTime();
                    LiveDataBus.get().with("ADS_LOAD_STATE_ACTION").postValue(LOAD_FAILE_ADS);
                    return;
                }
                time = time + 1;
                countTimer();
            }
        };
        countTimer();
    }

    private void countTimer() {
        if (null != cutHandler) {
            cutHandler.postDelayed(timerRunnable, 1000);
        }
    }

    public void stopTime() {
        if (null != cutHandler) {
            // Removes only the runnable currently held in timerRunnable, then zeroes the counter
            // so a later timing() starts clean.
            cutHandler.removeCallbacks(timerRunnable);
            time = 0;
        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }


    public boolean isAdAvailable() {

        return appOpenAd != null;
    }

    /**
     * Compares the elapsed milliseconds since loadTime with numHours × 3,600,000. For example,
     * numHours 4 gives a limit of 14,400,000 ms.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both store the activity, so currentActivity follows whichever
        // activity most recently came to the front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Clears the reference whichever activity is destroyed. The next start or resume sets it
        // again.
        currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {

    }
}
