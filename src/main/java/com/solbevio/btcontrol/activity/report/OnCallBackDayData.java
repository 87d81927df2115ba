package com.solbevio.btcontrol.activity.report;

import com.solbevio.btcontrol.widget.bean.SendDataBean;

/**
 * Receives the pregnancy weight trend data built by PregnantEngin, on the main thread.
 */
public interface OnCallBackDayData {

    void onCallBack(SendDataBean sendDataBean);
}
