/*
 * Shows a conversation entry with a message text that opens the VIP purchase screen when tapped. A
 * new item view is inflated off the main thread through AsyncLayoutInflater and filled by
 * setupViews before the callback receives it. A reused view is refilled through bindView with the
 * same setupViews, so both paths give identical text and click handling. The message is read from
 * mMsg at binding time, so setMsg affects only views bound afterwards.
 */
package com.solbevio.btcontrol.ai.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationItemNoneVipLimitLayoutBinding;
import com.solbevio.btcontrol.vip.BuyVipActivity;

public class ConversationViewItemNoneVipLimit extends ConversationViewItem {

    private final static String TAG = ConversationViewItemNoneVipLimit.class.getSimpleName();

    private String mMsg;

    public ConversationViewItemNoneVipLimit(String msg){
        super(null);
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    @Override
    public void onGenItemView(LayoutInflater layoutInflater, ViewGroup rootView, ConversationItemViewInflateCallback callback) {
        // A new inflater is made per call. Its listener runs on the main thread once inflation
        // finishes, so callback.onViewCreated always receives a view that is already bound.
        AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(rootView.getContext());
        asyncLayoutInflater.inflate(R.layout.ai_conversation_item_none_vip_limit_layout, rootView, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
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
        AiConversationItemNoneVipLimitLayoutBinding binding = AiConversationItemNoneVipLimitLayoutBinding.bind(view);
        binding.msgTv.setText(mMsg);
        // The listener is on the root, so a tap anywhere on the item opens the purchase screen,
        // not only a tap on the text.
        binding.getRoot().setOnClickListener(v -> {
            toVipActivity();
        });
    }

    private void toVipActivity(){
        Activity activity = getActivity();
        // When getActivity gives no Activity, the tap does nothing instead of starting the screen.
        if(activity == null){
            return;
        }
        BuyVipActivity.toBuyVipActivity(activity);
    }

    @Override
    public boolean isUnique() {
        return true;
    }

    @Override
    public void bindView(View view) {
        // A null view is skipped here and again in setupViews, so either entry point tolerates it.
        if(view == null){
            return;
        }
        setupViews(view);
    }

    @Override
    public void onItemViewRecycled(View view) {

    }
}
