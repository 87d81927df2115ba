/*
 * Holds one photo record linked to a weighing through weightId. There is no empty constructor, and
 * after construction only the image name can change, through setImg; every other field is
 * read-only.
 */
package com.solbevio.mode;

/**
 * Description: 称重记录的照片
 * <p>
 * The photo attached to one weighing, cs_weight_img; img is the image file name.
 */
public class WeightImgEntity {

    private long id;
    /**
     * The weighing this photo belongs to; the class does not check that such a weighing exists.
     */
    private long weightId;
    private long accountId;
    private long roleId;
    private int syncFlag;
    private String img;
    private String createTime;
    private String updateTime;

    /**
     * Four long ids come first, in the order id, weightId, accountId, roleId; swapping them
     * compiles, so the order matters.
     */
    public WeightImgEntity(long id, long weightId, long accountId, long roleId, int syncFlag, String img, String createTime, String updateTime) {
        this.id = id;
        this.weightId = weightId;
        this.accountId = accountId;
        this.roleId = roleId;
        this.syncFlag = syncFlag;
        this.img = img;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public long getId() {
        return id;
    }

    public long getWeightId() {
        return weightId;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getRoleId() {
        return roleId;
    }

    public int getSyncFlag() {
        return syncFlag;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

}
