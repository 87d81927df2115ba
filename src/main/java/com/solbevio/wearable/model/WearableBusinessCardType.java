/*
 * Lists the apps a business card entry can belong to and maps each one to an icon resource and a
 * localized name. In both lookups, Other shares the default branch, so Other and any constant
 * without a case resolve to app_other. Several resources are shared with
 * WatchNotificationSetStatus.WatchNotificationType, such as app_weixin and app_wechat for WeiXin.
 */
package com.solbevio.wearable.model;

import android.content.Context;

import com.solbevio.wearable.R;

/**
 * Ordinals follow declaration order, with Other at 9 and Paypal last at 10, not the order in which
 * the switches list them.
 */
public enum WearableBusinessCardType {
    WeiXin,
    QQ,
    FaceBook,
    WhatsApp,
    Twitter,
    Line,
    Kakao,
    Linkedin,
    Alipay,
    Other,
    Paypal;

    public int getIcon() {
        switch (this) {
            case Alipay:
                return R.mipmap.app_alipay;
            case WeiXin:
                return R.mipmap.app_weixin;
            case FaceBook:
                return R.mipmap.app_facebook;
            case Twitter:
                return R.mipmap.app_twitter;
            case WhatsApp:
                return R.mipmap.app_whatsapp;
            case Line:
                return R.mipmap.app_line;
            case Kakao:
                return R.mipmap.app_kakao_talk;
            case QQ:
                return R.mipmap.app_qq;
            case Linkedin:
                return R.mipmap.app_linkedin;
            case Paypal:
                return R.mipmap.app_paypal;
            case Other:
            default:
                return R.mipmap.app_other;

        }
    }

    /**
     * There is no null check on context, so a null argument throws NullPointerException. WhatsApp
     * uses the app_what string, the same one WatchNotificationType.Whatsapp uses.
     */
    public String getName(Context context) {
        switch (this) {
            case Alipay:
                return context.getString(R.string.app_alipay);
            case WeiXin:
                return context.getString(R.string.app_wechat);
            case FaceBook:
                return context.getString(R.string.app_facebook);
            case Twitter:
                return context.getString(R.string.app_twitter);
            case WhatsApp:
                return context.getString(R.string.app_what);
            case Line:
                return context.getString(R.string.app_line);
            case Kakao:
                return context.getString(R.string.app_kakao);
            case QQ:
                return context.getString(R.string.app_qq);
            case Linkedin:
                return context.getString(R.string.app_linkedin);
            case Paypal:
                return context.getString(R.string.app_paypal);
            case Other:
            default:
                return context.getString(R.string.app_other);

        }
    }
}
