package com.solbevio.waterdrink.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.code.db.DrinkTypeDBUtil;
import com.solbevio.mode.DrinkTypeBean;
import com.solbevio.view.commactivity.CommonWhiteActivity;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.adapter.DrinkTypeSetAdapter;
import com.solbevio.waterdrink.databinding.ActivityDrinkTypeSetLayoutBinding;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.waterdrink.event.DrinkTypesUpdateEvent;
import com.solbevio.waterdrink.intface.DrinkTypeListener;
import com.solbevio.waterdrink.utils.ItemTouchHelperCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 功能：饮品类型设置
 * <p>
 * Lists the drink types in their saved order. A row can be switched on or off, its capacity edited,
 * and rows dragged into a new order; every change is written to cs_drink_type at once and announced
 * with a DrinkTypesUpdateEvent.
 */
public class DrinkTypeSetActivity extends CommonWhiteActivity implements DrinkTypeListener {
    private ActivityDrinkTypeSetLayoutBinding bind;
    private DrinkTypeSetAdapter mAdapter;

    public static void toDrinkTypeSetActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, DrinkTypeSetActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityDrinkTypeSetLayoutBinding.inflate(getLayoutInflater(), contentLayout, false);
        setContentSubView(bind.getRoot(), getString(R.string.drink_set2));

        mAdapter = new DrinkTypeSetAdapter(this, this);
        bind.list.setLayoutManager(new LinearLayoutManager(this));
        bind.list.setAdapter(mAdapter);
        // The callback reorders the adapter's own list, so a drag and the saved order stay the same.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(mAdapter.getList(), true, this));
        itemTouchHelper.attachToRecyclerView(bind.list);

        WaterDrinkDataEngine.getInstance(this).getAllDrinkTypes(this, new WaterDrinkDataEngine.OnDataResult() {
            @Override
            public void onDataResult(Object result) {
                if (result instanceof List) {
                    mAdapter.update((List<DrinkTypeBean>) result);
                }
            }
        });
    }

    /**
     * Called by the adapter (switch, capacity) and by the drag callback (order) with the whole list.
     */
    @Override
    public void onChangeType(List<DrinkTypeBean> datas) {
        if (datas == null) {
            return;
        }
        DrinkTypeDBUtil dbUtil = DrinkTypeDBUtil.getInstance(this);
        for (DrinkTypeBean bean : datas) {
            dbUtil.modifyWaterTarget(bean);
        }
        EventBus.getDefault().post(new DrinkTypesUpdateEvent());
    }
}
