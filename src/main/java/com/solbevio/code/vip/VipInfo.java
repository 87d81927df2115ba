package com.solbevio.code.vip;

/**
 * The account's membership as the server reports it (/apple/isMember), cached per account by
 * PrefsUtil as JSON. Times are epoch milliseconds; productId is the store product of the current
 * plan (see VipConfig) and may be null or empty.
 */
public class VipInfo {

    // 商品id
    private String productId;
    // 会员开始时间
    private long vipStartTime;
    // 会员结束时间
    private long vipEndTime;

    public String getProductId() {
        return productId;
    }

    public long getVipStartTime() {
        return vipStartTime;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }
}
