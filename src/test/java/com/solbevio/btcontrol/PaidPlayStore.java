/*
 * A fake Play billing client for tests that stands in for the pay manager's real client and
 * answers as a connected store selling one monthly subscription. It keeps two lists of order ids:
 * the orders the account owns and those already acknowledged. launchBillingFlow adds an owned
 * order and reports it to the manager. queryPurchasesAsync returns every owned order, and
 * acknowledgePurchase marks an order by its purchase token. Each asynchronous answer is posted to
 * the main looper rather than called inline, so it arrives after the calling method has returned.
 */
package com.solbevio.btcontrol;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.solbevio.code.pay.GooglePlayPayManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * TEST ONLY: the Play store answering "paid". Under Robolectric the real billing library reaches
 * no store (it answers "unavailable", so nothing is ever paid); a test installs this in the app's
 * GooglePlayPayManager to sell one monthly subscription and to own what the user buys.
 */
final class PaidPlayStore extends BillingClient {
    /**
     * PRODUCT is the product id in both the product details and every purchase. OFFER_TOKEN is the
     * token of the product's only subscription offer.
     */
    static final String PRODUCT = "vip_month";
    static final String OFFER_TOKEN = "offer-token-month";

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ProductDetails product;
    /**
     * Order ids in the order they were added; owning the same id twice lists it twice, and queries
     * then return two purchases for it.
     */
    private final List<String> owned = new ArrayList<>();
    /**
     * Ids whose purchases are reported with acknowledged true; the list is read each time a
     * Purchase is built.
     */
    private final List<String> acknowledged = new ArrayList<>();

    private PaidPlayStore(Context context, PurchasesUpdatedListener listener) throws Exception {
        this.context = context;
        this.listener = listener;
        // ProductDetails is built through its private String constructor, so it can be parsed from
        // JSON the way the library reads a store reply.
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        // Describes a subscription with one base plan, "month", and one pricing phase of 4990000
        // micros (4.99 USD) billed every P1M.
        product = c.newInstance("{\"productId\":\"" + PRODUCT + "\",\"type\":\"subs\",\"title\":\"VIP\","
                + "\"name\":\"VIP\",\"description\":\"\",\"packageName\":\"" + context.getPackageName() + "\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"month\",\"offerIdToken\":\"" + OFFER_TOKEN + "\","
                + "\"offerTags\":[],\"pricingPhases\":[{\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"USD\","
                + "\"formattedPrice\":\"$4.99\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}");
    }

    /** Puts the store behind the app's pay manager, connected. */
    static PaidPlayStore install(Context context) throws Exception {
        GooglePlayPayManager manager = GooglePlayPayManager.getInstance(context);
        // The manager is passed as the purchases listener, so purchase updates from
        // launchBillingFlow reach it directly. The application context is used for the package
        // name in the JSON.
        PaidPlayStore store = new PaidPlayStore(context.getApplicationContext(), manager);
        // These private field names must match the manager's fields, or getDeclaredField throws
        // NoSuchFieldException and install fails.
        Field client = GooglePlayPayManager.class.getDeclaredField("mBillingClient");
        client.setAccessible(true);
        client.set(manager, store);
        Field connected = GooglePlayPayManager.class.getDeclaredField("mGooglePlayConnected");
        connected.setAccessible(true);
        // The connected flag is set directly, and startConnection is never called here.
        connected.set(manager, true);
        return store;
    }

    /** The account already owns the subscription (bought earlier, e.g. on another phone). */
    void own(String orderId) {
        // Added to both lists, so the purchase is already reported as acknowledged.
        owned.add(orderId);
        acknowledged.add(orderId);
    }

    private Purchase purchase(String orderId) {
        try {
            // The token is "token-" plus the order id, which acknowledgePurchase matches against.
            // The acknowledged flag and purchaseTime are read at the moment of the call, so two
            // builds of one order can differ. The signature is left empty.
            return new Purchase("{\"orderId\":\"" + orderId + "\",\"packageName\":\"" + context.getPackageName()
                    + "\",\"productId\":\"" + PRODUCT + "\",\"purchaseTime\":" + System.currentTimeMillis()
                    + ",\"purchaseState\":0,\"purchaseToken\":\"token-" + orderId + "\",\"acknowledged\":"
                    + acknowledged.contains(orderId) + ",\"autoRenewing\":true}", "");
        } catch (Exception e) {
            // Purchase's JSON constructor declares a checked exception, so the failure is rethrown
            // unchecked for the callers and lambdas.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a new Purchase for each owned id, in the order the ids were added.
     */
    private List<Purchase> ownedPurchases() {
        List<Purchase> list = new ArrayList<>();
        for (String id : owned) {
            list.add(purchase(id));
        }
        return list;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The user confirms the payment sheet: the store now owns a new order.
        String orderId = "GPA.TEST-" + (owned.size() + 1);
        owned.add(orderId);
        // The Purchase is built only when the posted task runs, so its acknowledged flag reflects
        // acknowledgements made before then.
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK),
                Collections.singletonList(purchase(orderId))));
        // OK is returned at once, before the purchase update reaches the listener.
        return result(BillingResponseCode.OK);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        // Whatever the query asks for, it always answers with the single product and no unfetched
        // products.
        main.post(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK),
                QueryProductDetailsResult.create(Collections.singletonList(product), Collections.emptyList())));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        // The list is built before posting, so the answer holds the orders and acknowledged flags
        // as they were at the time of the query.
        List<Purchase> list = ownedPurchases();
        main.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK), list));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        for (String id : owned) {
            // Any owned id whose token matches is marked, and none is added twice. An unknown
            // token changes nothing but still gets OK.
            if (("token-" + id).equals(params.getPurchaseToken()) && !acknowledged.contains(id)) {
                acknowledged.add(id);
            }
        }
        main.post(() -> l.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    @Override
    public void startConnection(BillingClientStateListener l) {
        // Reports a successful setup, even though install has already marked the manager
        // connected.
        main.post(() -> l.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public boolean isReady() {
        // Always ready, matching the CONNECTED state below.
        return true;
    }

    @Override
    public int getConnectionState() {
        return ConnectionState.CONNECTED;
    }

    @Override
    public void endConnection() {
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature is reported as supported.
        return result(BillingResponseCode.OK);
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) {
        // Consumption always answers ITEM_NOT_OWNED and echoes the token it was given.
        main.post(() -> l.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), p.getPurchaseToken()));
    }

    /**
     * This and the following async methods never call their listeners.
     */
    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) {
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
    }
}
