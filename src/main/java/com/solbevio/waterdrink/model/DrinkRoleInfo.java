package com.solbevio.waterdrink.model;

import java.util.Date;

/**
 * One drink character (the picture drawn behind the water wave). Default characters are always
 * usable; VIP characters stay locked until unlocked by reaching a daily goal. Image fields are
 * mipmap ids.
 */
public class DrinkRoleInfo {
    private int id;
    private boolean isDefault;
    private String name;
    private boolean inVip;
    /**
     * Image shown while the character is locked.
     */
    private int locedResId;
    private int resId;
    /**
     * Card colour as an ARGB int; 0 for none.
     */
    private int backgroundColor;
    private boolean locked;
    private boolean selected;
    private boolean hasBk;
    /**
     * Image drawn over the wave while the goal is not reached.
     */
    private int maskResId;
    private int smallIconRedId;
    /**
     * End of a time-limited use, or null when the character does not expire.
     */
    private Date validTimeEnd;

    public DrinkRoleInfo(int id, boolean isDefault, String name, boolean inVip, int locedResId, int resId, int backgroundColor) {
        this.id = id;
        this.isDefault = isDefault;
        this.name = name;
        this.inVip = inVip;
        this.locedResId = locedResId;
        this.resId = resId;
        this.backgroundColor = backgroundColor;
    }

    public int getId() {
        return id;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }

    public boolean isInVip() {
        return inVip;
    }

    public int getLocedResId() {
        return locedResId;
    }

    public int getResId() {
        return resId;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHasBk() {
        return hasBk;
    }

    public void setHasBk(boolean hasBk) {
        this.hasBk = hasBk;
    }

    public int getMaskResId() {
        return maskResId;
    }

    public void setMaskResId(int maskResId) {
        this.maskResId = maskResId;
    }

    public void setSmallIconRedId(int smallIconRedId) {
        this.smallIconRedId = smallIconRedId;
    }

    public Date getValidTimeEnd() {
        return validTimeEnd;
    }

    @Override
    public String toString() {
        return "DrinkRoleInfo{" +
                "id=" + id +
                ", isDefault=" + isDefault +
                ", name='" + name + '\'' +
                ", inVip=" + inVip +
                ", locked=" + locked +
                ", selected=" + selected +
                '}';
    }
}
