package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.ScaleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the cs_scaleinfo_data table, the list of bound scales. A scale is identified by
 * its Bluetooth address (mac).
 */
public class ScaleInfoDB {
    private static final String TAG = "ScaleInfoDB";

    private DBUtil mDBUtil;

    private static ScaleInfoDB instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static ScaleInfoDB getInstance(Context context) {
        if (null == instance)
            instance = new ScaleInfoDB(context);

        return instance;
    }

    private ScaleInfoDB(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    private ContentValues toValues(ScaleInfo info) {
        ContentValues values = new ContentValues();
        values.put("name", info.getName());
        values.put("mac", info.getMac());
        values.put("type_id", info.getType_id());
        values.put("product_id", info.getProduct_id());
        values.put("version", info.getVersion());
        values.put("name_no", info.getNameNo());
        values.put("procotalType", info.getProcotalType() == null ? "" : info.getProcotalType());
        return values;
    }

    /**
     * Adds a bound scale. A scale already stored under the same mac is replaced, so binding the
     * same scale twice keeps one row.
     */
    public long create(ScaleInfo info) {
        synchronized (mDBUtil) {
            mDBUtil.delete("cs_scaleinfo_data", "mac=?", new String[]{String.valueOf(info.getMac())});
            return mDBUtil.insert("cs_scaleinfo_data", toValues(info));
        }
    }

    public int remove(ScaleInfo info) {
        return mDBUtil.delete("cs_scaleinfo_data", "mac=?", new String[]{String.valueOf(info.getMac())});
    }

    /**
     * Rewrites the row of this scale (matched by mac and the name it had before the change).
     */
    public int update(ScaleInfo info, String oldName) {
        return mDBUtil.update("cs_scaleinfo_data", toValues(info), "mac=? and name=?",
                new String[]{String.valueOf(info.getMac()), String.valueOf(oldName)}, true);
    }

    /**
     * Every bound scale in insertion order; never null.
     */
    public List<ScaleInfo> findALL() {
        synchronized (mDBUtil) {
            List<ScaleInfo> list = new ArrayList<>();
            Cursor cursor = mDBUtil.query("select name, mac, type_id, product_id, version, name_no, procotalType from cs_scaleinfo_data order by rowid", null);
            while (cursor.moveToNext()) {
                ScaleInfo info = new ScaleInfo();
                info.setName(cursor.getString(0));
                info.setMac(cursor.getString(1));
                info.setType_id(cursor.getInt(2));
                info.setProduct_id(cursor.getInt(3));
                info.setVersion(cursor.getInt(4));
                info.setNameNo(cursor.getInt(5));
                info.setProcotalType(cursor.getString(6));
                list.add(info);
            }
            cursor.close();

            return list;
        }
    }
}
