package com.solbevio.code.vip.bean;

/**
 * One membership product the server offers for the platform; productid is the store product id
 * that is then queried from the store.
 */
public class VipConfigBean {

    // 商品id
    private String productid;

    public String getProductid() {
        return productid;
    }
}
