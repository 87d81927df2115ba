/*
 * Shows the current user's food calorie trend over a day, week, month, year or custom range, and
 * can render the same figures into an offscreen image for sharing. A NutriScaleTrendViewModel
 * holds the role, date, date scale, custom range and trend data. The activity observes the role,
 * date and trend data and redraws the avatar, the date tab and the trend cards when they change.
 * Arrows, pickers and dialogs write their results back into the view model, and the observers
 * repaint. Scale and custom-range changes also call updateDate directly. A local "ROLE_CHANGE"
 * broadcast copies DataEngine's current role into the view model while the activity is alive.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonCalendarPickerActivity;
import com.solbevio.btcontrol.databinding.FoodDataTrendCardsBinding;
import com.solbevio.btcontrol.databinding.FoodTrendShareBinding;
import com.solbevio.btcontrol.databinding.NutriscaleTrendActivityBinding;
import com.solbevio.btcontrol.new_account.dialog.UserSwitchDialogV2;
import com.solbevio.btcontrol.nutriscale.adapter.FoodTrendRankAdapter;
import com.solbevio.btcontrol.utils.ShareUtils;
import com.solbevio.btcontrol.widget.SharePreviewDialog;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.view.HeaderDateSelectViewManager2;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.DateSelectTabView;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.WeekOrMonthSelectDialog;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Date;

/**
 * Owns the view binding, the view model, the two date header helpers and the lazily created
 * on-screen rank adapter.
 */
public class NutriscaleTrendActivity extends SimpleActivity {
    private Context context;
    private NutriscaleTrendActivityBinding mBinding;
    private NutriScaleTrendViewModel mViewModel;
    private HeaderDateSelectViewManager2 mHeaderDateSelectViewManager2;
    private DateSelectTabView mDateSelectTabView;
    private FoodTrendRankAdapter foodTrendRankAdapter;
    private RoleChangeReceiver mRoleChangeReceiver;
    private LocalBroadcastManager localBroadcastManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Inflated without a parent; its root becomes the whole content view.
        mBinding = NutriscaleTrendActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // Scoped to this activity, so the same view model instance is returned for this activity
        // across configuration changes.
        mViewModel = new ViewModelProvider(this).get(NutriScaleTrendViewModel.class);

        //注册广播
        mRoleChangeReceiver = new RoleChangeReceiver();
        // The receiver is registered with the local broadcast manager only, so only in-app
        // "ROLE_CHANGE" broadcasts reach it; onDestroy unregisters it from the same manager.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("ROLE_CHANGE");
        localBroadcastManager.registerReceiver(mRoleChangeReceiver, mIntentFilter);

        // initViews runs first because it creates mDateSelectTabView, which updateDate and
        // updateTrendData dereference; it also paints the initial state before any observer
        // callback.
        initViews();
        observeModels();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRoleChangeReceiver != null) {
            localBroadcastManager.unregisterReceiver(mRoleChangeReceiver);
        }
    }
    private void observeModels(){
        // The view model gets its context before the observers are attached.
        mViewModel.setContext(this);
        // Each observer is bound to this activity as lifecycle owner.
        mViewModel.observeRole(this, new Observer<RoleInfo>() {
            @Override
            public void onChanged(RoleInfo info) {
                updateUserInfo();
            }
        });
        mViewModel.observeDate(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                updateDate(date);
            }
        });
        mViewModel.observeTrendData(this, new Observer<NutriScaleTrendViewModel.FoodTrendData>() {
            @Override
            public void onChanged(NutriScaleTrendViewModel.FoodTrendData data) {
                // Live updates always target the on-screen cards with valueForShare false, so the
                // chart may animate and the cached rank adapter is reused.
                updateTrendData(data, mBinding.foodTrendCards, false);
            }
        });
    }
    /**
     * Fills a trend-cards binding from the on-screen layout or the share layout. A null binding
     * does nothing. Null data is replaced by an empty FoodTrendData, so every label, card and
     * chart is still reset rather than left showing stale values.
     */
    private void updateTrendData(NutriScaleTrendViewModel.FoodTrendData data, FoodDataTrendCardsBinding binding, boolean valueForShare){
        if (binding == null){
            return;
        }
        if (data == null){
            data = new NutriScaleTrendViewModel.FoodTrendData();
        }
        binding.allLabelTv.setText(data.title1);
        binding.allValueTv.setText(data.value1);
        binding.allUnitTv.setText(data.unit1);

        binding.progressLabelTv.setText(data.title2);
        binding.progressValueTv.setText(data.value2);
        binding.progressUnitTv.setText(data.unit2);

        // The days/most-eaten card appears only when the data asks for it. Its texts are set
        // either way; for example, days 5 gives "5 " plus the localized day word.
        binding.infoCard.setVisibility(data.showMaxCard ? View.VISIBLE : View.GONE);
        binding.daysValueTv.setText(data.days + " " + getString(R.string.day));
        binding.maxLabelTv.setText(getString(R.string.eat_most) + data.maxDate);
        binding.maxValueTv.setText(data.maxCalories + " kcal");

        // The rank card is shown only for a positive calorie total; at zero the list and its
        // adapter are left untouched and just hidden.
        binding.rankCard.setVisibility(data.allCalories > 0 ? View.VISIBLE : View.GONE);
        if (data.allCalories > 0){
            // The rank heading reuses the on-screen date tab's title, so the share copy shows the
            // same period text as the screen.
            binding.rankTimeTv.setText(mDateSelectTabView.getDateTitle());
            // The on-screen adapter is created and attached once, then reused through
            // setFoodEntities on later updates. The share copy gets its own adapter.
            if (valueForShare) {
                binding.rankFoodList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                binding.rankFoodList.setAdapter(new FoodTrendRankAdapter(context, data.rankList));
            } else if (foodTrendRankAdapter == null) {
                foodTrendRankAdapter = new FoodTrendRankAdapter(context, data.rankList);
                binding.rankFoodList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                binding.rankFoodList.setAdapter(foodTrendRankAdapter);
            } else {
                foodTrendRankAdapter.setFoodEntities(data.rankList);
            }
        }
        // Animation is forced off for the share copy because that view is drawn to a bitmap right
        // after being filled; the goal calories go to the chart together with the bars.
        binding.barChartView.setDatas(data.dataPoints, data.xMax, data.xMin, data.maxBarCount, data.barWidth, data.xTexts, data.barColor, valueForShare ? false : data.anim, data.goalCalories);
    }

    /**
     * Builds the date tab title and arrow states for the current scale. Forward is enabled only
     * when the end of the shown period falls before today's midnight. With DAY and yesterday's
     * date, yesterday's midnight is less than today's, so forward is on; with today's date both
     * are equal and forward is off.
     */
    private void updateDate(Date date){
        HeaderDateSelectViewManager2.DateScale dateScale = mViewModel.getDateScale();
        // With no date or no scale the tab keeps its previous title and arrows.
        if (date == null || dateScale == null){
            return;
        }
        Date curDate = new Date();
        String title = "";
        boolean forwardEnable = true;
        boolean backEnable = true;
        boolean moreEnable = false;
        switch (dateScale){
            case DAY:
                title = TimeUtil.formatDateTimeWrapCurYear(date);
                forwardEnable = TimeUtil.getZeroTimeOfDay(date).getTime() < TimeUtil.getZeroTimeOfDay(curDate).getTime();
                break;
            case WEEK:
                title = TimeUtil.formatDateTimeWrapCurYear(TimeUtil.getWeekStart(date)) + " - " + TimeUtil.formatDateTimeWrapCurYear(TimeUtil.getWeekEnd(date));
                // For WEEK the week end is compared, so any week that contains today disables
                // forward.
                forwardEnable = TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekEnd(date)).getTime() < TimeUtil.getZeroTimeOfDay(curDate).getTime();
                break;
            case MONTH:
                title = TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT_EN_10);
                forwardEnable = TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthEndDay(date)).getTime() < TimeUtil.getZeroTimeOfDay(curDate).getTime();
                break;
            case YEAR:
                title = TimeUtil.formatDateTime(date, "yyyy");
                // Years compare as plain numbers, so forward is on only for a year before the
                // current one.
                forwardEnable = TimeUtil.getYear(date) < TimeUtil.getYear(curDate);
                break;
            // A custom range has no stepping; both arrows are off, the more icon is on, and the
            // title comes from the stored custom start and end rather than from date.
            case CUSTOM:
                title = TimeUtil.formatDateTimeWrapCurYear(mViewModel.getCustomStartDate()) + " - " + TimeUtil.formatDateTimeWrapCurYear(mViewModel.getCustomEndDate());
                forwardEnable = false;
                backEnable = false;
                moreEnable = true;
        }
        mDateSelectTabView.setForwardArrowEnable(forwardEnable);
        mDateSelectTabView.setBackArrowEnable(backEnable);
        mDateSelectTabView.setMoreIconEnable(moreEnable);
        mDateSelectTabView.updateDateTitle(title);
    }

    private void initViews(){
        // The same colour value is handed to the calendar picker as defThemeColor, so both date
        // controls share one theme.
        mDateSelectTabView = new DateSelectTabView(mBinding.dateChangeView.getRoot(), 0xff4AD2AA, true, new DateSelectTabView.OpListener() {
            @Override
            public void onBack() {
                onDateBack();
            }

            @Override
            public void onForward() {
                onDateForward();
            }

            @Override
            public void onDateClicked() {
                // Tapping the date opens the calendar for DAY and CUSTOM, the week/month dialog
                // for WEEK and MONTH, and does nothing for YEAR.
                HeaderDateSelectViewManager2.DateScale dateScale = mViewModel.getDateScale();
                if (dateScale == HeaderDateSelectViewManager2.DateScale.DAY || dateScale == HeaderDateSelectViewManager2.DateScale.CUSTOM){
                    toPickDate();
                } else if (dateScale == HeaderDateSelectViewManager2.DateScale.WEEK || dateScale == HeaderDateSelectViewManager2.DateScale.MONTH){
                    toPickWeekOrMonth();
                }
            }
        });
        mBinding.backImg.setOnClickListener(v -> finish());
        mBinding.shareBt.setOnClickListener(v -> toShare());
        // The scale tab starts at the view model's scale. The scale has no observer here, so after
        // storing a new scale the title and arrows are refreshed by hand.
        mHeaderDateSelectViewManager2 = new HeaderDateSelectViewManager2(mBinding.dateSetTab.getRoot(), mViewModel.getDateScale(), new HeaderDateSelectViewManager2.DateScaleChangeListener() {
            @Override
            public void onDateScaleChanged(HeaderDateSelectViewManager2.DateScale scale) {
                mViewModel.setDateScale(scale);
                updateDate(mViewModel.getDate());
            }
        });
        mBinding.userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSwitchDialogV2 switchDialogV2 = new UserSwitchDialogV2(NutriscaleTrendActivity.this, false);
                // The window is resized after show(), and only when both window and attributes
                // exist; on a 2000 px tall screen the dialog gets 1400 px.
                switchDialogV2.show();
                Window window = switchDialogV2.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        attributes.height = (int) (ScreenUtils.getScreenHeight(NutriscaleTrendActivity.this) * 0.7f);
                        window.setAttributes(attributes);
                    }
                }
            }
        });
        // Paints the first state straight from the view model instead of waiting for observers.
        updateViews();
    }

    //切换用户
    private void roleChange() {
        RoleInfo curRole = DataEngine.getInstance(this).getCurRole();
        mViewModel.setRoleInfo(curRole);
    }

    private void toPickWeekOrMonth() {
        // Mode 0 means week, otherwise month, because this is only reached for WEEK or MONTH. The
        // chosen date only goes into the view model.
        new WeekOrMonthSelectDialog(this, mViewModel.getDateScale() == HeaderDateSelectViewManager2.DateScale.WEEK ? 0 : 1, mViewModel.getDate(), mViewModel.getValidDates(), new WeekOrMonthSelectDialog.DateSelCallback() {
            @Override
            public void onDateSel(Date date) {
                mViewModel.setDate(date);
            }
        }).show();
    }

    private void toPickDate() {
        // The valid dates are handed over through a static call before the picker starts, not
        // through the intent.
        CommonCalendarPickerActivity.sendDatasToPick(mViewModel.getValidDates());

        Intent intent = new Intent(this, CommonCalendarPickerActivity.class);
        RoleInfo roleInfo = mViewModel.getRoleInfo();
        // Without a role, id 0 is sent.
        intent.putExtra("role_id", roleInfo != null ? roleInfo.getId() : 0);
        boolean choiceDateRange = mViewModel.getDateScale() != HeaderDateSelectViewManager2.DateScale.DAY;
        // CUSTOM asks for a range (selectType 0), DAY for a single day (1). A single day sends the
        // same date as start and end, and a missing date is sent as 0L.
        intent.putExtra("selectType", choiceDateRange ? 0 : 1);

        Date startDate = choiceDateRange ? mViewModel.getCustomStartDate() : mViewModel.getDate();
        Date endDate = choiceDateRange ? mViewModel.getCustomEndDate() : mViewModel.getDate();
        intent.putExtra("start", startDate != null ? startDate.getTime() : 0L);
        intent.putExtra("end", endDate != null ? endDate.getTime() : 0L);
        intent.putExtra("defThemeColor", 0xff4AD2AA);
        intent.putExtra("defThemeColorCustomEnable", true);
        // Request code 100 is the only one onActivityResult handles.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            ArrayList<Date> allSelectDate = (ArrayList<Date>) data.getSerializableExtra("allSelectDate");
            if (allSelectDate.isEmpty()) {
                return;
            }
            // One returned date means a single day. Several dates become a range from the first to
            // the last entry; for three dates, entry 0 is the start and entry 2 the end. The
            // header is refreshed here because its CUSTOM title reads the custom dates.
            if (allSelectDate.size() == 1) {
                mViewModel.setDate(allSelectDate.get(0));
            } else {
                mViewModel.setCustomDate(allSelectDate.get(0), allSelectDate.get(allSelectDate.size() - 1));
                updateDate(mViewModel.getDate());
            }
        }
    }

    /**
     * Steps the date one unit of the current scale forward: 1 day, 7 days, 1 month or 1 year.
     * CUSTOM matches no case, so the same date is stored again. Whether the step is allowed is
     * decided only by the arrow state set in updateDate.
     */
    private void onDateForward() {
        HeaderDateSelectViewManager2.DateScale dateScale = mViewModel.getDateScale();
        if (dateScale == null){
            return;
        }
        Date date = mViewModel.getDate();
        switch (dateScale){
            case DAY:
                date = TimeUtil.getBeforeOrAfterDate(date, 1);
                break;
            case WEEK:
                date = TimeUtil.getBeforeOrAfterDate(date, 7);
                break;
            case MONTH:
                date = TimeUtil.getPreOrAfterMonth(date, 1);
                break;
            case YEAR:
                date = TimeUtil.getPreOrAfterYear(date, 1);
                break;
        }
        mViewModel.setDate(date);
    }

    /**
     * Mirror of onDateForward with negative offsets: -1 day, -7 days, -1 month or -1 year.
     */
    private void onDateBack() {
        HeaderDateSelectViewManager2.DateScale dateScale = mViewModel.getDateScale();
        if (dateScale == null){
            return;
        }
        Date date = mViewModel.getDate();
        switch (dateScale){
            case DAY:
                date = TimeUtil.getBeforeOrAfterDate(date, -1);
                break;
            case WEEK:
                date = TimeUtil.getBeforeOrAfterDate(date, -7);
                break;
            case MONTH:
                date = TimeUtil.getPreOrAfterMonth(date, -1);
                break;
            case YEAR:
                date = TimeUtil.getPreOrAfterYear(date, -1);
                break;
        }
        mViewModel.setDate(date);
    }

    /**
     * A loading dialog covers the bitmap generation and is dismissed on both success and failure;
     * success opens a preview of the image saved at the returned path.
     */
    private void toShare() {
        LoadDialog dialog = LoadDialog.getShowDialog(this);
        dialog.show();
        getShareBitMap(new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String path) {
                dialog.dismiss();
                SharePreviewDialog sharePreviewDialog = new SharePreviewDialog(NutriscaleTrendActivity.this, path, 0);
                sharePreviewDialog.show();
            }

            @Override
            public void onFail() {
                dialog.dismiss();
            }
        });
    }
    /**
     * Builds the share image offscreen. It inflates the share layout, fills the skin header, user
     * info, QR code and trend cards, forces a measure and layout, then hands the scroll view to
     * ShareUtils, which reports through the callback.
     */
    private void getShareBitMap(ShareUtils.BitmapGenCallback bitmapGenCallback) {
        View view = LayoutInflater.from(this).inflate(R.layout.food_trend_share, null, false);
        FoodTrendShareBinding foodTrendShareBinding = FoodTrendShareBinding.bind(view);
        // Alpha is masked off so only the RGB part of the skin colour is compared with the fixed
        // value. A match uses the bundled top background; any other skin supplies its own
        // drawable.
        int mainLightColor = SkinManager.getInstance().getColor("main_color_blue") & 0x00ffffff;
        boolean imgResEnable = (mainLightColor == 6593789);
        if (imgResEnable){
            foodTrendShareBinding.skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            foodTrendShareBinding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }

        RoleInfo curRole = DataEngine.getInstance(this).getCurRole();
        foodTrendShareBinding.timestampTv.setText(getTitleTimeStampStr());
        foodTrendShareBinding.userNameTv.setText(curRole != null ? curRole.getNickname() : "");
        // Avatar loading failures are caught and printed so the share image is still produced.
        try {
            DataEngine.setUserLogV2(getApplicationContext(), curRole != null ? curRole.getIcon_image_path() : "", foodTrendShareBinding.userIcon, curRole);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        com.solbevio.code.util.ShareUtils.setAppQrcode(this, foodTrendShareBinding.appQrcodeImg);
        // The share copy gets the view model's current trend data with valueForShare true, so it
        // gets its own rank adapter and a chart without animation.
        updateTrendData(mViewModel.getTrendData(), foodTrendShareBinding.foodTrendCards, true);

        foodTrendShareBinding.appQrcodeImg.setVisibility(View.VISIBLE);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // The inflated view is never attached to a window, so it is measured exactly at screen
        // width and height and laid out by hand; otherwise it would have no size to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY));
        int viewHeight = view.getMeasuredHeight();
        view.layout(0, 0, view.getMeasuredWidth(), viewHeight);

        ShareUtils.generateShareBitmapFromLayout(this, foodTrendShareBinding.scrollView, bitmapGenCallback);
    }

    /**
     * Builds the same period text as updateDate's title, without arrow logic, for the share
     * header; it returns "" when date or scale is missing.
     */
    private String getTitleTimeStampStr() {
        String timeStampStr = "";
        Date date = mViewModel.getDate();
        HeaderDateSelectViewManager2.DateScale dateScale = mViewModel.getDateScale();
        if (date == null || dateScale == null) {
            return timeStampStr;
        }
        switch (dateScale) {
            case DAY:
                timeStampStr = TimeUtil.formatDateTimeWrapCurYear(date);
                break;
            case WEEK:
                timeStampStr = TimeUtil.formatDateTimeWrapCurYear(TimeUtil.getWeekStart(date)) + " - " + TimeUtil.formatDateTimeWrapCurYear(TimeUtil.getWeekEnd(date));
                break;
            case MONTH:
                timeStampStr = TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT_EN_10);
                break;
            case YEAR:
                timeStampStr = TimeUtil.formatDateTime(date, "yyyy");
                break;
            case CUSTOM:
                timeStampStr = TimeUtil.formatDateTimeWrapCurYear(mViewModel.getCustomStartDate()) + " - " + TimeUtil.formatDateTimeWrapCurYear(mViewModel.getCustomEndDate());
                break;
        }
        return timeStampStr;
    }
    /**
     * Redraws avatar, date tab and on-screen cards from the view model's current values in one
     * pass.
     */
    private void updateViews(){
        updateUserInfo();
        updateDate(mViewModel.getDate());
        updateTrendData(mViewModel.getTrendData(), mBinding.foodTrendCards, false);
    }
    /**
     * Exceptions from avatar loading are caught so a failed image does not break the screen.
     */
    private void updateUserInfo(){
        try {
            RoleInfo roleInfo = mViewModel.getRoleInfo();
            DataEngine.setUserLogV2(this, roleInfo != null ? roleInfo.getIcon_image_path() : "", mBinding.userIcon, roleInfo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Inner, not static, so it can call roleChange on this activity instance.
     */
    private class RoleChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the same action string the intent filter was built with.
            if (intent.getAction().equals("ROLE_CHANGE")) {
                roleChange();
            }
        }
    }
}
