package com.solbevio.code.vip.bean;

import java.util.List;

/**
 * A store purchase as the client submits it to the server for the membership check. It is also
 * kept as JSON in the local purchase table until the server has accepted it, so it is rebuilt
 * from that JSON by Gson. products describes the bought products with their price phases.
 */
public class GooglePlayOrdeSubmitInfo {

    private String packageName;
    private String orderId;
    private String purchaseToken;
    private List<Product> products;
    private long purchaseTime;
    private int purchaseState;
    private boolean acknowledged;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    /**
     * One bought product: its base plan, the total price over all phases in micros with the
     * currency of the last phase, and each price phase of the chosen offer.
     */
    public static class Product {

        private String productId;
        private String basePlanId;
        private long priceAmountMicros;
        private String priceCurrencyCode;
        private List<PricingPhase> pricingPhases;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setBasePlanId(String basePlanId) {
            this.basePlanId = basePlanId;
        }

        public void setPriceAmountMicros(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public void setPriceCurrencyCode(String priceCurrencyCode) {
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public void setPricingPhases(List<PricingPhase> pricingPhases) {
            this.pricingPhases = pricingPhases;
        }

        /**
         * One price phase of an offer as the store describes it (billingPeriod in ISO 8601).
         */
        public static class PricingPhase {

            private String formattedPrice;
            private long priceAmountMicros;
            private String priceCurrencyCode;
            private String billingPeriod;
            private int billingCycleCount;
            private int recurrenceMode;

            public void setFormattedPrice(String formattedPrice) {
                this.formattedPrice = formattedPrice;
            }

            public void setPriceAmountMicros(long priceAmountMicros) {
                this.priceAmountMicros = priceAmountMicros;
            }

            public void setPriceCurrencyCode(String priceCurrencyCode) {
                this.priceCurrencyCode = priceCurrencyCode;
            }

            public void setBillingPeriod(String billingPeriod) {
                this.billingPeriod = billingPeriod;
            }

            public void setBillingCycleCount(int billingCycleCount) {
                this.billingCycleCount = billingCycleCount;
            }

            public void setRecurrenceMode(int recurrenceMode) {
                this.recurrenceMode = recurrenceMode;
            }
        }
    }
}
