/*
 * Wraps the Play Billing client in one process-wide instance that connects to the store, launches
 * subscription purchases and upgrades, and reports results to the app's backend and UI. Purchases
 * that arrive through onPurchasesUpdated are acknowledged and stored locally as unauthed
 * VipPurchaseInfo rows. All owned subscriptions are then queried again and submitted through
 * ApiImpl, and a success marks the row authed. Restore and reconciliation queries run their
 * database work on a dedicated HandlerThread and either resubmit live purchases or replay stored
 * unauthed orders. buyProduct saves the chosen product and offer token, which getOrderInfoBean
 * later reads to attach price phases to submitted orders, and every outcome is posted as a
 * GooglePlayPurchaseMsg on the default EventBus.
 */
package com.solbevio.code.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.solbevio.code.R;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.VipPurchaseDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.pay.bean.GoogleSubscriptionProductOfferItem;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.vip.bean.GooglePlayOrdeSubmitInfo;
import com.solbevio.code.vip.bean.VipConfigBean;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.VipPurchaseInfo;
import com.google.common.collect.ImmutableList;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as the billing client's purchase listener in the constructor, so the result of every
 * flow launched by buyProduct or toUpgradeVip arrives at onPurchasesUpdated.
 */
public class GooglePlayPayManager implements PurchasesUpdatedListener {

    /**
     * Created lazily under the class lock in getInstance and never cleared, so one billing client
     * and one background thread live for the whole process.
     */
    private static GooglePlayPayManager sInstance;
    private static String TAG = "GooglePlayPayManager";
    private Context mCtx;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Background looper that runs the reconnect retries and the database-touching halves of
     * queryPurchaseAndAuthVip and restoreVipPurchase, off the thread that delivered the billing
     * callback.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;

    /**
     * Written only by the connection callbacks and read by isReady from any thread, hence
     * volatile; the other public methods call the billing client without checking it.
     */
    private volatile boolean mGooglePlayConnected;
    private BillingClient mBillingClient;

    /**
     * Product and offer token of the last flow that buyProduct launched with an OK result. Both
     * stay null until then, and while they do, getOrderInfoBean submits orders with an empty
     * product list.
     */
    private volatile ProductDetails mSelectedProductDetails;
    private volatile String mSelectedOfferToken;

    /**
     * Starts the background thread before building the client, so the reconnect runnable posted on
     * a disconnect always finds a live looper; the first connection attempt starts right away with
     * no follow-up action.
     */
    private GooglePlayPayManager(Context context) {
        mCtx = context.getApplicationContext();
        mAsyncThread = new HandlerThread(TAG + "-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        // Pending purchases are enabled for one-time products only, and the client reports
        // purchase updates to this instance.
        mBillingClient = BillingClient.newBuilder(context).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener(this).build();
        connectToGooglePlay(null);
    }

    /**
     * Only the application context is kept, so passing an Activity does not hold it; calls after
     * the first ignore the argument and return the existing instance.
     */
    public static GooglePlayPayManager getInstance(Context context) {
        synchronized (GooglePlayPayManager.class) {
            if (sInstance == null) {
                sInstance = new GooglePlayPayManager(context.getApplicationContext());
            }
        }
        return sInstance;
    }

    public boolean isReady() {
        return mGooglePlayConnected;
    }

    /**
     * The optional runnable runs only after a setup response of OK, on the callback thread. A
     * setup response with any other code leaves mGooglePlayConnected false and schedules no retry,
     * since retries are tied to disconnects only.
     */
    private void connectToGooglePlay(final Runnable onConnectedRunable) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                LogUtil.i(TAG, "onBillingServiceDisconnected");
                // A service disconnect clears the flag and schedules a new connection attempt 2000
                // ms later on the background thread; each further disconnect schedules another
                // attempt the same way.
                mGooglePlayConnected = false;
                mAsyncHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connectToGooglePlay(null);
                    }
                }, 2000l);
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                LogUtil.i(TAG, "onBillingSetupFinished billingResult : " + billingResult);
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mGooglePlayConnected = true;
                    if (onConnectedRunable != null) {
                        onConnectedRunable.run();
                    }
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        LogUtil.i(TAG, "onBillingSetupFinished billingResult : " + billingResult);
        // An OK response with a purchase list processes each purchase. An OK response with a null
        // list falls through both checks and posts pay_fail, the same as any code other than
        // USER_CANCELED.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancel posts pay_cancel with no purchase attached, so subscribers can tell a
            // cancel apart from a failure by the message alone.
            notifyPurchaseChange(mCtx.getString(R.string.pay_cancel), false, null);
        } else {
            notifyPurchaseChange(mCtx.getString(R.string.pay_fail), false, null);
        }
    }

    /**
     * Only PURCHASED entries go on; pending or other states are dropped here and post no event.
     * Unacknowledged purchases are acknowledged first, and submitPurchase then runs from the
     * acknowledge callback.
     */
    private void handlePurchase(Purchase purchase) {
        LogUtil.i(TAG, "handlePurchase : " + purchase + " PurchaseState : " + purchase.getPurchaseState());
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        LogUtil.i(TAG, "onAcknowledgePurchaseResponse billingResult : " + billingResult);
                        // Both result codes lead to submitPurchase, so an acknowledge that fails
                        // still records the purchase and submits it to the backend.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            submitPurchase(purchase);
                        } else {
                            submitPurchase(purchase);
                        }
                    }
                });
            } else {
                submitPurchase(purchase);
            }
        }
    }

    /**
     * Records the purchase locally as unauthed before any network step, so if the backend call
     * never completes, queryPurchaseAndAuthVip can still find and replay the row later. It then
     * queries all active subscriptions rather than only this one, and submits every one that
     * yields an order bean. Each submission posts its own event, so one purchase can produce
     * several events, one per owned subscription.
     */
    private void submitPurchase(final Purchase purchase) {
        LogUtil.i(TAG, "submitPurchase purchase : " + purchase);
        recordLocalPurchaseItem(purchase, false);
        // Queries SUBS only, so any one-time product owned by the user never reaches the backend
        // through this path.
        mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
                LogUtil.i(TAG, "onQueryPurchasesResponse");
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (list != null) {
                        for (Object purchaseItem : list) {
                            LogUtil.i(TAG, "onQueryPurchasesResponse purItem : " + purchaseItem + " state : " + ((Purchase) purchaseItem).getPurchaseState());
                            final Purchase purItem = (Purchase) purchaseItem;
                            // A null bean means the purchase has no product ids; such entries are
                            // skipped silently and post no event.
                            GooglePlayOrdeSubmitInfo info = getOrderInfoBean(purItem);
                            if (info != null) {
                                // One ApiImpl and one listener per order, each capturing its own
                                // purItem, so every result is reported with the purchase it
                                // belongs to.
                                ApiImpl api = new ApiImpl(mCtx);
                                api.vipPurchaseSubmit(info);
                                api.setApiImplListener(new ApiImplListener() {
                                    @Override
                                    public void onSuccess(Object data, Type type) {
                                        LogUtil.i(TAG, "submitPurchase onSuccess : " + data);
                                        // A null payload counts as failure and leaves the local
                                        // row unauthed. A non-null payload writes the row again
                                        // through createPurchase with authed set to true, then
                                        // posts pay_success.
                                        if (data == null) {
                                            notifyPurchaseChange(mCtx.getString(R.string.pay_fail), false, purItem);
                                        } else {
                                            recordLocalPurchaseItem(purItem, true);
                                            notifyPurchaseChange(mCtx.getString(R.string.pay_success), true, purItem);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String msg, int code) {
                                        LogUtil.i(TAG, "submitPurchase onFailure : " + msg);
                                        notifyPurchaseChange(mCtx.getString(R.string.pay_fail), false, purItem);
                                    }
                                });
                            }
                        }
                    } else {
                        // A null list or a non-OK query response posts a single failure event with
                        // no purchase attached, even though the new purchase was already recorded
                        // locally.
                        notifyPurchaseChange(mCtx.getString(R.string.pay_fail), false, null);
                    }
                } else {
                    notifyPurchaseChange(mCtx.getString(R.string.pay_fail), false, null);
                }
            }
        });
    }

    /**
     * Submits one already-owned purchase during a restore. Unlike submitPurchase, it writes
     * nothing to the local table, and on success it asks DataEngine to check VIP status again for
     * the main role. A null purchase, or one whose product list is empty, does nothing and posts
     * no event.
     */
    private void restoreSubmitPurchase(final Purchase purchase) {
        LogUtil.i(TAG, "restoreSubmitPurchase purchase : " + purchase);
        if (purchase != null) {
            GooglePlayOrdeSubmitInfo info = getOrderInfoBean(purchase);
            if (info != null) {
                ApiImpl api = new ApiImpl(mCtx);
                api.vipPurchaseSubmit(info);
                api.setApiImplListener(new ApiImplListener() {
                    @Override
                    public void onSuccess(Object data, Type type) {
                        LogUtil.i(TAG, "restoreSubmitPurchase onSuccess : " + data);
                        if (data == null) {
                            notifyPurchaseChange(mCtx.getString(R.string.pay_fail), false, purchase);
                        } else {
                            notifyPurchaseChange(mCtx.getString(R.string.pay_success), true, purchase);
                            // Runs after the success event is posted, so subscribers may see
                            // pay_success before the VIP state has been refreshed.
                            DataEngine.getInstance(mCtx).checkVip(DataEngine.getInstance(mCtx).getMainRole(), null, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtil.i(TAG, "restoreSubmitPurchase onFailure : " + msg);
                        notifyPurchaseChange(mCtx.getString(R.string.pay_fail), false, purchase);
                    }
                });
            }
        }
    }

    /**
     * Reconciles owned subscriptions with the local purchase table. The query result is handed to
     * the background thread, which indexes purchases by order id and then takes one of three
     * paths: VIP has expired, unauthed rows exist, or neither. A non-OK query response ends the
     * call without posting any event.
     */
    public void queryPurchaseAndAuthVip() {
        mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, final List purchases) {
                LogUtil.i(TAG, "queryPurchaseAndAuthVip onQueryPurchasesResponse");
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtil.i(TAG, "queryPurchaseAndAuthVip purchases : " + purchases);
                    mAsyncHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            // Keyed by order id so each unauthed local row can find its live
                            // purchase; if two purchases share an order id, the later one in the
                            // list wins.
                            Map<String, Purchase> orderId2PurchaseMap = new HashMap<>();
                            if (purchases != null) {
                                for (Object byord : purchases) {
                                    Purchase temp = (Purchase) byord;
                                    orderId2PurchaseMap.put(temp.getOrderId(), temp);
                                }
                            }

                            // Without a main role nothing happens, not even acknowledgement of
                            // owned purchases.
                            RoleInfo role = DataEngine.getInstance(mCtx).getMainRole();
                            if (role != null) {
                                //查询当前账号下未授权的购买item
                                List<VipPurchaseInfo> vipPurchaseInfos = VipPurchaseDBUtil.getInstance(mCtx).getAllUnauthedPurchase(role.getAccount_id());
                                LogUtil.i(TAG, " vipPurchaseInfos : " + vipPurchaseInfos);
                                // When VIP has expired, every PURCHASED subscription is
                                // resubmitted through restoreSubmitPurchase whatever the local
                                // table holds, and the local unauthed rows are not used.
                                if (DataEngine.getInstance(mCtx).vipExpired(role)) {
                                    //vip已经过期
                                    if (purchases != null) {
                                        for (Object purchase : purchases) {
                                            LogUtil.i(TAG, "queryPurchaseAndAuthVip purchase : " + purchase);
                                            if (purchase instanceof Purchase) {
                                                final Purchase pur = (Purchase) purchase;
                                                if (pur.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                                    if (!pur.isAcknowledged()) {
                                                        //尚未确认
                                                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                                                AcknowledgePurchaseParams.newBuilder()
                                                                        .setPurchaseToken(pur.getPurchaseToken())
                                                                        .build();
                                                        // Both acknowledge results go on to
                                                        // restoreSubmitPurchase, so a failed acknowledge
                                                        // still reaches the backend.
                                                        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                                            @Override
                                                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                                                LogUtil.i(TAG, "queryPurchaseAndAuthVip onAcknowledgePurchaseResponse billingResult : " + billingResult);
                                                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                                    restoreSubmitPurchase(pur);
                                                                } else {
                                                                    restoreSubmitPurchase(pur);
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        //已经确认
                                                        restoreSubmitPurchase(pur);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    //尚有vip购买item未授权
                                    if (vipPurchaseInfos != null && !vipPurchaseInfos.isEmpty()) {
                                        // When VIP has not expired, only rows whose order id
                                        // matches a live Play purchase are handled. Rows with no
                                        // match are skipped and stay unauthed for a later run.
                                        // authVip resubmits the JSON stored with the row rather
                                        // than building a new bean from the live purchase.
                                        for (final VipPurchaseInfo vipPurchaseInfo : vipPurchaseInfos) {
                                            if (vipPurchaseInfo != null) {
                                                Purchase purchase = orderId2PurchaseMap.get(vipPurchaseInfo.getOrderId());
                                                if (purchase == null) {
                                                    continue;
                                                }
                                                LogUtil.i(TAG, "vipPurchaseInfo : " + vipPurchaseInfo + " purchase : " + purchase);
                                                // A matched purchase that is not PURCHASED leaves
                                                // its row untouched and posts nothing.
                                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                                    //已经付款购买
                                                    if (!purchase.isAcknowledged()) {
                                                        //尚未确认
                                                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                                                AcknowledgePurchaseParams.newBuilder()
                                                                        .setPurchaseToken(purchase.getPurchaseToken())
                                                                        .build();
                                                        // authVip runs whether or not the acknowledge
                                                        // succeeded, so the stored order is still replayed
                                                        // after a failed acknowledge.
                                                        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                                            @Override
                                                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                                                LogUtil.i(TAG, "onAcknowledgePurchaseResponse billingResult : " + billingResult);
                                                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                                    authVip(vipPurchaseInfo);
                                                                } else {
                                                                    authVip(vipPurchaseInfo);
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        authVip(vipPurchaseInfo);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        //无未授权的vip购买item，仅确认GooglePlay返回的购买
                                        acknowledgePurchases(purchases);

                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Acknowledges every PURCHASED entry that is not yet acknowledged. Non-Purchase entries, null
     * lists and already acknowledged entries are skipped. Results are only logged, so a failed
     * acknowledge is tried again only by a later call.
     */
    private void acknowledgePurchases(List purs) {
        if (purs != null) {
            for (Object pur : purs) {
                LogUtil.i(TAG, "acknowledgePurchases purchase : " + pur);
                if (pur instanceof Purchase) {
                    final Purchase purchase = (Purchase) pur;
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged()) {
                            //尚未确认
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                @Override
                                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                    LogUtil.i(TAG, "acknowledgePurchases billingResult : " + billingResult);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Replays a stored order by parsing the JSON saved by recordLocalPurchaseItem back into a
     * submission bean and submitting it. Empty JSON, which is what gets stored when the purchase
     * had no products, a null parse result or a parse exception all end the call silently with no
     * event. Results carry the order id instead of a Purchase.
     */
    private void authVip(VipPurchaseInfo vipPurchaseInfo) {
        Gson gson = new Gson();
        try {
            String json = vipPurchaseInfo.getJson();
            if (!TextUtils.isEmpty(json)) {
                final GooglePlayOrdeSubmitInfo info = gson.fromJson(json, GooglePlayOrdeSubmitInfo.class);
                if (info != null) {
                    ApiImpl api = new ApiImpl(mCtx);
                    api.vipPurchaseSubmit(info);
                    api.setApiImplListener(new ApiImplListener() {
                        @Override
                        public void onSuccess(Object data, Type type) {
                            LogUtil.i(TAG, "authVip submitPurchase onSuccess : " + data);
                            // Any success callback marks the row authed, even a null payload that
                            // is reported as pay_fail, so that row is never replayed again.
                            vipPurchaseInfo.setVipAuthed(true);
                            recordLocalPurchaseItem(vipPurchaseInfo);
                            if (data == null) {
                                notifyPurchaseChange2(mCtx.getString(R.string.pay_fail), false, info.getOrderId());
                            } else {
                                notifyPurchaseChange2(mCtx.getString(R.string.pay_success), true, info.getOrderId());
                            }
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            LogUtil.i(TAG, "authVip submitPurchase onFailure : " + msg);
                            // A failure with code 404 leaves the row unauthed so a later
                            // reconciliation can retry it. Any other failure code marks the row
                            // authed and stops further replays, while still posting pay_fail.
                            if (code != 404) {
                                vipPurchaseInfo.setVipAuthed(true);
                                recordLocalPurchaseItem(vipPurchaseInfo);
                            }
                            notifyPurchaseChange2(mCtx.getString(R.string.pay_fail), false, info.getOrderId());
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a row for the main role's account only for PURCHASED items; other states or a missing
     * main role write nothing.
     */
    private void recordLocalPurchaseItem(Purchase purItem, boolean authed) {
        if (purItem != null) {
            if (purItem.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {//完成购买的订单
                LogUtil.i(TAG, "recordLocalPurchaseItem " + purItem.getOrderId());
                RoleInfo role = DataEngine.getInstance(mCtx).getMainRole();
                if (role != null) {
                    GooglePlayOrdeSubmitInfo info = getOrderInfoBean(purItem);
                    Gson gson = new Gson();
                    // The JSON is built from getOrderInfoBean and falls back to an empty string
                    // when the purchase has no products; authVip treats an empty string as nothing
                    // to replay.
                    VipPurchaseInfo vipPurchaseInfo = new VipPurchaseInfo(0L, role.getAccount_id(), purItem.getOrderId(), info != null ? gson.toJson(info) : "", authed);
                    VipPurchaseDBUtil.getInstance(mCtx).createPurchase(vipPurchaseInfo);
                }
            }
        }
    }

    /**
     * Writes back a row that authVip loaded from the table, after it has changed the row's authed
     * flag.
     */
    private void recordLocalPurchaseItem(VipPurchaseInfo vipPurchaseInfo) {
        LogUtil.i(TAG, "recordLocalPurchaseItem  vipPurchaseInfo : " + vipPurchaseInfo);
        if (vipPurchaseInfo != null) {
            VipPurchaseDBUtil.getInstance(mCtx).createPurchase(vipPurchaseInfo);
        }
    }

    /**
     * Builds the backend submission from the purchase's own fields, then adds product details only
     * for the product id that matches the selection last made in buyProduct, and only if the
     * stored offer token matches one of that product's offers. Example: products [a, b] with
     * selected product a and a matching token give one Product entry for a, while b is never
     * described. Returns null for a null purchase or an empty product list, and callers read that
     * as nothing to submit.
     */
    private GooglePlayOrdeSubmitInfo getOrderInfoBean(Purchase purItem) {
        if (purItem == null) {
            return null;
        }
        List<String> products = purItem.getProducts();
        if (products == null || products.isEmpty()) {
            return null;
        }
        GooglePlayOrdeSubmitInfo info = new GooglePlayOrdeSubmitInfo();
        info.setPackageName(purItem.getPackageName());
        info.setPurchaseToken(purItem.getPurchaseToken());
        info.setAcknowledged(purItem.isAcknowledged());
        info.setOrderId(purItem.getOrderId());
        info.setPurchaseState(purItem.getPurchaseState());
        info.setPurchaseTime(purItem.getPurchaseTime());

        // The list is attached before it is filled, so a missing or unmatched selection still
        // yields an empty, non-null product list in the JSON.
        List<GooglePlayOrdeSubmitInfo.Product> productList = new LinkedList<>();
        info.setProducts(productList);
        if (mSelectedProductDetails != null && mSelectedOfferToken != null) {
            for (String productId : products) {
                if (TextUtils.equals(productId, mSelectedProductDetails.getProductId())) {
                    GooglePlayOrdeSubmitInfo.Product product = new GooglePlayOrdeSubmitInfo.Product();
                    product.setProductId(productId);
                    List<GooglePlayOrdeSubmitInfo.Product.PricingPhase> pricingPhases = new LinkedList<>();
                    product.setPricingPhases(pricingPhases);
                    SubscriptionOfferDetails matchedOffer = null;
                    // Offer tokens are looked up in the selected product's details, not in the
                    // purchase, so a purchase that came from a different flow gets no offer and no
                    // Product entry.
                    List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = mSelectedProductDetails.getSubscriptionOfferDetails();
                    if (subscriptionOfferDetailsList != null && !subscriptionOfferDetailsList.isEmpty()) {
                        for (SubscriptionOfferDetails offer : subscriptionOfferDetailsList) {
                            if (TextUtils.equals(offer.getOfferToken(), mSelectedOfferToken)) {
                                matchedOffer = offer;
                                break;
                            }
                        }
                    }
                    if (matchedOffer != null) {
                        product.setBasePlanId(matchedOffer.getBasePlanId());
                        // The product price is the sum of all phase prices in micros, and its
                        // currency is taken from the last phase. Example: a free phase of 0
                        // followed by a recurring phase of 9990000 gives priceAmountMicros
                        // 9990000.
                        long priceAmountMicros = 0l;
                        ProductDetails.PricingPhases phases = matchedOffer.getPricingPhases();
                        if (phases != null) {
                            List<ProductDetails.PricingPhase> phaseList = phases.getPricingPhaseList();
                            if (phaseList != null && !phaseList.isEmpty()) {
                                for (ProductDetails.PricingPhase pricingPhase : phaseList) {
                                    GooglePlayOrdeSubmitInfo.Product.PricingPhase pahsedInfo = new GooglePlayOrdeSubmitInfo.Product.PricingPhase();
                                    pahsedInfo.setFormattedPrice(pricingPhase.getFormattedPrice());
                                    pahsedInfo.setPriceAmountMicros(pricingPhase.getPriceAmountMicros());
                                    pahsedInfo.setPriceCurrencyCode(pricingPhase.getPriceCurrencyCode());
                                    pahsedInfo.setBillingPeriod(pricingPhase.getBillingPeriod());
                                    pahsedInfo.setBillingCycleCount(pricingPhase.getBillingCycleCount());
                                    pahsedInfo.setRecurrenceMode(pricingPhase.getRecurrenceMode());
                                    pricingPhases.add(pahsedInfo);
                                    product.setPriceCurrencyCode(pricingPhase.getPriceCurrencyCode());
                                    priceAmountMicros += pricingPhase.getPriceAmountMicros();
                                }
                            }
                        }
                        product.setPriceAmountMicros(priceAmountMicros);
                        productList.add(product);
                    }
                }
            }
        }

        return info;
    }

    /**
     * Posts on the default EventBus from whatever thread calls it, including billing callbacks and
     * the background thread; subscribers pick their own delivery thread mode.
     */
    private void notifyPurchaseChange(final String msg, final boolean success, final Purchase purItem) {
        EventBus.getDefault().post(new GooglePlayPurchaseMsg(msg, success, purItem));
    }

    /**
     * Same event built from an order id alone, used when a stored order is replayed and no
     * Purchase object is available.
     */
    private void notifyPurchaseChange2(final String msg, final boolean success, final String orderId) {
        EventBus.getDefault().post(new GooglePlayPurchaseMsg(msg, success, orderId));
    }

    /**
     * User-triggered restore: queries owned subscriptions and resubmits each PURCHASED one through
     * restoreSubmitPurchase, acknowledging first when needed. No main role, a null or empty list,
     * or a non-OK response each posts a single failure event. Entries that are not PURCHASED are
     * skipped without any event.
     */
    public void restoreVipPurchase() {
        mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, final List purchases) {
                LogUtil.i(TAG, "restoreVipPurchase onQueryPurchasesResponse");
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtil.i(TAG, "restoreVipPurchase purchases : " + purchases);
                    mAsyncHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RoleInfo role = DataEngine.getInstance(mCtx).getMainRole();
                            if (role != null && purchases != null && !purchases.isEmpty()) {
                                for (Object purchaseObj : purchases) {
                                    if (purchaseObj instanceof Purchase) {
                                        final Purchase purchase = (Purchase) purchaseObj;
                                        LogUtil.i(TAG, " purchase : " + purchase);
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            //已经付款购买
                                            if (!purchase.isAcknowledged()) {
                                                //尚未确认
                                                AcknowledgePurchaseParams acknowledgePurchaseParams =
                                                        AcknowledgePurchaseParams.newBuilder()
                                                                .setPurchaseToken(purchase.getPurchaseToken())
                                                                .build();
                                                // Both acknowledge outcomes continue to
                                                // restoreSubmitPurchase, so the backend is asked
                                                // either way.
                                                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                                    @Override
                                                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                                        LogUtil.i(TAG, "restoreVipPurchase billingResult : " + billingResult);
                                                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                            restoreSubmitPurchase(purchase);
                                                        } else {
                                                            restoreSubmitPurchase(purchase);
                                                        }
                                                    }
                                                });
                                            } else {
                                                restoreSubmitPurchase(purchase);
                                            }
                                        }
                                    }
                                }
                            } else {
                                notifyPurchaseChange(mCtx.getString(R.string.pay_fail), false, null);
                            }
                        }
                    });
                } else {
                    notifyPurchaseChange(mCtx.getString(R.string.pay_fail), false, null);
                }
            }
        });
    }

    /**
     * Launches a subscription replacement from oldPurchaseToken to the given offer at full price.
     * Returns false without launching if the product or offer is null or the old token is empty,
     * and true only when the launch call itself returns OK; the resulting purchase arrives later
     * through onPurchasesUpdated. The stored selection is not updated here, so product details in
     * the submitted order come from whatever buyProduct last saved.
     */
    public boolean toUpgradeVip(Activity activity, final String oldPurchaseToken, ProductDetails product, SubscriptionOfferDetails subOffer) {
        if (product != null && subOffer != null) {
            if (TextUtils.isEmpty(oldPurchaseToken)) {
                return false;
            }
            LogUtil.i(TAG, "oldPurchaseToken : " + oldPurchaseToken);
            ImmutableList productDetailsParamsList =
                    ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(product)
                                    .setOfferToken(subOffer.getOfferToken())
                                    .build()
                    );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                    .setOldPurchaseToken(oldPurchaseToken)
                                    .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams
                                            .ReplacementMode.CHARGE_FULL_PRICE)
                                    .build())
                    .build();


            BillingResult billingResult = mBillingClient.launchBillingFlow(activity, billingFlowParams);
            LogUtil.i(TAG, "toUpgradeVip billingResult : " + billingResult);
            if (billingResult != null && billingResult.getResponseCode() == BillingResponseCode.OK) {
                return true;
            }
        }
        return false;
    }

    //查询商品
    public void queryProduct(final ProductQueryCallback callback) {
        // Fetches the VIP config list from the backend, then queries Play once for each configured
        // product id. onProductGot fires once per Play response, and a counter that starts at the
        // config size fires onProductQueryCompelete after the last response. Example: three
        // configs give three onProductGot calls, in whatever order Play answers, followed by one
        // completion.
        ApiImpl api = new ApiImpl(mCtx);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                LogUtil.i(TAG, "getVipConfig onSuccess data : " + data);
                if (data != null) {
                    Gson gson = new Gson();
                    // onSuccess delivers the payload as a plain Object, so it is serialized back
                    // to JSON and parsed again as a typed list of VipConfigBean.
                    String json = gson.toJson(data);
                    if (!TextUtils.isEmpty(json)) {
                        List<VipConfigBean> list = gson.fromJson(json, new TypeToken<List<VipConfigBean>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            // AtomicInteger keeps the countdown correct when responses arrive on
                            // different threads.
                            final AtomicInteger productQueryCount = new AtomicInteger(list.size());
                            for (VipConfigBean config : list) {
                                QueryProductDetailsParams queryProductDetailsParams =
                                        QueryProductDetailsParams.newBuilder()
                                                .setProductList(
                                                        ImmutableList.of(
                                                                QueryProductDetailsParams.Product.newBuilder()
                                                                        .setProductId(config.getProductid())
                                                                        .setProductType(BillingClient.ProductType.SUBS)
                                                                        .build()))
                                                .build();
                                mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                                    @Override
                                    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                                        // The response code is not checked, so a failed product
                                        // query still calls onProductGot with whatever list the
                                        // result holds and still counts toward completion.
                                        LogUtil.i(TAG, "onProductDetailsResponse billingResult : " + billingResult + " list : " + queryProductDetailsResult.getProductDetailsList());
                                        if (callback != null) {
                                            callback.onProductGot(queryProductDetailsResult.getProductDetailsList());
                                        }

                                        int restCount = productQueryCount.decrementAndGet();
                                        // Reaching zero or below fires completion exactly once, on
                                        // the thread of whichever response arrives last.
                                        if (restCount <= 0 && callback != null) {
                                            callback.onProductQueryCompelete();
                                        }
                                        LogUtil.i(TAG, "queryProduct restQueryCount : " + restCount);
                                    }
                                });

                                LogUtil.i(TAG, "queryProduct");
                            }
                        } else {
                            if (callback != null) {
                                // An empty config list, empty JSON or a null payload all become
                                // onFail with code 0, and completion is never signalled.
                                callback.onFail("getVipConfig fail", 0);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail("getVipConfig fail", 0);
                        }
                    }

                } else {
                    if (callback != null) {
                        callback.onFail("getVipConfig fail", 0);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtil.i(TAG, "getVipConfig onFailure msg : " + msg + " code : " + code);
                if (callback != null) {
                    callback.onFail(msg, code);
                }
            }
        });
        api.getVipConfig();
    }

    /**
     * onProductGot may be called many times per query, once for each product id.
     * onProductQueryCompelete defaults to a no-op for callers that do not need the end signal.
     */
    public interface ProductQueryCallback {

        void onProductGot(List<ProductDetails> list);

        void onFail(String msg, int code);

        default void onProductQueryCompelete() {
        }
    }

    /**
     * 获取商品优惠信息
     * discountCallback 优惠信息回调
     */
    public void findProductDiscountInfo(final ProductDiscountCallback discountCallback) {
        // For each product Play returns, sorts its offers by base plan: offers with no offer id
        // count as base plans, offers with an id and at least one tag count as special offers, and
        // untagged offers are ignored. Every base plan produces one callback, so callbacks arrive
        // product by product as the queries answer. Example: a base plan whose first phase is
        // 9990000 and a special offer with phases 0 and 4990000 give discountPrice 9990000,
        // srcPrice 4990000 and hasDiscount true.
        queryProduct(new ProductQueryCallback() {
            @Override
            public void onProductGot(List<ProductDetails> list) {
                if (list != null && !list.isEmpty()) {
                    for (ProductDetails productDetails : list) {
                        final String productId = productDetails.getProductId();
                        final String productTitle = productDetails.getName();
                        Map<String, SubscriptionOfferDetails> baseOfferMap = new HashMap<>();
                        Map<String, SubscriptionOfferDetails> specialOfferMap = new HashMap<>();
                        List<SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();
                        if (subscriptionOfferDetailsList != null) {
                            for (SubscriptionOfferDetails offerDetails : subscriptionOfferDetailsList) {
                                String offerId = offerDetails.getOfferId();
                                List<String> offerTags = offerDetails.getOfferTags();//自定义标签
                                if (!TextUtils.isEmpty(offerId)) {
                                    //订阅优惠sku
                                    if (offerTags != null && !offerTags.isEmpty()) {
                                        // Only one special offer per base plan is kept; a later
                                        // offer with the same base plan id replaces the earlier
                                        // one.
                                        specialOfferMap.put(offerDetails.getBasePlanId(), offerDetails);
                                    }
                                } else {
                                    baseOfferMap.put(offerDetails.getBasePlanId(), offerDetails);
                                }
                            }
                        }
                        if (!baseOfferMap.isEmpty()) {
                            for (SubscriptionOfferDetails offer : baseOfferMap.values()) {
                                SubscriptionOfferDetails spOffer = specialOfferMap.get(offer.getBasePlanId());
                                final String basePlanId = offer.getBasePlanId();
                                long discountPrice = 0l;
                                long srcPrice = 0l;
                                boolean hasDiscount = false;
                                ProductDetails.PricingPhases pricingPhases;
                                List<ProductDetails.PricingPhase> pricingPhaseList = null;
                                String currencyCode = null;
                                pricingPhases = offer.getPricingPhases();
                                if (pricingPhases != null) {
                                    pricingPhaseList = pricingPhases.getPricingPhaseList();
                                }
                                // The base plan's first phase supplies discountPrice and the
                                // currency; a base plan with no phases reports 0 and a null
                                // currency.
                                if (pricingPhaseList != null && !pricingPhaseList.isEmpty()) {
                                    ProductDetails.PricingPhase pricingPhase = pricingPhaseList.get(0);
                                    discountPrice = pricingPhase.getPriceAmountMicros();
                                    currencyCode = pricingPhase.getPriceCurrencyCode();
                                }
                                // hasDiscount becomes true only if the special offer has a phase
                                // with a positive price. A special offer made only of free phases
                                // leaves srcPrice 0 and hasDiscount false, yet spOffer is still
                                // passed to the callback.
                                if (spOffer != null) {
                                    pricingPhaseList = null;
                                    pricingPhases = spOffer.getPricingPhases();
                                    if (pricingPhases != null) {
                                        pricingPhaseList = pricingPhases.getPricingPhaseList();
                                    }
                                    if (pricingPhaseList != null && !pricingPhaseList.isEmpty()) {
                                        for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                                            if (pricingPhase.getPriceAmountMicros() > 0) {
                                                srcPrice = pricingPhase.getPriceAmountMicros();
                                                hasDiscount = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (discountCallback != null) {
                                    discountCallback.onProductDiscountInfo(productId, productTitle, basePlanId, hasDiscount, discountPrice, srcPrice, currencyCode, productDetails, spOffer);
                                }
                            }
                        }
                    }
                } else {
                    if (discountCallback != null) {
                        // Fires for each empty Play response, so with several products it can
                        // arrive alongside successful callbacks for the other products.
                        discountCallback.onFail("No product info", 0);
                    }
                }
            }

            @Override
            public void onFail(String msg, int code) {
                if (discountCallback != null) {
                    discountCallback.onFail(msg, code);
                }
            }
        }); //queryProduct
    }

    //查询并填入商品信息
    public void getGoogleSubscriptionProductOfferItemInfo(final List<GoogleSubscriptionProductOfferItem> productOfferItems, final GoogleSubscriptionProductOfferItemQueryCallback callback) {
        // Matches caller-supplied items to Play offers by the key productId/offerId, fills prices
        // and details into those same item objects, and returns them in the caller's order once
        // every product query has answered. A null or empty input list answers at once with null.
        if (productOfferItems != null && !productOfferItems.isEmpty()) {
            //排序编号，升序
            final Map<String, Integer> OfferItem2SortIndexMap = new HashMap<>();

            for (int i = 0; i < productOfferItems.size(); i++) {
                GoogleSubscriptionProductOfferItem item = productOfferItems.get(i);
                if (item != null) {
                    // The sort index is the item's position in the input list; when two items
                    // share a key, the later position wins.
                    OfferItem2SortIndexMap.put(item.getProductId() + "/" + item.getOfferId(), i);
                }
            }

            final Map<String, GoogleSubscriptionProductOfferItem> productId2OfferItemMap = new HashMap<>();
            for (GoogleSubscriptionProductOfferItem item : productOfferItems) {
                // Duplicate keys keep the last item, so only one input item per product and offer
                // pair can be filled and returned.
                productId2OfferItemMap.put(item.getProductId() + "/" + item.getOfferId(), item);
            }

            // Shared by every onProductGot call and read only when completion fires, so it
            // collects matches across all products.
            final List<GoogleSubscriptionProductOfferItem> retList = new LinkedList<>();

            queryProduct(new ProductQueryCallback() {
                @Override
                public void onProductGot(List<ProductDetails> list) {
                    if (list != null && !list.isEmpty()) {
                        for (ProductDetails productDetails : list) {
                            String productId = productDetails.getProductId();
                            String productTitle = productDetails.getName();
                            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();
                            List<GoogleSubscriptionProductOfferItem> hitOfferItemList = new LinkedList<>();
                            SubscriptionOfferDetails baseOffer = null;
                            if (subscriptionOfferDetailsList != null) {
                                for (SubscriptionOfferDetails offerDetails : subscriptionOfferDetailsList) {
                                    String offerId = offerDetails.getOfferId();
                                    List<String> offerTags = offerDetails.getOfferTags();//自定义标签
                                    LogUtil.i(TAG, "getProductDiscountInfo offerId : " + offerId + " tags : " + offerTags);
                                    // The offer with an empty offer id is the base plan; if
                                    // several qualify, the last one wins.
                                    if (TextUtils.isEmpty(offerId)) {
                                        baseOffer = offerDetails;
                                    }
                                    // String concatenation turns a null offer id into "null" on
                                    // both sides, so a caller item with a null offer id matches
                                    // the product's base plan itself.
                                    GoogleSubscriptionProductOfferItem offerItem = productId2OfferItemMap.get(productId + "/" + offerId);
                                    if (offerItem != null) {
                                        offerItem.setOfferDetails(offerDetails);
                                        hitOfferItemList.add(offerItem);
                                    }
                                }// end for-SubscriptionOfferDetails
                            }
                            // Products without a base plan or without any matched item add nothing
                            // to the result.
                            if (baseOffer != null && !hitOfferItemList.isEmpty()) {
                                SubscriptionOfferDetails offerDetails;
                                long discountPrice;
                                long srcPrice;
                                boolean hasDiscount;
                                ProductDetails.PricingPhases pricingPhases;
                                List<ProductDetails.PricingPhase> pricingPhaseList;
                                String currencyCode = null;//币种
                                for (GoogleSubscriptionProductOfferItem offerItem : hitOfferItemList) {
                                    offerDetails = offerItem.getOfferDetails();
                                    if (offerDetails == null) {
                                        continue;
                                    }
                                    // Values are reset for each item so that a missing phase
                                    // cannot carry prices over from the previous item.
                                    discountPrice = 0l;
                                    srcPrice = 0l;
                                    hasDiscount = false;
                                    currencyCode = null;
                                    pricingPhaseList = null;
                                    ProductDetails.PricingPhase pricingPhase = null;
                                    //特惠价
                                    pricingPhases = offerDetails.getPricingPhases();
                                    if (pricingPhases != null) {
                                        pricingPhaseList = pricingPhases.getPricingPhaseList();
                                    }
                                    if (pricingPhaseList != null && !pricingPhaseList.isEmpty()) {
                                        pricingPhase = pricingPhaseList.get(0);
                                    }
                                    if (pricingPhase != null) {
                                        discountPrice = pricingPhase.getPriceAmountMicros();
                                    }

                                    //原价
                                    List<ProductDetails.PricingPhase> basePricingPhaseList = null;
                                    ProductDetails.PricingPhase basePricingPhase = null;
                                    pricingPhases = baseOffer.getPricingPhases();
                                    if (pricingPhases != null) {
                                        basePricingPhaseList = pricingPhases.getPricingPhaseList();
                                    }
                                    if (basePricingPhaseList != null && !basePricingPhaseList.isEmpty()) {
                                        basePricingPhase = basePricingPhaseList.get(0);
                                    }
                                    if (basePricingPhase != null) {
                                        srcPrice = basePricingPhase.getPriceAmountMicros();
                                    }
                                    // Example: an offer whose first phase is a free trial at 0
                                    // against a base plan at 9990000 gives hasDiscount true, while
                                    // a matched base plan compared with itself gives false.
                                    hasDiscount = srcPrice > discountPrice; //有特惠
                                    // The currency comes from the offer's own first phase, so it
                                    // is null when that offer has no phases even if the base plan
                                    // has one.
                                    currencyCode = pricingPhase != null ? pricingPhase.getPriceCurrencyCode() : null;
                                    offerItem.setProductDetails(productDetails);
                                    offerItem.setBasePlanId(offerDetails.getBasePlanId());
                                    offerItem.setCurrencyCode(currencyCode);
                                    offerItem.setDiscountPrice(discountPrice);
                                    offerItem.setSrcPrice(srcPrice);
                                    offerItem.setHasDiscount(hasDiscount);
                                    offerItem.setProductName(productTitle);
                                    retList.add(offerItem);
                                }
                            }
                        }//end for-ProductDetails
                    } else {
                        if (callback != null) {
                            // Fires for each empty Play response, while other products can still
                            // fill retList, and completion still delivers that list afterwards.
                            callback.onFail("No product info", 0);
                        }
                    }
                }//end onProductGot

                @Override
                public void onProductQueryCompelete() {
                    if (callback != null) {
                        // Orders results by their position in the input list; items with no
                        // recorded index sort ahead of the others.
                        Collections.sort(retList, ((o1, o2) -> {
                            if (o1 == null) {
                                return -1;
                            }
                            if (o2 == null) {
                                return 1;
                            }
                            Integer index1 = OfferItem2SortIndexMap.get(o1.getProductId() + "/" + o1.getOfferId());
                            Integer index2 = OfferItem2SortIndexMap.get(o2.getProductId() + "/" + o2.getOfferId());
                            if (index1 == null) {
                                return -1;
                            }
                            if (index2 == null) {
                                return 1;
                            }
                            // Both indices are non-negative list positions, so their difference
                            // keeps the correct sign.
                            return (index1 - index2);
                        }));
                        // Reached only through completion, so a failed config fetch goes to onFail
                        // and never calls this method.
                        callback.onProductOfferItemInfo(retList);
                    }
                }

                @Override
                public void onFail(String msg, int code) {
                    if (callback != null) {
                        callback.onFail(msg, code);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onProductOfferItemInfo(null);
            }
        }
    }

    /**
     * Prices are in micros as Play reports them. discountPriceMicros holds the base plan's first
     * phase and priceMicros the special offer's first paid phase, as findProductDiscountInfo fills
     * them in.
     */
    public interface ProductDiscountCallback {
        void onProductDiscountInfo(String productId, String productTitle, String priceBasePlan, boolean discount, long discountPriceMicros,
                                   long priceMicros, String currencyCode, ProductDetails productDetails, SubscriptionOfferDetails discountOffer);

        void onFail(String msg, int code);
    }

    /**
     * Receives filled items in input order, or null when the input list was empty; items with no
     * matching Play offer are left out.
     */
    public interface GoogleSubscriptionProductOfferItemQueryCallback {
        void onProductOfferItemInfo(List<GoogleSubscriptionProductOfferItem> productOfferItems);

        void onFail(String msg, int code);
    }

    /**
     * Launches a purchase flow for one subscription offer, marked as a personalized offer. The
     * selection is saved only when the launch returns OK, and getOrderInfoBean reads it later; the
     * purchase itself arrives through onPurchasesUpdated. The parameters share the fields' names,
     * hence the explicit this when assigning.
     */
    public boolean buyProduct(Activity activity, ProductDetails mSelectedProductDetails, String mSelectedOfferToken) {
        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                .setProductDetails(mSelectedProductDetails)
                                // For One-time products, "setOfferToken" method shouldn't be called.
                                // For subscriptions, to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                                // for a list of offers that are available to the user
                                .setOfferToken(mSelectedOfferToken)
                                .build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList).setIsOfferPersonalized(true).build();

        // Launch the billing flow
        BillingResult billingResult = mBillingClient.launchBillingFlow(activity, billingFlowParams);
        if (billingResult != null && billingResult.getResponseCode() == BillingResponseCode.OK) {
            // Saved after the launch rather than before, so a failed launch keeps the previous
            // selection, and a purchase that completes from an earlier flow is matched against the
            // newest selection.
            this.mSelectedProductDetails = mSelectedProductDetails;
            this.mSelectedOfferToken = mSelectedOfferToken;
            return true;
        }
        return false;
    }
}
