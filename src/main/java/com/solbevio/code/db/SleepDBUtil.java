/*
 * Stores sleep records in the SQLite table cs_sleep_data and reads them back as SleepEntity
 * objects for one role and account. Writes go through a DBUtil obtained once in the constructor.
 * Queries lock on that DBUtil, run raw SQL, build one entity per row by column position and close
 * the cursor. The key is role, account and create_time, with conflicts resolved by replacing the
 * row. Lookups and sync-flag updates match on the start column instead.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.SleepEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * 睡眠数据库操作工具
 */
public class SleepDBUtil {

	private DBUtil mDBUtil;

	private static SleepDBUtil instance;

	// 数据库表及字段结构
	public final static String CREATE_TABLE = "create table if not exists cs_sleep_data" +
			" (id bigint, role_id bigint, account_id bigint, start bigint, duration bigint, syncFlag integer, sleep_quality integer, create_time date, " +
			// 设置联合主键
			"primary key(role_id, account_id, create_time) on conflict replace)";

	private static final String TAG = SleepDBUtil.class.getSimpleName();

	private SleepDBUtil(Context context) {
		mDBUtil = DBUtil.getInstance(context);
	}

	/*
	 * 获取数据操作类实例
	 */
	public static SleepDBUtil getInstance(Context context) {
		// The Context from the first call builds the single instance; later contexts are ignored.
		if (instance == null) {
			instance = new SleepDBUtil(context);
		}
		return instance;
	}

	/*
	 * 创建睡眠实体
	 */
	public int createSleep(SleepEntity entity) {

		// The record's timestamp goes into create_time, a key column. A second record with the
		// same role, account and timestamp replaces the stored row under the table's on conflict
		// replace clause.
		ContentValues values = new ContentValues();
		values.put("id", entity.getId());
		values.put("role_id", entity.getRoleId());
		values.put("account_id", entity.getAccountId());
		values.put("syncFlag", entity.getSyncFlag());
		values.put("create_time", entity.getTimeStamp());
		values.put("start", entity.getStartTime());
		values.put("duration", entity.getDuration());
		values.put("sleep_quality", entity.getSleepQuality());
		
		// 执行创建
		mDBUtil.insert("cs_sleep_data", values);

		// Always returns 0, whatever the insert did.
		return 0;
	}
	
	/**
	 * 获取某个时间段内的睡眠实体
	 *
	 */
	public List<SleepEntity> getSleepEntitiesByTime( int roleId,
			int accountId, long startTimestampSeconds, long endTimestampSeconds) {
		synchronized (mDBUtil) {

			List<SleepEntity> sleepEntityList = new LinkedList<SleepEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// Both bounds are inclusive and compare against start, not create_time, and the newest
			// start comes first. Example: bounds 100 and 200 return records starting at 100, 150
			// or 200, in the order 200, 150, 100.
			String sql = "select * from cs_sleep_data"
					+ " where role_id=? and account_id=? and start >= ? and start <=? order by start desc";
			Cursor cursor = db
					.rawQuery(sql, new String[] { roleId + "", accountId + "", startTimestampSeconds + "", endTimestampSeconds  + "" });
			while (cursor.moveToNext()) {

				// Columns are id, role_id, account_id, start, duration, syncFlag, sleep_quality,
				// create_time. The constructor receives column 6 (sleep_quality) before column 5
				// (syncFlag).
				SleepEntity sportEntity = new SleepEntity(cursor.getLong(0), cursor.getLong(1),
						cursor.getLong(2), cursor.getLong(3),cursor.getLong(4), cursor.getInt(6), cursor.getInt(5), cursor.getString(7));

				sleepEntityList.add(sportEntity);

			}

			cursor.close();

			return sleepEntityList;
		}
	}

	
	/**
	 * 
	 * 获取最新的一笔睡眠记录
	 *
	 */
	public SleepEntity getLatestEntity(int roleId, int accountId) {
		synchronized (mDBUtil) {

			
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// limit 0,1 skips nothing and keeps one row, the record with the latest start. Null is
			// returned when the role and account have none.
			String sql = "select * from cs_sleep_data"
					+ " where role_id=? and account_id=? order by start desc limit 0,1";
			Cursor cursor = db
					.rawQuery(sql, new String[] { roleId + "", accountId + "" });

			SleepEntity latestSleepEntity = null;
			if (cursor.moveToNext()) {

				latestSleepEntity  = new SleepEntity(cursor.getLong(0), cursor.getLong(1),
						cursor.getLong(2), cursor.getLong(3),cursor.getLong(4), cursor.getInt(6), cursor.getInt(5), cursor.getString(7));

			}

			cursor.close();

			return latestSleepEntity;
		}
	}
	
	
	public List<SleepEntity> findEntity( int roleId,
			int accountId, long startTimestampSeconds) {
		synchronized (mDBUtil) {

			List<SleepEntity> sleepEntityList = new LinkedList<SleepEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// Exact match on start. Since start is not part of the key, several rows can share it,
			// and all of them are returned.
			String sql = "select * from cs_sleep_data"
					+ " where role_id=? and account_id=? and start =? order by start desc";
			Cursor cursor = db
					.rawQuery(sql, new String[] { roleId + "", accountId + "", startTimestampSeconds + "" });
			while (cursor.moveToNext()) {

				SleepEntity sleepEntity = new SleepEntity(cursor.getLong(0), cursor.getLong(1),
						cursor.getLong(2), cursor.getLong(3),cursor.getLong(4), cursor.getInt(6), cursor.getInt(5), cursor.getString(7));

				sleepEntityList.add(sleepEntity);

			}

			cursor.close();

			return sleepEntityList;
		}
	}
	
	public void updateSyncFlag(SleepEntity sleepEntity ){
		
		ContentValues values = new ContentValues();
		values.put("id", sleepEntity.getId());
		values.put("syncFlag", sleepEntity.getSyncFlag());
		
		// Writes both id and syncFlag to every row of this role and account whose start equals the
		// entity's start time; with no match nothing changes.
		mDBUtil.update("cs_sleep_data", values, "role_id=? and account_id=? and start=?", new String[] { sleepEntity.getRoleId() + "", sleepEntity.getAccountId() + "", sleepEntity.getStartTime() + "" }, true);
	}

}
