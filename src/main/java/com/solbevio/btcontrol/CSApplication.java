/*
 * At startup this Application subclass registers classes by string key in WholeClasss, runs the
 * analytics preinit and counts started activities to track whether the app is in the foreground.
 * It then may switch to the main role, sets up skins and the date format preference, and gives
 * WebView a data folder suffix for each process. On a configuration change it applies the new
 * configuration to the base resources and asks every home-screen widget provider to refresh. The
 * public static flags are shared state that other code reads or sets.
 */
package com.solbevio.btcontrol;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.solbevio.btcontrol.activity.InitActivity;
import com.solbevio.btcontrol.activity.setting.BoundDeviceActivity;
import com.solbevio.btcontrol.activity.setting.FeedBackActivity;
import com.solbevio.btcontrol.app_widgets.AppWidgetSmallDataFoodsProvider;
import com.solbevio.btcontrol.app_widgets.AppWidgetSmallDataWeightProvider;
import com.solbevio.btcontrol.app_widgets.AppWidgetWeekWeightProvider;
import com.solbevio.btcontrol.app_widgets.AppWidgetsActivity;
import com.solbevio.btcontrol.app_widgets.DataUtil;
import com.solbevio.btcontrol.app_widgets.DrinkBigWidget;
import com.solbevio.btcontrol.app_widgets.DrinkSmallWidget;
import com.solbevio.btcontrol.app_widgets.WeightAppWidgetsActivity;
import com.solbevio.btcontrol.app_widgets.WeightBigWidget;
import com.solbevio.btcontrol.app_widgets.WeightSmallWidget;
import com.solbevio.btcontrol.new_account.NewLoginActivity;
import com.solbevio.btcontrol.vip.VipActivity;
import com.solbevio.code.MyAplication;
import com.solbevio.code.WholeClasss;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.WidgetsUtil;
import com.solbevio.mode.AccountInfo;
import com.solbevio.mode.RoleInfo;
import com.example.lib_skin.SkinManager;

public class CSApplication extends MyAplication {
    public static boolean appIsStatus; //app is in foreground or background

    public static boolean isWeight = false;

    /**
     * Number of activities started and not yet stopped. Going from 0 to 1 sets appIsStatus true
     * and going from 1 to 0 sets it false. For example, A starts (1, true), B starts (2), A stops
     * (1, still true), B stops (0, false).
     */
    private int count =0;
    /**
     * 标签
     */
    public static final String TAG = "OKOK_EN";
    /**
     * 是否是首次打开？
     */
    public static boolean isFirstOpenSuspensionDialog = true;

    /**
     * Like the flag above, this starts true in each new process and is never reset in this class.
     */
    public static boolean isFirstOpenPopDialog = true;

    public static boolean isFirstOpenDiscountDialog = true;



    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs Application.onCreate before any activity is created, so these classes are
        // registered before any screen can look them up.
        otherProcess();
        initDebug();
        MobClicKUtils.umconfigPreinit(getApplicationContext());

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }
            @Override
            public void onActivityStarted(Activity activity) {
                if(count==0){
                           appIsStatus = true;
                        }
                        count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }
            @Override
            public void onActivityStopped(Activity activity) {
                count--;
               if(count==0){
                    appIsStatus = false;
                  }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // Runs on every process start, before the skin and date-format setup.
        checkAndChangeToMainRole();
        //皮肤初始化
        SkinManager.init(this);
        TimeUtil.initDataFormatPref(this);

        webViewSetup();
    }

    /**
     * Android9.0 之后WebView支持一个APP下，多个进程同时运行, 此方法需要在webView创建之前执行
     */
    private void webViewSetup() {
        // Below Android P nothing is done. From P on, each process gets its own WebView data
        // folder suffix named after the process, and any exception is only printed so startup
        // carries on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = "";
            try {
                processName = Application.getProcessName();
                LogUtil.e(TAG, "processName : " + processName);
                WebView.setDataDirectorySuffix(processName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //冷启动时若当前角色昵称是账号邮箱的前缀 则切换到主角色
    private void checkAndChangeToMainRole() {
        DataEngine mDataEngine = DataEngine.getInstance(this);
        RoleInfo curRole = mDataEngine.getCurRole();
        AccountInfo accountInfo = mDataEngine.getAccount();
        RoleInfo mainRole = mDataEngine.getMainRole();

        // A switch is only considered when account, current role and main role all exist and the
        // current role is not the main one.
        if(accountInfo != null && curRole != null && mainRole != null && mainRole.getId() != curRole.getId()){
            String email = accountInfo.getEmail();
            String nickname = curRole.getNickname();

            // The empty-nickname check matters because startsWith("") is always true. Example: an
            // email beginning "abc" and a nickname "abc" trigger the switch, while a nickname
            // "abd" does not.
            if(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(nickname) && email.startsWith(nickname)){
                LogUtil.i("OKOK_EN","冷启动 切换到主角色");
                mDataEngine.setRole(mainRole);
            }
        }
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Resources resources = getBaseContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The new configuration is written into the base context's resources together with their
        // current display metrics, so later resource lookups use it.
        resources.updateConfiguration(newConfig, dm);
        updateAppWidgets();
    }

    private void updateAppWidgets() {
        // Weight widget data is rebuilt first, so the seven notify calls that follow redraw
        // widgets from fresh data.
        DataUtil.INSTANCE.initWeightWidgetsData(this);
        WidgetsUtil.INSTANCE.sendNotify(this, WeightBigWidget.class.getName());
        WidgetsUtil.INSTANCE.sendNotify(this, WeightSmallWidget.class.getName());
        WidgetsUtil.INSTANCE.sendNotify(this, DrinkBigWidget.class.getName());
        WidgetsUtil.INSTANCE.sendNotify(this, DrinkSmallWidget.class.getName());
        WidgetsUtil.INSTANCE.sendNotify(this, AppWidgetSmallDataWeightProvider.class.getName());
        WidgetsUtil.INSTANCE.sendNotify(this, AppWidgetSmallDataFoodsProvider.class.getName());
        WidgetsUtil.INSTANCE.sendNotify(this, AppWidgetWeekWeightProvider.class.getName());

    }
    //在WholeClasss 登记别的模块要用的类
    private void otherProcess() {
        WholeClasss.put("InitActivity", InitActivity.class);
        WholeClasss.put("NewLoginActivity",NewLoginActivity.class);
        WholeClasss.put("VipActivity",VipActivity.class);
        WholeClasss.put("AppWidgetsActivity", AppWidgetsActivity.class);
        WholeClasss.put("WeightAppWidgetsActivity",WeightAppWidgetsActivity.class);
        WholeClasss.put("BoundDeviceActivity", BoundDeviceActivity.class);
        WholeClasss.put("FeedBackActivity", FeedBackActivity.class);
    }

    private void initDebug() {
    }
}
