package com.solbevio.rope.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.rope.R;
import com.solbevio.rope.connection.RopeConnectionManager;
import com.solbevio.rope.connection.RopeConnectionState;
import com.solbevio.rope.databinding.RopeDeviceMsgActivityBinding;
import com.solbevio.rope.model.BoundRopeEntity;
import com.solbevio.rope.viewmodel.RopeDeviceMsgViewModel;
import com.solbevio.view.dialog.SimpleDialog;
import com.example.lib_skin.SkinManager;

import java.util.Map;

/**
 * Shows the MAC, model and hardware version of the bound rope and lets the user unbind it.
 */
public class RopeDeviceMsgActivity extends SimpleActivity {

    private RopeDeviceMsgActivityBinding mBinding;

    private RopeDeviceMsgViewModel mViewModel;

    private Map<String, RopeConnectionState> mStates;

    /**
     * Only the MAC travels, under "mac". A null activity or entity starts nothing.
     */
    public static void toActivity(Activity activity, BoundRopeEntity entity) {
        if (activity == null || entity == null) {
            return;
        }
        Intent intent = new Intent(activity, RopeDeviceMsgActivity.class);
        intent.putExtra("mac", entity.getMac());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = RopeDeviceMsgActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        mViewModel = new ViewModelProvider(this).get(RopeDeviceMsgViewModel.class);
        getParamsFromIntent();
        initViews();
        observeModels();
    }

    private void getParamsFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mViewModel.setMac(intent.getStringExtra("mac"));
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.removeDeviceTv.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        mBinding.removeDeviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoundRopeEntity deviceEntity = mViewModel.getDeviceEntity();
                if (deviceEntity == null) {
                    return;
                }
                String content = getString(R.string.unbind_device_and, deviceEntity.getDeviceName());
                SimpleDialog dialog = new SimpleDialog(RopeDeviceMsgActivity.this, content,
                        getString(R.string.sure), getString(R.string.cancel));
                dialog.showDialog();
                dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.exitText) {
                            mViewModel.removeDevice();
                            finish();
                        }
                    }
                });
            }
        });
        updateDeviceInfo(mViewModel.getDeviceEntity());
    }

    private void observeModels() {
        mViewModel.observeDeviceEntity(this, new Observer<BoundRopeEntity>() {
            @Override
            public void onChanged(BoundRopeEntity entity) {
                updateDeviceInfo(entity);
                updateVersion(mStates);
            }
        });
        RopeConnectionManager.getInstance(this).observeConnections(this, new Observer<Map<String, RopeConnectionState>>() {
            @Override
            public void onChanged(Map<String, RopeConnectionState> states) {
                mStates = states;
                updateVersion(states);
            }
        });
    }

    private void updateDeviceInfo(BoundRopeEntity entity) {
        if (entity == null) {
            mBinding.macTv.setText("");
            mBinding.modelTv.setText("");
        } else {
            mBinding.macTv.setText(entity.getMac());
            mBinding.modelTv.setText(entity.getDeviceName());
        }
    }

    /**
     * The version the rope reported since it connected; the row stays hidden until there is one.
     */
    private void updateVersion(Map<String, RopeConnectionState> states) {
        BoundRopeEntity entity = mViewModel.getDeviceEntity();
        RopeConnectionState state = (states == null || entity == null) ? null : states.get(entity.getMac());
        String version = state == null ? null : state.getHardwareVersion();
        if (TextUtils.isEmpty(version)) {
            mBinding.hardwareVersionView.setVisibility(View.GONE);
        } else {
            mBinding.hardwareVersionView.setVisibility(View.VISIBLE);
            mBinding.versionTv.setText(version);
        }
    }
}
