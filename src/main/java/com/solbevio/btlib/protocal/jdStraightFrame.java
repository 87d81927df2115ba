/*
 * Frames of the JD scales, in the form of the instructions syncJdInstruction writes (20 bytes,
 * 00 cmd ..., no check byte). The code gives no layout for what the scale sends, so this one was
 * chosen:
 *   00 F1 ...           the scale took the user information (ends the resend loop of CsBtEngine)
 *   00 F2 len block     live or locked weighing, measurement block of straightFrameUtil at offset 3
 *   00 F3 len block     one history record
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.model.exception.FrameFormatIllegalException;
import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.LogUtil;

public class jdStraightFrame implements iStraightFrame {
    public static final String TAG = "jdStraightFrame";
    public static final int CMD_USER_ACK = 0xF1;
    public static final int CMD_WEIGHING = 0xF2;
    public static final int CMD_HISTORY = 0xF3;

    private CsFatScale csFatScale;

    @Override
    public enumProcessResult process(byte[] frame, String broadcastId, int broadcastType) throws FrameFormatIllegalException {
        if (frame == null || frame.length < 2 || frame[0] != 0x00) {
            return enumProcessResult.Ignored;
        }
        int cmd = frame[1] & 0xff;
        LogUtil.i(TAG, "cmd:" + Integer.toHexString(cmd) + " data:" + BytesUtil.bytesToHexString(frame));
        switch (cmd) {
            case CMD_USER_ACK:
                return enumProcessResult.Role_Response;
            case CMD_WEIGHING:
            case CMD_HISTORY: {
                CsFatScale fatScale = straightFrameUtil.parseMeasureBlock(frame, 3, broadcastType);
                if (fatScale == null) {
                    throw new FrameFormatIllegalException(TAG + " short weighing frame:" + BytesUtil.bytesToHexString(frame));
                }
                if (cmd == CMD_HISTORY) {
                    fatScale.setHistoryData(true);
                    fatScale.setLockFlag((byte) 1);
                    csFatScale = fatScale;
                    return enumProcessResult.Received_History;
                }
                fatScale.setHistoryData(false);
                csFatScale = fatScale;
                return enumProcessResult.Received_Fat_Scale;
            }
            default:
                return enumProcessResult.Ignored;
        }
    }

    @Override
    public CsFatScale getFatScale() {
        return csFatScale;
    }
}
