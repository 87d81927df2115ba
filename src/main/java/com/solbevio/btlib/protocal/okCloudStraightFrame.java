/*
 * Frames of the OKOKCloud scales (the cloud-connected OKOK family): head 0xCB, layout and commands of baseStraightFrame (see straightFrameUtil;
 * chosen, the code gives none). Weighings come on the notify channel, history records on the history
 * channel that CsBtUtil_v11.enableHistroryService turns on.
 */
package com.solbevio.btlib.protocal;

public class okCloudStraightFrame extends baseStraightFrame {
    public static final String TAG = "okCloudStraightFrame";
    public static final int HEAD = 0xCB;

    public okCloudStraightFrame() {
        super(HEAD, TAG);
    }
}
