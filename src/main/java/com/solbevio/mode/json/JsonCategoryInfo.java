package com.solbevio.mode.json;

import java.lang.reflect.Type;

/**
 * Description: 资讯分类（只作为回复类型使用；整体存入偏好设置）
 */
public class JsonCategoryInfo {


    /**
     * The class itself: ApiImpl hands it to the listener with the reply, and callers compare it
     * with == to know which reply they got.
     */
    public static Type getType() {
        return JsonCategoryInfo.class;
    }
}
