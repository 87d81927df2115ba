/*
 * A sport the user created, stored in custom_sport: its name, MET value, category, the default
 * quantity (value) in its unit type (0 minutes, 1 times), language, times and icon. The
 * 12-argument constructor takes the columns in the order CustomSportDB reads them.
 */
package com.solbevio.code.sport.bean;

/**
 * Every field can be changed through its setter. No setter checks its argument or touches
 * update_time, so changing name or met here leaves the stored times as they were.
 */
public class CustomSportEntity {

    /**
     * id is the sport's own id, while account_id and role_id say whose sport it is; role_id is
     * returned by both getRole_id and getRoleId.
     */
    private long id;
    private long account_id;
    private long role_id;
    private String name;
    private float met;
    private int category;
    /**
     * Read with type as SportMetModel reads a quantity: value 30 with type 0 is 30 minutes, while
     * with type 1 it is 30 repetitions, or 30 * 2 s / 60 = 1 active minute.
     */
    private float value;
    private int type;
    private String lang;
    private String create_time;
    private String update_time;
    private String icon;

    /**
     * Stores each argument as given, nulls included; passing the columns in any other order
     * silently swaps same-typed fields such as met and value, or create_time and update_time.
     */
    public CustomSportEntity(long id, long account_id, long role_id, String name, float met, int category, float value, int type, String lang, String create_time, String update_time, String icon) {
        this.id = id;
        this.account_id = account_id;
        this.role_id = role_id;
        this.name = name;
        this.met = met;
        this.category = category;
        this.value = value;
        this.type = type;
        this.lang = lang;
        this.create_time = create_time;
        this.update_time = update_time;
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccount_id() {
        return account_id;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public long getRole_id() {
        return role_id;
    }

    public void setRole_id(long role_id) {
        this.role_id = role_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getMet() {
        return met;
    }

    public void setMet(float met) {
        this.met = met;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * A second getter for role_id that returns the same value as getRole_id, so setRole_id changes
     * what both of them return.
     */
    public long getRoleId() {
        return role_id;
    }
}
