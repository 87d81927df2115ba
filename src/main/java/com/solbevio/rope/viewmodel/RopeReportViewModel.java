/*
 * Builds the report for one skip session on a private background thread. setReportEntity stores
 * the role id, account id and start time, then queues a load. The load resolves the role, looks up
 * the record at that start time and publishes it. If the record names a file, the load gets the
 * extracted text from the cache directory, downloading and unzipping the archive only when needed,
 * and parses its sample points. Those points become the speed-trend points and the continuous-skip
 * segments, each published through its own LiveData, with a loading flag raised and lowered around
 * the file work.
 */
package com.solbevio.rope.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.HttpDownLoadUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.btcontrol.utils.ZipUtils;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.rope.model.RopeContinusItem;
import com.solbevio.rope.utils.PorintDataBean;
import com.solbevio.rope.utils.PorintUtil;
import com.solbevio.rope.utils.RopeThemeColorUtils;
import com.solbevio.view.utils.Unit;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RopeReportViewModel extends AndroidViewModel {

    private static final String TAG = "RopeReportViewModel";
    private long mRoleId;
    private long mAccountId;
    private String mStartTime;
    /**
     * Set to null when no record matches the start time, so observers can show an empty report.
     */
    private MutableLiveData<RopeSkipDataEntity> mEntity = new MutableLiveData<>();
    /**
     * Starts with an empty holder so getSpeedTrend is never null before the first parse.
     */
    private MutableLiveData<SpeedTrendData> mSpeedTrendData = new MutableLiveData<>(new SpeedTrendData());
    private MutableLiveData<List<RopeContinusItem>> mRopeContinusItems = new MutableLiveData<>();
    private MutableLiveData<Boolean> mLoading = new MutableLiveData<>(false);
    private volatile RopeDataEngine mRopeDataEngine;
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    /**
     * Written by the background load and null until it finishes or when the role id is not found.
     */
    private volatile RoleInfo mRoleInfo;

    public RopeReportViewModel(@NonNull Application application) {
        super(application);
        mRopeDataEngine = RopeDataEngine.getInstance(getApplication());
        mAsyncThread = new HandlerThread("RopeReportViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mAsyncThread.quitSafely();
    }

    public void setReportEntity(long mRoleId, long mAccountId, String mStartTime) {
        this.mRoleId = mRoleId;
        this.mAccountId = mAccountId;
        this.mStartTime = mStartTime;
        loadData();
    }

    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = getApplication();
                DataEngine dataEngine = DataEngine.getInstance(getApplication());
                // The stored long role id is narrowed to int for the lookup.
                RoleInfo roleInfo = dataEngine.findRole((int) mRoleId);
                RopeReportViewModel.this.mRoleInfo = roleInfo;
                if (roleInfo == null) return;
                // Passing the same string as both bounds selects records that start at exactly
                // this time; only the first one is used.
                List<RopeSkipDataEntity> allRopeData = mRopeDataEngine.getRopeEntitiesByTime(roleInfo, mStartTime, mStartTime);
                // An empty result publishes null without raising the loading flag.
                if (allRopeData == null || allRopeData.isEmpty()) {
                    mEntity.postValue(null);
                    return;
                }
                RopeSkipDataEntity entity = allRopeData.get(0);
                mEntity.postValue(entity);
                LogUtil.i(TAG, "entity : " + entity);
                // A record without a file gets only its summary; no trend or segments are posted.
                if (TextUtils.isEmpty(entity.getFile())) {
                    return;
                }
                // From here on, every path that reaches the end of the file work lowers the flag
                // at the bottom.
                mLoading.postValue(true);
                // The record's file path is appended to a fixed base address to form the download
                // URL.
                String url = "https://report-files.example/" + entity.getFile();
                String fileName = null;
                // The cache file name is the last path segment, so "a/b/c.zip" gives "c.zip", and
                // the text file is then looked up as "c.txt".
                String[] splitNames = entity.getFile().split("/");
                if (splitNames != null && splitNames.length > 0) {
                    fileName = splitNames[splitNames.length - 1];
                }
                LogUtil.i(TAG, "fileName : " + fileName);
                if (!TextUtils.isEmpty(fileName)) {
                    File zipFile = new File(context.getCacheDir(), fileName);
                    File txtFile = null;
                    try {
                        // The text name is derived by replacing ".zip", so this expects the
                        // archive to unpack a text file with the same base name into the cache
                        // directory.
                        txtFile = new File(context.getCacheDir().getCanonicalPath(), fileName.replace(".zip", ".txt"));
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.i(TAG, e.toString());
                    }
                    if (txtFile == null) {
                        LogUtil.i(TAG, "txtFile exception !");
                        return;
                    }
                    // An already extracted text file is reused. The archive is downloaded only
                    // when missing, and download or unzip errors are logged, after which the
                    // existence check below decides.
                    if (!txtFile.exists()) {
                        try {
                            if (!zipFile.exists()) {
                                HttpDownLoadUtils.DownLoadFile(url, zipFile.getCanonicalPath());
                            }
                            if (zipFile.exists() && zipFile.isFile()) {
                                ZipUtils.upZipFile(zipFile, context.getCacheDir().getCanonicalPath());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.i(TAG, e.toString());
                        }
                    }
                    List<PorintDataBean> bodyDataList = null;
                    // With no text file or no parsed points, nothing is posted and the previous
                    // trend and segment values stay.
                    if (txtFile.exists() && txtFile.isFile()) {
                        try {
                            bodyDataList = PorintUtil.redTxt(txtFile.getCanonicalPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                            LogUtil.i(TAG, e.toString());
                        }
                        if (bodyDataList != null && !bodyDataList.isEmpty()) {
                            parseSpeedTrendAndContinusInfo(context, entity, bodyDataList);
                        }
                    }
                }
                mLoading.postValue(false);
            }
        });
    }

    /**
     * Walks the samples in order while keeping the previous one. A trend point is added only when
     * the duration grows, so repeated samples within the same duration collapse to the first. A
     * segment is recorded each time the interrupt counter rises above the previous sample's count.
     * The very first sample counts when it already has interrupts. Its percent is the current
     * continuous run over the session's skip total, so 45 of 300 gives 15.0, and 0 when the total
     * is not positive.
     */
    private void parseSpeedTrendAndContinusInfo(Context context, RopeSkipDataEntity entity, List<PorintDataBean> bodyDataList) {
        List<Unit> dataPoints = new LinkedList<>();
        List<RopeContinusItem> continusItems = new LinkedList<>();
        if (bodyDataList != null && !bodyDataList.isEmpty()) {
            long max = 0;
            PorintDataBean pre = null;
            int times = 0;
            for (PorintDataBean item : bodyDataList) {
                if (item.getDuration() > max) {
                    max = item.getDuration();
                }
                if (pre == null || item.getDuration() > pre.getDuration()) {
                    dataPoints.add(new Unit(item.getInstantaneousSpeed(), TimeUtil.formatTimeDuration3(context, item.getDuration()), String.valueOf(item.getInstantaneousSpeed())));
                }
                if (item.getInterruptTimes() > 0) {
                    if (pre == null || item.getInterruptTimes() > pre.getInterruptTimes()) {
                        float percent = 0;
                        if (entity != null && entity.getNum() > 0) {
                            percent = (float) item.getCurrentContinueSkip() / entity.getNum() * 100;
                        }
                        // times numbers the segments from 0 in the order they are found.
                        continusItems.add(new RopeContinusItem(times++, item.getCurrentContinueSkip(), percent, item.getDuration()));
                    }
                }
                pre = item;
            }

            //补充最后一个数据点
            if (!continusItems.isEmpty() && pre != null) {
                RopeContinusItem latest = continusItems.get(continusItems.size() - 1);
                if (pre.getDuration() > latest.getTimeStamp()) {
                    float percent = 0;
                    if (entity != null && entity.getNum() > 0) {
                        percent = (float) pre.getCurrentContinueSkip() / entity.getNum() * 100;
                    }
                    continusItems.add(new RopeContinusItem(times++, pre.getCurrentContinueSkip(), percent, pre.getDuration()));
                }
            }
        }
        // Reuses the current holder and mutates it on this thread before posting it again, so
        // observers receive the same instance with a new color and points.
        SpeedTrendData oldData = mSpeedTrendData.getValue();
        if (oldData == null) {
            oldData = new SpeedTrendData();
        }
        // The line color comes from the skin's "main_color_blue" resource, passed through the rope
        // theme color utility.
        oldData.setLineColor(RopeThemeColorUtils.getRopeThemeColor(SkinManager.getInstance().getColor("main_color_blue")));
        oldData.setDataPoints(dataPoints);
        mSpeedTrendData.postValue(oldData);
        mRopeContinusItems.postValue(continusItems);
    }

    public void observeEntity(LifecycleOwner owner, Observer<RopeSkipDataEntity> observer) {
        mEntity.observe(owner, observer);
    }

    public void observeSpeedTrend(LifecycleOwner owner, Observer<SpeedTrendData> observer) {
        mSpeedTrendData.observe(owner, observer);
    }

    public SpeedTrendData getSpeedTrend() {
        return mSpeedTrendData.getValue();
    }

    public RopeSkipDataEntity getEntity() {
        return mEntity.getValue();
    }

    public void observeRopeContinusInfo(LifecycleOwner lifecycleOwner, Observer<List<RopeContinusItem>> observer) {
        mRopeContinusItems.observe(lifecycleOwner, observer);
    }

    public List<RopeContinusItem> getRopeContinusItems() {
        return mRopeContinusItems.getValue();
    }

    public RoleInfo getRoleInfo() {
        return mRoleInfo;
    }

    /**
     * Mutable holder pairing the chart points with the color to draw them in.
     */
    public static class SpeedTrendData {
        private List<Unit> dataPoints;
        @ColorInt
        private
        int lineColor;

        public List<Unit> getDataPoints() {
            return dataPoints;
        }

        public void setDataPoints(List<Unit> dataPoints) {
            this.dataPoints = dataPoints;
        }

        @ColorInt
        public int getLineColor() {
            return lineColor;
        }

        public void setLineColor(@ColorInt int lineColor) {
            this.lineColor = lineColor;
        }
    }

    public void observeLoadingState(LifecycleOwner owner, Observer<Boolean> observer) {
        mLoading.observe(owner, observer);
    }
}
