package com.solbevio.waterdrink.model;

/**
 * Total of one drink type over the shown period: the amount drunk (ml) and its share of all
 * drinks in percent. typeInfo is null when the type is no longer in the drink-type table.
 */
public class DrinkStatisticsItem {
    private DrinkTypeInfo typeInfo;
    private float amount;
    private float percent;

    public DrinkStatisticsItem(DrinkTypeInfo typeInfo, float amount, float percent) {
        this.typeInfo = typeInfo;
        this.amount = amount;
        this.percent = percent;
    }

    public DrinkTypeInfo getTypeInfo() {
        return typeInfo;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
