/*
 * Lets the user send a new feedback item or, when started with a positive FEED_TYPE_ID extra, a
 * reply to an existing one. The form has question type chips, a text box, a picker for up to two
 * images and a log-upload check box. The picked images live in medias, which the grid adapter
 * displays. On send, the text is checked, then the images are uploaded one after another through
 * QnUtils, and their stored names are joined into a comma list in sb. punckClock then submits the
 * text and that list through HttpsBusiness; success closes the screen, and any failure re-enables
 * the send button.
 */
package com.solbevio.btcontrol.activity.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.activity.imagepre.MultipleImagePrevuewActivity;
import com.solbevio.btcontrol.activity.setting.applog.UploadLogManager;
import com.solbevio.btcontrol.activity.setting.myquestion.MyQuestionActivity;
import com.solbevio.btcontrol.new_setting.PhotoFileManager;
import com.solbevio.btcontrol.utils.GlideEngine;
import com.solbevio.btcontrol.utils.qiniu.QnUtils;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.bean.myquestion.FeedbackReplyEntity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.ButtonUtils;
import com.solbevio.code.util.ColorUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.view.FlowLayout;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.edit.CustomEditText;
import com.solbevio.view.utils.HttpsBusiness;
import com.example.lib_skin.SkinManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends CommonWhiteActivity implements CreatePunchRecyclerviewImageAdapter.onAddPicClickListener, CreatePunchRecyclerviewImageAdapter.OnItemClickListener, PhotoFileManager.OnAlumCallBack {
    private static final String TAG = "FeedBackActivity";
    private ViewHolder mViewHolder;
    /**
     * imagePath and imageName describe the image currently being uploaded; pics is the final
     * comma-joined name list sent to the server.
     */
    private String imagePath, pics, imageName;
    /**
     * Recreated on every send so names from an earlier failed attempt are not carried into the
     * next request.
     */
    private StringBuilder sb;
    /**
     * The one list shared with the grid adapter; both image sources append to it and the handler
     * pushes it back to the adapter.
     */
    private List<LocalMedia> medias;
    private CreatePunchRecyclerviewImageAdapter adapter;
    /**
     * Index of the image whose upload is in flight, so the success callback knows which index
     * comes next.
     */
    private int uploadIndex;
    /**
     * Starts at 6, the value of the "other" chip, so that chip is highlighted before the user
     * picks one.
     */
    private int qustionType = 6;
    public static final String FEED_TYPE_ID = "FEED_TYPE_ID";
    /**
     * Zero means a new feedback item; a positive value is the id being replied to and switches the
     * screen to reply mode.
     */
    private long curFeedTypeId = 0;
    private UploadLogManager uploadLogManager;
    //存储权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    //have Permission
    private boolean havePermission = false;

    private PhotoFileManager photoFileManager;

    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        // Read before setContentSubView because it decides the title and whether the history icon
        // is shown.
        curFeedTypeId = getIntent().getLongExtra(FEED_TYPE_ID, 0);
        if (curFeedTypeId > 0) {
            setContentSubView(R.layout.activity_feed_back, getString(R.string.reply));
            itemSettingHeadPoint.setVisibility(View.GONE);
            topRightIv.setVisibility(View.GONE);
        } else {
            setContentSubView(R.layout.activity_feed_back, getString(R.string.feedback), R.string.feedback_history);
            rightText.setText("");
            topRightIv.setImageResource(R.mipmap.feedback_history);
            topRightIv.setVisibility(View.VISIBLE);
        }
        initView();
        initValue();
        // Created after the views; onAddPicClick and onActivityResult check it for null before
        // use.
        photoFileManager = new PhotoFileManager(FeedBackActivity.this, this, false);
        MobClicKUtils.calEvent(this, "FEEDBACK_DISPLAY");
    }

    private void initValue() {
        medias = new ArrayList<>();
        // Two columns, matching the two-image limit set on the adapter below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mViewHolder.feedbackImagesList.setLayoutManager(manager);
        adapter = new CreatePunchRecyclerviewImageAdapter(this, this);
        // With the picker also capped at 2, this bounds how many images upLoadStepImage will walk
        // through.
        adapter.setSelectMax(2);
        adapter.setList(medias);
        adapter.setOnItemClickListener(this);
        mViewHolder.feedbackImagesList.setAdapter(adapter);
    }

    private void initView() {
        mViewHolder = new ViewHolder();
        // Must be assigned before updateTypeFlow, which clears and refills this layout.
        mViewHolder.mTypeFlow = (FlowLayout) findViewById(R.id.type_flow);
        updateTypeFlow();
        mViewHolder.editText = findViewById(R.id.feed_back_content);
        mViewHolder.button = findViewById(R.id.feed_back_send);
        mViewHolder.feedbackImagesList = findViewById(R.id.recyclerView);
        mViewHolder.isUploadLogCb = findViewById(R.id.is_upload_log_cb);
        mViewHolder.qustionTypeLl = findViewById(R.id.qustion_type_ll);
        // In reply mode the type chips are hidden, because the reply request carries the feedback
        // id instead of a question type.
        if (curFeedTypeId > 0) {
            mViewHolder.qustionTypeLl.setVisibility(View.GONE);
            itemSettingHeadPoint.setVisibility(View.GONE);
        } else {
            mViewHolder.qustionTypeLl.setVisibility(View.VISIBLE);
        }
        setupCheckBox();
        mViewHolder.button.setOnClickListener(this);
        api = new HttpsBusiness(this);
        // Kept for the send flow; shown only when logs are not being uploaded, and hidden again by
        // toDismissDialog.
        loadDialog = LoadDialog.getShowDialog(this);
        mViewHolder.button.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
    }

    /**
     * Rebuilds every chip on each selection, so only the chip whose type equals qustionType is
     * drawn highlighted.
     */
    private void updateTypeFlow() {
        mViewHolder.mTypeFlow.removeAllViews();
        int blue = SkinManager.getInstance().getColor("main_color_blue");
        // Keeps the RGB of the skin colour and forces alpha to 0x19, a faint tint of the same hue;
        // for example, 0xFF2F80ED becomes 0x192F80ED.
        int defBlue = 0x19000000 | (0x00FFFFFF & blue);
        mViewHolder.mTypeFlow.addView(getTypeView(mViewHolder.mTypeFlow, R.string.question_type_vip, 7, blue, defBlue));
        mViewHolder.mTypeFlow.addView(getTypeView(mViewHolder.mTypeFlow, R.string.question_type_app, 1, blue, defBlue));
        mViewHolder.mTypeFlow.addView(getTypeView(mViewHolder.mTypeFlow, R.string.question_type_account, 4, blue, defBlue));
        mViewHolder.mTypeFlow.addView(getTypeView(mViewHolder.mTypeFlow, R.string.question_type_suggest, 3, blue, defBlue));
        mViewHolder.mTypeFlow.addView(getTypeView(mViewHolder.mTypeFlow, R.string.question_type_other, 6, blue, defBlue));
    }

    private View getTypeView(ViewGroup flowLayout, int res, int type, int blue, int defBlue) {
        // Inflated without attaching, because updateTypeFlow adds the returned view itself.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.feed_back_type_item, flowLayout, false);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is captured per chip; the click stores it and redraws all chips so the
                // highlight moves.
                qustionType = type;
                updateTypeFlow();
            }
        });
        textView.setText(res);
        if (type == qustionType) {
            textView.setTextColor(ColorUtils.getColor(this, R.color.white));
            setBkD(blue, textView);
        } else {
            textView.setTextColor(0xD81D1D1F);
            setBkD(defBlue, textView);
        }
        return textView;
    }

    /**
     * Tints only a GradientDrawable background; any other background type is left unchanged.
     */
    private void setBkD(int blue, TextView textView) {
        Drawable background = textView.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(blue);
        }
    }

    private void setupCheckBox() {
        int blue = SkinManager.getInstance().getColor("main_color_blue");
        Drawable drawable = mViewHolder.isUploadLogCb.getBackground();
        // Recolours the checked-state icon to the current skin blue; the unchecked state keeps the
        // stock icon.
        Bitmap bitmap = BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.sel_flag2), blue);
        //选中
        StateListDrawable stateListDrawable = new StateListDrawable();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        Drawable bd = getDrawable(R.mipmap.new_area_select_nor_item_icon);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, bitmapDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, bd);
        // Copies the old background's bounds so the new state drawable takes the same area.
        stateListDrawable.setBounds(drawable.getBounds());
        mViewHolder.isUploadLogCb.setBackground(stateListDrawable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the history badge updates after the user returns from the
        // history screen.
        toCheckPorintView();
    }

    private void toCheckPorintView() {
        if (DataEngine.isFeedbackReply(this)) {
            toPorintIv.setVisibility(View.VISIBLE);
        } else {
            toPorintIv.setVisibility(View.GONE);
        }
    }

    /**
     * From API 30 the user is sent to the all-files-access settings page and must pick images
     * again after returning; from API 24 to 29 a runtime request is made and the answer arrives in
     * onRequestPermissionsResult; at API 23 and below neither branch opens the picker.
     */
    private void toCheckPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //检查管理外部存储权限
            if (!Environment.isExternalStorageManager()) {
                //申请MANAGE_EXTERNAL_STORAGE权限
                startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            } else {
                toPhotos();
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } else {
                toPhotos();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the first requested permission opens the gallery; a denial or an empty
        // result does nothing.
        if (requestCode == REQUEST_EXTERNAL_STORAGE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            toPhotos();
        }
    }

    @Override
    public void onAddPicClick() {
        if (photoFileManager != null) {
            // The picked file comes back through the onAlum callback rather than a return value.
            photoFileManager.toAlum();
        }
    }

    private void toPhotos() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(2)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Appends to any images already picked, so repeated picks add up.
                        medias.addAll(result);
                        ThreadUtil.executeThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posts through the handler so the adapter refresh runs on the
                                // main thread.
                                handler.sendMessage(new Message());
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * that thread's looper and all grid updates run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.setList(medias);
            // Also hides any loading dialog that was left open.
            toDismissDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 reopens the gallery; code 0 is handed to PhotoFileManager, which
        // produces the onAlum callback.
        if (requestCode == 110) {
            toPhotos();
        } else if (requestCode == 0) {
            if (photoFileManager != null) {
                photoFileManager.toAlumBack(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Walks medias by index: each step uploads image i, and the success callback calls i + 1. For
     * two images, sb becomes "name0," and then "name0,name1", and index 2 ends the chain in
     * punckClock. With no images, punckClock runs at once with an empty list.
     */
    private void upLoadStepImage(final int i) {
        if (i < medias.size()) {
            uploadIndex = i;
            imagePath = medias.get(i).getRealPath();
            // upLoadImage assigns imageName synchronously before starting the upload, so the
            // append below records the name of this image, not the previous one.
            upLoadImage();
            if (i == medias.size() - 1) {
                sb.append(imageName);
            } else {
                sb.append(imageName).append(",");
            }
        } else {
            punckClock();
        }
    }

    private void upLoadImage() {
        // The object key is the account id followed by the current time in milliseconds, under the
        // feedback/ prefix.
        imageName = "feedback/" + DataEngine.getInstance(this).getAccount().getId() + System.currentTimeMillis();
        QnUtils.upQnImger(this, imagePath, imageName, new HttpsEngine.HttpsCallback() {
            @Override
            public void onSuccess(Object data) {
                // Continues the chain only on success; a failure stops it, so nothing is submitted
                // to the server.
                upLoadStepImage(uploadIndex + 1);
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtil.i(TAG, "七牛云上传onFailure:" + msg);
                toDismissDialog();
                showToast(msg);
                // The button is re-enabled on the UI thread because this callback is not assumed
                // to run there.
                FeedBackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mViewHolder.button.setEnabled(true);
                    }
                });
            }
        });
    }

    private HttpsBusiness api;

    @Override
    public void onItemClick(int position, View v) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            // Uses the display path, which onAlum sets to the same value as the real path.
            strings.add(medias.get(i).getPath());
        }
        MultipleImagePrevuewActivity.startImageObserveActivity(this, strings, position, 0);
    }

    @Override
    public void onAlum(String realPath) {
        // Both paths are set because preview reads getPath while upload reads getRealPath.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setRealPath(realPath);
        localMedia.setPath(realPath);
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        localMedias.add(localMedia);
        medias.addAll(localMedias);
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                handler.sendMessage(new Message());
            }
        });
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        startActivity(new Intent(this, MyQuestionActivity.class));
        MobClicKUtils.calEvent(this, "FEEDBACK_HISTORY");
    }

    @Override
    public void onOtherClick(View v) {
        if (v == mViewHolder.button) {
            MobClicKUtils.calEvent(this, "FEEDBACK_CONFIRM");
            // Blocks submission only for a new feedback item that has no type; replies skip the
            // type check.
            if (qustionType == 0 && curFeedTypeId == 0) {
                showToast(R.string.select_question_type);
                return;
            }
            String feedBackContent = "";
            byte[] bt;
            try {
                bt = mViewHolder.editText.getText().toString().getBytes();
                feedBackContent = new String(bt, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Empty text resets the dialog and the button and asks for content before anything is
            // uploaded.
            if (feedBackContent.length() == 0) {
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
                mViewHolder.button.setEnabled(true);
                showToast(R.string.feedback_hint);
            } else {
                // Checked only after the content passes, so an empty-text toast is never swallowed
                // by the double-click guard.
                if (ButtonUtils.isFastDoubleClick(R.id.feed_back_send)) {
                    return;
                }
                // Disabled for the whole upload chain; every failure path and the empty-content
                // path turn it back on.
                mViewHolder.button.setEnabled(false);
                final boolean checked = mViewHolder.isUploadLogCb.isChecked();
                if (checked) {
                    boolean isFeedMessage = feedBackContent.length() == 0 ? false : true;
                    uploadLogManager = new UploadLogManager(this, "", true, isFeedMessage);
                    // When logs are uploaded, the own loadDialog is not shown; toDismissDialog
                    // later closes whichever dialogs exist. The image chain starts as soon as this
                    // call returns.
                    uploadLogManager.toUploadLog();
                } else {
                    if (loadDialog != null) {
                        loadDialog.show();
                    }
                }
                sb = new StringBuilder();
                upLoadStepImage(0);
            }
        } else if (v == topRightIv) {
            startActivity(new Intent(this, MyQuestionActivity.class));
            MobClicKUtils.calEvent(this, "FEEDBACK_HISTORY");
        }
    }

    private void punckClock() {
        pics = sb.toString();
        if (curFeedTypeId > 0) {
            // Captured before the request so the posted reply entity carries the time the user
            // sent it.
            long sentTime = System.currentTimeMillis();
            String text = mViewHolder.editText.getText().toString();
            api.feedBackReply(curFeedTypeId, pics, text);
            api.setApiImplListener(new ApiImplListener() {
                @Override
                public void onSuccess(Object obj, Type type) {
                    toDismissDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(getString(R.string.upload_success));
                        }
                    });
                    FeedbackReplyEntity replyEntity = new FeedbackReplyEntity();
                    replyEntity.setContent(text);
                    replyEntity.setTs(sentTime);
                    replyEntity.setReplyImage(pics);
                    replyEntity.setRtype("client");
                    // Publishes the new client reply on the FEED_MYSEALF channel so observers of
                    // that channel can show it without reloading.
                    LiveDataBus.get().with("FEED_MYSEALF").postValue(replyEntity);
                    finish();
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                }

                @Override
                public void onFailure(String msg, int code) {
                    toDismissDialog();
                    LogUtil.i(TAG, "服务器onFailure:" + msg);
                    mViewHolder.button.setEnabled(true);
                    showToast(msg);
                }
            });
        } else {
            // The email comes from the stored account, and qustionType is sent as a string.
            api.feedback(pics, mViewHolder.editText.getText().toString(), DataEngine.getInstance(this).getAccount().getEmail(), qustionType + "");
            api.setApiImplListener(new ApiImplListener() {
                @Override
                public void onSuccess(Object obj, Type type) {
                    toDismissDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(getString(R.string.upload_success));
                        }
                    });
                    finish();
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                }

                @Override
                public void onFailure(String msg, int code) {
                    toDismissDialog();
                    LogUtil.i(TAG, "服务器onFailure:" + msg);
                    mViewHolder.button.setEnabled(true);
                    showToast(msg);
                }
            });
        }
    }

    /**
     * Called on both success and failure, and from the handler, so it tolerates a dialog that is
     * already hidden.
     */
    private void toDismissDialog() {
        if (uploadLogManager != null) {
            uploadLogManager.getLoadDialog().dismiss();
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    /**
     * This class serves as the ViewHolder for this activity.
     */
    class ViewHolder {
        /**
         * This is the edit text component of this activity.
         */
        CustomEditText editText;

        /**
         * Wraps the question type chips and is hidden in reply mode.
         */
        LinearLayout qustionTypeLl;

        /**
         * Holds one chip per question type; updateTypeFlow rebuilds it.
         */
        FlowLayout mTypeFlow;

        /**
         * This is the submit button component of this activity.
         */
        TextView button;

        /**
         * This is list which will display the images added.
         */
        RecyclerView feedbackImagesList;

        /**
         * 上传log选择
         */
        CheckBox isUploadLogCb;
    }
}
