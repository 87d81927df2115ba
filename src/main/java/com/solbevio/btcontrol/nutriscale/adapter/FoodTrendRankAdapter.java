/*
 * Shows a ranked list of foods in a RecyclerView, one row per FoodEntity with a rounded cover
 * image, the name and the calories. The adapter holds the caller's list itself rather than a copy;
 * setFoodEntities swaps it and redraws every row, and each bind reads the entry at that row's
 * position.
 */
package com.solbevio.btcontrol.nutriscale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.mode.FoodEntity;

import java.util.List;

public class FoodTrendRankAdapter extends RecyclerView.Adapter<FoodTrendRankAdapter.MyViewHolder> {
    private static final String TAG = "FoodTrendRankAdapter";

    private Context context;
    private List<FoodEntity> foodEntities;

    public FoodTrendRankAdapter(Context context, List<FoodEntity> foodEntities) {
        this.context = context;
        this.foodEntities = foodEntities;
    }

    /**
     * Empties the previously held list in place before switching to the new one, so any other code
     * still holding the old list sees it emptied; notifyDataSetChanged then rebinds every visible
     * row.
     */
    public void setFoodEntities(List<FoodEntity> foodEntities) {
        if (this.foodEntities != null) {
            this.foodEntities.clear();
        }
        this.foodEntities = foodEntities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_data_rank_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (foodEntities != null && !foodEntities.isEmpty()) {
            // A null or empty list or an out-of-range position binds nothing, so the recycled row
            // keeps whatever it showed before.
            if (position >= 0 && position <= foodEntities.size() - 1) {
                FoodEntity item = foodEntities.get(position);
                ImageLoad.setLocalImage(context, holder.coverImg, item.getImg(), R.mipmap.food_default_icon,
                        new CornerTransform(context, 8.0F));
                holder.nameTv.setText(item.getName());
                // Appends the unit to the raw number, so a calory of 250 shows as "250 kcal".
                holder.caloriesTv.setText(item.getCalory() + " kcal");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        if (foodEntities != null) {
            return foodEntities.size();
        }
        return 0;
    }

    static public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView caloriesTv;
        ImageView coverImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            caloriesTv = itemView.findViewById(R.id.calories_tv);
            coverImg = itemView.findViewById(R.id.cover_iv);
        }
    }
}
