/*
 * Carries reminder settings as a Parcelable: a mode, start and end times, a duration value, a
 * voice path, tips, a list of time points, a ReportWeeks value and a boolean flag. writeToParcel
 * and the Parcel constructor must handle the fields in the same order and with matching types,
 * because reads are positional. TimePorint is a nested Parcelable for one time and its selected
 * state, written inside the parent as a typed list. Each CREATOR lets Parcel rebuild instances.
 */
package com.solbevio.waterdrink.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

public class WaterRemindBean implements Parcelable {
    /**
     * NOR (-1) is the initial remindMode and is not one of the values listed in RemindModeType.
     */
    public static final int NOR = -1;
    public static final int DURATION_MODE = 0;
    public static final int TIME_MODE = 1;

    /**
     * Source-retention IntDef: lint checks annotated fields and parameters against the two listed
     * modes, and it has no effect at runtime.
     */
    @IntDef({DURATION_MODE, TIME_MODE})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @interface RemindModeType {

    }

    private int remindMode = NOR;
    /**
     * These defaults hold only for beans built with the no-arg constructor. The parcel constructor
     * overwrites them with whatever was written, including null strings.
     */
    private String startTime = "08:00";
    private String endTime = "21:00";
    private int durationTime = 30;
    private String voicePath;
    private String remindTips;
    private List<TimePorint> timePorints;
    private ReportWeeks repetDate ;
    private boolean longTimeDrink;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.remindMode);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.durationTime);
        dest.writeString(this.voicePath);
        dest.writeString(this.remindTips);
        // A null list is written as a null marker, and createTypedArrayList on the reading side
        // returns null rather than an empty list.
        dest.writeTypedList(this.timePorints);
        // Written together with its class name, so the reader needs a class loader that can find
        // ReportWeeks; null is written and read back as null.
        dest.writeParcelable(this.repetDate, flags);
        // The boolean is written as byte 1 for true or 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeByte(this.longTimeDrink ? (byte) 1 : (byte) 0);
    }

    public WaterRemindBean() {
    }

    /**
     * Reads must follow the exact order of writeToParcel: int, two strings, int, two strings,
     * typed list, parcelable, byte. Any mismatch shifts every later field.
     */
    protected WaterRemindBean(Parcel in) {
        this.remindMode = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.durationTime = in.readInt();
        this.voicePath = in.readString();
        this.remindTips = in.readString();
        this.timePorints = in.createTypedArrayList(TimePorint.CREATOR);
        this.repetDate = in.readParcelable(ReportWeeks.class.getClassLoader());
        this.longTimeDrink = in.readByte() != 0;
    }

    public int getRemindMode() {
        return remindMode;
    }

    public void setRemindMode(int remindMode) {
        this.remindMode = remindMode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getRemindTips() {
        return remindTips;
    }

    public void setRemindTips(String remindTips) {
        this.remindTips = remindTips;
    }

    public List<TimePorint> getTimePorints() {
        return timePorints;
    }

    public void setTimePorints(List<TimePorint> timePorints) {
        this.timePorints = timePorints;
    }

    public ReportWeeks getRepetDate() {
        return repetDate;
    }

    public void setRepetDate(ReportWeeks repetDate) {
        this.repetDate = repetDate;
    }

    @Override
    public String toString() {
        return "WaterRemindBean{" +
                "remindMode=" + remindMode +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", durationTime=" + durationTime +
                ", voicePath='" + voicePath + '\'' +
                ", remindTips='" + remindTips + '\'' +
                ", timePorints=" + timePorints +
                ", repetDate=" + repetDate +
                ", longTimeDrink=" + longTimeDrink +
                '}';
    }

    /**
     * Stores one time string and whether it is selected; its parcel form is the string followed by
     * a byte flag.
     */
    public static class TimePorint implements Parcelable {
        private String time;
        private boolean isSelect;

        protected TimePorint(Parcel in) {
            this.time = in.readString();
            this.isSelect = in.readByte() != 0;
        }

        public TimePorint() {
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.time);
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        }

        /**
         * Required by the Parcelable contract; createTypedArrayList in the parent uses it to
         * rebuild each element.
         */
        public static final Creator<TimePorint> CREATOR = new Creator<TimePorint>() {
            @Override
            public TimePorint createFromParcel(Parcel in) {
                return new TimePorint(in);
            }

            @Override
            public TimePorint[] newArray(int size) {
                return new TimePorint[size];
            }
        };

        @Override
        public String toString() {
            return "TimePorint{" +
                    "time='" + time + '\'' +
                    ", isSelect=" + isSelect +
                    '}';
        }
    }

    /**
     * Used by Parcel to rebuild beans, for example when a WaterRemindBean is placed in an Intent
     * or Bundle and read back.
     */
    public static final Creator<WaterRemindBean> CREATOR = new Creator<WaterRemindBean>() {
        @Override
        public WaterRemindBean createFromParcel(Parcel source) {
            return new WaterRemindBean(source);
        }

        @Override
        public WaterRemindBean[] newArray(int size) {
            return new WaterRemindBean[size];
        }
    };
}
