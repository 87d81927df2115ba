/*
 * Holds the values for one entry of a weight history list, with no logic of its own. Time, weight,
 * axunge and their comparison values are kept as ready-made strings, so any parsing or formatting
 * happens before they reach this object. Two HeadEntity references, a WeightEntity and three
 * display flags sit beside them. Every field is read and written through plain getters and
 * setters, and nothing here keeps the fields consistent with each other. The nested HeadEntity
 * pairs a date string with a comparison string.
 */
package com.solbevio.btcontrol.logic;

import com.solbevio.mode.WeightEntity;

public class WeightHistoryHelp {
    private String weightTime;
    private String weight;
    private String compareWeight;
    private String axunge;
    private String compareAxunge;
    private boolean haveBottomView;
    /**
     * headEntity and helpHead are separate references, and no code here links or copies one into
     * the other.
     */
    private HeadEntity headEntity;
    /**
     * weightEntity is not taken by either constructor, so it stays null until setWeightEntity is
     * called.
     */
    private WeightEntity weightEntity;
    private HeadEntity helpHead;
    private boolean hasWeightImg;
    private boolean hasWeightStatusLabel;

    public WeightEntity getWeightEntity() {
        return weightEntity;
    }

    public void setWeightEntity(WeightEntity weightEntity) {
        this.weightEntity = weightEntity;
    }

    public HeadEntity getHelpHead() {
        return helpHead;
    }

    public void setHelpHead(HeadEntity helpHead) {
        this.helpHead = helpHead;
    }

    public boolean isHasWeightImg() {
        return hasWeightImg;
    }

    public void setHasWeightImg(boolean hasWeightImg) {
        this.hasWeightImg = hasWeightImg;
    }

    public boolean isHasWeightStatusLabel() {
        return hasWeightStatusLabel;
    }

    public void setHasWeightStatusLabel(boolean hasWeightStatusLabel) {
        this.hasWeightStatusLabel = hasWeightStatusLabel;
    }

    /**
     * Leaves every reference null and every flag false, so callers must fill the object through
     * setters.
     */
    public WeightHistoryHelp() {
    }


    /**
     * Only these seven values are set here; weightEntity, helpHead, hasWeightImg and
     * hasWeightStatusLabel keep their defaults (null and false).
     */
    public WeightHistoryHelp(String weightTime, String weight, String compareWeight, String axunge, String compareAxunge, HeadEntity headEntity, boolean haveBottomView) {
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
     * HeadEntity has no no-argument constructor, so both strings must be supplied when it is
     * created, though setters can change them later.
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
