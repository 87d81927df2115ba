/*
 * Measures in two passes: it first finds the tallest cell at the column width, then forces every
 * cell to the row height so the cells line up. Layout places the cells left to right at that same
 * column width.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One week of CalendarPickerView: lays its day cells side by side in equal columns. The row is
 * as high as a column is wide, or as its tallest cell if that needs more.
 */
public class CalendarRowView extends ViewGroup {

    public CalendarRowView(Context context) {
        super(context);
    }

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            // An empty row takes the full width but no height.
            setMeasuredDimension(width, 0);
            return;
        }
        // Integer division drops the leftover pixels: a width of 1000 with no padding and 7 cells
        // gives 142-pixel cells and leaves 6 pixels empty at the right.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / count;
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int height = cellWidth;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Free height lets a cell report how much it needs; the EXACTLY pass below then fixes
            // all of them to the row height.
            child.measure(cellWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellWidthSpec, cellHeightSpec);
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // The column width is computed again from the laid-out bounds, which may differ from the
        // measured width.
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / count;
        int top = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + i * cellWidth;
            child.layout(left, top, left + cellWidth, top + child.getMeasuredHeight());
        }
    }
}
