/*
 * Parser of the frames a connected scale sends over its GATT channel, one implementation per
 * protocol (straightFrameFactory). A parsed weighing is read back with getFatScale.
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.model.exception.FrameFormatIllegalException;

public interface iStraightFrame {

    enumProcessResult process(byte[] frame, String broadcastId, int broadcastType) throws FrameFormatIllegalException;

    CsFatScale getFatScale();
}
