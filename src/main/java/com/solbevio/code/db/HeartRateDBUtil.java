/*
 * Stores heart rate readings in cs_heart_rate, keyed by role, account and create_time, through the
 * shared DBUtil helper held by a single lazily created instance. createHeartRate inserts a
 * reading. The three queries lock on mDBUtil and build HeartRateEntity objects from column
 * positions. updateSyncFlag writes the server id and syncFlag back to the reading with the same
 * key.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.HeartRateEntity;

import java.util.LinkedList;
import java.util.List;

public class HeartRateDBUtil {
    private static final String TAG = "HeartRateDBUtil";
    /**
     * Shared database helper. The read methods lock on it while their cursor is open.
     */
    private DBUtil mDBUtil;

    private static HeartRateDBUtil instance;

    private HeartRateDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * Creates the instance on the first call only. Later calls return it and ignore their context
     * argument.
     */
    public static HeartRateDBUtil getInstance(Context context) {
        if (instance == null) {
            instance = new HeartRateDBUtil(context);
        }

        return instance;
    }

    /**
     * The composite primary key with on conflict replace means a second reading with the same
     * role, account and create_time replaces the first, so each key holds at most one row. Columns
     * are read by position: 0 id, 1 role_id, 2 account_id, 3 heart_rate, 4 syncFlag, 5
     * create_time.
     */
    public static final String CREATE_TABLE = "create table if not exists cs_heart_rate"
            + " (id bigint, role_id bigint, account_id bigint, heart_rate integer, syncFlag integer, create_time date,"
            + " primary key(role_id, account_id, create_time) on conflict replace)";

    /**
     * Returns 0 whatever the insert does. A key clash replaces the stored reading rather than
     * failing.
     */
    public int createHeartRate(HeartRateEntity entity) {

        ContentValues cv = new ContentValues();
        cv.put("id", entity.getId());
        cv.put("role_id", entity.getRoleId());
        cv.put("account_id", entity.getAccountId());
        cv.put("syncFlag", entity.getSyncFlag());
        cv.put("create_time", entity.getTimeStamp());
        cv.put("heart_rate", entity.getHeartRate());

        mDBUtil.insert("cs_heart_rate", cv);
        return 0;
    }

    /**
     * Matches create_time exactly. The primary key allows only one row per role, account and time,
     * so the list has zero or one entries.
     */
    public List<HeartRateEntity> findEntity(int role_id, int account_id, String create_date) {

        synchronized (mDBUtil) {
            List<HeartRateEntity> _list = new LinkedList<HeartRateEntity>();

            Cursor cursor = mDBUtil
                    .getWritableDatabase()
                    .rawQuery(
                            "select * from cs_heart_rate where role_id=? and account_id=? and create_time=? order by create_time desc",
                            new String[]{"" + role_id, "" + account_id, create_date});
            while (cursor.moveToNext()) {
                // The constructor takes syncFlag (column 4) and create_time (column 5) before
                // heart_rate (column 3), so the arguments are not in column order.
                HeartRateEntity entity = new HeartRateEntity(cursor.getLong(0),
                        cursor.getLong(1), cursor.getLong(2), cursor.getInt(4),
                        cursor.getString(5), cursor.getInt(3));
                _list.add(entity);
            }

            cursor.close();

            return _list;
        }
    }

    /**
     * limit 0,1 skips no rows and returns one, so the loop runs at most once. The result is null
     * when the role and account have no readings. Ordering compares create_time as stored, so the
     * row counts as the latest only if the stored format sorts in time order.
     */
    public HeartRateEntity getLatestEntity(int role_id, int account_id) {

        synchronized (mDBUtil) {

            Cursor cursor = mDBUtil
                    .getWritableDatabase()
                    .rawQuery(
                            "select * from cs_heart_rate where role_id=? and account_id=? order by create_time desc limit 0,1",
                            new String[]{"" + role_id, "" + account_id});

            HeartRateEntity entity = null;

            while (cursor.moveToNext()) {
                entity = new HeartRateEntity(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getInt(4),
                        cursor.getString(5), cursor.getInt(3));
            }

            cursor.close();

            return entity;
        }
    }

    /**
     * Returns readings with create_time between sTime and eTime, both ends included, newest first.
     * The bounds must be written in the same format as the stored create_time values.
     */
    public List<HeartRateEntity> getHeartRateEntitiesByTime(int role_id,
                                                            int account_id, String sTime, String eTime) {

        synchronized (mDBUtil) {

            List<HeartRateEntity> heartRateEntities = new LinkedList<HeartRateEntity>();
            Cursor cursor = mDBUtil
                    .getWritableDatabase()
                    .rawQuery(
                            "select * from cs_heart_rate where role_id=? and account_id=? and create_time between ? and ? order by create_time desc",
                            new String[]{"" + role_id, "" + account_id, sTime, eTime});

            while (cursor.moveToNext()) {
                HeartRateEntity entity = new HeartRateEntity(cursor.getLong(0),
                        cursor.getLong(1), cursor.getLong(2), cursor.getInt(4),
                        cursor.getString(5), cursor.getInt(3));
                heartRateEntities.add(entity);
            }

            cursor.close();

            return heartRateEntities;
        }
    }

    /**
     * Matches on the full primary key, so at most one row gets the new id and syncFlag.
     */
    public void updateSyncFlag(HeartRateEntity entity) {
        ContentValues cv = new ContentValues();

        cv.put("id", entity.getId());
        cv.put("syncFlag", entity.getSyncFlag());

        mDBUtil.update("cs_heart_rate", cv, "role_id=? and account_id=? and create_time=?", new String[]{
                "" + entity.getRoleId(), "" + entity.getAccountId(), entity.getTimeStamp()
        }, true);
    }


}
