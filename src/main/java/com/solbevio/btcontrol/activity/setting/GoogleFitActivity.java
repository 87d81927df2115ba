package com.solbevio.btcontrol.activity.setting;

import android.content.Intent;
import android.os.Bundle;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.ActivityGoogleFitBinding;
import com.solbevio.code.business.NewGoogleFit;
import com.solbevio.view.commactivity.CommonWhiteActivity;

/**
 * The Google Fit row of the settings: one button that connects (asks Google Fit for its
 * permissions through NewGoogleFit) or, once connected, stops the sync. NewGoogleFit keeps the
 * enabled flag that the weighing and water screens read before they upload.
 */
public class GoogleFitActivity extends CommonWhiteActivity {

    private ActivityGoogleFitBinding binding;
    private NewGoogleFit googleFit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoogleFitBinding.inflate(getLayoutInflater(), contentLayout, false);
        setContentSubView(binding.getRoot(), getString(R.string.andkey_settingGoogleFit));
        googleFit = NewGoogleFit.getInstance(this);
        binding.googleFitConnect.setOnClickListener(v -> {
            if (googleFit.isGoogleFitEnable()) {
                googleFit.disConnect();
                googleFit.setGoogleFitEnable(false);
                showState();
            } else {
                googleFit.connect(this);
            }
        });
        showState();
    }

    private void showState() {
        boolean on = googleFit.isGoogleFitEnable();
        binding.googleFitConnect.setText(on ? R.string.status_open : R.string.andkey_error_tip_13);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == googleFit.GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
            googleFit.setGoogleFitEnable(resultCode == RESULT_OK);
            showState();
        }
    }
}
