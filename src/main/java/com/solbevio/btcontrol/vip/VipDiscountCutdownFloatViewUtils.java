/*
 * Drives a discount countdown banner inside a view the caller already owns. updateView decides
 * visibility from the countdown info, an enable flag, visitor state and the time left. It then
 * starts a one-second CountDownTimer that rewrites the label from the end timestamp. Tapping the
 * banner opens PopupVipDiscountDialog, and its buy choice is forwarded to the Callback. The close
 * button, the timer's end or a non-positive remaining time hide the banner. At most one timer is
 * kept, in mCountDownTimer.
 */
package com.solbevio.btcontrol.vip;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.VipDiscountCutdownLayoutBinding;
import com.solbevio.btcontrol.logic.MainPageVipDiscountViewModel;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.pay.bean.GoogleSubscriptionProductOfferItem;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.vip.bean.VipDiscountPopupBean;
import com.solbevio.view.dialog.PopupVipDiscountDialog;

import java.util.Date;

public class VipDiscountCutdownFloatViewUtils {
    private static final String TAG = "VipDiscountCutdownFloatViewUtils";
    private View mVipDiscountCutdownView;
    private CountDownTimer mCountDownTimer;
    private Activity mActivity;
    private Callback mCallback;
    private VipDiscountCutdownLayoutBinding mVipDiscountCutdownLayoutBinding;

    /**
     * The given view must be the root of the layout behind VipDiscountCutdownLayoutBinding, since
     * it is bound directly.
     */
    public VipDiscountCutdownFloatViewUtils(View vipDiscountCutdownView, Activity activity, Callback callback) {
        mActivity = activity;
        mVipDiscountCutdownView = vipDiscountCutdownView;
        mVipDiscountCutdownLayoutBinding = VipDiscountCutdownLayoutBinding.bind(vipDiscountCutdownView);
        mCallback = callback;
    }

    /**
     * Receives a product and offer only when both are non-null and a callback was supplied.
     */
    public interface Callback{
        void toBuyVip(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails);
    }

    /**
     * Returns true only when the banner is shown and its timer started. Every hidden case returns
     * false.
     */
    public boolean updateView(MainPageVipDiscountViewModel.VipDiscountCutDownInfo vipDiscountCutDownInfo, boolean enableVipDiscount){
        // Cancels any earlier timer first, so repeated calls never leave two timers writing the
        // same label.
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mVipDiscountCutdownLayoutBinding == null){
            return false;
        }
        if (vipDiscountCutDownInfo == null || !enableVipDiscount){
            mVipDiscountCutdownLayoutBinding.getRoot().setVisibility(View.GONE);
            return false;
        }
        long restTimeSeconds = getCutdownRestTime(vipDiscountCutDownInfo.vipDiscountPopupBean);
        float discountPercent = vipDiscountCutDownInfo.discountPercent;
        LogUtil.i(TAG, "cutdownTime : " + restTimeSeconds);
        // Visitors never see the banner, whatever time is left.
        boolean currentIsVisitor = DataEngine.getInstance(mVipDiscountCutdownLayoutBinding.getRoot().getContext().getApplicationContext().getApplicationContext()).currentIsVisitor();
        if (restTimeSeconds <= 0 || currentIsVisitor){
            mVipDiscountCutdownLayoutBinding.getRoot().setVisibility(View.GONE);
            return false;
        }else {
            mVipDiscountCutdownLayoutBinding.getRoot().setVisibility(View.VISIBLE);
        }
        mVipDiscountCutdownLayoutBinding.closeBt.setOnClickListener(v -> close());
        mVipDiscountCutdownLayoutBinding.getRoot().setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> toBuyVip(vipDiscountCutDownInfo.vipDiscountPopupBean,  vipDiscountCutDownInfo.offerItem)));
        updateTime(restTimeSeconds, discountPercent);
        // Runs for the remaining seconds converted back to milliseconds, ticking every second; for
        // example, 90 s gives 90000 ms.
        mCountDownTimer = new CountDownTimer(restTimeSeconds * 1000, 1000){

            @Override
            public void onTick(long millisUntilFinished) {
                // Recomputes from the end timestamp instead of millisUntilFinished, so the label
                // follows the wall clock.
                updateTime(getCutdownRestTime(vipDiscountCutDownInfo.vipDiscountPopupBean), discountPercent);
                LogUtil.i(TAG, "onTick");
            }

            @Override
            public void onFinish() {
                LogUtil.i(TAG, "onFinish");
                mVipDiscountCutdownLayoutBinding.getRoot().setVisibility(View.GONE);
            }
        };
        mCountDownTimer.start();
        return true;
    }

    private void toBuyVip(VipDiscountPopupBean vipDiscountPopupBean, GoogleSubscriptionProductOfferItem item) {
        if (mActivity == null || vipDiscountPopupBean == null || item == null){
            return;
        }
        PopupVipDiscountDialog popupVipDiscountDialog = new PopupVipDiscountDialog(mActivity, vipDiscountPopupBean, item, new PopupVipDiscountDialog.Callback() {
            @Override
            public void toBuy(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails) {
                if (productDetails != null && subscriptionOfferDetails != null  && mCallback != null){
                    mCallback.toBuyVip(productDetails, subscriptionOfferDetails);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        popupVipDiscountDialog.show();
    }

    public void close(){
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mVipDiscountCutdownLayoutBinding != null){
            mVipDiscountCutdownLayoutBinding.getRoot().setVisibility(View.GONE);
        }
    }

    private void updateTime(long restTimeSeconds, float discountPercent){
        // A non-positive value hides the banner and cancels the timer through close(). The label
        // is still rewritten afterwards.
        if (restTimeSeconds <= 0){
            close();
        }
        if (mVipDiscountCutdownLayoutBinding == null){
            return;
        }
        Context context = mVipDiscountCutdownLayoutBinding.getRoot().getContext();
        mVipDiscountCutdownLayoutBinding.cutdownTv.setText(DecimalFormatUtils.getZero(discountPercent) + "%" + context.getString(R.string.discount) + " " + TimeUtil.formatTimeDuration2(context, restTimeSeconds));
    }

    /**
     * Converts the end timestamp into whole seconds left, truncated. For example, 5500 ms ahead
     * gives 5, and 999 ms gives 0, which updateView treats as expired. A null bean uses 0 as the
     * end, so the result is negative.
     */
    private long getCutdownRestTime(VipDiscountPopupBean vipDiscountPopupBean){
        long nowTime = new Date().getTime();
        long countdownEndTimeStamp = vipDiscountPopupBean != null ? vipDiscountPopupBean.getCountdownEndTimeStamp() : 0;
        long restTime = countdownEndTimeStamp - nowTime;
        return restTime / 1000;
    }
}
