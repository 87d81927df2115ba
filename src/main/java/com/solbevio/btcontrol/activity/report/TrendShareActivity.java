/*
 * Renders the trend share page in two passes. onCreate binds the header and empty cards at once.
 * loadData then selects the role's records on a private HandlerThread and posts them to the main
 * thread, which replaces mEntities and rebuilds every card. mEntities is only touched on the main
 * thread, and getDataFromIntent sets the range fields and role before the first load is posted.
 * Each card filters mEntities for its indicator, shows the max and min, and feeds a SuitLines
 * chart. Save and share both capture a detached copy bound the same way.
 */
package com.solbevio.btcontrol.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.WeightTrendShareBinding;
import com.solbevio.btcontrol.fragment.TrendFragment;
import com.solbevio.btcontrol.logic.DataLogic;
import com.solbevio.btcontrol.utils.ShareUtils;
import com.solbevio.btcontrol.widget.SuitLines;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.NewShareUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.HealthIndicesInfo;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.utils.Unit;
import com.solbevio.view.utils.WeightTrendTypeUtils;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Share image of the weight trend (from TrendFragment's share button): for the role and the time
 * range chosen there (extras time_filter = TrendFragment.TimeFilter ordinal, custom_start,
 * custom_end, today_date, role_id) one trend card per enabled indicator, in the same order and
 * with the same points as TrendFragment's tabs, under the user's name and the range, with the
 * app QR code. Save stores the image in the gallery, share hands it to the share sheet.
 */
public class TrendShareActivity extends SimpleActivity {

    private static final String TAG = "TrendShareActivity";

    private WeightTrendShareBinding mBinding;
    private TrendFragment.TimeFilter mTimeFilter = TrendFragment.TimeFilter.WEEK;
    private Date mTodayDate = new Date();
    private Date mCustomStart;
    private Date mCustomEnd;
    private RoleInfo mRoleInfo;
    private final List<WeightEntity> mEntities = new LinkedList<>();
    /**
     * The thread is started in onCreate and stopped with quitSafely in onDestroy. Loads posted to
     * it run one at a time, in posting order.
     */
    private final HandlerThread mAsyncThread = new HandlerThread(TAG + "-Async");
    private Handler mAsyncHandler;
    /**
     * This handler carries load results back to the UI and defers chart feeding to a later
     * main-loop turn.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = WeightTrendShareBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub2);
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
        // The thread must be started before getLooper is called, or the handler below would have
        // no looper to attach to.
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        // The intent is read before any binding or loading, since both use the range fields and
        // mRoleInfo.
        getDataFromIntent(getIntent());

        mBinding.backImg.setOnClickListener(v -> finish());
        View shareBt = findViewById(R.id.share_bt);
        if (shareBt != null) {
            shareBt.setOnClickListener(v -> toShareBitmap(false));
        }
        View saveBt = findViewById(R.id.save_bt);
        if (saveBt != null) {
            saveBt.setOnClickListener(v -> toShareBitmap(true));
        }
        mBinding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        // This first pass runs with an empty mEntities, so every card shows its empty state and
        // "--" until loadData's result arrives and the cards are rebuilt.
        bindDataToView(mBinding);
        loadData();
    }

    private void getDataFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra reads as ordinal 1. An ordinal outside the enum, such as -1 or
        // values().length, keeps the initial WEEK.
        int timeFilterIndex = intent.getIntExtra("time_filter", 1);
        if (timeFilterIndex >= 0 && timeFilterIndex < TrendFragment.TimeFilter.values().length) {
            mTimeFilter = TrendFragment.TimeFilter.values()[timeFilterIndex];
        }
        long customStart = intent.getLongExtra("custom_start", 0);
        long customEnd = intent.getLongExtra("custom_end", 0);
        long today = intent.getLongExtra("today_date", 0);
        // Zero or negative extras leave the field unset. A custom range with either end unset
        // falls back to the latest records in loadData.
        if (customStart > 0) {
            mCustomStart = new Date(customStart);
        }
        if (customEnd > 0) {
            mCustomEnd = new Date(customEnd);
        }
        if (today > 0) {
            mTodayDate = new Date(today);
        }
        // A missing role_id reads as -1. When findRole finds no role for that id, the current role
        // is used instead.
        mRoleInfo = DataEngine.getInstance(this).findRole(intent.getIntExtra("role_id", -1));
        if (mRoleInfo == null) {
            mRoleInfo = DataEngine.getInstance(this).getCurRole();
        }
    }

    /**
     * Same range rules as TrendFragment.loadWeightData: week and month of the shown day, the
     * custom range (or the latest 7 records without one), or every record of the shown day.
     */
    private void loadData() {
        // DataLogic is obtained on the main thread, and only the finished object is captured by
        // the background task.
        final DataLogic dataLogic = DataLogic.init(this);
        mAsyncHandler.post(() -> {
            List<WeightEntity> result = new LinkedList<>();
            if (mTimeFilter != TrendFragment.TimeFilter.TODAY) {
                List<WeightEntity> all = dataLogic.getTrendWeightDataOfRole(mRoleInfo);
                if (all != null) {
                    long startTs;
                    long endTs;
                    if (mTimeFilter == TrendFragment.TimeFilter.WEEK) {
                        // For WEEK, the range runs from the start of the first day of the shown
                        // day's week to the end of its last day. MONTH does the same with the
                        // month's first and last days.
                        startTs = TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(mTodayDate)).getTime();
                        endTs = TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(mTodayDate)).getTime();
                    } else if (mTimeFilter == TrendFragment.TimeFilter.MONTH) {
                        startTs = TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(mTodayDate)).getTime();
                        endTs = TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(mTodayDate)).getTime();
                    } else if (mCustomStart != null && mCustomEnd != null) {
                        startTs = TimeUtil.getZeroTimeOfDay(mCustomStart.getTime());
                        endTs = TimeUtil.getEndTimeOfDay(mCustomEnd.getTime());
                    } else {
                        startTs = -1;
                        endTs = -1;
                    }
                    // With no range, the last seven entries of the list are taken. For example, a
                    // list of 10 gives indices 3 to 9, and a list of 4 gives indices 0 to 3.
                    if (startTs < 0) {
                        for (int i = Math.max(all.size() - 7, 0); i < all.size(); i++) {
                            result.add(all.get(i));
                        }
                    } else {
                        for (WeightEntity entity : all) {
                            // Each record's weight_time is parsed with the pattern yyyy-MM-dd, so
                            // only its date part counts. The result is then tested against start
                            // inclusive and end exclusive.
                            long ts = TimeUtil.getTimestamp(entity.getWeight_time(), "yyyy-MM-dd");
                            if (ts >= startTs && ts < endTs) {
                                result.add(entity);
                            }
                        }
                    }
                }
            } else {
                // For TODAY, every record between the day's zero time and its end time is taken
                // without averaging, formatted as full date-time strings, and then the list order
                // is reversed.
                String start = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(mTodayDate), "yyyy-MM-dd HH:mm:ss");
                String end = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(mTodayDate), "yyyy-MM-dd HH:mm:ss");
                List<WeightEntity> day = dataLogic.getTrendWeightDataByTimeNoAvgOfRole(start, end, mRoleInfo);
                if (day != null) {
                    result.addAll(day);
                    Collections.reverse(result);
                }
            }
            final List<WeightEntity> finalResult = result;
            // The result is applied on the main thread. A finishing screen is skipped. Otherwise
            // mEntities is replaced as a whole and the cards are rebuilt.
            mMainHandler.post(() -> {
                if (isFinishing()) {
                    return;
                }
                mEntities.clear();
                mEntities.addAll(finalResult);
                bindDataToView(mBinding);
            });
        });
    }

    private void bindDataToView(WeightTrendShareBinding binding) {
        // The binding is a parameter, so the detached share copy is filled by the same code as the
        // visible page.
        binding.userNameTv.setText(mRoleInfo != null ? mRoleInfo.getNickname() : "");
        try {
            DataEngine.setUserLogV2(getApplicationContext(), mRoleInfo != null ? mRoleInfo.getIcon_image_path() : "", binding.userIcon, mRoleInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.timestampTv.setText(getRangeText());
        com.solbevio.code.util.ShareUtils.setAppQrcode(this, binding.appQrcodeImg);

        // Old cards are removed first, so a second bind replaces the cards rather than appending
        // to them.
        binding.trendCards.removeAllViews();
        List<Integer> nameIds = new ArrayList<>();
        List<String> types = new ArrayList<>();
        // The two lists are filled in step, so index i pairs a card title with its type key.
        getTrendTypes(nameIds, types);
        for (int i = 0; i < types.size(); i++) {
            binding.trendCards.addView(getItemTrendView(nameIds.get(i), types.get(i), binding.trendCards));
        }
    }

    private String getRangeText() {
        if (mTimeFilter == TrendFragment.TimeFilter.TODAY) {
            return TimeUtil.formatDateTime(mTodayDate, TimeUtil.TIME_FORMAT3);
        }
        // Outside TODAY the range shows the first and last loaded record, so it stays blank until
        // data arrives.
        if (mEntities.isEmpty()) {
            return "";
        }
        // The trend's points are day rows, dated "yyyy-MM-dd".
        String first = TimeUtil.dateFormatChange(mEntities.get(0).getWeight_time(), "yyyy-MM-dd", TimeUtil.TIME_FORMAT3);
        // A single record shows only its own date. Two or more records show "first ~ last",
        // formatted with TIME_FORMAT3.
        if (mEntities.size() == 1) {
            return first;
        }
        return first + " ~ " + TimeUtil.dateFormatChange(mEntities.get(mEntities.size() - 1).getWeight_time(), "yyyy-MM-dd", TimeUtil.TIME_FORMAT3);
    }

    /**
     * The enabled indicators in the user's order, as TrendFragment's tabs.
     */
    private void getTrendTypes(List<Integer> nameIds, List<String> types) {
        List<HealthIndicesInfo> infos = PrefsUtil.getInstance(this).getHealthIndicesInfo(this);
        if (infos == null) {
            return;
        }
        List<HealthIndicesInfo> sorted = new ArrayList<>(infos);
        // Null entries sort first and are then skipped in the loop below. The others are ordered
        // by ascending index number.
        Collections.sort(sorted, new Comparator<HealthIndicesInfo>() {
            @Override
            public int compare(HealthIndicesInfo o1, HealthIndicesInfo o2) {
                if (o1 == null) {
                    return -1;
                }
                if (o2 == null) {
                    return 1;
                }
                return o1.getIndexNum() - o2.getIndexNum();
            }
        });
        for (HealthIndicesInfo info : sorted) {
            // Disabled entries, entries without a type, and types not listed in the switch produce
            // no card.
            if (info == null || !info.getIndexStatus() || info.getIndexType() == null) {
                continue;
            }
            switch (info.getIndexType()) {
                case WEIGHT:
                    nameIds.add(R.string.weight);
                    types.add("weight");
                    break;
                case BMI:
                    nameIds.add(R.string.bmi);
                    types.add("bmi");
                    break;
                case BODY_FAT_PERCENTAGE:
                    nameIds.add(R.string.axunge);
                    types.add("fat");
                    break;
                case MOISTURE:
                    nameIds.add(R.string.andkey_detailWater);
                    types.add("water");
                    break;
                case VISCERAL_FAT:
                    nameIds.add(R.string.andkey_detailViscera);
                    types.add("viscera");
                    break;
                case BONE_MASS:
                    nameIds.add(R.string.bone_mass);
                    types.add("bone");
                    break;
                case BASAL_METABOLISM:
                    nameIds.add(R.string.metabolism);
                    types.add("metabolism");
                    break;
                case MUSCLE_WEIGHT:
                    nameIds.add(R.string.muscle);
                    types.add("muscle");
                    break;
                default:
                    break;
            }
        }
    }

    private View getItemTrendView(int nameId, String type, ViewGroup parent) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.weight_trend_item_view, parent, false);
        TextView nameTv = itemView.findViewById(R.id.item_name_tv);
        TextView maxTv = itemView.findViewById(R.id.item_max_tv);
        TextView minTv = itemView.findViewById(R.id.item_min_tv);
        final SuitLines trendView = itemView.findViewById(R.id.trendView);
        View emptyView = itemView.findViewById(R.id.trend_empty_view);
        nameTv.setText(nameId);

        // The shared mEntities are filtered for this card's type key and then turned into chart
        // points.
        List<WeightEntity> typeEntities = WeightTrendTypeUtils.getWeightFormType(type, mEntities);
        List<Unit> units = WeightTrendTypeUtils.getTrendEnityByWeightEntity(this, type, typeEntities);
        final List<Unit> points = units != null ? units : new ArrayList<Unit>();
        // For TODAY the labels are shortened from yyyy-MM-dd HH:mm:ss to HH:mm, since all points
        // fall on one day.
        if (mTimeFilter == TrendFragment.TimeFilter.TODAY) {
            for (Unit unit : points) {
                unit.setExtX(TimeUtil.dateFormatChange(unit.getExtX(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            }
        }
        // With no points the chart is hidden, the empty view is shown, and both extremes read
        // "--".
        if (points.isEmpty()) {
            trendView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            maxTv.setText("--");
            minTv.setText("--");
            return itemView;
        }
        Unit max = points.get(0);
        Unit min = points.get(0);
        // Strict comparisons keep the first point on a tie. For values 60, 62 and 62, max is the
        // first 62 and min is 60.
        for (Unit unit : points) {
            if (unit.getValue() > max.getValue()) {
                max = unit;
            }
            if (unit.getValue() < min.getValue()) {
                min = unit;
            }
        }
        // A formatted valueStr is preferred, and the raw number is used only when it is null.
        maxTv.setText(max.getValueStr() != null ? max.getValueStr() : String.valueOf(max.getValue()));
        minTv.setText(min.getValueStr() != null ? min.getValueStr() : String.valueOf(min.getValue()));

        trendView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        trendView.setDataLineWidth(ViewUtil.dip2px(this, 2));
        final int color = SkinManager.getInstance().getColor("main_color_blue");
        // The second color keeps the skin color's low 24 bits and ORs in a fixed top value.
        final int[] lineColor = new int[]{color, 0xc000000 | (0xffffff & color)};
        // Feeding is deferred to a later main-loop turn, after bindDataToView has added the card.
        // The date section covers every point; for 5 points it spans 0 to 4.
        mMainHandler.post(() -> {
            trendView.setDefaultOneLineColor(lineColor);
            trendView.feedWithAnim(points, type);
            trendView.setDateSection(0, points.size() - 1);
        });
        return itemView;
    }

    private void toShareBitmap(final boolean save) {
        // The dialog is dismissed on every outcome: after share, after a save or a refused
        // permission, and on a failed capture.
        final LoadDialog loadingDialog = LoadDialog.getShowDialog(this);
        loadingDialog.show();
        // Rendered from a detached copy so the visible screen is not resized.
        WeightTrendShareBinding target = WeightTrendShareBinding.inflate(LayoutInflater.from(this));
        target.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        // The copy binds the current mEntities, so saving before loading finishes gives a header
        // with empty cards.
        bindDataToView(target);
        target.appQrcodeImg.setVisibility(View.VISIBLE);
        View root = target.getRoot();
        // The copy is never attached, so it is measured and laid out by hand at exactly the screen
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(this), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(this), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // The charts are fed on the next main-loop turn, so the capture waits for it.
        mMainHandler.post(() -> ShareUtils.generateShareBitmapFromLayout(this, target.rootScrollView, new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(final String path) {
                // Sharing dismisses the dialog and hands the file path to the share sheet straight
                // away.
                if (!save) {
                    loadingDialog.dismiss();
                    NewShareUtil.toShare(TrendShareActivity.this, path);
                    return;
                }
                // Saving goes through the storage permission check. Both the grant path and the
                // refusal path end by dismissing the dialog.
                PermissionUtils.checkExternalStoragePermissions(TrendShareActivity.this,
                        () -> ShareUtils.saveBitmapToSystemPics(getApplicationContext(), path, loadingDialog::dismiss),
                        loadingDialog::dismiss);
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // quitSafely lets a load that is already due finish. Its main-thread post then sees
        // isFinishing and skips rebinding.
        super.onDestroy();
        mAsyncThread.quitSafely();
    }
}
