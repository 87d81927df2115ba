/*
 * Stores and reads rope-skipping sessions in rope_skip_data through the shared DBUtil, which
 * getInstance wraps in one lazily made instance. createEntity writes all seventeen columns from
 * the entity, and updateSyncFlag later rewrites the id and syncFlag of the row found by role,
 * account and start time. The two readers hold the mDBUtil lock while their cursor is open and
 * close it before returning.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.RopeSkipDataEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * Data access for the rope_skip_data table. A session is keyed by (role_id, account_id,
 * startTime) with replace, so storing the same session again overwrites it.
 */
public class RopeDBUtil {
    private static final String TAG = "RopeDBUtil";

    /**
     * The shared DBUtil, used both for every query and as the lock object for the reads below.
     */
    private DBUtil mDBUtil;

    private static RopeDBUtil instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static RopeDBUtil getInstance(Context context) {
        if (null == instance)
            instance = new RopeDBUtil(context);

        return instance;
    }

    private RopeDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * Every column, including id and syncFlag, comes from the entity, so the caller sets them
     * before storing; the result is whatever mDBUtil.insert returns.
     */
    public long createEntity(RopeSkipDataEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("role_id", entity.getRoleId());
        values.put("account_id", entity.getAccountId());
        values.put("type", entity.getType());
        values.put("startTime", entity.getStartTime());
        values.put("endTime", entity.getEndTime());
        values.put("file", entity.getFile());
        values.put("fileVer", entity.getFileVer());
        values.put("duration", entity.getDuration());
        values.put("calorie", entity.getCalorie());
        values.put("num", entity.getNum());
        values.put("maxOnceNum", entity.getMaxOnceNum());
        values.put("pauseTimes", entity.getPauseTimes());
        values.put("fastestSpeed", entity.getFastestSpeed());
        values.put("avgSpeed", entity.getAvgSpeed());
        values.put("createTime", entity.getCreateTime());
        values.put("syncFlag", entity.getSyncFlag());

        return mDBUtil.insert("rope_skip_data", values);
    }

    /**
     * Stores the server id and the sync flag of an uploaded session.
     */
    public int updateSyncFlag(RopeSkipDataEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("syncFlag", entity.getSyncFlag());

        // The row is found by the session key rather than by id, because id is one of the values
        // being written here; the return value is the count from mDBUtil.update.
        return mDBUtil.update("rope_skip_data", values, "role_id=? and account_id=? and startTime=?",
                new String[]{String.valueOf(entity.getRoleId()), String.valueOf(entity.getAccountId()), String.valueOf(entity.getStartTime())}, true);
    }

    /**
     * Sessions of the role that started between the two times (inclusive, yyyy-MM-dd HH:mm:ss),
     * latest first.
     */
    public List<RopeSkipDataEntity> getEntitiesByTime(long roleId, long accountId, String startTime, String endTime) {
        synchronized (mDBUtil) {
            List<RopeSkipDataEntity> list = new LinkedList<>();
            // startTime is compared as text, which gives time order only because the yyyy-MM-dd
            // HH:mm:ss form is fixed-width and zero-padded. The select list order must match the
            // RopeSkipDataEntity constructor order.
            Cursor cursor = mDBUtil.query("select id, role_id, account_id, type, startTime, endTime, file, fileVer, duration, calorie, num, maxOnceNum,"
                            + " pauseTimes, fastestSpeed, avgSpeed, createTime, syncFlag from rope_skip_data"
                            + " where role_id=? and account_id=? and startTime>=? and startTime<=? order by startTime desc",
                    new String[]{String.valueOf(roleId), String.valueOf(accountId), String.valueOf(startTime), String.valueOf(endTime)});
            while (cursor.moveToNext()) {
                // i restarts at 0 for each row and the i++ reads walk columns 0 to 16 in select
                // order, ending at 17; an added column needs a matching read at the same position.
                int i = 0;
                list.add(new RopeSkipDataEntity(
                        cursor.getLong(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getString(i++),
                        cursor.getString(i++),
                        cursor.getString(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getString(i++),
                        cursor.getInt(i++)));
            }
            // When no row matches, the loop never runs and the list comes back empty rather than
            // null.
            cursor.close();

            return list;
        }
    }

    public boolean hasRopeData(long accountId) {
        synchronized (mDBUtil) {
            // Matches on account only, across all roles, and limit 1 stops the scan at the first
            // row found.
            Cursor cursor = mDBUtil.query("select 1 from rope_skip_data where account_id=? limit 1",
                    new String[]{String.valueOf(accountId)});
            // moveToFirst is false on an empty result, so it doubles as the existence test.
            boolean has = cursor.moveToFirst();
            cursor.close();

            return has;
        }
    }
}
