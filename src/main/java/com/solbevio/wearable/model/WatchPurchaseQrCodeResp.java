/*
 * Holds a reply made of a serial number and a success flag, plus a QR code width and height. It
 * has the same fields and accessors as WatchBusinessCardResp.
 */
package com.solbevio.wearable.model;

public class WatchPurchaseQrCodeResp {
    private int serialNum;
    private boolean success;
    private int qrCodeWidth;
    private int qrCodeHeight;

    /**
     * Width and height are not constructor arguments, so they read 0 until setQrCodeWidth and
     * setQrCodeHeight are called. toString leaves them out.
     */
    public WatchPurchaseQrCodeResp(int serialNum, boolean success) {
        this.serialNum = serialNum;
        this.success = success;
    }

    @Override
    public String toString() {
        return "WatchPurchaseQrCodeResp{" +
                "serialNum=" + serialNum +
                ", success=" + success +
                '}';
    }

    public int getQrCodeWidth() {
        return qrCodeWidth;
    }

    public void setQrCodeWidth(int qrCodeWidth) {
        this.qrCodeWidth = qrCodeWidth;
    }

    public int getQrCodeHeight() {
        return qrCodeHeight;
    }

    public void setQrCodeHeight(int qrCodeHeight) {
        this.qrCodeHeight = qrCodeHeight;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
