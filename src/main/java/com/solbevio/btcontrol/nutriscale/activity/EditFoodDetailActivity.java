/*
 * Shows one food entry for editing: its image, name, amount and unit, calories and kJ, a
 * carb/protein/fat breakdown, progress toward daily intake targets and an expandable list of
 * nutrients. The activity holds no food data itself; every value is read from
 * EditFoodDetailViewModel, and each edit (quantity keyboard, unit dialog, date and meal-type
 * dialog) writes to the view model first, then repaints through the update methods. LiveData
 * observers repaint when the source entity or the target progress changes. The view model must get
 * its intent data before initViews, because initViews already paints from it, and the edited
 * entity goes back to the caller as the activity result.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.EditFoodDetailLayoutBinding;
import com.solbevio.btcontrol.databinding.FoodNutriTargetProgressItemBinding;
import com.solbevio.btcontrol.databinding.NutriValueItemLayoutBinding;
import com.solbevio.btcontrol.databinding.ThreeMainNutriItemProgressItemBinding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodTypeDialog;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodTypeDialog2;
import com.solbevio.btcontrol.nutriscale.dialog.FoodUnitSetDialog;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btcontrol.widget.FoodQuantitySetPopupKeyboard;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.LocalFoodEntity;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class EditFoodDetailActivity extends SimpleActivity {

    private static final String TAG ="EditFoodDetailActivity";

    /**
     * Intent extra key used both for the food passed in and for the edited food returned in the
     * result, so the caller reads the result under the same key it sent.
     */
    public static final String KEY_DATA_ENTITY= "dataEntity";
    public static final String KEY_FOOD_CART_EXTRA_ENTITIES = "foodCartExtraEntities";
    /**
     * When true, the title dialog lets the user change only the meal type and keeps the current
     * date.
     */
    public static final String KEY_DISABLE_DATE_MODIFY = "disableDateModify";
    private EditFoodDetailLayoutBinding mBinding;
    private EditFoodDetailViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated with no parent and then set as the content view, so layout
        // params come from the root view of the inflated layout.
        mBinding = EditFoodDetailLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.
                setupStatusBarStub(this, R.id.status_bar_stub);

        // The view model is scoped to this activity, so it survives configuration changes;
        // getIntentParams runs again on recreation.
        mViewModel = new ViewModelProvider(this).get(EditFoodDetailViewModel.class);
        // The order matters: intent data must reach the view model before initViews, whose final
        // updateFoodInfos reads from it. Observers are added last.
        getIntentParams();
        initViews();
        observeModels();
    }

    /**
     * If the intent is null the view model never receives an initial entity. A missing extra gives
     * a null entity or list, and the flag defaults to false.
     */
    private void getIntentParams() {
        Intent intent = getIntent();
        if(intent != null) {
            FoodEntity initFoodEntity = intent.getParcelableExtra(KEY_DATA_ENTITY);
            ArrayList<FoodEntity> foodCartExtraEntity = intent.getParcelableArrayListExtra(KEY_FOOD_CART_EXTRA_ENTITIES);
            boolean disableDateModify = intent.getBooleanExtra(KEY_DISABLE_DATE_MODIFY, false);
            mViewModel.setInitFoodEntity(initFoodEntity, foodCartExtraEntity, disableDateModify);
        }
    }

    private void  observeModels() {
        //对象内容变化
        mViewModel.observeSrcFoodEntity(this, new Observer<LocalFoodEntity>() {
            @Override
            public void onChanged(LocalFoodEntity foodEntity) {
                updateFoodInfos();
            }
        });

        //目标进度变化
        mViewModel.observeTargetProgress(this, (targetCaloryProgress) -> {
            updateTargetProgress();
        });

    }

    /**
     * Theme color from the skin's "main_color_blue", passed through the nutriscale color utility.
     * It is shared by the confirm button, the dialogs, the keyboard and the card highlight.
     */
    private int mThemeColor;
    /**
     * Foreground drawable placed on the quantity or unit card while that card is selected; see
     * updateSelectedCardState.
     */
    private Drawable mCardSelectedHighlightFg;

    private void initViews() {
        mThemeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        ViewUtil.setBkDBColor(mBinding.sureTv, mThemeColor);
        // Keeps the RGB of the theme color and replaces its alpha with 0x19 (25 of 255, about
        // 10%), giving a faint tint, e.g. 0xFF336699 becomes 0x19336699.
        int bgColor = (0x00ffffff & mThemeColor) | 0x19000000;
        mBinding.bgLayout.setBackgroundColor(bgColor);
        mCardSelectedHighlightFg = getDrawable(R.drawable.food_add_item_highlight_fg);
        // The stroke can only be recolored when the drawable is a GradientDrawable; otherwise it
        // keeps the stroke defined in its resource.
        if (mCardSelectedHighlightFg instanceof GradientDrawable) {
            ((GradientDrawable) mCardSelectedHighlightFg).
                    setStroke(ViewUtil.dip2px(this, 1), mThemeColor);
        }

        mBinding.backImg.setOnClickListener((v) -> {
            finish();
        });

        mBinding.nutriListExpanedBt.setOnClickListener((v) -> {
            mViewModel.switchNutriExpandState();
            updateNutriExpandSate();
        });

        mBinding.sureTv.setOnClickListener((v) -> {
            finishAndReturn();
        });

        // Selecting card 2 highlights the unit card while its dialog is open; the dialog callback
        // clears the selection.
        mBinding.unitView.setOnClickListener((v) -> {
            setSelectdCard(2);
            showUnitEditDialog();
        });

        //数量
        mBinding.quantityView.setOnClickListener((v) -> {
            //隐藏软键盘
            ScreenUtils.hideSoftKeyboard(this);

            //显示数量编辑键盘
            setSelectdCard(1);
            showQuantityEditDialog();

        });

        mBinding.dateTypeTitleView.setOnClickListener((v) -> {
            toSelectDateTimeAndFoodType();
        });

        //主营养素进度视图初始化
        setMainNutriPercentItemView(mBinding.mainNutriCarbs, 0xFFFFB13C, R.string.Carbohydrates);
        setMainNutriPercentItemView(mBinding.mainNutriProtein, 0xFF7DA9F8, R.string.Proteins);
        setMainNutriPercentItemView(mBinding.mainNutriFat, 0xFFFF7056, R.string.Fat);

        //当日摄入进度视图初始化
        setThreeProgressView(mBinding.caloriesProgressItem, 0xFF4AD2AA, R.string.rope_calories1);
        setThreeProgressView(mBinding.carbsProgressItem, 0xFFFFB13C, R.string.Carbohydrates);
        setThreeProgressView(mBinding.protinsProgressItem, 0xFF7DA9F8, R.string.Proteins);
        setThreeProgressView(mBinding.fatProgressItem,  0xFFFF7056, R.string.Fat);

        // The keyboard is built once and reused each time the quantity card is tapped.
        mFoodQuantitySetPopupKeyboard = new FoodQuantitySetPopupKeyboard(this, mThemeColor, new FoodQuantitySetPopupKeyboard.Callback() {
            // Called on every key press: the view model's quantity is changed at once so all
            // derived values repaint live. The raw typed string is then shown in place of the
            // formatted quantity that updateFoodDataValues just wrote.
            @Override
            public void onQuantityPreview(String quantityStr, float quantity, String unit) {
                //预览数据计算并生效
                mViewModel.setQuantity(quantity, unit);
                updateFoodDataValues();
                mBinding.quantityTv.setText(quantityStr);
            }

            // Clamps the confirmed amount to [0.001, 9999.999]. When it clamps, it passes a null
            // unit to setQuantity and shows a toast. For example, 0 becomes 0.001 and 12000
            // becomes 9999.999. The cache is cleared in every branch.
            @Override
            public void onQuantitySet(float quantity, String unit) {
                if(quantity < 0.001) {
                    //设置最小值
                    mViewModel.setQuantity(0.001f, null);
                    mViewModel.clearQuantityCache();
                    Toast.makeText(EditFoodDetailActivity.this, getString(R.string.minimum) + DecimalFormatUtils.formatAutoThreeFloatNum(0.001f), Toast.LENGTH_SHORT).show();
                } else if(quantity > 9999.999f) {
                    //设置最大值
                    mViewModel.setQuantity(9999.999f, null);
                    mViewModel.clearQuantityCache();
                    Toast.makeText(EditFoodDetailActivity.this, getString(R.string.maximum) + DecimalFormatUtils.formatAutoThreeFloatNum(9999.999f), Toast.LENGTH_SHORT).show();
                } else {
                    //ViewModel确认数量设置生效
                    mViewModel.setQuantity(quantity, unit);
                    //清理缓存
                    mViewModel.clearQuantityCache();
                }
            }

            @Override
            public void onDismiss() {
                onQuantitBoardDismiss();
            }
        });

        // The first paint, before any observer fires.
        updateNutriExpandSate();
        updateFoodInfos();
    }

    /**
     * When date changes are disabled, the type-only dialog's callback sends back the current date
     * reformatted as yyyy-MM-dd, so the same setDateAndType call is used and only the meal type
     * changes.
     */
    private void toSelectDateTimeAndFoodType() {
        if(mViewModel.isDisableDateModify()) {
            //只允许修改mealType
            //餐类型选择
            ChangeFoodTypeDialog2 dialog = new ChangeFoodTypeDialog2(this, mViewModel.getFoodType(), mThemeColor, new ChangeFoodTypeDialog2.OpCallback() {

                @Override
                public void onConfirm(FoodType foodType) {
                    mViewModel.setDateAndType(TimeUtil.formatDateTime(mViewModel.getDate(), CALENDAR_FORMAT), foodType);
                    updateTitleDate();
                }
            });
            dialog.show();

        } else {
            // The full dialog starts from the current date as a yyyy-MM-dd string and returns a
            // date string and a type, which go to the view model unchanged.
            new ChangeFoodTypeDialog(this, TimeUtil.formatDateTime(mViewModel.getDate(), CALENDAR_FORMAT),
                    mViewModel.getFoodType(), new ChangeFoodTypeDialog.OpCallback() {

                @Override
                public void onConfirm(String dateTime, FoodType foodType) {
                    mViewModel.setDateAndType(dateTime, foodType);
                    updateTitleDate();
                }
            });
        }
    }

    private void updateTitleDate() {
        // The title joins the date in TimeUtil.TIME_FORMAT_EN_3 with the localized meal-type name,
        // separated by a space.
        mBinding.dateTitleTv.setText(TimeUtil.formatDateTime(mViewModel.getDate(), TimeUtil.TIME_FORMAT_EN_3) + " " + mViewModel.getFoodTypeName(this));
    }


    /**
     * Full repaint: the base info, every derived value, the kJ visibility and the title.
     */
    private void updateFoodInfos() {
        updateFoodBaseInfo();
        updateFoodDataValues();
        updateKjUnitView();
        updateTitleDate();
    }

    private void updateKjUnitView() {
        mBinding.kjTv.setVisibility(mViewModel.isKjUnit() ? View.VISIBLE : View.GONE);
    }

    /**
     * Repaints everything that depends on quantity and unit, including the daily target bars and
     * the rebuilt nutrient list. Each quantity preview and unit change calls this.
     */
    private void updateFoodDataValues() {
        mBinding.quantityTv.setText(FoodPercentageQuantityUtils.getQuantityShowStr(mViewModel.getQuantity(), mViewModel.getQuantityFraction()));
        updateFoodUnitView();
        mBinding.caloriesTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(mViewModel.getCalories()) + " Cal");
        mBinding.kjTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(mViewModel.getKj()) + " kj");

        // Each macronutrient row shows a whole-number percent and a gram amount with at most one
        // decimal, both taken from the view model.
        updateMainNutriData(mBinding.mainNutriCarbs, mViewModel.getCarbsPercent(), mViewModel.getCarbsValue());
        updateMainNutriData(mBinding.mainNutriProtein, mViewModel.getProteinPercent(), mViewModel.getProteinValue());
        updateMainNutriData(mBinding.mainNutriFat, mViewModel.getFatPercent(), mViewModel.getFatValue());

        updateTargetProgress();
        updateNutriDetailList();

    }

    private void updateTargetProgress() {
        //当日摄入进度
        updateNutriItemTargetProgress(mBinding.caloriesProgressItem, mViewModel.getCaloryTargetProgress());
        updateNutriItemTargetProgress(mBinding.carbsProgressItem, mViewModel.getCarbsTargetProgress());
        updateNutriItemTargetProgress(mBinding.protinsProgressItem, mViewModel.getProteinTargetProgress());
        updateNutriItemTargetProgress(mBinding.fatProgressItem, mViewModel.getFatTargetProgress());
    }

    private void updateFoodUnitView() {
        mBinding.unitTv.setText(mViewModel.getUnit());
        // When the unit is the something_unit string, the unit card is disabled and its edit
        // marker is hidden, so no unit dialog can open.
        if(TextUtils.equals(mViewModel.getUnit(), getString(R.string.something_unit))) {
            mBinding.unitView.setEnabled(false);
            mBinding.unitSetTag.setVisibility(View.GONE);
        } else {
            mBinding.unitView.setEnabled(true);
            mBinding.unitSetTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the list from scratch on every call, so rows never pile up. A null or empty list
     * leaves it blank.
     */
    private void updateNutriDetailList() {
        mBinding.nutriList.removeAllViews();

        List<EditFoodDetailViewModel.NutriItemInfo> datas = mViewModel.getNutriList(this);
        if(datas == null || datas.isEmpty()) {
            return;
        }

        for(EditFoodDetailViewModel.NutriItemInfo data: datas) {
            NutriValueItemLayoutBinding itemBinding = NutriValueItemLayoutBinding.inflate(LayoutInflater.from(this), mBinding.nutriList, false);
            itemBinding.itemName.setText(data.name);
            itemBinding.itemName.setTextColor(data.nameColor);
            itemBinding.itemValue.setText(data.value);
            itemBinding.itemValue.setTextColor(data.valueColor);
            // A subtitle row hides its dashed line but keeps its space (INVISIBLE, not GONE), so
            // the row alignment stays the same.
            itemBinding.dashLine.setVisibility(data.isSubTitle ? View.INVISIBLE : View.VISIBLE);

            mBinding.nutriList.addView(itemBinding.getRoot());
        }
    }

    /**
     * A negative progress value means no target: the bar is drawn at 0 and the text shows "--".
     * For example, -1 gives an empty bar and "--", while 45 gives "45 %".
     */
    private void updateNutriItemTargetProgress(FoodNutriTargetProgressItemBinding itemBinding, int progressValue) {
        itemBinding.nutriItemProgressBar.setProgress(Math.max(progressValue, 0));
        itemBinding.nutriItemProgressValueTv.setText(progressValue >= 0 ? progressValue + " %" : "--");
    }

    private void updateMainNutriData(ThreeMainNutriItemProgressItemBinding itemBinding, int progressValue, float v) {
        itemBinding.progressBar.setPercent(progressValue);
        itemBinding.nutriItemPercentTv.setText(progressValue + " %");
        String valueShow = DecimalFormatUtils.formatAutoOneFloatNum(v) + " g";
        itemBinding.nutriItemValueTv.setText(valueShow);
    }

    private void updateFoodBaseInfo() {
        ImageLoad.setLocalImage(this, mBinding.foodIv, mViewModel.getFoodImg(),
                R.mipmap.food_default_icon, new CornerTransform(this, 8));
        mBinding.nameTv.setText(mViewModel.getFoodName());
    }

    //主营养素进度视图初始化
    private void setMainNutriPercentItemView(ThreeMainNutriItemProgressItemBinding itemBinding, int color, int nameId) {
        itemBinding.progressBar.setBarWidth(ViewUtil.dip2px(this, 6));
        itemBinding.progressBar.setmBackagroundColor(0x19000000 | (0x00FFFFFF & color), color, false);
        itemBinding.nutriItemValueTv.setTextColor(color);

        if (nameId > 0) {
            itemBinding.nutriItemNameTv.setText(nameId);
        }

        // The width is only known after layout, so this is posted. The height is then set equal to
        // the width to make the ring square. A width of 0 leaves the layout unchanged.
        itemBinding.progressBar.post(()->{
            int viewWidth = itemBinding.progressBar.getWidth();
            LogUtil.i(TAG,"progressBar width : "+ viewWidth);
            if (viewWidth > 0) {
                ViewGroup.LayoutParams layoutParams = itemBinding.progressBar.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height =  viewWidth;
                    itemBinding.progressBar.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Same tint rule as the rings: the track uses the color at alpha 0x19, the fill uses the full
     * color.
     */
    private void setThreeProgressView(FoodNutriTargetProgressItemBinding itemBinding, int color, int nameId) {

        itemBinding.nutriItemProgressBar.setBkColor(0x19000000 | (0x00FFFFFF & color));
        itemBinding.nutriItemProgressBar.setColor(color);

        if (nameId > 0) {
            itemBinding.nutriItemProgressNameTv.setText(nameId);
        }
    }

    /**
     * Date format used to pass dates to the date and meal-type dialogs and the view model.
     */
    private static final String CALENDAR_FORMAT = "yyyy-MM-dd";

    /**
     * Returns RESULT_OK with the view model's current entity. Leaving with the back button sets no
     * result.
     */
    private void finishAndReturn() {
        Intent data = new Intent();
        data.putExtra(KEY_DATA_ENTITY, mViewModel.getFoodEntity());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void updateNutriExpandSate() {
        // The arrow points up (-90°) when expanded and down (90°) when collapsed, and the list is
        // hidden with GONE, so it takes no space.
        mBinding.nutriListExpanedBt.setRotation(mViewModel.isNutriExpanded() ?  - 90 : 90);
        mBinding.nutriList.setVisibility(mViewModel.isNutriExpanded() ? View.VISIBLE : View.GONE);
    }

    private FoodQuantitySetPopupKeyboard mFoodQuantitySetPopupKeyboard;



    /**
     * The extras written here are the same keys getIntentParams reads. A null activity starts
     * nothing, and the caller gets the result back in onActivityResult under requestCode.
     */
    public static void toActivityForResult(Activity activity, FoodEntity foodEntity, int requestCode, ArrayList<FoodEntity> foodCartExtraEntity, boolean disableDateModify) {
        if(activity != null) {
            Intent intent = new Intent(activity, EditFoodDetailActivity.class);
            intent.putExtra(KEY_DATA_ENTITY, foodEntity);
            intent.putParcelableArrayListExtra(KEY_FOOD_CART_EXTRA_ENTITIES, foodCartExtraEntity);
            intent.putExtra(KEY_DISABLE_DATE_MODIFY, disableDateModify);
            activity.startActivityForResult(intent, requestCode);
        }
    }


    /**
     * 0 means no card is selected, 1 the quantity card, 2 the unit card.
     */
    private int mSelectedCard = 0;

    private void showQuantityEditDialog() {
        // The keyboard opens with the current quantity and fraction, and the view model caches the
        // quantity right after, before any preview changes it.
        mFoodQuantitySetPopupKeyboard.show(mBinding.getRoot(), mViewModel.getQuantity(), mViewModel.getQuantityFraction());
        mViewModel.cacheQuantity();
    }

    private void onQuantitBoardDismiss() {
        mViewModel.clearQuantityCache();
        updateFoodDataValues();
        setSelectdCard(0);
    }

    private void setSelectdCard(int selectedCard) {
        mSelectedCard =  selectedCard;
        updateSelectedCardState();
    }

    private void updateSelectedCardState() {
        mBinding.quantityView.setForeground(mSelectedCard == 1 ? mCardSelectedHighlightFg : null);
        mBinding.unitView.setForeground(mSelectedCard == 2 ? mCardSelectedHighlightFg : null);
    }


    /**
     * The dialog starts from the current unit and receives the something_unit string as the only
     * entry of its array. A chosen unit goes to the view model, every derived value is recomputed,
     * and the card highlight is cleared.
     */
    private void showUnitEditDialog() {
        FoodUnitSetDialog foodUnitSetDialog = new FoodUnitSetDialog(this, mViewModel.getUnit(), new String[]{getString(R.string.something_unit)}, mThemeColor, unit -> {
            //ViewModel确认单位设置生效
            mViewModel.setUnit(unit);
            //更新计算结果
            updateFoodDataValues();

            //取消选中
            setSelectdCard(0);
        });

        foodUnitSetDialog.show();
    }

}
