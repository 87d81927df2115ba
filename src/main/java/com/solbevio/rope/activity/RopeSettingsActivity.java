package com.solbevio.rope.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.rope.R;
import com.solbevio.rope.adapter.RopeSettingAdapter;
import com.solbevio.rope.databinding.RopeSettingsActivityBinding;
import com.solbevio.rope.viewmodel.RopeSettingsViewModel;

public class RopeSettingsActivity extends SimpleActivity {

    private RopeSettingsViewModel mViewModel;
    private RopeSettingsActivityBinding mBinding;

    /**
     * A null activity is ignored, so nothing is started.
     */
    public static void toActivity(Activity mContext) {
        if(mContext == null){
            return;
        }
        Intent intent = new Intent(mContext,RopeSettingsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = RopeSettingsActivityBinding.inflate(LayoutInflater.from(this),null,false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // The view model is kept in this activity's store, so it survives configuration changes.
        mViewModel = new ViewModelProvider(getViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(RopeSettingsViewModel.class);
        initViews();
        observeModels();
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        mBinding.settingItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // The adapter gets this activity as its context. The list is vertical and not reversed.
        mBinding.settingItemList.setAdapter(new RopeSettingAdapter(this));
    }

    private void observeModels() {

    }
}
