/*
 * Keeps role records in the cs_role table, keyed by id and grouped by account_id, and converts
 * between those rows and RoleInfo objects. Inserts, updates and deletes go through DBUtil helpers.
 * Reads run raw SQL on the DBUtil's database and map columns 0 to 13 by position, in the order of
 * CREATE_TABLE_ROLE. The finders synchronize on the DBUtil object, while getRoleCount holds the
 * DBUtil read lock instead. A single instance is built on demand by getInstance.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.code.util.LogUtil;
import com.solbevio.mode.RoleInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;

public class RoleDBUtil
{
  private static final String TAG = "RoleDBUtil";
  /**
   * Column order sets the read indexes: id 0, account_id 1, nickname 2, height 3, sex 4, birthday
   * 5, create_time 6, modify_time 7, current_state 8, period_time 9, icon_image_path 10,
   * icon_image_create_time 11, sync_time 12, weight_goal 13. Nickname, height, sex and birthday
   * are not null, so a RoleInfo with a null nickname, sex or birthday cannot be stored.
   */
  public static final String CREATE_TABLE_ROLE = "create table if not exists cs_role " + "(id integer not null, account_id integer not null, nickname varchar(20) not null, " + "height integer not null," + "sex varchar(2) not null,birthday date not null," + "create_time varchar(32)," + "modify_time varhcar(32)," + "current_state tinyint," + "period_time varhcar(32)," + "icon_image_path varhcar(32)," + "icon_image_create_time varhcar(32)," + "sync_time varhcar(32)," + "weight_goal float null)";

  private DBUtil mDBUtil;
  private static RoleDBUtil instance;

  /**
   * Private, so instances come only from getInstance.
   */
  private RoleDBUtil(Context context)
  {
    this.mDBUtil = DBUtil.getInstance(context);
  }

  /**
   * The first caller's context builds the instance; contexts passed on later calls are ignored.
   */
  public static RoleDBUtil getInstance(Context context) {
    if (instance == null)
      instance = new RoleDBUtil(context);
    return instance;
  }

  /**
   * Writes all fourteen columns including id, so the caller supplies the id. Returns 0 no matter
   * what the insert reports.
   */
  public int createRole(RoleInfo info)
  {
    ContentValues values = new ContentValues();
    values.put("id", Integer.valueOf(info.getId()));
    values.put("account_id", Integer.valueOf(info.getAccount_id()));
    values.put("nickname", info.getNickname());
    values.put("height", Integer.valueOf(info.getHeight()));
    values.put("sex", info.getSex());
    values.put("birthday", info.getBirthday());
    values.put("create_time", info.getCreate_time());
    values.put("modify_time", info.getModify_time());
    values.put("current_state", Integer.valueOf(info.getCurrent_state()));
    values.put("period_time", info.getPeriod_time());
    values.put("icon_image_path", info.getIcon_image_path());
    values.put("icon_image_create_time", info.getIcon_image_create_time());
    values.put("sync_time", info.getSync_time());
    values.put("weight_goal", Float.valueOf(info.getWeight_goal()));

    this.mDBUtil.insert("cs_role", values);
    return 0;
  }

  public int removeRole(RoleInfo info)
  {
    // Deletes by the role's id alone through DBUtil.delete(table, id); the other fields of info
    // are not consulted.
    return this.mDBUtil.delete("cs_role", info.getId());
  }

  public int getRoleCount(long accountId) {
    // Takes DBUtil's read lock rather than synchronizing on mDBUtil as the finders do. The unlock
    // sits in finally, so an exception thrown by the query still releases the lock.
    Lock readLock = this.mDBUtil.getReadLock();
    readLock.lock();
    int count;
    try
    {
      Cursor cursor = this.mDBUtil.getReadableDatabase().rawQuery("select count(*) from cs_role where account_id=" + accountId, null);

      // count(*) always returns exactly one row, so moveToFirst succeeds, and an account with no
      // roles gives 0.
      cursor.moveToFirst();
      count = cursor.getInt(0);
      cursor.close();
    }
    finally
    {
      readLock.unlock();
    }
    return count;
  }

  public int clearRole() {
    // A null where clause and null arguments delete every row in cs_role, across all accounts.
    return this.mDBUtil.delete("cs_role", null, null);
  }

  public int modifyRole(RoleInfo info)
  {
    ContentValues values = new ContentValues();
    values.put("id", Integer.valueOf(info.getId()));
    values.put("account_id", Integer.valueOf(info.getAccount_id()));
    values.put("nickname", info.getNickname());
    values.put("height", Integer.valueOf(info.getHeight()));
    values.put("sex", info.getSex() + "");
    values.put("birthday", info.getBirthday());
    values.put("create_time", info.getCreate_time());
    values.put("modify_time", info.getModify_time());
    values.put("current_state", Integer.valueOf(info.getCurrent_state()));
    values.put("period_time", info.getPeriod_time());
    values.put("icon_image_path", info.getIcon_image_path());
    values.put("icon_image_create_time", info.getIcon_image_create_time());
    values.put("sync_time", info.getSync_time());
    values.put("weight_goal", Float.valueOf(info.getWeight_goal()));
    LogUtil.i("RoleDBUtil", "+mRoleInfo++" + info.getId());
    // DBUtil.update matches the row by id. The id is also in the values, so it stays the same.
    return this.mDBUtil.update("cs_role", info.getId(), values);
  }

  /**
   * Returns the roles whose id appears in idList, in whatever order SQLite yields them. Ids with
   * no row are simply absent from the result.
   */
  public ArrayList<RoleInfo> findRoleByIdList(ArrayList<Integer> idList) {
    // comma-separated id list for the "in (...)" clause
    String ids = "";
    // For idList [3, 7] the loop builds "3,7": a comma follows every element except the last.
    for (int i = 0; i < idList.size(); i++) {
      ids = ids + idList.get(i).toString();
      if (i != idList.size() - 1)
        ids = ids + ",";
    }
    // The id string is built outside the lock; only the query and the row mapping hold the DBUtil
    // monitor.
    synchronized (this.mDBUtil) {
      ArrayList<RoleInfo> list = new ArrayList<>();
      String sql = "select * from cs_role where id in (" + ids + ")";
      // Like the other finders here, this reads through getWritableDatabase, while getRoleCount
      // uses the readable one.
      Cursor cursor = this.mDBUtil.getWritableDatabase().rawQuery(sql, null);
      while (cursor.moveToNext()) {
        RoleInfo info = new RoleInfo();
        info.setId(cursor.getInt(0));
        info.setAccount_id(cursor.getInt(1));
        info.setNickname(cursor.getString(2));
        info.setHeight(cursor.getInt(3));
        info.setSex(cursor.getString(4));
        info.setBirthday(cursor.getString(5));
        info.setCreate_time(cursor.getString(6));
        info.setModify_time(cursor.getString(7));
        info.setCurrent_state(cursor.getInt(8));
        info.setPeriod_time(cursor.getString(9));
        info.setIcon_image_path(cursor.getString(10));
        info.setIcon_image_create_time(cursor.getString(11));
        info.setSync_time(cursor.getString(12));
        info.setWeight_goal(cursor.getFloat(13));
        list.add(info);
      }
      cursor.close();
      return list;
    }
  }

  /**
   * Returns an empty list when the account has no roles; each row becomes its own RoleInfo.
   */
  public ArrayList<RoleInfo> findRoleAllByAccountId(int accountId) {
    synchronized (this.mDBUtil) {
      ArrayList<RoleInfo> list = new ArrayList<>();
      Cursor cursor = this.mDBUtil.getWritableDatabase().rawQuery("select * from cs_role where account_id=" + accountId, null);
      while (cursor.moveToNext()) {
        RoleInfo info = new RoleInfo();
        info.setId(cursor.getInt(0));
        info.setAccount_id(cursor.getInt(1));
        info.setNickname(cursor.getString(2));
        info.setHeight(cursor.getInt(3));
        info.setSex(cursor.getString(4));
        info.setBirthday(cursor.getString(5));
        info.setCreate_time(cursor.getString(6));
        info.setModify_time(cursor.getString(7));
        info.setCurrent_state(cursor.getInt(8));
        info.setPeriod_time(cursor.getString(9));
        info.setIcon_image_path(cursor.getString(10));
        info.setIcon_image_create_time(cursor.getString(11));
        info.setSync_time(cursor.getString(12));
        info.setWeight_goal(cursor.getFloat(13));
        list.add(info);
      }
      cursor.close();
      return list;
    }
  }

  /**
   * Returns null when no row matches. Otherwise a new RoleInfo is built for each matching row, so
   * the last one read is returned.
   */
  public RoleInfo findRoleById(int id) {
    synchronized (this.mDBUtil) {
      RoleInfo info = null;
      Cursor cursor = this.mDBUtil.getWritableDatabase().rawQuery("select * from cs_role where id=?", new String[] { id + "" });
      while (cursor.moveToNext()) {
        info = new RoleInfo();
        info.setId(cursor.getInt(0));
        info.setAccount_id(cursor.getInt(1));
        info.setNickname(cursor.getString(2));
        info.setHeight(cursor.getInt(3));
        info.setSex(cursor.getString(4));
        info.setBirthday(cursor.getString(5));
        info.setCreate_time(cursor.getString(6));
        info.setModify_time(cursor.getString(7));
        info.setCurrent_state(cursor.getInt(8));
        info.setPeriod_time(cursor.getString(9));
        info.setIcon_image_path(cursor.getString(10));
        info.setIcon_image_create_time(cursor.getString(11));
        info.setSync_time(cursor.getString(12));
        info.setWeight_goal(cursor.getFloat(13));
      }
      cursor.close();
      return info;
    }
  }
}
