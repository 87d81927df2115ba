/*
 * Frames of the LEXIN scales: head 0xCF, layout and commands of baseStraightFrame (see
 * straightFrameUtil; chosen, the code gives none), and
 *   0x30 bind answer: payload [0] = 1 when the scale accepted the binding
 *   0x31 the scale was reset and forgot its binding
 * ACTION_TYPE says which screen drives the scale: 0 the binding screen (a bind answer is passed on),
 * 1 the weighing screen (a reset is passed on). The start-measure instruction written by
 * CsBtUtil_v11.startLeXinMeasure is CF 40 02 actionType unit xor (unit as CreateWriteDataUtil).
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.model.exception.FrameFormatIllegalException;
import com.solbevio.btlib.util.CreateWriteDataUtil;

public class lxStraightFrame extends baseStraightFrame {
    public static final String TAG = "lxStraightFrame";
    public static final int HEAD = 0xCF;
    public static final int CMD_BIND = 0x30;
    public static final int CMD_RESET = 0x31;
    public static final int CMD_START_MEASURE = 0x40;

    public static final int ACTION_BIND = 0;
    public static final int ACTION_WEIGH = 1;
    /**
     * 0 binding, 1 weighing (set by the screens before they connect).
     */
    public static int ACTION_TYPE = ACTION_WEIGH;

    public lxStraightFrame() {
        super(HEAD, TAG);
    }

    @Override
    protected enumProcessResult processOther(int cmd, byte[] payload, String broadcastId, int broadcastType) throws FrameFormatIllegalException {
        switch (cmd) {
            case CMD_BIND:
                if (payload.length < 1) {
                    throw new FrameFormatIllegalException(TAG + " short bind frame");
                }
                if (ACTION_TYPE == ACTION_BIND && payload[0] == 1) {
                    return enumProcessResult.Bind_Success;
                }
                return enumProcessResult.Ignored;
            case CMD_RESET:
                if (ACTION_TYPE == ACTION_WEIGH) {
                    return enumProcessResult.Device_Reset;
                }
                return enumProcessResult.Ignored;
            default:
                return enumProcessResult.Ignored;
        }
    }

    /**
     * The instruction that starts a measurement (or, on the binding screen, asks for the binding),
     * with the user's weight unit (1400..1403 codes of the app).
     */
    public static byte[] getStartMeasure(int unit) {
        byte[] payload = new byte[2];
        payload[0] = (byte) ACTION_TYPE;
        payload[1] = CreateWriteDataUtil.getSyncUnit(unit)[1];
        return straightFrameUtil.buildFrame(HEAD, CMD_START_MEASURE, payload);
    }
}
