/*
 * Shows one role's body-circumference page, with a trend card for one parameter above a list of
 * per-parameter cards. onCreate resolves the role and the starting parameter from the intent,
 * starts a worker HandlerThread and wires the views. It then subscribes to the view model's trend
 * data and to the MAIN_PAGE_CARD_CHANGE_ACTION bus. onResume, a successful add from either
 * callback and each bus event reload both parts. loadEntities queries on the worker thread and
 * posts the list back through mMainHandler, while loadData on the view model ends in bindTrend.
 * The worker thread is started in onCreate and quit in onDestroy.
 */
package com.solbevio.btcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.adapter.BodyCircumferenceMainAdapter;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.btcontrol.databinding.ActivityBodyCircumferenceRecordPicBinding;
import com.solbevio.btcontrol.logic.MainPageBodyCircumferenceViewModel;
import com.solbevio.btcontrol.widget.InputBodyCircumferenceDialog;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.CommonListSelectDialog;
import com.solbevio.view.dialog.ListSelectItem;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Body-circumference home of a role (from the home body-circumference card): the trend card of
 * the chosen parameter (recent points from MainPageBodyCircumferenceViewModel, the same data as
 * the home card; the change icon picks another parameter), one card per parameter with its latest
 * value (BodyCircumferenceMainAdapter, whose cards add values and open the history), a button
 * that enters all parameters at once (InputBodyCircumferenceDialog), the trend screen and the
 * settings.
 */
public class BodyCircumferenceMainActivity extends SimpleActivity {

    /**
     * Extra keys written by toActivity and read back in onCreate; both sides must use the same
     * strings.
     */
    private static final String KEY_ROLE_ID = "role_id";
    private static final String KEY_BODY_CIRCUMFERENCE_PARAM_INDEX = "body_circumference_param_index";

    private ActivityBodyCircumferenceRecordPicBinding mBinding;
    private MainPageBodyCircumferenceViewModel mTrendViewModel;
    private BodyCircumferenceMainAdapter mAdapter;
    private RoleInfo mRoleInfo;
    /**
     * Ordinal of the parameter on the trend card: taken from the intent first, then overwritten by
     * bindTrend with the view model's type, and passed on to the trend screen.
     */
    private int mTypeIndex;
    /**
     * Runs the record queries of loadEntities off the main thread; onDestroy calls quitSafely, so
     * messages already due still run and later posts are dropped.
     */
    private final HandlerThread mAsyncThread = new HandlerThread("BodyCircumferenceMain-Async");
    /**
     * Null until onCreate has started mAsyncThread, so loadEntities may only run after that, which
     * onResume following onCreate guarantees.
     */
    private Handler mAsyncHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static void toActivity(Activity activity, RoleInfo role, int typeIndex) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, BodyCircumferenceMainActivity.class);
        // A missing role is sent as id 0; onCreate falls back to the current role when findRole
        // finds nothing for the id.
        intent.putExtra(KEY_ROLE_ID, role != null ? role.getId() : 0);
        intent.putExtra(KEY_BODY_CIRCUMFERENCE_PARAM_INDEX, typeIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBodyCircumferenceRecordPicBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        DataEngine dataEngine = DataEngine.getInstance(this);
        mRoleInfo = dataEngine.findRole(getIntent().getIntExtra(KEY_ROLE_ID, 0));
        if (mRoleInfo == null) {
            // Fallback when the id is 0 or no longer matches a stored role; mRoleInfo can still be
            // null if there is no current role either.
            mRoleInfo = dataEngine.getCurRole();
        }
        mTypeIndex = getIntent().getIntExtra(KEY_BODY_CIRCUMFERENCE_PARAM_INDEX, 0);

        // The thread must be started before getLooper, otherwise there is no looper to build
        // mAsyncHandler on.
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        // initViews creates mAdapter, which the main-thread part of loadEntities writes to, so it
        // runs before any load is triggered.
        initViews(dataEngine);

        mTrendViewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(MainPageBodyCircumferenceViewModel.class);
        mTrendViewModel.observeTrendData(this, new Observer<MainPageBodyCircumferenceViewModel.TrendData>() {
            @Override
            public void onChanged(MainPageBodyCircumferenceViewModel.TrendData trendData) {
                bindTrend(trendData);
            }
        });
        // showChangeTypeDialog posts this event after storing a new parameter; reloading the trend
        // makes the card show that parameter.
        LiveDataBus.get().with("MAIN_PAGE_CARD_CHANGE_ACTION").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                mTrendViewModel.loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every return to the screen, so changes made in the settings, history
        // or trend screens show up.
        loadEntities();
        mTrendViewModel.loadData();
    }

    private void initViews(DataEngine dataEngine) {
        mBinding.backImg.setOnClickListener(v -> finish());
        mBinding.userNameTv.setText(mRoleInfo != null ? mRoleInfo.getNickname() : "");
        mBinding.unitTv.setText(dataEngine.getHeightUnitStr(this));
        mBinding.settingBt.setOnClickListener(v -> BodyCircumferenceSettingsActivity.toActivity(this));
        // The lambda reads mTypeIndex at click time, so the trend screen opens on whatever
        // parameter bindTrend last showed.
        View.OnClickListener toTrend = v -> BodyCircumferenceTrendActivity.toActivity(this, mRoleInfo, mTypeIndex);
        mBinding.trendBt.setOnClickListener(toTrend);
        mBinding.weightTrendCard.setOnClickListener(toTrend);
        mBinding.changeIcon.setOnClickListener(v -> showChangeTypeDialog());
        mBinding.startAddBt.setOnClickListener(v -> new InputBodyCircumferenceDialog(this, new InputBodyCircumferenceDialog.OpCallback() {
            @Override
            public void onAddSuccess() {
                loadEntities();
                mTrendViewModel.loadData();
            }

            @Override
            public void onDateChange(String newDate) {
            }
        }, ScreenUtils.getScreenWidth(this), -2).showDialog());

        // Without a role the adapter is built as non-VIP.
        boolean isVip = mRoleInfo != null && dataEngine.isVipValid(mRoleInfo);
        // The adapter starts empty; loadEntities fills it once the worker-thread query returns.
        mAdapter = new BodyCircumferenceMainAdapter(new LinkedList<BodyCircumEntity>(), this, isVip, mRoleInfo,
                new BodyCircumferenceMainAdapter.OpCallback() {
                    @Override
                    public void onAddSuccess() {
                        loadEntities();
                        mTrendViewModel.loadData();
                    }

                    @Override
                    public void onDateChange(String oldValue) {
                    }
                });
        mBinding.cardViewRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.cardViewRv.setAdapter(mAdapter);
    }

    /**
     * Same choice as the home card settings: the chosen parameter is stored as the role's home
     * body-circumference type, and the trend card reloads.
     */
    private void showChangeTypeDialog() {
        final BodyCircumferenceDataEngine engine = BodyCircumferenceDataEngine.getInstance(this);
        // curIndex is an ordinal, while selectIndex is a position in getParamTypeList, which may
        // be ordered differently. If the list were [Hip, Waist] and the stored ordinal were
        // Waist's, selectIndex would be 1; with no match it stays 0 and the first row is
        // preselected.
        int curIndex = engine.getHomeCardBodyCircumType(mRoleInfo);
        List<ListSelectItem> items = new ArrayList<>();
        int selectIndex = 0;
        int index = 0;
        for (BodyCircumferenceParamType type : engine.getParamTypeList()) {
            items.add(new ListSelectItem(BodyCircumferenceParamType.getName(this, type), type));
            if (type.ordinal() == curIndex) {
                selectIndex = index;
            }
            index++;
        }
        new CommonListSelectDialog(this, getString(R.string.change_trend), items, selectIndex,
                SkinManager.getInstance().getColor("main_color_blue"), item -> {
            if (item != null && item.getItemObject() instanceof BodyCircumferenceParamType) {
                // The choice is saved as the role's home-card type, the same value the home card
                // reads, and the bus event then makes the observer in onCreate reload the trend.
                engine.setHomeCardBodyCircumType(mRoleInfo, ((BodyCircumferenceParamType) item.getItemObject()).ordinal());
                LiveDataBus.get().with("MAIN_PAGE_CARD_CHANGE_ACTION").postValue(null);
            }
        }).show();
    }

    private void loadEntities() {
        final BodyCircumferenceDataEngine engine = BodyCircumferenceDataEngine.getInstance(this);
        mAsyncHandler.post(() -> {
            // The range runs from the epoch (new Date(0)) to the end of today, so every record of
            // the role up to today is fetched.
            List<BodyCircumEntity> list = engine.getEntitiesByTime(mRoleInfo,
                    TimeUtil.formatDateTime(new Date(0), "yyyy-MM-dd HH:mm:ss"),
                    TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(new Date()), "yyyy-MM-dd HH:mm:ss"));
            // A null result becomes an empty list so the adapter never receives null.
            final List<BodyCircumEntity> entities = list != null ? list : new LinkedList<BodyCircumEntity>();
            mMainHandler.post(() -> {
                // The result can arrive after the user has left, so a finishing activity is not
                // updated.
                if (isFinishing()) {
                    return;
                }
                mAdapter.setEntities(entities);
                mAdapter.notifyDataSetChanged();
            });
        });
    }

    private void bindTrend(MainPageBodyCircumferenceViewModel.TrendData trendData) {
        // With no data or no type, Waist is shown as the parameter name.
        BodyCircumferenceParamType type = trendData != null && trendData.type != null ? trendData.type : BodyCircumferenceParamType.Waist;
        // Kept in step so the trend button and card open the parameter now shown.
        mTypeIndex = type.ordinal();
        mBinding.itemNameTv.setText(BodyCircumferenceParamType.getName(this, type));
        // No points means the empty view is shown and the time range text is cleared.
        if (trendData == null || trendData.trendPoints == null || trendData.trendPoints.isEmpty()) {
            mBinding.trendEmptyView.setVisibility(View.VISIBLE);
            mBinding.trendView.setVisibility(View.GONE);
            mBinding.timeTv.setText("");
            return;
        }
        mBinding.trendEmptyView.setVisibility(View.GONE);
        mBinding.trendView.setVisibility(View.VISIBLE);
        mBinding.timeTv.setText(trendData.startTime + " - " + trendData.endTime);
        final int mainColor = SkinManager.getInstance().getColor("main_color_blue");
        // Keeps the RGB bits and sets alpha to 0x0C (12 of 255); for example 0xFF112233 becomes
        // 0x0C112233.
        final int mainColorAlpha5 = (mainColor & 0x00FFFFFF) | 0x0C000000;
        mBinding.trendView.setGoalUnit(null);
        // Feeding is deferred to a later turn of the main loop, after the visibility change above.
        mMainHandler.post(() -> {
            mBinding.trendView.setDefaultOneLineColor(mainColor, mainColorAlpha5);
            mBinding.trendView.feedWithAnim(trendData.trendPoints, "size");
            // The date section spans index 0 to size - 1, the whole point list; with one point it
            // is 0 to 0.
            mBinding.trendView.setDateSection(0, trendData.trendPoints.size() - 1);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker looper created in onCreate.
        mAsyncThread.quitSafely();
    }
}
