/*
 * Runs a full-screen camera screen with three modes: food photo, barcode scan and nutrition-label
 * photo. The view model holds the current tab, the capture state, the remaining free uses and the
 * captured image. This activity observes those values and redraws its views from them. Barcodes
 * come from a continuous image-analysis stream, while the two photo modes take a single picture or
 * pick one from the album and send it for identification. When a state reaches Done, or a label
 * read fails, control moves to a follow-up screen and this activity finishes. Callers enter
 * through toActivity, which makes sure camera permission is granted first.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.animation.ValueAnimator;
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
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.ActivityCaptureIdentifyBinding;
import com.solbevio.btcontrol.nutriscale.activity.FoodCameraViewModel.CaptureState;
import com.solbevio.btcontrol.nutriscale.dialog.FoodBarcodeFailDialog;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.btcontrol.qrcode.CodeHelp;
import com.solbevio.btcontrol.utils.ImagePickerHelper;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.view.dialog.PermissionDescriptionDialog;
import com.solbevio.view.dialog.VipOpenHintDialog;
import com.solbevio.view.utils.OnPermissionBackToSettingUtils;
import com.example.lib_skin.SkinManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.king.camera.scan.config.CameraConfig;
import com.king.camera.scan.config.CameraConfigFactory;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FoodCameraActivity extends SimpleActivity {
    private static final String TAG = "FoodCameraActivity";

    /**
     * Intent extra naming the tab to open. It is read as an ordinal of IdentifyType, so the
     * START_* values must follow that enum's declaration order.
     */
    public static final String KEY_START_TAB = "KEY_START_TAB";
    /**
     * Intent extra that, when true, hides the tab buttons and makes toCreateFood post its result
     * on the bus instead of opening the add-food screen.
     */
    public static final String KEY_DISABLE_TAB = "KEY_DISABLE_TAB";
    public static final int START_FOOD_TAB = 0;
    public static final int START_BARCODE_TAB = 1;
    public static final int START_TAG_TAB = 2;

    private ActivityCaptureIdentifyBinding binding;
    private Context context;
    private FoodCameraViewModel viewModel;
    /**
     * Built once in setupCamera. It adjusts the image-analysis builder before the use case is
     * created.
     */
    private CameraConfig mCameraConfig;
    /**
     * Single worker thread for the barcode analyzer, so frames are handled one at a time off the
     * main thread. It is shut down in onDestroy.
     */
    private ExecutorService mExecutorService;
    private Preview mPreview;
    private ImageCapture mImageCapture;
    private ImageAnalysis mImageAnalysis;
    /**
     * Scan-line animator over the captured photo, running while a photo is uploading.
     */
    private ValueAnimator mAnim;
    /**
     * Scan-line animator over the barcode frame, running while the barcode tab is active.
     */
    private ValueAnimator mAnim2;
    /**
     * Ten-second fake progress bar shown while identification is in flight.
     */
    private ValueAnimator progressAnim;
    /**
     * Resolved in initView and used only to tint the barcode failure dialog.
     */
    private int mThemeColor;
    private ImagePickerHelper mImagePickerHelper;

    /**
     * Public entry point. A null activity is ignored. With camera permission the screen opens at
     * once; otherwise an explanation dialog comes first, and the screen opens only if the user
     * agrees and every requested permission is granted.
     */
    public static void toActivity(FragmentActivity activity, int tabIndex, boolean disableTabSet) {
        if (activity == null) {
            return;
        }

        // Without permission the method returns after showing the dialog, so the activity is
        // started from the permission callback or not at all.
        if (!PermissionUtils.hasSelfPermissions(activity, CodeHelp.permistionCamera)) {
            PermissionDescriptionDialog.showPermissionDescDialog(activity, activity.getString(R.string.open_permission)
                    , activity.getString(R.string.camera_permission_desc), new PermissionDescriptionDialog.PermissionOpenCallback() {
                        @Override
                        public void onSure() {
                            // The library request runs only after the user confirms the
                            // description dialog. Cancelling that dialog does nothing, so the
                            // camera screen never opens.
                            PermissionX.init(activity).permissions(CodeHelp.permistionCamera)
                                    .onExplainRequestReason(new ExplainReasonCallback() {
                                        @Override
                                        public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                                            scope.showRequestReasonDialog(deniedList
                                                    , activity.getString(R.string.camera_permission_desc)
                                                    , activity.getString(R.string.sure)
                                                    , activity.getString(R.string.cancel));
                                        }
                                    })
                                    .onForwardToSettings(new ForwardToSettingsCallback() {
                                        @Override
                                        public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                                            // Permanently denied permissions send the user toward
                                            // system settings. The request callback then reports
                                            // allGranted false, so no screen is started.
                                            OnPermissionBackToSettingUtils.onPermissionBackToSettings(activity, deniedList
                                                    , activity.getString(R.string.camera_permission_desc));
                                        }
                                    })
                                    .request(new RequestCallback() {
                                        @Override
                                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                            LogUtil.i(TAG, "权限申请结果 grantedList : " + grantedList + " deniedList : " + deniedList);
                                            if (allGranted) {
                                                doStartFoodCameraActivity(activity, tabIndex, disableTabSet);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            return;
        }
        doStartFoodCameraActivity(activity, tabIndex, disableTabSet);
    }

    /**
     * Packs the tab index and the tab-lock flag into the intent extras that onCreate reads back.
     */
    private static void doStartFoodCameraActivity(FragmentActivity activity, int tabIndex, boolean disableTabSet) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, FoodCameraActivity.class);
        intent.putExtra(KEY_START_TAB, tabIndex);
        intent.putExtra(KEY_DISABLE_TAB, disableTabSet);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PermissionUtils.hasSelfPermissions(this, CodeHelp.permistionCamera)) {
            finish();
            return;
        }

        binding = ActivityCaptureIdentifyBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(binding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        context = this;
        mExecutorService = Executors.newSingleThreadExecutor();
        viewModel = new ViewModelProvider(this).get(FoodCameraViewModel.class);
        // Clamps the start tab to the last enum index so a too-large extra cannot overflow
        // values(). For example, with three IdentifyType values an extra of 7 becomes 2.
        int startTabIndex = Math.min(getIntent().getIntExtra(KEY_START_TAB, 0), FoodCameraViewModel.IdentifyType.values().length - 1);
        boolean disableSetTab = getIntent().getBooleanExtra(KEY_DISABLE_TAB, false);
        // The intent flag means "disable", while the view model stores "enable", hence the
        // negation.
        viewModel.setEnableSetTab(!disableSetTab);
        viewModel.setTab(FoodCameraViewModel.IdentifyType.values()[startTabIndex]);
        // Every capture-state change goes through updateCaptureState, which is the single place
        // that shows and hides panels for each state.
        viewModel.observeCaptureState(this, captureState -> updateCaptureState(captureState));
        viewModel.observeCurrentTab(this, currTab -> updateTabView(currTab));
        // A scan result only triggers the fetch of the full food record when online. Offline, a
        // toast is shown and the state is left unchanged.
        viewModel.observeScanResult(this, sharedFoodEntity -> {
            if (!viewModel.isNetworkConnected()) {
                showToast(getString(R.string.andkey_network_error_hint));
                return;
            }
            viewModel.toGetScanResult();
        });
        // Remaining-use counts feed the "tries left" label, so both counters refresh the title.
        viewModel.observeFoodUsages(this, foodUsage -> {
            updateTitleView();
        });
        viewModel.observTagUsages(this, tagUsage -> {
            updateTitleView();
        });
        // Album images follow the same path as camera photos. The image is stored first, then the
        // network is checked. Only when online does the state move to Captured and identification
        // start.
        mImagePickerHelper = new ImagePickerHelper(this, new ImagePickerHelper.Callback() {
            @Override
            public void onImageGot(String imageUrl) {
                viewModel.setImgCaptured(imageUrl);
                if (!viewModel.isNetworkConnected()) {
                    showToast(getString(R.string.andkey_network_error_hint));
                    return;
                }
                viewModel.setCaptureState(CaptureState.Captured);
                viewModel.toIdentify();
            }
        });
        // initView must run before setupCamera because the camera listener reads
        // binding.previewView for its display rotation.
        initView();
        setupCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Reloads the free-use counts each time the screen returns to the foreground, so the
            // title and quota checks use current numbers.
            viewModel.reloadRemainUsages();
        }
    }

    private void initView() {
        // INVISIBLE rather than GONE keeps the tab row's space, so the layout does not shift when
        // tabs are locked.
        binding.foodTab.setVisibility(viewModel.isEnableSetTab() ? View.VISIBLE : View.INVISIBLE);
        binding.barcodeTab.setVisibility(viewModel.isEnableSetTab() ? View.VISIBLE : View.INVISIBLE);
        binding.tagTab.setVisibility(viewModel.isEnableSetTab() ? View.VISIBLE : View.INVISIBLE);
        mThemeColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        binding.backImg.setOnClickListener(v -> {
            finish();
        });
        // Tab clicks are ignored unless the state is Capturing, so a mode switch cannot interrupt
        // an upload or scan in progress. Only the barcode tab runs the barcode scan-line
        // animation.
        binding.foodTab.setOnClickListener(v -> {
            if (viewModel.getCaptureState() != CaptureState.Capturing) {
                return;
            }
            viewModel.hideShowTips();
            viewModel.setTab(FoodCameraViewModel.IdentifyType.FOOD);
            stopLoadAni2();
        });

        binding.barcodeTab.setOnClickListener(v -> {
            if (viewModel.getCaptureState() != CaptureState.Capturing) {
                return;
            }
            viewModel.hideShowTips();
            viewModel.setTab(FoodCameraViewModel.IdentifyType.BARCODE);
            startLoadAni2();
        });

        binding.tagTab.setOnClickListener(v -> {
            if (viewModel.getCaptureState() != CaptureState.Capturing) {
                return;
            }
            viewModel.hideShowTips();
            viewModel.setTab(FoodCameraViewModel.IdentifyType.NUTRITIONTAG);
            stopLoadAni2();
        });

        binding.leftBt.setOnClickListener(v -> {
            toPickImg();
        });

        binding.captureBt.setOnClickListener(v -> {
            takePhoto();
        });

        // The tips button and the OK button inside the example panel both act on the view model's
        // show-tips flag, then redraw from it.
        binding.tipsBt.setOnClickListener(v -> {
            viewModel.toggleShowTips();
            updateTipsView();
        });

        binding.exampleOkTv.setOnClickListener(v -> {
            viewModel.hideShowTips();
            updateTipsView();
        });

        // Renders the current state and title once directly instead of waiting for the observers.
        initPreviewRectSize();
        updateCaptureState(viewModel.getCaptureState());
        updateTitleView();
    }

    /**
     * Makes the preview frame a square as wide as the screen. For example, on a 1080-pixel-wide
     * screen it becomes 1080 by 1080.
     */
    private void initPreviewRectSize() {
        int previewWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = binding.previewRectImg.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = previewWidth;
            layoutParams.height = previewWidth;
            binding.previewRectImg.setLayoutParams(layoutParams);
        }
    }

    /**
     * Binds three CameraX use cases to this activity's lifecycle: preview, still capture and
     * barcode analysis. The provider future completes asynchronously. Its listener runs on the
     * main thread, where get() returns the already finished provider.
     */
    private void setupCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        mCameraConfig = CameraConfigFactory.createDefaultCameraConfig(context, -1);
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = ProcessCameraProvider.getInstance(this).get();
                Display display = binding.previewView.getDisplay();
                // The display can be null if the preview view is not yet attached, so rotation
                // falls back to ROTATION_0.
                int rotation = display != null ? display.getRotation() : Surface.ROTATION_0;
                mPreview = new Preview.Builder()
                        .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                        .setTargetRotation(rotation)
                        .build();
                mPreview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

                mImageCapture = new ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setTargetRotation(rotation)
                        .setTargetResolution(new Size(500, 500))
                        .build();

                mImageAnalysis = mCameraConfig.options(new ImageAnalysis.Builder()
                        .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST));
                // The analyzer does not check the current tab, so every frame is passed to the
                // view model. Closing each image is required; without it CameraX stops delivering
                // new frames.
                mImageAnalysis.setAnalyzer(mExecutorService, image -> {
                    viewModel.startAnalyzeBarcode(image);
                    image.close();
                });
                // Clearing existing bindings first avoids binding the same use cases twice if
                // setup runs again.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, mPreview, mImageCapture, mImageAnalysis);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }, ContextCompat.getMainExecutor(context));
    }

    /**
     * Takes a still photo for the food or label tab; the barcode tab has no shutter. A tab with no
     * uses left is blocked. For example, on FOOD with 0 uses left, a valid VIP gets the
     * daily-limit toast and a non-VIP gets the upgrade dialog. With 1 or more uses left, capture
     * proceeds.
     */
    private void takePhoto() {
        if (viewModel.getTab() == FoodCameraViewModel.IdentifyType.BARCODE) {
            return;
        }

        if ((viewModel.getTab() == FoodCameraViewModel.IdentifyType.FOOD && viewModel.getRemainFoodUsages() < 1 && viewModel.isVipValid())
                || (viewModel.getTab() == FoodCameraViewModel.IdentifyType.NUTRITIONTAG && viewModel.getRemainNutritionUsages() < 1 && viewModel.isVipValid())) {
            showToast(getString(R.string.reach_max_limited_count_today_tips));
            return;
        }

        if ((viewModel.getTab() == FoodCameraViewModel.IdentifyType.FOOD && viewModel.getRemainFoodUsages() < 1 && !viewModel.isVipValid())
                || (viewModel.getTab() == FoodCameraViewModel.IdentifyType.NUTRITIONTAG && viewModel.getRemainNutritionUsages() < 1 && !viewModel.isVipValid())) {
            // The dialog's Runnable is empty, so dismissing or acting on it has no effect on this
            // screen.
            VipOpenHintDialog vipOpenHintDialog = new VipOpenHintDialog(this, DataEngine.getInstance(context).getMainRole(), getString(com.solbevio.waterdrink.R.string.tobe_vip_get_all_features)
                    , viewModel.getTab() == FoodCameraViewModel.IdentifyType.FOOD ? 20 : 21, 0, new Runnable() {
                @Override
                public void run() {
                }
            });
            vipOpenHintDialog.show();
            return;
        }

        // Capture is skipped silently if the camera has not finished binding yet.
        if (mImageCapture != null) {
            // The millisecond timestamp keeps each saved photo's display name unique.
            String name = "food_img_cap_" + System.currentTimeMillis();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH exists only from API 29 (Q), hence the check for versions above P. On
            // older devices the image goes to the default pictures location.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image");
            }

            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues).build();
            // The callback runs on the main executor, so it can touch the view model and show
            // toasts directly.
            mImageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                    Uri uri = outputFileResults.getSavedUri();
                    LogUtil.i(TAG, "takePicture outputFileResults : " + uri);
                    // The image URI is stored even when offline. In that case the state stays
                    // Capturing, and the user sees the toast and can shoot again.
                    viewModel.setImgCaptured(uri);
                    if (!viewModel.isNetworkConnected()) {
                        showToast(getString(R.string.andkey_network_error_hint));
                        return;
                    }
                    // The state becomes Captured before identification starts, so the captured
                    // image is already on screen when later upload states arrive.
                    viewModel.setCaptureState(CaptureState.Captured);
                    viewModel.toIdentify();
                }

                @Override
                public void onError(@NonNull ImageCaptureException exception) {
                    LogUtil.i(TAG, "takePicture onError : " + exception);
                    showToast(getString(R.string.recognition_failed_p_try_again));
                }
            });
        }
    }

    /**
     * Album alternative to takePhoto, with the same tab and quota checks. Without them a user out
     * of uses could get around the limit by picking a saved image.
     */
    private void toPickImg() {
        if (viewModel.getTab() == FoodCameraViewModel.IdentifyType.BARCODE) {
            return;
        }

        if ((viewModel.getTab() == FoodCameraViewModel.IdentifyType.FOOD && viewModel.getRemainFoodUsages() < 1 && viewModel.isVipValid())
                || (viewModel.getTab() == FoodCameraViewModel.IdentifyType.NUTRITIONTAG && viewModel.getRemainNutritionUsages() < 1 && viewModel.isVipValid())) {
            showToast(getString(R.string.reach_max_limited_count_today_tips));
            return;
        }

        if ((viewModel.getTab() == FoodCameraViewModel.IdentifyType.FOOD && viewModel.getRemainFoodUsages() < 1 && !viewModel.isVipValid())
                || (viewModel.getTab() == FoodCameraViewModel.IdentifyType.NUTRITIONTAG && viewModel.getRemainNutritionUsages() < 1 && !viewModel.isVipValid())) {
            VipOpenHintDialog vipOpenHintDialog = new VipOpenHintDialog(this, DataEngine.getInstance(context).getMainRole(), getString(com.solbevio.waterdrink.R.string.tobe_vip_get_all_features)
                    , viewModel.getTab() == FoodCameraViewModel.IdentifyType.FOOD ? 20 : 21, 0, new Runnable() {
                @Override
                public void run() {
                }
            });
            vipOpenHintDialog.show();
            return;
        }

        // The picked image comes back through onActivityResult, which passes it to the helper.
        mImagePickerHelper.pickImageFromAlbum(16, 16);
    }

    /**
     * Maps a capture state to visible panels. All three buttons are disabled first, and only the
     * non-barcode Capturing case re-enables them, so every other state leaves them inert. Barcode
     * mode keeps its own frame visible and reacts only to Identifying, IdentifyFailed and Done.
     */
    private void updateCaptureState(CaptureState captureState) {
        if (captureState == null) {
            return;
        }
        binding.leftBt.setEnabled(false);
        binding.captureBt.setEnabled(false);
        binding.tipsBt.setEnabled(false);
        if (viewModel.getTab() == FoodCameraViewModel.IdentifyType.BARCODE) {
            binding.foodLl.setVisibility(View.GONE);
            binding.imgCapedView.setVisibility(View.GONE);
            binding.operateBtnLl.setVisibility(View.GONE);
            binding.loadingLl.setVisibility(View.GONE);
            binding.barcodeLl.setVisibility(View.VISIBLE);
            if (captureState == CaptureState.Identifying) {
                binding.loadingTv.setText(getString(R.string.recognition_food_rqcode));
                binding.loadingLl.setVisibility(View.VISIBLE);
                startMonitorProgress();
            } else if (captureState == CaptureState.IdentifyFailed) {
                // The failure dialog is posted to the UI thread queue, so it is shown after the
                // current state callback finishes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopLoadAni2();
                        binding.loadingLl.setVisibility(View.GONE);
                        showScanFailDialog();
                    }
                });
            } else if (captureState == CaptureState.Done) {
                //识别完成
                toEndScanProgress();
            }
        } else {
            switch (captureState) {
                case Capturing:
                    binding.leftBt.setEnabled(true);
                    binding.captureBt.setEnabled(true);
                    binding.tipsBt.setEnabled(true);
                    binding.leftBt.setAlpha(1.0f);
                    binding.captureBt.setAlpha(1.0f);

                    binding.operateBtnLl.setVisibility(View.VISIBLE);
                    binding.foodLl.setVisibility(View.VISIBLE);
                    binding.imgCapedView.setVisibility(View.GONE);
                    binding.loadingLl.setVisibility(View.GONE);
                    break;
                // Captured shows the chosen image full-size in place of the live preview, without
                // the loading panel.
                case Captured:
                    binding.operateBtnLl.setVisibility(View.GONE);
                    binding.foodLl.setVisibility(View.GONE);
                    binding.exampleLl.setVisibility(View.GONE);
                    binding.loadingLl.setVisibility(View.GONE);
                    binding.imgCapedView.setVisibility(View.VISIBLE);
                    ImageLoad.setFullUrlImager(this, binding.imgGot, viewModel.getImgUrl(), R.drawable.sticker_defualt_d);
                    break;
                // Uploading keeps the image visible, shows a mode-specific loading message and
                // starts both the scan line and the fake progress bar.
                case Uploading:
                    binding.operateBtnLl.setVisibility(View.GONE);
                    binding.foodLl.setVisibility(View.GONE);
                    binding.exampleLl.setVisibility(View.GONE);
                    binding.imgCapedView.setVisibility(View.VISIBLE);

                    binding.loadingTv.setText(getString(viewModel.getTab() == FoodCameraViewModel.IdentifyType.FOOD ? R.string.identifying_food : R.string.recognition_food_nur_form));
                    binding.loadingLl.setVisibility(View.VISIBLE);
                    ImageLoad.setFullUrlImager(this, binding.imgGot, viewModel.getImgUrl(), R.drawable.sticker_defualt_d);
                    startLoadAni();
                    startMonitorProgress();
                    break;
                // A failed food photo returns to live capture with a toast. A failed label read
                // still goes to toEndIdentifyProgress, so the user lands on food creation anyway.
                case IdentifyFailed:
                case UploadFailed:
                    if (viewModel.getTab() == FoodCameraViewModel.IdentifyType.FOOD) {
                        showToast(context.getString(R.string.recognition_failed_p_try_again));
                        viewModel.setCaptureState(CaptureState.Capturing);
                    } else {
                        toEndIdentifyProgress();
                    }
                    break;
                case Done:
                    toEndIdentifyProgress();
                    break;
            }
        }
    }


    /**
     * The title is refreshed for every tab change. Tab styling and panels change only while
     * Capturing, because other states own the layout until they return to Capturing.
     */
    private void updateTabView(FoodCameraViewModel.IdentifyType identifyType) {
        updateTitleView();
        if (viewModel.getCaptureState() != CaptureState.Capturing) {
            return;
        }
        // The selected tab gets full opacity, the selected background and a different text color.
        // The other two drop to 45% opacity with an outline background.
        if (identifyType.equals(FoodCameraViewModel.IdentifyType.FOOD)) {
            binding.foodTab.setAlpha(1.0f);
            binding.barcodeTab.setAlpha(0.45f);
            binding.tagTab.setAlpha(0.45f);

            binding.foodTab.setBackgroundResource(R.drawable.tab_sel_bk);
            binding.barcodeTab.setBackgroundResource(R.drawable.white_stroke_8);
            binding.tagTab.setBackgroundResource(R.drawable.white_stroke_8);
            binding.foodTab.setTextColor(0xFF1D1D1F);
            binding.barcodeTab.setTextColor(0xFFFFFFFF);
            binding.tagTab.setTextColor(0xFFFFFFFF);

            binding.foodTipsTv.setVisibility(View.VISIBLE);
            binding.foodLl.setVisibility(View.VISIBLE);
            binding.barcodeLl.setVisibility(View.GONE);
            binding.exampleLl.setVisibility(View.GONE);
            binding.operateBtnLl.setVisibility(View.VISIBLE);
            binding.leftBt.setAlpha(1.0f);
            binding.captureBt.setAlpha(1.0f);
            binding.leftBt.setEnabled(true);
            binding.captureBt.setEnabled(true);
        } else if (identifyType.equals(FoodCameraViewModel.IdentifyType.BARCODE)) {
            binding.foodTab.setAlpha(0.45f);
            binding.barcodeTab.setAlpha(1.0f);
            binding.tagTab.setAlpha(0.45f);

            binding.foodTab.setBackgroundResource(R.drawable.white_stroke_8);
            binding.barcodeTab.setBackgroundResource(R.drawable.tab_sel_bk);
            binding.tagTab.setBackgroundResource(R.drawable.white_stroke_8);
            binding.foodTab.setTextColor(0xFFFFFFFF);
            binding.barcodeTab.setTextColor(0xFF1D1D1F);
            binding.tagTab.setTextColor(0xFFFFFFFF);

            // Barcode mode hides the shutter row entirely, because barcode results come from the
            // analyzer stream, not from a button.
            binding.foodTipsTv.setVisibility(View.GONE);
            binding.foodLl.setVisibility(View.GONE);
            binding.exampleLl.setVisibility(View.GONE);
            binding.barcodeLl.setVisibility(View.VISIBLE);
            binding.operateBtnLl.setVisibility(View.GONE);

            binding.leftBt.setEnabled(false);
            binding.captureBt.setEnabled(false);
        } else if (identifyType.equals(FoodCameraViewModel.IdentifyType.NUTRITIONTAG)) {
            binding.foodTab.setAlpha(0.45f);
            binding.barcodeTab.setAlpha(0.45f);
            binding.tagTab.setAlpha(1.0f);

            binding.foodTab.setBackgroundResource(R.drawable.white_stroke_8);
            binding.barcodeTab.setBackgroundResource(R.drawable.white_stroke_8);
            binding.tagTab.setBackgroundResource(R.drawable.tab_sel_bk);
            binding.foodTab.setTextColor(0xFFFFFFFF);
            binding.barcodeTab.setTextColor(0xFFFFFFFF);
            binding.tagTab.setTextColor(0xFF1D1D1F);

            binding.foodTipsTv.setVisibility(View.GONE);

            binding.foodLl.setVisibility(View.VISIBLE);
            binding.exampleLl.setVisibility(View.GONE);
            binding.barcodeLl.setVisibility(View.GONE);
            binding.operateBtnLl.setVisibility(View.VISIBLE);

            binding.leftBt.setAlpha(1.0f);
            binding.captureBt.setAlpha(1.0f);
            binding.leftBt.setEnabled(true);
            binding.captureBt.setEnabled(true);
        }
    }

    /**
     * Shows or hides the example panel for the photo tabs only; any other tab just hides it. While
     * it is shown, both shutter buttons are disabled and dimmed to 25% opacity so a capture cannot
     * start under the panel.
     */
    private void updateTipsView() {
        if (viewModel.getTab() != FoodCameraViewModel.IdentifyType.FOOD && viewModel.getTab() != FoodCameraViewModel.IdentifyType.NUTRITIONTAG) {
            binding.exampleLl.setVisibility(View.GONE);
            return;
        }
        if (viewModel.isShowTips()) {
            binding.leftBt.setEnabled(false);
            binding.captureBt.setEnabled(false);
            binding.leftBt.setAlpha(0.25f);
            binding.captureBt.setAlpha(0.25f);
            if (viewModel.getTab() == FoodCameraViewModel.IdentifyType.FOOD) {
                binding.exampleIv.setImageResource(R.mipmap.food_example_img);
                binding.exampleDescTv.setText(getString(R.string.please_upload_pic_like_the_left_sample));
            } else {
                binding.exampleIv.setImageResource(R.mipmap.tag_example_img);
                binding.exampleDescTv.setText(getString(R.string.take_food_nur_form));
            }
            binding.exampleLl.setVisibility(View.VISIBLE);
            // The panel starts at scale 0 and grows to full size over one second. Only after it is
            // fully grown are the food overlay and captured image hidden.
            binding.exampleLl.setScaleX(0f);
            binding.exampleLl.setScaleY(0f);
            binding.exampleLl.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(1000)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            binding.foodLl.setVisibility(View.GONE);
                            binding.imgCapedView.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            binding.leftBt.setEnabled(true);
            binding.captureBt.setEnabled(true);
            binding.leftBt.setAlpha(1.0f);
            binding.captureBt.setAlpha(1.0f);
            // Hiding reverses the animation. The panel is set to GONE and the food overlay
            // restored only after it has shrunk to 0.
            binding.exampleLl.setScaleX(1f);
            binding.exampleLl.setScaleY(1f);
            binding.exampleLl.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(1000)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            binding.exampleLl.setVisibility(View.GONE);
                            binding.foodLl.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }
    }

    /**
     * Valid VIPs have no limit, so no counter is shown. Otherwise the label shows the remaining
     * uses for the food or label tab. The barcode tab has no counter.
     */
    private void updateTitleView() {
        if (viewModel.isVipValid()) {
            binding.typeValueTv.setVisibility(View.GONE);
            return;
        }
        if (viewModel.getTab() == FoodCameraViewModel.IdentifyType.FOOD) {
            binding.typeValueTv.setVisibility(View.VISIBLE);
            binding.typeValueTv.setText(context.getString(R.string.ai_vip_func_try_count_ios, viewModel.getRemainFoodUsages()));
        } else if (viewModel.getTab() == FoodCameraViewModel.IdentifyType.NUTRITIONTAG) {
            binding.typeValueTv.setVisibility(View.VISIBLE);
            binding.typeValueTv.setText(context.getString(R.string.ai_vip_func_try_count_ios, viewModel.getRemainNutritionUsages()));
        } else {
            binding.typeValueTv.setVisibility(View.GONE);
        }
    }

    /**
     * Sweeps the scan line down the image container and back, with each pass lasting two seconds
     * and repeating until cancelled. For example, with a 400-pixel container and a 20-pixel line,
     * it moves from -20 to 380, and at fraction 0.5 it sits at 180.
     */
    private void startLoadAni() {
        // Cancelling first ensures only one animator ever drives the scan line.
        stopLoadAni();
        mAnim = ValueAnimator.ofFloat(0, 1f);
        mAnim.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            float containerHeight = binding.imgContainerRl.getHeight();
            float scanLineHeight = binding.scanLineImg.getHeight();
            // Before layout both heights are 0, so frames are skipped until the views have been
            // measured.
            if (containerHeight > 0 && scanLineHeight > 0) {
                float from = -scanLineHeight;
                float to = containerHeight - scanLineHeight;
                binding.scanLineImg.setTranslationY(from + (to - from) * fraction);
            }
        });
        mAnim.setRepeatCount(ValueAnimator.INFINITE);
        mAnim.setRepeatMode(ValueAnimator.REVERSE);
        mAnim.setDuration(2000);
        mAnim.start();
    }

    private void stopLoadAni() {
        if (mAnim != null) {
            mAnim.cancel();
            mAnim = null;
        }
    }

    /**
     * Same sweep as startLoadAni, but over the barcode frame with the second scan line.
     */
    private void startLoadAni2() {
        stopLoadAni2();
        mAnim2 = ValueAnimator.ofFloat(0, 1f);
        mAnim2.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            float containerHeight = binding.scanFl.getHeight();
            float scanLineHeight = binding.scanLineImg2.getHeight();
            if (containerHeight > 0 && scanLineHeight > 0) {
                float from = -scanLineHeight;
                float to = containerHeight - scanLineHeight;
                binding.scanLineImg2.setTranslationY(from + (to - from) * fraction);
            }
        });
        mAnim2.setRepeatCount(ValueAnimator.INFINITE);
        mAnim2.setRepeatMode(ValueAnimator.REVERSE);
        mAnim2.setDuration(2000);
        mAnim2.start();
    }

    private void stopLoadAni2() {
        if (mAnim2 != null) {
            mAnim2.cancel();
            mAnim2 = null;
        }
    }

    /**
     * Shows a progress bar that creeps up over ten seconds but stops at 95, so it only looks
     * finished once a result arrives. For example, an animated value of 0.5 gives 50, and 0.97
     * gives 97, which is capped to 95.
     */
    private void startMonitorProgress() {
        // The bar is reset to 0 before any old animator is cancelled, so a restart always begins
        // empty.
        binding.loadingProgress.setProgress(0);
        stopMonitorProgress();
        progressAnim = ValueAnimator.ofFloat(0, 1f);
        progressAnim.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            int progress = (int) (fraction * 100);
            progress = Math.min(progress, 95);
            binding.loadingProgress.setProgress(progress);
        });
        progressAnim.setRepeatCount(0);
        progressAnim.setDuration(10000);
        progressAnim.start();
    }

    private void stopMonitorProgress() {
        if (progressAnim != null) {
            progressAnim.cancel();
            progressAnim = null;
        }
    }

    /**
     * Final step for the photo tabs. Food results open the AI result screen with the
     * identification JSON and image, then this activity closes. Label results go to toCreateFood.
     */
    private void toEndIdentifyProgress() {
        stopLoadAni();
        if (viewModel.getTab() == FoodCameraViewModel.IdentifyType.FOOD) {
            FoodAIIdentifyActivity.startActivity(this, viewModel.getFoodDataJson(), viewModel.getImgUrl());
            finish();
        } else {
            toCreateFood();
        }
    }

    /**
     * Stops both the progress and barcode scan animations before asking the user what to do after
     * a failed barcode lookup.
     */
    private void showScanFailDialog() {
        stopMonitorProgress();
        stopLoadAni2();
        FoodBarcodeFailDialog dialog = new FoodBarcodeFailDialog(context, mThemeColor, getString(R.string.to_scan_nutrient_label), new FoodBarcodeFailDialog.OpCallback() {
            @Override
            public void onCreateFood() {
                // Choosing to create food switches to the label tab, so the user can photograph
                // the nutrition label instead.
                switchTagTab();
            }

            @Override
            public void onCancel() {
                // Cancelling returns to live scanning and restarts the barcode scan line that was
                // stopped above.
                viewModel.setCaptureState(CaptureState.Capturing);
                startLoadAni2();
            }
        });
        dialog.show();
    }

    /**
     * The state is set to Capturing before the tab changes, because updateTabView returns early
     * unless the state is Capturing.
     */
    private void switchTagTab() {
        viewModel.setCaptureState(CaptureState.Capturing);
        viewModel.setTab(FoodCameraViewModel.IdentifyType.NUTRITIONTAG);
    }

    /**
     * When tabs were enabled, the label data opens the add-food screen. When the caller locked the
     * tab, the data is posted on the NUTRITION_DATA_UPDATE bus key for the caller to receive. This
     * activity closes in both cases.
     */
    private void toCreateFood() {
        if (viewModel.isEnableSetTab()) {
            NutriscaleFoodAddActivity.startActivityV2(this, viewModel.getNutritionTagEntity());
        } else {
            LiveDataBus.get().with("NUTRITION_DATA_UPDATE").postValue(viewModel.getNutritionTagEntity());
        }
        finish();
    }

    /**
     * Stops the barcode animations, opens the shared-food detail screen with the scanned entity,
     * then closes.
     */
    private void toEndScanProgress() {
        stopLoadAni2();
        stopMonitorProgress();
        AddSharedFoodDetailActivity.toActivityFromScan(this, viewModel.getSharedFoodEntity());
        finish();
    }

    /**
     * Shuts down the analyzer's thread and cancels all three infinite or long animators, so their
     * listeners stop touching views once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }
        stopMonitorProgress();
        stopLoadAni();
        stopLoadAni2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0 and 2 are both passed to the picker helper; any other code is ignored
        // here.
        switch (requestCode) {
            case 0: {
                mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
                break;
            }

            case 2: {
                mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
                break;
            }
        }
    }
}
