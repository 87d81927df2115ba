package com.solbevio.btcontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.setting.SettingActivity;
import com.solbevio.btcontrol.new_device.activity.NewMyDeviceActivity;
import com.solbevio.btcontrol.new_setting.bean.NewSetCenterBean;
import com.solbevio.btcontrol.new_setting.bean.Type;
import com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LocationUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.StepEntity;
import com.solbevio.wearable.activity.SportTargetSetActivity;
import com.solbevio.wearable.activity.StepAnalysisActivity;
import com.solbevio.wearable.activity.FindPhoneActivity;
import com.solbevio.wearable.activity.FindWearableDeviceActivity;
import com.solbevio.wearable.activity.MsgNotyActivity;
import com.solbevio.wearable.activity.WearableDeviceMsgActivity;
import com.solbevio.wearable.activity.WearableDrinkRemindSetActivity;
import com.solbevio.wearable.activity.WearableHeartDetectionSetActivity;
import com.solbevio.wearable.activity.WearableIndexActivity;
import com.solbevio.wearable.activity.WearableLongSitRemindSetActivity;
import com.solbevio.wearable.activity.WearableQrCodeBoundActivity;
import com.solbevio.wearable.activity.WearableQrCodeSelectActivity;
import com.solbevio.wearable.activity.WearableRemindActivity;
import com.solbevio.wearable.activity.WeeklyReportActivity;
import com.solbevio.wearable.activity.WearableSetActivity;
import com.solbevio.wearable.activity.WearableMainActivity;
import com.solbevio.wearable.activity.WearableSearchActivity;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.model.WatchPanData;
import com.solbevio.wearable.model.WearableIndexBean;
import com.solbevio.wearable.model.WearableIndexType;
import com.solbevio.wearable.utils.WatchPanTransObserver;
import com.solbevio.wearable.viewmodel.WatchPanSettinViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** The wearable module, from the app's start, with a stand-in watch (FakeWatch). */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {
    private static final String MAC = "C4:7C:8D:6A:11:22";
    private StubServer server;
    private final List<FakeWatch> watches = new java.util.ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        app = RuntimeEnvironment.getApplication();
        // the watch manager of this process is made with this application (work left over from
        // an earlier test could otherwise make it first, with that test's application)
        WearableConnectionManager.getInstance(app);
        AppHarness.signedUpUser(server, "ann@example.com", "secret1");
        Shadows.shadowOf(app).grantPermissions(LocationUtil.getPermistion());
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        for (FakeWatch w : watches) {
            w.leave(); // out of range: the app's commands still queued from this test go unanswered
        }
        AppHarness.stop(server);
    }

    @Test
    public void aWatchFoundInTheSearchIsBoundAndTheGoalScreenOpens() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        WearableSearchActivity search = openSearch(main);
        bindFirstFound(search, new FakeWatch(MAC, "W-Band 7"));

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

    /** Once the watch is connected, the dashboard's watch card stops showing it as connecting. */
    @Test
    public void aConnectedWatchIsNotShownAsConnecting() throws Exception {
        WearableMainActivity dashboard = syncedDashboard(3000, 1500);
        View card = ((ViewGroup) dashboard.findViewById(R.id.card_container)).getChildAt(0);
        AppHarness.await(() -> card.findViewById(R.id.disconnect_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, card.findViewById(R.id.connecting_icon).getVisibility());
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

    /**
     * The watch's sleep, heart rate, blood pressure, blood oxygen, blood sugar and sport records
     * reach each analysis screen from its dashboard card (steps have their own test above).
     */
    @Test
    public void eachAnalysisScreenShowsTheWatchsRecordsOfToday() throws Exception {
        java.util.Calendar one = java.util.Calendar.getInstance();
        one.set(java.util.Calendar.HOUR_OF_DAY, 1);
        one.set(java.util.Calendar.MINUTE, 0);
        long t = one.getTimeInMillis() / 1000; // 01:00 today
        FakeWatch[] watch = new FakeWatch[1];
        WearableMainActivity dashboard = syncedDashboard(2000, 1200, watch, w -> {
            w.sleep.add(new long[]{t, 60, 1});                   // deep
            w.sleep.add(new long[]{t + 3600, 90, 2});            // light
            w.vitals.add(new long[]{t + 4 * 3600, 70, 120, 80, 97});
            w.vitals.add(new long[]{t + 5 * 3600, 80, 130, 90, 99});
            w.bloodSugar.add(new long[]{t + 6 * 3600, 56});
            w.bloodSugar.add(new long[]{t + 7 * 3600, 60});
            w.sports.add(new long[]{t + 6 * 3600, 1, 3000, 1800, 230, 120});
        });
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        AppHarness.await(() -> { // the last records the connection asks for are stored
            List<?> sugar = WearableDataEngine.getInstance(app).getBloodSugarEntitiesByTime(role(), day + " 00:00:00", day + " 23:59:59");
            return sugar != null && sugar.size() == 2;
        });
        java.util.Map<String, String> shown = new java.util.TreeMap<>();
        ViewGroup cards = dashboard.findViewById(R.id.card_container);
        for (int i = 1; i < cards.getChildCount(); i++) {
            AppHarness.tap(cards.getChildAt(i));
            Activity screen = AppHarness.next(dashboard, Activity.class);
            View root = screen.getWindow().getDecorView();
            int[] figure = screen instanceof com.solbevio.wearable.activity.SleepAnalysisActivity
                    ? new int[]{R.id.sleep_percent_pan_view, R.id.sleep_deep_percent_tv}
                    : screen instanceof com.solbevio.wearable.activity.SportAnalysisActivity
                    ? new int[]{R.id.sport_bar_chart_view, R.id.value_tv}
                    : new int[]{R.id.analysis_chart_view, R.id.value_tv};
            View pan = root.findViewById(figure[0]);
            if (pan != null) {
                AppHarness.await(() -> ((TextView) pan.findViewById(figure[1])).getText().length() > 0);
                shown.put(screen.getClass().getSimpleName(), ((TextView) pan.findViewById(figure[1])).getText().toString());
            }
            screen.finish();
        }
        assertEquals("40%", shown.get("SleepAnalysisActivity"));          // 60 of 150 minutes deep
        assertEquals("75", shown.get("HeartRateAnalysisActivity"));
        assertEquals("125/85", shown.get("BloodPressureAnalysisActivity"));
        assertEquals("98", shown.get("BloodOxAnalysisActivity"));
        assertEquals("5.8", shown.get("BloodSugarAnalysisActivity"));
        assertEquals("230", shown.get("SportAnalysisActivity"));
        assertEquals("128", shown.get("CaloriesAnalysisActivity"));        // 80 + 48 kcal of the steps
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

    /** A new sign-in restores the watch history another phone put in the cloud. */
    @Test
    public void signingInRestoresTheWatchHistoryFromTheCloud() throws Exception {
        stepsInTheCloud(4321, 0);
        AppHarness.startApp(MainActivity.class);
        AppHarness.await(() -> DataEngine.getInstance(app).isCurrentAccountDataLoaded());
        assertEquals(4321, todaySteps());
    }

    /** The weekly report adds up the steps of the last whole week (restored from the cloud here). */
    @Test
    public void theWeeklyReportAddsUpLastWeeksSteps() throws Exception {
        stepsInTheCloud(4321, 7);
        WearableMainActivity dashboard = syncedDashboard(1000, 2500);
        AppHarness.tap(dashboard.findViewById(R.id.week_ll));
        WeeklyReportActivity report = AppHarness.next(dashboard, WeeklyReportActivity.class);
        assertEquals("4321", ((TextView) report.findViewById(R.id.steps_tv)).getText().toString());
    }

    /** A week above its step target fills the radar's step axis to its edge, no further. */
    @Test
    public void aWeekAboveItsStepTargetFillsTheRadarToItsEdge() throws Exception {
        stepsInTheCloud(50000, 7); // more than the week's target of 7 × 6000 steps, less than twice it
        WearableMainActivity dashboard = syncedDashboard(1000, 2500);
        AppHarness.tap(dashboard.findViewById(R.id.week_ll));
        WeeklyReportActivity report = AppHarness.next(dashboard, WeeklyReportActivity.class);
        float[] radar = org.robolectric.util.ReflectionHelpers.getField(report.findViewById(R.id.radarView), "dataValues");
        assertEquals(1f, radar[0], 0f);
    }

    /** A weekly report last opened in an earlier week is offered again as the first card. */
    @Test
    public void theWeeklyReportCardComesBackInANewWeek() throws Exception {
        PrefsUtil.getInstance(app).setOpenWeekReportTime(System.currentTimeMillis() / 1000 - 8 * 86_400L);
        WearableMainActivity dashboard = syncedDashboard(1000, 2500);
        ViewGroup cards = dashboard.findViewById(R.id.card_container);
        AppHarness.tap(cards.getChildAt(1)); // the first card under the watch card
        AppHarness.next(dashboard, WeeklyReportActivity.class);
    }

    /** The settings hub shows what the watch holds (sedentary interval, drink reminder, switches). */
    @Test
    public void theSettingsHubShowsTheWatchsOwnSettings() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        assertEquals("60" + app.getString(R.string.minutes_one_time), rowValue(settings, R.string.sit_remind));
        assertEquals(app.getString(R.string.status_close), rowValue(settings, R.string.drink_remind));
        assertEquals("30" + app.getString(R.string.minutes_one_time), rowValue(settings, R.string.heart_rate_remind));
        assertFalse(rowSwitch(settings, R.string.lift_wrist_bright_screen).isChecked());
    }

    /** A step goal typed on the goal screen's keypad is kept. */
    @Test
    public void aStepGoalTypedOnTheKeypadIsKept() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        AppHarness.tap(settingsRow(settings, R.string.goal).findViewById(R.id.step_rl));
        SportTargetSetActivity goal = AppHarness.next(settings, SportTargetSetActivity.class);
        AppHarness.tap(goal.findViewById(R.id.step_rl));
        Dialog keypad = ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.delete_ll, R.id.delete_ll, R.id.delete_ll, R.id.delete_ll,
                R.id.eight_tv, R.id.five_tv, R.id.double_zeoro_tv}) {
            AppHarness.tap(keypad.findViewById(key));
        }
        AppHarness.tap(keypad.findViewById(R.id.sure_tv));
        assertEquals(8500, WearableDataEngine.getInstance(app).getSportTarget().getStep());
        assertEquals("8500" + app.getString(R.string.step_unit), ((TextView) goal.findViewById(R.id.step_value)).getText().toString());
    }

    /** Dragging the first card below the second stores the new card order. */
    @Test
    public void draggingACardChangesTheDashboardOrder() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        AppHarness.tap(settingsRow(settings, R.string.sport_watch_ind_order).findViewById(R.id.step_rl));
        WearableIndexActivity order = AppHarness.next(settings, WearableIndexActivity.class);
        RecyclerView cards = order.findViewById(R.id.wearable_set_rl);
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 4000);
        View row = cards.getChildAt(0);
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        androidx.recyclerview.widget.ItemTouchHelper drag = null;
        for (int i = 0; i < cards.getItemDecorationCount(); i++) {
            if (cards.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                drag = (androidx.recyclerview.widget.ItemTouchHelper) cards.getItemDecorationAt(i);
            }
        }
        drag.startDrag(cards.getChildViewHolder(row));
        for (int step = 1; step <= 3; step++) {
            cards.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 16, android.view.MotionEvent.ACTION_MOVE,
                    x, y + row.getHeight() * 0.6f * step, 0));
        }
        cards.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 64, android.view.MotionEvent.ACTION_UP,
                x, y + row.getHeight() * 1.8f, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        List<WearableIndexBean> stored = WearableDataEngine.getInstance(app).getWearableIndexBeans(false);
        assertEquals(WearableIndexType.HEART, stored.get(0).getItemType());
        assertEquals(WearableIndexType.WEARABLE_SPORT, stored.get(1).getItemType());
    }

    /** Switching the second alarm on sends all three alarms, the first one as the watch had it. */
    @Test
    public void switchingAnAlarmOnSendsTheAlarmsToTheWatch() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        AppHarness.tap(settingsRow(settings, R.string.watch_remind1).findViewById(R.id.step_rl));
        WearableRemindActivity alarms = AppHarness.next(settings, WearableRemindActivity.class);
        ViewGroup list = alarms.findViewById(R.id.alarms_list);
        AppHarness.await(() -> list.getChildCount() == 3);
        assertEquals("07:30", ((TextView) list.getChildAt(0).findViewById(R.id.alarm_time_tv)).getText().toString());
        press(list.getChildAt(1).findViewById(R.id.index_switch));
        byte[] sent = awaitWrite(watch[0], 0x03);
        assertArrayEquals(new byte[]{1, 7, 30, 0x7f, 1, 8, 0, 0, 0, 9, 0, 0}, java.util.Arrays.copyOfRange(sent, 2, 14));
    }

    /** "open all" turns on every app's notifications and keeps raise-to-wake and heart-rate detection. */
    @Test
    public void openAllNotificationsSendsEveryAppFlag() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        AppHarness.tap(settingsRow(settings, R.string.notification_msg).findViewById(R.id.step_rl));
        MsgNotyActivity notify = AppHarness.next(settings, MsgNotyActivity.class);
        AppHarness.await(() -> ((RecyclerView) notify.findViewById(R.id.app_list)).getAdapter().getItemCount() == 15);
        AppHarness.tap(notify.findViewById(R.id.open_all_bt));
        byte[] sent = awaitWrite(watch[0], 0x02);
        for (int i = 2; i <= 16; i++) {
            assertEquals("app flag " + i, 1, sent[i]);
        }
        assertEquals("raise-to-wake", 0, sent[17]);
        assertEquals("heart-rate detection", 1, sent[18]);
        assertEquals("its interval", 30, sent[19]);
    }

    /** The sedentary reminder switched off is sent with the drink reminder left as it was. */
    @Test
    public void switchingTheSedentaryReminderOffKeepsTheDrinkReminder() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        AppHarness.tap(settingsRow(settings, R.string.sit_remind).findViewById(R.id.step_rl));
        WearableLongSitRemindSetActivity sit = AppHarness.next(settings, WearableLongSitRemindSetActivity.class);
        CompoundButton on = sit.findViewById(R.id.switch_bt);
        assertTrue(on.isChecked());
        press(on);
        byte[] sent = awaitWrite(watch[0], 0x04);
        assertArrayEquals(new byte[]{0, 60, 9, 0, 18, 0}, java.util.Arrays.copyOfRange(sent, 2, 8));
        assertArrayEquals(new byte[]{0, 45, 8, 0, 21, 0}, java.util.Arrays.copyOfRange(sent, 13, 19));
    }

    /** The drink reminder switched on is sent with the sedentary reminder left as it was. */
    @Test
    public void switchingTheDrinkReminderOnKeepsTheSedentaryReminder() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        AppHarness.tap(settingsRow(settings, R.string.drink_remind).findViewById(R.id.step_rl));
        WearableDrinkRemindSetActivity drink = AppHarness.next(settings, WearableDrinkRemindSetActivity.class);
        CompoundButton on = drink.findViewById(R.id.switch_bt);
        assertFalse(on.isChecked());
        press(on);
        byte[] sent = awaitWrite(watch[0], 0x04);
        assertArrayEquals(new byte[]{1, 45, 8, 0, 21, 0}, java.util.Arrays.copyOfRange(sent, 13, 19));
        assertArrayEquals(new byte[]{1, 60, 9, 0, 18, 0}, java.util.Arrays.copyOfRange(sent, 2, 8));
    }

    /** Heart-rate auto-detection switched off keeps its interval and the app notifications. */
    @Test
    public void switchingHeartRateDetectionOffKeepsTheNotifications() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        AppHarness.tap(settingsRow(settings, R.string.heart_rate_remind).findViewById(R.id.step_rl));
        WearableHeartDetectionSetActivity heart = AppHarness.next(settings, WearableHeartDetectionSetActivity.class);
        CompoundButton on = heart.findViewById(R.id.switch_bt);
        assertTrue(on.isChecked());
        press(on);
        byte[] sent = awaitWrite(watch[0], 0x02);
        assertEquals(0, sent[18]);
        assertEquals(30, sent[19]);
        assertEquals(1, sent[2]);
        assertEquals(1, sent[3]);
    }

    /** The 24-hour clock switched off sets the watch to 12 hours. */
    @Test
    public void turningThe24HourClockOffSetsTheWatchTo12Hours() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        CompoundButton clock24 = rowSwitch(settings, R.string.hour_sys_24);
        assertTrue(clock24.isChecked());
        assertEquals("the time sent on connecting agrees with the 24 h shown", 2, watch[0].lastCommand(0x01)[9]);
        int sent = watch[0].count(0x01);
        press(clock24);
        AppHarness.await(() -> watch[0].count(0x01) > sent);
        assertEquals("time format byte (1 = 12 h, 2 = 24 h)", 1, watch[0].lastCommand(0x01)[9]);
    }

    /** A business-card QR code picked from the gallery is decoded and drawn on the watch. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = GalleryImages.class)
    public void aBusinessCardQrCodeFromTheGalleryIsDrawnOnTheWatch() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        AppHarness.tap(settingsRow(settings, R.string.qrcode_binding).findViewById(R.id.step_rl));
        WearableQrCodeBoundActivity apps = AppHarness.next(settings, WearableQrCodeBoundActivity.class);
        RecyclerView list = apps.findViewById(R.id.app_list);
        AppHarness.await(() -> list.getChildCount() > 0); // laid out on the screen
        AppHarness.tap(list.getChildAt(0));
        WearableQrCodeSelectActivity select = AppHarness.next(apps, WearableQrCodeSelectActivity.class);
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        AppHarness.tap(select.findViewById(R.id.qrcode_container));
        Dialog why = ShadowDialog.getLatestDialog();
        if (why != null && why.isShowing() && why.findViewById(R.id.sure_bt) != null) {
            AppHarness.tap(why.findViewById(R.id.sure_bt));
        }
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker =
                Shadows.shadowOf(select).getNextStartedActivityForResult();
        assertNotNull("no gallery opened", picker);

        // the gallery hands back a photo of a QR code
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode("https://card.example/ann", com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                photo.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/41");
        Shadows.shadowOf(app.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(png.toByteArray()));
        Shadows.shadowOf(select).receiveResult(picker.intent, Activity.RESULT_OK, new android.content.Intent().setData(uri));
        AppHarness.await(() -> select.findViewById(R.id.add_icon).getVisibility() == View.GONE);

        AppHarness.tap(select.findViewById(R.id.ok_bt));
        AppHarness.await(() -> watch[0].answered(0x3B) > 1 && watch[0].lastCommand(0x3B).length == 3); // the end packet
        assertEquals("https://card.example/ann", watch[0].shownQrCode(0x3B));
    }

    /**
     * A face picked in the face list is downloaded and sent to the watch chunk by chunk; the
     * watch gets the whole file, its size and its checksum.
     */
    @Test
    public void aWatchFacePickedInTheListIsSentToTheWatchWhole() throws Exception {
        server.putCatalog("dials", "[{\"id\":5,\"groupId\":1,\"groupKey\":\"watch\",\"thumbnailUrl\":\"dial/5.png\","
                + "\"binUrl\":\"dial/5.bin\",\"model\":\"W-Band 7\"}]");
        byte[] face = new byte[450]; // two full 200-byte chunks and a last one of 50
        for (int i = 0; i < face.length; i++) {
            face[i] = (byte) (i * 7 + 3);
        }
        AppHarness.routeCloudHosts(server);
        server.putMedia("/dial/5.bin", face);
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        AppHarness.tap(settingsRow(settings, R.string.sport_watch_facelib).findViewById(R.id.step_rl));
        Activity faces = AppHarness.next(settings, com.solbevio.wearable.activity.WatchPanSettingActivity.class);
        RecyclerView groups = faces.findViewById(R.id.watch_pan_list);
        AppHarness.await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        AppHarness.await(() -> groups.getChildCount() > 0); // laid out on the screen
        RecyclerView group = groups.getChildAt(0).findViewById(R.id.watch_pans_list);
        AppHarness.await(() -> group.getChildCount() > 0); // laid out on the screen
        AppHarness.tap(group.getChildAt(0));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.exitText));

        byte[] end = {0x39, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        AppHarness.await(() -> watch[0].lastCommand(0x39) != null
                && java.util.Arrays.equals(end, java.util.Arrays.copyOf(watch[0].lastCommand(0x39), 4)));
        assertArrayEquals(face, watch[0].faceFile());
        byte[] start;
        synchronized (watch[0].received) {
            start = watch[0].received.stream().filter(c -> c[0] == 0x39 && c[3] == (byte) 0xfe).findFirst().get();
        }
        assertEquals("file size", face.length, ((start[4] & 0xff) << 8) | (start[5] & 0xff));
        long sum = 0;
        for (byte b : face) {
            sum += b & 0xff;
        }
        byte[] sent = watch[0].lastCommand(0x39);
        assertEquals("checksum", sum, java.nio.ByteBuffer.wrap(sent, 4, 4).getInt() & 0xffffffffL);
    }

    /** The watch turns the finished face down (its answer to the end packet): the screen hears of a failure, not a success. */
    @Test
    public void aFaceTheWatchTurnsDownAtTheEndIsReportedAsFailed() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        List<String> heard = sendFace(watch, (cmd, own) -> {
            own.run();
            if (cmd[0] == 0x39 && (cmd[1] & cmd[2] & cmd[3] & 0xff) == 0xff) { // the end packet
                watch[0].notifyFrame(new byte[]{(byte) 0xB9, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0});
            }
        });
        assertEquals("[fail]", ended(heard));
    }

    /** The watch rejects the first chunk of a face: the screen hears of a failure, not a success. */
    @Test
    public void aFaceChunkTheWatchRejectsStopsTheTransferAsFailed() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        List<String> heard = sendFace(watch, (cmd, own) -> {
            own.run();
            if (cmd[0] == 0x39 && cmd[1] == 0 && cmd[2] == 0 && cmd[3] == 0) { // chunk 0
                watch[0].notifyFrame(new byte[]{(byte) 0xB9, 0, 0, 0, 0});
            }
        });
        assertEquals("[fail]", ended(heard));
    }

    /** The watch never answers the start of a face and then goes out of range: the transfer ends as failed. */
    @Test
    public void aFaceWhoseStartTheWatchLeavesUnansweredFailsWhenTheLinkDrops() throws Exception {
        boolean[] started = {false};
        List<String> heard = sendFace(new FakeWatch[1], (cmd, own) -> {
            if (cmd[0] == 0x39 && (cmd[3] & 0xff) == 0xfe) { // the start packet, left unanswered
                started[0] = true;
            } else {
                own.run();
            }
        });
        AppHarness.await(() -> started[0]);
        Shadows.shadowOf(lastGatt()).notifyDisconnection(MAC);
        assertEquals("[fail]", ended(heard));
    }

    /** A face group keeps its name when the face list screen is made again (as on a rotation). */
    @Test
    public void theFaceGroupNameStaysWhenTheFaceListIsRecreated() throws Exception {
        server.putCatalog("dials", "[{\"id\":5,\"groupId\":1,\"groupKey\":\"watch\",\"thumbnailUrl\":\"dial/5.png\","
                + "\"binUrl\":\"dial/5.bin\",\"model\":\"W-Band 7\"}]");
        WearableSetActivity settings = watchSettings(new FakeWatch[1]);
        AppHarness.tap(settingsRow(settings, R.string.sport_watch_facelib).findViewById(R.id.step_rl));
        android.content.Intent[] started = {null};
        AppHarness.await(() -> (started[0] = Shadows.shadowOf(settings).getNextStartedActivity()) != null);
        org.robolectric.android.controller.ActivityController<com.solbevio.wearable.activity.WatchPanSettingActivity> faces =
                Robolectric.buildActivity(com.solbevio.wearable.activity.WatchPanSettingActivity.class, started[0]).setup();
        AppHarness.await(() -> ((RecyclerView) faces.get().findViewById(R.id.watch_pan_list)).getChildCount() > 0);
        faces.recreate();
        RecyclerView groups = faces.get().findViewById(R.id.watch_pan_list);
        AppHarness.await(() -> groups.getChildCount() > 0);
        assertEquals("Watch", ((TextView) groups.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
    }

    /** Raise-to-wake switched on is sent with the app notifications and heart-rate detection kept. */
    @Test
    public void raiseToWakeIsSentWithTheOtherNotificationSettings() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        press(rowSwitch(settings, R.string.lift_wrist_bright_screen));
        byte[] sent = awaitWrite(watch[0], 0x02);
        assertEquals(1, sent[17]);
        assertEquals(1, sent[2]);
        assertEquals(1, sent[18]);
        assertEquals(30, sent[19]);
    }

    /** The blood-sugar timed test switched on. */
    @Test
    public void theBloodSugarTimerSwitchIsSentToTheWatch() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        press(rowSwitch(settings, R.string.blood_sugar_remind));
        assertEquals(1, awaitWrite(watch[0], 0x08)[3]);
        // the watch's answer makes the app read it back, and the hub keeps the switch on
        AppHarness.await(() -> watch[0].answered(0x62) >= 9);
        ShadowLooper.idleMainLooper();
        assertTrue(rowSwitch(settings, R.string.blood_sugar_remind).isChecked());
    }

    /** The phone's address book goes to the watch, a name and a number packet a contact. */
    @Test
    public void thePhoneBookIsSentToTheWatch() throws Exception {
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        FakeWatch[] watch = new FakeWatch[1];
        WearableSetActivity settings = watchSettings(watch);
        AppHarness.tap(settingsRow(settings, R.string.address_book).findViewById(R.id.step_rl));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_bt)); // what the permission is for
        AppHarness.await(() -> watch[0].count(0x66) == 2);
        assertEquals("Bob Stone", text66(watch[0].received, 0));
        assertEquals("+15550100", text66(watch[0].received, 1));
        AppHarness.await(() -> app.getString(R.string.phone_book_sync_done).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text of a phone-book packet of this type (0 name, 1 number) the watch got. */
    private static String text66(List<byte[]> received, int type) {
        synchronized (received) {
            for (byte[] c : received) {
                if ((c[0] & 0xff) == 0x66 && c[3] == type) {
                    return new String(c, 5, 15, StandardCharsets.UTF_8).replace("\u0000", "");
                }
            }
        }
        return null;
    }

    /** The phone's address book: one contact with one number. */
    public static final class AddressBook extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                             String[] args, String order) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? "+1 555-0100" : "Bob Stone";
            }
            rows.addRow(row);
            return rows;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The watch asks to find the phone; the ringing screen's cancel answers it. */
    @Test
    public void theWatchFindsThePhoneAndCancelAnswersIt() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        WearableMainActivity dashboard = syncedDashboard(100, 200, watch);
        forgetStartedScreens();
        watch[0].notifyFrame(new byte[]{0x53, 1});
        FindPhoneActivity ringing = AppHarness.next(dashboard, FindPhoneActivity.class);
        AppHarness.tap(ringing.findViewById(R.id.cancel_bt));
        AppHarness.await(() -> watch[0].lastCommand(0xD3) != null);
        assertEquals(0, watch[0].lastCommand(0xD3)[1]);
        assertTrue(ringing.isFinishing());
    }

    /** Removing the watch in its detail screen unbinds it here and in the cloud and drops the link. */
    @Test
    public void removingTheWatchUnbindsItAndDropsTheLink() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        syncedDashboard(100, 200, watch);
        long account = server.accountId("ann@example.com");
        AppHarness.await(() -> server.records(account, "watch").contains(MAC));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        forgetStartedScreens();
        AppHarness.tap(main.findViewById(R.id.me_rb));
        AppHarness.tap(meEntry(main.getWindow().getDecorView(), Type.MY_DEVICE));
        Activity devices = AppHarness.next(main, NewMyDeviceActivity.class);
        AppHarness.tap(SettingsTest.find(devices.getWindow().getDecorView(), MAC));
        WearableDeviceMsgActivity detail = AppHarness.next(devices, WearableDeviceMsgActivity.class);
        assertEquals("W-Band 7", ((TextView) detail.findViewById(R.id.model_tv)).getText().toString());
        AppHarness.tap(detail.findViewById(R.id.remove_device_tv));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.exitText));
        AppHarness.await(() -> WearableDataEngine.getInstance(app).getBoundWearable(role()) == null);
        AppHarness.await(() -> !server.records(account, "watch").contains(MAC));
        AppHarness.await(() -> !watch[0].linked());
    }

    /** Signing out drops the link to the watch. */
    @Test
    public void signingOutDropsTheLinkToTheWatch() throws Exception {
        FakeWatch[] watch = new FakeWatch[1];
        syncedDashboard(100, 200, watch);
        assertTrue(watch[0].linked());
        MainActivity main = AppHarness.startApp(MainActivity.class);
        forgetStartedScreens();
        AppHarness.tap(main.findViewById(R.id.me_rb));
        AppHarness.tap(meEntry(main.getWindow().getDecorView(), Type.SET_UP));
        Activity settings = AppHarness.next(main, SettingActivity.class);
        AppHarness.tap(SettingsTest.find(settings.getWindow().getDecorView(), app.getString(R.string.logout)));
        AppHarness.await(() -> !watch[0].linked());
    }

    /**
     * A watch search that ends while the food scale is weighing on the add screen leaves the
     * phone's scan, which both share, running: the scale's next reading still shows.
     */
    @Test
    public void aWatchSearchThatEndsLeavesTheFoodScaleWeighing() throws Exception {
        FakeFoodScale scale = new FakeFoodScale("C0:11:22:33:44:55", "Nutri", 7);
        com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine.getInstance(app).bindFoodScale(
                new com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity(scale.name, scale.mac, 7,
                        com.solbevio.btcontrol.nutriscale.model.FoodScaleType.TYPE_OKOK), role());
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.await(() -> DataEngine.getInstance(app).isCurrentAccountDataLoaded());
        View scaleBt = main.findViewById(R.id.food_record_view).findViewById(R.id.food_scale);
        AppHarness.await(() -> scaleBt.getVisibility() == View.VISIBLE);
        FakeScale.readyPhone();
        AppHarness.tap(scaleBt);
        CommonBlePermissionDetectionActivity check = AppHarness.next(main, CommonBlePermissionDetectionActivity.class);
        com.solbevio.btcontrol.nutriscale.activity.NutriscaleAddActivity add =
                AppHarness.next(check, com.solbevio.btcontrol.nutriscale.activity.NutriscaleAddActivity.class);

        WearableSearchActivity search = openSearch(main);
        View again = search.findViewById(R.id.research_tv);
        AppHarness.await(() -> { // the search runs its ten seconds and ends with no watch heard
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return again.isShown();
        });
        TextView value = add.findViewById(R.id.value_tv);
        AppHarness.await(() -> {
            scale.weigh(320, true);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return "320".equals(value.getText().toString());
        });
    }

    /** The watch settings from the dashboard, once the connection's reads and the screen's own are all answered. */
    private WearableSetActivity watchSettings(FakeWatch[] watch) throws Exception {
        WearableMainActivity dashboard = syncedDashboard(100, 200, watch);
        AppHarness.tap(dashboard.findViewById(R.id.setting_icon));
        WearableSetActivity settings = AppHarness.next(dashboard, WearableSetActivity.class);
        AppHarness.await(() -> watch[0].answered(0x62) >= 8);
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /** The Me tab's entry of this type (the tab's lists laid out as on a phone's screen), or null. */
    private static View meEntry(View v, Type type) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getTag() instanceof NewSetCenterBean && ((NewSetCenterBean) v.getTag()).getType() == type) {
            return v;
        }
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 20000);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = meEntry(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Drops the screens started so far (from the application too), so that the next one looked for is new. */
    private void forgetStartedScreens() {
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // already handled
        }
    }

    /** A finger on a switch, as a user flips it. */
    private static void press(CompoundButton b) {
        b.setPressed(true);
        AppHarness.tap(b);
    }

    /** The next settings write of this type the watch gets. */
    private static byte[] awaitWrite(FakeWatch watch, int type) throws Exception {
        byte[][] found = new byte[1][];
        AppHarness.await(() -> {
            byte[] w = watch.lastCommand(0x02);
            found[0] = w != null && (w[1] & 0xff) == type ? w : null;
            return found[0] != null;
        });
        return found[0];
    }

    private String rowValue(WearableSetActivity settings, int title) {
        return ((TextView) settingsRow(settings, title).findViewById(R.id.step_value)).getText().toString();
    }

    /** Gallery images read through MediaStore as a phone reads them (Robolectric's own answers a blank bitmap). */
    @Implements(android.provider.MediaStore.Images.Media.class)
    public static class GalleryImages {
        @Implementation
        protected static android.graphics.Bitmap getBitmap(android.content.ContentResolver cr, android.net.Uri url) throws java.io.IOException {
            try (InputStream in = cr.openInputStream(url)) {
                return android.graphics.BitmapFactory.decodeStream(in);
            }
        }
    }

    private CompoundButton rowSwitch(WearableSetActivity settings, int title) {
        return settingsRow(settings, title).findViewById(R.id.index_switch);
    }

    /** The row of the watch settings list with this title. */
    private View settingsRow(WearableSetActivity settings, int title) {
        RecyclerView rows = settings.findViewById(R.id.wearable_set_rl);
        rows.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        for (int tries = 0; tries < 50; tries++) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.item_name);
                if (name != null && app.getString(title).contentEquals(name.getText())) {
                    return rows.getChildAt(i);
                }
            }
            if (!rows.canScrollVertically(1)) {
                break;
            }
            rows.scrollBy(0, Math.max(1, rows.getHeight() * 3 / 4)); // a finger moves the list on
            ShadowLooper.idleMainLooper();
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
        return syncedDashboard(stepsAt8, stepsAt9, connected, w -> { });
    }

    private WearableMainActivity syncedDashboard(int stepsAt8, int stepsAt9, FakeWatch[] connected,
                                                 java.util.function.Consumer<FakeWatch> holding) throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // the first download after sign-in is over before the watch brings anything
        AppHarness.await(() -> DataEngine.getInstance(app).isCurrentAccountDataLoaded());
        WearableSearchActivity search = openSearch(main);
        FakeWatch watch = new FakeWatch(MAC, "W-Band 7");
        watch.stepsByHour.put(8, stepsAt8);
        watch.stepsByHour.put(9, stepsAt9);
        holding.accept(watch);
        connected[0] = watch;
        watches.add(watch);
        bindFirstFound(search, watch);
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

    /**
     * A 450-byte face sent to the connected watch by the face screen's view-model, with each
     * command the app writes handed to {@code link} along with the watch's own handling of it (to
     * run or not). Returns the end callbacks the screen hears ("finish", "fail") as they come.
     */
    private List<String> sendFace(FakeWatch[] watch, java.util.function.BiConsumer<byte[], Runnable> link) throws Exception {
        server.putCatalog("dials", "[{\"id\":5,\"groupId\":1,\"groupKey\":\"watch\",\"thumbnailUrl\":\"dial/5.png\","
                + "\"binUrl\":\"dial/5.bin\",\"model\":\"W-Band 7\"}]");
        AppHarness.routeCloudHosts(server);
        server.putMedia("/dial/5.bin", new byte[450]);
        syncedDashboard(100, 200, watch);
        BluetoothGatt gatt = lastGatt();
        BluetoothGattCallback own = Shadows.shadowOf(gatt).getGattCallback();
        Shadows.shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                own.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                link.accept(c.getValue().clone(), () -> own.onCharacteristicWrite(g, c, status));
            }
        });
        WatchPanData face = new WatchPanData();
        face.setBinUrl("dial/5.bin");
        List<String> heard = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        new WatchPanSettinViewModel(app).sendWatchPanData(face, new WatchPanTransObserver() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onFinish() {
                heard.add("finish");
            }

            @Override
            public void onFail() {
                heard.add("fail");
            }
        });
        return heard;
    }

    /** The end callbacks heard once the first has come and the sending thread has had time for any other. */
    private static String ended(List<String> heard) throws Exception {
        AppHarness.await(() -> !heard.isEmpty());
        Thread.sleep(300);
        return heard.toString();
    }

    private static BluetoothGatt lastGatt() {
        List<BluetoothGatt> gatts = Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts();
        return gatts.get(gatts.size() - 1);
    }

    /** Main screen → add device → watch → readiness check → search. */
    private static WearableSearchActivity openSearch(MainActivity main) throws Exception {
        AppHarness.tap(main.findViewById(R.id.main_page_to_add_ll));
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppHarness.tap(sheet.findViewById(R.id.device_wearable_view));
        CommonBlePermissionDetectionActivity check = AppHarness.next(main, CommonBlePermissionDetectionActivity.class);
        return AppHarness.next(check, WearableSearchActivity.class);
    }

    /**
     * The watch advertises until the search lists it (a search that ended before it was heard is
     * started again, as a user does); then its row is tapped, the binding confirmed and the
     * "bound" answer closed.
     */
    private static void bindFirstFound(WearableSearchActivity search, FakeWatch watch) throws Exception {
        RecyclerView list = search.findViewById(R.id.device_list);
        View again = search.findViewById(R.id.research_tv);
        AppHarness.await(() -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                return true;
            }
            if (again.isShown()) {
                AppHarness.tap(again);
            }
            watch.advertise();
            return false;
        });
        AppHarness.await(() -> list.getChildCount() > 0); // laid out on the screen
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

    /**
     * Steps that another phone put in the cloud (at 08:00, daysAgo days ago), and a new sign-in
     * here, whose answer names the watch data the account keeps in the cloud.
     */
    private void stepsInTheCloud(int steps, int daysAgo) throws Exception {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
        post("/wristband/steps", "{\"roleId\":" + role().getId() + ",\"step\":" + steps + ",\"calories\":170,"
                + "\"distance\":3000,\"duration\":40,\"source\":\"watch\",\"uploadTime\":\"" + day + " 08:00:00\"}");
        com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel login =
                new com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel(app);
        login.onLogin("ann@example.com", null, "secret1");
        AppHarness.await(() -> login.getLoginStatus().getValue() != null);
    }

    /** Sends a record to the cloud for this account, as another of its phones would. */
    private void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", PrefsUtil.getInstance(app).getHeadInfo().getToken());
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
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
