/*
 * Shows the foods logged for one meal type on one date. It also shows calorie and macro progress,
 * a collapsible nutrient list and swipe-to-delete for each food. onCreate inflates the binding,
 * gets FoodTypeDetailViewModel, pushes the intent's date and meal type into it, builds the fixed
 * views and then starts observing. Every emission of the view model's food list redraws every
 * section. An event on the FOOD_ENTITIES_UPDATE bus only asks the view model to reload. Food row
 * views are pooled in a stack, so each redraw reuses the views it detached instead of inflating
 * new ones.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.ai.activity.AiChatMainActivity;
import com.solbevio.btcontrol.databinding.FoodNutriTargetProgressItem2Binding;
import com.solbevio.btcontrol.databinding.FoodTypeDetailLayoutBinding;
import com.solbevio.btcontrol.databinding.NutriValueItemLayoutBinding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodTypeDialog2;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.food.utils.FoodUtils;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.example.lib_skin.SkinManager;

import java.util.List;
import java.util.Stack;

public class FoodTypeDetailActivity extends SimpleActivity {
    private static final String TAG = "FoodTypeDetailActivity";
    /**
     * Intent extra keys. KEY_FOOD_TYPE carries a FoodType ordinal, not the enum itself.
     */
    private static final String KEY_DATE = "date";
    private static final String KEY_FOOD_TYPE = "foodType";

    private FoodTypeDetailLayoutBinding mBinding;
    private FoodTypeDetailViewModel mViewModel;

    /**
     * Food row views detached by recyclerFoodItemViews wait here until genFoodItemView pops them,
     * last pushed first.
     */
    private Stack<View> mFoodItemViewRecycler = new Stack<>();

    /**
     * Resolved once in initViews from the skin colour and shared by the confirm button, the combo
     * button and the meal-type dialog.
     */
    private int mThemeColor;

    /**
     * The order matters: the view model must exist before getIntentParams fills it, and initViews
     * reads its date and food type before observeModels attaches the redraw observer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        mBinding = FoodTypeDetailLayoutBinding.inflate(inflater, null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, com.solbevio.btcontrol.R.id.status_bar_stub);
        mViewModel = new ViewModelProvider(this).get(FoodTypeDetailViewModel.class);
        getIntentParams(getIntent());
        initViews();
        observeModels();
    }

    /**
     * With a null intent the view model keeps its own defaults. A missing food-type extra reaches
     * setFoodTypeAndDate as 0.
     */
    private void getIntentParams(Intent intent) {
        LogUtil.i(TAG, "getIntentParams intent : " + intent);
        if(intent != null) {
            String date = intent.getStringExtra(KEY_DATE);
            int foodTypeInt = intent.getIntExtra(KEY_FOOD_TYPE, 0);
            mViewModel.setFoodTypeAndDate(date, foodTypeInt);
        }
    }

    private void observeModels() {
        // updateListState runs only here and not in initViews, so the empty-layout switch is
        // applied only after the food list first emits.
        mViewModel.observeFoodList(this, foods -> {
            updateNutriDetailList();
            updateNutriExpandSate();
            updateTargetProgressView();
            updateFoodListView();
            updateListState();
            updateFoodTypeTitle();
        });

        // Any post on this bus key triggers reloadData. The screen itself redraws only through the
        // food-list observer above, not in this handler.
        LiveDataBus.get().with("FOOD_ENTITIES_UPDATE").observe(this, o -> {
            LogUtil.i(TAG, "FOOD_ENTITIES_UPDATE");
            mViewModel.reloadData();
        });
    }

    /**
     * The empty view and the three content views are always toggled together, so exactly one of
     * the two states shows.
     */
    private void updateListState() {
        //展示空布局
        if(mViewModel.hasNoFood()) {
            mBinding.foodAnalysisEntry.setVisibility(View.GONE);
            mBinding.foodListView.setVisibility(View.GONE);
            mBinding.nutriListView.setVisibility(View.GONE);
            mBinding.foodEmptyView.setVisibility(View.VISIBLE);
        }else {
            mBinding.foodAnalysisEntry.setVisibility(View.VISIBLE);
            mBinding.foodListView.setVisibility(View.VISIBLE);
            mBinding.nutriListView.setVisibility(View.VISIBLE);
            mBinding.foodEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the click handlers and theme colours, sets up the three macro bars once, and then
     * draws every section a first time from whatever the view model already holds.
     */
    private void initViews() {
        mThemeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(
                SkinManager.getInstance().getColor("main_color_blue"));
        mBinding.backImg.setOnClickListener(v -> finish());
        mBinding.foodTypeTitle.setOnClickListener(v -> showFoodTypeSetDialog());

        ViewUtil.setBkDBColor(mBinding.sureTv, mThemeColor);
        mBinding.sureTv.setOnClickListener(v -> toAddFood());
        mBinding.saveAsComboBt.setTextColor(mThemeColor);
        mBinding.saveAsComboBt.setOnClickListener(v -> toSaveAsCombo());
        mBinding.nutriListExpanedBt.setOnClickListener(v -> {
            mViewModel.switchNutriExpandState();
            updateNutriExpandSate();
        });

        mBinding.foodAnalysisEntry.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> toDoFoodAnalysis()));

        // Colours are opaque ARGB. setThreeProgressView derives a faint background tint from each
        // one.
        setThreeProgressView(mBinding.carbsProgressItem, 0xffffb13c, com.solbevio.btcontrol.R.string.Carbohydrates);
        setThreeProgressView(mBinding.protinsProgressItem, 0xff7da9f8, com.solbevio.btcontrol.R.string.Proteins);
        setThreeProgressView(mBinding.fatProgressItem, 0xffff7056, com.solbevio.btcontrol.R.string.Fat);

        updateNutriDetailList();
        updateNutriExpandSate();
        updateTargetProgressView();
        updateFoodListView();
        updateFoodTypeTitle();
    }

    private void toDoFoodAnalysis() {
        // Opens the AI chat with mode 2 and a context string built as the date in yyyy-MM-dd, a
        // comma, then the meal type's display value.
        AiChatMainActivity.toActivity(this, 2, TimeUtil.formatDateTime(mViewModel.getDate(), "yyyy-MM-dd") +
                "," + FoodType.getValue(this, mViewModel.getFoodType()));
    }

    private void toSaveAsCombo() {
        // An id of 0L is passed together with the current foods serialised as JSON and the meal
        // type.
        FoodComboDetailActivity.toActivity(this, 0L, mViewModel.getFoodsJson(), mViewModel.getFoodType());
    }

    private void updateFoodTypeTitle() {
        mBinding.typeValueTv.setText(FoodType.getValueName(this, mViewModel.getFoodType()));
    }

    /**
     * Rebuilds the food list from scratch. All current rows go back to the pool, then one row per
     * entity is taken from the pool or inflated, bound and appended in list order. Each row's
     * handlers capture that row's entity.
     */
    private void updateFoodListView() {
        recyclerFoodItemViews();
        List<FoodEntity> foods = mViewModel.getFoodList();
        if(foods != null) {
            for (int i  = 0; i < foods.size(); i++) {
                View foodItemView = genFoodItemView(mBinding.foodList);
                foodItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                FoodEntity entity = foods.get(i);
                ImageView foodImageView = foodItemView.findViewById(com.solbevio.btcontrol.R.id.food_thumb_icon);
                ImageView swipeDeleteIv = foodItemView.findViewById(com.solbevio.btcontrol.R.id.swipe_delete_icon);
                ImageView deleteIv = foodItemView.findViewById(com.solbevio.btcontrol.R.id.delelt_iv);
                TextView titleView = foodItemView.findViewById(com.solbevio.btcontrol.R.id.content_text);
                TextView quantityTv = foodItemView.findViewById(com.solbevio.btcontrol.R.id.weight_text);
                TextView caloryTv = foodItemView.findViewById(com.solbevio.btcontrol.R.id.calories_text);
                LinearLayout foodItemLl = foodItemView.findViewById(com.solbevio.btcontrol.R.id.food_info_item);
                SwipeLayout swipeLayout = foodItemView.findViewById(com.solbevio.btcontrol.R.id.itemLayout);

                FoodUtils.loadAndShowFoodImg(this, foodImageView, entity.getImg(), com.solbevio.btcontrol.R.mipmap.food_default_icon);
                titleView.setText(entity.getName());
                quantityTv.setText(FoodPercentageQuantityUtils.getQuantityShowStr(
                        entity.getQuantity(), entity.getFraction()) + entity.getUnit());
                caloryTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(entity.getCalory()) + " Cal");
                // A reused row may have hidden its delete icon when it was last swiped open, so
                // the icon is reset to visible on every bind.
                deleteIv.setVisibility(View.VISIBLE);
                // The small delete icon is hidden while the row is opening or open and comes back
                // once the row has fully closed.
                swipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) swipeLayout.getTag());
                SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        super.onOpen(layout);
                        deleteIv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {
                        super.onStartClose(layout);
                    }

                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        super.onStartOpen(layout);
                        deleteIv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onClose(SwipeLayout layout) {
                        super.onClose(layout);
                        deleteIv.setVisibility(View.VISIBLE);
                    }
                };
                swipeLayout.setTag(swipeListener);
                swipeLayout.addSwipeListener(swipeListener);

                swipeDeleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes through FoodDataEngine only. The row stays on screen until the
                        // food list is reloaded and this method runs again.
                        FoodDataEngine.getInstance(getApplicationContext()).deleteFoodData(entity);
                    }
                });

                // Tapping the small icon opens the swipe layout with animation, which reveals
                // swipeDeleteIv as the real delete action.
                deleteIv.setOnClickListener(v -> {
                    deleteIv.setVisibility(View.GONE);
                    swipeLayout.open(true);
                });

                foodItemLl.setOnClickListener(v -> {
                });
                mBinding.foodList.addView(foodItemView);
            }
        }

        // A null list counts as zero foods. Saving as a combo needs at least two foods, so with 0
        // or 1 food the button is hidden.
        int foodCount = 0;
        if(foods != null) {
            foodCount = foods.size();
        }
        mBinding.saveAsComboBt.setVisibility(foodCount < 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Inflation passes the parent only so layout params resolve; attachToRoot is false because the
     * caller adds the row itself.
     */
    private View genFoodItemView(ViewGroup parent) {
        if(mFoodItemViewRecycler.isEmpty()) {
            return LayoutInflater.from(this).inflate(com.solbevio.btcontrol.R.layout.nutriscale_main_food_detail, parent ,false);
        }else {
            return mFoodItemViewRecycler.pop();
        }
    }

    /**
     * Every child is pushed before removeAllViews, so the pooled views no longer have a parent and
     * can be added to a layout again.
     */
    private void recyclerFoodItemViews() {
        int childCount = mBinding.foodList.getChildCount();
        if(childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                mFoodItemViewRecycler.push(mBinding.foodList.getChildAt(i));
            }
        }

        mBinding.foodList.removeAllViews();
    }

    /**
     * Shows eaten versus target calories, then each macro's percentage and gram amount as computed
     * by the view model.
     */
    private void updateTargetProgressView() {
        mBinding.caloriesTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(mViewModel.getCalories()) + " Cal");
        mBinding.targetCaloriesTv.setText("/ " + DecimalFormatUtils.formatAutoOneFloatNum(mViewModel.getTargetCalories()) + " Cal");
        updateNutriItemTargetProgress(mBinding.carbsProgressItem, mViewModel.getCarbsProgress(), mViewModel.getCarbsValue());
        updateNutriItemTargetProgress(mBinding.protinsProgressItem, mViewModel.getProteinProgress(), mViewModel.getProteinsValue());
        updateNutriItemTargetProgress(mBinding.fatProgressItem, mViewModel.getFatProgress(), mViewModel.getFatValue());
    }

    /**
     * The bar and the label share the same integer percent. For example, a progress of 45 shows
     * "(45%)" next to the formatted value followed by "g".
     */
    private void updateNutriItemTargetProgress(FoodNutriTargetProgressItem2Binding itemBinding, int progress, float value) {
        itemBinding.nutriItemProgressBar.setProgress(progress);
        itemBinding.nutriItemProgressTv.setText("(" + progress + "%" + ")");
        itemBinding.nutriItemValueTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(value) + "g");
    }

    /**
     * The arrow points to -90 degrees while expanded and to 90 degrees while collapsed. The list
     * visibility follows the same view-model flag.
     */
    private void updateNutriExpandSate() {
        mBinding.nutriListExpanedBt.setRotation(mViewModel.isNutriExpanded() ? -90 : 90);
        mBinding.nutriList.setVisibility(mViewModel.isNutriExpanded() ? View.VISIBLE : View.GONE);
    }

    /**
     * The list is always cleared first, so a null or empty result leaves it empty rather than
     * showing stale rows.
     */
    private void updateNutriDetailList() {
        mBinding.nutriList.removeAllViews();
        List<AddFoodDetailViewModel.NutriItemInfo> nutriList = mViewModel.getNutriList(this);
        if(nutriList == null || nutriList.isEmpty()) {
            return;
        }

        for (AddFoodDetailViewModel.NutriItemInfo info : nutriList) {
            NutriValueItemLayoutBinding itemBinding = NutriValueItemLayoutBinding
                    .inflate(LayoutInflater.from(this), mBinding.nutriList, false);
            itemBinding.itemName.setText(info.name);
            itemBinding.itemName.setTextColor(info.nameColor);
            itemBinding.itemValue.setText(info.value);
            itemBinding.itemValue.setTextColor(info.valueColor);
            // Subtitle rows hide their dash line with INVISIBLE, which keeps the row height the
            // same as for other rows.
            itemBinding.dashLine.setVisibility(info.isSubTitle ? View.INVISIBLE : View.VISIBLE);
            mBinding.nutriList.addView(itemBinding.getRoot());
        }
    }

    private void setThreeProgressView(FoodNutriTargetProgressItem2Binding binding, int color, int resId) {
        // Keeps the RGB part and replaces alpha with 0x19 (25 of 255, about 10%). For example,
        // 0xffffb13c becomes 0x19ffb13c for the bar background.
        int perfectColor = 0x19000000 | (color & 0xffffff);
        binding.nutriItemProgressBar.setBkColor(perfectColor);
        binding.nutriItemProgressBar.setColor(color);
        binding.nutriItemProgressTv.setTextColor(color);
        // A non-positive id leaves the layout's default name text in place.
        if(resId > 0) {
            binding.nutriItemProgressNameTv.setText(resId);
        }
    }

    private void toAddFood() {
        // Nothing opens when no meal type is set. Otherwise the add-food screen gets the type's
        // ordinal, the date as yyyy-MM-dd, 0 and null.
        FoodType foodType = mViewModel.getFoodType();
        if(foodType != null) {
            NutriscaleFoodMainActivity.toActivity(this, foodType.ordinal(),
                    TimeUtil.formatDateTime(mViewModel.getDate(), "yyyy-MM-dd"), 0, null);
        }
    }

    //选择餐类型的弹框
    private void showFoodTypeSetDialog() {
        // On confirm only the view model's food type changes. The title refreshes only when
        // updateFoodTypeTitle runs again from the food-list observer.
        ChangeFoodTypeDialog2 dialog = new ChangeFoodTypeDialog2(this, mViewModel.getFoodType(), mThemeColor,
                new ChangeFoodTypeDialog2.OpCallback() {
                    @Override
                    public void onConfirm(FoodType foodType) {
                        mViewModel.setFoodType(foodType);
                    }
                });
        dialog.show();
    }

    /**
     * Does nothing for a null activity. A null food type leaves the extra out, so the receiving
     * screen reads 0.
     */
    public static void toActivity(Activity activity, String date, FoodType foodType) {
        if(activity != null) {
            Intent intent = new Intent(activity, FoodTypeDetailActivity.class);
            intent.putExtra(KEY_DATE, date);
            if(foodType != null) {
                intent.putExtra(KEY_FOOD_TYPE, foodType.ordinal());
            }
            activity.startActivity(intent);
        }
    }
}
