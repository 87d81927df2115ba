package com.solbevio.btcontrol;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.solbevio.btlib.model.BtGattAttr;
import com.solbevio.btlib.protocal.solbevioStraightFrame;
import com.solbevio.btlib.protocal.straightFrameUtil;
import com.solbevio.btlib.util.CsBtUtil_v11;
import com.solbevio.code.util.LocationUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * A body-fat scale for the tests, played through Robolectric's Bluetooth shadows: it advertises
 * its readings to the phone's LE scans (manufacturer data in the layout CsBtUtil_v11 reads) and,
 * once the app connects, answers as a GATT scale with frames in the layout of straightFrameUtil.
 */
public final class FakeScale {
    public final String mac;
    private final CsBtUtil_v11.Protocal_Type protocol;
    private final int version;
    private final int deviceType;
    private final int productId;
    private int seq;

    public FakeScale(String mac, CsBtUtil_v11.Protocal_Type protocol, int version, int deviceType, int productId) {
        this.mac = mac;
        this.protocol = protocol;
        this.version = version;
        this.deviceType = deviceType;
        this.productId = productId;
    }

    /**
     * A phone with Bluetooth on and the Bluetooth/location permissions the app asks for granted.
     * The scale screens run endless search animations, so frames are drawn only when the clock
     * is moved (ShadowLooper.idleMainLooper with a time), not on every idle.
     */
    public static void readyPhone() {
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LocationUtil.getPermistion());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The scale's advertising record for one reading (weight in kg, impedance in ohm). */
    public byte[] advertisement(double kg, boolean locked, double ohm) {
        byte[] p = new byte[CsBtUtil_v11.BROADCAST_PAYLOAD_LEN];
        p[0] = (byte) protocol.ordinal();
        p[1] = (byte) version;
        p[2] = (byte) deviceType;
        p[3] = (byte) (productId >> 8);
        p[4] = (byte) productId;
        p[5] = (byte) seq;
        p[6] = (byte) (locked ? 1 : 0);
        int w = (int) Math.round(kg * 100);
        p[7] = (byte) (w >> 8);
        p[8] = (byte) w;
        p[9] = 0x01; // one decimal, kg
        int r = (int) Math.round(ohm * 10);
        p[10] = (byte) (r >> 8);
        p[11] = (byte) r;
        byte[] record = new byte[3 + 4 + p.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (3 + p.length);
        record[4] = (byte) 0xff;
        record[5] = (byte) 0xff; // company id 0xFFFF, little-endian
        record[6] = (byte) 0xff;
        System.arraycopy(p, 0, record, 7, p.length);
        return record;
    }

    /** Steps on the scale: one advertisement heard by every LE scan the app runs. */
    public void show(double kg, boolean locked, double ohm) {
        if (!locked) {
            seq++;
        }
        broadcast(advertisement(kg, locked, ohm));
    }

    /** Delivers a raw advertising record to every running LE scan. */
    public void broadcast(byte[] record) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, System.nanoTime());
        // the app reaches the adapter both through BluetoothManager and as the default adapter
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

    // ------------------------------------------------------------------ the connected scale

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;
    private final List<byte[]> written = new ArrayList<>();

    /**
     * Answers the app's connection: the scale's service (notify + write characteristics with their
     * client configuration) is offered, the link comes up and the app's setup (service discovery,
     * notification enabling) is run to its end.
     */
    public void acceptConnection() throws Exception {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        AppHarness.await(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        ShadowBluetoothGatt sg = shadowOf(gatt);
        sg.setGattCallback(new Recorder(sg.getGattCallback()));
        // the cloud scales have their own service (CsBtUtil_v11)
        boolean cloud = protocol == CsBtUtil_v11.Protocal_Type.OKOKCloud
                || protocol == CsBtUtil_v11.Protocal_Type.OKOKCloudV4 || protocol == CsBtUtil_v11.Protocal_Type.ALIBABA;
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(
                cloud ? CsBtUtil_v11.SERVICE_CLOUD : CsBtUtil_v11.SERVICE_FFF0), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(UUID.fromString(cloud ? CsBtUtil_v11.NOTIFY_CLOUD : CsBtUtil_v11.NOTIFY_FFF1),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(BtGattAttr.CLIENT_CHARACTERISTIC_CONFIG),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(
                cloud ? CsBtUtil_v11.WRITE_CLOUD : CsBtUtil_v11.WRITE_FFF2),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        sg.addDiscoverableService(service);
        sg.allowCharacteristicNotification(notify);
        sg.notifyConnection(mac);
        assertNotNull("the app gave the connection no callback", sg.getGattCallback());
        // service discovery is started 300 ms after the link, notifications one second apart
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue(sg.isConnected());
    }

    /** Sends one notification frame to the connected app. */
    public void notifyFrame(byte[] frame) {
        notify.setValue(frame);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        ShadowLooper.idleMainLooper();
    }

    /** Whether the app has written exactly this frame to the scale since it connected. */
    public boolean received(byte[] frame) {
        synchronized (written) {
            for (byte[] w : written) {
                if (Arrays.equals(w, frame)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Whether the app has written anything to the scale since it connected. */
    public boolean spokenTo() {
        synchronized (written) {
            return !written.isEmpty();
        }
    }

    /** The scale switches off: the link drops. */
    public void switchOff() {
        shadowOf(gatt).notifyDisconnection(mac);
        ShadowLooper.idleMainLooper();
    }

    /** The clock frame a LEAONE scale sends once connected: 8D len 98, year, M D h m s, day of week. */
    public static byte[] leaoneClockFrame() {
        return new byte[]{(byte) 0x8D, 8, (byte) 0x98, 0x07, (byte) 0xEA, 12, 16, 9, 30, 0, 3};
    }

    /** The app's GATT callback, with every write the app makes kept as the scale received it. */
    private final class Recorder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Recorder(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            synchronized (written) {
                written.add(c.getValue().clone());
            }
            app.onCharacteristicWrite(g, c, status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            app.onCharacteristicChanged(g, c);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }
    }

    /**
     * SystemClock.sleep as a phone has it on the app's own threads, which wait there; Robolectric's
     * clock would only be moved on, so a thread polling with it (the LEAONE send queue) would run
     * the clock far ahead. The main thread keeps Robolectric's sleep.
     */
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class ThreadSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(millis);
                return;
            }
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A weighing frame (command 0x10) of a head cmd len payload xor scale. */
    public static byte[] weighingFrame(int head, boolean locked, int roleId, double kg, int ohm, double fatPercent) {
        return straightFrameUtil.buildFrame(head, 0x10, measureBlock(locked, false, roleId, kg, ohm, fatPercent));
    }

    /** A record of the scale's own history (command 0x11 of the plain scales), weighed at a time in seconds since 1970. */
    public static byte[] historyFrame(int roleId, double kg, int ohm, long seconds) {
        byte[] b = measureBlock(true, true, roleId, kg, ohm, 0);
        b[10] = (byte) (seconds >> 24);
        b[11] = (byte) (seconds >> 16);
        b[12] = (byte) (seconds >> 8);
        b[13] = (byte) seconds;
        return straightFrameUtil.buildFrame(solbevioStraightFrame.HEAD, 0x11, b);
    }

    /** The 16-byte measurement block of straightFrameUtil. */
    public static byte[] measureBlock(boolean locked, boolean history, int roleId, double kg, int ohm, double fatPercent) {
        byte[] b = new byte[straightFrameUtil.MEASURE_BLOCK_LEN];
        b[0] = (byte) ((locked ? 1 : 0) | (history ? 2 : 0));
        b[1] = (byte) (roleId >> 24);
        b[2] = (byte) (roleId >> 16);
        b[3] = (byte) (roleId >> 8);
        b[4] = (byte) roleId;
        int w = (int) Math.round(kg * 100);
        b[5] = (byte) (w >> 8);
        b[6] = (byte) w;
        b[7] = 0x01;
        b[8] = (byte) (ohm >> 8);
        b[9] = (byte) ohm;
        int f = (int) Math.round(fatPercent * 10);
        b[14] = (byte) (f >> 8);
        b[15] = (byte) f;
        return b;
    }
}
