/*
 * Lets the user pick foods to import from ImportFoodBean items shown by ImportFoodAdapter in a
 * bottom sheet. The chosen FoodEntity list is passed to OnchangeCallback. The confirm button does
 * nothing while the selection is empty; otherwise it disables itself, reports the selection and
 * dismisses. The select-all button flips every bean's selected flag and gives the list back to the
 * adapter to redraw.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.DialogImportFoodBinding;
import com.solbevio.btcontrol.nutriscale.adapter.ImportFoodAdapter;
import com.solbevio.btcontrol.nutriscale.bean.ImportFoodBean;
import com.solbevio.mode.FoodEntity;
import com.solbevio.view.dialog.BottomDialog;

import java.util.List;

public class ImportFoodDialog extends BottomDialog {


    private  Activity context;
    private boolean isAllSelect = false;
    private DialogImportFoodBinding binding;
    private OnchangeCallback onchangeCallback;

    private List<FoodEntity> list;

    public interface OnchangeCallback {
        void onConfirm(List<FoodEntity> selectedFood);
    }

    public ImportFoodDialog(Activity context, List<ImportFoodBean> importFoodBeans, OnchangeCallback onchangeCallback) {
        super(context);
        this.context = context;
        this.onchangeCallback = onchangeCallback;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_import_food, null, false);
        ImportFoodAdapter adapter = new ImportFoodAdapter(context);
        adapter.setImportFoodBeans(importFoodBeans);
        binding.areaList.setLayoutManager(new LinearLayoutManager(context));
        binding.areaList.setAdapter(adapter);

        binding.sureTv.setOnClickListener(v -> {
            List<FoodEntity> selectedFood = adapter.getSelectedFood();
            if (selectedFood.isEmpty()) {
                return;
            }
            // Disabled before the callback, so a second tap during it cannot report the selection
            // again.
            binding.sureTv.setEnabled(false);

            if (onchangeCallback != null) {
                onchangeCallback.onConfirm(adapter.getSelectedFood());
            }
            dismiss();
        });


        binding.allSelectedTv.setOnClickListener(v -> {
            // isAllSelect flips only here and does not follow taps in the list. After select-all
            // and one manual deselect, the next tap therefore clears every item.
            isAllSelect = !isAllSelect;
            for(ImportFoodBean importFoodBean:importFoodBeans){
                importFoodBean.setSelected(isAllSelect);
            }
            adapter.setImportFoodBeans(importFoodBeans);
        });



        addView3(binding.getRoot(), Gravity.CENTER_VERTICAL, 0.7f);
    }


}
