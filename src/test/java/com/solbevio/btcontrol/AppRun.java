package com.solbevio.btcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevio.btcontrol.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The start command (README): the server stand-in, then the app as a phone starts it
 * (CSApplication, then the launcher InitActivity). Each screen shown is printed (its name and
 * visible texts) and drawn to target/screens/NN-Name.png; so are each code the stand-in mails
 * and each toast, as they come. -Dapp.steps walks on from the first screen, steps split by ";":
 * "id:agree_tv" taps the view of that id, "text:Log in" the view showing that text (the dialog on
 * top first), "type:email_et=ann@example.com" types into a field, "code:code_one_tv" types there
 * the code last mailed to the address typed before (the keyboard going on to the next box as the
 * screen moves the focus). A step waits for its view while the app is busy.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private int shown;
    private int toasts;
    private Activity current;
    private String address;

    @Test
    public void startTheApp() throws Exception {
        StubServer server = AppHarness.startServer();
        server.onVericode((to, code) -> System.out.println("CODE " + code + " sent to " + to));
        try {
            current = Robolectric.buildActivity(InitActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            follow();
            for (String step : System.getProperty("app.steps", "").split(";")) {
                if (step.trim().isEmpty()) {
                    continue;
                }
                System.out.println("STEP " + step.trim());
                act(step.trim(), server);
                follow();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Lets 20 ms of the app's time pass (its posted work and screen frames run, as on a phone),
     * prints new toasts, and builds the screen it started, if any.
     */
    private boolean advance() throws Exception {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        List<Toast> shownToasts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++) {
            System.out.println("TOAST " + ReflectionHelpers.getField(Shadows.shadowOf(shownToasts.get(toasts)), "text"));
        }
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return false;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        current = Robolectric.buildActivity(c, next).setup().get();
        return true;
    }

    /** The screens the app goes on to (after server answers too), until it rests; then the one shown. */
    private void follow() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        long quietUntil = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < quietUntil || (busy() && System.currentTimeMillis() < end)) {
            if (advance()) {
                quietUntil = System.currentTimeMillis() + 1500;
            }
            Thread.sleep(20);
        }
        show();
    }

    /** Whether the app's threads or the stand-in's are at work (a server call under way). */
    private static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey() == Thread.currentThread() || t.getKey().getState() != Thread.State.RUNNABLE) {
                continue;
            }
            for (StackTraceElement f : t.getValue()) {
                if (f.getClassName().startsWith("com.solbevio.") || f.getClassName().startsWith("stubserver.")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View top(Activity current) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            return d.getWindow().getDecorView();
        }
        return current.getWindow().getDecorView();
    }

    private void act(String step, StubServer server) throws Exception {
        String kind = step.substring(0, step.indexOf(':'));
        String arg = step.substring(step.indexOf(':') + 1);
        String[] f = arg.split("=", 2);
        long until = System.currentTimeMillis() + 60000;
        View v;
        // the view the step needs, once the app shows it (a server answer may come first); after
        // a second, swiping up through what scrolls, as a user looks down a list for it
        for (int i = 0; (v = kind.equals("text") ? byText(top(current), arg) : find(top(current), current, f[0])) == null; i++) {
            if (System.currentTimeMillis() > until) {
                throw new AssertionError("no view " + (kind.equals("text") ? "shows \"" + arg + "\"" : "with id " + f[0]));
            }
            if (i >= 50) {
                swipeUp(top(current));
            }
            advance();
            Thread.sleep(20);
        }
        if (kind.equals("type")) {
            ((EditText) v).setText(f[1]);
            address = f[1].contains("@") ? f[1] : address;
        } else if (kind.equals("code")) {
            String code = server.lastVericode(address);
            if (code == null) {
                throw new AssertionError("no code was sent to " + address);
            }
            for (char c : code.toCharArray()) {
                ((EditText) v).append(String.valueOf(c));
                View focused = v.getRootView().findFocus();
                v = focused instanceof EditText && focused != v ? focused : v;
            }
        } else {
            AppHarness.tap(v);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the first shown view that can scroll further down by half its height. */
    private static boolean swipeUp(View v) {
        if (!v.isShown()) {
            return false;
        }
        if (v.canScrollVertically(1)) {
            v.scrollBy(0, v.getHeight() / 2);
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (swipeUp(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view of that id, shown, in the dialog on top or else in the screen. */
    private static View find(View root, Activity current, String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View v = root.findViewById(id);
        if (v == null || !v.isShown()) {
            v = current.findViewById(id);
        }
        return v != null && v.isShown() ? v : null;
    }

    private View byText(View root, String text) {
        View v = byText0(root, text);
        return v != null ? v : byText0(current.getWindow().getDecorView(), text);
    }

    private static View byText0(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            // the tappable row around the text, when the text itself is not
            View t = v;
            while (!t.isClickable() && t.getParent() instanceof View) {
                t = (View) t.getParent();
            }
            return t.isClickable() ? t : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText0(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private void show() throws Exception {
        View root = top(current);
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("SCREEN " + current.getClass().getSimpleName()
                + (root != current.getWindow().getDecorView() ? " (dialog on top)" : "") + ": " + texts);
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", shown++, current.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  drawn to " + png.getPath());
    }
}
