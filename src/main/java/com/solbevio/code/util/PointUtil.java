/*
 * Holds one node of a line chart: its numeric value, the pixel position assigned to it, its x-axis
 * label, an optional display string, an animation percentage and an index. Ordering, equality and
 * hashing all go by value alone, so two nodes with equal values but different labels or positions
 * count as equal and sort together. The clone is shallow, so a copy shares the same PointF with
 * its source.
 */
package com.solbevio.code.util;

import android.graphics.PointF;

/**
 * 折线图节点数据结构
 */
public class PointUtil implements Comparable<PointUtil>, Cloneable {

    /**
     * Shared by every node; because it is static and non-final, changing it affects all nodes at
     * once.
     */
    public static long DURATION = 800; // 节点动画持续时长

    private float value; // 节点值
    private PointF xy; // 节点像素坐标
    private String xText; // 节点对应X轴坐标文本
    private String valueStr;
    /**
     * Defaults to 1, the full value, until setPercent changes it.
     */
    private float percent = 1; // 动画百分比
    private int positon;

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public PointUtil(float value) {
        this.value = value;
    }

    public PointUtil(float value,int positin) {
        this.value = value;
        this.positon=positin;
    }

    public PointUtil(float value, String xText) {
        this.value = value;
        this.xText = xText;
    }

    public PointUtil(float value, String xText, int positon) {
        this(value, xText);
        this.positon = positon;
    }

    public PointUtil(float value, int positon, String xText, String valueStr) {
        this.value = value;
        this.positon = positon;
        this.xText = xText;
        this.valueStr = valueStr;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getxText() {
        return xText;
    }

    public void setxText(String xText) {
        this.xText = xText;
    }

    public void setXY(PointF xy) {
        this.xy = xy;
    }

    public PointF getXY() {
        return xy;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public float getPercent() {
        return percent;
    }

    @Override
    public int compareTo(PointUtil another) {
        // Compares with ==, so 0.0 and -0.0 give 0, and a NaN value falls through both tests to
        // -1.
        if(value==another.value){
            return 0;
        }else if(value>another.value){
            return 1;
        }
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof PointUtil){
            return value==((PointUtil)o).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Maps both 0.0 and -0.0 to 0, because equals treats them as equal under == while
        // floatToIntBits gives them different bits.
        return value == 0 ? 0 : Float.floatToIntBits(value);
    }

    @Override
    public String toString() {
        return "PointUtil{" +
                "xy=" + xy +
                '}';
    }

    @Override
    public PointUtil clone() {
        try {
            // Field-by-field copy: the xy PointF and the strings are shared with the source, not
            // duplicated.
            return (PointUtil) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
