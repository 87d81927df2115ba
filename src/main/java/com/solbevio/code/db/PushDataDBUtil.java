/*
 * Stores push messages in cs_push_data through the shared DBUtil helper of a single lazily created
 * instance, with insert, delete, update and several queries. The table has no primary key or
 * unique constraint, so nothing stops duplicate rows. modifyPushInfo and findPushInfoByTime both
 * identify entries by ts. Each query locks on mDBUtil, reads columns by position (0 id through 6
 * localUrl) into a new PushInfo, and sorts by newest ts first, except findPushInfoBetweenTime,
 * which sets no order.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.PushInfo;

import java.util.ArrayList;

public class PushDataDBUtil {

	/**
	 * Shared database helper. The query methods lock on it while their cursor is open.
	 */
	private DBUtil mDBUtil;

	private static PushDataDBUtil instance;

	private PushDataDBUtil(Context context) {
		mDBUtil = DBUtil.getInstance(context);
	}

	/**
	 * Creates the instance on the first call only. Later calls return it and ignore their context
	 * argument.
	 */
	public static PushDataDBUtil getInstance(Context context) {
		if (instance == null) {
			instance = new PushDataDBUtil(context);
		}

		return instance;
	}

	/**
	 * Every query reads columns by index in this order, 0 to 6.
	 */
	public static final String CREATE_TABLE_PUSH = "create table if not exists cs_push_data"
			+ " ("
			+ "id integer not null"
			+ ", categories integer not null"
			+ ", uri varchar(32)"
			+ ", cover varchar(32)"
			+ ",title varhcar(32)" + ",ts bigint"+ ",localUrl varchar(32)" + ")";

	/**
	 * Returns 0 regardless of the insert result.
	 */
	public int createPushInfo(PushInfo eunt) {

		ContentValues cv = new ContentValues();
		cv.put("id", eunt.getId());
		cv.put("categories", eunt.getCategories());
		cv.put("uri", eunt.getUri());
		cv.put("cover", eunt.getCover());
		cv.put("title", eunt.getTitle());
		cv.put("ts", eunt.getTs());
		cv.put("localUrl", eunt.getLocalUrl());

		mDBUtil.insert("cs_push_data", cv);
		return 0;
	}

	public int removePushInfo(PushInfo eunt) {
		return mDBUtil.delete("cs_push_data", eunt.getId());
	}

	/**
	 * Passes no where clause and no arguments to DBUtil.delete.
	 */
	public int clearPushInfo() {

		return mDBUtil.delete("cs_push_data", null, null);
	}

	/**
	 * Rewrites every row whose ts equals the entity's ts with all seven fields, and returns
	 * DBUtil.update's result. The title goes through + "", so a null title is stored as the text
	 * "null".
	 */
	public int modifyPushInfo(PushInfo eunt) {

		ContentValues cv = new ContentValues();
		cv.put("id", eunt.getId());
		cv.put("categories", eunt.getCategories());
		cv.put("uri", eunt.getUri());
		cv.put("cover", eunt.getCover());
		cv.put("title", eunt.getTitle() + "");
		cv.put("ts", eunt.getTs());
		cv.put("localUrl", eunt.getLocalUrl());

		return mDBUtil.update("cs_push_data", cv, "ts=?",
				new String[] { String.valueOf(eunt.getTs()) } , true);
	}

	public ArrayList<PushInfo> findPushInfoAll() {

		synchronized (mDBUtil) {

			ArrayList<PushInfo> retEunts = new ArrayList<PushInfo>();
			String sql = "select * from cs_push_data order by ts desc";

			Cursor cursor = mDBUtil.getWritableDatabase().rawQuery(sql, null);
			while (cursor.moveToNext()) {
				PushInfo eunt = new PushInfo();

				eunt.setId(cursor.getInt(0));
				eunt.setCategories(cursor.getInt(1));
				eunt.setUri(cursor.getString(2));
				eunt.setCover(cursor.getString(3));
				eunt.setTitle(cursor.getString(4));
				eunt.setTs(cursor.getLong(5));
				eunt.setLocalUrl(cursor.getString(6));
				
				retEunts.add(eunt);
			}

			cursor.close();

			return retEunts;
		}

	}

	/**
	 * SQLite reads "limit a,b" as offset a and count b, so time is the number of newest rows
	 * skipped. For example, time 10 and count 20 return the 11th to 30th newest rows. Both ints
	 * are concatenated into the SQL.
	 */
	public ArrayList<PushInfo> findPushInfoWithCount(int time, int count) {
		synchronized (mDBUtil) {

			ArrayList<PushInfo> retEunts = new ArrayList<PushInfo>();
			String sql = "select * from cs_push_data order by ts desc limit "
					+ time + "," + count;

			Cursor cursor = mDBUtil.getWritableDatabase().rawQuery(sql, null);
			while (cursor.moveToNext()) {
				PushInfo eunt = new PushInfo();

				eunt.setId(cursor.getInt(0));
				eunt.setCategories(cursor.getInt(1));
				eunt.setUri(cursor.getString(2));
				eunt.setCover(cursor.getString(3));
				eunt.setTitle(cursor.getString(4));
				eunt.setTs(cursor.getLong(5));
				eunt.setLocalUrl(cursor.getString(6));
				retEunts.add(eunt);
			}

			cursor.close();

			return retEunts;
		}
	}

	public ArrayList<PushInfo> findPushInfoByCategorie(
			ArrayList<String> categories, int time, int count) {
		synchronized (mDBUtil) {
			// categories=3,2 (3,2)
			ArrayList<PushInfo> retEunts = new ArrayList<PushInfo>();
			ArrayList<String> args = new ArrayList<String>();
			StringBuffer sb = new StringBuffer();
			sb.append("(");
			// For ["3", "2"], this builds "(?,?)" with args ["3", "2"]. The integer categories
			// column applies its affinity to the bound text, so "3" matches 3. A null entry writes
			// the literal null, which IN never matches, and adds no arg, keeping the args aligned
			// with the ? marks.
			for (int len = 0; len < categories.size(); len++) {
				String category = categories.get(len);
				// bind each category instead of inlining it into the SQL
				if (category == null) {
					sb.append("null");
				} else {
					sb.append("?");
					args.add(category);
				}
				if (len != categories.size() - 1) {
					sb.append(",");
				}
			}
			sb.append(")");
			// time and count act as offset and row count here too, as in findPushInfoWithCount.
			String sql = "select * from cs_push_data where categories in "
					+ sb.toString() + " order by ts desc limit " + time + ","
					+ count;
			Cursor cursor = mDBUtil.getWritableDatabase().rawQuery(sql,
					args.toArray(new String[args.size()]));
			while (cursor.moveToNext()) {
				PushInfo eunt = new PushInfo();

				eunt.setId(cursor.getInt(0));
				eunt.setCategories(cursor.getInt(1));
				eunt.setUri(cursor.getString(2));
				eunt.setCover(cursor.getString(3));
				eunt.setTitle(cursor.getString(4));
				eunt.setTs(cursor.getLong(5));
				eunt.setLocalUrl(cursor.getString(6));
				retEunts.add(eunt);
			}

			cursor.close();

			return retEunts;
		}
	}

	/**
	 * Uses a half-open range: ts must be greater than begTS and at most endTS, so begTS 100 and
	 * endTS 200 cover 101 to 200. The parameters come end first. There is no order by, so rows
	 * come back in whatever order SQLite returns.
	 */
	public ArrayList<PushInfo> findPushInfoBetweenTime(long endTS, long begTS) {
		synchronized (mDBUtil) {

			ArrayList<PushInfo> retEunts = new ArrayList<PushInfo>();
			String sql = "select * from cs_push_data where ts<=" + endTS
					+ " and ts>" + begTS;

			Cursor cursor = mDBUtil.getWritableDatabase().rawQuery(sql, null);
			while (cursor.moveToNext()) {
				PushInfo eunt = new PushInfo();

				eunt.setId(cursor.getInt(0));
				eunt.setCategories(cursor.getInt(1));
				eunt.setUri(cursor.getString(2));
				eunt.setCover(cursor.getString(3));
				eunt.setTitle(cursor.getString(4));
				eunt.setTs(cursor.getLong(5));
				eunt.setLocalUrl(cursor.getString(6));
				retEunts.add(eunt);
			}

			cursor.close();

			return retEunts;
		}
	}

	/**
	 * When several rows share ts, the loop keeps the last one read. The result is null when none
	 * match.
	 */
	public PushInfo findPushInfoByTime(long ts) {

		synchronized (mDBUtil) {
			PushInfo retEunt = null;
			Cursor cursor = mDBUtil.getWritableDatabase().rawQuery(
					"select * from cs_push_data where ts=?",
					new String[] { ts + "" });

			while (cursor.moveToNext()) {
				retEunt = new PushInfo();

				retEunt.setId(cursor.getInt(0));
				retEunt.setId(cursor.getInt(0));
				retEunt.setCategories(cursor.getInt(1));
				retEunt.setUri(cursor.getString(2));
				retEunt.setCover(cursor.getString(3));
				retEunt.setTitle(cursor.getString(4));
				retEunt.setTs(cursor.getLong(5));
				retEunt.setLocalUrl(cursor.getString(6));
			}

			cursor.close();

			return retEunt;
		}
	}
}
