/*
 * Stores and reads body measurement records in the body_measure_data SQLite table through one
 * shared DBUtil. A single lazily created instance wraps DBUtil. createEntity copies every entity
 * field into a row, and each query method runs raw SQL while holding the DBUtil lock, turning rows
 * into BodyMeasureEntity objects with genEntity, which reads columns by position. The column order
 * in CREATE_TABLE, the values written in createEntity and the argument order in genEntity must
 * stay in step. Rows are keyed by the id, accountId and roleId triple, so writing an existing
 * triple replaces the old row.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.BodyMeasureEntity;

import java.util.LinkedList;
import java.util.List;

public class BodyMeasureDBUtil {
	private static final String TAG = "BodyMeasureDBUtil";
	private DBUtil mDBUtil;
	private static BodyMeasureDBUtil instance;
	
	/**
	 * The unique clause with on conflict replace makes a second insert for the same id, accountId
	 * and roleId delete the earlier row and store the new one. _id is column 0 and the 40 data
	 * columns follow at indexes 1 to 40, the positions genEntity depends on, so a new column has
	 * to be appended here and read in the matching slot of genEntity.
	 */
	public static final String CREATE_TABLE = "create table if not exists body_measure_data (_id integer primary key,"
			+ "id bigint, "
			+ "accountId bigint, "
			+ "roleId bigint, "
			+ "weight float, "
			+ "bmi float, "
			+ "axunge float, "
			+ "bone float, "
			+ "muscle float, "
			+ "water float, "
			+ "metabolism integer, "
			+ "bodyAge integer, "
			+ "viscera integer, "
			+ "weightTime date, "
			+ "phone text, "
			+ "uploadTime date, "
			+ "scaleweight text, "
			+ "scaleproperty integer, "
			+ "productid text, "
			+ "r1 integer, "
			+ "score integer, "
			+ "bw float, "
			+ "age integer, "
			+ "sex integer, "
			+"height integer, "
			+"rn8 text, "
			+"mid text, "
			+ "venueId text, "
			+ "deviceCode text, "
			+ "proteinRate float, "
			+ "skeletalMuscle float, "
			+ "heartRate integer, "
			+ "wl float, "
			+ "hl float, "
			+ "whr float, "
			+ "wc float, "
			+ "mc float, "
			+ "fc float, "
            + "bt integer, "
			+ "other text, "
			+ "source text, "
			+ "unique(id, accountId, roleId) on conflict replace)";
	
	private BodyMeasureDBUtil(Context context){
		mDBUtil = DBUtil.getInstance(context);
	}
	
	/**
	 * The first call builds the instance from its context; later calls return that same instance
	 * and ignore the context passed in.
	 */
	public static BodyMeasureDBUtil getInstance(Context context){
		if(instance == null){
			instance = new BodyMeasureDBUtil(context);
		}
		return instance; 
	}
	
	/**
	 * Returns 0 whatever the insert does, so callers learn neither the new row key nor a failure
	 * from the result.
	 */
	public int createEntity(BodyMeasureEntity entity){
		ContentValues values = new ContentValues();
		values.put("id", entity.getId());
		values.put("roleId", entity.getRoleId());
		values.put("accountId", entity.getAccountId());
		values.put("weight", entity.getWeight());
		values.put("bmi", entity.getBmi());
		values.put("axunge", entity.getAxunge());
		values.put("bone", entity.getBone());
		values.put("muscle", entity.getMuscle());
		values.put("water", entity.getWater());
		values.put("metabolism", entity.getMetabolism());
		values.put("bodyAge", entity.getBody_Age());
		values.put("viscera", entity.getViscera());
		values.put("weightTime", entity.getWeightTime());
		values.put("phone", entity.getPhone());
		values.put("uploadTime", entity.getUploadTime());
		values.put("scaleweight", entity.getScaleweight());
		values.put("scaleproperty", entity.getScaleproperty());
		values.put("productid", entity.getProductid());
		values.put("r1", entity.getR1());
		values.put("score", entity.getScore());
		values.put("bw", entity.getBw());
		values.put("age", entity.getAge());
		values.put("sex", entity.getSex());
		values.put("height", entity.getHeight());
		values.put("rn8", entity.getRn8());
		values.put("mid", entity.getMid());
		values.put("venueId", entity.getVenueId());
		values.put("deviceCode", entity.getDeviceCode());
		values.put("proteinRate", entity.getProteinRate());
		values.put("skeletalMuscle", entity.getSkeletalMuscle());
		values.put("heartRate", entity.getHeartRate());
		values.put("wl", entity.getWl());
		values.put("hl", entity.getHl());
		values.put("whr", entity.getWhr());
		values.put("wc", entity.getWc());
		values.put("mc", entity.getMc());
		values.put("fc", entity.getFc());
		values.put("bt", entity.getBt());
		values.put("other", entity.getOther());
		values.put("source", entity.getSource());
		mDBUtil.insert("body_measure_data", values);
		return 0;
	}
	
	/**
	 * Returns rows for one role and account whose weightTime lies between sdate and edate, both
	 * bounds included, newest first, or an empty list when nothing matches.
	 */
	public List<BodyMeasureEntity> getEntitiesByTime(int role_id, int account_id, String sdate, String edate){
		// Locking on the shared DBUtil keeps this read from interleaving with any other code that
		// locks on the same object.
		synchronized (mDBUtil) {
			List<BodyMeasureEntity> entities = new LinkedList<BodyMeasureEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			Cursor c = db.rawQuery("select * from body_measure_data where roleId=? and accountId=? and weightTime between ? and ? order by weightTime desc", new String[]{role_id+"", account_id+"", sdate, edate});
			while(c.moveToNext()){
				entities.add(genEntity(c));
			}
			c.close();
			return entities;
		}
	}

	/**
	 * _id is the integer primary key, so the list holds at most one row.
	 */
	public List<BodyMeasureEntity> getEntitiesByKeyId(long key_id){
		synchronized (mDBUtil) {
			List<BodyMeasureEntity> entities = new LinkedList<BodyMeasureEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			Cursor c = db.rawQuery("select * from body_measure_data where _id=? order by weightTime desc", new String[]{key_id+""});
			while(c.moveToNext()){
				entities.add(genEntity(c));
			}
			c.close();
			return entities;
		}
	}
	
	public List<BodyMeasureEntity> getEntitiesById(long id, long account_id, long role_id){
		synchronized (mDBUtil) {
			List<BodyMeasureEntity> entities = new LinkedList<BodyMeasureEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// Binds id, then role, then account to match the placeholder order, which differs from
			// the parameter order.
			Cursor c = db.rawQuery("select * from body_measure_data where id=? and roleId=? and accountId=? order by weightTime desc", new String[]{id+"", role_id+"", account_id+""});
			while(c.moveToNext()){
				entities.add(genEntity(c));
			}
			c.close();
			return entities;
		}
	}

	/**
	 * Reads by column index, so it only works with select * over this table's column order: index
	 * 0 is _id, 1 to 3 are id, accountId and roleId, and 40 is source.
	 */
	private BodyMeasureEntity genEntity(Cursor c){
		return new BodyMeasureEntity(c.getLong(0), c.getLong(1), c.getLong(2), c.getLong(3), c.getFloat(4), c.getFloat(5), c.getFloat(6), c.getFloat(7), c.getFloat(8), 
				c.getFloat(9), c.getInt(10), c.getInt(11),c.getInt(12), c.getString(13), c.getString(14), c.getString(15), c.getString(16), c.getInt(17), c.getString(18), c.getInt(19), 
				c.getInt(20), c.getFloat(21), c.getInt(22), c.getInt(23), c.getInt(24), c.getString(25), c.getString(26), c.getString(27), c.getString(28), c.getFloat(29), c.getFloat(30), c.getInt(31),
				c.getFloat(32), c.getFloat(33), c.getFloat(34), c.getFloat(35), c.getFloat(36), c.getFloat(37), c.getInt(38), c.getString(39),c.getString(40));
	}

	public List<BodyMeasureEntity> getEntitiesByPage(int role_id, int account_id, int pagesize, int page){
		synchronized (mDBUtil) {
			List<BodyMeasureEntity> entities = new LinkedList<BodyMeasureEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			String sql = "select * from body_measure_data where roleId=? and accountId=? order by weightTime desc limit ? offset ?";
			// The offset is page times pagesize, so pages count from 0: with pagesize 20 and page
			// 2 the query skips 40 rows and returns rows 41 to 60.
			Cursor c = db.rawQuery(sql, new String[]{role_id+"", account_id+"", pagesize+"", (page*pagesize)+""});
			while(c.moveToNext()){
				entities.add(genEntity(c));
			}
			c.close();
			return entities;
		}
	}
	
	/**
	 * Runs without the DBUtil lock the reads take and removes every row for the pair, binding
	 * role_id first to match the clause.
	 */
	public void clearEntities(int account_id, int role_id){
		mDBUtil.delete("body_measure_data", "roleId=? and accountId=?", new String[]{role_id+"", account_id+""});
	}

	/**
	 * Ordering by id descending with limit 1 yields the record with the largest id for this role
	 * and account, or an empty list if there is none.
	 */
	public List<BodyMeasureEntity> getMaxIdEntities(int account_id, int role_id){
		synchronized (mDBUtil) {
			List<BodyMeasureEntity> entities = new LinkedList<BodyMeasureEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			String sql = "select * from body_measure_data where roleId=? and accountId=? order by id desc limit 1 offset 0";
			Cursor c = db.rawQuery(sql, new String[]{role_id+"", account_id+""});
			while(c.moveToNext()){
				entities.add(genEntity(c));
			}
			c.close();
			return entities;
		}
	}
}
