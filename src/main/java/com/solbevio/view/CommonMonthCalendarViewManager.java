/*
 * Builds and drives a month calendar grid inside a data-bound layout. The constructor stores the
 * theme colour, date, per-day values and callback, and setup wires the back, forward and today
 * controls plus an optional horizontal-fling detector. Every later date change goes through
 * setDate, which posts a refresh of the month label and grid and then the callback.
 * updateCalendarView breaks the old grid into two stacks of reusable row and cell views and
 * rebuilds it week by week from them. Each cell keeps a DayViewHolder in its tag, so updateValues
 * can later rebind progress and value text without rebuilding.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;

import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.databinding.CommonCalendarDayItemBinding;
import com.solbevio.view.databinding.CommonMonthCalendarViewBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Stack;

public class CommonMonthCalendarViewManager {

    private final static String TAG = "CommonMonthCalendarViewManager";

    private CommonMonthCalendarViewBinding mBinding;

    /**
     * Selected date, which also decides which month the grid shows; it starts as the construction
     * instant and is replaced only by a non-null constructor argument or by setDate.
     */
    private Date mCurDate = new Date();

    private int mThemeColor;

    /**
     * Background for the selected cell, tinted from the theme colour in setup and shared by
     * whichever cell is highlighted.
     */
    private Drawable mCurDaySelDrawable;

    /**
     * Holder of the highlighted cell; it is cleared at each rebuild and set again when the cell
     * for mCurDate is bound.
     */
    private DayViewHolder mCurSelectedViewHolder;

    private GestureDetectorCompat mDetector;
    private Callback mCallback;
    private boolean mForShareView = false;
    /**
     * Keyed by the "yyyy-MM-dd" text of a day; when null, every cell shows empty value text and a
     * hidden bar.
     */
    private Map<String, CalendarDayValue> mDayValueMap;

    public interface Callback{

        void onDateChanged(Date date);
    }

    /**
     * Stored in each cell view's tag; time is rewritten on every bind, while binding is created
     * only once per view.
     */
    private static class DayViewHolder{
         public Date time;
         public CommonCalendarDayItemBinding binding;
    }

    /**
     * Pools of detached rows and cells, filled by recycleRowViews and drained by genRowView and
     * genDayView, so a month rebuild reuses views before inflating new ones.
     */
    private Stack<LinearLayout> mRowViews = new Stack<>();
    private Stack<View> mDayViews = new Stack<>();

    /**
     * Per-day data: progress fills the cell's bar, which is shown only when above 0, and value is
     * the text under the day number.
     */
    public static class CalendarDayValue{
        public float progress;
        public String value;
    }

    public CommonMonthCalendarViewManager(CommonMonthCalendarViewBinding binding, int themeColor,
                                          Date curDate, Map<String, CalendarDayValue> dayValueMap, boolean forShareView, Callback callback){
        this.mBinding = binding;
        this.mThemeColor = themeColor;
        this.mCallback = callback;
        this.mForShareView = forShareView;
        this.mDayValueMap = dayValueMap;
        if(curDate != null)
            this.mCurDate = curDate;
        // setup reads mThemeColor, mForShareView and mCurDate, so it must run after they are
        // assigned; it fills the month label only, and the grid is built later by updateValues or
        // setDate.
        this.setup();
    }

    private void setup(){
        Context context = mBinding.getRoot().getContext();
        this.mCurDaySelDrawable = context.getDrawable(R.drawable.common_calendar_day_sel_bg);
        if(mCurDaySelDrawable != null && mCurDaySelDrawable instanceof GradientDrawable){
            GradientDrawable gDrawable = (GradientDrawable) mCurDaySelDrawable;
            // Keeps the theme's RGB and forces alpha to 0x40 (64 of 255, about 25%); for example
            // 0xFF2196F3 becomes 0x402196F3.
            gDrawable.setColor((0x40000000 | (mThemeColor & 0xffffff)));
        }
        mBinding.dateBackIcon.setOnClickListener((view)->{
            setDate(TimeUtil.getPreOrAfterMonth(mCurDate , -1));
        });
        mBinding.dateFowardIcon.setOnClickListener((view)->{
            setDate(TimeUtil.getPreOrAfterMonth(mCurDate , 1));
        });
        mBinding.todayTv.setOnClickListener((view)->{
          setDate(new Date());
        });
        // Share views get no swipe handling, but the back, forward and today controls still work.
        if(!mForShareView){
            mDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                    return super.onScroll(motionEvent, motionEvent1, v, v1);
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // A fling counts only when it is more horizontal than vertical; otherwise it
                    // is returned unconsumed.
                    if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                        return false;
                    }
                    // A leftward fling (negative X velocity) moves forward a month, a rightward
                    // one moves back.
                    onTabScroll(velocityX < 0);
                    return true;
                }
            });
            mBinding.gestureDetectionView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return mDetector.onTouchEvent(motionEvent);
                }
            });
        }
        // Only the label and control visibility are set here; the grid stays empty until
        // updateValues or a date change.
        updateDate();
    }

    /**
     * Forward does nothing while mCurDate is in the current month, matching the forward icon that
     * updateDate hides there.
     */
    private void onTabScroll(boolean isForward){
            // goto next month, unless already at the current month.
        if(isForward && !TimeUtil.isSameMonth(new Date() , mCurDate)){
            setDate(TimeUtil.getPreOrAfterMonth(mCurDate , 1));
        } else if(!isForward) {
            // goto previous month.
            setDate(TimeUtil.getPreOrAfterMonth(mCurDate , -1));
        }
    }

    /**
     * set date for calendar view.
     * @param date
     */
    private void setDate(Date date){
        // Compared by day, so picking another time on the same day is a no-op and fires no
        // callback.
        if(TimeUtil.isSameDay(date, mCurDate)){ // if is curdate.
            return;
        }
        Date oldDate = mCurDate;
        mCurDate = date;
        // The labels and grid are refreshed on every date change, so the highlight and the today
        // button follow the new date within the same month too.
        if(!TimeUtil.isSameMonth(oldDate , date)){ // if is not same month for old date.
            // Posted to the root view, so the rebuild runs after the current click or touch
            // handling returns instead of while the touched cell is being detached.
            mBinding.getRoot().post(()->{
                updateDate();
                updateCalendarView();
            });
        } else {
            mBinding.getRoot().post(()->{
                updateDate();
                updateCalendarView();
            });
        }
        // Posted after the refresh, so in the main looper's order the callback runs once the grid
        // is rebuilt; it reads mCurDate when it runs, not when posted.
        mBinding.getRoot().post(()->{
            if(mCallback != null) {
                mCallback.onDateChanged(mCurDate);
            }
        });

    }

    /**
     * update month label.
     */
    private void updateDate(){
        mBinding.dateTv.setText(TimeUtil.formatDateTime(mCurDate , TimeUtil.TIME_FORMAT_EN_9));
        // The forward icon is hidden while the current month is shown, and the today button is
        // hidden while today is the selected day.
        mBinding.dateFowardIcon.setVisibility(TimeUtil.isSameMonth(new Date() , mCurDate) ? View.GONE : View.VISIBLE);
        mBinding.todayTv.setVisibility(TimeUtil.isSameDay(mCurDate , new Date()) ? View.GONE : View.VISIBLE);
    }

    /**
     * create calendar view.
     */
    private void updateCalendarView(){
        final LinearLayout calendarContainer = mBinding.calendarContainer;
        // All rows and cells go back to the pools first; the selection pointer is cleared because
        // its holder may now be rebound to another day.
        recycleRowViews(calendarContainer);
        mCurSelectedViewHolder = null;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurDate);
        calendar.set(Calendar.DAY_OF_MONTH , 1);

        Date date = calendar.getTime();

        // Comes from the default locale; the labels tell only Sunday apart, and every other first
        // day gets Monday-first labels.
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        updateWeekLabel(firstDayOfWeek == Calendar.SUNDAY);
        int rowIdx = 0;
        boolean end = false;

        // Rows start from the date TimeUtil.getWeekStart returns for the 1st, so the first row may
        // show days from the previous month.
        Date weekStartDate = TimeUtil.getWeekStart(date);

        // Each pass binds one row, then checks where the next row would start; once that start
        // leaves mCurDate's month the loop stops, so at least one row is always built and the last
        // row may hold days of the next month.
        while(!end){
            bindWeekView(calendarContainer , TimeUtil.getBeforeOrAfterDate(weekStartDate , 7 * rowIdx++));
            Date beforOrAfterDate = TimeUtil.getBeforeOrAfterDate(weekStartDate, 7 * rowIdx);
            if(!TimeUtil.isSameMonth(beforOrAfterDate, mCurDate)){
                end = true;
            }
        }

    }


    private void updateWeekLabel(boolean isFirstSun){
        mBinding.weekDay1.setText(isFirstSun ? R.string.sunday_summ : R.string.monday_summ);
        mBinding.weekDay2.setText(isFirstSun ? R.string.monday_summ : R.string.tuesday_summ);
        mBinding.weekDay3.setText(isFirstSun ? R.string.tuesday_summ : R.string.wednesday_summ);
        mBinding.weekDay4.setText(isFirstSun ? R.string.wednesday_summ : R.string.thursday_summ);
        mBinding.weekDay5.setText(isFirstSun ? R.string.thursday_summ : R.string.friday_summ);
        mBinding.weekDay6.setText(isFirstSun ? R.string.friday_summ : R.string.saturday_summ);
        mBinding.weekDay7.setText(isFirstSun ? R.string.saturday_summ : R.string.sunday_summ);
    }


    /**
     * Only LinearLayout children go to the row pool; removeAllViews detaches everything else
     * without pooling it.
     */
    private void recycleRowViews(LinearLayout container){
         if(container.getChildCount() > 0) {
             for(int i = 0 ; i < container.getChildCount() ; i++) {
                 View childAt = container.getChildAt(i);
                 if(childAt instanceof LinearLayout) {
                     LinearLayout rowView = (LinearLayout) childAt;
                     recycleDayViews(rowView);
                     mRowViews.push(rowView);
                 }
             }
         }

         container.removeAllViews();

    }

    private void recycleDayViews(LinearLayout rowView){
        if(rowView.getChildCount() > 0){
            for(int i = 0 ; i < rowView.getChildCount() ; i++) {
                View childAt = rowView.getChildAt(i);
                mDayViews.push(childAt);
            }
        }
        rowView.removeAllViews();
    }

    private void bindWeekView(LinearLayout container, Date date){
        Context context = mBinding.getRoot().getContext();
        LinearLayout rowView = genRowView(context);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowView.setLayoutParams(layoutParam);
        rowView.removeAllViews();
        // Forces left-to-right order so the seven days always run in the same direction as the
        // week labels, whatever the locale's layout direction.
        rowView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int tintColor = mThemeColor;
        // Two faint shades of the theme: the bar colour gets alpha 0x19 (25 of 255) and the track
        // colour alpha 0x1e (30 of 255), both keeping the theme's RGB.
        int barColor = mThemeColor & 0xffffff | 0x19000000;
        int bkColor = mThemeColor & 0xffffff | 0x1e000000;
        // Seven consecutive days from the given start date fill one row.
        for(int i = 0 ; i < 7 ; i++){
            bindDayView(rowView, calendar.getTime(), tintColor, barColor, bkColor);
            calendar.add(Calendar.DAY_OF_MONTH , 1);
        }
        container.addView(rowView);
    }


    private LinearLayout genRowView(Context context){
        if(mRowViews.empty()){
            return new LinearLayout(context);
        }else{
            return mRowViews.pop();
        }
    }


    private void bindDayView(LinearLayout rowView, Date time, int tintColor, int barColor, int bkColor){
        Context context = mBinding.getRoot().getContext();

        View dayView = genDayView(context, rowView);
        // Zero width with weight 1 splits the row into seven equal columns.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0 , LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        dayView.setLayoutParams(layoutParams);

        Object tag = dayView.getTag();

        DayViewHolder viewHolder = null;
        if(tag instanceof DayViewHolder){
            viewHolder = (DayViewHolder) tag;
        }else{
            viewHolder = new DayViewHolder();
        }
        viewHolder.time = time;
        // A recycled view already carries its binding in the tag, so binding is created only for a
        // newly inflated view.
        if(viewHolder.binding == null){
            viewHolder.binding = CommonCalendarDayItemBinding.bind(dayView);
        }
        dayView.setTag(viewHolder);

        String dayStr = TimeUtil.formatDateTime(time, "dd");
        viewHolder.binding.dayTv.setText(dayStr);

        boolean isSelected = TimeUtil.isSameDay(mCurDate , time);

        // A day is disabled when it lies after the instant the cell is bound; disabled cells get
        // faded text and ignore taps.
        boolean disabled = time.getTime() > new Date().getTime();
        if(isSelected){
            mCurSelectedViewHolder = viewHolder;
        }
        Drawable bg = null;
        if(isSelected){
            bg = mCurDaySelDrawable;
        }
        // Null clears any highlight left from the recycled view's previous day.
        viewHolder.binding.dayContainer.setBackground(bg);
        // Both colours share one RGB; alpha 0x26 (about 15%) marks disabled days and 0xd8 (about
        // 85%) enabled ones.
        viewHolder.binding.dayTv.setTextColor(disabled ? 0x261d1d1f : 0xd81d1d1f);

        viewHolder.binding.progressBar.setBarColor(tintColor);
        viewHolder.binding.progressBar.setBkColor(bkColor);
        viewHolder.binding.progressBar.setBarwidth(ViewUtil.dip2px(context , 2.0f));

        viewHolder.binding.valueTv.setTextColor(tintColor);
        bindDayValue(viewHolder.binding , time);
        rowView.addView(dayView);

        DayViewHolder finalViewHolder = viewHolder;
        dayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts on the down event only, and only for a day that is neither the selected one
                // nor in the future.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN && !TimeUtil.isSameDay(mCurDate , time) && !disabled) {
                    // Moves the highlight at once, so feedback shows before the posted setDate
                    // rebuilds the grid.
                    if(mCurSelectedViewHolder != null && mCurSelectedViewHolder.binding != null){
                        mCurSelectedViewHolder.binding.dayContainer.setBackground(null);
                        finalViewHolder.binding.dayContainer.setBackground(mCurDaySelDrawable);
                        mCurSelectedViewHolder = finalViewHolder;
                    }
                    view.post(()->{
                        setDate(time);
                    });
                }
                // Returns false so the listener does not consume the touch.
                return false;
            }
        });
    }

    /**
     * Gives empty text when the date, the map or the day's entry is missing; getDayProgress below
     * follows the same lookup and gives 0 instead.
     */
    private String getDayValue(Date time){
        if(time == null || mDayValueMap == null){
            return "";
        }
        String date = TimeUtil.formatDateTime(time, "yyyy-MM-dd");
        CalendarDayValue dayValue = mDayValueMap.get(date);
        if(dayValue != null){
            return dayValue.value;
        }
        return "";
    }

    private float getDayProgress(Date time){
        if(time == null || mDayValueMap == null){
            return 0;
        }
        String date = TimeUtil.formatDateTime(time, "yyyy-MM-dd");
        CalendarDayValue dayValue = mDayValueMap.get(date);
        if(dayValue != null){
            return dayValue.progress;
        }
        return 0;
    }

    private View genDayView(Context context, LinearLayout rowView){
        if(mDayViews.empty()){
            View inflateView = LayoutInflater.from(context).inflate(R.layout.common_calendar_day_item, rowView, false);

            return inflateView;
        }else{
           return mDayViews.pop();
        }
    }

    /**
     * Replaces the value map; if the grid is already built only values are rebound, otherwise this
     * call builds the grid for the first time.
     */
    public void updateValues(Map<String, CalendarDayValue> dayValueMap){
        mDayValueMap = dayValueMap;
        if(mBinding.calendarContainer.getChildCount() > 0) {
            updateDayValue();
        }else{
            updateCalendarView();
        }
    }

    /**
     * Walks every row and cell, skipping views without a holder, and rebinds each cell using the
     * day its holder already records.
     */
    private void updateDayValue(){
        if(mBinding.calendarContainer.getChildCount() > 0) {
            for(int i = 0 ; i < mBinding.calendarContainer.getChildCount() ; i++){
                View childAt = mBinding.calendarContainer.getChildAt(i);
                if(childAt instanceof LinearLayout) {
                    LinearLayout rowView = (LinearLayout) childAt;
                    if(rowView.getChildCount() > 0) {
                        for(int j = 0 ; j < rowView.getChildCount() ; j++){
                            View view = rowView.getChildAt(j);
                            Object tag = view.getTag();
                            if(tag instanceof DayViewHolder){
                                DayViewHolder viewHolder = (DayViewHolder) tag;
                                bindDayValue(viewHolder.binding, viewHolder.time);
                            }
                        }
                    }
                }
            }
        }
    }

    private void bindDayValue(CommonCalendarDayItemBinding binding , Date time){
        if(binding == null || time == null) return;
        float dayProgress = getDayProgress(time);
        binding.progressBar.setProgress(dayProgress);
        // INVISIBLE still takes up layout space, so cells with and without a bar stay aligned.
        binding.progressBar.setVisibility(dayProgress > 0 ?  View.VISIBLE : View.INVISIBLE);

        binding.valueTv.setText(getDayValue(time));
    }
}
