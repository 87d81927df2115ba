package com.solbevio.mode.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Description: 增量同步开关 {incsync}
 * <p>
 * incsync 1 means incremental sync is on.
 */
public class JsonSyncInfo {

    private int incsync;

    /**
     * Maps the untyped reply data (maps and lists as Gson parsed the envelope) onto this class.
     */
    public static JsonSyncInfo gson(Object data) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), JsonSyncInfo.class);
    }

    public int getIncsync() {
        return incsync;
    }
}
