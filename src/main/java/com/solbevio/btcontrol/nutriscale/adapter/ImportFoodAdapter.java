/*
 * Lists foods offered for import as tappable rows, each with a name and a check icon tinted with
 * the current skin colour. Each ImportFoodBean carries its own selected flag: a tap flips the flag
 * of the bean at that row and redraws only that row, and getSelectedFood later gathers the flagged
 * entities. The adapter keeps the caller's list, so flags set here are visible to whoever supplied
 * it.
 */
package com.solbevio.btcontrol.nutriscale.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.NewDialogAreaSelectItemBinding;
import com.solbevio.btcontrol.nutriscale.bean.ImportFoodBean;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.mode.FoodEntity;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class ImportFoodAdapter extends RecyclerView.Adapter<ImportFoodAdapter.MyViewHolder> {

    private final Activity context;
    private List<ImportFoodBean> importFoodBeans;

    public ImportFoodAdapter(Activity context) {
        this.context = context;
    }

    public void setImportFoodBeans(List<ImportFoodBean> importFoodBeans) {
        this.importFoodBeans = importFoodBeans;
        notifyDataSetChanged();
    }

    /**
     * setImportFoodBeans must have been called first, because the list is iterated without a null
     * check; the result is a new list in row order, empty when nothing is selected.
     */
    public List<FoodEntity> getSelectedFood() {
        List<FoodEntity> foodEntities = new ArrayList<>();
        for (ImportFoodBean bean : importFoodBeans) {
            if (bean.isSelected()) {
                foodEntities.add(bean.getFoodEntity());
            }
        }
        return foodEntities;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewDialogAreaSelectItemBinding dialogAreaBind =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.new_dialog_area_select_item, parent, false);
        return new MyViewHolder(dialogAreaBind);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position is passed along so the click listener can find the same bean again when
        // toggling it.
        holder.bindItem(importFoodBeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (importFoodBeans != null) {
            return importFoodBeans.size();
        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final NewDialogAreaSelectItemBinding bing;

        public MyViewHolder(@NonNull NewDialogAreaSelectItemBinding bing) {
            super(bing.getRoot());
            this.bing = bing;
        }

        public void bindItem(ImportFoodBean importFoodBean, int position) {
            // Forcing left-to-right on both text views keeps food names laid out left to right
            // even under a right-to-left locale.
            bing.areaNameTv.setTextDirection(View.TEXT_DIRECTION_LTR);
            bing.areaNameTipsTv.setTextDirection(View.TEXT_DIRECTION_LTR);
            bing.areaNameTv.setText(importFoodBean.getFoodEntity().getName());

            // The skin's "main_color_blue" entry is passed through NutriscaleThemeColorUtils to
            // get the colour used to recolour the selected icon.
            int nutriscaleThemeColor = NutriscaleThemeColorUtils.
                    getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));

            if (importFoodBean.isSelected()) {
                // Selected rows decode sel_flag2 and recolour it with the theme colour on every
                // bind; unselected rows use a fixed drawable.
                Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2);

                Bitmap bitmap = BitmapUtils.replaceBitmapColor(sourceBitmap, nutriscaleThemeColor);
                bing.areaIsSelectCb.setImageBitmap(bitmap);
            } else {
                bing.areaIsSelectCb.setImageResource(R.mipmap.new_area_select_nor_item_icon);
            }

            bing.itemRootLl.setOnClickListener(v -> {
                // Flips the flag on the bean stored at the bound position, then notifyItemChanged
                // makes bindItem run again and swap the icon; the row view itself holds no
                // selection state.
                boolean isSelected = !importFoodBeans.get(position).isSelected();
                importFoodBeans.get(position).setSelected(isSelected);
                notifyItemChanged(position);
            });
        }

    }
}
