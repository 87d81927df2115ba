/*
 * Shows the main settings list in a RecyclerView and turns each tapped entry into a screen launch,
 * a dialog, or an in-place action such as sign-out or cache clearing. onCreate registers the
 * activity with ActivityUtil and creates the Google login manager, whose lifecycle is followed
 * through a Presenter observer. onResume attaches the adapter again each time the screen returns.
 * A language change recreates the other tracked activities and restarts this one. An OK result
 * from the account screen runs the same logout path as the sign-out entry.
 */
package com.solbevio.btcontrol.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.RegisterAndLoginTipDialog;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.activity.WebBrowerActivity;
import com.solbevio.btcontrol.adapter.NewSettingAdapter;
import com.solbevio.btcontrol.bean.SettingType;
import com.solbevio.btcontrol.new_account.NewBMIAreaSelectActivity;
import com.solbevio.btcontrol.new_account.NewLoginEntryActivity;
import com.solbevio.btcontrol.new_account.dialog.NewAreaSelectDialog;
import com.solbevio.btcontrol.new_account.dialog.bean.NewAreaSelectBean;
import com.solbevio.btcontrol.new_account.google_login.GoogleLoginManager;
import com.solbevio.btcontrol.new_setting.activity.HealthIndexActivity;
import com.solbevio.btcontrol.new_setting.dialog.LanguageSetDialog;
import com.solbevio.code.ad.GoogleMobileAdsConsentManager;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.OnQustWeightChangedListener;
import com.solbevio.code.manager.remind.WeightRemindData;
import com.solbevio.code.presenter.Presenter;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.DataCleanManager;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.view.dialog.CacheCleanDialog;
import com.solbevio.view.dialog.QustWeightSelectDialog;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.lang.ref.WeakReference;

public class SettingActivity extends CommonWhiteActivity implements NewSettingAdapter.OnItemClick, GoogleLoginManager.OnGoogleLoginCallBack,
        NewAreaSelectDialog.OnAreaCallBack, LanguageSetDialog.OnChangeCallBack {
    private static final String TAG = SettingActivity.class.getSimpleName();

    private ViewHolder mViewHolder;
    /**
     * Request code for the account screen; onActivityResult acts only on results that carry this
     * code.
     */
    public static final int ACCOUNT_REQUESTION_CODE = 0x16;
    private NewSettingAdapter mSettingAdapter;
    private DataEngine mDataEngine;
    private GoogleLoginManager googleLoginManager;

    /**
     * Single dispatch point for list taps. Plain navigation entries put their intent in `in`, and
     * it is launched once at the end with the slide animation. Entries that open dialogs or run
     * actions leave `in` null, so nothing is launched after them. Account settings uses
     * startActivityForResult so that its result can trigger logout, and it skips the slide
     * animation.
     */
    @Override
    public void onItemClick(SettingType type) {
        // The login guard covers only ACCOUNT_SETTINGS; every other entry, including sign-out,
        // goes ahead with no logged-in account.
        if(!mDataEngine.isAccountLogined() && (type == SettingType.ACCOUNT_SETTINGS )) {
            new RegisterAndLoginTipDialog(SettingActivity.this, -2, -2).showDialog();
            return;
        }
        Intent in = null;
        switch (type){
            case ACCOUNT_SETTINGS:
                //账户设置
                startActivityForResult(new Intent(SettingActivity.this, AccountActivity.class), ACCOUNT_REQUESTION_CODE);
                break;
            case CONNECT_FIT_BIT:
                in = new Intent(this , FitBitActivity.class);
                break;
            case CONNECT_TO_GOOGLEFIT:
                in = new Intent(this , GoogleFitActivity.class);
                break;
            case SYNCHRONIZE:
                in = new Intent(this , SettingSyncActivity.class);
                break;
            case LANGUAGE_SETTINGS:
                new LanguageSetDialog(this,this).show();
                break;
            case BMI_CLASSIFICATION_STANDARDS:
                in = new Intent(SettingActivity.this, NewBMIAreaSelectActivity.class);
                // Marks the BMI screen as opened from settings, using the extra key taken from its
                // companion.
                in.putExtra(NewBMIAreaSelectActivity.Companion.getISFROMSETPAGE(),true);
                break;
            case VISIT_OFFICIAL_WEBSITE:
                in = new Intent(this, WebBrowerActivity.class);
                // The extra is a two-element array: first the locale-dependent site URL from
                // LanguageUIUtil, then the website title string.
                in.putExtra("webUrl",new String[]{LanguageUIUtil.getInstance(this).getWebUrl(),getString(R.string.andkey_settingWebsite)});
                break;
            case PRIVACY_AND_AGREEMENT:
                in = new Intent(this, LiencesActivity.class);
                break;
            case ABOUT_OKOK:
                in = new Intent(this, AboutOkOkActivity.class);
                break;
            case SIGN_OUT:
                loginOut();
                break;
            case CLEAR_CACHE:
                clearChache();
                break;
            case GDPR_PRIVACY_AND_AGREEMENT:
                // Shows the ad-consent privacy options form; a form error is only logged and the
                // list is not refreshed.
                GoogleMobileAdsConsentManager.getInstance(this).showPrivacyOptionsForm(this,formError -> {
                   if (formError != null){
                       LogUtil.i(TAG,formError.getMessage());
                   }
                });
                break;
            case HEALTH_INDEX:
                HealthIndexActivity.Companion.toHelpCenterActivity(this);
                break;
            case QUICK_WEIGHING:
                QustWeightSelectDialog dialog = new QustWeightSelectDialog(this);
                // The chosen quick-weighing state is saved through PrefsUtil, and then the whole
                // list is redrawn so that its entry shows the new value.
                dialog.seOnChangedListener(new OnQustWeightChangedListener() {
                    @Override
                    public void OnChanged(View view, boolean isChecked) {
                        PrefsUtil.getInstance(SettingActivity.this).setQuickWeighing(isChecked);
                        mSettingAdapter.notifyDataSetChanged();
                    }
                });
                break;
        }
        // `in` stays null for the account, language, sign-out, cache, consent, health-index and
        // quick-weighing cases, so only plain navigation entries reach this launch.
        if (in != null) {
            startActivity(in);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    /**
     * Called by LanguageSetDialog after the language is switched. Each tracked activity that is
     * not a SettingActivity is recreated in place so it reloads its strings, and references
     * already cleared are skipped. SettingActivity instances are finished through ActivityUtil and
     * a fresh one is started instead, so the list is rebuilt in the new language.
     */
    @Override
    public void onChange() {
        //切换语言
        showLoadDialog();
        for (WeakReference<Activity> weakReference : ActivityUtil.getInstance().activityList){
            if (weakReference.get() instanceof SettingActivity) {
                //SettingActivity不用重启
            } else {
                if (weakReference.get() != null)
                    weakReference.get().recreate();
            }
        }
        ActivityUtil.getInstance().finishActivity(SettingActivity.class);
        Intent intent = new Intent(this,SettingActivity.class);
        startActivity(intent);
        dismissLoadDialog();
    }

    /**
     * Registering with ActivityUtil puts this activity in the list that onChange walks and that
     * finishAllActivity clears during logout. The Presenter observer lets the Google login manager
     * receive this activity's lifecycle events. The weight-reminder singleton gets the same
     * localized string for both its title and its description.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        setContentSubView(R.layout.fragment_setting, getString(R.string.setting));
        initViews();
        googleLoginManager = new GoogleLoginManager(this,this);
        getLifecycle().addObserver(new Presenter(googleLoginManager));
        WeightRemindData.INSTANCE.setDescription(getString(R.string.weight_remind));
        WeightRemindData.INSTANCE.setTitle(getString(R.string.weight_remind));
    }

    private void initViews() {
        mDataEngine = DataEngine.getInstance(this);
        mViewHolder = new ViewHolder();
        mViewHolder.settingList = (RecyclerView) findViewById(R.id.setting_list);
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
    }

    @Override
    public void onResume() {
        super.onResume();
        initValue();
    }

    /**
     * Runs on every onResume. The adapter is created only once, but it is reattached with a new
     * LinearLayoutManager each time, which rebinds the list after returning from any sub-screen.
     */
    private void initValue() {
        if (mSettingAdapter == null) {
            mSettingAdapter = new NewSettingAdapter(this, this);
        }
        mViewHolder.settingList.setLayoutManager(new LinearLayoutManager(this));
        mViewHolder.settingList.setAdapter(mSettingAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result from the account screen logs out; any other request code, or a
        // cancelled result, is ignored.
        if (resultCode == RESULT_OK && requestCode == ACCOUNT_REQUESTION_CODE){
            loginOut();
        }
    }

    /**
     * Google sign-out runs only when the manager exists and the current account came from Google.
     * The local session and the visitor flag are reset before the login entry screen is started
     * and all tracked activities are finished. Wearable connections are dropped last.
     */
    public void loginOut() {
        if(googleLoginManager != null && mDataEngine.isCurrentGoogleAccount()) {
            googleLoginManager.signOut();
        }
        DataEngine.getInstance(this).loginOut();
        mDataEngine.setVisitor("CUR_IS_VISTOR","");
        NewLoginEntryActivity.toActivity(this);
        ActivityUtil.getInstance().finishAllActivity();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        WearableConnectionManager.getInstance(this).disconnectAll();
    }

    /**
     * The progress popup is anchored in the centre over the list and started before the cache is
     * cleared on this thread. The adapter then rebinds its entries after the clear.
     */
    private void clearChache() {
        CacheCleanDialog cacheCleanDialog = new CacheCleanDialog(this);
        cacheCleanDialog.showAtLocation(mViewHolder.settingList, Gravity.CENTER, 0, 0);
        cacheCleanDialog.start();
        DataCleanManager.clearAllCache(this);
        mSettingAdapter.notifyDataSetChanged();
    }

    /**
     * Google sign-in results are not used on this screen.
     */
    @Override
    public void onCallBack(GoogleSignInAccount account) {

    }

    /**
     * Area-selection results are not used on this screen.
     */
    @Override
    public void onArea(float[] resul, NewAreaSelectBean areaSelectBean) {

    }

    /**
     * Holds the settings RecyclerView found in initViews; initValue depends on it having been set
     * in onCreate before the first onResume.
     */
    private class ViewHolder {
        RecyclerView settingList;
    }
}
