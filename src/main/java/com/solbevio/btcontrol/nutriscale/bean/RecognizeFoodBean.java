/*
 * Wraps the list of recognized food items; getFoods returns null until setFoods has been called.
 */
package com.solbevio.btcontrol.nutriscale.bean;

import java.util.List;

/**
 * 识别出来的食物信息
 */
public class RecognizeFoodBean {

    private List<RecognizeFoodItemBean> foods;

    public List<RecognizeFoodItemBean> getFoods() {
        return foods;
    }

    public void setFoods(List<RecognizeFoodItemBean> foods) {
        this.foods = foods;
    }
}
