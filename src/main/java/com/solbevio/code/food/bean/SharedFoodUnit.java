/*
 * Holds one serving unit of a shared food: its name, its quantity, the multiplier text as read
 * from JSON and the parsed multiplier float. It implements Parcelable so it can travel through a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order (unit, value,
 * multiplier, multiplierFloat), or values come back scrambled.
 */
package com.solbevio.code.food.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SharedFoodUnit implements Parcelable {
    //{"unit":"瓶","value":"1.00","multiplier":"1.00"}
    private String unit;
    private float value; //定量
    /**
     * Text form kept as given; convertUnitJsonToList parses it into multiplierFloat.
     */
    private String multiplier;
    /**
     * Stays 0 until parsed. While it is 0, calQuantityAfterUnitConvert returns 0 and genFoodEntity
     * scales every nutrient to 0.
     */
    private float multiplierFloat;

    public SharedFoodUnit() {
    }

    public float getMultiplierFloat() {
        return multiplierFloat;
    }

    public void setMultiplierFloat(float multiplierFloat) {
        this.multiplierFloat = multiplierFloat;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    // Parcelling part
    public SharedFoodUnit(Parcel in) {
        this.unit = in.readString();
        this.value = in.readFloat();
        this.multiplier = in.readString();
        this.multiplierFloat = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unit);
        dest.writeFloat(this.value);
        dest.writeString(this.multiplier);
        dest.writeFloat(this.multiplierFloat);
    }

    /**
     * Android looks up this static field to rebuild SharedFoodUnit objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<SharedFoodUnit> CREATOR = new Parcelable.Creator<SharedFoodUnit>() {

        @Override
        public SharedFoodUnit createFromParcel(Parcel in) {
            return new SharedFoodUnit(in);
        }

        @Override
        public SharedFoodUnit[] newArray(int size) {
            return new SharedFoodUnit[size];
        }
    };

    @Override
    public String toString() {
        return "SharedFoodUnit{" +
                "unit='" + unit + '\'' +
                ", value=" + value +
                ", multiplier='" + multiplier + '\'' +
                ", multiplierFloat=" + multiplierFloat +
                '}';
    }
}
