/*
 * Shows a list of food entries as swipeable rows, each with name, thumbnail, calories, and
 * quantity plus unit, and reports delete taps to the owner by position. The list is held by
 * reference and replaced wholesale through addEntities, which triggers a full rebind. Each bind
 * wires a small state machine on the row. A delete hint icon is visible while the swipe layout is
 * closed. Tapping it hides the hint and opens the layout, and the revealed delete icon calls
 * Opcallback.onDel with the bound position.
 */
package com.solbevio.btcontrol.nutriscale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiIdentifyFoodItemBinding;
import com.solbevio.code.food.utils.FoodUtils;
import com.solbevio.mode.FoodEntity;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.LinkedList;
import java.util.List;

public class AiIdentifyFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "LocalFoodAdapter";
    private List<FoodEntity> foodEntities;
    Opcallback opcallback;

    /**
     * The context argument is not stored; rows take their context from the item view at bind time.
     */
    public AiIdentifyFoodAdapter(Context context, List<FoodEntity> foodEntities,
                                 Opcallback listener) {
        new LinkedList<>();
        this.foodEntities = foodEntities;
        this.opcallback = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.ai_identify_food_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof MyViewHolder) {

            // Returns early for a null or empty list or a position outside 0 to size-1, leaving
            // the recycled row showing whatever it held before.
            if (foodEntities == null || foodEntities.isEmpty() || position <= -1
                    || position >= foodEntities.size()) {
                return;
            }
            final Context context = holder.itemView.getContext();
            FoodEntity mData = foodEntities.get(position);
            AiIdentifyFoodItemBinding mViewBinding = ((MyViewHolder) holder).binding;

            ((MyViewHolder) holder).binding.contentText.setText(mData.getName());
            FoodUtils.loadAndShowFoodImg(context, ((MyViewHolder) holder).binding.foodThumbIcon,
                    mData.getImg(), R.mipmap.food_default_icon);
            ((MyViewHolder) holder).binding.caloriesText.setText(mData.getCalory() + " Cal");
            ((MyViewHolder) holder).binding.weightText.setText(mData.getQuantity() + mData.getUnit());
            mViewBinding.itemLayout.removeSwipeListener((SwipeLayout.SwipeListener) mViewBinding.itemLayout.getTag());
            mViewBinding.itemLayout.close(false);
            mViewBinding.deleltIv.setVisibility(View.VISIBLE);
            // Keeps the hint icon in step with the swipe state: it is hidden as soon as opening
            // starts and shown again only once fully closed, so the hint and the revealed delete
            // button are not visible together.
            SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    super.onOpen(layout);
                    mViewBinding.deleltIv.setVisibility(View.GONE);
                }

                @Override
                public void onStartOpen(SwipeLayout layout) {
                    super.onStartOpen(layout);
                    mViewBinding.deleltIv.setVisibility(View.GONE);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                    super.onStartClose(layout);
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    super.onClose(layout);
                    mViewBinding.deleltIv.setVisibility(View.VISIBLE);
                }
            };
            mViewBinding.itemLayout.setTag(swipeListener);
            mViewBinding.itemLayout.addSwipeListener(swipeListener);
            // Opening with animation also fires onStartOpen and onOpen above, which hide the hint
            // again.
            mViewBinding.deleltIv.setOnClickListener(view -> {
                mViewBinding.deleltIv.setVisibility(View.GONE);
                mViewBinding.itemLayout.open(true);
            });
            mViewBinding.swipeDeleteIcon.setOnClickListener(v -> {
                if (opcallback != null) {
                    // The index passed is the position captured when this row was bound.
                    opcallback.onDel(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        if (foodEntities != null) {
            return foodEntities.size();
        }
        return 0;
    }

    public void addEntities(List<FoodEntity> data) {
        if (foodEntities == null) {
            foodEntities = new LinkedList<>();
        }
        // The given list replaces the current one by reference, and notifyDataSetChanged rebinds
        // every visible row.
        this.foodEntities = data;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private AiIdentifyFoodItemBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AiIdentifyFoodItemBinding.bind(itemView);
        }
    }

    /**
     * Implemented by the owner to act on a delete tap; pos is the list index of the tapped row.
     */
    public interface Opcallback {
        void onDel(int pos);
    }

}
