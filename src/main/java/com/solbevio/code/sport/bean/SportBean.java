/*
 * One sport of a server search result, shared (source 0) or the user's own (source 1). The
 * fields of both kinds are in this one bean; the account, role, value and times are only set for
 * the user's own sports.
 */
package com.solbevio.code.sport.bean;

/**
 * There is no constructor, so a bean starts with every number at 0 and every string null; a field
 * that is never set reads as 0 or null rather than failing.
 */
public class SportBean {

    private long id;
    private long account_id;
    private long role_id;
    private String name;
    private float met;
    private int category;
    private float value;
    private int type;
    private String lang;
    /**
     * Named createTime and updateTime, unlike create_time and update_time in CustomSportEntity, so
     * copying between the two classes needs each of these fields mapped by hand.
     */
    private String createTime;
    private String updateTime;
    private String icon;
    /**
     * Decides which fields mean something: for source 0 the account, role, value and times stay at
     * 0 or null, so check source before reading them.
     */
    private int source;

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

    /**
     * Type 0 means the quantity is in minutes and type 1 that it is a count of repetitions, as in
     * the other sport beans.
     */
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSource() {
        return source;
    }

    /**
     * Any int is stored, since nothing here limits source to 0 or 1.
     */
    public void setSource(int source) {
        this.source = source;
    }
}
