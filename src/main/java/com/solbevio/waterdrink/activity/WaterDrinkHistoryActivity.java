/*
 * Drink history by day, opened from the water page's "all records". It shows one day's drinks
 * (newest first; edit mode deletes them), their total, the day's goal and the drinking streak. The
 * arrows step a day back or forward (not past today), "today" comes back to today, "+" adds a
 * drink on the shown day. Read from the local tables on a worker thread and bound on the UI
 * thread; the screen reloads on every resume.
 */
package com.solbevio.waterdrink.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.DrinkTypeBean;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WaterBean;
import com.solbevio.mode.WaterTargetBean;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.databinding.DrinkRecordItemBinding;
import com.solbevio.waterdrink.databinding.DrinkRecordListLayoutBinding;
import com.solbevio.waterdrink.databinding.DrinkRecordSummaryLayoutBinding;
import com.solbevio.waterdrink.databinding.WaterDrinkHistoryActivityBinding;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.waterdrink.model.DrinkTypeInfo;
import com.solbevio.waterdrink.utils.UnitStr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each load replaces the cached fields below as one set on the UI thread, and the two bind methods
 * only read them, so toggling edit mode can redraw rows without another load.
 */
public class WaterDrinkHistoryActivity extends SimpleActivity {

    private WaterDrinkHistoryActivityBinding bind;
    private DrinkRecordListLayoutBinding mListBind;
    private DrinkRecordSummaryLayoutBinding mSummaryBind;
    private WaterDrinkDataEngine mEngine;

    /**
     * The shown day; only its yyyy-MM-dd part matters for loading and the header, and showDay
     * keeps it from moving past the current moment.
     */
    private Date mDate = new Date();
    /**
     * Toggled by the edit button; every day change resets it to false.
     */
    private boolean mEditMode = false;

    // Results of the last load, written on the UI thread only.
    private WaterTargetBean mTargetBean;
    /**
     * Never null: a load that returns null stores an empty list.
     */
    private List<WaterBean> mRecords = new ArrayList<>();
    /**
     * Keyed by drink type id so each record row can find its icon and name.
     */
    private Map<Long, DrinkTypeInfo> mDrinkTypes = new HashMap<>();
    /**
     * The streak comes from the role alone, not from mDate, so it shows the same value for every
     * day browsed.
     */
    private int mContinusDays;

    public static void toWaterDrinkHistoryActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WaterDrinkHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = WaterDrinkHistoryActivityBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // Top padding of the status bar height keeps the content below the status bar.
        bind.getRoot().setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        // The record list and the summary are included layouts, so their bindings attach to the
        // views found by id in the inflated root.
        mListBind = DrinkRecordListLayoutBinding.bind(bind.getRoot().findViewById(R.id.records_view));
        mSummaryBind = DrinkRecordSummaryLayoutBinding.bind(bind.getRoot().findViewById(R.id.drink_summary_view));
        mEngine = WaterDrinkDataEngine.getInstance(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up drinks added on the add-drink screen once the user comes
        // back.
        loadData();
    }

    private RoleInfo getMainRole() {
        return DataEngine.getInstance(this).getMainRole();
    }

    private void initViews() {
        bind.backImg.setOnClickListener(v -> finish());
        // One day earlier or later than the shown day; showDay then clamps any result that lies
        // past now.
        bind.dateBackIcon.setOnClickListener(v -> showDay(TimeUtil.getBeforeOrAfterDate(mDate, -1)));
        bind.dateFowardIcon.setOnClickListener(v -> showDay(TimeUtil.getBeforeOrAfterDate(mDate, 1)));
        bind.todayTv.setOnClickListener(v -> showDay(new Date()));
        // The add screen gets the shown day's time in milliseconds and the false flag for adding a
        // drink rather than editing a shortcut, so a back-dated drink is tied to the browsed day.
        bind.waterAddIcon.setOnClickListener(v -> {
            Intent intent = new Intent(this, WaterDrinkShortCutSettingsActivity.class);
            intent.putExtra(WaterDrinkShortCutSettingsActivity.EXTRA_IS_MODIFY_SHORTCUT, false);
            intent.putExtra(WaterDrinkShortCutSettingsActivity.EXTRA_DATE, mDate.getTime());
            startActivity(intent);
        });
        mListBind.editTv.setOnClickListener(v -> {
            mEditMode = !mEditMode;
            bindRecords();
        });
        mListBind.emptyTv.setText(R.string.no_record);
        mSummaryBind.continusDrinkLabel.setText(R.string.water_continuous_days);
        mSummaryBind.continusDrinkDayUnitTv.setText(R.string.days);
        updateDate();
    }

    /** A later day than today is not shown. */
    private void showDay(Date date) {
        // Any date after this moment is replaced by now, so stepping forward from today stays on
        // today.
        mDate = date.after(new Date()) ? new Date() : date;
        // A new day always starts without delete icons.
        mEditMode = false;
        updateDate();
        loadData();
    }

    private String day() {
        // The same key serves as both ends of the record query and as the token loadData uses to
        // drop stale results.
        return TimeUtil.formatDateTime(mDate, "yyyy-MM-dd");
    }

    private boolean isToday() {
        return day().equals(TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd"));
    }

    private void updateDate() {
        bind.dateTv.setText(TimeUtil.formatDateTime(mDate, TimeUtil.TIME_FORMAT_EN_6));
        // INVISIBLE keeps the arrow's space so the date text does not shift; the today button is
        // removed with GONE.
        bind.dateFowardIcon.setVisibility(isToday() ? View.INVISIBLE : View.VISIBLE);
        bind.todayTv.setVisibility(isToday() ? View.GONE : View.VISIBLE);
    }

    private void loadData() {
        final RoleInfo role = getMainRole();
        // With no main role nothing loads, and the data of the previously shown day stays on
        // screen.
        if (role == null) {
            return;
        }
        // Captured before the worker starts, so the result is tied to the day shown when the load
        // began.
        final String day = day();
        ThreadUtil.executeThread(() -> {
            final WaterTargetBean target = mEngine.getWaterTargetBeanSync(this, role.getId(), day);
            final List<WaterBean> records = mEngine.getWaterDataSync(this, role.getId(), day, day);
            final Map<Long, DrinkTypeInfo> types = new HashMap<>();
            List<DrinkTypeBean> beans = mEngine.getAllDrinkTypesSync(this);
            if (beans != null) {
                for (DrinkTypeBean bean : beans) {
                    // A later bean with the same id replaces an earlier one in the map.
                    types.put(bean.getId(), mEngine.convertDrinkTypeBeanToInfo(this, bean));
                }
            }
            final int continusDays = mEngine.getContinusDrinkDays(this, role.getId());
            runOnUiThread(() -> {
                // a load of a day no longer shown is dropped
                if (isFinishing() || isDestroyed() || !day.equals(day())) {
                    return;
                }
                mTargetBean = target;
                // Null becomes an empty list so the bind methods can iterate without checks.
                mRecords = records != null ? new ArrayList<>(records) : new ArrayList<WaterBean>();
                mDrinkTypes = types;
                mContinusDays = continusDays;
                bindSummary();
                bindRecords();
            });
        });
    }

    /** The streak, and the day's intake against that day's goal. */
    private void bindSummary() {
        mSummaryBind.continusDrinkAmountTv.setText(String.valueOf(mContinusDays));
        // The goal check sums getWaterInflow, while the list header in bindRecords sums
        // getWaterIntake, so the two totals may differ.
        int inflow = 0;
        for (WaterBean bean : mRecords) {
            inflow += bean.getWaterInflow();
        }
        String unit = UnitStr.INSTANCE.getStanardUnitStr(this);
        mSummaryBind.drinkGoalFinishAmountTv.setText(UnitStr.INSTANCE.formatUnitValue(UnitStr.INSTANCE.getUnitValue(inflow)));
        mSummaryBind.drinkGoalFinishAmountUnitTv.setText(unit);
        // No target: the label shows only the goal caption.
        if (mTargetBean == null) {
            mSummaryBind.drinkGoalLabelLabel.setText(R.string.drink_target);
        } else if (inflow >= mTargetBean.getTargetValue()) {
            mSummaryBind.drinkGoalLabelLabel.setText(R.string.finish_target);
        } else {
            mSummaryBind.drinkGoalLabelLabel.setText(getString(R.string.drink_target) + " "
                    + UnitStr.INSTANCE.formatUnitValue(UnitStr.INSTANCE.getUnitValue(mTargetBean.getTargetValue())) + unit);
        }
    }

    /** The day's records, newest first; in edit mode each row shows its delete icon. */
    private void bindRecords() {
        mListBind.editTv.setText(mEditMode ? R.string.finish : R.string.water_record_edit);
        // With no records the edit button hides and the empty text shows instead.
        mListBind.editTv.setVisibility(mRecords.isEmpty() ? View.GONE : View.VISIBLE);
        mListBind.emptyTv.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
        int totalIntake = 0;
        for (WaterBean bean : mRecords) {
            totalIntake += bean.getWaterIntake();
        }
        mListBind.drinkSummaryTv.setText(getString(R.string.total_drink_intake) + " "
                + UnitStr.INSTANCE.formatVolumeValueWithUnit(UnitStr.INSTANCE.getUnitValue(totalIntake)));
        mListBind.drinkRecords.removeAllViews();
        List<WaterBean> sorted = new ArrayList<>(mRecords);
        // Sorts a copy by time string in descending text order; a null time compares as empty and
        // so goes last.
        Collections.sort(sorted, (o1, o2) -> {
            String t1 = o1.getTime() != null ? o1.getTime() : "";
            String t2 = o2.getTime() != null ? o2.getTime() : "";
            return t2.compareTo(t1);
        });
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final WaterBean bean : sorted) {
            DrinkRecordItemBinding item = DrinkRecordItemBinding.inflate(inflater, mListBind.drinkRecords, false);
            DrinkTypeInfo type = mDrinkTypes.get(bean.getDrinkTypeId());
            // An unknown type id or a non-positive icon falls back to the default image, and an
            // unknown type shows no name.
            item.drinkIcon.setImageResource(type != null && type.getIcon() > 0 ? type.getIcon() : R.mipmap.img_1);
            item.drinkNameTv.setText(type != null ? type.getName() : "");
            item.drinkAmountTv.setText(UnitStr.INSTANCE.formatVolumeValueWithUnit(
                    UnitStr.INSTANCE.getUnitValue(bean.getWaterIntake())));
            String time = bean.getTime();
            // Keeps the first five characters, so 08:30:15 shows as 08:30; shorter or null times
            // pass through as they are.
            item.timeTv.setText(time != null && time.length() >= 5 ? time.substring(0, 5) : time);
            item.deleteIcon.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
            // A non-null delete result triggers a reload while the activity is still alive; the
            // reload rebuilds the rows, the sums and the streak.
            item.deleteIcon.setOnClickListener(v -> mEngine.deleteDrinkRecord(this, bean.getId(), result -> {
                if (result != null && !isFinishing() && !isDestroyed()) {
                    loadData();
                }
            }));
            mListBind.drinkRecords.addView(item.getRoot());
        }
    }
}
