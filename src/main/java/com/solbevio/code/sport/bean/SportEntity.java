/*
 * One entry of the sport lists: a reference to a sport of the shared library (sourceType 0) or
 * of the user's own sports (sourceType 1) by its id, and the sport object itself
 * (SharedSportEntity or CustomSportEntity) once loaded. Rows of recent_sport also carry their
 * local _id and the account and role they belong to.
 */
package com.solbevio.code.sport.bean;

public class SportEntity {

    private long _id;
    private long accountId;
    private long roleId;
    private long sourceId;
    private int sourceType;
    private Object entity;

    public SportEntity(long sourceId, int sourceType, Object entity) {
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.entity = entity;
    }

    public SportEntity(long _id, long accountId, long roleId, long sourceId, int sourceType, Object entity) {
        this._id = _id;
        this.accountId = accountId;
        this.roleId = roleId;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.entity = entity;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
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

    public long getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }
}
