/*
 * Keeps one GATT client per device MAC address and passes connection, service discovery, MTU and
 * characteristic events from one shared callback to registered listeners. Callers connect by MAC.
 * Once services are discovered, the manager queues an MTU request. Notification setup, reads and
 * asynchronous writes are queued as Runnables. A background thread takes them one at a time and
 * posts each to a HandlerThread, roughly one every 200 ms. sendCmdSync instead writes on the
 * caller's thread and claims a busy flag, which the write callback clears, so each synchronous
 * write waits for the previous one to be acknowledged. Bluetooth calls are preceded by a
 * connect-permission check and are skipped silently when it fails.
 */
package com.solbevio.code.bluetooth;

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
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 蓝牙类接口 ，数据流通类 透传指令
 */
public class CommonBleGattConnectionManager {
    private static final String TAG = "CommonBleGattConnectionManager";

    /**
     * Pending GATT operations in submission order. The queue is unbounded, so add never blocks,
     * while take blocks the dispatcher thread until an operation arrives.
     */
    private volatile LinkedBlockingQueue<Runnable> mCharacteristicOpQueue = new LinkedBlockingQueue<>();
    /**
     * Loops forever. Each pass moves one queued operation to mAsyncHandler and then sleeps 200 ms,
     * so operations reach the Bluetooth stack at most about five per second.
     */
    private Thread mCharacteristicOpThread;

    /**
     * True while a sendCmdSync write awaits its onCharacteristicWrite; sendCmd never sets it. It
     * is cleared by the write callback, by any connection state change, or when
     * writeCharacteristic returns false.
     */
    private volatile AtomicBoolean mBleWriteBusy = new AtomicBoolean(false);

    private Context mCtx;
    /**
     * Handler on mAsyncThread, so every queued operation runs serially on that single thread.
     */
    private Handler mAsyncHandler;
    private HandlerThread mAsyncThread;

    private static CommonBleGattConnectionManager sInstance;

    /**
     * Creates the instance lazily under a class lock. Only the first caller's context is kept; ctx
     * passed on later calls is ignored.
     */
    public static CommonBleGattConnectionManager getInstance(Context ctx) {
        synchronized (CommonBleGattConnectionManager.class) {
            if (sInstance == null) {
                sInstance = new CommonBleGattConnectionManager(ctx);
            }
        }
        return sInstance;
    }

    /**
     * Listener methods are called synchronously from the GATT callback, so a slow listener delays
     * handling of later events. onCharacteristicReceived serves both read results and
     * notifications.
     */
    public interface BleGattEventListener {
        void onConnectionChanged(String mac, boolean conn);

        void onMtuChanged(String mac, int mtu, int status);

        void onCharacteristicReceived(String mac, BluetoothGattCharacteristic characteristic, byte[] value);

        void onServiceDiscovered(String mac, BluetoothGatt gatt);
    }

    /**
     * Used as a set: the keys are the listeners and the values are always true, so adding the same
     * listener twice keeps one entry.
     */
    private volatile Map<BleGattEventListener, Boolean> mBleGattEventListeners = new Hashtable<>();

    public void addBleGattEventListener(BleGattEventListener listener) {
        if (listener != null) {
            mBleGattEventListeners.put(listener, true);
        }
    }

    public void removeBleGattEventListener(BleGattEventListener listener) {
        if (listener != null) {
            mBleGattEventListeners.remove(listener);
        }
    }

    private void notifyMtuChanged(String mac, int mtu, int status) {
        // Iterates over a snapshot copy, so a listener may add or remove listeners during its
        // callback without breaking the fail-fast Hashtable iteration.
        for (BleGattEventListener listener : new ArrayList<>(mBleGattEventListeners.keySet())) {
            listener.onMtuChanged(mac, mtu, status);
        }
    }

    private void notifyServicesDiscovered(String mac, BluetoothGatt gatt) {
        for (BleGattEventListener listener : new ArrayList<>(mBleGattEventListeners.keySet())) {
            listener.onServiceDiscovered(mac, gatt);
        }
    }

    private void notifyConnectionChanged(String mac, Boolean conn) {
        for (BleGattEventListener listener : new ArrayList<>(mBleGattEventListeners.keySet())) {
            listener.onConnectionChanged(mac, conn);
        }
    }

    private void notifyCharacteristicReceived(String mac, BluetoothGattCharacteristic characteristic, byte[] value) {
        for (BleGattEventListener listener : new ArrayList<>(mBleGattEventListeners.keySet())) {
            listener.onCharacteristicReceived(mac, characteristic, value);
        }
    }

    private static class GattConnection {
        public BluetoothGatt mGatt;

        public GattConnection(BluetoothGatt gatt) {
            this.mGatt = gatt;
        }
    }

    /**
     * Live GATT clients keyed by MAC string. Entries are added by connect or by a connected
     * callback, and are removed only when a disconnected state is reported.
     */
    private Hashtable<String, GattConnection> mConnections = new Hashtable<>();

    private CommonBleGattConnectionManager(Context ctx) {
        // Holds the application context so the long-lived singleton keeps no Activity alive.
        mCtx = ctx.getApplicationContext();

        mAsyncThread = new HandlerThread("CommonBleGattConnectionManager-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        mCharacteristicOpThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    doNextCharacteristicOp();
                    try {
                        // The sleep spaces out dispatches. An interrupt is only logged, and the
                        // loop carries on.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        LogUtil.i(TAG, e.toString());
                    }
                }
            }
        });
        mCharacteristicOpThread.start();
    }

    /**
     * One callback is shared by every connection; the MAC taken from each event's gatt identifies
     * the connection it belongs to.
     */
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            // Any state change releases the write flag, so a sendCmdSync caller is not left
            // polling after the link drops.
            mBleWriteBusy.set(false);
            // Stays false in every case except a successful connect, so a failed connect attempt
            // is also reported as false.
            Boolean conn = false;

            BluetoothDevice device = gatt.getDevice();
            String mac = device.getAddress();
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                LogUtil.i(TAG, "Gatt connected ! device: " + mac);

                GattConnection conntection = mConnections.get(mac);
                // Adds a wrapper only when none exists, keeping the one that connect already
                // stored.
                if (conntection == null) {
                    conntection = new GattConnection(gatt);
                    mConnections.put(mac, conntection);
                }
                conn = true;

                // Without permission the method returns here, so neither service discovery nor the
                // listener notification happens.
                if (checkNoConnectPerm()) {
                    return;
                }
                // The result arrives in onServicesDiscovered, which goes on to queue the MTU
                // request.
                boolean ret = gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtil.i(TAG, "Gatt disconnected ! device: " + mac);
                GattConnection conntection = mConnections.get(mac);
                // The entry is removed before closing, so later lookups for this MAC find nothing
                // and connect creates a fresh client.
                mConnections.remove(mac);

                if (checkNoConnectPerm()) {
                    return;
                }
                if (conntection != null) {
                    if (conntection.mGatt != null) {
                        conntection.mGatt.close();
                    }
                }
            }

            //Gatt connect 最后通知
            notifyConnectionChanged(mac, conn);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            BluetoothDevice device = gatt.getDevice();
            String mac = device.getAddress();
            Boolean hasDiscoverServices = false;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.i(TAG, "Gatt ServicesDiscovered success ! mac : " + mac);
                hasDiscoverServices = true;
            } else {
                hasDiscoverServices = false;
                LogUtil.i(TAG, "Gatt ServicesDiscovered fail ! mac : " + mac);
            }
            // The MTU is requested whether discovery succeeded or failed. The request is queued,
            // so it runs later on the async thread.
            setMtu(gatt);

            // Listeners receive the gatt even after a failed discovery, and the status is not
            // passed on to them.
            notifyServicesDiscovered(mac, gatt);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);

            BluetoothDevice device = gatt.getDevice();
            String mac = device.getAddress();
            // The status is not checked, so the value from a failed read is forwarded to listeners
            // as well.
            byte[] data = characteristic.getValue();
            LogUtil.i(TAG, "onCharacteristicRead mac : " + mac + " data : " + BytesUtil.bytesToHexString(data) + " " + characteristic.getUuid());

            notifyCharacteristicReceived(mac, characteristic, data);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            boolean success = status == BluetoothGatt.GATT_SUCCESS;
            LogUtil.i(TAG, "onCharacteristicWrite status : " + status + " success : " + success + " " + characteristic.getUuid());

            // Releases a waiting sendCmdSync whether or not the write succeeded, so a failed write
            // does not block later writes.
            mBleWriteBusy.set(false);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            BluetoothDevice device = gatt.getDevice();
            String mac = device.getAddress();
            byte[] data = characteristic.getValue();
            LogUtil.i(TAG, "onCharacteristicChanged mac : " + mac + " data : " + BytesUtil.bytesToHexString(data) + " " + characteristic.getUuid());

            notifyCharacteristicReceived(mac, characteristic, data);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

            // Descriptor write results, such as the one from startNotify, are only logged and are
            // not forwarded to listeners.
            LogUtil.i(TAG, "onDescriptorWrite status : " + status + " " + descriptor.getUuid());
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);

            BluetoothDevice device = gatt.getDevice();
            String mac = device.getAddress();
            LogUtil.i(TAG, "Gatt onMtuChanged mtu: " + mtu + " status : " + status);

            // The raw status is forwarded, so listeners decide whether the reported mtu took
            // effect.
            notifyMtuChanged(mac, mtu, status);
        }
    };

    private void setMtu(final BluetoothGatt gatt) {
        Runnable op = new Runnable() {
            @Override
            public void run() {
                if (gatt != null) {
                    if (checkNoConnectPerm()) {
                        return;
                    }
                    // Asks for a 512-byte ATT MTU. The negotiated value comes back in onMtuChanged
                    // and may be smaller.
                    boolean ret = gatt.requestMtu(512);
                    LogUtil.i(TAG, "setMtu success : " + ret);
                }
            }
        };
        characteristicOpSubmit(op);
    }

    private void characteristicOpSubmit(Runnable op) {
        mCharacteristicOpQueue.add(op);
    }

    /**
     * Posting hands the operation to the HandlerThread without waiting for it to finish. The 200
     * ms gap, not completion of the operation, is what spaces operations apart.
     */
    private void doNextCharacteristicOp() {
        try {
            Runnable op = mCharacteristicOpQueue.take();
            if (op != null) {
                mAsyncHandler.post(op);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
    }

    /**
     * Queues a read; the value later reaches listeners through onCharacteristicRead.
     */
    private void readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            return;
        }

        if (characteristic == null) {
            return;
        }

        Runnable op = new Runnable() {
            @Override
            public void run() {
                if (checkNoConnectPerm()) {
                    return;
                }
                boolean ret = gatt.readCharacteristic(characteristic);
                LogUtil.i(TAG, "readCharacteristic ret : " + ret);
            }
        };
        characteristicOpSubmit(op);
    }

    /**
     * Bitmask test that requires every bit of property to be set. Example: properties 0x12 (READ
     * 0x02 | NOTIFY 0x10) & 0x10 gives 0x10, which equals PROPERTY_NOTIFY, so the result is true.
     */
    private static boolean gattCharacteristicHasProperty(int properties, int property) {
        return (properties & property) == property;
    }

    /**
     * Standard Bluetooth Client Characteristic Configuration descriptor, which a client writes to
     * turn on notifications from the device.
     */
    public static final String UUID_DESCRIPTOR_CLIENT_CHARACTERISTIC_CONFIGURATION = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * Enabling takes two queued steps. setCharacteristicNotification makes the local stack deliver
     * onCharacteristicChanged, and writing ENABLE_NOTIFICATION_VALUE to the configuration
     * descriptor asks the device to send notifications. Characteristics without PROPERTY_NOTIFY,
     * including indicate-only ones, are skipped silently.
     */
    public void startNotify(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            return;
        }

        if (gatt == null) {
            return;
        }

        Runnable op = new Runnable() {
            @Override
            public void run() {
                boolean notifySuccess = false;

                int properties = characteristic.getProperties();
                LogUtil.i(TAG, "Properties : " + Integer.toHexString(properties) + " " + characteristic.getUuid());

                boolean isNotifiable = gattCharacteristicHasProperty(properties, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
                if (isNotifiable) {
                    if (checkNoConnectPerm()) {
                        return;
                    }
                    notifySuccess = gatt.setCharacteristicNotification(characteristic, true);
                    boolean ret = false;
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(UUID_DESCRIPTOR_CLIENT_CHARACTERISTIC_CONFIGURATION));
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        ret = gatt.writeDescriptor(descriptor);
                    }

                    LogUtil.i(TAG, "notifySuccess : " + notifySuccess + " ret : " + ret);
                }
            }
        };
        characteristicOpSubmit(op);
    }

    /**
     * Returns true when BLUETOOTH_CONNECT is missing. Below Android 12 (API 31) that runtime
     * permission does not exist, so the method returns false.
     */
    private boolean checkNoConnectPerm() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false;
        }
        return ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty MAC or a missing permission makes this a no-op. The outcome is reported later
     * through onConnectionChanged.
     */
    public void connect(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            if (checkNoConnectPerm()) {
                return;
            }
            // Reuses the stored client: gatt.connect() retries the link without creating a new
            // BluetoothGatt.
            if (mConnections.containsKey(mac)) {
                LogUtil.i(TAG, "Gatt connect exist ! mac : " + mac);
                GattConnection conntection = mConnections.get(mac);
                if (conntection != null) {
                    if (conntection.mGatt != null) {
                        try {
                            boolean ret = conntection.mGatt.connect();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.i(TAG, e.toString());
                        }
                    }
                }
            } else {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // getRemoteDevice throws IllegalArgumentException for a malformed address, and
                // this method does not catch it.
                BluetoothDevice device = adapter.getRemoteDevice(mac);
                if (device != null) {
                    // autoConnect true lets the stack connect whenever the device becomes
                    // available instead of giving up after a timeout, and TRANSPORT_LE forces a
                    // low-energy link.
                    BluetoothGatt gatt = device.connectGatt(mCtx, true, mGattCallback, BluetoothDevice.TRANSPORT_LE);
                    if (gatt != null) {
                        GattConnection conntection = new GattConnection(gatt);
                        mConnections.put(mac, conntection);
                    }
                }
            }
        }
    }

    /**
     * Only requests the disconnect. The entry stays in mConnections until onConnectionStateChange
     * reports the disconnected state, which removes and closes it.
     */
    public void disconnect(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            GattConnection conntection = mConnections.get(mac);
            if (conntection != null) {
                if (checkNoConnectPerm()) {
                    return;
                }
                if (conntection.mGatt != null) {
                    conntection.mGatt.disconnect();
                }
            }
        }
    }

    /**
     * Returns null for an unknown MAC, including one whose disconnect has already been reported.
     */
    public BluetoothGatt getConnection(String mac) {
        GattConnection conn = mConnections.get(mac);
        if (conn != null) {
            return conn.mGatt;
        }

        return null;
    }

    /**
     * The gatt is looked up at submit time, so a connection made after submission is not used. A
     * missing gatt, empty UUIDs, or an unknown service or characteristic turns the queued
     * operation into a silent no-op. It never touches mBleWriteBusy, and a malformed UUID string
     * throws on the async thread.
     */
    public void sendCmd(final String mac, final byte[] bytes, final String serviceUUID, final String characteristicUUID) {
        final BluetoothGatt gatt = getConnection(mac);
        Runnable op = new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "sendCmd mac : " + mac + " bytes : " + BytesUtil.bytesToHexString(bytes));


                if (checkNoConnectPerm()) {
                    return;
                }
                if (gatt != null) {
                    if (!TextUtils.isEmpty(serviceUUID) && !TextUtils.isEmpty(characteristicUUID)) {
                        BluetoothGattService service = null;
                        BluetoothGattCharacteristic characteristic = null;
                        service = gatt.getService(UUID.fromString(serviceUUID));
                        if (service != null) {
                            characteristic = service.getCharacteristic(UUID.fromString(characteristicUUID));
                        }
                        if (characteristic != null) {
                            characteristic.setValue(bytes);
                            boolean ret = gatt.writeCharacteristic(characteristic);
                            LogUtil.i(TAG, "writeCharacteristic success : " + ret);
                        }
                    }
                }
            }
        };
        characteristicOpSubmit(op);
    }

    /**
     * Runs entirely on the caller's thread and bypasses the operation queue. The lookups and no-op
     * cases are the same as in sendCmd, but this method blocks until any earlier synchronous write
     * is acknowledged.
     */
    public void sendCmdSync(final String mac, final byte[] bytes, final String serviceUUID, final String characteristicUUID) throws InterruptedException {
        final BluetoothGatt gatt = getConnection(mac);
        LogUtil.i(TAG, "sendCmdSync mac : " + mac + " bytes : " + BytesUtil.bytesToHexString(bytes));

        if (checkNoConnectPerm()) {
            return;
        }
        if (gatt != null) {
            if (!TextUtils.isEmpty(serviceUUID) && !TextUtils.isEmpty(characteristicUUID)) {
                BluetoothGattService service = null;
                BluetoothGattCharacteristic characteristic = null;
                service = gatt.getService(UUID.fromString(serviceUUID));
                if (service != null) {
                    characteristic = service.getCharacteristic(UUID.fromString(characteristicUUID));
                }
                if (characteristic != null) {
                    // Wait until the previous write has been acknowledged
                    while (!mBleWriteBusy.compareAndSet(false, true)) {
                        // Polls every 20 ms with no timeout. compareAndSet claims the flag
                        // atomically, so only one caller proceeds at a time.
                        Thread.sleep(20);
                    }
                    characteristic.setValue(bytes);
                    boolean ret = gatt.writeCharacteristic(characteristic);
                    LogUtil.i(TAG, "sendCmdSync writeCharacteristic success : " + ret);
                    // A write rejected at once produces no callback, so the flag is released here
                    // to avoid blocking every later caller.
                    if (!ret) {
                        mBleWriteBusy.set(false);
                    }
                }
            }
        }
    }

}
