/*
 * Drives the chat input bar bound to an AiConversationInputViewLayoutBinding. Typing in the edit
 * field enables the send button, and tapping it hands the text to the Callback and clears the
 * field. A horizontal feature list and a four-column expand grid route taps to the camera, the
 * album picker, food analysis or the plan screens, and both ignore taps while a message is
 * sending. Image results come back through onActivityResult, which the host must forward, and end
 * in Callback.onImageInputDone. setSendingMsg is the one switch for the busy state, and onDestroy
 * closes the countdown float view.
 */
package com.solbevio.btcontrol.ai.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.ai.adapter.AiConversationInputExpandAdapter;
import com.solbevio.btcontrol.ai.adapter.AiConversationInputFeatureAdapter;
import com.solbevio.btcontrol.databinding.AiConversationInputViewLayoutBinding;
import com.solbevio.btcontrol.nutriscale.activity.FoodCameraActivityV2;
import com.solbevio.btcontrol.solution.AiCustomPlanCutdownFloatViewUtils;
import com.solbevio.btcontrol.solution.QuestionnaireMainActivity;
import com.solbevio.btcontrol.solution.activity.CustomPlanMainActivity;
import com.solbevio.btcontrol.solution.activity.CustomPlanPreviewActivity;
import com.solbevio.btcontrol.utils.ImagePickerHelper;
import com.solbevio.btcontrol.vip.BuyVipActivity;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AiConverticationInputViewManager {

    private static final String TAG = "AiConverticationInputViewManager";
    public static final String PATH_KEY = "PATH_KEY";
    private AiConversationInputViewLayoutBinding mBinding;
    private FragmentActivity mActivity;
    private Callback mCallback;
    private AiConversationInputExpandAdapter expandAdapter;
    private AiConversationInputFeatureAdapter featureAdapter;
    /**
     * Whether the expand grid is shown. The expand button toggles it, and setSendingMsg forces it
     * to false when sending starts.
     */
    private boolean mExpand = false;
    /**
     * Set once to TAKE_PHOTO then ALBUM in the constructor and handed to the expand adapter as its
     * items.
     */
    private List<EXPAND_FUN> expandFuns;
    /**
     * Busy flag, written only through setSendingMsg. While it is true, feature and expand taps are
     * dropped and updateView disables the input.
     */
    private boolean isSendingMsg = false;
    /**
     * Send-button background, tinted once with the AI theme color and reused each time the button
     * becomes enabled.
     */
    private Drawable mSendBtnBg;
    private ImagePickerHelper mImagePickerHelper;
    private AiCustomPlanCutdownFloatViewUtils mAiCustomPlanCutdownFloatViewUtils;

    /**
     * setupViews must run before updateView, because updateView calls updateSendBtnEnable, which
     * uses mSendBtnBg built in setupViews.
     */
    public AiConverticationInputViewManager(FragmentActivity context, AiConversationInputViewLayoutBinding binding, Callback callback) {
        this.mBinding = binding;
        this.mActivity = context;
        this.mCallback = callback;

        expandFuns = new ArrayList<>();
        expandFuns.add(EXPAND_FUN.TAKE_PHOTO);
        expandFuns.add(EXPAND_FUN.ALBUM);

        setupViews();
        updateView();
    }

    private void setupViews() {
        mSendBtnBg = mActivity.getDrawable(R.drawable.ai_record_press_bg);
        ViewUtil.setDrawableColor(mSendBtnBg, AiManager.getInstance(mActivity.getApplicationContext()).getThemeColor());

        mBinding.edit.setFocusable(true);
        mBinding.edit.setFocusableInTouchMode(true);
        // Only afterTextChanged acts. Any non-empty text, spaces included, enables the send
        // button, and empty text disables it.
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    String text = editable.toString();
                    updateSendBtnEnable(!TextUtils.isEmpty(text));
                }
            }
        });

        // Each tap flips mExpand, and updateView then swaps the icon and shows or hides the grid.
        mBinding.expandCv.setOnClickListener(new ClickTimeUtil.PerfectClickListener(view -> {
            mExpand = !mExpand;
            updateView();
        }));

        // voiceCv works as the send button: a tap passes the current text to toSendMsg.
        mBinding.voiceCv.setOnClickListener(new ClickTimeUtil.PerfectClickListener(view -> {
            toSendMsg();
        }));

        // The isSendingMsg check here drops feature taps during a send, on top of the adapter's
        // own disabled state.
        featureAdapter = new AiConversationInputFeatureAdapter(mActivity.getApplicationContext(), new FeatureCallback() {
            @Override
            public void onSelect(FEATURE feature) {
                if (isSendingMsg) {
                    return;
                }
                handleFeature(feature);
            }
        });
        LinearLayoutManager featureLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        mBinding.featureRv.setLayoutManager(featureLayoutManager);

        mBinding.featureRv.setAdapter(featureAdapter);

        expandAdapter = new AiConversationInputExpandAdapter(new ExpandCallback() {
            @Override
            public void onSelect(EXPAND_FUN expand_fun) {
                if (isSendingMsg) {
                    return;
                }
                handleExpandFun(expand_fun);
            }
        }, expandFuns);
        // The expand items are laid out four to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        mBinding.expandRv.setLayoutManager(gridLayoutManager);
        mBinding.expandRv.setAdapter(expandAdapter);

        // Album picks end here: a path from the picker goes to the host as image input, and
        // nothing happens when no callback is set.
        mImagePickerHelper = new ImagePickerHelper(mActivity, new ImagePickerHelper.Callback() {
            @Override
            public void onImageGot(String imgPath) {
                if (mCallback != null){
                    mCallback.onImageInputDone(imgPath);
                }
            }
        });

        // The bar starts with the VIP button hidden and the input shown. Nothing in this class
        // changes these two again.
        mBinding.openVipBtn.setVisibility(View.GONE);
        mBinding.inputView.setVisibility(View.VISIBLE);

        mBinding.openVipBtn.setOnClickListener(view -> {
            toBuyVip();
        });

        // The countdown float view is built over the included layout and filled once by the call
        // below.
        mAiCustomPlanCutdownFloatViewUtils = new AiCustomPlanCutdownFloatViewUtils(mBinding.aiCustomPlanCutdownLayout.getRoot(), mActivity);

        updateAiCustomPlanCutdownView();
    }

    /**
     * Called only from setupViews. The time from AiCustomPlanManager is passed on to the float
     * view unchanged.
     */
    private void updateAiCustomPlanCutdownView() {
        if (mAiCustomPlanCutdownFloatViewUtils != null) {
            long time = AiCustomPlanManager.getInstance(mActivity).calAiCustomPlanCutdownTime();
            mAiCustomPlanCutdownFloatViewUtils.updateView(time);
        }
    }

    /**
     * When enabled, the button shows the solid send icon on the tinted mSendBtnBg. When disabled,
     * it shows the outline icon on circle_bg_2 and takes no taps.
     */
    private void updateSendBtnEnable(boolean enable) {
        if (mBinding != null) {
            mBinding.voiceCv.setEnabled(enable);
            mBinding.voiceIv.setImageResource(enable ? R.mipmap.global_operation_common_send_icon : R.mipmap.global_operation_common_send_icon_line);
            if (enable) {
                mBinding.voiceCv.setBackground(mSendBtnBg);
            } else {
                mBinding.voiceCv.setBackgroundResource(R.drawable.circle_bg_2);
            }
        }
    }

    private void toBuyVip() {
        BuyVipActivity.toBuyVipActivity(mActivity);
    }

    /**
     * The text is read before clearing, so the callback gets what was typed. setText(null) then
     * fires the watcher, which disables the send button again.
     */
    private void toSendMsg() {
        String edit = mBinding.edit.getText().toString();
        if (mCallback != null) {
            mCallback.onTextInputDone(edit);
        }
        mBinding.edit.setText(null);

        mBinding.edit.clearFocus();
    }

    /**
     * Re-applies all visual state from mExpand, isSendingMsg and the edit text. It returns early
     * once the activity is finishing or destroyed, so no views of a dead activity are touched.
     */
    private void updateView() {
        if (mBinding == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        mBinding.expandIv.setImageResource(mExpand ? R.mipmap.global_operation_common_expand_icon : R.mipmap.global_operation_common_add_icon);
        mBinding.expandRv.setVisibility(mExpand ? View.VISIBLE : View.GONE);

        mBinding.edit.setEnabled(!isSendingMsg);

        mBinding.expandCv.setEnabled(!isSendingMsg);

        // Send is enabled only when not sending and text exists. For example, not sending with
        // "hi" enables it, while sending disables it whatever the text.
        updateSendBtnEnable(!isSendingMsg && !TextUtils.isEmpty(mBinding.edit.getText().toString()));

        // The whole bar is dimmed to 45% opacity while sending, as a visible busy state.
        mBinding.getRoot().setAlpha(isSendingMsg ? 0.45f : 1.0f);

        // The keyboard is hidden and focus dropped, so the user cannot keep typing into the
        // disabled field.
        if (isSendingMsg) {
            ScreenUtils.hideSoftKeyboard(mBinding.edit);
            mBinding.edit.clearFocus();
        }

    }

    public interface ExpandCallback {
        void onSelect(EXPAND_FUN expand_fun);
    }

    public interface FeatureCallback {
        void onSelect(FEATURE feature);
    }

    public interface Callback {
        void onTextInputDone(String text);

        void onImageInputDone(String imgPath);

        void onFoodAnalysis();
    }

    /**
     * RECORD opens the same food camera as the TAKE_PHOTO expand item. Because this method is
     * public, outside callers skip the isSendingMsg guard used in the adapter callback.
     */
    public void handleFeature(FEATURE feature) {
        switch (feature) {
            case RECORD:
                takePhoto();
                break;
            case FOOD_ANALYSIS:
                toFoodAnalysisi();
                break;
            case AI_CUSTOM_PLAN:
                toAiCustomPlan();
                break;
        }
    }

    /**
     * Picks one of three screens in order. A plan in progress opens the plan main screen,
     * otherwise a saved questionnaire opens the preview, otherwise the questionnaire starts.
     */
    private void toAiCustomPlan() {
        if (AiCustomPlanManager.getInstance(mActivity.getApplicationContext()).hasPlanInProgress()) {
            CustomPlanMainActivity.toActivity(mActivity);
            return;
        }
        if (AiCustomPlanManager.getInstance(mActivity.getApplicationContext()).getQuestionnaireEntity() != null) {
            CustomPlanPreviewActivity.startActivity(mActivity, 1);
            return;
        }
        QuestionnaireMainActivity.startActivity(mActivity, 1);
    }

    /**
     * The host handles food analysis through Callback.onFoodAnalysis, and nothing happens when no
     * callback is set.
     */
    private void toFoodAnalysisi() {
        if (mCallback != null) {
            mCallback.onFoodAnalysis();
        }
    }

    private void handleExpandFun(EXPAND_FUN expand_fun) {
        switch (expand_fun) {
            case TAKE_PHOTO:
                takePhoto();
                break;
            case ALBUM:
                pickImage();
                break;
        }
    }

    private void takePhoto() {
        FoodCameraActivityV2.toActivity(mActivity);
    }

    private void pickImage() {
        // The chosen image comes back through onActivityResult, then parsePickerResult, then the
        // mImagePickerHelper callback.
        mImagePickerHelper.pickImageFromAlbum(16, 16);
    }

    /**
     * Returns true when the request code belongs to this bar so the host can stop there. False
     * lets other handlers take the result.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0, 1 and 2 come from the image picker; 220 from the food camera
        if (requestCode == 1 || requestCode == 0 || requestCode == 2) {
            mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
            return true;
        } else if (requestCode == 220) {
            // For the camera result, only a non-empty path under PATH_KEY reaches the callback. A
            // null intent or a missing path is still consumed and returns true.
            if (data != null) {
                String path = data.getStringExtra(PATH_KEY);
                if (mCallback != null && !TextUtils.isEmpty(path)) {
                    mCallback.onImageInputDone(path);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Turning sending on collapses the grid. Turning it off leaves mExpand false, so the grid
     * stays closed until tapped again. updateView runs first, then both adapters get the same
     * flag.
     */
    public void setSendingMsg(boolean isSendingMsg) {
        this.isSendingMsg = isSendingMsg;
        if (isSendingMsg){
            mExpand = false;
        }
        updateView();

        if (featureAdapter != null) {
            featureAdapter.setDisabled(this.isSendingMsg);
        }

        if (expandAdapter != null) {
            expandAdapter.setDisabled(this.isSendingMsg);
        }
    }

    /**
     * Each constant pairs a string resource for its label with a mipmap for its icon, exposed
     * through getName and getIcon.
     */
    public enum FEATURE {
        RECORD(R.string.take_photo_record, com.solbevio.code.R.mipmap.global_operation_common_camera_icon),

        FOOD_ANALYSIS(R.string.diet_analysis, com.solbevio.code.R.mipmap.global_operation_common_food_icon),

        AI_CUSTOM_PLAN(R.string.customize_plan, com.solbevio.code.R.mipmap.ai_custom_plan_feature_icon),
        ;

        int name;
        int icon;

        FEATURE(int name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        public int getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }
    }

    /**
     * Same label and icon pairing as FEATURE. TAKE_PHOTO uses the same camera icon as RECORD.
     */
    public enum EXPAND_FUN {
        TAKE_PHOTO(R.string.take_photo, com.solbevio.code.R.mipmap.global_operation_common_camera_icon),
        ALBUM(R.string.photo_album, com.solbevio.code.R.mipmap.global_operation_common_album_icon),
        ;

        int name;
        int icon;

        EXPAND_FUN(int name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        public int getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }
    }

    /**
     * Closes the countdown float view, which was created in setupViews.
     */
    public void onDestroy() {
        if (mAiCustomPlanCutdownFloatViewUtils != null) {
            mAiCustomPlanCutdownFloatViewUtils.close();
        }
    }
}
