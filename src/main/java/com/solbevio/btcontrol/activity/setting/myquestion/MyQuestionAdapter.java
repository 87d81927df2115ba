/*
 * Supplies the rows of the feedback list from a private copy of the entries, which setData
 * replaces before asking for a redraw. getView recycles rows through a ViewHolder stored as the
 * row's tag. Each row shows the question text, its formatted time and a new tag when getReply() is
 * 1. It also shows a replied status in the skin's blue, or a received status in gray when the
 * entry has no replies.
 */
package com.solbevio.btcontrol.activity.setting.myquestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.bean.myquestion.FeedbackEntity;
import com.solbevio.code.util.TimeUtil;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;

public class MyQuestionAdapter extends BaseAdapter {
    /**
     * Never null. It is created empty in the constructor and is only ever cleared and refilled,
     * never reassigned.
     */
    private ArrayList<FeedbackEntity> entities;
    private Context context;


    public MyQuestionAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    public void setData(ArrayList<FeedbackEntity> feedbackEntityArrayList) {
        // A null list is ignored and the old rows stay on screen.
        if (null != feedbackEntityArrayList) {
            this.entities.clear();
            this.entities.addAll(feedbackEntityArrayList);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int i) {
        return entities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A row is inflated only when there is no recycled view to reuse. The holder caches its
        // four TextViews so later binds skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.feedback_question_recyclerview_item, viewGroup, false);
            viewHolder.questionText = ((TextView) view.findViewById(R.id.questionText));
            viewHolder.questionTime = ((TextView) view.findViewById(R.id.questionTime));
            viewHolder.newTag = ((TextView) view.findViewById(R.id.newTag));
            viewHolder.copyThatStatus = ((TextView) view.findViewById(R.id.copy_that_status_tv));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The color is reset on every bind because the no-reply branch below turns it gray.
        // Without this reset, a recycled row would keep the gray.
        viewHolder.copyThatStatus.setTextColor(SkinManager.getInstance().getColor("main_color_blue"));

        if (entities.size() > 0) {
            FeedbackEntity feedbackEntity = entities.get(i);

            // INVISIBLE keeps the tag's space in the layout, so rows with and without the tag line
            // up.
            viewHolder.newTag.setVisibility(feedbackEntity.getReply() == 1 ? View.VISIBLE : View.INVISIBLE);
            viewHolder.questionText.setText(feedbackEntity.getContent());
            viewHolder.questionTime.setText(TimeUtil.dateTimeChange2(feedbackEntity.getTs()));
            // An entry with at least one reply shows replied, otherwise received. getReplies()
            // must not return null here.
            if (feedbackEntity.getReplies().size() > 0) {
                viewHolder.copyThatStatus.setText(context.getString(R.string.have_replied));

            } else {
                viewHolder.copyThatStatus.setText(context.getString(R.string.have_received));
                viewHolder.copyThatStatus.setTextColor(0xffb4b4b4);
            }
        }



        return view;
    }


    private static class ViewHolder {
        TextView questionTime, questionText, newTag, copyThatStatus;
    }
}
