/*
 * Holds protein, car and fat as floats with plain accessors. It also returns each value times 100
 * truncated to an int, and the sum of those three ints.
 */
package com.solbevio.code.food.bean;

public class ThreeNrStandard {
    private float protein;  //蛋白质
    private float car;      //碳水
    private float fat;      //脂肪

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public float getProtein() {
        return protein;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public float getFat() {
        return fat;
    }

    public void setCar(float car) {
        this.car = car;
    }

    public float getCar() {
        return car;
    }

    public int getCarBai(){
        return (int)(car*100);
    }

    public int getFatBai(){
        return (int)(fat*100);
    }

    public int getPerBai(){
        return (int)(protein*100);
    }

    /**
     * Adds the already truncated parts, so the sum can fall short even when the three values add
     * up to 1.0. For example, 0.555, 0.245 and 0.2 give 55 + 24 + 20 = 99.
     */
    public int getAllBai(){
        return getCarBai()+getFatBai()+getPerBai();
    }
}
