/*
 * Holds one limited-time discount popup as plain fields: strategy identifiers, popup texts, three
 * colour strings, an icon URL, three countdown values and per-store product identifiers. Only the
 * default constructor exists, so an unset long reads as 0 and an unset String as null until its
 * setter runs. No method validates, converts or derives anything. Every getter returns exactly
 * what the matching setter last stored, and toString prints all seventeen fields for logging.
 */
package com.solbevio.code.vip.bean;

/**
 * 限时折扣弹窗数据
 */
public class VipDiscountPopupBean {

    /**
     * Numeric strategy key kept beside popupUuid and strategyName; the bean never checks that the
     * three agree with each other.
     */
    private long strategyId;

    private String popupUuid;

    private String strategyName;

    private String pageType;

    private String popupTitle;

    private String popupSubtitle;

    private String popupCoreSelling;

    /**
     * The colour fields stay raw strings with no parsing here, so a malformed value only surfaces
     * where a caller converts it.
     */
    private String themeColor;

    private String ctaColor;

    private String bgColor;

    private String iconUrl;

    /**
     * The three countdown fields are independent longs. Setting one never updates the others, so a
     * caller that changes countdownMinutes must also set countdownSeconds and
     * countdownEndTimeStamp if it relies on them agreeing.
     */
    private long countdownMinutes;

    private long countdownSeconds;
    
    private long countdownEndTimeStamp;

    /**
     * Store product keys are kept per platform and the bean does not choose between them; the
     * caller picks iosProductId, or googleProductId together with googleOfferId.
     */
    private String iosProductId;

    private String googleProductId;

    private String googleOfferId;

    public String getPopupUuid() {
        return popupUuid;
    }

    public void setPopupUuid(String popupUuid) {
        this.popupUuid = popupUuid;
    }

    public long getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(long strategyId) {
        this.strategyId = strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public String getPopupSubtitle() {
        return popupSubtitle;
    }

    public void setPopupSubtitle(String popupSubtitle) {
        this.popupSubtitle = popupSubtitle;
    }

    public String getPopupCoreSelling() {
        return popupCoreSelling;
    }

    public void setPopupCoreSelling(String popupCoreSelling) {
        this.popupCoreSelling = popupCoreSelling;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getCtaColor() {
        return ctaColor;
    }

    public void setCtaColor(String ctaColor) {
        this.ctaColor = ctaColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getCountdownMinutes() {
        return countdownMinutes;
    }

    public void setCountdownMinutes(long countdownMinutes) {
        this.countdownMinutes = countdownMinutes;
    }

    public String getIosProductId() {
        return iosProductId;
    }

    public void setIosProductId(String iosProductId) {
        this.iosProductId = iosProductId;
    }

    public String getGoogleProductId() {
        return googleProductId;
    }

    public void setGoogleProductId(String googleProductId) {
        this.googleProductId = googleProductId;
    }

    public String getGoogleOfferId() {
        return googleOfferId;
    }

    public void setGoogleOfferId(String googleOfferId) {
        this.googleOfferId = googleOfferId;
    }

    @Override
    public String toString() {
        // Includes countdownSeconds and countdownEndTimeStamp even though their accessors are
        // declared after this method, so the string covers every field; null strings print as the
        // word null.
        return "VipDiscountPopupBean{" +
                "strategyId=" + strategyId +
                ", popupUuid='" + popupUuid + '\'' +
                ", strategyName='" + strategyName + '\'' +
                ", pageType='" + pageType + '\'' +
                ", popupTitle='" + popupTitle + '\'' +
                ", popupSubtitle='" + popupSubtitle + '\'' +
                ", popupCoreSelling='" + popupCoreSelling + '\'' +
                ", themeColor='" + themeColor + '\'' +
                ", ctaColor='" + ctaColor + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", countdownMinutes=" + countdownMinutes +
                ", countdownSeconds=" + countdownSeconds +
                ", countdownEndTimeStamp=" + countdownEndTimeStamp +
                ", iosProductId='" + iosProductId + '\'' +
                ", googleProductId='" + googleProductId + '\'' +
                ", googleOfferId='" + googleOfferId + '\'' +
                '}';
    }

    /**
     * Plain assignment with no range check, so a zero or negative value is stored unchanged.
     */
    public void setCountdownSeconds(long countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
    }

    public long getCountdownSeconds() {
        return countdownSeconds;
    }

    public long getCountdownEndTimeStamp() {
        return countdownEndTimeStamp;
    }

    public void setCountdownEndTimeStamp(long countdownEndTimeStamp) {
        this.countdownEndTimeStamp = countdownEndTimeStamp;
    }
    
    
}
