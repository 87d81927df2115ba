/*
 * One food of the AI text-recognition or calorie-estimate reply (RecognizeFoodBean.foods). mealType
 * is the meal's ftype name, calorie is in kcal. source tells where id points: 1 a food of "my foods",
 * 2 a food of the shared food database, anything else no stored food.
 */
package com.solbevio.btcontrol.nutriscale.bean;

public class RecognizeFoodItemBean {

    private long id;
    private String name;
    private float quantity;
    private String unit;
    private float calorie;
    private float carbohydrate;
    private float fat;
    private float protein;
    private String mealType;
    private int source;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public float getCalorie() {
        return calorie;
    }

    public float getCarbohydrate() {
        return carbohydrate;
    }

    public float getFat() {
        return fat;
    }

    public float getProtein() {
        return protein;
    }

    public String getMealType() {
        return mealType;
    }

    public int getSource() {
        return source;
    }
}
