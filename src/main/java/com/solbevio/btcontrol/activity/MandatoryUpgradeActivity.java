package com.solbevio.btcontrol.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.ActivityMandatoryUpgradeBinding;
import com.solbevio.btcontrol.service.UpdataServer;
import com.solbevio.mode.json.JsonAppUpdateInfo;

/**
 * Upgrade prompt opened from UpdataServer's notification when downloading an update failed. The
 * "JsonAppUpdateInfo" extra says which version; a required update ("y") shows only the upgrade
 * button and cannot be left with Back, an optional one shows cancel and upgrade. Upgrading starts
 * UpdataServer again with the same info, as AboutOkOkActivity does.
 */
public class MandatoryUpgradeActivity extends SimpleActivity {

    private ActivityMandatoryUpgradeBinding mBinding;
    private JsonAppUpdateInfo mAppInfo;
    private boolean mRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMandatoryUpgradeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mAppInfo = (JsonAppUpdateInfo) getIntent().getSerializableExtra("JsonAppUpdateInfo");
        mRequired = mAppInfo != null && "y".equals(mAppInfo.getRequired());

        if (mAppInfo != null) {
            mBinding.upgradeTip.setText(getString(R.string.andkey_settingVersion) + mAppInfo.getVersion() + "\n"
                    + getString(R.string.andkey_settingAppUpdateTime) + mAppInfo.getUpgrade_time());
        }
        mBinding.upgradeMandatory.setVisibility(mRequired ? View.VISIBLE : View.GONE);
        mBinding.upgradeUsually.setVisibility(mRequired ? View.GONE : View.VISIBLE);

        View.OnClickListener upgrade = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpgrade();
            }
        };
        mBinding.upgradeMandatory.setOnClickListener(upgrade);
        mBinding.upgradeSure.setOnClickListener(upgrade);
        mBinding.upgradeCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void startUpgrade() {
        if (mAppInfo == null) {
            finish();
            return;
        }
        Intent up = new Intent(this, UpdataServer.class);
        up.putExtra("titleId", R.string.app_name);
        up.putExtra("JsonAppUpdateInfo", mAppInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(up);
        } else {
            startService(up);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // A required update can only be left by upgrading.
        if (mRequired) {
            return;
        }
        super.onBackPressed();
    }
}
