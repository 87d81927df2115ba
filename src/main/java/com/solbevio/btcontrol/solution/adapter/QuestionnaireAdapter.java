/*
 * Renders questionnaire beans as swipeable cards. Each card's text colour, select icon and
 * background follow the bean's selected flag. The adapter never edits the list itself: delete taps
 * and card taps go to Opcallback with the bound position. The owner is expected to change the data
 * and hand it back through setData, which swaps the list reference and redraws every row.
 */
package com.solbevio.btcontrol.solution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.solution.bean.QuestionnaireAdapterBean;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class QuestionnaireAdapter extends RecyclerView.Adapter<QuestionnaireAdapter.MyViewHolder> {
    private Context context;
    private List<QuestionnaireAdapterBean> beans;
    private Opcallback opcallback;

    public QuestionnaireAdapter(Context context, List<QuestionnaireAdapterBean> beans, Opcallback opcallback) {
        this.context = context;
        this.beans = beans;
        this.opcallback = opcallback;
    }

    public void setData(List<QuestionnaireAdapterBean> beans) {
        this.beans = beans;
        // A full refresh, because the new list can differ in any way from the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.questionnaire_adapter_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Skips binding when the list is null or the position is out of range, so a stale position
        // leaves the reused row as it was.
        if (beans == null || position <= -1 || position >= beans.size())
            return;
        QuestionnaireAdapterBean bean = beans.get(position);
        // Swiping is enabled only for deletable beans.
        myViewHolder.swiper.setSwipeEnabled(bean.isCanDel());
        // Closes any swipe left open on a recycled holder, so a reused row never shows a stale
        // delete button.
        myViewHolder.swiper.close(true);

        myViewHolder.nameTv.setText(bean.getName());
        // These are ARGB literals: selected text is fully opaque, while unselected text has an
        // alpha below 0xff and so renders slightly translucent.
        myViewHolder.nameTv.setTextColor(bean.isSelected() ? 0xfffd742f : 0xd91d1d1f);
        myViewHolder.selectIv.setImageResource(bean.isSelected() ? R.mipmap.sel_orange_icon : R.mipmap.sel_off_icon);
        myViewHolder.rootRl.setBackgroundResource(bean.isSelected() ? R.drawable.questionnaire_card_on_bg : R.drawable.questionnaire_card_off_bg);


        // The listener captures the position from this bind. isCanDel is checked again at click
        // time before onDel is called.
        myViewHolder.deleteIv.setOnClickListener(v -> {
            if (bean.isCanDel()) {
                if (opcallback != null)
                    opcallback.onDel(position);
            }
        });

        myViewHolder.rootRl.setOnClickListener(v -> {
            if (opcallback != null)
                opcallback.onClick(position);
        });
    }

    /**
     * Counts the beans whose selected flag is set. A null list gives 0.
     */
    private int getCurrentSelNum() {
        int selNum = 0;
        if (beans == null)
            return selNum;
        for (QuestionnaireAdapterBean bean : beans) {
            if (bean.isSelected()) {
                selNum += 1;
            }
        }
        return selNum;
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    /**
     * Looks each child view up once per holder, so binding never searches the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swiper;
        ImageView deleteIv;
        ImageView selectIv;
        RelativeLayout rootRl;
        TextView nameTv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            swiper = itemView.findViewById(R.id.itemLayout);
            deleteIv = itemView.findViewById(R.id.swipe_delete_icon);
            selectIv = itemView.findViewById(R.id.question_item_select_cb);
            rootRl = itemView.findViewById(R.id.info_card);
            nameTv = itemView.findViewById(R.id.question_item_name_tv);
        }
    }

    public interface Opcallback {
        void onDel(int pos);

        void onClick(int pos);
    }
}
