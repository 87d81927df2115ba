/*
 * Callback contract whose single method receives a View and a boolean flag.
 */
package com.solbevio.code.listener;

import android.view.View;

public interface OnQustWeightChangedListener {
    void OnChanged(View view , boolean is16);
}
