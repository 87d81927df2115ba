package com.solbevio.code.listener;

import android.view.View;

public interface OnChangedListener {
    /**
     * Receives the view that changed (may be null) and the value the caller passes: a position,
     * a state constant or a string resource id, depending on the caller.
     */
    void OnChanged(View view, int value);
}
