/*
 * Placeholder chat entry shown while a food analysis runs. It has no entity, inflates its layout
 * off the main thread, and tints the message text with the AI theme color each time a view is
 * created or reused.
 */
package com.solbevio.btcontrol.ai.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationItemAiFoodAnalysisLoadingLayoutBinding;
import com.solbevio.code.ai.AiManager;

public class ConversationViewItemAiFoodAnalysisLoading extends ConversationViewItem {
    private static final String TAG = "ConversationViewItemAiFoodAnalysisLoading";

    private AiConversationItemAiFoodAnalysisLoadingLayoutBinding mBinding;

    public ConversationViewItemAiFoodAnalysisLoading() {
        super(null);
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup viewParent, ConversationItemViewInflateCallback callback) {
        //view生成
        AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(viewParent.getContext());
        // setupViews runs before the callback, so the view is already tinted when the list
        // receives it.
        asyncLayoutInflater.inflate(R.layout.ai_conversation_item_ai_food_analysis_loading_layout, viewParent, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(View view, int i, ViewGroup viewGroup) {
                setupViews(view);
                if(callback != null){
                    callback.onViewCreated(view);
                }
            }
        });
    }

    private void setupViews(View view){
        if(view == null){
            return;
        }
        // Rebinding on every call keeps mBinding pointing at whichever view is currently shown,
        // and onItemViewRecycled clears it again.
        mBinding = AiConversationItemAiFoodAnalysisLoadingLayoutBinding.bind(view);
        mBinding.msgTv.setTextColor(AiManager.getInstance(mBinding.getRoot().getContext()).getThemeColor());
    }

    @Override
    public void bindView(View view) {
        if(view == null){
            return;
        }
        setupViews(view);
    }

    @Override
    public void onItemViewRecycled(View view) {
        mBinding = null;
    }

}
