package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.solbevio.btcontrol.activity.BluetoothUpScaleActivity;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.family.RoleAddActivity;
import com.solbevio.btcontrol.activity.family.WeightGoalActivity;
import com.solbevio.btcontrol.activity.report.ReportDetailActivity;
import com.solbevio.btcontrol.activity.setting.BoundDeviceActivity;
import com.solbevio.btcontrol.new_device.activity.NewDeviceMsgActivity;
import com.solbevio.btcontrol.new_device.activity.NewMyDeviceActivity;
import com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity;
import com.solbevio.btlib.lefu.LeFuScaleManager;
import com.solbevio.btlib.leaone.SendDataUtil;
import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.model.exception.FrameFormatIllegalException;
import com.solbevio.btlib.protocal.enumProcessResult;
import com.solbevio.btlib.protocal.iStraightFrame;
import com.solbevio.btlib.protocal.jdStraightFrame;
import com.solbevio.btlib.protocal.leaoneStraightFrame;
import com.solbevio.btlib.protocal.lxStraightFrame;
import com.solbevio.btlib.protocal.solbevioBroadcastFrame;
import com.solbevio.btlib.protocal.solbevioStraightFrame;
import com.solbevio.btlib.protocal.straightFrameFactory;
import com.solbevio.btlib.protocal.straightFrameUtil;
import com.solbevio.btlib.protocal.syncJdInstruction;
import com.solbevio.btlib.protocal.syncSolbevioInstruction;
import com.solbevio.btlib.util.CsBtUtil_v11;
import com.solbevio.code.algorithm.CsAlgoBuilder;
import com.solbevio.code.db.RoleDBUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.db.ScaleInfoDB;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.HealthIndicesInfo;
import com.solbevio.mode.IndexType;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.ScaleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.ruler.RulerWheel1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Bind a Bluetooth scale from the main screen, weigh on it (broadcast and connected
 * scales), see/rename/unbind it, and the frame rules the scale transport rests on. The scale is
 * FakeScale, played through Robolectric's Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleTest {
    // "C8:B2" scales pass the local legality check (IllegalSacleVer)
    private static final String MAC = "C8:B2:00:12:34:56";
    private static final int PRODUCT = 12;

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        AppHarness.signedUpUser(server, "ann@example.com", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.stop(server);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Main screen → add device → scale → readiness check → search; the scale is stepped on and bound. */
    private BluetoothUpScaleActivity bindFromMainScreen(MainActivity main, FakeScale scale) throws Exception {
        FakeScale.readyPhone();
        AppHarness.tap(main.findViewById(R.id.main_page_to_add_ll));
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppHarness.tap(sheet.findViewById(R.id.device_scale_view));
        PermissionDetectionActivity check = AppHarness.next(main, PermissionDetectionActivity.class);
        BoundDeviceActivity search = AppHarness.next(check, BoundDeviceActivity.class);
        scale.show(61.5, false, 0);
        // the found scale is shown after the banner-ad pause of the search countdown
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        waitFor(() -> Shadows.shadowOf(search).peekNextStartedActivity() != null);
        return AppHarness.next(search, BluetoothUpScaleActivity.class);
    }

    private static List<ScaleInfo> boundScales() {
        return ScaleInfoDB.getInstance(RuntimeEnvironment.getApplication()).findALL();
    }

    @Test
    public void aScaleSteppedOnDuringTheSearchIsBoundAndTheWeighingScreenOpens() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        bindFromMainScreen(main, new FakeScale(MAC, CsBtUtil_v11.Protocal_Type.OKOK, 0x11, 2, PRODUCT));

        List<ScaleInfo> scales = boundScales();
        assertEquals(1, scales.size());
        ScaleInfo s = scales.get(0);
        assertEquals(MAC, s.getMac());
        assertEquals(PRODUCT, s.getProduct_id());
        assertEquals("OKOK", s.getProcotalType());
        assertEquals(text(R.string.andkey_bound_capacity_scale) + "1", s.getName());
    }

    @Test
    public void aBroadcastScaleWeighingIsShownLiveThenStoredAndReported() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        FakeScale scale = new FakeScale(MAC, CsBtUtil_v11.Protocal_Type.OKOK, 0x11, 2, PRODUCT);
        BluetoothUpScaleActivity weigh = bindFromMainScreen(main, scale);

        // the weighing screen looks for the bound MAC, then listens to its advertising
        scale.show(0, false, 0);
        scale.show(63.2, false, 0);
        TextView live = weigh.findViewById(R.id.state2Value);
        assertEquals(View.VISIBLE, live.getVisibility());
        assertTrue(live.getText().toString(), live.getText().toString().contains("63.2"));

        scale.show(63.4, true, 520);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertReportShows(weigh, "63.4", 520);

        DataEngine engine = DataEngine.getInstance(RuntimeEnvironment.getApplication());
        WeightEntity stored = engine.findLastWeightEntity(engine.getCurRole());
        assertNotNull(stored);
        assertEquals(63.4f, stored.getWeight(), 0.001f);
        assertEquals(520.0f, stored.getR1(), 0.01f);
        assertTrue(weigh.isFinishing());
    }

    @Test
    public void aConnectedScaleIsGivenTheUserAndItsLockedFrameIsStored() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        FakeScale scale = new FakeScale(MAC, CsBtUtil_v11.Protocal_Type.OKOK, 0x11, 0, PRODUCT);
        BluetoothUpScaleActivity weigh = bindFromMainScreen(main, scale);

        scale.show(0, false, 0);
        scale.acceptConnection();
        scale.notifyFrame(FakeScale.weighingFrame(solbevioStraightFrame.HEAD, false, 0, 70.1, 0, 0));
        TextView live = weigh.findViewById(R.id.state2Value);
        assertTrue(live.getText().toString(), live.getText().toString().contains("70.1"));

        scale.notifyFrame(FakeScale.weighingFrame(solbevioStraightFrame.HEAD, true, 0, 70.3, 480, 0));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertReportShows(weigh, "70.3", 480);
        DataEngine engine = DataEngine.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(70.3f, engine.findLastWeightEntity(engine.getCurRole()).getWeight(), 0.001f);
    }

    @Test
    public void theBoundScaleIsShownRenamedAndUnbound() throws Exception {
        server.putCatalog("product/" + PRODUCT,
                "{\"en\":{\"name\":\"Maker Ltd\",\"phone\":\"555-0100\",\"address\":\"1 Road\"},"
                        + "\"zh\":{\"name\":\"Maker Ltd\",\"phone\":\"555-0100\",\"address\":\"1 Road\"}}");
        MainActivity main = AppHarness.startApp(MainActivity.class);
        bindFromMainScreen(main, new FakeScale(MAC, CsBtUtil_v11.Protocal_Type.OKOK, 0x11, 2, PRODUCT));
        String name = boundScales().get(0).getName();

        AppHarness.tap(main.findViewById(R.id.me_rb));
        tapSettingsEntry(main.getWindow().getDecorView(), com.solbevio.btcontrol.new_setting.bean.Type.MY_DEVICE);
        NewMyDeviceActivity devices = AppHarness.next(main, NewMyDeviceActivity.class);
        tapText(devices.getWindow().getDecorView(), name);
        NewDeviceMsgActivity info = AppHarness.next(devices, NewDeviceMsgActivity.class);
        View infoRoot = info.getWindow().getDecorView();
        waitFor(() -> findText(infoRoot, "555-0100") != null);
        assertNotNull(findText(infoRoot, MAC));

        tapText(infoRoot, name);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_nickname)).setText("Bathroom");
        AppHarness.tap(rename.findViewById(R.id.edit_sure));
        assertEquals("Bathroom", boundScales().get(0).getName());
        waitFor(() -> findText(infoRoot, "Bathroom") != null);

        AppHarness.tap(info.findViewById(R.id.remove_device_tv));
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppHarness.tap(confirm.findViewById(R.id.exitText));
        assertTrue(boundScales().isEmpty());
        assertTrue(info.isFinishing());
    }

    /**
     * A weighing on an OKOK V15 scale that matches no member asks whose it is; the dialog's "add"
     * tile leads through the legacy add-member wizard: the new member's profile, then her start
     * and goal weights; the goal screen creates her and sends her goal; the wizard then closes
     * onto the weighing screen, which keeps the weighing for her.
     */
    @Test
    public void theMatchDialogsAddTileLeadsThroughTheAddMemberWizard() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        FakeScale scale = new FakeScale(MAC, CsBtUtil_v11.Protocal_Type.OKOK, 0x15, 0, PRODUCT);
        BluetoothUpScaleActivity weigh = bindFromMainScreen(main, scale);
        scale.show(0, false, 0);
        scale.acceptConnection();
        scale.notifyFrame(FakeScale.weighingFrame(solbevioStraightFrame.HEAD, true, 0, 58.0, 500, 0));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        GridView members = ShadowDialog.getLatestDialog().findViewById(R.id.match_role_gridview);
        waitFor(() -> members.getCount() > 0 && members.getLastVisiblePosition() == members.getCount() - 1);
        AppHarness.tap(members.getChildAt(members.getChildCount() - 1)); // the "add" tile comes last
        // (a grid clicks its tile once the pressed state has shown)
        waitFor(() -> Shadows.shadowOf(weigh).peekNextStartedActivity() != null
                || Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        RoleAddActivity add = AppHarness.next(weigh, RoleAddActivity.class);
        AppHarness.tap(add.findViewById(R.id.nike_name_ll));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_nickname)).setText("Bo");
        AppHarness.tap(name.findViewById(R.id.edit_sure));
        AppHarness.tap(add.findViewById(R.id.sex_fl)); // a woman
        AppHarness.tap(add.findViewById(R.id.brithday_ll));
        AppHarness.tap(popup().findViewById(R.id.date_select_button_ok));
        AppHarness.tap(add.findViewById(R.id.height_ll));
        AppHarness.tap(popup().findViewById(R.id.height_select_button_ok));
        AppHarness.tap(add.findViewById(R.id.role_add_next_tv));

        WeightGoalActivity goal = AppHarness.next(add, WeightGoalActivity.class);
        RulerWheel1 ruler = goal.findViewById(R.id.goal_weight_ruler);
        ruler.setValue(58f, 200);
        AppHarness.tap(goal.findViewById(R.id.goal_sure));
        // the goal step starts from the standard weight of the new member: a woman of 170 cm
        assertEquals(text(R.string.u_goal_weight_set), ((TextView) goal.findViewById(R.id.goal_set_title_tv)).getText().toString());
        TextView suggested = goal.findViewById(R.id.goal_weight_ruler_value);
        assertEquals(CsAlgoBuilder.getBW((byte) 0, 170), Float.parseFloat(suggested.getText().toString()), 0.051f);
        ruler.setValue(52f, 200);
        AppHarness.tap(goal.findViewById(R.id.goal_sure));
        waitFor(goal::isFinishing); // once the server has answered
        // the system hands the goal screen's result back to the profile screen, which closes too
        Shadows.shadowOf(add).receiveResult(Shadows.shadowOf(add).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(goal).getResultCode(), Shadows.shadowOf(goal).getResultIntent());
        assertTrue(add.isFinishing());
        assertTrue(!weigh.isFinishing());
        ShadowLooper.idleMainLooper();
        RoleInfo bo = null;
        for (RoleInfo r : RoleDBUtil.getInstance(weigh).findRoleAllByAccountId(DataEngine.getInstance(weigh).getAccount().getId())) {
            if ("Bo".equals(r.getNickname())) bo = r;
        }
        assertNotNull(bo);
        assertEquals(58.0, RoleDataDBUtil.getInstance(weigh).findLastRoleDataByRoleId(bo).getWeight(), 0.05);
    }

    private static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * After a weighing a v1.1 scale is asked for the records it kept while the phone was away: one
     * of the member's lands in her records, one it matched to no one is kept aside, and one dated
     * before 2010 (a scale with no clock set) is dropped.
     */
    @Test
    public void theScalesHistoryIsStoredForItsMemberOrKeptAside() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        FakeScale scale = new FakeScale(MAC, CsBtUtil_v11.Protocal_Type.OKOK, 0x11, 0, PRODUCT);
        BluetoothUpScaleActivity weigh = bindFromMainScreen(main, scale);
        DataEngine engine = DataEngine.getInstance(RuntimeEnvironment.getApplication());
        RoleInfo ann = engine.getCurRole();

        scale.show(0, false, 0);
        scale.acceptConnection();
        waitFor(scale::spokenTo); // the app has given the scale its members
        scale.notifyFrame(FakeScale.weighingFrame(solbevioStraightFrame.HEAD, true, ann.getId(), 70.3, 480, 0));
        waitFor(() -> scale.received(syncSolbevioInstruction.sycnRetrieveHistoryData_v11()));
        scale.notifyFrame(FakeScale.historyFrame(ann.getId(), 68.2, 470, java.time.Instant.parse("2026-12-10T08:00:00Z").getEpochSecond()));
        scale.notifyFrame(FakeScale.historyFrame(0, 91.5, 430, java.time.Instant.parse("2026-12-11T08:00:00Z").getEpochSecond()));
        scale.notifyFrame(FakeScale.historyFrame(ann.getId(), 66.6, 470, java.time.Instant.parse("2009-06-01T08:00:00Z").getEpochSecond()));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(weigh.isFinishing());

        List<Float> kept = new java.util.ArrayList<>();
        for (WeightEntity w : com.solbevio.code.db.RoleDataDBUtil.getInstance(RuntimeEnvironment.getApplication())
                .findAllRoleDataByRoleId(ann.getId())) {
            kept.add(w.getWeight());
        }
        assertTrue(kept.toString(), kept.contains(68.2f) && kept.contains(70.3f));
        assertTrue(kept.toString(), !kept.contains(66.6f) && !kept.contains(91.5f));
        assertEquals(1, com.solbevio.code.db.WeightTmpDB.getInstance(RuntimeEnvironment.getApplication())
                .getCount(engine.getAccount().getId()));
    }

    /**
     * Each connected family is given the member as it connects, in the frame its protocol's own
     * builder makes: plain scales v1.0 (the current member) and v1.1 (every member), JD (until the
     * scale answers), cloud V4, and LEAONE (once the scale tells its clock). A height over 127 cm
     * must reach the scale as it is.
     */
    @Test
    @Config(shadows = FakeScale.ThreadSleep.class)
    public void eachConnectedFamilyIsGivenTheMemberAsItConnects() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        RoleInfo ann = DataEngine.getInstance(RuntimeEnvironment.getApplication()).getCurRole();
        assertEquals(170, ann.getHeight());
        byte age = (byte) TimeUtil.getAgeThroughBirthday(ann.getBirthday());
        byte height = (byte) ann.getHeight();
        com.solbevio.btlib.protocal.RoleInfo v11 = new com.solbevio.btlib.protocal.RoleInfo();
        v11.roleId = ann.getId();
        v11.age = age;
        v11.height = height;
        java.util.ArrayList<com.solbevio.btlib.protocal.RoleInfo> members = new java.util.ArrayList<>();
        members.add(v11);
        com.solbevio.btlib.protocal.RoleInfo leaone = new com.solbevio.btlib.protocal.RoleInfo();
        leaone.roleId = ann.getId();
        leaone.sex = 1;
        leaone.age = age;
        leaone.height = height;
        leaone.weight = (short) (int) ann.getWeight_goal();
        leaone.impedance = 500f;
        byte[] leaoneUser = SendDataUtil.buildScaleUserData(leaone);
        assertEquals(170, leaoneUser[11] & 0xff);

        Object[][] families = {
                {CsBtUtil_v11.Protocal_Type.OKOK, 0x10, syncSolbevioInstruction.syncRoleInfo_v10(ann.getId(), (byte) 0, height, ann.getBirthday())},
                {CsBtUtil_v11.Protocal_Type.OKOK, 0x11, syncSolbevioInstruction.sycnAllRoleInfo_v11(members).get(0)},
                {CsBtUtil_v11.Protocal_Type.JD, 0x10, syncJdInstruction.syncUserInformation((byte) 0, age, (short) 170)},
                {CsBtUtil_v11.Protocal_Type.OKOKCloudV4, 0x10, syncJdInstruction.syncUserInformationCloudV4(age, 0, ann.getId(), 170, 0)},
                {CsBtUtil_v11.Protocal_Type.LEAONE, 0x10, SendDataUtil.encrypt(leaoneUser)},
        };
        for (int i = 0; i < families.length; i++) {
            CsBtUtil_v11.Protocal_Type type = (CsBtUtil_v11.Protocal_Type) families[i][0];
            byte[] user = (byte[]) families[i][2];
            FakeScale scale = new FakeScale("C8:B2:00:12:35:1" + i, type, (Integer) families[i][1], 0, PRODUCT);
            BluetoothUpScaleActivity weigh = bindFromMainScreen(main, scale);
            scale.show(0, false, 0);
            scale.acceptConnection();
            if (type == CsBtUtil_v11.Protocal_Type.LEAONE) {
                // the scale tells its clock once the app's heartbeat reaches it
                waitFor(() -> scale.received(SendDataUtil.HEARTCHECKBYTES));
                scale.notifyFrame(FakeScale.leaoneClockFrame());
            }
            waitFor(() -> scale.received(user));
            if (type == CsBtUtil_v11.Protocal_Type.JD) {
                scale.notifyFrame(new byte[]{0x00, (byte) 0xF1, 0}); // user taken: the app stops resending
            }
            // the scale switches off and the member leaves the weighing screen; its countdown runs out
            scale.switchOff();
            weigh.onBackPressed();
            assertTrue(type + " screen not left", weigh.isFinishing());
            ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        }
    }

    /**
     * The report the weighing screen opens shows the scale's weight and the body fat % that the
     * app's algorithm gives for that weight and impedance and for Ann (a woman of 170 cm born in
     * 1990, as AppHarness signs her up).
     */
    private static void assertReportShows(BluetoothUpScaleActivity weigh, String kg, float ohm) throws Exception {
        // Ann has switched the body-fat indicator on (all start off; SettingsTest switches them)
        PrefsUtil prefs = PrefsUtil.getInstance(weigh);
        List<HealthIndicesInfo> indices = prefs.getHealthIndicesInfo(weigh);
        for (HealthIndicesInfo index : indices) {
            index.setIndexStatus(index.getIndexStatus() || index.getIndexType() == IndexType.BODY_FAT_PERCENTAGE);
        }
        prefs.setHealthIndicesInfo(indices);
        ReportDetailActivity report = AppHarness.next(weigh, ReportDetailActivity.class);
        assertEquals(kg, ((TextView) report.findViewById(R.id.weight_value_tv)).getText().toString());
        float fat = (float) new CsAlgoBuilder(Float.parseFloat(kg), ohm, (byte) 0,
                TimeUtil.getAgeThroughBirthday("1990-05-01"), 170, "").getBfp();
        assertTrue(fat > 0);
        View row = findText(report.getWindow().getDecorView(), text(R.string.axunge) + "(%)");
        while (row != null && row.findViewById(R.id.valueStrText) == null) {
            row = (View) row.getParent();
        }
        assertNotNull("no body fat row", row);
        String shown = ((TextView) row.findViewById(R.id.valueStrText)).getText().toString();
        assertEquals(shown, fat, Float.parseFloat(shown), 0.051f);
    }

    // ------------------------------------------------------------------ frame rules

    @Test
    public void theAdvertisingFrameIsDecodedAndForeignRecordsAreDropped() {
        FakeScale scale = new FakeScale(MAC, CsBtUtil_v11.Protocal_Type.OKOK, 0x11, 2, PRODUCT);
        solbevioBroadcastFrame f = CsBtUtil_v11.parseBroadcastFrame(MAC, scale.advertisement(81.4, true, 456.7));
        assertEquals("OKOK", f.procotalType);
        assertEquals(2, f.deviceType);
        assertEquals(PRODUCT, f.productId);
        assertEquals(81.4, f.weight, 1e-9);
        assertEquals(456.7f, f.r1, 0.01f);
        assertEquals(1, f.cmdId);
        assertEquals("81.4", f.scaleWeight);

        // another maker's manufacturer data, a record cut short, an unknown protocol number
        byte[] other = scale.advertisement(81.25, true, 0);
        other[5] = 0x4c;
        other[6] = 0x00;
        assertNull(CsBtUtil_v11.parseBroadcastFrame(MAC, other));
        byte[] cut = java.util.Arrays.copyOf(scale.advertisement(81.25, true, 0), 12);
        assertNull(CsBtUtil_v11.parseBroadcastFrame(MAC, cut));
        byte[] unknown = scale.advertisement(81.25, true, 0);
        unknown[7] = 0x20;
        assertNull(CsBtUtil_v11.parseBroadcastFrame(MAC, unknown));
    }

    @Test
    public void theLockedAndUnlockedFramesOfOneVendorAdvertisingFamilyAreDecoded() {
        // 6 bytes ahead of the frame, then CF, impedance LE (0x1388 = 5000 → 500.0), weight LE
        // (0x1A2C = 6700 → 67.00 kg), ..., lock byte a0 at frame offset 9
        byte[] locked = {0, 0, 0, 0, 0, 0, (byte) 0xCF, (byte) 0x88, 0x13, 0x2C, 0x1A, 0, 0, 0, 0x01, (byte) 0xA0, 0};
        solbevioBroadcastFrame f = LeFuScaleManager.INSTANCE.analysisBroadcastFrame(MAC, locked);
        assertEquals("LEFU", f.procotalType);
        assertEquals(67.0, f.weight, 1e-9);
        assertEquals(500.0f, f.r1, 0.01f);
        assertEquals(1, f.cmdId);
        assertEquals(LeFuScaleManager.LEFU_PRODUCET_ID, f.productId);

        byte[] live = locked.clone();
        live[15] = 0x00;
        assertEquals(0, LeFuScaleManager.INSTANCE.analysisBroadcastFrame(MAC, live).cmdId);
        // a heavier reading than the scale's range is held at 199
        byte[] heavy = locked.clone();
        heavy[9] = (byte) 0x50;
        heavy[10] = (byte) 0x55; // 21840 → 218.4 kg
        assertEquals(199.0, LeFuScaleManager.INSTANCE.analysisBroadcastFrame(MAC, heavy).weight, 1e-9);
        byte[] foreign = locked.clone();
        foreign[6] = 0x11;
        assertNull(LeFuScaleManager.INSTANCE.analysisBroadcastFrame(MAC, foreign));
    }

    @Test
    public void eachConnectedFrameFamilyDecodesItsWeighingAndHistory() throws Exception {
        iStraightFrame okok = straightFrameFactory.getInstance(CsBtUtil_v11.Protocal_Type.OKOK);
        assertEquals(enumProcessResult.Received_Fat_Scale,
                okok.process(FakeScale.weighingFrame(solbevioStraightFrame.HEAD, true, 7, 58.4, 500, 22.5), MAC, 0));
        CsFatScale w = okok.getFatScale();
        assertEquals(58.4f, w.getWeight(), 0.001f);
        assertEquals(7, w.getRoleId());
        assertEquals(1, w.getLockFlag());
        assertEquals(22.5f, w.getAxunge(), 0.01f);
        assertTrue(!w.isHistoryData());
        byte[] history = straightFrameUtil.buildFrame(solbevioStraightFrame.HEAD, 0x11,
                FakeScale.measureBlock(false, false, 7, 57.9, 0, 0));
        assertEquals(enumProcessResult.Received_History, okok.process(history, MAC, 0));
        assertTrue(okok.getFatScale().isHistoryData());
        assertEquals(1, okok.getFatScale().getLockFlag());

        // the user-choice request of the plain scales
        byte[] match = straightFrameUtil.buildFrame(solbevioStraightFrame.HEAD, 0x12,
                new byte[]{0x17, 0x0C, 0x01, 2, 0, 0, 0, 5, 0, 0, 0, 9});
        assertEquals(enumProcessResult.Match_User, okok.process(match, MAC, 0));
        assertEquals(59.0, ((solbevioStraightFrame) okok).getFatConfirm().getWeight(), 0.001);
        assertEquals(2, ((solbevioStraightFrame) okok).getFatConfirm().getMatchedRoleList().size());

        // JD: user taken, weighing in the 00 cmd len block form
        iStraightFrame jd = straightFrameFactory.getInstance(CsBtUtil_v11.Protocal_Type.JD);
        assertEquals(enumProcessResult.Role_Response, jd.process(new byte[]{0x00, (byte) 0xF1, 0}, MAC, 0));
        byte[] jdFrame = new byte[20];
        jdFrame[1] = (byte) jdStraightFrame.CMD_WEIGHING;
        jdFrame[2] = 16;
        System.arraycopy(FakeScale.measureBlock(true, false, 0, 66.6, 450, 0), 0, jdFrame, 3, 16);
        assertEquals(enumProcessResult.Received_Fat_Scale, jd.process(jdFrame, MAC, 0));
        assertEquals(66.6f, jd.getFatScale().getWeight(), 0.001f);

        // LEXIN: a bind answer counts only on the binding screen
        iStraightFrame lx = straightFrameFactory.getInstance(CsBtUtil_v11.Protocal_Type.LEXIN);
        byte[] bindOk = straightFrameUtil.buildFrame(lxStraightFrame.HEAD, lxStraightFrame.CMD_BIND, new byte[]{1});
        lxStraightFrame.ACTION_TYPE = lxStraightFrame.ACTION_BIND;
        assertEquals(enumProcessResult.Bind_Success, lx.process(bindOk, MAC, 0));
        lxStraightFrame.ACTION_TYPE = lxStraightFrame.ACTION_WEIGH;
        assertEquals(enumProcessResult.Ignored, lx.process(bindOk, MAC, 0));

        // LEAONE: 8D len 9E roleId weight×10 LE fat×10 LE year LE M D h m s flag imp LE
        leaoneStraightFrame leaone = (leaoneStraightFrame) straightFrameFactory.getInstance(CsBtUtil_v11.Protocal_Type.LEAONE);
        byte[] result = {(byte) 0x8D, 15, (byte) 0x9E, 3, (byte) 0x8F, 0x02, (byte) 0xE1, 0x00,
                (byte) 0xEA, 0x07, 12, 16, 9, 30, 0, 0, (byte) 0xF4, 0x01};
        assertNull(leaone.process(result, MAC, 0));
        assertEquals(65.5f, leaone.getFatScale().getWeight(), 0.001f);
        assertEquals(22.5f, leaone.getFatScale().getAxunge(), 0.01f);
        assertEquals(500, leaone.getFatScale().getImpedance());
        assertEquals(3, leaone.getFatScale().getRoleId());
    }

    @Test
    public void damagedFramesAreRefusedAndForeignOnesIgnored() throws Exception {
        iStraightFrame okok = straightFrameFactory.getInstance(CsBtUtil_v11.Protocal_Type.OKOK);
        byte[] good = FakeScale.weighingFrame(solbevioStraightFrame.HEAD, true, 0, 58.4, 500, 0);

        byte[] badXor = good.clone();
        badXor[badXor.length - 1] ^= 0x01;
        assertRefused(okok, badXor);
        byte[] cut = java.util.Arrays.copyOf(good, 10);
        assertRefused(okok, cut);
        // a well-formed frame whose block is shorter than a measurement
        assertRefused(okok, straightFrameUtil.buildFrame(solbevioStraightFrame.HEAD, 0x10, new byte[8]));
        // a user-choice request announcing more ids than it carries
        assertRefused(okok, straightFrameUtil.buildFrame(solbevioStraightFrame.HEAD, 0x12, new byte[]{0x17, 0x0C, 1, 3, 0, 0, 0, 5}));

        // another scale's head, an unknown command
        byte[] otherHead = FakeScale.weighingFrame(0xCB, true, 0, 58.4, 500, 0);
        assertEquals(enumProcessResult.Ignored, okok.process(otherHead, MAC, 0));
        assertEquals(enumProcessResult.Ignored,
                okok.process(straightFrameUtil.buildFrame(solbevioStraightFrame.HEAD, 0x55, new byte[2]), MAC, 0));

        // LEAONE: a length byte that disagrees with the frame keeps the last result
        leaoneStraightFrame leaone = (leaoneStraightFrame) straightFrameFactory.getInstance(CsBtUtil_v11.Protocal_Type.LEAONE);
        byte[] wrongLen = {(byte) 0x8D, 20, (byte) 0x9E, 3, (byte) 0x8F, 0x02, 0, 0, (byte) 0xEA, 0x07, 12, 16, 9, 30, 0, 0, 0, 0};
        assertNull(leaone.process(wrongLen, MAC, 0));
        assertNull(leaone.getFatScale());
    }

    private static void assertRefused(iStraightFrame parser, byte[] frame) {
        try {
            parser.process(frame, MAC, 0);
            fail("accepted a damaged frame");
        } catch (FrameFormatIllegalException expected) {
            // refused
        }
    }

    // ------------------------------------------------------------------ views

    /** Waits, with frames drawn (the clock moved 20 ms a time), until the condition holds. */
    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        AppHarness.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return done.call();
        });
    }

    private static TextView findText(View root, String text) {
        return findTextIn(root, text);
    }

    private static TextView findTextIn(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findTextIn(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the entry of the settings center that leads to the screen of this type. */
    private static void tapSettingsEntry(View root, com.solbevio.btcontrol.new_setting.bean.Type type) throws Exception {
        View[] found = {null};
        waitFor(() -> {
            found[0] = withTag(root, type);
            return found[0] != null;
        });
        AppHarness.tap(found[0]);
    }

    private static View withTag(View v, com.solbevio.btcontrol.new_setting.bean.Type type) {
        if (v.getTag() instanceof com.solbevio.btcontrol.new_setting.bean.NewSetCenterBean
                && ((com.solbevio.btcontrol.new_setting.bean.NewSetCenterBean) v.getTag()).getType() == type && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = withTag(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the row that shows text, as a user does: the nearest clickable view holding it. */
    private static void tapText(View root, String text) throws Exception {
        waitFor(() -> findText(root, text) != null);
        TextView t = findText(root, text);
        View v = t;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("\"" + text + "\" is not tappable", v);
        AppHarness.tap(v);
    }

    /**
     * A LEXIN scale is bound (it answers the search screen's bind request) and later reset while
     * the weighing screen is open: the member confirms the notice, the scale is unbound, the
     * search opens again and the weighing screen closes.
     */
    @Test
    public void aLexinScaleResetDuringWeighingIsUnboundAndTheScreenCloses() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        FakeScale scale = new FakeScale(MAC, CsBtUtil_v11.Protocal_Type.LEXIN, 0x11, 0, PRODUCT);
        FakeScale.readyPhone();
        AppHarness.tap(main.findViewById(R.id.main_page_to_add_ll));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.device_scale_view));
        PermissionDetectionActivity check = AppHarness.next(main, PermissionDetectionActivity.class);
        BoundDeviceActivity search = AppHarness.next(check, BoundDeviceActivity.class);
        scale.show(61.5, false, 0);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // once the server has bound it, the search screen connects to ask the scale itself
        waitFor(() -> !Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts().isEmpty());
        scale.acceptConnection();
        scale.notifyFrame(straightFrameUtil.buildFrame(com.solbevio.btlib.protocal.lxStraightFrame.HEAD,
                com.solbevio.btlib.protocal.lxStraightFrame.CMD_BIND, new byte[]{1}));
        waitFor(() -> Shadows.shadowOf(search).peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<BluetoothUpScaleActivity> weigh = org.robolectric.Robolectric
                .buildActivity(BluetoothUpScaleActivity.class, Shadows.shadowOf(search).getNextStartedActivity()).setup();
        assertEquals(1, boundScales().size());

        scale.show(0, false, 0);
        scale.acceptConnection();
        scale.notifyFrame(straightFrameUtil.buildFrame(com.solbevio.btlib.protocal.lxStraightFrame.HEAD,
                com.solbevio.btlib.protocal.lxStraightFrame.CMD_RESET, new byte[]{1}));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(com.solbevio.view.R.id.tip_sure) != null);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(com.solbevio.view.R.id.tip_sure));
        assertTrue(weigh.get().isFinishing());
        assertTrue(boundScales().isEmpty());
        assertEquals(BoundDeviceActivity.class.getName(), Shadows.shadowOf(weigh.get()).peekNextStartedActivity().getComponent().getClassName());
        weigh.pause().stop().destroy();
    }

    /**
     * A connected scale locks a weight with no impedance: the no-impedance page offers to keep
     * the weight, and it still does after the weighing countdown's time has passed.
     */
    @Test
    public void theNoImpedancePageOutlastsTheWeighingCountdown() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        FakeScale scale = new FakeScale(MAC, CsBtUtil_v11.Protocal_Type.OKOK, 0x11, 0, PRODUCT);
        BluetoothUpScaleActivity weigh = bindFromMainScreen(main, scale);
        scale.show(0, false, 0);
        scale.acceptConnection();
        waitFor(scale::spokenTo); // the app has given the scale its members
        scale.notifyFrame(FakeScale.weighingFrame(solbevioStraightFrame.HEAD, true, 0, 70.3, 0, 0));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        View keep = weigh.findViewById(R.id.to_save_data_vt);
        assertTrue(keep.isShown());

        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        AppHarness.tap(keep);
        ReportDetailActivity report = AppHarness.next(weigh, ReportDetailActivity.class);
        assertEquals("70.3", ((TextView) report.findViewById(R.id.weight_value_tv)).getText().toString());
    }

    /**
     * With Google Fit switched on, Bluetooth goes off during a weighing; the member taps the
     * banner and switches Bluetooth on again: Google Fit stays on.
     */
    @Test
    public void switchingBluetoothBackOnFromTheWeighingScreenLeavesGoogleFitOn() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        BluetoothUpScaleActivity weigh = bindFromMainScreen(main, new FakeScale(MAC, CsBtUtil_v11.Protocal_Type.OKOK, 0x11, 2, PRODUCT));
        com.solbevio.code.business.NewGoogleFit fit = com.solbevio.code.business.NewGoogleFit.getInstance(weigh);
        fit.setGoogleFitEnable(true);

        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(false);
        weigh.sendBroadcast(new android.content.Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, android.bluetooth.BluetoothAdapter.STATE_OFF));
        waitFor(() -> weigh.findViewById(R.id.bluetoothState).isShown());
        AppHarness.tap(weigh.findViewById(R.id.bluetoothState));
        android.content.Intent ask = Shadows.shadowOf(weigh).getNextStartedActivityForResult().intent;
        assertEquals(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        Shadows.shadowOf(adapter).setEnabled(true);
        Shadows.shadowOf(weigh).receiveResult(ask, android.app.Activity.RESULT_OK, null);
        assertTrue(fit.isGoogleFitEnable());
    }

}
