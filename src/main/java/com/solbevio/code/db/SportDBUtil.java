/*
 * Keeps workout records in the SQLite table cs_sport_data and returns them as SportEntity objects
 * for one role and account. Inserts and updates go through a DBUtil fetched once in the
 * constructor. Each query locks on it, runs raw SQL, maps each row to an entity by column position
 * and closes the cursor. Rows are keyed by role, account and create_time, with conflicts replaced.
 * The time-range query, latest record, exact lookup and sync-flag update all use start_timestamp
 * instead.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.SportEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * 运动数据库操作工具
 */
public class SportDBUtil {

	private DBUtil mDBUtil;

	private static SportDBUtil instance;

	// 数据库表及字段结构
	public final static String CREATE_TABLE = "create table if not exists cs_sport_data" +
			" (id bigint, role_id bigint, account_id bigint, sport_type integer, start_timestamp bigint, " +
			"duration_seconds bigint, calories float, steps bigint, syncFlag integer, heart_rate integer, create_time date, " +
			// 设置联合主键
			"primary key(role_id, account_id, create_time) on conflict replace)";

	private static final String TAG = SportDBUtil.class.getSimpleName();

	private SportDBUtil(Context context) {
		mDBUtil = DBUtil.getInstance(context);
	}

	/*
	 * 获取数据操作类实例
	 */
	public static SportDBUtil getInstance(Context context) {
		// The Context from the first call builds the single instance; later contexts are not used.
		if (instance == null) {
			instance = new SportDBUtil(context);
		}
		return instance;
	}

	/*
	 * 创建运动实体
	 */
	public int createSport(SportEntity sportEntity) {

		// ContentValues is keyed by column name, so the order of puts (heart_rate before syncFlag
		// here) does not matter. A record with an existing role, account and create_time replaces
		// the stored row.
		ContentValues values = new ContentValues();
		values.put("id", sportEntity.getId());
		values.put("role_id", sportEntity.getRoleId());
		values.put("account_id", sportEntity.getAccountId());
		values.put("sport_type", sportEntity.getSportType());
		values.put("start_timestamp", sportEntity.getStartTime());
		values.put("duration_seconds", sportEntity.getDuration());
		values.put("calories", sportEntity.getCalories());
		values.put("steps", sportEntity.getSteps());
		values.put("heart_rate", sportEntity.getHeartRate());
		values.put("syncFlag", sportEntity.getSyncFlag());
		values.put("create_time", sportEntity.getTimeStamp());
		
		// 执行创建
		mDBUtil.insert("cs_sport_data", values);

		// Returns 0 regardless of the insert outcome.
		return 0;
	}
	
	/**
	 * 获取某个时间段内的运动实体
	 *
	 */
	public List<SportEntity> getSportEntitiesByTime( int roleId,
			int accountId, long startTimestampSeconds, long endTimestampSeconds) {
		synchronized (mDBUtil) {

			List<SportEntity> sportEntityList = new LinkedList<SportEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// Inclusive range on start_timestamp, latest first. If the start bound is greater than
			// the end bound, no row matches and the list is empty.
			String sql = "select * from cs_sport_data"
					+ " where role_id=? and account_id=? and start_timestamp >=? and start_timestamp <=? order by start_timestamp desc";
			Cursor cursor = db
					.rawQuery(sql, new String[] { roleId + "", accountId + "", startTimestampSeconds + "", endTimestampSeconds  + "" });
			while (cursor.moveToNext()) {

				// Reads columns 0 to 10 in declared order: id, role_id, account_id, sport_type,
				// start_timestamp, duration_seconds, calories, steps, syncFlag, heart_rate,
				// create_time. A new column placed earlier in the table shifts these indices.
				SportEntity sportEntity = new SportEntity(cursor.getLong(0), cursor.getLong(1),
						cursor.getLong(2), cursor.getInt(3),cursor.getLong(4), cursor.getLong(5), cursor.getFloat(6), cursor.getLong(7), 
						cursor.getInt(8), cursor.getInt(9), cursor.getString(10));

				sportEntityList.add(sportEntity);

			}

			cursor.close();

			return sportEntityList;
		}
	}

	
	/**
	 * 
	 * 获取最新的一笔运动记录
	 *
	 */
	public SportEntity getLatestEntity(int roleId, int accountId) {
		synchronized (mDBUtil) {

			
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// Ordered by start_timestamp rather than create_time, so the latest record is the
			// workout that began last. Null is returned when there are none.
			String sql = "select * from cs_sport_data"
					+ " where role_id=? and account_id=? order by start_timestamp desc limit 0,1";
			Cursor cursor = db
					.rawQuery(sql, new String[] { roleId + "", accountId + "" });

			SportEntity latestSportEntity = null;
			if (cursor.moveToNext()) {

				latestSportEntity  = new SportEntity(cursor.getLong(0), cursor.getLong(1),
						cursor.getLong(2), cursor.getInt(3),cursor.getLong(4), cursor.getLong(5), cursor.getFloat(6), cursor.getLong(7), 
						cursor.getInt(8), cursor.getInt(9), cursor.getString(10));

			}

			cursor.close();

			return latestSportEntity;
		}
	}
	
	public List<SportEntity> findEntity( int roleId,
			int accountId, long startTimestampSeconds) {
		synchronized (mDBUtil) {

			List<SportEntity> sportEntityList = new LinkedList<SportEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// start_timestamp is not in the key, so every record with this exact start is
			// returned.
			String sql = "select * from cs_sport_data"
					+ " where role_id=? and account_id=? and start_timestamp =? order by start_timestamp desc";
			Cursor cursor = db
					.rawQuery(sql, new String[] { roleId + "", accountId + "", startTimestampSeconds + "" });
			while (cursor.moveToNext()) {

				SportEntity sportEntity = new SportEntity(cursor.getLong(0), cursor.getLong(1),
						cursor.getLong(2), cursor.getInt(3),cursor.getLong(4), cursor.getLong(5), cursor.getFloat(6), cursor.getLong(7), 
						cursor.getInt(8), cursor.getInt(9), cursor.getString(10));

				sportEntityList.add(sportEntity);

			}

			cursor.close();

			return sportEntityList;
		}
	}
	
	public void updateSyncFlag(SportEntity sportEntity ){
		
		ContentValues values = new ContentValues();
		values.put("id", sportEntity.getId());
		values.put("syncFlag", sportEntity.getSyncFlag());
		
		// Sets id and syncFlag on all rows of the role and account whose start_timestamp matches;
		// with no match nothing changes.
		mDBUtil.update("cs_sport_data", values, "role_id=? and account_id=? and start_timestamp=?", new String[] { sportEntity.getRoleId() + "", sportEntity.getAccountId() + "", sportEntity.getStartTime() + "" }, true);
	}

}
