package com.solbevio.mode.json;

import java.lang.reflect.Type;

/**
 * Description: 单个角色（新建 / 修改角色的返回）
 */
public class JsonRoleInfo {

    private String nickname;
    private String sex;
    private String birthday;
    private String height;
    private String icon_image_path;
    private String modify_time;
    private String weight_goal;

    /**
     * The class itself: ApiImpl hands it to the listener with the reply, and callers compare it
     * with == to know which reply they got.
     */
    public static Type getType() {
        return JsonRoleInfo.class;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getIcon_image_path() {
        return icon_image_path;
    }

    public String getModify_time() {
        return modify_time;
    }

    public String getWeight_goal() {
        return weight_goal;
    }
}
