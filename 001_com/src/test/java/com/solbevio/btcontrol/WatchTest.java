package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LocationUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.StepEntity;
import com.solbevio.wearable.activity.SportTargetSetActivity;
import com.solbevio.wearable.activity.StepAnalysisActivity;
import com.solbevio.wearable.activity.FindWearableDeviceActivity;
import com.solbevio.wearable.activity.WearableSetActivity;
import com.solbevio.wearable.activity.WearableMainActivity;
import com.solbevio.wearable.activity.WearableSearchActivity;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.BoundWearableEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** [watch]: the wearable module, from the app's start, with a stand-in watch (FakeWatch). */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {
    private static final String MAC = "C4:7C:8D:6A:11:22";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        app = RuntimeEnvironment.getApplication();
        AppHarness.signedUpUser(server, "ann@example.com", "secret1");
        Shadows.shadowOf(app).grantPermissions(LocationUtil.getPermistion());
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWatchFoundInTheSearchIsBoundAndTheGoalScreenOpens() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        WearableSearchActivity search = openSearch(main);
        new FakeWatch(MAC, "W-Band 7").advertise();
        bindFirstFound(search);

        BoundWearableEntity bound = WearableDataEngine.getInstance(app).getBoundWearable(role());
        assertNotNull(bound);
        assertEquals(MAC, bound.getMac());
        assertEquals("W-Band 7", bound.getDeviceName());
        AppHarness.next(search, SportTargetSetActivity.class);
    }

    @Test
    public void theBoundWatchSyncsTodaysStepsToTheCloudHomeAndTheDashboard() throws Exception {
        WearableMainActivity dashboard = syncedDashboard(3000, 1500);
        assertEquals(4500, todaySteps());
        AppHarness.await(() -> cloud("/wristband/steps/history?roleId=" + role().getId()).contains("3000"));
        AppHarness.await(() -> "4500".contentEquals(((TextView) dashboard.findViewById(R.id.step_value_tv)).getText()));
    }

    @Test
    public void syncedStepsShowInTheStepAnalysis() throws Exception {
        WearableMainActivity dashboard = syncedDashboard(2000, 1200);
        ViewGroup cards = dashboard.findViewById(R.id.card_container);
        View[] stepCard = new View[1];
        AppHarness.await(() -> {
            for (int i = 0; i < cards.getChildCount(); i++) {
                TextView value = cards.getChildAt(i).findViewById(R.id.value_tv);
                if (value != null && "1200".contentEquals(value.getText())) { // the latest hour's steps
                    stepCard[0] = cards.getChildAt(i);
                }
            }
            return stepCard[0] != null;
        });
        AppHarness.tap(stepCard[0]);
        StepAnalysisActivity analysis = AppHarness.next(dashboard, StepAnalysisActivity.class);
        AppHarness.await(() -> ((TextView) analysis.findViewById(R.id.analysis_chart_view).findViewById(R.id.value_tv))
                .getText().toString().replace(",", "").contains("3200"));
    }

    @Test
    public void findMyWatchFromTheSettingsMakesTheWatchVibrate() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableMainActivity dashboard = syncedDashboard(100, 200, watch);
        AppHarness.tap(dashboard.findViewById(R.id.setting_icon));
        WearableSetActivity settings = AppHarness.next(dashboard, WearableSetActivity.class);
        AppHarness.tap(settingsRow(settings, R.string.find_watch).findViewById(R.id.step_rl));
        FindWearableDeviceActivity finder = AppHarness.next(settings, FindWearableDeviceActivity.class);
        AppHarness.tap(finder.findViewById(R.id.cancel_bt));
        AppHarness.await(() -> watch[0].lastCommand(0x51) != null);
        assertEquals(1, watch[0].lastCommand(0x51)[1]);
        AppHarness.await(() -> app.getString(R.string.cancel)
                .contentEquals(((TextView) finder.findViewById(R.id.search_other_tv)).getText()));
    }

    /** The row of the watch settings list with this title. */
    private View settingsRow(WearableSetActivity settings, int title) {
        RecyclerView rows = settings.findViewById(R.id.wearable_set_rl);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.item_name);
            if (name != null && app.getString(title).contentEquals(name.getText())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no settings row " + app.getString(title));
    }

    /**
     * A watch holding two hours of today's steps is found, bound and connected; the app is then
     * opened again and the Home watch card (showing the synced day) taps through to the dashboard.
     */
    private WearableMainActivity syncedDashboard(int stepsAt8, int stepsAt9) throws Exception {
        return syncedDashboard(stepsAt8, stepsAt9, new FakeWatch[1]);
    }

    private WearableMainActivity syncedDashboard(int stepsAt8, int stepsAt9, FakeWatch[] connected) throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        WearableSearchActivity search = openSearch(main);
        FakeWatch watch = new FakeWatch(MAC, "W-Band 7");
        watch.stepsByHour.put(8, stepsAt8);
        watch.stepsByHour.put(9, stepsAt9);
        connected[0] = watch;
        watch.advertise();
        bindFirstFound(search);
        watch.acceptConnection();
        String total = String.valueOf(stepsAt8 + stepsAt9);
        AppHarness.await(() -> String.valueOf(todaySteps()).equals(total));
        search.finish();

        MainActivity home = AppHarness.startApp(MainActivity.class);
        View[] card = new View[1];
        AppHarness.await(() -> {
            TextView steps = home.findViewById(R.id.step_value_tv);
            card[0] = steps;
            while (card[0] != null && card[0].getId() != R.id.wearable_main_card) {
                card[0] = (View) card[0].getParent();
            }
            return card[0] != null && card[0].isShown() && total.contentEquals(steps.getText());
        });
        AppHarness.tap(card[0]);
        WearableMainActivity dashboard = AppHarness.next(home, WearableMainActivity.class);
        // the dashboard first asks the readiness check, which answers at once on a ready phone
        AppHarness.next(dashboard, CommonBlePermissionDetectionActivity.class);
        return dashboard;
    }

    /** Main screen → add device → watch → readiness check → search. */
    private static WearableSearchActivity openSearch(MainActivity main) throws Exception {
        AppHarness.tap(main.findViewById(R.id.main_page_to_add_ll));
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppHarness.tap(sheet.findViewById(R.id.device_wearable_view));
        CommonBlePermissionDetectionActivity check = AppHarness.next(main, CommonBlePermissionDetectionActivity.class);
        return AppHarness.next(check, WearableSearchActivity.class);
    }

    /** Taps the first watch listed, confirms the binding and closes the "bound" answer. */
    private static void bindFirstFound(WearableSearchActivity search) throws Exception {
        RecyclerView list = search.findViewById(R.id.device_list);
        AppHarness.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        AppHarness.tap(list.getChildAt(0));
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind.isShowing());
        AppHarness.tap(bind.findViewById(R.id.bind_sure_bt));
        View ok = bind.findViewById(R.id.bind_success_option);
        AppHarness.await(() -> ok.getVisibility() == View.VISIBLE);
        AppHarness.tap(ok);
    }

    private RoleInfo role() {
        return DataEngine.getInstance(app).getMainRole();
    }

    private int todaySteps() {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        List<StepEntity> steps = WearableDataEngine.getInstance(app)
                .getStepEntitiesByTime(role(), day + " 00:00:00", day + " 23:59:59");
        int sum = 0;
        if (steps != null) {
            for (StepEntity s : steps) {
                sum += s.getStep();
            }
        }
        return sum;
    }

    /** What the cloud answers this account for a path, as another of its phones would ask. */
    private String cloud(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestProperty("token", PrefsUtil.getInstance(app).getHeadInfo().getToken());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
