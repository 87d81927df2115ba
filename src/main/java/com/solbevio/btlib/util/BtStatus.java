/*
 * Integer status codes for adapter, location, connection and GATT setup events; the values are not
 * contiguous, so compare against these names rather than ranges.
 */
package com.solbevio.btlib.util;

public class BtStatus {

    public static final int STATE_BLE_CLOSE = 0; //ble关闭
    public static final int STATE_BLE_OPEN = 1; //ble开启
    public static final int SERVICE_DISCOVER_FAILE = 12;
    public static final int STATE_LOCATION_CHANGED = 10;
    public static final int STATE_DISCONNECTED =11;
    public static final int CHARACTER_NOTIFI_FAILE = 13;
    public static final int STATE_CONNECTED = 5;
    public static final int DISCONNECTED = 16;
    public static final int MTU_SET_FAILE = 17;
    public static final int CHARACTER_NOTIFI_SUCCESS = 18;
}
