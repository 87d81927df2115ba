/*
 * Shows saved food combos as swipeable cards with a themed add button, and routes card taps,
 * deletes and adds to an Opcallback. The constructor recolours two icon bitmaps once to the theme
 * colour. Every bind then builds a fresh state-list drawable from those shared bitmaps. Entries
 * are matched by get_id for removal and update. addEntities appends rather than replaces, issuing
 * a range insert when rows already exist. Each card's summary line is derived from the combo's
 * food list: its size and the sum of its calories.
 */
package com.solbevio.btcontrol.nutriscale.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.MyFoodComboItemBinding;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodComboEntity;
import com.solbevio.mode.FoodEntity;

import java.util.LinkedList;
import java.util.List;

public class FoodComboListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "LocalFoodAdapter";
    private List<FoodComboEntity> foodComboEntities;
    Opcallback opcallback;
    /**
     * Theme-coloured copies of the add icon and its pressed-state flag, built once in the
     * constructor and reused by every row's drawable.
     */
    Bitmap addIconBitmap;
    Bitmap addIconSelBitmap;
    /**
     * ARGB theme colour; its RGB part also tints the circle background behind the add icon.
     */
    private int mThemeColor;

    public FoodComboListAdapter(Context context, List<FoodComboEntity> foodComboEntities,
                                @ColorInt int themeColor, Opcallback listener) {
        new LinkedList<>();
        mThemeColor = themeColor;
        this.foodComboEntities = foodComboEntities;
        this.opcallback = listener;
        // Must run after mThemeColor is assigned, since both bitmaps are recoloured with it.
        loadThemedAddIconDrawable(context);
    }

    private void loadThemedAddIconDrawable(Context context) {
        Bitmap srcBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.food_add_icon_2);
        // Only the recoloured results are kept in fields; the decoded source bitmaps are not
        // stored.
        addIconBitmap = BitmapUtils.replaceBitmapColor(srcBitmap, mThemeColor);
        Bitmap srcBitmap2 = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.sel_flag2);
        addIconSelBitmap = BitmapUtils.replaceBitmapColor(srcBitmap2, mThemeColor);
    }

    /**
     * Builds a new drawable on each call. Unpressed, it shows a 32dp tinted circle with the add
     * icon centred on it; pressed, it shows the recoloured selection flag, with a 500 ms fade each
     * way.
     */
    private Drawable genAddIconThemedDrawable(Context context) {
        BitmapDrawable addIconDrawable = new BitmapDrawable(context.getResources(), addIconBitmap);
        Drawable circleIcon = AppCompatResources.getDrawable(context, R.drawable.food_add_circle_icon_bg);
        // Keeps the theme's RGB and replaces the alpha with 0x1a (26 of 255, about 10% opacity); a
        // theme colour of 0xFF2196F3 becomes 0x1A2196F3.
        int replaceColor = mThemeColor & 0x00ffffff;
        replaceColor |= 0x1a000000;
        ViewUtil.setDrawableColor(circleIcon, replaceColor);

        BitmapDrawable addIconSelDrawable = new BitmapDrawable(context.getResources(), addIconSelBitmap);
        StateListDrawable iconDrawable = new StateListDrawable();
        // Layer 0 is the tinted circle and layer 1 is the add icon drawn on top of it.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{circleIcon, addIconDrawable});
        layerDrawable.setLayerWidth(0, ViewUtil.dip2px(context, 32));
        layerDrawable.setLayerHeight(0, ViewUtil.dip2px(context, 32));
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
        layerDrawable.setLayerGravity(0, Gravity.CENTER);
        iconDrawable.addState(new int[]{android.R.attr.state_pressed}, addIconSelDrawable);
        // The negated attribute matches any state that is not pressed, so this entry supplies the
        // default look.
        iconDrawable.addState(new int[]{-android.R.attr.state_pressed}, layerDrawable);
        iconDrawable.setEnterFadeDuration(500);
        iconDrawable.setExitFadeDuration(500);
        return iconDrawable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.my_food_combo_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {

            // Relies on getItemCount to keep position inside the list; all view work is done in
            // MyViewHolder.bind.
            FoodComboEntity mFoodComboEntity = foodComboEntities.get(position);
            ((MyViewHolder) holder).bind(mFoodComboEntity, this);
        }
    }

    @Override
    public int getItemCount() {
        if (foodComboEntities != null) {
            return foodComboEntities.size();
        }
        return 0;
    }

    /**
     * Empties the held list in place, so the list object the caller passed in is emptied as well.
     */
    public void clear() {
        if (foodComboEntities != null) {
            foodComboEntities.clear();
        }
        notifyDataSetChanged();
    }

    public void addEntities(List<FoodComboEntity> data) {
        if (foodComboEntities == null) {
            foodComboEntities = new LinkedList<>();
        }
        // before and after are counts taken around the append: 3 rows plus 2 new ones gives before
        // 3, after 5, positionStart 3 and itemCount 2.
        final int before = getItemCount();
        if (data != null) {
            foodComboEntities.addAll(data);
        }
        final int after = getItemCount();
        final int positionStart = Math.max(0, before);
        final int itemCount = Math.max(0, after - before);
        // Starting from an empty list sends a full refresh; otherwise only the appended range is
        // announced, and nothing is sent when data is null or empty.
        if (before <= 0) {
            notifyDataSetChanged();
        } else if (itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    /**
     * Matches by get_id, not by instance, so a different object with the same id removes the
     * stored one.
     */
    public void removeItem(FoodComboEntity removeItem) {
        int pos = findItemIndex(removeItem);
        if (pos >= 0) {
            foodComboEntities.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Linear scan returning the first index whose get_id equals the item's, or -1 for a null item,
     * an empty list or no match.
     */
    private int findItemIndex(FoodComboEntity item) {

        if (foodComboEntities == null || foodComboEntities.isEmpty()) {
            return -1;
        }
        if (item == null) {
            return -1;
        }
        int size = foodComboEntities.size();
        int pos = -1;
        for (int idx = 0; idx < size; idx++) {
            FoodComboEntity existItem = foodComboEntities.get(idx);
            if (item.get_id() == existItem.get_id()) {
                pos = idx;
                break;
            }
        }
        return pos;
    }

    /**
     * Replaces the stored entry with the same get_id by the given instance and rebinds that row.
     * Returns false and changes nothing when no entry matches.
     */
    public boolean updateItem(FoodComboEntity item) {
        int pos = findItemIndex(item);
        if (pos >= 0) {
            foodComboEntities.set(pos, item);
            notifyItemChanged(pos);
            return true;
        }
        return false;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private MyFoodComboItemBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = MyFoodComboItemBinding.bind(itemView);
        }

        /**
         * Sets every view and listener of the card on each bind, so a recycled holder carries
         * nothing over from its previous combo. The callback is read from the adapter at bind
         * time.
         */
        public void bind(final FoodComboEntity foodComboEntity, FoodComboListAdapter adapter) {

            Context context = itemView.getContext();
            // A new state-list drawable is built on every bind from the two bitmaps the adapter
            // prepared.
            binding.addBt.setImageDrawable(adapter.genAddIconThemedDrawable(context));
            ImageLoad.setLocalImage(context, binding.foodThumbIcon, foodComboEntity.getImg(),
                    R.mipmap.food_default_icon
                    , new CornerTransform(context, 8));
            binding.contentText.setText(foodComboEntity.getName());
            // weight counts the foods in the combo, not grams; totalCalories sums each food's
            // calory.
            int weight = 0;
            float totalCalories = 0;

            List<FoodEntity> foodEntityList = foodComboEntity.getmFoodEntities();
            if (foodEntityList != null) {
                weight = foodEntityList.size();
                for (FoodEntity foodEntity : foodEntityList) {
                    totalCalories += foodEntity.getCalory();
                }
            }

            // A combo with two foods and a positive total reads as the formatted total, then "
            // Cal, 2 " and the unit string. A total of zero or below prints "0" without
            // formatting.
            binding.weightText.setText((totalCalories > 0 ? DecimalFormatUtils.formatAutoOneFloatNum
                    (totalCalories) : "0") + " Cal, " + weight + " "
                    + context.getString(R.string.something_unit));

            Opcallback listener = adapter.opcallback;
            binding.infoCard.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(foodComboEntity);
                }
            });
            // Swipe is enabled on every bind so the delete icon behind the card can be revealed.
            binding.itemLayout.setSwipeEnabled(true);
            binding.swipeDeleteIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDel(foodComboEntity);
                }
            });
            binding.addBt.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdd(foodComboEntity);
                }
            });
        }
    }

    /**
     * Implemented by the screen that owns the list; each method receives the tapped card's combo
     * entity, not its position.
     */
    public interface Opcallback {
        void onDel(FoodComboEntity entity);

        void onClick(FoodComboEntity entity);

        void onAdd(FoodComboEntity entity);
    }


}
