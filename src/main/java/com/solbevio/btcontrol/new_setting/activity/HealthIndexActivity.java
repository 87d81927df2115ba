package com.solbevio.btcontrol.new_setting.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.databinding.ActivityHealthIndexLayoutBinding;
import com.solbevio.btcontrol.new_setting.ItemTouchHelperCallback;
import com.solbevio.btcontrol.new_setting.adapter.NewHealthIndicesAdapter;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.HealthIndicesInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Health indices settings: the stored indices of the current account, each with an on/off switch
 * (NewHealthIndicesAdapter saves a toggle itself). Rows are reordered by dragging; every move
 * renumbers indexNum (ItemTouchHelperCallback) and the new order is saved to PrefsUtil.
 */
public class HealthIndexActivity extends CommonWhiteActivity {

    public static final Companion Companion = new Companion();

    private ActivityHealthIndexLayoutBinding bind;
    private NewHealthIndicesAdapter adapter;
    private List<HealthIndicesInfo> list;
    /** Set by a drag move; the adapter's own copy is refreshed once the finger lifts. */
    private boolean orderChanged = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        bind = ActivityHealthIndexLayoutBinding.inflate(getLayoutInflater(), contentLayout, false);
        setContentSubView(bind.getRoot(), getString(R.string.health_indices));
        bind.setLifecycleOwner(this);

        list = new ArrayList<>(PrefsUtil.getInstance(this).getHealthIndicesInfo(this));
        adapter = new NewHealthIndicesAdapter(this);
        bind.indexList.setLayoutManager(new LinearLayoutManager(this));
        bind.indexList.setAdapter(adapter);
        adapter.update(list);

        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(list, true,
                new ItemTouchHelperCallback.OnItemChangeListener() {
                    @Override
                    public void onChange(List<? extends HealthIndicesInfo> changed) {
                        PrefsUtil.getInstance(HealthIndexActivity.this).setHealthIndicesInfo(list);
                        orderChanged = true;
                    }
                });
        new ItemTouchHelper(callback).attachToRecyclerView(bind.indexList);
        // The adapter keeps its own copy of the rows; it takes the new order after the drag ends,
        // so a later switch toggle saves the reordered list.
        bind.indexList.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (orderChanged && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                orderChanged = false;
                bind.indexList.post(() -> adapter.update(list));
            }
            return false;
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public void toHelpCenterActivity(Context context) {
            context.startActivity(new Intent(context, HealthIndexActivity.class));
        }
    }
}
