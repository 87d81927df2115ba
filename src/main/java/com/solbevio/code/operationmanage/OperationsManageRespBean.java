package com.solbevio.code.operationmanage;

/**
 * One operation-management item as the server lists it: where it shows (position 1 popup, 2
 * banner, 3 floating item), its time window ("yyyy-MM-dd HH:mm:ss" strings, either may be empty),
 * image, link target, skin, how often it may appear (popUpDay, popUpNum), and for discount popups
 * the store product id, the countdown and the translated name.
 */
public class OperationsManageRespBean {

    private int id;
    private int position;
    private int status;
    private String startTime;
    private String endTime;
    private String imageUrl;
    private int linkTo;
    private int skinId;
    // 展示天数
    private int popUpDay;
    // 展示最大次数
    private int popUpNum;
    // 倒计时
    private long countdownTimer;
    // 安卓商品id
    private String androidProductid;
    private String translateName;

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLinkTo() {
        return linkTo;
    }

    public int getSkinId() {
        return skinId;
    }

    public int getPopUpDay() {
        return popUpDay;
    }

    public int getPopUpNum() {
        return popUpNum;
    }

    public long getCountdownTimer() {
        return countdownTimer;
    }

    public String getAndroidProductid() {
        return androidProductid;
    }

    public String getTranslateName() {
        return translateName;
    }
}
