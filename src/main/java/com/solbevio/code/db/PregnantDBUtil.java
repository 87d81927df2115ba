/*
 * Keeps pregnancy records for each account and role in the pregnant table, through the shared
 * DBUtil. Inserts and updates copy a PregnantEntity into ContentValues, and reads map each row by
 * column position in getPregnantEntity, which must follow CREATE_TABLE. A record counts as open
 * while pregnancyEndDate is NULL: createEntity leaves that column NULL when the entity has no end
 * date, getLatestUnfinishEntity searches on it, and updateEntityEndDate closes the record.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.PregnantEntity;

import java.util.ArrayList;
import java.util.List;

public class PregnantDBUtil {
    private static final String TAG = "PregnantDBUtil";
    private static PregnantDBUtil instance;
    private DBUtil mDBUtil;

    private PregnantDBUtil(Context ctx) {
        mDBUtil = DBUtil.getInstance(ctx);
    }

    /**
     * Creates the instance on the first call only; the Context passed in later calls is ignored.
     */
    public static PregnantDBUtil getInstance(Context ctx) {
        if (instance == null) {
            instance = new PregnantDBUtil(ctx);
        }

        return instance;
    }

    /**
     * SQLite assigns _id, and the replace clause lets a row with an existing _id overwrite it.
     */
    public static final String CREATE_TABLE = "create table if not exists pregnant (_id integer primary key,id bigint, accountId bigint, roleId bigint, pregnancyStartDate date, menstrualCycleDays int, expectedDeliveryDate date, pregnancyEndDate date, prePregnancyWeight float, prePregnancyWeightTime date, createTime date, unique(_id) on conflict replace)";

    /**
     * Indexes 0 to 10 follow the CREATE_TABLE column order, so every query that uses this method
     * must select *.
     */
    private PregnantEntity getPregnantEntity(Cursor c) {
        return new PregnantEntity(
                c.getLong(0),
                c.getLong(1),
                c.getLong(2),
                c.getLong(3),
                c.getString(4),
                c.getInt(5),
                c.getString(6),
                c.getString(7),
                c.getFloat(8),
                c.getString(9),
                c.getString(10));
    }

    /**
     * A null end date or weight time is left out, so that column stays NULL and the record counts
     * as open. The method returns 0 whatever the insert does.
     */
    public int createEntity(PregnantEntity entity) {
        ContentValues cv = new ContentValues();
        cv.put("id", entity.getId());
        cv.put("accountId", entity.getAccountId());
        cv.put("roleId", entity.getRoleId());
        cv.put("pregnancyStartDate", entity.getPregnancyStartDate());
        cv.put("menstrualCycleDays", entity.getMenstrualCycleDays());
        cv.put("expectedDeliveryDate", entity.getExpectedDeliveryDate());
        if (entity.getPregnancyEndDate() != null) {
            cv.put("pregnancyEndDate", entity.getPregnancyEndDate());
        }
        cv.put("prePregnancyWeight", entity.getPrePregnancyWeight());
        if (entity.getPrePregnancyWeightTime() != null) {
            cv.put("prePregnancyWeightTime", entity.getPrePregnancyWeightTime());
        }
        cv.put("createTime", entity.getCreateTime());
        mDBUtil.insert("pregnant", cv);
        return 0;
    }

    public PregnantEntity getLatestUnfinishEntity(long accountId, long roleId) {
        synchronized (mDBUtil) {
            PregnantEntity entity = null;
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // Rows arrive in ascending expectedDeliveryDate order and each one replaces entity, so
            // the open record with the latest due date wins. Returns null if every record has an
            // end date.
            String sql = "select * from pregnant where accountId=? and roleId=? and pregnancyEndDate  ISNULL order by expectedDeliveryDate asc";
            Cursor c = db.rawQuery(sql, new String[]{accountId + "", roleId + ""});
            while (c.moveToNext()) {
                entity = getPregnantEntity(c);
            }
            c.close();
            return entity;
        }
    }

    /**
     * Returns all records of the role, finished ones included, with the latest due date first.
     */
    public List<PregnantEntity> getEntityList(long accountId, long roleId) {
        synchronized (mDBUtil) {
            List<PregnantEntity> arrayList = new ArrayList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();

            String sql = "select * from pregnant where accountId=? and roleId=? order by expectedDeliveryDate desc";
            Cursor c = db.rawQuery(sql, new String[]{accountId + "", roleId + ""});
            while (c.moveToNext()) {
                PregnantEntity entity = getPregnantEntity(c);
                arrayList.add(entity);
            }
            c.close();
            return arrayList;
        }
    }

    /**
     * Matches on createTime instead of _id and writes only id, so every row with that createTime
     * is changed.
     */
    public void updateEntity(PregnantEntity entity) {
        ContentValues cv = new ContentValues();
        cv.put("id", entity.getId());
        mDBUtil.update("pregnant", cv, "createTime=?",
                new String[]{entity.getCreateTime()}, true);
    }

    /**
     * Rewrites identity and date fields by _id. A null pregnancyEndDate is written as NULL, which
     * makes the record open again. The weight fields and createTime are not touched.
     */
    public void updateEntityAllInfo(PregnantEntity entity) {
        ContentValues cv = new ContentValues();
        cv.put("id", entity.getId());
        cv.put("accountId", entity.getAccountId());
        cv.put("roleId", entity.getRoleId());
        cv.put("pregnancyStartDate", entity.getPregnancyStartDate());
        cv.put("menstrualCycleDays", entity.getMenstrualCycleDays());
        cv.put("expectedDeliveryDate", entity.getExpectedDeliveryDate());
        cv.put("pregnancyEndDate", entity.getPregnancyEndDate());
        mDBUtil.update("pregnant", cv, "_id=?",
                new String[]{entity.get_id() + ""}, true);
    }

    /**
     * Sets only pregnancyEndDate. A non-null value removes the record from the results of
     * getLatestUnfinishEntity.
     */
    public void updateEntityEndDate(PregnantEntity entity) {
        ContentValues cv = new ContentValues();
        cv.put("pregnancyEndDate", entity.getPregnancyEndDate());
        mDBUtil.update("pregnant", cv, "_id=?",
                new String[]{entity.get_id() + ""}, true);
    }

    /**
     * Updates the pre-pregnancy weight and its time on the row with this _id.
     */
    public void updateEntityWeight(PregnantEntity entity) {
        ContentValues cv = new ContentValues();
        cv.put("prePregnancyWeight", entity.getPrePregnancyWeight());
        cv.put("prePregnancyWeightTime", entity.getPrePregnancyWeightTime());
        mDBUtil.update("pregnant", cv, "_id=?",
                new String[]{entity.get_id() + ""}, true);
    }

    /**
     * Deletes by the id column, not by the local _id, so every row that has that id is removed.
     */
    public void deleteEntity(long id) {
        mDBUtil.delete("pregnant", "id=?",
                new String[]{id + ""});
    }
}
