package com.solbevio.btcontrol.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.ActivityFitBitBinding;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.view.commactivity.CommonWhiteActivity;

/**
 * The Fitbit row of the settings: one switch over the stored Fitbit connection. State 2 is
 * "connected" (the weighing screens upload to Fitbit only then, with the stored access token).
 * Switching off forgets the tokens. Fitbit's own sign-in is a web service that is not rebuilt
 * here, so switching on only takes effect when an access token is already stored.
 */
public class FitBitActivity extends CommonWhiteActivity {

    private static final int STATE_CONNECTED = 2;

    private ActivityFitBitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFitBitBinding.inflate(getLayoutInflater(), contentLayout, false);
        setContentSubView(binding.getRoot(), getString(R.string.settingFitBit));
        binding.flIndexSwitch.setOnClickListener(v -> toggle());
        binding.ivOpenIndex.setOnClickListener(v -> toggle());
        binding.ivCloseIndex.setOnClickListener(v -> toggle());
        binding.wspl.setOnRefreshListener(() -> {
            showState();
            binding.wspl.setRefreshing(false);
        });
        showState();
    }

    private void toggle() {
        PrefsUtil prefs = PrefsUtil.getInstance(this);
        if (prefs.getFitBitState() == STATE_CONNECTED) {
            prefs.setFitBitState(0);
            prefs.setFitBitAccessToken("");
            prefs.setFitBitRefreshToken("");
        } else if (!TextUtils.isEmpty(prefs.getFitBitAccessToken())) {
            prefs.setFitBitState(STATE_CONNECTED);
        }
        showState();
    }

    private void showState() {
        boolean on = PrefsUtil.getInstance(this).getFitBitState() == STATE_CONNECTED;
        binding.ivOpenIndex.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.ivCloseIndex.setVisibility(on ? View.GONE : View.VISIBLE);
    }
}
