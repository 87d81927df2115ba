/*
 * Checks on a worker thread whether the current role has any weight record, then reports the
 * answer through a callback on the UI thread. When there is none and the caller asks for it, it
 * also shows a toast and a dialog for adding a weight by hand.
 */
package com.solbevio.btcontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.report.HandAddWeightDialog;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;

/**
 * 检查角色是否有测量记录
 */
public class RoleWeightCheckUtils {

    /**
     * @param activity  目标页面
     * @param showDialog  如果没获取到体重，是否弹出手动添加体重记录
     * @param callback   从异步获取缓存，并切回主线程
     */
    public static void checkIfRoleHasWeightAsync(Activity activity, boolean showDialog, RoleWeightCheckCallback callback) {
        // Returns without ever calling the callback, so callers must not wait for a result after
        // passing null.
        if (activity == null || callback == null) {
            return;
        }
        //开辟子线程，去查数据库
        ThreadUtil.executeThread(() -> {
            Context context = activity.getApplicationContext();
            // The current role is read on the worker thread, so the answer reflects the role
            // active when the thread runs, not when the call was made.
            RoleInfo roleInfo = DataEngine.getInstance(context).getCurRole();
            boolean hasWeight = DataEngine.getInstance(context).findLastWeightEntity(roleInfo) != null;
            //切回主线程回调结果
            activity.runOnUiThread(() -> {
                if (hasWeight) {
                    callback.onWeightExist();
                } else {
                    callback.onNoWeight();
                    //没有体重时，按需弹出手动添加体重
                    if (showDialog){
                        showAddWeightDialog(activity);
                    }
                }
            });
        });
    }

    public interface RoleWeightCheckCallback{
        void onWeightExist();
        void onNoWeight();
    }

    /**
     * 试图获取体重的时候，如果体重没有，显示手动添加弹窗。
     */
    private static void showAddWeightDialog(Activity activity){
        // The activity may have finished while the query ran, so the toast and dialog are shown
        // only while it is still alive.
        if(activity != null && !activity.isFinishing() && !activity.isDestroyed()){
            Toast.makeText(activity,R.string.please_add_a_weight_record,Toast.LENGTH_SHORT).show();
            // The dialog gets 0f and the current role again, read on the UI thread at this moment.
            HandAddWeightDialog addWeightDialog = new HandAddWeightDialog(activity, 0f, DataEngine.getInstance(activity.getApplicationContext()).getCurRole(),null,"");
            addWeightDialog.show();
        }
    }
}
