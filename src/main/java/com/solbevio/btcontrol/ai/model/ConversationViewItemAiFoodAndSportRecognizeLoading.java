/*
 * Shows a progress bar and a growing status message while food or sport recognition runs,
 * animating progress toward 95 for as long as the view is attached to a window. After async
 * inflation, setupViews binds the layout and registers an attach listener that starts the animator
 * on attach and stops it on detach. Each frame goes through updateAnimFrame, which also stores the
 * value in mProgress, so a reattached view resumes where it stopped instead of restarting at 0.
 * Recycling stops the animator and clears the binding, after which frame updates do nothing.
 */
package com.solbevio.btcontrol.ai.model;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationItemAiRecognizeFoodAndSportLoadingLayoutBinding;

public class ConversationViewItemAiFoodAndSportRecognizeLoading extends ConversationViewItem{
    private static final String TAG = "ConversationViewItemAiFoodAndSportRecognizeLoading";

    private AiConversationItemAiRecognizeFoodAndSportLoadingLayoutBinding mBinding;

    private ValueAnimator mAnimator;
    /**
     * Last progress drawn, and the start point of the next animation run.
     */
    private int mProgress = 0;

    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            startAnim();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            stopAnim();
        }
    };

    public ConversationViewItemAiFoodAndSportRecognizeLoading() {
        super(null);
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup parent, ConversationItemViewInflateCallback callback) {

        // AsyncLayoutInflater inflates off the main thread and delivers the unattached view on the
        // main thread, so binding and the callback happen there.
        new AsyncLayoutInflater(parent.getContext()).inflate(
                R.layout.ai_conversation_item_ai_recognize_food_and_sport_loading_layout, parent,
                new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(@NonNull View view, int i, @Nullable ViewGroup viewGroup) {
                        // 执行耗时的ui初始化
                        setupViews(view);
                        if(callback != null){
                            callback.onViewCreated(view);
                        }
                    }
                });

    }

    private void setupViews(View view) {
        if(view == null) return;
        if(mBinding != null){
            mBinding.getRoot().removeOnAttachStateChangeListener(mAttachListener);
        }
        mBinding = AiConversationItemAiRecognizeFoodAndSportLoadingLayoutBinding.bind(view);
        // Tying the animator to attach and detach keeps it from running while the row is off
        // screen.
        mBinding.getRoot().addOnAttachStateChangeListener(mAttachListener);
    }

    private void startAnim(){
        if(mAnimator != null && mAnimator.isRunning()){
            mAnimator.cancel();
        }

        // Draws the saved progress at once so a reattached view doesn't show an empty bar before
        // the first frame.
        updateAnimFrame(mProgress);
        // The duration stays 10 s whatever the start value, so resuming from 60 covers 60 to 95 in
        // the full 10 s, and the bar never reaches 100.
        mAnimator = ValueAnimator.ofInt(mProgress, 95).setDuration(10000);
        mAnimator.setRepeatCount(0);
        mAnimator.addUpdateListener(animation -> {
            int val = (int)animation.getAnimatedValue();

            updateAnimFrame(val);
        });
        mAnimator.start();
    }

    private void updateAnimFrame(int progress){
        if(mBinding != null){
            Context context = mBinding.getRoot().getContext();
            mBinding.loadingProgress.setProgress(progress);

            StringBuilder sb = new StringBuilder();
            // Lines accumulate by band: progress 20 shows one line, 45 shows two, and 60 or more
            // shows all three.
            if(progress < 30){
                sb.append(context.getString(R.string.identifying_food));
            }else if(progress < 60){
                sb.append(context.getString(R.string.identifying_food));
                sb.append("\n"+context.getString(R.string.calculating_food_tip2));
            }else{
                sb.append(context.getString(R.string.identifying_food));
                sb.append("\n"+context.getString(R.string.calculating_food_tip2));
                sb.append("\n"+context.getString(R.string.calculating_food_tip3));

            }
            mBinding.msgTv.setText(sb.toString());
            mProgress = progress;
        }
    }

    private void stopAnim(){
        if(mAnimator != null && mAnimator.isRunning()){
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    public void onItemViewRecycled(View convertView) {
        stopAnim();
        if(mBinding != null){
            mBinding.getRoot().removeOnAttachStateChangeListener(mAttachListener);
        }
        mBinding = null;
    }

    @Override
    public void bindView(View convertView) {
        if(convertView == null) return;
        setupViews(convertView);
    }
}
