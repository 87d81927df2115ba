/*
 * Thin static wrappers around the Umeng analytics SDK, covering event counts, page and activity
 * timing, and SDK start-up. umconfigPreinit can run at any time. umconfigInit finishes
 * initialisation only when the stored privacy-agreement flag is set, and it reports that consent
 * to the SDK before calling init.
 */
package com.solbevio.code.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class MobClicKUtils {

	public static final String UM_APP_ID = "YOUR_UMENG_APP_KEY";

	/**
	 * 友盟统计事件
	 * eventId appid 相对应的事件ID 
	 */
	public static void calEvent(Context context,String eventId){
		// A null context skips the event silently.
		if(context==null){
			return;
		}
		MobclickAgent.onEvent(context, eventId);

	}

	/**
	 * 友盟自定义统计
	 * @param mobkey
	 */
	public static void calEvent(Context context,String[] mobkey){
		// mobkey[0] serves as both the event id and the only map key, with mobkey[1] as its value,
		// so the array needs at least two entries.
		Map<String, Object> map = new HashMap<>();
		map.put(mobkey[0],mobkey[1]);
		MobclickAgent.onEventObject(context,mobkey[0],map);
	}
	
	/**
	 * 页面结束统计，参数必须与onPageStart()中的参数一致
	 * 
	 * @param context
	 */
	public static void onPageEnd(String context){
		
		MobclickAgent.onPageEnd(context);
	}
	/**
	 * 在activity的onPause中调用
	 * @param context
	 */
	public static void onPause(Context context){
		
		MobclickAgent.onPause(context);
	}

	/**
	 * 在activity的onResume中调用
	 * @param context
	 */
	public static void onResume(Context context){
		MobclickAgent.onResume(context);
	}
	/**
	 * 页面开始统计，参数值必须与onPageEnd()中的参数相一致。
	 * @param activityName
	 */
	public static void onPageStart(String activityName){
		
		MobclickAgent.onPageStart(activityName);
	}

	public static void umconfigPreinit(Context context) {
		UMConfigure.preInit(context, UM_APP_ID, "Umeng");
	}

	public static void umconfigInit(Context context) {

		//如果隐私协议有同意，正常初始化
		if (PrefsUtil.getInstance(context).getPrivacyAgreementStatus()) {
			//声明结果
			UMConfigure.submitPolicyGrantResult(context, true);
			//初始化
			UMConfigure.init(context, UM_APP_ID, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
			UMConfigure.setLogEnabled(false);
		}
    }
}
