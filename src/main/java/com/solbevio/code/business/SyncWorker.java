/*
 * Runs as a WorkManager background job that pushes locally changed data to the server in three
 * passes: weight records of every role, then food records, then local food records. Each pass
 * reads the rows its DB helper reports as unsynced and calls the matching synchronous ApiImpl
 * method. On a good reply it writes server ids or sync flag 1 back to the local rows. A pass
 * returns true when it had nothing to send or all its calls succeeded, and doWork asks WorkManager
 * to retry the whole job if any pass returned false.
 */
package com.solbevio.code.business;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.db.LocalFoodDBUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.food.bean.FoodListBean;
import com.solbevio.code.util.LogUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.LocalFoodEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SyncWorker extends Worker {
    private static final String TAG = "SyncWorker";

    public SyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtil.i(TAG, "Start");
        // All three passes run on every attempt, even after an earlier one fails, because each
        // call is made before the results are combined; a retry therefore runs all three passes
        // again.
        boolean syncWeightDbSuccess = upLoadRoleData(getApplicationContext());
        boolean syncFoodDbSuccess = syncFoodDb(getApplicationContext());
        boolean syncLocalFoodDbSuccess = syncLocalFoodDb(getApplicationContext());
        LogUtil.i(TAG, "syncWeightDbSuccess : " + syncWeightDbSuccess + " syncFoodDbSuccess : " + syncFoodDbSuccess + "syncLocalFoodDbSuccess" + syncLocalFoodDbSuccess);
        LogUtil.i(TAG, "End");
        // Result.retry() hands the work back to WorkManager to be scheduled again with its
        // backoff, while Result.success() ends this work request.
        if (syncWeightDbSuccess && syncFoodDbSuccess && syncLocalFoodDbSuccess) {
            return Result.success();
        } else {
            return Result.retry();
        }
    }

    /**
     * Collects the unsynced weight rows of every role into one list and uploads them in a single
     * call. Each entry of the reply is matched to a local row by role id and weight time, and that
     * row takes the server id. Returns true when there are no roles or no unsynced rows. Returns
     * false on a null reply, an empty or unparsable reply, or a count mismatch.
     */
    private boolean upLoadRoleData(Context mContext) {
        DataEngine dataEngine = DataEngine.getInstance(mContext);
        List<RoleInfo> roles = dataEngine.findRoleALL();
        if (roles != null && roles.size() != 0) {
            List<WeightEntity> allWeight = new ArrayList<>();
            for (RoleInfo role : roles) {
                // roleDatas must be non-null, since ArrayList.addAll throws NullPointerException
                // on a null collection; a role with no unsynced rows adds nothing.
                List<WeightEntity> roleDatas = dataEngine.findUnSyncRoleDatasByRoleId(role.getId());
                allWeight.addAll(roleDatas);
            }
            LogUtil.i(TAG, "upLoadRoleData size : " + allWeight.size());
            if (allWeight.size() > 0) {
                Object object = new ApiImpl(mContext).updateRoleDataSync(allWeight);
                if (object == null) {
                    return false;
                }else {
                    try {
                        Gson gson = new Gson();
                        // The reply object is serialized to JSON and parsed again as an array, so
                        // any reply Gson can map onto WeightEntity fields is accepted; a reply
                        // that is not a JSON array throws and lands in the catch, which returns
                        // false.
                        WeightEntity[] weightEntities = gson.fromJson(gson.toJson(object), WeightEntity[].class);
                        if (weightEntities != null && weightEntities.length > 0) {
                            for (WeightEntity weightEntity : weightEntities) {
                                // A returned entry with no local row of the same role id and time
                                // is skipped, but it still counts toward the length check below.
                                WeightEntity weightEntityDb = RoleDataDBUtil.getInstance(mContext).findRoleDataByRoleIdAndTime(weightEntity.getRole_id(), weightEntity.getWeight_time());
                                if (weightEntityDb != null) {
                                    weightEntityDb.setId(weightEntity.getId());
                                    weightEntityDb.setRole_id( weightEntity.getRole_id());
                                    RoleDataDBUtil.getInstance(mContext).modifyRoleDataByTime(weightEntityDb);
                                }
                            }
                            LogUtil.i(TAG, "upLoadRoleData result size : " + weightEntities.length);
                            // Example: 5 rows sent and 5 entries returned gives true; 4 entries
                            // returned gives false and the job retries, although those 4 matched
                            // local rows already hold their server ids.
                            return weightEntities.length == allWeight.size();
                        }
                        return false;
                    }catch (Exception e){
                        e.printStackTrace();
                        LogUtil.i(TAG, e.toString());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // Sync flags: 2 = deleted locally, 0 = changed locally, 1 = synced
    private boolean syncFoodDb(Context mContext) {
        // Splits the unsynced food rows by flag and id. Deletes and updates of rows that already
        // have a server id (id > 0) are sent one call per row, while changed rows with id 0 are
        // gathered and sent as one add batch after the loop. Rows matching none of the three
        // cases, such as flag 2 with id 0, are left untouched and do not affect the result.
        FoodDBUtil foodDBUtil = FoodDBUtil.getInstance(mContext);
        List<FoodEntity> syncEntities = foodDBUtil.getEntitiesUnsync();
        if (syncEntities != null && !syncEntities.isEmpty()) {
            // Starts true and is ANDed with each call's outcome, so one failed delete, update or
            // batch makes the pass report false while the later rows are still processed.
            boolean syncSuccess = true;
            List<FoodEntity> addEntityList = new LinkedList<>();
            ApiImpl api = new ApiImpl(mContext);
            for (FoodEntity entity : syncEntities) {
                int syncFlag = entity.getSyncFlag();
                if (syncFlag == 2 && entity.getId() > 0) {
                    boolean httpSuccess = true;
                    Object object = api.deleteFoodDataSync(entity.getId());
                    // Any failure result counts as a failure here and the local row is kept. Any
                    // other result is treated as success and the local row is removed.
                    if (object instanceof ApiImpl.ApiCallFailInfo) {
                        int errorCode = ((ApiImpl.ApiCallFailInfo) object).getCode();
                        LogUtil.i(TAG, "deleteFoodDataSync fail code : " + errorCode);
                        httpSuccess = false;
                    }
                    syncSuccess = syncSuccess && httpSuccess;
                    if (httpSuccess) {
                        foodDBUtil.deleteEntity(entity);
                    }
                } else if (syncFlag == 0 && entity.getId() > 0) {
                    boolean httpSuccess = true;
                    Object object = api.updateFoodDataSync(entity);
                    if (object instanceof ApiImpl.ApiCallFailInfo) {
                        int errorCode = ((ApiImpl.ApiCallFailInfo) object).getCode();
                        LogUtil.i(TAG, "updateFoodDataSync fail code : " + errorCode);
                        httpSuccess = false;
                    }
                    syncSuccess = syncSuccess && httpSuccess;
                    // Only after a call without a failure result does the row move to flag 1; on
                    // failure it keeps flag 0 for a later attempt.
                    if (httpSuccess) {
                        entity.setSyncFlag(1);
                        foodDBUtil.updateSyncFlag(entity);
                    }
                } else if (syncFlag == 0 && entity.getId() == 0) {
                    addEntityList.add(entity);
                }
            }
            // New rows go in one request, so the reply has to be paired with them by position.
            if (!addEntityList.isEmpty()) {
                boolean httpSuccess = true;
                Object object = api.addFoodRecordSync(addEntityList);
                if (object instanceof ApiImpl.ApiCallFailInfo) {
                    int errorCode = ((ApiImpl.ApiCallFailInfo) object).getCode();
                    // Only a 404 code fails the batch here; any other failure result keeps
                    // httpSuccess true, and the parse below then decides whether any row is
                    // written back.
                    if (errorCode == 404) {
                        httpSuccess = false;
                    }
                }
                syncSuccess = syncSuccess && httpSuccess;
                if (httpSuccess) {
                    if (object != null) {
                        try {
                            Gson gson = new Gson();
                            String data = gson.toJson(object);
                            if (!TextUtils.isEmpty(data)) {
                                // The reply is read as a FoodListBean whose success list is paired
                                // with addEntityList by index. Example: 3 rows sent and 3 entries
                                // in the success list give row i the id of entry i; 2 entries
                                // leave all 3 rows unchanged at id 0 and flag 0.
                                FoodListBean foodListBean = gson.fromJson(data, FoodListBean.class);
                                List<FoodEntity> foodEntities = foodListBean.getSuccessList();
                                if (foodEntities != null && foodEntities.size() == addEntityList.size()) {
                                    for (int i = 0; i < foodEntities.size(); i++) {
                                        FoodEntity entity = addEntityList.get(i);
                                        entity.setId(foodEntities.get(i).getId());
                                        // The entities written back come from the local list and
                                        // take their ids from the reply.
                                        foodDBUtil.updateEntity(entity);
                                        // The flag is raised in a separate write after
                                        // updateEntity has stored the new id, so a row is marked
                                        // synced only once it holds its server id.
                                        entity.setSyncFlag(1);
                                        foodDBUtil.updateSyncFlag(entity);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A parse error is printed and does not change syncSuccess; the
                            // affected rows keep id 0 and flag 0.
                            e.printStackTrace();
                        }
                    }
                }
            }
            return syncSuccess;
        } else {
            return true;
        }
    }

    private boolean syncLocalFoodDb(Context mContext) {
        // Uses the same three-way split and batching as syncFoodDb, applied to LocalFoodEntity
        // rows through LocalFoodDBUtil and the local-food API calls.
        LocalFoodDBUtil foodDBUtil = LocalFoodDBUtil.getInstance(mContext);
        List<LocalFoodEntity> syncEntities = foodDBUtil.getEntitiesUnsync();
        if (syncEntities != null && !syncEntities.isEmpty()) {
            boolean syncSuccess = true;
            List<LocalFoodEntity> addEntityList = new LinkedList<>();
            ApiImpl api = new ApiImpl(mContext);
            for (LocalFoodEntity entity : syncEntities) {
                int syncFlag = entity.getSyncFlag();
                if (syncFlag == 2 && entity.getId() > 0) {
                    boolean httpSuccess = true;
                    Object object = api.deleteLocalFoodSync(entity.getId());
                    if (object instanceof ApiImpl.ApiCallFailInfo) {
                        int errorCode = ((ApiImpl.ApiCallFailInfo) object).getCode();
                        LogUtil.i(TAG, "deleteLocalFoodSync fail code : " + errorCode);
                        httpSuccess = false;
                    }
                    syncSuccess = syncSuccess && httpSuccess;
                    if (httpSuccess) {
                        foodDBUtil.deleteEntity(entity);
                    }
                } else if (syncFlag == 0 && entity.getId() > 0) {
                    boolean httpSuccess = true;
                    Object object = api.updateLocalFoodSync(entity);
                    if (object instanceof ApiImpl.ApiCallFailInfo) {
                        int errorCode = ((ApiImpl.ApiCallFailInfo) object).getCode();
                        LogUtil.i(TAG, "updateLocalFoodSync fail code : " + errorCode);
                        httpSuccess = false;
                    }
                    syncSuccess = syncSuccess && httpSuccess;
                    if (httpSuccess) {
                        entity.setSyncFlag(1);
                        foodDBUtil.updateSyncFlag(entity);
                    }
                } else if (syncFlag == 0 && entity.getId() == 0) {//新增数据 立即同步
                    addEntityList.add(entity);
                }
            }
            if (!addEntityList.isEmpty()) {
                boolean httpSuccess = true;
                Object object = api.addLocalFoodSync(addEntityList);
                if (object instanceof ApiImpl.ApiCallFailInfo) {
                    int errorCode = ((ApiImpl.ApiCallFailInfo) object).getCode();
                    // As in syncFoodDb, only a 404 code fails the add batch; other failure results
                    // go on to the parse.
                    if (errorCode == 404) {
                        httpSuccess = false;
                    }
                }
                syncSuccess = syncSuccess && httpSuccess;
                if (httpSuccess) {
                    if (object != null) {
                        try {
                            Gson gson = new Gson();
                            String data = gson.toJson(object);
                            if (!TextUtils.isEmpty(data)) {
                                // The reply is parsed as a bare list rather than a wrapper bean;
                                // the anonymous Guava TypeToken subclass carries the generic
                                // element type that Gson needs.
                                List<LocalFoodEntity> foodEntities = gson.fromJson(data, new TypeToken<List<LocalFoodEntity>>() {}.getType());
                                // The reply follows the batch's order; it keeps neither the rows' _id
                                // nor their times, so each batch row takes its server id.
                                if (foodEntities != null && !foodEntities.isEmpty()) {
                                    // Unlike syncFoodDb, a size mismatch is accepted and the loop
                                    // stops at the shorter list. Example: 3 rows sent and 2
                                    // entries returned update the first 2 rows, and the third
                                    // keeps id 0 and flag 0.
                                    for (int i = 0; i < foodEntities.size() && i < addEntityList.size(); i++) {
                                        LocalFoodEntity entity = addEntityList.get(i);
                                        entity.setId(foodEntities.get(i).getId());
                                        foodDBUtil.updateEntity(entity);
                                        entity.setSyncFlag(1);
                                        foodDBUtil.updateSyncFlag(entity);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return syncSuccess;
        } else {
            return true;
        }
    }
}
