/*
 * Keeps blood-pressure readings, each a high and a low value, in the SQLite table
 * cs_blood_pressure, with one row per role, account and create_time. Callers get the single
 * instance, insert with createBloodPressure, and read by time range, by exact time or the latest
 * row. Afterwards they rewrite the sync flag with updateSyncFlag. Inserts and updates go through
 * DBUtil, while the three queries read its database under a lock on that same DBUtil object. Every
 * query maps columns by their position in CREATE_TABLE.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.BloodPressureEntity;

import java.util.LinkedList;
import java.util.List;

public class BloodPressureDBUtil {
    /**
     * With the primary key on role_id, account_id and create_time and on conflict replace,
     * inserting a reading at an existing time for the same role and account overwrites the old
     * row.
     */
    public static final String CREATE_TABLE = "create table if not exists "
            + "cs_blood_pressure"
            + " ("
            + "id" + " bigint, "
            + "role_id" + " bigint, "
            + "account_id" + " bigint, "
            + "high_pressure" + " integer, "
            + "low_pressure" + " integer, "
            + "syncFlag" + " integer, "
            + "create_time" + " date, "
            + "primary key(" + "role_id" + ", "
            + "account_id" + ", "
            + "create_time" + ") on conflict replace)";

    private static final String TAG = "BloodPressureDBUtil";

    private static BloodPressureDBUtil instance = null;
    private DBUtil mDBUtil;

    private BloodPressureDBUtil(Context context) {
        super();
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * The instance is built on the first call only. Later Context arguments have no effect.
     */
    public static BloodPressureDBUtil getInstance(Context context) {
        if (instance == null) {
            instance = new BloodPressureDBUtil(context);
        }
        return instance;
    }

    public int createBloodPressure(BloodPressureEntity bloodPressureEntity) {
        ContentValues cv = new ContentValues();
        cv.put("id", bloodPressureEntity.getId());
        cv.put("role_id", bloodPressureEntity.getRoleId());
        cv.put("account_id", bloodPressureEntity.getAccountId());
        cv.put("syncFlag", bloodPressureEntity.getSyncFlag());
        cv.put("create_time", bloodPressureEntity.getTimeStamp());
        cv.put("high_pressure", bloodPressureEntity.getHighPressure());
        cv.put("low_pressure", bloodPressureEntity.getLowPressure());
        mDBUtil.insert("cs_blood_pressure", cv);
        // The result is always 0 and says nothing about the insert.
        return 0;
    }

    public List<BloodPressureEntity> getBloodPressureEntitiesByTime(int roleId, int accountId, String startTime, String endTime) {
        synchronized (mDBUtil) {
            List<BloodPressureEntity> bloodPressureList = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // Both bounds of BETWEEN are inclusive. Rows are ordered newest first by create_time.
            Cursor cursor = db.rawQuery(
                    "select * from cs_blood_pressure where role_id=? and account_id=? and create_time between ? and ? order by create_time desc",
                    new String[]{roleId + "", accountId + "",
                            startTime, endTime});
            while (cursor.moveToNext()) {
                // Column order is id 0, role_id 1, account_id 2, high_pressure 3, low_pressure 4,
                // syncFlag 5, create_time 6. For example, a row holding 120 over 80 with flag 1 is
                // passed as (id, role, account, 1, time, 120, 80). Adding or reordering table
                // columns shifts these indexes.
                BloodPressureEntity bloodPressureEntity = new BloodPressureEntity(
                        cursor.getLong(0), cursor.getLong(1),
                        cursor.getLong(2), cursor.getInt(5),
                        cursor.getString(6), cursor.getInt(3),
                        cursor.getInt(4));
                bloodPressureList.add(bloodPressureEntity);
            }
            cursor.close();
            return bloodPressureList;
        }
    }

    public List<BloodPressureEntity> findEntity(int roleId, int accountId, String createTime) {
        synchronized (mDBUtil) {
            List<BloodPressureEntity> bloodPressureList = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // Since role_id, account_id and create_time are the whole key, an exact match returns
            // zero or one entity.
            Cursor cursor = db.rawQuery(
                    "select * from cs_blood_pressure where role_id=? and account_id=? and create_time =? order by create_time desc",
                    new String[]{roleId + "", accountId + "",
                            createTime});
            while (cursor.moveToNext()) {
                BloodPressureEntity bloodPressureEntity = new BloodPressureEntity(
                        cursor.getLong(0), cursor.getLong(1),
                        cursor.getLong(2), cursor.getInt(5),
                        cursor.getString(6), cursor.getInt(3),
                        cursor.getInt(4));
                bloodPressureList.add(bloodPressureEntity);
            }
            cursor.close();
            return bloodPressureList;
        }
    }

    public BloodPressureEntity getLatestEntity(int roleId, int accountId) {
        synchronized (mDBUtil) {
            BloodPressureEntity bloodPressureEntity = null;
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // Offset 0 with count 1 yields only the newest row. The method returns null when the
            // role and account have no readings.
            Cursor cursor = db.rawQuery(
                    "select * from cs_blood_pressure where role_id=? and account_id=? order by create_time desc limit 0,1",
                    new String[]{roleId + "",
                            accountId + ""});
            while (cursor.moveToNext()) {
                bloodPressureEntity = new BloodPressureEntity(
                        cursor.getLong(0), cursor.getLong(1),
                        cursor.getLong(2), cursor.getInt(5),
                        cursor.getString(6), cursor.getInt(3),
                        cursor.getInt(4));
            }
            cursor.close();
            return bloodPressureEntity;
        }
    }

    public void updateSyncFlag(BloodPressureEntity bloodPressureEntity) {
        ContentValues cv = new ContentValues();
        cv.put("id", bloodPressureEntity.getId());
        cv.put("syncFlag", bloodPressureEntity.getSyncFlag());
        // Besides syncFlag this also overwrites id on the row found by the key columns. The high
        // and low values stay as stored.
        mDBUtil.update("cs_blood_pressure", cv, "role_id" + "=? and "
                        + "account_id" + "=? and " + "create_time" + "=?",
                new String[]{bloodPressureEntity.getRoleId() + "", bloodPressureEntity.getAccountId() + "",
                        bloodPressureEntity.getTimeStamp() + ""}, true
        );
    }
}
