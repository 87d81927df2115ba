package com.solbevio.mode.json;

import java.lang.reflect.Type;

/**
 * Description: 按日统计的体重数据（只作为回复类型使用）
 */
public class JsonRoleDataDayInfo {


    /**
     * The class itself: ApiImpl hands it to the listener with the reply, and callers compare it
     * with == to know which reply they got.
     */
    public static Type getType() {
        return JsonRoleDataDayInfo.class;
    }
}
