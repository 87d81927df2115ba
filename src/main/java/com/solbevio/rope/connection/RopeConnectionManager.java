package com.solbevio.rope.connection;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.util.LogUtil;
import com.solbevio.rope.connection.protocol.RopeProtocol;
import com.solbevio.rope.connection.protocol.def.DefProtocol;
import com.solbevio.rope.connection.protocol.ls.LsRopeProtocol;
import com.solbevio.rope.model.BoundRopeEntity;
import com.solbevio.rope.model.RopeMode;
import com.solbevio.rope.model.RopeSearchResult;
import com.solbevio.rope.model.RopeSkipData;
import com.solbevio.rope.model.RopeType;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Connects skipping ropes and relays what they report. Default ropes go through DefProtocol and
 * LS ropes through LsRopeProtocol; a search runs both. One rope is kept connected at a time: the
 * one last passed to connect, which getBattery, startRope and stopRope address.
 */
public class RopeConnectionManager {
    private static final String TAG = "RopeConnectionManager";

    private static RopeConnectionManager sInstance;

    public interface RopeSearchCallback {
        void onDeviceFound(RopeSearchResult result);
    }

    public interface RopeDataCallback {
        void onConnectionChanged(String mac, boolean connected);

        void onBatteryLevel(String mac, int level);

        void onRopeSkipData(String mac, RopeSkipData data);

        void onHardwareVersion(String mac, String version);
    }

    public static RopeConnectionManager getInstance(Context ctx) {
        synchronized (RopeConnectionManager.class) {
            if (sInstance == null) {
                sInstance = new RopeConnectionManager(ctx);
            }
            return sInstance;
        }
    }

    private final Context mCtx;
    private volatile RopeSearchCallback mSearchCallback;
    private volatile BoundRopeEntity mCurrentRope;

    /**
     * Keyed by MAC; entries stay once a rope was connected, and every change reposts the map.
     */
    private final MutableLiveData<Map<String, RopeConnectionState>> mRopeConnections =
            new MutableLiveData<>(new Hashtable<>());
    private final MutableLiveData<RopeSkipData> mRopeSkipData = new MutableLiveData<>();

    private RopeConnectionManager(Context ctx) {
        mCtx = ctx.getApplicationContext();
    }

    private final RopeDataCallback mRopeDataCallback = new RopeDataCallback() {
        @Override
        public void onConnectionChanged(String mac, boolean connected) {
            Map<String, RopeConnectionState> map = mRopeConnections.getValue();
            RopeConnectionState state = map.get(mac);
            if (state != null) {
                state.setConnected(connected);
            }
            mRopeConnections.postValue(map);
            LogUtil.i(TAG, "onConnectionChanged mac " + mac + " connected : " + connected);
        }

        @Override
        public void onBatteryLevel(String mac, int level) {
            Map<String, RopeConnectionState> map = mRopeConnections.getValue();
            RopeConnectionState state = map.get(mac);
            if (state != null) {
                state.setBatteryLevel(level);
            }
            mRopeConnections.postValue(map);
            LogUtil.i(TAG, "onBatteryLevel mac " + mac + " battery : " + level);
        }

        @Override
        public void onRopeSkipData(String mac, RopeSkipData data) {
            BoundRopeEntity current = mCurrentRope;
            // Only the rope in use feeds the session.
            if (data == null || current == null || !TextUtils.equals(current.getMac(), mac)) {
                return;
            }
            mRopeSkipData.postValue(data);
        }

        @Override
        public void onHardwareVersion(String mac, String version) {
            Map<String, RopeConnectionState> map = mRopeConnections.getValue();
            RopeConnectionState state = map.get(mac);
            if (state != null) {
                state.setHardwareVersion(version);
            }
            mRopeConnections.postValue(map);
        }
    };

    private RopeProtocol getRopeProtocol(RopeType type) {
        if (type == null) {
            return null;
        }
        RopeProtocol protocol;
        switch (type) {
            case LS:
                protocol = LsRopeProtocol.getInstance(mCtx);
                break;
            case Default:
            default:
                protocol = DefProtocol.getInstance(mCtx);
                break;
        }
        protocol.addDataCallback(mRopeDataCallback);
        return protocol;
    }

    public void startSearch(RopeSearchCallback callback) {
        mSearchCallback = callback;
        RopeSearchCallback relay = new RopeSearchCallback() {
            @Override
            public void onDeviceFound(RopeSearchResult result) {
                RopeSearchCallback cb = mSearchCallback;
                if (cb != null && result != null) {
                    cb.onDeviceFound(result);
                }
            }
        };
        DefProtocol.getInstance(mCtx).startSearch(relay);
        LsRopeProtocol.getInstance(mCtx).startSearch(relay);
    }

    public void stopSearch() {
        mSearchCallback = null;
        DefProtocol.getInstance(mCtx).stopSearch();
        LsRopeProtocol.getInstance(mCtx).stopSearch();
    }

    public void connect(BoundRopeEntity entity) {
        LogUtil.i(TAG, "connect " + entity);
        if (entity == null || entity.getType() == null || TextUtils.isEmpty(entity.getMac())) {
            return;
        }
        String mac = entity.getMac();
        disconnectOthers(mac);
        mCurrentRope = entity;

        Map<String, RopeConnectionState> map = mRopeConnections.getValue();
        RopeConnectionState state = map.get(mac);
        if (state == null) {
            state = new RopeConnectionState(entity.getDeviceName(), mac, entity.getType(), false);
            map.put(mac, state);
            mRopeConnections.postValue(map);
        }
        if (state.isConnected()) {
            LogUtil.i(TAG, "mac : " + mac + " has connected !!");
            return;
        }
        RopeProtocol protocol = getRopeProtocol(entity.getType());
        if (protocol != null) {
            protocol.connect(entity);
        }
    }

    private void disconnectOthers(String mac) {
        List<String> others = new ArrayList<>();
        for (RopeConnectionState state : mRopeConnections.getValue().values()) {
            if (!TextUtils.equals(state.getMac(), mac)) {
                others.add(state.getMac());
            }
        }
        for (String other : others) {
            disconnect(other);
        }
    }

    public void disconnect(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        BoundRopeEntity current = mCurrentRope;
        if (current != null && TextUtils.equals(current.getMac(), mac)) {
            mCurrentRope = null;
        }
        RopeConnectionState state = mRopeConnections.getValue().get(mac);
        if (state == null) {
            return;
        }
        RopeProtocol protocol = getRopeProtocol(state.getType());
        if (protocol != null) {
            protocol.disconnect(mac);
        }
    }

    public boolean isConnected(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        RopeConnectionState state = mRopeConnections.getValue().get(mac);
        return state != null && state.isConnected();
    }

    /**
     * Asks the rope in use for its battery level; the answer arrives through observeConnections.
     */
    public void getBattery() {
        BoundRopeEntity rope = mCurrentRope;
        if (rope == null) {
            return;
        }
        RopeProtocol protocol = getRopeProtocol(rope.getType());
        if (protocol != null) {
            protocol.getBattery(rope.getMac(), rope.getDeviceName());
        }
    }

    public void startRope(RopeMode mode, long value, float weightKg) {
        BoundRopeEntity rope = mCurrentRope;
        if (rope == null || mode == null) {
            return;
        }
        RopeProtocol protocol = getRopeProtocol(rope.getType());
        if (protocol != null) {
            protocol.startRope(rope.getMac(), rope.getDeviceName(), mode, value, weightKg);
        }
    }

    public void stopRope() {
        BoundRopeEntity rope = mCurrentRope;
        if (rope == null) {
            return;
        }
        RopeProtocol protocol = getRopeProtocol(rope.getType());
        if (protocol != null) {
            protocol.stopRope(rope.getMac(), rope.getDeviceName());
        }
    }

    public void observeConnections(LifecycleOwner owner, Observer<Map<String, RopeConnectionState>> observer) {
        mRopeConnections.observe(owner, observer);
    }

    /**
     * The observer gets the packets that arrive after it registers, not the last one of an
     * earlier session.
     */
    public void observeRopeSkipData(LifecycleOwner owner, final Observer<RopeSkipData> observer) {
        final RopeSkipData held = mRopeSkipData.getValue();
        mRopeSkipData.observe(owner, new Observer<RopeSkipData>() {
            private boolean first = true;

            @Override
            public void onChanged(RopeSkipData data) {
                if (first) {
                    first = false;
                    if (held != null && data == held) {
                        return;
                    }
                }
                observer.onChanged(data);
            }
        });
    }
}
