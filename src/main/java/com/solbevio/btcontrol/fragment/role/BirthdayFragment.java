/*
 * Shows three wheels for the year, month and day of a new role's birthday and keeps the choice in
 * static strings that getDate joins as year-month-day. initRootView resets those strings to
 * 2000-06-07 and selects the matching positions. Every later selection writes the picked row's
 * text back. Year and month changes resize the day wheel from TimeUtil.getDaysWithDate and clamp
 * the day. Because the fields are static, getDate needs no instance but returns whatever the last
 * created or used picker left.
 */
package com.solbevio.btcontrol.fragment.role;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.family.RoleAddActivity;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

public class BirthdayFragment extends Fragment implements TosAdapterView.OnItemSelectedListener {
    /**
     * Host activity; onCreateView casts getActivity() to RoleAddActivity, so this fragment must be
     * hosted by it.
     */
    private RoleAddActivity instance;
    private View mParentView;
    private ViewHolder mViewHolder;

    private WheelViewAdapter yearAdapter;
    private WheelViewAdapter monthAdapter;
    private WheelViewAdapter dateAdapter;

    /**
     * Shared by all instances; after a wheel selection month and day may hold unpadded text such
     * as "6".
     */
    private static String year, month, day;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.fragment_birthday, container, false);
        instance = (RoleAddActivity) getActivity();
        initRootView();
        return mParentView;
    }

    public static String getDate() {
        // The month and day are padded to two digits, so "6" becomes "06" and "12" stays as it is.
        return year + "-" + (Integer.valueOf(month) < 10 ? "0" + Integer.parseInt(month) : month) + "-" + (Integer.parseInt(day) < 10 ? "0" + Integer.parseInt(day) : day);
    }

    private void initRootView() {
        // Defaults must match the initial positions below: index 100 of 1900–2100 is 2000, index 5
        // of 1–12 is 6, and index 6 of the day wheel is 7.
        year = "2000";
        month = "06";
        day = "07";
        mViewHolder = new ViewHolder();
        mViewHolder.yearView = (WheelView) mParentView.findViewById(R.id.birthday_year);
        yearAdapter = new WheelViewAdapter(instance, 1900, 2100);
        yearAdapter.setGravity(Gravity.RIGHT);
        initWheelView(mViewHolder.yearView, yearAdapter, 100);
        mViewHolder.yearView.setOnItemSelectedListener(this);

        mViewHolder.monthView = (WheelView) mParentView.findViewById(R.id.birthday_month);
        monthAdapter = new WheelViewAdapter(instance, 1, 12);
        monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        initWheelView(mViewHolder.monthView, monthAdapter, 5);
        mViewHolder.monthView.setOnItemSelectedListener(this);

        mViewHolder.dateView = (WheelView) mParentView.findViewById(R.id.birthday_day);
        // The first day count comes from the default month, "2000-06-01".
        dateAdapter = new WheelViewAdapter(instance, 1, TimeUtil.getDaysWithDate(year + "-" + (Integer.parseInt(month) < 10 ? "0" + Integer.parseInt(month) : month) + "-01"));
        dateAdapter.setGravity(Gravity.LEFT);
        initWheelView(mViewHolder.dateView, dateAdapter, 6);
        mViewHolder.dateView.setOnItemSelectedListener(this);

    }


    private void initWheelView(WheelView wheelView,
                               WheelViewAdapter adapter, int i) {
        // A missing view is skipped, leaving its adapter unattached.
        if (wheelView == null)
            return;
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(adapter);
        // The same index is selected and highlighted: that row gets white and the rest get the
        // second color.
        wheelView.setSelection(i);
        adapter.setTextColor(i, Color.WHITE, Color.parseColor("#A0ffffff"));
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        if (parent == mViewHolder.yearView) {
            yearAdapter.setTextColor(position, Color.WHITE, Color.parseColor("#A0ffffff"));
            yearAdapter.setGravity(Gravity.RIGHT);
            // Read from the selected row's text, so rows must be TextViews holding plain numbers.
            year = ((TextView) view).getText().toString();
            // Changing the year or month recomputes the day range so that February and leap years
            // fit. A stored day past the new range is moved to its last day.
            int days = TimeUtil.getDaysWithDate(year + "-" + (Integer.parseInt(month) < 10 ? "0" + Integer.parseInt(month) : month) + "-01");
            dateAdapter.setDateRanger(days);
            // E.g. if the count is 28 and day is "31", day becomes "28"; the day wheel's selection
            // is not moved here.
            if (Integer.parseInt(day) > days) day = String.valueOf(days);
        } else if (parent == mViewHolder.monthView) {
            monthAdapter.setTextColor(position, Color.WHITE, Color.parseColor("#A0ffffff"));
            monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
            month = ((TextView) view).getText().toString();
            int days = TimeUtil.getDaysWithDate(year + "-" + (Integer.parseInt(month) < 10 ? "0" + Integer.parseInt(month) : month) + "-01");
            dateAdapter.setDateRanger(days);
            if (Integer.parseInt(day) > days) day = String.valueOf(days);
        } else if (parent == mViewHolder.dateView) {
            dateAdapter.setTextColor(position, Color.WHITE, Color.parseColor("#A0ffffff"));
            dateAdapter.setGravity(Gravity.LEFT);
            // A day pick changes only the day; the range stays as the last year or month change
            // set it.
            day = ((TextView) view).getText().toString();
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }

    private class ViewHolder {
        WheelView yearView;
        WheelView monthView;
        WheelView dateView;
    }

}
