/*
 * Binds a scanned venue body-analyzer QR code to a role and then opens the measurement report.
 * venueDataBind asks the server for the role's body-measure record and compares its phone with the
 * QR bind number. A match goes straight to toGetAndShowReport, a mismatch shows a rebind hint, and
 * failure code 411 goes to toVerifyId. After confirmation, toVerifyId binds the number on the
 * server, clears and resyncs the role's local records off the main thread, then calls
 * toGetAndShowReport on the UI thread. toGetAndShowReport stores the QR's record locally and opens
 * BodyMeasureReportActivity with its local _id.
 */
package com.solbevio.btcontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solbevio.btcontrol.activity.report.BodyMeasureReportActivity;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.bean.QrcodeJsonBean;
import com.solbevio.code.bodymeasure.BodyMeasureDataEngine;
import com.solbevio.code.bodymeasure.bean.BindBodyMeasureIdResp;
import com.solbevio.code.bodymeasure.bean.BodyMeasureRecordListBean;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.LogUtil;
import com.solbevio.mode.BodyMeasureEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.VenueDataBindDialog;
import com.solbevio.view.dialog.VenueDataReBindHintDialog;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 场馆秤绑定逻辑工具类
 */
public class VenueDataBindUtils {
    private static final String TAG = "VenueDataBindUtils";

    /**
     * Ignores any payload whose type is not bodyAnalyzer. The server request is asynchronous, so
     * body-measure data is enabled for the role before the result arrives, whatever that result
     * turns out to be.
     */
    public static void venueDataBind(Activity activity, QrcodeJsonBean qrcodeJsonBean, RoleInfo roleInfo) {
        if(activity == null || roleInfo == null || qrcodeJsonBean == null || !TextUtils.equals("bodyAnalyzer", qrcodeJsonBean.getType())){
            return;
        }

        // The application context goes to ApiImpl and the data engine, while the later steps keep
        // the activity itself for dialogs and navigation.
        Context conetnt = activity.getApplicationContext();
        ApiImpl apiImpl = new ApiImpl(conetnt);
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object o, Type type) {
                LogUtil.i(TAG, "getBodyMeasureRecord data : " + o);
                if(o != null){
                    Gson gson = new Gson();
                    // The listener hands over an untyped object, so it is serialised back to JSON
                    // and parsed into the typed bean.
                    String str = gson.toJson(o);
                    if(!TextUtils.isEmpty(str)){
                        BodyMeasureRecordListBean bodyMeasureRecordListBean = gson.fromJson(str, BodyMeasureRecordListBean.class);
                        if(bodyMeasureRecordListBean != null && bodyMeasureRecordListBean.getContent() != null){
                            // bindNo ends as the phone of the last listed entity, or stays empty
                            // when the list is empty; an empty value differs from any non-empty QR
                            // bind number and so leads to the rebind hint.
                            String bindNo = "";
                            for(BodyMeasureEntity entity : bodyMeasureRecordListBean.getContent()){
                                bindNo = entity.getPhone();
                            }

                            if(!TextUtils.equals(bindNo, qrcodeJsonBean.getBindNo())){
                                toReboundHint(activity, roleInfo, qrcodeJsonBean, bindNo);
                            }else{
                                toGetAndShowReport(activity, roleInfo, qrcodeJsonBean);

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String s, int i) {
                LogUtil.i(TAG, "getBodyMeasureRecord msg : " + s +" code : " + i);
                // Only code 411 opens the verify dialog; every other failure is logged and the
                // flow stops.
                if(i == 411){
                    toVerifyId(activity, qrcodeJsonBean, roleInfo);
                }
            }
        });

        apiImpl.getBodyMeasureRecord(roleInfo.getId(), 0,1);
        BodyMeasureDataEngine.getInstance(conetnt).setBodyMeasureDataEnable(roleInfo, true);
    }

    private static void toGetAndShowReport(Activity activity, RoleInfo roleInfo, QrcodeJsonBean qrcodeJsonBean){
        // Returns without doing anything once the activity is finishing or destroyed, which can
        // happen while the preceding request or dialog was pending.
        if(activity == null || activity.isDestroyed() || activity.isFinishing() || qrcodeJsonBean == null || roleInfo == null){
            return;
        }

        Context content = activity.getApplicationContext();
        ApiImpl apiImpl = new ApiImpl(activity);
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object o, Type type) {
                LogUtil.i(TAG, "queryBodyMeasureRecord data : " + o);
                if(o != null){
                    try {
                        Gson gson = new Gson();
                        String str = gson.toJson(o);
                        if(!TextUtils.isEmpty(str)){
                            // Role and account ids are set from roleInfo before storing, and the
                            // reload below looks the record up by them.
                            BodyMeasureEntity entity = gson.fromJson(str, BodyMeasureEntity.class);
                            if(entity != null) {
                                entity.setRoleId(roleInfo.getId());
                                entity.setAccountId(roleInfo.getAccount_id());
                                ThreadUtil.executeThread(() -> {
                                    BodyMeasureDataEngine.getInstance(content).createBodyMeasureEntity(entity);
                                    // The record is reloaded from the local store to get its local
                                    // _id, which is what the report screen receives; if the lookup
                                    // returns null, no screen is opened.
                                    BodyMeasureEntity entity1 = BodyMeasureDataEngine.getInstance(content).getBodyMeasureEntity(entity.getId(), entity.getAccountId(), entity.getRoleId());
                                    // Checked again because the activity may have closed during
                                    // the database work on the worker thread.
                                    if (entity1 != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                        // Switches back to the UI thread from the worker thread
                                        // before starting the activity.
                                        activity.runOnUiThread(() -> {
                                            Intent intent = new Intent(activity, BodyMeasureReportActivity.class);
                                            intent.putExtra("_id", entity1.get_id());
                                            activity.startActivity(intent);
                                        });
                                    }

                                });
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        LogUtil.i(TAG, e.toString());
                    }

                }
            }

            @Override
            public void onFailure(String s, int i) {
                LogUtil.i(TAG, "queryBodyMeasureRecord msg : " + s +" code : " + i);
            }
        });

        // Looks up, for this role, the record whose id is carried in the QR code.
        apiImpl.queryBodyMeasureRecord(qrcodeJsonBean.getId(), roleInfo.getId());
    }

    /**
     * Shows the currently bound number; confirming moves on to verification, and cancelling ends
     * the flow.
     */
    private static void toReboundHint(Activity activity, RoleInfo roleInfo, QrcodeJsonBean qrcodeJsonBean, String bindNo){
        if(activity == null || activity.isDestroyed() || activity.isFinishing() || qrcodeJsonBean == null || roleInfo == null){
            return;
        }

        VenueDataReBindHintDialog reBindDialog = new VenueDataReBindHintDialog(activity, bindNo, new VenueDataReBindHintDialog.Callback() {
            @Override
            public void onOk() {
                toVerifyId(activity, qrcodeJsonBean, roleInfo);
            }

            @Override
            public void onCancel() {

            }
        });

        reBindDialog.showDialog();
    }

    private static void toVerifyId(Activity activity, QrcodeJsonBean qrcodeJsonBean, RoleInfo roleInfo){
        if(activity == null || activity.isDestroyed() || activity.isFinishing() || qrcodeJsonBean == null || roleInfo == null){
            return;
        }

        Context context = activity.getApplicationContext();
        // The dialog shows the QR bind number; on confirmation the server bind request is sent.
        VenueDataBindDialog verifyDialog = new VenueDataBindDialog(activity, qrcodeJsonBean.getBindNo(), new VenueDataBindDialog.Callback() {
            @Override
            public void onOk() {
                ApiImpl api = new ApiImpl(activity);
                api.setApiImplListener(new ApiImplListener() {
                    @Override
                    public void onSuccess(Object o, Type type) {
                        LogUtil.i(TAG, "bindBodyMeasureId : " + o);
                        if(o != null){
                            try {
                                Gson gson = new Gson();
                                String str = gson.toJson(o);
                                if(!TextUtils.isEmpty(str)){
                                    BindBodyMeasureIdResp resp = gson.fromJson(str, BindBodyMeasureIdResp.class);
                                    if(resp != null){
                                        ThreadUtil.executeThread(() -> {
                                            // Clearing before syncing leaves the role with only
                                            // freshly synced records; the reverse order would wipe
                                            // what was just fetched.
                                            BodyMeasureDataEngine.getInstance(context).clearRecords(roleInfo);
                                            BodyMeasureDataEngine.getInstance(context).syncBodyMeasureRecords(roleInfo);

                                            // The report step runs on the UI thread and checks the
                                            // activity state itself before it starts its request.
                                            activity.runOnUiThread(() -> {
                                                toGetAndShowReport(activity, roleInfo, qrcodeJsonBean);
                                            });
                                        });
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                LogUtil.i(TAG, e.toString());
                            }
                        }
                    }

                    // A failed bind ends the flow here, and no dialog or report follows.
                    @Override
                    public void onFailure(String s, int i) {

                    }
                });

                api.bindBodyMeasureId(roleInfo.getAccount_id(), roleInfo.getId(), qrcodeJsonBean.getBindNo());
            }

            @Override
            public void onCancel() {

            }
        });

        verifyDialog.showDialog();
    }
}
