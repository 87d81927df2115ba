/*
 * Persists fasting records per account and role in the cs_fasting_record table through a shared
 * DBUtil, reached via one lazily created instance. New rows get a database-assigned _id, which
 * updateSyncFlag and delete later use to target the row. The query methods filter by accountId and
 * roleId and rebuild entities through genEntityByCursor, which reads columns by position. Time
 * columns are bound and compared as strings, so the filters and orderings rely on those strings
 * sorting in time order.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.code.intermittentfasting.FastingRecordEntity;

import java.util.LinkedList;
import java.util.List;

public class FastingRecordDBUtil {
    private static FastingRecordDBUtil instance;
    private DBUtil mDBUtil;
    private static final String TAG = "FastingRecordDBUtil";
    /**
     * _id is the local autoincrement key; id is a separate column written from the entity with no
     * unique constraint here, so several rows may share one id.
     */
    public static final String CREATE_TABLE = "create table if not exists cs_fasting_record " +
            "(_id integer primary key on conflict replace autoincrement," +
            " id bigint, roleId bigint, accountId bigint, startTime date, endTime date, fastingHours integer, eatingHours integer, complete integer, syncFlag integer, createTime date)";


    /**
     * Creates the instance on first call; later calls ignore the context and return the same
     * object.
     */
    public static FastingRecordDBUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FastingRecordDBUtil(context);
        }
        return instance;
    }

    private FastingRecordDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * _id is not put, so SQLite assigns a fresh one and each call adds a new row; the result is
     * always 0.
     */
    public int create(FastingRecordEntity entity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", entity.getId());
        contentValues.put("roleId", entity.getRoleId());
        contentValues.put("accountId", entity.getAccountId());
        contentValues.put("startTime", entity.getStartTime());
        contentValues.put("endTime", entity.getEndTime());
        contentValues.put("fastingHours", entity.getFastingHours());
        contentValues.put("eatingHours", entity.getEatingHours());
        contentValues.put("complete", entity.getComplete());
        contentValues.put("syncFlag", entity.getSyncFlag());
        contentValues.put("createTime", entity.getCreateTime());
        mDBUtil.insert("cs_fasting_record", contentValues);
        return 0;
    }


    /**
     * Writes only id and syncFlag, leaving the other columns untouched, and finds the row by the
     * entity's _id, so the entity must carry the _id of a row in this table.
     */
    public void updateSyncFlag(FastingRecordEntity entity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", entity.getId());
        contentValues.put("syncFlag", entity.getSyncFlag());
        mDBUtil.update("cs_fasting_record", contentValues, "_id=?", new String[]{String.valueOf(entity.get_id())}, true);
    }

    /**
     * count(*) always yields one row, so count stays 0 only when rawQuery returns null or no
     * records match.
     */
    public int queryRecordCount(long accountId, long roleId) {
        SQLiteDatabase writableDatabase = mDBUtil.getWritableDatabase();
        Cursor cursor = writableDatabase.rawQuery("select count(*) from cs_fasting_record where accountId=? and roleId=?", new String[]{accountId + "", roleId + ""});
        int count = 0;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    // Records whose span overlaps the interval (startTime, endTime)
    public List<FastingRecordEntity> queryRecordsByTime(long accountId, long roleId, String startTime, String endTime) {
        // Placeholders are bound crosswise: endTime goes to startTime <? and startTime to endTime
        // >?. For a window of 8 to 12, a record from 10 to 14 matches, while one ending exactly at
        // 8 does not, since both tests are strict. Results come newest endTime first.
        SQLiteDatabase writableDatabase = mDBUtil.getWritableDatabase();
        List<FastingRecordEntity> records = new LinkedList<>();
        Cursor cursor = writableDatabase.rawQuery("select * from cs_fasting_record where accountId=? and roleId=? and (startTime <? and endTime >?) order by endTime desc", new String[]{accountId + "", roleId + "", endTime, startTime});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                FastingRecordEntity fastingRecordEntity = genEntityByCursor(cursor);
                records.add(fastingRecordEntity);
            }
            cursor.close();
        }
        return records;
    }

    public FastingRecordEntity queryLatestRecord(long accountId, long roleId) {
        SQLiteDatabase writableDatabase = mDBUtil.getWritableDatabase();
        // limit 0,1 returns at most one row, so the loop body runs once or not at all, and null
        // means no record for this account and role.
        Cursor cursor = writableDatabase.rawQuery("select * from cs_fasting_record where accountId=? and roleId=? order by startTime desc limit 0,1", new String[]{accountId + "", roleId + ""});
        FastingRecordEntity entity = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                entity = genEntityByCursor(cursor);
            }
            cursor.close();
        }
        return entity;

    }

    public FastingRecordEntity queryLatestEndtimeFastingRecord(long accountId, long roleId) {
        SQLiteDatabase writableDatabase = mDBUtil.getWritableDatabase();
        // Same as queryLatestRecord but ranked by endTime, which picks a different record when a
        // later-starting record ends earlier than another.
        Cursor cursor = writableDatabase.rawQuery("select * from cs_fasting_record where accountId=? and roleId=? order by endTime desc limit 0,1", new String[]{accountId + "", roleId + ""});
        FastingRecordEntity entity = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                entity = genEntityByCursor(cursor);
            }
            cursor.close();
        }
        return entity;

    }

    public FastingRecordEntity queryFastingRecordByStartTime(long accountId, long roleId, String startTime) {
        SQLiteDatabase writableDatabase = mDBUtil.getWritableDatabase();
        // startTime must match as an exact string; if several records share it, the one with the
        // latest endTime is returned.
        Cursor cursor = writableDatabase.rawQuery("select * from cs_fasting_record where accountId=? and roleId=? and startTime=? order by endTime desc limit 0,1", new String[]{accountId + "", roleId + "", startTime});
        FastingRecordEntity entity = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                entity = genEntityByCursor(cursor);
            }
            cursor.close();
        }
        return entity;

    }

    /**
     * Positions follow CREATE_TABLE: 0 _id, 1 id, 2 roleId, 3 accountId, 4 startTime, 5 endTime, 6
     * fastingHours, 7 eatingHours, 8 complete, 9 syncFlag, 10 createTime; reordering table columns
     * or constructor parameters breaks this mapping.
     */
    private FastingRecordEntity genEntityByCursor(Cursor cursor) {
        return new FastingRecordEntity(cursor.getLong(0), cursor.getLong(1),
                cursor.getLong(2), cursor.getLong(3), cursor.getString(4),
                cursor.getString(5), cursor.getInt(6), cursor.getInt(7),
                cursor.getInt(8), cursor.getInt(9), cursor.getString(10));
    }


    /**
     * A null entity returns 0 without opening the database; otherwise the result is the number of
     * rows removed, 0 when no row has that _id.
     */
    public int delete(FastingRecordEntity entity) {
        if (entity == null) {
            return 0;
        }
        SQLiteDatabase writableDatabase = mDBUtil.getWritableDatabase();
        return writableDatabase.delete("cs_fasting_record", "_id=?", new String[]{entity.get_id() + ""});
    }

}
