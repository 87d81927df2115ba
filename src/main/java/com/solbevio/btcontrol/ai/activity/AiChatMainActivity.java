/*
 * Runs the AI chat screen, where the user sends text, images or diet-analysis requests and the
 * AI's replies are shown in a conversation list. onCreate builds the view model, stores any launch
 * command from the intent, wires up the list and input managers, and then observes the chat role.
 * Each role emission clears the list and reloads history, and a pending launch command runs once
 * after that. Every request adds the user's item and a loading placeholder. The view model's
 * callback then replaces or removes that placeholder. The view model also holds the food list
 * waiting to be analysed and the meal type waiting to be added, which several events share.
 */
package com.solbevio.btcontrol.ai.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.ai.AiChatRespCallback;
import com.solbevio.btcontrol.ai.AiFoodAnalysisInputInfoLoadCallback;
import com.solbevio.btcontrol.ai.dialog.AiChatRoleSelectDialog;
import com.solbevio.btcontrol.ai.model.AiFoodAnalysisConfirmEvent;
import com.solbevio.btcontrol.ai.model.AiFoodAnalysisOptionSelected;
import com.solbevio.btcontrol.ai.model.AiFoodAnalysisToWaitAddFoodEvent;
import com.solbevio.btcontrol.ai.model.ConversationViewItem;
import com.solbevio.btcontrol.ai.model.ConversationViewItemAiFoodAnalysisLoading;
import com.solbevio.btcontrol.ai.model.ConversationViewItemAiFoodAnalysisOptions;
import com.solbevio.btcontrol.ai.model.ConversationViewItemAiRecordFoodHint;
import com.solbevio.btcontrol.ai.model.ConversationViewItemAiTextWithOneConfirmButton;
import com.solbevio.btcontrol.ai.model.ConversationViewItemFoodRecords;
import com.solbevio.btcontrol.ai.model.ConversationViewItemMineImage;
import com.solbevio.btcontrol.ai.model.ConversationViewItemMineText;
import com.solbevio.btcontrol.ai.view.AiConversationViewItemLoadCallback;
import com.solbevio.btcontrol.ai.view.AiConverticationInputViewManager;
import com.solbevio.btcontrol.ai.view.AiConverticationListManager;
import com.solbevio.btcontrol.databinding.AiChatMainActivityBinding;
import com.solbevio.btcontrol.nutriscale.bean.AiAnalyzeBean;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.ai.model.AiRole;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChatMainActivity extends SimpleActivity {
    /**
     * Intent extra keys used by toActivity and getIntentParams; a cmd of 0 means no launch
     * command.
     */
    private final static String KEY_CMD = "cmd";
    private final static String KEY_PARAM = "param";
    private final static String TAG = "AiChatMainActivity";
    private AiChatMainActivityBinding mBinding;
    private AiConverticationInputViewManager mAiConverticationInputViewManager;
    private AiConverticationListManager mAiConverticationListManager;
    private AiMainViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AiChatMainActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        // The activity-scoped provider returns the same view model across configuration changes,
        // so the stored launch command and food state are not lost.
        mViewModel = new ViewModelProvider(this).get(AiMainViewModel.class);
        mViewModel.setResourceContext(this);
        mViewModel.initLoad();
        // The order matters: the launch command must be stored and the list manager created before
        // observeModels, because the role observer reloads history, which runs the command and
        // uses the list manager.
        getIntentParams(getIntent());
        setupViews();
        observeModels();

    }

    private void getIntentParams(Intent intent) {
        if (intent != null) {
            // A missing extra gives 0, which loadChatHistory treats as no command.
            int cmd = intent.getIntExtra(KEY_CMD, 0);
            String param = intent.getStringExtra(KEY_PARAM);
            mViewModel.setInitCmd(cmd, param);
        }
    }

    private void loadChatHistory() {
        mViewModel.getLatestChatHistory(new AiConversationViewItemLoadCallback() {
            @Override
            public void onLoadResult(List<ConversationViewItem> hisList) {
                mAiConverticationListManager.addConversationItems(hisList);
                mAiConverticationListManager.scrollToBottom();
                // The command runs only after history is added, so its items appear below the
                // history. Resetting it to 0 stops later role switches, which reload history, from
                // running it again.
                if (mViewModel.getInitCmd() > 0) {
                    handleInitCmd(mViewModel.getInitCmd(), mViewModel.getInitCmdParam());
                    mViewModel.setInitCmd(0, null);
                }
            }
        });
    }

    /**
     * Command 1 takes a JSON AiAnalyzeBean. Command 2 takes "date,mealName": for "D,lunch", date
     * is "D" and the meal is "lunch", and any further comma fields are ignored. Any other command
     * does nothing.
     */
    private void handleInitCmd(int cmd, String param) {
        switch (cmd) {
            case 1:
                if (!TextUtils.isEmpty(param)) {
                    try {
                        AiAnalyzeBean bean = new Gson().fromJson(param, AiAnalyzeBean.class);
                        doFoodAnalyze(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(param)) {
                    String[] params = param.split(",");
                    if (params != null && params.length >= 2) {
                        String date = params[0];
                        String foodType = params[1];
                        sendFoodAnalysisWithDataAndType(date, foodType);
                    }
                }
                break;
        }
    }

    private void doFoodAnalyze(AiAnalyzeBean aiAnalyzeBean) {
        // A bean with no date is dropped before any query is made.
        if (aiAnalyzeBean == null || TextUtils.isEmpty(aiAnalyzeBean.getDate())) {
            return;
        }
        LogUtil.i(TAG, "doFoodAnalyze aiAnalyzeBean : " + aiAnalyzeBean);
        mViewModel.getFoodsByTypeAndDate(aiAnalyzeBean.getMealType(),aiAnalyzeBean.getDate(), new AiFoodAnalysisInputInfoLoadCallback() {
            @Override
            public void onLoadCompelete(List<FoodEntity> foodEntities) {
                mViewModel.saveFoodListToAnalysis(foodEntities, aiAnalyzeBean.getMealType());
                // -1 clears any pending wait-to-add, so a later FOOD_ENTITIES_ADD message does
                // nothing in onFoodAdd.
                mViewModel.setToWaitAddFood(-1);
                // The request text that the view model builds from the bean's recommend index
                // becomes the user's visible message.
                sendFoodAnalysis(mViewModel.getFoodAnalysisRequestText(aiAnalyzeBean.getRecommendIndex()));
            }
        });
    }

    private void sendFoodAnalysisWithDataAndType(String date, String foodType) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(foodType)) {
            return;
        }
        mViewModel.getFoodsByTypeAndDate(date, foodType, foodEntities -> {
            // If that date and meal have no recorded foods, nothing is shown at all.
            if (foodEntities == null || foodEntities.isEmpty()) {
                return;
            }
            // The meal name becomes the same index that queryTodayFoodList uses: "lunch" gives 1,
            // "dinner" 2 and "snacks" 3. "breakfast" or an unknown name stays 0.
            int type = 0;
            if (!TextUtils.isEmpty(foodType)) {
                switch (foodType) {
                    case "lunch":
                        type = 1;
                        break;
                    case "dinner":
                        type = 2;
                        break;
                    case "snacks":
                        type = 3;
                        break;
                    case "breakfast":
                    default:
                        break;
                }
            }
            mViewModel.saveFoodListToAnalysis(foodEntities, type);
            // A null text makes sendFoodAnalysis show a random request tip as the user's message.
            sendFoodAnalysis(null);
        });
    }

    private void observeModels() {
        // Every role emission clears the list and reloads history for the new role.
        mViewModel.observeAiChatRole(this, role -> {
            updateAiChatRole(role);
            mAiConverticationListManager.clear();
            loadChatHistory();
        });
        // This bus message arrives after foods are added on another screen; it is observed with
        // this activity as lifecycle owner.
        LiveDataBus.get().with("FOOD_ENTITIES_ADD").observe(this, o -> {
            onFoodAdd();
        });
    }

    private void onFoodAdd() {
        int foodType = mViewModel.getWaitingToAddFoodType();
        // A negative type means the user was not sent off to add a meal, so the message is
        // ignored.
        if (foodType >= 0) {
            // Tips are turned off here, so if the meal is still missing, the hint is not shown a
            // second time.
            queryTodayFoodList(foodType, false);
        }
    }

    private void updateAiChatRole(AiRole curRole) {
        LogUtil.i(TAG, "updateAiChatRole : " + curRole);
        if (curRole == null) {
            return;
        }
        if (mBinding != null) {
            mBinding.aiRoleNameTv.setText(curRole.getName());
            // An icon id of 0 or less is treated as no icon, and the current image is kept.
            if (curRole.getIcon() > 0) {
                mBinding.aiRoleIcon.setImageResource(curRole.getIcon());
            }
        }
    }

    private void setupAiConverticationInputView() {
        mAiConverticationInputViewManager = new AiConverticationInputViewManager(this, mBinding.aiConversationInputView, new AiConverticationInputViewManager.Callback() {
            @Override
            public void onTextInputDone(String text) {
                sendTextChat(text);
            }

            @Override
            public void onImageInputDone(String imagePath) {
                sendImageChat(imagePath);
            }

            @Override
            public void onFoodAnalysis() {
                toFoodAnalysis();
            }
        });
    }

    private void toFoodAnalysis() {
        // The user's request line comes first, then the options item; choosing an option comes
        // back as AiFoodAnalysisOptionSelected through handleEventFromItem.
        mAiConverticationListManager.addConversationItem(new ConversationViewItemMineText(null, getString(R.string.analyze_my_diet)));
        ConversationViewItemAiFoodAnalysisOptions item = new ConversationViewItemAiFoodAnalysisOptions(-1);
        mAiConverticationListManager.addConversationItem(item);
        mAiConverticationListManager.scrollToBottom();
    }

    private void sendImageChat(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        mAiConverticationListManager.addConversationItem(new ConversationViewItemMineImage(null, imagePath));
        // The placeholder is kept so the callback replaces exactly this item, even if other items
        // were added meanwhile.
        ConversationViewItem loadingItem = mAiConverticationListManager.appendAiRecognizeFoodAndSportLoading();
        mAiConverticationListManager.scrollToBottom();
        mViewModel.sendImageChat(imagePath, item -> {
            mAiConverticationInputViewManager.setSendingMsg(false);
            // A null reply only removes the placeholder, so no error item is added.
            if (item == null) {
                mAiConverticationListManager.removeItem(loadingItem);
            } else {
                // For a unique reply type, older items of that type are removed first, so only the
                // newest stays in the list.
                checkAndRemoveUniqueItemFormChatList(item);
                mAiConverticationListManager.replaceItem(loadingItem, item);
            }
            mAiConverticationListManager.scrollToBottom();
        });
        // The input is marked busy once the request is sent, and every response path clears it
        // again.
        mAiConverticationInputViewManager.setSendingMsg(true);
    }

    private void setupAiConverticationList() {
        mAiConverticationListManager = new AiConverticationListManager(this, mBinding.aiConversationList, new AiConverticationListManager.Callback() {
            @Override
            public void onLoadPreChatItems(long preConversationViewItemId, AiConversationViewItemLoadCallback callback) {
                mViewModel.getChatHistoryBeforeLocalId(preConversationViewItemId, callback);
            }

            @Override
            public void onEventFromItem(Object event) {
                handleEventFromItem(event);
            }
        });
    }

    /**
     * Only three event types are handled; any other event from an item is logged and ignored.
     */
    private void handleEventFromItem(Object event) {
        LogUtil.i(TAG, "handleEventFromItem : " + event);
        if (event instanceof AiFoodAnalysisOptionSelected) {
            int selected = ((AiFoodAnalysisOptionSelected) event).getSelected();
            // Tips are on here, so a meal with nothing recorded produces a hint item rather than
            // nothing.
            queryTodayFoodList(selected, true);
            return;
        }
        if (event instanceof AiFoodAnalysisConfirmEvent) {
            // Confirm analyses the list that queryTodayFoodList saved; if none was saved,
            // sendFoodAnalysis returns early.
            sendFoodAnalysis(null);
            return;
        }
        if (event instanceof AiFoodAnalysisToWaitAddFoodEvent) {
            // Remembers which meal the user went to record, so onFoodAdd can query it again when
            // the add message arrives.
            mViewModel.setToWaitAddFood(((AiFoodAnalysisToWaitAddFoodEvent) event).getType());
            return;
        }
    }

    private void sendFoodAnalysis(String txt) {
        // With no saved foods nothing is added, and the sending flag is not touched.
        List<FoodEntity> foods = mViewModel.getFoodListToAnalysis();
        if (foods == null || foods.isEmpty()) {
            return;
        }
        mAiConverticationListManager.addConversationItem(new ConversationViewItemMineText(null, TextUtils.isEmpty(txt) ? mViewModel.getRandomFoodAnalysisRequestTips() : txt));
        ConversationViewItemAiFoodAnalysisLoading loadingItem = new ConversationViewItemAiFoodAnalysisLoading();
        mAiConverticationListManager.addConversationItem(loadingItem);
        mAiConverticationListManager.scrollToBottom();

        mViewModel.sendFoodAnalysis(foods, new AiChatRespCallback() {
            @Override
            public void onAiResponse(ConversationViewItem item) {
                mAiConverticationInputViewManager.setSendingMsg(false);
                if (item == null) {
                    mAiConverticationListManager.removeItem(loadingItem);
                } else {
                    checkAndRemoveUniqueItemFormChatList(item);
                    mAiConverticationListManager.replaceItem(loadingItem, item);
                }
                mAiConverticationListManager.scrollToBottom();
            }
        });
        mAiConverticationInputViewManager.setSendingMsg(true);
    }

    /**
     * Types 0 to 2 are breakfast, lunch and dinner; 3 and above cover the whole day. For type 3,
     * foods typed breakfast and snacks count 1 distinct main meal and get the need-more hint.
     * Breakfast and dinner count 2 and go ahead.
     */
    private void queryTodayFoodList(int type, boolean showTips) {
        LogUtil.i(TAG, "sendFoodAnalysis type : " + type);
        mViewModel.getTodayFoodsByType(type, foodEntities -> {
            // The map works as a set of distinct main meals. Snacks and other ftypes are never
            // counted.
            Map<String, Integer> foodTypeMap = new HashMap<>();
            if (foodEntities != null) {
                for (FoodEntity item : foodEntities) {
                    if (TextUtils.equals(item.getFtype(), "breakfast") || TextUtils.equals(item.getFtype(), "lunch") || TextUtils.equals(item.getFtype(), "dinner")) {
                        foodTypeMap.put(item.getFtype(), 1);
                    }
                }
            }
            int foodTypeCount = foodTypeMap.size();
            LogUtil.i(TAG, "foodTypeCount : " + foodTypeCount);
            // types from 3 on cover the whole day and need at least two main meals recorded
            if (foodEntities == null || foodEntities.isEmpty() || (type >= 3 && foodTypeCount < 2)) {
                // If tips are off, the method still returns without saving, so the earlier saved
                // list and the wait type are kept.
                if (showTips) {
                    String tips = getString(R.string.today_no_breakfast);
                    if (type < 3) {
                        switch (type) {
                            case 0:
                                tips = getString(R.string.today_no_breakfast);
                                break;
                            case 1:
                                tips = getString(R.string.today_no_lunch);
                                break;
                            case 2:
                                tips = getString(R.string.today_no_dinner);
                                break;
                        }
                    } else {
                        tips = getString(R.string.analyze_diet_need_more);
                    }
                    mAiConverticationListManager.addConversationItem(new ConversationViewItemAiRecordFoodHint(tips, type));
                    mAiConverticationListManager.scrollToBottom();
                }
                return;
            }
            String tips = getString(R.string.all_diet_recorded);
            if (type < 3) {
                switch (type) {
                    case 0:
                        tips = getString(R.string.breakfast_recorded);
                        break;
                    case 1:
                        tips = getString(R.string.lunch_recorded);
                        break;
                    case 2:
                        tips = getString(R.string.dinner_recorded);
                        break;
                }
            }
            // Any outstanding record-food hint is removed before the records are shown.
            mAiConverticationListManager.removeItemOfThisType(ConversationViewItemAiRecordFoodHint.class);
            mAiConverticationListManager.addConversationItem(new ConversationViewItemFoodRecords(foodEntities, tips));
            mAiConverticationListManager.addConversationItem(new ConversationViewItemAiTextWithOneConfirmButton(mViewModel.getRandomFoodAnalysisHintTips()));
            mAiConverticationListManager.scrollToBottom();
            // The records are saved for the confirm button, and the pending wait-to-add is
            // cleared.
            mViewModel.saveFoodListToAnalysis(foodEntities, type);
            mViewModel.setToWaitAddFood(-1);
        });
    }

    private void setupViews() {
        mBinding.backImg.setOnClickListener(v -> {
            finish();
        });
        mBinding.moreIcon.setOnClickListener(v -> {
            toAboutMe();
        });
        mBinding.aiRoleView.setOnClickListener(v -> {
            toSwitchAiRole();
        });
        applyThemeColor();
        setupAiConverticationList();
        setupAiConverticationInputView();
        observeImeSoftInputPan();
    }

    private void applyThemeColor() {
        if (mBinding != null) {
            // The online tag drawable and the state text both take the AiManager theme color.
            int color = AiManager.getInstance(getApplicationContext()).getThemeColor();
            Drawable drawable = getDrawable(R.drawable.role_online_tag);
            ViewUtil.setDrawableColor(drawable, color);
            mBinding.onlineTag.setImageDrawable(drawable);
            mBinding.onlineStateTv.setTextColor(color);
        }
    }

    private void toSwitchAiRole() {
        new AiChatRoleSelectDialog(this, new AiChatRoleSelectDialog.OpCallback() {
            @Override
            public void onAiChatRoleSelected(AiRole role) {
                // Setting the role in the view model makes the role observer clear the list and
                // reload history.
                mViewModel.setAiChatRole(role);
            }
        }).show();
    }

    private void toAboutMe() {

    }

    /**
     * The last measured list height; it stays 0 until the first layout, so the first pass never
     * reports a change.
     */
    private int mListViewHeight = 0;

    private void observeImeSoftInputPan() {
        mBinding.aiConversationList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int preHeight = mListViewHeight;
                mListViewHeight = mBinding.aiConversationList.getHeight();
                LogUtil.i(TAG, "onGlobalLayout mListViewHeight : " + mListViewHeight + " preHeight : " + preHeight);
                // the list shrinks when the soft keyboard opens
                if (preHeight > 0 && mListViewHeight > 0 && preHeight != mListViewHeight) {
                    onImeSoftInputPanVisiableChanged(preHeight > mListViewHeight);
                }
            }
        });
    }

    private void onImeSoftInputPanVisiableChanged(boolean visiable) {
        if (visiable) {
            mAiConverticationListManager.scrollToBottom();
        }
    }

    private void sendTextChat(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mAiConverticationListManager.addConversationItem(new ConversationViewItemMineText(null, text));
        ConversationViewItem loadingItem = mAiConverticationListManager.appendAiLoading();
        mAiConverticationListManager.scrollToBottom();
        mViewModel.sendTextChat(text, new AiChatRespCallback() {
            @Override
            public void onAiResponse(ConversationViewItem item) {
                mAiConverticationInputViewManager.setSendingMsg(false);
                if (item == null) {
                    mAiConverticationListManager.removeItem(loadingItem);
                } else {
                    checkAndRemoveUniqueItemFormChatList(item);
                    mAiConverticationListManager.replaceItem(loadingItem, item);
                }
                mAiConverticationListManager.scrollToBottom();
            }
        });
        mAiConverticationInputViewManager.setSendingMsg(true);
    }

    private void checkAndRemoveUniqueItemFormChatList(ConversationViewItem item) {
        // Only a unique item clears earlier list items of the same type; the caller then puts it
        // in place of the placeholder.
        if (item.isUnique()) {
            mAiConverticationListManager.removeItemOfThisType(item);
        }
    }

    /**
     * Starts the chat screen with a launch command: 1 takes bean JSON, 2 takes "date,mealName",
     * and 0 means none. A null context does nothing.
     */
    public static void toActivity(Activity context, int cmd, String param) {
        if (context != null) {
            Intent intent = new Intent(context, AiChatMainActivity.class);
            intent.putExtra(KEY_CMD, cmd);
            intent.putExtra(KEY_PARAM, param);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent's extras are not read, so only the intent that created the activity
        // supplies a launch command.
        super.onNewIntent(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list manager sees the result first; the input manager gets it only if the list did
        // not consume it.
        if (mAiConverticationListManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        mAiConverticationInputViewManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the input manager's resources; the null check covers the case where setup never
        // ran.
        if (mAiConverticationInputViewManager != null) {
            mAiConverticationInputViewManager.onDestroy();
        }
    }
}
