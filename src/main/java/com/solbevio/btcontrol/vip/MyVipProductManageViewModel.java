/*
 * Loads VIP subscription details off the main thread and turns them into display strings. The
 * constructor starts a HandlerThread and posts one load. The load reads the current role's VipInfo
 * from DataEngine, fetches subscription info through ApiImpl, converts it to
 * VipSubscriptionInfoBean and posts it to LiveData. The activity observes that LiveData and then
 * calls the getters, which read the latest bean and mVipInfo and return "--" or false when data is
 * missing.
 */
package com.solbevio.btcontrol.vip;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.vip.VipInfo;
import com.solbevio.code.vip.VipUtils;
import com.solbevio.code.vip.bean.VipSubscriptionInfoBean;
import com.google.gson.Gson;

import java.util.Date;

public class MyVipProductManageViewModel extends AndroidViewModel {
    private static final String TAG = "MyVipProductManageViewModel";

    /**
     * This is written on the background thread and read by getters on the main thread; volatile
     * makes the write visible, and it is set before postValue, so observers already see it.
     */
    private volatile VipInfo mVipInfo;
    /**
     * This dedicated thread runs the blocking data and network calls and lives until onCleared.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    private MutableLiveData<VipSubscriptionInfoBean> mVipSubscriptionInfoBean = new MutableLiveData<>();

    public MyVipProductManageViewModel(@NonNull Application application) {
        super(application);
        mAsyncThread = new HandlerThread(TAG);
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        // Loading starts at once and nothing here triggers it again, so each ViewModel instance
        // fetches only once.
        loadVipSubscriptionInfo();
    }

    private void loadVipSubscriptionInfo() {
        mAsyncHandler.post(() -> {
            mVipInfo = DataEngine.getInstance(getApplication()).getVipInfo(DataEngine.getInstance(getApplication()).getCurRole());
            Object obj = new ApiImpl(getApplication()).getVipSubscriptionInfo();
            VipSubscriptionInfoBean vipSubscriptionInfoBean = null;
            // A failure marker or a null result leaves the bean null, which the getters turn into
            // "--" placeholders.
            if (!(obj instanceof ApiImpl.ApiCallFailInfo) && null != obj) {
                try {
                    Gson gson = new Gson();
                    // The result is converted by serialising it to JSON and parsing it back, so
                    // any object whose fields match VipSubscriptionInfoBean works; a parse error
                    // also leaves the bean null.
                    String str = gson.toJson(obj);
                    if (!TextUtils.isEmpty(str)) {
                        vipSubscriptionInfoBean = gson.fromJson(str, VipSubscriptionInfoBean.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // postValue hands the value to the main thread and runs once per load even when the
            // bean is null, so the screen always stops waiting.
            mVipSubscriptionInfoBean.postValue(vipSubscriptionInfoBean);
        });
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets a load that is already due finish before the thread's looper stops.
        mAsyncThread.quitSafely();
    }

    //观察VipSubscriptionInfoBean
    public void observeVipSubscriptionInfo(LifecycleOwner owner, Observer<VipSubscriptionInfoBean> observer) {
        mVipSubscriptionInfoBean.observe(owner, observer);
    }

    //返回开通VIP的日期
    public String getVipActiveDate() {
        VipSubscriptionInfoBean vipSubscriptionInfoBean = mVipSubscriptionInfoBean.getValue();
        if (null == vipSubscriptionInfoBean) {
            return "--";
        }
        // The activation time is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as
        // yyyy.MM.dd, so the time of day is dropped.
        long timestamp = TimeUtil.getTimestamp(vipSubscriptionInfoBean.getActivationDate(), "yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timestamp);
        String outputStr = TimeUtil.formatDateTime(date, "yyyy.MM.dd");
        return outputStr;
    }

    //返回VIP的购买方式
    public String getVipPayType() {
        VipSubscriptionInfoBean vipSubscriptionInfoBean = mVipSubscriptionInfoBean.getValue();
        if (null == vipSubscriptionInfoBean) {
            return "--";
        }
        // The value is shown as given by the server; the value "apple" also selects the price
        // scale in getVipOrderType.
        return vipSubscriptionInfoBean.getPaymentMethod();
    }

    //返回VIP的订单类型和费用 <订单类型(费用/单位)>
    public String getVipOrderType(Context context) {
        if (null == context) {
            return "--";
        }
        VipSubscriptionInfoBean vipSubscriptionInfoBean = mVipSubscriptionInfoBean.getValue();
        if (null == vipSubscriptionInfoBean) {
            return "--";
        }
        String vipCurrency = "";//货币
        float vipPrice = 0.00F;//费用
        vipCurrency = VipUtils.getCurrencySymbol(vipSubscriptionInfoBean.getCurrency());
        // Price is a scaled integer: it is divided by 1000 for "apple" and by 1,000,000 otherwise,
        // so 9990000 from another payment method becomes 9.99.
        if (TextUtils.equals(vipSubscriptionInfoBean.getPaymentMethod(), "apple")) {
            vipPrice = vipSubscriptionInfoBean.getPrice() / 1000.0F;
        } else {
            vipPrice = vipSubscriptionInfoBean.getPrice() / 1000000.0F;
        }
        String vipType = ""; //订阅类型
        String vipTypeUnit = "";//周期
        // A plan type of zero or less falls back to the locally stored VipInfo; if there is no
        // VipInfo, the label and unit stay empty.
        if (vipSubscriptionInfoBean.getPlanType() <= 0) {
            VipInfo vipInfo = mVipInfo;
            if (vipInfo != null) {
                vipType = VipUtils.getVipPlanTypeStr(context, vipInfo);
                vipTypeUnit = VipUtils.getVipPlanTypeUnit(context, vipInfo);
            }
        } else {
            // Only 1, 6 and 12 months are recognised; any other value leaves both strings empty,
            // which gives output such as "(9.99" + symbol + "/)".
            switch (vipSubscriptionInfoBean.getPlanType()) {
                case 1:
                    vipType = context.getString(R.string.vip_order_type_month);
                    vipTypeUnit = context.getString(R.string.months);
                    break;
                case 6:
                    vipType = context.getString(R.string.vip_order_type_half_year);
                    vipTypeUnit = context.getString(R.string.half_year);
                    break;
                case 12:
                    vipType = context.getString(R.string.vip_order_type_year);
                    vipTypeUnit = context.getString(R.string.years);
                    break;
            }
        }
        // Result shape: type(price symbol/unit); a monthly plan at 9990000 gives the month label,
        // then "(9.99", the currency symbol, "/", the month unit and ")", with the price formatted
        // by DecimalFormatUtils.getTwo.
        return vipType + "(" + DecimalFormatUtils.getTwo(vipPrice) + vipCurrency + "/" + vipTypeUnit + ")";
    }

    //判断是否开启了自动续费
    public boolean isAutoRenewAlEnable() {
        VipSubscriptionInfoBean vipSubscriptionInfoBean = mVipSubscriptionInfoBean.getValue();
        if (null == vipSubscriptionInfoBean) {
            return false;
        }
        return vipSubscriptionInfoBean.isAutoRenewEnabled();
    }

    //获取下次续费时间
    public String getNextRenewalDate() {
        VipSubscriptionInfoBean vipSubscriptionInfoBean = mVipSubscriptionInfoBean.getValue();
        if (null == vipSubscriptionInfoBean) {
            return "--";
        }
        // This uses the same parse-and-reformat steps as getVipActiveDate, applied to the next
        // billing date.
        long timestamp = TimeUtil.getTimestamp(vipSubscriptionInfoBean.getNextBillingDate(), "yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timestamp);
        String outputStr = TimeUtil.formatDateTime(date, "yyyy.MM.dd");
        return outputStr;
    }

    //获取VipEndTime
    public String getVipEndDate() {
        VipInfo vipInfo = mVipInfo;
        // The end time comes from VipInfo, not from the subscription bean, so it can still be
        // shown when the server call failed; zero or less counts as unknown.
        if (null == vipInfo || vipInfo.getVipEndTime() <= 0) {
            return "--";
        }
        // getVipEndTime is passed straight to Date, which takes it as epoch milliseconds.
        Date date = new Date(vipInfo.getVipEndTime());
        String outputStr = TimeUtil.formatDateTime(date, "yyyy.MM.dd");
        return outputStr;
    }

}
