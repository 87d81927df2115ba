/*
 * Shows the circumference settings list. onCreate inflates a view binding, sets up the status bar
 * stub and obtains the settings view model. It then wires the back button and a vertical
 * RecyclerView backed by a BodyCircumferenceSettingAdapter. The binding must be assigned before
 * initViews runs, because every view is reached through it.
 */
package com.solbevio.btcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.adapter.BodyCircumferenceSettingAdapter;
import com.solbevio.btcontrol.databinding.BodyCircumferenceSettingsActivityBinding;
import com.solbevio.code.util.ScreenUtils;

/**
 * 围度设置界面
 */
public class BodyCircumferenceSettingsActivity extends com.solbevio.code.baseactivity.SimpleActivity {
    /**
     * Extends the SimpleActivity from com.solbevio.code.baseactivity, not the one in this package
     * used by the other screens here.
     */
    private BodyCircumferenceSettingsActivityBinding mBinding;
    private BodyCircumferenceSettingViewModel mViewModel;

    /**
     * Does nothing when no activity is given.
     */
    public static void toActivity(Activity activity) {
        if(activity == null) {
            return;
        }

        Intent intent = new Intent(activity, BodyCircumferenceSettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; setContentView then attaches the root.
        mBinding = BodyCircumferenceSettingsActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());

        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        // The provider is keyed on this activity's ViewModelStore, so the same view model instance
        // comes back across configuration changes until the activity finishes.
        ViewModelProvider.AndroidViewModelFactory factory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), factory);
        mViewModel = provider.get(BodyCircumferenceSettingViewModel.class);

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

        // Vertical and not reversed, so items are laid out top to bottom.
        mBinding.settingItemList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        BodyCircumferenceSettingAdapter adapter = new BodyCircumferenceSettingAdapter(this);
        mBinding.settingItemList.setAdapter(adapter);
    }

    private void observeModels() {
    }
}
