/*
 * Drives the like and dislike buttons shown under one AI answer. The constructor wires the clicks,
 * adds a layout listener that keeps the button row aligned, and renders the initial state. A click
 * computes the new state, and sendFeekBack applies it on the UI thread through updateState and a
 * toast while it reports the same state to the server on a background thread. mState is the one
 * state shared by the click handlers, updateState and setState.
 */
package com.solbevio.btcontrol.ai.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solbevio.btcontrol.R;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.ai.AiManager;

/**
 *  管理ai回答内容下方的点赞和吐槽控制器
 */
public class ConversationFeedback {
    private static final String TAG = "ConversationFeedback";

    private long mId; //要操作的ai回答的id
    private View mFeedBackView; //要显示或隐藏的视图
    private ImageView mZanView; //赞
    private ImageView mCaiView; //吐槽
    /**
     * Any value other than 0, 1 or 2 hides the whole feedback view in updateState.
     */
    private int mState; //0-点赞、吐槽按钮均未选择；1-点赞选中状态,2-吐槽选中状态

    public ConversationFeedback(long id, View feedback, ImageView zan, ImageView cai, View archview, View conversationItemView, int state){
        this.mFeedBackView = feedback;
        this.mZanView = zan;
        this.mCaiView = cai;
        this.mState = state;
        this.mId = id;
        //监视对话视图的变化，动态调整反馈视图的位置
        conversationItemView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                conversationItemView.post(()->{
                    int archUnit = archview.getMeasuredWidth();
                    int feedbackViewUnit = ConversationFeedback.this.mFeedBackView.getMeasuredWidth();
                    // A width of zero means a view has not been measured yet, so alignment waits
                    // for a later layout change.
                    if(archUnit <= 0 || feedbackViewUnit <= 0){
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = ConversationFeedback.this.mFeedBackView.getLayoutParams();
                    if(layoutParams instanceof ConstraintLayout.LayoutParams){
                        ConstraintLayout.LayoutParams layoutParamsT = (ConstraintLayout.LayoutParams) layoutParams;
                        // Example: a 300 px arch view and a 420 px feedback row give bias 0
                        // (left-aligned), while a 420 px arch and a 300 px row give bias 1
                        // (right-aligned). Params are reassigned only when the bias actually
                        // changes, so no new layout is requested on every callback.
                        if(feedbackViewUnit > archUnit){
                            if(layoutParamsT.horizontalBias > 0){ //靠左显示
                                layoutParamsT.horizontalBias = 0f;
                                ConversationFeedback.this.mFeedBackView.setLayoutParams(layoutParamsT);
                            }
                        } else {
                            if(layoutParamsT.horizontalBias < 1){ //靠右显示
                                layoutParamsT.horizontalBias = 1;
                                ConversationFeedback.this.mFeedBackView.setLayoutParams(layoutParamsT);
                            }
                        }
                    }
                });

            }
        });
        // Tapping a button that is already selected sends 0 to clear it; otherwise it selects that
        // button, e.g. tapping dislike while the state is 1 switches straight to 2.
        mZanView.setOnClickListener(view -> sendFeekBack(mState == 1 ? 0:1));
        mCaiView.setOnClickListener(view -> sendFeekBack(mState == 2 ? 0:2));
        updateState();
    }

    //向服务器提交反馈状态
    private void sendFeekBack(int state){
        if(mFeedBackView == null){
            return;
        }
        Context context = mFeedBackView.getContext();
        if(context == null){
            return;
        }
        // The new state and toast are applied through post so they run on the UI thread, without
        // waiting for the network result.
        mFeedBackView.post(()-> {
            mState = state;
            updateState();
            if(state == 1){ //赞
                Toast.makeText(context, context.getString(R.string.thx_u_feedback), Toast.LENGTH_SHORT).show();
            } else if(state == 2){ //吐槽
                Toast.makeText(context, context.getString(R.string.we_work_hard), Toast.LENGTH_SHORT).show();
            }
        });

        // The synchronous server call runs off the UI thread; on failure an error toast is posted
        // back to the view.
        ThreadUtil.executeThread(()-> {
            boolean success = AiManager.getInstance(context.getApplicationContext()).sendAiChatFeekBackSync(mId, state);
            if(!success){
                mFeedBackView.post(()-> Toast.makeText(context, context.getString(R.string.andkey_err404), Toast.LENGTH_SHORT).show());
            }
        });
    }

    //更新显示状态
    private void updateState(){
        if(mZanView == null || mCaiView == null || mFeedBackView == null){
            return;
        }
        switch (mState){
            case 0: //正常状态
                mFeedBackView.setVisibility(View.VISIBLE);
                mZanView.setImageResource(R.mipmap.global_operation_common_zan);
                mCaiView.setImageResource(R.mipmap.global_operation_common_cai);
                break;
            case 1: //点赞状态
                mFeedBackView.setVisibility(View.VISIBLE);
                mZanView.setImageResource(R.mipmap.global_icon_zan_done);
                mCaiView.setImageResource(R.mipmap.global_operation_common_cai);
                break;
            case 2: //吐槽状态
                mFeedBackView.setVisibility(View.VISIBLE);
                mZanView.setImageResource(R.mipmap.global_operation_common_zan);
                mCaiView.setImageResource(R.mipmap.global_icon_cai_done);
                break;
            default:
                mFeedBackView.setVisibility(View.GONE);
                break;
        }
    }

    public int getState() {
        return mState;
    }

    /**
     * 强制修改状态
     * @param stateV 0-点赞、吐槽按钮均未选择；1-点赞选中状态,2-吐槽选中状态
     */
    public void setState(int stateV) {
        // Does not contact the server; passing a value outside 0..2, such as -1, hides the row.
        this.mState = stateV;
        updateState();
    }
}
