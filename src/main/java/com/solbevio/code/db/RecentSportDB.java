/*
 * Keeps a per-account, per-role list of recently used sports in the table recent_sport. Each row
 * refers to a shared sport (source 0) or a custom sport (source 1) by sourceId. Rows are created,
 * updated and deleted through DBUtil and mapped back to SportEntity by genEntity. The paged reads
 * join both sport tables and return only rows whose referenced sport still exists, newest _id
 * first.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.code.sport.bean.SportEntity;

import java.util.LinkedList;
import java.util.List;

public class RecentSportDB {

    /**
     * Created once under the class lock in getInstance. It is volatile, so other threads see the
     * fully built object.
     */
    private static volatile RecentSportDB instance;
    private final static String TAG = "RecentSportDB";
    /**
     * _id autoincrements, so a larger _id means a later insert, and the paged queries rely on this
     * for their newest-first order. genEntity reads the columns by position in the order declared
     * here.
     */
    public static final String CREATE_TABLE = "create table if not exists recent_sport (" +
            "_id integer primary key on conflict replace autoincrement" +
            ", accountId bigint" +
            ", roleId bigint" +
            ", sourceId bigint" +
            ", source integer" +
            ")";
    private final DBUtil mDBUtil;

    public static RecentSportDB getInstance(Context context) {
        synchronized (RecentSportDB.class) {
            if (instance == null) {
                instance = new RecentSportDB(context);
            }
        }
        return instance;
    }

    private RecentSportDB(Context context) {
        // Passing the application context keeps the helper from holding a reference to a
        // short-lived Context.
        mDBUtil = DBUtil.getInstance(context.getApplicationContext());
    }

    /**
     * Returns whatever mDBUtil.insert returns for the new row.
     */
    public long create(SportEntity sportEntity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("accountId", sportEntity.getAccountId());
        contentValues.put("roleId", sportEntity.getRoleId());
        contentValues.put("sourceId", sportEntity.getSourceId());
        contentValues.put("source", sportEntity.getSourceType());
        return mDBUtil.insert("recent_sport", contentValues);
    }

    /**
     * Returns the first row matching all four keys, or null if none matches. This query does not
     * lock mDBUtil.
     */
    public SportEntity getEntityBySourceId(long accountId, long roleId, long sourceId, int sourceType) {
        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from recent_sport  where accountId=? and roleId=? and sourceId=? and source = ?",
                new String[]{"" + accountId, "" + roleId, "" + sourceId, "" + sourceType});
        SportEntity entity = null;
        if (cursor.moveToNext()) {
            entity = genEntity(cursor);
        }
        cursor.close();
        return entity;
    }

    /**
     * Finds every account's and role's entry for one sport, for example to update or delete them
     * all. An empty list means no match.
     */
    public List<SportEntity> getEntityBySourceId(long sourceId, int sourceType) {
        List<SportEntity> sportEntityList = new LinkedList<>();
        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from recent_sport  where sourceId=? and source = ?",
                new String[]{"" + sourceId, "" + sourceType});
        while (cursor.moveToNext()) {
            sportEntityList.add(genEntity(cursor));
        }
        cursor.close();
        return sportEntityList;
    }

    private SportEntity genEntity(Cursor cursor) {
        final int i_id = 0,
                i_account_id = 1,
                i_role_id = 2,
                i_source_id = 3,
                i_source = 4;
        // The last SportEntity argument is always null here; only the five stored columns are
        // filled.
        return new SportEntity(cursor.getLong(i_id), cursor.getLong(i_account_id), cursor.getLong(i_role_id), cursor.getLong(i_source_id), cursor.getInt(i_source), null);
    }

    /**
     * Matches on _id alone and overwrites the other four columns. A null entity returns 0 without
     * touching the database.
     */
    public int updateEntity(SportEntity sportEntity) {
        if (sportEntity == null) {
            return 0;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("accountId", sportEntity.getAccountId());
        contentValues.put("roleId", sportEntity.getRoleId());
        contentValues.put("sourceId", sportEntity.getSourceId());
        contentValues.put("source", sportEntity.getSourceType());
        return mDBUtil.update("recent_sport", contentValues, "_id=?", new String[]{"" + sportEntity.get_id()}, true);
    }


    /**
     * tag is a zero-based page number. For example, tag=1 and pageSize=10 skips 10 rows and
     * returns up to 10. Rows whose shared or custom sport has been deleted are left out.
     */
    public List<SportEntity> getEntitiesByPage(long accountId, long roleId, int tag, int pageSize) {
        synchronized (mDBUtil) {
            List<SportEntity> sportEntities = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT recent_sport.* FROM recent_sport LEFT JOIN shared_sport ON recent_sport.source = 0 AND recent_sport.sourceId = shared_sport.id LEFT JOIN custom_sport ON recent_sport.source = 1 " +
                    "AND recent_sport.sourceId = custom_sport.id WHERE ((recent_sport.source = 0 AND shared_sport.id IS NOT NULL) OR (recent_sport.source = 1 AND custom_sport.id IS NOT NULL)) " +
                    "AND recent_sport.accountId=? AND recent_sport.roleId=? order by recent_sport._id desc limit ?,?", new String[]{"" + accountId, "" + roleId, "" + tag * pageSize, "" + pageSize});
            while (cursor.moveToNext()) {
                sportEntities.add(genEntity(cursor));
            }
            cursor.close();
            return sportEntities;
        }
    }

    /**
     * Same filtered, newest-first query as getEntitiesByPage, but it takes the row offset
     * directly. For example, index=5 and per=3 returns the 6th to 8th rows.
     */
    public List<SportEntity> getEntitiesByIndex(long accountId, long roleId, int index, int per) {
        synchronized (mDBUtil) {
            List<SportEntity> sportEntities = new LinkedList<>();
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT recent_sport.* FROM recent_sport LEFT JOIN shared_sport ON recent_sport.source = 0 AND recent_sport.sourceId = shared_sport.id LEFT JOIN custom_sport ON recent_sport.source = 1 " +
                    "AND recent_sport.sourceId = custom_sport.id WHERE ((recent_sport.source = 0 AND shared_sport.id IS NOT NULL) OR (recent_sport.source = 1 AND custom_sport.id IS NOT NULL)) " +
                    "AND recent_sport.accountId=? AND recent_sport.roleId=? order by recent_sport._id desc limit ?,?", new String[]{"" + accountId, "" + roleId, "" + index, "" + per});
            while (cursor.moveToNext()) {
                sportEntities.add(genEntity(cursor));
            }
            cursor.close();
            return sportEntities;
        }
    }

    /**
     * The long argument is matched against _id, so pass the row id, not a sourceId.
     */
    public int deleteEntity(long sportEntity) {
        return mDBUtil.delete("recent_sport", "_id=?", new String[]{"" + sportEntity});
    }

}
