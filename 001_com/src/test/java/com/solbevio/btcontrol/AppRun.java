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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start command (README): the server stand-in, then the app as a phone starts it
 * (CSApplication, then the launcher InitActivity). Each screen shown is printed (its name and
 * visible texts) and drawn to target/screens/NN-Name.png. -Dapp.steps walks on from the first
 * screen, steps split by ";": "id:agree_tv" taps the view of that id, "text:Log in" the view
 * showing that text (the dialog on top first), "type:email_et=ann@example.com" types into a field.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private int shown;

    @Test
    public void startTheApp() throws Exception {
        StubServer server = AppHarness.startServer();
        try {
            Activity current = Robolectric.buildActivity(InitActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            current = follow(current);
            show(current);
            for (String step : System.getProperty("app.steps", "").split(";")) {
                if (step.trim().isEmpty()) {
                    continue;
                }
                act(current, step.trim());
                current = follow(current);
                show(current);
            }
        } finally {
            server.stop();
        }
    }

    /** The screen the app went on to, if it started one (after server answers too). */
    private static Activity follow(Activity current) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                return Robolectric.buildActivity(c, next).setup().get();
            }
            Thread.sleep(20);
        }
        return current;
    }

    private static View top(Activity current) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            return d.getWindow().getDecorView();
        }
        return current.getWindow().getDecorView();
    }

    private static void act(Activity current, String step) {
        String kind = step.substring(0, step.indexOf(':'));
        String arg = step.substring(step.indexOf(':') + 1);
        View root = top(current);
        if (kind.equals("type")) {
            String[] f = arg.split("=", 2);
            ((EditText) find(root, current, f[0])).setText(f[1]);
        } else if (kind.equals("id")) {
            find(root, current, arg).performClick();
        } else {
            View v = byText(root, arg);
            if (v == null) {
                v = byText(current.getWindow().getDecorView(), arg);
            }
            if (v == null) {
                throw new AssertionError("no view shows \"" + arg + "\"");
            }
            v.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static View find(View root, Activity current, String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View v = root.findViewById(id);
        if (v == null) {
            v = current.findViewById(id);
        }
        if (v == null) {
            throw new AssertionError("no view with id " + idName);
        }
        return v;
    }

    private static View byText(View v, String text) {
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
                View found = byText(((ViewGroup) v).getChildAt(i), text);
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

    private void show(Activity current) throws Exception {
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
