/*
 * Owns the ordered list of ConversationViewItem rows behind AiConversationListAdapter and keeps
 * the RecyclerView in step. Each change is paired with the narrowest matching notify call on the
 * adapter, such as inserted, removed, changed or range inserted, and only clear triggers a full
 * refresh. Lookups go through indexOf or exact class comparison, and type-based removal drops only
 * the first match.
 */
package com.solbevio.btcontrol.ai.adapter;

import android.content.Context;

import com.solbevio.btcontrol.ai.model.ConversationViewItem;
import com.solbevio.btcontrol.ai.model.ConversationViewItemGuide;

import java.util.LinkedList;
import java.util.List;

public class AiConversationListDataManager {
    private AiConversationListAdapter mAdapter;
    /**
     * A LinkedList, so get(pos) and indexOf walk the list. The list is created once and never
     * replaced, yet the methods still guard against null.
     */
    private List<ConversationViewItem> mConversationItems;
    private Context mCtx;

    public AiConversationListDataManager(AiConversationListAdapter adapter, Context ctx) {
        mConversationItems = new LinkedList<>();
        mAdapter = adapter;
        mCtx = ctx;
    }

    public int getConversationListItemCount() {
        return mConversationItems != null ? mConversationItems.size() : 0;
    }

    public ConversationViewItem getConversationListItem(int pos) {
        // Instead of null, a position at or beyond the end yields a fresh
        // ConversationViewItemGuide.
        return mConversationItems != null && pos < mConversationItems.size() ? mConversationItems.get(pos) : new ConversationViewItemGuide();
    }

    public void addItem(ConversationViewItem item) {
        if (item != null && mConversationItems != null) {
            mConversationItems.add(item);
            // The new item is at the end, so its index is size minus one, which is 0 when the list
            // was empty before.
            mAdapter.notifyItemInserted(mConversationItems.size() - 1);
        }
    }

    public void removeItem(ConversationViewItem item) {
        if (item != null && mConversationItems != null) {
            // indexOf matches with equals, so the first equal item is the one removed; -1 means it
            // is absent and nothing happens.
            int pos = findItemPos(item);
            if (pos >= 0) {
                mConversationItems.remove(pos);
                mAdapter.notifyItemRemoved(pos);
            }
        }
    }

    public void replaceItem(ConversationViewItem oldItem, ConversationViewItem newItem) {
        if (oldItem != null && mConversationItems != null && newItem != null) {
            int pos = findItemPos(oldItem);
            if (pos >= 0) {
                // The new item takes the old one's slot, so one change notification rebinds that
                // row with the new item.
                mConversationItems.set(pos, newItem);
                mAdapter.notifyItemChanged(pos);
            }
        }
    }

    private int findItemPos(ConversationViewItem item) {
        if (item == null || mConversationItems == null) {
            return -1;
        }

        return mConversationItems.indexOf(item);
    }

    public void addItems(List<ConversationViewItem> items) {
        if (items != null && mConversationItems != null) {
            int count1 = mConversationItems.size();
            mConversationItems.addAll(items);
            int count2 = mConversationItems.size();
            // The sizes before and after give the inserted range, for example 3 items plus 2 gives
            // notifyItemRangeInserted(3, 2); an empty list adds nothing and sends no notification.
            if (count2 > count1) {
                mAdapter.notifyItemRangeInserted(count1, count2 - count1);
            }
        }
    }

    public void updateItem(ConversationViewItem item) {
        if (item != null && mConversationItems != null) {
            int pos = findItemPos(item);
            if (pos >= 0) {
                // The list is unchanged; this only asks the adapter to rebind the row so it shows
                // the item's current state.
                mAdapter.notifyItemChanged(pos);
            }
        }
    }

    public void removeItemOfThisType(ConversationViewItem item) {
        if (item != null && mConversationItems != null) {
            int findIdx = -1;
            for (int i = 0; i < mConversationItems.size(); ++i) {
                ConversationViewItem item2 = mConversationItems.get(i);
                // Compares exact runtime classes, so subclasses do not match, and only the first
                // matching row is removed.
                if (item2 != null && item.getClass() == item2.getClass()) {
                    findIdx = i;
                    break;
                }
            }

            if (findIdx >= 0) {
                mConversationItems.remove(findIdx);
                mAdapter.notifyItemRemoved(findIdx);
            }
        }
    }

    public void removeItemOfThisType(Class<? extends ConversationViewItem> clazz) {
        if (clazz != null && mConversationItems != null) {
            int findIdx = -1;
            for (int i = 0; i < mConversationItems.size(); ++i) {
                ConversationViewItem item2 = mConversationItems.get(i);
                // Same as the item-based version, but the class is given directly, so no instance
                // is needed.
                if (item2 != null && clazz == item2.getClass()) {
                    findIdx = i;
                    break;
                }
            }

            if (findIdx >= 0) {
                mConversationItems.remove(findIdx);
                mAdapter.notifyItemRemoved(findIdx);
            }
        }
    }

    public ConversationViewItem getFirstItem() {
        return mConversationItems != null && !mConversationItems.isEmpty() ? mConversationItems.get(0) : null;
    }

    public void addItemsToPos(int pos, List<ConversationViewItem> items) {
        if (mConversationItems != null && items != null) {
            int count = mConversationItems.size();
            int addCount = items.size();
            if (addCount != 0) {
                // Out-of-range positions are clamped. With 4 items, pos 7 becomes 4, which
                // appends, and pos -2 becomes 0, which prepends.
                if (pos < 0) {
                    pos = 0;
                }
                if (pos > count) {
                    pos = count;
                }
                mConversationItems.addAll(pos, items);
                mAdapter.notifyItemRangeInserted(pos, addCount);
            }
        }
    }

    public void clear() {
        if (mConversationItems != null) {
            mConversationItems.clear();
            // Removing every row is reported as a full data change rather than as a range removal.
            mAdapter.notifyDataSetChanged();
        }
    }
}
