/*
 * Stores the replies to feedback questions in cs_feedback_reply_data and returns the replies of
 * one question. create takes the account id from PrefsUtil at call time instead of from the
 * replies, and findAll filters on that account id and on fid. FeedbackDB.findAll calls findAll
 * once per question to attach each thread.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.code.bean.myquestion.FeedbackReplyEntity;
import com.solbevio.code.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the cs_feedback_reply_data table: the replies of one feedback question (fid).
 * Rows are unique on id with replace. Replies are stored under the account that is logged in.
 */
public class FeedbackReplyDB {
    private static final String TAG = "FeedbackReplyDB";

    private DBUtil mDBUtil;
    private Context mContext;

    private static FeedbackReplyDB instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static FeedbackReplyDB getInstance(Context context) {
        if (null == instance)
            instance = new FeedbackReplyDB(context);

        return instance;
    }

    private FeedbackReplyDB(Context context) {
        // The application context is kept for the PrefsUtil lookup in create.
        mContext = context.getApplicationContext();
        mDBUtil = DBUtil.getInstance(context);
    }

    public void create(List<FeedbackReplyEntity> replies) {
        if (replies == null) {
            return;
        }
        // Read once per call, before the lock is taken, so every reply in the batch gets the same
        // account id.
        int accountId = PrefsUtil.getInstance(mContext).getAccountInfo().getId();
        synchronized (mDBUtil) {
            for (FeedbackReplyEntity reply : replies) {
                if (reply == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("id", reply.getId());
                // The account column comes from the logged-in account, not from the reply, so
                // findAll only finds these rows when it is asked for that same account.
                values.put("account_id", accountId);
                values.put("fid", reply.getFid());
                values.put("content", reply.getContent());
                values.put("ua", reply.getUa());
                values.put("ts", reply.getTs());
                values.put("nts", reply.getNts());
                values.put("rtype", reply.getRtype());
                values.put("adminid", reply.getAdminid());
                values.put("auid", reply.getAuid());
                mDBUtil.insert("cs_feedback_reply_data", values);
            }
        }
    }

    /**
     * Replies of the question, oldest first.
     */
    public List<FeedbackReplyEntity> findAll(int accountId, long fid) {
        synchronized (mDBUtil) {
            List<FeedbackReplyEntity> list = new ArrayList<>();
            // account_id is filtered on but not selected, so the indexes read below run from 0
            // (id) to 8 (auid) and must follow this column list.
            Cursor cursor = mDBUtil.query("select id, fid, content, ua, ts, nts, rtype, adminid, auid from cs_feedback_reply_data"
                            + " where account_id=? and fid=? order by ts asc",
                    new String[]{String.valueOf(accountId), String.valueOf(fid)});
            while (cursor.moveToNext()) {
                FeedbackReplyEntity reply = new FeedbackReplyEntity();
                reply.setId(cursor.getLong(0));
                reply.setFid(cursor.getLong(1));
                reply.setContent(cursor.getString(2));
                reply.setUa(cursor.getString(3));
                reply.setTs(cursor.getLong(4));
                reply.setNts(cursor.getLong(5));
                reply.setRtype(cursor.getString(6));
                reply.setAdminid(cursor.getLong(7));
                reply.setAuid(cursor.getString(8));
                list.add(reply);
            }
            // The cursor is closed before the list is returned; with no rows the list is empty,
            // never null.
            cursor.close();

            return list;
        }
    }
}
