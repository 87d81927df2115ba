/*
 * Stores and reads sport definitions in the shared_sport table, one row per id, through one
 * process-wide instance over the shared DBUtil. create and updateEntity turn an entity into column
 * values, getEntityById rebuilds one via genEntity, and the column names they use must match
 * CREATE_TABLE.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.code.sport.bean.SharedSportEntity;

public class SharedSportDB {
  private static final String TAG = SharedSportDB.class.getSimpleName();
  private static volatile SharedSportDB instance;
  private final DBUtil mDBUtil;

  private SharedSportDB(Context context) {
    // Keeping the application context stops the singleton from holding on to a short-lived caller
    // Context.
    mDBUtil = DBUtil.getInstance(context.getApplicationContext());
  }

  public static SharedSportDB getInstance(Context context) {
    // The lock is taken on every call. The first caller's context builds the instance, and
    // contexts passed later are ignored.
    synchronized (SharedSportDB.class) {
      if (instance == null) {
        instance = new SharedSportDB(context);
      }
    }
    return instance;
  }

  public long create(SharedSportEntity entity) {
    ContentValues values = new ContentValues();
    values.put("id", entity.getId());
    values.put("name", entity.getName());
    values.put("met", entity.getMet());
    values.put("category", entity.getCategory());
    values.put("type", entity.getType());
    values.put("lang", entity.getLang());
    values.put("icon", entity.getIcon());
    try {
      SQLiteDatabase db = mDBUtil.getWritableDatabase();
      // An existing id is overwritten instead of failing. Any exception is printed and turned into
      // -1.
      return mDBUtil.insert(db, "shared_sport", values, SQLiteDatabase.CONFLICT_REPLACE);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return -1;
  }

  public SharedSportEntity getEntityById(long id) {
    SQLiteDatabase db = mDBUtil.getWritableDatabase();
    Cursor cursor = db.rawQuery("select * from shared_sport  where "
      + "id" + "=?", new String[]{id + ""});
    SharedSportEntity entity = null;
    // Reads only the first row, and there is at most one because id is the primary key. Returns
    // null when the id is absent.
    while (cursor.moveToNext()) {
      entity = genEntity(cursor);
      break;
    }
    cursor.close();
    return entity;
  }

  private SharedSportEntity genEntity(Cursor cursor) {
    // Columns are looked up by name, so the column order in the table does not matter here.
    long id = cursor.getLong(cursor.getColumnIndex("id"));
    String name = cursor.getString(cursor.getColumnIndex("name"));
    float met = cursor.getFloat(cursor.getColumnIndex("met"));
    int category = cursor.getInt(cursor.getColumnIndex("category"));
    int type = cursor.getInt(cursor.getColumnIndex("type"));
    String lang = cursor.getString(cursor.getColumnIndex("lang"));
    String icon = cursor.getString(cursor.getColumnIndex("icon"));
    return new SharedSportEntity(id, name, met, category, type, lang, icon);
  }

  public int updateEntity(SharedSportEntity entity) {
    // A null entity returns 0. The id is only used to pick the row and is never rewritten.
    if (entity == null) return 0;
    ContentValues values = new ContentValues();
    values.put("name", entity.getName());
    values.put("met", entity.getMet());
    values.put("category", entity.getCategory());
    values.put("type", entity.getType());
    values.put("lang", entity.getLang());
    values.put("icon", entity.getIcon());
    return mDBUtil.update("shared_sport", values, "id"
      + "=?", new String[]{entity.getId() + ""}, true);
  }

  public static final String CREATE_TABLE = "create table if not exists " + "shared_sport"
      + " (" + "id" + " bigint primary key on conflict replace, "
      + "name" + " text, "
      + "met" + " float, "
      + "category" + " integer, "
      + "type" + " integer, "
      + "lang" + " text, "
      + "icon" + " text)";
}
