/*
 * A sport of the shared (server) library, cached in shared_sport: its MET value, category, unit
 * type (0 minutes, 1 times), language and icon. The constructor takes the values in the column
 * order of shared_sport.
 */
package com.solbevio.code.sport.bean;

public class SharedSportEntity {

    private long id;
    private String name;
    private float met;
    private int category;
    private int type;
    private String lang;
    private String icon;

    public SharedSportEntity(long id, String name, float met, int category, int type, String lang, String icon) {
        this.id = id;
        this.name = name;
        this.met = met;
        this.category = category;
        this.type = type;
        this.lang = lang;
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
