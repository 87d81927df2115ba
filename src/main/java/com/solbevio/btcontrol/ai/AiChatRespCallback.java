/*
 * Receives the conversation item built from one AI chat reply; a null item means no reply item
 * was produced, and the caller only removes its loading row.
 */
package com.solbevio.btcontrol.ai;

import com.solbevio.btcontrol.ai.model.ConversationViewItem;

public interface AiChatRespCallback {
    void onAiResponse(ConversationViewItem item);
}
