/*
 * Applies server responses for login, registration and role-data sync to local state held by
 * DataEngine. Login wipes the stored tables and resets the current role, main role and role data,
 * then stores the returned account with the password the user typed, its units, reminders and
 * roles, making the first returned role both current and main. Sync results become a SyncDataInfo
 * record plus parsed weight entries: one overload splits a mixed list into runs by role, one
 * parses on the calling thread, and one parses in an AsyncTask. getInstance lazily creates a
 * shared instance, though the constructor is also public.
 */
package com.solbevio.code.business;

import android.content.Context;
import android.os.AsyncTask;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.AccountInfo;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.SyncDataInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.json.JsonAccountProfileInfo;
import com.solbevio.mode.json.JsonLoginInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class JsonBusiness {
    private int SEND_FNISH = 1;
    private Gson mGson;
    private DataEngine mDataEngine;
    private static JsonBusiness instance;

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static JsonBusiness getInstance(Context context) {
        if (instance == null) {
            instance = new JsonBusiness(context);
        }
        return instance;
    }

    public JsonBusiness(Context context) {
        mDataEngine = DataEngine.getInstance(context);
        mGson = new Gson();
    }

    public void onJsonLogin(JsonLoginInfo jsonLoginInfo, String inPassword) {

        /** 清空角色和账户信息 */
        mDataEngine.clearTables();
        // Blank objects are set first, so with no roles in the response no role from an earlier
        // login remains selected.
        mDataEngine.setRole(new RoleInfo());
        mDataEngine.setMainRole(new RoleInfo());
        mDataEngine.setRoleData(new WeightEntity());
        AccountInfo accountInfo = jsonLoginInfo.getAccount();

        // The typed password is kept on the stored account, replacing whatever the response
        // account held in that field.
        accountInfo.setPassword(inPassword);
        mDataEngine.setAccount(accountInfo);
        /** 设置体重，身高单位 */
        mDataEngine.setWeightUnit(accountInfo.getWeight_unit());
        mDataEngine.setLengthUnit(accountInfo.getLength_unit());
        mDataEngine.storeRemindWeightTime(jsonLoginInfo.getRemind());
        ArrayList<RoleInfo> roles = jsonLoginInfo.getRole();

        if (roles != null && roles.size() > 0) {
            // The first role in the list becomes both the current and the main role; every role is
            // then stored.
            mDataEngine.setRole(roles.get(0));
            mDataEngine.setMainRole(roles.get(0));
            for (int i = 0; i < roles.size(); i++) {
                mDataEngine.storeRole(roles.get(i));
            }
        }
        if (mDataEngine.isLoginFirst()) {
            mDataEngine.setAppLogined();
        }

    }

    /**
     * Groups only consecutive entries with the same role id: role ids [1,1,2,1] give three calls,
     * with [1,1], [2] and [1], so role 1 is handled twice.
     */
    public void onSyncRoleDataInfo(JsonAccountProfileInfo syncDataInfo, long start) {
        if (syncDataInfo != null) {
            ArrayList<WeightEntity> roleDatas = syncDataInfo.getMdata();
            if (roleDatas != null && roleDatas.size() > 0) {
                long roleDatasRole = roleDatas.get(0).getRole_id();
                ArrayList<WeightEntity> roleDatasCur = new ArrayList<WeightEntity>();
                for (WeightEntity roleData : roleDatas) {
                    if (roleDatasRole != roleData.getRole_id()) {
                        // The running list is passed on and then cleared and reused for the next
                        // role's run.
                        onSyncRoleDataInfo(roleDatasRole, roleDatasCur, start);
                        roleDatasRole = roleData.getRole_id();
                        roleDatasCur.clear();
                    }
                    roleDatasCur.add(roleData);
                }
                if (roleDatasCur.size() > 0) {
                    onSyncRoleDataInfo(roleDatasRole, roleDatasCur, start);
                }
            }
        }
    }

    /**
     * The stored start is updated only when a sync record already exists for the role, but the
     * entries are parsed either way.
     */
    public void onSyncRoleDataInfo(long roleId, ArrayList<WeightEntity> roleDatas,
                                   long now) {
        SyncDataInfo syncDataInfo = mDataEngine.getSyncDataInfo(roleId);
        if (syncDataInfo != null) {
            syncDataInfo.setStart(now);
            mDataEngine.moditySyncDataInfo(syncDataInfo);
        }
        mDataEngine.parseRoleData(roleDatas, true);
    }

    /**
     * roleInfo must be non-null whenever the response is non-null, since its ids are read
     * directly; parsing runs on the caller's thread.
     */
    public void onSyncRoleDataInfoSync(JsonAccountProfileInfo syncDataInfo
            , RoleInfo roleInfo, long start, final long end) {
        if (syncDataInfo != null) {
            SyncDataInfo syncInfo = new SyncDataInfo();
            syncInfo.setAccount_id(roleInfo.getAccount_id());
            syncInfo.setRole_id(roleInfo.getId());
            syncInfo.setEnd(end);
            syncInfo.setStart(start);
            syncInfo.setLastsync(syncDataInfo.getLastsync());
            mDataEngine.storeSyncDataInfo(syncInfo);
            final List<WeightEntity> weightEntities = syncDataInfo.getMdata();
            if (weightEntities != null && weightEntities.size() > 0) {
                    mDataEngine.parseRoleData(weightEntities, true);
            }
        }
    }

    public void onSyncRoleDataInfo(JsonAccountProfileInfo syncDataInfo
            , RoleInfo roleInfo, long start, long end) {
        if (syncDataInfo != null) {
            SyncDataInfo syncInfo = new SyncDataInfo();
            syncInfo.setAccount_id(roleInfo.getAccount_id());
            syncInfo.setRole_id(roleInfo.getId());
            syncInfo.setEnd(end);
            syncInfo.setStart(start);
            syncInfo.setLastsync(syncDataInfo.getLastsync());
            // The sync record is stored before parsing begins, so for a short time it can describe
            // entries that are not yet parsed.
            mDataEngine.storeSyncDataInfo(syncInfo);
            final List<WeightEntity> weightEntities = syncDataInfo.getMdata();
            if (weightEntities != null && weightEntities.size() > 0) {
                // Only the parsing is moved to a background task; the method returns before it
                // finishes.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        mDataEngine.parseRoleData(weightEntities, true);
                        return null;
                    }
                }.execute();
            }
        }
    }

    /**
     * “注册”解析
     */
    public void onRegist(Object object) {
        // Serializing to JSON and reading it back turns the untyped response object into a typed
        // JsonLoginInfo.
        String json = mGson.toJson(object);
        JsonLoginInfo jsonLoginInfo = mGson.fromJson(json,
                JsonLoginInfo.class);
        // Unlike onJsonLogin, this neither clears the tables, stores a password nor stores any
        // roles.
        mDataEngine.setRole(new RoleInfo());
        mDataEngine.setMainRole(new RoleInfo());
        mDataEngine.setRoleData(new WeightEntity());
        AccountInfo accountInfo = jsonLoginInfo.getAccount();
        mDataEngine.setAccount(accountInfo);
        mDataEngine.setLengthUnit(accountInfo.getLength_unit());
        mDataEngine.setWeightUnit(accountInfo.getWeight_unit());
        mDataEngine.storeRemindWeightTime(jsonLoginInfo.getRemind());
    }

}
