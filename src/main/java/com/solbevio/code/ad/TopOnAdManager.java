/*
 * Wraps the ThinkUp ad SDK for splash, banner and rewarded ads behind show methods. Each show
 * method first records the requested type in adType, then shows a ready ad, reloads through
 * toLoadAd, or runs initAd when the static adIsInit flag is still false. initAd checks for EU
 * traffic, shows the GDPR dialog when required, then confirmInit initialises the SDK and sets
 * adIsInit before loading. Load callbacks report through AdLoadResult, but banner and reward
 * results are passed on only when their type is the current adType and the load was not a
 * first-init preload.
 */
package com.solbevio.code.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.solbevio.btlib.ttlog.IConfig;
import com.solbevio.code.MyAplication;
import com.solbevio.code.presenter.IPresenter;
import com.solbevio.code.util.LogUtil;
import com.thinkup.banner.api.TUBannerExListener;
import com.thinkup.banner.api.TUBannerView;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.NetTrafficeCallback;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUGDPRConsentDismissListener;
import com.thinkup.core.api.TUNetworkConfirmInfo;
import com.thinkup.core.api.TUSDK;
import com.thinkup.core.api.TUSDKInitListener;
import com.thinkup.core.api.TUShowConfig;
import com.thinkup.rewardvideo.api.TURewardVideoAd;
import com.thinkup.rewardvideo.api.TURewardVideoListener;
import com.thinkup.splashad.api.TUSplashAd;
import com.thinkup.splashad.api.TUSplashAdEZListener;
import com.thinkup.splashad.api.TUSplashAdExtraInfo;

public class TopOnAdManager implements IPresenter {
    //topOn广告参数
    public static final String TOPON_AD_APP_ID = "YOUR_TOPON_APP_ID";
    public static final String TOPON_AD_APP_KEY = "YOUR_TOPON_APP_KEY";

    //banner配置
    public static final String TOPON_AD_BANNER_PLACEMENT_ID = "n682afc6f83ee0";

    public static final String TOPON_AD_HOME_BANNER_ID = "home";//主页广告场景
    public static final String TOPON_AD_REPORT_BANNER_ID = "weight";//报告页广告场景
    public static final String TOPON_AD_UPSCALE_BANNER_ID = "upscale";//秤页广告场景
    public static final String TOPON_AD_WATER_BANNER_ID = "water";//饮水页广告场景

    //开屏广告配置
    public static final String TOPON_AD_OPEN_ID = "n682afc7022331";
    //激励广告配置
    public static final String TOPON_AD_REWARD_ID = "n682afc6fc1f68";


    //topOn sdk是否初始化
    public static volatile boolean adIsInit = false;

    private TUBannerView tuBannerView;
    public TUSplashAd tuSplashAd;
    public TURewardVideoAd tuRewardVideoAd;

    /**
     * Compared inside each load callback, so only the most recently requested ad type reports
     * results; set it before starting any load.
     */
    private AdType adType = AdType.SPLASH;//当前展示的广告类型
    /**
     * The first-init banner preload uses whatever scenario this holds; showBannerAd overwrites it
     * before loading.
     */
    private String curBannerAdId = TOPON_AD_HOME_BANNER_ID;//当前展示的Banner广告场景ID
    private AdLoadResult adLoadResult;

    /**
     * Bound to the main looper so SDK init and the EU-check failure callback run on the UI thread
     * whatever thread the SDK calls back on.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    public TopOnAdManager(AdLoadResult result) {
        adLoadResult = result;
    }

    //广告初始化
    public void initAd(boolean showSplash, boolean isFirstInit, Activity activity, View adContainer) {
        LogUtil.i(IConfig.TAG,"initAd");
        final boolean finalShowSplash = showSplash;//是否展示开屏广告
        final boolean finalIsFirstInit = isFirstInit;//是否首次初始化（预加载所有类型的广告）
        // When the SDK reports EU traffic with GDPR data level 2, the consent dialog is shown
        // first and init waits for its dismissal. Otherwise init starts right away. Both paths end
        // in confirmInit.
        TUSDK.checkIsEuTraffic(MyAplication.context, new NetTrafficeCallback() {
            @Override
            public void onResultCallback(boolean isEU) {
                //isEU: true: 欧盟        false: 非欧盟
                if (isEU && TUSDK.getGDPRDataLevel(activity) == 2) {
                    //显示GDPR弹窗，关闭后再初始化
                    LogUtil.i(IConfig.TAG,"GDPR弹窗");
                    TUSDK.showGDPRConsentDialog(activity, new TUGDPRConsentDismissListener() {
                        @Override
                        public void onDismiss(TUGDPRConsentDismissListener.ConsentDismissInfo consentDismissInfo) {
                            LogUtil.i(IConfig.TAG,"consentDismissInfo"+consentDismissInfo.toString());
                            confirmInit(finalShowSplash, finalIsFirstInit, activity, adContainer);
                        }
                    });
                } else {
                    confirmInit(finalShowSplash, finalIsFirstInit, activity, adContainer);
                }
            }

            @Override
            public void onErrorCallback(String errorMsg) {
                //请求失败回调，记录日志并通知调用方
                LogUtil.i(IConfig.TAG,"onErrorCallback:" + errorMsg);
                // If the EU check fails, the SDK is not initialised and adIsInit stays false, so
                // the next show call retries initAd.
                mMainHandler.post(() -> {
                    if (adLoadResult != null) {
                        adLoadResult.onLoadFail();
                    }
                });
            }
        });

    }

    /**
     * Sets adIsInit before loading so later show calls take the direct path. On init failure
     * onLoadFail is called inside the SDK callback rather than reposted through the handler.
     */
    private void confirmInit(boolean showSplash, boolean isFirstInit,Activity activity, View adContainer) {
        mMainHandler.post(() -> {
            TUSDK.init(MyAplication.context, TOPON_AD_APP_ID, TOPON_AD_APP_KEY, null, new TUSDKInitListener() {
                @Override
                public void onSuccess() {
                    adIsInit = true;
                    LogUtil.i(IConfig.TAG,"TopOnAd初始化成功");
                    toLoadAd(showSplash, isFirstInit, activity, adContainer);
                }

                @Override
                public void onFail(String errorMsg) {
                    LogUtil.i(IConfig.TAG,"TopOnAd初始化失败:" + errorMsg);
                    if (adLoadResult != null) {
                        adLoadResult.onLoadFail();
                    }
                }
            });
        });
    }

    /**
     * 1、是否首次初始化：
     * （1）若是，则预加载所有类型的广告，只在showSplash为true时展示开屏广告
     * （2）若否，且是展示的banner广告，则单独重新加载banner广告，且直接展示当前场景的的广告
     * （3）若否，展示开屏广告，直接加载并展示广告
     * （4）若否，展示激励广告，直接加载并展示广告
     */

    private void toLoadAd(boolean showSplash, boolean isFirstInit, Activity activity, View adContainer) {
        // First init preloads all three types. Only the splash may appear, and only when
        // showSplash is true. The banner gets a null container and the reward ad is loaded without
        // showing. adContainer must be a FrameLayout or null, or these casts throw
        // ClassCastException.
        if (isFirstInit) {
            loadSplashAd(showSplash, activity, (FrameLayout) adContainer);
            loadBannerAd(true, activity, null, curBannerAdId);
            loadRewardAd(activity, (FrameLayout) adContainer, true);

        } else {
            // Later loads handle only the type in adType. Example: showRewardAd with no ready ad
            // sets REWARD and reaches the last branch with a null container, which loadRewardAd
            // never uses.
            if (adType.equals(AdType.BANNER)) {
                loadBannerAd(false, activity, (FrameLayout) adContainer, curBannerAdId);

            } else if (adType.equals(AdType.SPLASH)) {
                loadSplashAd(true, activity, (FrameLayout) adContainer);

            } else {
                loadRewardAd(activity, (FrameLayout) adContainer, false);
            }
        }
    }


    private void loadSplashAd(boolean showSplash, Activity activity, FrameLayout adContainer) {
        // Each call replaces tuSplashAd, so isAdReady in showSplashAd checks the newest instance.
        tuSplashAd = new TUSplashAd(activity, TOPON_AD_OPEN_ID, new TUSplashAdEZListener() {
            @Override
            public void onAdLoaded() {
                LogUtil.i(IConfig.TAG,"开屏广告预加载成功");
                // Unlike banner and reward, splash success is reported even during the first-init
                // preload, whatever adType holds.
                if(adLoadResult != null){
                    adLoadResult.onLoadSuccess();
                }
                //需要展示时直接显示开屏广告
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    if(showSplash){
                        tuSplashAd.show(activity, adContainer);
                    }
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                //没有填充
                LogUtil.i(IConfig.TAG,"开屏广告预加载失败:" + adError.getCode() + "," + adError.getDesc());
                // Splash failure and dismissal are reported unconditionally, not filtered by
                // adType.
                if (adLoadResult != null) {
                    adLoadResult.onLoadFail();
                }
            }

            @Override
            public void onAdShow(TUAdInfo entity) {
                LogUtil.i(IConfig.TAG, "开屏广告成功展示在页面上");
            }

            @Override
            public void onAdClick(TUAdInfo entity) {
                LogUtil.i(IConfig.TAG, "开屏广告点击");
            }

            @Override
            public void onAdDismiss(TUAdInfo entity, TUSplashAdExtraInfo tuSplashAdExtraInfo) {
                LogUtil.i(IConfig.TAG, "开屏广告关闭");
                if (adLoadResult != null) {
                    adLoadResult.onAdDismiss();
                }
            }
        }, 5000);
        // 开屏广告预加载
        tuSplashAd.loadAd();
    }

    private void loadBannerAd(boolean firstInit, Activity activity, FrameLayout adContainer, String currentSenceName) {
        // Replaces tuBannerView on every call, so onDestroy and showBannerAd only see the most
        // recent banner.
        tuBannerView = new TUBannerView(activity);
        // 设置广告位id
        tuBannerView.setPlacementId(TOPON_AD_BANNER_PLACEMENT_ID);
        //设置场景id
        tuBannerView.setScenario(currentSenceName);
        tuBannerView.setBannerAdListener(new TUBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean b, TUAdInfo tuAdInfo, boolean b1) {
                LogUtil.i(IConfig.TAG, "横幅广告DeeplinkCallback");
            }

            @Override
            public void onDownloadConfirm(Context context, TUAdInfo tuAdInfo, TUNetworkConfirmInfo tuNetworkConfirmInfo) {
                LogUtil.i(IConfig.TAG, "横幅广告DownloadConfirm");
            }

            @Override
            public void onBannerLoaded() {
                LogUtil.i(IConfig.TAG, "横幅广告预加载成功");
                if(adLoadResult != null){
                    // Success is reported only for a non-preload load while BANNER is the current
                    // type; preloads stay silent.
                    if (adType.equals(AdType.BANNER) && !firstInit){
                        adLoadResult.onLoadSuccess();
                    }
                }
                //直接展示(只会在不是第一次初始化广告才会走)
                if (!firstInit && tuBannerView != null && activity != null) {
                    LogUtil.i(IConfig.TAG, "横幅广告开始展示");
                    int width = activity.getResources().getDisplayMetrics().widthPixels;
                    tuBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                    adContainer.removeAllViews();
                    // 将banner从原父容器中移除，以便添加到新的FrameLayout中
                    ViewParent parent = tuBannerView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(tuBannerView);
                    }
                    adContainer.addView(tuBannerView);
                }
            }

            @Override
            public void onBannerFailed(AdError errorMsg) {
                LogUtil.i(IConfig.TAG, "横幅广告预加载失败:" + errorMsg.getCode() + "," + errorMsg.getDesc());
                if(adLoadResult != null){
                    if (adType.equals(AdType.BANNER) && !firstInit){
                        adLoadResult.onLoadFail();
                    }
                }

            }

            @Override
            public void onBannerClicked(TUAdInfo tuAdInfo) {
                LogUtil.i(IConfig.TAG, "横幅广告点击");
            }

            @Override
            public void onBannerShow(TUAdInfo tuAdInfo) {
                LogUtil.i(IConfig.TAG, "横幅广告展示成功");

            }

            @Override
            public void onBannerClose(TUAdInfo tuAdInfo) {
                LogUtil.i(IConfig.TAG, "横幅广告关闭");
                if(adLoadResult != null){
                    if (adType.equals(AdType.BANNER) && !firstInit){
                        adLoadResult.onAdDismiss();
                    }
                }if (tuBannerView != null) {
                    if (tuBannerView.getParent() != null) {
                        ViewGroup parent = (ViewGroup) tuBannerView.getParent();
                        // 从父容器中移除 TUBannerView
                        parent.removeView(tuBannerView);
                    }
                }
            }

            @Override
            public void onBannerAutoRefreshed(TUAdInfo tuAdInfo) {
                LogUtil.i(IConfig.TAG, "横幅广告自动刷新成功");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                LogUtil.i(IConfig.TAG, "横幅广告自动刷新失败" + adError.getCode() + "," + adError.getDesc());
            }
        });
        tuBannerView.loadAd();
    }

    private void loadRewardAd(Activity activity, FrameLayout adContainer, boolean firstInit) {
        // adContainer is unused here; the reward ad shows in its own screen.
        tuRewardVideoAd = new TURewardVideoAd(activity, TOPON_AD_REWARD_ID);
        tuRewardVideoAd.setAdListener(new TURewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                LogUtil.i(IConfig.TAG, "激励视频预加载成功");
                if(adLoadResult != null){
                    if (adType.equals(AdType.REWARD) && !firstInit){
                        adLoadResult.onLoadSuccess();
                    }
                }
                // A first-init preload is only kept for a later showRewardAd. Any other load is
                // shown as soon as it arrives.
                if (!firstInit) {
                    //展示
                    tuRewardVideoAd.show(activity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorMsg) {
                LogUtil.i(IConfig.TAG, "激励视频预加载失败 " + errorMsg.getCode() + "," + errorMsg.getDesc());
                if(adLoadResult != null){
                    if (adType.equals(AdType.REWARD) && !firstInit){
                        adLoadResult.onLoadFail();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(TUAdInfo tuAdInfo) {

            }

            @Override
            public void onReward(TUAdInfo tuAdInfo) {
                if(adLoadResult != null){
                    // The reward is forwarded only when REWARD is the current type and the
                    // listener was not created by the first-init preload.
                    if (adType.equals(AdType.REWARD) && !firstInit){
                        adLoadResult.onAdReward();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(TUAdInfo tuAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorMsg, TUAdInfo tuAdInfo) {
                LogUtil.i(IConfig.TAG, "激励视频AdPlayFailed " + errorMsg.getCode() + "," + errorMsg.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(TUAdInfo tuAdInfo) {

            }

            @Override
            public void onRewardedVideoAdClosed(TUAdInfo tuAdInfo) {

            }
        });
        tuRewardVideoAd.load();
    }

    public enum AdType {
        /**
         * 开屏广告
         */
        SPLASH,
        /**
         * Banner广告
         */
        BANNER,
        /**
         * 激励广告
         */
        REWARD
    }

    public enum BannerAdType{
        MAIN_PAGE,
        REPORT_PAGE,
        SCALE_PAGE,
        DRINK_PAGE,
    }

    /**
     * Callbacks may arrive from the handler or straight from SDK listeners, so implementations
     * should not assume which thread delivers them.
     */
    public interface AdLoadResult {
        //加载结果（banner结果会直接进行展示）
        void onLoadSuccess();

        void onLoadFail();

        //广告被关闭
        void onAdDismiss();

        //广告被奖励
        void onAdReward();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Only the banner is released; once it is nulled, the next showBannerAd loads a new one
        // through toLoadAd, while splash and reward instances are kept.
        if (tuBannerView != null) {
            tuBannerView.destroy();
            tuBannerView = null;
        }
    }


    /**
     * 展示开屏广告，未初始化时先初始化，未就绪时重新加载
     */
    public void showSplashAd(Activity activity, FrameLayout fl) {
        // Recorded before any load so the callbacks it triggers match SPLASH. A ready splash is
        // shown at once with its placement ID as scenario. Otherwise it reloads and shows on load,
        // or initialises first when the SDK is not ready yet.
        adType = AdType.SPLASH;
        if (adIsInit) {
            if (tuSplashAd != null && tuSplashAd.isAdReady()) {
                TUShowConfig tuShowConfig = new TUShowConfig.Builder()
                        //开屏广告ID（场景）
                        .scenarioId(TOPON_AD_OPEN_ID)
                        .build();
                tuSplashAd.show(activity, fl, null, tuShowConfig);
            } else {
                toLoadAd(true, false, activity, fl);
            }
        } else {
            initAd(true, false, activity, fl);
        }
    }


    /**
     * 按页面类型选择场景并展示banner广告，已有banner时直接添加到容器，否则重新加载
     */
    public void showBannerAd(Activity activity, FrameLayout fl, BannerAdType adType) {
        // Qualified because the parameter named adType hides the field; the switch then maps the
        // page to its scenario, e.g. DRINK_PAGE gives "water".
        TopOnAdManager.this.adType = AdType.BANNER;

        switch (adType) {
            case MAIN_PAGE:
                curBannerAdId = TOPON_AD_HOME_BANNER_ID;
                break;
            case REPORT_PAGE:
                curBannerAdId = TOPON_AD_REPORT_BANNER_ID;
                break;
            case SCALE_PAGE:
                curBannerAdId = TOPON_AD_UPSCALE_BANNER_ID;
                break;
            case DRINK_PAGE:
                curBannerAdId = TOPON_AD_WATER_BANNER_ID;
                break;
        }

        if (adIsInit) {
            // An existing banner is re-added without reloading. It must have no parent at this
            // point, such as after onBannerClose detached it, since addView throws
            // IllegalStateException otherwise.
            if (tuBannerView != null) {
                tuBannerView.setPlacementId(TOPON_AD_BANNER_PLACEMENT_ID);
                //设置场景id
                tuBannerView.setScenario(curBannerAdId);
                int width = activity.getResources().getDisplayMetrics().widthPixels;
                tuBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                fl.addView(tuBannerView);
            } else {
                // With no banner (e.g. after onDestroy), a fresh load runs with adType BANNER and
                // shows in fl once loaded.
                toLoadAd(false, false, activity, fl);
            }
        } else {
            initAd(false, false, activity, fl);
        }
    }


    /**
     * 展示激励广告，未就绪时重新加载
     */
    public void showRewardAd(Activity activity) {
        // A ready rewarded ad is shown with its placement ID as scenario. Otherwise the null
        // container passed on is harmless, since loadRewardAd ignores it.
        adType = AdType.REWARD;

        if (adIsInit) {
            if (tuRewardVideoAd != null && tuRewardVideoAd.isAdReady()) {
                TUShowConfig tuShowConfig = new TUShowConfig.Builder()
                        //激励视频广告ID（场景）
                        .scenarioId(TOPON_AD_REWARD_ID)
                        .build();
                tuRewardVideoAd.show(activity, tuShowConfig);
            } else {
                toLoadAd(false, false, activity, null);
            }
        } else {
            initAd(false, false, activity, null);
        }

    }
}
