package com.example.lib_skin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the applied skin pack across app starts: the skin name ("SKIN" while a pack is applied,
 * empty for the app's own theme) and the local path of the pack file.
 */
public class SkinSharedPreferences {

    private static final String PREFS_NAME = "lib_skin_prefs";
    private static final String KEY_SKIN_NAME = "skin_name";
    private static final String KEY_SKIN_PATH = "skin_path";

    private static final SkinSharedPreferences INSTANCE = new SkinSharedPreferences();

    private volatile SharedPreferences mPrefs;

    private SkinSharedPreferences() {
    }

    public static SkinSharedPreferences getInstance() {
        return INSTANCE;
    }

    /**
     * Called by SkinManager.init; before that nothing is stored and both values read as empty.
     */
    void init(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getSkinName() {
        SharedPreferences prefs = mPrefs;
        return prefs == null ? "" : prefs.getString(KEY_SKIN_NAME, "");
    }

    public String getSkinPath() {
        SharedPreferences prefs = mPrefs;
        return prefs == null ? "" : prefs.getString(KEY_SKIN_PATH, "");
    }

    void setSkin(String skinName, String skinPath) {
        SharedPreferences prefs = mPrefs;
        if (prefs == null) {
            return;
        }
        prefs.edit()
                .putString(KEY_SKIN_NAME, skinName == null ? "" : skinName)
                .putString(KEY_SKIN_PATH, skinPath == null ? "" : skinPath)
                .apply();
    }
}
