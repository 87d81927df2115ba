/*
 * Loads the VIP subscription history for the order list on a dedicated background thread and
 * delivers it on the main thread. Each load posts one task that calls the API and converts the
 * response into order records. It then posts the result, or null on any failure, to the caller's
 * callback. The worker thread starts with the view model and stops when the model is cleared.
 */
package com.solbevio.btcontrol.vip;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.vip.bean.VipOrderRecordBean;
import com.solbevio.code.vip.bean.VipSubscriptionHistoryBean;
import com.google.gson.Gson;

import java.util.List;

public class VipOrderHistoryViewModel extends AndroidViewModel {
    private static final String TAG = "VipOrderHistoryViewModel";
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;

    public VipOrderHistoryViewModel(@NonNull Application application) {
        super(application);
        mAsyncThread = new HandlerThread("VipOrderHistoryViewModel");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets tasks already queued finish. A load posted after this point never runs,
        // and its callback never fires.
        mAsyncThread.quitSafely();
    }

    public void loadAllOrders(OrdersLoadCallback callback) {
        mAsyncHandler.post(() -> {
            Object result = new ApiImpl(getApplication()).getVipSubscriptionHistory();
            List<VipOrderRecordBean> list = null;
            // A failure info object, a null result or any exception during conversion all leave
            // the list null.
            if(!(result instanceof ApiImpl.ApiCallFailInfo) && result != null) {
                try {
                    Gson gson = new Gson();
                    // The response is serialized back to JSON and parsed as
                    // VipSubscriptionHistoryBean, which turns whatever object the API returned
                    // into the typed bean.
                    String json = gson.toJson(result);
                    if(!TextUtils.isEmpty(json)) {
                        VipSubscriptionHistoryBean bean = gson.fromJson(json, VipSubscriptionHistoryBean.class);
                        if(bean != null) {
                            list = bean.getList();
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Copied into an effectively final local so the main-thread lambda can capture it.
            List<VipOrderRecordBean> finalList = list;
            mMainHandler.post(() -> {
                if(callback != null) {
                    callback.onOrdersLoaded(finalList);
                }
            });
        });
    }

    public interface OrdersLoadCallback {
        void onOrdersLoaded(List<VipOrderRecordBean> beans);
    }
}
