/*
 * Screen for building a new food combo or viewing and editing a saved one. The launching intent's
 * id, foods JSON and food-type ordinal go to FoodComboDetailViewModel. That view model owns the
 * combo, its food list and its image; the activity observes those three streams and redraws the
 * matching views. Two app-wide LiveDataBus channels feed it from outside: "FOOD_ENTITIES_SELECT"
 * adds foods picked on another screen, and "FOOD_COMBO_DELETE" closes this screen when the shown
 * combo is deleted. Saving is allowed only with a non-empty name and at least two foods.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.FoodComboDetailLayoutBinding;
import com.solbevio.btcontrol.databinding.FoodNutriTargetProgressItem2Binding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dialog.FoodComboSaveSuccessDialog;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btcontrol.utils.ImagePickerHelper;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodComboEntity;
import com.solbevio.mode.FoodEntity;
import com.solbevio.view.dialog.ThemedCommonConfirmDialog;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.example.lib_skin.SkinManager;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

/**
 * 创建套餐、查看我的套餐
 */
public class FoodComboDetailActivity extends SimpleActivity {
    private static final String TAG = "FoodComboDetailActivity";

    /**
     * Extra keys shared by toActivity, which writes them, and getIntentParams, which reads them
     * back.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_FOODS_JSON = "foodsJson";
    private static final String KEY_FOOD_TYPE = "foodType";

    private FoodComboDetailLayoutBinding mBinding;
    private FoodComboDetailViewModel mViewModel;
    /**
     * Skin-derived accent color, set in initViews and reused by the delete confirmation dialog.
     */
    private int mThemeColor;
    /**
     * Created in initViews; onActivityResult forwards picker results to it, so it must exist
     * before any result arrives.
     */
    private ImagePickerHelper mImagePickerHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent because setContentView attaches the root itself.
        mBinding = FoodComboDetailLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // Scoped to this activity, so the view model and its data outlive configuration changes.
        mViewModel = new ViewModelProvider(this).get(FoodComboDetailViewModel.class);
        // Order matters: the view model gets its init info before initViews draws the empty
        // nutrient and food views and before observers are registered.
        getIntentParams(getIntent());
        initViews();
        observeModels();
    }

    private void getIntentParams(Intent intent) {
        LogUtil.i(TAG, "getIntentParams intent : " + intent);
        if (intent != null) {
            // Missing extras fall back to id 0 and food-type index 0; toActivity leaves out the
            // type extra when type is null, so that case also reads as ordinal 0.
            long id = intent.getLongExtra(KEY_ID, 0);
            String foodsJsonStr = intent.getStringExtra(KEY_FOODS_JSON);
            int foodTypeIndex = intent.getIntExtra(KEY_FOOD_TYPE, 0);
            mViewModel.setInitInfo(this, id, foodsJsonStr, foodTypeIndex);
        }
    }

    private void observeModels() {
        // A new combo entity refreshes the name and remark fields, the delete button and the title
        // together, because all three depend on it.
        mViewModel.observeFoodComboEntity(this, entity -> {
            updateComboInfo();
            updateDelState();
            updateTitle();
        });
        mViewModel.observeFoodList(this, foodEntities -> {
            updateNutriPercentView();
            updateFoodListView();
        });
        mViewModel.observeComboImg(this, img -> {
            updateComboImg();
        });
        // The bus payload is untyped, so only List payloads are accepted and any element that is
        // not a FoodEntity is dropped. An empty list still reaches addFoods as an empty list.
        LiveDataBus.get().with("FOOD_ENTITIES_SELECT").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object e) {
                if (e instanceof List<?>) {
                    List<?> list = (List) e;
                    List<FoodEntity> matches = new LinkedList<>();
                    for (Object o : list) {
                        if (o instanceof FoodEntity) {
                            FoodEntity match = (FoodEntity) o;
                            matches.add(match);
                        }
                    }
                    mViewModel.addFoods(matches);
                }
            }
        });
        // Another screen may delete a combo; this screen closes only if the deleted combo is the
        // one it shows.
        LiveDataBus.get().with("FOOD_COMBO_DELETE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof FoodComboEntity) {
                    checkIfMyComboAndFinish((FoodComboEntity) o);
                }
            }
        });
    }

    private void updateDelState() {
        // The delete button appears only in edit mode; in create mode there is no saved combo to
        // delete.
        mBinding.deleteImg.setVisibility(mViewModel.isEdit() ? View.VISIBLE : View.GONE);
    }

    private void updateComboInfo() {
        mBinding.nameEditText.setText(mViewModel.getComboName());
        mBinding.remarkEditTv.setText(mViewModel.getRemark());
    }

    private void checkIfMyComboAndFinish(FoodComboEntity e) {
        // The id > 0 check means a combo still being created (view model id 0) never matches a
        // deleted combo, so the screen stays open.
        if (e != null && e.get_id() > 0 && e.get_id() == mViewModel.getId()) {
            finish();
        }
    }

    private void initViews() {
        // The skin's "main_color_blue" is passed through the nutriscale theme mapper, and the
        // result tints the add button and the save button background.
        mThemeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        mBinding.backImg.setOnClickListener(v -> finish());
        mBinding.addFoodBt.setTextColor(mThemeColor);
        ViewUtil.setBkDBColor(mBinding.sureTv, mThemeColor);
        mBinding.deleteImg.setOnClickListener(v -> toDeleteCombo());
        mBinding.addFoodBt.setOnClickListener(v -> toAddFood());
        mBinding.sureTv.setOnClickListener(v -> toSaveCombo());
        mBinding.remarkEditTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the final text is used, to refresh the character counter.
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                updateRemarkLetterCount(str);
            }
        });
        mImagePickerHelper = new ImagePickerHelper(this, new ImagePickerHelper.Callback() {
            @Override
            public void onImageGot(String imageFile) {
                // The picked image file path is handed to the view model; the preview redraws
                // through the combo-image observer.
                mViewModel.setImgFile(imageFile);
            }
        });
        mBinding.foodImg.setOnClickListener(v -> {
            mImagePickerHelper.toSelectImage(16, 16);
        });
        // Each nutrient row gets its own fixed bar color and label before the first progress
        // update.
        setThreeProgressView(mBinding.carbsProgressItem, 0xffffb13c, R.string.Carbohydrates);
        setThreeProgressView(mBinding.protinsProgressItem, 0xff7da9f8, R.string.Proteins);
        setThreeProgressView(mBinding.fatProgressItem, 0xffff7056, R.string.Fat);
        // Draws the initial state at once, before any observer has fired, so the screen is never
        // blank.
        updateNutriPercentView();
        updateFoodListView();
    }

    private void updateComboImg() {
        // Uses the default food icon when the combo has no image, with corners rounded by 8.
        ImageLoad.setLocalImage(this, mBinding.foodIv, mViewModel.getComboImg(), R.mipmap.food_default_icon, new CornerTransform(getApplicationContext(), 8));
    }

    private void updateRemarkLetterCount(String str) {
        // Shows the remark length against a 1000-character display limit, for example "42/1000";
        // empty or null text shows "0/1000".
        int len = !TextUtils.isEmpty(str) ? str.length() : 0;
        mBinding.remarkLettersTv.setText(len + "/1000");
    }

    private void toDeleteCombo() {
        ThemedCommonConfirmDialog dialog = new ThemedCommonConfirmDialog(this, mThemeColor, getString(R.string.sure_delete_package), "", getString(R.string.cancel), getString(R.string.todelete), new ThemedCommonConfirmDialog.Callback() {
            @Override
            public void onOk() {
                // Deletion goes through the view model; the screen's own FOOD_COMBO_DELETE
                // observer can then close it if the ids match.
                mViewModel.deleteCombo();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void toSaveCombo() {
        String str = mBinding.nameEditText.getText().toString();
        // An empty name makes the save button do nothing, with no message; the remark may be
        // empty.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String remark = mBinding.remarkEditTv.getText().toString();
        mViewModel.createFoodCombo(str, remark, new AsyncResult() {
            @Override
            public void onResult(Object obj) {
                // Only a Boolean true result shows the success dialog. A false or non-Boolean
                // result does nothing. The isFinishing and isDestroyed checks stop a dialog from
                // being attached to an activity that is going away while the save ran.
                if (obj instanceof Boolean && ((Boolean) obj).booleanValue()) {
                    if (!isFinishing() && !isDestroyed()) {
                        FoodComboSaveSuccessDialog dialog = new FoodComboSaveSuccessDialog(FoodComboDetailActivity.this, new FoodComboSaveSuccessDialog.Callback() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        });
                        dialog.show();
                    }

                }
            }
        });
    }

    private void updateTitle() {
        if (mViewModel.isEdit()) {
            mBinding.titleTv.setText(R.string.my_package);
        } else {
            mBinding.titleTv.setText(R.string.create_package);
        }
    }

    /**
     * Food row views taken off the list on each redraw are kept here and reused, so rebuilding the
     * list does not inflate every row again.
     */
    private Stack<View> mFoodItemViewRecycler = new Stack<>();

    private void updateFoodListView() {
        // Every redraw first moves all current rows into the recycler, then rebuilds one row per
        // food in list order.
        recyclerFoodItemViews();
        List<FoodEntity> foodList = mViewModel.getFoodList();
        if (foodList != null) {
            for (int i = 0; i < foodList.size(); i++) {
                View view = genFoodItemView(mBinding.foodList);
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                FoodEntity entity = foodList.get(i);
                ImageView thumbIv = view.findViewById(R.id.food_thumb_icon);
                ImageView swipeDeleteIv = view.findViewById(R.id.swipe_delete_icon);
                ImageView deleteIv = view.findViewById(R.id.delelt_iv);
                TextView contentTv = view.findViewById(R.id.content_text);
                TextView weightTv = view.findViewById(R.id.weight_text);
                TextView caloriesTv = view.findViewById(R.id.calories_text);
                LinearLayout foodInfoLayout = view.findViewById(R.id.food_info_item);
                SwipeLayout swipeLayout = view.findViewById(R.id.itemLayout);

                ImageLoad.setLocalImage(this, thumbIv, entity.getImg(), R.mipmap.food_default_icon, new CornerTransform(this, 8));
                contentTv.setText(entity.getName());
                // The quantity and fraction are formatted by FoodPercentageQuantityUtils, and the
                // unit is then appended directly with no space.
                String quantityStr = FoodPercentageQuantityUtils.getQuantityShowStr(entity.getQuantity(), entity.getFraction());
                String weight = quantityStr + entity.getUnit();
                weightTv.setText(weight);
                caloriesTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(entity.getCalory()) + " Cal");
                // The inline delete icon is hidden while the row is swiped open or opening, and
                // shown again once it closes, so only one delete control shows at a time.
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
                        // Each listener captures the entity from its own loop pass, so the tap
                        // removes that row's food; the list observer then rebuilds all rows.
                        mViewModel.removeFoodEntity(entity);
                    }
                });
                // Tapping the inline delete icon does not remove the food. It opens the swipe to
                // reveal the confirming delete icon.
                deleteIv.setOnClickListener(v -> {
                    deleteIv.setVisibility(View.GONE);
                    swipeLayout.open(true);
                });
                foodInfoLayout.setOnClickListener(v -> {

                });
                mBinding.foodList.addView(view);
            }
        }
        int size = foodList != null ? foodList.size() : 0;
        // A combo needs at least two foods: with zero or one food the hint shows and save is
        // disabled and dimmed to 0.25 alpha; with two or more the hint hides and save is enabled
        // at full opacity.
        boolean hasEnoughFoods = size >= 2;
        mBinding.foodCountTips.setVisibility(hasEnoughFoods ? View.GONE : View.VISIBLE);
        mBinding.sureTv.setEnabled(hasEnoughFoods);
        mBinding.sureTv.setAlpha(hasEnoughFoods ? 1.0f : 0.25f);
    }

    private View genFoodItemView(ViewGroup group) {
        // An empty recycler means a fresh row is inflated; otherwise the most recently pushed row
        // is reused.
        if (mFoodItemViewRecycler.isEmpty()) {
            return LayoutInflater.from(this).inflate(R.layout.nutriscale_main_food_detail, group, false);
        }
        return mFoodItemViewRecycler.pop();
    }

    private void recyclerFoodItemViews() {
        int len = mBinding.foodList.getChildCount();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                // Children are pushed from first to last, so later pops hand back the last row
                // first.
                mFoodItemViewRecycler.push(mBinding.foodList.getChildAt(i));
            }
        }
        // The rows must be detached before reuse, because Android rejects adding a view that still
        // has a parent.
        mBinding.foodList.removeAllViews();
    }

    private void updateNutriPercentView() {
        // Total calories and the three nutrient rows are all read from the view model, so this
        // redraw follows every food list change.
        mBinding.caloriesTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(mViewModel.getCalories()) + " Cal");
        updateNutriItemTargetProgress(mBinding.carbsProgressItem, mViewModel.getCarbsProgress(), mViewModel.getCarbsValue());
        updateNutriItemTargetProgress(mBinding.protinsProgressItem, mViewModel.getProteinProgress(), mViewModel.getProteinsValue());
        updateNutriItemTargetProgress(mBinding.fatProgressItem, mViewModel.getFatProgress(), mViewModel.getFatValue());
    }

    /**
     * Progress is a whole percentage, shown on the bar and as, for example, "(35%)"; value is the
     * nutrient weight in grams.
     */
    private void updateNutriItemTargetProgress(FoodNutriTargetProgressItem2Binding binding, int progress, float value) {
        binding.nutriItemProgressBar.setProgress(progress);
        binding.nutriItemProgressTv.setText("(" + progress + "%)");
        binding.nutriItemValueTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(value) + "g");
    }

    private void setThreeProgressView(FoodNutriTargetProgressItem2Binding binding, int color, int nameRes) {
        // Keeps the color's RGB and replaces its alpha byte with 0x19 for a faint track behind the
        // bar. For example, 0xffffb13c becomes 0x19ffb13c.
        binding.nutriItemProgressBar.setBkColor(0x19000000 | (0xffffff & color));
        binding.nutriItemProgressBar.setColor(color);
        binding.nutriItemProgressTv.setTextColor(color);
        // A non-positive resource id keeps the layout's default label.
        if (nameRes > 0) {
            binding.nutriItemProgressNameTv.setText(nameRes);
        }
    }

    private void toAddFood() {
        // Opens the food picker with today's date formatted as yyyy-MM-dd; picked foods come back
        // through the FOOD_ENTITIES_SELECT bus channel, not through an activity result.
        NutriscaleFoodMainActivity.toActivity(this
                , 0
                , TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd")
                , 2
                , null
        );
    }

    /**
     * A null activity launches nothing, and a null type leaves out the food-type extra.
     */
    public static void toActivity(Activity activity, long id, String foodsJsonStr, FoodType type) {
        if (activity != null) {
            Intent intent = new Intent(activity, FoodComboDetailActivity.class);
            intent.putExtra(KEY_ID, id);
            intent.putExtra(KEY_FOODS_JSON, foodsJsonStr);
            if (type != null) {
                intent.putExtra(KEY_FOOD_TYPE, type.ordinal());
            }
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, so the helper itself must ignore request codes it did not
        // start.
        mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
    }
}
