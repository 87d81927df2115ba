/*
 * Lets the current role pick either the recommended daily calorie target or a typed custom one.
 * Each change is saved at once through FoodDataEngine. onCreate reads the saved target and the
 * recommended value, and initViews fills the texts, tints both check icons and wires the two rows
 * and the text field. refreshTypeView reads the custom flag back from storage, so isCustom always
 * matches what was last saved. When the screen is destroyed, updateFoodTargetData is called for
 * the role.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.ActivityNutriscaleTargetBinding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.mode.RoleInfo;
import com.example.lib_skin.SkinManager;

/**
 * 目标设置页
 */
public class NutriscaleTargetActivity extends SimpleActivity{

    private static final String TAG = "NutriscaleTargetActivity";
    private ActivityNutriscaleTargetBinding binding;
    private Context context;
    /**
     * Set only by refreshTypeView from the stored flag, never directly.
     */
    private boolean isCustom=false;//是否用户自定义
    /**
     * Read once in onCreate; the stored value is truncated to an int.
     */
    private int targetValue=0;//目标
    private int recommendCalories=0;//推荐摄入量
    /**
     * Holds the last whole number typed into the field.
     */
    private int customCalories=0;//自定义摄入量
    private int themeColor;
    private FoodDataEngine foodDataEngine;
    private RoleInfo roleInfo;
    /**
     * Set while afterTextChanged saves, so any text change that arrives in that window returns
     * early.
     */
    private boolean programmaticChange = false; // 标记是否是程序化修改

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNutriscaleTargetBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(binding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        this.context= this;
        this.roleInfo= DataEngine.getInstance(this).getCurRole();
        foodDataEngine=FoodDataEngine.getInstance(this);
        targetValue=(int) foodDataEngine.getCaloriesTarget(roleInfo);
        recommendCalories=foodDataEngine.getRecommendCalories(roleInfo);
        themeColor=NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        initViews();
    }

    private void initViews() {
        // Must run first so that isCustom holds the stored flag before the checks below use it.
        refreshTypeView();
        binding.defaultTv.setTextColor(themeColor);
        binding.editText.setTextColor(themeColor);
        Bitmap bitmap_d = BitmapFactory.decodeResource(context.getResources(), R.mipmap.food_target_on_icon);
        Bitmap replaceColorBitmap_d = BitmapUtils.replaceBitmapColor(bitmap_d, themeColor);
        binding.defalutIv.setImageBitmap(replaceColorBitmap_d);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.food_target_on_icon);
        Bitmap replaceColorBitmap = BitmapUtils.replaceBitmapColor(bitmap, themeColor);
        binding.customIv.setImageBitmap(replaceColorBitmap);

        if(recommendCalories>0){
            binding.defaultTv.setText(new StringBuilder().append("").append(recommendCalories).toString());
        }
        // These texts are set before the watcher is added, so the starting values are not written
        // back to storage.
        if(targetValue>0&&isCustom){
            binding.editText.setText(new StringBuilder().append("").append(targetValue).toString());
        }else{
            binding.editText.setText("");
        }
        // On first use, a non-custom role with a recommendation and no stored target gets the
        // recommended value saved as its target.
        if(!isCustom&&recommendCalories>0&&targetValue==0){
            foodDataEngine.setCaloriesTarget(roleInfo,recommendCalories);
        }
        binding.backImg.setOnClickListener(v->finish());
        binding.defaultRl.setOnClickListener(v->{
            foodDataEngine.setCaloriesTargetCustom(roleInfo,false);
            foodDataEngine.setCaloriesTarget(roleInfo,recommendCalories);
            refreshTypeView();
        });
        binding.customRl.setOnClickListener(v->{
            // Only the flag changes here; the stored target keeps its previous value until a
            // number is typed.
            foodDataEngine.setCaloriesTargetCustom(roleInfo,true);
            refreshTypeView();
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String text1=s.toString();//获取文本框的值
                if(!TextUtils.isEmpty(text1)){
                    // Text that does not parse as an int, for example a number beyond the int
                    // range, saves nothing.
                    if(isInt(text1)){
                        if (programmaticChange) {
                            return; // 如果内容是程序设置的，则不进行后续操作
                        }
                        programmaticChange = true; // 标记为程序化修改
                        customCalories=Integer.parseInt(text1);
                        // For example, with 2000 recommended, typing 1500 shows the tip and typing
                        // 2500 hides it.
                        if(customCalories<recommendCalories){
                            binding.tipsTv.setVisibility(View.VISIBLE);
                        }else{
                            binding.tipsTv.setVisibility(View.GONE);
                        }
                        // Typing a number switches to custom mode even if the default row was
                        // selected.
                        foodDataEngine.setCaloriesTargetCustom(roleInfo,true);
                        foodDataEngine.setCaloriesTarget(roleInfo,customCalories);
                        refreshTypeView();
                        programmaticChange = false; // 重置程序化修改标志
                    }
                }else{    // 当EditText的内容为空时
                    if (programmaticChange) {
                        return; // 如果内容是程序设置的，则不进行后续操作
                    }
                    programmaticChange = true; // 标记为程序化修改
                    foodDataEngine.setCaloriesTargetCustom(roleInfo,true);
                    foodDataEngine.setCaloriesTarget(roleInfo,recommendCalories);
                    programmaticChange = false; // 重置程序化修改标志
                }
            }
        });
    }

    /**
     * Empty text, signs without digits, decimals and values outside the int range all return
     * false.
     */
    private boolean isInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /****
     * 点击状态切换
     */
    private void refreshTypeView() {
         isCustom=foodDataEngine.getCaloriesTargetCustom(roleInfo);
         if(isCustom){
             binding.customIv.setVisibility(View.VISIBLE);
             binding.defalutIv.setVisibility(View.GONE);
         }else{
             binding.customIv.setVisibility(View.GONE);
             binding.defalutIv.setVisibility(View.VISIBLE);
         }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, using whatever target and flag were last saved.
        FoodDataEngine.getInstance(context).updateFoodTargetData(roleInfo);
    }
}
