/*
 * Reads and writes logged food records in the food_data table through the shared DBUtil helper,
 * held by a single lazily created instance. Inserts and updates build ContentValues and pass them
 * to DBUtil. Each query locks on mDBUtil, runs raw SQL with bound arguments and turns every row
 * into a FoodEntity through genFoodEntity, which reads columns by position. syncFlag ties the
 * methods together: every read except getEntitiesUnsync leaves out rows flagged 2,
 * getEntitiesUnsync returns every row not flagged 1, and updateEntity stores the server id and
 * sets the flag to 1.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.FoodEntity;

import java.util.LinkedList;
import java.util.List;

public class FoodDBUtil {

	private static final String TAG = "FoodDBUtil";
	/**
	 * Shared database helper. All writes go through it, and every read method holds its lock while
	 * the cursor is open.
	 */
	private DBUtil mDBUtil;

	private static FoodDBUtil instance;

	private FoodDBUtil(Context context) {
		mDBUtil = DBUtil.getInstance(context);
	}

	/**
	 * Creates the instance on the first call only. Later calls return that instance and ignore
	 * their context argument.
	 */
	public static FoodDBUtil getInstance(Context context) {
		if (instance == null) {
			instance = new FoodDBUtil(context);
		}

		return instance;
	}

	/**
	 * This column order fixes the positions genFoodEntity reads (0 is _id, 16 is syncFlag), so a
	 * new column must go at the end, or genFoodEntity must change with it. _id is an integer
	 * primary key, so a row inserted without an _id gets a fresh rowid.
	 */
	public static final String CREATE_TABLE = "create table if not exists food_data"
			+ " (_id integer primary key,"
			+ "id bigint, roleId bigint, accountId bigint, name text, quantity float, unit text, calory integer, carbohydrate float, fat float, protein float, targetValue integer, date date, uploadTime date, ftype text, img text,"
			+ " syncFlag integer, unique(_id) on conflict replace)";

	/**
	 * Writes every column but _id, so SQLite assigns the local row id. Returns 0 whatever
	 * DBUtil.insert does.
	 */
	public int createEntity(FoodEntity entity) {

		ContentValues cv = new ContentValues();
		cv.put("id", entity.getId());
		cv.put("roleId", entity.getRoleId());
		cv.put("accountId", entity.getAccountId());
		cv.put("name", entity.getName());
		cv.put("quantity", entity.getQuantity());
		cv.put("unit", entity.getUnit());
		cv.put("calory", entity.getCalory());
		cv.put("carbohydrate", entity.getCarbohydrate());
		cv.put("fat", entity.getFat());
		cv.put("protein", entity.getProtein());
		cv.put("targetValue", entity.getTargetValue());
		cv.put("date", entity.getDate());
		cv.put("uploadTime", entity.getUploadTime());
		cv.put("ftype", entity.getFtype());
		cv.put("img", entity.getImg());
		cv.put("syncFlag", entity.getSyncFlag());

		mDBUtil.insert("food_data", cv);
		return 0;
	}

	/**
	 * Returns rows for one role and account whose date lies between sTime and eTime, both ends
	 * included, newest date first, leaving out rows flagged 2. The bounds are bound as strings, so
	 * they must use the same format as the stored date values for the range to hold.
	 */
	public List<FoodEntity> getEntitiesByTime(long roleId, long accountId, String sTime, String eTime) {

		// Locking on the shared helper keeps this read from interleaving with other reads that
		// lock the same object. The cursor is closed before the lock is released.
		synchronized (mDBUtil) {
			List<FoodEntity> _list = new LinkedList<FoodEntity>();
			Cursor cursor = mDBUtil
					.getWritableDatabase()
					.rawQuery(
							"select * from food_data where syncFlag != 2 and roleId=? and accountId=? and date between ? and ? order by date desc",
							new String[] { "" + roleId, "" + accountId, sTime , eTime});

			while (cursor.moveToNext()) {
				_list.add(genFoodEntity(cursor));
			}

			cursor.close();

			return _list;
		}
	}

	/**
	 * Like getEntitiesByTime, limited to one meal type (ftype).
	 */
	public List<FoodEntity> getEntitiesByTimeAndType(long roleId, long accountId, String sTime, String eTime, String ftype) {
		synchronized (mDBUtil) {
			List<FoodEntity> _list = new LinkedList<FoodEntity>();
			Cursor cursor = mDBUtil.getWritableDatabase().rawQuery(
					"select * from food_data where syncFlag != 2 and roleId=? and accountId=? and date between ? and ? and ftype=? order by date desc",
					new String[] { "" + roleId, "" + accountId, sTime, eTime, ftype });
			while (cursor.moveToNext()) {
				_list.add(genFoodEntity(cursor));
			}
			cursor.close();
			return _list;
		}
	}

	/**
	 * Like getEntitiesByTime, in the order the foods were recorded (uploadTime ascending).
	 */
	public List<FoodEntity> getEntitiesByTimeOrderByUploadTime(long roleId, long accountId, String sTime, String eTime) {
		synchronized (mDBUtil) {
			List<FoodEntity> _list = new LinkedList<FoodEntity>();
			Cursor cursor = mDBUtil.getWritableDatabase().rawQuery(
					"select * from food_data where syncFlag != 2 and roleId=? and accountId=? and date between ? and ? order by uploadTime asc",
					new String[] { "" + roleId, "" + accountId, sTime, eTime });
			while (cursor.moveToNext()) {
				_list.add(genFoodEntity(cursor));
			}
			cursor.close();
			return _list;
		}
	}

	/**
	 * Returns all live rows of one account across every role, newest date first.
	 */
	public List<FoodEntity> getEntitiesByAccount(long accountID) {
		synchronized (mDBUtil) {
			List<FoodEntity> _list = new LinkedList<FoodEntity>();
			Cursor cursor = mDBUtil
					.getWritableDatabase()
					.rawQuery(
							"select * from food_data where syncFlag != 2 and accountId=? order by date desc",
							new String[] { "" + accountID });

			while (cursor.moveToNext()) {
				_list.add(genFoodEntity(cursor));
			}

			cursor.close();

			return _list;
		}
		
	}

	/**
	 * Runs the same query as getEntitiesByAccount cut to one row, so the list holds the row with
	 * the latest date or is empty.
	 */
	public List<FoodEntity> getLastEntitiesByAccount(long accountID) {
		synchronized (mDBUtil) {
			List<FoodEntity> _list = new LinkedList<FoodEntity>();
			Cursor cursor = mDBUtil
					.getWritableDatabase()
					.rawQuery(
							"select * from food_data where syncFlag != 2 and accountId=? order by date desc limit 1",
							new String[] { "" + accountID });

			while (cursor.moveToNext()) {
				_list.add(genFoodEntity(cursor));
			}

			cursor.close();

			return _list;
		}
		
	}

	
	/**
	 * Reads each value by position in CREATE_TABLE order and passes them to the FoodEntity
	 * constructor in that same order. select * must therefore return columns in table order.
	 */
	private FoodEntity genFoodEntity(Cursor cursor){
		return new FoodEntity(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getLong(3),
        		cursor.getString(4), cursor.getFloat(5), cursor.getString(6), cursor.getInt(7), 
        		cursor.getFloat(8), cursor.getFloat(9),cursor.getFloat(10), cursor.getInt(11), 
        		cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getInt(16));
	}

	/**
	 * Returns every live row of one role and account, oldest date first, with one list entry per
	 * row.
	 */
	public List<FoodEntity> getEntitiesGroupByDate(long roleId, long accountId) {

		synchronized (mDBUtil) {
			List<FoodEntity> _list = new LinkedList<FoodEntity>();
			Cursor cursor = mDBUtil
					.getWritableDatabase()
					.rawQuery(
							"select * from food_data where syncFlag != 2 and roleId=? and accountId=? order by date asc",
							new String[] { "" + roleId, "" + accountId });

			while (cursor.moveToNext()) {
				_list.add(genFoodEntity(cursor));
			}

			cursor.close();

			return _list;
		}
	}

	/**
	 * Finds rows by role, account, date and uploadTime rather than by _id, stores the entity's id
	 * in each and sets syncFlag to 1. Every row sharing those four values is changed.
	 */
	public void updateEntity(FoodEntity entity) {

		ContentValues cv = new ContentValues();
		cv.put("id", entity.getId());
		cv.put("syncFlag", 1);

		mDBUtil.update("food_data", cv, "roleId=? and accountId=? and date=? and uploadTime=?", new String[] {
				"" + entity.getRoleId(), "" + entity.getAccountId(), entity.getDate(), entity.getUploadTime()
		}, true);
	}

	/**
	 * Copies only the entity's syncFlag onto the row with its _id.
	 */
	public void updateSyncFlag(FoodEntity entity){
		ContentValues cv = new ContentValues();
		cv.put("syncFlag", entity.getSyncFlag());
		mDBUtil.update("food_data", cv, "_id=?",
				new String[] { "" + entity.get_id() }, true);

	}
	
	/**
	 * Overwrites every editable column from the entity; id, roleId and accountId are not written.
	 * The extra roleId and accountId terms leave a row untouched when its _id belongs to another
	 * role or account.
	 */
	public void updateEntity2(FoodEntity entity) {

		ContentValues cv = new ContentValues();
		cv.put("name", entity.getName());
		cv.put("quantity", entity.getQuantity());
		cv.put("unit", entity.getUnit());
		cv.put("calory", entity.getCalory());
		cv.put("carbohydrate", entity.getCarbohydrate());
		cv.put("fat", entity.getFat());
		cv.put("protein", entity.getProtein());
		cv.put("targetValue", entity.getTargetValue());
		cv.put("date", entity.getDate());
		cv.put("uploadTime", entity.getUploadTime());
		cv.put("ftype", entity.getFtype());
		cv.put("img", entity.getImg());
		cv.put("syncFlag", entity.getSyncFlag());

		mDBUtil.update("food_data", cv, "_id=? and roleId=? and accountId=?",
				new String[] { "" + entity.get_id(), "" + entity.getRoleId(), "" + entity.getAccountId() }, true);
	}
	
	/**
	 * Changes only targetValue and syncFlag, and matches rows the same way as updateEntity2.
	 */
	public void updateEntityTarget(FoodEntity entity) {

		ContentValues cv = new ContentValues();
		cv.put("targetValue", entity.getTargetValue());
		cv.put("syncFlag", entity.getSyncFlag());

		mDBUtil.update("food_data", cv, "_id=? and roleId=? and accountId=?",
				new String[] { "" + entity.get_id(), "" + entity.getRoleId(), "" + entity.getAccountId() }, true);
	}

	/**
	 * Removes the row itself instead of flagging it, and returns DBUtil.delete's result.
	 */
	public int deleteEntity(FoodEntity entity) {

		return mDBUtil.delete("food_data", "_id=?",
				new String[] { "" + entity.get_id() });
	}

	/**
	 * Returns rows whose syncFlag is anything but 1, oldest date first, across all roles and
	 * accounts. Unlike the other reads, this includes rows flagged 2. The query has no
	 * placeholders, so no arguments are passed.
	 */
	public List<FoodEntity> getEntitiesUnsync() {

		synchronized (mDBUtil) {
			List<FoodEntity> _list = new LinkedList<FoodEntity>();
			Cursor cursor = mDBUtil.getWritableDatabase().rawQuery(
					"select * from food_data where syncFlag != 1 order by date asc", null);

			while (cursor.moveToNext()) {
				_list.add(genFoodEntity(cursor));
			}

			cursor.close();

			return _list;
		}
	}

}
