/*
 * Drives the app's start-up, sign-up, sign-in, password reset and expired-session screens end to
 * end under Robolectric, against a StubServer that setUp starts fresh and tearDown stops for each
 * test. Each test starts a screen through AppHarness, fills fields with type, taps views, and gets
 * each screen a step opens from AppHarness.next. Codes the app mails are read back with
 * lastVericode, and what the server stored is read as JSON through records. The helpers entry,
 * logIn and answerLoginDialogs set the consent flag, walk the sign-in screens and clear the
 * dialogs a sign-in tap may raise.
 */
package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.solbevio.btcontrol.activity.InitActivity;
import com.solbevio.btcontrol.activity.EmailHelpActivity;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.setting.LoginProblemFeedBackActivity;
import com.solbevio.btcontrol.new_account.NewBMIAreaSelectActivity;
import com.solbevio.btcontrol.new_account.NewChangePwdActivity;
import com.solbevio.btcontrol.new_account.NewForgetPwdActivity;
import com.solbevio.btcontrol.new_account.NewForgetPwdCodeActivity;
import com.solbevio.btcontrol.new_account.NewCreateUserInfoActivity;
import com.solbevio.btcontrol.new_account.NewCreateUserInfoUnitActivity;
import com.solbevio.btcontrol.new_account.NewLoginActivity;
import com.solbevio.btcontrol.new_account.NewLoginEntryActivity;
import com.solbevio.btcontrol.new_account.NewRegister1Activity;
import com.solbevio.btcontrol.new_account.NewRegisterCodeActivity;
import com.solbevio.btcontrol.new_account.NewRegisterPwdActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The launcher, sign-up, sign-in and password reset, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Stub backend for the running test, replaced before every test; tests seed accounts on it and
     * read back mailed codes, stored records and uploaded keys from it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.stop(server);
    }

    @Test
    public void firstStartAsksForConsentThenOpensTheSignInChoice() throws Exception {
        // setup() takes the launcher through create, start and resume, so the consent dialog is
        // already the latest dialog when the next line reads it.
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        AppHarness.tap(consent.findViewById(R.id.agree_tv));
        // Agreeing must open the sign-in choice, and the next check requires the launcher to
        // finish rather than stay below it.
        AppHarness.next(init, NewLoginEntryActivity.class);
        assertTrue(init.isFinishing());
    }

    @Test
    public void aSignedUpUserStartsOnTheMainScreen() throws Exception {
        // signedUpUser is called before the start so the app begins with that account signed in
        // and can land on MainActivity directly.
        AppHarness.signedUpUser(server, "ann@example.com", "secret1");
        MainActivity main = AppHarness.startApp(MainActivity.class);
        assertEquals(MainActivity.class, main.getClass());
    }

    /**
     * Sets the whole text in one call, not by key events; the cast throws ClassCastException if
     * the id does not name an EditText.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Consent given earlier, nobody signed in: the start lands on the sign-in choice. */
    private NewLoginEntryActivity entry() throws Exception {
        // Stores the consent flag first, so every test built on entry() begins past the consent
        // step that the first test covers.
        PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).setPrivacyAgreementStatus(true);
        return AppHarness.startApp(NewLoginEntryActivity.class);
    }

    @Test
    public void signUpWithEmailRunsTheWizardToTheMainScreen() throws Exception {
        NewLoginEntryActivity entry = entry();
        AppHarness.tap(entry.findViewById(R.id.email_sign_up_view));
        NewRegister1Activity email = AppHarness.next(entry, NewRegister1Activity.class);
        type(email, R.id.register1_emil_tv, "dan@example.com");
        AppHarness.tap(email.findViewById(R.id.next_tv));

        NewRegisterCodeActivity code = AppHarness.next(email, NewRegisterCodeActivity.class);
        // Each of the four boxes takes one character of the code the server last mailed to this
        // address, in order: for a code "4821" the first box gets "4" and the fourth "1";
        // substring(i, i + 1) needs at least four characters.
        String sent = server.lastVericode("dan@example.com");
        int[] boxes = {R.id.code_one_tv, R.id.code_two_tv, R.id.code_three_tv, R.id.code_foure_tv};
        for (int i = 0; i < 4; i++) {
            type(code, boxes[i], sent.substring(i, i + 1));
        }
        AppHarness.tap(code.findViewById(R.id.next_code_tv));

        NewRegisterPwdActivity pwd = AppHarness.next(code, NewRegisterPwdActivity.class);
        type(pwd, R.id.pwd_et, "secret1");
        AppHarness.tap(pwd.findViewById(R.id.next_pwd_tv));
        // the terms are agreed to in the dialog that the first tap shows
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv));
        // The save dialog appears only after the agreed terms lead on, so the test waits for a
        // latest dialog holding save_tv instead of tapping at once, which would find the terms
        // dialog again.
        AppHarness.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.save_tv) != null);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.save_tv));

        NewCreateUserInfoUnitActivity units = AppHarness.next(pwd, NewCreateUserInfoUnitActivity.class);
        // One choice is tapped in each unit group; the asserts at the end read them back as the
        // account's weight and length units and the stored volume unit.
        AppHarness.tap(units.findViewById(R.id.unit_lb));
        AppHarness.tap(units.findViewById(R.id.in_rb));
        AppHarness.tap(units.findViewById(R.id.us_ounce_rb));
        AppHarness.tap(units.findViewById(R.id.user_info_next_tv));
        NewCreateUserInfoActivity profile = AppHarness.next(units, NewCreateUserInfoActivity.class);
        // The sex choice and the nickname set here are read back from the main role after the
        // wizard ends.
        AppHarness.tap(profile.findViewById(R.id.female_rb));
        type(profile, R.id.nike_name_et, "Dan");
        AppHarness.tap(profile.findViewById(R.id.user_info_next_tv));
        NewBMIAreaSelectActivity area = AppHarness.next(profile, NewBMIAreaSelectActivity.class);
        AppHarness.tap(area.findViewById(R.id.user_info_next_tv));
        AppHarness.next(area, MainActivity.class);

        // The engine's current account must be the one the server created for this address, which
        // ties the finished wizard to a real sign-in.
        DataEngine engine = DataEngine.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(server.accountId("dan@example.com"), engine.getAccount().getId());
        assertEquals("Dan", engine.getMainRole().getNickname());
        // the choices tapped on the unit and profile steps are the ones stored
        assertEquals(1401, engine.getAccount().getWeight_unit());
        assertEquals(1401, engine.getAccount().getLength_unit());
        assertEquals(1405, PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).getIntVolumeUnit());
        assertEquals("\u5973", engine.getMainRole().getSex());

        // logging out and in again goes straight to Home, with the same one member and her lb
        engine.loginOut();
        // logIn starts again from the sign-in choice; the role count read from the server
        // afterwards must be 1, so signing in again reuses the wizard's member instead of adding
        // one.
        logIn("dan@example.com", "secret1");
        assertEquals("Dan", engine.getMainRole().getNickname());
        assertEquals(1, JsonParser.parseString(server.records(engine.getAccount().getId(), "role")).getAsJsonArray().size());
        assertEquals(1401, engine.getWeightUnit());
    }

    /**
     * Walks from a consent-given start through the sign-in screen to Main, answering any save or
     * terms dialog; because entry() starts a new sign-in choice it can follow straight after
     * loginOut.
     */
    private MainActivity logIn(String email, String password) throws Exception {
        NewLoginEntryActivity entry = entry();
        AppHarness.tap(entry.findViewById(R.id.login_view));
        NewLoginActivity login = AppHarness.next(entry, NewLoginActivity.class);
        type(login, R.id.email_et, email);
        type(login, R.id.pwd_et, password);
        AppHarness.tap(login.findViewById(R.id.login));
        answerLoginDialogs();
        return AppHarness.next(login, MainActivity.class);
    }

    @Test
    public void logInWithEmailAndPasswordOpensTheMainScreen() throws Exception {
        AppHarness.signedUpUser(server, "eve@example.com", "secret1");
        DataEngine.getInstance(RuntimeEnvironment.getApplication()).loginOut();
        NewLoginEntryActivity entry = entry();
        AppHarness.tap(entry.findViewById(R.id.login_view));
        NewLoginActivity login = AppHarness.next(entry, NewLoginActivity.class);
        type(login, R.id.email_et, "eve@example.com");
        type(login, R.id.pwd_et, "wrong1");
        AppHarness.tap(login.findViewById(R.id.login));
        answerLoginDialogs();
        // The refusal toast is awaited, not read at once, since the sign-in answer arrives after
        // the tap; its text must equal error_msg_101 exactly.
        String refused = login.getString(R.string.error_msg_101);
        AppHarness.await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // Retrying on the same screen with the right password must reach Main, so a refused
        // attempt leaves the screen usable.
        type(login, R.id.pwd_et, "secret1");
        AppHarness.tap(login.findViewById(R.id.login));
        answerLoginDialogs();
        AppHarness.next(login, MainActivity.class);
        assertEquals("eve@example.com", DataEngine.getInstance(RuntimeEnvironment.getApplication()).getAccount().getEmail());
    }

    /** Keeps the sign-in on this phone and agrees to the terms, when the screen asks. */
    private static void answerLoginDialogs() {
        // At most two dialogs are answered, each time the latest one; the loop returns early when
        // none is showing, so it does nothing after a sign-in that raises neither. A showing
        // dialog with neither button is left alone, and the second pass meets it again.
        for (int i = 0; i < 2; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) {
                return;
            }
            if (d.findViewById(R.id.save_tv) != null) {
                AppHarness.tap(d.findViewById(R.id.save_tv));
            } else if (d.findViewById(R.id.agree_tv) != null) {
                AppHarness.tap(d.findViewById(R.id.agree_tv));
            }
        }
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        AppHarness.signedUpUser(server, "fay@example.com", "secret1");
        DataEngine.getInstance(RuntimeEnvironment.getApplication()).loginOut();
        NewLoginEntryActivity entry = entry();
        AppHarness.tap(entry.findViewById(R.id.login_view));
        NewLoginActivity login = AppHarness.next(entry, NewLoginActivity.class);
        type(login, R.id.email_et, "fay@example.com");
        // With the address already typed, the forgot link opens a choice dialog; find_pwd_bt leads
        // to the reset screens, while the login-problem test uses feedback_bt from the same
        // dialog.
        AppHarness.tap(login.findViewById(R.id.forget_pwd_tv));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.find_pwd_bt));
        NewForgetPwdActivity forgot = AppHarness.next(login, NewForgetPwdActivity.class);
        AppHarness.tap(forgot.findViewById(R.id.next_forget_pwd_tv));
        NewForgetPwdCodeActivity code = AppHarness.next(forgot, NewForgetPwdCodeActivity.class);
        // The reset code is read from the server for this address and typed one character per box,
        // as in the sign-up wizard.
        String sent = server.lastVericode("fay@example.com");
        int[] boxes = {R.id.code_one_tv, R.id.code_two_tv, R.id.code_three_tv, R.id.code_foure_tv};
        for (int i = 0; i < 4; i++) {
            type(code, boxes[i], sent.substring(i, i + 1));
        }
        AppHarness.tap(code.findViewById(R.id.next_code_tv));
        NewChangePwdActivity change = AppHarness.next(code, NewChangePwdActivity.class);
        type(change, R.id.input_new_pwd_et, "newpass1");
        // The two entries differ, so the tap must be refused with the mismatch toast; the check is
        // made right after the tap and no new screen is awaited.
        type(change, R.id.input_report_new_pwd_et, "newpass2");
        AppHarness.tap(change.findViewById(R.id.sure_change_pwd_tv));
        assertEquals(change.getString(R.string.two_password_is_not_same), ShadowToast.getTextOfLatestToast());
        type(change, R.id.input_report_new_pwd_et, "newpass1");
        AppHarness.tap(change.findViewById(R.id.sure_change_pwd_tv));
        // A successful change returns to the sign-in screen rather than signing in.
        AppHarness.next(change, NewLoginActivity.class);

        // the new password signs in; the old one no longer does
        com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel check =
                new com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel(RuntimeEnvironment.getApplication());
        // Both checks use fresh view models outside any screen: onLogin with a null second
        // argument, then a wait until the login status holds a value; TRUE is expected for the new
        // password, FALSE with error code 101 for the old one.
        check.onLogin("fay@example.com", null, "newpass1");
        AppHarness.await(() -> check.getLoginStatus().getValue() != null);
        assertEquals(Boolean.TRUE, check.getLoginStatus().getValue());
        com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel old =
                new com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel(RuntimeEnvironment.getApplication());
        old.onLogin("fay@example.com", null, "secret1");
        AppHarness.await(() -> old.getLoginStatus().getValue() != null);
        assertEquals(Boolean.FALSE, old.getLoginStatus().getValue());
        assertEquals(101, old.getErrorCode());
    }

    @Test
    public void anUnknownAddressAtLogInIsOfferedTheSignUp() throws Exception {
        NewLoginEntryActivity entry = entry();
        AppHarness.tap(entry.findViewById(R.id.login_view));
        NewLoginActivity login = AppHarness.next(entry, NewLoginActivity.class);
        type(login, R.id.email_et, "gus@example.com");
        type(login, R.id.pwd_et, "secret1");
        AppHarness.tap(login.findViewById(R.id.login));
        answerLoginDialogs();
        // For an address the server does not know, a confirm dialog with sure_tv follows the
        // sign-in answer; confirming must carry the typed address into the sign-up screen and
        // leave no account signed in, its id at or below zero.
        AppHarness.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv) != null);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        NewRegister1Activity signUp = AppHarness.next(login, NewRegister1Activity.class);
        assertEquals("gus@example.com", ((EditText) signUp.findViewById(R.id.register1_emil_tv)).getText().toString());
        assertTrue(DataEngine.getInstance(RuntimeEnvironment.getApplication()).getAccount().getId() <= 0);
    }

    @Test
    public void theCodeScreenOpensTheMailHelp() throws Exception {
        NewLoginEntryActivity entry = entry();
        AppHarness.tap(entry.findViewById(R.id.email_sign_up_view));
        NewRegister1Activity email = AppHarness.next(entry, NewRegister1Activity.class);
        type(email, R.id.register1_emil_tv, "lee@example.com");
        AppHarness.tap(email.findViewById(R.id.next_tv));
        NewRegisterCodeActivity code = AppHarness.next(email, NewRegisterCodeActivity.class);
        // The resend link's dialog offers help; the help screen counts as loaded once its list
        // adapter has at least one row.
        AppHarness.tap(code.findViewById(R.id.get_code_agin_tv));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.help));
        EmailHelpActivity help = AppHarness.next(code, EmailHelpActivity.class);
        androidx.recyclerview.widget.RecyclerView list = help.findViewById(R.id.data_list);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void anExpiredSessionAsksToSignInAgain() throws Exception {
        AppHarness.signedUpUser(server, "max@example.com", "secret1");
        // the server no longer knows the session (it expired there)
        PrefsUtil prefs = PrefsUtil.getInstance(RuntimeEnvironment.getApplication());
        // The stored head info is read, its token replaced and saved back before Main starts, so
        // the first call the app makes carries a token the server refuses.
        com.solbevio.mode.HeadInfo head = prefs.getHeadInfo();
        head.setToken("expired");
        prefs.setHeadInfo(head);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        // the first call the server refuses sends the user to the expired-session screen
        com.solbevio.view.utils.TokenActivity expired = AppHarness.next(main, com.solbevio.view.utils.TokenActivity.class);
        // it tells the user why, and its button says what it does
        assertTrue(((android.widget.TextView) expired.findViewById(R.id.content_tv)).getText().toString().contains("expired. Please log in again"));
        // The button is found by its visible text, which also checks that its label reads "Log
        // in".
        AppHarness.tapText(expired.getWindow().getDecorView(), "Log in");
        AppHarness.next(expired, NewLoginActivity.class);
    }

    @Test
    public void googleSignInOpensTheAccountOfItsAddress() throws Exception {
        NewLoginEntryActivity entry = entry();
        AppHarness.tap(entry.findViewById(R.id.google_login_view));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv));
        // the sign-in library starts its sign-in screen; Google's app hands the chosen account back
        Intent signIn = Shadows.shadowOf(entry).getNextStartedActivity();
        // The started intent is checked to target the library's SignInHubActivity, and it is
        // reused below as the request the result answers.
        assertEquals(SignInHubActivity.class.getName(), signIn.getComponent().getClassName());
        // (the account built by the library's own factory, handed back under the keys the library reads)
        GoogleSignInAccount account = GoogleSignInAccount.zaa("108412", null, "hal@example.com", "Hal Moss",
                "Hal", "Moss", null, System.currentTimeMillis() / 1000 + 3600, "108412", new java.util.HashSet<>());
        Intent result = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // receiveResult hands the built intent to the entry screen with RESULT_OK as the answer to
        // that request, as if the library's screen had finished.
        Shadows.shadowOf(entry).receiveResult(signIn, Activity.RESULT_OK, result);

        // the account of that address is opened at the server and signed in; the first-run units come next
        AppHarness.next(entry, NewCreateUserInfoUnitActivity.class);
        DataEngine engine = DataEngine.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(server.accountId("hal@example.com"), engine.getAccount().getId());
        assertEquals("hal@example.com", engine.getAccount().getEmail());
        // Besides the id and address, the engine must mark the current account as a Google one.
        assertTrue(engine.isCurrentGoogleAccount());
    }

    @Test
    public void aLoginProblemIsReportedWithATemporarySession() throws Exception {
        NewLoginEntryActivity entry = entry();
        AppHarness.tap(entry.findViewById(R.id.login_view));
        NewLoginActivity login = AppHarness.next(entry, NewLoginActivity.class);
        AppHarness.tap(login.findViewById(R.id.forget_pwd_tv));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.feedback_bt));
        LoginProblemFeedBackActivity report = AppHarness.next(login, LoginProblemFeedBackActivity.class);
        type(report, R.id.feed_back_content, "No code mail comes");
        type(report, R.id.email_et, "ivy@example.com");
        // Routing the cloud hosts to the stub server must happen before the send tap, so the log
        // upload made by the send reaches the server where uploadedKeys can list it.
        AppHarness.routeCloudHosts(server);
        AppHarness.tap(report.findViewById(R.id.feed_back_send));

        // the report is kept, then the zipped app log is to go up: the server hands out its upload token
        AppHarness.await(() -> server.records(0, "uploadToken").contains("okok/log/"));
        // The report is sent without a signed-in account, so its records are read under id 0; the
        // first kept item must carry the typed content and contact, with type "8".
        JsonArray kept = JsonParser.parseString(server.records(0, "feedback")).getAsJsonArray();
        JsonObject feedback = kept.get(0).getAsJsonObject();
        assertEquals("No code mail comes", feedback.get("content").getAsString());
        assertEquals("ivy@example.com", feedback.get("contact").getAsString());
        assertEquals("8", feedback.get("type").getAsString());
        // the zipped log lands in the cloud store under that key, and the screen ends the send
        AppHarness.await(() -> server.uploadedKeys().stream().anyMatch(k -> k.startsWith("okok/log/")));
        // Waiting until the send button is enabled again ties the end of the test to the screen
        // finishing the whole send.
        AppHarness.await(() -> report.findViewById(R.id.feed_back_send).isEnabled());
    }

    /** Back from the password screen to the code screen, a code box typed anew still lets "Next" go on. */
    @Test
    public void theCodeScreenReturnedToFromThePasswordScreenTakesACorrectedBox() throws Exception {
        NewLoginEntryActivity entry = entry();
        AppHarness.tap(entry.findViewById(R.id.email_sign_up_view));
        NewRegister1Activity email = AppHarness.next(entry, NewRegister1Activity.class);
        type(email, R.id.register1_emil_tv, "kim@example.com");
        AppHarness.tap(email.findViewById(R.id.next_tv));
        NewRegisterCodeActivity code = AppHarness.next(email, NewRegisterCodeActivity.class);
        String sent = server.lastVericode("kim@example.com");
        int[] boxes = {R.id.code_one_tv, R.id.code_two_tv, R.id.code_three_tv, R.id.code_foure_tv};
        for (int i = 0; i < 4; i++) {
            type(code, boxes[i], sent.substring(i, i + 1));
        }
        AppHarness.tap(code.findViewById(R.id.next_code_tv));
        NewRegisterPwdActivity pwd = AppHarness.next(code, NewRegisterPwdActivity.class);
        // the code screen goes to the back while the password screen shows, and comes back on back
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, code, "performPause");
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, code, "performStop",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false), org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "stop"));
        // Back on the password screen comes before the code screen's restart and resume, the order
        // in which a return to the front happens.
        pwd.onBackPressed();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, code, "performRestart",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, code, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false), org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "resume"));
        // Idling the main looper runs whatever the restart and resume posted, so the box edits
        // below act on the screen in its resumed state.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The last box is emptied and then given the fourth character again, as a user correcting
        // it would; Next must be enabled afterwards.
        type(code, boxes[3], "");
        type(code, boxes[3], sent.substring(3));
        assertTrue(code.findViewById(R.id.next_code_tv).isEnabled());
    }
}
