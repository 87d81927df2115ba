/*
 * Links the remote sport API in ApiImpl with the local databases for shared sports, custom sports,
 * recent sports and sport records, through one process-wide instance. Each *Sync method runs on
 * the calling thread and follows the same steps. It calls ApiImpl and treats an ApiCallFailInfo or
 * null result as failure. Otherwise it passes the result through Gson into typed beans, writes
 * them to the matching DB and posts a change event on LiveDataBus. Lookups by id read the local DB
 * first and ask the server only on a miss, caching the reply. Recent-sport rows keep only a source
 * id and a source type (0 shared, 1 custom), and the recent-list methods fill in the full sport
 * from those two fields.
 */
package com.solbevio.code.sport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.CustomSportDB;
import com.solbevio.code.db.RecentSportDB;
import com.solbevio.code.db.SharedSportDB;
import com.solbevio.code.db.SportRecordDB;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.sport.bean.CustomSportEntity;
import com.solbevio.code.sport.bean.CustomSportListBean;
import com.solbevio.code.sport.bean.SharedSportEntity;
import com.solbevio.code.sport.bean.SharedSportListBean;
import com.solbevio.code.sport.bean.SportBean;
import com.solbevio.code.sport.bean.SportCaloryAiCalResp;
import com.solbevio.code.sport.bean.SportEntity;
import com.solbevio.code.sport.bean.SportRecordEntity;
import com.solbevio.code.sport.model.SportMetModel;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.mode.RoleInfo;
import com.example.lib_skin.SkinManager;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class SportDataEngine {
    private static final String TAG = "SportDataEngine";
    /**
     * getThemeColor returns this in place of the skin's main color when that color's RGB part
     * equals the one fixed value it checks. It is public, so other code can use the same fallback.
     */
    public static final int DEFAULT_SPORT_THEME_COLOR = 0xffff8728;
    /**
     * Always the application context, taken in the constructor, so this long-lived singleton keeps
     * no Activity or other short-lived context reachable.
     */
    private Context mCtx;
    private static SportDataEngine sInstance;
    /**
     * Bound to the main looper, so Toasts raised by the *Sync methods show on the UI thread even
     * when those methods run on a worker thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * The first call creates the instance under a class lock. Later calls return that same
     * instance and ignore the context passed in. Any context works, because only its application
     * context is kept.
     */
    public static SportDataEngine getInstance(Context appCtx){
        synchronized (SportDataEngine.class) {
            if (sInstance == null) {
                sInstance = new SportDataEngine(appCtx);
            }
        }
        return sInstance;
    }

    private SportDataEngine(Context ctx){
        this.mCtx = ctx.getApplicationContext();
    }

    public static final int getThemeColor(){
        int color = SkinManager.getInstance().getColor("main_color_blue");
        // Masking with 0xffffff drops the alpha byte, so any alpha with the checked RGB matches.
        // For example, that RGB with alpha 0x80 still yields DEFAULT_SPORT_THEME_COLOR, while any
        // other color is returned unchanged with its own alpha.
        if ((color & 0xffffff) == 0x649cfd)
            return DEFAULT_SPORT_THEME_COLOR;
        return color;
    }

    //SharedSportDB
    public List<SportEntity> getSharedSportSync(String searchKey,  int pageIndex, int pageSize){
        // Fetches one page of shared sports in the current app language and caches every item in
        // SharedSportDB. Each item is wrapped as a SportEntity with source type 0. A null result
        // gives an empty list; a failure or parse error gives null, so the caller can ask again.
        ApiImpl api = new ApiImpl(mCtx);
        String lang = LanguageUIUtil.getInstance(mCtx).getCurAppLanguageCode();
        Object result = api.getSharedSportSync(searchKey, lang, pageIndex, pageSize);
        List<SportEntity> sportEntities = new LinkedList<SportEntity>();
        Gson gson = new Gson();
        // Unlike the write methods, an ApiCallFailInfo here shows no Toast; the caller only sees
        // null.
        if(!(result instanceof ApiImpl.ApiCallFailInfo) && result != null){
            try {
                // The Gson round trip turns whatever object ApiImpl returned into the typed
                // SharedSportListBean, whose content holds the page items.
                String resultStr = gson.toJson(result);
                if(!TextUtils.isEmpty(resultStr)){
                    SharedSportListBean sharedSportListBean = gson.fromJson(resultStr, SharedSportListBean.class);

                    List<SharedSportEntity> sharedSportEntities = null;
                    if(sharedSportListBean != null) {
                        sharedSportEntities = sharedSportListBean.getContent();
                    }

                    if(sharedSportEntities != null){
                        for(SharedSportEntity entity : sharedSportEntities){
                            // Each item is cached before it is wrapped, so a later
                            // getSharedSportByIdSync for the same id finds it locally without a
                            // server call.
                            SharedSportDB.getInstance(mCtx).create(entity);

                            sportEntities.add(new SportEntity(entity.getId(), 0, entity));
                        }
                    }
                }
            }catch (Exception ex){
                // If an exception is thrown partway through the loop, the items already cached are
                // kept, and the page is given back as null.
                ex.printStackTrace();
                LogUtil.i(TAG, ex.toString());
                sportEntities = null;
            }

        }
        return result instanceof ApiImpl.ApiCallFailInfo ? null : sportEntities;
    }

    /**
     * 计算运动消耗热量
     * @param met
     * @param quantity
     * @param type
     * @param weight
     * @param sex
     * @return 消耗热量
     */
    public static float calSportCalory(float met, float quantity, int type, float weight, int sex) {
        // Static and needs no context; it only forwards its five arguments, in the same order, to
        // SportMetModel.
        return SportMetModel.calSportCalory(met, quantity, type, weight, sex);
    }

    /**
     * 根据热量计算met
     * @param calory
     * @param quantity
     * @param type
     * @param weight
     * @param sex
     * @return
     */
    public static float calMetFromCalory(float calory, float quantity, int type, float weight, int sex) {
        // Forwards the same argument list as calSportCalory, to SportMetModel.calMetFromCalory.
        return SportMetModel.calMetFromCalory(calory, quantity, type, weight, sex);
    }

    /**
     * Uploads a single record as a one-element batch under that record's role. It then stores the
     * records the server returns, not the argument. Nothing is written locally when the call fails
     * or returns null.
     */
    public void addSportRecordSync(SportRecordEntity sportRecordEntity){
        if(sportRecordEntity == null)
            return ;

        ApiImpl api = new ApiImpl(mCtx);
        List<SportRecordEntity> list = new LinkedList<SportRecordEntity>();
        list.add(sportRecordEntity);
        Object result = api.addSportRecordsSync(sportRecordEntity.getRoleId(), list);

        if(result instanceof ApiImpl.ApiCallFailInfo){
            ApiImpl.ApiCallFailInfo errInfo = (ApiImpl.ApiCallFailInfo) result;
            // Posted to the main handler because this method may run off the UI thread; since it
            // returns void, this Toast is the only sign of failure.
            mMainHandler.post(() -> Toast.makeText(mCtx, errInfo.getMsg(), Toast.LENGTH_SHORT).show());

            return ;
        }

        if(result == null){
            return ;
        }

        try{
            Gson gson = new Gson();
            String resultStr = gson.toJson(result);
            if(TextUtils.isEmpty(resultStr))
                return ;

            List<SportRecordEntity> records = gson.fromJson(resultStr, new TypeToken<List<SportRecordEntity>>(){}.getType());

            if(records != null){
                for(SportRecordEntity entity : records){
                    // Every row built from a server reply gets sync flag 1, here and in the other
                    // paths that store server data.
                    entity.setSyncFlag(1);
                    SportRecordDB.getInstance(mCtx).create(entity);

                    // Refreshes the recent-sport entry for the sport this record refers to, once
                    // per returned record.
                    addToRecentSport(entity);
                }

                // Both events fire only after every returned row is stored. SPORT_ADD carries the
                // server's list, while SPORT_RECENT_ADD carries null and only signals a change.
                LiveDataBus.get().with("SPORT_ADD").postValue(records);
                LiveDataBus.get().with("SPORT_RECENT_ADD").postValue(null);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Keeps at most one recent row per account, role, source id and source type: any existing
     * match is deleted before the new row is created.
     */
    private void addToRecentSport(SportRecordEntity entity){
        if(entity == null)
            return ;

        // The new row has _id 0L and a null entity, so it holds only the keys. getRecentSportSync
        // and getRecentSportByIndexSync fill in the full sport later.
        SportEntity sportEntity = new SportEntity(0L, entity.getAccountId(), entity.getRoleId(),
                entity.getExId(), entity.getSource(), null);

        SportEntity sportEntityOld = RecentSportDB.getInstance(mCtx).getEntityBySourceId(sportEntity.getAccountId(),
                sportEntity.getRoleId(), sportEntity.getSourceId(), sportEntity.getSourceType());
        // Because all four keys must match, the same sport recorded under another role gets its
        // own recent row.
        if(sportEntityOld != null){
            RecentSportDB.getInstance(mCtx).deleteEntity(sportEntityOld.get_id());
        }

        RecentSportDB.getInstance(mCtx).create(sportEntity);
    }

    public List<SportRecordEntity> getSportRecordsSync(long startTime, long endTime, String roleId){
        // Reads only the local DB, so it sees only what syncAllSportDataSync or the add and update
        // paths have stored.
        return SportRecordDB.getInstance(mCtx).getEntitiesByTime(startTime, endTime, roleId, roleId);
    }

    /**
     * Deletes on the server first and removes the local row only if that call did not return an
     * ApiCallFailInfo. A null result counts as success here, unlike in the add and update paths.
     */
    public void deleteSportRecordSync(SportRecordEntity entity){
        if(entity  == null)
            return ;
        ApiImpl api = new ApiImpl(mCtx);
        List<Long> idList = new LinkedList<Long>();
        idList.add(entity.getId());

        Object result = api.deleteSportRecordBatchSync(idList);
        if(result instanceof ApiImpl.ApiCallFailInfo){
            ApiImpl.ApiCallFailInfo errInfo = (ApiImpl.ApiCallFailInfo) result;
            mMainHandler.post(() -> Toast.makeText(mCtx, errInfo.getMsg(), Toast.LENGTH_SHORT).show());
            return ;
        }

        // Uses the server id from getId, not the local _id; the event that follows carries the
        // caller's own entity.
        SportRecordDB.getInstance(mCtx).deleteEntityById(entity.getId());
        LiveDataBus.get().with("SPORT_DELETE").postValue(entity);
    }

    public void updateSportRecordSync(SportRecordEntity entity){
        if(entity == null)
            return ;
        ApiImpl api = new ApiImpl(mCtx);
        // The stored row is built from the server's reply, not from the argument, so fields the
        // server changes win locally.
        Object result = api.updateSportRecordsSync(entity);
        if(result instanceof ApiImpl.ApiCallFailInfo){
            ApiImpl.ApiCallFailInfo errInfo = (ApiImpl.ApiCallFailInfo) result;
            mMainHandler.post(() -> Toast.makeText(mCtx, errInfo.getMsg(), Toast.LENGTH_SHORT).show());
            return ;
        }

        if(result == null){
            return ;
        }

        try{
            Gson gson = new Gson();
            String resultStr = gson.toJson(result);
            if(TextUtils.isEmpty(resultStr))
                return ;

            SportRecordEntity record = gson.fromJson(resultStr, SportRecordEntity.class);
            if(record != null){
                // The local row key comes from the caller's entity, so updateEntity targets the
                // existing row while every other field comes from the server reply.
                record.set_id(entity.get_id());
                record.setSyncFlag(1);
                SportRecordDB.getInstance(mCtx).updateEntity(record);

                LiveDataBus.get().with("SPORT_UPDATE").postValue(record);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Returns the cached SharedSportDB row when there is one. Otherwise it asks the server for
     * this single id and returns null if neither source has it.
     */
    public SharedSportEntity getSharedSportByIdSync(long id){
        SharedSportEntity sharedSportEntity = SharedSportDB.getInstance(mCtx).getEntityById(id);

        if(sharedSportEntity == null){
            ApiImpl api = new ApiImpl(mCtx);
            List<Long> idList = new LinkedList<Long>();
            idList.add(id);
            // This method sends type 2 and getCustomSportByIdSync sends 1. These request codes are
            // separate from the 0/1 source types used in SportEntity.
            Object result = api.getSportSync(idList, 2);

            if(result instanceof ApiImpl.ApiCallFailInfo || result == null)
                return sharedSportEntity;

            try {
                Gson gson = new Gson();
                String resultStr = gson.toJson(result);
                if (TextUtils.isEmpty(resultStr))
                    return sharedSportEntity;

                List<SharedSportEntity> bodyFats = gson.fromJson(resultStr, new TypeToken<List<SharedSportEntity>>() {
                }.getType());

                if (bodyFats != null) {
                    for (SharedSportEntity sharedSport : bodyFats) {
                        SharedSportDB.getInstance(mCtx).create(sharedSport);

                        // When the server returns several items, all are cached and the last one
                        // is returned. An empty list returns the null from the DB lookup.
                        sharedSportEntity = sharedSport;
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
                LogUtil.i(TAG, ex.toString());
            }
        }

        return sharedSportEntity;
    }

    public CustomSportEntity getCustomSportByIdSync(long id){
        // Same cache-first lookup as getSharedSportByIdSync, but against CustomSportDB and with
        // type 1 in the server request.
        CustomSportEntity entity = CustomSportDB.getInstance(mCtx).getEntityById(id);

        if(entity == null){
            ApiImpl api = new ApiImpl(mCtx);
            List<Long> idList = new LinkedList<Long>();
            idList.add(id);
            Object result = api.getSportSync(idList, 1);

            if(result instanceof ApiImpl.ApiCallFailInfo || result == null)
                return entity;

            try{
                Gson gson = new Gson();
                String resultStr = gson.toJson(result);
                if(TextUtils.isEmpty(resultStr))
                    return entity;

                List<CustomSportEntity> customSportEntities = gson.fromJson(resultStr, new TypeToken<List<CustomSportEntity>>(){}.getType());

                if(customSportEntities != null){
                    for(CustomSportEntity customSport : customSportEntities){
                        CustomSportDB.getInstance(mCtx).create(customSport);

                        entity = customSport;
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
                LogUtil.i(TAG, ex.toString());
            }
        }

        return entity;
    }

    /**
     * Reads one page of the current account's custom sports from the local DB only, wrapped with
     * source type 1. With no current role, account id 0 is used.
     */
    public List<SportEntity> getMySportSync(int pageIndex, int pageSize){
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();
        long accountId = roleInfo != null ? roleInfo.getAccount_id() : 0;
        List<CustomSportEntity> entities = CustomSportDB.getInstance(mCtx).getEntitiesByPage(accountId, pageIndex, pageSize);
        List<SportEntity> sportEntities = new LinkedList<SportEntity>();

        if(entities != null){
            for(CustomSportEntity entity : entities){
                sportEntities.add(new SportEntity(entity.getId(), 1, entity));
            }
        }
        return sportEntities;
    }

    /**
     * Searches the server in the current app language. Each hit is cached in the DB that its
     * source field selects and wrapped with that same source type. Any failure gives an empty
     * list.
     */
    public List<SportEntity> searchSportSync(String searchKey){
        List<SportEntity> sportEntities = new LinkedList<SportEntity>();
        ApiImpl api = new ApiImpl(mCtx);
        String lang = LanguageUIUtil.getInstance(mCtx).getCurAppLanguageCode();
        Object result = api.searchSportSync(searchKey, lang);
        if(result instanceof  ApiImpl.ApiCallFailInfo || result == null)
            return sportEntities;

        try{
            Gson gson = new Gson();
            String resultStr = gson.toJson(result);
            if(TextUtils.isEmpty(resultStr))
                return sportEntities;

            List<SportBean> sportBeans = gson.fromJson(resultStr, new TypeToken<List<SportBean>>(){}.getType());
            if(sportBeans != null){
                for(SportBean sportBean : sportBeans){
                    // Only sources 0 and 1 are handled and any other value is skipped, so the
                    // output keeps the server's order minus the skipped hits. For example, sources
                    // [0, 3, 1] give two entries: shared, then custom.
                    if(sportBean.getSource() == 0){
                        SharedSportEntity sharedSportEntity = new SharedSportEntity(sportBean.getId(), sportBean.getName(),
                                sportBean.getMet(), sportBean.getCategory(),  sportBean.getType(), sportBean.getLang(), sportBean.getIcon());

                        SharedSportDB.getInstance(mCtx).create(sharedSportEntity);
                        sportEntities.add(new SportEntity(sharedSportEntity.getId(), 0, sharedSportEntity));
                    }
                    else if(sportBean.getSource() == 1){
                        CustomSportEntity customSportEntity = new CustomSportEntity(sportBean.getId(), sportBean.getAccount_id(), sportBean.getRole_id(), sportBean.getName(),
                                sportBean.getMet(), sportBean.getCategory(), sportBean.getValue(), sportBean.getType(),  sportBean.getLang(),
                                sportBean.getCreateTime(), sportBean.getUpdateTime(), sportBean.getIcon());

                        CustomSportDB.getInstance(mCtx).create(customSportEntity);
                        sportEntities.add(new SportEntity(customSportEntity.getId(), 1, customSportEntity));
                    }
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
            LogUtil.i(TAG, ex.toString());
        }
        return sportEntities;
    }

    /**
     * Reads a local page of recent rows for the current account and role, or 0 for both when no
     * role is set, then attaches each row's full sport.
     */
    public List<SportEntity> getRecentSportSync(int pageIndex, int pageSize){
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();
        long accountId =  roleInfo != null ? roleInfo.getAccount_id() : 0;
        long roleId = roleInfo != null ? roleInfo.getId() : 0;
        List<SportEntity> sportEntities = RecentSportDB.getInstance(mCtx).getEntitiesByPage(accountId, roleId, pageIndex, pageSize);
        if(sportEntities != null){
            for(SportEntity sportEntity : sportEntities){
                if(sportEntity.getSourceType() == 0){
                    // Resolving each row through the cache-first lookups may make one server call
                    // per uncached row. A row found nowhere keeps a null entity, and rows whose
                    // source type is neither 0 nor 1 are left unchanged.
                    sportEntity.setEntity(getSharedSportByIdSync(sportEntity.getSourceId()));
                }
                else if(sportEntity.getSourceType() == 1){
                    sportEntity.setEntity(getCustomSportByIdSync(sportEntity.getSourceId()));
                }
            }
        }
        return sportEntities;
    }

    //与服务端同步本地所有运动数据
    public void syncAllSportDataSync(RoleInfo roleInfo) {
        // Pulls all of the role's sport records, then its custom sports, from the server into the
        // local DBs. Does nothing without a role.
        if (roleInfo == null)
            return;

        ApiImpl api = new ApiImpl(mCtx);
        //SportRecordDB
        Object result = api.getSportRecord(roleInfo.getId(), Integer.MAX_VALUE, 0L);
        // A do { } while (false) block runs once and lets each failed check break out to the
        // custom-sport step instead of returning, so a failure in the first pull does not skip the
        // second.
        do {
            if (result instanceof ApiImpl.ApiCallFailInfo)
                break;

            if (result == null)
                break;

            try {
                Gson gson = new Gson();
                String resultStr = gson.toJson(result);
                if (TextUtils.isEmpty(resultStr))
                    break;

                List<SportRecordEntity> sportRecordEntities = gson.fromJson(resultStr, new TypeToken<List<SportRecordEntity>>() {
                }.getType());

                if (sportRecordEntities == null)
                    break;

                for (SportRecordEntity sportRecordEntity : sportRecordEntities) {
                    // Each pulled record is marked synced before it is stored, like records that
                    // come back from addSportRecordSync.
                    sportRecordEntity.setSyncFlag(1);
                    SportRecordDB.getInstance(mCtx).create(sportRecordEntity);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } while (false);

        //CustomSportDB
        result = api.getCustomSport(roleInfo.getId(), 0, Integer.MAX_VALUE);
        // Same single-pass block for custom sports. Here the reply is a list bean whose content
        // holds the entities, as in getSharedSportSync.
        do {
            if (result instanceof ApiImpl.ApiCallFailInfo)
                break;

            if (result == null)
                break;

            try {
                Gson gson = new Gson();
                String resultStr = gson.toJson(result);
                if (TextUtils.isEmpty(resultStr))
                    break;

                CustomSportListBean customSportBean = gson.fromJson(resultStr, CustomSportListBean.class);
                List<CustomSportEntity> customSportEntities = null;
                if (customSportBean != null) {
                    customSportEntities = customSportBean.getContent();
                }

                if (customSportEntities == null)
                    break;

                for (CustomSportEntity customSportEntity : customSportEntities) {
                    CustomSportDB.getInstance(mCtx).create(customSportEntity);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } while (false);
    }

    /**
     * Sends the edit and stores the server's returned entity through create, not an update call.
     * Returns true only when that entity was stored and CUSTOM_SPORT_UPDATE was posted.
     */
    public boolean updateMySportSync(CustomSportEntity entity){
        if(entity == null)
            return false;
        ApiImpl api = new ApiImpl(mCtx);
        Object result = api.updateCustomSport(entity);
        if(result instanceof ApiImpl.ApiCallFailInfo){
            ApiImpl.ApiCallFailInfo errInfo = (ApiImpl.ApiCallFailInfo) result;
            mMainHandler.post(() -> Toast.makeText(mCtx, errInfo.getMsg(), Toast.LENGTH_SHORT).show());
            return false;
        }
        if(result == null){
            return false;
        }

        try{
            Gson gson = new Gson();
            String resultStr = gson.toJson(result);
            if(TextUtils.isEmpty(resultStr))
                return false;

            CustomSportEntity customSportEntity = gson.fromJson(resultStr, CustomSportEntity.class);
            if(customSportEntity != null) {
                CustomSportDB.getInstance(mCtx).create(customSportEntity);

                LiveDataBus.get().with("CUSTOM_SPORT_UPDATE").postValue(customSportEntity);
                return true;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Adds one custom sport as a one-element batch under the entity's role. Returns true only when
     * the server returns at least one entity; all of them are cached, then announced together on
     * CUSTOM_SPORT_ADD.
     */
    public boolean createMySportSync(CustomSportEntity entity){
        if(entity == null)
            return false;

        ApiImpl api = new ApiImpl(mCtx);
        List<CustomSportEntity> list = new LinkedList<CustomSportEntity>();
        list.add(entity);
        Object result = api.addCustomSportBatch(entity.getRoleId(), list);
        if(result instanceof ApiImpl.ApiCallFailInfo){
            ApiImpl.ApiCallFailInfo errInfo = (ApiImpl.ApiCallFailInfo) result;
            mMainHandler.post(() -> Toast.makeText(mCtx, errInfo.getMsg(), Toast.LENGTH_SHORT).show());
            return false;
        }

        if(result == null)
            return false;

        try{
            Gson gson = new Gson();
            String resultStr = gson.toJson(result);
            if(TextUtils.isEmpty(resultStr))
                return false;


            List<CustomSportEntity> customSports = gson.fromJson(resultStr, new TypeToken<List<CustomSportEntity>>(){}.getType());
            // An empty returned list gives false even though the call itself did not fail, and in
            // that case nothing is posted.
            if(customSports != null && !customSports.isEmpty()){
                for(CustomSportEntity customSportEntity : customSports){
                    CustomSportDB.getInstance(mCtx).create(customSportEntity);
                }

                LiveDataBus.get().with("CUSTOM_SPORT_ADD").postValue(customSports);
                return true;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Deletes on the server first. Any result other than an ApiCallFailInfo, null included, counts
     * as success. Then it removes the local row, posts CUSTOM_SPORT_DELETE and clears the recent
     * rows that point at this sport.
     */
    public boolean deleteCustomSport(CustomSportEntity customSport){
        if(customSport == null)
            return false;

        ApiImpl api = new ApiImpl(mCtx);
        Object result = api.deleteCustomSport(Arrays.asList(customSport.getId()));
        if(result instanceof ApiImpl.ApiCallFailInfo){
            ApiImpl.ApiCallFailInfo errInfo = (ApiImpl.ApiCallFailInfo) result;
            mMainHandler.post(() -> Toast.makeText(mCtx, errInfo.getMsg(), Toast.LENGTH_SHORT).show());

            return false;
        }

        CustomSportDB.getInstance(mCtx).deleteEntity(customSport.getId());
        LiveDataBus.get().with("CUSTOM_SPORT_DELETE").postValue(customSport);
        removeRelatedRecentSportsSync(customSport);
        return true;
    }

    private void removeRelatedRecentSportsSync(CustomSportEntity customSport){
        if(customSport == null)
            return ;
        // This lookup passes only the sport id and source type 1, with no account or role. Every
        // row it returns is deleted, and the whole list is posted once on RECENT_SPORT_DELETE.
        List<SportEntity> entities = RecentSportDB.getInstance(mCtx).getEntityBySourceId(customSport.getId(), 1);
        // When nothing matches, no event is posted and nothing is logged.
        if(entities == null || entities.isEmpty())
            return ;

        for(SportEntity sportEntity : entities){
            RecentSportDB.getInstance(mCtx).deleteEntity(sportEntity.get_id());
        }

        LiveDataBus.get().with("RECENT_SPORT_DELETE").postValue(entities);
        LogUtil.i(TAG, "removeRelatedRecentSportsSync : " + entities.size());
    }

    /**
     * Works like getMySportSync but uses the DB's index query, and no page size is passed from
     * here. Account id 0 is used when no role is set.
     */
    public List<SportEntity> getMySportEntityByIndexSync(int pageIndex){
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();
        long accountId = roleInfo != null ? roleInfo.getAccount_id() : 0;
        List<CustomSportEntity> bodyItems = CustomSportDB.getInstance(mCtx).getEntitiesByIndex(accountId, pageIndex);
        List<SportEntity> entities = new LinkedList<SportEntity>();

        if(bodyItems != null){
            for(CustomSportEntity entity : bodyItems){
                entities.add(new SportEntity(entity.getId(), 1, entity));
            }
        }
        return entities;
    }

    /**
     * Index-based form of getRecentSportSync; each row's full sport is resolved the same way, with
     * the same possible server calls.
     */
    public List<SportEntity> getRecentSportByIndexSync(int pageIndex, int pageSize){
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();
        long accountId = roleInfo != null ? roleInfo.getAccount_id() : 0;
        long roleId = roleInfo != null ? roleInfo.getId() : 0;

        List<SportEntity> sportEntities = RecentSportDB.getInstance(mCtx).getEntitiesByIndex(accountId, roleId, pageIndex, pageSize);
        if(sportEntities != null){
            for(SportEntity sportEntity : sportEntities){
                if(sportEntity.getSourceType() == 0){
                    sportEntity.setEntity(getSharedSportByIdSync(sportEntity.getSourceId()));
                }
                else if(sportEntity.getSourceType() == 1){
                    sportEntity.setEntity(getCustomSportByIdSync(sportEntity.getSourceId()));
                }
            }
        }
        return sportEntities;
    }

    /**
     *
     * @param roleId
     * @param gender
     * @param weight
     * @param sportType
     * @param sportTime
     * @param age
     * @return 成功返回消耗热量, 失败返回0
     */
    public float sportCaloryAiCalSync(long roleId, int gender/*性别 0-female 1-male*/, float weight, String sportType,
                         int sportTime, int age){
        // Asks the server to estimate calories for a free-text sport in the current app language.
        // Gender 0 is sent as one label and every other value as the other, so any non-zero gender
        // counts as 1.
        Object result = new ApiImpl(mCtx).sportCaloryAiCal(roleId, LanguageUIUtil.getInstance(mCtx).getCurAppLanguageCode(), gender==0?"女":"男", weight,
                sportType, sportTime, age);
        // A failed call shows its message in a Toast and then falls through to return 0.
        if(result instanceof ApiImpl.ApiCallFailInfo){
            ApiImpl.ApiCallFailInfo errInfo = (ApiImpl.ApiCallFailInfo) result;
            mMainHandler.post(() -> Toast.makeText(mCtx, errInfo.getMsg(), Toast.LENGTH_SHORT).show());
        }
        else if(result != null){
            Gson gson = new Gson();
            try {
                String resultStr = gson.toJson(result);
                if(TextUtils.isEmpty(resultStr))
                    return 0.0f;

                SportCaloryAiCalResp sportCaloryAiCalResp = gson.fromJson(resultStr, SportCaloryAiCalResp.class);
                if(sportCaloryAiCalResp != null){
                    if(sportCaloryAiCalResp.isSuccess()){
                        // A successful reply with no exercise object also gives 0, which the
                        // caller cannot tell apart from a failure.
                        return sportCaloryAiCalResp.getExercise() != null ? sportCaloryAiCalResp.getExercise().getCalorie() : 0.0f;
                    }
                    else {
                        // An unsuccessful reply is reported with a fixed string resource, not with
                        // any text from the reply, and the method then returns 0 below.
                        mMainHandler.post(() -> Toast.makeText(mCtx,
                                com.solbevio.code.R.string.ai_cannot_recognize_u_str_p_re_enter, Toast.LENGTH_SHORT).show());
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
        return 0.0f;
    }

    /**
     * Finds a custom sport of the current account with this name, skipping the row whose id is
     * excludeId. Passing the id of the sport being edited keeps it from matching itself. Returns
     * null for an empty name, without a DB query.
     */
    public CustomSportEntity queryCustomSportEntityByNameExcludeIdSync(String name, long excludeId){
        if(TextUtils.isEmpty(name))
            return null;
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();
        long accountId = roleInfo != null ? roleInfo.getAccount_id() : 0;

        return CustomSportDB.getInstance(mCtx).getEntityByName(accountId, name, excludeId);
    }
}
