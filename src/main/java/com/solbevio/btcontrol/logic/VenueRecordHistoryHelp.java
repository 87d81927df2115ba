/*
 * Plain holder for one row of a venue weight-history list. It carries formatted time, weight and
 * axunge strings with their comparison strings, the source BodyMeasureEntity, an optional
 * HeadEntity header (a date plus comparison text) and a flag for a bottom view. It has no logic:
 * every value is stored exactly as given and may be null. Two independent header fields exist:
 * headEntity, set by the full constructor or setHeadEntity, and helpHead, set only through
 * setHelpHead.
 */
package com.solbevio.btcontrol.logic;

import com.solbevio.mode.BodyMeasureEntity;

/**
 * 用于封装历史记录的bean
 */
public class VenueRecordHistoryHelp {

    private String weightTime;

    private String weight;

    private String compareWeight;

    private String axunge;

    private String compareAxunge;

    /**
     * Not set by either constructor; it stays null until setWeightEntity is called.
     */
    private BodyMeasureEntity weightEntity;
    /**
     * 头部信息
     */
    private HeadEntity headEntity;

    /**
     * 是否显示底部view
     */
    private boolean haveBottomView;

    public BodyMeasureEntity getWeightEntity() {
        return weightEntity;
    }

    public void setWeightEntity(BodyMeasureEntity weightEntity) {
        this.weightEntity = weightEntity;
    }

    /**
     * Separate from headEntity: getHeadEntity never returns this value, and setting one does not
     * affect the other.
     */
    private HeadEntity helpHead;

    public HeadEntity getHelpHead() {
        return helpHead;
    }

    public void setHelpHead(HeadEntity helpHead) {

        this.helpHead = helpHead;
    }

    /**
     * Leaves every reference field null and haveBottomView false, so all values must come from the
     * setters.
     */
    public VenueRecordHistoryHelp() {
    }

    /**
     * Fills everything except weightEntity and helpHead, which stay null until their setters are
     * called.
     */
    public VenueRecordHistoryHelp(String weightTime, String weight, String compareWeight, String axunge, String compareAxunge, HeadEntity headEntity, boolean haveBottomView) {
        this.weightTime = weightTime;
        this.weight = weight;
        this.compareWeight = compareWeight;
        this.axunge = axunge;
        this.compareAxunge = compareAxunge;
        this.headEntity = headEntity;
        this.haveBottomView = haveBottomView;
    }

    public String getWeightTime() {
        return weightTime;
    }

    public void setWeightTime(String weightTime) {
        this.weightTime = weightTime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCompareWeight() {
        return compareWeight;
    }

    public void setCompareWeight(String compareWeight) {
        this.compareWeight = compareWeight;
    }

    public String getAxunge() {
        return axunge;
    }

    public void setAxunge(String axunge) {
        this.axunge = axunge;
    }

    public String getCompareAxunge() {
        return compareAxunge;
    }

    public void setCompareAxunge(String compareAxunge) {
        this.compareAxunge = compareAxunge;
    }

    public HeadEntity getHeadEntity() {
        return headEntity;
    }

    public void setHeadEntity(HeadEntity headEntity) {
        this.headEntity = headEntity;
    }

    public boolean isHaveBottomView() {
        return haveBottomView;
    }

    public void setHaveBottomView(boolean haveBottomView) {
        this.haveBottomView = haveBottomView;
    }

    /**
     * Header value holding two strings; neither the constructor nor the setters check them, so
     * null is kept as given.
     */
    public static class HeadEntity {

        private String date;
        private String compreStr;

        public HeadEntity(String date, String compreStr) {
            this.date = date;
            this.compreStr = compreStr;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCompreStr() {
            return compreStr;
        }

        public void setCompreStr(String compreStr) {
            this.compreStr = compreStr;
        }
    }
}
