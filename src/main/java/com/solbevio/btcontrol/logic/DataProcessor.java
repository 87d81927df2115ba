/*
 * Runs a full download of the account's data from the server. loadData shows a progress dialog and
 * starts a background thread that pulls every role's records and related data. Progress, success
 * and failure are posted back to the main thread. loadProgress doubles as the busy flag: below 100
 * while a sync runs and 100 when idle, so a second loadData call during a sync is ignored. The
 * per-role loop reports up to 90 percent, the shared syncs after it finish at 100, and
 * onLoadFinish dismisses the dialog and calls the callback's onSuccess.
 */
package com.solbevio.btcontrol.logic;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.LocalFoodDataEngine;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.bodymeasure.BodyMeasureDataEngine;
import com.solbevio.code.bodystatuslabel.BodyStatusLabelEngine;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.business.JsonBusiness;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.listener.LoadDataCallback;
import com.solbevio.code.util.LogUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.SyncDataInfo;
import com.solbevio.mode.json.JsonAccountProfileInfo;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.view.dialog.InitDataDialog;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.wearable.dataengine.WearableDataEngine;

import java.util.ArrayList;
import java.util.List;

public class DataProcessor {
    public static class InitLoadData {
        private static final String TAG = "InitLoadData";
        private Activity mActivity;
        private LoadDataCallback mCallback;
        private InitDataDialog mDialog;
        private Handler mMainHandler = new Handler(Looper.getMainLooper());
        private DataEngine dataEngine;
        /**
         * Starts at 100 so the first loadData call is allowed. It is volatile because it is set in
         * main-thread tasks and read by loadData.
         */
        private volatile int loadProgress = 100;

        public InitLoadData(Activity activity) {
            mActivity = activity;
        }

        public void loadData(LoadDataCallback callback) {
            if (loadProgress < 100) {
                LogUtil.i(TAG, "已经正在同步数据了!");
                return;
            }
            mCallback = callback;
            mDialog = new InitDataDialog(mActivity);
            loadProgress = 0;
            mDialog.setPercent(loadProgress);
            mDialog.show();

            // The network and database work runs off the main thread. start is 1 and end is the
            // current time in milliseconds, so the request spans essentially all recorded history.
            ThreadUtil.executeThread(new Runnable() {
                @Override
                public void run() {
                    dataEngine = DataEngine.getInstance(mActivity);
                    ArrayList<RoleInfo> roleInfoList = dataEngine.findRoleALL();
                    long start = 1;
                    Long end = System.currentTimeMillis();
                    syncRoleData(roleInfoList, start, end);
                }
            });
        }

        public void syncRoleData(List<RoleInfo> roleInfoList, long start, Long end) {
            // With no roles the sync is skipped and the load is reported as finished at once.
            if (roleInfoList == null || roleInfoList.size() == 0) {
                onLoadFinish();
                return;
            }

            RoleInfo mainRole = DataEngine.getInstance(mActivity).getMainRole();
            // Account-wide data is synced once, through the main role, before the per-role loop.
            if (mainRole != null) {
                dataEngine.syncVipInfoSync(mainRole);
                dataEngine.syncWeightGoalInfoSync(mainRole);
                FoodDataEngine.getInstance(mActivity).syncAllFoodRecordSync(mainRole);
                LocalFoodDataEngine.getInstance(mActivity).syncLocalFoodDatas(mainRole);
            }

            int total = roleInfoList.size();
            for (int i = 0; i < roleInfoList.size(); i++) {
                RoleInfo role = roleInfoList.get(i);
                syncRoleData(role, start, end);
                WaterDrinkDataEngine.getInstance(mActivity).syncWaterTargetBean(mActivity, role);
                WaterDrinkDataEngine.getInstance(mActivity).syncAllWaterDrinkRecords(role.getId());
                RopeDataEngine.getInstance(mActivity).syncRopeSkipDatas(role.getId());
                BodyMeasureDataEngine.getInstance(mActivity).syncBodyMeasureRecords(role);
                // Per-role progress fills up to 90 percent. With 3 roles it reaches 30, 60 and 90,
                // and progress is set to 100 after the shared syncs below.
                if (total > 0) {
                    updateProcess((i + 1f) / total * 90f);
                }
            }
            WearableDataEngine.getInstance(mActivity).syncWearableData();
            BodyCircumferenceDataEngine.getInstance(mActivity).syncData();
            RopeDataEngine.getInstance(mActivity).forceOpenHomeRopeCard();
            BodyStatusLabelEngine.getInstance(mActivity).syncDatas();
            IntermittentFastingManager.getInstance(mActivity.getApplicationContext()).syncAllFastintRecords();
            updateProcess(100);
            onLoadFinish();
        }

        /**
         * Downloads one role's records for start..end. A failure is posted to the callback, but
         * the caller's loop keeps going, so onFailure can be followed by onSuccess from
         * onLoadFinish. A null result reports nothing.
         */
        public void syncRoleData(RoleInfo role, long start, Long end) {
            ApiImpl api = new ApiImpl(mActivity);
            Object result = api.getRoleDataSync(role.getId(), 0, start, end);
            if (!(result instanceof ApiImpl.ApiCallFailInfo) && result != null) {
                SyncDataInfo syncDataInfo = dataEngine.getSyncDataInfo(role.getId());
                // The stored sync range is created on a role's first sync. Afterwards it is only
                // widened, when this request starts earlier than the recorded start.
                if (syncDataInfo == null) {
                    SyncDataInfo syncInfo = new SyncDataInfo();
                    syncInfo.setAccount_id(role.getAccount_id());
                    syncInfo.setRole_id(role.getId());
                    syncInfo.setEnd(end);
                    syncInfo.setStart(start);
                    syncInfo.setLastsync(dataEngine.getSyncLastSyncMin());
                    dataEngine.storeSyncDataInfo(syncInfo);
                } else {
                    if (start < syncDataInfo.getStart()) {
                        syncDataInfo.setEnd(end);
                        syncDataInfo.setStart(start);
                        dataEngine.moditySyncDataInfo(syncDataInfo);
                    }
                }
                try {
                    // Parsing or storing the profile data can throw; the error is logged and
                    // reported as a failure with code 0.
                    JsonAccountProfileInfo info = JsonAccountProfileInfo.gson(result);
                    new JsonBusiness(mActivity).onSyncRoleDataInfoSync(info, role, start, end);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i(TAG, e.toString());
                    onLoadFailure(e.toString(), 0);
                }
            } else if ((result instanceof ApiImpl.ApiCallFailInfo)) {
                ApiImpl.ApiCallFailInfo failInfo = (ApiImpl.ApiCallFailInfo) result;
                onLoadFailure(failInfo.getMsg(), failInfo.getCode());
            }
        }

        private void onLoadFinish() {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Resetting loadProgress to 100 is what allows loadData to run again. The main
                    // role's id is recorded as load-finished before the dialog closes and
                    // onSuccess is called.
                    loadProgress = 100;
                    mDialog.setPercent(loadProgress);
                    long roleId = dataEngine.getMainRole().getId();
                    dataEngine.setLoadFinishedAccounts("" + roleId);
                    dilogDimss();
                    mCallback.onSuccess("Success");
                }
            });
        }

        private void onLoadFailure(final String msg, final int code) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onFailure(msg, code);
                }
            });
        }

        private void updateProcess(final float process) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The cast truncates: 1 of 7 roles gives about 12.86 and shows 12.
                    loadProgress = (int) process;
                    mDialog.setPercent(loadProgress);
                }
            });
        }

        private void dilogDimss() {
            // The dialog is dismissed only while the activity is not finishing.
            if (null != mDialog && !mActivity.isFinishing()) {
                mDialog.dismiss();
            }
        }
    }
}
