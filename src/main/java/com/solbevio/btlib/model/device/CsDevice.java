/*
 * A Bluetooth device seen by the scanners (BtScanUtil, BtScanUtil2): its MAC address.
 */
package com.solbevio.btlib.model.device;

public class CsDevice {
    private String btMac;

    public String getBtMac() {
        return btMac;
    }

    public void setBtMac(String btMac) {
        this.btMac = btMac;
    }
}
