/*
 * Lets a user who is not signed in send a problem report with a chosen category, a text, an email
 * and images picked from the gallery or through PhotoFileManager's album flow. The chosen category
 * is kept in qustionType and shown by rebuilding all chips, while picked images build up in
 * medias, which the grid adapter displays. Sending runs a strict chain. First a temporary login
 * token is requested. Under that token the images are uploaded and their storage keys joined into
 * pics, then the feedback is posted with pics, and finally a log is uploaded tagged with the
 * returned feedback id. Only when the last step succeeds is the screen closed; any failure
 * re-enables the send button and shows the message.
 */
package com.solbevio.btcontrol.activity.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.activity.imagepre.MultipleImagePrevuewActivity;
import com.solbevio.btcontrol.activity.setting.applog.UploadLogManagerBeforeLogin;
import com.solbevio.btcontrol.activity.setting.myquestion.MyQuestionActivity;
import com.solbevio.btcontrol.new_setting.PhotoFileManager;
import com.solbevio.btcontrol.utils.GlideEngine;
import com.solbevio.btcontrol.utils.qiniu.QnUtils;
import com.solbevio.btlib.util.LogUtil;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.AsyncNetworkCallback;
import com.solbevio.code.util.ColorUtils;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.view.FlowLayout;
import com.solbevio.view.edit.CustomEditText;
import com.solbevio.view.utils.HttpsBusiness;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 登录问题
 */
public class LoginProblemFeedBackActivity extends CommonWhiteActivity implements CreatePunchRecyclerviewImageAdapter.onAddPicClickListener, CreatePunchRecyclerviewImageAdapter.OnItemClickListener, PhotoFileManager.OnAlumCallBack {

    private static final String TAG = "LoginProblemFeedBackActivity";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both are requested together when the read permission is missing, but only the first grant
     * result is checked afterwards.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private ViewHolder mViewHolder;

    /**
     * Starts at 8, the same code as the login-or-register chip, so that chip starts highlighted.
     * Each chip click overwrites it, and it is sent as a decimal string.
     */
    private int qustionType = 8;
    private PhotoFileManager photoFileManager;
    private CreatePunchRecyclerviewImageAdapter adapter;
    private HttpsBusiness api;
    private UploadLogManagerBeforeLogin uploadLogManager;
    /**
     * Holds the comma-separated storage keys of the uploaded images. uploadPics writes it on the
     * UI thread and feedback reads it. When there are no images it is left as it was, which is
     * null on the first send.
     */
    private volatile String pics;
    /**
     * Shared by the adapter, the preview and the uploader. Both pick paths append to it, and
     * nothing here removes entries.
     */
    private List<LocalMedia> medias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        setContentSubView(R.layout.login_feedback_activity_feed_back, getString(R.string.feedback_issues));
        itemSettingHeadPoint.setVisibility(View.GONE);
        topRightIv.setVisibility(View.GONE);
        // initView must run before initValue, because initValue attaches the adapter to the
        // RecyclerView that initView finds.
        initView();
        initValue();
        // Created after the views, which is why onAddPicClick checks it for null.
        photoFileManager = new PhotoFileManager(this, this, false);
        MobClicKUtils.calEvent(this, "FEEDBACK_DISPLAY");
    }

    private void initValue() {
        medias = new ArrayList<>();
        // The same span count also caps the adapter at two images, matching the gallery picker's
        // limit of two.
        int spanCount = 2;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
        mViewHolder.feedbackImagesList.setLayoutManager(manager);

        adapter = new CreatePunchRecyclerviewImageAdapter(this, this);
        adapter.setSelectMax(spanCount);
        adapter.setList(medias);
        adapter.setOnItemClickListener(this);
        mViewHolder.feedbackImagesList.setAdapter(adapter);
    }

    private void initView() {
        mViewHolder = new ViewHolder();
        mViewHolder.mTypeFlow = (FlowLayout) findViewById(R.id.type_flow);
        updateTypeFlow();
        mViewHolder.editText = (CustomEditText) findViewById(R.id.feed_back_content);
        mViewHolder.emailEt = (CustomEditText) findViewById(R.id.email_et);
        mViewHolder.button = (TextView) findViewById(R.id.feed_back_send);
        mViewHolder.feedbackImagesList = (RecyclerView) findViewById(R.id.recyclerView);
        mViewHolder.qustionTypeLl = (LinearLayout) findViewById(R.id.qustion_type_ll);
        mViewHolder.qustionTypeLl.setVisibility(View.VISIBLE);
        mViewHolder.button.setOnClickListener(this);
        api = new HttpsBusiness(this);
    }

    /**
     * All chips are rebuilt on every selection so each one's colors are recomputed against the
     * current qustionType. The order of the addView calls is the display order.
     */
    private void updateTypeFlow() {
        mViewHolder.mTypeFlow.removeAllViews();
        int typeColor = ColorUtils.getColor(this, R.color.main_color_blue);
        // & binds tighter than |, so this keeps the RGB of the main color and replaces its alpha
        // with 0x19 (25 of 255, about 10%). For example, 0xFF2060E0 becomes 0x192060E0, the pale
        // fill for unselected chips.
        int normal = typeColor & 0x00ffffff | 0x19000000;
        mViewHolder.mTypeFlow.addView(getTypeView(mViewHolder.mTypeFlow, R.string.question_type_vip, 7, typeColor, normal));
        mViewHolder.mTypeFlow.addView(getTypeView(mViewHolder.mTypeFlow, R.string.question_type_app, 1, typeColor, normal));
        mViewHolder.mTypeFlow.addView(getTypeView(mViewHolder.mTypeFlow, R.string.question_type_account, 4, typeColor, normal));
        mViewHolder.mTypeFlow.addView(getTypeView(mViewHolder.mTypeFlow, R.string.question_type_suggest, 3, typeColor, normal));
        mViewHolder.mTypeFlow.addView(getTypeView(mViewHolder.mTypeFlow, R.string.question_type_other, 6, typeColor, normal));
        mViewHolder.mTypeFlow.addView(getTypeView(mViewHolder.mTypeFlow, R.string.login_or_regist_issues, 8, typeColor, normal));
    }

    /**
     * Inflates one chip bound to a category code. Clicking it stores that code and rebuilds the
     * whole flow, which replaces this view.
     */
    private View getTypeView(ViewGroup parent, int question, final int type, final int typeColor, final int normal) {
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.feed_back_type_item, parent, false);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qustionType = type;
                updateTypeFlow();
            }
        });
        textView.setText(question);
        // The selected chip gets white text on the solid main color; every other chip gets dark
        // text on the translucent fill.
        if (type == qustionType) {
            textView.setTextColor(ColorUtils.getColor(this, R.color.white));
            setBkD(typeColor, textView);
        } else {
            textView.setTextColor(0xd81d1d1f);
            setBkD(normal, textView);
        }
        return textView;
    }

    /**
     * Only backgrounds that are a GradientDrawable are recolored; any other background is left as
     * it is.
     */
    private void setBkD(int typeColor, TextView textView) {
        Drawable back = textView.getBackground();
        if (back instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) back;
            gradientDrawable.setColor(typeColor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        toCheckPorintView();
    }

    /**
     * Shows the indicator when DataEngine reports a feedback reply. It is called from onResume, so
     * coming back from the history screen refreshes it.
     */
    private void toCheckPorintView() {
        boolean isReply = DataEngine.isFeedbackReply(this);
        if (isReply) {
            toPorintIv.setVisibility(View.VISIBLE);
        } else {
            toPorintIv.setVisibility(View.GONE);
        }
    }

    /**
     * On Android 11 and up, missing all-files access sends the user to the system settings screen,
     * and the picker is not opened in this call. On API 24 to 29 the runtime read permission is
     * checked and requested. On 23 and below nothing happens.
     */
    private void toCheckPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
            } else {
                toPhotos();
            }
        } else if (Build.VERSION.SDK_INT > 23) {
            // 验证是否许可权限
            int readPer = ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            if (readPer != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，申请权限。
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } else {
                toPhotos();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry, the read permission, is checked; granting it alone opens the
        // picker.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            toPhotos();
        }
    }

    @Override
    public void onAddPicClick() {
        // Adding a picture goes through PhotoFileManager's album flow, and its result arrives in
        // onAlum.
        if (photoFileManager != null) {
            photoFileManager.toAlum();
        }
    }

    /**
     * Opens an image-only gallery that allows two picks per session. Results are appended rather
     * than replacing earlier ones, so the list grows across sessions.
     */
    private void toPhotos() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(2)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        medias.addAll(result);
                        // The adapter update is posted to the UI thread whichever thread delivers
                        // the result.
                        runOnUiThread(() -> {
                            adapter.setList(medias);
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 reopens the gallery picker; code 0 is handed to PhotoFileManager to
        // finish its album flow.
        if (requestCode == 110) {
            toPhotos();
        } else if (requestCode == 0) {
            if (photoFileManager != null) {
                photoFileManager.toAlumBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // The preview gets the display path of every image, in list order, and opens at the tapped
        // index.
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            imgs.add(medias.get(i).getPath());
        }
        MultipleImagePrevuewActivity.startImageObserveActivity(this, imgs, position, 0);
    }

    @Override
    public void onAlum(String imagePath) {
        // Both paths are set because uploadPics reads getRealPath while the preview reads getPath.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setRealPath(imagePath);
        localMedia.setPath(imagePath);
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        localMedias.add(localMedia);
        medias.addAll(localMedias);
        runOnUiThread(() -> {
            adapter.setList(medias);
        });
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // The title's right-hand action opens the list of previously submitted questions.
        Intent intent = new Intent(this, MyQuestionActivity.class);
        startActivity(intent);
        MobClicKUtils.calEvent(this, "FEEDBACK_HISTORY");
    }

    @Override
    public void onOtherClick(View view) {
        if (view == mViewHolder.button) {
            MobClicKUtils.calEvent(this, "FEEDBACK_CONFIRM");
            // Checks run in order: category, then content, then email. Each failure shows a toast
            // and returns before the button is disabled.
            if (qustionType == 0) {
                showToast(R.string.select_question_type);
                return;
            }
            String info = "";
            // info is used only for the emptiness check; feedback reads the text again from the
            // field when sending.
            try {
                info = new String(mViewHolder.editText.getText().toString().getBytes(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (info.length() == 0) {
                mViewHolder.button.setEnabled(true);
                showToast(R.string.feedback_hint);
                return;
            }

            // Only that an email was entered is checked, not its format.
            if (TextUtils.isEmpty(mViewHolder.emailEt.getText())) {
                mViewHolder.button.setEnabled(true);
                showToast(R.string.account_not_eamil_illegal);
                return;
            }

            // The button stays disabled for the whole chain so the report cannot be sent twice.
            // Every failure path and the final success re-enable it.
            mViewHolder.button.setEnabled(false);

            ApiImpl instance = new ApiImpl(this);
            // The token is the MD5 of a fixed prefix followed by the current Unix time in seconds,
            // and the same second is passed along. For example, at second 1000 the hash input is
            // the prefix plus "1000".
            long currentSecond = new Date().getTime() / 1000;
            String tempKey = "YOUR_TEMP_LOGIN_KEY" + currentSecond;
            String token = StandardUtil.md5(tempKey);
            instance.loginTemp(token, currentSecond);
            instance.setApiImplListener(new ApiImplListener() {
                @Override
                public void onSuccess(Object entity, Type type) {
                    String errorMsg = getString(R.string.error_msg_1);
                    // A null entity counts as a failure and shows a generic error message.
                    if (entity != null) {
                        final String tempToken = entity.toString();
                        LogUtil.i(TAG, "temp token received");
                        // 上传图片
                        uploadPics(tempToken, new AsyncNetworkCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                // 上传反馈
                                feedback(tempToken, new AsyncNetworkCallback() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        // The result handed on by feedback is appended to the log
                                        // text so the uploaded log can be matched to this report.
                                        String log = "\u6765\u81ea\u53cd\u9988\u95ee\u9898\u65f6\u540c\u6b65\u4e0a\u4f20:feedbackId:" + result;
                                        uploadLog(tempToken, log, new AsyncNetworkCallback() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                // Final success: on the UI thread the button is
                                                // re-enabled, a toast is shown, the dialog is hidden
                                                // and the screen closes.
                                                runOnUiThread(() -> {
                                                    mViewHolder.button.setEnabled(true);
                                                    Toast.makeText(LoginProblemFeedBackActivity.this, getString(R.string.upload_success), Toast.LENGTH_LONG).show();
                                                    dismissLoadDialog();
                                                    finish();
                                                });
                                            }
                                            @Override
                                            public void onFail(String msg, int tag) {
                                                onFailure(msg, tag);
                                            }
                                        });
                                    }
                                    @Override
                                    public void onFail(String msg, int tag) {
                                        onFailure(msg, tag);
                                    }
                                });
                            }
                            @Override
                            public void onFail(String msg, int tag) {
                                onFailure(msg, tag);
                            }
                        });
                    } else {
                        onFailure(errorMsg, 0);
                    }
                }

                @Override
                public void onFailure(String message, int code) {
                    // Every step's failure ends here. The UI work is posted to the UI thread
                    // because the callers may be on another thread.
                    runOnUiThread(() -> {
                        mViewHolder.button.setEnabled(true);
                        showToast(message);
                        dismissLoadDialog();
                    });
                }
            });
            // The dialog is shown once the request is issued, and either the final success or
            // onFailure hides it.
            showLoadDialog();
        }
    }

    /**
     * Posts the report with the temp token, the current pics, the text, the email and the category
     * code as a string. The server's result or error goes to callback unchanged, and a null
     * callback skips it.
     */
    private void feedback(String accountToken, AsyncNetworkCallback callback) {
        api.feedbackWithToken(accountToken, pics, mViewHolder.editText.getText().toString(),
                mViewHolder.emailEt.getText().toString(), qustionType + "");
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object entity, Type type) {
                if (callback != null) {
                    callback.onSuccess(entity);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (callback != null) {
                    callback.onFail(message, code);
                }
            }
        });
    }

    /**
     * Each call makes a new UploadLogManagerBeforeLogin, replacing the field, and passes it the
     * callback and token.
     */
    private void uploadLog(String accountToken, String log, AsyncNetworkCallback callback) {
        uploadLogManager = new UploadLogManagerBeforeLogin(this, log);
        uploadLogManager.toUploadLog(callback, accountToken);
    }

    /**
     * 上传图片
     */
    private void uploadPics(String tempToken, AsyncNetworkCallback callback) {
        // With no images this reports success at once and leaves pics untouched.
        if (medias == null || medias.isEmpty()) {
            if (callback != null) {
                callback.onSuccess("");
            }
            return;
        }
        // 邮箱
        String email = mViewHolder.emailEt.getText().toString();
        final StringBuilder sb = new StringBuilder();
        final AtomicInteger uploadedImgDoneCount = new AtomicInteger(0);
        final int len = medias.size();
        for (int i = 0; i < len; i++) {
            String realImagePath = medias.get(i).getRealPath();
            String key = "feedback/" + email + System.currentTimeMillis() + "_" + i;
            // 上传到七牛
            QnUtils.upQnImgerWithAccountToken(tempToken, this, realImagePath, key, new HttpsEngine.HttpsCallback() {
                @Override
                public void onSuccess(Object result) {
                    // AtomicInteger用来对uploadedImgDoneCount的值进行累加，确保结果正常
                    uploadedImgDoneCount.incrementAndGet();
                }

                @Override
                public void onFailure(String message, int errorCode) {
                    com.solbevio.code.util.LogUtil.i(TAG, "\u4e03\u725b\u4e91\u4e0a\u4f20onFailure:" + message);
                    uploadedImgDoneCount.incrementAndGet();
                }
            });
            // A comma goes only between keys, so two images give "k0,k1" with no trailing comma.
            if (i == len - 1) {
                sb.append(key);
            } else {
                sb.append(key + ",");
            }
        }
        // 后台线程等待所有图片上传结束
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                // 睡眠等待完成
                while (uploadedImgDoneCount.get() < len) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // pics is written before the callback so feedback sends the full key list.
                        pics = sb != null ? sb.toString() : null;
                        if (callback != null) {
                            callback.onSuccess("");
                        }
                    }
                });
            }
        });
    }

    /**
     * Holds the views found in initView; its fields stay null until then.
     */
    class ViewHolder {
        FlowLayout mTypeFlow;
        LinearLayout qustionTypeLl;
        CustomEditText editText;
        TextView button;
        RecyclerView feedbackImagesList;
        CustomEditText emailEt;
    }

}
