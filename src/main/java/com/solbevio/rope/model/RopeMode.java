package com.solbevio.rope.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Skipping mode: free, to a count, for a time, or to a calorie goal. Parcelable so that it can
 * travel as an Intent extra; it is written as its ordinal.
 */
public enum RopeMode implements Parcelable {
    Free,
    Count,
    Time,
    Calories;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<RopeMode> CREATOR = new Creator<RopeMode>() {
        @Override
        public RopeMode createFromParcel(Parcel in) {
            return RopeMode.values()[in.readInt()];
        }

        @Override
        public RopeMode[] newArray(int size) {
            return new RopeMode[size];
        }
    };
}
