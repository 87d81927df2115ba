/*
 * Runs the water-drinking features end to end under Robolectric. Each test starts a StubServer,
 * signs a user up on it and opens MainActivity in setUp. It then drives screens with taps and
 * checks both the views and what WaterDrinkDataEngine, the water database utilities and the stored
 * preferences hold. Helpers find the Home water card, open the water page and clear its guide
 * overlays, and read today's drinks of the main role straight from storage. A small
 * ContentProvider registered under the calendar authority records the events and reminders that
 * the reminder service inserts, so the reminder tests can count them.
 */
package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.WaterBean;
import com.solbevio.waterdrink.activity.WaterDrinkHistoryActivity;
import com.solbevio.waterdrink.activity.WaterDrinkMainActivity;
import com.solbevio.waterdrink.activity.WaterDrinkShortCutSettingsActivity;
import com.solbevio.waterdrink.activity.WaterTargetActivity;
import com.solbevio.waterdrink.activity.WaterSetActivity;
import com.solbevio.waterdrink.activity.WaterRemindActivity;
import com.solbevio.waterdrink.activity.DrinkTypeSetActivity;
import com.solbevio.waterdrink.activity.WaterDrinkStatisticsActivity;
import com.solbevio.waterdrink.activity.DrinkRoleActivity;
import com.solbevio.code.db.WaterDBUtil;
import com.solbevio.code.db.WaterTargetDBUtil;
import com.solbevio.mode.WaterTargetBean;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** Drinks logged from the Home water card and the water screens, goal, reminders, restore. */
@RunWith(RobolectricTestRunner.class)
public class WaterTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown; one test stops it early so
     * that the app's request for a new drink fails.
     */
    private StubServer server;
    /**
     * The Home screen opened after sign-up; waterCard and the navigation helpers look up views in
     * it and start the next screens from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server comes first because the sign-up goes through it, and MainActivity opens last,
        // once the account exists.
        server = AppHarness.startServer();
        AppHarness.signedUpUser(server, "ann@example.com", "secret1");
        main = AppHarness.startApp(MainActivity.class);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.stop(server);
    }

    private static String today() {
        // Today's date as yyyy-MM-dd in the default time zone; it serves as both ends of the drink
        // query and as the date key of the daily target.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    private static List<WaterBean> todaysDrinks() {
        // Reads today's stored drinks for the main role directly from WaterDrinkDataEngine,
        // without any screen, so tests check what was persisted; start and end date are both
        // today, a one-day range.
        int roleId = DataEngine.getInstance(RuntimeEnvironment.getApplication()).getMainRole().getId();
        return WaterDrinkDataEngine.getInstance(RuntimeEnvironment.getApplication())
                .getWaterDataSync(RuntimeEnvironment.getApplication(), roleId, today(), today());
    }

    /** The Home water card, once the Home page has bound it. */
    private View waterCard() throws Exception {
        // First waits for the current account's data to be loaded, then for the card view to exist
        // and be shown; the view is looked up again on every check, so a card bound only after the
        // load is still found.
        AppHarness.await(() -> DataEngine.getInstance(main).isCurrentAccountDataLoaded());
        AppHarness.await(() -> main.findViewById(R.id.water_drink_view) != null
                && main.findViewById(R.id.water_drink_view).isShown());
        return main.findViewById(R.id.water_drink_view);
    }

    private static String text(View root, int id) {
        // Casts to TextView, so the id must name a TextView or the call throws ClassCastException;
        // the overload below does the same lookup on a whole activity.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private WaterDrinkMainActivity waterPage() throws Exception {
        // Opens the water page from the card's drink entry and waits until the continuous-days
        // unit label shows the "days" string, taken as the sign that the page has bound its data,
        // before the guides are tapped away.
        AppHarness.tap(waterCard().findViewById(R.id.drink_entry));
        WaterDrinkMainActivity page = AppHarness.next(main, WaterDrinkMainActivity.class);
        AppHarness.await(() -> text(page, com.solbevio.waterdrink.R.id.continus_drink_day_unit_tv).equals(page.getString(com.solbevio.waterdrink.R.string.days)));
        tapAwayGuides(page);
        return page;
    }

    /** Taps away the guides laid over a screen, as a user does (the goal guide opens the goal screen, which the user leaves). */
    private static void tapAwayGuides(android.app.Activity screen) {
        // The content frame's first child is the layout root, and guide overlays appear as its
        // later children. Up to three times, while the root has more than its own layout child,
        // the topmost (last) child is tapped. getNextStartedActivity then takes any screen a guide
        // started off Robolectric's queue, so a later lookup of the next screen does not pick it
        // up. The cap of three ends the loop if a tap leaves an overlay in place.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 3 && root.getChildCount() > 1; i++) {
            AppHarness.tap(root.getChildAt(root.getChildCount() - 1));
            org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        }
    }

    @Test
    public void aQuickButtonOnTheHomeCardLogsTheDrinkAndShowsTodaysAmount() throws Exception {
        View card = waterCard();
        // The first quick button logs one drink per tap; the test waits until exactly one drink is
        // stored for today before reading it.
        AppHarness.tap(card.findViewById(R.id.water_short_cut_1));
        AppHarness.await(() -> todaysDrinks().size() == 1);
        WaterBean drink = todaysDrinks().get(0);
        // Intake and inflow are both 250 for this shortcut; a positive id shows that the row was
        // saved and given an id.
        assertEquals(250, drink.getWaterIntake());
        assertEquals(250, drink.getWaterInflow());
        assertTrue(drink.getId() > 0);
        // The card is fetched again through waterCard on each check, and the text only has to
        // start with 250, so a unit after the number still passes.
        AppHarness.await(() -> text(waterCard(), R.id.water_amount_tv).startsWith("250"));
    }

    @Test
    public void aDrinkTheServerDoesNotTakeIsNotCounted() throws Exception {
        View card = waterCard();
        // Stopping the server before the tap makes the request for the drink fail. The test sleeps
        // 1.5 s and drains the main looper so that any callback has run before it checks that
        // nothing was stored and that the card still starts with 0.
        server.stop();
        AppHarness.tap(card.findViewById(R.id.water_short_cut_2));
        Thread.sleep(1500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, todaysDrinks().size());
        assertTrue(text(waterCard(), R.id.water_amount_tv).startsWith("0"));
    }

    @Test
    public void theWaterPageListsTodaysDrinksAndDeletesOneInEditMode() throws Exception {
        // The second quick button logs 450 ml, the amount the water page must then show as today's
        // total.
        AppHarness.tap(waterCard().findViewById(R.id.water_short_cut_2));
        AppHarness.await(() -> todaysDrinks().size() == 1);
        WaterDrinkMainActivity page = waterPage();
        android.widget.LinearLayout records = page.findViewById(com.solbevio.waterdrink.R.id.drink_records);
        AppHarness.await(() -> records.getChildCount() == 1);
        assertTrue(text(page, com.solbevio.waterdrink.R.id.water_amount_tv).startsWith("450"));

        // Edit mode reveals a delete icon on each record row; the single row's icon must be
        // visible before it is tapped.
        AppHarness.tap(page.findViewById(com.solbevio.waterdrink.R.id.edit_tv));
        View delete = records.getChildAt(0).findViewById(com.solbevio.waterdrink.R.id.delete_icon);
        assertEquals(View.VISIBLE, delete.getVisibility());
        AppHarness.tap(delete);
        // Both the stored list and the on-screen rows must empty, and the page's total then drops
        // back to 0.
        AppHarness.await(() -> todaysDrinks().isEmpty() && records.getChildCount() == 0);
        assertTrue(text(page, com.solbevio.waterdrink.R.id.water_amount_tv).startsWith("0"));
    }

    @Test
    public void allRecordsListsTheDrinksOfEachDay() throws Exception {
        // Two drinks, 250 and 450, are logged one at a time, each awaited, so both are stored
        // before the water page opens.
        AppHarness.tap(waterCard().findViewById(R.id.water_short_cut_1));
        AppHarness.await(() -> todaysDrinks().size() == 1);
        AppHarness.tap(waterCard().findViewById(R.id.water_short_cut_2));
        AppHarness.await(() -> todaysDrinks().size() == 2);
        WaterDrinkMainActivity page = waterPage();
        AppHarness.tap(page.findViewById(com.solbevio.waterdrink.R.id.record_all_tv));
        WaterDrinkHistoryActivity history = AppHarness.next(page, WaterDrinkHistoryActivity.class);
        android.widget.LinearLayout records = history.findViewById(com.solbevio.waterdrink.R.id.drink_records);
        AppHarness.await(() -> records.getChildCount() == 2);
        // Amounts are compared as a set of digit-only strings, so row order and units do not
        // matter; their sum, 250 + 450 = 700, is what the day's finished amount must show.
        java.util.Set<String> amounts = new java.util.HashSet<>();
        for (int i = 0; i < records.getChildCount(); i++) {
            amounts.add(text(records.getChildAt(i), com.solbevio.waterdrink.R.id.drink_amount_tv).replaceAll("[^0-9]", ""));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("250", "450")), amounts);
        assertEquals("700", text(history, com.solbevio.waterdrink.R.id.drink_goal_finish_amount_tv));
        // the day before: nothing drunk
        AppHarness.tap(history.findViewById(com.solbevio.waterdrink.R.id.date_back_icon));
        AppHarness.await(() -> records.getChildCount() == 0);
        assertEquals(View.VISIBLE, history.findViewById(com.solbevio.waterdrink.R.id.empty_tv).getVisibility());
    }

    @Test
    public void thePlusButtonAddsTheChosenDrinkAndReturnsHome() throws Exception {
        // The plus icon opens the shortcut settings screen. Confirming with OK without changes
        // logs its default of 250 ml and finishes the screen.
        AppHarness.tap(waterCard().findViewById(R.id.water_add_icon));
        WaterDrinkShortCutSettingsActivity add = AppHarness.next(main, WaterDrinkShortCutSettingsActivity.class);
        tapAwayGuides(add);
        AppHarness.tap(add.findViewById(com.solbevio.waterdrink.R.id.ok_bt));
        AppHarness.await(() -> todaysDrinks().size() == 1);
        assertEquals(250, todaysDrinks().get(0).getWaterIntake());
        AppHarness.await(add::isFinishing);
    }

    @Test
    public void longPressingAQuickButtonEditsThatShortcut() throws Exception {
        // performLongClick returns true only when a long-click listener handled the press, so this
        // first assertion checks that the shortcut reacts to a long press at all.
        assertTrue(waterCard().findViewById(R.id.water_short_cut_2).performLongClick());
        WaterDrinkShortCutSettingsActivity edit = AppHarness.next(main, WaterDrinkShortCutSettingsActivity.class);
        tapAwayGuides(edit);
        // Tapping the amount field opens a keypad dialog. Three delete taps clear the current
        // three-digit amount (450 for this shortcut), then 3, 0, 0 enter 300 before sure_tv
        // confirms it.
        AppHarness.tap(edit.findViewById(com.solbevio.waterdrink.R.id.water_amount_edit));
        android.app.Dialog keys = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (int i = 0; i < 3; i++) {
            AppHarness.tap(keys.findViewById(com.solbevio.waterdrink.R.id.delete_ll));
        }
        AppHarness.tap(keys.findViewById(com.solbevio.waterdrink.R.id.three_tv));
        AppHarness.tap(keys.findViewById(com.solbevio.waterdrink.R.id.zeoro_tv));
        AppHarness.tap(keys.findViewById(com.solbevio.waterdrink.R.id.zeoro_tv));
        AppHarness.tap(keys.findViewById(com.solbevio.waterdrink.R.id.sure_tv));
        AppHarness.tap(edit.findViewById(com.solbevio.waterdrink.R.id.ok_bt));
        AppHarness.await(edit::isFinishing);
        // Editing a shortcut logs no drink. Index 1 of the account's shortcuts is the second
        // button, whose amount must now be 300.
        assertEquals(0, todaysDrinks().size());
        int account = DataEngine.getInstance(main).getMainRole().getAccount_id();
        assertEquals(300, WaterDrinkDataEngine.getInstance(main).getWaterDrinkShortCuts(main, account)
                .getShortCuts().get(1).getDrinkTypeInfo().getAmount());
    }

    @Test
    public void theGoalScreenSavesTodaysTargetAndThePageShowsIt() throws Exception {
        WaterDrinkMainActivity page = waterPage();
        AppHarness.tap(page.findViewById(com.solbevio.waterdrink.R.id.water_goal_info_view));
        WaterTargetActivity goal = AppHarness.next(page, WaterTargetActivity.class);
        // The target text is awaited non-empty before it is read, and only its digits are kept, so
        // the unit does not affect the comparison with the stored integer.
        AppHarness.await(() -> !text(goal, com.solbevio.waterdrink.R.id.target_value_tv).isEmpty());
        String shown = text(goal, com.solbevio.waterdrink.R.id.target_value_tv).replaceAll("[^0-9]", "");
        AppHarness.tap(goal.findViewById(com.solbevio.waterdrink.R.id.sure_save_tv));
        int roleId = DataEngine.getInstance(main).getMainRole().getId();
        // Saving writes a target for the main role and today's date; the row is polled until it
        // exists, then its value must equal the shown digits and its id must be positive.
        AppHarness.await(() -> WaterTargetDBUtil.getInstance(main).findWaterTargetByRoleIdAndTime(roleId, today()) != null);
        WaterTargetBean saved = WaterTargetDBUtil.getInstance(main).findWaterTargetByRoleIdAndTime(roleId, today());
        assertEquals(shown, String.valueOf(saved.getTargetValue()));
        assertTrue(saved.getId() > 0);
    }

    /** Taps the given row of the option list in the dialog shown last. */
    private static void pickInLatestDialog(int row) throws Exception {
        // Finds the first RecyclerView in the latest dialog's view tree by depth-first search. It
        // waits until the row at that adapter position has a view holder, meaning the row is laid
        // out, and then taps it.
        android.app.Dialog options = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView rv = list(options.getWindow().getDecorView());
        AppHarness.await(() -> rv.findViewHolderForAdapterPosition(row) != null);
        AppHarness.tap(rv.findViewHolderForAdapterPosition(row).itemView);
    }

    /** After a custom target set as a woman, a switch to male and new picks of weight, exercise and weather enable the recommendation again. */
    @Test
    public void afterACustomTargetAManWhoPicksEveryFactorAgainCanAskForARecommendation() throws Exception {
        WaterDrinkMainActivity page = waterPage();
        AppHarness.tap(page.findViewById(com.solbevio.waterdrink.R.id.water_goal_info_view));
        WaterTargetActivity goal = AppHarness.next(page, WaterTargetActivity.class);
        AppHarness.await(() -> !text(goal, com.solbevio.waterdrink.R.id.target_value_tv).isEmpty());
        View recommend = goal.findViewById(com.solbevio.waterdrink.R.id.get_recommend_target_tv);
        // editer_iv opens a dialog whose sure_tv sets a custom target; right after that, the
        // recommendation button must be disabled.
        AppHarness.tap(goal.findViewById(com.solbevio.waterdrink.R.id.editer_iv));
        AppHarness.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.solbevio.waterdrink.R.id.sure_tv));
        assertFalse(recommend.isEnabled());

        // Sex, weight, daily activity and weather are picked again: row 0 of each option list,
        // with the weight dialog confirmed as it opens. After all four picks the recommendation
        // button must be enabled again.
        AppHarness.tap(goal.findViewById(com.solbevio.waterdrink.R.id.sex_fl));
        pickInLatestDialog(0); // male
        AppHarness.tap(goal.findViewById(com.solbevio.waterdrink.R.id.weight_fl));
        AppHarness.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.solbevio.waterdrink.R.id.sure_tv));
        AppHarness.tap(goal.findViewById(com.solbevio.waterdrink.R.id.day_action_fl));
        pickInLatestDialog(0);
        AppHarness.tap(goal.findViewById(com.solbevio.waterdrink.R.id.weather_fl));
        pickInLatestDialog(0);
        assertTrue(recommend.isEnabled());
    }

    @Test
    public void drinksKeptOnTheServerComeBackToAnEmptyPhone() throws Exception {
        // One 250 ml drink is logged and then deleted locally by its id, so only the server keeps
        // it. syncAllWaterDrinkRecords must bring it back, and the count is asserted straight
        // after the call, so the sync has to finish before it returns.
        AppHarness.tap(waterCard().findViewById(R.id.water_short_cut_1));
        AppHarness.await(() -> todaysDrinks().size() == 1);
        List<Long> ids = java.util.Collections.singletonList(todaysDrinks().get(0).getId());
        WaterDBUtil.getInstance(main).deleteWaterRecords(ids);
        assertEquals(0, todaysDrinks().size());
        WaterDrinkDataEngine.getInstance(main).syncAllWaterDrinkRecords(DataEngine.getInstance(main).getMainRole().getId());
        assertEquals(1, todaysDrinks().size());
        assertEquals(250, todaysDrinks().get(0).getWaterIntake());
    }

    private static androidx.recyclerview.widget.RecyclerView list(View root) {
        // Depth-first search that returns the first RecyclerView at or under root. It checks the
        // view itself, then each child in order, and returns null when there is none, for example
        // for a leaf view that is not a list.
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView r = list(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static androidx.recyclerview.widget.RecyclerView laidOut(android.app.Activity screen) throws Exception {
        // Waits until the screen's first RecyclerView has an adapter with at least one item. It
        // then advances the main looper by 20 ms so that the posted layout pass creates row views,
        // since callers index rows right after this.
        androidx.recyclerview.widget.RecyclerView rv = list(screen.getWindow().getDecorView());
        AppHarness.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        return rv;
    }

    @Test
    public void theSoundSwitchInWaterSettingsTurnsTheDrinkSoundOff() throws Exception {
        WaterDrinkMainActivity page = waterPage();
        AppHarness.tap(page.findViewById(com.solbevio.waterdrink.R.id.setting_icon));
        WaterSetActivity settings = AppHarness.next(page, WaterSetActivity.class);
        // Scans the attached rows, and the last row with a visible index_switch is taken as the
        // sound switch.
        androidx.recyclerview.widget.RecyclerView rows = laidOut(settings);
        android.widget.CompoundButton sound = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View sw = rows.getChildAt(i).findViewById(com.solbevio.waterdrink.R.id.index_switch);
            if (sw != null && sw.getVisibility() == View.VISIBLE) {
                sound = (android.widget.CompoundButton) sw;
            }
        }
        // Sound starts on, both in the switch and in the engine, and one tap must turn the stored
        // voice status off.
        assertTrue(sound.isChecked());
        assertTrue(WaterDrinkDataEngine.getInstance(main).getVoiceStatus());
        AppHarness.tap(sound);
        assertEquals(false, WaterDrinkDataEngine.getInstance(main).getVoiceStatus());
    }

    @Test
    public void aFreeCharacterIsChosenAndAMembersOneAsksForMembership() throws Exception {
        WaterDrinkMainActivity page = waterPage();
        AppHarness.tap(page.findViewById(com.solbevio.waterdrink.R.id.skin_set_view));
        DrinkRoleActivity roles = AppHarness.next(page, DrinkRoleActivity.class);
        androidx.recyclerview.widget.RecyclerView rv = laidOut(roles);
        // Row 1 is a character open to everyone; tapping it must store role id 1.
        AppHarness.tap(rv.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, WaterDrinkDataEngine.getInstance(main).getDrinkRoleId());

        // Advancing the looper 20 ms lets work posted by the first choice run before the second
        // tap.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Row 2 needs membership: tapping it shows the membership or reward-ad dialog and leaves
        // the chosen id at 1.
        AppHarness.tap(rv.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.solbevio.view.dialog.VipOpenOrRewardAdHintDialog);
        assertEquals(1, WaterDrinkDataEngine.getInstance(main).getDrinkRoleId());
    }

    @Test
    public void theStatisticsSumTheDrinksOfThePeriod() throws Exception {
        // Drinks of 250 and 450 ml are logged, and the statistics screen's amount must reach their
        // sum, 700, for the period it opens on.
        AppHarness.tap(waterCard().findViewById(R.id.water_short_cut_1));
        AppHarness.await(() -> todaysDrinks().size() == 1);
        AppHarness.tap(waterCard().findViewById(R.id.water_short_cut_2));
        AppHarness.await(() -> todaysDrinks().size() == 2);
        WaterDrinkMainActivity page = waterPage();
        AppHarness.tap(page.findViewById(com.solbevio.waterdrink.R.id.avg_drink_view));
        WaterDrinkStatisticsActivity stats = AppHarness.next(page, WaterDrinkStatisticsActivity.class);
        AppHarness.await(() -> text(stats, com.solbevio.waterdrink.R.id.drink_amount_tv).equals("700"));
    }

    private static java.util.Map<Long, Integer> drinkTypesOpen() {
        // Maps each stored drink type's id to its open flag, 1 for open and 0 for off as the
        // assertions use it. It is taken before and after a tap to find the type that changed.
        java.util.Map<Long, Integer> open = new java.util.HashMap<>();
        for (com.solbevio.mode.DrinkTypeBean b : com.solbevio.code.db.DrinkTypeDBUtil
                .getInstance(RuntimeEnvironment.getApplication()).findAllDrinkTypeBeans()) {
            open.put(b.getId(), b.isOpen());
        }
        return open;
    }

    /** The water page, its settings, the drink types row: the drink-type screen's list, laid out. */
    private androidx.recyclerview.widget.RecyclerView openDrinkTypes() throws Exception {
        // Settings row 1 is the drink-types entry. Both lists pass through laidOut, so their rows
        // exist before they are indexed by position.
        WaterDrinkMainActivity page = waterPage();
        AppHarness.tap(page.findViewById(com.solbevio.waterdrink.R.id.setting_icon));
        WaterSetActivity settings = AppHarness.next(page, WaterSetActivity.class);
        AppHarness.tap(laidOut(settings).findViewHolderForAdapterPosition(1).itemView);
        return laidOut(AppHarness.next(settings, DrinkTypeSetActivity.class));
    }

    @Test
    public void aDrinkTypeSwitchedOffInTheSettingsIsStoredOff() throws Exception {
        androidx.recyclerview.widget.RecyclerView rv = openDrinkTypes();
        java.util.Map<Long, Integer> before = drinkTypesOpen();
        // Taps the switch frame of the row at adapter position 1.
        AppHarness.tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(com.solbevio.waterdrink.R.id.fl_index_switch));
        java.util.Map<Long, Integer> after = drinkTypesOpen();
        int changed = 0;
        // Every id present before the tap is compared with its state after. Exactly one must have
        // changed, it must not be id 1, and its flag must now be 0.
        for (Long id : before.keySet()) {
            if (!before.get(id).equals(after.get(id))) {
                changed++;
                assertTrue(id != 1);
                assertEquals(0, (int) after.get(id));
            }
        }
        assertEquals(1, changed);
    }

    /** The drink type that must stay open (id 1) keeps its state when the frame around its hidden switch is tapped. */
    @Test
    public void theDrinkTypeThatMustStayOpenIsNotSwitchedOff() throws Exception {
        // Position 0 holds drink type 1, whose switch is invisible. Its flag starts at 1 and must
        // still be 1 after a direct click on the frame around the switch.
        androidx.recyclerview.widget.RecyclerView rv = openDrinkTypes();
        assertEquals(1, (int) drinkTypesOpen().get(1L));
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.INVISIBLE, row.findViewById(com.solbevio.waterdrink.R.id.index_switch).getVisibility());
        // the blank spot where the switch would be: nothing shows there, so AppHarness.tap refuses it
        row.findViewById(com.solbevio.waterdrink.R.id.fl_index_switch).performClick();
        assertEquals(1, (int) drinkTypesOpen().get(1L));
    }

    /** The phone's calendar: keeps the rows apps insert, by table; calendars are found by account name. */
    public static class PhoneCalendar extends android.content.ContentProvider {
        /**
         * Inserted rows kept per URI path, such as "/events" and "/reminders"; the tests read this
         * map directly after the reminder service has run.
         */
        final java.util.Map<String, List<android.content.ContentValues>> rows = new java.util.HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Each row is a copy of the values with an _id equal to its 1-based position in its
            // table. The returned URI drops any query and appends that id, so a second insert into
            // /events returns .../events/2.
            List<android.content.ContentValues> table = rows.computeIfAbsent(uri.getPath(), k -> new java.util.ArrayList<>());
            android.content.ContentValues row = new android.content.ContentValues(values);
            row.put("_id", table.size() + 1);
            table.add(row);
            return android.content.ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), table.size());
        }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                String[] args, String order) {
            // Returns only _id, account_name and eventTimezone, and ignores the selection string
            // and sort order. With no args every row of the path is returned; otherwise only rows
            // whose account_name equals args[0]. An unknown path gives an empty cursor.
            String[] cols = {"_id", "account_name", "eventTimezone"};
            android.database.MatrixCursor c = new android.database.MatrixCursor(cols);
            for (android.content.ContentValues r : rows.getOrDefault(uri.getPath(), java.util.Collections.emptyList())) {
                if (args == null || args[0].equals(r.getAsString(cols[1]))) {
                    c.addRow(new Object[]{r.get(cols[0]), r.get(cols[1]), r.get(cols[2])});
                }
            }
            return c;
        }

        /**
         * Delete and update change nothing and report zero rows.
         */
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }

        @Override public String getType(android.net.Uri uri) { return null; }
    }

    /** The interval reminder is kept, and the calendar service writes an event with an alert every half hour of the window for 8 days. */
    @Test
    public void aTimedReminderIsKeptAndWrittenToThePhonesCalendar() throws Exception {
        // Both calendar permissions are granted, and the provider is registered under the
        // com.android.calendar authority, before the page opens, so the reminder service can write
        // there.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.READ_CALENDAR);
        PhoneCalendar calendar = org.robolectric.Robolectric.setupContentProvider(PhoneCalendar.class, "com.android.calendar");
        WaterDrinkMainActivity page = waterPage();
        AppHarness.tap(page.findViewById(com.solbevio.waterdrink.R.id.setting_icon));
        WaterSetActivity settings = AppHarness.next(page, WaterSetActivity.class);
        AppHarness.tap(laidOut(settings).findViewHolderForAdapterPosition(2).itemView);
        WaterRemindActivity remind = AppHarness.next(settings, WaterRemindActivity.class);
        // Both reminder modes start off. Turning on the interval switch shows the default window,
        // 08:30 to 20:00.
        android.widget.CompoundButton duration = remind.findViewById(com.solbevio.waterdrink.R.id.duration_switch);
        android.widget.CompoundButton points = remind.findViewById(com.solbevio.waterdrink.R.id.porint_switch);
        assertFalse(duration.isChecked() || points.isChecked());
        AppHarness.tap(duration);
        assertEquals("08:30~20:00", text(remind, com.solbevio.waterdrink.R.id.statrt_time_tv));
        // Leaving with back saves the reminder. The looper is drained before the stored JSON is
        // parsed with Gson, and mode 0 is the interval mode turned on here.
        remind.onBackPressed();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        com.solbevio.waterdrink.model.WaterRemindBean saved = new com.google.gson.Gson().fromJson(
                WaterDrinkDataEngine.getInstance(main).getLoaclWaterRemind(main), com.solbevio.waterdrink.model.WaterRemindBean.class);
        assertEquals(0, saved.getRemindMode());
        // Started services are taken off the queue until the add-event action appears, and that
        // intent must name WATER_REMIND as its type.
        android.content.Intent sent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (sent != null && !"REMIND_ACTION_ADD_EVENT".equals(sent.getAction())) {
            sent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals("WATER_REMIND", sent.getStringExtra("EVENT_REMIND_TYPE"));

        // handleIntent runs the service's work at once on the test thread, so the provider's rows
        // are complete as soon as it returns. From 08:30 to 20:00 is 690 minutes, or 23 half-hour
        // steps, which gives 24 alerts a day.
        org.robolectric.Robolectric.buildIntentService(com.solbevio.code.manager.remind.RemindIntentService.class, sent).handleIntent();
        List<android.content.ContentValues> events = calendar.rows.get("/events");
        assertEquals(24 * 8, events.size()); // 08:30 to 20:00 every 30 minutes, today and the next 7 days
        // Each event gets exactly one reminder row.
        assertEquals(events.size(), calendar.rows.get("/reminders").size());
        // The first event carries the drink-reminder title and starts at today 08:30 local time,
        // compared as epoch milliseconds.
        assertEquals(main.getString(com.solbevio.code.R.string.drink_remind), events.get(0).getAsString("title"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(today() + " 08:30").getTime(),
                (long) events.get(0).getAsLong("dtstart"));
    }

    /** A reminder window past midnight, 22:00 to 01:00 hourly, reminds at 22, 23, 0 and 1 o'clock, the last two on the next day. */
    @Test
    public void aReminderWindowPastMidnightEndsOnTheNextDayAtItsLastTime() throws Exception {
        // The window is written directly as the stored reminder JSON, and the service gets the
        // same action and type extra that the app sends, so no screen is involved.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.READ_CALENDAR);
        PhoneCalendar calendar = org.robolectric.Robolectric.setupContentProvider(PhoneCalendar.class, "com.android.calendar");
        com.solbevio.waterdrink.model.WaterRemindBean window = new com.solbevio.waterdrink.model.WaterRemindBean();
        window.setRemindMode(0);
        window.setStartTime("22:00");
        window.setEndTime("01:00");
        window.setDurationTime(60);
        WaterDrinkDataEngine.getInstance(main).setLoaclWaterRemind(new com.google.gson.Gson().toJson(window));
        android.content.Intent add = new android.content.Intent(main, com.solbevio.code.manager.remind.RemindIntentService.class)
                .setAction("REMIND_ACTION_ADD_EVENT").putExtra("EVENT_REMIND_TYPE", "WATER_REMIND");
        org.robolectric.Robolectric.buildIntentService(com.solbevio.code.manager.remind.RemindIntentService.class, add).handleIntent();
        List<android.content.ContentValues> events = calendar.rows.get("/events");
        // Four times a night (22:00, 23:00, 00:00 and 01:00) over 8 starting days give 32 events.
        assertEquals(4 * 8, events.size());
        // The last window starts 7 days after today and ends at 01:00 on the following day, today
        // plus 8, which must be the last event's start.
        java.util.Calendar lastDay = java.util.Calendar.getInstance();
        lastDay.add(java.util.Calendar.DAY_OF_MONTH, 8);
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        assertEquals(minute.parse(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(lastDay.getTime()) + " 01:00").getTime(),
                (long) events.get(events.size() - 1).getAsLong("dtstart"));
    }

    /** A weight of 0 on the goal screen's weight ruler is refused and the weight stays as it was. */
    @Test
    public void aZeroWeightIsRefused() throws Exception {
        WaterDrinkMainActivity page = waterPage();
        AppHarness.tap(page.findViewById(com.solbevio.waterdrink.R.id.water_goal_info_view));
        WaterTargetActivity goal = AppHarness.next(page, WaterTargetActivity.class);
        AppHarness.await(() -> !text(goal, com.solbevio.waterdrink.R.id.weight_value_tv).isEmpty());
        String weight = text(goal, com.solbevio.waterdrink.R.id.weight_value_tv);
        // Opens the weight ruler and sets it to 0. After sure_tv the dialog must still be showing,
        // and the screen's weight text must equal what it showed before.
        AppHarness.tap(goal.findViewById(com.solbevio.waterdrink.R.id.weight_fl));
        android.app.Dialog ruler = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.solbevio.view.ruler.RulerWheel1) ruler.findViewById(com.solbevio.waterdrink.R.id.rulerWheel)).setValue(0, 200);
        AppHarness.tap(ruler.findViewById(com.solbevio.waterdrink.R.id.sure_tv));
        assertTrue(ruler.isShowing());
        assertEquals(weight, text(goal, com.solbevio.waterdrink.R.id.weight_value_tv));
    }
}
