/*
 * Shows one AI food-recognition reply inside the conversation list as cards of recognized foods,
 * one card per day and meal type, and lets the user fix the result before saving it. The item list
 * in mRecognizedItems is the shared state: the card views are rebuilt from it, the edit, delete
 * and date dialogs change it in place, and after each change saveUpdatedEntity turns it back into
 * chat JSON and writes the chat entity on a worker thread. Saving to the diet copies the list,
 * stores the foods through FoodDataEngine, flags the chat entity as read-only and then, on the
 * main thread, switches the card into read-only mode. mBinding is set only while a view is bound
 * and is cleared on recycle, so the UI paths check it first.
 */
package com.solbevio.btcontrol.ai.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.ai.adapter.AiConversationListAdapter;
import com.solbevio.btcontrol.databinding.AiConversationItemAiRecognizeLayoutBinding;
import com.solbevio.btcontrol.databinding.AiConversationRecognizedInfoItemLayoutBinding;
import com.solbevio.btcontrol.databinding.AiConversationRecognizedInfoListLayoutBinding;
import com.solbevio.btcontrol.nutriscale.activity.EditFoodDetailActivity;
import com.solbevio.btcontrol.nutriscale.activity.EditSharedFoodDetailActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleMainActivity;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodTypeDialog;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodTypeDialog2;
import com.solbevio.btcontrol.nutriscale.dialog.FoodEditDialog;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btcontrol.utils.ImagePickerHelper;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.ai.bean.AiChatResponseBean;
import com.solbevio.code.ai.bean.AiChatResponseFood;
import com.solbevio.code.ai.bean.AiRecognizeFoodsRespBean;
import com.solbevio.code.ai.model.AiChatContentEntity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.utils.FoodUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.LocalFoodEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.ThemedCommonConfirmDialog;
import com.google.gson.Gson;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

//ai 识别结果
public class ConversationViewItemAiRecognizeResult extends ConversationViewItem {

    private static final String TAG = "ConversationViewItemAiRecognizeResult";

    /**
     * Binding of the bound item view. It is null before setupViews runs and after
     * onItemViewRecycled, and bindContentList and recycleListItemViews return early while it is
     * null.
     */
    private AiConversationItemAiRecognizeLayoutBinding mBinding;

    /**
     * Recognized items backing the cards. The main thread edits or replaces it, and
     * genUpdatedEntity and toSave read it there before handing work to a worker thread. Deleting
     * removes from this same list object, so it must be a mutable list.
     */
    private volatile List<AiRecognizedItem> mRecognizedItems;

    /**
     * When true, the card is view-only: edit and delete buttons are hidden, the date header does
     * nothing, and the button opens the diet page. After a successful toSave it becomes true, and
     * genUpdatedEntity stores it as the entity's read-only flag.
     */
    private volatile boolean mReadyOnly;

    /**
     * True while toSave is writing the foods to the diet, so a second tap does not write them
     * again. It is cleared when the write fails, so the user can try again.
     */
    private volatile boolean mSaving;

    /**
     * Orders the chat entity writes made by saveUpdatedEntity. mSaveSeq is only changed on the
     * main thread, and a write older than the last one stored is dropped.
     */
    private final Object mSaveLock = new Object();
    private long mSaveSeq = 0;
    private long mSavedSeq = 0;

    /**
     * Message text from the recognition reply. genUpdatedEntity writes it back unchanged so the
     * rebuilt JSON keeps it.
     */
    private volatile String mMessage;

    /**
     * Feedback state passed to ConversationFeedback when the view is set up. Setters can replace
     * it before the next bind.
     */
    private int mFeedbackState = 0;
    /**
     * Rebuilt on every setupViews call against the newly bound feedback views.
     */
    private ConversationFeedback mConversationFeedback;
    /**
     * Created lazily the first time an image is picked from the quick-edit dialog, and dropped on
     * recycle.
     */
    private ImagePickerHelper mImagePickerHelper;

    /**
     * The entity object is either an AiChatContentEntity or an AiChatResponseBean.
     * genUpdatedEntity and toSave check for these two types to get ids and metadata, and for any
     * other type nothing is persisted.
     */
    public ConversationViewItemAiRecognizeResult(@NonNull Object entityObject,
                                                 List<AiRecognizedItem> items,
                                                 String resultMessage,
                                                 boolean readyOnly, int inFeedbackState) {
        super(entityObject);
        mRecognizedItems = items;
        mReadyOnly = readyOnly;
        mFeedbackState = inFeedbackState;
        mMessage = resultMessage;
        setEntityObject(entityObject);
    }

    /**
     * Only replaces the data. The cards are rebuilt the next time the view is bound or updateViews
     * runs.
     */
    public void setRecognizedItems(List<AiRecognizedItem> items, int inFeedbackState) {
        mRecognizedItems = items;
        mFeedbackState = inFeedbackState;
    }

    /**
     * Like setRecognizedItems, this does not redraw. The new mode shows up on the next bind.
     */
    public void setReadyOnly(boolean readyOnly) {
        mReadyOnly = readyOnly;
    }

    public int getFeedbackState() {
        return mFeedbackState;
    }

    public void setFeedbackState(int feedbackState) {
        mFeedbackState = feedbackState;
    }

    /**
     * Inflates the item layout off the main thread with AsyncLayoutInflater. The finished view is
     * bound first and then handed to the callback, so the caller receives a view that is already
     * filled in. The passed inflater is not used.
     */
    @Override
    public void onGenItemView(LayoutInflater inflater,
                              ViewGroup parent,
                              @Nullable ConversationItemViewInflateCallback callback) {
        new AsyncLayoutInflater(parent.getContext()).inflate(R.layout.ai_conversation_item_ai_recognize_layout, parent,
                new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                        setupViews(view);
                        if (callback != null) {
                            callback.onViewCreated(view);
                        }
                    }
                });
    }

    /**
     * Shared by async inflation and bindView. It binds the view, attaches feedback handling with
     * the current id and state, and then builds the food cards.
     */
    private void setupViews(View view) {
        if (view == null) {
            return;
        }
        mBinding = AiConversationItemAiRecognizeLayoutBinding.bind(view);

        // ConversationFeedback gets the item id and the current mFeedbackState, so a changed state
        // from setFeedbackState must be set before the view is bound to take effect.
        mConversationFeedback = new ConversationFeedback(getId(),
                mBinding.feedbackView,
                mBinding.zanBt,
                mBinding.caiBt, mBinding.infoView,
                mBinding.getRoot(),
                mFeedbackState);
        bindContentList();
    }

    /**
     * Rebuilds the whole list of food cards from mRecognizedItems and restyles the main button for
     * the current mode. It runs again after every edit, delete, date change or save, so it clears
     * the old cards first; otherwise cards would pile up on each refresh.
     */
    private void bindContentList() {
        // Local copy, because recycling can null mBinding between steps.
        final AiConversationItemAiRecognizeLayoutBinding binding = mBinding;
        if (binding == null) {
            return;
        }
        // Child cards are only removed here, not returned to the recycler pool.
        // recycleListItemViews does that on recycle.
        mBinding.reconizedContentList.removeAllViews();

        // The theme color comes from AiManager and tints the button border in read-only mode or
        // fills the button in edit mode.
        int themeColor = AiManager.getInstance(mBinding.getRoot().getContext()).getThemeColor();
        // Read-only mode uses an outlined button that opens the diet record page and hides the AI
        // tip. Edit mode uses a filled button with white text that saves the foods to the diet.
        if (mReadyOnly) {
            mBinding.recognizeTitleTv.setText(R.string.show_recognition_result);
            Drawable drawable = mBinding.getRoot().getContext().getDrawable(R.drawable.default_theme_style_button_bg_2);
            ViewUtil.setDrawableBorder(drawable, themeColor, ViewUtil.dip2px(1.6f));
            mBinding.sureBt.setBackground(drawable);
            mBinding.sureBt.setText(R.string.view_details);
            mBinding.sureBt.setTextColor(themeColor);
            mBinding.sureBt.setOnClickListener(v -> toRecordDetailPage());

            mBinding.aiTipsTv.setVisibility(View.GONE);
        } else {
            mBinding.recognizeTitleTv.setText(R.string.show_recognition_result);
            Drawable drawable = mBinding.getRoot().getContext().getDrawable(R.drawable.default_theme_style_button_bg_1);
            ViewUtil.setDrawableColor(drawable, themeColor);
            mBinding.sureBt.setBackground(drawable);
            mBinding.sureBt.setText(R.string.save_to_diet);
            mBinding.sureBt.setTextColor(Color.WHITE);
            mBinding.sureBt.setOnClickListener(v -> toSave());

            mBinding.aiTipsTv.setVisibility(View.VISIBLE);
        }

        // The button is styled even when there are no items. Only the card list stays empty.
        if (mRecognizedItems == null || mRecognizedItems.isEmpty()) {
            return;
        }

        // Groups foods by date string and then by meal type string. For example, two breakfast
        // foods and one lunch food on the same day give one date entry with two meal lists, which
        // become two cards. Items that are not foods, or that lack a date or meal type, are left
        // out of the display but stay in mRecognizedItems.
        Map<String, Map<String, List<AiRecognizedFood>>> orderMap = new HashMap<>();
        for (AiRecognizedItem item : mRecognizedItems) {
            if (!(item instanceof AiRecognizedFood)) {
                continue;
            }
            AiRecognizedFood foodItem = (AiRecognizedFood) item;
            String dateStr = foodItem.getDate();
            String ftypeStr = foodItem.getFtype();
            if (TextUtils.isEmpty(dateStr) || TextUtils.isEmpty(ftypeStr)) {
                continue;
            }
            Map<String, List<AiRecognizedFood>> ftypeMap = orderMap.get(dateStr);
            if (ftypeMap == null) {
                ftypeMap = new HashMap<>();
                orderMap.put(dateStr, ftypeMap);
            }
            List<AiRecognizedFood> foodList = ftypeMap.get(ftypeStr);
            if (foodList == null) {
                foodList = new LinkedList<>();
                ftypeMap.put(ftypeStr, foodList);
            }
            foodList.add(foodItem);
        }

        // Flattens the two-level map into one list of meal lists. Order from HashMap iteration is
        // unspecified at this point.
        List<List<?>> sourceList = new LinkedList<>();
        for (Map.Entry<String, Map<String, List<AiRecognizedFood>>> e : orderMap.entrySet()) {
            Map<String, List<AiRecognizedFood>> map = e.getValue();
            if (map == null || map.isEmpty()) {
                continue;
            }
            Collection<List<AiRecognizedFood>> set = map.values();
            for (List<AiRecognizedFood> list : set) {
                if (list == null || list.isEmpty()) {
                    continue;
                }
                sourceList.add(list);
            }
        }

        // Sorts cards by the date of each list's first food, parsed with the yyyy-MM-dd pattern,
        // earliest day first. Every food in a list shares that date because of the grouping above.
        // Collections.sort is stable, so cards of the same day keep the order they came out of the
        // map.
        Collections.sort(sourceList, (o1, o2) -> {
            if (o1 == null || o2 == null) {
                return 0;
            }
            if (o1.isEmpty() || o2.isEmpty()) {
                return 0;
            }
            AiRecognizedItem item1 = (AiRecognizedItem) o1.get(0);
            AiRecognizedItem item2 = (AiRecognizedItem) o2.get(0);
            long value1 = 0;
            long value2 = 0;
            if (item1 instanceof AiRecognizedFood) {
                value1 = TimeUtil.getTimestamp(((AiRecognizedFood) item1).getDate(), "yyyy-MM-dd");
            }
            if (item2 instanceof AiRecognizedFood) {
                value2 = TimeUtil.getTimestamp(((AiRecognizedFood) item2).getDate(), "yyyy-MM-dd");
            }
            // Compares explicitly rather than subtracting, so large timestamp differences cannot
            // overflow an int result.
            return value1 > value2 ? 1 : (value1 < value2 ? -1 : 0);
        });

        // The unchecked cast is safe here because every list added above holds only
        // AiRecognizedFood.
        for (List<?> list : sourceList) {
            if (list == null || list.isEmpty()) {
                continue;
            }
            AiRecognizedItem item1 = (AiRecognizedItem) list.get(0);
            if (item1 instanceof AiRecognizedFood) {
                mHasFood = true;
                bindFoodCard((List<AiRecognizedFood>) list, binding.reconizedContentList);
            }
        }
    }

    /**
     * mHasFood is set when at least one food card is drawn and is never reset by this code.
     * mHasSport is not written here.
     */
    boolean mHasFood = false;
    boolean mHasSport = false;

    /**
     * Kept in a field so that the type-change and image-picker callbacks can reach the open
     * quick-edit dialog.
     */
    FoodEditDialog foodEditDialog = null;

    /**
     * Builds one card for a single day and meal: a header with the date and meal name, one row per
     * food, and the summed calories. Card and row views come from the recycler pool when one is
     * available and are inflated otherwise. The card is appended to the parent, so cards show in
     * the order they are bound.
     */
    private void bindFoodCard(List<AiRecognizedFood> foodList, LinearLayout parent) {
        if (parent == null) {
            return;
        }
        if (foodList == null || foodList.isEmpty()) {
            return;
        }
        Context context = parent.getContext();
        String dateStr = foodList.get(0).getDate();
        // The date string is parsed with the same yyyy-MM-dd pattern used for sorting, then shown
        // formatted with TIME_FORMAT_EN_3.
        Date date = new Date(TimeUtil.getTimestamp(dateStr, "yyyy-MM-dd"));
        View view = genViewFormRecycler(AiConversationRecognizedInfoListLayoutBinding.class);
        AiConversationRecognizedInfoListLayoutBinding binding;
        if (view != null) {
            binding = AiConversationRecognizedInfoListLayoutBinding.bind(view);
        } else {
            binding = AiConversationRecognizedInfoListLayoutBinding.inflate(LayoutInflater.from(context),
                    parent, false);
        }
        // A missing meal type falls back to breakfast. The grouping already skips foods without
        // one, so this only matters if this method is called on other lists.
        String ftypeStr = foodList.get(0).getFtype();
        if (TextUtils.isEmpty(ftypeStr)) {
            ftypeStr = "breakfast";
        }

        binding.dateTv.setText(TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT_EN_3) + " " + FoodType.getValueName(context, FoodType.getEnumValue(ftypeStr)));
        // A copy that is effectively final, because ftypeStr is reassigned above and so cannot be
        // captured by the lambda.
        String finalFtypeStr = ftypeStr;
        // Tapping the header opens the date and meal dialog for all foods on this card.
        // toChangeDate itself ignores the tap in read-only mode.
        binding.dateTv.setOnClickListener(v -> toChangeDate(dateStr, FoodType.getEnumValue(finalFtypeStr), foodList));
        // The dropdown arrow is shown only in edit mode, where the header can be tapped.
        binding.dateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                mReadyOnly ? 0 : R.mipmap.down_icon2, 0);

        // A pooled card may still hold rows from its last use, so they are cleared before new rows
        // are added.
        binding.itemList.removeAllViews();
        float calory = 0.0f;
        // Adds up calories while building the rows. For example, rows of 120.5 and 80 give 200.5
        // for the card total. The per-row carbohydrate, protein and fat values are read but not
        // shown.
        for (AiRecognizedFood food : foodList) {
            calory = calory + food.getCalory();
            float c = food.getCarbon();
            float p = food.getProtein();
            float f = food.getFat();
            View itemView = genViewFormRecycler(AiConversationRecognizedInfoItemLayoutBinding.class);
            AiConversationRecognizedInfoItemLayoutBinding bindingItem;
            if (itemView != null) {
                bindingItem = AiConversationRecognizedInfoItemLayoutBinding.bind(itemView);
            } else {
                bindingItem = AiConversationRecognizedInfoItemLayoutBinding.inflate(LayoutInflater.from(context),
                        binding.itemList, false);
            }
            bindingItem.nameTv.setText(food.getName());
            float quantity = food.getQuantity();
            // The row summary reads quantity, unit, then calories with the kilocalorie label, for
            // example "150 g / 200 kcal", with quantity and calories passed through the project's
            // formatting helpers.
            bindingItem.summaryTv.setText(FoodPercentageQuantityUtils.getQuantityShowStr(quantity, null) + " " + food.getUnit()
                    + " / " + DecimalFormatUtils.formatAutoOneFloatNum(food.getCalory()) + " " + context.getString(R.string.andkey_sportKilocalorie));
            boolean isAiGen = food.isAiGen();
            // AI-generated foods show a tag that opens a disclaimer bubble. The row root is passed
            // as the width limit for the bubble.
            bindingItem.aiTag.setVisibility(isAiGen ? View.VISIBLE : View.GONE);
            bindingItem.aiTag.setOnClickListener(v -> showBubble(bindingItem.aiTag, context.getString(R.string.food_nutrition_disclaimer),
                    bindingItem.getRoot()));

            String imgUrl = food.getImageUrl();
            FoodUtils.loadAndShowFoodImg(context, bindingItem.icon, imgUrl, R.mipmap.food_default_icon);

            // Both handlers get the food object itself, so edits and deletes change the same
            // instance held in mRecognizedItems.
            bindingItem.edit.setOnClickListener(v -> toEdit(getActivity(), food));
            bindingItem.del.setOnClickListener(v -> toDel(getActivity(), food));

            bindingItem.edit.setVisibility(mReadyOnly ? View.GONE : View.VISIBLE);
            bindingItem.del.setVisibility(mReadyOnly ? View.GONE : View.VISIBLE);

            binding.itemList.addView(bindingItem.getRoot());
        }
        // The card total uses a fixed "Cal" suffix, not the string resource used on each row.
        binding.caloryTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(calory) + " " + "Cal");

        // The card is attached to the parent only after all rows are added.
        parent.addView(binding.getRoot());
    }

    /**
     * Request key for the local and shared food editor pages. It is also the key under which their
     * result callback is registered and later removed.
     */
    private static final int REQUEST_EDIT_FOOD_ENTITY = 500;

    /**
     * Sends a food to an editor based on its source: 1 opens the local food editor, 2 opens the
     * shared food editor, and any other value opens the in-place quick-edit dialog. Nothing
     * happens if the activity is gone, finishing or has no window.
     */
    private void toEdit(Activity activity, AiRecognizedItem item) {
        if (activity == null || item == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (!(item instanceof AiRecognizedFood)) {
            return;
        }
        AiRecognizedFood foodItem = (AiRecognizedFood) item;

        int source = foodItem.getSource();
        switch (source) {
            case 1:
                toEditLocalFood(foodItem.getLocalFoodEntity(), foodItem);
                break;
            case 2:
                toEditSharedFood(foodItem.getSharedFoodEntity(), foodItem);
                break;
            default:
                toEditQuickFood(foodItem);
                break;
        }
    }

    /**
     * Opens a FoodEditDialog on a FoodEntity built from the recognized food. On confirm, the
     * edited values are copied back into the same food object, the cards are redrawn and the chat
     * entity is saved. The dialog can also open a meal type picker and an image picker whose
     * result goes back into the dialog.
     */
    private void toEditQuickFood(AiRecognizedFood foodItem) {
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (foodItem == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        // A missing meal type falls back to breakfast so that FoodType.getEnumValue always gets a
        // value.
        String ftype = foodItem.getFtype();
        if (TextUtils.isEmpty(ftype)) {
            ftype = "breakfast";
        }
        FoodType foodType = FoodType.getEnumValue(ftype);
        // Only the main values, date, image and dietary fiber come from the food. The detailed
        // nutrient slots are zero and the ids are zero, because a quick-edit food has no stored
        // entity behind it.
        FoodEntity foodEntity = new FoodEntity(0, 0, 0, 0,
                foodItem.getName(),
                foodItem.getQuantity(),
                foodItem.getUnit(),
                foodItem.getCalory(),
                foodItem.getCarbon(),
                foodItem.getFat(),
                foodItem.getProtein(),
                0,
                foodItem.getDate(),
                TimeUtil.getCurDateAndTime(),
                FoodType.getValue(activity.getApplicationContext(), foodType),
                foodItem.getImageUrl(),
                0,
                foodItem.getDietaryFiber(),
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                null,
                0,
                0);

        foodEditDialog = new FoodEditDialog(activity,
                foodEntity, new FoodEditDialog.OpCallback() {
            @Override
            public void onConfirm(FoodEntity data) {
                if (data != null) {
                    // Calories and the three macronutrients are compared as formatted strings, so
                    // a change too small to show in the format does not count. When any of them
                    // differs on an AI-generated food, the food is marked with modified = 1, and
                    // genUpdatedEntity persists that flag.
                    boolean caloryChanged = isCaloryValueChanged(data.getCalory(), foodItem.getCalory());
                    boolean carbonChanged = isNutriValueChanged(data.getCarbohydrate(), foodItem.getCarbon());
                    boolean proteinChanged = isNutriValueChanged(data.getProtein(), foodItem.getProtein());
                    boolean fatChanged = isNutriValueChanged(data.getFat(), foodItem.getFat());
                    if (caloryChanged || carbonChanged || proteinChanged || fatChanged) {
                        // 热量或三大营养素有一项更改，且为 AI 生成的数据时，标记为“手动修改”
                        if (foodItem.isAiGen()) {
                            foodItem.setModified(1);
                        }
                    }

                    // Every field is copied back into the same food object, including the image,
                    // which the local and shared editor paths do not copy. The dialog's meal type
                    // string goes into the food through setCategory.
                    foodItem.setImageUrl(data.getImg());
                    foodItem.setUnit(data.getUnit());
                    foodItem.setQuantity(data.getQuantity());
                    foodItem.setDate(data.getDate());
                    foodItem.setCalory(data.getCalory());
                    foodItem.setCategory(data.getFtype());
                    foodItem.setName(data.getName());
                    foodItem.setFat(data.getFat());
                    foodItem.setProtein(data.getProtein());
                    foodItem.setCarbon(data.getCarbohydrate());
                    // The cards are redrawn before saving. updateViews also removes this item if
                    // the list has become empty.
                    updateViews();
                    saveUpdatedEntity(activity.getApplicationContext());
                }
            }

            // Opens the meal type picker seeded with the dialog's current type. The chosen type is
            // written back into the open dialog, not into the food, and takes effect only when the
            // dialog is confirmed.
            @Override
            public void onTypeChange() {
                new ChangeFoodTypeDialog2(activity, foodEditDialog.getFoodType(),
                        NutriscaleThemeColorUtils.getNutriscaleThemeColor(AiManager.getInstance(activity.getApplicationContext()).getThemeColor()),
                        new ChangeFoodTypeDialog2.OpCallback() {
                            @Override
                            public void onConfirm(FoodType type) {
                                if (type == null) {
                                    return;
                                }
                                foodEditDialog.setType(FoodType.getValue(activity, type));
                            }
                        });
            }

            @Override
            public void onImgSelect() {
                // The picker helper is created once and reused for later picks until the item is
                // recycled.
                if (mImagePickerHelper == null) {
                    mImagePickerHelper = new ImagePickerHelper(activity,
                            new ImagePickerHelper.Callback() {
                                @Override
                                public void onImageGot(String path) {
                                    if (TextUtils.isEmpty(path)) {
                                        return;
                                    }
                                    if (activity == null) {
                                        return;
                                    }
                                    Context ctx = activity.getApplicationContext();
                                    // Saving the picked image runs on a worker thread. The dialog
                                    // is updated on the UI thread, and only while it is still
                                    // showing, because the user may close it before the save
                                    // finishes.
                                    ThreadUtil.executeThread(() -> {
                                        String s = FoodDataEngine.saveFoodImg(ctx, path);
                                        if (!TextUtils.isEmpty(s)) {
                                            activity.runOnUiThread(() -> {
                                                if (foodEditDialog != null && foodEditDialog.isShowing()) {
                                                    foodEditDialog.setImg(s);
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                }


                // Starts image selection. The picker's result comes back through the
                // activity-result callbacks registered below under the keys 0, 1 and 2.
                mImagePickerHelper.toSelectImage(16, 16);

                // Callbacks 0 and 1 each unregister both 0 and 1, so whichever result arrives
                // first is handled once. Callback 2 also unregisters itself. Each one passes the
                // result to the picker helper and returns true.
                addActivityResultCallback(0, new AiConversationListAdapter.ActivityResultCallback() {
                    @Override
                    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                        ConversationViewItemAiRecognizeResult.this.removeActivityResultCallback(0);
                        ConversationViewItemAiRecognizeResult.this.removeActivityResultCallback(1);
                        if (mImagePickerHelper != null) {
                            mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
                        }
                        return true;
                    }
                });

                addActivityResultCallback(1, new AiConversationListAdapter.ActivityResultCallback() {
                    @Override
                    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                        ConversationViewItemAiRecognizeResult.this.removeActivityResultCallback(0);
                        ConversationViewItemAiRecognizeResult.this.removeActivityResultCallback(1);
                        if (mImagePickerHelper != null) {
                            mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
                        }
                        return true;
                    }
                });

                addActivityResultCallback(2, new AiConversationListAdapter.ActivityResultCallback() {
                    @Override
                    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                        ConversationViewItemAiRecognizeResult.this.removeActivityResultCallback(0);
                        ConversationViewItemAiRecognizeResult.this.removeActivityResultCallback(1);
                        ConversationViewItemAiRecognizeResult.this.removeActivityResultCallback(2);
                        if (mImagePickerHelper != null) {
                            mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
                        }
                        return true;
                    }
                });
            }
        });
        // The dialog is shown only after all of its callbacks are wired.
        foodEditDialog.showDialog();
    }

    /**
     * Opens the full food editor page for a food whose source is 1. The food's current name,
     * quantity, unit, macros, date and meal type are combined with the detailed nutrients and
     * image of the stored local entity. The entity id and source 1 are passed so the editor works
     * on that stored food. The result comes back through the callback registered under
     * REQUEST_EDIT_FOOD_ENTITY.
     */
    private void toEditLocalFood(LocalFoodEntity foodEntity, AiRecognizedFood foodItem) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (foodEntity == null) {
            return;
        }
        if (foodItem == null) {
            return;
        }
        String ftype = foodItem.getFtype();
        if (TextUtils.isEmpty(ftype)) {
            ftype = "breakfast";
        }
        FoodType foodType = FoodType.getEnumValue(ftype);
        // Detailed nutrients come from the stored local entity, while the main values come from
        // the recognized food, so earlier edits made in this conversation are kept.
        FoodEntity entity = new FoodEntity(0, 0, 0, 0,
                foodItem.getName(),
                foodItem.getQuantity(),
                foodItem.getUnit(),
                foodItem.getCalory(),
                foodItem.getCarbon(),
                foodItem.getFat(),
                foodItem.getProtein(),
                0,
                foodItem.getDate(),
                TimeUtil.getCurDateAndTime(),
                FoodType.getValue(activity.getApplicationContext(), foodType),
                foodEntity.getImageUrl(),
                0,
                foodEntity.getDietaryFiber(),
                foodEntity.getAddedSugar(),
                foodEntity.getSugarAlcohol(),
                foodEntity.getSaturatedFat(),
                foodEntity.getTransFat(),
                foodEntity.getPolyunsaturatedFat(),
                foodEntity.getMonounsaturatedFat(),
                foodEntity.getCholesterol(),
                foodEntity.getSodium(),
                foodEntity.getPotassium(),
                foodEntity.getIron(),
                foodEntity.getCalcium(),
                foodEntity.getVitaminA(),
                foodEntity.getVitaminC(),
                foodEntity.getVitaminD(),
                foodEntity.getNiacin(),
                null,
                1,
                foodEntity.getId());

        // The page is started before the callback is registered. This works because the result can
        // only arrive after control returns to the activity.
        EditFoodDetailActivity.toActivityForResult(activity, entity, REQUEST_EDIT_FOOD_ENTITY, null, true);
        // The callback unregisters itself first, so a result is handled only once. When the result
        // is OK and carries a "dataEntity" food, its values are copied back into the recognized
        // food, the cards are redrawn and the chat entity is saved. A cancelled page changes
        // nothing.
        addActivityResultCallback(REQUEST_EDIT_FOOD_ENTITY, new AiConversationListAdapter.ActivityResultCallback() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                ConversationViewItemAiRecognizeResult.this.removeActivityResultCallback(REQUEST_EDIT_FOOD_ENTITY);
                if (resultCode == Activity.RESULT_OK && data != null) {
                    FoodEntity foodEntity = data.getParcelableExtra("dataEntity");
                    if (foodEntity != null) {
                        foodItem.setUnit(foodEntity.getUnit());
                        foodItem.setQuantity(foodEntity.getQuantity());
                        foodItem.setDate(foodEntity.getDate());
                        foodItem.setCalory(foodEntity.getCalory());
                        foodItem.setCategory(foodEntity.getFtype());
                        foodItem.setName(foodEntity.getName());
                        foodItem.setFat(foodEntity.getFat());
                        foodItem.setProtein(foodEntity.getProtein());
                        foodItem.setCarbon(foodEntity.getCarbohydrate());
                        updateViews();
                        saveUpdatedEntity(activity.getApplicationContext());
                    }
                }
                return true;
            }
        });
    }

    /**
     * Same flow as toEditLocalFood, but for a food whose source is 2. It takes the detailed
     * nutrients and image from the shared food entity, passes source 2 with that entity's id, and
     * opens the shared food editor page.
     */
    private void toEditSharedFood(SharedFoodEntity foodEntity, AiRecognizedFood foodItem) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (foodEntity == null) {
            return;
        }
        if (foodItem == null) {
            return;
        }

        String ftype = foodItem.getFtype();
        if (TextUtils.isEmpty(ftype)) {
            ftype = "breakfast";
        }
        FoodType foodType = FoodType.getEnumValue(ftype);
        // Built like the local food entity above. The second-to-last argument is 2 here instead of
        // 1.
        FoodEntity entity = new FoodEntity(0, 0, 0, 0,
                foodItem.getName(),
                foodItem.getQuantity(),
                foodItem.getUnit(),
                foodItem.getCalory(),
                foodItem.getCarbon(),
                foodItem.getFat(),
                foodItem.getProtein(),
                0,
                foodItem.getDate(),
                TimeUtil.getCurDateAndTime(),
                FoodType.getValue(activity.getApplicationContext(), foodType),
                foodEntity.getImageUrl(),
                0,
                foodEntity.getDietaryFiber(),
                foodEntity.getAddedSugar(),
                foodEntity.getSugarAlcohol(),
                foodEntity.getSaturatedFat(),
                foodEntity.getTransFat(),
                foodEntity.getPolyunsaturatedFat(),
                foodEntity.getMonounsaturatedFat(),
                foodEntity.getCholesterol(),
                foodEntity.getSodium(),
                foodEntity.getPotassium(),
                foodEntity.getIron(),
                foodEntity.getCalcium(),
                foodEntity.getVitaminA(),
                foodEntity.getVitaminC(),
                foodEntity.getVitaminD(),
                foodEntity.getNiacin(),
                null,
                2,
                foodEntity.getId());

        // Uses the same request key as the local editor. Only one editor result callback can
        // therefore be registered at a time, and a newer one replaces the older one.
        EditSharedFoodDetailActivity.toActivityForResult(activity, entity, REQUEST_EDIT_FOOD_ENTITY, null, true);
        addActivityResultCallback(REQUEST_EDIT_FOOD_ENTITY, new AiConversationListAdapter.ActivityResultCallback() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                ConversationViewItemAiRecognizeResult.this.removeActivityResultCallback(REQUEST_EDIT_FOOD_ENTITY);
                if (resultCode == Activity.RESULT_OK && data != null) {
                    FoodEntity foodEntity = data.getParcelableExtra("dataEntity");
                    if (foodEntity != null) {
                        foodItem.setUnit(foodEntity.getUnit());
                        foodItem.setQuantity(foodEntity.getQuantity());
                        foodItem.setDate(foodEntity.getDate());
                        foodItem.setCalory(foodEntity.getCalory());
                        foodItem.setCategory(foodEntity.getFtype());
                        foodItem.setName(foodEntity.getName());
                        foodItem.setFat(foodEntity.getFat());
                        foodItem.setProtein(foodEntity.getProtein());
                        foodItem.setCarbon(foodEntity.getCarbohydrate());
                        updateViews();
                        saveUpdatedEntity(activity.getApplicationContext());
                    }
                }
                return true;
            }
        });
    }

    /**
     * Treats two macronutrient values as equal when DecimalFormatUtils.getOne formats them to the
     * same string. Comparing strings avoids float equality problems with values that differ only
     * past the shown precision.
     */
    private boolean isNutriValueChanged(float value1, float value2) {
        String preValue = DecimalFormatUtils.getOne(value1);
        String newValue = DecimalFormatUtils.getOne(value2);
        return !TextUtils.equals(preValue, newValue);
    }

    /**
     * Works like isNutriValueChanged for calories, but uses DecimalFormatUtils.getZero formatting.
     */
    private boolean isCaloryValueChanged(float value1, float value2) {
        String preValue = DecimalFormatUtils.getZero(value1);
        String newValue = DecimalFormatUtils.getZero(value2);
        return !TextUtils.equals(preValue, newValue);
    }

    /**
     * Asks for confirmation, with the food name as the dialog title, before removing the item. On
     * OK it removes the item from mRecognizedItems by object identity or equals, redraws, and
     * saves the changed chat entity. Deleting the last item removes the whole conversation item
     * through updateViews.
     */
    private void toDel(Context context, AiRecognizedItem item) {
        if (item == null) {
            return;
        }
        if (context == null) {
            return;
        }
        String title = null;
        if (item instanceof AiRecognizedFood) {
            AiRecognizedFood foodItem = (AiRecognizedFood) item;
            title = foodItem.getName();
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The dialog is tinted with the nutrition theme color derived from the AI theme color,
        // like the other dialogs here.
        new ThemedCommonConfirmDialog(activity, NutriscaleThemeColorUtils.getNutriscaleThemeColor(AiManager.getInstance(activity.getApplicationContext()).getThemeColor()),
                context.getString(R.string.delete_role_data_alert_tip),
                title,
                context.getString(R.string.cancel),
                context.getString(R.string.sure), new ThemedCommonConfirmDialog.Callback() {
            @Override
            public void onOk() {
                if (mRecognizedItems != null) {
                    mRecognizedItems.remove(item);
                    updateViews();
                    saveUpdatedEntity(context);
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }


    /**
     * Moves every food of one card to a new date and meal type in one step. Nothing happens in
     * read-only mode or when the activity is finishing. The new date and meal type are written
     * into each food, the entity is saved and the cards are rebuilt. A moved card can merge into
     * an existing card for the target day and meal.
     */
    private void toChangeDate(@NonNull String date,
                              @NonNull FoodType foodType,
                              @NonNull List<? extends AiRecognizedItem> foodList) {
        if (mReadyOnly) {
            return;
        }
        if (TextUtils.isEmpty(date)) {
            return;
        }
        if (foodType == null) {
            return;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new ChangeFoodTypeDialog(activity, date, foodType,
                (newdate, newFoodtype) -> {
                    if (TextUtils.isEmpty(newdate)) {
                        return;
                    }
                    if (newFoodtype == null) {
                        return;
                    }
                    if (foodList == null) {
                        return;
                    }
                    // Changes go straight into the shared food objects. That is why one save and
                    // one redraw afterwards are enough.
                    for (AiRecognizedItem item : foodList) {
                        if (item instanceof AiRecognizedFood) {
                            AiRecognizedFood food = (AiRecognizedFood) item;
                            food.setDate(newdate);
                            food.setCategory(FoodType.getValue(activity, newFoodtype));
                        }
                    }
                    // The entity is saved before the redraw here, unlike the edit paths. Both save
                    // calls go to a worker thread, so the order does not change the result.
                    saveUpdatedEntity(activity);
                    updateViews();
                }).show();
    }

    /**
     * Rebuilds the chat entity from the current items and writes it on a worker thread, logging
     * the count the update returns. The entity is built on the calling thread, so it reflects the
     * item list at the moment of the call.
     */
    private void saveUpdatedEntity(Context context) {
        if (context == null) {
            return;
        }
        AiChatContentEntity entity = genUpdatedEntity(context);
        long seq = ++mSaveSeq;
        ThreadUtil.executeThread(() -> {
            synchronized (mSaveLock) {
                if (seq < mSavedSeq) {
                    return;
                }
                mSavedSeq = seq;
                LogUtil.i(TAG, "count : " + AiManager.getInstance(context.getApplicationContext())
                        .updateChatEntitySync(entity));
            }
        });
    }

    /**
     * Turns the current state back into a stored chat row. Foods are grouped by date into food
     * DTOs, wrapped in an AiChatResponseBean with content type 1, and serialized to JSON. The
     * metadata comes from the original entity object. Returns null when the context or entity
     * object is missing, or when the entity object is of an unknown type.
     */
    private AiChatContentEntity genUpdatedEntity(Context context) {
        if (context == null) {
            return null;
        }

        AiChatContentEntity entity = new AiChatContentEntity();
        entity.setId(getId());
        // The read-only flag is stored too, so a reloaded conversation shows the saved state.
        entity.setReadOnly(mReadyOnly ? 1 : 0);

        Object entityObject = getEntityObject();
        if (entityObject == null) {
            return null;
        }

        // The list is copied before it is iterated.
        List<AiRecognizedItem> items = mRecognizedItems;
        List<AiRecognizedItem> allFoodList = new LinkedList<>();
        if (items != null) {
            allFoodList.addAll(items);
        }
        // Unlike the display, which groups by date and meal type, storage groups by date only.
        // Each food keeps its own category, so a day with breakfast and lunch foods becomes one
        // DTO with both.
        Map<String, List<AiRecognizedFood>> foodMap = new HashMap<>();
        for (AiRecognizedItem item : allFoodList) {
            if (item instanceof AiRecognizedFood) {
                AiRecognizedFood food = (AiRecognizedFood) item;
                String date = food.getDate();
                if (TextUtils.isEmpty(date)) {
                    continue;
                }
                List<AiRecognizedFood> list = foodMap.get(date);
                if (list == null) {
                    list = new LinkedList<>();
                    foodMap.put(date, list);
                }

                list.add(food);
            }
        }
        // The date order of the DTOs follows HashMap iteration and is not sorted. The display
        // sorts again when it loads.
        List<AiRecognizeFoodsRespBean.DTO> dtoList = new LinkedList<>();
        Gson gson = new Gson();
        for (Map.Entry<String, List<AiRecognizedFood>> e : foodMap.entrySet()) {
            AiRecognizeFoodsRespBean.DTO dto = new AiRecognizeFoodsRespBean.DTO();
            dto.setDate(e.getKey());
            dto.setType("food");
            List<AiChatResponseFood> foods = new LinkedList<>();
            List<AiRecognizedFood> list = e.getValue();
            if (list != null) {
                for (AiRecognizedFood food : list) {
                    AiChatResponseFood rspFood = new AiChatResponseFood();
                    rspFood.setId(food.getFoodId());
                    rspFood.setName(food.getName());
                    rspFood.setCategory(food.getCategory());
                    rspFood.setQuantity(food.getQuantity());
                    rspFood.setUnit(food.getUnit());
                    rspFood.setCalorie(food.getCalory());
                    rspFood.setCarbohydrate(food.getCarbon());
                    rspFood.setProtein(food.getProtein());
                    rspFood.setFat(food.getFat());
                    rspFood.setDietaryFiber(food.getDietaryFiber());
                    rspFood.setSource(food.getSource());
                    rspFood.setModified(food.getModified());
                    rspFood.setImageUrl(food.getImageUrl());
                    foods.add(rspFood);
                }
            }
            dto.setFoods(foods);
            dtoList.add(dto);
        }


        // If serialization throws, the content stays null, and that null is what gets written into
        // the entity below.
        String updatedContent = null;

        try {
            AiRecognizeFoodsRespBean bean = new AiRecognizeFoodsRespBean();
            bean.setRecords(dtoList);
            bean.setMessage(mMessage);

            AiChatResponseBean respBean = new AiChatResponseBean();
            respBean.setDietData(bean);
            respBean.setContentType(1);
            respBean.setId(getId());
            respBean.setSessionId(getSessionId());
            updatedContent = gson.toJson(respBean);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A row loaded from storage keeps its own ids and metadata. Only the content and update
        // time are replaced.
        if (entityObject instanceof AiChatContentEntity) {
            AiChatContentEntity src = (AiChatContentEntity) entityObject;
            entity.setAccount_id(src.getAccount_id());
            entity.setRole_id(src.getRole_id());
            entity.setSession_id(src.getSession_id());
            entity.setSource(src.getSource());
            entity.setContent(updatedContent);
            entity.setImage_url(src.getImage_url());
            entity.setContent_type(src.getContent_type());
            entity.setFeedback_type(src.getFeedback_type());
            entity.setCreate_time(src.getCreate_time());
            entity.setUpdate_time(TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
            entity.setNutritionist_role(src.getNutritionist_role());
            entity.setLang(src.getLang());
        } else if (entityObject instanceof AiChatResponseBean) {
            // A fresh network reply has no stored row metadata, so the account and role come from
            // the current role, or 0 when there is none. The source is set to 1 and there is no
            // image.
            RoleInfo role = DataEngine.getInstance(context.getApplicationContext()).getCurRole();
            long account_id = role != null ? role.getAccount_id() : 0;
            long role_id = role != null ? role.getId() : 0;

            AiChatResponseBean src = (AiChatResponseBean) entityObject;
            entity.setAccount_id(account_id);
            entity.setRole_id(role_id);
            entity.setSession_id(src.getSessionId());
            entity.setSource(1);
            entity.setContent(updatedContent);
            entity.setImage_url(null);
            // The reply's content type is reduced to two values: 0 stays 0 and anything else
            // becomes 2. For example, a reply with content type 1 is stored as 2.
            int contentType = 0;
            if (src.getContentType() == 0) {
                contentType = 0;
            } else {
                contentType = 2;
            }
            entity.setContent_type(contentType);
            entity.setFeedback_type(src.getFeedbackType());
            entity.setCreate_time(src.getCreateTime());
            entity.setUpdate_time(TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
            entity.setNutritionist_role(src.getNutritionist_role());
            entity.setLang(src.getLang());
        } else {
            return null;
        }
        return entity;
    }

    /**
     * The read-only button opens the nutrition main page.
     */
    private void toRecordDetailPage() {
        Activity activity = getActivity();
        NutriscaleMainActivity.toActivity(activity);
    }

    /**
     * Saves all recognized foods to the diet on a worker thread. If that succeeds, the chat row is
     * flagged read-only in storage and the card switches to read-only mode on the main thread. The
     * item list is copied before the thread starts, so edits made during the save do not change
     * what is written.
     */
    private void toSave() {
        LogUtil.i(TAG, "toSave");
        if (mSaving) {
            return;
        }
        Context context = null;
        if (mBinding != null) {
            context = mBinding.getRoot().getContext();
        }

        List<AiRecognizedItem> items = new LinkedList<>();
        if (mRecognizedItems != null) {
            items.addAll(mRecognizedItems);
        }

        // The copy above is made even when there is no context. Without a bound view, nothing is
        // saved.
        if (context == null) {
            return;
        }

        mSaving = true;
        Context finalContext = context;
        ThreadUtil.executeThread(() -> {
            List<FoodEntity> foodList = new LinkedList<>();

            // The current role supplies the owner ids for the new food records, with 0 used when
            // no role is set.
            RoleInfo role = DataEngine.getInstance(finalContext.getApplicationContext()).getCurRole();
            long account_id = role != null ? role.getAccount_id() : 0;
            long role_id = role != null ? role.getId() : 0;

            for (AiRecognizedItem item : items) {
                if (item instanceof AiRecognizedFood) {
                    AiRecognizedFood foodItem = (AiRecognizedFood) item;

                    String dateStr = foodItem.getDate();
                    String ftypeStr = foodItem.getFtype();
                    // Foods without a date or meal type are skipped, matching the display. They
                    // cannot be placed into a diet record.
                    if (TextUtils.isEmpty(dateStr) || TextUtils.isEmpty(ftypeStr)) {
                        continue;
                    }

                    // The last two arguments link the record to its stored food. Sources 1 and 2
                    // are kept, and any source of 3 or more is stored as 0. For example, a food
                    // with source 2 and food id 7 keeps both values, while one with source 4 is
                    // saved with source 0.
                    FoodEntity foodEntity = new FoodEntity(0, 0, role_id, account_id,
                            foodItem.getName(),
                            foodItem.getQuantity(),
                            foodItem.getUnit(),
                            foodItem.getCalory(),
                            foodItem.getCarbon(),
                            foodItem.getFat(),
                            foodItem.getProtein(),
                            0,
                            foodItem.getDate(),
                            TimeUtil.getCurDateAndTime(),
                            ftypeStr,
                            foodItem.getImageUrl(),
                            0,
                            foodItem.getDietaryFiber(),
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            null,
                            foodItem.getSource() >= 3 ? 0 : foodItem.getSource(),
                            foodItem.getFoodId());
                    foodList.add(foodEntity);
                }
            }

            // All foods are written in one call, and the success flag decides whether the chat row
            // is locked.
            boolean success = FoodDataEngine.getInstance(finalContext.getApplicationContext())
                    .createFoodDataSync(foodList);
            LogUtil.i(TAG, "save foods success : " + success);
            if (!success) {
                mSaving = false;
            }

            if (success) {
                Object entityObject = getEntityObject();
                if (entityObject == null) {
                    return;
                }

                // For a stored chat row, its own account and role ids replace those of the current
                // role. For a network reply, only the id is read, and the current role's ids stay.
                long id = 0;
                if (entityObject instanceof AiChatResponseBean) {
                    AiChatResponseBean item = (AiChatResponseBean) entityObject;
                    id = item.getId();
                } else if (entityObject instanceof AiChatContentEntity) {
                    AiChatContentEntity item = (AiChatContentEntity) entityObject;
                    account_id = item.getAccount_id();
                    role_id = item.getRole_id();
                    id = item.getId();
                }

                // Only the read-only state of the stored chat row is updated here. The item
                // content is not rewritten.
                LogUtil.i(TAG, "updateCount : " + AiManager.getInstance(finalContext.getApplicationContext()).updateChatEntityReadyOnlyStateSync(account_id,
                        role_id,
                        id,
                        true));

                // The mode flag and the redraw are done on the main thread because they touch
                // views.
                postToMainHandler(new Runnable() {
                    @Override
                    public void run() {
                        mReadyOnly = true;
                        updateViews();
                    }
                });
            }
        });
    }

    /**
     * Redraws the cards from the current items. When no items remain, the whole conversation item
     * is removed through remove(). Every edit path calls this after changing the data.
     */
    private void updateViews() {
        bindContentList();
        if (mRecognizedItems == null || mRecognizedItems.isEmpty()) {
            remove();
        }
    }

    /**
     * Returns the card and row views to the recycler pool, drops all pending activity-result
     * callbacks, and releases the dialog, picker and binding. Results that arrive after recycling
     * are therefore ignored, and a later bindView builds everything again.
     */
    @Override
    public void onItemViewRecycled(View view) {
        // This must run before mBinding is cleared, because it reads the card views through the
        // binding.
        recycleListItemViews();
        removeActivityResultCallback(REQUEST_EDIT_FOOD_ENTITY);
        removeActivityResultCallback(0);
        removeActivityResultCallback(1);
        removeActivityResultCallback(2);
        foodEditDialog = null;
        mImagePickerHelper = null;
        mBinding = null;
    }

    /**
     * Walks every card and gives its food rows and then the card itself back to the recycler pool,
     * keyed by binding class. bindFoodCard takes them again through genViewFormRecycler. Rows are
     * detached from each card before the card is pooled, so a reused card starts empty.
     */
    private void recycleListItemViews() {
        AiConversationItemAiRecognizeLayoutBinding binding = mBinding;
        if (binding == null) {
            return;
        }

        int listLayoutCount = binding.reconizedContentList.getChildCount();
        if (listLayoutCount <= 0) {
            return;
        }

        for (int ix = 0; ix < listLayoutCount; ix++) {
            View listLayout = binding.reconizedContentList.getChildAt(ix);
            // Each child of the content list is a card built by bindFoodCard, so binding it with
            // the card layout's binding class gives access to its row list.
            AiConversationRecognizedInfoListLayoutBinding listBinding =
                    AiConversationRecognizedInfoListLayoutBinding.bind(listLayout);
            int itemCount = listBinding.itemList.getChildCount();
            if (itemCount > 0) {
                for (int iy = 0; iy < itemCount; iy++) {
                    View itemView = listBinding.itemList.getChildAt(iy);
                    recyclerView(AiConversationRecognizedInfoItemLayoutBinding.class, itemView);
                }
            }
            listBinding.itemList.removeAllViews();
            recyclerView(AiConversationRecognizedInfoListLayoutBinding.class, listLayout);
        }
        binding.reconizedContentList.removeAllViews();
    }

    /**
     * Binds an already inflated view again, for example one reused by the list, through the same
     * setup as async inflation.
     */
    @Override
    public void bindView(View view) {
        if (view == null) {
            return;
        }
        setupViews(view);
    }

    /**
     * A single disclaimer bubble, created on first use and reused afterwards.
     */
    private PopupWindow mTipsBubble;

    /**
     * Inflates the bubble layout with no parent and wraps it in a popup sized to its content.
     * Being outside-touchable, focusable and touch-modal lets a tap outside close it.
     */
    private void initPopupBubble() {
        AiConversationItemAiRecognizeLayoutBinding binding = mBinding;
        if (binding == null) {
            return;
        }
        View popupView = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.ai_chat_tips_bubble_layout, null, false);
        mTipsBubble = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTipsBubble.setOutsideTouchable(true);
        mTipsBubble.setFocusable(true);
        mTipsBubble.setTouchModal(true);
    }

    /**
     * Shows the tip text in a bubble centered under the tag that was tapped. The bubble is no
     * wider than widthBaseView, and nothing happens while it is already showing.
     */
    private void showBubble(View srcView, String tipsText, View widthBaseView) {
        if (srcView == null) {
            return;
        }
        if (widthBaseView == null) {
            return;
        }
        // The bubble is created lazily. A second check follows because creation is skipped when no
        // view is bound.
        if (mTipsBubble == null) {
            initPopupBubble();
        }
        if (mTipsBubble == null) {
            return;
        }

        if (mTipsBubble.isShowing()) {
            return;
        }
        View popupView = mTipsBubble.getContentView();
        if (popupView != null) {
            TextView v = popupView.findViewById(R.id.tips_tv);
            if (v != null) {
                v.setText(tipsText);
            }
        }
        // The popup is measured with the base width as an unbounded hint, which gives its natural
        // width before any limit is applied.
        int widthBasePx = widthBaseView.getWidth();
        int specSize = View.MeasureSpec.makeMeasureSpec(widthBasePx, View.MeasureSpec.UNSPECIFIED);
        popupView.measure(specSize, specSize);
        int viewWidthPx = popupView.getMeasuredWidth();
        // A bubble wider than the base is clamped to the base width and its content is made to
        // fill it. Otherwise the bubble wraps its content.
        boolean viewWidthExceedsBase = viewWidthPx > widthBasePx;
        mTipsBubble.setWidth(viewWidthExceedsBase ? widthBasePx : ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams params = popupView.getLayoutParams();
        if (params != null) {
            params.width = viewWidthExceedsBase ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            popupView.setLayoutParams(params);
        }

        // The x offset centers the bubble on the tag: half the tag width minus half the bubble
        // width. For example, with a base of 300 px, a tag of 40 px and a bubble measuring 200 px,
        // the offset is -100 + 20 = -80. With a bubble measuring 400 px, it is clamped to 300 and
        // the offset is -150 + 20 = -130.
        final int sampleViewWidth = viewWidthExceedsBase ? widthBasePx : viewWidthPx;
        final int srcWidth = srcView.getWidth();
        mTipsBubble.showAsDropDown(srcView,
                -sampleViewWidth / 2 + srcWidth / 2,
                0);
    }
}
