/*
 * Holds a meal recommendation result, made up of a recommended index, a date string and a meal
 * type, and implements Parcelable so it can be passed between Android components.
 */
package com.solbevio.btcontrol.nutriscale.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 智能分析结果显示
 */
public class AiAnalyzeBean implements Parcelable {

    /**
     * 推荐的餐类索引
     */
    private int recommendIndex;

    /**
     * 推荐餐类的日期
     */
    private String date;

    /**
     * 推荐的餐类
     */
    private int mealType;

    /**
     * Leaves recommendIndex and mealType at 0 and date null until the setters run.
     */
    public AiAnalyzeBean() {

    }

    /**
     * Reads the fields in the same order writeToParcel writes them, recommendIndex, date,
     * mealType; changing one order without the other mixes up the values.
     */
    protected AiAnalyzeBean(Parcel in) {
        recommendIndex = in.readInt();
        date = in.readString();
        mealType = in.readInt();
    }

    public int getRecommendIndex() {
        return recommendIndex;
    }

    public void setRecommendIndex(int recommendIndex) {
        this.recommendIndex = recommendIndex;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(recommendIndex);
        // date may be null; writeString and readString carry null through unchanged.
        dest.writeString(date);
        dest.writeInt(mealType);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances, and arrays
     * of them, from a Parcel.
     */
    public static final Creator<AiAnalyzeBean> CREATOR = new Creator<AiAnalyzeBean>() {
        @Override
        public AiAnalyzeBean createFromParcel(Parcel in) {
            return new AiAnalyzeBean(in);
        }

        @Override
        public AiAnalyzeBean[] newArray(int size) {
            return new AiAnalyzeBean[size];
        }
    };


    @Override
    public String toString() {
        return "AiAnalyzeBean{" +
                "recommendIndex=" + recommendIndex +
                ", date='" + date + '\'' +
                ", mealType=" + mealType +
                '}';
    }
}
