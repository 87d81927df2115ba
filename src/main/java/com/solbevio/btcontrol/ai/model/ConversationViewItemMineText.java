/*
 * Shows a text message the user sent as a bubble colored with the AI theme. After async inflation,
 * or on bindView, setupViews sets mMsg and a recolored background. setMsg only updates the field,
 * so new text appears from the next bind.
 */
package com.solbevio.btcontrol.ai.model;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationItemMineTextLayoutBinding;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.util.ViewUtil;

public class ConversationViewItemMineText extends ConversationViewItem {

    private String mMsg;

    public ConversationViewItemMineText(Object id, String msg) {
        super(id);
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup container, ConversationItemViewInflateCallback callback) {
        new AsyncLayoutInflater(container.getContext()).inflate(R.layout.ai_conversation_item_mine_text_layout, container, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                setupViews(view);
                // 布局加载完成监听器
                if (callback != null) {
                    callback.onViewCreated(view);
                }
            }
        });
    }

    private void setupViews(View containerView) {
        if (containerView == null) {
            return;
        }
        AiConversationItemMineTextLayoutBinding binding = AiConversationItemMineTextLayoutBinding.bind(containerView);
        // The theme color is read on every bind, so a changed theme shows once the view is bound
        // again.
        int themeColor = AiManager.getInstance(containerView.getContext()).getThemeColor();
        // The bubble background is fetched and recolored on each bind, then set on the text view
        // after the text.
        Drawable drawable = containerView.getContext().getDrawable(R.drawable.ai_conversation_item_mine_text_bg);
        ViewUtil.setDrawableColor(drawable, themeColor);
        binding.msgTv.setText(mMsg);
        binding.msgTv.setBackground(drawable);
    }

    @Override
    public void bindView(View containerView) {
        if (containerView == null) {
            return;
        }
        setupViews(containerView);
    }

    /**
     * Nothing to release: no binding or child views are kept between binds.
     */
    @Override
    public void onItemViewRecycled(View convertView) {

    }

}
