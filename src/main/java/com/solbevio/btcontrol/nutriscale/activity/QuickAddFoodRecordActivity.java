/*
 * Collects one manually entered food record (name, meal type, day, quantity with unit and optional
 * fraction, photo, calories and macronutrients) and returns it as a FoodEntity in the result
 * Intent. onCreate reads the day and meal-type ordinal from the launching Intent, builds a default
 * entity and lets initView copy it into the widgets and attach every listener. Fields such as
 * mQuantity, unit, mDate, mFoodType and isKjUnit hold the edit state between dialogs, and
 * toSubmitData reads the text fields back into the entity before finishing with RESULT_OK. An
 * optional AI estimate fills the nutrition fields from name, quantity and unit, gated by a
 * remaining count fetched on a worker thread.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.QuickAddFoodRecordLayoutBinding;
import com.solbevio.btcontrol.nutriscale.adapter.FoodTypeAdapter;
import com.solbevio.btcontrol.nutriscale.bean.RecognizeFoodItemBean;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodAiQuickDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodDateDialog;
import com.solbevio.btcontrol.nutriscale.dialog.FoodUnitSetDialog;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.btcontrol.nutriscale.utils.NutriInputFilter;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btcontrol.utils.ImagePickerHelper;
import com.solbevio.btcontrol.widget.FoodQuantitySetPopupKeyboard;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.ai.AiRemainTimesManager;
import com.solbevio.code.ai.bean.AiRemainUsageBean;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.VipOpenHintDialog;
import com.example.lib_skin.SkinManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 快速添加自定义食物
 */
public class QuickAddFoodRecordActivity extends SimpleActivity {
    private static final String TAG = "QuickAddFoodRecordActivity";
    private QuickAddFoodRecordLayoutBinding binding;
    private FoodQuantitySetPopupKeyboard mFoodQuantitySetPopupKeyboard;
    private Context context;
    /**
     * Unit picked in the unit dialog; it reaches mFoodEntity only in toSubmitData, so the entity's
     * own unit stays at its default until then.
     */
    private String unit;
    /**
     * An empty value means no AI estimate has been started yet; toEstimateFood relies on that to
     * skip its repeat check on the first run.
     */
    private String oldUnit = "";//保存上一次选择的单位
    private int themeColor;

    /**
     * 当前选择过的卡片Item
     * 0：无，1：量（数值），2：单位
     */
    private int mSelectedCard = 0;

    /**
     * One highlight foreground shared by the quantity and unit cards; initView gives it a 1dp
     * theme-coloured stroke and updateSelectedCardState puts it on at most one card.
     */
    private Drawable mCardSelectedHighlightFg;
    private FoodType mFoodType = FoodType.BREAKFAST;
    /**
     * True when the calorie field shows kJ. The entity always keeps kcal: initView and the AI
     * result convert kcal to kJ for display, and toSubmitData converts back before storing.
     */
    private boolean isKjUnit = false;
    /**
     * Fraction string paired with mQuantity; both go to FoodPercentageQuantityUtils for the
     * displayed quantity text and into the entity on submit.
     */
    private String mQuantityFraction;
    private List<FoodType> foodTypeList;
    private FoodTypeAdapter foodTypeAdapter;
    /**
     * Changed only from the entity in initView or by a confirmed keyboard value that passed the
     * 0.001 to 9999.999 range check.
     */
    private float mQuantity = 1.0f;//重量的值
    /**
     * Quantity at the moment of the last started AI estimate, compared with mQuantity to skip an
     * identical request.
     */
    private float oldQuantity = 1.0f;//上一次的值
    /**
     * Only the day matters: every use formats it as yyyy-MM-dd or as a display date, so the time
     * of day is dropped.
     */
    private Date mDate = new Date();
    private FoodEntity mFoodEntity;
    /**
     * Daily calorie goal chosen by initTargetCalories; genNewFoodEntity stores it in the entity as
     * a long.
     */
    private float mTargetCalories;

    private ImagePickerHelper mImagePickerHelper;
    /**
     * Set only after saveFoodImg returns a non-empty path; while null, toSubmitData keeps the
     * entity's default image.
     */
    private String mFoodIconFilePath;//图片路径
    /**
     * Stays null until the first estimate starts; the empty-oldUnit test in toEstimateFood
     * short-circuits before this field is read.
     */
    private String oldName;//上一次的输入框的食物名字

    public static final String KEY_DATE = "date";
    public static final String KEY_FOOD_TYPE = "foodType";
    public static final String KEY_FOOD_ENTITY = "foodEntity";


    /**
     * Launches the screen for a result. date must be a yyyy-MM-dd string because onCreate parses
     * it with that pattern; the meal type travels as its ordinal, and a null type leaves the extra
     * out so onCreate falls back to ordinal 0. The finished entity comes back under
     * KEY_FOOD_ENTITY.
     */
    public static void startActivity(Activity activity, String date, FoodType defFoodType, int requestCode) {
        Intent intent = new Intent(activity, QuickAddFoodRecordActivity.class);
        intent.putExtra(KEY_DATE, date);
        if (defFoodType != null) {
            intent.putExtra(KEY_FOOD_TYPE, defFoodType.ordinal());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Current role from DataEngine; its id and account id go into the new entity, and the calorie
     * target is read for it.
     */
    RoleInfo roleInfo;

    private FoodAiQuickDataEngine foodAiQuickDataEngine;
    private AiRemainTimesManager aiRemainTimesManager;
    /**
     * Starts at 0, so toEstimateFood refuses an estimate until getLimitTimes has stored a positive
     * count.
     */
    private int remainAiCalculateTimes = 0;//剩余AI估算次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so every view reference exists when
        // initView runs.
        binding = QuickAddFoodRecordLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        context = this;
        roleInfo = DataEngine.getInstance(this).getCurRole();
        themeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        foodAiQuickDataEngine = FoodAiQuickDataEngine.getInstance(context);
        aiRemainTimesManager = AiRemainTimesManager.getInstance(context);
        setContentView(binding.getRoot());
        String date = getIntent().getStringExtra(KEY_DATE);
        int foodTypeOrdinal = getIntent().getIntExtra(KEY_FOOD_TYPE, 0);

        // The ordinal is bounds-checked so a bad extra cannot throw; an out-of-range value keeps
        // the BREAKFAST default, and a missing extra reads as 0, the first declared type.
        FoodType[] types = FoodType.values();
        if (foodTypeOrdinal >= 0 && foodTypeOrdinal < types.length) {
            mFoodType = types[foodTypeOrdinal];
        }
        // Without a date extra the record stays on today.
        if (!TextUtils.isEmpty(date)) {
            mDate = new Date(TimeUtil.getTimestamp(date, "yyyy-MM-dd"));
        }

        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // Must run before genNewFoodEntity, which copies mTargetCalories; mDate and mFoodType are
        // also settled above because the entity stores their formatted values.
        initTargetCalories();
        mFoodEntity = genNewFoodEntity();
        // Saving the picked image runs on a worker thread with the application context; the UI
        // update runs on the main thread and is dropped if the save returned an empty path or the
        // activity is finishing or destroyed, leaving any earlier photo in place.
        mImagePickerHelper = new ImagePickerHelper(this, new ImagePickerHelper.Callback() {
            @Override
            public void onImageGot(String filepath) {
                final Context appContext = getApplicationContext();
                ThreadUtil.executeThread(() -> {
                    String file = FoodDataEngine.saveFoodImg(appContext, filepath);
                    runOnUiThread(() -> {
                        if (!TextUtils.isEmpty(file) && !isFinishing() && !isDestroyed()) {
                            updateFoodImg(file);
                            mFoodIconFilePath = file;
                        }
                    });
                });
            }
        });
        // A stored calorie unit of 1 means kJ; read before initView because the first calorie text
        // depends on it.
        isKjUnit = PrefsUtil.CALORIES_UNIT_KJ.equals(PrefsUtil.getInstance(getApplicationContext()).getCaloriesUnit());

        // All meal types in declaration order feed the horizontal type list.
        foodTypeList = new ArrayList<>();
        foodTypeList.addAll(Arrays.asList(FoodType.values()));
        initView();
        // Also called from onResume, so the count is fetched twice on first launch and refreshed
        // each time the screen returns.
        getLimitTimes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getLimitTimes();
    }

    /**
     * Asks AiRemainTimesManager on a worker thread for the "calorie_estimation" usage and stores
     * the first matching entry's remaining count. A null or empty list leaves the previous value
     * untouched.
     */
    private void getLimitTimes() {
        if (aiRemainTimesManager != null) {
            ThreadUtil.executeThread(() -> {
                List<String> codes = new ArrayList<>();
                codes.add("calorie_estimation");
                List<AiRemainUsageBean.UsageItemBean> list = aiRemainTimesManager.getRemainUsages(codes);
                if (list == null || list.isEmpty()) {
                    return;
                }

                for (AiRemainUsageBean.UsageItemBean bean : list) {
                    if (bean.getFeatureType().equals("calorie_estimation")) {
                        remainAiCalculateTimes = bean.getRemainingCount();
                        break;
                    }
                }
            });
        }
    }

    /**
     * Uses the stored target unless it is not custom and equals 0, in which case the recommended
     * value applies. Example: custom false, target 0, recommend 1800 gives 1800; custom true,
     * target 0 gives 0. The cast truncates, so a target of 1999.7 becomes 1999.
     */
    private void initTargetCalories() {
        FoodDataEngine dataEngine = FoodDataEngine.getInstance(getApplicationContext());
        boolean custom = dataEngine.getCaloriesTargetCustom(roleInfo);
        int target = (int) dataEngine.getCaloriesTarget(roleInfo);
        int recommend = dataEngine.getRecommendCalories(roleInfo);
        mTargetCalories = !custom && target == 0 ? recommend : target;
    }

    /**
     * Loads the local file with 8 rounded corners and the default food icon as placeholder.
     */
    private void updateFoodImg(String file) {
        ImageLoad.setLocalImage(context, binding.foodIv, file,
                R.mipmap.food_default_icon, new CornerTransform(context, 8));
    }

    /**
     * Copies the default entity into the views and attaches every listener; needs mFoodEntity,
     * themeColor and isKjUnit already set by onCreate.
     */
    private void initView() {
        mFoodQuantitySetPopupKeyboard = new FoodQuantitySetPopupKeyboard(this, themeColor, new FoodQuantitySetPopupKeyboard.Callback() {
            @Override
            public void onQuantityPreview(String quantityStr, float quantity, String quantityFraction) {
                binding.quantityTv.setText(quantityStr);
            }

            @Override
            public void onQuantitySet(float quantity, String quantityFraction) {
                // Values outside 0.001 to 9999.999 are refused with a toast and mQuantity keeps
                // its old value; for example 0.0005 shows the minimum hint, 12000 the maximum
                // hint.
                if (quantity < 0.001) {
                    Toast.makeText(QuickAddFoodRecordActivity.this, getString(R.string.minimum) + DecimalFormatUtils.formatAutoThreeFloatNum(0.001F), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (quantity > 9999.999f) {
                    Toast.makeText(QuickAddFoodRecordActivity.this, getString(R.string.maximum) + DecimalFormatUtils.formatAutoThreeFloatNum(9999.999F), Toast.LENGTH_SHORT).show();
                    return;
                }

                mQuantity = quantity;
                mQuantityFraction = quantityFraction;
                updateQuantityView(mQuantity, mQuantityFraction);
            }

            @Override
            public void onDismiss() {
                onQuantitBoardDismiss();

            }
        });

        binding.typeRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        foodTypeAdapter = new FoodTypeAdapter(foodTypeList, mFoodType, new FoodTypeAdapter.Callback() {
            @Override
            public void onTypeSel(FoodType type) {
                // Keeps both the field and the entity's meal type in step; toSubmitData writes the
                // type again anyway.
                mFoodType = type;
                mFoodEntity.setFtype(FoodType.getValue(context, mFoodType));
            }
        });
        binding.typeRv.setAdapter(foodTypeAdapter);
        int postion = foodTypeAdapter.getmSelectPostion();
        // An invalid selected position from the adapter falls back to scrolling to the first item.
        binding.typeRv.smoothScrollToPosition(postion < 0 || postion >= foodTypeList.size() ? 0 : postion);

        mCardSelectedHighlightFg = getDrawable(R.drawable.food_add_item_highlight_fg);
        // The stroke is applied only when the resource is a GradientDrawable; any other drawable
        // type is used unchanged.
        if (mCardSelectedHighlightFg instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) mCardSelectedHighlightFg;
            gradientDrawable.setStroke(ViewUtil.dip2px(this, 1), themeColor);
        }

        ViewUtil.setBkDBorder(binding.aiCalcTv, themeColor, ViewUtil.dip2px(this, 2));
        binding.aiCalcTv.setTextColor(themeColor);

        //替换图片
        if (themeColor != -11873622) {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_ai_calc_green);
            Bitmap replaceBitmap = BitmapUtils.replaceBitmapColor(icon, themeColor);
            BitmapDrawable drawable1 = new BitmapDrawable(getResources(), replaceBitmap);
            binding.aiCalcTv.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        }


        // 动态设置 ProgressBar 的颜色
        int[] colors = {themeColor, 0xFF4AD2AA}; // 渐变色

        // The gradient colours are applied only when the indeterminate drawable is a
        // RotateDrawable wrapping a GradientDrawable; other shapes keep their own colours.
        Drawable indeterminateDrawable = binding.loadingProgressBar.getIndeterminateDrawable();
        if (indeterminateDrawable instanceof RotateDrawable) {
            RotateDrawable rotateDrawable = (RotateDrawable) indeterminateDrawable;
            Drawable layerDrawable = rotateDrawable.getDrawable();
            if (layerDrawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable;
                gradientDrawable.setColors(colors);

                // 确保视图更新
                binding.loadingProgressBar.invalidate();
            }
        }

        // The loading icon is recoloured on every theme, unlike the button icon above.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_ai_calc_green);
        Bitmap replaceBitmap = BitmapUtils.replaceBitmapColor(icon, themeColor);
        binding.loadingIv.setImageBitmap(replaceBitmap);

        // The starting unit comes from the entity, which took it from the stored food-unit
        // preference.
        unit = mFoodEntity.getUnit();
        updateUnitView(mFoodEntity.getUnit());
        binding.nameEditText.setText(mFoodEntity.getName());
        updateFoodImg(mFoodEntity.getImg());
        mQuantity = mFoodEntity.getQuantity();
        mQuantityFraction = mFoodEntity.getFraction();
        updateQuantityView(mQuantity, mQuantityFraction);
        // The entity holds kcal, so the first calorie text is converted when the screen shows kJ.
        updateCaloriesView(DecimalFormatUtils.formatAutoOneFloatNum(isKjUnit ? FoodDataEngine.kcalToKJ(mFoodEntity.getCalory()) : mFoodEntity.getCalory()));
        updateCarb(DecimalFormatUtils.formatAutoOneFloatNum(mFoodEntity.getCarbohydrate()));
        updateProteins(DecimalFormatUtils.formatAutoOneFloatNum(mFoodEntity.getProtein()));
        updateFat(DecimalFormatUtils.formatAutoOneFloatNum(mFoodEntity.getFat()));

        ViewUtil.setBkDBColor(binding.sureTv, themeColor);
        // The name starts empty, so the confirm button begins disabled and faded.
        refreshBtnView();

        binding.backImg.setOnClickListener(v -> {
            finish();
        });

        binding.hotUnitSetBt.setTextColor(themeColor);
        ViewUtil.setBkDBorder(binding.hotUnitSetBt, themeColor, ViewUtil.dip2px(this, 1));
        binding.hotUnitSetBt.setOnClickListener(v -> {
            switchHotUnit();
        });
        updateHotUnitView();

        // Re-checks the confirm button after every name edit.
        binding.nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshBtnView();
            }
        });

        // The picked image returns through onActivityResult, parsePickerResult and the callback
        // set up in onCreate.
        binding.foodImg.setOnClickListener(view -> mImagePickerHelper.toSelectImage(16, 16));
        // The unit card stays highlighted while its dialog is open; the dialog's callback clears
        // the highlight.
        binding.unitView.setOnClickListener(view -> {
            setSelectdCard(2);
            showUnitEditDialog();
        });
        binding.sureTv.setOnClickListener(view -> toSubmitData());
        // Closes the system keyboard first so it does not sit over the popup quantity keyboard.
        binding.quantityView.setOnClickListener(view -> {
            ScreenUtils.hideSoftKeyboard(QuickAddFoodRecordActivity.this);
            setSelectdCard(1);
            showQuantityEditDialog();
        });

        // Tapping a whole nutrient row focuses its text field and opens the keyboard.
        binding.caloriesLl.setOnClickListener(view -> {
            binding.caloriesEditText.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.caloriesEditText);
        });

        binding.carboLl.setOnClickListener(view -> {
            binding.carboEditText.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.carboEditText);
        });

        binding.fatLl.setOnClickListener(view -> {
            binding.fatEditText.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.fatEditText);
        });

        binding.proteinLl.setOnClickListener(view -> {
            binding.proteinEditText.requestFocus();
            ScreenUtils.showSoftKeyboard(context, binding.proteinEditText);
        });

        binding.typeValueTv.setOnClickListener(view -> {
            showDateDialog();
        });

        binding.aiCalcTv.setOnClickListener(view -> {
            toEstimateFood();
        });

        binding.caloriesEditText.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.carboEditText.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.proteinEditText.setFilters(new InputFilter[]{new NutriInputFilter()});
        binding.fatEditText.setFilters(new InputFilter[]{new NutriInputFilter()});

        // Fills the day label from mDate.
        updateDateView();
    }

    /**
     * Flips the calorie unit, stores the choice on a worker thread and converts the current
     * calorie text in place so it keeps the same energy. Empty text stays empty, and text that
     * does not parse becomes 0 before conversion.
     */
    private void switchHotUnit() {
        isKjUnit = !isKjUnit;
        ThreadUtil.executeThread(() -> PrefsUtil.getInstance(getApplicationContext()).setCaloriesUnit(isKjUnit ? PrefsUtil.CALORIES_UNIT_KJ : PrefsUtil.CALORIES_UNIT_KCAL));
        updateHotUnitView();
        if (!binding.caloriesEditText.getText().toString().isEmpty()) {
            float value = 0;
            if (!binding.caloriesEditText.getText().toString().isEmpty() && isFloat(binding.caloriesEditText.getText().toString())) {
                value = Float.parseFloat(binding.caloriesEditText.getText().toString());
            }

            updateCaloriesView(isKjUnit ? DecimalFormatUtils.formatAutoOneFloatNum(FoodDataEngine.kcalToKJ(value)) : DecimalFormatUtils.formatAutoOneFloatNum(FoodDataEngine.kJToKcal(value)));
        }
    }

    /**
     * Button and field label always show the same unit name.
     */
    private void updateHotUnitView() {
        binding.hotUnitSetBt.setText(isKjUnit ? "kj" : "Cal");
        binding.caloriesUnitTv.setText(!isKjUnit ? "Cal" : "kj");
    }

    /**
     * The dialog opens with the current unit; confirming stores the new unit, shows it and clears
     * the card highlight.
     */
    private void showUnitEditDialog() {
        FoodUnitSetDialog dialog = new FoodUnitSetDialog(this, unit, null, themeColor, unitStr -> {
            unit = unitStr;
            updateUnitView(unit);
            setSelectdCard(0);
        });
        dialog.show();
    }

    private void updateUnitView(String unit) {
        binding.unitTv.setText(unit);
    }


    /**
     * The displayed text combines the number with the optional fraction through
     * FoodPercentageQuantityUtils.
     */
    private void updateQuantityView(float quantity, String quantityFraction) {
        String quantityStr = FoodPercentageQuantityUtils.getQuantityShowStr(quantity, quantityFraction);
        binding.quantityTv.setText(quantityStr);
    }

    private void updateCaloriesView(String str) {
        binding.caloriesEditText.setText(str);
    }

    private void updateCarb(String str) {
        binding.carboEditText.setText(str);
    }

    private void updateProteins(String str) {
        binding.proteinEditText.setText(str);
    }

    private void updateFat(String str) {
        binding.fatEditText.setText(str);
    }

    /**
     * The popup keyboard starts from the committed quantity and fraction.
     */
    private void showQuantityEditDialog() {
        mFoodQuantitySetPopupKeyboard.show(binding.getRoot(), mQuantity, mQuantityFraction);
    }

    /**
     * Re-renders from the committed values, replacing any unconfirmed preview text, then clears
     * the highlight.
     */
    private void onQuantitBoardDismiss() {
        updateQuantityView(mQuantity, mQuantityFraction);
        setSelectdCard(0);
    }

    /**
     * 0 clears both highlights, 1 highlights the quantity card, 2 the unit card.
     */
    private void setSelectdCard(int position) {
        mSelectedCard = position;
        updateSelectedCardState();
    }

    private void updateSelectedCardState() {
        binding.quantityView.setForeground(mSelectedCard == 1 ? mCardSelectedHighlightFg : null);
        binding.unitView.setForeground(mSelectedCard == 2 ? mCardSelectedHighlightFg : null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG, "onActivityResult : " + data);
        // Every result is handed to the image picker helper.
        mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
    }

    /**
     * Builds the final entity and finishes. The button is disabled first so repeated taps cannot
     * send a second result before finish completes.
     */
    private void toSubmitData() {
        binding.sureTv.setEnabled(false);
        float quantity = mQuantity;
        String quantityFraction = mQuantityFraction;
        LogUtil.i(TAG, "mQuantity : " + mQuantity + " mQuantityFraction : " + mQuantityFraction);

        // Each nutrient field that is empty or does not parse as a float is stored as 0.
        float cal = 0, protein = 0, carb = 0, fat = 0;
        if (!binding.caloriesEditText.getText().toString().isEmpty() && isFloat(binding.caloriesEditText.getText().toString())) {
            cal = Float.parseFloat(binding.caloriesEditText.getText().toString());
        }

        if (!binding.carboEditText.getText().toString().isEmpty() && isFloat(binding.carboEditText.getText().toString())) {
            carb = Float.parseFloat(binding.carboEditText.getText().toString());
        }

        if (!binding.fatEditText.getText().toString().isEmpty() && isFloat(binding.fatEditText.getText().toString())) {
            fat = Float.parseFloat(binding.fatEditText.getText().toString());
        }

        if (!binding.proteinEditText.getText().toString().isEmpty() && isFloat(binding.proteinEditText.getText().toString())) {
            protein = Float.parseFloat(binding.proteinEditText.getText().toString());
        }

        mFoodEntity.setName(binding.nameEditText.getText().toString());
        mFoodEntity.setUnit(unit);
        mFoodEntity.setQuantity(quantity);
        mFoodEntity.setFraction(quantityFraction);
        // Without a chosen photo the entity keeps the image it was created with.
        if (mFoodIconFilePath != null && !mFoodIconFilePath.isEmpty()) {
            mFoodEntity.setImg(mFoodIconFilePath);
        }

        // Calories are stored in kcal, so kJ input is converted back here.
        mFoodEntity.setCalory(isKjUnit ? FoodDataEngine.kJToKcal(cal) : cal);
        mFoodEntity.setProtein(protein);
        mFoodEntity.setCarbohydrate(carb);
        mFoodEntity.setFat(fat);
        mFoodEntity.setDate(TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));
        mFoodEntity.setFtype(FoodType.getValue(context, mFoodType));
        // The record day uses only the date, while the upload time is the current moment with
        // seconds.
        mFoodEntity.setUploadTime(TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));


        Intent intent = new Intent();
        intent.putExtra(KEY_FOOD_ENTITY, mFoodEntity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Creates the default entity through a positional constructor: empty name, quantity 1.0, the
     * stored food unit, zero calories and macronutrients, the calorie target as a long, the record
     * day, the current time and the current meal type.
     */
    private FoodEntity genNewFoodEntity() {
        FoodEntity foodEntity = new FoodEntity(
                0L, 0L, roleInfo.getId(), roleInfo.getAccount_id(), "",
                1.0f, PrefsUtil.getInstance(context).getFoodUnit(), 0f, 0f,
                0f, 0f, (long) mTargetCalories,
                TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"),
                TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"),
                FoodType.getValue(this, mFoodType),
                "", 0, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f, null, 0, 0L
        );
        return foodEntity;
    }

    /**
     * True when Float.parseFloat accepts the text, which also includes forms such as "1e3", "NaN"
     * and surrounding spaces.
     */
    private boolean isFloat(String num) {
        try {
            Float.parseFloat(num);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Enabled only with a non-empty name; a name of spaces still counts as non-empty.
     */
    private void refreshBtnView() {
        if (binding.nameEditText.getText().toString().isEmpty()) {
            binding.sureTv.setEnabled(false);
            binding.sureTv.setAlpha(0.25f);
        } else {
            binding.sureTv.setEnabled(true);
            binding.sureTv.setAlpha(1f);
        }
    }

    /**
     * The dialog opens on the current day and returns a yyyy-MM-dd string that replaces mDate.
     */
    private void showDateDialog() {
        ChangeFoodDateDialog dialog = new ChangeFoodDateDialog(context, TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"), new ChangeFoodDateDialog.OpCallback() {
            @Override
            public void onConfirm(String dateStr) {
                mDate = new Date(TimeUtil.getTimestamp(dateStr, "yyyy-MM-dd"));
                updateDateView();

            }
        });
        dialog.show();
    }

    private void updateDateView() {
        // Shows the day in TIME_FORMAT_EN_3 followed by the fast-record label.
        binding.typeValueTv.setText(TimeUtil.formatDateTime(mDate, TimeUtil.TIME_FORMAT_EN_3) + " " + context.getString(R.string.fast_recorder_food));
    }

    /**
     * Checks in order: network, non-empty name, repeat of the last request, remaining count. Only
     * then does it save the request state, start the loading animation and call the estimate on a
     * worker thread.
     */
    private void toEstimateFood() {
        if (!foodAiQuickDataEngine.isNetworkConnected()) {
            showToast(context.getString(R.string.andkey_network_error_hint));
            return;
        }

        if (binding.nameEditText.getText().toString().isEmpty()) {
            showToast(getString(R.string.p_enter_name));
            return;
        }

        // Skips a request whose unit, quantity and name all match the last started one. Example:
        // estimating "rice", 1.0, bowl twice in a row sends only the first. The state is saved
        // before the call, so an identical retry after a failed estimate is skipped as well.
        if (!oldUnit.isEmpty() && oldUnit.equals(unit) && oldQuantity == mQuantity && oldName.equals(binding.nameEditText.getText().toString())) {
            LogUtil.i(TAG, "与之前状态一致，不进行估算");
            return;
        }

        ScreenUtils.hideSoftKeyboard(binding.nameEditText);
        // Both branches need at least one remaining use; a VIP at zero gets a daily-limit toast,
        // anyone else gets the VIP upsell dialog.
        if (foodAiQuickDataEngine.isVipValid()) {
            if (remainAiCalculateTimes < 1) {
                CustomToast.showToast((Activity) context, context.getString(R.string.reach_max_limited_count_today_tips), Toast.LENGTH_SHORT);
                return;
            }
        } else {
            if (remainAiCalculateTimes < 1) {
                VipOpenHintDialog dialog = new VipOpenHintDialog((Activity) context, DataEngine.getInstance(context).getMainRole(),
                        context.getString(com.solbevio.waterdrink.R.string.tobe_vip_get_all_features), 22, 0, new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                dialog.show();
                return;
            }
        }

        // The request state is recorded before the call so the repeat check compares against this
        // attempt.
        oldName = binding.nameEditText.getText().toString();
        oldQuantity = mQuantity;
        oldUnit = unit;
        final String estimateName = oldName;
        final float estimateQuantity = oldQuantity;
        final String estimateUnit = oldUnit;
        startCollapseAnimation();
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                // Name, quantity and unit are captured on the main thread before the call; the
                // result callbacks come back off the main thread, so view work is posted with
                // runOnUiThread.
                foodAiQuickDataEngine.estimateFood(estimateName, estimateQuantity, estimateUnit, new ApiImplListener() {
                    @Override
                    public void onSuccess(Object data, Type type) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopCollapseAnimation();
                                // Only a RecognizeFoodItemBean is used. Its calories are treated
                                // as kcal and its macros replace the entity values and all four
                                // fields; quantity, unit and name stay as entered. Any other
                                // result shows the not-recognized hint.
                                if (data instanceof RecognizeFoodItemBean) {
                                    RecognizeFoodItemBean bean = (RecognizeFoodItemBean) data;
                                    mFoodEntity.setCalory(bean.getCalorie());
                                    mFoodEntity.setProtein(bean.getProtein());
                                    mFoodEntity.setFat(bean.getFat());
                                    mFoodEntity.setCarbohydrate(bean.getCarbohydrate());
                                    updateCaloriesView(DecimalFormatUtils.formatAutoOneFloatNum(isKjUnit ? FoodDataEngine.kcalToKJ(mFoodEntity.getCalory()) : mFoodEntity.getCalory()));
                                    updateCarb(DecimalFormatUtils.formatAutoOneFloatNum(mFoodEntity.getCarbohydrate()));
                                    updateProteins(DecimalFormatUtils.formatAutoOneFloatNum(mFoodEntity.getProtein()));
                                    updateFat(DecimalFormatUtils.formatAutoOneFloatNum(mFoodEntity.getFat()));
                                } else {
                                    showToast(context.getString(R.string.ai_cannot_recognize_p_re_enter));
                                }
                            }
                        });
                        // Every finished attempt, success or failure, lowers the local count,
                        // floored at 0; onResume fetches the server value again.
                        remainAiCalculateTimes--;
                        if (remainAiCalculateTimes < 0) {
                            remainAiCalculateTimes = 0;
                        }
                    }

                    @Override
                    public void onFailure(String failure, int status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopCollapseAnimation();
                                showToast(context.getString(R.string.ai_cannot_recognize_p_re_enter));
                            }
                        });
                        remainAiCalculateTimes--;
                        if (remainAiCalculateTimes < 0) {
                            remainAiCalculateTimes = 0;
                        }
                    }
                });
            }
        });
    }

    private ValueAnimator mCollapseAnimator;

    /**
     * Shrinks the AI button from its natural width to its height over 500 ms, then shows the
     * loading layout in its place. Nothing runs if the activity is finishing or destroyed.
     */
    private void startCollapseAnimation() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Measured with UNSPECIFIED so the start width is the text's natural width before the text
        // is cleared.
        binding.aiCalcTv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final float startWidth = binding.aiCalcTv.getMeasuredWidth();
        final float endWidth = binding.aiCalcTv.getMeasuredHeight();
        binding.aiCalcTv.setText("");

        ValueAnimator widthAnimator = ValueAnimator.ofFloat(startWidth, endWidth);
        widthAnimator.setDuration(500);
        widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                int newWidth = Math.round(animatedValue);

                ViewGroup.LayoutParams params = binding.aiCalcTv.getLayoutParams();
                params.width = newWidth;
                binding.aiCalcTv.setLayoutParams(params);

                // The loading layout's alpha and scale are reset here because
                // stopCollapseAnimation leaves it at alpha 0.
                if (animatedValue <= endWidth && binding.aiLoadingRl.getVisibility() != View.VISIBLE) {
                    binding.aiLoadingRl.setAlpha(1f);
                    binding.aiLoadingRl.setScaleX(1f);
                    binding.aiLoadingRl.setScaleY(1f);
                    binding.aiLoadingRl.setVisibility(View.VISIBLE);
                    binding.aiCalcTv.setVisibility(View.GONE);
                }
            }
        });

        widthAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end listener repeats the swap in case no update frame reached the end width.
                binding.aiCalcTv.setVisibility(View.GONE);
                binding.aiCalcTv.setText("");
                if (binding.aiLoadingRl.getVisibility() != View.VISIBLE) {
                    binding.aiLoadingRl.setAlpha(1f);
                    binding.aiLoadingRl.setScaleX(1f);
                    binding.aiLoadingRl.setScaleY(1f);
                    binding.aiLoadingRl.setVisibility(View.VISIBLE);
                    binding.aiCalcTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mCollapseAnimator = widthAnimator;
        widthAnimator.start();
    }

    /**
     * Fades the loading layout out over 150 ms, then restores the button to WRAP_CONTENT with its
     * label and shows it again.
     */
    private void stopCollapseAnimation() {
        if (mCollapseAnimator != null) {
            mCollapseAnimator.cancel();
            mCollapseAnimator = null;
        }
        binding.aiLoadingRl.animate().alpha(0f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = binding.aiCalcTv.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.aiCalcTv.setLayoutParams(params);
                binding.aiCalcTv.setText(context.getString(R.string.ai_calculates));
                binding.aiLoadingRl.setVisibility(View.GONE);
                binding.aiCalcTv.setVisibility(View.VISIBLE);
            }
        }).start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
