/*
 * Frames of the ALIBABA scales: head 0xCE, layout and commands of baseStraightFrame (see straightFrameUtil;
 * chosen, the code gives none). Weighings come on the notify channel, history records on the history
 * channel that CsBtUtil_v11.enableHistroryService turns on.
 */
package com.solbevio.btlib.protocal;

public class aliStraightFrame extends baseStraightFrame {
    public static final String TAG = "aliStraightFrame";
    public static final int HEAD = 0xCE;

    public aliStraightFrame() {
        super(HEAD, TAG);
    }
}
