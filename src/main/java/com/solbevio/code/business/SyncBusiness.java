/*
 * Keeps each role's weight records in step with the server, driving every exchange through a fresh
 * ApiImpl whose listener handles the reply. The data engine is the shared state: it holds the role
 * list and index, a per-role sync window (start, end, last-sync mark) and the change notification
 * the UI waits on. The push path refreshes the roles, uploads unsynced records and sends locally
 * deleted ids. The pull path asks, per role, what was deleted, added or updated since the mark. It
 * removes and downloads those records and saves the window as each step completes.
 */
package com.solbevio.code.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.bodymeasure.BodyMeasureDataEngine;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.SyncDataInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.json.JsonAccountProfileInfo;
import com.solbevio.mode.json.JsonRoleDataIdInfo;
import com.solbevio.mode.json.JsonRoleDataInfo;
import com.solbevio.mode.json.JsonRolesInfo;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SyncBusiness {
    private static final String TAG = "SyncBusiness";
    private Context context;
    private DataEngine mDataEngine;
    private static SyncBusiness instance;

    /**
     * Lets syncInfoV2 run its callback on the main thread once the background work is done.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    public SyncBusiness(Context context) {
        this.context = context;
        mDataEngine = DataEngine.getInstance(context);
    }

    /**
     * Lazily creates one shared instance and keeps the first context given; later calls ignore
     * their argument.
     */
    public static SyncBusiness getInstance(Context context) {
        if(null == instance){
            instance = new SyncBusiness(context);
        }
        return instance;
    }

    /**
     * Push path. It fetches the server's role list, then starts the record upload and the delete
     * upload for those roles, each with its own request. Separately, without waiting for the
     * roles, the current role's VIP info is synced on a worker thread.
     */
    public void syncRoleData() {
        final ApiImpl apiImpl = new ApiImpl(context);
        apiImpl.getRoles();
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                // With no data, local roles are left untouched and nothing is uploaded.
                if(null == data){
                    return;
                }
                LogUtil.i(TAG, "++onSuccess++" + data.toString());
                JsonRolesInfo jsonRolesInfo = JsonRolesInfo.gson(data);
                List<RoleInfo> roles = jsonRolesInfo.getRoles();
                mDataEngine.updateRoles(roles);
                upLoadRoleData(roles);
                upLoadDeleteRoleData(roles);
            }

            @Override
            public void onFailure(String str, int errorcode) {

            }

        });
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                //保存本地黄金属数据
                RoleInfo roleInfo = mDataEngine.getCurRole();
                if(roleInfo!=null) {
                    mDataEngine.syncVipInfoSync(roleInfo);
                }
            }
        });
    }
    /**
     * Position of the role being processed in a refresh, reset to 0 each time. With three roles,
     * the engine's index is set to 0, 1 and 2 in turn, and this field ends at 3.
     */
    private int roleIndex;
    /**
     * Pull path. Every outcome that ends early (a null reply, a failed request or an empty role
     * list) still fires notifyDateChange, so the UI does not keep waiting.
     */
    public void syncRefreshRoleDatas() {
        roleIndex = 0;
        final ApiImpl apiImpl = new ApiImpl(context);
        apiImpl.getRoles();
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                if(null == data){
                    //当前账号登陆之前未同步数据
                    mDataEngine.notifyDateChange();
                    return;
                }
                JsonRolesInfo jsonRolesInfo = JsonRolesInfo.gson(data);
                List<RoleInfo> roles = jsonRolesInfo.getRoles();
                syncRoleDatas(roles);
            }

            @Override
            public void onFailure(String str, int errorcode) {
                //当前账号登陆之前未同步数据
                mDataEngine.notifyDateChange();
            }

        });
    }

    /**
     * For each role, loads or creates its stored window, makes sure it has a last-sync mark, then
     * asks the server what changed since that mark up to now. The role list is stored in the
     * engine first because onAddRoleData uses its last entry to decide when to notify.
     */
    private void syncRoleDatas(List<RoleInfo> roleInfoList) {
        if(null != roleInfoList && roleInfoList.size()!=0) {
            mDataEngine.setRoloes(roleInfoList);
            for (final RoleInfo roleInfo : roleInfoList) {
                mDataEngine.setRoloeIndex(roleIndex);
                roleIndex++;
                StandardUtil.setRoleInfo(roleInfo);
                final ApiImpl apiImpl = new ApiImpl(context);
                SyncDataInfo dataInfo = mDataEngine.getSyncDataInfo(roleInfo.getId());
                // The new window end, in milliseconds. It is captured by the listener and saved
                // only once the reply has been applied.
                final long end = System.currentTimeMillis();
                // First sync for this role: the window runs from the engine's minimum start to
                // now. It is stored before the request, so the next run finds it.
                if(dataInfo == null) {
                    dataInfo = new SyncDataInfo();
                    dataInfo.setAccount_id(mDataEngine.getAccount().getId());
                    dataInfo.setRole_id(roleInfo.getId());
                    dataInfo.setStart(mDataEngine.getSyncStartMin());
                    dataInfo.setEnd(end);
                    dataInfo.setLastsync(mDataEngine.getSyncLastSyncMin());
                    mDataEngine.storeSyncDataInfo(dataInfo);
                }
                // A zero mark falls back to the engine's minimum and, if that is also zero, to the
                // current time in seconds: 1,234,567,890,000 ms becomes 1,234,567,890. It is saved
                // before the request, so it stays set even if no reply comes.
                if(0 == dataInfo.getLastsync()) {
                    long TimeMillis = mDataEngine.getSyncLastSyncMin();
                    if(0 == TimeMillis) {
                        TimeMillis = end / 1000;
                    }
                    dataInfo.setLastsync(TimeMillis);
                    mDataEngine.moditySyncDataInfo(dataInfo);
                }
                apiImpl.syncRoleData(roleInfo.getId(), dataInfo.getStart(),end ,dataInfo.getLastsync());
                // The listener needs an effectively final copy; inside it, the reply variable
                // reuses the name dataInfo.
                final SyncDataInfo finalDataInfo = dataInfo;
                apiImpl.setApiImplListener(new ApiImplListener() {
                    @Override
                    public void onSuccess(Object data, Type type) {
                        if (null == data) {
                            return;
                        }
                        LogUtil.i(TAG, "+++data+++" + data.toString());
                        // Each entry in the added, updated and deleted lists is a two-item list of
                        // data type and id.
                        JsonRoleDataIdInfo dataInfo = JsonRoleDataIdInfo.gson(data);
                        // Deletions are applied first. Added and updated ids go through one
                        // download-and-parse, which tells the UI once it has landed.
                        List<List> changed = new ArrayList<>();
                        if (dataInfo.getAdded() != null) changed.addAll(dataInfo.getAdded());
                        if (dataInfo.getUpdate() != null) changed.addAll(dataInfo.getUpdate());
                        // While changed ids are still to be downloaded, the delete step keeps the
                        // stored window.
                        boolean pending = !changed.isEmpty();
                        // For example, take a stored mark of 100, a reply mark of 200 and one
                        // added id. The delete step saves 100 again, and onAddRoleData saves 200
                        // only after the download succeeds. With no added or updated ids, the
                        // delete step saves 200 and this run's end directly. If nothing was
                        // deleted, the delete step saves nothing.
                        onDeleteRoleData(dataInfo.getDeleted(), finalDataInfo, pending ? finalDataInfo.getLastsync() : dataInfo.getLastsync(), pending ? finalDataInfo.getEnd() : end);
                        onAddRoleData(changed, finalDataInfo, dataInfo.getLastsync(), end);
                    }

                    @Override
                    public void onFailure(String str, int errorcode) {
                        // A failed change query for any role notifies the UI at once.
                        mDataEngine.notifyDateChange();
                    }
                });
            }
        }else {
            //当前账号登陆之前未同步数据
            mDataEngine.notifyDateChange();
        }
    }

    //UI无等待同步体重（体脂）和目标信息
    public void syncInfoV2(final RoleInfo role,final Runnable runnable) {
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "syncInfoV2");
                mDataEngine.syncWeightGoalInfoSync(role);
                BodyMeasureDataEngine.getInstance(context).syncBodyMeasureRecordsIncrement(role);
                if (runnable != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            runnable.run();
                        }
                    });
                }
            }
        });
    }



    /**
     * Downloads the weight records named in the change list. The window is saved and the UI
     * notified only when the download returns data. A failed or null reply leaves the stored mark,
     * so the same changes are asked for again next time.
     */
    private void onAddRoleData(List<List> addedList, final SyncDataInfo finalDataInfo, final long lastsync, final long end) {
        if(null == addedList || addedList.size() == 0){
            // Nothing added or updated: for the last role in the list, the UI is notified now.
            if(finalDataInfo.getRole_id() == mDataEngine.getRoloes().get(mDataEngine.getRoloes().size() - 1).getId()){
                //所有用户的数据都同步
                mDataEngine.notifyDateChange();
            }

            return;
        }
        List<Long> ids = new ArrayList<>();
        for(List idList : addedList){
            String dataType = idList.get(0).toString();
            // Parsing the text through Double accepts both "12345" and "12345.0", and the cast
            // then drops the fraction. Entries of any other data type are skipped.
            long id = (long) Double.parseDouble(idList.get(1).toString());
            if(dataType.equals(DataType.WEIGHT.getType())){
                ids.add(id);
            }
        }
        ApiImpl apiImpl = new ApiImpl(context);
        apiImpl.downloadRoleData(ids);
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                if (null == data) {
                    return;
                }
                // The window is saved before parsing, using the mark from the change reply and
                // this run's end.
                finalDataInfo.setLastsync(lastsync);
                finalDataInfo.setEnd(end);
                mDataEngine.moditySyncDataInfo(finalDataInfo);
                JsonRoleDataInfo dataInfo = JsonRoleDataInfo.gson(data);
                if (dataInfo != null && dataInfo.getData().size() > 0) {
                    mDataEngine.parseRoleData(dataInfo.getData(), false);
                }
                // Notifies after every download that returns data, so when several roles have
                // changes the UI is told once for each of them.
                mDataEngine.notifyDateChange();
            }

            @Override
            public void onFailure(String str, int errorcode) {

            }
        });
    }

    /**
     * Notifies and rewinds the engine's role index only when the index points at the last role:
     * with three roles, only index 2 does.
     */
    private void notifyUI() {
        if(mDataEngine.getRoloeIndex() == mDataEngine.getRoloes().size() -1){
            mDataEngine.notifyDateChange();
            mDataEngine.setRoloeIndex(0);
        }
    }

    /**
     * Removes locally the weight records the server reports as deleted, then saves the window with
     * the mark and end passed in. An empty list, or one without weight entries, returns before
     * anything is saved.
     */
    private void onDeleteRoleData(List<List> deletedList, SyncDataInfo finalDataInfo, long lastsync, long end) {
        if(null == deletedList || deletedList.size() == 0){
            return;
        }

        List<Long> ids = new ArrayList<>();

        for(List idList : deletedList){
            String dataType = idList.get(0).toString();
            long id = (long) Double.parseDouble(idList.get(1).toString());
            if(dataType.equals(DataType.WEIGHT.getType())){
                ids.add(id);
            }
        }
        if(ids.size() == 0){
            return;
        }
        RoleDataDBUtil roleDataDBUtil = RoleDataDBUtil.getInstance(context);

        for(long id : ids){
            // Only rows that exist locally are removed; ids already gone are skipped.
            WeightEntity weightEntity = roleDataDBUtil.findRoleDataById(id);
            if(null != weightEntity){
                roleDataDBUtil.removeRoleData(id);
            }
        }
        finalDataInfo.setLastsync(lastsync);
        finalDataInfo.setEnd(end);
        mDataEngine.moditySyncDataInfo(finalDataInfo);
    }

    /**
     * Holds the list from the most recent call. Each delete response uses the list its own
     * request sent.
     */
    private List<Long> deletedRoleDataIds;
    /**
     * Gathers every role's locally deleted records, sends their ids in one request and, on
     * success, removes those rows. On failure nothing is removed, so the rows remain locally.
     */
    private void upLoadDeleteRoleData(List<RoleInfo> roleInfos) {
        if(null != roleInfos && roleInfos.size() !=0){
            ApiImpl apiImpl = new ApiImpl(context);
            deletedRoleDataIds = new ArrayList<>();
            for(RoleInfo roleInfo : roleInfos){
                ArrayList<Long> ids = mDataEngine.findDeleteRoleDatasByRoleId(roleInfo.getId());
                deletedRoleDataIds.addAll(ids);
            }

            // deleteRoleData takes a primitive array, so the boxed ids are copied over in order.
            long[] idArray = new long[deletedRoleDataIds.size()];
            if(deletedRoleDataIds.size() > 0){
                for(int i = 0; i< deletedRoleDataIds.size(); i++){
                    idArray[i] = deletedRoleDataIds.get(i);
                }
            }
            if(deletedRoleDataIds.size() > 0) {
                final List<Long> sentIds = deletedRoleDataIds;
                apiImpl.deleteRoleData(idArray);
                apiImpl.setApiImplListener(new ApiImplListener() {
                    @Override
                    public void onSuccess(Object data, Type type) {
                        if(null != sentIds && sentIds.size() > 0){
                            for(int i = 0; i<sentIds.size(); i++){
                                RoleDataDBUtil.getInstance(context).removeRoleData(sentIds.get(i));
                            }
                        }

                    }

                    @Override
                    public void onFailure(String str, int errorcode) {

                    }
                });
            }
        }
    }



    /**
     * Uploads every role's unsynced records in one batch. The reply echoes the saved records with
     * their server ids. Each one is matched to a local row by role id and weight time, and a reply
     * record that matches no local row is ignored.
     */
    private void upLoadRoleData(List<RoleInfo> roleInfos) {
        if(null != roleInfos && roleInfos.size() !=0){
            ArrayList<WeightEntity> weightEntities = new ArrayList<>() ;
            for(RoleInfo roleInfo : roleInfos){
                List<WeightEntity> roleDatas = mDataEngine.findUnSyncRoleDatasByRoleId(roleInfo.getId());
                weightEntities.addAll(roleDatas);
            }
            if(weightEntities.size() > 0) {
                ApiImpl apiImpl = new ApiImpl(context);
                apiImpl.updateRoleData(weightEntities);
                apiImpl.setApiImplListener(new ApiImplListener() {
                    @Override
                    public void onSuccess(Object data, Type type) {
                        if (null == data) {
                            return;
                        }
                        // The reply is untyped, so it is written back to JSON and read again as a
                        // WeightEntity array.
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        WeightEntity[] entities = gson.fromJson(json, WeightEntity[].class);
                        if(entities.length > 0){
                            RoleDataDBUtil roleDataDBUtil = RoleDataDBUtil.getInstance(context);
                            for(WeightEntity entity : entities){
                                //本地数据更新上传ID
                                //查询本地上传数据
                                WeightEntity entityTime = roleDataDBUtil.findRoleDataByRoleIdAndTime(entity.getRole_id(),entity.getWeight_time());
                                if(entityTime != null) {
                                    // Writes the server id onto the local row, which is then saved
                                    // again under its time.
                                    entityTime.setId(entity.getId());
                                    entityTime.setRole_id(entity.getRole_id());
                                    RoleDataDBUtil.getInstance(context).modifyRoleDataByTime(entityTime);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String str, int errorcode) {

                    }
                });
            }
        }
    }

    /**
     * Syncs every role over one window. It ends now, and its start is worked out from the current
     * time by the TimeUtil month helpers.
     */
    public void syncRoleData(List<RoleInfo> roleInfoList) {
        if(null != roleInfoList && roleInfoList.size() != 0) {
            long end = System.currentTimeMillis();
            long start = TimeUtil.getTimestamp(TimeUtil.getSyncMonth(TimeUtil.parseTimes(end)));
            for (RoleInfo roleInfo : roleInfoList) {
                syncRoleData(roleInfo, start, end);

            }
        }
    }

    /**
     * Uses the same window, given by the caller, for every role.
     */
    public void syncRoleData(List<RoleInfo> roleInfoList, final long start, Long end) {
        if(null != roleInfoList && roleInfoList.size() != 0) {
            for (RoleInfo roleInfo : roleInfoList) {
                syncRoleData(roleInfo, start, end);
            }
        }
    }
    /**
     * Fetches one role's records for the window. On success, the stored window is created if
     * missing, or moved back when this start is earlier. A stored start of 500 and a new start of
     * 300 give start 300 with the new end, while a new start of 600 changes nothing. This happens
     * even when the reply carries no data.
     */
    public void syncRoleData(final RoleInfo role, final long start, final Long end) {
        final ApiImpl apiImpl = new ApiImpl(context);
        apiImpl.getRoleData(role.getId(), 0, start, end);
        apiImpl.setApiImplListener(new ApiImplListener() {

            @Override
            public void onSuccess(Object data, Type type) {
                SyncDataInfo dataInfo = mDataEngine.getSyncDataInfo(role.getId());
                if (dataInfo == null) {
                    dataInfo = new SyncDataInfo();
                    dataInfo.setAccount_id(role.getAccount_id());
                    dataInfo.setRole_id(role.getId());
                    dataInfo.setEnd(end);
                    dataInfo.setStart(start);
                    dataInfo.setLastsync(mDataEngine.getSyncLastSyncMin());
                    mDataEngine.storeSyncDataInfo(dataInfo);
                } else if (start < dataInfo.getStart()) {
                    //当前同步开始时间小于上次同步开始时间之前的数据作为历史一起纳入同步
                    dataInfo.setEnd(end);
                    dataInfo.setStart(start);
                    mDataEngine.moditySyncDataInfo(dataInfo);
                }
                // Only a reply of the account-profile type is parsed and handed on, with the role
                // and window, to JsonBusiness.
                if (null != data && type == JsonAccountProfileInfo.getType()) {
                    JsonAccountProfileInfo jsonAccountProfileInfo = JsonAccountProfileInfo.gson(data);
                    new JsonBusiness(context).onSyncRoleDataInfo(jsonAccountProfileInfo, role, start, end);
                }
            }

            @Override
            public void onFailure(String str, int errorcode) {

            }
        });
    }

}
