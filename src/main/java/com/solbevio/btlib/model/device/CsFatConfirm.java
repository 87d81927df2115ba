/*
 * A weighing that the scale could not assign to one user: the weight with the scale's own text and
 * property byte, and the ids of the roles whose stored data match it, for the user to choose from.
 */
package com.solbevio.btlib.model.device;

import java.util.ArrayList;

public class CsFatConfirm {
    // weight in kg
    private final double weight;
    private final ArrayList<Integer> matchedRoleList;
    // the weight as the scale shows it, in the scale's unit
    private final String scaleWeight;
    // scale property byte (decimals and unit the scale showed)
    private final byte scaleProperty;

    public CsFatConfirm(double weight, ArrayList<Integer> matchedRoleList, String scaleWeight, byte scaleProperty) {
        this.weight = weight;
        this.matchedRoleList = matchedRoleList != null ? matchedRoleList : new ArrayList<Integer>();
        this.scaleWeight = scaleWeight;
        this.scaleProperty = scaleProperty;
    }

    public double getWeight() {
        return weight;
    }

    public ArrayList<Integer> getMatchedRoleList() {
        return matchedRoleList;
    }

    public String getScaleWeight() {
        return scaleWeight;
    }

    public byte getScaleProperty() {
        return scaleProperty;
    }
}
