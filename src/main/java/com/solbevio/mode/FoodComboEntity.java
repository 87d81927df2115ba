/*
 * Holds one saved food combination: its ids, name, creation time, image, the foods as a single
 * JSON string, a remark and a sync flag. It is Parcelable so it can be handed between Android
 * components. writeToParcel and the Parcel constructor must read and write the same fields in the
 * same order, since a Parcel is read back strictly in sequence. A separate in-memory list of
 * FoodEntity objects can be attached, but it is not written to the parcel and is never kept in
 * step with foodsJson.
 */
package com.solbevio.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * There is no no-arg constructor; plain code must pass all ten values, and CREATOR uses the Parcel
 * constructor.
 */
public class FoodComboEntity implements Parcelable {
    private long _id;
    private long id;
    private long roleId;
    private long accountId;
    private String name;
    private String createTime;
    private String img;
    private String foodsJson;
    private String remark;
    private int syncFlag;

    /**
     * The parameter order differs from the field order (syncFlag comes before remark), so
     * arguments must follow this signature, not the declarations.
     */
    public FoodComboEntity(long _id, long id, long roleId, long accountId, String name, String createTime, String img, String foodsJson, int syncFlag, String remark) {
        this._id = _id;
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.name = name;
        this.createTime = createTime;
        this.img = img;
        this.foodsJson = foodsJson;
        this.syncFlag = syncFlag;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFoodsJson() {
        return foodsJson;
    }

    public void setFoodsJson(String foodsJson) {
        this.foodsJson = foodsJson;
    }

    public int getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Reads in exactly the order writeToParcel writes: four longs, then name, img, the syncFlag
     * int, createTime, foodsJson and remark. This order is not the declaration order, so a new
     * field must go into the same slot in both methods or every later value will be read shifted.
     */
    protected FoodComboEntity(Parcel in) {
        _id = in.readLong();
        id = in.readLong();
        roleId = in.readLong();
        accountId = in.readLong();
        name = in.readString();
        img = in.readString();
        syncFlag = in.readInt();
        createTime = in.readString();
        foodsJson = in.readString();
        remark = in.readString();
    }

    /**
     * The flags argument is ignored; the output is the same for every call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeLong(id);
        dest.writeLong(roleId);
        dest.writeLong(accountId);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeInt(syncFlag);
        dest.writeString(createTime);
        dest.writeString(foodsJson);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so it
     * must keep that name and type.
     */
    public static final Creator<FoodComboEntity> CREATOR = new Creator<FoodComboEntity>() {
        @Override
        public FoodComboEntity createFromParcel(Parcel in) {
            return new FoodComboEntity(in);
        }

        @Override
        public FoodComboEntity[] newArray(int size) {
            return new FoodComboEntity[size];
        }
    };

    /**
     * Returns the stored list reference itself, so changes made by the caller show through this
     * object.
     */
    public List<FoodEntity> getmFoodEntities() {
        return mFoodEntities;
    }

    public void setmFoodEntities(List<FoodEntity> mFoodEntities) {
        this.mFoodEntities = mFoodEntities;
    }

    /**
     * Not written by writeToParcel, so an instance rebuilt from a Parcel always has this list
     * null, whatever the sender held.
     */
    private List<FoodEntity> mFoodEntities;
}
