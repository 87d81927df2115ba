/*
 * Collects why the user finds the plan unsuitable: four preset reasons plus an other option in a
 * list, and a text field shown only while other is selected. Each selection change or text edit
 * rebuilds mReasons from the adapter's selection and the trimmed text. The submit button is then
 * enabled only if at least one reason exists. Submitting dismisses the dialog and hands mReasons
 * to the Callback.
 */
package com.solbevio.btcontrol.solution.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiCustomPlanFeedbackDislikereasonsDialogBinding;
import com.solbevio.btcontrol.solution.adapter.AiCustomPlanFeedbackDislikeReasonListAdapter;
import com.solbevio.code.solution.bean.AiCustomDislikeReasonBean;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

import java.util.LinkedList;
import java.util.List;

public class AiCustomPlanFeedbackDislikeresonDialog extends BottomDialog {
    private static final String TAG = AiCustomPlanFeedbackDislikeresonDialog.class.getSimpleName();
    private AiCustomPlanFeedbackDislikereasonsDialogBinding mBinding;
    private Callback mCallback;
    private AiCustomPlanFeedbackDislikeReasonListAdapter mAdapter;
    private AiCustomDislikeReasonBean mReasons;

    public AiCustomPlanFeedbackDislikeresonDialog(Context context, Callback callback) {
        super(context);
        this.mCallback = callback;
        initViews();
    }

    private void initViews() {
        mBinding = AiCustomPlanFeedbackDislikereasonsDialogBinding.inflate(getLayoutInflater(), null, false);

        mBinding.closeIcon.setOnClickListener((view) -> {
            dismiss();
        });
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        mBinding.titleTv.setText(R.string.where_feel_plan_inappropriate);
        // Hidden until the adapter reports that the other option is selected.
        mBinding.otherReasonEt.setVisibility(View.GONE);
        mBinding.otherReasonEt.setHint(R.string.briefly_explain_what_inappropriate);
        mBinding.options.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        List<String> listData = new LinkedList<>();
        listData.add(context.getString(R.string.diet_doesnt_suit_well));
        listData.add(context.getString(R.string.exercise_easy_perform));
        listData.add(context.getString(R.string.small_goals_bit_difficult));
        listData.add(context.getString(R.string.suggestions_specific_enough));
        listData.add(context.getString(R.string.other_reasons));

        mAdapter = new AiCustomPlanFeedbackDislikeReasonListAdapter(context, listData, new AiCustomPlanFeedbackDislikeReasonListAdapter.Callback() {
            @Override
            public void onOtherClick(boolean isOtherSelected) {
                mBinding.otherReasonEt.setVisibility(isOtherSelected ? View.VISIBLE : View.GONE);
                // Focus moves to the field only when it becomes visible, so the user can type at
                // once.
                if (isOtherSelected) {
                    mBinding.otherReasonEt.requestFocus();
                }
            }

            @Override
            public void onReasonSelectChanged() {
                updateSelectedReasons();
            }
        });

        mBinding.options.setAdapter(mAdapter);

        mBinding.submitBt.setOnClickListener((view) -> {
            // mReasons is the object last built by updateSelectedReasons; the button is disabled
            // while it holds no reason.
            this.dismiss();

            if (mCallback != null) {
                mCallback.onSubmit(mReasons);
            }
        });

        mBinding.otherReasonEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // At 200 characters or more, a toast warns about the limit. The text is not cut
                // here, and the reasons are rebuilt on every edit.
                if (!TextUtils.isEmpty(content) && content.length() >= 200) {
                    Toast.makeText(context, context.getString(R.string.enter_max_word_and, String.valueOf(200)), Toast.LENGTH_SHORT).show();
                }
                updateSelectedReasons();
            }
        });
        // Sets the submit button's starting state from whatever the adapter reports before any
        // interaction.
        updateSelectedReasons();

        this.addView4(mBinding.getRoot(), ViewUtil.dip2px(8), ViewUtil.dip2px(16));

        // Clearing these flags lets the window take focus and receive soft keyboard input for the
        // other-reason field, and the keyboard is requested visible.
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    private void updateSelectedReasons() {
        List<String> selectedData = mAdapter.getSelectedReasons();
        // A new bean is built on every call, so reasons taken out of the selection or the text do
        // not linger.
        mReasons = new AiCustomDislikeReasonBean();
        if (selectedData != null) {
            mReasons.setPreset(new LinkedList<String>());
            mReasons.getPreset().addAll(selectedData);
        }

        // Other text counts only while other is selected and only after trimming: "  " trims to
        // empty and adds no custom reason, while " too hard " becomes "too hard".
        if (mAdapter.isOtherSelected()) {
            String otherContent = mBinding.otherReasonEt.getText().toString();
            if (!TextUtils.isEmpty(otherContent)) {
                otherContent = otherContent.trim();
            }
            if (!TextUtils.isEmpty(otherContent)) {
                mReasons.setCustom(new LinkedList<String>());
                mReasons.getCustom().add(otherContent);
            }
        }

        updateSubmitBtnState();
    }

    private void updateSubmitBtnState() {
        // Enabled when either list has an entry; with nothing selected and no text, the button is
        // disabled and drawn at 25% opacity.
        boolean enable = mReasons != null && ((mReasons.getPreset() != null && !mReasons.getPreset().isEmpty())
                            || (mReasons.getCustom() != null && !mReasons.getCustom().isEmpty()));
        this.mBinding.submitBt.setEnabled(enable);
        this.mBinding.submitBt.setAlpha(enable ? 1.0f : 0.25f);
    }

    /**
     * Receives the selected preset reasons and, when given, the trimmed custom reason.
     */
    public interface Callback {
        void onSubmit(AiCustomDislikeReasonBean reasons);
    }
}
