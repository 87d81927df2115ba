/*
 * Holds one Google Play subscription offer as plain fields (product, offer and base-plan ids,
 * name, prices, currency), next to the library's ProductDetails and SubscriptionOfferDetails
 * objects. Every field is set on its own through a setter. Nothing here derives one field from
 * another or checks that they agree, so whoever fills the item decides which offer and prices it
 * describes.
 */
package com.solbevio.code.pay.bean;

import com.android.billingclient.api.ProductDetails;

public class GoogleSubscriptionProductOfferItem {

    private String productId;
    private String offerId;
    private String productName;
    /**
     * 基础套餐id
     */
    private String basePlanId;
    /**
     * 是否有折扣价值，如果不同则标识有折扣
     */
    private boolean hasDiscount;
    /**
     * 基础套餐原价
     */
    private long srcPrice;
    /**
     * 基础套餐折扣价
     */
    private long discountPrice;
    /**
     * 价格单位
     */
    private String currencyCode;

    private ProductDetails productDetails;// 产品详情
    private ProductDetails.SubscriptionOfferDetails offerDetails;// 产品offer

    /**
     * Sets only the two ids; every other field keeps its Java default (null, false or 0) until its
     * setter is called.
     */
    public GoogleSubscriptionProductOfferItem(String productId, String offerId) {
        this.productId = productId;
        this.offerId = offerId;
    }

    /**
     * Leaves every field at its default so the item can be filled entirely through setters.
     */
    public GoogleSubscriptionProductOfferItem() {
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBasePlanId() {
        return basePlanId;
    }

    public void setBasePlanId(String basePlanId) {
        this.basePlanId = basePlanId;
    }

    /**
     * Returns the stored flag as it was last set; it is never recomputed from srcPrice and
     * discountPrice, so code that changes a price must also update this flag.
     */
    public boolean isHasDiscount() {
        return hasDiscount;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    /**
     * Kept as a raw long with currencyCode stored apart; no scaling, rounding or formatting
     * happens in this class.
     */
    public long getSrcPrice() {
        return srcPrice;
    }

    public void setSrcPrice(long srcPrice) {
        this.srcPrice = srcPrice;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public ProductDetails.SubscriptionOfferDetails getOfferDetails() {
        return offerDetails;
    }

    public void setOfferDetails(ProductDetails.SubscriptionOfferDetails offerDetails) {
        this.offerDetails = offerDetails;
    }

    @Override
    public String toString() {
        // Concatenates every field, including the two billing objects through their own toString;
        // a null String field prints as 'null' inside the quotes.
        return "GoogleSubscriptionProductOfferItem{" +
                "productId='" + productId + '\'' +
                ", offerId='" + offerId + '\'' +
                ", productName='" + productName + '\'' +
                ", basePlanId='" + basePlanId + '\'' +
                ", hasDiscount=" + hasDiscount +
                ", srcPrice=" + srcPrice +
                ", discountPrice=" + discountPrice +
                ", currencyCode='" + currencyCode + '\'' +
                ", productDetails=" + productDetails +
                ", offerDetails=" + offerDetails +
                '}';
    }
}
