/*
 * Shows food types as selectable rows. Each bind is delegated to TypeItemVH with the adapter and
 * position, so the holder can read the selection, theme colour and callback. The selected index
 * starts at the position of the initially chosen type in the list. The theme colour is resolved
 * once at construction from the skin's "main_color_blue" through NutriscaleThemeColorUtils.
 */
package com.solbevio.btcontrol.nutriscale.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.example.lib_skin.SkinManager;

import java.util.List;

public class FoodTypeAdapter extends RecyclerView.Adapter<TypeItemVH> {

    List<FoodType> foodTypes;
    FoodType foodType;
    Callback callback;
    @ColorInt
    int themeColor;
    /**
     * -1 means no row is selected; indexOf also gives -1 when the initial type is not in the list.
     */
    int mSelectPostion = -1;


    @NonNull
    @Override
    public TypeItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflate = layoutInflater.inflate(R.layout.adapter_food_type, parent, false);
        return new TypeItemVH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeItemVH holder, int position) {
        // Passes the adapter itself so TypeItemVH can reach the selection state, theme colour and
        // callback.
        holder.bindData(foodTypes.get(position), this, position);
    }

    @Override
    public int getItemCount() {
        if (foodTypes != null) {
            return foodTypes.size();
        }
        return 0;
    }

    public FoodTypeAdapter(List<FoodType> foodTypes, FoodType foodType, Callback callback) {
        this.foodTypes = foodTypes;
        this.foodType = foodType;
        this.callback = callback;
        // Matching uses FoodType equality: with three types in the list and the second one chosen,
        // the result is 1.
        mSelectPostion = foodTypes.indexOf(foodType);
        themeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().
                getColor("main_color_blue"));
    }

    /**
     * Called with the chosen FoodType when a row is picked.
     */
    public interface Callback {
        void onTypeSel(FoodType foodType);
    }

    public int getmSelectPostion() {
        return mSelectPostion;
    }
}
