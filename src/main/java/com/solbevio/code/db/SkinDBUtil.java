/*
 * Stores theme skins in the SQLite table cs_skins, one row per skin, role and account, and reads
 * them back as ThemeSkinEntity lists. Writes go through a DBUtil obtained once in the constructor.
 * Each query locks on that DBUtil, runs raw SQL, maps every row by column position and closes the
 * cursor before returning. The free-use columns move a skin through trial states.
 * updateFreeUseStartTime sets a positive start, which getFreeUsingSkinEntity picks up while
 * freeUseEndTime is zero or negative. A positive end from updateFreeUseEndTime leaves the skin
 * visible only to getFreeUsedSkinEntityById among the trial queries.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.ThemeSkinEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * 皮肤数据库操作工具
 */
public class SkinDBUtil {
	
	/**
	 * Shared database helper; the query methods synchronize on this object, so queries that lock
	 * the same object do not overlap.
	 */
	private DBUtil mDBUtil;
	
	private static SkinDBUtil instance;

	// 数据库表及字段结构
	public final static String CREATE_TABLE = "create table if not exists cs_skins" +
			" (id bigint, role_id bigint, account_id bigint, name text, androidSkinPackageUrl text, androidFreeDays integer, coverImageUrl text," +
			" previewImageUrl text, mainColor text, backgroundColor text, createTime date, onlineTime date, freeUseStartTime bigint, freeUseEndTime bigint, " +
			
			// 设置主键ID，用户ID,角色ID作为联合主键
			"primary key(id, account_id, role_id) on conflict ignore)";
			

	private static final String TAG = SkinDBUtil.class.getSimpleName();

	private SkinDBUtil(Context context) {
		mDBUtil = DBUtil.getInstance(context);
	}

	/*
	 * 获取数据操作类实例
	 */
	public static SkinDBUtil getInstance(Context context) {
		// The Context from the first call builds the single instance; contexts passed on later
		// calls are not used.
		if (instance == null) {
			instance = new SkinDBUtil(context);
		}
		return instance;
	}

	/*
	 * 创建皮肤实体
	 */
	public long createEntity(ThemeSkinEntity entity) {
		// All fourteen columns are written, including the key parts id, role_id and account_id.
		// Because the key clause says on conflict ignore, inserting a skin already stored for the
		// same role and account leaves the old row unchanged; refreshing it goes through
		// updateEntity.
		ContentValues values = new ContentValues();
		values.put("id", entity.getId());
		values.put("role_id", entity.getRoleId());
		values.put("account_id", entity.getAccountId());
		values.put("name", entity.getName());
		values.put("androidSkinPackageUrl", entity.getAndroidSkinPackageUrl());
		values.put("androidFreeDays", entity.getAndroidFreeDays());
		values.put("coverImageUrl", entity.getCoverImageUrl());
		values.put("previewImageUrl", entity.getPreviewImageUrl());
		values.put("mainColor", entity.getMainColor());
		values.put("backgroundColor", entity.getBackgroundColor()); 
		values.put("createTime", entity.getCreateTime());
		values.put("onlineTime", entity.getOnlineTime());
		values.put("freeUseStartTime", entity.getFreeUseStartTime());
		values.put("freeUseEndTime", entity.getFreeUseEndTime());

		// 执行创建
		long effectedNum = mDBUtil.insert("cs_skins", values);

		// Returns the value DBUtil.insert reports, unchanged.
		return effectedNum;
	}

	/*
	 * 更新皮肤实体
	 */
	public long updateEntity(ThemeSkinEntity entity) {
		// Only descriptive columns are set. The key columns and the two free-use times keep their
		// stored values; those times change through the two dedicated methods at the end of the
		// class.
		ContentValues values = new ContentValues();
		values.put("name", entity.getName());
		values.put("androidSkinPackageUrl", entity.getAndroidSkinPackageUrl());
		values.put("androidFreeDays", entity.getAndroidFreeDays());
		values.put("coverImageUrl", entity.getCoverImageUrl());
		values.put("previewImageUrl", entity.getPreviewImageUrl());
		values.put("mainColor", entity.getMainColor());
		values.put("backgroundColor", entity.getBackgroundColor()); 
		values.put("createTime", entity.getCreateTime());
		values.put("onlineTime", entity.getOnlineTime());
		
		// Only the skin id is handed to DBUtil.update, not the role or account, so which rows
		// change is decided by that method.
		return mDBUtil.update("cs_skins", entity.getId(), values);
	}
	
	/**
	 * 获取免费试用皮肤
	 *
	 */
	public List<ThemeSkinEntity> getFreeUsingSkinEntity(int roleId, int accountId){
		synchronized (mDBUtil) {
			List<ThemeSkinEntity> skinEntityList = new LinkedList<ThemeSkinEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// A trial counts as running when freeUseStartTime is positive and freeUseEndTime is
			// zero or negative; the newest start comes first. Example: start 1700 with end 0 is
			// returned, while start 1700 with end 1800 is not.
			String sql = "select * from cs_skins"
					+ " where role_id=? and account_id=? and freeUseStartTime > 0 and freeUseEndTime <= 0 order by freeUseStartTime desc";
			// The int ids are bound as strings; SQLite converts them back for comparison because
			// the columns are declared bigint.
			Cursor cursor = db.rawQuery(sql, new String[] { roleId + "", accountId + "" });
			while (cursor.moveToNext()) {
			
				 // Reads by position in the order CREATE_TABLE declares the columns: 0 id, 1
				 // role_id, 2 account_id, 3 name, 4 androidSkinPackageUrl, 5 androidFreeDays, 6
				 // coverImageUrl, 7 previewImageUrl, 8 mainColor, 9 backgroundColor, 10
				 // createTime, 11 onlineTime, 12 freeUseStartTime, 13 freeUseEndTime. Inserting a
				 // column mid-table shifts every index here and in the other queries.
				 ThemeSkinEntity skinEntity = new ThemeSkinEntity(cursor.getLong(0),
						cursor.getLong(1),cursor.getLong(2),cursor.getString(3),
						cursor.getString(4),cursor.getInt(5),cursor.getString(6),
						cursor.getString(7),cursor.getString(8),cursor.getString(9),
						cursor.getString(10),cursor.getString(11),cursor.getLong(12),
						cursor.getLong(13));
				
				skinEntityList.add(skinEntity);
				
			}

			cursor.close();
			
			return skinEntityList;
			
		}
	}
	
	/**
	 * 获取试用过的皮肤
	 *
	 */
	public List<ThemeSkinEntity> getFreeUsedSkinEntityById(int roleId, int accountId, int skinId){
		synchronized (mDBUtil) {
			List<ThemeSkinEntity> skinEntityList = new LinkedList<ThemeSkinEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// Unlike the running-trial query, freeUseEndTime is not checked, so a skin whose trial
			// has ended is returned too. Since id, role_id and account_id form the key, the list
			// holds at most one entry.
			String sql = "select * from cs_skins"
					+ " where role_id=? and account_id=? and freeUseStartTime > 0 and id=? order by freeUseStartTime desc";
			Cursor cursor = db.rawQuery(sql, new String[] { roleId + "", accountId + "", skinId + "" });
			while (cursor.moveToNext()) {
			
				 ThemeSkinEntity skinEntity = new ThemeSkinEntity(cursor.getLong(0),
						cursor.getLong(1),cursor.getLong(2),cursor.getString(3),
						cursor.getString(4),cursor.getInt(5),cursor.getString(6),
						cursor.getString(7),cursor.getString(8),cursor.getString(9),
						cursor.getString(10),cursor.getString(11),cursor.getLong(12),
						cursor.getLong(13));
				
				skinEntityList.add(skinEntity);
				
			}

			cursor.close();
			
			return skinEntityList;
			
		}
	}
	
	/**
	 * 获取某个主题包信息
	 *
	 */
	public List<ThemeSkinEntity> getEntityBySkinPackFileName(int roleId, int accountId, String fileName){
		synchronized (mDBUtil) {
			List<ThemeSkinEntity> skinEntityList = new LinkedList<ThemeSkinEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			
			// 按文件名后缀通配查找
			String sql = "select * from cs_skins"
					+ " where role_id=? and account_id=? and androidSkinPackageUrl like ? order by onlineTime desc";
			// The leading % makes this a suffix match on the package URL. fileName "blue.skin"
			// matches ".../themes/blue.skin" and also ".../darkblue.skin". A % or _ inside
			// fileName acts as a wildcard, and SQLite LIKE ignores ASCII case.
			Cursor cursor = db.rawQuery(sql, new String[] { roleId + "", accountId + "", "%" + fileName });
			while (cursor.moveToNext()) {
			
				 ThemeSkinEntity skinEntity = new ThemeSkinEntity(cursor.getLong(0),
						cursor.getLong(1),cursor.getLong(2),cursor.getString(3),
						cursor.getString(4),cursor.getInt(5),cursor.getString(6),
						cursor.getString(7),cursor.getString(8),cursor.getString(9),
						cursor.getString(10),cursor.getString(11),cursor.getLong(12),
						cursor.getLong(13));
				
				skinEntityList.add(skinEntity);
				
			}

			cursor.close();
			
			return skinEntityList;
			
		}
	}
	
	/**
	 * 获取指定ID的皮肤实体，按照上线时间降序
	 *
	 */
	public List<ThemeSkinEntity> getEntityById(int roleId, int accountId, int skinId){
		synchronized (mDBUtil) {
			List<ThemeSkinEntity> skinEntityList = new LinkedList<ThemeSkinEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// Matches the full primary key, so at most one entity comes back; an empty list means
			// the skin is not stored for this role and account.
			String sql = "select * from cs_skins"
					+ " where role_id=? and account_id=? and id=? order by onlineTime desc";
			Cursor cursor = db.rawQuery(sql, new String[] { roleId + "", accountId + "", skinId + "" });
			while (cursor.moveToNext()) {
			
				 ThemeSkinEntity skinEntity = new ThemeSkinEntity(cursor.getLong(0),
						cursor.getLong(1),cursor.getLong(2),cursor.getString(3),
						cursor.getString(4),cursor.getInt(5),cursor.getString(6),
						cursor.getString(7),cursor.getString(8),cursor.getString(9),
						cursor.getString(10),cursor.getString(11),cursor.getLong(12),
						cursor.getLong(13));
				
				skinEntityList.add(skinEntity);
				
			}

			cursor.close();
			
			return skinEntityList;
			
		}
	}
	
	
	/**
	 * 获取按照上线时间降序的皮肤包列表
	 *
	 */
	public List<ThemeSkinEntity> getEntityOfRole(int roleId, int accountId){
		synchronized (mDBUtil) {
			List<ThemeSkinEntity> skinEntityList = new LinkedList<ThemeSkinEntity>();
			SQLiteDatabase db = mDBUtil.getWritableDatabase();
			// Returns every skin stored for the role and account, newest onlineTime first, or an
			// empty list if there are none.
			String sql = "select * from cs_skins"
					+ " where role_id=? and account_id=? order by onlineTime desc";
			Cursor cursor = db.rawQuery(sql, new String[] { roleId + "", accountId + ""});
			while (cursor.moveToNext()) {
			
				 ThemeSkinEntity skinEntity = new ThemeSkinEntity(cursor.getLong(0),
						cursor.getLong(1),cursor.getLong(2),cursor.getString(3),
						cursor.getString(4),cursor.getInt(5),cursor.getString(6),
						cursor.getString(7),cursor.getString(8),cursor.getString(9),
						cursor.getString(10),cursor.getString(11),cursor.getLong(12),
						cursor.getLong(13));
				
				skinEntityList.add(skinEntity);
				
			}

			cursor.close();
			
			return skinEntityList;
		}
	}
	
	/**
	 * 更新免费使用结束时间 
	 *
	 */
	public void updateFreeUseEndTime(ThemeSkinEntity entity ){
		ContentValues values = new ContentValues();
		values.put("freeUseEndTime", entity.getFreeUseEndTime());
		// Role, account and id together are the primary key, so at most one row changes, and only
		// freeUseEndTime is written. A positive end takes the skin out of getFreeUsingSkinEntity
		// results.
		mDBUtil.update("cs_skins", values, "role_id=? and account_id=? and id=?",  
				new String[] { entity.getRoleId() + "", entity.getAccountId() + "", entity.getId() + ""}, true);
	}
	
	/**
	 * 更新免费使用开始时间 
	 *
	 */
	public void updateFreeUseStartTime(ThemeSkinEntity entity ){
		ContentValues values = new ContentValues();
		values.put("freeUseStartTime", entity.getFreeUseStartTime());
		// Uses the same key match as updateFreeUseEndTime. A positive start makes the skin show up
		// in the trial queries, and in the running-trial one only while its end time is zero or
		// negative.
		mDBUtil.update("cs_skins", values, "role_id=? and account_id=? and id=?",  
				new String[] { entity.getRoleId() + "", entity.getAccountId() + "", entity.getId() + ""}, true);
	}
}
