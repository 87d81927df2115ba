/*
 * Feeds a RecyclerView that shows one weight measurement as a report: adapter position 0 is a
 * header with the current weight on a rotating dial, comparisons and goal, and each later position
 * binds one indicator map from dataMap at index position minus one. The header and rows share the
 * outer fields: weightEntity, roleInfo, the open-row state, and mCurUnit, which the header writes
 * on each bind. Clicking a row toggles its detail panel, rebinds every row and reports the row's
 * adapter position to OnItemClickListener. Header actions start the history, goal-setting or
 * delete flows, and a delete reports back through OnChangedListener.
 */
package com.solbevio.btcontrol.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.family.STWeightInitActivity;
import com.solbevio.btcontrol.activity.family.WeightGoalActivity;
import com.solbevio.btcontrol.activity.report.ReportActivity;
import com.solbevio.btcontrol.logic.IndicatorLoader;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.OnChangedListener;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.BaseHolder;
import com.solbevio.view.CustomReportView;
import com.solbevio.view.dialog.AbnomalDataTipDialog;
import com.solbevio.view.text.CustomTextView;

import java.util.List;
import java.util.Map;

public class ReportDataAdapter extends RecyclerView.Adapter<BaseHolder> {

    /**
     * View-type codes: getItemViewType gives TYPE_TOP for position 0 and TYPE_STICKER for every
     * other position.
     */
    private static final int TYPE_TOP = 1;
    private static final int TYPE_STICKER = 2;

    private RoleInfo roleInfo;
    private WeightEntity weightEntity;
    private List<Map<String, Object>> dataMap;
    private Activity mContext;
    private StandardUtil mStandardUtil;
    private String mCurUnit;

    private DataEngine mDataEngine;
    private OnChangedListener mOnChangedListener;
    private OnItemClickListener mItemClickListener;

    /**
     * saveOpenPosition and lastOpenPosition hold data indexes, not adapter positions, and -1 means
     * no row has been clicked yet; isOpenFalge tells whether the row at saveOpenPosition is
     * expanded.
     */
    private int saveOpenPosition = -1;
    private int lastOpenPosition = -1;
    private boolean isOpenFalge = false;
    private static final String TAG = "ReportDataAdapter";
    private boolean isFrist = false;

    /**
     * Both singletons are fetched once here from the Activity, and the two listeners may be null
     * because every use checks them first.
     */
    public ReportDataAdapter(Activity mContext, List<Map<String, Object>> dataMap, WeightEntity weightEntity,
                             RoleInfo roleInfo, OnChangedListener mOnChangedListener, OnItemClickListener mItemClickListener) {
        this.dataMap = dataMap;
        this.mContext = mContext;
        this.weightEntity = weightEntity;
        this.roleInfo = roleInfo;
        mStandardUtil = StandardUtil.getInstance(mContext);
        mDataEngine = DataEngine.getInstance(mContext);
        this.mOnChangedListener = mOnChangedListener;
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Replaces the row list and rebinds everything; the open-row state is kept by data index, so
     * after an update the same index stays expanded even if its content changed.
     */
    public void update(List<Map<String, Object>> dataMap) {
        this.dataMap = dataMap;
        this.notifyDataSetChanged();
    }

    /**
     * getItemViewType only ever returns TYPE_TOP or TYPE_STICKER, so the final null return is not
     * reached.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            return new HomeTopHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vister_top_layout, parent, false));
        } else if (viewType == TYPE_STICKER) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.report_data_fragment_list_item, parent, false));
        }
        return null;
    }

    /**
     * Adapter position 0 is the header, so row holders read dataMap at position - 1; for example,
     * adapter position 3 binds dataMap index 2 and passes 2 as the row's own position.
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            if (dataMap != null) {
                holder.refreshData(dataMap.get(position - 1), position - 1);
            }

        } else if (holder instanceof HomeTopHolder) {
            ((HomeTopHolder) holder).refreshData(weightEntity, position);
        }

    }

    /**
     * One header plus one entry per map; with a null list the count is 2, and the second holder is
     * created but never filled because onBindViewHolder skips it when dataMap is null.
     */
    @Override
    public int getItemCount() {
        return dataMap == null ? 2 : dataMap.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_STICKER;
        }
    }

    /**
     * Binds one indicator row from a map whose keys name, icon, standardName, standardImage,
     * value, unit and index_interpretation must all be present, because each is read with
     * toString().
     */
    private class ViewHolder extends BaseHolder<Map<String, Object>> {

        TextView name;
        CustomTextView standard;
        CustomTextView value;
        CustomTextView unit;
        ImageView icon;
        LinearLayout indexBottomLl;
        LinearLayout bgLayout;
        CustomTextView indexMessageCtv;
        CustomReportView customReportView;
        LinearLayout itemLl;

        public ViewHolder(final View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameText);
            standard = itemView.findViewById(R.id.stateText);
            // When isArOrIw() is true the *_ar value and unit views are used and the others
            // hidden; otherwise the reverse, so exactly one pair is visible.
            if (LanguageUIUtil.getInstance(mContext).isArOrIw()) {
                value = itemView.findViewById(R.id.valueStrText_ar);
                unit = itemView.findViewById(R.id.unitStrText_ar);
                itemView.findViewById(R.id.valueStrText).setVisibility(View.GONE);
                itemView.findViewById(R.id.unitStrText).setVisibility(View.GONE);
            } else {
                value = itemView.findViewById(R.id.valueStrText);
                unit = itemView.findViewById(R.id.unitStrText);
                itemView.findViewById(R.id.valueStrText_ar).setVisibility(View.GONE);
                itemView.findViewById(R.id.unitStrText_ar).setVisibility(View.GONE);
            }

            icon = itemView.findViewById(R.id.iconImg);
            indexBottomLl = itemView.findViewById(R.id.index_bottom_ll);
            bgLayout = itemView.findViewById(R.id.bgLayout);
            indexMessageCtv = itemView.findViewById(R.id.index_message_ctv);
            customReportView = itemView.findViewById(R.id.index_crv);
            itemLl = itemView.findViewById(R.id.item_ll);

            // This visibility is chosen only when the holder is created, so a recycled holder
            // keeps the choice made from weightEntity at that time.
            if (weightEntity == null) {
                itemLl.setVisibility(View.GONE);
            } else {
                if (weightEntity.getWeight() > 0) {
                    itemLl.setVisibility(View.VISIBLE);
                } else {
                    itemLl.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The position here is already the data index computed in onBindViewHolder, and it indexes
         * dataMap directly rather than using the map argument.
         */
        @Override
        public void refreshData(Map<String, Object> map, final int position) {
            super.refreshData(map, position);

            // When roleInfo.getIsSkip() is 1, only the first indicator row keeps its background
            // layout visible; otherwise every row shows it.
            if(roleInfo.getIsSkip() == 1){
                if(position == 0){
                    bgLayout.setVisibility(View.VISIBLE);
                }else{
                    bgLayout.setVisibility(View.GONE);
                }
            }else{
                bgLayout.setVisibility(View.VISIBLE);
            }
            name.setText(dataMap.get(position).get("name").toString());
            // icon, standardImage and index_interpretation hold resource ids stored as text, so a
            // non-numeric value makes Integer.parseInt throw NumberFormatException.
            icon.setImageResource(Integer.parseInt(dataMap.get(position).get("icon").toString()));

            standard.setText(dataMap.get(position).get("standardName").toString());
            // Builds a rounded pill behind the status label, tinted with the color resource taken
            // from standardImage.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(100);
            drawable.setColor(mContext.getResources().getColor(Integer.parseInt(dataMap.get(position).get("standardImage").toString())));
            standard.setBackgroundDrawable(drawable);

            // A value equal to the reportNoData string marks an indicator with no reading: the
            // text shrinks to 32 and the status, chart and unit are hidden so only that text
            // shows.
            if (mContext.getString(R.string.reportNoData).equals(dataMap.get(position).get("value").toString())) {
                value.setTextSize(32);
                standard.setVisibility(View.INVISIBLE);
                customReportView.setVisibility(View.GONE);
                unit.setVisibility(View.INVISIBLE);
            } else {
                value.setTextSize(44);
                standard.setVisibility(View.VISIBLE);
                customReportView.setVisibility(View.VISIBLE);
                unit.setVisibility(View.VISIBLE);
            }

            value.setText(dataMap.get(position).get("value").toString());
            unit.setText(dataMap.get(position).get("unit").toString());
            indexMessageCtv.setText(mContext.getString(Integer.parseInt(dataMap.get(position).get("index_interpretation").toString())));
            IndicatorLoader.setIndexView(mContext, customReportView, dataMap.get(position).get("name").toString(), weightEntity, roleInfo);

            // Body age, the thin-weight row and the heart-rate row never show a status label or
            // range chart, even when they have a value; this runs after the no-data check so it
            // overrides it.
            if (dataMap.get(position).get("name").toString().equals(mContext.getString(R.string.reportBodyAge))
                    || dataMap.get(position).get("name").toString().equals(mContext.getString(R.string.detailThinWeight))
                    || dataMap.get(position).get("name").toString().equals(mContext.getString(R.string.reportHR))) {
                standard.setVisibility(View.INVISIBLE);
                customReportView.setVisibility(View.GONE);
            }

            // Binding only shows the open/close state that a click set in changePostion. Clicking
            // a closed row opens it. Clicking the open row again closes it. Clicking another row
            // while one is open moves the open state to the new row, and every other row is bound
            // closed.
            if (saveOpenPosition == position) {
                if (isOpenFalge) {
                    LogUtil.i(TAG, "++++1++");
                    LogUtil.i(TAG, "+++lastOpenPosition++" + lastOpenPosition);
                    indexBottomLl.setVisibility(View.VISIBLE);
                } else {
                    LogUtil.i(TAG, "+++2+++");
                    indexBottomLl.setVisibility(View.GONE);
                }

            } else {
                LogUtil.i(TAG, "+++3+++");
                indexBottomLl.setVisibility(View.GONE);
            }

            // The listener captures this bind's data index; every click calls
            // notifyDataSetChanged, which rebinds all rows and replaces these listeners.
            bgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i(TAG, "+++position++" + position);
                    changePostion(position);
                }
            });

        }

        /**
         * Updates the shared open-row state, rebinds the whole list so each row redraws its panel,
         * and then tells the listener which adapter position was clicked.
         */
        private void changePostion(int position) {
            // The flag turns off only when the same row is clicked while it is open. For example,
            // with row 2 open, clicking 2 gives !(true && true) = false, and clicking 4 gives
            // !(true && false) = true, which opens 4.
            isOpenFalge = !(isOpenFalge && lastOpenPosition == position);
            lastOpenPosition = position;
            saveOpenPosition = position;
            ReportDataAdapter.this.notifyDataSetChanged();
            LogUtil.i(TAG, "+++count++" + (getItemCount() - 1));
            // getItemCount() - 1 equals dataMap.size(), so the first branch runs for the last row.
            // Both branches report the clicked row's adapter position: with 5 rows, clicking data
            // index 4 reports 5 and clicking index 1 reports 2.
            if (mItemClickListener != null) {
                if ((getItemCount() - 1 - position) == 1) {
                    mItemClickListener.onItemClick(getItemCount() - 1);
                } else {
                    mItemClickListener.onItemClick(position + 1);
                }
            }
        }
    }

    /**
     * Header holder. Its fields are filled by initializers that run after super(itemView), so
     * itemView is already set when findViewById is called.
     */
    public class HomeTopHolder extends BaseHolder<WeightEntity> {

        CustomTextView weightValue = itemView.findViewById(R.id.weightValue);
        TextView weightUnit = itemView.findViewById(R.id.weightUnit);
        TextView mixValue = itemView.findViewById(R.id.min_value);
        TextView maxValue = itemView.findViewById(R.id.max_value);
        ImageView pointerIv = itemView.findViewById(R.id.pointerImage);
        ImageView homePointerIv = itemView.findViewById(R.id.home_pointer_iv);
        LinearLayout zhizhenLayout = itemView.findViewById(R.id.zhizhenLayout);
        LinearLayout compareLl = itemView.findViewById(R.id.compare_ll);
        CustomTextView lastValue = itemView.findViewById(R.id.last_value_ctv);
        CustomTextView lastUnit = itemView.findViewById(R.id.last_time_ctv);
        CustomTextView thirtyValue = itemView.findViewById(R.id.thirty_value_ctv);
        CustomTextView thirtyUnit = itemView.findViewById(R.id.thirty_time_unit_ctv);
        LinearLayout targetLayout = itemView.findViewById(R.id.targetLayout);
        CustomTextView targetValue = itemView.findViewById(R.id.target_value_ctv);
        CustomTextView targetUnit = itemView.findViewById(R.id.target_unit_ctv);
        CustomTextView lastDate = itemView.findViewById(R.id.last_date_ctv);
        LinearLayout failerLl = itemView.findViewById(R.id.failer_ll);
        FrameLayout historyFl = itemView.findViewById(R.id.history_fl);
        LinearLayout historyTips = itemView.findViewById(R.id.history_tips);
        ImageView to_history_icon_iv = itemView.findViewById(R.id.to_history_icon_iv);

        /**
         * Under isArOrIw() the dial background, the pointer and the history arrow are replaced
         * with flipped bitmaps, and the pointer is turned 90 degrees once, at creation.
         */
        public HomeTopHolder(View itemView) {
            super(itemView);
            if (LanguageUIUtil.getInstance(mContext).isArOrIw()) {//镜像翻转
                homePointerIv.setImageBitmap(ImageUtil.bitmapFlip(mContext, R.mipmap.main_biaopan_icon));
                pointerIv.setRotation(90);
                pointerIv.setImageBitmap(ImageUtil.bitmapFlip(mContext, R.mipmap.home_pointer1));
                to_history_icon_iv.setImageBitmap(ImageUtil.bitmapFlip(mContext,R.mipmap.to_history_icon));
            }

        }

        /**
         * Picks one of three layouts: no measurement (null entity), a measurement without a
         * positive weight, or a normal weight. It reads the outer weightEntity, because onDelete
         * can replace that field after the holder was bound.
         */
        @Override
        public void refreshData(WeightEntity weightEntity, int position) {
            super.refreshData(weightEntity, position);
            // mCurUnit is adapter-wide state; it is refreshed here on every header bind and then
            // used in the parenthesised unit labels below.
            mCurUnit = mContext.getString(mStandardUtil.getWeightExchangeUnit());

            // With no measurement the dial pointer group is hidden, the comparison cells show "-
            // -", and the range labels and comparison block are hidden when DataEngine reports the
            // "visitor" mode.
            if (ReportDataAdapter.this.weightEntity == null) {
                zhizhenLayout.setVisibility(View.INVISIBLE);
                mixValue.setVisibility(mDataEngine.getVisitor("CUR_IS_VISTOR").equals("visitor") ? View.INVISIBLE: View.VISIBLE);
                maxValue.setVisibility(mDataEngine.getVisitor("CUR_IS_VISTOR").equals("visitor") ? View.INVISIBLE: View.VISIBLE);
                compareLl.setVisibility(mDataEngine.getVisitor("CUR_IS_VISTOR").equals("visitor") ? View.GONE: View.VISIBLE);

                lastValue.setText("- -");
                lastUnit.setText("- -");

                thirtyValue.setText("- -");
                thirtyUnit.setText("(" + mCurUnit + ")");

                targetValue.setText("- -");
                targetUnit.setText("(" + mCurUnit + ")");

                historyFl.setVisibility(View.INVISIBLE);

                weightValue.setText(R.string.reportNoData);
                weightValue.setTextSize(46);

                refrshWeightNullView();
            } else if (ReportDataAdapter.this.weightEntity.getWeight() <= 0) {
                // With a zero or negative weight the comparison and history areas are hidden
                // outright, whatever the mode, and the dial is reset the same way as with no
                // entity.
                zhizhenLayout.setVisibility(View.INVISIBLE);
                mixValue.setVisibility(mDataEngine.getVisitor("CUR_IS_VISTOR").equals("visitor") ? View.INVISIBLE: View.VISIBLE);
                maxValue.setVisibility(mDataEngine.getVisitor("CUR_IS_VISTOR").equals("visitor") ? View.INVISIBLE: View.VISIBLE);

                compareLl.setVisibility(View.INVISIBLE);
                historyFl.setVisibility(View.INVISIBLE);


                weightValue.setText(R.string.reportNoData);
                weightValue.setTextSize(46);
                refrshWeightNullView();
            } else {
                // Normal weight: the large 92 size and the dial animation apply here, and the
                // visitor check below then overrides the comparison visibility set just above.
                zhizhenLayout.setVisibility(View.VISIBLE);

                mixValue.setVisibility(View.VISIBLE);
                maxValue.setVisibility(View.VISIBLE);

                compareLl.setVisibility(View.VISIBLE);
                historyFl.setVisibility(View.VISIBLE);

                weightValue.setTextSize(92);
                refrshNormalWeightView();

                if (mDataEngine.getVisitor("CUR_IS_VISTOR").equals("visitor")) {
                    compareLl.setVisibility(View.GONE);
                    historyTips.setVisibility(View.INVISIBLE);
                } else {
                    compareLl.setVisibility(View.VISIBLE);
                    historyTips.setVisibility(View.VISIBLE);
                    // Compares against an earlier record of the role. If none is found, the
                    // difference is computed against 0 and the label shows today's date.
                    WeightEntity reciprocalRdi = RoleDataDBUtil.getInstance(mContext).findReciprocalSecondRoleDataByRoleId(roleInfo);
                    String lastDateStr = "";
                    float lastWeightValue = 0;
                    if (reciprocalRdi == null) {
                        lastDateStr = TimeUtil.getCurDate();
                    } else {
                        lastWeightValue = reciprocalRdi.getWeight();
                        lastDateStr = reciprocalRdi.getWeight_time();
                    }
                    lastValue.setText(mStandardUtil.getCompare(ReportDataAdapter.this.weightEntity, lastWeightValue));
                    // The stored date is parsed as yyyy-MM-dd and printed in the locale pattern
                    // from getFormat, so it reads dd.MM.yyyy when isDe() is true.
                    lastUnit.setText("(" + TimeUtil.dateFormatChange(lastDateStr, "yyyy-MM-dd", getFormat()) + ")");

                    if (ReportDataAdapter.this.weightEntity.getWeight() - roleInfo.getWeight_goal() > 0) {
                        thirtyValue.setText(mStandardUtil.getThirtyDayBestWeight(roleInfo));
                    } else {
                        thirtyValue.setText(mStandardUtil.getThirtyDayBestWeight(roleInfo));
                    }
                    thirtyUnit.setText("(" + mCurUnit + ")");

                    // The goal is converted to the display unit with scale property 1, while the
                    // dial range labels use 2.
                    targetValue.setText(StandardUtil.getWeightExchangeValue(mContext, roleInfo.getWeight_goal(), "", (byte) 1) + "");
                    targetUnit.setText("(" + mCurUnit + ")");

                    lastDate.setText(TimeUtil.formatTime(mContext, ReportDataAdapter.this.weightEntity.getWeight_time(), getFormatDetalis()));
                }
                // A body-fat value (axunge) of -1 shows the failed-measurement banner, except for
                // an isOKOKV15 record viewed in visitor mode.
                if (ReportDataAdapter.this.weightEntity.getAxunge() == -1) {
                    if (ReportDataAdapter.this.weightEntity.getIsOKOKV15() == 1 && mDataEngine.getVisitor("CUR_IS_VISTOR").equals("visitor")) {
                        failerLl.setVisibility(View.GONE);
                    } else {
                        failerLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    failerLl.setVisibility(View.GONE);
                }
                // Confirming the tip dialog deletes the current measurement through onDelete,
                // passing this holder's position, which is 0 for the header.
                failerLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AbnomalDataTipDialog mTipDialog = new AbnomalDataTipDialog(mContext);
                        mTipDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onDelete(position);
                            }
                        });
                        mTipDialog.showDialog();
                    }
                });

                historyTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, ReportActivity.class));
                    }
                });

                // The goal screen depends on the stored weight unit: the ST unit opens
                // STWeightInitActivity and any other unit opens WeightGoalActivity, both in update
                // mode with roleInfo attached.
                targetLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = null;
                        int wightUnit = PrefsUtil.getInstance(mContext).getIntWeightUnit();
                        if (wightUnit == PrefsUtil.ST) {
                            intent = new Intent(mContext, STWeightInitActivity.class);
                        } else {
                            intent = new Intent(mContext, WeightGoalActivity.class);
                        }

                        intent.putExtra("REQUST_UPDATE", "UPDATE");
                        intent.putExtra("REQUST_MSG", roleInfo);
                        // Request code 4 lets the hosting Activity recognise the goal result in
                        // onActivityResult.
                        mContext.startActivityForResult(intent, 4);
                    }
                });
            }
        }

        /**
         * Short date pattern for the comparison label, chosen by language: Chinese uses year
         * first, isDe dots, isPl slashes day first, and all others month first.
         */
        public String getFormat() {
            if (LanguageUIUtil.getInstance(mContext).isChinese()) {
                return "yyyy/MM/dd";
            } else if (LanguageUIUtil.getInstance(mContext).isDe()) {
                return "dd.MM.yyyy";

            } else if (LanguageUIUtil.getInstance(mContext).isPl()) {
                return "dd/MM/yyyy";
            } else {
                return "MM/dd/yyyy";
            }

        }

        /**
         * The same language order as getFormat, with hours and minutes added, used for the latest
         * measurement time.
         */
        public String getFormatDetalis() {
            if (LanguageUIUtil.getInstance(mContext).isChinese()) {
                return "yyyy-MM-dd HH:mm";
            } else if (LanguageUIUtil.getInstance(mContext).isDe()) {
                return "dd.MM.yyyy HH:mm";

            } else if (LanguageUIUtil.getInstance(mContext).isPl()) {
                return "dd/MM/yyyy HH:mm";
            } else {
                return "MM/dd/yyyy HH:mm";
            }
        }


        /**
         * Reloads the measurement by role id and weight time before deleting, so the id and flags
         * used below come from the database rather than a possibly stale object.
         */
        private void onDelete(final int position) {
            if (ReportDataAdapter.this.weightEntity != null) {  //先获取最新的数据
                ReportDataAdapter.this.weightEntity = RoleDataDBUtil.getInstance(mContext).findRoleDataByRoleIdAndTime(ReportDataAdapter.this.weightEntity.getRole_id(), ReportDataAdapter.this.weightEntity.getWeight_time());
            }
            // If the record is no longer stored, or there was no entity to begin with, nothing is
            // deleted and the listener is not called.
            if (ReportDataAdapter.this.weightEntity == null) {
                return;
            }
            // A record with id 0 is removed from the table; any other id is kept but marked with
            // isdelete = 1 and written back by time.
            if (ReportDataAdapter.this.weightEntity.getId() == 0) {
                RoleDataDBUtil.getInstance(mContext).removeRoleData(ReportDataAdapter.this.weightEntity.getRole_id(), ReportDataAdapter.this.weightEntity.getWeight_time());
            } else {
                ReportDataAdapter.this.weightEntity.setIsdelete(1);
                RoleDataDBUtil.getInstance(mContext).modifyRoleDataByTime(ReportDataAdapter.this.weightEntity);
            }
            // DataEngine is told about the deletion after the local change, and then OnChanged is
            // sent null with the holder position.
            mDataEngine.parseDeleteRoleData(ReportDataAdapter.this.weightEntity);
            if (mOnChangedListener != null) {
                mOnChangedListener.OnChanged(null, position);
            }

        }

        /**
         * The dial labels take entries 1 and 2 of the standard-range array, so that array needs at
         * least three values here, and calAnim reads further into it.
         */
        private void refrshNormalWeightView() {

            weightValue.setText(StandardUtil.getWeightExchangeValue(mContext, weightEntity.getWeight(), weightEntity.getScaleweight(), weightEntity.getScaleproperty()));
            weightUnit.setText(mContext.getString(mStandardUtil.getWeightExchangeUnit()));
            // The range is built from a height that StandardUtil works out from both the role and
            // the measurement, while the no-data dial uses roleInfo.getHeight() directly.
            float[] wightStandard = mStandardUtil.getWeightStandardRange1(StandardUtil.getCalHeight(roleInfo, weightEntity));
            for (int i = 0; i < wightStandard.length; i++) {
                LogUtil.i(TAG, "+weightStandard++" + wightStandard[i]);
            }
            mixValue.setText(StandardUtil.getWeightExchangeValue(mContext, wightStandard[1], "", (byte) 2));
            maxValue.setText(StandardUtil.getWeightExchangeValue(mContext, wightStandard[2], "", (byte) 2));
            calAnim(wightStandard);
        }

        /**
         * Turns the BMI level (getBmiLevel minus one) into a pointer image and a dial angle. Each
         * level owns a 90-degree sector, and the weight's place between that level's bounds sets
         * the position inside it.
         */
        private void calAnim(float[] wightStandard) {
            int level = StandardUtil.getBmiLevel(weightEntity) - 1;
            LogUtil.i(TAG, "+calAnim++" + level);
            if (LanguageUIUtil.getInstance(mContext).isArOrIw()) {
                pointerIv.setImageBitmap(ImageUtil.bitmapFlip(mContext, getPointerRes(level)));
            } else {
                pointerIv.setImageResource(getPointerRes(level));
            }

            // The sector bounds are wightStandard[level] and wightStandard[level + 1], so the
            // array must hold at least level + 2 values.
            float minValue = wightStandard[level];
            float maxValue = wightStandard[level + 1];
            LogUtil.i(TAG, "+minValue++" + minValue);
            LogUtil.i(TAG, "+maxValue++" + maxValue);

            float value = 0;
            float startAngle = 0;
            // Mirrored layouts use the negated angle, clamp it to -315..45 and start the sweep
            // from 45, so the pointer turns the other way.
            if (LanguageUIUtil.getInstance(mContext).isArOrIw()) {
                value = -(level * 90 + (weightEntity.getWeight() - minValue) / (maxValue - minValue) * 90 - 45);

                if (value < -315) {
                    value = -315;
                }
                if (value > 45) {
                    value = 45;
                }
                startAngle = 45;
            } else {
                // For example, level 1 with bounds 50 and 70 and a weight of 60 gives 1*90 +
                // 0.5*90 - 45 = 90; the result is clamped to -45..315.
                value = level * 90 + (weightEntity.getWeight() - minValue) / (maxValue - minValue) * 90 - 45;

                if (value < -45) {
                    value = -45;
                }
                if (value > 315) {
                    value = 315;
                }
                startAngle = -45;
            }

            // Rotates the whole pointer group from the sector start to the computed angle over one
            // second; each bind starts a new animation.
            ObjectAnimator animator = ObjectAnimator.ofFloat(zhizhenLayout, "rotation", startAngle, value);
            animator.setDuration(1000);
            animator.start();
        }

        /**
         * No-data dial: it shows the range labels for the role's height and the first-level
         * pointer image.
         */
        private void refrshWeightNullView() {
            float[] wightStandard = mStandardUtil.getWeightStandardRange1(roleInfo.getHeight());
            mixValue.setText(StandardUtil.getWeightExchangeValue(mContext, wightStandard[1], "", (byte) 2));
            maxValue.setText(StandardUtil.getWeightExchangeValue(mContext, wightStandard[2], "", (byte) 2));

            pointerIv.setImageResource(getPointerRes(0));
            // An animation from 0 to 0 just sets the pointer group's rotation back to 0, undoing
            // any angle left from an earlier bind of this holder.
            ObjectAnimator animator = ObjectAnimator.ofFloat(zhizhenLayout, "rotation", 0, 0);
            animator.setDuration(1000);
            animator.start();
        }

        /**
         * Levels 0, 1 and 2 map to the first three pointer images; any other value, including
         * negative ones, gets the fourth.
         */
        public int getPointerRes(int level) {
            int res_id = 0;

            if (level == 0) {
                res_id = R.mipmap.home_pointer1;
            } else if (level == 1) {
                res_id = R.mipmap.home_pointer2;
            } else if (level == 2) {
                res_id = R.mipmap.home_pointer3;
            } else {
                res_id = R.mipmap.home_pointer4;
            }

            return res_id;
        }
    }

    /**
     * Receives the adapter position of a clicked indicator row, which counts the header, so it is
     * the data index plus one.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
