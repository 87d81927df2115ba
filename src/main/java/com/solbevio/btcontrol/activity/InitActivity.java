package com.solbevio.btcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solbevio.btcontrol.ad.AppOpenManager;
import com.solbevio.btcontrol.app_widgets.WidgetJumpEntryUtils;
import com.solbevio.btcontrol.new_account.NewLoginEntryActivity;
import com.solbevio.btcontrol.new_account.dialog.NewYsXyDialog;
import com.solbevio.btcontrol.new_account.utils.InitCheckUtil;
import com.solbevio.code.bean.AdManager;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RoleInfo;

/**
 * Launcher. On the first start the privacy/terms consent is asked for and, once given, the
 * analytics SDK is initialised. A user who is not VIP then gets the app-open ad; the start goes on
 * when the ad closes, fails to load or times out. Finally a signed-in user is routed through
 * InitCheckUtil (password, units, profile, BMI area, then MainActivity) and anyone else goes to
 * the login entry screen.
 */
public class InitActivity extends SimpleActivity {

    private static final String TAG = "InitActivity";
    /** The LiveDataBus key AppOpenManager posts its load / show state on. */
    private static final String ADS_LOAD_STATE_ACTION = "ADS_LOAD_STATE_ACTION";

    private FrameLayout adContainer;
    private LinearLayout contentLl;
    private LinearLayout topLi;

    private AppOpenManager appOpenManager;
    private NewYsXyDialog privacyDialog;
    /** Routing happens once, although the ad code may report a failure twice. */
    private boolean routed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());
        // A home-screen widget tap starts the app here with its entry; MainActivity acts on it.
        String entry = getIntent().getStringExtra(WidgetJumpEntryUtils.EXTRA_ENTRY_TYPE);
        if (entry != null) {
            WidgetJumpEntryUtils.widgetEntryType = entry;
            WidgetJumpEntryUtils.widgetEntryParams = getIntent().getStringExtra(WidgetJumpEntryUtils.EXTRA_ENTRY_PARAMS);
        }

        if (PrefsUtil.getInstance(this).getPrivacyAgreementStatus()) {
            // consent given at an earlier start: the analytics start in full, as after the dialog
            MobClicKUtils.umconfigInit(getApplicationContext());
            startUp();
        } else {
            showPrivacyDialog();
        }
    }

    /** The ad container over the (otherwise empty) splash content, as AppOpenManager expects. */
    private View buildContentView() {
        FrameLayout root = new FrameLayout(this);
        contentLl = new LinearLayout(this);
        contentLl.setOrientation(LinearLayout.VERTICAL);
        topLi = new LinearLayout(this);
        topLi.setOrientation(LinearLayout.VERTICAL);
        contentLl.addView(topLi, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(contentLl, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adContainer = new FrameLayout(this);
        adContainer.setVisibility(View.GONE);
        root.addView(adContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    private void showPrivacyDialog() {
        privacyDialog = new NewYsXyDialog(this, () -> {
            PrefsUtil.getInstance(this).setPrivacyAgreementStatus(true);
            MobClicKUtils.umconfigInit(getApplicationContext());
            startUp();
        });
        // Leaving the dialog without agreeing leaves the app: nothing runs before consent.
        privacyDialog.setOnCancelListener(dialog -> finish());
        privacyDialog.show();
    }

    private void startUp() {
        DataEngine dataEngine = DataEngine.getInstance(this);
        RoleInfo mainRole = dataEngine.isAccountLogined() ? dataEngine.getMainRole() : null;
        // true means no ad: a valid VIP, or the ad configuration skips it.
        boolean skipAd = new AdManager().getAdConfig(this, mainRole, AdManager.INIT_PAGE_AD);
        LogUtil.i(TAG, "skipAd : " + skipAd);
        if (skipAd) {
            route();
            return;
        }
        LiveDataBus.get().with(ADS_LOAD_STATE_ACTION).observe(this, value -> {
            // CLOSE_ADS only says the ad loaded and is on screen; wait for it to be closed.
            if (AppOpenManager.SHOW_ADS.equals(value) || AppOpenManager.LOAD_FAILE_ADS.equals(value)) {
                route();
            }
        });
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd(this, adContainer, contentLl, topLi);
    }

    /** A widget's tap travels on to MainActivity: its action and extras (DataUtil.fromWidgetsToDump reads them). */
    @Override
    public void startActivity(Intent intent) {
        if (intent.getComponent() != null && MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent.setAction(getIntent().getAction()).putExtras(getIntent());
        }
        super.startActivity(intent);
    }

    private void route() {
        if (routed || isFinishing()) {
            return;
        }
        routed = true;
        if (appOpenManager != null) {
            appOpenManager.stopTime();
        }
        if (DataEngine.getInstance(this).isAccountLogined()) {
            InitCheckUtil.INSTANCE.checkInitStatus(this);
        } else {
            NewLoginEntryActivity.toActivity(this);
        }
        // The splash never stays on the back stack.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (appOpenManager != null) {
            appOpenManager.stopTime();
        }
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        super.onDestroy();
    }
}
