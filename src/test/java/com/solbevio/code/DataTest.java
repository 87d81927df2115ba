/*
 * Tests the app's data layer under Robolectric: role switching and weight storage in DataEngine,
 * the database upgrade path in DBUtil, and the token header HttpsEngine sends, checked against an
 * in-process JDK HttpServer. Before each test, setUp clears the eight listed singletons through
 * reflection and then takes Robolectric's application as the context. After each test, tearDown
 * stops whichever server a test started. The role helper builds RoleInfo objects that differ only
 * in id and nickname, so a test can tell roles apart by id alone.
 */
package com.solbevio.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.code.business.JsonBusiness;
import com.solbevio.code.business.SyncBusiness;
import com.solbevio.code.db.DBUtil;
import com.solbevio.code.db.RoleDBUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.json.JsonCommonInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private Context context;
    /**
     * Only the two HttpsEngine tests assign this, so it stays null elsewhere and tearDown has
     * nothing to stop.
     */
    private HttpServer server;

    /** The app keeps one of each per process; each test is a new process to them. */
    public static void resetSingletons() throws Exception {
        // Each listed class must declare a static field named exactly "instance"; getDeclaredField
        // throws NoSuchFieldException otherwise, and setUp fails before the test body runs.
        for (Class<?> c : new Class<?>[]{DataEngine.class, PrefsUtil.class, DBUtil.class, RoleDBUtil.class,
                RoleDataDBUtil.class, HttpsEngine.class, SyncBusiness.class, JsonBusiness.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            // The null receiver is allowed because the field is static. Setting it to null drops
            // the object an earlier test left there, so the next getInstance has none to return.
            f.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Clearing comes first, so each getInstance in the test body builds its object with this
        // test's application.
        resetSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (server != null) {
            // A delay of zero stops the listener without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    /**
     * Account id, height, sex and birthday are fixed, so only the id and nickname distinguish two
     * roles.
     */
    private static RoleInfo role(int id, String name) {
        RoleInfo role = new RoleInfo();
        role.setId(id);
        role.setAccount_id(7);
        role.setNickname(name);
        role.setHeight(170);
        role.setSex("女");
        role.setBirthday("1990-01-01");
        return role;
    }

    @Test
    public void currentMainAndVisitorRolesSwitch() {
        DataEngine engine = DataEngine.getInstance(context);
        RoleInfo main = role(1, "main");
        RoleInfo member = role(2, "member");
        engine.setMainRole(main);
        // The current role is set apart from the main role, so getCurRole returns member (id 2)
        // even though main (id 1) is the main role.
        engine.setRole(member);
        assertEquals(2, engine.getCurRole().getId());
        assertTrue(engine.isMainRole(main));
        assertFalse(engine.isMainRole(member));

        engine.setVisitorRole(role(9, "guest"));
        // Switching to the visitor does not replace the stored role: switchToRole below brings
        // back id 2, and getCurRoleOrVisitor follows whichever mode is active.
        engine.switchToVisitor();
        assertTrue(engine.currentIsVisitor());
        assertEquals(9, engine.getCurRoleOrVisitor().getId());
        engine.switchToRole();
        assertFalse(engine.currentIsVisitor());
        assertEquals(2, engine.getCurRoleOrVisitor().getId());
    }

    @Test
    public void weightStoredThroughTheEngineIsTheRolesLastOne() {
        DataEngine engine = DataEngine.getInstance(context);
        RoleInfo member = role(2, "member");
        WeightEntity first = engine.onAddWeight(70f, "70.0", (byte) 0x01, member);
        // The times are set by hand so that the second weight is one day later than the first; the
        // assertions rely on that order.
        first.setWeight_time("2026-12-01 08:00:00");
        engine.storeRoleData(first);
        WeightEntity second = engine.onAddWeight(68.5f, "68.5", (byte) 0x01, member);
        second.setWeight_time("2026-12-02 08:00:00");
        engine.storeRoleData(second);

        // Expected to pick 68.5, the entry with the later time, and to keep role id 2 from
        // onAddWeight.
        WeightEntity last = engine.findLastWeightEntity(member);
        assertNotNull(last);
        assertEquals(68.5f, last.getWeight(), 0.001f);
        assertEquals(2, last.getRole_id());
        // A role with no stored weights gives null, not an exception.
        assertEquals(null, engine.findLastWeightEntity(role(3, "nobody")));
    }

    @Test
    public void upgradeFromVersion24KeepsTheWeightsAndAddsTheNewTables() throws Exception {
        DataEngine engine = DataEngine.getInstance(context);
        WeightEntity kept = engine.onAddWeight(80f, "80.0", (byte) 0x01, role(2, "member"));
        kept.setWeight_time("2026-11-30 07:00:00");
        engine.storeRoleData(kept);
        // Turn the file back into a version-24 one: the tables of version 25 were not there.
        SQLiteDatabase db = DBUtil.getInstance(context).getWritableDatabase();
        db.execSQL("drop table shared_food_data");
        db.execSQL("drop table sport_record");
        // setVersion writes SQLite's user_version, which the assertion below compares with
        // DBUtil.DB_VERSION after reopening.
        db.setVersion(24);
        DBUtil.getInstance(context).close();
        // Closing and then clearing the singletons makes the next getWritableDatabase open the
        // file anew and find version 24.
        resetSingletons();

        db = DBUtil.getInstance(context).getWritableDatabase();
        assertEquals(DBUtil.DB_VERSION, db.getVersion());
        // Both names are bound as parameters; a count of 2 means the upgrade created both dropped
        // tables again.
        try (Cursor c = db.rawQuery("select name from sqlite_master where type='table' and name in (?, ?)",
                new String[]{"shared_food_data", "sport_record"})) {
            assertEquals(2, c.getCount());
        }
        // The weight stored before the downgrade must still be there, so the upgrade has to keep
        // the existing weight rows.
        WeightEntity last = DataEngine.getInstance(context).findLastWeightEntity(role(2, "member"));
        assertEquals(80f, last.getWeight(), 0.001f);
    }

    @Test
    public void httpsEngineHandsTheEnvelopeBackAndSendsTheLoginToken() throws Exception {
        final List<String> tokens = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress when
        // building the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing header into the text "null", so the list records an
            // absent token as "null".
            tokens.add(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
            // Only a path ending in /login gets the body carrying the token t-123; every other
            // path gets an empty roles list.
            String body = exchange.getRequestURI().getPath().endsWith("/login")
                    ? "{\"code\":200,\"msg\":\"ok\",\"data\":{\"account\":{\"id\":7},\"token\":\"t-123\"}}"
                    : "{\"code\":200,\"msg\":\"ok\",\"data\":{\"roles\":[]}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        HttpsEngine.setWebIp("http://127.0.0.1:" + server.getAddress().getPort());
        HttpsEngine engine = HttpsEngine.getInstance();
        engine.iniHead(context);

        // The login request goes out before any token is known (the first entry is "null"). The
        // token in its answer must be sent on the next request.
        JsonCommonInfo login = engine.postHandle("/account/login", new HashMap<>(), "POST");
        assertEquals(200, login.getCode());
        JsonCommonInfo roles = engine.getHandle("/account/roles", "GET");
        assertEquals(200, roles.getCode());
        assertNotNull(roles.getData());
        assertEquals("null", tokens.get(0));
        assertEquals("t-123", tokens.get(1));
    }

    @Test
    public void httpsEngineSendsTheLoginTokenForPicturesOnlyToTheServersHost() throws Exception {
        final List<String> tokens = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            tokens.add(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
            byte[] bytes = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"account\":{\"id\":7},\"token\":\"t-123\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        int port = server.getAddress().getPort();
        HttpsEngine.setWebIp("http://127.0.0.1:" + port);
        HttpsEngine engine = HttpsEngine.getInstance();
        engine.iniHead(context);
        engine.postHandle("/account/login", new HashMap<>(), "POST");
        // The relative picture path is resolved against the server's URL and carries the token.
        engine.getBitmap("/icon/a.png", true);
        // An absolute URL on the server's own host and port also carries the token, even with the
        // flag false.
        engine.getBitmap("http://127.0.0.1:" + port + "/logo/b.png", false);
        // the same listener under another host name stands for an outside picture host
        engine.getBitmap("http://localhost:" + port + "/c.png", false);
        // The expected order is login, relative picture, same-host absolute URL, then the
        // localhost URL. The last one reaches the same listener but without the token, because its
        // host name differs.
        assertEquals(Arrays.asList("null", "t-123", "t-123", "null"), tokens);
    }
}
