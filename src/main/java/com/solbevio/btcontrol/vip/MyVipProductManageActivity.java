/*
 * Shows the user's current VIP subscription: activation date, payment method, plan and price,
 * auto-renewal state, next billing date and the local VIP end date. onCreate binds the layout,
 * shows a loading spinner and subscribes to the ViewModel. When the subscription info is posted,
 * updateViews hides the spinner and fills every field from ViewModel getters. The auto-renewal
 * button never changes the subscription itself; it only sends the user to the Google Play
 * subscriptions page.
 */
package com.solbevio.btcontrol.vip;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.MyVipProductManageActivityBinding;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.ScreenUtils;

public class MyVipProductManageActivity extends SimpleActivity {
    private static final String TAG = "MyVipProductManageActivity";


    /**
     * A null activity is ignored. No extras are passed, because the screen loads its own data
     * through its ViewModel.
     */
    public static void toActivity(Activity activity) {
        if (null != activity) {
            Intent intent = new Intent(activity, MyVipProductManageActivity.class);
            activity.startActivity(intent);
        }
    }
    private MyVipProductManageActivityBinding mBinding;
    private MyVipProductManageViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = MyVipProductManageActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentView(mBinding.getRoot());


        //顶部状态框 控件
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        // The ViewModel starts its background load in its constructor, so the request begins here
        // when the ViewModel is first created and is not repeated on rotation.
        mViewModel = new ViewModelProvider(this).get(MyVipProductManageViewModel.class);
        initViews();
        // initViews runs before observing, so the spinner is already visible when a value arrives.
        observeModels();
    }

    private void observeModels() {
        // The emitted bean is not used directly; updateViews reads everything back through
        // ViewModel getters, which return placeholders when the bean is null.
        mViewModel.observeVipSubscriptionInfo(this, vipSubscriptionInfoBean -> {
            updateViews();
        });
    }

    private void updateViews() {
        // Turning off indeterminate mode after hiding reverses what initViews set up.
        mBinding.loadingProgressBar.setVisibility(View.GONE);
        mBinding.loadingProgressBar.setIndeterminate(false);
        //当前订阅的开通日期
        mBinding.activeDateTv.setText(mViewModel.getVipActiveDate());
        //当前订阅的支付方式
        mBinding.payTypeTv.setText(mViewModel.getVipPayType());
        //当前订阅的类型和费用
        mBinding.orderTypeTv.setText(mViewModel.getVipOrderType(MyVipProductManageActivity.this));

        //是否设置了自动续费
        if (mViewModel.isAutoRenewAlEnable()) {
            //自动续费已打开
            mBinding.nextRenewalDateView.setVisibility(View.VISIBLE);
            //下次续费日期
            mBinding.nextRenewalDateTv.setText(mViewModel.getNextRenewalDate());
            //自动续费按钮-关闭
            mBinding.autoRenewalBtn.setVisibility(View.VISIBLE);
            // Both branches show the same button, which opens the same store page; only its label,
            // the status text and the next-date row differ.
            mBinding.autoRenewalBtn.setText(R.string.to_close);
            mBinding.autoRenewalBtn.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> {
                toGooglePlaySubscriptionsPage();
            }));
            //自动续费状态-已打开
            mBinding.renewalStateTv.setText(R.string.has_opened);
        } else {
            //自动续费已关闭
            mBinding.nextRenewalDateView.setVisibility(View.GONE);
            //自动续费按钮-打开
            mBinding.autoRenewalBtn.setVisibility(View.VISIBLE);
            mBinding.autoRenewalBtn.setText(R.string.to_open);
            mBinding.autoRenewalBtn.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> {
                toGooglePlaySubscriptionsPage();
            }));
            //自动续费状态-已关闭
            mBinding.renewalStateTv.setText(R.string.has_closed);
        }
        //本地中VIP结束的日期
        mBinding.vipEnddateTv.setText(mViewModel.getVipEndDate());
    }

    //前往GooglePlay订阅界面
    private void toGooglePlaySubscriptionsPage() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
        startActivity(i);
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener(v -> finish());
        // The spinner stays until the first observed value, which arrives even when loading fails
        // because the ViewModel then posts null.
        mBinding.loadingProgressBar.setVisibility(View.VISIBLE);
        mBinding.loadingProgressBar.setIndeterminate(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
