/*
 * Records which foods an account added recently and pages through them, newest first, with each
 * record joined to its food details. Every entry points to a food in either local_food_data
 * (source 1) or shared_food_data (source 2). Reads join both tables in one query and drop entries
 * whose food row is missing or excluded. genFoodEntity then turns each joined row into a
 * RecentAddFoodEntity holding a LocalFoodEntity or SharedFoodEntity, picked by source. The page
 * readers lock mDBUtil while they query.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.code.food.bean.RecentAddFoodEntity;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.mode.LocalFoodEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * 添加饮食最新添加缓存
 */

public class RecentAddFoodDBUtil {
    private static final String TAG = "RecentAddFoodDBUtil";
    /**
     * Under the unique constraint with ON CONFLICT REPLACE, adding the same food again for the
     * same foodId, source, accountId and roleId deletes the old row and inserts a new one. This
     * gives the entry a new _id and createTime, which moves it to the top of the newest-first
     * lists.
     */
    public static final String CREATE_TABLE = "create table if not exists recent_add_food_data (_id integer primary key," +
            "foodId integer, source integer, accountId integer, roleId integer, createTime date, " +
            "unique(foodId,source,accountId,roleId) on conflict replace)";


    /**
     * Created lazily on the first getInstance call; later Context arguments are ignored.
     */
    private static RecentAddFoodDBUtil instance;
    private DBUtil mDBUtil;

    private RecentAddFoodDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    public static RecentAddFoodDBUtil getInstance(Context context) {
        if (instance == null) {
            instance = new RecentAddFoodDBUtil(context);
        }
        return instance;
    }

    /**
     * It always returns 0; the value from mDBUtil.insert is discarded.
     */
    public int createEntity(RecentAddFoodEntity recentAddFoodEntity) {
        ContentValues values = new ContentValues();
        values.put("foodId", recentAddFoodEntity.getFoodId());
        values.put("source", recentAddFoodEntity.getSource());
        values.put("accountId", recentAddFoodEntity.getAccountId());
        values.put("roleId", recentAddFoodEntity.getRoleId());
        values.put("createTime", recentAddFoodEntity.getCreateTime());
        mDBUtil.insert("recent_add_food_data", values);
        return 0;
    }

    /**
     * tag is a zero-based page number. For example, tag=2 and pageSize=20 gives the offset 40, so
     * rows 41–60 are returned.
     */
    public List<RecentAddFoodEntity> getEntitiesByPage(long accountId,int tag,int pageSize,String[] ignoreUnits){
        synchronized (mDBUtil) {
            List<RecentAddFoodEntity> entities = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            String exclude = "";
            StringBuilder stringBuilder=new StringBuilder();
            // A null or empty ignoreUnits leaves exclude as the empty string. Otherwise the
            // entries are joined with commas, so {"a","b"} becomes "a,b".
            if(ignoreUnits!=null&&ignoreUnits.length>0){
                for (int i=0;i<ignoreUnits.length;i++){
                    stringBuilder.append(ignoreUnits[i]);
                    if(i < ignoreUnits.length-1){
                        stringBuilder.append(",");
                    }
                }
                exclude = stringBuilder.toString();
            }
            // LEFT JOIN keeps each recent row even when its food is gone. The WHERE clause then
            // keeps only source-1 rows that have a local name, a syncFlag other than 2 and a unit
            // outside the bound value, plus source-2 rows that have a shared name. GROUP BY merges
            // entries that differ only in roleId.
            Cursor cursor = db.rawQuery("SELECT * FROM recent_add_food_data LEFT JOIN local_food_data ON recent_add_food_data.foodId= local_food_data.id LEFT JOIN shared_food_data ON recent_add_food_data.foodId= shared_food_data.id " +
                    "WHERE ((recent_add_food_data.source=1 AND local_food_data.syncFlag !=2 AND local_food_data.name IS NOT NULL AND local_food_data.unit not in (?)) OR (recent_add_food_data.source=2 " +
                    "AND shared_food_data.name IS NOT NULL)) AND recent_add_food_data.accountId = ? " +
                    "GROUP BY recent_add_food_data.accountId, recent_add_food_data.foodId, recent_add_food_data.source " +
                    "ORDER BY recent_add_food_data.createTime DESC " +
                    "LIMIT ?,?", new String[]{exclude,""+accountId,""+tag*pageSize,""+pageSize});
            while (cursor.moveToNext()) {
                entities.add(genFoodEntity(cursor));
            }
            cursor.close();
            return entities;
        }
    }

    /**
     * Returns at most one entry, at zero-based position index in the same filtered newest-first
     * order used by getEntitiesByPage. The list is empty when index is past the end.
     */
    public List<RecentAddFoodEntity> getRecentEntityByIndexSync(long accountId,int index,String[] ignoreUnits){
        synchronized (mDBUtil) {
            List<RecentAddFoodEntity> recentAddFoodEntities = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            String exclude = "";
            StringBuilder stringBuilder=new StringBuilder();
            if(ignoreUnits!=null&&ignoreUnits.length>0){
                for (int i=0;i<ignoreUnits.length;i++){
                    stringBuilder.append(ignoreUnits[i]);
                    if(i<ignoreUnits.length-1){
                        stringBuilder.append(",");
                    }
                }
                exclude = stringBuilder.toString();
            }
            Cursor cursor = db.rawQuery("SELECT * FROM recent_add_food_data LEFT JOIN local_food_data ON recent_add_food_data.foodId= local_food_data.id LEFT JOIN shared_food_data ON recent_add_food_data.foodId= shared_food_data.id " +
                    "WHERE ((recent_add_food_data.source=1 AND local_food_data.syncFlag !=2 AND local_food_data.name IS NOT NULL AND local_food_data.unit not in (?)) OR (recent_add_food_data.source=2 " +
                    "AND shared_food_data.name IS NOT NULL)) AND recent_add_food_data.accountId = ? " +
                    "GROUP BY recent_add_food_data.accountId, recent_add_food_data.foodId, recent_add_food_data.source " +
                    "ORDER BY recent_add_food_data.createTime DESC " +
                    "LIMIT ?,1", new String[]{exclude,""+accountId,""+index});
            while (cursor.moveToNext()) {
                recentAddFoodEntities.add(genFoodEntity(cursor));
            }
            cursor.close();
            return recentAddFoodEntities;
        }
    }


    /**
     * The SELECT * column layout fixes these indexes. The recent_add_food_data columns come first
     * at 0–5, then local_food_data at 6–36, then shared_food_data at 37–70. A column added to any
     * of the three tables shifts every later index.
     */
    private RecentAddFoodEntity genFoodEntity(Cursor cursor){
        //关联 _id,foodId, source, accountId, roleId, createTime，LocalFoodEntity,SharedFoodEntity
        RecentAddFoodEntity recentAddFoodEntity = new RecentAddFoodEntity(cursor.getLong(0),cursor.getLong(1),
                cursor.getInt(2),cursor.getLong(3),cursor.getLong(4),cursor.getString(5));
        // For any source other than 1 or 2, the entity is returned without a food object attached.
        if(recentAddFoodEntity.getSource()==1){
             // Column 17 is read as an int and passed after columns 18 and 19, so the argument
             // order here does not match the column order.
             recentAddFoodEntity.setmEntity(new LocalFoodEntity(cursor.getLong(6),cursor.getLong(7),cursor.getLong(8),
                    cursor.getString(9),cursor.getFloat(10),cursor.getString(11),cursor.getFloat(12),cursor.getFloat(13),
                     cursor.getFloat(14),cursor.getFloat(15),cursor.getString(16),cursor.getString(18),cursor.getString(19),
                    cursor.getInt(17),cursor.getFloat(20),cursor.getFloat(21),cursor.getFloat(22),cursor.getFloat(23),
                    cursor.getFloat(24),cursor.getFloat(25),cursor.getFloat(26),cursor.getFloat(27),cursor.getFloat(28),
                    cursor.getFloat(29),cursor.getFloat(30),cursor.getFloat(31),cursor.getFloat(32),cursor.getFloat(33),
                    cursor.getFloat(34),cursor.getFloat(35),cursor.getString(36)));
        }else if(recentAddFoodEntity.getSource()==2){
            recentAddFoodEntity.setmEntity(new SharedFoodEntity(cursor.getLong(37),cursor.getString(38),cursor.getString(39),cursor.getString(40),
                    cursor.getString(41),cursor.getFloat(42),cursor.getString(43),cursor.getFloat(44),cursor.getFloat(45),cursor.getFloat(46),
                    cursor.getFloat(47),cursor.getFloat(48),cursor.getFloat(49),cursor.getFloat(50),cursor.getFloat(51),cursor.getFloat(52),
                    cursor.getFloat(53),cursor.getFloat(54),cursor.getFloat(55),cursor.getFloat(56),cursor.getFloat(57),cursor.getFloat(58),
                    cursor.getFloat(59),cursor.getFloat(60),cursor.getFloat(61),cursor.getFloat(62),cursor.getFloat(63),cursor.getString(64),
                    cursor.getInt(65),cursor.getString(66),cursor.getString(67),cursor.getString(68),cursor.getString(69),
                    cursor.getString(70)));
        }
        return recentAddFoodEntity;
    }

    /**
     * A null entity returns 0 and deletes nothing. The match ignores roleId, so the food is
     * removed for every role of the account.
     */
    public int delEntity(RecentAddFoodEntity recentAddFoodEntity) {
        if (recentAddFoodEntity == null) {
            return 0;
        } else {
            return mDBUtil.delete("recent_add_food_data", "foodId=? and source=? and accountId=?",
                    new String[]{recentAddFoodEntity.getFoodId()+ "", recentAddFoodEntity.getSource()+"",recentAddFoodEntity.getAccountId()+""});
        }
    }

}
