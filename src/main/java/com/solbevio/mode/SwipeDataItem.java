package com.solbevio.mode;

/**
 * Description: 动态页称重列表项
 * <p>
 * One row of the weighing list on the dynamic page: date and time of the weighing, the role's
 * nickname and avatar, weight and fat as measured (with the scale's raw weight string, property
 * and product id for unit conversion) and whether the row opens a new date/role group.
 */
public class SwipeDataItem {

    private String date;
    private String time;
    private String nickName;
    private String imgeUrl;
    private float weight;
    private float axunge;
    private String scaleWeight;
    private byte scaleProperty;
    private int productId;
    private boolean hasHeadable;

    public SwipeDataItem() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgeUrl() {
        return imgeUrl;
    }

    public void setImgeUrl(String imgeUrl) {
        this.imgeUrl = imgeUrl;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getAxunge() {
        return axunge;
    }

    public void setAxunge(float axunge) {
        this.axunge = axunge;
    }

    public String getScaleWeight() {
        return scaleWeight;
    }

    public void setScaleWeight(String scaleWeight) {
        this.scaleWeight = scaleWeight;
    }

    public byte getScaleProperty() {
        return scaleProperty;
    }

    public void setScaleProperty(byte scaleProperty) {
        this.scaleProperty = scaleProperty;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public boolean isHasHeadable() {
        return hasHeadable;
    }

    public void setHasHeadable(boolean hasHeadable) {
        this.hasHeadable = hasHeadable;
    }
}
