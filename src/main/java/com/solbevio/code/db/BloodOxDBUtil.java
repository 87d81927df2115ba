/*
 * Keeps blood-oxygen readings in the SQLite table cs_blood_ox, with one row per role, account and
 * create_time. Callers get the single instance, insert with createBloodOx, and read by time range,
 * by exact time or the latest row. They then rewrite the sync flag with updateSyncFlag. Writes go
 * through DBUtil's insert and update, while queries open its database directly and hold a lock on
 * that DBUtil object while the cursor is read.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.BloodOxEntity;

import java.util.LinkedList;
import java.util.List;

public class BloodOxDBUtil {
    /**
     * With the composite primary key and on conflict replace, a second insert with the same
     * role_id, account_id and create_time replaces the earlier row instead of failing.
     */
    public static final String CREATE_TABLE = "create table if not exists "
            + "cs_blood_ox"
            + " ("
            + "id" + " bigint, "
            + "role_id" + " bigint, "
            + "account_id" + " bigint, "
            + "blood_oxygen" + " integer, "
            + "syncFlag" + " integer, "
            + "create_time" + " date, "
            + "primary key(" + "role_id" + ", "
            + "account_id" + ", "
            + "create_time" + ") on conflict replace)";

    private static final String TAG = "BloodOxDBUtil";

    private static BloodOxDBUtil instance = null;
    private DBUtil mDBUtil;

    private BloodOxDBUtil(Context context) {
        super();
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * The instance is created lazily on first call. The Context passed on any later call is
     * ignored.
     */
    public static BloodOxDBUtil getInstance(Context context) {
        if (instance == null) {
            instance = new BloodOxDBUtil(context);
        }
        return instance;
    }

    public int createBloodOx(BloodOxEntity bloodOxEntity) {
        ContentValues cv = new ContentValues();
        cv.put("id", bloodOxEntity.getId());
        cv.put("role_id", bloodOxEntity.getRoleId());
        cv.put("account_id", bloodOxEntity.getAccountId());
        cv.put("syncFlag", bloodOxEntity.getSyncFlag());
        cv.put("create_time", bloodOxEntity.getTimeStamp());
        cv.put("blood_oxygen", bloodOxEntity.getBloodOxygen());
        mDBUtil.insert("cs_blood_ox", cv);
        // Returns 0 whatever the insert did.
        return 0;
    }

    public List<BloodOxEntity> getBloodOxEntitiesByTime(int roleId, int accountId, String startTime, String endTime) {
        synchronized (mDBUtil) {
            List<BloodOxEntity> bloodOxList = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // BETWEEN includes both ends, so a reading stamped exactly startTime or endTime is
            // returned, newest first. The ints become strings because rawQuery binds String
            // arguments.
            Cursor cursor = db.rawQuery(
                    "select * from cs_blood_ox where role_id=? and account_id=? and create_time between ? and ? order by create_time desc",
                    new String[]{roleId + "", accountId + "",
                            startTime, endTime});
            while (cursor.moveToNext()) {
                // select * gives id, role_id, account_id, blood_oxygen, syncFlag, create_time at
                // indexes 0 to 5. The constructor takes syncFlag (4) and create_time (5) before
                // blood_oxygen (3), so a value of 97 with flag 0 arrives as (id, role, account, 0,
                // time, 97).
                BloodOxEntity bloodOxEntity = new BloodOxEntity(
                        cursor.getLong(0), cursor.getLong(1),
                        cursor.getLong(2), cursor.getInt(4),
                        cursor.getString(5), cursor.getInt(3)
                );
                bloodOxList.add(bloodOxEntity);
            }
            cursor.close();
            return bloodOxList;
        }
    }

    public List<BloodOxEntity> findEntity(int roleId, int accountId, String createTime) {
        synchronized (mDBUtil) {
            List<BloodOxEntity> bloodOxList = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // The three matched columns make up the whole primary key, so the list holds at most
            // one row.
            Cursor cursor = db.rawQuery(
                    "select * from cs_blood_ox where role_id=? and account_id=? and create_time =? order by create_time desc",
                    new String[]{roleId + "", accountId + "",
                            createTime});
            while (cursor.moveToNext()) {
                BloodOxEntity bloodOxEntity = new BloodOxEntity(
                        cursor.getLong(0), cursor.getLong(1),
                        cursor.getLong(2), cursor.getInt(4),
                        cursor.getString(5), cursor.getInt(3));
                bloodOxList.add(bloodOxEntity);
            }
            cursor.close();
            return bloodOxList;
        }
    }

    public BloodOxEntity getLatestEntity(int roleId, int accountId) {
        synchronized (mDBUtil) {
            BloodOxEntity bloodOxEntity = null;
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // limit 0,1 means offset 0 and count 1, so the loop runs at most once. With no rows
            // the method returns null.
            Cursor cursor = db.rawQuery(
                    "select * from cs_blood_ox where role_id=? and account_id=? order by create_time desc limit 0,1",
                    new String[]{roleId + "",
                            accountId + ""});
            while (cursor.moveToNext()) {
                bloodOxEntity = new BloodOxEntity(cursor.getLong(0),
                        cursor.getLong(1), cursor.getLong(2), cursor.getInt(4),
                        cursor.getString(5), cursor.getInt(3));
            }
            cursor.close();
            return bloodOxEntity;
        }
    }

    public void updateSyncFlag(BloodOxEntity bloodOxEntity) {
        ContentValues cv = new ContentValues();
        cv.put("id", bloodOxEntity.getId());
        cv.put("syncFlag", bloodOxEntity.getSyncFlag());
        // Only id and syncFlag are written. The row is picked by the three key columns, with the
        // timestamp turned into a string for binding.
        mDBUtil.update("cs_blood_ox", cv, "role_id" + "=? and "
                + "account_id" + "=? and " + "create_time" + "=?", new String[]{
                bloodOxEntity.getRoleId() + "", bloodOxEntity.getAccountId() + "",
                bloodOxEntity.getTimeStamp() + ""
        }, true
        );
    }
}
