/*
 * Carries the outcome of a Google Play payment attempt: a message, a success flag, and either the
 * billing library's Purchase or a plain order number, depending on which constructor built it.
 * getOrderId merges the two sources so callers read one identifier whichever constructor was used.
 */
package com.solbevio.code.pay;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

public class GooglePlayPurchaseMsg {
    private String msg;
    private Purchase purchase;
    private String orderNo;
    private boolean paySuccess;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public GooglePlayPurchaseMsg(String msg, boolean paySuccess, Purchase purchase) {
        this.msg = msg;
        this.paySuccess = paySuccess;
        this.purchase = purchase;
    }

    public GooglePlayPurchaseMsg(String msg, boolean paySuccess, String orderNo) {
        this.msg = msg;
        this.paySuccess = paySuccess;
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        // The null check lets objects built with the orderNo constructor reach the fallback
        // without touching the missing Purchase.
        String order = (purchase != null ? purchase.getOrderId() : null);
        // A null or empty Purchase order id falls back to orderNo, so with no Purchase and orderNo
        // "A1" the result is "A1"; if both are absent the result is null.
        return TextUtils.isEmpty(order) ? (getOrderNo()) : order;
    }
}
