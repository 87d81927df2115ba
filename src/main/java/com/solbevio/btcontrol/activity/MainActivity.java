/*
 * Hosts the app's main screen: two tabs (a home feed and a settings page) switched through a radio
 * group, plus a row that opens an add-device dialog. onCreate builds the views, registers with
 * EventBus, starts a role sync and checks each stored scale with the server. It also attaches
 * lifecycle observers for shake detection and, for a non-VIP role, for ads, then handles any
 * pending widget entry. onResume re-applies the skin theme and re-validates VIP state, resetting
 * the skin when a non-VIP skin is no longer allowed. Skin events from the bus re-apply the theme,
 * and the current tab index in showTabIndex decides whether a shake does anything.
 */
package com.solbevio.btcontrol.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solbevio.btcontrol.CSApplication;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.setting.manager.WeightRemindEngine;
import com.solbevio.btcontrol.app_widgets.DataUtil;
import com.solbevio.btcontrol.app_widgets.WidgetJumpEntryUtils;
import com.solbevio.btcontrol.databinding.ActivityMainBinding;
import com.solbevio.btcontrol.fragment.dynamic.DynamicFragment;
import com.solbevio.btcontrol.manager.FastWeightManager;
import com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity;
import com.solbevio.btcontrol.new_setting.fragment.NewSetCenterFragment;
import com.solbevio.btcontrol.service.SyncService;
import com.solbevio.btcontrol.widget.AddDeviceDialog;
import com.solbevio.btcontrol.widget.dialog.AddDeviceType;
import com.solbevio.btcontrol.widget.dialog.OnItemToClick;
import com.solbevio.btlib.BleAplication;
import com.solbevio.btlib.ttlog.IConfig;
import com.solbevio.btlib.ttlog.TLogManager;
import com.solbevio.code.MyAplication;
import com.solbevio.code.ad.TopOnAdManager;
import com.solbevio.code.config.Constant;
import com.solbevio.code.db.ScaleInfoDB;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.intermittent_fasting_remind.IntermittentFastingRemind;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.presenter.Presenter;
import com.solbevio.code.theme.ThemeSkinDataEngine;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.MRadioButton;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.ScaleInfo;
import com.solbevio.view.utils.HttpsBusiness;
import com.solbevio.view.utils.NotificationUtil;
import com.example.lib_skin.SkinManager;
import com.example.lib_skin.event.SkinEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for tab changes, for clicks on the add-device row and for shake callbacks
 * from FastWeightManager.
 */
public class MainActivity extends SimpleActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener , FastWeightManager.OnShakeClick {
    private static final String TAG = "MainActivity";
    /**
     * Index 0 holds DynamicFragment and index 1 holds NewSetCenterFragment; the index matches
     * showTabIndex and, as a string, becomes the fragment tag.
     */
    private List<Fragment> mFragments;
    /**
     * The fragment last shown by setFragment, which may be an instance recovered from the
     * FragmentManager rather than the one in mFragments.
     */
    private Fragment curFragment;
    /**
     * 0 means the home tab and 1 the settings tab; onShake acts only on 0.
     */
    private int showTabIndex = 0;
    private RadioGroup mTabRg;
    public LinearLayout toAddDeviceLL;
    private ImageView addButton;
    private HttpsBusiness business;
    AddDeviceDialog addDeviceDialog;
    /**
     * True between onResume and onPause.
     */
    private boolean isFront = false;
    /**
     * Assigned in initView and assigned again lazily in vipCheck if still null.
     */
    private DataEngine dataEngine;
    private ActivityMainBinding binding;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button id to a tab index; an id matching neither keeps the previous
        // index, so setFragment just re-shows the current tab.
        if (checkedId == R.id.dynamic_rb) {
            showTabIndex = 0;
            MobClicKUtils.calEvent(this, "NAV_HOME");
        } else if (checkedId == R.id.me_rb) {
            showTabIndex = 1;
            MobClicKUtils.calEvent(this, "NAV_SETTING");
        }
        setFragment(showTabIndex);
    }

    /**
     * Only one pulse runs at a time; cancelling the previous animator fires its onAnimationCancel,
     * which restores the old tab to scale 1.
     */
    private ValueAnimator mTabAnim;
    private void animTab(final MRadioButton tab){
        if (null != mTabAnim){
            mTabAnim.cancel();
        }
        if(null == tab){
            return;
        }

        // Runs linearly from 1 to 1.5 and back to 1 over 400 ms, so the tab grows by half in the
        // first 200 ms and shrinks back in the next 200 ms.
        mTabAnim = ValueAnimator.ofFloat(1f,1.5f,1f);
        mTabAnim.setDuration(400);
        mTabAnim.setInterpolator(new LinearInterpolator());
        mTabAnim.addUpdateListener(animation -> {
            Object value = animation.getAnimatedValue();
            // Only Float values are applied, which ofFloat always produces.
            if (value instanceof Float) {
                tab.setScaleX((float) value);
                tab.setScaleY((float) value);
            }
        });
        mTabAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // End and cancel both reset the scale, so a tab never stays enlarged even when a
                // pulse is interrupted halfway.
                tab.setScaleX(1f);
                tab.setScaleY(1f);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                tab.setScaleX(1f);
                tab.setScaleY(1f);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mTabAnim.start();
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every click; its item callback only dismisses it.
        addDeviceDialog = new AddDeviceDialog(this, new OnItemToClick() {
            @Override
            public void onItemClick(AddDeviceType addDeviceType) {
                addDeviceDialog.dismiss();

            }
        });
        addDeviceDialog.show();
        // Each click records two analytics events, one for the dialog display and one for the add
        // action.
        MobClicKUtils.calEvent(this, "NAV_ADD_DISPLAY");
        MobClicKUtils.calEvent(this, "NAV_ADD");
    }

    public static final String CUR_IS_VISTOR = "CUR_IS_VISTOR";
    /**
     * Request code for the scale selection screen; a result with this code is routed to the scale
     * upload screens in onActivityResult.
     */
    public static final int SELECT_CODE = 5;
    /**
     * Request code whose OK result opens the scale selection screen for a SELECT_CODE result.
     */
    public static final int VISITOR_CODE = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be passed straight to setContentView.
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this),null,false);
        setContentView(binding.getRoot());
        fitSystemBottomBar(binding.getRoot());
        CSApplication.mainContext = this;
        ActivityUtil.getInstance().addActivity(this);
        // initView runs before checkScale, so the views and fields are set up before any scale is
        // checked.
        initView();
        EventBus.getDefault().register(this);
        SyncService.doSyncRoleData(getApplicationContext(), 1);
        checkScale();
        // Presenter ties FastWeightManager to this activity's lifecycle; shakes it detects come
        // back through onShake.
        getLifecycle().addObserver(new Presenter(new FastWeightManager(this, this)));
        WeightRemindEngine.INSTANCE.clearOldData(this);
        // A local instance from the application context, separate from the field set in initView.
        DataEngine dataEngine = DataEngine.getInstance(MyAplication.context);
        RoleInfo curRole = dataEngine.getCurRole();
        // Ads are set up at most once per process, guarded by the static adIsInit flag, and only
        // when the current role has no valid VIP.
        if (!dataEngine.isVipValid(curRole) && !TopOnAdManager.adIsInit) {
            TopOnAdManager adManager = new TopOnAdManager(null);
            adManager.initAd(false, true, this, null);
            getLifecycle().addObserver(new Presenter(adManager));
        }

        // Called here and in onNewIntent, so a widget entry is handled both on a cold start and
        // when the running activity is reopened.
        handleAppLink();
        IntermittentFastingRemind.INSTANCE.init(MainActivity.this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAppLink();
    }

    private void handleAppLink() {
        // The static entry fields are cleared before dispatch so the same widget entry is not
        // handled a second time, for example on a later onNewIntent.
        if (!TextUtils.isEmpty(WidgetJumpEntryUtils.widgetEntryType)) {
            String type = WidgetJumpEntryUtils.widgetEntryType;
            String params = WidgetJumpEntryUtils.widgetEntryParams;
            WidgetJumpEntryUtils.widgetEntryType = null;
            WidgetJumpEntryUtils.widgetEntryParams = null;
            WidgetJumpEntryUtils.widgetToAppFunc(this, type, params);
        }
    }

    /**
     * 动态刷新vip授权
     */
    private void vipCheck() {
        // Defensive lazy init; vipCheck runs from onResume, after initView has normally set the
        // field.
        if (dataEngine == null) {
            dataEngine = DataEngine.getInstance(this);
        }
        RoleInfo role = dataEngine.getMainRole();
        // Compares the last stored VIP state with the current one; for example cached true and
        // current false triggers a server refresh through checkVip, while cached false and current
        // true only updates the cache.
        boolean isCackedVipValid = dataEngine.getCachedVipValid(role);
        boolean currentVipValid = dataEngine.isVipValid(role);
        //持久化记录一下vip有效情况
        dataEngine.setCachedVipValid(role, currentVipValid);
        LogUtil.i(TAG, "isCackedVipValid : " + isCackedVipValid + " currentVipValid : " + currentVipValid);
        if (isCackedVipValid && !currentVipValid) {
            //上次vip有效这次无效则调用一次接口刷新vip状态
            dataEngine.checkVip(role, null, new Runnable() {
                @Override
                public void run() {
                    // After the refresh the cache holds the state rechecked following the server
                    // call, not the expired value.
                    dataEngine.setCachedVipValid(role, dataEngine.isVipValid(role));
                }
            });
        }
        //判断当前皮肤
        if (!currentVipValid) {
            // For a non-VIP role the current skin path is checked asynchronously; a false result
            // resets to the default skin, and any other result leaves it unchanged.
            ThemeSkinDataEngine themeSkinDataEngine = ThemeSkinDataEngine.getInstance(this);
            themeSkinDataEngine.initCheckNoneVipSkinValidAsync(SkinManager.getInstance().getSkinPath(), o -> {
                if (o instanceof Boolean) {
                    if (!(boolean) o) {
                        //重置为默认主题
                        SkinManager.getInstance().reset();
                    }
                }
            });
        }
    }

    private void checkScale() {
        // findALL may return null, in which case no scale is checked.
        List<ScaleInfo> scales = ScaleInfoDB.getInstance(MainActivity.this).findALL();
        if (scales != null) {
            for (final ScaleInfo scaleInfo : scales) {
                toCheck(scaleInfo);
            }
        }
    }

    private void toCheck(final ScaleInfo scaleInfo){
        // A per-MAC preference flag means a scale verified successfully once is never sent again;
        // a failure only logs, so it is retried on the next onCreate.
        if(!PrefsUtil.getInstance(MainActivity.this).getIsCheckDevice(scaleInfo.getMac())){
            HttpsBusiness checkBusiness = new HttpsBusiness(MainActivity.this);
            checkBusiness.bindVerInstallDevice(scaleInfo.getMac(),scaleInfo.getProduct_id());
            checkBusiness.setApiImplListener(new ApiImplListener() {
                @Override
                public void onSuccess(Object tag, Type type) {
                    LogUtil.i("OKOK_EN", "秤检查onSuccess:");
                    PrefsUtil.getInstance(MainActivity.this).setIsCheckDevice(scaleInfo.getMac(), true);
                }

                @Override
                public void onFailure(String errorMsg, int errorCode) {
                    LogUtil.i("OKOK_EN", "秤检查onFailure:msg" + errorMsg + "+++code:" + errorCode);
                }
            });
        }
    }

    private void checkNotificationEnable(){
        NotificationUtil.checkNotificationEnable(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a scale upload succeeds, the home tab is forced once; checking the radio fires
        // onCheckedChanged and so setFragment(0), and the flag is then cleared.
        if (Constant.upScaleSuccess) {
            mTabRg.check(R.id.dynamic_rb);
            Constant.upScaleSuccess = false;
        }
        isFront = true;
        // Re-applied on every resume so a skin changed elsewhere shows when the user returns.
        applayTheme();
        DataUtil.INSTANCE.fromWidgetsToDump(this);
        vipCheck();

    }

    private void initView() {
        mFragments = new ArrayList<>();
        business = new HttpsBusiness(this);
        mTabRg = (RadioGroup) findViewById(R.id.main_tab);
        RadioButton dynamicRb = (RadioButton) findViewById(R.id.dynamic_rb);
        RadioButton mineRb = (RadioButton) findViewById(R.id.me_rb);
        toAddDeviceLL = (LinearLayout) findViewById(R.id.main_page_to_add_ll);
        addButton = (ImageView) findViewById(R.id.add_button);
        // Clicking the add-device row goes to onClick, which opens the add-device dialog.
        toAddDeviceLL.setOnClickListener(this);

        mFragments.add(new DynamicFragment());
        mFragments.add(new NewSetCenterFragment());

        // The first tab is shown before the change listener is attached, so the initial display
        // records no analytics event.
        setFragment(0);// 动态加载Fragment部分
        mTabRg.setOnCheckedChangeListener(this);
        dataEngine = DataEngine.getInstance(this);

        // These click listeners only pulse the tab; the actual switch comes from the group's
        // checked-change listener.
        binding.dynamicRb.setOnClickListener(v-> animTab(binding.dynamicRb));
        binding.meRb.setOnClickListener(v->animTab(binding.meRb));
    }

    private void applayTheme(){
        // Guards calls that may arrive through a skin event after the activity has started
        // finishing.
        if (binding == null || isFinishing() || isDestroyed()) {
            return;
        }
        // Any failure while reading skin values is only logged, leaving the tabs and backgrounds
        // as they were.
        try{
            int themeColor = SkinManager.getInstance().getColor("main_color_blue");
            int bgColor = SkinManager.getInstance().getColor("home_background_color");
            String bottomMenu  = SkinManager.getInstance().getString("home_bottom_menu_type");

            binding.rootLayout.setBackgroundColor(bgColor);
            // Menu type "2" uses skin-supplied tab drawables shifted up by 10 dp; any other value
            // uses built-in icons tinted with the theme color and shifted down by 5 dp.
            if(TextUtils.equals(bottomMenu,"2")){  // button
                bindThemeToTab(binding.dynamicRb, SkinManager.getInstance().getDrawable("dynamic_icon_selector"), ViewUtil.dip2px(this, -10));
                bindThemeToTab(binding.meRb, SkinManager.getInstance().getDrawable("me_icon_selector"), ViewUtil.dip2px(this, -10));
                addButton.setImageDrawable(SkinManager.getInstance().getMipmap("home_menu_add_icon"));
                binding.mainPageToAddLl.setBackground(null);

                binding.bottomLayout.setBackground(SkinManager.getInstance().getMipmap("home_menu_bg"));

            }else{
                bindThemeColorToTab(binding.dynamicRb,R.mipmap.icon_home_sel,R.mipmap.icon_home_nor,themeColor);
                bindThemeColorToTab(binding.meRb,R.mipmap.icon_set_sel,R.mipmap.icon_set_nor,themeColor);
                addButton.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.main_add_device_icon),themeColor));
                binding.mainPageToAddLl.setBackgroundResource(R.drawable.main_page_add_bg);
                binding.bottomLayout.setBackgroundResource(R.drawable.top_gray_line_white_bg);
            }
        }catch (Exception e){
            LogUtil.i(TAG,e.toString());
        }
    }

    private void bindThemeColorToTab(RadioButton tab,int selectRes,int norRes,int themeColor){
        // Only the selected icon is recolored to the theme color; the normal icon keeps its
        // original colors.
        Bitmap bitmap = BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), selectRes), themeColor);
        StateListDrawable drawable = new StateListDrawable();
        Drawable checkDrawable = new BitmapDrawable(getResources(),bitmap);
        Drawable nDrawable = getDrawable(norRes);
        // StateListDrawable uses the first state set that matches, in the order added, so checked,
        // focused or pressed tabs show the tinted icon and unchecked ones the normal icon.
        drawable.addState(new int[]{android.R.attr.state_checked},checkDrawable);
        drawable.addState(new int[]{android.R.attr.state_focused},checkDrawable);
        drawable.addState(new int[]{android.R.attr.state_pressed},checkDrawable);
        drawable.addState(new int[]{-android.R.attr.state_checked},nDrawable);
        bindThemeToTab(tab, drawable, ViewUtil.dip2px(this, 5));

    }

    private void bindThemeToTab(RadioButton tab, Drawable drawable, final float h) {
        // Posted so the tab has been measured; if it still has zero width or height, no drawable
        // is set.
        tab.post(() -> {
            int height = tab.getMeasuredHeight();
            int width = tab.getMeasuredWidth();
            int oheight = drawable.getIntrinsicHeight();
            int owidth = drawable.getIntrinsicWidth();
            if (height > 0 && width > 0) {
                // Bounds keep the drawable's intrinsic size and move it down by h pixels; a
                // negative h, such as the -10 dp offset, shifts the icon upward.
                drawable.setBounds(new Rect(0, (int) (h),  owidth , (int)(h + oheight)));
                tab.setCompoundDrawablesRelative(null, drawable, null, null);
            }
        });
    }

    /**
     * 加载fragment
     */
    private void setFragment(int position) {
        try {
            // Every tab switch reapplies the full-screen white style.
            ScreenUtils.setScreenFullStyle(this,Color.WHITE);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment fragment = mFragments.get(position);
            // The tag is the tab index as text, "0" or "1".
            String name = position+"";

            List<Fragment> fs = fm.getFragments();
            if (fs != null) {
                // All attached fragments are hidden first; if one already carries this tag, for
                // example after the activity was recreated, it is reused instead of the list's
                // instance, so no duplicate is added.
                for (Fragment f : fs) {
                    transaction.hide(f);
                    if (TextUtils.equals(name, f.getTag())) {
                        fragment = f;
                    }
                }
            }

            curFragment = fragment;

            // The fragment is added only when it is neither attached nor found under its tag.
            if (!curFragment.isAdded() && getSupportFragmentManager().findFragmentByTag(name) == null) {
                transaction.add(R.id.realtabcontent, curFragment, name);
            }

            transaction.show(curFragment);
            // Allows the commit after state has been saved instead of throwing, at the cost of
            // that transaction possibly being lost.
            transaction.commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    boolean doubleBackToExitPressedOnce = false;

    /**
     * 点击两次退出客户端
     */
    @Override
    public void onBackPressed() {
        // A second press while the flag is still set exits the whole app through ActivityUtil and
        // then the default back handling.
        if (doubleBackToExitPressedOnce) {
            ActivityUtil.getInstance().AppExit(this);
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            // A first press arms the flag, and it is cleared after 2000 ms, so the two presses must
            // fall within two seconds.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
            CustomToast.showToast(this, getString(R.string.andkey_keyback), 0);
            return;
        }

        //程序退出后，关闭日志文件读写
        IConfig.getInstance().stopWriterThread();
        try {
            // Unregisters the log receiver only if it is registered, then clears both fields so it
            // is not unregistered twice.
            if(TLogManager.repeatCeartFilder!=null&&TLogManager.isRegister){
                BleAplication.getContexts().unregisterReceiver(TLogManager.repeatCeartFilder);
                TLogManager.isRegister = false;
                TLogManager.repeatCeartFilder = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A SELECT_CODE result without a scale opens the first-time upload screen; with a scale it
        // opens the Bluetooth upload screen and passes the scale along.
        if (requestCode == SELECT_CODE && resultCode == RESULT_OK) {
            ScaleInfo scaleInfo = (ScaleInfo) data.getSerializableExtra("scaleInfo");
            if(scaleInfo == null){
                startActivity(new Intent(MainActivity.this,UpScaleFirstActivity.class));
                return;
            }
            Intent intent = new Intent(MainActivity.this, BluetoothUpScaleActivity.class);
            intent.putExtra("scaleInfo", scaleInfo);
            startActivity(intent);
        } else if (requestCode == VISITOR_CODE && resultCode == RESULT_OK) {
            // Its result comes back with SELECT_CODE and goes through the branch above.
            Intent intent = new Intent(MainActivity.this, UpScaleSelectActivity.class);
            startActivityForResult(intent, SELECT_CODE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        IntermittentFastingRemind.INSTANCE.cancelNotify();
    }


    @Override
    public void onShake() {
        // A shake opens the permission detection screen only while the home tab is selected.
        if (showTabIndex == 0) {
            PermissionDetectionActivity.Companion.toPermissionDetectionActivity(this);
        }
    }


    /**
     * Delivered on the main thread because applayTheme changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkinEvent(SkinEvent event) {
        applayTheme();
    }

}
