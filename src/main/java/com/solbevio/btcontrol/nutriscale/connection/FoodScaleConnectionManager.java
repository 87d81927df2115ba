/*
 * Keeps one shared registry of food scale connections keyed by MAC address and routes scale events
 * to listeners on the main thread. connectDevice records a state entry, disconnects every other
 * known scale, picks the protocol for the scale's type, registers the internal callback with it
 * and connects. The protocol reports back through mDeviceDataCallback, which updates the matching
 * entry, republishes the map through LiveData and posts the event to each registered
 * DeviceDataCallback. Searching goes to the Okok protocol alone.
 */
package com.solbevio.btcontrol.nutriscale.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.nutriscale.connection.protocol.FoodScaleProtocol;
import com.solbevio.btcontrol.nutriscale.connection.protocol.okok.OkokFoodScaleProtocol;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity;
import com.solbevio.btcontrol.nutriscale.model.FoodScaleSearchResult;
import com.solbevio.btcontrol.nutriscale.model.FoodScaleType;
import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FoodScaleConnectionManager {

    private static final String TAG = "FoodScaleConnectionManager";

    private static FoodScaleConnectionManager sInstance;

    private Context mCtx;

    private DeviceSearchCallback mSearchCallback;

    private FoodDataEngine mFoodDataEngine;

    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Events arrive from the protocol layer on whatever thread it uses; map updates go out through
     * postValue and listener calls are posted to the main handler, so both observers and listeners
     * run on the main thread.
     */
    private DeviceDataCallback mDeviceDataCallback = new DeviceDataCallback() {
        @Override
        public void onConnectionChanged(String mac, boolean isConnected) {
            Map<String, FoodScaleConnectionState> stateMap = mConnections.getValue();
            // An unknown MAC is added only when it equals "scan", as an entry whose name and MAC
            // are both "scan" and whose type is null; other unknown MACs leave the map unchanged
            // but still reach listeners.
            FoodScaleConnectionState state = stateMap.get(mac);
            if (state != null) {
                state.setConnected(isConnected);
            } else if (TextUtils.equals(mac, "scan")) {
                stateMap.put(mac, new FoodScaleConnectionState(mac, mac, null, isConnected));
            }
            // The same map object is posted again, so observers receive the mutated map rather
            // than a new one.
            mConnections.postValue(stateMap);
            LogUtil.i(TAG, "onConnectionChanged mac " + mac + " connected : " + isConnected);
            notifyConnectionStateToListener(mac, isConnected);
        }

        @Override
        public void onWeightData(FoodScaleWeightData wd) {
            if (wd == null) {
                return;
            }

            notifyDataToListener(wd);
        }
    };

    private void notifyConnectionStateToListener(String mac, boolean isConnected) {
        mMainHandler.post(() -> {
            for (DeviceDataCallback callback : mListeners) {
                callback.onConnectionChanged(mac, isConnected);
            }
        });
    }

    private void notifyDataToListener(FoodScaleWeightData wd) {
        mMainHandler.post(() -> {
            for (DeviceDataCallback callback : mListeners) {
                callback.onWeightData(wd);
            }
        });
    }

    /**
     * Synchronized for add and remove from any thread; addListener skips null and any callback
     * already present, so each listener gets each event once.
     */
    private List<DeviceDataCallback> mListeners = Collections.synchronizedList(new LinkedList<>());

    public void addListener(DeviceDataCallback callback) {
        if (callback != null && !mListeners.contains(callback)) {
            mListeners.add(callback);
        }
    }

    public void removeListener(DeviceDataCallback callback) {
        if (callback != null) {
            mListeners.remove(callback);
        }
    }

    private FoodScaleConnectionManager(Context ctx) {
        this.mCtx = ctx.getApplicationContext();
        mFoodDataEngine = FoodDataEngine.getInstance(mCtx);
    }

    /**
     * Creation happens under the class lock so concurrent first calls build a single instance;
     * only the application context is kept, so any Context may be passed.
     */
    public static FoodScaleConnectionManager getInstance(Context context) {
        synchronized (FoodScaleConnectionManager.class) {
            if (sInstance == null) {
                sInstance = new FoodScaleConnectionManager(context);
            }
        }
        return sInstance;
    }

    /**
     * Maps MAC to connection state; entries are added by connectDevice and by the "scan" event,
     * are mutated in place, and are never removed in this class.
     */
    private volatile MutableLiveData<Map<String, FoodScaleConnectionState>> mConnections = new MutableLiveData<>(new HashMap<>());


    /**
     * True only when a main role exists, it has a bound scale, and that scale's MAC equals mac.
     */
    private boolean checkIsCurrentFoodScale(String mac) {
        RoleInfo mainRole = DataEngine.getInstance(mCtx).getMainRole();
        if (mainRole == null) {
            return false;
        }

        BoundFoodScaleEntity boundFoodScale = mFoodDataEngine.getBoundFoodScale(mainRole);

        if (boundFoodScale == null) {
            return false;
        }
        return TextUtils.equals(mac, boundFoodScale.getMac());
    }

    public void startSearch(DeviceSearchCallback callback) {
        mSearchCallback = callback;
        // Only the Okok protocol is searched, whatever scale types exist.
        OkokFoodScaleProtocol.getInstance(mCtx).startSearch(mSearchCallback);
    }

    public void stopSearch() {
        mSearchCallback = null;
        OkokFoodScaleProtocol.getInstance(mCtx).stopSearch();
    }

    public void connectDevice(BoundFoodScaleEntity fs) {
        LogUtil.i(TAG, "connectDevice " + fs);
        if (fs == null) {
            return;
        }
        // A new entry starts as not connected; its flag changes only when the protocol reports
        // through mDeviceDataCallback.
        FoodScaleConnectionState newState = new FoodScaleConnectionState(fs.getDeviceName(), fs.getMac(), fs.getType(), false);
        if (newState.getType() == null || TextUtils.isEmpty(newState.getMac())) {
            LogUtil.i(TAG, "connectDevice type or mac empty !!");
            return;
        }
        // Other scales are told to disconnect before this one connects, so connecting one scale
        // drops the rest; their entries stay in the map and their flags change when the protocol
        // reports.
        disconnectOthers(newState.getMac());
        Map<String, FoodScaleConnectionState> stateMap = mConnections.getValue();
        FoodScaleConnectionState state = stateMap.get(newState.getMac());
        // An existing entry for this MAC is reused as it is, so its stored type picks the protocol
        // even if fs carries a different type.
        if (state == null) {
            state = newState;
            stateMap.put(newState.getMac(), state);
            mConnections.postValue(stateMap);
        }
        FoodScaleProtocol protocolImp = getProtocolImp(state.getType());
        if (protocolImp != null) {
            protocolImp.addDataCallback(mDeviceDataCallback);
            protocolImp.connect(state.getMac());
        }
    }

    private void disconnectOthers(String mac) {
        Map<String, FoodScaleConnectionState> stateMap = mConnections.getValue();
        for (FoodScaleConnectionState state : stateMap.values()) {
            if (TextUtils.equals(state.getMac(), mac)) {
                continue;
            }
            disconnectDevice(state.getMac());
        }
    }

    public void disconnectAll() {
        Map<String, FoodScaleConnectionState> stateMap = mConnections.getValue();
        for (FoodScaleConnectionState state : stateMap.values()) {
            disconnectDevice(state.getMac());
        }
    }

    public void disconnectDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        Map<String, FoodScaleConnectionState> stateMap = mConnections.getValue();
        FoodScaleConnectionState state = stateMap.get(mac);
        if (state == null) {
            return;
        }
        // Entries without a type, such as the "scan" entry, are skipped because no protocol can be
        // chosen for them.
        if (state.getType() == null || TextUtils.isEmpty(state.getMac())) {
            return;
        }
        FoodScaleProtocol protocolImp = getProtocolImp(state.getType());
        if (protocolImp != null) {
            // The entry is neither removed nor marked here; its connected flag changes only when
            // the protocol reports back.
            protocolImp.disconnect(state.getMac());
        }
    }


    public boolean isDeviceConnected(String mac) {
        // Empty or unknown MACs count as not connected.
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        FoodScaleConnectionState state = mConnections.getValue().get(mac);
        if (state == null) {
            return false;
        }
        return state.isConnected();
    }

    public FoodScaleConnectionState getConnectionState(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        // Returns the shared state object from the map, so changes made through it affect every
        // other reader and observer.
        return mConnections.getValue().get(mac);
    }

    public void observeWearableConnections(@NonNull LifecycleOwner owner,
                                           @NonNull Observer<Map<String, FoodScaleConnectionState>> observer) {
        // Observation ends with the owner's lifecycle; LiveData requires this call on the main
        // thread.
        mConnections.observe(owner, observer);
    }

    /**
     * Null when there is no bound scale for the main role or no entry for its MAC.
     */
    private FoodScaleConnectionState getBoundFoodScaleConnectionSate() {
        BoundFoodScaleEntity boundFoodScale = getBoundEntity();
        if (boundFoodScale == null) {
            return null;
        }
        return mConnections.getValue().get(boundFoodScale.getMac());
    }

    private FoodScaleProtocol getProtocolImp(FoodScaleType type) {
        if (type == null) {
            return null;
        }
        // Only TYPE_OKOK has an implementation; any other type yields null, and connect or
        // disconnect then does nothing.
        switch (type) {
            case TYPE_OKOK:
                return OkokFoodScaleProtocol.getInstance(mCtx);
            default:
                return null;
        }
    }

    private BoundFoodScaleEntity getBoundEntity() {
        RoleInfo mainRole = DataEngine.getInstance(mCtx).getMainRole();
        if (mainRole == null) {
            return null;
        }
        BoundFoodScaleEntity boundFoodScale = mFoodDataEngine.getBoundFoodScale(mainRole);
        // A bound scale with an empty MAC is treated the same as having none.
        if (boundFoodScale == null || TextUtils.isEmpty(boundFoodScale.getMac())) {
            return null;
        }
        return boundFoodScale;
    }

    private void notifyConnectionStateChange() {
        // Reposts the current map so observers run again even though no entry changed.
        mConnections.postValue(mConnections.getValue());
    }

    public interface DeviceSearchCallback {
        void onDeviceFound(FoodScaleSearchResult result);
    }

    public interface DeviceDataCallback {
        void onConnectionChanged(String mac, boolean isConnected);

        void onWeightData(FoodScaleWeightData wd);
    }
}
