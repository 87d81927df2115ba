package com.solbevio.code.migration.bean;

/**
 * The JSON content of the role data migration QR code: a type tag, the migration token and the
 * account and role whose data is offered.
 */
public class RoleDataMigrationQrcodeJsonBean {

    private String type;
    private String token;
    private long accountId;
    private long roleId;

    public RoleDataMigrationQrcodeJsonBean(String type, String token, long accountId, long roleId) {
        this.type = type;
        this.token = token;
        this.accountId = accountId;
        this.roleId = roleId;
    }
}
