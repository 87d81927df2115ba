/*
 * Runs a camera screen that hands one food photo path back to the activity that launched it. The
 * static entry checks camera permission, asks for it through a description dialog and PermissionX
 * if needed, then starts this activity for a result. onCreate inflates the view binding, wires the
 * buttons and binds a CameraX preview and still-capture use case to this activity's lifecycle. A
 * photo comes either from the shutter, saved to MediaStore and then passed with a new
 * cache-directory path to ImageLoad.prepareDemo, or from the album through ImagePickerHelper. Both
 * paths put a file path under "PATH_KEY", set RESULT_OK and finish.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Size;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.ActivityCaptureIdentifyBinding;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btcontrol.qrcode.CodeHelp;
import com.solbevio.btcontrol.utils.ImagePickerHelper;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.view.dialog.PermissionDescriptionDialog;
import com.solbevio.view.utils.OnPermissionBackToSettingUtils;
import com.example.lib_skin.SkinManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.permissionx.guolindev.PermissionX;

import java.io.File;

public class FoodCameraActivityV2 extends SimpleActivity {

    private static final String TAG = "FoodCameraActivityV2";


    /**
     * Request code passed to startActivityForResult; the launching activity must check for this
     * value in its own onActivityResult to read "PATH_KEY".
     */
    public static final int REQUEST_TAKE_PHOTO = 220;

    private ActivityCaptureIdentifyBinding binding;
    private Context context;

    private int mThemeColor;

    private ImagePickerHelper mImagePickerHelper;

    /**
     * Stays null until the camera provider future completes, so takePhoto ignores shutter taps
     * made before that.
     */
    private ImageCapture mImageCapture;

    private Preview mPreview;

    /**
     * Toggled by tipsBt and forced to false by exampleOkTv; updateTipsView reads it to pick the
     * show or hide animation.
     */
    private boolean isShowTips = false;

    /**
     * Set by whichever path produced the photo, then sent back as the "PATH_KEY" extra.
     */
    private String imagePath;

    /**
     * When the camera permission is already held it starts the screen at once. Otherwise it only
     * shows the description dialog, and the activity is started later from the permission
     * callback.
     */
    public static void toActivity(FragmentActivity activity) {

        if (activity == null) {
            return;
        }
        if (!PermissionUtils.hasSelfPermissions(activity, CodeHelp.permistionCamera)) {

            PermissionDescriptionDialog.showPermissionDescDialog(activity, activity.getString(R.string.open_permission), activity.getString(R.string.camera_permission_desc), new PermissionDescriptionDialog.PermissionOpenCallback() {
                @Override
                public void onSure() {
                    // PermissionX shows the reason dialog for a denial that can still be asked
                    // again, and sends a permanent denial to the settings helper.
                    PermissionX.init(activity)
                            .permissions(CodeHelp.permistionCamera)
                            .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, activity.getString(R.string.camera_permission_desc), activity.getString(R.string.sure), activity.getString(R.string.cancel)))
                            .onForwardToSettings(((scope, deniedList) -> OnPermissionBackToSettingUtils.onPermissionBackToSettings(activity, deniedList, activity.getString(R.string.camera_permission_desc))))

                            .request((allGranted, grantedList, deniedList) -> {
                                LogUtil.i(TAG, "权限申请结果 grantedList : " + grantedList + " deniedList : " + deniedList);
                                // The screen opens only when every requested permission is
                                // granted; a partial grant just logs the lists.
                                if (allGranted) {
                                    doStartFoodCameraActivity(activity);
                                }
                            });
                }

                // Cancelling the description dialog starts nothing and requests no permission.
                @Override
                public void onCancel() {

                }
            });

            // Returns here so the activity is not started before permission is granted; the
            // request callback starts it instead.
            return;
        }
        doStartFoodCameraActivity(activity);

    }

    /**
     * Uses startActivityForResult on the given activity, so that activity is the one that receives
     * the photo path.
     */
    private static void doStartFoodCameraActivity(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FoodCameraActivityV2.class);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Closes the screen when the camera permission is missing, for example when it is started
        // without going through toActivity.
        if (!PermissionUtils.hasSelfPermissions(this, CodeHelp.permistionCamera)) {
            finish();
            return;
        }

        // Inflated without a parent; setContentView then attaches the root.
        binding = ActivityCaptureIdentifyBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(binding.getRoot());

        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        this.context = this;

        // The album path ends here: the helper delivers the chosen image path, which is shown and
        // then returned the same way as a camera shot.
        mImagePickerHelper = new ImagePickerHelper(this, new ImagePickerHelper.Callback() {
            @Override
            public void onImageGot(String p) {
                imagePath = p;
                // Switches to the Captured layout so the image view loads the picked file before
                // the activity finishes.
                updateCaptureState(FoodCameraViewModel.CaptureState.Captured);

                Intent intent = new Intent();
                intent.putExtra("PATH_KEY", imagePath);
                FoodCameraActivityV2.this.setResult(RESULT_OK, intent);
                FoodCameraActivityV2.this.finish();

            }
        });


        //初始化界面
        initView();
        //初始化摄像头
        setupCamera();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {

        binding.foodTab.setVisibility(View.INVISIBLE);
        binding.barcodeTab.setVisibility(View.INVISIBLE);
        binding.tagTab.setVisibility(View.INVISIBLE);

        // Reads the skin's "main_color_blue" and passes it through the nutriscale theme helper.
        mThemeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));


        binding.backImg.setOnClickListener(v -> {
            finish();
        });

        binding.leftBt.setOnClickListener(v -> toPickImg());
        binding.captureBt.setOnClickListener(v -> takePhoto());
        binding.tipsBt.setOnClickListener(v -> {
            isShowTips = !isShowTips;
            updateTipsView();
        });

        // Always hides the tips, whatever the current toggle state.
        binding.exampleOkTv.setOnClickListener(v -> {
            isShowTips = false;
            updateTipsView();
        });

        // The frame is sized before the first state update so the Capturing layout appears at its
        // final size.
        initPreviewRectSize();
        updateCaptureState(FoodCameraViewModel.CaptureState.Capturing);
        updateTitleView();
    }

    /**
     * Makes the preview frame square at full screen width; a 1080 px wide screen gives a 1080 x
     * 1080 frame.
     */
    private void initPreviewRectSize() {
        int screenWidth = ScreenUtils.getScreenWidth(this);

        ViewGroup.LayoutParams layoutParams = binding.previewRectImg.getLayoutParams();
        // If the view has no layout params yet, the frame keeps its XML size.
        if (layoutParams != null) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth;
            binding.previewRectImg.setLayoutParams(layoutParams);
        }
    }

    private void setupCamera() {

        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so view access and lifecycle binding happen on
        // the main thread.
        cameraProviderFuture.addListener(() -> {
            try {

                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                // Stays 0 when previewView is not yet attached and getDisplay returns null.
                int rotation = 0;

                Display display = binding.previewView.getDisplay();
                if (display != null) {
                    rotation = display.getRotation();
                }

                // 创建预览用例，显示摄像头给用户看
                mPreview = new Preview.Builder()
                        .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                        .setTargetRotation(rotation)
                        .build();
                // 将预览与预览View关联
                mPreview.setSurfaceProvider(binding.previewView.getSurfaceProvider());


                // 创建拍照用例，用作拍照
                mImageCapture = new ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY) // 优先降低拍照延迟
                        .setTargetRotation(rotation)
                        .setTargetResolution(new Size(500, 500))
                        .build();

                // Clears use cases bound earlier so bindToLifecycle starts from an empty set.
                cameraProvider.unbindAll();

                //默认绑定后置摄像头
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                // Binding to this activity lets CameraX open and close the camera as the activity
                // starts and stops.
                cameraProvider.bindToLifecycle(this, cameraSelector, mPreview, mImageCapture);

            } catch (Exception e) {
                // Any failure, from the provider future or from binding, is only logged; the
                // preview stays empty.
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }, ContextCompat.getMainExecutor(context));
    }

    private void takePhoto() {

        if(mImageCapture == null){
            return;
        }

        // The current time in milliseconds makes each MediaStore display name distinct between
        // shots.
        String name = "food_img_cap_" + System.currentTimeMillis();
        // 4.1 contentValues 对象封装一系列需要的输出媒体文件信息
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // RELATIVE_PATH only exists from API 29, so older devices save under the default
        // MediaStore location.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {     // 如果 SDK 版本大于 28， 再保存图片时，添加参数 RELATIVE_PATH
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image");
        }

        // 4.2 创建输出文件选项对象，其中包含文件以及其位置的信息
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues).build();

        // 4.3 调用takePicture在图片拍摄后，发送给app。
        mImageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {

            @Override
            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                // The saved content URI is logged and then used as the source for the cache copy
                // path below.
                Uri outputUri = outputFileResults.getSavedUri();
                LogUtil.i(TAG, "takePicture outputFileResults : " + outputUri);

                Context context = getApplication();
                // Names the cache file by the current millisecond, for example 1700000000000.jpg
                // in the external cache directory.
                String saveLocalPath = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg").getPath();
                ImageLoad.prepareDemo(context, outputUri, saveLocalPath);
                // The returned path is the cache file, not the MediaStore URI.
                imagePath = saveLocalPath;

                Intent resultIntent = new Intent();
                resultIntent.putExtra("PATH_KEY", imagePath);
                FoodCameraActivityV2.this.setResult(RESULT_OK, resultIntent);
                FoodCameraActivityV2.this.finish();

            }

            @Override
            public void onError(ImageCaptureException exception) {
                // The error is logged and told to the user; the screen stays in the capture state
                // so the user can tap the shutter again.
                LogUtil.i(TAG, "takePicture onError : " + exception);
                showToast(getString(R.string.recognition_failed_p_try_again));
            }
        });
    }

    private void toPickImg() {
        mImagePickerHelper.pickImageFromAlbum(16, 16);
    }

    /**
     * All three buttons are disabled first and only the Capturing branch enables them again, so in
     * Captured they stay disabled. A null state changes nothing.
     */
    private void updateCaptureState(FoodCameraViewModel.CaptureState captureState) {
        if (captureState == null) {
            return;
        }

        binding.leftBt.setEnabled(false);
        binding.captureBt.setEnabled(false);
        binding.tipsBt.setEnabled(false);

        switch (captureState) {
            case Capturing -> {

                binding.leftBt.setEnabled(true);
                binding.captureBt.setEnabled(true);
                binding.tipsBt.setEnabled(true);

                binding.leftBt.setAlpha(1F);
                binding.captureBt.setAlpha(1F);

                binding.operateBtnLl.setVisibility(View.VISIBLE);
                binding.foodLl.setVisibility(View.VISIBLE);
                binding.imgCapedView.setVisibility(View.GONE);
                binding.loadingLl.setVisibility(View.GONE);
            }
            case Captured -> {

                binding.operateBtnLl.setVisibility(View.GONE);
                binding.foodLl.setVisibility(View.GONE);
                binding.exampleLl.setVisibility(View.GONE);
                binding.loadingLl.setVisibility(View.GONE);

                binding.imgCapedView.setVisibility(View.VISIBLE);
                // The sticker drawable is passed as the placeholder while the image at imagePath
                // loads.
                ImageLoad.setFullUrlImager(this, binding.imgGot, imagePath, R.drawable.sticker_defualt_d);
            }
        }
    }

    private void updateTipsView() {
        // Showing tips disables picking and capture, dims both buttons to 25 percent, and grows
        // the example panel from zero to full size over 1000 ms. It hides the food and captured
        // views only when the animation ends.
        if (isShowTips) {
            binding.leftBt.setEnabled(false);
            binding.captureBt.setEnabled(false);

            binding.leftBt.setAlpha(0.25F);
            binding.captureBt.setAlpha(0.25F);

            binding.exampleIv.setImageResource(R.mipmap.food_example_img);
            binding.exampleDescTv.setText(getString(R.string.please_upload_pic_like_the_left_sample));

            binding.exampleLl.setVisibility(View.VISIBLE);
            binding.exampleLl.setScaleX(0F);
            binding.exampleLl.setScaleY(0F);
            binding.exampleLl.animate().scaleX(1F).scaleY(1F).setDuration(1000).withEndAction(new Runnable() {
                @Override
                public void run() {
                    binding.foodLl.setVisibility(View.GONE);
                    binding.imgCapedView.setVisibility(View.GONE);
                }

            }).start();
        } else {
            // Hiding tips enables the buttons at once, but the example panel shrinks over 1000 ms
            // and the food layout only returns when that animation ends.
            binding.leftBt.setEnabled(true);
            binding.captureBt.setEnabled(true);

            binding.leftBt.setAlpha(1);
            binding.captureBt.setAlpha(1);

            // Resets scale to full before shrinking, so the hide animation always starts from full
            // size even if the show animation was still running.
            binding.exampleLl.setScaleX(1F);
            binding.exampleLl.setScaleY(1F);

            binding.exampleLl.animate().scaleX(0F).scaleY(0F).setDuration(1000).withEndAction(new Runnable() {
                @Override
                public void run() {
                    binding.exampleLl.setVisibility(View.GONE);
                    binding.foodLl.setVisibility(View.VISIBLE);
                }
            }).start();
        }
    }

    private void updateTitleView() {
        binding.typeValueTv.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 0 and 2 go to the image picker helper, which reports the image
        // through onImageGot; other results are ignored.
        switch (requestCode) {
            // 相册选图及裁剪的回调
            case 0:
            case 2:
                mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
                break;
        }
    }

}
