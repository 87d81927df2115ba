/*
 * Robolectric tests that check the app's helper code against known values: skin colours looked up
 * by name from a resource pack with the app's own colours as fallback, weight, length and BMI
 * conversions, age from two dates, the LiveData message bus, byte and hex helpers, and reading a
 * record's getter by field name. The skin test builds its pack at run time with aapt2, so it needs
 * that tool on the path and the framework resources at the path given. The standards test sets the
 * weight unit through PrefsUtil before each conversion, because StandardUtil reads the unit from
 * there.
 */
package com.solbevio.code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.example.lib_skin.SkinManager;
import com.pelvitec.ble.util.HexUtil;
import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.WeightEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Builds a skin pack: an APK of resources holding one colour, as the skin modules are. */
    private File skinPack(String colorName, String color) throws Exception {
        // TemporaryFolder throws if a folder with this name already exists, so this helper can run
        // only once per test.
        File dir = tmp.newFolder("pack");
        File values = new File(dir, "res/values");
        // mkdirs returns false on failure; asserting here stops the test before aapt2 runs with no
        // resources.
        assertTrue(values.mkdirs());
        Files.write(new File(values, "colors.xml").toPath(), ("<resources><color name=\"" + colorName + "\">"
                + color + "</color></resources>").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "AndroidManifest.xml").toPath(), ("<manifest xmlns:android="
                + "\"http://schemas.android.com/apk/res/android\" package=\"com.solbevio.green_skin_lib\"/>")
                .getBytes(StandardCharsets.UTF_8));
        File apk = new File(dir, "green.apk");
        // The link step reads the res.zip written by compile, so the order matters; the framework
        // APK supplies the android namespace that the manifest uses.
        run(dir, "aapt2", "compile", "--dir", "res", "-o", "res.zip");
        run(dir, "aapt2", "link", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "--manifest", "AndroidManifest.xml", "-o", apk.getPath(), "res.zip");
        return apk;
    }

    private static void run(File dir, String... cmd) throws Exception {
        // inheritIO sends aapt2's messages to the test log, and any non-zero exit fails the test.
        Process p = new ProcessBuilder(cmd).directory(dir).inheritIO().start();
        assertEquals(0, p.waitFor());
    }

    @Test
    public void skinColourComesFromThePackAndElseFromTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SkinManager.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkinManager skins = SkinManager.getInstance();
        int appBlue = app.getColor(R.color.main_color_blue);
        // With no pack loaded, a lookup by name gives the same value as the app's resource.
        assertEquals(appBlue, skins.getColor("main_color_blue"));

        skins.loadSkin(skinPack("main_color_blue", "#FF00AA00").getPath(), activity);
        assertEquals(Color.parseColor("#FF00AA00"), skins.getColor("main_color_blue"));
        // The pack lacks this one: the app's own colour stands in.
        assertEquals(app.getColor(R.color.home_background_color), skins.getColor("home_background_color"));

        // After reset, lookups return to the app's colours.
        skins.reset(activity);
        assertEquals(appBlue, skins.getColor("main_color_blue"));
    }

    @Test
    public void standardsConvertUnitsAndPlaceBmiEdgesInTheUpperBand() throws Exception {
        DataTest.resetSingletons();
        Application app = RuntimeEnvironment.getApplication();
        StandardUtil standards = StandardUtil.getInstance(app);
        // 65 / 1.7² is about 22.49, so matching 22.5 within 0.001 shows the result is rounded to
        // one decimal.
        assertEquals(22.5f, standards.getBMI(170f, 65f), 0.001f);
        // A zero height gives 0 rather than an infinite BMI.
        assertEquals(0f, standards.getBMI(0f, 65f), 0.001f);

        PrefsUtil prefs = PrefsUtil.getInstance(app);
        prefs.setIntWeightUnit(PrefsUtil.INCH);
        // 65 × 2.2046 is about 143.3, rounded to one decimal.
        assertEquals(143.3f, StandardUtil.getWeightExchangeValue(app, 65f), 0.001f);
        // The wider tolerance allows for that rounding when converting back.
        assertEquals(65f, StandardUtil.getWeightInKg(app, 143.3f), 0.05f);
        prefs.setIntWeightUnit(PrefsUtil.JIN);
        assertEquals(130f, StandardUtil.getWeightExchangeValue(app, 65f), 0.001f);
        // 143.3 pounds is 10 stone (140 pounds) plus 3.3 pounds, written as "10:3.3".
        assertEquals("10:3.3", StandardUtil.onWeight(app, 65f, null, (byte) 0));
        // 170 cm is about 66.9 inches, 5 feet and 6.9 inches, so the inch part is rounded up to 7.
        assertArrayEquals(new int[]{5, 7}, standards.ExchangeUnitCmToFeetAndInch(170f));
        assertEquals(12f, standards.getExchangeLength(30.48f, "cm", "inch"), 0.001f);

        WeightEntity reading = new WeightEntity();
        reading.setBmi(23.9f);
        assertEquals(2, StandardUtil.getBmiLevel(reading));
        reading.setBmi(24f);
        // 24 itself falls in the upper band, not in the band that holds 23.9.
        assertEquals(3, StandardUtil.getBmiLevel(reading));
        reading.setBmi(18.4f);
        assertEquals(1, StandardUtil.getBmiLevel(reading));
    }

    @Test
    public void anAgeBornInALeapYearGoesUpOnTheBirthday() {
        // Born on 1 March of a leap year, the age becomes 1 exactly on 1 March of the next year.
        assertEquals(1, TimeUtil.getAge("2020-03-01", "2021-03-01"));
    }

    @Test
    public void busDeliversToObserversThatWereThereAndNotToLaterOnes() {
        List<Object> early = new ArrayList<>();
        List<Object> late = new ArrayList<>();
        LiveDataBus.get().with("weight_changed").observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                early.add(o);
            }
        });
        LiveDataBus.get().with("weight_changed").postValue("65.5");
        // postValue delivers on the main looper, so it must be idled before the observer sees the
        // value.
        ShadowLooper.idleMainLooper();
        LiveDataBus.get().with("weight_changed").observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                late.add(o);
            }
        });
        // Even after idling, the later observer gets nothing, so the bus does not replay the value
        // that was posted earlier.
        ShadowLooper.idleMainLooper();
        assertEquals(1, early.size());
        assertEquals("65.5", early.get(0));
        assertTrue(late.isEmpty());
    }

    @Test
    public void bytesAndHexRoundTrip() {
        byte[] frame = new byte[6];
        BytesUtil.putInt(frame, 0x12345678, 1);
        // subBytes takes a start index and a length, here four bytes from index 1.
        assertEquals(0x12345678, BytesUtil.bytesToInt(BytesUtil.subBytes(frame, 1, 4)));
        // Spaces are removed and the text is lowercased, so the separator and case of the output
        // do not affect the check.
        assertEquals("001234567800", BytesUtil.bytesToHexString(frame).replace(" ", "").toLowerCase());
        assertEquals(0x1234, BytesUtil.get2ByteValue((byte) 0x12, (byte) 0x34));
        assertEquals(0xAB01, BytesUtil.HexStringToInt("AB01"));
        assertEquals("ab01", HexUtil.encodeHexStr(new byte[]{(byte) 0xAB, 0x01}, true));
        assertArrayEquals(new byte[]{0x12, 0x34, 0x56, 0x78}, BytesUtil.subBytes(frame, 1, 4));
    }

    @Test
    public void excelReflectionHelperReadsTheGetterOfARecord() {
        WeightEntity w = new WeightEntity();
        w.setWeight(65.5f);
        // The value comes back as a boxed Float and must equal the value that was set, with no
        // tolerance.
        assertEquals(65.5f, (Float) com.solbevio.code.util.ExcelUtils.getValueByRef(w, "weight"), 0f);
    }
}
