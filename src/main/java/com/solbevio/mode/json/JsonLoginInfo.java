package com.solbevio.mode.json;

import com.solbevio.mode.AccountInfo;
import com.solbevio.mode.RemindeWeightTimeInfo;
import com.solbevio.mode.RoleInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Description: 登录 / 注册返回的数据
 * <p>
 * The account, its roles and its weighing reminders.
 */
public class JsonLoginInfo {

    private AccountInfo account;
    private ArrayList<RoleInfo> role;
    private ArrayList<RemindeWeightTimeInfo> remind;

    /**
     * The class itself: ApiImpl hands it to the listener with the reply, and callers compare it
     * with == to know which reply they got.
     */
    public static Type getType() {
        return JsonLoginInfo.class;
    }

    public AccountInfo getAccount() {
        return account;
    }

    public ArrayList<RoleInfo> getRole() {
        return role;
    }

    public ArrayList<RemindeWeightTimeInfo> getRemind() {
        return remind;
    }
}
