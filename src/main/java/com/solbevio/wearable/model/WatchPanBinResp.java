/*
 * Holds a success flag and a serial number for one reply. The constructor takes success first and
 * serialNum second, unlike WatchBusinessCardResp and WatchPurchaseQrCodeResp, which take serialNum
 * first.
 */
package com.solbevio.wearable.model;

public class WatchPanBinResp {
    private boolean success;
    private int serialNum;

    @Override
    public String toString() {
        return "WatchPanBinResp{" +
                "success=" + success +
                ", serialNum=" + serialNum +
                '}';
    }

    public WatchPanBinResp(boolean success, int serialNum) {
        this.success = success;
        this.serialNum = serialNum;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }
}
