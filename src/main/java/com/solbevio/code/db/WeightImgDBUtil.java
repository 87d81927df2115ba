package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.WeightImgEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * Data access for the cs_weight_img table (one photo file name per weight record). Every read and
 * write goes through the shared DBUtil instance.
 */
public class WeightImgDBUtil {
    private static final String TAG = "WeightImgDBUtil";

    private DBUtil mDBUtil;

    private static WeightImgDBUtil instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static WeightImgDBUtil getInstance(Context context) {
        if (null == instance)
            instance = new WeightImgDBUtil(context);

        return instance;
    }

    private WeightImgDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    private ContentValues toValues(WeightImgEntity entity) {
        ContentValues values = new ContentValues();
        values.put("weightId", entity.getWeightId());
        values.put("account_id", entity.getAccountId());
        values.put("role_id", entity.getRoleId());
        values.put("syncFlag", entity.getSyncFlag());
        values.put("img", entity.getImg());
        values.put("createTime", entity.getCreateTime());
        values.put("updateTime", entity.getUpdateTime());
        return values;
    }

    /**
     * id is left out, so SQLite assigns a new autoincrement id. Returns that id, or -1.
     */
    public long createWeightImg(WeightImgEntity entity) {
        return mDBUtil.insert("cs_weight_img", toValues(entity));
    }

    public int updateEntity(WeightImgEntity entity) {
        return mDBUtil.update("cs_weight_img", entity.getId(), toValues(entity));
    }

    public int deleteById(long id) {
        return mDBUtil.delete("cs_weight_img", "id=?", new String[]{String.valueOf(id)});
    }

    private List<WeightImgEntity> queryList(String sql, String[] args) {
        synchronized (mDBUtil) {
            List<WeightImgEntity> dataList = new LinkedList<>();
            Cursor cursor = mDBUtil.query(sql, args);
            while (cursor.moveToNext()) {
                // Table column order: id, weightId, account_id, role_id, syncFlag, img,
                // createTime, updateTime.
                int i = 0;
                dataList.add(new WeightImgEntity(
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getInt(i++),
                        cursor.getString(i++),
                        cursor.getString(i++),
                        cursor.getString(i++)));
            }
            cursor.close();

            return dataList;
        }
    }

    public List<WeightImgEntity> getEntitiesById(long id) {
        return queryList("select id, weightId, account_id, role_id, syncFlag, img, createTime, updateTime from cs_weight_img where id=?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Newest first, so the first element is the photo most recently stored for the record.
     */
    public List<WeightImgEntity> getEntitiesByWeightId(long roleId, long accountId, long weightId) {
        return queryList("select id, weightId, account_id, role_id, syncFlag, img, createTime, updateTime from cs_weight_img"
                        + " where role_id=? and account_id=? and weightId=? order by createTime desc, id desc",
                new String[]{String.valueOf(roleId), String.valueOf(accountId), String.valueOf(weightId)});
    }
}
