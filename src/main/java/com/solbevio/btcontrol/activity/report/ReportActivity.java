/*
 * Shows the current role's weight history, loaded 15 records at a time, grouped by month with a
 * header per month and a change value per record. executeLoadMore queries a page on a worker
 * thread and posts it to the main thread. There tidyMap appends it to monthMap and iteratorMap
 * rebuilds the flat historyHelps list from every month. A handler message then sorts that list,
 * refreshes the adapter and marks the last page. More pages load on scrolling to the end or
 * through clickMore, using the last item's time as an exclusive upper bound. Deletes and month
 * collapsing edit monthMap or closeMonth, then rebuild and refresh the same way.
 */
package com.solbevio.btcontrol.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.adapter.HistoryRecyclerviewAdapter;
import com.solbevio.btcontrol.logic.DataLogic;
import com.solbevio.btcontrol.logic.WeightHistoryComparable;
import com.solbevio.btcontrol.logic.WeightHistoryHelp;
import com.solbevio.btcontrol.widget.WrapContentLinearLayoutManager;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.bean.AdManager;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PoundUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.SimpleDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReportActivity extends CommonWhiteActivity implements HistoryRecyclerviewAdapter.ItemListener {

    public static final String TAG = "HistoryActivity";
    RecyclerView recyclerView;

    HistoryRecyclerviewAdapter adapter;
    DataLogic dataLogic;
    private StandardUtil mStandardUtil;
    /**
     * Every record loaded so far, keyed by the first seven characters of its weight_time (the
     * year-month). It is the source from which historyHelps is rebuilt.
     */
    HashMap<String, List<WeightEntity>> monthMap;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place,
     * never replaced.
     */
    List<WeightHistoryHelp> historyHelps;

    private TextView weightType;
    private LinearLayout emptyLayout;
    private TextView emptyTipText;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Stops a second page load while one is running. It is set before a load starts and cleared
     * when the handler or LoadMoreTask finishes.
     */
    private boolean loadingMore = false;
    private boolean noMoreData = false;
    private LoadMoreTask loadMoreTask;
    private View rootView;
    private DataEngine dataEngine;

    private AdView googleAdView;

    /**
     * The most recently loaded page; the handler reads its size to decide whether the query has
     * run out.
     */
    private List<WeightEntity> weightEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentSubView(R.layout.activity_report, getString(R.string.History));
        initView();
        // initView must come first, because initValue uses the views and mStandardUtil it sets.
        initValue();
    }

    private void initValue() {
        try {
            dataLogic = DataLogic.init(this);
            monthMap = new HashMap<>();
            historyHelps = new ArrayList<>();
            weightType.setText(getString(R.string.reportWeight,getString(mStandardUtil.getWeightExchangeUnit())));
            linearLayoutManager = new WrapContentLinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new HistoryRecyclerviewAdapter(this, historyHelps);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LogUtil.i("HistoryActivity", "+++上拉加载更多+++");
                    dealWithLoadMore(dy, linearLayoutManager);
                }
            });
            // The first page uses the current date and time as its exclusive upper bound, so it
            // holds the newest records.
            executeLoadMore(TimeUtil.getCurDateAndTime());
            adapter.setItemListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView() {
        weightType = (TextView) findViewById(R.id.weightType);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        emptyTipText = (TextView) findViewById(R.id.emptyTipText);
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
        mStandardUtil = StandardUtil.getInstance(this);
        dataEngine = DataEngine.getInstance(this);

        googleAdView=findViewById(R.id.adView);
        AdManager adManager =new AdManager();
        // A true result hides the banner; otherwise an ad is requested.
        boolean isHide=adManager.getAdConfig(this, dataEngine.getCurRole(), 3);
        LogUtil.i("OKOK_EN","repot page:"+isHide);
        if(!isHide){
            loadGooleAd();
        }else{
            googleAdView.setVisibility(View.GONE);
        }
    }

    private void loadGooleAd(){

        final AdRequest adRequest = new AdRequest.Builder().build();
        googleAdView.loadAd(adRequest);
        MobClicKUtils.calEvent(this, "HISTORY_LIST_GOOGLE_ADS_BANNER_LOAD");
        // Each ad event is logged, and load, success, failure and open also send an analytics
        // event.
        googleAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                LogUtil.i("MobileAds", "onAdLoaded");
                MobClicKUtils.calEvent(ReportActivity.this, "HISTORY_LIST_GOOGLE_ADS_BANNER_LOAD_SUCCESS");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                LogUtil.i("MobileAds", "onAdFailedToLoad:"+adError.toString());
                MobClicKUtils.calEvent(ReportActivity.this, "HISTORY_LIST_GOOGLE_ADS_BANNER_LOAD_FAIL");
            }

            @Override
            public void onAdOpened() {
                LogUtil.i("MobileAds", "onAdOpened:");
                MobClicKUtils.calEvent(ReportActivity.this, "HISTORY_LIST_GOOGLE_ADS_BANNER_CLICK");
            }

            @Override
            public void onAdClicked() {
                LogUtil.i("MobileAds", "onAdClicked:");
            }

            @Override
            public void onAdLeftApplication() {
                LogUtil.i("MobileAds", "onAdLeftApplication:");
            }

            @Override
            public void onAdClosed() {
                LogUtil.i("MobileAds", "onAdClosed:");
            }
        });
    }

    /**
     * Acts only on downward scrolls, once the visible range reaches the last item. For example, 15
     * items with the first visible at 10 and 5 visible gives 15 >= 15, so the next page loads.
     * That page is bounded by the time of the last entry in the sorted list.
     */
    private void dealWithLoadMore(int dy, LinearLayoutManager layoutManager) {
        if (dy > 0) {
            int itemCount = layoutManager.getItemCount();
            int firstItemPostion = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            if (!loadingMore && !noMoreData && firstItemPostion + visibleItemCount >= itemCount) {
                loadingMore = true;
                final String endtime = historyHelps.get(historyHelps.size() - 1).getWeightTime();
                executeLoadMore(endtime);
            }
        }
    }

    private void executeLoadMore(final String endtime){
        // The query runs on a worker thread. tidyMap, the sort and the refresh run on the main
        // thread.
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                final List<WeightEntity> page = findHistoryWeightByEndTime(endtime);
                if (page != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // These run on the main thread, so the handler message sent after them
                            // sees the updated page and the rebuilt list.
                            weightEntities = page;
                            tidyMap(page);
                            handler.sendEmptyMessage(1);
                        }
                    });
                }
            }
        });
    }

    /**
     * One page of the current role's records: up to 15 of those taken before endtime, newest first.
     */
    private List<WeightEntity> findHistoryWeightByEndTime(String endtime) {
        List<WeightEntity> page = new ArrayList<>();
        RoleInfo role = dataEngine.getCurRole();
        // A missing role or end time returns an empty page, which the handler treats as the last
        // page because it has fewer than 15 records.
        if (role == null || endtime == null) {
            return page;
        }
        // findRoleDataByTime includes its end bound and sorts newest first; the record at endtime
        // itself ended the previous page, so only earlier ones are taken.
        for (WeightEntity entity : RoleDataDBUtil.getInstance(this).findRoleDataByTime(role, "", endtime)) {
            // Times are compared as strings, which follows time order only while every value uses
            // the same fixed-width format. Records without a time are skipped.
            if (entity.getWeight_time() != null && entity.getWeight_time().compareTo(endtime) < 0) {
                page.add(entity);
                // The cap of 15 matches the threshold the handler and LoadMoreTask use to detect
                // the last page.
                if (page.size() == 15) {
                    break;
                }
            }
        }
        return page;
    }

    public List<WeightEntity> loadData(String endtime, long offTime) {

        return findHistoryWeightByEndTime(endtime);
    }

    /**
     * Adds each record to its month's bucket in the order given, so a month that spans two pages
     * continues in the same bucket. A record loaded twice is added twice, and a weight_time
     * shorter than seven characters throws.
     */
    public void tidyMap(List<WeightEntity> entities) {

        for (int i = 0; i < entities.size(); i++) {
            WeightEntity entity = entities.get(i);
            String key = entity.getWeight_time().substring(0, 7);
            if (monthMap.containsKey(key)) {
                List<WeightEntity> entities1 = monthMap.get(key);
                entities1.add(entity);
            } else {
                List<WeightEntity> entities2 = new ArrayList<>();
                entities2.add(entity);
                monthMap.put(key, entities2);
            }
        }
        iteratorMap();
    }

    /**
     * Rebuilds historyHelps from every bucket; HashMap order is unspecified, so the handler sorts
     * the result afterwards. The first record of each month carries the header: title yyyy-MM, and
     * a detail giving the weight change from the bucket's last record to its first, then the fat
     * change. A first weight of 70.0 and a last of 72.5 give -2.5, shown as "-2.5/- -" when either
     * fat value is missing. A change of zero also gets the minus sign, and a one-record month
     * shows "- -/- -".
     */
    public void iteratorMap() {

        historyHelps.clear();
        Set<Map.Entry<String, List<WeightEntity>>> entrySet = monthMap.entrySet();
        for (Map.Entry<String, List<WeightEntity>> entry : entrySet) {
            List<WeightEntity> entities1 = entry.getValue();
            for (int j = 0; j < entities1.size(); j++) {
                WeightEntity entity = entities1.get(j);
                WeightHistoryHelp help = new WeightHistoryHelp();
                if (j == 0) {
                    String title = TimeUtil.dateFormatChange(entity.getWeight_time(), "yyyy-MM-dd HH:mm", "yyyy-MM");
                    String detail = "- -";
                    float compareAxunge;
                    float compareWeight;
                    String changUnitWeight;
                    String changUnitWeightWithSign;
                    if (entities1.size() == 1) {
                        detail = "- -/- -";
                    } else {
                        WeightEntity entity1 = entities1.get(entities1.size() - 1);
                        compareWeight = entity.getWeight() - entity1.getWeight();
                        changUnitWeight = mStandardUtil.getWeightExchangeValue(this, Math.abs(compareWeight),
                                "", (byte) 1);
                        changUnitWeightWithSign = compareWeight <= 0 ? ("-" + changUnitWeight) : ("+" + changUnitWeight);
                        if (entity.getAxunge() > 0 && entity1.getAxunge() > 0) {
                            compareAxunge = entity.getAxunge() - entity1.getAxunge();
                            detail = compareAxunge <= 0 ? ("-" + DecimalFormatUtils.getOne(Math.abs(compareAxunge))) : ("+" + DecimalFormatUtils.getOne(Math.abs(compareAxunge)));
                        }

                        detail = changUnitWeightWithSign + "/" + detail;

                    }
                    WeightHistoryHelp.HeadEntity headEntity = new WeightHistoryHelp.HeadEntity(title, detail);
                    help.setHeadEntity(headEntity);

                    // A collapsed month adds only its header item. That item takes the time of the
                    // month's last record, and the break skips the month's remaining rows.
                    if (closeMonth.contains(title)) {
                        //只显示头部
                        LogUtil.i("HistoryActivity", "++关闭这个月的回调++" + title);
                        help.setHaveBottomView(true);
                        help.setWeightTime(entities1.get(entities1.size() - 1).getWeight_time());
                        historyHelps.add(help);
                        break;
                    }

                }
                if (j == entities1.size() - 1) {
                    //这个月的第一条数据
                    help.setHaveBottomView(true);
                }

                // Each record is compared with the next one in its bucket, so changes never cross
                // a month boundary. The last record of each month shows no change.
                WeightEntity entity2 = null;
                if (j + 1 < entities1.size()) {

                    entity2 = entities1.get(j + 1);
                }

                float compareAxunge;
                float compareWeight;
                help.setWeightTime(entity.getWeight_time());
                help.setWeightEntity(entity);
                help.setWeight(mStandardUtil.getWeightExchangeValue(this, entity.getWeight(), entity.getScaleWeight(), entity.getScaleproperty()));
                // A fat value of zero or less is shown as missing.
                help.setAxunge(entity.getAxunge() <= 0 ? "- -" : "" + entity.getAxunge());
                if (null != entity2) {

                    compareWeight = entity.getWeight() - entity2.getWeight();
                    String weightSwitch = mStandardUtil.getWeightExchangeValue(this, compareWeight, "", (byte) 1);
                    // A change of zero or more gets "+". A negative change keeps any "-" the
                    // converted string already has, otherwise one is prefixed, so the sign is
                    // never doubled.
                    String weightWithSign = compareWeight >= 0 ? ("+" + weightSwitch) : (weightSwitch.contains("-") ? weightSwitch : "-" + weightSwitch);
                    weightWithSign= PoundUtil.getChangeValue(weightWithSign);
                    String axungeWithSign = "- -";
                    if (entity.getAxunge() > 0 && entity2.getAxunge() > 0) {
                        compareAxunge = entity.getAxunge() - entity2.getAxunge();
                        // Same sign rule for fat, formatted to one decimal place.
                        axungeWithSign = compareAxunge >= 0 ? ("+" + DecimalFormatUtils.getOne(compareAxunge)) : (DecimalFormatUtils.getOne(compareAxunge).contains("-") ? DecimalFormatUtils.getOne(compareAxunge) : ("-" + DecimalFormatUtils.getOne(compareAxunge)));
                    }

                    help.setCompareWeight(weightWithSign);
                    help.setCompareAxunge(axungeWithSign);

                } else {
                    //最后一条没有可比较的
                    help.setCompareWeight("- - ");
                    help.setCompareAxunge("- - ");
                }
                historyHelps.add(help);
            }
        }
    }

    /**
     * Titles (yyyy-MM) of collapsed months, matched against the header title that iteratorMap
     * builds.
     */
    public List<String> closeMonth = new ArrayList<>();


    /**
     * Every message, whatever its code, sorts the list, refreshes the adapter and clears
     * loadingMore. It shows the empty view when there are no rows, and ends paging when the last
     * page had fewer than 15 records.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Collections.sort(historyHelps, new WeightHistoryComparable());
            adapter.notifyDataSetChanged();
            if (historyHelps.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTipText.setText(R.string.share_no_weight_data_tip);
                emptyTipText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.data_empty, 0, 0);
            }
            if (weightEntities.size() < 15) {
                noMoreData = true;
                adapter.setNoMoreData(true);
            }
            loadingMore = false;
        }
    };

    @Override
    public void deleteWeight(final WeightEntity weightEntity) {
        SimpleDialog dialog = new SimpleDialog(this, R.string.reportDeleteTip,
                R.string.delete, R.string.cancle);
        dialog.showDialog();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.exitText) {
                    String key = weightEntity.getWeight_time().substring(0, 7);
                    List<WeightEntity> entityList = monthMap.get(key);
                    entityList.remove(weightEntity);
                    iteratorMap();
                    onDelete(weightEntity);
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    private void onDelete(final WeightEntity entity) {
        // Re-reads the stored row by role and time; if none is found, nothing is done locally or
        // on the server.
        WeightEntity entity1 = RoleDataDBUtil.getInstance(this).findRoleDataByRoleIdAndTime(entity.getRole_id(), entity.getWeight_time());
        if (entity1 == null) return;
        // A row with id 0 is removed outright; any other row is kept, flagged isdelete=1 and
        // saved.
        if (entity1.getId() == 0) {
            RoleDataDBUtil.getInstance(ReportActivity.this).removeRoleData(entity1.getRole_id(), entity1.getWeight_time());
        } else {
            entity1.setIsdelete(1);
            RoleDataDBUtil.getInstance(ReportActivity.this).modifyRoleDataByTime(entity1);
        }

        api = new ApiImpl(this);

        // Asks the server to delete the row by its id. Only on success is the DELETE_DATA
        // broadcast sent; a failure is only logged.
        api.deleteRoleData(new long[]{entity1.getId()});
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object obj, Type type) {
                LogUtil.i(TAG, "++onSuccess+++");

                sendUpdateUI();
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtil.i(TAG, "++onFailure+++" + msg + "+code++" + code);
            }
        });
    }

    private void sendUpdateUI() {
        Intent intent = new Intent();
        // An in-process broadcast, so only receivers registered with LocalBroadcastManager in this
        // app get it.
        intent.setAction("DELETE_DATA");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private ApiImpl api;

    @Override
    public void hideMonth(String time) {

        if (closeMonth.contains(time)) {
            closeMonth.remove(time);
        } else {
            closeMonth.add(time);
        }
        iteratorMap();
        handler.sendEmptyMessage(1);
    }


    /**
     * Another way to load a page. Unlike executeLoadMore, it updates monthMap and the paging flags
     * but sends no handler message, so no sorting or adapter refresh follows from it.
     */
    private class LoadMoreTask extends AsyncTask<String, Object, List<WeightEntity>> {
        @Override
        protected List<WeightEntity> doInBackground(String... params) {
            String endtime = params[0];
            return loadData(endtime, 100);
        }

        @Override
        protected void onPostExecute(List<WeightEntity> result) {
            super.onPostExecute(result);
            tidyMap(result);
            if (result.size() < 15) {
                noMoreData = true;
                adapter.setNoMoreData(true);
            }
            loadingMore = false;
        }
    }

    @Override
    public void onItemSelected(WeightHistoryHelp historyHelp, boolean select) {
        // The adapter reports selections only in its delete and compare modes; this list always
        // stays in view mode, so there is nothing to update.
    }

    @Override
    public void clickMore() {
        LogUtil.i(TAG, "+++点击加载更多++");
        if (historyHelps.size() > 0 && !loadingMore) {
            loadingMore = true;
            final String endtime = historyHelps.get(historyHelps.size() - 1).getWeightTime();
            executeLoadMore(endtime);
        }
    }
}
