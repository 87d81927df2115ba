package com.solbevio.btcontrol;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.solbevio.rope.connection.protocol.def.DefProtocol;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A skipping rope of the app's "Default" kind for the tests, played through Robolectric's
 * Bluetooth shadows: it advertises its name (the app lists ropes by name) to the phone's LE scans
 * and, once the app connects, plays the "CS-Rope-M" family of that protocol: the app writes
 * {@code C5 len cmd devNo payload xor} frames to 0xFFA1, the rope answers battery (0x22) and
 * version (0x23) queries with {@code C6 len cmd devNo payload xor} frames on 0xFFA2, and the test
 * makes it send the skip (0x24) and trip (0x26) frames of a session.
 */
public final class FakeRope {
    public final String mac;
    public final String name;
    /** Battery level in the rope's own steps, 0-3. */
    private static final byte BATTERY_STEPS = 3;
    /** The version the rope reports: three numbers and a text, shown by the app as "010210A". */
    private static final byte[] VERSION = {1, 2, 10, 'A'};
    /** Every frame the app wrote, in order. */
    private final List<byte[]> received = new ArrayList<>();

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic rx;
    private BluetoothGattCallback app;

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

    /**
     * Answers the app's connection: the rope's service (0xFFA2 notify with its client
     * configuration, 0xFFA1 write) is offered and the link comes up; every frame the app then
     * writes is recorded and answered.
     */
    public void acceptConnection() throws Exception {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        AppHarness.await(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        ShadowBluetoothGatt sg = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(DefProtocol.SOLBEVIO_LAISI_SERVICE_UUID),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        rx = new BluetoothGattCharacteristic(UUID.fromString(DefProtocol.SOLBEVIO_LAISI_CHAR_RX_UUID),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        rx.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(DefProtocol.CLIENT_LAISI_CHARACTERISTIC_CONFIG),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(UUID.fromString(DefProtocol.SOLBEVIO_LAISI_CHAR_TX_UUID),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(rx);
        service.addCharacteristic(tx);
        sg.addDiscoverableService(service);
        sg.allowCharacteristicNotification(rx);
        app = sg.getGattCallback();
        sg.setGattCallback(new Peer());
        sg.notifyConnection(mac);
        ShadowLooper.idleMainLooper();
    }

    /** The rope goes out of reach. */
    public void dropLink() {
        shadowOf(gatt).notifyDisconnection(mac);
        ShadowLooper.idleMainLooper();
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** The app's callback, with the rope listening in on every write the app makes. */
    private final class Peer extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] cmd = c.getValue().clone();
            synchronized (received) {
                received.add(cmd);
            }
            app.onCharacteristicWrite(g, c, status);
            if ((cmd[0] & 0xff) == 0xC5 && cmd.length > 3) {
                switch (cmd[2]) {
                    case 0x22: // battery
                        notifyFrame(frame(0x22, BATTERY_STEPS));
                        break;
                    case 0x23: // version
                        notifyFrame(frame(0x23, VERSION));
                        break;
                    default: // time, and the session actions the test watches in received
                        break;
                }
            }
        }
    }

    /** A skip frame of a running session: seconds since the start, skips so far. */
    public void skips(int seconds, int count) {
        notifyFrame(frame(0x24, (byte) 1, (byte) (seconds >> 8), (byte) seconds,
                (byte) (count >> 8), (byte) count, (byte) 0));
        ShadowLooper.idleMainLooper();
    }

    /** The rope's answer to the app's stop: its last skip frame, marked as the end of the session. */
    public void stopped(int seconds, int count) {
        notifyFrame(frame(0x24, (byte) 0, (byte) (seconds >> 8), (byte) seconds,
                (byte) (count >> 8), (byte) count, (byte) 0));
        ShadowLooper.idleMainLooper();
    }

    /** A trip frame: trips so far, and the second of the last one. */
    public void trips(int trips, int atSecond) {
        notifyFrame(frame(0x26, (byte) (trips >> 8), (byte) trips, (byte) (atSecond >> 8), (byte) atSecond));
        ShadowLooper.idleMainLooper();
    }

    /** The last session action (0x24: 0 free, 1 timed, 2 count, 3 pause, 4 resume, 5 stop) with its value, or null. */
    public int[] lastAction() {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                byte[] c = received.get(i);
                if (c.length >= 7 && c[2] == 0x24) {
                    return new int[]{c[4], ((c[5] & 0xff) << 8) | (c[6] & 0xff)};
                }
            }
        }
        return null;
    }

    /** C6 len cmd devNo payload xor, devNo being the last octet of the MAC. */
    private byte[] frame(int cmd, byte... payload) {
        byte[] f = new byte[payload.length + 5];
        f[0] = (byte) 0xC6;
        f[1] = (byte) (payload.length + 1);
        f[2] = (byte) cmd;
        f[3] = (byte) Integer.parseInt(mac.substring(mac.lastIndexOf(':') + 1), 16);
        System.arraycopy(payload, 0, f, 4, payload.length);
        for (int i = 0; i < f.length - 1; i++) {
            f[f.length - 1] ^= f[i];
        }
        return f;
    }

    private void notifyFrame(byte[] frame) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(rx.getUuid(), rx.getProperties(), rx.getPermissions());
        c.setValue(frame);
        app.onCharacteristicChanged(gatt, c);
    }
}
