/*
 * Parcelable pair of a time string and an on/off flag, so instances can travel through Intents or
 * Bundles. writeToParcel writes the time and then the flag as one byte, and the Parcel constructor
 * reads them back in that same order; CREATOR is what Android uses to rebuild single instances and
 * arrays.
 */
package com.solbevio.code.manager.remind;

import android.os.Parcel;
import android.os.Parcelable;

public class FixedPointBean implements Parcelable {
    private String time;
    private boolean state;

    public FixedPointBean() {
    }

    protected FixedPointBean(Parcel in) {
        time = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        state = in.readByte() != 0L;
    }

    public static final Creator<FixedPointBean> CREATOR = new Creator<FixedPointBean>() {
        @Override
        public FixedPointBean createFromParcel(Parcel in) {
            return new FixedPointBean(in);
        }

        @Override
        public FixedPointBean[] newArray(int size) {
            return new FixedPointBean[size];
        }
    };

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        // Field order here must match the Parcel constructor; changing the order or adding a field
        // on one side only makes the reader misread the parcel.
        dest.writeByte((byte) (state ? 1 : 0));
    }

    @Override
    public String toString() {
        return "FixedPointBean{" +
                "time='" + time + '\'' +
                ", state=" + state +
                '}';
    }
}
