package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.WaterBean;

import java.util.LinkedList;
import java.util.List;

/**
 * Data access for the cs_water table (one row per drink). date is yyyy-MM-dd, time the time of
 * the drink; water_intake is the volume drunk and water_inflow the water it counts for.
 */
public class WaterDBUtil {
    private static final String TAG = "WaterDBUtil";

    private DBUtil mDBUtil;

    private static WaterDBUtil instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static WaterDBUtil getInstance(Context context) {
        if (null == instance)
            instance = new WaterDBUtil(context);

        return instance;
    }

    private WaterDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * The table replaces on a duplicate id, so storing a record again updates it.
     */
    public long createWater(WaterBean bean) {
        if (bean == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("role_id", bean.getRoleId());
        values.put("date", bean.getDate());
        values.put("time", bean.getTime());
        values.put("water_intake", bean.getWaterIntake());
        values.put("water_inflow", bean.getWaterInflow());
        values.put("drinkTypeId", bean.getDrinkTypeId());

        return mDBUtil.insert("cs_water", values);
    }

    public int deleteWaterRecords(List<Long> ids) {
        int count = 0;
        if (ids == null) {
            return count;
        }
        synchronized (mDBUtil) {
            for (Long id : ids) {
                if (id != null) {
                    count += Math.max(0, mDBUtil.delete("cs_water", "id=?", new String[]{String.valueOf(id)}));
                }
            }
        }
        return count;
    }

    private WaterBean genWaterBean(Cursor cursor) {
        return new WaterBean(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3),
                cursor.getInt(4), cursor.getInt(5), cursor.getLong(6));
    }

    private List<WaterBean> queryList(String sql, String[] args) {
        synchronized (mDBUtil) {
            List<WaterBean> list = new LinkedList<>();
            Cursor cursor = mDBUtil.query(sql, args);
            while (cursor.moveToNext()) {
                list.add(genWaterBean(cursor));
            }
            cursor.close();

            return list;
        }
    }

    /**
     * One page (page index offset, limit rows) of the role's records between the two days,
     * newest first.
     */
    public List<WaterBean> findWaterDataDuration(long roleId, int offset, int limit, String startDate, String endDate) {
        long skip = (long) Math.max(0, offset) * Math.max(0, limit);
        return queryList("select id, role_id, date, time, water_intake, water_inflow, drinkTypeId from cs_water"
                        + " where role_id=? and date>=? and date<=? order by date desc, time desc limit ? offset ?",
                new String[]{String.valueOf(roleId), String.valueOf(startDate), String.valueOf(endDate),
                        String.valueOf(limit), String.valueOf(skip)});
    }

    /**
     * Every record of the role between the two days (inclusive), oldest first.
     */
    public List<WaterBean> getWaterDataDuration(long roleId, String startDate, String endDate) {
        return queryList("select id, role_id, date, time, water_intake, water_inflow, drinkTypeId from cs_water"
                        + " where role_id=? and date>=? and date<=? order by date asc, time asc",
                new String[]{String.valueOf(roleId), String.valueOf(startDate), String.valueOf(endDate)});
    }

    /**
     * One entry per day that has records, newest day first, with that day's totals; page is the
     * page index. The id, time and drink type are those of the day's latest record.
     */
    public List<WaterBean> findWaterDataPerDayPage(long roleId, int page, int limit) {
        long skip = (long) Math.max(0, page) * Math.max(0, limit);
        return queryList("select max(id), role_id, date, max(time), sum(water_intake), sum(water_inflow),"
                        + " (select w.drinkTypeId from cs_water w where w.role_id=cs_water.role_id and w.date=cs_water.date"
                        + " order by w.time desc, w.id desc limit 1) from cs_water"
                        + " where role_id=? group by date order by date desc limit ? offset ?",
                new String[]{String.valueOf(roleId), String.valueOf(limit), String.valueOf(skip)});
    }

    /**
     * Average daily water inflow over the days between the two dates that have records; 0 if none.
     */
    public int getAvgWaterDrinkAmountDuration(long roleId, String startDate, String endDate) {
        synchronized (mDBUtil) {
            Cursor cursor = mDBUtil.query("select avg(total) from (select sum(water_inflow) as total from cs_water"
                            + " where role_id=? and date>=? and date<=? group by date)",
                    new String[]{String.valueOf(roleId), String.valueOf(startDate), String.valueOf(endDate)});
            int avg = 0;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                avg = Math.round(cursor.getFloat(0));
            }
            cursor.close();

            return avg;
        }
    }

    /**
     * Total water inflow of the role between the two days (inclusive).
     */
    public long getWaterDrinkTotalAmount(long roleId, String startDate, String endDate) {
        synchronized (mDBUtil) {
            Cursor cursor = mDBUtil.query("select sum(water_inflow) from cs_water where role_id=? and date>=? and date<=?",
                    new String[]{String.valueOf(roleId), String.valueOf(startDate), String.valueOf(endDate)});
            long total = 0;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                total = cursor.getLong(0);
            }
            cursor.close();

            return total;
        }
    }
}
