package com.solbevio.mode;

/**
 * Description: 会员购买记录
 * <p>
 * One store purchase kept until the server has confirmed it, vip_purchase: order id, the purchase
 * JSON and whether the VIP has been granted for it.
 */
public class VipPurchaseInfo {

    private long id;
    private long accountId;
    private String orderId;
    private String json;
    private boolean vipAuthed;

    public VipPurchaseInfo(long id, long accountId, String orderId, String json, boolean vipAuthed) {
        this.id = id;
        this.accountId = accountId;
        this.orderId = orderId;
        this.json = json;
        this.vipAuthed = vipAuthed;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getJson() {
        return json;
    }

    public boolean isVipAuthed() {
        return vipAuthed;
    }

    public void setVipAuthed(boolean vipAuthed) {
        this.vipAuthed = vipAuthed;
    }
}
