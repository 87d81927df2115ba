/*
 * Loads one role's body-measure records from the database page by page on a caller-supplied
 * background handler. Each batch is filtered by the chosen time scale, grouped by month, and
 * turned into a flat list of month headers and record rows for a RecyclerView. reset starts a new
 * load generation, clears all state and queries from the first page; scrolling to the end or the
 * adapter's load-more click fetch further batches. Each batch is handed to the main thread, merged
 * into monthMap, rebuilt into historyHelps by iteratorMap, sorted and shown, or the empty view is
 * shown instead. Generation counters drop any result from a query started before the latest reset,
 * and hideMonth toggles a month between full rows and a header only.
 */
package com.solbevio.btcontrol.activity.report;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.adapter.VenueRecrodListAdapter;
import com.solbevio.btcontrol.logic.VenueRecordHistoryComparable;
import com.solbevio.btcontrol.logic.VenueRecordHistoryHelp;
import com.solbevio.code.db.BodyMeasureDBUtil;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PoundUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.WeightTimeFilterUtils;
import com.solbevio.code.view.HeaderTimeScaleSelectViewManager;
import com.solbevio.mode.BodyMeasureEntity;
import com.solbevio.mode.RoleInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 用于展示线下称历史数据的辅助类工具，可以支持分页和筛选时间等
 */
public class VenueRecordListManager implements VenueRecrodListAdapter.ItemListener {

    private static final String TAG = "VenueRecordListManager";

    private Activity mCtx;

    private View mVenueDeviceView;

    /**
     * 单个用户
     */
    private RoleInfo mRoleInfo;

    /**
     * 时间筛选条件，注意异步访问，记得线程安全
     */
    private volatile HeaderTimeScaleSelectViewManager.DateScale mTimeFilter = HeaderTimeScaleSelectViewManager.DateScale.ALL_DAY;

    /**
     * 用于数据查询的 Handler
     */
    private Handler mAsyncHandler;

    /**
     * 用于页面数据展示的 Handler
     */
    private Handler mMainHandler;


    /**
     * Next database page to read: reset sets it to 0, the async task sets it to 0 again when a new
     * generation's first query runs, and each page read advances it by one.
     */
    private int pageIndex = 0;
    /**
     * Used both as the database page size and as the minimum number of filtered records one load
     * tries to collect; a smaller batch marks the end of the data.
     */
    private static final int PAGE_SIZE = 100;
    // Bumped by reset on the main thread; a query from an older generation is dropped.
    private volatile int mLoadGeneration = 0;
    // Generation whose pages pageIndex counts; only used on the async handler.
    private int mQueryGeneration = 0;
    /**
     * Set when a scroll or click starts a load and cleared on the main thread once that batch is
     * shown, so scrolling cannot start a second load meanwhile.
     */
    private boolean loadingMore = false;
    /**
     * Set once a batch returns fewer than PAGE_SIZE matches; scroll loading stays off until reset
     * clears it.
     */
    private boolean noMoreData = false;

    private RecyclerView mListView;
    private VenueRecrodListAdapter mAdapter;
    //可用于展示的数据集
    private List<VenueRecordHistoryHelp> historyHelps = new LinkedList<>();

    private StandardUtil mStandardUtil;
    private BodyMeasureDBUtil mBodyMeasureDBUtil;


    private View mEmptyView;

    /**
     * The main handler always targets the main looper, so results are posted there no matter which
     * thread runs the queries; venueDeviceView must contain both list ids looked up below.
     */
    public VenueRecordListManager(@NonNull Activity ctx, @NonNull View venueDeviceView,
                                  @NonNull Handler asyncHandle) {
        mMainHandler = new Handler(Looper.getMainLooper());

        mCtx = ctx;
        mAsyncHandler = asyncHandle;
        mVenueDeviceView = venueDeviceView;

        mListView = mVenueDeviceView.findViewById(R.id.venue_device_his_list);
        mEmptyView = mVenueDeviceView.findViewById(R.id.venue_device_his_empty);

        mBodyMeasureDBUtil = BodyMeasureDBUtil.getInstance(mCtx.getApplicationContext());
        mStandardUtil = StandardUtil.getInstance(mCtx.getApplicationContext());

        setupListView();
    }

    private void setupListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        // The adapter is given the historyHelps instance itself, so every clear or rebuild of that
        // list changes what it shows and must be followed by notifyDataSetChanged.
        mAdapter = new VenueRecrodListAdapter(mCtx, historyHelps);
        mListView.setAdapter(mAdapter);

        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) return;

                dealWithLoadMore(dy, (LinearLayoutManager) layoutManager);
            }
        });

        mAdapter.setItemListener(this);
    }

    /**
     * 重置当前页面并重新查询数据
     * roleInfo 或者 dateScale 为 null 时沿用原来的值
     *
     * @param roleInfo  查询的账户
     * @param dateScale 查询的时间范围
     */
    public void reset(@Nullable RoleInfo roleInfo, @Nullable HeaderTimeScaleSelectViewManager.DateScale dateScale) {
        // A null argument keeps the previous role or filter, so reset(null, scale) only changes
        // the time range.
        if (roleInfo != null) {
            mRoleInfo = roleInfo;
        }

        if (dateScale != null) {
            mTimeFilter = dateScale;
        }
        pageIndex = 0;
        // Bumping the generation before posting the new query makes an older query's page loop
        // stop and its main-thread post return without touching the list.
        mLoadGeneration++;
        historyHelps.clear();

        closeMonth.clear();
        monthMap.clear();
        noMoreData = false;

        // Notifying right after the clears keeps the adapter from showing rows of the previous
        // role or range while the first batch loads.
        mAdapter.notifyDataSetChanged();
        mAdapter.setNoMoreData(false);

        executeLoadMore();
    }

    /**
     * Only downward scrolls count. For example, first visible position 90, 10 attached children
     * and 100 items give 90 + 10 >= 100, so a load starts unless one is running or the data is
     * exhausted.
     */
    private void dealWithLoadMore(int dy, LinearLayoutManager layoutManager) {
        //表示向下滑动
        if (dy > 0) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleCount = layoutManager.getChildCount();

            if (loadingMore || noMoreData) {
                //表示正在加载中，或者已经没有更多数据
                return;
            }

            if (lastVisibleItemPosition + lastVisibleCount >= totalItemCount) {
                loadingMore = true;
                executeLoadMore();
            }

        }
    }

    private void executeLoadMore() {
        if (mAsyncHandler == null) return;
        // The generation current at posting time is captured so both the query and its result can
        // tell whether a reset happened since.
        final int generation = mLoadGeneration;

        mAsyncHandler.post(() -> {
            // The first task of a new generation restarts at page 0, while later tasks of the same
            // generation continue from the page the previous one stopped at. For example, after
            // reset raises the generation to 3, the first task sees 2, stores 3 and sets pageIndex
            // to 0; the next load-more keeps counting.
            if (generation == mLoadGeneration && mQueryGeneration != generation) {
                mQueryGeneration = generation;
                pageIndex = 0;
            }
            List<BodyMeasureEntity> qualifiedList = new LinkedList<>();
            // Reads pages until at least PAGE_SIZE matches are collected, a page is short or
            // empty, there is no role, or a reset intervenes. If each full page of 100 has 30
            // matches, four pages are read and 120 records are returned.
            while (true) {
                //没有用户或者数据已经足够了
                if (mRoleInfo == null || qualifiedList.size() >= PAGE_SIZE) break;
                if (generation != mLoadGeneration) break;

                LogUtil.i(TAG, "pageIndex : " + pageIndex);

                List<BodyMeasureEntity> entityL = mBodyMeasureDBUtil.getEntitiesByPage(mRoleInfo.getId(),
                        mRoleInfo.getAccount_id(), PAGE_SIZE, pageIndex);
                pageIndex += 1;

                if (entityL != null && !entityL.isEmpty()) {
                    for (BodyMeasureEntity entity : entityL) {
                        if (WeightTimeFilterUtils.isMatchFilter(entity.getWeightTime(), mTimeFilter)) {
                            qualifiedList.add(entity);
                        }
                    }

                    //当前数据还不够,说明后面的数据已经都用完了
                    if (entityL.size() < PAGE_SIZE) break;
                } else {
                    //没有数据了
                    break;
                }

            }

            // monthMap, historyHelps and the adapter are only changed on the main thread, so the
            // batch is merged there.
            mMainHandler.post(() -> {
                if (generation != mLoadGeneration) return;
                tidyMap(qualifiedList);
                notifyRecordSetChangeToView();

                // A batch below PAGE_SIZE means the loop ran out of pages or had no role; 120
                // matches leaves loading enabled, 40 ends it.
                if (qualifiedList.size() < PAGE_SIZE) {
                    noMoreData = true;
                    mAdapter.setNoMoreData(true);
                }
                loadingMore = false;
            });
        });
    }

    /**
     * Maps a month key to every matching record loaded since the last reset, in load order; reset
     * clears it.
     */
    HashMap<String, List<BodyMeasureEntity>> monthMap = new HashMap<>();

    private void tidyMap(List<BodyMeasureEntity> list) {
        for (BodyMeasureEntity entity : list) {
            // The first seven characters of the weight time are the month key; a shorter string
            // makes substring throw.
            String key = entity.getWeightTime().substring(0, 7);
            if (monthMap.containsKey(key)) {
                monthMap.get(key).add(entity);
            } else {
                List<BodyMeasureEntity> entitylist = new ArrayList<>();
                entitylist.add(entity);
                monthMap.put(key, entitylist);
            }
        }

        // The display list is rebuilt from all loaded months after every batch, not only the new
        // one.
        iteratorMap();
    }

    /**
     * 按月份整理数据，生成列表展示用的数据集
     */
    public void iteratorMap() {
        // Rebuilds historyHelps from scratch, so it can be called again after a month is toggled
        // without querying the database.
        LogUtil.i("VenueRecordListManager", "iteratorMap start");

        historyHelps.clear();

        List<List<BodyMeasureEntity>> monthList = new ArrayList<>();
        monthList.addAll(monthMap.values());

        // Months are ordered by the timestamp of each list's first entry, newest first, and empty
        // or null lists sort to the end.
        Collections.sort(monthList, new Comparator<List<BodyMeasureEntity>>() {
            @Override
            public int compare(List<BodyMeasureEntity> o1, List<BodyMeasureEntity> o2) {
                if (o1 == null || o1.isEmpty()) return 1;
                if (o2 == null || o2.isEmpty()) return -1;

                BodyMeasureEntity m1 = o1.get(0);
                BodyMeasureEntity m2 = o2.get(0);

                // The difference is positive when m2 is later, which places m1 after it.
                return (int) ((float) TimeUtil.getTimestamp(m2.getWeightTime()) - TimeUtil.getTimestamp(m1.getWeightTime()));
            }
        });

        if (monthList.isEmpty()) {
            LogUtil.i("VenueRecordListManager", "iteratorMap end");
            return;
        }

        for (int i = 0; i < monthList.size(); i++) {
            List<BodyMeasureEntity> nextMonthEntity = null;
            if (i + 1 < monthList.size()) {
                nextMonthEntity = monthList.get(i + 1);
            }
            List<BodyMeasureEntity> curMonthEntity = monthList.get(i);
            for (int j = 0; j < curMonthEntity.size(); j++) {
                BodyMeasureEntity curEntity = curMonthEntity.get(j);
                VenueRecordHistoryHelp help = new VenueRecordHistoryHelp();

                // The first row of each month also carries the header with the month's change.
                if (j == 0) {
                    //时间
                    String curTimeStr = TimeUtil.formatTime1(curEntity.getWeightTime());

                    BodyMeasureEntity nextEntity = null;
                    if (nextMonthEntity != null && !nextMonthEntity.isEmpty()) {
                        nextEntity = nextMonthEntity.get(0);
                    }

                    // The header compares the month's first entry with the first entry of the
                    // next, older month; the oldest month falls back to its own last entry when it
                    // has two or more. For example, 60.0 against 61.5 gives a diff of -1.5, shown
                    // as "-" plus 1.5 converted to the user's unit.
                    if (nextEntity == null) {
                        if (curMonthEntity.size() >= 2) {
                            nextEntity = curMonthEntity.get(curMonthEntity.size() - 1);
                        }
                    }

                    //体重
                    float diffWeight = 0;
                    if (nextEntity != null) {
                        diffWeight = curEntity.getWeight() - nextEntity.getWeight();
                    }

                    String tmpWeight = StandardUtil.getWeightExchangeValue(mCtx, Math.abs(diffWeight), "", (byte) 1);
                    String curWeight = "- -";
                    // Weight diffs below 0.01 in either direction are shown as "- -".
                    if (Math.abs(diffWeight) >= 0.01) {
                        if (diffWeight <= 0) {
                            curWeight = "-" + tmpWeight;
                        } else {
                            curWeight = "+" + tmpWeight;
                        }
                    }

                    String diffAxunge = "- -";
                    // A fat diff is shown only when both values are positive; zero or negative fat
                    // means none was measured.
                    if (nextEntity != null
                            && curEntity.getAxunge() > 0 && nextEntity.getAxunge() > 0) {
                        float tmp = curEntity.getAxunge() - nextEntity.getAxunge();
                        if (tmp <= 0) {
                            diffAxunge = "-" + DecimalFormatUtils.getOne(Math.abs(tmp));
                        } else {
                            diffAxunge = "+" + DecimalFormatUtils.getOne(Math.abs(tmp));
                        }
                    }

                    String centerStr = curWeight + "/" + diffAxunge;
                    VenueRecordHistoryHelp.HeadEntity headEntity = new VenueRecordHistoryHelp.HeadEntity(curTimeStr, centerStr);
                    help.setHeadEntity(headEntity);

                    // A collapsed month contributes only this header row, given a bottom view and
                    // the month's last weight time, and its remaining rows are skipped.
                    if (closeMonth.contains(curTimeStr)) {
                        //关闭了当前的月连表，直接结束
                        LogUtil.i(TAG, "++关闭这个月的回调++" + curTimeStr);

                        help.setHaveBottomView(true);
                        help.setWeightTime(curMonthEntity.get(curMonthEntity.size() - 1).getWeightTime());
                        historyHelps.add(help);

                        break;
                    }
                }


                // The last row of each month draws the month's bottom view.
                if (j == curMonthEntity.size() - 1) {
                    //最后一个，底部需要显示
                    help.setHaveBottomView(true);
                }

                // Each row is compared with the row that follows it in the same month list; the
                // final row of a month gets "- - " for both fields.
                BodyMeasureEntity nextEntity = null;
                if (j + 1 < curMonthEntity.size()) {
                    nextEntity = curMonthEntity.get(j + 1);
                }

                help.setWeightTime(curEntity.getWeightTime());
                help.setWeightEntity(curEntity);
                help.setWeight(mStandardUtil.getWeightExchangeValue(curEntity.getWeight(), "", (byte) 1));
                help.setAxunge(curEntity.getAxunge() <= 0 ? "- -" : DecimalFormatUtils.getOne(curEntity.getAxunge()));

                if (nextEntity == null) {
                    //已经是最后一个了
                    help.setCompareAxunge("- - ");
                    help.setCompareWeight("- - ");
                } else {
                    float compareWeight = curEntity.getWeight() - nextEntity.getWeight();
                    String compareWeightStr = mStandardUtil.getWeightExchangeValue(compareWeight, "", (byte) 1);
                    // Zero or a gain gets "+"; a loss gets "-" only when the formatted value lacks
                    // one already.
                    if (compareWeight >= 0) {
                        compareWeightStr = "+" + compareWeightStr;
                    } else if (!compareWeightStr.contains("-")) {
                        compareWeightStr = "-" + compareWeightStr;
                    }
                    compareWeightStr = PoundUtil.getChangeValue(compareWeightStr);

                    String compareAxugnge = "- -";
                    if (curEntity.getAxunge() > 0 && nextEntity.getAxunge() > 0) {
                        float tmp = curEntity.getAxunge() - nextEntity.getAxunge();
                        if (tmp >= 0) {
                            compareAxugnge = "+" + DecimalFormatUtils.getOne(tmp);
                        } else {
                            compareAxugnge = DecimalFormatUtils.getOne(tmp);
                            if (!compareAxugnge.contains("-")) {
                                compareAxugnge = "-" + compareAxugnge;
                            }
                        }
                    }
                    help.setCompareWeight(compareWeightStr);
                    help.setCompareAxunge(compareAxugnge);
                }


                historyHelps.add(help);

            }
        }

        LogUtil.i("VenueRecordListManager", "iteratorMap end");
    }

    /**
     * Header time strings of collapsed months, matched against formatTime1 output in iteratorMap;
     * reset clears it.
     */
    public List<String> closeMonth = new LinkedList<>();

    @Override
    public void onItemSelected(VenueRecordHistoryHelp preMesure, boolean isSelect) {

    }

    @Override
    public void hideMonth(String month) {
        // Toggles the month, so a second call with the same string expands it again.
        if (closeMonth.contains(month)) {
            closeMonth.remove(month);
        } else {
            closeMonth.add(month);
        }

        // Only the view list is rebuilt from monthMap; no query is made.
        iteratorMap();
        notifyRecordSetChangeToView();
    }

    private void notifyRecordSetChangeToView() {
        // Rows are re-sorted with VenueRecordHistoryComparable before the adapter is told, and an
        // empty result swaps the list for the empty view.
        Collections.sort(historyHelps, new VenueRecordHistoryComparable());
        mAdapter.notifyDataSetChanged();

        if (historyHelps.size() == 0) {
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }

    }


    @Override
    public void deleteWeight(BodyMeasureEntity measureEntity) {

    }

    @Override
    public void clickMore() {
        LogUtil.i(TAG, "+++点击加载更多++");
        // A load-more click is ignored while nothing is listed.
        if (historyHelps.size() > 0) {
            loadingMore = true;
            executeLoadMore();
        }
    }
}
