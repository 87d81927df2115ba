/*
 * Shows a plan countdown banner inside a host-provided view and keeps it ticking once per second
 * until it hides itself. updateView decides visibility from the current role and visitor status,
 * then wires the close button and the banner click and starts the one timer it owns. When the
 * timer finishes, the banner is hidden and the plan manager is asked to clear expired non-VIP
 * plans. Callers may call updateView again at any time, because each call replaces the running
 * timer, and close stops it.
 */
package com.solbevio.btcontrol.solution;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiCustomPlanCutdownLayoutBinding;
import com.solbevio.btcontrol.solution.activity.CustomPlanPreviewActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;

public class AiCustomPlanCutdownFloatViewUtils {
    private static final String TAG = "AiCustomPlanCutdownFloatViewUtils";
    private Activity mActivity;
    private View mAiCustomPlanCutdownView;
    private AiCustomPlanCutdownLayoutBinding mAiCustomPlanCutdownLayoutBinding;
    /**
     * At most one timer lives here at a time; updateView and close cancel it before replacing or
     * dropping it.
     */
    private CountDownTimer mCountDownTimer;

    public AiCustomPlanCutdownFloatViewUtils(View aiCustomPlanCutdownView, Activity activity){
        mActivity = activity;
        mAiCustomPlanCutdownView = aiCustomPlanCutdownView;
        mAiCustomPlanCutdownLayoutBinding = AiCustomPlanCutdownLayoutBinding.bind(mAiCustomPlanCutdownView);
    }

    /**
     * 刷新View
     * @param cutdownTime 单位 秒
     *                    0: 当前时间未在倒计时时间内
     */
    public boolean updateView(long cutdownTime){
        LogUtil.i(TAG, "cutdownTime : " + cutdownTime);
        if(mAiCustomPlanCutdownLayoutBinding == null){
            return false;
        }
        // Cancelling the previous timer first keeps two timers from writing to the same label.
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        Context context = mAiCustomPlanCutdownLayoutBinding.getRoot().getContext().getApplicationContext();
        // 是否是主角色
        RoleInfo currentRole = DataEngine.getInstance(context.getApplicationContext()).getCurRole();
        RoleInfo mainRole = DataEngine.getInstance(context.getApplicationContext()).getMainRole();
        // Roles are compared by id; if either role is missing, this counts as not being the main
        // role.
        boolean isMainRole = currentRole != null && mainRole != null && mainRole.getId() == currentRole.getId();
        // 是否是游客
        boolean isNoneVip = DataEngine.getInstance(context.getApplicationContext()).currentIsVisitor();
        // Any one of these conditions hides the banner and reports false, so a caller can tell
        // whether the countdown is shown.
        if(cutdownTime <= 0 || isNoneVip || !isMainRole){
            // 不显示倒计时
            mAiCustomPlanCutdownLayoutBinding.getRoot().setVisibility(View.GONE);
            return false;
        }
        // 显示倒计时View
        mAiCustomPlanCutdownLayoutBinding.getRoot().setVisibility(View.VISIBLE);
        // 关闭按钮
        mAiCustomPlanCutdownLayoutBinding.closeBt.setOnClickListener(v->this.close());
        // 使其能响应点击事件
        mAiCustomPlanCutdownLayoutBinding.getRoot().setOnClickListener(ClickTimeUtil.getPerfectClickListener(v->this.toAiCustomPlanPreviewPage()));
        // Fills the label at once, so it is not empty until the timer's first callback arrives.
        updateTime(cutdownTime);
        // The seconds are turned into milliseconds with a one-second interval, e.g. 90 becomes a
        // 90000 ms timer.
        mCountDownTimer = new CountDownTimer(cutdownTime * 1000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the partial second, e.g. 89400 ms shows as 89 seconds.
                updateTime(millisUntilFinished / 1000);
                LogUtil.i(TAG, "onTick");
            }

            @Override
            public void onFinish() {
                LogUtil.i(TAG, "onFinish");
                // 隐藏整个CutDown
                mAiCustomPlanCutdownLayoutBinding.getRoot().setVisibility(View.GONE);
                // 检测并清除非vip用户的过期计划
                AiCustomPlanManager.getInstance(context).checkAndClearNoneVipExpiredPlan();
            }
        }.start();
        return true;
    }

    /**
     * 跳转到定制方案预览页面
     */
    private void toAiCustomPlanPreviewPage(){
        if(mActivity != null){
            // The host activity must be a FragmentActivity, or this cast fails; 1 is passed
            // through unchanged.
            CustomPlanPreviewActivity.startActivity((FragmentActivity) mActivity,1);
        }
    }

    /**
     * Stops the countdown and hides the banner; a second call has nothing left to cancel and only
     * sets GONE again.
     */
    public void close(){
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if(mAiCustomPlanCutdownLayoutBinding != null){
            mAiCustomPlanCutdownLayoutBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Takes whole seconds and writes the plan label, a space and the duration formatted by
     * TimeUtil.
     */
    private void updateTime(long updateTime){
        if(null == mAiCustomPlanCutdownLayoutBinding){
            return;
        }
        Context context = mAiCustomPlanCutdownLayoutBinding.getRoot().getContext();
        mAiCustomPlanCutdownLayoutBinding.cutdownTv.setText(
                context.getString(R.string.plan)
                        + " "
                        + TimeUtil.formatTimeDuration3(context, updateTime)
        );
    }
}
