/*
 * Shows the membership page for a role whose VIP is still valid, and sends every other role to the
 * purchase screen. onCreate reads the role from the intent, registers on EventBus and draws the
 * page once with no VipInfo. It then asks DataEngine to check the VIP and redraws from the
 * refreshed VipInfo. Upgrades and restores go through GooglePlayPayManager, with one shared
 * PayDialog showing progress. Purchase results arrive as GooglePlayPurchaseMsg events, which
 * update that dialog, recheck the VIP and redraw. mVipInfo is the state every view update reads,
 * so it must be refreshed before updateViews runs.
 */
package com.solbevio.btcontrol.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.billingclient.api.ProductDetails;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.activity.WebBrowerActivity;
import com.solbevio.btcontrol.activity.setting.LiencesActivity;
import com.solbevio.btcontrol.databinding.VipActivityV2Binding;
import com.solbevio.btcontrol.databinding.VipFeatureItemLayoutV2Binding;
import com.solbevio.btcontrol.databinding.VipManageOptionBtnBinding;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.MyAplication;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.pay.GooglePlayPayManager;
import com.solbevio.code.pay.GooglePlayPurchaseMsg;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.vip.VipInfo;
import com.solbevio.code.vip.VipUtils;
import com.solbevio.code.vip.bean.VipSubscriptionInfoBean;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.PayDialog;
import com.solbevio.view.dialog.VipSubscribtionTipsDialog;
import com.google.gson.Gson;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends SimpleActivity {
    private static final String TAG = "VipActivity";
    private VipActivityV2Binding mBinding;
    private RoleInfo mRoleInfo;
    private GooglePlayPayManager mPayManager;
    /**
     * Created on first use and shared by the upgrade and restore flows. The failure path of an
     * upgrade dismisses it, and so does the second checkVip callback after a purchase event.
     */
    private PayDialog mPayDialog;
    private DataEngine mDataEngine;
    /**
     * Stays null until a checkVip callback fills it, and updateViews has to cope with that null.
     */
    private VipInfo mVipInfo;

    /**
     * Routes by the current VIP state. A valid VIP opens this page with the role and source.
     * Otherwise BuyVipActivity opens and also receives operationsManageId, which this page never
     * gets.
     */
    public static void toVipActivity(Activity context, RoleInfo roleInfo, int source, int operationsManageId){
        boolean isVipValid = DataEngine.getInstance(context).isVipValid(roleInfo);
        if (isVipValid){
            Intent intent = new Intent(context, VipActivity.class);
            intent.putExtra("roleInfo", roleInfo);
            intent.putExtra("source", source);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, BuyVipActivity.class);
            intent.putExtra("roleInfo", roleInfo);
            intent.putExtra("source", source);
            intent.putExtra("operationsManageId", operationsManageId);
            context.startActivity(intent);
        }
    }
    /**
     * Same routing as the overload above, but offerTokens is also forwarded, and only to
     * BuyVipActivity.
     */
    public static void toVipActivity(Activity context, RoleInfo roleInfo, int source, int operationsManageId, String[] offerTokens){
        boolean isVipValid = DataEngine.getInstance(context).isVipValid(roleInfo);
        if (isVipValid){
            Intent intent = new Intent(context, VipActivity.class);
            intent.putExtra("roleInfo", roleInfo);
            intent.putExtra("source", source);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, BuyVipActivity.class);
            intent.putExtra("roleInfo", roleInfo);
            intent.putExtra("source", source);
            intent.putExtra("operationsManageId", operationsManageId);
            intent.putExtra("offerTokens", offerTokens);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = VipActivityV2Binding.inflate(getLayoutInflater(), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // Must run before initViews, because updateViews reads mRoleInfo for the welcome text and
        // checkVip needs it.
        getIntentParams();
        // Paired with the unregister in onDestroy. Without it, onGooglePlayPurchaseChange would
        // never receive purchase results.
        EventBus.getDefault().register(this);
        mPayManager = GooglePlayPayManager.getInstance(this);
        mDataEngine = DataEngine.getInstance(this);
        // initViews calls updateViews while mVipInfo is still null, so the first frame shows "--"
        // as the end date until a checkVip callback redraws.
        initViews();
        // Both callbacks re-read the VipInfo and redraw, so the page refreshes whichever path
        // DataEngine takes.
        mDataEngine.checkVip(mRoleInfo, new Runnable() {
            @Override
            public void run() {
                mVipInfo = mDataEngine.getVipInfo(mRoleInfo);
                updateViews();
            }
        }, new Runnable() {
            @Override
            public void run() {
                mVipInfo = mDataEngine.getVipInfo(mRoleInfo);
                updateViews();
            }
        });
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        // This is the Parcelable put under "roleInfo" by toVipActivity.
        mRoleInfo = intent.getParcelableExtra("roleInfo");
        LogUtil.i(TAG, "mRoleInfo : " + mRoleInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.restoreBuyBt.setOnClickListener(v -> showRestoreVipDialog());
        mBinding.vipBuyHisBt.setOnClickListener(v -> toVipSubscriptionHistory());
        mBinding.privacyTermsBt.setOnClickListener(v -> toPrivacyTerms());
        mBinding.serviceProtocolBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toViewTerms();
            }
        });
        mBinding.tipsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBinding.vipFeaturesTitleTv.setGradientColors(0xffd36f34, 0xff1e1d1f);
        updateViews();
        updateVipFeatureItems();
        updateTips();
    }

    private void toVipSubscriptionHistory() {
        VipOrderHistoryActivity.toActivity(this);
    }

    private void toPrivacyTerms() {
        Intent intent = new Intent(this, LiencesActivity.class);
        startActivity(intent);
    }

    private void updateViews(){
        // With no VipInfo both dates are null and the end text falls back to "--". Otherwise the
        // stored start and end times are wrapped as Dates.
        Date endTimeDate = mVipInfo == null ? null : new Date(mVipInfo.getVipEndTime());
        Date startTimeDate = mVipInfo == null ? null : new Date(mVipInfo.getVipStartTime());
        String endTimeStr = mVipInfo == null ? "--" : TimeUtil.formatDateTime(endTimeDate, "yyyy-MM-dd");
        mBinding.vipTypeTv.setText(VipUtils.getVipUserTitleStr(this, mVipInfo));
        mBinding.vipEndTimeTv.setText(getString(R.string.vip_end_time, endTimeStr));
        mBinding.userNameTv.setText(VipUtils.getVipWelcomeTips(this, mRoleInfo));
        Date nowDate = new Date();
        // Spaces pad the count on both sides, so a title followed by " 30 days" reads as one line.
        // Here 30 is the gap between now and the end date.
        String restDayStr = " " + TimeUtil.getGapDays(nowDate, endTimeDate) + " " + getString(R.string.day);
        String restDaysTitle = getString(R.string.rest_days);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(restDaysTitle);
        // Records where the day count starts so only that part gets the color and bold. For
        // example, a 10-char title followed by " 30 days" (8 chars) gives the span [10,18).
        int startIndex = spannableStringBuilder.length();
        spannableStringBuilder.append(restDayStr);
        int endIndex = spannableStringBuilder.length();
        // Skips styling when nothing was appended after the title.
        if (endIndex > startIndex && startIndex >= 0){
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#9F521A"));
            spannableStringBuilder.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableStringBuilder.setSpan(styleSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mBinding.restDaysTv.setText(spannableStringBuilder);
        // Total membership days from the start date up to now. It is shown in the summary next to
        // the start date.
        long allVipDurationDays = TimeUtil.getGapDaysInclude(startTimeDate, nowDate);
        mBinding.vipSummaryTv.setText(getString(R.string.vip_duration_days_and, startTimeDate == null ? "--" : TimeUtil.formatDateTime(startTimeDate, "yyyy.MM.dd"), String.valueOf(allVipDurationDays)));
        // Rebuilt on every redraw, so the upgrade button follows the latest VipInfo.
        updateManageOptions();
    }

    private void updateManageOptions() {
        // Clearing first keeps buttons from piling up. updateViews runs from initViews, from both
        // checkVip callbacks and after each purchase event.
        mBinding.vipManageOptions.removeAllViews();
        VipManageOptionBtnBinding manageVipOrderBt = VipManageOptionBtnBinding.inflate(getLayoutInflater(), mBinding.vipManageOptions, false);
        manageVipOrderBt.getRoot().setText(R.string.manage_vip_order);
        // The click goes through ClickTimeUtil's wrapper, which here guards the navigation to the
        // manage screen.
        manageVipOrderBt.getRoot().setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> toManageVipOrder()));
        manageVipOrderBt.getRoot().setGradientColors(0xff9F521A, 0xff9F521A);
        mBinding.vipManageOptions.addView(manageVipOrderBt.getRoot());
        // The upgrade button appears only when VipUtils judges the current VipInfo upgradable.
        // With a null VipInfo that answer comes from VipUtils.
        if (VipUtils.isVipCanUpgrade(this, mVipInfo)){
            VipManageOptionBtnBinding upgradeVipOrderBt = VipManageOptionBtnBinding.inflate(getLayoutInflater(), mBinding.vipManageOptions, false);
            upgradeVipOrderBt.getRoot().setText(R.string.upgrade_vip_order);
            upgradeVipOrderBt.getRoot().setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> toUpgradeVipOrder()));
            upgradeVipOrderBt.getRoot().setGradientColors(0xffff9ef1, 0xfff5525d);
            mBinding.vipManageOptions.addView(upgradeVipOrderBt.getRoot());
        }

    }

    private void toUpgradeVipOrder() {
        // The dialog hands back the chosen product and offer, which go straight to toUpgradeVip.
        new VipSubscriptionUpgradeDialog(this, null, (productDetails, offerDetails) -> {
            toUpgradeVip(productDetails, offerDetails);
        }).show();
    }

    /**
     * Returns silently unless both the product and the offer are present. It shows the pay dialog,
     * then fetches the subscription info on a worker thread. Back on the UI thread, the linked
     * purchase token goes to the pay manager to start the upgrade.
     */
    private void toUpgradeVip(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails offerDetails) {
        if (productDetails == null || offerDetails == null){
            return;
        }
        if (mPayDialog == null){
            mPayDialog = new PayDialog(this, getString(R.string.paying));
        }
        mPayDialog.updateMsg(getString(R.string.paying));
        mPayDialog.showDialog();
        ThreadUtil.executeThread(() -> {
            ApiImpl apiImpl = new ApiImpl(getApplication());
            Object object = apiImpl.getVipSubscriptionInfo();
            VipSubscriptionInfoBean vipSubscriptionInfoBean = null;
            // A failure object or null leaves the bean null, and that is later treated as a failed
            // upgrade.
            if (!(object instanceof ApiImpl.ApiCallFailInfo) && object != null){
                try {
                    Gson gson = new Gson();
                    // Converts the loosely typed API result into the bean by serialising it to
                    // JSON and parsing it back. A parse error is printed and leaves the bean null.
                    String json = gson.toJson(object);
                    if (!TextUtils.isEmpty(json)){
                        vipSubscriptionInfoBean = gson.fromJson(json, VipSubscriptionInfoBean.class);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Effectively final copy so the UI-thread lambda can capture it.
            VipSubscriptionInfoBean vipSubscriptionInfoBean1 = vipSubscriptionInfoBean;
            runOnUiThread(() -> {
                // The activity may have closed during the network call. UI work is skipped then,
                // and the pay dialog is left as it is.
                if (this.isFinishing() || this.isDestroyed()){
                    return;
                }
                boolean toSub = false;
                if (vipSubscriptionInfoBean1 != null){
                    toSub = mPayManager.toUpgradeVip(this, vipSubscriptionInfoBean1.getLinkedPurchaseToken(), productDetails, offerDetails);
                }
                LogUtil.i(TAG, "toUpgradeVip : " + toSub);
                // On failure the dialog is dismissed and a toast shown. On success the dialog
                // stays open until a purchase event's second checkVip callback dismisses it.
                if (!toSub){
                    if (mPayDialog != null){
                        mPayDialog.dismiss();
                        Toast.makeText(this, R.string.pay_fail, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
    }

    private void toManageVipOrder() {
        MyVipProductManageActivity.toActivity(this);
    }

    private void updateVipFeatureItems() {
        // Cleared first so a repeated call does not duplicate the feature rows.
        mBinding.vipFeatureItems.removeAllViews();
        addVipFeatureItemView(R.string.vip_fun_title_v2_3, R.mipmap.vip_feature_icon_v2_3, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_4, R.mipmap.vip_feature_icon_v2_4, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_6, R.mipmap.vip_feature_icon_v2_6, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_7, R.mipmap.vip_feature_icon_v2_7, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_8, R.mipmap.vip_feature_icon_v2_8, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_9, R.mipmap.vip_feature_icon_v2_9, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_11, R.mipmap.vip_feature_icon_v2_11, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_12, R.mipmap.vip_feature_icon_v2_12, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_13, R.mipmap.vip_feature_icon_v2_13, mBinding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_14, R.mipmap.vip_feature_icon_v2_14, mBinding.vipFeatureItems);
    }

    private void addVipFeatureItemView(int nameId, int iconId, LinearLayout container){
        // Non-positive resource ids or a missing container are skipped rather than inflated.
        if (nameId <= 0 || iconId <= 0 || container == null){
            return;
        }
        // Inflated without attaching and then added, so the container's layout parameters apply to
        // each row.
        VipFeatureItemLayoutV2Binding vipFeatureItemLayoutBinding = VipFeatureItemLayoutV2Binding.inflate(getLayoutInflater(), container, false);
        vipFeatureItemLayoutBinding.icon.setImageResource(iconId);
        vipFeatureItemLayoutBinding.nameTv.setText(nameId);
        container.addView(vipFeatureItemLayoutBinding.getRoot());
    }

    private void updateTips() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // First tip, numbered by hand. The restore tip is appended only when both its strings are
        // non-empty.
        spannableStringBuilder.append("1、" + getString(R.string.auto_renewable_tip2));
        String restorePurchaseTitle = getString(R.string.restore_purchase);
        String text = getString(R.string.restore_buy_tips_and, restorePurchaseTitle);
        if (!TextUtils.isEmpty(restorePurchaseTitle) && !TextUtils.isEmpty(text)){
            spannableStringBuilder.append("\n\n");
            int startIndex = spannableStringBuilder.length();
            spannableStringBuilder.append(text);
            // pos is measured inside text, and startIndex is where text begins in the builder, so
            // the span is their sum. With 20 chars already in the builder and the title at pos 5
            // with length 7, the styled range is [25,32).
            int pos = text.indexOf(restorePurchaseTitle);
            // If the formatted tip does not contain the title, the text is shown unstyled.
            if (pos >= 0){
                int start = pos + restorePurchaseTitle.length();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xd81d1d1f);
                spannableStringBuilder.setSpan(foregroundColorSpan, pos + startIndex, start + startIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableStringBuilder.setSpan(styleSpan, pos + startIndex, start + startIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        mBinding.tipsTv.setText(spannableStringBuilder);
    }

    /**
     * Asks for confirmation first. On confirm the shared PayDialog is reused with the restore
     * message and the restore starts. Its result comes back as a GooglePlayPurchaseMsg.
     */
    private void showRestoreVipDialog(){
        new RestoreVipDialog(this, new RestoreVipDialog.OpCallback() {
            @Override
            public void onRestoreVip() {
                if (mPayDialog == null){
                    mPayDialog = new PayDialog(VipActivity.this, getString(R.string.paying));
                }
                mPayDialog.updateMsg(getString(R.string.restore_purchase));
                mPayDialog.showDialog();
                mPayManager.restoreVipPurchase();
            }
        }).show();
    }

    private void toViewTerms() {
        String lan = MyAplication.getLan();
        LogUtil.i(TAG, "lan : " + lan);
        String uri;
        // "zh" and "Tw" get the Chinese terms page; every other language code gets the English
        // one.
        if (TextUtils.equals(lan, "zh") || TextUtils.equals(lan, "Tw")){
            uri = "https://www.vendor.example/license/app/cn/member_google.html";
        }else {
            uri = "https://www.vendor.example/license/app/en/member_google.html";
        }
        Intent intent = new Intent(this, WebBrowerActivity.class);
        // WebBrowerActivity receives a two-element array: the page address followed by the title
        // to display.
        intent.putExtra("webUrl", new String[]{uri, getString(R.string.member_protocol)});
        startActivity(intent);
    }

    private void showSubscriptionTips(){
        VipSubscribtionTipsDialog vipSubscribtionTipsDialog = new VipSubscribtionTipsDialog(this);
        vipSubscribtionTipsDialog.show();
    }

    /**
     * Delivered on the main thread because it touches the dialog and views. The message text is
     * shown first, then the VIP is rechecked. Only the second callback dismisses the dialog and
     * redraws with the new VipInfo; the first leaves both as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGooglePlayPurchaseChange(GooglePlayPurchaseMsg purchaseMsg){
        if (mPayDialog != null){
            mPayDialog.updateMsg(purchaseMsg.getMsg());
        }
        mDataEngine.checkVip(mRoleInfo, () -> {

        }, () -> {
            if (mPayDialog != null){
                mPayDialog.dismiss();
            }
            mVipInfo = mDataEngine.getVipInfo(mRoleInfo);
            updateViews();
        });
    }
}
