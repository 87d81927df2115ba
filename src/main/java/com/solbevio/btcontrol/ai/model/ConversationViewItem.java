/*
 * Base class for one entry in the AI chat list. Subclasses build their view asynchronously in
 * onGenItemView, refill a reused view in bindView and release references in onItemViewRecycled.
 * The adapter, main-thread handler and activity are injected through setters after construction,
 * and each protected helper that delegates to them does nothing until they are set. These helpers
 * let an item ask the adapter to refresh or remove it, forward events, register activity-result
 * callbacks, and borrow or return views from the adapter's shared pool, keyed by a class.
 */
package com.solbevio.btcontrol.ai.model;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbevio.btcontrol.ai.adapter.AiConversationItemViewRecycler;
import com.solbevio.btcontrol.ai.adapter.AiConversationListAdapter;
import com.solbevio.code.ai.bean.AiChatResponseBean;
import com.solbevio.code.ai.model.AiChatContentEntity;

/**
 *  此类用于表示ai对话会话中的一个对象，用于显示在聊天列表中。
 */
public abstract class ConversationViewItem {

    /**
     * Volatile so a replacement made on one thread is seen by reads on another; getId chooses how
     * to read the id by this object's runtime type.
     */
    private volatile Object mEntityObject; //与该视图对象关联的实体对象
    private long mCreateTime; //会话创建时间
    private long mUpdateTime; //会话修改时间
    private String mSessionId; //会话id
    private AiConversationListAdapter mAdapter;
    private volatile Handler mMainHandler;
    private Activity mActivity;

    public ConversationViewItem(Object entity) {
        mEntityObject = entity;
    }

    //产生该item的要显示的视图,通过回调返回生成的view
    public abstract void onGenItemView(LayoutInflater inflater, ViewGroup viewParent, ConversationItemViewInflateCallback callback);

    //用于在从缓存中获取到View后显示或刷新数据时
    public abstract void bindView(View itemView);

    /**
     * 回收指定的itemView
     * @param itemView 要回收的视图
     */
    public abstract void onItemViewRecycled(View itemView);

    /**
     * 该item是否为唯一化的item
     */
    public boolean isUnique(){
        return false;
    }

    //item的视图更新了，请求adapter更新该item的显示
    protected void updateItemView(){
        if(mAdapter != null){
            mAdapter.updateItem(this);
        }
    }

    protected void remove() {
        if(mAdapter != null){
            mAdapter.removeItem(this);
        }
    }

    public void setAdapter(AiConversationListAdapter adapter){
        this.mAdapter = adapter;
    }
    public void setMainHandler(Handler handler) {
        this.mMainHandler = handler;
    }
    public void setActivity(Activity activity){ this.mActivity = activity;}

    protected Activity getActivity(){
        return mActivity;
    }

    /**
     * Without a handler the runnable is dropped rather than run inline, so callers cannot rely on
     * it executing.
     */
    protected void postToMainHandler(Runnable runnable) {
        if(mMainHandler != null){
            mMainHandler.post(runnable);
        }
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        this.mCreateTime = createTime;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.mUpdateTime = updateTime;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    public Object getEntityObject() {
        return mEntityObject;
    }

    public void setEntityObject(Object entityObject) {
        this.mEntityObject = entityObject;
    }

    /**
     * Reads the id from either supported entity type; any other entity, including null, gives 0.
     */
    protected long getId(){
        Object entity = getEntityObject();
        if(entity instanceof AiChatResponseBean){
            return ((AiChatResponseBean)entity).getId();
        } else if(entity instanceof AiChatContentEntity){
            return ((AiChatContentEntity)entity).getId();
        }
        return 0;
    }

    /**
     * 将指定的视图回收到视图复用池
     * @param viewKeyClazz 要回收的视图的key，标识了一组相同类型的view
     * @param view 要回收的视图
     */
    protected void recyclerView(Class viewKeyClazz, View view){
        // The same class must be passed to genViewFormRecycler later to get this view back; a null
        // argument or a missing adapter or pool leaves the view out of the pool.
        if(mAdapter != null && viewKeyClazz != null && view != null){
            AiConversationItemViewRecycler adapterViewRecycler = mAdapter.getViewRecycler();
            if(adapterViewRecycler != null){
                adapterViewRecycler.recycleView(viewKeyClazz, view);
            }
        }
    }

    /**
     * 从视图复用池里取出一个视图，如果没有则返回null
     * @param viewKeyClazz 要获取的view的key，标识了一组相同类型的view
     */
    protected View genViewFormRecycler(Class viewKeyClazz){
        // Returns null whenever the pool is missing or has nothing for this key, so callers must
        // be ready to inflate a fresh view.
        if(mAdapter == null || viewKeyClazz == null){
            return null;
        }
        AiConversationItemViewRecycler adapterViewRecycler = mAdapter.getViewRecycler();
        return adapterViewRecycler != null ? adapterViewRecycler.getItemView(viewKeyClazz) : null;
    }

    protected void onEvent(Object event){
        if(mAdapter == null){
            return;
        }
        // Events go to the adapter, which decides what to do with them; items never talk to each
        // other directly.
        mAdapter.onEventFromItem(event);
    }

    /**
     * The registration is lost silently if no adapter is set yet, so this only works after
     * setAdapter.
     */
    protected void addActivityResultCallback(int requestCode, AiConversationListAdapter.ActivityResultCallback callback){
        if(mAdapter == null){
            return;
        }
        mAdapter.addActivityResultCallback(requestCode, callback);
    }

    protected void removeActivityResultCallback(int requestCode) {
        if(mAdapter == null){
            return;
        }
        mAdapter.removeActivityResultCallback(requestCode);
    }
}
