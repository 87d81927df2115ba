/*
 * Receives the content view that a ConversationViewItem generated in onGenItemView.
 */
package com.solbevio.btcontrol.ai.model;

import android.view.View;

public interface ConversationItemViewInflateCallback {
    void onViewCreated(View view);
}
