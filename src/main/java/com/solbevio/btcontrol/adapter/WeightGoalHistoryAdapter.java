/*
 * Maps positions below the goal list's size to goal rows and the one extra last position to the
 * load-more footer, so getItemCount, getItemViewType and onCreateViewHolder must agree on that
 * single trailing slot. onBindViewHolder fills a goal row from its WeightGoalInfo, or fills the
 * footer text from noMoreData. The host supplies the list, the listener and the footer flag.
 * Changing the list or the flag only shows after the host triggers a rebind, because neither
 * setter notifies.
 */
package com.solbevio.btcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;

import java.util.Date;
import java.util.List;

/**
 * Lists finished weight goals with a load-more footer after the last item. Deletes and clicks are
 * forwarded to ItemListener.
 */
public class WeightGoalHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Goal rows return the default type 0 from super.getItemViewType, so this value only needs to
     * differ from 0 to tell the footer apart.
     */
    public static final int LOAD_MORE_VIEW_TYPE = 100;

    private static final String TAG = "WeightGoalHistoryAdapter";

    /**
     * Read only when the footer is bound, so a change shows up the next time the footer is
     * rebound.
     */
    private boolean noMoreData = false;

    private List<WeightGoalInfo> mGoalList;

    private Context context;
    /**
     * May be null. Every click handler checks it at click time, so a listener set after the rows
     * were bound is still reached.
     */
    public ItemListener itemListener;

    public WeightGoalHistoryAdapter(Context context, List<WeightGoalInfo> datas) {
        this.context = context;
        mGoalList = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW_TYPE) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_load_more, parent, false);
            return new LoadMoreViewHolder(v);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.goal_history_item, parent, false);
        return new GoalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoalViewHolder) {
            // This index is always below mGoalList.size(), because the last position goes to the
            // footer. With a null list the count is 1 and that single position is the footer, so
            // get is never called on null.
            final WeightGoalInfo weightGoalInfo = mGoalList.get(position);
            GoalViewHolder viewholder = (GoalViewHolder) holder;
            // The unit label follows the user's chosen weight unit. Each value is converted by
            // StandardUtil to one decimal place with an empty suffix, so the unit appears only in
            // the labels.
            String unit = context.getString(StandardUtil.getWeightExchangeUnit(context));
            viewholder.finishGoalValueTv.setText(StandardUtil.getWeightExchangeValue(context, weightGoalInfo.getGoalWeight(),"", (byte) 1));
            viewholder.finishGoalUnitTv.setText(context.getString(R.string.goal_unit, unit));

            viewholder.initWeightTv.setText(StandardUtil.getWeightExchangeValue(context, weightGoalInfo.getInitWeight(),"", (byte) 1));
            viewholder.initWeightLabelTv.setText(context.getString(R.string.initweight) + "(" + unit + ")");

            viewholder.finishWeightValueTv.setText(StandardUtil.getWeightExchangeValue(context, weightGoalInfo.getEndWeight(),"", (byte) 1));
            viewholder.finishWeightLabel.setText(context.getString(R.string.finish));

            // Start and end times are used as epoch milliseconds and shown as "start - end".
            viewholder.timeTv.setText(TimeUtil.formatDateTime(new Date(weightGoalInfo.getStartTime()), TimeUtil.TIME_FORMAT3) + " - " + TimeUtil.formatDateTime(new Date(weightGoalInfo.getEndTime()), TimeUtil.TIME_FORMAT3));
            //添加删除事件
            viewholder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler captures the bound goal object rather than its position, so
                    // onDel gets the item that was shown even if positions have shifted since
                    // binding.
                    if (itemListener != null) {
                        itemListener.onDel(weightGoalInfo);
                    }
                }
            });
            //添加点击事件
            viewholder.infoCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like the delete handler, this passes the captured goal, not an index, to the
                    // listener.
                    if (itemListener != null) {
                        itemListener.onItemClick(weightGoalInfo);
                    }
                }
            });
        } else if (holder instanceof LoadMoreViewHolder) {
            final LoadMoreViewHolder VenueRecordLoadMoreViewHolder = (LoadMoreViewHolder) holder;
            // true shows the load-finished tip and false shows the pull-up prompt. Both texts are
            // set on every bind, so a recycled footer never keeps stale text.
            if (noMoreData) {
                VenueRecordLoadMoreViewHolder.tvLoadStatus.setText(context.getString(R.string.load_finish_tip));
            } else {
                VenueRecordLoadMoreViewHolder.tvLoadStatus.setText(context.getString(R.string.drap_up_to_refresh));
            }

            // The click listener is attached again on every bind. Tapping the footer text calls
            // clickMore whatever noMoreData holds, so the listener decides whether to load more.
            VenueRecordLoadMoreViewHolder.tvLoadStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.clickMore();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. All others use the default type.
        if (position == getItemCount() - 1) {
            // For example, with three goals the count is 4 and position 3 gets this type.
            return LOAD_MORE_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        // One more than the data size, for the footer. A null list still yields the footer alone.
        return mGoalList == null ? 1 : mGoalList.size() + 1;
    }

    public class GoalViewHolder extends RecyclerView.ViewHolder {
        TextView timeTv;  //时间范围
        View deleteIcon;
        TextView finishGoalValueTv;  //达成目标,数值
        TextView finishGoalUnitTv;  //达成目标,单位
        TextView initWeightLabelTv;  //初始体重标签
        TextView initWeightTv;  //初始体重
        TextView finishWeightLabel;  //完成标签
        TextView finishWeightValueTv;  //完成体重
        View infoCardView;

        public GoalViewHolder(View view) {
            super(view);
            timeTv = view.findViewById(R.id.time_range_tv);
            deleteIcon = view.findViewById(R.id.swipe_delete_icon);
            finishGoalValueTv = (TextView) view.findViewById(R.id.goal_value_tv);
            finishGoalUnitTv = (TextView) view.findViewById(R.id.goal_unit_tv);
            initWeightTv = view.findViewById(R.id.init_weight_tv);
            initWeightLabelTv = view.findViewById(R.id.init_weight_label_tv);
            finishWeightValueTv = (TextView) view.findViewById(R.id.finish_weight_value_tv);
            finishWeightLabel = view.findViewById(R.id.finish_weight_label_tv);
            // Views are looked up once when the row is inflated, and each bind reuses them.
            infoCardView = view.findViewById(R.id.info_card);
        }
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLoadStatus;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            tvLoadStatus = (TextView) itemView.findViewById(R.id.tv_load_status);
        }
    }

    /**
     * true switches the footer to the load-finished tip. No notify is made, so the text changes
     * only when the footer is next bound.
     */
    public void setNoMoreData(boolean hasMoreData) {
        this.noMoreData = hasMoreData;
    }


    public interface ItemListener {
        void clickMore();  //点击更多

        void onDel(WeightGoalInfo info);  //删除某一项

        void onItemClick(WeightGoalInfo info);
    }

    /**
     * Swaps the list reference without any notify call, so the rows change only on the adapter's
     * next refresh.
     */
    public void setDatas(List<WeightGoalInfo> weightGoalInfos) {
        // The caller's list reference is kept as it is, so later changes to that list also appear
        // once the adapter refreshes.
        this.mGoalList = weightGoalInfos;
    }

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }


}
