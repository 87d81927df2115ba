/*
 * Shows the screen that searches for a food scale: while searching it plays a Lottie animation and
 * a seconds countdown, and when the search times out it switches to a not-found panel with a retry
 * button. All search state lives in NutriScaleSearchViewModel, and the activity only renders the
 * three LiveData streams it exposes. The first device found is bound through the view model, then
 * the add screen opens and this one finishes. The theme color tints the retry button and is
 * written into the animation's stroke and fill layers at runtime.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import java.util.List;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.solbevio.btcontrol.databinding.NutriScaleSearchActivityBinding;
import com.solbevio.btcontrol.nutriscale.model.FoodScaleSearchResult;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.util.ColorUtils;
import com.solbevio.code.util.HelpType;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.wearable.R;
import com.example.lib_skin.SkinManager;

public class NutriScaleSearchActivity extends SimpleActivity {

    /**
     * Obtained from ViewModelProvider, so it survives configuration changes and the search it
     * started is not restarted on rotation.
     */
    private NutriScaleSearchViewModel mViewModel;
    private NutriScaleSearchActivityBinding mBinding;
    /**
     * Resolved once in initViews; the Lottie value callbacks read this field on every frame.
     */
    private int mThemeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NutriScaleSearchActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // Creating the view model starts the search, so the observers attached next get the
        // current SEARCHING state and countdown once the activity is active.
        mViewModel = new ViewModelProvider(this).get(NutriScaleSearchViewModel.class);
        initViews();
        observeModels();
    }

    private void observeModels() {
        mViewModel.observeViewState(this, viewState -> updateViewState(viewState));
        mViewModel.observeCountDown(this, integer -> {
            if (integer != null) {
                updateCountDown(integer);
            }
        });
        mViewModel.observeFoundDevice(this, this::onDeviceFound);
    }

    private void onDeviceFound(FoodScaleSearchResult deviceResult) {
        // The found-device LiveData keeps its last value and delivers it again to a new observer,
        // so the bound flag prevents a second bind, for example after the activity is recreated.
        if (deviceResult != null && !mViewModel.isBoundDone()) {
            mViewModel.bindDevice(deviceResult);
            // Finishing right after starting the add screen keeps the search screen out of the
            // back stack.
            NutriscaleAddActivity.toActivity(this , 0 , true);
            finish();
        }
    }

    private void stopSearchAnim() {
        if (mBinding.lottieView.isAnimating()) {
            mBinding.lottieView.cancelAnimation();
        }
    }

    private void startSearchAnim() {
        if (!mBinding.lottieView.isAnimating()) {
            mBinding.lottieView.playAnimation();
        }
    }

    private void updateCountDown(int integer) {
        // Shows whole seconds with a suffix, e.g. 30 becomes "30s".
        mBinding.timerTv.setText(integer + "s");
    }

    private void initViews() {
        mThemeColor = SkinManager.getInstance().getColor("main_color_blue");
        // Only the RGB bits are compared and alpha is ignored; when the skin color's RGB equals
        // 0x649CFD, the food-scale theme color replaces it.
        if ((mThemeColor & 0x00FFFFFF) == 0x00649CFD) {
            mThemeColor = ColorUtils.getColor(this, R.color.food_scale_theme_color);
        }
        //skin
        ViewUtil.changeDrawableColor1(mBinding.researchTv, mThemeColor);
        // 返回键
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 重新搜索
        mBinding.researchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view model ignores this unless the previous search has already ended in
                // NONE.
                mViewModel.reSearch();
            }
        });
        ViewUtil.setBkDBColor(mBinding.researchTv , mThemeColor);
        mBinding.helpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toHelp();
            }
        });

        mBinding.lottieView.setAnimation(getAnimJson());
        mBinding.lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Layer key paths can only be resolved after the composition has loaded, which is why the
        // recoloring runs in this listener.
        mBinding.lottieView.addLottieOnCompositionLoadedListener(composition -> {
            // skin
            List<KeyPath> keyPaths = mBinding.lottieView.resolveKeyPath(new KeyPath("**"));
            for (KeyPath keyPath : keyPaths) {
                // Matching at depth 2 picks the named stroke and fill layers inside their groups;
                // all other layers keep the colors stored in the JSON.
                if (keyPath.matches("描边 1", 2)) {
                    mBinding.lottieView.addValueCallback(keyPath, LottieProperty.STROKE_COLOR, frameInfo -> mThemeColor);
                } else if (keyPath.matches("填充 1", 2)) {
                    // Keeps the theme's RGB and forces alpha to 0x73 (115 of 255); the opacity
                    // callback of 50 is applied on top of that alpha.
                    mBinding.lottieView.addValueCallback(keyPath, LottieProperty.COLOR, frameInfo -> mThemeColor & 0x00FFFFFF | 0x73000000);
                    mBinding.lottieView.addValueCallback(keyPath, LottieProperty.OPACITY, frameInfo -> 50);
                }
            }
        });
    }

    public static String getAnimJson() {
        return "bind_scale_anim.json";
    }

    private void toHelp() {
        Intent intent = new Intent();
        // The help screen is addressed by class name inside this app's package, and
        // HelpType.BIND_FAIL is passed under the HELP_TYPE extra.
        intent.setClassName(getPackageName(), "com.solbevio.btcontrol.new_device.activity.HelpActivity");
        intent.putExtra("HELP_TYPE", HelpType.BIND_FAIL);
        startActivity(intent);
    }

    private void updateViewState(NutriScaleSearchViewModel.ViewState viewState) {
        // Each state shows one panel, hides the other, and starts or stops the animation to match.
        switch (viewState) {
            case SEARCHING:
                mBinding.searchingView.setVisibility(View.VISIBLE);
                mBinding.searchNoneView.setVisibility(View.GONE);
                startSearchAnim();
                break;
            case NONE:
                mBinding.searchingView.setVisibility(View.GONE);
                mBinding.searchNoneView.setVisibility(View.VISIBLE);
                stopSearchAnim();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running animation so it does not keep playing after the screen is destroyed.
        stopSearchAnim();
    }
}
