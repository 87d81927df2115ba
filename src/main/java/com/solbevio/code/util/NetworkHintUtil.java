/*
 * Checks connectivity before network work, showing a toast and returning false when offline so
 * callers can stop early.
 */
package com.solbevio.code.util;

import android.app.Activity;

import com.solbevio.code.R;

/**
 * 工具类，判断网络等情况，并执行相应的逻辑
 */
public class NetworkHintUtil {

    public static boolean judgeNetWork(Activity context){

        if(!NetWorkUtil.isNetworkConnected(context)){
            CustomToast.showToast(context,R.string.select_time_no_data,0);
            return false;
        }

        return true;
    }

}
