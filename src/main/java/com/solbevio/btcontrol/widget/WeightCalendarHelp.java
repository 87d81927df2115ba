/*
 * Plain mutable holder that pairs a color and a text string with a scale weight string, a byte
 * property and a float weight. It has no logic beyond its getters and setters.
 */
package com.solbevio.btcontrol.widget;

public class WeightCalendarHelp {

    private String Scaleweight;
    private byte Scaleproperty;

    private float weight;
    int color;
    String textStr;

    /**
     * Only color and text are set here. The other fields keep their defaults of null, 0 and 0
     * until their setters are called.
     */
    public WeightCalendarHelp(int color, String textStr) {
        this.color = color;
        this.textStr = textStr;
    }

    public String getScaleweight() {
        return Scaleweight;
    }

    public void setScaleweight(String scaleweight) {
        Scaleweight = scaleweight;
    }

    public byte getScaleproperty() {
        return Scaleproperty;
    }

    public void setScaleproperty(byte scaleproperty) {
        Scaleproperty = scaleproperty;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTextStr() {
        return textStr;
    }

    public void setTextStr(String textStr) {
        this.textStr = textStr;
    }
}
