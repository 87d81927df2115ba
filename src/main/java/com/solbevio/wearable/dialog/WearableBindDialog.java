/*
 * Walks the user through binding a found wearable to a role in four states: confirm, binding with
 * a spinning icon, failure with a help link, and success. Confirming builds a BoundWearableEntity
 * from the search result, asks WearableConnectionManager to connect, and posts a main-thread task
 * that stores the binding in WearableDataEngine and switches to success. State changes go through
 * switchBindState, and updateViewState shows one option area per state and starts or stops the
 * rotation animation. Dismissal stops the animation and removes queued handler callbacks.
 */
package com.solbevio.wearable.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.code.util.HelpType;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.wearable.R;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.databinding.WearableBindDialogBinding;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.model.WearableSearchResult;
import com.example.lib_skin.SkinManager;

public class WearableBindDialog extends BottomDialog {
    private static final String TAG = "WearableBindDialog";
    private WearableBindDialogBinding mBinding;

    public enum BindingState {
        BIND_CONFIRM, BINDING, BIND_FAIL, BIND_SUCCESS
    }

    private OpCallback callback;
    /**
     * Starts at BIND_CONFIRM, which initView renders before the view is added.
     */
    private BindingState mBindingState = BindingState.BIND_CONFIRM;
    private WearableSearchResult mWearableSearchResult;
    private ValueAnimator mBindingAnim;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private RoleInfo mRoleInfo;
    /**
     * Null until toBind runs; updateViewState falls back to the search result's name while it is
     * null.
     */
    private BoundWearableEntity mBoundWearableEntity;
    private WearableConnectionManager mWearableConnectionManager;

    public WearableBindDialog(Context context, WearableSearchResult rst, RoleInfo roleInfo,
                              OpCallback callback) {
        super(context);
        this.callback = callback;
        this.mWearableSearchResult = rst;
        this.mRoleInfo = roleInfo;
        mWearableConnectionManager = WearableConnectionManager.getInstance(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.wearable_bind_dialog, null, false);
        int color = SkinManager.getInstance().getColor("main_color_blue");
        mBinding = WearableBindDialogBinding.bind(view);


        // Cancel, help and success all dismiss first, so the dismiss listener's cleanup runs
        // whichever button closes the dialog; help and success then hand off to the help screen or
        // the callback.
        mBinding.bindCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.bindSureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBind();
            }
        });

        mBinding.bindHelpOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                toHelp();
            }
        });

        mBinding.bindSuccessOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onBindSuccessOk();
                }
            }
        });

        ViewUtil.setBkDBColor(mBinding.bindSureBt, color);
        ViewUtil.setBkDBColor(mBinding.bindingOption, color);

        updateViewState();
        addView(view);

        // Back press and outside touches are disabled, so the dialog closes only through one of
        // its buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopBindingAnim();
                stopBindingWaittingTask();
            }
        });
    }

    private void toHelp() {
        Intent it = new Intent();
        // The target is named by class name and resolved in the package of context; the extra
        // tells it to show the bind-failure help.
        it.setClassName(context, "com.solbevio.btcontrol.new_device.activity.HelpActivity");
        it.putExtra("HELP_TYPE", HelpType.WEARABLE_BIND_FAIL);
        context.startActivity(it);
    }

    /**
     * 触发绑定行为
     */
    private void toBind() {
        // Without a search result or role nothing happens and the dialog stays on the confirm
        // screen.
        if (mWearableSearchResult == null || this.mRoleInfo == null) {
            return;
        }

        // The entity copies name, MAC, product id and type from the search result; it is both the
        // connect target and the binding that gets stored.
        mBoundWearableEntity = new BoundWearableEntity(mWearableSearchResult.getDeviceName(),
                mWearableSearchResult.getMac(), mWearableSearchResult.getProductId(),
                mWearableSearchResult.getType());
        mWearableConnectionManager.connectWearable(mBoundWearableEntity);
        // BINDING shows the spinner and binding title until the posted task switches to success.
        switchBindState(BindingState.BINDING);

        toBindWearableMac();
    }

    private void toBindWearableMac() {
        // Posting defers the store and the success switch until the current click handling has
        // returned on the main thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                WearableDataEngine.getInstance(context).bindWearable(mBoundWearableEntity, mRoleInfo);
                switchBindState(BindingState.BIND_SUCCESS);
            }
        });
    }

    private Runnable mBindingResultDetect = new Runnable() {
        @Override
        public void run() {
            if (mWearableSearchResult == null) {
                return;
            }
            boolean isConnected = mWearableConnectionManager.isWearableConnected(mWearableSearchResult.getMac());
            if (isConnected) {
                LogUtil.i(TAG, "connected !");
                WearableDataEngine.getInstance(context).bindWearable(mBoundWearableEntity, mRoleInfo);
                switchBindState(BindingState.BIND_SUCCESS);
                stopBindingWaittingTask();
            } else {
                mMainHandler.postDelayed(this, 1000);
            }
        }
    };

    private void startBindingWaitingTask() {
        mMainHandler.removeCallbacks(mBindingResultDetect);
        mMainHandler.post(mBindingResultDetect);
    }

    private void stopBindingWaittingTask() {
        mMainHandler.removeCallbacks(mBindingResultDetect);
    }

    private void switchBindState(BindingState state) {
        if (state == null || state == mBindingState) {
            return;
        }
        mBindingState = state;
        updateViewState();
    }

    /**
     * 根据最新的状态来更新View的界面展示
     */
    private void updateViewState() {
        // Before toBind the entity is null, so a result named "Band 5" fills the title; an empty
        // entity name also falls back to the search result, and with neither the name is empty.
        String wearableName = mBoundWearableEntity != null ? mBoundWearableEntity.getDeviceName() : "";
        if (TextUtils.isEmpty(wearableName)) {
            wearableName = mWearableSearchResult != null ? mWearableSearchResult.getDeviceName() : "";
        }

        // Each branch shows one of the confirm, binding, help and success areas, only BINDING runs
        // the rotation, and the state icon appears only for fail and success.
        switch (mBindingState) {
            case BIND_CONFIRM:
                mBinding.bindConfirmOption.setVisibility(View.VISIBLE);
                mBinding.bindingOption.setVisibility(View.GONE);
                mBinding.bindHelpOption.setVisibility(View.GONE);
                mBinding.bindSuccessOption.setVisibility(View.GONE);
                mBinding.wearableBindStateIcon.setVisibility(View.GONE);
                mBinding.titleTv.setText(context.getString(com.solbevio.code.R.string.is_bound_device_and, wearableName));
                stopBindingAnim();
                break;

            case BINDING:
                mBinding.bindConfirmOption.setVisibility(View.GONE);
                mBinding.bindingOption.setVisibility(View.VISIBLE);
                mBinding.bindHelpOption.setVisibility(View.GONE);
                mBinding.bindSuccessOption.setVisibility(View.GONE);
                mBinding.wearableBindStateIcon.setVisibility(View.GONE);
                mBinding.titleTv.setText(context.getString(com.solbevio.code.R.string.bound_device_and, wearableName));
                startBindingAnim();
                break;

            case BIND_FAIL:
                mBinding.bindConfirmOption.setVisibility(View.GONE);
                mBinding.bindingOption.setVisibility(View.GONE);
                mBinding.bindHelpOption.setVisibility(View.VISIBLE);
                mBinding.bindSuccessOption.setVisibility(View.GONE);
                mBinding.wearableBindStateIcon.setVisibility(View.VISIBLE);
                mBinding.wearableBindStateIcon.setImageResource(R.mipmap.wearable_bind_fail_icon);
                mBinding.titleTv.setText(context.getString(com.solbevio.code.R.string.bound_device_fail_and, wearableName));
                stopBindingAnim();
                break;

            case BIND_SUCCESS:
                mBinding.bindConfirmOption.setVisibility(View.GONE);
                mBinding.bindingOption.setVisibility(View.GONE);
                mBinding.bindHelpOption.setVisibility(View.GONE);
                mBinding.bindSuccessOption.setVisibility(View.VISIBLE);
                mBinding.wearableBindStateIcon.setVisibility(View.VISIBLE);
                mBinding.wearableBindStateIcon.setImageResource(R.mipmap.wearable_bind_success_icon);
                mBinding.titleTv.setText(context.getString(com.solbevio.code.R.string.bound_device_success_and, wearableName));
                stopBindingAnim();
                break;
        }
    }

    private void startBindingAnim() {
        // Cancelling an earlier animator keeps a single listener rotating the icon if BINDING is
        // rendered again.
        if (mBindingAnim != null) {
            mBindingAnim.cancel();
        }

        // One full turn, 0 to 360 degrees, every 1000 ms, restarting until stopBindingAnim cancels
        // it on another state or on dismiss.
        mBindingAnim = ValueAnimator.ofFloat(0, 360);
        mBindingAnim.setDuration(1000);
        mBindingAnim.setRepeatCount(ValueAnimator.INFINITE);
        mBindingAnim.setRepeatMode(ValueAnimator.RESTART);
        mBindingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rotation = (float) animation.getAnimatedValue();
                mBinding.connectingIcon.setRotation(rotation);
            }
        });
        mBindingAnim.start();
    }

    private void stopBindingAnim() {
        if (mBindingAnim != null) {
            mBindingAnim.cancel();
            mBindingAnim = null;
        }
    }

    /**
     * Called only from the success button, after the dialog has been dismissed.
     */
    public interface OpCallback {
        void onBindSuccessOk();
    }
}
