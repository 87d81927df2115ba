package com.solbevio.mode.json;

import com.google.gson.Gson;

import com.solbevio.mode.WeightEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Description: 体重数据下载结果 {mdata:[...], lastsync}
 * <p>
 * The weighings of a time range and the server's sync mark (seconds).
 */
public class JsonAccountProfileInfo {

    private ArrayList<WeightEntity> mdata;
    private long lastsync;

    /**
     * The class itself: ApiImpl hands it to the listener with the reply, and callers compare it
     * with == to know which reply they got.
     */
    public static Type getType() {
        return JsonAccountProfileInfo.class;
    }

    /**
     * Maps the untyped reply data (maps and lists as Gson parsed the envelope) onto this class.
     */
    public static JsonAccountProfileInfo gson(Object data) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), JsonAccountProfileInfo.class);
    }

    public ArrayList<WeightEntity> getMdata() {
        return mdata;
    }

    public long getLastsync() {
        return lastsync;
    }
}
