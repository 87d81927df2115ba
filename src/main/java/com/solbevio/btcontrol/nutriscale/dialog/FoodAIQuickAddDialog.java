/*
 * Bottom-anchored dialog where the user types a food description of up to 300 characters,
 * optionally picks a record date from a wheel covering the past year, and sends the text to
 * FoodAiQuickDataEngine for AI calorie recognition. The integer currentStep drives a small state
 * machine: input (0), date picking (1), waiting for the result (2) and a retry page after failure
 * (3). updateDialogView switches panel visibility for each step, and updateBtView enables the
 * single action button. Date and meal type are written into the shared engine instance, which
 * recognizeFood later reads. The remaining AI quota is fetched on a worker thread and shown only
 * to non-VIP users.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.DialogFoodAiQuickAddBinding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodAiQuickDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.ai.AiRemainTimesManager;
import com.solbevio.code.ai.bean.AiRemainUsageBean;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.dialog.BaseDialog;
import com.solbevio.view.dialog.VipOpenHintDialog;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;
import com.example.lib_skin.SkinManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FoodAIQuickAddDialog  extends BaseDialog implements TosAdapterView.OnItemSelectedListener {
    private static final String TAG = "FoodAIQuickAddDialog";
    private DialogFoodAiQuickAddBinding binding;
    private Context context;
    /**
     * Visibility is not derived anywhere else, so every assignment to this field must be followed
     * by updateDialogView, and usually updateBtView, or the shown panels fall out of step.
     */
    private int currentStep = 0; // 0 输入页面， 1 日期选择， 2 ai计算页面 3 空白页面
    private WheelViewAdapter dateAdapter;
    private FoodAiQuickDataEngine foodAiQuickDataEngine;

    private String date;
    private FoodType type;
    /**
     * Raw yyyy-MM-dd strings kept index-aligned with the formatted list in the wheel adapter, so a
     * wheel position maps straight back to a storable date.
     */
    private List<String> originDateList = new ArrayList<>();

    /**
     * Stays 0 until the background quota lookup finishes, so startAIChat treats an early tap as
     * having no quota left.
     */
    private int remainAiCalculateTimes = 0;
    private AiRemainTimesManager aiRemainTimesManager;

    /**
     * Defaults to today and the meal type for the current time and writes both into the engine
     * before any view exists, so a submission made without touching the wheel still carries them;
     * getLimitTimes runs last because updateTimes needs binding to be set.
     */
    public FoodAIQuickAddDialog(Context context) {
        super(context);
        this.context = context;
        this.date = TimeUtil.getCurDate();
        this.type = FoodType.getCurrentTimeType();
        foodAiQuickDataEngine = FoodAiQuickDataEngine.getInstance(context);
        foodAiQuickDataEngine.setFoodType(type);
        foodAiQuickDataEngine.setDate(date);
        aiRemainTimesManager = AiRemainTimesManager.getInstance(context);
        initView();
        getLimitTimes();
    }

    /**
     * Runs the quota query off the main thread and looks only for the "calorie_estimation" entry;
     * the first match sets the count and refreshes the label. If the result is null, empty or
     * lacks that entry, the count keeps its previous value and the label is left untouched.
     */
    private void getLimitTimes() {
        if(aiRemainTimesManager != null){
            ThreadUtil.executeThread(() -> {
                List<String> usageTypeList = new ArrayList<>();
                usageTypeList.add("calorie_estimation");
                List<AiRemainUsageBean.UsageItemBean> usageItemBeans = aiRemainTimesManager.getRemainUsages(usageTypeList);
                if (usageItemBeans != null && !usageItemBeans.isEmpty()) {
                    for (AiRemainUsageBean.UsageItemBean usageItemBean : usageItemBeans) {
                        if (usageItemBean.getFeatureType().equals("calorie_estimation")){
                            this.remainAiCalculateTimes = usageItemBean.getRemainingCount();
                            updateTimes();
                            return;
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts to the root view so the label change runs on the UI thread even when called from the
     * quota worker thread; VIP users get the label hidden, everyone else sees the remaining count
     * formatted into the string resource.
     */
    private void updateTimes(){
        if(binding != null){
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    if (foodAiQuickDataEngine.isVipValid()){
                        binding.limitTimesTv.setVisibility(View.GONE);
                    }else {
                        // 显示
                        binding.limitTimesTv.setVisibility(View.VISIBLE);
                        binding.limitTimesTv.setText(context.getString(R.string.ai_vip_func_try_count_ios, remainAiCalculateTimes));
                    }
                }
            });
        }
    }

    /**
     * Inflates the layout, tints the cursor drawable, the loading ring and the action button with
     * the theme color, wires the listeners, renders the step-0 page, and finally attaches the view
     * at full screen width to the bottom of the window.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_food_ai_quick_add, null, false);
        binding = DialogFoodAiQuickAddBinding.bind(view);
        int mThemeSelectedColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        // Two-stop gradient for the spinner: theme color first, then a fixed second color.
        int[] mThemeLoadingColor = new int[]{mThemeSelectedColor, 4903594};
        ViewUtil.setDrawableColor(AppCompatResources.getDrawable(context, R.drawable.input_cursor_color), mThemeSelectedColor);
        Drawable drawable = binding.loadingProgressBar.getIndeterminateDrawable();
        // The ring is recolored only when the indeterminate drawable is a RotateDrawable wrapping
        // a GradientDrawable; any other drawable keeps its own colors.
        if (drawable instanceof RotateDrawable) {
            Drawable rotateFrameDrawable = ((RotateDrawable) drawable).getDrawable();
            if (rotateFrameDrawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) rotateFrameDrawable;
                gradientDrawable.setColors(mThemeLoadingColor);
                binding.loadingProgressBar.invalidate();
            }
        }
        ViewUtil.changeDrawableColor1(binding.operateLl,mThemeSelectedColor);
        binding.closeIcon.setOnClickListener(v -> {
            dismiss();
        });

        // Blocked during step 2 so the date cannot change while a request that already read it is
        // in flight.
        binding.dateSelectView.setOnClickListener(v -> {
            // 点击日期,加载计算状态下不可操作
            if (currentStep == 2){
                return;
            }
            // 日期选择
            currentStep = 1; // 日期选择
            updateDialogView();
            updateBtView();
        });
        // One button serves three roles depending on the step; in step 2 it is hidden, so no
        // branch handles that step.
        binding.operateLl.setOnClickListener(v -> {
            if (currentStep == 0) {
                if (!binding.valueInput.getText().toString().isEmpty()) {
                    // 开始计算
                    startAIChat();
                }
            } else if (currentStep == 1) {
                // 确认日期
                currentStep = 0;
                updateDialogView();
                updateBtView();
            } else if (currentStep == 3) {
                // 重新输入,清空输入Input ,聚集Input
                currentStep = 0;
                updateDialogView();
                binding.valueInput.setText("");
                binding.valueInput.requestFocus();
                ScreenUtils.showSoftKeyboard(context, binding.valueInput);
                updateBtView();
            }
        });
        binding.valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // Caps input at 300 characters: pasting 320 keeps the first 300. The clear and
                // insert fire afterTextChanged again, but that pass sees exactly 300 characters
                // and skips the cut, so it does not loop.
                if (content.length() > 300) {
                    String newContent = content.toString().substring(0, 300);
                    editable.clear();
                    editable.insert(0, newContent);
                }
                binding.inputLengthTv.setText(editable.toString().length() + "");
                updateBtView();
            }
        });

        updateDialogView();
        initHolderView();
        updateDateView();
        updateBtView();

        dialog.addContentView(view, new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Refills originDateList in place so it stays the same list the wheel positions refer to, then
     * selects the current date on the wheel.
     */
    private void initHolderView() {
        // 从365天前开始的日期列表
        List<String> originDate = TimeUtil.getAutoDates(TimeUtil.addDay(TimeUtil.getCurDate(), -365), 365);
        if (originDateList.size() > 0) {
            originDateList.clear();
        }
        originDateList.addAll(originDate);
        dateAdapter = new WheelViewAdapter(context, transformDateList(originDateList));
        dateAdapter.setGravity(Gravity.CENTER);
        binding.dateSelectWheelView.setOnItemSelectedListener(this);
        // 设置默认的选中日期和未选中的颜色
        initWheelView(binding.dateSelectWheelView, dateAdapter, originDate.indexOf(date));
    }

    /**
     * Output keeps the size and order of the input so positions line up; current-year dates use
     * TIME_FORMAT_EN_3, older ones TIME_FORMAT_EN_5.
     */
    private List<String> transformDateList(List<String> originDateList) {
        List<String> result = new ArrayList<>();
        // 转换成显示格式，今年和往年使用不同的格式
        for (int i = 0; i < originDateList.size(); i++) {
            if (TimeUtil.isNowYear(originDateList.get(i), "yyyy-MM-dd"))
                result.add(TimeUtil.dateFormatChange(originDateList.get(i), "yyyy-MM-dd", TimeUtil.TIME_FORMAT_EN_3));
            else
                result.add(TimeUtil.dateFormatChange(originDateList.get(i), "yyyy-MM-dd", TimeUtil.TIME_FORMAT_EN_5));

        }
        return result;
    }

    /**
     * Empty input disables the button and drops it to 45% opacity, except on the date page, where
     * confirming needs no text.
     */
    private void updateBtView() {
        // 如果没有文字，按钮不可点击
        if (binding.valueInput.getText().toString().isEmpty() && currentStep != 1) {
            binding.operateLl.setEnabled(false);
            // 透明度
            binding.operateLl.setAlpha(0.45f);
        } else {
            binding.operateLl.setEnabled(true);
            binding.operateLl.setAlpha(1f);
        }
    }

    /**
     * Selection is set before coloring so the chosen row is drawn black and the rest dark grey.
     */
    private void initWheelView(WheelView wheelView, WheelViewAdapter adapter, int position) {
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(adapter);
        wheelView.setSelection(position);
        adapter.setTextColor(position, Color.BLACK, context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
    }

    /**
     * Step 2 leaves okTv and aiIc as they were because the button is hidden. Step 3 hides the
     * input without clearing it; the text is cleared only when the user taps re-enter.
     */
    private void updateDialogView() {
        if (currentStep == 0) {
            // 输入界面
            binding.weelView.setVisibility(View.GONE);
            binding.inputRl.setVisibility(View.VISIBLE);
            binding.sizeLl.setVisibility(View.VISIBLE);
            binding.emptyLl.setVisibility(View.GONE);
            binding.valueInput.setVisibility(View.VISIBLE);
            binding.operateLl.setVisibility(View.VISIBLE);
            binding.loadingLl.setVisibility(View.GONE);
            binding.aiIc.setVisibility(View.VISIBLE);
            binding.okTv.setText(context.getString(R.string.ai_calculates_calories));
            binding.valueInput.setEnabled(true);
        } else if (currentStep == 1) {
            // 日期选择界面
            binding.weelView.setVisibility(View.VISIBLE);
            binding.inputRl.setVisibility(View.GONE);
            binding.sizeLl.setVisibility(View.GONE);
            binding.emptyLl.setVisibility(View.GONE);
            binding.valueInput.setVisibility(View.VISIBLE);
            binding.operateLl.setVisibility(View.VISIBLE);
            binding.loadingLl.setVisibility(View.GONE);
            binding.aiIc.setVisibility(View.GONE);
            binding.okTv.setText(context.getString(R.string.sure));
        } else if (currentStep == 2) {
            // 计算界面
            binding.weelView.setVisibility(View.GONE);
            binding.inputRl.setVisibility(View.VISIBLE);
            binding.sizeLl.setVisibility(View.VISIBLE);
            binding.emptyLl.setVisibility(View.GONE);
            binding.valueInput.setVisibility(View.VISIBLE);
            binding.operateLl.setVisibility(View.GONE);
            binding.loadingLl.setVisibility(View.VISIBLE);
            binding.valueInput.setEnabled(false);

        } else if (currentStep == 3) {
            // 空白界面
            binding.weelView.setVisibility(View.GONE);
            binding.inputRl.setVisibility(View.VISIBLE);
            binding.sizeLl.setVisibility(View.GONE);
            binding.emptyLl.setVisibility(View.VISIBLE);
            binding.valueInput.setVisibility(View.GONE);
            binding.operateLl.setVisibility(View.VISIBLE);
            binding.loadingLl.setVisibility(View.GONE);
            binding.aiIc.setVisibility(View.GONE);
            binding.okTv.setText(context.getString(R.string.p_re_enter));
        }
    }

    /**
     * Parses the stored date and picks a label: "today" plus the short format for the current day,
     * the short format for other days this year, and the format with the year for earlier years.
     */
    private void updateDateView() {
        Date now = new Date();
        Date curDate = new Date(TimeUtil.getTimestamp(this.date, "yyyy-MM-dd"));
        if (TimeUtil.isSameDay(now, curDate)) {
            binding.timeTv.setText(context.getString(R.string.cur_today) + " " + TimeUtil.dateFormatChange(this.date, "yyyy-MM-dd", TimeUtil.TIME_FORMAT_EN_3));
        } else {
            // 判断今年
            if (TimeUtil.isSameYear(now, curDate)) {
                binding.timeTv.setText(TimeUtil.dateFormatChange(this.date, "yyyy-MM-dd", TimeUtil.TIME_FORMAT_EN_3));
            } else {
                binding.timeTv.setText(TimeUtil.dateFormatChange(this.date, "yyyy-MM-dd", TimeUtil.TIME_FORMAT_EN_5));
            }
        }
    }

    /**
     * Checks the network first, then the quota: with none left, VIP users get a toast and free
     * users get the VIP upsell dialog with an empty callback. Only with at least one use left does
     * it move to step 2 and call recognizeFood on a worker thread, with both callbacks posted to a
     * main-looper Handler because they touch views. The Activity casts require the dialog to have
     * been built with an Activity context.
     */
    private void startAIChat() {
        if(!foodAiQuickDataEngine.isNetworkConnected()){
            CustomToast.showToast((Activity) context, context.getString(R.string.andkey_network_error_hint), 0);
            return;
        }
        // 发送 AI 对话
        if(foodAiQuickDataEngine.isVipValid()){
            // 判断有无额度
            if(remainAiCalculateTimes < 1){
                // 已达到使用上限
                CustomToast.showToast((Activity) context, context.getString(R.string.reach_max_limited_count_today_tips), 0);
                return;
            }
        }else{
            // 免费用户
            if(remainAiCalculateTimes < 1){
                new VipOpenHintDialog((Activity) context,
                        DataEngine.getInstance(context).getMainRole(),
                        context.getString(com.solbevio.waterdrink.R.string.tobe_vip_get_all_features),
                        22,
                        0,
                        () -> {
                        }).show();
                return;
            }
        }

        currentStep = 2;
        updateDialogView();

        Handler handler = new Handler(context.getMainLooper());
        // Read on the UI thread before the hand-off, so the worker never touches the view.
        String desc = binding.valueInput.getText().toString();
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                foodAiQuickDataEngine.recognizeFood(desc, new ApiImplListener() {
                    @Override
                    public void onSuccess(Object o, Type type) {
                        // 计算成功，关闭弹窗
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        });
                    }
                    @Override
                    public void onFailure(String s, int i) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 计算失败,状态变为空白(错误状态页面)
                                currentStep = 3; // 页面变为空白
                                // Decrements the local count and clamps it at zero: 1 becomes 0,
                                // and 0 would become -1 and is reset to 0, then the retry page and
                                // the label are refreshed.
                                remainAiCalculateTimes--;
                                if(remainAiCalculateTimes < 0){
                                    remainAiCalculateTimes = 0;
                                }
                                updateDialogView();
                                updateTimes();
                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Reapplies the highlight to the new row, maps the position back through originDateList to the
     * raw date, stores it in the field and the engine, and refreshes the label; a null row view
     * skips all of this.
     */
    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        if (parent == binding.dateSelectWheelView) {
            dateAdapter.setTextColor(position, Color.BLACK, context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
            dateAdapter.setGravity(Gravity.CENTER);
            TextView textView = (TextView) view;
            if (textView != null) {
                LogUtil.i(TAG, textView.getText().toString());
                date = originDateList.get(position);
                foodAiQuickDataEngine.setDate(date);
                updateDateView();
            }
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }
}
