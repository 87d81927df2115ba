package com.solbevio.rope.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.rope.R;
import com.solbevio.rope.adapter.RopeContinusDetailAdapter;
import com.solbevio.rope.databinding.RopeContinueInfoShareBinding;
import com.solbevio.rope.databinding.RopeContinueInfoViewBinding;
import com.solbevio.rope.databinding.RopeReportActivityBinding;
import com.solbevio.rope.databinding.RopeReportInfoPanBinding;
import com.solbevio.rope.databinding.RopeReportShareBinding;
import com.solbevio.rope.databinding.RopeSpeedChartViewBinding;
import com.solbevio.rope.model.RopeContinusItem;
import com.solbevio.rope.viewmodel.RopeReportViewModel;
import com.solbevio.rope.viewmodel.RopeReportViewModel.SpeedTrendData;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.SharePreviewDialog;
import com.solbevio.view.utils.Unit;
import com.example.lib_skin.SkinManager;

import java.util.List;

public class RopeReportActivity extends SimpleActivity {
    private static final String TAG = "RopeReportActivity";

    private RopeReportViewModel mViewModel;
    private RopeReportActivityBinding mBinding;
    private RopeContinusDetailAdapter mContinusInfoAdapter;
    private LoadDialog mLoadingDialog;

    /**
     * The extra keys must match the ones read in getIntenParams.
     */
    public static void toActivity(Activity mContext, RopeSkipDataEntity ropeSkipDataEntity) {
        if (mContext == null
                || ropeSkipDataEntity == null) {
            return;
        }
        Intent intent = new Intent(mContext, RopeReportActivity.class);
        intent.putExtra("roleId", ropeSkipDataEntity.getRoleId());
        intent.putExtra("accountId", ropeSkipDataEntity.getAccountId());
        intent.putExtra("startTime", ropeSkipDataEntity.getStartTime());
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = RopeReportActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // The view model lives in this activity's store, so the same instance is reused across
        // configuration changes and also receives the new key from onNewIntent.
        mViewModel = new ViewModelProvider(getViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(RopeReportViewModel.class);
        updateTopBk();
        // The report key reaches the view model before initViews reads its current entity, trend
        // and items.
        getIntenParams(getIntent());
        initViews();
        // This must run after initViews, because the loading observer uses mLoadingDialog, which
        // initViews creates.
        observeModels();
    }

    /**
     * Only the low 24 RGB bits of the skin color are compared, so its alpha byte never affects the
     * choice. A match uses the bundled mipmap; any other color uses the skin's top drawable.
     */
    private void updateTopBk() {
        int skinColor = SkinManager.getInstance().getColor("main_color_blue");
        if ((skinColor & 0xFFFFFF) == 0x649CFD) {
            mBinding.topBk.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            Drawable shape = SkinManager.getInstance().getDrawable("new_set_center_top_bg");
            mBinding.topBk.setBackground(shape);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() still returns the first intent; only the view
        // model sees the new extras.
        getIntenParams(intent);
    }

    private void observeModels() {
        mViewModel.observeLoadingState(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Showing or dismissing a dialog on a finishing or destroyed activity can throw,
                // so late loading updates are dropped.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // A null value is treated the same as false and dismisses the dialog.
                if (aBoolean != null
                        && aBoolean) {
                    mLoadingDialog.show();
                } else {
                    mLoadingDialog.dismiss();
                }
            }
        });
        mViewModel.observeEntity(this, new Observer<RopeSkipDataEntity>() {
            @Override
            public void onChanged(RopeSkipDataEntity ropeSkipDataEntity) {
                updateRopeInfo(mBinding.reportInfoCard, ropeSkipDataEntity);
            }
        });
        mViewModel.observeSpeedTrend(this, new Observer<SpeedTrendData>() {
            @Override
            public void onChanged(SpeedTrendData data) {
                updateSpeedTrend(mBinding.speedChartView, data);
            }
        });
        mViewModel.observeRopeContinusInfo(this, new Observer<List<RopeContinusItem>>() {
            @Override
            public void onChanged(List<RopeContinusItem> items) {
                updateContinusInfo(mBinding.continueRopeInfoView, items);
            }
        });
    }

    private void updateSpeedTrend(RopeSpeedChartViewBinding chartViewBinding, SpeedTrendData speedTrendData) {
        chartViewBinding.chartView.setPointTextSize(12);
        chartViewBinding.chartView.setXySize2(12);

        List<Unit> units = speedTrendData != null ? speedTrendData.getDataPoints() : null;
        if (speedTrendData == null
                || units == null
                || units.isEmpty()) {
            // With no data points the whole chart card is hidden. That also covers a null trend,
            // where units is null too.
            chartViewBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        chartViewBinding.getRoot().setVisibility(View.VISIBLE);
        // On the UI thread this runs immediately. The share path relies on that, so the chart is
        // fed before the share layout is measured and drawn.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The second color keeps the line color's RGB and takes its alpha from the
                // constant's top byte.
                chartViewBinding.chartView.setDefaultOneLineColor(speedTrendData.getLineColor(), (speedTrendData.getLineColor() & 0XFFFFFF) | 0xC000000);
                chartViewBinding.chartView.setGoalUnit(null);
                chartViewBinding.chartView.feedWithAnim(units);
                // The check above guarantees at least one point, so the section is 0..size-1; for
                // example, 5 points give 0..4.
                chartViewBinding.chartView.setDateSection(0, units.size() - 1);
            }
        });
    }

    private void initViews() {
        mLoadingDialog = LoadDialog.getShowDialog(this);
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
            }
        });
        // The adapter starts with the view model's current list; later lists arrive through
        // updateItems.
        mContinusInfoAdapter = new RopeContinusDetailAdapter(mViewModel.getRopeContinusItems());
        mBinding.continueRopeInfoView.continusRopeList.setAdapter(mContinusInfoAdapter);
        mBinding.continueRopeInfoView.continusRopeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        updateSpeedTrend(mBinding.speedChartView, mViewModel.getSpeedTrend());
        updateRopeInfo(mBinding.reportInfoCard, mViewModel.getEntity());
        updateContinusInfo(mBinding.continueRopeInfoView, mViewModel.getRopeContinusItems());
    }

    private void updateContinusInfo(RopeContinueInfoViewBinding continusRopeInfoView, List<RopeContinusItem> items) {
        if (items == null || items.isEmpty()) {
            continusRopeInfoView.getRoot().setVisibility(View.GONE);
        } else {
            continusRopeInfoView.getRoot().setVisibility(View.VISIBLE);
        }
        // The adapter is updated even when the section is hidden for a null or empty list.
        mContinusInfoAdapter.updateItems(items);
    }

    /**
     * This fills both the on-screen card and the share card. A null entity shows zeros and an
     * empty time.
     */
    private void updateRopeInfo(RopeReportInfoPanBinding reportInfoCard, RopeSkipDataEntity entity) {
        reportInfoCard.durationTv.setText(TimeUtil.formatTimeDuration2(this, entity != null ? entity.getDuration() : 0));
        reportInfoCard.caloryTv.setText(String.valueOf(entity != null ? entity.getCalorie() : 0));
        reportInfoCard.continueTv.setText(String.valueOf(entity != null ? entity.getMaxOnceNum() : 0));
        reportInfoCard.interruptionTv.setText(String.valueOf(entity != null ? entity.getPauseTimes() : 0));
        reportInfoCard.maxSpeedTv.setText(String.valueOf(entity != null ? entity.getFastestSpeed() : 0));
        reportInfoCard.avgSpeedTv.setText(String.valueOf(entity != null ? entity.getAvgSpeed() : 0));
        reportInfoCard.modeTv.setText(getModeStr(entity));
        reportInfoCard.ropeValueTv.setText(String.valueOf(entity != null ? entity.getNum() : 0));
        // startTime must be in "yyyy-MM-dd HH:mm:ss" form to be reformatted.
        reportInfoCard.timeTv.setText(entity != null ? TimeUtil.dateFormatChange(entity.getStartTime(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT4_1) : "");
    }

    /**
     * This returns a string resource id. Types 0 to 3 map to free, time, count and calories, and
     * any other type falls back to free.
     */
    private int getModeStr(RopeSkipDataEntity dataEntity) {
        if (dataEntity == null) {
            return R.string.rope_free2;
        }
        int modeId = R.string.rope_free2;
        switch (dataEntity.getType()) {
            case 0:
                modeId = R.string.rope_free2;
                break;
            case 1:
                modeId = R.string.rope_time2;
                break;
            case 2:
                modeId = R.string.rope_count2;
                break;
            case 3:
                modeId = R.string.rope_calories2;
                break;
        }
        return modeId;
    }

    private void toShare() {
        // A separate dialog keeps share progress apart from the view model's loading state, which
        // drives mLoadingDialog.
        LoadDialog loadDialog = LoadDialog.getShowDialog(this);
        loadDialog.show();
        getShareBitMap(new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String path) {
                loadDialog.dismiss();
                new SharePreviewDialog(RopeReportActivity.this, path, 0).show();
            }

            @Override
            public void onFail() {
                loadDialog.dismiss();
            }
        });
    }

    private void getShareBitMap(ShareUtils.BitmapGenCallback callback) {
        // This layout is never attached to the window, so it has to be measured and laid out by
        // hand before the bitmap is generated.
        View root = LayoutInflater.from(this).inflate(R.layout.rope_report_share, null, false);
        RopeReportShareBinding shareBinding = RopeReportShareBinding.bind(root);
        Drawable shape = SkinManager.getInstance().getDrawable("new_set_center_top_bg");
        shareBinding.skinTopView.setBackground(shape);
        RopeSkipDataEntity entity = mViewModel.getEntity();
        shareBinding.timestampTv.setText(entity != null ? TimeUtil.dateFormatChange(entity.getStartTime(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm") : "");
        ShareUtils.setAppQrcode(this, shareBinding.appQrcodeImg);
        RoleInfo role = mViewModel.getRoleInfo();
        if (role != null) {
            // A failure while loading the avatar is logged and does not stop the share.
            try {
                DataEngine.setUserLogV2(getApplicationContext(), role.getIcon_image_path(), shareBinding.userIcon, role);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateRopeInfo(shareBinding.reportInfoCard, entity);
        updateSpeedTrend(shareBinding.speedChartView, mViewModel.getSpeedTrend());
        updateContinusInfoShare(shareBinding.continueRopeInfoView, mViewModel.getRopeContinusItems());
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        // Both specs are EXACTLY, so the view is sized to the screen; on a 1080×2340 screen the
        // measured size is 1080×2340 whatever the content needs.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        int vHeight = root.getMeasuredHeight();
        root.layout(0, 0, root.getMeasuredWidth(), vHeight);
        ShareUtils.generateShareBitmapFromLayout(this, shareBinding.getRoot(), callback);
    }

    /**
     * The share layout fills a plain container by creating and binding every adapter row by hand,
     * so all rows appear in the bitmap.
     */
    private void updateContinusInfoShare(RopeContinueInfoShareBinding continueRopeInfoView, List<RopeContinusItem> ropeContinusItems) {
        continueRopeInfoView.continusRopeList.removeAllViews();
        RopeContinusDetailAdapter adapter = new RopeContinusDetailAdapter(ropeContinusItems);
        int count = adapter.getItemCount();
        if (count > 0) {
            continueRopeInfoView.getRoot().setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                RopeContinusDetailAdapter.RopeContinusItemVH vh = adapter.onCreateViewHolder(continueRopeInfoView.continusRopeList, 0);
                adapter.onBindViewHolder(vh, i);
                continueRopeInfoView.continusRopeList.addView(vh.itemView);
            }
        } else {
            continueRopeInfoView.getRoot().setVisibility(View.GONE);
        }
    }

    private void getIntenParams(Intent intent) {
        if (intent == null) {
            return;
        }
        // Missing extras become 0 for the ids and null for startTime, and are passed on unchanged.
        long roleId = intent.getLongExtra("roleId", 0);
        long accountid = intent.getLongExtra("accountId", 0);
        String startTime = intent.getStringExtra("startTime");
        mViewModel.setReportEntity(roleId, accountid, startTime);
    }
}
