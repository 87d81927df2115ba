/*
 * Bottom-sheet wheel picker for choosing a week (type 0) or a month (any other type) from a list
 * of dates. The valid dates are collapsed to one entry per week or month, the wheel opens on the
 * entry that matches the initial date, and each scroll updates mDate. The confirm button closes
 * the sheet and hands mDate to DateSelCallback, while the close icon discards the choice.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WeekOrMonthSelectAdapter;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class WeekOrMonthSelectDialog extends BottomDialog {
    private static final String TAG = "WeekOrMonthSelectDialog";
    /**
     * 0 groups dates by week; every other value groups them by month.
     */
    private int type = 0;
    private Date mDate;
    private List<Date> mValidDates;
    private DateSelCallback mCallback;

    public WeekOrMonthSelectDialog(Context context, int type, Date date, List<Date> validDates, DateSelCallback callback) {
        super(context, Gravity.BOTTOM);
        Date today = new Date();

        this.type = type;
        mDate = date;
        mValidDates = validDates;
        mCallback = callback;

        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.week_month_select_dialog, null);
        setupView(rootView);
        addView(rootView, 0, 0);
    }

    private void setupView(View rootView) {
        View sureBt = rootView.findViewById(R.id.sureBt);
        View closeBt = rootView.findViewById(R.id.close_icon);
        sureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDate is the last wheel selection, or the constructor's date if the wheel never
                // moved.
                dismiss();
                if (null != mCallback) {
                    mCallback.onDateSel(mDate);
                }
            }
        });
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        WheelView wheelView = (WheelView) rootView.findViewById(R.id.wheel_view);
        List<Date> dates = new LinkedList<>();
        Date prevDate = null;
        if (null != mValidDates) {
            for (Date date : mValidDates) {
                // Each date is compared only with the last kept date, so only adjacent duplicates
                // collapse; dates in weeks 3, 3, 4, 3 give three entries, and the input must be in
                // date order for each period to appear once.
                if ((null == prevDate) || (type == 0 ? !TimeUtil.isSameWeek(date, prevDate) : !TimeUtil.isSameMonth(date, prevDate))) {
                    dates.add(date);
                    prevDate = date;
                }
            }
        }

        // Stays at the first entry when no entry shares mDate's week or month, or when the list is
        // empty.
        int selIndex = 0;
        for (int i = 0; i < dates.size(); i++) {
            if (type == 0 ? TimeUtil.isSameWeek(dates.get(i), mDate) : TimeUtil.isSameMonth(dates.get(i), mDate)) {
                selIndex = i;
                break;
            }
        }

        LogUtil.i(TAG, "selectedIndex : " + selIndex);
        WeekOrMonthSelectAdapter adapter = new WeekOrMonthSelectAdapter(context, dates, type);
        adapter.setGravity(Gravity.CENTER);
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(adapter);
        wheelView.setSelection(selIndex);
        // Colours the row at selIndex; the same call repeats on every selection so the highlight
        // follows the wheel.
        adapter.setTextColor(selIndex, Color.BLACK, context.getResources().getColor(R.color.darkGrey));

        wheelView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                // Ignores positions outside the collapsed list, such as -1.
                if ((position >= 0) && (position < dates.size())) {
                    mDate = dates.get(position);
                    adapter.setTextColor(position, Color.BLACK, context.getResources().getColor(R.color.darkGrey));
                }
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }

        });
    }

    public interface DateSelCallback {
        void onDateSel(Date selDate);
    }

}
