package com.solbevio.code.msgline;

import com.solbevio.code.util.MyMutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide message line: one LiveData channel per key (see MsgLineKey). A poster calls
 * with(key).postValue(value) from any thread and every observer of the same key receives it on the
 * main thread. Channels do not replay: an observer registered after a post does not get that post.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, MyMutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * The channel of key, created on first use; the same key always gives the same channel.
     */
    public MyMutableLiveData<Object> with(String key) {
        synchronized (bus) {
            MyMutableLiveData<Object> liveData = bus.get(key);
            if (liveData == null) {
                liveData = new MyMutableLiveData<>();
                bus.put(key, liveData);
            }
            return liveData;
        }
    }
}
