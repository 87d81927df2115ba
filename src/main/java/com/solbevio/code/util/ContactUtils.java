/*
 * Reads phone entries from Android's contacts provider into a list of ContactInfo.
 */
package com.solbevio.code.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取手机通讯录
 */
public class ContactUtils {
    private static final String TAG = "ContactUtils";

    /**
     * Every phone number in the address book with its contact's display name, one entry per
     * number, sorted by name. Spaces and dashes are removed from the numbers. Null when the
     * contacts permission is missing or the query fails.
     */
    public static List<ContactInfo> getAllContacts(Context context) {
        // Null rather than an empty list, so callers can tell "no permission" apart from "no
        // contacts".
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        // The column order here fixes the indices 0 (name) and 1 (number) read below.
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        Cursor cursor = null;
        List<ContactInfo> contacts = new ArrayList<>();
        try {
            // The query runs on the Phone table, which has one row per number, so a contact with
            // two numbers yields two entries. The provider does the sorting.
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                // For example, "138-0013 8000" becomes "13800138000". Other characters such as '+'
                // or parentheses are kept.
                number = number.replace(" ", "").replace("-", "");
                if (number.isEmpty()) {
                    continue;
                }
                // An entry without a display name uses its number as the name.
                contacts.add(new ContactInfo(name == null ? number : name, number));
            }
        } catch (RuntimeException e) {
            // Provider errors arrive as runtime exceptions. Any partial list is dropped, and the
            // finally block still closes the cursor on every path, early returns included.
            LogUtil.e(TAG, "getAllContacts: " + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}
