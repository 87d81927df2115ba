/*
 * Wraps a list of feedback entries in a single data field with a plain getter and setter. The list
 * is null until it is set.
 */
package com.solbevio.btcontrol.activity.setting.myquestion.bean;

import com.solbevio.code.bean.myquestion.FeedbackEntity;

import java.util.ArrayList;

public class DataBean {
    private ArrayList<FeedbackEntity> data;

    public ArrayList<FeedbackEntity> getData() {
        return data;
    }

    public void setData(ArrayList<FeedbackEntity> data) {
        this.data = data;
    }
}
