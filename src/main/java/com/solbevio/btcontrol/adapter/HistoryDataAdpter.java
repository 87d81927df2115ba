/*
 * Builds one history-report row per map in dataMap. Each row shows an indicator's name with its
 * unit, its icon, its status text and colour, its value, a level chart and an explanation text
 * that is hidden until tapped. Row content comes from string keys in each map. Icon, status colour
 * and explanation are stored as resource ids in text form. Values equal to the no-data string or
 * "--" switch the row to a dimmed placeholder style. Body age, lean body mass and heart rate are
 * shown as bare single values.
 */
package com.solbevio.btcontrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.logic.IndicatorLoader;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.CustomReportView;

import java.util.List;
import java.util.Map;

/**
 * 数据历史页面的下面的列表适配器
 */
public class HistoryDataAdpter extends BaseAdapter {
    private static final String TAG = "HistoryDataAdpter";

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    /**
     * Each map must provide "unit", "name", "icon", "value" and "index_interpretation" as non-null
     * entries, since getView calls toString on them directly. "standardName" and "standardImage"
     * may be missing.
     */
    private List<Map<String, Object>> dataMap;
    private WeightEntity mWeightEntity;
    private RoleInfo mRoleInfo;
    private LayoutInflater layoutInflater;

    public HistoryDataAdpter(List<Map<String, Object>> dataMap, Context context,
                             WeightEntity weightEntity, RoleInfo roleInfo) {
        this.dataMap = dataMap;
        this.context = context;
        mWeightEntity = weightEntity;
        mRoleInfo = roleInfo;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataMap == null ? 0 : dataMap.size();
    }

    @Override
    public Object getItem(int position) {
        return dataMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored. The expanded or
        // collapsed state of the explanation therefore lives only in that view and resets whenever
        // the row is rebound.
        final ViewHolder viewHolder = new ViewHolder();
        convertView = layoutInflater.inflate(R.layout.report_data_fragment_list_item, null);
        // 指标名称
        viewHolder.name = convertView.findViewById(R.id.nameText);
        // 状态名称 如:偏瘦 偏胖
        viewHolder.standard = convertView.findViewById(R.id.stateText);
        // 量值
        viewHolder.value = convertView.findViewById(R.id.valueStrText);
        viewHolder.tipIcon = convertView.findViewById(R.id.tip_icon);
        //指标图标
        viewHolder.icon = convertView.findViewById(R.id.iconImg);
        // 指标详情底部
        viewHolder.indexBottomLl = convertView.findViewById(R.id.index_bottom_ll);
        viewHolder.indexMessageCtv = convertView.findViewById(R.id.index_message_ctv);
        viewHolder.customReportView = convertView.findViewById(R.id.index_crv);
        viewHolder.levelFlag = convertView.findViewById(R.id.state_flag);
        //设置这行的值
        convertView.setTag(viewHolder);

        String unit = dataMap.get(position).get("unit").toString();
        if(!TextUtils.isEmpty(unit)){
            // For example, name "Weight" with unit "kg" shows "Weight(kg)". An empty unit adds
            // nothing, so only the name is shown.
            unit = "("+unit+")";
        }
        viewHolder.name.setText(dataMap.get(position).get("name").toString() + unit);
        // "icon" holds a drawable resource id in text form. Text that is not a number makes
        // parseInt throw here.
        viewHolder.icon.setImageResource(Integer.parseInt(dataMap.get(position).get("icon").toString()));
        Object standardText = dataMap.get(position).get("standardName");
        viewHolder.standard.setText(standardText != null ? standardText.toString() : "");
        // Keeps R.color.white when "standardImage" is absent, not a number, or zero or negative.
        // Any positive parsed number is treated as a colour resource id.
        int standardColor = R.color.white;
        Object colorObj = dataMap.get(position).get("standardImage");
        if (colorObj != null) {
            try {
                int color = Integer.parseInt(colorObj.toString());
                standardColor = color > 0 ? color : standardColor;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Turns the chosen colour resource id into the actual colour value, which both the status
        // text and the level flag then use.
        standardColor = context.getResources().getColor(standardColor);
        //设置状态颜色
        viewHolder.standard.setTextColor(standardColor);
        Drawable backgroundDrawable = viewHolder.levelFlag.getBackground();
        if (backgroundDrawable instanceof GradientDrawable) {
            // mutate gives this row its own drawable state. Without it, recolouring could also
            // change other views that share the same background drawable.
            GradientDrawable gradientDrawable = (GradientDrawable) backgroundDrawable.mutate();
            gradientDrawable.setColor(standardColor);
        }
        // 如果和'--' 设置假数据不显示正确状态
        if (context.getString(R.string.no_data).equals(dataMap.get(position).get("value").toString()) || "--".equals(dataMap.get(position).get("value").toString())) {
            // Placeholder style: lower alpha (3F) and a smaller size for the value text. The
            // status and flag are hidden, while the chart and tip icon stay visible.
            viewHolder.value.setTextColor(Color.parseColor("#3F1D1D1F"));
            viewHolder.value.setTextSize(14);
            viewHolder.standard.setVisibility(View.INVISIBLE);
            viewHolder.levelFlag.setVisibility(View.INVISIBLE);
            viewHolder.customReportView.setVisibility(View.VISIBLE);
            viewHolder.tipIcon.setVisibility(View.VISIBLE);
        } else {
            // Real value: nearly opaque text (alpha D8) at a larger size, with status and flag
            // shown and the tip icon removed from the layout.
            viewHolder.value.setTextColor(Color.parseColor("#D81D1D1F"));
            viewHolder.value.setTextSize(20);
            viewHolder.standard.setVisibility(View.VISIBLE);
            viewHolder.levelFlag.setVisibility(View.VISIBLE);
            viewHolder.customReportView.setVisibility(View.VISIBLE);
            viewHolder.tipIcon.setVisibility(View.GONE);
        }
        viewHolder.value.setText(dataMap.get(position).get("value").toString());
        //指标详情底部
        viewHolder.indexMessageCtv.setText(context.getString(Integer.parseInt(dataMap.get(position).get("index_interpretation").toString())));
        // The chart is drawn by IndicatorLoader using the indicator name together with the shared
        // weight entity and role, so all rows read from the same measurement.
        viewHolder.customReportView.setTextSize(9);
        //设置图
        IndicatorLoader.setIndexView(context, viewHolder.customReportView, dataMap.get(position).get("name").toString(), mWeightEntity, mRoleInfo);
        //体脂肪年龄 去脂体重 心率 当作一个单指标展示  隐藏状态 level_flag 和 custom_report_view
        if (dataMap.get(position).get("name").toString().equals(context.getString(R.string.body_age))
                || dataMap.get(position).get("name").toString().equals(context.getString(R.string.report_LeanBodyMass_tip))
                || dataMap.get(position).get("name").toString().equals(context.getString(R.string.heart_rate))) {
            // This runs after the value branch and the chart setup, so for these three indicators
            // it overrides the visibility set earlier. The chart is set to GONE so that it also
            // gives up its space.
            viewHolder.standard.setVisibility(View.INVISIBLE);
            viewHolder.levelFlag.setVisibility(View.INVISIBLE);
            viewHolder.customReportView.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the explanation panel between shown and gone.
                if (viewHolder.indexBottomLl.getVisibility() == View.VISIBLE) {
                    viewHolder.indexBottomLl.setVisibility(View.GONE);
                } else {
                    viewHolder.indexBottomLl.setVisibility(View.VISIBLE);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView name, standard, value;
        CustomReportView customReportView;
        ImageView icon, tipIcon;
        LinearLayout indexBottomLl;
        TextView indexMessageCtv;
        View levelFlag;
    }
}
