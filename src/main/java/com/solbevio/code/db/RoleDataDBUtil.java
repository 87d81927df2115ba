/*
 * Stores and queries body-measurement readings in the SQLite table cs_role_data, keyed by role and
 * reading time. Writes turn a WeightEntity into column values with instansContentValues; reads
 * turn each row back with initWeightEntity, which reads columns by position, so both depend on the
 * column order in CREATE_TABLE_ROLE_DATA. Queries select by role, account, time range, id or sync
 * state, and many of them skip rows whose isdelete flag is 1. weight_time is compared as text or
 * through SQLite date functions, so stored times and query bounds must use the same sortable
 * date-time format. Database access is guarded either by synchronizing on the DBUtil instance or
 * by holding the read lock that DBUtil hands out.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;

/**
 * Data-access helper for cs_role_data whose methods delegate the connection, inserts, updates and
 * deletes to DBUtil and run their own select statements.
 */
public class RoleDataDBUtil {

    /**
     * Column order here fixes the cursor indexes used in initWeightEntity (id is index 0, rn8 is
     * index 24), so a new column belongs at the end. The key is role_id plus weight_time with
     * replace on conflict: a second row for the same role and time overwrites the first instead of
     * failing. id is not unique, and rows with id 0 are what findUnSyncRoleDatasByRoleId reports.
     */
    public static final String CREATE_TABLE_ROLE_DATA = "create table if not exists cs_role_data (id bigint not null, " +
            "weight float null," +
            "weight_time date null," +
            "bmi float null," +
            "axunge float null," +
            "bone integer null," +
            "muscle float null," +
            "water float null," +
            "metabolism float null," +
            "body_age float null," +
            "viscera float null," +
            "account_id integer not null, " +
            "role_id integer not null," +
            "sync_time date null," +
            "isdelete integer not null," +
            "scaleweight varchar(20) null," +
            "scaleproperty integer null," +
            "productid integer not null," +
            "height integer null," +
            "sex integer null," +
            "age integer null," +
            "r1 float null," +
            "score integer null," +
            "bw float null," +
            "rn8 text,"+
            "primary key(" + "role_id,weight_time) on conflict replace)";

    private static final String TAG = "RoleDataDBUtil";
    /**
     * Connection source shared by every method; its monitor guards the synchronized queries and it
     * supplies the read lock for the RoleInfo-based ones.
     */
    private DBUtil dbUtil;
    private static PrefsUtil mPrefsUtil;

    private static RoleDataDBUtil instance;

    /**
     * Takes the DBUtil and PrefsUtil instances from the given context; mPrefsUtil is static, so
     * each construction reassigns it for the whole class.
     */
    public RoleDataDBUtil(Context context) {
        dbUtil = DBUtil.getInstance(context);
        mPrefsUtil = PrefsUtil.getInstance(context);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards; the context
     * only matters on that first call.
     */
    public static RoleDataDBUtil getInstance(Context context) {
        if (instance == null) {
            instance = new RoleDataDBUtil(context);
        }
        return instance;
    }

    /**
     * 向数据库中添加数据
     *
     * @param weightEntity 对数据库进行操作
     */
    public long createRoleData(WeightEntity weightEntity) {
         // Returns whatever DBUtil.insert reports; because of the table's conflict clause, a
         // reading with an existing role_id and weight_time replaces the stored row.
         return dbUtil.insert("cs_role_data", instansContentValues(weightEntity));
    }

    /**
     * 插入多条体重数据
     */
    public void  createListRoleData(ArrayList<WeightEntity> weightEntities){
       // Inserts one entity at a time, so two entries with the same role and time leave only the
       // later one in the table; a null list throws before anything is written.
       for (WeightEntity weightEntity:weightEntities){
            this.createRoleData(weightEntity);
       }

    }

    /**
     * 从数据库中删除数据
     */
    public int removeRoleData(long id) {
        // Matches on id, which is not unique: passing 0 removes every row with id 0, across all
        // roles.
        return dbUtil.delete("cs_role_data", "id=?",
                new String[] { String.valueOf(id) });
    }

    /**
     * 根据用户id删除数据
     */
    public int removeRoleDataByRoleId(long roleId){
        // Deletes every reading of the role, including rows already flagged with isdelete.
        return dbUtil.delete("cs_role_data", "role_id=?",
                new String[] { String.valueOf(roleId) });
    }

    /**
     * 从数据库中删除数据
     */
    public int removeRoleData(long roleId, String time) {
        // time must equal the stored weight_time text exactly, since no datetime() normalisation
        // is applied here.
        return dbUtil.delete("cs_role_data", "role_id=? and weight_time=?", new String[] { String.valueOf(roleId),
                time });
    }

    //修改数据库
    public int modifyRoleDataByTime(WeightEntity weightEntity) {
        // A null entity returns 0 updated rows without touching the database.
        if (weightEntity == null) {return 0; }
        // The reading's weight_time and role_id, the table's key columns, are handed to
        // DBUtil.update as the row selector, and the full column set, key included, is written
        // back.
        return dbUtil.update("cs_role_data", weightEntity.getWeight_time(),
                weightEntity.getRole_id(), instansContentValues(weightEntity));
    }

    /**
     * Maps every field of the entity onto the column of the same name, including id and isdelete,
     * so the caller controls sync and delete state through the entity.
     */
    public ContentValues instansContentValues(WeightEntity data) {
        ContentValues values = new ContentValues();
        values.put("id", data.getId());
        values.put("weight", data.getWeight());
        values.put("weight_time", data.getWeight_time());
        values.put("bmi", data.getBmi());
        values.put("axunge", data.getAxunge());
        values.put("bone", data.getBone());
        values.put("muscle", data.getMuscle());
        values.put("water", data.getWater());
        values.put("metabolism", data.getMetabolism());
        values.put("body_age", data.getBody_age());
        values.put("viscera", data.getViscera());
        values.put("account_id", data.getAccount_id());
        values.put("role_id", data.getRole_id());
        values.put("sync_time", data.getSync_time());
        values.put("isdelete", data.getIsdelete());
        values.put("scaleweight", data.getScaleWeight());
        values.put("scaleproperty", data.getScaleProperty());
        values.put("productid", data.getProductid());
        values.put("height", data.getHeight());
        values.put("sex", data.getSex());
        values.put("age", data.getAge());
        values.put("r1", data.getR1());
        values.put("score", data.getScore());
        // bw of exactly 0 is treated as not set: it is replaced by StandardUtil.getBW only while
        // StandardUtil has role info, and otherwise 0 is stored.
        if (data.getBw() == 0.0F ){
            if (StandardUtil.getRoleInfo()!=null) {
                // sex is narrowed to a byte before the call, so only its low 8 bits reach getBW.
                values.put("bw", StandardUtil.getBW((byte) data.getSex(), data.getHeight()));
            }else {
                values.put("bw",  data.getBw());
            }
        }else {
            values.put("bw",  data.getBw());
        }
        values.put("rn8", data.getRn8());
        return values;
    }

    /**
     * @param roleId role_id
     * @param time   weight_time
     * @return WeightEntity
     */
    public WeightEntity findRoleDataByRoleIdAndTime(int roleId, String time) {
        synchronized (dbUtil) {
            SQLiteDatabase db = dbUtil.getWritableDatabase();
            // roleId is an int and is concatenated directly; time goes through datetime(?), so a
            // stored weight_time matches only if it is already in the normalised yyyy-MM-dd
            // HH:mm:ss form.
            String sql = "select * from cs_role_data where role_id=" + roleId
                    + " and weight_time=datetime(?)";
            Cursor cursor = db.rawQuery(sql, new String[]{time});
            WeightEntity data = null;
            // The primary key allows at most one row per role and time, so the loop reads zero or
            // one row and null means no match.
            while (cursor.moveToNext()) {
                data = initWeightEntity(cursor);
            }
            cursor.close();
            return data;
        }

    }

    /**
     * The role's latest kept reading on the day of time (yyyy-MM-dd, a time part is ignored).
     */
    public WeightEntity findRoleDataByRoleIdAndTimeV2(int roleId, String time) {
        synchronized (dbUtil) {
            // date() on both sides compares only the day part, and descending order with limit 1
            // picks the last reading of that day.
            Cursor cursor = dbUtil.getWritableDatabase().rawQuery("select * from cs_role_data where isdelete=0 and role_id=?"
                    + " and date(weight_time)=date(?) order by weight_time desc limit 1", new String[]{String.valueOf(roleId), time});
            WeightEntity data = null;
            if (cursor.moveToFirst()) {
                data = initWeightEntity(cursor);
            }
            cursor.close();
            return data;
        }
    }

    /**
     * The role's kept readings between the two times (inclusive), oldest first.
     */
    public ArrayList<WeightEntity> findRoleDataByRoleIdAndTimeDatas(int roleId, String startTime, String endTime) {
        synchronized (dbUtil) {
            ArrayList<WeightEntity> arrayList = new ArrayList<WeightEntity>();
            // Bounds are compared as text, so an end bound of just yyyy-MM-dd sorts before any
            // time on that day and excludes that day's readings.
            Cursor cursor = dbUtil.getWritableDatabase().rawQuery("select * from cs_role_data where isdelete=0 and role_id=?"
                    + " and weight_time>=? and weight_time<=? order by weight_time asc", new String[]{String.valueOf(roleId), startTime, endTime});
            while (cursor.moveToNext()) {
                arrayList.add(initWeightEntity(cursor));
            }
            cursor.close();
            return arrayList;
        }
    }

    /**
     * 根据时间范围和角色ID查询平均体重
     */
    public float findLastRoleDataByTimeAndRoleId(String startTime,
                                                 String endTime, int role_id) {
        synchronized (dbUtil) {
            SQLiteDatabase db = dbUtil.getWritableDatabase();
            // Rows with weight 0 or less are left out of the average, and isdelete is not checked,
            // so soft-deleted readings still count.
            String sql = "select avg(weight) from cs_role_data where weight_time >= ?"
                    + " and weight_time <=? and role_id="
                    + role_id + " and weight>0 ";

            Cursor cursor = db.rawQuery(sql, new String[]{startTime, endTime});
            float weight = 0.0F;
            // avg always yields exactly one row, which holds NULL when no reading is in range, so
            // the loop runs once.
            while (cursor.moveToNext()) {
                weight = cursor.getFloat(0);
            }
            cursor.close();
            return weight;
        }
    }

    /**
     * 称量后根据时间集角色ID查询上一次秤量的数据
     */
    public WeightEntity findLastRoleDataByTimeAndRoleId(String time, int role_id) {
        synchronized (dbUtil) {
            SQLiteDatabase db = dbUtil.getWritableDatabase();
            // Strictly earlier than the normalised time, newest first, so this is the reading just
            // before the given one; soft-deleted rows are not excluded.
            String sql = "select * from cs_role_data where role_id="
                    + role_id + " and weight_time<datetime(?)"
                    + " order by weight_time desc limit 0,1";
            Cursor cursor = db.rawQuery(sql, new String[]{time});
            WeightEntity weightEntity = null;
            while (cursor.moveToNext()) {
                weightEntity = initWeightEntity(cursor);
            }
            cursor.close();
            return weightEntity;
        }
    }

    /**
     * 根据用户ID查询数据
     */
    public ArrayList<WeightEntity> findAllRoleDataByRoleId(int roleId) {
        ArrayList<WeightEntity> list = new ArrayList<WeightEntity>();
        synchronized (dbUtil) {
            // Returns every reading of the role, newest first, including soft-deleted ones.
            String sql = "select * from cs_role_data where role_id="
                    + roleId + " order by weight_time desc ";
            Cursor cursor = dbUtil.query(sql);
            while (cursor.moveToNext()) {
                list.add(initWeightEntity(cursor));
            }
            cursor.close();
            return list;
        }
    }

    /**
     * Column indexes follow the CREATE_TABLE_ROLE_DATA order; select * on cs_role_data is
     * required, since a query that names or reorders columns would shift every field.
     */
    public WeightEntity initWeightEntity(Cursor cursor) {
        WeightEntity weightEntity = new WeightEntity();
        // id is read with getInt although the column is bigint and entity ids are passed around as
        // long elsewhere.
        weightEntity.setId(cursor.getInt(0));
        weightEntity.setWeight(cursor.getFloat(1));
        weightEntity.setWeight_time(cursor.getString(2));
        weightEntity.setBmi(cursor.getFloat(3));
        weightEntity.setAxunge(cursor.getFloat(4));
        weightEntity.setBone(cursor.getFloat(5));
        weightEntity.setMuscle(cursor.getFloat(6));
        weightEntity.setWater(cursor.getFloat(7));
        weightEntity.setMetabolism(cursor.getFloat(8));
        weightEntity.setBody_age(cursor.getFloat(9));
        weightEntity.setViscera(cursor.getFloat(10));
        weightEntity.setAccount_id(cursor.getInt(11));
        weightEntity.setRole_id(cursor.getInt(12));
        weightEntity.setSync_time(cursor.getString(13));
        weightEntity.setIsdelete(cursor.getInt(14));
        weightEntity.setScaleWeight(cursor.getString(15));
        // scaleproperty is narrowed to a byte, keeping only its low 8 bits.
        weightEntity.setScaleProperty((byte) cursor.getInt(16));
        weightEntity.setProductid(cursor.getInt(17));
        weightEntity.setHeight(cursor.getInt(18));
        weightEntity.setSex(cursor.getInt(19));
        weightEntity.setAge(cursor.getInt(20));
        weightEntity.setR1(cursor.getFloat(21));
        weightEntity.setScore(cursor.getInt(22));
        weightEntity.setBw(cursor.getFloat(23));
        weightEntity.setRn8(cursor.getString(24));
        return weightEntity;
    }

    /**
     * 查询秤量结果称量以后的数据
     */

    public WeightEntity findNextRoleDataByTimeAndRoleId(String time, int roleId) {
        synchronized (dbUtil) {
            SQLiteDatabase db = dbUtil.getWritableDatabase();
            // Counterpart of the earlier-reading lookup: strictly later than the normalised time,
            // oldest first, so it returns the next reading; isdelete is not checked.
            String sql = "select * from cs_role_data where role_id="
                    + roleId + " and weight_time>datetime(?)"
                    + " order by weight_time asc limit 0,1";
            Cursor cursor = db.rawQuery(sql, new String[]{time});
            WeightEntity weightEntity = null;
            while (cursor.moveToNext()) {
                weightEntity = initWeightEntity(cursor);
            }
            cursor.close();
            return weightEntity;
        }
    }


    /**
     * 更具用户id查询用户历史记录
     *
     * @param accountId
     * @param start
     * @param count
     */
    public ArrayList<WeightEntity> findRoleDataAllByAccountId(int accountId, int start, int count) {
        synchronized (dbUtil) {
            ArrayList<WeightEntity> arrayList = new ArrayList<WeightEntity>();
            // LIMIT a,b in SQLite skips a rows and returns up to b, so start 10 and count 5 gives
            // the 11th to 15th newest kept readings of all roles under the account.
            String sql = "select * from cs_role_data where isdelete=0 and account_id="
                    + accountId
                    + " order by weight_time desc limit " +
                    start + "," + count;
            SQLiteDatabase db = dbUtil.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                WeightEntity weightEntity = initWeightEntity(cursor);
                arrayList.add(weightEntity);
            }
            cursor.close();
            return arrayList;
        }
    }

    /**
     * 获取第一秤量数据
     *
     * @param roleInfo
     */
    public WeightEntity findFirstRoleDataByRoleId(RoleInfo roleInfo) {
        // The lock is taken before the try, so the finally block only runs, and unlocks, after it
        // has been acquired.
        Lock lock = dbUtil.getReadLock();
        lock.lock();
        Cursor cursor = null;
        WeightEntity weightEntity = null;
        try {
            String sql
                    = "select * from cs_role_data where isdelete=0 and account_id=? and role_id=?"
                    + " order by weight_time asc limit 0,1";
            SQLiteDatabase db = dbUtil.getReadableDatabase();
            cursor = db.rawQuery(sql, new String[]{roleInfo.getAccount_id() + "", roleInfo.getId() + ""});
            while (cursor.isClosed()?getCursor(roleInfo).moveToNext():cursor.moveToNext()) {
                weightEntity = initWeightEntity(cursor);
            }
        } catch (Exception ex) {
            // Any failure inside the try, including a null roleInfo, is printed and leaves the
            // result null.
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }

        return weightEntity;
    }

    /**
     * 获取最新秤量数据
     *
     * @param roleInfo
     */
    public WeightEntity findLastRoleDataByRoleId(RoleInfo roleInfo) {
        Lock lock = dbUtil.getReadLock();
        lock.lock();
        WeightEntity weightEntity = null;
        Cursor cursor = null;
        try {
            String sql
                    = "select * from cs_role_data where isdelete=0 and account_id=? and role_id=?"
                    + " order by weight_time desc limit 0,1";
            SQLiteDatabase db = dbUtil.getReadableDatabase();
            cursor = db.rawQuery(sql, new String[]{roleInfo.getAccount_id() + "", roleInfo.getId() + ""});
            while (cursor.isClosed()?getCursor(roleInfo).moveToNext():cursor.moveToNext()) {
                weightEntity = initWeightEntity(cursor);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }
        return weightEntity;
    }

    /**
     * 获取最后两次
     * @param roleInfo
     */
    public List<WeightEntity> findLastTwoRoleDataByRoleId(RoleInfo roleInfo) {
        Lock lock = dbUtil.getReadLock();
        lock.lock();
        // Holds zero, one or two readings, newest first, depending on how many kept rows the role
        // has.
        List<WeightEntity> weightEntities = new LinkedList<WeightEntity>();
        Cursor cursor = null;
        try {
            String sql
                    = "select * from cs_role_data where isdelete=0 and account_id=? and role_id=?"
                    + " order by weight_time desc limit 0,2";
            SQLiteDatabase db = dbUtil.getReadableDatabase();
            cursor = db.rawQuery(sql, new String[]{roleInfo.getAccount_id() + "", roleInfo.getId() + ""});
            while (cursor.isClosed()?getCursor(roleInfo).moveToNext():cursor.moveToNext()) {
                weightEntities.add( initWeightEntity(cursor));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }
        return weightEntities;
    }

    /**
     * 获取用户最新数据
     *
     * @param roleInfo
     */
    public WeightEntity findLastAccountData(RoleInfo roleInfo) {
        Lock lock = dbUtil.getReadLock();
        lock.lock();
        WeightEntity weightEntity = null;
        Cursor cursor = null;
        try {
            String sql
                    = "select * from cs_role_data where isdelete=0 and account_id=?"
                    + " order by weight_time desc limit 0,1";
            SQLiteDatabase db = dbUtil.getReadableDatabase();
            cursor = db.rawQuery(sql, new String[]{roleInfo.getAccount_id() + ""});
            while (cursor.isClosed()?getCursor(roleInfo).moveToNext():cursor.moveToNext()) {
                weightEntity = initWeightEntity(cursor);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }
        return weightEntity;
    }

    /**
     * 获取截至时间的最新数据
     *
     * @param roleInfo
     */
    public WeightEntity findLastRoleDataByRoleIdAndEndTime(RoleInfo roleInfo, String endTime) {
        Lock lock = dbUtil.getReadLock();
        lock.lock();
        WeightEntity weightEntity = null;
        Cursor cursor = null;
        try {
            String sql
                    = "select * from cs_role_data where isdelete=0 and account_id=? and role_id=?"
                    + " and weight_time<?"
                    + " order by weight_time desc limit 0,1";
            SQLiteDatabase db = dbUtil.getReadableDatabase();
            cursor = db.rawQuery(sql, new String[]{roleInfo.getAccount_id() + "", roleInfo.getId() + "", endTime});
            while (cursor.isClosed()?getCursor(roleInfo).moveToNext():cursor.moveToNext()) {
                weightEntity = initWeightEntity(cursor);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }

        return weightEntity;
    }

    // 游标已关闭时使用的备用查询（最新一条数据）
    private Cursor getCursor(RoleInfo roleInfo) {
        // Same filter and order as findLastRoleDataByRoleId(RoleInfo): the newest kept reading of
        // the account and role.
        SQLiteDatabase db = dbUtil.getReadableDatabase();
        String sql
                = "select * from cs_role_data where isdelete=0 and account_id=? and role_id=?"
                + " order by weight_time desc limit 0,1";
        return db.rawQuery(sql, new String[]{roleInfo.getAccount_id() + "",
                roleInfo.getId() + ""});
    }

    /**
     * 通过用户信息获取数据
     */
    public ArrayList<WeightEntity> findRoleData(RoleInfo roleInfo) {
        Lock lock = dbUtil.getReadLock();
        lock.lock();
        try {
            ArrayList<WeightEntity> list = new ArrayList<WeightEntity>();
            SQLiteDatabase db = dbUtil.getReadableDatabase();
            // Unlike the methods above, there is no catch here: an exception reaches the caller,
            // while the finally block still releases the read lock.
            String sql
                    = "select * from cs_role_data where account_id=? and role_id=? and isdelete=0 "
                    + "order by weight_time desc";
            Cursor cursor = db.rawQuery(sql, new String[]{roleInfo.getAccount_id() + "", roleInfo.getId() + ""});
            while (cursor.moveToNext()) {
                WeightEntity weightEntity = initWeightEntity(cursor);
                list.add(weightEntity);
            }
            cursor.close();
            return list;
        } finally {
            lock.unlock();
        }
    }


    /**
     * 查询用户某段时间的历史记录
     */
    public ArrayList<WeightEntity> findRoleDataByTime(RoleInfo roleInfo, String startTime, String endTime) {
        LogUtil.i("RoleDataDBUtil","findRoleDataByTime");

        Lock lock = dbUtil.getReadLock();
        lock.lock();
        try {
            ArrayList<WeightEntity> list = new ArrayList<WeightEntity>();
            SQLiteDatabase db = dbUtil.getReadableDatabase();
            // Both bounds are inclusive text comparisons, and results come newest first, the
            // reverse of findRoleDataByRoleIdAndTimeDatas.
            String sql
                    = "select * from cs_role_data where account_id=? and role_id=? and "
                    + "weight_time>=? and weight_time<=? and isdelete=0 "
                    + "order by weight_time desc";
            Cursor cursor = db.rawQuery(sql, new String[]{roleInfo.getAccount_id() + "", roleInfo.getId() + "", startTime, endTime});
            while (cursor.moveToNext()) {
                WeightEntity weightEntity = initWeightEntity(cursor);
                list.add(weightEntity);
            }
            cursor.close();
            return list;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取第二最新数据
     *
     * @param roleInfo
     */
    public WeightEntity findReciprocalSecondRoleDataByRoleId(RoleInfo roleInfo) {
        // The outer try turns any exception, including a null roleInfo, into a null result with
        // nothing printed.
        try {
            WeightEntity weightEntity = null;
            Lock lock = dbUtil.getReadLock();
            lock.lock();
            try {
                String sql
                        = "select * from cs_role_data where isdelete=0 and account_id=? and role_id=?"
                        + " order by weight_time desc limit 1,1";
                SQLiteDatabase db = dbUtil.getReadableDatabase();
                Cursor cursor = db.rawQuery(sql, new String[]{roleInfo.getAccount_id() + "", roleInfo.getId() + ""});
                while (cursor.moveToNext()) {
                    weightEntity = initWeightEntity(cursor);
                }
                cursor.close();
            } finally {
                lock.unlock();
            }
            return weightEntity;
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * 根据id查找
     *
     * @param id
     */
    public WeightEntity findRoleDataById(long id) {
        synchronized (dbUtil) {
            SQLiteDatabase db = dbUtil.getWritableDatabase();
            String sql = "select * from cs_role_data where id=?";
            Cursor cursor = db.rawQuery(sql, new String[]{id + ""});
            WeightEntity weight = null;
            // Because id is not unique, several rows may match; the loop keeps the last one the
            // cursor returns.
            while (cursor.moveToNext()) {
                weight = initWeightEntity(cursor);
            }
            cursor.close();
            return weight;
        }
    }

    public WeightEntity findLastRoleDataByRoleId(int roleId) {
        synchronized (dbUtil) {
            SQLiteDatabase db = dbUtil.getWritableDatabase();
            // Filters by role only, with no account check, unlike the RoleInfo overload.
            String sql = "select * from cs_role_data where isdelete=0 and role_id=?"
                    + " order by weight_time desc limit 0,1";
            Cursor cursor = db.rawQuery(sql, new String[]{roleId + ""});
            WeightEntity weight = null;
            while (cursor.moveToNext()) {
                weight = initWeightEntity(cursor);
            }
            cursor.close();
            return weight;
        }
    }

    /**
     * 将本地手机上编辑的数据删除的数据
     *
     * @param roleId
     */
    public ArrayList<Long> findDeleteRoleDatasByRoleId(int roleId) {
        ArrayList<Long> arrayList = null;
        synchronized (dbUtil) {
            arrayList = new ArrayList<Long>();
            SQLiteDatabase db = dbUtil.getWritableDatabase();
            // Collects only the id column (index 0) of rows flagged isdelete=1, which the method
            // comment describes as deletions made locally.
            String sql = "select * from cs_role_data where role_id=" + roleId
                    + " and isdelete=1";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                // Rows flagged deleted that still have id 0 contribute a 0 to the list.
                arrayList.add(cursor.getLong(0));
            }
            cursor.close();
        }
        return arrayList;
    }

    /**
     * 通过 roleId未同步的数据
     *
     * @param roleId
     */
    public ArrayList<WeightEntity> findUnSyncRoleDatasByRoleId(int roleId) {
        ArrayList<WeightEntity> arrayList = null;
        synchronized (dbUtil) {
            arrayList = new ArrayList<WeightEntity>();
            SQLiteDatabase db = dbUtil.getWritableDatabase();
            // id=0 marks the readings treated as unsynced; soft-deleted ones are excluded.
            String sql = "select * from cs_role_data where role_id=" + roleId + " and "
                    + "id=0 and isdelete=0";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                WeightEntity weightEntity = initWeightEntity(cursor);
                arrayList.add(weightEntity);
            }
            cursor.close();
        }
        return arrayList;
    }

    /**
     * 根据ID查询
     *
     * @param accountId
     * @param startIndex
     */
    public ArrayList<WeightEntity> find(long accountId, long roleId, int pageCount, int startIndex) {
        Lock lock = dbUtil.getReadLock();
        lock.lock();
        try {
            Cursor cursor = null;
            ArrayList<WeightEntity> weightEntitys = new ArrayList<WeightEntity>();
            try {
                SQLiteDatabase db = dbUtil.getReadableDatabase();
                // pageCount is concatenated into the statement while the offset is bound as a
                // parameter.
                String sql = "select * from cs_role_data where account_id=? and role_id=?"
                        + " and isdelete=0"
                        + " order by weight_time desc limit " +
                        pageCount + " offset ? ";
                // startIndex is a page number, not a row index: pageCount 20 and startIndex 2 give
                // offset 40, so rows 41 to 60 of the newest-first list; the product is int
                // arithmetic.
                cursor = db.rawQuery(sql, new String[]{accountId + "", roleId + "", startIndex * pageCount + ""});
                while (cursor.moveToNext()) {
                    WeightEntity weightEntity = initWeightEntity(cursor);
                    weightEntitys.add(weightEntity);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return weightEntitys;
        } finally {
            lock.unlock();
        }
    }

    private Cursor getfindCursor(long accountId, long roleId, int pageCount, String weightTime) {
        SQLiteDatabase db = dbUtil.getReadableDatabase();
        // Returns up to pageCount kept readings strictly older than weightTime, newest first, so
        // the oldest time of one page can serve as the bound for the next.
        String sql = "select * from cs_role_data where account_id=? and role_id=?"
                + " and isdelete=0"
                + " and weight_time<?"
                + " order by weight_time desc limit " +
                pageCount;
        return db.rawQuery(sql, new String[]{accountId + "", roleId + "", weightTime});
    }

    /**
     * 根据ID查询当前月份历史数据
     *
     * @param accountId
     * @param weightTime
     */
    public ArrayList<WeightEntity> findHistroyMonthData(long accountId, long roleId, String weightTime) {

        Lock lock = dbUtil.getReadLock();
        lock.lock();
        Cursor cursor = null;
        try {
            ArrayList<WeightEntity> weightEntitys = new ArrayList<WeightEntity>();
            SQLiteDatabase db = dbUtil.getReadableDatabase();
            // Keeps readings that are in the same month as weightTime and strictly earlier than
            // it.
            String sql = "select * from cs_role_data where account_id=? and role_id=?"
                    + " and isdelete=0"
                    + " and weight_time<?"
                    + " and weight_time like ? "
                    + " order by weight_time desc";

            // substring(0, 7) takes the yyyy-MM prefix for the LIKE pattern; a weightTime shorter
            // than 7 characters throws StringIndexOutOfBoundsException, and null throws
            // NullPointerException.
            cursor
                    = db.rawQuery(sql, new String[]{accountId + "", roleId + "", weightTime,
                    weightTime.substring(0, 7) + "%"});
            while (cursor.isClosed()?getfindHistroyMonthDataCursor(accountId, roleId, weightTime).moveToNext():cursor.moveToNext()) {
                WeightEntity weightEntity = initWeightEntity(cursor);
                weightEntitys.add(weightEntity);
            }
            return weightEntitys;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }
    }

    private Cursor getfindHistroyMonthDataCursor(long accountId, long roleId, String weightTime) {
        SQLiteDatabase db = dbUtil.getReadableDatabase();
        String sql = "select * from cs_role_data where account_id=? and role_id=?"
                + " and isdelete=0"
                + " and weight_time<?"
                + " and weight_time like ? "
                + " order by weight_time desc";

        return db.rawQuery(sql, new String[]{accountId + "", roleId + "", weightTime,
                weightTime.substring(0, 7) + "%"});
    }

    /**
     * 根据每天查询数据
     *
     * @param roleId
     * @param day
     */
    public ArrayList<WeightEntity> findDayRoleDataAllByRoleIdAndTime(int roleId, String day) {
        ArrayList<WeightEntity> arrayList = null;
        synchronized (dbUtil) {
            arrayList = new ArrayList<WeightEntity>();
            SQLiteDatabase db = dbUtil.getWritableDatabase();
            // LIKE with day plus a trailing percent sign is a prefix match, so a yyyy-MM-dd value
            // returns every kept reading of that day; any percent or underscore inside day also
            // acts as a wildcard.
            String sql
                    = "select * from cs_role_data where isdelete=0 and role_id=" + roleId
                    + " and weight_time like ? order by weight_time desc";
            Cursor cursor = db.rawQuery(sql, new String[]{day + "%"});
            while (cursor.moveToNext()) {
                WeightEntity weightEntity = initWeightEntity(cursor);
                arrayList.add(weightEntity);
            }
            cursor.close();
        }
        return arrayList;
    }

    /**
     * 根据时间范围查询数据
     */
    public ArrayList<WeightEntity> findRoleDataBetweenTime(String tableName, String time, int roleId,
                                                           String startTime, String endTime) {
        ArrayList<WeightEntity> arrayList = null;
        synchronized (dbUtil) {
            arrayList = new ArrayList<WeightEntity>();
            SQLiteDatabase db = dbUtil.getWritableDatabase();
            // Table and column names go through quoteIdentifier, while the bounds are bound
            // parameters; BETWEEN is inclusive on both ends, and isdelete is not checked. Rows are
            // read by initWeightEntity, so the table must have cs_role_data's column layout.
            String sql
                    = "select * from " + quoteIdentifier(tableName) + " where " + quoteIdentifier(time)
                    + " Between ? and ?"
                    + " and role_id=" + roleId;

            Cursor cursor = db.rawQuery(sql, new String[]{startTime, endTime});
            while (cursor.moveToNext()) {
                WeightEntity weightEntity = initWeightEntity(cursor);
                arrayList.add(weightEntity);
            }
            cursor.close();
        }
        return arrayList;
    }

    /**
     *查询用户一定时间内的记录
     * */
    public ArrayList<WeightEntity> findRoleDataBetweenTimeLess(String tableName, String time, int roleId,
                                                               String startTime, String endTime) {
        ArrayList<WeightEntity> arrayList = null;
        synchronized (dbUtil) {
            arrayList = new ArrayList<WeightEntity>();

            SQLiteDatabase db = dbUtil.getWritableDatabase();
            String column = quoteIdentifier(time);
            // The column is normalised with datetime(), but the bounds are not, so they must
            // already be in yyyy-MM-dd HH:mm:ss form; the range includes startTime and excludes
            // endTime.
            String sql
                    = "select * from " + quoteIdentifier(tableName) + " where " + "datetime("+column+")>=? and "
                    + "datetime("+column+")<? and role_id=" + roleId;

            Cursor cursor=db.rawQuery(sql, new String[]{startTime, endTime});

            while (cursor.moveToNext()) {
                WeightEntity weightEntity = initWeightEntity(cursor);
                arrayList.add(weightEntity);
            }
            cursor.close();
        }
        return arrayList;
    }

    /**
     * 获取一月内的数据
     * @param roleInfo
     * @param startTime
     * @param endTime
     */
    public ArrayList<WeightEntity> findRoleDataOneMonthSingle(RoleInfo roleInfo, String startTime, String endTime) {
        if (roleInfo==null){
            return new ArrayList<WeightEntity>();
        }
        ArrayList<WeightEntity> arrayList ;
        synchronized (dbUtil) {
            arrayList = new ArrayList<WeightEntity>();

            SQLiteDatabase db = dbUtil.getWritableDatabase();
            // Sorted by weight descending, not by time, so the heaviest kept reading in the range
            // comes first.
            String str = "select * from cs_role_data where weight_time"+
                    ">= ? and weight_time"+
                    "<= ? and role_id=? and "+
                    "account_id=?"+
                    " and isdelete=0 order by weight desc";

            Cursor cursor = db.rawQuery(str, new String[]{startTime, endTime,
                    roleInfo.getId() + "", roleInfo.getAccount_id() + ""});

            while (cursor.moveToNext()) {
                WeightEntity weightEntity = initWeightEntity(cursor);
                arrayList.add(weightEntity);
            }
            cursor.close();
        }
        return arrayList;
    }

    private static String quoteIdentifier(String name) {
        // Wraps the name in double quotes and doubles any quote inside it, so a"b becomes "a""b"
        // and is read by SQLite as one identifier.
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
