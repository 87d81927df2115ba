/*
 * Lets the user reorder the body-circumference parameters by dragging rows. onCreate copies the
 * view model's stored order into mParams and reads the main role's disabled list for the adapter.
 * It then attaches an ItemTouchHelper that allows only vertical drags. onMove rearranges mParams
 * and notifies the adapter, and clearView, reached when a drag ends, writes a copy of mParams back
 * through the view model.
 */
package com.solbevio.btcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.adapter.BodyCircumferenceParamsSortAdapter;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.btcontrol.databinding.BodyCircumferenceParamsSortActivityBinding;
import com.solbevio.code.engine.DataEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Order and on/off of the body-circumference parameters (from the settings screen's sort row).
 * Rows are dragged to reorder; the new order is stored through BodyCircumferenceSettingViewModel
 * when a drag ends. The switches of BodyCircumferenceParamsSortAdapter store the on/off state.
 */
public class BodyCircumferenceParamsSortActivity extends com.solbevio.code.baseactivity.SimpleActivity {

    private BodyCircumferenceParamsSortActivityBinding mBinding;
    private BodyCircumferenceSettingViewModel mViewModel;
    /**
     * The very list instance handed to the adapter, so reordering it in onMove changes what the
     * adapter shows.
     */
    private List<BodyCircumferenceParamType> mParams;

    public static void toActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, BodyCircumferenceParamsSortActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = BodyCircumferenceParamsSortActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());

        // The provider is tied to this activity's ViewModelStore.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));
        mViewModel = provider.get(BodyCircumferenceSettingViewModel.class);

        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<BodyCircumferenceParamType> sorted = mViewModel.getBodyCircumferenceSortList();
        // A copy, so swaps do not touch the view model's list until clearView saves; a null result
        // gives an empty list.
        mParams = sorted != null ? new ArrayList<>(sorted) : new ArrayList<BodyCircumferenceParamType>();
        // Disabled parameters are read for the main role, not the current role.
        List<BodyCircumferenceParamType> disabled = BodyCircumferenceDataEngine.getInstance(this)
                .getBodyCircumferenceParamsDisableList(DataEngine.getInstance(this).getMainRole());
        final BodyCircumferenceParamsSortAdapter adapter = new BodyCircumferenceParamsSortAdapter(this, mParams, disabled);
        mBinding.paramsItemList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.paramsItemList.setAdapter(adapter);

        // Swipe directions are 0, so only dragging is enabled and onSwiped does not fire.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Adapter positions can be negative (no position) while the layout changes, and
                // such moves are refused.
                if (from < 0 || to < 0 || from >= mParams.size() || to >= mParams.size()) {
                    return false;
                }
                // Adjacent swaps shift the items in between by one; moving index 1 to 3 in
                // [A,B,C,D] gives [A,C,D,B], the same result notifyItemMoved describes.
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(mParams, i, i + 1);
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(mParams, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // A fresh copy is saved each time, so later drags do not alter the list already
                // handed over.
                mViewModel.setBodyCircumferenceSortList(new ArrayList<>(mParams));
            }
        }).attachToRecyclerView(mBinding.paramsItemList);
    }
}
