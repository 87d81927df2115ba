/*
 * Frames of the plain OKOK scales (head 0xCA, layout in straightFrameUtil). Besides the commands of
 * baseStraightFrame they send
 *   0x12 user match request: weight in 0.01 kg (2), scale property (1), count n (1), n role ids
 *        (4 each) - the roles whose stored data fit the weight, for the user to choose from.
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.model.device.CsFatConfirm;
import com.solbevio.btlib.model.exception.FrameFormatIllegalException;

import java.util.ArrayList;

public class solbevioStraightFrame extends baseStraightFrame {
    public static final String TAG = "solbevioStraightFrame";
    public static final int HEAD = 0xCA;
    public static final int CMD_MATCH_USER = 0x12;

    private CsFatConfirm csFatConfirm;

    public solbevioStraightFrame() {
        super(HEAD, TAG);
    }

    @Override
    protected enumProcessResult processOther(int cmd, byte[] payload, String broadcastId, int broadcastType) throws FrameFormatIllegalException {
        if (cmd != CMD_MATCH_USER) {
            return enumProcessResult.Ignored;
        }
        if (payload.length < 4) {
            throw new FrameFormatIllegalException(TAG + " short match frame");
        }
        float weight = straightFrameUtil.readShort(payload, 0) / 100f;
        byte property = payload[2];
        int count = payload[3] & 0xff;
        if (payload.length < 4 + count * 4) {
            throw new FrameFormatIllegalException(TAG + " match frame shorter than its " + count + " ids");
        }
        ArrayList<Integer> roleIds = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            roleIds.add(straightFrameUtil.readInt(payload, 4 + i * 4));
        }
        csFatConfirm = new CsFatConfirm(weight, roleIds, straightFrameUtil.scaleWeightText(weight, property), property);
        return enumProcessResult.Match_User;
    }

    public CsFatConfirm getFatConfirm() {
        return csFatConfirm;
    }
}
