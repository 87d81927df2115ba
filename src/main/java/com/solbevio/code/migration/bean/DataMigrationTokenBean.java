package com.solbevio.code.migration.bean;

/**
 * A one-time token the server issues for moving a role's data to another account; expire is the
 * token's end as epoch seconds.
 */
public class DataMigrationTokenBean {

    private String token;
    private long expire;

    public String getToken() {
        return token;
    }

    public long getExpire() {
        return expire;
    }
}
