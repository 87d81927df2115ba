/*
 * Manages an agreement checkbox and the tip text beside it. The constructor formats a message that
 * embeds two phrases and makes each one bold, blue and clickable; each phrase opens
 * LiencesActivity with its own index. showTipsDialog shows a NewYsXyDialog that calls back onAgree
 * here, which ticks the checkbox and forwards the isOtherLogin flag to the registered
 * OnAgreeCallBack. Call setOtherLogin and setOnAgreeCallBack before the dialog is agreed to, or
 * the callback gets a stale flag or is skipped.
 */
package com.solbevio.btcontrol.fragment.account;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.setting.LiencesActivity;
import com.solbevio.btcontrol.new_account.dialog.NewYsXyDialog;
import com.solbevio.code.util.MobClicKUtils;

public class XieYiCommManager implements NewYsXyDialog.OnAgreeCallBack {
    private CheckBox xieyiCb;
    private TextView registTips;
    private OnAgreeCallBack onAgreeCallBack;
    private NewYsXyDialog newYsXyDialog;
    private Context context;
    /**
     * Value given by setOtherLogin and passed unchanged to the callback in onAgree.
     */
    private boolean isOtherLogin;

    public XieYiCommManager(final Activity context, View rootView) {
        this.context = context;
        xieyiCb = (CheckBox) rootView.findViewById(R.id.xieyi_cb);
        registTips = (TextView) rootView.findViewById(R.id.regist_tips);
        String mTargetText = context.getString(R.string.register_tip2);
        String mPrizeText = context.getString(R.string.register_tip3);
        String message = context.getString(R.string.andkey_logonTip1, mTargetText, mPrizeText);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(message);
        // indexOf finds only the first occurrence of each phrase in the formatted message. For
        // example, if the message were "Agree to A and B", A would be styled over indexes 9 to 10.
        int targetTextCindex = message.indexOf(mTargetText);
        int yingshiTextCindex = message.indexOf(mPrizeText);
        // A phrase missing from the message (index -1) or empty gets no spans, so the text still
        // shows but that phrase cannot be tapped.
        if (targetTextCindex >= 0 && !TextUtils.isEmpty(mTargetText)) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), targetTextCindex, targetTextCindex + mTargetText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#649CFD")),
                    targetTextCindex, targetTextCindex + mTargetText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextViewSpan1(), targetTextCindex, targetTextCindex + mTargetText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }


        if (yingshiTextCindex >= 0 && !TextUtils.isEmpty(mPrizeText)) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), yingshiTextCindex, yingshiTextCindex + mPrizeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#649CFD")),
                    yingshiTextCindex, yingshiTextCindex + mPrizeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextViewSpan2(), yingshiTextCindex, yingshiTextCindex + mPrizeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        registTips.setText(builder);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        registTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Built once on first call and reused on later calls.
     */
    public void showTipsDialog() {
        if (newYsXyDialog == null) {
            newYsXyDialog = new NewYsXyDialog(context, this);
        }
        newYsXyDialog.show();
    }

    public void setOtherLogin(boolean otherLogin) {
        isOtherLogin = otherLogin;
    }


    public void setOnAgreeCallBack(OnAgreeCallBack onAgreeCallBack) {
        this.onAgreeCallBack = onAgreeCallBack;
    }

    /**
     * Reports the checkbox state directly, whether the user ticked it or onAgree did.
     */
    public boolean isCheck() {
        return xieyiCb.isChecked();
    }

    /**
     * Dismisses the dialog, ticks the checkbox, then notifies the callback if one is set.
     */
    @Override
    public void onAgree() {
        if (newYsXyDialog != null) {
            newYsXyDialog.dismiss();
        }
        xieyiCb.setChecked(true);
        if (onAgreeCallBack != null) {
            onAgreeCallBack.onAgree(isOtherLogin);
        }
    }


    public interface OnAgreeCallBack {
        void onAgree(boolean isOtherLogin);
    }

    /**
     * Span for the second phrase; it logs the same event as TextViewSpan1 but opens
     * LiencesActivity with index 1.
     */
    private class TextViewSpan2 extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.main_color_blue));
            ds.setUnderlineText(true);

        }

        @Override
        public void onClick(View widget) {
            MobClicKUtils.calEvent(context, "REGIST_AGGREEMENT_CLICK");
            LiencesActivity.toLiencesActivity(context, 1);

        }
    }


    /**
     * Span for the first phrase, opening LiencesActivity with index 0; its underline and
     * main_color_blue are applied on top of the spans set beside it.
     */
    private class TextViewSpan1 extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.main_color_blue));
            ds.setUnderlineText(true);

        }

        @Override
        public void onClick(View widget) {
            MobClicKUtils.calEvent(context, "REGIST_AGGREEMENT_CLICK");
            LiencesActivity.toLiencesActivity(context, 0);

        }
    }
}
