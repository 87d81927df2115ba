/*
 * Frames of the OKOKCloud V4 scales: head 0xCC, layout and commands of baseStraightFrame (see straightFrameUtil;
 * chosen, the code gives none). Weighings come on the notify channel, history records on the history
 * channel that CsBtUtil_v11.enableHistroryService turns on.
 */
package com.solbevio.btlib.protocal;

public class okCloudV4StraightFrame extends baseStraightFrame {
    public static final String TAG = "okCloudV4StraightFrame";
    public static final int HEAD = 0xCC;

    public okCloudV4StraightFrame() {
        super(HEAD, TAG);
    }
}
