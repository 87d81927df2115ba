package com.solbevio.wearable.model;

/**
 * 电话簿同步应答
 * The watch's answer to one phone-book packet: sequence number, packet type (name or number),
 * whether the packet was accepted and the watch's error code.
 */
public class PhoneBookSyncResp {

    private int serialNum;
    private int type;
    private boolean valid;
    private int errorCode;

    public PhoneBookSyncResp(int serialNum, int type, boolean valid, int errorCode) {
        this.serialNum = serialNum;
        this.type = type;
        this.valid = valid;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "PhoneBookSyncResp{" +
                "serialNum=" + serialNum +
                ", type=" + type +
                ", valid=" + valid +
                ", errorCode=" + errorCode +
                '}';
    }
}
