/*
 * Lets the user pick a business-card or payment QR type, reads a QR image, and sends the decoded
 * text to the wearable. setAppType and setQrCodeBitmap fill the state, observers get the chosen
 * type and a regenerated QR image, and bindQrCode sends the stored text together with the type's
 * ordinal on a worker thread.
 */
package com.solbevio.wearable.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.QRCodeUtil;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.model.WearableBusinessCardType;
import com.solbevio.wearable.model.WearablePurchaseQrCodeType;

public class WearableQrCodeBoundViewModel extends AndroidViewModel {
    private static final String TAG = "WearableQrCodeBoundViewModel";
    private MutableLiveData<Object> mAppType = new MutableLiveData<>();
    private MutableLiveData<Bitmap> mQrCodeImg = new MutableLiveData<>();
    private WearableConnectionManager mWearableConnectionManager;
    private String mQrCodeMsg;

    public WearableQrCodeBoundViewModel(@NonNull Application application) {
        super(application);
        mWearableConnectionManager = WearableConnectionManager.getInstance(getApplication());
    }

    /**
     * A size of 0 chooses among WearableBusinessCardType and any other size among
     * WearablePurchaseQrCodeType. An out-of-range pos falls back to WeiXin; for example, size 0
     * with pos -1 gives WearableBusinessCardType.WeiXin.
     */
    public void setAppType(int size, int pos) {
        WearableBusinessCardType businessCardType = WearableBusinessCardType.WeiXin;
        WearablePurchaseQrCodeType purchaseQrCodeType = WearablePurchaseQrCodeType.WeiXin;
        Object msgType;
        if (size == 0) {// 名片
            msgType = pos >= 0 && pos < WearableBusinessCardType.values().length ? WearableBusinessCardType.values()[pos] : businessCardType;
        } else {// 收款码
            msgType = pos >= 0 && pos < WearablePurchaseQrCodeType.values().length ? WearablePurchaseQrCodeType.values()[pos] : purchaseQrCodeType;
        }
        mAppType.postValue(msgType);

    }

    public void observeAppType(LifecycleOwner lifecycleOwner, Observer<Object> observer) {
        mAppType.observe(lifecycleOwner, observer);
    }

    public Bitmap getQrCodeBitmap() {
        return null;
    }

    public void setQrCodeBitmap(@NonNull Bitmap qrCodeBitmap) {
        // Overwrites the stored text even when decoding yields nothing, so a failed decode makes
        // bindQrCode skip sending.
        mQrCodeMsg = QRCodeUtil.decodeQRCode(qrCodeBitmap);
        LogUtil.i(TAG, "qrCodeMsg " + mQrCodeMsg);
        if (!TextUtils.isEmpty(mQrCodeMsg)) {
            // Re-encodes the decoded text as a 200 by 200 image for display.
            Bitmap bitmap = QRCodeUtil.createQRImage(mQrCodeMsg, 200, 200, null);
            mQrCodeImg.postValue(bitmap);
        }
    }

    public void observeQrCodeBitmap(LifecycleOwner lifecycleOwner, Observer<Bitmap> observer) {
        mQrCodeImg.observe(lifecycleOwner, observer);
    }

    /**
     * With no decoded text the callback runs at once on the caller thread. Otherwise it runs on
     * the worker thread after the start call returns.
     */
    public void bindQrCode(Runnable callback) {
        if (TextUtils.isEmpty(mQrCodeMsg)) {
            if (callback != null) {
                callback.run();
            }
            return;
        }
        // getValue may still be null right after setAppType posts; in that case this is sent as a
        // business card with index 0.
        Object obj = mAppType.getValue();
        final boolean isPurchaseQrCode = obj instanceof WearablePurchaseQrCodeType;
        int tempIndex = 0;
        if (obj instanceof WearableBusinessCardType) {
            tempIndex = ((WearableBusinessCardType) obj).ordinal();
        } else if (obj instanceof WearablePurchaseQrCodeType) {
            tempIndex = ((WearablePurchaseQrCodeType) obj).ordinal();
        }
        final int finalType = tempIndex;
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                if (isPurchaseQrCode) {
                    mWearableConnectionManager.startSendPurchaseQrCode(mQrCodeMsg, finalType);
                } else {
                    mWearableConnectionManager.startSendBusinessCard(mQrCodeMsg, finalType);
                }
                if (callback != null) {
                    callback.run();
                }
                LogUtil.i(TAG, "bindQrCode done!");
            }
        });
    }
}
