/*
 * Shows one shared food for adding: image, name, quantity and unit, calories and kilojoules, the
 * three main nutrients, progress toward daily targets and an expandable nutrient list, all read
 * from AddSharedFoodDetailViewModel. onCreate fills the view model from intent extras, builds the
 * views, then starts observing. Quantity edits go through a popup keyboard that previews values
 * live, and unit edits go through a dialog; both re-render through updateFoodDataValues. On
 * confirm, a normal launch returns the food entity as the activity result. A scan launch asks the
 * view model to add a record and finishes only when the "FOOD_ENTITIES_ADD" bus event arrives.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.StringRes;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.AddSharedFoodDetailLayoutBinding;
import com.solbevio.btcontrol.databinding.FoodNutriTargetProgressItemBinding;
import com.solbevio.btcontrol.databinding.NutriValueItemLayoutBinding;
import com.solbevio.btcontrol.databinding.ThreeMainNutriItemProgressItemBinding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodTypeDialog;
import com.solbevio.btcontrol.nutriscale.dialog.SharedFoodUnitSetDialog;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btcontrol.widget.FoodQuantitySetPopupKeyboard;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.bean.SharedFoodUnit;
import com.solbevio.code.food.utils.FoodUtils;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.view.dialog.LoadDialog;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class AddSharedFoodDetailActivity extends SimpleActivity {

    private static final String TAG = "AddSharedFoodDetailActivity";
    /**
     * Intent extra keys shared by the two static launch helpers and getIntentParams;
     * KEY_DATA_ENTITY is also the key of the result extra in finishAndReturn.
     */
    public static final String KEY_DATA_ENTITY = "dataEntity";
    public static final String KEY_FOOD_CART_EXTRA_ENTITIES = "foodCartExtraEntities";
    public static final String KEY_DATE = "date";
    public static final String KEY_FROM_SCAN = "from_scan";
    private AddSharedFoodDetailLayoutBinding mBinding;
    private AddSharedFoodDetailViewModel mViewModel;

    private FoodQuantitySetPopupKeyboard mFoodQuantitySetPopupKeyboard;
    private Drawable mCardSelectedHighlightFg;
    /**
     * Which card shows the highlight foreground: 0 none, 1 quantity, 2 unit;
     * updateSelectedCardState reads it.
     */
    private int mSelectedCard = 0;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mBinding = AddSharedFoodDetailLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // The view model must exist before getIntentParams, which writes into it, and initViews
        // must come after both because it reads isFromScan, the date and the food type.
        mViewModel = new ViewModelProvider(this).get(AddSharedFoodDetailViewModel.class);
        getIntentParams();
        initViews();
        observeModels();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        if(intent != null){
            SharedFoodEntity sharedFoodEntity = intent.getParcelableExtra(KEY_DATA_ENTITY);
            ArrayList<FoodEntity> foodCartExtraEntities = intent.getParcelableArrayListExtra(KEY_FOOD_CART_EXTRA_ENTITIES);
            String date = intent.getStringExtra(KEY_DATE);
            // Sets the field declared further down (default false); initViews and finishAndReturn
            // branch on it.
            isFromScan = intent.getBooleanExtra(KEY_FROM_SCAN, false);
            mViewModel.setDate(date);
            if(isFromScan){
                // Only the scan flow picks a food type from the current time; a normal launch
                // leaves the view model's type as it is.
                mViewModel.setFoodType(FoodType.getCurrentTimeType());
            }
            mViewModel.setSrcFoodEntity(sharedFoodEntity);
            mViewModel.setFoodCartExtraList(foodCartExtraEntities);
        }
    }

    private void observeModels(){
        //目标数据 loading完成
        mViewModel.observeTargetProgress(this,info->{
            updateTargetProgress();
        });

        // Bound to this activity's lifecycle; any posted value closes the loading dialog and
        // finishes, which completes the scan-mode add started in finishAndReturn.
        LiveDataBus.get().with("FOOD_ENTITIES_ADD").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                dismissLoadDialog();
                finish();
            }
        });
    }
    private int mThemeColor;

    private void initViews() {
        mThemeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        ViewUtil.setBkDBColor(mBinding.sureTv,mThemeColor);
        // Keeps the RGB of the theme color and forces alpha to 0x19 (25 of 255, about 10%), e.g.
        // 0xff3a7bd5 becomes 0x193a7bd5, giving a faint tint of the theme.
        mBinding.bgLayout.setBackgroundColor((mThemeColor & 0x00ffffff) | 0x19000000);
        mCardSelectedHighlightFg = getDrawable(R.drawable.food_add_item_highlight_fg);
        // The stroke is recolored only when the drawable is a GradientDrawable; any other drawable
        // keeps its resource appearance.
        if(mCardSelectedHighlightFg instanceof GradientDrawable){
            GradientDrawable gd = (GradientDrawable) mCardSelectedHighlightFg;
            gd.setStroke(ViewUtil.dip2px(this,1),mThemeColor);
        }

        // Scan mode allows picking date and meal type and labels the button as saving a record;
        // otherwise the picker row is disabled, its arrow hidden and its text blank.
        if(isFromScan){
            mBinding.sureTv.setText(getString(R.string.save_records));
            mBinding.typeValueIv.setVisibility(View.VISIBLE);
            mBinding.typeValueLl.setEnabled(true);
            mBinding.typeValueTv.setText(TimeUtil.formatDateTime(mViewModel.getDate(), TimeUtil.TIME_FORMAT_EN_3)+" "+
                    FoodType.getValueName(context,mViewModel.getFoodtype()));
        }else{
            mBinding.sureTv.setText(getString(R.string.add_food));
            mBinding.typeValueIv.setVisibility(View.GONE);
            mBinding.typeValueLl.setEnabled(false);
            mBinding.typeValueTv.setText("");
        }
        mBinding.backImg.setOnClickListener(v->{finish();});
        mBinding.nutriListExpanedBt.setOnClickListener(v->{
            mViewModel.switchNutriExpandState();
            updateNutriExpandSate();
        });

        mBinding.typeValueLl.setOnClickListener(v->{
            toSelectDateTimeAndFoodType();
        });
        mBinding.sureTv.setOnClickListener(v->{
            finishAndReturn();
        });
        mBinding.unitView.setOnClickListener(v->{
            // Highlights the unit card (2) before the dialog opens; onUnitSet resets it to 0.
            setSelectdCard(2);
            showUnitEditDialog();//弹出选项弹窗
        });
        mBinding.quantityView.setOnClickListener(v->{
            // The system soft keyboard is hidden first so it does not overlap the custom popup
            // keyboard.
            ScreenUtils.hideSoftKeyboard(this);//需要隐藏软键盘（如果有）
            setSelectdCard(1);
            showQuantityEditDialog();
        });

        // Fixed ARGB colors per nutrient; the target rows below reuse the same colors so each
        // nutrient looks the same in both sections.
        setMainNutriPercentItemView(mBinding.mainNutriCarbs,0xffffb13c,R.string.Carbohydrates);
        setMainNutriPercentItemView(mBinding.mainNutriProtein,0xff7da9f8,R.string.Proteins);
        setMainNutriPercentItemView(mBinding.mainNutriFat,0xffff7056,R.string.Fat);

        setThreeProgressView(mBinding.caloriesProgressItem,0xff4ad2aa,R.string.rope_calories1);
        setThreeProgressView(mBinding.carbsProgressItem,0xffffb13c,R.string.Carbohydrates);
        setThreeProgressView(mBinding.protinsProgressItem,0xff7da9f8,R.string.Proteins);
        setThreeProgressView(mBinding.fatProgressItem,0xffff7056,R.string.Fat);

        // Preview pushes each typed value into the view model and re-renders at once;
        // onQuantitySet applies the confirmed value with range limits.
        mFoodQuantitySetPopupKeyboard = new FoodQuantitySetPopupKeyboard(this, mThemeColor, new FoodQuantitySetPopupKeyboard.Callback() {
            @Override
            public void onQuantityPreview(String quatitityText,float quantity,String actionStr) {
                mViewModel.setQuantity(quantity,actionStr);
                updateFoodDataValues();
                mBinding.quantityTv.setText(quatitityText);
            }
            @Override
            public void onQuantitySet(float dstQuantity,String actionStr) {
                // Values under 0.001 are clamped to 0.001 with a null action string and a toast,
                // e.g. entering 0 stores 0.001.
                if(dstQuantity < 0.001){
                    mViewModel.setQuantity(0.001F,null);
                    mViewModel.clearQuantityCache();

                    Toast toast = Toast.makeText(AddSharedFoodDetailActivity.this, getString(R.string.minimum) +
                            DecimalFormatUtils.formatAutoThreeFloatNum(0.001F), Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                // Values over 9999.999 are clamped likewise, e.g. 12000 stores 9999.999.
                if (dstQuantity > 9999.999f) {
                    mViewModel.setQuantity(9999.999F,null);
                    mViewModel.clearQuantityCache();

                    Toast toast = Toast.makeText(AddSharedFoodDetailActivity.this, getString(R.string.maximum) +
                            DecimalFormatUtils.formatAutoThreeFloatNum(9999.999F), Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                mViewModel.setQuantity(dstQuantity,actionStr);//此时再设置确认值
                // After a confirmed value the cache taken by showQuantityEditDialog is cleared, as
                // in both clamped branches.
                mViewModel.clearQuantityCache();
            }
            @Override
            public void onDismiss() {
                onQuantitBoardDismiss();
            }
        });

        // Initial render of every section once all widgets and listeners are set up.
        updateNutriExpandSate();
        updateFoodInfos();
        updateAllergenInfo();//关闭过敏原检测功能
        updateNutriGrade();
    }

    private void updateNutriGrade(){
        String nutriGradeLevel = mViewModel.getNutrGrade();
        // A null or empty grade hides the card; the indicator still receives the value.
        boolean hasNutriGradeLevel = nutriGradeLevel!=null && !nutriGradeLevel.isEmpty();
        mBinding.nutriGradeLevelCard.nutriGradeLevelCard.setVisibility(hasNutriGradeLevel?View.VISIBLE:View.GONE);
        mBinding.nutriGradeLevelCard.foodNutriGradeIndicator.setCurrentGrade(nutriGradeLevel);
    }


    private void updateAllergenInfo() {
        mBinding.allergenCard.getRoot().setVisibility(View.GONE);
    }

    private void updateFoodInfos(){
        updateFoodBaseInfo();
        updateFoodDataValues();
        updateKjUnitView();
    }

    private void updateKjUnitView() {
        mBinding.kjTv.setVisibility(mViewModel.isKjUnit()?View.VISIBLE:View.GONE);
    }

    private void updateFoodDataValues() {
        // The quantity text includes the fraction part from the view model, so it matches what the
        // keyboard shows.
        mBinding.quantityTv.setText(FoodPercentageQuantityUtils.getQuantityShowStr(mViewModel.getQuantity(),mViewModel.getQuantityFraction()));
        updateFoodUnitView();
        mBinding.caloriesTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(mViewModel.getCalories())+" Cal");
        mBinding.kjTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(mViewModel.getKj())+" kj");

        updateMainNutriData(mBinding.mainNutriCarbs,mViewModel.getCarbsPercent(),mViewModel.getCarbsValue());
        updateMainNutriData(mBinding.mainNutriProtein,mViewModel.getProteinPercent(),mViewModel.getProteinValue());
        updateMainNutriData(mBinding.mainNutriFat,mViewModel.getFatPercent(),mViewModel.getFatValue());

        // Target bars and the nutrient list are redrawn on every quantity or unit change because
        // both scale with the amount.
        updateTargetProgress();
        updateNutriDetailList();
    }

    private void updateTargetProgress() {
        updateNutriItemTargetProgress(mBinding.caloriesProgressItem,mViewModel.getCaloryTargetProgress());
        updateNutriItemTargetProgress(mBinding.carbsProgressItem,mViewModel.getCarbsTargetProgress());
        updateNutriItemTargetProgress(mBinding.protinsProgressItem,mViewModel.getProteinTargetProgress());
        updateNutriItemTargetProgress(mBinding.fatProgressItem,mViewModel.getFatTargetProgress());
    }

    private void updateFoodUnitView() {
        SharedFoodUnit curUnit = mViewModel.getUnit();
        mBinding.unitTv.setText(curUnit!=null?curUnit.getUnit():"");
    }

    private void updateNutriDetailList() {
        // The list is rebuilt from scratch each time: old rows are removed and one row is inflated
        // per item; a null or empty list leaves it empty.
        mBinding.nutriList.removeAllViews();
        List<AddSharedFoodDetailViewModel.NutriItemInfo> dataList = mViewModel.getNutriList(this);
        if (dataList != null && !dataList.isEmpty()) {
            for (AddSharedFoodDetailViewModel.NutriItemInfo info : dataList) {
                // Inflated against nutriList without attaching so the row gets that parent's
                // layout params, then added explicitly.
                NutriValueItemLayoutBinding binding = NutriValueItemLayoutBinding.inflate(LayoutInflater.from(this), mBinding.nutriList, false);
                binding.itemName.setText(info.name);
                binding.itemName.setTextColor(info.nameColor);
                binding.itemValue.setText(info.value);
                binding.itemValue.setTextColor(info.valueColor);
                // Sub-title rows hide the dash line with INVISIBLE, which keeps the row height the
                // same as other rows.
                binding.dashLine.setVisibility(info.isSubTitle?View.INVISIBLE:View.VISIBLE);
                mBinding.nutriList.addView(binding.getRoot());
            }
        }
    }


    /**
     * A progress of -1 means no target value: the bar shows 0 and the text "--"; 45 shows a bar at
     * 45 and "45 %".
     */
    private void updateNutriItemTargetProgress(FoodNutriTargetProgressItemBinding binding,@IntRange(from = -1,to=100) int progress){
        binding.nutriItemProgressBar.setProgress(Math.max(0,progress));
        binding.nutriItemProgressValueTv.setText(progress>=0?(progress+" %"):"--");
    }

    private void updateMainNutriData(ThreeMainNutriItemProgressItemBinding binding, @IntRange(from = 0,to=100) int percent,float gunit){
        binding.progressBar.setPercent(percent);
        binding.nutriItemPercentTv.setText(percent+" %");
        binding.nutriItemValueTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(gunit) + " g");
    }

    private void updateFoodBaseInfo(){
        FoodUtils.loadAndShowFoodImg(this,mBinding.foodIv,mViewModel.getFoodImg(),R.mipmap.food_default_icon);
        mBinding.nameTv.setText(mViewModel.getFoodName());
    }

    private void setMainNutriPercentItemView(ThreeMainNutriItemProgressItemBinding binding, @ColorInt int color, @StringRes int nameRes){
        binding.progressBar.setBarWidth(ViewUtil.dip2px(this,6));
        // Track color uses the same alpha trick as the background: the nutrient color at alpha
        // 0x19.
        binding.progressBar.setmBackagroundColor(0x19000000 | (0x00ffffff & color),color,false);
        binding.nutriItemValueTv.setTextColor(color);
        // A resource id of 0 or less skips setting the name, leaving the layout's own text.
        if(nameRes > 0){
            binding.nutriItemNameTv.setText(nameRes);
        }
        // Posted so it runs after layout, when the width is known; the height is then set equal to
        // the width to make the ring square. A width of 0 leaves the size unchanged.
        binding.progressBar.post(() -> {
            int width = binding.progressBar.getWidth();
            LogUtil.i(TAG, "progressBar width : " + width);
            if (width > 0) {
                ViewGroup.LayoutParams params = binding.progressBar.getLayoutParams();
                if (params != null) {
                    params.height = width;
                    binding.progressBar.setLayoutParams(params);
                }
            }
        });
    }

    private void setThreeProgressView(FoodNutriTargetProgressItemBinding binding, @ColorInt int color, @StringRes int nameRes) {
        binding.nutriItemProgressBar.setBkColor(0x19000000 | (0x00ffffff & color));
        binding.nutriItemProgressBar.setColor(color);
        if(nameRes > 0){
            binding.nutriItemProgressNameTv.setText(nameRes);
        }
    }

    private boolean isFromScan = false;
    private void finishAndReturn() {
        // Normal launch: the caller gets the food entity back with RESULT_OK and nothing is saved
        // here.
        if(!isFromScan){
            Intent resultIntent = new Intent();
            resultIntent.putExtra(KEY_DATA_ENTITY,mViewModel.getFoodEntity());
            setResult(Activity.RESULT_OK,resultIntent);
            finish();
            return;
        }
        showLoadDialog();
        // Disabling the button stops a second add request while the first is pending; finishing is
        // left to the bus observer in observeModels.
        mBinding.sureTv.setEnabled(false);
        mViewModel.toAddScanFoodRecord();
    }

    private void updateNutriExpandSate() {
        mBinding.nutriListExpanedBt.setRotation(mViewModel.isNutriExpanded()?-90:90);
        mBinding.nutriList.setVisibility(mViewModel.isNutriExpanded()?View.VISIBLE:View.GONE);
    }

    /**
     * 去分享食物的详情界面
     * @param fromA
     * @param sharedFoodEntity
     * @param date
     * @param foodCartExtraEntities
     * @param requestCode
     */
    public static void toActivityForResult(Activity fromA, SharedFoodEntity sharedFoodEntity, String date, int requestCode, ArrayList<FoodEntity> foodCartExtraEntities){
        // A null activity makes this a no-op. The scan flag is not put, so the screen opens in
        // normal mode.
        if(fromA != null){
            Intent intent = new Intent(fromA,AddSharedFoodDetailActivity.class);
            intent.putExtra(KEY_DATA_ENTITY,sharedFoodEntity);
            intent.putExtra(KEY_DATE,date);
            intent.putParcelableArrayListExtra(KEY_FOOD_CART_EXTRA_ENTITIES,foodCartExtraEntities);
            fromA.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * 扫描结果 非食谱，需要直接去添加
     * @param activity
     * @param sharedFoodEntity
     */
    public static void toActivityFromScan(Activity activity,SharedFoodEntity sharedFoodEntity){
        if(activity != null) {
            Intent intent = new Intent(activity, AddSharedFoodDetailActivity.class);
            intent.putExtra(KEY_DATA_ENTITY,sharedFoodEntity);
            // Started without a result and without a date extra, so getIntentParams passes null to
            // setDate while the food type comes from the current time.
            intent.putExtra(KEY_FROM_SCAN,true);
            activity.startActivity(intent);
        }
    }

    private void showQuantityEditDialog() {
        // The keyboard opens with the current quantity and fraction, and the value at that moment
        // is cached in the view model.
        mFoodQuantitySetPopupKeyboard.show(mBinding.getRoot(),mViewModel.getQuantity(),mViewModel.getQuantityFraction());
        mViewModel.cacheQuantity();
    }

    private void onQuantitBoardDismiss() {
        // Runs on every close of the keyboard: the cache is cleared, the screen re-rendered from
        // the view model's quantity and the highlight removed.
        mViewModel.clearQuantityCache();
        updateFoodDataValues();

        setSelectdCard(0);
    }

    private void setSelectdCard(int target) {
        mSelectedCard = target;
        updateSelectedCardState();
    }

    private void updateSelectedCardState() {
        // At most one card carries the highlight foreground; the other gets null.
        mBinding.quantityView.setForeground(mSelectedCard==1?mCardSelectedHighlightFg:null);
        mBinding.unitView.setForeground(mSelectedCard==2?mCardSelectedHighlightFg:null);
    }

    private void showUnitEditDialog() {
        // The dialog receives the current unit and all available units; the choice is applied only
        // through onUnitSet.
        SharedFoodUnitSetDialog sharedFoodUnitSetDialog = new SharedFoodUnitSetDialog(this, mViewModel.getUnit(), mViewModel.getUnits(),
                mThemeColor, new SharedFoodUnitSetDialog.OpCallback() {
            @Override
            public void onConfirm(SharedFoodUnit unit) {
                mViewModel.setUnit(unit);
                updateFoodDataValues();//需要立即更新
                // Clears the unit card highlight set in the click listener.
                setSelectdCard(0);
            }
        });
        sharedFoodUnitSetDialog.show();
    }

    private void toSelectDateTimeAndFoodType(){
        // The dialog takes the date as yyyy-MM-dd, while the label uses TIME_FORMAT_EN_3.
        new ChangeFoodTypeDialog(context, TimeUtil.formatDateTime(mViewModel.getDate(),"yyyy-MM-dd"), mViewModel.getFoodtype(), new ChangeFoodTypeDialog.OpCallback() {
            @Override
            public void onConfirm(String date, FoodType type) {
                // Only the date, type and label change here; no nutrient values are recomputed.
                mViewModel.setDate(date);
                mViewModel.setFoodType(type);
                mBinding.typeValueTv.setText(TimeUtil.formatDateTime(mViewModel.getDate(), TimeUtil.TIME_FORMAT_EN_3)+" "+
                        FoodType.getValueName(context,mViewModel.getFoodtype()));
            }
        });
    }
    private LoadDialog mLoadDialog;
    private void showLoadDialog() {
        // Created lazily and reused until dismissLoadDialog drops the reference.
        if (mLoadDialog == null){
            mLoadDialog = LoadDialog.getShowDialog(context);
        }

        mLoadDialog.show();
    }
    private void dismissLoadDialog() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
            // Clearing the reference makes the next showLoadDialog build a fresh dialog.
            mLoadDialog = null;
        }
    }
}
