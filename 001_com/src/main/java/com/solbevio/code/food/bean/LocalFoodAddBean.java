package com.solbevio.code.food.bean;

/**
 * One user-made food as the client posts it to the server (a JSON array of these): name, image,
 * reference quantity and unit, calories and macro nutrients for that quantity. Gson writes the
 * field names as they are.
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
}
