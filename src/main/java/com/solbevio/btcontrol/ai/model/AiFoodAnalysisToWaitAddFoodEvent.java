/*
 * Event sent when the user goes to record food of a meal type that the chat then waits for.
 */
package com.solbevio.btcontrol.ai.model;

public class AiFoodAnalysisToWaitAddFoodEvent {
    private final int mType;

    public AiFoodAnalysisToWaitAddFoodEvent(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }
}
