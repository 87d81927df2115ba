package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.ai.activity.AiChatMainActivity;
import com.solbevio.btcontrol.ai.view.AiConverticationInputViewManager;
import com.solbevio.btcontrol.ad.AppOpenManager;
import com.solbevio.btcontrol.logic.MainPageOperationManageViewModel;
import com.solbevio.btcontrol.solution.activity.CustomPlanPreviewActivity;
import com.solbevio.btcontrol.solution.view.QuestionnaireDietResultManager;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;
import com.solbevio.btcontrol.vip.VipSubscriptionDialog;
import com.solbevio.code.ad.TopOnAdManager;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.view.dialog.DiscountDialog;
import com.solbevio.view.dialog.OperationManageDialog;
import com.solbevio.waterdrink.activity.WaterDrinkMainActivity;
import com.solbevio.waterdrink.activity.WaterDrinkStatisticsActivity;
import com.solbevio.waterdrink.activity.WaterTargetActivity;
import com.solbevio.btcontrol.vip.BuyVipActivity;
import com.solbevio.btcontrol.vip.MyVipProductManageActivity;
import com.solbevio.btcontrol.vip.VipActivity;
import com.solbevio.btcontrol.vip.VipOrderHistoryActivity;
import com.solbevio.btcontrol.vip.VipRestorePurchaseFailDialog;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.dialog.VipPaySuccessDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import stubserver.StubServer;

/** The VIP banner, the buy and member pages, restore, subscription and order history. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String EMAIL = "vip@example.com";
    /** The app's bus key on which the app-open ad reports its state to the launcher. */
    private static final String ADS = "ADS_LOAD_STATE_ACTION";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A new process has a new event bus: one left from an earlier test can hold a delivery to
        // the main thread that was never run, and then delivers nothing more.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // What a new process starts with: no ad SDK started, no ad state.
        TopOnAdManager.adIsInit = false;
        LiveDataBus.get().with(ADS).setValue(null);
        server = AppHarness.startServer();
        AppHarness.signedUpUser(server, EMAIL, "secret1");
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.stop(server);
    }

    /** The Me tab of the started app, once its VIP banner reflects the stored membership. */
    private MainActivity meTab() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // the start's membership check has answered, and the app has kept its answer
        String kept = "vip_info_" + server.accountId(EMAIL);
        AppHarness.await(() -> PrefsUtil.getInstance(main).getValue(kept, null) != null);
        AppHarness.tap(main.findViewById(R.id.me_rb));
        AppHarness.await(() -> main.findViewById(R.id.vip_buy_entry) != null);
        return main;
    }

    /** A member on the server; the app learns it through the sync MainActivity starts. */
    private long member(long start, long end) {
        long id = server.accountId(EMAIL);
        server.setMember(id, "vip_month", start, end);
        return id;
    }

    /** The dialog of this kind that the screen shows now, or null. */
    private static Dialog shown(Class<? extends Dialog> kind, android.app.Activity screen) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && c != screen) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (kind.isInstance(d) && d.isShowing() && c == screen) {
                return d;
            }
        }
        return null;
    }

    private boolean appSeesVip() {
        DataEngine engine = DataEngine.getInstance(RuntimeEnvironment.getApplication());
        return engine.isVipValid(engine.getMainRole());
    }

    /** A user who never was a member gets the new user's offer on the Me tab; it opens the buy page. */
    @Test
    public void aFreeUserTapsTheVipBannerAndGetsTheBuyPage() throws Exception {
        MainActivity main = meTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.vip_buy_entry).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.vip_info_view).getVisibility());
        assertEquals(main.getString(R.string.free_trial2), ((TextView) main.findViewById(R.id.entry1_btn)).getText().toString());
        AppHarness.tap(main.findViewById(R.id.vip_buy_entry));
        BuyVipActivity buy = AppHarness.next(main, BuyVipActivity.class);
        assertFalse(buy.isFinishing());
    }

    @Test
    public void aMemberSeesTheMemberPageWithTheEndDate() throws Exception {
        long now = System.currentTimeMillis();
        member(now - 10 * DAY, now + 20 * DAY);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.await(this::appSeesVip);
        AppHarness.tap(main.findViewById(R.id.me_rb));
        assertEquals(View.VISIBLE, main.findViewById(R.id.vip_info_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.vip_buy_entry).getVisibility());
        AppHarness.tap(main.findViewById(R.id.vip_info_view));
        VipActivity vip = AppHarness.next(main, VipActivity.class);
        String end = TimeUtil.formatDateTime(new Date(now + 20 * DAY), "yyyy-MM-dd");
        AppHarness.await(() -> ((TextView) vip.findViewById(R.id.vip_end_time_tv)).getText().toString().contains(end));
    }

    @Test
    public void aLapsedMembershipSendsTheBannerToTheBuyPageAgain() throws Exception {
        long now = System.currentTimeMillis();
        member(now - 60 * DAY, now - 5 * DAY);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        DataEngine engine = DataEngine.getInstance(RuntimeEnvironment.getApplication());
        AppHarness.await(() -> engine.hasVipInfo(engine.getMainRole()));
        AppHarness.tap(main.findViewById(R.id.me_rb));
        assertEquals(View.VISIBLE, main.findViewById(R.id.vip_buy_entry).getVisibility());
        assertEquals(main.getString(R.string.renewal_now),
                ((TextView) main.findViewById(R.id.entry1_btn)).getText().toString());
        AppHarness.tap(main.findViewById(R.id.vip_buy_entry));
        AppHarness.next(main, BuyVipActivity.class);
    }

    /** A plan bought in the store and confirmed by the server: the subscription screen shows its price, period and renewal. */
    @Test
    public void aMemberManagesTheSubscription() throws Exception {
        server.putCatalog("vipconfig", "[{\"productid\":\"" + PaidPlayStore.PRODUCT + "\"}]");
        MainActivity main = meTab();
        PaidPlayStore.install(main);
        AppHarness.tap(main.findViewById(R.id.vip_buy_entry));
        BuyVipActivity buy = AppHarness.next(main, BuyVipActivity.class);
        ViewGroup products = buy.findViewById(R.id.vip_products_list);
        AppHarness.await(() -> products.getChildCount() == 1);
        long now = System.currentTimeMillis();
        member(now, now + 30 * DAY);
        AppHarness.tap(buy.findViewById(R.id.start_buy_bt));
        AppHarness.await(() -> shown(VipPaySuccessDialog.class, buy) != null);
        AppHarness.tap(shown(VipPaySuccessDialog.class, buy).findViewById(R.id.close_bt));
        VipActivity vip = AppHarness.next(buy, VipActivity.class);
        ViewGroup options = vip.findViewById(R.id.vip_manage_options);
        AppHarness.tap(options.getChildAt(0));
        MyVipProductManageActivity manage = AppHarness.next(vip, MyVipProductManageActivity.class);
        String start = TimeUtil.formatDateTime(new Date(now), "yyyy.MM.dd");
        AppHarness.await(() -> ((TextView) manage.findViewById(R.id.active_date_tv)).getText().toString().equals(start));
        // the monthly plan of PaidPlayStore: 4.99 USD a month, renewing
        String plan = ((TextView) manage.findViewById(R.id.order_type_tv)).getText().toString();
        assertTrue(plan, plan.startsWith(manage.getString(R.string.vip_order_type_month) + "(4.99"));
        assertTrue(plan, plan.endsWith("/" + manage.getString(R.string.months) + ")"));
        assertEquals(manage.getString(R.string.has_opened), ((TextView) manage.findViewById(R.id.renewal_state_tv)).getText().toString());
    }

    @Test
    public void restoringWithNothingBoughtShowsTheRestoreFailure() throws Exception {
        MainActivity main = meTab();
        AppHarness.tap(main.findViewById(R.id.vip_buy_entry));
        BuyVipActivity buy = AppHarness.next(main, BuyVipActivity.class);
        AppHarness.tap(buy.findViewById(R.id.restore_buy_bt));
        Dialog restore = ShadowDialog.getLatestDialog();
        AppHarness.tap(restore.findViewById(R.id.restore_bt));
        AppHarness.await(() -> shown(VipRestorePurchaseFailDialog.class, buy) != null);
        assertFalse(appSeesVip());
    }

    @Test
    public void theOrderHistoryOpensFromTheBuyPage() throws Exception {
        MainActivity main = meTab();
        AppHarness.tap(main.findViewById(R.id.vip_buy_entry));
        BuyVipActivity buy = AppHarness.next(main, BuyVipActivity.class);
        AppHarness.tap(buy.findViewById(R.id.vip_buy_his_bt));
        VipOrderHistoryActivity history = AppHarness.next(buy, VipOrderHistoryActivity.class);
        AppHarness.await(() -> history.findViewById(R.id.loading_progress_bar).getVisibility() == View.GONE);
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) history.findViewById(R.id.order_list)).getAdapter().getItemCount());
    }

    @Test
    public void buyingAPlanSendsThePlayOrderToTheServerButPaymentAloneUnlocksNothing() throws Exception {
        server.putCatalog("vipconfig", "[{\"productid\":\"" + PaidPlayStore.PRODUCT + "\"}]");
        MainActivity main = meTab();
        PaidPlayStore.install(main);
        AppHarness.tap(main.findViewById(R.id.vip_buy_entry));
        BuyVipActivity buy = AppHarness.next(main, BuyVipActivity.class);
        ViewGroup products = buy.findViewById(R.id.vip_products_list);
        AppHarness.await(() -> products.getChildCount() == 1);
        for (int bought = 0; bought < 2; bought++) { // after each buy the app resubmits every owned purchase
            AppHarness.tap(buy.findViewById(R.id.start_buy_bt));
            Dialog paying = ShadowDialog.getLatestDialog();
            AppHarness.await(() -> !paying.isShowing());
        }
        // The server has not confirmed a membership for the order: no VIP, and the buy page stays.
        assertFalse(appSeesVip());
        assertFalse(buy.isFinishing());
        AppHarness.tap(buy.findViewById(R.id.vip_buy_his_bt));
        VipOrderHistoryActivity history = AppHarness.next(buy, VipOrderHistoryActivity.class);
        androidx.recyclerview.widget.RecyclerView orders = history.findViewById(R.id.order_list);
        AppHarness.await(() -> orders.getAdapter().getItemCount() == 2); // one row a purchase
    }

    @Test
    public void restoringAPlaySubscriptionTheServerConfirmsOpensTheMemberPage() throws Exception {
        MainActivity main = meTab();
        PaidPlayStore.install(main).own("GPA.EARLIER-1");
        AppHarness.tap(main.findViewById(R.id.vip_buy_entry));
        BuyVipActivity buy = AppHarness.next(main, BuyVipActivity.class);
        long now = System.currentTimeMillis();
        member(now - DAY, now + 30 * DAY);
        AppHarness.tap(buy.findViewById(R.id.restore_buy_bt));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.restore_bt));
        AppHarness.await(() -> shown(VipPaySuccessDialog.class, buy) != null);
        assertTrue(appSeesVip());
        AppHarness.tap(shown(VipPaySuccessDialog.class, buy).findViewById(R.id.close_bt));
        AppHarness.await(buy::isFinishing);
        AppHarness.next(buy, VipActivity.class);
    }

    /** A user who answered the plan questionnaire earlier: the answers sent through its view-model. */
    private void answeredPlanQuestionnaire() throws Exception {
        QuestionnaireMainViewModel questionnaire = new QuestionnaireMainViewModel(RuntimeEnvironment.getApplication());
        QuestionnaireEntity e = questionnaire.getEntity();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        e.setCurrentWeight(70);
        e.setTargetWeight(65);
        e.setTargetDate(TimeUtil.formatDateTime(new Date(System.currentTimeMillis() + 60 * DAY), "yyyy-MM-dd"));
        e.setPace("moderate");
        e.setBmiStatus("normal");
        e.setDailyActivityStatus("sedentary");
        e.setDietBehaviorType(QuestionnaireDietResultManager.DIET_BEHAVIOR_TYPE_3);
        e.setPsychProfile(com.solbevio.btcontrol.solution.view.QuestionnairePsyResult1Manager.PSYCH_PROFILE_TYPE_5);
        e.setPsychAnswers(gson.fromJson("{q1:A,q2:A,q3:A,q4:A,q5:A,q6:A,q7:A,q8:A,q9:A,q10:A}", QuestionnaireEntity.PsychAnswersDTO.class));
        e.setDietBehaviorAnswers(gson.fromJson("{q1:A,q2:A,q3:A,q4:A,q5:A,q6:A,q7:A,q8:A}", QuestionnaireEntity.DietBehaviorAnswersDTO.class));
        questionnaire.submitQuestionnaire();
        AppHarness.await(() -> AiCustomPlanManager.getInstance(RuntimeEnvironment.getApplication()).getQuestionnaireEntity() != null);
    }

    /** The plan preview's buy button offers the store's plans in a dialog; buying one starts the Play purchase. */
    @Test
    public void thePlanPreviewOffersTheStorePlansInADialog() throws Exception {
        server.putCatalog("vipconfig", "[{\"productid\":\"" + PaidPlayStore.PRODUCT + "\"}]");
        answeredPlanQuestionnaire();
        MainActivity main = AppHarness.startApp(MainActivity.class);
        PaidPlayStore.install(main);
        // the chat has no opener on this version's main screen: started with its own starter (as AiTest)
        AiChatMainActivity.toActivity(main, 0, null);
        AiChatMainActivity chat = AppHarness.next(main, AiChatMainActivity.class);
        androidx.recyclerview.widget.RecyclerView features = chat.findViewById(R.id.feature_rv);
        int plan = AiConverticationInputViewManager.FEATURE.AI_CUSTOM_PLAN.ordinal();
        features.scrollToPosition(plan);
        AppHarness.await(() -> features.findViewHolderForAdapterPosition(plan) != null);
        AppHarness.tap(features.findViewHolderForAdapterPosition(plan).itemView);
        CustomPlanPreviewActivity preview = AppHarness.next(chat, CustomPlanPreviewActivity.class);
        AppHarness.tap(preview.findViewById(R.id.vip_buy_ll));
        Dialog offers = shown(VipSubscriptionDialog.class, preview);
        assertNotNull(offers);
        ViewGroup rows = offers.findViewById(R.id.vip_products_list);
        AppHarness.await(() -> rows.getChildCount() == 1);
        AppHarness.tap(offers.findViewById(R.id.start_buy_bt));
        assertFalse(offers.isShowing());
        Dialog paying = ShadowDialog.getLatestDialog();
        AppHarness.await(() -> !paying.isShowing());
        // paid in the store, but the server grants no membership: the offer stays
        assertFalse(appSeesVip());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.vip_buy_ll).getVisibility());
    }

    /** The water statistics page, reached from the Home water card, with its banner place. */
    private View waterBannerPlace(MainActivity main) throws Exception {
        AppHarness.await(() -> main.findViewById(R.id.water_drink_view) != null && main.findViewById(R.id.water_drink_view).isShown());
        // Home reloads its cards when a sync ends, a failed one too; a tap that meets the reload is made again
        AppHarness.await(() -> {
            View entry = main.findViewById(R.id.water_drink_view).findViewById(R.id.drink_entry);
            if (entry.isShown() && entry.hasOnClickListeners()) {
                AppHarness.tap(entry);
            }
            return Shadows.shadowOf(main).peekNextStartedActivity() != null;
        });
        WaterDrinkMainActivity water = AppHarness.next(main, WaterDrinkMainActivity.class);
        // a user with no water goal sees the goal guide over the page; its tap opens the goal page, and back comes here
        AppHarness.await(() -> water.findViewById(R.id.water_goal_set_guide) != null);
        AppHarness.tap(water.findViewById(R.id.water_goal_set_guide));
        AppHarness.next(water, WaterTargetActivity.class).finish();
        AppHarness.tap(water.findViewById(com.solbevio.waterdrink.R.id.avg_drink_view));
        WaterDrinkStatisticsActivity stats = AppHarness.next(water, WaterDrinkStatisticsActivity.class);
        ShadowLooper.idleMainLooper();
        return stats.findViewById(R.id.applovin_banner_container);
    }

    /** A free user's start asks for the app-open ad; "no ad" lets the start go on, and banner places stay empty. */
    @Test
    public void aFreeUserStartsThroughTheAppOpenAdAndTheBannersAskForAds() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        assertEquals(AppOpenManager.LOAD_FAILE_ADS, LiveDataBus.get().with(ADS).getValue());
        assertTrue(TopOnAdManager.adIsInit);
        View banner = waterBannerPlace(main);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(0, ((ViewGroup) banner).getChildCount());
    }

    /** Once the app knows the membership, a start has no app-open ad and no ad SDK, and banner places are hidden. */
    @Test
    public void aMemberStartsWithoutAdsAndTheBannersAreHidden() throws Exception {
        long now = System.currentTimeMillis();
        member(now - DAY, now + 30 * DAY);
        AppHarness.startApp(MainActivity.class);
        AppHarness.await(this::appSeesVip);
        // started again later: what the process kept of ads is gone
        TopOnAdManager.adIsInit = false;
        LiveDataBus.get().with(ADS).setValue(null);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        assertNull(LiveDataBus.get().with(ADS).getValue());
        assertEquals(View.GONE, waterBannerPlace(main).getVisibility());
        assertFalse(TopOnAdManager.adIsInit);
    }

    /** The Home of a user who went through the Home guide earlier, in a new process. */
    private MainActivity homeAfterTheGuide() throws Exception {
        PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).setMainGuideTreadStpe(true);
        // a new process has loaded no operations yet: the once-a-minute throttle is a static the test JVM keeps
        Field refreshed = MainPageOperationManageViewModel.class.getDeclaredField("lastRefreshTime");
        refreshed.setAccessible(true);
        refreshed.set(null, 0L);
        CSApplication.isFirstOpenPopDialog = true;
        CSApplication.isFirstOpenSuspensionDialog = true;
        CSApplication.isFirstOpenDiscountDialog = true;
        return AppHarness.startApp(MainActivity.class);
    }

    /** The server's operation popup shows once on Home; touching it opens the VIP offer it links to. */
    @Test
    public void theServersOperationPopupShowsOnHomeAndLeadsToTheVipOffer() throws Exception {
        server.putCatalog("operations", "[{\"id\":7,\"position\":1,\"status\":1,\"imageUrl\":\"pop.png\","
                + "\"linkTo\":2,\"popUpDay\":1,\"popUpNum\":1}]");
        MainActivity main = homeAfterTheGuide();
        AppHarness.await(() -> shown(OperationManageDialog.class, main) != null);
        Dialog popup = shown(OperationManageDialog.class, main);
        assertEquals(1, PrefsUtil.getInstance(main).getOperationManagePopNum());
        AppHarness.tap(popup.findViewById(R.id.pop_iv)); // the picture's middle, below its closing band
        assertFalse(popup.isShowing());
        AppHarness.next(main, BuyVipActivity.class);
    }

    /** The server's floating banner shows on Home until the user closes it. */
    @Test
    public void theServersFloatingBannerShowsOnHomeUntilClosed() throws Exception {
        server.putCatalog("operations", "[{\"id\":8,\"position\":3,\"status\":1,\"imageUrl\":\"float.png\","
                + "\"linkTo\":2,\"popUpDay\":1,\"popUpNum\":2}]");
        MainActivity main = homeAfterTheGuide();
        View floating = main.findViewById(R.id.suspension_ll);
        AppHarness.await(() -> floating.getVisibility() == View.VISIBLE);
        AppHarness.tap(((View) floating.getParent()).findViewById(R.id.close_bt));
        assertEquals(View.GONE, floating.getVisibility());
        assertEquals(1, PrefsUtil.getInstance(main).getOperationManageSuspensionNum());
    }

    /** An operation popup that names a store plan is the VIP discount offer, with the store's price. */
    @Test
    public void theServersDiscountOfferShowsTheStorePriceOnHomeAndLeadsToTheBuyPage() throws Exception {
        server.putCatalog("vipconfig", "[{\"productid\":\"" + PaidPlayStore.PRODUCT + "\"}]");
        server.putCatalog("operations", "[{\"id\":9,\"position\":1,\"status\":1,\"imageUrl\":\"sale.png\",\"linkTo\":2,"
                + "\"popUpDay\":1,\"popUpNum\":1,\"countdownTimer\":3600,\"androidProductid\":\"" + PaidPlayStore.PRODUCT + "\"}]");
        PaidPlayStore.install(RuntimeEnvironment.getApplication());
        MainActivity main = homeAfterTheGuide();
        AppHarness.await(() -> shown(DiscountDialog.class, main) != null);
        Dialog offer = shown(DiscountDialog.class, main);
        assertNull(shown(OperationManageDialog.class, main));
        assertTrue(((TextView) offer.findViewById(R.id.source_tv)).getText().toString().contains("4.99"));
        assertEquals(1, PrefsUtil.getInstance(main).getOperationManageDiscountPopNum());
        // the countdown reads hours, minutes, seconds and then the price
        ViewGroup counter = (ViewGroup) offer.findViewById(R.id.minute_tv).getParent();
        int seconds = counter.indexOfChild(offer.findViewById(R.id.second_tv));
        assertEquals(counter.indexOfChild(offer.findViewById(R.id.minute_tv)) + 1, seconds);
        assertTrue(seconds < counter.indexOfChild(offer.findViewById(R.id.price_ll)));
        // the box below the price says what it does
        AppHarness.tapText(offer.findViewById(R.id.recent_ll), main.getString(R.string.fasting_notice_not_again));
        assertTrue(PrefsUtil.getInstance(main).getRecentHideDiscountShow());
        AppHarness.tap(offer.findViewById(R.id.confirm_button));
        assertFalse(offer.isShowing());
        BuyVipActivity buy = AppHarness.next(main, BuyVipActivity.class);
        // below the offer row, the last feature row scrolls into sight whole while the buy button stays in sight
        ViewGroup features = buy.findViewById(R.id.vip_feature_items);
        ViewGroup products = buy.findViewById(R.id.vip_products_list);
        AppHarness.await(() -> products.getChildCount() > 0 && features.getChildCount() > 0);
        View last = features.getChildAt(features.getChildCount() - 1);
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        for (View row : new View[] {last, buy.findViewById(R.id.start_buy_bt)}) {
            Rect seen = new Rect();
            boolean whole = row.getHeight() > 0 && row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight();
            assertTrue((row == last ? "the last feature row" : "the buy button") + " shows " + seen + " of " + row.getHeight() + " px", whole);
        }
    }
}
