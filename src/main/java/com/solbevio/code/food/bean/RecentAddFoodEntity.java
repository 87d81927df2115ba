/*
 * Plain record of one recently added food: its row id, food id, source code, account and role ids,
 * and creation time kept as a string, plus an untyped slot for the matching food object. Every
 * field is mutable through getters and setters, and nothing is validated.
 */
package com.solbevio.code.food.bean;

/**
 * 最近添加食物 实体类
 */
public class RecentAddFoodEntity {
    private  long _id; // 数据库id
    private  long foodId; // 食物id
    private  int source; // 来源
    private  long accountId; // 用户id
    private  long roleId;  // 角色id
    private  String createTime; // 添加时间

    // 对应的FoodEntity 或者 SharedFoodEntity 对象
    private Object mEntity;

    /**
     * Fills every field except mEntity, which stays null until setmEntity is called; getmEntity
     * returns Object, so callers must cast it to whatever they stored.
     */
    public RecentAddFoodEntity(long _id, long foodId, int source, long accountId, long roleId, String createTime) {
        this._id = _id;
        this.foodId = foodId;
        this.source = source;
        this.accountId = accountId;
        this.roleId = roleId;
        this.createTime = createTime;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long getFoodId() {
        return foodId;
    }

    public void setFoodId(long foodId) {
        this.foodId = foodId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getmEntity() {
        return mEntity;
    }

    public void setmEntity(Object mEntity) {
        this.mEntity = mEntity;
    }
}
