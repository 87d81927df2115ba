/*
 * Shows a month calendar in a bottom dialog, drawing each day with a progress ring filled from
 * FoodDataEngine's month map, keyed by "yyyy-MM-dd". The back and forward arrows and horizontal
 * flings call setDate. setDate stores the new date and runs loadData, which refetches the month's
 * data and rebuilds the content view through initViews. Tapping a day that is not in the future,
 * or the today button, reports a Date through OpCallback and dismisses the dialog. Forward
 * navigation stops at the current month.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.waterdrink.model.DayTargetProgressInfo;
import com.solbevio.waterdrink.utils.CalendarUtils;
import com.solbevio.waterdrink.view.WaterTargetCircleProgressBar;
import com.example.lib_skin.SkinManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CalendarDialog extends BottomDialog {

    private static final String TAG = "CalendarDialog";
    private RoleInfo roleInfo;
    private TextView mDateTv;
    private View mToToadyBt;
    private View mDateBackBt;
    private View mDateForwardBt;
    private LinearLayout mCalendarContainer;
    private View mGestureDetectView;
    private GestureDetectorCompat mDetector;
    /**
     * Maps "yyyy-MM-dd" strings to a day's progress. loadData replaces it for each month shown,
     * and bindDayView tolerates a null map.
     */
    private Map<String, DayTargetProgressInfo> mDayTargetProgressMap = new HashMap<>();
    private OpCallback callback;

    /**
     * Selects both the month being drawn and the day that gets the highlighted background.
     */
    private Date currentDate;
    private Context context;

    /**
     * Data is loaded and the view built at construction, using the role that DataEngine reports as
     * current at that moment.
     */
    public CalendarDialog(Context context, Date date, OpCallback cb) {
        super(context);
        this.context = context;
        this.currentDate = date;
        this.roleInfo = DataEngine.getInstance(context).getCurRole();
        this.callback = cb;
        loadData();
    }


    private void loadData() {
        // Fetches progress for the month containing currentDate, then rebuilds the views from it.
        mDayTargetProgressMap = FoodDataEngine.getInstance(context).getMonthTargetProgressInfo(currentDate, roleInfo);
        initViews();
    }


    private void initViews() {
        View contentV = LayoutInflater.from(context).inflate(R.layout.dialog_nutriscale_calendar, null, false);
        mDateTv = (TextView) contentV.findViewById(R.id.date_tv);
        mToToadyBt = contentV.findViewById(R.id.today_tv);
        mDateBackBt = contentV.findViewById(R.id.date_back_icon);
        mDateForwardBt = contentV.findViewById(R.id.date_foward_icon);

        mCalendarContainer = (LinearLayout) contentV.findViewById(R.id.calendar_container);
        mGestureDetectView = contentV.findViewById(R.id.gesture_detection_view);
        mDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                LogUtil.i(TAG, "onScroll distanceX : " + distanceX + " distanceY : " + distanceY);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtil.i(TAG, "onFling velocityX : " + velocityX + " velocityY : " + velocityY);
                // A fling only counts when its horizontal speed is greater than its vertical
                // speed. An equal speed on both axes is rejected too.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A negative velocityX, meaning a swipe toward the left, moves forward one month.
                onTabScroll(velocityX < 0);
                return true;
            }
        });
        mToToadyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    // Passes the current instant, including its time of day, rather than a date
                    // from the grid.
                    callback.onConfirm(new Date());
                }
                dismiss();
            }
        });

        mDateBackBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(TimeUtil.getPreOrAfterMonth(currentDate, -1));
            }
        });
        mDateForwardBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(TimeUtil.getPreOrAfterMonth(currentDate, 1));
            }
        });
        // Touches on this overlay view are fed to the gesture detector, which is how flings are
        // detected.
        mGestureDetectView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mDetector.onTouchEvent(event);
            }
        });
        updateDate();

        updateCalendarView(mCalendarContainer);

        addView4(contentV, Gravity.CENTER_VERTICAL, ViewUtil.dip2px(context, 16));
    }

    private void updateDate() {
        mDateTv.setText(TimeUtil.formatDateTime(currentDate, TimeUtil.TIME_FORMAT_EN_9));

        // The forward arrow is hidden while the current month is shown, and the today button is
        // hidden when currentDate is already today.
        mDateForwardBt.setVisibility(TimeUtil.isSameMonth(new Date(), currentDate) ? View.GONE : View.VISIBLE);
        mToToadyBt.setVisibility(TimeUtil.isSameDay(currentDate, new Date()) ? View.GONE : View.VISIBLE);
    }


    private void updateCalendarView(LinearLayout container) {
        // The number of week rows to draw comes from CalendarUtils.
        int weekCount = CalendarUtils.getWeekOfThisMonth(currentDate);
        container.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        // Weeks start on Sunday. With a minimum of one day in the first week, week 1 is always the
        // week containing the 1st. Setting WEEK_OF_MONTH to 1 and DAY_OF_WEEK to Sunday therefore
        // lands on the Sunday on or before the 1st. For example, if the 1st is a Wednesday, the
        // grid starts on the Sunday three days earlier, in the previous month.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setMinimalDaysInFirstWeek(1);
        calendar.setTime(currentDate);
        calendar.set(Calendar.WEEK_OF_MONTH, 1);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        for (int i = 0; i < weekCount; i++) {
            // Each row starts seven days after the one before it.
            bindWeekView(container, TimeUtil.getBeforeOrAfterDate(calendar.getTime(), i * 7));
        }
    }

    private void bindWeekView(final LinearLayout container, final Date refDate) {
        LinearLayout weekContainer = new LinearLayout(context);
        weekContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(refDate);
        int barColor = SkinManager.getInstance().getColor("main_color_blue");
        // The skin's main color is passed through the nutriscale theme mapping before it is used
        // for the rings.
        barColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(barColor);
        // theme color with reduced alpha for the selected-day and progress backgrounds
        int barColor2 = (barColor & 0x00ffffff) | 0x19000000;
        int barColor3 = (barColor & 0x00ffffff) | 0x1e000000;
        int[] dayOfWeeks = new int[]{
                Calendar.SUNDAY,
                Calendar.MONDAY,
                Calendar.TUESDAY,
                Calendar.WEDNESDAY,
                Calendar.THURSDAY,
                Calendar.FRIDAY,
                Calendar.SATURDAY,
        };
        for (int dayOfWeek : dayOfWeeks
        ) {
            // Because the week starts on Sunday, setting DAY_OF_WEEK stays within refDate's week
            // and yields its Sunday to Saturday in order. Days from neighbouring months are drawn
            // like any other.
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            bindDayView(weekContainer, calendar.getTime(), barColor, barColor2, barColor3);
        }
        container.addView(weekContainer);
    }

    private void bindDayView(final LinearLayout container, final Date time, int color, int weight, int barBkColor) {

        View item = LayoutInflater.from(context).inflate(com.solbevio.waterdrink.R.layout.water_calendar_day_item, container, false);
        // A width of 0 with weight 1 makes the seven cells share the row width equally.
        item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        // A day with no entry, or a null map, is drawn with 0 progress.
        DayTargetProgressInfo dayTargetProgressInfo = mDayTargetProgressMap != null ? mDayTargetProgressMap.get(TimeUtil.formatDateTime(time, "yyyy-MM-dd")) : null;

        TextView dayTV = item.findViewById(com.solbevio.waterdrink.R.id.day_tv);
        WaterTargetCircleProgressBar progressBar = item.findViewById(com.solbevio.waterdrink.R.id.progress_bar);

        dayTV.setText(TimeUtil.formatDateTime(time, "dd"));
        // True for the cell that falls on the same day as currentDate, which is not necessarily
        // today.
        boolean isTodaySelected = TimeUtil.isSameDay(currentDate, time);
        // Compared to the millisecond against now; future cells get dimmed text, a hidden ring and
        // no tap action.
        boolean isFutureDate = time.getTime() > new Date().getTime();
        dayTV.setTextColor(isFutureDate ? 0x331d1d1f : 0xff1d1d1f);

        if (isTodaySelected) {
            dayTV.setBackgroundResource(com.solbevio.waterdrink.R.drawable.water_calendar_day_item_bk);
            // The day item background is tinted with the reduced-alpha theme color passed in as
            // weight.
            bindWaterColorToBkD(dayTV, weight);
        } else {
            dayTV.setBackground(null);
        }

        float progress = dayTargetProgressInfo != null ? dayTargetProgressInfo.getProgress() : 0;
        progressBar.setProgress(progress);
        // Progress above 100 draws the ring in a fixed color instead of the theme color.
        progressBar.setBarColor(progress > 100 ? 0xfff75757 : color);
        progressBar.setBkColor(barBkColor);
        progressBar.setBarwidth(ViewUtil.dip2px(context, 4.5f));

        // INVISIBLE rather than GONE keeps the cell's space so the grid stays aligned.
        progressBar.setVisibility(isFutureDate ? View.INVISIBLE : View.VISIBLE);
        container.addView(item);

        final boolean isFuture = isFutureDate;

        // The choice is made on ACTION_DOWN rather than on a click. Returning false leaves the
        // event unconsumed.
        item.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (!isFuture) {
                        if (callback != null) {
                            callback.onConfirm(time);
                        }
                        CalendarDialog.this.dismiss();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Only a GradientDrawable background is tinted; any other background is left as it is.
     */
    private static void bindWaterColorToBkD(View v, int color) {
        Drawable background = v.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        }
    }

    public interface OpCallback {
        void onConfirm(Date date);
    }


    private void onTabScroll(boolean forward) {
        // Moving forward is ignored while the current month is shown, while moving back is always
        // allowed.
        if (forward && !TimeUtil.isSameMonth(new Date(), currentDate)) {
            setDate(TimeUtil.getPreOrAfterMonth(currentDate, 1));
        } else if (!forward) {
            setDate(TimeUtil.getPreOrAfterMonth(currentDate, -1));
        }

    }

    /**
     * The new date becomes both the shown month and the highlighted day, and the month's data is
     * refetched.
     */
    private void setDate(Date date) {
        this.currentDate = date;
        loadData();

    }
}
