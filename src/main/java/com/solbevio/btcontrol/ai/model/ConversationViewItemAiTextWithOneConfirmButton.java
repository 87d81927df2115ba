/*
 * Shows an AI message with a single theme-coloured confirm button that hides itself once tapped.
 * setupViews tints a button background with the AiManager theme colour, sets the text, and shows
 * the button only while mComfirmDone is false. A tap sends AiFoodAnalysisConfirmEvent through
 * onEvent, sets the flag and hides the button, so a later rebind of a recycled view keeps it
 * hidden.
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
import com.solbevio.btcontrol.databinding.AiConversationItemAiTextWithOneConofirmButtonLayoutBinding;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.util.ViewUtil;

public class ConversationViewItemAiTextWithOneConfirmButton extends ConversationViewItem{
    private static final String TAG = "ConversationViewItemAiTextWithOneConfirmButton";

    /**
     * Lives on the item rather than the view, so the confirmation survives view recycling.
     */
    private boolean mComfirmDone = false;

    private String mMsg;

    public ConversationViewItemAiTextWithOneConfirmButton(String msg) {
        super(null);
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup parent, ConversationItemViewInflateCallback callback) {
        new AsyncLayoutInflater(parent.getContext()).inflate(
                R.layout.ai_conversation_item_ai_text_with_one_conofirm_button_layout, parent,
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

        int themeColor = AiManager.getInstance(view.getContext()).getThemeColor();

        AiConversationItemAiTextWithOneConofirmButtonLayoutBinding binding =
                AiConversationItemAiTextWithOneConofirmButtonLayoutBinding.bind(view);

        // A drawable is loaded on each bind and tinted before being used as the button background.
        Drawable btnBg = view.getContext().getDrawable(R.drawable.default_theme_style_button_bg_1);
        ViewUtil.setDrawableColor(btnBg, themeColor);

        binding.msgTv.setText(mMsg);
        binding.sureTv.setBackground(btnBg);
        // Restores the hidden state when a recycled view is rebound after confirmation.
        binding.sureTv.setVisibility(mComfirmDone ? View.GONE : View.VISIBLE);
        binding.sureTv.setOnClickListener(view1 -> {
            // The event fires on the tap, and the button is hidden right after, so a GONE view
            // can't take a second tap.
            onEvent(new AiFoodAnalysisConfirmEvent());
            mComfirmDone = true;
            binding.sureTv.setVisibility(View.GONE);
        });
    }

    @Override
    public void onItemViewRecycled(View convertView) {
    }

    @Override
    public void bindView(View convertView) {
        if(convertView == null) return;

        setupViews(convertView);
    }

}
