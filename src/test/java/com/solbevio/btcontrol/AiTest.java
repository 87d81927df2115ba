package com.solbevio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.ai.activity.AiChatMainActivity;
import com.solbevio.btcontrol.ai.activity.AiChatRoleSetupActivity;
import com.solbevio.btcontrol.ai.view.AiConverticationInputViewManager;
import com.solbevio.btcontrol.clipimage.ClipImageActivity;
import com.solbevio.btcontrol.new_account.NewRegisterTypeActivity;
import com.solbevio.btcontrol.nutriscale.activity.FoodCameraActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleFoodAddActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleFoodMainActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleMainActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleSettingActivity;
import com.solbevio.btcontrol.solution.QuestionnaireMainActivity;
import com.solbevio.btcontrol.solution.activity.AICustomPlanSummaryActivity;
import com.solbevio.btcontrol.solution.activity.CustomPlanMainActivity;
import com.solbevio.btcontrol.solution.activity.CustomPlanPreviewActivity;
import com.solbevio.btcontrol.solution.view.QuestionnaireComprePredictManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireDietResultManager;
import com.solbevio.btcontrol.solution.view.QuestionnairePsyResult1Manager;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;
import com.solbevio.btcontrol.vip.VipSubscriptionDialog;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.ai.model.AiChatContentEntity;
import com.solbevio.code.ai.model.AiRole;
import com.solbevio.code.db.AICustomPlanDB;
import com.solbevio.code.db.AiChatHistoryDB;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;
import com.google.gson.Gson;
import com.solbevio.btcontrol.vip.BuyVipActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.view.dialog.VipOpenHintDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The AI nutritionist chat and the AI plan. The stand-in server answers for the AI model
 * with plain content built from the request (stubserver.AiRoutes): the chat answer quotes the
 * question, the analysis adds up the foods sent, the plan repeats the calories the app computed,
 * and an uploaded chat photo is answered with no foods (no image is recognised).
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
    public void tearDown() throws Exception {
        AppHarness.stop(server);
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
        return chat;
    }

    /** The chat list's shown text containing part, the list at its newest row. */
    private static TextView laidOutText(AiChatMainActivity chat, String part) {
        return textView(laidOutList(chat), part);
    }

    /** The chat's list scrolled to its newest row, as the chat scrolls when a row comes (laid out on the next frame). */
    private static View laidOutList(AiChatMainActivity chat) {
        RecyclerView list = chat.findViewById(R.id.ai_conversation_list);
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        return list;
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
     * Chat → "customize plan" → the why-you-are-here page → the first reason → the plan
     * questionnaire, whose basic-info page starts from the user's profile (170 cm).
     */
    @Test
    public void planQuestionnaireOpensFromTheChatWithTheProfile() throws Exception {
        QuestionnaireMainActivity questionnaire = questionnaire();
        AppHarness.tap(questionnaire.findViewById(R.id.begin_tv));
        TextView height = questionnaire.findViewById(R.id.basic_info_height_tv);
        AppHarness.await(() -> height.isShown() && height.getText().toString().equals("170 cm"));
    }

    /** Chat → "customize plan" → the first reason: the questionnaire's start page. */
    private QuestionnaireMainActivity questionnaire() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AiChatMainActivity chat = openChat(main);
        feature(chat, AiConverticationInputViewManager.FEATURE.AI_CUSTOM_PLAN);
        NewRegisterTypeActivity why = AppHarness.next(chat, NewRegisterTypeActivity.class);
        AppHarness.tap(why.findViewById(R.id.type1_ll));
        AppHarness.tap(why.findViewById(R.id.user_info_next_tv));
        return AppHarness.next(why, QuestionnaireMainActivity.class);
    }

    /** Male path: no pregnancy question; every page answered as a user does, to the plan preview. */
    @Test
    public void maleQuestionnaireReachesThePlanPreview() throws Exception {
        QuestionnaireMainActivity q = questionnaire();
        answer(q, R.id.basic_info_male_rb, 0);
        CustomPlanPreviewActivity preview = AppHarness.next(q, CustomPlanPreviewActivity.class);
        // each of the preview's feature rows can be scrolled into sight
        ViewGroup rows = preview.findViewById(R.id.vip_feature_items);
        AppHarness.await(() -> rows.getChildCount() == 12);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            assertTrue("feature row " + (i + 1) + " is " + row.getHeight() + " px high, or out of sight",
                    row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
        }
    }

    /** Female path: "yes" asks first, saying why; "not pregnant" goes on to the next page, and so to the plan preview. */
    @Test
    public void femaleQuestionnaireGoesOnPastThePregnancyQuestion() throws Exception {
        QuestionnaireMainActivity q = questionnaire();
        answer(q, R.id.basic_info_female_rb, R.id.basic_info_pregnant_not_ll);
        AppHarness.next(q, CustomPlanPreviewActivity.class);
    }

    /** Answers each page from the start: the sex, the pregnancy row if asked, then a first choice on each page. */
    private static void answer(QuestionnaireMainActivity q, int sex, int pregnancy) throws Exception {
        AppHarness.tap(q.findViewById(R.id.begin_tv));
        AppHarness.tap(q.findViewById(sex));
        next(q);
        if (pregnancy != 0) {
            // "yes" asks first, saying why; its Cancel goes back a page
            AppHarness.tap(q.findViewById(R.id.basic_info_pregnant_yes_ll));
            Dialog ask = ShadowDialog.getLatestDialog();
            assertNotNull("the pregnancy dialog says nothing", textView(ask.getWindow().getDecorView(), q.getString(R.string.lay_pregnant_tips)));
            AppHarness.tap(ask.findViewById(R.id.cancel_tv));
            next(q);
            AppHarness.tap(q.findViewById(pregnancy));
        }
        AppHarness.tapText(q.findViewById(R.id.question_sickness_layout), q.getString(R.string.none_above));
        next(q);
        for (int row : new int[] {R.id.basic_info_current_weight_ll, R.id.basic_info_target_weight_ll}) {
            AppHarness.tap(q.findViewById(row));
            AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_bt));
        }
        next(q);
        AppHarness.tap(q.findViewById(R.id.rhyme1_ll));
        next(q);
        firstRow(q, R.id.power_rv);
        next(q); // the expected date as proposed
        next(q);
        next(q);
        for (int i = 0; i < 10; i++) {
            firstRow(q, R.id.psychology_test_rv);
            next(q);
        }
        next(q);
        next(q);
        for (int i = 0; i < 8; i++) {
            firstRow(q, R.id.diet_test_rv);
            next(q);
        }
        next(q);
        next(q);
        firstRow(q, R.id.food_rv);
        next(q);
        firstRow(q, R.id.food_type_rv);
        next(q);
        AppHarness.tap(q.findViewById(R.id.status1_ll));
        next(q);
    }

    /** Next, at a user's pace (the button ignores a second tap within half a second). */
    private static void next(QuestionnaireMainActivity q) throws Exception {
        Thread.sleep(ClickTimeUtil.MIN_CLICK_DELAY_TIME);
        AppHarness.tap(q.findViewById(R.id.questionnaire_next_tv));
    }

    /** Taps the first row of a page's list once the list shows it. */
    private static void firstRow(QuestionnaireMainActivity q, int list) throws Exception {
        RecyclerView rv = q.findViewById(list);
        AppHarness.await(() -> rv.isShown() && rv.getChildCount() > 0);
        AppHarness.tap(rv.getChildAt(0));
    }

    /** A user without VIP sees the label scans left today, as the server counts them. */
    @Test
    public void labelCameraShowsTheScansLeftToday() throws Exception {
        server.putCatalog("ai-limits", "{\"nutrition_label\": 3, \"photo_recognition\": 5}");
        FoodCameraActivity camera = labelCamera(AppHarness.startApp(MainActivity.class));
        TextView left = camera.findViewById(R.id.type_value_tv);
        AppHarness.await(() -> left.getText().toString().endsWith(" 3"));
        assertEquals(View.VISIBLE, left.getVisibility());
    }

    /** With no scans left, a user without VIP is offered VIP instead of a capture. */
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

    /** With no questions left today, a user without VIP is answered with the daily-limit row. */
    @Test
    public void chatWithNoQuestionsLeftShowsTheLimitRow() throws Exception {
        server.putCatalog("ai-limits", "{\"general_qa\": 0}");
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AiChatMainActivity chat = openChat(main);
        send(chat, "Eggs?");
        AppHarness.await(() -> laidOutText(chat, chat.getString(R.string.reach_max_vip_ai_limited_count_today_tips)) != null);
    }

    /** A user without VIP sees the personas and is sent to the VIP page, not into the chat. */
    @Test
    public void personaScreenSendsANonVipUserToTheVipPage() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AiChatRoleSetupActivity.toActivity(main);
        AiChatRoleSetupActivity setup = AppHarness.next(main, AiChatRoleSetupActivity.class);
        AppHarness.tap(setup.findViewById(R.id.open_vip_btn));
        AppHarness.next(setup, BuyVipActivity.class);
    }

    /** A VIP member goes from the persona screen straight into the chat. */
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

    /** In the chat, the header's persona picker switches to the second persona: saved and named in the header. */
    @Test
    public void personaPickedInTheChatIsSavedAndShown() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AiChatMainActivity chat = openChat(main);
        AiRole second = AiManager.getInstance(chat).getAiChatRoles(chat).get(1);
        AppHarness.tap(chat.findViewById(R.id.ai_role_view));
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewPager roles = picker.findViewById(R.id.roles_pager);
        AppHarness.await(() -> roles.getAdapter() != null);
        roles.setCurrentItem(1);
        AppHarness.tap(picker.findViewById(R.id.ok_bt)); // "select him/her"
        AppHarness.tap(picker.findViewById(R.id.ok_bt)); // "start chat"
        TextView name = chat.findViewById(R.id.ai_role_name_tv);
        AppHarness.await(() -> name.getText().toString().equals(second.getName()));
        assertEquals(second.getName(), PrefsUtil.getInstance(chat).getAiChatRole());
    }

    /** The answer is shown under the message, and the next visit shows both again. */
    @Test
    public void chatAnswersAndKeepsTheHistory() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AiChatMainActivity chat = openChat(main);
        send(chat, "Is rice good for dinner?");
        AppHarness.await(() -> laidOutText(chat, "message 1, 24 characters.") != null);
        chat.finish();
        AiChatMainActivity again = openChat(main);
        AppHarness.await(() -> laidOutText(again, "message 1, 24 characters.") != null && textView(again.findViewById(R.id.ai_conversation_list), "Is rice good for dinner?") != null);
    }

    /** A chat begun before any persona was picked is shown again when, after another persona, the first one is picked. */
    @Test
    public void chatWithTheFirstPersonaIsKeptWhenItIsPickedBack() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AiChatMainActivity chat = openChat(main);
        send(chat, "Is rice good for dinner?");
        AppHarness.await(() -> laidOutText(chat, "message 1, 24 characters.") != null);
        for (int persona : new int[] {1, 0}) {
            AppHarness.tap(chat.findViewById(R.id.ai_role_view));
            Dialog picker = ShadowDialog.getLatestDialog();
            ViewPager roles = picker.findViewById(R.id.roles_pager);
            AppHarness.await(() -> roles.getAdapter() != null);
            roles.setCurrentItem(persona);
            AppHarness.tap(picker.findViewById(R.id.ok_bt)); // "select him/her"
            AppHarness.tap(picker.findViewById(R.id.ok_bt)); // "start chat"
            String name = AiManager.getInstance(chat).getAiChatRoles(chat).get(persona).getName();
            AppHarness.await(() -> name.equals(PrefsUtil.getInstance(chat).getAiChatRole()));
        }
        chat.finish();
        AiChatMainActivity again = openChat(main);
        AppHarness.await(() -> laidOutText(again, "message 1, 24 characters.") != null && textView(again.findViewById(R.id.ai_conversation_list), "Is rice good for dinner?") != null);
    }

    /**
     * Chat → "+" → photo album → a meal picture, cropped: it is uploaded to the file store
     * and its address sent to the AI, whose stand-in recognises no image: "No food detected".
     */
    @Test
    public void aChatPhotoIsUploadedAndAnsweredWithNoFoodDetected() throws Exception {
        AppHarness.routeCloudHosts(server);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AiChatMainActivity chat = openChat(main);
        AppHarness.tap(chat.findViewById(R.id.expand_cv));
        RecyclerView expand = chat.findViewById(R.id.expand_rv);
        AppHarness.await(() -> expand.findViewHolderForAdapterPosition(1) != null);
        AppHarness.tap(expand.findViewHolderForAdapterPosition(1).itemView);
        ShadowActivity shadowChat = Shadows.shadowOf(chat);
        ShadowActivity.IntentForResult pick = shadowChat.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(chat.getCacheDir(), "meal.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF66AA33);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowChat.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult clipStart = shadowChat.getNextStartedActivityForResult();
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, clipStart.intent).setup().get();
        AppHarness.tap(clip.findViewById(R.id.clip));
        shadowChat.receiveResult(clipStart.intent, Shadows.shadowOf(clip).getResultCode(), Shadows.shadowOf(clip).getResultIntent());
        AppHarness.await(() -> laidOutText(chat, chat.getString(R.string.no_food_detected)) != null);
        assertTrue(server.uploadedKeys().toString(), server.uploadedKeys().get(0).startsWith("user/ai_"));
    }

    /**
     * A recognised meal kept in the chat (as the app stores a recognition answer) is saved to
     * the diary with two quick taps on "save to diet": the food is written once.
     */
    @Test
    public void aRecognisedMealTappedTwiceIsSavedOnce() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        RoleInfo role = DataEngine.getInstance(main).getCurRole();
        String today = TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd");
        String now = TimeUtil.getCurDateAndTime();
        String answer = "{\"id\":77,\"sessionId\":\"s1\",\"contentType\":1,\"dietData\":{\"records\":[{\"date\":\"" + today
                + "\",\"type\":\"food\",\"foods\":[{\"name\":\"Rice\",\"category\":\"lunch\",\"quantity\":100,\"unit\":\"g\",\"calorie\":130}]}]}}";
        AiChatHistoryDB.getInstance(main).create(new AiChatContentEntity(0L, 77L, "s1", role.getAccount_id(), role.getId(), 1,
                answer, null, 2, 0, now, now, 0, AiManager.getInstance(main).getDefaultAiChatRole(main).getName(), "en"));
        AiChatMainActivity chat = openChat(main);
        AppHarness.await(() -> shown(laidOutList(chat), R.id.sure_bt) != null);
        TextView save = (TextView) shown(chat.findViewById(R.id.ai_conversation_list), R.id.sure_bt);
        save.performClick();
        save.performClick();
        AppHarness.await(() -> save.getText().toString().equals(chat.getString(R.string.view_details)));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(1, FoodDBUtil.getInstance(main).getEntitiesByTime(role.getId(), role.getAccount_id(), today, today).size());
    }

    /** A like under an answer reaches the server and is kept on the stored answer. */
    @Test
    public void likingAnAnswerIsSentAndKept() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AiChatMainActivity chat = openChat(main);
        send(chat, "Eggs?");
        AppHarness.await(() -> laidOutText(chat, "message 1, 5 characters.") != null);
        View row = textView(chat.findViewById(R.id.ai_conversation_list), "message 1, 5 characters.");
        while (row.findViewById(R.id.zan_bt) == null) {
            row = (View) row.getParent();
        }
        AppHarness.tap(row.findViewById(R.id.zan_bt));
        long account = server.accountId(EMAIL);
        AppHarness.await(() -> server.records(account, "aiChat").contains("\"feedbackType\":1"));
        RoleInfo role = DataEngine.getInstance(main).getCurRole();
        AppHarness.await(() -> AiManager.getInstance(main)
                .getLatestChatHistorySync(role.getAccount_id(), role.getId(), 1).get(0).getFeedback_type() == 1);
    }

    /** "diet analysis" → breakfast → confirm: the analysis shows the breakfast's calories. */
    @Test
    public void mealAnalysisShowsTheRecordedBreakfast() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        RoleInfo role = DataEngine.getInstance(main).getCurRole();
        String today = TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd");
        FoodDBUtil.getInstance(main).createEntity(new FoodEntity(0, 0, role.getId(), role.getAccount_id(), "Oats", 1, "g",
                230, 40, 4, 8, 0, today, TimeUtil.getCurDateAndTime(), "breakfast", "", 0));
        AiChatMainActivity chat = openChat(main);
        feature(chat, AiConverticationInputViewManager.FEATURE.FOOD_ANALYSIS);
        View list = chat.findViewById(R.id.ai_conversation_list);
        AppHarness.await(() -> shown(laidOutList(chat), R.id.breakfast) != null);
        AppHarness.tap(shown(list, R.id.breakfast));
        AppHarness.await(() -> shown(laidOutList(chat), R.id.sure_tv) != null);
        AppHarness.tap(shown(list, R.id.sure_tv));
        AppHarness.await(() -> laidOutText(chat, "230 Cal") != null);
    }

    /** The first shown view with the id under root, or null. */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * The main member's plan questionnaire, answered and submitted through its view-model as its
     * last page does (the server stores it, the app keeps it), dated minutesAgo.
     */
    private static void answeredQuestionnaire(Activity app, int minutesAgo) throws Exception {
        QuestionnaireMainViewModel questionnaire = new QuestionnaireMainViewModel(app.getApplication());
        QuestionnaireEntity e = questionnaire.getEntity();
        Gson gson = new Gson();
        e.setCurrentWeight(70);
        e.setTargetWeight(65);
        e.setTargetDate(TimeUtil.formatDateTime(new Date(System.currentTimeMillis() + 90 * 86400000L), "yyyy-MM-dd"));
        e.setPace("moderate");
        e.setBmiStatus("normal");
        e.setDailyActivityStatus("sedentary");
        e.setDietBehaviorType(QuestionnaireDietResultManager.DIET_BEHAVIOR_TYPE_3);
        e.setPsychProfile(QuestionnairePsyResult1Manager.PSYCH_PROFILE_TYPE_1);
        e.setPsychAnswers(gson.fromJson("{q1:A,q2:A,q3:A,q4:A,q5:A,q6:A,q7:A,q8:A,q9:A,q10:A}", QuestionnaireEntity.PsychAnswersDTO.class));
        e.setDietBehaviorAnswers(gson.fromJson("{q1:A,q2:A,q3:A,q4:A,q5:A,q6:A,q7:A,q8:A}", QuestionnaireEntity.DietBehaviorAnswersDTO.class));
        questionnaire.submitQuestionnaire();
        AiCustomPlanManager plans = AiCustomPlanManager.getInstance(app);
        AppHarness.await(() -> plans.getQuestionnaireEntity() != null);
        QuestionnaireEntity kept = plans.getQuestionnaireEntity();
        kept.setCreateTime(TimeUtil.formatDateTime(new Date(System.currentTimeMillis() - minutesAgo * 60000L), "yyyy-MM-dd HH:mm:ss"));
        plans.setQuestionnaireEntity(kept);
    }

    /** Chat → "customize plan" with an answered questionnaire: the plan preview. */
    private CustomPlanPreviewActivity preview(MainActivity main) throws Exception {
        AiChatMainActivity chat = openChat(main);
        feature(chat, AiConverticationInputViewManager.FEATURE.AI_CUSTOM_PLAN);
        return AppHarness.next(chat, CustomPlanPreviewActivity.class);
    }

    /** A user without VIP is shown the purchase on the preview and gets no plan. */
    @Test
    public void planPreviewShowsANonVipUserThePurchaseAndNoPlan() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        answeredQuestionnaire(main, 10);
        CustomPlanPreviewActivity preview = preview(main);
        assertEquals(View.GONE, preview.findViewById(R.id.use_plan_ll).getVisibility());
        AppHarness.tap(preview.findViewById(R.id.vip_buy_ll));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipSubscriptionDialog);
        assertEquals("[]", server.records(server.accountId(EMAIL), "aiPlan"));
    }

    /** A questionnaire whose psychology part was left unfinished still opens its plan preview with the finish date. */
    @Test
    public void planPreviewOpensWithTheProfileUnset() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        answeredQuestionnaire(main, 10);
        AiCustomPlanManager plans = AiCustomPlanManager.getInstance(main);
        QuestionnaireEntity kept = plans.getQuestionnaireEntity();
        kept.setPsychProfile(null);
        plans.setQuestionnaireEntity(kept);
        CustomPlanPreviewActivity preview = preview(main);
        TextView date = preview.findViewById(R.id.preview_final_date_tv);
        AppHarness.await(() -> date.getText().toString().contains(QuestionnaireComprePredictManager.getExpectedDate(kept, new Date())));
    }

    /** Chat → "customize plan" → preview → "use plan" as a VIP member: the week's plan screen. */
    private CustomPlanMainActivity generatedPlan() throws Exception {
        long now = System.currentTimeMillis();
        server.setMember(server.accountId(EMAIL), "vip_month", now - 86400000L, now + 30 * 86400000L);
        MainActivity main = AppHarness.startApp(MainActivity.class);
        AppHarness.await(() -> DataEngine.getInstance(main).isVipValid(DataEngine.getInstance(main).getCurRole()));
        answeredQuestionnaire(main, 10);
        CustomPlanPreviewActivity preview = preview(main);
        AppHarness.tap(preview.findViewById(R.id.use_plan_ll));
        return AppHarness.next(preview, CustomPlanMainActivity.class);
    }

    /** A VIP member generates the week from the preview; it is stored and today's plan shown. */
    @Test
    public void vipMemberGeneratesTheWeekPlan() throws Exception {
        CustomPlanMainActivity plan = generatedPlan();
        RoleInfo role = DataEngine.getInstance(plan).getCurRole();
        String today = TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd");
        assertNotNull(AICustomPlanDB.getInstance(plan).getEntityByDate(today, role.getAccount_id(), role.getId()));
        assertEquals(1, AiCustomPlanManager.getInstance(plan).getQuestionnaireEntity().getPlanStatus());
        TextView focus = plan.findViewById(R.id.diet_food_summary_tv);
        AppHarness.await(() -> focus.isShown() && focus.getText().toString().startsWith("Stand-in day plan: "));
    }

    /** Today's small goal is ticked on the plan screen; the server keeps it done. */
    @Test
    public void todaysGoalIsTickedOnTheWeekPlan() throws Exception {
        CustomPlanMainActivity plan = generatedPlan();
        TextView done = plan.findViewById(R.id.small_target_summary_tv);
        AppHarness.await(() -> done.isShown() && done.getText().toString().equals("0 / 1"));
        ViewGroup goals = plan.findViewById(R.id.small_targets);
        AppHarness.tap(goals.getChildAt(0));
        AppHarness.await(() -> done.getText().toString().equals("1 / 1"));
        assertTrue(server.records(server.accountId(EMAIL), "aiPlanGoal").contains("\"completed\":true"));
    }

    /**
     * The plan's "more" opens its summary with the questionnaire's target weight; "adjust"
     * goes straight back into the questionnaire (a week plan exists, so no why-you-are-here page).
     */
    @Test
    public void planSummaryShowsTheTargetAndAdjustsThroughTheQuestionnaire() throws Exception {
        CustomPlanMainActivity plan = generatedPlan();
        AppHarness.tap(plan.findViewById(R.id.more_icon));
        AICustomPlanSummaryActivity summary = AppHarness.next(plan, AICustomPlanSummaryActivity.class);
        TextView target = summary.findViewById(R.id.target_weight_val_tv);
        AppHarness.await(() -> target.getText().toString().startsWith("65"));
        AppHarness.tap(summary.findViewById(R.id.adjust_plan_bt));
        AppHarness.next(summary, QuestionnaireMainActivity.class);
    }

    /** A plan made 10 minutes ago by a user without VIP is kept for the hour left: the chat counts down. */
    @Test
    public void unpaidPlanCountsDownTheHourInTheChat() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        answeredQuestionnaire(main, 10);
        AiChatMainActivity chat = openChat(main);
        TextView left = chat.findViewById(R.id.cutdown_tv);
        assertTrue(left.isShown());
        assertTrue(left.getText().toString(), left.getText().toString().matches(".* (49:\\d\\d|50:00)"));
    }

    /** After the hour the unpaid questionnaire is dropped and no countdown is shown. */
    @Test
    public void unpaidPlanIsDroppedAfterTheHour() throws Exception {
        MainActivity main = AppHarness.startApp(MainActivity.class);
        answeredQuestionnaire(main, 61);
        AiChatMainActivity chat = openChat(main);
        AppHarness.await(() -> AiCustomPlanManager.getInstance(main).getQuestionnaireEntity() == null);
        assertFalse(chat.findViewById(R.id.cutdown_tv).isShown());
    }
}
