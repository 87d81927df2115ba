package com.solbevio.btcontrol;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A nutrition scale for the tests, played through Robolectric's Bluetooth shadows: it advertises
 * each reading in its manufacturer data, in the 0xB0 layout that NutritionFrame reads (sequence,
 * weight, product id, property byte with sign, unit, decimals and the locked bit).
 */
public final class FakeFoodScale {
    public final String mac;
    public final String name;
    private final int productId;
    private int seq;

    public FakeFoodScale(String mac, String name, int productId) {
        this.mac = mac;
        this.name = name;
        this.productId = productId;
    }

    /** One reading in whole grams, heard by every LE scan the app runs. */
    public void weigh(int grams, boolean locked) {
        seq = (seq + 1) & 0xff;
        // property: sign 0, unit 0000 (g), decimals 00, command bit = locked
        byte property = (byte) (locked ? 0x01 : 0x00);
        byte[] data = {(byte) 0xB0, (byte) seq, (byte) (grams >> 8), (byte) grams,
                (byte) (productId >> 8), (byte) productId, property};
        byte[] record = new byte[3 + 2 + data.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (1 + data.length);
        record[4] = (byte) 0xff;
        System.arraycopy(data, 0, record, 5, data.length);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, System.nanoTime());
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        Set<ScanCallback> callbacks = new LinkedHashSet<>();
        for (BluetoothAdapter a : new BluetoothAdapter[]{adapter, manager.getAdapter()}) {
            BluetoothLeScanner scanner = a.getBluetoothLeScanner();
            if (scanner != null) {
                callbacks.addAll(shadowOf(scanner).getScanCallbacks());
            }
        }
        for (ScanCallback cb : callbacks) {
            cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        ShadowLooper.idleMainLooper();
    }
}
