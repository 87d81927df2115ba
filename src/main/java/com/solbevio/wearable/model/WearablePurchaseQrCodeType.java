/*
 * Lists the payment apps a purchase QR code can belong to (Alipay, WeiXin, Paypal and Other) and
 * maps each one to the same icon and name resources that WearableBusinessCardType uses for those
 * apps. Other shares the default branch in both switches and resolves to app_other. getName needs
 * a non-null context.
 */
package com.solbevio.wearable.model;

import android.content.Context;

import com.solbevio.wearable.R;

public enum WearablePurchaseQrCodeType {
    Alipay,
    WeiXin,
    Paypal,
    Other;

    public int getIcon() {
        switch (this) {
            case Alipay:
                return R.mipmap.app_alipay;
            case WeiXin:
                return R.mipmap.app_weixin;
            case Paypal:
                return R.mipmap.app_paypal;
            case Other:
            default:
                return R.mipmap.app_other;

        }
    }

    public String getName(Context context) {
        switch (this) {
            case Alipay:
                return context.getString(R.string.app_alipay);
            case WeiXin:
                return context.getString(R.string.app_wechat);
            case Paypal:
                return context.getString(R.string.app_paypal);
            case Other:
            default:
                return context.getString(R.string.app_other);

        }
    }
}
