/*
 * Lets the user pick an AI chat role and shows an upgrade button to users who are not VIP.
 * onCreate inflates the layout, gets the view model and passes its role list and current role to
 * AiChatRoleSetViewManager. Each selection that manager reports is stored in the view model and
 * repaints the background gradient. Every onResume re-checks VIP status, so a user who comes back
 * from the purchase page as a VIP is sent on to the chat page and this screen closes.
 */
package com.solbevio.btcontrol.ai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.ai.view.AiChatRoleSetViewManager;
import com.solbevio.btcontrol.databinding.AiChatRoleSetupActivityBinding;
import com.solbevio.btcontrol.vip.BuyVipActivity;
import com.solbevio.code.ai.model.AiRole;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;

public class AiChatRoleSetupActivity extends SimpleActivity {
    private static final String TAG = "AiChatRoleSetupActivity";
    private AiChatRoleSetupActivityBinding mBinding;
    private AiChatRoleSetViewManager mSelectViewManager;
    private AiChatRoleSetViewModel mViewModel;

    /**
     * Does nothing when sourceA is null. No extras are put on the intent, so the screen always
     * starts from the role the view model supplies.
     */
    public static void toActivity(Activity sourceA) {
        if (sourceA != null) {
            Intent intent = new Intent(sourceA, AiChatRoleSetupActivity.class);
            sourceA.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AiChatRoleSetupActivityBinding.inflate(getLayoutInflater(), (ViewGroup) null, false);
        View rootV = mBinding.getRoot();
        setContentView(rootV);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        fitSystemBottomBar(rootV);

        // Scoped to this activity, so the chosen role survives configuration changes.
        mViewModel = new ViewModelProvider(this).get(AiChatRoleSetViewModel.class);

        initViews();
        observeModels();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateVipState();
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener((v) -> {
            finish();
        });
        mBinding.moreIcon.setOnClickListener((v) -> {
        });

        // A selection updates the view model before the background, so the stored role and the
        // colours shown stay in step.
        AiChatRoleSetViewManager.Callback callback = new AiChatRoleSetViewManager.Callback() {
            @Override
            public void onAiRoleSelected(AiRole role) {
                mViewModel.setCurRole(role);
                updateBg(role);
                LogUtil.i(TAG, "onAiRoleSelected role : " + role);
            }
        };
        mSelectViewManager = new AiChatRoleSetViewManager(mBinding.aiChatRoleSelectView, mViewModel.getAiChatRoles(this), mViewModel.getCurAiChatRole(this), callback);
    }

    /**
     * Paints the root view with a two-stop gradient from the role's start and end colours. A null
     * role leaves the background as it was.
     */
    private void updateBg(AiRole role) {
        if (role != null) {
            if (mBinding != null) {
                ViewUtil.setBkDGradientColors(mBinding.getRoot(), new int[]{role.getBgColorStart(), role.getBgColorEnd()});
            }
        }
    }

    private void observeModels() {
    }

    /**
     * Runs on every resume rather than once in onCreate, so a purchase made on the buy page takes
     * effect when the user returns. The listener is cleared before leaving, so the button cannot
     * reopen the purchase flow while this activity finishes.
     */
    private void updateVipState() {
        boolean isVip = mViewModel.isVip();
        if (isVip) {
            // VIP users go straight to the chat page
            mBinding.openVipBtn.setOnClickListener(null);
            toAiChatPage();
            finish();
        } else {
            mBinding.openVipBtn.setOnClickListener((v) -> {
                toBuyVip();
            });
        }
    }

    private void toAiChatPage() {
        AiChatMainActivity.toActivity(this, 0, null);
    }

    private void toBuyVip() {
        BuyVipActivity.toBuyVipActivity(this);
    }
}
