/*
 * Writes server feedback questions into cs_feedback_data and reads them back per account,
 * converting each row to a FeedbackEntity by column position. create and the two finders lock the
 * DBUtil object they use, so a batch insert and a read on that object do not interleave. findAll
 * then asks FeedbackReplyDB for each question's replies, so one call returns questions with their
 * threads attached.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.code.bean.myquestion.FeedbackEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the cs_feedback_data table: the account's feedback questions and their unread
 * reply flag (reply = 1). Rows are unique on id with replace. Replies live in FeedbackReplyDB.
 */
public class FeedbackDB {
    private static final String TAG = "FeedbackDB";

    private DBUtil mDBUtil;
    private Context mContext;

    private static FeedbackDB instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static FeedbackDB getInstance(Context context) {
        if (null == instance)
            instance = new FeedbackDB(context);

        return instance;
    }

    private FeedbackDB(Context context) {
        // The application context is kept rather than the caller's, and findAll later hands it to
        // FeedbackReplyDB.getInstance.
        mContext = context.getApplicationContext();
        mDBUtil = DBUtil.getInstance(context);
    }

    public void create(List<FeedbackEntity> entities) {
        // A null list is ignored; null entries inside it are skipped one by one further down.
        if (entities == null) {
            return;
        }
        // The whole batch is inserted under one lock, so a reader locking the same object sees
        // either none or all of it.
        synchronized (mDBUtil) {
            for (FeedbackEntity entity : entities) {
                if (entity == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("id", entity.getId());
                values.put("account_id", entity.getAccount_id());
                values.put("content", entity.getContent());
                values.put("ts", entity.getTs());
                values.put("nts", entity.getNts());
                values.put("appid", entity.getAppid());
                values.put("ua", entity.getUa());
                values.put("status", entity.getStatus());
                values.put("auid", entity.getAuid());
                // reply is stored as the entity holds it; findAll reads it back at index 9.
                values.put("reply", entity.getReply());
                mDBUtil.insert("cs_feedback_data", values);
            }
        }
    }

    /**
     * Indexes follow the column list of the select strings in find and findAll, not the table
     * layout, so those lists and these indexes must change together. For example, index 9 is reply
     * only because reply is the tenth name selected.
     */
    private FeedbackEntity genEntity(Cursor cursor) {
        FeedbackEntity entity = new FeedbackEntity();
        entity.setId(cursor.getLong(0));
        entity.setAccount_id(cursor.getInt(1));
        entity.setContent(cursor.getString(2));
        entity.setTs(cursor.getLong(3));
        entity.setNts(cursor.getLong(4));
        entity.setAppid(cursor.getString(5));
        entity.setUa(cursor.getString(6));
        entity.setStatus(cursor.getString(7));
        entity.setAuid(cursor.getString(8));
        entity.setReply(cursor.getInt(9));
        return entity;
    }

    public FeedbackEntity find(int accountId, long id) {
        synchronized (mDBUtil) {
            Cursor cursor = mDBUtil.query("select id, account_id, content, ts, nts, appid, ua, status, auid, reply from cs_feedback_data"
                            + " where account_id=? and id=?",
                    new String[]{String.valueOf(accountId), String.valueOf(id)});
            FeedbackEntity entity = null;
            // Only the first matching row is read; with no match the method returns null.
            if (cursor.moveToFirst()) {
                entity = genEntity(cursor);
            }
            cursor.close();

            return entity;
        }
    }

    /**
     * The account's questions, newest first, each with its stored replies.
     */
    public ArrayList<FeedbackEntity> findAll(int accountId) {
        ArrayList<FeedbackEntity> list = new ArrayList<>();
        // The lock covers only the question query; the cursor is closed before the replies are
        // fetched.
        synchronized (mDBUtil) {
            Cursor cursor = mDBUtil.query("select id, account_id, content, ts, nts, appid, ua, status, auid, reply from cs_feedback_data"
                            + " where account_id=? order by ts desc",
                    new String[]{String.valueOf(accountId)});
            while (cursor.moveToNext()) {
                list.add(genEntity(cursor));
            }
            cursor.close();
        }
        // Each question costs one more query, so three questions mean four queries in all. The
        // replies are looked up with the accountId passed in, not the one read from the row, and
        // are copied into a new ArrayList before being set.
        for (FeedbackEntity entity : list) {
            entity.setReplies(new ArrayList<>(FeedbackReplyDB.getInstance(mContext).findAll(accountId, entity.getId())));
        }

        return list;
    }
}
