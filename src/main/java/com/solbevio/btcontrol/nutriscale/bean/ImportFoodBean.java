/*
 * Pairs a FoodEntity with a selected flag, false until set, which ImportFoodAdapter flips on each
 * tap and reads in getSelectedFood.
 */
package com.solbevio.btcontrol.nutriscale.bean;

import com.solbevio.mode.FoodEntity;

public class ImportFoodBean {
    private FoodEntity foodEntity;
    private boolean isSelected;

    public FoodEntity getFoodEntity() {
        return foodEntity;
    }

    public void setFoodEntity(FoodEntity foodEntity) {
        this.foodEntity = foodEntity;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
