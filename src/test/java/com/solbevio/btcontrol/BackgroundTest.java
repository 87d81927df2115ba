/*
 * Robolectric tests of the app's background work, each run against a fresh stub server: cloud sync
 * of weighings and meals, the WorkManager sync worker, home-screen widgets, member pictures, log
 * upload, Google Fit writes, analytics consent, and services restarted without an intent. setUp
 * gives the application its package's process name, clears WorkManager's static instances and
 * signs up a user. Every test therefore begins with that user's main member, and tearDown stops
 * the server. The helpers build data as the app would (weighing, meal), act for the system
 * (running a started SyncService, reporting a network, delivering a widget update), or read
 * results back (local, todaysMeals, shows, text). Most tests wait with AppHarness.await for work
 * that runs on other threads or after server answers before they assert.
 */
package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.FitnessStore;
import com.google.android.gms.fitness.data.DataType;
import com.solbevio.btcontrol.activity.InitActivity;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.report.HandAddWeightDialog;
import com.solbevio.btcontrol.activity.setting.GoogleFitActivity;
import com.solbevio.btcontrol.activity.setting.SettingActivity;
import com.solbevio.btcontrol.app_widgets.AppWidgetSmallDataFoodsProvider;
import com.solbevio.btcontrol.app_widgets.AppWidgetSmallDataWeightProvider;
import com.solbevio.btcontrol.app_widgets.AppWidgetWeekWeightProvider;
import com.solbevio.btcontrol.app_widgets.AppWidgetsActivity;
import com.solbevio.btcontrol.app_widgets.WeightAppWidgetsActivity;
import com.solbevio.btcontrol.app_widgets.WeightBigWidget;
import com.solbevio.btcontrol.app_widgets.WidgetJumpEntryUtils;
import com.solbevio.btcontrol.fragment.dynamic.DynamicFragment;
import com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel;
import com.solbevio.btcontrol.new_setting.bean.Type;
import com.solbevio.btcontrol.app_widgets.DrinkBigWidget;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.receiver.AppWidgetEventReceiver;
import com.solbevio.btcontrol.service.SyncService;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.business.SyncWorkManager;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.HealthIndicesInfo;
import com.solbevio.mode.IndexType;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WaterBean;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.ruler.RulerWheel1;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.waterdrink.utils.UnitStr;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Cloud sync, the sync worker, the home-screen widgets, server pictures, Google Fit and analytics. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000. Tests use it to date weighings
     * one or two days back.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Created in setUp and stopped in tearDown. Tests also query it directly for account ids,
     * stored records and uploaded objects.
     */
    private StubServer server;
    /**
     * Every helper reads this application's preferences, databases and shadowed system services.
     */
    private Application app;

    /**
     * The process name must be set and the old WorkManager cleared before anything in the test
     * asks WorkManager for an instance, so the instance made then belongs to this test's
     * application.
     */
    @Before
    public void setUp() throws Exception {
        // Started first, because signing up the user needs a running server.
        server = AppHarness.startServer();
        app = RuntimeEnvironment.getApplication();
        // As on a phone, the app's main process bears its package's name (Robolectric leaves it
        // unset, and WorkManager then takes the app for a secondary process and runs no work).
        app.getApplicationInfo().processName = app.getPackageName();
        // Runs after the process name is set, so the WorkManager created later in the test sees
        // the main process.
        noWorkManagerYet();
        // Each test runs as this user. The same e-mail and password return in the picture test's
        // sign-in and in the log test's accountId lookup.
        AppHarness.signedUpUser(server, "bg@example.com", "secret1");
    }

    /** A new process has no WorkManager yet (Robolectric keeps the last test's one, bound to that test's app). */
    private static void noWorkManagerYet() throws Exception {
        // Both static fields are cleared, so neither the instance left by the last test nor one
        // set in its place can be handed out again.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            // The fields are private, so reflection must open them. set(null, null) writes the
            // static field, since no object is given.
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.stop(server);
    }

    /**
     * Looked up on each call, so it follows whichever member DataEngine holds as main after
     * sign-up.
     */
    private RoleInfo mainRole() {
        return DataEngine.getInstance(app).getMainRole();
    }

    /** A weighing of the main member at time t (id 0: not yet on the server). */
    private WeightEntity weighing(float kg, long t) {
        WeightEntity w = new WeightEntity();
        // The role and account ids tie the weighing to the signed-up user's main member. The id
        // field is never set here.
        w.setRole_id(mainRole().getId());
        w.setAccount_id(mainRole().getAccount_id());
        w.setWeight(kg);
        // The time is kept as formatted text, and local() later finds the row by this exact
        // string, so both must use the same pattern.
        w.setWeight_time(TimeUtil.formatDateTime(new Date(t), "yyyy-MM-dd HH:mm:ss"));
        return w;
    }

    /** Runs the SyncService start the app asked for, as the system runs a started service. */
    private void systemRunsTheSyncService() {
        Intent sent;
        // Started services queue up in order. Intents for other services are skipped until a
        // SyncService intent comes up, and running out of intents fails the test with the message.
        do {
            sent = Shadows.shadowOf(app).getNextStartedService();
            assertNotNull("the app started no SyncService", sent);
        } while (!SyncService.class.getName().equals(sent.getComponent().getClassName()));
        // create, then startCommand with flags 0 and start id 1, runs the service as the system's
        // first start would, handing it the app's own intent.
        Robolectric.buildService(SyncService.class, sent).create().startCommand(0, 1);
    }

    /** The system reports a validated internet connection to whoever listens for one. */
    private void networkComesUp() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A bare capabilities object gets both the internet and the validated flag, the pair that
        // marks a usable connection to callbacks that check for it.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The shadow's current active network is reused, so the capabilities attach to the network
        // the app would query.
        Network network = cm.getActiveNetwork();
        Shadows.shadowOf(cm).setNetworkCapabilities(network, caps);
        // Only callbacks registered at this moment are told, each getting onAvailable and then
        // onCapabilitiesChanged. This is why the sync-worker test repeats the call inside its
        // wait.
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, caps);
        }
    }

    /**
     * Finds the row by member id and time text, so it works for a WeightEntity whose id the
     * database never filled in. It returns null when this phone has no such row.
     */
    private WeightEntity local(WeightEntity w) {
        return RoleDataDBUtil.getInstance(app).findRoleDataByRoleIdAndTime(w.getRole_id(), w.getWeight_time());
    }

    /** The user's other phone uploads a weighing to the account. */
    private void otherPhoneUploads(WeightEntity w) {
        // A separate ApiImpl plays the other phone and calls the server synchronously. The tests
        // that follow rely on this phone's database staying unchanged by it.
        Object stored = new ApiImpl(app).updateRoleDataSync(Collections.singletonList(w));
        // A null result means the server did not accept the upload.
        assertNotNull(stored);
    }

    // ------------------------------------------------------------------ cloud sync

    @Test
    public void aWeighingMadeOfflineIsPushedWhenTheAppStarts() throws Exception {
        WeightEntity w = weighing(61.3f, System.currentTimeMillis() - 3600_000L);
        DataEngine.getInstance(app).storeRoleData(w);
        // The precondition: the row exists only locally. The wait below passes once syncing gives
        // the row a server id.
        assertEquals(0L, local(w).getId());
        // Starting the app only queues a SyncService start, which Robolectric does not run by
        // itself, so the next line runs it as the system would.
        AppHarness.startApp(MainActivity.class);
        systemRunsTheSyncService();
        AppHarness.await(() -> local(w).getId() != 0);
    }

    @Test
    public void aNewPhoneLoadsTheAccountsWeighingsAtStart() throws Exception {
        WeightEntity w = weighing(64.2f, System.currentTimeMillis() - 2 * DAY);
        // Uploaded by the other phone only. The assertNull confirms this phone has not stored it
        // yet.
        otherPhoneUploads(w);
        assertNull(local(w));
        // No service is run by hand here: starting MainActivity alone must bring the account's
        // weighing down.
        AppHarness.startApp(MainActivity.class);
        AppHarness.await(() -> local(w) != null);
        // Compared with a 0.01 tolerance, since the weight is a float that went to the server and
        // back.
        assertEquals(64.2f, local(w).getWeight(), 0.01f);
    }

    @Test
    public void aRefreshSyncPullsWhatTheOtherPhoneAddedAndDeleted() throws Exception {
        // kept is one day old and must vanish from this phone. added, ten minutes old, must
        // appear. Both changes happen on the server only.
        WeightEntity kept = weighing(63.0f, System.currentTimeMillis() - DAY);
        otherPhoneUploads(kept);
        DynamicFragment homeTab = homeTab(AppHarness.startApp(MainActivity.class));
        View home = homeTab.getView();
        // Waiting until Home shows 63.0 makes sure the first load is over, so only the refresh can
        // bring the later changes.
        AppHarness.await(() -> shows(home, "63.0"));
        WeightEntity added = weighing(62.4f, System.currentTimeMillis() - 600_000L);
        otherPhoneUploads(added);
        // The local row carries the server id, so sending it back with isdelete 1 marks that same
        // server record deleted instead of adding another.
        WeightEntity gone = local(kept);
        gone.setIsdelete(1);
        otherPhoneUploads(gone);
        // The user pulls Home down: the refresh layout shows its spinner and calls its listener.
        SwipeRefreshLayout pull = home.findViewById(R.id.swipe);
        // SwipeRefreshLayout has no public way to fire a pull, so the spinner is set by hand and
        // the private listener is called through reflection. isRefreshing turning false marks the
        // end of the refresh.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        AppHarness.await(() -> !pull.isRefreshing());
        // the load Home started as the refresh ended: read on Home's worker thread, then shown
        android.os.Handler worker = ReflectionHelpers.getField(homeTab, "mAsyncHandler");
        boolean[] loaded = {false};
        worker.post(() -> loaded[0] = true);
        AppHarness.await(() -> loaded[0]);
        // Runs the main-thread posts that put the loaded values on screen.
        ShadowLooper.idleMainLooper();
        // Both the pulled addition and the pulled deletion must have reached the local database.
        assertTrue(local(added) != null && local(kept) == null);
        assertTrue(shows(home, "62.4"));
        assertFalse(shows(home, "63.0"));
    }

    /**
     * Home is found as the DynamicFragment among MainActivity's fragments. If none is present, the
     * test fails at once.
     */
    private static DynamicFragment homeTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) {
                return (DynamicFragment) f;
            }
        }
        throw new AssertionError("no Home");
    }

    /** Whether a shown text under v holds the given text. */
    private static boolean shows(View v, String text) {
        // contains, not equals, so a number inside a longer label still counts. Hidden views never
        // match.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theSyncWorkerUploadsPendingWeighingsAndFoods() throws Exception {
        WeightEntity w = weighing(60.8f, System.currentTimeMillis() - 7200_000L);
        DataEngine.getInstance(app).storeRoleData(w);
        // A meal stored while the upload failed: on this phone only, not yet synced.
        FoodDBUtil.getInstance(app).createEntity(meal("Rice", 230));
        // Only schedules the worker. The wait below reports a network on every check until both
        // the weighing and the meal carry server ids.
        SyncWorkManager.startSyncWorker(app);
        AppHarness.await(() -> {
            networkComesUp();
            // get(0) is today's only meal, the one stored above.
            return local(w).getId() != 0 && todaysMeals().get(0).getId() != 0;
        });
        // After the worker, no food may remain in the list still waiting for sync.
        assertTrue(FoodDBUtil.getInstance(app).getEntitiesUnsync().isEmpty());
    }

    /** A meal of the main member eaten now (id 0, sync flag 0: not yet on the server). */
    private FoodEntity meal(String name, float kcal) {
        String today = TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd");
        // The constructor's fixed positions take the caller's name and kcal. Today's date and the
        // current time place the meal inside todaysMeals' range.
        return new FoodEntity(0, 0, mainRole().getId(), mainRole().getAccount_id(), name, 1, "g", kcal, 0, 0, 0, 0,
                today, TimeUtil.getCurDateAndTime(), "lunch", "", 0);
    }

    /**
     * Uses today as both start and end, so only meals dated today count. It uses the same date
     * pattern as meal(), so the two agree.
     */
    private List<FoodEntity> todaysMeals() {
        String today = TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd");
        return FoodDBUtil.getInstance(app).getEntitiesByTime(mainRole().getId(), mainRole().getAccount_id(), today, today);
    }

    // ------------------------------------------------------------------ home-screen widgets

    @Test
    public void theWaterWidgetsQuickAddStoresADrinkAndKeepsTheVipButtonsLocked() throws Exception {
        View widget = placedWaterWidget();
        // With no membership, the locked icon of the first quick-add row shows and the working one
        // is gone.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.drink_type_big_add_1_no_vip_iv).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.drink_type_big_add_1_iv).getVisibility());
        tapTheWaterWidgetsAdd();
        String today = TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd");
        // The drink is stored away from the test thread, so the test waits until today's water
        // list holds it.
        AppHarness.await(() -> !WaterDrinkDataEngine.getInstance(app).getWaterDataSync(app, mainRole().getId(), today, today).isEmpty());
        List<WaterBean> drinks = WaterDrinkDataEngine.getInstance(app).getWaterDataSync(app, mainRole().getId(), today, today);
        // The first quick-add stores 250.
        assertEquals(250, drinks.get(0).getWaterIntake());
        assertEquals(1L, drinks.get(0).getDrinkTypeId()); // water (cs_drink_type 1)
        // the drink saved the widget's data in ml; then Unit setting switches to US oz
        AppHarness.await(() -> "ml".equals(PrefsUtil.getInstance(app).getCurRoleWaterUnit()));
        // Index 1 of the unit list is the US ounce choice. The widget must then convert the stored
        // millilitres.
        UnitStr.INSTANCE.setChangeUnit(app, UnitStr.INSTANCE.getUnitListStr(app).get(1));
        // Placed anew, so the view is built with the unit just chosen.
        widget = placedWaterWidget();
        // 250 ml ÷ 29.57 ml per US fluid ounce ≈ 8.45, shown with one decimal as 8.5.
        assertEquals("8.5oz", text(widget, R.id.drink_type_big_value_1_tv));
        assertEquals("Water 8.5oz", text(widget, R.id.drink_type_big_tipes_1_tv));
    }

    @Test
    public void theBigWeightWidgetShowsTheLatestWeighingOnceTheAppHasStarted() throws Exception {
        DataEngine.getInstance(app).storeRoleData(weighing(62.5f, System.currentTimeMillis() - 60_000L));
        AppHarness.startApp(MainActivity.class);
        // The app's start prepares the widget's values; the launcher then asks for the widget.
        AppHarness.await(() -> !"0".equals(PrefsUtil.getInstance(app).getCurRoleWeightLeftValue()));
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        // createWidget makes the provider build the view at once, so the view read next is what
        // the launcher would show.
        int id = widgets.createWidget(WeightBigWidget.class, R.layout.activity_app_widgets_weight_max_layout);
        assertEquals("62.5", ((TextView) widgets.getViewFor(id).findViewById(R.id.weight_big_value_tv)).getText().toString());
    }

    @Test
    public void theTodayWeightWidgetShowsTodaysWeighingAndTheChange() throws Exception {
        DataEngine.getInstance(app).storeRoleData(weighing(63.5f, System.currentTimeMillis() - DAY));
        // Yesterday 63.5 and a minute ago 62.5, so today's value is 62.5 and the change is 62.5 −
        // 63.5 = −1, which the summary must contain.
        DataEngine.getInstance(app).storeRoleData(weighing(62.5f, System.currentTimeMillis() - 60_000L));
        // A role-card style was chosen, but the card is for members only.
        PrefsUtil.getInstance(app).setAppWidgetStyle(DataEngine.getInstance(app).getCurRole(),
                AppWidgetSmallDataWeightProvider.WIDGET_KEY, 1);
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(AppWidgetSmallDataWeightProvider.class, R.layout.small_data_widget_card_layout);
        View widget = widgets.getViewFor(id);
        // Style 1 was chosen, but for a user without membership the card layout is not used, so no
        // root_card view exists.
        assertNull(widget.findViewById(R.id.root_card));
        assertEquals("62.5", ((TextView) widget.findViewById(R.id.value_tv)).getText().toString());
        assertTrue(((TextView) widget.findViewById(R.id.summary_tv)).getText().toString().contains("-1"));
    }

    @Test
    public void theTodayWeightWidgetShowsNoLossWhenTheWeightIsUnchanged() throws Exception {
        // Equal weights a day apart give a change of 0, so the summary may hold no minus sign.
        DataEngine.getInstance(app).storeRoleData(weighing(62.5f, System.currentTimeMillis() - DAY));
        DataEngine.getInstance(app).storeRoleData(weighing(62.5f, System.currentTimeMillis() - 60_000L));
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(AppWidgetSmallDataWeightProvider.class, R.layout.small_data_widget_card_layout);
        // The summary text is also passed as the assert message, so a failure shows it.
        String summary = text(widgets.getViewFor(id), R.id.summary_tv);
        assertFalse(summary, summary.contains("-"));
    }

    @Test
    public void theTodayWeightWidgetSaysSoWhenTheLastWeighingIsOld() throws Exception {
        // The only weighing is two days old and none is from today. The value must read "--" and
        // the summary must show the no-weighing tip.
        DataEngine.getInstance(app).storeRoleData(weighing(63.5f, System.currentTimeMillis() - 2 * DAY));
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(AppWidgetSmallDataWeightProvider.class, R.layout.small_data_widget_card_layout);
        View widget = widgets.getViewFor(id);
        // "--" comes from having no weighing today, not from having no data at all.
        assertEquals("--", ((TextView) widget.findViewById(R.id.value_tv)).getText().toString());
        assertEquals(app.getString(R.string.app_widget_small_weight_none_tips),
                ((TextView) widget.findViewById(R.id.summary_tv)).getText().toString());
    }

    @Test
    public void theMeTabsSmallComponentsSetTheWeightWidgetsColour() throws Exception {
        DataEngine.getInstance(app).storeRoleData(weighing(62.5f, System.currentTimeMillis() - 60_000L));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // Opens the Me tab, then the widget gallery entry (Type.ZUJIAN) found through
        // SettingsTest.meEntry.
        AppHarness.tap(main.findViewById(R.id.me_rb));
        View me = main.findViewById(R.id.root_nsv).getRootView();
        AppHarness.tap(SettingsTest.meEntry(me, Type.ZUJIAN));
        AppWidgetsActivity gallery = AppHarness.next(main, AppWidgetsActivity.class);
        AppHarness.tap(gallery.findViewById(R.id.weight_widgets_ll));
        WeightAppWidgetsActivity set = AppHarness.next(gallery, WeightAppWidgetsActivity.class);
        // the preview shows the widget with the latest weighing
        AppHarness.await(() -> "62.5".equals(text(set.getWindow().getDecorView(), R.id.weight_big_value_tv)));
        // The colour list lives on the weight widget screen opened just before.
        RecyclerView colours = set.findViewById(R.id.color_list);
        // Taps the colour tile of the item at index 3. The stored colour checked below must equal
        // that same index.
        AppHarness.tap(SettingsTest.itemAt(colours, 3).findViewById(R.id.color_fl));
        AppHarness.tap(set.findViewById(R.id.save_bt));
        // Saving finishes the screen.
        assertTrue(set.isFinishing());
        RoleInfo role = DataEngine.getInstance(app).getCurRole();
        // The colour is stored per member and per widget type, here WEIGHT_BIG.
        assertEquals(3, PrefsUtil.getInstance(app).getAppWidgetColor(role, AppWidgetsActivity.WidgetsType.WEIGHT_BIG.name()));
        assertNotNull(PrefsUtil.getInstance(app).getAppWidgetsWeightListData());
        // the water widget's preview shows the chosen drinks (by default water 250/450/650) in its quick-add rows
        AppHarness.tap(gallery.findViewById(R.id.water_widgets_ll));
        WeightAppWidgetsActivity water = AppHarness.next(gallery, WeightAppWidgetsActivity.class);
        // The second quick-add row's tip must name 450, the second default amount.
        assertTrue(text(water.getWindow().getDecorView(), R.id.drink_type_big_tips_2_tv).contains("450"));
    }

    @Test
    public void aSecondIndexPickedForTheWeightWidgetTakesThePlaceOfTheFirstPick() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(main.findViewById(R.id.me_rb));
        AppHarness.tap(SettingsTest.meEntry(main.findViewById(R.id.root_nsv).getRootView(), Type.ZUJIAN));
        AppWidgetsActivity gallery = AppHarness.next(main, AppWidgetsActivity.class);
        AppHarness.tap(gallery.findViewById(R.id.weight_widgets_ll));
        WeightAppWidgetsActivity set = AppHarness.next(gallery, WeightAppWidgetsActivity.class);
        // weight and BMI are shown at first; body fat takes weight's place, then muscle takes body fat's
        RecyclerView indices = set.findViewById(R.id.common_list);
        // Index 2 is body fat and index 3 is muscle. Per the comment above, body fat first
        // replaces weight, then muscle replaces body fat.
        AppHarness.tap(SettingsTest.itemAt(indices, 2));
        AppHarness.tap(SettingsTest.itemAt(indices, 3));
        AppHarness.tap(set.findViewById(R.id.save_bt));
        // The list keeps DataUtil's order and keeps only the shown entries, so the assert checks
        // both which indices remain and their order.
        List<IndexType> shown = new java.util.ArrayList<>();
        for (HealthIndicesInfo info : com.solbevio.btcontrol.app_widgets.DataUtil.INSTANCE.getShowWeightListDate()) {
            if (info.getIndexStatus()) {
                shown.add(info.getIndexType());
            }
        }
        assertEquals(Arrays.asList(IndexType.BMI, IndexType.MUSCLE_WEIGHT), shown);
    }

    private View placedWaterWidget() {
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        // Each call places a new widget instance, so the view reflects the preferences current at
        // that moment.
        return widgets.getViewFor(widgets.createWidget(DrinkBigWidget.class, R.layout.activity_app_widgets_drink_max_layout));
    }

    /** The launcher sends the water widget's add button broadcast, as when the user taps it. */
    private void tapTheWaterWidgetsAdd() throws Exception {
        // The action and target receiver must match the intent the widget built. Otherwise the
        // lookup below finds nothing.
        Intent tap = new Intent(app, AppWidgetEventReceiver.class).setAction("WATER_ACTION");
        // FLAG_NO_CREATE returns null unless the app already made a PendingIntent with this
        // request code and an equal intent, so a water widget must be placed first. assertNotNull
        // checks that it was.
        PendingIntent add = PendingIntent.getBroadcast(app, 131, tap, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(add);
        // send() delivers the app's own broadcast, as the launcher does on a tap.
        add.send();
    }

    /** The weekly widget's "add weight" entry into the running app, then the hand-add dialog's OK. */
    private static void addWeightByHand(MainActivity main, float kg) {
        // Opens the hand-add dialog on the running MainActivity. Idling the main looper lets it
        // show before it is fetched as the latest dialog.
        WidgetJumpEntryUtils.widgetToAppFunc(main, WidgetJumpEntryUtils.ENTRY_ADD_WEIGHT, null);
        ShadowLooper.idleMainLooper();
        HandAddWeightDialog dialog = (HandAddWeightDialog) ShadowDialog.getLatestDialog();
        ((RulerWheel1) dialog.findViewById(R.id.goal_weight_ruler)).setValue(kg, 200);
        // The ruler is set directly instead of being dragged, and OK saves its value.
        AppHarness.tap(dialog.findViewById(R.id.ok_bt));
    }

    /**
     * Throws if the view is missing or is not a TextView, which fails the test at the place that
     * looked.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theFoodAndWeeklyWeightWidgetsFollowWhatTheAppRecords() throws Exception {
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int food = widgets.createWidget(AppWidgetSmallDataFoodsProvider.class, R.layout.small_data_widget_food_card_layout);
        int week = widgets.createWidget(AppWidgetWeekWeightProvider.class, R.layout.widget_weight_week_calendar_card_layout);
        // Before any data exists, both widgets show "--".
        assertEquals("--", text(widgets.getViewFor(food), R.id.value_tv));
        assertEquals("--", text(widgets.getViewFor(week), R.id.recent_valut_tv));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // Waits until the account data has loaded, so the broadcasts checked later follow the new
        // records and not the start.
        AppHarness.await(() -> DataEngine.getInstance(app).isCurrentAccountDataLoaded());
        // Clears the broadcasts sent during the start, so updatedByTheApp can only match one sent
        // after the meal or the weighing.
        Shadows.shadowOf(app).clearBroadcastIntents();
        FoodDataEngine.getInstance(app).createFoodData(Collections.singletonList(meal("Rice", 230)));
        // The 230 kcal rice is today's only meal, so the food widget's value reads 230.
        assertEquals("230", text(updatedByTheApp(AppWidgetSmallDataFoodsProvider.class, food), R.id.value_tv));
        addWeightByHand(main, 72.5f);
        // The weekly widget's latest value follows the 72.5 added through the dialog.
        assertEquals("72.5", text(updatedByTheApp(AppWidgetWeekWeightProvider.class, week), R.id.recent_valut_tv));
    }

    /**
     * The app's update request for this placed widget, handed only to the provider it names, as a
     * phone does (Robolectric hands an explicit broadcast to every receiver of its action); the
     * widget as it then shows.
     */
    private View updatedByTheApp(Class<? extends AppWidgetProvider> provider, int id) throws Exception {
        Intent[] sent = {null};
        // Scans every recorded broadcast and keeps the last one that names this provider and
        // carries this widget id. Broadcasts for other providers or ids are passed over.
        AppHarness.await(() -> {
            for (Intent i : Shadows.shadowOf(app).getBroadcastIntents()) {
                int[] ids = i.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                if (i.getComponent() != null && provider.getName().equals(i.getComponent().getClassName())
                        && ids != null && Arrays.stream(ids).anyMatch(x -> x == id)) {
                    sent[0] = i;
                }
            }
            return sent[0] != null;
        });
        // Cleared so that a later call cannot match this same intent again.
        Shadows.shadowOf(app).clearBroadcastIntents();
        // A fresh provider instance handles the intent directly, so only the named provider
        // redraws the widget.
        provider.getDeclaredConstructor().newInstance().onReceive(app, sent[0]);
        return Shadows.shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
    }

    // ------------------------------------------------------------------ server pictures, Google Fit, analytics

    @Test
    public void aMembersPictureSetOnAnotherPhoneIsFetchedFromTheServerForHome() throws Exception {
        // The picture is 7 by 5. Its width of 7 is what Home's bitmap is checked for later.
        BufferedImage picture = new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB);
        File file = new File(app.getCacheDir(), "face.png");
        ImageIO.write(picture, "png", file);
        boolean[] uploaded = {false};
        ApiImpl otherPhone = new ApiImpl(app);
        // The uploaded flag turns true in onSuccess, and the wait below depends on it.
        otherPhone.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, java.lang.reflect.Type type) {
                uploaded[0] = true;
            }

            @Override
            public void onFailure(String msg, int code) {
                throw new AssertionError(msg);
            }
        });
        // Uploads the picture for the main member, as the other phone would.
        otherPhone.updateIcon(mainRole().getId(), file.getPath());
        AppHarness.await(() -> uploaded[0]);
        // Deleting the local file means Home can only get the picture from the server.
        assertTrue(file.delete());
        // This phone signs in again, and its Home shows the member's picture.
        NewLoginViewModel login = new NewLoginViewModel(app);
        login.onLogin("bg@example.com", null, "secret1");
        AppHarness.await(() -> Boolean.TRUE.equals(login.getLoginStatus().getValue()));
        // Home's member icon is the view awaited below for a bitmap of the uploaded width.
        ImageView icon = homeTab(AppHarness.startApp(MainActivity.class)).getView().findViewById(R.id.user_icon);
        AppHarness.await(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 7);
    }


    /** "Upload log" on the help page puts the zipped app log in the cloud file store, then tells the server its key. */
    @Test
    public void theHelpPageUploadsTheAppLogToTheCloudStore() throws Exception {
        // Sends the cloud file-store hosts to the stub server, which keeps the uploaded objects.
        AppHarness.routeCloudHosts(server);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(main.findViewById(R.id.me_rb));
        AppHarness.tap(SettingsTest.meEntry(main.getWindow().getDecorView(), Type.HELP_CENTER));
        // The help centre is accepted as any Activity class.
        Activity center = AppHarness.next(main, Activity.class);
        // The help page is opened by its label text.
        AppHarness.tapText(center.getWindow().getDecorView(), app.getString(R.string.help));
        Activity help = AppHarness.next(center, com.solbevio.btcontrol.activity.setting.HelpActivity.class);
        AppHarness.tap(help.findViewById(R.id.buttom_upload_log_tv));
        long account = server.accountId("bg@example.com");
        // The appLog record is written once the server is told the key. Its text must hold the log
        // path the key was stored under.
        AppHarness.await(() -> server.records(account, "appLog").contains("okok/log/"));
        // The first uploaded key is taken as the log's.
        String key = server.uploadedKeys().get(0);
        byte[] zip = server.uploaded(key);
        // A zip file begins with the bytes "PK". ISO_8859_1 maps each byte to one char, so exactly
        // the first two bytes are compared.
        assertEquals("PK", new String(zip, 0, 2, java.nio.charset.StandardCharsets.ISO_8859_1));
        // The record must name the same key in its log field.
        assertTrue(server.records(account, "appLog").contains("\"log\":\"" + key + "\""));
    }

    @Test
    public void googleFitTurnedOnInSettingsReceivesWeighingsAndDrinks() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(main.findViewById(R.id.me_rb));
        View me = main.findViewById(R.id.root_nsv).getRootView();
        AppHarness.tap(SettingsTest.meEntry(me, Type.SET_UP));
        SettingActivity settings = AppHarness.next(main, SettingActivity.class);
        // Opens the Google Fit settings by their label.
        AppHarness.tapText(settings.getWindow().getDecorView(), app.getString(R.string.andkey_settingGoogleFit));
        GoogleFitActivity fit = AppHarness.next(settings, GoogleFitActivity.class);
        // Google's side (no Play services here): the phone's Google account holds the weight,
        // body-fat and hydration write access for this app, as Google's permission screen leaves it once granted.
        FitnessOptions granted = FitnessOptions.builder()
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_HYDRATION, FitnessOptions.ACCESS_WRITE).build();
        // Built with the first two scopes the granted options imply, then saved as the default
        // sign-in, so the app's permission check finds them.
        GoogleSignInAccount account = GoogleSignInAccount.fromAccountAndScopes(new Account("bg@example.com", "com.google"),
                granted.getImpliedScopes().get(0), granted.getImpliedScopes().get(1));
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(account, GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Connecting asks for Google's permission screen for a result. The test answers RESULT_OK
        // with no data.
        AppHarness.tap(fit.findViewById(R.id.google_fit_connect));
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(fit).getNextStartedActivityForResult();
        assertNotNull("Google's permission screen was not asked for", asked);
        Shadows.shadowOf(fit).receiveResult(asked.intent, Activity.RESULT_OK, null);
        // After the grant, the button shows the "open" status string.
        assertEquals(app.getString(R.string.status_open), text(fit.getWindow().getDecorView(), R.id.google_fit_connect));

        addWeightByHand(main, 72.5f);
        // FitnessStore.inserted() records what the app wrote. The wait matches the 72.5 weight in
        // its text.
        AppHarness.await(() -> FitnessStore.inserted().toString().contains("weight(f)=72.5"));
        placedWaterWidget();
        tapTheWaterWidgetsAdd();
        // The 250 ml quick-add reaches Fit as a hydration volume in litres: 250 ÷ 1000 = 0.25.
        AppHarness.await(() -> FitnessStore.inserted().toString().contains("volume(f)=0.25"));
    }

    /** The analytics start only once the terms are accepted, and at once on later starts. */
    @Test
    public void analyticsStartOnlyOnceThePrivacyTermsAreAccepted() throws Exception {
        PrefsUtil.getInstance(app).setPrivacyAgreementStatus(false);
        // isInit is static, so a value left by an earlier test or step would hide whether this
        // start sets it.
        UMConfigure.isInit = false; // as in a new process
        Robolectric.buildActivity(InitActivity.class).setup();
        // With consent unset, the latest dialog is the consent prompt, and analytics must still be
        // off while it shows.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertFalse(UMConfigure.isInit);
        // Tapping agree turns analytics on within the tap itself, since isInit is checked right
        // after with no idling.
        AppHarness.tap(consent.findViewById(R.id.agree_tv));
        assertTrue(UMConfigure.isInit);
        // a later start, with the consent kept, starts them at once
        UMConfigure.isInit = false;
        // Consent is now stored, so starting the activity alone must turn analytics on.
        Robolectric.buildActivity(InitActivity.class).setup();
        assertTrue(UMConfigure.isInit);
    }

    /** The system restarts the sticky widget event service after its process died, with no intent. */
    @Test
    public void widgetEventServiceRestartedWithoutAnIntentRuns() {
        com.solbevio.btcontrol.service.AppWidgetEventService service =
                Robolectric.buildService(com.solbevio.btcontrol.service.AppWidgetEventService.class).create().get();
        // A null intent with start id 2 must not throw, and the service must ask to be kept
        // sticky.
        assertEquals(android.app.Service.START_STICKY, service.onStartCommand(null, 0, 2));
    }

    /** The update service, started as the About screen starts it, ends once its download is done, leaving the install prompt. */
    @Test
    public void updateServiceStopsOnceItsDownloadIsDoneAndLeavesTheInstallPrompt() throws Exception {
        // 10,000 bytes of one fixed value, served below at the path the update info's url leads
        // to.
        byte[] apk = new byte[10000];
        Arrays.fill(apk, (byte) 7);
        // Placed under the stub server's media path, where the download is expected to look.
        server.putMedia("/btweigh/apk/app-9.9.9.apk", apk);
        // External storage is reported as mounted for the download's file.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Points the app's https base at the stub server, so the relative url app-9.9.9.apk
        // resolves there.
        com.solbevio.code.engine.HttpsEngine.setWebIp(server.getHttpsBaseUrl());
        Intent up = new Intent(app, com.solbevio.btcontrol.service.UpdataServer.class);
        up.putExtra("titleId", R.string.app_name);
        // The update info is parsed from JSON into the type the service reads from its extras.
        up.putExtra("JsonAppUpdateInfo", new com.google.gson.Gson().fromJson(
                "{\"version\":\"9.9.9\",\"url\":\"app-9.9.9.apk\",\"required\":\"n\"}",
                com.solbevio.mode.json.JsonAppUpdateInfo.class));
        org.robolectric.android.controller.ServiceController<com.solbevio.btcontrol.service.UpdataServer> service =
                Robolectric.buildService(com.solbevio.btcontrol.service.UpdataServer.class, up).create().startCommand(0, 1);
        android.app.NotificationManager nm = app.getSystemService(android.app.NotificationManager.class);
        AppHarness.await(() -> {
            // Done once notification 1818 exists and its tap intent is an ACTION_VIEW, the install
            // prompt.
            android.app.Notification n = Shadows.shadowOf(nm).getNotification(1818);
            return n != null && n.contentIntent != null
                    && Intent.ACTION_VIEW.equals(Shadows.shadowOf(n.contentIntent).getSavedIntent().getAction());
        });
        // The service must have stopped itself once the download finished.
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
        service.destroy(); // as the system ends a service that stopped itself
        // The notification outlives the service, so the install prompt stays.
        assertNotNull(Shadows.shadowOf(nm).getNotification(1818));
    }

    /** The system restarts the update service after its process died, with no intent: there is no download, so it ends. */
    @Test
    public void updateServiceRestartedWithoutAnIntentEnds() {
        com.solbevio.btcontrol.service.UpdataServer service =
                Robolectric.buildService(com.solbevio.btcontrol.service.UpdataServer.class).create().get();
        // A null intent carries no download info, so the service must stop itself instead of
        // waiting.
        service.onStartCommand(null, 0, 2);
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }
}
