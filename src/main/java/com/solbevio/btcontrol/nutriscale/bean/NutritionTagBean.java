/*
 * Wraps one NutritionTagItemBean under nutritionInfo, which stays null until it is set.
 */
package com.solbevio.btcontrol.nutriscale.bean;

/**
 * 营养标签
 */
public class NutritionTagBean {

    private NutritionTagItemBean nutritionInfo;

    public NutritionTagItemBean getNutritionInfo() {
        return nutritionInfo;
    }

    public void setNutritionInfo(NutritionTagItemBean nutritionInfo) {
        this.nutritionInfo = nutritionInfo;
    }
}
