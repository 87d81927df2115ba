/*
 * Shows one role's trend for one body circumference measure. A horizontal tab strip picks the
 * measure, the week, month and custom buttons and the date arrows pick a time window, and a line
 * chart plus a summary card show the values inside that window. Every change of measure, window,
 * role or stored data ends in loadData. loadData filters the role's daily averages on a background
 * HandlerThread, then posts the result to the main thread, where notifyTrendView,
 * updateTimeTitleText and updateInfoView redraw from the shared fields entities and trendData. The
 * role's whole history is cached in allEntities and dropped whenever the role or the data may have
 * changed. setParamTypeIndex is read only in onCreate, so it has to be called before the fragment
 * is created.
 */
package com.solbevio.btcontrol.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.BodyCircumferenceTrendShareActivity;
import com.solbevio.btcontrol.activity.CommonCalendarPickerActivity;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.btcontrol.new_account.dialog.UserSwitchDialogV2;
import com.solbevio.btcontrol.widget.BodyCircumferenceTrendDetalisDialog;
import com.solbevio.btcontrol.widget.SizeSuitLines;
import com.solbevio.code.bean.event.EventBusBean;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.DateSelectTabView;
import com.solbevio.view.chartview.SuitLines;
import com.solbevio.view.dialog.SmallTipsDialog;
import com.solbevio.view.dialog.WeekOrMonthSelectDialog;
import com.solbevio.view.utils.Unit;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 三围趋势
 */
public class BodyCircumferenceTrendFragment extends LazyFragment implements SizeSuitLines.GetEdgeImp, SizeSuitLines.CheckPointImp {
    private static final String TAG = "BodyCircumferenceTrendFragment";
    /**
     * ROLE_CHANGE is the only action added to the local broadcast filter in onCreate; the three
     * public action strings below are not registered by this class.
     */
    private static final String ROLE_CHANGE = "ROLE_CHANGE";
    public static final String UNIT_CHANGE = "UNIT_CHANGE";
    public static final String ADD_DATA = "ADD_DATA";
    public static final String DELETE_DATA = "DELETE_DATA";
    private CircleImageView userIcon;
    private RecyclerView nameRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Records the first visible tab position for scrollRecyclerViewToProperPosition; it stays 0
     * until the strip reports a scroll.
     */
    private MyOnScrollListener mOnScrollListener=new MyOnScrollListener();
    /**
     * Volatile because the loader thread reads it while the main thread changes it; the tab
     * handlers keep it in step with mCurPosition.
     */
    private volatile BodyCircumferenceParamType type = BodyCircumferenceParamType.Neck;
    /**
     * Entities inside the current window, replaced only on the main thread when a load finishes.
     * It is created in initView, so a load that finishes before the view exists skips the chart
     * update.
     */
    private List<BodyCircumEntity> entities;
    /**
     * Cache of the role's whole day-average history. Null or empty makes the next load query the
     * data engine again, and each load's main-thread step stores the list it used.
     */
    private volatile List<BodyCircumEntity> allEntities;
    private StandardUtil standardUtil;
    /**
     * Two-entry line colour: index 0 is the skin's main blue, and index 1 is the same RGB with its
     * alpha byte forced to 0x0C.
     */
    private int[] weightLineColor;
    private View titleLl;
    private RoleInfo mRoleInfo;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private BodyCircumferenceDataEngine dataEngine;
    /**
     * Index into nameIdList of the selected tab; onBindViewHolder compares against it to decide
     * which row is checked.
     */
    private int mCurPosition;
    /**
     * Ordinal of BodyCircumferenceParamType requested by the host; onCreate ignores values outside
     * the enum's range and keeps the Neck default.
     */
    private int mTypeIndex = 0;
    private MyRecyclerViewAdapter mAdapter;

    /**
     * If called before onCreate, loadRoleInfo keeps this role instead of a saved or current one;
     * later calls take effect on the next load.
     */
    public void setRole(RoleInfo roleInfo) {
        mRoleInfo = roleInfo;
    }

    /**
     * Only stored here; onCreate is the one place that turns mTypeIndex into a type, so later
     * calls change nothing on screen.
     */
    public void setParamTypeIndex(int type) {
        mTypeIndex = type;
    }

    @Override
    public void requestLeftEdge(SizeSuitLines su, int[] xy) {

    }

    /**
     * Registered in onCreate and removed in onDestroy; a ROLE_CHANGE broadcast makes the fragment
     * reload for whatever role the data engine now reports as current.
     */
    private class UpdataReceiver  extends  BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(ROLE_CHANGE)){
                roleChange();
            }
        }
    }

    private TextView mRecent7DaysBt;
    private TextView mRecentOneMonthBt;
    private TextView mCustomBt;
    private View mShareBt;
    
    private View mTrendEmptyView;

    private TextView mInfoTitleTv;

    private TextView mInfoTimeTv;

    private TextView mAvgLabelTv;

    private TextView mAvgValueTv;

    private TextView mMaxValueTV;

    private TextView mMinValueTv;

    private TextView mMaxTimeTv;

    private TextView mMinTimeTv;

    private TextView mChangeValueTv;

    private ImageView mChangeIcon;
    /**
     * Touches on this card are fed to mDetector, so a horizontal fling across the summary switches
     * the measure tab.
     */
    private View mInfoCard;
    private GestureDetectorCompat mDetector;

    /**
     * Uses the data engine's current role rather than any role passed through setRole, refreshes
     * the avatar, and reloads the measure that is selected now.
     */
    private void roleChange(){
        mRoleInfo = DataEngine.getInstance(getContext()).getCurRole();
        updateRoleInfo();
        allEntities = null; // 必须清空缓存 因为不同角色的数据不同
        loadData(type);
    }

    /**
     * Kept so showDeatlisDialog can dismiss an open dialog before it shows the next one.
     */
    private BodyCircumferenceTrendDetalisDialog detalisDialog;

    private UpdataReceiver updataReceiver;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Background thread that runs loadData's queries one task at a time in post order. It is
     * started in onCreate and quit in onDestroy; after that, posts to mAsyncHandler no longer run.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;

    /**
     * The buttons select WEEK, MONTH and CUSTOM. The arrows step TODAY by one day, WEEK by seven
     * days and MONTH by one calendar month.
     */
    public static enum TimeFilter {
        TODAY, WEEK, MONTH, CUSTOM;
    }

    /**
     * With CUSTOM and both custom bounds null, loadData shows the last seven day-average entries
     * and derives the range from them.
     */
    private volatile TimeFilter mTimeFilter = TimeFilter.CUSTOM; // 默认为最近7天

    /**
     * Bounds of the window on screen. For TODAY, WEEK and MONTH, loadData rewrites them on the
     * loader thread. For CUSTOM they come from the calendar picker or, when null, from the first
     * and last entries shown.
     */
    private volatile Date mCustomStart;
    private volatile Date mCustomEnd;

    /**
     * Dates of every day in the role's history, not only the days in the window; they go to the
     * calendar and week/month pickers so those can mark days with data.
     */
    private List<Date> datesWithValidData; // 含有测量数据的日期

    /**
     * 基准日期（可以根据时间筛选调节前后相应时间 比如今天 本周 本月 都是根据此时间做前后调节的
     */
    private Date mTodayDate = new Date();

    private DateSelectTabView mDateSelectTabView;

    private View mBackImg;

    /**
     * Sets things up in this order: the loader thread, the data engine, the ROLE_CHANGE receiver,
     * the measure type, the fling detector, then the role. The type starts from mTypeIndex and a
     * saved "type" ordinal overrides it; a saved "role_id" is used only when no role was given
     * through setRole.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAsyncThread = new HandlerThread(TAG + "-Async");
        mAsyncThread.start();
        // The thread is started first because HandlerThread.getLooper returns null for a thread
        // that is not running.
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        dataEngine = BodyCircumferenceDataEngine.getInstance(getActivity());

        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction(ROLE_CHANGE);
        updataReceiver = new BodyCircumferenceTrendFragment.UpdataReceiver();
        localBroadcastManager.registerReceiver(updataReceiver, filter);

        // An out-of-range index leaves the Neck default; the saved-state check below applies the
        // same bounds.
        if(mTypeIndex >= 0 && mTypeIndex < BodyCircumferenceParamType.values().length) {
            type = BodyCircumferenceParamType.values()[mTypeIndex];
        }
        int roleId = -1;
        if(savedInstanceState != null) {
            roleId = savedInstanceState.getInt("role_id", -1);
            int typeIndex = savedInstanceState.getInt("type", 0);
            if(typeIndex >= 0 && typeIndex < BodyCircumferenceParamType.values().length) {
                type = BodyCircumferenceParamType.values()[typeIndex];
            }
        }
        // Only onFling acts. onScroll just logs and returns the default result, so slow drags do
        // not switch tabs.
        mDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                LogUtil.i(TAG, "onScroll distanceX : " + distanceX + " distanceY : " + distanceY);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtil.i(TAG, "onFling velocityX : " + velocityX + " velocityY : " + velocityY);
                // A negative X velocity is a leftward swipe, which moves to the next tab; a
                // rightward swipe moves to the previous one.
                boolean rightSwitch = velocityX < 0;
                onTabScroll(rightSwitch);
                return true;
            }
        });
        loadRoleInfo(roleId);
    }

    /**
     * Moves the selected tab by one and clamps it to the list. At either end the position does not
     * change, but both rows are still rebound and the data reloaded; for example, with 5 tabs at
     * index 4 a leftward fling gives 5, which is clamped back to 4.
     */
    private void onTabScroll(boolean toRight) {
        if(nameIdList == null || nameIdList.isEmpty()) {
            return;
        }

        int previousPos = mCurPosition;
        if(toRight) {
            mCurPosition++;
        } else {
            mCurPosition--;
        }
        if(mCurPosition < 0) {
            mCurPosition = 0;
        }
        if(mCurPosition >= nameIdList.size()) {
            mCurPosition = nameIdList.size() - 1;
        }

        type = nameIdList.get(mCurPosition);
        // Both the old and the new row are rebound so the check mark and the coloured indicator
        // move together.
        mAdapter.notifyItemChanged(previousPos);
        mAdapter.notifyItemChanged(mCurPosition);
        nameRecyclerView.smoothScrollToPosition(mCurPosition);
        clickChange();
    }

    /**
     * These keys match the ones onCreate reads; the type is saved as its enum ordinal, and the
     * role id only when a role is loaded.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mRoleInfo != null) {
            outState.putInt("role_id", mRoleInfo.getId());
        }
        outState.putInt("type", type.ordinal());
    }

    /**
     * Picks the role in this order: one set through setRole, then the saved id when it is
     * non-negative, then the engine's current role. If findRole returns null, the current role is
     * used as well.
     */
    private void loadRoleInfo(int roleId) {
        if(mRoleInfo == null) {
            if(roleId >= 0) {
                mRoleInfo = DataEngine.getInstance(getContext()).findRole(roleId);
            }
        }
        LogUtil.i(TAG, "loadRoleInfo roleId : " + roleId + " mRoleInfo : " + mRoleInfo);
        if(mRoleInfo == null) {
            mRoleInfo = DataEngine.getInstance(getContext()).getCurRole();
        }
    }

    /**
     * quitSafely runs messages that are already due and then stops the loop; the receiver is
     * removed and the swipe guide animation is cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mAsyncThread.quitSafely();
        localBroadcastManager.unregisterReceiver(updataReceiver);
        stopTrendGuideAnim();
    }

    private View mTrendLineChartSwipeGuide;
    private View mTrendLineChartSwipeGuideArrowLeft;
    private View mTrendLineChartSwipeGuideArrowRight;
    private ValueAnimator mTrendLineChartSwipeGuideAnim;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host is kept as MainActivity only when it is one.
        FragmentActivity activity = getActivity();
        if(activity instanceof MainActivity) {
            instance = (MainActivity) activity;
        }
        mParentView = inflater.inflate(R.layout.fragment_body_circumference_trend, container, false);
        // Registered for each created view and unregistered in onDestroyView, so updateUi runs
        // only while the view exists.
        EventBus.getDefault().register(this);
        // initView has to run first: initAdapter uses nameRecyclerView and ends in a loadData that
        // writes to the views bound here.
        initView();
        initAdapter();

        return mParentView;
    }


    /**
     * Any EventBusBean on the default bus drops the history cache and reloads the current measure
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUi(EventBusBean eventBusBean) {
        allEntities = null;
        loadData(type);
    }

    /**
     * Builds the tab list, settles the selected position and type, wires the strip with its
     * decoration, scroll tracker and adapter, positions the strip, and starts the first load.
     */
    private void initAdapter() {
        initTabs();
        // This moves the selection back to index 0 only when the current type is not in the
        // list, so a requested or restored type stays selected on a new view.
        setCurrentToFirstTab();
        nameRecyclerView.setItemAnimator(new DefaultItemAnimator());
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        nameRecyclerView.setLayoutManager(linearLayoutManager);
        nameRecyclerView.addItemDecoration(new ItemDivider());
        nameRecyclerView.addOnScrollListener(mOnScrollListener);
        mAdapter = new MyRecyclerViewAdapter();
        nameRecyclerView.setAdapter(mAdapter);
        // Jumps the layout close to the selection, then smooth-scrolls so that the selected tab is
        // on screen.
        linearLayoutManager.scrollToPositionWithOffset(mCurPosition + 1, 0);
        nameRecyclerView.smoothScrollToPosition(mCurPosition);
        // Posted so the centring runs after the strip has laid out its children; before layout,
        // getChildAt has no views to measure.
        nameRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollRecyclerViewToProperPosition();
            }
        });
        loadData(type);
    }

    private void setCurrentToFirstTab() {
        if(nameIdList != null && !nameIdList.isEmpty() && !nameIdList.contains(type)) {
            mCurPosition = 0;
            type = nameIdList.get(mCurPosition);
        }
    }

    /**
     * Measure types offered as tabs, copied from the data engine; rebuilt in initAdapter and in
     * onResume.
     */
    private List<BodyCircumferenceParamType> nameIdList;

    /**
     * A new list is built on each call, so after onResume the adapter reflects the engine's
     * current set of types.
     */
    private void initTabs() {
        nameIdList = new ArrayList<>();
        nameIdList.addAll(dataEngine.getParamTypeList());
        setCurrentTab();
    }

    /**
     * Looks for type in nameIdList. If it is absent, the first tab is chosen; for example, a list
     * [A, B] with a type not in it gives position 0 and type A. With no tabs at all, the position
     * is 0 and the type falls back to Neck.
     */
    private void setCurrentTab() {
        mCurPosition = -1;
        if(nameIdList != null) {
            for(int i=0; i<nameIdList.size(); i++) {
                if(nameIdList.get(i) == type) {
                    mCurPosition = i;
                    break;
                }
            }
        }
        if(mCurPosition < 0) {
            mCurPosition = 0;
            if(nameIdList != null && !nameIdList.isEmpty()) {
                type = nameIdList.get(mCurPosition);
            } else {
                type = BodyCircumferenceParamType.Neck;
            }
        }
    }

    /**
     * Binds views and listeners. The date tab's back, forward and date-click actions go to
     * onDateBack, onDateForward and to a picker chosen by the current filter.
     */
    private void initView() {
        mDateSelectTabView = new DateSelectTabView(mParentView.findViewById(R.id.date_switch_tab),
                0xFF649CFD,false,  new DateSelectTabView.OpListener() {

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
                // CUSTOM opens the range calendar, and WEEK or MONTH open the week/month dialog;
                // TODAY has no picker, so a tap does nothing.
                if(mTimeFilter == TimeFilter.CUSTOM) {
                    toPickDate();
                } else if(mTimeFilter == TimeFilter.WEEK || mTimeFilter == TimeFilter.MONTH) {
                    toPickWeekOrMonth();
                }
            }
        });

        mTrendLineChartSwipeGuide = mParentView.findViewById(R.id.horizontal_swipe_guide);
        mTrendLineChartSwipeGuideArrowLeft = mTrendLineChartSwipeGuide.findViewById(R.id.left_arrow);
        mTrendLineChartSwipeGuideArrowRight = mTrendLineChartSwipeGuide.findViewById(R.id.right_arrow);

        mBackImg = mParentView.findViewById(R.id.backImg);
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside MainActivity the back button does nothing; in any other host it finishes
                // the host activity.
                Activity act = getActivity();
                if(!(act instanceof MainActivity)) {
                    act.finish();
                }
            }
        });

        nameRecyclerView=(RecyclerView)mParentView.findViewById(R.id.nameRecyclerView);

        titleLl=mParentView.findViewById(R.id.top_ll);

        userIcon=(CircleImageView)mParentView.findViewById(R.id.user_icon);

        mInfoCard = mParentView.findViewById(R.id.info_card);



        // The top padding is the status bar height plus 10 px, so the title row sits below the
        // status bar.
        int h = ScreenUtils.getStatusBarHeight(getActivity());
        titleLl.setPadding(0,(h+ 10),0,6);

        entities=new LinkedList<>();
        standardUtil = StandardUtil.getInstance(getActivity());
        weightLineColor = new int[2];
        // Example: a skin colour 0xFF3366CC gives 0x0C3366CC as the second entry, the same hue at
        // 12/255 opacity.
        int color = SkinManager.getInstance().getColor("main_color_blue");
        weightLineColor[0] = color;
        weightLineColor[1] = (color & 0x00ffffff) | 0x0c000000;

        mRecent7DaysBt = (TextView) mParentView.findViewById(R.id.recent_7_days_bt);
        mRecentOneMonthBt = (TextView) mParentView.findViewById(R.id.recent_one_month_bt);
        mCustomBt = (TextView) mParentView.findViewById(R.id.custom_bt);
        mShareBt = mParentView.findViewById(R.id.share_bt);

        mTrendEmptyView = mParentView.findViewById(R.id.trend_empty_view);

        mInfoTitleTv = (TextView) mParentView.findViewById(R.id.info_title_tv);
        mInfoTimeTv = (TextView) mParentView.findViewById(R.id.info_time_tv);
        mAvgLabelTv = (TextView) mParentView.findViewById(R.id.avg_label_tv);
        mAvgValueTv = (TextView) mParentView.findViewById(R.id.avg_value_tv);
        mMaxValueTV = (TextView) mParentView.findViewById(R.id.max_value_tv);
        mMinValueTv = (TextView) mParentView.findViewById(R.id.min_value_tv);
        mMaxTimeTv = (TextView) mParentView.findViewById(R.id.max_time_tv);
        mMinTimeTv = (TextView) mParentView.findViewById(R.id.min_time_tv);
        mChangeValueTv = (TextView) mParentView.findViewById(R.id.change_value_tv);
        mChangeIcon = (ImageView) mParentView.findViewById(R.id.change_icon);

        mRecent7DaysBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each window button resets the reference date to now before it switches, so a
                // window chosen earlier with the arrows or pickers is dropped.
                mTodayDate = new Date();
                switchTimeFilter(TimeFilter.WEEK);
            }
        });

        mRecentOneMonthBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTodayDate = new Date();
                switchTimeFilter(TimeFilter.MONTH);
            }
        });

        mCustomBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTodayDate = new Date();
                // Clearing both bounds sends loadData down its fallback branch, which takes the
                // latest seven entries and derives the range from them.
                mCustomStart = null;
                mCustomEnd = null;
                switchTimeFilter(TimeFilter.CUSTOM);
            }
        });

        mShareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSharePreveiw();
            }
        });

        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The height is set after show, once the dialog has its window; it is 70 percent
                // of the screen height, so a 1600 px screen gives 1120 px.
                final UserSwitchDialogV2 dialog = new UserSwitchDialogV2(getActivity(), false);
                dialog.show();
                Window window = dialog.getWindow();
                if(window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if(lp != null) {
                        int windowH = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7f);
                        lp.height = windowH;
                        window.setAttributes(lp);
                    }
                }
            }
        });

        // Returns the detector's result; onFling returns true, so a fling on the card consumes the
        // gesture.
        mInfoCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mDetector.onTouchEvent(event);
            }
        });

        updateTitleView();
        updateTimeFilterView();
        updateRoleInfo();
    }

    /**
     * Opens the dialog in mode 0 for WEEK and mode 1 otherwise. The date picked there becomes the
     * new reference date, and the current filter is reloaded around it. Does nothing while the
     * fragment is detached.
     */
    private void toPickWeekOrMonth() {
        FragmentActivity act = getActivity();
        if(act == null) {
            return;
        }
        WeekOrMonthSelectDialog dialog = new WeekOrMonthSelectDialog(act, mTimeFilter == TimeFilter.WEEK ? 0 : 1, mTodayDate, datesWithValidData, new WeekOrMonthSelectDialog.DateSelCallback() {

            @Override
            public void onDateSel(Date date) {
                mTodayDate = date;
                loadData(type);
            }
        });
        dialog.show();
    }

    /**
     * Moves the reference date forward by one day for TODAY, seven days for WEEK or one calendar
     * month for MONTH. CUSTOM keeps the date but still reloads; whether the forward arrow is
     * enabled is set in updateTimeTitleText.
     */
    private void onDateForward() {
        switch (mTimeFilter) {
            case TODAY:
                mTodayDate = TimeUtil.getBeforeOrAfterDate(mTodayDate, 1);
                break;
            case WEEK:
                mTodayDate = TimeUtil.getBeforeOrAfterDate(mTodayDate, 7);
                break;
            case MONTH:
                mTodayDate = TimeUtil.getPreOrAfterMonth(mTodayDate, 1);
                break;
            default:
                break;
        }

        loadData(type);
    }

    /**
     * Mirror of onDateForward with negative steps; MONTH goes back one calendar month rather than
     * a fixed number of days.
     */
    private void onDateBack() {
        switch (mTimeFilter) {
            case TODAY:
                mTodayDate = TimeUtil.getBeforeOrAfterDate(mTodayDate, -1);
                break;
            case WEEK:
                mTodayDate = TimeUtil.getBeforeOrAfterDate(mTodayDate, -7);
                break;
            case MONTH:
                mTodayDate = TimeUtil.getPreOrAfterMonth(mTodayDate, -1);
                break;
            default:
                break;
        }

        loadData(type);
    }

    private void updateTitleView() {
        mBackImg.setVisibility(View.VISIBLE);
        userIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the role's avatar, passing an empty path when no role is loaded; any exception is
     * printed and the icon keeps its previous image.
     */
    private void updateRoleInfo() {
        try {
            DataEngine.setUserLogV2(getContext(), mRoleInfo != null ? mRoleInfo.getIcon_image_path() : "", userIcon, mRoleInfo);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
  }

    /**
     * The result comes back through onActivityResult under request code 100. Bounds that are not
     * set are sent as 0, and a role has to be loaded for the id.
     */
    private void toPickDate() {
        CommonCalendarPickerActivity.sendDatasToPick(datesWithValidData); // 大数据存在内存 避免intent传递失败
        Intent intent = new Intent(getContext(), CommonCalendarPickerActivity.class);
        intent.putExtra("role_id", mRoleInfo.getId());
        intent.putExtra("selectType", 0); // 区间
        intent.putExtra("start", mCustomStart != null ? mCustomStart.getTime() : 0);
        intent.putExtra("end", mCustomEnd != null ? mCustomEnd.getTime() : 0);
        startActivityForResult(intent, 100);
    }

    /**
     * Passes the filter as its ordinal and the dates as epoch milliseconds, with 0 for unset
     * custom bounds, so the share screen can rebuild the same window. Returns early when detached.
     */
    private void toSharePreveiw() {
        Activity act = getActivity();
        if(act == null) {
            return;
        }
        Intent intent = new Intent(act, BodyCircumferenceTrendShareActivity.class);
        intent.putExtra("time_filter", mTimeFilter.ordinal());
        intent.putExtra("custom_start", mCustomStart != null ? mCustomStart.getTime() : 0);
        intent.putExtra("custom_end", mCustomEnd != null ? mCustomEnd.getTime() : 0);
        intent.putExtra("role_id", mRoleInfo.getId());
        intent.putExtra("today_date", mTodayDate.getTime());
        act.startActivity(intent);
    }

    /**
     * The filter is stored first because both the button highlight and the load read it.
     */
    private void switchTimeFilter(TimeFilter filter) {
        mTimeFilter = filter;
        updateTimeFilterView();
        loadData(type);
    }

    private void updateTimeFilterView() {
        setTimeBtBk(mTimeFilter == TimeFilter.WEEK, mRecent7DaysBt);
        setTimeBtBk(mTimeFilter == TimeFilter.MONTH, mRecentOneMonthBt);
        setTimeBtBk(mTimeFilter == TimeFilter.CUSTOM, mCustomBt);
    }

    /**
     * The selected button gets the date_sel_bk drawable; the others lose their background
     * entirely.
     */
    private void setTimeBtBk(boolean sel, TextView textView) {
        textView.setBackground(sel ? getResources().getDrawable(R.drawable.date_sel_bk) : null);
    }

    /**
     * Recomputes the line colours so that a changed skin colour is picked up, rebuilds the tabs,
     * refreshes the avatar and buttons, and forces a full history query before reloading.
     */
    @Override
    public void onResume() {
        super.onResume();

        weightLineColor = new int[2];
        int color = SkinManager.getInstance().getColor("main_color_blue");
        weightLineColor[0] = color;
        weightLineColor[1] = (color & 0x00ffffff) | 0x0c000000;
        // Rebuilding the tabs can move the selection to the first tab when the current type is no
        // longer offered.
        initTabs();
        mAdapter.notifyDataSetChanged();
        updateRoleInfo();
        updateTimeFilterView();
        allEntities = null;
        loadData(type);
    }

    /**
     * The type parameter, not the field, is what the final main-thread step draws, so each load
     * draws the type it was started with. The filter, reference date and custom bounds are read
     * when the task runs on the loader thread, and the task posts its result back through
     * mMainHandler.
     */
    private void loadData(BodyCircumferenceParamType type) {
        LogUtil.i(TAG, "loadData type : " + type);
        mAsyncHandler.post(new Runnable() {

            @Override
            public void run() {

                    Context context = getContext();

                    final List<BodyCircumEntity> entities = new LinkedList<>();
                    List<Date> validDates = new LinkedList<>();
                    // The cached history is used when it is non-empty; otherwise everything from
                    // epoch 0 up to the end of today is queried.
                    final List<BodyCircumEntity> allDayEntities = allEntities != null && !allEntities.isEmpty() ? allEntities
                            : dataEngine.getDayAvgEntitiesByTime(mRoleInfo, TimeUtil.formatDateTime(new Date(0), "yyyy-MM-dd HH:mm:ss")
                            , TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(new Date()), "yyyy-MM-dd HH:mm:ss")); // 查询用户所有的历史数据 用于过滤 是否当前时间段有数据
                    // TODAY reads the raw measurements for that one day instead of day averages,
                    // and sets both bounds to the reference date.
                    if(mTimeFilter == TimeFilter.TODAY) {
                        mCustomStart = mTodayDate;
                        mCustomEnd = mTodayDate;
                        Date todayStart = TimeUtil.getZeroTimeOfDay(mTodayDate);
                        Date todayEnd = TimeUtil.getEndTimeOfDay(mTodayDate);
                        entities.addAll(dataEngine.getEntitiesByTime(mRoleInfo, TimeUtil.formatDateTime(todayStart, "yyyy-MM-dd HH:mm:ss")
                                , TimeUtil.formatDateTime(todayEnd, "yyyy-MM-dd HH:mm:ss")));
                        // 时间正序
                        Collections.reverse(entities);
                    } else {
                        if(allDayEntities != null) {
                            switch (mTimeFilter) {
                                case TODAY:
                                    break;
                                case WEEK:
                                    entities.clear();
                                    // The week runs from 00:00 of its first day to the end of its
                                    // last day. Entry dates are parsed at day precision, giving
                                    // midnight, so an entry dated on the week's last day still
                                    // lies below weekEndTime.
                                    long weekEndTime = TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(mTodayDate)).getTime();
                                    long weekStartTime = TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(mTodayDate)).getTime();
                                    mCustomStart = new Date(weekStartTime);
                                    mCustomEnd = new Date(weekEndTime);
                                    for(int k=0; k < allDayEntities.size(); k++) {
                                        BodyCircumEntity entity = allDayEntities.get(k);
                                        long time = TimeUtil.getTimestamp(entity.getMeasurementDate(), "yyyy-MM-dd");
                                        if(time >= weekStartTime && time < weekEndTime) {
                                            entities.add(entity);
                                        }
                                    }
                                    break;
                                case MONTH:
                                    entities.clear();
                                    // Same rule as the week: from 00:00 of the first day of the
                                    // month to the end of its last day, matched against each
                                    // entry's midnight timestamp.
                                    long monthEndTime = TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(mTodayDate)).getTime();
                                    long monthStartTime = TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(mTodayDate)).getTime();
                                    mCustomStart = new Date(monthStartTime);
                                    mCustomEnd = new Date(monthEndTime);
                                    for(int k=0; k < allDayEntities.size(); k++) {
                                        BodyCircumEntity entity = allDayEntities.get(k);
                                        long time = TimeUtil.getTimestamp(entity.getMeasurementDate(), "yyyy-MM-dd");
                                        if(time >= monthStartTime && time < monthEndTime) {
                                            entities.add(entity);
                                        }
                                    }
                                    break;
                                case CUSTOM:
                                    // 当前所有数据
                                    entities.clear();
                                    // With no range chosen, the last up to seven entries are
                                    // taken: 10 entries give startIndex 3 and entries 3 to 9,
                                    // while 4 entries give startIndex 0 and all four. The bounds
                                    // then become the dates of the first and last entries taken.
                                    if(mCustomStart == null || mCustomEnd == null) {
                                        int startIndex = Math.max(allDayEntities.size() - 7, 0); // 最近7天
                                        for(int i=startIndex; i<allDayEntities.size(); i++) {
                                            entities.add(allDayEntities.get(i));
                                        }
                                        if(!entities.isEmpty()) {
                                            mCustomStart = new Date(TimeUtil.getTimestamp(entities.get(0).getMeasurementDate(), "yyyy-MM-dd"));
                                            mCustomEnd = new Date(TimeUtil.getTimestamp(entities.get(entities.size() - 1).getMeasurementDate(), "yyyy-MM-dd"));
                                        }
                                    } else {
                                        // 按区间筛选
                                        long cs = 0;
                                        long ce = 0;
                                        // The range runs from 00:00 of the start day to the end of
                                        // the end day; a start and end on the same day keep only
                                        // entries dated that day.
                                        if(mCustomStart != null) {
                                            cs = TimeUtil.getZeroTimeOfDay(mCustomStart.getTime());
                                        }
                                        if(mCustomEnd != null) {
                                            ce = TimeUtil.getEndTimeOfDay(mCustomEnd.getTime());
                                        } else {
                                            ce = (new Date()).getTime();
                                        }
                                        for(int k=0; k < allDayEntities.size(); k++) {
                                            BodyCircumEntity entity = allDayEntities.get(k);
                                            long time = TimeUtil.getTimestamp(entity.getMeasurementDate(), "yyyy-MM-dd");
                                            if(time >= cs && time < ce) {
                                                entities.add(entity);
                                            }
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }


                    }

                    // Every day in the history is recorded, not only the days inside the window,
                    // so the pickers can mark all days that have data.
                    if(allDayEntities != null) {
                        for(BodyCircumEntity entity : allDayEntities) {
                            long time = TimeUtil.getTimestamp(entity.getMeasurementDate(), "yyyy-MM-dd");
                            validDates.add(new Date(time));
                        }
                    }
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cache is stored before the context check, so it is kept even
                            // when the view is already gone.
                            BodyCircumferenceTrendFragment.this.allEntities = allDayEntities;
                            Context context = getContext();
                            if (context == null) {
                                return;
                            }
                            datesWithValidData = validDates;
                            // Copies into the existing field list rather than replacing it; the
                            // chart is redrawn only when that list exists.
                            if(BodyCircumferenceTrendFragment.this.entities != null) {
                                BodyCircumferenceTrendFragment.this.entities.clear();
                                BodyCircumferenceTrendFragment.this.entities.addAll(entities);

                                notifyTrendView(type);
                            }
                            updateTimeTitleText();
                            updateInfoView();
                        }
                    });


            }
        });
    }

    /**
     * Fills the card's title and date range for the filter, then computes average, max, min and
     * change over trendData, so notifyTrendView has to run before it. With no points, every value
     * shows "--" in the dim colour and the time labels are hidden.
     */
    private void updateInfoView() {
        final Context context = getContext();
        if(context == null) {
            return;
        }

        int dimTextColor = Color.parseColor("#3F1D1D1F");
        int boldTextColor = Color.parseColor("#D81D1D1F");

        if(mTimeFilter == TimeFilter.TODAY) {
            mInfoTimeTv.setText(TimeUtil.formatDateTime(mTodayDate, TimeUtil.TIME_FORMAT3));
            mInfoTitleTv.setText(R.string.today);
        } else {
            String startTimeStr = "";
            String endTimeStr = "";
            switch (mTimeFilter) {
                case TODAY:
                    break;
                case WEEK:
                    endTimeStr = TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mTodayDate), TimeUtil.TIME_FORMAT3);
                    startTimeStr = TimeUtil.formatDateTime(TimeUtil.getWeekStart(mTodayDate), TimeUtil.TIME_FORMAT3);
                    // The week title always counts 7 days, whatever the number of days that have
                    // data.
                    mInfoTitleTv.setText(context.getString(R.string.data_comparison_report_day_tag, String.valueOf(7)));
                    mInfoTimeTv.setText(startTimeStr + " ~ " + endTimeStr);
                    break;
                case MONTH:
                    endTimeStr = TimeUtil.formatDateTime(TimeUtil.getMonthEndDay(mTodayDate), TimeUtil.TIME_FORMAT3);
                    startTimeStr = TimeUtil.formatDateTime(TimeUtil.getMonthStartDay(mTodayDate), TimeUtil.TIME_FORMAT3);
                    // The month title uses the day count that getDaysWithDate returns for the
                    // reference date's month.
                    mInfoTitleTv.setText(context.getString(R.string.data_comparison_report_day_tag, String.valueOf(TimeUtil.getDaysWithDate(TimeUtil.formatDateTime(mTodayDate, "yyyy-MM-dd")))));
                    mInfoTimeTv.setText(startTimeStr + " ~ " + endTimeStr);
                    break;
                case CUSTOM:
                    // Follows loadData's custom fallback: without bounds, the range comes from the
                    // first and last entries shown, and with nothing shown the title and range are
                    // blank.
                    if(mCustomStart == null || mCustomEnd == null) {
                        if(entities != null && !entities.isEmpty()) {
                            Date start = new Date(TimeUtil.getTimestamp(entities.get(0).getMeasurementDate(), "yyyy-MM-dd"));
                            Date end = new Date(TimeUtil.getTimestamp(entities.get(entities.size() - 1).getMeasurementDate(), "yyyy-MM-dd"));
                            startTimeStr = TimeUtil.formatDateTime(start, TimeUtil.TIME_FORMAT3);
                            endTimeStr = TimeUtil.formatDateTime(end, TimeUtil.TIME_FORMAT3);
                            mInfoTitleTv.setText(context.getString(R.string.data_comparison_report_day_tag, String.valueOf(TimeUtil.getGapDaysInclude(start, end))));
                            mInfoTimeTv.setText(startTimeStr + " ~ " + endTimeStr);
                        } else {
                            mInfoTitleTv.setText("");
                            mInfoTimeTv.setText("");
                        }
                    } else {
                        startTimeStr = TimeUtil.formatDateTime(mCustomStart, TimeUtil.TIME_FORMAT3);
                        endTimeStr = TimeUtil.formatDateTime(mCustomEnd, TimeUtil.TIME_FORMAT3);
                        mInfoTitleTv.setText(context.getString(R.string.data_comparison_report_day_tag, String.valueOf(TimeUtil.getGapDaysInclude(mCustomStart, mCustomEnd))));
                        mInfoTimeTv.setText(startTimeStr + " ~ " + endTimeStr);
                    }
                    break;
                default:
                    break;
            }
        }
        // The label is the same for every type: the average string plus the height unit.
        mAvgLabelTv.setText(getAvgLabel(type));
        if(trendData != null && !trendData.isEmpty()) {
            mMaxTimeTv.setVisibility(View.VISIBLE);
            mMinTimeTv.setVisibility(View.VISIBLE);
            float avg = 0;
            float minValue = trendData.get(0).getValue();
            float maxValue = trendData.get(0).getValue();
            // Points are labelled by date for multi-day windows and by hour and minute for TODAY,
            // whose points carry full timestamps.
            String name = mTimeFilter != TimeFilter.TODAY ? TimeUtil.dateFormatChange(trendData.get(0).getExtX(), "yyyy-MM-dd", TimeUtil.TIME_FORMAT3)
                    : TimeUtil.dateFormatChange(trendData.get(0).getExtX(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            String maxName = name;
            String minName = maxName;
            // Change is the last value minus the first. Example: values 30, 32, 31 give average
            // 31, max 32 at the second point, min 30 at the first point, and change +1.
            float change = -trendData.get(0).getValue() + trendData.get(trendData.size() - 1).getValue();
            for(Unit unit : trendData) {
                avg += unit.getValue();
                // The comparisons are strict, so when values tie, the earliest point keeps the max
                // or min label.
                if(unit.getValue() > maxValue) {
                    maxValue = unit.getValue();
                    maxName = mTimeFilter != TimeFilter.TODAY ? TimeUtil.dateFormatChange(unit.getExtX(), "yyyy-MM-dd", TimeUtil.TIME_FORMAT3)
                            : TimeUtil.dateFormatChange(unit.getExtX(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                }
                if(unit.getValue() < minValue) {
                    minValue = unit.getValue();
                    minName = mTimeFilter != TimeFilter.TODAY ? TimeUtil.dateFormatChange(unit.getExtX(), "yyyy-MM-dd", TimeUtil.TIME_FORMAT3)
                            : TimeUtil.dateFormatChange(unit.getExtX(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                }
            }
            avg = avg / trendData.size();

            mAvgValueTv.setText(DataEngine.getInstance(context).getLengthStr(avg));
            mAvgValueTv.setTextColor(boldTextColor);

            mMaxValueTV.setText(DataEngine.getInstance(context).getLengthStr(maxValue));
            mMaxValueTV.setTextColor(boldTextColor);
            mMaxTimeTv.setText(maxName);

            mMinValueTv.setText(DataEngine.getInstance(context).getLengthStr(minValue));
            mMinValueTv.setTextColor(boldTextColor);
            mMinTimeTv.setText(minName);

            String sym = "";
            // A difference of 0.01 or less counts as no change: the icon is hidden and no sign is
            // set, but the magnitude is still shown.
            if(Math.abs(change) > 0.01f) {
                sym = change > 0 ? "+" : "-";
                mChangeIcon.setImageResource(change > 0 ? R.mipmap.change_up_icon2 : R.mipmap.change_down_icon2);
            }
            mChangeValueTv.setText(DataEngine.getInstance(context).getLengthStr(Math.abs(change)));
            mChangeValueTv.setTextColor(boldTextColor);
            mChangeIcon.setVisibility(TextUtils.isEmpty(sym) ? View.GONE : View.VISIBLE);
        } else {
            mAvgValueTv.setText("--");
            mAvgValueTv.setTextColor(dimTextColor);
            mMaxValueTV.setText("--");
            mMaxValueTV.setTextColor(dimTextColor);
            mMaxTimeTv.setVisibility(View.GONE);
            mMinValueTv.setText("--");
            mMinValueTv.setTextColor(dimTextColor);
            mMinTimeTv.setVisibility(View.GONE);
            mChangeValueTv.setText("--");
            mChangeValueTv.setTextColor(dimTextColor);
            mChangeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the engine's height unit in parentheses when it is non-empty; returns an empty string
     * while the fragment is detached.
     */
    private String getAvgLabel(BodyCircumferenceParamType type) {
        Context context = getContext();
        if(context == null) {
            return "";
        }
        int res = R.string.average;

        String unit = DataEngine.getInstance(context).getHeightUnitStr(context);
        return context.getString(res) + (!TextUtils.isEmpty(unit) ? "(" + unit +")" : "");
    }

    /**
     * Sets the date tab's text and arrow states for the filter. The back arrow is enabled except
     * for CUSTOM, which disables both arrows and enables the more icon instead.
     */
    private void updateTimeTitleText() {
        Date curDate = new Date();
        boolean isSameYear = TimeUtil.isSameYear(curDate, mTodayDate);
        boolean isSameDay = TimeUtil.isSameDay(curDate, mTodayDate);

        mDateSelectTabView.setBackArrowEnable(true);
        mDateSelectTabView.setMoreIconEnable(false);

        if(mTimeFilter == TimeFilter.TODAY) {
            // For TODAY, forward is allowed only when the reference day is not today. The title
            // comes from the first entry's timestamp or, with no entries, from the reference date.
            mDateSelectTabView.setForwardArrowEnable(!isSameDay);
            if(entities != null && !entities.isEmpty()) {
                BodyCircumEntity entity = entities.get(0);
                long time = TimeUtil.getTimestamp(entity.getMeasurementDate(), "yyyy-MM-dd HH:mm:ss");
                String datePartStr = formatDateTime(new Date(time), curDate);
                mDateSelectTabView.updateDateTitle(datePartStr);
            } else {
                mDateSelectTabView.updateDateTitle(formatDateTime(mTodayDate, curDate));
            }
        } else {
            String start = "";
            String end = "";
            switch (mTimeFilter) {
                case TODAY:
                    break;
                case WEEK:
                    end = formatDateTime(TimeUtil.getWeekEnd(mTodayDate), curDate);
                    start = formatDateTime(TimeUtil.getWeekStart(mTodayDate), curDate);
                    mDateSelectTabView.updateDateTitle(start + " - " + end);
                    // Forward stays off while the shown week's last day is today or later. If
                    // today falls inside the shown week, forward is off; one week back, it is on
                    // again.
                    mDateSelectTabView.setForwardArrowEnable(TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekEnd(mTodayDate)).getTime()
                            >= TimeUtil.getZeroTimeOfDay(curDate).getTime() ? false : true);
                    break;
                case MONTH:
                    end = formatDateTime(TimeUtil.getMonthEndDay(mTodayDate), curDate);
                    start = formatDateTime(TimeUtil.getMonthStartDay(mTodayDate), curDate);
                    mDateSelectTabView.updateDateTitle(start + " - " + end);
                    mDateSelectTabView.setForwardArrowEnable(TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthEndDay(mTodayDate))
                            .getTime() >= TimeUtil.getZeroTimeOfDay(curDate).getTime() ? false : true);
                    break;
                case CUSTOM:
                    mDateSelectTabView.setForwardArrowEnable(false);
                    mDateSelectTabView.setBackArrowEnable(false);
                    mDateSelectTabView.setMoreIconEnable(true);
                    if(mCustomStart == null || mCustomEnd == null) {
                        if(entities != null && !entities.isEmpty()) {
                            start = formatDateTime(new Date(TimeUtil.getTimestamp(entities.get(0).getMeasurementDate(), "yyyy-MM-dd")), curDate);
                            end = formatDateTime(new Date(TimeUtil.getTimestamp(entities.get(entities.size() - 1).getMeasurementDate(), "yyyy-MM-dd")), curDate);
                            mDateSelectTabView.updateDateTitle(start + " - " + end);
                        } else {
                            mDateSelectTabView.updateDateTitle("--");
                        }
                    } else {
                        start = formatDateTime(mCustomStart, curDate);
                        end = formatDateTime(mCustomEnd, curDate);
                        mDateSelectTabView.updateDateTitle(start + " - " + end);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses TIME_FORMAT_EN_3 for dates in the same year as today and TIME_FORMAT_EN_5 otherwise.
     */
    private String formatDateTime(Date date, Date today) {
        return TimeUtil.formatDateTime(date, TimeUtil.isSameYear(date, today) ? TimeUtil.TIME_FORMAT_EN_3 : TimeUtil.TIME_FORMAT_EN_5);
    }

    /**
     * 得到当前类型的测量值下的数据，绘制数据曲线
     *
     * @param type
     */
    public void notifyTrendView(BodyCircumferenceParamType type) {
        // trendData is one shared list, cleared and refilled on each call, and updateInfoView
        // reads it afterwards.
        trendData.clear();
        if(entities != null && !entities.isEmpty()) {
            for(BodyCircumEntity entity : entities) {
                Unit unit = BodyCircumferenceDataEngine.genTypeValuePoint(getContext(), entity, type);
                // Negative values are dropped as well, since the check is strictly greater than
                // zero.
                if(unit != null && unit.getValue() > 0) { // 过滤0值
                    trendData.add(unit);
                }
            }
        }
        // No goal line is passed, so the chart is drawn without one.
        initTypeView(weightLineColor, null, trendData, type);
    }

    /**
     * 初始化趋势图
     *
     * @param c        曲线颜色
     * @param goal     目标点
     * @param datas    数据
     * @param paramType 类型
     */
    public void initTypeView(int[] c, Unit goal, List<Unit> datas, BodyCircumferenceParamType paramType) {
        // Empty data hides the chart and the tips icon and shows the empty view; otherwise the
        // chart and tips icon are shown and the empty view is hidden.
        final SizeSuitLines trendView = (SizeSuitLines) mParentView.findViewById(R.id.trendView);
        final View trendTipsView = mParentView.findViewById(R.id.trend_tips_icon);
        if(datas == null || datas.isEmpty()) {
            trendView.setVisibility(View.GONE);
            trendTipsView.setVisibility(View.GONE);
            mTrendEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        trendView.setVisibility(View.VISIBLE);
        trendTipsView.setVisibility(View.VISIBLE);
        trendTipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmallTipsDialog smallTipsDialog =
                        new SmallTipsDialog(getActivity(),
                                getString(R.string.trend_tips),
                                getString(R.string.trend_tips_des1) + "\n" + "\n" + getString(R.string.trend_tips_des2)
                        );
                smallTipsDialog.show();
            }
        });
        mTrendEmptyView.setVisibility(View.GONE);

        trendView.setEdgeImp(this);
        trendView.setPointImp(this);
        trendView.setPointTextSize(12);
        trendView.setXySize2(12);
        trendView.setDataLineWidth(ViewUtil.dip2px(getContext(), 2f));
        // The chart setup runs as a later main-thread message, after initTypeView returns, using
        // the colours, goal and data captured here.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                trendView.setDefaultOneLineColor(c);
                trendView.setGoalUnit(goal);
                trendView.setTimeFormatHour(mTimeFilter == TimeFilter.TODAY);
                trendView.feedWithAnim(datas, "size");
                // The visible section covers every point, from index 0 to size minus 1.
                trendView.setDateSection(0, datas.size() - 1);
                // The swipe guide appears only for more than seven points while the stored
                // preference is on. The first scale change stops it and turns the preference off
                // for good.
                if(datas.size() > 7 && PrefsUtil.getInstance(trendView.getContext()).getTrendLineChartSwipeGuideEnabled()) {
                    startTrendGuideAnim();
                    // 滑动后引导消失
                    trendView.setScaleChangeListener(new SizeSuitLines.ScaleChangeListener() {
                        @Override
                        public void onScaleChange() {
                            stopTrendGuideAnim();
                            PrefsUtil.getInstance(trendView.getContext()).setTrendLineChartSwipeGuideEnabled(false); // 滑动后不在提醒
                        }
                    });
                } else {
                    stopTrendGuideAnim();
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG, "onActivityResult");
        // Only a RESULT_OK result for toPickDate's request 100 is used; the static pick list is
        // cleared afterwards.
        if(resultCode == Activity.RESULT_OK && requestCode == 100) {
            ArrayList<Date> subset = (ArrayList<Date>) data.getSerializableExtra("selectDate");
            ArrayList<Date> pickedDates = (ArrayList<Date>) data.getSerializableExtra("allSelectDate");
            updateDateSelection(subset, pickedDates);
            CommonCalendarPickerActivity.clearDatasToPick();
        }
    }

    /**
     * Needs at least two picked dates; the first and last of pickedDates become the custom bounds,
     * and subset is not read.
     */
    private void updateDateSelection(ArrayList<Date> subset, ArrayList<Date> pickedDates) {
        if(pickedDates.isEmpty() || pickedDates.size() == 1) {
            return;
        }
        mCustomStart = pickedDates.get(0);
        mCustomEnd = pickedDates.get(pickedDates.size() - 1);
        switchTimeFilter(TimeFilter.CUSTOM);
    }

    private List<Unit> trendData = new LinkedList<>();

    @Override
    public void checkIndex(SizeSuitLines sizeSuitVerticalLines, int i) {
        LogUtil.i(TAG, "+++mCurPosition+++" + mCurPosition + "++++index++" + i);
    }

    /**
     * Any dialog already showing is dismissed first, so at most one is open from this fragment.
     */
    public void showDeatlisDialog(Unit unit, BodyCircumferenceParamType paramType){
        if (detalisDialog != null && detalisDialog.isShowing()) {
            detalisDialog.dismiss();
        }
        detalisDialog = new BodyCircumferenceTrendDetalisDialog(getActivity(), unit, paramType, mRoleInfo);
        detalisDialog.show();
    }

    /**
     * Looks up the chart view inside the given container.
     */
    public SuitLines getTypeTrendView(View coorView) {
        return (SuitLines) coorView.findViewById(R.id.trendView);
    }

    /**
     * 改变View状态
     *
     */
    private void clickChange() {
        // Only reloads; the callers have already updated type and rebound the tab rows.
        LogUtil.i(TAG, "clickChange type " + type);
        loadData(type);
    }

    /**
     * Gives the first tab a 20dp left gap, tabs between them a 15dp left gap, and the last tab
     * 15dp left plus 20dp right. With a single tab only the first-tab rule applies, so it gets no
     * right gap.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int dp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        private int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int posTion = parent.getChildAdapterPosition(view);
            if(posTion == 0){
                outRect.set(dp10,0,0,0);
                return;
            }
            if(posTion == nameIdList.size()-1){
                outRect.set(dp8,0,dp10,0);
                return;
            }
            outRect.set(dp8,0,0,0);
        }
    }

    /**
     * Scrolls the strip so a selected tab lying past the middle of the visible tabs moves to the
     * middle; a tab in the left half is left where it is.
     */
    private void scrollRecyclerViewToProperPosition() {
        try {
            //可见区域
            int childCount = nameRecyclerView.getLayoutManager().getChildCount();
            int centerPosition = childCount/2;
            // 选中项超过可见区域中间时，将其滚动到中间
            int differenceValue = mCurPosition-mOnScrollListener.firstVisibleItemPosition-centerPosition;
            if (differenceValue > 0) {
                int viewLeft = nameRecyclerView.getChildAt(mCurPosition-mOnScrollListener.firstVisibleItemPosition).getLeft();
                int differenceView = nameRecyclerView.getChildAt(centerPosition).getLeft();
                nameRecyclerView.scrollBy(viewLeft - differenceView, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only onScrolled does work; it keeps firstVisibleItemPosition current for the centring code.
     */
    private class MyOnScrollListener extends RecyclerView.OnScrollListener{

        //第一个可见的View的position
        private int firstVisibleItemPosition;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if( layoutManager instanceof LinearLayoutManager ) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
            }
        }
    }

    /**
     * One tab row. Clicking an unchecked row selects its type, rebinds the old and new rows and
     * reloads; clicking the row already checked does nothing.
     */
    private class NameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RadioButton radioButton;
        View threadIndexIv;

        NameViewHolder(View view)
        {
            super(view);
            radioButton=(RadioButton) view.findViewById(R.id.rb);
            threadIndexIv = view.findViewById(R.id.trend_index_iv);
            // The font is loaded from the app's assets each time a holder is created.
            radioButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"fonts/sanfranciscotext-medium-webfont.ttf"));
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            LogUtil.i(TAG, "++onClick+++");
            if(radioButton.isChecked()) {
                return;
            }
            int lastPos = mCurPosition;
            mCurPosition = getAdapterPosition();
            if(nameIdList != null && nameIdList.size() > mCurPosition) {
                type = nameIdList.get(mCurPosition);
            }
            mAdapter.notifyItemChanged(lastPos);
            mAdapter.notifyItemChanged(mCurPosition);

            clickChange();
        }
    }

    /**
     * Item count follows nameIdList, and is 0 while the list is not built.
     */
    private class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        @Override
        public int getItemCount()
        {
            if(nameIdList==null)
                return 0;
            else
                return nameIdList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view= LayoutInflater.from(getActivity()).inflate(R.layout.radiobutton_unit,parent,false);
            return new NameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // The row whose position equals mCurPosition is checked and shows its indicator in the
            // line colour; every other row is unchecked with a grey label.
            BodyCircumferenceParamType curType = nameIdList.get(position);
            FragmentActivity activity = getActivity();
            ((NameViewHolder)holder).radioButton.setText(BodyCircumferenceParamType.getName(activity, curType));
            if(mCurPosition == position) {
                ((NameViewHolder)holder).radioButton.setChecked(true);
                ((NameViewHolder)holder).threadIndexIv.setVisibility(View.VISIBLE);
                Drawable drawable = ((NameViewHolder)holder).threadIndexIv.getBackground();
                // The indicator is tinted only when its background is a GradientDrawable; any
                // other drawable keeps its own colour.
                if(drawable instanceof GradientDrawable) {
                    ((GradientDrawable)drawable).setColor(weightLineColor[0]);
                }
                ((NameViewHolder)holder).radioButton.setTextColor(weightLineColor[0]);
            } else {
                ((NameViewHolder)holder).radioButton.setChecked(false);
                ((NameViewHolder)holder).threadIndexIv.setVisibility(View.INVISIBLE);
                ((NameViewHolder)holder).radioButton.setTextColor(Color.parseColor("#A51D1D1F"));
            }
        }
    }

    /**
     * Pairs with the register call in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reuses an existing animator by cancelling and restarting it. Otherwise it builds one that
     * goes from -20dp to 20dp over one second, reversing forever, and moves the two arrows in
     * opposite directions.
     */
    private void startTrendGuideAnim() {
        if(mTrendLineChartSwipeGuideAnim != null) {
            mTrendLineChartSwipeGuideAnim.cancel();
        } else {
            mTrendLineChartSwipeGuideAnim = ValueAnimator.ofFloat(ViewUtil.dip2px(getContext(), -20), ViewUtil.dip2px(getContext(), 20));
            mTrendLineChartSwipeGuideAnim.setInterpolator(new AccelerateInterpolator());
            mTrendLineChartSwipeGuideAnim.setDuration(1000);
            mTrendLineChartSwipeGuideAnim.setRepeatCount(ValueAnimator.INFINITE);
            mTrendLineChartSwipeGuideAnim.setRepeatMode(ValueAnimator.REVERSE);
            final View chart = mParentView.findViewById(R.id.trendView);
            mTrendLineChartSwipeGuideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float v = (float) animation.getAnimatedValue();
                    int chartW = chart.getWidth();
                    int chartH = chart.getHeight();
                    // The guide stays hidden until the chart has been measured with a non-zero
                    // size.
                    if(chartW <= 0 || chartH <= 0) {
                        mTrendLineChartSwipeGuide.setVisibility(View.GONE);
                        return;
                    }
                    mTrendLineChartSwipeGuide.setVisibility(View.VISIBLE);
                    int guideH = mTrendLineChartSwipeGuide.getHeight();
                    // Centres the guide vertically on the chart using integer division: a 600 px
                    // chart and a 100 px guide give y = 250.
                    mTrendLineChartSwipeGuide.setY(chartH/2 - guideH/2);
                    mTrendLineChartSwipeGuideArrowLeft.setTranslationX(v);
                    mTrendLineChartSwipeGuideArrowRight.setTranslationX(-v);
                }
            });
        }
        // After a cancel, start plays the animation again from its beginning.
        mTrendLineChartSwipeGuideAnim.start();
    }

    /**
     * Nulling the animator makes the next start build a new one, with its listener tied to the
     * current chart view.
     */
    private void stopTrendGuideAnim() {
        if(mTrendLineChartSwipeGuideAnim != null) {
            mTrendLineChartSwipeGuideAnim.cancel();
            mTrendLineChartSwipeGuideAnim = null;
        }
        mTrendLineChartSwipeGuide.setVisibility(View.GONE);
    }

}
