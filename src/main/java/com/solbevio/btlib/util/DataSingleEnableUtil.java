/*
 * Writes a queue of values to GATT characteristics one at a time, pacing the writes with a
 * one-second timer and keeping all state in static fields shared across the process. Callers reset
 * with init, fill the list from getDataWriteBeanList, set an OnDataWriteCompleteCallBack and call
 * toCheck with a connected BluetoothGatt. Each toCheck writes the entry at index, advances index
 * and arms a timer that calls toCheck again with the stored gatt; once the list runs out, the
 * queue is cleared and onWriteCompleted fires.
 */
package com.solbevio.btlib.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 类描述：gatt属性写数据操作,串行
 */
public class DataSingleEnableUtil {
    private static final String TAG = "DataSingleEnableUtil";
    /**
     * 要操作的属性
     */
    private static List<DataWriteBean> dataWriteBeanList = new ArrayList<>();
    /**
     * List操作到哪里
     */
    private static int index = 0;
    /**
     * 属性操作完成回调
     */
    private static OnDataWriteCompleteCallBack onDataWriteCompleteCallBack;
    /**
     * 连接对象
     */
    private static BluetoothGatt mGatt;

    /**
     * 倒计时器，超时时间到操作下一个写入
     */
    private static CountDownTimer countDownTimer;
    /**
     * 启用倒计计时器检查
     */
    private static void timer() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A one-second total with a one-second interval gives a single onFinish, so
                // entries go out a second apart regardless of when the previous write is
                // acknowledged.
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

    public static void setOnDataWriteCompleteCallBack(OnDataWriteCompleteCallBack onDataWriteCompleteCallBack) {
        DataSingleEnableUtil.onDataWriteCompleteCallBack = onDataWriteCompleteCallBack;
    }

    public static List<DataWriteBean> getDataWriteBeanList() {
        return dataWriteBeanList;
    }

    /**
     * 初始化
     */
    public static void init() {
        dataWriteBeanList.clear();
        index = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mGatt = null;
    }
    /**
     * 检测是否写入完成，未完成则写下一个
     */
    public static void toCheck(BluetoothGatt gatt) {
        mGatt = gatt;
        // Example: three entries are written at about 0, 1 and 2 seconds, and the call at about 3
        // seconds lands here; an empty list completes immediately.
        if (dataWriteBeanList.isEmpty() || index >= dataWriteBeanList.size()) {
            index = 0;
            dataWriteBeanList.clear();
            if (onDataWriteCompleteCallBack != null) {
                onDataWriteCompleteCallBack.onWriteCompleted();
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } else {
            DataWriteBean bean = dataWriteBeanList.get(index);
            // sendData returns silently when gatt, service or characteristic is missing, yet index
            // still advances so later entries are written.
            sendData(gatt,bean.getServiceUUID(), bean.getCharacteristicUUID(), bean.getData());
            index++;
            timer();
        }

    }
    private static void sendData(BluetoothGatt gatt,String serviceUUID, String characteristicUUID,byte[] sendData) {
        if (gatt == null) {
            return;
        }
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUUID));
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(characteristicUUID));
        if (characteristic == null) {
            return;
        }
        // writeCharacteristic sends the value stored on the characteristic object, so it is set
        // first; the returned flag only says whether the write was initiated and is just logged.
        characteristic.setValue(sendData);
        boolean status = gatt.writeCharacteristic(characteristic);
        LogUtil.i(TAG, "writeCharacteristic done!" + status);
    }

    public interface OnDataWriteCompleteCallBack {
        /**
         * 写入完成回调
         */
        void onWriteCompleted();
    }

}
