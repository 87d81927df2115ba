/*
 * Shows a RecyclerView list of SharedFoodEntity rows, each with a thumbnail, a name, a calorie and
 * quantity line and a themed add button, and reports row taps, delete taps and add taps to an
 * Opcallback. The constructor tints two icon bitmaps with the theme color once, and every bind
 * wraps those shared bitmaps in fresh drawables. The list passed in is held by reference and
 * changed in place by clear, addEntities, removeItem and updateItem. Each of these sends the
 * matching RecyclerView notify call so rows animate or rebind, and rows are located by entity id.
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
import com.solbevio.btcontrol.databinding.SharedFoodItemLayoutBinding;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.bean.SharedFoodUnit;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.ViewUtil;

import java.util.LinkedList;
import java.util.List;

public class SharedFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SharedFoodAdapter";

    /**
     * Backing list shared with the caller; if null was passed, getItemCount treats it as empty and
     * addEntities replaces it with a new LinkedList.
     */
    private List<SharedFoodEntity> localFoodEntityList;
    /**
     * Read by each row at bind time; a null callback makes every row tap do nothing.
     */
    Opcallback opcallback;
    private int mThemeColor;

    /**
     * Theme-tinted copies of the add icon and its pressed-state icon, made once in the constructor
     * and reused by every row's drawable.
     */
    Bitmap addIconBitmap;
    Bitmap addIconSelBitmap;

    public SharedFoodAdapter(Context context, List<SharedFoodEntity> list, int themeColor, Opcallback opcallback){
        localFoodEntityList = new LinkedList<>();
        this.mThemeColor = themeColor;
        this.localFoodEntityList = list;
        this.opcallback = opcallback;
        loadThemedAddIconDrawable(context);
    }

    /**
     * Decodes both icon resources and recolors them through BitmapUtils.replaceBitmapColor with
     * mThemeColor, so mThemeColor must already be set, as the constructor does before calling
     * this.
     */
    private void loadThemedAddIconDrawable(Context context){
        Bitmap oriAddIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.food_add_icon_2);
        this.addIconBitmap = BitmapUtils.replaceBitmapColor(oriAddIcon,this.mThemeColor);
        Bitmap oriAddSelIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2);
        this.addIconSelBitmap = BitmapUtils.replaceBitmapColor(oriAddSelIcon,this.mThemeColor);
    }

    /**
     * Builds a StateListDrawable for the add button: while pressed it shows the tinted selected
     * icon alone, otherwise a LayerDrawable of a tinted circle background under the tinted add
     * icon. Each call returns a new drawable, so rows do not share drawable state.
     */
    private Drawable genAddIconThemedDrawable(Context context){
        BitmapDrawable drawableFood = new BitmapDrawable(context.getResources(), addIconBitmap);
        Drawable circleBg = AppCompatResources.getDrawable(context, R.drawable.food_add_circle_icon_bg);
        // Keeps the theme's RGB and forces alpha to 0x1A for a faint circle: theme 0xFF3366CC
        // gives 0x1A3366CC.
        ViewUtil.setDrawableColor(circleBg,(this.mThemeColor & 0x00FFFFFF) | 0x1A000000);

        BitmapDrawable selectDrawableFood = new BitmapDrawable(context.getResources(), addIconSelBitmap);
        //bg
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable[] layerDrawables = new Drawable[]{
                circleBg,drawableFood
        };
        LayerDrawable normalDrawable = new LayerDrawable(layerDrawables);
        // Only layer 0, the circle, is sized to 32dp; the icon layer keeps its bitmap size and
        // both layers are centered.
        normalDrawable.setLayerWidth(0, ViewUtil.dip2px(context,32));
        normalDrawable.setLayerHeight(0,ViewUtil.dip2px(context,32));
        normalDrawable.setLayerGravity(1, Gravity.CENTER);
        normalDrawable.setLayerGravity(0, Gravity.CENTER);

        // Pressed is added first because StateListDrawable uses the first state set that matches;
        // the second entry matches whenever the button is not pressed.
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, selectDrawableFood);
        stateListDrawable.addState(new int[] { -android.R.attr.state_pressed }, normalDrawable);

        // Cross-fades for 500 ms when switching between the pressed and normal images.
        stateListDrawable.setEnterFadeDuration(500);
        stateListDrawable.setExitFadeDuration(500);

        return stateListDrawable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shared_food_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates MyViewHolder, so this check always passes here.
        if (holder instanceof MyViewHolder) {
            // 绑定数据到View
            ((MyViewHolder) holder).bind(localFoodEntityList.get(position),this);
        }
    }

    @Override
    public int getItemCount() {
        if(localFoodEntityList!=null){
            return localFoodEntityList.size();
        }
        return 0;
    }

    /**
     * Empties the shared list in place, so the caller's list is cleared too, then refreshes every
     * row; with a null list only the refresh happens.
     */
    public void clear(){
        if(localFoodEntityList!=null) {
            localFoodEntityList.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * Appends to the end of the list. If the list was empty beforehand a full refresh is sent,
     * otherwise only the new range is announced: 5 items plus 3 new ones give
     * notifyItemRangeInserted(5, 3). A null or empty argument sends nothing unless the list was
     * empty before.
     */
    public void addEntities(List<SharedFoodEntity> list) {
        if (localFoodEntityList == null) {
            localFoodEntityList = new LinkedList<>();
        }
        // 1. 记录插入前的 itemCount（非负数）
        int countBefore = getItemCount();
        // 2. 执行插入操作
        if (list != null) {
            localFoodEntityList.addAll(list);
        }
        // 3. 计算插入后的 itemCount
        int countAfter = getItemCount();
        // 4. 计算插入位置（确保非负数）
        int startPos = Math.max(0, countBefore);
        // 5. 计算插入的元素个数（确保非负数）
        int insertedCount = Math.max(0, countAfter - countBefore);
        // 6. 空集合直接刷新列表
        if (countBefore <= 0) {
            notifyDataSetChanged();
            return;
        }
        // 7. 有效元素个数大于 0，刷新对应元素
        if (insertedCount > 0) {
            notifyItemRangeInserted(startPos, insertedCount);
        }
    }

    /**
     * Removes the first row whose id matches and animates its removal; a null entity or one with
     * no match does nothing.
     */
    public void removeItem(SharedFoodEntity removeSharedFoodEntity){
        int position = findItemIndex(removeSharedFoodEntity);
        if(position >= 0){
            localFoodEntityList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Linear scan returning the index of the first entry with the same getId(), or -1 for a null
     * or empty list or a null target; with duplicate ids only the first is found.
     */
    private int findItemIndex(SharedFoodEntity target) {
        if (localFoodEntityList == null || localFoodEntityList.isEmpty() || target == null) {
            return -1;
        }
        for (int i = 0; i < localFoodEntityList.size(); i++) {
            SharedFoodEntity current = localFoodEntityList.get(i);
            if (target.getId() == current.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Puts the given object in place of the first entry with a matching id, so the rebind shows
     * its new fields; unmatched entities are ignored.
     */
    public void updateItem(SharedFoodEntity updateSharedFoodEntity){
        int position = findItemIndex(updateSharedFoodEntity);
        if(position >= 0){
            this.localFoodEntityList.set(position, updateSharedFoodEntity);
            this.notifyItemChanged(position);
        }
    }

    /**
     * 静态内部类ViewHolder使用ViewBinding
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Generated binding for shared_food_item_layout, holding the views that bind fills.
         */
        private SharedFoodItemLayoutBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = SharedFoodItemLayoutBinding.bind(itemView);
        }

        /**
         * Called from onBindViewHolder for each position; because views are recycled, every text,
         * image and listener is set here each time so nothing from a previous row remains.
         */
        public void bind(SharedFoodEntity sharedFoodEntity, SharedFoodAdapter parentAdapter) {
            Context context = itemView.getContext();

            binding.addBt.setImageDrawable(parentAdapter.genAddIconThemedDrawable(context));
            // Loads the entity's image URL through ImageLoad with a CornerTransform(context, 8),
            // passing food_default_icon as the resource to use as the default.
            ImageLoad.setFullUrlImager(context,
                    binding.foodThumbIcon, sharedFoodEntity.getImageUrl(),
                    new CornerTransform(context, 8), R.mipmap.food_default_icon);
            binding.contentText.setText(sharedFoodEntity.getName());
            SharedFoodUnit defaultFoodUnit = sharedFoodEntity.getDefaultUnit();
            float perUnitWeight = 0;
            float unitMultiplier = 0;
            String unitName = "";
            float needCal = 0;
            // Without a default unit every value stays zero and the unit name empty, so the line
            // reads "0 Cal, 0 " with a trailing space.
            if(defaultFoodUnit != null){
                perUnitWeight = defaultFoodUnit.getValue();
                unitMultiplier = defaultFoodUnit.getMultiplierFloat();
                unitName = defaultFoodUnit.getUnit();
                // Calories per default unit are the entity's calory scaled by the unit multiplier:
                // calory 120 with multiplier 0.5 gives 60.
                needCal = sharedFoodEntity.getCalory() * unitMultiplier;
            }
            // Zero or negative values print as a plain "0" instead of going through the
            // formatters.
            binding.weightText.setText(
                    (needCal > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(needCal) : "0")
                    + " Cal, "
                    + (perUnitWeight > 0 ? FoodPercentageQuantityUtils.getQuantityShowStr(perUnitWeight,null) : "0")
                    + " " + unitName
            );

            // Captured once per bind; if the adapter's callback field is changed later, this row
            // sees it only after it is rebound.
            final Opcallback opcallback = parentAdapter.opcallback;
            // Each listener closes over this bind's entity, so rebinding the holder replaces them
            // with listeners for the new row.
            binding.infoCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(opcallback != null){
                        opcallback.onClick(sharedFoodEntity);
                    }
                }
            });

            // 停止滑动
            binding.itemLayout.setSwipeEnabled(false);
            binding.swipeDeleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(opcallback != null){
                        opcallback.onDel(sharedFoodEntity);
                    }
                }
            });

            binding.addBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(opcallback != null){
                        opcallback.onAdd(sharedFoodEntity);
                    }
                }
            });

        }
    }

    /**
     * Receiver for the three row actions; each method gets the entity of the row that was tapped.
     */
    public interface  Opcallback {
        void onClick(SharedFoodEntity sharedFoodEntity);
        void onDel(SharedFoodEntity sharedFoodEntity);
        void onAdd(SharedFoodEntity sharedFoodEntity);
    }

}
