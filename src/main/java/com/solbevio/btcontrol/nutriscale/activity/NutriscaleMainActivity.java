/*
 * Shows one day's diet record for the current role. A background load reads stored food entries,
 * keeps those dated on the selected day and groups them by meal type; the page is then rebuilt on
 * the UI thread. The rebuild draws a week strip of daily target progress, the day's calories
 * against a target, three nutrient bars, and one card per meal group. Each row in a card can be
 * swiped open to delete or tapped to edit in a dialog. Bus events and date picks trigger reloads,
 * and the edit dialog's photo request comes back through onActivityResult as a camera capture or a
 * cropped gallery pick.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.clipimage.ClipImageActivity;
import com.solbevio.btcontrol.databinding.ActivityNutriscaleMainBinding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodGroup;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dialog.CalendarDialog;
import com.solbevio.btcontrol.nutriscale.dialog.FoodEditDialog;
import com.solbevio.btcontrol.nutriscale.dialog.SelectFoodTypeDialog;
import com.solbevio.btcontrol.nutriscale.dialog.SelectPhotoTypeDialog;
import com.solbevio.btcontrol.nutriscale.utils.CameraHelp;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btcontrol.widget.dialog.GuideDialog;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.waterdrink.model.DayTargetProgressInfo;
import com.solbevio.waterdrink.view.WaterTargetCircleProgressBar;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class NutriscaleMainActivity extends SimpleActivity implements GuideDialog.OnNextViewListener {

    private static final String TAG = "NutriscaleMainActivity";
    private Context context;
    /**
     * Every stored entry for the role, from the date of Date(0) through today; it is re-read only
     * when loadData is asked to update or finds it empty.
     */
    private List<FoodEntity> allList = new ArrayList<>();
    /**
     * Entries of currentDate only, in allList order; delete and edit read it by each group item's
     * parent index at click time, so rows and this list come from the same load.
     */
    private List<FoodEntity> currentList = new ArrayList<>();
    /**
     * Groups built by getGroupList from currentList; each becomes one card in dataViewLl.
     */
    private List<FoodGroup> currentGroupList = new ArrayList<>();
    private Date currentDate = new Date();//默认当天时间
    /**
     * Text, bar and ring color used wherever a value goes above its target.
     */
    int overTargetColor = 0xFFF75757;
    /**
     * One entry per cell of the week strip, replaced on the UI thread after each load.
     */
    private List<DayTargetProgressInfo> mTargetProgressOfWeek = new LinkedList<>();
    private FoodEditDialog foodEditDialog;
    /**
     * Derived once in onCreate from the skin's main color; the alpha-tinted variants below keep
     * its RGB and replace only its alpha byte.
     */
    private int themeColor;//主题颜色
    private ActivityNutriscaleMainBinding binding;
    /**
     * Only tested for null before handling gallery and crop results; the picture itself is passed
     * by fileName.
     */
    private Uri imageUri = Uri.fromFile(new File(FileUtil.PATH_PICTURE, FileUtil.PICTURE_TMP_IMAGE_NAME));
    private GuideDialog mGuideDialog;
    private FoodDataEngine mFoodDataEngine;
    private RoleInfo roleInfo;
    private SelectFoodTypeDialog selectFoodTypeDialog;
    private SelectPhotoTypeDialog selectPhotoTypeDialog;
    private CameraHelp cameraHelp;
    /**
     * Temporary camera capture made by createImageFile, later read and deleted by
     * compressAndSaveImage.
     */
    private File photoFile;
    /**
     * Name of the final picture inside FileUtil.PATH_PICTURE, set per capture or gallery pick and
     * handed to the edit dialog.
     */
    private String fileName;
    /**
     * The 100 by 100 scaled capture written under fileName.
     */
    private Bitmap compressedBitmap;

    /**
     * Opens the diet main page; it reads no extras. A null activity starts nothing.
     */
    public static void toActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NutriscaleMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent because the root becomes the content view on the next lines.
        binding = ActivityNutriscaleMainBinding.inflate(LayoutInflater.from(this), null, false);
        context = this;
        setContentView(binding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        mFoodDataEngine = FoodDataEngine.getInstance(context);
        roleInfo = DataEngine.getInstance(context).getCurRole();
        cameraHelp = new CameraHelp(this);
        themeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor(
                "main_color_blue"));
        // Runs after the engine, role and theme color are set, because the background load reads
        // roleInfo and the UI rebuild reads themeColor; true forces allList to be re-read.
        loadData(true);


        // Observers are tied to this activity's lifecycle; changes to entries or to targets both
        // trigger a full re-read.
        LiveDataBus.get().with("FOOD_ENTITIES_UPDATE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                loadData(true);
            }
        });
        LiveDataBus.get().with("FOOD_ENTITIES_TARGET_UPDATE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                loadData(true);
            }
        });
        // Local food updates only refresh the import status of an open edit dialog and do not
        // reload the page.
        LiveDataBus.get().with("LOCAL_FOOD_ENTITIES_UPDATE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                if (foodEditDialog != null && foodEditDialog.isShowing()) {
                    foodEditDialog.refreshImportStatus();
                }
            }
        });
    }

    /**
     * 从数据库获取数据
     */
    private void loadData(Boolean isUpdateList) {
        // Database work runs on a ThreadUtil worker; results are posted back with runOnUiThread.
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "begin loadData");
                // Re-reads the full range when asked or when nothing is cached. A date change
                // passes false, so only the day filter and the week progress are redone from the
                // cached list.
                if ((allList != null && allList.isEmpty()) || isUpdateList) {
                    if (!allList.isEmpty()) {
                        allList.clear();
                    }
                    allList = FoodDBUtil.getInstance(getApplication()).getEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), TimeUtil.formatDateTime(new Date(0), "yyyy-MM-dd"), TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd"));
                }
                LogUtil.i(TAG, "size: " + allList.size());

                // Week strip progress is fetched for currentDate on the same worker thread.
                List<DayTargetProgressInfo> dayTargetProgressInfos = mFoodDataEngine.getThisWeekTargetProgressInfos(currentDate,roleInfo);

                List<FoodEntity> foodEntities = new ArrayList<>();
                if (allList != null && !allList.isEmpty()) {
                    for (FoodEntity foodEntity : allList) {
                        // Each entry's yyyy-MM-dd date is parsed to a timestamp and compared with
                        // currentDate by calendar day.
                        if (TimeUtil.isSameDay(currentDate, new Date(TimeUtil.getTimestamp(foodEntity.getDate(), "yyyy-MM-dd")))) {
                            foodEntities.add(foodEntity);
                        }
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // currentList and its groups are replaced here on the UI thread, just
                        // before initViews redraws from them.
                        mTargetProgressOfWeek = dayTargetProgressInfos;
                        if (currentList != null) {
                            currentList.clear();
                        }
                        if (currentGroupList != null) {
                            currentGroupList.clear();
                        }
                        currentList = foodEntities;
                        currentGroupList = mFoodDataEngine.getGroupList(currentList);
                        initViews();
                    }
                });
            }
        });
    }

    /**
     * initViews runs after every load, so the guide is shown only while the stored step flag is
     * false and no guide is already on screen. It starts at the breakfast step with a count of 4,
     * and later steps come back through onNextView.
     */
    private void initGuideDialog() {
        boolean done = PrefsUtil.getInstance(context).getFoodGuideRecordStep();
        if (!done && (mGuideDialog == null || !mGuideDialog.isShowing())) {
            mGuideDialog = new GuideDialog(this, GuideDialog.GuideTyep.FOOD_BREAKFAST.name(), 4);
            mGuideDialog.show();
            mGuideDialog.setOnListener(this);
            mGuideDialog.onInitNextView();
        }
    }

    /**
     * Called after each load: sets the header, buttons and listeners again, then empties the list
     * area or draws the groups, and ends with the week strip and totals.
     */
    private void initViews() {
        initGuideDialog();
        binding.backImg.setOnClickListener(v -> finish());
        binding.settingBt.setOnClickListener(v -> context.startActivity(new Intent(context, NutriscaleSettingActivity.class)));
        binding.trendBt.setOnClickListener(v -> context.startActivity(new Intent(context, NutriscaleTrendActivity.class)));

        if (roleInfo != null) {
            binding.userNameTv.setText(roleInfo.getNickname());
        }
        // The scale button appears only when the engine reports a food scale bound to this role.
        if (mFoodDataEngine.getBoundFoodScale(roleInfo) == null) {
            binding.foodScale.setVisibility(View.GONE);
        } else {
            binding.foodScale.setVisibility(View.VISIBLE);
        }
        // Keeps the theme's RGB and sets alpha to 0x26 (38 of 255, about 15%) for the four meal
        // buttons; for example, 0xFF3A7BFF becomes 0x263A7BFF. The scale button uses the opaque
        // theme color.
        ViewUtil.setBkDBColor(binding.foodZao, 0x26000000 | (0xFFFFFF & themeColor));
        ViewUtil.setBkDBColor(binding.foodWu, 0x26000000 | (0xFFFFFF & themeColor));
        ViewUtil.setBkDBColor(binding.foodWan, 0x26000000 | (0xFFFFFF & themeColor));
        ViewUtil.setBkDBColor(binding.foodPlus, 0x26000000 | (0xFFFFFF & themeColor));
        ViewUtil.setBkDBColor(binding.foodScale, themeColor);

        // Meal buttons pass meal indexes 0 to 3 with false; the scale button passes 0 with true.
        // currentDate is read at click time as yyyy-MM-dd, so new food goes to the day on screen.
        binding.foodZao.setOnClickListener(v -> NutriscaleAddActivity.toActivity(this, 0, false, TimeUtil.formatDateTime(currentDate, "yyyy-MM-dd")));
        binding.foodWu.setOnClickListener(v -> NutriscaleAddActivity.toActivity(this, 1, false, TimeUtil.formatDateTime(currentDate, "yyyy-MM-dd")));
        binding.foodWan.setOnClickListener(v -> NutriscaleAddActivity.toActivity(this, 2, false, TimeUtil.formatDateTime(currentDate, "yyyy-MM-dd")));
        binding.foodPlus.setOnClickListener(v -> NutriscaleAddActivity.toActivity(this, 3, false, TimeUtil.formatDateTime(currentDate, "yyyy-MM-dd")));
        binding.foodScale.setOnClickListener(v -> NutriscaleAddActivity.toActivity(this, 0, true, TimeUtil.formatDateTime(currentDate, "yyyy-MM-dd")));

        // With no entries, the group views are also removed so stale cards from an earlier day do
        // not remain.
        if (currentList == null || currentList.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.dataViewLl.setVisibility(View.GONE);
            binding.dataViewLl.removeAllViews();
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.dataViewLl.setVisibility(View.VISIBLE);
            bindItemView(binding.dataViewLl, currentGroupList);
        }

        binding.timeTv.setText(TimeUtil.formatDateTime(currentDate, TimeUtil.TIME_FORMAT_EN_10));
        // A confirmed calendar date is taken as is and reloaded without re-reading the database;
        // unlike a day cell tap, no same-day or future check is made.
        binding.titleTimeView.setOnClickListener(v -> new CalendarDialog(context, currentDate, new CalendarDialog.OpCallback() {
            @Override
            public void onConfirm(Date date) {
                currentDate = date;
                loadData(false);
            }
        }));
        updateWeekCalendarView();
    }

    /**
     * Redraws the week strip, then sums the day's entries and picks a calorie target to color the
     * total, the nutrient bars and the goal ring. A null week list returns before the totals,
     * leaving them as they were.
     */
    private void updateWeekCalendarView() {
        //更新周日历
        binding.calendarWeekView.calendarWeekView.removeAllViews();
        if (mTargetProgressOfWeek == null) {
            return;
        }

        //选中日背景色与日进度条背景色
        int tc = 0x19000000 | (0xFFFFFF & themeColor);
        // tbc uses alpha 0x1E (30 of 255) for each day ring's background; tc above uses 0x19 (25)
        // for the selected day's cell.
        int tbc = 0x1E000000 | (0xFFFFFF & themeColor);
        //waterBkColor
        int wbc = 0x26000000 | (0xFFFFFF & themeColor);

        // One day cell per week entry, in list order.
        for (int i = 0; i < mTargetProgressOfWeek.size(); i++) {
            DayTargetProgressInfo dayTargetProgressInfo = null;
            if (i < mTargetProgressOfWeek.size()) {
                dayTargetProgressInfo = mTargetProgressOfWeek.get(i);
            }
            addDayView(binding.calendarWeekView.calendarWeekView, dayTargetProgressInfo, themeColor, tc, tbc);
        }


        // Calories are summed as a long, while grams of carbohydrate, protein and fat are summed
        // as floats.
        long currentValue = 0;
        float protein = 0, carbohydrate = 0, fat = 0;
        for (int i = 0; i < currentList.size(); i++) {
            currentValue += currentList.get(i).getCalory();
            carbohydrate += currentList.get(i).getCarbohydrate();
            protein += currentList.get(i).getProtein();
            fat += currentList.get(i).getFat();
        }
        //计算热量目标
        boolean caloriesTargetCustom = mFoodDataEngine.getCaloriesTargetCustom(roleInfo);
        int caloriesTarget = (int) mFoodDataEngine.getCaloriesTarget(roleInfo);
        int recommendCalories = mFoodDataEngine.getRecommendCalories(roleInfo);
        // For today, a custom or non-zero stored target is kept, otherwise the recommended value
        // is used. For another day, the first entry's stored target wins, so the day shows the
        // goal saved with it; a day without entries falls back as today does. Example: stored 0,
        // not custom, recommended 1800 gives 1800.
        if (TimeUtil.isSameDay(currentDate, new Date())) {
            if (caloriesTargetCustom || caloriesTarget != 0) {

            } else {
                caloriesTarget = recommendCalories;
            }
        } else {
            if (currentList != null && currentList.size() > 0) {
                caloriesTarget = (int) (currentList.get(0).getTargetValue());
            } else {
                if (caloriesTargetCustom || caloriesTarget != 0) {

                } else {
                    caloriesTarget = recommendCalories;
                }
            }
        }


        // With no intake, the no_record string is shown at 18 in a translucent grey; otherwise the
        // total is shown at 40, in the over-target color when above the target.
        binding.currentValueTv.setText((currentValue > 0 ? currentValue + "" : context.getString(R.string.no_record)));
        binding.currentValueTv.setTextColor((currentValue > 0 ? (currentValue > caloriesTarget ? overTargetColor : themeColor) : 0x401D1D1F));
        binding.currentValueTv.setTextSize(currentValue > 0 ? 40 : 18f);
        binding.carbValueTv.setText(carbohydrate + "g");
        binding.proteinValueTv.setText(protein + "g");
        binding.fatValueTv.setText(fat + "g");

        // The list is read as carbohydrate, fat and protein at indexes 0, 1 and 2. A standard of
        // zero or less becomes 1 so the ratios below stay finite.
        List<Float> standard = FoodDataEngine.getThreeNrStandard(caloriesTarget, PrefsUtil.getInstance(context).getThreeNrStandard());
        float carbohydrate_standard = standard.get(0) > 0 ? standard.get(0) : 1f;
        float fat_standard = standard.get(1) > 0 ? standard.get(1) : 1f;
        float protein_standard = standard.get(2) > 0 ? standard.get(2) : 1f;

        // Percent of the standard, capped at 100. For example, 150 g of a 200 g standard gives 75,
        // while 250 g gives 100 and the over-target color because 250 > 200.
        int progress0 = Math.min((int) (100 * (carbohydrate / carbohydrate_standard)), 100);
        int progress1 = Math.min((int) (100 * (protein / protein_standard)), 100);
        int progress2 = Math.min((int) (100 * (fat / fat_standard)), 100);
        updateThreeProgressView(binding.carbProgress, carbohydrate > carbohydrate_standard ? overTargetColor : themeColor, progress0);
        updateThreeProgressView(binding.proteinProgress, protein > protein_standard ? overTargetColor : themeColor, progress1);
        updateThreeProgressView(binding.fatProgress, fat > fat_standard ? overTargetColor : themeColor, progress2);


        if (caloriesTarget > 0) {
            binding.targetValueTv.setText(context.getString(R.string.goal) + ": " + caloriesTarget + " kcal");
        } else {
            binding.targetValueTv.setText(context.getString(R.string.goal) + ": -- kcal");
        }
        //超出目标时使用超标颜色
        binding.goalProgressBar.setmBackagroundColor(wbc, (caloriesTarget > 0 && currentValue > caloriesTarget) ? overTargetColor : themeColor, false);
        if (caloriesTarget > 0) {
            // Percent of target: 2100 kcal against 1800 gives 2100 / 18.0, about 116.7, and the
            // ring uses the over-target color. With no target, any intake shows a full ring.
            binding.goalProgressBar.setPercent((float) (currentValue / (caloriesTarget * 0.01)));
        } else {
            binding.goalProgressBar.setPercent(currentValue > 0 ? 100 : 0f);
        }
    }


    private void updateThreeProgressView(ProgressBar pb, int pc, int progress) {
        // Only the layer with id progress is tinted, with SRC_IN, so the track keeps its color;
        // the bar's drawable must be a LayerDrawable holding that layer.
        LayerDrawable drawable = (LayerDrawable) pb.getProgressDrawable();
        drawable.findDrawableByLayerId(R.id.progress).setColorFilter(pc, PorterDuff.Mode.SRC_IN);
        pb.setProgress(progress);
    }


    /**
     * 周历添加日的View
     *
     * @param parentLayout     添加到的View
     * @param targetProgress   进度模型
     * @param themeColor       主色（这里是BarColor）
     * @param tintColor        选中日的背景色
     * @param targetProgressBK 日进度条背景色
     */
    private void addDayView(LinearLayout parentLayout, DayTargetProgressInfo targetProgress, int themeColor, int tintColor, int targetProgressBK) {
        View dayView = LayoutInflater.from(this).inflate(com.solbevio.waterdrink.R.layout.water_calendar_week_day_item, parentLayout, false);
        // Width 0 with weight 1 gives every day cell an equal share of the strip.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        dayView.setLayoutParams(layoutParams);

        TextView dayTv = dayView.findViewById(com.solbevio.waterdrink.R.id.day_tv);
        WaterTargetCircleProgressBar progressBar = dayView.findViewById(com.solbevio.waterdrink.R.id.progress_bar);
        // A null info shows blank day text, no selection and zero progress.
        dayTv.setText(targetProgress != null ? TimeUtil.formatDateTime(targetProgress.getDate(), "dd") : "");
        boolean isSelect = false;
        if (targetProgress != null) {
            isSelect = TimeUtil.isSameDay(currentDate, targetProgress.getDate());
        }
        dayTv.setTextColor(isSelect ? themeColor : 0xFFD2D2D2);
        // The selected day gets the cell background, tinted with tintColor; other days have no
        // background.
        if (isSelect) {
            dayView.setBackgroundResource(com.solbevio.waterdrink.R.drawable.water_calendar_week_day_item_bk);
            bindWaterColorToBkD(dayView, tintColor);
        } else {
            dayView.setBackground(null);
        }
        float progress = 0;
        if (targetProgress != null) {
            progress = targetProgress.getProgress();
        }
        progressBar.setProgress(progress);
        // A day over 100 percent draws its ring in the over-target color.
        progressBar.setBarColor(progress > 100 ? overTargetColor : themeColor);
        progressBar.setBkColor(targetProgressBK);
        parentLayout.addView(dayView);
        //点击进行日历联动
        dayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only days up to the present respond to taps; changeCurrentDate also skips the
                // day already shown.
                if (targetProgress != null && targetProgress.getDate() != null && targetProgress.getDate().getTime() <= new Date().getTime()) {
                    changeCurrentDate(targetProgress.getDate());
                }
            }
        });
    }


    private static void bindWaterColorToBkD(View view, int color) {
        Drawable drawable = view.getBackground();
        // The color is applied only when the background is a GradientDrawable; any other
        // background is left unchanged.
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(color);
        }
    }


    /**
     * 改变日期
     *
     * @param date
     */
    private void changeCurrentDate(Date date) {
        // Null or same-day dates return early, so tapping the selected day causes no reload.
        if (date == null || TimeUtil.isSameDay(date, currentDate)) return;
        currentDate = date;
        loadData(false);
    }


    /**
     * 添加饮食项
     *
     * @param foodGroupList
     */
    private void bindItemView(View view, List<FoodGroup> foodGroupList) {
        // Clears and rebuilds every card in binding.dataViewLl, one per group, in group order.
        binding.dataViewLl.removeAllViews();
        for (int i = 0; i < foodGroupList.size(); i++) {
            View itemview = LayoutInflater.from(context).inflate(R.layout.nutriscale_main_food_layout, binding.dataViewLl, false);
            // Cards fill the width and are separated by a 10 dp bottom margin.
            itemview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) itemview.getLayoutParams()).setMargins(0, 0, 0, ViewUtil.dip2px(context, 10));
            FoodGroup foodGroup = foodGroupList.get(i);
            ImageView diet_type_icon = itemview.findViewById(R.id.diet_type_icon);//类型图标
            diet_type_icon.setImageResource(FoodType.getValueIcon(context, foodGroup.getFoodType()));
            TextView diet_name_tv = itemview.findViewById(R.id.diet_name_tv);//类型名称
            TextView total_calories_tv = itemview.findViewById(R.id.total_calories_tv);//总热量
            // Group total is the sum of its items' calories, shown in the theme color.
            long sum = 0;
            for (int j = 0; j < foodGroup.getList().size(); j++) {
                sum = sum + foodGroup.getList().get(j).getCalory();
            }
            diet_name_tv.setText(FoodType.getValueName(context, foodGroupList.get(i).getFoodType()));
            total_calories_tv.setTextColor(themeColor);
            total_calories_tv.setText(sum + " kcal");
            //解析子项
            bindDetailItemView(itemview, foodGroupList.get(i).getList());
            //添加类型项目
            binding.dataViewLl.addView(itemview.getRootView());
        }
    }

    /**
     * 解析子项
     *
     * @param itemview
     * @param list
     */
    private void bindDetailItemView(View itemview, List<FoodGroup.FoodGroupItem> list) {
        LinearLayout detail_ll = itemview.findViewById(R.id.detail_ll);
        detail_ll.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View detailview = LayoutInflater.from(context).inflate(R.layout.nutriscale_main_food_detail, detail_ll, false);
            detailview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FoodGroup.FoodGroupItem item = list.get(i);
            // parentIndex points into currentList; delete and edit both read currentList with it
            // when clicked.
            final int parentIndex = item.getParentIndex();
            ImageView food_thumb_icon = detailview.findViewById(R.id.food_thumb_icon);
            ImageView swipe_delete_icon = detailview.findViewById(R.id.swipe_delete_icon);
            ImageView delelt_iv = detailview.findViewById(R.id.delelt_iv);
            TextView content_text = detailview.findViewById(R.id.content_text);
            TextView weight_text = detailview.findViewById(R.id.weight_text);
            TextView calories_text = detailview.findViewById(R.id.calories_text);
            LinearLayout food_info_item = detailview.findViewById(R.id.food_info_item);
            SwipeLayout swipe_layout = detailview.findViewById(R.id.itemLayout);
            // Thumbnail is loaded from the item's local image with food_default_icon and an 8f
            // corner transform.
            ImageLoad.setLocalImage(context, food_thumb_icon, item.getImg(), R.mipmap.food_default_icon, new CornerTransform(context, 8f));
            content_text.setText(item.getName());
            weight_text.setText(item.getQuantity() + item.getUnit());
            calories_text.setText(item.getCalory() + " kcal");
            //swipelayout配置
            swipe_layout.addSwipeListener(new SimpleSwipeListener() {
                // The row's own delete icon hides while the swipe menu opens or is open, and
                // returns once it is fully closed.
                @Override
                public void onOpen(SwipeLayout layout) {
                    super.onOpen(layout);
                    delelt_iv.setVisibility(View.GONE);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                    super.onStartClose(layout);
                }

                @Override
                public void onStartOpen(SwipeLayout layout) {
                    super.onStartOpen(layout);
                    delelt_iv.setVisibility(View.GONE);
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    super.onClose(layout);
                    delelt_iv.setVisibility(View.VISIBLE);
                }
            });
            //实际的删除动作
            swipe_delete_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion only calls the engine; the page changes on a later loadData, such
                    // as one started by a bus event.
                    FoodDataEngine.getInstance(context).deleteFoodData(currentList.get(parentIndex));
                }
            });
            //实际的开启动作
            delelt_iv.setOnClickListener(v -> {
                // Tapping the small delete icon hides it and opens the swipe menu with animation,
                // exposing the real delete action.
                delelt_iv.setVisibility(View.GONE);
                swipe_layout.open(true);
            });
            //点击跳去食物编辑界面
            food_info_item.setOnClickListener(v -> {
                // Taps are ignored while an edit dialog is open, so at most one dialog and one
                // current callback exist.
                if (foodEditDialog != null && foodEditDialog.isShowing()) {
                    return;
                }
                if (updateCallback != null) {
                    updateCallback = null;
                }
                updateCallback = new FoodEditDialog.OpCallback() {
                    @Override
                    public void onConfirm(FoodEntity entity) {
                        // The edited entity goes straight to the engine's update.
                        mFoodDataEngine.updateFoodData(entity);
                    }

                    @Override
                    public void onImgSelect() {
                        toSelectPhoto();
                    }

                    @Override
                    public void onTypeChange() {
                        toShowTypeDialog();
                    }
                };
                // The dialog edits the entry at parentIndex; type and photo requests route through
                // the two dialogs below.
                foodEditDialog = new FoodEditDialog(context, currentList.get(parentIndex), updateCallback);
                foodEditDialog.showDialog();
            });

            detail_ll.addView(detailview.getRootView());
        }
    }

    private FoodEditDialog.OpCallback updateCallback;


    private void toShowTypeDialog() {
        // The type dialog is built once and reused; a selection writes the type's value into the
        // current edit dialog.
        if (null == selectFoodTypeDialog) {
            selectFoodTypeDialog = new SelectFoodTypeDialog(context, new SelectFoodTypeDialog.OpCallback() {
                @Override
                public void onSelect(FoodType foodType) {
                    if (foodEditDialog != null) {
                        foodEditDialog.setType(FoodType.getValue(context, foodType));
                    }
                }
            });
        }
        if (!selectFoodTypeDialog.isShowing()) {
            selectFoodTypeDialog.show();
        }
    }

    private void toSelectPhoto() {
        // The photo dialog is built once; "0" means camera and any other value opens the gallery
        // with request code 0.
        if (null == selectPhotoTypeDialog) {
            selectPhotoTypeDialog = new SelectPhotoTypeDialog(context, new SelectPhotoTypeDialog.OpCallback() {
                @Override
                public void onSelect(String type) {
                    if (type.equals("0")) {//相机
                        try {
                            // If the temp file cannot be created, the error is logged and no
                            // capture starts.
                            photoFile = createImageFile();
                        } catch (IOException e) {
                            LogUtil.e(TAG, "Error occurred while creating the file." + e.toString());
                            return;
                        }
                        // The capture target is exposed through FileUtil.getUriForFile;
                        // onActivityResult compresses photoFile under request code 1.
                        Uri photoURI = FileUtil.getUriForFile(context, photoFile);
                        cameraHelp.startCapture(photoURI);
                    } else {//相册
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                        intent.setType("image/*");
                        startActivityForResult(intent, 0);
                    }
                }
            });
        }
        if (!selectPhotoTypeDialog.isShowing()) {
            selectPhotoTypeDialog.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 通过uri获取图片
     *
     * @param uri
     * @param contentResolver
     * @return
     */
    public static Bitmap getBitmapFromUri(Uri uri, ContentResolver contentResolver) {
        try {
            // Decodes the full image through MediaStore; any exception prints a stack trace and
            // returns null.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Decodes the capture and scales it to exactly 100 by 100 pixels whatever its aspect ratio. It
     * then writes a JPEG under fileName, recycles the original, deletes the temp file and passes
     * fileName to the edit dialog. Any exception, including a failed decode, is logged and skips
     * the remaining steps.
     */
    private void compressAndSaveImage(File file) {
        try {
            // Compress the image before saving it to the file
            Bitmap originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // 在这里执行图像压缩操作，将originalBitmap压缩为100x100的图像
            int newWidth = 100; // 新图像的宽度
            int newHeight = 100; // 新图像的高度
            compressedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);

            // Save the modified bitmap to a file
            saveBitmapToFile(compressedBitmap);

            // Release any resources associated with the bitmap
            originalBitmap.recycle();
            // Delete the original photoFile
            photoFile.delete();

            if (foodEditDialog != null) {
                foodEditDialog.setImg(fileName);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error compressing and saving image." + e.toString());
        }
    }

    /**
     * Sets fileName to food_<millis>.jpg for the final picture. The returned temp file is named by
     * createTempFile, which adds random characters after the prefix, so the capture and the scaled
     * copy end up in different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        long currentTimeMillis = System.currentTimeMillis();
        fileName = "food_" + currentTimeMillis + ".jpg";
        // Ensure that the directory exists
        File directory = new File(FileUtil.PATH_PICTURE);
        // Creates the picture directory when missing, before the temp file is placed in it.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        LogUtil.i(TAG, "createImageFile fileName:" + fileName);
        return File.createTempFile("food_" + currentTimeMillis, ".jpg", directory);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to PATH_PICTURE/fileName; try-with-resources closes
     * the stream, and IO errors are only logged.
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        File file = new File(FileUtil.PATH_PICTURE, fileName);
        LogUtil.i(TAG, "saveBitmapToFile fileName:" + fileName);
        try (OutputStream fileOutputStream = new FileOutputStream(file)) {
            // Compress the bitmap into the file
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (IOException e) {
            LogUtil.e(TAG, "Error saving bitmap to file." + e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0://相册
                    if (imageUri != null) {
                        // Gallery path: decode the pick, compress it, save it to the external
                        // cache under a new fileName, recycle the original, then open a square,
                        // non-circular cropper.
                        Uri chosenImageUri = data.getData();
                        Bitmap chosenImage = getBitmapFromUri(chosenImageUri, context.getContentResolver());
                        if (chosenImage == null) {
                            break;
                        }
                        Bitmap comp = ImageUtil.comp(chosenImage);//压缩图片
                        // 保存bitmap至本地
                        String filePath = FileUtil.PATH_PICTURE;
                        File dir = new File(filePath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        fileName = "food_" + System.currentTimeMillis() + ".jpg";
                        // requireNonNull throws when no external cache directory is available.
                        String path = Objects.requireNonNull(context.getExternalCacheDir()).getPath();
                        LogUtil.i(TAG, "filePath:" + filePath + "fileName" + fileName);
                        ImageUtil.savePhotoToSDCard(comp, path, fileName);
                        if (chosenImage != null && !chosenImage.isRecycled()) {
                            chosenImage.recycle();
                        }
                        //进去裁剪界面
                        ClipImageActivity.ClipOptions options = ClipImageActivity.prepare()
                                .aspectX(1)
                                .aspectY(1)
                                .isCircle(false);
                        String inputFilePath = new File(path, fileName).getPath();
                        // The directory and name are joined without a separator, so PATH_PICTURE
                        // must end with one for the crop output to land inside it.
                        String outputFilePath = filePath + fileName;
                        options.inputPath(inputFilePath)
                                .outputPath(outputFilePath)
                                .startForResult((Activity) context, 2);
                    }
                    break;
                case 1:
                    if (photoFile != null) {
                        compressAndSaveImage(photoFile);
                    }
                    break;
                case 2:                       //裁剪界面的回调
                    // Crop result: the edit dialog receives fileName, the same name used for the
                    // crop output path.
                    if (imageUri != null) {
                        if (foodEditDialog != null) {
                            foodEditDialog.setImg(fileName);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onNextView(String type) {
        // Maps a guide step name to its meal button, defaulting to breakfast for null or unknown
        // names. A non-empty name moves the guide to that view, while an empty or null name
        // dismisses it.
        View view;
        view = binding.foodZao;
        if (type != null) {
            if (type.equals(GuideDialog.GuideTyep.FOOD_BREAKFAST.name())) {
                view = binding.foodZao;
            } else if (type.equals(GuideDialog.GuideTyep.FOOD_LUNCH.name())) {
                view = binding.foodWu;
            } else if (type.equals(GuideDialog.GuideTyep.FOOD_DINNER.name())) {
                view = binding.foodWan;
            } else if (type.equals(GuideDialog.GuideTyep.FOOD_SNACKS.name())) {
                view = binding.foodPlus;
            }
        }
        LogUtil.i(TAG, view.toString());
        LogUtil.i(TAG, type);
        if (mGuideDialog != null) {
            if (!TextUtils.isEmpty(type) && view != null) {
                mGuideDialog.setOnNextView(view, type);
            } else {
                mGuideDialog.dismiss();
            }
        }
    }

}
