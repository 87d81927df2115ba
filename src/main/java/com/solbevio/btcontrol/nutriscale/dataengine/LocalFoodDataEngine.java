/*
 * Keeps each account's custom foods in the local database and in step with the server. Every
 * create, update or delete first writes the local row through LocalFoodDBUtil, then calls ApiImpl.
 * The sync flag tracks progress: update sets 0 before upload, server-confirmed or downloaded rows
 * get 1, and 2 marks a pending delete. When a server call fails, the work is handed to
 * SyncWorkManager.startSyncWorker. Changes are announced on LiveDataBus under one event key so
 * screens can refresh, and a per-account preference records whether the history import has run.
 */
package com.solbevio.btcontrol.nutriscale.dataengine;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.business.SyncWorkManager;
import com.solbevio.code.db.LocalFoodDBUtil;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.LocalFoodEntity;
import com.solbevio.mode.RoleInfo;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class LocalFoodDataEngine {

    private final static String TAG = "LocalFoodDataEngine";
    private Context mCtx;
    /**
     * Prefix for the import flag; the account id is appended, so each account keeps its own flag.
     */
    private static final String KEY_IMPORT_FOOD_STATE = "import_food_state_";
    /**
     * Shared by create, update and delete. Create and update post true, while both delete methods
     * post the deleted entity itself.
     */
    private static final String EVENT_KEY_LOCAL_FOOD = "LOCAL_FOOD_ENTITIES_UPDATE";

    /**
     * Process-wide instance created lazily by getInstance.
     */
    private static LocalFoodDataEngine sInstance;
    private PrefsUtil mPrefsUtil;

    /**
     * Locking on the class means concurrent first calls build only one instance, and it keeps the
     * application context rather than the caller's.
     */
    public static LocalFoodDataEngine getInstance(Context ctx) {
        synchronized (LocalFoodDataEngine.class) {
            if (sInstance == null) {
                sInstance = new LocalFoodDataEngine(ctx.getApplicationContext());
            }
        }
        return sInstance;
    }

    public LocalFoodDataEngine(Context ctx) {
        this.mCtx = ctx;
        mPrefsUtil = PrefsUtil.getInstance(mCtx);
    }

    /**
     * 设置导入历史饭团数据状态
     */
    public void setHasImportFoodState(RoleInfo mRoleInfo, boolean VALUE) {
        // For an account id of 42 the key becomes "import_food_state_42".
        mPrefsUtil.setValue(KEY_IMPORT_FOOD_STATE + mRoleInfo.getAccount_id(), VALUE);
    }

    /**
     * 是否导入历史饭团数据
     */
    public boolean getHasImportFoodState(RoleInfo mRoleInfo) {
        // Returns false for an account that has never been marked.
        return mPrefsUtil.getValue(KEY_IMPORT_FOOD_STATE + mRoleInfo.getAccount_id(), false);
    }

    /**
     * 是否添加了同名食物
     */
    public boolean getHasAddSameNameFood(RoleInfo mRoleInfo, String name) {
        // The lookup is scoped to the account, so the same name under another account does not
        // count.
        LocalFoodEntity localFoodEntity = LocalFoodDBUtil.getInstance(mCtx).getEntityByName(name, mRoleInfo.getAccount_id());
        return localFoodEntity != null;
    }

    /**
     * 是否添加了同名食物(除指定id)
     */
    public boolean getHasAddSameNameFoodExcept_id(RoleInfo mRoleInfo, String name, long _id) {
        // Same check, but the row with the given _id is skipped, so a food being edited is not
        // counted against its own name.
        LocalFoodEntity localFoodEntity = LocalFoodDBUtil.getInstance(mCtx).getEntityByNameExceptId(name, mRoleInfo.getAccount_id(), _id);
        return localFoodEntity != null;
    }


    /**
     * 同步自定义食物数据
     */
    public void syncLocalFoodDatas(RoleInfo mRoleInfo) {
        if (mRoleInfo == null) return;
        ApiImpl apiImpl = new ApiImpl(mCtx);
        // This is a blocking call on the calling thread; it returns either the food list or an
        // ApiImpl.ApiCallFailInfo describing the failure.
        Object result = apiImpl.getLocalFoodList();
        if (result instanceof ApiImpl.ApiCallFailInfo) {
            LogUtil.i(TAG, "syncLocalFoodDatas Fail : " + result);
            return;
        }
        if (result != null) {
            LogUtil.i(TAG, "syncLocalFoodDatas success : ");
            try {
                Gson gson = new Gson();
                // The result is re-serialized to JSON and parsed back so that whatever object
                // shape the API returned becomes a typed List<LocalFoodEntity>.
                String json = gson.toJson(result);
                if (!TextUtils.isEmpty(json)) {
                    List<LocalFoodEntity> localFoodEntities = gson.fromJson(json, new TypeToken<List<LocalFoodEntity>>() {
                    }.getType());
                    if (localFoodEntities != null) {
                        for (LocalFoodEntity localFoodEntity : localFoodEntities) {
                            // Downloaded rows are marked as synced (1) before insert, so they are
                            // not uploaded again as local changes.
                            localFoodEntity.setSyncFlag(1);
                            LocalFoodDBUtil.getInstance(mCtx).createEntity(localFoodEntity);
                        }
                    }

                }
            } catch (Exception ex) {
                // Any parse or database error is only printed; rows already inserted before the
                // error stay in the database.
                ex.printStackTrace();
            }


        }
    }

    /**
     * 添加自定义食物数据
     */
    public void createLocalFoodData(final List<LocalFoodEntity> localFoodEntities) {
        // A null context or an empty list ends the call before anything is written or uploaded.
        if (localFoodEntities == null || localFoodEntities.isEmpty() || mCtx == null) {
            return;
        }
        // Rows are stored locally before the upload, so they exist even if the server call fails.
        for (LocalFoodEntity entity : localFoodEntities) {
            LocalFoodDBUtil.getInstance(mCtx).createEntity(entity);
        }
        ApiImpl apiImpl = new ApiImpl(mCtx);
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                if (data == null) return;
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    LogUtil.i(TAG, "receive" + json);
                    if (!TextUtils.isEmpty(json)) {
                        // The server reply is converted the same way as in syncLocalFoodDatas.
                        List<LocalFoodEntity> localFoodEntities_new = gson.fromJson(json, new TypeToken<List<LocalFoodEntity>>() {
                        }.getType());
                        if (localFoodEntities_new != null && !localFoodEntities_new.isEmpty()) {
                            // Server ids are matched back to the local entities by name. Each
                            // local entity takes the id of every reply entry with an equal name,
                            // so the last match wins, and each match is saved with updateEntity. A
                            // reply entry with a null name throws, which is caught below and
                            // leaves the remaining entities without ids.
                            for (int i = 0; i < localFoodEntities.size(); i++) {
                                LocalFoodEntity localFoodEntity = localFoodEntities.get(i);
                                for (int j = 0; j < localFoodEntities_new.size(); j++) {
                                    if (localFoodEntities_new.get(j).getName().equals(localFoodEntity.getName())) {
                                        LogUtil.i(TAG, "同步ID:" + localFoodEntities_new.get(j).getId());
                                        localFoodEntity.setId(localFoodEntities_new.get(j).getId());
                                        LocalFoodDBUtil.getInstance(mCtx).updateEntity(localFoodEntity);
                                    }
                                }
                            }
                        }
                        // Posted whenever the reply converts to non-empty JSON, even if no names
                        // matched.
                        LiveDataBus.get().with(EVENT_KEY_LOCAL_FOOD).postValue(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String msg, int code) {
                // The local rows are already stored; the sync worker is started to take over the
                // upload.
                SyncWorkManager.startSyncWorker(mCtx);
            }

        });
        // The reply arrives through the listener set above, which is why the listener is attached
        // before this call.
        apiImpl.addLocalFood(localFoodEntities);

    }

    /**
     * 更新自定义食物数据
     */
    public void updateLocalFoodData(final LocalFoodEntity localFoodEntity) {
        if (localFoodEntity == null || mCtx == null) {
            return;
        }
        // Flag 0 marks the row as changed but not yet confirmed by the server, before it is
        // written with updateEntity2.
        localFoodEntity.setSyncFlag(0);
        LocalFoodDBUtil.getInstance(mCtx).updateEntity2(localFoodEntity);
        ApiImpl apiImpl = new ApiImpl(mCtx);
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                if (data == null) return;
                // Only a non-null reply flips the flag to 1. A null reply leaves it at 0 and does
                // not start the worker.
                localFoodEntity.setSyncFlag(1);
                LocalFoodDBUtil.getInstance(mCtx).updateSyncFlag(localFoodEntity);

            }

            @Override
            public void onFailure(String msg, int code) {
                SyncWorkManager.startSyncWorker(mCtx);
            }

        });
        apiImpl.updateLocalFood(localFoodEntity);
        // Posted right after the upload starts, without waiting for the server's reply.
        LiveDataBus.get().with(EVENT_KEY_LOCAL_FOOD).postValue(true);
    }

    /**
     * 删除自定义食物数据
     */
    public void deleteLocalFoodData(LocalFoodEntity localFoodEntity) {
        if (localFoodEntity == null) return;
        // Flag 2 marks a pending delete. The row stays in the table until the server confirms, and
        // getEntityById no longer returns it.
        localFoodEntity.setSyncFlag(2);
        LocalFoodDBUtil.getInstance(mCtx).updateSyncFlag(localFoodEntity);

        // The server id is read here and passed to deleteLocalFood below.
        long localFoodID = localFoodEntity.getId();
        ApiImpl apiImpl = new ApiImpl(mCtx);
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                if (data == null) return;
                // The row is removed only after a successful, non-null reply. On failure it stays
                // flagged 2 for the sync worker.
                LocalFoodDBUtil.getInstance(mCtx).deleteEntity(localFoodEntity);
            }

            @Override
            public void onFailure(String msg, int code) {
                SyncWorkManager.startSyncWorker(mCtx);
            }

        });
        apiImpl.deleteLocalFood(localFoodID);

        LiveDataBus.get().with(EVENT_KEY_LOCAL_FOOD).postValue(localFoodEntity);
    }

    /**
     * 按服务器ID获取自定义食物
     */
    public LocalFoodEntity getEntityById(long id) {
        // The id is the server food id (what a food record keeps as its source food id); rows
        // pending delete are not returned.
        return LocalFoodDBUtil.getInstance(mCtx).getEntityByFoodId(id);
    }

    /**
     * 删除自定义食物数据 同步方式
     */
    public void deleteLocalFoodDataSync(LocalFoodEntity localFoodEntity) {
        if (localFoodEntity == null || mCtx == null) return;
        // Same two-step delete as deleteLocalFoodData, but the server call runs on the calling
        // thread. A row never uploaded (id 0) has nothing to delete on the server and goes at once.
        localFoodEntity.setSyncFlag(2);
        LocalFoodDBUtil.getInstance(mCtx).updateSyncFlag(localFoodEntity);
        long localFoodID = localFoodEntity.getId();
        // Ids of zero or below count as never uploaded.
        if (localFoodID <= 0) {
            LocalFoodDBUtil.getInstance(mCtx).deleteEntity(localFoodEntity);
        } else {
            ApiImpl apiImpl = new ApiImpl(mCtx);
            Object object = apiImpl.deleteLocalFoodSync(localFoodID);
            // A null reply is treated as a failure as well, so the row keeps flag 2.
            if (object instanceof ApiImpl.ApiCallFailInfo || object == null) {
                LogUtil.i(TAG, "deleteLocalFoodDataSync Fail : " + object);
                SyncWorkManager.startSyncWorker(mCtx);
            } else {
                LocalFoodDBUtil.getInstance(mCtx).deleteEntity(localFoodEntity);
            }
        }
        // Posted whether the server delete succeeded or not.
        LiveDataBus.get().with(EVENT_KEY_LOCAL_FOOD).postValue(localFoodEntity);
    }

    public void syncAllFoodRecordSync(RoleInfo mRoleInfo) {
    }

}
