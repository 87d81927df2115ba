package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.WaterTargetBean;

/**
 * Data access for the cs_water_target table. A target row holds the daily goal a role set on a
 * date; it stays in force for the following days until a newer row is set.
 */
public class WaterTargetDBUtil {
    private static final String TAG = "WaterTargetDBUtil";

    private DBUtil mDBUtil;

    private static WaterTargetDBUtil instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static WaterTargetDBUtil getInstance(Context context) {
        if (null == instance)
            instance = new WaterTargetDBUtil(context);

        return instance;
    }

    private WaterTargetDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * The table replaces on a duplicate id, so this also updates an existing target.
     */
    public long createWaterTarget(WaterTargetBean bean) {
        if (bean == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("account_id", bean.getAccountId());
        values.put("role_id", bean.getRoleId());
        values.put("date", bean.getDate());
        values.put("target_value", bean.getTargetValue());
        values.put("update_time", bean.getUpdateTime());

        return mDBUtil.insert("cs_water_target", values);
    }

    /**
     * The target in force on the given day (yyyy-MM-dd): the latest one set on or before it, or
     * null when the role has none yet.
     */
    public WaterTargetBean findWaterTargetByRoleIdAndTime(long roleId, String date) {
        synchronized (mDBUtil) {
            Cursor cursor = mDBUtil.query("select id, role_id, account_id, date, target_value, update_time from cs_water_target"
                            + " where role_id=? and date<=? order by date desc, update_time desc limit 1",
                    new String[]{String.valueOf(roleId), String.valueOf(date)});
            WaterTargetBean bean = null;
            if (cursor.moveToFirst()) {
                bean = new WaterTargetBean(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2),
                        cursor.getString(3), cursor.getInt(4), cursor.getString(5));
            }
            cursor.close();

            return bean;
        }
    }
}
