package com.solbevio.rope.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.util.HelpType;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.rope.R;
import com.solbevio.rope.adapter.RopeSearchListAdapter;
import com.solbevio.rope.databinding.RopeSearchActivityBinding;
import com.solbevio.rope.dialog.RopeBindDialog;
import com.solbevio.rope.model.RopeSearchResult;
import com.solbevio.rope.viewmodel.RopeSearchViewModel;
import com.example.lib_skin.SkinManager;

import java.util.Collection;

public class RopeSearchActivity extends SimpleActivity {
    private static final String TAG = "RopeSearchActivity";
    private RopeSearchActivityBinding mBinding;
    private RopeSearchViewModel mViewModel;
    private RopeSearchListAdapter mAdapter;
    private ValueAnimator mSearchingAnim;
    private int mThemeColor;

    public static void toActivity(Activity mContext) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, RopeSearchActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = RopeSearchActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        mViewModel = new ViewModelProvider(this).get(RopeSearchViewModel.class);
        initViews();
        observeModels();
    }

    private void observeModels() {
        mViewModel.observeViewState(this, new Observer<RopeSearchViewModel.ViewState>() {
            @Override
            public void onChanged(RopeSearchViewModel.ViewState viewState) {
                updateViewState(viewState);
            }
        });
        mViewModel.observeCountDown(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    updateCountDown(integer);
                }
            }
        });
        // Only the map's values are shown, in the map's own iteration order.
        mViewModel.observeWearables(this, map -> updateWearables(map.values()));
        mViewModel.observeSearching(this, aBoolean -> updateSearchingState(aBoolean));
    }

    private void updateSearchingState(Boolean aBoolean) {
        if (aBoolean) {
            mBinding.searchOtherTv.setText(R.string.searching);
            startSearchAnim();
        } else {
            stopSearchAnim();
            mBinding.searchOtherTv.setText(R.string.search_other_device);
        }
    }

    /**
     * The animator is nulled so the next start creates a fresh one.
     */
    private void stopSearchAnim() {
        mBinding.connectingIcon.setVisibility(View.GONE);
        if (mSearchingAnim != null) {
            mSearchingAnim.cancel();
            mSearchingAnim = null;
        }
        mBinding.rippleView.stopRipple();
    }

    /**
     * Any running animator is cancelled before it is replaced, so two animators never rotate the
     * icon at once. 0 to 360 degrees over 1000 ms, repeated, gives one turn per second.
     */
    private void startSearchAnim() {
        if (mSearchingAnim != null) {
            mSearchingAnim.cancel();
        }
        mSearchingAnim = ValueAnimator.ofFloat(0, 360);
        mSearchingAnim.setDuration(1000);
        mSearchingAnim.setRepeatCount(ValueAnimator.INFINITE);
        mSearchingAnim.setRepeatMode(ValueAnimator.RESTART);
        mBinding.connectingIcon.setVisibility(View.VISIBLE);
        mSearchingAnim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            mBinding.connectingIcon.setRotation(value);
        });
        mSearchingAnim.start();
        // The ripple starts only while the searching panel is visible, so the result depends on
        // whether the view state arrived before this call.
        if (mBinding.searchingView.getVisibility() == View.VISIBLE) {
            mBinding.rippleView.startRipple();
        }
    }

    private void updateWearables(Collection<RopeSearchResult> values) {
        mAdapter.setList(values);
    }

    private void updateCountDown(int timeout) {
        // The countdown is in whole seconds; for example, 30 shows "30s".
        mBinding.timerTv.setText(timeout + "s");
    }

    private void initViews() {
        // The theme color is read once here, so a skin change made later is not applied to this
        // screen.
        mThemeColor = SkinManager.getInstance().getColor("main_color_blue");
        mBinding.backImg.setOnClickListener(view -> finish());
        mBinding.rippleView.setColor(mThemeColor);
        ViewUtil.setBkDBColor(mBinding.researchTv, mThemeColor);
        ViewUtil.setBkDBColor(mBinding.searchOtherView, mThemeColor);
        mAdapter = new RopeSearchListAdapter(mViewModel.getDevices(), result -> toBind(result));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.deviceList.setLayoutManager(layoutManager);
        mBinding.deviceList.setAdapter(mAdapter);
        mBinding.researchTv.setOnClickListener(view -> mViewModel.reSearch());
        mBinding.searchOtherView.setOnClickListener(view -> mViewModel.searchOthers());
        mBinding.helpTv.setOnClickListener(view -> toHelp());
    }

    private void toHelp() {
        Intent intent = new Intent();
        // The target is named by class name within this package. If that class is renamed or
        // absent, startActivity throws ActivityNotFoundException.
        intent.setClassName(getPackageName(), "com.solbevio.btcontrol.new_device.activity.HelpActivity");
        intent.putExtra("HELP_TYPE", HelpType.WEARABLE_BIND_FAIL);
        startActivity(intent);
    }

    private void toBind(RopeSearchResult result) {
        LogUtil.i(TAG, "toBind searchResult : " + result);
        if (result == null) {
            return;
        }
        RopeBindDialog dialog = new RopeBindDialog(this, result, mViewModel.getRoleInfo(), new RopeBindDialog.OpCallback() {
            @Override
            public void onBindSuccessOk() {
                // After a successful bind, the search screen closes and the rope main screen opens
                // in its place.
                finish();
                startActivity(new Intent(RopeSearchActivity.this, RopeMainActivity.class));
            }
        });
        dialog.show();
    }

    /**
     * Each state shows exactly one of the three panels and hides the other two.
     */
    private void updateViewState(RopeSearchViewModel.ViewState viewState) {
        switch (viewState) {
            case SEARCHING:
                mBinding.searchingView.setVisibility(View.VISIBLE);
                mBinding.searchNoneView.setVisibility(View.GONE);
                mBinding.searchDoneView.setVisibility(View.GONE);
                break;
            case NONE:
                mBinding.searchingView.setVisibility(View.GONE);
                mBinding.searchNoneView.setVisibility(View.VISIBLE);
                mBinding.searchDoneView.setVisibility(View.GONE);
                break;
            case DEVICE_LIST:
                mBinding.searchingView.setVisibility(View.GONE);
                mBinding.searchNoneView.setVisibility(View.GONE);
                mBinding.searchDoneView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
