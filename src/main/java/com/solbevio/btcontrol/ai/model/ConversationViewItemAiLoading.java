/*
 * Shows a three-dot typing indicator while an AI reply is pending. After async inflation,
 * setupViews binds the layout, tints the dots with the theme colour from AiManager and hooks an
 * attach listener that loops the dot animator only while the view is on screen. updateAnimFrame
 * reads mBinding, so once onItemViewRecycled clears it, any late frame is ignored.
 */
package com.solbevio.btcontrol.ai.model;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationItemAiLoadingLayoutBinding;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.util.ViewUtil;

public class ConversationViewItemAiLoading extends ConversationViewItem{
    private static final String TAG = "ConversationViewItemAiLoading";


    private AiConversationItemAiLoadingLayoutBinding mBinding;
    private ValueAnimator mAnimator;
    private View.OnAttachStateChangeListener mAttachListener;


    public ConversationViewItemAiLoading() {
        super(null);
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup parent, ConversationItemViewInflateCallback callback) {

        // Inflation finishes on the main thread, so the binding and the callback run where view
        // work is allowed.
        new AsyncLayoutInflater(parent.getContext()).inflate(
                R.layout.ai_conversation_item_ai_loading_layout, parent,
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
        if(mBinding != null && mAttachListener != null){
            mBinding.getRoot().removeOnAttachStateChangeListener(mAttachListener);
        }
        mBinding = AiConversationItemAiLoadingLayoutBinding.bind(view);
        mAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                startAnim();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                stopAnim();
            }
        };
        mBinding.getRoot().addOnAttachStateChangeListener(mAttachListener);

        // The theme colour is fetched from the view's own context on every bind rather than cached
        // in this item.
        int themeColor = AiManager.getInstance(mBinding.getRoot().getContext()).getThemeColor();
        ViewUtil.setBkDBColor(mBinding.dot1, themeColor);
        ViewUtil.setBkDBColor(mBinding.dot2, themeColor);
        ViewUtil.setBkDBColor(mBinding.dot3, themeColor);
    }

    private void startAnim(){
        if(mAnimator != null && mAnimator.isRunning()){
            mAnimator.cancel();
        }

        // Values 0 to 4 over 2 s give about 500 ms per step; with RESTART each cycle jumps back to
        // 0, hiding all dots before they reappear one by one.
        mAnimator = ValueAnimator.ofInt(0, 4).setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.addUpdateListener(animation -> {
            int val = (int)animation.getAnimatedValue();

            updateAnimFrame(val);
        });
        mAnimator.start();
    }

    private void updateAnimFrame(int val){
        if(mBinding != null){
            // Value 0 hides all dots, 1 shows the first, 2 shows two, and 3 or 4 shows all three;
            // 4 only occurs at the very end of a cycle.
            mBinding.dot1.setVisibility(val > 0 ? View.VISIBLE : View.INVISIBLE);
            mBinding.dot2.setVisibility(val > 1 ? View.VISIBLE : View.INVISIBLE);
            mBinding.dot3.setVisibility(val > 2 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void stopAnim(){
        // Dropping the animator after cancelling means the next attach builds a new one.
        if(mAnimator != null && mAnimator.isRunning()){
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    public void onItemViewRecycled(View convertView) {
        stopAnim();
        if(mBinding != null && mAttachListener != null){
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
