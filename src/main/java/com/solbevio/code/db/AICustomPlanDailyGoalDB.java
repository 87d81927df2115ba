/*
 * Persists the daily goals of a custom plan in ai_custom_plan_daily_goal, one row per goal id with
 * its date, type, text and completion state. Entities go in through create or updateEntity as
 * ContentValues, come back by id through genEntity, and are removed per plan and account.
 * genEntity reads by column position, so it must match CREATE_TABLE's order.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.code.solution.AiCustomPlanDailyGoalEntity;

public class AICustomPlanDailyGoalDB {

    private static final String TAG = "AICustomPlanDailyGoalDB";

    /**
     * completed is an integer column with completed_at as a separate date; on conflict replace on
     * id turns a repeated insert into a full-row overwrite.
     */
    public static final String CREATE_TABLE = "create table if not exists ai_custom_plan_daily_goal" +
            " (id bigint primary key on conflict replace, plan_id bigint, " +
            "account_id bigint, goal_date date, " +
            "goal_type text, content text, " +
            "completed integer, completed_at date," +
            "create_time date,update_time date)";

    private static volatile AICustomPlanDailyGoalDB instance;

    private final DBUtil mDBUtil;

    public static AICustomPlanDailyGoalDB getInstance(Context context) {

        synchronized (AICustomPlanDailyGoalDB.class) {
            if (instance == null) {
                instance = new AICustomPlanDailyGoalDB(context);
            }
            return instance;
        }
    }

    private AICustomPlanDailyGoalDB(Context context) {
        this.mDBUtil = DBUtil.getInstance(context.getApplicationContext());
    }

    /**
     * Null gives 0 and a thrown insert gives -1; since the caller supplies id and the insert uses
     * CONFLICT_REPLACE, creating a goal again replaces the stored one.
     */
    public long create(AiCustomPlanDailyGoalEntity theObj) {
        if (theObj == null) {
            return 0;
        }
        ContentValues cv = new ContentValues();
        cv.put("id", theObj.getId());
        cv.put("plan_id", theObj.getPlan_id());
        cv.put("account_id", theObj.getAccount_id());
        cv.put("goal_date", theObj.getGoal_date());
        cv.put("goal_type", theObj.getGoal_type());
        cv.put("content", theObj.getContent());
        cv.put("completed", theObj.getCompleted());
        cv.put("completed_at", theObj.getCompleted_at());
        cv.put("create_time", theObj.getCreate_time());
        cv.put("update_time", theObj.getUpdate_time());
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            return mDBUtil.insert(db, "ai_custom_plan_daily_goal", cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    public AiCustomPlanDailyGoalEntity getEntityById( long localid) {
        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from ai_custom_plan_daily_goal where id=?", new String[]{"" + localid});
        AiCustomPlanDailyGoalEntity entity = null;
        // Only the first row is read; the method returns null when no goal has this id.
        while (cursor.moveToNext()) {
            entity = genEntity(cursor);
            break;
        }

        cursor.close();
        return entity;
    }


    private AiCustomPlanDailyGoalEntity genEntity(Cursor cursor) {
        // Index 6 is completed, read with getInt; 7 is completed_at, followed by create_time and
        // update_time at 8 and 9.
        return new AiCustomPlanDailyGoalEntity(cursor.getLong(0), cursor.getLong(1),
                cursor.getLong(2), cursor.getString(3), cursor.getString(4),
                cursor.getString(5), cursor.getInt(6), cursor.getString(7),
                cursor.getString(8),cursor.getString(9));
    }


    /**
     * Matches on id and rewrites every other column from the entity, so a caller changing only the
     * completion state must pass an entity whose other fields hold the stored values, or they are
     * overwritten. Returns 0 for null.
     */
    public int updateEntity(AiCustomPlanDailyGoalEntity theLocObj) {
        if (theLocObj == null) {
            return 0;
        }
        ContentValues cv = new ContentValues();
        cv.put("plan_id", theLocObj.getPlan_id());
        cv.put("account_id", theLocObj.getAccount_id());
        cv.put("goal_date", theLocObj.getGoal_date());
        cv.put("goal_type", theLocObj.getGoal_type());
        cv.put("content", theLocObj.getContent());
        cv.put("completed", theLocObj.getCompleted());
        cv.put("completed_at", theLocObj.getCompleted_at());
        cv.put("create_time", theLocObj.getCreate_time());
        cv.put("update_time", theLocObj.getUpdate_time());
        return mDBUtil.update("ai_custom_plan_daily_goal", cv, "id=?", new String[]{"" + theLocObj.getId()}, true);
    }


    public int deleteEntities( long plan_id,long accountId) {
        // Both plan_id and account_id must match; goals of the same plan under another account are
        // kept.
        return mDBUtil.delete("ai_custom_plan_daily_goal", "plan_id=? and account_id=?", new String[]{""+plan_id, "" + accountId});
    }
}
