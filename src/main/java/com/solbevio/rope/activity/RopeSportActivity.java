package com.solbevio.rope.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.mode.WeightEntity;
import com.solbevio.rope.R;
import com.solbevio.rope.connection.RopeConnectionManager;
import com.solbevio.rope.connection.RopeConnectionState;
import com.solbevio.rope.databinding.RopeSportLayoutBinding;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.rope.dialog.RopeEndDialog;
import com.solbevio.rope.model.BoundRopeEntity;
import com.solbevio.rope.model.RopeMode;
import com.solbevio.rope.model.RopeSkipData;
import com.solbevio.rope.model.RopeSkipState;
import com.solbevio.rope.utils.RopeAnimatorUtil;
import com.solbevio.rope.utils.RopeDataPackUploadManager;
import com.solbevio.rope.utils.RopeThemeColorUtils;
import com.solbevio.view.dialog.CommonListSelectDialog;
import com.solbevio.view.dialog.ListSelectItem;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class RopeSportActivity extends SimpleActivity {

    private static final String TAG = "RopeSportActivity";
    // 传入模式
    public static final String KEY_ROPE_MODE = "rope_mode";
    public static final String KEY_ROPE_VALUE = "rope_value";
    public static final String KEY_IS_MONITOR = "rope_monitor";

    private RopeSportLayoutBinding mBinding;
    private Context mContext;
    private RoleInfo mRoleInfo;
    private RopeConnectionManager mConnectionManager;
    private RopeDataEngine mRopeDataEngine;
    private MediaPlayer mediaPlayer;
    private MediaPlayer intervalMediaPlayer; // 间隔播放的音乐

    private int themeColor;

    // 跳绳状态
    private final int COUNTDOWNING = 0; // 倒计时中
    private final int JUMPING = 1; // 跳绳中
    private final int PAUSING = 2; // 暂停中
    private final int STOP = 3; // 停止
    private final int MONITORING = 4; // 监控中 虚拟跳绳
    private final int END =5; //结束
    private int ropeStatus = COUNTDOWNING;

    // 卡片类型
    private final int COUNT_CARD = 0; // 计数
    private final int TIME_CARD = 1; // 时长
    private final int CARLORIES_CARD = 2; // 卡路里
    private final int ICON_CARD = 3; // 图标
    private int ropeMainCardType = COUNT_CARD; // 主卡片类型

    private int ropeCountCardType = COUNT_CARD; // 计数卡片类型
    private int ropeTimeCardType = TIME_CARD; // 时长卡片类型
    private int ropeCaloCardType = CARLORIES_CARD; // 卡路里卡片类型
    private boolean isMonitor = false; // 是否是模拟监控  用作虚拟跳绳

    private Runnable runnable;
    private Runnable monitorRunnable;
    private Runnable timeRunnable;

    // 倒数时间
    private int countdownSeconds = 5;

    // 跳绳模式
    private BoundRopeEntity ropeEntity;
    private RopeMode ropeMode = RopeMode.Time;
    private long modeValue = 30;

    // 当前跳绳数据
    private volatile RopeSkipData mSkipData;

    private Date startDateTime = new Date(); // 跳绳开始时间

    private MutableLiveData<Boolean> mRopeRunning = new MutableLiveData<>(false); // 跳绳是否进行中

    // 本次跳绳最大连跳数
    private long maxOnceNum = 0;
    // 本次跳绳最快转速
    private long fastestSpeed = 0;
    private long avgSpeed = 0;
    // 本次总卡数
    private long totalTrapCount = 0;

    /**
     * Starts true, so no packet is recorded and no save can start before the countdown reaches its
     * start step.
     */
    private volatile AtomicBoolean ropeDataSaved = new AtomicBoolean(true);
    /**
     * Used for calories when the role has no weight record.
     */
    private float mWeight = 60;
    private boolean isPausing = false;

    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private long lastIntervalNum = 0;

    private float speed = 1.0f;
    // 所有跳过的次数
    private float allMonitorSkipNum ;


    public static void toActivity(Activity activity, RopeMode ropeMode, long value, boolean isMonitor) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, RopeSportActivity.class);
        intent.putExtra(KEY_ROPE_MODE, (Parcelable) ropeMode);
        intent.putExtra(KEY_ROPE_VALUE, value);
        intent.putExtra(KEY_IS_MONITOR, isMonitor);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentParams();
        mSkipData = null;
        mContext = this;
        themeColor = SkinManager.getInstance().getColor("main_color_blue");
        mBinding = RopeSportLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        mRopeDataEngine = RopeDataEngine.getInstance(this);
        mConnectionManager = RopeConnectionManager.getInstance(this);
        mRoleInfo = DataEngine.getInstance(this).getMainRole();
        ropeEntity = mRopeDataEngine.getBoundRope(mRoleInfo);
        speed = mRopeDataEngine.getRopeSpeed(mRoleInfo);
        allMonitorSkipNum = 0;

        WeightEntity weightEntity = RoleDataDBUtil.getInstance(this).findLastRoleDataByRoleId(mRoleInfo);
        if (weightEntity != null) {
            mWeight = weightEntity.getWeight();
        }

        // The connection is opened and watched only when a rope is bound. A virtual session
        // without a bound rope never gets disconnect handling.
        if (ropeEntity != null) {
            // 连接跳绳
            mConnectionManager.connect(ropeEntity);
            // 监听连接状态
            mConnectionManager.observeConnections(this, new Observer<Map<String, RopeConnectionState>>() {
                @Override
                public void onChanged(Map<String, RopeConnectionState> stringRopeConnectionStateMap) {
                    BoundRopeEntity entity = mRopeDataEngine.getBoundRope(DataEngine.getInstance(RopeSportActivity.this).getCurRole());
                    if (entity != null && stringRopeConnectionStateMap != null
                            && !stringRopeConnectionStateMap.get(entity.getMac()).isConnected()) {
                        // A disconnect after the countdown ends the session. It saves when there
                        // are at least 10 skips, and otherwise just closes the screen.
                        if(ropeStatus != COUNTDOWNING){
                            ropeStatus = END;
                            if(mSkipData!=null&&mSkipData.getSkipCount()>=10){
                                handleRopeEndProcess(mSkipData);
                            }else {
                                mConnectionManager.stopRope();
                                stopAllPlay();
                                // 动画销毁
                                RopeAnimatorUtil.getInstance(mContext,mMainHandler,mBinding.jumpIv).destroy();
                                RopeSportActivity.this.finish();
                            }
                        }
                    }
                }
            });
        }
        observeModels();
        initViews();
        initData();
        MobClicKUtils.calEvent(this, "Rope_Train");
    }

    @Override
    protected void onDestroy() {
        // Pending runnables are removed so no tick touches the views after the activity is gone.
        super.onDestroy();
        if (ropeEntity != null) {
            mConnectionManager.disconnect(ropeEntity.getMac());
        }

        if (runnable != null) {
            mMainHandler.removeCallbacks(runnable);
        }

        // The end buttons of a virtual session drop mMainHandler after removing the tick.
        if (monitorRunnable != null && mMainHandler != null) {
            mMainHandler.removeCallbacks(monitorRunnable);
        }

        if (timeRunnable != null) {
            mMainHandler.removeCallbacks(timeRunnable);
        }
    }



    private void getIntentParams() {
        // A missing value falls back to 30. The mode is read back as the Parcelable passed by
        // toActivity.
        ropeMode = getIntent().getParcelableExtra(KEY_ROPE_MODE);
        modeValue = getIntent().getLongExtra(KEY_ROPE_VALUE, 30);
        isMonitor = getIntent().getBooleanExtra(KEY_IS_MONITOR, false);
    }

    private void initData() {
        runnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "倒计时刷新：" + countdownSeconds);
                // The countdown runs once per second from the first post, 1 s after initData: it
                // shows 5, 4, 3, 2, 1, then "GO" at 6 s, and the session starts at 7 s when
                // countdownSeconds is -1. The cues "3", "2", "1" and "GO" play when music or voice
                // broadcast is on.
                if (countdownSeconds == 0) {
                    ropeStatus = COUNTDOWNING;
                    mBinding.countdownValueTv.setText("GO");
                    mBinding.pandaIcon.setVisibility(View.GONE);
                    mBinding.transferIcon.setVisibility(View.GONE);
                    if (RopeDataEngine.getInstance(mContext).isMusicOn(mRoleInfo) || RopeDataEngine.getInstance(mContext).isVoiceBroadcastOn(mRoleInfo)) {
                        if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                            PlayVoice(R.raw.zh_go);
                        } else {
                            PlayVoice(R.raw.en_go);
                        }
                    }
                } else if (countdownSeconds == -1) {
                    // This is the start of the session. Resetting the per-session statistics,
                    // startDateTime and the upload pack here keeps the saved record to what
                    // happens after "GO".
                    ropeStatus = JUMPING;
                    if (isMonitor) {
                        updateMonitorUI();
                    } else {
                        updateRealUI();
                    }
                    PlayBackgroundMusic();
                    LogUtil.i(TAG, "跳绳开始");
                    LogUtil.i(TAG, "mode:" + ropeMode);
                    LogUtil.i(TAG, "modeValue:" + modeValue);
                    startDateTime = new Date();
                    maxOnceNum = 0;
                    if (isMonitor) {
                        // A virtual session reports a fixed 60 per minute unless a real average is
                        // computed at save time.
                        fastestSpeed = 60;
                        avgSpeed = 60;
                    } else {
                        fastestSpeed = 0;
                        avgSpeed = 0;
                    }
                    totalTrapCount = 0;

                    RopeDataPackUploadManager.getInstance(mContext).reset();
                    if (isMonitor) {
                        setMonitorRunnable();
                    } else {
                        // 卡路里模式按自由跳启动
                        RopeMode tempMode =ropeMode;
                        // The device is started as Free in Calories mode. Reaching the calorie
                        // goal is then checked locally against modeValue in the data observer.
                        if(ropeMode == RopeMode.Calories){
                            tempMode = RopeMode.Free;
                        }
                        mConnectionManager.startRope(tempMode, modeValue,mWeight);
                        setTimeRunnable();
                    }
                    // Setting this to false is what lets the data observer record packets, and
                    // lets handleRopeEndProcess save exactly once. It stays true until this point,
                    // so nothing from the countdown is recorded.
                    ropeDataSaved.set(false);
                    mRopeRunning.postValue(true);
                    mBinding.pandaIcon.setVisibility(View.VISIBLE);
                    mBinding.transferIcon.setVisibility(View.VISIBLE);
                } else if (countdownSeconds == 5) {
                    ropeStatus = COUNTDOWNING;
                    mBinding.countdownValueTv.setText("" + countdownSeconds);
                    mBinding.pandaIcon.setVisibility(View.GONE);
                    mBinding.transferIcon.setVisibility(View.GONE);
                } else if (countdownSeconds == 4) {
                    ropeStatus = COUNTDOWNING;
                    mBinding.countdownValueTv.setText("" + countdownSeconds);
                    mBinding.pandaIcon.setVisibility(View.GONE);
                    mBinding.transferIcon.setVisibility(View.GONE);
                } else if (countdownSeconds == 3) {
                    ropeStatus = COUNTDOWNING;
                    mBinding.countdownValueTv.setText("" + countdownSeconds);
                    mBinding.pandaIcon.setVisibility(View.GONE);
                    mBinding.transferIcon.setVisibility(View.GONE);
                    if (RopeDataEngine.getInstance(mContext).isMusicOn(mRoleInfo) || RopeDataEngine.getInstance(mContext).isVoiceBroadcastOn(mRoleInfo)) {
                        if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                            PlayVoice(R.raw.zh_3);
                        } else {
                            PlayVoice(R.raw.en_3);
                        }
                    }
                } else if (countdownSeconds == 2) {
                    ropeStatus = COUNTDOWNING;
                    mBinding.countdownValueTv.setText("" + countdownSeconds);
                    mBinding.pandaIcon.setVisibility(View.GONE);
                    mBinding.transferIcon.setVisibility(View.GONE);
                    if (RopeDataEngine.getInstance(mContext).isMusicOn(mRoleInfo) || RopeDataEngine.getInstance(mContext).isVoiceBroadcastOn(mRoleInfo)) {
                        if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                            PlayVoice(R.raw.zh_2);
                        } else {
                            PlayVoice(R.raw.en_2);
                        }
                    }
                } else if (countdownSeconds == 1) {
                    ropeStatus = COUNTDOWNING;
                    mBinding.countdownValueTv.setText("" + countdownSeconds);
                    mBinding.pandaIcon.setVisibility(View.GONE);
                    mBinding.transferIcon.setVisibility(View.GONE);
                    if (RopeDataEngine.getInstance(mContext).isMusicOn(mRoleInfo) || RopeDataEngine.getInstance(mContext).isVoiceBroadcastOn(mRoleInfo)) {
                        if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                            PlayVoice(R.raw.zh_1);
                        } else {
                            PlayVoice(R.raw.en_1);
                        }
                    }
                }
                // The runnable reposts itself before decrementing. The -1 branch leaves the value
                // below zero, so the countdown stops after the start step runs once.
                // countdownSeconds is never reset, so calling initData again after a pause resumes
                // from the remaining value.
                if (countdownSeconds >= 0) {
                    mMainHandler.postDelayed(this, 1000);
                    countdownSeconds -= 1;
                }
            }
        };
        mMainHandler.postDelayed(runnable, 1000);
    }

    /**
     * 设置时间模式
     */
    public void setTimeRunnable() {
        if (runnable != null) {
            mMainHandler.removeCallbacks(runnable);
            runnable = null;
        }
        // This local clock fills the display until the rope sends data. Time mode counts down from
        // modeValue, and the other modes count up from 0. Only the duration carries over between
        // ticks, and skip count and calories stay 0. Example with modeValue 30: ticks show 30, 29
        // … 1, and the tick that computes 0 stops the rope.
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                RopeSkipData tempData = new RopeSkipData(0, RopeSkipState.Running, 0, 0, 0, 0, ropeMode, modeValue);
                if (mSkipData == null) {
                    if (ropeMode == RopeMode.Time) {
                        tempData.setDuration(modeValue);
                    }else {
                        tempData.setDuration(0);
                    }
                } else {
                    if (ropeMode == RopeMode.Time) {
                        tempData.setDuration(mSkipData.getDuration() - 1);
                    } else {
                        tempData.setDuration(mSkipData.getDuration() + 1);
                    }
                }
                if (ropeMode == RopeMode.Time && tempData.getDuration() <= 0) {
                    mConnectionManager.stopRope();
                    mRopeRunning.postValue(false);
                    mMainHandler.removeCallbacks(timeRunnable);
                    timeRunnable = null;
                } else {
                    mSkipData = tempData;
                    PlayVoiceBroadcast(mSkipData.getSkipCount());
                    refreshTextUI();
                    mMainHandler.postDelayed(timeRunnable, 1000);
                }
            }
        };
        // The first local tick comes 1.9 s after start.
        mMainHandler.postDelayed(timeRunnable, 1900);
    }

    /**
     * 设置模拟跳绳状态的计时
     */
    private void setMonitorRunnable() {
        if (runnable != null) {
            mMainHandler.removeCallbacks(runnable);
            runnable = null;
        }
        // The virtual rope adds one tick per second with no device attached. Each goal is checked
        // against the previous tick's data, so the stop comes one tick after the goal is first
        // shown.
        monitorRunnable = new Runnable() {
            @Override
            public void run() {
                ropeStatus = JUMPING;
                RopeSkipData tempData = new RopeSkipData(0, RopeSkipState.Running, 0, 0, 0, 0, ropeMode, modeValue);
                // The per-second rate is shown as a per-minute speed, for example speed 1.0 gives
                // 60.
                tempData.setSpeed((long) (speed * 60));
                if (mSkipData == null) {
                    if (ropeMode == RopeMode.Time) {
                        tempData.setDuration(modeValue);
                    }
                } else {
                    if (ropeMode == RopeMode.Count && mSkipData.getSkipCount() >= modeValue) {
                        // 数量模式
                        ropeStatus = STOP;
                        // A virtual session is saved straight away with an empty key, without
                        // going through the upload pack.
                        toSaveRopeSkipData(mSkipData,"");
                        mMainHandler.removeCallbacks(monitorRunnable);
                        return;
                    } else if (ropeMode == RopeMode.Time && mSkipData.getDuration() <= 0) {
                        // 时间模式
                        ropeStatus = STOP;
                        toSaveRopeSkipData(mSkipData,"");
                        mMainHandler.removeCallbacks(monitorRunnable);
                        return;
                    } else if (ropeMode == RopeMode.Calories && mSkipData.getCalories() >= modeValue) {
                        // 卡路里模式
                        ropeStatus = STOP;
                        toSaveRopeSkipData(mSkipData,"");
                        mMainHandler.removeCallbacks(monitorRunnable);
                        return;
                    }else {
                        // Fractional skips are kept in a float and rounded only for display. With
                        // speed 1.5 the counts go 2, 3, 5, 6.
                        allMonitorSkipNum += speed * 1;
                        tempData.setSkipCount(Math.round(allMonitorSkipNum));
                        if (ropeMode == RopeMode.Time) {
                            tempData.setDuration(mSkipData.getDuration() - 1);
                            // This uses 12.3 × weight × 3.5 / 200 kcal per minute times elapsed
                            // minutes. With 60 kg that is 12.915 kcal/min. With modeValue 60 and
                            // 60 s left, elapsed is 1 s, giving about 0.215 kcal.
                            tempData.setCalories((12.3f*mWeight*3.5f/200f)*((modeValue - mSkipData.getDuration() + 1)/60f));
                        } else {
                            tempData.setDuration(mSkipData.getDuration() + 1);
                            // Calories here use the previous tick's duration, so they lag the
                            // shown time by one second.
                            tempData.setCalories((12.3f*mWeight*3.5f/200f)*(mSkipData.getDuration() /60f));
                        }
                    }
                }
                mSkipData = tempData;
                // In a virtual session every skip counts as one continuous run.
                maxOnceNum =tempData.getSkipCount();
                PlayVoiceBroadcast(mSkipData.getSkipCount());
                refreshTextUI();
                mMainHandler.postDelayed(monitorRunnable, 1000);
            }
        };
        // The first virtual tick comes 10 ms after start or resume. It reuses mSkipData, so a
        // resumed session continues its counts.
        mMainHandler.postDelayed(monitorRunnable, 10);
    }

    /**
     * 播放背景音乐
     */
    private void PlayBackgroundMusic() {
        // Releasing first makes this a restart. With music switched off, it only silences the
        // current track.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // 播放音乐
        if (RopeDataEngine.getInstance(mContext).isMusicOn(mRoleInfo)) {
            // 选择音乐
            int musicId = RopeDataEngine.getInstance(mContext).getRopeMusicId(DataEngine.getInstance(mContext).getCurRole());
            // Only ids 0–4 create a player. The setLooping call below acts on the player PlayVoice
            // has just assigned to mediaPlayer.
            switch (musicId) {
                case 0:
                    PlayVoice(R.raw.music1);
                    break;
                case 1:
                    PlayVoice(R.raw.music2);
                    break;
                case 2:
                    PlayVoice(R.raw.music3);
                    break;
                case 3:
                    PlayVoice(R.raw.music4);
                    break;
                case 4:
                    PlayVoice(R.raw.music5);
                    break;
            }
            mediaPlayer.setLooping(true); // 设置为无限循环播放
        }
    }

    /**
     * 播放间隔语音
     * @param num 当前跳绳次数
     */
    private void PlayVoiceBroadcast(long num) {
        if (RopeDataEngine.getInstance(mContext).isVoiceBroadcastOn(mRoleInfo)) {
            // From 700 onward every multiple of 100 plays exactly one clip, cycling through the
            // eight clips every 800 skips. For example, 700 and 1500 both play the same clip as
            // 50. Below 700, only 50, 100, 150, 200, 300, 400, 500 and 600 play.
            if (num == 50 || ((num - 700) % 800 == 0 && num >= 700)) {
                // The same count arrives on many ticks and packets in a row, so only the first one
                // plays its clip.
                if (num == lastIntervalNum) {
                    // 一个数字只播放一次
                    return;
                }
                LogUtil.i(TAG, "播放50次音乐");
                lastIntervalNum = num;
                if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                    PlayIntervalVoice(R.raw.zh_lihai);
                } else {
                    PlayIntervalVoice(R.raw.en_lihai);
                }
            }
            if (num == 100 || ((num - 800) % 800 == 0 && num >= 800)) {
                if (num == lastIntervalNum) {
                    // 一个数字只播放一次
                    return;
                }
                LogUtil.i(TAG, "播放100次音乐");
                lastIntervalNum = num;
                if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                    PlayIntervalVoice(R.raw.zh_zhenbang);
                } else {
                    PlayIntervalVoice(R.raw.en_zhenbang);
                }
            }
            if (num == 150 || ((num - 900) % 800 == 0 && num >= 900)) {
                if (num == lastIntervalNum) {
                    // 一个数字只播放一次
                    return;
                }
                LogUtil.i(TAG, "播放150次音乐");
                lastIntervalNum = num;
                if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                    PlayIntervalVoice(R.raw.zh_henbucuo);
                } else {
                    PlayIntervalVoice(R.raw.en_henbucuo);
                }
            }
            if (num == 200 || ((num - 1000) % 800 == 0 && num >= 1000)) {
                if (num == lastIntervalNum) {
                    // 一个数字只播放一次
                    return;
                }
                LogUtil.i(TAG, "播放200次音乐");
                lastIntervalNum = num;
                if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                    PlayIntervalVoice(R.raw.zh_henlihai);
                } else {
                    PlayIntervalVoice(R.raw.en_henlihai);
                }
            }
            if (num == 300 || ((num - 1100) % 800 == 0 && num >= 1100)) {
                if (num == lastIntervalNum) {
                    // 一个数字只播放一次
                    return;
                }
                LogUtil.i(TAG, "播放300次音乐");
                lastIntervalNum = num;
                if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                    PlayIntervalVoice(R.raw.zh_taibangle);
                } else {
                    PlayIntervalVoice(R.raw.en_taibangle);
                }
            }
            if (num == 400 || ((num - 1200) % 800 == 0 && num >= 1200)) {
                if (num == lastIntervalNum) {
                    // 一个数字只播放一次
                    return;
                }
                LogUtil.i(TAG, "播放400次音乐");
                lastIntervalNum = num;
                if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                    PlayIntervalVoice(R.raw.zh_youxiu);
                } else {
                    PlayIntervalVoice(R.raw.en_youxiu);
                }
            }
            if (num == 500 || ((num - 1300) % 800 == 0 && num >= 1300)) {
                if (num == lastIntervalNum) {
                    // 一个数字只播放一次
                    return;
                }
                LogUtil.i(TAG, "播放500次音乐");
                lastIntervalNum = num;
                if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                    PlayIntervalVoice(R.raw.zh_lihai);
                } else {
                    PlayIntervalVoice(R.raw.en_lihai);
                }
            }
            if (num == 600 || ((num - 1400) % 800 == 0 && num >= 1400)) {
                if (num == lastIntervalNum) {
                    // 一个数字只播放一次
                    return;
                }
                LogUtil.i(TAG, "播放600次音乐");
                lastIntervalNum = num;
                if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                    PlayIntervalVoice(R.raw.zh_zhenbang);
                } else {
                    PlayIntervalVoice(R.raw.en_zhenbang);
                }
            }
        }
    }

    /**
     * mediaPlayer is shared by the countdown cues, the end cues and the background music, so
     * whichever started last is the one stopAllPlay releases.
     */
    private void PlayVoice(int id) {
        mediaPlayer = MediaPlayer.create(mContext, id);
        mediaPlayer.start();
    }

    /**
     * stopAllPlay releases the background music before the clip starts. The music restarts on
     * completion only while still jumping, so a pause or end leaves it silent.
     */
    private void PlayIntervalVoice(int id) {
        stopAllPlay();
        intervalMediaPlayer = MediaPlayer.create(mContext, id);
        intervalMediaPlayer.start();
        intervalMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtil.i(TAG, "播放完成");
                intervalMediaPlayer.release();
                if (ropeStatus == JUMPING) {
                    // 继续播放音乐
                    PlayBackgroundMusic();
                }
            }
        });
    }

    private void stopAllPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (intervalMediaPlayer != null) {
            intervalMediaPlayer.release();
            intervalMediaPlayer = null;
        }
    }

    private void updateRealUI() {
        mBinding.countdownLl.setVisibility(View.GONE);
        mBinding.countdownValueTv.setVisibility(View.GONE);
        mBinding.countdownDescTv.setVisibility(View.GONE);
        if (isPausing) {
            mBinding.pauseBt.setVisibility(View.GONE);
            mBinding.resumeLl.setVisibility(View.VISIBLE);
            mBinding.speedTv.setVisibility(View.GONE);
        } else {
            mBinding.pauseBt.setVisibility(View.VISIBLE);
            mBinding.speedTv.setVisibility(View.VISIBLE);
            mBinding.resumeLl.setVisibility(View.GONE);
        }
        mBinding.titleStatusTv.setText(R.string.rope_sport_ing);
        mBinding.progressFl.setVisibility(View.VISIBLE);
    }

    private void updateMonitorUI() {
        mBinding.countdownLl.setVisibility(View.GONE);
        mBinding.countdownValueTv.setVisibility(View.GONE);
        mBinding.countdownDescTv.setVisibility(View.GONE);
        mBinding.speedTv.setVisibility(View.INVISIBLE);
        mBinding.titleStatusTv.setText(R.string.rope_sport_ing);
        mBinding.progressFl.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新数据使用
     */
    private void refreshTextUI() {
        // Progress is the share of the goal: Count 50/100 gives 0.5, Time with 20 of 30 s left
        // gives (30 − 20)/30 ≈ 0.33, and Calories uses kcal/goal. Free mode sets no progress.
        if (mSkipData != null) {
            long skipCount = 0;
            long duration = 0;
            float calories = 0;
            float progress = 0;
            if (ropeMode == RopeMode.Count) {
                skipCount = mSkipData.getSkipCount();
                duration = mSkipData.getDuration();
                calories = mSkipData.getCalories();
                progress = mSkipData.getSkipCount() / (float) modeValue;
            } else if (ropeMode == RopeMode.Time) {
                skipCount = mSkipData.getSkipCount();
                duration = mSkipData.getDuration();
                calories = mSkipData.getCalories();
                progress = (modeValue - mSkipData.getDuration()) / (float) modeValue;
            } else if (ropeMode == RopeMode.Calories) {
                skipCount = mSkipData.getSkipCount();
                duration = mSkipData.getDuration();
                calories = mSkipData.getCalories();
                progress = mSkipData.getCalories() / (float) modeValue;
            }else {
                skipCount = mSkipData.getSkipCount();
                duration = mSkipData.getDuration();
                calories = mSkipData.getCalories();
            }
            // Each text slot shows whatever card type it currently holds, so swapping slot types
            // moves the value between views.
            if (ropeMainCardType == COUNT_CARD) {
                mBinding.numTv.setText("" + skipCount);
            } else if (ropeMainCardType == TIME_CARD) {
                mBinding.numTv.setText(transformSeconds(duration));
            } else if (ropeMainCardType == CARLORIES_CARD) {
                mBinding.numTv.setText(DecimalFormatUtils.getZero(calories));
            }

            if (ropeCountCardType == COUNT_CARD) {
                mBinding.countTv.setText("" + skipCount);
            } else if (ropeCountCardType == TIME_CARD) {
                mBinding.countTv.setText(transformSeconds(duration));
            } else if (ropeCountCardType == CARLORIES_CARD) {
                mBinding.countTv.setText(DecimalFormatUtils.getZero(calories));
            }

            if (ropeTimeCardType == COUNT_CARD) {
                mBinding.timeTv.setText("" + skipCount);
            } else if (ropeTimeCardType == TIME_CARD) {
                mBinding.timeTv.setText(transformSeconds(duration));
            } else if (ropeTimeCardType == CARLORIES_CARD) {
                mBinding.timeTv.setText(DecimalFormatUtils.getZero(calories));
            }

            if (ropeCaloCardType == COUNT_CARD) {
                mBinding.caloriesTv.setText("" + skipCount);
            } else if (ropeCaloCardType == TIME_CARD) {
                mBinding.caloriesTv.setText(transformSeconds(duration));
            } else if (ropeCaloCardType == CARLORIES_CARD) {
                mBinding.caloriesTv.setText(DecimalFormatUtils.getZero(calories));
            }
            if (ropeMode != RopeMode.Free){
                mBinding.progressView.setProgress(progress);
            }
            // A virtual session has no real speed or trap count, so the line is hidden and not
            // updated.
            if (!isMonitor) {
                mBinding.speedTv.setText(mContext.getString(R.string.rope_speed) + mSkipData.getSpeed() + mContext.getString(R.string.rope_speed_unit)
                        + "   |   " + mContext.getString(R.string.rope_trip1) + mSkipData.getInterruptionCount() + mContext.getString(R.string.times));
            }
        }
    }

    private void initViews() {
        lastIntervalNum = 0;
        ropeEndDialog = null;
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the countdown are ignored.
                if(ropeStatus != COUNTDOWNING){
                    // Once the goal is reached with at least 10 skips, the screen closes without a
                    // confirmation dialog and without saving from here.
                    if(mSkipData!=null&&mSkipData.getSkipCount()>=10&&isAttachGoal()){
                        ropeStatus = END;
                        mConnectionManager.stopRope();
                        stopAllPlay();
                        // 动画销毁
                        RopeAnimatorUtil.getInstance(mContext,mMainHandler,mBinding.jumpIv).destroy();
                        finish();
                        return;
                    }

                    // Any open end dialog is dismissed first, so only one is shown at a time.
                    if(ropeEndDialog!=null){
                        ropeEndDialog.dialog.dismiss();
                        ropeEndDialog = null;
                    }

                    ropeEndDialog = new RopeEndDialog((Activity) mContext,
                            mContext.getString(R.string.is_end_rope),
                            mContext.getString(R.string.rope_achieve_goal_and_end),
                            mContext.getString(R.string.go_on),
                            mContext.getString(R.string.finish), new RopeEndDialog.Callback() {
                        @Override
                        public void onOk() {
                            stopAllPlay();
                            ropeStatus = END;
                            mConnectionManager.stopRope();
                            if (ropeEntity != null) {
                                mConnectionManager.disconnect(ropeEntity.getMac());
                            }
                            if (runnable != null) {
                                mMainHandler.removeCallbacks(runnable);
                            }
                            if (timeRunnable != null) {
                                mMainHandler.removeCallbacks(timeRunnable);
                            }
                            // 动画销毁
                            RopeAnimatorUtil.getInstance(mContext,mMainHandler,mBinding.jumpIv).destroy();
                            RopeSportActivity.this.finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    ropeEndDialog.dialog.show();

                }
            }
        });
        mBinding.continueIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isMonitor){
                    LogUtil.i(TAG,"模拟跳绳继续");
                    // When paused mid-session, this resumes the virtual ticks from the current
                    // data. When paused during the countdown, initData resumes the countdown from
                    // the remaining seconds.
                    if (ropeStatus == PAUSING) {
                        isPausing =false;
                        mBinding.pauseBt.setVisibility(View.VISIBLE);
                        mBinding.speedTv.setVisibility(View.INVISIBLE);
                        mBinding.resumeLl.setVisibility(View.GONE);
                        mBinding.titleStatusTv.setText(R.string.rope_sport_ing);
                        setMonitorRunnable();
                        refreshCardUI();
                    }else {
                        isPausing =false;
                        mBinding.pauseBt.setVisibility(View.VISIBLE);
                        mBinding.speedTv.setVisibility(View.INVISIBLE);
                        mBinding.resumeLl.setVisibility(View.GONE);
                        mBinding.titleStatusTv.setText(R.string.preparation_ing);
                        initData();
                    }
                }
            }
        });

        mBinding.endIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isMonitor){
                    LogUtil.i(TAG,"模拟跳绳结束");
                    // With 10 or more skips the virtual session is saved and ends. With fewer, the
                    // user must confirm, and nothing is saved.
                    if(mSkipData!=null&&mSkipData.getSkipCount()>=10){
                        ropeStatus = END;
                        stopAllPlay();
                        if(monitorRunnable!=null){
                            mMainHandler.removeCallbacks(monitorRunnable);
                            mMainHandler =null;
                        }
                        toSaveRopeSkipData(mSkipData,"");
                        return;
                    }

                    if(ropeEndDialog!=null){
                        ropeEndDialog.dialog.dismiss();
                        ropeEndDialog = null;
                    }

                    ropeEndDialog = new RopeEndDialog((Activity) mContext,
                            mContext.getString(R.string.is_end_rope),
                            mContext.getString(R.string.rope_achieve_goal_and_end),
                            mContext.getString(R.string.go_on),
                            mContext.getString(R.string.finish), new RopeEndDialog.Callback() {
                        @Override
                        public void onOk() {
                            stopAllPlay();
                            if (monitorRunnable != null) {
                                mMainHandler.removeCallbacks(monitorRunnable);
                                mMainHandler = null;
                            }
                            // 动画销毁
                            RopeAnimatorUtil.getInstance(mContext,mMainHandler,mBinding.jumpIv).destroy();
                            RopeSportActivity.this.finish();
                        }
                        @Override
                        public void onCancel() {

                        }
                    });
                    ropeEndDialog.dialog.show();
                }
            }
        });

        mBinding.pauseBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isMonitor){
                    // A pause during the countdown only cancels the countdown runnable. ropeStatus
                    // stays COUNTDOWNING, so the continue button takes the countdown path.
                    if (ropeStatus == COUNTDOWNING) {
                        mBinding.pauseBt.setVisibility(View.GONE);
                        mBinding.speedTv.setVisibility(View.GONE);
                        mBinding.resumeLl.setVisibility(View.VISIBLE);
                        mBinding.titleStatusTv.setText(mContext.getString(R.string.rope_pause));
                        if (runnable != null) {
                            mMainHandler.removeCallbacks(runnable);
                            runnable = null;
                        }
                    } else {
                        ropeStatus = PAUSING;
                        isPausing = true;
                        mBinding.pauseBt.setVisibility(View.GONE);
                        mBinding.speedTv.setVisibility(View.GONE);
                        mBinding.resumeLl.setVisibility(View.VISIBLE);
                        mBinding.titleStatusTv.setText(mContext.getString(R.string.rope_pause));
                        if (ropeMainCardType == ICON_CARD) {
                            // 动画停止
                            RopeAnimatorUtil.getInstance(mContext,mMainHandler,mBinding.jumpIv).stop();
                        }
                        if (monitorRunnable != null) {
                            mMainHandler.removeCallbacks(monitorRunnable);
                            monitorRunnable = null;
                        }
                    }
                }else {
                    // For a real rope this button stops the device. With 10 or more skips it stops
                    // at once, and the resulting end data is handled by the observer. With fewer
                    // skips the user must confirm.
                    if (mSkipData != null && mSkipData.getSkipCount() >= 10) {
                        mConnectionManager.stopRope();
                        mRopeRunning.postValue(false);
                    }else {
                        if(ropeEndDialog!=null){
                            ropeEndDialog.dialog.dismiss();
                            ropeEndDialog = null;
                        }
                        ropeEndDialog = new RopeEndDialog((Activity) mContext,
                                mContext.getString(R.string.is_end_rope),
                                mContext.getString(R.string.rope_time_short),
                                mContext.getString(R.string.go_on),
                                mContext.getString(R.string.finish), new RopeEndDialog.Callback() {
                            @Override
                            public void onOk() {
                                mConnectionManager.stopRope();
                                mRopeRunning.postValue(false);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        ropeEndDialog.dialog.show();
                    }
                }
            }
        });

        // 音乐
        mBinding.musicIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RopeDataEngine.getInstance(mContext).isMusicOn(mRoleInfo)) {
                    RopeDataEngine.getInstance(mContext).setMusicOn(mRoleInfo, false);
                    mBinding.musicIcon.setImageResource(R.mipmap.music_off_icon);
                    showToast(mContext.getString(R.string.close_music));
                } else {
                    RopeDataEngine.getInstance(mContext).setMusicOn(mRoleInfo, true);
                    mBinding.musicIcon.setImageResource(R.mipmap.music_on_icon);
                }
                // The music is restarted so the toggle takes effect at once. The restart does
                // nothing audible when music is off.
                if (ropeStatus == RopeSportActivity.this.JUMPING
                        || ropeStatus == RopeSportActivity.this.PAUSING) {
                    PlayBackgroundMusic();
                }

            }
        });
        mBinding.musicIcon.setLongClickable(true);
        mBinding.musicIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int musicId = RopeDataEngine.getInstance(mContext).getRopeMusicId(mRoleInfo);
                List<ListSelectItem> countDialogItems = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    ListSelectItem listSelectItem = new ListSelectItem(RopeDataEngine.getRopeMusicName(mContext, i), i);
                    countDialogItems.add(listSelectItem);
                }
                // The stored id is clamped to the last of the five list entries.
                musicId = Math.min(musicId, countDialogItems.size() - 1);
                new CommonListSelectDialog((Activity) mContext,
                        mContext.getString(R.string.rope_select_music),
                        countDialogItems,
                        musicId,
                        RopeThemeColorUtils.getRopeThemeColor(SkinManager.getInstance().getColor("main_color_blue")),
                        listSelectItem -> {
                            if (listSelectItem.getItemObject() instanceof Integer) {
                                Integer newCountGoal = (Integer) listSelectItem.getItemObject();
                                RopeDataEngine.getInstance(mContext).setRopeMusicId(DataEngine.getInstance(mContext).getCurRole(), newCountGoal);
                                if (ropeStatus == RopeSportActivity.this.JUMPING) {
                                    PlayBackgroundMusic();
                                }
                            }
                        });
                // Returning false leaves the long press unconsumed, so the click listener can also
                // fire when the finger lifts.
                return false;
            }
        });

        // 声音
        mBinding.volumeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RopeDataEngine.getInstance(mContext).isVoiceBroadcastOn(mRoleInfo)) {
                    RopeDataEngine.getInstance(mContext).setVoiceBroadcastOn(mRoleInfo, false);
                    mBinding.volumeIcon.setImageResource(R.mipmap.volume_off_icon);
                } else {
                    RopeDataEngine.getInstance(mContext).setVoiceBroadcastOn(mRoleInfo, true);
                    mBinding.volumeIcon.setImageResource(R.mipmap.volume_on_icon);
                }

            }
        });

        // 设置颜色主题
        this.mBinding.countdownValueTv.setTextColor(RopeThemeColorUtils.getRopeThemeColor(themeColor));
        if (RopeDataEngine.getInstance(mContext).isMusicOn(mRoleInfo)) {
            mBinding.musicIcon.setImageResource(R.mipmap.music_on_icon);
        } else {
            mBinding.musicIcon.setImageResource(R.mipmap.music_off_icon);
        }
        if (RopeDataEngine.getInstance(mContext).isVoiceBroadcastOn(mRoleInfo)) {
            mBinding.volumeIcon.setImageResource(R.mipmap.volume_on_icon);
        } else {
            mBinding.volumeIcon.setImageResource(R.mipmap.volume_off_icon);
        }

        // The initial slot layout for each mode. The mode's goal metric sits in the count slot and
        // the main card. Calories mode uses the final branch.
        if (ropeMode == RopeMode.Free) {
            ropeMainCardType = COUNT_CARD;
            ropeCountCardType = COUNT_CARD;
            ropeTimeCardType = TIME_CARD;
            ropeCaloCardType = CARLORIES_CARD;
            mBinding.timeIv.setImageResource(R.mipmap.time_icon1);
            mBinding.timeTv.setText("00:00");
            mBinding.caloriesIv.setImageResource(R.mipmap.fire_icon1);
            mBinding.caloriesTv.setText("0");
            mBinding.titleTypeTv.setText(R.string.rope_free2);
            mBinding.numTv.setText("" + modeValue);
            mBinding.goalTv.setTextColor(getResources().getColor(R.color.main_color_FF28));
            mBinding.goalTv.setVisibility(View.VISIBLE);
            mBinding.goalTv.setText(mContext.getString(R.string.rope_unit));
        } else if (ropeMode == RopeMode.Time) {
            ropeMainCardType = TIME_CARD;
            ropeCountCardType = TIME_CARD;
            ropeTimeCardType = COUNT_CARD;
            ropeCaloCardType = CARLORIES_CARD;
            mBinding.timeIv.setImageResource(R.mipmap.icon_counts_1);
            mBinding.timeTv.setText("0");
            mBinding.caloriesIv.setImageResource(R.mipmap.fire_icon1);
            mBinding.caloriesTv.setText("0");
            mBinding.titleTypeTv.setText(R.string.rope_time2);
            mBinding.numTv.setText("" + modeValue);
            mBinding.goalTv.setVisibility(View.GONE);
        } else if (ropeMode == RopeMode.Count) {
            ropeMainCardType = COUNT_CARD;
            ropeCountCardType = COUNT_CARD;
            ropeTimeCardType = TIME_CARD;
            ropeCaloCardType = CARLORIES_CARD;
            mBinding.timeIv.setImageResource(R.mipmap.time_icon1);
            mBinding.timeTv.setText("00:00");
            mBinding.caloriesIv.setImageResource(R.mipmap.fire_icon1);
            mBinding.caloriesTv.setText("0");
            mBinding.titleTypeTv.setText(R.string.rope_count2);
            mBinding.numTv.setText("0");
            mBinding.goalTv.setText("" + modeValue);
        } else {
            ropeMainCardType = CARLORIES_CARD;
            ropeCountCardType = CARLORIES_CARD;
            ropeTimeCardType = COUNT_CARD;
            ropeCaloCardType = TIME_CARD;
            mBinding.timeIv.setImageResource(R.mipmap.icon_counts_1);
            mBinding.timeTv.setText("0");
            mBinding.caloriesIv.setImageResource(R.mipmap.time_icon1);
            mBinding.caloriesTv.setText("00:00");
            mBinding.titleTypeTv.setText(R.string.rope_calories2);
            mBinding.numTv.setText("" + modeValue);
            mBinding.goalTv.setText("kcal");
            mBinding.goalTv.setTextColor(getResources().getColor(R.color.main_color_FF28));
        }

        if (countdownSeconds >= 0) {
            mBinding.titleStatusTv.setText(R.string.preparation_ing);
        }
        if (isMonitor) {
            mBinding.pauseIv.setImageResource(R.mipmap.pause_icon);
        } else {
            mBinding.pauseIv.setImageResource(R.mipmap.stop_icon1);
        }
        // Only the RGB part of the theme color is compared; alpha is ignored. Every other theme
        // tints the button instead of using a fixed background.
        if ((themeColor & 0xffffff) == 0x649bfd) {
            if (isMonitor) {
                mBinding.pauseBt.setBackgroundResource(R.drawable.rope_sport_button_bk);
            } else {
                mBinding.pauseBt.setBackgroundResource(R.drawable.rope_sport_button_bk1);
            }
        } else {
            ViewUtil.changeDrawableColor1(mBinding.pauseBt, RopeThemeColorUtils.getRopeThemeColor(themeColor));
        }
        // The goal appears in the countdown description only for Count and Time modes.
        if (countdownSeconds > 0) {
            String descText = "";
            if (ropeMode == RopeMode.Count) {
                descText = modeValue + mContext.getString(R.string.rope_unit);
            }else if (ropeMode == RopeMode.Time) {
                descText = modeValue + mContext.getString(R.string.second);
            }
            mBinding.countdownDescTv.setText(mContext.getString(R.string.preparation_startrope_ios) + descText);
        }
        // Data pushed by the connected rope drives the display, voice cues and the end of a real
        // session. Packets that arrive after the session is saved are still shown but are not
        // added to the upload pack or the statistics.
        mConnectionManager.observeRopeSkipData(this, new Observer<RopeSkipData>() {
            @Override
            public void onChanged(RopeSkipData ropeSkipData) {
                if (ropeSkipData != null) {
                    LogUtil.i(TAG, "收到数据：" + ropeSkipData.toString());
                    // The local clock is cancelled on the first packet that arrives while
                    // mSkipData is already set. From then on, only device data updates the
                    // display.
                    if(timeRunnable!=null&&mSkipData!=null){
                        // 收到实时数据后取消本地计时任务
                        mMainHandler.removeCallbacks(timeRunnable);
                        timeRunnable = null;
                    }
                    if(!ropeDataSaved.get()){
                        RopeDataPackUploadManager.getInstance(mContext).addRopeSkipData(ropeSkipData);
                        mSkipData = ropeSkipData;
                        // 本次跳绳最快转速
                        if (ropeSkipData.getSpeed() > fastestSpeed) {
                            fastestSpeed = ropeSkipData.getSpeed();
                        }
                        // 本次跳绳最大连跳数
                        if(ropeSkipData.getOnceNum()>maxOnceNum){
                            maxOnceNum = ropeSkipData.getOnceNum();
                        }
                        // Only a positive count overwrites the total, so a later packet reporting
                        // 0 does not clear the number of traps.
                        if(ropeSkipData.getInterruptionCount() > 0){
                            totalTrapCount = ropeSkipData.getInterruptionCount();
                        }
                    }

                    PlayVoiceBroadcast(ropeSkipData.getSkipCount());
                    refreshTextUI();
                    // Any of these ends the session: the device reports End, Time mode reaches 0 s
                    // left, Count mode reaches the device's own goal, or the calorie goal (checked
                    // locally, since the device runs Free) is reached.
                    if (ropeSkipData.getState() == RopeSkipState.End
                            || (ropeSkipData.getMode() == RopeMode.Time && ropeSkipData.getDuration() == 0)
                            || (ropeSkipData.getMode() == RopeMode.Count && ropeSkipData.getSkipCount() >= ropeSkipData.getModeValue())
                            || (ropeSkipData.getMode() == RopeMode.Calories && ropeSkipData.getCalories() >= modeValue)) {
                        // 停止
                        mConnectionManager.stopRope();
                        // 状态结束
                        mRopeRunning.postValue(false);

                        // END means the user or a disconnect is already closing the screen, so no
                        // save or dialog is started from here.
                        if(ropeStatus == END){
                            return;
                        }

                        // Sessions with 10 or more skips are uploaded and saved. Shorter ones show
                        // the too-short dialog instead.
                        if (ropeSkipData.getSkipCount() >= 10) {
                            // 成绩保存
                            handleRopeEndProcess(mSkipData);
                            return;
                        } else {
                            // 保存的数据是否完毕
                            if (!ropeDataSaved.getAndSet(true)) {

                                if(ropeEndDialog!=null){
                                    ropeEndDialog.dialog.dismiss();
                                    ropeEndDialog = null;
                                }

                                ropeEndDialog = new RopeEndDialog((Activity) mContext,
                                        "",
                                        mContext.getString(R.string.rope_time_short),
                                        "",
                                        mContext.getString(R.string.finish), new RopeEndDialog.Callback() {
                                    @Override
                                    public void onOk() {
                                        stopAllPlay();
                                        if (runnable != null) {
                                            mMainHandler.removeCallbacks(runnable);
                                        }
                                        // 动画销毁
                                        RopeAnimatorUtil.getInstance(mContext,mMainHandler,mBinding.jumpIv).destroy();
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                ropeEndDialog.dialog.show();
                            }
                        }
                    }
                }
            }
        });

        mBinding.pandaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ropeStatus != JUMPING) {
                    return;
                }
                // The icon card replaces the main number with the jump animation. It is left by
                // tapping the count container.
                ropeMainCardType = ICON_CARD;
                refreshCardUI();
                MobClicKUtils.calEvent(RopeSportActivity.this, "Rope_ACG_Image");
            }
        });
        mBinding.countContainerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ropeStatus != JUMPING) {
                    return;
                }
                ropeMainCardType = ropeCountCardType;
                refreshCardUI();
                MobClicKUtils.calEvent(RopeSportActivity.this, "Rope_ACG_Data");
            }
        });
        mBinding.timeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ropeStatus != JUMPING) {
                    return;
                }
                // Swapping puts the tapped slot's metric into the count slot. The main card
                // follows the count slot unless the animation card is showing.
                int tempCardType = ropeCountCardType;
                ropeCountCardType = ropeTimeCardType;
                ropeTimeCardType = tempCardType;
                if (ropeMainCardType != ICON_CARD) {
                    ropeMainCardType = ropeCountCardType;
                }
                refreshCardUI();
            }
        });
        mBinding.caloriesLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ropeStatus != JUMPING) {
                    return;
                }
                int tempCardType2 = ropeCountCardType;
                ropeCountCardType = ropeCaloCardType;
                ropeCaloCardType = tempCardType2;
                if (ropeMainCardType != ICON_CARD) {
                    ropeMainCardType = ropeCountCardType;
                }
                refreshCardUI();
            }
        });
    }

    // 跳绳结束弹框
    private RopeEndDialog ropeEndDialog;

    /**
     * 刷新动态卡片显示
     */
    private void refreshCardUI() {
        // 卡路里
        if (ropeCaloCardType == CARLORIES_CARD) {
            mBinding.caloriesIv.setImageResource(R.mipmap.icon_fire);
        } else if (ropeCaloCardType == TIME_CARD) {
            mBinding.caloriesIv.setImageResource(R.mipmap.time_icon1);
        } else if (ropeCaloCardType == COUNT_CARD) {
            mBinding.caloriesIv.setImageResource(R.mipmap.icon_counts_1);
        }
        // 时长
        if (ropeTimeCardType == CARLORIES_CARD) {
            mBinding.timeIv.setImageResource(R.mipmap.icon_fire);
        } else if (ropeTimeCardType == TIME_CARD) {
            mBinding.timeIv.setImageResource(R.mipmap.time_icon1);
        } else if (ropeTimeCardType == COUNT_CARD) {
            mBinding.timeIv.setImageResource(R.mipmap.icon_counts_1);
        }
        // 计数
        if (ropeCountCardType == CARLORIES_CARD) {
            mBinding.countIv.setImageResource(R.mipmap.icon_fire);
        } else if (ropeCountCardType == TIME_CARD) {
            mBinding.countIv.setImageResource(R.mipmap.time_icon1);
        } else if (ropeCountCardType == COUNT_CARD) {
            mBinding.countIv.setImageResource(R.mipmap.icon_counts_1);
        }
        // The animation follows the pause state so that showing the icon card while paused does
        // not start it.
        if (ropeMainCardType == ICON_CARD) {
            mBinding.pandaIcon.setVisibility(View.GONE);
            mBinding.countContainerLl.setVisibility(View.VISIBLE);
            mBinding.progressFl.setVisibility(View.GONE);
            mBinding.jumpIv.setVisibility(View.VISIBLE);
            if(isPausing){
                RopeAnimatorUtil.getInstance(mContext,mMainHandler,mBinding.jumpIv).stop();
            }else {
                RopeAnimatorUtil.getInstance(mContext,mMainHandler,mBinding.jumpIv).start();
            }
        } else if (ropeMainCardType == COUNT_CARD) {
            mBinding.pandaIcon.setVisibility(View.VISIBLE);
            mBinding.countContainerLl.setVisibility(View.GONE);
            mBinding.progressFl.setVisibility(View.VISIBLE);
            mBinding.jumpIv.setVisibility(View.GONE);
            mBinding.goalTv.setVisibility(View.VISIBLE);
            mBinding.goalTv.setTextColor(getResources().getColor(R.color.main_color_FF28));
            mBinding.goalTv.setText(mContext.getString(R.string.rope_unit));

        } else if (ropeMainCardType == TIME_CARD) {
            mBinding.pandaIcon.setVisibility(View.VISIBLE);
            mBinding.countContainerLl.setVisibility(View.GONE);
            mBinding.progressFl.setVisibility(View.VISIBLE);
            mBinding.jumpIv.setVisibility(View.GONE);
            mBinding.goalTv.setVisibility(View.GONE);

        } else {
            mBinding.pandaIcon.setVisibility(View.VISIBLE);
            mBinding.countContainerLl.setVisibility(View.GONE);
            mBinding.progressFl.setVisibility(View.VISIBLE);
            mBinding.jumpIv.setVisibility(View.GONE);
            mBinding.goalTv.setVisibility(View.VISIBLE);
            mBinding.goalTv.setText("kcal");
            mBinding.goalTv.setTextColor(getResources().getColor(R.color.main_color_FF28));
        }
        refreshTextUI();
    }

    /**
     * 跳绳结束
     */
    private void handleRopeEndProcess(RopeSkipData skipData) {
        // Only the first caller after the start proceeds, whether it comes from an end packet or a
        // disconnect.
        if (ropeDataSaved.getAndSet(true)) {
            return; // 防止重复处理
        }
        RopeDataPackUploadManager.getInstance(mContext).uploadRopeDataPack(mRoleInfo.getId(), new RopeDataPackUploadManager.UploadCallback() {
            @Override
            public void onSuccess(String key) {
                LogUtil.i(TAG, "uploadRopeDataPack onSuccess key : " + key);
                toSaveRopeSkipData(skipData, key);
            }

            @Override
            public void onFail() {
                LogUtil.i(TAG, "uploadRopeDataPack onFail");
                // A failed upload still saves the record, with a null key.
                toSaveRopeSkipData(skipData, null);
            }
        });
    }

    private void toSaveRopeSkipData(RopeSkipData skipData, String key) {
        if (skipData == null) {
            return;
        }
        RoleInfo role = mRoleInfo;
        long duration;
        if (skipData.getMode() == RopeMode.Time) {
            // Time mode stores the remaining seconds, so elapsed time is goal minus remaining,
            // floored at 0. For example, 60 − 15 = 45 s.
            duration = Math.max((skipData.getModeValue() - skipData.getDuration()), 0);
        } else {
            duration = skipData.getDuration();
        }
        // Average speed is in skips per minute: 90 skips in 45 s gives 120. With no elapsed time
        // the earlier value is kept, which is 60 for virtual sessions and 0 for real ones.
        if (duration > 0) {
            avgSpeed = (long) (skipData.getSkipCount() / (float) duration * 60f);
        }
        // 保存数据
        RopeSkipDataEntity entity = new RopeSkipDataEntity(
                0,
                role.getId(),
                role.getAccount_id(),
                genModeType(skipData.getMode()),
                TimeUtil.formatDateTime(startDateTime, "yyyy-MM-dd HH:mm:ss"),
                TimeUtil.formatDateTime(new Date(startDateTime.getTime() + duration * 1000), "yyyy-MM-dd HH:mm:ss"),
                key,
                1,
                (int) duration,
                (int) skipData.getCalories(),
                (int) skipData.getSkipCount(),
                (int) maxOnceNum,
                (int) totalTrapCount,
                (int) fastestSpeed,
                (int) avgSpeed,
                TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"),
                0);
        // 动画销毁
        RopeAnimatorUtil.getInstance(mContext,mMainHandler,mBinding.jumpIv).destroy();
        RopeDataEngine.getInstance(RopeSportActivity.this).createRopeSkipDataEntity(entity);
        // The report opens from the database, so this must run after the record is created.
        toReport();

    }

    private void toReport() {
        Date dateTime = new Date();
        String start = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(dateTime), "yyyy-MM-dd HH:mm:ss");
        String end = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(dateTime), "yyyy-MM-dd HH:mm:ss");
        List<RopeSkipDataEntity> list = mRopeDataEngine.getRopeEntitiesByTime(mRoleInfo, start, end);
        // When no record exists for today, the screen stays open and no report opens.
        if (list != null && !list.isEmpty()) {
            stopAllPlay();
            if (RopeDataEngine.getInstance(mContext).isMusicOn(mRoleInfo) || RopeDataEngine.getInstance(mContext).isVoiceBroadcastOn(mRoleInfo)) {
                if (isAttachGoal()) {
                    if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                        PlayVoice(R.raw.zh_mubiaodacheng);
                    } else {
                        PlayVoice(R.raw.en_mubiaodacheng);
                    }
                } else {
                    if (LanguageUIUtil.getInstance(mContext).getCurDisplayLanguage(mContext).contains("zh")) {
                        PlayVoice(R.raw.zh_jieshu);
                    } else {
                        PlayVoice(R.raw.en_jieshu);
                    }
                }
            }
            // This screen finishes before the report starts, so back from the report does not
            // return to a finished session.
            finish();
            RopeReportActivity.toActivity((Activity) mContext, list.get(0));
        }
    }

    /**
     * The stored type codes are Free 0, Time 1, Count 2, and 3 for any other mode, which includes
     * Calories.
     */
    private int genModeType(RopeMode mode) {
        switch (mode) {
            case Free:
                return 0;
            case Time:
                return 1;
            case Count:
                return 2;
        }
        return 3;
    }

    private boolean isAttachGoal(){
        if(mSkipData!=null){
            if (ropeMode == RopeMode.Count && mSkipData.getSkipCount() >= modeValue) {
                return true;
            }else if (ropeMode == RopeMode.Time && mSkipData.getDuration() <= 0) {
                return true;
            }else if (ropeMode == RopeMode.Calories && mSkipData.getCalories() >= modeValue) {
                return true;
            }else if(ropeMode == RopeMode.Free && mSkipData.getSkipCount() >= 10){
                return true;
            }
        }
        return false;
    }
    /**
     * 时间转换
     */
    private String transformSeconds(long secondCount) {
        // Example: 125 s gives "02:05".
        long hour = secondCount / 3600;
        long minute = secondCount % 3600 / 60;
        long second = secondCount % 60;
        return (hour > 0 ? hour + ":" : "") + (minute < 10 ? "0" + minute : minute) + ":"
                + (second < 10 ? "0" + second : second);
    }

    private void observeModels() {
        mRopeRunning.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A stop only brings back the resume row if the user had paused, so ending a
                // session does not show it.
                if (aBoolean != null && aBoolean) {
                    mBinding.pauseBt.setVisibility(View.VISIBLE);
                    mBinding.resumeLl.setVisibility(View.GONE);
                } else {
                    if (isPausing) {
                        mBinding.resumeLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

}
