/*
 * Lists recently added foods as swipeable cards with a thumbnail, a name, a calorie and quantity
 * line, and a themed add button. Each item wraps either a locally saved food or a shared food. The
 * row's bind checks the wrapped object's runtime type and fills the views from the matching
 * entity. It then routes card, delete and add taps to an Opcallback with the RecentAddFoodEntity
 * wrapper. List edits go through clear, addEntities, removeItem and updateItem, which find rows by
 * get_id and send the smallest fitting notification. The tinted icon bitmaps are made once in the
 * constructor and shared by all rows.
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

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.RecentAddFoodItemBinding;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.code.food.bean.RecentAddFoodEntity;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.bean.SharedFoodUnit;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.LocalFoodEntity;

import java.util.LinkedList;
import java.util.List;

public class RecentAddFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RecentAddFoodAdapter";

    /**
     * The constructor overwrites this with the caller's list, kept by reference, so clear and
     * addEntities mutate that list.
     */
    private List<RecentAddFoodEntity> localFoodEntityList = new LinkedList<>();
    /**
     * Optional; when it is null, the taps do nothing.
     */
    Opcallback opcallback;

    private int mThemeColor;
    /**
     * Theme-coloured versions of the add and pressed icons, decoded once and wrapped anew for each
     * row.
     */
    Bitmap addIconBitmap;
    Bitmap addIconSelBitmap;

    public interface Opcallback {
        void onClick(RecentAddFoodEntity entity);

        void onDel(RecentAddFoodEntity entity);

        void onAdd(RecentAddFoodEntity entity);
    }

    /**
     * mThemeColor is assigned before the bitmaps are loaded because the recolouring reads it.
     */
    public RecentAddFoodAdapter(Context context, List<RecentAddFoodEntity> entityList, int color, Opcallback opcallback) {
        mThemeColor = color;
        localFoodEntityList = entityList;
        this.opcallback = opcallback;
        loadThemedAddIconDrawable(context);
    }


    /**
     * Decodes both icon resources and recolours them to mThemeColor; it runs only from the
     * constructor.
     */
    private void loadThemedAddIconDrawable(Context context) {
        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.food_add_icon_2);
        addIconBitmap = BitmapUtils.replaceBitmapColor(originalBitmap, mThemeColor);
        Bitmap addIconSelBitmap2 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2);
        addIconSelBitmap = BitmapUtils.replaceBitmapColor(addIconSelBitmap2, mThemeColor);
    }

    /**
     * Has two states. Pressed shows the recoloured sel_flag2 bitmap. Any other state shows a
     * layered 32 dp background circle with the add icon centred over it. Changes fade in and out
     * over 500 ms.
     */
    private Drawable genAddIconThemedDrawable(Context context) {
        BitmapDrawable addIconDrawable = new BitmapDrawable(context.getResources(), addIconBitmap);
        Drawable bgDrawable = AppCompatResources.getDrawable(context, R.drawable.food_add_circle_icon_bg);
        // Alpha is replaced with 0x1A while the theme's red, green and blue stay, so 0xFF4CAF50
        // turns into 0x1A4CAF50, a light tint behind the icon.
        ViewUtil.setDrawableColor(bgDrawable, (mThemeColor & 0x00FFFFFF) | 0x1A000000);
        BitmapDrawable addIconSelDrawable = new BitmapDrawable(context.getResources(), addIconSelBitmap);
        StateListDrawable stateListDrawable = new StateListDrawable();
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bgDrawable, addIconDrawable});

        // Only the background layer gets a fixed 32 dp size; the icon layer keeps its bitmap size
        // and is centred.
        layerDrawable.setLayerWidth(0, ViewUtil.dip2px(context, 32));
        layerDrawable.setLayerHeight(0, ViewUtil.dip2px(context, 32));

        layerDrawable.setLayerGravity(1, Gravity.CENTER);
        layerDrawable.setLayerGravity(0, Gravity.CENTER);

        // Order matters: the first matching state set wins, so the pressed case must come before
        // the not-pressed one.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, addIconSelDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, layerDrawable);
        stateListDrawable.setEnterFadeDuration(500);
        stateListDrawable.setExitFadeDuration(500);
        return stateListDrawable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_add_food_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bind(localFoodEntityList.get(position), this);
        }
    }


    @Override
    public int getItemCount() {
        return localFoodEntityList != null ? localFoodEntityList.size() : 0;
    }

    public void clear() {
        if (localFoodEntityList != null) {
            localFoodEntityList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Adds to the end of the list. If the adapter was empty, the whole list is refreshed;
     * otherwise only the appended range is reported, so 5 rows plus 3 gives
     * notifyItemRangeInserted(5, 3). Nothing is notified when nothing was added to a non-empty
     * list.
     */
    public void addEntities(List<RecentAddFoodEntity> localFoodEntities) {
        if (localFoodEntityList == null) {
            localFoodEntityList = new LinkedList<>();
        }
        int oldSize = getItemCount();
        if (localFoodEntities != null) {
            localFoodEntityList.addAll(localFoodEntities);
        }
        int newSize = getItemCount();
        int idx = Math.max(0, oldSize);
        int count = Math.max(0, newSize - oldSize);
        if (oldSize <= 0) {
            notifyDataSetChanged();
        } else if (count > 0) {
            notifyItemRangeInserted(idx, count);
        }
    }

    public void removeItem(RecentAddFoodEntity removeEntity) {
        int idx = findItemIndex(removeEntity);
        if (idx >= 0) {
            localFoodEntityList.remove(idx);
            notifyItemRemoved(idx);
        }
    }

    /**
     * Linear search comparing get_id() with ==. It returns -1 when nothing matches, and also for a
     * null or empty list or a null entity.
     */
    private int findItemIndex(RecentAddFoodEntity entity) {
        int ret = -1;
        if (localFoodEntityList == null || localFoodEntityList.isEmpty() || entity == null) {
            return ret;
        }

        for (int i = 0; i < localFoodEntityList.size(); i++) {
            RecentAddFoodEntity item = localFoodEntityList.get(i);
            if (entity.get_id() == item.get_id()) {
                ret = i;
                break;
            }
        }
        return ret;
    }

    /**
     * The new object takes the old one's place only when an item with the same id exists.
     */
    public void updateItem(RecentAddFoodEntity localFoodEntity) {
        int idx = findItemIndex(localFoodEntity);
        if (idx >= 0) {
            localFoodEntityList.set(idx, localFoodEntity);
            notifyItemChanged(idx);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private RecentAddFoodItemBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RecentAddFoodItemBinding.bind(itemView);
        }

        public void bind(RecentAddFoodEntity entity, RecentAddFoodAdapter adapter) {
            // getmEntity returns a plain Object. Only LocalFoodEntity and SharedFoodEntity are
            // drawn; any other type leaves the thumbnail and texts as this bind found them.
            Object json = entity.getmEntity();
            // Set before the type check so the add button is themed on every row.
            binding.addBt.setImageDrawable(adapter.genAddIconThemedDrawable(itemView.getContext()));
            if (json instanceof LocalFoodEntity) {
                bindLocalEntity(entity, (LocalFoodEntity) json, adapter);
            }else if (json instanceof SharedFoodEntity){
                bindSharedEntity(entity,(SharedFoodEntity)json,adapter);
            }

            // The listeners all capture the wrapper, not the inner food, along with the callback
            // as read at bind time.
            Opcallback opcallback = adapter.opcallback;
            binding.infoCard.setOnClickListener(v -> {
                if (opcallback != null) {
                    opcallback.onClick(entity);
                }
            });

            // Re-enabled on each bind since the holder may be reused.
            binding.itemLayout.setSwipeEnabled(true);

            binding.swipeDeleteIcon.setOnClickListener(view -> {
                if (opcallback != null) {
                    opcallback.onDel(entity);
                }
            });

            binding.addBt.setOnClickListener(v -> {
                if (opcallback != null) {
                    opcallback.onAdd(entity);
                }
            });
        }

        private void bindLocalEntity(RecentAddFoodEntity recentEntity, LocalFoodEntity entity, RecentAddFoodAdapter adapter) {
            Context context = itemView.getContext();
            // Local foods load their image through setLocalImage with CornerTransform(context, 8)
            // and the default food icon as fallback.
            ImageLoad.setLocalImage(context, binding.foodThumbIcon, entity.getImageUrl(),
                    R.mipmap.food_default_icon, new CornerTransform(context, 8));

            binding.contentText.setText(entity.getName());

            float calory = entity.getCalory();
            String calText = calory > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(calory) : "0";
            // Calories and quantity at or below zero show as 0; a positive quantity is formatted
            // with the entity's fraction, followed by its unit.
            binding.weightText.setText(calText + " Cal, " + (entity.getQuantity() > 0 ? FoodPercentageQuantityUtils.getQuantityShowStr(entity.getQuantity(), entity.getFraction()) : "0") + " " + entity.getUnit());
        }
        private void bindSharedEntity(RecentAddFoodEntity recentEntity, SharedFoodEntity entity, RecentAddFoodAdapter adapter) {
            Context context = itemView.getContext();
            // Shared foods take their image from a full URL through setFullUrlImager instead of
            // setLocalImage.
            ImageLoad.setFullUrlImager(context, binding.foodThumbIcon, entity.getImageUrl(),
                    new CornerTransform(context, 8), R.mipmap.food_default_icon);

            binding.contentText.setText(entity.getName());
            // Everything on the second line comes from the default unit; without one the row reads
            // "0 Cal, 0 " with an empty unit.
            SharedFoodUnit defaultUnit = entity.getDefaultUnit();
            float unitValue = 0f;
            String unit = "";
            if (defaultUnit != null){
                unitValue = defaultUnit.getValue();
                unit = defaultUnit.getUnit();
            }
            float calory = 0f;
            if (defaultUnit != null){
                // Calories are scaled to the default unit: a base of 50 with multiplier 2 yields
                // 100 before formatting.
                calory = entity.getCalory() * defaultUnit.getMultiplierFloat();
            }

            String calText = calory > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(calory) : "0";
            // The quantity is formatted with a null fraction, unlike local foods, which pass their
            // own.
            binding.weightText.setText(calText + " Cal, " + (unitValue > 0 ? FoodPercentageQuantityUtils.getQuantityShowStr(unitValue, null) : "0") + " " + unit);

        }
    }
}
