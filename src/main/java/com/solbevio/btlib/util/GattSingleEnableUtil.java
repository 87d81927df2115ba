/*
 * Enables notifications or indications on a queue of GATT characteristics one at a time, keeping
 * all state in static fields shared by the whole process. Callers reset with init, add
 * GattEnableBean entries to getGattEnableList, set an OnEnableCompleteCallBack and then call
 * toCheck with a connected BluetoothGatt. toCheck handles the entry at index, advances index and
 * arms a one-second main-thread timer whose finish calls toCheck again with the stored gatt. Once
 * the list is exhausted it clears the queue, cancels any timer and fires onCompleted.
 */
package com.solbevio.btlib.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.solbevio.btlib.model.BtGattAttr;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 类描述：gatt属enable操作（notidy/indications）,串行
 */
public class GattSingleEnableUtil {
    private static final String TAG = "GattSingleEnableUtil";
    /**
     * 要操作的属性
     */
    private static List<GattEnableBean> gattEnableList = new ArrayList<>();
    /**
     * List操作到哪里
     */
    private static int index = 0;
    /**
     * 属性操作完成回调
     */
    private static OnEnableCompleteCallBack onEnableCompleteCallBack;
    /**
     * 连接对象
     */
    private static BluetoothGatt mGatt;

    /**
     * 倒计时器，超时时间到操作下一个enable
     */
    private static CountDownTimer countDownTimer;
    /**
     * 启用倒计计时器检查
     */
    private static void timer() {
        // Posting to the main looper gives the CountDownTimer a Looper-backed thread even when
        // toCheck runs on a thread without one.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Total and interval are both 1000 ms, so onFinish fires once after a second and
                // moves to the next entry whether or not the descriptor write has finished.
                countDownTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        countDownTimer = null;
                        toCheck(mGatt);
                    }
                };
                countDownTimer.start();
            }
        });
    }

    public static void setOnEnableCompleteCallBack(OnEnableCompleteCallBack onEnableCompleteCallBack) {
        GattSingleEnableUtil.onEnableCompleteCallBack = onEnableCompleteCallBack;
    }

    public static List<GattEnableBean> getGattEnableList() {
        return gattEnableList;
    }

    /**
     * 初始化
     */
    public static void init() {
        gattEnableList.clear();
        index = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mGatt = null;
    }
    /**
     * 检测是否全部enable完成，未完成则操作下一个
     */
    public static void toCheck(BluetoothGatt gatt) {
        mGatt = gatt;
        // Example with two entries: the first call handles entry 0 and sets index to 1, the
        // timer's call handles entry 1 and sets index to 2, and the next call lands here about two
        // seconds after the first write; an empty list completes at once.
        if (gattEnableList.isEmpty() || index >= gattEnableList.size()) {
            index = 0;
            gattEnableList.clear();
            if (onEnableCompleteCallBack != null) {
                onEnableCompleteCallBack.onCompleted();
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } else {
            GattEnableBean bean = gattEnableList.get(index);
            // index advances even when toGattEnable returns early for a missing service,
            // characteristic or descriptor, so one absent entry does not stall the queue.
            toGattEnable(gatt,bean.getServiceUUID(), bean.getCharacteristicUUID(), bean.isEnable());
            index++;
            timer();
        }

    }
    private static void toGattEnable(BluetoothGatt gatt,String serviceUUID, String characteristicUUID, boolean enable) {
        if (gatt == null) {
            return;
        }
        // UUID.fromString throws IllegalArgumentException for a malformed string, and that
        // propagates out of toCheck.
        BluetoothGattService service = toGetService(gatt,UUID.fromString(serviceUUID));
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(characteristicUUID));
        if (characteristic == null) {
            return;
        }
        // Local notification delivery is switched on for every entry whatever the enable flag.
        boolean status = gatt.setCharacteristicNotification(characteristic, true);
        LogUtil.i(TAG,"status:"+status);
        BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UUID.fromString(BtGattAttr.CLIENT_CHARACTERISTIC_CONFIG));
        if (clientConfig == null) {
            return;
        }
        // The descriptor ends as ENABLE_INDICATION_VALUE when enable is true and
        // ENABLE_NOTIFICATION_VALUE otherwise, so enable chooses indication over notification
        // rather than on versus off.
        clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (enable) {
            clientConfig.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        }
        status = gatt.writeDescriptor(clientConfig);
        LogUtil.i(TAG, "enableCharacteristicNotification done!" + status);
    }

    /**
     * Searches the discovered services linearly by canonical UUID string; before service discovery
     * the list is empty and null is returned.
     */
    private static BluetoothGattService toGetService(BluetoothGatt gatt,UUID serviceUUID) {
        List<BluetoothGattService> serviceList = gatt.getServices();
        for (BluetoothGattService service : serviceList) {
            if (service.getUuid().toString().equals(serviceUUID.toString())) {
                return service;
            }
        }
        return null;
    }
    public interface OnEnableCompleteCallBack {
        /**
         * 全部enable完成回调
         */
        void onCompleted();
    }

}
