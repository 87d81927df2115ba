/*
 * One food the AI recognised, as the server returns it and as the chat stores it again. source
 * tells where the food comes from (1 my foods, 2 shared food library, 3 AI estimate) and id is
 * the food's id in that source; modified is 1 once the user has edited the values.
 */
package com.solbevio.code.ai.bean;

/**
 * No constructor is declared, so a new instance starts with id, the amounts, source and modified
 * at 0 and the strings null until setters or the parsed server reply fill them.
 */
public class AiChatResponseFood {

    /**
     * A long whose meaning depends on source, so the same id in two sources names different foods.
     */
    private long id;
    private String name;
    private String category;
    /**
     * quantity is read together with unit; neither is converted here.
     */
    private float quantity;
    private String unit;
    /**
     * Named calorie, unlike calory in AiChatFoodAnalysisFoodBean, so copying a food into an
     * analysis request has to map this value by hand rather than by matching names.
     */
    private float calorie;
    private float carbohydrate;
    private float protein;
    private float fat;
    private float dietaryFiber;
    /**
     * A plain int: values outside 1 to 3 are stored and returned without complaint.
     */
    private int source;
    /**
     * Kept as an int, and setModified accepts any value; only the convention in the header gives 1
     * its meaning.
     */
    private int modified;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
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

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getModified() {
        return modified;
    }

    public void setModified(int modified) {
        this.modified = modified;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Lists all thirteen fields in declaration order; strings appear unquoted, so a null name or
     * imageUrl and the text "null" print alike.
     */
    @Override
    public String toString() {
        return
                "AiChatResponseFood{id=" + id +
                ", name=" + name +
                ", category=" + category +
                ", quantity=" + quantity +
                ", unit=" + unit +
                ", calorie=" + calorie +
                ", carbohydrate=" + carbohydrate +
                ", protein=" + protein +
                ", fat=" + fat +
                ", dietaryFiber=" + dietaryFiber +
                ", source=" + source +
                ", modified=" + modified +
                ", imageUrl=" + imageUrl +
                '}';
    }
}
