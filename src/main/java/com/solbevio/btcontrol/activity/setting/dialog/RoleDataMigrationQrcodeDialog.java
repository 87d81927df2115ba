/*
 * Shows a bottom dialog that fetches a data-migration token for one role and turns it into a QR
 * code. Construction inflates the layout and starts the first token request at once. A successful
 * reply draws the QR code and schedules a timer on the main thread that sets the dialog back to
 * its failed state when the token expires. A failed reply shows a reload button that starts the
 * same request again. Dismissing the dialog removes any pending expiry timer.
 */
package com.solbevio.btcontrol.activity.setting.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.DataMigrationQrcodeDialogBinding;
import com.solbevio.btcontrol.utils.QRCodeUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.migration.bean.DataMigrationTokenBean;
import com.solbevio.code.migration.bean.RoleDataMigrationQrcodeJsonBean;
import com.solbevio.code.util.LogUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.BottomDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

/***
 *
 * <pre>
 * 获取app扫码数据令牌并显示角色数据迁移二维码对话框
 * </pre>
 *
 */
public class RoleDataMigrationQrcodeDialog extends BottomDialog {

    private static final String TAG = "RoleDataMigrationQrcodeDialog";
    private DataMigrationQrcodeDialogBinding mBinding;
    private RoleInfo mRoleInfo;

    /**
     * Main-looper handler that runs the expiry action, so the view changes happen on the UI
     * thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Kept as one field so the same Runnable can be removed before each new schedule and on
     * dismiss.
     */
    private Runnable mTokenExpiredAction = () -> onTokenGotFail();

    public RoleDataMigrationQrcodeDialog(Context context, RoleInfo roleInfo) {
        super(context);
        this.mRoleInfo = roleInfo;
        initView();
    }

    /**
     * Binds the layout before calling loadToken, because updateTokenLoadingState does nothing
     * while mBinding is null.
     */
    private void initView() {
        mBinding = DataMigrationQrcodeDialogBinding.bind(LayoutInflater.from(context).inflate(R.layout.data_migration_qrcode_dialog, null));
        mBinding.okBt.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.reloadBt.setOnClickListener(v -> {
            loadToken();
        });

        addView(mBinding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        loadToken();

        // Without this, a timer still pending after dismissal would later change the views of a
        // closed dialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mMainHandler.removeCallbacks(mTokenExpiredAction);
            }
        });
    }

    /**
     * Does nothing when there is no role, so the views keep their layout defaults. Each call
     * creates a new ApiImpl with its own listener.
     */
    private void loadToken() {
        if (mRoleInfo != null) {
            updateTokenLoadingState(true, false);
            ApiImpl api = new ApiImpl(context.getApplicationContext());
            api.setApiImplListener(new ApiImplListener() {
                @Override
                public void onSuccess(Object result, Type type) {
                    DataMigrationTokenBean bean = null;
                    // The result arrives as a plain Object, so it is written to JSON and read back
                    // to map it onto DataMigrationTokenBean. Any parse error leaves bean null and
                    // is handled as a failure.
                    try {
                        Gson gson = new Gson();
                        if (result != null) {
                            String json = gson.toJson(result);
                            if (!TextUtils.isEmpty(json)) {
                                bean = gson.fromJson(json, DataMigrationTokenBean.class);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.i(TAG, "loadToken bean : " + bean);
                    if (bean == null) {
                        onTokenGotFail();

                    } else {
                        onTokenGotSuccess(bean);
                    }
                }

                @Override
                public void onFailure(String res, int code) {
                    LogUtil.i(TAG, "loadToken msg : " + res + " code : " + code);
                    onTokenGotFail();
                }
            });

            api.getRoleDataMigrationToken(mRoleInfo.getId());
        }
    }

    /**
     * Shows the QR image first, then replaces any earlier expiry timer so only the newest token's
     * expiry is scheduled.
     */
    private void onTokenGotSuccess(DataMigrationTokenBean bean) {
        updateTokenLoadingState(false, true);
        showQrCode(bean);
        if (bean != null) {
            // getExpire is multiplied by 1000 and compared with the clock in milliseconds. If that
            // product is 300000 ms ahead of now, the delay is 300000. If it is already past, the
            // delay is clamped to 0 and the failed state is shown right away.
            long delay = Math.max(bean.getExpire() * 1000L - System.currentTimeMillis(), 0L);
            mMainHandler.removeCallbacks(mTokenExpiredAction);
            /** token过期之后重置二维码显示为加载失败 **/
            mMainHandler.postDelayed(mTokenExpiredAction, delay);
        }
    }

    /**
     * Builds a JSON payload with a fixed type string, the token, the account id and the role id.
     * It is drawn as a 1200×1200 QR image with the app logo and written to one fixed cache file,
     * which each load overwrites. The file is then decoded back into the ImageView. An IOException
     * leaves the previous image in place.
     */
    private void showQrCode(DataMigrationTokenBean bean) {
        if (bean != null && mBinding != null && mRoleInfo != null) {
            try {
                RoleDataMigrationQrcodeJsonBean jsonBean = new RoleDataMigrationQrcodeJsonBean("roleDataMigration", bean.getToken(),
                        mRoleInfo.getAccount_id(), mRoleInfo.getId());
                String json = new Gson().toJson(jsonBean);
                File f = new File(context.getCacheDir(), "role_data_migration_qrcode.png");
                String outputPath = f.getCanonicalPath();
                QRCodeUtil.createQRImage(json, 1200,
                        1200, BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo_v2),
                        outputPath);

                Bitmap bm = BitmapFactory.decodeFile(outputPath);
                mBinding.qrcodeImg.setImageBitmap(bm);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void onTokenGotFail() {
        updateTokenLoadingState(false, false);
    }

    /**
     * Shows one of three states: loading shows only the progress bar, token received shows the QR
     * image and its validity tip, and failed (neither flag set) shows only the reload button.
     */
    private void updateTokenLoadingState(boolean isLoading, boolean tokenIsGot) {
        if (mBinding != null) {
            mBinding.qrcodeImg.setVisibility((!isLoading && tokenIsGot) ? View.VISIBLE : View.GONE);
            mBinding.validTimeTips.setVisibility((!isLoading && tokenIsGot) ? View.VISIBLE : View.GONE);

            mBinding.loadingProgressBar.setIndeterminate(isLoading);
            mBinding.loadingProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            mBinding.reloadBt.setVisibility((isLoading || tokenIsGot) ? View.GONE : View.VISIBLE);
        }

    }
}
