/*
 * Keeps food combo records in the food_combo_data SQLite table through the shared DBUtil instance.
 * Each read locks on mDBUtil, runs a raw query, turns every row into a FoodComboEntity with
 * genFoodEntity by column position, and closes the cursor before returning. Writes copy the
 * entity's getters into ContentValues and pass them to mDBUtil's insert, update and delete
 * helpers. Update and delete find the row by the local _id column. The column order in
 * CREATE_TABLE has to stay in line with the indexes that genFoodEntity reads.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.FoodComboEntity;

import java.util.LinkedList;
import java.util.List;

public class FoodComboDBUtil {
    private static final String TAG = "FoodComboDBUtil";
    /**
     * _id is the local row key and is separate from the id column, which is copied from the
     * entity. Because of the unique(_id) on conflict replace clause, writing a row whose _id
     * already exists replaces that row instead of failing.
     */
    public static final String CREATE_TABLE = "create table if not exists food_combo_data (_id integer primary key,id bigint, roleId bigint, accountId bigint, " +
            "name text, createTime date, img text, foodsJson text, syncFlag integer, remark text, unique(_id) on conflict replace)";

    private static FoodComboDBUtil instance;
    private DBUtil mDBUtil;

    private FoodComboDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * The instance is built on the first call. Later calls return that same object and ignore
     * their context argument.
     */
    public static FoodComboDBUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FoodComboDBUtil(context);
        }
        return instance;
    }

    /**
     * _id is not put, so SQLite assigns it as the integer primary key. The return value is
     * whatever mDBUtil.insert reports.
     */
    public long createEntity(FoodComboEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("roleId", entity.getRoleId());
        values.put("accountId", entity.getAccountId());
        values.put("name", entity.getName());
        values.put("img", entity.getImg());
        values.put("syncFlag", entity.getSyncFlag());
        values.put("foodsJson", entity.getFoodsJson());
        values.put("createTime", entity.getCreateTime());
        values.put("remark", entity.getRemark());

        return mDBUtil.insert("food_combo_data",
                values);
    }

    /**
     * _id is unique, so at most one row can match and the order by clause does not change the
     * result. Returns null when no row has this _id.
     */
    public FoodComboEntity getEntitiesByRawId(long _rawId) {
        synchronized (mDBUtil) {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            String sql = "select * from food_combo_data where _id = ? " +
                    " order by createTime desc";
            Cursor cursor = db.rawQuery(sql, new String[]{
                    _rawId + ""
            });
            FoodComboEntity entity = null;
            if (cursor.moveToNext()) {
                entity = genFoodEntity(cursor);
            }
            cursor.close();
            return entity;
        }
    }

    /**
     * pageNo is zero-based and becomes the offset pageNo * pageSize. For example, pageNo 2 with
     * pageSize 10 skips 20 rows and returns the 21st to 30th newest combos. A page past the end
     * gives an empty list.
     */
    public List<FoodComboEntity> getEntitiesByPage(long accountId, int pageNo, int pageSize) {
        synchronized (mDBUtil) {
            List<FoodComboEntity> list = new LinkedList<FoodComboEntity>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            String sql = "select * from food_combo_data where accountId = ? " +
                    "order by createTime desc limit ?,?";
            Cursor cursor = db.rawQuery(sql, new String[]{
                    accountId + "", (pageNo * pageSize + "") , pageSize + ""
            });
            while (cursor.moveToNext()) {
                list.add(genFoodEntity(cursor));
            }
            cursor.close();
            return list;
        }
    }
    /**
     * Takes the single combo at zero-based position index in newest-first order. For example,
     * index 0 gives the latest combo. The list holds one entity, or none when index is past the
     * last row.
     */
    public List<FoodComboEntity> getEntityByIndex(long accountId,int index) {
        synchronized (mDBUtil) {
            List<FoodComboEntity> list = new LinkedList<FoodComboEntity>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            String sql = "select * from food_combo_data where accountId = ? " +
                    "order by createTime desc limit ?,1";
            Cursor cursor = db.rawQuery(sql, new String[]{
                    accountId + "", ( index+ "") 
            });
            while (cursor.moveToNext()) {
                list.add( genFoodEntity(cursor));
            }
            cursor.close();
            return list;
        }
    }

    // Columns: _id, id, roleId, accountId, name, createTime, img, foodsJson, syncFlag, remark
    private FoodComboEntity genFoodEntity(Cursor cursor) {
        // Indexes follow the select * column order. createTime is read back as a string, and
        // adding or reordering table columns would shift every index after the change.
        FoodComboEntity entity = new FoodComboEntity(cursor.getLong(0), cursor.getLong(1),
                cursor.getLong(2), cursor.getLong(3), cursor.getString(4), cursor.getString(5),
                cursor.getString(6), cursor.getString(7), cursor.getInt(8), cursor.getString(9));
        return entity;
    }
    /**
     * Rewrites every column except _id, and the row is found by entity.get_id().
     */
    public int updateEntity(FoodComboEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("roleId", entity.getRoleId());
        values.put("accountId", entity.getAccountId());
        values.put("name", entity.getName());
        values.put("img", entity.getImg());
        values.put("syncFlag", entity.getSyncFlag());
        values.put("foodsJson", entity.getFoodsJson());
        values.put("createTime", entity.getCreateTime());
        values.put("remark", entity.getRemark());
        return mDBUtil.update("food_combo_data", values, "_id=?",
                new String[]{entity.get_id() + ""}, true);
    }

    /**
     * A null entity returns 0 without touching the database. Otherwise the row with the entity's
     * _id is deleted and the helper's result is returned.
     */
    public int deleteEntity(FoodComboEntity entity) {
        int ret = 0;
        if (entity == null) {
            return ret;
        } else {
            ret = mDBUtil.delete("food_combo_data", "_id=?", new String[]{entity.get_id() + ""});
            return ret;
        }
    }
}
