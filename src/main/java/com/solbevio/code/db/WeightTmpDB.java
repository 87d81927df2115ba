package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.json.WeightTmpEntity;

/**
 * Data access for the cs_tmp_weight_data table: scale readings that matched no role and wait to
 * be assigned. Every read and write goes through the shared DBUtil instance.
 */
public class WeightTmpDB {
    private static final String TAG = "WeightTmpDB";

    private DBUtil mDBUtil;

    private static WeightTmpDB instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static WeightTmpDB getInstance(Context context) {
        if (null == instance)
            instance = new WeightTmpDB(context);

        return instance;
    }

    private WeightTmpDB(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * The table is unique on weight_time with replace, so a second reading at the same time
     * overwrites the first. The entity carries no product id, so productid (not null) is 0.
     */
    public long create(WeightTmpEntity entity) {
        ContentValues values = new ContentValues();
        values.put("weight", entity.getWeight());
        values.put("weight_time", entity.getWeight_time());
        values.put("impedance", entity.getImpedance());
        values.put("scaleweight", entity.getScaleweight());
        values.put("scaleproperty", entity.getScaleproperty());
        values.put("account_id", entity.getAccount_id());
        values.put("productid", 0);

        return mDBUtil.insert("cs_tmp_weight_data", values);
    }

    /**
     * Number of waiting readings stored for the account.
     */
    public int getCount(long accountId) {
        synchronized (mDBUtil) {
            Cursor cursor = mDBUtil.query("select count(*) from cs_tmp_weight_data where account_id=?",
                    new String[]{String.valueOf(accountId)});
            int count = 0;
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();

            return count;
        }
    }
}
