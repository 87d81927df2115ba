/*
 * Stores status records tied to a weightId (mood, exercise intensity, defecation count, special
 * case, remark, sync flag) in the SQLite table cs_weight_status through the shared DBUtil. One
 * lazily created instance wraps DBUtil. Inserts, updates and deletes are passed to DBUtil. The two
 * queries open the database themselves, hold a lock on the DBUtil object, and build a
 * WeightStatusEntity from each row by column position. Rows are keyed by an auto-assigned id and
 * filtered by role, account and weightId.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.WeightStatusEntity;

import java.util.LinkedList;
import java.util.List;

public class WeightStatusDBUtil {
    private static final String TAG = "WeightStatusDBUtil";

    private DBUtil mDBUtil;

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static WeightStatusDBUtil instance = null;

    /**
     * The first call's context builds the instance; later calls return that same instance and
     * ignore their context argument.
     */
    public static WeightStatusDBUtil getInstance(Context context) {
        if(null == instance)
            instance = new WeightStatusDBUtil(context);

        return instance;
    }

    private WeightStatusDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * Because of "on conflict replace" on the primary key, inserting a row whose id already exists
     * replaces that row instead of failing. The query methods read columns by position, so this
     * column order must stay in step with the order in which they pass values to the
     * WeightStatusEntity constructor.
     */
    public static final String CREATE_TABLE = "create table if not exists cs_weight_status ("
            + "id integer primary key on conflict replace autoincrement" + ", "
            + "weightId bigint" + ", "
            + "account_id bigint" + ", "
            + "role_id bigint" + ", "
            + "syncFlag integer" + ", "
            + "mood integer" + ", "
            + "exerciseIntensity integer" + ", "
            + "defecationNum integer" + ", "
            + "specialCase integer" + ", "
            + "remark text" + ", "
            + "createTime date"
            + ", "
            + "updateTime date"
            + ")";


    /**
     * 插入体重状态
     * @param statusEntity
     * @return
     */
    public int createWeightStatus(WeightStatusEntity statusEntity) {

        // No id is put, so SQLite assigns a new one on each insert. The method always returns 0,
        // which reports neither the new id nor whether the insert succeeded.
        ContentValues values = new ContentValues();
        values.put("role_id", statusEntity.getRoleId());
        values.put("account_id", statusEntity.getAccountId());
        values.put("weightId", statusEntity.getWeightId());
        values.put("syncFlag", statusEntity.getSyncFlag());
        values.put("mood", statusEntity.getMood());
        values.put("exerciseIntensity", statusEntity.getExerciseIntensity());
        values.put("defecationNum", statusEntity.getDefecationNum());
        values.put("specialCase", statusEntity.getSpecialCase());
        values.put("remark", statusEntity.getRemark());
        values.put("createTime", statusEntity.getCreateTime());
        values.put("updateTime", statusEntity.getUpdateTime());

        mDBUtil.insert("cs_weight_status", values);

        return 0;
    }

    /**
     * 根据weightId查找对应状态
     * @return
     */
    public List<WeightStatusEntity> getEntitiesByWeightId(long roleId,long accountId,long weightId) {
        // Locks on the shared DBUtil so this read cannot interleave with other code that
        // synchronizes on the same object.
        synchronized(mDBUtil) {
            List<WeightStatusEntity> dataList = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            String sql = "select * from cs_weight_status  where role_id=? and account_id=? and weightId=? order by createTime desc";
            // The numeric ids are bound as strings. SQLite converts them to numbers through the
            // integer affinity of the bigint columns before comparing.
            Cursor cursor = db.rawQuery(sql, new String[]{"" + roleId, "" + accountId, "" + weightId});
            while (cursor.moveToNext()) {
                // The index restarts at 0 for each row. The twelve reads follow CREATE_TABLE
                // order: id, weightId, account_id and role_id as longs, then syncFlag through
                // specialCase as five ints, then remark, createTime and updateTime as strings.
                int i = 0;
                WeightStatusEntity entity = new WeightStatusEntity(
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getString(i++),
                        cursor.getString(i++),
                        cursor.getString(i++)
                       );
                dataList.add(entity);
            }
            // The cursor is closed only after the loop. No match yields an empty list, never null.
            cursor.close();

            return dataList;
        }
    }

    /**
     * Looks up by the auto-assigned primary key, so the list holds at most one entity and the
     * ordering clause has no effect.
     */
    public List<WeightStatusEntity> getEntitiesById(long id) {
        synchronized(mDBUtil) {
            List<WeightStatusEntity> dataList = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            String sql = "select * from cs_weight_status  where id=? order by createTime desc";
            Cursor cursor = db.rawQuery(sql, new String[]{"" + id});
            while (cursor.moveToNext()) {
                int i = 0;
                WeightStatusEntity entity = new WeightStatusEntity(
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getLong(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getInt(i++),
                        cursor.getString(i++),
                        cursor.getString(i++),
                        cursor.getString(i++)
                );
                dataList.add(entity);
            }
            cursor.close();

            return dataList;
        }
    }

    /**
     * 更新同步标识
     * @param statusEntity
     */
    public void updateSyncFlag(WeightStatusEntity statusEntity){
        ContentValues values = new ContentValues();
        values.put("syncFlag", statusEntity.getSyncFlag());
        // Only syncFlag changes. The row is matched by the entity's id, so the entity must carry
        // the row id it was read with.
        mDBUtil.update("cs_weight_status", values, "id=?", new String[]{"" + statusEntity.getId()}, true);
    }

    /**
     * 修改体重状态
     *
     * @param statusEntity
     */
    public void updateEntity(WeightStatusEntity statusEntity) {
        // A null entity returns at once without touching the database.
        if(statusEntity == null)
            return;

        ContentValues values = new ContentValues();
        values.put("role_id", statusEntity.getRoleId());
        values.put("account_id", statusEntity.getAccountId());
        values.put("weightId", statusEntity.getWeightId());
        values.put("syncFlag", statusEntity.getSyncFlag());
        values.put("mood", statusEntity.getMood());
        values.put("exerciseIntensity", statusEntity.getExerciseIntensity());
        values.put("defecationNum", statusEntity.getDefecationNum());
        values.put("specialCase", statusEntity.getSpecialCase());
        values.put("remark", statusEntity.getRemark());
        values.put("createTime", statusEntity.getCreateTime());
        values.put("updateTime", statusEntity.getUpdateTime());

        // Every column except id is overwritten with the entity's values, and the row is matched
        // by its id.
        mDBUtil.update("cs_weight_status", values, "id=?", new String[]{"" + statusEntity.getId()}, true);
    }

    /**
     * 删除weightId对应的状态
     * @param account_id
     * @param role_id
     * @param weightId
     */
    public void deleteByWeightId(int account_id, int role_id, long weightId) {
        // The argument strings follow the placeholder order account, role, weightId. Every status
        // row with that triple is removed.
        mDBUtil.delete("cs_weight_status", "account_id=? and role_id=? and weightId = ?",new String[]{account_id + "",role_id + "",weightId +""});
    }
}
