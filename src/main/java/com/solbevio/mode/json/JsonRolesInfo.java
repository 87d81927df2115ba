package com.solbevio.mode.json;

import com.google.gson.Gson;

import com.solbevio.mode.RoleInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Description: 角色列表 {roles:[...]}
 */
public class JsonRolesInfo {

    private List<RoleInfo> roles;

    /**
     * The class itself: ApiImpl hands it to the listener with the reply, and callers compare it
     * with == to know which reply they got.
     */
    public static Type getType() {
        return JsonRolesInfo.class;
    }

    /**
     * Maps the untyped reply data (maps and lists as Gson parsed the envelope) onto this class.
     */
    public static JsonRolesInfo gson(Object data) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), JsonRolesInfo.class);
    }

    public List<RoleInfo> getRoles() {
        return roles;
    }
}
