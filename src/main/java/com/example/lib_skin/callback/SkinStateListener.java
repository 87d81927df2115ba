package com.example.lib_skin.callback;

import com.example.lib_skin.SkinManager;

/**
 * Progress of a skin load or reset, reported to the activity that asked for it when that activity
 * implements this interface.
 */
public interface SkinStateListener {
    void skinStateResultCallBack(SkinManager.State state);
}
