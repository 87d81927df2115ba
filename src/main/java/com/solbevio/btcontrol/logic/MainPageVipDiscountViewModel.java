/*
 * Loads a stored VIP discount popup configuration on a worker thread and asks Google Play for the
 * matching subscription offer. It then publishes a VipDiscountCutDownInfo that combines the stored
 * bean, the returned offer and a computed discount percentage. Every failure path posts null: no
 * stored bean, an empty or null result list, or a failed query. Observers can therefore treat null
 * as "no discount to show". Callers subscribe through observeVipDiscountCutdownInfo or read the
 * last delivered value with getVipDiscountCutDownInfo.
 */
package com.solbevio.btcontrol.logic;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.pay.GooglePlayPayManager;
import com.solbevio.code.pay.bean.GoogleSubscriptionProductOfferItem;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.vip.bean.VipDiscountPopupBean;

import java.util.List;

/**
 * 首页 - vip折扣优惠
 */
public class MainPageVipDiscountViewModel extends AndroidViewModel {

    private static final String TAG = "MainPageVipDiscountViewModel";

    /**
     * Holds null until the first load delivers, and again after any load that ends in a failure
     * path.
     */
    private final MutableLiveData<VipDiscountCutDownInfo> mVipDiscountCutDownInfo;

    public MainPageVipDiscountViewModel(Application application) {
        super(application);
        mVipDiscountCutDownInfo = new MutableLiveData<>();
    }

    public void loadData() {
        // 子线程异步加载sp并查询google的offer信息
        ThreadUtil.executeThread(() -> {
            // The preference read and the lambda's posts run on the worker thread, which is why
            // postValue is used here and never setValue, since setValue must be called on the main
            // thread.
            PrefsUtil prefsUtil = PrefsUtil.getInstance(getApplication());
            VipDiscountPopupBean vipDiscountPopupBean = prefsUtil.getVipDiscountPopupBean();
            LogUtil.i(TAG, "bean : " + vipDiscountPopupBean);
            if (vipDiscountPopupBean != null) {
                GoogleSubscriptionProductOfferItem productOfferItem =
                        new GoogleSubscriptionProductOfferItem(vipDiscountPopupBean.getGoogleProductId(),
                                vipDiscountPopupBean.getGoogleOfferId());
                // Only one product/offer pair is ever queried, so the request list always has
                // exactly one element.
                List<GoogleSubscriptionProductOfferItem> googleSubscriptionProductOfferItemList =
                        List.of(productOfferItem);
                // 去获取原价 和 discountPrice
                GooglePlayPayManager googlePlayPayManager = GooglePlayPayManager.getInstance(getApplication());
                googlePlayPayManager.getGoogleSubscriptionProductOfferItemInfo(googleSubscriptionProductOfferItemList,
                        new GooglePlayPayManager.GoogleSubscriptionProductOfferItemQueryCallback() {
                            @Override
                            public void onProductOfferItemInfo(List<GoogleSubscriptionProductOfferItem> items) {
                                // The callback may arrive on any thread; postValue hands the
                                // result to the main thread either way.
                                if (items == null || items.isEmpty()) {
                                    mVipDiscountCutDownInfo.postValue(null);
                                } else {
                                    // Only the first returned item is used, matching the
                                    // single-item request.
                                    GoogleSubscriptionProductOfferItem offerItem = items.get(0);
                                    VipDiscountCutDownInfo cutDownInfo = new VipDiscountCutDownInfo();
                                    // 算出下折扣比率:(原价-现价)÷原价
                                    float discountPercent = offerItem.getSrcPrice() > 0 ?
                                            (float) Math.max(offerItem.getSrcPrice() - offerItem.getDiscountPrice(),
                                                    0) / (float) offerItem.getSrcPrice()
                                            * 100f :
                                            0;
                                    // discountPercent is (srcPrice − discountPrice) / srcPrice ×
                                    // 100, with a negative difference clamped to 0. Example:
                                    // srcPrice 100 and discountPrice 70 give 30 / 100 × 100 = 30.
                                    // If discountPrice is 120, max(−20, 0) gives 0. If srcPrice is
                                    // 0 or negative, the division is skipped and the value is 0.
                                    cutDownInfo.discountPercent = discountPercent;
                                    cutDownInfo.vipDiscountPopupBean = vipDiscountPopupBean;
                                    cutDownInfo.offerItem = offerItem;
                                    mVipDiscountCutDownInfo.postValue(cutDownInfo);
                                }
                            }

                            @Override
                            public void onFail(String error, int code) {
                                // The error text and code are dropped; observers only see null,
                                // the same as for an empty result.
                                mVipDiscountCutDownInfo.postValue(null);
                            }
                        });
            } else {
                // With no stored popup bean, Google Play is not queried at all.
                mVipDiscountCutDownInfo.postValue(null);
            }
        });
    }

    public void observeVipDiscountCutdownInfo(LifecycleOwner owner,
                                              Observer<VipDiscountCutDownInfo> observer) {
        mVipDiscountCutDownInfo.observe(owner, observer);
    }

    public VipDiscountCutDownInfo getVipDiscountCutDownInfo() {
        // Returns only what has already been dispatched; a load still in flight is not reflected.
        return mVipDiscountCutDownInfo.getValue();
    }

    // vipdiscount popup数据
    public static class VipDiscountCutDownInfo {
        // 折扣百分比
        public float discountPercent;

        // 傳入的參數
        public VipDiscountPopupBean vipDiscountPopupBean;

        // Google返回的offer信息
        public GoogleSubscriptionProductOfferItem offerItem;
    }
}
