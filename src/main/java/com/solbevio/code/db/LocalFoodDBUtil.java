/*
 * Keeps a per-account list of user-defined foods in local_food_data, each with macronutrients,
 * sixteen further nutrient values and a fraction, through the shared DBUtil helper of a single
 * lazily created instance. Writes build ContentValues, and putNutrients adds the nutrient columns
 * for both the insert and the full update. Reads lock on mDBUtil and map rows by position through
 * genFoodEntity. Reads hide rows flagged 2, getEntitiesUnsync returns every row not flagged 1, and
 * updateEntity stores the server id and sets the flag to 1. getEntitiesFiltered builds the paged,
 * unit-filtered query behind getEntitiesByPage and getEntityByIndex.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.LocalFoodEntity;

import java.util.LinkedList;
import java.util.List;

public class LocalFoodDBUtil {

	private static final String TAG = "FoodDBUtil";
	/**
	 * Shared database helper. Every read method holds its lock while the cursor is open.
	 */
	private DBUtil mDBUtil;

	private static LocalFoodDBUtil instance;

	private LocalFoodDBUtil(Context context) {
		mDBUtil = DBUtil.getInstance(context);
	}

	/**
	 * Creates the instance on the first call only. Later calls return it and ignore their context
	 * argument.
	 */
	public static LocalFoodDBUtil getInstance(Context context) {
		if (instance == null) {
			instance = new LocalFoodDBUtil(context);
		}

		return instance;
	}

	/**
	 * Positions 0 to 13 come from these columns in this order. genFoodEntity also reads positions
	 * 14 to 30, which must be the nutrient columns in putNutrients order followed by fraction.
	 */
	public static final String CREATE_TABLE = "create table if not exists local_food_data"
			+ " (_id integer primary key,"
			+ "id bigint, accountId bigint, name text, quantity float, unit text, calory integer, carbohydrate float, fat float, protein float, imageUrl text,"
			+ " syncFlag integer, createTime date, updateTime date, unique(_id) on conflict replace)";

	/**
	 * Leaves out _id so SQLite assigns it. Returns 0 regardless of the insert outcome.
	 */
	public int createEntity(LocalFoodEntity entity) {

		ContentValues cv = new ContentValues();
		cv.put("id", entity.getId());
		cv.put("accountId", entity.getAccountId());
		cv.put("name", entity.getName());
		cv.put("quantity", entity.getQuantity());
		cv.put("unit", entity.getUnit());
		cv.put("calory", entity.getCalory());
		cv.put("carbohydrate", entity.getCarbohydrate());
		cv.put("fat", entity.getFat());
		cv.put("protein", entity.getProtein());
		cv.put("imageUrl", entity.getImageUrl());
		cv.put("createTime", entity.getCreateTime());
		cv.put("updateTime", entity.getUpdateTime());
		cv.put("syncFlag", entity.getSyncFlag());
		putNutrients(cv, entity);

		mDBUtil.insert("local_food_data", cv);
		return 0;
	}

	/**
	 * The micronutrients (the v25 columns) and the quantity's fraction.
	 */
	private static void putNutrients(ContentValues cv, LocalFoodEntity entity) {
		cv.put("dietaryFiber", entity.getDietaryFiber());
		cv.put("addedSugar", entity.getAddedSugar());
		cv.put("sugarAlcohol", entity.getSugarAlcohol());
		cv.put("saturatedFat", entity.getSaturatedFat());
		cv.put("transFat", entity.getTransFat());
		cv.put("polyunsaturatedFat", entity.getPolyunsaturatedFat());
		cv.put("monounsaturatedFat", entity.getMonounsaturatedFat());
		cv.put("cholesterol", entity.getCholesterol());
		cv.put("sodium", entity.getSodium());
		cv.put("potassium", entity.getPotassium());
		cv.put("iron", entity.getIron());
		cv.put("calcium", entity.getCalcium());
		cv.put("vitaminA", entity.getVitaminA());
		cv.put("vitaminC", entity.getVitaminC());
		cv.put("vitaminD", entity.getVitaminD());
		cv.put("niacin", entity.getNiacin());
		// fraction is read back as a string at position 30, after the sixteen float columns.
		cv.put("fraction", entity.getFraction());
	}
	
	/**
	 * Reads by position: 0 _id to 11 syncFlag, 12 createTime, 13 updateTime, then sixteen floats
	 * at 14 to 29 and fraction as a string at 30. syncFlag (11) is passed after the two times, and
	 * calory is read as a long.
	 */
	private LocalFoodEntity genFoodEntity(Cursor cursor){
		return new LocalFoodEntity(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3),
				cursor.getFloat(4), cursor.getString(5), cursor.getLong(6), cursor.getFloat(7), 
				cursor.getFloat(8), cursor.getFloat(9), cursor.getString(10),cursor.getString(12),
				cursor.getString(13), cursor.getInt(11), cursor.getFloat(14), cursor.getFloat(15), cursor.getFloat(16),
				cursor.getFloat(17), cursor.getFloat(18), cursor.getFloat(19), cursor.getFloat(20), cursor.getFloat(21),
				cursor.getFloat(22), cursor.getFloat(23), cursor.getFloat(24), cursor.getFloat(25), cursor.getFloat(26),
				cursor.getFloat(27), cursor.getFloat(28), cursor.getFloat(29), cursor.getString(30));
	}

	/**
	 * Returns all live foods of one account, most recently updated first.
	 */
	public List<LocalFoodEntity> getEntities(long accountId) {

		synchronized (mDBUtil) {
			List<LocalFoodEntity> _list = new LinkedList<LocalFoodEntity>();
			Cursor cursor = mDBUtil
					.getWritableDatabase()
					.rawQuery(
							"select * from local_food_data where syncFlag != 2 and accountId=? order by updateTime desc",
							new String[] { "" + accountId });

			while (cursor.moveToNext()) {
				_list.add(genFoodEntity(cursor));
			}

			cursor.close();

			return _list;
		}
	}
	
	

	/**
	 * One page (page index, pageSize rows) of getEntities, leaving out foods whose unit is in
	 * unitFilters.
	 */
	public List<LocalFoodEntity> getEntitiesByPage(long accountId, int page, int pageSize, String[] unitFilters) {
		// Multiplying as a long keeps the offset from overflowing an int. For example, page 2 with
		// pageSize 20 gives offset 40, which returns rows 41 to 60 of the filtered order.
		return getEntitiesFiltered(accountId, (long) page * pageSize, pageSize, unitFilters);
	}

	/**
	 * The entry at position index of the same filtered order, as a list of at most one.
	 */
	public List<LocalFoodEntity> getEntityByIndex(long accountId, int index, String[] unitFilters) {
		// index is a zero-based offset. An index past the end yields an empty list.
		return getEntitiesFiltered(accountId, index, 1, unitFilters);
	}

	/**
	 * Builds one placeholder per unit filter, so each value is bound and none is written into the
	 * SQL. With filters {"g", "ml"}, limit 20 and offset 40, the query ends "and unit not in (?,?)
	 * order by updateTime desc limit ? offset ?" with args [accountId, "g", "ml", "20", "40"]. The
	 * args must be added in the same order as the placeholders.
	 */
	private List<LocalFoodEntity> getEntitiesFiltered(long accountId, long offset, int limit, String[] unitFilters) {
		List<String> args = new LinkedList<String>();
		args.add("" + accountId);
		StringBuilder sql = new StringBuilder("select * from local_food_data where syncFlag != 2 and accountId=?");
		// Null or empty filters add no clause. When filters are given, rows whose unit is NULL are
		// also left out, because NULL NOT IN a list is never true.
		if (unitFilters != null && unitFilters.length > 0) {
			sql.append(" and unit not in (");
			for (int i = 0; i < unitFilters.length; i++) {
				sql.append(i == 0 ? "?" : ",?");
				args.add(unitFilters[i]);
			}
			sql.append(")");
		}
		sql.append(" order by updateTime desc limit ? offset ?");
		args.add("" + limit);
		args.add("" + offset);
		// The SQL is built outside the lock; only the query and the cursor walk hold it.
		synchronized (mDBUtil) {
			List<LocalFoodEntity> _list = new LinkedList<LocalFoodEntity>();
			Cursor cursor = mDBUtil.getWritableDatabase().rawQuery(sql.toString(), args.toArray(new String[0]));
			while (cursor.moveToNext()) {
				_list.add(genFoodEntity(cursor));
			}
			cursor.close();
			return _list;
		}
	}

	/**
	 * By local row id (_id); null when absent.
	 */
	public LocalFoodEntity getEntityByLocalId(long _id) {
		return getOneEntity("select * from local_food_data where _id=?", "" + _id);
	}

	/**
	 * By server food id; null when absent or deleted.
	 */
	public LocalFoodEntity getEntityByFoodId(long id) {
		return getOneEntity("select * from local_food_data where syncFlag != 2 and id=? order by updateTime desc", "" + id);
	}

	/**
	 * moveToFirst takes only the first row, so getEntityByFoodId yields the most recently updated
	 * match. The cursor is closed before returning.
	 */
	private LocalFoodEntity getOneEntity(String sql, String arg) {
		synchronized (mDBUtil) {
			Cursor cursor = mDBUtil.getWritableDatabase().rawQuery(sql, new String[] { arg });
			LocalFoodEntity entity = null;
			if (cursor.moveToFirst()) {
				entity = genFoodEntity(cursor);
			}
			cursor.close();
			return entity;
		}
	}

	/**
	 * When several live rows share the name, the loop overwrites entity for each row and returns
	 * the last one read. The result is null when no live row matches.
	 */
	public LocalFoodEntity getEntityByName(String name, long accountId) {

		synchronized (mDBUtil) {

			Cursor cursor = mDBUtil
					.getWritableDatabase()
					.rawQuery(
							"select * from local_food_data where syncFlag != 2 and accountId=? and name=? order by updateTime desc",
							new String[] { "" + accountId, name });

			LocalFoodEntity entity = null;

			while (cursor.moveToNext()) {
				entity = genFoodEntity(cursor);
			}

			cursor.close();

			return entity;
		}
	}
	
	/**
	 * The id argument is compared with the local _id column. This finds another live row of the
	 * account with the same name, skipping the row whose local id is given.
	 */
	public LocalFoodEntity getEntityByNameExceptId(String name, long accountId, long id) {
		synchronized (mDBUtil) {
			Cursor cursor = mDBUtil
					.getWritableDatabase()
					.rawQuery(
							"select * from local_food_data where syncFlag != 2 and accountId = ? and name = ? and _id != ? order by updateTime desc",
							new String[] { String.valueOf(accountId), name, String.valueOf(id) });

			LocalFoodEntity entity = null;

			while (cursor.moveToNext()) {
				entity = genFoodEntity(cursor);
			}

			cursor.close();
			return entity;
		}
	}

	/**
	 * Matches rows by name, createTime and updateTime rather than by _id, stores the server id and
	 * sets syncFlag to 1. Every row sharing those three values is changed.
	 */
	public void updateEntity(LocalFoodEntity entity) {

		ContentValues cv = new ContentValues();
		cv.put("id", entity.getId());
		cv.put("syncFlag", 1);

		mDBUtil.update("local_food_data", cv, "name=? and createTime=? and updateTime=?", new String[] {
				entity.getName(), entity.getCreateTime(), entity.getUpdateTime()
		}, true);
	}

	/**
	 * Copies only the entity's syncFlag onto the row with its _id.
	 */
	public void updateSyncFlag(LocalFoodEntity entity){
		ContentValues cv = new ContentValues();
		cv.put("syncFlag", entity.getSyncFlag());
		mDBUtil.update("local_food_data", cv, "_id=?",
				new String[] { "" + entity.get_id() }, true);

	}
	
	/**
	 * Rewrites the editable columns and all nutrient values by _id. id, accountId and createTime
	 * keep their stored values.
	 */
	public void updateEntity2(LocalFoodEntity entity) {

		ContentValues cv = new ContentValues();
		cv.put("name", entity.getName());
		cv.put("quantity", entity.getQuantity());
		cv.put("unit", entity.getUnit());
		cv.put("calory", entity.getCalory());
		cv.put("carbohydrate", entity.getCarbohydrate());
		cv.put("fat", entity.getFat());
		cv.put("protein", entity.getProtein());
		cv.put("imageUrl", entity.getImageUrl());
		cv.put("updateTime", entity.getUpdateTime());
		cv.put("syncFlag", entity.getSyncFlag());
		putNutrients(cv, entity);

		mDBUtil.update("local_food_data", cv, "_id=?",
				new String[] { "" + entity.get_id() }, true);
	}

	/**
	 * Deletes the row itself rather than flagging it, and returns DBUtil.delete's result.
	 */
	public int deleteEntity(LocalFoodEntity entity) {

		return mDBUtil.delete("local_food_data", "_id=?",
				new String[] { "" + entity.get_id() });
	}

	/**
	 * Returns every row not flagged 1, across all accounts and including rows flagged 2, with the
	 * oldest update first.
	 */
	public List<LocalFoodEntity> getEntitiesUnsync() {

		synchronized (mDBUtil) {
			List<LocalFoodEntity> _list = new LinkedList<LocalFoodEntity>();
			Cursor cursor = mDBUtil.getWritableDatabase().rawQuery(
					"select * from local_food_data where syncFlag != 1 order by updateTime asc", null);

			while (cursor.moveToNext()) {
				_list.add(genFoodEntity(cursor));
			}

			cursor.close();

			return _list;
		}
	}

}
