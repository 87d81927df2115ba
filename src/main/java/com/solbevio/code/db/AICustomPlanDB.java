/*
 * Stores AI-generated custom plans in the ai_custom_plan table, one row per plan id, each tied to
 * an account, role and questionnaire and covering a week from week_start_date to week_end_date.
 * Writes copy the entity's getters into ContentValues and hand them to the shared DBUtil. Reads
 * run select * and turn each row into an entity through genEntity, which reads columns by
 * position, so CREATE_TABLE's column order and genEntity's indexes must stay in step.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.code.solution.AICustomPlanEntity;

import java.util.LinkedList;
import java.util.List;

public class AICustomPlanDB {

    private static final String TAG = "AICustomPlanDB";

    /**
     * id is the primary key with on conflict replace, so writing a row whose id already exists
     * replaces the whole old row instead of failing.
     */
    public static final String CREATE_TABLE = "create table if not exists ai_custom_plan" +
            " (id bigint primary key on conflict replace, account_id bigint, " +
            "role_id bigint, questionnaire_id bigint, " +
            "week_start_date date, week_end_date date, " +
            "plan_content text," +
            "ai_source text,model_version text,lang text,create_time date,update_time date)";

    private static volatile AICustomPlanDB instance;

    private final DBUtil mDBUtil;

    /**
     * Every call takes the class lock before checking, so threads racing on first use still share
     * one instance.
     */
    public static AICustomPlanDB getInstance(Context context) {

        synchronized (AICustomPlanDB.class) {
            if (instance == null) {
                instance = new AICustomPlanDB(context);
            }
            return instance;
        }
    }

    private AICustomPlanDB(Context context) {
        // Keeping the application context means the process-wide singleton never holds on to the
        // caller's shorter-lived context.
        this.mDBUtil = DBUtil.getInstance(context.getApplicationContext());
    }

    /**
     * Returns 0 for a null entity and -1 if the insert throws, otherwise what mDBUtil.insert
     * reports. The id comes from the entity rather than being generated, and CONFLICT_REPLACE
     * overwrites any plan already stored under that id.
     */
    public long create(AICustomPlanEntity theObj) {
        if (theObj == null) {
            return 0;
        }
        ContentValues cv = new ContentValues();
        cv.put("id", theObj.getId());
        cv.put("account_id", theObj.getAccount_id());
        cv.put("role_id", theObj.getRole_id());
        cv.put("questionnaire_id", theObj.getQuestionnaire_id());
        cv.put("week_start_date", theObj.getWeek_start_date());
        cv.put("week_end_date", theObj.getWeek_end_date());
        cv.put("plan_content", theObj.getPlan_content());
        cv.put("ai_source", theObj.getAi_source());
        cv.put("model_version", theObj.getModel_version());
        cv.put("lang", theObj.getLang());
        cv.put("create_time", theObj.getCreate_time());
        cv.put("update_time", theObj.getUpdate_time());
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            return mDBUtil.insert(db, "ai_custom_plan", cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    public  AICustomPlanEntity getEntityById( long localid) {
        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from ai_custom_plan where id=?", new String[]{"" + localid});
        AICustomPlanEntity entity = null;
        // The break stops after the first row, so the loop acts as an if; null is returned when no
        // plan has this id.
        while (cursor.moveToNext()) {
            entity = genEntity(cursor);
            break;
        }

        cursor.close();
        return entity;
    }

    /**
     * Returns an empty list, never null, when no plan matches all three ids.
     */
    public List<AICustomPlanEntity> queryEntities( long questionnaire_id,long accountId, long roleId) {
        List<AICustomPlanEntity> list = new LinkedList<AICustomPlanEntity>();
        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from ai_custom_plan where questionnaire_id=? and account_id=? and role_id=?", new String[]{""+questionnaire_id, "" + accountId, "" + roleId});
        while (cursor.moveToNext()) {
            list.add(genEntity(cursor));
        }
        cursor.close();
        return list;
    }
    public int deleteEntities( long questionnaire_id,long accountId, long roleId) {
        // Removes every plan for this questionnaire, account and role trio and returns the count
        // that mDBUtil.delete gives back.
        return mDBUtil.delete("ai_custom_plan", "questionnaire_id=? and account_id=? and role_id=?", new String[]{""+questionnaire_id, "" + accountId, "" + roleId});
    }

    public  AICustomPlanEntity getEntityByDate(String todayDate, long accountId, long roleId) {
        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        // Both bounds are inclusive, so a todayDate equal to a week's first or last day still
        // matches, provided it is written in the same text form as the stored dates. With no order
        // by, if several plans cover the day, which one comes first is not defined.
        Cursor cursor = db.rawQuery("select * from ai_custom_plan where week_start_date <=? and week_end_date >=? and account_id=? and role_id=?", new String[]{todayDate,todayDate, "" + accountId, "" + roleId});
        AICustomPlanEntity entity = null;
        while (cursor.moveToNext()) {
            entity = genEntity(cursor);
            break;
        }

        cursor.close();
        return entity;
    }

    public  AICustomPlanEntity getEntityByRoleInfo(long accountId, long roleId) {
        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        // No order by is given, so when an account and role have several plans the one returned is
        // whichever row SQLite yields first.
        Cursor cursor = db.rawQuery("select * from ai_custom_plan where account_id=? and role_id=?", new String[]{ "" + accountId, "" + roleId});
        AICustomPlanEntity entity = null;
        while (cursor.moveToNext()) {
            entity = genEntity(cursor);
            break;
        }

        cursor.close();
        return entity;
    }




    private AICustomPlanEntity genEntity(Cursor cursor) {
        // Positions follow CREATE_TABLE: 0 id, 1 account_id, 2 role_id, 3 questionnaire_id, 4 and
        // 5 the week bounds, 6 plan_content, then ai_source, model_version, lang, create_time and
        // update_time at 7 to 11.
        return new AICustomPlanEntity(cursor.getLong(0), cursor.getLong(1),
                cursor.getLong(2), cursor.getLong(3), cursor.getString(4), cursor.getString(5),
                cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9),cursor.getString(10), cursor.getString(11));
    }


    /**
     * id is left out of the values because it is the match key; every other column, create_time
     * included, is overwritten from the entity. Returns 0 for a null entity.
     */
    public int updateEntity(AICustomPlanEntity theLocObj) {
        if (theLocObj == null) {
            return 0;
        }
        ContentValues cv = new ContentValues();
        cv.put("account_id", theLocObj.getAccount_id());
        cv.put("role_id", theLocObj.getRole_id());
        cv.put("questionnaire_id", theLocObj.getQuestionnaire_id());
        cv.put("week_start_date", theLocObj.getWeek_start_date());
        cv.put("week_end_date", theLocObj.getWeek_end_date());
        cv.put("plan_content", theLocObj.getPlan_content());
        cv.put("ai_source", theLocObj.getAi_source());
        cv.put("model_version", theLocObj.getModel_version());
        cv.put("lang", theLocObj.getLang());
        cv.put("create_time", theLocObj.getCreate_time());
        cv.put("update_time", theLocObj.getUpdate_time());

        return mDBUtil.update("ai_custom_plan", cv, "id=?", new String[]{"" + theLocObj.getId()}, true);
    }

}
