/*
 * Shows one scale passed in through the intent extra "scaleInfo", loads its product details over
 * HTTPS to fill in the maker's name, address, phone and logo, and lets the user unbind the scale.
 * onCreate binds the views, reads the extra, then initView gets the engines, creates the API
 * object and starts the product request. Answers arrive through an ApiImplListener set on that
 * same HttpsBusiness instance, which unbinding reuses. After a confirmation dialog, unbinding
 * sends the request, drops the scale from the local database, resets the Bluetooth state when no
 * scales remain, and closes the screen.
 */
package com.solbevio.btcontrol.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.code.business.ImageBusiness;
import com.solbevio.code.db.ScaleInfoDB;
import com.solbevio.code.engine.CsBtEngine;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.ProductInfo;
import com.solbevio.mode.ScaleInfo;
import com.solbevio.mode.json.JsonProductInfo;
import com.solbevio.view.dialog.SimpleDialog;
import com.solbevio.view.utils.HttpsBusiness;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class DeviceActivity extends CommonWhiteActivity{

    private static final String TAG = DeviceActivity.class.getSimpleName();

    TextView companyName,companyAddr,companyPhone,unBound,deviceName;
    ImageView scaleImg;

    private ScaleInfo scaleInfo;
    private CsBtEngine mCsBtEngine;
    private DataEngine mDataEngine;
    private HttpsBusiness api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentSubView(R.layout.activity_device,getString(R.string.scale_info));

        initViews();

        // Must be set before initView, which reads scaleInfo's name and product id right away.
        scaleInfo = (ScaleInfo) getIntent().getSerializableExtra("scaleInfo");

        initView();

        unBound.setOnClickListener(this);

    }

    private void initViews() {
        scaleImg = (ImageView) findViewById(R.id.scaleImg);
        companyName = (TextView) findViewById(R.id.companyName);
        companyAddr = (TextView) findViewById(R.id.companyAddr);
        companyPhone = (TextView) findViewById(R.id.companyPhone);
        unBound = (TextView) findViewById(R.id.unBound);
        deviceName = (TextView) findViewById(R.id.deviceName);
    }


    private void initView() {
        mCsBtEngine = CsBtEngine.getInstance(this);
        mDataEngine = DataEngine.getInstance(this);

        api = new HttpsBusiness(this);
        deviceName.setText(scaleInfo.getName());
        getProduct();

    }


    /**
     * Sends the request first and then sets the listener that handles its answer.
     */
    private void getProduct(){

        api.getProductInfo(scaleInfo.getProduct_id(), null);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                if (object != null) {
                    Gson gson=new Gson();
                    // The response comes back as a plain Object, so it is turned into JSON text
                    // and parsed again to get a typed JsonProductInfo.
                    JsonProductInfo jsonProductInfo = gson.fromJson(gson.toJson(object), JsonProductInfo.class);
                    setProductInfo(jsonProductInfo);
                }
            }

            @Override
            public void onFailure(String result, int code) {
                // Passing null leaves the labels as they were.
                setProductInfo(null);
            }
        });
    }

    /**
     * Uses the Chinese block of the product info when the UI language is Chinese and the English
     * block otherwise.
     */
    public void setProductInfo(JsonProductInfo productInfo) {
        if (productInfo != null) {
            ProductInfo info;
            if (LanguageUIUtil.getInstance(this).isChinese()) {
                info = productInfo.getZh();
            } else {
                info = productInfo.getEn();
            }
            // The logo is set even when the chosen language block is null, which only skips the
            // text fields.
            new ImageBusiness(this).setProduct(scaleImg, productInfo.getLogo_path(), R.mipmap.device_info);
            if (info != null) {
                companyName.setText(info.getName());
                companyAddr.setText(info.getAddress());
                companyPhone.setText(info.getPhone());
            }
        }
    }



    /**
     * The scale is identified to the server by its MAC address.
     */
    private void unboudDevice() {
        //解绑设备
        api.unbindDevice(scaleInfo.getMac());
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                LogUtil.i(TAG, "++onSuccess++");

                // On success, clears the illegal flag stored for this scale's MAC.
                PrefsUtil.getInstance(DeviceActivity.this).setIsIllegal(scaleInfo.getMac(), false);
            }

            @Override
            public void onFailure(String result, int code) {
                LogUtil.i(TAG, "+onFailure++msg++" + result + "++code++" + code);
                // On failure, the server's message is shown to the user.
                showToast(result);
            }
        });
    }

    @Override
    protected void onOtherClick(View v) {
        SimpleDialog dialog = new SimpleDialog(this, R.string.andkey_settingDeviceUnbound,
                R.string.unbound, R.string.cancel);
        dialog.showDialog();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog's exitText button, labelled unbound, acts here, and any other
                // button does nothing in this listener.
                if (v.getId() == R.id.exitText){       //解绑设备
                    unboudDevice();

                    // The local record is removed right after the request is sent, without waiting
                    // for its answer, so it is dropped even if the unbind later fails.
                    ScaleInfoDB.getInstance(DeviceActivity.this).remove(scaleInfo);
                    // If this was the last saved scale, the Bluetooth state is set to 0.
                    if (ScaleInfoDB.getInstance(DeviceActivity.this).findALL().size() == 0) {
                        mDataEngine.setBluetoothState(0);
                    }

                    finish();
                    overridePendingTransition(R.anim.slide_left_in,R.anim.slide_right_out);
                }
            }
        });
    }

}
