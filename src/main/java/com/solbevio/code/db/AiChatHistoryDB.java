/*
 * Caches chat messages in ai_chat_history, keyed locally by an autoincrement _id and also carrying
 * a separate id column that is not unique. Messages are inserted through DBUtil, read back newest
 * first in pages per account, role and nutritionist_role, and updated either by id or by _id.
 * Paging uses _id as the cursor: getLatestEntities returns the newest page and
 * getChatHistoryBeforeLocalIdSync returns rows whose _id is below a given one. genEntity maps
 * columns by position, so CREATE_TABLE's order must not change.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.code.ai.model.AiChatContentEntity;

import java.util.LinkedList;
import java.util.List;

public class AiChatHistoryDB {
    private static final String TAG = "AiChatHistoryDB";
    /**
     * _id grows with each insert, so ordering by it gives insertion order; id is an ordinary
     * column and may repeat.
     */
    public static final String CREATE_TABLE = "create table if not exists ai_chat_history" +
            " (_id integer primary key on conflict replace autoincrement, id bigint, " +
            "session_id text, account_id bigint, " +
            "role_id bigint, source integer, content text, " +
            "image_url text, content_type integer," +
            " feedback_type integer, create_time date, " +
            "update_time date, readOnly integer, nutritionist_role text," +
            " lang text)";

    private static volatile AiChatHistoryDB instance;


    private final DBUtil mDBUtil;

    public static AiChatHistoryDB getInstance(Context context) {

        synchronized (AiChatHistoryDB.class) {
            if (instance == null) {
                instance = new AiChatHistoryDB(context);
            }
            return instance;
        }
    }

    private AiChatHistoryDB(Context context) {
        this.mDBUtil = DBUtil.getInstance(context.getApplicationContext());
    }

    /**
     * The entity must not be null. _id is not put, so SQLite assigns the next value; the result is
     * whatever mDBUtil.insert returns.
     */
    public long create(AiChatContentEntity aiChatContentEntity) {
        ContentValues cv = new ContentValues();
        cv.put("id", aiChatContentEntity.getId());
        cv.put("session_id", aiChatContentEntity.getSession_id());
        cv.put("account_id", aiChatContentEntity.getAccount_id());
        cv.put("role_id", aiChatContentEntity.getRole_id());
        cv.put("source", aiChatContentEntity.getSource());
        cv.put("content", aiChatContentEntity.getContent());
        cv.put("image_url", aiChatContentEntity.getImage_url());
        cv.put("content_type", aiChatContentEntity.getContent_type());
        cv.put("feedback_type", aiChatContentEntity.getFeedback_type());
        cv.put("create_time", aiChatContentEntity.getCreate_time());
        cv.put("update_time", aiChatContentEntity.getUpdate_time());
        cv.put("readOnly", aiChatContentEntity.getReadOnly());
        cv.put("nutritionist_role", aiChatContentEntity.getNutritionist_role());
        cv.put("lang", aiChatContentEntity.getLang());

        return mDBUtil.insert("ai_chat_history", cv);
    }

    public List<AiChatContentEntity> getLatestEntities(long accountId, long roleId, String nutritionist_role, int limit) {
        List<AiChatContentEntity> list = new LinkedList<AiChatContentEntity>();

        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        // content_type >= 0 skips rows with negative content types; rows come newest first and
        // limit 0,? caps the page, so a limit of 20 yields at most the 20 most recent matching
        // messages.
        Cursor cursor = db.rawQuery("select * from ai_chat_history  where account_id=? and role_id=? and content_type >= 0 and nutritionist_role =?  order by _id desc limit 0,?", new String[]{accountId + "", "" + roleId, nutritionist_role, "" + limit});
        while (cursor.moveToNext()) {
            list.add(genEntity(cursor));
        }
        cursor.close();
        return list;
    }


    public List<AiChatContentEntity> getChatHistoryBeforeLocalIdSync(long accountId, long roleId, long id, String nutritionist_role, int limit) {
        List<AiChatContentEntity> list = new LinkedList<AiChatContentEntity>();

        SQLiteDatabase db = mDBUtil.getWritableDatabase();
        // For example, with id 120 and limit 20 this returns up to 20 rows with _id from 119
        // downward, newest first; passing the smallest _id of the last page walks back through
        // history without overlap.
        Cursor cursor = db.rawQuery("select * from ai_chat_history  where account_id=? and role_id=? and _id < ? and content_type >= 0 and nutritionist_role =? order by _id desc limit 0,?", new String[]{accountId + "", roleId + "", id + "", nutritionist_role, limit + ""});
        while (cursor.moveToNext()) {
            list.add(genEntity(cursor));
        }
        cursor.close();
        return list;
    }

    private AiChatContentEntity genEntity(Cursor cursor) {
        // Index 0 is the local _id and 1 the id column; the rest follow CREATE_TABLE through lang
        // at 14, with source, content_type, feedback_type and readOnly read as ints.
        return new AiChatContentEntity(cursor.getLong(0), cursor.getLong(1),
                cursor.getString(2), cursor.getLong(3), cursor.getLong(4),
                cursor.getInt(5), cursor.getString(6), cursor.getString(7),
                cursor.getInt(8), cursor.getInt(9), cursor.getString(10),
                cursor.getString(11), cursor.getInt(12), cursor.getString(13),
                cursor.getString(14));
    }

    /**
     * Matches on the id column, not _id, so every row sharing that id is rewritten; id itself is
     * not in the values. Returns 0 for null.
     */
    public int updateEntity(AiChatContentEntity aiChatContentEntity) {
        if (aiChatContentEntity == null) {
            return 0;
        }
        ContentValues cv = new ContentValues();
        cv.put("session_id", aiChatContentEntity.getSession_id());
        cv.put("account_id", aiChatContentEntity.getAccount_id());
        cv.put("role_id", aiChatContentEntity.getRole_id());
        cv.put("source", aiChatContentEntity.getSource());
        cv.put("content", aiChatContentEntity.getContent());
        cv.put("image_url", aiChatContentEntity.getImage_url());
        cv.put("content_type", aiChatContentEntity.getContent_type());
        cv.put("feedback_type", aiChatContentEntity.getFeedback_type());
        cv.put("create_time", aiChatContentEntity.getCreate_time());
        cv.put("update_time", aiChatContentEntity.getUpdate_time());
        cv.put("readOnly", aiChatContentEntity.getReadOnly());
        cv.put("nutritionist_role", aiChatContentEntity.getNutritionist_role());
        cv.put("lang", aiChatContentEntity.getLang());


        return mDBUtil.update("ai_chat_history", cv, "id=?", new String[]{"" + aiChatContentEntity.getId()}, true);
    }

    /**
     * Matches on the local _id and also writes id, so this path can set id on a row that was first
     * stored locally.
     */
    public int updateEntityByLocalId(AiChatContentEntity aiChatContentEntity) {
        if (aiChatContentEntity == null) {
            return 0;
        }
        ContentValues cv = new ContentValues();
        cv.put("id", aiChatContentEntity.getId());
        cv.put("session_id", aiChatContentEntity.getSession_id());
        cv.put("account_id", aiChatContentEntity.getAccount_id());
        cv.put("role_id", aiChatContentEntity.getRole_id());
        cv.put("source", aiChatContentEntity.getSource());
        cv.put("content", aiChatContentEntity.getContent());
        cv.put("image_url", aiChatContentEntity.getImage_url());
        cv.put("content_type", aiChatContentEntity.getContent_type());
        cv.put("feedback_type", aiChatContentEntity.getFeedback_type());
        cv.put("create_time", aiChatContentEntity.getCreate_time());
        cv.put("update_time", aiChatContentEntity.getUpdate_time());
        cv.put("readOnly", aiChatContentEntity.getReadOnly());
        cv.put("nutritionist_role", aiChatContentEntity.getNutritionist_role());
        cv.put("lang", aiChatContentEntity.getLang());


        return mDBUtil.update("ai_chat_history", cv, "_id=?", new String[]{"" + aiChatContentEntity.get_id()}, true);
    }

    public int updateReadyOnly(long accountId, long roleId, long id, boolean isReadOnly) {
        ContentValues cv = new ContentValues();
        // The boolean is stored as 1 or 0 in the integer column.
        cv.put("readOnly", isReadOnly ? 1 : 0);
        // Only rows whose account, role and id all match are changed.
        return mDBUtil.update("ai_chat_history", cv, "account_id=? and role_id=? and id=?", new String[]{"" + accountId, "" + roleId, "" + id}, true);
    }

    public int updateFeedbackType(long id, int feed_back_type) {
        ContentValues cv = new ContentValues();
        cv.put("feedback_type", feed_back_type);
        // Unlike updateReadyOnly, only id is matched, so every row with that id changes whatever
        // its account or role.
        return mDBUtil.update("ai_chat_history", cv, "id=?", new String[]{"" + id}, true);
    }
}
