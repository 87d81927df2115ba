package com.solbevio.btcontrol.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.solbevio.btcontrol.databinding.ActivityCropImageBinding;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LogUtil;

/**
 * Crops the avatar picture. Callers (AboutMeFragment, FamilyMemberActivity) first write the picked
 * or photographed picture to FileUtil.PATH_PICTURE + FileUtil.PICTURE_TMP_IMAGE_NAME, start this
 * screen for a result, and on RESULT_OK upload the file at that same path. So "sure" writes the
 * framed part back over the temporary file; "cancel" returns RESULT_CANCELED and leaves it alone.
 * The "picture" extra only says where the file came from (album or camera); both are read alike.
 */
public class CropImageActivity extends SimpleActivity {

    private static final String TAG = "CropImageActivity";

    private ActivityCropImageBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCropImageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.PATH_PICTURE + FileUtil.PICTURE_TMP_IMAGE_NAME);
        if (bitmap == null) {
            LogUtil.e(TAG, "no picture to crop");
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        mBinding.cropimage.setImageBitmap(bitmap);

        mBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        mBinding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap cropped = mBinding.cropimage.getCroppedImage();
                boolean saved = cropped != null
                        && ImageUtil.savePhotoToSDCard(cropped, FileUtil.PATH_PICTURE, FileUtil.PICTURE_TMP_IMAGE_NAME);
                setResult(saved ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                finish();
            }
        });
    }
}
