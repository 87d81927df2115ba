/*
 * Shows one food's details and lets the user change its quantity and unit before returning it to
 * the caller as an activity result. The food, date and food-cart list arrive as intent extras and
 * are handed to AddFoodDetailViewModel, which owns all the numbers. The activity only reads its
 * getters and redraws; every quantity or unit change ends with updateFoodDataValues re-rendering
 * calories, macro percentages, target progress and the nutrient list. A popup keyboard and a unit
 * dialog drive the edits, and a LiveDataBus channel refreshes or closes the screen when the stored
 * food changes. The confirm button puts the view model's food entity into the result and finishes.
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
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.AddFoodDetailLayoutBinding;
import com.solbevio.btcontrol.databinding.FoodNutriTargetProgressItemBinding;
import com.solbevio.btcontrol.databinding.NutriValueItemLayoutBinding;
import com.solbevio.btcontrol.databinding.ThreeMainNutriItemProgressItemBinding;
import com.solbevio.btcontrol.nutriscale.dialog.FoodUnitSetDialog;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btcontrol.widget.FoodQuantitySetPopupKeyboard;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.LocalFoodEntity;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class AddFoodDetailActivity extends SimpleActivity {
    public static final String KEY_DATA_ENTITY = "dataEntity";
    public static final String KEY_DATE = "date";
    public static final String KEY_FOOD_CART_EXTRA_ENTITIES = "foodCartExtraEntities";
    private static final String TAG = "AddFoodDetailActivity";
    private AddFoodDetailViewModel mViewModel;
    private AddFoodDetailLayoutBinding mBinding;
    /**
     * 0 means no card is highlighted, 1 the quantity card and 2 the unit card;
     * updateSelectedCardState maps these values to foregrounds.
     */
    private int mSelectedCard = 0;
    /**
     * One drawable is shared by both cards, and only one card holds it at a time because
     * updateSelectedCardState sets the other card's foreground to null.
     */
    private Drawable mCardSelectedHighlightFg;
    private FoodQuantitySetPopupKeyboard mFoodQuantitySetPopupKeyboard;
    private int mThemeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AddFoodDetailLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // The view model must exist before getIntentParams fills it and before initViews, whose
        // final updateFoodInfos call reads the food data.
        mViewModel = new ViewModelProvider(this).get(AddFoodDetailViewModel.class);
        getIntentParams();
        initViews();
        observeModels();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        // Without an intent nothing reaches the view model; extras that are absent are passed on
        // as null.
        if (intent != null) {
            LocalFoodEntity dataEntity = intent.getParcelableExtra(KEY_DATA_ENTITY);
            ArrayList<FoodEntity> extraFoodCartEntities = intent.getParcelableArrayListExtra(KEY_FOOD_CART_EXTRA_ENTITIES);
            String inputDate = intent.getStringExtra(KEY_DATE);
            mViewModel.setSrcFoodEntity(dataEntity);
            mViewModel.setDate(inputDate);
            mViewModel.setFoodCartExtraList(extraFoodCartEntities);
        }
    }

    private void observeModels() {
        // The emitted percent is ignored, and all four target bars are re-read from the view model
        // instead.
        mViewModel.observeTargetProgress(this, percent -> {
            updateTargetProgress();
        });


        LiveDataBus.get().with("LOCAL_FOOD_ENTITIES_UPDATE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A LocalFoodEntity payload is applied directly. A Boolean payload only signals a
                // change, so the food is reloaded asynchronously and the result is applied on the
                // UI thread through runOnUiThread.
                if (o instanceof LocalFoodEntity) {
                    onLocalFoodEntityUpdated((LocalFoodEntity) o);
                } else if (o instanceof Boolean) {
                    mViewModel.reloadFoodEntity(new AsyncResult() {
                        @Override
                        public void onResult(Object o) {
                            if (o instanceof LocalFoodEntity) {
                                runOnUiThread(() -> {
                                    onLocalFoodEntityUpdated((LocalFoodEntity) o);
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    private void onLocalFoodEntityUpdated(LocalFoodEntity updatedEntity) {
        if (updatedEntity != null) {
            LocalFoodEntity oldEntity = mViewModel.getSrcFoodEntity();
            // Updates for other food ids are ignored, as are all updates when no source food was
            // set.
            if (oldEntity != null && updatedEntity.getId() == oldEntity.getId()) {
                // A sync flag of 2 closes the screen without setting a result. Any other flag
                // replaces the source food and redraws everything.
                if (updatedEntity.getSyncFlag() == 2) {
                    finish();
                } else {
                    mViewModel.setSrcFoodEntity(updatedEntity);
                    updateFoodInfos();
                }
            }
        }
    }

    private void initViews() {
        // This color tints the confirm button, the light background, the highlight stroke, the
        // popup keyboard and the unit dialog.
        mThemeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        ViewUtil.setBkDBColor(mBinding.sureTv, mThemeColor);
        // theme color with a low alpha as a light background tint
        mBinding.bgLayout.setBackgroundColor((mThemeColor & 0xFFFFFF) | 0x19000000);
        mCardSelectedHighlightFg = getDrawable(R.drawable.food_add_item_highlight_fg);
        // The stroke can only be recolored when the drawable is a GradientDrawable; any other
        // drawable keeps its own stroke.
        if (mCardSelectedHighlightFg instanceof GradientDrawable) {
            ((GradientDrawable) mCardSelectedHighlightFg).setStroke(ViewUtil.dip2px(this, 1), mThemeColor);
        }
        mBinding.backImg.setOnClickListener(view -> {
            finish();
        });
        mBinding.editBt.setOnClickListener(view -> {
            toEditFood();
        });
        mBinding.nutriListExpanedBt.setOnClickListener(view -> {
            mViewModel.switchNutriExpandState();
            updateNutriExpandSate();
        });
        mBinding.sureTv.setOnClickListener(view -> {
            finishAndReturn();
        });
        mBinding.unitView.setOnClickListener(view -> {
            setSelectdCard(2);
            showUnitEditDialog();
        });
        mBinding.quantityView.setOnClickListener(view -> {
            // The system keyboard is hidden first because quantity entry uses the popup keyboard.
            ScreenUtils.hideSoftKeyboard(this);
            setSelectdCard(1);
            showQuantityEditDialog();
        });

        setMainNutriPercentItemView(mBinding.mainNutriCarbs, 0xFFFFB13C, R.string.Carbohydrates);
        setMainNutriPercentItemView(mBinding.mainNutriProtein, 0xFF7DA9F8, R.string.Proteins);
        setMainNutriPercentItemView(mBinding.mainNutriFat, 0xFFFF7056, R.string.Fat);

        setThreeProgressView(mBinding.caloriesProgressItem, 0xFF4AD2AA, R.string.rope_calories1);
        setThreeProgressView(mBinding.carbsProgressItem, 0xFFFFB13C, R.string.Carbohydrates);
        setThreeProgressView(mBinding.protinsProgressItem, 0xFF7DA9F8, R.string.Proteins);
        setThreeProgressView(mBinding.fatProgressItem, 0xFFFF7056, R.string.Fat);

        mFoodQuantitySetPopupKeyboard = new FoodQuantitySetPopupKeyboard(this, mThemeColor, new FoodQuantitySetPopupKeyboard.Callback() {
            @Override
            public void onQuantityPreview(String quantityStr, float quantityValue, String usedUnit) {
                // While typing, the value updates the view model and all figures redraw. The
                // quantity text is then overwritten with the raw typed string, which has to come
                // after updateFoodDataValues because that method writes a formatted quantity.
                mViewModel.setQuantity(quantityValue, usedUnit);
                updateFoodDataValues();
                mBinding.quantityTv.setText(quantityStr);
            }

            @Override
            public void onQuantitySet(float quantityValue, String usedUnit) {
                // The final value is clamped to 0.001–9999.999, and a clamped value is stored with
                // a null unit. Example: entering 12000 shows the maximum toast and stores
                // 9999.999. Every branch clears the cache taken in showQuantityEditDialog.
                if (quantityValue < 0.001) {
                    Toast.makeText(AddFoodDetailActivity.this, getString(R.string.minimum) + DecimalFormatUtils.formatAutoThreeFloatNum(0.001f), Toast.LENGTH_SHORT).show();
                    mViewModel.setQuantity(0.001f, null);
                    mViewModel.clearQuantityCache();
                } else if (quantityValue > 9999.999f) {
                    Toast.makeText(AddFoodDetailActivity.this, getString(R.string.maximum) + DecimalFormatUtils.formatAutoThreeFloatNum(9999.999f), Toast.LENGTH_SHORT).show();
                    mViewModel.setQuantity(9999.999f, null);
                    mViewModel.clearQuantityCache();
                } else {
                    mViewModel.setQuantity(quantityValue, usedUnit);
                    mViewModel.clearQuantityCache();
                }
            }

            @Override
            public void onDismiss() {
                onQuantitBoardDismiss();
            }
        });
        // Runs after the listeners and item colors are in place, so the first draw of the food
        // data uses them.
        updateNutriExpandSate();
        updateFoodInfos();
    }

    private void updateFoodInfos() {
        updateFoodBaseInfo();
        updateFoodDataValues();
        updateKjUnitView();
    }

    private void updateKjUnitView() {
        // The kj line is visible only when the view model reports kj units; its text is still set
        // on every updateFoodDataValues call.
        boolean kjUnit = mViewModel.isKjUnit();
        mBinding.kjTv.setVisibility(kjUnit ? View.VISIBLE : View.GONE);
    }

    private void updateFoodDataValues() {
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
        mBinding.unitTv.setText(mViewModel.getUnit());
        // When the unit equals the something_unit string, the unit card is disabled and its tag
        // hidden, so the unit dialog cannot be opened.
        if (TextUtils.equals(mViewModel.getUnit(), getString(R.string.something_unit))) {
            mBinding.unitView.setEnabled(false);
            mBinding.unitSetTag.setVisibility(View.GONE);
        } else {
            mBinding.unitView.setEnabled(true);
            mBinding.unitSetTag.setVisibility(View.VISIBLE);
        }
    }

    private void updateNutriDetailList() {
        // The list is rebuilt from scratch on every update, inflating one row per item. Subtitle
        // rows hide the dash line with INVISIBLE, which keeps its space in the row.
        mBinding.nutriList.removeAllViews();
        List<AddFoodDetailViewModel.NutriItemInfo> nutrilist = mViewModel.getNutriList(this);
        if (nutrilist != null && !nutrilist.isEmpty()) {
            for (AddFoodDetailViewModel.NutriItemInfo info : nutrilist) {
                NutriValueItemLayoutBinding binding = NutriValueItemLayoutBinding.inflate(LayoutInflater.from(this), mBinding.nutriList, false);
                binding.itemName.setText(info.name);
                binding.itemName.setTextColor(info.nameColor);
                binding.itemValue.setText(info.value);
                binding.itemValue.setTextColor(info.valueColor);
                binding.dashLine.setVisibility(info.isSubTitle ? View.INVISIBLE : View.VISIBLE);
                mBinding.nutriList.addView(binding.getRoot());
            }
        }
    }

    private void updateNutriItemTargetProgress(FoodNutriTargetProgressItemBinding targetProgressItem, int targetProgress) {
        // A negative progress means no target value: the bar shows 0 and the label shows "--".
        // Example: -1 gives an empty bar and "--", while 45 gives "45 %".
        targetProgressItem.nutriItemProgressBar.setProgress(Math.max(targetProgress, 0));
        targetProgressItem.nutriItemProgressValueTv.setText(targetProgress >= 0 ? targetProgress + " %" : "--");
    }

    private void updateMainNutriData(ThreeMainNutriItemProgressItemBinding binding, int percent, float value) {
        binding.progressBar.setPercent(percent);
        binding.nutriItemPercentTv.setText(percent + " %");
        binding.nutriItemValueTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(value) + " g");
    }

    private void updateFoodBaseInfo() {
        ImageLoad.setLocalImage(this, mBinding.foodIv, mViewModel.getFoodImg(), R.mipmap.food_default_icon, new CornerTransform(this, 8));
        mBinding.nameTv.setText(mViewModel.getFoodName());
    }

    private void setMainNutriPercentItemView(ThreeMainNutriItemProgressItemBinding binding, int progressFgColor, int percentName) {
        binding.progressBar.setBarWidth(ViewUtil.dip2px(this, 6));
        // The track uses the bar color with the same low alpha as the page background. A
        // percentName of 0 keeps the label from the layout.
        binding.progressBar.setmBackagroundColor((progressFgColor & 0xFFFFFF) | 0x19000000, progressFgColor, false);
        binding.nutriItemValueTv.setTextColor(progressFgColor);
        if (percentName > 0) {
            binding.nutriItemNameTv.setText(percentName);
        }

        // make the progress bar square once its width is known
        binding.progressBar.post(()->{
            int width = binding.progressBar.getWidth();
            LogUtil.i(TAG,"progressBar width : " + width);
            // A width of 0 means the bar has not been measured, and its height is left as it is.
            if (width > 0) {
                ViewGroup.LayoutParams params = binding.progressBar.getLayoutParams();
                if (params != null) {
                    params.height = width;
                    binding.progressBar.setLayoutParams(params);
                }
            }
        });
    }

    private void setThreeProgressView(FoodNutriTargetProgressItemBinding progressItemBinding, int progressFgColor, int percentName) {
        // As with the main items, the track is the low-alpha form of the item color, and a name
        // resource of 0 is skipped.
        progressItemBinding.nutriItemProgressBar.setBkColor((progressFgColor & 0xFFFFFF) | 0x19000000);
        progressItemBinding.nutriItemProgressBar.setColor(progressFgColor);
        if (percentName > 0) {
            progressItemBinding.nutriItemProgressNameTv.setText(percentName);
        }
    }

    private void finishAndReturn() {
        Intent intent = new Intent();
        // The result uses the same key as the input extra, so callers read the edited entity from
        // KEY_DATA_ENTITY.
        intent.putExtra(KEY_DATA_ENTITY, mViewModel.getFoodEntity());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void updateNutriExpandSate() {
        // The expand button is rotated -90 degrees while the list is shown and 90 degrees while it
        // is hidden.
        mBinding.nutriListExpanedBt.setRotation(mViewModel.isNutriExpanded() ? -90 : 90);
        mBinding.nutriList.setVisibility(mViewModel.isNutriExpanded() ? View.VISIBLE : View.GONE);
    }

    private void toEditFood() {
        NutriscaleFoodAddActivity.startActivity(this, mViewModel.getSrcFoodEntity());
    }

    public static void toActivityForResult(Activity activity, LocalFoodEntity dataEntity
            , String date, int requestCode
            , ArrayList<FoodEntity> extraFoodCartEntities) {
        // A null activity makes the call do nothing. The cart list is put in as given and may be
        // null.
        if (activity != null) {
            Intent intent = new Intent(activity, AddFoodDetailActivity.class);
            intent.putExtra(KEY_DATA_ENTITY, dataEntity);
            intent.putExtra(KEY_DATE, date);
            intent.putParcelableArrayListExtra(KEY_FOOD_CART_EXTRA_ENTITIES, extraFoodCartEntities);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private void showQuantityEditDialog() {
        mFoodQuantitySetPopupKeyboard.show(mBinding.getRoot(), mViewModel.getQuantity(), mViewModel.getQuantityFraction());

        // The quantity is cached once the keyboard is open. onQuantitySet and
        // onQuantitBoardDismiss both clear this cache.
        mViewModel.cacheQuantity();
    }

    private void onQuantitBoardDismiss() {
        // The redraw from the view model replaces any preview text left in the quantity field;
        // after it, the card highlight is removed.
        mViewModel.clearQuantityCache();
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
        // The dialog gets the current unit, an array holding the something_unit string and the
        // theme color. Choosing a unit stores it, redraws every figure and clears the highlight.
        new FoodUnitSetDialog(this, mViewModel.getUnit(), new String[]{getString(R.string.something_unit)},
                mThemeColor,
                unitName -> {
                    mViewModel.setUnit(unitName);
                    updateFoodDataValues();
                    setSelectdCard(0);
                }).show();
    }
}
