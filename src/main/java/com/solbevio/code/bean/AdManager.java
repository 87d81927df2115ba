/*
 * Decides whether ads are skipped on a page, and stores the ad configuration. getAdConfig lets
 * roles with a valid VIP skip at once. Otherwise it picks the entry for the current display
 * language from the shared MyAplication.adConfigInfo and asks getAdTypeState whether that entry
 * lists the page number. saveAdConfigInfo and getAdConfigInfo round-trip an AdConfigInfo as Gson
 * JSON in preferences under a single key.
 */
package com.solbevio.code.bean;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.MyAplication;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RoleInfo;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdManager {

    public static final String TAG = "AdManager";

    //页面:1启动页面，2首页，3报告页
    public static final int INIT_PAGE_AD = 1;
    public static final int MAIN_PAGE_AD = 2;
    public static final int REPORT_PAGE_AD = 3;

    /**
     * Static, so the flag is shared by all callers. It is only ever set to true, and only on a
     * background thread.
     */
    private final static AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * The context is only checked for null. Otherwise the flag is set asynchronously, so it may
     * still read false right after this returns.
     */
    public static void initMobileAds(final Context context) {
        if (context == null) {
            return;
        }
        ThreadUtil.executeThread(() -> isMobileAdsInitializeCalled.getAndSet(true));
    }

    /**
     * Always returns true and ignores the context.
     */
    public static boolean isAdForRu(Context context) {
        return true;
    }

    // 获取广告
    public boolean getAdConfig(Context context, RoleInfo info, int pageType) {
        if (DataEngine.getInstance(context).isVipValid(info)) {
            LogUtil.i(TAG, "Vip skip Ad");
            return true;
        }

        boolean isSkip = false;
        if (MyAplication.adConfigInfo != null) {
            // The language code must match a case exactly. For example, "zh_rTW" picks the
            // getZh_rTW entry, while an unlisted code such as "sv" falls to the default and keeps
            // isSkip false.
            String currentLanguage = LanguageUIUtil.getInstance(MyAplication.context).getCurDisplayLanguage(MyAplication.context);
            if (!TextUtils.isEmpty(currentLanguage)) {
                switch (currentLanguage) {
                    case "en":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getEn(), pageType);
                        break;
                    case "zh":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getZh(), pageType);
                        break;
                    case "zh_rTW":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getZh_rTW(), pageType);
                        break;
                    case "zh_rHK":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getZh_rHK(), pageType);
                        break;
                    case "pt":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getPt(), pageType);
                        break;
                    case "de":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getDe(), pageType);
                        break;
                    case "fr":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getFr(), pageType);
                        break;
                    case "es":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getEs(), pageType);
                        break;
                    case "it":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getIt(), pageType);
                        break;
                    case "ja":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getJa(), pageType);
                        break;
                    case "ko":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getKo(), pageType);
                        break;
                    case "ru":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getRu(), pageType);
                        break;
                    case "ar":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getAr(), pageType);
                        break;
                    case "iw":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getIw(), pageType);
                        break;
                    case "tr":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getTr(), pageType);
                        break;
                    case "pl":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getPl(), pageType);
                        break;
                    case "da":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getDa(), pageType);
                        break;
                    case "nl":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getNl(), pageType);
                        break;
                    case "vi":
                        isSkip = getAdTypeState(MyAplication.adConfigInfo.getVi(), pageType);
                        break;
                    default:
                        break;
                }
            }
        }

        LogUtil.i(TAG, "skip Ad : " + isSkip);
        return isSkip;
    }

    /**
     * The entry is a comma-separated list of page numbers matching INIT_PAGE_AD, MAIN_PAGE_AD and
     * REPORT_PAGE_AD. For "1,3" with frontPage 3, the split gives ["1","3"]; the first token fails
     * and the second matches, so the method returns true. For frontPage 2 it returns false.
     */
    private boolean getAdTypeState(String languageAdConfigString, int frontPage) {
        // An empty entry, and the literal text "null", both mean that no page skips ads.
        if (!TextUtils.isEmpty(languageAdConfigString) && !languageAdConfigString.equals("null")) {
            String[] languageAdConfigStringSplitByComma = languageAdConfigString.split(",");
            for (int i = 0; i < languageAdConfigStringSplitByComma.length; i++) {
                // Integer.parseInt throws NumberFormatException on a token with spaces or letters,
                // such as " 3". Nothing here catches it, so it reaches the caller of getAdConfig.
                if (frontPage == Integer.parseInt(languageAdConfigStringSplitByComma[i])) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * One preferences key is shared by the save and load methods, so each save replaces the
     * previous config.
     */
    private static final String KEY_AD_CONFIG = "ad_config";
    /**
     * Does nothing when info or context is null. Serialization or storage exceptions are printed
     * and swallowed, so the caller is never told whether the save succeeded.
     */
    public static void saveAdConfigInfo(Context context, AdConfigInfo info) {
        if (info != null && context != null) {
            try {
                Gson gson = new Gson();
                String jsonConfigStr = gson.toJson(info);
                PrefsUtil.getInstance(context).setValue(KEY_AD_CONFIG, jsonConfigStr);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the context is null, when nothing has been saved, or when the stored JSON
     * fails to parse. Otherwise it returns a newly deserialized AdConfigInfo.
     */
    public static AdConfigInfo getAdConfigInfo(Context context) {
        if (context != null) {
            try {
                AdConfigInfo configInfo;
                Gson gson = new Gson();
                String jsonConfigStr = PrefsUtil.getInstance(context).getValue(KEY_AD_CONFIG, null);
                if (!TextUtils.isEmpty(jsonConfigStr)) {
                    configInfo = gson.fromJson(jsonConfigStr, AdConfigInfo.class);
                } else {
                    configInfo = null;
                }
                return configInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

}
