/*
 * Drives the app's fasting and sport screens end to end under Robolectric, against a local stub
 * server that each test gets fresh from setUp along with a signed-up user. A test seeds state
 * before launching MainActivity through AppHarness: a fast written straight into the fasting
 * manager (fastStarted), a membership (member) or a sport catalog on the server. It then taps its
 * way through cards, dialogs and the screens each tap opens, and checks results in the manager,
 * the local databases, preferences, the notification manager or the intents the app started. The
 * manager and data engine singletons, read through manager() and role(), are the shared state the
 * assertions inspect. AppHarness.await polls; later also advances the main looper's clock for work
 * posted with a delay.
 */
package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.intermittentfasting.activity.IntermittentFastingHisActivity;
import com.solbevio.btcontrol.intermittentfasting.activity.IntermittentFastingMainActivity;
import com.solbevio.btcontrol.intermittentfasting.activity.IntermittentFastingPlanListActivity;
import com.solbevio.btcontrol.intermittentfasting.activity.IntermittentFastingPlanSetActivity;
import com.solbevio.btcontrol.intermittentfasting.activity.IntermittentFastingRemindSetActivity;
import com.solbevio.btcontrol.sport.activity.SportMainActivity;
import com.solbevio.code.db.SportRecordDB;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.intermittent_fasting_remind.IntermittentFastingRemindService;
import com.solbevio.code.sport.bean.SportRecordEntity;
import com.solbevio.code.intermittentfasting.FastingRecordEntity;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanInfo;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RoleInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import stubserver.StubServer;

/** Choose a plan, start and follow a fast, finish it into a record, history, reminders. */
@RunWith(RobolectricTestRunner.class)
public class FastingTest {
    /**
     * The account signed up in setUp; member() looks up its server-side id by this address to
     * attach a membership.
     */
    private static final String EMAIL = "ann@example.com";
    /**
     * One hour in milliseconds, so 16 * HOUR is 57,600,000 ms, the length of the 16:8 plan these
     * tests build.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Started per test in setUp and stopped in tearDown, so no server data carries from one test
     * to the next.
     */
    private StubServer server;
    /**
     * Kept so tearDown can destroy the same service instance whose binder setUp registered.
     */
    private org.robolectric.android.controller.ServiceController<IntermittentFastingRemindService> remindService;

    @Before
    public void setUp() throws Exception {
        // The server must be up before the sign-up call, which registers the user through it.
        server = AppHarness.startServer();
        AppHarness.signedUpUser(server, EMAIL, "secret1");
        // The running-fast notification binds its service; the host hands out the service's own binder.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate so onBind below is called on a fully created
        // instance.
        remindService = Robolectric.buildService(IntermittentFastingRemindService.class).create();
        IntermittentFastingRemindService service = remindService.get();
        // Registers this binder for the service's component, so a bindService from the app to that
        // component connects to this instance instead of getting nothing.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, IntermittentFastingRemindService.class), service.onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        // stops the notification's once-a-second ticker, as the system ends the service with the process
        remindService.destroy();
        // Runs after the service is destroyed, so the ticker is stopped before the server it might
        // reach goes away.
        AppHarness.stop(server);
    }

    /** The notification service's permission, which a phone grants when the app is installed. */
    private static void foregroundServiceAllowed() {
        // Only the two tests that check the running fast's page stage and its notification call
        // this, before starting the app.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.FOREGROUND_SERVICE_REMOTE_MESSAGING");
    }

    private static String text(View root, int id) {
        // Casts without a check, so the id must name a TextView under root; an absent id throws
        // NullPointerException.
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity screen, int id) {
        // Searches from the window's decor view, so an id anywhere in the activity's window is
        // found.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Like AppHarness.await, with the main looper's clock running, for work the app posts with a delay. */
    private static void later(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // A wall-clock budget of 15 seconds; the main looper's clock advanced below does not count
        // against it.
        long until = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            // Checked only after the condition was false, so a condition already true on the first
            // call never fails.
            assertTrue("timed out", System.currentTimeMillis() < until);
            // Moves the main looper's clock 100 ms and runs what falls due, so posts made with a
            // delay fire; the 10 ms real sleep lets background threads progress.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static IntermittentFastingManager manager() {
        // Each call returns the manager for the application context; tests read plans and records
        // through it rather than through the screens.
        return IntermittentFastingManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static RoleInfo role() {
        // The main role of the signed-in account; records are counted and stored per account id
        // and role id.
        return DataEngine.getInstance(RuntimeEnvironment.getApplication()).getMainRole();
    }

    private static int records() {
        // The stored fast count for the main role, polled by tests that wait for a finish, delete
        // or sync to land.
        return manager().queryFastingRecordCount(role().getAccount_id(), role().getId());
    }

    /** A member on the server; the app learns it through the sync MainActivity starts. */
    private void member() {
        long now = System.currentTimeMillis();
        // The membership runs from an hour ago to 30 days ahead (now - 3,600,000 ms to now +
        // 2,592,000,000 ms), so it is valid at once.
        server.setMember(server.accountId(EMAIL), "vip_month", now - HOUR, now + 30 * 24 * HOUR);
    }

    /** A 16:8 fast the user started some hours ago (stored as the plan screen stores it). */
    private static void fastStarted(long hoursAgo) {
        // A negative hoursAgo puts the start in the future; the reminder test uses -2 so the fast
        // has not begun.
        Date start = new Date(System.currentTimeMillis() - hoursAgo * HOUR);
        // The end is start + 16 hours; the final 0 is the state the finish test later waits to see
        // change or the plan cleared.
        manager().setCurPlanInfo(new IntermittentFastingPlanInfo(IntermittentFastingPlanType.TYPE_16_8,
                start, new Date(start.getTime() + 16 * HOUR), 0));
    }

    /** The app started, and the Home fasting card bound; the fasting card is the first card shown. */
    private static View fastingCard(MainActivity main) throws Exception {
        // Waits for the account's data to load so the card is bound against the stored plan, not
        // an empty default.
        AppHarness.await(() -> DataEngine.getInstance(main).isCurrentAccountDataLoaded());
        // card() is null until the card list is built, and isShown also requires every ancestor to
        // be visible.
        AppHarness.await(() -> card(main) != null && card(main).isShown());
        return card(main);
    }

    private static View card(MainActivity main) {
        // The loop guards a null container, since the layout may not be inflated yet, and returns
        // the first card holding a progress_state_bar, or null.
        ViewGroup cards = main.findViewById(R.id.main_card_content_ll);
        for (int i = 0; cards != null && i < cards.getChildCount(); i++) {
            View c = cards.getChildAt(i);
            if (c.findViewById(R.id.progress_state_bar) != null) {
                return c;
            }
        }
        return null;
    }

    private static IntermittentFastingMainActivity fastingPage(MainActivity main) throws Exception {
        View card = fastingCard(main);
        // Waits until the card's state text is set, so the tap acts on a card that has already
        // bound the running plan.
        AppHarness.await(() -> !((android.widget.TextView) card.findViewById(R.id.state_tv)).getText().toString().isEmpty());
        AppHarness.tap(card);
        // With a plan stored, the card opens the fasting page rather than the plan list.
        return AppHarness.next(main, IntermittentFastingMainActivity.class);
    }

    private static IntermittentFastingPlanSetActivity planSetFromHome(MainActivity main) throws Exception {
        // Without a stored plan, the card opens the plan list instead of the fasting page.
        AppHarness.tap(fastingCard(main));
        IntermittentFastingPlanListActivity list = AppHarness.next(main, IntermittentFastingPlanListActivity.class);
        RecyclerView plans = list.findViewById(R.id.plans);
        // The list shows one row per plan type, so waiting for that count means every row is
        // bound.
        AppHarness.await(() -> plans.getAdapter().getItemCount() == IntermittentFastingPlanType.values().length);
        plans.scrollToPosition(IntermittentFastingPlanType.TYPE_16_8.ordinal()); // a finger moves the list there
        // findViewHolderForAdapterPosition is null for rows not laid out, so the test waits after
        // scrolling before tapping.
        AppHarness.await(() -> plans.findViewHolderForAdapterPosition(IntermittentFastingPlanType.TYPE_16_8.ordinal()) != null);
        // Uses the enum ordinal as the adapter position, which holds only while the list follows
        // the enum's order.
        AppHarness.tap(plans.findViewHolderForAdapterPosition(IntermittentFastingPlanType.TYPE_16_8.ordinal()).itemView);
        IntermittentFastingPlanSetActivity set = AppHarness.next(list, IntermittentFastingPlanSetActivity.class);
        // The list closes itself when it opens the setup screen, so back does not return to it.
        assertTrue(list.isFinishing());
        return set;
    }

    @Test
    public void withoutAPlanTheHomeCardOpensThePlanListAndAPlanOpensItsSetup() throws Exception {
        // No fast is seeded, so the card takes the path with no plan.
        MainActivity main = AppHarness.startApp(MainActivity.class);
        planSetFromHome(main);
    }

    @Test
    public void aMemberStartsTheChosenPlanAfterTheNotice() throws Exception {
        // Set before the app starts so the sync MainActivity runs picks the membership up.
        member();
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // Until the app sees the membership as valid, the start button would offer membership
        // instead of the notice.
        AppHarness.await(() -> DataEngine.getInstance(main).isVipValid(role()));
        IntermittentFastingPlanSetActivity set = planSetFromHome(main);
        AppHarness.tap(set.findViewById(R.id.start_bt));
        // The start tap shows a notice dialog first; the plan is stored only after its OK.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        AppHarness.tap(notice.findViewById(R.id.ok_bt));
        AppHarness.await(set::isFinishing);
        IntermittentFastingPlanInfo plan = manager().getCurPlanInfo();
        assertEquals(IntermittentFastingPlanType.TYPE_16_8, plan.getType());
        // The stored plan spans 16 hours from its start, 57,600,000 ms, matching the 16:8 type.
        assertEquals(16 * HOUR, plan.getEndTime().getTime() - plan.getStartTime().getTime());
    }

    @Test
    public void aFreeUserIsOfferedMembershipAndNoPlanStarts() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        IntermittentFastingPlanSetActivity set = planSetFromHome(main);
        // A free user sees the membership tag on the setup screen before trying to start.
        assertEquals(View.VISIBLE, set.findViewById(R.id.vip_tag).getVisibility());
        AppHarness.tap(set.findViewById(R.id.start_bt));
        // The start tap offers membership and the screen stays open, with no plan stored.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.solbevio.view.dialog.VipOpenHintDialog);
        assertFalse(set.isFinishing());
        assertNull(manager().getCurPlanInfo());
    }

    @Test
    public void finishingAFastOfSomeHoursKeepsItAsARecordHereAndOnTheServer() throws Exception {
        // Three hours in, over the two-hour mark below which the next test shows no record is
        // kept.
        fastStarted(3);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        IntermittentFastingMainActivity page = fastingPage(main);
        // On a running fast this button ends the fast; the confirm dialog's OK carries it out.
        AppHarness.tap(page.findViewById(R.id.force_start_bt));
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppHarness.tap(confirm.findViewById(R.id.ok_tv));
        AppHarness.await(() -> records() == 1);
        // Takes today's first record for the main role; its positive id shows it was stored.
        FastingRecordEntity rec = manager().queryFastingRecordsOfDay(role().getAccount_id(), role().getId(), new Date()).get(0);
        assertTrue(rec.getId() > 0);
        // The record holds 16, the plan's hours, although only about 3 hours passed.
        assertEquals(16, rec.getFastingHours());
        // Afterwards the plan is either cleared or left in a state other than 0, not still
        // running.
        AppHarness.await(() -> manager().getCurPlanInfo() == null || manager().getCurPlanInfo().getState() != 0);
    }

    @Test
    public void aFastUnderTwoHoursEndsWithoutARecordAndOffersANewStart() throws Exception {
        // One hour in, under the two hours a record needs.
        fastStarted(1);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        IntermittentFastingMainActivity page = fastingPage(main);
        AppHarness.tap(page.findViewById(R.id.force_start_bt));
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppHarness.tap(confirm.findViewById(R.id.ok_tv));
        // The fasting page closes and the plan setup screen opens for a new start, with no record
        // written.
        AppHarness.await(page::isFinishing);
        AppHarness.next(page, IntermittentFastingPlanSetActivity.class);
        assertEquals(0, records());
    }

    @Test
    public void theHistoryShowsTodaysFastAndDeletesIt() throws Exception {
        fastStarted(3);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        IntermittentFastingMainActivity page = fastingPage(main);
        AppHarness.tap(page.findViewById(R.id.force_start_bt));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        // Waits for the finished fast's record before opening the history, so the history has a
        // card to show.
        AppHarness.await(() -> records() == 1);

        AppHarness.tap(page.findViewById(R.id.his_icon));
        IntermittentFastingHisActivity his = AppHarness.next(page, IntermittentFastingHisActivity.class);
        // The history draws its record cards after a short delay; let the clock run.
        later(() -> his.findViewById(R.id.fasting_record_view) != null);
        // Deletes through the record card's own button, then confirms in the dialog that follows.
        AppHarness.tap(his.findViewById(R.id.fasting_record_view).findViewById(R.id.delete_bt));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        // The record leaves the store first; the card then disappears only after the history
        // redraws on its delayed post.
        AppHarness.await(() -> records() == 0);
        later(() -> his.findViewById(R.id.fasting_record_view) == null);
    }

    @Test
    public void theRunningFastShowsItsTimerProgressAndBodyStageWhichOpensTheStageDetail() throws Exception {
        // Granted before the app starts so the running fast's foreground notification can be
        // posted.
        foregroundServiceAllowed();
        fastStarted(9);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        IntermittentFastingMainActivity page = fastingPage(main);
        View stage = page.findViewById(R.id.stage_card);
        // 9 of 16 hours is 56.25%, shown as 56%; the stage card appears once the page has bound
        // the plan.
        AppHarness.await(() -> stage.getVisibility() == View.VISIBLE && "56%".equals(text(page, R.id.percent_tv)));
        // The timer shows elapsed time, 9 hours plus the seconds the test has run, so it starts
        // with 09:0; the message prints the actual text on failure.
        assertTrue(text(page, R.id.timer_tv), text(page, R.id.timer_tv).startsWith("09:0"));
        // 9 hours in is the fourth body stage (8 to 10 hours)
        assertEquals(page.getString(R.string.intermittent_fasting_body_state_3), text(stage, R.id.stage_title_tv));
        // The page's stage label and the stage card's title both come from the same stage index 3.
        assertEquals(page.getString(R.string.intermittent_fasting_body_state_label_3), text(page, R.id.body_stage_info_tv));

        // Tapping the stage card opens the stage detail for the current stage.
        AppHarness.tap(stage);
        com.solbevio.btcontrol.intermittentfasting.activity.IntermittentFastingBodyStageDetailActivity detail = AppHarness.next(page,
                com.solbevio.btcontrol.intermittentfasting.activity.IntermittentFastingBodyStageDetailActivity.class);
        assertEquals(page.getString(R.string.intermittent_fasting_body_state_label_3), text(detail, R.id.stage_name_tv));
        // cur_state_tv is visible on the detail, marking it as the stage the running fast is in.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cur_state_tv).getVisibility());
    }

    @Test
    public void theRunningFastsStartIsMovedFromItsTimes() throws Exception {
        fastStarted(9);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        IntermittentFastingMainActivity page = fastingPage(main);
        // Tapping the plan times opens a dialog with start and end tabs and hour and minute
        // wheels.
        AppHarness.tap(page.findViewById(R.id.plan_time_view));
        Dialog edit = ShadowDialog.getLatestDialog();
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        AppHarness.tap(edit.findViewById(R.id.start_time_tab));
        // At 01:00, for example, (1 + 22) % 24 is 23, the previous evening, so the wrap past
        // midnight is covered.
        int twoHoursAgo = (hour + 22) % 24; // the hour wheel turned to two hours ago
        ((com.solbevio.view.wheel.WheelView) edit.findViewById(R.id.hourWheelView)).setSelection(twoHoursAgo, true);
        AppHarness.tap(edit.findViewById(R.id.ok_bt));
        java.util.Calendar start = java.util.Calendar.getInstance();
        // Reuses one Calendar across polls and reads the stored start's hour in the default time
        // zone, as the wheel shows it.
        AppHarness.await(() -> {
            start.setTime(manager().getCurPlanInfo().getStartTime());
            return start.get(java.util.Calendar.HOUR_OF_DAY) == twoHoursAgo;
        });
    }

    @Test
    public void aFastPastItsEndIsKeptAsCompletedAndItsCardIsShared() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // The card is fetched first so the first download has finished before the fast is written.
        View card = fastingCard(main);
        // A 16:8 fast started 20 hours ago, set after the first download (which stores every record
        // the server holds again); a download left running by the test before may still store it twice.
        fastStarted(20);
        // 20 hours is past the 16-hour end, so the app keeps the fast as done and the card shows
        // 16 hours.
        AppHarness.await(() -> records() > 0 && ("16" + main.getString(R.string.hours)).equals(text(card, R.id.state_tv)));
        AppHarness.tap(card);
        IntermittentFastingMainActivity page = AppHarness.next(main, IntermittentFastingMainActivity.class);
        // compelete_card is the page's completed-fast card, shown instead of the running timer.
        View done = page.findViewById(R.id.compelete_card);
        AppHarness.await(() -> done.getVisibility() == View.VISIBLE);
        // The completed card shows the plan's 16 hours, not the 20 that have passed.
        assertEquals("16" + page.getString(R.string.hours), text(done, R.id.time_tv));

        AppHarness.tap(done.findViewById(R.id.share_bt));
        // The share preview comes up after a delay, so the test runs the clock and checks every
        // dialog shown, not just the latest one.
        later(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.solbevio.btcontrol.widget.SharePreviewDialog));
    }

    @Test
    public void aRunningFastKeepsAnOngoingNotificationThatOpensTheFastingPage() throws Exception {
        foregroundServiceAllowed();
        fastStarted(9);
        AppHarness.startApp(MainActivity.class);
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.app.NotificationManager nm = app.getSystemService(android.app.NotificationManager.class);
        // Polls until the notification with this id is posted; the app posts it once the service
        // runs for the started fast.
        AppHarness.await(() -> Shadows.shadowOf(nm).getNotification(1111111) != null);
        android.app.Notification shown = Shadows.shadowOf(nm).getNotification(1111111);
        // Inflates the notification's RemoteViews into a throwaway FrameLayout so its text views
        // can be read.
        View content = shown.contentView.apply(app, new android.widget.FrameLayout(app));
        assertEquals(app.getString(R.string.intermittent_fasting_doing2), text(content, R.id.title_tv));
        assertTrue(text(content, R.id.time_tv), text(content, R.id.time_tv).startsWith("09:0"));
        // The same 9 of 16 hours as on the page, 56.25% cut to 56, shown in parentheses.
        assertEquals("(56%)", text(content, R.id.progress_tv));
        // The notification's tap intent targets the fasting page.
        assertEquals(IntermittentFastingMainActivity.class.getName(),
                Shadows.shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The next fasting reminder the app handed to its calendar service, or null. */
    private static android.content.Intent fastingReminderSent() {
        android.content.Intent sent;
        do {
            // Each call takes one intent off Robolectric's queue of started services, so intents
            // read here are gone for later calls.
            sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (sent != null && !"FASTING_REMIND".equals(sent.getStringExtra("EVENT_REMIND_TYPE")));
        return sent;
    }

    @Test
    public void theReminderGoesToTheCalendarAheadOfTheFastAndIsRemovedWhenSwitchedOff() throws Exception {
        // Calendar permissions are granted so the app hands reminders to its calendar service.
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        // The fast starts 2 hours from now, so a reminder before the start is still ahead.
        fastStarted(-2);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        IntermittentFastingMainActivity page = fastingPage(main);
        AppHarness.tap(page.findViewById(R.id.setting_icon));
        IntermittentFastingRemindSetActivity set = AppHarness.next(page, IntermittentFastingRemindSetActivity.class);
        android.widget.CompoundButton sw = set.findViewById(R.id.item_action_sw);
        // The reminder switch is on when the screen opens.
        assertTrue(sw.isChecked());
        // Drains every fasting reminder already queued, so the next read sees only what the switch
        // taps send.
        while (fastingReminderSent() != null) {
            // what the app sent before the user came here
        }
        // Switching off sends one delete action and no add.
        AppHarness.tap(sw);
        assertEquals("REMIND_ACTION_DELETE_EVENT", fastingReminderSent().getAction());

        // Switching back on sends an add action carrying a one-event list.
        AppHarness.tap(sw);
        android.content.Intent on = fastingReminderSent();
        assertEquals("REMIND_ACTION_ADD_EVENT", on.getAction());
        java.util.List<com.solbevio.code.manager.remind.EventBean> events = on.getParcelableArrayListExtra("EVENT_REMIND_LIST");
        assertEquals(1, events.size());
        // 30 minutes (the default) before the fast starts
        Date start = manager().getCurPlanInfo().getStartTime();
        // The reminder time is the start minus 1,800,000 ms in yyyy-MM-dd HH:mm:ss, so a 14:00:00
        // start gives 13:30:00 the same day.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new Date(start.getTime() - 30 * 60000L)),
                events.get(0).getRemindTime());
    }

    /** The day cell of the history calendar that shows the day of the month. */
    private static View calendarDay(android.app.Activity his, String dayOfMonth) {
        ViewGroup rows = his.findViewById(R.id.calendar_container);
        // Scans rows then cells and returns the first cell whose day_tv text matches; every cell
        // must hold a day_tv TextView or text() fails.
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int d = 0; d < row.getChildCount(); d++) {
                if (dayOfMonth.equals(text(row.getChildAt(d), R.id.day_tv))) {
                    return row.getChildAt(d);
                }
            }
        }
        return null;
    }

    @Test
    public void theCalendarMarksLastMonthsFastAndTappingItsDayListsIt() throws Exception {
        // A fast is seeded so the card opens the fasting page, from which the history is reached.
        fastStarted(3);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        fastingCard(main);
        // a 12-hour fast on the 10th of last month, kept as the app keeps a finished fast
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Going back a month first and then setting day 10 is valid in every month, since each has
        // a 10th.
        day.add(java.util.Calendar.MONTH, -1);
        day.set(java.util.Calendar.DAY_OF_MONTH, 10);
        // 08:00:00 on that day; the 12-hour fast then ends at 20:00:00 the same day.
        day.set(java.util.Calendar.HOUR_OF_DAY, 8);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        // The record keeps start and end as yyyy-MM-dd HH:mm:ss strings, so this format must
        // match.
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
        String start = f.format(day.getTime());
        String end = f.format(new Date(day.getTimeInMillis() + 12 * HOUR));
        // Stored through the manager, the way the app stores a finished fast, rather than written
        // to the database directly.
        manager().addFastingRecord(new FastingRecordEntity(0, 0, role().getId(), role().getAccount_id(), start, end, 12, 12, 1, 0, start), null);
        AppHarness.await(() -> records() > 0);

        IntermittentFastingMainActivity page = fastingPage(main);
        AppHarness.tap(page.findViewById(R.id.his_icon));
        IntermittentFastingHisActivity his = AppHarness.next(page, IntermittentFastingHisActivity.class);
        // The history opens on the current month, which has no record, so the empty view shows
        // first.
        later(() -> his.findViewById(R.id.fasting_record_empty_view) != null);
        // Moves the calendar back one month to the month holding the record.
        AppHarness.tap(his.findViewById(R.id.date_back_icon));
        // The 10th shows 12h and its progress bar once last month's records are drawn.
        later(() -> calendarDay(his, "10") != null && "12h".equals(text(calendarDay(his, "10"), R.id.value_tv)));
        assertEquals(View.VISIBLE, calendarDay(his, "10").findViewById(R.id.progress_bar).getVisibility());

        // A single ACTION_DOWN at (0, 0) is dispatched, with no up event, to pick that day.
        calendarDay(his, "10").dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        later(() -> his.findViewById(R.id.fasting_record_view) != null);
        // Picking the day lists its record card, which shows 12 hours.
        assertEquals("12" + his.getString(R.string.hours), text(his.findViewById(R.id.fasting_record_view), R.id.time_tv));
    }

    @Test
    public void theReminderSwitchIsKeptForTheRole() throws Exception {
        fastStarted(3);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        IntermittentFastingMainActivity page = fastingPage(main);
        AppHarness.tap(page.findViewById(R.id.setting_icon));
        IntermittentFastingRemindSetActivity set = AppHarness.next(page, IntermittentFastingRemindSetActivity.class);
        PrefsUtil prefs = PrefsUtil.getInstance(main);
        // The switch state is read from preferences per role first, so the test holds whatever the
        // default is.
        boolean before = prefs.getIntermittentFastingRemindState(role());
        android.widget.CompoundButton sw = set.findViewById(R.id.item_action_sw);
        assertEquals(before, sw.isChecked());
        AppHarness.tap(sw);
        // The tap stores the flipped state at once, for the same role.
        assertEquals(!before, prefs.getIntermittentFastingRemindState(role()));
        assertEquals(!before, sw.isChecked());
    }

    @Test
    public void fastingRecordsOnTheServerComeBackToAnEmptyPhone() throws Exception {
        fastStarted(3);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        IntermittentFastingMainActivity page = fastingPage(main);
        AppHarness.tap(page.findViewById(R.id.force_start_bt));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        AppHarness.await(() -> records() == 1);
        FastingRecordEntity rec = manager().queryFastingRecordsOfDay(role().getAccount_id(), role().getId(), new Date()).get(0);
        // Deletes from the local database only; the server keeps its copy.
        com.solbevio.code.db.FastingRecordDBUtil.getInstance(main).delete(rec);
        assertEquals(0, records());
        // The assertion right after relies on this call having stored the server's record before
        // it returns.
        manager().syncAllFastintRecords();
        assertEquals(1, records());
    }

    @Test
    public void aSportAddedFromTheSharedListIsLoggedForTheDay() throws Exception {
        // The catalog is served before the app starts, so the picker's shared list holds just
        // Running.
        server.putCatalog("sports", "[{\"id\":7,\"name\":\"Running\",\"met\":8.0,\"category\":1,\"type\":0,\"lang\":\"en\",\"icon\":\"\"}]");
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // Both the picker and the record query take the day as yyyy-MM-dd.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new Date());
        // No screen of this tree opens the sport picker (its opener is missing); started as that opener would.
        SportMainActivity.toActivity(main, today);
        SportMainActivity sport = AppHarness.next(main, SportMainActivity.class);
        RecyclerView list = sport.findViewById(R.id.all_sport_list).findViewById(R.id.sport_list);
        AppHarness.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The row must be laid out before its add button can be tapped.
        AppHarness.await(() -> list.findViewHolderForAdapterPosition(0) != null); // laid out on the screen
        AppHarness.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_bt));
        // Adding a sport closes the picker at once; the record is stored afterwards.
        assertTrue(sport.isFinishing());
        // Queries the day range from today to today and waits for exactly one record.
        AppHarness.await(() -> SportRecordDB.getInstance(main).getEntitiesByTime(role().getId(), role().getAccount_id(), today, today).size() == 1);
        SportRecordEntity rec = SportRecordDB.getInstance(main).getEntitiesByTime(role().getId(), role().getAccount_id(), today, today).get(0);
        // The record takes the catalog entry's name and gets a stored id.
        assertEquals("Running", rec.getName());
        assertTrue(rec.getId() > 0);
    }

    @Test
    public void aSearchClearedOnTheHistoryTabGivesTheWholeSharedListBack() throws Exception {
        server.putCatalog("sports", "[{\"id\":7,\"name\":\"Running\",\"met\":8.0,\"category\":1,\"type\":0,\"lang\":\"en\",\"icon\":\"\"},"
                + "{\"id\":8,\"name\":\"Rowing\",\"met\":7.0,\"category\":1,\"type\":0,\"lang\":\"en\",\"icon\":\"\"}]");
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // No screen of this tree opens the sport picker (its opener is missing); started as that opener would.
        SportMainActivity.toActivity(main, new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new Date()));
        SportMainActivity sport = AppHarness.next(main, SportMainActivity.class);
        RecyclerView list = sport.findViewById(R.id.all_sport_list).findViewById(R.id.sport_list);
        AppHarness.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((android.widget.EditText) sport.findViewById(R.id.sarch_edit)).setText("Row");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the box waits a second after typing
        AppHarness.await(() -> list.getAdapter().getItemCount() == 1);
        // The search is cleared while the history tab is shown; returning to the all tab must then
        // show both sports.
        AppHarness.tap(sport.findViewById(R.id.history_sport_tab));
        AppHarness.tap(sport.findViewById(R.id.search_edit_clear_bt));
        AppHarness.tap(sport.findViewById(R.id.all_sport_tab));
        AppHarness.await(() -> list.getAdapter().getItemCount() == 2);
    }

    private static java.util.List<com.solbevio.code.sport.bean.SportEntity> mySports() {
        // Reads the first page of up to 20 of the user's sports on the calling thread.
        return com.solbevio.code.sport.SportDataEngine.getInstance(RuntimeEnvironment.getApplication()).getMySportSync(0, 20);
    }

    private static void fill(android.app.Activity edit, String name, String minutes, String kcal) throws Exception {
        // The edit screen reads the user's weight on its own thread as it opens; a user types after that.
        Thread.sleep(500);
        ((android.widget.TextView) edit.findViewById(R.id.name_tv)).setText(name);
        ((android.widget.TextView) edit.findViewById(R.id.quantity_et)).setText(minutes);
        ((android.widget.TextView) edit.findViewById(R.id.calory_et)).setText(kcal);
        // Runs the main looper so text watchers on the fields see the typed values.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void aCustomSportIsSavedOnceAndASecondOfTheSameNameIsRefused() throws Exception {
        SportMainActivity sport = mySportsTab();
        com.solbevio.btcontrol.sport.activity.CustomSportEditActivity edit = newCustomSportEditor(sport);
        fill(edit, "Rowing", "30", "200");
        org.robolectric.shadows.ShadowToast.reset();
        AppHarness.tap(edit.findViewById(R.id.save_btn_tv));
        // Waits for either outcome, a closed editor or a toast, and then asserts there was no
        // toast.
        AppHarness.await(() -> edit.isFinishing() || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, mySports().size());
        // getEntity() is cast to a custom sport, the type the editor saves.
        com.solbevio.code.sport.bean.CustomSportEntity saved = (com.solbevio.code.sport.bean.CustomSportEntity) mySports().get(0).getEntity();
        assertEquals("Rowing", saved.getName());
        assertTrue(saved.getId() > 0);

        com.solbevio.btcontrol.sport.activity.CustomSportEditActivity again = newCustomSportEditor(sport);
        fill(again, "Rowing", "20", "100");
        org.robolectric.shadows.ShadowToast.reset();
        AppHarness.tap(again.findViewById(R.id.save_btn_tv));
        AppHarness.await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        // The second save with the same name is refused with the exists-same-name toast, the
        // editor stays open and one sport remains.
        assertEquals(again.getString(R.string.exists_same_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(1, mySports().size());
    }

    @Test
    public void theCalorieEstimateGrowsWithTheChosenEffortLevel() throws Exception {
        SportMainActivity sport = mySportsTab();
        com.solbevio.btcontrol.sport.activity.CustomSportEditActivity edit = newCustomSportEditor(sport);
        // Calories are left blank for the estimate dialog to fill.
        fill(edit, "Rowing", "30", "");
        android.widget.TextView calory = edit.findViewById(R.id.calory_et);

        AppHarness.tap(edit.findViewById(R.id.to_cal_calory_tv));
        // Applied at whatever effort level the dialog opens with.
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.apply_btn_tv));
        int medium = Integer.parseInt(calory.getText().toString());
        AppHarness.tap(edit.findViewById(R.id.to_cal_calory_tv));
        Dialog estimate = ShadowDialog.getLatestDialog();
        // The high effort level is chosen before applying, which gives a larger estimate.
        AppHarness.tap(estimate.findViewById(R.id.hot_high));
        AppHarness.tap(estimate.findViewById(R.id.apply_btn_tv));
        int high = Integer.parseInt(calory.getText().toString());
        assertTrue(medium > 0);
        assertTrue(high > medium);
    }

    @Test
    public void anAiEstimateThatComesBackAtOnceLeavesTheAiButtonShown() throws Exception {
        server.putCatalog("sports", "[{\"id\":8,\"name\":\"Rowing\",\"met\":7.0,\"category\":1,\"type\":0,\"lang\":\"en\",\"icon\":\"\"}]");
        // An AI quota of 3 for the exercise estimate, which the dialog's tips text reports.
        server.putCatalog("ai-limits", "{\"exercise_estimation\": 3}");
        SportMainActivity sport = mySportsTab();
        com.solbevio.btcontrol.sport.activity.CustomSportEditActivity edit = newCustomSportEditor(sport);
        fill(edit, "Rowing", "30", "");
        AppHarness.tap(edit.findViewById(R.id.to_cal_calory_tv));
        Dialog estimate = ShadowDialog.getLatestDialog();
        AppHarness.tap(estimate.findViewById(R.id.tab_ai_tv));
        android.widget.TextView tries = estimate.findViewById(R.id.vip_try_tips);
        // Waits for the quota to show before tapping, so the estimate request is allowed.
        AppHarness.await(() -> tries.getText().toString().contains("3"));
        View button = estimate.findViewById(R.id.ai_calc_tv);
        android.widget.TextView calory = estimate.findViewById(R.id.calory_tv);
        AppHarness.tap(button);
        // the answer is back while the button is still shrinking
        AppHarness.await(() -> !"--".equals(calory.getText().toString()));
        // Runs a second of the main looper's clock so the button's shrink animation can finish
        // after the answer.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(button.isShown());
        // The loading view is hidden once the answer is shown.
        assertEquals(View.GONE, estimate.findViewById(R.id.ai_loading_rl).getVisibility());
    }

    /** The sport picker (started as its missing opener would) on the "my sports" tab. */
    private static SportMainActivity mySportsTab() throws Exception {
        DataEngine engine = DataEngine.getInstance(RuntimeEnvironment.getApplication());
        // Stores a weight of 61.4 for the current role before the app starts, so estimates from
        // weight have one.
        engine.storeRoleData(engine.onAddWeight(61.4f, "61.4", (byte) 0x01, engine.getCurRole()));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        SportMainActivity.toActivity(main, new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new Date()));
        SportMainActivity sport = AppHarness.next(main, SportMainActivity.class);
        // The my sports tab holds the list of custom sports and its add button.
        AppHarness.tap(sport.findViewById(R.id.my_sport_tab));
        return sport;
    }

    /** The editor of a new custom sport, opened from the add button of the "my sports" tab. */
    private static com.solbevio.btcontrol.sport.activity.CustomSportEditActivity newCustomSportEditor(SportMainActivity sport) throws Exception {
        // The add button sits in the my sports list, not the shared one.
        AppHarness.tap(sport.findViewById(R.id.my_sport_list).findViewById(R.id.add_sport_tv));
        return AppHarness.next(sport, com.solbevio.btcontrol.sport.activity.CustomSportEditActivity.class);
    }

    private static View mySportRow(SportMainActivity sport) {
        RecyclerView list = sport.findViewById(R.id.my_sport_list).findViewById(R.id.sport_list);
        // Scrolls to the top and runs the looper so row 0 is laid out; with an empty list the
        // holder is null and this throws.
        list.scrollToPosition(0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aCustomSportIsRenamedFromItsRowAndDeletedInItsEditor() throws Exception {
        SportMainActivity sport = mySportsTab();
        RecyclerView list = sport.findViewById(R.id.my_sport_list).findViewById(R.id.sport_list);
        com.solbevio.btcontrol.sport.activity.CustomSportEditActivity create = newCustomSportEditor(sport);
        fill(create, "Rowing", "30", "200");
        AppHarness.tap(create.findViewById(R.id.save_btn_tv));
        // Waits for the editor to close and the new row to appear before tapping it.
        AppHarness.await(() -> create.isFinishing() && list.getAdapter().getItemCount() == 1);

        AppHarness.tap(mySportRow(sport).findViewById(R.id.info_card));
        com.solbevio.btcontrol.sport.activity.CustomSportEditActivity edit =
                AppHarness.next(sport, com.solbevio.btcontrol.sport.activity.CustomSportEditActivity.class);
        // The delete button shows only when the editor opens an existing sport, so its fields are
        // loaded when it appears.
        AppHarness.await(() -> edit.findViewById(R.id.delete_btn).getVisibility() == View.VISIBLE);
        assertEquals("Rowing", text(edit, R.id.name_tv));
        assertEquals("30", text(edit, R.id.quantity_et));
        ((android.widget.TextView) edit.findViewById(R.id.name_tv)).setText("Canoe");
        // Lets the text watchers record the new name before saving.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppHarness.tap(edit.findViewById(R.id.save_btn_tv));
        AppHarness.await(edit::isFinishing);
        // The rename updates the same sport instead of adding a second.
        assertEquals(1, mySports().size());
        assertEquals("Canoe", ((com.solbevio.code.sport.bean.CustomSportEntity) mySports().get(0).getEntity()).getName());
        // The row is fetched again on each poll, since the list rebinds after the rename.
        AppHarness.await(() -> "Canoe".equals(text(mySportRow(sport), R.id.content_text)));

        AppHarness.tap(mySportRow(sport).findViewById(R.id.info_card));
        com.solbevio.btcontrol.sport.activity.CustomSportEditActivity del =
                AppHarness.next(sport, com.solbevio.btcontrol.sport.activity.CustomSportEditActivity.class);
        AppHarness.await(() -> del.findViewById(R.id.delete_btn).getVisibility() == View.VISIBLE);
        AppHarness.tap(del.findViewById(R.id.delete_btn));
        // Deleting asks for confirmation; OK closes the editor and removes the sport from the
        // store and the list.
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        AppHarness.await(del::isFinishing);
        assertEquals(0, mySports().size());
        AppHarness.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theAiEstimateFillsTheCaloriesAndAtTheDailyLimitOffersMembership() throws Exception {
        // the server serves the daily quota of each AI feature; its AI stand-in estimates from the MET
        server.putCatalog("ai-limits", "{\"exercise_estimation\":2}");
        // The Running catalog entry gives the estimate a MET value to work from.
        server.putCatalog("sports", "[{\"id\":7,\"name\":\"Running\",\"met\":8.0,\"category\":1,\"type\":0,\"lang\":\"en\",\"icon\":\"\"}]");
        SportMainActivity sport = mySportsTab();
        com.solbevio.btcontrol.sport.activity.CustomSportEditActivity edit = newCustomSportEditor(sport);
        fill(edit, "Running", "30", "");
        AppHarness.tap(edit.findViewById(R.id.to_cal_calory_tv));
        Dialog estimate = ShadowDialog.getLatestDialog();
        AppHarness.tap(estimate.findViewById(R.id.tab_ai_tv));
        // Waits for the tips to read the quota of 2, formatted through the app's own string.
        AppHarness.await(() -> edit.getString(R.string.ai_vip_func_try_count_and, "2").equals(text(estimate.getWindow().getDecorView(), R.id.vip_try_tips)));
        AppHarness.tap(estimate.findViewById(R.id.ai_calc_tv));
        // Matches a positive whole number without a leading zero, so the placeholder no longer
        // shows.
        AppHarness.await(() -> text(estimate.getWindow().getDecorView(), R.id.calory_tv).matches("[1-9]\\d*"));
        String kcal = text(estimate.getWindow().getDecorView(), R.id.calory_tv);
        AppHarness.tap(estimate.findViewById(R.id.apply_btn_tv));
        String applied = text(edit, R.id.calory_et);
        // A gap of one either way passes, for example 245 shown against 246 kept.
        assertTrue(Math.abs(Integer.parseInt(applied) - Integer.parseInt(kcal)) <= 1); // shown cut, kept rounded

        // today's uses are gone
        server.putCatalog("ai-limits", "{\"exercise_estimation\":0}");
        AppHarness.tap(edit.findViewById(R.id.to_cal_calory_tv));
        Dialog again = ShadowDialog.getLatestDialog();
        AppHarness.tap(again.findViewById(R.id.tab_ai_tv));
        org.robolectric.shadows.ShadowToast.reset();
        AppHarness.tap(again.findViewById(R.id.ai_calc_tv));
        // At zero uses the tap shows the daily-limit toast and opens the membership screen from
        // the editor.
        assertEquals(edit.getString(R.string.reach_max_vip_ai_limited_count_today_tips), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(com.solbevio.btcontrol.vip.BuyVipActivity.class.getName(),
                Shadows.shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // The calories applied earlier stay in the field.
        assertEquals(applied, text(edit, R.id.calory_et));
    }

    /** A finger drawn up the shared list until its last row shows (at least once), as a user pulls for more. */
    private static void swipeToEnd(RecyclerView list) {
        // Up to 10 swipes; if the last row never shows, the method just returns and the test's
        // next wait is what fails.
        for (int i = 0; i < 10; i++) {
            float x = list.getWidth() / 2f;
            long down = android.os.SystemClock.uptimeMillis();
            // Each swipe presses at 90% of the list's height and moves upward from there.
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, list.getHeight() * 0.9f, 0));
            for (int step = 1; step <= 8; step++) {
                // Eight moves, 16 ms apart, each 10% of the height higher, from 80% up to 10%.
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 16, android.view.MotionEvent.ACTION_MOVE,
                        x, list.getHeight() * (0.9f - 0.1f * step), 0));
            }
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 9 * 16, android.view.MotionEvent.ACTION_UP, x, list.getHeight() * 0.1f, 0));
            // Two seconds of looper time let the fling settle and any page load post its rows.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // the fling settles
            // Stops once the last adapter row is visible, the point where the list asks for its
            // next page.
            if (((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition()
                    == list.getAdapter().getItemCount() - 1) {
                return;
            }
        }
    }

    @Test
    public void aPageOfTheSharedListThatFailsOnceComesOnTheNextPullAtTheEnd() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Builds rows with ids 101 to 122, named Sport 1 to Sport 22, each with a MET of 5.0.
        for (int i = 1; i <= 22; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":").append(100 + i).append(",\"name\":\"Sport ").append(i)
                    .append("\",\"met\":5.0,\"category\":1,\"type\":0,\"lang\":\"en\",\"icon\":\"\"}");
        }
        String all = rows.toString();
        // the second page (rows 21 and 22) comes back once with a blank row in place of row 22, which the app can't read
        server.putCatalog("sports", "[" + all.substring(0, all.lastIndexOf(",{")) + ",null]");
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // No screen of this tree opens the sport picker (its opener is missing); started as that opener would.
        SportMainActivity.toActivity(main, new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new Date()));
        SportMainActivity sport = AppHarness.next(main, SportMainActivity.class);
        RecyclerView list = sport.findViewById(R.id.all_sport_list).findViewById(R.id.sport_list);
        // The first page holds 20 rows.
        AppHarness.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        swipeToEnd(list);
        // the app has read that page as far as row 21 (it keeps each row it reads)
        AppHarness.await(() -> com.solbevio.code.db.SharedSportDB.getInstance(main).getEntityById(121) != null);
        // The whole catalog is served again before the next pull, so the retry reads both rows of
        // the second page.
        server.putCatalog("sports", "[" + all + "]");
        swipeToEnd(list);
        // All 22 rows show once the second page loads.
        AppHarness.await(() -> list.getAdapter().getItemCount() == 22);
    }
}
