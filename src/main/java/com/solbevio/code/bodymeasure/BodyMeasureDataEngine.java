/*
 * Stores body measurement records per role in the local database and keeps a per account and role
 * preference flag that gates incremental sync. syncBodyMeasureRecordsIncrement checks that flag
 * and asks the server for records, passing the highest id stored locally. syncBodyMeasureRecords
 * fetches synchronously and does not check the flag. Both paths turn the API result into a
 * BodyMeasureRecordListBean through a Gson round trip, tag each entity with the role's id and
 * account id, and save it with createEntity.
 */
package com.solbevio.code.bodymeasure;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.code.bodymeasure.bean.BodyMeasureRecordListBean;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.BodyMeasureDBUtil;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.BodyMeasureEntity;
import com.solbevio.mode.RoleInfo;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class BodyMeasureDataEngine {
    private static final String TAG="BodyMeasureDataEngine";
    private Context mCtx;
    private BodyMeasureDBUtil mBodyMeasureDBUtil;


    private PrefsUtil mPrefsUtil;

    private static BodyMeasureDataEngine sInstance=null;

    private static final String KEY_BODY_MEASURE_DATA_ENABLE="body_measure_data_enable_";

    public static BodyMeasureDataEngine getInstance(Context ctx){
        synchronized (BodyMeasureDataEngine.class) {
            if(null==sInstance)
            {
                // Keeps the application context, so the singleton does not hold on to an Activity.
                sInstance = new BodyMeasureDataEngine(ctx.getApplicationContext());
            }
        }
        return sInstance;
    }
    private BodyMeasureDataEngine(Context ctx){
        this.mCtx=ctx;
        mPrefsUtil=PrefsUtil.getInstance(mCtx);
        mBodyMeasureDBUtil=BodyMeasureDBUtil.getInstance(mCtx);
    }
    public boolean getBodyMeasureDataEnable(RoleInfo role){
        if(role==null){
            return false;
        }
        // The key is the prefix followed by the account id and the role id. For example, account 5
        // and role 12 give body_measure_data_enable_5_12. The setter builds the same key, and a
        // key that was never set reads as false.
        StringBuilder sb=new StringBuilder();
        sb.append(KEY_BODY_MEASURE_DATA_ENABLE);
        sb.append(role.getAccount_id());
        sb.append("_");
        sb.append(role.getId());
        return mPrefsUtil.getValue(sb.toString(),false);
    }
    public void setBodyMeasureDataEnable(RoleInfo role,boolean enable){
        if(role==null){
            return;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(KEY_BODY_MEASURE_DATA_ENABLE);
        sb.append(role.getAccount_id());
        sb.append("_");
        sb.append(role.getId());
        mPrefsUtil.setValue(sb.toString(),enable);
    }
    public void syncBodyMeasureRecords(RoleInfo role){
        if(role==null){
            return;
        }

        ApiImpl impl=new ApiImpl(mCtx);

        // The result comes back directly, and a failure arrives as an ApiCallFailInfo value rather
        // than an exception, so both cases are checked before parsing.
        Object res=impl.getBodyMeasureRecordSync(role.getId(),0,Integer.MAX_VALUE);

        if(res instanceof ApiImpl.ApiCallFailInfo){//失败
            return;
        }

        //成功
        if(res==null){
            return;
        }
        try {
            Gson gson=new Gson();
            // Serializing the untyped result and parsing it again turns it into the typed bean
            // without a cast.
            String json=gson.toJson(res);

            if(TextUtils.isEmpty(json)){
                return;
            }

            BodyMeasureRecordListBean page=gson.fromJson(json,BodyMeasureRecordListBean.class);

            if(page!=null){
                List<BodyMeasureEntity> data=page.getContent();

                if (data!=null) {
                    for (BodyMeasureEntity e : data) {
                        // Server records are stamped with the local role and account ids, so later
                        // queries by accountId and roleId find them.
                        e.setRoleId(role.getId());
                        e.setAccountId(role.getAccount_id());
                        mBodyMeasureDBUtil.createEntity(e);
                    }
                }
            }
        } catch (Exception e1) {
            LogUtil.i(TAG,e1.toString());
            e1.printStackTrace();
        }
    }
    public void createBodyMeasureEntity(BodyMeasureEntity entity){
        if(entity!=null){
            mBodyMeasureDBUtil.createEntity(entity);
        }
    }

    public BodyMeasureEntity getBodyMeasureEntity(long accountId,long roleId,long measureDataId){

        List<BodyMeasureEntity> list=mBodyMeasureDBUtil.getEntitiesById(accountId,roleId,measureDataId);

        if(list==null||list.isEmpty()){
            return null;
        }

        // When several rows match, the first one in the order BodyMeasureDBUtil returns is used.
        return list.get(0);

    }

    public void clearRecords(RoleInfo role) {
        if(role==null){
            return;
        }

        mBodyMeasureDBUtil.clearEntities(role.getAccount_id(),role.getId());
    }
    public void syncBodyMeasureRecordsIncrement(final RoleInfo role){
        // A null role already yields false here, because getBodyMeasureDataEnable returns false
        // for it.
        boolean enable=getBodyMeasureDataEnable(role);
        LogUtil.i(TAG,"syncBodyMeasureRecordsIncrement enable : "+enable);
        if(!enable||role==null){
            return;
        }

        ApiImpl impl=new ApiImpl(mCtx);

        // Stays 0 when the role has no stored records, so 0 is what gets sent.
        long id=0;

        List<BodyMeasureEntity> list=mBodyMeasureDBUtil.getMaxIdEntities(role.getAccount_id(),role.getId());

        if(list!=null&&!list.isEmpty()){
            BodyMeasureEntity e=list.get(0);
            id=e.getId();
        }

        LogUtil.i(TAG,"syncBodyMeasureRecordsIncrement maxId : "+id);
        // Results arrive through this listener, not as a return value, so the method returns
        // before any record is stored. The empty onFailure means failures leave the database
        // unchanged.
        impl.setApiImplListener(new ApiImplListener(){

            @Override
            public void onSuccess(Object res, Type type) {
                if(res==null){
                    return;
                }
                try {
                    Gson gson=new Gson();
                    String json=gson.toJson(res);

                    if(TextUtils.isEmpty(json)){
                        return;
                    }

                    BodyMeasureRecordListBean page=gson.fromJson(json,BodyMeasureRecordListBean.class);

                    if(page!=null){
                        List<BodyMeasureEntity> data=page.getContent();

                        if(data!=null){
                            for (BodyMeasureEntity e : data) {
                                e.setRoleId(role.getId());
                                e.setAccountId(role.getAccount_id());
                                mBodyMeasureDBUtil.createEntity(e);
                            }
                        }
                    }
                } catch (Exception e1) {
                    LogUtil.i(TAG,e1.toString());
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, int act) {

            }
        });
        impl.getBodyMeasureRecordIncrement(role.getId(),0,Integer.MAX_VALUE,id);
    }
}
