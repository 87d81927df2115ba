package com.solbevio.btcontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity;
import com.solbevio.btcontrol.new_device.activity.NewMyDeviceActivity;
import com.solbevio.btcontrol.new_setting.bean.NewSetCenterBean;
import com.solbevio.btcontrol.new_setting.bean.Type;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LocationUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.rope.activity.RopeDataCalendarActivity;
import com.solbevio.rope.activity.RopeDeviceMsgActivity;
import com.solbevio.rope.activity.RopeMainActivity;
import com.solbevio.rope.activity.RopeReportActivity;
import com.solbevio.rope.activity.RopeSearchActivity;
import com.solbevio.rope.activity.RopeSettingsActivity;
import com.solbevio.rope.activity.RopeSkipDataAnalysisActivity;
import com.solbevio.rope.activity.RopeSportActivity;
import com.solbevio.rope.connection.protocol.def.DefProtocol;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.rope.model.BoundRopeEntity;
import com.solbevio.rope.model.RopeType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The skipping-rope module, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RopeTest {
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        app = RuntimeEnvironment.getApplication();
        AppHarness.signedUpUser(server, "ann@example.com", "secret1");
        Shadows.shadowOf(app).grantPermissions(LocationUtil.getPermistion());
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        // the phone plays the rope's sounds (Robolectric's player needs to be told each sound's length)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.stop(server);
    }

    @Test
    public void historyOnTheServerComesBackToTheHomeCardAndRopeHome() throws Exception {
        cloudSession(123, 40, 120, 60);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        View card = ropeCard(main);
        assertEquals("123", ((TextView) card.findViewById(R.id.rope_value_tv)).getText().toString());
        RopeMainActivity home = openRopeHome(main);
        assertEquals("123", text(home.findViewById(R.id.latest_ll), R.id.today_jump_count_value_tv));
        assertEquals("2", text(home.findViewById(R.id.latest_ll), R.id.today_jump_time_value_tv));
        assertEquals("123", text(home.findViewById(R.id.recent7days_ll), R.id.rope_count_tv));
    }

    @Test
    public void skippingWithoutARopeEndedByTheUserIsSavedUploadedAndReported() throws Exception {
        cloudSession(50, 10, 60, 120);
        RopeMainActivity home = openRopeHome(AppHarness.startApp(MainActivity.class));
        AppHarness.tap(home.findViewById(R.id.ok_bt));
        ActivityController<RopeSportActivity> sport = build(home, RopeSportActivity.class);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);   // countdown 5..1, GO
        ShadowLooper.idleMainLooper(15500, TimeUnit.MILLISECONDS);  // one skip a second at speed 1
        assertFalse(sport.get().findViewById(R.id.end_iv).isShown());  // offered once paused
        AppHarness.tap(sport.get().findViewById(R.id.pause_bt));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);  // paused: no more skips
        AppHarness.tap(sport.get().findViewById(R.id.end_iv));
        RopeReportActivity report = AppHarness.next(sport.get(), RopeReportActivity.class);
        sport.pause().stop().destroy();

        RopeSkipDataEntity saved = today().get(0);
        assertEquals(15, saved.getNum());
        assertEquals(String.valueOf(saved.getNum()), text(report.getWindow().getDecorView(), R.id.rope_value_tv));
        AppHarness.await(() -> cloudGet("/interJumpRope?startTime=" + enc("1970-01-01 00:00:00")
                + "&endTime=" + enc(TIME.format(new Date(System.currentTimeMillis() + 60000)))
                + "&roleId=" + role().getId()).contains("\"num\":15"));
    }

    @Test
    public void tooShortAVirtualSessionIsNotSaved() throws Exception {
        cloudSession(50, 10, 60, 120);
        RopeMainActivity home = openRopeHome(AppHarness.startApp(MainActivity.class));
        AppHarness.tap(home.findViewById(R.id.ok_bt));
        ActivityController<RopeSportActivity> sport = build(home, RopeSportActivity.class);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        AppHarness.tap(sport.get().findViewById(R.id.pause_bt));
        AppHarness.tap(sport.get().findViewById(R.id.end_iv));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        AppHarness.tap(confirm.findViewById(R.id.ok_tv));
        assertTrue(sport.get().isFinishing());
        sport.pause().stop().destroy();
        assertTrue(today().isEmpty());
    }

    @Test
    public void theSpeedSettingDrivesTheVirtualRope() throws Exception {
        cloudSession(50, 10, 60, 120);
        RopeMainActivity home = openRopeHome(AppHarness.startApp(MainActivity.class));
        AppHarness.tap(home.findViewById(R.id.setting_icon));
        RopeSettingsActivity settings = AppHarness.next(home, RopeSettingsActivity.class);
        RecyclerView list = settings.findViewById(R.id.setting_item_list);
        AppHarness.await(() -> list.getChildCount() > 1); // laid out on the screen
        AppHarness.tap(list.getChildAt(1));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("the speed picker did not open", picker);
        assertTrue(picker.isShowing());
        RecyclerView rows = picker.findViewById(R.id.list_rl);
        AppHarness.await(() -> rows.getChildCount() > 3);
        AppHarness.tap(rows.getChildAt(3));   // 2 skips a second
        assertEquals(2f, RopeDataEngine.getInstance(app).getRopeSpeed(role()), 0f);
        settings.finish();

        AppHarness.tap(home.findViewById(R.id.operate_ll).findViewById(R.id.time_ll));  // 30 s by default
        AppHarness.tap(home.findViewById(R.id.ok_bt));
        ActivityController<RopeSportActivity> sport = build(home, RopeSportActivity.class);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(32, TimeUnit.SECONDS);  // the 30 s goal of the time mode
        AppHarness.next(sport.get(), RopeReportActivity.class);
        assertEquals(60, today().get(0).getNum());
    }

    @Test
    public void aModeChosenAfterAnotherStartsWithItsOwnTargetNextTime() throws Exception {
        cloudSession(50, 10, 60, 120);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        RopeMainActivity home = openRopeHome(main);
        View operate = home.findViewById(R.id.operate_ll);
        AppHarness.tap(operate.findViewById(R.id.count_ll));  // 100 skips by default
        AppHarness.tap(operate.findViewById(R.id.add_iv));    // 150 skips
        AppHarness.tap(operate.findViewById(R.id.time_ll));   // 30 s by default
        home.finish();
        RopeMainActivity again = openRopeHome(main);
        assertEquals("00:00:30", text(again.findViewById(R.id.operate_ll), R.id.value_tv));
    }

    @Test
    public void statisticsAndCalendarSumTheSessions() throws Exception {
        cloudSession(100, 20, 60, 180);
        cloudSession(60, 12, 40, 120);
        RopeMainActivity home = openRopeHome(AppHarness.startApp(MainActivity.class));
        assertEquals("160", text(home.findViewById(R.id.recent7days_ll), R.id.rope_count_tv));
        assertEquals("32", text(home.findViewById(R.id.recent7days_ll), R.id.kcal_tv));

        AppHarness.tap(home.findViewById(R.id.recent7days_ll));
        RopeSkipDataAnalysisActivity stats = AppHarness.next(home, RopeSkipDataAnalysisActivity.class);
        AppHarness.await(() -> "160".equals(text(stats.findViewById(R.id.rope_count_analysis_chart_view), R.id.value_tv)));
        AppHarness.tap(stats.findViewById(R.id.date_scale_view).findViewById(R.id.year_tv));
        String year = new java.text.SimpleDateFormat("yyyy", java.util.Locale.US).format(new java.util.Date());
        AppHarness.await(() -> year.equals(((TextView) stats.findViewById(R.id.date_tv)).getText().toString()));

        AppHarness.tap(home.findViewById(R.id.latest_ll));
        RopeDataCalendarActivity calendar = AppHarness.next(home, RopeDataCalendarActivity.class);
        RecyclerView records = calendar.findViewById(R.id.drink_records);
        AppHarness.await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aRopeFoundInTheSearchIsBoundAndRopeHomeOpens() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(main.findViewById(R.id.main_page_to_add_ll));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.device_rope_view));
        CommonBlePermissionDetectionActivity check = AppHarness.next(main, CommonBlePermissionDetectionActivity.class);
        RopeSearchActivity search = AppHarness.next(check, RopeSearchActivity.class);
        String name = DefProtocol.ROPE_NAME_CS_ROPE_M + "07";
        FakeRope rope = new FakeRope("D0:11:22:33:44:55", name);
        RecyclerView list = search.findViewById(R.id.device_list);
        AppHarness.await(() -> {
            rope.advertise();
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        AppHarness.await(() -> list.getChildCount() > 0); // laid out on the screen
        AppHarness.tap(list.getChildAt(0));
        Dialog bind = ShadowDialog.getLatestDialog();
        AppHarness.tap(bind.findViewById(R.id.bind_sure_bt));
        View ok = bind.findViewById(R.id.bind_success_option);
        AppHarness.await(() -> ok.getVisibility() == View.VISIBLE);
        AppHarness.tap(ok);

        BoundRopeEntity bound = RopeDataEngine.getInstance(app).getBoundRope(role());
        assertNotNull(bound);
        assertEquals("D0:11:22:33:44:55", bound.getMac());
        assertEquals(name, bound.getDeviceName());
        AppHarness.next(search, RopeMainActivity.class);
    }

    @Test
    public void aLiveSessionWithTheBoundRopeIsShownSavedAndReported() throws Exception {
        cloudSession(50, 10, 60, 120);
        FakeRope rope = boundRope();
        RopeMainActivity home = openRopeHome(AppHarness.startApp(MainActivity.class));
        AppHarness.tap(home.findViewById(R.id.operate_ll).findViewById(R.id.count_ll));  // 100 skips by default
        ActivityController<RopeSportActivity> sport = startLiveSession(home, rope);
        assertArrayEquals(new int[]{2, 100}, rope.lastAction());  // the rope counts towards 100
        rope.skips(20, 40);
        rope.trips(1, 18);
        assertEquals("40", text(sport.get().getWindow().getDecorView(), R.id.num_tv));
        String line = text(sport.get().getWindow().getDecorView(), R.id.speed_tv);
        assertTrue(line, line.endsWith("|   Trips: 1" + sport.get().getString(R.string.times)));
        rope.skips(45, 100);
        RopeReportActivity report = AppHarness.next(sport.get(), RopeReportActivity.class);
        AppHarness.await(() -> rope.lastAction()[0] == 5);  // stopped at the goal
        sport.pause().stop().destroy();

        RopeSkipDataEntity saved = today().get(0);
        assertEquals(100, saved.getNum());
        assertEquals(45, saved.getDuration());
        assertEquals(1, saved.getPauseTimes());
        View shown = report.getWindow().getDecorView();
        assertEquals("100", text(shown, R.id.rope_value_tv));
        assertEquals("1", text(shown, R.id.interruption_tv));
        assertEquals("133", text(shown, R.id.avg_speed_tv));  // 100 skips in 45 s
        AppHarness.await(() -> cloudGet("/interJumpRope?startTime=" + enc("1970-01-01 00:00:00")
                + "&endTime=" + enc(TIME.format(new Date(System.currentTimeMillis() + 60000)))
                + "&roleId=" + role().getId()).contains("\"num\":100"));
    }

    @Test
    public void aLiveSessionIsEndedByTheUserWithWhatTheRopeCounted() throws Exception {
        cloudSession(50, 10, 60, 120);
        FakeRope rope = boundRope();
        RopeMainActivity home = openRopeHome(AppHarness.startApp(MainActivity.class));
        ActivityController<RopeSportActivity> sport = startLiveSession(home, rope);
        rope.skips(30, 25);
        AppHarness.tap(sport.get().findViewById(R.id.pause_bt));  // a rope's session has a stop button
        AppHarness.await(() -> rope.lastAction()[0] == 5);
        rope.stopped(30, 25);
        AppHarness.next(sport.get(), RopeReportActivity.class);
        sport.pause().stop().destroy();
        assertEquals(25, today().get(0).getNum());
    }

    @Test
    public void aRopeLostDuringASessionEndsItWithWhatItCounted() throws Exception {
        cloudSession(50, 10, 60, 120);
        FakeRope rope = boundRope();
        RopeMainActivity home = openRopeHome(AppHarness.startApp(MainActivity.class));
        ActivityController<RopeSportActivity> sport = startLiveSession(home, rope);
        rope.skips(3725, 60);
        assertEquals("1:02:05", text(sport.get().getWindow().getDecorView(), R.id.time_tv));
        rope.dropLink();
        RopeReportActivity report = AppHarness.next(sport.get(), RopeReportActivity.class);
        sport.pause().stop().destroy();
        assertEquals(60, today().get(0).getNum());
        assertEquals(3725, today().get(0).getDuration());
        assertEquals("60", text(report.getWindow().getDecorView(), R.id.rope_value_tv));
    }

    @Test
    public void theRopeDetailShowsTheConnectedRopeAndUnbindingLetsItGo() throws Exception {
        cloudSession(50, 10, 60, 120);
        FakeRope rope = boundRope();
        MainActivity main = AppHarness.startApp(MainActivity.class);
        openRopeHome(main);
        rope.acceptConnection();
        AppHarness.tap(main.findViewById(R.id.me_rb));
        tapSettingsEntry(main.getWindow().getDecorView(), Type.MY_DEVICE);
        NewMyDeviceActivity devices = AppHarness.next(main, NewMyDeviceActivity.class);
        View list = devices.findViewById(R.id.device_list);
        AppHarness.await(() -> list.getVisibility() == View.VISIBLE);
        AppHarness.tapText(devices.getWindow().getDecorView(), rope.mac);
        RopeDeviceMsgActivity detail = AppHarness.next(devices, RopeDeviceMsgActivity.class);
        View shown = detail.getWindow().getDecorView();
        assertEquals(rope.mac, text(shown, R.id.mac_tv));
        assertEquals(rope.name, text(shown, R.id.model_tv));
        AppHarness.await(() -> "010210A".equals(text(shown, R.id.version_tv))
                && detail.findViewById(R.id.hardware_version_view).getVisibility() == View.VISIBLE);

        AppHarness.tap(detail.findViewById(R.id.remove_device_tv));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.exitText));
        assertNull(RopeDataEngine.getInstance(app).getBoundRope(role()));
        assertTrue(detail.isFinishing());
        AppHarness.await(() -> !rope.isConnected());
        AppHarness.await(() -> list.getVisibility() == View.GONE);
    }

    // ---- the way a user goes, and what the cloud holds ----

    /** A rope of the CS-Rope-M family bound earlier to the main role. */
    private FakeRope boundRope() {
        FakeRope rope = new FakeRope("D0:11:22:33:44:55", DefProtocol.ROPE_NAME_CS_ROPE_M + "07");
        RopeDataEngine.getInstance(app).bindDevice(new BoundRopeEntity(rope.name, rope.mac, 0, RopeType.Default), role());
        return rope;
    }

    /** The bound rope connects to rope home, and a session with it is started and counted down. */
    private static ActivityController<RopeSportActivity> startLiveSession(RopeMainActivity home, FakeRope rope) throws Exception {
        rope.acceptConnection();
        View battery = home.findViewById(R.id.latest_ll).findViewById(R.id.elec_icon);
        AppHarness.await(() -> battery.getVisibility() == View.VISIBLE);  // connected, battery read
        AppHarness.tap(home.findViewById(R.id.ok_bt));
        ActivityController<RopeSportActivity> sport = build(home, RopeSportActivity.class);
        View countdown = sport.get().findViewById(R.id.countdown_ll);
        AppHarness.await(() -> {
            if (countdown.getVisibility() == View.VISIBLE) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);  // countdown 5..1, GO
            }
            return rope.lastAction() != null;
        });
        return sport;
    }

    /** Taps the entry of the Me page's settings list, once the list shows it. */
    private static void tapSettingsEntry(View root, Type type) throws Exception {
        View[] found = {null};
        AppHarness.await(() -> {
            found[0] = settingsEntry(root, type);
            return found[0] != null;
        });
        AppHarness.tap(found[0]);
    }

    private static View settingsEntry(View v, Type type) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 20000);
        }
        if (v.getTag() instanceof NewSetCenterBean && ((NewSetCenterBean) v.getTag()).getType() == type && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = settingsEntry(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** One session recorded earlier (on another phone) for the main role, startedAgo seconds ago. */
    private void cloudSession(int num, int kcal, int seconds, int startedAgo) throws Exception {
        long start = System.currentTimeMillis() - startedAgo * 1000L;
        String body = "{\"roleId\":" + role().getId() + ",\"type\":0,\"startTime\":\"" + TIME.format(new Date(start))
                + "\",\"endTime\":\"" + TIME.format(new Date(start + seconds * 1000L)) + "\",\"file\":\"\",\"fileVer\":1"
                + ",\"duration\":" + seconds + ",\"calorie\":" + kcal + ",\"num\":" + num
                + ",\"maxOnceNum\":" + num + ",\"pauseTimes\":0,\"fastestSpeed\":90,\"avgSpeed\":80"
                + ",\"createTime\":\"" + TIME.format(new Date(start)) + "\"}";
        cloud("POST", "/interJumpRope", body);
    }

    private String cloudGet(String path) throws Exception {
        return cloud("GET", path, null);
    }

    private String cloud(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", PrefsUtil.getInstance(app).getHeadInfo().getToken());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(answer, answer.contains("\"code\":200"));
            return answer;
        }
    }

    private static String enc(String s) {
        return s.replace(" ", "%20").replace(":", "%3A");
    }

    private RoleInfo role() {
        return DataEngine.getInstance(app).getMainRole();
    }

    private List<RopeSkipDataEntity> today() {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return RopeDataEngine.getInstance(app).getRopeEntitiesByTime(role(), day + " 00:00:00", day + " 23:59:59")
                .stream().filter(e -> e.getAvgSpeed() != 80) // not one of the cloud's sessions
                .collect(java.util.stream.Collectors.toList());
    }

    /** The Home rope card, once the start-up sync has brought the rope history back. */
    private static View ropeCard(MainActivity main) throws Exception {
        View[] card = new View[1];
        AppHarness.await(() -> {
            View value = main.findViewById(R.id.rope_value_tv);
            card[0] = value;
            while (card[0] != null && card[0].getId() != R.id.wearable_main_card) {
                card[0] = (View) card[0].getParent();
            }
            return card[0] != null && card[0].isShown() && !"0".contentEquals(((TextView) value).getText());
        });
        return card[0];
    }

    private static RopeMainActivity openRopeHome(MainActivity main) throws Exception {
        AppHarness.tap(ropeCard(main));
        CommonBlePermissionDetectionActivity permission = AppHarness.next(main, CommonBlePermissionDetectionActivity.class);
        return AppHarness.next(permission, RopeMainActivity.class);
    }

    /** The screen from started last, kept with its controller so that the test can close it. */
    private static <T extends Activity> ActivityController<T> build(Activity from, Class<T> cls) {
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    private static String text(View parent, int id) {
        TextView v = parent.findViewById(id);
        assertNotNull(v);
        return v.getText().toString();
    }
}
