/*
 * Shows a plain hint message in the conversation list: the layout is inflated asynchronously, then
 * setupViews writes mMsg into msgTv, and bindView repeats that for a recycled view.
 */
package com.solbevio.btcontrol.ai.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationItemCommonTextHintLayoutBinding;

public class ConversationViewItemCommonTextHints extends ConversationViewItem{


    private String mMsg;

    /**
     * data goes to the base item; only msg is rendered here.
     */
    public ConversationViewItemCommonTextHints(Object data, String msg) {
        super(data);
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    /**
     * Takes effect on the next bind; a view already on screen is not updated.
     */
    public void setMsg(String msg) {
        mMsg = msg;
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup parent, ConversationItemViewInflateCallback callback) {
        // Inflation runs off the main thread; setupViews and the callback run once the view
        // arrives on the main thread.
        new AsyncLayoutInflater(parent.getContext()).inflate(
                R.layout.ai_conversation_item_common_text_hint_layout, parent,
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

    private void setupViews(View view){
        if(view == null) return;
        AiConversationItemCommonTextHintLayoutBinding binding = AiConversationItemCommonTextHintLayoutBinding.bind(view);
        binding.msgTv.setText(mMsg);
    }

    /**
     * The item holds no view, animator or listener, so recycling needs no cleanup.
     */
    @Override
    public void onItemViewRecycled(View convertView) {
    }

    @Override
    public void bindView(View convertView) {
        if(convertView == null) return;
        setupViews(convertView);
    }

}
