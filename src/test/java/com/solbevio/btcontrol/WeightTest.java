/*
 * Drives the app's weight features under Robolectric against a StubServer on which setUp signs a
 * user up. Most tests seed readings with weighed, start MainActivity and follow Home cards into
 * reports, history, trend, goals, body measures, photos and exports. They check both the screens
 * and what DataEngine and the database utilities hold. Helpers find cards and list rows by id and
 * text after idling the main looper, so lookups see the latest layout. Two PDF tests install the
 * DrawnViews shadow on ScreenUtils to capture the words and JPEG of each view drawn, then look for
 * that JPEG inside the exported PDF.
 */
package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ContentValues;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.activity.BodyCircumferenceMainActivity;
import com.solbevio.btcontrol.activity.BodyCircumferenceParamsSortActivity;
import com.solbevio.btcontrol.activity.BodyCircumferenceRecordActivity;
import com.solbevio.btcontrol.activity.BodyCircumferenceSettingsActivity;
import com.solbevio.btcontrol.activity.DataCompareReportActivity;
import com.solbevio.btcontrol.activity.goal.WeightGoalHistoryActivity;
import com.solbevio.btcontrol.activity.imagepre.MultipleImagePrevuewActivity;
import com.solbevio.btcontrol.activity.setting.FeedBackActivity;
import com.solbevio.btcontrol.activity.setting.myquestion.MyQuestionActivity;
import com.solbevio.btcontrol.feedback.MyQuestionDetaliActivity;
import com.solbevio.btcontrol.new_setting.bean.Type;
import com.solbevio.btcontrol.activity.target.dialog.WeightTargetCompleteDialogV2;
import com.solbevio.btcontrol.widget.SharePreviewDialog;
import com.solbevio.code.db.BodyCircumDBUtil;
import com.solbevio.code.db.FeedbackDB;
import com.solbevio.btcontrol.activity.InitActivity;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.MainPageCardSetActivity;
import com.solbevio.btcontrol.activity.TrendActivity;
import com.solbevio.btcontrol.activity.WeightTargetSetActivity;
import com.solbevio.btcontrol.activity.report.AIReportActivity;
import com.solbevio.btcontrol.activity.report.BodyMeasureReportActivity;
import com.solbevio.btcontrol.activity.report.HandAddWeightDialog;
import com.solbevio.btcontrol.activity.report.ReportDetailActivity;
import com.solbevio.btcontrol.activity.report.TrendShareActivity;
import com.solbevio.btcontrol.activity.report.WeightRecordActivity;
import com.solbevio.btcontrol.activity.target.WeightTargetManageActivity;
import com.solbevio.btcontrol.activity.target.dialog.WeightTargetSetDialog;
import com.solbevio.btcontrol.app_widgets.WeightBigWidget;
import com.solbevio.btcontrol.app_widgets.WidgetJumpEntryUtils;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.btcontrol.clipimage.ClipImageActivity;
import com.solbevio.btcontrol.clipimage.WeightImgClipActivity;
import com.solbevio.btcontrol.nutriscale.dialog.SelectPhotoTypeDialog;
import com.solbevio.code.bodymeasure.BodyMeasureDataEngine;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.db.WeightReportAIDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.bean.WeightGoalAddRespBean;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.weightimg.WeightImgDataEngine;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.DataExportDialog;
import com.solbevio.view.dialog.WeightHistoryTabSelectDialog;
import com.solbevio.view.ruler.RulerWheel1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

/** Weight report, trend, history, goals, manual entry, body circumference, venue and AI reports, photos, export. */
@RunWith(RobolectricTestRunner.class)
public class WeightTest {
    /**
     * Created and signed up on in each test; some tests also add venue records to it or route
     * cloud hosts through it before the app starts.
     */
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

    private static DataEngine engine() {
        // The application-wide DataEngine, through which tests read and set the current role, the
        // weight unit and goals.
        return DataEngine.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The dialog of that class that the app shows now. */
    private static <T extends Dialog> T showing(Class<T> cls) {
        // Idles the main looper first, so a dialog whose show was posted is counted. Returns the
        // first shown dialog of that class that is still showing, and fails with the list of shown
        // dialogs otherwise.
        ShadowLooper.idleMainLooper();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return cls.cast(d);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown: " + ShadowDialog.getShownDialogs());
    }

    /** A Home card: the view of that id that holds the card's content (not an empty placeholder). */
    private static View card(View root, int id) {
        // childId 0 lets any non-empty group with that id match.
        return card(root, id, 0);
    }

    /** The view of that id that holds a view of childId (any child when childId is 0). */
    private static View card(View root, int id, int childId) {
        // Depth-first, checking the view before its children. A match must have the id, be a
        // ViewGroup with at least one child, and contain childId when that is non-zero. An empty
        // placeholder sharing the id is therefore skipped, and the search goes on into later
        // siblings; it returns null when nothing matches.
        if (root.getId() == id && root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0
                && (childId == 0 || root.findViewById(childId) != null)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = card(g.getChildAt(i), id, childId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A shown Home card, once Home has settled (it rebuilds its cards after each background load). */
    private static View homeCard(MainActivity main, int id, int childId) throws Exception {
        // found[0] holds the previous poll's view and found[1] the current one. Each poll waits
        // 150 ms, drains the looper and searches again. A card counts as settled only when the
        // same instance is found on two polls in a row and is visible, so a card about to be
        // replaced is not returned.
        View[] found = new View[2];
        AppHarness.await(() -> {
            found[0] = found[1];
            Thread.sleep(150);
            ShadowLooper.idleMainLooper();
            found[1] = card(main.getWindow().getDecorView(), id, childId);
            return found[1] != null && found[1] == found[0] && found[1].getVisibility() == View.VISIBLE;
        });
        return found[1];
    }

    /** A reading of the current role stored on this phone at the given time, as a weighing stores it. */
    private static WeightEntity weighed(float kg, String time) {
        // onAddWeight builds the entity for the current role, and its time is overwritten before
        // storing so that tests can date readings in the past or future. The entity is returned
        // for tests that attach a photo to it.
        DataEngine e = engine();
        WeightEntity w = e.onAddWeight(kg, "", (byte) 1, e.getCurRole());
        w.setWeight_time(time);
        e.storeRoleData(w);
        return w;
    }

    private static String today(String hms) {
        // Appends a time of day to today's yyyy-MM-dd; passing "" leaves a trailing space, which
        // measuredWaist's callers trim.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date()) + " " + hms;
    }

    private static String daysAgo(int days, String hms) {
        // The product is taken as a long. 200 days is 17,280,000,000 ms, and an int product would
        // already overflow at 25 days (2,160,000,000 > 2,147,483,647). Each step is 24 hours, not
        // a calendar day.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)
                .format(new java.util.Date(System.currentTimeMillis() - days * 86400000L)) + " " + hms;
    }

    private static String text(View parent, int id) {
        // Casts to TextView, so the id must name one or the call throws ClassCastException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The big weight widget on the home screen, and a tap on its "+": the system starts the app with the widget's intent. */
    private static MainActivity startedFromTheWeightWidgetsPlus() throws Exception {
        // Creates a big weight widget through the shadow AppWidgetManager and puts its root view
        // into a plain activity, so the tap lands on a view attached to a window.
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowAppWidgetManager widgets =
                Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WeightBigWidget.class, R.layout.activity_app_widgets_weight_max_layout);
        // the launcher shows the widget in its window
        View widget = widgets.getViewFor(id).getRootView();
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(widget);
        AppHarness.tap(widget.findViewById(R.id.to_big_weight_iv));
        // The widget's tap must have started something. Its intent is copied with the class set to
        // InitActivity and launched, and the MainActivity that InitActivity starts next is
        // returned.
        Intent tap = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("the widget's \"+\" started nothing", tap);
        // the widget names the launcher's alias; the system starts the activity it stands for
        Activity launcher = Robolectric.buildActivity(InitActivity.class, new Intent(tap).setClass(app, InitActivity.class)).setup().get();
        return AppHarness.next(launcher, MainActivity.class);
    }

    @Test
    public void aWeightAddedByHandIsStoredAndShownOnHome() throws Exception {
        // Starting from the widget's plus opens the manual entry dialog right away, and its ruler
        // is set to 72.5.
        MainActivity main = startedFromTheWeightWidgetsPlus();
        HandAddWeightDialog dialog = showing(HandAddWeightDialog.class);
        RulerWheel1 ruler = dialog.findViewById(R.id.goal_weight_ruler);
        ruler.setValue(72.5f, 200);
        // in kg the st:lb wheels stay hidden, and OK shows its word
        assertFalse(dialog.findViewById(R.id.ysWheelView).isShown());
        AppHarness.tapText(dialog.findViewById(R.id.ok_bt), main.getString(R.string.lay_ok));
        assertFalse(dialog.isShowing());

        // The last stored reading of the current role must be 72.5 within 0.01, and the Home
        // weight card must come to show exactly "72.5".
        RoleInfo role = engine().getCurRole();
        WeightEntity stored = RoleDataDBUtil.getInstance(main).findLastRoleDataByRoleId(role);
        assertNotNull(stored);
        assertEquals(72.5f, stored.getWeight(), 0.01f);
        AppHarness.await(() -> "72.5".equals(text(card(main.getWindow().getDecorView(), R.id.weight_info_card), R.id.weight_value_tv)));
    }

    @Test
    public void aWeightEnteredByHandInPoundsIsStoredInKilograms() throws Exception {
        // With pounds chosen, the ruler's 160 is converted on save: 160 × 0.45359237 = 72.57 kg,
        // checked within 0.01.
        engine().setWeightUnit(PrefsUtil.INCH);
        MainActivity main = startedFromTheWeightWidgetsPlus();
        HandAddWeightDialog dialog = showing(HandAddWeightDialog.class);
        ((RulerWheel1) dialog.findViewById(R.id.goal_weight_ruler)).setValue(160f, 440);
        AppHarness.tap(dialog.findViewById(R.id.ok_bt));
        WeightEntity stored = RoleDataDBUtil.getInstance(main).findLastRoleDataByRoleId(engine().getCurRole());
        assertEquals(72.57f, stored.getWeight(), 0.01f);
        // in st:lb the dialog asks for stones and pounds on its two wheels
        engine().setWeightUnit(PrefsUtil.ST);
        // widgetToAppFunc with the add-weight entry opens the dialog again, now in stones and
        // pounds. Its title and the two wheel labels, joined by spaces, must read "Add weight st
        // lb".
        WidgetJumpEntryUtils.widgetToAppFunc(main, WidgetJumpEntryUtils.ENTRY_ADD_WEIGHT, null);
        View st = showing(HandAddWeightDialog.class).findViewById(R.id.weight_set_view);
        assertTrue(st.findViewById(R.id.height_text_view_inch).isShown());
        assertEquals("Add weight st lb", text(st, R.id.goal_set_title_tv) + " "
                + text(st, R.id.height_text_view_feet) + " " + text(st, R.id.height_text_view_inch));
    }

    @Test
    public void theHomeWeightCardOpensTheReportOfTheLatestWeight() throws Exception {
        // There are two readings, 80 kg three days ago and 72.5 kg today. The report opened from
        // the card must show 72.5, the newest by time.
        weighed(80f, daysAgo(3, "08:00:00"));
        weighed(72.5f, today("07:30:00"));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(homeCard(main, R.id.weight_info_card, R.id.weight_value_tv));
        ReportDetailActivity report = AppHarness.next(main, ReportDetailActivity.class);
        assertEquals("72.5", text(report.getWindow().getDecorView(), R.id.weight_value_tv));
    }

    @Test
    public void theAiReportPageGetsTheRecordAndItsAnswerIsKeptOncePerRecord() throws Exception {
        weighed(72.5f, today("07:30:00"));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(homeCard(main, R.id.weight_info_card, R.id.weight_value_tv));
        ReportDetailActivity report = AppHarness.next(main, ReportDetailActivity.class);
        AppHarness.tap(report.findViewById(R.id.ai_btn));
        AIReportActivity ai = AppHarness.next(report, AIReportActivity.class);
        // The AI page's last loaded URL must start with the report address and contain the
        // reading's 72.5.
        WebView page = ai.findViewById(R.id.webview);
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AIReportActivity.AI_REPORT_URL) && url.contains("72.5"));
        // The report host is not reachable here: the page never finishes and the loader stays.
        assertEquals(View.VISIBLE, ai.findViewById(R.id.web_progressbar).getVisibility());

        // The page hands its report to the app through the "app" bridge.
        ai.postAiReportContent("report one");
        // The stored answer is keyed by account id and the reading's id, and the test waits for
        // the first one to appear.
        long accountId = engine().getCurRole().getAccount_id();
        WeightEntity stored = RoleDataDBUtil.getInstance(ai).findLastRoleDataByRoleId(engine().getCurRole());
        AppHarness.await(() -> WeightReportAIDBUtil.getInstance(ai).getEntity(accountId, stored.getId()) != null);
        // A second answer posted for the same record must not replace it; 300 ms later the
        // markdown is still "report one".
        ai.postAiReportContent("report two");
        Thread.sleep(300);
        assertEquals("report one", WeightReportAIDBUtil.getInstance(ai).getEntity(accountId, stored.getId()).getMarkdown());
    }

    @Test
    public void aWeightDeletedInTheHistoryLeavesThePhone() throws Exception {
        weighed(80f, daysAgo(3, "08:00:00"));
        weighed(72.5f, today("07:30:00"));
        WeightRecordActivity history = openWeightHistory();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        AppHarness.await(() -> rowOf(list, "72.5") != null);
        // The header time text must not be shown anywhere in the list.
        assertNull(shown(list, history.getString(R.string.lay_head_time)));
        // delete_icon enters selection mode. The 72.5 row's card is picked, delete_sure_bt
        // confirms, and exitText in the dialog that follows approves the deletion.
        AppHarness.tap(history.findViewById(R.id.delete_icon));
        AppHarness.tap(rowOf(list, "72.5").findViewById(R.id.info_card));
        AppHarness.tap(history.findViewById(R.id.delete_sure_bt));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.exitText));

        RoleInfo role = engine().getCurRole();
        // Afterwards the role has exactly one stored reading, the 80 kg one, and no row shows
        // 72.5.
        AppHarness.await(() -> RoleDataDBUtil.getInstance(history).findAllRoleDataByRoleId(role.getId()).size() == 1);
        assertEquals(80f, RoleDataDBUtil.getInstance(history).findLastRoleDataByRoleId(role).getWeight(), 0.01f);
        assertNull(rowOf(list, "72.5"));
    }

    /** Home's weight card → its history button: the weight history. */
    private static WeightRecordActivity openWeightHistory() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // The history button sits inside the settled weight card, so the card is found first.
        AppHarness.tap(homeCard(main, R.id.weight_info_card, R.id.weight_value_tv).findViewById(R.id.weight_history_bt));
        return AppHarness.next(main, WeightRecordActivity.class);
    }

    /** The history row showing that weight text, or null. */
    private static View rowOf(RecyclerView list, String weight) {
        // Matches by contains, so "72.5" would also match a row that shows "172.5".
        return row(list, R.id.weightText, weight);
    }

    /** The row of a list (as the phone lays it out) whose view textId contains text, or null. */
    private static View row(RecyclerView list, int textId, String text) {
        // Advances the main looper 20 ms so pending layout runs, then checks only rows currently
        // attached as children, so a row scrolled out of view is not found. The text view must be
        // visible, and its text must contain the given text.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View v = row.findViewById(textId);
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** Turns a Home card on in the Home card settings (the Home manage button) and comes back. */
    private static void turnOnHomeCard(MainActivity main, int titleRes) throws Exception {
        // The card's row in the settings list is found by its title. Its switch must start off, is
        // tapped on, and the helper then returns to Home through back.
        AppHarness.tap(main.findViewById(R.id.add_bt));
        MainPageCardSetActivity cards = AppHarness.next(main, MainPageCardSetActivity.class);
        RecyclerView list = cards.findViewById(R.id.index_list);
        View row = row(list, R.id.ctv_index_name, main.getString(titleRes));
        assertNotNull(row);
        CompoundButton sw = row.findViewById(R.id.index_switch);
        assertFalse(sw.isChecked());
        AppHarness.tap(sw);
        back(cards, main);
    }

    /** Leaves a screen with the back key: it finishes and the screen under it comes back to the front. */
    private static void back(Activity top, Activity under) {
        // Finishing the top screen does not resume the one below it here. So performPause and then
        // performResume (not followed by a pause, reason "back") are called on it by reflection,
        // and the looper is drained after each step so that work posted by those callbacks runs.
        top.onBackPressed();
        ShadowLooper.idleMainLooper();
        ReflectionHelpers.callInstanceMethod(Activity.class, under, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, under, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "back"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFirstGoalIsSavedFromTheHomeGoalCardWhichThenShowsItsProgress() throws Exception {
        weighed(72.5f, today("07:30:00"));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // The goal card is off by default, which turnOnHomeCard checks before switching it on.
        turnOnHomeCard(main, R.string.andkey_aboutWeightGoal);
        View gc = homeCard(main, R.id.goal_card, 0);
        AppHarness.tap(gc);
        WeightTargetSetActivity set = AppHarness.next(main, WeightTargetSetActivity.class);
        // The start weight is 72.5 kg and the target 65 kg; the save must finish the set screen.
        pickWeight(set, R.id.init_weight_view, 72.5f);
        pickWeight(set, R.id.target_weight_view, 65f);
        AppHarness.tap(set.findViewById(R.id.goal_sure));
        AppHarness.await(set::isFinishing);
        // The current role's stored goal must hold both weights, each within 0.01.
        WeightGoalAddRespBean goal = engine().getWeightGoalInfo(engine().getCurRole());
        assertNotNull(goal);
        assertEquals(65f, goal.getTargetWeight(), 0.01f);
        assertEquals(72.5f, goal.getInitWeight(), 0.01f);
        // With a goal, the goal card opens the goal's progress.
        back(set, main);
        // With a goal stored, the same card opens the progress screen, whose texts must contain 65
        // and 72.5.
        AppHarness.tap(homeCard(main, R.id.goal_card, 0));
        WeightTargetManageActivity manage = AppHarness.next(main, WeightTargetManageActivity.class);
        View page = manage.getWindow().getDecorView();
        AppHarness.await(() -> text(page, R.id.target_tv).contains("65"));
        assertTrue(text(page, R.id.current_weight_tv).contains("72.5"));
    }

    @Test
    public void aGoalEqualToTheStartWeightIsNotSent() throws Exception {
        weighed(72.5f, today("07:30:00"));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        turnOnHomeCard(main, R.string.andkey_aboutWeightGoal);
        AppHarness.tap(homeCard(main, R.id.goal_card, 0));
        WeightTargetSetActivity set = AppHarness.next(main, WeightTargetSetActivity.class);
        // Start and target are both 70. After the save tap, a 300 ms wait and a drained looper, a
        // dialog must be showing, the screen must stay open and no goal may be stored.
        pickWeight(set, R.id.init_weight_view, 70f);
        pickWeight(set, R.id.target_weight_view, 70f);
        AppHarness.tap(set.findViewById(R.id.goal_sure));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(set.isFinishing());
        assertNull(engine().getWeightGoalInfo(engine().getCurRole()));
    }

    /** Taps a weight row of the goal screen and sets its ruler dialog to kg. */
    private static void pickWeight(WeightTargetSetActivity set, int rowId, float kg) {
        // Taps the row, takes the WeightTargetSetDialog now showing, sets its ruler and confirms
        // with OK.
        AppHarness.tap(set.findViewById(rowId));
        WeightTargetSetDialog dialog = showing(WeightTargetSetDialog.class);
        ((RulerWheel1) dialog.findViewById(R.id.goal_weight_ruler)).setValue(kg, 200);
        AppHarness.tap(dialog.findViewById(R.id.ok_bt));
    }

    @Test
    public void aWaistMeasureEnteredFromTheHomeCardIsStored() throws Exception {
        weighed(72.5f, today("07:30:00"));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // The trend card's change view opens the body measure screen. start_add_bt opens the input
        // dialog, and the list row labelled with the waist's name gets 81.5.
        AppHarness.tap(homeCard(main, R.id.weight_trend_card, R.id.change_view));
        BodyCircumferenceMainActivity body = AppHarness.next(main, BodyCircumferenceMainActivity.class);
        AppHarness.tap(body.findViewById(R.id.start_add_bt));
        Dialog input = ShadowDialog.getLatestDialog();
        RecyclerView rows = input.findViewById(R.id.content_view_rv);
        View waist = row(rows, R.id.label_tv, BodyCircumferenceParamType.getName(body, BodyCircumferenceParamType.Waist));
        assertNotNull(waist);
        ((EditText) waist.findViewById(R.id.editText)).setText("81.5");
        AppHarness.tap(input.findViewById(R.id.ok_bt));

        // The 1970 to 2099 range takes in every stored measure, and exactly one is expected, with
        // waistline 81.5.
        RoleInfo role = engine().getCurRole();
        List<BodyCircumEntity> stored = BodyCircumferenceDataEngine.getInstance(body)
                .getEntitiesByTime(role, "1970-01-01 00:00:00", "2099-12-31 23:59:59");
        assertEquals(1, stored.size());
        assertEquals(81.5f, stored.get(0).getWaistline(), 0.01f);
    }

    @Test
    public void aVenueReportFromTheServerOpensFromTheVenueHistory() throws Exception {
        RoleInfo role = engine().getCurRole();
        weighed(72.5f, today("07:30:00"));
        // The role was bound to a venue station earlier (as the venue binding leaves it).
        BodyMeasureDataEngine.getInstance(RuntimeEnvironment.getApplication()).setBodyMeasureDataEnable(role, true);
        // The server holds a venue record of 68.4 kg at 09:00 today for this account and role,
        // given as JSON, and the role was enabled for venue data just before.
        server.addVenueRecord(server.accountId("ann@example.com"), role.getId(),
                "{\"weight\":68.4,\"bmi\":23.7,\"axunge\":21.3,\"weightTime\":\"" + today("09:00:00") + "\"}");
        WeightRecordActivity history = openWeightHistory();
        // The device tab dialog's venue choice switches to the venue list, and the row showing
        // 68.4 opens a body measure report that must show 68.4.
        AppHarness.tap(history.findViewById(R.id.device_type_tab));
        WeightHistoryTabSelectDialog tabs = showing(WeightHistoryTabSelectDialog.class);
        AppHarness.tap(tabs.findViewById(R.id.venue_device));
        RecyclerView list = history.findViewById(R.id.venue_device_his_list);
        AppHarness.await(() -> row(list, R.id.weightText, "68.4") != null);
        AppHarness.tap(row(list, R.id.weightText, "68.4").findViewById(R.id.info_card));
        BodyMeasureReportActivity report = AppHarness.next(history, BodyMeasureReportActivity.class);
        AppHarness.await(() -> "68.4".equals(text(report.getWindow().getDecorView(), R.id.weight_value_tv)));
    }

    /** A weighing today, then history → export in the given format → share: what goes to the share sheet. */
    private static Intent exportedToShare(int format) throws Exception {
        // Seeds one reading today, opens the history, grants storage permissions before the
        // export, picks the format by its view id and shares. The first activity started from the
        // history is taken; a chooser is unwrapped to the intent it carries, and any other intent
        // is returned as it is.
        weighed(72.5f, today("07:30:00"));
        WeightRecordActivity history = openWeightHistory();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHarness.tap(history.findViewById(R.id.data_export_bt));
        DataExportDialog export = showing(DataExportDialog.class);
        AppHarness.tap(export.findViewById(format));
        AppHarness.tap(export.findViewById(R.id.share_bt));
        Intent[] share = new Intent[1];
        AppHarness.await(() -> (share[0] = Shadows.shadowOf(history).getNextStartedActivity()) != null);
        return Intent.ACTION_CHOOSER.equals(share[0].getAction())
                ? share[0].getParcelableExtra(Intent.EXTRA_INTENT) : share[0];
    }

    @Test
    public void theWeightHistoryIsExportedAsAnExcelFileToShare() throws Exception {
        // Sharing the Excel export must send one file as a stream.
        Intent send = exportedToShare(R.id.export_format_excel);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theExcelTitleSpansTheFirstNineColumns() throws Exception {
        // The shared file's name is the last segment of the stream URI; it is opened with jxl from
        // the app's Excel folder. The title counts as found if any merged range covers exactly row
        // 0, columns 0 through 8, which is nine columns. The workbook is closed before the
        // assertion.
        Uri shared = exportedToShare(R.id.export_format_excel).getParcelableExtra(Intent.EXTRA_STREAM);
        jxl.Workbook book = jxl.Workbook.getWorkbook(
                new File(com.solbevio.code.util.FileUtil.PATH_EXCEL_PATH, shared.getLastPathSegment()));
        boolean title = false;
        for (jxl.Range range : book.getSheet(0).getMergedCells()) {
            title |= range.getTopLeft().getRow() == 0 && range.getTopLeft().getColumn() == 0
                    && range.getBottomRight().getRow() == 0 && range.getBottomRight().getColumn() == 8;
        }
        book.close();
        assertTrue(title);
    }

    /** Home's weight trend card: the weight trend. */
    private static TrendActivity openTrend() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // The card must show its trend lines before it is tapped.
        AppHarness.tap(homeCard(main, R.id.weight_trend_card, R.id.weight_trend_lines));
        return AppHarness.next(main, TrendActivity.class);
    }

    @Test
    public void theTrendCardOpensTheWeightTrend() throws Exception {
        // Readings of 80 and 72.5 kg make the trend's maximum 80 and its minimum 72.5.
        weighed(80f, daysAgo(3, "08:00:00"));
        weighed(72.5f, today("07:30:00"));
        TrendActivity trend = openTrend();
        AppHarness.await(() -> text(trend.getWindow().getDecorView(), R.id.max_value_tv).contains("80"));
        assertTrue(text(trend.getWindow().getDecorView(), R.id.min_value_tv).contains("72.5"));
    }

    @Test
    public void theTrendIsSharedWithItsDateRange() throws Exception {
        weighed(80f, daysAgo(3, "08:00:00"));
        weighed(72.5f, today("07:30:00"));
        TrendActivity trend = openTrend();
        AppHarness.await(() -> text(trend.getWindow().getDecorView(), R.id.max_value_tv).contains("80"));
        AppHarness.tap(trend.findViewById(R.id.share_bt));
        TrendShareActivity share = AppHarness.next(trend, TrendShareActivity.class);
        // The expected range runs from three days ago to today in TIME_FORMAT3, joined by " ~ ",
        // matching the oldest and newest readings.
        java.text.SimpleDateFormat shown = new java.text.SimpleDateFormat(com.solbevio.code.util.TimeUtil.TIME_FORMAT3, java.util.Locale.ENGLISH);
        String range = shown.format(new java.util.Date(System.currentTimeMillis() - 3 * 86400000L)) + " ~ " + shown.format(new java.util.Date());
        AppHarness.await(() -> range.equals(text(share.getWindow().getDecorView(), R.id.timestamp_tv)));
        // The share button must start a chooser that wraps a SEND carrying a stream.
        AppHarness.tap(share.findViewById(R.id.share_bt));
        Intent[] sent = new Intent[1];
        AppHarness.await(() -> (sent[0] = Shadows.shadowOf(share).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, sent[0].getAction());
        Intent send = sent[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsCroppedAndKeptWithTheReport() throws Exception {
        weighed(72.5f, today("07:30:00"));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(homeCard(main, R.id.weight_info_card, R.id.weight_value_tv));
        ReportDetailActivity report = AppHarness.next(main, ReportDetailActivity.class);
        AppHarness.tap(report.findViewById(R.id.add_weight_img_bt));
        // btn2 of the photo type dialog is the gallery choice; it starts a GET_CONTENT request for
        // a result.
        AppHarness.tap(showing(SelectPhotoTypeDialog.class).findViewById(R.id.btn2));
        ShadowActivity shadowReport = Shadows.shadowOf(report);
        ShadowActivity.IntentForResult pick = shadowReport.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // The gallery answers with a 300x400 picture.
        File picture = new File(report.getCacheDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        // The PNG written to the cache is returned as the gallery's result. The report then starts
        // the clip screen for a result; that screen is built from the same intent, its clip button
        // must finish it, and its result code and data are handed back to the report.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowReport.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult clipStart = shadowReport.getNextStartedActivityForResult();
        assertNotNull(clipStart);
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, clipStart.intent).setup().get();
        AppHarness.tap(clip.findViewById(R.id.clip));
        assertTrue(clip.isFinishing());
        ShadowActivity shadowClip = Shadows.shadowOf(clip);
        shadowReport.receiveResult(clipStart.intent, shadowClip.getResultCode(), shadowClip.getResultIntent());

        // The photo must end up linked to the latest reading, and the report's image view must
        // become visible.
        WeightEntity stored = RoleDataDBUtil.getInstance(report).findLastRoleDataByRoleId(engine().getCurRole());
        AppHarness.await(() -> WeightImgDataEngine.getInstance(report).getWeightImgByWeightId(stored) != null);
        AppHarness.await(() -> report.findViewById(R.id.weight_img).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aWeightPhotoIsDeletedFromItsPreview() throws Exception {
        // A 30x40 PNG is inserted and linked to a seeded reading before the app starts, so the
        // report opens with a photo already shown.
        WeightEntity w = weighed(72.5f, today("07:30:00"));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WeightImgDataEngine images = WeightImgDataEngine.getInstance(RuntimeEnvironment.getApplication());
        images.createEntity(w, images.insertImg(picture));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(homeCard(main, R.id.weight_info_card, R.id.weight_value_tv));
        ReportDetailActivity report = AppHarness.next(main, ReportDetailActivity.class);
        // Tapping the photo opens its preview. Once the image has loaded, delete must finish the
        // preview, unlink the photo from the reading and hide the report's image.
        AppHarness.tap(report.findViewById(R.id.weight_img));
        WeightImgClipActivity preview = AppHarness.next(report, WeightImgClipActivity.class);
        AppHarness.await(() -> ((android.widget.ImageView) preview.findViewById(R.id.img_view)).getDrawable() != null);
        AppHarness.tap(preview.findViewById(R.id.delete_icon));
        AppHarness.await(preview::isFinishing);
        assertNull(images.getWeightImgByWeightId(w));
        AppHarness.await(() -> report.findViewById(R.id.weight_img).getVisibility() != View.VISIBLE);
    }

    /**
     * A picture the user sent in a feedback thread comes back from the cloud image host into
     * the full-screen preview; "save" asks about storage first and, once agreed, puts the picture
     * in the gallery.
     */
    @Test
    public void aPictureSentInFeedbackIsPreviewedFromTheCloudAndSavedToTheGallery() throws Exception {
        // Cloud hosts are routed to the server, and a question is sent before the app starts, so
        // the Me tab has something to fetch.
        AppHarness.routeCloudHosts(server);
        askedEarlier("The display stays dark");
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(main.findViewById(R.id.me_rb));
        // (the Me tab brings the question from the server)
        AppHarness.await(() -> FeedbackDB.getInstance(main).findAll(engine().getAccount().getId()).size() == 1);
        // The feedback entry is found by its Type.FEEDBACK tag, polled with 20 ms looper steps
        // until it exists.
        View me = main.findViewById(R.id.root_nsv).getRootView();
        AppHarness.await(() -> {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return SettingsTest.withTag(me, Type.FEEDBACK) != null;
        });
        AppHarness.tap(SettingsTest.withTag(me, Type.FEEDBACK));
        FeedBackActivity feedback = AppHarness.next(main, FeedBackActivity.class);
        // The top-right icon opens the question history, whose list is polled until it has a row.
        AppHarness.tap(feedback.findViewById(R.id.top_right_iv));
        MyQuestionActivity history = AppHarness.next(feedback, MyQuestionActivity.class);
        ListView questions = history.findViewById(R.id.my_question_list);
        AppHarness.await(() -> {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return questions.getChildCount() > 0;
        });
        AppHarness.tap(questions.getChildAt(0));
        // (a list clicks its row once the pressed state has shown)
        AppHarness.await(() -> {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(history).peekNextStartedActivity() != null;
        });
        // The thread's reply text opens a new feedback screen for the answer.
        MyQuestionDetaliActivity thread = AppHarness.next(history, MyQuestionDetaliActivity.class);
        AppHarness.tap(SettingsTest.find(thread.getWindow().getDecorView(), thread.getString(R.string.reply)));
        FeedBackActivity answer = AppHarness.next(thread, FeedBackActivity.class);
        // The reply gets a picture from the gallery.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The first cell of the picture grid starts the gallery request, which is answered with a
        // 60x40 PNG.
        AppHarness.tap(((RecyclerView) answer.findViewById(R.id.recyclerView)).getChildAt(0));
        ShadowActivity shadowAnswer = Shadows.shadowOf(answer);
        ShadowActivity.IntentForResult pick = shadowAnswer.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(answer.getCacheDir(), "screen.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowAnswer.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) answer.findViewById(R.id.feed_back_content)).setText("This is the screen");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // a second tap within a second is ignored
        AppHarness.tap(answer.findViewById(R.id.feed_back_send));
        AppHarness.await(answer::isFinishing);
        // Exactly one upload must have reached the server, and its bytes, decoded, are the cloud's
        // copy that later sizes are compared with.
        assertEquals(1, server.uploadedKeys().size());
        byte[] sent = server.uploaded(server.uploadedKeys().get(0));
        Bitmap inCloud = BitmapFactory.decodeByteArray(sent, 0, sent.length);

        // The thread shows the reply's picture; a tap opens it full screen from the cloud host.
        RecyclerView items = thread.findViewById(R.id.content_list);
        // The thread must list two items, the question and the reply, and the reply's picture grid
        // is tapped.
        AppHarness.await(() -> items.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        RecyclerView pictures = items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.threeImageRecyclerView);
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        AppHarness.tap(pictures.getChildAt(0));
        MultipleImagePrevuewActivity preview = AppHarness.next(thread, MultipleImagePrevuewActivity.class);
        assertEquals("1/1", text(preview.getWindow().getDecorView(), R.id.numberText));
        // The cloud's picture (not the small placeholder) fills the screen's width, keeping its shape.
        ImageView shown = preview.findViewById(R.id.photoView);
        AppHarness.await(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == shown.getWidth());
        Bitmap onScreen = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The shown height must equal width × cloud height / cloud width within 1 px; a 60x40
        // picture on a 1080 px wide view gives 720.
        assertEquals(onScreen.getWidth() * inCloud.getHeight() / (float) inCloud.getWidth(), onScreen.getHeight(), 1);

        ShadowContentResolver media = Shadows.shadowOf(preview.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Bytes written to the first MediaStore image URI are captured. The storage permission
        // dialog must show its title before anything is inserted, and only sure_bt leads to
        // exactly one insert, stored as a JPEG under the app's Pictures folder with the cloud
        // picture's size.
        media.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        AppHarness.tap(preview.findViewById(R.id.editText));
        String askTitle = preview.getString(R.string.open_storage_permissions_title);
        AppHarness.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.titleText) != null
                && askTitle.equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.titleText)));
        assertTrue(media.getInsertStatements().isEmpty());
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_bt));
        assertEquals(1, media.getInsertStatements().size());
        ContentValues values = media.getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/solbevio", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        Bitmap kept = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        assertNotNull(kept);
        assertEquals(inCloud.getWidth(), kept.getWidth());
        assertEquals(inCloud.getHeight(), kept.getHeight());
    }

    /** A question the user sent earlier from the feedback screen. */
    private static void askedEarlier(String text) throws Exception {
        // Sends the question through ApiImpl's feedback call and waits for success; a failure
        // throws from the listener with the server's message. The one-element array lets the
        // listener set a flag that the waiting lambda reads.
        boolean[] sent = {false};
        com.solbevio.code.business.ApiImpl api = new com.solbevio.code.business.ApiImpl(RuntimeEnvironment.getApplication());
        api.setApiImplListener(new com.solbevio.code.listener.ApiImplListener() {
            @Override
            public void onSuccess(Object data, java.lang.reflect.Type type) {
                sent[0] = true;
            }

            @Override
            public void onFailure(String msg, int code) {
                throw new AssertionError(msg);
            }
        });
        api.feedback(null, text, "ann@example.com", "1");
        AppHarness.await(() -> sent[0]);
    }

    @Test
    public void anExportOfAPeriodWithoutWeightsSaysSoAndMakesNoFile() throws Exception {
        // The only reading is 200 days old, so a one-month period holds none. Sharing must show
        // the no-data toast, start nothing and leave the export dialog open.
        weighed(80f, daysAgo(200, "08:00:00"));
        WeightRecordActivity history = openWeightHistory();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHarness.tap(history.findViewById(R.id.data_export_bt));
        DataExportDialog export = showing(DataExportDialog.class);
        AppHarness.tap(export.findViewById(R.id.export_date_time_none_custom_tv));
        AppHarness.tap(export.findViewById(R.id.date_select_option_one_month));
        AppHarness.tap(export.findViewById(R.id.date_select_confirm_bt));
        AppHarness.tap(export.findViewById(R.id.share_bt));
        AppHarness.await(() -> history.getString(R.string.andkey_share_no_weight_data_tip).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(history).getNextStartedActivity());
        assertTrue(export.isShowing());
    }

    /** The visible text view under root (as the phone lays it out) whose text contains text, or null. */
    private static TextView shown(View root, String text) {
        // Advances the looper 20 ms so the latest layout is in place before the search.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        return find(root, text);
    }

    private static TextView find(View v, String text) {
        // An invisible view and its whole subtree are skipped. The search is depth-first, the view
        // before its children, and the first match wins.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The words and JPEG bytes of each view ScreenUtils draws: the PDF's tables are such pictures, not text. Only
     * ScreenUtils is instrumented for it, so the rest of the app keeps the real clock.
     */
    @Implements(com.solbevio.code.util.ScreenUtils.class)
    public static class DrawnViews {
        /**
         * words and jpegs grow together, so the same index names one drawing in both. The fields
         * are static and outlive a test, which is why each PDF test clears them first;
         * CopyOnWriteArrayList lets them be read while drawings are appended.
         */
        static final List<List<String>> words = new java.util.concurrent.CopyOnWriteArrayList<>();
        static final List<byte[]> jpegs = new java.util.concurrent.CopyOnWriteArrayList<>();

        /**
         * Calls the real method through the reflector, so the app still gets the true bitmap. It
         * then records the texts of each TextView in the view tree, in depth-first order, with a
         * quality-100 JPEG of that bitmap, and returns the bitmap unchanged.
         */
        @Implementation
        protected static Bitmap getViewBitmap(View view) {
            Bitmap drawn = reflector(RealScreenUtils.class).getViewBitmap(view);
            List<String> texts = new java.util.ArrayList<>();
            wordsOf(view, texts);
            java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
            drawn.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
            words.add(texts);
            jpegs.add(jpeg.toByteArray());
            return drawn;
        }

        private static void wordsOf(View v, List<String> texts) {
            // A view's own text comes before those of its children, which fixes the order in which
            // the PDF test looks up column offsets.
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                wordsOf(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    @ForType(com.solbevio.code.util.ScreenUtils.class)
    interface RealScreenUtils {
        @Static
        @Direct
        Bitmap getViewBitmap(View view);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = DrawnViews.class, instrumentedPackages = "com.solbevio.code.util.ScreenUtils")
    public void theWeightHistoryIsExportedAsAPdfToShare() throws Exception {
        // Native graphics mode draws real pixels, so the captured JPEGs match what the PDF writer
        // embeds.
        DrawnViews.words.clear();
        DrawnViews.jpegs.clear();
        Intent send = exportedToShare(R.id.export_format_pdf);
        assertEquals("application/pdf", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File pdf = new File(com.solbevio.code.util.FileUtil.PATH_EXCEL_PATH, shared.getLastPathSegment());
        // The file must begin with the five ASCII bytes "%PDF-" and be larger than 1000 bytes.
        byte[] head = new byte[5];
        try (java.io.InputStream in = new java.io.FileInputStream(pdf)) {
            assertEquals(5, in.read(head));
        }
        assertEquals("%PDF-", new String(head, "US-ASCII"));
        assertTrue(pdf.length() > 1000);
        // The record's row is drawn under the weight column, and that picture is one of the file's images.
        int table = -1;
        // In a captured drawing, the weight column heading (the weight string followed by "(kg)")
        // must have "72.5" exactly ten text entries after it. The index of the last such drawing
        // is kept.
        for (int i = 0; i < DrawnViews.words.size(); i++) {
            List<String> texts = DrawnViews.words.get(i);
            int column = texts.indexOf(RuntimeEnvironment.getApplication().getString(R.string.weight) + "(kg)");
            if (column >= 0 && texts.size() > column + 10 && "72.5".equals(texts.get(column + 10))) {
                table = i;
            }
        }
        assertTrue(DrawnViews.words.toString(), table >= 0);
        // Every object in the cross-reference table is checked. Image streams are compared by
        // their raw, undecoded bytes, so a match means the captured JPEG was embedded byte for
        // byte.
        PdfReader reader = new PdfReader(pdf.getPath());
        boolean held = false;
        for (int n = 0; n < reader.getXrefSize(); n++) {
            PdfObject o = reader.getPdfObject(n);
            if (o instanceof PRStream
                    && PdfName.IMAGE.equals(((PRStream) o).get(PdfName.SUBTYPE))) {
                held |= java.util.Arrays.equals(DrawnViews.jpegs.get(table), PdfReader.getStreamBytesRaw((PRStream) o));
            }
        }
        assertTrue(held);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = DrawnViews.class, instrumentedPackages = "com.solbevio.code.util.ScreenUtils")
    public void aMonthWithOneWeighingShowsNoChangeInThePdf() throws Exception {
        DrawnViews.words.clear();
        DrawnViews.jpegs.clear();
        exportedToShare(R.id.export_format_pdf);
        // Month titles start with "yyyy-MM ( ", and the last text with that prefix is kept. With
        // one weighing in the month, each change is 0.0, with five spaces between the parts.
        String month = today("07:30:00").substring(0, 7) + " ( ";
        String title = null;
        for (List<String> texts : DrawnViews.words) {
            for (String t : texts) {
                title = t.startsWith(month) ? t : title;
            }
        }
        android.content.Context app = RuntimeEnvironment.getApplication();
        assertEquals(month + app.getString(R.string.weight) + " 0.0     " + app.getString(R.string.bmi) + " 0.0     "
                + app.getString(R.string.axunge_with_unit) + " 0.0)", title);
    }

    @Test
    public void twoRecordsPickedInTheHistoryAreCompared() throws Exception {
        weighed(80f, daysAgo(3, "08:00:00"));
        weighed(72.5f, today("07:30:00"));
        // The change is 80 − 72.5 = 7.5, and the texts only need to contain the values.
        View page = comparedInTheHistory("72.5", "80");
        // The earlier record goes left.
        assertTrue(text(page, R.id.weight_left_value), text(page, R.id.weight_left_value).contains("80"));
        assertTrue(text(page, R.id.weight_right_value), text(page, R.id.weight_right_value).contains("72.5"));
        assertTrue(text(page, R.id.change_weight_value_tv), text(page, R.id.change_weight_value_tv).contains("7.5"));
    }

    @Test
    public void twoRecordsOneSecondApartAreComparedEarlierFirst() throws Exception {
        // The two readings have a fixed past date and are one second apart; the earlier, 80 kg,
        // must still go left.
        weighed(80f, "2024-03-12 07:30:00");
        weighed(72.5f, "2024-03-12 07:30:01");
        View page = comparedInTheHistory("72.5", "80");
        assertTrue(text(page, R.id.weight_left_value), text(page, R.id.weight_left_value).contains("80"));
        assertTrue(text(page, R.id.weight_right_value), text(page, R.id.weight_right_value).contains("72.5"));
    }

    @Test
    public void aChangeOfOneTenthIsComparedWithItsSign() throws Exception {
        weighed(72.5f, daysAgo(3, "08:00:00"));
        weighed(72.6f, today("07:30:00"));
        // The change is 72.6 − 72.5 = 0.1, which must show with its plus sign and one decimal.
        View page = comparedInTheHistory("72.6", "72.5");
        assertEquals("+0.1", text(page, R.id.change_weight_value_tv));
    }

    /** The compare report of two records picked in the weight history, in that order. */
    private static View comparedInTheHistory(String first, String second) throws Exception {
        // Rows are found by their weight text, so the two weights must differ. The decor view of
        // the compare report is returned for the caller's checks.
        WeightRecordActivity history = openWeightHistory();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        AppHarness.tap(history.findViewById(R.id.data_compare_bt));
        // A moving list takes a touch to stop it: wait for it to come to rest.
        AppHarness.await(() -> rowOf(list, first) != null && rowOf(list, second) != null
                && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        AppHarness.tap(rowOf(list, first).findViewById(R.id.info_card));
        // The picked row's slot fills in above the list: scroll down to the other record as a finger would.
        AppHarness.await(() -> {
            if (rowOf(list, second) == null) {
                list.scrollBy(0, list.getHeight() / 2);
            }
            return rowOf(list, second) != null && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        });
        AppHarness.tap(rowOf(list, second).findViewById(R.id.info_card));
        // After both picks, the confirm button opens the compare report.
        AppHarness.tap(history.findViewById(R.id.compare_sure_sure_bt));
        return AppHarness.next(history, DataCompareReportActivity.class).getWindow().getDecorView();
    }

    @Test
    public void theTrendFollowsTheChosenPeriod() throws Exception {
        // The reading from 40 days ago falls out of the last 7 days, which leaves 72.5 as both
        // maximum and minimum.
        weighed(80f, daysAgo(40, "08:00:00"));
        weighed(72.5f, today("07:30:00"));
        TrendActivity trend = openTrend();
        View page = trend.getWindow().getDecorView();
        AppHarness.await(() -> text(page, R.id.max_value_tv).contains("80"));
        // This week holds only today's weight.
        AppHarness.tap(trend.findViewById(R.id.recent_7_days_bt));
        AppHarness.await(() -> text(page, R.id.max_value_tv).contains("72.5"));
        assertTrue(text(page, R.id.min_value_tv).contains("72.5"));
    }

    @Test
    public void theMonthOfTheTrendCountsItsOwnDays() throws Exception {
        weighed(72.5f, today("07:30:00"));
        TrendActivity trend = openTrend();
        View page = trend.getWindow().getDecorView();
        AppHarness.await(() -> text(page, R.id.max_value_tv).contains("72.5"));
        AppHarness.tap(trend.findViewById(R.id.recent_one_month_bt));
        // back to the latest month that has fewer than 31 days
        java.util.Calendar month = java.util.Calendar.getInstance();
        // Starting from the 1st of this month, there is one back tap for each 31-day month until a
        // shorter one is reached. A May start steps back once, to April's 30 days, and a 30-day
        // month or February needs no tap. The title must then show that month's day count.
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        while (month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) == 31) {
            AppHarness.await(() -> trend.findViewById(R.id.date_back_icon).isShown());
            AppHarness.tap(trend.findViewById(R.id.date_back_icon));
            month.add(java.util.Calendar.MONTH, -1);
        }
        String days = trend.getString(R.string.data_comparison_report_day_tag,
                String.valueOf(month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        AppHarness.await(() -> days.equals(text(page, R.id.info_title_tv)));
    }

    /** Weight and BMI switched on in the health index settings (as that screen stores them; all start off). */
    private static void weightAndBmiSwitchedOn() {
        // Positions 0 and 1 of the stored index list are taken to be weight and BMI, and both are
        // set on before the screens are opened.
        PrefsUtil prefs = PrefsUtil.getInstance(RuntimeEnvironment.getApplication());
        List<com.solbevio.mode.HealthIndicesInfo> indices = prefs.getHealthIndicesInfo(RuntimeEnvironment.getApplication());
        indices.get(0).setIndexStatus(true);
        indices.get(1).setIndexStatus(true);
        prefs.setHealthIndicesInfo(indices);
    }

    @Test
    public void theReportListsTheSwitchedOnIndicesWithTheirLevels() throws Exception {
        weighed(72.5f, today("07:30:00"));
        weightAndBmiSwitchedOn();
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(homeCard(main, R.id.weight_info_card, R.id.weight_value_tv));
        ReportDetailActivity report = AppHarness.next(main, ReportDetailActivity.class);
        View[] found = new View[1];
        AppHarness.await(() -> (found[0] = card(report.getWindow().getDecorView(), R.id.details_indicators_list)) != null);
        ViewGroup rows = (ViewGroup) found[0];
        // Exactly two indicator rows must show. BMI is 72.5 / 1.70² = 72.5 / 2.89 = 25.09, shown
        // as 25.1 with the high level.
        assertEquals(2, rows.getChildCount());
        // BMI at 170 cm is 25.1: above the default standard's 24, "overweight".
        View bmi = rows.getChildAt(1);
        assertEquals("25.1", text(bmi, R.id.valueStrText));
        assertEquals(report.getString(R.string.andkey_reportHigh1), text(bmi, R.id.stateText));
    }

    @Test
    public void theTrendOfAnIndicatorShowsItsValues() throws Exception {
        weighed(80f, daysAgo(3, "08:00:00"));
        weighed(72.5f, today("07:30:00"));
        weightAndBmiSwitchedOn();
        TrendActivity trend = openTrend();
        View page = trend.getWindow().getDecorView();
        AppHarness.await(() -> text(page, R.id.max_value_tv).contains("80"));
        // BMI at 170 cm: 80 kg gives 27.7, 72.5 kg gives 25.1.
        AppHarness.tapText(trend.findViewById(R.id.nameRecyclerView), trend.getString(R.string.bmi));
        // BMI for 80 kg is 80 / 2.89 = 27.68, shown as 27.7, which becomes the new maximum.
        AppHarness.await(() -> text(page, R.id.max_value_tv).contains("27.7"));
        assertTrue(text(page, R.id.min_value_tv), text(page, R.id.min_value_tv).contains("25.1"));
    }

    @Test
    public void aReachedGoalIsCompletedSharedAndKeptInTheGoalHistory() throws Exception {
        weighed(80f, daysAgo(3, "08:00:00"));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        turnOnHomeCard(main, R.string.andkey_aboutWeightGoal);
        AppHarness.tap(homeCard(main, R.id.goal_card, 0));
        WeightTargetSetActivity set = AppHarness.next(main, WeightTargetSetActivity.class);
        pickWeight(set, R.id.init_weight_view, 80f);
        pickWeight(set, R.id.target_weight_view, 72f);
        AppHarness.tap(set.findViewById(R.id.goal_sure));
        AppHarness.await(set::isFinishing);
        back(set, main);
        // A weighing after the goal was set reaches it.
        weighed(71.8f, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
                .format(new java.util.Date(System.currentTimeMillis() + 60000)));
        // Reopening the goal card goes to the progress screen, where the complete button must
        // become visible.
        AppHarness.tap(homeCard(main, R.id.goal_card, 0));
        WeightTargetManageActivity manage = AppHarness.next(main, WeightTargetManageActivity.class);

        View done = manage.findViewById(R.id.complete_target_bt);
        AppHarness.await(() -> done.getVisibility() == View.VISIBLE);
        AppHarness.tap(done);
        // (Home may have offered the same dialog already: take the one this screen opened.)
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof WeightTargetCompleteDialogV2);
        AppHarness.tap(ask.findViewById(R.id.target_complete_bt));
        View complete = manage.findViewById(R.id.target_complete_view);
        AppHarness.await(() -> complete.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, manage.findViewById(R.id.target_progress_view).getVisibility());
        // Completing the goal must record an end time and the reaching weight of 71.8.
        WeightGoalAddRespBean goal = engine().getWeightGoalInfo(engine().getCurRole());
        assertFalse(android.text.TextUtils.isEmpty(goal.getEndTime()));
        assertEquals(71.8f, goal.getEndWeight(), 0.01f);

        // Sharing a completed goal shows the share preview dialog.
        AppHarness.tap(manage.findViewById(R.id.share_bt));
        AppHarness.await(() -> {
            ShadowLooper.idleMainLooper();
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SharePreviewDialog && d.isShowing();
        });

        // The goal history must have a row with a finish weight of 71.8 and a goal value
        // containing 72, and no header time shown.
        AppHarness.tap(manage.findViewById(R.id.target_history_entry));
        WeightGoalHistoryActivity his = AppHarness.next(manage, WeightGoalHistoryActivity.class);
        RecyclerView list = his.findViewById(R.id.recyclerView);
        AppHarness.await(() -> row(list, R.id.finish_weight_value_tv, "71.8") != null);
        assertTrue(text(row(list, R.id.finish_weight_value_tv, "71.8"), R.id.goal_value_tv).contains("72"));
        assertNull(shown(list, main.getString(R.string.lay_head_time)));
    }

    /** A body measure of the current role stored on this phone, as the measure dialog stores one. */
    private static void measuredWaist(float cm, String day) {
        // Builds the record for the current role's account and role, dated by day, with an upload
        // time of 08:00 that day, and stores it straight in the database.
        RoleInfo role = engine().getCurRole();
        BodyCircumEntity e = new BodyCircumEntity();
        e.setAccountId(role.getAccount_id());
        e.setRoleId(role.getId());
        e.setMeasurementDate(day);
        e.setUploadDate(day + " 08:00:00");
        e.setWaistline(cm);
        BodyCircumDBUtil.getInstance(RuntimeEnvironment.getApplication()).createBodyCircum(e);
    }

    @Test
    public void theBodyMeasureHistoryAndTrendShowTheStoredMeasures() throws Exception {
        weighed(72.5f, today("07:30:00"));
        // The waist is 84 ten days ago and 81.5 today; daysAgo and today with "" give the bare
        // date once trimmed.
        measuredWaist(84f, daysAgo(10, "").trim());
        measuredWaist(81.5f, today("").trim());
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(homeCard(main, R.id.weight_trend_card, R.id.change_view));
        BodyCircumferenceMainActivity body = AppHarness.next(main, BodyCircumferenceMainActivity.class);
        View cards = body.findViewById(R.id.card_view_rv);
        // The record card ends the list: a finger scrolls down to it.
        AppHarness.await(() -> {
            cards.scrollBy(0, cards.getHeight() / 2);
            return shown(cards, body.getString(R.string.all_history_records)) != null;
        });
        AppHarness.tap(shown(cards, body.getString(R.string.all_history_records)));
        BodyCircumferenceRecordActivity history = AppHarness.next(body, BodyCircumferenceRecordActivity.class);
        // The history must show both measures.
        AppHarness.await(() -> shown(history.getWindow().getDecorView(), "81.5") != null);
        assertNotNull(shown(history.getWindow().getDecorView(), "84"));

        // The trend opens on the measure the body card shows (the waist); its tab shows the latest waists.
        AppHarness.tap(body.findViewById(R.id.trend_bt));
        // The trend's maximum must be 84 and its minimum 81.5.
        Activity trend = AppHarness.next(body, com.solbevio.btcontrol.activity.BodyCircumferenceTrendActivity.class);
        View page = trend.getWindow().getDecorView();
        AppHarness.await(() -> text(page, R.id.max_value_tv).contains("84"));
        AppHarness.tapText(trend.findViewById(R.id.nameRecyclerView), BodyCircumferenceParamType.getName(trend, BodyCircumferenceParamType.Waist));
        AppHarness.await(() -> text(page, R.id.max_value_tv).contains("84"));
        assertTrue(text(page, R.id.min_value_tv).contains("81.5"));
    }

    @Test
    public void aBodyMeasureTurnedOffInTheSettingsLeavesTheInputDialog() throws Exception {
        weighed(72.5f, today("07:30:00"));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(homeCard(main, R.id.weight_trend_card, R.id.change_view));
        BodyCircumferenceMainActivity body = AppHarness.next(main, BodyCircumferenceMainActivity.class);
        AppHarness.tap(body.findViewById(R.id.setting_bt));
        BodyCircumferenceSettingsActivity settings = AppHarness.next(body, BodyCircumferenceSettingsActivity.class);
        AppHarness.tapText(settings.findViewById(R.id.setting_item_list), settings.getString(R.string.bodyround_sort));
        BodyCircumferenceParamsSortActivity sort = AppHarness.next(settings, BodyCircumferenceParamsSortActivity.class);
        String waist = BodyCircumferenceParamType.getName(body, BodyCircumferenceParamType.Waist);
        // The waist row's switch starts on. It is tapped while marked pressed, as a finger holds
        // it, and the input dialog must then list the chest row but no waist row.
        CompoundButton sw = row(sort.findViewById(R.id.params_item_list), R.id.ctv_index_name, waist).findViewById(R.id.index_switch);
        assertTrue(sw.isChecked());
        sw.setPressed(true);
        AppHarness.tap(sw);
        sw.setPressed(false);

        AppHarness.tap(body.findViewById(R.id.start_add_bt));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.content_view_rv);
        assertNotNull(row(rows, R.id.label_tv, BodyCircumferenceParamType.getName(body, BodyCircumferenceParamType.Chest)));
        assertNull(row(rows, R.id.label_tv, waist));
    }

    @Test
    public void theLabelsOfAWeighingMadeOnAnotherPhoneShowInItsReport() throws Exception {
        // Another phone of the account uploaded a weighing and its labels (no screen of this
        // tree sets labels): tired, light exercise, stool "none" (not shown) and a note.
        RoleInfo role = engine().getCurRole();
        // The weighing is built for the current role and dated yesterday.
        WeightEntity w = engine().onAddWeight(72.5f, "", (byte) 1, role);
        // yesterday: the first download asks for weighings up to now
        w.setWeight_time(daysAgo(1, "07:30:00"));
        com.solbevio.code.business.ApiImpl api = new com.solbevio.code.business.ApiImpl(RuntimeEnvironment.getApplication());
        Object[] up = new Object[1];
        // The blocking upload runs on its own thread, which is joined at once. The first element
        // of the response, read through Gson's JSON tree, gives the server id of the weighing.
        Thread t = new Thread(() -> up[0] = api.updateRoleDataSync(java.util.Collections.singletonList(w)));
        t.start();
        t.join();
        long weightId = new com.google.gson.Gson().toJsonTree(up[0]).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
        boolean[] sent = {false};
        api.setApiImplListener(new com.solbevio.code.listener.ApiImplListener() {
            @Override
            public void onSuccess(Object data, java.lang.reflect.Type type) {
                sent[0] = true;
            }

            @Override
            public void onFailure(String msg, int code) {
                throw new AssertionError(msg);
            }
        });
        // The labels and the note "slept badly" are created for that server id, and the test waits
        // for success before starting the app.
        api.createWeightStatus(new com.solbevio.mode.WeightStatusEntity(0, weightId, role.getAccount_id(), role.getId(),
                0, 4, 2, 0, 0, "slept badly", null, null));
        AppHarness.await(() -> sent[0]);

        MainActivity main = AppHarness.startApp(MainActivity.class);
        // The first download brings the weighing and its labels.
        AppHarness.await(() -> engine().isCurrentAccountDataLoaded());
        // The card must show 72.5 once the first download has finished, proving the weighing came
        // from the server.
        AppHarness.await(() -> "72.5".equals(text(homeCard(main, R.id.weight_info_card, R.id.weight_value_tv), R.id.weight_value_tv)));
        AppHarness.tap(homeCard(main, R.id.weight_info_card, R.id.weight_value_tv));
        ReportDetailActivity report = AppHarness.next(main, ReportDetailActivity.class);
        assertEquals(View.VISIBLE, report.findViewById(R.id.body_states_view).getVisibility());
        assertEquals("slept badly", text(report.getWindow().getDecorView(), R.id.body_state_msg_tv));
        // The report must show the label area with the note and exactly two label chips.
        assertEquals(2, ((ViewGroup) report.findViewById(R.id.states_flow)).getChildCount());
    }
}
