/*
 * Keeps one rating per plan and day in ai_custom_plan_daily_feedback, with the dislike reasons
 * stored as text. create writes a row through DBUtil, getEntity reads back the row for one plan
 * and day, and deleteEntities clears every day of a plan.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.code.solution.AiCustomPlanDailyFeedbackEntity;

public class AICustomPlanDailyFeedbackDb {

    private static final String TAG = "AICustomPlanDailyFeedbackDb";

    /**
     * The composite key with on conflict replace means a second rating for the same plan_id and
     * day_date replaces the first rather than adding a row.
     */
    public static final String CREATE_TABLE = "create table if not exists ai_custom_plan_daily_feedback" +
            " (plan_id bigint, " +
            "day_date date, " +
            "rating integer, " +
            "dislikeReasons text, " +
            "primary key(plan_id,day_date) on conflict replace)";

    private static volatile AICustomPlanDailyFeedbackDb instance;

    private final DBUtil mDBUtil;

    public static AICustomPlanDailyFeedbackDb getInstance(Context context) {

        synchronized (AICustomPlanDailyFeedbackDb.class) {
            if (instance == null) {
                instance = new AICustomPlanDailyFeedbackDb(context);
            }
            return instance;
        }
    }

    private AICustomPlanDailyFeedbackDb(Context context) {
        this.mDBUtil = DBUtil.getInstance(context.getApplicationContext());
    }

    /**
     * Returns 0 for null, -1 if the insert throws, otherwise the result from mDBUtil.insert.
     */
    public long create(AiCustomPlanDailyFeedbackEntity theObj) {
        if (theObj == null) {
            return 0;
        }
        ContentValues cv = new ContentValues();
        cv.put("plan_id", theObj.getPlan_id());
        cv.put("day_date", theObj.getDay_date());
        cv.put("rating", theObj.getRating());
        cv.put("dislikeReasons", theObj.getDislikeReasons());
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            return mDBUtil.insert(db, "ai_custom_plan_daily_feedback", cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    public AiCustomPlanDailyFeedbackEntity getEntity(long planId, String date) {
        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        // day_date is matched as an exact string, so date must be written in the same form as
        // stored; the composite key allows at most one matching row.
        Cursor cursor = db.rawQuery("select * from ai_custom_plan_daily_feedback where plan_id=? and day_date=? ", new String[]{planId + "",date});
        AiCustomPlanDailyFeedbackEntity entity = null;
        while (cursor.moveToNext()) {
            entity = genEntity(cursor);
            break;
        }

        cursor.close();
        return entity;
    }

    private AiCustomPlanDailyFeedbackEntity genEntity( Cursor cursor) {
        // Index 2 is read with getInt because rating is an integer column; the order follows
        // CREATE_TABLE.
        return new AiCustomPlanDailyFeedbackEntity( cursor.getLong(0),
                cursor.getString(1), cursor.getInt(2),
                cursor.getString(3));
    }

    public int deleteEntities(long plan_id){
        // Deletes the feedback for every day of the plan and returns the count from
        // mDBUtil.delete.
        return mDBUtil.delete("ai_custom_plan_daily_feedback", "plan_id=? ", new String[]{plan_id+""});

    }

}
