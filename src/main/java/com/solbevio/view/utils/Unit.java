/*
 * Holds one chart data point: its value, an index, a label, display text, upper and lower values,
 * and the screen points computed for them. A per-instance animator drives percent from 0 to 1 so a
 * drawing can grow the point in over time. cancelToEndAnim snaps percent back to 1. Units sort by
 * value, but equality depends mainly on the label. clone is shallow.
 */
package com.solbevio.view.utils;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

public class Unit implements Comparable<Unit>, Cloneable {

    private float value;

    private int positon;

    private String extX;

    private String valueStr;

    private float upValue;

    private float downValue;

    private PointF xy;

    private PointF upXy;

    private PointF downXy;

    private Object extraData;

    /**
     * Each unit owns its animator, but a clone shares the same animator and PointF objects with
     * the original, because super.clone copies references.
     */
    private ValueAnimator VALUEANIMATOR = ValueAnimator.ofFloat(0, 1);

    /**
     * Static, so changing it affects every unit whose animation starts afterwards.
     */
    public static long DURATION = 800;

    /**
     * A value of 1 means fully drawn; it stays at 1 unless an animation is running or has left it
     * otherwise.
     */
    private float percent = 1;

    public Unit() {
    }

    public Unit(float value) {
        this.value = value;
    }

    public Unit(float value, int positon) {
        this.value = value;
        this.positon = positon;
    }

    public Unit(float value, String extX, String valueStr) {
        this.value = value;
        this.extX = extX;
        this.valueStr = valueStr;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public float getDownValue() {
        return downValue;
    }

    public void setDownValue(float downValue) {
        this.downValue = downValue;
    }

    public float getUpValue() {
        return upValue;
    }

    public void setUpValue(float upValue) {
        this.upValue = upValue;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /** The trend builders' name for setValue: the point's height. */
    public void setY(float y) {
        setValue(y);
    }

    /** The trend builders' name for setValueStr: the point's label. */
    public void setExtY(String extY) {
        setValueStr(extY);
    }

    public String getValueStr() {
        return valueStr;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public float getValue() {
        return value;
    }

    public void setXY(PointF xy) {
        this.xy = xy;
    }

    public PointF getXY() {
        return xy;
    }

    public PointF getUpXy() {
        return upXy;
    }

    public void setUpXy(PointF upXy) {
        this.upXy = upXy;
    }

    public PointF getDownXy() {
        return downXy;
    }

    public void setDownXy(PointF downXy) {
        this.downXy = downXy;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public float getPercent() {
        return percent;
    }

    public void setExtX(String extX) {
        this.extX = extX;
    }

    public String getExtX() {
        return extX;
    }

    /**
     * Stops any running animation and forces the fully drawn state.
     */
    public void cancelToEndAnim() {
        if (VALUEANIMATOR.isRunning()) {
            VALUEANIMATOR.cancel();
        }
        percent = 1;
    }
    /**
     * A call while the animator is running is ignored. Percent is not reset before the start; the
     * first update sets it.
     */
    public void startAnim(TimeInterpolator interpolator) {
        if (VALUEANIMATOR.isRunning()) {
            return;
        }
        // Only values whose integer part exceeds 1 animate. For example, 1.9 truncates to 1 and is
        // skipped, while 2.0 animates.
        if ((int) value > 1) {
            VALUEANIMATOR.setFloatValues(0, 1);
            VALUEANIMATOR.setDuration(DURATION);
            VALUEANIMATOR.setInterpolator(interpolator);
            VALUEANIMATOR.removeAllUpdateListeners();
            VALUEANIMATOR.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    percent = (float) animation.getAnimatedValue();
                }
            });
            VALUEANIMATOR.start();
        }
    }

    @Override
    public int compareTo(Unit u) {
        // Orders by value alone, so units with different labels but equal values compare as 0.
        return this.value == u.value ? 0 : (this.value > u.value ? 1 : -1);
    }

    @Override
    public boolean equals(Object object) {
        if ((object instanceof Unit) == false) {
            return false;
        }
        Unit obj = (Unit) object;
        // Equal when the values match and extX is the same reference, which includes both being
        // null. Otherwise units with equal non-null labels are equal whatever their values, so
        // ("Mon", 3) equals ("Mon", 5).
        if (value == obj.value && extX == obj.extX) {
            return true;
        } else if (extX != null && extX.equals(obj.extX)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return extX != null ? extX.hashCode() : (int) value;
    }

    @Override
    public String toString() {
        return "Unit{" +
                "extX=" + extX +
                "value=" + value +
                '}';
    }

    @Override
    public Unit clone() {
        try {
            // A field-by-field copy; the PointF fields, extraData and the animator are shared with
            // the original.
            return (Unit) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
