/*
 * Keeps one BLE GATT client per MAC address in a process-wide singleton and passes connection,
 * service-discovery and characteristic events on to registered listeners. connect opens or reuses
 * a client. The shared callback records a successful connection, starts service discovery, and
 * queues an MTU request once services are found; on disconnect it forgets the client and, when the
 * connect permission is held, closes it. Reads, notification setup, MTU requests and sendCmd
 * writes go into a queue that a dedicated thread drains, handing one operation every 200 ms to a
 * HandlerThread that runs it. sendCmdSync writes on the caller's thread instead, using an atomic
 * busy flag to keep one synchronous write outstanding at a time.
 */
package com.solbevio.wearable.bluetooth.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.LogUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleGattConnectionManager {

    /**
     * startNotify looks this descriptor up on a notifying characteristic; writing
     * ENABLE_NOTIFICATION_VALUE to it asks the device to start sending notifications.
     */
    public static final String UUID_DESCRIPTOR_CLIENT_CHARACTERISTIC_CONFIGURATION = "00002902-0000-1000-8000-00805f9b34fb";

    // ===========================================================================================
    // Static
    // ===========================================================================================
    private final static String TAG = "BleGattConnectionManager";
    /**
     * Created lazily by getInstance and never reassigned, so the threads and connection table
     * below last for the whole process.
     */
    private static BleGattConnectionManager sInstance;

    /**
     * Wraps the BluetoothGatt client for one device; mConnections maps each MAC to one of these.
     */
    private static class GattConnection {
        public BluetoothGatt mGatt;

        public GattConnection(BluetoothGatt gatt) {
            mGatt = gatt;
        }
    }

    /**
     * Listeners are called directly from the GATT callback methods, on whatever thread runs them.
     */
    public interface BleGattEventListener {
        void onConnectionChanged(String mac, boolean isConnected);

        void onServiceDiscovered(String mac, BluetoothGatt gatt);

        void onCharacteristicReceived(String mac, BluetoothGattCharacteristic characteristic, byte[] data);
    }

    /**
     * Locking on the class object means concurrent first calls build only one instance; ctx is
     * ignored on every later call.
     */
    public static BleGattConnectionManager getInstance(Context ctx) {
        synchronized (BleGattConnectionManager.class) {
            if (sInstance == null) {
                sInstance = new BleGattConnectionManager(ctx);
            }
        }
        return sInstance;
    }

    // ===========================================================================================
    // Content
    // ===========================================================================================
    private HandlerThread mAsyncThread;
    /**
     * Bound to mAsyncThread's looper, so every queued GATT operation runs on that one thread in
     * submission order.
     */
    private Handler mAsyncHandler;
    /**
     * Loops for the life of the process; take() blocks it while the queue is empty.
     */
    private Thread mCharacteristicOpThread;

    /**
     * Keyed by MAC string. connect adds an entry, as does a successful connection that finds none,
     * and a reported disconnection removes it.
     */
    private Hashtable<String, GattConnection> mConnections = new Hashtable<>();
    private Context mCtx;
    /**
     * Unbounded FIFO; add never blocks, so submitters don't wait for earlier operations.
     */
    private volatile LinkedBlockingQueue<Runnable> mCharacteristicOpQueue = new LinkedBlockingQueue<>();
    /**
     * Set only by sendCmdSync while its write awaits completion. onCharacteristicWrite, any
     * connection-state change and a rejected write clear it.
     */
    private volatile AtomicBoolean mBleWriteBusy = new AtomicBoolean(false);

    /**
     * Used as a set: the value is always true and only the keys matter, so registering a listener
     * twice keeps one entry.
     */
    private volatile Map<BleGattEventListener, Boolean> mBleGattEventListeners = new Hashtable<>();

    private BleGattConnectionManager(Context ctx) {
        // The application context is kept so the long-lived singleton holds no reference to the
        // caller's Activity or other component.
        mCtx = ctx.getApplicationContext();

        mAsyncThread = new HandlerThread("BleGattConnectionManager-Async");
        mAsyncThread.start();
        // The looper exists only after start(), so the Handler is created after starting the
        // thread.
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        // queued GATT operations are handed to the async handler one at a time, 200 ms apart
        mCharacteristicOpThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // Handing an operation off isn't tied to its GATT completion callback; only
                    // the fixed pause separates one operation from the next.
                    doNextCharacteristicOp();
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts the current pause short; the loop keeps running.
                        LogUtil.i(TAG, e.toString());
                    }
                }
            }
        });
        mCharacteristicOpThread.start();
    }

    public void addBleGattEventListener(BleGattEventListener listener) {
        if (listener != null) {
            mBleGattEventListeners.put(listener, true);
        }
    }

    public void removeBleGattEventListener(BleGattEventListener listener) {
        if (listener != null) {
            // Removing a listener that was never added does nothing.
            mBleGattEventListeners.remove(listener);
        }
    }

    private void notifyServicesDiscovered(String mac, BluetoothGatt gatt) {
        // Iterates a snapshot of the keys, so a listener can add or remove listeners during its
        // callback without disturbing this loop.
        List<BleGattEventListener> listeners = new ArrayList<>(mBleGattEventListeners.keySet());
        for (BleGattEventListener item : listeners) {
            item.onServiceDiscovered(mac, gatt);
        }
    }

    private void notifyConnectionChanged(String mac, Boolean isConnected) {
        List<BleGattEventListener> listeners = new ArrayList<>(mBleGattEventListeners.keySet());
        for (BleGattEventListener item : listeners) {
            item.onConnectionChanged(mac, isConnected);
        }
    }

    private void notifyCharacteristicReceived(String mac, BluetoothGattCharacteristic characteristic, byte[] data) {
        List<BleGattEventListener> listeners = new ArrayList<>(mBleGattEventListeners.keySet());
        for (BleGattEventListener item : listeners) {
            item.onCharacteristicReceived(mac, characteristic, data);
        }
    }

    /**
     * One callback serves every connectGatt call, so each method finds its device through
     * gatt.getDevice().getAddress().
     */
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            // Stays false for every outcome but a successful connect, so failed attempts and
            // intermediate states reach listeners as disconnected, unless a permission check
            // returns first.
            Boolean isConnected = false;

            // Cleared on every state change, so a sendCmdSync waiting on a write from an earlier
            // link can go on.
            mBleWriteBusy.set(false);

            String mac = gatt.getDevice().getAddress();

            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                // success
                LogUtil.i(TAG, "Gatt connected ! device: " + mac);

                // connect normally stored this client already; an entry is added here only when
                // none exists.
                GattConnection connection = mConnections.get(mac);
                if (connection == null) {
                    connection = new GattConnection(gatt);
                    mConnections.put(mac, connection);
                }
                isConnected = true;

                // Without BLUETOOTH_CONNECT on Android 12+, discovery can't start, and this early
                // return also skips telling listeners about the connection.
                if (checkNoConnectPerm()) {
                    return;
                }

                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtil.i(TAG, "Gatt disconnected ! device: " + mac);

                // close connection
                GattConnection connection = mConnections.get(mac);
                // Removed before the permission check, so the next connect for this MAC opens a
                // new client even when close() is skipped.
                mConnections.remove(mac);
                if (checkNoConnectPerm()) {
                    return;
                }

                if (connection != null && connection.mGatt != null) {
                    // A closed BluetoothGatt can't be reconnected, which is why its entry is gone.
                    connection.mGatt.close();
                }
            }

            notifyConnectionChanged(mac, isConnected);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            String mac = gatt.getDevice().getAddress();
            // succ is only logged: listeners hear about discovery, and the MTU request is queued,
            // whether or not it succeeded.
            Boolean succ = false;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                succ = true;
                LogUtil.i(TAG, "Gatt ServicesDiscovered success ! mac : " + mac);
            } else {
                succ = false;
                LogUtil.i(TAG, "Gatt ServicesDiscovered fail ! mac : " + mac);
            }

            // Only queued here; the request itself runs later on the async thread, while listeners
            // are notified at once on this thread.
            setMtu(gatt);
            notifyServicesDiscovered(mac, gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            String mac = gatt.getDevice().getAddress();
            byte[] values = characteristic.getValue();
            LogUtil.i(TAG, "onCharacteristicChanged mac : " + mac + " data : " + BytesUtil.bytesToHexString(values) + " " + characteristic.getUuid());
            // Notifications and reads both reach listeners through onCharacteristicReceived, so
            // the call alone doesn't tell them apart.
            notifyCharacteristicReceived(mac, characteristic, values);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            String mac = gatt.getDevice().getAddress();
            byte[] values = characteristic.getValue();
            LogUtil.i(TAG, "onCharacteristicRead mac : " + mac + " data : " + BytesUtil.bytesToHexString(values) + " " + characteristic.getUuid());
            notifyCharacteristicReceived(mac, characteristic, values);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Boolean succ = status == BluetoothGatt.GATT_SUCCESS;
            LogUtil.i(TAG, "onCharacteristicWrite status : " + status + " success : " + succ + " " + characteristic.getUuid());
            // Released whatever the status, so a write the device rejects doesn't hold up the next
            // sendCmdSync.
            mBleWriteBusy.set(false);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // Only logged; whether notifications were enabled is not reported to listeners.
            LogUtil.i(TAG, "onDescriptorWrite status : " + status + " " + descriptor.getUuid());
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // The negotiated MTU is only logged, not stored.
            LogUtil.i(TAG, "Gatt onMtuChanged mtu: " + mtu + " status : " + status);
        }

    };


    private void setMtu(BluetoothGatt gatt) {
        characteristicOpSubmit(new Runnable() {
            @Override
            public void run() {
                if (gatt != null) {
                    if (!checkNoConnectPerm()) {
                        // Asks for a 512-byte MTU; the device may grant less, and the result
                        // arrives in onMtuChanged.
                        boolean ret = gatt.requestMtu(512);
                        LogUtil.i(TAG, "setMtu success : " + ret);
                    }
                }
            }
        });
    }

    private void characteristicOpSubmit(Runnable op) {
        // The caller never waits; the operation runs later on mAsyncThread.
        mCharacteristicOpQueue.add(op);
    }

    private void doNextCharacteristicOp() {
        try {
            // take() waits until an operation is queued and can't return null, since the queue
            // rejects null elements.
            Runnable op = mCharacteristicOpQueue.take();
            if (op != null) {
                // Posting moves execution to the HandlerThread, so queued operations run one after
                // another there in queue order.
                mAsyncHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        op.run();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
    }

    /**
     * The value read comes back through onCharacteristicRead to listeners'
     * onCharacteristicReceived.
     */
    private void readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (gatt == null || characteristic == null) {
            return;
        }

        characteristicOpSubmit(new Runnable() {
            @Override
            public void run() {
                if (checkNoConnectPerm()) {
                    return;
                }
                boolean ret = gatt.readCharacteristic(characteristic);
                LogUtil.i(TAG, "readCharacteristic ret : " + ret);
            }
        });
    }

    private static boolean gattCharacteristicHasProperty(int properties, int property) {
        // True only when every bit of property is set; e.g. properties 0x12 against
        // PROPERTY_NOTIFY 0x10 gives 0x12 & 0x10 = 0x10, so it matches.
        return (properties & property) == property;
    }

    /**
     * Null checks run at submit time, but the property and permission checks run later on the
     * async thread; a characteristic without the notify property is skipped with only a log line.
     */
    public void startNotify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            return;
        }
        if (gatt == null) {
            return;
        }

        characteristicOpSubmit(new Runnable() {
            @Override
            public void run() {
                final int properties = characteristic.getProperties();

                LogUtil.i(TAG, "Properties : " + Integer.toHexString(properties) + " " + characteristic.getUuid());

                if (!gattCharacteristicHasProperty(properties, BluetoothGattCharacteristic.PROPERTY_NOTIFY)) {
                    return;
                }

                if (checkNoConnectPerm()) {
                    return;
                }

                // setCharacteristicNotification only makes the local stack deliver notifications;
                // the descriptor write below asks the device to send them.
                boolean success = gatt.setCharacteristicNotification(characteristic, true);
                boolean ret = false;
                final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
                        UUID.fromString(UUID_DESCRIPTOR_CLIENT_CHARACTERISTIC_CONFIGURATION));
                // With no such descriptor, local delivery stays on but nothing is written, and ret
                // is logged as false.
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    ret = gatt.writeDescriptor(descriptor);
                }

                LogUtil.i(TAG, "notifySuccess : " + success + " ret : " + ret);
            }
        });
    }

    /**
     * Reports a missing permission only on Android 12 and later, where BLUETOOTH_CONNECT is a
     * runtime permission; earlier versions always pass.
     */
    private boolean checkNoConnectPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int ret = ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.BLUETOOTH_CONNECT);
            if (ret != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty MAC or a missing permission returns with no callback or listener event.
     */
    public void connect(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        if (checkNoConnectPerm()) {
            return;
        }

        // An existing client is reused through connect() rather than opening a second one for the
        // same device.
        if (mConnections.containsKey(mac)) {
            LogUtil.i(TAG, "Gatt connect exist ! mac : " + mac);
            GattConnection connection = mConnections.get(mac);
            if (connection != null && connection.mGatt != null) {
                try {
                    connection.mGatt.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i(TAG, e.toString());
                }
            }
            return;
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A malformed address makes getRemoteDevice throw IllegalArgumentException to the caller.
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        if (device != null) {
            // autoConnect true lets the stack connect whenever the device becomes available. The
            // client is stored at once, before any callback, so repeated connect calls reuse it.
            BluetoothGatt gatt = device.connectGatt(mCtx, true, mGattCallback, BluetoothDevice.TRANSPORT_LE);
            if (gatt != null) {
                GattConnection connection = new GattConnection(gatt);
                mConnections.put(mac, connection);
            }
        }
    }

    /**
     * Only asks for the disconnect; onConnectionStateChange later removes the entry and closes the
     * client.
     */
    public void disconnect(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        GattConnection connection = mConnections.get(mac);
        if (connection != null) {
            if (!checkNoConnectPerm()) {
                if (connection.mGatt != null) {
                    connection.mGatt.disconnect();
                }
            }
        }
    }

    /**
     * Returns null for an unknown MAC; a returned client may still be connecting, with no services
     * discovered yet.
     */
    public BluetoothGatt getConnection(String mac) {
        GattConnection connection = mConnections.get(mac);
        if (connection != null) {
            return connection.mGatt;
        }
        return null;
    }

    /**
     * The client is looked up now but used later on the async thread; a missing client, UUID,
     * service or characteristic makes the queued operation do nothing.
     */
    public void sendCmd(String mac, byte[] bytes, String serviceUUID, String commandUUID) {

        BluetoothGatt gatt = getConnection(mac);
        characteristicOpSubmit(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "sendCmd mac : " + mac + " bytes : " + BytesUtil.bytesToHexString(bytes));
                if (checkNoConnectPerm()) {
                    return;
                }
                if (gatt == null || TextUtils.isEmpty(serviceUUID) || TextUtils.isEmpty(commandUUID)) {
                    return;
                }

                BluetoothGattService service = gatt.getService(UUID.fromString(serviceUUID));
                BluetoothGattCharacteristic characteristic = null;
                if (service != null) {
                    characteristic = service.getCharacteristic(UUID.fromString(commandUUID));
                }

                if (characteristic != null) {
                    characteristic.setValue(bytes);
                    boolean success = gatt.writeCharacteristic(characteristic);
                    LogUtil.i(TAG, "writeCharacteristic success : " + success);
                }
            }
        });
    }

    /**
     * Unlike sendCmd, runs on the calling thread and may block it until no earlier sync write is
     * pending, then returns as soon as the write is issued, not when it completes.
     */
    public void sendCmdSync(String mac, byte[] bytes, String serviceUUID, String commandUUID) throws InterruptedException {

        BluetoothGatt gatt = getConnection(mac);
        LogUtil.i(TAG, "sendCmdSync mac : " + mac + " bytes : " + BytesUtil.bytesToHexString(bytes));
        if (checkNoConnectPerm()) {
            return;
        }
        if (gatt == null || TextUtils.isEmpty(serviceUUID) || TextUtils.isEmpty(commandUUID)) {
            return;
        }

        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUUID));
        BluetoothGattCharacteristic characteristic = null;
        if (service != null) {
            characteristic = service.getCharacteristic(UUID.fromString(commandUUID));
        }

        if (characteristic != null) {

            // wait until the previous write has been acknowledged
            while (mBleWriteBusy.compareAndSet(false, true) == false) {
                // Each 20 ms pass retries compareAndSet, which tests and claims the flag in one
                // step, so only one waiting thread can take it.
                Thread.sleep(20);
            }

            characteristic.setValue(bytes);

            // The flag stays set until onCharacteristicWrite or a connection change clears it, so
            // the next sendCmdSync waits for one of those. A write the stack rejects clears it here.
            boolean success = gatt.writeCharacteristic(characteristic);
            LogUtil.i(TAG, "sendCmdSync writeCharacteristic success : " + success);
            if (!success) {
                mBleWriteBusy.set(false);
            }
        }

    }

}
