package com.solbevio.mode.json;

import com.google.gson.Gson;

import com.solbevio.mode.WeightEntity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Description: 按 id 下载的体重数据 {data:[...]}
 */
public class JsonRoleDataInfo {

    private List<WeightEntity> data;

    /**
     * The class itself: ApiImpl hands it to the listener with the reply, and callers compare it
     * with == to know which reply they got.
     */
    public static Type getType() {
        return JsonRoleDataInfo.class;
    }

    /**
     * Maps the untyped reply data (maps and lists as Gson parsed the envelope) onto this class.
     */
    public static JsonRoleDataInfo gson(Object data) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), JsonRoleDataInfo.class);
    }

    public List<WeightEntity> getData() {
        return data;
    }
}
