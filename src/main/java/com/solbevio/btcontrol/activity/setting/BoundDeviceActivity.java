/*
 * Runs the add-scale screen: it scans for scale broadcasts during a 30-second countdown and
 * registers the first unbound scale it hears to the current account. While the page is visible,
 * setBlueToothState gates the countdown on Bluetooth, the location service and the location
 * permission. A broadcast from an already stored MAC jumps straight to the weighing page. For an
 * unbound scale, the flow runs through toVerDevice, onBound, toBindCloud, getProduct and
 * toSaveDeiveMsg to toFinishActivity; LEXIN-protocol scales first connect and wait for a
 * broadcast. The shared flags isStartSearch and isTimeRun, plus mScaleInfo, tie the scan
 * callbacks, the timer and the click handler together.
 */
package com.solbevio.btcontrol.activity.setting;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.solbevio.btcontrol.CSApplication;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.BluetoothUpScaleActivity;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.databinding.ActivityBoundDeviceBinding;
import com.solbevio.btcontrol.new_device.activity.HelpActivity;
import com.solbevio.btcontrol.new_device.activity.NewMyDeviceActivity;
import com.solbevio.btcontrol.utils.IllegalSacleVer;
import com.solbevio.btlib.model.device.CsFatConfirm;
import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.protocal.solbevioBroadcastFrame;
import com.solbevio.btlib.protocal.lxStraightFrame;
import com.solbevio.btlib.util.CsBtUtil_v11;
import com.solbevio.code.ad.TopOnAdManager;
import com.solbevio.code.bean.AdManager;
import com.solbevio.code.db.ScaleInfoDB;
import com.solbevio.code.engine.CsBtEngine;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.manager.time.ScaleDownTime;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.presenter.Presenter;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.HelpType;
import com.solbevio.code.util.LocationUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.ScaleInfo;
import com.solbevio.mode.json.JsonProductInfo;
import com.solbevio.mode.json.ServiceWeightUnit;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.utils.HttpsBusiness;
import com.example.lib_skin.SkinManager;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 绑定设备页面
 */
public class BoundDeviceActivity extends CommonWhiteActivity implements CsBtEngine.OnCsBtBusinessListerner {
    /**
     * Request code for both the enable-Bluetooth prompt and its settings fallback;
     * onActivityResult ignores it, so the state is refreshed by onResume or the BluetoothTurnOn
     * callback instead.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Request code for the location-settings screen; its result makes onActivityResult re-run
     * setBlueToothState.
     */
    final static public int CODE = 0;
    private final static String TAG = "BoundDeviceActivity";
    private ActivityBoundDeviceBinding bind;
    /** 当前蓝牙状态 */
    TextView bluetoothState;
    /** 搜索设备布局 */
    LinearLayout state1Layout;
    /** 绑定设备布局 */
    LinearLayout state2Layout;
    /** 数据引擎 */
    private DataEngine mDataEngine;
    /** 搜索设备蓝牙管理类 */
    private CsBtEngine mCsBtEngine;
    /** 蓝牙是否开启、定位服务是否开启、定位权限是否开启 */
    private boolean bleOpen;
    /**
     * Cached by setBlueToothState and read by the bluetoothState click branch to decide which
     * setting or permission to ask for.
     */
    private boolean bLocationOpen;
    private boolean bLocationPermisOpen;
    /** 接口管理类 */
    private HttpsBusiness api;
    /**
     * Used only for the verification requests, so setting its listener never replaces the listener
     * that the binding chain sets on api.
     */
    private HttpsBusiness httpsBusiness;
    /** 动画 */
    private AnimationSet footAnimSet;
    /** true表示开始搜索设备 */
    private boolean isStartSearch = true;
    private boolean isUnit;
    /** 需要配对的设备信息 */
    private ScaleInfo mScaleInfo;
    /** 进度对话框 */
    private LoadDialog mLoadDialog;
    /**
     * Countdown shown in the progress view during the scan; its lifecycle is tied to the activity
     * through a Presenter observer in onCreate.
     */
    private ScaleDownTime scaleDownTime;
    /** 用来判断蓝牙停留计时器是否在运行 */
    private boolean isTimeRun;
    /** 当前计时时长 */
    private int currentTimerDuration;
    /**
     * Entry-point code read from the "source" extra, 0 when absent; it picks the display event in
     * onCreate and is forwarded to the weighing page.
     */
    private int source;
    /** 是否不展示广告 */
    private boolean noAd = false;
    private View applovinAdView;
    /**
     * Runs the delayed binding step on the main thread; its callbacks are cleared in onPause and
     * onDestroy, so a pending bind does not run after the page leaves the foreground.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Adds no "source" extra, so source stays 0 and onCreate logs no display event.
     */
    public static void toBoundDeviceActivity(Context activity) {
        Intent intent = new Intent(activity, BoundDeviceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets ActivityUtil track this page; toFinishActivity uses the same
        // registry to close NewMyDeviceActivity.
        ActivityUtil.getInstance().addActivity(this);
        // Inflated against contentLayout for its layout params but not attached; setContentSubView
        // places the root.
        bind = ActivityBoundDeviceBinding.inflate(getLayoutInflater(), contentLayout, false);
        setContentSubView(bind.getRoot(), "");

        getSourceFromIntent();

        titleLayout.setVisibility(View.GONE);
        // The default title bar is hidden, so the custom top bar is pushed below the status bar by
        // its height plus 10dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bind.topRl.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this) + ViewUtil.dip2px(this, 10);
        bind.topRl.setLayoutParams(layoutParams);
        // The timer is created before initViews and before any onResume, because setBlueToothState
        // may call timing, which uses it.
        scaleDownTime = new ScaleDownTime(false);
        getLifecycle().addObserver(new Presenter(scaleDownTime));


        /** 初始化视图 */
        initViews();
        /** 初始化蓝牙 */
        infos = ScaleInfoDB.getInstance(this).findALL();
        mDataEngine = DataEngine.getInstance(this);
        api = new HttpsBusiness(this);
        mCsBtEngine = CsBtEngine.getInstance(this);
        // The engine comes from getInstance, so the listener is set on the shared engine; the
        // LEXIN receiver sets it back to this page after disconnecting.
        mCsBtEngine.setOnCsBtBusinessListerner(this);
        httpsBusiness = new HttpsBusiness(this);

        AdManager adManager = new AdManager();
        // A true result means no ads (see the noAd field); it also removes the binding delay in
        // broadcastSolbevioData.
        noAd = adManager.getAdConfig(this, mDataEngine.getCurRole(), 2);
        LogUtil.i("OKOK_EN","main page:" + noAd);
        if (!noAd) {
            // All four ad callbacks are empty, so a banner's load success or failure does not
            // change the page.
            TopOnAdManager topOnAdManager = new TopOnAdManager(new TopOnAdManager.AdLoadResult() {
                @Override
                public void onLoadSuccess() {

                }

                @Override
                public void onLoadFail() {

                }

                @Override
                public void onAdReward() {

                }

                @Override
                public void onAdDismiss() {

                }
            });
            // The banner manager is then bound to the activity lifecycle through a Presenter, like
            // the timer.
            topOnAdManager.showBannerAd(this, bind.applovinBannerContainer.applovinBannerContainer, TopOnAdManager.BannerAdType.SCALE_PAGE);
            getLifecycle().addObserver(new Presenter(topOnAdManager));
        }

        LogUtil.i(TAG, "source : " + source);
        // Only sources 1, 2 and 3 log a display event; any other value, including the default 0,
        // logs nothing.
        switch (source) {
            case 1:
                MobClicKUtils.calEvent(this, "HOME_ADDDEVICE_ADDSCALE_DISPLAY");
                break;
            case 2:
                MobClicKUtils.calEvent(this, "HOME_ADDSCALE_DISPLAY");
                break;
            case 3:
                MobClicKUtils.calEvent(this, "NAV_ADDDEVICE_ADDSCALE_DISPALY");
                break;
        }
    }

    private void getSourceFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getIntExtra("source", 0);
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        bluetoothState = findViewById(R.id.bluetooth_state);
        state1Layout = findViewById(R.id.state1Layout);
        state2Layout = findViewById(R.id.state2Layout);
        // Loaded once and reused by every startAnimation; onDestroy cancels it.
        footAnimSet = (AnimationSet) AnimationUtils.loadAnimation(
                this, R.anim.bund_scale_foot_anim);
        // These views pass this activity as their click listener; onOtherClick below tells them
        // apart by comparing the clicked view against each one.
        bluetoothState.setOnClickListener(this);
        bind.toMearsureVt.setOnClickListener(this);
        // 皮肤
        bind.toMearsureVt.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        bind.helpTv.setOnClickListener(this);
        bind.toLookHelpVt.setOnClickListener(this);
        bind.backImg.setOnClickListener(this);
        // The same animation JSON as the weighing page, scaled to fill the view.
        bind.lottieView.setAnimation(BluetoothUpScaleActivity.getAnimJson());
        bind.lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        int color = SkinManager.getInstance().getColor("main_color_blue");
        // Once the composition loads, every key path is resolved through the "**" wildcard. Paths
        // whose element at depth 2 matches the stroke name get the skin color as their stroke.
        // Those matching the fill name get a translucent fill color and opacity 50.
        bind.lottieView.addLottieOnCompositionLoadedListener(composition -> {
            for (KeyPath keyPath : bind.lottieView.resolveKeyPath(new KeyPath("**"))) {
                if (keyPath.matches("描边 1", 2)) {
                    bind.lottieView.addValueCallback(keyPath, LottieProperty.STROKE_COLOR,
                            frameInfo -> color);
                } else if (keyPath.matches("填充 1", 2)) {
                    // Shifts bind tighter than & and |, so this is (0x73 << 24) | (color &
                    // 0xFFFFFF): the skin color's alpha byte is replaced by 0x73. Example:
                    // 0xFF2196F3 becomes 0x732196F3.
                    bind.lottieView.addValueCallback(keyPath, LottieProperty.COLOR,
                            frameInfo -> 0x73 << 24 | color & 0x00FFFFFF);
                    bind.lottieView.addValueCallback(keyPath, LottieProperty.OPACITY,
                            frameInfo -> 50);
                }
            }
        });
    }

    /**
     * 开始动画
     */
    private void startAnimation() {
        // Plays only while the search layout is shown, so returning to the page on the failure or
        // bound layout leaves the animation still.
        if (state1Layout != null && state1Layout.getVisibility() == View.VISIBLE) {
            bind.bundScaleFootIcon.startAnimation(footAnimSet);
            bind.lottieView.playAnimation();
        }
    }

    /**
     * 停止动画
     */
    private void stopAnimation() {
        // Only the Lottie view is cancelled here; the foot-icon animation set is cancelled only in
        // onDestroy.
        bind.lottieView.cancelAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the prerequisites first, which may start the countdown. Then the engine
        // receiver is re-registered and the scan is stopped before restarting, so any scan still
        // running is replaced by a fresh one.
        setBlueToothState();
        startAnimation();
        if (mCsBtEngine != null) {
            mCsBtEngine.registerReceiver(this);
            mCsBtEngine.stopSearch();
            mCsBtEngine.startSearch();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Re-arms broadcast handling for the next resume and drops any pending delayed bind before
        // the scan stops.
        isStartSearch = true;
        mMainHandler.removeCallbacksAndMessages(null);
        if (mCsBtEngine != null) {
            mCsBtEngine.unregisterReceiver(this);
            mCsBtEngine.stopSearch();
        }
        stopAnimation();
    }

    /**
     * The checks run in a fixed order: Bluetooth, then the location service, then the location
     * permission. The first failure shows its message on bluetoothState and returns without
     * starting the countdown. Only when all three pass is the prompt hidden and timing called.
     * Example: Bluetooth on, location service off and SDK 33 skip the second check, so a granted
     * permission starts the timer.
     */
    public void setBlueToothState() {
        bleOpen = mCsBtEngine.isBluetoothEnable();
        bLocationOpen = LocationUtil.isLocServiceEnable(this); //是否已经开启了定位服务
        bLocationPermisOpen = LocationUtil.checkLocationPermission(this);
        if (!bleOpen) {
            bluetoothState.setText(R.string.andkey_bound_open_bluetooth);
            bluetoothState.setVisibility(View.VISIBLE);
            return;
        }
        // On SDK 31 and above, the location-service check is skipped, both here and in the click
        // handler.
        if (!bLocationOpen && Build.VERSION.SDK_INT < 31) {
            bluetoothState.setText(R.string.andkey_locationServiceNotOpen);
            bluetoothState.setVisibility(View.VISIBLE);
            return;
        }
        if (!bLocationPermisOpen) {
            bluetoothState.setText(R.string.andkey_locationPermistionNotOpen);
            bluetoothState.setVisibility(View.VISIBLE);
            return;
        }
        bluetoothState.setVisibility(View.GONE);
        timing();
    }

    /**
     * 重新搜索设备
     */
    private void reSearch() {
        // Dropping the previous candidate makes the next accepted broadcast build a new ScaleInfo.
        mScaleInfo = null;
        if (state1Layout != null) {
            state1Layout.setVisibility(View.VISIBLE);
            findViewById(R.id.applovin_banner_container).setVisibility(View.VISIBLE);
        }
        // Returns from the failure layout to the search layout, hiding the help links and the
        // retry button.
        if (bind.state3Layout != null) {
            bind.state3Layout.setVisibility(View.GONE);
            bind.helpTv.setVisibility(View.GONE);
            bind.toLookHelpVt.setVisibility(View.GONE);
            bind.toMearsureVt.setVisibility(View.GONE);
        }
        startAnimation();
        timing();
        if (mCsBtEngine != null) {
            mCsBtEngine.startSearch();
        }
        isStartSearch = true;
    }

    /**
     * 倒计时
     */
    private void timing() {
        // Starts a 30000 ms countdown with 1000 ms ticks only if none is running. Repeated calls
        // from onResume, permission results or Bluetooth callbacks therefore do not restart it.
        // When it finishes, the flag is cleared and stopTime(true) shows the failure layout.
        LogUtil.i(TAG, "timing");
        if (!isTimeRun) {
            isTimeRun = true;
            if (scaleDownTime != null)
                scaleDownTime.startTime(this, 30000, 1000, bind.scalePageDownTimeLl.progressTime, new ScaleDownTime.ScaleDownTimeListener() {
                    @Override
                    public void onFinish() {
                        isTimeRun = false;
                        stopTime(true);
                    }

                   @Override
                    public void onDurationTime(int currentTimerDuration) {
                        // Kept for broadcastSolbevioData, which derives the binding delay from it.
                        BoundDeviceActivity.this.currentTimerDuration = currentTimerDuration;
                    }
                });
        }
    }

    /**
     * 停止搜索设备
     */
    private void stopTime(boolean point) {
        // With point true (timeout), the scan stops and the failure layout appears with the retry
        // button. With point false (onDestroy), only the animation is stopped and broadcasts are
        // disarmed. Any exception is printed rather than thrown.
        LogUtil.i(TAG, "stopTime:" + point);
        try {
            if (mCsBtEngine != null && point) {
                mCsBtEngine.stopSearch();
            }
            if (point) {
                if (state1Layout != null) {
                    LogUtil.i(TAG, "mViewHolder.state1Layout != null:");
                    state1Layout.setVisibility(View.GONE);
                    findViewById(R.id.applovin_banner_container).setVisibility(View.GONE);
                }
                if (bind.state3Layout != null) {
                    LogUtil.i(TAG, "mViewHolder.state3Layout != null:");
                    bind.state3Layout.setVisibility(View.VISIBLE);
                    bind.helpTv.setVisibility(View.VISIBLE);
                    bind.toLookHelpVt.setVisibility(View.VISIBLE);
                    bind.toMearsureVt.setVisibility(View.VISIBLE);
                    // This text is the marker onOtherClick checks to choose reSearch over opening
                    // the weighing page.
                    bind.toMearsureVt.setText(getString(R.string.rebinding));
                    MobClicKUtils.calEvent(this, "ADDSCALE_FAIL_DISPLAY");
                }

            }
            stopAnimation();
            // Broadcasts that arrive after the timeout are ignored until reSearch or a resume
            // re-arms the flag.
            isStartSearch = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMainHandler.removeCallbacksAndMessages(null);
        // Called with false so that destruction does not touch the layouts or log the failure
        // event.
        stopTime(false);
        if (footAnimSet != null) {
            footAnimSet.cancel();
        }
        System.gc();
        // Resets the application-wide isWeight flag when the page goes away.
        CSApplication.isWeight = false;
        // The receiver exists only if a LEXIN scale was being bound; errors from unregistering are
        // logged instead of thrown.
        if (broadcastReceiver != null) {
            try {
                this.unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }
    }

    /**
     * Switches back to the search layout, logs the found and confirm events, and goes straight on
     * to toVerDevice with no user confirmation.
     */
    private void showBoundView() {
        if (state1Layout != null) {
            state1Layout.setVisibility(View.VISIBLE);
            findViewById(R.id.applovin_banner_container).setVisibility(View.VISIBLE);
        }
        if (bind.state3Layout != null) {
            bind.state3Layout.setVisibility(View.GONE);
            bind.helpTv.setVisibility(View.GONE);
            bind.toLookHelpVt.setVisibility(View.GONE);
            bind.toMearsureVt.setVisibility(View.GONE);
        }
        MobClicKUtils.calEvent(this, "BIND_FOUND_DEVICE");
        MobClicKUtils.calEvent(this, "BIND_SURE_CLICK");
        toVerDevice();
    }

    @Override
    protected void onOtherClick(View view) {
        // Routes every click registered in initViews. The back image also logs an event before
        // onFinish.
        if (bind.backImg == view) {
            MobClicKUtils.calEvent(view.getContext(), "ADDSCALE_RETURN");
            onFinish(view);
        } else if (view == bind.toMearsureVt) {
            // On the failure layout the button reads "rebinding", so it retries. Any other text
            // opens the weighing page with the same source and closes both this page and the
            // device list.
            if (bind.toMearsureVt.getText().toString().equals(getString(R.string.rebinding))) {
                reSearch();
                MobClicKUtils.calEvent(this, "ADDSCALE_FAIL_BINDAGAIN");
            } else {
                Intent intent = new Intent(this, BluetoothUpScaleActivity.class);
                intent.putExtra("source", source);
                startActivity(intent);
                ActivityUtil.getInstance().finishActivity(NewMyDeviceActivity.class);
                finish();
            }
        } else if (view == bluetoothState) {
            // If Bluetooth is off, the location permission is requested first (code 7). Only after
            // that does the system enable prompt open. If launching it throws, the Bluetooth
            // settings screen opens instead, with a toast.
            if (!bleOpen) {
                bLocationPermisOpen = LocationUtil.checkLocationPermission(this);
                if (!bLocationPermisOpen) {
                    requestPermissions(LocationUtil.getPermistion(), 7);
                    return;
                } else {
                    try {
                        Intent enableBleIntent = new Intent(
                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBleIntent,
                                REQUEST_ENABLE_BT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.i("openBle", e.toString());
                        Intent enableBleIntent = new Intent(
                                Settings.ACTION_BLUETOOTH_SETTINGS);
                        startActivityForResult(enableBleIntent,
                                REQUEST_ENABLE_BT);
                        Toast.makeText(this, R.string.scale_has_been_close,
                                Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            }

            // Started with CODE so that returning from the location settings re-checks the state.
            if (!bLocationOpen && Build.VERSION.SDK_INT < 31) {
                Intent enableLocInTent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(enableLocInTent,
                        CODE);
                return;
            }

            // Code 7 routes the permission result to onRequestPermissionsResult, which re-checks
            // the state.
            if (!bLocationPermisOpen) {
                requestPermissions(LocationUtil.getPermistion(), 7);
            }
        } else if (bind.helpTv == view || bind.toLookHelpVt == view) {
            HelpActivity.Companion.toHelpActivity(this, HelpType.BIND_FAIL, null);
            MobClicKUtils.calEvent(this, "ADDSCALE_FAIL_HELP");
        }
    }

    /**
     * 判断是否验证设备
     */
    private void toVerDevice() {
        // Every non-null candidate reaches onBound exactly once. If both checks pass, onBound is
        // called directly. Otherwise the first failing check picks verBound or verBoundP23, which
        // call onBound and then send a verification request. A null candidate does nothing.
        if (mScaleInfo != null) {
            if (IllegalSacleVer.judgePass(mScaleInfo) && IllegalSacleVer.judgePassP23(mScaleInfo)) {
                onBound();
                return;
            }

            if (!IllegalSacleVer.judgePass(mScaleInfo)) {
                verBound();
            } else if (!IllegalSacleVer.judgePassP23(mScaleInfo)) {
                verBoundP23();
            }
        }
    }

    /**
     * Binds first, then reports the install for P23 verification; both callbacks are empty, so the
     * result does not affect binding.
     */
    private void verBoundP23() {
        onBound();
        httpsBusiness.bindP23VerInstallDevice(mScaleInfo.getMac(), mScaleInfo.getProduct_id());
        httpsBusiness.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {

            }

            @Override
            public void onFailure(String errorCode, int type) {

            }
        });
    }

    /**
     * Binds first, then sends the verification report; its outcome is ignored by the empty
     * callbacks.
     */
    private void verBound() {
        onBound();
        httpsBusiness.bindVerInstallDevice(mScaleInfo.getMac(), mScaleInfo.getProduct_id());
        httpsBusiness.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {

            }

            @Override
            public void onFailure(String errorCode, int type) {

            }
        });
    }

    private String getMsg() {
        return getString(R.string.is_ver_device_msg);
    }

    /**
     * 跟云端绑定之前，本地绑定设备信息
     */
    private void onBound() {
        // Stamps the account id and bind time and records Bluetooth state 1. The scale is then
        // numbered one past the last stored record. Example: stored nameNo values 1 then 3 give 4,
        // named with the capacity-scale string plus "4". With no records, or a last value of 0 or
        // less, it becomes 1. Only the last record in findALL order is read, so records 5 then 2
        // give 3.
        LogUtil.i(TAG, "onBound : " + mScaleInfo);
        if (mScaleInfo == null)
            return;
        mScaleInfo.setAccount_id(mDataEngine.getAccount().getId()); // 绑定的账号id
        mScaleInfo.setLast_time(TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss")); // 绑定时间
        //记录蓝牙连接状态
        mDataEngine.setBluetoothState(1);

        //设置简称
        List<ScaleInfo> infos = ScaleInfoDB.getInstance(this).findALL();
        int sizeNo = 0;
        if (infos != null && !infos.isEmpty()) {
            if (infos.get(infos.size() - 1).getNameNo() > 0) {
                sizeNo = infos.get(infos.size() - 1).getNameNo();
            }
        }
        mScaleInfo.setNameNo(sizeNo + 1);

        mScaleInfo.setName(getString(R.string.andkey_bound_capacity_scale) + mScaleInfo.getNameNo());
        toBindCloud();
    }

    /** 跟云端绑定设备 */
    private void toBindCloud() {
        // Shown only if the activity is not finishing; it is dismissed on cloud failure, in
        // toFinishActivity, or on a Bluetooth status of 9, 0 or 1.
        mLoadDialog = LoadDialog.getShowDialog(this);
        if (!isFinishing()) {
            mLoadDialog.show();
        }
        // The bind type defaults to 100. For a P21 scale, or one that needs P23 verification, it
        // becomes 102 if P23 verification is needed, 101 if judgePass passes, and 255 otherwise.
        // Example: a P21 scale that fails judgePass and needs no P23 check sends 255.
        int boundType = 100;
        if (IllegalSacleVer.isP21Scale(mScaleInfo) || IllegalSacleVer.needVeriP23(mScaleInfo)) {
            if (IllegalSacleVer.needVeriP23(mScaleInfo)) {
                boundType = 102;
            } else if (IllegalSacleVer.judgePass(mScaleInfo)) {
                boundType = 101;
            } else {
                boundType = 255;
            }
        }
        api.bindDevice(mScaleInfo.getMac(), boundType, mScaleInfo.getProduct_id());
        // Success and failure both continue to getProduct, so the product lookup and the local
        // save go ahead even when the cloud bind fails.
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                LogUtil.i("OKOK_EN", "++onSuccess++" + data);
                getProduct();
            }

            @Override
            public void onFailure(String errorCode, int type) {
                LogUtil.i("OKOK_EN", "+onFailure++msg++" + errorCode + "++code++" + type);
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
                getProduct();
            }
        });
    }

    /** 获取产品信息（主要是获取单位） */
    private void getProduct() {
        if (mScaleInfo == null)
            return;
        api.getProductInfo(mScaleInfo.getProduct_id(), null);
        api.setApiImplListener(new ApiImplListener() {
            // Captured when the listener is created, so the cache key stays the requested product
            // id.
            int id = mScaleInfo.getProduct_id();

            @Override
            public void onSuccess(Object data, Type type) {
                LogUtil.i("OKOK_EN", "++获取产品onSuccess++");
                // Parses only when the response type matches JsonProductInfo. The data is
                // round-tripped through Gson JSON to get a JsonProductInfo whatever object type
                // the API delivered.
                if (data != null && type != null && type.toString().equals(JsonProductInfo.getType().toString())) {
                    Gson gson = new Gson();
                    JsonProductInfo productInfo = gson.fromJson(gson.toJson(data), JsonProductInfo.class);
                    Map<String, JsonProductInfo> mapInfo = mDataEngine.getProductMap();
                    LogUtil.i("OKOK_EN", "++id++" + id);
                    // The product info is cached under its id as a string, and the map is written
                    // back to DataEngine.
                    mapInfo.put(id + "", productInfo);
                    mDataEngine.setProductMap(mapInfo);
                    changeWeightUnit(productInfo);
                }
                // Runs whether or not parsing happened, and on failure too, so the device is
                // always saved.
                toSaveDeiveMsg();
            }

            @Override
            public void onFailure(String errorCode, int type) {
                LogUtil.i("OKOK_EN", "++获取产品onFailure++msg:" + errorCode + "++code:++" + type);
                toSaveDeiveMsg();
            }
        });
    }

    /** 本地保存设备信息（乐心协议需单独处理） */
    private void toSaveDeiveMsg() {
        // Requires a non-null protocol type, or equals throws. LEXIN scales register the bind
        // receiver, reset ACTION_TYPE to 0, stop the scan, store the scale in DataEngine and
        // connect. Finishing then waits for LEXIN_BAND_STATUS. Other protocols finish at once.
        if (mScaleInfo.getProcotalType().equals(CsBtUtil_v11.Protocal_Type.LEXIN.toString())) {
            LogUtil.i(lxStraightFrame.TAG, "是乐心协议");
            registerBindStatus();
            lxStraightFrame.ACTION_TYPE = 0;
            mCsBtEngine.stopSearch();
            mDataEngine.setScale(mScaleInfo);
            mCsBtEngine.connectDevice(mScaleInfo.getMac(), mScaleInfo.getProcotalType(), mScaleInfo.getProduct_id());
        } else {
            toFinishActivity();
        }
    }

    /** 完成设备绑定，并跳转到称重页面 */
    private void toFinishActivity() {
        // Persists the scale to the database and to prefs and shows the bound layout. It then
        // posts a null DEVICE_CHANGE_ACTION on LiveDataBus so observers reload, opens the weighing
        // page with the same source, and closes this page and the device list.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        LogUtil.i(TAG, "mScaleInfo : " + mScaleInfo);
        ScaleInfoDB.getInstance(this).create(mScaleInfo);
        PrefsUtil.getInstance(this).setScale(mScaleInfo);
        bind.state1Layout.setVisibility(View.GONE);
        findViewById(R.id.applovin_banner_container).setVisibility(View.GONE);
        bind.state2Layout.setVisibility(View.VISIBLE);
        bind.state3Layout.setVisibility(View.GONE);
        bind.helpTv.setVisibility(View.GONE);
        bind.toLookHelpVt.setVisibility(View.GONE);
        bind.toMearsureVt.setVisibility(View.GONE);
        bind.toMearsureVt.setText(getString(R.string.start_weighing));

        LiveDataBus.get()
                .with("DEVICE_CHANGE_ACTION")
                .postValue(null);
        Intent intent = new Intent(this, BluetoothUpScaleActivity.class);
        intent.putExtra("source", source);
        startActivity(intent);
        ActivityUtil.getInstance().finishActivity(NewMyDeviceActivity.class);
        finish();

    }

    /**
     * Created at most once by registerBindStatus and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;

    private void registerBindStatus() {
        if (broadcastReceiver != null) {
            return;
        }
        LogUtil.i(TAG, "registerBindStatus");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                    String action = intent.getAction();
                    // On the LEXIN bind status: stops auto-connect, drops the GATT link,
                    // unregisters the engine receiver and restores this page as the listener
                    // before finishing.
                    if (action.equals("LEXIN_BAND_STATUS")) {
                        if (mCsBtEngine != null) {
                            LogUtil.i("CsBtUtil_v11", "断开绑定页面的蓝牙");
                            mCsBtEngine.stopAutoConnect();
                            mCsBtEngine.disconnectGatt();
                            mCsBtEngine.unregisterReceiver(BoundDeviceActivity.this);
                            mCsBtEngine.setOnCsBtBusinessListerner(BoundDeviceActivity.this);
                        }
                        toFinishActivity();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("LEXIN_BAND_STATUS");
        this.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Keeps the current weight unit if it appears in the product's unit list. Otherwise it
     * switches to the first entry and sends it to the server with the current length unit.
     * Example: units ["1","3"] with current 2 select 1. Entries must parse as integers, and the
     * list must be non-empty when no match is found.
     */
    public void changeWeightUnit(JsonProductInfo info) {
        ServiceWeightUnit unit = info.getUnits();
        if (unit != null) {
            int currentUnit = PrefsUtil.getInstance(this).getIntWeightUnit();
            for (int i = 0; i < unit.getUnits().size(); i++) {
                if (Integer.parseInt(unit.getUnits().get(i)) == currentUnit) {
                    return;
                }
            }
            PrefsUtil.getInstance(this).setIntWeightUnit(Integer.parseInt(unit.getUnits().get(0)));
            HttpsBusiness https = new HttpsBusiness(this);
            https.updateUnit(PrefsUtil.getInstance(this).getIntLengthUnit(),
                    Integer.parseInt(unit.getUnits().get(0)));
        }
    }

    @Override
    public void BluetoothTurnOff() {
        // Runs on the UI thread. It stops the scan and auto-connect and disarms binding;
        // setBlueToothState then shows the open-Bluetooth prompt.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCsBtEngine != null) {
                    mCsBtEngine.stopSearch();
                    mCsBtEngine.stopAutoConnect();
                    isStartSearch = false;
                    setBlueToothState();
                }
            }
        });
    }

    @Override
    public void BluetoothTurnOn() {
        // Restarts the scan, re-checks the prerequisites (which may start the countdown) and
        // re-arms binding.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCsBtEngine != null) {
                    mCsBtEngine.stopSearch();
                    mCsBtEngine.stopAutoConnect();
                    mCsBtEngine.startSearch();
                    setBlueToothState();
                    isStartSearch = true;
                }
            }
        });
    }

    private List<ScaleInfo> infos;

    /**
     * Linear MAC match against the snapshot loaded in onCreate; infos must be non-null, and each
     * stored MAC must be non-null for equals.
     */
    public boolean isBoundScale(solbevioBroadcastFrame data) {
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).getMac().equals(data.mac)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void broadcastSolbevioData(solbevioBroadcastFrame data) {
        boolean isBoundScale = false;
        if (data == null) return;

        isBoundScale = isBoundScale(data);
        if (isBoundScale) {
            //已经绑定过了 直接跳去称重页面
            runOnUiThread(() -> {
                if (isFinishing()) return;
                Intent intent = new Intent(this, BluetoothUpScaleActivity.class);
                intent.putExtra("source", source);
                startActivity(intent);
                ActivityUtil.getInstance().finishActivity(NewMyDeviceActivity.class);
                finish();
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (BoundDeviceActivity.this == null) {
                        return;
                    }
                    if (BoundDeviceActivity.this.isFinishing()) {
                        return;
                    }
                    if (!isStartSearch)
                        return;
                    isStartSearch = false;
                    //判断是否展示广告
                    //展示广告时延迟显示 否则就是0s
                    long delayMillis = !noAd ? Math.max((currentTimerDuration - 25) * 1000L, 0) : 0;
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Stopping the countdown keeps a later timeout from replacing the
                            // bound flow with the failure layout.
                            if (scaleDownTime != null) scaleDownTime.stopTime();
                            // Fills the scanned fields into the candidate; after reSearch it is
                            // null, so a new ScaleInfo is made.
                            if (mScaleInfo == null) {
                                mScaleInfo = new ScaleInfo();
                            }
                            mScaleInfo.setMac(data.mac);
                            mScaleInfo.setVersion(data.version);
                            mScaleInfo.setType_id(data.deviceType);
                            mScaleInfo.setProduct_id(data.productId);
                            mScaleInfo.setProcotalType(data.procotalType); //判断是哪种协议
                            if (data.weight > 0) {
                                isUnit = true;
                            } else {
                                isUnit = false;
                            }
                            LogUtil.i(TAG, "broadcastSolbevioData mScaleInfo : " + mScaleInfo);
                            // Starts the verification and binding chain, then stops the search
                            // animation.
                            showBoundView();
                            stopAnimation();
                        }
                    }, delayMillis);
                }
            });
        }
    }

    @Override
    public void bluetoothStateChange(int status) {
        // Status 9 re-checks the prerequisites; status 9, 0 or 1 also dismisses the loading dialog
        // if one exists.
        if (status == 9) {
            setBlueToothState();
        }
        if (mLoadDialog != null && (status == 9 ||
                status == 0 ||
                status == 1)) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * The remaining engine callbacks are not used on this page.
     */
    @Override
    public void matchUserMsg(CsFatConfirm fatConfirm) {
    }

    @Override
    public void syncHistoryEnd() {

    }

    @Override
    public void specialFatScaleInfo(CsFatScale fatScale) {

    }

    @Override
    public void onMeasuringHeart() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location-settings code re-checks here; the Bluetooth request code falls to
        // default.
        switch (requestCode) {
            case CODE:
                setBlueToothState();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 7 is the one used by both requestPermissions calls; the state is re-checked
            // whatever was granted.
            case 7:
                setBlueToothState();
                break;
            default:
                break;
        }
    }
}
