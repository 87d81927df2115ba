/*
 * Shows a bottom sheet that offers two ways forward, opening the VIP purchase screen or watching a
 * rewarded ad, and reports on close whether the user earned the reward. The dialog registers
 * itself with the default EventBus while it is being built and unregisters in its dismiss
 * listener. The ad's reward callback posts a UserRewardedEvent rather than touching the dialog
 * directly. The main-thread subscriber sets mUserRewarded and dismisses, and the dismiss listener
 * then passes that flag to RewardCallback.onDismiss.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.ad.TopOnAdManager;
import com.solbevio.code.bean.event.UserRewardedEvent;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.R;
import com.solbevio.view.databinding.VipOpenOrRewardAdHintDialogBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipOpenOrRewardAdHintDialog extends BottomDialog {
    private static final String TAG = "VipOpenOrRewardAdHintDialog";
    private Activity mActivity;
    private RoleInfo mRoleInfo;
    private String mMsg;
    private RewardCallback mRewardCallback;
    private int source;

    /**
     * Set only by the reward event and read by the dismiss listener, so it stays false when the
     * user closes the sheet or only visits the purchase screen.
     */
    private boolean mUserRewarded;

    public VipOpenOrRewardAdHintDialog(Activity activity, RoleInfo roleInfo, String msg, int source, RewardCallback callback) {
        super(activity);
        mActivity = activity;
        mRoleInfo = roleInfo;
        mMsg = msg;
        mRewardCallback = callback;
        this.source = source;

        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.vip_open_or_reward_ad_hint_dialog, null);
        setupView(rootView);
        addView(rootView, 0, 0);

        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                // A dim amount of zero leaves the screen behind the sheet undimmed.
                layoutParams.dimAmount = 0.0f;
                window.setAttributes(layoutParams);
            }
        }
    }

    private void setupView(View rootView) {
        VipOpenOrRewardAdHintDialogBinding binding = VipOpenOrRewardAdHintDialogBinding.bind(rootView);

        // Paired with the unregister in the dismiss listener; onUserRewarded must stay public for
        // EventBus to find it as a subscriber.
        EventBus.getDefault().register(this);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtil.i(TAG, "dismiss");
                EventBus.getDefault().unregister(VipOpenOrRewardAdHintDialog.this);
                if (null != mRewardCallback) {
                    // The close button and the reward path both end here, and mUserRewarded tells
                    // them apart.
                    mRewardCallback.onDismiss(mUserRewarded);
                }
            }
        });

        if (!TextUtils.isEmpty(mMsg)) {
            binding.msgTv.setText(mMsg);
        }

        binding.closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.toSeeVipBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The target activity is named by a string and resolved at runtime inside this
                // app's package; the dialog stays open behind it.
                intent.setClassName(mActivity.getPackageName(), "com.solbevio.btcontrol.vip.BuyVipActivity");
                intent.putExtra("roleInfo", mRoleInfo);
                intent.putExtra("source", source);
                mActivity.startActivity(intent);
            }
        });

        binding.toSeeRewardAdBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mActivity) {
                    // A loading dialog covers the wait for the ad, and onLoadSuccess is the
                    // callback that dismisses it.
                    LoadDialog loginLoadDialog = LoadDialog.getShowDialog(mActivity);
                    loginLoadDialog.show();

                    TopOnAdManager topOnAdManager = new TopOnAdManager(new TopOnAdManager.AdLoadResult() {
                        @Override
                        public void onAdReward() {
                            // Posting the event routes the reward through onUserRewarded on the
                            // main thread instead of changing dialog state from this callback.
                            EventBus.getDefault().post(new UserRewardedEvent());
                        }

                        @Override
                        public void onAdDismiss() {

                        }

                        @Override
                        public void onLoadSuccess() {
                            loginLoadDialog.dismiss();
                        }

                        @Override
                        public void onLoadFail() {

                        }
                    });
                    topOnAdManager.showRewardAd(mActivity);
                }

            }
        });
    }

    /**
     * MAIN thread mode delivers on the UI thread, so dismiss() runs there whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRewarded(UserRewardedEvent event) {
        LogUtil.i(TAG, "onUserRewarded");
        mUserRewarded = true;

        dismiss();
    }

    /**
     * Receives true only when a reward event arrived while this dialog was registered.
     */
    public interface RewardCallback {
        void onDismiss(boolean isUserRewarded);
    }
}
