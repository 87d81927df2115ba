/*
 * Shows the weight records of one role for a single day, narrowed by a time-of-day filter, and
 * lets the user delete them one at a time or through a multi-select mode. The launching intent
 * supplies role, day and filter. initValue resolves the role, builds a fresh adapter and starts
 * executeLoadData, which queries the local database on a worker thread and hands its result to the
 * UI thread. There tidyMap turns the entities into WeightHistoryHelp rows that carry differences
 * to the neighbouring record, and notifyRecordSetChangeToView sorts them and switches between the
 * list and the empty view. Deletions change the local database first and then call the server;
 * each finished call, like each label or image event from LiveDataBus, triggers a reload whose
 * outdated results are discarded through a generation counter.
 */
package com.solbevio.btcontrol.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.adapter.HistoryRecyclerviewAdapter;
import com.solbevio.btcontrol.logic.DataLogic;
import com.solbevio.btcontrol.logic.WeightHistoryComparable;
import com.solbevio.btcontrol.logic.WeightHistoryHelp;
import com.solbevio.btcontrol.widget.WrapContentLinearLayoutManager;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.bodystatuslabel.BodyStatusLabelEngine;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PoundUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.WeightTimeFilterUtils;
import com.solbevio.code.view.HeaderTimeScaleSelectViewManager;
import com.solbevio.code.weightimg.WeightImgDataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.SimpleDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WeightDayRecordActivity extends SimpleActivity implements HistoryRecyclerviewAdapter.ItemListener {

    public static final String TAG = "HistoryActivity";
    /**
     * Intent extra holding the role id as an int; when it is absent, -1 is read and initValue
     * falls back to the current role or visitor.
     */
    public static final String KEY_ROLE_ID = "role_id";
    /**
     * Intent extra holding the day as epoch milliseconds, since it is passed to new Date(long); a
     * value of 0 or less means today.
     */
    public static final String KEY_DATE_TIME = "date_time";
    /**
     * Intent extra holding the index given to HeaderTimeScaleSelectViewManager.getDateScale to
     * choose the time-of-day filter; when it is absent, -1 is passed.
     */
    public static final String KEY_FILTER_TIME_INDEX = "filter_time_index";


    HistoryRecyclerviewAdapter adapter;
    private ApiImpl api;
    private TextView weightType;
    RecyclerView recyclerView;
    DataLogic dataLogic;
    List<WeightHistoryHelp> historyHelps;
    private StandardUtil mStandardUtil;
    private LinearLayout emptyLayout;
    private TextView emptyTipText;

    /**
     * A negative id makes initValue use dataEngine.getCurRoleOrVisitor() instead of findRole.
     */
    private int mRoleId = -1;
    /**
     * Read on the worker thread in executeLoadData together with mTimeFilter; only getIntentParams
     * replaces either value.
     */
    private Date mDate;
    private HeaderTimeScaleSelectViewManager.DateScale mTimeFilter = HeaderTimeScaleSelectViewManager.DateScale.ALL_DAY;
    private DataEngine dataEngine;
    /**
     * Last published entity list; the UI-thread part of executeLoadData replaces it as a whole and
     * does not merge it.
     */
    private List<WeightEntity> weightEntities;

    /**
     * 体重status label 数据
     */
    private volatile Map<Long, Boolean> weightStatusMap;

    /**
     * 体重图片数据
     */
    private volatile Map<Long, Boolean> weightImgMap;

    /**
     * Incremented by every load; only the most recently started load publishes its result.
     */
    private final AtomicInteger mLoadGeneration = new AtomicInteger();

    private Comparator<? super WeightEntity> mEntitySortCompator = new Comparator<WeightEntity>() {
        @Override
        public int compare(WeightEntity left, WeightEntity right) {
            return (int) ((float) (left != null ? TimeUtil.getTimestamp(left.getWeight_time()) : 0) - (right != null ? TimeUtil.getTimestamp(right.getWeight_time()) : 0));
        }
    };

    private View mBackIcon;
    private TextView mTitleTv;
    private View mDeleteIcon;
    private View mCancelBt;
    private View mDeleteView;
    private View mSelectAllBt;
    private TextView mDeleteSureBt;

    /**
     * 角色信息
     */
    private volatile RoleInfo mCurRoleInfo;

    private LinearLayoutManager linearLayoutManager;

    /**
     * VIEW allows single-row deletion through deleteWeight; DELETE shows the multi-select bar.
     * Only setDeleteMode changes it, and onNewIntent keeps it.
     */
    private WeightRecordActivity.ViewMode mViewMode = WeightRecordActivity.ViewMode.VIEW;

    /**
     * Puts the role id, the day (epoch ms) and the DateScale index into the intent; the KEY_
     * constants above describe what missing or zero values lead to.
     */
    public static void toWeightDayRecordActivity(Activity context, int roleId, long time, int filter) {
        Intent intent = new Intent(context, WeightDayRecordActivity.class);
        intent.putExtra(KEY_ROLE_ID, roleId);
        intent.putExtra(KEY_DATE_TIME, time);
        intent.putExtra(KEY_FILTER_TIME_INDEX, filter);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_weight_record_day);
        ScreenUtils.setupStatusBarStub(this,R.id.status_bar_stub);
        // Order matters here. initView must run before initValue, which uses the views,
        // mStandardUtil and dataEngine that initView sets. updateViewMode must come after, because
        // it returns early while no adapter exists.
        getIntentParams(getIntent());
        initView();
        initValue();
        updateViewMode();

        // Both subscriptions are bound to this activity's lifecycle through observe(this, ...).
        // Label events whose payload is not a WeightEntity are ignored, while any image event
        // reloads the list.
        LiveDataBus.get().with("WEIGHT_STATUS_LABEL_UPDATE_ACTION").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof WeightEntity) {
                    onWeightStatusLabelChange((WeightEntity) o);
                }
            }
        });

        LiveDataBus.get().with("WEIGHT_IMG_UPDATE_ACTION").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                onWeightImgChange();
            }
        });
    }

    private void getIntentParams(Intent intent) {
        if (intent != null) {
            mRoleId = intent.getIntExtra(KEY_ROLE_ID, -1);
            long date = intent.getLongExtra(KEY_DATE_TIME, 0);
            // Example: a missing extra yields 0, so the screen opens on the current date instead
            // of the epoch.
            if (date > 0) {
                mDate = new Date(date);
            } else {
                mDate = new Date();
            }

            mTimeFilter = HeaderTimeScaleSelectViewManager.getDateScale(intent.getIntExtra(KEY_FILTER_TIME_INDEX, -1));
            LogUtil.i(TAG, "mRoleId : " + mRoleId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent may name another role, day or filter, so the values are read again and
        // initValue builds a new adapter and starts a new load; the current view mode is then
        // applied to that adapter.
        getIntentParams(intent);
        initValue();
        updateViewMode();
    }

    private void updateViewMode() {
        // Nothing is applied before initValue has created the adapter; notifyRecordSetChangeToView
        // calls this method again after every load.
        if (adapter == null) {
            return;
        }
        adapter.setViewMode(mViewMode);
        switch (mViewMode) {
            case VIEW:
                mCancelBt.setVisibility(View.GONE);
                mDeleteIcon.setVisibility(View.VISIBLE);
                mDeleteView.setVisibility(View.GONE);

                break;
            case DELETE:
                mCancelBt.setVisibility(View.VISIBLE);
                mDeleteIcon.setVisibility(View.GONE);
                mDeleteView.setVisibility(View.VISIBLE);
                // Entering delete mode refreshes the counter so the button matches the current
                // selection at once.
                updateDeleteBtInfo();
                break;
        }
    }

    private void initValue() {
        // initView sets dataEngine, so it is present on the normal path; if it were null, the
        // previous mCurRoleInfo would stay in place, and executeLoadData returns without results
        // while that is null.
        if (dataEngine != null) {
            if (mRoleId < 0) {
                mCurRoleInfo = dataEngine.getCurRoleOrVisitor();
            } else {
                mCurRoleInfo = dataEngine.findRole(mRoleId);
            }
            LogUtil.i(TAG, "role : " + mCurRoleInfo);

            updateTitle();
        }

        // Any exception in the setup below is printed and swallowed, and the steps after the
        // failing one do not run.
        try {
            dataLogic = DataLogic.init(this);
            // Each call creates a new row list and adapter, so after onNewIntent the rows of the
            // earlier day or role are dropped and not mixed in.
            historyHelps = new ArrayList<>();
            weightType.setText(getString(R.string.andkey_reportWeight, getString(mStandardUtil.getWeightExchangeUnit())));

            linearLayoutManager = new WrapContentLinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new HistoryRecyclerviewAdapter(this, historyHelps);
            recyclerView.setAdapter(adapter);


            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            // executeLoadData publishes by posting to the UI thread, which is busy with this
            // method, so the item listener set on the next line is in place before any rows
            // appear.
            executeLoadData();
            adapter.setItemListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTitle() {
        // Both the title view and the resolved role are needed; otherwise the title keeps its
        // layout text.
        if (mTitleTv == null || mCurRoleInfo == null) {
            return;
        }

        mTitleTv.setText(mCurRoleInfo.getNickname() + " - " + getString(R.string.history));
    }

    private void initView() {
        mBackIcon = findViewById(R.id.backImg);
        mTitleTv = (TextView) findViewById(R.id.titleText);
        mDeleteIcon = findViewById(R.id.delete_icon);
        mCancelBt = findViewById(R.id.cancel_bt);
        mDeleteView = findViewById(R.id.delete_bt_view);
        mSelectAllBt = findViewById(R.id.select_all_bt);
        mDeleteSureBt = (TextView) findViewById(R.id.delete_sure_bt);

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
            }
        });

        mCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeleteMode(false);
            }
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

        weightType = findViewById(R.id.weightType);
        recyclerView = findViewById(R.id.recyclerView);
        emptyLayout = findViewById(R.id.emptyLayout);
        emptyTipText = findViewById(R.id.emptyTipText);
        ScreenUtils.setScreenFullStyle(this, -1);
        mStandardUtil = StandardUtil.getInstance(this);
        // dataEngine is set only here, which is why initValue must run after initView.
        dataEngine = DataEngine.getInstance(this);
    }

    private void deleteSelectedWeight() {
        if (adapter != null) {
            final List<WeightEntity> deleteList = adapter.getSelectList();
            // A null or empty selection opens no dialog.
            if (deleteList == null || deleteList.size() <=0) {
                return;
            }
            SimpleDialog dialog = new SimpleDialog(this,
                    R.string.del_data_confirm,
                    R.string.todelete,
                    R.string.cancel);
            dialog.showDialog();
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a click on the view with id exitText deletes; any other view passed to
                    // this listener leaves the data untouched.
                    if (v.getId() == R.id.exitText) {
                        onDelete(deleteList);
                    }
                }
            });
        }
    }

    private void selectAll() {
        if (adapter != null) {
            adapter.selectAll();
            // The counter is refreshed explicitly, because selecting all does not go through
            // onItemSelected here.
            updateDeleteBtInfo();
        }
    }

    private void updateDeleteBtInfo() {
        int deleteCount = 0;
        if (adapter != null) {
            deleteCount = adapter.getSelectCount();
        }
        // Example: with three rows selected the button reads "3 | " followed by the todelete
        // string; with no adapter the count shows 0.
        mDeleteSureBt.setText(deleteCount + " | " + getString(R.string.todelete));
    }

    private void setDeleteMode(boolean deleteMode) {
        mViewMode = deleteMode ? WeightRecordActivity.ViewMode.DELETE : WeightRecordActivity.ViewMode.VIEW;
        updateViewMode();
    }



    private void executeLoadData() {
        // The generation is taken on the calling thread before the worker starts. If load 3 is
        // running when load 4 starts, load 3 is discarded whether it finishes before or after load
        // 4, because the counter already reads 4.
        final int generation = mLoadGeneration.incrementAndGet();
        ThreadUtil.executeThread(() -> {
            // Without a resolved role nothing is published, and the list keeps its previous rows.
            if (mCurRoleInfo == null) {
                return;
            }
            final List<WeightEntity> entities = new LinkedList<>();
            final Map<Long, Boolean> statusMap = new HashMap<>();
            final Map<Long, Boolean> imgMap = new HashMap<>();

            // The query covers the span from TimeUtil's start to its end of mDate's day, passed to
            // the database as "yyyy-MM-dd HH:mm:ss" text.
            Date dayStart = TimeUtil.getZeroTimeOfDay(mDate);
            Date dayEnd = TimeUtil.getEndTimeOfDay(mDate);
            List<WeightEntity> oriData = RoleDataDBUtil.getInstance(getApplicationContext()).findRoleDataByTime(mCurRoleInfo,
                    TimeUtil.formatDateTime(dayStart, "yyyy-MM-dd HH:mm:ss"),
                    TimeUtil.formatDateTime(dayEnd, "yyyy-MM-dd HH:mm:ss"));

            for (WeightEntity entity : oriData) {
                // Only entries that match the time filter are kept and get flags. Both maps are
                // keyed by entity id, so if an id repeats, the later entry's flags win.
                if (WeightTimeFilterUtils.isMatchFilter(entity, mTimeFilter)) {
                    entities.add(entity);

                    statusMap.put(entity.getId(), BodyStatusLabelEngine.getInstance(getApplicationContext()).isWeightEntityHasStatusLabel(entity));
                    imgMap.put(entity.getId(), WeightImgDataEngine.getInstance(getApplicationContext()).isWeightEntityHasImg(entity));
                }
            }
            runOnUiThread(() -> {
                // A result from a superseded load is dropped here, so a slow older query cannot
                // overwrite newer rows.
                if (generation != mLoadGeneration.get()) {
                    return;
                }
                WeightDayRecordActivity.this.weightEntities = entities;
                WeightDayRecordActivity.this.weightStatusMap = statusMap;
                WeightDayRecordActivity.this.weightImgMap = imgMap;
                // tidyMap reads weightStatusMap and weightImgMap from the fields, so both are
                // assigned before the call.
                tidyMap(WeightDayRecordActivity.this.weightEntities);
                notifyRecordSetChangeToView();

            });
        });
    }

    private void notifyRecordSetChangeToView() {
        // The differences were computed in query order inside tidyMap; this sort changes only the
        // display order and does not recompute them.
        Collections.sort(historyHelps, new WeightHistoryComparable());

        adapter.notifyDataSetChanged();
        // An empty day hides the list and shows the empty layout with its tip text and an icon
        // drawn above it.
        if (historyHelps.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTipText.setText(R.string.andkey_share_no_weight_data_tip);
            emptyTipText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.data_empty, 0, 0);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

        adapter.setNoMoreData(true);
        // Reapplies the current mode to the new adapter rows, which in delete mode also refreshes
        // the selected count after a deletion.
        updateViewMode();
    }

    @Override
    public void hideMonth(String month) {

    }

    /**
     * Rebuilds historyHelps from scratch. Each entity becomes one row and is compared with the
     * entity after it in localData. The last entity has no neighbour and gets placeholder
     * differences. Status-label and image flags come from the maps that were published with the
     * list.
     */
    public void tidyMap(List<WeightEntity> localData) {
        historyHelps.clear();
        if (localData != null) {
            for (int i = 0; i < localData.size(); i++) {
                WeightEntity weightEntity = localData.get(i);
                WeightEntity entry2 = null;
                if (i + 1 < localData.size()) {
                    entry2 = localData.get(i + 1);
                }
                WeightHistoryHelp help = new WeightHistoryHelp();
                // A null map or a missing id leaves the row's flag at whatever default
                // WeightHistoryHelp has.
                if (weightStatusMap != null) {
                    Boolean hasStatusLabel = weightStatusMap.get(weightEntity.getId());
                    if (hasStatusLabel != null) {
                        help.setHasWeightStatusLabel(hasStatusLabel);
                    }
                }

                if (weightImgMap != null) {
                    Boolean hasStatusLabel = weightImgMap.get(weightEntity.getId());
                    if (hasStatusLabel != null) {
                        help.setHasWeightImg(hasStatusLabel);
                    }
                }

                help.setWeightTime(weightEntity.getWeight_time());
                help.setWeightEntity(weightEntity);
                // The displayed weight goes through StandardUtil, using the entity's scale weight
                // and scale property, so it matches the unit named in the weightType header.
                help.setWeight(StandardUtil.getWeightExchangeValue(this, weightEntity.getWeight(), weightEntity.getScaleWeight(), weightEntity.getScaleproperty()));
                // A getAxunge() of 0 or less is shown as "- -"; otherwise it is formatted with two
                // decimals.
                help.setAxunge(weightEntity.getAxunge() <= 0 ? "- -" : "" + DecimalFormatUtils.getTwoFloat(weightEntity.getAxunge()));
                if (entry2 != null) {
                    // The raw weights are subtracted first and the difference is converted
                    // afterwards. Example: 70.4 and 70.9 give about -0.5, and its converted text
                    // is then signed.
                    float dvalue = weightEntity.getWeight() - entry2.getWeight();
                    String dMass;
                    dMass = StandardUtil.getWeightExchangeValue(this, dvalue, "", (byte) 1);
                    // Zero and gains get an explicit "+"; a loss gets "-" only when the converted
                    // text does not already contain one, so the sign is never doubled.
                    if (dvalue >= 0) {
                        dMass = "+" + dMass;
                    } else {
                        if (!dMass.contains("-")) {
                            dMass = "-" + dMass;
                        }
                    }
                    dMass = PoundUtil.getChangeValue(dMass);
                    String axungedType = "- -";
                    // A getAxunge() difference is shown only when both values are positive.
                    // Example: 22.5 and 23.0 give -0.5, shown with a minus; if either value is 0,
                    // the text stays "- -".
                    if (weightEntity.getAxunge() > 0 && entry2.getAxunge() > 0) {

                        float axungingDvalue = weightEntity.getAxunge() - entry2.getAxunge();
                        if (axungingDvalue >= 0) {
                            axungedType = "+" + DecimalFormatUtils.getTwo(axungingDvalue);
                        } else {
                            axungedType = DecimalFormatUtils.getTwo(axungingDvalue);
                            if (!axungedType.contains("-")) {
                                axungedType = "-" + axungedType;
                            }
                        }

                    }
                    help.setCompareWeight(dMass);
                    help.setCompareAxunge(axungedType);
                } else {
                    // The last row has no neighbour, so both comparisons show the "- - "
                    // placeholder, which has a trailing space.
                    help.setCompareWeight("- - ");
                    help.setCompareAxunge("- - ");
                }
                historyHelps.add(help);
            }

        }
    }

    @Override
    public void clickMore() {

    }

    @Override
    public void onItemSelected(WeightHistoryHelp data, boolean isSelected) {
        // Selection changes refresh the delete counter only in delete mode; in view mode they are
        // ignored here.
        switch (mViewMode) {
            case DELETE:
                updateDeleteBtInfo();
                break;
        }
    }

    @Override
    public void deleteWeight(final WeightEntity weightEntity) {
        // Single-row deletion is ignored while the multi-select delete mode is active.
        if (mViewMode != WeightRecordActivity.ViewMode.VIEW) {
            return;
        }
        SimpleDialog dialog = new SimpleDialog(this,
                R.string.del_data_confirm,
                R.string.todelete,
                R.string.cancel);
        dialog.showDialog();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.exitText) {
                    onDelete(weightEntity);
                }
            }
        });
    }

    private void onDelete(WeightEntity entry) {
        // The row is looked up again in the local database by role id and weight time; if no row
        // is found, nothing changes and the server is not called.
        WeightEntity local = RoleDataDBUtil.getInstance(WeightDayRecordActivity.this).findRoleDataByRoleIdAndTime(entry.getRole_id(), entry.getWeight_time());
        if (local == null) {
            return;
        }
        // A row with id 0 is removed from the local database; any other row is kept with isdelete
        // set to 1 and written back by time.
        if (local.getId() == 0) {
            RoleDataDBUtil.getInstance(WeightDayRecordActivity.this).removeRoleData(local.getRole_id(), local.getWeight_time());
        } else {
            local.setIsdelete(1);
            RoleDataDBUtil.getInstance(WeightDayRecordActivity.this).modifyRoleDataByTime(local);
        }

        api = new ApiImpl(WeightDayRecordActivity.this);
        api.deleteRoleData(new long[]{local.getId()});
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                LogUtil.i(TAG, "++onSuccess+++");
                // After a successful call the day is reloaded and other screens are notified;
                // after a failure only the reload happens, and the local change made above stays.
                executeLoadData();
                sendUpdateUI();

            }

            @Override
            public void onFailure(String message, int code) {
                LogUtil.i(TAG, "++onFailure+++" + message + "+code++" + code);
                executeLoadData();
            }
        });
    }

    private void onDelete(List<WeightEntity> deleteList) {
        if (deleteList == null || deleteList.isEmpty()) {
            return;
        }
        // Ids are collected only for rows found locally, including 0 for rows that were removed
        // outright.
        List<Long> deleteIds = new LinkedList<>();
        for (int i = 0; i < deleteList.size(); i++) {
            WeightEntity temp = deleteList.get(i);
            WeightEntity local = RoleDataDBUtil.getInstance(WeightDayRecordActivity.this).findRoleDataByRoleIdAndTime(temp.getRole_id(), temp.getWeight_time());

            // Entities with no local row are skipped and add no id.
            if (local != null) {
                deleteIds.add(local.getId());
                if (local.getId() == 0) {
                    RoleDataDBUtil.getInstance(WeightDayRecordActivity.this).removeRoleData(local.getRole_id(), local.getWeight_time());
                } else {
                    local.setIsdelete(1);
                    RoleDataDBUtil.getInstance(WeightDayRecordActivity.this).modifyRoleDataByTime(local);
                }
            }
        }

        api = new ApiImpl(WeightDayRecordActivity.this);

        // The collected ids are copied into a long[] for deleteRoleData, keeping the order of the
        // selection.
        long[] ids = new long[deleteIds.size()];
        for (int j = 0; j < ids.length; j++) {
            ids[j] = deleteIds.get(j);
        }
        api.deleteRoleData(ids);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                LogUtil.i(TAG, "++onSuccess+++");
                executeLoadData();
                sendUpdateUI();

            }

            @Override
            public void onFailure(String message, int code) {
                LogUtil.i(TAG, "++onFailure+++" + message + "+code++" + code);
                executeLoadData();
            }
        });
    }

    private void sendUpdateUI() {
        Intent intent = new Intent();
        // A local broadcast with action "DELETE_DATA" and no extras; LocalBroadcastManager
        // delivers it only to receivers inside this app's process.
        intent.setAction("DELETE_DATA");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

    }


    private void onWeightStatusLabelChange(WeightEntity entry) {
        // A null entity is ignored; any other entity reloads the whole day, not only that row.
        if (entry == null) {
            return;
        }
        executeLoadData();
    }

    private void onWeightImgChange() {
        // Any image event reloads the whole day so the image flags in the rows are recomputed.
        executeLoadData();
    }
}
