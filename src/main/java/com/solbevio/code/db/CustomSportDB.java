/*
 * Stores user-defined sports in the custom_sport table and reads them back as CustomSportEntity
 * objects, sharing one database through the DBUtil singleton. Rows are written from entity getters
 * into ContentValues and rebuilt by genEntity, which reads columns by position, so the column
 * order in CREATE_TABLE, the write code and genEntity must stay in step. Lists are ordered by
 * update_time, newest first, and can be read a page or a single position at a time. The table key
 * id uses "on conflict replace", so creating an entity whose id already exists overwrites that row
 * instead of failing.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.code.sport.bean.CustomSportEntity;

import java.util.LinkedList;
import java.util.List;

public class CustomSportDB {
    private static final String TAG = CustomSportDB.class.getSimpleName();
    /**
     * Column order here is the order select * returns, and genEntity reads columns 0 to 11 in this
     * order.
     */
    public static final String CREATE_TABLE = "create table if not exists custom_sport (id bigint primary key on conflict replace, "
            + "account_id bigint, role_id bigint, name text, met float, category integer, value float, type integer, lang text, create_time date, update_time date, icon text)";

    private final DBUtil mDBUtil;
    private static volatile CustomSportDB instance;

    /**
     * The class lock is taken on every call, not only the first, so two threads can never build
     * two instances.
     */
    public static CustomSportDB getInstance(Context context) {
        synchronized (CustomSportDB.class) {
            if (instance == null) {
                instance = new CustomSportDB(context);
            }
        }
        return instance;
    }

    /**
     * The application context is kept through DBUtil so this long-lived singleton holds no
     * Activity.
     */
    private CustomSportDB(Context context) {
        mDBUtil = DBUtil.getInstance(context.getApplicationContext());
    }

    /**
     * 新建自定义运动
     * @param entity
     * @return
     */
    public long create(CustomSportEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("account_id", entity.getAccount_id());
        values.put("role_id", entity.getRole_id());
        values.put("name", entity.getName());
        values.put("met", entity.getMet());
        values.put("category", entity.getCategory());
        values.put("value", entity.getValue());
        values.put("type", entity.getType());
        values.put("lang", entity.getLang());
        values.put("create_time", entity.getCreate_time());
        values.put("update_time", entity.getUpdate_time());
        values.put("icon", entity.getIcon());
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            return mDBUtil.insert(db, "custom_sport", values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 通过内部ID获取数据
     * @param id
     * @return
     */
    public CustomSportEntity getEntityById(long id) {
        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from custom_sport where id=?", new String[]{id + ""});
        CustomSportEntity result = null;
        if (cursor.moveToNext()) {
            result = genEntity(cursor);
        }
        cursor.close();
        return result;
    }

    /**
     * 通过名称获取Entity
     * @param accountId
     * @param name
     * @param id 不等于这个id
     * @return
     */
    public CustomSportEntity getEntityByName(long accountId, String name, long id) {
        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from custom_sport where id!=? and name =? and account_id =?",
                new String[]{id + "", name, accountId + ""});
        CustomSportEntity result = null;
        if (cursor.moveToNext()) {
            result = genEntity(cursor);
        }
        cursor.close();
        return result;
    }

    /**
     * 分页获取自定义运动
     * @param accountId
     * @param page
     * @param pageSize
     * @return
     */
    public List<CustomSportEntity> getEntitiesByPage(long accountId, int page, int pageSize) {
        synchronized (mDBUtil) {
            List<CustomSportEntity> results = new LinkedList<CustomSportEntity>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            Cursor cursor = db.rawQuery("select * from custom_sport where account_id=? order by update_time desc limit ?,?",
                    new String[]{accountId + "", page * pageSize + "", pageSize + ""});
            while (cursor.moveToNext()) {
                results.add(genEntity(cursor));
            }
            cursor.close();
            return results;
        }
    }

    /**
     * 获取自定义运动，按位置索引
     * @param accountId
     * @param index
     * @return
     */
    public List<CustomSportEntity> getEntitiesByIndex(long accountId, int index) {
        synchronized (mDBUtil) {
            List<CustomSportEntity> results = new LinkedList<CustomSportEntity>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            Cursor cursor = db.rawQuery("select * from custom_sport where account_id=? order by update_time desc limit ?,1",
                    new String[]{accountId + "", index + ""});
            while (cursor.moveToNext()) {
                results.add(genEntity(cursor));
            }
            cursor.close();
            return results;
        }
    }

    /**
     * Reads by position, so it depends on the select * column order from CREATE_TABLE; adding or
     * moving a column means changing this constructor call too.
     */
    private CustomSportEntity genEntity(Cursor cursor) {
        return new CustomSportEntity(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2),
                cursor.getString(3), cursor.getFloat(4), cursor.getInt(5), cursor.getFloat(6),
                cursor.getInt(7), cursor.getString(8), cursor.getString(9), cursor.getString(10),
                cursor.getString(11));
    }

    //更新数据
    public int updateEntity(CustomSportEntity entity) {
        if (entity == null) {
            return 0;
        }
        ContentValues values = new ContentValues();
        values.put("account_id", entity.getAccount_id());
        values.put("role_id", entity.getRole_id());
        values.put("name", entity.getName());
        values.put("met", entity.getMet());
        values.put("category", entity.getCategory());
        values.put("value", entity.getValue());
        values.put("type", entity.getType());
        values.put("lang", entity.getLang());
        values.put("create_time", entity.getCreate_time());
        values.put("update_time", entity.getUpdate_time());
        values.put("icon", entity.getIcon());
        return mDBUtil.update("custom_sport", values, "id=?", new String[]{entity.getId() + ""}, true);
    }

    //删除数据
    public int deleteEntity(long id) {
        // Passes the result of DBUtil.delete straight through.
        return mDBUtil.delete("custom_sport", "id=?", new String[]{id + ""});
    }
}
