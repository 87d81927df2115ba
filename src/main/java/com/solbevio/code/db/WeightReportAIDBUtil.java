package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.code.weight_report_ai.WeightReportAIEntity;

/**
 * Data access for the weight_report_ai table: the AI report text (markdown) kept for one weight
 * record of an account. Unique on (account_id, weight_id) with replace.
 */
public class WeightReportAIDBUtil {
    private static final String TAG = "WeightReportAIDBUtil";

    /**
     * Run by DBUtil.onCreate and by its version 25 upgrade step.
     */
    public static final String CREATE_TABLE = "create table if not exists weight_report_ai (account_id bigint, weight_id bigint, markdown text, create_time date, "
            + "unique(account_id, weight_id) on conflict replace)";

    private DBUtil mDBUtil;

    private static WeightReportAIDBUtil instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static WeightReportAIDBUtil getInstance(Context context) {
        if (null == instance)
            instance = new WeightReportAIDBUtil(context);

        return instance;
    }

    private WeightReportAIDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    public long createEntity(WeightReportAIEntity entity) {
        ContentValues values = new ContentValues();
        values.put("account_id", entity.getAccountId());
        values.put("weight_id", entity.getWeightId());
        values.put("markdown", entity.getMarkdown());
        values.put("create_time", entity.getCreateTime());

        return mDBUtil.insert("weight_report_ai", values);
    }

    /**
     * The stored report of the weight record, or null.
     */
    public WeightReportAIEntity getEntity(long accountId, long weightId) {
        synchronized (mDBUtil) {
            Cursor cursor = mDBUtil.query("select account_id, weight_id, markdown, create_time from weight_report_ai where account_id=? and weight_id=?",
                    new String[]{String.valueOf(accountId), String.valueOf(weightId)});
            WeightReportAIEntity entity = null;
            if (cursor.moveToFirst()) {
                entity = new WeightReportAIEntity(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3));
            }
            cursor.close();

            return entity;
        }
    }
}
