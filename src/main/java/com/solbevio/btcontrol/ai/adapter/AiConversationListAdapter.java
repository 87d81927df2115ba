/*
 * RecyclerView adapter for the AI conversation that keeps the item list in an
 * AiConversationListDataManager. Every add, remove and replace call is delegated to that manager,
 * which also issues the matching notify calls back to this adapter. Binding passes each holder the
 * activity, the shared content-view pool and a main-thread Handler. When a row is recycled, its
 * content is returned to the pool and it is marked so that late async views are ignored. It also
 * relays events from items to Callback and sends activity results to callbacks registered per
 * request code.
 */
package com.solbevio.btcontrol.ai.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.ai.model.ConversationViewItem;
import com.solbevio.code.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiConversationListAdapter extends RecyclerView.Adapter<AiConversationItemVH> {
    private FragmentActivity mActivity;
    private AiConversationListDataManager mDataManager;
    private Callback mCallback;
    /**
     * Main-looper handler given to every item and holder, so that async content views are attached
     * on the UI thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Package-visible because AiConversationItemVH reads it directly, in addition to
     * getViewRecycler; one pool serves every row.
     */
    AiConversationItemViewRecycler mViewRecycler = new AiConversationItemViewRecycler();
    /**
     * At most one callback per request code; registering the same code again replaces the earlier
     * one.
     */
    private Map<Integer, ActivityResultCallback> mActivityResultCallbacks = new HashMap<>();
    private static final String TAG = "AiConversationListAdapter";

    public AiConversationListAdapter(FragmentActivity ctx, Callback callback) {
        mActivity = ctx;
        mCallback = callback;
        mDataManager = new AiConversationListDataManager(this, mActivity);
    }

    public interface Callback {
        void onEventFromItem(Object event);
    }

    public interface ActivityResultCallback {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    @NonNull
    @Override
    public AiConversationItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiConversationItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_conversation_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AiConversationItemVH holder, int position) {
        // Positions past the list end come back from the data manager as a
        // ConversationViewItemGuide rather than null.
        holder.bindView(mDataManager.getConversationListItem(position), mActivity, position, mDataManager, this, mMainHandler);
    }

    @Override
    public int getItemCount() {
        return mDataManager.getConversationListItemCount();
    }

    @Override
    public void onViewRecycled(@NonNull AiConversationItemVH holder) {
        super.onViewRecycled(holder);
        holder.recycleContentView(mViewRecycler);
        ConversationViewItem item = holder.getItem();
        if (item != null) {
            item.onItemViewRecycled(holder.itemView);
        }
        holder.setRecycled(true);
        holder.setItem(null);
    }

    public void addItem(ConversationViewItem item) {
        mDataManager.addItem(item);
    }

    public void addItems(List<ConversationViewItem> items) {
        mDataManager.addItems(items);
    }

    public void removeItem(ConversationViewItem item) {
        mDataManager.removeItem(item);
    }

    public void replaceItem(ConversationViewItem oldItem, ConversationViewItem newItem) {
        mDataManager.replaceItem(oldItem, newItem);
    }

    public void updateItem(ConversationViewItem item) {
        mDataManager.updateItem(item);
    }

    public void removeItemOfThisType(ConversationViewItem item) {
        mDataManager.removeItemOfThisType(item);
    }

    public void removeItemOfThisType(Class<? extends ConversationViewItem> clazz) {
        mDataManager.removeItemOfThisType(clazz);
    }

    public ConversationViewItem getFirstItem() {
        return mDataManager.getFirstItem();
    }

    public void addItemsToPos(int pos, List<ConversationViewItem> items) {
        mDataManager.addItemsToPos(pos, items);
    }

    public AiConversationItemViewRecycler getViewRecycler() {
        return mViewRecycler;
    }

    public void clear() {
        mDataManager.clear();
    }

    /**
     * Lets a ConversationViewItem pass any event object up to the screen that owns the adapter.
     */
    public void onEventFromItem(Object data) {
        if (mCallback != null) {
            mCallback.onEventFromItem(data);
        }
    }

    /**
     * Returns false when no callback is registered for the code; otherwise it returns the
     * callback's own answer about whether the result was handled.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback = mActivityResultCallbacks.get(requestCode);
        if (callback != null) {
            return callback.onActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    public void addActivityResultCallback(int reqCode, ActivityResultCallback callback) {
        // Null callbacks are ignored, so an existing registration for the code is left in place.
        if (callback == null) {
            return;
        }
        mActivityResultCallbacks.put(reqCode, callback);
        LogUtil.i(TAG, "addActivityResultCallback mActivityResultCallbacks : " + mActivityResultCallbacks.size());
    }

    public void removeActivityResultCallback(int reqCode) {
        mActivityResultCallbacks.remove(reqCode);
        LogUtil.i(TAG, "removeActivityResultCallback mActivityResultCallbacks : " + mActivityResultCallbacks.size());
    }
}
