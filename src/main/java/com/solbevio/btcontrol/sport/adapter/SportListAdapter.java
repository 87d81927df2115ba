/*
 * A RecyclerView adapter that lists sport entries as swipeable rows, each showing a name, the
 * calories burned and a quantity with its unit. Calories come from SportDataEngine and use the sex
 * and weight held by the adapter. Row taps, swipe-delete taps and add-button taps go to the
 * Opcallback. The list can be changed in place through clear, addEntities, removeItem and
 * updateItem, and each of these sends the matching RecyclerView change notification.
 */
package com.solbevio.btcontrol.sport.adapter;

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
import com.solbevio.btcontrol.databinding.SportItemLayoutBinding;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.code.sport.SportDataEngine;
import com.solbevio.code.sport.bean.CustomSportEntity;
import com.solbevio.code.sport.bean.SharedSportEntity;
import com.solbevio.code.sport.bean.SportEntity;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ViewUtil;

import java.util.LinkedList;
import java.util.List;

public class SportListAdapter
        extends RecyclerView.Adapter<SportListAdapter.SportItemVH> {
    private static final String TAG = SportListAdapter.class.getSimpleName();
    /**
     * An ARGB colour used to recolour both add-icon bitmaps and to tint the circle behind the
     * icon.
     */
    private int mThemeColor;
    private List<SportEntity> mEntities;
    float mWeight;
    int sex;
    boolean mCanDelete;
    Opcallback opcallback;
    /**
     * Decoded and recoloured once in the constructor, then shared by every drawable that
     * genAddIconThemedDrawable builds.
     */
    Bitmap addIconBitmap, addIconSelBitmap;


    /**
     * The caller's list is stored by reference, not copied, so clear, addEntities, removeItem and
     * updateItem also change the list the caller passed in.
     */
    public SportListAdapter(Context context, int sex, float weight, List<SportEntity> entities, int themeColor, boolean
            canDelete, Opcallback opcallback) {
        super();
        mEntities = new LinkedList<>();
        mThemeColor = themeColor;
        mEntities = entities;
        this.opcallback = opcallback;
        this.sex = sex;
        this.mWeight = weight;
        this.mCanDelete = canDelete;
        loadThemedAddIconDrawable(context);
    }

    /**
     * Must run after mThemeColor is set, because both bitmaps are recoloured with it.
     */
    private void loadThemedAddIconDrawable(Context context){

        Bitmap bitmap = BitmapFactory.decodeResource( context.getResources(), R.mipmap.food_add_icon_2);
        addIconBitmap = BitmapUtils.replaceBitmapColor(bitmap, mThemeColor) ;
        addIconSelBitmap = BitmapUtils.replaceBitmapColor( BitmapFactory.decodeResource( context.getResources(), R.mipmap.sel_flag2) ,
            mThemeColor );
    }
    /**
     * Builds a new StateListDrawable on each call. When pressed it shows the recoloured selection
     * bitmap. Otherwise it shows a 32dp tinted circle with the add icon centred on it. For
     * example, a theme colour of 0xFF3366CC tints the circle 0x1A3366CC, where 0x1A is 26 out of
     * 255.
     */
    private Drawable genAddIconThemedDrawable(Context context){

        BitmapDrawable addIconDrawable = new BitmapDrawable(context.getResources(),addIconBitmap);
        Drawable bgD = AppCompatResources.getDrawable( context, R.drawable.food_add_circle_icon_bg );
        // theme color with about 10% alpha for the circle background
        ViewUtil.setDrawableColor( bgD,(mThemeColor&0x00ffffff) | 0x1a000000 );
        BitmapDrawable addIconSelDrawable = new BitmapDrawable(context.getResources(),addIconSelBitmap);
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable[] layers = new Drawable[2];
        layers[0] = bgD;
        layers[1] = addIconDrawable;
        LayerDrawable layerDrawable = new LayerDrawable( layers);
        layerDrawable.setLayerWidth(0, ViewUtil.dip2px(context,32));
        layerDrawable.setLayerHeight(0, ViewUtil.dip2px(context,32));
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
        layerDrawable.setLayerGravity(0, Gravity.CENTER);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, addIconSelDrawable);
        // The negated attribute means "not pressed". StateListDrawable picks the first state set
        // that matches, so the pressed entry has to be added first.
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, layerDrawable);
        // Cross-fades for 500 ms in each direction when the press state changes.
        stateListDrawable.setEnterFadeDuration(500);
        stateListDrawable.setExitFadeDuration(500);
        return stateListDrawable;
    }


    @Override
    public SportItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() ).inflate(R.layout.sport_item_layout, parent, false);
        return new SportItemVH( view );
    }

    @Override
    public void onBindViewHolder(@NonNull SportItemVH holder, int position) {
        // Passes the adapter itself so the holder can read the themed icon, the user's weight and
        // sex, and the callback.
        holder.bind( mEntities.get(position),this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter never throws before data is set.
        return null != mEntities ? mEntities.size() : 0;
    }

    /**
     * If the list is null this only triggers a full refresh.
     */
    public void clear(){
        if( mEntities !=null)
        mEntities.clear();
        notifyDataSetChanged();
    }
    /**
     * A null list is created on demand, and a null argument adds nothing. For example, with 0 rows
     * before and 5 added, the whole view is refreshed. With 3 rows before and 2 added, only
     * positions 3 and 4 are reported as inserted. Adding nothing sends no notification.
     */
    public void addEntities( List<SportEntity> entities ){
        if( mEntities == null ){
            mEntities = new LinkedList<>();
        }
        int oldSize = getItemCount();
        if( entities!= null )
            mEntities.addAll( entities );
        int currSize = getItemCount();

        oldSize = Math.max( 0,oldSize);
        int count = Math.max(0, currSize-oldSize );

        if( oldSize <= 0 ){
            notifyDataSetChanged();
            return;
        }
        if( count>0 ){
            notifyItemRangeInserted(oldSize,count );
        }
    }

    /**
     * Removes only the first matching entry and returns the number removed, which is 1 or 0.
     */
    public int removeItem( SportEntity entity ){
        int idx = findItemIndex( entity );
        if( idx >= 0 ) {
            mEntities.remove( idx );
            notifyItemRemoved(idx);
            return 1;
        }
        return 0;
    }

    /**
     * Two entries count as equal when both their source id and their source type match. Returns -1
     * for a null entity, an empty or null list, or no match.
     */
    private int findItemIndex( SportEntity entity ){
        if( mEntities == null || mEntities.isEmpty() ){
            return -1;
        }
        if( entity ==null  )
            return -1;

        for( int i =0;i <mEntities.size();i++ ){
            SportEntity ent = mEntities.get( i );
            if( entity.getSourceId() == ent.getSourceId() && entity.getSourceType() == ent.getSourceType() )
            return i;
        }
        return -1;
    }

    /**
     * Replaces the first matching entry and redraws that row. Does nothing if no entry matches.
     */
    public void updateItem( SportEntity entity ){
        int idx = findItemIndex( entity );
        if( idx >= 0 ) {
            mEntities.set( idx, entity );
            notifyItemChanged( idx );
        }
    }
    /**
     * Every row's calorie figure depends on weight and sex, so all rows are redrawn.
     */
    public void setUserInfo(int sex, float weight){
        this.sex = sex;
        this.mWeight = weight;
        notifyDataSetChanged();
    }
    public static class SportItemVH extends RecyclerView.ViewHolder{

        private  SportItemLayoutBinding binding;
        public SportItemVH(@NonNull View itemView) {
            super(itemView);

            binding = SportItemLayoutBinding.bind( itemView );
        }

        /**
         * Shared sports always show a quantity of 30, while custom sports use their stored value.
         * Type 0 is labelled in minutes and any other type in times. Any other entity kind keeps
         * the empty name and zero values, which renders as "0 Cal, 0 ".
         */
        public void bind(SportEntity entity, SportListAdapter apt ){
            float quantity = 0 ;
            String nameText = "";
            String quantityText = "";
            float calory = 0;
            Context context = itemView.getContext();
            // A new drawable is set on every bind, so a recycled row never keeps the press state
            // of an earlier one.
            binding.addBt.setImageDrawable(apt.genAddIconThemedDrawable( context ));
            if( entity.getEntity()instanceof SharedSportEntity){
                SharedSportEntity sharedSportEntity = (SharedSportEntity) entity.getEntity();
                nameText = sharedSportEntity.getName();
                quantity = 30;
                 quantityText = context.getString(  sharedSportEntity.getType() == 0 ? R.string.minute:R.string.times  );
                calory = SportDataEngine.calSportCalory(sharedSportEntity.getMet(), 30, sharedSportEntity.getType(), apt.mWeight, apt.sex);
            }else if( entity.getEntity() instanceof CustomSportEntity ){
                CustomSportEntity customSportEntity = (CustomSportEntity) entity.getEntity();
                nameText = customSportEntity.getName();
                quantity = customSportEntity.getValue();
                quantityText = context.getString(  customSportEntity.getType() == 0 ? R.string.minute:R.string.times  );
                calory = SportDataEngine.calSportCalory(customSportEntity.getMet(),customSportEntity.getValue(), customSportEntity.getType(), apt.mWeight, apt.sex);
            }
            binding.thumbIcon.setImageResource( R.mipmap.sport_def_icon);
            binding.contentText.setText( nameText );

            // A value of zero or below is shown as "0" instead of being formatted.
            binding.weightText.setText( (calory > 0 ?  DecimalFormatUtils.formatAutoOneFloatNum(calory): "0")
                    + " Cal, " + (   quantity > 0 ? FoodPercentageQuantityUtils.getQuantityShowStr(quantity,null) : "0")+ " " + quantityText  );
            Opcallback opcallback = apt.opcallback;
            // Listeners are replaced on every bind and capture this row's entity, so a recycled
            // view reports the entry it currently shows.
            binding.infoCard.setOnClickListener( v->{
                if( opcallback != null ) {
                    opcallback.onClick(entity);
                }
            });
            // only user-created sports (source type 1) can be swiped away
            binding.itemLayout.setSwipeEnabled( apt.mCanDelete && entity.getSourceType() == 1 );
            binding.swipeDeleteIcon.setOnClickListener( v->{
                if( opcallback !=null)
                    opcallback.onDel( entity );
            } );

            binding.addBt.setOnClickListener( v->{
                if( opcallback !=null)
                    opcallback.onAdd( entity );
            } );
        }
    }

    /**
     * Receives the row entity for a card tap, a swipe-delete tap and an add-button tap. It may be
     * null, in which case taps are ignored.
     */
    public interface Opcallback{
        void onClick(SportEntity entity );
        void onDel(SportEntity entity);
        void onAdd(SportEntity entity);
    }
}
