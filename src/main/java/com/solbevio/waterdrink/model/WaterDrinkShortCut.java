package com.solbevio.waterdrink.model;

/**
 * One quick-add button: its position (index, from 0) and the drink type with the amount it adds.
 * Stored as JSON inside WaterDrinkShortCutList.
 */
public class WaterDrinkShortCut {
    private int index;
    private DrinkTypeInfo drinkTypeInfo;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DrinkTypeInfo getDrinkTypeInfo() {
        return drinkTypeInfo;
    }

    public void setDrinkTypeInfo(DrinkTypeInfo drinkTypeInfo) {
        this.drinkTypeInfo = drinkTypeInfo;
    }
}
