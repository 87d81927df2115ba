/*
 * One nutrition-facts label as the label recognition server reads it: name, serving quantity and
 * unit, calories in calorieUnit ("kJ" or kcal) and the macro and micronutrient amounts. Gson fills
 * the fields by name; a value the server leaves out stays null or 0.
 */
package com.solbevio.btcontrol.nutriscale.bean;

/**
 * No setters or constructor are declared, so the values are set only by reflection-based filling
 * such as Gson's. After that, callers read them through the getters, and nothing in the class
 * changes them.
 */
public class NutritionTagItemBean {

    /**
     * name, unit and calorieUnit are the only reference fields, so theirs are the only getters
     * that can return null.
     */
    private String name;
    private float quantity;
    private String unit;
    private String calorieUnit;
    /**
     * The number carries no unit of its own. For example, 200 with calorieUnit "kJ" is not 200
     * kcal, so a caller showing kcal must check calorieUnit first.
     */
    private float calorie;
    /**
     * For these float amounts, a missing value reads as the primitive default 0. That 0 cannot be
     * told apart from a label that really lists 0.
     */
    private float carbohydrate;
    private float fat;
    private float protein;
    private float dietaryFiber;
    private float addedSugar;
    private float sugarAlcohol;
    private float saturatedFat;
    private float transFat;
    private float polyunsaturatedFat;
    private float monounsaturatedFat;
    private float cholesterol;
    private float sodium;
    private float potassium;
    private float iron;
    private float calcium;
    private float vitaminA;
    private float vitaminC;
    private float vitaminD;
    private float niacin;

    public String getName() {
        return name;
    }

    public float getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public String getCalorieUnit() {
        // The text is returned as received, with no case folding or check against known unit
        // names.
        return calorieUnit;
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

    public float getDietaryFiber() {
        return dietaryFiber;
    }

    public float getAddedSugar() {
        return addedSugar;
    }

    public float getSugarAlcohol() {
        return sugarAlcohol;
    }

    public float getSaturatedFat() {
        return saturatedFat;
    }

    public float getTransFat() {
        return transFat;
    }

    public float getPolyunsaturatedFat() {
        return polyunsaturatedFat;
    }

    public float getMonounsaturatedFat() {
        return monounsaturatedFat;
    }

    public float getCholesterol() {
        return cholesterol;
    }

    public float getSodium() {
        return sodium;
    }

    public float getPotassium() {
        return potassium;
    }

    public float getIron() {
        return iron;
    }

    public float getCalcium() {
        return calcium;
    }

    public float getVitaminA() {
        return vitaminA;
    }

    public float getVitaminC() {
        return vitaminC;
    }

    public float getVitaminD() {
        return vitaminD;
    }

    public float getNiacin() {
        return niacin;
    }
}
