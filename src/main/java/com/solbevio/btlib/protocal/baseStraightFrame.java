/*
 * Parser of the framed scales (head cmd len payload xor, see straightFrameUtil for the layout,
 * chosen because the code gives none). Commands every such scale sends:
 *   0x10 live or locked weighing (measurement block)
 *   0x11 one history record (measurement block)
 *   0x13 end of the history records
 * Subclasses add the commands of their protocol in processOther.
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.model.exception.FrameFormatIllegalException;
import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.LogUtil;

abstract class baseStraightFrame implements iStraightFrame {

    public static final int CMD_WEIGHING = 0x10;
    public static final int CMD_HISTORY = 0x11;
    public static final int CMD_HISTORY_END = 0x13;

    private final int head;
    private final String tag;
    protected CsFatScale csFatScale;

    baseStraightFrame(int head, String tag) {
        this.head = head;
        this.tag = tag;
    }

    public int getHead() {
        return head;
    }

    @Override
    public enumProcessResult process(byte[] frame, String broadcastId, int broadcastType) throws FrameFormatIllegalException {
        if (frame == null || frame.length == 0) {
            return enumProcessResult.Ignored;
        }
        // Frames with another head belong to another channel or scale and are ignored.
        if ((frame[0] & 0xff) != head) {
            return enumProcessResult.Ignored;
        }
        byte[] payload = straightFrameUtil.checkFrame(frame, head);
        if (payload == null) {
            throw new FrameFormatIllegalException(tag + " illegal frame:" + BytesUtil.bytesToHexString(frame));
        }
        int cmd = frame[1] & 0xff;
        LogUtil.i(tag, "cmd:" + Integer.toHexString(cmd) + " data:" + BytesUtil.bytesToHexString(frame));
        switch (cmd) {
            case CMD_WEIGHING: {
                CsFatScale fatScale = straightFrameUtil.parseMeasureBlock(payload, 0, broadcastType);
                if (fatScale == null) {
                    throw new FrameFormatIllegalException(tag + " short weighing frame");
                }
                fatScale.setHistoryData(false);
                csFatScale = fatScale;
                return enumProcessResult.Received_Fat_Scale;
            }
            case CMD_HISTORY: {
                CsFatScale fatScale = straightFrameUtil.parseMeasureBlock(payload, 0, broadcastType);
                if (fatScale == null) {
                    throw new FrameFormatIllegalException(tag + " short history frame");
                }
                // A history record is always a final weight.
                fatScale.setHistoryData(true);
                fatScale.setLockFlag((byte) 1);
                csFatScale = fatScale;
                return enumProcessResult.Received_History;
            }
            case CMD_HISTORY_END:
                return enumProcessResult.History_End;
            default:
                return processOther(cmd, payload, broadcastId, broadcastType);
        }
    }

    /**
     * Commands particular to one protocol; Ignored when the command is unknown.
     */
    protected enumProcessResult processOther(int cmd, byte[] payload, String broadcastId, int broadcastType) throws FrameFormatIllegalException {
        return enumProcessResult.Ignored;
    }

    @Override
    public CsFatScale getFatScale() {
        return csFatScale;
    }
}
