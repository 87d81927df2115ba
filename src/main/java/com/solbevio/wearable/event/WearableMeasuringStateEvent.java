/*
 * Pairs a MeasureType with a start flag. The class has no logic beyond its mutable accessors.
 */
package com.solbevio.wearable.event;

import com.solbevio.wearable.connection.WearableConnectionManager;

public class WearableMeasuringStateEvent {

    /**
     * The constructor always overwrites this default, including with null.
     */
    private WearableConnectionManager.MeasureType type = WearableConnectionManager.MeasureType.HEART_RATE;
    private boolean start;

    public WearableMeasuringStateEvent(WearableConnectionManager.MeasureType type, boolean start) {
        this.type = type;
        this.start = start;
    }

    public WearableConnectionManager.MeasureType getType() {
        return type;
    }

    public void setType(WearableConnectionManager.MeasureType type) {
        this.type = type;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }
}
