/*
 * Shows the current role's jump-rope home screen, which has three parts: the latest session, a
 * mode picker (free, count, time or calories) with a target value, and totals over the last seven
 * days. The same data can also be rendered into a share image. onCreate connects the bound rope
 * and inflates the layout. loadData then queries records on a background HandlerThread and posts
 * the list back to the main looper, where initView fills the views. The selected mode and its
 * target are written through mRopeDataEngine whenever the tab or value changes. A connection
 * observer drives the battery icon and sets hasGetBattery, which also decides the last argument
 * passed to RopeSportActivity.
 */
package com.solbevio.rope.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.NumFormatForShortUtils;
import com.solbevio.code.util.QRCodeUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.rope.R;
import com.solbevio.rope.connection.RopeConnectionManager;
import com.solbevio.rope.connection.RopeConnectionState;
import com.solbevio.rope.databinding.RopeMainLayoutBinding;
import com.solbevio.rope.databinding.RopeMainShareBinding;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.rope.dialog.RopeSetDialog;
import com.solbevio.rope.model.BoundRopeEntity;
import com.solbevio.rope.model.RopeMode;
import com.solbevio.rope.utils.RopeAnimatorUtil;
import com.solbevio.rope.utils.RopeThemeColorUtils;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.SharePreviewDialog;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RopeMainActivity extends SimpleActivity {
    /**
     * Binding for the visible screen, inflated once in onCreate. The share image uses a separate
     * RopeMainShareBinding created per share.
     */
    private RopeMainLayoutBinding mBinding;
    private static final String TAG = "RopeMainActivity";
    private Context mContext;
    private RoleInfo mRoleInfo;
    /**
     * Last query result, covering seven days. It is written on mAsyncThread and read on the main
     * thread by the posted runnable and by toShare. It stays null until the first load finishes.
     */
    private List<RopeSkipDataEntity> entityList;
    private volatile RopeDataEngine mRopeDataEngine;
    /**
     * Bound to mAsyncThread's looper. Only loadData posts to it.
     */
    private Handler mAsyncHandler;
    /**
     * Carries query results back to the UI thread and is handed to RopeAnimatorUtil.getInstance.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread mAsyncThread;
    /**
     * Filled by updateTopBk from the skin. initType and toShare read it, so updateTopBk must run
     * before the first load posts back.
     */
    private int themeColor;
    /**
     * Mode currently shown. initViews sets it from the stored mode index, and the tab clicks in
     * initOperateView change it.
     */
    private RopeMode ropeMode = RopeMode.Time;
    /**
     * Targets per mode. durationVal is in seconds, as transformSeconds shows, countVal is in jumps
     * and caloriesVal is the calorie target. These defaults apply to every mode except the stored
     * one.
     */
    private long durationVal = 30;
    private long countVal = 100;
    private long caloriesVal = 10;
    /**
     * Upper bound for the time target, set to 86399 in onCreate. transformSeconds(86399) gives
     * "23:59:59".
     */
    private long durationMax;
    /**
     * Becomes true the first time the observer sees the rope connected and requests the battery.
     * Nothing shown resets it, so a reconnect during the same activity does not request again.
     */
    private boolean hasGetBattery;

    private RopeConnectionManager mConnectionManager;
    /**
     * Rope bound to the main role at creation. onDestroy disconnects it, and okBt checks it for
     * null.
     */
    private BoundRopeEntity ropeEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must be set before any "+" click, because addIv clamps against it.
        durationMax = 86399;
        mRopeDataEngine = RopeDataEngine.getInstance(this);
        mConnectionManager = RopeConnectionManager.getInstance(this);
        // The thread is started before getLooper is called, since a HandlerThread that is not yet
        // running has no looper to hand to the Handler.
        mAsyncThread = new HandlerThread("RopeMainActivity-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        mBinding = RopeMainLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        mRoleInfo = DataEngine.getInstance(this).getMainRole();
        // Uses the main role, while the observer and loadData look up the current role through
        // getCurRole.
        ropeEntity = mRopeDataEngine.getBoundRope(mRoleInfo);
        // With no bound rope nothing connects, and the battery icon stays hidden.
        if (null != ropeEntity) {
            mConnectionManager.connect(ropeEntity);
        }

        // Content is set before the status bar stub is set up by its id, and before initViews
        // touches the binding's views.
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this,R.id.status_bar_stub);
        initViews();
        updateTopBk();
        // Starts the first async load. onResume, which runs right after onCreate, calls loadData
        // again.
        loadData();
        MobClicKUtils.calEvent(RopeMainActivity.this,"Rope_Home");
    }

    private void initViews(){
        // Stored mode index: 0 is Free, 1 Count, 2 Time, 3 Calories. Any other value falls back to
        // Time with defaults. The stored value is applied only to the stored mode. For example,
        // mode 2 with value 90 gives durationVal 90, shown as 00:01:30, while count and calories
        // reset to 100 and 10.
        int ropeMode = mRopeDataEngine.getRopeMode(mRoleInfo);
        long ropeModeVal = mRopeDataEngine.getRopeModeVal(mRoleInfo);
        switch (ropeMode){
            case 0:
                this.ropeMode = RopeMode.Free;
                durationVal = 30;
                countVal = 100;
                caloriesVal = 10;
                break;
            case 1:
                this.ropeMode = RopeMode.Count;
                // The stored long is narrowed to int before being widened back into countVal.
                countVal = (int)ropeModeVal;
                durationVal = 30;
                caloriesVal = 10;
                break;
            case 2:
                this.ropeMode = RopeMode.Time;
                durationVal = ropeModeVal;
                countVal = 100;
                caloriesVal = 10;
                break;
            case 3:
                this.ropeMode = RopeMode.Calories;
                caloriesVal = ropeModeVal;
                durationVal = 30;
                countVal = 100;
                break;
            default:
                this.ropeMode = RopeMode.Time;
                durationVal = 30;
                countVal = 100;
                caloriesVal = 10;
                break;
        }

        mBinding.settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RopeSettingsActivity.toActivity(RopeMainActivity.this);
            }
        });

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

        // Runs on every change of the MAC-to-state map. The bound rope is looked up again each
        // time for the current role, so the icon follows whichever role is current.
        mConnectionManager.observeConnections(this, new Observer<Map<String, RopeConnectionState>>() {
            @Override
            public void onChanged(Map<String, RopeConnectionState> stringBleConnectionStateMap) {
                BoundRopeEntity ropeEntity = mRopeDataEngine.getBoundRope(DataEngine.getInstance(mContext).getCurRole());
                // With no map or no bound rope, the battery icon is hidden and nothing else
                // happens.
                if(stringBleConnectionStateMap == null || ropeEntity == null){
                    mBinding.latestLl.elecIcon.setVisibility(View.GONE);
                    return;
                }

                RopeConnectionState connectionState = stringBleConnectionStateMap.get(ropeEntity.getMac());
                if(connectionState != null && connectionState.isConnected()){
                    // On the first connected update, the battery is only requested and the method
                    // returns with the icon unchanged. The icon is shown on a later map change,
                    // once the state carries a level.
                    if(!hasGetBattery){
                        mConnectionManager.getBattery();
                        hasGetBattery = true;
                        return;
                    }
                }else {
                    mBinding.latestLl.elecIcon.setVisibility(View.GONE);
                    return;
                }

                // Reached only when the rope is connected and the battery was already requested.
                mBinding.latestLl.elecIcon.setVisibility(View.VISIBLE);
                int battery = connectionState.getBatteryLevel();
                LogUtil.i(TAG, "battery:" + battery);
                // Battery bands split 0–100 in thirds. 67 shows full, 50 shows half and 33 shows
                // small, because 33 < 33.333332. 66 also shows half, because it is below
                // 66.666664.
                if(battery >= 66.666664f){
                    mBinding.latestLl.elecIcon.setImageResource(R.mipmap.elec_full_icon);
                }else if(battery >= 33.333332f && battery < 66.666664f){
                    mBinding.latestLl.elecIcon.setImageResource(R.mipmap.elec_half_icon);
                }else{
                    mBinding.latestLl.elecIcon.setImageResource(R.mipmap.elec_small_icon);
                }
            }
        });
    }

    /**
     * Builds an off-screen share layout, fills it with the same data as the screen and renders its
     * scroll view to an image. The loading dialog stays up until the render callback fires, either
     * way.
     */
    private void toShare() {
        LoadDialog dialog = LoadDialog.getShowDialog(this);
        dialog.show();
        RopeMainShareBinding binding = RopeMainShareBinding.inflate(LayoutInflater.from(this), null, false);
        binding.userNameTv.setText(null == mRoleInfo ? "" : mRoleInfo.getNickname());
        try {
            // Any exception while loading the avatar is only printed, so sharing goes on without
            // an icon.
            DataEngine.setUserLogV2(this, null == mRoleInfo ? "" : mRoleInfo.getIcon_image_path(),
                    binding.userIcon, mRoleInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.userIcon.setBorderColor(themeColor);
        binding.userIcon.setBorderWidth(ViewUtil.dip2px(this,2));
        // Same default-skin test as updateTopBk. Only the low 24 bits are compared, so alpha does
        // not matter.
        if ((themeColor & 0xffffff) == 0x649CFD) {
            binding.skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            binding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }

        try {
            // The QR image is written to a fixed cache file and read back from it. Each share
            // overwrites the previous file. If the path cannot be resolved, the QR image view is
            // left unset.
            String path = new File(getCacheDir(), "okok.png").getCanonicalPath();
            QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK, 1200, 1200,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo_v2), path);
            binding.appQrcodeImg.setImageBitmap(BitmapFactory.decodeFile(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Fills only the latest-session and seven-day parts of the share layout. The mode picker
        // and title are not part of the share branch of initView.
        initView(entityList, binding);

        // The share view is never attached to a window, so it is measured at exactly the screen
        // size and laid out at the origin. Without this it would have zero size and nothing to
        // draw.
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        int measuredHeight = binding.getRoot().getMeasuredHeight();
        int measuredWidth = binding.getRoot().getMeasuredWidth();
        binding.getRoot().layout(0, 0, measuredWidth, measuredHeight);

        // Both callbacks dismiss the loading dialog. Only a successful render opens the preview
        // with the written bitmap path.
        ShareUtils.generateShareBitmapFromLayout(this, binding.scrollView,
                new ShareUtils.BitmapGenCallback() {
                    @Override
                    public void onBitmapGot(String bitmapPath) {
                        dialog.dismiss();
                        new SharePreviewDialog(mContext, bitmapPath, 0).show();
                    }

                    @Override
                    public void onFail() {
                        dialog.dismiss();
                    }
                });
    }

    private void updateTopBk() {
        // Theme color comes from the active skin. Its RGB part decides between bundled images and
        // skin drawables.
        themeColor = SkinManager.getInstance().getColor("main_color_blue");
        // 未换肤化
        if ((themeColor & 0xffffff) == 0x649CFD) {
            mBinding.skinTopView.setBackgroundResource(R.mipmap.bg);
            mBinding.operateLl.okBt.setBackgroundResource(R.drawable.rope_sport_button_bk);
        } else {
            mBinding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
            // Skinned themes tint the start button with the rope theme color instead of using the
            // fixed background.
            ViewUtil.changeDrawableColor1(mBinding.operateLl.okBt, RopeThemeColorUtils.getRopeThemeColor(themeColor));
        }
    }

    private void loadData(){
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                // With no current role the load ends here, so no view is touched and entityList
                // keeps its previous value.
                RoleInfo roleInfo = DataEngine.getInstance(getApplication()).getCurRole();
                if(null == roleInfo){
                    return;
                }
                // Range is today and the six days before it, from midnight of the first day to the
                // last second of today, seven calendar days in all.
                String beginTime = TimeUtil.minusDay(TimeUtil.getCurDate(),6) + " 00:00:00";
                String endTime = TimeUtil.getCurDate() + " 23:59:59";
                entityList = mRopeDataEngine.getRopeEntitiesByTime(roleInfo, beginTime, endTime);
                // Views may only be changed on the main thread, so the result is handed back
                // through mMainHandler.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initView(entityList, null);
                    }
                });
            }
        });
    }

    /**
     * With a null shareBinding, the visible screen is filled, including title and mode picker.
     * Otherwise only the share layout's latest and seven-day parts are filled. In both cases the
     * first list element is taken as the latest session, and a null or empty list shows no
     * session.
     */
    private void initView(List<RopeSkipDataEntity> entityList, RopeMainShareBinding shareBinding){
        RoleInfo roleInfo = DataEngine.getInstance(getApplication()).getCurRole();
        if(null == shareBinding){
            mBinding.titleTv.setText(roleInfo.getNickname());
            if(null == entityList || entityList.isEmpty()){
                initLatestView(null, null);
            }else {
                initLatestView(entityList.get(0), null);
            }
            // Reapplies the stored mode on every load, which also writes the mode and its value
            // back through initType.
            initOperateView();
            initRecentView(entityList, null);
        }else{
            if(null == entityList || entityList.isEmpty()){
                initLatestView(null, shareBinding);
            }else {
                initLatestView(entityList.get(0), shareBinding);
            }
            initRecentView(entityList, shareBinding);
        }
    }

    private void initLatestView(RopeSkipDataEntity entity, RopeMainShareBinding binding){
        // The listener always goes on the visible screen's container, even when a share binding is
        // passed. Before opening the calendar, it stops the jump animation.
        mBinding.latestLl.containerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RopeAnimatorUtil.getInstance(mContext, mMainHandler, mBinding.latestLl.emptJumpIv).destroy();
                RopeDataCalendarActivity.toActivity((Activity)mContext);
            }
        });
        if(binding == null) {
            LogUtil.i(TAG,"加载动画");
            // Started on every load of the visible screen. The other ways out of the screen and
            // onDestroy stop it.
            RopeAnimatorUtil.getInstance(mContext, mMainHandler, mBinding.latestLl.emptJumpIv).start();
            if (null != entity) {
                Date systemDate = new Date();
                // Time label rules: a session from today shows "HH:mm", one from yesterday shows
                // the yesterday text plus "HH:mm", and older ones use TIME_FORMAT4_1.
                if (TimeUtil.isSameDay(systemDate, new Date(TimeUtil.getTimestamp(entity.getCreateTime(),
                        "yyyy-MM-dd HH:mm:ss")))) {
                    mBinding.latestLl.titleTimeTv.setText(TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(entity.getCreateTime(),
                            "yyyy-MM-dd HH:mm:ss")), "HH:mm"));
                } else if (TimeUtil.isSameDay(TimeUtil.getBeforeOrAfterDate(systemDate, -1),
                        new Date(TimeUtil.getTimestamp(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss")))) {
                    mBinding.latestLl.titleTimeTv.setText(mContext.getString(R.string.yesterday) + " " +
                            TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(entity.getCreateTime(),
                                    "yyyy-MM-dd HH:mm:ss")), "HH:mm"));
                } else {
                    mBinding.latestLl.titleTimeTv.setText(TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(entity.getCreateTime(),
                            "yyyy-MM-dd HH:mm:ss")), TimeUtil.TIME_FORMAT4_1));
                }

                mBinding.latestLl.todayJumpCountValueTv.setText(entity.getNum() + "");
                mBinding.latestLl.todayJumpCaloriesValueTv.setText(entity.getCalorie() + "");
                // Durations of a minute or more are shown in minutes as a fraction, so 90 s passes
                // 1.5 to getZero with the minute unit. Shorter ones show raw seconds, so 45 s
                // shows "45" with the second unit.
                if (entity.getDuration() >= 60) {
                    mBinding.latestLl.todayJumpTimeValueTv.setText(DecimalFormatUtils.getZero(entity.getDuration() / 60f));
                    mBinding.latestLl.todayJumpTimeDescTv.setText(mContext.getString(R.string.duration) + "(" +
                            mContext.getString(R.string.minute) + ")");
                } else {
                    mBinding.latestLl.todayJumpTimeValueTv.setText(entity.getDuration() + "");
                    mBinding.latestLl.todayJumpTimeDescTv.setText(mContext.getString(R.string.duration) + "(" +
                            mContext.getString(R.string.second) + ")");
                }
            } else {
                // With no session, only the duration unit is set to minutes. The value fields keep
                // whatever text they already had.
                mBinding.latestLl.todayJumpTimeDescTv.setText(mContext.getString(R.string.duration) + "(" +
                        mContext.getString(R.string.minute) + ")");
            }
            mBinding.latestLl.todayJumpCountDescTv.setText(mContext.getString(R.string.rope) + "(" +
                    mContext.getString(R.string.rope_unit) + ")");
            mBinding.latestLl.todayJumpCaloriesDescTv.setText(mContext.getString(R.string.consumption) + "(" +
                    mContext.getString(R.string.andkey_sportKilocalorie) + ")");
        }else{
            // Mirrors the visible-screen branch, writing to the share layout instead. It has no
            // animation.
            if (null != entity) {
                Date systemDate = new Date();
                if (TimeUtil.isSameDay(systemDate, new Date(TimeUtil.getTimestamp(entity.getCreateTime(),
                        "yyyy-MM-dd HH:mm:ss")))) {
                    binding.latestLl.titleTimeTv.setText(TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(entity.getCreateTime(),
                            "yyyy-MM-dd HH:mm:ss")), "HH:mm"));
                } else if (TimeUtil.isSameDay(TimeUtil.getBeforeOrAfterDate(systemDate, -1),
                        new Date(TimeUtil.getTimestamp(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss")))) {
                    binding.latestLl.titleTimeTv.setText(mContext.getString(R.string.yesterday) + " " +
                            TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(entity.getCreateTime(),
                                    "yyyy-MM-dd HH:mm:ss")), "HH:mm"));
                } else {
                    binding.latestLl.titleTimeTv.setText(TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(entity.getCreateTime(),
                            "yyyy-MM-dd HH:mm:ss")), TimeUtil.TIME_FORMAT4_1));
                }

                binding.latestLl.todayJumpCountValueTv.setText(entity.getNum() + "");
                binding.latestLl.todayJumpCaloriesValueTv.setText(entity.getCalorie() + "");
                if (entity.getDuration() >= 60) {
                    binding.latestLl.todayJumpTimeValueTv.setText(DecimalFormatUtils.getZero(entity.getDuration() / 60f));
                    binding.latestLl.todayJumpTimeDescTv.setText(mContext.getString(R.string.duration) + "(" +
                            mContext.getString(R.string.minute) + ")");
                } else {
                    binding.latestLl.todayJumpTimeValueTv.setText(entity.getDuration() + "");
                    binding.latestLl.todayJumpTimeDescTv.setText(mContext.getString(R.string.duration) + "(" +
                            mContext.getString(R.string.second) + ")");
                }
            } else {
                binding.latestLl.todayJumpTimeDescTv.setText(mContext.getString(R.string.duration) + "(" +
                        mContext.getString(R.string.minute) + ")");
            }
            binding.latestLl.todayJumpCountDescTv.setText(mContext.getString(R.string.rope) + "(" +
                    mContext.getString(R.string.rope_unit) + ")");
            binding.latestLl.todayJumpCaloriesDescTv.setText(mContext.getString(R.string.consumption) + "(" +
                    mContext.getString(R.string.andkey_sportKilocalorie) + ")");
        }
    }

    private void initOperateView(){
        // Maps the enum back to the same index order initViews reads. Any mode other than the
        // first three is treated as Calories, index 3.
        if(ropeMode == RopeMode.Free){
            initType(0);
        }else if(ropeMode == RopeMode.Count){
            initType(1);
        }else if(ropeMode == RopeMode.Time){
            initType(2);
        }else{
            initType(3);
        }
        // Each tab sets the in-memory mode first, because initType and the later +, −, OK and
        // value clicks all read ropeMode.
        mBinding.operateLl.freeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ropeMode = RopeMode.Free;
                initType(0);
            }
        });
        mBinding.operateLl.countLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ropeMode = RopeMode.Count;
                initType(1);
            }
        });
        mBinding.operateLl.timeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ropeMode = RopeMode.Time;
                initType(2);
            }
        });
        mBinding.operateLl.caloriesLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ropeMode = RopeMode.Calories;
                initType(3);
            }
        });
        // Steps are 50 jumps, 15 seconds or 5 calories, with upper bounds 9999, durationMax and
        // 9999. For example, countVal 9980 plus 50 gives 10030, clamped to 9999. In Free mode the
        // click changes nothing.
        mBinding.operateLl.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ropeMode == RopeMode.Count){
                    countVal += 50;
                    if(countVal > 9999){
                        countVal = 9999;
                    }
                    mBinding.operateLl.valueTv.setText(countVal + "");
                    // All modes share one stored value. Whichever mode is saved as current reads
                    // it back on the next start. Switching tabs stores the new mode's own value.
                    mRopeDataEngine.setRopeModeVal(mRoleInfo,countVal);
                }
                if(ropeMode == RopeMode.Time){
                    durationVal += 15;
                    if(durationVal > durationMax){
                        durationVal = durationMax;
                    }
                    mBinding.operateLl.valueTv.setText(transformSeconds(durationVal));
                    mRopeDataEngine.setRopeModeVal(mRoleInfo,durationVal);
                }
                if(ropeMode == RopeMode.Calories){
                    caloriesVal += 5;
                    if(caloriesVal > 9999){
                        caloriesVal = 9999;
                    }
                    mBinding.operateLl.valueTv.setText(caloriesVal + "");
                    mRopeDataEngine.setRopeModeVal(mRoleInfo,caloriesVal);
                }
            }
        });

        // Decrements use the same steps and are clamped at 0. For example, durationVal 10 minus 15
        // gives -5, which becomes 0, shown as 00:00:00.
        mBinding.operateLl.lessIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ropeMode == RopeMode.Count){
                    countVal -= 50;
                    if(countVal < 0){
                        countVal = 0;
                    }
                    mBinding.operateLl.valueTv.setText(countVal + "");
                    mRopeDataEngine.setRopeModeVal(mRoleInfo,countVal);
                }
                if(ropeMode == RopeMode.Time){
                    durationVal -= 15;
                    if(durationVal < 0){
                        durationVal = 0;
                    }
                    mBinding.operateLl.valueTv.setText(transformSeconds(durationVal));
                    mRopeDataEngine.setRopeModeVal(mRoleInfo,durationVal);
                }
                if(ropeMode == RopeMode.Calories){
                    caloriesVal -= 5;
                    if(caloriesVal < 0){
                        caloriesVal = 0;
                    }
                    mBinding.operateLl.valueTv.setText(caloriesVal + "");
                    mRopeDataEngine.setRopeModeVal(mRoleInfo,caloriesVal);
                }
            }
        });
        mBinding.operateLl.okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free mode passes 0 as the target.
                long val = 0;
                if (ropeMode == RopeMode.Count){
                    val = countVal;
                }else if(ropeMode == RopeMode.Time){
                    val = durationVal;
                }else if(ropeMode == RopeMode.Calories){
                    val = caloriesVal;
                }
                RopeAnimatorUtil.getInstance(mContext, mMainHandler, mBinding.latestLl.emptJumpIv).destroy();
                // The last argument is true when no rope is bound or the battery has not yet been
                // requested, and false only after a connected rope was seen.
                if(null == ropeEntity || !hasGetBattery){
                    RopeSportActivity.toActivity(RopeMainActivity.this, ropeMode, val, true);
                }else {
                    RopeSportActivity.toActivity(RopeMainActivity.this, ropeMode, val, false);
                }
            }
        });

        mBinding.operateLl.valueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long val = 0;
                // The dialog type defaults to count, and Time and Calories override it. In Free
                // mode no dialog is opened.
                int type = RopeSetDialog.TYPE_COUNT;
                if(ropeMode == RopeMode.Time){
                    val = durationVal;
                    type = RopeSetDialog.TYPE_TIME;
                }else if(ropeMode == RopeMode.Count){
                    val = countVal;
                }else if(ropeMode == RopeMode.Calories){
                    val = caloriesVal;
                    type = RopeSetDialog.TYPE_CALORIES;
                }
                if(ropeMode != RopeMode.Free) {
                    new RopeSetDialog(mContext, new RopeSetDialog.OpCallback() {
                        @Override
                        public void onAddSuccess(long value) {
                            LogUtil.i(TAG, "val111:" + value);
                            // The value the dialog returns is stored first, then copied into the
                            // field of the mode that is still selected, and shown in that mode's
                            // format.
                            mRopeDataEngine.setRopeModeVal(mRoleInfo,value);
                            if(ropeMode == RopeMode.Time){
                                durationVal = value;
                                mBinding.operateLl.valueTv.setText(transformSeconds(durationVal));
                            }else if(ropeMode == RopeMode.Count){
                                countVal = value;
                                mBinding.operateLl.valueTv.setText(countVal + "");
                            }else if(ropeMode == RopeMode.Calories){
                                caloriesVal = value;
                                mBinding.operateLl.valueTv.setText(caloriesVal + "");
                            }
                        }
                    }, type, val).show();
                }
            }
        });
    }

    /**
     * Resets all four tabs to the unselected look, then highlights the one matching type, which is
     * 0–3 as in initViews. It persists the mode index first. For modes 1–3 it also persists that
     * mode's current value, which is why switching tabs stores the new mode's own value.
     */
    private void initType(int type){
        mRopeDataEngine.setRopeMode(mRoleInfo,type);
        mBinding.operateLl.freeIv.setImageResource(R.mipmap.icon_1_nor);
        ViewUtil.changeDrawableColor1(mBinding.operateLl.freeBkLl, 0xFFF8F8F9);
        mBinding.operateLl.freeTv.setTextColor(getResources().getColor(R.color.main_color_65));

        mBinding.operateLl.countIv.setImageResource(R.mipmap.icon_2_nor);
        ViewUtil.changeDrawableColor1(mBinding.operateLl.countBkLl, 0xFFF8F8F9);
        mBinding.operateLl.countTv.setTextColor(getResources().getColor(R.color.main_color_65));

        mBinding.operateLl.timeIv.setImageResource(R.mipmap.icon_3_nor);
        ViewUtil.changeDrawableColor1(mBinding.operateLl.timeBkLl, 0xFFF8F8F9);
        mBinding.operateLl.timeTv.setTextColor(getResources().getColor(R.color.main_color_65));

        mBinding.operateLl.caloriesIv.setImageResource(R.mipmap.icon_4_nor);
        ViewUtil.changeDrawableColor1(mBinding.operateLl.caloriesBkLl, 0xFFF8F8F9);
        mBinding.operateLl.caloriesTv.setTextColor(getResources().getColor(R.color.main_color_65));

        // Keeps the rope theme RGB and forces alpha to 0x33, a light tint behind the selected tab.
        // A rope theme color of 0xFF649CFD would give 0x33649CFD.
        int color = (0xffffff & RopeThemeColorUtils.getRopeThemeColor(themeColor)) | 0x33000000;
        if(type == 0){
            ViewUtil.changeDrawableColor1(mBinding.operateLl.freeBkLl, color);
            // The selected icon is the "_sel" bitmap recolored to the rope theme color.
            mBinding.operateLl.freeIv.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(
                    mContext.getResources(), R.mipmap.icon_1_sel), RopeThemeColorUtils.getRopeThemeColor(themeColor)));
            mBinding.operateLl.freeTv.setTextColor(RopeThemeColorUtils.getRopeThemeColor(themeColor));
            // Free mode has no target, so the +/− row is hidden and a description is shown
            // instead.
            mBinding.operateLl.operateBtnLl.setVisibility(View.GONE);
            mBinding.operateLl.freeDescTv.setVisibility(View.VISIBLE);
        }else if(type == 1){
            ViewUtil.changeDrawableColor1(mBinding.operateLl.countBkLl, color);
            mBinding.operateLl.countIv.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(
                    mContext.getResources(), R.mipmap.icon_2_sel), RopeThemeColorUtils.getRopeThemeColor(themeColor)));
            mBinding.operateLl.countTv.setTextColor(RopeThemeColorUtils.getRopeThemeColor(themeColor));
            mBinding.operateLl.valueTv.setText(countVal + "");
            mRopeDataEngine.setRopeModeVal(mRoleInfo,countVal);
            mBinding.operateLl.operateBtnLl.setVisibility(View.VISIBLE);
            mBinding.operateLl.freeDescTv.setVisibility(View.GONE);
            mBinding.operateLl.unitTv.setVisibility(View.VISIBLE);
            mBinding.operateLl.unitTv.setText(mContext.getString(R.string.rope_unit));
        }else if(type == 2){
            ViewUtil.changeDrawableColor1(mBinding.operateLl.timeBkLl, color);
            mBinding.operateLl.timeIv.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(
                    mContext.getResources(), R.mipmap.icon_3_sel), RopeThemeColorUtils.getRopeThemeColor(themeColor)));
            mBinding.operateLl.timeTv.setTextColor(RopeThemeColorUtils.getRopeThemeColor(themeColor));
            mBinding.operateLl.valueTv.setText(transformSeconds(durationVal));
            mRopeDataEngine.setRopeModeVal(mRoleInfo,durationVal);
            mBinding.operateLl.operateBtnLl.setVisibility(View.VISIBLE);
            mBinding.operateLl.freeDescTv.setVisibility(View.GONE);
            // Time mode hides the unit because the value already reads as hh:mm:ss.
            mBinding.operateLl.unitTv.setVisibility(View.GONE);
        }else if(type == 3){
            ViewUtil.changeDrawableColor1(mBinding.operateLl.caloriesBkLl, color);
            mBinding.operateLl.caloriesIv.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(
                    mContext.getResources(), R.mipmap.icon_4_sel), RopeThemeColorUtils.getRopeThemeColor(themeColor)));
            mBinding.operateLl.caloriesTv.setTextColor(RopeThemeColorUtils.getRopeThemeColor(themeColor));
            mBinding.operateLl.operateBtnLl.setVisibility(View.VISIBLE);
            mBinding.operateLl.valueTv.setText(caloriesVal + "");
            mRopeDataEngine.setRopeModeVal(mRoleInfo,caloriesVal);
            mBinding.operateLl.freeDescTv.setVisibility(View.GONE);
            mBinding.operateLl.unitTv.setVisibility(View.VISIBLE);
            mBinding.operateLl.unitTv.setText(mContext.getString(R.string.andkey_sportKilocalorie));
        }
    }

    private void initRecentView(List<RopeSkipDataEntity> entityList, RopeMainShareBinding binding){
        // Sums count, seconds and calories over the loaded range. A null or empty list leaves all
        // three at 0.
        int count = 0, duration = 0, calories = 0;
        if (entityList != null) {
            for(int i = 0; i < entityList.size(); i++){
                count += entityList.get(i).getNum();
                duration += entityList.get(i).getDuration();
                calories += entityList.get(i).getCalorie();
            }
        }
        if(binding == null) {
            mBinding.recent7daysLl.recentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RopeSkipDataAnalysisActivity.toActivity((Activity) mContext);
                }
            });

            // Counts of 10000 or more are shortened by NumFormatForShortUtils. Smaller counts are
            // printed in full, so 9999 shows "9999".
            if (count >= 10000) {
                mBinding.recent7daysLl.ropeCountTv.setText(NumFormatForShortUtils.format(count));
            } else {
                mBinding.recent7daysLl.ropeCountTv.setText(count + "");
            }
            mBinding.recent7daysLl.kcalTv.setText(calories + "");
            // Integer division gives whole minutes, so 150 s shows as 2 and 59 s as 0.
            mBinding.recent7daysLl.ropeTimeTv.setText(DecimalFormatUtils.getZero(duration / 60));
        }else{
            if (count >= 10000) {
                binding.recent7daysLl.ropeCountTv.setText(NumFormatForShortUtils.format(count));
            } else {
                binding.recent7daysLl.ropeCountTv.setText(count + "");
            }
            binding.recent7daysLl.kcalTv.setText(calories + "");
            binding.recent7daysLl.ropeTimeTv.setText(DecimalFormatUtils.getZero(duration / 60));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quitSafely still runs any load already queued, but drops later posts.
        if(null != mAsyncThread){
            mAsyncThread.quitSafely();
        }
        if(null != ropeEntity){
            // Disconnects only the rope bound at creation, by its MAC.
            mConnectionManager.disconnect(ropeEntity.getMac());
        }
        RopeAnimatorUtil.getInstance(mContext, mMainHandler, mBinding.latestLl.emptJumpIv).destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG,"onResume");
        // Reloads so that sessions recorded on other screens appear when the user returns.
        loadData();
    }

    /**
     * Formats seconds as zero-padded hh:mm:ss. For example, 3725 gives hour 1, minute 2, second 5,
     * so "01:02:05". Hours of 100 or more print all their digits.
     */
    private String transformSeconds(long seconds){
        int sec = (int) seconds;
        int hour = sec / 3600;
        int minute = (int) (seconds % 3600) / 60;
        int second = sec % 60;
        return (hour < 10 ? "0" + hour : hour)  + ":"
                + (minute < 10 ? "0" + minute : minute)  + ":"
                + (second < 10 ? "0" + second : second);
    }
}
