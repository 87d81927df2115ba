/*
 * Listener contract for scale events: measurement results and errors, history records and their
 * completion, wake and sleep, and a reported time value.
 */
package com.solbevio.btlib.leaone;

import com.solbevio.btlib.model.device.CsFatScale;

public interface IMeasureResultCallback{



    public void onFatMeasureError();

    public void onReceiveMeasureResult(CsFatScale waistHipRatioRulerModel);

    public void onReceiveHistoryRecord(CsFatScale waistHipRatioRulerModel);
    
    public void onHistoryDownloadDone();

    void onScaleWake();

    void onScaleSleep();

    void receiveTime(long time);
}
