/*
 * Shows the main role's profile as a list and lets the user edit avatar, nickname, birthday,
 * height, sex and target weight. A row click opens a dialog, and confirming a value calls
 * upLoadRole, which shows the loading dialog and sends one key/value update through HttpsBusiness.
 * onSuccess merges the fields the server returns into roleInfo, redraws the adapter and saves the
 * role through DataEngine. The avatar goes through a chain of activity results: camera or gallery,
 * then CropImageActivity, then an icon upload of the temp picture file. initView runs once per
 * view, initValue runs on every resume, and onPause dismisses every open dialog.
 */
package com.solbevio.btcontrol.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CropImageActivity;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.family.WeightGoalActivity;
import com.solbevio.btcontrol.adapter.AboutMeAdapter;
import com.solbevio.btlib.util.WeightUnitUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.listener.OnChangedListener;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.json.JsonRoleInfo;
import com.solbevio.view.dialog.DateSelectDialog;
import com.solbevio.view.dialog.HeadPhotoDialog;
import com.solbevio.view.dialog.HeightSelectDialog;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.NickNameDialog;
import com.solbevio.view.dialog.STWeightSelectDialog;
import com.solbevio.view.utils.HttpsBusiness;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;

public class AboutMeFragment extends LazyFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ApiImplListener, OnChangedListener {

    private final static String TAG = AboutMeFragment.class.getSimpleName();
    private AboutMeAdapter mAboutMeAdapter;
    private ViewHolder mViewHolder;
    private HeadPhotoDialog mHeadPhotoDialog;
    private NickNameDialog mNickNameDialog;
    /**
     * Fixed temp picture file; onActivityResult only checks it for null, and the camera intent
     * rebuilds the same path itself.
     */
    private Uri imageUri = Uri.fromFile(new File(FileUtil.PATH_PICTURE, FileUtil.PICTURE_TMP_IMAGE_NAME));
    private DataEngine mDataEngine;
    private RoleInfo roleInfo;
    private HttpsBusiness mApi;
    private DateSelectDialog mDateSelectDialog;
    private HeightSelectDialog mHeightSelectDialog;
    private STWeightSelectDialog mStWeightSelectDialog;

    private LoadDialog mLoadDialog;

    /**
     * Caches the two views looked up in initView so later code does not search the layout again.
     */
    private class ViewHolder {
        ListView aboutList;
        ImageView backButton;
    }

    /**
     * Request codes for startActivityForResult; FLAG_RESULT marks the return from the crop screen.
     */
    private static final int FLAG_ABLUM = 0;
    private static final int FLAG_PHOTO = 1;
    private static final int FLAG_RESULT = 2;
    /**
     * Values sent under FLAG_PICTURE_INTENT so CropImageActivity knows whether the temp file came
     * from the gallery or the camera.
     */
    public static final String FLAG_ABLUM_NAME = "ablum";
    public static final String FLAG_PHOTO_NAME = "photo";
    public static final String FLAG_PICTURE_INTENT = "picture";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.fragment_about_me, container, false);
        // instance must be set before initView, because DataEngine and LoadDialog are built from
        // it there.
        instance = (MainActivity) getActivity();

        initView();
        return mParentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so roleInfo is reloaded from DataEngine after returning from
        // screens such as WeightGoalActivity.
        initValue();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the loading dialog and any popup so none is left over the paused view.
        cancel();
    }

    /**
     * Rebuilds the adapter and the API client each time and re-registers this fragment as listener
     * on both.
     */
    private void initValue() {
        roleInfo = mDataEngine.getMainRole();
        mAboutMeAdapter = new AboutMeAdapter(instance, roleInfo);
        mViewHolder.aboutList.setAdapter(mAboutMeAdapter);
        mAboutMeAdapter.setOnChangedListener(this);
        mApi = new HttpsBusiness(instance);
        mApi.setApiImplListener(this);
    }

    private void initView() {
        mDataEngine = DataEngine.getInstance(instance);
        mViewHolder = new ViewHolder();
        mViewHolder.aboutList = (ListView) mParentView.findViewById(R.id.about_me_listview);
        mViewHolder.backButton = (ImageView) mParentView.findViewById(R.id.about_me_back);
        mViewHolder.backButton.setOnClickListener(this);
        mViewHolder.aboutList.setOnItemClickListener(this);
        mLoadDialog = LoadDialog.getShowDialog(instance);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Rows 0, 1, 3, 4 and 5 open editors; row 2 has no click action here, and sex changes arrive
     * through OnChanged from the adapter instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                onHeadPhotoDialog();
                break;
            case 1:
                onNickNameDialog();
                break;
            case 2:
                break;
            case 3:
                onDateSelectDialog();
                break;
            case 4:
                onHeightSelectDialog();
                break;
            // With the stone unit the target is edited in an inline dialog; any other unit opens
            // WeightGoalActivity.
            case 5:
                // 1403: stone weight unit
                if (PrefsUtil.getInstance(instance).getIntWeightUnit() == PrefsUtil.ST) {
                    onSTWeightSelectDialog();
                } else {
                    onWeightGoal();
                }
                break;
        }
    }

    private void onWeightGoal() {
        Intent intent = new Intent(instance, WeightGoalActivity.class);
        // The role travels under RoleInfo.ROLE_KEY; no result is read back, and the next onResume
        // reloads the role.
        intent.putExtra(RoleInfo.ROLE_KEY, roleInfo);
        instance.startActivity(intent);
        instance.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

    }

    private void onSTWeightSelectDialog() {
        // Default text for the dialog, built by StandardUtil from the stored target weight.
        String defaultTarget = StandardUtil.getInstance(instance).getWeightExchangeValue(roleInfo.getWeight_goal(), "", (byte) 1);
        mStWeightSelectDialog = new STWeightSelectDialog(instance, defaultTarget, STWeightSelectDialog.MODE_EDIT_TARGET_WEIGHT, roleInfo);
        mStWeightSelectDialog.showAtLocation(mViewHolder.aboutList, Gravity.BOTTOM, 0, 0);
        mStWeightSelectDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a "stone:pound" string, e.g. stone 10 and pound 3 give "10:3.0", which
                // ST2KG turns into kilograms for upload. Unlike the other editors, no comparison
                // with the current value is made.
                String stValue = mStWeightSelectDialog.getStValue() + ":" + (float) mStWeightSelectDialog.getLbValue();
                float KG = WeightUnitUtil.ST2KG(stValue);
                upLoadRole("weight_goal", KG + "");
            }

        });
    }

    private void onHeightSelectDialog() {
        mHeightSelectDialog = null;
        // Metric length units pick MODE_MITR; any other unit picks MODE_INCH.
        boolean mode = mDataEngine.getLengthUnit() == PrefsUtil.METRIC;
        mHeightSelectDialog = new HeightSelectDialog(instance, roleInfo.getHeight(), mode ? HeightSelectDialog.MODE_MITR : HeightSelectDialog.MODE_INCH);
        mHeightSelectDialog.showAtLocation(mViewHolder.aboutList, Gravity.BOTTOM, 0, 0);
        mHeightSelectDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Holds the dialog's inch value when in inch mode, despite the name, and that
                // value is sent unchanged as "height".
                String selectCM = null;
                if (mHeightSelectDialog.getMode() == HeightSelectDialog.MODE_MITR) {
                    selectCM = mHeightSelectDialog.getModeMitr() + "";
                } else {
                    selectCM = mHeightSelectDialog.getModeInch() + "";
                }
                // Compared as text with the stored int height, e.g. "170", so an unchanged pick
                // sends nothing.
                if (!selectCM.equals(roleInfo.getHeight() + "")) {
                    upLoadRole("height", selectCM);
                }
            }
        });
    }

    private void onDateSelectDialog() {
        mDateSelectDialog = null;
        mDateSelectDialog = new DateSelectDialog(instance, roleInfo.getBirthday());
        mDateSelectDialog.showAtLocation(mViewHolder.aboutList, Gravity.BOTTOM, 0, 0);
        mDateSelectDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String selectDate = mDateSelectDialog.getDate();
                // When TimeUtil.getDateSate returns true the date is rejected with a toast; an
                // unchanged date also sends nothing.
                if (TimeUtil.getDateSate(selectDate)) {
                    showToast(getString(R.string.andkey_no_add_future_date));
                } else if (!selectDate.equals(roleInfo.getBirthday())) {
                    upLoadRole("birthday", mDateSelectDialog.getDate());
                }
            }
        });
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private void onNickNameDialog() {
        // Created once, at 80% of the list's width, then reused; its text and listener are reset
        // on each open.
        if (mNickNameDialog == null) {
            mNickNameDialog = new NickNameDialog(instance, (int) (mViewHolder.aboutList.getWidth() * 0.8f), -2);
        }
        mNickNameDialog.setText(roleInfo.getNickname());
        mNickNameDialog.showDialog();
        mNickNameDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the dialog's text into a String before it is compared with
                // the stored nickname.
                String name = mNickNameDialog.getText() + "";
                if (!name.equals(roleInfo.getNickname())) {
                    upLoadRole("nickname", name);
                }
            }
        });
    }

    /**
     * If mApi or roleInfo is null the loading dialog is still shown with no request sent, so it
     * stays until onPause or an activity result closes it.
     */
    private void upLoadRole(String key, String value) {
        mLoadDialog.show();
        if (mApi != null && roleInfo != null) {
            mApi.updateRole(key, value, roleInfo.getId());
        }
    }

    private void onHeadPhotoDialog() {
        if (mHeadPhotoDialog == null) {
            // Created lazily at 80% of the list's width and reused on later clicks.
            mHeadPhotoDialog = new HeadPhotoDialog(instance, (int) (mViewHolder.aboutList.getWidth() * 0.8f), -2);
        }
        mHeadPhotoDialog.showDialog();

        mHeadPhotoDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mode 0 starts the camera writing straight to the temp file; mode 1 opens a
                // gallery picker; any other mode does nothing.
                if (mHeadPhotoDialog.getMode() == 0) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileUtil.PATH_PICTURE, FileUtil.PICTURE_TMP_IMAGE_NAME)));
                    startActivityForResult(intent, FLAG_PHOTO);
                } else if (mHeadPhotoDialog.getMode() == 1) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT", null);
                    intent.setType("image/*");
                    startActivityForResult(intent, FLAG_ABLUM);
                }
            }
        });
    }

    /**
     * Overloads for a text message or a string resource id.
     */
    private void show(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }

    private void show(int msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }


    private void cancel() {
        closeLoadDailog();
        // Each dialog is created only on its first use, hence the null checks.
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
        if (mStWeightSelectDialog != null) {
            mStWeightSelectDialog.dismiss();
        }
    }

    /**
     * Position 1 sends 男 as the sex value and any other position sends 女.
     */
    @Override
    public void OnChanged(View view, int position) {
        LogUtil.e(TAG, position + "");
        if (position == 1) {
            upLoadRole("sex", "男");
        } else {
            upLoadRole("sex", "女");
        }
    }

    private void closeLoadDailog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Object object, Type type) {
        closeLoadDailog();
        if (object != null && type == JsonRoleInfo.getType()) {
            Gson gson = new Gson();
            String json = gson.toJson(object);
            JsonRoleInfo mData = gson.fromJson(json, JsonRoleInfo.class);
            // The modify time is always copied; the other fields only when non-null, so a reply
            // carrying just the changed field updates just that field.
            roleInfo.setModify_time(mData.getModify_time());
            if (mData.getBirthday() != null) {
                roleInfo.setBirthday(mData.getBirthday());
            }
            if (mData.getHeight() != null) {
                // Parsed as float, then truncated, e.g. "170.6" becomes 170.
                roleInfo.setHeight((int) Float.parseFloat(mData.getHeight()));
            }
            if (mData.getNickname() != null) {
                roleInfo.setNickname(mData.getNickname());
            }

            if (mData.getWeight_goal() != null) {
                roleInfo.setWeight_goal(Float.parseFloat(mData.getWeight_goal()));
            }
            if (mData.getIcon_image_path() != null) {
                roleInfo.setIcon_image_path(mData.getIcon_image_path());
            }
            if (mData.getSex() != null) {
                roleInfo.setSex(mData.getSex());
            }
            if (mAboutMeAdapter != null) {
                mAboutMeAdapter.updata(roleInfo);
            }

            // Saved both as the main role and in the stored roles, so the next initValue reads the
            // updated values.
            mDataEngine.setMainRole(roleInfo);
            mDataEngine.updateRole(roleInfo);
        }
    }


    @Override
    public void onFailure(String mesg, int errorCode) {
        closeLoadDailog();
        show(mesg);
        if (mAboutMeAdapter != null) {
            mAboutMeAdapter.updata(roleInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        closeLoadDailog();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 选择相册照片
                case FLAG_ABLUM:
                    if (imageUri != null) {
                        // Decodes the picked image; a failed decode returns null and the flow
                        // stops without a message.
                        Bitmap bitmap = getBitmapFromUri(data.getData(), instance.getContentResolver());
                        if (bitmap != null) {
                            Bitmap newBitmap = ImageUtil.comp(bitmap);
                            // The compressed copy goes to the same temp file the camera writes to,
                            // so the crop screen reads one path for both sources.
                            ImageUtil.savePhotoToSDCard(newBitmap, FileUtil.PATH_PICTURE, FileUtil.PICTURE_TMP_IMAGE_NAME);
                            // Only the original bitmap is recycled here; newBitmap is not.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }

                            Intent cropImageIntent = new Intent(instance, CropImageActivity.class);
                            cropImageIntent.putExtra(FLAG_PICTURE_INTENT, FLAG_ABLUM_NAME);
                            startActivityForResult(cropImageIntent, FLAG_RESULT);
                        }
                    }
                    break;
                case FLAG_PHOTO:
                    // The camera has already written the temp file through EXTRA_OUTPUT, so it
                    // goes straight to cropping.
                    if (imageUri != null) {
                        Intent cropImageIntent = new Intent(instance, CropImageActivity.class);
                        cropImageIntent.putExtra(FLAG_PICTURE_INTENT, FLAG_PHOTO_NAME);
                        startActivityForResult(cropImageIntent, FLAG_RESULT);
                    }
                    break;
                case FLAG_RESULT:
                    if (imageUri != null) {
                        // The crop has finished, so the temp file path is uploaded as the role's
                        // icon and this fragment is registered again for the reply.
                        mLoadDialog.show();
                        mApi.updateIcon(roleInfo.getId(), FileUtil.PATH_PICTURE + FileUtil.PICTURE_TMP_IMAGE_NAME);
                        mApi.setApiImplListener(this);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns null instead of throwing when the content resolver cannot read or decode the uri.
     */
    public static Bitmap getBitmapFromUri(Uri uri, ContentResolver cr) {

        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }

}
