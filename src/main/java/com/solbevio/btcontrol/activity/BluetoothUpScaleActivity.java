/*
 * Runs one weighing session on a phone: it finds a bound scale, follows its live and locked
 * weights, and hands a finished result to the report screen. onCreate builds the views, loads the
 * bound scales from ScaleInfoDB and starts two scanners with their MACs. The first
 * `broadcastBtPropeData` hit picks `mScaleInfo` and connects. After that, the engine callbacks
 * (`broadcastSolbevioData`, `specialFatScaleInfo`, `matchUserMsg`, `bluetoothStateChange`,
 * `onMeasuringHeart`) set `currState`, and `refreshState` redraws the matching layout. A locked
 * result goes through `onWeight`, `addNewRoleData` and `toActivity` to `upScaleSuccess`, which
 * stores it, closes Bluetooth, opens the report and finishes. `currState`, `weightEntity`,
 * `mScaleInfo` and the engine's `preWeightUnLockFlag` are shared by all of these paths.
 */
package com.solbevio.btcontrol.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.solbevio.btcontrol.CSApplication;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.family.RoleAddActivity;
import com.solbevio.btcontrol.activity.report.ReportDetailActivity;
import com.solbevio.btcontrol.activity.setting.BoundDeviceActivity;
import com.solbevio.btcontrol.adapter.HistoryRecyclerviewAdapter;
import com.solbevio.btcontrol.databinding.ActivityBluetoothUpScaleBinding;
import com.solbevio.btcontrol.new_device.DeviceManager;
import com.solbevio.btcontrol.new_device.activity.HelpActivity;
import com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity;
import com.solbevio.btcontrol.utils.Util;
import com.solbevio.btlib.model.device.CsDevice;
import com.solbevio.btlib.model.device.CsFatConfirm;
import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.protocal.solbevioBroadcastFrame;
import com.solbevio.btlib.protocal.lxStraightFrame;
import com.solbevio.btlib.util.BtScanUtil;
import com.solbevio.btlib.util.BtScanUtil2;
import com.solbevio.btlib.util.CsBtUtil_v11;
import com.solbevio.btlib.util.OnPropeBrodCastEventListener;
import com.solbevio.code.ad.TopOnAdManager;
import com.solbevio.code.bean.AdManager;
import com.solbevio.code.business.ImageBusiness;
import com.solbevio.code.business.NewGoogleFit;
import com.solbevio.code.config.Constant;
import com.solbevio.code.db.ScaleInfoDB;
import com.solbevio.code.engine.CsBtEngine;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.listener.OnDialogCloselisenter;
import com.solbevio.code.listener.OnGridItemClicklisenter;
import com.solbevio.code.manager.time.ScaleDownTime;
import com.solbevio.code.manager.tips.MeasureTips;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.presenter.Presenter;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.DataLogic;
import com.solbevio.code.util.HelpType;
import com.solbevio.code.util.LocationUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.btcontrol.utils.VoiceUtils;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.ScaleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.DilogCanleListner;
import com.solbevio.view.dialog.MatchRoleDialog;
import com.solbevio.view.dialog.TipDialog;
import com.solbevio.view.dialog.TokenDialog;
import com.solbevio.view.utils.HttpsBusiness;
import com.example.lib_skin.SkinManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Weighing screen. It scans for bound scales, connects to the first one found, shows live and
 * locked weights, and moves on to the report or to a failure, no-impedance or heart-rate page.
 */
public class BluetoothUpScaleActivity extends CommonWhiteActivity implements CsBtEngine.OnCsBtBusinessListerner, OnPropeBrodCastEventListener {
    private static final String TAG = "BluetoothUpScaleActivity";
    public static final int CODE = 0;
    /**
     * Request code for both the enable-Bluetooth prompt and its Bluetooth-settings fallback.
     * onActivityResult does not branch on it; any return simply refreshes the banner.
     */
    private final static int REQUEST_ENABLE_BT = 1;
    /**
     * Extra key under which the match dialog's add-user branch passes "ADD" to RoleAddActivity.
     */
    public static final String REQUST = "REQUST";
    /**
     * Measurement wait in milliseconds, 30 s.
     */
    private static final long MAX_WAIT_TIME = 30000L;
    /**
     * Singleton store for roles, weights, the chosen scale and visitor state. It is assigned in
     * initData, which onCreate runs before anything else reads it.
     */
    private DataEngine mDataEngine;
    private DataLogic dataLogic;
    private NewGoogleFit newGoogleFit;
    /**
     * Bluetooth engine singleton whose listener is this screen while it is resumed. It is set to
     * null once a LEXIN reset is confirmed, and the null checks around its calls cover that case.
     */
    private CsBtEngine mDynamicEngine;
    /**
     * Role a result is saved for: the visitor or current role from initData. onWeight reassigns it
     * from a role id reported by a V15 scale.
     */
    private RoleInfo roleInfo;
    /**
     * Most recent role-match dialog. Each onMatchRoleDialog overload replaces it with a new
     * instance.
     */
    private MatchRoleDialog matchRoleDialog;

    /**
     * 1：等待上秤、 2：有数据、 3：测量失败、 4：无阻抗数据、 7：测量心率
     */
    private int currState = 1;
    /**
     * First of two scanners. Both get the same upper-cased MAC list, and both are stopped together
     * once a scale is chosen.
     */
    private BtScanUtil btScanUtil;
    private boolean isVisitor;
    /**
     * Pending result: the last accepted weight. The delayed onWeight runnables, the save button
     * and the ADD_ROLE_ACTION observer all read this field.
     */
    private WeightEntity weightEntity;

    /**
     * Scale chosen by the first matching probe broadcast. While it is null, broadcastSolbevioData
     * drops every frame and broadcastBtPropeData accepts the next scale.
     */
    private ScaleInfo mScaleInfo;
    /**
     * Every bound scale from the database, loaded once in onCreate and searched by MAC in
     * broadcastBtPropeData.
     */
    private List<ScaleInfo> scaleInfos;
    /**
     * Snapshot taken in setBlueToothState. The banner click reads these flags to decide which
     * settings screen or request to open.
     */
    private boolean bleOpen;
    private boolean bLocationOpen, bLocationPermisOpen;

    private ActivityBluetoothUpScaleBinding bind;
    /**
     * Dialog width in pixels. onCreate sets it to 90% of the screen width, and the reset dialog
     * reassigns it from the display width when that dialog is first built.
     */
    private int width;
    /**
     * Countdown shown on the waiting page. A Presenter observes the lifecycle on its behalf, and
     * startSchedule restarts it.
     */
    private ScaleDownTime scaleDownTime;
    private MeasureTips measureTips;

    /**
     * Reset-confirmation dialog. It is built on the first reset broadcast and reused for later
     * ones.
     */
    private TokenDialog mTokenDialog;
    private static final int ADD_ROLE_REQUEST = 12;
    /**
     * Entry point passed as the "source" extra, 0 when absent. It only chooses which analytics
     * event onCreate sends.
     */
    private int source;
    /**
     * Cleared by pauseBlutooth and by the reset dialog. Once false, engine state 2 no longer
     * triggers a reconnect.
     */
    private boolean isReconectable = true;
    /**
     * 是否正在匹配用户
     */
    private boolean mV14MatchingUser = false;
    private BtScanUtil2 btScanUtil2;
    private View applovinAdView;
    /**
     * Last value from the countdown's onDurationTime. It sets how long a locked result waits
     * before it is shown when ads are enabled.
     */
    private int currentTimerDuration;
    /**
     * True when the ad config turns ads off. In that case no banner loads and every result
     * runnable is posted with a 0 ms delay.
     */
    private boolean noAd = false;
    /**
     * Main-looper handler that posts the delayed no-impedance and onWeight runnables.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Role id of the last locked fat-scale result handled. A different id lets the same lock be
     * handled again.
     */
    private long mPrevMatchUserId = 0;

    /**
     * The setup order matters. initViews must run before initData, because initData fills the
     * avatar and name views and refreshState reads the state layouts. scaleDownTime must exist
     * before initData, because refreshState in state 1 reaches startSchedule through
     * setBlueToothState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the shared activity stack helper.
        ActivityUtil.getInstance().addActivity(this);
        // Inflated against contentLayout without attaching; setContentSubView then places the root
        // in the base layout.
        bind = ActivityBluetoothUpScaleBinding.inflate(getLayoutInflater(), contentLayout, false);
        setContentSubView(bind.getRoot(), "");
        // Starts with no chosen scale, so the first probe broadcast that matches a bound MAC is
        // accepted.
        mScaleInfo = null;
        getSourceFromIntent();
        titleLayout.setVisibility(View.GONE);
        // The top bar is pushed down by the status-bar height plus 10 dp, because the base title
        // layout is hidden.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bind.topRl.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this) + ViewUtil.dip2px(this, 10.0f);
        bind.topRl.setLayoutParams(layoutParams);

        scaleDownTime = new ScaleDownTime(false);
        Presenter presenter = new Presenter(scaleDownTime);
        // The Presenter ties the countdown to this activity's lifecycle through the lifecycle
        // observer API.
        getLifecycle().addObserver(presenter);
        initViews();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 90% of the screen width, used for the role-match dialogs.
        width = (int) (dm.widthPixels * 0.9f);
        initData();

        // Every bound scale is loaded here. If the list is empty, both scanners get an empty MAC
        // list.
        scaleInfos = ScaleInfoDB.getInstance(this).findALL();
        LogUtil.i(TAG, "scaleInfos : " + scaleInfos);
        List<String> scaleMacs = new ArrayList<>();
        for (ScaleInfo scaleInfo : scaleInfos) {
            // MACs are upper-cased before both scanners get them.
            scaleMacs.add(scaleInfo.getMac().toUpperCase());
        }
        btScanUtil = new BtScanUtil(this, scaleMacs);
        btScanUtil2 = new BtScanUtil2(this, scaleMacs);

        // Both scanners start together and report matches to broadcastBtPropeData through
        // OnPropeBrodCastEventListener.
        btScanUtil.startScanBle();
        btScanUtil2.startScanBle();

        AdManager adManager = new AdManager();
        // noAd decides whether the banner is loaded, and also whether result pages wait on the
        // countdown.
        noAd = adManager.getAdConfig(this, mDataEngine.getCurRole(), 2);
        LogUtil.i("OKOK_EN", "main page:" + noAd);
        if (!noAd) {
            // The load and reward callbacks do nothing here; the banner call below is made
            // whatever the outcome.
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

            topOnAdManager.showBannerAd(this, bind.applovinBannerContainer.applovinBannerContainer, TopOnAdManager.BannerAdType.SCALE_PAGE);
            // A second Presenter ties the ad manager to this activity's lifecycle.
            getLifecycle().addObserver(new Presenter(topOnAdManager));
        }
        LogUtil.i(TAG, "source -> " + this.source);
        // Sources 1 to 3 count as the add-scale flow for analytics. Any other source counts as the
        // home flow.
        if (this.source == 1 || this.source == 2 || this.source == 3) {
            MobClicKUtils.calEvent(this, "ADDSCALE_WEIGHING_DISPLAY");
        } else {
            MobClicKUtils.calEvent(this, "HOME_WEIGHING_DISPLAY");
        }
    }

    /**
     * Reads the "source" extra into the field. With no intent, the field keeps its default of 0.
     */
    private void getSourceFromIntent() {
        Intent resultIntent = getIntent();
        if (resultIntent != null) {
            this.source = resultIntent.getIntExtra("source", 0);
        }
    }

    /**
     * Prepares engines and role data in this order: the data and Bluetooth engines, the avatar and
     * name, the first state-1 draw (which starts the countdown), the protocol action type, the
     * engine receiver, then the data logic, Google Fit and the add-role observer.
     */
    private void initData() {
        mDataEngine = DataEngine.getInstance(this);
        // The visitor flag is true only when the stored value is exactly "visitor".
        isVisitor = mDataEngine.getVisitor("CUR_IS_VISTOR").equals("visitor");
        roleInfo = isVisitor ? mDataEngine.getVisitorCurRole() : mDataEngine.getCurRole();
        mDynamicEngine = CsBtEngine.getInstance(this);
        if (user_logo_clv.getVisibility() == View.VISIBLE) {
            if (isVisitor) {
                ImageBusiness mImageBusiness = new ImageBusiness(this);
                // For a visitor, a sex value of "男" picks the man placeholder icon; any other
                // value picks the woman icon.
                mImageBusiness.setIcon(user_logo_clv, roleInfo.getIcon_image_path(), roleInfo.getSex().equals("男") ? R.mipmap.vis_man : R.mipmap.vis_woman);
            } else {
                // Signed-in roles load their avatar through the data engine helper.
                DataEngine.setUserLogV2(this, roleInfo.getIcon_image_path(), user_logo_clv, roleInfo);
            }
        }
        if (user_name.getVisibility() == View.VISIBLE) {
            user_name.setText(roleInfo.getNickname());
        }
        // With currState still 1, this shows the waiting page and, through setBlueToothState,
        // starts the 30 s countdown.
        refreshState();

        // A static field, so the value holds for every later user of lxStraightFrame in the
        // process.
        lxStraightFrame.ACTION_TYPE = 1;

        // Registers the engine's Bluetooth receiver on this activity. pauseBlutooth unregisters
        // it, and remeasuring registers it again.
        initBlutooth();
        dataLogic = DataLogic.init(this);
        newGoogleFit = NewGoogleFit.getInstance(this);
        // Fired when a role has been added from the match dialog. All role info is sent to the
        // scale again, and the held weightEntity is saved for the new role.
        LiveDataBus.get().with("ADD_ROLE_ACTION").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (value instanceof RoleInfo) {
                    RoleInfo roleInfo = (RoleInfo) value;
                    LogUtil.i("onChanged", "roleInfo：" + roleInfo.toString());
                    mDynamicEngine.reSendAllRoleInfoV11();
                    addNewRoleData(weightEntity, roleInfo);
                }
            }
        });
    }

    /**
     * Shows a non-cancelable confirmation when a LEXIN reset broadcast arrives. Confirming it
     * shuts the engine down, deletes the local scale record, opens the bound-device screen and
     * unbinds on the server.
     */
    private void registerBindStatus() {
        // The receiver field doubles as the registered flag. onDestroy unregisters it and sets it
        // back to null.
        if (broadcastReceiver != null) {
            return;
        }
        LogUtil.i(TAG, "registerBindStatus");

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Intents with no action are ignored before the string comparison.
                if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                    return;
                }
                if (intent.getAction().equals("LEXIN_RESET_DEVICE")) {
                    // The dialog is built only once; later broadcasts reuse it and only show it
                    // again.
                    if (mTokenDialog == null || !mTokenDialog.isShowing()) {
                        if (mTokenDialog == null) {
                            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                            width = wm.getDefaultDisplay().getWidth();
                            // The dialog width is 80% of the display width. The height wraps its
                            // content.
                            mTokenDialog = new TokenDialog(context, (int) (width * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
                            mTokenDialog.setTitle(getString(R.string.warm_prompt));
                            mTokenDialog.setConnet(getString(R.string.lx_huifu_tips));
                            // Neither back nor an outside tap closes it, so the button is the only
                            // way out.
                            mTokenDialog.dialog.setCancelable(false);
                            mTokenDialog.dialog.setCanceledOnTouchOutside(false);
                            mTokenDialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismissing is guarded so a dialog that is already closed, or
                                    // a finishing activity, is left alone.
                                    if (mTokenDialog != null && mTokenDialog.isShowing() && !isFinishing()) {
                                        mTokenDialog.dismiss();
                                    }

                                    // Tears down the engine before the scale record is removed: no
                                    // receiver, no reconnect, no auto-connect, no GATT, no
                                    // listener. The field is then set to null.
                                    if (mDynamicEngine != null) {
                                        mDynamicEngine.unregisterReceiver(BluetoothUpScaleActivity.this);
                                        setReConnectable(false);
                                        mDynamicEngine.stopAutoConnect();
                                        mDynamicEngine.disconnectGatt();
                                        mDynamicEngine.setOnCsBtBusinessListerner(null);
                                        mDynamicEngine = null;
                                    }
                                    // The local record for the chosen scale is removed before the
                                    // remaining scales are counted.
                                    ScaleInfoDB.getInstance(BluetoothUpScaleActivity.this).remove(mScaleInfo);

                                    //解绑成功，保存蓝牙状态
                                    List<ScaleInfo> scaleInfos = ScaleInfoDB.getInstance(BluetoothUpScaleActivity.this).findALL();
                                    // Once no scale is left in the database, the stored Bluetooth
                                    // state is reset to 0.
                                    if (scaleInfos.size() == 0) {
                                        mDataEngine.setBluetoothState(0);
                                    }
                                    // The user is sent to the bound-device screen to set up a
                                    // scale again.
                                    startActivity(new Intent(BluetoothUpScaleActivity.this, BoundDeviceActivity.class));
                                    finish();
                                    // The server unbind runs after finish(). Its toast may appear
                                    // over the next screen.
                                    if (mScaleInfo != null) {
                                        disBondDevice(mScaleInfo.getMac());
                                    }
                                }
                            });
                        }
                    }
                    // Shown only when it is not already visible and the activity is not finishing,
                    // so repeated broadcasts do not stack dialogs.
                    if (mTokenDialog != null && !mTokenDialog.isShowing() && !isFinishing()) {
                        mTokenDialog.showDialog();
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LEXIN_RESET_DEVICE");
        // Registered at runtime for the single reset action. onDestroy unregisters it.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Reset-broadcast receiver; a non-null value also means it is registered.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Sends a server unbind request for the MAC. A success clears the MAC's stored illegal flag,
     * and a failure shows the server message as a toast.
     */
    private void disBondDevice(final String macs) {
        // An empty MAC sends no unbind request. On success the MAC's illegal flag is cleared.
        if (TextUtils.isEmpty(macs)) return;
        HttpsBusiness httpsBusiness = new HttpsBusiness(this);
        httpsBusiness.unbindDevice(macs);
        httpsBusiness.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                LogUtil.i(TAG, "++onSuccess++");
                PrefsUtil.getInstance(BluetoothUpScaleActivity.this).setIsIllegal(macs, false);
            }

            @Override
            public void onFailure(String msg, int returnCode) {
                LogUtil.i(TAG, "+onFailure++msg++" + msg + "++code++" + returnCode);
                showToast(msg);
            }
        });
    }

    /**
     * Binds the view fields, sets click listeners (each registered view has a branch in
     * onOtherClick), applies skin colours and loads the scale animation.
     */
    private void initViews() {
        bluetoothState = (TextView) findViewById(R.id.bluetoothState);
        user_logo_clv = (CircleImageView) findViewById(R.id.user_logo_clv);
        user_name = (TextView) findViewById(R.id.user_name);
        jiantouScale = (ImageView) findViewById(R.id.jiantouScale);
        state1Layout = (LinearLayout) findViewById(R.id.state1Layout);
        state2Value = (TextView) findViewById(R.id.state2Value);
        state2Layout = (LinearLayout) findViewById(R.id.state2Layout);
        state3Layout = (LinearLayout) findViewById(R.id.state3Layout);
        hrLayout = (LinearLayout) findViewById(R.id.hrLayout);
        hrIcon = (ImageView) findViewById(R.id.hrIcon);
        bind.helpTv.setOnClickListener(this);
        bind.toLookHelpVt.setOnClickListener(this);
        bind.backImg.setOnClickListener(this);
        bind.toBindDeviceTv.setOnClickListener(this);
        bind.toRepeatMearsureVt.setOnClickListener(this);
        bind.toMearsureVt.setOnClickListener(this);
        // The measure button's background comes from the current skin.
        bind.toMearsureVt.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        bind.weightTipsNoShowTv.setOnClickListener(this);
        bluetoothState.setOnClickListener(this);
        bind.toSaveDataVt.setOnClickListener(this);
        bind.noRToLookHelpVt.setOnClickListener(this);

        // The animation is loaded from the asset named by getAnimJson and cropped to fill its
        // view.
        bind.lottieView.setAnimation(getAnimJson());
        bind.lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        int color = SkinManager.getInstance().getColor("main_color_blue");
        int color1 = SkinManager.getInstance().getColor("water_main_color1");
        // Gradient runs from water_main_color1 to main_color_blue.
        int[] colors = {color1, color};
        //修改框颜色
        GradientDrawable toLookHelpVtBack = (GradientDrawable) bind.valueBgFl.getBackground();
        toLookHelpVtBack.setColors(colors);
        bind.valueBgFl.setBackground(toLookHelpVtBack);
        GradientDrawable toRepeatMearsureVtBackground = (GradientDrawable) bind.toRepeatMearsureVt.getBackground();
        toRepeatMearsureVtBackground.setColor(color);
        bind.toRepeatMearsureVt.setBackground(toRepeatMearsureVtBackground);

        // The save button gets a 1.6 dp border in the skin colour, and its text uses the same
        // colour.
        ViewUtil.setBkDBorder(bind.toSaveDataVt, color, ViewUtil.dip2px(BluetoothUpScaleActivity.this, 1.6f));

        bind.toSaveDataVt.setTextColor(color);
        // 保留颜色的RGB，透明度替换为0x73
        bind.lottieView.addLottieOnCompositionLoadedListener(composition -> {
            // "**" resolves every key path in the composition. Only paths named "描边 1" or "填充 1"
            // at depth 2 are recoloured.
            for (KeyPath path : bind.lottieView.resolveKeyPath(new KeyPath("**"))) {
                if (path.matches("描边 1", 2)) {
                    bind.lottieView.addValueCallback(path, LottieProperty.STROKE_COLOR, info -> color);
                } else if (path.matches("填充 1", 2)) {
                    // Fill layers keep the skin colour's RGB with alpha 0x73, and opacity 50.
                    // Stroke layers take the skin colour unchanged.
                    bind.lottieView.addValueCallback(path, LottieProperty.COLOR, info -> (color & 0x00ffffff) | 0x73000000);
                    bind.lottieView.addValueCallback(path, LottieProperty.OPACITY, info -> 50);
                }
            }
        });
        // Draws the do-not-remind checkbox from its stored value.
        updateUI();
    }

    /**
     * Asset name of the scale animation. It is public and static so other screens can load the
     * same file.
     */
    public static String getAnimJson() {
        return "bind_scale_anim.json";
    }

    /**
     * Registers the engine's receiver on this activity, then asks the data engine whether a scale
     * is bound.
     */
    private void initBlutooth() {
        mDynamicEngine.registerReceiver(BluetoothUpScaleActivity.this);
        mDataEngine.isBluetoothBounded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Engine callbacks reach this screen only while it is in the foreground.
        if (mDynamicEngine != null)
            mDynamicEngine.setOnCsBtBusinessListerner(this);
    }

    /**
     * Detaching here means callbacks that arrive while paused are not delivered to this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mDynamicEngine != null)
            mDynamicEngine.setOnCsBtBusinessListerner(null);
    }

    private void startConnect() {
        // Any running search is stopped first. A known fat scale is connected directly by MAC,
        // protocol and product id. Otherwise a new search starts.
        if (mDynamicEngine != null) {
            mDynamicEngine.stopSearch();
            if (mScaleInfo != null && mScaleInfo.isFatScale()) {
                mDynamicEngine.connectDevice(mScaleInfo.getMac(), mScaleInfo.getProcotalType(), mScaleInfo.getProduct_id());
            } else {
                mDynamicEngine.startSearch();
            }
        }
    }

    /**
     * Stops searching. Auto-connect is stopped only for a fat scale, the only kind startConnect
     * connects directly.
     */
    private void stopConnect() {
        if (mDynamicEngine != null) {
            mDynamicEngine.stopSearch();
            if (mScaleInfo != null && mScaleInfo.isFatScale()) {
                mDynamicEngine.stopAutoConnect();
            }
        }
    }

    /**
     * Only fat scales have a GATT link to drop. Nothing happens when no scale is chosen.
     */
    private void disconnect() {
        if (mDynamicEngine != null) {
            if (mScaleInfo != null && mScaleInfo.isFatScale()) {
                mDynamicEngine.disconnectGatt();
            }
        }
    }

    ImageView jiantouScale;
    CircleImageView user_logo_clv;
    TextView user_name;
    TextView state2Value;

    /**
     * Unregisters the receiver, blocks reconnects, then stops search and auto-connect. It is used
     * by the timeout and by closeBle.
     */
    private void pauseBlutooth() {
        if (mDynamicEngine != null)
            mDynamicEngine.unregisterReceiver(BluetoothUpScaleActivity.this);
        // Clearing isReconectable stops the state-2 callback in bluetoothStateChange from
        // reconnecting after a timeout or close.
        setReConnectable(false);
        stopConnect();
    }

    LinearLayout state1Layout, state2Layout, state3Layout, hrLayout;
    TextView bluetoothState;
    ImageView hrIcon;

    /**
     * Shows the live weight converted to the user's unit from the raw weight, scale weight, scale
     * property and product id.
     */
    public void setState2Value(WeightEntity weightEntity) {
        LogUtil.i(TAG, "");
        state2Value.setText(StandardUtil.getWeightExchangeValue(weightEntity.getWeight(), weightEntity.getScaleWeight(), weightEntity.getScaleproperty(), weightEntity.getProductid()));
        // The placeholder background is removed once a real value is shown.
        state2Value.setBackgroundResource(0);
    }

    /**
     * Redraws the page for currState. State 1 is waiting, state 2 shows a live value, state 3 is
     * failure, state 4 is no impedance and state 7 is heart rate. States 3, 4 and 7 hide the
     * banner and stop the animation. Any other value, or state 2 during a heart-rate measurement,
     * leaves the views unchanged.
     */
    public void refreshState() {
        if (currState == 1) {
            state1Layout.setVisibility(View.VISIBLE);
            bind.applovinBannerContainer.applovinBannerContainer.setVisibility(View.VISIBLE);
            state3Layout.setVisibility(View.GONE);
            bind.state4Layout.setVisibility(View.GONE);
            hrLayout.setVisibility(View.GONE);
            if (!bind.lottieView.isAnimating()) {
                bind.lottieView.playAnimation();
            }
            bind.helpTv.setVisibility(View.GONE);
            bind.measuringTipsTv.setText(getString(R.string.p_standon_scale));
            bind.jiantouScale.setVisibility(View.VISIBLE);
            bind.state2Value.setVisibility(View.GONE);
            bind.scalePageDownTimeLl.pageDownTimeLl.setVisibility(View.VISIBLE);
            if (null != measureTips) {
                measureTips.showTips(bind.measureButtomTipsTv);
            }
            // Refreshes the permission banner, which also restarts the countdown each time state 1
            // is drawn.
            setBlueToothState();
        } else if (!isMesurmHr && currState == 2) {
            state1Layout.setVisibility(View.VISIBLE);
            bind.applovinBannerContainer.applovinBannerContainer.setVisibility(View.VISIBLE);
            if (!bind.lottieView.isAnimating()) {
                bind.lottieView.playAnimation();
            }
            state3Layout.setVisibility(View.GONE);
            bind.state4Layout.setVisibility(View.GONE);
            hrLayout.setVisibility(View.GONE);
            bind.helpTv.setVisibility(View.GONE);
            bind.measuringTipsTv.setText(getString(R.string.andkey_up_scale_have_value_tip));
            bind.jiantouScale.setVisibility(View.GONE);
            bind.state2Value.setVisibility(View.VISIBLE);
            if (null != measureTips) {
                measureTips.showTips(bind.measureButtomTipsTv);
            }
        } else if (currState == 3) {
            // The failure event is sent each time state 3 is drawn, not only the first time.
            MobClicKUtils.calEvent(this, "WEIGHING_FAIL_DISPLAY");
            state3Layout.setVisibility(View.VISIBLE);
            state1Layout.setVisibility(View.GONE);
            //隐藏广告
            bind.applovinBannerContainer.applovinBannerContainer.setVisibility(View.GONE);
            bind.lottieView.cancelAnimation();
            bind.state4Layout.setVisibility(View.GONE);
            hrLayout.setVisibility(View.GONE);
            if (null != measureTips) {
                measureTips.stopTime();
            }
        } else if (currState == 4) {
            bind.state4Layout.setVisibility(View.VISIBLE);
            state1Layout.setVisibility(View.GONE);
            //隐藏广告
            bind.applovinBannerContainer.applovinBannerContainer.setVisibility(View.GONE);
            bind.lottieView.cancelAnimation();
            state3Layout.setVisibility(View.GONE);
            hrLayout.setVisibility(View.GONE);
            // The no-impedance page also shows its failure block and stops both timers, so the
            // timeout cannot move it to state 3.
            bind.zkMeasureFaileLl.setVisibility(View.VISIBLE);
            if (null != measureTips) {
                measureTips.stopTime();
            }
            if (null != scaleDownTime) {
                scaleDownTime.stopTime();
            }
        } else if (currState == 7) {
            bind.state4Layout.setVisibility(View.GONE);
            state1Layout.setVisibility(View.GONE);
            //隐藏广告
            bind.applovinBannerContainer.applovinBannerContainer.setVisibility(View.GONE);
            bind.lottieView.cancelAnimation();
            state3Layout.setVisibility(View.GONE);
            hrLayout.setVisibility(View.VISIBLE);
            bind.helpTv.setVisibility(View.GONE);
            // The animation resource's root must be a set, because the result is cast to
            // AnimationSet before the heart icon starts it.
            Animation hranim = AnimationUtils.loadAnimation(this, R.anim.hr_animation);
            AnimationSet animationSet = (AnimationSet) hranim;
            hrIcon.startAnimation(animationSet);
            if (null != measureTips) {
                measureTips.stopTime();
            }

            if (null != scaleDownTime) {
                scaleDownTime.stopTime();
            }
        }
    }

    /**
     * Handles every click registered in initViews. The branch is chosen by comparing the clicked
     * view to each bound view.
     */
    @Override
    protected void onOtherClick(View v) {
        super.onOtherClick(v);
        // Remeasure resets the page and listens again. mScaleInfo is cleared so
        // broadcastBtPropeData accepts the next scale, and both scanners and the countdown
        // restart.
        if (v == bind.toRepeatMearsureVt || v == bind.toMearsureVt) {
            currState = 1;
            refreshState();
            // Registers the engine receiver again, because pauseBlutooth unregistered it on
            // timeout.
            initBlutooth();
            mScaleInfo = null;
            if (null != btScanUtil)
                btScanUtil.startScanBle();
            if (null != btScanUtil2) {
                btScanUtil2.startScanBle();
            }
            startSchedule();
            MobClicKUtils.calEvent(this, "WEIGHING_FAIL_WEIGHINGAGAIN");

        } else if (v == bind.weightTipsNoShowTv) {
            // Flips the stored do-not-remind flag. When it is true, a weight without impedance
            // skips the state-4 page.
            if (PrefsUtil.getInstance(this).getBleScaleFaileStatus()) {
                PrefsUtil.getInstance(this).setBleScaleFaileStatus(false);
            } else {
                PrefsUtil.getInstance(this).setBleScaleFaileStatus(true);
            }
            updateUI();
        } else if (v == bind.toSaveDataVt) {
            // Saves the held weightEntity through the normal matching path, for example from the
            // no-impedance page.
            onWeight(weightEntity);
        } else if (v == bluetoothState) {
            // The order matters. Without location permission, the permission request (code 7) runs
            // first and Bluetooth is not enabled. Its result re-runs setBlueToothState.
            if (!bleOpen) {
                bLocationPermisOpen = LocationUtil.checkLocationPermission(this);
                if (!bLocationPermisOpen) {
                    requestPermissions(LocationUtil.getPermistion(), 7);
                    return;
                }
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Some devices cannot handle the enable prompt. The catch opens the Bluetooth
                // settings screen instead and shows a toast.
                try {
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("openBle", e.toString());
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivityForResult(intent, REQUEST_ENABLE_BT);
                    Toast.makeText(this, R.string.scale_has_been_close, Toast.LENGTH_LONG).show();
                }
            } else if (!bLocationOpen && Build.VERSION.SDK_INT < 31) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
            } else if (!bLocationPermisOpen) {
                requestPermissions(LocationUtil.getPermistion(), 7);
            }
        } else if (v == bind.helpTv || v == bind.toLookHelpVt || v == bind.noRToLookHelpVt) {
            MobClicKUtils.calEvent(this, "WEIGHING_FAIL_HELP");
            // A visible state-3 layout means the measurement failed, and opens data-failure help.
            // Otherwise fat-failure help opens.
            if (bind.state3Layout.getVisibility() == View.VISIBLE) {
                // The data-failure help gets the chosen scale; the fat-failure help gets null.
                HelpActivity.Companion.toHelpActivity(this, HelpType.MEASURE_DATA_FAIL, mScaleInfo);
            } else {
                HelpActivity.Companion.toHelpActivity(this, HelpType.MEASURE_FAT_FAIL, null);
            }
        } else if (v == bind.backImg) {
            // Finishes before sending the close event; the analytics call still runs in this
            // click.
            finish();
            MobClicKUtils.calEvent(this, "WEIGHING_CLOSE");
        } else if (v == bind.toBindDeviceTv) {
            // Unbinds the chosen scale. On success the permission-detection flow starts and this
            // screen finishes; on failure the message is shown.
            new DeviceManager().unBindDevice(mScaleInfo, new DeviceManager.OnDeviceManagerListener() {
                @Override
                public void onListener(boolean success, String msg) {
                    if (success) {
                        PermissionDetectionActivity.Companion.toPermissionDetectionActivity(BluetoothUpScaleActivity.this);
                        BluetoothUpScaleActivity.this.finish();
                    } else {
                        showToast(msg);
                    }
                }
            });
        }
    }

    /**
     * Only request code 7, the location permission, is handled. It refreshes the banner whether or
     * not the permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 7:
                setBlueToothState();
                break;
        }
    }

    /**
     * Picks the role and saves. A signed-in user on a V15 scale matches by weight or by the
     * scale's role id and may get a choice dialog. Every other case saves straight for roleInfo.
     */
    private void onWeight(WeightEntity weightEntity) {
        LogUtil.i(TAG, "++onWeight+++" + weightEntity.getWeight());
        if (mScaleInfo != null && mScaleInfo.isOKOKV15() && !isVisitor) {
            // Candidates come from the data engine's weight match. Its result decides below
            // between saving directly and asking the user.
            ArrayList<RoleInfo> displayRoleArray = mDataEngine.matchRole(weightEntity.getWeight());
            // A role id reported by the scale overrides the weight-based candidates, but only when
            // that role exists locally.
            if (weightEntity.getRole_id() != 0) {
                // The field is reassigned with the lookup result. The candidates are replaced only
                // when a role is found.
                roleInfo = mDataEngine.findRole(weightEntity.getRole_id());
                if (roleInfo != null) {
                    displayRoleArray.clear();
                    displayRoleArray.add(roleInfo);
                }
            }
            // Exactly one candidate is saved directly. No candidate or several candidates open the
            // choice dialog.
            if (displayRoleArray.size() == 1) {

                RoleInfo role = displayRoleArray.get(0);
                addNewRoleData(weightEntity, role);
            } else {
                onMatchRoleDialog(displayRoleArray, weightEntity);
            }
        } else {
            WeightEntity roleDataInfo;
            // A visitor on a V15 scale keeps the raw weight. It is marked as V15, and axunge is
            // set to -1.
            if (mScaleInfo != null && isVisitor && mScaleInfo.isOKOKV15()) {
                // The same object is modified in place, so the held weightEntity also carries the
                // V15 mark and an axunge of -1.
                roleDataInfo = weightEntity;
                roleDataInfo.setIsOKOKV15(1);
                roleDataInfo.setAxunge(-1f);
            } else {
                roleDataInfo = weightEntity;
            }
            addNewRoleData(roleDataInfo, roleInfo);
        }
    }

    /**
     * Pass-through to toActivity, used by every save path, including the dialog and the add-role
     * observer.
     */
    private void addNewRoleData(WeightEntity roleDataInfo, RoleInfo role) {
        toActivity(roleDataInfo, role);
    }

    /**
     * Checks with the server that the scale's MAC and product id may be installed. Success stores
     * the MAC's illegal flag as true and continues to toActivity. Return code 1419 shows a tip
     * whose confirm closes this screen, and any other failure shows a toast.
     */
    private void verBound(final WeightEntity roleDataInfo, final RoleInfo roleInfo) {
        HttpsBusiness httpsBusiness = new HttpsBusiness(this);
        httpsBusiness.verInstallDevice(mScaleInfo.getMac(), mScaleInfo.getProduct_id());
        httpsBusiness.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                if (mScaleInfo != null) {
                    PrefsUtil.getInstance(BluetoothUpScaleActivity.this).setIsIllegal(mScaleInfo.getMac(), true);
                }
                toActivity(roleDataInfo, roleInfo);
            }

            @Override
            public void onFailure(String msg, int returnCode) {
                if (returnCode == 1419) {
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; the width is 80% of the screen.
                    TipDialog dialog = new TipDialog(BluetoothUpScaleActivity.this, (int) (ScreenUtils.getScreenWidth(BluetoothUpScaleActivity.this) * 0.8f), -2, new DilogCanleListner() {
                        @Override
                        public void sure() {
                            BluetoothUpScaleActivity.this.finish();
                        }

                        @Override
                        public void canle() {

                        }
                    });
                    dialog.setText(getMsg());
                    dialog.setCancelShowState(View.GONE);
                    dialog.setContentLocation(Gravity.CENTER_VERTICAL);
                    dialog.showDialog();
                } else {
                    showToast(msg);
                }
            }
        });
    }

    private String getMsg() {
        return getString(R.string.is_ver_device_msg);
    }

    /**
     * Finalises a result: fills fat values from impedance, plays the completion sound, stores the
     * data, opens the report, then sends any Google Fit or Fitbit upload. The uploads run after
     * upScaleSuccess has already called finish().
     */
    private void toActivity(WeightEntity roleDataInfo, RoleInfo roleInfo) {
        // Fat values must be filled before saving, so the stored entry and the report both carry
        // them.
        StandardUtil.getInstance(BluetoothUpScaleActivity.this).fillFatWithImpedance(roleDataInfo, roleInfo, this);

        MobClicKUtils.calEvent(this, "UPSCALE_MEASURE_DONE");
        VoiceUtils.playVoice(this, R.raw.tethys);
        // Visitors keep only a visitor weight. Signed-in roles are stored locally and passed to
        // dataLogic before the report opens.
        if (isVisitor) {
            mDataEngine.setVisitorWeight(roleDataInfo);
            upScaleSuccess(roleDataInfo);
        } else {
            // Signed-in order: current role first, then the current data, the local store and the
            // data logic update. upScaleSuccess comes last because it finishes the screen.
            mDataEngine.setRole(roleInfo);
            mDataEngine.setRoleData(roleDataInfo);
            mDataEngine.storeRoleData(roleDataInfo);
            dataLogic.updateRoleData(roleDataInfo);
            upScaleSuccess(roleDataInfo);
        }

        if (roleInfo != null) {
            // Google Fit and Fitbit uploads happen only for the main role of a signed-in account.
            // Fitbit also needs its stored state to be 2.
            if (roleInfo.getId() == mDataEngine.getMainRole().getId() && mDataEngine.isAccountLogined()) {
                if (newGoogleFit.isGoogleFitEnable()) {
                    newGoogleFit.buildFitnessBody(this, roleDataInfo);
                }
                if (PrefsUtil.getInstance(this).getFitBitState() == 2) {
                    //上传数据到fitbit
                    Util.uploadDataToBitfit(roleDataInfo, this);
                }
            }
        }
    }

    /**
     * Weight-based choice dialog for a V15 scale. A pick saves directly for that role; the
     * add-user item opens role creation.
     */
    private void onMatchRoleDialog(ArrayList<RoleInfo> roleInfos, WeightEntity weightEntity) {
        matchRoleDialog = null;
        matchRoleDialog = new MatchRoleDialog(this, roleInfos, weightEntity.getWeight(), weightEntity.getScaleWeight(), weightEntity.getScaleProperty(), width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        matchRoleDialog.setOnGridItemClicklisenter(new OnGridItemClicklisenter() {
            @Override
            public void onItemClick(RoleInfo roleInfo, int positon) {
                // Role id 0 is the "add user" item. More than 8 roles blocks adding. The
                // ADD_ROLE_ACTION observer in initData saves the pending weight for the new role.
                if (roleInfo.getId() == 0) {
                    // Example: with 9 entries in the dialog list, 9 > 8, so adding is refused with
                    // a toast.
                    if (roleInfos.size() > 8) {
                        showToast(getString(R.string.andkey_myselfNoAdd));
                        return;
                    }
                    Intent intent = new Intent(BluetoothUpScaleActivity.this, RoleAddActivity.class);
                    // "INTENT_FLAG" true tells RoleAddActivity it was opened from this flow. The
                    // result comes back through ADD_ROLE_ACTION.
                    intent.putExtra(REQUST, "ADD");
                    intent.putExtra("INTENT_FLAG", true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                } else {
                    // The result is saved first, then every role is sent to the scale again.
                    addNewRoleData(weightEntity, roleInfo);
                    mDynamicEngine.reSendAllRoleInfoV11();
                }
            }
        });
        // A finishing activity gets no dialog, because the window would not be valid.
        if (!isFinishing()) {
            matchRoleDialog.showDialog();
        }
    }


    /**
     * Dialog for a scale that asks which user is standing on it. Unlike the other overload it
     * saves nothing; it only sends the picked role id back through syncSelectedUserId, and the
     * scale's reply arrives later.
     */
    private void onMatchRoleDialog(float scaleWeight, ArrayList<Integer> scaleReferenceUserList, String scaleResistance, byte scaleProperty) {
        matchRoleDialog = null;
        // Ids sent by the scale are mapped to local roles. Ids not known locally are left out.
        ArrayList<RoleInfo> roleInfos = mDataEngine.findRoleByListId(scaleReferenceUserList);
        // With no known role among the scale's ids no dialog opens, and mV14MatchingUser stays set
        // until one of its resets.
        if (roleInfos.size() == 0) {
            return;
        }
        // The dialog is built and shown on the UI thread, because this method can be reached from
        // an engine callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                matchRoleDialog = new MatchRoleDialog(BluetoothUpScaleActivity.this, roleInfos, scaleWeight, scaleResistance, scaleProperty, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                matchRoleDialog.setOnGridItemClicklisenter(new OnGridItemClicklisenter() {
                    @Override
                    public void onItemClick(RoleInfo roleInfo, int positon) {
                        // Ids of 0 or less are not sent to the scale.
                        if (roleInfo.getId() > 0) {
                            mDynamicEngine.syncSelectedUserId(roleInfo.getId());
                        }
                    }
                });
                matchRoleDialog.setDialogCloselisenter(new OnDialogCloselisenter() {
                    @Override
                    public void onDialogClose() {
                        if (null != matchRoleDialog) {
                            // Closing only dismisses the dialog; no role is sent.
                            matchRoleDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDiaglogOverTime() {
                        // On timeout the role is picked from the weight among the scale's
                        // candidate ids, for example a weight close to one role's last weight.
                        int chooseRoleId = mDataEngine.matchRole(scaleWeight, scaleReferenceUserList);
                        if (chooseRoleId != 0) {
                            mDynamicEngine.syncSelectedUserId(chooseRoleId);
                        }
                    }
                });
                // The dialog closes itself after 10 * 1000 = 10000 ms. The overtime callback then
                // picks a role from the weight. A result of 0 means no match, and nothing is sent
                // to the scale.
                matchRoleDialog.setDelayAutoClose(10 * 1000);
                matchRoleDialog.showDialog();
            }
        });

    }

    private void updateUI() {
        // The checked icon is recoloured with the skin colour. The unchecked icon uses its
        // resource as it is.
        if (PrefsUtil.getInstance(this).getBleScaleFaileStatus()) {
            int color = SkinManager.getInstance().getColor("main_color_blue");
            Bitmap sel = BitmapFactory.decodeResource(getResources(), R.mipmap.sel_flag2);
            bind.saveNextNomindCb.setImageBitmap(BitmapUtils.replaceBitmapColor(sel, color));
        } else {
            bind.saveNextNomindCb.setImageResource(R.mipmap.new_area_select_nor_item_icon);
        }
    }

    /**
     * Rebuilds the banner from live checks, in priority order: Bluetooth off, then location
     * service off (below API 31 only), then location permission missing. When everything is on,
     * the banner is hidden.
     */
    public void setBlueToothState() {
        // Every banner refresh also restarts the countdown, including the one after a permission
        // result.
        startSchedule();
        bleOpen = CsBtEngine.getInstance(this).isBluetoothEnable();
        bLocationOpen = LocationUtil.isLocServiceEnable(this);
        bLocationPermisOpen = LocationUtil.checkLocationPermission(this);
        if (!bleOpen) {
            bluetoothState.setText(getString(R.string.andkey_bound_open_bluetooth));
            bluetoothState.setVisibility(View.VISIBLE);
        } else if ((!bLocationOpen) && Build.VERSION.SDK_INT < 31) {
            bluetoothState.setText(getString(R.string.andkey_locationServiceNotOpen));
            bluetoothState.setVisibility(View.VISIBLE);
        } else if (!bLocationPermisOpen) {
            bluetoothState.setText(getString(R.string.andkey_locationPermistionNotOpen));
            bluetoothState.setVisibility(View.VISIBLE);
        } else {
            bluetoothState.setVisibility(View.GONE);
        }
    }

    public void startSchedule() {
        if (scaleDownTime != null) {
            // Counts down MAX_WAIT_TIME in 1000 ms ticks. When it runs out the measurement fails:
            // state 3 is shown and Bluetooth is stopped.
            scaleDownTime.startTime(this, MAX_WAIT_TIME, 1000L, bind.scalePageDownTimeLl.progressTime, new ScaleDownTime.ScaleDownTimeListener() {
                @Override
                public void onFinish() {
                    //测量超时，测量失败
                    currState = 3;
                    refreshState();
                    pauseBlutooth();
                }

                @Override
                public void onDurationTime(int duration) {
                    currentTimerDuration = duration;
                    // Moves a still-waiting page to state 2 when the reported duration equals
                    // 30000.
                    if (currState == 1 && duration == 30000L) {
                        currState = 2;
                        refreshState();
                    }
                }
            });
        }
    }

    /**
     * On Bluetooth off the search stops and the GATT link closes, and the page goes back to
     * waiting on the UI thread.
     */
    @Override
    public void BluetoothTurnOff() {
        stopConnect();
        mDynamicEngine.closeGatt();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currState = 1;
                refreshState();
            }
        });
    }

    /**
     * On Bluetooth on the connect flow starts again. A known fat scale connects by MAC, any other
     * scale starts a search.
     */
    @Override
    public void BluetoothTurnOn() {
        startConnect();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currState = 1;
                refreshState();
            }
        });
    }

    /**
     * Handles broadcast frames from scales that send their data in advertisements. Each frame from
     * the chosen scale shows its live weight. A cmdId 1 frame with positive weight may become the
     * result, and other frames re-arm the lock flag.
     */
    @Override
    public void broadcastSolbevioData(solbevioBroadcastFrame solbevioFrame) {
        LogUtil.i(TAG, "++broadcastChipseaData+++" + solbevioFrame.toString());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Frames from any scale other than the one chosen in broadcastBtPropeData are
                // dropped. This also drops every frame until a scale has been chosen.
                if (mScaleInfo == null || !mScaleInfo.getMac().equals(solbevioFrame.mac))
                    return;
                // Builds the entity from the frame's weight, scale weight, property, r1 and device
                // type.
                WeightEntity weightEntity = mDataEngine.csWeightRoleDataInfo((float) solbevioFrame.weight, solbevioFrame.scaleWeight, solbevioFrame.scaleProperty, solbevioFrame.r1, solbevioFrame.deviceType);
                // Once on the no-impedance page, live frames no longer move it back to state 2.
                if (currState != 4) {
                    currState = 2;
                    refreshState();
                    setState2Value(weightEntity);
                }
                if (solbevioFrame.cmdId == 1) {
                    if (solbevioFrame.weight > 0) {
                        if (solbevioFrame.deviceType == 2) {
                            // For deviceType 2, a frame is taken when the flag has been re-armed
                            // or when its measureSeqNo differs from the last one taken. A new
                            // measurement is then handled even if no unlocked frame came between
                            // two locked ones.
                            if (mDynamicEngine.preWeightUnLockFlag || mDynamicEngine.preWeightSeqNo != solbevioFrame.measureSeqNo) {
                                mDynamicEngine.preWeightUnLockFlag = false;
                                mDynamicEngine.preWeightSeqNo = solbevioFrame.measureSeqNo;
                                BluetoothUpScaleActivity.this.weightEntity = weightEntity;

                                // A missing r1 opens the no-impedance page unless the user
                                // switched it off. With ads on, the delay is
                                // max((currentTimerDuration - 25) * 1000, 0) ms: a duration of 28
                                // gives 3000 ms, and 25 or less gives 0. With noAd it is always 0.
                                if (weightEntity.getR1() <= 0 && !PrefsUtil.getInstance(BluetoothUpScaleActivity.this).getBleScaleFaileStatus()) {
                                    currState = 4;
                                    mMainHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            refreshState();
                                            setState4Value(weightEntity);
                                        }
                                    }, !noAd ? Math.max((currentTimerDuration - 25) * 1000L, 0) : 0);
                                }
                                // Checked right after the state-4 branch, so exactly one of the
                                // two runnables is posted per accepted frame.
                                if (currState != 4) {
                                    mMainHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Reads the field when it runs, not the local, so a
                                            // frame accepted during the delay changes what is
                                            // saved.
                                            onWeight(BluetoothUpScaleActivity.this.weightEntity);
                                        }
                                    }, !noAd ? Math.max((currentTimerDuration - 25) * 1000L, 0) : 0);
                                }
                            }
                        } else {
                            // Other device types rely only on the unlock flag; a repeated locked
                            // frame is ignored until a non-cmdId-1 frame re-arms it.
                            if (mDynamicEngine.preWeightUnLockFlag) {
                                mDynamicEngine.preWeightUnLockFlag = false;
                                BluetoothUpScaleActivity.this.weightEntity = weightEntity;
                                if (weightEntity.getR1() <= 0 && !PrefsUtil.getInstance(BluetoothUpScaleActivity.this).getBleScaleFaileStatus()) {
                                    currState = 4;
                                    mMainHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            refreshState();
                                            setState4Value(weightEntity);
                                        }
                                    }, !noAd ? Math.max((currentTimerDuration - 25) * 1000L, 0) : 0);
                                }
                                if (currState != 4) {
                                    mMainHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            onWeight(BluetoothUpScaleActivity.this.weightEntity);
                                        }
                                    }, !noAd ? Math.max((currentTimerDuration - 25) * 1000L, 0) : 0);
                                }
                            }
                        }
                    }
                } else {
                    // Any frame whose cmdId is not 1 re-arms preWeightUnLockFlag, so the next
                    // cmdId 1 frame with a positive weight is handled again.
                    mDynamicEngine.preWeightUnLockFlag = true;
                }
            }
        });
    }

    /**
     * Picks the scale for the session, stops both scanners, connects, and sets up
     * protocol-specific handling.
     */
    @Override
    public void broadcastBtPropeData(CsDevice csDevice) {
        // Only the first matching scale is taken. Later probe broadcasts are ignored until
        // remeasuring clears mScaleInfo.
        if (this.mScaleInfo != null) return;
        LogUtil.i(TAG, "broadcastBtPropeData:" + csDevice.getBtMac());
        if (null != btScanUtil)
            btScanUtil.stopScanBle();
        if (null != btScanUtil2) {
            btScanUtil2.stopScanBle();
        }
        // The scanners were given upper-cased MACs, so the comparison here ignores case.
        for (ScaleInfo scaleInfo : scaleInfos) {
            if (csDevice.getBtMac().equalsIgnoreCase(scaleInfo.getMac())) {
                mScaleInfo = scaleInfo;
                break;
            }
        }
        // The data engine is told which scale is in use before connecting.
        mDataEngine.setScale(mScaleInfo);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // V15 scales choose the user on the scale itself, so the avatar and name are
                // hidden for them.
                user_logo_clv.setVisibility(mScaleInfo.isOKOKV15() ? View.GONE : View.VISIBLE);
                user_name.setVisibility(mScaleInfo.isOKOKV15() ? View.GONE : View.VISIBLE);
            }
        });
        // A LEAONE scale needs initHandle here. closeBle releases it again with closeHandle.
        if (mScaleInfo.getProcotalType().equals(CsBtUtil_v11.Protocal_Type.LEAONE.toString())) {
            mDynamicEngine.initHandle(this);
        }
        // Only LEXIN scales listen for the reset broadcast. registerBindStatus registers at most
        // once.
        if (mScaleInfo != null && mScaleInfo.getProcotalType().equals(CsBtUtil_v11.Protocal_Type.LEXIN.toString())) {
            registerBindStatus();
        }
        // Connects or searches according to the chosen scale's type.
        startConnect();
    }

    /**
     * Scan-state changes from the probe scanners need no action on this page.
     */
    @Override
    public void bluetoothBrodCastStateChange(int state) {
    }

    /**
     * Shows the held weight and the user's unit on the no-impedance page.
     */
    public void setState4Value(WeightEntity weightEntity) {
        bind.mysteriousDataTv.setText(StandardUtil.getWeightExchangeValue(weightEntity.getWeight(), weightEntity.getScaleWeight(), weightEntity.getScaleproperty(), weightEntity.getProductid()));
        bind.mysteriousUnitSureFl.setText(StandardUtil.getInstance(this).getWeightExchangeUnit());
    }

    /**
     * Maps engine connection states to page states on the UI thread. 0 and 1 go back to waiting,
     * 4, 5 and 6 show live data, 2 may reconnect and 9 rechecks the banner. Other values change
     * nothing.
     */
    @Override
    public void bluetoothStateChange(final int state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new connection cycle clears the V14 user-match guard, so the next match
                // request shows the dialog again.
                if (state == 0 || state == 1 || state == 2) {
                    mV14MatchingUser = false;
                }

                if (state == 0) {
                    currState = 1;
                    refreshState();
                }
                if (state == 1) {
                    currState = 1;
                    refreshState();
                }
                if (state == 5 || state == 4 || state == 6) {
                    currState = 2;
                    refreshState();
                }
                if (state == 2) {
                    // State 2 reconnects only when Bluetooth is on, location is on, and
                    // reconnecting has not been switched off.
                    if (bleOpen && CsBtEngine.getInstance(BluetoothUpScaleActivity.this).isLocationEnable(BluetoothUpScaleActivity.this) && isReconectable) {
                        LogUtil.i(TAG, "+++重连++++");
                        startConnect();
                        currState = 1;
                        refreshState();
                    }
                }
                // State 9 only refreshes the Bluetooth/location banner.
                if (state == 9) {
                    setBlueToothState();
                }
            }
        });
    }

    @Override
    public void matchUserMsg(CsFatConfirm roleInfo) {
        // Only the first match request shows the user-choice dialog. While mV14MatchingUser stays
        // set, and always for visitors, the weight goes straight to onWeight. The flag is cleared
        // on engine states 0, 1 and 2 and on unlocked frames.
        if (!mV14MatchingUser && !isVisitor) {
            mV14MatchingUser = true;
            onMatchRoleDialog((float) roleInfo.getWeight(), roleInfo.getMatchedRoleList(), roleInfo.getScaleWeight(), roleInfo.getScaleProperty());
        } else {
            // A fresh entity carries only the weight, scale weight and property; r1, role id and
            // other fields keep their defaults.
            weightEntity = new WeightEntity();
            weightEntity.setWeight((float) roleInfo.getWeight());
            weightEntity.setScaleProperty(roleInfo.getScaleProperty());
            weightEntity.setScaleWeight(roleInfo.getScaleWeight());
            onWeight(weightEntity);
        }
    }

    /**
     * Handles results from connected fat scales. Unlocked frames show the live weight. A locked
     * frame becomes a result once per lock, or again when it carries a new role id.
     */
    @Override
    public void specialFatScaleInfo(final CsFatScale fatScale) {
        LogUtil.i(TAG, "++specialFatScaleInfo+++" + (int) fatScale.getLockFlag());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While a heart-rate measurement is running, only frames with lockFlag 1 get
                // through. Live unlocked weights would otherwise switch the page away from state
                // 7.
                if (isMesurmHr && fatScale.getLockFlag() != 1)
                    return;
                // Converts the device data into the same WeightEntity used by the save path.
                final WeightEntity weightEntity = StandardUtil.getInstance(BluetoothUpScaleActivity.this).csDeviceDataToRoleDataInfo(fatScale);
                // An unlocked frame only shows the live weight. It also re-arms both the lock flag
                // and the user-match guard, so the next locked frame starts a fresh result.
                if (fatScale.getLockFlag() != 1) {
                    mDynamicEngine.preWeightUnLockFlag = true;
                    mV14MatchingUser = false;
                    currState = 2;
                    refreshState();
                    setState2Value(weightEntity);
                    return;
                }
                // 阿里、OKOKCloud秤：称重时间变化时重新解锁
                if (mScaleInfo != null && (mScaleInfo.getProcotalType().equalsIgnoreCase(CsBtUtil_v11.Protocal_Type.ALIBABA.toString()) || mScaleInfo.getProcotalType().equalsIgnoreCase(CsBtUtil_v11.Protocal_Type.OKOKCloud.toString()))) {
                    // These two protocols can repeat a locked frame. A new weighing time marks a
                    // new measurement and re-arms the flag. Equal times leave it as it is.
                    if (fatScale.getWeighingDate().getTime() != mDynamicEngine.preWeightTime.longValue()) {
                        mDynamicEngine.preWeightUnLockFlag = true;
                        mDynamicEngine.preWeightTime = fatScale.getWeighingDate().getTime();
                    }
                }
                // Each locked measurement is handled once. The role id it carries is stored so a
                // later frame for the same lock can be told apart.
                if (mDynamicEngine.preWeightUnLockFlag) {
                    mPrevMatchUserId = fatScale.getRoleId();
                    mDynamicEngine.preWeightUnLockFlag = false;
                    // After a new lock is accepted, the engine is asked to sync the scale's stored
                    // history.
                    mDynamicEngine.syncWriteHistory();
                    BluetoothUpScaleActivity.this.weightEntity = weightEntity;
                    // Shows the no-impedance page only when both r1 and axunge are 0 or less and
                    // the user has not switched off that page. Otherwise the weight goes straight
                    // to onWeight.
                    if (weightEntity.getR1() <= 0 && weightEntity.getAxunge() <= 0 && !PrefsUtil.getInstance(BluetoothUpScaleActivity.this).getBleScaleFaileStatus()) {
                        currState = 4;
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshState();
                                setState4Value(weightEntity);
                            }
                        }, !noAd ? Math.max((currentTimerDuration - 25) * 1000L, 0) : 0);
                    }
                    if (currState != 4) {
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onWeight(BluetoothUpScaleActivity.this.weightEntity);
                            }
                        }, !noAd ? Math.max((currentTimerDuration - 25) * 1000L, 0) : 0);
                    }
                } else if (mPrevMatchUserId != fatScale.getRoleId()) {
                    mPrevMatchUserId = fatScale.getRoleId();
                    BluetoothUpScaleActivity.this.weightEntity = weightEntity;
                    if (weightEntity.getR1() <= 0 && weightEntity.getAxunge() <= 0 && !PrefsUtil.getInstance(BluetoothUpScaleActivity.this).getBleScaleFaileStatus()) {
                        currState = 4;
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshState();
                                setState4Value(weightEntity);
                            }
                        }, !noAd ? Math.max((currentTimerDuration - 25) * 1000L, 0) : 0);
                    }
                    if (currState != 4) {
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onWeight(BluetoothUpScaleActivity.this.weightEntity);
                            }
                        }, !noAd ? Math.max((currentTimerDuration - 25) * 1000L, 0) : 0);
                    }
                }
            }
        });

    }

    /**
     * The end of the history sync needs no action on this page.
     */
    @Override
    public void syncHistoryEnd() {

    }

    /**
     * Set once by onMeasuringHeart. Nothing in this class clears it, so state 7 and the
     * locked-only filter stay in effect for the rest of this screen's life.
     */
    boolean isMesurmHr = false;

    @Override
    public void onMeasuringHeart() {
        LogUtil.i(TAG, "onMeasuringHeart");
        // Only the first call switches to state 7.
        if (isMesurmHr) {
            return;
        }
        isMesurmHr = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currState = 7;
                refreshState();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is handled only while waiting for the user to step on. During and after a
        // measurement it is ignored.
        if (currState == 1) {
            super.onBackPressed();
            // Bluetooth is closed after the default back handling, which finishes the activity.
            closeBle();
        }
    }

    /**
     * Marks a successful weighing in the shared Constant flag, then leaves for the report.
     */
    public void upScaleSuccess(WeightEntity weightEntity) {
        Constant.upScaleSuccess = true;

        // The Bluetooth link is closed before the report screen opens and this screen finishes.
        closeBle();
        Intent intent = new Intent(this, ReportDetailActivity.class);
        // The result is passed under the adapter's item key, the same key the report reads for
        // history items.
        intent.putExtra(HistoryRecyclerviewAdapter.ITEM_DATA, weightEntity);
        startActivity(intent);
        finish();
    }

    /**
     * Shared shutdown path: stop search and reconnect, drop the GATT link for fat scales, reset to
     * state 1, and release the LEAONE handle.
     */
    private void closeBle() {
        pauseBlutooth();
        disconnect();
        // Only resets the state value; no redraw is done, because the screen is closing or moving
        // on.
        currState = 1;
        if (mScaleInfo != null && mScaleInfo.getProcotalType().equals(CsBtUtil_v11.Protocal_Type.LEAONE.toString())) {
            mDynamicEngine.closeHandle();
        }
        LogUtil.i(TAG,"+断开蓝牙+");
    }

    /**
     * Stops both scanners and closes Bluetooth before the reset receiver is removed, then clears
     * the global weighing flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != btScanUtil)
            btScanUtil.stopScanBle();
        if (null != btScanUtil2) {
            btScanUtil2.stopScanBle();
        }
        closeBle();
        if (broadcastReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered, so the error is caught
            // and logged.
            try {
                unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            broadcastReceiver = null;
        }
        // Global flag that is cleared when this screen is destroyed.
        CSApplication.isWeight = false;
    }

    /**
     * Sole setter for isReconectable. The reconnect check in bluetoothStateChange reads the flag.
     */
    public void setReConnectable(boolean b) {
        isReconectable = b;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("onBackPressed", "requestCode" + requestCode + "resultCode" + resultCode);
        // Only the Google Fit permission request switches Google Fit: on for an OK result, off
        // otherwise. Bluetooth and location returns leave it as it is.
        if (resultCode == Activity.RESULT_OK) {
            LogUtil.i("onBackPressed", "RESULT_OK");
            // Matches the Google Fit request code; any other code with an OK result leaves Google
            // Fit unchanged.
            if (requestCode == newGoogleFit.GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
                newGoogleFit.setGoogleFitEnable(true);
            }
        } else if (requestCode == newGoogleFit.GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
            newGoogleFit.setGoogleFitEnable(false);
        }

        // The banner is rechecked after any returning activity, since Bluetooth or location may
        // have changed there.
        setBlueToothState();
    }
}
