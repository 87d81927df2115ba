/*
 * Binds a list of weight-history rows to a RecyclerView and always adds one footer row that shows
 * load status and asks the listener to load more. Each row can show a month header and a weight
 * record, and the current view mode decides whether tapping a record opens its report, toggles it
 * for deletion, or picks it for a two-item comparison. Selections live in two maps keyed by the
 * record's weight_time, shared by the click handlers, the bind code and the public selection
 * methods. Changing the mode or selecting everything clears or rebuilds those maps and rebinds
 * every row. Callers learn of clicks, deletes, month folding and selection changes through the
 * optional ItemListener.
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
import com.solbevio.btcontrol.activity.report.ReportDetailActivity;
import com.solbevio.btcontrol.activity.report.WeightRecordActivity;
import com.solbevio.btcontrol.logic.WeightHistoryHelp;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.WeightEntity;
import com.daimajia.swipe.SwipeLayout;
import com.example.lib_skin.SkinManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Adapter positions 0 to size-1 map straight onto historyHelps, and the position equal to size is
 * the footer.
 */
public class HistoryRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType for the footer; every other row keeps the default type from the
     * superclass.
     */
    public static final int LOAD_MORE_VIEW_TYPE = 100;
    private static final String TAG = "HistoryRecyclerviewAdapter";

    /**
     * Intent extra key under which toReportDetail passes the tapped WeightEntity to
     * ReportDetailActivity.
     */
    public static String ITEM_DATA = "itemWeightEntity";

    private List<WeightHistoryHelp> historyHelps;
    private Context context;
    private boolean noMoreData = false;
    private boolean showAndHide = false;
    /**
     * Selected records keyed by weight_time, so a selection follows the record rather than the
     * recycled view. Two records with the same weight_time share one entry.
     */
    private Map<String, WeightEntity> mSelectMap = new HashMap<>();
    /**
     * Adapter positions of the selected records, under the same keys as mSelectMap; compareSel
     * reads them to refresh rows it deselects.
     */
    private Map<String, Integer> mSelectPosMap = new HashMap<>();//select weight's postion;
    private WeightRecordActivity.ViewMode mViewMode = WeightRecordActivity.ViewMode.VIEW;
    /**
     * Tinted once in the constructor and reused by every row that shows the body-state tag.
     */
    private Bitmap mBodyStateTagIcon;


    /**
     * Builds a new list from the map's values, so the order follows HashMap iteration, not the
     * order of the rows.
     */
    public List<WeightEntity> getSelectList() {
        List<WeightEntity> entities = new LinkedList<>();
        entities.addAll(mSelectMap.values());
        return entities;
    }

    private int mThemeColor;

    /**
     * Keeps the caller's list by reference without copying it, so changes to it appear after the
     * caller notifies the adapter.
     */
    public HistoryRecyclerviewAdapter(Context context, List<WeightHistoryHelp> weightEntities) {
        super();
        this.context = context;
        this.historyHelps = weightEntities;
        mThemeColor = SkinManager.getInstance().getColor("main_color_blue");
        // Decodes the edit icon and recolours it with the skin's main colour, so the tag matches
        // the current theme.
        mBodyStateTagIcon = BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.body_state_edit_icon), mThemeColor);
    }

    /**
     * The footer gets the load-more layout; every other position gets the history item layout,
     * which holds both a header and a record area.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//内容和尾部
        if (viewType == LOAD_MORE_VIEW_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_load_more, parent, false);
            return new LoadMoreViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.history_item_content, parent, false);
        return new RecyclerViewHolder(view);
    }


    /**
     * Each visible part of a row is set or cleared on every bind, because recycled holders keep
     * the state of the row they last showed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            WeightHistoryHelp weightHistoryHelp = historyHelps.get(position);
            WeightHistoryHelp.HeadEntity headEntity = weightHistoryHelp.getHeadEntity();
            if (headEntity != null) {

                {//头部相关
                    recyclerViewHolder.headLayout.setVisibility(View.VISIBLE);

                    recyclerViewHolder.headTime.setText(TimeUtil.dateFormatChange(weightHistoryHelp.getHeadEntity().getDate(), "yyyy-MM", TimeUtil.TIME_FORMAT_EN_10));

                    // getCompreStr must contain at least one slash; the part before it is the
                    // weight reduction and the part after it is the fat reduction, and without a
                    // slash index 1 is out of range.
                    String[] wAndA = weightHistoryHelp.getHeadEntity().getCompreStr().split("/");
                    recyclerViewHolder.headWeightReduction.setText(wAndA[0]);
                    recyclerViewHolder.headFatReduction.setText(wAndA[1]);
                }
            } else {
                recyclerViewHolder.headLayout.setVisibility(View.GONE);
            }


            if (weightHistoryHelp.getWeightEntity() != null) {
                recyclerViewHolder.itemLayout.setVisibility(View.VISIBLE);
                // Stores the row's data on the item view so other code can read it back from the
                // view.
                recyclerViewHolder.itemView.setTag(weightHistoryHelp);

                {//内容相关
                    recyclerViewHolder.dateText.setText(TimeUtil.dateFormatChange(weightHistoryHelp.getWeightTime(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT_EN_4));
                    recyclerViewHolder.weightText.setText(weightHistoryHelp.getWeight());
                    recyclerViewHolder.axungeText.setText(weightHistoryHelp.getAxunge());
                    setCompareColor(weightHistoryHelp.getCompareWeight(), recyclerViewHolder.weightCompare);
                    setCompareColor(weightHistoryHelp.getCompareAxunge(), recyclerViewHolder.axungeCompare);
                    recyclerViewHolder.expandIcon.setImageResource(R.mipmap.expand_more_close_icon);

                    WeightEntity pWeightEntity = weightHistoryHelp.getWeightEntity();
                    // Selection is checked by weight_time, so a selected row shows as checked
                    // wherever it scrolls to.
                    boolean isContains = mSelectMap.containsKey(pWeightEntity.getWeight_time());
                    switch (mViewMode) {
                        case VIEW:
                            recyclerViewHolder.selectIcon.setVisibility(View.GONE);
                            break;
                        case DELETE:
                            recyclerViewHolder.selectIcon.setVisibility(View.VISIBLE);
                            recyclerViewHolder.selectIcon.setImageResource(isContains ? (R.mipmap.item_select_icon) : (R.drawable.item_unselect_icon));
                            break;
                        case DATA_COMPARE:
                            recyclerViewHolder.selectIcon.setVisibility(View.VISIBLE);
                            if (isContains) {
                                // In compare mode the checked icon is decoded and tinted on every
                                // bind instead of using the cached bitmap.
                                recyclerViewHolder.selectIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.item_select_icon2), mThemeColor));
                            } else {
                                recyclerViewHolder.selectIcon.setImageResource(R.drawable.item_unselect_icon);
                            }
                            break;
                        default:
                            recyclerViewHolder.selectIcon.setVisibility(View.GONE);
                            break;
                    }
                }
            } else {
                // A header-only row hides the record area and shows the "expand more" arrow.
                recyclerViewHolder.itemLayout.setVisibility(View.GONE);
                recyclerViewHolder.expandIcon.setImageResource(R.mipmap.expand_more_icon);
            }

            // Each listener captures this bind's data and position. Selection stores that
            // position, so it is only correct until the list changes.
            recyclerViewHolder.infoCard.setOnClickListener(new ClickImp(weightHistoryHelp, position));
            recyclerViewHolder.headLayout.setOnClickListener(new ClickImp(weightHistoryHelp, position));
            // Fires deleteWeight in every mode, because the listener decides what to do with it.
            recyclerViewHolder.infoCard.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (itemListener != null) {
                        itemListener.deleteWeight(weightHistoryHelp.getWeightEntity());
                    }
                    // In VIEW mode the delete prompt opens, so the press is consumed and the tap
                    // does not also open the report on release.
                    return mViewMode == WeightRecordActivity.ViewMode.VIEW;
                }
            });

            recyclerViewHolder.swipeDeleteicon.setOnClickListener(new ClickImp(weightHistoryHelp, position));

            // Swipe-to-delete works only in VIEW mode, so swiping cannot clash with the select
            // icons of the other modes.
            if (recyclerViewHolder.itemLayout instanceof SwipeLayout) {
                ((SwipeLayout) recyclerViewHolder.itemLayout).setSwipeEnabled((mViewMode == WeightRecordActivity.ViewMode.VIEW) ?
                        (true) : (false));
            }


            boolean hasLabel = weightHistoryHelp.isHasWeightStatusLabel();
            recyclerViewHolder.bodyStateTag.setVisibility(hasLabel ? (View.VISIBLE) : (View.GONE));
            // Clearing the bitmap when there is no label keeps a recycled view from holding the
            // previous row's icon.
            recyclerViewHolder.bodyStateTag.setImageBitmap(hasLabel ? (mBodyStateTagIcon) : null);


            if (weightHistoryHelp.isHasWeightImg()) {
                recyclerViewHolder.weightImgTag.setImageResource(R.mipmap.weight_img_tag_icon);
                recyclerViewHolder.weightImgTag.setVisibility(View.VISIBLE);
            } else {
                recyclerViewHolder.weightImgTag.setImageDrawable(null);
                recyclerViewHolder.weightImgTag.setVisibility(View.GONE);
            }


        } else if (holder instanceof LoadMoreViewHolder) {

            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            // The footer text depends only on the flag set by setNoMoreData; tapping it always
            // calls clickMore.
            if (noMoreData) {
                loadMoreHolder.tvLoadStatus.setText(context.getString(R.string.load_finish_tip));

            } else {
                loadMoreHolder.tvLoadStatus.setText(context.getString(R.string.drap_up_to_refresh));
            }

            loadMoreHolder.tvLoadStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.clickMore();
                    }
                }
            });

        }
    }

    /**
     * Treats "- -" as "no comparison" and shows nothing. Otherwise it drops the first character
     * and puts a sign in front: "+" if the string contains a plus anywhere, else "-". For example,
     * "+0.8" stays "+0.8" and "x1.5" becomes "-1.5". A null string throws.
     */
    public void setCompareColor(String compareStr, TextView textView) {
        if (compareStr.equals("- -")) {
            textView.setText("");
        } else {
            if (compareStr.contains("+")) {
                textView.setText("+" + compareStr.substring(1, compareStr.length()));
            } else {
                textView.setText("-" + compareStr.substring(1, compareStr.length()));
            }
        }
    }

    /**
     * For example, with 5 history rows getItemCount is 6, so position 5 is the footer and
     * positions 0 to 4 are content rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1)
            return LOAD_MORE_VIEW_TYPE;
        return super.getItemViewType(position);
    }

    /**
     * Counts one extra row for the footer, so a null or empty list still shows the footer alone.
     */
    @Override
    public int getItemCount() {
        if (historyHelps == null)
            return 1;
        else


            return historyHelps.size() + 1;
    }

    /**
     * Does not notify the adapter; the footer text changes on its next bind.
     */
    public void setNoMoreData(boolean isNoMoreData) {
        this.noMoreData = isNoMoreData;
    }

    /**
     * Caches the views of one history item; the header and record areas are shown or hidden
     * separately in onBindViewHolder.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        View headLayout, itemLayout;

        TextView headTime, headWeightReduction, headFatReduction;

        TextView dateText, weightText, weightCompare, axungeText, axungeCompare;
        ImageView selectIcon;
        ImageView expandIcon;
        View infoCard;
        View swipeDeleteicon;
        ImageView bodyStateTag;
        ImageView weightImgTag;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            headLayout = itemView.findViewById(R.id.headLayout);
            itemLayout = itemView.findViewById(R.id.itemLayout);

            headTime = (TextView) itemView.findViewById(R.id.head_time);
            headWeightReduction = (TextView) itemView.findViewById(R.id.head_weight_reduction);
            headFatReduction = (TextView) itemView.findViewById(R.id.head_fat_reduction);

            dateText = (TextView) itemView.findViewById(R.id.dateText);
            weightText = (TextView) itemView.findViewById(R.id.weightText);
            weightCompare = (TextView) itemView.findViewById(R.id.weightCompare);
            axungeText = (TextView) itemView.findViewById(R.id.axungeText);
            axungeCompare = (TextView) itemView.findViewById(R.id.axungeCompare);
            selectIcon = (ImageView) itemView.findViewById(R.id.select_flag_icon);
            expandIcon = (ImageView) itemView.findViewById(R.id.expand_icon);
            infoCard = itemView.findViewById(R.id.info_card);
            swipeDeleteicon = itemView.findViewById(R.id.swipe_delete_icon);

            bodyStateTag = (ImageView) itemView.findViewById(R.id.body_state_tag);

            weightImgTag = (ImageView) itemView.findViewById(R.id.weight_img_tag);

        }
    }


    /**
     * Holds only the footer's status text.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLoadStatus;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            tvLoadStatus = (TextView) itemView.findViewById(R.id.tv_load_status);
        }
    }

    /**
     * One instance is created per clickable view on each bind. onClick checks the clicked view's
     * id to decide which action to run.
     */
    public class ClickImp implements View.OnClickListener {
        WeightHistoryHelp historyHelp;
        int position;

        public ClickImp(WeightHistoryHelp item, int position) {
            this.historyHelp = item;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // A record tap opens the report, toggles the delete selection or picks the item for
            // comparison, depending on mViewMode.
            if (view.getId() == R.id.info_card) {
                switch (mViewMode) {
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
                }
            }
            //折叠和展开
            if (view.getId() == R.id.headLayout) {
                String date = historyHelp.getHeadEntity().getDate();
                if (itemListener != null) {
                    itemListener.hideMonth(date);
                }
            }
            // The swipe delete button acts only in VIEW mode, the only mode where swiping is
            // enabled.
            if (view.getId() == R.id.swipe_delete_icon) {
                switch (mViewMode) {
                    case VIEW:
                        if (itemListener != null) {
                            itemListener.deleteWeight(historyHelp.getWeightEntity());
                        }
                        break;
                }
            }
        }

        /**
         * Allows at most two records for comparison. Tapping a selected one removes it. With fewer
         * than two selected, the new one is simply added. With two already selected, for example A
         * and B, tapping C keeps whichever of A or B the HashMap yields first, adds C, and
         * refreshes both old rows. The listener is only told that C was selected.
         */
        private void compareSel() {
            if (historyHelp == null) {
                return;
            }
            WeightEntity entity = historyHelp.getWeightEntity();
            if (entity == null) {
                return;
            }
            if (mSelectMap.containsKey(entity.getWeight_time())) {
                mSelectMap.remove(entity.getWeight_time());
                mSelectPosMap.remove(entity.getWeight_time());
                if (itemListener != null) {
                    itemListener.onItemSelected(historyHelp, false);
                }
            } else {
                if (mSelectMap.size() < 2) {
                    mSelectMap.put(entity.getWeight_time(), entity);
                    mSelectPosMap.put(entity.getWeight_time(), position);
                } else {
                    Iterator<Map.Entry<String, WeightEntity>> iter = mSelectMap.entrySet().iterator();
                    WeightEntity firstEntity = null;
                    int firstEntityPosition = -1;
                    List<Integer> needRefLst = new LinkedList<>();
                    while (iter.hasNext()) {
                        Map.Entry<String, WeightEntity> pair = iter.next();
                        Integer pos = mSelectPosMap.get(pair.getKey());
                        if (firstEntity == null) {
                            firstEntity = pair.getValue();
                            // If the kept entry has no stored position, firstEntityPosition stays
                            // -1 and the entry is dropped below, leaving C as the only selection.
                            if (pos != null) {
                                firstEntityPosition = pos;
                            }
                        }
                        if (pos != null) {
                            needRefLst.add(pos);
                        }
                    }
                    // Both maps are cleared and rebuilt so that they keep the same keys.
                    mSelectMap.clear();
                    mSelectPosMap.clear();
                    if (firstEntity != null && firstEntityPosition >= 0) {
                        mSelectMap.put(firstEntity.getWeight_time(), firstEntity);
                        mSelectPosMap.put(firstEntity.getWeight_time(), firstEntityPosition);
                    }
                    mSelectMap.put(entity.getWeight_time(), entity);
                    mSelectPosMap.put(entity.getWeight_time(), position);
                    // 局部刷新之前选中的item位置
                    for (Integer integer : needRefLst) {
                        if (integer != null) {
                            notifyItemChanged(integer);
                        }
                    }
                }
                if (itemListener != null) {
                    itemListener.onItemSelected(historyHelp, true);
                }
            }
            // Redraws the tapped row so its select icon shows the new state.
            notifyItemChanged(position);
        }

        /**
         * Toggles the record in or out of the delete selection with no limit, and reports each
         * change to the listener.
         */
        private void selOrUnSel() {
            if (historyHelp == null) {
                return;
            }
            WeightEntity entity = historyHelp.getWeightEntity();
            if (entity == null) {
                return;
            }
            if (mSelectMap.containsKey(entity.getWeight_time())) {
                mSelectMap.remove(entity.getWeight_time());
                mSelectPosMap.remove(entity.getWeight_time());
                if (itemListener != null) {
                    itemListener.onItemSelected(historyHelp, false);
                }
            } else {
                mSelectMap.put(entity.getWeight_time(), entity);
                mSelectPosMap.put(entity.getWeight_time(), position);
                if (itemListener != null) {
                    itemListener.onItemSelected(historyHelp, true);
                }
            }
            notifyItemChanged(position);
        }

        /**
         * Starts the report screen with the record attached under ITEM_DATA. It is only called for
         * record taps, where the record area is visible.
         */
        private void toReportDetail() {
            Intent intent = new Intent(context, ReportDetailActivity.class);
            intent.putExtra(ITEM_DATA, historyHelp.getWeightEntity());
            context.startActivity(intent);
        }
    }


    /**
     * Clears any selection from the previous mode and rebinds every row, so select icons and swipe
     * enabling follow the new mode.
     */
    public void setViewMode(WeightRecordActivity.ViewMode viewMode) {
        mSelectMap.clear();
        mSelectPosMap.clear();
        this.mViewMode = viewMode;
        notifyDataSetChanged();
    }

    /**
     * Selects every row that has a record, storing its list index as its position; that index
     * equals its adapter position because the footer comes last. Header-only rows are skipped.
     */
    public void selectAll() {
        mSelectMap.clear();
        mSelectPosMap.clear();
        if (historyHelps != null) {
            for (int i = 0; i < historyHelps.size(); i++) {
                WeightEntity w = historyHelps.get(i).getWeightEntity();
                if (w != null) {
                    mSelectMap.put(w.getWeight_time(), w);
                    mSelectPosMap.put(w.getWeight_time(), i);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Counts distinct weight_time keys, which can be fewer than the rows if two records share a
     * time.
     */
    public int getSelectCount() {
        return mSelectMap.size();
    }

    public interface ItemListener {
        void clickMore();

        /**
         * 折叠某个月的记录
         *
         * @param date 指定的月份,日期格式yyyy-MM
         */
        void hideMonth(String date);

        void deleteWeight(WeightEntity entity);

        void onItemSelected(WeightHistoryHelp historyHelp, boolean select);
    }

    /**
     * Optional; every call site checks it for null, so with no listener the events are simply
     * ignored.
     */
    public ItemListener itemListener;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }


}
