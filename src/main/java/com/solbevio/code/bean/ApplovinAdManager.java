/*
 * Wraps the AppLovin MAX SDK in one process-wide object that serves app-open, banner and rewarded
 * ads. The constructor starts SDK setup on a background thread, and mSdkInitialized gates later
 * calls. Until that flag is set, the app-open methods return false and loadBannerAd returns null,
 * so callers must retry later. App-open load and show states are posted as strings on the
 * LiveDataBus channel "ADS_LOAD_STATE_ACTION", and earned rewards are posted as UserRewardedEvent
 * on the default EventBus. The rewarded ad reloads itself after each show and retries failed loads
 * with a capped exponential delay until releaseRewardAd tears it down.
 */
package com.solbevio.code.bean;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.applovin.sdk.AppLovinSdkUtils;
import com.solbevio.code.bean.event.UserRewardedEvent;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.LogUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ApplovinAdManager {
    private static final String TAG = "ApplovinAdManager";

    /**
     * Holds the application context rather than the caller's, so the singleton does not keep an
     * Activity alive.
     */
    private static ApplovinAdManager sInstance = null;
    private Context mCtx;
    /**
     * Written from the SDK's init callback and read from callers' threads, hence volatile.
     */
    private volatile boolean mSdkInitialized = false;

    /**
     * Ad unit IDs passed to MAX; the banner IDs are public so callers can choose one for
     * loadBannerAd.
     */
    public static final String REWARD_UNIT_ID = "YOUR_REWARD_AD_UNIT_ID";
    public static final String ANDROID_BANNER_UPSCALE = "YOUR_BANNER_UPSCALE_AD_UNIT_ID";
    public static final String ANDROID_BANNER_REPORT = "YOUR_BANNER_REPORT_AD_UNIT_ID";
    public static final String ANDROID_BANNER_HOME = "YOUR_BANNER_HOME_AD_UNIT_ID";
    public static final String ANDROID_WATER_TREND = "YOUR_WATER_TREND_AD_UNIT_ID";
    private static final String ANDROID_APP_OPEN = "YOUR_APP_OPEN_AD_UNIT_ID";

    /**
     * Locking on the class lets only one instance be built under concurrent first calls; later
     * calls ignore their ctx and get the first one.
     */
    public static ApplovinAdManager getInstance(Context ctx) {
        synchronized (ApplovinAdManager.class) {
            if (sInstance == null) {
                sInstance = new ApplovinAdManager(ctx);
            }
            return sInstance;
        }
    }

    private ApplovinAdManager(Context ctx) {
        mCtx = ctx.getApplicationContext();
        initAppLovinSdk();
    }

    /**
     * Runs on a one-shot single-thread executor because the advertising ID lookup blocks and must
     * stay off the main thread.
     */
    private void initAppLovinSdk() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // The ID value is discarded and any failure is swallowed, so SDK setup proceeds
                // either way.
                AdvertisingIdClient.getAdvertisingIdInfo(mCtx).getId();
            } catch (Throwable err) { // ignore
            }

            AppLovinSdk sdk = AppLovinSdk.getInstance(new AppLovinSdkSettings(mCtx), mCtx);
            sdk.setMediationProvider("max");
            sdk.initializeSdk(configuration -> {
                LogUtil.i(TAG, "AppLovin SDK is initialized");
                mSdkInitialized = true;
            });

            // Shutting down after the task lets the executor's thread end; the init callback may
            // still fire later and set the flag.
            executor.shutdown();
        });
    }

    /**
     * Created lazily by the first successful loadAppOpenAd and kept for reuse.
     */
    private volatile MaxAppOpenAd mAppOpenAd;

    /**
     * True only between onAdLoaded and the next hide, display failure or new load request.
     */
    private volatile boolean mAppOpenAdLoaded = false;

    /**
     * load app open ad
     *
     * @return true means sdk is initialized
     */
    public boolean loadAppOpenAd() {
        // Returns false while the SDK is still starting, so the caller knows nothing was
        // requested.
        if (!mSdkInitialized) {
            return false;
        }
        // The listener is attached once, when the ad object is first created.
        if (mAppOpenAd == null) {
            mAppOpenAd = new MaxAppOpenAd(ANDROID_APP_OPEN, mCtx);
            mAppOpenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    mAppOpenAdLoaded = true;
                    LogUtil.i(TAG, "AppOpenAd onAdLoaded");
                    LiveDataBus.get().with("ADS_LOAD_STATE_ACTION").postValue("CLOSE_ADS");
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    LogUtil.i(TAG, "AppOpenAd onAdDisplayed");
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    LogUtil.i(TAG, "AppOpenAd onAdHidden");
                    mAppOpenAdLoaded = false;
                    // Reloads right after the ad closes, so the next show can find one ready.
                    mAppOpenAd.loadAd();
                    LiveDataBus.get().with("ADS_LOAD_STATE_ACTION").postValue("SHOW_ADS");
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    LogUtil.i(TAG, "AppOpenAd onAdClicked");
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    LogUtil.i(TAG, "AppOpenAd onAdLoadFailed " + s + " " + maxError);
                    LiveDataBus.get().with("ADS_LOAD_STATE_ACTION").postValue("LOAD_FAILE_ADS");
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    LogUtil.i(TAG, "AppOpenAd onAdDisplayFailed " + maxError);
                    mAppOpenAdLoaded = false;
                    mAppOpenAd.loadAd();
                    LiveDataBus.get().with("ADS_LOAD_STATE_ACTION").postValue("SHOW_ADS");
                }

            });
        }

        // Each call clears the loaded flag and asks for a fresh load, even if an ad is already
        // loaded.
        mAppOpenAdLoaded = false;
        mAppOpenAd.loadAd();

        return true;
    }

    /**
     * A true return means the SDK and ad object exist, not that an ad was shown; a not-ready ad is
     * silently skipped.
     */
    public boolean showAppOpenAdIfReady() {
        if (!mSdkInitialized) {
            return false;
        }
        if (mAppOpenAd == null) {
            return false;
        }
        if (mAppOpenAd.isReady()) {
            mAppOpenAd.showAd();
        }
        return true;
    }

    public boolean isAppOpenAdLoaded() {
        return mAppOpenAdLoaded;
    }

    /**
     * load banner
     */
    public View loadBannerAd(ViewGroup container, String unitId) {
        // Returns null when the SDK is not ready, the container is null or it has no context.
        if (!mSdkInitialized) {
            return null;
        }

        if (container == null) {
            return null;
        }
        // Clearing the container first makes repeated calls replace the banner rather than stack a
        // second one.
        container.removeAllViews();
        Context ctx = container.getContext();
        if (ctx == null) {
            return null;
        }

        // Initialize banner ad view and load it
        final MaxAdView adView = new MaxAdView(unitId, ctx);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd maxAd) {
                LogUtil.i(TAG, "loadBannerAd onAdExpanded");
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
                LogUtil.i(TAG, "loadBannerAd onAdCollapsed");
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                LogUtil.i(TAG, "loadBannerAd onAdLoaded");
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                LogUtil.i(TAG, "loadBannerAd onAdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                LogUtil.i(TAG, "loadBannerAd onAdHidden");
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                LogUtil.i(TAG, "loadBannerAd onAdClicked");
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                LogUtil.i(TAG, "loadBannerAd onAdLoadFailed : " + s + " " + maxError);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                LogUtil.i(TAG, "loadBannerAd onAdDisplayFailed : " + maxError);
            }
        });

        // Stretch to the width of the screen for banners to be fully functional
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Get the adaptive banner height.
        int heightDp = AppLovinSdkUtils.isTablet(ctx) ? 90 : 50;
        int heightPx = AppLovinSdkUtils.dpToPx(ctx, heightDp);
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx ));
        adView.setBackgroundColor(Color.TRANSPARENT);
        container.addView(adView);
        adView.loadAd();
        // The container is shown as soon as loading starts, not when onAdLoaded fires.
        container.setVisibility(View.VISIBLE);

        // Callers keep this view to pass to destroyBannerView later.
        return adView;
    }

    /**
     * A null or non-banner view fails the instanceof check and is ignored.
     */
    public void destroyBannerView(View view) {
        if (view instanceof MaxAdView) {
            ((MaxAdView) view).destroy();
        }
    }

    private MaxRewardedAd mRewardedAd;

    /**
     * Set when a show is asked for before the ad is ready, so onAdLoaded shows it.
     */
    private volatile boolean mWaitToShowRewardAd;

    /**
     * Counts consecutive load failures to size the retry delay; reset on success or release.
     */
    private int mRetryAttempt;
    /**
     * Delayed retries are posted to the main thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * @return false means that the ad is still loading and will be shown once loaded
     */
    public boolean showRewardAd(Activity context) {
        // A null activity returns true, meaning nothing is left pending.
        if (context == null) {
            return true;
        }
        if (mRewardedAd == null) {
            // The ad object, listener and first load are set up only on the first call after
            // creation or release.
            mRewardedAd = MaxRewardedAd.getInstance(REWARD_UNIT_ID, context);
            if (mRewardedAd == null) {
                return true;
            }
            mRewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                    LogUtil.i(TAG, "onUserRewarded : " + maxReward);
                    EventBus.getDefault().post(new UserRewardedEvent());
                }

                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    LogUtil.i(TAG, "onAdLoaded");
                    // Reset retry attempt
                    mRetryAttempt = 0;
                    // The flag is cleared before showing, so one request leads to at most one
                    // automatic show.
                    if (mWaitToShowRewardAd) {
                        mWaitToShowRewardAd = false;
                        LogUtil.i(TAG, "wait to show reward done!");
                        if (mRewardedAd.isReady()) {
                            mRewardedAd.showAd();
                        }
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    LogUtil.i(TAG, "onAdDisplayed");
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    // Loads the next ad as soon as this one closes.
                    if (mRewardedAd != null) {
                        mRewardedAd.loadAd();
                    }
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    LogUtil.i(TAG, "onAdClicked");
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    mRetryAttempt++;
                    // Delay is 2^min(6, attempt) seconds: attempt 1 waits 2 s, attempt 3 waits 8
                    // s, and attempt 6 or later waits the 64 s cap.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, mRetryAttempt)));

                    mMainHandler.postDelayed(() -> {
                        // releaseRewardAd may have cleared the ad during the wait, so a null ad
                        // skips the retry.
                        if (mRewardedAd != null) {
                            mRewardedAd.loadAd();
                        }
                    }, delayMillis);
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    LogUtil.i(TAG, "onAdDisplayFailed : " + maxError);
                    if (mRewardedAd != null) {
                        mRewardedAd.loadAd();
                    }
                }
            });
            mRewardedAd.loadAd();
        }

        // Shows at once when ready; otherwise it marks the request as waiting and returns false.
        if (mRewardedAd != null && mRewardedAd.isReady()) {
            mRewardedAd.showAd();
            return true;
        } else {
            // wait to load ads
            mWaitToShowRewardAd = true;
            return false;
        }
    }

    public boolean isWaitToLoadRewardAd() {
        return mWaitToShowRewardAd;
    }

    /**
     * Destroys the ad and clears all rewarded state, so the next showRewardAd builds a new
     * instance and listener.
     */
    public void releaseRewardAd() {
        LogUtil.i(TAG, "releaseRewardAd");
        if (mRewardedAd != null) {
            mRewardedAd.destroy();
            mRewardedAd = null;
            mRetryAttempt = 0;
            mWaitToShowRewardAd = false;
        }
    }
}
