/*
 * Screen where the user picks a fasting plan type, its start day and its start or end time, then
 * starts the plan. The activity keeps no plan state of its own: every input goes to
 * IntermittentFastingPlanListViewModel and every view update comes from observing its LiveData, so
 * a swipe, wheel turn or date pick passes through the ViewModel before the labels, pager and
 * wheels change. Views and the adapter must be built before observers are registered, since the
 * observers use the pager adapter and wheel manager. Starting the plan needs VIP status, may show
 * a notice first, and closes the screen once the ViewModel reports the save.
 */
package com.solbevio.btcontrol.intermittentfasting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.IntermittentFastingPlanSetActivityBinding;
import com.solbevio.btcontrol.intermittentfasting.adapter.GallyPageTransformer;
import com.solbevio.btcontrol.intermittentfasting.adapter.IntermittentFastingPlanPagerAdapter;
import com.solbevio.btcontrol.intermittentfasting.dialog.IntermittentFastingNoticeDialog;
import com.solbevio.btcontrol.intermittentfasting.utils.TimePickerVIewManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.CommonDateSelectDialogV2;
import com.solbevio.view.dialog.VipOpenHintDialog;

import java.util.Calendar;
import java.util.Date;

public class IntermittentFastingPlanSetActivity extends SimpleActivity {
    /**
     * Intent extra holding the plan type's ordinal; a missing extra reads as 0, the first
     * constant.
     */
    public static final String KEY_PLAN_ID = "planId";
    private static final String TAG = "IntermittentFastingPlanSetActivity";
    private IntermittentFastingPlanSetActivityBinding mBinding;
    private IntermittentFastingPlanListViewModel mViewModel;
    private IntermittentFastingPlanPagerAdapter mPagerAdapter;
    /**
     * Wraps the hour and minute wheels; set up in initViews and moved both by the user and by
     * updateTimePicker.
     */
    private TimePickerVIewManager mTimePickerVIewManager;
    /**
     * Theme color from the manager, applied to the selected tab icon, pager pages, button and time
     * labels.
     */
    private int mThemeColor;
    private Drawable mTabSelDrawable;
    private Drawable mTabNorDrawable;

    public static void toActivity(Activity activity, int planid){
        if(activity != null){
            Intent intent = new Intent(activity, IntermittentFastingPlanSetActivity.class);
            intent.putExtra(KEY_PLAN_ID, planid);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载视图
        mBinding = IntermittentFastingPlanSetActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        // 适配状态栏
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // 初始化模型
        mViewModel = new ViewModelProvider(this).get(IntermittentFastingPlanListViewModel.class);
        // Runs on every creation, including after recreation, so the ViewModel's plan and times
        // are reset from the intent's plan id each time.
        getIntentParams(getIntent());

        // initViews must come first: the observers registered next read mPagerAdapter and
        // mTimePickerVIewManager, and LiveData may call them as soon as the activity starts.
        initViews();
        observeModels();
        MobClicKUtils.calEvent(this, "CONFIRMFASTINGPLAN_DISPLAY");
    }

    private void getIntentParams(Intent intent) {
        if(intent != null){
            int planId = intent.getIntExtra(KEY_PLAN_ID, 0);
            mViewModel.setPlanToSet(planId);
        }
    }

    private void observeModels(){
        // The list arrives from the ViewModel's background load; refilling the adapter then
        // re-aligns the pager to the chosen plan.
        mViewModel.observePlanList(this, plans -> {
            updatePlans();
        });

        mViewModel.observePlanToSet(this, planToSet -> {
            updatePlanToSet();
        });

        // For fixed plans the hour count comes from the type, so only TYPE_CUSTOM needs a recount
        // when the start or end moves.
        mViewModel.observePlanStartTimeToSet(this, startTime -> {
            updateStartTime();
            if(mViewModel.getPlanToSet() == IntermittentFastingPlanType.TYPE_CUSTOM){
                updatePlanTime();
            }
            updateTimePicker();
        });

        // Same as the start observer; the lambda parameter holds the end time despite its name.
        mViewModel.observePlanEndTimeToSet(this, startTime -> {
            updateEndTime();
            if(mViewModel.getPlanToSet() == IntermittentFastingPlanType.TYPE_CUSTOM){
                updatePlanTime();
            }
            updateTimePicker();
        });

        mViewModel.observePlanTimeIsStartTab(this, isStartSetTab -> {
            updateTimeSetTab();
        });
    }

    /**
     * Highlights the tab being edited and moves the wheels to that tab's time, so switching tabs
     * shows the value a wheel turn will change.
     */
    private void updateTimeSetTab(){
        boolean isStartSetTab = mViewModel.getPlanTimeTabIsStart();
        mBinding.startTimeSelTag.setImageDrawable(isStartSetTab ? mTabSelDrawable : mTabNorDrawable);
        mBinding.endTimeSelTag.setImageDrawable(!isStartSetTab ? mTabSelDrawable : mTabNorDrawable);

        updateTimePicker();
    }

    /**
     * Day label reads today, tomorrow or yesterday relative to now, otherwise the date in
     * TIME_FORMAT3; the time label shows HH:mm, or the not-set text when the end is null, as with
     * TYPE_CUSTOM before an end is picked.
     */
    private void updateEndTime(){
        Date endDate = mViewModel.getPlanEndTimeSet();
        Date today = new Date();
        Date tomorrow = TimeUtil.getBeforeOrAfterDate(today, 1);
        Date yesterday = TimeUtil.getBeforeOrAfterDate(today, -1);
        if(TimeUtil.isSameDay(today, endDate)){
            mBinding.endDayTv.setText(R.string.today_2);
        }
        else if(TimeUtil.isSameDay(tomorrow, endDate)){
            mBinding.endDayTv.setText(R.string.tomorrow);
        }
        else if(TimeUtil.isSameDay(yesterday, endDate)){
            mBinding.endDayTv.setText(R.string.yesterday);
        }
        else{
            mBinding.endDayTv.setText(TimeUtil.formatDateTime(endDate, TimeUtil.TIME_FORMAT3));
        }

        if(endDate != null){
            mBinding.endTimeTv.setText(TimeUtil.formatDateTime(endDate, "HH:mm"));
        }
        else{
            mBinding.endTimeTv.setText(R.string.not_set2);
        }
    }

    /**
     * Same labelling as updateEndTime, applied to the start.
     */
    private void updateStartTime(){
        Date startDate = mViewModel.getPlanStartTimeSet();
        Date today = new Date();
        Date tomorrow = TimeUtil.getBeforeOrAfterDate(today, 1);
        Date yesterday = TimeUtil.getBeforeOrAfterDate(today, -1);
        if(TimeUtil.isSameDay(today, startDate)){
            mBinding.startDayTv.setText(R.string.today_2);
        }
        else if(TimeUtil.isSameDay(tomorrow, startDate)){
            mBinding.startDayTv.setText(R.string.tomorrow);
        }
        else if(TimeUtil.isSameDay(yesterday, startDate)){
            mBinding.startDayTv.setText(R.string.yesterday);
        }
        else{
            mBinding.startDayTv.setText(TimeUtil.formatDateTime(startDate, TimeUtil.TIME_FORMAT3));
        }

        if(startDate != null){
            mBinding.startTimeTv.setText(TimeUtil.formatDateTime(startDate, "HH:mm"));
        }
        else{
            mBinding.startTimeTv.setText(R.string.not_set2);
        }
    }

    /**
     * Scrolling the pager fires onPageSelected, which calls setPlanToSet again with the same type;
     * on that second round the current item already matches, so the check ends the loop. A
     * negative position is treated as not found and leaves the pager where it is.
     */
    private void updatePlanToSet(){
        IntermittentFastingPlanType planType = mViewModel.getPlanToSet();
        int curPos = mBinding.planPager.getCurrentItem();
        int itemPos = mPagerAdapter.getItemPos(planType);
        if(curPos != itemPos && itemPos >= 0){
            // 滚动到对应位置
            mBinding.planPager.setCurrentItem(itemPos, true);
        }
        updatePlanTime();
        updateTimePicker();
    }

    /**
     * Nothing moves when the edited time is null, so on the end tab of a custom plan without an
     * end the wheels keep their last position.
     */
    private void updateTimePicker(){
        Date time;
        if(mViewModel.getPlanTimeTabIsStart()){
            time = mViewModel.getPlanStartTimeSet();
        }
        else{
            time = mViewModel.getPlanEndTimeSet();
        }

        if(time != null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            mTimePickerVIewManager.setCurTime(hour, minute);
        }
    }

    /**
     * Custom plans show whole hours between start and end, truncated and floored at 0: start 20:00
     * and end 13:30 the next day give 17.5 hours, shown as 17. With either time missing it shows
     * 24.
     */
    private void updatePlanTime(){
        IntermittentFastingPlanType planType = mViewModel.getPlanToSet();
        if(planType != null){
            if(planType == IntermittentFastingPlanType.TYPE_CUSTOM){
                Date dateStart = mViewModel.getPlanStartTimeSet();
                Date dateEnd = mViewModel.getPlanEndTimeSet();
                int times = 24;
                if(dateStart != null && dateEnd != null){
                    times = (int) ((dateEnd.getTime() - dateStart.getTime()) / 1000 / 60 / 60);
                    times = Math.max(0, times);
                }
                mBinding.timesTv.setText(String.valueOf(times));
            }
            else{
                int times = planType.getTime();
                mBinding.timesTv.setText(String.valueOf(times));
            }
        }
    }

    /**
     * The chosen type may have been delivered before the adapter had items, so the pager is
     * aligned again once the list is in.
     */
    private void updatePlans(){
        mPagerAdapter.updateItems(mViewModel.getPlans());
        updatePlanToSet();
    }

    private void initViews(){
        mThemeColor = IntermittentFastingManager.getCurThemeColor();

        mTabSelDrawable = getDrawable(R.drawable.tab_index_sel);
        mTabNorDrawable = getDrawable(R.drawable.tab_index_nor);

        // Only a VectorDrawable is tinted; any other drawable keeps its own colors.
        if(mTabSelDrawable instanceof VectorDrawable){
            ((VectorDrawable)mTabSelDrawable).setTint(mThemeColor);
        }

        // 标题栏
        mBinding.backImg.setOnClickListener(v -> {
            finish();
        });

        // 计划列表
        mPagerAdapter = new IntermittentFastingPlanPagerAdapter(getApplicationContext());
        float screenWidth = ScreenUtils.getScreenWidth(this);
        float margin = ViewUtil.dip2px(this, 32);
        // Gap between pages as a fraction of the screen width, 0 if the width is not positive:
        // 32dp at density 3 is 96px, which on a 1080px screen gives about 0.089.
        float maginRatio = screenWidth > 0 ? margin / screenWidth : 0;
        mBinding.planPager.setPageTransformer(false, new GallyPageTransformer(0.85f, maginRatio, mThemeColor, getApplicationContext()));
        mBinding.planPager.setAdapter(mPagerAdapter);
        mBinding.planPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                IntermittentFastingPlanType planType = mPagerAdapter.getItemByPos(position);
                if(planType != null){
                    // The ordinal is the index setPlanToSet expects, and that call also resets the
                    // start and end times for the new type.
                    mViewModel.setPlanToSet(planType.ordinal());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 时间轴
        mTimePickerVIewManager = new TimePickerVIewManager(mBinding.hourWheelView, mBinding.minWheelView, new TimePickerVIewManager.Callback() {
            @Override
            public void onTimeSet(int hour, int min) {
                // 按当前标签设置开始或结束时间
                mViewModel.setPlanTime(hour, min);
            }
        });

        // 切换开始/结束时间标签
        mBinding.startTimeTab.setOnClickListener(v -> {
            // Only flips the flag; its observer repaints the tabs and moves the wheels.
            mViewModel.setIsTimeStartSetTab(true);
        });

        mBinding.endTimeTab.setOnClickListener(v -> {
            mViewModel.setIsTimeStartSetTab(false);
        });

        // 确定按钮
        mBinding.startBt.setOnClickListener(v -> {
            toApplyPlan();
        });

        // 编辑开始时间
        mBinding.startDayEditBt.setOnClickListener(v ->{
            editStartDay();
        });

        // 设置各组件颜色
        ViewUtil.setBkDBColor(mBinding.startBt, mThemeColor);
        mBinding.startDayTv.setTextColor(mThemeColor);
        mBinding.endDayTv.setTextColor(mThemeColor);
        mBinding.startTimeTv.setTextColor(mThemeColor);
        mBinding.endTimeTv.setTextColor(mThemeColor);

        // 响应更新
        updateViews();
    }

    /**
     * Allowed days run from the later of the earliest allowed start and midnight six days ago, up
     * to now; with no previous fast that is today and the six days before. The picked day keeps
     * the current start's time of day, as done in setPlanStartDay.
     */
    private void editStartDay() {
        Date minDate = mViewModel.getMinStartTime();
        Date minSetDate = TimeUtil.getZeroTimeOfDay(TimeUtil.getBeforeOrAfterDate(new Date(), -6));
        // 修正最小时间
        minDate = (minDate == null || minDate.getTime() < minSetDate.getTime()) ? minSetDate : minDate;
        Date maxDate = new Date();
        Date defDate = mViewModel.getPlanStartTimeSet();
        CommonDateSelectDialogV2 dateSelectDialogV2 = new CommonDateSelectDialogV2(this,
                mThemeColor,
                defDate, minDate, maxDate, null,
                new CommonDateSelectDialogV2.Callback() {
                    @Override
                    public void onOk(Date date) {
                        mViewModel.setPlanStartDay(date);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dateSelectDialogV2.show();
    }

    /**
     * Non-VIP users only get the upgrade hint and an analytics event; VIP users save directly, or
     * through the notice dialog's confirm callback when the notice setting is on.
     */
    private void toApplyPlan() {
        // 检查会员和设置
        if(mViewModel.isVip()){
            if(mViewModel.isNoticeWarning()){
                new IntermittentFastingNoticeDialog(this, new IntermittentFastingNoticeDialog.Callback() {
                    @Override
                    public void onOk() {
                        toSavePlan();
                    }
                });
            }
            else{
                toSavePlan();
            }
        }
        else{
            new VipOpenHintDialog(this, mViewModel.getRole(), getString(com.solbevio.view.R.string.tobe_vip_more_features),
                    16, 0, null)
                    .show();
            MobClicKUtils.calEvent(this, "FASTINGPLAN_STARTFASTING_UNCLOCK");
        }
    }

    private void toSavePlan() {
        // finish runs from the ViewModel's main-thread callback, so the screen closes only after
        // the plan has been stored.
        mViewModel.applyPlan(obj -> {
            // 结束当前页面
            finish();
        });
    }

    /**
     * Sets the initial tab look and VIP tag; later changes come from the observers.
     */
    private void updateViews(){
        updateTimeSetTab();
        updateSureButtonState();
    }

    private void updateSureButtonState(){
        // The VIP tag is shown only to users without valid VIP status.
        int visibility = mViewModel.isVip() ? View.GONE : View.VISIBLE;
        mBinding.vipTag.setVisibility(visibility);
    }

}
