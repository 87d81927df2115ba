package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.utils.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * The body-circumference trend chart: the interactive trend chart of SuitLines, with its own
 * callbacks that name this view, and x labels made from the points' times: "HH:mm" for the
 * points of one day (setTimeFormatHour(true), times "yyyy-MM-dd HH:mm:ss"), otherwise the
 * date without the year (dates "yyyy-MM-dd").
 */
public class SizeSuitLines extends SuitLines {

    public interface GetEdgeImp {
        void requestLeftEdge(SizeSuitLines sizeSuitLines, int[] edgeValues);
    }

    public interface CheckPointImp {
        void checkIndex(SizeSuitLines sizeSuitLines, int index);
    }

    private GetEdgeImp sizeEdgeImp;
    private CheckPointImp sizePointImp;
    private boolean timeFormatHour;

    public SizeSuitLines(Context context) {
        super(context);
    }

    public SizeSuitLines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeSuitLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEdgeImp(GetEdgeImp edgeImp) {
        sizeEdgeImp = edgeImp;
    }

    public void setPointImp(CheckPointImp pointImp) {
        sizePointImp = pointImp;
    }

    /**
     * true when the points are the measurements of one day, labelled with their time of day.
     * Takes effect with the next feedWithAnim.
     */
    public void setTimeFormatHour(boolean timeFormatHour) {
        this.timeFormatHour = timeFormatHour;
    }

    @Override
    protected List<Unit> toShownUnits(List<Unit> units) {
        List<Unit> shown = new ArrayList<>(units.size());
        for (Unit unit : units) {
            Unit copy = unit.clone();
            String x = unit.getExtX();
            if (x != null) {
                String label = timeFormatHour
                        ? TimeUtil.dateFormatChange(x, "yyyy-MM-dd HH:mm:ss", "HH:mm")
                        : TimeUtil.dateFormatChange(x, "yyyy-MM-dd", "MM/dd");
                copy.setExtX(label != null ? label : x);
            }
            copy.setXY(null);
            shown.add(copy);
        }
        return shown;
    }

    @Override
    protected void onPointChecked(int index) {
        super.onPointChecked(index);
        if (sizePointImp != null) {
            sizePointImp.checkIndex(this, index);
        }
    }

    @Override
    protected void onLeftEdgeReached(int[] edgeValues) {
        super.onLeftEdgeReached(edgeValues);
        if (sizeEdgeImp != null) {
            sizeEdgeImp.requestLeftEdge(this, edgeValues);
        }
    }
}
