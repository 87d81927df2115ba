/*
 * Shows a centered dialog that cannot be cancelled while a weekly AI custom plan is regenerated.
 * Building the dialog starts a 15-second linear animator that fills four step bars in turn, plus a
 * looping Lottie animation; the bars run on a timer and are not tied to the real work.
 * toGeneratePlan runs the blocking generation call on a worker thread. It then posts back to the
 * main looper to dismiss the dialog, which stops both animations through the dismiss listener, and
 * reports success or failure to the Callback.
 */
package com.solbevio.btcontrol.solution.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiCustomPlanGenDialogBinding;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

public class AICustomPlanReGenDialog extends BottomDialog {
    private AiCustomPlanGenDialogBinding mBinding;
    private QuestionnaireEntity mQuestionnaireEntity;
    private int mThemeColor;
    private String weekStartDate;
    private String weekEndDate;
    private Drawable mProgressDoneTag;
    private ValueAnimator mAnimator;
    private AiCustomPlanManager mAiCustomPlanManager;
    private Callback mCallback;
    /**
     * Bound to the main looper, so the dismiss and the Callback calls made after the worker thread
     * finishes run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AICustomPlanReGenDialog(Context context, Callback callback) {
        super(context, Gravity.CENTER);
        this.mAiCustomPlanManager = AiCustomPlanManager.getInstance(context);
        this.mCallback = callback;
        initView();
    }

    private void initView() {
        // A fixed, fully opaque ARGB colour that tints the shared done tag, the bars and the
        // percentage text of all four steps.
        this.mThemeColor = 0xfffd742f;
        this.mProgressDoneTag = context.getDrawable(R.drawable.sel_tag_bg);
        ViewUtil.setDrawableColor(this.mProgressDoneTag, this.mThemeColor);

        this.mBinding = AiCustomPlanGenDialogBinding.inflate(LayoutInflater.from(context), null, false);
        // Back press and outside taps cannot close the dialog; in this class it closes only when
        // the generation result is posted and dismiss is called.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        this.addView4(mBinding.getRoot(), ViewUtil.dip2px(16), ViewUtil.dip2px(24));

        // Theme color with its alpha replaced by 0x19, used as the progress track color
        int trackColor = mThemeColor & 0xffffff | 0x19000000;

        this.mBinding.step1.msgTv.setText(R.string.reading_recent_status);
        this.mBinding.step1.progressBar.setBkColor(trackColor);
        this.mBinding.step1.progressBar.setColor(mThemeColor);
        this.mBinding.step1.progressTv.setTextColor(mThemeColor);

        this.mBinding.step2.msgTv.setText(R.string.analyzing_weight_changes);
        this.mBinding.step2.progressBar.setBkColor(trackColor);
        this.mBinding.step2.progressBar.setColor(mThemeColor);
        this.mBinding.step2.progressTv.setTextColor(mThemeColor);

        this.mBinding.step3.msgTv.setText(R.string.adjusting_diet_small_goals);
        this.mBinding.step3.progressBar.setBkColor(trackColor);
        this.mBinding.step3.progressBar.setColor(mThemeColor);
        this.mBinding.step3.progressTv.setTextColor(mThemeColor);

        this.mBinding.step4.msgTv.setText(R.string.updating_weekly_plan);
        this.mBinding.step4.progressBar.setBkColor(trackColor);
        this.mBinding.step4.progressBar.setColor(mThemeColor);
        this.mBinding.step4.progressTv.setTextColor(mThemeColor);

        this.mBinding.step1.doneTag.setBackground(mProgressDoneTag);
        this.mBinding.step2.doneTag.setBackground(mProgressDoneTag);
        this.mBinding.step3.doneTag.setBackground(mProgressDoneTag);
        this.mBinding.step4.doneTag.setBackground(mProgressDoneTag);

        // The animation starts when the dialog is built, not when it is shown, so the 15 seconds
        // count from construction.
        startAnim();

        setOnDismissListener(dialog -> {
            stopAnim();
        });
    }

    /**
     * Saves the inputs in fields, then calls aiCustomPlanGenSync on a worker thread so the
     * blocking call stays off the UI thread.
     */
    public void toGeneratePlan(QuestionnaireEntity questionnaireEntity, String weekStartDate, String weekEndDate) {
        this.mQuestionnaireEntity = questionnaireEntity;
        this.weekStartDate = weekStartDate;
        this.weekEndDate = weekEndDate;
        ThreadUtil.executeThread(() -> {
            boolean isSuccess = mAiCustomPlanManager.aiCustomPlanGenSync(mQuestionnaireEntity, weekStartDate, weekEndDate);
            // dismiss runs first, so the dialog is already closing and its animations are
            // cancelled when the callback fires.
            mHandler.post(() -> {
                dismiss();
                // All result handling sits inside this null check, so without a callback the plan
                // status is neither set nor updated.
                if (mCallback != null) {
                    if (isSuccess) {
                        // The entity is marked with status 1 and stored in the manager before
                        // onSuccess runs; the status update call runs on its own worker thread and
                        // is not awaited, so onSuccess never learns its outcome.
                        mQuestionnaireEntity.setPlanStatus(1);
                        mAiCustomPlanManager.setQuestionnaireEntity(mQuestionnaireEntity);
                        ThreadUtil.executeThread(new Runnable() {
                            @Override
                            public void run() {
                                mAiCustomPlanManager.aiCustomPlanStatusUpdateSync(1);
                            }
                        });
                        mCallback.onSuccess();
                    } else {
                        mCallback.onFail();
                    }
                }
            });
        });
    }

    private void startAnim() {
        // Cancels a previous run so it does not keep writing to the bars alongside the new one.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }

        // The value stops at 0.95 and never reaches 1, so step 4 (which maps 0.9–1.0 onto 0–100%)
        // ends at (0.95 - 0.9) / 0.1 * 100 = 50%, and its done tag stays hidden until the dialog
        // closes.
        mAnimator = ValueAnimator.ofFloat(0, 0.95f);
        mAnimator.setDuration(15 * 1000);
        mAnimator.setRepeatCount(0);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();

                if (mBinding != null) {
                    // Steps 1-3 each take 0.3 of the range, step 4 takes the last 0.1
                    float progress1 = currentValue / 0.3f * 100f;
                    // Only the lower bound is clamped. Values above 100 go to setProgress
                    // unchanged, while the text hides and the done tag shows once a step reaches
                    // 100.
                    progress1 = Math.max(progress1, 0);
                    mBinding.step1.progressBar.setProgress(progress1);
                    mBinding.step1.progressTv.setText((int)progress1 + "%");
                    mBinding.step1.progressTv.setVisibility(progress1 >= 100 ? View.GONE : View.VISIBLE);
                    mBinding.step1.doneTag.setVisibility(progress1 >= 100 ? View.VISIBLE : View.GONE);

                    // Example at value 0.45, about 7.1 s in (0.45 / 0.95 * 15): step 1 computes
                    // 150 and shows its tag, step 2 shows 50%, and step 3 computes -50, clamped to
                    // 0.
                    float progress2 = (currentValue - (0.3f)) / 0.3f * 100f;
                    progress2 = Math.max(progress2, 0f);
                    mBinding.step2.progressBar.setProgress(progress2);
                    mBinding.step2.progressTv.setText((int)progress2 + "%");
                    mBinding.step2.progressTv.setVisibility(progress2 >= 100 ? View.GONE : View.VISIBLE);
                    mBinding.step2.doneTag.setVisibility(progress2 >= 100 ? View.VISIBLE : View.GONE);

                    float progress3 = (currentValue - (0.6f)) / 0.3f * 100f;
                    progress3 = Math.max(progress3, 0f);
                    mBinding.step3.progressBar.setProgress(progress3);
                    mBinding.step3.progressTv.setText((int)progress3 + "%");
                    mBinding.step3.progressTv.setVisibility(progress3 >= 100 ? View.GONE : View.VISIBLE);
                    mBinding.step3.doneTag.setVisibility(progress3 >= 100 ? View.VISIBLE : View.GONE);

                    float progress4 = (currentValue - (0.9f)) / 0.1f * 100f;
                    progress4 = Math.max(progress4, 0f);
                    mBinding.step4.progressBar.setProgress(progress4);
                    mBinding.step4.progressTv.setText((int)progress4 + "%");
                    mBinding.step4.progressTv.setVisibility(progress4 >= 100 ? View.GONE : View.VISIBLE);
                    mBinding.step4.doneTag.setVisibility(progress4 >= 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        mAnimator.start();

        // Loops the Lottie file with restart and starts it only if it is not already playing.
        mBinding.lottieView.setAnimation("ai_custom_plan_gen_loadng.json");
        mBinding.lottieView.setRepeatCount(ObjectAnimator.INFINITE);
        mBinding.lottieView.setRepeatMode(ObjectAnimator.RESTART);
        if (!mBinding.lottieView.isAnimating()) {
            mBinding.lottieView.playAnimation();
        }
    }

    private void stopAnim() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }

        if (mBinding.lottieView.isAnimating()) {
            mBinding.lottieView.cancelAnimation();
        }
    }

    /**
     * Called on the main thread after the dialog has been dismissed, with the result of
     * toGeneratePlan.
     */
    public interface Callback {
        void onSuccess();
        void onFail();
    }
}
