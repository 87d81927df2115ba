/*
 * Shows an AI text reply with feedback controls beneath it. setupViews sets the message and hands
 * the feedback views, the item id from getId() and mFeedbackState to a new ConversationFeedback on
 * every bind, replacing the one previously held in mConversationFeedback.
 */
package com.solbevio.btcontrol.ai.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationItemAiTextLayoutBinding;

public class ConversationViewItemAiText extends ConversationViewItem{

    private static final String TAG = "ConversationViewItemAiText";

    /**
     * Held as a CharSequence so styled text with spans reaches the TextView unchanged.
     */
    private CharSequence mMsg;
    private int mFeedbackState;


    private ConversationFeedback mConversationFeedback;


    public ConversationViewItemAiText(Object data, CharSequence msg, int feedbackState) {
        super(data);
        mMsg = msg;
        mFeedbackState = feedbackState;
    }

    public CharSequence getMsg() {
        return mMsg;
    }

    public void setMsg(CharSequence msg) {
        mMsg = msg;
    }

    public int getFeedbackState() {
        return mFeedbackState;
    }

    /**
     * Only affects the next bind, since the value is read when setupViews builds
     * ConversationFeedback.
     */
    public void setFeedbackState(int feedbackState) {
        mFeedbackState = feedbackState;
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup parent, ConversationItemViewInflateCallback callback) {

        // Binding and the callback run on the main thread once async inflation delivers the view.
        new AsyncLayoutInflater(parent.getContext()).inflate(
                R.layout.ai_conversation_item_ai_text_layout, parent,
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

    /**
     * No animator is held by this item, so nothing needs stopping here.
     */
    @Override
    public void onItemViewRecycled(View convertView) {
    }

    @Override
    public void bindView(View convertView) {
        if(convertView == null) return;
        setupViews(convertView);
    }

    private void setupViews(View view) {
        if(view == null) return;
        // The binding is not stored; each bind rebinds the view it is given.
        AiConversationItemAiTextLayoutBinding binding = AiConversationItemAiTextLayoutBinding.bind(view);
        binding.msgTv.setText(mMsg);

        mConversationFeedback = new ConversationFeedback(getId(),
                binding.feedbackView,
                binding.zanBt,
                binding.caiBt,
                binding.msgView,
                binding.getRoot(),
                mFeedbackState);
    }

}
