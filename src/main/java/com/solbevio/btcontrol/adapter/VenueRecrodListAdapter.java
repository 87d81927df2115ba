/*
 * Shows a list of weight history rows in a RecyclerView, always followed by one footer row for
 * loading more. Each row can show a month header, a weight record, or both, with the weight and
 * body fat change text. Selection is kept in two maps keyed by weight time and is read according
 * to mViewMode. In VIEW mode a tap opens the report. In DELETE mode a tap toggles selection. In
 * DATA_COMPARE mode at most two records stay selected. Taps, long presses and header clicks reach
 * the host through ItemListener. setViewMode clears the selection and selectAll rebuilds it.
 */
package com.solbevio.btcontrol.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.report.BodyMeasureReportActivity;
import com.solbevio.btcontrol.activity.report.WeightRecordActivity;
import com.solbevio.btcontrol.logic.VenueRecordHistoryHelp;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.BodyMeasureEntity;
import com.daimajia.swipe.SwipeLayout;
import com.example.lib_skin.SkinManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VenueRecrodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the footer row, which is always at the last position; it differs from the 0
     * that super.getItemViewType returns for data rows.
     */
    public static final int LOAD_MORE_VIEW_TYPE = 100;

    private static final String TAG = "VenueRecrodListAdapter";

    /**
     * Decides the footer text; it is read only when the footer is bound, so the caller must
     * refresh that row after changing it.
     */
    private boolean noMoreData = false;
    private boolean showAndHide = false;

    private List<VenueRecordHistoryHelp> historyHelps;

    private Context context;
    public ItemListener itemListener;
    /**
     * Selected records keyed by weight time, so two records with the same weight time count as one
     * selection. mSelectPosMap keeps the adapter position for each key so compareSel can redraw
     * rows that lose their selection.
     */
    private Map<String, BodyMeasureEntity> mSelectMap = new HashMap<>();
    private Map<String, Integer> mSelectPosMap = new HashMap<>();
    private WeightRecordActivity.ViewMode mViewMode = WeightRecordActivity.ViewMode.VIEW;
    /**
     * The theme colour is read once, when the adapter is built, and later tints the compare-mode
     * selection icon.
     */
    private int mThemeColor = SkinManager.getInstance().getColor("main_color_blue");

    public VenueRecrodListAdapter(Context context, List<VenueRecordHistoryHelp> datas){
        this.context = context;
        historyHelps = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW_TYPE) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_load_more, parent, false);
            return new VenueRecordLoadMoreViewHolder(v);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.history_item_content, parent, false);
        return new VenueRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof VenueRecordHolder){
            final VenueRecordHolder viewholder = (VenueRecordHolder) holder;
            // Only data positions reach this branch, because the footer is the extra last
            // position, so the index is always within historyHelps.
            final VenueRecordHistoryHelp venueRecordHistoryHelp = historyHelps.get(position);

            if(venueRecordHistoryHelp.getHeadEntity() == null) {
                viewholder.headLayout.setVisibility(View.GONE);
            }else{
                viewholder.headLayout.setVisibility(View.VISIBLE);
                // The header date is parsed with the "yyyy-MM" pattern and shown in the
                // TIME_FORMAT_EN_10 format.
                String year = TimeUtil.dateFormatChange(venueRecordHistoryHelp.getHeadEntity().getDate(), "yyyy-MM",TimeUtil.TIME_FORMAT_EN_10);
                viewholder.headTime.setText(year);
                String conpreStr = venueRecordHistoryHelp.getHeadEntity().getCompreStr();
                // The string must hold at least one "/". For example "1.2/0.5" puts "1.2" in the
                // weight reduction field and "0.5" in the fat reduction field.
                String[] comProArr = conpreStr.split("/");
                viewholder.headWeightReduction.setText(comProArr[0]);
                viewholder.headFatReduction.setText(comProArr[1]);
            }

            if(venueRecordHistoryHelp.getWeightEntity() == null){
                viewholder.itemLayout.setVisibility(View.GONE);
                // Both branches set the expand icon because holders are reused, and an old icon
                // would otherwise remain.
                viewholder.expandIcon.setImageResource(R.mipmap.expand_more_icon);
            }else{
                viewholder.itemLayout.setVisibility(View.VISIBLE);
                // The row object is stored as the item view's tag, so code that only has the view
                // can get the record back.
                viewholder.itemView.setTag(venueRecordHistoryHelp);
                String time = TimeUtil.dateFormatChange(venueRecordHistoryHelp.getWeightTime(),"yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT_EN_4);
                viewholder.dateText.setText(time);
                viewholder.weightText.setText(venueRecordHistoryHelp.getWeight());
                viewholder.axungeText.setText(venueRecordHistoryHelp.getAxunge());
                setCompareColor(venueRecordHistoryHelp.getCompareWeight(),viewholder.weightCompare);
                setCompareColor(venueRecordHistoryHelp.getCompareAxunge(),viewholder.axungeCompare);

                viewholder.expandIcon.setImageResource(R.mipmap.expand_more_close_icon);

                BodyMeasureEntity weightData = venueRecordHistoryHelp.getWeightEntity();
                // Selection is looked up by weight time, the same key that selOrUnSel, compareSel
                // and selectAll write.
                boolean isSel = mSelectMap.containsKey(weightData.getWeightTime());
                switch (mViewMode) {
                    // An unknown mode falls through to VIEW and hides the selection icon.
                    default:
                    case VIEW:
                        viewholder.selectIcon.setVisibility(View.GONE);
                        break;
                    case DELETE:
                        viewholder.selectIcon.setVisibility(View.VISIBLE);
                        viewholder.selectIcon.setImageResource(
                                isSel ? R.mipmap.item_select_icon : R.drawable.item_unselect_icon);
                        break;
                    case DATA_COMPARE:
                        viewholder.selectIcon.setVisibility(View.VISIBLE);
                        if (isSel) {
                            // A selected row in compare mode decodes the icon and recolours it to
                            // the theme colour again on every bind.
                            Bitmap bmp = BitmapUtils.replaceBitmapColor(
                                    BitmapFactory.decodeResource(context.getResources(),
                                            R.mipmap.item_select_icon2),
                                    mThemeColor);
                            viewholder.selectIcon.setImageBitmap(bmp);
                        } else {
                            viewholder.selectIcon.setImageResource(R.drawable.item_unselect_icon);
                        }
                        break;

                }
            }

            // New listeners are made on each bind, so each one holds the row and position from its
            // latest bind.
            viewholder.infoCard.setOnClickListener(new ClickImp(venueRecordHistoryHelp,position));
            viewholder.headLayout.setOnClickListener(new ClickImp(venueRecordHistoryHelp,position));
            viewholder.infoCard.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The entity can be null for a header-only row. Returning false leaves the
                    // long press unconsumed, so the card's click handling can still run.
                    if(itemListener != null)
                         itemListener.deleteWeight(venueRecordHistoryHelp.getWeightEntity());
                    return false;
                }
            });

            viewholder.swipeDeleteicon.setOnClickListener(new ClickImp(venueRecordHistoryHelp,position));

            // Swiping is turned off on every bind, so the delete icon under the swipe layer is not
            // revealed by a swipe here.
            if (viewholder.itemLayout instanceof SwipeLayout) {
                ((SwipeLayout) viewholder.itemLayout).setSwipeEnabled(false);
            }

            // 清空本体成分标识
            viewholder.bodyStateTag.setImageBitmap(null);
        }else if(holder instanceof VenueRecordLoadMoreViewHolder){
            final VenueRecordLoadMoreViewHolder VenueRecordLoadMoreViewHolder = (VenueRecordLoadMoreViewHolder) holder;
            // The footer shows the finished tip when noMoreData is true, and otherwise the pull-up
            // prompt; tapping it asks the host for more.
            if (noMoreData) {
                VenueRecordLoadMoreViewHolder.tvLoadStatus.setText(context.getString(R.string.load_finish_tip));
            } else {
                VenueRecordLoadMoreViewHolder.tvLoadStatus.setText(context.getString(R.string.drap_up_to_refresh));
            }

            VenueRecordLoadMoreViewHolder.tvLoadStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemListener != null)
                        itemListener.clickMore();
                }
            });

        }
    }

    /**
     * Text must not be null. "- -" clears the view. Otherwise the first character is replaced with
     * '+' if the text contains '+' anywhere, or with '-' if it does not. For example "x0.4"
     * becomes "-0.4".
     */
    public void setCompareColor(String text,TextView tv){
        if(text.equals("- -")){
            tv.setText("");
        }else {
            if (text.contains("+")) {
                String newText = "+" + text.substring(1, text.length());
                tv.setText(newText);
            } else {
                String newText = "-" + text.substring(1, text.length());
                tv.setText(newText);
            }
        }
    }



    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With an empty or null list the count is 1, so
        // position 0 becomes the footer.
        if (position == getItemCount() -1) {
            return LOAD_MORE_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        // One extra slot for the footer row, so a null list still yields a single footer.
        return historyHelps == null ? 1 : historyHelps.size() + 1;
    }

    /**
     * Caches the views of one history item; headLayout and itemLayout are shown or hidden on their
     * own in each bind.
     */
    public class VenueRecordHolder extends RecyclerView.ViewHolder {
        View headLayout ;
        View itemLayout ;
        TextView headTime;
        TextView headWeightReduction;
        TextView headFatReduction;
        TextView dateText;
        TextView weightText;
        TextView weightCompare;
        TextView axungeText;
        TextView axungeCompare;
        ImageView selectIcon;
        ImageView expandIcon;
        View infoCard;
        View swipeDeleteicon;
        ImageView bodyStateTag;

        public VenueRecordHolder(View view){
            super(view);
            headLayout = view.findViewById(R.id.headLayout);
            itemLayout = view.findViewById(R.id.itemLayout);
            headTime = (TextView) view.findViewById(R.id.head_time);
            headWeightReduction = (TextView) view.findViewById(R.id.head_weight_reduction);
            headFatReduction = (TextView)view.findViewById(R.id.head_fat_reduction);
            dateText = (TextView)view.findViewById(R.id.dateText);
            weightText = (TextView)view.findViewById(R.id.weightText);
            weightCompare = (TextView)view.findViewById(R.id.weightCompare);
            axungeText = (TextView)view.findViewById(R.id.axungeText);
            axungeCompare = (TextView)view.findViewById(R.id.axungeCompare);
            selectIcon = (ImageView)view.findViewById(R.id.select_flag_icon);
            expandIcon = (ImageView)view.findViewById(R.id.expand_icon);
            infoCard =  view.findViewById(R.id.info_card);
            swipeDeleteicon = view.findViewById(R.id.swipe_delete_icon);
            bodyStateTag = (ImageView) view.findViewById(R.id.body_state_tag);
        }
    }

    /**
     * Handles taps for one bound row. It holds the row and its position from bind time and acts by
     * the id of the clicked view.
     */
    public class ClickImp implements View.OnClickListener{

        VenueRecordHistoryHelp historyHelp;
        int position;

        public ClickImp(VenueRecordHistoryHelp help,int position){
           this.historyHelp = help;
           this.position = position;
        }

        @Override
        public void onClick(View v) {
            WeightRecordActivity.ViewMode currentMode;


                // A card tap depends on the mode at tap time, not at bind time: VIEW opens the
                // report and logs an event, DELETE toggles, DATA_COMPARE runs the two-item compare
                // selection.
                if (v.getId() == R.id.info_card) {
                    currentMode=mViewMode;
                    switch (currentMode) {
                        case VIEW:
                            toReportDetail();
                            MobClicKUtils.calEvent(context, "WEIGHTHISTORY_CLICKANY");
                            break;
                        case DELETE:
                            selOrUnSel();
                            break;
                        case DATA_COMPARE:
                            compareSel();
                            break;
                        default:
                            break;
                    }
                }


            if(v.getId() == R.id.headLayout){
                // The header is shown only when a head entity exists, so a header tap expects it
                // to be non-null.
                String month = historyHelp.getHeadEntity().getDate();
                if(itemListener != null)
                    itemListener.hideMonth(month);
            }

            // The swipe delete icon acts only in VIEW mode; in other modes it does nothing.
            if(v.getId() == R.id.swipe_delete_icon){
                currentMode=mViewMode;
                switch (currentMode) {
                    case VIEW:
                        if(itemListener != null)
                            itemListener.deleteWeight(historyHelp.getWeightEntity());
                        break;
                    default:
                        break;
                }
            }

        }

        /**
         * Toggles the row's weight record in both maps and reports the new state. Rows without a
         * weight record are ignored. notifyItemChanged redraws the selection icon.
         */
        private void selOrUnSel() {
            if (null != historyHelp) {
                BodyMeasureEntity item = historyHelp.getWeightEntity();
                if (null != item) {
                    if (mSelectMap.containsKey(item.getWeightTime())) {
                        mSelectMap.remove(item.getWeightTime());
                        mSelectPosMap.remove(item.getWeightTime());
                        if(itemListener!=null){
                            itemListener.onItemSelected(historyHelp,false);
                        }
                    } else {
                        mSelectMap.put(item.getWeightTime(), item);
                        mSelectPosMap.put(item.getWeightTime(), position);
                        if(itemListener!=null){
                            itemListener.onItemSelected(historyHelp,true);
                        }
                    }
                    notifyItemChanged(position);
                }
            }
        }

        /**
         * Opens the report screen with the record's _id, or 0L when the row has no weight record.
         */
        private void toReportDetail() {
            Intent intent = new Intent(context, BodyMeasureReportActivity.class);
            intent.putExtra("_id",(historyHelp.getWeightEntity()!=null ? historyHelp.getWeightEntity().get_id() : 0L));
            context.startActivity(intent);
        }

        /**
         * Keeps at most two records selected. A tap on a selected record removes it. A tap with
         * fewer than two selected adds it. With two already selected, one old record is kept and
         * the new one is added.
         */
        private void compareSel() {
            if (null != historyHelp) {
                BodyMeasureEntity item = historyHelp.getWeightEntity();
                if (null != item) {
                    if (mSelectMap.containsKey(item.getWeightTime())) {
                        mSelectMap.remove(item.getWeightTime());
                        mSelectPosMap.remove(item.getWeightTime());
                        if(itemListener!=null){
                            itemListener.onItemSelected(historyHelp,false);
                        }
                    } else {
                        if (mSelectMap.size() < 2) {
                            mSelectMap.put(item.getWeightTime(), item);
                            mSelectPosMap.put(item.getWeightTime(), position);
                        } else {
                            // tempList gathers the positions of all old selections so each can be
                            // redrawn after the maps are rebuilt.
                            List<Integer> tempList = new LinkedList<>();
                            // 只保留一条记录
                            BodyMeasureEntity temp = null;
                            Integer pos = -1, tempPos;
                            // The kept record is the first one in HashMap iteration order, which
                            // need not be the first one selected. For example, with A and B
                            // selected, tapping C leaves C and whichever of A or B the map returns
                            // first.
                            for (Map.Entry<String, BodyMeasureEntity> entry : mSelectMap.entrySet()) {
                                tempPos = mSelectPosMap.get(entry.getKey());
                                if (null == temp) {
                                    temp = entry.getValue();
                                    if (null != tempPos) {
                                        pos = tempPos;
                                    }
                                }
                                if (null != tempPos) {
                                    tempList.add(tempPos);
                                }
                            }

                            mSelectMap.clear();
                            mSelectPosMap.clear();
                            // The old record is kept only if its position was stored; otherwise
                            // pos stays -1 and only the new record is selected.
                            if (null != temp && pos >= 0) {
                                mSelectMap.put(temp.getWeightTime(), temp);
                                mSelectPosMap.put(temp.getWeightTime(), pos);
                            }
                            mSelectMap.put(item.getWeightTime(), item);
                            mSelectPosMap.put(item.getWeightTime(), position);

                            // 刷新提示超过最大的cell
                            for (Integer i : tempList) {
                                if (null != i) {
                                    notifyItemChanged(i);
                                }
                            }
                        }
                        if(itemListener!=null){
                            itemListener.onItemSelected(historyHelp,true);
                        }
                    }
                    notifyItemChanged(position);
                }
            }
        }
    }

    public class VenueRecordLoadMoreViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLoadStatus;

        public VenueRecordLoadMoreViewHolder(View itemView) {
            super(itemView);
            tvLoadStatus = (TextView) itemView.findViewById(R.id.tv_load_status);
        }
    }

    /**
     * The argument is stored as-is, so true shows the finished tip; nothing is redrawn until the
     * footer is bound again.
     */
    public void setNoMoreData(boolean hasMoreData) {
        this.noMoreData = hasMoreData;
    }

    /**
     * A mode change drops all selection, because a selection has a different meaning in each mode,
     * and then rebinds every row.
     */
    public void setViewMode(WeightRecordActivity.ViewMode mode) {
        mSelectMap.clear();
        mSelectPosMap.clear();
        mViewMode = mode;
        notifyDataSetChanged();
    }

    public void selectAll() {
        // 全选
        mSelectMap.clear();
        mSelectPosMap.clear();
        if (null != historyHelps) {
            // i counts every entry, including header-only rows without a weight record, so the
            // stored positions match adapter positions.
            int i = 0;
            BodyMeasureEntity item;
            for (VenueRecordHistoryHelp data : historyHelps) {
                item = data.getWeightEntity();
                if (null != item) {
                    mSelectMap.put(item.getWeightTime(), item);
                    mSelectPosMap.put(item.getWeightTime(), i);
                }
                ++i;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Counts distinct weight times, so records that share a weight time count once.
     */
    public int getSelectCount() {
        return mSelectMap.size();
    }

    /**
     * Callbacks to the host. onItemSelected reports the new selection state after each toggle in
     * delete or compare mode.
     */
    public interface ItemListener {
        void hideMonth(String date);
        void clickMore();
        void deleteWeight(BodyMeasureEntity data);
        void onItemSelected(VenueRecordHistoryHelp help, boolean sel);
    }

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }
}
