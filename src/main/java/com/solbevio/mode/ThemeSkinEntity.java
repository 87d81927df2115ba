/*
 * Describes one theme skin tied to an account and a role: a name, the Android skin package URL,
 * cover and preview image URLs, two colour strings, and creation and online times as strings. It
 * also holds a free-use window as two longs, plus a free-day count. Instances are built only
 * through the all-fields constructor, then read or changed through getters and setters, and
 * toString renders every field into one line.
 */
package com.solbevio.mode;

/**
 * Because only the 14-argument constructor is declared, Java supplies no no-argument one. Any code
 * that instantiates this class must therefore pass every value.
 */
public class ThemeSkinEntity {

    private long id;
    private long roleId;
    private long accountId;
    private String name;
    private String androidSkinPackageUrl;
    private int androidFreeDays;
    private String coverImageUrl;
    private String previewImageUrl;
    /**
     * mainColor and backgroundColor are kept as raw strings; nothing here parses or checks them as
     * colours.
     */
    private String mainColor;
    private String backgroundColor;
    private String createTime;
    private String onlineTime;
    /**
     * The free-use window is stored as raw longs beside androidFreeDays, and no method derives one
     * value from the others. A caller that changes the day count must also set the end time itself
     * if the two are to agree.
     */
    private long freeUseStartTime;
    private long freeUseEndTime;


    /**
     * Arguments are stored positionally with no checks. The URL parameters and the two colour
     * parameters are adjacent Strings, so a swapped pair compiles and is not caught by the
     * compiler.
     */
    public ThemeSkinEntity(long id, long roleId, long accountId, String name, String androidSkinPackageUrl, int androidFreeDays, String coverImageUrl, String previewImageUrl, String mainColor, String backgroundColor, String createTime, String onlineTime, long freeUseStartTime, long freeUseEndTime) {
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.name = name;
        this.androidSkinPackageUrl = androidSkinPackageUrl;
        this.androidFreeDays = androidFreeDays;
        this.coverImageUrl = coverImageUrl;
        this.previewImageUrl = previewImageUrl;
        this.mainColor = mainColor;
        this.backgroundColor = backgroundColor;
        this.createTime = createTime;
        this.onlineTime = onlineTime;
        this.freeUseStartTime = freeUseStartTime;
        this.freeUseEndTime = freeUseEndTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAndroidSkinPackageUrl() {
        return androidSkinPackageUrl;
    }

    public void setAndroidSkinPackageUrl(String androidSkinPackageUrl) {
        this.androidSkinPackageUrl = androidSkinPackageUrl;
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

    public int getAndroidFreeDays() {
        return androidFreeDays;
    }

    public void setAndroidFreeDays(int androidFreeDays) {
        this.androidFreeDays = androidFreeDays;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public long getFreeUseStartTime() {
        return freeUseStartTime;
    }

    public void setFreeUseStartTime(long freeUseStartTime) {
        this.freeUseStartTime = freeUseStartTime;
    }

    public long getFreeUseEndTime() {
        return freeUseEndTime;
    }

    public void setFreeUseEndTime(long freeUseEndTime) {
        this.freeUseEndTime = freeUseEndTime;
    }

    @Override
    public String toString() {
        // Null Strings print as 'null' inside the quotes. The two free-use longs are quoted too,
        // so id=7 with freeUseStartTime 0 renders as ThemeSkinEntity{id=7, ...
        // freeUseStartTime='0', ...}, with id left unquoted.
        return "ThemeSkinEntity{" +
                "id=" + id +
                ", roleId=" + roleId +
                ", accountId=" + accountId +
                ", name='" + name + '\'' +
                ", androidSkinPackageUrl='" + androidSkinPackageUrl + '\'' +
                ", androidFreeDays=" + androidFreeDays +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", previewImageUrl='" + previewImageUrl + '\'' +
                ", mainColor='" + mainColor + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", createTime='" + createTime + '\'' +
                ", onlineTime='" + onlineTime + '\'' +
                ", freeUseStartTime='" + freeUseStartTime + '\'' +
                ", freeUseEndTime='" + freeUseEndTime + '\'' +
                '}';
    }
}
