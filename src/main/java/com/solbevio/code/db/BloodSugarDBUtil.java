/*
 * Keeps blood-sugar readings as float values in the SQLite table cs_blood_sugar, with one row per
 * role, account and create_time. Callers get the single instance, insert with createBloodSugar,
 * and query by time range, exact time or latest entry. Then they rewrite the sync flag through
 * updateSyncFlag. Queries lock the DBUtil object and open its database themselves, while writes
 * call DBUtil's insert and update. Rows are rebuilt from columns by index.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.BloodSugarEntity;

import java.util.LinkedList;
import java.util.List;

public class BloodSugarDBUtil {
    /**
     * The primary key with on conflict replace makes an insert with an existing role_id,
     * account_id and create_time replace that row rather than add a duplicate.
     */
    public static final String CREATE_TABLE = "create table if not exists "
            + "cs_blood_sugar"
            + " ("
            + "id" + " bigint, "
            + "role_id" + " bigint, "
            + "account_id" + " bigint, "
            + "blood_sugar" + " float, "
            + "syncFlag" + " integer, "
            + "create_time" + " date, "
            + "primary key(" + "role_id" + ", "
            + "account_id" + ", "
            + "create_time" + ") on conflict replace)";

    private static final String TAG = "BloodSugarDBUtil";

    private static BloodSugarDBUtil instance = null;
    private DBUtil mDBUtil;

    private BloodSugarDBUtil(Context context) {
        super();
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * The instance is created lazily on first use. Only the first caller's Context reaches
     * DBUtil.getInstance.
     */
    public static BloodSugarDBUtil getInstance(Context context) {
        if (instance == null) {
            instance = new BloodSugarDBUtil(context);
        }
        return instance;
    }

    public int createBloodSugar(BloodSugarEntity bloodSugarEntity) {
        ContentValues cv = new ContentValues();
        cv.put("id", bloodSugarEntity.getId());
        cv.put("role_id", bloodSugarEntity.getRoleId());
        cv.put("account_id", bloodSugarEntity.getAccountId());
        cv.put("syncFlag", bloodSugarEntity.getSyncFlag());
        cv.put("create_time", bloodSugarEntity.getTimeStamp());
        cv.put("blood_sugar", bloodSugarEntity.getBloodSugar());
        mDBUtil.insert("cs_blood_sugar", cv);
        // Returns 0 regardless of the insert's outcome.
        return 0;
    }

    public List<BloodSugarEntity> getBloodSugarEntitiesByTime(int roleId, int accountId, String startTime, String endTime) {
        synchronized (mDBUtil) {
            List<BloodSugarEntity> bloodSugarList = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // BETWEEN is inclusive on both ends, and results come newest first. The int ids are
            // concatenated with an empty string to pass them as bound String arguments.
            Cursor cursor = db.rawQuery(
                    "select * from cs_blood_sugar where role_id=? and account_id=? and create_time between ? and ? order by create_time desc",
                    new String[]{roleId + "", accountId + "",
                            startTime, endTime});
            while (cursor.moveToNext()) {
                // Columns are id 0, role_id 1, account_id 2, blood_sugar 3, syncFlag 4,
                // create_time 5. The value is read with getFloat to match its float column, so a
                // stored 5.6 with flag 0 is passed as (id, role, account, 0, time, 5.6f).
                BloodSugarEntity bloodSugarEntity = new BloodSugarEntity(
                        cursor.getLong(0), cursor.getLong(1),
                        cursor.getLong(2), cursor.getInt(4),
                        cursor.getString(5), cursor.getFloat(3)
                );
                bloodSugarList.add(bloodSugarEntity);
            }
            cursor.close();
            return bloodSugarList;
        }
    }

    public List<BloodSugarEntity> findEntity(int roleId, int accountId, String createTime) {
        synchronized (mDBUtil) {
            List<BloodSugarEntity> bloodSugarList = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // The filter covers the full primary key, so at most one entity comes back, and the
            // ordering changes nothing.
            Cursor cursor = db.rawQuery(
                    "select * from cs_blood_sugar where role_id=? and account_id=? and create_time =? order by create_time desc",
                    new String[]{roleId + "", accountId + "",
                            createTime});
            while (cursor.moveToNext()) {
                BloodSugarEntity bloodSugarEntity = new BloodSugarEntity(
                        cursor.getLong(0), cursor.getLong(1),
                        cursor.getLong(2), cursor.getInt(4),
                        cursor.getString(5), cursor.getFloat(3));
                bloodSugarList.add(bloodSugarEntity);
            }
            cursor.close();
            return bloodSugarList;
        }
    }

    public BloodSugarEntity getLatestEntity(int roleId, int accountId) {
        synchronized (mDBUtil) {
            BloodSugarEntity bloodSugarEntity = null;
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // limit 0,1 keeps only the newest row, so the loop body runs at most once. The result
            // stays null when nothing matches.
            Cursor cursor = db.rawQuery(
                    "select * from cs_blood_sugar where role_id=? and account_id=? order by create_time desc limit 0,1",
                    new String[]{roleId + "",
                            accountId + ""});
            while (cursor.moveToNext()) {
                bloodSugarEntity = new BloodSugarEntity(cursor.getLong(0),
                        cursor.getLong(1), cursor.getLong(2), cursor.getInt(4),
                        cursor.getString(5), cursor.getFloat(3));
            }
            cursor.close();
            return bloodSugarEntity;
        }
    }

    public void updateSyncFlag(BloodSugarEntity bloodSugarEntity) {
        ContentValues cv = new ContentValues();
        cv.put("id", bloodSugarEntity.getId());
        cv.put("syncFlag", bloodSugarEntity.getSyncFlag());
        // Updates id and syncFlag only, on the row picked by the key columns. The timestamp is
        // turned into a string to fill the third placeholder.
        mDBUtil.update("cs_blood_sugar", cv, "role_id" + "=? and "
                + "account_id" + "=? and " + "create_time" + "=?", new String[]{
                bloodSugarEntity.getRoleId() + "", bloodSugarEntity.getAccountId() + "",
                bloodSugarEntity.getTimeStamp() + ""}, true
        );
    }
}
