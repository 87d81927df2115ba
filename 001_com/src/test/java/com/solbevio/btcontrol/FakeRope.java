package com.solbevio.btcontrol;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * A skipping rope of the app's "Default" kind for the tests, played through Robolectric's
 * Bluetooth shadows: it advertises its name (the app lists ropes by name) to the phone's LE scans.
 */
public final class FakeRope {
    public final String mac;
    public final String name;

    public FakeRope(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    /** One advertisement (flags, complete local name, manufacturer data) heard by every LE scan the app runs. */
    public void advertise() {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[3 + 2 + n.length + 6];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (1 + n.length);
        record[4] = 0x09;
        System.arraycopy(n, 0, record, 5, n.length);
        int i = 5 + n.length;
        record[i++] = 5;            // manufacturer data: company id 0xFFFF (tests), 2 bytes
        record[i++] = (byte) 0xff;
        record[i++] = (byte) 0xff;
        record[i++] = (byte) 0xff;
        record[i++] = 0x01;
        record[i] = 0x00;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -55, System.nanoTime());
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        for (ScanCallback cb : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        ShadowLooper.idleMainLooper();
    }
}
