/*
 * Holds one reading as an untyped Object tagged with its MeasureType, so a reader checks getType
 * before casting getData.
 */
package com.solbevio.wearable.event;

import com.solbevio.wearable.connection.WearableConnectionManager;

public class WearableMeasuringRealTimeData {

    /**
     * The field initializer runs before the constructor body, so this default is always replaced
     * by the passed type, even by null.
     */
    private WearableConnectionManager.MeasureType type = WearableConnectionManager.MeasureType.HEART_RATE;
    private Object data;
    public WearableMeasuringRealTimeData(WearableConnectionManager.MeasureType type, Object data) {
        this.type = type;
        this.data = data;
    }

    public WearableConnectionManager.MeasureType getType() {
        return type;
    }

    public void setType(WearableConnectionManager.MeasureType type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
