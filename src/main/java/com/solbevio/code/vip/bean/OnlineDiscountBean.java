package com.solbevio.code.vip.bean;

/**
 * The server's online discount configuration. content is itself a JSON text: an array of
 * OnlineDiscountContentBean, parsed by the caller.
 */
public class OnlineDiscountBean {

    private String content;

    public String getContent() {
        return content;
    }
}
