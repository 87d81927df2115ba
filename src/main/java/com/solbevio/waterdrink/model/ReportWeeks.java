package com.solbevio.waterdrink.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Repeat days of a water reminder, carried inside WaterRemindBean. Nothing in the app sets or
 * reads the days yet, so the parcel holds no fields; WaterRemindBean only needs it to travel
 * through writeParcelable/readParcelable.
 */
public class ReportWeeks implements Parcelable {

    public ReportWeeks() {
    }

    protected ReportWeeks(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * readParcelable finds this creator through the class loader passed by WaterRemindBean.
     */
    public static final Creator<ReportWeeks> CREATOR = new Creator<ReportWeeks>() {
        @Override
        public ReportWeeks createFromParcel(Parcel in) {
            return new ReportWeeks(in);
        }

        @Override
        public ReportWeeks[] newArray(int size) {
            return new ReportWeeks[size];
        }
    };

    @Override
    public String toString() {
        return "ReportWeeks{}";
    }
}
