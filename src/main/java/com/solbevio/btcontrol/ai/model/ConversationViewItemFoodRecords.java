/*
 * Shows a list of food records as a conversation card. After async inflation, or on bindView,
 * setupViews binds the layout, tints the selection icon with the AI theme color and calls
 * bindContentList. That method sets the title and, when entries exist, has bindFoodCard add one
 * card with a row per food and the summed calories. Card and row views come from
 * genViewFormRecycler when it returns one and are inflated otherwise. On recycle,
 * recycleListItemViews hands them back through recyclerView under the same binding classes, and it
 * must run while mBinding still reaches the list.
 */
package com.solbevio.btcontrol.ai.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationFoodListLayoutBinding;
import com.solbevio.btcontrol.databinding.AiConversationFoodlistItemLayoutBinding;
import com.solbevio.btcontrol.databinding.AiConversationItemFoodRecordsLayoutBinding;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.food.utils.FoodUtils;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.mode.FoodEntity;

import java.util.List;

public class ConversationViewItemFoodRecords extends ConversationViewItem {

    private final static String TAG = "ConversationViewItemFoodRecords";
    private volatile String mTitle;
    private volatile List<FoodEntity> mFoodEntities = null;
    private AiConversationItemFoodRecordsLayoutBinding mBinding;

    public ConversationViewItemFoodRecords(List<FoodEntity> foodEntityList, String title) {
        // No id is passed to the superclass for this item.
        super(null);
        mFoodEntities = foodEntityList;
        mTitle = title;
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup container, ConversationItemViewInflateCallback callback) {
        new AsyncLayoutInflater(container.getContext()).inflate(R.layout.ai_conversation_item_food_records_layout, container, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                setupViews(view);
                // 布局加载完成监听器
                if (callback != null) {
                    callback.onViewCreated(view);
                }
            }
        });
    }

    private void setupViews(View containerView) {
        if (containerView == null) {
            return;
        }
        Context context = containerView.getContext();
        int aiThemeColor = AiManager.getInstance(context).getThemeColor();
        mBinding = AiConversationItemFoodRecordsLayoutBinding.bind(containerView);
        // The icon is decoded from resources on every bind and replaced by a copy recolored to the
        // theme color.
        Bitmap bitmap = BitmapFactory.decodeResource(containerView.getResources(), R.mipmap.food_sel_icon_2);
        mBinding.selTagIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(bitmap, aiThemeColor));
        //  填充 FoodCard显示
        bindContentList();
    }

    private void bindContentList() {
        if (mBinding != null) {
            // Clearing first keeps a rebind from stacking a second card under the first.
            mBinding.foodList.removeAllViews();
            mBinding.titleTv.setText(mTitle);
            if (mFoodEntities != null && !mFoodEntities.isEmpty()) {
                //  填充 FoodCard显示
                bindFoodCard(mFoodEntities, mBinding.foodList);
            }
        }
    }

    private void bindFoodCard(List<FoodEntity> foodList, LinearLayout foodListContainer) {
        if (foodListContainer == null || foodList == null || foodList.isEmpty()) {
            return;
        }

        Context context = foodListContainer.getContext();
        // A non-null view from genViewFormRecycler is bound and reused. A null result falls back
        // to inflating with attachToParent false, since the card is added explicitly at the end.
        View cardFoodListContentView = genViewFormRecycler(AiConversationFoodListLayoutBinding.class);
        AiConversationFoodListLayoutBinding cardFoodListContentBinding;

        if (cardFoodListContentView != null) {
            cardFoodListContentBinding = AiConversationFoodListLayoutBinding.bind(cardFoodListContentView);
        } else {
            cardFoodListContentBinding = AiConversationFoodListLayoutBinding.inflate(LayoutInflater.from(context), foodListContainer, false);
        }

        // A reused card may still hold rows, so its row list is emptied before filling.
        cardFoodListContentBinding.itemList.removeAllViews();
        float totalCalories = 0;
        for (FoodEntity foodEntity : foodList) {
            // Calories are summed over all entries, e.g. 120 and 85.5 give 205.5, which is written
            // to the card header after the loop.
            totalCalories += foodEntity.getCalory();
            View foodItemView = genViewFormRecycler(AiConversationFoodlistItemLayoutBinding.class);
            AiConversationFoodlistItemLayoutBinding foodItemBinding;
            if (foodItemView != null) {
                foodItemBinding = AiConversationFoodlistItemLayoutBinding.bind(foodItemView);
            } else {
                foodItemBinding = AiConversationFoodlistItemLayoutBinding.inflate(LayoutInflater.from(context), cardFoodListContentBinding.itemList, false);
            }
            foodItemBinding.nameTv.setText(foodEntity.getName());
            // The row summary joins the quantity text built from quantity and fraction, the unit,
            // and the entry's calories with the kilocalorie label.
            foodItemBinding.summaryTv.setText(FoodPercentageQuantityUtils.getQuantityShowStr(foodEntity.getQuantity(), foodEntity.getFraction())
                    + " " + foodEntity.getUnit() + " / " + DecimalFormatUtils.formatAutoOneFloatNum(foodEntity.getCalory()) + " " + context.getString(R.string.andkey_sportKilocalorie));
            foodItemBinding.aiTag.setVisibility(View.GONE);

            FoodUtils.loadAndShowFoodImg(context, foodItemBinding.icon, foodEntity.getImg(), R.mipmap.food_default_icon);
            cardFoodListContentBinding.itemList.addView(foodItemBinding.getRoot());
        }
        cardFoodListContentBinding.caloryTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(totalCalories) + " Cal");
        // Only one card is added per call, holding every entry.
        foodListContainer.addView(cardFoodListContentBinding.getRoot());
    }

    @Override
    public void onItemViewRecycled(View convertView) {
        // Must come before mBinding is cleared, because the walk over the views goes through the
        // binding.
        recycleListItemViews();
        mBinding = null;
    }

    private void recycleListItemViews() {
        if (mBinding != null) {
            int contentCardCount = mBinding.foodList.getChildCount();
            if (contentCardCount > 0) {
                for (int i = 0; i < contentCardCount; i++) {
                    View cardFoodListContentView = mBinding.foodList.getChildAt(i);
                    // Each child of foodList is treated as a food-list card, since bindFoodCard
                    // adds only such cards.
                    AiConversationFoodListLayoutBinding cardFoodListContentBinding = AiConversationFoodListLayoutBinding.bind(cardFoodListContentView);
                    int foodItemListSize = cardFoodListContentBinding.itemList.getChildCount();
                    if (foodItemListSize > 0) {
                        for (int n = 0; n < foodItemListSize; n++) {
                            View foodItemView = cardFoodListContentBinding.itemList.getChildAt(n);
                            recyclerView(AiConversationFoodlistItemLayoutBinding.class, foodItemView);
                        }
                    }
                    // Rows are detached before the card is handed back; a view that still has a
                    // parent cannot be added to another container.
                    cardFoodListContentBinding.itemList.removeAllViews();
                    recyclerView(AiConversationFoodListLayoutBinding.class, cardFoodListContentView);
                }
                // Cards are removed only after the loop, so the child count and indexes stay valid
                // while iterating.
                mBinding.foodList.removeAllViews();
            }
        }
    }

    @Override
    public void bindView(View containerView) {
        if (containerView == null) {
            return;
        }
        setupViews(containerView);
    }
}
