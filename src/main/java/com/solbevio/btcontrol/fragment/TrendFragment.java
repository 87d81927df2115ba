/*
 * Shows one role's body-measurement history as a line chart, with a row of indicator tabs, a
 * date-window selector and a statistics card. Tabs come from the stored health-index settings;
 * choosing one, by tap or by a horizontal fling on the card, sets the shared type field. Filter,
 * date, role and data changes all end in loadWeightData. It filters records on a background
 * HandlerThread and posts the result to the main thread, where notifyTrendView turns entities into
 * chart Units and updateInfoView derives average, max, min and change from those Units.
 * mTimeFilter, mTodayDate and the custom range are read and written on both threads; the async
 * handler exists from onCreate, the views only after onCreateView.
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
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.TrendCalendarActivity;
import com.solbevio.btcontrol.activity.report.ReportDetailActivity;
import com.solbevio.btcontrol.activity.report.TrendShareActivity;
import com.solbevio.btcontrol.activity.report.WeightRecordCalendarActivity;
import com.solbevio.btcontrol.adapter.HistoryRecyclerviewAdapter;
import com.solbevio.btcontrol.logic.DataLogic;
import com.solbevio.btcontrol.new_account.dialog.UserSwitchDialogV2;
import com.solbevio.btcontrol.widget.SuitLines;
import com.solbevio.btcontrol.widget.TrendDetalisDialog;
import com.solbevio.code.bean.event.EventBusBean;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.bean.WeightGoalAddRespBean;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.HealthIndicesInfo;
import com.solbevio.mode.IndexType;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.utls.HealthIndicesTypeUtils;
import com.solbevio.view.DateSelectTabView;
import com.solbevio.view.dialog.SmallTipsDialog;
import com.solbevio.view.dialog.WeekOrMonthSelectDialog;
import com.solbevio.view.utils.Unit;
import com.solbevio.view.utils.WeightTrendTypeUtils;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 趋势详情界面
 */

public class TrendFragment extends LazyFragment implements SuitLines.GetEdgeImp, SuitLines.CheckPointImp {
    private static final String TAG = "TrendFragment";

    /**
     * Local broadcast actions that RoleChangeReceiver accepts besides ROLE_CHANGE; each of these
     * three only makes it reload the data for the current type.
     */
    public static final String ADD_DATA = "ADD_DATA";
    public static final String UNIT_CHANGE = "UNIT_CHANGE";
    public static final String DELETE_DATA = "DELETE_DATA";

    /**
     * Horizontal tab list; adapter positions line up index for index with nameIdList and
     * nameTypes.
     */
    private RecyclerView nameRecyclerView;//指标
    /**
     * Type keys of the visible tabs, in the same order as nameIdList; rebuilt by initTabs.
     */
    private List<String> nameTypes;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewAdapter mAdapter;
    /**
     * Index of the selected tab in nameTypes; onTabScroll clamps it to 0..size-1, and
     * setCurrentTab resets it when tabs are rebuilt.
     */
    private int mCurPosition;
    /**
     * Key of the indicator being shown. Starts as "weight", may be replaced in onCreate by the
     * index setter or saved state, and is matched against the tabs by setCurrentTab.
     */
    private volatile String type = "weight";

    private StandardUtil standardUtil;
    private DataEngine dataEngine;
    /**
     * Records of the current window, refilled on the main thread after each load in the order the
     * load produced; chart points and the TODAY detail lookup are taken from it.
     */
    private List<WeightEntity> entities;
    /**
     * Chart points for the current type, derived from entities by notifyTrendView; updateInfoView
     * computes every statistic from this list.
     */
    private List<Unit> weightUnit;
    private ArrayList<Date> weightHaveDates;//有数据的日期
    private DataLogic dataLogic;

    /**
     * [0] is the skin's main colour, used for the line and the selected tab; [1] keeps its RGB
     * with alpha 0x0c.
     */
    private int[] weightLineColor;
    private RoleChangeReceiver mRoleChangeReceiver;

    private List<Integer> nameIdList;
    private TrendDetalisDialog detalisDialog;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Registered in onCreate and removed in onDestroy, so it outlives the view, unlike
     * mRoleChangeReceiver.
     */
    private UpdataReceiver updataReceiver;
    /**
     * Value read from DataEngine in initValue; the protein tab is added only when it equals 1.
     */
    private int proteinTabFlag;

    private static final String ROLE_CHANGE = "ROLE_CHANGE";
    private CircleImageView userIcon;//用户头像
    private RoleInfo mRoleInfo;

    /**
     * Read by onCreate: when true, any role passed to setRole is cleared there and resolved again
     * from the saved id or the current role. A saved in_home value overrides it.
     */
    public void setInHome(boolean inHome) {
        mInHome = inHome;
    }

    /**
     * Survives onCreate only when mInHome is false by then; otherwise loadRoleInfo picks the role
     * instead.
     */
    public void setRole(RoleInfo roleInfo) {
        mRoleInfo = roleInfo;
    }

    private boolean mInHome = true;//是否是首页展示

    /**
     * IndexType ordinal used by onCreate to pick the starting type; values outside the enum keep
     * the "weight" default.
     */
    public void setHealthIndicesIndex(int healthIndicesIndex) {
        mHealthIndicesIndex = healthIndicesIndex;
    }

    private int mHealthIndicesIndex = 0;

    /**
     * Keeps the first visible tab position that scrollRecyclerViewToProperPosition needs for
     * centring.
     */
    private MyOnScrollListener mOnScrollListener = new MyOnScrollListener();

    /**
     * Fed with touches on the info card so that a fling switches tabs.
     */
    private GestureDetectorCompat mDetector;

    private DateSelectTabView mDateSelectTabView;

    /**
     * Reloads the current role from DataEngine, refreshes the avatar and reloads data for the
     * current type without rebuilding tabs; RoleChangeReceiver does the tab reset for the same
     * action.
     */
    private void roleChange() {
        mRoleInfo = DataEngine.getInstance(getContext()).getCurRole();
        updateRoleInfo();
        loadWeightData(type);
    }

    /**
     * Creates the load thread first, so any later call to loadWeightData has a handler to post to;
     * onDestroy quits the thread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAsyncThread = new HandlerThread(TAG + "-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        //角色切换
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // ROLE_CHANGE also reaches RoleChangeReceiver once initValue has registered it, so one
        // broadcast runs both handlers.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ROLE_CHANGE);
        updataReceiver = new UpdataReceiver();
        localBroadcastManager.registerReceiver(updataReceiver, intentFilter);

        // Bounds check keeps IndexType.values() from being indexed out of range.
        if (mHealthIndicesIndex >= 0 && mHealthIndicesIndex < IndexType.values().length) {
            type = HealthIndicesTypeUtils.indexTypeToWeightType(IndexType.values()[mHealthIndicesIndex]);
        }

        // -1 means no role id was saved; loadRoleInfo then skips the lookup by id.
        int roleId = -1;
        if (savedInstanceState != null) {
            roleId = savedInstanceState.getInt("role_id", -1);
            // in_home is stored as 0 for true and 1 for false; -1 means it was not saved, so the
            // setter's value stands.
            int page = savedInstanceState.getInt("in_home", -1);
            if (page >= 0) {
                mInHome = page == 0;
            }
            // A saved non-empty type wins over the one derived from the health index.
            String saveType = savedInstanceState.getString("type", null);
            if (!TextUtils.isEmpty(saveType)) {
                type = saveType;
            }
        }
        if (mInHome) {
            mRoleInfo = null;
        }

        mDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                LogUtil.i(TAG, "onScroll distanceX : " + distanceX + " distanceY : " + distanceY);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtil.i(TAG, "onFling velocityX : " + velocityX + " velocityY : " + velocityY);
                // A negative velocityX means the finger moved left, which selects the next tab; a
                // rightward fling selects the previous one.
                boolean toLeftSwipe = velocityX < 0;
                onTabScroll(toLeftSwipe);
                return true;
            }
        });

        // Must follow the in-home handling above, because it only searches for a role when
        // mRoleInfo is still null.
        loadRoleInfo(roleId);
    }

    /**
     * 监听列表滑动
     */
    private void onTabScroll(boolean toLeft) {
        // Flings that arrive before any tab exists are ignored.
        if (nameTypes == null || nameTypes.isEmpty()) {
            return;
        }
        int curPosition = mCurPosition;
        if (toLeft) {
            //向右
            mCurPosition = curPosition + 1;
        } else {
            //向左
            mCurPosition = curPosition - 1;
        }
        // Clamping makes a fling past either end keep the end tab. Example: 5 tabs at position 4,
        // a left fling gives 5, clamped to 4, so the same tab just reloads.
        if (mCurPosition < 0) {
            mCurPosition = 0;
        }
        if (mCurPosition >= nameTypes.size()) {
            mCurPosition = nameTypes.size() - 1;
        }
        type = nameTypes.get(mCurPosition);
        // Both the old and the new position are rebound so the checked state and underline move;
        // when clamping kept the position, both calls hit the same item.
        mAdapter.notifyItemChanged(curPosition);
        mAdapter.notifyItemChanged(mCurPosition);
        nameRecyclerView.smoothScrollToPosition(mCurPosition);
        clickChange();
    }

    /**
     * Saves role id, page flag and type, which onCreate reads back under the same keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The role id is written only when a role is known; onCreate reads a missing key as -1.
        if (mRoleInfo != null) {
            outState.putInt("role_id", mRoleInfo.getId());
        }
        outState.putInt("in_home", mInHome ? 0 : 1);
        outState.putString("type", type);
    }

    /**
     * 获取角色信息
     */
    private void loadRoleInfo(int roleId) {
        // A role already set (outside home) takes precedence over the saved id; the id is looked
        // up only when none is set.
        if (mRoleInfo == null && roleId >= 0) {
            mRoleInfo = DataEngine.getInstance(getContext()).findRole(roleId);
        }
        LogUtil.i(TAG, "loadRoleInfo roleId : " + roleId + " mRoleInfo : " + mRoleInfo);
        // Falls back to DataEngine's current role when neither an explicit role nor a saved id
        // gave one.
        if (mRoleInfo == null) {
            mRoleInfo = DataEngine.getInstance(getContext()).getCurRole();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quitSafely still runs messages already due, so a queued load may finish; its main-thread
        // post bails out when getContext() is null.
        mAsyncThread.quitSafely();
        localBroadcastManager.unregisterReceiver(updataReceiver);
        stopTrendGuideAnim();
    }

    /**
     * Fragment-lifetime receiver that reacts only to ROLE_CHANGE, through roleChange.
     */
    private class UpdataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ROLE_CHANGE)) {
                roleChange();
            }
        }
    }

    /**
     * Inflates the layout, then runs initView before initValue, since initValue's adapter setup
     * needs the views found in initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() instanceof MainActivity) {
            instance = (MainActivity) getActivity();
        }
        mParentView = inflater.inflate(R.layout.fragment_trend, container, false);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
        initValue();
        return mParentView;
    }

    /**
     * Every EventBusBean posted triggers a full initValue on the main thread: tabs, adapter,
     * receiver and a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUi(EventBusBean eventBusBean) {
        initValue();
    }

    /**
     * Reads the protein flag before initAdapter because initTabs uses it to decide whether the
     * protein tab exists.
     */
    private void initValue() {
        proteinTabFlag = DataEngine.getInstance(getContext()).getIndex("0");
        initAdapter();
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter mRoleChangeReceiverFilter = new IntentFilter();
        mRoleChangeReceiverFilter.addAction(ROLE_CHANGE);
        mRoleChangeReceiverFilter.addAction(UNIT_CHANGE);
        mRoleChangeReceiverFilter.addAction(ADD_DATA);
        mRoleChangeReceiverFilter.addAction(DELETE_DATA);
        // Unregistering the old receiver first stops repeated calls (one per EventBusBean) from
        // stacking receivers that would each reload.
        if (mRoleChangeReceiver != null) {
            localBroadcastManager.unregisterReceiver(mRoleChangeReceiver);
        }
        mRoleChangeReceiver = new RoleChangeReceiver();
        localBroadcastManager.registerReceiver(mRoleChangeReceiver, mRoleChangeReceiverFilter);
    }

    /**
     * Rebuilds the tabs and a fresh adapter, scrolls the selected tab into view and starts a load
     * for the current type.
     */
    private void initAdapter() {
        initTabs();
        nameRecyclerView.setItemAnimator(new DefaultItemAnimator());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        nameRecyclerView.setLayoutManager(linearLayoutManager);

        // The decoration is added only once, so repeated calls do not add the spacing twice.
        if (nameRecyclerView.getItemDecorationCount() == 0) {
            nameRecyclerView.addItemDecoration(new ItemDivider());
        }
        nameRecyclerView.addOnScrollListener(mOnScrollListener);
        mAdapter = new MyRecyclerViewAdapter();
        nameRecyclerView.setAdapter(mAdapter);
        // Jumps near the selected tab, then smooth-scrolls to it; the posted centring runs after
        // layout, when child views exist.
        linearLayoutManager.scrollToPositionWithOffset(mCurPosition + 1, 0);
        nameRecyclerView.smoothScrollToPosition(mCurPosition);
        nameRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollRecyclerViewToProperPosition();
            }
        });
        loadWeightData(type);
    }

    /**
     * Fills nameIdList and nameTypes in step, in the order of each index's number; only enabled
     * indices of the listed kinds become tabs.
     */
    private void initTabs() {
        nameIdList = new ArrayList<>();
        nameTypes = new LinkedList<>();
        List<HealthIndicesInfo> healthIndicesInfos
                = PrefsUtil.getInstance(getContext()).getHealthIndicesInfo(getActivity());

        if (healthIndicesInfos != null) {
            // Ascending by getIndexNum, with a null element ordered before the other element.
            Collections.sort(healthIndicesInfos, new Comparator<HealthIndicesInfo>() {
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
            for (int i = 0; i < healthIndicesInfos.size(); i++) {
                HealthIndicesInfo healthIndicesInfo = healthIndicesInfos.get(i);
                // Disabled indices add nothing, and index types without a case in the switch also
                // add nothing.
                if (healthIndicesInfo.getIndexStatus()) {
                    switch (healthIndicesInfo.getIndexType()) {
                        case WEIGHT: {
                            nameIdList.add(R.string.weight);
                            nameTypes.add("weight");
                            break;
                        }
                        case BMI: {
                            nameIdList.add(R.string.bmi);
                            nameTypes.add("bmi");
                            break;
                        }
                        case BODY_FAT_PERCENTAGE: {
                            nameIdList.add(R.string.axunge);
                            nameTypes.add("fat");
                            break;
                        }
                        case MOISTURE: {
                            nameIdList.add(R.string.andkey_detailWater);
                            nameTypes.add("water");
                            break;
                        }
                        case VISCERAL_FAT: {
                            nameIdList.add(R.string.andkey_detailViscera);
                            nameTypes.add("viscera");
                            break;
                        }
                        case BONE_MASS: {
                            nameIdList.add(R.string.bone_mass);
                            nameTypes.add("bone");
                            break;
                        }
                        case BASAL_METABOLISM: {
                            nameIdList.add(R.string.metabolism);
                            nameTypes.add("metabolism");
                            break;
                        }
                        case PROTEIN: {
                            // The protein tab depends on the DataEngine flag as well as the index
                            // being enabled.
                            if (proteinTabFlag == 1) {//显示蛋白质
                                nameIdList.add(R.string.andkey_detailProtein);
                                nameTypes.add("protein");
                            }
                            break;
                        }
                        case MUSCLE_WEIGHT: {
                            nameIdList.add(R.string.muscle);
                            nameTypes.add("muscle");
                            break;
                        }
                    }
                }
            }
        }

        setCurrentTab();
    }

    /**
     * Keeps the current type when it is still a tab, otherwise selects the first tab. Example:
     * type "protein" with the protein tab hidden gives position 0 and the type of nameTypes[0].
     * With no tabs, position is 0 and type is left as it was.
     */
    private void setCurrentTab() {

        mCurPosition = 0;

        if (nameTypes != null && !nameTypes.isEmpty()) {
            for (int i = 0; i < nameTypes.size(); i++) {
                String str = nameTypes.get(i);
                if (TextUtils.equals(type, str)) {
                    mCurPosition = i;
                    type = str;
                    break;
                }
            }
            if (mCurPosition < nameTypes.size()) {
                type = nameTypes.get(mCurPosition);
            }
        }
    }

    private View mTrendLineChartSwipeGuide;
    private View mTrendLineChartSwipeGuideArrowLeft;
    private View mTrendLineChartSwipeGuideArrowRight;
    private View mCalendarBt;
    private View mBackImg;
    private View titleLl;
    private TextView mTodayBt;
    private TextView mRecent7DaysBt;
    private TextView mRecentOneMonthBt;
    private TextView mCustomBt;
    private View mShareBt;
    private View mTrendEmptyView;
    private TextView mInfoTitleTv, mInfoTimeTv, mAvgLabelTv, mAvgValueTv, mMaxValueTV, mMinValueTv;
    private TextView mMinTimeTv, mMaxTimeTv, mChangeValueTv;
    private View mInfoCard;
    private ImageView mChangeIcon;

    /**
     * Binds all views, creates the shared lists and helpers once per view, wires the buttons, and
     * paints the title, filter buttons and avatar.
     */
    private void initView() {
        mDateSelectTabView = new DateSelectTabView(mParentView.findViewById(R.id.date_switch_tab), 0xFF649CFD, false, new DateSelectTabView.OpListener() {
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
                // TODAY and CUSTOM open the calendar activity; WEEK and MONTH open the week/month
                // dialog.
                if (mTimeFilter == TimeFilter.TODAY || mTimeFilter == TimeFilter.CUSTOM) {
                    //按天筛选
                    toPickDate();
                } else if (mTimeFilter == TimeFilter.WEEK || mTimeFilter == TimeFilter.MONTH) {
                    //按周、月筛选
                    toPickWeekOrMonth();
                }
            }
        });
        mTrendLineChartSwipeGuide = mParentView.findViewById(R.id.horizontal_swipe_guide);
        mTrendLineChartSwipeGuideArrowLeft = mTrendLineChartSwipeGuide.findViewById(R.id.left_arrow);
        mTrendLineChartSwipeGuideArrowRight = mTrendLineChartSwipeGuide.findViewById(R.id.right_arrow);
        mCalendarBt = mParentView.findViewById(R.id.calendar_icon);
        mCalendarBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWeightCalendar();
                MobClicKUtils.calEvent(v.getContext(), "SCALETREND_CALENDAR");
            }
        });
        mBackImg = mParentView.findViewById(R.id.backImg);
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the host only when it is not MainActivity.
                Activity activity = getActivity();
                if (!(activity instanceof MainActivity)) {
                    activity.finish();
                }
            }
        });
        nameRecyclerView = mParentView.findViewById(R.id.nameRecyclerView);
        titleLl = mParentView.findViewById(R.id.top_ll);
        userIcon = mParentView.findViewById(R.id.user_icon);//头像入口
        mInfoCard = mParentView.findViewById(R.id.info_card);

        // Top padding is status bar height plus 10 px on top and 6 px at the bottom.
        titleLl.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()) + 10, 0, 6);

        // These lists are created once per view and later cleared and refilled, never replaced, so
        // references to them stay valid.
        entities = new ArrayList<>();
        weightUnit = new ArrayList<>();
        weightHaveDates = new ArrayList<>();
        dataEngine = DataEngine.getInstance(getActivity());
        standardUtil = StandardUtil.getInstance(getActivity());
        dataLogic = DataLogic.init(getActivity());

        weightLineColor = new int[2];
        int mainColor = SkinManager.getInstance().getColor("main_color_blue");
        // Keeps the low 24 RGB bits and forces alpha 0x0c. Example: 0xFF3366FF becomes 0x0C3366FF.
        int secondColor = 0x0c000000 | (0x00ffffff & mainColor);
        weightLineColor[0] = mainColor;
        weightLineColor[1] = secondColor;

        mTodayBt = mParentView.findViewById(R.id.today_bt);
        mRecent7DaysBt = mParentView.findViewById(R.id.recent_7_days_bt);
        mRecentOneMonthBt = mParentView.findViewById(R.id.recent_one_month_bt);
        mCustomBt = mParentView.findViewById(R.id.custom_bt);
        mShareBt = mParentView.findViewById(R.id.share_bt);
        mTrendEmptyView = mParentView.findViewById(R.id.trend_empty_view);

        mInfoTitleTv = mParentView.findViewById(R.id.info_title_tv);
        mInfoTimeTv = mParentView.findViewById(R.id.info_time_tv);
        mAvgLabelTv = mParentView.findViewById(R.id.avg_label_tv);
        mAvgValueTv = mParentView.findViewById(R.id.avg_value_tv);

        mMaxValueTV = mParentView.findViewById(R.id.max_value_tv);
        mMinValueTv = mParentView.findViewById(R.id.min_value_tv);
        mMaxTimeTv = mParentView.findViewById(R.id.max_time_tv);
        mMinTimeTv = mParentView.findViewById(R.id.min_time_tv);
        mChangeValueTv = mParentView.findViewById(R.id.change_value_tv);
        mChangeIcon = mParentView.findViewById(R.id.change_icon);

        mTodayBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each preset filter button re-anchors the window on the current date before
                // switching.
                mTodayDate = new Date();
                switchTimeFilter(TimeFilter.TODAY);
                MobClicKUtils.calEvent(v.getContext(), "SCALETREND_DAY");
            }
        });

        mRecent7DaysBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTodayDate = new Date();
                switchTimeFilter(TimeFilter.WEEK);
                MobClicKUtils.calEvent(v.getContext(), "SCALETREND_WEEK");
            }
        });

        mRecentOneMonthBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTodayDate = new Date();
                switchTimeFilter(TimeFilter.MONTH);
                MobClicKUtils.calEvent(v.getContext(), "SCALETREND_MONTH");
            }
        });

        mCustomBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the range makes the next CUSTOM load fall back to the last seven
                // records and set the range from them.
                mTodayDate = new Date();
                mCustomStart = null;
                mCustomEnd = null;
                switchTimeFilter(TimeFilter.CUSTOM);
                MobClicKUtils.calEvent(v.getContext(), "SCALETREND_ALL");
            }
        });

        mShareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSharePreveiw();
                MobClicKUtils.calEvent(v.getContext(), "SCALETREND_SHARE");
            }
        });

        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The role switch dialog is resized to 70% of the screen height after show(), once
                // its window exists.
                UserSwitchDialogV2 userSwitchDialogV2 = new UserSwitchDialogV2(getActivity(), false);
                userSwitchDialogV2.show();
                Window window = userSwitchDialogV2.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    if (layoutParams != null) {
                        layoutParams.height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7f);
                        window.setAttributes(layoutParams);
                    }
                }
                MobClicKUtils.calEvent(getContext(), "ADDNEWROLE_DISPALY");
            }
        });

        mInfoCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result lets the card consume gestures the detector
                // handles.
                return mDetector.onTouchEvent(event);
            }
        });

        updateTitleView();
        updateTimeFilterView();
        updateRoleInfo();
    }

    /**
     * Mode 0 is week and 1 is month. Valid dates come from the last finished load and are null
     * before any load has finished; the chosen date becomes the new anchor.
     */
    private void toPickWeekOrMonth() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        new WeekOrMonthSelectDialog(activity, mTimeFilter == TimeFilter.WEEK ? 0 : 1, mTodayDate, datesWithValidData, new WeekOrMonthSelectDialog.DateSelCallback() {
            @Override
            public void onDateSel(Date startTime) {
                mTodayDate = startTime;
                loadWeightData(type);
            }
        }).show();
    }

    /**
     * 时间切换
     */

    private void onDateForward() {
        // Moves the anchor forward one day, seven days or one calendar month according to the
        // filter; CUSTOM leaves it as is but still reloads.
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
        }
        loadWeightData(type);
    }

    /**
     * Mirror of onDateForward with negative steps. Example: in WEEK, an anchor in one week moves
     * seven days back, so the window becomes the previous week.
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
        }
        loadWeightData(type);
    }

    /**
     * Opens the weight record calendar only while attached to an activity.
     */
    private void toWeightCalendar() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(new Intent(activity, WeightRecordCalendarActivity.class));
        }
    }

    private void updateTitleView() {
        mBackImg.setVisibility(View.VISIBLE);
        userIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Passes an empty icon path when there is no role; any exception is printed and ignored so
     * view setup continues.
     */
    private void updateRoleInfo() {
        try {
            DataEngine.setUserLogV2(getContext(), mRoleInfo != null ? mRoleInfo.getIcon_image_path() : "", userIcon, mRoleInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * selectType is 1 for a single day and 0 for a range; start and end are the anchor in TODAY
     * mode, else the custom range or 0 when unset. The result returns under request code 100.
     */
    private void toPickDate() {
        Intent intent = new Intent(getContext(), TrendCalendarActivity.class);
        intent.putExtra("role_id", mRoleInfo.getId());
        intent.putExtra("selectType", mTimeFilter == TimeFilter.TODAY ? 1 : 0);
        long start = mTimeFilter == TimeFilter.TODAY ? mTodayDate.getTime() : (mCustomStart == null ? 0 : mCustomStart.getTime());
        intent.putExtra("start", start);
        long end = mTimeFilter == TimeFilter.TODAY ? mTodayDate.getTime() : (mCustomEnd != null ? mCustomEnd.getTime() : 0);
        intent.putExtra("end", end);
        startActivityForResult(intent, 100);
    }

    /**
     * The filter travels as its ordinal, so the receiving screen depends on TimeFilter's
     * declaration order; a missing range is sent as 0.
     */
    private void toSharePreveiw() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, TrendShareActivity.class);
            intent.putExtra("time_filter", mTimeFilter.ordinal());
            intent.putExtra("custom_start", mCustomStart == null ? 0 : mCustomStart.getTime());
            intent.putExtra("custom_end", mCustomEnd == null ? 0 : mCustomEnd.getTime());
            intent.putExtra("role_id", mRoleInfo.getId());
            intent.putExtra("today_date", mTodayDate.getTime());
            activity.startActivity(intent);
        }
    }

    /**
     * Sets the filter before repainting buttons and loading, because both read mTimeFilter.
     */
    private void switchTimeFilter(TimeFilter timeFilter) {
        mTimeFilter = timeFilter;
        updateTimeFilterView();
        loadWeightData(type);
    }

    private void updateTimeFilterView() {
        setTimeBtBk(mTimeFilter == TimeFilter.TODAY, mTodayBt);
        setTimeBtBk(mTimeFilter == TimeFilter.WEEK, mRecent7DaysBt);
        setTimeBtBk(mTimeFilter == TimeFilter.MONTH, mRecentOneMonthBt);
        setTimeBtBk(mTimeFilter == TimeFilter.CUSTOM, mCustomBt);
    }

    /**
     * The selected button gets the date_sel_bk drawable, the others no background.
     */
    private void setTimeBtBk(boolean select, TextView tv) {
        Drawable bk = select ? getResources().getDrawable(R.drawable.date_sel_bk) : null;
        tv.setBackground(bk);
    }

    /**
     * On every resume, recomputes line colours from the current skin, rebuilds the tabs from
     * stored settings, rebinds the existing adapter and reloads; setCurrentTab keeps the selected
     * type while it is still a tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        weightLineColor = new int[2];
        int mainColor = SkinManager.getInstance().getColor("main_color_blue");
        int secondColor = 0x0c000000 | (0x00ffffff & mainColor);
        weightLineColor[0] = mainColor;
        weightLineColor[1] = secondColor;
        initTabs();
        mAdapter.notifyDataSetChanged();

        updateRoleInfo();
        updateTimeFilterView();

        loadWeightData(type);
    }

    private Handler mAsyncHandler;
    private HandlerThread mAsyncThread;
    /**
     * Starts as CUSTOM with no range, so the first load shows the last seven records. Volatile
     * because the load thread reads it.
     */
    private volatile TimeFilter mTimeFilter = TimeFilter.CUSTOM;
    /**
     * Written by the load thread for WEEK, MONTH, TODAY and the CUSTOM fallback, and by the main
     * thread for picker results and the custom button.
     */
    private volatile Date mCustomStart;
    private volatile Date mCustomEnd;
    /**
     * Anchor date for TODAY, WEEK and MONTH windows; moved by the arrows, pickers and filter
     * buttons.
     */
    private Date mTodayDate = new Date();

    /**
     * Dates of all of the role's records, set after each non-TODAY load; a TODAY load sets it to
     * an empty list.
     */
    private List<Date> datesWithValidData;

    /**
     * The parameter shadows the field, and the runnables capture it, so the chart is built for the
     * type given at call time; updateInfoView reads the field. The runnable filters on the async
     * thread and posts the result to the main thread.
     */
    private void loadWeightData(String type) {
        LogUtil.i(TAG, "loadWeightData type : " + type);
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                List<WeightEntity> weightEntities = new LinkedList<>();
                List<Date> validDates = new LinkedList<>();
                if (mTimeFilter != TimeFilter.TODAY) {
                    // Non-TODAY filters start from the role's full list and select the window in
                    // memory.
                    List<WeightEntity> allWeightEntityDesc = dataLogic.getTrendWeightDataOfRole(mRoleInfo);
                    if (allWeightEntityDesc != null) {
                        switch (mTimeFilter) {
                            case WEEK: {
                                weightEntities.clear();
                                //只看按周、按月筛选
                                Date todayStart = TimeUtil.getWeekEnd(mTodayDate);
                                Date todayEnd = TimeUtil.getWeekStart(mTodayDate);
                                // todayStart holds the week's last day and todayEnd its first.
                                // Records parse to midnight of their day, so the range [first day
                                // 00:00, last day end) includes records from the last day.
                                long todayStartTs = TimeUtil.getEndTimeOfDay(todayStart).getTime();
                                long todayEndTs = TimeUtil.getZeroTimeOfDay(todayEnd).getTime();
                                // Writes the window into the custom range fields, which the info
                                // card, share screen and calendar picker read.
                                mCustomStart = new Date(todayEndTs);
                                mCustomEnd = new Date(todayStartTs);
                                for (int i = 0; i < allWeightEntityDesc.size(); i++) {
                                    WeightEntity weightEntity = allWeightEntityDesc.get(i);
                                    long weightTimeTs = TimeUtil.getTimestamp(weightEntity.getWeight_time(), "yyyy-MM-dd");
                                    if (weightTimeTs >= todayEndTs && weightTimeTs < todayStartTs) {
                                        weightEntities.add(weightEntity);
                                    }
                                }
                                break;
                            }

                            case MONTH: {
                                weightEntities.clear();
                                //只看按周、按月筛选
                                Date todayStart = TimeUtil.getMonthEndDay(mTodayDate);
                                Date todayEnd = TimeUtil.getMonthStartDay(mTodayDate);
                                // Same bounds as WEEK, using the first and last day of the
                                // anchor's month.
                                long todayStartTs = TimeUtil.getEndTimeOfDay(todayStart).getTime();
                                long todayEndTs = TimeUtil.getZeroTimeOfDay(todayEnd).getTime();
                                mCustomStart = new Date(todayEndTs);
                                mCustomEnd = new Date(todayStartTs);
                                for (int i = 0; i < allWeightEntityDesc.size(); i++) {
                                    WeightEntity weightEntity = allWeightEntityDesc.get(i);
                                    long weightTimeTs = TimeUtil.getTimestamp(weightEntity.getWeight_time(), "yyyy-MM-dd");
                                    if (weightTimeTs >= todayEndTs && weightTimeTs < todayStartTs) {
                                        weightEntities.add(weightEntity);
                                    }
                                }
                                break;
                            }

                            case CUSTOM: {
                                weightEntities.clear();
                                if (mCustomStart != null && mCustomEnd != null) {
                                    // Both ends are whole days: midnight of the start day to the
                                    // end of the end day.
                                    long startTs = mCustomStart == null ? 0 : TimeUtil.getZeroTimeOfDay(mCustomStart.getTime());
                                    long endTs = mCustomEnd == null ? new Date().getTime() : TimeUtil.getEndTimeOfDay(mCustomEnd.getTime());
                                    for (int i = 0; i < allWeightEntityDesc.size(); i++) {
                                        WeightEntity weightEntity = allWeightEntityDesc.get(i);
                                        long weightTimeTs = TimeUtil.getTimestamp(weightEntity.getWeight_time(), "yyyy-MM-dd");
                                        if (weightTimeTs >= startTs && weightTimeTs < endTs) {
                                            weightEntities.add(weightEntity);
                                        }
                                    }
                                    // The break sits inside the range branch, so the fallback
                                    // below runs only when no range is set.
                                    break;
                                }

                                // No range chosen yet: show the latest 7 records
                                int sz = allWeightEntityDesc.size();
                                // Takes the last seven entries, or all of them when there are
                                // fewer. Example: 10 entries keep indices 3..9.
                                int startIndex = Math.max(sz - 7, 0);
                                for (int i = startIndex; i < allWeightEntityDesc.size(); i++) {
                                    WeightEntity weightEntity = allWeightEntityDesc.get(i);
                                    weightEntities.add(weightEntity);
                                }
                                // Stores the kept entries' first and last dates as the range, so
                                // later loads in CUSTOM use the range path.
                                if (!weightEntities.isEmpty()) {
                                    mCustomStart = new Date(TimeUtil.getTimestamp(weightEntities.get(0).getWeight_time(), "yyyy-MM-dd"));
                                    mCustomEnd = new Date(TimeUtil.getTimestamp(weightEntities.get(weightEntities.size() - 1).getWeight_time(), "yyyy-MM-dd"));
                                }
                                break;
                            }
                        }

                        //获取日期
                        for (WeightEntity weightEntity : allWeightEntityDesc) {
                            // Collects dates of every record, not only the window, for the
                            // week/month picker.
                            validDates.add(new Date(TimeUtil.getTimestamp(weightEntity.getWeight_time(), "yyyy-MM-dd")));
                        }
                    }
                } else {
                    // TODAY queries only the anchor's day by full datetime bounds, then reverses
                    // the result; the range fields become that day.
                    mCustomStart = mTodayDate;
                    mCustomEnd = mTodayDate;
                    Date start = TimeUtil.getZeroTimeOfDay(mTodayDate);
                    Date end = TimeUtil.getEndTimeOfDay(mTodayDate);
                    String startS = TimeUtil.formatDateTime(start, "yyyy-MM-dd HH:mm:ss");
                    String endS = TimeUtil.formatDateTime(end, "yyyy-MM-dd HH:mm:ss");
                    weightEntities = dataLogic.getTrendWeightDataByTimeNoAvgOfRole(startS, endS, mRoleInfo);
                    Collections.reverse(weightEntities);
                }

                List<WeightEntity> finalFilteredList = weightEntities;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips UI work when the fragment was detached while the load ran.
                        if (getContext() == null) {
                            return;
                        }
                        datesWithValidData = validDates;
                        if (entities != null) {
                            entities.clear();
                            entities.addAll(finalFilteredList);
                            notifyTrendView(type);
                        }

                        // Runs after entities and the chart are refreshed, because both read
                        // entities or weightUnit.
                        updateTimeTitleText();
                        updateInfoView();
                    }
                });
            }
        });
    }

    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 更新统计信息
     */

    private void updateInfoView() {
        // Fills the title and date line for the active filter, then the average, max, min and
        // change from weightUnit, or dashes in dim colour when there are no points.
        Context context = getContext();
        if (context == null) {
            return;
        }
        int disableColor = Color.parseColor("#3F1D1D1F");
        int validColor = Color.parseColor("#D81D1D1F");
        if (mTimeFilter == TimeFilter.TODAY) {
            mInfoTimeTv.setText(TimeUtil.formatDateTime(mTodayDate, TimeUtil.TIME_FORMAT3));
            mInfoTitleTv.setText(R.string.today);
        } else {
            if (mTimeFilter == TimeFilter.WEEK) {
                String endDateText = TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mTodayDate), TimeUtil.TIME_FORMAT3);
                String startDateText = TimeUtil.formatDateTime(TimeUtil.getWeekStart(mTodayDate), TimeUtil.TIME_FORMAT3);
                // WEEK is always labelled 7 days and MONTH with the number of days in the month.
                mInfoTitleTv.setText(context.getString(R.string.data_comparison_report_day_tag, String.valueOf(7)));
                mInfoTimeTv.setText(startDateText + " ~ " + endDateText);
            } else if (mTimeFilter == TimeFilter.MONTH) {
                String endDateText = TimeUtil.formatDateTime(TimeUtil.getMonthEndDay(mTodayDate), TimeUtil.TIME_FORMAT3);
                String startDateText = TimeUtil.formatDateTime(TimeUtil.getMonthStartDay(mTodayDate), TimeUtil.TIME_FORMAT3);
                mInfoTitleTv.setText(context.getString(R.string.data_comparison_report_day_tag, String.valueOf(TimeUtil.getDaysWithDate(TimeUtil.formatDateTime(mTodayDate, "yyyy-MM-dd")))));
                mInfoTimeTv.setText(startDateText + " ~ " + endDateText);
            } else if (mTimeFilter == TimeFilter.CUSTOM) {
                if (mCustomStart != null && mCustomEnd != null) {
                    Date startDate = mCustomStart;
                    Date endDate = mCustomEnd;
                    String startDateText = TimeUtil.formatDateTime(startDate, TimeUtil.TIME_FORMAT3);
                    String endDateText = TimeUtil.formatDateTime(endDate, TimeUtil.TIME_FORMAT3);
                    // CUSTOM uses the inclusive day count between the range ends.
                    mInfoTitleTv.setText(context.getString(R.string.data_comparison_report_day_tag, String.valueOf(TimeUtil.getGapDaysInclude(startDate, endDate))));
                    mInfoTimeTv.setText(startDateText + " ~ " + endDateText);
                } else {
                    // With no range and no records the title and date line are blank.
                    if (entities == null || entities.isEmpty()) {
                        mInfoTitleTv.setText("");
                        mInfoTimeTv.setText("");
                    } else {
                        long startTs = TimeUtil.getTimestamp(entities.get(0).getWeight_time(), "yyyy-MM-dd");
                        long endTs = TimeUtil.getTimestamp(entities.get(entities.size() - 1).getWeight_time(), "yyyy-MM-dd");
                        Date startDate = new Date(startTs);
                        Date endDate = new Date(endTs);
                        String startDateText = TimeUtil.formatDateTime(startDate, TimeUtil.TIME_FORMAT3);
                        String endDateText = TimeUtil.formatDateTime(endDate, TimeUtil.TIME_FORMAT3);
                        mInfoTitleTv.setText(context.getString(R.string.data_comparison_report_day_tag, String.valueOf(TimeUtil.getGapDaysInclude(startDate, endDate))));
                        mInfoTimeTv.setText(startDateText + " ~ " + endDateText);
                    }
                }
            }
        }
        mAvgLabelTv.setText(getAvgLabel(type));

        if (weightUnit == null || weightUnit.isEmpty()) {
            mAvgValueTv.setText("--");
            mAvgValueTv.setTextColor(disableColor);

            mMaxValueTV.setText("--");
            mMaxValueTV.setTextColor(disableColor);
            mMaxTimeTv.setVisibility(View.GONE);

            mMinValueTv.setText("--");
            mMinValueTv.setTextColor(disableColor);
            mMinTimeTv.setVisibility(View.GONE);

            mChangeValueTv.setText("--");
            mChangeValueTv.setTextColor(disableColor);
            mChangeIcon.setVisibility(View.GONE);
        } else {
            mMaxTimeTv.setVisibility(View.VISIBLE);
            mMinTimeTv.setVisibility(View.VISIBLE);
            // max and min start from the first point. max is lowered by every smaller value, so it
            // ends as the smallest value and min as its label; maxV and maxT end as the largest
            // value and its label. Strict comparisons keep the first of equal values.
            float max = weightUnit.get(0).getValue();
            float maxV = max;
            String min = weightUnit.get(0).getExtX();
            String maxT = min;
            // Change is last point minus first. Example: 70.2, 69.8, 70.5 gives maxV 70.5, max
            // 69.8, average 70.17 and change +0.3.
            float changeValue = -weightUnit.get(0).getValue() + weightUnit.get(weightUnit.size() - 1).getValue();
            float sum = 0;
            for (Unit unit : weightUnit) {
                float v = unit.getValue();
                sum += v;
                if (v > maxV) {
                    maxV = v;
                    maxT = unit.getExtX();
                }
                if (v < max) {
                    max = v;
                    min = unit.getExtX();
                }
            }

            // extX may hold a full date; convert it to the short display format
            if (!TextUtils.isEmpty(maxT) && maxT.contains("-")) {
                maxT = TimeUtil.dateFormatChange(maxT, "yyyy-MM-dd", TimeUtil.TIME_FORMAT3);

            }
            if (!TextUtils.isEmpty(min) && min.contains("-")) {
                min = TimeUtil.dateFormatChange(min, "yyyy-MM-dd", TimeUtil.TIME_FORMAT3);
            }
            // For the weight, muscle and bone keys the values go through getWeightExchangeValue;
            // other types are shown with getOne.
            boolean weightUnitNeedExchange = type == "weight" || type == "muscle" || type == "bone";
            mAvgValueTv.setText(weightUnitNeedExchange
                    ? StandardUtil.getInstance(context).getWeightExchangeValue(sum / weightUnit.size(), "", (byte) 1) :
                    DecimalFormatUtils.getOne(sum / weightUnit.size()));
            mAvgValueTv.setTextColor(validColor);

            mMaxValueTV.setText(weightUnitNeedExchange
                    ? StandardUtil.getInstance(context).getWeightExchangeValue(maxV, "", (byte) 1) :
                    DecimalFormatUtils.getOne(maxV));
            mMaxValueTV.setTextColor(validColor);
            mMaxTimeTv.setText(maxT);

            mMinValueTv.setText(weightUnitNeedExchange
                    ? StandardUtil.getInstance(context).getWeightExchangeValue(max, "", (byte) 1) :
                    DecimalFormatUtils.getOne(max));
            mMinValueTv.setTextColor(validColor);
            mMinTimeTv.setText(min);

            String prefix;
            // A change of at most 0.01 in size counts as none: no prefix, icon hidden. The prefix
            // only decides icon visibility, and the text always shows the absolute value.
            if (Math.abs(changeValue) > 0.01f) {
                prefix = changeValue > 0 ? "+" : "-";
                mChangeIcon.setImageResource(changeValue > 0 ? R.mipmap.change_up_icon2 : R.mipmap.change_down_icon2);
            } else {
                prefix = "";
            }
            mChangeValueTv.setText(weightUnitNeedExchange
                    ? StandardUtil.getInstance(context).getWeightExchangeValue(Math.abs(changeValue), "", (byte) 1) :
                    DecimalFormatUtils.getOne(Math.abs(changeValue)));
            mChangeValueTv.setTextColor(validColor);
            mChangeIcon.setVisibility(TextUtils.isEmpty(prefix) ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * Builds the average label, adding the unit in parentheses when there is one. Weight, bone and
     * muscle use the user's weight unit; fat, water and protein use "%". Example: "fat" gives the
     * fat_avg text plus "(%)". A null type returns the weight label with no unit.
     */
    private String getAvgLabel(String type) {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        int labelRId = R.string.weight_avg;
        if (type == null) {
            return context.getString(labelRId);
        }
        int unitRId = StandardUtil.getWeightExchangeUnit(context);
        String unitTips = context.getString(unitRId);

        switch (type) {
            case "weight":
                labelRId = R.string.weight_avg;
                break;
            case "bmi":
                labelRId = R.string.bmi_avg;
                unitTips = "";
                break;
            case "fat":
                labelRId = R.string.fat_avg;
                unitTips = "%";
                break;
            case "water":
                labelRId = R.string.water_avg;
                unitTips = "%";
                break;
            case "viscera":
                labelRId = R.string.viscera_avg;
                unitTips = "";
                break;
            case "bone":
                labelRId = R.string.bone_avg;
                break;
            case "metabolism":
                labelRId = R.string.metabolism_avg;
                unitTips = "";
                break;
            case "protein":
                labelRId = R.string.protein_avg;
                unitTips = "%";
                break;
            case "muscle":
                labelRId = R.string.muscle_avg;
                break;
            default:
                unitTips = "";
                break;
        }
        return context.getString(labelRId) + (!TextUtils.isEmpty(unitTips) ? "(" + unitTips + ")" : "");
    }

    /**
     * Sets the date tab's title and arrow states for the current filter. The back arrow is on for
     * all but CUSTOM, and the forward arrow only when the window ends before today.
     */
    private void updateTimeTitleText() {
        Date todayD = new Date();
        TimeUtil.isSameYear(todayD, mTodayDate);
        boolean sameDay = TimeUtil.isSameDay(todayD, mTodayDate);
        mDateSelectTabView.setBackArrowEnable(true);
        mDateSelectTabView.setMoreIconEnable(false);
        if (mTimeFilter == TimeFilter.TODAY) {
            // TODAY cannot move past the current day. The title uses the first loaded record's
            // date when there is one, else the anchor.
            mDateSelectTabView.setForwardArrowEnable(!sameDay);
            if (entities != null && !entities.isEmpty()) {
                WeightEntity entity;
                entity = entities.get(0);
                Date date = new Date(TimeUtil.getTimestamp(entity.getWeight_time(), "yyyy-MM-dd"));
                mDateSelectTabView.updateDateTitle(formatDateTime(date, todayD));
            } else {
                mDateSelectTabView.updateDateTitle(formatDateTime(mTodayDate, todayD));
            }
            return;
        }
        if (mTimeFilter == TimeFilter.WEEK) {
            Date todayStart = TimeUtil.getWeekEnd(mTodayDate);
            Date todayEnd = TimeUtil.getWeekStart(mTodayDate);
            String todayStartS = formatDateTime(todayStart, todayD);
            String todayEndS = formatDateTime(todayEnd, todayD);
            // todayEndS holds the week's first day, so the title reads first day - last day.
            mDateSelectTabView.updateDateTitle(todayEndS + " - " + todayStartS);
            // Forward is enabled only when the week's last day is before today. Example: when
            // today is that last day, the midnights are equal and forward stays off.
            boolean enable = TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekEnd(mTodayDate)).getTime() < TimeUtil.getZeroTimeOfDay(todayD).getTime();
            mDateSelectTabView.setForwardArrowEnable(enable);
            return;
        }
        if (mTimeFilter == TimeFilter.MONTH) {
            Date todayStart = TimeUtil.getMonthEndDay(mTodayDate);
            Date todayEnd = TimeUtil.getMonthStartDay(mTodayDate);
            String todayStartS = formatDateTime(todayStart, todayD);
            String todayEndS = formatDateTime(todayEnd, todayD);
            mDateSelectTabView.updateDateTitle(todayEndS + " - " + todayStartS);
            mDateSelectTabView.setForwardArrowEnable(TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthEndDay(mTodayDate)).getTime() < TimeUtil.getZeroTimeOfDay(todayD).getTime());
            return;
        }

        if (mTimeFilter == TimeFilter.CUSTOM) {
            // A custom range has no stepping; only the more icon is enabled, and the title shows
            // the range or "--".
            mDateSelectTabView.setForwardArrowEnable(false);
            mDateSelectTabView.setBackArrowEnable(false);
            mDateSelectTabView.setMoreIconEnable(true);
            if (mCustomStart != null && mCustomEnd != null) {
                Date todayStart = mCustomStart;
                Date todayEnd = mCustomEnd;
                String todayStartS = formatDateTime(todayStart, todayD);
                String todayEndS = formatDateTime(todayEnd, todayD);
                mDateSelectTabView.updateDateTitle(todayStartS + " - " + todayEndS);
            } else {
                if (entities == null || entities.isEmpty()) {
                    mDateSelectTabView.updateDateTitle("--");
                } else {
                    Date startDate = new Date(TimeUtil.getTimestamp(entities.get(0).getWeight_time(), "yyyy-MM-dd"));
                    Date endDate = new Date(TimeUtil.getTimestamp(entities.get(entities.size() - 1).getWeight_time(), "yyyy-MM-dd"));
                    formatDateTime(startDate, todayD);
                    formatDateTime(endDate, todayD);
                }
            }
            return;
        }
    }

    /**
     * Dates in the current year use TIME_FORMAT_EN_3, other dates TIME_FORMAT_EN_5.
     */
    private String formatDateTime(Date date, Date todayD) {
        boolean sameYear = TimeUtil.isSameYear(date, todayD);
        return TimeUtil.formatDateTime(date, sameYear ? TimeUtil.TIME_FORMAT_EN_3 : TimeUtil.TIME_FORMAT_EN_5);
    }


    /**
     * 显示对应的趋势图
     */
    public void notifyTrendView(String type) {
        // Rebuilds weightUnit and weightHaveDates for the given type from entities, then hands
        // them to initTypeView with the goal line for weight only.
        weightUnit.clear();
        weightHaveDates.clear();
        List<WeightEntity> curWeightList = WeightTrendTypeUtils.getWeightFormType(type, entities);
        weightUnit.addAll(WeightTrendTypeUtils.getTrendEnityByWeightEntity(getActivity(), type, curWeightList));

        // In TODAY mode several readings share a day, so x labels become HH:mm; checkIndex matches
        // records by this label.
        if (mTimeFilter == TimeFilter.TODAY && weightUnit != null) {
            for (Unit unit : weightUnit) {
                String extX = unit.getExtX();
                unit.setExtX(TimeUtil.dateFormatChange(extX, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            }
        }

        weightHaveDates.addAll(WeightTrendTypeUtils.getHaveDates(weightUnit));
        WeightGoalAddRespBean weightGoal = dataEngine.getWeightGoalInfo(mRoleInfo);
        // A target weight of 0 or less, or no goal, gives no goal line. Otherwise the Unit carries
        // the raw target and its converted display text.
        float targetWeight = weightGoal != null ? weightGoal.getTargetWeight() : 0;
        Unit goal = targetWeight > 0 ? new Unit(targetWeight, "", StandardUtil.getWeightExchangeValue(getActivity(), targetWeight,
                "", (byte) 1)) : null;

        initTypeView(weightLineColor, type == "weight" ? goal : null, weightUnit, type);
    }


    /**
     * Shows the empty view when there are no points. Otherwise it configures the chart and feeds
     * it on the main looper; the swipe guide runs only for more than seven points while its
     * preference is enabled.
     */
    public void initTypeView(final int[] typeColor, final Unit unit, final List<Unit> typeUnitt, final String type) {

        final SuitLines trendView = (SuitLines) mParentView.findViewById(R.id.trendView);
        View trendTipsIv = mParentView.findViewById(R.id.trend_tips_icon);

        if (typeUnitt == null || typeUnitt.isEmpty()) {
            trendView.setVisibility(View.GONE);
            trendTipsIv.setVisibility(View.GONE);
            mTrendEmptyView.setVisibility(View.VISIBLE);
            stopTrendGuideAnim();
        } else {
            trendView.setVisibility(View.VISIBLE);
            trendTipsIv.setVisibility(View.VISIBLE);
            trendTipsIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SmallTipsDialog(getActivity(), getString(R.string.trend_tips),
                            getString(R.string.trend_tips_des1) + "\n\n" + getString(R.string.trend_tips_des2))
                            .show();
                }
            });
            mTrendEmptyView.setVisibility(View.GONE);

            trendView.setEdgeImp(TrendFragment.this);
            trendView.setPointImp(TrendFragment.this);
            trendView.setPointTextSize(12);
            trendView.setXySize2(12);
            trendView.setDataLineWidth(ViewUtil.dip2px(getContext(), 2));

            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    trendView.setDefaultOneLineColor(typeColor);
                    trendView.setGoalUnit(unit);
                    trendView.feedWithAnim(typeUnitt, type);
                    // The visible section spans every point, from index 0 to size-1.
                    trendView.setDateSection(0, typeUnitt.size() - 1);
                    if (typeUnitt.size() > 7 && PrefsUtil.getInstance(trendView.getContext()).getTrendLineChartSwipeGuideEnabled()) {
                        startTrendGuideAnim();
                        // The first scale change stops the guide and turns the preference off, so
                        // the guide does not return on later loads.
                        trendView.setScaleChangeListener(new SuitLines.ScaleChangeListener() {
                            @Override
                            public void onScaleChange() {
                                stopTrendGuideAnim();
                                PrefsUtil.getInstance(trendView.getContext()).setTrendLineChartSwipeGuideEnabled(false);
                            }
                        });
                    } else {
                        stopTrendGuideAnim();
                    }
                }
            });
        }

    }

    /**
     * Handles only RESULT_OK replies to request 100, the calendar started by toPickDate.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG, "onActivityResult");
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            ArrayList<Date> selectDate = (ArrayList<Date>) data.getSerializableExtra("selectDate");
            ArrayList<Date> allSelectDate = (ArrayList<Date>) data.getSerializableExtra("allSelectDate");
            updateDateSelection(selectDate, allSelectDate);
        }
    }

    /**
     * An empty selection changes nothing. One date switches to TODAY on that date; more dates
     * become a custom range from the list's first element to its last.
     */
    private void updateDateSelection(ArrayList<Date> selectDates, ArrayList<Date> allSelectDates) {
        if (allSelectDates.isEmpty()) {
            return;
        }
        if (allSelectDates.size() == 1) {
            mTodayDate = allSelectDates.get(0);
            switchTimeFilter(TimeFilter.TODAY);
        } else {
            mCustomStart = allSelectDates.get(0);
            mCustomEnd = allSelectDates.get(allSelectDates.size() - 1);
            switchTimeFilter(TimeFilter.CUSTOM);
        }
    }

    /**
     * 查看起趋势图详情
     */
    @Override
    public void checkIndex(SuitLines suitLines, int resultIndex) {
        // In TODAY mode a tapped point opens the record whose HH:mm time equals the point's label,
        // defaulting to the entity at the same index; the first match wins. Other filters show the
        // details dialog for the tapped Unit.
        LogUtil.i(TAG, "+++mCurPosition+++" + mCurPosition + "++++index++" + resultIndex);
        if (mTimeFilter == TimeFilter.TODAY) {
            if (resultIndex < 0) {
                return;
            }
            if (entities != null && resultIndex < entities.size()) {
                Intent intent = new Intent(getContext(), ReportDetailActivity.class);
                WeightEntity weightEntity = entities.get(resultIndex);
                if (weightUnit != null) {
                    //找一个x一样的
                    Unit unit = weightUnit.get(resultIndex);
                    for (WeightEntity entity : entities) {
                        String date = TimeUtil.dateFormatChange(entity.getWeight_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                        if (unit != null && TextUtils.equals(date, unit.getExtX())) {
                            weightEntity = entity;
                            break;
                        }
                    }
                }
                intent.putExtra(HistoryRecyclerviewAdapter.ITEM_DATA, weightEntity);
                getActivity().startActivity(intent);
            }

        } else {
            if (resultIndex < 0) {
                return;
            }
            showDeatlisDialog(weightUnit.get(resultIndex), type);
        }
    }

    /**
     * Dismisses any open details dialog first, so at most one is showing.
     */
    public void showDeatlisDialog(Unit unit1, String type) {
        if (detalisDialog != null && detalisDialog.isShowing()) {
            detalisDialog.dismiss();
        }
        detalisDialog = new TrendDetalisDialog(getActivity(), unit1, type);
        detalisDialog.show();
    }

    /**
     * 获取趋势图
     */
    public com.solbevio.view.chartview.SuitLines getTypeTrendView(View view) {
        // Looks up the chart by id and casts it to the chartview SuitLines class.
        return (com.solbevio.view.chartview.SuitLines) view.findViewById(R.id.trendView);
    }

    @Override
    public void requestLeftEdge(SuitLines suitLines, int[] currLeftEdgeValues) {

    }

    /**
     * Tab adapter: the label comes from nameIdList, and the item count is 0 until tabs exist.
     */
    private class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NameViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.radiobutton_unit, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
            NameViewHolder holder = (NameViewHolder) h;
            holder.radioButton.setText(getActivity().getString(nameIdList.get(position)));
            // The selected tab is checked, shows its underline tinted with the main line colour
            // and uses that colour for its text; the others are grey with the underline invisible,
            // so item width does not change.
            if (mCurPosition == position) {
                holder.radioButton.setChecked(true);
                holder.threadIndexIv.setVisibility(View.VISIBLE);
                Drawable thread = holder.threadIndexIv.getBackground();
                if (thread instanceof GradientDrawable) {
                    ((GradientDrawable) thread).setColor(weightLineColor[0]);
                }
                holder.radioButton.setTextColor(weightLineColor[0]);
            } else {
                holder.radioButton.setChecked(false);
                holder.threadIndexIv.setVisibility(View.INVISIBLE);
                holder.radioButton.setTextColor(Color.parseColor("#A51D1D1F"));
            }
        }

        @Override
        public int getItemCount() {
            return nameIdList == null ? 0 : nameIdList.size();
        }
    }


    /**
     * Each holder loads its typeface from assets and handles clicks on the whole item.
     */
    private class NameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RadioButton radioButton;
        View threadIndexIv;

        NameViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.rb);
            threadIndexIv = itemView.findViewById(R.id.trend_index_iv);
            radioButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                    "fonts/sanfranciscotext-medium-webfont.ttf"));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            LogUtil.i(TAG, "++onClick+++");
            // A click on the already checked tab does nothing; otherwise it moves the selection,
            // rebinds both items and reloads.
            if (!radioButton.isChecked()) {
                int position = getAdapterPosition();
                int oldPosition = mCurPosition;
                mCurPosition = position;
                if (nameTypes != null && nameTypes.size() > mCurPosition) {
                    type = nameTypes.get(mCurPosition);
                }
                mAdapter.notifyItemChanged(oldPosition);
                mAdapter.notifyItemChanged(mCurPosition);
                clickChange();
            }
        }
    }

    /**
     * Horizontal gaps between tabs: 20dp before the first, 15dp before each other tab, and 20dp
     * after the last. Example with three tabs: left/right of 20/0, 15/0 and 15/20.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int dp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        private int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(dp10, 0, 0, 0);
            } else if (position == nameIdList.size() - 1) {
                outRect.set(dp8, 0, dp10, 0);
            } else {
                outRect.set(dp8, 0, 0, 0);
            }
        }
    }

    /**
     * Tab changes from tap and fling meet here and reload for the new type.
     */
    private void clickChange() {
        LogUtil.i(TAG, "clickChange type " + type);
        loadWeightData(type);
    }

    public class RoleChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ROLE_CHANGE resets the selection to the first existing tab with a new adapter and
            // scroll, then reloads; the tabs themselves are not rebuilt here.
            if (intent.getAction().equals(ROLE_CHANGE)) {
                mCurPosition = 0;
                mAdapter = new MyRecyclerViewAdapter();
                nameRecyclerView.setAdapter(mAdapter);
                linearLayoutManager.scrollToPositionWithOffset(mCurPosition + 1, 0);
                nameRecyclerView.smoothScrollToPosition(mCurPosition);
                nameRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollRecyclerViewToProperPosition();
                    }
                });
                if (nameTypes != null && nameTypes.size() > mCurPosition) {
                    type = nameTypes.get(mCurPosition);
                }
                loadWeightData(type);
            } else if (intent.getAction().equals(UNIT_CHANGE)) {
                loadWeightData(type);
            } else if (intent.getAction().equals(ADD_DATA) || intent.getAction().equals(DELETE_DATA)) {
                loadWeightData(type);
            }
        }
    }

    /**
     * When the selected tab lies past the middle visible child, scrolls by the gap between their
     * left edges so it lands at the middle. Example: first visible 0, five children, selected 4: 4
     * - 0 - 2 = 2 > 0, scroll by left(4) - left(2). Exceptions are printed and ignored.
     */
    private void scrollRecyclerViewToProperPosition() {
        try {
            int visibleItemCount = nameRecyclerView.getLayoutManager().getChildCount();
            if (mCurPosition - mOnScrollListener.firstVisibleItemPosition - visibleItemCount / 2 > 0) {
                View firstView = nameRecyclerView.getChildAt(mCurPosition - mOnScrollListener.firstVisibleItemPosition);
                View centerView = nameRecyclerView.getChildAt(visibleItemCount / 2);
                int firstX = firstView.getLeft();
                int centerX = centerView.getLeft();
                int scrollX = firstX - centerX;
                nameRecyclerView.scrollBy(scrollX, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MyOnScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Updated on every scroll; stays 0 until the list first scrolls.
         */
        private int firstVisibleItemPosition;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            }
        }
    }

    /**
     * Undoes the view-scoped registrations made in onCreateView and initValue.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRoleChangeReceiver != null) {
            localBroadcastManager.unregisterReceiver(mRoleChangeReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The ordinal is passed to the share screen, so the order of these constants matters.
     */
    public enum TimeFilter {
        TODAY,
        WEEK,
        MONTH,
        CUSTOM
    }

    private ValueAnimator mTrendLineChartSwipeGuideAnim;

    /**
     * Restarts an existing animator after cancel, or builds one from -20dp to 20dp over one
     * second, repeating forever in reverse; the left and right arrows move in opposite directions.
     */
    private void startTrendGuideAnim() {
        if (mTrendLineChartSwipeGuideAnim != null) {
            mTrendLineChartSwipeGuideAnim.cancel();
        } else {
            mTrendLineChartSwipeGuideAnim = ValueAnimator.ofFloat(ViewUtil.dip2px(getContext(), -20), ViewUtil.dip2px(getContext(), 20));
            mTrendLineChartSwipeGuideAnim.setInterpolator(new AccelerateInterpolator());
            mTrendLineChartSwipeGuideAnim.setDuration(1000);
            mTrendLineChartSwipeGuideAnim.setRepeatCount(ValueAnimator.INFINITE);
            mTrendLineChartSwipeGuideAnim.setRepeatMode(ValueAnimator.REVERSE);
            View trendView = mParentView.findViewById(R.id.trendView);
            mTrendLineChartSwipeGuideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animV = (float) animation.getAnimatedValue();
                    int w = trendView.getWidth();
                    int h = trendView.getHeight();
                    // The guide stays hidden until the chart has been measured; then it is centred
                    // vertically. Example: chart height 600, guide height 100 gives y = 250.
                    if (w > 0 && h > 0) {
                        mTrendLineChartSwipeGuide.setVisibility(View.VISIBLE);
                        int guideH = mTrendLineChartSwipeGuide.getHeight();
                        mTrendLineChartSwipeGuide.setY(h / 2 - guideH / 2);
                        mTrendLineChartSwipeGuideArrowLeft.setTranslationX(animV);
                        mTrendLineChartSwipeGuideArrowRight.setTranslationX(-animV);
                    } else {
                        mTrendLineChartSwipeGuide.setVisibility(View.GONE);
                    }
                }
            });
        }
        mTrendLineChartSwipeGuideAnim.start();
    }

    /**
     * Dropping the animator makes the next start build a fresh one; the guide view is hidden
     * either way.
     */
    private void stopTrendGuideAnim() {
        if (mTrendLineChartSwipeGuideAnim != null) {
            mTrendLineChartSwipeGuideAnim.cancel();
            mTrendLineChartSwipeGuideAnim = null;
        }
        mTrendLineChartSwipeGuide.setVisibility(View.GONE);
    }
}
