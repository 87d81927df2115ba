/*
 * Holds a failure list and a success list of FoodEntity behind plain getters and setters. Both
 * lists are null until their setter is called.
 */
package com.solbevio.code.food.bean;

import com.solbevio.mode.FoodEntity;

import java.util.List;

public class FoodListBean {
    private List<FoodEntity> failureList;
    private List<FoodEntity> successList;

    public List<FoodEntity> getFailureList() {
        return failureList;
    }

    public void setFailureList(List<FoodEntity> failureList) {
        this.failureList = failureList;
    }

    public List<FoodEntity> getSuccessList() {
        return successList;
    }

    public void setSuccessList(List<FoodEntity> successList) {
        this.successList = successList;
    }
}
