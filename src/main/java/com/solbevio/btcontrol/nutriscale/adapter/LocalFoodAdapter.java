/*
 * Shows the user's saved foods as clickable cards with a rounded thumbnail, name, quantity with
 * unit, and calories. The list reference comes from the caller; notifyData replaces one entry and
 * refreshes its row, while notifyAllData swaps the whole list. The Opcallback given at
 * construction is copied into each holder on bind, and a tap on the card hands the bound
 * LocalFoodEntity to it.
 */
package com.solbevio.btcontrol.nutriscale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.mode.LocalFoodEntity;

import java.util.LinkedList;
import java.util.List;

public class LocalFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * context and opcallback belong to this instance. Each holder is given this adapter's callback
     * when it is bound.
     */
    private Context context;
    /**
     * The constructor overwrites this initial empty list; a null list passed in gives zero rows in
     * getItemCount.
     */
    private List<LocalFoodEntity> localFoodEntityList = new LinkedList<>();
    private Opcallback opcallback;


    public LocalFoodAdapter(Context context, List<LocalFoodEntity> localFoodEntityList,Opcallback opcallback) {
        this.context = context;
        this.localFoodEntityList = localFoodEntityList;
        this.opcallback = opcallback;
    }

    public void notifyData(int position, LocalFoodEntity localFoodEntity) {
        // The update is ignored when the list is null or empty or the position is outside 0 to
        // size-1; otherwise only that one row is rebound.
        if (localFoodEntityList != null && !localFoodEntityList.isEmpty()) {
            if (position >= 0 && position < localFoodEntityList.size()) {
                localFoodEntityList.set(position, localFoodEntity);
                notifyItemChanged(position);
            }
        }
    }

    public void notifyAllData(List<LocalFoodEntity> localFoodEntityList) {
        // Keeps the given list itself, so later changes made to it by the caller show only after
        // another notify call.
        this.localFoodEntityList = localFoodEntityList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_food_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).opcallback = opcallback;
            ((MyViewHolder) holder).bind(localFoodEntityList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (localFoodEntityList != null) {
            return localFoodEntityList.size();
        }
        return 0;
    }

    public interface Opcallback {

        void onClick(LocalFoodEntity localFoodEntity);

    }

    static public class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout infoCard;
        private ImageView iconIv;
        private TextView foodName;
        private TextView weightTv;
        private TextView caloriesTv;
        private Opcallback opcallback;

        public MyViewHolder(View itemView) {
            super(itemView);
            infoCard = itemView.findViewById(R.id.info_card);
            iconIv = itemView.findViewById(R.id.food_thumb_icon);
            foodName = itemView.findViewById(R.id.content_text);
            weightTv = itemView.findViewById(R.id.weight_text);
            caloriesTv = itemView.findViewById(R.id.calories_text);
        }

        public void bind(LocalFoodEntity localFoodEntity) {
            ImageLoad.setLocalImage(itemView.getContext(), iconIv, localFoodEntity.getImageUrl(), R.mipmap.food_default_icon,
                    new CornerTransform(itemView.getContext(), 8.0F));
            foodName.setText(localFoodEntity.getName());
            float quantity = localFoodEntity.getQuantity();
            // A non-positive quantity shows as "--" before the unit: quantity 150.0 with unit "g"
            // reads "150.0 g", while quantity 0 reads "-- g".
            weightTv.setText((quantity > 0 ? localFoodEntity.getQuantity() : "--") + " " + localFoodEntity.getUnit());
            long calory = localFoodEntity.getCalory();
            // Calories follow the same rule: 320 shows "320 kcal", 0 shows "-- kcal".
            caloriesTv.setText((calory > 0 ? calory : "--") + " kcal");
            Opcallback ocb = this.opcallback;
            // A click while no callback is set does nothing.
            infoCard.setOnClickListener(v -> {
                if (ocb != null) {
                    ocb.onClick(localFoodEntity);
                }
            });
        }
    }
}
