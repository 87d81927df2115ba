/*
 * Shows one bound wearable's mac and name and lets the user unbind it. The launcher passes only
 * the mac, as the "mac" extra. onCreate hands that mac to WearableDeviceMsgViewModel before
 * initViews, so the view model already has it when updateViews first reads the device entity.
 * Later entity changes arrive through the observer. Removing asks for confirmation in a dialog,
 * then calls the view model and closes the screen.
 */
package com.solbevio.wearable.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.view.dialog.SimpleDialog;
import com.solbevio.wearable.R;
import com.solbevio.wearable.databinding.WearableDeviceMsgActivityBinding;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.viewmodel.WearableDeviceMsgViewModel;
import com.example.lib_skin.SkinManager;

public class WearableDeviceMsgActivity extends SimpleActivity {

    private WearableDeviceMsgActivityBinding mBinding;

    private WearableDeviceMsgViewModel mViewModel;

    /**
     * Does nothing if either argument is null; only the mac is put in the intent.
     */
    public static void  toWearableDeviceMsgActivity( Activity activity , BoundWearableEntity entity ){
        if (activity==null||entity==null){

            return;
        }

        Intent intent = new Intent( activity, WearableDeviceMsgActivity.class );
        intent.putExtra("mac",entity.getMac());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        mBinding = WearableDeviceMsgActivityBinding.inflate( LayoutInflater.from( this ), null, false );
        setContentView( mBinding.getRoot() );
        mViewModel =  new ViewModelProvider( this ).get( WearableDeviceMsgViewModel.class );
        getParamsFromIntent();
        initViews();
        observeModels();
    }

    /**
     * A missing extra passes null to setMac.
     */
    private void getParamsFromIntent() {
        Intent intent = getIntent();
        if (intent==null){
           return;
        }
        String  mac = intent.getStringExtra("mac");
        mViewModel.setMac(mac );
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );
        // The button background is fetched from SkinManager by a resource name.
        mBinding.removeDeviceTv.setBackground( SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        mBinding.removeDeviceTv.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
              BoundWearableEntity deviceEntity =   mViewModel.getDeviceEntity();
              // With no entity loaded the button does nothing; otherwise the confirmation text
              // includes the device name.
              if (deviceEntity!=null){
                  String content =  WearableDeviceMsgActivity.this.getString(R.string.unbind_device_and,deviceEntity.getDeviceName());

                  String okStr = WearableDeviceMsgActivity.this.getString(R.string.sure);
                  String cancel = WearableDeviceMsgActivity.this.getString(R.string.cancel);
                  SimpleDialog dialog=  new SimpleDialog( WearableDeviceMsgActivity.this,content,okStr,cancel);
                  dialog.showDialog();
                  dialog.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          // Only a click on the view with id exitText removes the device and
                          // finishes; a click on any other view leaves the screen open.
                          if (view.getId()== com.solbevio.wearable.R.id.exitText){
                              mViewModel.removeDevice();
                              finish();
                          }
                      }
                  });
              }

            }
        } );
        updateViews();
    }

    private void updateViews() {
        updateDeviceInfo(mViewModel.getDeviceEntity());
    }
    private void observeModels(){
        mViewModel.observeDeviceEntity(this, new Observer<BoundWearableEntity>() {
            @Override
            public void onChanged(BoundWearableEntity boundWearableEntity) {

             updateDeviceInfo(boundWearableEntity);
            }
        });

    }
    /**
     * A null entity blanks both fields, so earlier device details are not left on screen.
     */
    private void updateDeviceInfo(BoundWearableEntity boundWearableEntity){
        if (boundWearableEntity==null){
            mBinding.macTv.setText("");
            mBinding.modelTv.setText("");
        }else {
            mBinding.macTv.setText(boundWearableEntity.getMac());
            mBinding.modelTv.setText(boundWearableEntity.getDeviceName());
        }

    }
}
