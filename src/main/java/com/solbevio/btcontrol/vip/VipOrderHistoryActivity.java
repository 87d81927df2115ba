/*
 * Lists the user's VIP order history. onCreate inflates the view binding, obtains the view model,
 * sets up the status bar stub and creates the adapter before it starts the single load. That order
 * matters because the load callback writes into the adapter and the binding. The view model
 * fetches orders off the main thread and calls back on the main thread, where the adapter replaces
 * its list and the progress bar is hidden.
 */
package com.solbevio.btcontrol.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.VipOrderHistoryActivityBinding;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.vip.bean.VipOrderRecordBean;

import java.util.List;

public class VipOrderHistoryActivity extends SimpleActivity {
    private static final String TAG = "VipOrderHistoryActivity";
    private VipOrderHistoryActivityBinding mBinding;
    private VipOrderHistoryViewModel mViewModel;
    private VipOrderHistoryAdapter mAdapter;

    public static void toActivity(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, VipOrderHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = VipOrderHistoryActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentView(mBinding.getRoot());
        // Scoped to this Activity through ViewModelProvider, so the model's worker thread lives
        // until the model is cleared.
        mViewModel = new ViewModelProvider(this).get(VipOrderHistoryViewModel.class);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        initViews();
        observeModels();
        resetAndLoad();
    }

    /**
     * An indeterminate spinner shows until the callback arrives. A failed load delivers null,
     * which empties the list instead of leaving the spinner up.
     */
    private void resetAndLoad() {
        mBinding.loadingProgressBar.setIndeterminate(true);
        mBinding.loadingProgressBar.setVisibility(View.VISIBLE);
        mViewModel.loadAllOrders(new VipOrderHistoryViewModel.OrdersLoadCallback() {
            @Override
            public void onOrdersLoaded(List<VipOrderRecordBean> beans) {
                // Both guards skip the update if the adapter or binding was never set. onCreate
                // sets both before the load starts.
                if (mAdapter == null) return;
                if (mBinding == null) return;
                mAdapter.updateOrders(beans);
                mBinding.loadingProgressBar.setIndeterminate(false);
                mBinding.loadingProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener(view -> {
            finish();
        });

        mBinding.orderList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new VipOrderHistoryAdapter();
        mBinding.orderList.setAdapter(mAdapter);

    }

    private void observeModels() {
    }
}
