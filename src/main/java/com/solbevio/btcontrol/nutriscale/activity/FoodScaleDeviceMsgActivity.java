/*
 * Shows the MAC of a bound food scale and lets the user unbind it after confirming in a dialog.
 * toActivity passes only the MAC. The view model looks up the bound entity, and the screen renders
 * whatever its LiveData holds. onCreate must create the view model before reading the intent,
 * because the MAC is handed to it. Views are drawn once right away and again whenever the entity
 * is posted.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.databinding.FoodScaleDeviceMsgActivityBinding;
import com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.view.dialog.SimpleDialog;
import com.example.lib_skin.SkinManager;

/**
 * 绑定设备详情
 *
 */

public class FoodScaleDeviceMsgActivity extends SimpleActivity {

    private FoodScaleDeviceMsgActivityBinding mBinding;
    private FoodScaleDeviceMsgViewModel mViewModel;


    /**
     * Nothing starts when either argument is null.
     */
    public static void toActivity(Activity activity,BoundFoodScaleEntity entity){
        if(activity==null||entity==null){
            return;
        }
        Intent intent=new Intent(activity,FoodScaleDeviceMsgActivity.class);
        intent.putExtra("mac",entity.getMac());
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding=FoodScaleDeviceMsgActivityBinding.inflate(LayoutInflater.from(this),null,false);
        setContentView(mBinding.getRoot());

        // Scoped to this activity. On recreation the intent is read again and setMac reloads the
        // entity.
        mViewModel =new ViewModelProvider(this).get(FoodScaleDeviceMsgViewModel.class);

        getParamsFromIntent();

        initViews();

        observeModels();
    }

    private void getParamsFromIntent(){
        Intent intent = getIntent();
        if(intent!=null){
            mViewModel.setMac(intent.getStringExtra("mac"));
        }
    }

    private void initViews() {

        mBinding.backImg.setOnClickListener(v->{
            finish();
        });

        // The button background comes from the current skin.
        mBinding.removeDeviceTv.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));

        mBinding.removeDeviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no loaded entity, for example when the MAC did not match, the click does
                // nothing.
                if(mViewModel.getDeviceEntity() != null){

                    String msg = getString(com.solbevio.rope.R.string.unbind_device_and, getString(com.solbevio.rope.R.string.food_scale));
                    String sure = getString(com.solbevio.rope.R.string.sure);
                    String cancel = getString(com.solbevio.rope.R.string.cancel);

                    SimpleDialog dialog = new SimpleDialog(FoodScaleDeviceMsgActivity.this,msg, sure, cancel);
                    dialog.showDialog();
                    dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Only a click on the view with id exitText unbinds and closes. Other
                            // dialog clicks do nothing here.
                            if(v.getId() == com.solbevio.rope.R.id.exitText){

                                mViewModel.removeDevice();

                                finish();
                            }

                        }
                    });

                }

            }
        });

        // Because loadDevice uses postValue, the value is usually not set yet. This first pass
        // tends to show the empty state until the observer fires.
        updateViews();


    }

    private void updateViews() {
        updateDeviceInfo(mViewModel.getDeviceEntity());
    }

    private void observeModels() {


        mViewModel.observeDeviceEntity(this, new Observer<BoundFoodScaleEntity>() {
            @Override
            public void onChanged(BoundFoodScaleEntity entity) {
                updateDeviceInfo(entity);
            }
        });

    }

    private void updateDeviceInfo(BoundFoodScaleEntity entity){

        // Empty state: blank MAC and model, with "--" for version.
        if(entity==null){
            mBinding.macTv.setText("");
            mBinding.modelTv.setText("");
            mBinding.versionTv.setText("--");
            return;
        }

        mBinding.macTv.setText(entity.getMac());
        mBinding.modelTv.setText(com.solbevio.rope.R.string.food_scale);
        // The version is always shown as "--". Only the MAC comes from the entity.
        mBinding.versionTv.setText("--");

    }

}
