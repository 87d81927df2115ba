/*
 * Lists scales by name in a single row type and reports the tapped ScaleInfo to the SelectCallBack
 * given at construction. Each bind attaches a click listener that captures that row's item.
 */
package com.solbevio.btcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.mode.ScaleInfo;

import java.util.List;

/**
 * 选择体脂码adapter
 **/
public class SelectScaleRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<ScaleInfo> infos;

    private SelectCallBack callBack;

    public SelectScaleRecyclerAdapter(Context context, List<ScaleInfo> infos, SelectCallBack callBack) {
        this.context = context;
        this.infos = infos;
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.up_scale_select_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).refreshData(infos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list, which is held by reference, so callers must notify the
        // adapter after changing it.
        return infos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one layout is used, so every position returns the same type.
        return 1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameText);
        }

        /**
         * The listener is rebound on each bind so a recycled row reports the item it currently
         * shows rather than an earlier one.
         */
        public void refreshData(final ScaleInfo scaleInfo) {
            nameText.setText(scaleInfo.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a callback, taps are ignored.
                    if (callBack != null) {
                        callBack.onItemClick(scaleInfo);
                    }
                }
            });
        }
    }


    public interface SelectCallBack {
        void onItemClick(ScaleInfo scaleInfo);
    }
}
