/*
 * Shows the foods recognised from a meal photo, lets the user edit that list and the meal's date
 * and type, and saves it. The launcher passes the recognition JSON and the image URL as extras.
 * onCreate hands both to FoodAIIdentifyViewModel, which builds and owns the food list, and the
 * screen then draws totals and macro rings from the view model's getters. Every later change goes
 * through the view model, whose refresh signal makes the screen redraw; such changes are a
 * deletion from the adapter or foods arriving on the FOOD_ENTITIES_SELECT bus. A FOOD_ENTITIES_ADD
 * event closes the screen.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.ActivityAiIdentifyLayoutBinding;
import com.solbevio.btcontrol.databinding.ThreeMainNutriItemProgressItemBinding;
import com.solbevio.btcontrol.nutriscale.adapter.AiIdentifyFoodAdapter;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodTypeDialog;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.example.lib_skin.SkinManager;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class FoodAIIdentifyActivity extends SimpleActivity {
    private ActivityAiIdentifyLayoutBinding binding;
    private FoodAIIdentifyViewModel viewModel;
    private Context context;
    private static final String TAG = "FoodAIIdentifyActivity";
    private AiIdentifyFoodAdapter adapter;
    private int themeColor;
    public static final String KEY_FOODS_LIST = "KEY_FOODS_LIST";
    public static final String KEY_PIC_URL = "KEY_PIC_URL";

    /**
     * The json extra is parsed later by the view model's setInitFoodList, so it must carry the
     * recognition response shape that method reads; imageUrl is only displayed, never parsed.
     */
    public static void startActivity(FragmentActivity activity, String json, String imageUrl) {
        Intent intent = new Intent(activity, FoodAIIdentifyActivity.class);
        intent.putExtra(KEY_FOODS_LIST, json);
        intent.putExtra(KEY_PIC_URL, imageUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiIdentifyLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(binding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        context = this;
        viewModel = new ViewModelProvider(this).get(FoodAIIdentifyViewModel.class);
        // Both extras must be handed over before initView runs, because initView reads the image
        // URL and builds the adapter on the view model's food list.
        viewModel.setInitFoodList(getIntent().getStringExtra(KEY_FOODS_LIST));
        viewModel.setImageUrl(getIntent().getStringExtra(KEY_PIC_URL));
        // needRefresh starts as false, so the first delivery after observing does nothing; only
        // later deletions or additions trigger a redraw, and that redraw uses the adapter that
        // initView creates.
        viewModel.observeRefresh(this, refresh -> {
            if (refresh) {
                updateFoodDataView();
                updateTitleView();
            }
        });

        // Items chosen on another screen arrive as a plain list; anything that is not a FoodEntity
        // is dropped and a non-list payload is ignored, so a list of food, "x", food adds two
        // foods.
        LiveDataBus.get().with("FOOD_ENTITIES_SELECT").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                if (obj instanceof List) {
                    List<Object> list = (List<Object>) obj;
                    List<FoodEntity> foodEntityList = new LinkedList<>();
                    for (Object o : list) {
                        if (o instanceof FoodEntity) {
                            foodEntityList.add((FoodEntity) o);
                        }
                    }
                    viewModel.addFoodData(foodEntityList);
                }
            }
        });

        // Whatever the payload, this event closes the screen.
        LiveDataBus.get().with("FOOD_ENTITIES_ADD").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                finish();
            }
        });

        initView();
    }

    private void initView() {
        themeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        ViewUtil.changeDrawableColor1(binding.sureTv, themeColor);

        ImageLoad.setFullUrlImager(context, binding.foodImgView, viewModel.getImageUrl(), R.drawable.sticker_defualt_d);

        // Each ring gets its fixed colour and label once here; the percent and gram values are
        // filled in separately by updatePercentData on every refresh.
        updatePercentView(binding.mainNutriCarbs, 0xFFFFB13C, R.string.Carbohydrates);
        updatePercentView(binding.mainNutriProtein, 0xFF7DA9F8, R.string.Proteins);
        updatePercentView(binding.mainNutriFat, 0xFFFF7056, R.string.Fat);

        binding.backImg.setOnClickListener(v -> finish());
        binding.dateTypeTitleView.setOnClickListener(v -> showDateTypeDialog());
        binding.addFoodTv.setOnClickListener(v -> toAddFood());
        binding.sureTv.setOnClickListener(v -> toSubmitData());

        adapter = new AiIdentifyFoodAdapter(context, viewModel.getFoodList(), new AiIdentifyFoodAdapter.Opcallback() {
            @Override
            public void onDel(int pos) {
                viewModel.deleteFood(pos);
            }
        });
        binding.foodListRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.foodListRv.setAdapter(adapter);

        updateFoodDataView();
        updateTitleView();
    }

    private void updateTitleView() {
        // The stored date is a yyyy-MM-dd string, so it is turned into a timestamp and then a Date
        // before formatting, and the meal type's display name is appended.
        Date curDate = new Date(TimeUtil.getTimestamp(viewModel.getCurrentDate(), "yyyy-MM-dd"));
        binding.dateTitleTv.setText(TimeUtil.formatDateTime(curDate,TimeUtil.TIME_FORMAT_EN_3) + " " + FoodType.getValueName(context, viewModel.getFoodType()));
    }

    /**
     * Redraws everything derived from the food list: energy totals, the three macro rings and the
     * list rows; it assumes adapter has already been created.
     */
    private void updateFoodDataView() {
        updateKjUnitView();

        binding.caloriesTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(viewModel.getCalories()) + " Cal");
        binding.kjTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(viewModel.getKj()) + " kj");

        updatePercentData(binding.mainNutriCarbs, viewModel.getCarbsPercent(), viewModel.getCarbsValue());
        updatePercentData(binding.mainNutriProtein, viewModel.getProteinPercent(), viewModel.getProteinValue());
        updatePercentData(binding.mainNutriFat, viewModel.getFatPercent(), viewModel.getFatValue());

        adapter.addEntities(viewModel.getFoodList());
    }

    private void updatePercentView(ThreeMainNutriItemProgressItemBinding binding, @ColorInt int color, @StringRes int nameRes) {
        // 扇形弧的宽度
        binding.progressBar.setBarWidth(ViewUtil.dip2px(this, 6));
        // 设置画笔颜色
        binding.progressBar.setmBackagroundColor((color & 0xFFFFFF) | 0x19000000, color, false);
        binding.nutriItemValueTv.setTextColor(color);
        // A non-positive resource id leaves the label as it is in the layout.
        if (nameRes > 0) {
            binding.nutriItemNameTv.setText(nameRes);
        }
        // The width is only known after layout, so the resize is posted; setting height equal to
        // width makes the ring square, and a zero width leaves the size untouched.
        binding.progressBar.post(() -> {
            int layoutWith = binding.progressBar.getWidth();
            LogUtil.i(TAG, "progressBar width : " + layoutWith);
            if (layoutWith > 0) {
                ViewGroup.LayoutParams layoutParams = binding.progressBar.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = layoutWith;
                    binding.progressBar.setLayoutParams(layoutParams);
                }
            }
        });
    }

    private void updatePercentData(ThreeMainNutriItemProgressItemBinding binding, int percent, float gValue) {
        binding.progressBar.setPercent(percent);
        binding.nutriItemPercentTv.setText(percent + " %");
        binding.nutriItemValueTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(gValue) + " g");
    }

    private void updateKjUnitView() {
        // The kJ line is shown only when the saved calories unit preference is 1; otherwise only
        // the Cal value is visible.
        binding.kjTv.setVisibility(viewModel.isKjUnit() ? View.VISIBLE : View.GONE);
    }

    private void showDateTypeDialog() {
        // The dialog opens on the current date and meal type; a confirm only changes the title
        // here, and the foods themselves get the new date and type when submitData runs.
        ChangeFoodTypeDialog dialog = new ChangeFoodTypeDialog(context, viewModel.getCurrentDate(), viewModel.getFoodType(), new ChangeFoodTypeDialog.OpCallback() {
            @Override
            public void onConfirm(String curDate, FoodType foodType) {
                viewModel.setCurrentDate(curDate);
                viewModel.setFoodType(foodType);
                updateTitleView();
            }
        });
        dialog.show();
    }

    private void toAddFood() {
        // The meal type is passed as its enum ordinal, so the receiving screen depends on
        // FoodType's declaration order.
        NutriscaleFoodMainActivity.toActivity(this, viewModel.getFoodType().ordinal(),  viewModel.getCurrentDate(), 3, null);
    }

    private void toSubmitData() {
        // An empty list is never submitted, and the button stays enabled in that case.
        if (viewModel.getFoodList() == null || viewModel.getFoodList().isEmpty()) {
            return;
        }
        // Disabled before saving so repeated taps cannot submit the same list more than once;
        // nothing in this screen enables it again.
        binding.sureTv.setEnabled(false);
        viewModel.submitData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
