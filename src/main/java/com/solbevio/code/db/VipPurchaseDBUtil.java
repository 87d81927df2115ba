package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.mode.VipPurchaseInfo;

import java.util.LinkedList;
import java.util.List;

/**
 * Data access for the vip_purchase table: Play orders of an account and whether the server has
 * accepted them (vipAuthed). An order is identified by (account_id, orderId).
 */
public class VipPurchaseDBUtil {
    private static final String TAG = "VipPurchaseDBUtil";

    private DBUtil mDBUtil;

    private static VipPurchaseDBUtil instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static VipPurchaseDBUtil getInstance(Context context) {
        if (null == instance)
            instance = new VipPurchaseDBUtil(context);

        return instance;
    }

    private VipPurchaseDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * Inserts the order, or rewrites the stored row of the same order. Callers pass id 0, so the
     * row keeps the id it already has, or a new one is given (the table is unique on id).
     */
    public long createPurchase(VipPurchaseInfo info) {
        synchronized (mDBUtil) {
            String[] args = new String[]{String.valueOf(info.getAccountId()), String.valueOf(info.getOrderId())};
            long id = -1;
            Cursor cursor = mDBUtil.query("select id from vip_purchase where account_id=? and orderId=?", args);
            if (cursor.moveToFirst()) {
                id = cursor.getLong(0);
            }
            cursor.close();
            if (id < 0) {
                cursor = mDBUtil.query("select ifnull(max(id), 0) + 1 from vip_purchase", null);
                id = cursor.moveToFirst() ? cursor.getLong(0) : 1;
                cursor.close();
            }

            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("account_id", info.getAccountId());
            values.put("orderId", info.getOrderId());
            values.put("json", info.getJson());
            values.put("vipAuthed", info.isVipAuthed() ? 1 : 0);

            return mDBUtil.insert("vip_purchase", values);
        }
    }

    /**
     * Orders of the account that the server has not accepted yet.
     */
    public List<VipPurchaseInfo> getAllUnauthedPurchase(int accountId) {
        synchronized (mDBUtil) {
            List<VipPurchaseInfo> list = new LinkedList<>();
            Cursor cursor = mDBUtil.query("select id, account_id, orderId, json, vipAuthed from vip_purchase where account_id=? and vipAuthed=0 order by id",
                    new String[]{String.valueOf(accountId)});
            while (cursor.moveToNext()) {
                list.add(new VipPurchaseInfo(cursor.getLong(0), cursor.getInt(1), cursor.getString(2),
                        cursor.getString(3), cursor.getInt(4) != 0));
            }
            cursor.close();

            return list;
        }
    }
}
