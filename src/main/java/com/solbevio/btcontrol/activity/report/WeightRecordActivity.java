/*
 * Shows one role's weight history as a RecyclerView of month groups. The same screen has a delete
 * mode, a two-record compare mode, a time-of-day filter, a photo-only filter and a venue-device
 * tab that hands the list to VenueRecordListManager. Loading runs on a private HandlerThread.
 * executeLoadMore pulls raw pages from DataLogic, filters them and looks up image and status-label
 * flags, then posts the result to the main thread. There tidyMap buckets entities by their
 * "yyyy-MM" prefix in monthMap, iteratorMap rebuilds historyHelps from monthMap, and
 * notifyRecordSetChangeToView refreshes the adapter. A reset is posted first to the async thread
 * and then to the main thread, so it always lands after any load already queued. Deletes remove
 * rows from monthMap, then mark or remove the stored records, call the server API and broadcast
 * "DELETE_DATA" on success.
 */
package com.solbevio.btcontrol.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.DataCompareReportActivity;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.adapter.HistoryRecyclerviewAdapter;
import com.solbevio.btcontrol.busevent.DeleteWeightEntityMsg;
import com.solbevio.btcontrol.databinding.ActivityReportBinding;
import com.solbevio.btcontrol.databinding.WeightRecordFilterOptionsBinding;
import com.solbevio.btcontrol.logic.DataLogic;
import com.solbevio.btcontrol.logic.WeightHistoryComparable;
import com.solbevio.btcontrol.logic.WeightHistoryHelp;
import com.solbevio.btcontrol.widget.WrapContentLinearLayoutManager;
import com.solbevio.code.bodymeasure.BodyMeasureDataEngine;
import com.solbevio.code.bodystatuslabel.BodyStatusLabelEngine;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.code.util.PoundUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.util.WeightTimeFilterUtils;
import com.solbevio.code.view.HeaderTimeScaleSelectViewManager;
import com.solbevio.code.weightimg.WeightImgDataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.DataExportDialog;
import com.solbevio.view.dialog.SimpleDialog;
import com.solbevio.view.dialog.SmallTipsDialog;
import com.solbevio.view.dialog.WeightHistoryTabSelectDialog;
import com.example.lib_skin.SkinManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 记录
 */
public class WeightRecordActivity extends SimpleActivity implements HistoryRecyclerviewAdapter.ItemListener {
    /**
     * Used as the log tag and as the name prefix of the async HandlerThread.
     */
    public static final String TAG = "HistoryActivity";
   /**
    * Month labels, as produced by TimeUtil.formatTime1, of the groups the user collapsed.
    * hideMonth toggles membership, iteratorMap emits only a header row for these months, and
    * clearAndReload empties the list.
    */
   public List<String> closeMonth = new ArrayList<>();
    RecyclerView recyclerView;
    private TextView weightColTv;
    private LinearLayout emptyLayout;
    private TextView emptyTipText;
    /**
     * Replaced with a new ApiImpl on every delete request.
     */
    private ApiImpl api;
    private DataEngine dataEngine;

    /**
     * 是否筛选有照片的数据
     */
    private boolean mFilterPhotoOnly;

    /**
     * Boolean extra. When true the screen opens in DATA_COMPARE mode. A false or missing value
     * leaves the current mode unchanged.
     */
    public static final String KEY_DATA_COMPARE = "data_compare";
    /**
     * Int extra naming the role to show. When it is missing the value is -1, and initValue then
     * falls back to the current role or visitor.
     */
    public static final String KEY_ROLE_ID = "role_id";
    /**
     * Used three ways: as the raw query page size, as the target number of filtered rows in one
     * assembled page, and as the threshold below which notifyRecordSetChangeToView sets
     * noMoreData.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * Index of the next raw query page, not of an assembled page, because one assembled page can
     * consume several raw pages. It is incremented on the async thread and reset to 0 on the main
     * thread, hence volatile.
     */
    private volatile int pageIndex = 0;
    /**
     * Set just before a scroll- or click-triggered load and cleared in
     * notifyRecordSetChangeToView. While it is set, dealWithLoadMore starts no further load.
     */
    private boolean loadingMore = false;
    /**
     * Set once an assembled page comes back with fewer than PAGE_SIZE rows, which stops scroll
     * loading. clearAndReload clears it.
     */
    private boolean noMoreData = false;
    /**
     * Written and read on the main thread. The two maps below are filled only
     * through main-thread posts.
     */
    private volatile List<WeightEntity> weightEntities;
    /**
     * Entity id to "has a body status label". Entries from each loaded page are merged in, so it
     * covers every page loaded since the last clearAndReload.
     */
    private volatile Map<Long, Boolean> weightStatusMap = new HashMap<>();
    /**
     * Entity id to "has a weight image". It is filled for every entity matching the time filter,
     * including entities the photo-only filter later drops.
     */
    private volatile Map<Long, Boolean> weightImgMap = new HashMap<>();
    /**
     * -1 means no role id was passed in.
     */
    private int mRoleId = -1;

    /**
     * Resolved in initValue and read by executeLoadMore on the async thread, hence volatile.
     */
    private volatile RoleInfo mCurRoleInfo;

    /**
     * Created while the activity is constructed on the main thread, so its posts run on the main
     * looper. This is how async results reach the views.
     */
    private Handler handler = new Handler();

    private StandardUtil mStandardUtil;

    private HeaderTimeScaleSelectViewManager mHeaderTimeScaleSelectViewManager;

    /**
     * Current time-of-day filter. It is read on the async thread while filtering and defaults to
     * ALL_DAY.
     */
    private volatile HeaderTimeScaleSelectViewManager.DateScale mTimeFilter = HeaderTimeScaleSelectViewManager.DateScale.ALL_DAY;

    /**
     * 排序器 -- 按时间升序
     */
    private Comparator<? super WeightEntity> mEntitySortCompator = new Comparator<WeightEntity>() {
        // Ascending by the parsed weight_time. A null entity counts as timestamp 0 and so sorts
        // first. Example: entries at 1000 and 500 ms compare as 1, so the 500 ms entry comes
        // first.
        @Override
        public int compare(WeightEntity o1, WeightEntity o2) {
            long o1Stamp = o1 != null ? TimeUtil.getTimestamp(o1.getWeight_time()) : 0;
            long o2Stamp = o2 != null ? TimeUtil.getTimestamp(o2.getWeight_time()) : 0;
            return Long.compare(o1Stamp, o2Stamp);
        }
    };

    /**
     * A single background thread, so every post to mAsyncHandler runs strictly in posting order.
     * The load and reset sequencing depends on this. It is started in onCreate and quit in
     * onDestroy.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;

    /**
     * 当前模式
     */
    private ViewMode mViewMode = ViewMode.VIEW;
    /**
     * View binding of the report layout. onCreate inflates it before anything reads its views.
     */
    private ActivityReportBinding mBinding;
    /**
     * Drives both the adapter's row mode and which toolbar and bottom bar updateViewMode shows.
     */
    public enum ViewMode{
        VIEW, /* 默认查看模式 */
        DELETE, /* 删除模式 */
        DATA_COMPARE /* 数据比对模式 */
    }

    /**
     * Chooses between the local history list (HomeDevice) and the list managed by
     * VenueRecordListManager (VenueDevice).
     */
    public enum DeviceType{
        /* 家庭设备 */
        HomeDevice,
        /* 场馆设备 */
        VenueDevice
    }

    private DeviceType mDeviceType = DeviceType.HomeDevice;

    /**
     * Built once in initFilterOptions and reused for every showFilterOptions call.
     */
    private PopupWindow mFilterOptions;

    private View rootView;
    private View mBackIcon;
    private TextView mTitleTv;
    private View mCalendarIcon;
    private View mDeleteIcon;
    private View mCancelBt;
    private View mFilterBt;
    private View mDeleteView;
    private View mSelectAllBt;
    private TextView mDeleteSureBt;

    private View mDataOpView;
    private View mDataCompareBt;
    private View mDataExportBt;

    private View mCompareModeView;
    private TextView mCompareLeftValueTv;
    private TextView mCompareLeftTimeTv;
    private TextView mCompareLeftNoneTv;
    private TextView mCompareRightValueTv;
    private TextView mCompareRightTimeTv;
    private TextView mCompareRightNoneTv;
    private View mCompareCancelBt;
    private View mCompareSureBt;
    private TextView mCompareDaysTv;

    /**
     * Replaced on every initValue together with the adapter.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Kept so initValue can detach the previous listener before attaching a new one. Otherwise
     * listeners would pile up and a single scroll would start several loads.
     */
    private RecyclerView.OnScrollListener mScrollListener;
    /**
     * Created in initValue. Until then updateViewMode does nothing.
     */
    HistoryRecyclerviewAdapter adapter;
    /**
     * Month key, the first seven characters of weight_time, mapped to the entities loaded so far
     * for that month. It accumulates across pages and is only touched on the main thread.
     */
    HashMap<String, List<WeightEntity>> monthMap;

    private VenueRecordListManager mVenueRecordListManager;

    /**
     * Row list shared by reference with the adapter. iteratorMap clears and refills this same
     * list, which is how the adapter sees new rows, so the list must not be swapped for another.
     */
    List<WeightHistoryHelp> historyHelps;
    DataLogic dataLogic;

    /**
     * Opens the screen for the given role in the default VIEW mode, because the compare flag is
     * not set.
     */
    public static void toWeightRecordActivity(Activity activity, int roleId){
        Intent intent = new Intent(activity,WeightRecordActivity.class);
        intent.putExtra(KEY_ROLE_ID,roleId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityReportBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        getIntentParams(getIntent());

        mAsyncThread = new HandlerThread(TAG+"-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        initView();
        initValue();
        updateViewMode();
        // Registers for onDeleteMsg. onDestroy unregisters.
        EventBus.getDefault().register(this);

        MobClicKUtils.calEvent(this, "WEIGHTHISTORY_DISPLAY");

        // Status-label changes reload the list only when the payload is a WeightEntity. Other
        // payloads are ignored.
        LiveDataBus.get().with("WEIGHT_STATUS_LABEL_UPDATE_ACTION").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if(o instanceof WeightEntity){
                    onWeightStatusLabelChange((WeightEntity)o);
                }
            }
        });

        // Any image-change payload triggers a full reload.
        LiveDataBus.get().with("WEIGHT_IMG_UPDATE_ACTION").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                onWeightImgChange();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // quitSafely stops the loop after the messages already due. Work posted after this point
        // does not run.
        mAsyncThread.quitSafely();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMsg(DeleteWeightEntityMsg msg){
        initValue();
        updateViewMode();
    }

    @Override
    public void onItemSelected(WeightHistoryHelp item, boolean selected) {

        switch (mViewMode){
            case DELETE:
                updateDeleteBtInfo();
                break;
            case DATA_COMPARE:
                updateCompareInfo();
                break;
        }
    }

    /**
     * Swaps the visible list and tab title, then reapplies updateViewMode, which hides every
     * toolbar in venue mode. A null device type changes nothing.
     */
    private void updateDeviceType(){
        if(mDeviceType != null){
            switch (mDeviceType){
                case VenueDevice:
                    mBinding.tabTitle.setText(R.string.venue_device);
                    mBinding.venueDeviceView.setVisibility(View.VISIBLE);
                    mBinding.homeDeviceView.setVisibility(View.GONE);
                    break;
                case HomeDevice:
                default:
                    mBinding.tabTitle.setText(R.string.home_device);
                    mBinding.venueDeviceView.setVisibility(View.GONE);
                    mBinding.homeDeviceView.setVisibility(View.VISIBLE);
                    break;
            }
            updateViewMode();
        }
    }

    private void setDeviceType(DeviceType deviceType){
        // Acts only on a real change. Because mDeviceType starts as HomeDevice, the first
        // setDeviceType(HomeDevice) from initValue leaves the views as the layout set them.
        if(deviceType != null && mDeviceType != deviceType){
            mDeviceType = deviceType;
            updateDeviceType();
        }
    }

    private void getIntentParams(Intent intent){
        // The compare flag can only switch compare mode on. The role id is overwritten on every
        // call and falls back to -1.
        if(intent != null){
            boolean dataCompare = intent.getBooleanExtra(KEY_DATA_COMPARE, false);
            if(dataCompare){
                mViewMode = ViewMode.DATA_COMPARE;
            }
            mRoleId = intent.getIntExtra(KEY_ROLE_ID, -1);
            LogUtil.i(TAG, "mRoleId : " + mRoleId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentParams(intent);
        initValue();
        updateViewMode();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void updateViewMode(){
        // Does nothing before initValue has created the adapter. The adapter receives the mode on
        // every call, even in venue mode, where all list controls are hidden.
        if(adapter != null){
            adapter.setViewMode(mViewMode);

            if(mDeviceType == DeviceType.VenueDevice){
                mCancelBt.setVisibility(View.GONE);
                mFilterBt.setVisibility(View.GONE);
                mDeleteIcon.setVisibility(View.GONE);
                mCalendarIcon.setVisibility(View.GONE);
                mDeleteView.setVisibility(View.GONE);
                mDataOpView.setVisibility(View.GONE);
                mCompareModeView.setVisibility(View.GONE);
            }else {
                switch (mViewMode) {
                    // Browse mode shows the delete and calendar icons and the compare/export bar,
                    // and re-skins that bar's buttons.
                    case VIEW: {
                        mCancelBt.setVisibility(View.GONE);
                        mFilterBt.setVisibility(View.GONE);
                        mDeleteIcon.setVisibility(View.VISIBLE);
                        mCalendarIcon.setVisibility(View.VISIBLE);
                        mDeleteView.setVisibility(View.GONE);
                        mDataOpView.setVisibility(View.VISIBLE);
                        mCompareModeView.setVisibility(View.GONE);
                        updateOpMenuView();
                    }
                    break;
                    // Delete mode shows the cancel button and the delete bar, whose label
                    // updateDeleteBtInfo fills with the selection count.
                    case DELETE: {
                        mCancelBt.setVisibility(View.VISIBLE);
                        mFilterBt.setVisibility(View.GONE);
                        mDeleteIcon.setVisibility(View.GONE);
                        mCalendarIcon.setVisibility(View.GONE);
                        mDeleteView.setVisibility(View.VISIBLE);
                        mDataOpView.setVisibility(View.GONE);
                        mCompareModeView.setVisibility(View.GONE);
                        updateDeleteBtInfo();
                    }
                    break;
                    // Compare mode shows the photo filter button and the compare bar. This path
                    // logs a display event each time updateViewMode runs in this mode.
                    case DATA_COMPARE: {
                        mCancelBt.setVisibility(View.GONE);
                        mFilterBt.setVisibility(View.VISIBLE);
                        mDeleteIcon.setVisibility(View.GONE);
                        mCalendarIcon.setVisibility(View.GONE);
                        mDeleteView.setVisibility(View.GONE);
                        mDataOpView.setVisibility(View.GONE);
                        mCompareModeView.setVisibility(View.VISIBLE);
                        updateCompareInfo();

                        MobClicKUtils.calEvent(this, "WEIGHTHISTORY_COMPARE_DISPLAY");
                    }
                    break;
                }
            }
        }
    }

    private void updateOpMenuView(){
        mDataCompareBt.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        mDataExportBt.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
    }

    private void updateCompareInfo(){
        // Fills the compare bar from the current selection. The list returned by getSelectList is
        // sorted in place by time ascending. The earliest pick fills the left slot and the next
        // one fills the right slot. Any picks beyond two are not shown.
        WeightEntity entity1, entity2;
        String weight1 = null, weight2 = null;
        String weight1Time = "", weight2Time = "";
        // Stays "0" unless both slots are filled. That keeps the Integer.valueOf call at the end
        // parsing a number.
        String gapDays = "0";
        mCompareSureBt.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));

        if (adapter != null) {
            List<WeightEntity> historyEntities = adapter.getSelectList();
            if(historyEntities != null && !historyEntities.isEmpty()) {
                Collections.sort(historyEntities, mEntitySortCompator);
                entity1 = historyEntities.size() >= 1 ? historyEntities.get(0) : null;
                entity2 = historyEntities.size() >= 2 ? historyEntities.get(1) : null;
                if(entity1 != null){
                    weight1 = StandardUtil.getWeightExchangeValue(this, entity1.getWeight(), entity1.getScaleweight(), entity1.getScaleproperty());
                    weight1Time = TimeUtil.dateFormatChange(entity1.getWeight_time(),"yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT13);
                }
                if(entity2 != null){
                    weight2 = StandardUtil.getWeightExchangeValue(this, entity2.getWeight(), entity2.getScaleweight(), entity2.getScaleproperty());
                    weight2Time = TimeUtil.dateFormatChange(entity2.getWeight_time(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT13);
                }
                if(entity1 != null && entity2 != null){
                    // Day gap from getGapDaysInclude between the two picks, earlier first.
                    long gapDays2 = TimeUtil.getGapDaysInclude(new Date(TimeUtil.getTimestamp(entity1.getWeight_time())), new Date(TimeUtil.getTimestamp(entity2.getWeight_time())));
                    gapDays = String.valueOf(gapDays2);
                }
            }
        }
        // A slot without a value shows its "none" placeholder instead of value and time.
        if(TextUtils.isEmpty(weight1)){
            mCompareLeftValueTv.setVisibility(View.GONE);
            mCompareLeftTimeTv.setVisibility(View.GONE);
            mCompareLeftNoneTv.setVisibility(View.VISIBLE);
        }else{
            mCompareLeftValueTv.setVisibility(View.VISIBLE);
            mCompareLeftTimeTv.setVisibility(View.VISIBLE);
            mCompareLeftNoneTv.setVisibility(View.GONE);
            mCompareLeftValueTv.setText(weight1);
            mCompareLeftTimeTv.setText(weight1Time);
        }
        if(TextUtils.isEmpty(weight2)){
            mCompareRightValueTv.setVisibility(View.GONE);
            mCompareRightTimeTv.setVisibility(View.GONE);
            mCompareRightNoneTv.setVisibility(View.VISIBLE);
        }else{
            mCompareRightValueTv.setVisibility(View.VISIBLE);
            mCompareRightTimeTv.setVisibility(View.VISIBLE);
            mCompareRightNoneTv.setVisibility(View.GONE);
            mCompareRightValueTv.setText(weight2);
            mCompareRightTimeTv.setText(weight2Time);
        }
        mCompareDaysTv.setText(getString(R.string.in_x_days_and, Integer.valueOf(gapDays)));
    }

    /**
     * Resolves the role, rebuilds the adapter, the month map and the row list from scratch, and
     * queues a reload from raw page 0. It then resets the venue list and decides whether the
     * device tab is offered.
     */
    private void initValue() {

        if(dataEngine != null) {
            // A negative id falls back to the current role or visitor. Otherwise the role is
            // looked up by id, and that lookup's result is used as returned.
            if(mRoleId < 0){
                mCurRoleInfo = dataEngine.getCurRoleOrVisitor();
            }else {
                mCurRoleInfo = dataEngine.findRole(mRoleId);
            }
            LogUtil.i(TAG, "role : " + mCurRoleInfo);
            updateTitle();
        }

        try {


            dataLogic = DataLogic.init(this);

            monthMap = new HashMap<>();

            historyHelps =new ArrayList<>();

            // Column header text showing the weight unit currently configured in StandardUtil.
            String unit = getString(mStandardUtil.getWeightExchangeUnit());
            String weightColTvContent = getString(R.string.andkey_reportWeight, unit);
            weightColTv.setText(weightColTvContent);


            linearLayoutManager = new WrapContentLinearLayoutManager(this);

            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter reads historyHelps directly, so later iteratorMap runs show up after
            // notifyDataSetChanged.
            adapter = new HistoryRecyclerviewAdapter(this,historyHelps);
            recyclerView.setAdapter(adapter);

            //监听滑动事件
            if (mScrollListener != null) {
                recyclerView.removeOnScrollListener(mScrollListener);
            }
            mScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Forwards the scroll delta so that only downward scrolls near the end trigger
                    // loading.
                    dealWithLoadMore(dy, linearLayoutManager);
                }
            };
            recyclerView.addOnScrollListener(mScrollListener);

            // A fresh adapter starts from raw page 0. As in clearAndReload, the reset is queued
            // behind any load already running, and rows that load posted are cleared from monthMap.
            mAsyncHandler.post(()-> {
                handler.post(()-> {
                    if(monthMap != null){
                        monthMap.clear();
                    }
                    pageIndex = 0;
                    executeLoadMore();
                });
            });


            // Both the load and its result are posted, so the listener is attached before any row
            // from that load appears.
            adapter.setItemListener(this);
        } catch (Exception e) {
            // A failure in this block is only logged. The venue reset and tab setup below still
            // run.
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }

        if(mVenueRecordListManager != null){
            mVenueRecordListManager.reset(mCurRoleInfo, mTimeFilter);
        }

        //是否显示场馆数据
        boolean getBodyMeasureDataEnable = BodyMeasureDataEngine.getInstance(this).getBodyMeasureDataEnable(DataEngine.getInstance(this).getCurRole());
        LogUtil.i(TAG, "展示场馆数据 : " + getBodyMeasureDataEnable);
        if(getBodyMeasureDataEnable){
            mBinding.deviceTypeTab.setVisibility(View.VISIBLE);
            mBinding.titleText.setVisibility(View.GONE);
            // The stored tab choice for the role: 0 selects the home list, any other value selects
            // the venue list.
            int tab = DataEngine.getInstance(this).getLastWeightHisTab(mCurRoleInfo);
            setDeviceType(tab == 0 ? DeviceType.HomeDevice : DeviceType.VenueDevice);
        }else {
            mBinding.deviceTypeTab.setVisibility(View.GONE);
            mBinding.titleText.setVisibility(View.VISIBLE);
            setDeviceType(DeviceType.HomeDevice);
        }

    }

    private void updateTitle(){
        // Shows "nickname - history". It is skipped while either the view or the role is missing.
        if(mTitleTv != null && mCurRoleInfo != null){
            mTitleTv.setText(mCurRoleInfo.getNickname() + " - "+getString(R.string.history));
        }
    }

    private void initView() {
        // Looks up every toolbar, bar and compare view and wires their clicks. It must run before
        // updateViewMode reads these fields.
        mBackIcon = findViewById(R.id.backImg);
        mTitleTv = findViewById(R.id.titleText);
        mDeleteIcon = findViewById(R.id.delete_icon);
        mCalendarIcon = findViewById(R.id.calendar_icon);
        mCancelBt = findViewById(R.id.cancel_bt);
        mFilterBt = findViewById(R.id.filter_option_bt);
        mDeleteView = findViewById(R.id.delete_bt_view);
        mSelectAllBt = findViewById(R.id.select_all_bt);
        mDeleteSureBt = findViewById(R.id.delete_sure_bt);

        mDataOpView = findViewById(R.id.data_op_view);
        mDataCompareBt = findViewById(R.id.data_compare_bt);
        mDataExportBt = findViewById(R.id.data_export_bt);

        mCompareModeView = findViewById(R.id.data_comapre_select_view);
        mCompareLeftValueTv = findViewById(R.id.left_value_tv);
        mCompareLeftTimeTv = findViewById(R.id.left_timestamp_tv);
        mCompareLeftNoneTv = findViewById(R.id.compare_left_none_tv);
        mCompareRightValueTv = findViewById(R.id.right_value_tv);
        mCompareRightTimeTv = findViewById(R.id.right_timestamp_tv);
        mCompareRightNoneTv = findViewById(R.id.compare_right_none_tv);

        mCompareCancelBt = findViewById(R.id.compare_cancel_bt);
        mCompareSureBt = findViewById(R.id.compare_sure_sure_bt);
        mCompareDaysTv = findViewById(R.id.compare_days_tv);

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeleteMode(true);

                MobClicKUtils.calEvent(v.getContext(), "WEIGHTHISTORY_BATCHDELETE");
            }
        });

        mCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeleteMode(false);
            }
        });

        mFilterBt.setOnClickListener(v-> {
            showFilterOptions();
        });

        mSelectAllBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });

        mDeleteSureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelectedWeight();
            }
        });

        mDataCompareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDataComapreMode(true);

                MobClicKUtils.calEvent(v.getContext(), "WEIGHTHISTORY_COMPARE");
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTHISTORY_COMPARE_COMPARISON");
            }
        });

        mDataExportBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MobClicKUtils.calEvent(v.getContext(), "WEIGHTHISTORY_EXPORT");

                showDataExportDialog();
            }
        });

        mCompareCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDataComapreMode(false);
            }
        });

        mCompareSureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDataCompareReport();
            }
        });

        mCalendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTHISTORY_CALENDAR");

                toWeightCalendar();
            }
        });

        weightColTv = findViewById(R.id.weight_col);

        recyclerView = findViewById(R.id.recyclerView);

        emptyLayout = findViewById(R.id.emptyLayout);
        emptyTipText = findViewById(R.id.emptyTipText);

        ScreenUtils.setScreenFullStyle(this, Color.WHITE);

        // These two engines are assigned here, and initValue depends on both.
        mStandardUtil = StandardUtil.getInstance(this);
        dataEngine = DataEngine.getInstance(this);

        // Every change of the time-of-day scale goes through onTimeScaleChange, which resets both
        // the home list and the venue list.
        mHeaderTimeScaleSelectViewManager = new HeaderTimeScaleSelectViewManager(mBinding.headerTimeScaleView, mTimeFilter, dateScale -> {
            onTimeScaleChange(dateScale);
        });
        mBinding.tipsIcon.setOnClickListener(v-> {
            new SmallTipsDialog(this, getString(R.string.daytimetype), getString(R.string.daytimetype_desc)).show();
        });

        mBinding.deviceTypeTab.setOnClickListener(v-> {showDeviceTypeTabSelect();});

        initFilterOptions();

        // Shares mAsyncHandler, so venue work queues on the same single background thread as the
        // home list loads.
        mVenueRecordListManager = new VenueRecordListManager(this, mBinding.venueDeviceView, mAsyncHandler);
    }

    private void showFilterOptions(){
        // Shown only when not already visible, anchored below the filter button.
        if(mFilterOptions != null && !mFilterOptions.isShowing()){
            mFilterOptions.showAsDropDown(mFilterBt, 0, 0);
        }
    }

    private void initFilterOptions(){
        View filterView = LayoutInflater.from(this).inflate(R.layout.weight_record_filter_options, null, false);
        WeightRecordFilterOptionsBinding weightRecordFilterOptionsBinding = WeightRecordFilterOptionsBinding.bind(filterView);
        // A fixed width of 136 dp with wrapping height. Focusable plus outside-touchable lets a
        // tap outside dismiss it.
        mFilterOptions = new PopupWindow(filterView, ViewUtil.dip2px(this, 136), LinearLayout.LayoutParams.WRAP_CONTENT);
        mFilterOptions.setOutsideTouchable(true);
        mFilterOptions.setFocusable(true);
        mFilterOptions.setTouchModal(true);

        weightRecordFilterOptionsBinding.photoOnly.setOnClickListener(v-> {
            mFilterOptions.dismiss();
            toogleFilterPhotoOnly(true);
        });
        weightRecordFilterOptionsBinding.all.setOnClickListener(v-> {
            mFilterOptions.dismiss();
            toogleFilterPhotoOnly(false);
        });

        // The arrow bitmap is recoloured white before it is shown.
        Bitmap trangle = BitmapFactory.decodeResource(getResources(), R.mipmap.hint_trangle);
        Bitmap arrowBitmap = BitmapUtils.replaceBitmapColor(trangle, Color.WHITE);
        weightRecordFilterOptionsBinding.arrow.setImageBitmap(arrowBitmap);

    }

    private void toogleFilterPhotoOnly(boolean filterVal){
        // A reload happens only when the value actually changes, so choosing the current option
        // again costs nothing.
        boolean oldVal = mFilterPhotoOnly;
        mFilterPhotoOnly = filterVal;
        if(oldVal != filterVal){
            clearAndReload();
        }
    }

    private void showDeviceTypeTabSelect(){
        // Either choice switches the list and stores 0 (home) or 1 (venue) for the role. initValue
        // reads that value back next time.
        WeightHistoryTabSelectDialog weightHistoryTabSelectDialog = new WeightHistoryTabSelectDialog(this, new WeightHistoryTabSelectDialog.OpCallback() {
            @Override
            public void onFamilyDevice() {
                setDeviceType(DeviceType.HomeDevice);
                DataEngine.getInstance(WeightRecordActivity.this).setLastWeightHisTab(mCurRoleInfo, 0);
            }

            @Override
            public void onVenueDevice() {
                setDeviceType(DeviceType.VenueDevice);
                DataEngine.getInstance(WeightRecordActivity.this).setLastWeightHisTab(mCurRoleInfo, 1);
            }
        });
        weightHistoryTabSelectDialog.show();
    }

    private void onTimeScaleChange(HeaderTimeScaleSelectViewManager.DateScale dateScale){
        // A null scale is treated as ALL_DAY. Both the home list and the venue list are reset to
        // the new filter.
        LogUtil.i(TAG, "onTimeScaleChange dateScale : " + dateScale);
        if(dateScale == null){
            dateScale = HeaderTimeScaleSelectViewManager.DateScale.ALL_DAY;
        }
        mTimeFilter = dateScale;
        clearAndReload();
        if(mVenueRecordListManager != null){
            mVenueRecordListManager.reset(mCurRoleInfo, mTimeFilter);
        }
    }

    private void clearAndReload(){
        // The reset is posted to the single async thread first, so it waits for any running
        // executeLoadMore. That load has already queued its own main-thread post, so the inner
        // post here runs after it and clears the stale rows it added. Only then does loading
        // restart from raw page 0. historyHelps is not cleared here; it is rebuilt from the
        // emptied monthMap when the new page arrives.
        mAsyncHandler.post(()-> {
            handler.post(()-> {
                if(weightEntities != null){
                    weightEntities.clear();
                }
                if(weightStatusMap != null){
                    weightStatusMap.clear();
                }
                if(weightImgMap != null){
                    weightImgMap.clear();
                }
                closeMonth.clear();
                noMoreData = false;
                if(monthMap != null){
                    monthMap.clear();
                }
                pageIndex = 0;
                executeLoadMore();
            });
        });
    }

    /**
     * 前往称重日历界面
     */
    private void toWeightCalendar(){
        // Opens the calendar view without passing a role id.
        Intent intent = new Intent(this,WeightRecordCalendarActivity.class);

        startActivity(intent);
    }

    /**
     * 显示数据导出对话框
     */
    private void showDataExportDialog(){
        // The export dialog opens only after the storage permission check runs its callback. The
        // dialog's own callback does nothing.
        PermissionUtils.checkExternalStoragePermissions(this, new Runnable() {
            @Override
            public void run() {
                DataExportDialog dataExportDialog = new DataExportDialog(WeightRecordActivity.this, mCurRoleInfo, ()-> {

                });

                dataExportDialog.show();

                MobClicKUtils.calEvent(WeightRecordActivity.this, "WEIGHTHISTORY_EXPORT_LEARNMORE_DISPLAY");
            }
        }, null);
    }

    private void toDataCompareReport(){
        // Acts only when exactly two records are selected. It sorts them by time so the older one
        // is passed first.
        if(adapter != null) {
            List<WeightEntity> historyEntities = adapter.getSelectList();
            if (historyEntities != null && historyEntities.size() == 2) {
                Collections.sort(historyEntities, mEntitySortCompator);
                /**
                 * 按时间升序排序
                 */
                DataCompareReportActivity.toDataCompareReportActivity(this, historyEntities.get(0), historyEntities.get(1));
            }
        }
    }

    /**
     * 设置数据比对模式
     * @param enable
     */
    private void setDataComapreMode(boolean enable){
        // The photo-only filter is always switched off when entering or leaving compare mode, and
        // the list reloads. The filter button is visible only in compare mode.
        mViewMode = enable ? ViewMode.DATA_COMPARE : ViewMode.VIEW;
        updateViewMode();
        if(mFilterPhotoOnly){
            mFilterPhotoOnly = false;
        }
        clearAndReload();
    }

    private void deleteSelectedWeight(){
        // Nothing happens unless something is selected. On confirmation (the exitText button) each
        // entity is taken out of its month bucket, found by the weight_time prefix. It relies on
        // every selected entity sitting in the bucket of its own month, which holds for rows built
        // from monthMap. The rows are then rebuilt, the records deleted and the view refreshed.
        if(adapter != null){
            List<WeightEntity> deleteList = adapter.getSelectList();
            if(deleteList != null && deleteList.size() > 0){
                SimpleDialog simpleDialog = new SimpleDialog(this, R.string.del_data_confirm, R.string.todelete, R.string.cancel);
                simpleDialog.showDialog();
                simpleDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(view.getId() == R.id.exitText){

                            for(WeightEntity entity : deleteList){
                                monthMap.get(entity.getWeight_time().substring(0,7)).remove(entity);
                            }
                            iteratorMap();
                            onDelete(deleteList);
                            notifyRecordSetChangeToView();
                        }
                    }
                });
            }
        }
    }

    private void selectAll(){
        // Selects every row in the adapter, then refreshes the count on the delete button.
        if(adapter != null){
            adapter.selectAll();
            updateDeleteBtInfo();
        }
    }

    private void updateDeleteBtInfo(){
        // Label is "count | delete". The count is 0 before the adapter exists.
        int count = adapter != null ? adapter.getSelectCount() : 0;
        mDeleteSureBt.setText(count+" | "+getString(R.string.todelete));
    }

    private void setDeleteMode(boolean deleteMode){
        // Toggles between DELETE and VIEW mode and refreshes the toolbars. Unlike compare mode, no
        // reload follows.
        mViewMode = deleteMode ? ViewMode.DELETE : ViewMode.VIEW;
        updateViewMode();
    }

    /**
     * @param dy 滑动的距离
     * @param linearLayoutManager
     */
    private void dealWithLoadMore(int dy, LinearLayoutManager linearLayoutManager) {
        // Loads only on a downward scroll that brings the last item into view, and only when no
        // load is running and more data may exist. Example: with 100 items, first visible position
        // 92 and 8 children on screen, 92+8 >= 100 triggers a load.
        if (dy > 0) {
            //dy > 0代表向下滑
            //获取item总数
            int lastVisibleItem = linearLayoutManager.getItemCount();
            //获取第一个显示的item
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // 获取可视的item的数量
            int childCount = linearLayoutManager.getChildCount();

            if (!loadingMore && !noMoreData) {
                if ((firstVisibleItemPosition + childCount) >= lastVisibleItem) {
                    loadingMore = true;
                    //加载数据
                    executeLoadMore();
                }
            }
        }
    }

    private void executeLoadMore(){
        // Runs on the async thread. It keeps pulling raw pages until at least PAGE_SIZE rows pass
        // the filters or the data runs out. With the photo filter on, if a raw page of 100 keeps
        // only 3, the next raw page is queried as well. An assembled page can exceed PAGE_SIZE: 60
        // kept so far plus 70 from the next raw page gives 130.
        mAsyncHandler.post(()-> {

            List<WeightEntity> curPageEntities = new LinkedList<>();
            Map<Long, Boolean> imgMap = new HashMap<>();
            /**
             * 将筛选后的结果组装在同一页
             */
            while (curPageEntities.size() < PAGE_SIZE) {
                List<WeightEntity> pageEntities = null;
                LogUtil.i(TAG, "pageIndex : " + pageIndex);
                // Queries by raw page index for the current role. pageIndex advances after every
                // query, empty or not.
                pageEntities = (List<WeightEntity>) dataLogic.findHistoryWeightByEndTime(mCurRoleInfo, PAGE_SIZE, pageIndex);
                pageIndex++;

                // An empty or missing page means the data is exhausted, so the loop ends.
                if (pageEntities == null || pageEntities.isEmpty()) {
                    break;
                }

                for (WeightEntity entity : pageEntities) {
                    // Entities outside the time filter are dropped before the image check.
                    // Matching entities always get an image entry, whether or not the photo filter
                    // keeps them.
                    if (WeightTimeFilterUtils.isMatchFilter(entity, mTimeFilter)) {
                        boolean hasImgFilter = WeightImgDataEngine.getInstance(getApplicationContext()).isWeightEntityHasImg(entity);
                        imgMap.put(entity.getId(), hasImgFilter);
                        if (mFilterPhotoOnly) {
                            if (hasImgFilter) {
                                curPageEntities.add(entity);
                            }
                        } else {
                            curPageEntities.add(entity);
                        }
                    }
                }

                /**
                 * 避免在筛选条件下数据已经加载到最底 却无法感知
                 */
                if (pageEntities.size() < PAGE_SIZE) {
                    // A short raw page means this was the last one, so no further query is made.
                    break;
                }
            }

            // Status-label lookups run only for the rows that were kept.
            Map<Long, Boolean> statusMap = new HashMap<>();
            for (WeightEntity entity : curPageEntities) {
                boolean hasLabel = BodyStatusLabelEngine.getInstance(getApplicationContext()).isWeightEntityHasStatusLabel(entity);
                statusMap.put(entity.getId(), hasLabel);
            }

            // Holds only the latest assembled page, not everything loaded so far. monthMap
            // accumulates across pages, and notifyRecordSetChangeToView uses this page's size to
            // decide noMoreData.
            // The maps and monthMap are touched only on the main thread. The async thread builds
            // its own local maps and hands them over here.
            handler.post(()-> {
                weightEntities = curPageEntities;
                if(statusMap != null){
                    weightStatusMap.putAll(statusMap);
                }
                if (imgMap != null) {
                    weightImgMap.putAll(imgMap);
                }
                // tidyMap appends the page to monthMap and rebuilds the rows. The refresh then
                // decides noMoreData from this page's size.
                if (weightEntities != null) {
                    tidyMap(weightEntities);
                    notifyRecordSetChangeToView();
                }
            });
        });
    }

    private void notifyRecordSetChangeToView(){
        // Rows are ordered with WeightHistoryComparable before the adapter redraws them.
        Collections.sort(historyHelps, new WeightHistoryComparable());
        adapter.notifyDataSetChanged();

        // With no rows, the list is hidden and the empty-data tip with its icon is shown instead.
        if(historyHelps.size()==0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTipText.setText(R.string.andkey_share_no_weight_data_tip);
            emptyTipText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.data_empty, 0, 0);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

        // Measured on the latest assembled page only. A short page marks the end, while a full
        // page leaves scroll loading enabled.
        if (weightEntities.size() < PAGE_SIZE) {
            noMoreData = true;
            adapter.setNoMoreData(true);
        }
        // Clearing the flag here lets the next scroll start another load.
        loadingMore = false;

        // Reapplies the mode so the toolbars and selection labels match the rebuilt rows.
        updateViewMode();
    }
    public void tidyMap(List<WeightEntity> weightEntities) {
        // Appends each entity, in the order given, to the bucket named by the first seven
        // characters of its weight_time, creating the bucket when missing. The rows are then
        // rebuilt from all the buckets.
        String month;
        for (WeightEntity w : weightEntities) {
            month = w.getWeight_time().substring(0, 7);
            if (monthMap.containsKey(month)) {
                monthMap.get(month).add(w);
            } else {
                List<WeightEntity> wList = new ArrayList<>();
                wList.add(w);
                monthMap.put(month, wList);
            }
        }
        iteratorMap();
    }
    //按月整理称重数据，生成列表项
    public void iteratorMap() {
        // Rebuilds historyHelps from every month bucket. Each month yields a header row, then one
        // row per entry carrying its difference to the next entry in the bucket. A collapsed month
        // yields only its header row.
        LogUtil.i(TAG,"iteratorMap start");
        // Cleared in place, because the adapter holds this same list.
        historyHelps.clear();
        WeightHistoryHelp historyHelp;

        Collection<List<WeightEntity>> values = monthMap.values();
        List<List<WeightEntity>> lists = new ArrayList<>();
        lists.addAll(values);
        // Buckets are ordered by the timestamp of their first entry, later first. An empty or null
        // bucket always sorts to the end.
        Collections.sort(lists, new Comparator<List<WeightEntity>>() {
            @Override
            public int compare(List<WeightEntity> o1, List<WeightEntity> o2) {
                if (o1 == null || o1.isEmpty()) {
                    return 1;
                }
                if (o2 == null || o2.isEmpty()) {
                    return -1;
                }

                WeightEntity entity = o1.get(0);
                return (int)((float) TimeUtil.getTimestamp(o2.get(0).getWeight_time()) - TimeUtil.getTimestamp(entity.getWeight_time()));
            }
        });

        for(int i=0; i<lists.size(); i++) {

            // The next bucket in sorted order. The month header compares against its first entry.
            List<WeightEntity> fetchList = i + 1 < lists.size() ? lists.get(i+1) : null;
            List<WeightEntity> list = lists.get(i);
            for (int j = 0; j < list.size(); j++) {
                WeightEntity w = list.get(j);

                historyHelp = new WeightHistoryHelp();

                if(weightStatusMap != null){
                    Boolean hasWeightStatusLabel = weightStatusMap.get(w.getId());
                    if (hasWeightStatusLabel != null) {
                        historyHelp.setHasWeightStatusLabel(hasWeightStatusLabel);
                    }
                }

                if (weightImgMap != null) {
                    Boolean hasImg = weightImgMap.get(w.getId());
                    if (hasImg != null) {
                        historyHelp.setHasWeightImg(hasImg);
                    }
                }

                // Only the first entry of a month carries the header. The comparison entry is the
                // first entry of the next bucket. For the last bucket it is that bucket's own last
                // entry, if the bucket has at least two entries; otherwise no comparison entry is
                // used.
                if (j == 0) {
                    String keyMonth = TimeUtil.formatTime1(w.getWeight_time());

                    WeightEntity entity1 = fetchList != null && !fetchList.isEmpty() ? fetchList.get(0) : null;
                    if(entity1 == null){
                        entity1 = list != null && list.size() >= 2 ? list.get(list.size() - 1) : null;
                    }

                // Example: 70.4 against 70.0 gives +0.4. The magnitude is formatted through
                // getWeightExchangeValue with an empty scale weight and property 1, as the row
                // differences are. A gap below 0.01 shows "- -".
                float gapWeightVal = entity1 != null ? w.getWeight() - entity1.getWeight() : 0f;
                    String weightGapVal = StandardUtil.getWeightExchangeValue(this, Math.abs(gapWeightVal), "", (byte) 1);
                    String weightGapDesc = Math.abs(gapWeightVal) >= 0.01d ? (gapWeightVal > 0 ? "+"+weightGapVal : "-"+weightGapVal) : "- -";

                    // The body-fat difference counts only when both values are above zero;
                    // otherwise the header shows "- -". The formatted value is the absolute value
                    // with an explicit sign.
                    float gapAxunge = w.getAxunge() > 0 && entity1 != null && entity1.getAxunge() > 0 ? w.getAxunge() - entity1.getAxunge() : 0f;
                    String axungeDesc = entity1 != null && w.getAxunge() > 0 && entity1.getAxunge() > 0 ? (gapAxunge > 0 ? "+"+DecimalFormatUtils.getOne(Math.abs(gapAxunge)) : "-"+DecimalFormatUtils.getOne(Math.abs(gapAxunge))) : "- -";

                    // The header text becomes "weight difference/body-fat difference", which
                    // replaces the month label assigned above.
                    keyMonth =  weightGapDesc + "/" + axungeDesc;

                    historyHelp.setHeadEntity(new WeightHistoryHelp.HeadEntity(TimeUtil.formatTime1(w.getWeight_time()), keyMonth));

                    // A collapsed month adds only this header row. It gets a bottom view and the
                    // weight time of the bucket's last entry, and the break skips all of the
                    // month's entry rows.
                    if (closeMonth.contains(TimeUtil.formatTime1(w.getWeight_time()))) {
                        LogUtil.i(TAG,"++关闭这个月的回调++"+(TimeUtil.formatTime1(w.getWeight_time())));
                        historyHelp.setHaveBottomView(true);
                        historyHelp.setWeightTime(list.get(list.size()-1).getWeight_time());
                        historyHelps.add(historyHelp);
                        break;
                    }
                }
                // The last entry of each month closes the group with a bottom view.
                if (j == list.size() - 1) {
                    historyHelp.setHaveBottomView(true);
                }

                // Each entry is compared with the following entry of the same bucket. Example:
                // 70.4 followed by 70.9 gives a gap of -0.5. A minus sign is added only if the
                // formatted text lacks one, and PoundUtil.getChangeValue then adjusts the final
                // string.
                WeightEntity fetchEntity = j + 1 < list.size() ? list.get(j + 1) : null;
                historyHelp.setWeightTime(w.getWeight_time());
                historyHelp.setWeightEntity(w);
                String weightVal = StandardUtil.getWeightExchangeValue(this, w.getWeight(), w.getScaleWeight(), w.getScaleproperty());
                historyHelp.setWeight(weightVal);
                historyHelp.setAxunge(w.getAxunge() <= 0 ? "- -" : DecimalFormatUtils.getOne(w.getAxunge()));

                if (fetchEntity != null) {
                    float gapVal = w.getWeight() - fetchEntity.getWeight();
                    String gapValDesc = StandardUtil.getWeightExchangeValue(this, gapVal, "", (byte) 1);
                    if (gapVal >= 0) {
                        gapValDesc = "+" + gapValDesc;
                    } else if (!gapValDesc.contains("-")) {
                        gapValDesc = "-" + gapValDesc;
                    }
                    String compareWeight = PoundUtil.getChangeValue(gapValDesc);
                    historyHelp.setCompareWeight(compareWeight);
                    String compareAxunge = "- -";
                    // The body-fat change stays "- -" unless both values are above zero. Negative
                    // results get a minus sign only if the formatted text lacks one.
                    if (w.getAxunge() > 0 && fetchEntity.getAxunge() > 0) {
                        float gapAxunge = w.getAxunge() - fetchEntity.getAxunge();
                        if (gapAxunge >= 0) {
                            compareAxunge = "+"+DecimalFormatUtils.getOne(gapAxunge);
                        } else {
                            compareAxunge = DecimalFormatUtils.getOne(gapAxunge);
                            if (!compareAxunge.contains("-")) {
                                compareAxunge = "-" + compareAxunge;
                            }
                        }
                    }
                    historyHelp.setCompareAxunge(compareAxunge);
                } else {
                    // The last entry in a month has no following entry, so both comparison fields
                    // show a placeholder.
                    historyHelp.setCompareWeight("- - ");
                    historyHelp.setCompareAxunge("- - ");
                }

                historyHelps.add(historyHelp);
            }
        }
        LogUtil.i(TAG,"iteratorMap end");
    }

    @Override
    public void deleteWeight(WeightEntity weightEntity) {
        // A single-row delete works only in VIEW mode. On confirmation the entity leaves its month
        // bucket, the rows are rebuilt, and the record is deleted locally and on the server. The
        // analytics event is logged when the dialog opens, whether or not the user confirms.
        if(mViewMode == ViewMode.VIEW) {
            SimpleDialog simpleDialog = new SimpleDialog(this, R.string.del_data_confirm, R.string.todelete, R.string.cancel);
            simpleDialog.showDialog();
            simpleDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(view.getId() == R.id.exitText){

                                monthMap.get(weightEntity.getWeight_time().substring(0,7)).remove(weightEntity);
                                iteratorMap();
                                onDelete(weightEntity);

                                notifyRecordSetChangeToView();
                            }


                }
            });

            MobClicKUtils.calEvent(this, "WEIGHTHISTORY_DELETE");
        }
    }


    private void onDelete(WeightEntity w) {
        // Looks up the stored record by role and weight time instead of using the passed object.
        // If no stored record is found, nothing is changed and no server call is made.
        WeightEntity weightEntity = RoleDataDBUtil.getInstance(this).findRoleDataByRoleIdAndTime(w.getRole_id(), w.getWeight_time());
        if (weightEntity == null) {
            return;
        }
        // A record with id 0 is removed from the local table. Any other record is kept with
        // isdelete set to 1.
        if (weightEntity.getId() == 0) {
           RoleDataDBUtil.getInstance(this).removeRoleData(weightEntity.getRole_id(), weightEntity.getWeight_time());
        }else {
            weightEntity.setIsdelete(1);
            RoleDataDBUtil.getInstance(this).modifyRoleDataByTime(weightEntity);
          }
         api = new ApiImpl(this);
        // The server delete request carries the stored record's id. Only a success response
        // triggers the "DELETE_DATA" broadcast.
        long[] ids = {weightEntity.getId()};
        api.deleteRoleData(ids);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                LogUtil.i(TAG,"++onSuccess+++");
                sendUpdateUI();
            }

            @Override
            public void onFailure(String message, int type) {
                LogUtil.i(TAG,"++onFailure+++"+message+"+code++"+type);
            }
        });
    }

    private void onDelete(List<WeightEntity> deleteList){
        // Batch version of the single delete. A null or empty list returns at once.
        if(deleteList == null || deleteList.isEmpty()){
            return;
        }


        // Collects the id of every stored record found, including id 0, while each record is
        // removed or flagged as in the single-row delete.
        List<Long> ids = new LinkedList<>();
        for(int i = 0; i < deleteList.size(); i ++) {
            WeightEntity entity = deleteList.get(i);
            WeightEntity weightEntity = RoleDataDBUtil.getInstance(this).findRoleDataByRoleIdAndTime(entity.getRole_id(), entity.getWeight_time());
            if(weightEntity != null){
                ids.add(weightEntity.getId());
                if (weightEntity.getId() == 0) {
                    RoleDataDBUtil.getInstance(this).removeRoleData(weightEntity.getRole_id(), weightEntity.getWeight_time());
                }else {
                    weightEntity.setIsdelete(1);
                    RoleDataDBUtil.getInstance(this).modifyRoleDataByTime(weightEntity);
                }

            }
        }

        api = new ApiImpl(this);
        // Unboxes the collected ids into the array form deleteRoleData takes, so all records go
        // out in one request.
        long[] longs = new long[ids.size()];
        for(int i = 0; i < longs.length; i ++){
            longs[i] = ids.get(i);
        }
        api.deleteRoleData(longs);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                LogUtil.i(TAG,"++onSuccess+++");
                sendUpdateUI();
            }

            @Override
            public void onFailure(String message, int type) {
                LogUtil.i(TAG,"++onFailure+++"+message+"+code++"+type);
            }
        });
    }

    private void sendUpdateUI(){
        // Local broadcast with action "DELETE_DATA", sent only after a successful server delete.
        Intent intent = new Intent();
        intent.setAction("DELETE_DATA");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void hideMonth(String month) {

       // Toggles the month's collapsed state, then rebuilds and redraws the rows from the data
       // already loaded, without any query.
       if (closeMonth.contains(month)){
           closeMonth.remove(month);
       }else {
           closeMonth.add(month);
       }
       iteratorMap();
        notifyRecordSetChangeToView();
    }

    @Override
    public void clickMore() {
        LogUtil.i(TAG,"+++点击加载更多++");
        // The footer's load-more click starts a load only when rows exist. It does not check
        // loadingMore or noMoreData.
        if(historyHelps.size()>0) {
            loadingMore = true;
            //加载数据
            executeLoadMore();
        }

    }

    private void onWeightStatusLabelChange(WeightEntity weightEntity) {
        // A null entity is ignored. Any other label change reloads the whole list from raw page 0.
        if(weightEntity == null){
            return;
        }

        clearAndReload();
    }

    private void onWeightImgChange(){
        // Image flags are computed per page during loading, so a change forces a full reload.
        clearAndReload();
    }

}
