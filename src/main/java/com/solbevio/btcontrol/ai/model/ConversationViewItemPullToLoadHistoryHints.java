/*
 * Shows a fixed hint row whose text always comes from the view_history_message string resource.
 * New views are inflated asynchronously and bound before the callback gets them, and reused views
 * are rebound through bindView. Both paths share setupViews. The item holds no fields, so every
 * bind produces the same text.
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

public class ConversationViewItemPullToLoadHistoryHints extends ConversationViewItem {

    public ConversationViewItemPullToLoadHistoryHints(){
        super(null);
    }

    @Override
    public void onGenItemView(LayoutInflater layoutInflater, ViewGroup rootView, ConversationItemViewInflateCallback callback) {
        AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(rootView.getContext());
        asyncLayoutInflater.inflate(R.layout.ai_conversation_item_common_text_hint_layout, rootView, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                // Binding happens before the callback so the view is already populated when handed
                // on.
                setupViews(view);
                if(callback != null){
                    callback.onViewCreated(view);
                }
            }
        });
    }

    private void setupViews(@Nullable View view) {
        if(view == null){
            return;
        }
        AiConversationItemCommonTextHintLayoutBinding binding = AiConversationItemCommonTextHintLayoutBinding.bind(view);
        // The string is resolved from the TextView's own context on each bind, so the text follows
        // that context's resources rather than a value captured at construction.
        String msg = binding.msgTv.getContext().getString(R.string.view_history_message);
        binding.msgTv.setText(msg);
    }

    @Override
    public boolean isUnique() {
        return true;
    }

    @Override
    public void bindView(View view) {
        // A null view is ignored, matching the guard inside setupViews.
        if(view == null){
            return;
        }
        setupViews(view);
    }

    @Override
    public void onItemViewRecycled(View view) {

    }
}
