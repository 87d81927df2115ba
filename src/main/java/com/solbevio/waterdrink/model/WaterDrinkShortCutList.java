/*
 * Holds a list of WaterDrinkShortCut entries behind a getter and setter; the list starts null.
 */
package com.solbevio.waterdrink.model;

import java.util.List;

public class WaterDrinkShortCutList {
    private List<WaterDrinkShortCut> shortCuts;

    public List<WaterDrinkShortCut> getShortCuts() {
        return shortCuts;
    }

    public void setShortCuts(List<WaterDrinkShortCut> shortCuts) {
        this.shortCuts = shortCuts;
    }
}
