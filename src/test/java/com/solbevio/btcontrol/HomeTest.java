/*
 * Robolectric tests that drive the app's main screen from launch, covering the tab switch, the
 * Home cards and their settings, member and guest switching, sharing, shake-to-weigh, the
 * add-device chooser with its Bluetooth and permission checks, the Me tab's device list and the
 * BMI-region step. Each test seeds data through the DataEngine singleton or PrefsUtil first, then
 * starts an activity through AppHarness and taps views as a user would. Background work is waited
 * on with AppHarness.await or by idling the main looper. The private helpers find fragments, shown
 * texts, list rows and Me-tab entries in the live view tree.
 */
package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.MainPageCardSetActivity;
import com.solbevio.btcontrol.fragment.dynamic.DynamicFragment;
import com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity;
import com.solbevio.btcontrol.new_setting.fragment.NewSetCenterFragment;
import com.solbevio.code.bean.CardType;
import com.solbevio.code.bean.MainPageCardBean;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.db.PregnantDBUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.wearable.activity.WearableSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The main screen, its Home cards, members, the add-device way in, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A fresh stub server for each test, started in setUp and stopped in tearDown.
     */
    private StubServer server;
    /**
     * The application's DataEngine singleton, which tests use to add members and weighings before
     * the app starts.
     */
    private DataEngine engine;

    @Before
    public void setUp() throws Exception {
        // The server is started before the account is registered on it, and both happen before any
        // test launches a screen.
        server = AppHarness.startServer();
        AppHarness.signedUpUser(server, "hal@example.com", "secret1");
        engine = DataEngine.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including one that failed, so no server outlives its test.
        AppHarness.stop(server);
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        // Only fragments added directly to the activity's support FragmentManager are searched,
        // not their child fragments, and the first instance of the class wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        // Failing with the class name makes a missing tab obvious in the report, where a null
        // would only show up later as a NullPointerException.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Every text shown under the view, for "is it on screen" checks. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // isShown needs this view and all its ancestors to be visible, so text under a hidden
        // parent is left out even though the walk still goes into it. Subclasses of TextView, such
        // as buttons, count too.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        // Depth-first and in child order, so a parent's own text comes before its children's
        // texts.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void theTabsSwitchBetweenHomeAndMe() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // Home is the tab that shows at launch.
        assertTrue(fragment(main, DynamicFragment.class).isVisible());
        AppHarness.tap(main.findViewById(R.id.me_rb));
        assertTrue(fragment(main, NewSetCenterFragment.class).isVisible());
        // Switching tabs hides Home instead of removing it, which is why the helper can still find
        // it and isHidden is true.
        assertTrue(fragment(main, DynamicFragment.class).isHidden());
        AppHarness.tap(main.findViewById(R.id.dynamic_rb));
        assertTrue(fragment(main, DynamicFragment.class).isVisible());
    }

    @Test
    public void homeShowsTheCurrentMembersLatestWeight() throws Exception {
        RoleInfo role = engine.getMainRole();
        // The weighing is stored before launch, so Home has to read it when it loads and not
        // through a live update.
        WeightEntity w = engine.onAddWeight(61.4f, "61.4", (byte) 0x01, role);
        engine.storeRoleData(w);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        View home = fragment(main, DynamicFragment.class).getView();
        // the Home cards load in the background; the weight card shows it where a user sees it
        AppHarness.await(() -> {
            TextView weight = home.findViewById(R.id.weight_value_tv);
            // Finding the text is not enough. inWindow also requires the whole view to be on
            // screen, so a card scrolled partly out of view fails the check.
            return weight != null && weight.getText().toString().contains("61.4") && inWindow(weight);
        });
    }

    @Test
    public void aPregnantMembersWeightInsideTheAdvisedGainIsMarkedOnHome() throws Exception {
        RoleInfo role = engine.getMainRole();
        // One day in milliseconds, 86,400,000. The 1000L makes the value a long, so the products
        // below, such as 126 * day, are computed in long arithmetic.
        long day = 24 * 60 * 60 * 1000L;
        com.solbevio.mode.PregnantEntity pregnancy = new com.solbevio.mode.PregnantEntity();
        pregnancy.setId(1);
        pregnancy.setAccountId(role.getAccount_id());
        pregnancy.setRoleId(role.getId());
        // The pregnancy began 126 days ago, which is exactly 18 weeks.
        pregnancy.setPregnancyStartDate(TimeUtil.formatDateTime(new java.util.Date(System.currentTimeMillis() - 126 * day), "yyyy-MM-dd HH:mm:ss"));
        // The delivery date is 154 days ahead, and 126 + 154 = 280 days, a 40-week term.
        pregnancy.setExpectedDeliveryDate(TimeUtil.formatDateTime(new java.util.Date(System.currentTimeMillis() + 154 * day), "yyyy-MM-dd HH:mm:ss"));
        pregnancy.setPrePregnancyWeight(55f);
        // The pregnancy record must be in the database before the weighing is stored and before
        // Home loads.
        PregnantDBUtil.getInstance(RuntimeEnvironment.getApplication()).createEntity(pregnancy);
        // week 18, 3 kg over the 55 kg before: inside the advised gain at a normal BMI
        engine.storeRoleData(engine.onAddWeight(58f, "58.0", (byte) 0x01, role));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        View home = fragment(main, DynamicFragment.class).getView();
        AppHarness.await(() -> {
            View level = home.findViewById(R.id.pregnant_weight_level);
            // The level view keeps the drawable it shows in a field named face. The check reads
            // that field by reflection and expects the selected-level icon.
            return level != null && level.isShown() && ReflectionHelpers.<Integer>getField(level, "face") == R.mipmap.pw_select_index_icon;
        });
    }

    /** Shown, laid out, and wholly inside its window (not clipped by a scroll view or the window's edge). */
    private static boolean inWindow(View v) {
        // getGlobalVisibleRect returns false when nothing of the view is visible. Otherwise it
        // fills seen with the visible part. For example, a view 100 px tall with 40 px scrolled
        // off gives seen.height() = 60, which is not 100, so the check fails.
        android.graphics.Rect seen = new android.graphics.Rect();
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(seen)
                && seen.width() == v.getWidth() && seen.height() == v.getHeight();
    }

    @Test
    public void switchingTheMemberShowsTheirHome() throws Exception {
        com.solbevio.btcontrol.new_account.viewmodel.NewCreateUserInfoViewModel add =
                new com.solbevio.btcontrol.new_account.viewmodel.NewCreateUserInfoViewModel(RuntimeEnvironment.getApplication());
        RoleInfo main0 = engine.getMainRole();
        add.onCreateRole("Ben", "\u7537", "2012-03-04", 150);
        // The creation finishes asynchronously, and a non-null status value marks that it is done.
        AppHarness.await(() -> add.getCreateUserStatus().getValue() != null);
        // The original member is made current again before launch, so Home opens on them and the
        // switch to Ben is the step the test drives.
        engine.setRole(main0);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        View home = fragment(main, DynamicFragment.class).getView();
        AppHarness.tap(home.findViewById(R.id.user_icon_view));
        ViewGroup list = null;
        // The member list is taken from whichever shown dialog holds it, and the last match wins.
        // If no dialog has it, list stays null and the loop below fails.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.user_list) != null) {
                list = d.findViewById(R.id.user_list);
            }
        }
        View ben = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when Ben's name is among the shown texts anywhere inside it.
            if (texts(list.getChildAt(i)).contains("Ben")) {
                ben = list.getChildAt(i);
            }
        }
        AppHarness.tap(ben);
        // The current role changes as soon as the row is tapped, but Home's name label is updated
        // later, so that part is awaited.
        assertEquals("Ben", engine.getCurRole().getNickname());
        AppHarness.await(() -> ((TextView) home.findViewById(R.id.user_name_tv)).getText().toString().equals("Ben"));
    }

    @Test
    public void theCardSettingsChangeWhichCardsHomeShows() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        View home = fragment(main, DynamicFragment.class).getView();
        // The card order and states are saved as one string, so any change to them shows as a
        // different string.
        String before = PrefsUtil.getInstance(main).getMainPageCardStatus();
        AppHarness.tap(home.findViewById(R.id.add_bt));
        MainPageCardSetActivity set = AppHarness.next(main, MainPageCardSetActivity.class);
        androidx.recyclerview.widget.RecyclerView cards = set.findViewById(R.id.index_list);
        // a card that is off (the rope card is off at first) is switched on
        View off = row(cards, r -> !((android.widget.CompoundButton) r.findViewById(R.id.index_switch)).isChecked());
        AppHarness.tap(off.findViewById(R.id.index_switch));
        // No wait comes before this check, so the new state must already be saved when the tap
        // returns.
        assertNotEquals(before, PrefsUtil.getInstance(main).getMainPageCardStatus());
    }

    @Test
    public void choosingTheTrendIndexInTheCardSettingsSwitchesNoCard() throws Exception {
        RoleInfo role = engine.getMainRole();
        engine.storeRoleData(engine.onAddWeight(61.4f, "61.4", (byte) 0x01, role));
        // weight and BMI switched on in the health index settings (as that screen stores them)
        PrefsUtil prefs = PrefsUtil.getInstance(RuntimeEnvironment.getApplication());
        // The list is read, changed and written back as a whole, so the card settings see the same
        // stored form the health index screen writes.
        List<com.solbevio.mode.HealthIndicesInfo> indices = prefs.getHealthIndicesInfo(RuntimeEnvironment.getApplication());
        indices.get(0).setIndexStatus(true);
        indices.get(1).setIndexStatus(true);
        prefs.setHealthIndicesInfo(indices);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(fragment(main, DynamicFragment.class).getView().findViewById(R.id.add_bt));
        MainPageCardSetActivity set = AppHarness.next(main, MainPageCardSetActivity.class);
        androidx.recyclerview.widget.RecyclerView cards = set.findViewById(R.id.index_list);
        // More than one bound row means the adapter has been filled.
        AppHarness.await(() -> cards.getChildCount() > 1);
        List<String> before = cardStates(set);
        // the trend card's change icon opens the index choice; another index is picked
        int trend = before.indexOf(com.solbevio.code.bean.CardType.WEIGHT_TREND + "=true");
        AppHarness.tap(cards.findViewHolderForAdapterPosition(trend).itemView.findViewById(R.id.to_change_iv));
        ViewGroup choice = ShadowDialog.getLatestDialog().findViewById(R.id.list_rl);
        AppHarness.await(() -> choice.getChildCount() > 1);
        // The second entry is chosen so that the pick differs from the first one in the list.
        AppHarness.tap(choice.getChildAt(1).findViewById(R.id.item_check));
        // One second of main-looper time lets any posted save or refresh run before the states are
        // compared.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Because the list holds every card in order with its state, equality shows that no card
        // was switched and none was moved.
        assertEquals(before, cardStates(set));
    }

    /** Each Home card with its on/off state, as the card settings keep them. */
    private static List<String> cardStates(android.content.Context context) {
        // The cards are listed in the order the manager returns them, each written as type=status,
        // for example WEIGHT_TREND=true. Comparing two such lists therefore checks both order and
        // state.
        List<String> out = new ArrayList<>();
        for (com.solbevio.code.bean.MainPageCardBean card : new com.solbevio.btcontrol.logic.MainPageCardManager().getSaveDatas(context)) {
            out.add(card.getCardType() + "=" + card.getStatus());
        }
        return out;
    }

    @Test
    public void aCardListSavedWithoutTheDrinkCardGetsItBackOnHome() throws Exception {
        // a card list saved by a version without the drink card
        PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).setMainPageCardStatus(new com.google.gson.Gson().toJson(Arrays.asList(
                new MainPageCardBean(CardType.WEIGHT_STATUS, true, 1), new MainPageCardBean(CardType.FOOD_RECORD, true, 5))));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        View home = fragment(main, DynamicFragment.class).getView();
        // The saved list names only the weight-status and food cards. The test expects Home to
        // show the drink entry anyway once loading is done.
        AppHarness.await(() -> home.findViewById(R.id.drink_entry) != null && home.findViewById(R.id.drink_entry).isShown());
    }

    @Test
    public void addingADeviceWaitsForBluetoothThenOpensTheSearch() throws Exception {
        // All five permissions are granted up front, so the only thing the check can still wait on
        // is the adapter being off.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(bt).setEnabled(false);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(main.findViewById(R.id.main_page_to_add_ll));
        // The add button opens a chooser dialog, and the wearable option leads on to the common
        // Bluetooth check.
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.device_wearable_view));
        CommonBlePermissionDetectionActivity check = AppHarness.next(main, CommonBlePermissionDetectionActivity.class);
        assertEquals(View.GONE, check.findViewById(R.id.open_ble_iv).getVisibility());
        // peekNextStartedActivity looks without consuming anything. null means the check has not
        // gone on to the search while Bluetooth is off.
        assertEquals(null, Shadows.shadowOf(check).peekNextStartedActivity());
        // the Bluetooth row asks the system to turn Bluetooth on
        AppHarness.tap(checkRows(check).openBleLl);
        // getNextStartedActivity consumes this enable request, so it is gone from the queue before
        // the search is awaited.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, Shadows.shadowOf(check).getNextStartedActivity().getAction());

        Shadows.shadowOf(bt).setEnabled(true);
        // The shadow adapter is switched on and the state-change broadcast is sent by hand,
        // carrying STATE_ON as the system would.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        AppHarness.next(check, WearableSearchActivity.class);
    }

    @Test
    public void shakingThePhoneOnHomeStartsAWeighing() throws Exception {
        // Quick weighing must be switched on, or the shake is not acted on.
        PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).setQuickWeighing(true);
        android.hardware.SensorManager sensors = (android.hardware.SensorManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        org.robolectric.shadows.ShadowSensorManager shadow = Shadows.shadowOf(sensors);
        android.hardware.Sensor accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
        // Adding an accelerometer gives the app a sensor to register its listener on when
        // MainActivity starts, which is why this is done before launch.
        shadow.addSensor(accelerometer);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // Two resting readings, with only gravity of 9.8 on z, come before a reading with 30 on x,
        // so the last sample is a sudden jump from rest.
        float[][] samples = {{0f, 0f, 9.8f}, {0f, 0f, 9.8f}, {30f, 0f, 9.8f}};
        for (float[] xyz : samples) {
            shadow.sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, xyz).build());
            // Real time of 80 ms passes between events, for any interval the listener measures
            // with the clock.
            Thread.sleep(80);
        }
        // The shake leads to the scale's permission check, the same screen the scale option in the
        // chooser opens.
        AppHarness.next(main, com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity.class);
    }

    @Test
    public void sharingHomeWithAWeighingShowsThePreviewOfTheImage() throws Exception {
        // A stored weighing gives the share image content to draw.
        engine.storeRoleData(engine.onAddWeight(61.4f, "61.4", (byte) 0x01, engine.getMainRole()));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        View home = fragment(main, DynamicFragment.class).getView();
        AppHarness.tap(home.findViewById(R.id.share_bt));
        // the image is drawn in a posted task and the preview follows it
        AppHarness.await(() -> {
            // Each poll runs 20 ms of queued main-looper work, so the posted drawing task and the
            // dialog that follows it get to run.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.solbevio.btcontrol.widget.SharePreviewDialog);
        });
    }

    @Test
    public void choosingGuestInTheMemberSwitchShowsTheGuestHome() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        View home = fragment(main, DynamicFragment.class).getView();
        AppHarness.tap(home.findViewById(R.id.user_icon_view));
        View guest = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.guest_option) != null) {
                guest = d.findViewById(R.id.guest_option);
            }
        }
        AppHarness.tap(guest);
        assertTrue(engine.currentIsVisitor());
        // The guest's name is a string resource, so it is read from the activity for the current
        // locale.
        String tourist = main.getString(R.string.tourist);
        AppHarness.await(() -> ((TextView) home.findViewById(R.id.user_name_tv)).getText().toString().equals(tourist));
        assertEquals(View.VISIBLE, home.findViewById(R.id.guest_hint_tv).getVisibility());
        // A guest's Home shows a hint and offers no sharing.
        assertEquals(View.GONE, home.findViewById(R.id.share_bt).getVisibility());
    }

    @Test
    public void aSearchThatFindsNoScaleOffersHelp() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // FakeScale.readyPhone is called before the chooser is opened.
        FakeScale.readyPhone();
        AppHarness.tap(main.findViewById(R.id.main_page_to_add_ll));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.device_scale_view));
        com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity check =
                AppHarness.next(main, com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity.class);
        com.solbevio.btcontrol.activity.setting.BoundDeviceActivity search =
                AppHarness.next(check, com.solbevio.btcontrol.activity.setting.BoundDeviceActivity.class);
        View help = search.findViewById(R.id.help_tv);
        // the search starts after the banner-ad pause; no scale answers within its 30 s
        org.robolectric.shadows.ShadowLooper.idleMainLooper(37, java.util.concurrent.TimeUnit.SECONDS);
        // the failure state offers a new search and the help
        assertEquals(search.getString(R.string.rebinding),
                ((TextView) search.findViewById(R.id.to_mearsure_vt)).getText().toString());
        assertTrue(help.isShown());
        AppHarness.tap(help);
        AppHarness.next(search, com.solbevio.btcontrol.new_device.activity.HelpActivity.class);
    }

    @Test
    public void draggingACardInTheCardSettingsChangesTheOrder() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(fragment(main, DynamicFragment.class).getView().findViewById(R.id.add_bt));
        MainPageCardSetActivity set = AppHarness.next(main, MainPageCardSetActivity.class);
        androidx.recyclerview.widget.RecyclerView cards = set.findViewById(R.id.index_list);
        AppHarness.await(() -> cards.getChildCount() > 1);
        // The second card's name is kept, because after the drag it should be the card at position
        // 0.
        String second = ((TextView) cards.getChildAt(1).findViewById(R.id.ctv_index_name)).getText().toString();
        String before = PrefsUtil.getInstance(main).getMainPageCardStatus();
        // a long press starts the drag of the first card, which is pulled below the second
        View row = cards.getChildAt(0);
        // The touch is placed at the centre of the first row, which sits at the top of the list,
        // so its coordinates in the row and in the list are the same.
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // ItemTouchHelper records the starting point on ACTION_DOWN. startDrag needs that point,
        // so the down event must come first.
        cards.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        androidx.recyclerview.widget.ItemTouchHelper drag = null;
        // ItemTouchHelper attaches itself to the list as an item decoration, which is how the test
        // finds it. If there is more than one, the last is used.
        for (int i = 0; i < cards.getItemDecorationCount(); i++) {
            if (cards.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                drag = (androidx.recyclerview.widget.ItemTouchHelper) cards.getItemDecorationAt(i);
            }
        }
        // Starting the drag directly skips waiting out the long-press timeout.
        drag.startDrag(cards.getChildViewHolder(row));
        for (int step = 1; step <= 3; step++) {
            // Three moves 16 ms apart go to 0.6, 1.2 and 1.8 row heights below the centre. With a
            // 100 px row, y goes from 50 to 110, 170 and 230, which passes the second row's middle
            // at 150.
            cards.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 16, android.view.MotionEvent.ACTION_MOVE,
                    x, y + row.getHeight() * 0.6f * step, 0));
        }
        cards.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 64, android.view.MotionEvent.ACTION_UP,
                x, y + row.getHeight() * 1.8f, 0));
        // The drop animation and the save after it run on the main looper, so one second of it is
        // run before the order is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        String after = PrefsUtil.getInstance(main).getMainPageCardStatus();
        assertNotEquals(before, after);
        // The view at adapter position 0 now shows the card that used to be second.
        assertEquals(second, ((TextView) cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.ctv_index_name)).getText().toString());
    }

    /** The chooser's rope and food-scale options lead through the Bluetooth check to their searches. */
    @Test
    public void theChooserLeadsToTheRopeAndFoodScaleSearches() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        FakeScale.readyPhone();
        // The options and the search screens are matched by index, so both lists must stay in the
        // same order.
        int[] options = {R.id.device_rope_view, R.id.nutri_scale_view};
        List<Class<? extends android.app.Activity>> searches = Arrays.asList(
                com.solbevio.rope.activity.RopeSearchActivity.class,
                com.solbevio.btcontrol.nutriscale.activity.NutriScaleSearchActivity.class);
        for (int i = 0; i < options.length; i++) {
            // Each pass opens the chooser again from the main screen, because the previous pass
            // left the main screen for the check.
            AppHarness.tap(main.findViewById(R.id.main_page_to_add_ll));
            AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(options[i]));
            CommonBlePermissionDetectionActivity check = AppHarness.next(main, CommonBlePermissionDetectionActivity.class);
            AppHarness.next(check, searches.get(i));
        }
    }

    /** Without the Bluetooth permissions the check waits; its permission row asks for them, and granting them opens the search. */
    @Test
    public void theCheckAsksForTheBluetoothPermissionsBeforeTheSearch() throws Exception {
        // Bluetooth is on but no permission is granted, so only the permissions hold the check
        // back.
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(main.findViewById(R.id.main_page_to_add_ll));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.device_rope_view));
        CommonBlePermissionDetectionActivity check = AppHarness.next(main, CommonBlePermissionDetectionActivity.class);
        assertEquals(View.GONE, check.findViewById(R.id.open_bluetooth_perm_iv).getVisibility());
        assertEquals(null, Shadows.shadowOf(check).peekNextStartedActivity());

        AppHarness.tap(checkRows(check).openBluetoothPermLl);
        // Robolectric records the request the row made, including the permissions asked for and
        // the request code.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(check).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.BLUETOOTH_SCAN));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every permission is
        // reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        // The result is delivered by hand with the recorded request code, as the system would
        // deliver it after the user accepts.
        check.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // The check may move on in a posted task, so the main looper is run before the search is
        // awaited.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppHarness.next(check, com.solbevio.rope.activity.RopeSearchActivity.class);
    }

    /** "Device" in the Me tab lists the bound scale, watch, rope and food scale together. */
    @Test
    public void myDevicesListsEveryBoundDevice() throws Exception {
        // Each device gets its own address, so all four can be told apart in the list's text.
        RoleInfo me = engine.getMainRole();
        android.content.Context app = RuntimeEnvironment.getApplication();
        com.solbevio.mode.ScaleInfo scale = new com.solbevio.mode.ScaleInfo();
        scale.setMac("C1:00:00:00:00:01");
        scale.setNameNo(1);
        scale.setName(app.getString(R.string.andkey_bound_capacity_scale) + 1);
        scale.setProcotalType("OKOK");
        com.solbevio.code.db.ScaleInfoDB.getInstance(app).create(scale);
        com.solbevio.wearable.dataengine.WearableDataEngine.getInstance(app).bindWearable(
                new com.solbevio.wearable.model.BoundWearableEntity("Watch", "C1:00:00:00:00:02", 1,
                        com.solbevio.wearable.model.WearableType.XinCore), me);
        com.solbevio.rope.dataengine.RopeDataEngine.getInstance(app).bindDevice(
                new com.solbevio.rope.model.BoundRopeEntity("Rope", "C1:00:00:00:00:03", 1,
                        com.solbevio.rope.model.RopeType.Default), me);
        com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine.getInstance(app).bindFoodScale(
                new com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity("Nutri", "C1:00:00:00:00:04", 1,
                        com.solbevio.btcontrol.nutriscale.model.FoodScaleType.TYPE_OKOK), me);

        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(main.findViewById(R.id.me_rb));
        // the Me tab's list draws its rows on the next layout pass
        View[] myDevices = {null};
        // The assignment inside the condition stores the entry and tests it for null in a single
        // step.
        AppHarness.await(() -> (myDevices[0] = meEntry(main.getWindow().getDecorView(),
                com.solbevio.btcontrol.new_setting.bean.Type.MY_DEVICE)) != null);
        AppHarness.tap(myDevices[0]);
        com.solbevio.btcontrol.new_device.activity.NewMyDeviceActivity devices =
                AppHarness.next(main, com.solbevio.btcontrol.new_device.activity.NewMyDeviceActivity.class);
        ViewGroup list = devices.findViewById(R.id.device_list);
        // containsAll ignores order and extra texts. The check passes once all four addresses are
        // shown at the same time.
        AppHarness.await(() -> texts(list).containsAll(Arrays.asList(
                "C1:00:00:00:00:01", "C1:00:00:00:00:02", "C1:00:00:00:00:03", "C1:00:00:00:00:04")));
    }

    /** A user brought back to the BMI-region step picks a region from the list, and it becomes the BMI standard. */
    @Test
    public void aRegionPickedFromTheListBecomesTheBmiStandard() throws Exception {
        // the sign-up was left at its last step, before the region was chosen
        PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).setBmiStrange("");
        com.solbevio.btcontrol.new_account.NewBMIAreaSelectActivity area =
                AppHarness.startApp(com.solbevio.btcontrol.new_account.NewBMIAreaSelectActivity.class);
        AppHarness.tap(area.findViewById(R.id.select_area_tv));
        // Tapping the region field opens a dialog that holds the region list.
        ViewGroup regions = ShadowDialog.getLatestDialog().findViewById(R.id.area_list);
        String japanKorea = area.getString(R.string.district_3);
        View row = row(regions, r -> texts(r).contains(japanKorea));
        // The region is chosen by its checkbox, and the field should show the region's name right
        // away.
        AppHarness.tap(row.findViewById(R.id.area_is_select_cb));
        assertEquals(japanKorea, ((TextView) area.findViewById(R.id.select_area_tv)).getText().toString());
        AppHarness.tap(area.findViewById(R.id.user_info_next_tv));
        // Going on from this step leads to the main screen.
        AppHarness.next(area, MainActivity.class);
        // The stored standard is the enum constant's name, not the text shown on screen.
        assertEquals(com.solbevio.code.bean.Area.JAPAN_KOREA.toString(),
                PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).getBmiStrange());
    }

    /** The shown row of the list that matches, the list scrolled down as a finger would until it shows. */
    private static View row(ViewGroup list, java.util.function.Predicate<View> match) throws Exception {
        // Waits until the list has at least one row, then checks only rows that are laid out and
        // shown.
        AppHarness.await(() -> list.getChildCount() > 0);
        // Gives up after 50 scrolls, or sooner once the list cannot scroll any further down.
        for (int turn = 0; turn < 50; turn++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).isShown() && match.test(list.getChildAt(i))) {
                    return list.getChildAt(i);
                }
            }
            if (!list.canScrollVertically(1)) {
                break;
            }
            // Each scroll moves three quarters of the height, for example 600 px of an 800 px
            // list, so consecutive views overlap by a quarter.
            list.scrollBy(0, list.getHeight() * 3 / 4);
            // The 20 ms of main-looper time lets the list lay out the newly scrolled rows before
            // they are searched.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("no such row");
    }

    /** The rows of the Bluetooth check, which carry no ids of their own. */
    private static com.solbevio.btcontrol.databinding.CommonActivityPermissionDetectionBinding checkRows(
            CommonBlePermissionDetectionActivity check) {
        // findBinding on any view inside the layout gives the binding of its root, and the binding
        // exposes the rows as fields.
        return androidx.databinding.DataBindingUtil.findBinding(check.findViewById(R.id.open_ble_iv));
    }

    /** The entry of the Me tab's list that leads to the screen of this type. */
    private static View meEntry(View v, com.solbevio.btcontrol.new_setting.bean.Type type) {
        // A view matches when its tag is a settings bean of the wanted type and the view is shown.
        // A view is checked before its children, and the first match in depth-first order is
        // returned.
        if (v.getTag() instanceof com.solbevio.btcontrol.new_setting.bean.NewSetCenterBean
                && ((com.solbevio.btcontrol.new_setting.bean.NewSetCenterBean) v.getTag()).getType() == type && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = meEntry(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // null means no shown entry of that type exists yet, which lets the caller keep polling.
        return null;
    }

}
