package com.solbevio.mode.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Description: 增量同步的变化 {added, update, deleted, lastsync}
 * <p>
 * Each change is a two-item list [data type, record id]; Gson reads the id as a Double.
 */
public class JsonRoleDataIdInfo {

    private List<List> added;
    private List<List> update;
    private List<List> deleted;
    private long lastsync;

    /**
     * The class itself: ApiImpl hands it to the listener with the reply, and callers compare it
     * with == to know which reply they got.
     */
    public static Type getType() {
        return JsonRoleDataIdInfo.class;
    }

    /**
     * Maps the untyped reply data (maps and lists as Gson parsed the envelope) onto this class.
     */
    public static JsonRoleDataIdInfo gson(Object data) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), JsonRoleDataIdInfo.class);
    }

    public List<List> getAdded() {
        return added;
    }

    public List<List> getUpdate() {
        return update;
    }

    public List<List> getDeleted() {
        return deleted;
    }

    public long getLastsync() {
        return lastsync;
    }
}
