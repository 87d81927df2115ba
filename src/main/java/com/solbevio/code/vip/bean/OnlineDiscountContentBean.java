package com.solbevio.code.vip.bean;

/**
 * One discount offer of the online discount list: id is the store product id and discount the
 * store offer id of the discounted price.
 */
public class OnlineDiscountContentBean {

    // 商品id
    private String id;
    // 优惠id
    private String discount;

    public String getId() {
        return id;
    }

    public String getDiscount() {
        return discount;
    }
}
