package com.solbevio.btcontrol.widget.bean;

import com.solbevio.code.util.PointUtil;

import java.util.List;

/**
 * The data of the pregnancy weight trend chart: the measured points, the upper and lower lines of
 * the recommended band, and the lower and upper ends of the value axis.
 */
public class SendDataBean {

    private List<PointUtil> dataLine;
    private List<PointUtil> upLine;
    private List<PointUtil> downLine;
    private Float minValue;
    private Float maxValue;

    public SendDataBean(List<PointUtil> dataLine, List<PointUtil> upLine, List<PointUtil> downLine,
                        Float minValue, Float maxValue) {
        this.dataLine = dataLine;
        this.upLine = upLine;
        this.downLine = downLine;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public List<PointUtil> getDataLine() {
        return dataLine;
    }

    public List<PointUtil> getUpLine() {
        return upLine;
    }

    public List<PointUtil> getDownLine() {
        return downLine;
    }

    public Float getMinValue() {
        return minValue;
    }

    public Float getMaxValue() {
        return maxValue;
    }
}
