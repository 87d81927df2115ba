/*
 * Non-cancelable progress dialog for generating a weekly plan. The constructor starts everything
 * at once: a 15-second animator that drives four step bars, a looping Lottie view, and
 * aiCustomPlanGenSync on a worker thread. This happens even before show() is called. When the call
 * returns, the result is posted to the main looper. There the dialog dismisses itself, which stops
 * both animations through the dismiss listener, and then reports onSuccess or onFail.
 */
package com.solbevio.btcontrol.solution.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiCustomPlanGenDialogBinding;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;
import com.example.lib_skin.SkinManager;

public class AICustomPlanGenDialog extends BottomDialog {

    private QuestionnaireEntity mQuestionnaireEntity;
    private String weekStartDate;
    private String weekEndDate;
    /**
     * May be null. In that case the result is dropped after dismissal.
     */
    private Callback mCallback;

    private AiCustomPlanManager mAiCustomPlanManager;

    private AiCustomPlanGenDialogBinding mBinding;

    private ValueAnimator mAnimator;

    private int mThemeColor;
    /**
     * One tinted drawable is used as the background of all four done tags.
     */
    private Drawable mProgressDoneTag;

    /**
     * Carries the worker-thread result back to the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    public AICustomPlanGenDialog(@NonNull Context context, QuestionnaireEntity qe, String weekStartDate, String weekEndDate, Callback callback) {
        super(context, Gravity.CENTER);

        mAiCustomPlanManager = AiCustomPlanManager.getInstance(context);

        mQuestionnaireEntity = qe;
        this.weekStartDate = weekStartDate;
        this.weekEndDate = weekEndDate;
        mCallback = callback;

        initView();
    }

    private void initView() {
        mThemeColor = SkinManager.getInstance().getColor("main_color_blue");
        Drawable dodeTag = context.getDrawable(R.drawable.sel_tag_bg);
        mProgressDoneTag = dodeTag;
        ViewUtil.setDrawableColor(mProgressDoneTag, mThemeColor);

        mBinding = AiCustomPlanGenDialogBinding.inflate(LayoutInflater.from(context), null, false);

        // Back and outside taps are ignored, so only the generation result closes this dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        int w = ViewUtil.dip2px(16);
        addView4(mBinding.getRoot(), w, ViewUtil.dip2px(24));

        // 进度条背景色：主题色加透明度
        int bkColor = (mThemeColor & 0x00ffffff) | 0x19000000;

        mBinding.step1.msgTv.setText(R.string.reading_recent_status);
        mBinding.step1.progressBar.setBkColor(bkColor);
        mBinding.step1.progressBar.setColor(mThemeColor);
        mBinding.step1.progressTv.setTextColor(mThemeColor);

        mBinding.step2.msgTv.setText(R.string.analyzing_weight_changes);
        mBinding.step2.progressBar.setBkColor(bkColor);
        mBinding.step2.progressBar.setColor(mThemeColor);
        mBinding.step2.progressTv.setTextColor(mThemeColor);

        mBinding.step3.msgTv.setText(R.string.adjusting_diet_small_goals);
        mBinding.step3.progressBar.setBkColor(bkColor);
        mBinding.step3.progressBar.setColor(mThemeColor);
        mBinding.step3.progressTv.setTextColor(mThemeColor);

        mBinding.step4.msgTv.setText(R.string.updating_weekly_plan);
        mBinding.step4.progressBar.setBkColor(bkColor);
        mBinding.step4.progressBar.setColor(mThemeColor);
        mBinding.step4.progressTv.setTextColor(mThemeColor);

        mBinding.step1.doneTag.setBackground(mProgressDoneTag);
        mBinding.step2.doneTag.setBackground(mProgressDoneTag);
        mBinding.step3.doneTag.setBackground(mProgressDoneTag);
        mBinding.step4.doneTag.setBackground(mProgressDoneTag);

        // The dismiss listener stops the animator and the Lottie view whenever the dialog closes,
        // including the self-dismiss after the result.
        startAnim();
        setOnDismissListener(dlg -> stopAnim());

        ThreadUtil.executeThread(() -> {
            // Blocks until generation ends. The returned flag is the only thing the UI uses.
            boolean succeed = mAiCustomPlanManager.aiCustomPlanGenSync(mQuestionnaireEntity, weekStartDate, weekEndDate);
            mHandler.post(() -> {
                // Dismisses before calling back, so the callback can safely open other UI.
                dismiss();

                if (mCallback != null) {
                    if (succeed) {
                        mCallback.onSuccess();
                    } else {
                        mCallback.onFail();
                    }
                }

            });
        });

    }

    private void startAnim() {
        // Cancels any earlier animator first, so two animators never write to the same bars.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }

        // The value stops at 0.95, not 1, so the last step never finishes on its own. At 0.95,
        // step 4 = (0.95−0.9)/0.1×100 = 50%, and it holds there until the result arrives.
        float maxValue = 0.95f;
        mAnimator = ValueAnimator
                .ofFloat(0, maxValue);
        // The animator runs linearly from 0 to 0.95 over 15 seconds and plays once, then stays at
        // its end value.
        mAnimator.setDuration(15 * 1000);
        mAnimator.setRepeatCount(0);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();

                if (mBinding != null) {
                    // 四个阶段：0~0.3, 0.3~0.6, 0.6~0.9, 0.9~1.0
                    float v1 = (v / 0.3f) * 100;
                    v1 = Math.max(v1, 0);
                    mBinding.step1.progressBar.setProgress(v1);
                    mBinding.step1.progressTv.setText(((int) v1) + "%");

                    // A value of 100 or more switches the row from the percentage text to the done
                    // tag, so an unclamped value such as 316 is never displayed.
                    mBinding.step1.progressTv.setVisibility(v1 >= 100f ? View.GONE : View.VISIBLE);
                    mBinding.step1.doneTag.setVisibility(v1 >= 100f ? View.VISIBLE : View.GONE);

                    float v2 = ((v - 0.3f) / 0.3f) * 100;
                    v2 = Math.max(v2, 0);
                    mBinding.step2.progressBar.setProgress(v2);
                    mBinding.step2.progressTv.setText(((int) v2) + "%");

                    mBinding.step2.progressTv.setVisibility(v2 >= 100f ? View.GONE : View.VISIBLE);
                    mBinding.step2.doneTag.setVisibility(v2 >= 100f ? View.VISIBLE : View.GONE);

                    float v3 = ((v - 0.6f) / 0.3f) * 100;
                    v3 = Math.max(v3, 0);
                    mBinding.step3.progressBar.setProgress(v3);
                    mBinding.step3.progressTv.setText(((int) v3) + "%");

                    mBinding.step3.progressTv.setVisibility(v3 >= 100f ? View.GONE : View.VISIBLE);
                    mBinding.step3.doneTag.setVisibility(v3 >= 100f ? View.VISIBLE : View.GONE);

                    // The last slice is only 0.1 wide, so it is scaled by 0.1 instead of 0.3.
                    float v4 = ((v - 0.9f) / 0.1f) * 100;
                    v4 = Math.max(v4, 0);
                    mBinding.step4.progressBar.setProgress(v4);
                    mBinding.step4.progressTv.setText(((int) v4) + "%");

                    mBinding.step4.progressTv.setVisibility(v4 >= 100f ? View.GONE : View.VISIBLE);
                    mBinding.step4.doneTag.setVisibility(v4 >= 100f ? View.VISIBLE : View.GONE);

                }


            }
        });

        mAnimator.start();


        // The loading animation loops forever and only stops in stopAnim.
        mBinding.lottieView.setAnimation("ai_custom_plan_gen_loadng.json");
        //设置循环播放
        mBinding.lottieView.setRepeatCount(LottieDrawable.INFINITE);
        //设置重启模式
        mBinding.lottieView.setRepeatMode(LottieDrawable.RESTART);
        //播放动画
        if (!mBinding.lottieView.isAnimating()) {
            mBinding.lottieView.playAnimation();
        }

    }

    /**
     * Called from the dismiss listener. It cancels both animations so that neither keeps running
     * after the dialog closes.
     */
    private void stopAnim() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }

        // mBinding is set in initView before startAnim and this listener exist, so it is never
        // null here.
        if (mBinding.lottieView.isAnimating()) {
            mBinding.lottieView.cancelAnimation();
        }
    }

    /**
     * Both methods are called on the main thread after the dialog has already been dismissed.
     */
    public interface Callback {
        void onSuccess();

        void onFail();
    }

}
