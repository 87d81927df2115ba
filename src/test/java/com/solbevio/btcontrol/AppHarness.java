package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.solbevio.btcontrol.activity.InitActivity;
import com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel;
import com.solbevio.btcontrol.new_account.viewmodel.NewRegisterViewModel;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.AccountInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * The app as a user meets it, for the job tests: a fresh process (the app's singletons dropped),
 * the stand-in server with the app's server setting pointed at it, the launcher started as the
 * system starts it, and each screen the app starts built and shown in turn.
 */
public final class AppHarness {
    private static List<Field> singletons;
    private static final java.util.Set<String> cloudSettings = new java.util.HashSet<>();

    private AppHarness() {
    }

    /** A new process for the app's singletons, and the stand-in server on a free port. */
    public static StubServer startServer() throws Exception {
        settle(3000);
        resetSingletons();
        StubServer server = StubServer.start(0);
        server.setQuiet(true);
        HttpsEngine.setWebIp(server.getBaseUrl());
        return server;
    }

    /**
     * Sends the app's fixed cloud hosts to the stand-in server through JVM settings (no app change):
     * the plain-http picture hosts are served from server.putMedia, and the cloud file store's
     * HTTPS hosts, which the upload SDK reaches, keep what is uploaded (server.uploaded).
     */
    public static void routeCloudHosts(StubServer server) throws IOException {
        Map<String, String> settings = server.cloudHostSettings();
        cloudSettings.addAll(settings.keySet());
        settings.forEach(System::setProperty);
    }

    /**
     * Ends a test: the stand-in server stops, the app's threads end their work, and what they
     * posted to the main thread runs while this test's app still stands (not in the next test's).
     */
    public static void stop(StubServer server) throws InterruptedException {
        cloudSettings.forEach(System::clearProperty);
        cloudSettings.clear();
        for (Object root : (List<?>) org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews")) {
            stopRipples((View) root);
        }
        server.stop();
        settle(3000);
        try {
            ShadowLooper.idleMainLooper();
        } catch (RuntimeException | AssertionError e) {
            // the app's own leftover work failing as its process ends
        }
    }

    /**
     * Stops the search screens' ripples: a real-time Timer adds a ripple animation every second, so a
     * screen left standing would keep the next test's looper busy with frames for ever.
     */
    private static void stopRipples(View v) {
        if (v instanceof com.solbevio.view.RippleView) {
            ((com.solbevio.view.RippleView) v).stopRipple();
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                stopRipples(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * Lets the app's work that the last test left running in other threads end first (at most
     * maxMs), so that it does not make the next test's singletons or rows.
     */
    private static void settle(long maxMs) throws InterruptedException {
        long until = System.currentTimeMillis() + maxMs;
        int quiet = 0;
        while (quiet < 2 && System.currentTimeMillis() < until) {
            boolean busy = false;
            for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                if (t.getKey() == Thread.currentThread() || t.getKey().getState() != Thread.State.RUNNABLE) {
                    continue;
                }
                for (StackTraceElement f : t.getValue()) {
                    busy |= f.getClassName().startsWith("com.solbevio.") || f.getClassName().startsWith("com.pelvitec.");
                }
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(50);
        }
    }

    /** Drops every "instance"/"sInstance" singleton of the app, as a new process would start without them. */
    public static void resetSingletons() throws Exception {
        if (singletons == null) {
            singletons = findSingletons();
        }
        for (Field f : singletons) {
            f.set(null, null);
        }
        // the event bus too: an event still pending from the last process would hold up the next
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // and the in-app broadcasts: the Homes of earlier tests, never destroyed, would still get this
        // process's UPDATE_DATA_FNISH and take its once-a-minute loads (the operation popups)
        Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // and the app's LiveDataBus channels: the weighing screens of earlier tests, never destroyed,
        // would still take this process's ADD_ROLE_ACTION
        Field channels = com.solbevio.code.msgline.LiveDataBus.class.getDeclaredField("bus");
        channels.setAccessible(true);
        ((Map<?, ?>) channels.get(com.solbevio.code.msgline.LiveDataBus.get())).clear();
        // and the view-model factory, which keeps the Application (data folder, prefs, database) it was first given
        Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    private static List<Field> findSingletons() throws IOException {
        Pattern javaDecl = Pattern.compile("private\\s+static\\s+(?:volatile\\s+)?(\\w+)\\s+(instance|sInstance)\\b");
        Pattern kotlinDecl = Pattern.compile("var\\s+(instance|sInstance)\\s*:\\s*(\\w+)\\?");
        Pattern pkg = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
        List<Field> fields = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(Paths.get("src/main/java"))) {
            files = walk.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
                    .collect(java.util.stream.Collectors.toList());
        }
        for (Path p : files) {
            String src = new String(Files.readAllBytes(p), java.nio.charset.StandardCharsets.UTF_8);
            String cls = p.getFileName().toString().replaceAll("\\.(java|kt)$", "");
            Matcher m = javaDecl.matcher(src);
            String name = null;
            while (m.find()) {
                if (m.group(1).equals(cls)) {
                    name = m.group(2);
                }
            }
            Matcher k = kotlinDecl.matcher(src);
            while (name == null && k.find()) {
                if (k.group(2).equals(cls)) {
                    name = k.group(1);
                }
            }
            Matcher pm = pkg.matcher(src);
            if (name == null || !pm.find()) {
                continue;
            }
            try {
                Class<?> c = Class.forName(pm.group(1) + "." + cls, false, AppHarness.class.getClassLoader());
                Field f = c.getDeclaredField(name);
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                // a file left out of the build (NOT_BUILT.txt), or a field of another name
            }
        }
        return fields;
    }

    /** Runs the main looper (where the app delivers server answers) until the condition holds. */
    public static void await(Callable<Boolean> done) throws Exception {
        long until = System.currentTimeMillis() + 60000;
        while (!done.call()) {
            if (System.currentTimeMillis() > until) {
                fail("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * A user who signed up earlier on this phone: the account made and signed in through the
     * app's own view-models, and the first-run answers (units, profile, BMI region) stored as the
     * sign-up screens store them.
     */
    public static void signedUpUser(StubServer server, String email, String password) throws Exception {
        NewRegisterViewModel register = new NewRegisterViewModel(RuntimeEnvironment.getApplication());
        register.register(email, password);
        await(() -> register.getRegisterStatus().getValue() != null);
        NewLoginViewModel login = new NewLoginViewModel(RuntimeEnvironment.getApplication());
        login.onLogin(email, null, password);
        await(() -> login.getLoginStatus().getValue() != null);
        assertEquals(login.getErrorMsg(), Boolean.TRUE, login.getLoginStatus().getValue());
        DataEngine engine = DataEngine.getInstance(RuntimeEnvironment.getApplication());
        AccountInfo account = engine.getAccount();
        account.setWeight_unit(1400);
        account.setLength_unit(1400);
        engine.setAccount(account);
        engine.setWeightUnit(1400);
        engine.setLengthUnit(1400);
        // kept on the account server-side too, as the device screen's unit call keeps them
        boolean[] unitsSaved = {false};
        com.solbevio.code.business.ApiImpl api = new com.solbevio.code.business.ApiImpl(RuntimeEnvironment.getApplication());
        api.setApiImplListener(new com.solbevio.code.listener.ApiImplListener() {
            @Override
            public void onSuccess(Object data, java.lang.reflect.Type type) {
                unitsSaved[0] = true;
            }

            @Override
            public void onFailure(String msg, int code) {
                fail(msg);
            }
        });
        api.updateUnit(1400, 1400);
        await(() -> unitsSaved[0]);
        com.solbevio.btcontrol.new_account.viewmodel.NewCreateUserInfoViewModel profile =
                new com.solbevio.btcontrol.new_account.viewmodel.NewCreateUserInfoViewModel(RuntimeEnvironment.getApplication());
        profile.onCreateRole("Ann", "\u5973", "1990-05-01", 170);
        await(() -> profile.getCreateUserStatus().getValue() != null);
        assertEquals(profile.getErrorMsg(), Boolean.TRUE, profile.getCreateUserStatus().getValue());
        PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).setPrivacyAgreementStatus(true);
        PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).setBmiStrange(com.solbevio.code.bean.Area.DEFAULT.toString());
    }

    /** Starts the launcher as the system does, and follows the screens it opens until cls is shown. */
    public static <T extends Activity> T startApp(Class<T> cls) throws Exception {
        Activity current = Robolectric.buildActivity(InitActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        for (int i = 0; i < 5 && !cls.isInstance(current); i++) {
            current = next(current, Activity.class);
        }
        assertEquals(cls, current.getClass());
        return cls.cast(current);
    }

    /** The screen that from started last, built and shown as the system would; it must be a cls. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        // the app may start it after a server answer or a background load
        Intent[] started1 = {null};
        await(() -> {
            started1[0] = Shadows.shadowOf(from).getNextStartedActivity();
            if (started1[0] == null) {
                started1[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return started1[0] != null;
        });
        Intent intent = started1[0];
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        Class<?> started = Class.forName(intent.getComponent().getClassName());
        if (!cls.isAssignableFrom(started)) {
            fail(from.getClass().getSimpleName() + " started " + started.getSimpleName() + ", not " + cls.getSimpleName());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) started;
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return cls.cast(a);
    }

    /**
     * Taps a view as a user does: scrolled into view by its scrolling parents, shown, larger than
     * 0 px both ways, inside its window, and showing a word or a picture (itself or a view inside
     * it); then a touch at its centre, dispatched to its window, so whatever lies on top there gets it.
     */
    public static void tap(View v) {
        assertNotNull(v);
        frame();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        frame();
        String what = describe(v);
        assertTrue(what + " is not shown", v.isShown());
        assertTrue(what + " measures " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(what + " shows no word or picture", showsSomething(v));
        View window = v.getRootView();
        Rect seen = new Rect();
        assertTrue(what + " lies outside its window", v.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, window.getWidth(), window.getHeight()));
        float x = seen.exactCenterX();
        float y = seen.exactCenterY();
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            window.dispatchTouchEvent(e);
            e.recycle();
        }
        frame();
    }

    /** Lets a frame's time pass, so that the screen lays itself out as a phone's does between touches. */
    private static void frame() {
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static String describe(View v) {
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id);
    }

    /** A word or a picture that the view, or a view inside it, shows. */
    private static boolean showsSomething(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        if (v instanceof android.widget.TextView) {
            android.widget.TextView t = (android.widget.TextView) v;
            if (t.getText().length() > 0 || t.getHint() != null && t.getHint().length() > 0) {
                return true;
            }
            for (android.graphics.drawable.Drawable d : t.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
        }
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (showsSomething(g.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        // a view that draws itself: its own class, or a picture as its background
        return v.getClass() != View.class || v.getBackground() != null;
    }

    /** Taps the row (or view) under root that shows the text, scrolling its lists as a finger would. */
    public static void tapText(View root, String text) {
        frame();
        View v = withText(root, text);
        for (int i = 0; v == null && i < 50 && scrollOn(root); i++) {
            frame();
            v = withText(root, text);
        }
        assertNotNull("nothing shows \"" + text + "\"", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Scrolls the first list or scroll view under v that can go further down by most of its height. */
    private static boolean scrollOn(View v) {
        if (!v.isShown()) {
            return false;
        }
        if (v.canScrollVertically(1)) {
            v.scrollBy(0, Math.max(1, v.getHeight() * 3 / 4));
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (scrollOn(g.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View withText(View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
