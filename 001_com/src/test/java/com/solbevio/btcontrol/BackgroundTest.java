package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.app_widgets.AppWidgetSmallDataWeightProvider;
import com.solbevio.btcontrol.app_widgets.AppWidgetsActivity;
import com.solbevio.btcontrol.app_widgets.WeightAppWidgetsActivity;
import com.solbevio.btcontrol.app_widgets.WeightBigWidget;
import com.solbevio.btcontrol.new_setting.bean.NewSetCenterBean;
import com.solbevio.btcontrol.new_setting.bean.Type;
import com.solbevio.btcontrol.app_widgets.DrinkBigWidget;
import com.solbevio.btcontrol.receiver.AppWidgetEventReceiver;
import com.solbevio.btcontrol.service.SyncService;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.business.SyncWorkManager;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WaterBean;
import com.solbevio.mode.WeightEntity;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

/** [background]: weight cloud sync, the sync worker and the home-screen widgets. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        app = RuntimeEnvironment.getApplication();
        AppHarness.signedUpUser(server, "bg@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RoleInfo mainRole() {
        return DataEngine.getInstance(app).getMainRole();
    }

    /** A weighing of the main member at time t (id 0: not yet on the server). */
    private WeightEntity weighing(float kg, long t) {
        WeightEntity w = new WeightEntity();
        w.setRole_id(mainRole().getId());
        w.setAccount_id(mainRole().getAccount_id());
        w.setWeight(kg);
        w.setWeight_time(TimeUtil.formatDateTime(new Date(t), "yyyy-MM-dd HH:mm:ss"));
        return w;
    }

    /** Runs the SyncService start the app asked for, as the system runs a started service. */
    private void systemRunsTheSyncService() {
        Intent sent;
        do {
            sent = Shadows.shadowOf(app).getNextStartedService();
            assertNotNull("the app started no SyncService", sent);
        } while (!SyncService.class.getName().equals(sent.getComponent().getClassName()));
        Robolectric.buildService(SyncService.class, sent).create().startCommand(0, 1);
    }

    /** The system reports a validated internet connection to whoever listens for one. */
    private void networkComesUp() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Network network = cm.getActiveNetwork();
        Shadows.shadowOf(cm).setNetworkCapabilities(network, caps);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, caps);
        }
    }

    private WeightEntity local(WeightEntity w) {
        return RoleDataDBUtil.getInstance(app).findRoleDataByRoleIdAndTime(w.getRole_id(), w.getWeight_time());
    }

    /** The user's other phone uploads a weighing to the account. */
    private void otherPhoneUploads(WeightEntity w) {
        Object stored = new ApiImpl(app).updateRoleDataSync(Collections.singletonList(w));
        assertNotNull(stored);
    }

    // ------------------------------------------------------------------ cloud sync

    @Test
    public void aWeighingMadeOfflineIsPushedWhenTheAppStarts() throws Exception {
        WeightEntity w = weighing(61.3f, System.currentTimeMillis() - 3600_000L);
        DataEngine.getInstance(app).storeRoleData(w);
        assertEquals(0L, local(w).getId());
        AppHarness.startApp(MainActivity.class);
        systemRunsTheSyncService();
        AppHarness.await(() -> local(w).getId() != 0);
    }

    @Test
    public void aNewPhoneLoadsTheAccountsWeighingsAtStart() throws Exception {
        WeightEntity w = weighing(64.2f, System.currentTimeMillis() - 2 * DAY);
        otherPhoneUploads(w);
        assertNull(local(w));
        AppHarness.startApp(MainActivity.class);
        AppHarness.await(() -> local(w) != null);
        assertEquals(64.2f, local(w).getWeight(), 0.01f);
    }

    @Test
    public void aRefreshSyncPullsWhatTheOtherPhoneAddedAndDeleted() throws Exception {
        WeightEntity kept = weighing(63.0f, System.currentTimeMillis() - DAY);
        otherPhoneUploads(kept);
        AppHarness.startApp(MainActivity.class);
        AppHarness.await(() -> local(kept) != null);
        WeightEntity added = weighing(62.4f, System.currentTimeMillis() - 600_000L);
        otherPhoneUploads(added);
        WeightEntity gone = local(kept);
        gone.setIsdelete(1);
        otherPhoneUploads(gone);
        Intent refresh = new Intent(app, SyncService.class).putExtra("sync_type", SyncService.SYNC_REFRESH);
        Robolectric.buildService(SyncService.class, refresh).create().startCommand(0, 1);
        AppHarness.await(() -> local(added) != null && local(kept) == null);
    }

    @Test
    public void theSyncWorkerUploadsPendingWeighings() throws Exception {
        WeightEntity w = weighing(60.8f, System.currentTimeMillis() - 7200_000L);
        DataEngine.getInstance(app).storeRoleData(w);
        SyncWorkManager.startSyncWorker(app);
        AppHarness.await(() -> {
            networkComesUp();
            return local(w).getId() != 0;
        });
    }

    // ------------------------------------------------------------------ home-screen widgets

    @Test
    public void theWaterWidgetsQuickAddStoresADrinkAndKeepsTheVipButtonsLocked() throws Exception {
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(DrinkBigWidget.class, R.layout.activity_app_widgets_drink_max_layout);
        View widget = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.drink_type_big_add_1_no_vip_iv).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.drink_type_big_add_1_iv).getVisibility());
        // The launcher sends the add button's broadcast when the user taps it.
        Intent tap = new Intent(app, AppWidgetEventReceiver.class).setAction("WATER_ACTION");
        PendingIntent add = PendingIntent.getBroadcast(app, 131, tap, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(add);
        add.send();
        String today = TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd");
        AppHarness.await(() -> !WaterDrinkDataEngine.getInstance(app).getWaterDataSync(app, mainRole().getId(), today, today).isEmpty());
        List<WaterBean> drinks = WaterDrinkDataEngine.getInstance(app).getWaterDataSync(app, mainRole().getId(), today, today);
        assertEquals(250, drinks.get(0).getWaterIntake());
    }

    @Test
    public void theBigWeightWidgetShowsTheLatestWeighingOnceTheAppHasStarted() throws Exception {
        DataEngine.getInstance(app).storeRoleData(weighing(62.5f, System.currentTimeMillis() - 60_000L));
        AppHarness.startApp(MainActivity.class);
        // The app's start prepares the widget's values; the launcher then asks for the widget.
        AppHarness.await(() -> !"0".equals(PrefsUtil.getInstance(app).getCurRoleWeightLeftValue()));
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WeightBigWidget.class, R.layout.activity_app_widgets_weight_max_layout);
        assertEquals("62.5", ((TextView) widgets.getViewFor(id).findViewById(R.id.weight_big_value_tv)).getText().toString());
    }

    @Test
    public void theTodayWeightWidgetShowsTodaysWeighingAndTheChange() throws Exception {
        DataEngine.getInstance(app).storeRoleData(weighing(63.5f, System.currentTimeMillis() - DAY));
        DataEngine.getInstance(app).storeRoleData(weighing(62.5f, System.currentTimeMillis() - 60_000L));
        // A role-card style was chosen, but the card is for members only.
        PrefsUtil.getInstance(app).setAppWidgetStyle(DataEngine.getInstance(app).getCurRole(),
                AppWidgetSmallDataWeightProvider.WIDGET_KEY, 1);
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(AppWidgetSmallDataWeightProvider.class, R.layout.small_data_widget_card_layout);
        View widget = widgets.getViewFor(id);
        assertNull(widget.findViewById(R.id.root_card));
        assertEquals("62.5", ((TextView) widget.findViewById(R.id.value_tv)).getText().toString());
        assertTrue(((TextView) widget.findViewById(R.id.summary_tv)).getText().toString().contains("-1"));
    }

    @Test
    public void theTodayWeightWidgetSaysSoWhenTheLastWeighingIsOld() throws Exception {
        DataEngine.getInstance(app).storeRoleData(weighing(63.5f, System.currentTimeMillis() - 2 * DAY));
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(AppWidgetSmallDataWeightProvider.class, R.layout.small_data_widget_card_layout);
        View widget = widgets.getViewFor(id);
        assertEquals("--", ((TextView) widget.findViewById(R.id.value_tv)).getText().toString());
        assertEquals(app.getString(R.string.app_widget_small_weight_none_tips),
                ((TextView) widget.findViewById(R.id.summary_tv)).getText().toString());
    }

    @Test
    public void theMeTabsSmallComponentsSetTheWeightWidgetsColour() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(main.findViewById(R.id.me_rb));
        View me = main.findViewById(R.id.root_nsv).getRootView();
        layOut(me);
        AppHarness.tap(entry(me, Type.ZUJIAN));
        AppWidgetsActivity gallery = AppHarness.next(main, AppWidgetsActivity.class);
        AppHarness.tap(gallery.findViewById(R.id.weight_widgets_ll));
        WeightAppWidgetsActivity set = AppHarness.next(gallery, WeightAppWidgetsActivity.class);
        layOut(set.getWindow().getDecorView());
        RecyclerView colours = set.findViewById(R.id.color_list);
        AppHarness.tap(colours.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.color_fl));
        AppHarness.tap(set.findViewById(R.id.save_bt));
        assertTrue(set.isFinishing());
        RoleInfo role = DataEngine.getInstance(app).getCurRole();
        assertEquals(3, PrefsUtil.getInstance(app).getAppWidgetColor(role, AppWidgetsActivity.WidgetsType.WEIGHT_BIG.name()));
        assertNotNull(PrefsUtil.getInstance(app).getAppWidgetsWeightListData());
    }

    /** Gives every shown list room for its rows (the generated layouts give lists no height here). */
    private static void layOut(View v) {
        ShadowLooper.idleMainLooper();
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 20000);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                layOut(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The shown entry of the settings center that leads to the screen of this type. */
    private static View entry(View v, Type type) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getTag() instanceof NewSetCenterBean && ((NewSetCenterBean) v.getTag()).getType() == type) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = entry(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
