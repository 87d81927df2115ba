/*
 * Stores drink types in the cs_drink_type table through a shared DBUtil, reached via one lazily
 * created instance. Rows are written either from raw SQL or by copying each DrinkTypeBean field
 * into ContentValues. They are read back by column position, so the column order in CREATE_TABLE
 * and the DrinkTypeBean constructor argument order must stay aligned.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.DrinkTypeBean;

import java.util.ArrayList;
import java.util.List;

public class DrinkTypeDBUtil {

    private static DrinkTypeDBUtil instance;
    private DBUtil mDBUtil;
    private static final String TAG = "DrinkTypeDBUtil";
    /**
     * The unique(id) on conflict replace clause makes a plain insert with an existing id replace
     * the earlier row rather than fail.
     */
    public static final String CREATE_TABLE = "create table if not exists cs_drink_type"
            + " (id bigint UNIQUE, name text, drink_key_i18n text, flowRate integer, capacity integer, isOpen integer, indexNum integer, colorStr text, imageName text," +
            " unique(id) on conflict replace)";

    /**
     * Creates the instance on first call; later calls ignore the context and return the same
     * object.
     */
    public static DrinkTypeDBUtil getInstance(Context context) {
        if (instance == null)
            instance = new DrinkTypeDBUtil(context);
        return instance;
    }

    private DrinkTypeDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * Runs the caller's complete SQL as-is while holding the mDBUtil monitor, the same lock
     * findAllDrinkTypeBeans takes.
     */
    public void insertDrinkType(String sql) {
        synchronized (mDBUtil) {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            db.execSQL(sql);
        }
    }

    /**
     * Always returns 0, whatever the insert outcome.
     */
    public int createDrinkType(DrinkTypeBean bean) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", bean.getId());
        contentValues.put("name", bean.getName());
        contentValues.put("drink_key_i18n", bean.getDrink_key_i18n());
        contentValues.put("flowRate", bean.getFlowRate());
        contentValues.put("capacity", bean.getCapacity());
        contentValues.put("isOpen", bean.isOpen());
        contentValues.put("indexNum", bean.getIndexNum());
        contentValues.put("colorStr", bean.getColorStr());
        contentValues.put("imageName", bean.getImageName());
        mDBUtil.insert("cs_drink_type", contentValues);
        return 0;
    }

    /**
     * Rewrites every column of the row whose id matches the bean and returns whatever
     * mDBUtil.update gives back.
     */
    public int modifyWaterTarget(DrinkTypeBean bean) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", bean.getId());
        contentValues.put("name", bean.getName());
        contentValues.put("drink_key_i18n", bean.getDrink_key_i18n());
        contentValues.put("flowRate", bean.getFlowRate());
        contentValues.put("capacity", bean.getCapacity());
        contentValues.put("isOpen", bean.isOpen());
        contentValues.put("indexNum", bean.getIndexNum());
        contentValues.put("colorStr", bean.getColorStr());
        contentValues.put("imageName", bean.getImageName());
        return mDBUtil.update("cs_drink_type", bean.getId(), contentValues);
    }


    public List<DrinkTypeBean> findAllDrinkTypeBeans() {
        synchronized (mDBUtil) {
            List<DrinkTypeBean> list = new ArrayList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // select * yields columns in declaration order, so index 0 is id and 8 is imageName;
            // reordering columns in CREATE_TABLE shifts these indices.
            Cursor cursor = db.rawQuery("select * from cs_drink_type", null);
            while (cursor.moveToNext()) {
                list.add(new DrinkTypeBean(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getInt(4),
                        cursor.getInt(5),
                        cursor.getInt(6),
                        cursor.getString(7),
                        cursor.getString(8)));
            }
            // An empty table leaves the loop unrun and returns an empty list, not null.
            cursor.close();
            return list;
        }

    }

}
