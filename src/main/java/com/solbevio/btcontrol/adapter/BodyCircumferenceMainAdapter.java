/*
 * Shows one card per body-circumference parameter, in the order BodyCircumferenceDataEngine
 * returns, followed by one card that links to the full history. transformData turns the entity
 * list into BodyMainData rows. Each row takes its parameter's latest value and an up, down or
 * equal trend against the value before it. onBindViewHolder renders those rows and converts
 * centimetres to inches when the stored length unit is INCH. Tapping a value or the add icon opens
 * AddBodyCircumferenceDialog through showEditDialog, and the dialog's add and date-change events
 * are passed on to the OpCallback given at construction. setEntities rebuilds the rows from a new
 * list, and setDialogData forwards an entity to the most recently opened dialog.
 */
package com.solbevio.btcontrol.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.BodyCircumferenceRecordActivity;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.btcontrol.widget.AddBodyCircumferenceDialog;
import com.solbevio.code.bean.AdManager;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.VipOpenHintDialog;
import com.solbevio.view.dialog.VipOpenOrRewardAdHintDialog;
import com.solbevio.view.utils.Unit;
import com.example.lib_skin.SkinManager;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BodyCircumferenceMainAdapter extends RecyclerView.Adapter<BodyCircumferenceMainAdapter.MyViewHolder> {
    private static final String TAG = BodyCircumferenceMainAdapter.class.getSimpleName();
    private Context context;
    /**
     * Rows built by transformData: one per sorted parameter type, then the record card as the last
     * element.
     */
    private List<BodyMainData> data;
    /**
     * Source entities; they also decide whether the record card reads as empty and whether tapping
     * it opens the history screen.
     */
    private List<BodyCircumEntity> entities;
    private boolean isVip;
    private OpCallback callback;
    /**
     * Most recently created edit dialog, kept so setDialogData can push an entity into it; null
     * until showEditDialog first runs.
     */
    private AddBodyCircumferenceDialog addBodyCircumferenceDialog;
    private RoleInfo mRoleInfo;
    /**
     * Read once in the constructor from PrefsUtil, so a unit change made later only shows in a
     * newly built adapter.
     */
    private boolean isInch = false;
    /**
     * Skin colour used to tint the add icon shown when a parameter has no value.
     */
    int themeColor;

    /**
     * Receives the add-success and date-change events that the edit dialog reports; showEditDialog
     * relays them only when a callback was supplied.
     */
    public interface OpCallback {
        void onAddSuccess();

        void onDateChange(String oldValue);
    }

    /**
     * View model for one card: with isRecordCard false it describes a parameter, and with it true
     * it is the trailing history card whose other fields stay at their defaults.
     */
    private class BodyMainData {
        private BodyCircumferenceParamType type;
        private long id = 0;
        private float value = 0;
        private boolean isUp = false;
        private boolean isDown = false;
        /**
         * Trend flags start as equal, so a parameter with no recorded value shows no arrow;
         * transformData leaves exactly one of the three flags true.
         */
        private boolean isEqual = true;
        private boolean isRecordCard = false;
        private BodyCircumEntity bodyCircumEntity = null;
    }

    public BodyCircumferenceMainAdapter(List<BodyCircumEntity> bodyCircumEntities, Context context1, boolean isVip1, RoleInfo roleInfo, OpCallback opCallback) {
        entities = bodyCircumEntities;
        context = context1;
        // entities and context must already be assigned before this call, because transformData
        // reads both.
        data = transformData();
        isVip = isVip1;
        callback = opCallback;
        themeColor = SkinManager.getInstance().getColor("main_color_blue");
        PrefsUtil prefsUtil = PrefsUtil.getInstance(context1);
        isInch = prefsUtil.getIntLengthUnit() == PrefsUtil.INCH;
        mRoleInfo = roleInfo;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_body_circumference_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        if (data == null || data.isEmpty()) {
            return;
        }
        final BodyMainData bodyMainData = data.get(i);
        if (!bodyMainData.isRecordCard) {
            holder.noDataTv.setVisibility(View.GONE);
            holder.dataLl.setVisibility(View.VISIBLE);
            // Every parameter is currently editable, so the VIP lock branch is never taken
            boolean isConfig = true || bodyMainData.type == BodyCircumferenceParamType.Waist || bodyMainData.type == BodyCircumferenceParamType.Buttocks;
            if (!isConfig) {
                holder.isVipLl.setVisibility(View.GONE);
                holder.notVipIv.setVisibility(View.VISIBLE);
                holder.notVipIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AdManager.isAdForRu(context)) {
                            VipOpenOrRewardAdHintDialog dialog2 = new VipOpenOrRewardAdHintDialog((Activity) context, mRoleInfo, context.getString(R.string.tobe_vip_get_all_features), 12, isVip2 -> {
                                if (isVip2) {
                                    showEditDialog(bodyMainData);
                                }
                            });
                            dialog2.show();
                        } else {
                            VipOpenHintDialog dialog =
                                    new VipOpenHintDialog((Activity) context, DataEngine.getInstance(context).getMainRole(), context.getString(R.string.tobe_vip_get_all_features),
                                            12, 0, new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    });
                            dialog.show();
                        }
                    }
                });
            } else {
                holder.isVipLl.setVisibility(View.VISIBLE);
                holder.notVipIv.setVisibility(View.GONE);
                // A value of 0 means no measurement was found for this parameter, so the add icon
                // takes the place of the value view.
                if (bodyMainData.value > 0) {
                    holder.isVipLl.setVisibility(View.VISIBLE);
                    if (isInch) {
                        // Stored values are centimetres and multiplying by 0.3937 gives inches.
                        // For example, 80 cm becomes 31.496 before DecimalFormatUtils.getTwo
                        // formats it and the text is parsed back to a float for display.
                        float value = Float.parseFloat(DecimalFormatUtils.getTwo((float) (bodyMainData.value * 0.3937)));
                        holder.valueTv.setText(value + "");
                    } else {
                        holder.valueTv.setText(DecimalFormatUtils.getOne(bodyMainData.value));
                    }

                    holder.notVipIv.setVisibility(View.GONE);
                    // The listener is replaced on each bind, so a recycled holder always edits the
                    // row it now shows.
                    holder.isVipLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showEditDialog(bodyMainData);
                        }
                    });
                } else {
                    holder.isVipLl.setVisibility(View.GONE);
                    holder.notVipIv.setVisibility(View.VISIBLE);
                    // The add icon is decoded and recoloured with themeColor on every bind of a
                    // parameter without a value.
                    Bitmap addIv = BitmapFactory.decodeResource(context.getResources(), R.mipmap.main_add_device_icon);
                    addIv = BitmapUtils.replaceBitmapColor(addIv, themeColor);
                    holder.notVipIv.setImageBitmap(addIv);
                    holder.notVipIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showEditDialog(bodyMainData);
                        }
                    });
                }
                // Views are reused, so the arrow's visibility and image are set on each bind;
                // isEqual hides it whenever neither isUp nor isDown is set.
                if (bodyMainData.isUp) {
                    holder.diffIv.setVisibility(View.VISIBLE);
                    holder.diffIv.setImageResource(R.mipmap.change_up_icon2);
                }
                if (bodyMainData.isDown) {
                    holder.diffIv.setVisibility(View.VISIBLE);
                    holder.diffIv.setImageResource(R.mipmap.change_down_icon2);
                }
                if (bodyMainData.isEqual) {
                    holder.diffIv.setVisibility(View.GONE);
                }
            }
            holder.typeIv.setImageResource(BodyCircumferenceParamType.getIcon(context, bodyMainData.type));
            holder.titleTv.setText(BodyCircumferenceParamType.getName(context, bodyMainData.type));
        } else {
            // Trailing record card: with no entities it is dimmed and a tap does nothing;
            // otherwise a tap opens the history screen for the current role.
            holder.noDataTv.setVisibility(View.VISIBLE);
            holder.dataLl.setVisibility(View.GONE);
            holder.noDataTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entities == null || entities.isEmpty()) {
                        return;
                    }
                    // The context is cast to Activity, so the adapter has to be built with an
                    // Activity context for this tap to work.
                    BodyCircumferenceRecordActivity.toActivity((Activity) context, DataEngine.getInstance(context).getCurRole());
                }
            });
            if (entities == null || entities.isEmpty()) {
                holder.noDataTv.setText(R.string.no_history_data);
                holder.noDataTv.setAlpha(0.25f);
            } else {
                holder.noDataTv.setText(R.string.all_history_records);
                holder.noDataTv.setAlpha(0.85f);
            }
        }
    }

    /**
     * Opens the add/edit dialog for one parameter. The row's entity is handed over only when its
     * measurement date, parsed as yyyy-MM-dd, is today. For an older entity or none, the dialog
     * gets a null entity, id 0L and a true value in the second-to-last argument, while the row's
     * current value is still passed as its starting value.
     */
    private void showEditDialog(BodyMainData bodyMainData) {
        // Reports the Girth_Add event through MobClicKUtils each time the dialog is opened.
        MobClicKUtils.calEvent(context, "Girth_Add");

        BodyCircumEntity bodyCircumEntity = null;
        if (bodyMainData.bodyCircumEntity != null) {
            if (TimeUtil.isSameDay(new Date(), new Date(TimeUtil.getTimestamp(bodyMainData.bodyCircumEntity.getMeasurementDate(), "yyyy-MM-dd")))) {
                bodyCircumEntity = bodyMainData.bodyCircumEntity;
            }
        }
        addBodyCircumferenceDialog = new AddBodyCircumferenceDialog(context,
                bodyCircumEntity,
                new AddBodyCircumferenceDialog.OpCallback() {
                    @Override
                    public void onAddSuccess() {
                        if (callback != null) {
                            callback.onAddSuccess();
                        }
                    }

                    @Override
                    public void onDateChange(String oldValue) {
                        if (callback != null) {
                            callback.onDateChange(oldValue);
                        }
                    }
                },
                bodyMainData.type,
                bodyCircumEntity == null ? 0L : bodyCircumEntity.getId(),
                bodyMainData.value,
                bodyCircumEntity == null,
                true);
        addBodyCircumferenceDialog.initCallbackDate();
        addBodyCircumferenceDialog.show();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the default view type 0 is returned for all
        // positions.
        return super.getItemViewType(position);
    }

    /**
     * Holds the item views. data_view_ll is bound to isVipLl and vip_lock_iv to notVipIv, and the
     * bind code uses these as the value area and the add icon.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView valueTv;
        ImageView typeIv;
        ImageView notVipIv;
        ImageView diffIv;
        LinearLayout isVipLl;
        LinearLayout dataLl;
        TextView noDataTv;

        public MyViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.item_type_title_tv);
            valueTv = view.findViewById(R.id.value_tv);
            notVipIv = view.findViewById(R.id.vip_lock_iv);
            isVipLl = view.findViewById(R.id.data_view_ll);
            noDataTv = view.findViewById(R.id.no_data_tv);
            typeIv = view.findViewById(R.id.item_type_iv);
            diffIv = view.findViewById(R.id.diff_iv);
            dataLl = view.findViewById(R.id.data_ll);
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1, since transformData always appends the record card.
        return data.size();
    }

    /**
     * Replaces the entity list and rebuilds data from it; any notify call on the adapter is left
     * to the caller.
     */
    public void setEntities(List<BodyCircumEntity> bodyCircumEntities) {
        // The old lists are emptied only when the old list exists and the new one has items; an
        // empty new list replaces them without clearing.
        if (entities != null && !bodyCircumEntities.isEmpty()) {
            entities.clear();
            data.clear();
        }
        entities = bodyCircumEntities;
        data = transformData();
    }

    /**
     * Forwards an entity to the last dialog opened by showEditDialog, and does nothing before the
     * first one.
     */
    public void setDialogData(BodyCircumEntity entity) {
        if (addBodyCircumferenceDialog != null) {
            addBodyCircumferenceDialog.setData(entity);
        }
    }

    /**
     * Builds the rows: one per parameter in the order from getBodyCircumferenceParamsSortList,
     * then the record card. For each parameter row, getRecentValuePoints supplies an array of Unit
     * values. Element 0 becomes the displayed value and entity, and element 1, when present, sets
     * the trend.
     */
    private List<BodyMainData> transformData() {
        List<BodyMainData> bodyMainData = new LinkedList<>();
        List<BodyCircumferenceParamType> bodyCircumferenceParamsSortList = BodyCircumferenceDataEngine.getInstance(context).getBodyCircumferenceParamsSortList();
        for (int i = 0; i < bodyCircumferenceParamsSortList.size(); i++) {
            BodyMainData bmd = new BodyMainData();
            bmd.type = bodyCircumferenceParamsSortList.get(i);
            bodyMainData.add(bmd);
        }
        BodyMainData recordData = new BodyMainData();
        recordData.isRecordCard = true;
        bodyMainData.add(recordData);
        // The bound size() - 1 stops before the trailing record card, which keeps its defaults.
        for (int i = 0; i < bodyMainData.size() - 1; i++) {
            // With no entities, every parameter row keeps value 0 and the equal trend, so each one
            // shows the add icon.
            if (entities == null || entities.isEmpty()) {
                continue;
            }
            Map<BodyCircumferenceParamType, Unit[]> recentValuePoint = BodyCircumferenceDataEngine.getRecentValuePoints(context, entities);
            Unit[] values = null;
            if (recentValuePoint != null) {
                values = recentValuePoint.get(bodyMainData.get(i).type);
            }
            Unit value = null;
            Unit valueBefore = null;
            if (values != null && values.length > 0) {
                value = values[0];
            }
            if (values != null && values.length > 1) {
                valueBefore = values[1];
            }
            if (value != null) {
                // The value goes through DecimalFormatUtils.getTwo text and back, so the row
                // stores the formatted number rather than the raw one.
                bodyMainData.get(i).value = Float.parseFloat(DecimalFormatUtils.getTwo(value.getValue()));
                Object extraData = value.getExtraData();
                BodyCircumEntity bce = null;
                // Only a BodyCircumEntity in the extra data gives the row an id and an entity to
                // edit; anything else leaves id 0 and no entity, so showEditDialog treats the row
                // as having no same-day record.
                if (extraData instanceof BodyCircumEntity) {
                    bce = (BodyCircumEntity) extraData;
                }
                bodyMainData.get(i).id = bce == null ? 0 : bce.getId();
                bodyMainData.get(i).bodyCircumEntity = bce;
                if (valueBefore != null) {
                    // The trend compares raw values, not the formatted one: 60.5 against an
                    // earlier 59.0 gives isUp, 58.0 against 59.0 gives isDown, and equal values
                    // give isEqual.
                    if (value.getValue() > valueBefore.getValue()) {
                        bodyMainData.get(i).isEqual = false;
                        bodyMainData.get(i).isDown = false;
                        bodyMainData.get(i).isUp = true;
                    } else if (value.getValue() < valueBefore.getValue()) {
                        bodyMainData.get(i).isEqual = false;
                        bodyMainData.get(i).isDown = true;
                        bodyMainData.get(i).isUp = false;
                    } else {
                        bodyMainData.get(i).isEqual = true;
                        bodyMainData.get(i).isDown = false;
                        bodyMainData.get(i).isUp = false;
                    }
                } else {
                    // A single point has nothing to compare with, so it counts as equal and shows
                    // no arrow.
                    bodyMainData.get(i).isEqual = true;
                    bodyMainData.get(i).isDown = false;
                    bodyMainData.get(i).isUp = false;
                }
            } else {
                bodyMainData.get(i).isEqual = true;
                bodyMainData.get(i).isDown = false;
                bodyMainData.get(i).isUp = false;
            }
        }
        return bodyMainData;
    }
}
