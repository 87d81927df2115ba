/*
 * Shows one food entry in an editable dialog and writes each edit straight into the FoodEntity the
 * caller passed in, as the user types. Each field has a TextWatcher that updates one property.
 * Numeric fields pass through isFloat and are ignored while the text is not a number. Confirm
 * hands the same entity back through OpCallback and dismisses. The type and image controls only
 * notify the caller, which applies a choice with setType or setImg, and both rebuild the whole
 * view from the entity. A link opens NutriscaleFoodAddActivity and is hidden once a local food
 * with the same name exists for the current role.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleFoodAddActivity;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dataengine.LocalFoodDataEngine;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.view.dialog.BaseDialog;
import com.solbevio.view.edit.CustomEditText;
import com.example.lib_skin.SkinManager;

public class FoodEditDialog extends BaseDialog {


    private Context context;
    /**
     * Held by reference, not copied, so every keystroke below changes the caller's object even if
     * the dialog is then closed without confirming.
     */
    private FoodEntity foodEntity;
    /**
     * Chooses how the calorie field is read on edit. While it is false, the typed number is stored
     * as kcal, which matches the kcal unit label.
     */
    private boolean isKjUnit = false;

    private void initViews() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_nutriscale_update, null, false);
        CustomEditText weightEt = contentView.findViewById(R.id.weight_editText);
        CustomEditText nameEt = contentView.findViewById(R.id.name_editText);
        CustomEditText caloriesEt = contentView.findViewById(R.id.calories_editText);
        CustomEditText carboEt = contentView.findViewById(R.id.carbo_editText);
        CustomEditText proteinEt = contentView.findViewById(R.id.protein_editText);
        CustomEditText fatEt = contentView.findViewById(R.id.fat_editText);

        ImageView foodIv = contentView.findViewById(R.id.food_iv);
        ImageView closeIv = contentView.findViewById(R.id.close_icon);
        TextView sureTv = contentView.findViewById(R.id.sure_tv);

        TextView typeTv = contentView.findViewById(R.id.type_tv);
        TextView weightUnitTv = contentView.findViewById(R.id.weight_unit_tv);
        TextView caloriesUnitTv = contentView.findViewById(R.id.calories_unit_tv);
        TextView localTv = contentView.findViewById(R.id.local_tv);

        // Visibility is worked out each time the view is built, so calling refreshImportStatus
        // after the add screen hides the link once that name is saved for the current role.
        localTv.setVisibility(LocalFoodDataEngine.getInstance(context).getHasAddSameNameFood(DataEngine.getInstance(context).getCurRole(),foodEntity.getName()) ?View.GONE:View.VISIBLE);

        long calory = foodEntity.getCalory();

        weightEt.setText("" + foodEntity.getQuantity());
        nameEt.setText(foodEntity.getName());

        caloriesEt.setText("" + calory);
        // The macro values are shown cast to long, so 3.7 appears as "3".
        carboEt.setText("" + (long) foodEntity.getCarbohydrate());
        proteinEt.setText("" + (long) foodEntity.getProtein());
        fatEt.setText("" + (long) foodEntity.getFat());

        weightUnitTv.setText(foodEntity.getUnit());
        caloriesUnitTv.setText("kcal");
        typeTv.setText(FoodType.getValueName(context, FoodType.getEnumValue(foodEntity.getFtype())));
        int basicColor = SkinManager.getInstance().getColor("main_color_blue");

        ViewUtil.changeDrawableColor1(sureTv, NutriscaleThemeColorUtils.getNutriscaleThemeColor(basicColor));
        localTv.setTextColor(NutriscaleThemeColorUtils.getNutriscaleThemeColor(basicColor));

        ImageLoad.setLocalImage(context, foodIv, foodEntity.getImg(), R.mipmap.food_default_icon, new CornerTransform(context, 8));


        // Watchers are attached only after all fields are filled, so the setText calls above do
        // not write the truncated values back. An untouched 3.7 stays 3.7 on the entity.
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change is stored, including an empty name.
                foodEntity.setName(s.toString());
            }
        });

        weightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String val = s.toString();
                // Text that does not parse, such as "" or "-", is skipped, and the entity keeps
                // the last number that did parse. For example, deleting "250" one character at a
                // time leaves 2 stored until new digits arrive.
                if(isFloat(val)){
                    foodEntity.setQuantity(Float.parseFloat(val));
                }
            }
        });


        caloriesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String val = s.toString();
                if(isFloat(val)){
                    // The parsed float is truncated before it is stored, so "12.9" becomes 12. In
                    // kJ mode, the truncated kJ value goes through kJToKcal first.
                    if(isKjUnit){
                        foodEntity.setCalory(FoodDataEngine.kJToKcal((long)Float.parseFloat(val)));
                    }else{
                        foodEntity.setCalory((long)Float.parseFloat(val));
                    }
                }
            }
        });

        carboEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String val = s.toString();
                if(isFloat(val)){
                    foodEntity.setCarbohydrate(Float.parseFloat(val));
                }
            }
        });

        proteinEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String val = s.toString();
                if(isFloat(val)){
                    foodEntity.setProtein(Float.parseFloat(val));
                }
            }
        });

        fatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String val = s.toString();
                if(isFloat(val)){
                    foodEntity.setFat(Float.parseFloat(val));
                }
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        // Passes back the same instance the caller supplied, which already holds every parsed
        // edit.
        sureTv.setOnClickListener(v -> {
            if (null != callback) {
                callback.onConfirm(foodEntity);
            }
            dismiss();
        });


        // Only notifies the caller. The type label changes when setType is called with a new
        // ftype, which rebuilds the view.
        typeTv.setOnClickListener(v -> {
            if (null != callback) {
                callback.onTypeChange();
            }
        });

        foodIv.setOnClickListener(v -> {
            if (null != callback) {
                callback.onImgSelect();
            }
        });


        // Opens the add screen with the entity as an extra and leaves this dialog open.
        // refreshImportStatus can recheck the link afterwards.
        localTv.setOnClickListener(v -> {
            Intent intent = new Intent(context, NutriscaleFoodAddActivity.class);
            intent.putExtra(NutriscaleFoodAddActivity.KEY_FOOD_ENTITY, foodEntity);
            context.startActivity(intent);
        });

        // The content fills the screen width and 74% of the screen height, anchored to the bottom.
        // On a 2000 px tall screen, for example, it is 1480 px high.
        dialog.setContentView(contentView,
                new LinearLayout.LayoutParams(
                        ScreenUtils.getScreenWidth(context)
                        , (int) (ScreenUtils.getScreenHeight(context) * 0.74)
                ));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Accepts anything Float.parseFloat accepts, so "1e3" counts as 1000, while "abc" and "" count
     * as not a number.
     */
    private boolean isFloat(String val){
        boolean result;
        try{
            Float.parseFloat(val);
            result = true;
        }catch (NumberFormatException e){
            result = false;
        }
        return result;
    }

    public FoodEditDialog(Context context, FoodEntity foodEntity, OpCallback callback) {
        super(context);
        this.context = context;
        this.foodEntity = foodEntity;
        this.callback = callback;
        initViews();
    }

    /**
     * Stores the new image path and rebuilds the view so foodIv loads it. Edits made so far are
     * already on the entity, so the refilled fields keep them.
     */
    public void setImg(String img) {
        foodEntity.setImg(img);
        initViews();
    }

    /**
     * Sets ftype and rebuilds, so typeTv shows the new FoodType name. Like setImg, it refills
     * every field from the entity.
     */
    public void setType(String type) {
        foodEntity.setFtype(type);
        initViews();
    }


    /**
     * The meal type currently stored on the edited entity, as FoodType.getEnumValue reads its
     * ftype.
     */
    public FoodType getFoodType() {
        return FoodType.getEnumValue(foodEntity.getFtype());
    }

    /**
     * Rebuilds the view only to recompute whether the local-add link is shown.
     */
    public void refreshImportStatus(){
        initViews();
    }

    private OpCallback callback;

    public interface OpCallback {
        void onConfirm(FoodEntity foodEntity);

        void onTypeChange();

        void onImgSelect();
    }
}
