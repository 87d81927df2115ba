/*
 * Stores dated weight readings and related body values in cs_role_data_day and maps them to and
 * from WeightEntity. Writes go through DBUtil insert, delete and update helpers. Each finder
 * synchronizes on the DBUtil object, runs a select and copies columns 0 to 13 by position, in the
 * order of CREATE_TABLE_ROLE_DATA_DAY. Updates and the day-specific delete address rows by
 * weight_time plus role_id rather than by id. One range query is handed to RoleDataDBUtil, which
 * is why the context is kept.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.WeightEntity;

import java.util.ArrayList;

public class RoleDataDayDBUtil
{
  private static final String TABLE_NAME = "cs_role_data_day";
  /**
   * Column order sets the read indexes: id 0, weight 1, weight_time 2, bmi 3, axunge 4, bone 5,
   * muscle 6, water 7, metabolism 8, body_age 9, viscera 10, account_id 11, role_id 12, sync_time
   * 13. No key or unique constraint exists, so nothing stops two rows with the same weight_time
   * and role_id.
   */
  public static final String CREATE_TABLE_ROLE_DATA_DAY = "create table if not exists cs_role_data_day" + "(id bigint not null, weight float null,weight_time date null," + "bmi float null," + "axunge float null,bone float null,muscle float null,water float null," + "metabolism float null,body_age float null,viscera float null," + "account_id integer not null, role_id integer not null," + "sync_time date null" + ")";

  private DBUtil mDbUtil;
  private static RoleDataDayDBUtil instance;
  /**
   * Used only to reach RoleDataDBUtil in findRoleDataBetweenTimeLess.
   */
  private Context mContext;

  /**
   * Creates the instance on the first call; later calls return it and ignore the context passed
   * in.
   */
  public static RoleDataDayDBUtil getInstance(Context context)
  {
    if (instance == null)
      instance = new RoleDataDayDBUtil(context);
    return instance;
  }

  public RoleDataDayDBUtil(Context context) {
    this.mDbUtil = DBUtil.getInstance(context);
    this.mContext = context;
  }

  /**
   * Returns DBUtil.insert's long result directly to the caller.
   */
  public long createRoleDataDay(WeightEntity entity)
  {
    ContentValues values = new ContentValues();
    values.put("id", Long.valueOf(entity.getId()));
    values.put("weight", Float.valueOf(entity.getWeight()));
    values.put("weight_time", entity.getWeight_time());
    values.put("bmi", Float.valueOf(entity.getBmi()));
    values.put("axunge", Float.valueOf(entity.getAxunge()));
    values.put("bone", Float.valueOf(entity.getBone()));
    values.put("muscle", Float.valueOf(entity.getMuscle()));
    values.put("water", Float.valueOf(entity.getWater()));
    values.put("metabolism", Float.valueOf(entity.getMetabolism()));
    values.put("body_age", Float.valueOf(entity.getBody_age()));
    values.put("viscera", Float.valueOf(entity.getViscera()));
    values.put("account_id", Integer.valueOf(entity.getAccount_id()));
    values.put("role_id", Integer.valueOf(entity.getRole_id()));
    values.put("sync_time", entity.getSync_time());
    return this.mDbUtil.insert("cs_role_data_day", values);
  }

  public int removeRoleDataDay(int roleId) {
    // Deletes every stored day of one role and returns the count reported by DBUtil.
    return this.mDbUtil.delete("cs_role_data_day", "role_id=?", new String[] { String.valueOf(roleId) });
  }

  /**
   * Removes only the rows of one role whose weight_time equals the given string, so the string
   * must match the stored value exactly.
   */
  public int removeRoleDataDayByTimeAndRoleId(String weightTime, int roleId) {
    return this.mDbUtil.delete("cs_role_data_day", "weight_time=? and role_id=?", new String[] { weightTime, String.valueOf(roleId) });
  }

  /**
   * The id is also taken from the entity, so the matched row's id becomes whatever id the entity
   * carries.
   */
  public int modifyRoleDataDay(WeightEntity entity) {
    ContentValues values = new ContentValues();
    values.put("id", Long.valueOf(entity.getId()));
    values.put("weight", Float.valueOf(entity.getWeight()));
    values.put("weight_time", entity.getWeight_time());
    values.put("bmi", Float.valueOf(entity.getBmi()));
    values.put("axunge", Float.valueOf(entity.getAxunge()));
    values.put("bone", Float.valueOf(entity.getBone()));
    values.put("muscle", Float.valueOf(entity.getMuscle()));
    values.put("water", Float.valueOf(entity.getWater()));
    values.put("metabolism", Float.valueOf(entity.getMetabolism()));
    values.put("body_age", Float.valueOf(entity.getBody_age()));
    values.put("viscera", Float.valueOf(entity.getViscera()));
    values.put("account_id", Integer.valueOf(entity.getAccount_id()));
    values.put("role_id", Integer.valueOf(entity.getRole_id()));
    values.put("sync_time", entity.getSync_time());

    // rows are matched by weight_time and role_id
    return this.mDbUtil.update("cs_role_data_day", entity.getWeight_time(), entity.getRole_id(), values); }

  public ArrayList<WeightEntity> findRoleDataDayAllByRoleId(int roleId) {
    // Holds the DBUtil monitor while querying and mapping. Returns an empty list when the role has
    // no rows.
    synchronized (this.mDbUtil) {
      ArrayList<WeightEntity> list = new ArrayList<>();
      Cursor cursor = this.mDbUtil.query("select * from cs_role_data_day where role_id=" + roleId);
      while (cursor.moveToNext()) {
        WeightEntity entity = new WeightEntity();
        entity.setId(cursor.getInt(0));
        entity.setWeight(cursor.getFloat(1));
        entity.setWeight_time(cursor.getString(2));
        entity.setBmi(cursor.getFloat(3));
        entity.setAxunge(cursor.getFloat(4));
        entity.setBone(cursor.getFloat(5));
        entity.setMuscle(cursor.getFloat(6));
        entity.setWater(cursor.getFloat(7));
        entity.setMetabolism(cursor.getFloat(8));
        entity.setBody_age(cursor.getFloat(9));
        entity.setViscera(cursor.getFloat(10));
        entity.setAccount_id(cursor.getInt(11));
        entity.setRole_id(cursor.getInt(12));
        entity.setSync_time(cursor.getString(13));
        list.add(entity);
      }
      cursor.close();
      return list;
    }
  }

  /**
   * Returns a row with the smallest weight_time for the role; "limit 0,1" means offset 0, one row.
   * With no data the result is a new empty WeightEntity, never null. The ordering compares stored
   * values, so it finds the earliest day only when all times share a sortable form such as
   * year-month-day.
   */
  public WeightEntity finEarliestRoleDataByRoleId(int roleId) {
    synchronized (this.mDbUtil) {
      WeightEntity entity = new WeightEntity();
      Cursor cursor = this.mDbUtil.query("select * from cs_role_data_day where role_id=" + roleId + " order by weight_time asc limit 0,1");
      while (cursor.moveToNext()) {
        entity.setId(cursor.getInt(0));
        entity.setWeight(cursor.getFloat(1));
        entity.setWeight_time(cursor.getString(2));
        entity.setBmi(cursor.getFloat(3));
        entity.setAxunge(cursor.getFloat(4));
        entity.setBone(cursor.getFloat(5));
        entity.setMuscle(cursor.getFloat(6));
        entity.setWater(cursor.getFloat(7));
        entity.setMetabolism(cursor.getFloat(8));
        entity.setBody_age(cursor.getFloat(9));
        entity.setViscera(cursor.getFloat(10));
        entity.setAccount_id(cursor.getInt(11));
        entity.setRole_id(cursor.getInt(12));
        entity.setSync_time(cursor.getString(13));
      }
      cursor.close();
      return entity;
    }
  }

  /**
   * BETWEEN includes both bounds, so rows exactly at startTime or endTime are returned. The two
   * times are bound as parameters, while roleId is concatenated. String.valueOf turns a null time
   * into the text "null" rather than a null argument.
   */
  public ArrayList<WeightEntity> findRoleDataDayBetweenTime(int roleId, String startTime, String endTime) {
    synchronized (this.mDbUtil) {
      ArrayList<WeightEntity> list = new ArrayList<>();
      String sql = "select * from cs_role_data_day where weight_time Between ? and ? and role_id=" + roleId;

      Cursor cursor = this.mDbUtil.getWritableDatabase().rawQuery(sql, new String[] { String.valueOf(startTime), String.valueOf(endTime) });
      while (cursor.moveToNext()) {
        WeightEntity entity = new WeightEntity();
        entity.setId(cursor.getInt(0));
        entity.setWeight(cursor.getFloat(1));
        entity.setWeight_time(cursor.getString(2));
        entity.setBmi(cursor.getFloat(3));
        entity.setAxunge(cursor.getFloat(4));
        entity.setBone(cursor.getFloat(5));
        entity.setMuscle(cursor.getFloat(6));
        entity.setWater(cursor.getFloat(7));
        entity.setMetabolism(cursor.getFloat(8));
        entity.setBody_age(cursor.getFloat(9));
        entity.setViscera(cursor.getFloat(10));
        entity.setAccount_id(cursor.getInt(11));
        entity.setRole_id(cursor.getInt(12));
        entity.setSync_time(cursor.getString(13));
        list.add(entity);
      }
      cursor.close();
      return list;
    }
  }

  /**
   * Passes this table and its weight_time column to RoleDataDBUtil, so the selection and mapping
   * for this query are done there.
   */
  public ArrayList<WeightEntity> findRoleDataBetweenTimeLess(int roleId, String startTime, String endTime)
  {
    RoleDataDBUtil roleDataDBUtil = RoleDataDBUtil.getInstance(this.mContext);
    return roleDataDBUtil.findRoleDataBetweenTimeLess("cs_role_data_day", "weight_time", roleId, startTime, endTime);
  }

  public ArrayList<WeightEntity> findRoleDataDayInMonth(int roleId) {
    synchronized (this.mDbUtil) {
      ArrayList<WeightEntity> list = new ArrayList<>();
      // date('now', 'localtime', 'start of month') gives the first day of the current month in
      // local time as YYYY-MM-DD. Every row of the role on or after that day is returned,
      // including any dated later than today.
      Cursor cursor = this.mDbUtil.query("select * from cs_role_data_day where weight_time >= date('now', 'localtime', 'start of month') and role_id=" + roleId);

      while (cursor.moveToNext()) {
        WeightEntity entity = new WeightEntity();
        entity.setId(cursor.getInt(0));
        entity.setWeight(cursor.getFloat(1));
        entity.setWeight_time(cursor.getString(2));
        entity.setBmi(cursor.getFloat(3));
        entity.setAxunge(cursor.getFloat(4));
        entity.setBone(cursor.getFloat(5));
        entity.setMuscle(cursor.getFloat(6));
        entity.setWater(cursor.getFloat(7));
        entity.setMetabolism(cursor.getFloat(8));
        entity.setBody_age(cursor.getFloat(9));
        entity.setViscera(cursor.getFloat(10));
        entity.setAccount_id(cursor.getInt(11));
        entity.setRole_id(cursor.getInt(12));
        entity.setSync_time(cursor.getString(13));
        list.add(entity);
      }
      cursor.close();
      return list;
    }
  }

  /**
   * Filters by role_id, not by the row id. The role's rows come back in unspecified order and the
   * last one read is returned, or null if the role has none.
   */
  public WeightEntity findRoleDataDayById(int roleId) {
    synchronized (this.mDbUtil) {
      WeightEntity entity = null;
      Cursor cursor = this.mDbUtil.query("select * from cs_role_data_day where role_id=?", new String[] { roleId + "" });
      while (cursor.moveToNext()) {
        entity = new WeightEntity();
        entity.setId(cursor.getInt(0));
        entity.setWeight(cursor.getFloat(1));
        entity.setWeight_time(cursor.getString(2));
        entity.setBmi(cursor.getFloat(3));
        entity.setAxunge(cursor.getFloat(4));
        entity.setBone(cursor.getFloat(5));
        entity.setMuscle(cursor.getFloat(6));
        entity.setWater(cursor.getFloat(7));
        entity.setMetabolism(cursor.getFloat(8));
        entity.setBody_age(cursor.getFloat(9));
        entity.setViscera(cursor.getFloat(10));
        entity.setAccount_id(cursor.getInt(11));
        entity.setRole_id(cursor.getInt(12));
        entity.setSync_time(cursor.getString(13));
      }
      cursor.close();
      return entity;
    }
  }

  /**
   * Returns null when no row matches the day and role. If duplicates exist, each one read replaces
   * the previous entity, so the last one wins.
   */
  public WeightEntity findRoleDataDay(String weightTime, int roleId) {
    synchronized (this.mDbUtil) {
      WeightEntity entity = null;
      // Both values are bound as parameters, with roleId converted to its decimal text.
      Cursor cursor = this.mDbUtil.query("select * from cs_role_data_day where weight_time=? and role_id=?", new String[] { weightTime, String.valueOf(roleId) });

      while (cursor.moveToNext()) {
        entity = new WeightEntity();
        entity.setId(cursor.getInt(0));
        entity.setWeight(cursor.getFloat(1));
        entity.setWeight_time(cursor.getString(2));
        entity.setBmi(cursor.getFloat(3));
        entity.setAxunge(cursor.getFloat(4));
        entity.setBone(cursor.getFloat(5));
        entity.setMuscle(cursor.getFloat(6));
        entity.setWater(cursor.getFloat(7));
        entity.setMetabolism(cursor.getFloat(8));
        entity.setBody_age(cursor.getFloat(9));
        entity.setViscera(cursor.getFloat(10));
        entity.setAccount_id(cursor.getInt(11));
        entity.setRole_id(cursor.getInt(12));
        entity.setSync_time(cursor.getString(13));
      }
      cursor.close();
      return entity;
    }
  }
}
