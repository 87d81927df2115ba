/*
 * Shows and edits one shared food entry taken from the launching Intent and sends the edited
 * entity back as an activity result. The activity owns no food data: every value is read from
 * EditSharedFoodDetailViewModel, and each edit (quantity keypad, unit dialog, date and meal type
 * dialog) writes into the view model and then redraws the affected views. Changes to the source
 * entity redraw the whole screen through an observer, while target-progress changes redraw only
 * the four progress bars. A card-selection field controls which of the quantity and unit cards
 * shows the themed highlight foreground.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.EditSharedFoodDetailLayoutBinding;
import com.solbevio.btcontrol.databinding.FoodNutriTargetProgressItemBinding;
import com.solbevio.btcontrol.databinding.NutriValueItemLayoutBinding;
import com.solbevio.btcontrol.databinding.ThreeMainNutriItemProgressItemBinding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodTypeDialog;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodTypeDialog2;
import com.solbevio.btcontrol.nutriscale.dialog.SharedFoodUnitSetDialog;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btcontrol.widget.FoodQuantitySetPopupKeyboard;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.bean.SharedFoodUnit;
import com.solbevio.code.food.utils.FoodUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class EditSharedFoodDetailActivity extends SimpleActivity {
    private static final String TAG = "EditSharedFoodDetailActivity";
    /**
     * The same key is used for the incoming entity in the launch Intent and for the edited entity
     * in the result Intent.
     */
    public static final String KEY_DATA_ENTITY = "dataEntity";
    public static final String KEY_FOOD_CART_EXTRA_ENTITIES = "foodCartExtraEntities";
    public static final String KEY_DISABLE_DATE_MODIFY = "disableDateModify";

    private EditSharedFoodDetailViewModel mViewModel;
    private EditSharedFoodDetailLayoutBinding mBinding;

    // 当前选中的卡片ID
    private int mSelectedCard = 0;

    /**
     * One drawable instance serves both cards, so updateSelectedCardState always clears it from
     * one card before setting it on the other.
     */
    private Drawable mCardSelectedHighlightFg;
    private FoodQuantitySetPopupKeyboard mFoodQuantitySetPopupKeyboard;
    private int mThemeColor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = EditSharedFoodDetailLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // The view model must exist before getIntentParams stores the launch data in it, and
        // initViews must run after that because its update calls read that data.
        mViewModel = new ViewModelProvider(this).get(EditSharedFoodDetailViewModel.class);

        //获取activity参数
        getIntentParams();
        initViews();
        observeModels();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        if (intent != null) {
            FoodEntity foodEntity = intent.getParcelableExtra(KEY_DATA_ENTITY);
            ArrayList<FoodEntity> extraEntities = intent.getParcelableArrayListExtra(KEY_FOOD_CART_EXTRA_ENTITIES);
            boolean disableDateModify = intent.getBooleanExtra(KEY_DISABLE_DATE_MODIFY, false);
            // When the Intent carries no entity or list, null reaches the view model. The date
            // lock defaults to false, so the full date and type dialog is used.
            mViewModel.setInitFoodEntity(foodEntity, extraEntities, disableDateModify);
        }
    }

    private void observeModels() {
        mViewModel.observeSrcFoodEntity(this, new Observer<SharedFoodEntity>() {
            @Override
            public void onChanged(SharedFoodEntity foodEntity) {
                updateFoodInfos();
                updateAllergenInfo();
                updateNutriGrade();
            }
        });
        // Only the four target bars are redrawn here. The nutrient cards and detail list stay as
        // they are.
        mViewModel.observeTargetProgress(this, (progressInfo) -> updateTargetProgress());
    }

    private void initViews() {
        mThemeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));

        ViewUtil.setBkDBColor(mBinding.sureTv, mThemeColor);
        // Keeps the theme color's RGB and replaces its alpha with 0x19 to give a faint tint. For
        // example, 0xFF7DA9F8 becomes 0x197DA9F8. The & binds tighter than |, so no brackets are
        // needed.
        mBinding.bgLayout.setBackgroundColor(mThemeColor & 0x00FFFFFF | 0x19000000);
        mCardSelectedHighlightFg = getDrawable(R.drawable.food_add_item_highlight_fg);
        if (mCardSelectedHighlightFg instanceof GradientDrawable) {
            ((GradientDrawable) mCardSelectedHighlightFg).setStroke(ViewUtil.dip2px(this, 1), mThemeColor);
        }
        mBinding.backImg.setOnClickListener((v) -> finish());

        mBinding.nutriListExpanedBt.setOnClickListener((v) -> {
            mViewModel.switchNutriExpandState();
            updateNutriExpandSate();
        });
        mBinding.sureTv.setOnClickListener((v) -> finishAndReturn());

        mBinding.unitView.setOnClickListener((v) -> {
            setSelectdCard(2);
            showUnitEditDialog();
        });

        mBinding.quantityView.setOnClickListener((v) -> {
            // Hides the system soft keyboard first so that it does not overlap the custom quantity
            // keypad.
            ScreenUtils.hideSoftKeyboard(this);
            setSelectdCard(1);
            showQuantityEditDialog();
        });

        mBinding.dateTypeTitleView.setOnClickListener((v) -> toSelectDateTimeAndFoodType());

        setMainNutriPercentItemView(mBinding.mainNutriCarbs, 0xFFFFB13C, R.string.Carbohydrates);
        setMainNutriPercentItemView(mBinding.mainNutriProtein, 0xFF7DA9F8, R.string.Proteins);
        setMainNutriPercentItemView(mBinding.mainNutriFat, 0xFFFF7056, R.string.Fat);

        setThreeProgressView(mBinding.caloriesProgressItem, 0xFF4AD2AA, R.string.rope_calories1);
        setThreeProgressView(mBinding.carbsProgressItem, 0xFFFFB13C, R.string.Carbohydrates);
        setThreeProgressView(mBinding.protinsProgressItem, 0xFF7DA9F8, R.string.Proteins);
        setThreeProgressView(mBinding.fatProgressItem, 0xFFFF7056, R.string.Fat);

        mFoodQuantitySetPopupKeyboard = new FoodQuantitySetPopupKeyboard(this, mThemeColor, new FoodQuantitySetPopupKeyboard.Callback() {
            @Override
            public void onQuantityPreview(String quantityStr, float quantity, String quantityFraction) {
                mViewModel.setQuantity(quantity, quantityFraction);
                updateFoodDataValues();
                mBinding.quantityTv.setText(quantityStr);
            }

            @Override
            public void onQuantitySet(float quantity, String quantityFraction) {
                // Confirmed values are clamped to the range 0.001 to 9999.999. A clamped value
                // drops its fraction string to null. For example, 12000 is stored as 9999.999 and
                // a "maximum" toast is shown. Every branch clears the quantity cache.
                if (quantity < 0.001) {
                    mViewModel.setQuantity(0.001f, null);
                    mViewModel.clearQuantityCache();
                    Toast.makeText(EditSharedFoodDetailActivity.this, getString(R.string.minimum) + DecimalFormatUtils.formatAutoThreeFloatNum(0.001f), Toast.LENGTH_SHORT).show();
                } else if (quantity > 9999.999f) {
                    mViewModel.setQuantity(9999.999f, null);
                    mViewModel.clearQuantityCache();
                    Toast.makeText(EditSharedFoodDetailActivity.this, getString(R.string.maximum) + DecimalFormatUtils.formatAutoThreeFloatNum(9999.999f), Toast.LENGTH_SHORT).show();
                } else {
                    mViewModel.setQuantity(quantity, quantityFraction);
                    mViewModel.clearQuantityCache();
                }
            }

            @Override
            public void onDismiss() {
                onQuantitBoardDismiss();
            }
        });

        // The first draw happens here from the Intent data, before any observer has delivered a
        // value.
        updateNutriExpandSate();
        updateFoodInfos();
        updateAllergenInfo();
        updateNutriGrade();
    }

    private void updateNutriGrade() {
        String nutrGrade = mViewModel.getNutrGrade();
        mBinding.nutriGradeLevelCard.foodNutriGradeIndicator.setCurrentGrade(nutrGrade);
    }

    // 隐藏过敏信息卡片
    private void updateAllergenInfo() {
        // The allergen card is always hidden. No allergen data is read.
        mBinding.allergenCard.getRoot().setVisibility(View.GONE);
    }

    /**
     * 弹出选择日期和餐次类型的对话框
     */
    private void toSelectDateTimeAndFoodType() {
        // With date editing locked, ChangeFoodTypeDialog2 lets the user pick only the meal type,
        // and the current date is reformatted and passed back unchanged.
        if (mViewModel.isDisableDateModify()) {
            new ChangeFoodTypeDialog2(this, mViewModel.getFoodType(), mThemeColor, new ChangeFoodTypeDialog2.OpCallback() {
                @Override
                public void onConfirm(FoodType type) {
                    mViewModel.setDateAndType(TimeUtil.formatDateTime(mViewModel.getDate(), "yyyy-MM-dd"), type);
                    updateTitleDate();
                }
            }).show();
        } else {
            new ChangeFoodTypeDialog(this, TimeUtil.formatDateTime(mViewModel.getDate(), "yyyy-MM-dd"), mViewModel.getFoodType(), new ChangeFoodTypeDialog.OpCallback() {
                @Override
                public void onConfirm(String dateFormat, @NonNull FoodType foodType) {
                    mViewModel.setDateAndType(dateFormat, foodType);
                    updateTitleDate();
                }
            });
        }
    }

    private void updateTitleDate() {
        // Shows the date in the TIME_FORMAT_EN_3 pattern, then a space, then the localized
        // meal-type name.
        mBinding.dateTitleTv.setText(TimeUtil.formatDateTime(mViewModel.getDate(), TimeUtil.TIME_FORMAT_EN_3) + " " + mViewModel.getFoodTypeName(this));
    }

    private void updateFoodInfos() {
        updateFoodBaseInfo();
        updateFoodDataValues();
        updateKjUnitView();
        updateTitleDate();
    }

    private void updateKjUnitView() {
        mBinding.kjTv.setVisibility(mViewModel.isKjUnit() ? View.VISIBLE : View.GONE);
    }

    private void updateFoodDataValues() {
        // The quantity text is built from both the number and the optional fraction string held in
        // the view model.
        mBinding.quantityTv.setText(FoodPercentageQuantityUtils.getQuantityShowStr(mViewModel.getQuantity(), mViewModel.getQuantityFraction()));
        updateFoodUnitView();
        mBinding.caloriesTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(mViewModel.getCalories()) + " Cal");
        mBinding.kjTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(mViewModel.getKj()) + " kj");

        updateMainNutriData(mBinding.mainNutriCarbs, mViewModel.getCarbsPercent(), mViewModel.getCarbsValue());
        updateMainNutriData(mBinding.mainNutriProtein, mViewModel.getProteinPercent(), mViewModel.getProteinValue());
        updateMainNutriData(mBinding.mainNutriFat, mViewModel.getFatPercent(), mViewModel.getFatValue());

        updateTargetProgress();
        updateNutriDetailList();
    }

    private void updateTargetProgress() {
        updateNutriItemTargetProgress(mBinding.caloriesProgressItem, mViewModel.getCaloryTargetProgress());
        updateNutriItemTargetProgress(mBinding.carbsProgressItem, mViewModel.getCarbsTargetProgress());
        updateNutriItemTargetProgress(mBinding.protinsProgressItem, mViewModel.getProteinTargetProgress());
        updateNutriItemTargetProgress(mBinding.fatProgressItem, mViewModel.getFatTargetProgress());
    }

    private void updateFoodUnitView() {
        SharedFoodUnit unit = mViewModel.getUnit();
        // A missing unit leaves the unit text empty.
        mBinding.unitTv.setText(unit != null ? unit.getUnit() : "");
    }

    private void updateNutriDetailList() {
        // The list is rebuilt from scratch on each refresh, so the old rows are removed before the
        // null or empty check. An empty result leaves the list blank.
        mBinding.nutriList.removeAllViews();
        List<EditSharedFoodDetailViewModel.NutriItemInfo> nutriValues = mViewModel.getNutriList(this);
        if (nutriValues == null || nutriValues.isEmpty()) {
            return;
        }
        for (EditSharedFoodDetailViewModel.NutriItemInfo itemInfo : nutriValues) {
            NutriValueItemLayoutBinding item = NutriValueItemLayoutBinding.inflate(LayoutInflater.from(this), mBinding.nutriList, false);
            item.itemName.setText(itemInfo.name);
            item.itemName.setTextColor(itemInfo.nameColor);
            item.itemValue.setText(itemInfo.value);
            item.itemValue.setTextColor(itemInfo.valueColor);
            // INVISIBLE rather than GONE hides the dash line on subtitle rows but keeps its space,
            // so the row heights stay aligned.
            item.dashLine.setVisibility(itemInfo.isSubTitle ? View.INVISIBLE : View.VISIBLE);
            mBinding.nutriList.addView(item.getRoot());
        }
    }

    private void updateNutriItemTargetProgress(FoodNutriTargetProgressItemBinding binding, int percentage) {
        // A negative percentage means no target is available. The bar then shows 0 and the label
        // shows "--" instead of a number.
        binding.nutriItemProgressBar.setProgress(Math.max(percentage, 0));
        binding.nutriItemProgressValueTv.setText(percentage >= 0 ? (percentage + " %") : "--");
    }

    private void updateMainNutriData(ThreeMainNutriItemProgressItemBinding binding, int percent, float value) {
        binding.progressBar.setPercent(percent);
        binding.nutriItemPercentTv.setText(percent + " %");
        binding.nutriItemValueTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(value) + " g");
    }

    private void updateFoodBaseInfo() {
        FoodUtils.loadAndShowFoodImg(this, mBinding.foodIv, mViewModel.getFoodImg(), R.mipmap.food_default_icon);
        mBinding.nameTv.setText(mViewModel.getFoodName());
    }

    private void setMainNutriPercentItemView(@NonNull ThreeMainNutriItemProgressItemBinding binding, int color, int title) {
        binding.progressBar.setBarWidth(ViewUtil.dip2px(this, 6));
        // The bar background uses the same alpha 0x19 tint of the nutrient color that is used for
        // the page background.
        binding.progressBar.setmBackagroundColor(0x00FFFFFF & color | 0x19000000, color, false);
        binding.nutriItemValueTv.setTextColor(color);
        // A resource id of 0 or less leaves the title from the layout as it is.
        if (title > 0) {
            binding.nutriItemNameTv.setText(title);
        }

        // The width is known only after layout, so the resize is posted. Setting the height equal
        // to the measured width makes the ring view square. A zero width, meaning not yet laid
        // out, skips the resize.
        binding.progressBar.post(() -> {
            int width = binding.progressBar.getWidth();
            LogUtil.i(TAG, "progressBar width : " + width);
            if (width > 0) {
                ViewGroup.LayoutParams layoutParams = binding.progressBar.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = width;
                    binding.progressBar.setLayoutParams(layoutParams);
                }
            }
        });
    }

    private void setThreeProgressView(@NonNull FoodNutriTargetProgressItemBinding binding, int themeColor, int nameRes) {
        binding.nutriItemProgressBar.setBkColor(0x00FFFFFF & themeColor | 0x19000000);
        binding.nutriItemProgressBar.setColor(themeColor);
        if (nameRes > 0) {
            binding.nutriItemProgressNameTv.setText(nameRes);
        }
    }

    private void finishAndReturn() {
        Intent intent = new Intent();
        // The entity is taken from the view model at the moment of confirming, so it includes the
        // quantity, unit, date and type edits. Pressing back closes the screen without setting a
        // result.
        intent.putExtra(KEY_DATA_ENTITY, mViewModel.getFoodEntity());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void updateNutriExpandSate() {
        mBinding.nutriListExpanedBt.setRotation(mViewModel.isNutriExpanded() ? -90 : 90);
        mBinding.nutriList.setVisibility(mViewModel.isNutriExpanded() ? View.VISIBLE : View.GONE);
    }

    /**
     * A null activity starts nothing. The cart list and date-lock flag are passed under the keys
     * that getIntentParams reads.
     */
    public static void toActivityForResult(Activity activity, FoodEntity entity, int requestCode, ArrayList<FoodEntity> jointFoodListInCart, boolean disableModifyTimeAndType) {
        if (activity != null) {
            Intent intent = new Intent(activity, EditSharedFoodDetailActivity.class);
            intent.putExtra(KEY_DATA_ENTITY, entity);
            intent.putParcelableArrayListExtra(KEY_FOOD_CART_EXTRA_ENTITIES, jointFoodListInCart);
            intent.putExtra(KEY_DISABLE_DATE_MODIFY, disableModifyTimeAndType);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private void showQuantityEditDialog() {
        mFoodQuantitySetPopupKeyboard.show(mBinding.getRoot(), mViewModel.getQuantity(), mViewModel.getQuantityFraction());

        // The cache call follows show and is paired with clearQuantityCache in both onQuantitySet
        // and onQuantitBoardDismiss.
        mViewModel.cacheQuantity();
    }

    private void onQuantitBoardDismiss() {
        mViewModel.clearQuantityCache();
        // Redraws from the view model on dismiss so that the views match the stored quantity after
        // any preview values, then removes the card highlight.
        updateFoodDataValues();
        setSelectdCard(0);
    }

    private void setSelectdCard(int cardId) {
        mSelectedCard = cardId;
        updateSelectedCardState();
    }

    private void updateSelectedCardState() {
        mBinding.quantityView.setForeground(mSelectedCard == 1 ? mCardSelectedHighlightFg : null);
        mBinding.unitView.setForeground(mSelectedCard == 2 ? mCardSelectedHighlightFg : null);
    }

    private void showUnitEditDialog() {
        // The unit is set in the view model first, then all values are redrawn because they depend
        // on the unit, and finally the unit card highlight is cleared.
        new SharedFoodUnitSetDialog(this, mViewModel.getUnit(), mViewModel.getUnits(), mThemeColor, (unit -> {
            mViewModel.setUnit(unit);
            updateFoodDataValues();
            setSelectdCard(0);
        })).show();
    }

}
