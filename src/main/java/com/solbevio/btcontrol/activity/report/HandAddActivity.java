/*
 * Lets the user enter a weight by hand for the current role and saves it. onCreate picks a
 * stone-unit or a common entry fragment from the weight-unit preference. Tapping sureText makes
 * that fragment commit its input, then reads its weight, scale value and scale property. When the
 * account is logged in, the new entry is synced to Google Fit or Fitbit for the main role and
 * filled with derived fat values. It is then stored through DataEngine and DataLogic and announced
 * by local broadcast, and the activity finishes with RESULT_OK.
 */
package com.solbevio.btcontrol.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.fragment.dynamic.AddCommonWeightFragment;
import com.solbevio.btcontrol.fragment.dynamic.AddSTWeightFragment;
import com.solbevio.btcontrol.utils.Util;
import com.solbevio.code.business.NewGoogleFit;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DataLogic;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;

public class HandAddActivity extends SimpleActivity implements View.OnClickListener {
    private static final String TAG = "HandAddActivity";

    FrameLayout realtabcontent;
    TextView sureText;
    ImageView closeImg;
    private Fragment curFragment;
    private DataEngine dataEngine;
    private NewGoogleFit newGoogleFit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_add);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        initViews();
        initFragemnt();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skin drawables are applied in onResume rather than onCreate, so they are set again each
        // time the screen returns to the foreground.
        sureText.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        updateThemeColor();
    }

    private void updateThemeColor() {
        View view = findViewById(R.id.skin_top_view);
        view.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
    }

    private void initViews() {
        realtabcontent = (FrameLayout) findViewById(R.id.realtabcontent);
        sureText = (TextView) findViewById(R.id.sureText);
        closeImg = (ImageView) findViewById(R.id.backImg);
        dataEngine = DataEngine.getInstance(this);
        sureText.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        newGoogleFit = NewGoogleFit.getInstance(this);
    }

    private void initFragemnt() {
        int weightUnit = PrefsUtil.getInstance(this).getIntWeightUnit();
        // 1403: stone weight unit
        if (weightUnit == PrefsUtil.ST) {
            setFragment(new AddSTWeightFragment());
        } else {
            setFragment(new AddCommonWeightFragment());
        }
    }

    /**
     * Hides the previous fragment, then adds the new one to realtabcontent if it is not yet
     * attached, or just shows it. commitAllowingStateLoss lets the commit go through even after
     * state is saved, at the cost of losing it on restore.
     */
    private void setFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (curFragment != null) {
            transaction.hide(curFragment);
        }
        curFragment = fragment;
        if (!curFragment.isAdded()) {
            transaction.add(R.id.realtabcontent, curFragment);
            transaction.show(curFragment);
        } else {
            transaction.show(curFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v == closeImg) {
            onFinish(v);
        } else if (v == sureText) {
            // sureClick runs before the fields are read, so the weight, scale value and scale
            // property passed on are the ones it leaves. Any fragment other than
            // AddCommonWeightFragment is cast to AddSTWeightFragment, which holds because
            // initFragemnt sets only these two.
            if (curFragment instanceof AddCommonWeightFragment) {
                ((AddCommonWeightFragment) curFragment).sureClick();
                onAddWeight(((AddCommonWeightFragment) curFragment).weight,
                        ((AddCommonWeightFragment) curFragment).scaleValue,
                        ((AddCommonWeightFragment) curFragment).scaleProperty);
            } else {
                ((AddSTWeightFragment) curFragment).sureClick();
                onAddWeight(((AddSTWeightFragment) curFragment).weight,
                        ((AddSTWeightFragment) curFragment).scaleValue,
                        ((AddSTWeightFragment) curFragment).scaleProperty);
            }
        }
    }

    private void onAddWeight(float addWeight, String scale, byte scaleProperty) {
        // Without a logged-in account the tap is ignored and the screen stays open.
        if (!DataEngine.getInstance(this).isAccountLogined()) {
            return;
        }
        WeightEntity data = dataEngine.onAddWeight(addWeight, scale, scaleProperty, dataEngine.getCurRole());
        onNewRoleData(data, dataEngine.getCurRole());
    }

    private void onNewRoleData(WeightEntity newRoleData, RoleInfo roleInfo) {
        // External sync happens only for the main role of a logged-in account. Google Fit must be
        // enabled, and the Fitbit upload needs the stored Fitbit state to equal 2.
        if (roleInfo.getId() == dataEngine.getMainRole().getId() && dataEngine.isAccountLogined()) {
            if (newGoogleFit.isGoogleFitEnable()) {
                newGoogleFit.buildFitnessBody(this, newRoleData);
            }
            if (PrefsUtil.getInstance(this).getFitBitState() == 2) {
                Util.uploadDataToBitfit(newRoleData, this);
            }
        }
        // The fat values are filled in before setRoleData and storeRoleData, so the stored entity
        // carries them.
        StandardUtil.getInstance(this).fillFatWithImpedance(newRoleData, roleInfo, this);
        dataEngine.setRole(roleInfo);
        dataEngine.setRoleData(newRoleData);
        dataEngine.storeRoleData(newRoleData);
        // parseLocalRoleData gets a one-element list holding the date of the new weight time,
        // converted by TimeUtil.dateTimeChange1.
        ArrayList<String> dates = new ArrayList<>();
        dates.add(TimeUtil.dateTimeChange1(newRoleData.getWeight_time()));
        dataEngine.parseLocalRoleData(newRoleData.getRole_id(), dates);

        DataLogic logic = DataLogic.init(this);
        logic.updateRoleData(newRoleData);

        sendUpdateUI();
        fnishActivity();
    }

    private void sendUpdateUI() {
        Intent intent = new Intent();
        // The ADD_DATA action reaches only receivers registered with LocalBroadcastManager in this
        // process.
        intent.setAction("ADD_DATA");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    private void fnishActivity() {
        Intent intent = new Intent();
        // The result carries an empty ROLE_KEY extra together with RESULT_OK.
        intent.putExtra(RoleInfo.ROLE_KEY, "");
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtil.i(TAG, "+++返回值++" + resultCode);
        // Google Fit is enabled only when the result is OK and the request code is the Google Fit
        // permission code; any other result, including OK for another request, disables it.
        if (resultCode == RESULT_OK) {
            if (requestCode == newGoogleFit.GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
                newGoogleFit.setGoogleFitEnable(true);
            } else {
                newGoogleFit.setGoogleFitEnable(false);
            }
        } else {
            newGoogleFit.setGoogleFitEnable(false);
        }
    }

}
