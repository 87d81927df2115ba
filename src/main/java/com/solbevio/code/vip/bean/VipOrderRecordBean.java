package com.solbevio.code.vip.bean;

/**
 * One membership order of the account as the server lists it (subscription history). Times are
 * "yyyy-MM-dd HH:mm:ss" strings; amount is in micros of currencyCode (thousandths for the source
 * "apple").
 */
public class VipOrderRecordBean {

    // 状态【1支付成功；2取消；3过期；4待处理；5试用中；6生效中】
    private int status;
    // 下单时间
    private String createTime;
    // 会员开始时间
    private String startTime;
    // 会员结束时间
    private String endTime;
    // 套餐月数，0为7天试用
    private int planType;
    // 支付来源
    private String source;
    // 币种
    private String currencyCode;
    // 金额
    private long amount;

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPlanType() {
        return planType;
    }

    public String getSource() {
        return source;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getAmount() {
        return amount;
    }
}
