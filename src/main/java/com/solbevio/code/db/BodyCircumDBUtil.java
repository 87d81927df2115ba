/*
 * Keeps body-circumference measurements in the SQLite table cs_body_circum: fifteen float girths
 * plus an upload date and a measurement date per row. Callers get the single instance, insert with
 * createBodyCircum, read a date range with getEntitiesByTime and then rewrite the sync flag with
 * updateSyncFlag. Unlike the reading tables, rows are keyed by measurement_date, and upload_date
 * is only stored. The range query reads the database under a lock on the DBUtil object and
 * rebuilds each entity from 21 columns by index.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.BodyCircumEntity;

import java.util.LinkedList;
import java.util.List;

public class BodyCircumDBUtil {
    /**
     * The primary key is role_id, account_id and measurement_date with on conflict replace, so
     * re-inserting a measurement for the same day-string replaces the whole row. This table
     * declares account_id before role_id.
     */
    public static final String CREATE_TABLE = "create table if not exists "
            + "cs_body_circum"
            + " ("
            + "id" + " bigint, "
            + "account_id" + " bigint, "
            + "role_id" + " bigint, "
            + "syncFlag" + " integer, "
            + "upload_date" + " date, "
            + "measurement_date" + " date, "
            + "neck_girth" + " float, "
            + "shoulder" + " float, "
            + "chest" + " float, "
            + "waistline" + " float, "
            + "left_arm" + " float, "
            + "right_arm" + " float, "
            + "left_thigh" + " float, "
            + "right_thigh" + " float, "
            + "left_calf" + " float, "
            + "right_calf" + " float, "
            + "hips" + " float, "
            + "left_down_arm" + " float, "
            + "right_down_arm" + " float, "
            + "up_abdomen" + " float, "
            + "down_abdomen" + " float, "
            + "primary key(" + "role_id" + ", "
            + "account_id" + ", "
            + "measurement_date" + ") on conflict replace)";

    private static final String TAG = "BodyCircumDBUtil";

    private static BodyCircumDBUtil instance = null;
    private DBUtil mDBUtil;

    private BodyCircumDBUtil(Context context) {
        super();
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * The instance is lazily created on the first call. Later Context arguments are ignored.
     */
    public static BodyCircumDBUtil getInstance(Context context) {
        if (instance == null) {
            instance = new BodyCircumDBUtil(context);
        }
        return instance;
    }

    /**
     * Fills all 21 declared columns. Any column left out would be stored as NULL and read back by
     * getFloat or getString as that type's null conversion.
     */
    public int createBodyCircum(BodyCircumEntity bodyCircumEntity) {
        ContentValues cv = new ContentValues();
        cv.put("id", bodyCircumEntity.getId());
        cv.put("role_id", bodyCircumEntity.getRoleId());
        cv.put("account_id", bodyCircumEntity.getAccountId());
        cv.put("upload_date", bodyCircumEntity.getUploadDate());
        cv.put("measurement_date", bodyCircumEntity.getMeasurementDate());
        cv.put("neck_girth", bodyCircumEntity.getNeck());
        cv.put("shoulder", bodyCircumEntity.getShoulder());
        cv.put("chest", bodyCircumEntity.getChest());
        cv.put("waistline", bodyCircumEntity.getWaistline());
        cv.put("left_arm", bodyCircumEntity.getLeftUpArm());
        cv.put("right_arm", bodyCircumEntity.getRightUpArm());
        cv.put("left_thigh", bodyCircumEntity.getLeftThigh());
        cv.put("right_thigh", bodyCircumEntity.getRightThigh());
        cv.put("left_calf", bodyCircumEntity.getLeftCalf());
        cv.put("right_calf", bodyCircumEntity.getRightCalf());
        cv.put("hips", bodyCircumEntity.getHips());
        cv.put("left_down_arm", bodyCircumEntity.getLeftDownArm());
        cv.put("right_down_arm", bodyCircumEntity.getRightDownArm());
        cv.put("up_abdomen", bodyCircumEntity.getUpAbdomen());
        cv.put("down_abdomen", bodyCircumEntity.getDownAbdomen());
        cv.put("syncFlag", bodyCircumEntity.getSyncFlag());

        mDBUtil.insert("cs_body_circum", cv);
        // Returns 0 whatever the insert did.
        return 0;
    }

    public List<BodyCircumEntity> getEntitiesByTime(int roleId, int accountId,
                                                           String startDate, String endDate) {
        synchronized (mDBUtil) {
            List<BodyCircumEntity> bcList = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // The range is inclusive on both ends and filters on measurement_date, not
            // upload_date. Results are newest first.
            Cursor cursor = db.rawQuery("select * from cs_body_circum"
                            + " where role_id=? and account_id=? and measurement_date"
                            + " between ? and ? order by measurement_date desc",
                    new String[]{roleId + "", accountId + "", startDate, endDate}
            );

            while (cursor.moveToNext()) {
                // Indexes follow CREATE_TABLE: 0 id, 1 account_id, 2 role_id, 3 syncFlag, 4
                // upload_date, 5 measurement_date. Then come neck_girth 6 through down_abdomen 20.
                // Index 1 is account_id here, not role_id as in the other tables, so adding a
                // column before down_abdomen shifts every later index.
                BodyCircumEntity bc = new BodyCircumEntity(cursor.getLong(0), cursor.getLong(1),
                        cursor.getLong(2), cursor.getInt(3), cursor.getString(4), cursor.getString(5),
                        cursor.getFloat(6), cursor.getFloat(7), cursor.getFloat(8), cursor.getFloat(9),
                        cursor.getFloat(10), cursor.getFloat(11), cursor.getFloat(12), cursor.getFloat(13),
                        cursor.getFloat(14), cursor.getFloat(15), cursor.getFloat(16), cursor.getFloat(17),
                        cursor.getFloat(18), cursor.getFloat(19), cursor.getFloat(20));
                bcList.add(bc);
            }

            cursor.close();
            return bcList;
        }
    }

    public void updateSyncFlag(BodyCircumEntity bc) {
        ContentValues cv = new ContentValues();
        cv.put("syncFlag", bc.getSyncFlag());
        cv.put("id", bc.getId());
        // measurement_date is passed as is because getMeasurementDate already returns a String.
        // Only syncFlag and id change on the matched row.
        mDBUtil.update("cs_body_circum", cv, "role_id" + "=? and "
                        + "account_id" + "=? and " + "measurement_date" + "=?",
                new String[]{bc.getRoleId() + "", bc.getAccountId() + "", bc.getMeasurementDate()}, true
        );
    }
}
