/*
 * Connects the food scale bound to the current role and shows each weight reading as text. It also
 * plays a Lottie animation whose stroke and fill are recoloured to a theme colour. onCreate
 * connects and then registers this activity as the manager's data callback. onDestroy cancels the
 * animation, disconnects and removes the callback.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.solbevio.btcontrol.databinding.FoodScaleDemoActivityBinding;
import com.solbevio.btcontrol.nutriscale.connection.FoodScaleConnectionManager;
import com.solbevio.btcontrol.nutriscale.connection.FoodScaleWeightData;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ColorUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ScreenUtils;
import com.example.lib_skin.SkinManager;

import java.util.List;

public class FoodScaleDemoActivity extends SimpleActivity implements FoodScaleConnectionManager.DeviceDataCallback {

    private BoundFoodScaleEntity mBoundFoodScale;
    private FoodScaleConnectionManager mFoodScaleConnectionManager;
    private FoodDataEngine mFoodDataEngine;

    private FoodScaleDemoActivityBinding mBinding;
    private int mThemeColor;

    public static String getAnimJson(){
        return "bind_scale_anim.json";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding=FoodScaleDemoActivityBinding.inflate(LayoutInflater.from(this),null,false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, com.solbevio.wearable.R.id.status_bar_stub);
        mFoodScaleConnectionManager=FoodScaleConnectionManager.getInstance(this);
        mFoodDataEngine=FoodDataEngine.getInstance(this);

        // The bound scale for the current role is passed straight to connectDevice.
        mBoundFoodScale=mFoodDataEngine.getBoundFoodScale(DataEngine.getInstance(this).getCurRole());

        mFoodScaleConnectionManager.connectDevice(mBoundFoodScale);
        // After this, every weight reading arrives in onWeightData and updates timerTv.
        mFoodScaleConnectionManager.addListener(this);

        initViews();
    }



    private void stopSearchAnim() {
        if(mBinding.lottieView.isAnimating()){
            mBinding.lottieView.cancelAnimation();
        }
    }

    /**
     * Plays only when the animation is not running, so repeated calls do not restart it.
     */
    private void startSearchAnim() {
        if(!mBinding.lottieView.isAnimating()){
            mBinding.lottieView.playAnimation();
        }
    }

    private void initViews(){

        mThemeColor= SkinManager.getInstance().getColor("main_color_blue");
        // default skin color is replaced by the food scale theme color
        if ((mThemeColor & 0x00FFFFFF) == 0x00649CFD){
            mThemeColor=ColorUtils.getColor(this,com.solbevio.wearable.R.color.food_scale_theme_color);
        }

        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.lottieView.setAnimation(getAnimJson());

        mBinding.lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Callbacks are installed once the composition is loaded, because resolveKeyPath needs it.
        // "**" resolves every key path, and matches(name, 2) tests the key at depth 2.
        mBinding.lottieView.addLottieOnCompositionLoadedListener(composition -> {
            KeyPath keyPath=new KeyPath("**");
            List<KeyPath> keyPaths =mBinding.lottieView.resolveKeyPath(keyPath);
            for (KeyPath path: keyPaths) {
                if(path.matches("描边 1",2)){
                    // The callback returns mThemeColor each time Lottie asks, so strokes use the
                    // colour chosen above.
                    mBinding.lottieView.addValueCallback(path, LottieProperty.STROKE_COLOR,info -> mThemeColor);

                }else if(path.matches("填充 1",2)){
                    // Fills keep the theme RGB with alpha forced to 0x73. For example, 0xFF123456
                    // becomes 0x73123456. Layer opacity is also fixed at 50 on Lottie's 0–100
                    // scale.
                    mBinding.lottieView.addValueCallback(path, LottieProperty.COLOR,info -> mThemeColor&0x00ffffff|0x73000000);
                    mBinding.lottieView.addValueCallback(path, LottieProperty.OPACITY,info -> 50);

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only if the animation is running.
        stopSearchAnim();
        mFoodScaleConnectionManager.disconnectAll();
        // Pairs with addListener in onCreate, so readings stop reaching this destroyed activity.
        mFoodScaleConnectionManager.removeListener(this);

    }

    @Override
    public void onWeightData(FoodScaleWeightData foodScaleWeightData) {
        updateWeightData(foodScaleWeightData);
    }

    @Override
    public void onConnectionChanged(String mac, boolean connected) {

    }


    private void updateWeightData(FoodScaleWeightData weightData){
        // Null readings leave the previous text in place.
        if(weightData!=null){
            // The weight is formatted with DecimalFormatUtils.getTwo. Display value, unit and lock
            // flag are shown raw.
            mBinding.timerTv.setText("重量 : " + DecimalFormatUtils.getTwo(weightData.getWeight()) + " 显示数值: " + weightData.getDisplayWeight() + " 单位: " + weightData.getUnit() + " 锁定状态 : " + weightData.isLocked());

        }
    }
}
