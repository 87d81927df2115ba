package com.solbevio.btcontrol.widget.bean;

/**
 * One pair of the recommended pregnancy weight band: the upper and the lower weight.
 */
public class StandardBean {

    private Float upData;
    private Float downData;

    public StandardBean(Float upData, Float downData) {
        this.upData = upData;
        this.downData = downData;
    }

    public Float getUpData() {
        return upData;
    }

    public Float getDownData() {
        return downData;
    }
}
