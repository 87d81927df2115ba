/*
 * Holds one row of the conversation list and fills its container with the content view of a
 * ConversationViewItem. Content views are shared across rows through
 * AiConversationItemViewRecycler, keyed by the item's class, and the container's tag records which
 * class the current child belongs to. When no pooled view exists, the item builds one
 * asynchronously. The result is attached on the main thread only if this holder is still bound to
 * that same item and has not been recycled, which is how mRecycled and mItem act together with
 * AiConversationListAdapter.onViewRecycled.
 */
package com.solbevio.btcontrol.ai.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.ai.model.ConversationViewItem;
import com.solbevio.btcontrol.databinding.AiConversationItemLayoutBinding;
import com.solbevio.code.util.LogUtil;

class AiConversationItemVH extends RecyclerView.ViewHolder {
    private AiConversationItemLayoutBinding mBinding;
    private ConversationViewItem mItem;
    /**
     * True until the first bind. The adapter sets it back to true when the row is recycled, which
     * makes pending async view results be dropped.
     */
    private boolean mRecycled = true;
    private static final String TAG = "AiConversationItemVH";

    public AiConversationItemVH(@NonNull View itemView) {
        super(itemView);
        mBinding = AiConversationItemLayoutBinding.bind(itemView);
    }

    public void bindView(ConversationViewItem item, FragmentActivity ctx, int position, AiConversationListDataManager dataManager, AiConversationListAdapter adapter, Handler mainHandler) {
        // Lets the previously bound item release the row before the holder switches to a new one.
        if (mItem != null) {
            mItem.onItemViewRecycled(itemView);
        }
        mRecycled = false;
        mItem = item;
        if (mItem == null) {
            return;
        }
        // Returns the old child to the pool under its tagged class before the container is
        // emptied, so that view can be reused by another row.
        recycleContentView(adapter.getViewRecycler());
        mBinding.getRoot().removeAllViews();
        mBinding.getRoot().setTag(null);
        mItem.setActivity(ctx);
        mItem.setAdapter(adapter);
        mItem.setMainHandler(mainHandler);
        // A pooled view for this exact item class is reused. Otherwise the item has to generate
        // one.
        View v = adapter.mViewRecycler.getItemView(mItem.getClass());
        if (v == null) {
            // The generated view may arrive late, so it is posted to the main thread and attached
            // only if the holder still shows this very item and is not recycled; otherwise it is
            // left unattached.
            mItem.onGenItemView(LayoutInflater.from(ctx), mBinding.getRoot(), itemView -> mainHandler.post(() -> {
                LogUtil.i(TAG, "mRecycled : " + mRecycled);
                if (!mRecycled) {
                    if (itemView != null) {
                        if (mItem != null && mItem == item ) {
                            mBinding.getRoot().removeAllViews();
                            mBinding.getRoot().addView(itemView);
                            // Tagging with the item class is what allows recycleContentView to put
                            // the child back into the right pool later.
                            mBinding.getRoot().setTag(mItem.getClass());
                        }
                    }
                }
            }));
            return;
        } else {
            mItem.bindView(v);
            mBinding.getRoot().addView(v);
            mBinding.getRoot().setTag(mItem.getClass());
        }
    }

    void setRecycled(boolean recycled) {
        mRecycled = recycled;
    }

    void setItem(ConversationViewItem item) {
        mItem = item;
    }

    void recycleContentView(AiConversationItemViewRecycler viewRecycler) {
        // Nothing is pooled when there is no recycler, no bound item, or an empty container, for
        // example while an async view is still pending.
        if (viewRecycler == null || mBinding == null || mItem == null || mBinding.getRoot().getChildCount() == 0) {
            return;
        }
        Object tag = mBinding.getRoot().getTag();
        if (tag != null) {
            // The tag is always an item class set by bindView, so this cast matches the recycler's
            // key type.
            viewRecycler.recycleView((Class<? extends ConversationViewItem>) tag, mBinding.getRoot().getChildAt(0));
            mBinding.getRoot().removeAllViews();
            mBinding.getRoot().setTag(null);
        }
    }

    ConversationViewItem getItem() {
        return mItem;
    }
}
