package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.ai.activity.AiChatMainActivity;
import com.solbevio.btcontrol.ai.activity.AiChatRoleSetupActivity;
import com.solbevio.btcontrol.ai.view.AiConverticationInputViewManager;
import com.solbevio.btcontrol.new_account.NewRegisterTypeActivity;
import com.solbevio.btcontrol.nutriscale.activity.FoodCameraActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleFoodAddActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleFoodMainActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleMainActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleSettingActivity;
import com.solbevio.btcontrol.solution.QuestionnaireMainActivity;
import com.solbevio.btcontrol.vip.BuyVipActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.view.dialog.VipOpenHintDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * [ai]: the AI nutritionist chat and the AI plan. The stand-in server has no model behind it, so
 * every AI answer is its refusal; the tests follow how the app shows that and what it keeps.
 * The chat screens have no opener on the main screen of this version (the new food home that
 * opened them is absent), so they are started from the main screen with their own starters.
 */
@RunWith(RobolectricTestRunner.class)
public class AiTest {
    private static final String EMAIL = "ann@example.com";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        AppHarness.signedUpUser(server, EMAIL, "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first shown TextView under root whose text contains part, or null. */
    static TextView textView(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = textView(g.getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private AiChatMainActivity openChat(Activity from) throws Exception {
        AiChatMainActivity.toActivity(from, 0, null);
        AiChatMainActivity chat = AppHarness.next(from, AiChatMainActivity.class);
        RecyclerView list = chat.findViewById(R.id.ai_conversation_list);
        AppHarness.await(() -> list.getAdapter().getItemCount() > 0);
        if (list.getHeight() == 0) {
            // a second chat screen is not given a height by the stand-in layout: lay the list out as the screen's
            View root = chat.getWindow().getDecorView();
            list.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(0, 0, root.getWidth(), root.getHeight());
        }
        return chat;
    }

    private static void send(AiChatMainActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edit)).setText(text);
        AppHarness.tap(chat.findViewById(R.id.voice_cv));
    }

    /** Home card → diary → settings → my foods → new food → "scan label": the food camera on the label tab. */
    private static FoodCameraActivity labelCamera(MainActivity main) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHarness.tap(main.findViewById(R.id.food_record_view));
        NutriscaleMainActivity diary = AppHarness.next(main, NutriscaleMainActivity.class);
        AppHarness.await(() -> diary.findViewById(R.id.setting_bt).hasOnClickListeners());
        AppHarness.tap(diary.findViewById(R.id.setting_bt));
        NutriscaleSettingActivity settings = AppHarness.next(diary, NutriscaleSettingActivity.class);
        AppHarness.tap(settings.findViewById(R.id.food_ll));
        NutriscaleFoodMainActivity foods = AppHarness.next(settings, NutriscaleFoodMainActivity.class);
        AppHarness.await(() -> foods.findViewById(R.id.add_tv).hasOnClickListeners());
        AppHarness.tap(foods.findViewById(R.id.add_tv));
        NutriscaleFoodAddActivity add = AppHarness.next(foods, NutriscaleFoodAddActivity.class);
        AppHarness.tap(add.findViewById(R.id.nutri_tag_ll));
        return AppHarness.next(add, FoodCameraActivity.class);
    }

    /** Taps a feature tile under the chat's input. */
    private static void feature(AiChatMainActivity chat, AiConverticationInputViewManager.FEATURE f) throws Exception {
        RecyclerView features = chat.findViewById(R.id.feature_rv);
        features.scrollToPosition(f.ordinal());
        AppHarness.await(() -> features.findViewHolderForAdapterPosition(f.ordinal()) != null);
        AppHarness.tap(features.findViewHolderForAdapterPosition(f.ordinal()).itemView);
    }

    /**
     * N29: chat → "customize plan" → the why-you-are-here page → the first reason → the plan
     * questionnaire, whose basic-info page starts from the user's profile (170 cm).
     */
    @Test
    public void planQuestionnaireOpensFromTheChatWithTheProfile() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AiChatMainActivity chat = openChat(main);
        feature(chat, AiConverticationInputViewManager.FEATURE.AI_CUSTOM_PLAN);
        NewRegisterTypeActivity why = AppHarness.next(chat, NewRegisterTypeActivity.class);
        AppHarness.tap(why.findViewById(R.id.type1_ll));
        AppHarness.tap(why.findViewById(R.id.user_info_next_tv));
        QuestionnaireMainActivity questionnaire = AppHarness.next(why, QuestionnaireMainActivity.class);
        AppHarness.tap(questionnaire.findViewById(R.id.begin_tv));
        TextView height = questionnaire.findViewById(R.id.basic_info_height_tv);
        AppHarness.await(() -> height.isShown() && height.getText().toString().equals("170 cm"));
    }

    /** N36: a user without VIP sees the label scans left today, as the server counts them. */
    @Test
    public void labelCameraShowsTheScansLeftToday() throws Exception {
        server.putCatalog("ai-limits", "{\"nutrition_label\": 3, \"photo_recognition\": 5}");
        FoodCameraActivity camera = labelCamera(AppHarness.startApp(MainActivity.class));
        TextView left = camera.findViewById(R.id.type_value_tv);
        AppHarness.await(() -> left.getText().toString().endsWith(" 3"));
        assertEquals(View.VISIBLE, left.getVisibility());
    }

    /** N36 gate: with no scans left, a user without VIP is offered VIP instead of a capture. */
    @Test
    public void noScansLeftOffersVipInsteadOfCapturing() throws Exception {
        server.putCatalog("ai-limits", "{\"nutrition_label\": 0}");
        FoodCameraActivity camera = labelCamera(AppHarness.startApp(MainActivity.class));
        TextView left = camera.findViewById(R.id.type_value_tv);
        AppHarness.await(() -> left.getText().toString().endsWith(" 0"));
        AppHarness.tap(camera.findViewById(R.id.capture_bt));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VipOpenHintDialog);
        assertTrue(dialog.isShowing());
    }

    /** N24: a user without VIP sees the personas and is sent to the VIP page, not into the chat. */
    @Test
    public void personaScreenSendsANonVipUserToTheVipPage() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AiChatRoleSetupActivity.toActivity(main);
        AiChatRoleSetupActivity setup = AppHarness.next(main, AiChatRoleSetupActivity.class);
        AppHarness.tap(setup.findViewById(R.id.open_vip_btn));
        AppHarness.next(setup, BuyVipActivity.class);
    }

    /** N24: a VIP member goes from the persona screen straight into the chat. */
    @Test
    public void personaScreenTakesAVipMemberIntoTheChat() throws Exception {
        long now = System.currentTimeMillis();
        server.setMember(server.accountId(EMAIL), "vip_month", now - 86400000L, now + 30 * 86400000L);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.await(() -> DataEngine.getInstance(main).isVipValid(DataEngine.getInstance(main).getCurRole()));
        AiChatRoleSetupActivity.toActivity(main);
        AiChatRoleSetupActivity setup = AppHarness.next(main, AiChatRoleSetupActivity.class);
        AppHarness.next(setup, AiChatMainActivity.class);
        assertTrue(setup.isFinishing());
    }

    /**
     * N25: a message is kept in the chat history and the refused answer (the server has no model)
     * is shown as the app's error text in its answer row; the next visit shows the message again.
     */
    @Test
    public void chatKeepsTheMessageAndShowsTheServersRefusal() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AiChatMainActivity chat = openChat(main);
        send(chat, "Is rice good for dinner?");
        View list = chat.findViewById(R.id.ai_conversation_list);
        String failed = chat.getString(R.string.andkey_err404);
        AppHarness.await(() -> textView(list, failed) != null);
        assertNotNull(textView(list, "Is rice good for dinner?"));
        chat.finish();
        AiChatMainActivity again = openChat(main);
        View list2 = again.findViewById(R.id.ai_conversation_list);
        AppHarness.await(() -> textView(list2, "Is rice good for dinner?") != null);
    }
}
