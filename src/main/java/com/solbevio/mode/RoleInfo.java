package com.solbevio.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 角色（家庭成员）信息
 * <p>
 * One role (family member) of an account. The fields keep the server's JSON names, which are also
 * the columns of the cs_role table (id, account_id, nickname, height, sex, birthday, create_time,
 * modify_time, current_state, period_time, icon_image_path, icon_image_create_time, sync_time,
 * weight_goal). isSkip and role_type are not stored in cs_role.
 */
public class RoleInfo implements Parcelable {

    /**
     * Intent extra key under which a RoleInfo is passed between screens.
     */
    public static final String ROLE_KEY = "role_info";

    private int id;
    private int account_id;
    private String nickname;
    /**
     * 身高 cm
     */
    private int height;
    /**
     * 性别："男" / "女"
     */
    private String sex;
    /**
     * 生日 yyyy-MM-dd
     */
    private String birthday;
    private String create_time;
    private String modify_time;
    private int current_state;
    private String period_time;
    private String icon_image_path;
    private String icon_image_create_time;
    private String sync_time;
    /**
     * 目标体重 kg
     */
    private float weight_goal;
    /**
     * 访客是否跳过
     */
    private int isSkip;
    private int role_type;

    public RoleInfo() {
    }

    protected RoleInfo(Parcel in) {
        id = in.readInt();
        account_id = in.readInt();
        nickname = in.readString();
        height = in.readInt();
        sex = in.readString();
        birthday = in.readString();
        create_time = in.readString();
        modify_time = in.readString();
        current_state = in.readInt();
        period_time = in.readString();
        icon_image_path = in.readString();
        icon_image_create_time = in.readString();
        sync_time = in.readString();
        weight_goal = in.readFloat();
        isSkip = in.readInt();
        role_type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(account_id);
        dest.writeString(nickname);
        dest.writeInt(height);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(create_time);
        dest.writeString(modify_time);
        dest.writeInt(current_state);
        dest.writeString(period_time);
        dest.writeString(icon_image_path);
        dest.writeString(icon_image_create_time);
        dest.writeString(sync_time);
        dest.writeFloat(weight_goal);
        dest.writeInt(isSkip);
        dest.writeInt(role_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoleInfo> CREATOR = new Creator<RoleInfo>() {
        @Override
        public RoleInfo createFromParcel(Parcel in) {
            return new RoleInfo(in);
        }

        @Override
        public RoleInfo[] newArray(int size) {
            return new RoleInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public int getCurrent_state() {
        return current_state;
    }

    public void setCurrent_state(int current_state) {
        this.current_state = current_state;
    }

    public String getPeriod_time() {
        return period_time;
    }

    public void setPeriod_time(String period_time) {
        this.period_time = period_time;
    }

    public String getIcon_image_path() {
        return icon_image_path;
    }

    public void setIcon_image_path(String icon_image_path) {
        this.icon_image_path = icon_image_path;
    }

    public String getIcon_image_create_time() {
        return icon_image_create_time;
    }

    public void setIcon_image_create_time(String icon_image_create_time) {
        this.icon_image_create_time = icon_image_create_time;
    }

    public String getSync_time() {
        return sync_time;
    }

    public void setSync_time(String sync_time) {
        this.sync_time = sync_time;
    }

    public float getWeight_goal() {
        return weight_goal;
    }

    public void setWeight_goal(float weight_goal) {
        this.weight_goal = weight_goal;
    }

    public int getIsSkip() {
        return isSkip;
    }

    public void setIsSkip(int isSkip) {
        this.isSkip = isSkip;
    }

    public int getRole_type() {
        return role_type;
    }

    @Override
    public String toString() {
        return "RoleInfo{" +
                "id=" + id +
                ", account_id=" + account_id +
                ", nickname='" + nickname + '\'' +
                ", height=" + height +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", create_time='" + create_time + '\'' +
                ", modify_time='" + modify_time + '\'' +
                ", current_state=" + current_state +
                ", period_time='" + period_time + '\'' +
                ", icon_image_path='" + icon_image_path + '\'' +
                ", icon_image_create_time='" + icon_image_create_time + '\'' +
                ", sync_time='" + sync_time + '\'' +
                ", weight_goal=" + weight_goal +
                ", isSkip=" + isSkip +
                ", role_type=" + role_type +
                '}';
    }
}
