package com.solbevio.code.food.bean;

/**
 * One food record as the client posts it to the server (a JSON array of these): the role and
 * account it belongs to, the food's name, quantity and unit, calories and macro nutrients, the
 * day's calorie target, the record date, the upload time and the meal type (ftype). Gson writes
 * the field names as they are.
 */
public class FoodAddBean {

    private long roleId;
    private long accountId;
    private String name;
    private float quantity;
    private String unit;
    private long calory;
    private float carbohydrate;
    private float fat;
    private float protein;
    private long targetValue;
    private String date;
    private String uploadTime;
    private String ftype;

    public FoodAddBean(long roleId, long accountId, String name, float quantity, String unit, long calory,
                       float carbohydrate, float fat, float protein, long targetValue, String date,
                       String uploadTime, String ftype) {
        this.roleId = roleId;
        this.accountId = accountId;
        this.name = name;
        this.quantity = quantity;
        this.unit = unit;
        this.calory = calory;
        this.carbohydrate = carbohydrate;
        this.fat = fat;
        this.protein = protein;
        this.targetValue = targetValue;
        this.date = date;
        this.uploadTime = uploadTime;
        this.ftype = ftype;
    }
}
