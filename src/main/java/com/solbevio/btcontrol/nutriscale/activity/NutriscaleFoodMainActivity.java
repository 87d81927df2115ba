/*
 * Shows the current role's own food list, with a centred placeholder when it is empty. It also
 * lets the user add, edit, pick or import foods. Each call to loadData, made in onCreate and in
 * every onResume, queries LocalFoodDBUtil on a worker thread and hands the rows to initView on the
 * UI thread. initView then applies the theme colour, switches between placeholder and list,
 * decides whether the import button shows, builds the adapter once and sets the click handlers.
 * The "LOCAL_FOOD_ENTITIES_UPDATE" bus channel updates one row when it receives a LocalFoodEntity
 * and reloads the whole list when it receives a Boolean.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.ActivityMyFoodListLayoutBinding;
import com.solbevio.btcontrol.nutriscale.adapter.LocalFoodAdapter;
import com.solbevio.btcontrol.nutriscale.bean.ImportFoodBean;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.LocalFoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dialog.ImportFoodDialog;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.db.LocalFoodDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.LocalFoodEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.LoadDialog;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 食物库
 */
public class NutriscaleFoodMainActivity extends SimpleActivity {

    private static final String TAG = "NutriscaleFoodMainActivity";
    /**
     * Boolean extra read in onCreate; when true, tapping a row returns that food instead of
     * opening it for editing.
     */
    public static final String KEY_IS_FROM_DEVICE = "KEY_IS_FROM_DEVICE";
    public static final String KEY_MODE = "mode";
    public static final String KEY_DATE = "date";
    public static final String KEY_TYPE = "type";
    public static final String KEY_UNIT_FILTERS = "unitFilters";
    public static final String KEY_TAB = "tab";
    private ActivityMyFoodListLayoutBinding binding;
    private Context context;
    private LoadDialog mLoadDialog;
    RoleInfo roleInfo;
    LocalFoodDataEngine localFoodDataEngine;
    List<LocalFoodEntity> localFoodEntities;
    /**
     * Counts loadData calls; a worker result is applied only if the number it captured still
     * equals this field, so only the newest load changes the screen.
     */
    private int loadGeneration;
    /**
     * Stays null until the first load that returns at least one row, and bus row updates are
     * ignored while it is null.
     */
    private LocalFoodAdapter localFoodAdapter;
    boolean isFromDevice = false;

    /**
     * Sets only the device flag, so none of the mode, date, type or filter extras are present.
     */
    public static void startActivity(Activity activity, boolean isFromDevice) {
        Intent intent=new Intent(activity, NutriscaleFoodMainActivity.class);
        intent.putExtra(KEY_IS_FROM_DEVICE,isFromDevice);
        activity.startActivity(intent);
    }

    /**
     * Opens the food picker for one meal: type is the FoodType ordinal, date is "yyyy-MM-dd",
     * mode says who asked (1 is picker mode), unitFilters limits the units offered (null for all).
     * A null activity launches nothing.
     */
    public static void toActivity(Activity activity, int type, String date, int mode, String[] unitFilters) {
        if (activity != null) {
            activity.startActivity(genIntent(activity, type, date, mode, unitFilters));
        }
    }

    /**
     * As toActivity, and tab is the NutriscaleFoodMainViewModel.Tab ordinal to open on.
     */
    public static void toActivityV2(Activity activity, int type, String date, int mode, String[] unitFilters, int tab) {
        if (activity != null) {
            Intent intent = genIntent(activity, type, date, mode, unitFilters);
            intent.putExtra(KEY_TAB, tab);
            activity.startActivity(intent);
        }
    }

    /**
     * Sets the mode, date and type extras every time, but adds the unit filter extra only when the
     * array is non-null.
     */
    private static Intent genIntent(Activity activity, int type, String date, int mode, String[] unitFilters) {
        Intent intent = new Intent(activity, NutriscaleFoodMainActivity.class);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_DATE, date);
        intent.putExtra(KEY_TYPE, type);
        if (unitFilters != null) {
            intent.putExtra(KEY_UNIT_FILTERS, unitFilters);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFoodListLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        this.context= this;
        this.roleInfo= DataEngine.getInstance(this).getCurRole();
        this.localFoodDataEngine = LocalFoodDataEngine.getInstance(context);
        this.isFromDevice=getIntent().getBooleanExtra(NutriscaleFoodMainActivity.KEY_IS_FROM_DEVICE,false);
        setContentView(binding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // Together with the onResume call, this starts two loads on first open, and only the
        // second one's result is applied.
        loadData();
        // Bound to this activity's lifecycle, so the observer receives bus values only while the
        // screen is active and is removed when it is destroyed.
        LiveDataBus.get().with("LOCAL_FOOD_ENTITIES_UPDATE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                if(o instanceof LocalFoodEntity){
                    LocalFoodEntity localFoodEntity= (LocalFoodEntity) o;
                    if(localFoodAdapter!=null){
                        // Looks for the row whose _id matches the incoming entity and notifies the
                        // adapter at that index, then returns.
                        int position=-1;
                        if(localFoodEntities!=null){
                            for(int i=0;i<localFoodEntities.size();i++){
                                if(localFoodEntities.get(i).get_id()==localFoodEntity.get_id()){
                                    position=i;
                                    localFoodAdapter.notifyData(position,localFoodEntity);
                                    return;
                                }
                            }
                        }
                        // Reached when no row matches or the list is null, and passes -1 as the
                        // position.
                        localFoodAdapter.notifyData(position,localFoodEntity);
                    }
                }else if(o instanceof Boolean){
                    LogUtil.i(TAG,"BEGIN TO reload");
                    dismissLoadDialog();
                    loadData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /***
     * 加载本地数据
     */
    private void loadData() {
        // Empties the previous list instance before the field points at a new empty list. The
        // field is later replaced again, on the UI thread, with the query result of the latest load.
        if(this.localFoodEntities!=null){
            this.localFoodEntities.clear();
        }
        this.localFoodEntities=new ArrayList<>();
        // Captured per call; for example, the onCreate load gets 1 and the onResume load gets 2.
        final int generation = ++loadGeneration;
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread and reads the role captured in onCreate.
                final List<LocalFoodEntity> entities = LocalFoodDBUtil.getInstance(context).getEntities(roleInfo.getAccount_id());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A load whose number is no longer the latest returns here. In the
                        // example, load 1 finishing after load 2 started changes nothing.
                        if(generation!=loadGeneration){
                            return;
                        }
                        localFoodEntities = entities;
                        // initView runs after every applied load, so it reassigns the listeners
                        // and checks the import button again each time.
                        initView();
                        // On the first non-empty load, initRecycleView has just built the adapter
                        // around this same list before it is notified.
                        if(localFoodAdapter!=null){
                            localFoodAdapter.notifyAllData(localFoodEntities);
                        }
                    }
                });
            }
        });
    }

    private void initView() {
        // The main blue skin colour is passed through the nutrition theme helper, and the result
        // tints the add and import controls.
        int themeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        ViewUtil.setBkDBColor(binding.addTv, themeColor);
        binding.importTv.setTextColor(themeColor);

        // refreshFoodView must run after localFoodEntities is replaced so that it sees the new row
        // count.
        refreshFoodView();
        checkShowImportBtn();
        initRecycleView();
        binding.backImg.setOnClickListener(v -> finish());
        binding.importTv.setOnClickListener(v -> {
            // Disabled while the import candidates are fetched, and enabled again at the end of
            // toShowImportDialog.
            binding.importTv.setEnabled(false);
            toShowImportDialog();
        });

        binding.addImg.setOnClickListener(v->{
            // Passes null here, whereas tapping a row passes the tapped entity.
            NutriscaleFoodAddActivity.startActivity(this,null);
        });
        binding.addTv.setOnClickListener(v->{
            NutriscaleFoodAddActivity.startActivity(this,null);
        });
    }

    private void refreshFoodView() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.foodLl.getLayoutParams();
        // A null or empty list centres the placeholder and hides the list; otherwise the list is
        // shown and pinned to the top.
        if (localFoodEntities == null || localFoodEntities.isEmpty()) {//缺省
            params.gravity = Gravity.CENTER;
            binding.emptyLl.setVisibility(View.VISIBLE);
            binding.foodDataLl.setVisibility(View.GONE);
        } else {//列表
            params.gravity=Gravity.TOP;
            binding.emptyLl.setVisibility(View.GONE);
            binding.foodDataLl.setVisibility(View.VISIBLE);
        }
        binding.foodLl.setLayoutParams(params);
    }

    private void checkShowImportBtn() {
        // The button shows only if the account has records in FoodDBUtil and the role has not been
        // marked as having imported. Once the import flag is set, the next load hides it.
        boolean needShowBtn= !FoodDBUtil.getInstance(getApplication()).getLastEntitiesByAccount(roleInfo.getAccount_id()).isEmpty()&&
                !localFoodDataEngine.getHasImportFoodState(roleInfo);
        LogUtil.i(TAG,"needShowBtn "+needShowBtn);
        if(needShowBtn){
            binding.importTv.setVisibility(View.VISIBLE);
        }else{
            binding.importTv.setVisibility(View.GONE);
        }
    }

    private void initRecycleView() {
        // The adapter is built at most once, and only when rows exist; later loads reuse it
        // through notifyAllData.
        if(localFoodEntities!=null&&!localFoodEntities.isEmpty()&&
                localFoodAdapter==null) {
            localFoodAdapter = new LocalFoodAdapter(context, localFoodEntities, new LocalFoodAdapter.Opcallback() {
                @Override
                public void onClick(LocalFoodEntity localFoodEntity) {
                    // In device mode the chosen food is posted on "LOCAL_FOOD_ENTITIES_SELECT" and
                    // this screen closes.
                    if(isFromDevice){
                        LiveDataBus.get().with("LOCAL_FOOD_ENTITIES_SELECT").postValue(localFoodEntity);
                        finish();
                    }else{
                        NutriscaleFoodAddActivity.startActivity(NutriscaleFoodMainActivity.this, localFoodEntity);
                    }
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.foodDataLl.setLayoutManager(linearLayoutManager);
            binding.foodDataLl.setAdapter(localFoodAdapter);
            binding.foodDataLl.setItemAnimator(null);
            binding.foodDataLl.setVerticalScrollBarEnabled(false);
        }
    }

    /****
     * 显示导入食物弹窗
     */
    private void toShowImportDialog() {
        // If the role has no unique foods to offer, no dialog opens, and the button is still
        // enabled again below.
        List<ImportFoodBean> entities = FoodDataEngine.getInstance(context).getUniqueFoodBeans(roleInfo);
        if(!entities.isEmpty()){
            new ImportFoodDialog(this, entities, new ImportFoodDialog.OnchangeCallback() {
                @Override
                public void onConfirm(List<FoodEntity> foodEntities) {
                    toSubmitImportData(foodEntities);
                }
            }).show();
        }
        // Runs right after show() returns, because the dialog does not wait for the user's choice.
        binding.importTv.setEnabled(true);
    }

    /***
     * 显示loading
     */
    private void showLoadDialog() {
        // Reuses the existing dialog until dismissLoadDialog clears the field, after which the
        // next call creates a new one.
        if (mLoadDialog == null) {
            mLoadDialog = LoadDialog.getShowDialog(context);
        }
        mLoadDialog.show();
    }

    /***
     * 关闭页面loading
     */
    private void dismissLoadDialog() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }

    private void toSubmitImportData(List<FoodEntity> foodEntities) {
        // Null or empty selections return before the loading dialog is shown.
        if(foodEntities==null||foodEntities.isEmpty()){
            return;
        }
        showLoadDialog();
        // This local list is separate from the field of the same name, so the displayed rows are
        // not touched here.
        List<LocalFoodEntity> localFoodEntities=new ArrayList<>();
        for(FoodEntity entity:foodEntities){
            // Copies account, name, quantity, unit, calories, carbohydrate, fat, protein and image
            // from each source food, and stamps the current date-time in both time slots.
            LocalFoodEntity localFoodEntity=new LocalFoodEntity(0L,0L,entity.getAccountId(),entity.getName(),entity.getQuantity()
                ,entity.getUnit(),entity.getCalory(),entity.getCarbohydrate(),entity.getFat(),entity.getProtein()
            ,entity.getImg(), TimeUtil.getCurDateAndTime(),TimeUtil.getCurDateAndTime(),0);
            localFoodEntities.add(localFoodEntity);
        }
        localFoodDataEngine.createLocalFoodData(localFoodEntities);
        // The import flag is set right after the create call, so the import button is hidden from
        // the next load on.
        localFoodDataEngine.setHasImportFoodState(roleInfo,true);
    }
}
