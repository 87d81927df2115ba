package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.clipimage.ClipImageActivity;
import com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity;
import com.solbevio.btcontrol.new_device.activity.NewMyDeviceActivity;
import com.solbevio.btcontrol.nutriscale.activity.FoodCameraActivity;
import com.solbevio.btcontrol.nutriscale.activity.FoodScaleDeviceMsgActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriScalePercentTargetActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriScaleSearchActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleAddActivity;
import com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity;
import com.solbevio.btcontrol.nutriscale.model.FoodScaleType;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleFoodAddActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleFoodMainActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleMainActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleSettingActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleTargetActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleTrendActivity;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.LocalFoodDataEngine;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.db.LocalFoodDBUtil;
import com.solbevio.code.db.SportRecordDB;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.food.bean.ThreeNrStandard;
import com.solbevio.code.sport.bean.SportRecordEntity;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.LocalFoodEntity;
import com.solbevio.mode.RoleInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Food diary and nutrition scale, from the Home food card. */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        AppHarness.signedUpUser(server, "ann@example.com", "secret1");
        PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).setFoodGuideRecordStep(true);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.stop(server);
    }

    private static RoleInfo role() {
        return DataEngine.getInstance(RuntimeEnvironment.getApplication()).getCurRole();
    }

    private static String today() {
        return TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd");
    }

    private static float number(CharSequence s) {
        return Float.parseFloat(s.toString().replaceAll("[^0-9.]", ""));
    }

    private static List<FoodEntity> diary() {
        RoleInfo r = role();
        return FoodDBUtil.getInstance(RuntimeEnvironment.getApplication())
                .getEntitiesByTime(r.getId(), r.getAccount_id(), "1970-01-01", today());
    }

    /** The app started, and its first full download (done once after sign-in) finished. */
    private static MainActivity started() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.await(() -> DataEngine.getInstance(main).isCurrentAccountDataLoaded());
        return main;
    }

    private static View card(MainActivity main) {
        return main.findViewById(R.id.food_record_view);
    }

    /** A food already in the diary, recorded through the app's own create path (stored and sent). */
    private static FoodEntity recorded(String name, float kcal, String meal) throws Exception {
        RoleInfo r = role();
        FoodEntity f = new FoodEntity(0, 0, r.getId(), r.getAccount_id(), name, 1, "g", kcal, 0, 0, 0, 0,
                today(), TimeUtil.getCurDateAndTime(), meal, "", 0);
        FoodDataEngine.getInstance(RuntimeEnvironment.getApplication()).createFoodData(Collections.singletonList(f));
        AppHarness.await(() -> diary().stream().anyMatch(e -> e.getName().equals(name) && e.getId() > 0));
        return diary().stream().filter(e -> e.getName().equals(name)).findFirst().get();
    }

    /**
     * Home card "breakfast" → type two foods in, add them to the cart; in the cart one is
     * deleted by its row's delete arrow, and the cart's Save submits the other → stored and sent.
     */
    @Test
    public void typedFoodFromTheHomeCardIsStoredAndSent() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(card(main).findViewById(R.id.food_zao));
        NutriscaleAddActivity add = AppHarness.next(main, NutriscaleAddActivity.class);
        for (String name : new String[]{"Tea", "Oats"}) {
            ((EditText) add.findViewById(R.id.editText)).setText("150");
            ((EditText) add.findViewById(R.id.name_editText)).setText(name);
            ((EditText) add.findViewById(R.id.calories_editText)).setText("300");
            AppHarness.tap(add.findViewById(R.id.add_bt));
        }
        assertEquals("600", ((TextView) add.findViewById(R.id.all_calories_tv)).getText().toString());
        AppHarness.tap(add.findViewById(R.id.food_cart_ll));
        Dialog cart = ShadowDialog.getLatestDialog();
        AppHarness.tap(slideOpen(cart.getWindow().getDecorView(), "Tea").findViewById(R.id.swipe_delete_icon));
        assertEquals("300", ((TextView) add.findViewById(R.id.all_calories_tv)).getText().toString());
        AppHarness.tap(cart.findViewById(R.id.commit_ll));
        AppHarness.await(() -> !diary().isEmpty() && diary().get(0).getId() > 0);
        FoodEntity f = diary().get(0);
        assertEquals("Oats", f.getName());
        assertEquals(300f, f.getCalory(), 0.01f);
        assertEquals(150f, f.getQuantity(), 0.01f);
        assertEquals(today(), f.getDate());
        assertTrue(add.isFinishing());
    }

    /** Without a name (or a quantity) nothing enters the cart and submit sends nothing. */
    @Test
    public void foodWithoutANameIsNotAdded() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.tap(card(main).findViewById(R.id.food_wu));
        NutriscaleAddActivity add = AppHarness.next(main, NutriscaleAddActivity.class);
        ((EditText) add.findViewById(R.id.editText)).setText("150");
        ((EditText) add.findViewById(R.id.calories_editText)).setText("300");
        AppHarness.tap(add.findViewById(R.id.add_bt));
        AppHarness.tap(add.findViewById(R.id.commit_ll));
        assertFalse(add.isFinishing());
        assertTrue(diary().isEmpty());
    }

    /** Home card → the day's diary lists the meal with its food and the meal total. */
    @Test
    public void diaryShowsTheDaysMealsFromTheHomeCard() throws Exception {
        MainActivity main = started();
        recorded("Apple", 95, "lunch");
        recorded("Toast", 120, "lunch");
        AppHarness.tap(card(main));
        NutriscaleMainActivity diary = AppHarness.next(main, NutriscaleMainActivity.class);
        ViewGroup list = diary.findViewById(R.id.data_view_ll);
        AppHarness.await(() -> list.getChildCount() > 0);
        assertEquals(View.GONE, diary.findViewById(R.id.empty_view).getVisibility());
        assertEquals(1, list.getChildCount());
        assertEquals("215 kcal", ((TextView) list.findViewById(R.id.total_calories_tv)).getText().toString());
        assertEquals("Apple", ((TextView) list.findViewById(R.id.content_text)).getText().toString());
    }

    /** The diary row that shows a food's name. */
    private static View row(View list, String name) {
        ViewGroup detail = list.findViewById(R.id.detail_ll);
        for (int i = 0; i < detail.getChildCount(); i++) {
            View r = detail.getChildAt(i);
            if (name.equals(((TextView) r.findViewById(R.id.content_text)).getText().toString())) {
                return r;
            }
        }
        throw new AssertionError("no diary row " + name);
    }

    /** Draws the view's window as a phone draws a frame, so its slides (computeScroll) move on. */
    private static void drawFrame(View v) {
        View window = v.getRootView();
        window.draw(new android.graphics.Canvas(
                Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The row's delete mark slides the row open, uncovering its delete button; the row. */
    private static View slideOpen(View list, String name) throws Exception {
        AppHarness.tap(row(list, name).findViewById(R.id.delelt_iv));
        com.daimajia.swipe.SwipeLayout swipe = row(list, name).findViewById(R.id.itemLayout);
        AppHarness.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawFrame(swipe);
            return swipe.getOpenStatus() == com.daimajia.swipe.SwipeLayout.Status.Open;
        });
        return row(list, name);
    }

    /**
     * Deleting one of two diary entries removes that one (not the first row) here and on the
     * server, and the diary then shows only the other.
     */
    @Test
    public void deletingADiaryEntryRemovesThatEntryEverywhere() throws Exception {
        MainActivity main = started();
        recorded("Apple", 95, "dinner");
        recorded("Toast", 120, "dinner");
        AppHarness.tap(card(main));
        NutriscaleMainActivity diary = AppHarness.next(main, NutriscaleMainActivity.class);
        ViewGroup list = diary.findViewById(R.id.data_view_ll);
        AppHarness.await(() -> list.getChildCount() > 0);
        AppHarness.tap(slideOpen(list, "Toast").findViewById(R.id.swipe_delete_icon));
        AppHarness.await(() -> diary().size() == 1);
        assertEquals("Apple", diary().get(0).getName());
        AppHarness.await(() -> FoodDBUtil.getInstance(RuntimeEnvironment.getApplication()).getEntitiesUnsync()
                .stream().noneMatch(e -> e.getSyncFlag() == 2));
        AppHarness.await(() -> ((ViewGroup) list.findViewById(R.id.detail_ll)).getChildCount() == 1);
        row(list, "Apple");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Diary → settings → nutrient split shows the stored split and its grams of the calorie
     * target (carbs and protein 4 kcal/g, fat 9 kcal/g); "reset" brings back 60/15/25 and stores it.
     */
    @Test
    public void nutrientSplitShowsGramsAndResets() throws Exception {
        FoodDataEngine engine = FoodDataEngine.getInstance(RuntimeEnvironment.getApplication());
        engine.setCaloriesTargetCustom(role(), true);
        engine.setCaloriesTarget(role(), 2000);
        ThreeNrStandard split = new ThreeNrStandard();
        split.setCar(0.5f);
        split.setProtein(0.2f);
        split.setFat(0.3f);
        PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).setThreeNrStandard(split);
        MainActivity main = started();
        AppHarness.tap(card(main));
        NutriscaleMainActivity diary = AppHarness.next(main, NutriscaleMainActivity.class);
        AppHarness.await(() -> diary.findViewById(R.id.setting_bt).hasOnClickListeners());
        AppHarness.tap(diary.findViewById(R.id.setting_bt));
        NutriscaleSettingActivity settings = AppHarness.next(diary, NutriscaleSettingActivity.class);
        AppHarness.tap(settings.findViewById(R.id.percent_ll));
        NutriScalePercentTargetActivity percent = AppHarness.next(settings, NutriScalePercentTargetActivity.class);
        assertEquals("50%", text(percent, R.id.carb_percent_tv));
        assertEquals("250g", text(percent, R.id.carb_amount_tv));
        assertEquals("100g", text(percent, R.id.protein_amount_tv));
        assertEquals("67g", text(percent, R.id.fat_amount_tv));
        AppHarness.tap(percent.findViewById(R.id.reset_ll));
        assertEquals("60%", text(percent, R.id.carb_percent_tv));
        assertEquals("300g", text(percent, R.id.carb_amount_tv));
        assertEquals("75g", text(percent, R.id.protein_amount_tv));
        assertEquals("56g", text(percent, R.id.fat_amount_tv));
        assertEquals(0.6f, PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).getThreeNrStandard().getCar(), 0.001f);
    }

    /** Diary → trend: the total intake of the shown period counts the day's foods, and its top foods show a row each; "share" previews the image. */
    @Test
    public void trendShowsTheTotalIntake() throws Exception {
        // a window tall enough for the top-foods list to get room for its rows (at 891 the page squeezes it)
        RuntimeEnvironment.setQualifiers("+h1600dp");
        MainActivity main = started();
        recorded("Apple", 95, "lunch");
        recorded("Toast", 120, "dinner");
        recorded("Rice", 200, "dinner");
        AppHarness.tap(card(main));
        NutriscaleMainActivity diary = AppHarness.next(main, NutriscaleMainActivity.class);
        AppHarness.await(() -> diary.findViewById(R.id.trend_bt).hasOnClickListeners());
        AppHarness.tap(diary.findViewById(R.id.trend_bt));
        NutriscaleTrendActivity trend = AppHarness.next(diary, NutriscaleTrendActivity.class);
        TextView total = trend.findViewById(R.id.all_value_tv);
        AppHarness.await(() -> total.getText().length() > 0 && number(total.getText()) > 0);
        assertEquals(415f, number(total.getText()), 0.01f);
        // the top foods: a row each, all three laid out with a height
        RecyclerView rank = trend.findViewById(R.id.rank_food_list);
        for (int i = 0; i < 3; i++) {
            View row = rank.getLayoutManager().findViewByPosition(i);
            assertTrue("top food row " + i + " is not laid out", row != null && row.getHeight() > 0);
        }
        // the day view has no "eat most" day
        assertFalse(trend.findViewById(R.id.max_label_tv).isShown());
        AppHarness.tap(trend.findViewById(R.id.share_bt));
        // the image is drawn in a posted task and the preview follows it
        AppHarness.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.solbevio.btcontrol.widget.SharePreviewDialog);
        });
    }

    /** Diary → settings → calorie target → custom 2100 → stored, and the Home card shows it. */
    @Test
    public void customCalorieTargetIsStoredAndShownOnHome() throws Exception {
        // after the first download, which brings the server's targets
        MainActivity main = started();
        AppHarness.tap(card(main));
        NutriscaleMainActivity diary = AppHarness.next(main, NutriscaleMainActivity.class);
        AppHarness.await(() -> diary.findViewById(R.id.setting_bt).hasOnClickListeners());
        AppHarness.tap(diary.findViewById(R.id.setting_bt));
        NutriscaleSettingActivity settings = AppHarness.next(diary, NutriscaleSettingActivity.class);
        AppHarness.tap(settings.findViewById(R.id.calories_ll));
        NutriscaleTargetActivity target = AppHarness.next(settings, NutriscaleTargetActivity.class);
        AppHarness.tap(target.findViewById(R.id.custom_rl));
        ((EditText) target.findViewById(R.id.editText)).setText("2100");
        FoodDataEngine engine = FoodDataEngine.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(engine.getCaloriesTargetCustom(role()));
        assertEquals(2100f, engine.getCaloriesTarget(role()), 0.01f);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView head = card(again).findViewById(R.id.food_target_tv);
        AppHarness.await(() -> head.getText().toString().endsWith("2100Cal"));
    }

    /** Home card → diary → settings → "my foods". */
    private static NutriscaleFoodMainActivity myFoods(MainActivity main) throws Exception {
        AppHarness.tap(card(main));
        NutriscaleMainActivity diary = AppHarness.next(main, NutriscaleMainActivity.class);
        AppHarness.await(() -> diary.findViewById(R.id.setting_bt).hasOnClickListeners());
        AppHarness.tap(diary.findViewById(R.id.setting_bt));
        NutriscaleSettingActivity settings = AppHarness.next(diary, NutriscaleSettingActivity.class);
        AppHarness.tap(settings.findViewById(R.id.food_ll));
        NutriscaleFoodMainActivity foods = AppHarness.next(settings, NutriscaleFoodMainActivity.class);
        AppHarness.await(() -> foods.findViewById(R.id.add_tv).hasOnClickListeners());
        return foods;
    }

    private static List<LocalFoodEntity> myFoodRows() {
        return LocalFoodDBUtil.getInstance(RuntimeEnvironment.getApplication()).getEntities(role().getAccount_id());
    }

    /** My foods → "+" → name, amount 100 (the keypad's "1" and two 0s), unit g, calories and sodium → "save". */
    private static NutriscaleFoodAddActivity addMyFood(NutriscaleFoodMainActivity foods) throws Exception {
        AppHarness.tap(foods.findViewById(R.id.add_tv));
        NutriscaleFoodAddActivity add = AppHarness.next(foods, NutriscaleFoodAddActivity.class);
        ((EditText) add.findViewById(R.id.name_editText)).setText("Granola");
        AppHarness.tap(add.findViewById(R.id.quantity_view));
        View keys = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : new int[]{R.id.zeoro_tv, R.id.zeoro_tv, R.id.sure_tv}) {
            AppHarness.tap(keys.findViewById(key));
        }
        AppHarness.tap(add.findViewById(R.id.unit_view));
        assertEquals("Unit", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.time_tv)).getText().toString());
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.close_icon));
        ((EditText) add.findViewById(R.id.calories_editText)).setText("450");
        ((EditText) add.findViewById(R.id.sodium_et)).setText("120");
        AppHarness.tap(add.findViewById(R.id.sure_tv));
        return add;
    }

    /** The server's copy of my food of that name, or null. */
    private JsonObject sentFood(String name) {
        for (JsonElement e : JsonParser.parseString(server.records(role().getAccount_id(), "myFood")).getAsJsonArray()) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * My foods → "+" → name, calories and sodium → saved here and on the server, and shown
     * again when the food is opened; a second one of the same name is refused.
     */
    @Test
    public void customFoodIsSavedAndItsNameKeptUnique() throws Exception {
        MainActivity main = started();
        NutriscaleFoodMainActivity foods = myFoods(main);
        for (int i = 0; i < 2; i++) {
            NutriscaleFoodAddActivity add = addMyFood(foods);
            if (i == 0) {
                AppHarness.await(() -> myFoodRows().size() == 1 && myFoodRows().get(0).getId() > 0);
                assertEquals("Granola", myFoodRows().get(0).getName());
                assertEquals(450f, myFoodRows().get(0).getCalory(), 0.01f);
                assertEquals(100f, myFoodRows().get(0).getQuantity(), 0.01f);
                assertEquals("g", myFoodRows().get(0).getUnit());
                assertEquals(120f, myFoodRows().get(0).getSodium(), 0.01f);
                assertEquals(120f, sentFood("Granola").get("sodium").getAsFloat(), 0.01f);
                RecyclerView list = foods.findViewById(R.id.food_data_ll);
                AppHarness.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                AppHarness.tap(list.getChildAt(0).findViewById(R.id.info_card));
                NutriscaleFoodAddActivity opened = AppHarness.next(foods, NutriscaleFoodAddActivity.class);
                assertEquals("120", text(opened, R.id.sodium_et));
            } else {
                assertFalse(add.isFinishing());
                assertEquals(1, myFoodRows().size());
            }
        }
    }

    /** The keypad's largest amount, 9999.999, is taken for a new food of my own and saved. */
    @Test
    public void customFoodTakesTheLargestAmount() throws Exception {
        NutriscaleFoodMainActivity foods = myFoods(started());
        AppHarness.tap(foods.findViewById(R.id.add_tv));
        NutriscaleFoodAddActivity add = AppHarness.next(foods, NutriscaleFoodAddActivity.class);
        ((EditText) add.findViewById(R.id.name_editText)).setText("Rice");
        AppHarness.tap(add.findViewById(R.id.quantity_view));
        View keys = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : new int[]{R.id.delete_ll, R.id.nine_tv, R.id.nine_tv, R.id.nine_tv, R.id.nine_tv,
                R.id.dot, R.id.nine_tv, R.id.nine_tv, R.id.nine_tv, R.id.sure_tv}) {
            AppHarness.tap(keys.findViewById(key));
        }
        ((EditText) add.findViewById(R.id.calories_editText)).setText("130");
        AppHarness.tap(add.findViewById(R.id.sure_tv));
        AppHarness.await(() -> myFoodRows().size() == 1);
        assertEquals("Rice", myFoodRows().get(0).getName());
        assertEquals(9999.999f, myFoodRows().get(0).getQuantity(), 0.0001f);
    }

    /**
     * Offline: a food saved while the server can't be reached stays here, unsynced; once the
     * phone is online the sync worker uploads it (sodium too) and marks it synced.
     */
    @Test
    public void customFoodSavedOfflineIsUploadedByTheSync() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // as on a phone, the main process bears the package's name (else WorkManager runs no work),
        // and this process has no WorkManager yet (Robolectric keeps the last test's one)
        app.getApplicationInfo().processName = app.getPackageName();
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        NutriscaleFoodMainActivity foods = myFoods(started());
        HttpsEngine.setWebIp("http://127.0.0.1:1");
        addMyFood(foods);
        AppHarness.await(() -> myFoodRows().size() == 1);
        assertEquals(0, myFoodRows().get(0).getId());
        HttpsEngine.setWebIp(server.getBaseUrl());
        AppHarness.await(() -> {
            networkComesUp(app);
            return sentFood("Granola") != null && myFoodRows().get(0).getId() > 0;
        });
        assertEquals(120f, sentFood("Granola").get("sodium").getAsFloat(), 0.01f);
        assertTrue(LocalFoodDBUtil.getInstance(app).getEntitiesUnsync().isEmpty());
    }

    /** The system reports a validated internet connection to whoever listens for one. */
    private static void networkComesUp(android.app.Application app) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Network network = cm.getActiveNetwork();
        Shadows.shadowOf(cm).setNetworkCapabilities(network, caps);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, caps);
        }
    }

    /** A diary entry → its edit dialog → "save to my foods" opens the new food filled from it, saved as one of my foods. */
    @Test
    public void aDiaryFoodIsSavedToMyFoodsFromItsEditDialog() throws Exception {
        MainActivity main = started();
        recorded("Apple", 95, "lunch");
        AppHarness.tap(card(main));
        NutriscaleMainActivity diary = AppHarness.next(main, NutriscaleMainActivity.class);
        ViewGroup list = diary.findViewById(R.id.data_view_ll);
        AppHarness.await(() -> list.getChildCount() > 0);
        AppHarness.tap(row(list, "Apple").findViewById(R.id.food_info_item));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.local_tv));
        NutriscaleFoodAddActivity add = AppHarness.next(diary, NutriscaleFoodAddActivity.class);
        assertEquals("Apple", text(add, R.id.name_editText));
        AppHarness.tap(add.findViewById(R.id.sure_tv));
        AppHarness.await(() -> myFoodRows().stream().anyMatch(f -> f.getName().equals("Apple") && f.getId() > 0));
        assertEquals(95f, myFoodRows().stream().filter(f -> f.getName().equals("Apple")).findFirst().get().getCalory(), 0.01f);
    }

    /**
     * A bound scale shows the scale button on the Home card and the meal buttons go through the
     * Bluetooth permission check; My devices → the scale → remove → confirm unbinds it, and the
     * card drops the button.
     */
    @Test
    public void boundScaleIsOfferedAndCanBeRemoved() throws Exception {
        FoodDataEngine engine = FoodDataEngine.getInstance(RuntimeEnvironment.getApplication());
        engine.bindFoodScale(new BoundFoodScaleEntity("Nutri", "AA:BB:CC:DD:EE:FF", 1, FoodScaleType.TYPE_OKOK), role());
        MainActivity main = started();
        View scaleBt = card(main).findViewById(R.id.food_scale);
        AppHarness.await(() -> scaleBt.getVisibility() == View.VISIBLE);
        AppHarness.tap(card(main).findViewById(R.id.food_zao));
        AppHarness.next(main, CommonBlePermissionDetectionActivity.class);

        NewMyDeviceActivity.Companion.toNewMyDeviceActivity(main);
        NewMyDeviceActivity devices = AppHarness.next(main, NewMyDeviceActivity.class);
        ViewGroup list = devices.findViewById(R.id.device_list);
        AppHarness.await(() -> AiTest.textView(list, "AA:BB:CC:DD:EE:FF") != null);
        View r = AiTest.textView(list, "AA:BB:CC:DD:EE:FF");
        while (r.getParent() != list) {
            r = (View) r.getParent();
        }
        AppHarness.tap(r);
        FoodScaleDeviceMsgActivity msg = AppHarness.next(devices, FoodScaleDeviceMsgActivity.class);
        AppHarness.tap(msg.findViewById(R.id.remove_device_tv));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(com.solbevio.rope.R.id.exitText));
        assertNull(engine.getBoundFoodScale(role()));
        assertTrue(msg.isFinishing());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.await(() -> card(again).findViewById(R.id.food_options_end_margin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card(again).findViewById(R.id.food_scale).getVisibility());
    }

    /** Foods recorded on another phone come down once at the first start after sign-in. */
    @Test
    public void foodHistoryIsPulledAtTheFirstStart() throws Exception {
        FoodEntity other = recorded("Soup", 180, "dinner");
        FoodDBUtil.getInstance(RuntimeEnvironment.getApplication()).deleteEntity(other);
        assertTrue(diary().isEmpty());
        started();
        List<FoodEntity> pulled = diary();
        assertEquals(1, pulled.size());
        assertEquals("Soup", pulled.get(0).getName());
        assertEquals(other.getId(), pulled.get(0).getId());
        assertEquals(180f, pulled.get(0).getCalory(), 0.01f);
    }

    /** Home "+" → nutrition scale: the advertising scale is found and bound, and the weighing screen opens. */
    @Test
    public void aNutritionScaleFoundInTheSearchIsBound() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        FakeScale.readyPhone();
        AppHarness.tap(main.findViewById(R.id.main_page_to_add_ll));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.nutri_scale_view));
        CommonBlePermissionDetectionActivity ble = AppHarness.next(main, CommonBlePermissionDetectionActivity.class);
        NutriScaleSearchActivity search = AppHarness.next(ble, NutriScaleSearchActivity.class);
        FakeFoodScale scale = new FakeFoodScale("C0:11:22:33:44:55", "Nutri", 7);
        AppHarness.await(() -> {
            scale.weigh(0, false);
            return search.isFinishing();
        });
        BoundFoodScaleEntity bound = FoodDataEngine.getInstance(main).getBoundFoodScale(role());
        assertEquals("C0:11:22:33:44:55", bound.getMac());
        assertEquals("Nutri", bound.getDeviceName());
        CommonBlePermissionDetectionActivity check = AppHarness.next(search, CommonBlePermissionDetectionActivity.class);
        NutriscaleAddActivity add = AppHarness.next(check, NutriscaleAddActivity.class);
        assertEquals(View.VISIBLE, add.findViewById(R.id.has_device_rl).getVisibility());
    }

    /** A food of my own: 450 kcal in 100 g, stored and sent. */
    private static void muesli(MainActivity main) throws Exception {
        RoleInfo r = role();
        LocalFoodDataEngine.getInstance(main).createLocalFoodData(Collections.singletonList(new LocalFoodEntity(0, 0,
                r.getAccount_id(), "Muesli", 100, "g", 450, 60, 15, 10, "", TimeUtil.getCurDateAndTime(),
                TimeUtil.getCurDateAndTime(), 0)));
        AppHarness.await(() -> myFoodRows().stream().anyMatch(e -> e.getName().equals("Muesli") && e.getId() > 0));
    }

    /** The add screen's "choose" → my foods → Muesli. */
    private static void pickMuesli(NutriscaleAddActivity add) throws Exception {
        AppHarness.tap(add.findViewById(R.id.choose_iv));
        NutriscaleFoodMainActivity picker = AppHarness.next(add, NutriscaleFoodMainActivity.class);
        RecyclerView list = picker.findViewById(R.id.food_data_ll);
        // (with the scale on, posted work waits behind the screens' drawing, which runs as the clock moves)
        AppHarness.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        for (int k = 0; k < list.getChildCount(); k++) {
            if ("Muesli".equals(((TextView) list.getChildAt(k).findViewById(R.id.content_text)).getText().toString())) {
                AppHarness.tap(list.getChildAt(k).findViewById(R.id.info_card));
            }
        }
        assertTrue(picker.isFinishing());
        AppHarness.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return "Muesli".equals(text(add, R.id.name_editText));
        });
    }

    /** Muesli among my foods, and the add screen open from the Home card's food_wan button. */
    private static NutriscaleAddActivity openAddWithMuesli() throws Exception {
        MainActivity main = started();
        muesli(main);
        AppHarness.tap(card(main).findViewById(R.id.food_wan));
        return AppHarness.next(main, NutriscaleAddActivity.class);
    }

    /**
     * Home card scale button → the bound scale's reading (320 g, both weight bytes) gives the
     * amount; the picked food's calories follow from it (450 kcal/100 g → 1440), and both go to
     * the diary.
     */
    @Test
    public void foodWeighedOnTheScaleIsAddedWithItsWeight() throws Exception {
        FakeFoodScale scale = new FakeFoodScale("C0:11:22:33:44:55", "Nutri", 7);
        FoodDataEngine.getInstance(RuntimeEnvironment.getApplication()).bindFoodScale(
                new BoundFoodScaleEntity(scale.name, scale.mac, 7, FoodScaleType.TYPE_OKOK), role());
        MainActivity main = started();
        muesli(main);
        View scaleBt = card(main).findViewById(R.id.food_scale);
        AppHarness.await(() -> scaleBt.getVisibility() == View.VISIBLE);
        FakeScale.readyPhone();
        AppHarness.tap(scaleBt);
        CommonBlePermissionDetectionActivity check = AppHarness.next(main, CommonBlePermissionDetectionActivity.class);
        NutriscaleAddActivity add = AppHarness.next(check, NutriscaleAddActivity.class);
        TextView value = add.findViewById(R.id.value_tv);
        AppHarness.await(() -> {
            scale.weigh(320, true);
            // the screen's posted work waits behind its drawing, which runs as the clock moves
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return "320".equals(value.getText().toString());
        });
        pickMuesli(add);
        assertEquals("1440", text(add, R.id.calories_editText));
        AppHarness.tap(add.findViewById(R.id.add_bt));
        assertEquals("1440", text(add, R.id.all_calories_tv));
        AppHarness.tap(add.findViewById(R.id.commit_ll));
        AppHarness.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return diary().stream().anyMatch(e -> e.getName().equals("Muesli") && e.getId() > 0);
        });
        FoodEntity f = diary().stream().filter(e -> e.getName().equals("Muesli")).findFirst().get();
        assertEquals(320f, f.getQuantity(), 0.01f);
        assertEquals("g", f.getUnit());
        assertEquals(1440f, f.getCalory(), 0.01f);
    }

    /**
     * The picker the tree opens: the add screen's "choose" lists my foods; the picked food fills
     * the name and its calories for the typed amount (200 g of a 450 kcal/100 g food), and goes
     * through the cart into the diary.
     */
    @Test
    public void aPickedFoodIsScaledToTheAmountAndAdded() throws Exception {
        NutriscaleAddActivity add = openAddWithMuesli();
        ((EditText) add.findViewById(R.id.editText)).setText("200");
        pickMuesli(add);
        assertEquals("900", text(add, R.id.calories_editText));
        AppHarness.tap(add.findViewById(R.id.add_bt));
        assertEquals("900", text(add, R.id.all_calories_tv));
        AppHarness.tap(add.findViewById(R.id.commit_ll));
        AppHarness.await(() -> diary().stream().anyMatch(e -> e.getName().equals("Muesli") && e.getId() > 0));
        FoodEntity f = diary().stream().filter(e -> e.getName().equals("Muesli")).findFirst().get();
        assertEquals(900f, f.getCalory(), 0.01f);
        assertEquals(200f, f.getQuantity(), 0.01f);
    }

    /** In ounces: an ounce is 28.35 g, so 10 oz of a 450 kcal/100 g food (283 g) gives 1273 kcal. */
    @Test
    public void aFoodPickedInOuncesCountsAnOunceAs28Grams() throws Exception {
        NutriscaleAddActivity add = openAddWithMuesli();
        AppHarness.tap(add.findViewById(R.id.unit_ll));
        RecyclerView units = ShadowDialog.getLatestDialog().findViewById(R.id.area_list);
        AppHarness.await(() -> units.getChildCount() == 3);
        for (int k = 0; k < units.getChildCount(); k++) {
            if ("oz".equals(((TextView) units.getChildAt(k).findViewById(R.id.area_name_tv)).getText().toString())) {
                AppHarness.tap(units.getChildAt(k).findViewById(R.id.area_is_select_cb));
                break;
            }
        }
        assertEquals("oz", text(add, R.id.unit_tv));
        ((EditText) add.findViewById(R.id.editText)).setText("10");
        pickMuesli(add);
        assertEquals("1273", text(add, R.id.calories_editText));
    }

    /**
     * Lowering the amount of a picked food until its fat and protein come to under 1 g
     * (5 g of a 15 g fat, 10 g protein per 100 g food) empties those fields, and the entry is
     * stored without them, not with the figures of the larger amount.
     */
    @Test
    public void aPickedFoodsNutrientsFollowTheAmountDownToZero() throws Exception {
        NutriscaleAddActivity add = openAddWithMuesli();
        ((EditText) add.findViewById(R.id.editText)).setText("200");
        pickMuesli(add);
        assertEquals("30", text(add, R.id.fat_editText));
        ((EditText) add.findViewById(R.id.editText)).setText("5");
        assertEquals("22", text(add, R.id.calories_editText));
        assertEquals("", text(add, R.id.fat_editText));
        assertEquals("", text(add, R.id.protein_editText));
        AppHarness.tap(add.findViewById(R.id.add_bt));
        AppHarness.tap(add.findViewById(R.id.commit_ll));
        AppHarness.await(() -> diary().stream().anyMatch(e -> e.getName().equals("Muesli") && e.getId() > 0));
        FoodEntity f = diary().stream().filter(e -> e.getName().equals("Muesli")).findFirst().get();
        assertEquals(5f, f.getQuantity(), 0.01f);
        assertEquals(0f, f.getFat(), 0.01f);
        assertEquals(0f, f.getProtein(), 0.01f);
    }

    /** In kJ: the picked food's energy is shown in kJ, and the diary stores its kcal (900 for 200 g). */
    @Test
    public void aFoodPickedInKilojoulesStoresItsKilocalories() throws Exception {
        NutriscaleAddActivity add = openAddWithMuesli();
        AppHarness.tap(add.findViewById(R.id.kj_unit_tv));
        ((EditText) add.findViewById(R.id.editText)).setText("200");
        pickMuesli(add);
        AppHarness.tap(add.findViewById(R.id.add_bt));
        AppHarness.tap(add.findViewById(R.id.commit_ll));
        AppHarness.await(() -> diary().stream().anyMatch(e -> e.getName().equals("Muesli") && e.getId() > 0));
        // (the field holds whole kJ: 3765 kJ, stored as 899 kcal)
        assertEquals(900f, diary().stream().filter(e -> e.getName().equals("Muesli")).findFirst().get().getCalory(), 1f);
    }

    /**
     * With diary history and nothing imported yet, "import" offers the diary's foods and stores
     * the chosen ones as my foods (here and on the server); the button then goes away.
     */
    @Test
    public void diaryFoodsCanBeImportedIntoMyFoods() throws Exception {
        MainActivity main = started();
        recorded("Apple", 95, "lunch");
        NutriscaleFoodMainActivity foods = myFoods(main);
        View importTv = foods.findViewById(R.id.import_tv);
        AppHarness.await(() -> importTv.getVisibility() == View.VISIBLE);
        AppHarness.tap(importTv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppHarness.tap(dialog.findViewById(R.id.all_selected_tv));
        AppHarness.tap(dialog.findViewById(R.id.sure_tv));
        AppHarness.await(() -> myFoodRows().stream().anyMatch(f -> f.getName().equals("Apple") && f.getId() > 0));
        assertEquals(95f, myFoodRows().stream().filter(f -> f.getName().equals("Apple")).findFirst().get().getCalory(), 0.01f);
        AppHarness.await(() -> importTv.getVisibility() == View.GONE);
    }

    /** Sport burnt today raises the Home card's budget: left = target + sport - eaten. */
    @Test
    public void homeFoodCardAddsTodaysSportToTheBudget() throws Exception {
        RoleInfo r = role();
        FoodDataEngine engine = FoodDataEngine.getInstance(RuntimeEnvironment.getApplication());
        // neither the target nor a sport record is touched by the first download
        engine.setCaloriesTargetCustom(r, true);
        engine.setCaloriesTarget(r, 1800);
        SportRecordDB.getInstance(RuntimeEnvironment.getApplication()).create(new SportRecordEntity(0, 0, 1, 1,
                "Run", "", 30, 0, 250f, today(), today() + " 08:00:00", r.getAccount_id(), r.getId(), 1));
        MainActivity main = started();
        TextView left = card(main).findViewById(R.id.calories_amount_tv);
        // (a row that a straggling task of the test before stores today counts as eaten)
        AppHarness.await(() -> {
            float eaten = (float) diary().stream().filter(e -> today().equals(e.getDate())).mapToDouble(FoodEntity::getCalory).sum();
            return String.valueOf(Math.round(Math.max(0, 1800 + 250 - eaten))).equals(left.getText().toString());
        });
    }

    /**
     * My foods → new food → "scan label": a label photo from the gallery is cropped and goes
     * to cloud storage under the account's key, then to the server to be read (a scan used). The
     * stand-in reads no label, so the camera closes and the new food says so, its name still empty.
     */
    @Test
    public void aLabelPhotoIsUploadedAndAnUnreadLabelIsSaidSo() throws Exception {
        AppHarness.routeCloudHosts(server);
        server.putCatalog("ai-limits", "{\"nutrition_label\": 3}");
        android.app.Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the phone is online
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        NutriscaleFoodMainActivity foods = myFoods(AppHarness.startApp(MainActivity.class));
        AppHarness.tap(foods.findViewById(R.id.add_tv));
        NutriscaleFoodAddActivity add = AppHarness.next(foods, NutriscaleFoodAddActivity.class);
        AppHarness.tap(add.findViewById(R.id.nutri_tag_ll));
        FoodCameraActivity camera = AppHarness.next(add, FoodCameraActivity.class);
        TextView left = camera.findViewById(R.id.type_value_tv);
        AppHarness.await(() -> left.getText().toString().endsWith(" 3"));
        AppHarness.tap(camera.findViewById(R.id.left_bt));
        ShadowActivity shadowCamera = Shadows.shadowOf(camera);
        ShadowActivity.IntentForResult pick = shadowCamera.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(app.getCacheDir(), "label.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFEEEEEE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowCamera.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult clipStart = shadowCamera.getNextStartedActivityForResult();
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, clipStart.intent).setup().get();
        AppHarness.tap(clip.findViewById(R.id.clip));
        shadowCamera.receiveResult(clipStart.intent, Shadows.shadowOf(clip).getResultCode(), Shadows.shadowOf(clip).getResultIntent());

        AppHarness.await(camera::isFinishing);
        List<String> keys = server.uploadedKeys();
        assertEquals(1, keys.size());
        assertTrue(keys.get(0), keys.get(0).matches("user/ai_" + role().getAccount_id() + "_\\d+\\.jpg"));
        assertTrue(server.uploaded(keys.get(0)).length > 0);
        String unread = add.getString(R.string.recognition_failed_p_enter);
        AppHarness.await(() -> unread.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(add, R.id.name_editText));
        // the server counted the read of the uploaded picture: one scan fewer left today
        AppHarness.tap(add.findViewById(R.id.nutri_tag_ll));
        TextView leftNow = AppHarness.next(add, FoodCameraActivity.class).findViewById(R.id.type_value_tv);
        AppHarness.await(() -> leftNow.getText().toString().endsWith(" 2"));
    }

}
