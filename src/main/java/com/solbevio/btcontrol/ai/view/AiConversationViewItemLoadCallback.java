/*
 * Receives the list of conversation view items produced by a load.
 */
package com.solbevio.btcontrol.ai.view;

import com.solbevio.btcontrol.ai.model.ConversationViewItem;

import java.util.List;

public interface AiConversationViewItemLoadCallback {
    void onLoadResult(List<ConversationViewItem> items);
}
