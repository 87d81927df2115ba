/*
 * Wraps the chat RecyclerView with a vertical LinearLayoutManager and an
 * AiConversationListAdapter, and passes add, replace, remove and clear calls straight to the
 * adapter. A scroll listener waits for the list to settle near the top after an upward motion. It
 * then asks the Callback for older messages keyed by the first item's id and inserts them at
 * position 0. Item events from the adapter go to the same Callback.
 */
package com.solbevio.btcontrol.ai.view;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.ai.adapter.AiConversationListAdapter;
import com.solbevio.btcontrol.ai.model.ConversationViewItem;
import com.solbevio.btcontrol.ai.model.ConversationViewItemAiFoodAndSportRecognizeLoading;
import com.solbevio.btcontrol.ai.model.ConversationViewItemAiLoading;
import com.solbevio.btcontrol.ai.model.ConversationViewItemPullToLoadHistoryHints;
import com.solbevio.code.ai.model.AiChatContentEntity;
import com.solbevio.code.util.LogUtil;

import java.util.List;

public class AiConverticationListManager {

    private static final String TAG = "AiConverticationListManager";
    private RecyclerView mConverticaionListView;
    private FragmentActivity mActivity;
    private LinearLayoutManager mLinearLayoutManager;
    private AiConversationListAdapter mAdapter;
    private Callback mCallback;
    /**
     * Direction of the latest onScrolled delta: true after any positive dy, false after zero or
     * negative. An idle state reached by scrolling down never triggers a history load.
     */
    private boolean isSlidingToDown = false;

    public AiConverticationListManager(FragmentActivity context, RecyclerView converticationListView, Callback callback){
        this.mConverticaionListView = converticationListView;
        this.mActivity = context;
        this.mCallback = callback;
        setupViews();
    }

    private void setupViews() {
        mLinearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mConverticaionListView.setLayoutManager(mLinearLayoutManager);
        // Adapter item events are forwarded to the host only when a callback is set.
        mAdapter = new AiConversationListAdapter(mActivity, new AiConversationListAdapter.Callback() {
            @Override
            public void onEventFromItem(Object event) {
                if (mCallback != null){
                    mCallback.onEventFromItem(event);
                }
            }
        });
        mConverticaionListView.setAdapter(mAdapter);

        mConverticaionListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.i(TAG, "onScrollStateChanged newState : " + newState + " isSlidingToDown : " + isSlidingToDown);
                // Loads history once scrolling stops with the first visible row at index 10 or
                // lower and the last move not downward. For example, first visible 8 after an
                // upward fling triggers a load, and first visible 12 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLinearLayoutManager.findFirstVisibleItemPosition() <= 10 && !isSlidingToDown) {
                    toLoadPreChatItems();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.i(TAG, "onScrolled dy : " + dy);
                if (dy > 0) {
                    // Scrolling down
                    isSlidingToDown = true;
                } else if (dy <= 0) {
                    // Scrolling up
                    isSlidingToDown = false;
                }
            }
        });
    }

    /**
     * Keeps history requests from overlapping. It is set just before the callback and cleared only
     * when the loaded items are inserted, so a request that never answers blocks later loads.
     */
    private boolean mLoadingPreChatHistory = false;

    private void toLoadPreChatItems() {
        // The pull hint row is removed before the loading check, so it goes away on every
        // qualifying stop even while a request is running.
        removeItemOfThisType(ConversationViewItemPullToLoadHistoryHints.class);
        if (mLoadingPreChatHistory){
            return;
        }
        // Needs a first item that carries an entity, so an empty list skips loading. If the first
        // entity is not an AiChatContentEntity, id 0 is sent.
        ConversationViewItem item = mAdapter.getFirstItem();
        if (item != null && item.getEntityObject() != null) {
            Object dataObject = item.getEntityObject();
            long messageId = 0L;
            if (dataObject instanceof AiChatContentEntity) {
                AiChatContentEntity entity = (AiChatContentEntity) dataObject;
                messageId = entity.get_id();
            }
            if (mCallback != null) {
                mLoadingPreChatHistory = true;
                mCallback.onLoadPreChatItems(messageId, loadedItems -> {
                    // Insertion and the flag reset are posted to the list view, so they run on its
                    // UI thread whichever thread the callback answers on. The items go in at
                    // position 0, above existing messages.
                    mConverticaionListView.post(() -> {
                        mAdapter.addItemsToPos(0, loadedItems);
                        mLoadingPreChatHistory = false;
                    });
                });
            }
        }
    }

    public interface Callback {
        void onEventFromItem(Object event);

        void onLoadPreChatItems(long messageId, AiConversationViewItemLoadCallback callback);

    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return mAdapter.onActivityResult(requestCode, resultCode, data);
    }

    public void addConversationItems(List<ConversationViewItem> items) {
        mAdapter.addItems(items);
    }

    public void addConversationItem(ConversationViewItem item) {
        mAdapter.addItem(item);
    }

    /**
     * Jumps to the last item, then after 200 ms checks that it is really visible and repeats if
     * not. With 20 items and last visible 17, it scrolls again. It stops at the last item or when
     * no position is visible (-1).
     */
    public void scrollToBottom() {
        if (mAdapter.getItemCount() > 0) {
            mConverticaionListView.scrollToPosition(mAdapter.getItemCount() - 1);
            mConverticaionListView.postDelayed(() -> {
                //判断是否滚动到底部
                int lastItemPos = mAdapter.getItemCount() - 1;
                int lastVisiablePos = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                // When no item is completely visible, for example a single item taller than the
                // list, the partly visible position is used.
                if (lastVisiablePos < 0) {
                    lastVisiablePos = mLinearLayoutManager.findLastVisibleItemPosition();
                }
                LogUtil.i(TAG, "scrollToBottom lastItemPos : " + lastItemPos + " lastVisiablePos : " + lastVisiablePos);
                if (lastVisiablePos < lastItemPos && lastVisiablePos >= 0) {
                    scrollToBottom();
                }
            }, 200L);
        }
    }

    /**
     * Returns the placeholder so the caller can later remove it or replace it with the real reply.
     */
    public ConversationViewItem appendAiLoading() {
        ConversationViewItemAiLoading item = new ConversationViewItemAiLoading();
        mAdapter.addItem(item);
        return item;
    }

    public ConversationViewItem appendAiRecognizeFoodAndSportLoading() {
        ConversationViewItemAiFoodAndSportRecognizeLoading item = new ConversationViewItemAiFoodAndSportRecognizeLoading();
        mAdapter.addItem(item);
        return item;
    }

    public void removeItem(ConversationViewItem item) {
        mAdapter.removeItem(item);
    }

    public void replaceItem(ConversationViewItem originalItem, ConversationViewItem newItem) {
        mAdapter.replaceItem(originalItem, newItem);
    }

    public void removeItemOfThisType(ConversationViewItem item){
        mAdapter.removeItemOfThisType(item);
    }

    public void removeItemOfThisType(Class<? extends ConversationViewItem> zClass){
        mAdapter.removeItemOfThisType(zClass);
    }

    public void clear() {
        mAdapter.clear();
    }

}
