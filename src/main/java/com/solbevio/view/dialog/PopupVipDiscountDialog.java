/*
 * Shows a centred dialog offering a discounted subscription, styled from colours in a
 * VipDiscountPopupBean and priced from a GoogleSubscriptionProductOfferItem. The constructor
 * stores both, builds the views, then reports an EXPOSE event. The buy button reports CLICK_PAY
 * and hands the product and offer details to the Callback; any other dismissal reports CLOSE and
 * calls onCancel. A CountDownTimer, started during setup and stopped on dismiss, shows the seconds
 * left until the bean's countdown end timestamp and hides the timer row once that reaches zero.
 * postEvent sends tracking calls on a background thread and, for CONVERT, also clears the locally
 * saved popup bean.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.pay.bean.GoogleSubscriptionProductOfferItem;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.vip.VipUtils;
import com.solbevio.code.vip.bean.VipDiscountPopupBean;
import com.solbevio.view.R;
import com.solbevio.view.databinding.PopupVipDiscountDialogLayoutBinding;

import java.util.Date;

public class PopupVipDiscountDialog extends BottomDialog {
    private static final String TAG = "PopupVipDiscountDialog";
    private Callback mCallback;
    private GoogleSubscriptionProductOfferItem mOfferItem;
    private VipDiscountPopupBean mVipDiscountPopupBean;
    private PopupVipDiscountDialogLayoutBinding mBinding;
    private CountDownTimer mCountDownTimer;
    /**
     * Set just before the buy button dismisses the dialog, so the dismiss listener can tell a
     * purchase tap from a cancel and skip CLOSE and onCancel.
     */
    private boolean mBuyClicked = false;

    public PopupVipDiscountDialog(Context context, VipDiscountPopupBean popupBean, GoogleSubscriptionProductOfferItem offerItem, Callback callback) {
        super(context, Gravity.CENTER);
        this.mCallback = callback;
        this.mOfferItem = offerItem;
        this.mVipDiscountPopupBean = popupBean;
        setupViews();
        // With no bean there is no popup id or strategy id, so no exposure is reported, but the
        // views still build with default colours and empty texts.
        if (mVipDiscountPopupBean != null) {
            postEvent(context, "EXPOSE", mVipDiscountPopupBean.getPopupUuid(), mVipDiscountPopupBean.getStrategyId(), null);
        }
    }

    private void setupViews() {
        mBinding = PopupVipDiscountDialogLayoutBinding.inflate(getLayoutInflater(), null, false);
        int themColor = 0xffff4460;
        int ctaColor = 0xffffa769;
        int bgColor = 0xfffff5e4;
        // Color.parseColor throws on a malformed string, and the catch keeps colours already
        // parsed while the rest stay at their defaults. For example, a valid theme colour with a
        // bad CTA colour gives the parsed theme plus the default CTA and background.
        try {
            if (mVipDiscountPopupBean != null) {
                if (!TextUtils.isEmpty(mVipDiscountPopupBean.getThemeColor())) {
                    themColor = Color.parseColor(mVipDiscountPopupBean.getThemeColor());
                }
                if (!TextUtils.isEmpty(mVipDiscountPopupBean.getCtaColor())) {
                    ctaColor = Color.parseColor(mVipDiscountPopupBean.getCtaColor());
                }
                if (!TextUtils.isEmpty(mVipDiscountPopupBean.getBgColor())) {
                    bgColor = Color.parseColor(mVipDiscountPopupBean.getBgColor());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            LogUtil.i(TAG, exception.toString());
        }
        // 优惠弹窗背景
        Drawable bgDrawable1 = context.getDrawable(R.drawable.popup_vip_discount_dialog_bg);
        ViewUtil.setDrawableColor(bgDrawable1, bgColor);
        mBinding.bgFrame1.setBackground(bgDrawable1);
        // 优惠弹窗内边框背景
        Drawable bgDrawable2 = context.getDrawable(R.drawable.popup_vip_discount_dialog_bg_inner_frame);
        // Keeps the theme colour's RGB and forces the alpha byte to 0x26 (38 of 255, about 15%),
        // giving a faint border 2 dp wide.
        ViewUtil.setDrawableBorder(bgDrawable2, (themColor & 0xffffff) | 0x26000000, ViewUtil.dip2px(2));// 15%
        mBinding.bgFrame2.setBackground(bgDrawable2);
        // 顶部标签
        Drawable tagDrawable = context.getDrawable(R.drawable.popup_vip_discount_dialog_tag_bg);
        ViewUtil.setDrawableGradientColors(tagDrawable, new int[]{themColor, ctaColor});
        mBinding.tagTv.setBackground(tagDrawable);
        // 卡片背景
        Drawable cardGradientColors1 = context.getDrawable(R.drawable.popup_vip_discount_dialog_card_bg_1);
        // Uses the same alpha replacement as the border: the CTA colour at alpha 0x73 (about 45%)
        // fades to the theme colour at 0xA6 (about 65%).
        ViewUtil.setDrawableGradientColors(cardGradientColors1, new int[]{(ctaColor & 0xffffff) | 0x73000000, (themColor & 0xffffff) | 0xa6000000});
        mBinding.cardBg1.setBackground(cardGradientColors1);
        // Both card views get the very same Drawable object, so any later change to it shows on
        // both.
        mBinding.cardBg2.setBackground(cardGradientColors1);
        // 倒计时视图
        mBinding.priceSummaryTv.setTextColor(themColor);
        mBinding.tipsTv.setTextColor(themColor);
        mBinding.timerTv.setTextColor(themColor);
        mBinding.timerIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.vip_discount_timer_icon),
                themColor));
        //购买按钮
        Drawable buyBtnBg = context.getDrawable(R.drawable.popup_vip_discount_dialog_buy_btn_bg);
        ViewUtil.setDrawableGradientColors(buyBtnBg, new int[]{themColor, ctaColor});
        mBinding.buyBt.setBackground(buyBtnBg);
        mBinding.titleTv.setText(mVipDiscountPopupBean != null ? mVipDiscountPopupBean.getPopupTitle() : "");
        mBinding.summaryTv.setText(mVipDiscountPopupBean != null ? mVipDiscountPopupBean.getPopupSubtitle() : "");
        mBinding.tipsTv.setText(mVipDiscountPopupBean != null ? mVipDiscountPopupBean.getPopupCoreSelling() : "");
        String price = "";
        String priceDesc = "";
        if (mOfferItem != null) {
            // Offer prices are held in micros, as in Google Play Billing, so 4990000 becomes 4.99
            // before two-decimal formatting. With no offer item, the price and description stay
            // empty.
            float discountPrice = mOfferItem.getDiscountPrice() / 1000000f;
            String currencySymbol = VipUtils.getCurrencySymbol(mOfferItem.getCurrencyCode());
            price = currencySymbol + DecimalFormatUtils.getTwo(discountPrice);
            String day = currencySymbol + VipUtils.getVipProductDiscountPerDay(mOfferItem.getDiscountPrice(), mOfferItem.getProductId());
            priceDesc = context.getString(R.string.vip_cards_low_day_and, mOfferItem.getProductName(), day);
        }
        mBinding.priceTv.setText(price);
        mBinding.priceSummaryTv.setText(priceDesc);
        String iconUrl = mVipDiscountPopupBean != null ? mVipDiscountPopupBean.getIconUrl() : "";
        ImageLoad.setFullUrlImager(context, mBinding.icon, iconUrl, R.drawable.default_empty_img);
        // Closes first, then pays only when the callback, offer and bean are all present. If any
        // is missing the tap just closes, and because mBuyClicked is already true, no CLOSE event
        // or onCancel follows.
        mBinding.buyBt.setOnClickListener(v -> {
            mBuyClicked = true;
            dismiss();
            if (mCallback != null && mOfferItem != null && mVipDiscountPopupBean != null) {
                postEvent(context, "CLICK_PAY", mVipDiscountPopupBean.getPopupUuid(), mVipDiscountPopupBean.getStrategyId(), null);
                mCallback.toBuy(mOfferItem.getProductDetails(), mOfferItem.getOfferDetails());
            }
        });
        mBinding.cancleBt.setOnClickListener(v -> dismiss());
        // The timer runs from construction, not from show(), so the first text reflects the
        // remaining time at build time; the dismiss listener below cancels it.
        startTimer();
        // Runs for every way the dialog can close, including the cancel and buy buttons, so the
        // timer is always stopped here.
        this.setOnDismissListener(dialog1 -> {
            stopTimer();
            if (!mBuyClicked && mCallback != null) {
                if (mVipDiscountPopupBean != null) {
                    postEvent(context, "CLOSE", mVipDiscountPopupBean.getPopupUuid(), mVipDiscountPopupBean.getStrategyId(), null);
                }
                mCallback.onCancel();
            }
        });
        addView4(mBinding.getRoot(), ViewUtil.dip2px(20), ViewUtil.dip2px(24));
    }

    /**
     * 上报弹窗事件，CONVERT 时同时清除本地保存的弹窗数据
     *
     * @param context
     * @param event       事件类型 EXPOSE:曝光 CLOSE:关闭 CONVERT CLICK_PAY:点击支付
     * @param popupUuid   弹窗id
     * @param strategyId  策略id
     * @param extraCustom
     */
    public static void postEvent(Context context, String event, String popupUuid, long strategyId, String extraCustom) {
        // A null context drops the event silently. The track call runs on a worker thread that
        // holds the application context rather than the dialog's. For CONVERT, a second worker job
        // clears the saved popup bean, and nothing orders the two jobs against each other.
        if (context != null) {
            ThreadUtil.executeThread(() -> {
                ApiImpl api = new ApiImpl(context.getApplicationContext());
                api.purchaseExitStrategyTrack(event, popupUuid, strategyId, extraCustom);
            });
            if (TextUtils.equals(event, "CONVERT")) {
                ThreadUtil.executeThread(() -> {
                    PrefsUtil prefsUtil = PrefsUtil.getInstance(context.getApplicationContext());
                    prefsUtil.setVipDiscountPopupBean(null);
                });
            }
        }
    }


    private void startTimer() {
        // Cancelling any earlier timer first keeps a repeated call from leaving two timers
        // updating the same views.
        stopTimer();
        long time = getCutdownRestTime();
        // Renders the current value right away; a value of zero or below hides the timer row and
        // no timer is created.
        updateTime(time);
        if (time > 0) {
            // The duration is the whole seconds left times 1000, ticking every second; for
            // example, 90 s gives a 90000 ms timer.
            mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Recomputes from the wall clock instead of using millisUntilFinished, so the
                    // shown value follows the end timestamp even if ticks drift.
                    updateTime(getCutdownRestTime());
                    LogUtil.i(TAG, "onTick");
                }

                @Override
                public void onFinish() {
                    LogUtil.i(TAG, "onFinish");
                    if (mBinding != null) {
                        mBinding.timerView.setVisibility(View.GONE);
                    }
                }
            }.start();
        }

    }

    private void stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Time is in seconds. At zero or below the row is hidden and the timer cancelled, which also
     * covers an end time that had already passed when the dialog was built.
     */
    private void updateTime(long time) {
        if (mBinding != null) {
            mBinding.timerTv.setText(TimeUtil.formatTimeDuration2(mBinding.getRoot().getContext(), time));
            mBinding.timerView.setVisibility(time > 0 ? View.VISIBLE : View.GONE);
        }
        if (time <= 0) {
            stopTimer();
        }
    }

    /**
     * Returns whole seconds until the bean's end timestamp in milliseconds, truncated toward zero:
     * an end 90500 ms away gives 90, and a past end gives a negative value. With no bean the end
     * is 0, so the result is hugely negative and the timer row stays hidden.
     */
    private long getCutdownRestTime() {
        long now = new Date().getTime();
        long end = mVipDiscountPopupBean != null ? mVipDiscountPopupBean.getCountdownEndTimeStamp() : 0;
        long delta = end - now;
        return delta / 1000;
    }

    /**
     * onCancel fires for any dismissal other than the buy button; toBuy receives the offer's
     * product details and subscription offer details.
     */
    public interface Callback {
        void onCancel();

        void toBuy(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails offerDetails);
    }
}
