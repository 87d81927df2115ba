/*
 * Outcome of iStraightFrame.process for one received frame, read by CsBtUtil_v11 to decide what to
 * hand to its listener. leaoneStraightFrame returns null (no outcome: the transport then looks for a
 * new getFatScale object itself).
 */
package com.solbevio.btlib.protocal;

public enum enumProcessResult {
    // the frame carried nothing for the listener (unknown command, heartbeat, ...)
    Ignored,
    // a live or locked weighing, read with getFatScale
    Received_Fat_Scale,
    // one record of the scale's history, read with getFatScale (isHistoryData() is true)
    Received_History,
    // the scale has sent its last history record
    History_End,
    // the scale could not tell which user stands on it: read the candidates with getFatConfirm
    Match_User,
    // the scale acknowledged the user information written to it
    Role_Response,
    // the scale has accepted the binding (LEXIN, binding screen)
    Bind_Success,
    // the scale was reset and dropped its binding (LEXIN, weighing screen)
    Device_Reset
}
