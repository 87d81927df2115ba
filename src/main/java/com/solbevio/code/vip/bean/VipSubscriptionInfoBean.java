package com.solbevio.code.vip.bean;

/**
 * The account's current membership subscription as the server reports it. Dates are
 * "yyyy-MM-dd HH:mm:ss" strings; price is in micros of currency (thousandths when paymentMethod is
 * "apple"); planType is the plan length in months (0 or less when unknown).
 * linkedPurchaseToken is the store token of the running subscription, which an upgrade replaces.
 */
public class VipSubscriptionInfoBean {

    // 激活时间
    private String activationDate;
    // 支付方式
    private String paymentMethod;
    // 币种
    private String currency;
    // 价格
    private long price;
    // 套餐月数
    private int planType;
    // 是否自动续订
    private boolean autoRenewEnabled;
    // 下次扣费时间
    private String nextBillingDate;
    // 当前订阅的购买凭证
    private String linkedPurchaseToken;

    public String getActivationDate() {
        return activationDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getCurrency() {
        return currency;
    }

    public long getPrice() {
        return price;
    }

    public int getPlanType() {
        return planType;
    }

    public boolean isAutoRenewEnabled() {
        return autoRenewEnabled;
    }

    public String getNextBillingDate() {
        return nextBillingDate;
    }

    public String getLinkedPurchaseToken() {
        return linkedPurchaseToken;
    }
}
