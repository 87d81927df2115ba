/*
 * Builds a share page of body circumference trend charts for one role over a chosen time window,
 * and can turn that page into an image to share or save. Intent extras set the window, the custom
 * dates, the reference day and the role. loadData reads and filters records on a background
 * HandlerThread, then posts the result to the main thread, where entities is replaced and the page
 * is bound again. bindDataToView fills the header, the date range, the QR code and one chart card
 * per parameter type. The share and save buttons bind a second, off-screen copy of the same layout
 * from the same entities and pass it to the bitmap generator.
 */
package com.solbevio.btcontrol.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.btcontrol.fragment.BodyCircumferenceTrendFragment;
import com.solbevio.btcontrol.fragment.TrendFragment;
import com.solbevio.btcontrol.utils.QRCodeUtil;
import com.solbevio.btcontrol.utils.ShareUtils;
import com.solbevio.btcontrol.widget.SizeSuitLines;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.NewShareUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.utils.Unit;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class BodyCircumferenceTrendShareActivity extends SimpleActivity implements SizeSuitLines.GetEdgeImp, SizeSuitLines.CheckPointImp {

    /**
     * 趋势图筛选时间范围
     */
    public static final String KEY_TIME_FILTER = "time_filter";

    /**
     * 趋势图筛选时间范围-自定义日期-起始时间
     */
    public static final String KEY_CUSTOM_START = "custom_start";

    /**
     * 趋势图筛选时间范围-自定义日期-结束时间
     */
    public static final String KEY_CUSTOM_END = "custom_end";

    /**
     * 趋势图今日日期
     */
    public static final String KEY_TODAY_DATE = "today_date";

    /**
     * 围度数据列表
     */
    private List<BodyCircumEntity> entities = new LinkedList<>();
    /**
     * Volatile because the background task in loadData reads this value while the main thread may
     * set it from a new intent.
     */
    private volatile BodyCircumferenceTrendFragment.TimeFilter mTimeFilter = BodyCircumferenceTrendFragment.TimeFilter.WEEK;
    private BodyCircumferenceDataEngine mDataEngine;
    /**
     * Reference day for the WEEK, MONTH and TODAY windows; it stays at the current time unless the
     * intent supplies a positive timestamp.
     */
    private Date mTodayDate = new Date();
    /**
     * Set from the intent, and also overwritten by the background task for the WEEK, MONTH, TODAY
     * and default CUSTOM windows.
     */
    private Date mCustomStart;
    private Date mCustomEnd;
    private RoleInfo mRoleinfo;
    private Handler mAsyncHandler;
    /**
     * The thread is started in onCreate before the handler is built on its looper, and is stopped
     * in onDestroy.
     */
    private HandlerThread mAsyncThread = new HandlerThread(TAG + "-Async");
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.body_circumference_trend_share);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub2);
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        mDataEngine = BodyCircumferenceDataEngine.getInstance(getApplicationContext());
        // Intent extras must be read before loadData, because the task it posts reads the filter,
        // dates and role.
        getDataFromIntent(getIntent());
        // The task's main-thread post cannot run until onCreate returns, so initView has already
        // set rootView and mViewHolder when the result is bound.
        loadData();
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces only the extras it carries with positive values. Other dates and
        // the role keep their earlier values, and the data is then reloaded.
        getDataFromIntent(intent);
        loadData();
    }

    private void getDataFromIntent(Intent intent) {
        if (intent != null) {
            // The extra is an index into the TimeFilter values, and 1 is used when it is absent;
            // an index at or beyond the values count leaves the current filter unchanged.
            int timeFilterIndex = intent.getIntExtra(KEY_TIME_FILTER, 1);
            if (timeFilterIndex < TrendFragment.TimeFilter.values().length) {
                mTimeFilter = BodyCircumferenceTrendFragment.TimeFilter.values()[timeFilterIndex];
            }

            long customStartTime = intent.getLongExtra(KEY_CUSTOM_START, 0);
            long customEndTime = intent.getLongExtra(KEY_CUSTOM_END, 0);
            long todayDateTime = intent.getLongExtra(KEY_TODAY_DATE, 0);
            int roleId = intent.getIntExtra("role_id", -1);
            // Zero is the default for a missing extra, so only positive timestamps replace the
            // stored dates.
            if (customStartTime > 0) {
                mCustomStart = new Date(customStartTime);
            }

            if (customEndTime > 0) {
                mCustomEnd = new Date(customEndTime);
            }

            if (todayDateTime > 0) {
                mTodayDate = new Date(todayDateTime);
            }

            // A missing role id (-1) or a non-positive one keeps the current role, which may still
            // be null.
            if (roleId > 0) {
                mRoleinfo = DataEngine.getInstance(this).findRole(roleId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAsyncThread.quitSafely();
    }

    /**
     * Runs the query on the async thread, so the database work stays off the main thread, and then
     * hands the list to the main thread, the only place where entities is changed.
     */
    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                List<BodyCircumEntity> filterList = new LinkedList<>();
                // Windows other than TODAY use one record per day, read from the epoch to the end
                // of the current day and then filtered in memory. TODAY reads each raw record of
                // the reference day.
                if (mTimeFilter != BodyCircumferenceTrendFragment.TimeFilter.TODAY) {
                    List<BodyCircumEntity> totalList = mDataEngine.getDayAvgEntitiesByTime(mRoleinfo, TimeUtil.formatDateTime(new Date(0), "yyyy-MM-dd HH:mm:ss"), TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(new Date()), "yyyy-MM-dd HH:mm:ss"));
                    // If the engine returns null, filterList stays empty and the page shows empty
                    // charts.
                    if (totalList != null) {
                        long startTime;
                        long endTime;
                        switch (mTimeFilter) {
                            case WEEK:
                                filterList.clear();
                                // The window runs from midnight at the start of the week of
                                // mTodayDate to the end of the last day of that week. It is also
                                // stored in mCustomStart and mCustomEnd.
                                endTime = TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(mTodayDate)).getTime();
                                startTime = TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(mTodayDate)).getTime();
                                mCustomStart = new Date(startTime);
                                mCustomEnd = new Date(endTime);

                                for (int i = 0; i < totalList.size(); i++) {
                                    BodyCircumEntity entity = totalList.get(i);
                                    // Measurement dates hold only a day, so each record is
                                    // compared at midnight of its day. For example, a record dated
                                    // on the week's first day equals startTime and is included.
                                    long timestamp = TimeUtil.getTimestamp(entity.getMeasurementDate(), "yyyy-MM-dd");
                                    if (timestamp >= startTime && timestamp < endTime) {
                                        filterList.add(entity);
                                    }
                                }
                                break;
                            case MONTH:
                                filterList.clear();
                                // Same filter as WEEK, with the window set to the calendar month
                                // of mTodayDate.
                                endTime = TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(mTodayDate)).getTime();
                                startTime = TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(mTodayDate)).getTime();
                                mCustomStart = new Date(startTime);
                                mCustomEnd = new Date(endTime);

                                for (int i = 0; i < totalList.size(); i++) {
                                    BodyCircumEntity entity = totalList.get(i);
                                    long timestamp = TimeUtil.getTimestamp(entity.getMeasurementDate(), "yyyy-MM-dd");
                                    if (timestamp >= startTime && timestamp < endTime) {
                                        filterList.add(entity);
                                    }
                                }
                                break;
                            case CUSTOM:
                                filterList.clear();
                                if (mCustomStart == null || mCustomEnd == null) {
                                    // 未指定自定义区间时取最近 7 条
                                    for (int i = Math.max(totalList.size() - 7, 0); i < totalList.size(); i++) {
                                        filterList.add(totalList.get(i));
                                    }

                                    if (!filterList.isEmpty()) {
                                        // The default window is taken from the dates of the first
                                        // and last records picked. With no records, the dates stay
                                        // null.
                                        mCustomStart = new Date(TimeUtil.getTimestamp(filterList.get(0).getMeasurementDate(), "yyyy-MM-dd"));
                                        mCustomEnd = new Date(TimeUtil.getTimestamp(filterList.get(filterList.size() - 1).getMeasurementDate(), "yyyy-MM-dd"));
                                    }

                                } else {
                                    startTime = mCustomStart != null ? TimeUtil.getZeroTimeOfDay(mCustomStart.getTime()) : 0;
                                    // The end is the end of the chosen end day, so records dated
                                    // on that day fall before it and are included.
                                    endTime = mCustomEnd != null ? TimeUtil.getEndTimeOfDay(mCustomEnd.getTime()) : new Date().getTime();

                                    for (int i = 0; i < totalList.size(); i++) {
                                        BodyCircumEntity entity = totalList.get(i);
                                        long timestamp = TimeUtil.getTimestamp(entity.getMeasurementDate(), "yyyy-MM-dd");
                                        if (timestamp >= startTime && timestamp < endTime) {
                                            filterList.add(entity);
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // TODAY stores the reference day as both ends of the range and reads its
                    // records with their full timestamps.
                    mCustomStart = mTodayDate;
                    mCustomEnd = mTodayDate;
                    Date day = TimeUtil.getZeroTimeOfDay(mTodayDate);
                    Date endDay = TimeUtil.getEndTimeOfDay(mTodayDate);
                    filterList = mDataEngine.getEntitiesByTime(mRoleinfo, TimeUtil.formatDateTime(day, "yyyy-MM-dd HH:mm:ss"), TimeUtil.formatDateTime(endDay, "yyyy-MM-dd HH:mm:ss"));
                    // The list from the engine is reversed before use; bindDataToView then reads
                    // the first element's time for the header.
                    Collections.reverse(filterList);
                }

                // A final copy is needed so the inner Runnable can capture the list that was
                // built.
                final List<BodyCircumEntity> finalFilterList = filterList;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The list is cleared and refilled instead of being replaced, so the field
                        // keeps the same list object. The whole page, header and charts included,
                        // is then bound again.
                        if (entities != null) {
                            entities.clear();
                            entities.addAll(finalFilterList);
                            bindDataToView(mViewHolder, rootView);
                        }
                    }
                });
            }
        });
    }

    /**
     * Each bind rebuilds every card, so old charts are removed first. Without this, each reload
     * would add a second set of cards.
     */
    public void bindTrendChartLines(ViewHolder viewHolder) {
        viewHolder.mTrendCards.removeAllViews();
        List<BodyCircumferenceParamType> typeList = mDataEngine.getParamTypeList();
        if (typeList != null) {
            for (BodyCircumferenceParamType type : typeList) {
                viewHolder.mTrendCards.addView(getItemTrendView(type, viewHolder.mTrendCards));
            }
        }
    }

    /**
     * Builds one card for a parameter type. The points come from entities in list order, so the
     * first and last points are the oldest and newest of the window.
     */
    private View getItemTrendView(BodyCircumferenceParamType item, ViewGroup parent) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.body_circumference_trend_item_view, parent, false);
        ImageView iconImg = itemView.findViewById(R.id.item_icon);
        TextView nameTv = itemView.findViewById(R.id.item_name_tv);
        ImageView changeIcon = itemView.findViewById(R.id.change_icon);
        TextView summaryTv = itemView.findViewById(R.id.summary_tv);
        Context context = itemView.getContext();
        iconImg.setImageResource(BodyCircumferenceParamType.getIcon(context, item));
        nameTv.setText(BodyCircumferenceParamType.getName(context, item));
        final SizeSuitLines trendView = itemView.findViewById(R.id.trendView);
        final View trendEmptyView = itemView.findViewById(R.id.trend_empty_view);
        final List<Unit> trendData = new LinkedList<>();
        trendData.clear();
        if (entities != null && !entities.isEmpty()) {
            for (BodyCircumEntity entity : entities) {
                Unit unit = BodyCircumferenceDataEngine.genTypeValuePoint(context, entity, item);
                // Records with no value for this type, or with a value of zero or below, are left
                // out of the chart and out of the change summary.
                if (unit != null && unit.getValue() > 0) {
                    trendData.add(unit);
                }
            }
        }

        final int color = SkinManager.getInstance().getColor("main_color_blue");
        // The second line color keeps the theme color's RGB and replaces its alpha with 0x0C. For
        // example, 0xFF2196F3 becomes 0x0C2196F3.
        final int[] weightLineColor = new int[]{color, 0xc000000 | (0xffffff & color)};
        int circleColor = Color.parseColor("#3F1D1D1F");
        int pointColor = Color.parseColor("#D81D1D1F");
        // With no usable points, the card shows its empty view and no change text, and returns
        // before any chart setup.
        if (trendData.isEmpty()) {
            trendView.setVisibility(View.GONE);
            trendEmptyView.setVisibility(View.VISIBLE);
            changeIcon.setVisibility(View.GONE);
            summaryTv.setText("");
            return itemView;
        }

        if (mTimeFilter != BodyCircumferenceTrendFragment.TimeFilter.TODAY) {
            Unit first = trendData.get(0);
            Unit last = trendData.get(trendData.size() - 1);
            // The day count includes both end days, taken from the date strings of the first and
            // last points.
            int dateGapDays = (int) TimeUtil.getGapDaysInclude(new Date(TimeUtil.getTimestamp(first.getExtX(), "yyyy-MM-dd")), new Date(TimeUtil.getTimestamp(last.getExtX(), "yyyy-MM-dd")));
            // The change is newest minus oldest. For 50.0 then 48.5 it is -1.5, so the down icon
            // and the decrease wording are shown, with 1.5 formatted in the user's length unit. A
            // change of zero also counts as a decrease.
            float changeValue = last.getValue() - first.getValue();
            changeIcon.setVisibility(View.VISIBLE);
            changeIcon.setImageResource(changeValue <= 0 ? R.mipmap.change_down_icon2 : R.mipmap.change_up_icon2);
            summaryTv.setText(new StringBuilder().append(dateGapDays).append(" ").append(context.getString(R.string.days)).append(" ").append(context.getString(changeValue <= 0 ? R.string.andkey_food_reduce_weight : R.string.andkey_food_add_weight)).append(" ").append(DataEngine.getInstance(context).getLengthStr(Math.abs(changeValue))).append(DataEngine.getInstance(context).getHeightUnitStr(context)).toString());
        } else {
            // In the TODAY view the points are all from one day, so no change summary is shown.
            summaryTv.setText("");
            changeIcon.setVisibility(View.GONE);
        }

        trendView.setVisibility(View.VISIBLE);
        trendEmptyView.setVisibility(View.GONE);
        trendView.setPointTextSize(12);
        trendView.setXySize2(12);
        trendView.setEdgeImp(this);
        trendView.setPointImp(this);
        // Feeding the chart is left for a later main-thread message, which runs after this card
        // has been added to its parent by the caller.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                trendView.setDefaultOneLineColor(weightLineColor);
                trendView.setGoalUnit(null);
                trendView.setTimeFormatHour(mTimeFilter == BodyCircumferenceTrendFragment.TimeFilter.TODAY);
                trendView.feedWithAnim(trendData, "size");
                // The visible section covers every point, from index 0 to the last one.
                trendView.setDateSection(0, trendData.size() - 1);
            }
        });
        return itemView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The theme is applied on every resume; the buttons it tints were found in initView during
        // onCreate, which runs before the first resume.
        updateThemeColor();
    }

    private void updateThemeColor() {
        int color = SkinManager.getInstance().getColor("main_color_blue");
        Drawable shareBg = mShareBt.getBackground();
        // Only a GradientDrawable background takes the theme color; other background types are
        // left as they are.
        if (shareBg instanceof GradientDrawable) {
            ((GradientDrawable) shareBg).setColor(color);
        }

        Drawable saveBg = mSaveBt.getBackground();
        if (saveBg instanceof GradientDrawable) {
            ((GradientDrawable) saveBg).setColor(color);
        }

        findViewById(R.id.skin_top_view).setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
    }

    /**
     * The on-screen page and its holder. The async result binds into these, while share and save
     * use their own off-screen copy.
     */
    private View rootView;
    private ViewHolder mViewHolder;
    View mBackIcon;
    View mShareBt;
    View mSaveBt;

    private void initView() {
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
        rootView = findViewById(R.id.root_scroll_view);
        mViewHolder = new ViewHolder();
        // The first bind runs with entities still empty, so the cards show their empty state until
        // the async result triggers a second bind.
        bindDataToView(mViewHolder, rootView);
        mBackIcon = findViewById(R.id.backImg);
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mShareBt = findViewById(R.id.share_bt);
        mSaveBt = findViewById(R.id.save_bt);
        mSaveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSaveBitmap();
            }
        });

        mShareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toShareBitmap();
            }
        });
    }

    /**
     * Looks the views up again under the given parent, so the same code binds both the on-screen
     * page and the off-screen copy used for the image.
     */
    private void bindDataToView(ViewHolder viewHolder, final View parent) {
        viewHolder.mUserNameTv = parent.findViewById(R.id.user_name_tv);
        viewHolder.mUserIcon = parent.findViewById(R.id.user_icon);
        viewHolder.mAppQrcode = parent.findViewById(R.id.app_qrcode_img);
        viewHolder.mScrollView = parent.findViewById(R.id.root_scroll_view);
        viewHolder.mTrendCards = parent.findViewById(R.id.trend_cards);
        viewHolder.mTimeTv = parent.findViewById(R.id.timestamp_tv);
        viewHolder.mUserNameTv.setText(mRoleinfo != null ? mRoleinfo.getNickname() : "");
        // Any exception from loading the avatar, including the one thrown when no role was found,
        // is caught and logged so the rest of the page still binds.
        try {
            DataEngine.setUserLogV2(this.getApplicationContext(), mRoleinfo.getIcon_image_path(), viewHolder.mUserIcon, mRoleinfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mTimeFilter != BodyCircumferenceTrendFragment.TimeFilter.TODAY) {
            if (entities == null || entities.isEmpty()) {
                viewHolder.mTimeTv.setText("");
            } else {
                // One record shows a single date; several show the first and last dates joined by
                // " ~ ". Both are converted from the day-only stored format.
                if (entities.size() == 1) {
                    viewHolder.mTimeTv.setText(TimeUtil.dateFormatChange(entities.get(0).getMeasurementDate(), "yyyy-MM-dd", TimeUtil.TIME_FORMAT3));
                } else {
                    viewHolder.mTimeTv.setText(TimeUtil.dateFormatChange(entities.get(0).getMeasurementDate(), "yyyy-MM-dd", TimeUtil.TIME_FORMAT3) + " ~ " + TimeUtil.dateFormatChange(entities.get(entities.size() - 1).getMeasurementDate(), "yyyy-MM-dd", TimeUtil.TIME_FORMAT3));
                }
            }
        } else {
            if (entities == null || entities.isEmpty()) {
                viewHolder.mTimeTv.setText(TimeUtil.formatDateTime(mTodayDate, TimeUtil.TIME_FORMAT3));
            } else {
                // TODAY records carry a time, so they are parsed with the full date-time pattern.
                // With no records, the reference day itself is shown.
                viewHolder.mTimeTv.setText(TimeUtil.dateFormatChange(entities.get(0).getMeasurementDate(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT3));
            }
        }

        setAppQrcode(viewHolder);
        bindTrendChartLines(viewHolder);
    }

    private void toShareBitmap() {
        // The loading dialog is dismissed on both success and failure, so it cannot be left
        // showing.
        final LoadDialog loadingDialog = LoadDialog.getShowDialog(this);
        loadingDialog.show();
        getShareBitMap(new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(final String bitmapFilePath) {
                loadingDialog.dismiss();
                NewShareUtil.toShare(BodyCircumferenceTrendShareActivity.this, bitmapFilePath);
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
            }
        });
    }

    private void toSaveBitmap() {
        final LoadDialog loadingDialog = LoadDialog.getShowDialog(this);
        loadingDialog.show();
        getShareBitMap(new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(final String bitmapFilePath) {
                // Saving happens only after the storage permission check. The dialog closes when
                // the save finishes or when permission is refused.
                PermissionUtils.checkExternalStoragePermissions(BodyCircumferenceTrendShareActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        ShareUtils.saveBitmapToSystemPics(getApplicationContext(), bitmapFilePath, new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        });
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Renders a separate copy of the page so the image does not depend on how the visible page is
     * scrolled. The copy is bound from the current entities with the QR code forced visible.
     */
    private void getShareBitMap(ShareUtils.BitmapGenCallback callback) {
        View target = LayoutInflater.from(this).inflate(R.layout.body_circumference_trend_share, null, false);
        target.findViewById(R.id.skin_top_view).setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        ViewHolder viewHolder = new ViewHolder();
        bindDataToView(viewHolder, target);
        viewHolder.mAppQrcode.setVisibility(View.VISIBLE);
        final int screenWidth = ScreenUtils.getScreenWidth(this);
        final int screenHeight = ScreenUtils.getScreenHeight(this);
        // Both sizes are EXACTLY the screen size, so the off-screen copy is measured and laid out
        // as if it filled the screen before the bitmap is made.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY);
        target.measure(widthMeasureSpec, heightMeasureSpec);
        int height = target.getMeasuredHeight();
        target.layout(0, 0, target.getMeasuredWidth(), height);
        ShareUtils.generateShareBitmapFromLayout(this, viewHolder.mScrollView, callback);
    }

    /**
     * Holds the views of one bound copy of the layout, either the on-screen page or an off-screen
     * copy built for sharing.
     */
    private class ViewHolder {
        CircleImageView mUserIcon;
        TextView mUserNameTv;
        LinearLayout mTrendCards;
        ImageView mAppQrcode;
        ScrollView mScrollView;
        TextView mTimeTv;
    }

    /**
     * Writes a 1200 by 1200 QR image of the app link, with the logo in the middle, to a cache file
     * and then decodes that file into the image view. The file is written again on every bind.
     */
    private void setAppQrcode(ViewHolder viewHolder) {
        try {
            File imgFile = new File(getCacheDir(), "okok.png");
            String imgPath = imgFile.getCanonicalPath();
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_v2);
            QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK, 1200, 1200, logo, imgPath);
            viewHolder.mAppQrcode.setImageBitmap(BitmapFactory.decodeFile(imgPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also used to name the background thread.
     */
    public static final String TAG = BodyCircumferenceTrendShareActivity.class.getSimpleName();

    /**
     * Chart callback for the left edge; nothing is done with it on this page.
     */
    @Override
    public void requestLeftEdge(SizeSuitLines board, int[] edgeValue) {

    }

    /**
     * Chart callback for a selected point; selection has no effect on this page.
     */
    @Override
    public void checkIndex(SizeSuitLines board, int index) {

    }
}
