package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.code.sport.bean.SportRecordEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * Data access for the sport_record table: the sports a role logged on a day (date is
 * yyyy-MM-dd). _id is the local key, id the server's; exId is the sport and source says where it
 * comes from (0 shared, 1 custom).
 */
public class SportRecordDB {
    private static final String TAG = "SportRecordDB";

    /**
     * Column order matches the SportRecordEntity constructor, which the readers below rely on.
     * Run by DBUtil.onCreate and by its version 25 upgrade step.
     */
    public static final String CREATE_TABLE = "create table if not exists sport_record (_id integer primary key autoincrement, id bigint, exId bigint, source integer, "
            + "name text, icon text, value float, type integer, calory float, date date, createTime date, accountId bigint, roleId bigint, syncFlag integer)";

    private DBUtil mDBUtil;

    private static SportRecordDB instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static SportRecordDB getInstance(Context context) {
        if (null == instance)
            instance = new SportRecordDB(context);

        return instance;
    }

    private SportRecordDB(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    private ContentValues toValues(SportRecordEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("exId", entity.getExId());
        values.put("source", entity.getSource());
        values.put("name", entity.getName());
        values.put("icon", entity.getIcon());
        values.put("value", entity.getValue());
        values.put("type", entity.getType());
        values.put("calory", entity.getCalory());
        values.put("date", entity.getDate());
        values.put("createTime", entity.getCreateTime());
        values.put("accountId", entity.getAccountId());
        values.put("roleId", entity.getRoleId());
        values.put("syncFlag", entity.getSyncFlag());
        return values;
    }

    /**
     * Stores a record. A record that carries a server id already stored locally rewrites that
     * row, so pulling the same records again keeps one row each.
     */
    public long create(SportRecordEntity entity) {
        synchronized (mDBUtil) {
            if (entity.getId() > 0) {
                int n = mDBUtil.update("sport_record", toValues(entity), "id=?", new String[]{String.valueOf(entity.getId())}, true);
                if (n > 0) {
                    return n;
                }
            }
            return mDBUtil.insert("sport_record", toValues(entity));
        }
    }

    /**
     * Rewrites the row with the entity's local _id.
     */
    public int updateEntity(SportRecordEntity entity) {
        return mDBUtil.update("sport_record", toValues(entity), "_id=?", new String[]{String.valueOf(entity.get_id())}, true);
    }

    /**
     * Deletes by server id.
     */
    public int deleteEntityById(long id) {
        return mDBUtil.delete("sport_record", "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Records of the role between the two days (inclusive, yyyy-MM-dd), in the order logged.
     */
    public List<SportRecordEntity> getEntitiesByTime(long roleId, long accountId, String startDate, String endDate) {
        synchronized (mDBUtil) {
            List<SportRecordEntity> list = new LinkedList<>();
            Cursor cursor = mDBUtil.query("select _id, id, exId, source, name, icon, value, type, calory, date, createTime, accountId, roleId, syncFlag from sport_record"
                            + " where roleId=? and accountId=? and date>=? and date<=? order by date asc, createTime asc",
                    new String[]{String.valueOf(roleId), String.valueOf(accountId), String.valueOf(startDate), String.valueOf(endDate)});
            while (cursor.moveToNext()) {
                int i = 0;
                list.add(new SportRecordEntity(
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getInt(i++),
                        cursor.getString(i++),
                        cursor.getString(i++),
                        cursor.getFloat(i++),
                        cursor.getInt(i++),
                        cursor.getFloat(i++),
                        cursor.getString(i++),
                        cursor.getString(i++),
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getInt(i++)));
            }
            cursor.close();

            return list;
        }
    }
}
