/*
 * Lets the current role create a new local food record or edit an existing one: name, unit,
 * quantity, image, calories, macronutrients and sixteen micronutrients. onCreate picks the working
 * LocalFoodEntity from the intent and initView copies its values into the bound views and wires
 * the listeners. An entity passed in means edit mode; otherwise one is built from a passed
 * FoodEntity or from stored defaults. toSubmitData reads every field back into that same entity,
 * rejects a duplicate name, then hands the entity to LocalFoodDataEngine. The screen closes only
 * when a "LOCAL_FOOD_ENTITIES_UPDATE" bus event arrives, while a "NUTRITION_DATA_UPDATE" event
 * replaces the working entity and refreshes every field.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.ActivityMyFoodDetailLayoutBinding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dataengine.LocalFoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dialog.ClearConfirmDialog;
import com.solbevio.btcontrol.nutriscale.dialog.FoodUnitSetDialog;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.btcontrol.nutriscale.utils.NutriInputFilter;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btcontrol.utils.ImagePickerHelper;
import com.solbevio.btcontrol.widget.FoodQuantitySetPopupKeyboard;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ToastUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.MEditText;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.LocalFoodEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.CommonConfirmDialog;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.waterdrink.dialog.CommonDilog;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 食物新增 / 编辑
 *
 */
public class NutriscaleFoodAddActivity extends SimpleActivity {
    /**
     * Log tag used by onActivityResult and toSubmitData.
     */
    private static final String TAG = "NutriscaleFoodAddActivity";

    /**
     * Role read in onCreate. Its account id is stamped on entities built by genNewFoodEntity, and
     * it scopes both duplicate-name checks in toSubmitData.
     */
    RoleInfo roleInfo;
    private Context context;

    /**
     * Intent key for an existing LocalFoodEntity. When this extra is present, onCreate switches
     * the screen into edit mode.
     */
    public static final String KEY_LOCAL_FOOD = "KEY_LOCAL_FOOD";

    /**
     * Intent key for a FoodEntity that genNewFoodEntity uses as the template for a new record.
     */
    public static final String KEY_FOOD_ENTITY = "KEY_FOOD_ENTITY";

    public static final int REQUEST_EDIT_MICRONUTRIENTS = 120;

    /**
     * True only when a LocalFoodEntity came in the intent. It picks the title, shows or hides the
     * delete button, and lets the back button skip the discard prompt. It also decides which
     * duplicate-name check runs and whether submit updates or creates.
     */
    boolean isEdit = false;
    /**
     * The single working entity. It is filled from the intent or genNewFoodEntity, shown by
     * initView, and overwritten field by field in toSubmitData. A non-null NUTRITION_DATA_UPDATE
     * event replaces it with a new object, except in edit mode, where it is kept.
     */
    private LocalFoodEntity localFood;
    private LocalFoodDataEngine localFoodDataEngine;
    /**
     * Highlighted card, kept as 0 for none, 1 for quantity, 2 for unit. It is written only through
     * setSelectdCard so the foregrounds stay in step.
     */
    private int mSelectedCard = 0;

    /**
     * Intent boolean key that startActivityV2 sets. When it is true, a completed save opens
     * NutriscaleFoodMainActivity before this screen finishes.
     */
    public static final String KEY_NEED_BACK_TO_FOOD = "KEY_NEED_BACK_TO_FOOD";

    /**
     * One highlight drawable shared by the quantity and unit cards. initView gives it a 1dp
     * theme-colored stroke.
     */
    private Drawable mCardSelectedHighlightFg;

    private FoodQuantitySetPopupKeyboard mFoodQuantitySetPopupKeyboard;

    /**
     * True when calories are shown and typed in kJ; it starts as true when the stored preference
     * equals 1. Entities always hold kcal, so values are converted to kJ for display and back to
     * kcal on submit.
     */
    private boolean isKjUnit = false;
    /**
     * Theme color derived from the skin's "main_color_blue". It tints the keyboard, highlight
     * stroke, tag, confirm button and unit toggle.
     */
    private int themeColor;

    /**
     * Created lazily by showLoadDialog. dismissLoadDialog sets it back to null, so the next submit
     * builds a fresh dialog.
     */
    private LoadDialog mLoadDialog;

    /**
     * Opens the screen in edit mode for an existing local food.
     */
    public static void startActivity(Activity activity, LocalFoodEntity localFood) {
        Intent intent = new Intent(activity, NutriscaleFoodAddActivity.class);
        intent.putExtra(KEY_LOCAL_FOOD, localFood);
        activity.startActivity(intent);
    }

    /**
     * Name captured at entry. In edit mode, a submitted name equal to it skips the duplicate-name
     * lookup, so keeping a food's own name is never rejected.
     */
    private String srcFoodName;
    /**
     * Committed quantity, paired with mQuantityFraction. Only the popup keyboard changes it after
     * load, and the keyboard accepts values from 0.001 to 9999.999.
     */
    private float mQuantity = 1;
    /**
     * Fraction string committed with the quantity. A non-empty value is remembered as quantity
     * type 1 and an empty or null value as type 0.
     */
    private String mQuantityFraction;

    /**
     * Unit in effect. It starts from the entity and is replaced when a unit is picked in
     * FoodUnitSetDialog.
     */
    private String unit;
    /**
     * Local path of a picked image after FoodDataEngine.saveFoodImg stores it. Submit overrides
     * the entity's image URL only when this path is non-empty.
     */
    private String mFoodIconFilePath;

    private ImagePickerHelper mImagePickerHelper;

    private ActivityMyFoodDetailLayoutBinding binding;

    /**
     * Opens the screen to create a food from a recognized FoodEntity. It also sets the flag that
     * routes to the main food screen after saving.
     */
    public static void startActivityV2(Activity activity, FoodEntity food) {
        Intent intent = new Intent(activity, NutriscaleFoodAddActivity.class);
        intent.putExtra(KEY_NEED_BACK_TO_FOOD, true);
        intent.putExtra(KEY_FOOD_ENTITY, food);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen to create a food prefilled from a FoodEntity, without the route-back flag.
     */
    public static void startActivityWithFoodEntity(Activity activity, FoodEntity food) {
        Intent intent = new Intent(activity, NutriscaleFoodAddActivity.class);
        intent.putExtra(KEY_FOOD_ENTITY, food);
        activity.startActivity(intent);
    }

    /**
     * Copy of the KEY_NEED_BACK_TO_FOOD extra. It chooses the recognition-failure toast and the
     * post-save navigation.
     */
    private boolean isFromScan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView, because the root view it supplies is the
        // content view.
        binding = ActivityMyFoodDetailLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        context = this;
        roleInfo = DataEngine.getInstance(this).getCurRole();
        themeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        setContentView(binding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        // A non-null local food here means edit mode; the FoodEntity extra is used only when this
        // one is absent.
        localFood = getIntent().getParcelableExtra(KEY_LOCAL_FOOD);
        FoodEntity foodEntity = getIntent().getParcelableExtra(KEY_FOOD_ENTITY);
        isFromScan = getIntent().getBooleanExtra(KEY_NEED_BACK_TO_FOOD, false);
        // When flagged as coming from a scan but no FoodEntity arrived, the screen warns that
        // recognition failed. It then continues with a blank entity built from defaults.
        if (isFromScan && foodEntity == null) {
            showToast(getString(R.string.recognition_failed_p_enter));
        }
        if (null != localFood) {
            isEdit = true;
        } else {
            localFood = genNewFoodEntity(foodEntity);
        }
        srcFoodName = localFood.getName();
        // Saving the picked image runs on a worker thread, and the result is posted back to the UI
        // thread. The application context is captured for the background call. An empty saved path
        // is ignored. A finishing or destroyed activity is skipped so its views are not touched.
        mImagePickerHelper = new ImagePickerHelper(this, new ImagePickerHelper.Callback() {
            @Override
            public void onImageGot(String path) {
                Context appContext = getApplicationContext();
                ThreadUtil.executeThread(() -> {
                    String saveLocalPath = FoodDataEngine.saveFoodImg(appContext, path);
                    runOnUiThread(() -> {
                        if (!TextUtils.isEmpty(saveLocalPath)) {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            updateFoodImg(saveLocalPath);
                            mFoodIconFilePath = saveLocalPath;
                        }
                    });
                });
            }
        });
        localFoodDataEngine = LocalFoodDataEngine.getInstance(context);
        // initView reads this flag to format calories, so it must be set before initView runs.
        isKjUnit = PrefsUtil.CALORIES_UNIT_KJ.equals(PrefsUtil.getInstance(getApplicationContext()).getCaloriesUnit());

        // initView depends on localFood, isKjUnit and mImagePickerHelper, all assigned above.
        initView();
        // Any event on this channel ends the screen. It closes the load dialog and re-enables
        // confirm. When opened from a scan, it first starts NutriscaleFoodMainActivity for the
        // current meal-time type and today's date. The observer is tied to this activity's
        // lifecycle.
        LiveDataBus.get().with("LOCAL_FOOD_ENTITIES_UPDATE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                dismissLoadDialog();
                binding.sureTv.setEnabled(true);
                if (isFromScan) {
                    NutriscaleFoodMainActivity.toActivityV2((Activity) context, FoodType.getCurrentTimeType().ordinal(),
                            TimeUtil.getCurDate(), 0, null, 1);
                }
                finish();
            }
        });
        // A non-null FoodEntity is rebuilt into a fresh working entity through genNewFoodEntity;
        // in edit mode the original entity is kept and only takes the image.
        // Every field is then refreshed with the same sequence initView uses, so keep the two in
        // step. A null payload only shows the recognition-failure toast.
        LiveDataBus.get().with("NUTRITION_DATA_UPDATE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                if (null != data) {
                    LocalFoodEntity editedFood = localFood;
                    localFood = genNewFoodEntity((FoodEntity) data);

                    unit = localFood.getUnit();
                    updateUnitView(localFood.getUnit());
                    binding.nameEditText.setText(localFood.getName());
                    updateFoodImg(localFood.getImageUrl());

                    mQuantity = localFood.getQuantity();
                    mQuantityFraction = localFood.getFraction();
                    updateQuantityView(mQuantity, mQuantityFraction);

                    // Stored calories are kcal and are converted to kJ for display only when
                    // isKjUnit is set.
                    String caloriesStr = DecimalFormatUtils.formatAutoOneFloatNum(isKjUnit ? FoodDataEngine.kcalToKJ(localFood.getCalory()) : localFood.getCalory());
                    updateCaloriesView(caloriesStr);
                    updateCarb(DecimalFormatUtils.formatAutoOneFloatNum(localFood.getCarbohydrate()));
                    updateProteins(DecimalFormatUtils.formatAutoOneFloatNum(localFood.getProtein()));
                    updateFat(DecimalFormatUtils.formatAutoOneFloatNum(localFood.getFat()));
                    updateAllMicroEtView();
                    if (isEdit) {
                        editedFood.setImageUrl(localFood.getImageUrl());
                        localFood = editedFood;
                    }

                } else {
                    showToast(getString(R.string.recognition_failed_p_enter));
                }
            }
        });
    }

    /**
     * Loads the image from a local path with an 8-unit corner transform. The default food icon is
     * used as the fallback image.
     */
    private void updateFoodImg(String path) {
        ImageLoad.setLocalImage(context, binding.foodIv, path, R.mipmap.food_default_icon,
                new CornerTransform(context, 8));
    }

    /**
     * Sets up the popup quantity keyboard, colors, initial field values and every click and input
     * listener. It must run after localFood, isKjUnit and mImagePickerHelper exist.
     */
    private void initView() {
        mFoodQuantitySetPopupKeyboard = new FoodQuantitySetPopupKeyboard(this, themeColor, new FoodQuantitySetPopupKeyboard.Callback() {
            @Override
            public void onQuantityPreview(String quantityShowStr, float quantityValue, String quantityFraction) {
                binding.quantityTv.setText(quantityShowStr);
            }

            @Override
            public void onQuantitySet(float mQuantity, String mQuantityFraction) {
                // Out-of-range values are rejected with a toast and leave the committed quantity
                // unchanged. For example, 0.0005 shows the minimum 0.001 and 10000 shows the
                // maximum 9999.999.
                if (mQuantity < 0.001) {
                    Toast.makeText(NutriscaleFoodAddActivity.this, getString(R.string.minimum)
                                    + DecimalFormatUtils.formatAutoThreeFloatNum(0.001f),
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if (mQuantity > 9999.999f) {
                    Toast.makeText(NutriscaleFoodAddActivity.this, getString(R.string.maximum)
                                    + DecimalFormatUtils.formatAutoThreeFloatNum(9999.999f),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                NutriscaleFoodAddActivity.this.mQuantity = mQuantity;
                NutriscaleFoodAddActivity.this.mQuantityFraction = mQuantityFraction;
                updateQuantityView(NutriscaleFoodAddActivity.this.mQuantity, NutriscaleFoodAddActivity.this.mQuantityFraction);

                // Remembers whether this quantity used a fraction (1) or not (0). genNewFoodEntity
                // reads it to choose the defaults for the next new food.
                PrefsUtil.getInstance(getApplicationContext()).setLastFoodQuantityType(!TextUtils.isEmpty(NutriscaleFoodAddActivity.this.mQuantityFraction) ? 1 : 0);
            }

            @Override
            public void onDismiss() {
                onQuantitBoardDismiss();
            }
        });

        // The stroke is applied only when the drawable is a GradientDrawable; any other type is
        // used unchanged.
        mCardSelectedHighlightFg = getDrawable(R.drawable.food_add_item_highlight_fg);
        if (mCardSelectedHighlightFg instanceof GradientDrawable) {
            ((GradientDrawable) mCardSelectedHighlightFg).setStroke(ViewUtil.dip2px(this, 1), themeColor);
        }

        binding.tagTv.setTextColor(themeColor);
        // Decodes the scan icon and recolors its bitmap to the theme color.
        binding.tagIv.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.scan_green_icon), themeColor));

        // Create mode hides the delete button, and edit mode shows it with the edit title.
        if (!isEdit) {
            binding.typeValueTv.setText(getString(R.string.create_myfood));
            binding.deleteImg.setVisibility(View.GONE);
        } else {
            binding.typeValueTv.setText(getString(R.string.edit_food));
            binding.deleteImg.setVisibility(View.VISIBLE);
        }
        // Same refresh sequence as the NUTRITION_DATA_UPDATE handler.
        unit = localFood.getUnit();
        updateUnitView(localFood.getUnit());
        binding.nameEditText.setText(localFood.getName());
        updateFoodImg(localFood.getImageUrl());

        mQuantity = localFood.getQuantity();
        mQuantityFraction = localFood.getFraction();
        updateQuantityView(mQuantity, mQuantityFraction);

        String caloriesStr = DecimalFormatUtils.formatAutoOneFloatNum(isKjUnit ? FoodDataEngine.kcalToKJ(localFood.getCalory()) : localFood.getCalory());
        updateCaloriesView(caloriesStr);
        updateCarb(DecimalFormatUtils.formatAutoOneFloatNum(localFood.getCarbohydrate()));
        updateProteins(DecimalFormatUtils.formatAutoOneFloatNum(localFood.getProtein()));
        updateFat(DecimalFormatUtils.formatAutoOneFloatNum(localFood.getFat()));
        updateAllMicroEtView();

        ViewUtil.setBkDBColor(binding.sureTv, themeColor);
        // Needed here because the name text was set above, before the TextWatcher that normally
        // refreshes the button is attached.
        refreshBtnView();

        binding.backImg.setOnClickListener((v) -> {
            // Back goes through checkNeedConfirm so unsaved entries in create mode are not dropped
            // silently.
            checkNeedConfirm();
        });

        binding.hotUnitSetBt.setTextColor(themeColor);
        ViewUtil.setBkDBorder(binding.hotUnitSetBt, themeColor, ViewUtil.dip2px(this, 1));
        binding.hotUnitSetBt.setOnClickListener((v) -> {
            switchHotUnit();
        });
        updateHotUnitView();
        // Re-evaluates the confirm button after every change to the name.
        binding.nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshBtnView();
            }
        });

        binding.foodImg.setOnClickListener((view) -> {
            mImagePickerHelper.toSelectImage(16, 16);
        });

        // The unit card stays highlighted while the dialog is open. It is cleared only in the
        // dialog callback, when a unit is chosen.
        binding.unitView.setOnClickListener((v) -> {
            setSelectdCard(2);
            showUnitEditDialog();
        });

        binding.sureTv.setOnClickListener((v) -> {
            toSubmitData();
        });
        //删除食物
        binding.deleteImg.setOnClickListener((v) -> {
            // Confirming calls toDeleteData, and cancelling does nothing.
            int colorInt = ContextCompat.getColor(context, R.color.standard4);
            new CommonDilog(this, getString(R.string.delete_role_data_alert_tip), null,
                    getString(R.string.todelete), null, colorInt, new CommonDilog.OnClickListner() {
                @Override
                public void onSure() {
                    toDeleteData();
                }

                @Override
                public void onCanle() {

                }
            }).showDialog();

        });
        binding.quantityView.setOnClickListener((v) -> {
            // 隐藏键盘
            ScreenUtils.hideSoftKeyboard(NutriscaleFoodAddActivity.this);
            setSelectdCard(1);
            showQuantityEditDialog();
        });

        binding.nutriTagLl.setOnClickListener(v -> {
            FoodCameraActivity.toActivity(this, 2, true);
        });

        // Each nutrient row forwards a tap to its edit text, focusing it and opening the soft
        // keyboard, so the whole row acts as the tap target.
        binding.caloriesLl.setOnClickListener(v -> {
            binding.caloriesEditText.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.caloriesEditText);
        });
        binding.carboLl.setOnClickListener(v -> {
            binding.carboEditText.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.carboEditText);
        });
        binding.fatLl.setOnClickListener(v -> {
            binding.fatEditText.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.fatEditText);
        });
        binding.proteinLl.setOnClickListener(v -> {
            binding.proteinEditText.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.proteinEditText);
        });

        binding.dietaryFiber.setOnClickListener(v -> {
            binding.dietaryFiberEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.dietaryFiberEt);
        });
        binding.addedSugar.setOnClickListener(v -> {
            binding.addedSugarEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.addedSugarEt);
        });
        binding.sugarAlcohol.setOnClickListener(v -> {
            binding.sugarAlcoholEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.sugarAlcoholEt);
        });
        binding.saturatedFat.setOnClickListener(v -> {
            binding.saturatedFatEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.saturatedFatEt);
        });
        binding.transFat.setOnClickListener(v -> {
            binding.transFatEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.transFatEt);
        });
        binding.polyunsaturatedFat.setOnClickListener(v -> {
            binding.polyunsaturatedFatEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.polyunsaturatedFatEt);
        });
        binding.monounsaturatedFat.setOnClickListener(v -> {
            binding.monounsaturatedFatEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.monounsaturatedFatEt);
        });
        binding.cholesterol.setOnClickListener(v -> {
            binding.cholesterolEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.cholesterolEt);
        });

        binding.sodium.setOnClickListener(v -> {
            binding.sodiumEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.sodiumEt);
        });
        binding.potassium.setOnClickListener(v -> {
            binding.potassiumEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.potassiumEt);
        });

        binding.iron.setOnClickListener(v -> {
            binding.ironEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.ironEt);
        });
        binding.calcium.setOnClickListener(v -> {
            binding.calciumEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.calciumEt);
        });

        binding.vitaminA.setOnClickListener(v -> {
            binding.vitaminAEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.vitaminAEt);
        });
        binding.vitaminC.setOnClickListener(v -> {
            binding.vitaminCEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.vitaminCEt);
        });
        binding.vitaminD.setOnClickListener(v -> {
            binding.vitaminDEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.vitaminDEt);
        });
        binding.niacin.setOnClickListener(v -> {
            binding.niacinEt.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.niacinEt);
        });

        // Every numeric field gets its own NutriInputFilter. setFilters replaces any filters
        // already on the view.
        binding.caloriesEditText.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.carboEditText.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.proteinEditText.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.fatEditText.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.dietaryFiberEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.addedSugarEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.sugarAlcoholEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.saturatedFatEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.transFatEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.polyunsaturatedFatEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.monounsaturatedFatEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.cholesterolEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.sodiumEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.potassiumEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.ironEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.calciumEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.vitaminAEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.vitaminCEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.vitaminDEt.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.niacinEt.setFilters(new InputFilter[]{new NutriInputFilter()});
    }

    /**
     * Flips the unit, persists 1 for kJ or 0 otherwise on a worker thread, and relabels. The
     * number already in the calories field is left as typed and is read in the new unit on submit.
     * For example, 100 typed under Cal is stored as kJToKcal(100) after switching to kj.
     */
    private void switchHotUnit() {
        isKjUnit = !isKjUnit;
        ThreadUtil.executeThread(() -> {
            PrefsUtil.getInstance(getApplicationContext()).setCaloriesUnit(isKjUnit ? PrefsUtil.CALORIES_UNIT_KJ : PrefsUtil.CALORIES_UNIT_KCAL);
        });
        updateHotUnitView();
    }

    private void updateHotUnitView() {
        binding.hotUnitSetBt.setText(isKjUnit ? "kj" : "Cal");
        binding.caloriesUnitTv.setText(isKjUnit ? "kj" : "Cal");
    }

    /**
     * A chosen unit also becomes the stored default unit, which genNewFoodEntity uses for the next
     * blank food.
     */
    private void showUnitEditDialog() {
        FoodUnitSetDialog dialog = new FoodUnitSetDialog(this, unit, null, themeColor, (currUnit) -> {
            unit = currUnit;
            PrefsUtil.getInstance(getApplicationContext()).setFoodUnit(unit);
            updateUnitView(unit);
            setSelectdCard(0);
        });
        dialog.show();
    }

    private void updateUnitView(String unit) {
        binding.unitTv.setText(unit);
    }

    /**
     * Turning the quantity and fraction into display text is delegated to
     * FoodPercentageQuantityUtils.
     */
    private void updateQuantityView(float quality, String quantityFraction) {
        binding.quantityTv.setText(FoodPercentageQuantityUtils.getQuantityShowStr(quality, quantityFraction));
    }

    private void updateCaloriesView(String caloriesStr) {
        // A value that formats to exactly "0" is shown as an empty field. On submit an empty field
        // reads back as 0, so a zero survives the round trip.
        binding.caloriesEditText.setText(TextUtils.equals(caloriesStr, String.valueOf(0)) ? "" : caloriesStr);
    }

    private void updateCarb(String carboStr) {
        binding.carboEditText.setText(TextUtils.equals(carboStr, String.valueOf(0)) ? "" : carboStr);
    }

    private void updateProteins(String proteinsStr) {
        binding.proteinEditText.setText(TextUtils.equals(proteinsStr, String.valueOf(0)) ? "" : proteinsStr);
    }

    private void updateFat(String fat) {
        binding.fatEditText.setText(TextUtils.equals(fat, String.valueOf(0)) ? "" : fat);
    }

    /**
     * Formats each stored micronutrient and applies the same zero-as-empty rule through
     * updateMicroNutritionView.
     */
    private void updateAllMicroEtView() {
        String fodiberStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getDietaryFiber());
        updateMicroNutritionView(binding.dietaryFiberEt, fodiberStr);

        String addedSugarStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getAddedSugar());
        updateMicroNutritionView(binding.addedSugarEt, addedSugarStr);

        String sugarAlcoholStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getSugarAlcohol());
        updateMicroNutritionView(binding.sugarAlcoholEt, sugarAlcoholStr);

        String saturatedFatStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getSaturatedFat());
        updateMicroNutritionView(binding.saturatedFatEt, saturatedFatStr);

        String transFatStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getTransFat());
        updateMicroNutritionView(binding.transFatEt, transFatStr);

        String polyunsaturatedFatStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getPolyunsaturatedFat());
        updateMicroNutritionView(binding.polyunsaturatedFatEt, polyunsaturatedFatStr);

        String monounsaturatedFatStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getMonounsaturatedFat());
        updateMicroNutritionView(binding.monounsaturatedFatEt, monounsaturatedFatStr);

        String cholesterolFatStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getCholesterol());
        updateMicroNutritionView(binding.cholesterolEt, cholesterolFatStr);

        String sodiumStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getSodium());
        updateMicroNutritionView(binding.sodiumEt, sodiumStr);

        String potassiumStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getPotassium());
        updateMicroNutritionView(binding.potassiumEt, potassiumStr);

        String ironStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getIron());
        updateMicroNutritionView(binding.ironEt, ironStr);

        String calciumStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getCalcium());
        updateMicroNutritionView(binding.calciumEt, calciumStr);

        String vitaminAStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getVitaminA());
        updateMicroNutritionView(binding.vitaminAEt, vitaminAStr);

        String vitaminCStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getVitaminC());
        updateMicroNutritionView(binding.vitaminCEt, vitaminCStr);

        String vitaminDStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getVitaminD());
        updateMicroNutritionView(binding.vitaminDEt, vitaminDStr);

        String niacinStr = DecimalFormatUtils.formatAutoOneFloatNum(localFood.getNiacin());
        updateMicroNutritionView(binding.niacinEt, niacinStr);
    }

    private void updateMicroNutritionView(MEditText et, String value) {
        et.setText(TextUtils.equals(value, String.valueOf(0)) ? "" : value);
    }

    /**
     * Edit mode always finishes without a prompt. Create mode finishes directly only when the name
     * and all twenty numeric fields are empty; otherwise it asks before discarding. Quantity, unit
     * and a picked image are not part of this check.
     */
    private void checkNeedConfirm() {
        if (isEdit) {
            finish();
        } else {
            boolean isEmpty = true;
            if (binding.nameEditText.getText().toString().isEmpty() &&
                    binding.caloriesEditText.getText().toString().isEmpty()
                    && binding.carboEditText.getText().toString().isEmpty()
                    && binding.proteinEditText.getText().toString().isEmpty()
                    && binding.fatEditText.getText().toString().isEmpty()
                    && binding.dietaryFiberEt.getText().toString().isEmpty()
                    && binding.addedSugarEt.getText().toString().isEmpty()
                    && binding.sugarAlcoholEt.getText().toString().isEmpty()
                    && binding.saturatedFatEt.getText().toString().isEmpty()
                    && binding.transFatEt.getText().toString().isEmpty()
                    && binding.polyunsaturatedFatEt.getText().toString().isEmpty()
                    && binding.monounsaturatedFatEt.getText().toString().isEmpty()
                    && binding.cholesterolEt.getText().toString().isEmpty()
                    && binding.sodiumEt.getText().toString().isEmpty()
                    && binding.potassiumEt.getText().toString().isEmpty()
                    && binding.ironEt.getText().toString().isEmpty()
                    && binding.calciumEt.getText().toString().isEmpty()
                    && binding.vitaminAEt.getText().toString().isEmpty()
                    && binding.vitaminCEt.getText().toString().isEmpty()
                    && binding.vitaminDEt.getText().toString().isEmpty()
                    && binding.niacinEt.getText().toString().isEmpty()) {
            } else {
                isEmpty = false;
            }
            if (isEmpty) {
                finish();
            } else {
                showConfirmDialog();
            }
        }
    }

    private void showConfirmDialog() {
        new ClearConfirmDialog(this, new CommonConfirmDialog.Callback() {
            @Override
            public void onOk() {
                // Confirming discards the entry and closes the screen.
                finish();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    private void showQuantityEditDialog() {
        // The popup is anchored to the root view and seeded with the committed quantity and
        // fraction, not the previewed ones.
        mFoodQuantitySetPopupKeyboard.show(binding.getRoot(), mQuantity, mQuantityFraction);
    }

    private void onQuantitBoardDismiss() {
        // Restores the label to the committed quantity, erasing any preview text left by an
        // unconfirmed change.
        updateQuantityView(mQuantity, mQuantityFraction);
        setSelectdCard(0);
    }

    private void setSelectdCard(int card) {
        mSelectedCard = card;
        updateSelectedCardState();
    }

    //0:无选中,1:选中数量，2：选中单位
    private void updateSelectedCardState() {
        // Both foregrounds are set from the same field, so at most one card is highlighted at a
        // time.
        binding.quantityView.setForeground(mSelectedCard == 1 ? mCardSelectedHighlightFg : null);
        binding.unitView.setForeground(mSelectedCard == 2 ? mCardSelectedHighlightFg : null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG, "onActivityResult : " + data);
        // Every result is passed to the image picker helper together with its request code.
        mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
    }

    private void toSubmitData() {
        // Confirm is disabled first so repeated taps cannot submit twice. It is re-enabled on a
        // duplicate-name rejection or by the LOCAL_FOOD_ENTITIES_UPDATE observer.
        binding.sureTv.setEnabled(false);
        float quantity = mQuantity;
        String mFraction = mQuantityFraction;
        LogUtil.i(TAG, "mQuantity : " + mQuantity + " mQuantityFraction : " + mQuantityFraction);
        // Each field reads as 0 when empty or not parseable. For example, "" gives 0, "12.5" gives
        // 12.5, and "abc" fails isFloat and gives 0.
        float calories = !binding.caloriesEditText.getText().toString().isEmpty() && isFloat(binding.caloriesEditText.getText().toString()) ? Float.parseFloat(binding.caloriesEditText.getText().toString()) : 0;
        float carb = !binding.carboEditText.getText().toString().isEmpty() && isFloat(binding.carboEditText.getText().toString()) ? Float.parseFloat(binding.carboEditText.getText().toString()) : 0;
        float fat = !binding.fatEditText.getText().toString().isEmpty() && isFloat(binding.fatEditText.getText().toString()) ? Float.parseFloat(binding.fatEditText.getText().toString()) : 0;
        float protein = !binding.proteinEditText.getText().toString().isEmpty() && isFloat(binding.proteinEditText.getText().toString()) ? Float.parseFloat(binding.proteinEditText.getText().toString()) : 0;
        float dietaryFiberEt = !binding.dietaryFiberEt.getText().toString().isEmpty() && isFloat(binding.dietaryFiberEt.getText().toString()) ? Float.parseFloat(binding.dietaryFiberEt.getText().toString()) : 0;
        float addedSugarEt = !binding.addedSugarEt.getText().toString().isEmpty() && isFloat(binding.addedSugarEt.getText().toString()) ? Float.parseFloat(binding.addedSugarEt.getText().toString()) : 0;
        float sugarAlcoholEt = !binding.sugarAlcoholEt.getText().toString().isEmpty() && isFloat(binding.sugarAlcoholEt.getText().toString()) ? Float.parseFloat(binding.sugarAlcoholEt.getText().toString()) : 0;

        float saturatedFatEt = !binding.saturatedFatEt.getText().toString().isEmpty() && isFloat(binding.saturatedFatEt.getText().toString()) ? Float.parseFloat(binding.saturatedFatEt.getText().toString()) : 0;
        float transFatEt = !binding.transFatEt.getText().toString().isEmpty() && isFloat(binding.transFatEt.getText().toString()) ? Float.parseFloat(binding.transFatEt.getText().toString()) : 0;
        float polyunsaturatedFat = !binding.polyunsaturatedFatEt.getText().toString().isEmpty() && isFloat(binding.polyunsaturatedFatEt.getText().toString()) ? Float.parseFloat(binding.polyunsaturatedFatEt.getText().toString()) : 0;
        float monounsaturatedFat = !binding.monounsaturatedFatEt.getText().toString().isEmpty() && isFloat(binding.monounsaturatedFatEt.getText().toString()) ? Float.parseFloat(binding.monounsaturatedFatEt.getText().toString()) : 0;
        float cholesterolEt = !binding.cholesterolEt.getText().toString().isEmpty() && isFloat(binding.cholesterolEt.getText().toString()) ? Float.parseFloat(binding.cholesterolEt.getText().toString()) : 0;
        float sodiumEt = !binding.sodiumEt.getText().toString().isEmpty() && isFloat(binding.sodiumEt.getText().toString()) ? Float.parseFloat(binding.sodiumEt.getText().toString()) : 0;
        float potassiumEt = !binding.potassiumEt.getText().toString().isEmpty() && isFloat(binding.potassiumEt.getText().toString()) ? Float.parseFloat(binding.potassiumEt.getText().toString()) : 0;
        float ironEt = !binding.ironEt.getText().toString().isEmpty() && isFloat(binding.ironEt.getText().toString()) ? Float.parseFloat(binding.ironEt.getText().toString()) : 0;
        float calciumEt = !binding.calciumEt.getText().toString().isEmpty() && isFloat(binding.calciumEt.getText().toString()) ? Float.parseFloat(binding.calciumEt.getText().toString()) : 0;
        float vitaminAEt = !binding.vitaminAEt.getText().toString().isEmpty() && isFloat(binding.vitaminAEt.getText().toString()) ? Float.parseFloat(binding.vitaminAEt.getText().toString()) : 0;
        float vitaminCEt = !binding.vitaminCEt.getText().toString().isEmpty() && isFloat(binding.vitaminCEt.getText().toString()) ? Float.parseFloat(binding.vitaminCEt.getText().toString()) : 0;
        float vitaminDEt = !binding.vitaminDEt.getText().toString().isEmpty() && isFloat(binding.vitaminDEt.getText().toString()) ? Float.parseFloat(binding.vitaminDEt.getText().toString()) : 0;
        float niacinEt = !binding.niacinEt.getText().toString().isEmpty() && isFloat(binding.niacinEt.getText().toString()) ? Float.parseFloat(binding.niacinEt.getText().toString()) : 0;

        localFood.setName(binding.nameEditText.getText().toString());
        localFood.setUnit(unit);
        localFood.setQuantity(quantity);
        localFood.setFraction(mFraction);

        localFood.setAddedSugar(addedSugarEt);
        localFood.setSugarAlcohol(sugarAlcoholEt);
        localFood.setSaturatedFat(saturatedFatEt);
        localFood.setTransFat(transFatEt);
        localFood.setPolyunsaturatedFat(polyunsaturatedFat);
        localFood.setMonounsaturatedFat(monounsaturatedFat);
        localFood.setCholesterol(cholesterolEt);
        localFood.setSodium(sodiumEt);
        localFood.setPotassium(potassiumEt);
        localFood.setIron(ironEt);
        localFood.setCalcium(calciumEt);
        localFood.setVitaminA(vitaminAEt);
        localFood.setVitaminC(vitaminCEt);
        localFood.setVitaminD(vitaminDEt);
        localFood.setNiacin(niacinEt);

        // The image URL is replaced only after a new image was picked and saved; otherwise the
        // entity keeps its existing one.
        if (mFoodIconFilePath != null && !mFoodIconFilePath.isEmpty()) {
            localFood.setImageUrl(mFoodIconFilePath);
        }
        // Converted back to kcal when the user typed kJ, keeping the stored value in kcal.
        localFood.setCalory(isKjUnit ? FoodDataEngine.kJToKcal(calories) : calories);
        localFood.setProtein(protein);
        localFood.setCarbohydrate(carb);
        localFood.setFat(fat);
        localFood.setDietaryFiber(dietaryFiberEt);

        // Edit mode with an unchanged name skips the lookup. Edit mode with a new name checks
        // other records, excluding this entity's own _id. Create mode checks every record of the
        // role. A match shows a toast, re-enables confirm and returns without saving.
        boolean isFoodNameExit = true;
        if (isEdit) {
            if (TextUtils.equals(srcFoodName, localFood.getName())) {
                isFoodNameExit = false;
            } else {
                isFoodNameExit = localFoodDataEngine.getHasAddSameNameFoodExcept_id(roleInfo, localFood.getName(), localFood.get_id());
            }
        } else {
            isFoodNameExit = localFoodDataEngine.getHasAddSameNameFood(roleInfo, localFood.getName());
        }
        if (isFoodNameExit) {
            ToastUtil.INSTANCE.longShow(context.getString(R.string.food_name_exist));
            binding.sureTv.setEnabled(true);
            return;
        }
        // Edit refreshes the update time and updates the record in place. Create wraps the single
        // entity in a list for the engine's batch create.
        if (isEdit) {
            localFood.setUpdateTime(TimeUtil.getCurDateAndTime());
            localFoodDataEngine.updateLocalFoodData(localFood);
        } else {
            List<LocalFoodEntity> entityList = new ArrayList<>();
            entityList.add(localFood);
            localFoodDataEngine.createLocalFoodData(entityList);
        }
        // The load dialog stays up until the bus observer dismisses it.
        showLoadDialog();
    }

    /**
     * With a FoodEntity, copies its name, quantity, unit, nutrients, image and fraction, adds the
     * role's account id, and stamps both timestamps with now. Without one, it builds a blank
     * entity with an empty name, the stored default unit, and all nutrients 0. If the last
     * quantity type was 1, that blank entity gets quantity 1.5 with getPercentageChar(5) as
     * fraction; otherwise quantity 1 and a null fraction.
     */
    private LocalFoodEntity genNewFoodEntity(FoodEntity foodEntity) {
        if (null != foodEntity) {
            return new LocalFoodEntity(0, 0, roleInfo.getAccount_id(), foodEntity.getName(), foodEntity.getQuantity(),foodEntity.getUnit(),
                    foodEntity.getCalory(), foodEntity.getCarbohydrate(), foodEntity.getFat(), foodEntity.getProtein(), foodEntity.getImg(),
                    TimeUtil.getCurDateAndTime(), TimeUtil.getCurDateAndTime(), 0,
                    foodEntity.getDietaryFiber(), foodEntity.getAddedSugar(), foodEntity.getSugarAlcohol(), foodEntity.getSaturatedFat(),
                    foodEntity.getTransFat(), foodEntity.getPolyunsaturatedFat(), foodEntity.getMonounsaturatedFat(), foodEntity.getCholesterol(),
                    foodEntity.getSodium(), foodEntity.getPotassium(), foodEntity.getIron(), foodEntity.getCalcium(),
                    foodEntity.getVitaminA(), foodEntity.getVitaminC(), foodEntity.getVitaminD(), foodEntity.getNiacin(),foodEntity.getFraction());
        }
        boolean isPercentageTypeWhenCreateEntity = PrefsUtil.getInstance(getApplicationContext()).getLastFoodQuantityType() == 1;
        return new LocalFoodEntity(0, 0, roleInfo.getAccount_id(), "", isPercentageTypeWhenCreateEntity ? 1.5f : 1f,
                PrefsUtil.getInstance(context).getFoodUnit(),
                0.0f, 0.0f, 0.0f, 0.0f, "", TimeUtil.getCurDateAndTime(), TimeUtil.getCurDateAndTime(),
                0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                isPercentageTypeWhenCreateEntity ? FoodPercentageQuantityUtils.getPercentageChar(5) : null);
    }

    /**
     * True for any text Float.parseFloat accepts, including forms such as "1e3" or "NaN". False
     * only on NumberFormatException.
     */
    private boolean isFloat(String str) {
        try {
            Float.parseFloat(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void toDeleteData() {
        // This method does not finish the activity; the screen closes only from the
        // LOCAL_FOOD_ENTITIES_UPDATE observer or the back button.
        localFoodDataEngine.deleteLocalFoodData(localFood);
    }

    private void refreshBtnView() {
        // An empty name disables confirm and dims it to 25% alpha. A name of only spaces counts as
        // non-empty.
        if (binding.nameEditText.getText().toString().isEmpty()) {
            binding.sureTv.setEnabled(false);
            binding.sureTv.setAlpha(0.25f);
        } else {
            binding.sureTv.setEnabled(true);
            binding.sureTv.setAlpha(1f);
        }
    }

    private void showLoadDialog() {
        // Reuses the existing dialog if one was built and not yet dismissed.
        if (null == mLoadDialog) {
            mLoadDialog = LoadDialog.getShowDialog(context);
        }
        mLoadDialog.show();
    }

    private void dismissLoadDialog() {
        // Dismisses only a dialog that is showing, then drops the reference so showLoadDialog
        // creates a new one next time.
        if (null != mLoadDialog && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
