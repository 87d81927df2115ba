/*
 * Offers the subscriptions the current user may upgrade to, in a bottom dialog, and returns the
 * chosen offer through Callback.toUpgrade. After construction it polls the pay manager every 500
 * ms until billing is ready, then queries products and stores them by id on the main looper.
 * updateProducts then lists only the products whose ids appear in the upgrade list derived from
 * the current role's VIP info. Offers are grouped by base plan and filtered by offerTokens, and
 * the cheapest one by average monthly price is tracked. A row click updates the shared selection
 * fields and redraws the list. The buy button dismisses the dialog and passes on that selection.
 */
package com.solbevio.btcontrol.vip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.android.billingclient.api.ProductDetails;
import com.solbevio.btcontrol.databinding.VipSubscriptionUpgradeDialogBinding;
import com.solbevio.btcontrol.vip.model.VipProductOfferItemViewBinder;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.pay.GooglePlayPayManager;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.vip.VipUtils;
import com.solbevio.view.dialog.BottomDialog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VipSubscriptionUpgradeDialog extends BottomDialog {

    private final static String TAG = "VipSubscriptionUpgradeDialog";
    private VipSubscriptionUpgradeDialogBinding mBinding;
    private Callback mCallback;
    private GooglePlayPayManager mPayManager;
    /**
     * Tokens that unlock tagged offers. A tagged offer is shown only when its own token is listed,
     * while an offer without tags needs no token.
     */
    private List<String> offerTokens;
    /**
     * Every queried product by product id, not only upgrade targets. Filtering happens later, at
     * display time. It is touched only on the main thread.
     */
    private Map<String, ProductDetails> mVipProducts = new HashMap<>();
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cheapest offer found by the most recent pass, read by the following pass to decide which row
     * is marked lowest.
     */
    private ProductDetails.SubscriptionOfferDetails mLowestPriceOffer;
    private ProductDetails mProductDetails;
    /**
     * Offer the buy button will report. It is null until an offer row has been built, after which
     * it is changed only by clicks.
     */
    private ProductDetails.SubscriptionOfferDetails mOfferDetails;

    /**
     * Building the dialog also starts the product query, ahead of any call to show.
     */
    public VipSubscriptionUpgradeDialog(Context ctx, List<String> offerTokens, Callback callback) {
        super(ctx);
        mCallback = callback;
        this.offerTokens = offerTokens;
        mPayManager = GooglePlayPayManager.getInstance(ctx);
        initView();
        LogUtil.i(TAG, "offerTokens : " + offerTokens);
    }

    private void initView() {
        mBinding = VipSubscriptionUpgradeDialogBinding.inflate(getLayoutInflater(), null, false);
        mBinding.closeIcon.setOnClickListener(v -> dismiss());
        // Dismisses first, then reports. The pair is still null if only placeholders were ever
        // shown.
        mBinding.startBuyBt.setOnClickListener(ClickTimeUtil.getPerfectClickListener((v) -> {
            dismiss();
            if (mCallback != null) {
                mCallback.toUpgrade(mProductDetails, mOfferDetails);
            }

        }));
        updateSubscriptionOfferList();
        addView4(mBinding.getRoot(), 0, 0);
    }

    private void updateSubscriptionOfferList() {
        loadProducts();
    }


    /**
     * The runnable re-posts itself every 500 ms until the pay manager is ready, and only then
     * queries products. The spinner stays visible until the query completes.
     */
    private void loadProducts() {
        mBinding.loadingProgressBar.setVisibility(View.VISIBLE);
        mBinding.loadingProgressBar.setIndeterminate(true);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (mPayManager.isReady()) {
                    // Empties the map at query time so that a repeated load shows only the fresh
                    // result.
                    mVipProducts.clear();
                    mPayManager.queryProduct(new GooglePlayPayManager.ProductQueryCallback() {
                        @Override
                        public void onProductGot(List<ProductDetails> list) {
                            // Stored via the main handler so the map is never written off the main
                            // thread. Posts run in order, so these puts come before a rebuild
                            // posted later.
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (list != null && !list.isEmpty()) {
                                        for (ProductDetails details : list) {
                                            mVipProducts.put(details.getProductId(), details);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onProductQueryCompelete() {
                            // On completion the spinner is hidden and the rows are rebuilt from
                            // whatever products were stored.
                            mMainHandler.post(() -> {
                                mBinding.loadingProgressBar.setVisibility(View.GONE);
                                mBinding.loadingProgressBar.setIndeterminate(false);
                                updateProducts();
                                // The second, queued rebuild sees the mLowestPriceOffer set by the
                                // first one, which is what lets the cheapest row be marked.
                                mMainHandler.post(() -> {
                                    updateProducts();
                                });
                            });
                        }

                        @Override
                        public void onFail(String errorMessage, int errorCode) {

                        }
                    });
                } else {
                    mMainHandler.postDelayed(this, 500);
                }
            }
        };
        mMainHandler.post(r);
    }

    /**
     * Redraws every row. Upgrade targets are re-read from the current role's VIP info on each
     * call, so a click also picks up changes there. Non-target products are skipped, and the
     * remaining offers are grouped by base plan and filtered by token. Each group lists its extra
     * offers, or the base plan alone if there are none.
     */
    private void updateProducts() {
        mBinding.vipProductsList.removeAllViews();
        List<String> upgradeProductIds = VipUtils.getUpgradeProductIds(DataEngine.getInstance(context.getApplicationContext()).getVipInfo(DataEngine.getInstance(context.getApplicationContext()).getCurRole()));
        LogUtil.i(TAG, "upgradeProductIds : " + upgradeProductIds);
        ProductDetails.SubscriptionOfferDetails lowestOffer = null;
        // Placeholders are used when either no product has loaded or the user has no upgrade
        // targets. Three empty rows are drawn.
        if (mVipProducts == null || mVipProducts.isEmpty() || upgradeProductIds == null || upgradeProductIds.isEmpty()) {
            addProduct(mBinding.vipProductsList, null, null, null, false);
            addProduct(mBinding.vipProductsList, null, null, null, false);
            addProduct(mBinding.vipProductsList, null, null, null, false);
        } else {
            // Starts above every possible price, so any real offer replaces it.
            float tempLowestPrice = Float.MAX_VALUE;
            for (ProductDetails item : mVipProducts.values()) {
                // Only products named in the upgrade list are shown or priced. Every other queried
                // product is ignored.
                if (!upgradeProductIds.contains(item.getProductId())) {
                    continue;
                }
                List<ProductDetails.SubscriptionOfferDetails> offers = item.getSubscriptionOfferDetails();
                if (offers != null && !offers.isEmpty()) {
                    Map<String, List<ProductDetails.SubscriptionOfferDetails>> map = new HashMap<>();
                    // 将offers根据BasePlanId分组
                    for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                        String basePlanId = offer.getBasePlanId();
                        List<ProductDetails.SubscriptionOfferDetails> list = map.get(basePlanId);
                        if (list == null) {
                            list = new LinkedList<>();
                            map.put(basePlanId, list);
                        }
                        LogUtil.i(TAG, "tags : " + offer.getOfferTags());
                        if (offer.getOfferTags() != null && !offer.getOfferTags().isEmpty()) {
                            for (String tag : offer.getOfferTags()) {
                                // The decision rests on the offer token alone, and the break keeps
                                // the offer from being added once per tag.
                                if (offerTokens != null && offerTokens.contains(offer.getOfferToken())) {
                                    list.add(offer);
                                    break;
                                }
                            }
                        } else {
                            list.add(offer);
                        }
                    }
                    // 为每个分组选择OfferId为空的BasePlan, 并添加到商品面板
                    for (List<ProductDetails.SubscriptionOfferDetails> list : map.values()) {
                        ProductDetails.SubscriptionOfferDetails baseOffer = null;
                        if (list != null) {
                            for (ProductDetails.SubscriptionOfferDetails offer : list) {
                                // A group's base plan is its first offer with an empty offer id.
                                // Without one, the group is left out below.
                                if (TextUtils.isEmpty(offer.getOfferId())) {
                                    baseOffer = offer;
                                    break;
                                }
                            }
                        }

                        if (baseOffer != null) {
                            // 再将其余的Offer添加到商品面板
                            int addedOfferCount = 0;
                            for (ProductDetails.SubscriptionOfferDetails offer : list) {
                                if (offer == baseOffer) {
                                    continue;
                                }
                                // The default selection is whichever offer is reached first in
                                // HashMap order. It is assigned before binding so that this row
                                // renders selected.
                                if (mOfferDetails == null) {
                                    mOfferDetails = offer;
                                    mProductDetails = item;
                                }
                                addProduct(mBinding.vipProductsList, item, offer, baseOffer, offer == mLowestPriceOffer);
                                float price = getAvgMonthPrice(offer);
                                // With strict comparison the first of equal prices wins. Zero from
                                // getAvgMonthPrice counts as cheapest.
                                if (price < tempLowestPrice) {
                                    lowestOffer = offer;
                                    tempLowestPrice = price;
                                }
                                addedOfferCount++;
                            }

                            LogUtil.i(TAG, "addedOfferCount : " + addedOfferCount);

                            // A base plan with no extra offers is listed and priced on its own.
                            if (addedOfferCount <= 0) {
                                if (mOfferDetails == null) {
                                    mOfferDetails = baseOffer;
                                    mProductDetails = item;
                                }
                                addProduct(mBinding.vipProductsList, item, baseOffer, baseOffer, baseOffer == mLowestPriceOffer);
                                float price = getAvgMonthPrice(baseOffer);
                                if (price < tempLowestPrice) {
                                    lowestOffer = baseOffer;
                                    tempLowestPrice = price;
                                }
                            }
                        }
                    }
                }
            }
        }

        // A pass that priced nothing leaves the previous lowest offer in place.
        if (lowestOffer != null) {
            mLowestPriceOffer = lowestOffer;
        }

    }

    /**
     * Inflates and adds one row. Selected state is reference equality with mOfferDetails. Clicking
     * stores the row's product and offer, then rebuilds so every row is redrawn against the new
     * selection.
     */
    private void addProduct(LinearLayout container, ProductDetails item, ProductDetails.SubscriptionOfferDetails offer, ProductDetails.SubscriptionOfferDetails baseOffer, boolean isLowest) {
        View productItem = VipProductOfferItemViewBinder.bindVipProductOfferItemView(container, item, offer, baseOffer, mOfferDetails == offer, true, isLowest, new VipProductOfferItemViewBinder.ItemClickListener() {

            @Override
            public void onItemClick(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails offerDetails) {
                mOfferDetails = offerDetails;
                mProductDetails = productDetails;
                updateProducts();
            }

        });

        // A row is added only when both the container and the bound view exist.
        if (container != null && productItem != null) {
            container.addView(productItem);
        }
    }

    /**
     * Price per month in currency units from the first pricing phase. For example, 9,990,000
     * micros with cycle 90 gives 90/30 = 3, and 9,990,000 / 3 / 1,000,000 = 3.33. It is 0 when the
     * offer, its phases or a cycle of at least 30 is missing.
     */
    private float getAvgMonthPrice(ProductDetails.SubscriptionOfferDetails offer) {
        if (offer == null) {
            return 0f;
        }

        ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
        List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases != null ? pricingPhases.getPricingPhaseList() : null;
        ProductDetails.PricingPhase pricingPhase = pricingPhaseList == null || pricingPhaseList.isEmpty() ? null : pricingPhaseList.get(0);
        if (pricingPhase == null) {
            return 0f;
        }

        int cycle = VipProductOfferItemViewBinder.getPricingPhaseCycle(context, pricingPhase);
        // Truncating division: cycles of 30 to 59 all count as one month.
        int oneMonth = cycle / 30;
        long price = pricingPhase.getPriceAmountMicros();
        if (oneMonth <= 0) {
            return 0f;
        }
        float tempPrice = (float) price / oneMonth / 1000000f;
        LogUtil.i(TAG, "getAvgMonthPrice price : " + tempPrice);
        return tempPrice;
    }

    /**
     * Receives the product and offer to upgrade to when the buy button is pressed.
     */
    public interface Callback {
        void toUpgrade(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails offerDetails);
    }

}
