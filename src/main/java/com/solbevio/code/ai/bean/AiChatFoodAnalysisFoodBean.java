/*
 * One food sent to the server for a diet analysis: name, amount and unit, calories, the three
 * macronutrients, dietary fibre and the meal type (breakfast, lunch, dinner, snacks). Gson
 * serialises the fields under these names.
 */
package com.solbevio.code.ai.bean;

public class AiChatFoodAnalysisFoodBean {

    /**
     * The name is sent as given and is not checked for null or empty text.
     */
    private String name;
    /**
     * quantity is read together with unit; neither is converted here.
     */
    private float quantity;
    private String unit;
    /**
     * Spelled calory here but calorie in AiChatResponseFood, so with fields serialised by name the
     * two beans use different JSON keys for calories; renaming either field changes the key that
     * goes to the server.
     */
    private float calory;
    private float carbohydrate;
    private float protein;
    private float fat;
    private float dietaryFiber;
    /**
     * Kept as free text; nothing limits it to the four meal types.
     */
    private String mealType;

    /**
     * Takes all nine values in field order and stores them unchecked, so negative or NaN amounts
     * pass through as given.
     */
    public AiChatFoodAnalysisFoodBean(String name, float quantity, String unit, float calory, float carbohydrate, float protein, float fat, float dietaryFiber, String mealType) {
        this.name = name;
        this.quantity = quantity;
        this.unit = unit;
        this.calory = calory;
        this.carbohydrate = carbohydrate;
        this.protein = protein;
        this.fat = fat;
        this.dietaryFiber = dietaryFiber;
        this.mealType = mealType;
    }

    public String getName() {
        return name;
    }

    /**
     * Every field also has a setter, so a bean can be adjusted after construction and before it is
     * serialised.
     */
    public void setName(String name) {
        this.name = name;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getCalory() {
        return calory;
    }

    public void setCalory(float calory) {
        this.calory = calory;
    }

    public float getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(float carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public float getProtein() {
        return protein;
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public float getFat() {
        return fat;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public float getDietaryFiber() {
        return dietaryFiber;
    }

    public void setDietaryFiber(float dietaryFiber) {
        this.dietaryFiber = dietaryFiber;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }
}
