/*
 * Copies a user-made food into a flat object for the server. The entity constructor first chains
 * to the short one for the basic values, then copies every remaining nutrient and fraction from
 * the same LocalFoodEntity. An object built with the short constructor alone carries zero for
 * every other nutrient and null for fraction.
 */
package com.solbevio.code.food.bean;

import com.solbevio.mode.LocalFoodEntity;

/**
 * One user-made food as the client posts it to the server (a JSON array of these): name, image,
 * reference quantity and unit, calories, macro- and micronutrients for that quantity. Gson writes
 * the field names as they are.
 */
public class LocalFoodAddBean {

    private String name;
    private String imageUrl;
    private float quantity;
    private String unit;
    private long calory;
    private float carbohydrate;
    private float protein;
    private float fat;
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
    private String fraction;

    /**
     * The arguments run carbohydrate, protein, fat, unlike FoodAddBean, which takes fat before
     * protein. All three are floats, so swapped arguments still compile and quietly send the wrong
     * values.
     */
    public LocalFoodAddBean(String name, String imageUrl, float quantity, String unit, long calory,
                            float carbohydrate, float protein, float fat) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.quantity = quantity;
        this.unit = unit;
        this.calory = calory;
        this.carbohydrate = carbohydrate;
        this.protein = protein;
        this.fat = fat;
    }

    /**
     * e must not be null, because its getters are called right away. Java requires the this(...)
     * call to come first, so the other nutrients are assigned only after it.
     */
    public LocalFoodAddBean(LocalFoodEntity e) {
        this(e.getName(), e.getImageUrl(), e.getQuantity(), e.getUnit(), e.getCalory(), e.getCarbohydrate(),
                e.getProtein(), e.getFat());
        dietaryFiber = e.getDietaryFiber();
        addedSugar = e.getAddedSugar();
        sugarAlcohol = e.getSugarAlcohol();
        saturatedFat = e.getSaturatedFat();
        transFat = e.getTransFat();
        polyunsaturatedFat = e.getPolyunsaturatedFat();
        monounsaturatedFat = e.getMonounsaturatedFat();
        cholesterol = e.getCholesterol();
        sodium = e.getSodium();
        potassium = e.getPotassium();
        iron = e.getIron();
        calcium = e.getCalcium();
        vitaminA = e.getVitaminA();
        vitaminC = e.getVitaminC();
        vitaminD = e.getVitaminD();
        niacin = e.getNiacin();
        fraction = e.getFraction();
    }
}
