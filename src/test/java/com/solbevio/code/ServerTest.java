/*
 * Drives the app's own client code against a StubServer: the login and register view-models,
 * ApiImpl, HttpsEngine and SyncBusiness. Before each test, setUp clears the singletons, starts the
 * server on a free port and points HttpsEngine at its base URL; tearDown stops the server. Answers
 * are delivered on the main looper, so the await helper keeps running that looper until a
 * condition holds, or fails after 15 seconds. The tests cover account data after login, a refused
 * password, a rejected token, and weights that sync up and come back down after a fresh install.
 */
package com.solbevio.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel;
import com.solbevio.btcontrol.new_account.viewmodel.NewRegisterViewModel;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.business.SyncBusiness;
import com.solbevio.code.db.DBUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.HeadInfo;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The app's own client code (view-models, ApiImpl, HttpsEngine, SyncBusiness) against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private Application context;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        DataTest.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose the port; getBaseUrl then reports the address actually
        // bound.
        server = StubServer.start(0);
        server.setQuiet(true);
        HttpsEngine.setWebIp(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper (where ApiImpl delivers answers) until the condition holds. */
    private static void await(Callable<Boolean> done) throws Exception {
        // The 15000 ms budget bounds every wait; fail throws an AssertionError, which ends the
        // loop and the test.
        long until = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > until) {
                fail("timed out");
            }
            // Running the main looper delivers callbacks that ApiImpl posted there. The short
            // sleep gives the other threads time to finish the request before the next check.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private NewLoginViewModel registerAndLogin(String email, String password) throws Exception {
        NewRegisterViewModel register = new NewRegisterViewModel(context);
        register.register(email, password);
        // The status is set to true or false only once the server has answered. On failure, the
        // error message becomes the assertion text.
        await(() -> register.getRegisterStatus().getValue() != null);
        assertTrue(register.getErrorMsg(), register.getRegisterStatus().getValue());
        return login(email, password);
    }

    private NewLoginViewModel login(String email, String password) throws Exception {
        NewLoginViewModel login = new NewLoginViewModel(context);
        login.onLogin(email, null, password);
        // Returns on any result, true or false, so each caller checks the login status itself.
        await(() -> login.getLoginStatus().getValue() != null);
        return login;
    }

    @Test
    public void registerThenLoginLandsTheServersAccountInTheDataEngine() throws Exception {
        NewLoginViewModel login = registerAndLogin("ann@example.com", "secret1");
        assertTrue(login.getLoginStatus().getValue());
        // The account id that DataEngine holds after login must equal the id the server assigned
        // to this email.
        assertEquals(server.accountId("ann@example.com"), DataEngine.getInstance(context).getAccount().getId());
        assertEquals("ann@example.com", DataEngine.getInstance(context).getAccount().getEmail());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheMessageTheAppShows() throws Exception {
        registerAndLogin("bob@example.com", "secret1");
        NewLoginViewModel login = login("bob@example.com", "wrong");
        assertEquals(Boolean.FALSE, login.getLoginStatus().getValue());
        // The view-model exposes the code from the failed login, and its message must be the app's
        // string resource for code 101.
        assertEquals(101, login.getErrorCode());
        assertEquals(context.getString(R.string.error_msg_101), login.getErrorMsg());
    }

    @Test
    public void unknownTokenReachesOnTokenOver() throws Exception {
        PrefsUtil prefs = PrefsUtil.getInstance(context);
        HeadInfo head = prefs.getHeadInfo();
        // The stored token is swapped for one the server never issued before ApiImpl is built, so
        // the next request sends it.
        head.setToken("no-such-token");
        prefs.setHeadInfo(head);
        final int[] tokenOver = {0};
        final int[] failureCode = {0};
        // This anonymous subclass counts onTokenOver calls instead of running the app's own
        // reaction.
        ApiImpl api = new ApiImpl(context) {
            @Override
            protected void onTokenOver() {
                tokenOver[0]++;
            }
        };
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                fail("a stale token was accepted");
            }

            @Override
            public void onFailure(String msg, int code) {
                failureCode[0] = code;
            }
        });
        api.getRoles();
        await(() -> failureCode[0] != 0);
        // The rejected request must reach the listener with code 2 and call onTokenOver exactly
        // once.
        assertEquals(2, failureCode[0]);
        assertEquals(1, tokenOver[0]);
    }

    @Test
    public void weightsPushedBySyncBusinessComeBackOnASecondInstall() throws Exception {
        // the profile made as the first-run screens make it (the app's own view-model)
        com.solbevio.btcontrol.AppHarness.signedUpUser(server, "cat@example.com", "secret1");
        DataEngine engine = DataEngine.getInstance(context);
        // One-element arrays let the lambdas below capture values that are effectively final.
        final RoleInfo[] role = {engine.getMainRole()};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // The two times are two days and one day before now, formatted as the app stores weight
        // times. They later serve as lookup keys.
        String[] times = {format.format(new Date(System.currentTimeMillis() - 2 * 86_400_000L)),
                format.format(new Date(System.currentTimeMillis() - 86_400_000L))};
        float[] weights = {61.5f, 60.8f};
        for (int i = 0; i < 2; i++) {
            WeightEntity w = engine.onAddWeight(weights[i], String.valueOf(weights[i]), (byte) 0x01, role[0]);
            w.setWeight_time(times[i]);
            engine.storeRoleData(w);
        }
        final int roleId = role[0].getId();
        // syncRoleData uploads the rows. The wait ends once no unsynced rows remain for this role.
        SyncBusiness.getInstance(context).syncRoleData();
        await(() -> engine.findUnSyncRoleDatasByRoleId(roleId).isEmpty());

        // A second install: no database, no preferences, a new process.
        DBUtil.getInstance(context).close();
        // Deleting the database file, clearing the preferences with a synchronous commit and
        // resetting the singletons together leave no local trace of the account.
        context.deleteDatabase(DBUtil.DB_NAME);
        context.getSharedPreferences(PrefsUtil.SP_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        DataTest.resetSingletons();
        // Checks the precondition: the first weight is gone locally before logging in again.
        assertEquals(null, RoleDataDBUtil.getInstance(context).findRoleDataByRoleIdAndTime(roleId, times[0]));

        assertTrue(login("cat@example.com", "secret1").getLoginStatus().getValue());
        RoleDataDBUtil db = RoleDataDBUtil.getInstance(context);
        // After login, the app must download both weights by itself; the wait succeeds only when
        // both times are found.
        await(() -> db.findRoleDataByRoleIdAndTime(roleId, times[0]) != null
                && db.findRoleDataByRoleIdAndTime(roleId, times[1]) != null);
        for (int i = 0; i < 2; i++) {
            WeightEntity back = db.findRoleDataByRoleIdAndTime(roleId, times[i]);
            assertNotNull(back);
            assertEquals(weights[i], back.getWeight(), 0.001f);
            // A positive id shows that each downloaded row was inserted into the local table.
            assertTrue(back.getId() > 0);
        }
    }
}
