/*
 * Shows an AI message followed by a tappable, theme-coloured record link that opens the food
 * logging screen. setupViews builds the text as the message, a space, then the click_record
 * string, and spans only the link part with a ClickableSpan that calls toAddFood. toAddFood needs
 * an Activity from getActivity(); with none, the tap does nothing and no event is sent. No view or
 * binding is kept, so recycling has nothing to release.
 */
package com.solbevio.btcontrol.ai.model;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationItemAiRecordFoodHintLayoutBinding;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleFoodMainActivity;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.util.TimeUtil;

import java.util.Date;

/**
 * 提示记录食物的
 * 用户点击记录后要发送事件标记
 */
public class ConversationViewItemAiRecordFoodHint extends ConversationViewItem {

    private static final String TAG = "ConversationViewItemAiRecordFoodHint";

    private String mMsg;
    /**
     * Meal slot passed to the food screen; a value of 3 or more is replaced by the current time's
     * type.
     */
    private int foodType;

    public ConversationViewItemAiRecordFoodHint(String msg,int foodType) {
        super(null);
        mMsg = msg;
        this.foodType = foodType;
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
                R.layout.ai_conversation_item_ai_record_food_hint_layout, parent,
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

        AiConversationItemAiRecordFoodHintLayoutBinding binding = AiConversationItemAiRecordFoodHintLayoutBinding.bind(view);
        int themeColor = AiManager.getInstance(binding.getRoot().getContext()).getThemeColor();

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // String concatenation turns a null mMsg into the text null.
        ssb.append(mMsg+" ");
        // s marks where the link starts; the e > s check skips the span when the click_record
        // string is empty.
        int s = ssb.length();
        ssb.append(view.getContext().getString(R.string.click_record));
        int e = ssb.length();
        if(e > s && s >=0 ){
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    toAddFood();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The colour comes from themeColor captured at bind time, and the underline is
                    // turned off so the link reads as plain coloured text.
                    ds.setColor(themeColor);
                    ds.setUnderlineText(false);
                }
            },s,e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        binding.msgTv.setText(ssb);
        // Without LinkMovementMethod the TextView doesn't pass taps to the ClickableSpan.
        binding.msgTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void toAddFood(){
        Activity activity = getActivity();
        if(activity != null){
            Intent intent = new Intent(activity, NutriscaleFoodMainActivity.class);
            intent.putExtra("mode", 0);
            intent.putExtra("date", TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd"));
            // A foodType of 1 is passed as 1, while 5 becomes the ordinal of
            // FoodType.getCurrentTimeType().
            intent.putExtra("type", foodType >= 3 ? FoodType.getCurrentTimeType().ordinal() : foodType);
            activity.startActivity(intent);

            // The event carries the original foodType, not the mapped value, and fires after the
            // screen is started.
            onEvent(new AiFoodAnalysisToWaitAddFoodEvent(foodType));
        }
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
