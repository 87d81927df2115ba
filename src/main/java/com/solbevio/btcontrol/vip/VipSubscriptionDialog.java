/*
 * Shows the store's VIP subscription offers in a bottom dialog, lets the user pick one and reports
 * the pick when the buy button is pressed. Construction inflates the view and starts loadProducts,
 * which polls the pay manager every 500 ms until it is ready, then queries products. Results are
 * stored into mVipProducts on the main looper, and updateProducts rebuilds the rows from them.
 * Every read and write of mVipProducts, the selection fields and mLowestPriceOffer happens on the
 * main thread. A row click changes the selection and rebuilds the list, and the buy button passes
 * the current selection to Callback.
 */
package com.solbevio.btcontrol.vip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.android.billingclient.api.ProductDetails;
import com.solbevio.btcontrol.databinding.VipSubscriptionDialogBinding;
import com.solbevio.btcontrol.vip.model.VipProductOfferItemViewBinder;
import com.solbevio.code.pay.GooglePlayPayManager;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.view.dialog.BottomDialog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VipSubscriptionDialog extends BottomDialog {

    private final static String TAG = "VipSubscriptionDialog";
    private VipSubscriptionDialogBinding mBinding;
    private Callback mCallback;
    private GooglePlayPayManager mPayManager;
    /**
     * Filter for tagged offers: an offer that carries any offer tag is listed only when its offer
     * token is in this list, so a null or empty list hides every tagged offer. Untagged offers are
     * always kept.
     */
    private List<String> offerTokens;
    /**
     * Products keyed by product id. A repeated id keeps the last details received, so each product
     * is listed once.
     */
    private Map<String, ProductDetails> mVipProducts = new HashMap<>();
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Lowest average-monthly-price offer found by the previous updateProducts pass. The next pass
     * uses it to flag a row, so a flag appears only after at least two passes.
     */
    private ProductDetails.SubscriptionOfferDetails mLowestPriceOffer;
    private ProductDetails mProductDetails;
    /**
     * Current selection, paired with mProductDetails. It stays null until the first real offer row
     * is built and is only replaced after that by a row click.
     */
    private ProductDetails.SubscriptionOfferDetails mOfferDetails;

    /**
     * The product query starts here, inside the constructor, so loading begins before the dialog
     * is shown.
     */
    public VipSubscriptionDialog(Context ctx, List<String> offerTokens, Callback callback) {
        super(ctx);
        mCallback = callback;
        this.offerTokens = offerTokens;
        mPayManager = GooglePlayPayManager.getInstance(ctx);
        initView();
        LogUtil.i(TAG, "offerTokens : " + offerTokens);
    }

    private void initView() {
        mBinding = VipSubscriptionDialogBinding.inflate(getLayoutInflater(), null, false);
        mBinding.closeIcon.setOnClickListener(v -> dismiss());
        // The dialog is dismissed before the callback runs. Both arguments can still be null when
        // only placeholder rows were built.
        mBinding.startBuyBt.setOnClickListener(ClickTimeUtil.getPerfectClickListener((v) -> {
            dismiss();
            if (mCallback != null) {
                mCallback.toOfferSelected(mProductDetails, mOfferDetails);
            }

        }));
        updateSubscriptionOfferList();
        addView4(mBinding.getRoot(), 0, 0);
    }

    private void updateSubscriptionOfferList() {
        loadProducts();
    }


    /**
     * Shows an indeterminate spinner and posts a runnable that repeats itself until billing is
     * ready.
     */
    private void loadProducts() {
        mBinding.loadingProgressBar.setVisibility(View.VISIBLE);
        mBinding.loadingProgressBar.setIndeterminate(true);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (mPayManager.isReady()) {
                    // Cleared right before each query so that products from an earlier run are not
                    // mixed with the new result.
                    mVipProducts.clear();
                    mPayManager.queryProduct(new GooglePlayPayManager.ProductQueryCallback() {
                        @Override
                        public void onProductGot(List<ProductDetails> list) {
                            // The store is posted to the main thread, the same thread
                            // updateProducts reads the map on. If onProductGot arrives before the
                            // completion callback, the FIFO queue runs these puts before the
                            // rebuild.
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
                            // Hides the spinner and rebuilds the rows once the query is finished.
                            mMainHandler.post(() -> {
                                mBinding.loadingProgressBar.setVisibility(View.GONE);
                                mBinding.loadingProgressBar.setIndeterminate(false);
                                updateProducts();
                                // The first pass sets mLowestPriceOffer, and this queued second
                                // pass draws with it so the cheapest row is flagged.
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
     * Rebuilds every row from mVipProducts. Offers are grouped by base plan, tagged offers not in
     * offerTokens are dropped, and groups without a base plan are skipped. The plan's offers are
     * listed, or the base plan itself when it has no other offers. The cheapest listed offer is
     * recorded.
     */
    private void updateProducts() {
        mBinding.vipProductsList.removeAllViews();
        ProductDetails.SubscriptionOfferDetails lowestOffer = null;
        // Until any product has loaded, three empty placeholder rows fill the panel.
        if (mVipProducts == null || mVipProducts.isEmpty()) {
            addProduct(mBinding.vipProductsList, null, null, null, false);
            addProduct(mBinding.vipProductsList, null, null, null, false);
            addProduct(mBinding.vipProductsList, null, null, null, false);
        } else {
            // The starting value is larger than any real price, so the first priced offer always
            // becomes the running minimum.
            float tempLowestPrice = Float.MAX_VALUE;
            for (ProductDetails item : mVipProducts.values()) {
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
                        // The loop variable tag is not consulted. The token check decides, so one
                        // match adds the offer once and stops.
                        if (offer.getOfferTags() != null && !offer.getOfferTags().isEmpty()) {
                            for (String tag : offer.getOfferTags()) {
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
                                // The base plan is the offer in the group with an empty offer id.
                                // A group can hold only one base plan this way, because the loop
                                // stops at the first match.
                                if (TextUtils.isEmpty(offer.getOfferId())) {
                                    baseOffer = offer;
                                    break;
                                }
                            }
                        }

                        // Groups whose base plan was filtered out or is missing add no row at all.
                        if (baseOffer != null) {
                            // 再将其余的Offer添加到商品面板
                            int addedOfferCount = 0;
                            for (ProductDetails.SubscriptionOfferDetails offer : list) {
                                if (offer == baseOffer) {
                                    continue;
                                }
                                // The first offer listed becomes the default selection. It is set
                                // before addProduct so that this row is drawn as selected. Which
                                // offer comes first follows HashMap iteration order.
                                if (mOfferDetails == null) {
                                    mOfferDetails = offer;
                                    mProductDetails = item;
                                }
                                addProduct(mBinding.vipProductsList, item, offer, baseOffer, offer == mLowestPriceOffer);
                                float price = getAvgMonthPrice(offer);
                                // A strict less-than keeps the earlier offer on ties. An offer
                                // priced at 0 from getAvgMonthPrice beats any offer with a real
                                // price.
                                if (price < tempLowestPrice) {
                                    lowestOffer = offer;
                                    tempLowestPrice = price;
                                }
                                addedOfferCount++;
                            }

                            LogUtil.i(TAG, "addedOfferCount : " + addedOfferCount);

                            // If the plan has no offers besides its base plan, the base plan
                            // itself is listed and priced as the offer.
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

        // Kept from the last pass when this pass found no priced offer, such as the placeholder
        // case.
        if (lowestOffer != null) {
            mLowestPriceOffer = lowestOffer;
        }

    }

    /**
     * Binds one row. The row is marked selected by identity with mOfferDetails. A click stores the
     * clicked pair and rebuilds all rows so the selection mark moves.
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

        // The binder may return null, and such a row is simply not added.
        if (container != null && productItem != null) {
            container.addView(productItem);
        }
    }

    /**
     * Average price per month in currency units, taken from the first pricing phase only. For
     * example, 59,990,000 micros over a cycle of 360 gives 360/30 = 12, and 59,990,000 / 12 /
     * 1,000,000 ≈ 5.0. A missing offer, missing phase or a cycle of 0 returns 0.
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
        // Months of 30 days: a weekly cycle of 7 counts as 7/30 of a month.
        float oneMonth = cycle / 30f;
        long price = pricingPhase.getPriceAmountMicros();
        if (oneMonth <= 0) {
            return 0f;
        }
        float tempPrice = (float) price / oneMonth / 1000000f;
        LogUtil.i(TAG, "getAvgMonthPrice price : " + tempPrice);
        return tempPrice;
    }

    /**
     * Receives the chosen product and offer when the buy button is pressed.
     */
    public interface Callback {
        void toOfferSelected(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails offerDetails);
    }

}
