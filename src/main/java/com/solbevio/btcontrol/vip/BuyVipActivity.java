/*
 * Runs the VIP subscription purchase screen: it lists Google Play subscription offers, launches
 * purchases or restores, and reacts to their results. onCreate reads the role, entry source,
 * operations id and offer tokens from the intent, then polls GooglePlayPayManager every 500 ms
 * until it is ready and fills mVipProducts. At the same time a worker thread fetches a discount
 * strategy from the server and checks it against Play. updateProducts rebuilds the offer rows from
 * the products and the shared selection fields, ordering discount offers, then intent-token
 * offers, then untagged offers. Purchase and restore results arrive as EventBus messages; a
 * confirmed VIP state leads to VipActivity, and the first back press may show a one-time discount
 * dialog.
 */
package com.solbevio.btcontrol.vip;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.billingclient.api.ProductDetails;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.activity.WebBrowerActivity;
import com.solbevio.btcontrol.activity.setting.LiencesActivity;
import com.solbevio.btcontrol.databinding.BuyVipActivityV2Binding;
import com.solbevio.btcontrol.databinding.VipFeatureItemLayoutV2Binding;
import com.solbevio.btcontrol.databinding.VipProductItemV2Binding;
import com.solbevio.btcontrol.vip.model.VipProductOfferItemViewBinder;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.MyAplication;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.pay.GooglePlayPayManager;
import com.solbevio.code.pay.GooglePlayPurchaseMsg;
import com.solbevio.code.pay.bean.GoogleSubscriptionProductOfferItem;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.vip.bean.VipDiscountPopupBean;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.PayDialog;
import com.solbevio.view.dialog.PopupVipDiscountDialog;
import com.solbevio.view.dialog.VipPaySuccessDialog;
import com.solbevio.view.dialog.VipSubscribtionTipsDialog;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyVipActivity extends SimpleActivity {

    private static final String TAG = "BuyVipActivity";

    private BuyVipActivityV2Binding mBinding;
    private RoleInfo mRoleInfo;
    /**
     * Entry point from the "source" extra, or 0 when absent. Values 1–19 pick the analytics event
     * names used on display, buy click and purchase success, and 13–15 also report the operations
     * deal volume after a successful purchase.
     */
    private int source;

    /**
     * Runs the 500 ms readiness retries on the main looper; onDestroy removes all of its pending
     * callbacks, which is what stops the product polling loop.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Products keyed by productId. They are only written inside runOnUiThread blocks and cleared
     * before each query; when the map is empty, updateProducts shows placeholder rows instead of
     * offers.
     */
    private Map<String, ProductDetails> mVipProducts = new HashMap<>();

    /**
     * The selected product and offer are set together: by updateProducts when nothing is selected
     * yet, by a row click, or by the discount dialog. toBuyVipProduct does nothing unless both are
     * non-null.
     */
    private ProductDetails mSelectedProduct;
    private ProductDetails.SubscriptionOfferDetails mSelectedSubscription;

    private GooglePlayPayManager mPayManager;
    private DataEngine mDataEngine;
    /**
     * Created lazily and shared by purchase and restore; only the non-VIP branch of the
     * purchase-result callback dismisses it.
     */
    private PayDialog mPayDialog;
    /**
     * Both values are read once in initDatas and are not refreshed while the screen lives. They
     * drive the buy button text and the expiry discount tip.
     */
    private boolean mHasVipInfo;
    private int mVipExpiredDays;
    /**
     * Never null after getIntentParams. Its order decides the order of the intent-token offers in
     * the list.
     */
    private List<String> offerTokens;
    /**
     * The bean and the Play offer item are assigned together, and only after Play returns the
     * offer. checkIfShowDiscountDialog needs both of them.
     */
    private VipDiscountPopupBean mVipDiscountPopupBean;
    private GoogleSubscriptionProductOfferItem topDiscountOfferItem;
    private CountDownTimer mCountDownTimer;

    /**
     * Discount bean read from preferences in loadProducts and dropped if its countdown has already
     * ended. It lets a still-running discount offer be listed first and show its timer before the
     * dialog has ever appeared.
     */
    private VipDiscountPopupBean mCachedVipDiscountPopupBean;
    /**
     * Limits the discount dialog to one showing per activity instance. It also switches offer
     * matching in updateProducts and addProduct over to the live bean.
     */
    private boolean mVipDiscountDialogShowed = false;
    /**
     * True only from a purchase started in the discount dialog until the next purchase event. It
     * selects whether a result is reported as CONVERT or PAY_FAIL.
     */
    private boolean mPayForVipDiscount = false;
    /**
     * Set when a restore is requested. The failed-restore dialog appears only while this is true,
     * and the purchase-result failure path always clears it.
     */
    private boolean doRestorePurchase = false;

    private int operationsManageId;

    /**
     * Starts the screen with no extras, so source is 0, the role is null and the offer token list
     * is empty.
     */
    public static void toBuyVipActivity(Activity activity) {
        Intent intent = new Intent(activity, BuyVipActivity.class);
        activity.startActivity(intent);

    }


    /**
     * Call order matters here. getIntentParams must run before initDatas, because initDatas needs
     * mRoleInfo and mDataEngine. initDatas must run before initViews, because the discount tip
     * reads mVipExpiredDays and offerTokens. EventBus is registered before any purchase query can
     * post results.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = BuyVipActivityV2Binding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        PrefsUtil.getInstance(this).setRecentHideDiscountShow(false);
        mPayManager = GooglePlayPayManager.getInstance(this);
        getIntentParams();
        mDataEngine = DataEngine.getInstance(this);
        EventBus.getDefault().register(this);
        initDatas();
        initViews();
        loadProducts();
        // Sends ENTER with no popup id and strategy -1; onDestroy sends the matching EXIT.
        PopupVipDiscountDialog.postEvent(this, "ENTER", null, -1, null);
        toTrySubmitLocalOrders();

        // Display analytics cover sources 1–12 only; other sources log nothing here.
        if (source == 1) {
            MobClicKUtils.calEvent(this, "SETTING_VIPBANNER_UNLOCK_DISPLAY");
        } else if (source == 2) {
            MobClicKUtils.calEvent(this, "WEIGHTHISTORY_COMPARE_UNLOCK_DISPLAY");
        } else if (source == 3) {
            MobClicKUtils.calEvent(this, "WEIGHTHISTORY_EXPORT_UNLOCK_DISPLAY");
        } else if (source == 4) {
            MobClicKUtils.calEvent(this, "SCALETREND_SHARE_UNLOCK_DISPLAY");
        } else if (source == 5) {
            MobClicKUtils.calEvent(this, "HEALTHINDEX_RANK_UNLOCK_DISPLAY");
        } else if (source == 6) {
            MobClicKUtils.calEvent(this, "WATERADD_UNLOCK_DISPLAY");
        } else if (source == 7) {
            MobClicKUtils.calEvent(this, "WATERSHORTCUT_UNLOCK_DISPLAY");
        } else if (source == 8) {
            MobClicKUtils.calEvent(this, "WATERCHARACTER_UNLOCK_DISPLAY");
        } else if (source == 9) {
            MobClicKUtils.calEvent(this, "WATER_ADDPAST_UNLOCK_DISPLAY");
        } else if (source == 10) {
            MobClicKUtils.calEvent(this, "BEVERAGESETTING_UNLOCK_DISPLAY");
        } else if (source == 11) {
            MobClicKUtils.calEvent(this, "ADDNEWROLE_UNLOCK_DISPLAY");
        } else if (source == 12) {
            MobClicKUtils.calEvent(this, "Girth_VIPguide");
        }
    }

    private void initDatas() {
        mHasVipInfo = mDataEngine.hasVipInfo(mRoleInfo);
        mVipExpiredDays = mDataEngine.getVipExpiredDays(mRoleInfo);
    }

    /**
     * Asks the pay manager to check existing purchases and authorise VIP. Unlike loadProducts it
     * retries only once, and the delayed call runs after 500 ms whether or not the manager is
     * ready by then.
     */
    private void toTrySubmitLocalOrders() {
        GooglePlayPayManager payManager = GooglePlayPayManager.getInstance(this);
        boolean ready = payManager.isReady();
        if (ready) {
            payManager.queryPurchaseAndAuthVip();
        } else {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    payManager.queryPurchaseAndAuthVip();
                }
            }, 500);
        }
    }

    /**
     * Missing extras fall back to null or 0. The token array is copied into a fresh LinkedList so
     * offerTokens is never null, even when the extra is absent.
     */
    private void getIntentParams() {
        Intent intent = getIntent();
        mRoleInfo = intent.getParcelableExtra("roleInfo");
        source = intent.getIntExtra("source", 0);
        operationsManageId = intent.getIntExtra("operationsManageId", 0);
        String[] offerToken = intent.getStringArrayExtra("offerTokens");
        this.offerTokens = new LinkedList<>();
        if (offerToken != null) {
            this.offerTokens.addAll(Arrays.asList(offerToken));
        }
        LogUtil.i(TAG, "mRoleInfo : " + mRoleInfo + " source : " + source + " operationsManageId : " + operationsManageId + " offerToken : " + this.offerTokens);
    }

    /**
     * Removing the handler callbacks stops the readiness polling, and stopping the timer keeps the
     * countdown from writing to rows of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMainHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        PopupVipDiscountDialog.postEvent(this, "EXIT", null, -1, null);
        stopDiscountTimer();
    }

    /**
     * Rechecks VIP on every resume. The first callback, the same path used after a successful
     * purchase, closes this screen for the VIP page; no second callback is given here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mDataEngine.checkVip(mRoleInfo, new Runnable() {
            @Override
            public void run() {
                toVipPage();
            }
        }, null);
    }

    /**
     * Finishes this screen before starting VipActivity, passing the role and two zero arguments.
     */
    private void toVipPage() {
        finish();
        VipActivity.toVipActivity(BuyVipActivity.this, mRoleInfo, 0, 0);
    }


    /**
     * Delivered on the main thread by EventBus. It mirrors the message into the pay dialog,
     * reports the discount conversion result if the purchase came from the dialog, and then
     * rechecks VIP. The discount flag is cleared right after checkVip is called, so the callbacks
     * below cannot rely on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGooglePlayPurchaseChange(GooglePlayPurchaseMsg event) {
        LogUtil.i(TAG, "doRestorePurchase : " + doRestorePurchase + " mPayForVipDiscount : " + mPayForVipDiscount);
        if (mPayDialog != null) {
            mPayDialog.updateMsg(event.getMsg());
        }

        // Only purchases started from the discount dialog are reported back against that popup's
        // uuid and strategy id.
        if (mPayForVipDiscount && mVipDiscountPopupBean != null) {
            String orderId = event.getOrderId();
            if (event.isPaySuccess()) {
                PopupVipDiscountDialog.postEvent(this, "CONVERT", mVipDiscountPopupBean.getPopupUuid(), mVipDiscountPopupBean.getStrategyId(), orderId);
            } else {
                PopupVipDiscountDialog.postEvent(this, "PAY_FAIL", mVipDiscountPopupBean.getPopupUuid(), mVipDiscountPopupBean.getStrategyId(), orderId);
            }

        }
        // The first runnable shows the success dialog and records the per-source purchase event;
        // the second handles the non-VIP outcome.
        mDataEngine.checkVip(mRoleInfo, new Runnable() {
            @Override
            public void run() {
                // checkVip may answer after the user has left the screen, so no dialog is shown on
                // a finishing or destroyed activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                VipPaySuccessDialog dialog = new VipPaySuccessDialog(BuyVipActivity.this);
                // The user reaches the VIP page only by dismissing the success dialog.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        toVipPage();
                    }
                });
                dialog.show();
                switch (source) {
                    case 1:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "SETTING_VIPBANNER_PURCHASED");
                        break;
                    case 2:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "WEIGHTHISTORY_COMPARE_PURCHASED");
                        break;
                    case 3:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "WEIGHTHISTORY_EXPORT_PURCHASED");
                        break;
                    case 4:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "SCALETREND_SHARE_PURCHASE_SUCCESS");
                        break;
                    case 5:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "HEALTHINDEX_RANK_PURCHASED");
                        break;
                    case 6:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "WATERADD_PURCHASED");
                        break;
                    case 7:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "WATERSHORTCUT_PURCHASED");
                        break;
                    case 8:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "WATERCHARACTER_PURCHASED");
                        break;
                    case 9:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "WATER_ADDPAST_PURCHASED");
                        break;
                    case 10:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "BEVERAGESETTING_PURCHASED");
                        break;
                    case 11:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "ADDNEWROLE_PURCHASED");
                        break;
                    case 12:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "Girth_VIPPURCHASED");
                        break;
                    // Sources 13–15 all report the deal volume for operationsManageId; 14 also
                    // logs the same theme event that source 17 logs.
                    case 13:
                    case 14:
                    case 15:
                        ApiImpl apiImpl = new ApiImpl(BuyVipActivity.this);
                        apiImpl.setApiImplListener(new ApiImplListener() {
                            @Override
                            public void onSuccess(Object o, Type type) {
                                LogUtil.i(TAG, "sendOperationDealVolume success : " + o);
                            }

                            @Override
                            public void onFailure(String s, int eCode) {
                                LogUtil.i(TAG, "sendOperationDealVolume fail : " + s + " code : " + eCode);
                            }
                        });
                        apiImpl.sendOperationDealVolume(operationsManageId);
                        if (source == 14) {
                            MobClicKUtils.calEvent(BuyVipActivity.this, "THEME_PURCHASE_SUCCESS");
                        }
                        break;
                    case 16:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "STARTFASTING_PURCHASE_SUCCESS");
                        break;
                    case 17:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "THEME_PURCHASE_SUCCESS");
                        break;
                    case 18:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "WEIGHTREPORT_BODYPHOTO_PURCHASE_SUCCESS");
                        break;
                    case 19:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "WEIGHTREPORT_ADDSTATUS_PURCHASE_SUCCESS");
                        break;
                    default:
                        break;
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (mPayDialog != null) {
                    mPayDialog.dismiss();
                }
                boolean isVip = mDataEngine.isVipValid(mRoleInfo);
                LogUtil.i(TAG, "isVip : " + isVip);
                if (!isVip) {
                    if (doRestorePurchase) {
                        VipRestorePurchaseFailDialog dialog = new VipRestorePurchaseFailDialog(BuyVipActivity.this);
                        dialog.show();
                    }
                }
                // Cleared on every pass through this branch so a later failed purchase does not
                // show the restore dialog.
                doRestorePurchase = false;
            }
        });

        mPayForVipDiscount = false;

    }


    /**
     * Keeps the cached discount only while its countdown is running, shows the spinner, starts the
     * readiness poll and fires the discount query at the same time. Rows are rebuilt only when the
     * product query completes.
     */
    private void loadProducts() {
        Context context = getApplicationContext();
        mCachedVipDiscountPopupBean = PrefsUtil.getInstance(context).getVipDiscountPopupBean();
        // A bean ending 90 s from now gives 90 and is kept. One that ended 5 s ago gives -5 and is
        // dropped. A null bean gives a large negative value and stays null.
        if (getCutdownRestTime(mCachedVipDiscountPopupBean) <= 0) {
            mCachedVipDiscountPopupBean = null;
        }
        mBinding.loadingProgressBar.setVisibility(View.VISIBLE);
        mBinding.loadingProgressBar.setIndeterminate(true);
        Runnable checkPayManagerReady = new Runnable() {
            @Override
            public void run() {
                // Polls again every 500 ms with no limit until the manager is ready; only
                // onDestroy clearing the handler stops it.
                if (mPayManager.isReady()) {
                    // Cleared before each query so products from an earlier load are not kept.
                    mVipProducts.clear();
                    mPayManager.queryProduct(new GooglePlayPayManager.ProductQueryCallback() {
                        @Override
                        public void onProductGot(List<ProductDetails> list) {
                            // Inserts are posted to the UI thread so the map is only touched
                            // there. Several calls merge by productId, and a later duplicate id
                            // replaces the earlier entry.
                            runOnUiThread(new Runnable() {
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
                            // This rebuild is posted through runOnUiThread like the inserts, so
                            // inserts issued earlier from the same thread are applied before it.
                            // An empty result still rebuilds the list, which then shows
                            // placeholders.
                            runOnUiThread(() -> {
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                mBinding.loadingProgressBar.setVisibility(View.GONE);
                                mBinding.loadingProgressBar.setIndeterminate(false);
                                if (mVipProducts == null || mVipProducts.isEmpty()) {
                                    Toast.makeText(BuyVipActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                                }
                                updateProducts();
                                updateBuyBt();
                            });

                        }

                        @Override
                        public void onFail(String s, int errorCode) {
                            // Unlike completion, failure only hides the spinner and does not
                            // rebuild the list.
                            runOnUiThread(() -> {
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                mBinding.loadingProgressBar.setVisibility(View.GONE);
                                mBinding.loadingProgressBar.setIndeterminate(false);
                                if (mVipProducts == null || mVipProducts.isEmpty()) {
                                    Toast.makeText(BuyVipActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    });
                } else {
                    mMainHandler.postDelayed(this, 500);
                }
            }
        };
        mMainHandler.post(checkPayManagerReady);

        queryDiscount();
    }


    /**
     * The synchronous server call runs on a worker thread. A failure object, a null response or
     * any exception ends quietly. A good bean gets its countdown stamped and is persisted, then
     * the UI thread asks Play for the matching offer, and the fields are set only if Play returns
     * it.
     */
    private void queryDiscount() {
        Context context = getApplicationContext();
        ThreadUtil.executeThread(() -> {
            ApiImpl apiImpl = new ApiImpl(context);
            // The result is either an ApiCallFailInfo or the response data; the failure case is
            // checked first.
            Object responseObj = apiImpl.purchaseExitStrategyPreview("PURCHASE_COMMON", LanguageUIUtil.getInstance(context).getCurAppLanguageCode());
            if (responseObj instanceof ApiImpl.ApiCallFailInfo) {
                LogUtil.i(TAG, "queryDiscount error : " + ((ApiImpl.ApiCallFailInfo) responseObj).getMsg());
                return;
            }

            if (responseObj == null) {
                return;
            }

            String json;
            try {
                Gson gson = new Gson();
                // Serialising to JSON and back turns the untyped response object into a typed
                // VipDiscountPopupBean.
                json = gson.toJson(responseObj);

                if (TextUtils.isEmpty(json)) {
                    return;
                }
                VipDiscountPopupBean bean = gson.fromJson(json, VipDiscountPopupBean.class);
                LogUtil.i(TAG, "queryDiscount bean : " + bean);
                if (bean == null) {
                    return;
                }
                // The end time is absolute. For example, a countdown of 15 minutes gives 900
                // seconds and an end of now + 900000 ms. This is what lets getCutdownRestTime work
                // out the remaining time at any later point.
                bean.setCountdownSeconds(bean.getCountdownMinutes() * 60L);
                bean.setCountdownEndTimeStamp(new Date().getTime() + bean.getCountdownMinutes() * 60L * 1000);
                // The bean is persisted before Play confirms the offer, so a later loadProducts
                // can pick it up as the cached discount.
                PrefsUtil.getInstance(context).setVipDiscountPopupBean(bean);

                runOnUiThread(() -> {
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    GoogleSubscriptionProductOfferItem productOfferItem = new GoogleSubscriptionProductOfferItem(bean.getGoogleProductId(), bean.getGoogleOfferId());
                    mPayManager.getGoogleSubscriptionProductOfferItemInfo(List.of(
                            productOfferItem
                    ), new GooglePlayPayManager.GoogleSubscriptionProductOfferItemQueryCallback() {
                        @Override
                        public void onProductOfferItemInfo(List<GoogleSubscriptionProductOfferItem> list) {
                            if (list == null || list.isEmpty()) {
                                return;
                            }
                            // Only the first returned item is kept, matching the single item
                            // requested.
                            GoogleSubscriptionProductOfferItem topDiscountOfferItem = list.get(0);
                            // Posted again because the thread of the Play callback is not assumed,
                            // and the screen may have closed in between.
                            runOnUiThread(() -> {
                                if (isDestroyed() || isFinishing()) {
                                    return;
                                }
                                mVipDiscountPopupBean = bean;
                                BuyVipActivity.this.topDiscountOfferItem = topDiscountOfferItem;
                            });
                        }

                        @Override
                        public void onFail(String s, int errorCode) {

                        }
                    });
                });
            } catch (Exception e) {
                LogUtil.i(TAG, e.toString());
                return;
            }

        });
    }

    /**
     * Returns true only when it has just shown the dialog, so the back button and onBackPressed
     * stay on the screen. Any later call, or one made without a confirmed discount, returns false
     * and lets them exit.
     */
    private boolean checkIfShowDiscountDialog() {
        LogUtil.i(TAG, "checkIfShowDiscountDialog mVipDiscountDialogShowed : " + mVipDiscountDialogShowed);
        if (mVipDiscountDialogShowed) {
            return false;
        }
        if (mVipDiscountPopupBean == null || topDiscountOfferItem == null) {
            return false;
        }
        // Reset before showing; it becomes true only if the user buys from the dialog.
        mPayForVipDiscount = false;
        PopupVipDiscountDialog dialog = new PopupVipDiscountDialog(BuyVipActivity.this, mVipDiscountPopupBean, topDiscountOfferItem, new PopupVipDiscountDialog.Callback() {
            @Override
            public void toBuy(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails selectedSubscription) {
                // If Play details are missing, the dialog purchase is ignored and the current
                // selection is left as it was.
                if (productDetails == null || selectedSubscription == null) {
                    return;
                }
                mSelectedProduct = productDetails;
                mSelectedSubscription = selectedSubscription;
                updateProducts();
                updateBuyBt();
                // The flag is set after launching the purchase. The result only arrives later as a
                // main-thread event, by which time the flag is already set.
                toBuyVipProduct();
                mPayForVipDiscount = true;
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
        // Must be set before updateProducts so the matching tagged offer is moved into the
        // discount group and its row gets the countdown.
        mVipDiscountDialogShowed = true;
        updateProducts(); // 为弹窗中的商品计时
        updateBuyBt();
        return true;
    }

    /**
     * Rebuilds every row from scratch. An offer is shown only if its product is known and its base
     * plan has a default offer, that is, one with an empty offerId. The order is discount, then
     * intent-token, then untagged offers, and the first shown offer becomes the selection when
     * none exists yet.
     */
    private void updateProducts() {
        mBinding.vipProductsList.removeAllViews();
        if (mVipProducts == null || mVipProducts.isEmpty()) {
            // Three placeholder rows without product data fill the list while products are
            // missing.
            addProduct(mBinding.vipProductsList, null, null, null);
            addProduct(mBinding.vipProductsList, null, null, null);
            addProduct(mBinding.vipProductsList, null, null, null);
        } else {
            // Keyed by base plan id across all products, so if two products share a base plan id,
            // the default offer of the product iterated later wins.
            Map<String, ProductDetails.SubscriptionOfferDetails> defaultOfferBasePlanMap = new HashMap<>();
            Map<ProductDetails.SubscriptionOfferDetails, ProductDetails> productBySubMap = new HashMap<>();

            // tagged offers matching the current or cached discount popup
            List<ProductDetails.SubscriptionOfferDetails> discountOffers = new LinkedList<>();

            // tagged offers whose token was passed in through the intent
            List<ProductDetails.SubscriptionOfferDetails> htOffers = new LinkedList<>();

            // untagged offers
            List<ProductDetails.SubscriptionOfferDetails> localOffers = new LinkedList<>();

            List<ProductDetails.SubscriptionOfferDetails> finalOffers = new LinkedList<>();
            for (ProductDetails productDetails : mVipProducts.values()) {
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                if (subscriptionOfferDetails == null || subscriptionOfferDetails.isEmpty()) {
                    continue;
                }
                // Per product, the untagged offers of each base plan are collected so that
                // defaults can be dropped when better offers exist.
                Map<String/* basePlanId */, List<ProductDetails.SubscriptionOfferDetails>> basePlanMap = new HashMap<>();
                for (ProductDetails.SubscriptionOfferDetails s : subscriptionOfferDetails) {
                    String basePlanId = s.getBasePlanId();
                    String offerId = s.getOfferId();
                    LogUtil.i(TAG, "basePlanId : " + basePlanId + " offerId : " + offerId);
                    // An empty offerId marks the base plan's own default offer.
                    if (TextUtils.isEmpty(offerId)) {
                        defaultOfferBasePlanMap.put(basePlanId, s);
                    }
                    productBySubMap.put(s, productDetails);

                    // Every base plan gets a list, even when all of its offers are tagged and the
                    // list stays empty.
                    List<ProductDetails.SubscriptionOfferDetails> offers = basePlanMap.get(basePlanId);
                    if (offers == null) {
                        offers = new LinkedList<>();
                        basePlanMap.put(basePlanId, offers);
                    }

                    List<String> tags = s.getOfferTags();
                    LogUtil.i(TAG, "tags : " + tags);
                    // Tagged offers are shown only when matched. An intent token match is checked
                    // first, then the live discount once its dialog has shown, then the cached
                    // discount. Unmatched tagged offers are dropped.
                    if (tags != null && !tags.isEmpty()) {
                        if (offerTokens != null && offerTokens.contains(s.getOfferToken())) {
                            htOffers.add(s);
                        } else if (mVipDiscountDialogShowed && topDiscountOfferItem != null
                                && TextUtils.equals(topDiscountOfferItem.getProductId(), productDetails.getProductId())
                                && TextUtils.equals(topDiscountOfferItem.getOfferId(), s.getOfferId())) {
                            discountOffers.add(s);
                        } else if (mCachedVipDiscountPopupBean != null
                                && TextUtils.equals(mCachedVipDiscountPopupBean.getGoogleProductId(), productDetails.getProductId())
                                && TextUtils.equals(mCachedVipDiscountPopupBean.getGoogleOfferId(), s.getOfferId())) {
                            discountOffers.add(s);
                        }
                    } else {
                        offers.add(s);
                    }
                }

                // For example, a base plan with a default and one untagged intro offer lists only
                // the intro offer. A base plan with just the default lists the default. A base
                // plan whose list is empty adds nothing.
                for (List<ProductDetails.SubscriptionOfferDetails> offers : basePlanMap.values()) {
                    if (offers != null) {
                        int addedOfferCount = 0;
                        ProductDetails.SubscriptionOfferDetails defaultSubscriptionOfferDetails = null;
                        for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetail : offers) {
                            // All offers in one list share the same base plan, so after the loop
                            // this holds that plan's default, or null if the plan has none.
                            defaultSubscriptionOfferDetails = defaultOfferBasePlanMap.get(subscriptionOfferDetail.getBasePlanId());
                            // Reference comparison with the default offer object stored in the
                            // map.
                            if (subscriptionOfferDetail == defaultSubscriptionOfferDetails) {
                                continue;
                            } else {
                                addedOfferCount++;
                                localOffers.add(subscriptionOfferDetail);
                            }
                        }
                        LogUtil.i(TAG, "addedOfferCount : " + addedOfferCount);
                        if (addedOfferCount <= 0 && defaultSubscriptionOfferDetails != null) { // 如果这个basePlan下面没有额外的优惠，则把默认优惠加上
                            localOffers.add(defaultSubscriptionOfferDetails);
                        }
                    }
                }
            }

            if (offerTokens != null && !offerTokens.isEmpty()) {
                // Maps each token to its position; if a token appears twice, its later position
                // wins.
                Map<String, Integer> tokenIndex = new HashMap<>();
                for (int i = 0; i < offerTokens.size(); i++) {
                    String token = offerTokens.get(i);
                    tokenIndex.put(token, i);
                }

                // keep the order in which the tokens were passed in
                Collections.sort(htOffers, (a, b) -> {
                    if (a == null) {
                        return -1;
                    }
                    if (b == null) {
                        return 1;
                    }
                    Integer aIndex = tokenIndex.get(a.getOfferToken());
                    Integer bIndex = tokenIndex.get(b.getOfferToken());
                    if (aIndex == null) {
                        return -1;
                    }
                    if (bIndex == null) {
                        return 1;
                    }
                    // Orders by position in the intent. For example, tokens [t2, t1] put the t2
                    // offer before the t1 offer.
                    return aIndex - bIndex;
                });
            }
            // Discount offers come first, so a discount offer becomes the default selection when
            // nothing is selected yet.
            finalOffers.addAll(discountOffers);
            finalOffers.addAll(htOffers);
            finalOffers.addAll(localOffers);

            for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails : finalOffers) {
                ProductDetails productDetails = productBySubMap.get(subscriptionOfferDetails);
                ProductDetails.SubscriptionOfferDetails defaultOfferDetails = defaultOfferBasePlanMap.get(subscriptionOfferDetails.getBasePlanId());
                if (productDetails != null && defaultOfferDetails != null) {
                    // Only offers that pass the display check can become the automatic selection.
                    if (mSelectedSubscription == null) {
                        mSelectedSubscription = subscriptionOfferDetails;
                        mSelectedProduct = productDetails;
                    }
                    addProduct(mBinding.vipProductsList, productDetails, subscriptionOfferDetails, defaultOfferDetails);
                }
            }
        }
        updateViews();
    }


    /**
     * Binds one row and marks it selected when its offer token equals the selected one. A click
     * stores the new selection and rebuilds all rows, because the highlight is fixed at bind time.
     * A row matching the live discount gets the countdown; otherwise a row matching the cached
     * discount does.
     */
    private void addProduct(LinearLayout parent, ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails finalSubscriptionOfferDetails, ProductDetails.SubscriptionOfferDetails defaultOfferDetails) {
        View view = VipProductOfferItemViewBinder.bindVipProductOfferItemView(parent, productDetails, finalSubscriptionOfferDetails, defaultOfferDetails,
                mSelectedSubscription != null && TextUtils.equals(mSelectedSubscription.getOfferToken(), finalSubscriptionOfferDetails.getOfferToken()), false, false, new VipProductOfferItemViewBinder.ItemClickListener() {
                    @Override
                    public void onItemClick(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails) {
                        mSelectedSubscription = subscriptionOfferDetails;
                        mSelectedProduct = productDetails;
                        updateProducts();
                        updateBuyBt();
                    }
                });
        if (parent != null && view != null) {
            parent.addView(view);
            // The live bean is checked before the cached one. Each match restarts the single
            // shared timer, so only the last matching row keeps a running countdown.
            if (productDetails != null && finalSubscriptionOfferDetails != null && mVipDiscountDialogShowed && mVipDiscountPopupBean != null && TextUtils.equals(mVipDiscountPopupBean.getGoogleProductId(), productDetails.getProductId()) && TextUtils.equals(mVipDiscountPopupBean.getGoogleOfferId(), finalSubscriptionOfferDetails.getOfferId())) {
                VipProductItemV2Binding vipProductItemV2Binding = VipProductItemV2Binding.bind(view);
                // The row's current summary text is passed in so it can be put back when the
                // countdown ends.
                startDiscountTimer(vipProductItemV2Binding, vipProductItemV2Binding.sumnmaryTv.getText(), mVipDiscountPopupBean);
            } else if (productDetails != null && finalSubscriptionOfferDetails != null && mCachedVipDiscountPopupBean != null && TextUtils.equals(mCachedVipDiscountPopupBean.getGoogleProductId(), productDetails.getProductId()) && TextUtils.equals(mCachedVipDiscountPopupBean.getGoogleOfferId(), finalSubscriptionOfferDetails.getOfferId())) {
                VipProductItemV2Binding vipProductItemV2Binding = VipProductItemV2Binding.bind(view);
                startDiscountTimer(vipProductItemV2Binding, vipProductItemV2Binding.sumnmaryTv.getText(), mCachedVipDiscountPopupBean);
            }
        }
    }

    /**
     * Only one timer exists at a time. Each tick works out the remaining time from the bean's
     * absolute end timestamp rather than from millisUntilFinished, so rebuilt rows show the same
     * time.
     */
    private void startDiscountTimer(VipProductItemV2Binding vipProductItemV2Binding, CharSequence discountText, VipDiscountPopupBean discountPopupBean) {
        stopDiscountTimer();

        long cutdownRestTime = getCutdownRestTime(discountPopupBean);
        // Updates the row at once so the countdown label appears before the first tick; a zero or
        // negative time restores the text straight away.
        updateDiscountTimer(cutdownRestTime, vipProductItemV2Binding, discountText);
        if (cutdownRestTime > 0) {
            // For example, 125 seconds left gives a 125000 ms timer that ticks every 1000 ms.
            mCountDownTimer = new CountDownTimer(cutdownRestTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long cutdownRestTime = getCutdownRestTime(discountPopupBean);
                    updateDiscountTimer(cutdownRestTime, vipProductItemV2Binding, discountText);
                    LogUtil.i(TAG, "onTick");
                }

                @Override
                public void onFinish() {
                    LogUtil.i(TAG, "onFinish");
                    if (vipProductItemV2Binding != null) {
                        // When the timer ends, the row's original summary text is put back.
                        vipProductItemV2Binding.sumnmaryTv.setText(discountText);
                    }
                }
            };
            mCountDownTimer.start();
        }
    }

    private void stopDiscountTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Writes the countdown label, or the original text once the remaining time reaches zero, and
     * stops the timer at that point.
     */
    private void updateDiscountTimer(long cutdownRestTime, VipProductItemV2Binding vipProductItemV2Binding, CharSequence discountText) {
        if (vipProductItemV2Binding != null) {
            vipProductItemV2Binding.sumnmaryTv.setText(getString(R.string.discount_countdown) + " : " + TimeUtil.formatTimeDuration2(mBinding.getRoot().getContext(), cutdownRestTime));
            if (cutdownRestTime <= 0) {
                vipProductItemV2Binding.sumnmaryTv.setText(discountText);
            }
        }
        if (cutdownRestTime <= 0) {//倒计时结束
            stopDiscountTimer();
        }
    }

    /**
     * Returns whole seconds, truncated toward zero. For example, an end 2500 ms ahead gives 2, and
     * one 500 ms past gives 0 rather than -1. A null bean counts as an end of 0, so the result is
     * a large negative number.
     */
    private long getCutdownRestTime(VipDiscountPopupBean discountPopupBean) {
        long now = new Date().getTime();
        long cutdownEndTimeStamp = discountPopupBean != null ? discountPopupBean.getCountdownEndTimeStamp() : 0;
        return (cutdownEndTimeStamp - now) / 1000;
    }


    private void initViews() {
        mBinding.restoreBuyBt.setOnClickListener(v -> {
            showRestoreVipDialog();
        });
        mBinding.vipBuyHisBt.setOnClickListener((v) -> {
            toVipSubscriptionHistory();
        });
        mBinding.privacyTermsBt.setOnClickListener((v) -> {
            toPrivacyTerms();
        });
        mBinding.serviceProtocolBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toViewTerms();
            }
        });
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image follows the same one-time discount rule as onBackPressed.
                if (checkIfShowDiscountDialog()) {
                    return;
                }
                finish();
            }
        });
        mBinding.startBuyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain buy clears the discount flag so its result is not reported as a
                // conversion.
                mPayForVipDiscount = false;
                toBuyVipProduct();
                switch (source) {
                    case 1:
                        MobClicKUtils.calEvent(v.getContext(), "SETTING_VIPBANNER_UNLOCK");
                        break;
                    case 2:
                        MobClicKUtils.calEvent(v.getContext(), "WEIGHTHISTORY_COMPARE_UNLOCK");
                        break;
                    case 3:
                        MobClicKUtils.calEvent(v.getContext(), "WEIGHTHISTORY_EXPORT_UNLOCK");
                        break;
                    case 4:
                        MobClicKUtils.calEvent(v.getContext(), "SCALETREND_SHARE_UNLOCK");
                        break;
                    case 5:
                        MobClicKUtils.calEvent(v.getContext(), "HEALTHINDEX_RANK_UNLOCK");
                        break;
                    case 6:
                        MobClicKUtils.calEvent(v.getContext(), "WATERADD_UNLOCK");
                        break;
                    case 7:
                        MobClicKUtils.calEvent(v.getContext(), "WATERSHORTCUT_UNLOCK");
                        break;
                    case 8:
                        MobClicKUtils.calEvent(v.getContext(), "WATERCHARACTER_UNLOCK");
                        break;
                    case 9:
                        MobClicKUtils.calEvent(v.getContext(), "WATER_ADDPAST_UNLOCK");
                        break;
                    case 10:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "BEVERAGESETTING_UNLOCK");
                        break;
                    case 11:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "ADDNEWROLE_UNLOCK");
                        break;
                    case 12:
                        MobClicKUtils.calEvent(BuyVipActivity.this, "Girth_VIPUNLOCK");
                        break;
                    default:
                        break;
                }
            }
        });
        mBinding.tipsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Posted to the next animation frame so the gradient is set after the view has been laid
        // out.
        mBinding.unlockVipTv.postOnAnimation(() -> mBinding.unlockVipTv.setGradientColors(0xFF834040, 0xFF1E1D1F, 0xFF1D1D1F));

        // Runs before any products load, so the button first shows the text for an empty
        // selection.
        updateViews();
        updateVipFeatureItems();
        updateTips();

        updateDiscountTips();
    }

    /**
     * The tip is shown only when offer tokens came with the intent and mVipExpiredDays is at most
     * 30. It shows max(1, 31 − days): for example, 10 days gives 21 and 30 days gives 1.
     */
    private void updateDiscountTips() {
        // 临期会员才展示
        boolean showOffersFormParams = this.offerTokens != null && this.offerTokens.size() > 0;
        LogUtil.i(TAG, "showOffersFormParams : " + showOffersFormParams + " mVipExpiredDays : " + mVipExpiredDays);
        if (mVipExpiredDays > 30 || !showOffersFormParams) {
            mBinding.discountTipsTv.setVisibility(View.GONE);
        } else {
            mBinding.discountTipsTv.setVisibility(View.VISIBLE);
            mBinding.discountTipsTv.setText(getString(R.string.discount_expire_days_and, String.valueOf(Math.max(1, 30 - mVipExpiredDays + 1))));
        }

    }

    private void toVipSubscriptionHistory() {
        VipOrderHistoryActivity.toActivity(this);
    }

    private void toPrivacyTerms() {
        Intent intent = new Intent(BuyVipActivity.this, LiencesActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a numbered auto-renew note. When both strings are non-empty, it adds the restore tip
     * with its restore phrase coloured and bold.
     */
    private void updateTips() {
        SpannableStringBuilder tipsText = new SpannableStringBuilder();
        tipsText.append("1、" + getString(R.string.auto_renewable_tip2));
        String r = getString(R.string.restore_purchase);
        String restoreBuyTips = getString(R.string.restore_buy_tips_and, r);
        if (!TextUtils.isEmpty(r) && !TextUtils.isEmpty(restoreBuyTips)) {
            tipsText.append("\n\n");
            // indexOf works within restoreBuyTips only, so span positions must be shifted by the
            // length of the text already appended.
            int offset = tipsText.length();
            tipsText.append(restoreBuyTips);
            // Only the first occurrence is styled; if the phrase is not found, the tip is added
            // unstyled.
            int index = restoreBuyTips.indexOf(r);
            if (index >= 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xd81d1d1f);
                tipsText.setSpan(colorSpan, index + offset, index + r.length() + offset, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                tipsText.setSpan(styleSpan, index + offset, index + r.length() + offset, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        mBinding.tipsTv.setText(tipsText);
    }


    private void updateVipFeatureItems() {
        mBinding.vipFeatureItems.removeAllViews();
        addVipFeatureItemView(R.string.vip_fun_title_v2_1, R.mipmap.vip_feature_icon_v2_1, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_2, R.mipmap.vip_feature_icon_v2_2, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_3, R.mipmap.vip_feature_icon_v2_3, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_4, R.mipmap.vip_feature_icon_v2_4, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_5, R.mipmap.vip_feature_icon_v2_5, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_6, R.mipmap.vip_feature_icon_v2_6, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_7, R.mipmap.vip_feature_icon_v2_7, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_8, R.mipmap.vip_feature_icon_v2_8, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_9, R.mipmap.vip_feature_icon_v2_9, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_10, R.mipmap.vip_feature_icon_v2_10, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_11, R.mipmap.vip_feature_icon_v2_11, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_12, R.mipmap.vip_feature_icon_v2_12, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_13, R.mipmap.vip_feature_icon_v2_13, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_14, R.mipmap.vip_feature_icon_v2_14, mBinding.vipFeatureItems);


    }

    private void addVipFeatureItemView(int titleRes, int iconRes, LinearLayout parent) {
        // Non-positive resource ids or a null parent add nothing.
        if (titleRes <= 0 || iconRes <= 0 || parent == null) {
            return;
        }
        VipFeatureItemLayoutV2Binding itemBinding = VipFeatureItemLayoutV2Binding.inflate(getLayoutInflater(), parent, false);
        itemBinding.icon.setImageResource(iconRes);
        itemBinding.nameTv.setText(titleRes);
        parent.addView(itemBinding.getRoot());
    }


    /**
     * Reuses the pay dialog for restores. The result arrives later as a purchase event, where
     * doRestorePurchase decides whether a failed-restore dialog appears.
     */
    private void showRestoreVipDialog() {
        RestoreVipDialog dialog = new RestoreVipDialog(BuyVipActivity.this, new RestoreVipDialog.OpCallback() {
            @Override
            public void onRestoreVip() {
                if (mPayDialog == null) {
                    mPayDialog = new PayDialog(BuyVipActivity.this, getString(R.string.paying));
                }
                mPayDialog.updateMsg(getString(R.string.restore_purchase));
                mPayDialog.showDialog();
                mPayManager.restoreVipPurchase();
                // Set after starting the restore; the result event only arrives later on the main
                // thread, so it still sees the flag.
                doRestorePurchase = true;
            }
        });
        dialog.show();
    }

    /**
     * The language codes "zh" and "Tw" choose the Chinese terms page, and every other language
     * gets the English one. The browser screen receives a String[] of {url, title} under "webUrl".
     */
    private void toViewTerms() {
        String link;
        String lan = MyAplication.getLan();
        LogUtil.i(TAG, "lan : " + lan);
        if (TextUtils.equals(lan, "zh") || TextUtils.equals(lan, "Tw")) {
            link = "https://www.app-license.example/license/app/cn/member_google.html";
        } else {
            link = "https://www.app-license.example/license/app/en/member_google.html";
        }
        Intent intent = new Intent(BuyVipActivity.this, WebBrowerActivity.class);
        String[] webUrl = new String[]{link, getString(R.string.member_protocol)};
        intent.putExtra("webUrl", webUrl);
        startActivity(intent);
    }

    private void toViewAllFunc() {
        VipFuncPreviewActivity.toVipFuncPreviewActivity(this);
    }

    private void showSubscriptionTips() {
        VipSubscribtionTipsDialog dialog = new VipSubscribtionTipsDialog(this);
        dialog.show();
    }

    /**
     * Does nothing unless both the product and the offer are selected. It launches billing with
     * the selected offer token, only logs the return value of buyProduct, shows the pay dialog and
     * records restore as enabled for the role.
     */
    private void toBuyVipProduct() {
        if (mSelectedProduct != null && mSelectedSubscription != null) {
            LogUtil.i(TAG, "start to pay : " + mPayManager.buyProduct(this, mSelectedProduct, mSelectedSubscription.getOfferToken()));
            if (mPayDialog == null) {
                mPayDialog = new PayDialog(BuyVipActivity.this, getString(R.string.paying));
            }
            mPayDialog.updateMsg(getString(R.string.paying));
            mPayDialog.showDialog();

            PrefsUtil.getInstance(BuyVipActivity.this).setRestoreVipEnable(true, mRoleInfo);
        }
    }

    private void updateViews() {
        updateBuyBt();
        updateRestoreVip();
    }

    private void updateRestoreVip() {
        PrefsUtil.getInstance(this).getRestoreVipEnable(mRoleInfo);
    }


    /**
     * Parses the first pricing phase's ISO 8601 billing period. For example, "P3M" gives "<price>
     * / 3 <months> <tip>", while "P1M" leaves the count out because 1 is not above 1. A leading
     * character other than 'P' or a period shorter than 3 characters gives "".
     */
    private String getSubscriptionTime(ProductDetails.SubscriptionOfferDetails details) {
        if (details == null) {
            return "";
        }
        ProductDetails.PricingPhases price = details.getPricingPhases();
        if (price == null) {
            return "";
        }
        List<ProductDetails.PricingPhase> pricingPhaseList = price.getPricingPhaseList();
        if (pricingPhaseList == null || pricingPhaseList.isEmpty()) {
            return "";
        }
        ProductDetails.PricingPhase pricePhase = pricingPhaseList.get(0);
        String BillingPeriod = pricePhase.getBillingPeriod();
        LogUtil.i(TAG, "BillingPeriod " + BillingPeriod);
        if (TextUtils.isEmpty(BillingPeriod) || BillingPeriod.length() < 3) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        char first = BillingPeriod.charAt(0);
        if (first != 'P') {
            return "";
        }
        char last = BillingPeriod.charAt(BillingPeriod.length() - 1);
        String priceText = pricePhase.getFormattedPrice();

        result.append(priceText);
        int year = 0;
        try {
            // A count that cannot be parsed, such as the one in "P1Y2M", stays 0 and prints
            // nothing; the unit still comes from the last character.
            year = Integer.parseInt(BillingPeriod.substring(1, BillingPeriod.length() - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.append(" / ").append(year > 1 ? year : "").append(" ");

        switch (last) {
            case 'Y':
                result.append(getString(R.string.years));
                break;
            case 'M':
                result.append(getString(R.string.months));
                break;
            case 'D':
                result.append(getString(R.string.days));
                break;
            case 'W':
                result.append(getString(R.string.weeks));
                break;
            default:
                break;
        }
        result.append(" ").append(getString(R.string.auto_renewable_tip1));
        return result.toString();
    }

    /**
     * The free-trial text needs both no VIP info and a free first phase on the selected offer. Any
     * role with VIP info gets the renew text whatever the expiry days, and everyone else gets the
     * unlock text.
     */
    private void updateBuyBt() {
        if (!mHasVipInfo && isFreeSubscription(mSelectedSubscription)) {
            mBinding.startBuyBt.setText(getString(R.string.free_trial2));
        } else if (mHasVipInfo && mVipExpiredDays <= 30) {
            mBinding.startBuyBt.setText(R.string.renew_pay_now);
        } else if (mHasVipInfo) {
            mBinding.startBuyBt.setText(R.string.renew_pay_now);
        } else {
            mBinding.startBuyBt.setText(R.string.unlock_all_rights);
        }
    }

    /**
     * A first pricing phase of 0 micros, such as a free trial before paid phases, counts as free;
     * any missing piece returns false.
     */
    private boolean isFreeSubscription(ProductDetails.SubscriptionOfferDetails details) {
        if (details == null) {
            return false;
        }
        ProductDetails.PricingPhases price = details.getPricingPhases();
        if (price == null) {
            return false;
        }
        List<ProductDetails.PricingPhase> pricingPhaseList = price.getPricingPhaseList();
        if (pricingPhaseList == null || pricingPhaseList.isEmpty()) {
            return false;
        }
        ProductDetails.PricingPhase pricePhase = pricingPhaseList.get(0);
        if (pricePhase == null) {
            return false;
        }
        return pricePhase.getPriceAmountMicros() <= 0;
    }


    /**
     * The first back press may show the discount dialog instead of leaving; after that, back
     * behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (checkIfShowDiscountDialog()) {
            return;
        }
        super.onBackPressed();
    }


}
