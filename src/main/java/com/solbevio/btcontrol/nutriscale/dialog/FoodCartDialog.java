/*
 * Builds a bottom sheet that lists a cart of food entries grouped by meal type, with calorie
 * totals and swipe-to-delete rows. The constructor copies the caller's entries, and FoodDataEngine
 * turns them into FoodGroup objects. initViews sums the calories, fills the header and builds one
 * row per group through bindItemView, which adds one detail row per item. Deleting and committing
 * are only reported through OpCallback. The sheet changes its contents only when the caller passes
 * a new list to setList, which regroups and rebuilds every view.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodGroup;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.view.dialog.BottomDialog;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class FoodCartDialog extends BottomDialog {
    private static final String TAG = "FoodCartDialog";
    private Context context;
    /**
     * This is the dialog's own copy of the entries, so later changes to the caller's list do not
     * reach the sheet until setList is called. Its size is the cart count shown in the header.
     */
    private List<FoodEntity> list = new ArrayList<>();
    private List<FoodGroup> dataList;
    private String date;

    public FoodCartDialog(Context context, List<FoodEntity> list, String date ,OpCallback opCallback) {
        super(context);
        this.context = context;
        this.list.clear();
        this.list.addAll(list);
        this.callback = opCallback;
        this.date = date;
        initData();
    }

    private void initData(){
        dataList = FoodDataEngine.getInstance(context).getGroupList(this.list);
        initViews();
    }

    private void initViews() {
        View parentView = LayoutInflater.from(context).inflate(R.layout.dialog_nutriscale_cart, null, false);
        ImageView closeIv = parentView.findViewById(R.id.close_icon);
        TextView timeTv = parentView.findViewById(R.id.time_tv);
        TextView allCaloriesTv = parentView.findViewById(R.id.all_calories_tv);
        TextView allCaloriesUnitTv = parentView.findViewById(R.id.all_calories_unit_tv);
        TextView cartNumTv = parentView.findViewById(R.id.cart_num_tv);

        // This is a long total across every item of every group. For example, items of 120 and 85
        // kcal give 205, which is shown alone and in the time line as date + ": 205 kcal".
        long allCalories = 0;

        for(int i=0;i<dataList.size();i++){
            FoodGroup foodGroup = dataList.get(i);
            for(int j=0;j<foodGroup.getList().size();j++){
                FoodGroup.FoodGroupItem groupItem = foodGroup.getList().get(j);
                allCalories+=groupItem.getCalory();
            }
        }

        allCaloriesUnitTv.setText("kcal");

        allCaloriesTv.setText(""+allCalories);

        // This counts entities in the list, not groups, so two entries grouped under one meal type
        // still show 2.
        cartNumTv.setText(""+list.size());


        timeTv.setText(date+": "+allCalories+" kcal");

        LinearLayout commitLl =  parentView.findViewById(R.id.commit_ll);

        ViewUtil.changeDrawableColor1(commitLl, NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue")));

        // Commit only notifies the caller and leaves the sheet open; closing it is up to the
        // callback.
        commitLl.setOnClickListener(view -> {
            if(null!=callback){
                callback.onConfirm();
            }
        });

        closeIv.setOnClickListener(view -> dismiss());
        // With no groups, the cart area keeps whatever the layout holds and only the header is
        // filled.
        if (dataList != null && !dataList.isEmpty()) {
            bindItemView(parentView);
        }
        addView( parentView, 0, 0);
    }

    private void bindItemView(View parentView) {
        LinearLayout cartLl = parentView.findViewById(R.id.cart_ll);
        // Clears any children that cart_ll already has before one row per group is added.
        cartLl.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {

            View root = LayoutInflater.from(context).inflate(R.layout.dialog_nutriscale_cart_item, cartLl, false);
            root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView titleTv = root.findViewById(R.id.title_tv);
            FoodGroup foodGroup = dataList.get(i);
            // The per-group subtotal is summed the same way as the header total, so the group
            // titles add up to it, e.g. "<type name>:205 kcal".
            long calory=0;
            for(int j=0;j<foodGroup.getList().size();j++){
                FoodGroup.FoodGroupItem groupItem = foodGroup.getList().get(j);
                calory+=groupItem.getCalory();
            }
            titleTv.setText(FoodType.getValueName(context, dataList.get(i).getFoodType()) + ":"+calory+" kcal");

            bindDetailItemView(root, dataList.get(i).getList());
            // root was inflated with attachToRoot false and has no parent, so getRootView()
            // returns root itself.
            cartLl.addView(root.getRootView());
        }
    }

    private void bindDetailItemView(View parentView, List<FoodGroup.FoodGroupItem> list) {
        LinearLayout listLl = parentView.findViewById(R.id.detail_ll);
        listLl.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View root = LayoutInflater.from(context).inflate(R.layout.dialog_nutriscale_cart_item_detail, listLl, false);
            root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            FoodGroup.FoodGroupItem foodEntity = list.get(i);
            ImageView icon = root.findViewById(R.id.food_thumb_icon);
            ImageView deleteIcon = root.findViewById(R.id.swipe_delete_icon);
            ImageView deleteIv = root.findViewById(R.id.delelt_iv);
            TextView contentTv = root.findViewById(R.id.content_text);
            TextView weightTv = root.findViewById(R.id.weight_text);
            SwipeLayout itemLayout = root.findViewById(R.id.itemLayout);
            ImageLoad.setLocalImage(context, icon,  foodEntity.getImg(), R.mipmap.food_default_icon, new CornerTransform(context, 8));


            contentTv.setText(foodEntity.getName());
            weightTv.setText(foodEntity.getCalory() +"kcal / "+ foodEntity.getQuantity()+foodEntity.getUnit());
            // Captured per row, so each delete icon reports its own item's parentIndex rather than
            // the loop position i within the group.
            int index = foodEntity.getParentIndex();
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback) {
                        callback.onDel(index);
                    }
                }
            });



            // The listener and deleteIv together keep one delete control in view. The small icon
            // hides as soon as the row starts opening or is open, and comes back only once the row
            // has fully closed. onStartClose leaves it hidden until then.
            itemLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    super.onOpen(layout);
                    deleteIv.setVisibility(View.GONE);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                    super.onStartClose(layout);
                }

                @Override
                public void onStartOpen(SwipeLayout layout) {
                    super.onStartOpen(layout);
                    deleteIv.setVisibility(View.GONE);
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    super.onClose(layout);
                    deleteIv.setVisibility(View.VISIBLE);
                }
            });

            // Tapping the small icon opens the row with animation, which exposes
            // swipe_delete_icon. The delete itself still needs a tap on that second icon.
            deleteIv.setOnClickListener(view -> {
                deleteIv.setVisibility(View.GONE);
                itemLayout.open(true);
            });


            listLl.addView(root.getRootView());
        }
    }

    /**
     * Replaces the entries in place and regroups them. initData then rebuilds every view through
     * initViews, so any open swipe state is lost.
     */
    public void setList(List<FoodEntity> list){
        if(null!=this.list){
            this.list.clear();
            this.list.addAll(list);
        }
        initData();
    }

    private OpCallback callback;

    public interface OpCallback {
        void onConfirm();
        void onDel(int position);
    }
}
