/*
 * Fills each calendar day cell by inflating trend_day_view_custom into the CalendarCellView,
 * tinting its data-tag image and registering the day text and tag image with the cell. The tint is
 * the color passed to setCustomThemeColor once that has been called, and otherwise the skin's
 * main_color_blue.
 */
package com.solbevio.btcontrol.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.intfaces.DayViewAdapter;
import com.solbevio.btcontrol.widget.CalendarCellView;
import com.solbevio.code.util.ViewUtil;
import com.example.lib_skin.SkinManager;

public class TrendCustomDayViewAdapter implements DayViewAdapter {
    private boolean mThemeColorCustomEnable = false;
    /**
     * Read only once setCustomThemeColor has enabled custom colors, and that method also
     * overwrites it.
     */
    private int mThemeColor=0x649CFD;

    public void setCustomThemeColor(int color) {
        mThemeColorCustomEnable = true;
        mThemeColor = color;
    }

    @Override
    public void makeCellView(CalendarCellView parent) {
        // Inflating without a root ignores the layout's root layout params; the view is attached
        // to the cell afterwards with addView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trend_day_view_custom, null);
        ImageView mDataTag = (ImageView) view.findViewById(R.id.data_tag);
        if (mThemeColorCustomEnable == true) {
            ViewUtil.setBkDBColor(mDataTag, mThemeColor);
        } else {
            ViewUtil.setBkDBColor(mDataTag, SkinManager.getInstance().getColor("main_color_blue"));
        }
        parent.addView(view);
        TextView mDayView = (TextView) view.findViewById(R.id.day_view);
        // Duplicating the parent state makes the cell's pressed and selected states apply to the
        // inflated view and the day text, so their state-based drawables and colors follow the
        // cell.
        view.setDuplicateParentStateEnabled(true);
        mDayView.setDuplicateParentStateEnabled(true);
        // The cell is given its text and tag views so it can update the day number and data marker
        // itself.
        parent.setDayOfMonthTextView(mDayView);
        parent.setDataTagImageView((ImageView) view.findViewById(R.id.data_tag));
    }
}
