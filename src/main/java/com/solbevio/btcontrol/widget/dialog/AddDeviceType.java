package com.solbevio.btcontrol.widget.dialog;

/**
 * The kinds of device the add-device dialog offers.
 */
public enum AddDeviceType {
    SCALE,
    WEARABLE,
    ROPE,
    NUTRI_SCALE
}
