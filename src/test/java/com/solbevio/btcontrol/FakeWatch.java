package com.solbevio.btcontrol;

import static org.junit.Assert.assertNotNull;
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

import com.solbevio.wearable.connection.protocol.xincore.XinCoreProtocol;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * A watch for the tests, played through Robolectric's Bluetooth shadows: it advertises its name
 * and manufacturer id to the phone's LE scans and, once the app connects, answers the commands the
 * app writes (byte 0 = command, reply = command | 0x80, big-endian fields) from what it holds:
 * a battery level, today's steps hour by hour and its settings.
 */
public final class FakeWatch {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String mac;
    public final String name;
    public int battery = 80;
    /** Today's steps by hour of the day. */
    public final Map<Integer, Integer> stepsByHour = new TreeMap<>();
    /** Every command the app wrote, in order. */
    public final List<byte[]> received = new ArrayList<>();
    /**
     * The watch's settings by type, as a read (62 type) answers them from byte 2 on and a write
     * (02 type ...) replaces them: 02 = app notification flags (15), raise-to-wake, heart-rate
     * detection on and interval; 03 = three alarms (on, hour, minute, repeat days); 04 = sedentary
     * (on, interval, from h:m, to h:m), do-not-disturb (on, from, to), drink (as sedentary);
     * 08 = (0, blood-sugar timer on).
     */
    public final Map<Integer, byte[]> settings = new TreeMap<>();
    /** Today's sleep: {start (epoch s), minutes, quality (1 deep, 2 light, 3 awake)}. */
    public final List<long[]> sleep = new ArrayList<>();
    /** Today's measurements: {time (epoch s), heart rate, systolic, diastolic, blood oxygen %}. */
    public final List<long[]> vitals = new ArrayList<>();
    /** Today's blood sugar: {time (epoch s), tenths of mmol/L}. */
    public final List<long[]> bloodSugar = new ArrayList<>();
    /** Sport records: {start (epoch s), mode (1-based), steps, seconds, kcal, average heart rate}. */
    public final List<long[]> sports = new ArrayList<>();
    /** The side in pixels of the QR images (business card 3B, payment 3A) the watch asks for. */
    public int qrSide = 128;
    private final Map<Integer, Integer> answered = new TreeMap<>();

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic rx;
    private BluetoothGattCallback app;
    private volatile boolean gone;

    public FakeWatch(String mac, String name) {
        this.mac = mac;
        this.name = name;
        settings.put(2, new byte[]{1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 30});
        settings.put(3, new byte[]{1, 7, 30, 0x7f, 0, 8, 0, 0, 0, 9, 0, 0});
        settings.put(4, new byte[]{1, 60, 9, 0, 18, 0, 0, 22, 0, 7, 0, 0, 45, 8, 0, 21, 0});
        settings.put(8, new byte[]{0, 0});
    }

    /** One advertisement (complete local name, manufacturer data) heard by every LE scan the app runs. */
    public void advertise() {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] id = XinCoreProtocol.SCAN_MATCH_ID_1;
        byte[] record = new byte[3 + 2 + n.length + 2 + id.length + 2];
        int i = 0;
        record[i++] = 2;
        record[i++] = 0x01;
        record[i++] = 0x06;
        record[i++] = (byte) (1 + n.length);
        record[i++] = 0x09;
        System.arraycopy(n, 0, record, i, n.length);
        i += n.length;
        record[i++] = (byte) (1 + id.length + 2);
        record[i++] = (byte) 0xff;
        System.arraycopy(id, 0, record, i, id.length);
        i += id.length;
        record[i++] = 0x78; // product 0x7800
        record[i] = 0x00;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, System.nanoTime());
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        for (ScanCallback cb : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Answers the app's connection: the watch's service (RX notify with its client configuration,
     * TX write) is offered and the link comes up; every command the app then writes is answered.
     */
    public void acceptConnection() throws Exception {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        AppHarness.await(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        ShadowBluetoothGatt sg = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(XinCoreProtocol.SERVICE_UUID),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        rx = new BluetoothGattCharacteristic(UUID.fromString(XinCoreProtocol.CHARACTERISTICS_RX_UUID),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        rx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(UUID.fromString(XinCoreProtocol.CHARACTERISTICS_TX_UUID),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(rx);
        service.addCharacteristic(tx);
        sg.addDiscoverableService(service);
        sg.allowCharacteristicNotification(rx);
        app = sg.getGattCallback();
        assertNotNull("the app gave the connection no callback", app);
        sg.setGattCallback(new Peer());
        sg.notifyConnection(mac);
        ShadowLooper.idleMainLooper();
    }

    /** The app's callback, with the watch listening in on every write the app makes. */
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
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            app.onCharacteristicChanged(g, c);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (gone) {
                return;
            }
            byte[] cmd = c.getValue().clone();
            synchronized (received) {
                received.add(cmd);
            }
            app.onCharacteristicWrite(g, c, status);
            for (byte[] reply : answer(cmd)) {
                notifyFrame(reply);
            }
            synchronized (answered) {
                answered.merge(cmd[0] & 0xff, 1, Integer::sum);
            }
        }
    }

    /** Sends one notification frame to the connected app. */
    public void notifyFrame(byte[] frame) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(rx.getUuid(), rx.getProperties(), rx.getPermissions());
        c.setValue(frame);
        app.onCharacteristicChanged(gatt, c);
    }

    /** What the watch answers to one command. */
    private List<byte[]> answer(byte[] cmd) {
        List<byte[]> out = new ArrayList<>();
        switch (cmd[0] & 0xff) {
            case 0x14: // battery
                out.add(new byte[]{(byte) 0x94, (byte) battery});
                break;
            case 0x13: { // step detail of the day yy mm dd, one frame an hour
                Calendar today = Calendar.getInstance();
                boolean isToday = (cmd[1] & 0xff) + 2000 == today.get(Calendar.YEAR)
                        && (cmd[2] & 0xff) == today.get(Calendar.MONTH) + 1
                        && (cmd[3] & 0xff) == today.get(Calendar.DAY_OF_MONTH);
                if (!isToday || stepsByHour.isEmpty()) {
                    byte[] none = new byte[17];
                    none[0] = (byte) 0x93;
                    System.arraycopy(cmd, 1, none, 1, 3);
                    none[4] = (byte) 0xff;
                    out.add(none);
                    break;
                }
                for (Map.Entry<Integer, Integer> e : stepsByHour.entrySet()) {
                    int steps = e.getValue();
                    byte[] f = new byte[17];
                    f[0] = (byte) 0x93;
                    System.arraycopy(cmd, 1, f, 1, 3);
                    f[4] = (byte) (int) e.getKey();
                    put(f, 5, steps, 4);
                    put(f, 9, steps / 25, 2);        // kcal
                    put(f, 11, steps * 7 / 10, 4);   // metres
                    put(f, 15, steps / 100, 2);      // minutes walked
                    out.add(f);
                }
                break;
            }
            case 0x15: // sleep of the day: 95 mm dd, then 6-byte records ts(4) minutes quality
                if (!sleep.isEmpty()) {
                    out.add(records(0x95, cmd, sleep, new int[]{4, 1, 1}));
                }
                break;
            case 0x16: // heart rate, blood pressure, blood oxygen: 96 mm dd, then ts(4) hr sys dia spo2
                if (!vitals.isEmpty()) {
                    out.add(records(0x96, cmd, vitals, new int[]{4, 1, 1, 1, 1}));
                }
                break;
            case 0x18: // blood sugar: 98 mm dd, then ts(4) tenths(1) and 3 reserved bytes
                if (!bloodSugar.isEmpty()) {
                    out.add(records(0x98, cmd, bloodSugar, new int[]{4, 1, 3}));
                }
                break;
            case 0x21: // sport records, one frame each: A1 00 mode start(4) steps(2) seconds(2) kcal(4) avgHr
                for (long[] r : sports) {
                    byte[] f = new byte[16];
                    f[0] = (byte) 0xA1;
                    f[2] = (byte) r[1];
                    put(f, 3, (int) r[0], 4);
                    put(f, 7, (int) r[2], 2);
                    put(f, 9, (int) r[3], 2);
                    put(f, 11, (int) r[4], 4);
                    f[15] = (byte) r[5];
                    out.add(f);
                }
                break;
            case 0x39: // watch-face file: FF FF FE size(2) starts, idx(3) + data, FF FF FF sum(4) ends
                if ((cmd[1] & 0xff) == 0xff && (cmd[2] & 0xff) == 0xff && (cmd[3] & 0xff) >= 0xfe) {
                    out.add(new byte[]{(byte) 0xB9, cmd[1], cmd[2], cmd[3], 1});
                }
                break;
            case 0x62: { // read the settings of one type
                byte[] held = settings.get(cmd[1] & 0xff);
                if (held != null) {
                    byte[] r = new byte[2 + held.length];
                    r[0] = (byte) 0xE2;
                    r[1] = cmd[1];
                    System.arraycopy(held, 0, r, 2, held.length);
                    out.add(r);
                }
                break;
            }
            case 0x02: { // write the settings of one type
                byte[] held = settings.get(cmd[1] & 0xff);
                if (held != null) {
                    System.arraycopy(cmd, 2, held, 0, Math.min(held.length, cmd.length - 2));
                }
                out.add(new byte[]{(byte) 0x82, cmd[1], 0});
                break;
            }
            case 0x3A: // payment / business-card QR image: FF FE no starts (the watch gives the image size),
            case 0x3B: // seq(2) + 16 bytes of 1-bit rows, FF FF ends
                if ((cmd[1] & 0xff) == 0xff && (cmd[2] & 0xff) >= 0xfe) {
                    out.add(new byte[]{(byte) (cmd[0] | 0x80), cmd[1], cmd[2], 1, 0, (byte) qrSide, 0, (byte) qrSide});
                }
                break;
            case 0x51: // find the watch: 01 start vibrating, 00 stop
                out.add(new byte[]{(byte) 0xD1, cmd.length > 1 ? cmd[1] : 0});
                break;
            default:
                break;
        }
        return out;
    }

    /** One frame of fixed-size records after a 3-byte head (reply byte, the asked month and day). */
    private static byte[] records(int reply, byte[] cmd, List<long[]> rows, int[] widths) {
        int size = 0;
        for (int w : widths) {
            size += w;
        }
        byte[] f = new byte[3 + size * rows.size()];
        f[0] = (byte) reply;
        f[1] = cmd[2];
        f[2] = cmd[3];
        int at = 3;
        for (long[] r : rows) {
            for (int i = 0; i < widths.length; i++) {
                put(f, at, (int) (i < r.length ? r[i] : 0), widths[i]);
                at += widths[i];
            }
        }
        return f;
    }

    /** The watch-face file the app sent: the data of its chunks, in the order of their index. */
    public byte[] faceFile() {
        Map<Integer, byte[]> chunks = new TreeMap<>();
        synchronized (received) {
            for (byte[] c : received) {
                if ((c[0] & 0xff) == 0x39 && (c[1] & c[2] & 0xff) != 0xff) { // not the start or end packet
                    int idx = ((c[1] & 0xff) << 16) | ((c[2] & 0xff) << 8) | (c[3] & 0xff);
                    chunks.put(idx, java.util.Arrays.copyOfRange(c, 4, c.length));
                }
            }
        }
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        for (byte[] chunk : chunks.values()) {
            file.write(chunk, 0, chunk.length);
        }
        return file.toByteArray();
    }

    /** How many commands with this command byte the app wrote. */
    public int count(int command) {
        int n = 0;
        synchronized (received) {
            for (byte[] c : received) {
                if ((c[0] & 0xff) == command) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The watch goes out of range: it hears and answers nothing more. */
    public void leave() {
        gone = true;
    }

    /** How many commands with this command byte the watch has received and answered in full. */
    public int answered(int command) {
        synchronized (answered) {
            return answered.getOrDefault(command, 0);
        }
    }

    /** Whether the app holds its link to the watch open. */
    public boolean linked() {
        return gatt != null && shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed();
    }

    /** The last command the app wrote with this command byte, or null. */
    public byte[] lastCommand(int command) {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if ((received.get(i)[0] & 0xff) == command) {
                    return received.get(i);
                }
            }
        }
        return null;
    }

    /** The text of the QR image the app drew to the watch with this command (3A or 3B), read as a scanner would. */
    public String shownQrCode(int command) throws Exception {
        int[] pixels = new int[qrSide * qrSide];
        synchronized (received) {
            for (byte[] c : received) {
                if ((c[0] & 0xff) != command || ((c[1] & 0xff) << 8 | (c[2] & 0xff)) >= qrSide) {
                    continue;
                }
                int seq = ((c[1] & 0xff) << 8) | (c[2] & 0xff);
                for (int i = 0; i < qrSide; i++) { // one packet a row of qrSide <= 128 pixels, 1 = white
                    boolean white = ((c[3 + i / 8] >> (7 - i % 8)) & 1) == 1;
                    pixels[seq * qrSide + i] = white ? 0xffffffff : 0xff000000;
                }
            }
        }
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qrSide, qrSide, pixels)));
        return new com.google.zxing.qrcode.QRCodeReader().decode(image).getText();
    }

    private static void put(byte[] f, int at, int value, int len) {
        for (int i = 0; i < len; i++) {
            f[at + i] = (byte) (value >> (8 * (len - 1 - i)));
        }
    }
}
