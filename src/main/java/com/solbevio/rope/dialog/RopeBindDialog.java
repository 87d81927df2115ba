/*
 * Shows a non-cancelable bottom dialog that asks the user to confirm binding a found jump rope to
 * a role, then walks through binding, failure and success views. A tap on the confirm button calls
 * toBind, which builds a BoundRopeEntity from the search result and moves to BINDING; LS ropes
 * first fetch a serial number over the API before toBindWearableMac stores the binding and moves
 * to BIND_SUCCESS. Every state change goes through switchBindState, and updateViewState redraws
 * the views from mBindingState. The spinner animation and the main-thread handler's posted tasks
 * are both stopped when the dialog is dismissed.
 */
package com.solbevio.rope.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.HelpType;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.rope.R;
import com.solbevio.rope.connection.RopeConnectionManager;
import com.solbevio.rope.databinding.RopeBindDialogBinding;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.rope.model.BoundRopeEntity;
import com.solbevio.rope.model.RopeSearchResult;
import com.solbevio.rope.model.RopeType;
import com.solbevio.view.dialog.BottomDialog;
import com.example.lib_skin.SkinManager;

import java.lang.reflect.Type;

public class RopeBindDialog extends BottomDialog {
    private static final String TAG = "RopeBindDialog";

    /**
     * The dialog starts in BIND_CONFIRM; BIND_FAIL is reached from a failed or empty serial number
     * lookup, and BIND_SUCCESS after bindDevice.
     */
    public enum BindingState {
        BIND_CONFIRM, BINDING, BIND_FAIL, BIND_SUCCESS,
    }


    /**
     * Called after the user taps the success option, once the dialog has dismissed itself.
     */
    public interface OpCallback {
        void onBindSuccessOk();
    }

    private OpCallback callback;
    //需要绑定的绳子
    private RopeSearchResult mSearchResult;
    //当前绳子的绑定对象
    private RoleInfo mRoleInfo;

    private ValueAnimator mBindingAnim;

    /**
     * View binding for the inflated layout; updateViewState and the animator both read it, so it
     * must be set before either runs.
     */
    private RopeBindDialogBinding mBinding;
    private BindingState mBindingState = BindingState.BIND_CONFIRM;
    /**
     * Stays null until toBind runs, so updateViewState falls back to the search result's device
     * name before then.
     */
    private BoundRopeEntity mBoundEntity;
    private RopeConnectionManager mConnectionManager;

    /**
     * Tied to the main looper, so posted binding work and the connection poll run on the UI
     * thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RopeBindDialog(Context context, RopeSearchResult result, RoleInfo role, OpCallback callback) {
        super(context);

        this.callback = callback;
        this.mSearchResult = result;
        this.mRoleInfo = role;
        mConnectionManager = RopeConnectionManager.getInstance(context);

        // Runs last because updateViewState reads mSearchResult for the title text.
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.rope_bind_dialog, null, false);
        int color = SkinManager.getInstance().getColor("main_color_blue");

        mBinding = RopeBindDialogBinding.bind(root);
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

        //绑定帮助
        mBinding.bindHelpOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                toHelp();
            }
        });

        //绑定成功
        mBinding.bindSuccessOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(callback != null) {
                    callback.onBindSuccessOk();
                }
            }
        });
        // Tints the confirm button and the binding area with the skin's main blue.
        ViewUtil.setBkDBColor(mBinding.bindSureBt, color);
        ViewUtil.setBkDBColor(mBinding.bindingOption, color);

        // Draws the initial BIND_CONFIRM state before the view is added.
        updateViewState();

        addView(root);

        // Back presses and outside touches are ignored, so the dialog closes through the buttons'
        // dismiss calls.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Cleans up on any dismissal, so no rotation keeps running and no connection poll keeps
        // reposting itself.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopBindingAnim();
                stopBindingWaittingTask();
            }
        });
    }

    //绑定帮助
    private void toHelp() {
        Intent intent = new Intent();
        // The help screen is resolved by class name at runtime and told to show the wearable
        // bind-failure help.
        intent.setClassName(context, "com.solbevio.btcontrol.new_device.activity.HelpActivity");
        intent.putExtra("HELP_TYPE", HelpType.WEARABLE_BIND_FAIL);
        context.startActivity(intent);
    }

    private void toBind() {
        // With no search result or role nothing happens and the dialog stays on the confirm view.
        if(mSearchResult != null && mRoleInfo != null) {
            mBoundEntity = new BoundRopeEntity(mSearchResult.getDeviceName(), mSearchResult.getMac(), mSearchResult.getProductId(),
                mSearchResult.getType());
            // The binding view and spinner show before the serial number lookup or the bind
            // starts.
            switchBindState(BindingState.BINDING);

            //LS跳绳 -> 获取跳绳的sn
            if(mBoundEntity.getType() == RopeType.LS) {
                ApiImpl api = new ApiImpl(context);
                api.setApiImplListener(new ApiImplListener() {
                    @Override
                    public void onSuccess(Object data, Type type) {
                        LogUtil.i(TAG, "getRopeSn success : " + data);
                        if(data != null) {
                            // The serial number is stored on the entity before binding, so
                            // bindDevice receives it.
                            mBoundEntity.setSn(data.toString());
                            toBindWearableMac();
                        } else {
                            switchBindState(BindingState.BIND_FAIL);
                        }
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtil.i(TAG, "getRopeSn fail : " + msg);
                        switchBindState(BindingState.BIND_FAIL);
                    }
                });
                api.getRopeSn(mBoundEntity.getMac());
                // Returning here keeps LS ropes from binding before their serial number arrives;
                // other types bind at once.
                return;
            }
            toBindWearableMac();
        }
    }


    private void toBindWearableMac() {
        // Binding and the switch to BIND_SUCCESS are posted to the main looper, while the bind log
        // and analytics event below are sent right away, before the posted task runs.
        mMainHandler.post(
            new Runnable() {
                @Override
                public void run() {
                    // 绑定设备
                    RopeDataEngine.getInstance(context).bindDevice(mBoundEntity, mRoleInfo);
                    switchBindState(BindingState.BIND_SUCCESS);
                }
            });
        // 上报绑定日志
        RopeDataEngine.getInstance(context).sendBindRopeLog(mBoundEntity.getMac(), mBoundEntity.getDeviceName());
        MobClicKUtils.calEvent(context, "Rope_BindSuc");
    }


    private void startBindingWaitingTask() {
        mMainHandler.removeCallbacks(mBindingResultDetect);
        mMainHandler.post(mBindingResultDetect);
    }

    private void stopBindingWaittingTask() {
        mMainHandler.removeCallbacks(mBindingResultDetect);
    }

    /**
     * Checks the rope's connection once per second; when it is connected, it binds, shows success
     * and removes any pending repost.
     */
    private Runnable mBindingResultDetect = new Runnable() {
        @Override
        public void run() {
            if (mSearchResult != null) {
                if (mConnectionManager.isConnected(mSearchResult.getMac())) {
                    LogUtil.i(TAG, "connected !");
                    RopeDataEngine.getInstance(context)
                        .bindDevice(mBoundEntity, mRoleInfo);
                    switchBindState(BindingState.BIND_SUCCESS);
                    stopBindingWaittingTask();
                } else {
                    // Reposts itself with a 1000 ms delay, so polling continues until the rope
                    // connects or the task is removed.
                    mMainHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    private void switchBindState(BindingState state) {
        // Null and repeated states are ignored, so a second BINDING call does not restart the
        // spinner or redraw the views.
        if(state != null && state != mBindingState) {
            mBindingState = state;
            updateViewState();
        }
    }

    private void updateViewState() {
        // The title name comes from the bound entity first and falls back to the search result, or
        // to an empty string if both are missing.
        String deviceName = "";
        if(mBoundEntity != null) {
            deviceName = mBoundEntity.getDeviceName();
        }
        if(TextUtils.isEmpty(deviceName)) {
            deviceName = mSearchResult != null ? mSearchResult.getDeviceName() : "";
        }
        // Each case shows exactly one of the four option areas; the state icon appears only for
        // failure and success, and the spinner runs only while binding.
        switch (mBindingState) {
            //绑定确认
            case BIND_CONFIRM:
                mBinding.bindConfirmOption.setVisibility(View.VISIBLE);
                mBinding.bindingOption.setVisibility(View.GONE);
                mBinding.bindHelpOption.setVisibility(View.GONE);
                mBinding.bindSuccessOption.setVisibility(View.GONE);
                mBinding.wearableBindStateIcon.setVisibility(View.GONE);
                mBinding.titleTv.setText(context.getString(com.solbevio.code.R.string.is_bound_device_and, deviceName));
                stopBindingAnim();
                break;
            //正在绑定中
            case BINDING:
                mBinding.bindConfirmOption.setVisibility(View.GONE);
                mBinding.bindingOption.setVisibility(View.VISIBLE);
                mBinding.bindHelpOption.setVisibility(View.GONE);
                mBinding.bindSuccessOption.setVisibility(View.GONE);
                mBinding.wearableBindStateIcon.setVisibility(View.GONE);
                mBinding.titleTv.setText(context.getString(com.solbevio.code.R.string.bound_device_and, deviceName));
                startBindingAnim();
                break;
            //绑定失败 帮助
            case BIND_FAIL:
                mBinding.bindConfirmOption.setVisibility(View.GONE);
                mBinding.bindingOption.setVisibility(View.GONE);
                mBinding.bindHelpOption.setVisibility(View.VISIBLE);
                mBinding.bindSuccessOption.setVisibility(View.GONE);
                mBinding.wearableBindStateIcon.setVisibility(View.VISIBLE);
                mBinding.wearableBindStateIcon.setImageResource(R.mipmap.rope_bind_fail_icon);
                mBinding.titleTv.setText(context.getString(com.solbevio.code.R.string.bound_device_fail_and, deviceName));
                stopBindingAnim();
                break;
            //绑定成功
            case BIND_SUCCESS:
                mBinding.bindConfirmOption.setVisibility(View.GONE);
                mBinding.bindingOption.setVisibility(View.GONE);
                mBinding.bindHelpOption.setVisibility(View.GONE);
                mBinding.bindSuccessOption.setVisibility(View.VISIBLE);
                mBinding.wearableBindStateIcon.setVisibility(View.VISIBLE);
                mBinding.wearableBindStateIcon.setImageResource(R.mipmap.rope_bind_success_icon);
                mBinding.titleTv.setText(context.getString(com.solbevio.code.R.string.bound_device_success_and, deviceName));
                stopBindingAnim();
                break;
        }
    }

    private void startBindingAnim() {
        // Cancels any earlier animator so two animators never rotate the icon at once.
        if (mBindingAnim != null) {
            mBindingAnim.cancel();
        }

        // Turns 0 to 360 degrees every 1000 ms and restarts endlessly, one full turn per second.
        mBindingAnim = ValueAnimator.ofFloat(0.0f, 360.0f);
        mBindingAnim.setDuration(1000);
        mBindingAnim.setRepeatCount(ValueAnimator.INFINITE);
        mBindingAnim.setRepeatMode(ValueAnimator.RESTART);
        mBindingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mBinding.connectingIcon.setRotation(value);
            }
        });
        mBindingAnim.start();
    }

    private void stopBindingAnim() {
        if (mBindingAnim != null) {
            mBindingAnim.cancel();
            // Clearing the field lets this be called more than once and makes the next start build
            // a new animator.
            mBindingAnim = null;
        }
    }

}
