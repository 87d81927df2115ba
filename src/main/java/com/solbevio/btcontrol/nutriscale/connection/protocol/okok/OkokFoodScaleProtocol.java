/*
 * Implements the scale contract for scales that broadcast readings in BLE scan records, so no link
 * to the device is opened: connect starts a scan and disconnect stops it. Each scan result passes
 * a header filter and is decoded into a NutritionFrame. It is pushed first to the data callback as
 * FoodScaleWeightData, then to the search callback as a FoodScaleSearchResult. Both callbacks are
 * single slots that later registrations replace. One lazily built scan callback is reused, so
 * start and stop refer to the same object.
 */
package com.solbevio.btcontrol.nutriscale.connection.protocol.okok;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.solbevio.btcontrol.nutriscale.connection.FoodScaleConnectionManager;
import com.solbevio.btcontrol.nutriscale.connection.FoodScaleWeightData;
import com.solbevio.btcontrol.nutriscale.connection.protocol.FoodScaleProtocol;
import com.solbevio.btcontrol.nutriscale.model.FoodScaleSearchResult;
import com.solbevio.btcontrol.nutriscale.model.FoodScaleType;
import com.solbevio.btlib.util.LogUtil;
import com.solbevio.wearable.bluetooth.ble.BleScanManager;

public class OkokFoodScaleProtocol implements FoodScaleProtocol {
    private static final String TAG = "OkokFoodScaleProtocol";
    private static OkokFoodScaleProtocol sInstance;

    private Context mCtx;
    private FoodScaleConnectionManager.DeviceSearchCallback mDeviceSearchCallback;
    private FoodScaleConnectionManager.DeviceDataCallback mDeviceDataCallback;

    /**
     * Stores the application context rather than the caller's, so the shared instance does not
     * hold an Activity; the public constructor can still make separate instances with their own
     * callbacks.
     */
    public static OkokFoodScaleProtocol getInstance(Context ctx) {
        synchronized (OkokFoodScaleProtocol.class) {
            if (sInstance == null) {
                sInstance = new OkokFoodScaleProtocol(ctx.getApplicationContext());
            }
        }
        return sInstance;
    }

    public OkokFoodScaleProtocol(Context ctx) {
        mCtx = ctx;
    }

    @Override
    public void startSearch(FoodScaleConnectionManager.DeviceSearchCallback callback) {
        // Replaces any earlier search callback; connect passes null, so found devices are then not
        // reported and only weight data flows.
        this.mDeviceSearchCallback = callback;
        setupBleScanCallback();
        BleScanManager.getInstance(mCtx).startSearching(mBleScanCallback);
        // The data callback hears the scan start under the address string "scan".
        if (mDeviceDataCallback != null) {
            mDeviceDataCallback.onConnectionChanged("scan", true);
        }
    }

    private BleScanManager.ScanCallback mBleScanCallback;

    /**
     * Built once and kept, so stopSearch hands BleScanManager the same instance that startSearch
     * registered.
     */
    private void setupBleScanCallback() {
        if (mBleScanCallback == null) {
            mBleScanCallback = new BleScanManager.ScanCallback() {
                @Override
                public void onBleScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    parseScanResult(device, rssi, scanRecord);
                }

                @Override
                public void onBluetoothStateChanged(boolean enabled) {

                }
            };
        }
    }

    private void parseScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // From Android 12 (API 31), reading a device's name and address needs BLUETOOTH_CONNECT,
        // so results are ignored without it.
        if (device == null || scanRecord == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED))
            return;

        //过滤非营养秤设备
        if ((scanRecord.length >= 5 && scanRecord[0] == (byte) 0xCA && scanRecord[4] == (byte) 0x02) ||
                (scanRecord.length > 0 && scanRecord[0] == (byte) 0xB0)) {
            // Any exception from decoding, such as FrameFormatIllegalException or an index error
            // on a short record, is printed and that record is dropped.
            try {
                NutritionFrame nutritionFrame = new NutritionFrame(scanRecord, device.getAddress());
                LogUtil.i(TAG, "nutritionFrame : " + nutritionFrame.toString());
                // Sent for every scan result that decodes, so one device can be reported many
                // times while it broadcasts.
                notifyDataCallback(nutritionFrame);
                notifyDeviceFound(new FoodScaleSearchResult(device.getName(), device.getAddress(), 0, nutritionFrame.getProductId(), FoodScaleType.TYPE_OKOK));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void notifyDataCallback(NutritionFrame nutritionFrame) {
        if (nutritionFrame != null && mDeviceDataCallback != null) {
            // The frame has no getter for rawValue, so the field is read directly.
            mDeviceDataCallback.onWeightData(new FoodScaleWeightData(nutritionFrame.getMac(), FoodScaleType.TYPE_OKOK, nutritionFrame.getWeight(),
                    nutritionFrame.getScaleWeight(), nutritionFrame.getScaleProperty(), nutritionFrame.getDisplayUnit(),
                    nutritionFrame.getCmdId() == (byte) 0x01, nutritionFrame.rawValue));
        }
    }

    private void notifyDeviceFound(FoodScaleSearchResult result) {
        if (result != null && mDeviceSearchCallback != null) {
            mDeviceSearchCallback.onDeviceFound(result);
        }

    }


    @Override
    public void stopSearch() {
        this.mDeviceSearchCallback = null;
        // Clearing the search callback first means late results are still sent as weight data but
        // no longer as found devices.
        BleScanManager.getInstance(mCtx).stopSearching(mBleScanCallback);
        if (mDeviceDataCallback != null) {
            mDeviceDataCallback.onConnectionChanged("scan", false);
        }
    }

    @Override
    public void addDataCallback(FoodScaleConnectionManager.DeviceDataCallback callback) {
        // Keeps one data callback; a second registration replaces the first.
        this.mDeviceDataCallback = callback;
    }

    @Override
    public void removeDataCallback(FoodScaleConnectionManager.DeviceDataCallback callback) {
        // Clears the slot whatever callback is passed, even one that was never registered.
        this.mDeviceDataCallback = null;
    }

    @Override
    public void connect(String addr) {
        // Nothing is opened to the device; connecting means scanning with no search callback and
        // reporting addr as connected.
        startSearch(null);
        if (mDeviceDataCallback != null) mDeviceDataCallback.onConnectionChanged(addr, true);
    }

    @Override
    public void disconnect(String addr) {
        // The scan is shared, so stopping it ends readings from every scale, not just addr.
        stopSearch();
        if (mDeviceDataCallback != null) mDeviceDataCallback.onConnectionChanged(addr, false);
    }
}
