/*
 * Holds one pregnancy record for a role under an account: the start date, cycle length, expected
 * delivery date, end date, and the weight before pregnancy with the time it was taken. It is
 * Parcelable, and the Parcel constructor reads the fields back in exactly the order writeToParcel
 * wrote them, which here matches the declaration order. The fields are independent; none is
 * computed from another, so an expected delivery date is never derived from the start date or
 * cycle length in this class.
 */
package com.solbevio.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 孕妇数据表
 */
public class PregnantEntity implements Parcelable {
    /**
     * _id and id are separate keys; neither is set from the other.
     */
    private long _id;
    private long id;
    private long accountId;
    private long roleId;
    /**
     * All dates are Strings with no format parsed or checked, so comparing or ordering them is
     * left to callers.
     */
    private String pregnancyStartDate;//孕期开始时间
    /**
     * No range check is made on the cycle length; 0 or negative values are stored as given.
     */
    private int menstrualCycleDays;//月经周期天数
    private String expectedDeliveryDate;//预产期
    private String pregnancyEndDate;//怀孕结束时间
    private float prePregnancyWeight;//怀孕前的体重
    private String prePregnancyWeightTime;//怀孕前称体重的时间
    private String createTime;


    public PregnantEntity(long _id, long id, long accountId, long roleId, String pregnancyStartDate, int menstrualCycleDays, String expectedDeliveryDate, String pregnancyEndDate, float prePregnancyWeight, String prePregnancyWeightTime, String createTime) {
        this._id = _id;
        this.id = id;
        this.accountId = accountId;
        this.roleId = roleId;
        this.pregnancyStartDate = pregnancyStartDate;
        this.menstrualCycleDays = menstrualCycleDays;
        this.expectedDeliveryDate = expectedDeliveryDate;
        this.pregnancyEndDate = pregnancyEndDate;
        this.prePregnancyWeight = prePregnancyWeight;
        this.prePregnancyWeightTime = prePregnancyWeightTime;
        this.createTime = createTime;
    }

    /**
     * Leaves the longs and ints at 0, the weight at 0.0 and the Strings at null until setters are
     * called.
     */
    public PregnantEntity() {
    }


    /**
     * Each read must match the type and position of the matching write below: four longs, a
     * String, an int, two Strings, a float and two Strings. Reading a float where an int was
     * written, or skipping one field, misplaces every value after it.
     */
    protected PregnantEntity(Parcel in) {
        _id = in.readLong();
        id = in.readLong();
        accountId = in.readLong();
        roleId = in.readLong();
        pregnancyStartDate = in.readString();
        menstrualCycleDays = in.readInt();
        expectedDeliveryDate = in.readString();
        pregnancyEndDate = in.readString();
        prePregnancyWeight = in.readFloat();
        prePregnancyWeightTime = in.readString();
        createTime = in.readString();
    }

    /**
     * Null Strings can be written and come back as null, so unset dates survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeLong(id);
        dest.writeLong(accountId);
        dest.writeLong(roleId);
        dest.writeString(pregnancyStartDate);
        dest.writeInt(menstrualCycleDays);
        dest.writeString(expectedDeliveryDate);
        dest.writeString(pregnancyEndDate);
        dest.writeFloat(prePregnancyWeight);
        dest.writeString(prePregnancyWeightTime);
        dest.writeString(createTime);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR when it rebuilds the object, so it must
     * stay public, static and named this way.
     */
    public static final Creator<PregnantEntity> CREATOR = new Creator<PregnantEntity>() {
        @Override
        public PregnantEntity createFromParcel(Parcel in) {
            return new PregnantEntity(in);
        }

        @Override
        public PregnantEntity[] newArray(int size) {
            return new PregnantEntity[size];
        }
    };

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getPregnancyStartDate() {
        return pregnancyStartDate;
    }

    public void setPregnancyStartDate(String pregnancyStartDate) {
        this.pregnancyStartDate = pregnancyStartDate;
    }

    public int getMenstrualCycleDays() {
        return menstrualCycleDays;
    }

    public void setMenstrualCycleDays(int menstrualCycleDays) {
        this.menstrualCycleDays = menstrualCycleDays;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public String getPregnancyEndDate() {
        return pregnancyEndDate;
    }

    public void setPregnancyEndDate(String pregnancyEndDate) {
        this.pregnancyEndDate = pregnancyEndDate;
    }

    /**
     * The weight is a float with no unit or range enforced here.
     */
    public float getPrePregnancyWeight() {
        return prePregnancyWeight;
    }

    public void setPrePregnancyWeight(float prePregnancyWeight) {
        this.prePregnancyWeight = prePregnancyWeight;
    }

    public String getPrePregnancyWeightTime() {
        return prePregnancyWeightTime;
    }

    public void setPrePregnancyWeightTime(String prePregnancyWeightTime) {
        this.prePregnancyWeightTime = prePregnancyWeightTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
