/*
 * Saves step-count summaries in the SQLite table cs_step and reads them back as StepEntity objects
 * for one role and account. A DBUtil fetched once in the constructor handles inserts and updates.
 * Queries lock on it, run raw SQL, map rows by column position and close the cursor. The key
 * column create_time, passed in as a string, drives the exact lookup, the range query, the
 * latest-record order and the sync-flag update.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.StepEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * 计步数据库操作工具
 */
public class StepDBUtil {

	private DBUtil mDBUtil;

	private static StepDBUtil instance;

	// 数据库表及字段结构
	public final static String CREATE_TABLE = "create table if not exists cs_step" +
			" (id bigint, role_id bigint, account_id bigint, step integer, " +
			"calories float, distance float, duration integer, syncFlag integer, create_time date, " +
			// 设置联合主键
			"primary key(role_id, account_id, create_time) on conflict replace)";

	private static final String TAG = StepDBUtil.class.getSimpleName();

	private StepDBUtil(Context context) {
		mDBUtil = DBUtil.getInstance(context);
	}

	/*
	 * 获取数据操作类实例
	 */
	public static StepDBUtil getInstance(Context context) {
		// The Context from the first call builds the single instance; later contexts are ignored.
		if (instance == null) {
			instance = new StepDBUtil(context);
		}
		return instance;
	}

	/*
	 * 创建计步实体
	 */
	public int createStep(StepEntity stepEntity) {

		// create_time is filled from the entity's timestamp and completes the key. Storing a
		// second summary with the same role, account and timestamp replaces the first.
		ContentValues values = new ContentValues();
		values.put("id", stepEntity.getId());
		values.put("role_id", stepEntity.getRoleId());
		values.put("account_id", stepEntity.getAccountId());
		values.put("step", stepEntity.getStep());
		values.put("calories", stepEntity.getCalories());
		values.put("distance", stepEntity.getDistance());
		values.put("duration", stepEntity.getDuration());
		values.put("syncFlag", stepEntity.getSyncFlag());
		values.put("create_time", stepEntity.getTimeStamp());
		
		// 执行创建
		mDBUtil.insert("cs_step", values);

		// Returns 0 no matter what the insert did.
		return 0;
	}
	
	public List<StepEntity> findEntity( int roleId,
			int accountId, String timeStamp) {
		synchronized (mDBUtil) {

			List<StepEntity> stepEntityList = new LinkedList<StepEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// create_time is the last key column, so this returns at most one entity for a given
			// role, account and timestamp string.
			String sql = "select * from cs_step"
					+ " where role_id=? and account_id=? and create_time =?";
			Cursor cursor = db
					.rawQuery(sql, new String[] { roleId + "", accountId + "", timeStamp });
			while (cursor.moveToNext()) {

				// Reads columns by position: id, role_id, account_id, step, calories, distance,
				// duration, syncFlag, create_time. Changing the table's column order breaks these
				// reads.
				StepEntity stepEntity = new StepEntity(cursor.getLong(0), cursor.getLong(1),
						cursor.getLong(2), cursor.getInt(3),cursor.getFloat(4), cursor.getFloat(5), cursor.getInt(6), 
						cursor.getInt(7) ,cursor.getString(8));

				stepEntityList.add(stepEntity);

			}

			cursor.close();

			return stepEntityList;
		}
	}
	
	/**
	 * 获取某个时间段内的计步实体
	 *
	 */
	public List<StepEntity> getStepEntitiesByTime( int roleId,
			int accountId, String beginTimeStamp, String endTimeStamp) {
		synchronized (mDBUtil) {

			List<StepEntity> stepEntityList = new LinkedList<StepEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// between is inclusive on both ends. The strings are bound unchanged, so both the
			// range and the descending sort follow how SQLite compares them with the stored
			// create_time values.
			String sql = "select * from cs_step"
					+ " where role_id=? and account_id=? and create_time between ? and ? order by create_time desc";
			Cursor cursor = db
					.rawQuery(sql, new String[] { roleId + "", accountId + "", beginTimeStamp, endTimeStamp });
			while (cursor.moveToNext()) {

				StepEntity stepEntity = new StepEntity(cursor.getLong(0), cursor.getLong(1),
						cursor.getLong(2), cursor.getInt(3),cursor.getFloat(4), cursor.getFloat(5), cursor.getInt(6), 
						cursor.getInt(7) ,cursor.getString(8));

				stepEntityList.add(stepEntity);

			}

			cursor.close();

			return stepEntityList;
		}
	}
	
	public void updateSyncFlag(StepEntity stepEntity ){
		
		ContentValues values = new ContentValues();
		values.put("syncFlag", stepEntity.getSyncFlag());
		values.put("id", stepEntity.getId());
		
		// Matching on the full key updates at most one row, setting syncFlag and id.
		mDBUtil.update("cs_step", values, "role_id=? and account_id=? and create_time=?", new String[] { stepEntity.getRoleId() + "", stepEntity.getAccountId() + "", stepEntity.getTimeStamp()}, true);
	}
	
	/**
	 * 获取最新的一条实体
	 *
	 */
	public StepEntity getLatestEntity(int roleId, int accountId) {
		synchronized (mDBUtil) {

			
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// The newest entity is the one with the greatest create_time; null is returned when
			// the role and account have no rows.
			String sql = "select * from cs_step"
					+ " where role_id=? and account_id=? order by create_time desc limit 0,1";
			Cursor cursor = db
					.rawQuery(sql, new String[] { roleId + "", accountId + "" });

			StepEntity latestStepEntity = null;
			if (cursor.moveToNext()) {

				latestStepEntity  =  new StepEntity(cursor.getLong(0), cursor.getLong(1),
						cursor.getLong(2), cursor.getInt(3),cursor.getFloat(4), cursor.getFloat(5), cursor.getInt(6), 
						cursor.getInt(7) ,cursor.getString(8));

			}

			cursor.close();

			return latestStepEntity;
		}
	}

}
