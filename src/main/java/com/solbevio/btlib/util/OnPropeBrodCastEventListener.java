/*
 * Receives matched devices as CsDevice objects and integer state changes from scanning.
 */
package com.solbevio.btlib.util;

import com.solbevio.btlib.model.device.CsDevice;

public interface OnPropeBrodCastEventListener {
    void broadcastBtPropeData(CsDevice mDevice);

    void bluetoothBrodCastStateChange(int state);
}
