package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_skin.SkinManager;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.new_setting.activity.ThemeSettingActivity;
import com.solbevio.btcontrol.new_setting.bean.Type;
import com.solbevio.code.MyAplication;
import com.solbevio.code.engine.DataEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

import stubserver.StubServer;

/** The skin packs the build makes of greenskinlib, pinkskinlib and purpleskinlib, switched on the theme screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinTest {
    private static final String EMAIL = "skin@example.com";
    /** main_color_blue of the green and pink packs (greenskinlib, pinkskinlib res/values/colors.xml). */
    private static final int GREEN = Color.parseColor("#2E7D32");
    private static final int PINK = Color.parseColor("#C2185B");

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        AppHarness.signedUpUser(server, EMAIL, "secret1");
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.stop(server);
    }

    /** A member picks the green pack (copied from the app's assets) and the main screen takes its colour. */
    @Test
    public void aMemberPicksTheGreenPackAndTheMainScreenTakesItsColour() throws Exception {
        MainActivity main = memberWithTheGreenPack();
        assertEquals(GREEN, themeColour(main));
    }

    /** Without membership an online pack is used in its free days: downloaded and applied. */
    @Test
    public void aNonMemberUsesAnOnlinePackInItsFreeDays() throws Exception {
        byte[] pack;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("skin/" + MyAplication.pinkSkinName)) {
            pack = in.readAllBytes();
        }
        server.putMedia("/skins/spring_pack.apk", pack);
        server.putCatalog("skins", "[{\"id\":5,\"name\":\"Spring\",\"androidFreeDays\":3,"
                + "\"androidSkinPackageUrl\":\"" + server.getBaseUrl() + "/skins/spring_pack.apk\"}]");
        MainActivity main = AppHarness.startApp(MainActivity.class);
        ThemeSettingActivity theme = openThemes(main);
        tapItem(theme.findViewById(R.id.online_theme_list), 0);
        AppHarness.await(() -> SkinManager.getInstance().getSkinPath().endsWith("/spring_pack.apk"));
        assertEquals(PINK, themeColour(main));
    }

    /** Once the membership has ended, the next start drops the members' pack and the app's own colour is back. */
    @Test
    public void theNextStartAfterTheMembershipEndedDropsThePack() throws Exception {
        memberWithTheGreenPack();
        server.setMember(server.accountId(EMAIL), null, 0, 0);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.await(() -> SkinManager.getInstance().getSkinPath().isEmpty());
        int appBlue = RuntimeEnvironment.getApplication().getColor(R.color.main_color_blue);
        AppHarness.await(() -> themeColour(main) == appBlue);
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity memberWithTheGreenPack() throws Exception {
        long now = System.currentTimeMillis();
        server.setMember(server.accountId(EMAIL), "vip_month", now - 86400000L, now + 30 * 86400000L);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        DataEngine engine = DataEngine.getInstance(main);
        AppHarness.await(() -> engine.isVipValid(engine.getMainRole()));
        ThemeSettingActivity theme = openThemes(main);
        tapItem(theme.findViewById(R.id.inner_theme_list), 1);
        AppHarness.await(() -> SkinManager.getInstance().getSkinPath().endsWith("/" + MyAplication.greenSkinName));
        return main;
    }

    private static ThemeSettingActivity openThemes(MainActivity main) throws Exception {
        AppHarness.tap(main.findViewById(R.id.me_rb));
        View me = main.findViewById(R.id.root_nsv).getRootView();
        View[] entry = {null};
        // the Me tab's list draws its rows on the next layout pass
        AppHarness.await(() -> (entry[0] = SettingsTest.withTag(me, Type.THEME_SETTING)) != null);
        AppHarness.tap(entry[0]);
        return AppHarness.next(main, ThemeSettingActivity.class);
    }

    /** Taps the list's row at position once the list has loaded, scrolled to it as a finger would. */
    private static void tapItem(RecyclerView list, int position) throws Exception {
        AppHarness.await(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        AppHarness.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The colour MainActivity draws its add button in (its icon tinted with the theme colour). */
    private static int themeColour(MainActivity main) {
        Bitmap icon = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.add_button)).getDrawable()).getBitmap();
        for (int x = 0; x < icon.getWidth(); x++) {
            for (int y = 0; y < icon.getHeight(); y++) {
                if (Color.alpha(icon.getPixel(x, y)) == 255) {
                    return icon.getPixel(x, y);
                }
            }
        }
        fail("the add button's icon is blank");
        return 0;
    }
}
