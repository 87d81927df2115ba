/*
 * Shows one family member's profile as a list and uploads each edit to the server. The member
 * arrives as a RoleInfo in the intent; list rows open a dialog or a sub-screen, and every
 * confirmed change goes out through upLoadRole or, for the head photo, updateIcon. Server replies
 * in onSuccess are merged into mCurInfo, redrawn in the adapter and saved through DataEngine.
 * Photos travel through one temporary file: camera output or a compressed album image is written
 * there, cropped by CropImageActivity, then uploaded from the same path.
 */
package com.solbevio.btcontrol.activity.family;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonActivity;
import com.solbevio.btcontrol.activity.CropImageActivity;
import com.solbevio.btcontrol.adapter.AboutMeAdapter;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.listener.OnChangedListener;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.json.JsonRoleInfo;
import com.solbevio.view.dialog.DateSelectDialog;
import com.solbevio.view.dialog.HeadPhotoDialog;
import com.solbevio.view.dialog.HeightSelectDialog;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.NickNameDialog;
import com.solbevio.view.utils.HttpsBusiness;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;

public class FamilyMemberActivity extends CommonActivity implements AdapterView.OnItemClickListener, ApiImplListener, OnChangedListener {

    private static final String TAG = "FamilyMemberActivity";
    private HttpsBusiness mApi;
    private FamilyMemberActivity.ViewHolder mViewHolder;
    private RoleInfo mCurInfo;
    private LoadDialog mLoadDialog;
    private AboutMeAdapter mAboutMeAdapter;
    private DataEngine mDataEngine;
    /**
     * 昵称
     **/
    private NickNameDialog mNickNameDialog;
    /**
     * 头像
     **/
    private HeadPhotoDialog mHeadPhotoDialog;
    /**
     * 生日
     **/
    private DateSelectDialog mDateSelectDialog;
    /**
     * 身高
     **/
    private HeightSelectDialog mHeightSelectDialog;
    /**
     * 相册请求码
     **/
    private static final int FLAG_ABLUM = 0;
    /**
     * 相机请求码
     **/
    private static final int FLAG_PHOTO = 1;

    /**
     * Request code for CropImageActivity; its OK result starts the icon upload.
     */
    private static final int FLAG_RESULT = 2;

    /**
     * Request code for the weight screens, which return the updated RoleInfo.
     */
    private static final int FLAG_ROLE = 3;

    /**
     * Intent extra key telling CropImageActivity whether the image came from the camera or the
     * album, using one of the two values below.
     */
    public static final String FLAG_PICTURE_INTENT = "picture";

    public static final String FLAG_PHOTO_NAME = "photo";

    public static final String FLAG_ABLUM_NAME = "ablum";

    /**
     * The temporary image file shared by the camera, album save, crop and upload steps.
     */
    private Uri imageUri = Uri.fromFile(new File(FileUtil.PATH_PICTURE, FileUtil.PICTURE_TMP_IMAGE_NAME));


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The role must be present in the intent, since its nickname becomes the title right away.
        mCurInfo = getIntent().getParcelableExtra(RoleInfo.ROLE_KEY);
        setContentSubView(R.layout.activity_about_me, mCurInfo.getNickname());
        // initView must run first because initValue attaches the adapter to the list that initView
        // finds.
        initView();
        initValue();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses every open dialog and the loading dialog so none of them outlive the paused
        // screen.
        cancel();
    }

    private void initValue() {
        mAboutMeAdapter = new AboutMeAdapter(this, mCurInfo);
        mViewHolder.aboutList.setAdapter(mAboutMeAdapter);
        mAboutMeAdapter.setOnChangedListener(this);
        mApi = new HttpsBusiness(this);
        mApi.setApiImplListener(this);
        mLoadDialog = LoadDialog.getShowDialog(this);
    }

    private void initView() {
        mDataEngine = DataEngine.getInstance(this);
        mViewHolder = new FamilyMemberActivity.ViewHolder();
        mViewHolder.aboutList = (ListView) findViewById(R.id.about_me_listview);
        mViewHolder.aboutList.setOnItemClickListener(this);
        setTouchView(mViewHolder.aboutList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 1, 3, 4 and 5 open editors; any other position, such as 2, does nothing
        // here.
        switch (position) {
            case 0:
                onHeadPhotoDialog();
                break;
            case 1:
                onNickNameDialog();
                break;
            case 3:
                onDateSelectDialog();
                break;
            case 4:
                onHeightSelectDialog();
                break;
            case 5:
                // Weight in the ST unit uses its own input screen; both weight screens report back
                // through FLAG_ROLE.
                if (PrefsUtil.getInstance(this).getIntWeightUnit() == PrefsUtil.ST) {
                    onSTWeightSelectDialog();
                } else {
                    onWeightGoal();
                }

                break;
        }
    }

    /**
     * key names the role field on the server and value is its new text. The loading dialog stays
     * up until onSuccess or onFailure closes it.
     */
    private void upLoadRole(String key, String value) {
        if (mApi != null) {
            mLoadDialog.show();
        }
        mApi.updateRole(key, value, mCurInfo.getId());
    }

    private void onSTWeightSelectDialog() {
        Intent intent = new Intent(this, STWeightInitActivity.class);
        intent.putExtra(RoleInfo.ROLE_KEY, mCurInfo);
        intent.putExtra("GOAL", 0);
        startActivityForResult(intent, FLAG_ROLE);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    private void onWeightGoal() {
        Intent intent2 = new Intent(this, WeightGoalActivity.class);
        intent2.putExtra(RoleInfo.ROLE_KEY, mCurInfo);
        intent2.putExtra("GOAL", 0);
        startActivityForResult(intent2, FLAG_ROLE);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed sub-screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case FLAG_ABLUM:  //处理相册
                if (imageUri != null) {
                    // The album image is read from the returned URI, compressed and written over
                    // the temporary file, so the crop step reads the same path as it does for a
                    // camera photo. If the image can't be read, the flow stops here.
                    Bitmap bitmap = getBitmapFromUri(data.getData(), getContentResolver());
                    if (bitmap != null) {
                        ImageUtil.savePhotoToSDCard(ImageUtil.comp(bitmap), FileUtil.PATH_PICTURE, FileUtil.PICTURE_TMP_IMAGE_NAME);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // Recycled once the compressed copy is saved, to release its pixel
                            // memory.
                            bitmap.recycle();
                        }
                        Intent intent1 = new Intent(this, CropImageActivity.class);
                        intent1.putExtra(FLAG_PICTURE_INTENT, FLAG_ABLUM_NAME);
                        startActivityForResult(intent1, FLAG_RESULT);
                    }
                }
                break;
            case FLAG_PHOTO: //处理相机拍照
                // The camera has already written to the temporary file through EXTRA_OUTPUT, so
                // only the crop step remains.
                if (imageUri != null) {
                    Intent intent = new Intent(this, CropImageActivity.class);
                    intent.putExtra(FLAG_PICTURE_INTENT, FLAG_PHOTO_NAME);
                    startActivityForResult(intent, FLAG_RESULT);
                }
                break;
            case FLAG_RESULT:
                if (imageUri != null) {
                    mLoadDialog.show();
                    // Uploads the cropped image from the temporary file; the icon path in the
                    // reply is handled in onSuccess.
                    mApi.updateIcon(mCurInfo.getId(), FileUtil.PATH_PICTURE + FileUtil.PICTURE_TMP_IMAGE_NAME);
                }
                break;
            case FLAG_ROLE:
                // The weight screen returns a full RoleInfo, which replaces the current one.
                mCurInfo = data.getParcelableExtra(RoleInfo.ROLE_KEY);
                if (mAboutMeAdapter != null) {
                    mAboutMeAdapter.updata(mCurInfo);
                }
                break;
        }
    }

    /**
     * Returns null, after printing the exception, when the image can't be loaded.
     */
    public static Bitmap getBitmapFromUri(Uri uri, ContentResolver contentResolver) {
        Bitmap bm = null;
        try {
            bm = MediaStore.Images.Media.getBitmap(contentResolver, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    private void onHeightSelectDialog() {
        // unit is 1 for metric lengths and 0 for any other length unit.
        int unit = 0;
        if (mDataEngine.getLengthUnit() == PrefsUtil.METRIC) { //公制
            unit = 1;
        }
        // A new dialog is built on each open so it starts from the current height and unit.
        mHeightSelectDialog = null;
        mHeightSelectDialog = new HeightSelectDialog(FamilyMemberActivity.this, mCurInfo.getHeight(), unit);
        mHeightSelectDialog.showAtLocation(mViewHolder.aboutList, Gravity.BOTTOM, 0, 0);
        mHeightSelectDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String height = "";
                // Mode 1 reads the metric value and any other mode the inch value. The text is
                // compared with the stored height, so confirming 170 against a stored 170 sends
                // nothing.
                if (mHeightSelectDialog.getMode() == 1) {
                    height = mHeightSelectDialog.getModeMitr() + "";
                } else {
                    height = mHeightSelectDialog.getModeInch() + "";
                }
                if (!height.equals("" + mCurInfo.getHeight())) {
                    upLoadRole("height", height);
                }
            }
        });
    }

    private void onDateSelectDialog() {
        mDateSelectDialog = null;
        mDateSelectDialog = new DateSelectDialog(this, mCurInfo.getBirthday());
        mDateSelectDialog.showAtLocation(mViewHolder.aboutList, Gravity.BOTTOM, 0, 0);
        mDateSelectDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = mDateSelectDialog.getDate();
                // A true result from TimeUtil.getDateSate rejects the date with the no-future-date
                // toast; otherwise the date is sent only when it differs from the stored birthday.
                if (TimeUtil.getDateSate(date)) {
                    showToast(getString(R.string.andkey_no_add_future_date));
                } else {
                    if (!mCurInfo.getBirthday().equals(date)) {
                        upLoadRole("birthday", date);
                    }
                }
            }
        });
    }

    private void onNickNameDialog() {
        if (mNickNameDialog == null) {
            // Built once and reused; its width is 80% of the list width, for example 800 px for a
            // 1000 px list.
            mNickNameDialog = new NickNameDialog(this, (int) (mViewHolder.aboutList.getWidth() * 0.8f), -2);
        }
        mNickNameDialog.setText(mCurInfo.getNickname());
        mNickNameDialog.showDialog();
        // Setting the listener on each open replaces the previous one. The nickname is uploaded
        // only when it differs from the current one.
        mNickNameDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nickName = "" + mNickNameDialog.getText();
                if (!mCurInfo.getNickname().equals(nickName)) {
                    upLoadRole("nickname", nickName);
                }
            }
        });
    }

    private void onHeadPhotoDialog() {
        if (mHeadPhotoDialog == null) {
            mHeadPhotoDialog = new HeadPhotoDialog(this, (int) (mViewHolder.aboutList.getWidth() * 0.8f), -2);
        }
        mHeadPhotoDialog.showDialog();
        // Mode 0 takes a camera photo straight into the temporary file; mode 1 picks any image
        // through the system content chooser.
        mHeadPhotoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置系统相机拍照后的输出路径
                // 创建File对象，用于存储拍照后的图片
                if (mHeadPhotoDialog.getMode() == 0) {
                    Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //“android.media.action.IMAGE_CAPTURE”
                    // 指定调用相机拍照后照片的储存路径
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileUtil.PATH_PICTURE, FileUtil.PICTURE_TMP_IMAGE_NAME)));
                    startActivityForResult(intent1, FLAG_PHOTO);
                } else if (mHeadPhotoDialog.getMode() == 1) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    intent.setType("image/*");
                    startActivityForResult(intent, FLAG_ABLUM);
                }
            }
        });
    }

    private void show(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each dialog is dismissed only if it has been created.
     */
    private void cancel() {
        if (mHeadPhotoDialog != null) {
            mHeadPhotoDialog.dismiss();
        }
        if (mNickNameDialog != null) {
            mNickNameDialog.dismiss();
        }
        if (mDateSelectDialog != null) {
            mDateSelectDialog.dismiss();
        }
        if (mHeightSelectDialog != null) {
            mHeightSelectDialog.dismiss();
        }
        closeLoadDialog();
    }

    /**
     * Called by the adapter when the sex choice changes: position 1 sends the first value, and any
     * other position, including 0, sends the second.
     */
    @Override
    public void OnChanged(View view, int position) {
        LogUtil.e(TAG, "" + position);
        if (position == 1) {
            upLoadRole("sex", "男");
        } else {
            upLoadRole("sex", "女");
        }
    }

    private void closeLoadDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * Replies to field updates and icon uploads arrive here. The reply object is turned into JSON
     * and back into a JsonRoleInfo, and only the fields present in it are copied over, except
     * modify_time, which is always taken.
     */
    @Override
    public void onSuccess(Object obj, Type type) {
        closeLoadDialog();

        if (mCurInfo == null) {
            if (type != JsonRoleInfo.getType()) {
                return;
            }
        }

        Gson gson = new Gson();
        JsonRoleInfo info = gson.fromJson(gson.toJson(obj), JsonRoleInfo.class);

        mCurInfo.setModify_time(info.getModify_time());

        if (info.getBirthday() != null) {
            mCurInfo.setBirthday(info.getBirthday());
        }

        if (info.getHeight() != null) {
            // Height arrives as text and is truncated, so "170.6" becomes 170.
            mCurInfo.setHeight((int) Float.parseFloat(info.getHeight()));
        }

        if (info.getNickname() != null) {
            mCurInfo.setNickname(info.getNickname());
            setTitle(info.getNickname());
        }

        if (info.getWeight_goal() != null) {
            mCurInfo.setWeight_goal(Float.parseFloat(info.getWeight_goal()));
        }

        if (info.getIcon_image_path() != null) {
            mCurInfo.setIcon_image_path(info.getIcon_image_path());
            // The new head image is shown from the local temporary file, not from the returned
            // path.
            Bitmap headImage = BitmapFactory.decodeFile(FileUtil.PATH_PICTURE + FileUtil.PICTURE_TMP_IMAGE_NAME);
            if (headImage != null) {
                if (mAboutMeAdapter != null) {
                    mAboutMeAdapter.setHeadImage(ImageUtil.toRoundBitmap(headImage));
                }
            }
        }

        if (info.getSex() != null) {
            mCurInfo.setSex(info.getSex());
        }

        if (mAboutMeAdapter != null) {

            mAboutMeAdapter.updata(mCurInfo);
        }

        // Persists the merged role locally.
        mDataEngine.updateRole(mCurInfo);
    }


    /**
     * The list is redrawn from the unchanged mCurInfo, so its rows show the last accepted values
     * again.
     */
    @Override
    public void onFailure(String obj, int errorNo) {
        closeLoadDialog();
        show(obj);
        if (mAboutMeAdapter != null) {
            mAboutMeAdapter.updata(mCurInfo);
        }
    }

    private class ViewHolder {

        ListView aboutList;

    }
}
