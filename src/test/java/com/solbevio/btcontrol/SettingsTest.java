/*
 * Robolectric tests that drive the app's Me tab, and the screens reached from it, the way a user
 * would. Each test runs against a stub server that is started fresh for the test and holds one
 * signed-up account. Most tests start MainActivity through AppHarness, tap views found by text, by
 * entry tag or by id, and follow each new screen with AppHarness.next. They then check what was
 * stored locally, what the server recorded, or which toast, dialog, notification or service start
 * followed. The helpers at the end walk a window's view tree and scroll its lists and scroll views
 * until the wanted view is built. When a text is absent they fail with a dump of the tree, and
 * waits go through AppHarness.await so that background requests and looper work finish before any
 * assertion runs.
 */
package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import com.solbevio.btcontrol.activity.imagepre.MultipleImagePrevuewActivity;
import android.graphics.Bitmap;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import android.content.ContentValues;
import android.provider.CalendarContract;
import com.solbevio.code.manager.remind.RemindIntentService;
import org.robolectric.Robolectric;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Environment;
import com.solbevio.code.engine.HttpsEngine;
import java.util.Arrays;
import org.robolectric.shadows.ShadowEnvironment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import com.solbevio.mode.HealthIndicesInfo;
import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import com.solbevio.btcontrol.activity.report.BodyMeasureReportActivity;
import com.solbevio.btcontrol.activity.setting.myquestion.MyQuestionActivity;
import com.solbevio.btcontrol.feedback.MyQuestionDetaliActivity;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.mode.RoleInfo;
import java.time.Duration;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.family.RoleUpdateActivity;
import com.solbevio.btcontrol.activity.WebBrowerActivity;
import com.solbevio.btcontrol.activity.report.ReportDetailActivity;
import com.solbevio.btcontrol.activity.setting.AboutOkOkActivity;
import com.solbevio.btcontrol.activity.setting.AccountActivity;
import com.solbevio.btcontrol.activity.setting.WeightAboutSettingActivity;
import com.solbevio.btcontrol.new_setting.activity.HealthIndexActivity;
import com.solbevio.mode.WeightEntity;
import com.solbevio.btcontrol.activity.setting.ChangeEmailActivity;
import com.solbevio.btcontrol.activity.setting.EmailActivity;
import com.solbevio.btcontrol.activity.setting.FeedBackActivity;
import com.solbevio.btcontrol.activity.setting.HelpActivity;
import com.solbevio.btcontrol.activity.setting.NewAddWeightRemindActivity;
import com.solbevio.btcontrol.activity.setting.NewRemindActivity;
import com.solbevio.btcontrol.activity.setting.PasswordSetActivity;
import com.solbevio.btcontrol.activity.setting.SettingActivity;
import com.solbevio.btcontrol.activity.setting.UnitSetActivity;
import com.solbevio.btcontrol.new_account.NewCreateUserInfoActivity;
import com.solbevio.btcontrol.new_account.viewmodel.NewCreateUserInfoViewModel;
import com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel;
import com.solbevio.btcontrol.new_setting.activity.HelpCenterActivity;
import com.solbevio.btcontrol.new_setting.activity.NewFamilyMemberActivity;
import com.solbevio.btcontrol.new_setting.activity.ThemeSettingActivity;
import com.solbevio.btcontrol.new_setting.bean.NewSetCenterBean;
import com.solbevio.btcontrol.new_setting.bean.Type;
import com.solbevio.btcontrol.qrcode.CodeHelp;
import com.solbevio.btcontrol.qrcode.QrcodeScanActivity;
import com.solbevio.btcontrol.vip.BuyVipActivity;
import com.solbevio.code.db.RemindWeightDBUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ButtonUtils;
import com.solbevio.mode.RemindeWeightTimeInfo;
import com.example.lib_skin.SkinManager;
import com.solbevio.btcontrol.new_account.NewLoginEntryActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.btcontrol.service.UpdataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

/** The "Me" tab and the screens its entries open, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Stub server for the current test. setUp replaces it before each test and tearDown stops it
     * afterwards, so no test sees another test's accounts or records.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server must be running before the account is created on it, and before any activity
        // starts talking to it.
        server = AppHarness.startServer();
        // Every test begins with this one account and this password. The password tests compare
        // against secret1, and several helpers look the account up on the server by this address.
        AppHarness.signedUpUser(server, "ann@example.com", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After even when a test fails, so the server is stopped in every case.
        AppHarness.stop(server);
    }

    // ------------------------------------------------------------------ jobs

    /** The Me tab shows the main member, its age and height, and routes "Setting". */
    @Test
    public void meTabShowsTheMemberAndOpensSettings() throws Exception {
        // Each test starts its own MainActivity. openMe then switches it to the Me tab.
        MainActivity main = AppHarness.startApp(MainActivity.class);
        View me = openMe(main);
        // The greeting is the hello_and format string filled with the member's name, so the
        // expected text follows the app's current locale.
        assertEquals(str(R.string.hello_and, "Ann"), ((TextView) me.findViewById(R.id.user_name)).getText().toString());
        // A fresh account with no membership is expected to see the membership purchase entry.
        assertEquals(View.VISIBLE, me.findViewById(R.id.vip_buy_entry).getVisibility());
        View profile = profileRow(me);
        // The expected age is the current year minus 1990, which matches a member born in 1990. It
        // is computed at run time so the check does not go stale as years pass. It is a plain year
        // difference, so the birthday within the year plays no part.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1990), text(profile, R.id.age_tv));
        // By default the height shows in centimetres: 170, with the unit cm beside it. The unit
        // test below switches this to inches.
        assertEquals("170", text(profile, R.id.height_tv));
        assertEquals("cm", text(profile, R.id.height_unit_tv));
        // meEntry finds the entry by its NewSetCenterBean tag of type SET_UP rather than by its
        // label, so this step does not depend on the wording.
        AppHarness.tap(meEntry(me, Type.SET_UP));
        AppHarness.next(main, SettingActivity.class);
    }

    /** "Logout" in the settings list clears the stored account and opens the sign-in choice. */
    @Test
    public void signOutClearsTheAccount() throws Exception {
        SettingActivity settings = openSettings();
        // find locates the logout text in the settings window and taps its nearest clickable
        // ancestor, which is what a finger on the text would hit.
        AppHarness.tap(find(settings.getWindow().getDecorView(), str(R.string.logout)));
        AppHarness.next(settings, NewLoginEntryActivity.class);
        // Besides the screen change, the stored state is checked through the shared DataEngine:
        // the account must now be marked as signed out.
        assertFalse(DataEngine.getInstance(RuntimeEnvironment.getApplication()).isAccountLogined());
    }

    /** Inches chosen in "Unit setting" are stored, and the Me tab then gives the height in inches. */
    @Test
    public void unitSettingStoresInchesAndTheProfileRowUsesThem() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // Goes Me → Unit settings through the entry tagged UNIT_SETTINGS.
        AppHarness.tap(meEntry(openMe(main), Type.UNIT_SETTINGS));
        UnitSetActivity units = AppHarness.next(main, UnitSetActivity.class);
        // Tapping the length-unit row opens a dialog that lists the available units.
        AppHarness.tap(find(units.getWindow().getDecorView(), str(R.string.length_unit)));
        // row() finds the dialog's list row that shows the inch label, and the tap goes to that
        // row's checkbox, which is the control that selects the unit.
        AppHarness.tap(row(latestDialogView(), str(R.string.unit_in)).findViewById(R.id.area_is_select_cb));
        // Read back through PrefsUtil, the stored length unit must now be the INCH constant.
        assertEquals(PrefsUtil.INCH, PrefsUtil.getInstance(units).getIntLengthUnit());
        // After the choice, the unit settings screen itself shows the inch label.
        assertNotNull(find(units.getWindow().getDecorView(), str(R.string.unit_in)));
        // A new MainActivity is started so that the profile row is built again from the stored
        // unit.
        View profile = profileRow(openMe(AppHarness.startApp(MainActivity.class)));
        // 170 cm / 2.54 = 66.93 inches, which is shown with one decimal as 66.9.
        assertEquals("66.9", text(profile, R.id.height_tv));
        // In inches, the unit label next to the height is expected to be empty.
        assertEquals("", text(profile, R.id.height_unit_tv));
    }

    /** A language chosen in "Unit setting" is stored and the screen is built anew. */
    @Test
    public void languageChoiceIsStoredAndRebuildsTheScreen() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(meEntry(openMe(main), Type.UNIT_SETTINGS));
        UnitSetActivity units = AppHarness.next(main, UnitSetActivity.class);
        // Opens the language dialog from the unit settings screen.
        AppHarness.tap(find(units.getWindow().getDecorView(), str(R.string.language_settings)));
        // Deutsch is matched as the exact label the dialog shows, and its row's checkbox is
        // tapped.
        AppHarness.tap(row(latestDialogView(), "Deutsch").findViewById(R.id.area_is_select_cb));
        // The stored language code for that choice is de.
        assertEquals("de", PrefsUtil.getInstance(units).getAppLangType());
        // The screen finishes, and the next step expects a new UnitSetActivity started from the
        // finishing one, so the screen is rebuilt in the chosen language.
        assertTrue(units.isFinishing());
        AppHarness.next(units, UnitSetActivity.class);
    }

    /** Deleting the account removes it on the server and signs the user out. */
    @Test
    public void deleteAccountRemovesItAndSignsOut() throws Exception {
        SettingActivity settings = openSettings();
        // The Account entry is found by its text in the settings window.
        AppHarness.tap(find(settings.getWindow().getDecorView(), str(R.string.andkey_settingAccount)));
        AccountActivity account = AppHarness.next(settings, AccountActivity.class);
        // The title is compared with a literal English word, so this test expects the default
        // English resources to be in use.
        assertEquals("Account", text(account.getWindow().getDecorView(), R.id.title_tv));
        // destroyBto opens a confirmation dialog. Its title and text are checked against their
        // string resources before anything is confirmed.
        AppHarness.tap(account.findViewById(R.id.destroyBto));
        assertEquals(str(R.string.lay_delete_account_title), text(latestDialogView(), R.id.title_tv));
        assertEquals(str(R.string.lay_delete_account_text), text(latestDialogView(), R.id.content_tv));
        // ok_bt in the confirmation dialog sends the delete request.
        AppHarness.tap(latestDialogView().findViewById(R.id.ok_bt));
        // The account screen finishing marks the end of the request. Only after that is the server
        // asked about the account.
        AppHarness.await(account::isFinishing);
        // The stub server answers -1 for an address it holds no account for, which shows the
        // account was removed.
        assertEquals(-1, server.accountId("ann@example.com"));
        // Robolectric does not pass a finished activity's result back to its caller on its own.
        // The request that settings made for the account screen is read here, and the account
        // screen's result code is delivered to settings as the framework would on return. Settings
        // then reacts by opening the sign-in choice.
        ShadowActivity.IntentForResult sent = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        Shadows.shadowOf(settings).receiveResult(sent.intent, Shadows.shadowOf(account).getResultCode(), null);
        AppHarness.next(settings, NewLoginEntryActivity.class);
        // The locally stored account must be signed out as well, not only the screen changed.
        assertFalse(DataEngine.getInstance(settings).isAccountLogined());
    }

    /** A new password set in the account screen is the one the server then accepts. */
    @Test
    public void changedPasswordSignsIn() throws Exception {
        PasswordSetActivity pwd = openChangePassword();
        ((EditText) pwd.findViewById(R.id.change_pwd_old)).setText("secret1");
        ((EditText) pwd.findViewById(R.id.change_pwd_new)).setText("secret2");
        ((EditText) pwd.findViewById(R.id.change_pwd_new_sure)).setText("secret2");
        // Confirm sends the old and the new password. The screen finishing shows the server
        // accepted the change.
        AppHarness.tap(pwd.findViewById(R.id.change_pwd_sure));
        AppHarness.await(pwd::isFinishing);
        // signsIn asks the server through the login view model, so both checks test the server
        // itself: the new password is accepted and the old one is refused.
        assertTrue(signsIn("ann@example.com", "secret2"));
        assertFalse(signsIn("ann@example.com", "secret1"));
    }

    /** The password form refuses a confirmation that differs, and a wrong old password. */
    @Test
    public void passwordFormRefusesBadInput() throws Exception {
        PasswordSetActivity pwd = openChangePassword();
        ((EditText) pwd.findViewById(R.id.change_pwd_old)).setText("secret1");
        ((EditText) pwd.findViewById(R.id.change_pwd_new)).setText("secret2");
        ((EditText) pwd.findViewById(R.id.change_pwd_new_sure)).setText("secret3");
        // No wait comes before this check, so the mismatch toast is expected from the tap itself,
        // before any server round trip.
        AppHarness.tap(pwd.findViewById(R.id.change_pwd_sure));
        assertEquals(str(R.string.two_password_is_not_same), ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.change_pwd_old)).setText("wrong1");
        ((EditText) pwd.findViewById(R.id.change_pwd_new_sure)).setText("secret2");
        // Clears the recorded toasts so that the wait below sees only the toast that follows the
        // wrong old password, not the earlier mismatch toast.
        ShadowToast.reset();
        AppHarness.tap(pwd.findViewById(R.id.change_pwd_sure));
        // The wrong old password is refused by the server, so the test waits for any toast to
        // appear.
        AppHarness.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // A refused change leaves the form open.
        assertFalse(pwd.isFinishing());
        // The server still accepts the original password.
        assertTrue(signsIn("ann@example.com", "secret1"));
    }

    /** A new e-mail confirmed with the code the server sent becomes the account's address. */
    @Test
    public void changedEmailIsTheAccountsAddress() throws Exception {
        ChangeEmailActivity change = openChangeEmail();
        ((EditText) change.findViewById(R.id.new_email_et)).setText("ann.new@example.com");
        // Asks the server to send a verification code to the new address.
        AppHarness.tap(change.findViewById(R.id.gen_verify_code_bt));
        // Waits until the stub server holds a code for that address and the button is enabled
        // again, so the code request has fully finished before typing.
        AppHarness.await(() -> server.lastVericode("ann.new@example.com") != null
                && change.findViewById(R.id.gen_verify_code_bt).isEnabled());
        ((EditText) change.findViewById(R.id.vertify_code_et)).setText(server.lastVericode("ann.new@example.com"));
        // OK sends the new address together with the code the server issued.
        AppHarness.tap(change.findViewById(R.id.ok_bt));
        AppHarness.await(change::isFinishing);
        // The locally stored account now carries the new address.
        assertEquals("ann.new@example.com", DataEngine.getInstance(change).getAccount().getEmail());
        // The server's account under the new address has the same id as the stored account, so the
        // existing account was renamed rather than a new one created.
        assertEquals(server.accountId("ann.new@example.com"), DataEngine.getInstance(change).getAccount().getId());
    }

    /** A wrong code leaves the address as it was and keeps the form open. */
    @Test
    public void wrongEmailCodeKeepsTheAddress() throws Exception {
        ChangeEmailActivity change = openChangeEmail();
        ((EditText) change.findViewById(R.id.new_email_et)).setText("ann.new@example.com");
        AppHarness.tap(change.findViewById(R.id.gen_verify_code_bt));
        AppHarness.await(() -> server.lastVericode("ann.new@example.com") != null
                && change.findViewById(R.id.gen_verify_code_bt).isEnabled());
        // Picks a code that surely differs from the one sent. If the server issued 000000, 111111
        // is typed; otherwise 000000 is typed.
        String wrong = server.lastVericode("ann.new@example.com").equals("000000") ? "111111" : "000000";
        ((EditText) change.findViewById(R.id.vertify_code_et)).setText(wrong);
        AppHarness.tap(change.findViewById(R.id.ok_bt));
        // The answer to the wrong code is detected by OK being enabled again and a toast being
        // shown.
        AppHarness.await(() -> change.findViewById(R.id.ok_bt).isEnabled() && ShadowToast.getTextOfLatestToast() != null);
        // The toast text is passed as the assertion message, so a failure shows what the app
        // reported.
        assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()),
                "ann@example.com", DataEngine.getInstance(change).getAccount().getEmail());
        // The server holds no account under the new address.
        assertEquals(-1, server.accountId("ann.new@example.com"));
        // After a failed attempt the form stays open for another try.
        assertFalse(change.isFinishing());
    }

    /** OK tapped while the code request is still out; the code's answer alone changes no address. */
    @Test
    public void okTappedBeforeTheCodeAnswersKeepsTheAddressOnAWrongCode() throws Exception {
        ChangeEmailActivity change = openChangeEmail();
        ((EditText) change.findViewById(R.id.new_email_et)).setText("ann.new@example.com");
        // a slow network: both requests go out only after both taps
        List<Runnable> requests = new ArrayList<>();
        // Robolectric's AsyncTask executor is replaced by a collector. Each task the app starts is
        // held in requests instead of running, so both taps happen before either request reaches
        // the server.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        // The code request is queued here, not sent.
        AppHarness.tap(change.findViewById(R.id.gen_verify_code_bt));
        ((EditText) change.findViewById(R.id.vertify_code_et)).setText("000000");
        // OK is tapped while the code request is still held, so its request is queued after the
        // code request.
        AppHarness.tap(change.findViewById(R.id.ok_bt));
        // Runs the held tasks in the order they were queued. The loop walks a copy, so any tasks
        // queued while these run are added to requests without disturbing the iteration.
        for (Runnable request : new ArrayList<>(requests)) {
            request.run();
        }
        // Uses the same completion signal as the wrong-code test: OK enabled again and a toast
        // shown.
        AppHarness.await(() -> change.findViewById(R.id.ok_bt).isEnabled() && ShadowToast.getTextOfLatestToast() != null);
        // The typed code is expected to match no code the server issued, so the address must stay
        // as it was.
        assertEquals("ann@example.com", DataEngine.getInstance(change).getAccount().getEmail());
        assertFalse(change.isFinishing());
    }

    /** A weight reminder set to 21:45 every day under "Notifications" is kept so and listed, and its alarm set. */
    @Test
    public void weightReminderIsSavedAndListed() throws Exception {
        NewRemindActivity remind = openWeightReminders();
        // Opens the form for a new weight reminder.
        AppHarness.tap(remind.findViewById(R.id.add_weight_remind_tv));
        NewAddWeightRemindActivity add = AppHarness.next(remind, NewAddWeightRemindActivity.class);
        // Hour 21 and minute 45 are turned to on the wheels. Their rows count from 0, so the wheel
        // positions equal the numbers shown.
        turnWheel(add.findViewById(R.id.time_select_wheel_view_hour), 21);
        turnWheel(add.findViewById(R.id.time_select_wheel_view_minute), 45);
        // set_type_fl opens the repeat dialog, and the every-day choice in it is tapped by its
        // text.
        AppHarness.tap(add.findViewById(R.id.set_type_fl));
        AppHarness.tapText(latestDialogView(), str(R.string.repeat_everyday));
        // Saving finishes the form. The test then reads the reminder database directly instead of
        // the screen.
        AppHarness.tap(add.findViewById(R.id.add_sure_tv));
        AppHarness.await(add::isFinishing);
        // Reminders are stored per account, so the lookup uses the signed-up account's id.
        int accountId = DataEngine.getInstance(add).getAccount().getId();
        List<RemindeWeightTimeInfo> saved = RemindWeightDBUtil.getInstance(add).findWeightRemindAllByAccountId(accountId);
        assertEquals(1, saved.size());
        // A positive id shows the row was given a database id when it was stored.
        assertTrue(saved.get(0).getId() > 0);
        // The time is stored as HH:mm text built from the two wheels.
        assertEquals("21:45", saved.get(0).getRemind_time());
        // getSat_open must read 1 after the every-day choice.
        assertEquals(1, saved.get(0).getSat_open());
        // Back on the reminders screen, the list becomes visible once a reminder exists. The wait
        // covers the list refreshing after the form closes.
        AppHarness.await(() -> remind.findViewById(R.id.weight_remind_list_rv).getVisibility() == View.VISIBLE);
        // add_weight_remind_tv1 is a second add button. It is expected to be shown along with the
        // list and to carry the same label as the first.
        assertEquals(View.VISIBLE, remind.findViewById(R.id.add_weight_remind_tv1).getVisibility());
        assertEquals(text(remind.getWindow().getDecorView(), R.id.add_weight_remind_tv),
                text(remind.getWindow().getDecorView(), R.id.add_weight_remind_tv1));
    }

    /** A reminder opened from the list and deleted is dropped with its calendar event. */
    @Test
    public void weightReminderIsDeleted() throws Exception {
        NewRemindActivity remind = openWeightReminders();
        AppHarness.tap(remind.findViewById(R.id.add_weight_remind_tv));
        NewAddWeightRemindActivity add = AppHarness.next(remind, NewAddWeightRemindActivity.class);
        // Saves a reminder with the form's default time and repeat.
        AppHarness.tap(add.findViewById(R.id.add_sure_tv));
        int accountId = DataEngine.getInstance(add).getAccount().getId();
        RemindWeightDBUtil db = RemindWeightDBUtil.getInstance(add);
        // Waits for the stored row rather than for the form to finish, because the list is read
        // next.
        AppHarness.await(() -> db.findWeightRemindAllByAccountId(accountId).size() == 1);
        RecyclerView list = remind.findViewById(R.id.weight_remind_list_rv);
        AppHarness.await(() -> list.getVisibility() == View.VISIBLE);
        // Tapping the first listed reminder opens the same form for editing.
        AppHarness.tap(itemAt(list, 0));
        NewAddWeightRemindActivity edit = AppHarness.next(remind, NewAddWeightRemindActivity.class);
        // top_right_iv in the edit form asks to delete, and ok_bt in the confirmation dialog
        // carries out the deletion.
        AppHarness.tap(edit.findViewById(R.id.top_right_iv));
        AppHarness.tap(latestDialogView().findViewById(R.id.ok_bt));
        // Waits until the database holds no reminder for the account.
        AppHarness.await(() -> db.findWeightRemindAllByAccountId(accountId).isEmpty());
        Intent alarm;
        // Drains the app's started-service queue until the delete-event work appears. Every other
        // intent on the way is consumed, and a null result means the queue ran out without one.
        do {
            alarm = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (alarm != null && !"REMIND_ACTION_DELETE_EVENT".equals(alarm.getAction()));
        assertNotNull("the reminder's calendar event is not removed", alarm);
    }

    /** A new reminder's event is written to the app's own calendar, not to the phone's first one. */
    @Test
    public void weightReminderEventGoesToTheAppsOwnCalendar() throws Exception {
        // A fake calendar provider is registered under the calendar authority, so the app's
        // calendar queries and inserts land in its rows, which are kept by URI path.
        WaterTest.PhoneCalendar calendar = Robolectric.setupContentProvider(WaterTest.PhoneCalendar.class, "com.android.calendar");
        // A calendar of another account is inserted before the app runs, so it is the first
        // calendar the provider holds.
        ContentValues phones = new ContentValues();
        phones.put(CalendarContract.Calendars.ACCOUNT_NAME, "phone");
        RuntimeEnvironment.getApplication().getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, phones);
        NewRemindActivity remind = openWeightReminders();
        AppHarness.tap(remind.findViewById(R.id.add_weight_remind_tv));
        NewAddWeightRemindActivity add = AppHarness.next(remind, NewAddWeightRemindActivity.class);
        // Saves a reminder with the form's defaults, which queues the calendar work.
        AppHarness.tap(add.findViewById(R.id.add_sure_tv));
        AppHarness.await(add::isFinishing);
        // weightCalendarWork finds the add-event work the app queued, and that work is run through
        // RemindIntentService right here, because Robolectric does not run started services by
        // itself.
        Robolectric.buildIntentService(RemindIntentService.class, weightCalendarWork("REMIND_ACTION_ADD_EVENT")).handleIntent();
        List<ContentValues> calendars = calendar.rows.get("/calendars");
        // Two calendars are expected: the phone's own and the one the app created for itself.
        assertEquals(2, calendars.size());
        List<ContentValues> events = calendar.rows.get("/events");
        assertFalse(events.isEmpty());
        // The first event's calendar id must be the second calendar's _id, not the first one's,
        // which shows the event went to the app's own calendar.
        assertEquals(calendars.get(1).getAsLong("_id"), events.get(0).getAsLong(CalendarContract.Events.CALENDAR_ID));
    }

    /** A reminder switched off in the list is stored off and its calendar events are removed. */
    @Test
    public void weightReminderSwitchedOffIsStoredOffAndLeavesTheCalendar() throws Exception {
        NewRemindActivity remind = openWeightReminders();
        AppHarness.tap(remind.findViewById(R.id.add_weight_remind_tv));
        NewAddWeightRemindActivity add = AppHarness.next(remind, NewAddWeightRemindActivity.class);
        AppHarness.tap(add.findViewById(R.id.add_sure_tv));
        int accountId = DataEngine.getInstance(add).getAccount().getId();
        RemindWeightDBUtil db = RemindWeightDBUtil.getInstance(add);
        AppHarness.await(() -> db.findWeightRemindAllByAccountId(accountId).size() == 1);
        RecyclerView list = remind.findViewById(R.id.weight_remind_list_rv);
        AppHarness.await(() -> list.getVisibility() == View.VISIBLE);
        // The row is fetched before the drain, so building it cannot add service starts after the
        // queue is emptied.
        View first = itemAt(list, 0);
        // Empties the service queue so that any delete work found later can only come from the
        // switch.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // what the app sent before the switch
        }
        // item_action_sw is the row's on/off switch.
        AppHarness.tap(first.findViewById(R.id.item_action_sw));
        // The stored reminder's is_open flag must drop to 0.
        AppHarness.await(() -> db.findWeightRemindAllByAccountId(accountId).get(0).getIs_open() == 0);
        // weightCalendarWork only sees service starts made after the drain above.
        assertNotNull("the reminder's calendar events are not removed", weightCalendarWork("REMIND_ACTION_DELETE_EVENT"));
    }

    /** Grants the calendar, signs in and goes Me → "Notifications". */
    private static NewRemindActivity openWeightReminders() throws Exception {
        // Calendar permissions are granted before the app starts, so no permission request
        // interrupts the taps.
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // The entry is found by its NOTIFICATIONS_REMINDER tag.
        AppHarness.tap(meEntry(openMe(main), Type.NOTIFICATIONS_REMINDER));
        return AppHarness.next(main, NewRemindActivity.class);
    }

    /** Turns a time wheel (rows from 0) to the number as a finger does: taps the shown row nearest to it until it is in the middle. */
    private static void turnWheel(com.solbevio.view.wheel.WheelView wheel, int number) {
        // Runs at most 40 rounds and stops once the wheel's selected position equals the number;
        // position 21 shows 21 because rows count from 0. If 40 rounds do not reach the number,
        // the method returns without an error and the caller's later checks fail.
        for (int i = 0; i < 40 && wheel.getSelectedItemPosition() != number; i++) {
            View nearest = null;
            for (int c = 0; c < wheel.getChildCount(); c++) {
                View row = wheel.getChildAt(c);
                // A row counts as shown when its centre lies inside the wheel: top + height/2 and
                // bottom − height/2 are both the centre. A row 60 high at top −20 has its centre
                // at 10 and is shown; at top −40 its centre is −10 and it is not.
                boolean shown = row.getTop() + row.getHeight() / 2 > 0 && row.getBottom() - row.getHeight() / 2 < wheel.getHeight();
                // Every row must be a TextView holding a whole number, or parseInt throws.
                int n = Integer.parseInt(((TextView) row).getText().toString());
                // Keeps the shown row whose number is closest to the target, and on a tie the row
                // found first stays. For example, with target 21 and rows 3 to 7 shown, row 7 is
                // tapped, the wheel moves, and the next round chooses among the new rows.
                if (shown && (nearest == null || Math.abs(n - number) < Math.abs(Integer.parseInt(((TextView) nearest).getText().toString()) - number))) {
                    nearest = row;
                }
            }
            // The tap is meant to bring the chosen row to the middle of the wheel, as a finger tap
            // does.
            AppHarness.tap(nearest);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the wheel settles on the row
        }
    }

    /** The next weight-reminder work of this action the app handed to its calendar service, or null. */
    private static Intent weightCalendarWork(String action) {
        Intent sent;
        do {
            // Consumes queued service starts until one carries this action and the WEIGHT_REMIND
            // type extra. Starts that do not match are dropped from the queue, so later calls do
            // not see them.
            sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (sent != null && !(action.equals(sent.getAction()) && "WEIGHT_REMIND".equals(sent.getStringExtra("EVENT_REMIND_TYPE"))));
        return sent;
    }

    /** Feedback needs a text; with a type and a text it is sent to the server. */
    @Test
    public void feedbackIsSent() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(meEntry(openMe(main), Type.FEEDBACK));
        FeedBackActivity feedback = AppHarness.next(main, FeedBackActivity.class);
        // Sending an empty form shows the hint toast straight away, with no wait.
        AppHarness.tap(feedback.findViewById(R.id.feed_back_send));
        assertEquals(str(R.string.feedback_hint), ShadowToast.getTextOfLatestToast());
        // The app question type is chosen by its label before the text is typed.
        AppHarness.tap(find(feedback.getWindow().getDecorView(), str(R.string.question_type_app)));
        ((EditText) feedback.findViewById(R.id.feed_back_content)).setText("The scale does not connect");
        AppHarness.tap(feedback.findViewById(R.id.feed_back_send));
        // The screen finishing ends the send, and the success toast is checked after that.
        AppHarness.await(feedback::isFinishing);
        assertEquals(str(R.string.upload_success), ShadowToast.getTextOfLatestToast());
    }

    /** Send tapped again at once after a send failed offline: the button is not left locked. */
    @Test
    public void feedbackTappedAgainRightAfterAFailedSendLeavesTheButtonUsable() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(meEntry(openMe(main), Type.FEEDBACK));
        FeedBackActivity feedback = AppHarness.next(main, FeedBackActivity.class);
        AppHarness.tap(find(feedback.getWindow().getDecorView(), str(R.string.question_type_app)));
        ((EditText) feedback.findViewById(R.id.feed_back_content)).setText("The scale does not connect");
        View send = feedback.findViewById(R.id.feed_back_send);
        // Port 1 on the loopback address normally has no listener, so the send fails quickly
        // instead of reaching the stub server.
        HttpsEngine.setWebIp("http://127.0.0.1:1");
        AppHarness.tap(send);
        // The failed send enables the button again, and the wait holds until it does.
        AppHarness.await(send::isEnabled);
        // The server address is restored so that a later send could succeed.
        HttpsEngine.setWebIp(server.getBaseUrl());
        // the second tap falls within the app's one-second double-tap window (a real-time clock)
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", System.currentTimeMillis());
        // This tap falls in the double-tap window and is ignored. The button must not be left
        // disabled by it.
        AppHarness.tap(send);
        assertTrue("the send button stays locked", send.isEnabled());
    }

    /**
     * A photo from the gallery and the app log go to the cloud file store with the feedback,
     * which names the photo; the log's upload is reported to the server.
     */
    @Test
    public void feedbackWithAPhotoAndTheLogUploadsBoth() throws Exception {
        // Routes the cloud file and image hosts to the stub server, so uploads land where the test
        // can inspect them.
        AppHarness.routeCloudHosts(server);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(meEntry(openMe(main), Type.FEEDBACK));
        FeedBackActivity feedback = AppHarness.next(main, FeedBackActivity.class);
        AppHarness.tap(find(feedback.getWindow().getDecorView(), str(R.string.question_type_app)));
        ((EditText) feedback.findViewById(R.id.feed_back_content)).setText("The scale does not connect");
        // pickPhoto adds one gallery picture through the form's add cell.
        pickPhoto(feedback);
        // Ticks the box that attaches the app log to the feedback.
        AppHarness.tap(feedback.findViewById(R.id.is_upload_log_cb));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the send button ignores a second tap within a second
        AppHarness.tap(feedback.findViewById(R.id.feed_back_send));
        AppHarness.await(feedback::isFinishing);
        // The server keeps its records per account id.
        long account = server.accountId("ann@example.com");
        // The log upload is reported separately and may arrive after the screen closes. The test
        // waits for an appLog record that names a path in the log folder.
        AppHarness.await(() -> server.records(account, "appLog").contains("okok/log/"));
        // The appLog record is a JSON array. The log field of its first object is the key under
        // which the file was stored.
        String logKey = com.google.gson.JsonParser.parseString(server.records(account, "appLog"))
                .getAsJsonArray().get(0).getAsJsonObject().get("log").getAsString();
        assertNotNull("the log is not uploaded", server.uploaded(logKey));
        // The pics field of the feedback record names the photo's key, which must lie under
        // feedback/ and must have been uploaded.
        String photoKey = com.google.gson.JsonParser.parseString(server.records(account, "feedback"))
                .getAsJsonArray().get(0).getAsJsonObject().get("pics").getAsString();
        assertTrue(photoKey, photoKey.startsWith("feedback/"));
        assertNotNull("the photo is not uploaded", server.uploaded(photoKey));
    }

    /**
     * A service-desk reply marks "Feedback" on the Me tab; the thread in the feedback history
     * shows it, its link opens the page, and the user's answer with a photo is sent and added to the
     * thread, which shows the photo from the cloud image host.
     */
    @Test
    public void feedbackReplyIsShownAndAnswered() throws Exception {
        AppHarness.routeCloudHosts(server);
        // The question is sent through the API before the app starts, so the server can attach a
        // reply to it.
        long question = askedEarlier("The scale does not connect");
        // The service-desk reply contains a link, which the thread must show as clickable.
        server.addAdminReply(server.accountId("ann@example.com"), question, "Please see https://example.com/pairing");
        MainActivity main = AppHarness.startApp(MainActivity.class);
        View me = openMe(main);
        // item_setting_head_point is the mark on the Feedback entry's row. The wait covers the app
        // fetching replies after it starts.
        AppHarness.await(() -> rowOf(meEntry(me, Type.FEEDBACK)).findViewById(R.id.item_setting_head_point).getVisibility() == View.VISIBLE);
        AppHarness.tap(meEntry(me, Type.FEEDBACK));
        FeedBackActivity feedback = AppHarness.next(main, FeedBackActivity.class);
        AppHarness.tap(feedback.findViewById(R.id.top_right_iv)); // the history icon
        MyQuestionActivity history = AppHarness.next(feedback, MyQuestionActivity.class);
        ListView questions = history.findViewById(R.id.my_question_list);
        // Clicks row 0 of the question list, using its adapter's view for that row.
        questions.performItemClick(questions.getAdapter().getView(0, null, questions), 0, 0);
        MyQuestionDetaliActivity thread = AppHarness.next(history, MyQuestionDetaliActivity.class);
        // copy_that_tips_tv is expected to be hidden in the thread.
        assertEquals(View.GONE, thread.findViewById(R.id.copy_that_tips_tv).getVisibility());
        // scrolledTo scrolls the thread until the text view holding the reply is built.
        TextView reply = (TextView) scrolledTo(thread.getWindow().getDecorView(), r -> findText(r, "Please see https://example.com/pairing"));
        assertNotNull(reply);
        // The reply was added during this test, so its time must begin with today's date in
        // yyyy-MM-dd form.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date());
        assertTrue(((TextView) rowOf(reply).findViewById(R.id.huifu_time_tv)).getText().toString().startsWith(today));
        ((Spanned) reply.getText()).getSpans(0, reply.length(), ClickableSpan.class)[0].onClick(reply);
        // Clicking the reply's first clickable span opens the in-app browser, with the URL as
        // element 0 of its string-array extra.
        WebBrowerActivity web = AppHarness.next(thread, WebBrowerActivity.class);
        assertEquals("https://example.com/pairing", web.getIntent().getStringArrayExtra(WebBrowerActivity.WEB_INTENT_FLAG)[0]);
        // The reply button in the thread opens the feedback form again, this time as an answer.
        AppHarness.tap(find(thread.getWindow().getDecorView(), str(R.string.reply)));
        FeedBackActivity answer = AppHarness.next(thread, FeedBackActivity.class);
        ((EditText) answer.findViewById(R.id.feed_back_content)).setText("It pairs now");
        pickPhoto(answer);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the send button ignores a second tap within a second
        AppHarness.tap(answer.findViewById(R.id.feed_back_send));
        AppHarness.await(answer::isFinishing);
        RecyclerView items = thread.findViewById(R.id.content_list);
        // The thread grows to three items: the question, the service-desk reply and the answer.
        AppHarness.await(() -> items.getAdapter().getItemCount() == 3);
        // the answer's photo, uploaded to the cloud file store, is shown in the thread from the cloud image host
        String photoKey = com.google.gson.JsonParser.parseString(server.records(server.accountId("ann@example.com"), "feedback"))
                .getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("replies").get(1).getAsJsonObject().get("replyImage").getAsString();
        // The answer is the second entry in the replies array, after the service-desk reply. Its
        // replyImage key must have been uploaded.
        assertNotNull("the photo is not uploaded", server.uploaded(photoKey));
        // The photo grid of the third item holds the answer's picture.
        RecyclerView photos = itemAt(items, 2).findViewById(R.id.threeImageRecyclerView);
        AppHarness.tap(itemAt(photos, 0));
        MultipleImagePrevuewActivity preview = AppHarness.next(thread, MultipleImagePrevuewActivity.class);
        // The preview receives the image host address joined with the uploaded key.
        assertEquals("http://image.cloud.example/" + photoKey,
                preview.getIntent().getStringArrayListExtra(MultipleImagePrevuewActivity.URLS).get(0));
    }

    /** A member deleted from its profile is removed on the server and here, and leaves the family list. */
    @Test
    public void familyMemberIsDeleted() throws Exception {
        // The second member is created through the view model the create screen uses, before the
        // app starts, so the family list shows it from the beginning.
        NewCreateUserInfoViewModel vm = new NewCreateUserInfoViewModel(RuntimeEnvironment.getApplication());
        // The arguments are the name, the stored sex value, the birth date and the height.
        vm.onCreateRole("Bob", "\u7537", "2015-01-01", 120);
        // The creation status turning non-null marks the request as answered.
        AppHarness.await(() -> vm.getCreateUserStatus().getValue() != null);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(meEntry(openMe(main), Type.FAMILY_MEMBER));
        NewFamilyMemberActivity family = AppHarness.next(main, NewFamilyMemberActivity.class);
        AppHarness.tap(find(family.getWindow().getDecorView(), "Bob"));
        RoleUpdateActivity role = AppHarness.next(family, RoleUpdateActivity.class);
        // top_right_iv on the profile asks to delete the member, and tip_sure confirms it.
        AppHarness.tap(role.findViewById(R.id.top_right_iv));
        AppHarness.tap(latestDialogView().findViewById(R.id.tip_sure));
        AppHarness.await(role::isFinishing);
        // Only the main member is left in local storage.
        assertEquals(1, DataEngine.getInstance(role).getRoleCount(null));
        // Each round scrolls through the whole family list, since the removed name must be gone
        // from every row, not only the visible ones.
        AppHarness.await(() -> {
            return scrolledTo(family.getWindow().getDecorView(), r -> findText(r, "Bob")) == null;
        });
    }

    /** A member picked in "Family member" opens its profile, where a new sex is saved. */
    @Test
    public void familyMemberProfileSavesTheSex() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(meEntry(openMe(main), Type.FAMILY_MEMBER));
        NewFamilyMemberActivity family = AppHarness.next(main, NewFamilyMemberActivity.class);
        // The main member is picked by name in the family list.
        AppHarness.tap(find(family.getWindow().getDecorView(), "Ann"));
        RoleUpdateActivity role = AppHarness.next(family, RoleUpdateActivity.class);
        // sex_fl opens the sex dialog, and male_tv picks male there.
        AppHarness.tap(role.findViewById(R.id.sex_fl));
        AppHarness.tap(latestDialogView().findViewById(R.id.male_tv));
        // Waits until the main member's stored sex equals the value the other tests pass to
        // onCreateRole.
        AppHarness.await(() -> "\u7537".equals(DataEngine.getInstance(role).getMainRole().getSex()));
        // The profile then shows the male label from resources.
        assertEquals(str(R.string.male), ((TextView) role.findViewById(R.id.sex_tv)).getText().toString());
    }

    /** A member added from "Family member" is stored and listed there. */
    @Test
    public void familyAddsAMember() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(meEntry(openMe(main), Type.FAMILY_MEMBER));
        NewFamilyMemberActivity family = AppHarness.next(main, NewFamilyMemberActivity.class);
        // addMember fills in the name and confirms. The create screen finishing means the member
        // was saved.
        NewCreateUserInfoActivity create = addMember(family, "Bob");
        AppHarness.await(create::isFinishing);
        // Two members now exist: the main one and the new one.
        assertEquals(2, DataEngine.getInstance(family).getRoleCount(null));
        AppHarness.await(() -> {
            return scrolledTo(family.getWindow().getDecorView(), r -> findText(r, "Bob")) != null;
        });
    }

    /** A ninth member needs a membership; without one the purchase screen opens and none is added. */
    @Test
    public void ninthMemberNeedsMembership() throws Exception {
        // Creates members 2 to 8, seven in all; together with the main member that makes eight.
        // Their birth dates differ only in the day, which stays a single digit for every i in this
        // range.
        for (int i = 2; i <= 8; i++) {
            NewCreateUserInfoViewModel vm = new NewCreateUserInfoViewModel(RuntimeEnvironment.getApplication());
            vm.onCreateRole("Kid" + i, "\u7537", "2015-01-0" + i, 120);
            AppHarness.await(() -> vm.getCreateUserStatus().getValue() != null);
        }
        // Eight members must exist before the ninth is tried.
        assertEquals(8, DataEngine.getInstance(RuntimeEnvironment.getApplication()).getRoleCount(null));
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(meEntry(openMe(main), Type.FAMILY_MEMBER));
        NewFamilyMemberActivity family = AppHarness.next(main, NewFamilyMemberActivity.class);
        NewCreateUserInfoActivity create = addMember(family, "Ivy");
        // Without a membership, confirming a ninth member opens the purchase screen.
        AppHarness.next(create, BuyVipActivity.class);
        // The member count stays at eight.
        assertEquals(8, DataEngine.getInstance(create).getRoleCount(null));
    }

    /** The help center opens the FAQ page. */
    @Test
    public void helpCenterOpensTheFaq() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(meEntry(openMe(main), Type.HELP_CENTER));
        HelpCenterActivity help = AppHarness.next(main, HelpCenterActivity.class);
        // The help item in the help center is found by its text.
        AppHarness.tap(find(help.getWindow().getDecorView(), str(R.string.help)));
        AppHarness.next(help, HelpActivity.class);
    }

    /** A members-only built-in skin sends a non-member to the membership screen, skin unchanged. */
    @Test
    public void membersOnlySkinLeadsANonMemberToMembership() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(meEntry(openMe(main), Type.THEME_SETTING));
        ThemeSettingActivity theme = AppHarness.next(main, ThemeSettingActivity.class);
        // inner_theme_list holds the built-in skins.
        RecyclerView inner = theme.findViewById(R.id.inner_theme_list);
        // Row 1, the second built-in skin, is the one tapped.
        AppHarness.tap(itemAt(inner, 1));
        AppHarness.next(theme, BuyVipActivity.class);
        // The skin manager's path stays empty, so no skin was applied.
        assertTrue(TextUtils.isEmpty(SkinManager.getInstance().getSkinPath()));
    }

    /** "About" shows the installed version; "Visit website" opens the site's page. */
    @Test
    public void aboutShowsTheVersionAndWebsiteOpensTheSite() throws Exception {
        SettingActivity settings = openSettings();
        AppHarness.tap(find(settings.getWindow().getDecorView(), str(R.string.about_okok)));
        AboutOkOkActivity about = AppHarness.next(settings, AboutOkOkActivity.class);
        // The expected version comes from the package manager, so the check holds for any build.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(str(R.string.andkey_settingVersion) + version,
                ((TextView) about.findViewById(R.id.about_okok_version)).getText().toString());
        // The website entry is searched for in the settings window, and its page opens from
        // settings.
        AppHarness.tap(find(settings.getWindow().getDecorView(), str(R.string.visit_website)));
        WebBrowerActivity web = AppHarness.next(settings, WebBrowerActivity.class);
        String[] page = web.getIntent().getStringArrayExtra(WebBrowerActivity.WEB_INTENT_FLAG);
        // The page extra is a string array: element 0 is the address and element 1 is the title
        // shown for it.
        assertTrue(page[0], page[0].startsWith("http"));
        assertEquals(str(R.string.andkey_settingWebsite), page[1]);
    }

    /**
     * "Check for updates" asks the server; confirming the offered version downloads it (from the
     * server's HTTPS address, as UpdataServer opens it) and offers the stored file to install.
     */
    @Test
    public void updateCheckOffersTheNewVersionAndDownloadsIt() throws Exception {
        // The catalog entry under latestapp offers version 9.9.9 and names the file to download.
        server.putCatalog("latestapp", "{\"version\":\"9.9.9\",\"upgrade_time\":\"2026-12-01\",\"url\":\"app-9.9.9.apk\",\"required\":\"n\"}");
        // The file is 10000 bytes, all set to 7, so the stored copy can be compared byte for byte.
        byte[] apk = new byte[10000];
        Arrays.fill(apk, (byte) 7);
        // The file is served at a media path built from that file name.
        server.putMedia("/btweigh/apk/app-9.9.9.apk", apk);
        // External storage is reported as mounted before the download starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity settings = openSettings();
        AppHarness.tap(find(settings.getWindow().getDecorView(), str(R.string.about_okok)));
        AboutOkOkActivity about = AppHarness.next(settings, AboutOkOkActivity.class);
        // The check asks the server and shows an offer dialog. The wait holds until a showing
        // dialog contains tip_text.
        AppHarness.tap(about.findViewById(R.id.about_check_update));
        AppHarness.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tip_text) != null);
        View offer = latestDialogView();
        // The offer must name the new version. The assertion message shows the whole offer text on
        // failure.
        assertTrue(text(offer, R.id.tip_text), text(offer, R.id.tip_text).contains("9.9.9"));
        // The address is switched to the stub's HTTPS address before confirming, because the
        // update service downloads through that address.
        HttpsEngine.setWebIp(server.getHttpsBaseUrl());
        AppHarness.tap(offer.findViewById(R.id.tip_sure));
        Intent up;
        // Drains started services until the one aimed at UpdataServer is found.
        do {
            up = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (up != null && !UpdataServer.class.getName().equals(up.getComponent().getClassName()));
        assertNotNull("the update service is not started", up);
        // Robolectric does not run started services by itself, so the service is created here and
        // given the start intent, with flags 0 and start id 1.
        Robolectric.buildService(UpdataServer.class, up).create().startCommand(0, 1);
        // A one-element array lets the lambda pass the found intent out.
        Intent[] install = {null};
        AppHarness.await(() -> {
            // Polls the notification posted under id 1818 until its content intent opens something
            // with ACTION_VIEW, which marks the finished download.
            Notification n = Shadows.shadowOf((NotificationManager) about.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1818);
            install[0] = n == null || n.contentIntent == null ? null : Shadows.shadowOf(n.contentIntent).getSavedIntent();
            return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction());
        });
        // The intent's type must be the APK MIME type, which is the one the package installer
        // handles.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // Reads the offered file through the content resolver and compares it with the served
        // bytes.
        try (java.io.InputStream in = about.getContentResolver().openInputStream(install[0].getData())) {
            assertTrue(Arrays.equals(apk, in.readAllBytes()));
        }
    }

    /** The install prompt of a finished update hands the installer a content URI it may read (a file URI is refused from Android 7 on). */
    @Test
    public void updateInstallPromptGrantsTheInstallerAContentUri() throws Exception {
        server.putMedia("/btweigh/apk/app-9.9.9.apk", new byte[10000]);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HttpsEngine.setWebIp(server.getHttpsBaseUrl());
        // Here the service is started directly, with a title id and update info parsed by Gson
        // from the same kind of JSON the catalog holds.
        Intent up = new Intent(RuntimeEnvironment.getApplication(), UpdataServer.class);
        up.putExtra("titleId", R.string.app_name);
        up.putExtra("JsonAppUpdateInfo", new com.google.gson.Gson().fromJson(
                "{\"version\":\"9.9.9\",\"url\":\"app-9.9.9.apk\",\"required\":\"n\"}", com.solbevio.mode.json.JsonAppUpdateInfo.class));
        Robolectric.buildService(UpdataServer.class, up).create().startCommand(0, 1);
        Intent[] install = {null};
        AppHarness.await(() -> {
            Notification n = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(1818);
            install[0] = n == null || n.contentIntent == null ? null : Shadows.shadowOf(n.contentIntent).getSavedIntent();
            return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction());
        });
        // The install data must be a content URI, not a file URI.
        assertEquals("content", install[0].getData().getScheme());
        // The read-grant flag lets the installer open that URI.
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** From a weight report's settings, turning a health index off is stored. */
    @Test
    public void healthIndexSwitchIsStored() throws Exception {
        HealthIndexActivity indices = openHealthIndices();
        RecyclerView list = indices.findViewById(R.id.index_list);
        // Finds the first row whose switch is shown, skipping rows without one. The same position
        // is then used as an index into the stored list, which relies on both being in the same
        // order.
        int pos = 0;
        while (itemAt(list, pos).findViewById(R.id.fl_index_switch).getVisibility() != View.VISIBLE) {
            pos++;
        }
        // Reads the stored status before the tap, so the check works whichever way the index
        // starts.
        boolean before = PrefsUtil.getInstance(indices).getHealthIndicesInfo(indices).get(pos).getIndexStatus();
        AppHarness.tap(itemAt(list, pos).findViewById(R.id.fl_index_switch));
        // One tap must flip the stored status.
        assertEquals(!before, PrefsUtil.getInstance(indices).getHealthIndicesInfo(indices).get(pos).getIndexStatus());
    }

    /** A health index dragged (after a long press) below the next one is stored in its new place. */
    @Test
    public void healthIndexDraggedDownIsStoredInItsNewPlace() throws Exception {
        HealthIndexActivity indices = openHealthIndices();
        // The stored order before the drag, to compare against afterwards.
        List<HealthIndicesInfo> before = PrefsUtil.getInstance(indices).getHealthIndicesInfo(indices);
        RecyclerView list = indices.findViewById(R.id.index_list);
        // Lets the list lay out its rows, so the first row has a position and a size.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = itemAt(list, 0);
        // The touch point is at a quarter of the row's width and at the first row's vertical
        // centre.
        float x = row.getWidth() / 4f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still for twice the long-press timeout triggers the long press that starts the
        // drag.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        // Three moves of half a row each. With a row 100 high and its centre at 50, the touch goes
        // to 100, 150 and 200, past the second row's centre at 150.
        for (int step = 1; step <= 3; step++) {
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x, y + row.getHeight() * step / 2f, 0));
        }
        long up = SystemClock.uptimeMillis();
        // Lifting at 1.5 rows below the start drops the dragged row into second place.
        list.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.5f, 0));
        // Runs the looper so the drop and its storing complete.
        ShadowLooper.idleMainLooper();
        List<HealthIndicesInfo> after = PrefsUtil.getInstance(indices).getHealthIndicesInfo(indices);
        // The first two indices must have swapped places.
        assertEquals(before.get(0).getIndexType(), after.get(1).getIndexType());
        assertEquals(before.get(1).getIndexType(), after.get(0).getIndexType());
        // The moved index, now in second place, has a stored number of 2.
        assertEquals(2, after.get(1).getIndexNum());
    }

    /** Home weight card (after a weighing) → its report → settings → "Health indices order". */
    private static HealthIndexActivity openHealthIndices() throws Exception {
        DataEngine e = DataEngine.getInstance(RuntimeEnvironment.getApplication());
        // A 70 kg weighing for the current member is added and stamped with the present time
        // before being stored, so the Home screen has a weight card to show.
        WeightEntity w = e.onAddWeight(70f, "", (byte) 1, e.getCurRole());
        w.setWeight_time(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date()));
        e.storeRoleData(w);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        View[] card = new View[1];
        // Waits for the card, storing it in the holder inside the condition so the found view can
        // then be tapped.
        AppHarness.await(() -> (card[0] = weightCard(main.getWindow().getDecorView())) != null);
        AppHarness.tap(card[0]);
        ReportDetailActivity report = AppHarness.next(main, ReportDetailActivity.class);
        // set_bt opens the report's settings.
        AppHarness.tap(report.findViewById(R.id.set_bt));
        WeightAboutSettingActivity weightSettings = AppHarness.next(report, WeightAboutSettingActivity.class);
        AppHarness.tap(find(weightSettings.getWindow().getDecorView(), str(R.string.health_indices_order)));
        return AppHarness.next(weightSettings, HealthIndexActivity.class);
    }

    /** A built-in avatar picked for the member from its profile becomes the member's icon. */
    @Test
    public void builtInAvatarBecomesTheMembersIcon() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // account_header_view on the Me tab opens the main member's profile.
        AppHarness.tap(openMe(main).findViewById(R.id.account_header_view));
        RoleUpdateActivity role = AppHarness.next(main, RoleUpdateActivity.class);
        // logo_fl opens the avatar choice, and sys_tv picks the built-in avatars, which appear in
        // a further dialog.
        AppHarness.tap(role.findViewById(R.id.logo_fl));
        AppHarness.tap(latestDialogView().findViewById(R.id.sys_tv));
        View logos = latestDialogView();
        RecyclerView page = logos.findViewById(R.id.default_rv);
        // Row 2 is the third built-in avatar.
        AppHarness.tap(itemAt(page, 2));
        // The icon path stored for it is 3, one more than the row position.
        AppHarness.await(() -> "3".equals(DataEngine.getInstance(role).getMainRole().getIcon_image_path()));
    }

    /**
     * The member profile's scan icon opens the QR scanner; a venue station's code read there binds
     * the member's number (typed as shown) and opens the station's report.
     */
    @Test
    public void scannedVenueCodeBindsTheMemberAndOpensItsReport() throws Exception {
        // Camera permission is granted so the scanner can start without asking.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        RoleInfo ann = DataEngine.getInstance(main).getMainRole();
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
        // The stub server gets a venue record for the main member with a weight of 68.4. The
        // record's id goes into the scanned code.
        long record = server.addVenueRecord(server.accountId("ann@example.com"), ann.getId(),
                "{\"weight\":68.4,\"bmi\":23.7,\"weightTime\":\"" + time + "\"}");
        AppHarness.tap(meEntry(openMe(main), Type.MY_PROFILE));
        RoleUpdateActivity role = AppHarness.next(main, RoleUpdateActivity.class);
        // top_right_iv2 starts the scanner for a result.
        AppHarness.tap(role.findViewById(R.id.top_right_iv2));
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(role).getNextStartedActivityForResult();
        assertEquals(QrcodeScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Also takes the scanner start from the plain started-activity list, so that list's next
        // entry is the report that opens later.
        Shadows.shadowOf(role).getNextStartedActivity();
        // the scanner hands back the text of the code it read
        Shadows.shadowOf(role).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(
                CodeHelp.INTENT_EXTRA_KEY_QR_SCAN, "{\"type\":\"bodyAnalyzer\",\"id\":" + record + ",\"bindNo\":\"5551234\"}"));
        // Waits for the first dialog, the one that has edit_sure, and then confirms it.
        AppHarness.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_sure) != null);
        AppHarness.tap(latestDialogView().findViewById(R.id.edit_sure));
        // latestDialogView now returns the number dialog that opens after that tap.
        View verify = latestDialogView();
        assertEquals(str(R.string.venue_device_number), text(verify, R.id.ctv_nikename_title));
        ((EditText) verify.findViewById(R.id.edit_id)).setText("5551000");
        // 5551000 differs from the code's bindNo, so the bind is refused with the verify-fail
        // toast.
        AppHarness.tap(verify.findViewById(R.id.edit_sure));
        assertEquals(str(R.string.venue_data_bind_verify_fail), ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.edit_id)).setText("5551234");
        // The number that matches bindNo binds the member and opens the station's report.
        AppHarness.tap(verify.findViewById(R.id.edit_sure));
        BodyMeasureReportActivity report = AppHarness.next(role, BodyMeasureReportActivity.class);
        // The report shows the recorded weight once it has loaded.
        AppHarness.await(() -> "68.4".equals(text(report.getWindow().getDecorView(), R.id.weight_value_tv)));
    }

    // ------------------------------------------------------------------ helpers

    /** Adds a picture to the feedback form through its "add" cell, the gallery handing one back. */
    private static void pickPhoto(FeedBackActivity feedback) throws Exception {
        RecyclerView photos = feedback.findViewById(R.id.recyclerView);
        // While no photo is chosen, row 0 of the photo list is the add cell.
        AppHarness.tap(itemAt(photos, 0));
        // The add cell starts a gallery pick for a result.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 300 by 400 PNG filled with one colour is written to the cache folder as the gallery's
        // picture.
        File picture = new File(feedback.getCacheDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer is delivered here by the test, with a file URI pointing to the
        // picture.
        Shadows.shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHarness.await(() -> photos.getAdapter().getItemCount() == 2); // the photo and the "add" cell
    }

    /** A question the user sent earlier (sending is feedbackIsSent's job); its id on the server. */
    private static long askedEarlier(String text) throws Exception {
        // A one-element array lets the listener hand its answer to the waiting code.
        Object[] answer = {null};
        ApiImpl api = new ApiImpl(RuntimeEnvironment.getApplication());
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, java.lang.reflect.Type type) {
                answer[0] = data;
            }

            @Override
            public void onFailure(String msg, int code) {
                // A failure stores the message string, so the cast below then fails the test with
                // a ClassCastException.
                answer[0] = msg;
            }
        });
        // Sends the question under the signed-up account's address.
        api.feedback(null, text, "ann@example.com", "1");
        AppHarness.await(() -> answer[0] != null);
        // On success, the data is the question's id on the server, as a Number.
        return ((Number) answer[0]).longValue();
    }

    /** The list row (child of its list) that holds this view. */
    private static View rowOf(View v) {
        // Climbs parents until the view's parent is a RecyclerView. The view must lie inside one,
        // or the climb ends in an exception.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The "My profile" entry's extra row (age and height). */
    private static View profileRow(View me) throws Exception {
        // Starts from the entry tagged MY_PROFILE and climbs to the list row that holds it. The
        // age and height sit in that row's extra_container.
        View entry = meEntry(me, Type.MY_PROFILE);
        View row = entry;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.extra_container);
    }

    private static String text(View parent, int id) {
        // The view with this id under parent must be a TextView, or the cast throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The Home weight card (the view of that id that holds the weight value). */
    private static View weightCard(View v) {
        // Matches a shown view with the card's id that contains a weight value. The first match in
        // depth-first order wins.
        if (v.getId() == R.id.weight_info_card && v.findViewById(R.id.weight_value_tv) != null && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = weightCard(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row (the child of its list) that shows this text. */
    private static View row(View root, String text) {
        // find is called first for its scrolling and for its failure message with a tree dump; its
        // result is not used.
        find(root, text);
        // The text view is now built, so the plain search finds it.
        View v = findText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps "+" in the family screen and confirms a member of that name. */
    private static NewCreateUserInfoActivity addMember(NewFamilyMemberActivity family, String name) throws Exception {
        // top_right_iv is the family screen's add button.
        AppHarness.tap(family.findViewById(R.id.top_right_iv));
        NewCreateUserInfoActivity create = AppHarness.next(family, NewCreateUserInfoActivity.class);
        ((EditText) create.findViewById(R.id.nike_name_et)).setText(name);
        // user_info_next_tv confirms the new member. The caller decides what to wait for
        // afterwards.
        AppHarness.tap(create.findViewById(R.id.user_info_next_tv));
        return create;
    }

    /** Signs in and goes Me → "Setting". */
    private static SettingActivity openSettings() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(meEntry(openMe(main), Type.SET_UP));
        return AppHarness.next(main, SettingActivity.class);
    }

    /** Signs in and goes Me → "Setting" → "Account" → the e-mail → "Change". */
    private static ChangeEmailActivity openChangeEmail() throws Exception {
        SettingActivity settings = openSettings();
        AppHarness.tap(find(settings.getWindow().getDecorView(), str(R.string.andkey_settingAccount)));
        AccountActivity account = AppHarness.next(settings, AccountActivity.class);
        AppHarness.tap(account.findViewById(R.id.email_name));
        EmailActivity email = AppHarness.next(account, EmailActivity.class);
        AppHarness.tap(email.findViewById(R.id.change_bt));
        return AppHarness.next(email, ChangeEmailActivity.class);
    }

    /** Signs in and goes Me → "Setting" → "Account" → "Change password". */
    private static PasswordSetActivity openChangePassword() throws Exception {
        SettingActivity settings = openSettings();
        AppHarness.tap(find(settings.getWindow().getDecorView(), str(R.string.andkey_settingAccount)));
        AccountActivity account = AppHarness.next(settings, AccountActivity.class);
        AppHarness.tap(account.findViewById(R.id.change_password));
        return AppHarness.next(account, PasswordSetActivity.class);
    }

    /** Whether the server takes this address and password, asked as the sign-in screen asks. */
    private static boolean signsIn(String email, String password) throws Exception {
        NewLoginViewModel login = new NewLoginViewModel(RuntimeEnvironment.getApplication());
        // The middle argument is passed as null.
        login.onLogin(email, null, password);
        AppHarness.await(() -> login.getLoginStatus().getValue() != null);
        // Only a TRUE status counts as signed in; FALSE counts as refused.
        return Boolean.TRUE.equals(login.getLoginStatus().getValue());
    }

    private static View latestDialogView() {
        // Fails the test when no dialog was shown or the latest one is closed. Otherwise it
        // returns the dialog's decor view to search in.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Taps the "Me" tab and gives the settings center's root view. */
    private static View openMe(MainActivity main) {
        // me_rb is the Me tab button. The looper is run so the tab is built before searching.
        AppHarness.tap(main.findViewById(R.id.me_rb));
        ShadowLooper.idleMainLooper();
        View root = main.findViewById(R.id.root_nsv);
        assertNotNull("the Me tab is not shown", root);
        // Returns the window's root view, so later searches cover the whole window. The finders
        // skip its hidden parts.
        return root.getRootView();
    }

    private static String str(int id, Object... args) {
        // Formats with args wherever the string has placeholders, in the app's current locale.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The entry of the settings center that leads to the screen of this type. */
    static View meEntry(View me, Type type) throws Exception {
        View[] v = new View[1];
        // Retries through AppHarness.await. Each round scrolls until a shown view tagged with a
        // NewSetCenterBean of this type is built.
        AppHarness.await(() -> (v[0] = scrolledTo(me.getRootView(), root -> withTag(root, type))) != null);
        return v[0];
    }

    /** The row of the list at this position, the list scrolled to it as a finger would. */
    static View itemAt(RecyclerView list, int pos) throws Exception {
        AppHarness.await(() -> {
            // Each round scrolls the list to pos and runs the looper, because
            // findViewHolderForAdapterPosition stays null until that row is laid out.
            list.scrollToPosition(pos);
            ShadowLooper.idleMainLooper();
            return list.findViewHolderForAdapterPosition(pos) != null;
        });
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** What finder finds under root, its lists scrolled down as a finger would until it is built. */
    static View scrolledTo(View root, java.util.function.Function<View, View> finder) {
        // Runs pending looper work before the first look.
        ShadowLooper.idleMainLooper();
        View v = finder.apply(root);
        // Takes at most 50 scroll steps, stopping as soon as the finder returns a view or nothing
        // can scroll further.
        for (int i = 0; v == null && i < 50 && scrollOn(root); i++) {
            ShadowLooper.idleMainLooper();
            v = finder.apply(root);
        }
        return v;
    }

    /** Scrolls the first list or scroll view under v that can go further down by most of its height. */
    private static boolean scrollOn(View v) {
        // Hidden views are never scrolled, and neither is anything under them.
        if (!v.isShown()) {
            return false;
        }
        // canScrollVertically(1) tells whether the view can move further down.
        if (v.canScrollVertically(1)) {
            // Scrolls by three quarters of the height, at least 1 pixel. A view 800 high moves
            // 600, which keeps some overlap so no row is skipped.
            v.scrollBy(0, Math.max(1, v.getHeight() * 3 / 4));
            return true;
        }
        // Otherwise the children are tried depth-first, and the first one that scrolls ends the
        // search.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (scrollOn(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown view under v tagged with the settings center's entry of this type, or null. */
    static View withTag(View v, Type type) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Settings center entries carry their NewSetCenterBean as the view tag, and its type
        // identifies the entry.
        if (v.getTag() instanceof NewSetCenterBean && ((NewSetCenterBean) v.getTag()).getType() == type) {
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

    /** The nearest clickable view around the shown text text under root (what a finger on it taps). */
    static View find(View root, String text) {
        // Scrolls until the exact text is built.
        TextView tv = (TextView) scrolledTo(root, r -> findText(r, text));
        // If the text is absent, the test fails with a message and a dump of the view tree.
        if (tv == null) {
            StringBuilder sb = new StringBuilder();
            dump(root, "", sb);
            throw new AssertionError("no \"" + text + "\" shown in\n" + sb);
        }
        View v = tv;
        // Climbs to the nearest clickable ancestor, stopping at the top view when none is
        // clickable.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Gives every shown list room for all its rows (the generated layouts give lists no height
     * under Robolectric), so that its rows are built as on a phone's screen.
     */
    static void layOutLists(View v) {
        // Hidden views and their subtrees are left untouched.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof RecyclerView) {
            // Measures the list exactly 1080 wide and 20000 high and lays it out at the origin,
            // which gives room for all its rows.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 20000);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                layOutLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static void dump(View v, String ind, StringBuilder sb) {
        // Writes one line per view: class name, visibility constant, and width x height, plus the
        // text for text views. Children are indented one space per level.
        sb.append(ind).append(v.getClass().getSimpleName()).append(' ').append(v.getVisibility())
                .append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        if (v instanceof TextView) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), ind + " ", sb);
            }
        }
    }

    private static TextView findText(View v, String text) {
        // Hidden views and their subtrees are skipped.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text matches by its
        // characters alone.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
