package com.solbevio.mode;

/**
 * Description: 同步记录
 * <p>
 * The sync window of a role, cs_sync_log: the range start..end (ms) already synced and the
 * server's lastsync mark (s).
 */
public class SyncDataInfo {

    private int role_id;
    private int account_id;
    private long start;
    private long end;
    private long lastsync;

    public SyncDataInfo() {
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getLastsync() {
        return lastsync;
    }

    public void setLastsync(long lastsync) {
        this.lastsync = lastsync;
    }
}
