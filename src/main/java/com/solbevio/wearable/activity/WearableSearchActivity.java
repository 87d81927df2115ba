/*
 * Runs the wearable-device search screen. onCreate inflates the layout, gets a
 * WearableSearchViewModel scoped to this activity, wires the click handlers and the result list,
 * and then observes four streams from the view model. The view state chooses which of three panels
 * is visible. The searching flag starts or stops a spinning icon and a ripple, the countdown
 * updates a seconds label, and the result map fills the list. Tapping a result opens a bind
 * dialog; when binding succeeds, this screen closes and the sport-target screen opens. The only
 * animation object held is the rotation animator, which is cancelled when the search stops and in
 * onDestroy.
 */
package com.solbevio.wearable.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.util.HelpType;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.wearable.R;
import com.solbevio.wearable.adapter.WearableSearchListAdapter;
import com.solbevio.wearable.databinding.WearableSearchActivityBinding;
import com.solbevio.wearable.dialog.WearableBindDialog;
import com.solbevio.wearable.model.WearableSearchResult;
import com.solbevio.wearable.viewmodel.WearableSearchViewModel;
import com.example.lib_skin.SkinManager;

import java.util.Collection;
import java.util.Map;

public class WearableSearchActivity extends SimpleActivity {
    private WearableSearchActivityBinding mBinding;
    private WearableSearchViewModel mViewModel;
    private int mThemeColor;
    private WearableSearchListAdapter mWearableAdapter;
    private ValueAnimator mSearchingAnim;

    /**
     * Starts this screen from the given activity; a null context starts nothing.
     */
    public static void toWearableSearchActivity(Activity context) {
        if (context != null){
            Intent intent = new Intent(context, WearableSearchActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so its root gets its layout params when
        // setContentView attaches it.
        mBinding = WearableSearchActivityBinding.inflate(LayoutInflater.from(this),null,false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // The provider is keyed on this activity, so the view model and its search state belong to
        // this screen's ViewModelStore rather than to a single view instance.
        mViewModel = new ViewModelProvider(this).get(WearableSearchViewModel.class);
        // initViews creates mWearableAdapter, which the wearables observer uses, so initViews has
        // to run before observeModels.
        initViews();
        observeModels();
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever and its listener keeps a reference to mBinding, so it is
        // cancelled and dropped before the activity goes away.
        if (mSearchingAnim != null){
            mSearchingAnim.cancel();
            mSearchingAnim = null;
        }
        super.onDestroy();
    }

    private void observeModels() {
        mViewModel.observeViewState(this, new Observer<WearableSearchViewModel.ViewState>() {
            @Override
            public void onChanged(WearableSearchViewModel.ViewState viewState) {
                updateViewState(viewState);
            }
        });
        mViewModel.observeCountDown(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                // Null countdown values are skipped because updateCountDown takes a primitive int.
                if (s != null)
                    updateCountDown(s);
            }
        });
        mViewModel.observeWearables(this, new Observer<Map<String, WearableSearchResult>>() {
            @Override
            public void onChanged(Map<String, WearableSearchResult> stringWearableSearchResultMap) {
                // Only the map's values reach the list; the keys are not used here.
                updateWearables(stringWearableSearchResultMap.values());
            }
        });
        mViewModel.observeSearching(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateSearchingState(aBoolean);
            }
        });
    }

    private void updateSearchingState(Boolean aBoolean) {
        // When searching starts, the label changes before the animation starts. When it stops, the
        // animation stops first and then the label is restored.
        if (aBoolean){
            mBinding.searchOtherTv.setText(R.string.searching);
            startSearchAnim();
        }else{
            stopSearchAnim();
            mBinding.searchOtherTv.setText(R.string.search_other_device);
        }
    }

    private void stopSearchAnim() {
        // The icon is hidden and the ripple is stopped even when no animator is running, so a stop
        // is harmless without an earlier start.
        mBinding.connectingIcon.setVisibility(View.GONE);
        if (mSearchingAnim != null){
            mSearchingAnim.cancel();
            mSearchingAnim = null;
        }
        mBinding.rippleView.stopRipple();
    }

    private void startSearchAnim(){
        // The previous animator is cancelled so that repeated true values do not leave two
        // animators rotating the same icon.
        if (mSearchingAnim != null){
            mSearchingAnim.cancel();
        }
        // The value runs from 0 to 360 degrees over 1000 ms and restarts without end, so the icon
        // makes one full turn per second until it is cancelled.
        mSearchingAnim = ValueAnimator.ofFloat(0,360);
        mSearchingAnim.setDuration(1000);
        mSearchingAnim.setRepeatCount(ValueAnimator.INFINITE);
        mSearchingAnim.setRepeatMode(ValueAnimator.RESTART);
        mBinding.connectingIcon.setVisibility(View.VISIBLE);
        mSearchingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                mBinding.connectingIcon.setRotation(v);
            }
        });
        mSearchingAnim.start();
        // The ripple starts only if the searching panel is already visible, so the result depends
        // on the view state having been applied before the searching flag.
        if (mBinding.searchingView.getVisibility() == View.VISIBLE) {
            mBinding.rippleView.startRipple();
        }
    }

    private void updateWearables(Collection<WearableSearchResult> wearables) {
        mWearableAdapter.setList(wearables);
    }

    private void updateCountDown(int s) {
        // Shows the remaining time with an "s" suffix; for example, 30 is shown as "30s".
        mBinding.timerTv.setText(s + "s");
    }

    private void initViews() {
        // The theme colour is read from the skin manager by key and then applied to the ripple and
        // to the backgrounds of both search buttons.
        mThemeColor = SkinManager.getInstance().getColor("main_color_blue");
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.rippleView.setColor(mThemeColor);
        ViewUtil.setBkDBColor(mBinding.researchTv, mThemeColor);
        ViewUtil.setBkDBColor(mBinding.searchOtherView, mThemeColor);
        // The adapter starts with the view model's current wearables, and later changes arrive
        // through setList. Tapping a row goes to toBindWearable.
        mWearableAdapter = new WearableSearchListAdapter(mViewModel.getWearables(), new WearableSearchListAdapter.OpCallback() {
            @Override
            public void onItemClick(WearableSearchResult wearable) {
                toBindWearable(wearable);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.deviceList.setLayoutManager(layoutManager);
        mBinding.deviceList.setAdapter(mWearableAdapter);
        mBinding.researchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.reSearch();
            }
        });
        mBinding.searchOtherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.searchOthers();
            }
        });
        mBinding.helpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toHelp();
            }
        });
    }

    private void toHelp() {
        Intent intent = new Intent();
        // The help screen is resolved by class name inside this app's package. The HELP_TYPE extra
        // selects the content for a wearable bind failure.
        intent.setClassName(getPackageName(), "com.solbevio.btcontrol.new_device.activity.HelpActivity");
        intent.putExtra("HELP_TYPE", HelpType.WEARABLE_BIND_FAIL);
        startActivity(intent);
    }

    private void toBindWearable(WearableSearchResult wearable) {
        // A null result opens no dialog.
        if (wearable == null){
            return;
        }
        WearableBindDialog dialog = new WearableBindDialog(this, wearable, mViewModel.getRoleInfo(), new WearableBindDialog.OpCallback() {
            @Override
            public void onBindSuccessOk() {
                // 绑定完成以后
                WearableSearchActivity.this.finish();
                // finish only schedules this activity's destruction, so it can still be used as
                // the context to start the next screen.
                SportTargetSetActivity.Companion.toSportTargetSetActivity(WearableSearchActivity.this);
            }
        });
        dialog.show();
    }

    private void updateViewState(WearableSearchViewModel.ViewState viewState) {
        // Each case shows exactly one of the three panels and hides the other two; a state not
        // listed here leaves the visibility unchanged.
        switch (viewState){
            case DEVICE_LIST:
                mBinding.searchingView.setVisibility(View.GONE);
                mBinding.searchNoneView.setVisibility(View.GONE);
                mBinding.searchDoneView.setVisibility(View.VISIBLE);
                break;
            case NONE:
                mBinding.searchingView.setVisibility(View.GONE);
                mBinding.searchNoneView.setVisibility(View.VISIBLE);
                mBinding.searchDoneView.setVisibility(View.GONE);
                break;
            case SEARCHING:
                mBinding.searchingView.setVisibility(View.VISIBLE);
                mBinding.searchNoneView.setVisibility(View.GONE);
                mBinding.searchDoneView.setVisibility(View.GONE);
                break;
        }
    }
}
