/*
 * Shows an editable field for each circumference parameter, in the order from
 * BodyCircumferenceDataEngine.getBodyCircumferenceParamsSortList, pre-filled from a
 * BodyCircumEntity. initData builds BodyMainData rows that keep values in centimetres.
 * onBindViewHolder shows them in the user's length unit and installs a TextWatcher that writes
 * edits back to the row, converting inches to centimetres, trimming extra decimals and capping at
 * maxValue. getAllInputValues collects the field texts, falling back to stored values for rows
 * that are not attached, and setDataList swaps the entity and rebuilds the rows.
 */
package com.solbevio.btcontrol.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.BodyCircumEntity;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BodyCircumferenceInputAdapter extends RecyclerView.Adapter<BodyCircumferenceInputAdapter.MyViewHolder> {

    private static final String TAG = "BodyCircumferenceMainAdapter";

    int themeColor;

    private List<BodyMainData> bodyList;

    /**
     * Used by getAllInputValues to find the holders that are currently attached.
     */
    private RecyclerView recyclerView;

    /**
     * Upper limit in the displayed unit: 200 in centimetres, or 78.7 in inch mode, which is 200 ×
     * 0.3937 = 78.74 cut to one decimal.
     */
    private float maxValue = 200f;
    /**
     * Set while the watcher rewrites the field itself, so the afterTextChanged call that setText
     * triggers does not rewrite again; one flag serves all rows.
     */
    private boolean programmaticChange = false;
    /**
     * Context passed to the constructor.
     */
    private Context context;
    /**
     * Read once in the constructor; a unit change made later does not reach this adapter.
     */
    private  boolean isInch=false;
    private BodyCircumEntity bodyCircumEntity;


    /**
     * ViewHolder
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        EditText editText;
        ImageView addIv;
        ImageView clearIv;
        TextView titleTv;
        TextWatcher textWatcher;

        public MyViewHolder(View view) {
            super(view);
            editText = view.findViewById(R.id.editText);
            addIv = view.findViewById(R.id.addButton);
            clearIv = view.findViewById(R.id.clearButton);
            titleTv = view.findViewById(R.id.label_tv);
            // OR with 0xFF000000 makes the skin colour fully opaque before it tints the add icon.
            int themeColor = SkinManager.getInstance().getColor("main_color_blue") | 0xFF000000;
            addIv.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(view.getContext().getResources(), R.mipmap.main_add_device_icon),
                    themeColor));
        }

    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public BodyCircumferenceInputAdapter(BodyCircumEntity bodyCircumEntity,Context context, RecyclerView recyclerView) {
        this.context = context;

        this.bodyCircumEntity = bodyCircumEntity;
        this.themeColor = SkinManager.getInstance().getColor("main_color_blue");

        this.recyclerView = recyclerView;
        // 1401 表示英寸
        isInch=PrefsUtil.getInstance(context).getIntLengthUnit() == PrefsUtil.INCH;
        if(isInch){
            maxValue=78.7f;//200 cm
        }
        initData();
    }

    @NonNull
    @Override
    public BodyCircumferenceInputAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_body_circumference_input_item, parent, false);
        return new BodyCircumferenceInputAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BodyCircumferenceInputAdapter.MyViewHolder holder, int position) {

        final BodyMainData bodyData = bodyList.get(position);
        final MyViewHolder viewHolder = holder;
        // The old watcher captured another row's BodyMainData; removing it before setText keeps
        // this position's text from being written into that row.
        if (viewHolder.textWatcher != null) {
            viewHolder.editText.removeTextChangedListener(viewHolder.textWatcher);
        }

        viewHolder.editText.clearFocus();
        viewHolder.titleTv.setText(BodyCircumferenceParamType.getName(context,bodyData.type));

        if (bodyData.value > 0) {
            // maxValue is below 100 only in inch mode, so this tests the unit: 76.2 cm shows as
            // getTwo(29.99994), and centimetres show with one decimal.
            if(maxValue<100){
                 float neckCircum= (float) (bodyData.value*0.3937);
                 viewHolder.editText.setText(DecimalFormatUtils.getTwo(neckCircum));
            }else {
                viewHolder.editText.setText(DecimalFormatUtils.getOne(bodyData.value));
            }
        } else {
            viewHolder.editText.setText("");
        }


        // 设置添加按钮的点击事件
        viewHolder.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.clearIv.setVisibility(View.VISIBLE);
                viewHolder.addIv.setVisibility(View.GONE);
                viewHolder.editText.requestFocus();
            }
        });

        viewHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.i("BodyCircumferenceMainAdapter", "fouces 状态:" + hasFocus);
                if (hasFocus == true) {
                    viewHolder.clearIv.setVisibility(View.VISIBLE);
                    viewHolder.addIv.setVisibility(View.GONE);
                } else {
                    viewHolder.clearIv.setVisibility(View.GONE);
                    viewHolder.addIv.setVisibility(View.VISIBLE);
                }
            }
        });

        viewHolder.editText.addTextChangedListener(viewHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                // The value is stored first, in centimetres: inch input 30 becomes 30 / 0.3937 ≈
                // 76.2, and text that does not parse stores 0.
                bodyData.value = isFloat(content) ? (isInch ? Float.parseFloat(content) / 0.3937f : Float.parseFloat(content)) : 0;
                if (isFloat(content)) {
                    if (content.contains(".")) {
                        String[] split = content.split("\\.");
                        boolean tooManyDecimals = false;
                        if(isInch) {
                            if (split.length > 1 && split[1].length() > 2) {
                                tooManyDecimals = true;
                            }
                        }else{
                            if (split.length > 1 && split[1].length() > 1) {
                                tooManyDecimals = true;
                            }
                        }
                            if (tooManyDecimals) {
                                //小数位数超出时处理，英寸保留两位小数，厘米保留一位小数
                                if (!programmaticChange) {
                                    programmaticChange = true;
                                    // This setText re-enters afterTextChanged with the shortened
                                    // text, which stores that value; the guard stops the nested
                                    // call from rewriting again.
                                    viewHolder.editText.setText(isInch?DecimalFormatUtils.getTwo(Float.parseFloat(content)):DecimalFormatUtils.getOne(Float.parseFloat(content)));
                                    programmaticChange = false;
                                }
                            }
                    }

                    //超过预期最大值，设置为预期最大值
                    if (Float.parseFloat(content) > maxValue) {
                        if (!programmaticChange) {
                            programmaticChange = true;
                            viewHolder.editText.setText(isInch?DecimalFormatUtils.getTwo(maxValue):DecimalFormatUtils.getOne(maxValue));
                            programmaticChange = false;
                            return;
                        }
                    }
                } else {
                    //非法字符清空
                    if (!programmaticChange) {
                        programmaticChange = true;
                        // Also runs for an empty field; the nested call sees the flag set and does
                        // nothing more, so the stored value stays 0.
                        viewHolder.editText.setText("");
                        programmaticChange = false;
                        return;
                    }
                }
            }
        });

        viewHolder.clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the watcher, which stores 0 for this row.
                viewHolder.editText.setText("");
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (bodyList != null) {
            count = bodyList.size();
        }
        return count;
    }

    /**
     * Anything Float.parseFloat accepts counts as a number; the watcher uses this both to store
     * the value and to decide on clearing.
     */
    private boolean isFloat(String str) {
        try {
            Float.parseFloat(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Reads holders currently attached to the RecyclerView; off-screen rows are formatted from
     * their stored value, so every position is present. An empty field reads as 0.00,
     * and values stay in the displayed unit, which is inches in inch mode.
     */
    public List<String> getAllInputValues() {
        List<String> inputValues = new ArrayList<>();
        int inputCount = 0;
        if (bodyList != null) {
            inputCount = bodyList.size();
        }
        for (int i = 0; i < inputCount; i++) {
            MyViewHolder holder = (MyViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                // Attached rows return the text as typed, so their decimals follow the user; "85"
                // stays "85" while the fallback formats it.
                String value = holder.editText.getText().toString().equals("") ? "0.00" : holder.editText.getText().toString();
                inputValues.add(value);
            } else {
                float stored = bodyList.get(i).value;
                inputValues.add(stored > 0 ? (isInch ? DecimalFormatUtils.getTwo((float) (stored * 0.3937)) : DecimalFormatUtils.getOne(stored)) : "0.00");
            }
        }
        return inputValues;
    }

    /**
     * Rebuilds the rows from the new entity and redraws every field; a null entity leaves all
     * fields empty.
     */
    public void setDataList(BodyCircumEntity bodyCircumEntity) {
        this.bodyCircumEntity = bodyCircumEntity;
        initData();
        notifyDataSetChanged();
    }

    /**
     * Reuses the list when it has rows and makes a new one otherwise, then adds one row per type
     * from the sort list, with value 0 when bodyCircumEntity is null.
     */
    private void initData() {
        if (bodyList != null && !bodyList.isEmpty()) {
            bodyList.clear();
        } else {
            bodyList = new LinkedList<>();
        }
        List<BodyCircumferenceParamType> bodyCircumferenceParamsSortList = BodyCircumferenceDataEngine.getInstance(context).getBodyCircumferenceParamsSortList();
        for (int i = 0; i < bodyCircumferenceParamsSortList.size(); i++) {
            BodyMainData bodyData = new BodyMainData();
            bodyData.type = bodyCircumferenceParamsSortList.get(i);
            if(bodyCircumEntity!=null) {
                bodyData.value = BodyCircumferenceDataEngine.genTypeValuePoint(context, this.bodyCircumEntity, bodyCircumferenceParamsSortList.get(i)).getValue();
            }
            bodyList.add(bodyData);

        }
    }

    /**
     * One input row: value stays in centimetres whatever the display unit, and 0 means no value.
     */
    private class BodyMainData {
        private float value = 0;
        private BodyCircumferenceParamType type;
    }
}
