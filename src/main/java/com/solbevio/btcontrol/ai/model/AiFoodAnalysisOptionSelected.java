/*
 * Event sent when an option of the food analysis card is picked: 0..2 one meal, 3 the whole day.
 */
package com.solbevio.btcontrol.ai.model;

public class AiFoodAnalysisOptionSelected {
    private final int mSelected;

    public AiFoodAnalysisOptionSelected(int selected) {
        this.mSelected = selected;
    }

    public int getSelected() {
        return mSelected;
    }
}
