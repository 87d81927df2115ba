/*
 * Turns a list of BodyCircumEntity measurements into date-titled cards for a RecyclerView, each
 * card holding one sub-row per circumference value above zero. initAdapter builds the RecordData
 * and RecordItemData list from the entities, the filter type and the current length unit; setData
 * replaces the entities and the type, then rebuilds. With no type, each entity gives one card with
 * a row for every BodyCircumferenceParamType that has a value. With a type, each entity gives at
 * most one row, and transformToTypeData merges cards whose dates format to the same
 * TIME_FORMAT_EN_9 string, putting the latest first. MyViewHolder inflates the sub-rows, opens
 * AddBodyCircumferenceDialog on tap and zeroes a value on delete, and reports both through
 * OpCallback.onDelete.
 */
package com.solbevio.btcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.btcontrol.widget.AddBodyCircumferenceDialog;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.view.utils.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BodyCircumferenceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entities as passed in, kept by reference; RecordItemData points at these same objects, so a
     * delete in MyViewHolder changes them in place.
     */
    private List<BodyCircumEntity> bodyCircumEntityList = new LinkedList<>();
    /**
     * Cards actually shown; every card here has a non-empty list, because initAdapter adds a card
     * only when it gained a row and merging only concatenates such lists.
     */
    private List<RecordData> adapterData = new LinkedList<>();
    private Context mContext;
    /**
     * Handed to each MyViewHolder when it is created, so rows report to the callback of the
     * adapter that created them.
     */
    private OpCallback callback;
    private boolean isVip;
    private BodyCircumferenceParamType type;
    /**
     * Calls initAdapter at once, so adapterData and the item count are ready before the adapter is
     * attached.
     */
    public BodyCircumferenceHistoryAdapter(Context context, OpCallback callback, boolean isVip, List<BodyCircumEntity> bodyCircumEntityList,BodyCircumferenceParamType type) {
        this.mContext = context;
        this.callback = callback;
        this.isVip=isVip;
        this.bodyCircumEntityList=bodyCircumEntityList;
        this.type=type;
        initAdapter();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.body_circumfercence_record_item_content, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        holder.callback = callback;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            RecordData mainData = adapterData.get(position);
            viewHolder.bind(mainData);
        }
    }

    @Override
    public int getItemCount() {
        return adapterData.size();
    }
    /**
     * Rebuilds adapterData from bodyCircumEntityList and type, then redraws; a null or empty
     * entity list leaves no cards.
     */
    private void initAdapter(){
        if (adapterData != null && !adapterData.isEmpty()) {
            adapterData.clear();
        }
        // 1401 表示英寸
        boolean isInch = PrefsUtil.getInstance(mContext).getIntLengthUnit() == PrefsUtil.INCH;
        if (bodyCircumEntityList != null && !bodyCircumEntityList.isEmpty()) {
            // The unit suffix comes from DataEngine, while the number is converted by isInch
            // below, so the suffix and the conversion are chosen separately.
            String heightStr =  DataEngine.getInstance(mContext).getHeightUnitStr(mContext);
            for (BodyCircumEntity bodyCircumEntity : bodyCircumEntityList) {
                RecordData recordData = new RecordData();
                List<RecordItemData> recordItemDataList = new LinkedList<>();
                recordData.setMeasureDate(bodyCircumEntity.getMeasurementDate());
                // Overview mode: one card per entity, titled with its yyyy-MM-dd date reformatted
                // to TIME_FORMAT3, listing every parameter whose value is above zero.
                if(type==null) {
                    recordData.setTitleText(TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(bodyCircumEntity.getMeasurementDate(), "yyyy-MM-dd")), TimeUtil.TIME_FORMAT3));
                    for(int i=0;i<BodyCircumferenceParamType.values().length;i++) {
                        Unit bodyCircumEntityPoint = BodyCircumferenceDataEngine.genTypeValuePoint(mContext, bodyCircumEntity, BodyCircumferenceParamType.values()[i]);
                        // Values of zero or below count as not measured and get no row; an entity
                        // with only waist and hips set gives a card with two rows.
                        if(bodyCircumEntityPoint.getValue()>0) {
                            RecordItemData recordItemData = new RecordItemData();
                            recordItemData.setTitle(BodyCircumferenceParamType.getName(mContext,BodyCircumferenceParamType.values()[i]));
                            float weightValue;
                            // Values are treated as centimetres; inch mode multiplies by 0.3937,
                            // so 85 gives 33.4645 before getOne cuts it to one decimal.
                            if (isInch) {
                                weightValue = Float.parseFloat(DecimalFormatUtils.getOne((float) (bodyCircumEntityPoint.getValue() * 0.3937)));
                            } else {
                                weightValue = Float.parseFloat(DecimalFormatUtils.getOne(bodyCircumEntityPoint.getValue() ));
                            }
                            // weightValue is a float, so concatenation prints it in Java float
                            // form; 85 becomes "85.0" followed by the unit suffix.
                            recordItemData.setContent(weightValue + heightStr);

                            // contentValue keeps the unconverted value, which the edit dialog
                            // receives, while content is only the display string.
                            recordItemData.setContentValue(bodyCircumEntityPoint.getValue());
                            recordItemData.setBodyCircumEntity(bodyCircumEntity);
                            recordItemData.setType(BodyCircumferenceParamType.values()[i]);
                            recordItemDataList.add(recordItemData);
                        }
                    }
                    recordData.setList(recordItemDataList);
                    // An entity with no positive value gives no card.
                    if(!recordItemDataList.isEmpty()) {
                        adapterData.add(recordData);
                    }
                }else{
                    // Single-parameter mode: each entity gives at most one row for type, titled
                    // with its date in TIME_FORMAT_EN_3, inside a card titled in TIME_FORMAT_EN_9
                    // that is regrouped afterwards.
                    recordData.setTitleText(TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(bodyCircumEntity.getMeasurementDate(), "yyyy-MM-dd")), TimeUtil.TIME_FORMAT_EN_9));
                    Unit bodyCircumEntityPoint = BodyCircumferenceDataEngine.genTypeValuePoint(mContext, bodyCircumEntity, type);
                    if(bodyCircumEntityPoint.getValue()>0) {
                        RecordItemData recordItemData = new RecordItemData();
                        recordItemData.setTitle(TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(bodyCircumEntity.getMeasurementDate(), "yyyy-MM-dd")), TimeUtil.TIME_FORMAT_EN_3));
                        float weightValue;
                        if (isInch) {
                            weightValue = Float.parseFloat(DecimalFormatUtils.getOne((float) (bodyCircumEntityPoint.getValue() * 0.3937)));
                        } else {
                            weightValue = Float.parseFloat(DecimalFormatUtils.getOne(bodyCircumEntityPoint.getValue() ));
                        }
                        recordItemData.setContent(weightValue + heightStr);
                        recordItemData.setContentValue(bodyCircumEntityPoint.getValue());
                        recordItemData.setBodyCircumEntity(bodyCircumEntity);
                        recordItemData.setType(type);
                        recordItemDataList.add(recordItemData);
                    }
                    recordData.setList(recordItemDataList);
                    if(!recordItemDataList.isEmpty()) {
                        adapterData.add(recordData);
                    }
                }
            }

            if(type!=null){//指标数据类型转化
                if(adapterData!=null&&!adapterData.isEmpty()){
                    // The merged list is built before adapterData is cleared, because
                    // transformToTypeData reads adapterData while it builds.
                    List<RecordData> typeRecordDatalist=transformToTypeData(adapterData);
                    adapterData.clear();
                    adapterData.addAll(typeRecordDatalist);
                }
            }
        }
        // Runs on every rebuild, including from the constructor, so the whole list is redrawn each
        // time.
        notifyDataSetChanged();
    }
    /**
     * Groups cards by measureDate reformatted to TIME_FORMAT_EN_9, appending row lists in input
     * order; three entities whose dates share that string become one card with three rows. The new
     * cards carry only titleText and list, leaving measureDate null, and because HashMap order is
     * arbitrary, the sort below sets the final order.
     */
    private List<RecordData> transformToTypeData(List<RecordData> adapterData) {
        List<RecordData> list = new LinkedList<>();
        Map<String, List<RecordItemData>> map = new HashMap<>();
        for (RecordData data : adapterData) {
            String stringDateTime = TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(data.measureDate, "yyyy-MM-dd")), TimeUtil.TIME_FORMAT_EN_9);
            if (map.get(stringDateTime) == null) {
                map.put(stringDateTime, new ArrayList<>());
            }
            map.get(stringDateTime).addAll(data.list);
        }
        // 遍历Map
        for (Map.Entry<String, List<RecordItemData>> entry : map.entrySet()) {
            String key = entry.getKey();
            List<RecordItemData> value = entry.getValue();
            RecordData newData = new RecordData();
            newData.titleText = key;
            newData.list = value;
            list.add(newData);
        }
        Collections.sort(list, new Comparator<RecordData>() {
            @Override
            public int compare(RecordData o1, RecordData o2) {
                if (o1 == null) {
                    return -1;
                }
                if (o2 == null) {
                    return 1;
                }
                // Parses each title back with TIME_FORMAT_EN_9 and puts the larger timestamp
                // first; a null card sorts before others.
                if (TimeUtil.getTimestamp(o1.getTitleText(), TimeUtil.TIME_FORMAT_EN_9) >= TimeUtil.getTimestamp(o2.getTitleText(), TimeUtil.TIME_FORMAT_EN_9)) {
                    return -1;
                }
                return 1;
            }
        });
        return list;
    }
    /**
     * Passing a null type switches back to one card per entity with all parameters.
     */
    public void setData(List<BodyCircumEntity> bodyCircumEntityList,BodyCircumferenceParamType type) {
        this.bodyCircumEntityList = bodyCircumEntityList;
        this.type=type;
        initAdapter();
    }

    /**
     * Called both after a row is deleted and after the edit dialog reports success.
     */
    public interface OpCallback {
        public void onDelete();
    }

    /**
     * One card: a date title above a LinearLayout that is refilled with one inflated sub-row per
     * RecordItemData on every bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout;
        private TextView titleDateTv;
        private OpCallback callback;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.info_card);
            titleDateTv = itemView.findViewById(R.id.title_date_text);
        }

        public void bind(RecordData data) {
            // adapterData holds only cards with rows, so for this adapter's data the title is
            // always set here.
            if (data.list != null && !data.list.isEmpty()) {
                titleDateTv.setText(data.titleText);
            } else {
                titleDateTv.setVisibility(View.GONE);
            }
            // The holder may be recycled from another card, so its old sub-rows are dropped before
            // new ones are inflated.
            linearLayout.removeAllViews();
            for (int i = 0; i < data.list.size(); i++) {
                // A final copy of the index, so each listener keeps the index of its own sub-row.
                final int position = i;
                View subItemView = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.body_circumfercence_record_item_type, linearLayout, false);
                TextView dateText = subItemView.findViewById(R.id.dateText);
                TextView valueText = subItemView.findViewById(R.id.valueText);
                LinearLayout view1_ll = subItemView.findViewById(R.id.view1_ll);
                ImageView deleteIcon =  subItemView.findViewById(R.id.swipe_delete_icon);
                View lineView =  subItemView.findViewById(R.id.line_view);
                dateText.setText(data.list.get(i).title);
                valueText.setText(data.list.get(i).content);
                // The last sub-row hides its divider line.
                if (i == data.list.size() - 1) {
                    lineView.setVisibility(View.GONE);
                }

                // Tapping a row opens AddBodyCircumferenceDialog with the row's entity, type,
                // entity id and unconverted contentValue; the dialog's success is passed on as
                // callback.onDelete.
                view1_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddBodyCircumferenceDialog addBodyCircumferenceDialog=new AddBodyCircumferenceDialog(subItemView.getContext(), data.list.get(position).bodyCircumEntity, new AddBodyCircumferenceDialog.OpCallback() {
                            @Override
                            public void onAddSuccess() {
                                if(callback!=null){
                                    callback.onDelete();
                                }
                            }

                            @Override
                            public void onDateChange(String date) {

                            }
                        }, data.list.get(position).type,data.list.get(position).bodyCircumEntity.getId(),data.list.get(position).contentValue,false,false);
                        addBodyCircumferenceDialog.show();
                    }
                });
                // Deleting zeroes only the field for this row's type on the shared entity, stamps
                // the upload date with the current time and hands the entity to
                // BodyCircumferenceDataEngine.createBodyCircumEntity.
                deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         BodyCircumEntity bodyCircumEntity= data.list.get(position).bodyCircumEntity;
                         BodyCircumferenceParamType type=data.list.get(position).type;
                         // Each type has its own setter; Waist maps to setWaistline and Buttocks
                         // to setHips.
                         switch (type){
                             case Neck:
                                 bodyCircumEntity.setNeck(0);
                                 break;
                             case Shoulder:
                                 bodyCircumEntity.setShoulder(0);
                                 break;
                             case Chest:
                                 bodyCircumEntity.setChest(0);
                                 break;
                             case Waist:
                                 bodyCircumEntity.setWaistline(0);
                                 break;
                             case LeftThigh:
                                 bodyCircumEntity.setLeftThigh(0);
                                 break;
                             case RightThigh:
                                 bodyCircumEntity.setRightThigh(0);
                                 break;
                             case LeftCalf:
                                 bodyCircumEntity.setLeftCalf(0);
                                 break;
                             case RightCalf:
                                 bodyCircumEntity.setRightCalf(0);
                                 break;
                             case Buttocks:
                                 bodyCircumEntity.setHips(0);
                                 break;
                             case LeftUpArm:
                                 bodyCircumEntity.setLeftUpArm(0);
                                 break;
                             case LeftDownArm:
                                 bodyCircumEntity.setLeftDownArm(0);
                                 break;
                             case RightUpArm:
                                 bodyCircumEntity.setRightUpArm(0);
                                 break;
                             case RightDownArm:
                                 bodyCircumEntity.setRightDownArm(0);
                                 break;
                             case UpAbdomen:
                                 bodyCircumEntity.setUpAbdomen(0);
                                 break;
                             case DownAbdomen:
                                 bodyCircumEntity.setDownAbdomen(0);
                                 break;
                         }
                         bodyCircumEntity.setUploadDate(TimeUtil.getCurDate("yyyy-MM-dd HH:mm:ss"));
                         BodyCircumferenceDataEngine.getInstance(subItemView.getContext()).createBodyCircumEntity(bodyCircumEntity);
                         // Only this sub-row is hidden; adapterData keeps the card and row until
                         // setData rebuilds the list.
                         subItemView.setVisibility(View.GONE);
                        if(callback!=null){
                            callback.onDelete();
                        }
                    }
                });
                linearLayout.addView(subItemView);
            }
        }
    }

    /**
     * A card: titleText is the header, list holds its rows, and measureDate is the entity's date
     * string, parsed as yyyy-MM-dd when grouping in transformToTypeData.
     */
    public class RecordData {
        private String titleText;
        private List<RecordItemData> list;
        private String measureDate;

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public String getTitleText() {
            return titleText;
        }

        public void setList(List<RecordItemData> list) {
            this.list = list;
        }

        public List<RecordItemData> getList() {
            return list;
        }

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }
    }

    /**
     * A sub-row: title and content are display strings, contentValue is the unconverted
     * measurement, and bodyCircumEntity with type identify the field the row edits or deletes.
     */
    public class RecordItemData {
        private String title;
        private String content;
        private BodyCircumEntity bodyCircumEntity;
        private BodyCircumferenceParamType type;
        private float contentValue;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setBodyCircumEntity(BodyCircumEntity bodyCircumEntity) {
            this.bodyCircumEntity = bodyCircumEntity;
        }

        public BodyCircumEntity getBodyCircumEntity() {
            return bodyCircumEntity;
        }

        public void setType(BodyCircumferenceParamType type) {
            this.type = type;
        }

        public BodyCircumferenceParamType getType() {
            return type;
        }


        public float getContentValue() {
            return contentValue;
        }

        public void setContentValue(float contentValue) {
            this.contentValue = contentValue;
        }
    }
}
