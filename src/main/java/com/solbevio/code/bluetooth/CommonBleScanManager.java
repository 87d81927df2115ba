/*
 * Shares one Bluetooth LE scan among any number of ScanCallback listeners and passes Bluetooth
 * on/off changes on to them. startSearching adds a listener to mScanCallbacks and starts the
 * platform scan only while mScaning is false. stopSearching removes a listener and stops the scan
 * once the map is empty. Each platform result goes to ThreadUtil.executeThread, where
 * notifyScanResult cuts the manufacturer specific data out of the raw advertising record and hands
 * it to every registered listener. Adapter state changes reach listeners only after
 * registerReceiver has been called.
 */
package com.solbevio.code.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.LogUtil;
import com.solbevio.btlib.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CommonBleScanManager {
    public static final String TAG = "CommonBleScanManager";
    /**
     * Created lazily under the class lock in getInstance. Only the application context of the
     * first caller's context is kept, and context arguments on later calls are ignored.
     */
    private static CommonBleScanManager sInstance;
    private BluetoothAdapter mBtAdapter=null;
    private Context mCtx;
    private BluetoothAdapter.LeScanCallback mLeScanCallbackForAndroidK;
    /**
     * Built on the first scan start and then reused, so stopSearching passes stopScan the same
     * object that startScan was given.
     */
    private android.bluetooth.le.ScanCallback mLeScanCallbackForAndroidL;

    public static CommonBleScanManager getInstance(Context ctx){
        synchronized (CommonBleScanManager.class) {
            if (sInstance == null) {
                sInstance = new CommonBleScanManager(ctx);
            }
        }
        return sInstance;
    }
    public interface ScanCallback{
        void onBleScanResult(BluetoothDevice device, int rssi, byte[] scanRecord);
        void onBluetoothStateChanged(boolean enable);
    }
    private CommonBleScanManager(Context ctx){
        mCtx=ctx.getApplicationContext();
        mBtAdapter= BluetoothAdapter.getDefaultAdapter();
    }
    /**
     * Only the key set is read; the Boolean value is always true. Hashtable rejects null keys,
     * which startSearching filters out before put.
     */
    private Map<ScanCallback,Boolean> mScanCallbacks=new Hashtable<>();
    /**
     * Set only after startScan has been issued and cleared when stopScan runs or the adapter is
     * off, so it decides whether a new listener needs a fresh scan.
     */
    private AtomicBoolean mScaning=new AtomicBoolean(false);
    BroadcastReceiver blueStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing state extra falls back to 0, which matches no case, so nothing is
                // reported. TURNING_OFF and OFF both report false, so a normal shutdown tells
                // listeners false twice. TURNING_ON reports nothing until ON arrives.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.i(TAG,"Bluetooth : STATE_OFF");
                        notifyBluetoothStateChanged(false);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.i(TAG,"Bluetooth : STATE_ON");
                        notifyBluetoothStateChanged(true);
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.i(TAG,"Bluetooth : STATE_TURNING_OFF");
                        notifyBluetoothStateChanged(false);
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.i(TAG,"Bluetooth : STATE_TURNING_ON");
                        break;
                }
            }
        }
    };
    /**
     * Registered on the application context; unregisterReceiver removes it from that same context.
     */
    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mCtx.registerReceiver(blueStateBroadcastReceiver, intentFilter);
    }
    public void unregisterReceiver(Context context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // caught and logged, so a repeated or early call does no harm.
        try {
            mCtx.unregisterReceiver(blueStateBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG,e.toString());
        }
    }
    private void notifyBluetoothStateChanged(boolean enabled){
        if(mScanCallbacks!=null&&!mScanCallbacks.isEmpty()){
            // Walks the live key set and calls listeners on the thread the receiver runs on, which
            // is the main thread for a receiver registered without a handler.
            Iterator<ScanCallback> it=mScanCallbacks.keySet().iterator();
            while (it.hasNext()) {
                ScanCallback callback=it.next();
                callback.onBluetoothStateChanged(enabled);
            }
        }
    }
    public boolean startSearching(ScanCallback callback) {
        LogUtil.i(TAG,"startSearching");
        if(callback==null)
        {
            return false;
        }
        // The listener is put in the map before any check below, so it stays registered even when
        // this method later returns false.
        mScanCallbacks.put(callback,true);
        // A scan that is already running serves the new listener, and no second startScan is
        // issued.
        if(mScaning.get()){
            return true;
        }
        LogUtil.i(TAG,"start ble scan");
        ScanSettings.Builder builder=new ScanSettings.Builder();
        // Low latency mode scans at the highest duty cycle, trading battery for faster discovery.
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        if(mBtAdapter!=null){
            BluetoothLeScanner scanner = mBtAdapter.getBluetoothLeScanner();
            if(scanner!=null){
                if (mLeScanCallbackForAndroidL == null){
                    mLeScanCallbackForAndroidL =  new android.bluetooth.le.ScanCallback(){
                        @Override
                        public void onScanResult(int callbackType, ScanResult result) {
                            super.onScanResult(callbackType, result);
                            if(result!=null){
                                // Dispatch is handed to ThreadUtil.executeThread instead of
                                // running inside the platform callback. A missing scan record is
                                // passed on as null, and extractManufacturerData returns null for
                                // it.
                                ThreadUtil.executeThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyScanResult(result.getDevice(),result.getRssi(),result.getScanRecord()!=null?result.getScanRecord().getBytes():null);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onBatchScanResults(final List<ScanResult> results) {
                            super.onBatchScanResults(results);
                            if(results!=null){
                                ThreadUtil.executeThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // These settings set no report delay, so batch delivery is
                                        // not requested; any batch is still dispatched one result
                                        // at a time.
                                        for(ScanResult result:results){
                                            notifyScanResult(result.getDevice(),result.getRssi(),result.getScanRecord()!=null?result.getScanRecord().getBytes():null);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onScanFailed(int errorCode) {
                            super.onScanFailed(errorCode);
                            // A failed start is only logged, and mScaning is left as it is.
                            LogUtil.i(TAG,"onScanFailed errorCode : "+errorCode);
                        }
                    };
                }
                if (Build.VERSION.SDK_INT >= 31){
                    // From API 31 a scan needs the runtime BLUETOOTH_SCAN permission. Without it
                    // nothing starts and mScaning stays false.
                    if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                // Passing null filters means every advertising device is reported.
                scanner.startScan(null,builder.build(),mLeScanCallbackForAndroidL);
                mScaning.set(true);
                return true;
            }
        }
        return false;
    }
    final void notifyScanResult(BluetoothDevice device,int rssi,byte[] scanRecord){
        LogUtil.i(TAG,"notifyScanResult device : "+device+" scanRecord : "+ BytesUtil.bytesToHexString(scanRecord));
        if(mScanCallbacks!=null&&!mScanCallbacks.isEmpty()){
            // Iterates over a copy of the keys, so a listener can call startSearching or
            // stopSearching from its callback without disturbing this loop. The record is parsed
            // again for each listener.
            Iterator<ScanCallback> it=new ArrayList<>(mScanCallbacks.keySet()).iterator();
            while (it.hasNext()) {
                ScanCallback callback=it.next();
                callback.onBleScanResult(device,rssi,extractManufacturerData(scanRecord));
            }
        }
    }
    // Walks the advertising structures (length, type, data) and returns the manufacturer specific data (type 0xFF)
    private byte [] extractManufacturerData(byte [] scanRecord){
        if(scanRecord==null){
            return null;
        }

        boolean existFlag=false;

        byte []bytes= null;

        try {
            // Each structure is a length byte followed by that many bytes, the first of which is
            // the AD type. Example: for the record 02 01 06 03 FF 12 34, the first length 2 gives
            // 01 06 and moves i to 3. The next length 3 gives FF 12 34, whose type matches, so 12
            // 34 is returned and the loop stops. With no 0xFF structure, or when a malformed
            // record throws, the result is null.
            for (int i=0;i<scanRecord.length;){
                byte length=scanRecord[i++];
                byte []tmp= BytesUtil.subBytes(scanRecord,i,length);
                i+=length;

                if(tmp!=null){
                    if(tmp[0]==(byte) 0xFF){
                        bytes= BytesUtil.subBytes(tmp,1,tmp.length-1);
                        existFlag=true;
                    }

                    if(existFlag&&bytes!=null){
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG,e.toString());
        }

        return bytes;
    }
    /**
     * While scanning, the shared scan is stopped once no callback is left registered.
     */
    public void stopSearching(ScanCallback callback){
        LogUtil.i(TAG,"stopSearching");
        if(callback!=null){
            mScanCallbacks.remove(callback);
            if(mScaning.get()&&mScanCallbacks.isEmpty()){
                LogUtil.i(TAG,"stop ble scan");
                try {
                    if(mBtAdapter!=null){
                        BluetoothLeScanner scanner = mBtAdapter.getBluetoothLeScanner();
                        // With the adapter off or no scanner, the scan is already gone and mScaning
                        // is cleared; without permission stopScan is skipped and mScaning stays true.
                        if(scanner!=null&&mBtAdapter.isEnabled()){
                            if (Build.VERSION.SDK_INT >= 31){
                                if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                            }
                            // The callback object that startScan received identifies the scan to
                            // stop.
                            scanner.stopScan(mLeScanCallbackForAndroidL);
                            mScaning.set(false);
                        }else{
                            mScaning.set(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i(TAG,e.toString());
                }
                return;
            }
        }
    }
}
