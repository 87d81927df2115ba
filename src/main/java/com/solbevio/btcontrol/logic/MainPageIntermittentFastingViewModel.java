/*
 * Exposes the current or most recent fasting plan to a page as a LiveData snapshot. loadData runs
 * on a private HandlerThread. It takes the current plan, or falls back to the last fasting record,
 * and asks the manager to compute its state. It then turns that state into an
 * IntermittentFastingInfo with formatted times and whole hours and minutes, and posts it.
 * observeData binds both the snapshot and the plan-update bus event, so each update triggers a
 * fresh load; the timer and progress streams go straight through to the manager.
 */
package com.solbevio.btcontrol.logic;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanInfo;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.intermittentfasting.IntermittentFastingState;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.TimeUtil;

public class MainPageIntermittentFastingViewModel extends AndroidViewModel {

    /**
     * Snapshot rebuilt whole on every load rather than edited in place. These defaults (state 0,
     * progress 0, burn start at 70 percent) are what getData returns before the first posted value
     * arrives.
     */
    public static class IntermittentFastingInfo {
        public int state = 0;
        public IntermittentFastingPlanType type;
        public String timeRestBeforeStart = "", timeDuration = "";
        public int totalHours, totalMinutes;// total duration
        public float burnStartPercent = 70.0f;// at which percent fat burning begins
        public float percent = 0; // progress percent
        public boolean compeleteSuccess = false;
    }

    private static final String TAG = "MainPageIntermittentFastingViewModel";
    private IntermittentFastingManager mIntermittentFastingManager;
    private MutableLiveData<IntermittentFastingInfo> mInfo = new MutableLiveData<>(new IntermittentFastingInfo());

    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;

    public MainPageIntermittentFastingViewModel(@NonNull Application application) {
        super(application);
        mIntermittentFastingManager = IntermittentFastingManager.getInstance(application);

        // Dedicated looper so the manager queries in loadData stay off the caller's thread; it
        // lives as long as the ViewModel and is stopped in onCleared.
        mAsyncThread = new HandlerThread("MainPageIntermittentFastingViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets loads that are already due finish, then stops the thread; anything
        // posted after this is not run.
        mAsyncThread.quitSafely();
    }

    public void observePlanTimer(LifecycleOwner lifecycleOwner, Observer<Long> observer) {
        mIntermittentFastingManager.observePlanTimer(lifecycleOwner, observer);
    }

    public void observePlanProgress(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        mIntermittentFastingManager.observePlanProgress(lifecycleOwner, observer);
    }

    public void loadData() {
        mAsyncHandler.post(() -> {
            Application application = getApplication();

            IntermittentFastingInfo info = new IntermittentFastingInfo();

            // get plan
            IntermittentFastingPlanInfo curPlanInfo = mIntermittentFastingManager.getCurPlanInfo();
            if (curPlanInfo == null) {
                // With no active plan, the last fasting record is turned into a plan so the page
                // still has something to show.
                curPlanInfo = mIntermittentFastingManager.getLastFastingRecordAsPlan();
            }

            // cal state
            IntermittentFastingState state = mIntermittentFastingManager.calPlanState(curPlanInfo);
            info.state = state.getState();
            info.type = state.getType();
            info.percent = state.getProgress();
            info.burnStartPercent = state.getBurnStartProgress();
            info.timeDuration = TimeUtil.formatTimeDuration2(application, state.getDurationTime() / 1000L);
            info.timeRestBeforeStart = TimeUtil.formatTimeDuration2(application, state.getTimeBeforeStart() / 1000L);
            // Example: a duration of 5,400,000 ms gives totalHours 1 and totalMinutes (5,400,000 %
            // 3,600,000) / 60,000 = 30, so minutes are only the remainder within the last hour.
            info.totalHours = (int) (state.getDurationTime() / 1000L / 60L / 60L);
            info.totalMinutes = (int) ((state.getDurationTime() % (1000L * 60L * 60L)) / (1000L * 60L));
            info.compeleteSuccess = state.ismPlanCompeleteSuccess();

            // postValue because this runs on the worker thread; observers receive it on the main
            // thread, and rapid posts may be merged so only the latest arrives.
            mInfo.postValue(info);
        });
    }

    public void observeData(LifecycleOwner lifecycleOwner, Observer<IntermittentFastingInfo> observer) {
        mInfo.observe(lifecycleOwner, observer);

        // when plan update, re-loadData
        LiveDataBus.get().with("INTERMITTENT_FASTTING_PLAN_UPDATE_ACTION").observe(lifecycleOwner, o -> {
            loadData();
        });
    }

    public IntermittentFastingInfo getData() {
        // Returns the value last delivered on the main thread, so a load still in flight is not
        // yet visible here.
        return mInfo.getValue();
    }
}
