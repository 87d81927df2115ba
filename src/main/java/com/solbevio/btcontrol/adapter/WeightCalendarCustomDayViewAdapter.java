/*
 * Fills each calendar day cell with a custom layout. It then gives the cell its day number view,
 * data tag image and weight text view so the cell can update them later. Duplicate parent state
 * lets the cell's pressed and selected states reach the inflated views.
 */
package com.solbevio.btcontrol.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.intfaces.DayViewAdapter;
import com.solbevio.btcontrol.widget.CalendarCellView;
import com.solbevio.view.text.CustomTextView;

public class WeightCalendarCustomDayViewAdapter implements DayViewAdapter {
    @Override
    public void makeCellView(CalendarCellView parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The layout is inflated with a null root, so the root's own XML layout parameters are not
        // applied and addView uses default parameters.
        View customView = layoutInflater.inflate(R.layout.weight_calendar_view_custom, null);
        parent.addView(customView);

        TextView dayView=(TextView) customView.findViewById(R.id.day_view);
        CustomTextView weightText=(CustomTextView) customView.findViewById(R.id.weightText);

        //设置选中，点击状态同步
        customView.setDuplicateParentStateEnabled(true);
        //设置日期选中，点击状态同步
        dayView.setDuplicateParentStateEnabled(true);

        parent.setDayOfMonthTextView(dayView);
        parent.setDataTagImageView((ImageView) customView.findViewById(R.id.data_tag));
        parent.setWeightText(weightText);
    }
}
