/*
 * Registration step where the user picks one of four reasons and then continues. selReason holds
 * the choice: -1 means none, and 0 to 3 map to the four rows. updateView redraws the check icons
 * and enables Next only once a choice is made. The startSource extra decides how the screen exits.
 * When it is 0, leaving by the back icon, by Next or by system back also starts MainActivity.
 * Choosing the first reason makes Next open the questionnaire instead, passing startSource on.
 */
package com.solbevio.btcontrol.new_account;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.NewActivityRegisterTypeBinding;
import com.solbevio.btcontrol.solution.QuestionnaireMainActivity;
import com.solbevio.code.util.ScreenUtils;

public class NewRegisterTypeActivity extends SimpleActivity {

    private FragmentActivity context;

    /**
     * -1 means nothing is picked yet, which keeps Next disabled.
     */
    private int selReason = -1;

    /**
     * Falls back to 0 when the intent has no KEY_START_SOURCE extra, which turns on the
     * MainActivity redirect on exit.
     */
    private int startSource = 0;

    private NewActivityRegisterTypeBinding binding;

    public static void startActivity(FragmentActivity context, int startSource) {
        Intent intent = new Intent(context, NewRegisterTypeActivity.class);
        intent.putExtra("KEY_START_SOURCE", startSource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        startSource = getIntent().getIntExtra("KEY_START_SOURCE", 0);

        binding = NewActivityRegisterTypeBinding.inflate(getLayoutInflater(), null, false);

        // Top padding equal to the status bar height keeps the title area from drawing under the
        // status bar.
        binding.titleFl.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);

        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.backUpIv.setOnClickListener(v -> {
            // Only source 0 returns to MainActivity; other sources just finish back to the caller.
            if (startSource == 0) {
                startActivity(new Intent(context, MainActivity.class));
            }
            finish();
        });

        binding.userInfoNextTv.setOnClickListener(v -> {

            // Example: selReason 0 opens the questionnaire and skips MainActivity even when
            // startSource is 0. selReason 2 with startSource 0 starts MainActivity. Any choice
            // then finishes this screen.
            if (selReason == 0) {
                QuestionnaireMainActivity.startWithoutRedirect(context, startSource);
            } else {
                if (startSource == 0) {
                    startActivity(new Intent(context, MainActivity.class));
                }
            }

            finish();
        });

        // Rows type1 to type4 set selReason to 0 to 3, and each tap redraws every icon.
        binding.type1Ll.setOnClickListener(v -> {
            selReason = 0;
            updateView();
        });

        binding.type2Ll.setOnClickListener(v -> {
            selReason = 1;
            updateView();
        });

        binding.type3Ll.setOnClickListener(v -> {
            selReason = 2;
            updateView();
        });

        binding.type4Ll.setOnClickListener(v -> {
            selReason = 3;
            updateView();
        });

        // The first draw runs with selReason -1, so all rows start unchecked and Next is dimmed
        // and disabled.
        updateView();
    }

    private void updateView() {
        // Each matching branch checks exactly one icon, clears the other three, enables Next and
        // returns early.
        if (selReason == 0) {
            binding.type1Iv.setImageResource(R.mipmap.new_tips_checked_icon);
            binding.type2Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
            binding.type3Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
            binding.type4Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);

            binding.userInfoNextTv.setEnabled(true);
            binding.userInfoNextTv.setAlpha(1.0f);
            return;
        }

        if (selReason == 1) {
            binding.type1Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
            binding.type2Iv.setImageResource(R.mipmap.new_tips_checked_icon);
            binding.type3Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
            binding.type4Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);

            binding.userInfoNextTv.setEnabled(true);
            binding.userInfoNextTv.setAlpha(1.0f);
            return;
        }

        if (selReason == 2) {
            binding.type1Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
            binding.type2Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
            binding.type3Iv.setImageResource(R.mipmap.new_tips_checked_icon);
            binding.type4Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);

            binding.userInfoNextTv.setEnabled(true);
            binding.userInfoNextTv.setAlpha(1.0f);
            return;
        }

        if (selReason == 3) {
            binding.type1Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
            binding.type2Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
            binding.type3Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
            binding.type4Iv.setImageResource(R.mipmap.new_tips_checked_icon);

            binding.userInfoNextTv.setEnabled(true);
            binding.userInfoNextTv.setAlpha(1.0f);
            return;
        }

        // Reached for -1 or any value outside 0 to 3: all icons cleared, Next disabled and dimmed
        // to alpha 0.25.
        binding.type1Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
        binding.type2Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
        binding.type3Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);
        binding.type4Iv.setImageResource(R.mipmap.new_tips_checke_nor_icon);

        binding.userInfoNextTv.setEnabled(false);
        binding.userInfoNextTv.setAlpha(0.25f);
    }

    @Override
    public void onBackPressed() {
        // Applies the same MainActivity rule as the back icon before finishing.
        if (startSource == 0) {
            startActivity(new Intent(context, MainActivity.class));
        }
        finish();
        super.onBackPressed();
    }
}
