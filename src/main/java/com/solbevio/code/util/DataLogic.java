/*
 * Uploads weight records through ApiImpl and reconciles the local database with the server reply.
 * init lazily builds one shared instance on the application context with double-checked locking.
 * On success, the first returned record's server id and role id are copied onto the local row with
 * the same role id and weight time, and that row is flagged isdelete 2 if the server marks it
 * invalid. The row is then saved and posted on the WEIGHT_ENTITIES_UPDATE bus, and two widget
 * providers are notified. On failure a sync worker is started.
 */
package com.solbevio.code.util;

import android.content.Context;

import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.business.SyncWorkManager;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.mode.WeightEntity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DataLogic {
    /**
     * volatile so a thread passing the unlocked null check in init sees a fully built instance.
     */
    private static volatile DataLogic instance;

    private ApiImpl impl;
    protected Context context;

    public DataLogic(Context context) {
        this.context = context;
        impl = new ApiImpl(context);
    }

    public static DataLogic init(Context context) {

        if (instance == null) {
            synchronized (DataLogic.class) {
                if (instance == null) {
                    // The application context is kept, so the shared instance does not hold a
                    // shorter-lived context such as an Activity.
                    instance = new DataLogic(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void updateRoleData(WeightEntity weightEntity) {
        ArrayList<WeightEntity> entities = new ArrayList<>();
        entities.add(weightEntity);
        updateRoleData(entities);
    }

    public void updateRoleData(ArrayList<WeightEntity> entities) {
        LogUtil.i("DataLogic", "上传之前的数据~~~~~~" + entities.toString());
        impl.updateRoleData(entities);
        impl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                if (object == null) {
                    return;
                }
                Gson gson = new Gson();
                // The untyped result is turned into a WeightEntity array by a JSON round trip;
                // only element 0 is read, even when several records were uploaded.
                WeightEntity[] weightEntities2 = gson.fromJson(gson.toJson(object), WeightEntity[].class);
                if (weightEntities2.length > 0) {
                    LogUtil.i("DataLogic", "上传成功~~~~~~" + object.toString());
                    WeightEntity weightEntity1 = RoleDataDBUtil.getInstance(context).findRoleDataByRoleIdAndTime(weightEntities2[0].getRole_id(), weightEntities2[0].getWeight_time());
                    if (weightEntity1 != null) {
                        // Only the string "t" marks the record deleted; otherwise the local delete
                        // flag is kept.
                        if (weightEntities2[0].getInvalid() != null && weightEntities2[0].getInvalid().equals("t")) {
                            weightEntity1.setIsdelete(2);
                        }
                        weightEntity1.setId(weightEntities2[0].getId());
                        weightEntity1.setRole_id(weightEntities2[0].getRole_id());
                        RoleDataDBUtil.getInstance(context).modifyRoleDataByTime(weightEntity1);
                        LiveDataBus.get().with("WEIGHT_ENTITIES_UPDATE").postValue(weightEntity1);
                        WidgetsUtil.INSTANCE.sendNotify(context,"com.solbevio.btcontrol.app_widgets.AppWidgetSmallDataWeightProvider");
                        WidgetsUtil.INSTANCE.sendNotify(context,"com.solbevio.btcontrol.app_widgets.AppWidgetWeekWeightProvider");
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (context!= null) {
                    SyncWorkManager.startSyncWorker(context);
                }
            }
        });
    }
}
