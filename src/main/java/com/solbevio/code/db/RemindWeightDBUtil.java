/*
 * Stores weight reminder settings in the cs_weight_remind table. Each row holds an account id, a
 * time string and integer flags for the master switch, each weekday and a one-off mode. Writes
 * copy a RemindeWeightTimeInfo into ContentValues and pass it to the DBUtil obtained at
 * construction. Reads map cursor columns back into new objects by position, so the column order in
 * the CREATE statement must match the indexes the finders use.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.RemindeWeightTimeInfo;

import java.util.ArrayList;

public class RemindWeightDBUtil
{
  /**
   * The same table name also appears as a literal in the CREATE statement and in every query and
   * write below, so a rename must change each of them.
   */
  private static final String TABLE_NAME = "cs_weight_remind";
  /**
   * Column order here fixes the cursor indexes 0 to 11 used by both finders: id, account_id,
   * remind_time, is_open, then mon_open through sun_open, then once_open. The id column has no
   * primary key or unique constraint.
   */
  public static final String CREATE_TABLE_WEIGHT_REMIND = "create table if not exists cs_weight_remind" + "("
      + "id integer not null, " + "account_id integer not null, remind_time varchar(20) null, is_open integer not null, "
      + "mon_open integer, tue_open integer, wed_open integer, thu_open integer, fri_open integer, sat_open integer, sun_open integer, once_open integer)";

  private DBUtil mDbUtil;
  private static RemindWeightDBUtil instance;
  public static final String ALARM_INTENT = "alarm_okok";

  /**
   * Creates the instance on the first call; later calls return that instance and ignore the
   * context passed in.
   */
  public static RemindWeightDBUtil getInstance(Context context)
  {
    if (instance == null)
      instance = new RemindWeightDBUtil(context);
    return instance;
  }

  public RemindWeightDBUtil(Context context)
  {
    this.mDbUtil = DBUtil.getInstance(context);
  }

  /**
   * Deletes every reminder of the account and returns the row count that DBUtil.delete reports.
   */
  public int removeRoleData(long accountId)
  {
    return this.mDbUtil.delete("cs_weight_remind", "account_id=?", new String[] { String.valueOf(accountId) });
  }

  public int removeRoleDataById(int id)
  {
    return this.mDbUtil.delete("cs_weight_remind", "id=?", new String[] { String.valueOf(id) });
  }

  /**
   * Copies all twelve fields, id included, so the caller chooses the id. The method returns 0
   * whatever the insert does, because the insert's own result is not passed on.
   */
  public int createWeightRemind(RemindeWeightTimeInfo info)
  {
    ContentValues values = new ContentValues();
    values.put("id", Integer.valueOf(info.getId()));
    values.put("account_id", Integer.valueOf(info.getAccount_id()));
    values.put("remind_time", info.getRemind_time());
    values.put("is_open", Integer.valueOf(info.getIs_open()));
    values.put("mon_open", Integer.valueOf(info.getMon_open()));
    values.put("tue_open", Integer.valueOf(info.getTue_open()));
    values.put("wed_open", Integer.valueOf(info.getWed_open()));
    values.put("thu_open", Integer.valueOf(info.getThu_open()));
    values.put("fri_open", Integer.valueOf(info.getFri_open()));
    values.put("sat_open", Integer.valueOf(info.getSat_open()));
    values.put("sun_open", Integer.valueOf(info.getSun_open()));
    values.put("once_open", Integer.valueOf(info.getOnce_open()));

    this.mDbUtil.insert("cs_weight_remind", values);
    return 0;
  }

  public int modifyWeightRemind(RemindeWeightTimeInfo info)
  {
    ContentValues values = new ContentValues();
    values.put("id", Integer.valueOf(info.getId()));
    values.put("account_id", Integer.valueOf(info.getAccount_id()));
    values.put("remind_time", info.getRemind_time());
    values.put("is_open", Integer.valueOf(info.getIs_open()));
    values.put("mon_open", Integer.valueOf(info.getMon_open()));
    values.put("tue_open", Integer.valueOf(info.getTue_open()));
    values.put("wed_open", Integer.valueOf(info.getWed_open()));
    values.put("thu_open", Integer.valueOf(info.getThu_open()));
    values.put("fri_open", Integer.valueOf(info.getFri_open()));
    values.put("sat_open", Integer.valueOf(info.getSat_open()));
    values.put("sun_open", Integer.valueOf(info.getSun_open()));
    values.put("once_open", Integer.valueOf(info.getOnce_open()));
    // DBUtil.update picks the row by info's id. The id is also among the values, so it is written
    // back unchanged.
    return this.mDbUtil.update("cs_weight_remind", info.getId(), values); }

  /**
   * Returns an empty list when the account has no reminders; otherwise each row becomes a new
   * object, in cursor order.
   */
  public ArrayList<RemindeWeightTimeInfo> findWeightRemindAllByAccountId(int accountId) {
    // Holds the DBUtil object's monitor for the whole query and mapping, so this read does not
    // interleave with other code synchronized on that object.
    synchronized (this.mDbUtil) {
      ArrayList<RemindeWeightTimeInfo> list = new ArrayList<>();
      Cursor cursor = this.mDbUtil.query("select * from cs_weight_remind where account_id=" + accountId);
      while (cursor.moveToNext()) {
        RemindeWeightTimeInfo info = new RemindeWeightTimeInfo();
        info.setId(cursor.getInt(0));
        info.setAccount_id(cursor.getInt(1));
        info.setRemind_time(cursor.getString(2));
        info.setIs_open(cursor.getInt(3));
        info.setMon_open(cursor.getInt(4));
        info.setTue_open(cursor.getInt(5));
        info.setWed_open(cursor.getInt(6));
        info.setThu_open(cursor.getInt(7));
        info.setFri_open(cursor.getInt(8));
        info.setSat_open(cursor.getInt(9));
        info.setSun_open(cursor.getInt(10));
        info.setOnce_open(cursor.getInt(11));
        list.add(info);
      }
      cursor.close();
      return list;
    }
  }

  /**
   * Never returns null. With no matching row, the fresh object keeps its default field values; if
   * several rows share the id, each one read overwrites the fields, so the last one wins.
   */
  public RemindeWeightTimeInfo findWeightRemindById(int id) {
    synchronized (this.mDbUtil) {
      RemindeWeightTimeInfo info = new RemindeWeightTimeInfo();
      Cursor cursor = this.mDbUtil.query("select * from cs_weight_remind where id=?", new String[] { id + "" });
      while (cursor.moveToNext()) {
        info.setId(cursor.getInt(0));
        info.setAccount_id(cursor.getInt(1));
        info.setRemind_time(cursor.getString(2));
        info.setIs_open(cursor.getInt(3));
        info.setMon_open(cursor.getInt(4));
        info.setTue_open(cursor.getInt(5));
        info.setWed_open(cursor.getInt(6));
        info.setThu_open(cursor.getInt(7));
        info.setFri_open(cursor.getInt(8));
        info.setSat_open(cursor.getInt(9));
        info.setSun_open(cursor.getInt(10));
        info.setOnce_open(cursor.getInt(11));
      }
      cursor.close();
      return info;
    }
  }
}
