/*
 * Lets the current role build a list of food entries for one date and meal type and then save them
 * together. The weight is either typed in or, when a food scale is bound to the role, taken from
 * readings delivered through FoodScaleConnectionManager's callback. A countdown falls back to
 * typed weight when no reading arrives in time. A food picked from the local library arrives over
 * LiveDataBus, and its stored nutrients are scaled to the current weight to fill the nutrient
 * fields. Each add puts a FoodEntity into the in-memory cart, submitting hands the whole cart to
 * FoodDataEngine, and the FOOD_ENTITIES_UPDATE bus event then closes the screen.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.activity.setting.bean.UnitSetType;
import com.solbevio.btcontrol.activity.setting.dialog.UnitSetDialog;
import com.solbevio.btcontrol.clipimage.ClipImageActivity;
import com.solbevio.btcontrol.databinding.ActivityNutriscaleAddFoodLayoutBinding;
import com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity;
import com.solbevio.btcontrol.new_device.activity.HelpActivity;
import com.solbevio.btcontrol.nutriscale.connection.FoodScaleConnectionManager;
import com.solbevio.btcontrol.nutriscale.connection.FoodScaleConnectionState;
import com.solbevio.btcontrol.nutriscale.connection.FoodScaleWeightData;
import com.solbevio.btcontrol.nutriscale.connection.protocol.okok.UnitUtil;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodTypeDialog;
import com.solbevio.btcontrol.nutriscale.dialog.ConfirmUseDeviceDataDialog;
import com.solbevio.btcontrol.nutriscale.dialog.FoodCartDialog;
import com.solbevio.btcontrol.nutriscale.dialog.HelpDialog;
import com.solbevio.btcontrol.nutriscale.dialog.SelectPhotoTypeDialog;
import com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity;
import com.solbevio.btcontrol.nutriscale.utils.CameraHelp;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.HelpType;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.LocalFoodEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.LoadDialog;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 营养秤添加食物(手动模式+自动模式)
 */
public class NutriscaleAddActivity extends SimpleActivity implements FoodScaleConnectionManager.DeviceDataCallback {

    /**
     * Intent extra holding a FoodType ordinal; onCreate indexes FoodType.values() with it, so it
     * must be a valid ordinal, and 0 is used when the extra is absent.
     */
    public static final String KEY_FOOD_TYPE = "KEY_FOOD_TYPE";
    public static final String KEY_AUTO = "KEY_AUTO";//是否需要连接设备 自动获取重量
    /**
     * Optional intent extra with the meal date; when it is missing or empty, onCreate falls back
     * to TimeUtil.getCurDate().
     */
    public static final String KEY_DATE = "KEY_DATE";
    private ActivityNutriscaleAddFoodLayoutBinding binding;
    private FoodCartDialog foodCartDialog;
    private CameraHelp cameraHelp;
    private static final String TAG = "NutriscaleAddActivity";
    /**
     * Request codes checked in onActivityResult: FLAG_ABLUM for the gallery picker, FLAG_PHOTO for
     * the camera capture result, FLAG_RESULT for the square crop started after a gallery pick.
     */
    public static final int FLAG_ABLUM = 0;
    public static final int FLAG_PHOTO = 1;
    public static final int FLAG_RESULT = 2;
    public static final String FLAG_ABLUM_NAME = "ablum";
    public static final String FLAG_PHOTO_NAME = "photo";
    public static final String FLAG_PICTURE_INTENT = "picture";
    /**
     * Set once by this initializer and never reassigned in this class, so the imageUri != null
     * checks in onActivityResult pass; the camera path builds its own local Uri from photoFile
     * instead.
     */
    private Uri imageUri = Uri.fromFile(new File(FileUtil.PATH_PICTURE, FileUtil.PICTURE_TMP_IMAGE_NAME));
    /**
     * Camera target file made by createImageFile; the FLAG_PHOTO result compresses it and then
     * deletes it.
     */
    private File photoFile;
    private FoodType currentType;
    private String currentDate;
    /**
     * Starts from the food-unit preference, is replaced by the unit dialog's choice or by each
     * scale reading, and selects the conversion branch in getLocalValView.
     */
    private String unit;//重量单位 g等
    /**
     * Name of the food image under PATH_PICTURE; set when a capture file or gallery copy is
     * prepared, and attached to the next FoodEntity in addToCart when non-empty.
     */
    private String fileName;
    /**
     * Amount of food in unit; set from either weight field when its text parses as a float, or
     * from the scale's raw value. addToCart and refreshAddView both require it to be above 0.
     */
    private float quantity;
    private int themeColor;
    private Context context;
    private FoodDataEngine mFoodDataEngine;
    private BoundFoodScaleEntity mBoundFoodScale;
    private FoodScaleConnectionManager mFoodScaleConnectionManager;
    private LoadDialog mLoadDialog;
    /**
     * The cart of entries added but not yet submitted; FoodCartDialog receives this same list, the
     * total calories are summed from it, and it is passed whole to createFoodData.
     */
    private List<FoodEntity> lists;
    /**
     * Last food received on LOCAL_FOOD_ENTITIES_SELECT; its reference quantity and nutrients are
     * scaled in getLocalValView.
     */
    LocalFoodEntity localFood;
    /**
     * Held true while a watcher updates views, so text written by that update, such as the name
     * set in getLocalValView, does not run the watchers' handling again.
     */
    private boolean programmaticChange = false; // 是否发生了程序化文本更新
    private Bitmap compressedBitmap;
    /**
     * Seconds left to wait for a reading; each tick decrements before testing, so from 15 the
     * prompt shows 14s down to 1s and the timeout fires on the 15th tick, about 14 seconds after
     * the start.
     */
    private int countdownSeconds = 15;
    private Runnable timeRunnable;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * True when the caller asked for scale mode; the device layout is then shown at once and every
     * reading is applied without asking.
     */
    private Boolean autoDevice;
    private ConfirmUseDeviceDataDialog confirmUseDeviceDataDialog;
    private Boolean getDeviceDataFail = false;
    private RoleInfo roleInfo;
    /**
     * Whether the calorie field is shown and typed in kJ; getLocalValView converts kcal to kJ for
     * display and addToCart converts back, so entities always store kcal.
     */
    private boolean isKjUnit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNutriscaleAddFoodLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        this.context = this;
        setContentView(binding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        mFoodDataEngine = FoodDataEngine.getInstance(this);
        mBoundFoodScale = mFoodDataEngine.getBoundFoodScale(DataEngine.getInstance(this).getCurRole());
        mFoodScaleConnectionManager = FoodScaleConnectionManager.getInstance(this);
        // Connection state is watched only with a bound scale; when the entry under the "scan" key
        // reports not connected, restartSearch runs, and that method does nothing outside auto
        // mode.
        if (mBoundFoodScale != null) {
            // 观察设备连接状态
            mFoodScaleConnectionManager.observeWearableConnections(this, new Observer<Map<String, FoodScaleConnectionState>>() {
                @Override
                public void onChanged(Map<String, FoodScaleConnectionState> stringWearableConnectionStateMap) {
                    if (stringWearableConnectionStateMap != null) {
                        if (mBoundFoodScale != null) {
                            LogUtil.i(TAG, "蓝牙关闭扫描");
                            FoodScaleConnectionState wearableConnectionState = stringWearableConnectionStateMap.get("scan");
                            LogUtil.i(TAG, wearableConnectionState + "");
                            if (wearableConnectionState != null) {
                                if (!wearableConnectionState.isConnected()) {
                                    restartSearch();
                                }
                            }
                        }
                    }
                }
            });
        }
        // Read before initViews, which compares it with 0x649cfd to decide whether buttons are
        // recolored.
        themeColor = SkinManager.getInstance().getColor("main_color_blue");
        lists = new ArrayList<>();
        roleInfo = DataEngine.getInstance(getApplication()).getCurRole();
        unit = PrefsUtil.getInstance(context).getFoodUnit();
        cameraHelp = new CameraHelp(this);
        //初始化
        if (getIntent().getStringExtra(KEY_DATE) != null && !getIntent().getStringExtra(KEY_DATE).isEmpty()) {
            currentDate = getIntent().getStringExtra(KEY_DATE);
        } else {
            currentDate = TimeUtil.getCurDate();
        }
        // An ordinal outside FoodType.values() throws ArrayIndexOutOfBoundsException here; the
        // default 0 selects the first type.
        currentType = FoodType.values()[getIntent().getIntExtra(KEY_FOOD_TYPE, 0)];
        // Read before initViews, which uses it to choose between the device and manual layouts.
        autoDevice = getIntent().getBooleanExtra(KEY_AUTO, false);

        // Must run after currentDate, currentType, autoDevice, unit, roleInfo and themeColor are
        // set, because initViews and the listeners it installs read them.
        initViews();
        // Posted after createFoodData has stored the cart; the loading dialog from submitData is
        // closed and the screen finishes.
        LiveDataBus.get().with("FOOD_ENTITIES_UPDATE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                dismissLoadDialog();
                finish();
            }
        });

        // Only a LocalFoodEntity payload replaces localFood; the nutrient fields are then
        // recomputed at once from the current quantity and unit.
        LiveDataBus.get().with("LOCAL_FOOD_ENTITIES_SELECT").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof LocalFoodEntity) {
                    localFood = (LocalFoodEntity) o;
                    getLocalValView();
                }
            }
        });
    }

    /**
     * 跳转添加食物页面
     * activity 当前活跃activity
     */
    public static void toActivity(Activity activity, int foodTypeIndex, Boolean autoGetData) {
        // With a scale bound to the current role, the intent goes to
        // CommonBlePermissionDetectionActivity with 1 instead of being started directly; without
        // one the screen opens at once.
        if (activity != null) {
            Intent intent = new Intent(activity, NutriscaleAddActivity.class);
            intent.putExtra(KEY_FOOD_TYPE, foodTypeIndex);
            intent.putExtra(KEY_AUTO, autoGetData);
            if (FoodDataEngine.getInstance(activity.getApplicationContext()).getBoundFoodScale(DataEngine.getInstance(activity.getApplicationContext()).getCurRole()) != null) {
                CommonBlePermissionDetectionActivity.Companion.toCommonBlePermissionDetectionActivity(activity, 1, intent);
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 跳转添加食物页面,带日期参数
     * activity 当前活跃activity
     */
    public static void toActivity(Activity activity, int foodTypeIndex, Boolean autoGetData, String date) {
        // Same routing as the overload above, plus the KEY_DATE extra; a null or empty date makes
        // onCreate use today.
        if (activity != null) {
            Intent intent = new Intent(activity, NutriscaleAddActivity.class);
            intent.putExtra(KEY_FOOD_TYPE, foodTypeIndex);
            intent.putExtra(KEY_AUTO, autoGetData);
            intent.putExtra(KEY_DATE, date);
            if (FoodDataEngine.getInstance(activity.getApplicationContext()).getBoundFoodScale(DataEngine.getInstance(activity.getApplicationContext()).getCurRole()) != null) {
                CommonBlePermissionDetectionActivity.Companion.toCommonBlePermissionDetectionActivity(activity, 1, intent);
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Restarts the wait for a reading and reconnects the bound scale, only in auto mode. Stopping
     * first resets countdownSeconds to 15 and clears timeRunnable, so the new countdown starts
     * from 15 rather than the 16 used when startDeviceDataCountdown replaces a running timer
     * itself.
     */
    private void restartSearch() {
        if (mBoundFoodScale != null && autoDevice) {
            if (mFoodScaleConnectionManager != null) {
                if (timeRunnable != null){
                    stopDeviceDataCountdown();
                }
                startDeviceDataCountdown();
                LogUtil.i(TAG, "重新进行扫描");
                mFoodScaleConnectionManager.connectDevice(mBoundFoodScale);
            }

        }
    }

    private void initViews() {
        // 如果有设备，展示设备模式ui，如果没有营养秤，展示手动模式
        if (mBoundFoodScale != null) {
            // Auto mode shows the device layout at once, registers this callback, connects, and
            // starts the countdown that falls back to typed weight.
            if (autoDevice) {
                binding.notDeviceLl.setVisibility(View.GONE);
                binding.hasDeviceRl.setVisibility(View.VISIBLE);
                mFoodScaleConnectionManager.addListener(this);
                mFoodScaleConnectionManager.connectDevice(mBoundFoodScale);
                startDeviceDataCountdown();
            } else {
                // Without auto mode the manual layout is shown first, and the two stored
                // preferences decide whether the scale is connected in the background. When the
                // preference is true and the type is 0, nothing is connected, so no readings
                // arrive; in the other cases readings reach onWeightData, which decides whether to
                // use them.
                Boolean ishide = PrefsUtil.getInstance(context).getRecentHideNutriscaleShow();//近x天
                int addType = PrefsUtil.getInstance(context).getRecentAddNutriscaleType();//0:手动模式 1:设备模式
                if (ishide && addType == 0) {
                    binding.notDeviceLl.setVisibility(View.VISIBLE);
                    binding.hasDeviceRl.setVisibility(View.GONE);
                } else if (ishide && addType == 1) {
                    binding.notDeviceLl.setVisibility(View.VISIBLE);
                    binding.hasDeviceRl.setVisibility(View.GONE);
                    mFoodScaleConnectionManager.addListener(this);
                    mFoodScaleConnectionManager.connectDevice(mBoundFoodScale);
                } else {
                    binding.notDeviceLl.setVisibility(View.VISIBLE);
                    binding.hasDeviceRl.setVisibility(View.GONE);
                    // 弹出设备数据是否选择设备的dialog
                    mFoodScaleConnectionManager.addListener(this);
                    mFoodScaleConnectionManager.connectDevice(mBoundFoodScale);
                }
            }

        } else {
            binding.notDeviceLl.setVisibility(View.VISIBLE);
            binding.hasDeviceRl.setVisibility(View.GONE);
        }
        // Initial header text: the date followed by the localized meal type name.
        binding.typeValueTv.setText(currentDate + " " + FoodType.getValueName(context, currentType));

        // Switching units changes only the labels and isKjUnit; numbers already in the calorie
        // field are kept as typed, and the flag is applied when the entry is added.
        binding.kcalUnitTv.setOnClickListener(view -> {
            isKjUnit = false;
            updateUnitTvView();
        });
        binding.kjUnitTv.setOnClickListener(view -> {
            isKjUnit = true;
            updateUnitTvView();
        });
        updateUnitTvView();

        // 设置皮肤
        if ((themeColor & 0xffffff) != 0x649cfd) {
            // Reached only when the theme color, with its alpha byte masked off, differs from
            // 0x649cfd; buttons, borders and the device icon then take themeColor, otherwise the
            // layout's own colors stay.
            binding.measureBtn.setTextColor(themeColor);
            binding.addBt.setTextColor(themeColor);
            ViewUtil.changeDrawableColor1(binding.commitLl, themeColor);
            binding.deviceIv.setBackgroundColor(themeColor);
            ViewUtil.setBkDBorder(binding.measureBtn, themeColor, ViewUtil.dip2px(context, 1));
            ViewUtil.setBkDBorder(binding.addBt, themeColor, ViewUtil.dip2px(context, 1));
        }

        // Disables the add button until a name and a positive quantity exist.
        refreshAddView();
        binding.backImg.setOnClickListener(view -> {
            finish();
        });

        binding.changeTypeLl.setOnClickListener(view -> {
            // currentDate keeps the dialog's value and is parsed as yyyy-MM-dd only for display;
            // addToCart and the cart dialog read the same value.
            new ChangeFoodTypeDialog(context, currentDate, currentType, new ChangeFoodTypeDialog.OpCallback() {
                @Override
                public void onConfirm(String date, FoodType type) {
                    currentDate = date;
                    currentType = type;
                    binding.typeValueTv.setText(TimeUtil.dateFormatChange(currentDate, "yyyy-MM-dd", TimeUtil.TIME_FORMAT_EN_5) + " " + FoodType.getValueName(context, type));
                }
            });
        });

        binding.unitTv.setText(PrefsUtil.getInstance(context).getFoodUnit());
        binding.unitLl.setOnClickListener(view -> {
            // The chosen unit only updates unit and its label; a later scale reading overwrites
            // unit with the device's unit.
            new UnitSetDialog(NutriscaleAddActivity.this, UnitSetType.FOOD_UNIT_SETTING, new UnitSetDialog.OnChangeCallBack() {
                @Override
                public void onChange(String result, UnitSetType type) {
                    unit = result;
                    binding.unitTv.setText(result);
                }
            }).show();
        });
        // Typed weight in the manual layout. Only text that Float.parseFloat accepts updates
        // quantity, so clearing the field or typing letters keeps the previous quantity. The flag
        // stops re-entry while getLocalValView rewrites the name and nutrient fields.
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (!programmaticChange) {
                    programmaticChange = true;
                    if (isFloat(s)) {
                        quantity = Float.parseFloat(s);
                    }
                    refreshAddView();
                    getLocalValView();
                    programmaticChange = false;
                }
            }
        });

        // Same handling for the weight field of the device layout, which becomes visible after the
        // countdown times out.
        binding.editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (!programmaticChange) {
                    programmaticChange = true;
                    if (isFloat(s)) {
                        quantity = Float.parseFloat(s);
                    }
                    refreshAddView();
                    getLocalValView();
                    programmaticChange = false;
                }
            }
        });

        // Starts a new wait for a reading; replacing a running timer restarts the count at 16, so
        // the first value shown is 15s.
        binding.measureBtn.setOnClickListener(view -> {
            startDeviceDataCountdown();
        });

        binding.addBt.setOnClickListener(view -> {
            addToCart();
        });
        binding.nameLl.setOnClickListener(view -> {
            binding.nameEditText.requestFocus();
        });

        // Name edits only re-evaluate the add button; when getLocalValView sets the name from a
        // weight watcher, programmaticChange is already true and this watcher skips its work.
        binding.nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!programmaticChange) {
                    programmaticChange = true;
                    refreshAddView();
                    programmaticChange = false;
                }
            }
        });
        // Tapping a row moves focus to its edit field.
        binding.caloriesLl.setOnClickListener(view -> {
            binding.caloriesEditText.requestFocus();
        });
        binding.carboLl.setOnClickListener(view -> {
            binding.carboEditText.requestFocus();
        });
        binding.proteinLl.setOnClickListener(view -> {
            binding.proteinEditText.requestFocus();
        });
        binding.fatLl.setOnClickListener(view -> {
            binding.fatEditText.requestFocus();
        });
        binding.imgLl.setOnClickListener(view -> {
            new SelectPhotoTypeDialog(context, new SelectPhotoTypeDialog.OpCallback() {
                @Override
                public void onSelect(String type) {
                    // Type "0" starts the camera on a content Uri for a new file under
                    // PATH_PICTURE; if that file cannot be created, nothing starts. Any other type
                    // opens the gallery picker, whose result comes back with FLAG_ABLUM.
                    if (type.equals("0")) {
                        try {
                            // If creating the file fails, the capture is not started.
                            photoFile = createImageFile();
                        } catch (IOException e) {
                            LogUtil.e(TAG, "Error occurred while creating the file." + e.toString());
                            return;
                        }
                        // This local imageUri shadows the field; photoFile is what the FLAG_PHOTO
                        // branch later compresses.
                        Uri imageUri = FileUtil.getUriForFile(context, photoFile);
                        cameraHelp.startCapture(imageUri);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                        intent.setType("image/*");
                        startActivityForResult(intent, FLAG_ABLUM);
                    }
                }
            });
        });
        binding.commitLl.setOnClickListener(view -> {
            submitData();
        });

        // An empty cart opens nothing; any open cart dialog is dismissed before a new one is built
        // over the same lists.
        binding.foodCartLl.setOnClickListener(view -> {
            if (lists == null || lists.isEmpty()) {
                return;
            }
            if (foodCartDialog != null) {
                foodCartDialog.dismiss();
            }
            foodCartDialog = new FoodCartDialog(context, lists, TimeUtil.dateFormatChange(currentDate, "yyyy-MM-dd", TimeUtil.TIME_FORMAT_EN_5), new FoodCartDialog.OpCallback() {
                @Override
                public void onDel(int position) {
                    // Positions outside the list are ignored, so deleteCart can assume a valid
                    // index.
                    if (position < lists.size() && position > -1) {
                        deleteCart(position);
                    }
                }

                @Override
                public void onConfirm() {
                    submitData();
                }
            });
        });

        // Opens the local food library with true; a food posted back on LOCAL_FOOD_ENTITIES_SELECT
        // is handled by the observer in onCreate.
        binding.chooseIv.setOnClickListener(view -> {
            NutriscaleFoodMainActivity.startActivity(this, true);
        });
    }

    private void updateUnitTvView() {
        // The selected unit gets the "on" drawable and white text, the other the "off" drawable.
        // When the masked theme color differs from 0x649cfd, the drawables are tinted and bordered
        // with themeColor. When it equals 0x649cfd, the unselected text uses the fixed 0xff4ad2aa.
        int isChinaskin = 0;
        if ((themeColor & 0xffffff) == 0x649cfd) {
            isChinaskin = 1;
        }

        if (isKjUnit) {
            binding.kjUnitTv.setBackgroundResource(R.drawable.calories_unit_right_on_bg);
            binding.kcalUnitTv.setTextColor(isChinaskin == 0 ? themeColor : 0xff4ad2aa);
            binding.kcalUnitTv.setBackgroundResource(R.drawable.calories_unit_left_off_bg);

            // Only the calorie label follows the unit; the number itself is converted in
            // getLocalValView and addToCart.
            binding.caloriesUnitTv.setText("kj");
            if (isChinaskin == 0) {
                ViewUtil.changeDrawableColor1(binding.kjUnitTv, themeColor);
                ViewUtil.setBkDBorder(binding.kcalUnitTv, themeColor, ViewUtil.dip2px(context, 1));
            }
            binding.kjUnitTv.setTextColor(0xffffffff);
        } else {
            binding.kcalUnitTv.setBackgroundResource(R.drawable.calories_unit_left_on_bg);
            binding.kjUnitTv.setTextColor(isChinaskin == 0 ? themeColor : 0xff4ad2aa);
            binding.kjUnitTv.setBackgroundResource(R.drawable.calories_unit_right_off_bg);

            binding.caloriesUnitTv.setText("kcal");
            if (isChinaskin == 0) {
                ViewUtil.changeDrawableColor1(binding.kcalUnitTv, themeColor);
                ViewUtil.setBkDBorder(binding.kjUnitTv, themeColor, ViewUtil.dip2px(context, 1));
            }
            binding.kcalUnitTv.setTextColor(0xffffffff);
        }
    }

    private void startDeviceDataCountdown() {
        // A running timer is replaced rather than doubled, and countdownSeconds is set to 16 so
        // the first decrement shows 15s. With no timer running, counting continues from the
        // current value, which is 15 at creation and after every stop.
        if (timeRunnable != null) {
            mMainHandler.removeCallbacks(timeRunnable);//移除前面的计时任务，重新开始计时任务
            timeRunnable = null;
            countdownSeconds = 16;
        }
        // Each tick runs on the main looper and reposts itself every second until a reading calls
        // stopDeviceDataCountdown or the count reaches 0. On timeout it hides the prompt and
        // reading, shows the typed weight field and measure button, and opens the help dialog.
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                countdownSeconds--;
                if (countdownSeconds <= 0) {
                    getDeviceDataFail = true;
                    stopDeviceDataCountdown();
                    binding.startTv.setVisibility(View.GONE);
                    binding.dataLl.setVisibility(View.GONE);
                    binding.editText1.setVisibility(View.VISIBLE);
                    binding.measureBtn.setVisibility(View.VISIBLE);
                    toShowHelpDialog();
                } else {
                    binding.startTv.setText(context.getString(R.string.put_food_on_food_scale) + "\n(" + countdownSeconds + "s)");
                    binding.startTv.setVisibility(View.VISIBLE);
                    binding.dataLl.setVisibility(View.GONE);
                    binding.editText1.setVisibility(View.GONE);
                    mMainHandler.postDelayed(this, 1000);
                }
            }
        };
        // Zero delay, so the first tick runs on the next loop pass and the prompt appears without
        // waiting a second.
        mMainHandler.postDelayed(timeRunnable, 0);
    }

    /**
     * Drops the pending tick and restores 15, so the next start with no timer running counts from
     * 15.
     */
    private void stopDeviceDataCountdown() {
        if (timeRunnable != null) {
            mMainHandler.removeCallbacks(timeRunnable);
            timeRunnable = null;
            countdownSeconds = 15;
        }
    }

    /**
     * Confirm starts a new wait for a reading; cancel opens the help page for MEASURE_DATA_FAIL.
     */
    private void toShowHelpDialog() {
        HelpDialog helpDialog = new HelpDialog(context, new HelpDialog.Opcallback() {
            @Override
            public void onConfirm() {
                startDeviceDataCountdown();
            }

            @Override
            public void onCancel() {
                HelpActivity.Companion.toHelpActivity(context, HelpType.MEASURE_DATA_FAIL, null);
            }
        });
    }

    /**
     * Does nothing on an empty cart. Otherwise it shows the loading dialog and passes the whole
     * list to createFoodData; the FOOD_ENTITIES_UPDATE observer in onCreate then closes the dialog
     * and finishes the activity.
     */
    private void submitData() {
        if (lists == null || lists.isEmpty()) {
            return;
        }
        showLoadDialog();
        FoodDataEngine.getInstance(context).createFoodData(lists);
    }

    private void addToCart() {
        // An entry needs a name, text in valueTv (written by refreshDeviceData) and a positive
        // quantity; otherwise the tap is ignored.
        if (binding.nameEditText.getText().toString().isEmpty() || binding.valueTv.getText().toString().isEmpty() || quantity <= 0) {
            return;
        }

        // Built with zero and empty placeholders for the fields the setters below do not fill;
        // only the role id and account id come from roleInfo.
        FoodEntity foodEntity = new FoodEntity(0, 0, roleInfo.getId(), roleInfo.getAccount_id(), "", 0,
                "", 0, 0, 0, 0, 0, "", "", "", "", 0);
        // Each nutrient is read only when its field parses as a float, otherwise it stays 0.
        // Calories are cast to long, so 120.9 becomes 120.
        long calories = 0;
        //热量
        if (!binding.caloriesEditText.getText().toString().isEmpty() && isFloat(binding.caloriesEditText.getText().toString())) {
            calories = (long) Float.parseFloat(binding.caloriesEditText.getText().toString());
        }

        //碳水
        float carbo = 0;
        if (!binding.carboEditText.getText().toString().isEmpty() && isFloat(binding.carboEditText.getText().toString())) {
            carbo = Float.parseFloat(binding.carboEditText.getText().toString());
        }
        //脂肪
        float fat = 0;
        if (!binding.fatEditText.getText().toString().isEmpty() && isFloat(binding.fatEditText.getText().toString())) {
            fat = Float.parseFloat(binding.fatEditText.getText().toString());
        }
        //蛋白质
        float protein = 0;
        if (!binding.proteinEditText.getText().toString().isEmpty() && isFloat(binding.proteinEditText.getText().toString())) {
            protein = Float.parseFloat(binding.proteinEditText.getText().toString());
        }
        foodEntity.setSyncFlag(0);
        foodEntity.setName(binding.nameEditText.getText().toString());
        foodEntity.setQuantity(quantity);
        // Entities always store kcal: with kJ selected, the typed value is converted back through
        // kJToKcal.
        foodEntity.setCalory(isKjUnit ? FoodDataEngine.kJToKcal(calories): calories);
        foodEntity.setUnit(unit);
        foodEntity.setName(binding.nameEditText.getText().toString());
        foodEntity.setDate(currentDate);
        foodEntity.setFtype(FoodType.getValue(context, currentType));
        foodEntity.setUploadTime(TimeUtil.getCurDateAndTime());
        foodEntity.setProtein(protein);
        foodEntity.setFat(fat);
        foodEntity.setCarbohydrate(carbo);
        // Stores the role's calorie target with the entry, cast to long.
        foodEntity.setTargetValue((long) FoodDataEngine.getInstance(context).getCaloriesTarget(roleInfo));

        if (fileName != null && !fileName.isEmpty()) {//使用拍照或图库照片
            foodEntity.setImg(fileName);
        }
        // Totals are recalculated before the inputs are cleared, so the cart count and sum include
        // the new entry.
        lists.add(foodEntity);
        refreshAllCaloriesValue();
        clearAllInputValue();
    }

    /**
     * The caller has checked the index. After removal the totals are refreshed, and an open cart
     * dialog is closed when the cart is now empty or given the list again otherwise.
     */
    private void deleteCart(int position) {
        if (lists == null || lists.isEmpty()) {
            refreshAllCaloriesValue();
            return;
        }
        lists.remove(position);
        refreshAllCaloriesValue();
        if (foodCartDialog != null) {
            if (lists.isEmpty()) {
                foodCartDialog.dismiss();
            } else {
                foodCartDialog.setList(lists);
            }
        }
    }

    /**
     * 检测是否为数字
     */
    private boolean isFloat(String str) {
        // Float.parseFloat also accepts forms such as "1e3", "NaN", "Infinity", a trailing f or d,
        // and surrounding whitespace, so these count as numbers here.
        try {
            float f = Float.parseFloat(str);
            return true;
        } catch (NumberFormatException e) {
        }
        return false;
    }

    /**
     * 修改添加至列表显示
     */
    private void refreshAddView() {
        // Only the name and quantity gate the button here; addToCart also requires text in
        // valueTv, and nutrients are optional.
        String name = binding.nameEditText.getText().toString();
        if (quantity <= 0 || name.isEmpty()) {
            binding.addBt.setAlpha(0.15f);
            binding.addBt.setEnabled(false);
        } else {
            binding.addBt.setAlpha(1f);
            binding.addBt.setEnabled(true);
        }
    }

    /**
     * 刷新总热量显示状态
     */
    private void refreshAllCaloriesValue() {
        // Sums the stored calories, which are always kcal, hence the fixed unit label. Example:
        // entries of 120 and 250 show 370 kcal and a count of 2. An empty cart clears the labels,
        // shows the empty icon and disables submit.
        long allCalories = 0;
        if (lists != null && !lists.isEmpty()) {
            for (int i = 0; i < lists.size(); i++) {
                allCalories = allCalories + lists.get(i).getCalory();
            }
        }
        if (lists == null || lists.isEmpty()) {
            binding.allCaloriesTv.setText("");
            binding.allCaloriesUnitTv.setText("");
            binding.cartIcon.setImageResource(R.mipmap.has_not_food_icon);
            binding.commitLl.setAlpha(0.15f);
            binding.commitLl.setEnabled(false);
            binding.cartNumTv.setVisibility(View.GONE);
        } else {
            binding.allCaloriesTv.setText("" + allCalories);
            binding.cartIcon.setImageResource(R.mipmap.has_food_icon);
            binding.commitLl.setAlpha(1f);
            binding.commitLl.setEnabled(true);
            binding.allCaloriesUnitTv.setText("kcal");
            binding.cartNumTv.setVisibility(View.VISIBLE);
            binding.cartNumTv.setText("" + lists.size());
        }
    }

    /**
     * Order matters: clearing the two weight fields runs their watchers, which may refill the name
     * and nutrients from localFood, and those fields are cleared after them so they end up empty.
     */
    private void clearAllInputValue() {
        binding.editText.setText("");
        binding.editText1.setText("");
        binding.nameEditText.setText("");
        binding.caloriesEditText.setText("");
        binding.carboEditText.setText("");
        binding.proteinEditText.setText("");
        binding.fatEditText.setText("");

        refreshAddView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FLAG_ABLUM:
                    if (imageUri != null) {
                        // Gallery pick: the image is loaded, compressed with ImageUtil.comp,
                        // written under a new fileName to the external cache dir, and handed to a
                        // 1:1 crop whose output goes to PATH_PICTURE plus fileName and returns as
                        // FLAG_RESULT.
                        Uri uri = data.getData();
                        Bitmap bm = getBitmapFromUri(uri, context.getContentResolver());
                        // A Uri that cannot be decoded ends the flow here, before fileName is
                        // replaced.
                        if (bm == null) {
                            return;
                        }
                        Bitmap compBm = ImageUtil.comp(bm);
                        String path = FileUtil.PATH_PICTURE;
                        File file = new File(path);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        fileName = "food_" + System.currentTimeMillis() + ".jpg";
                        // getExternalCacheDir can return null, in which case requireNonNull throws
                        // here.
                        String imageFilePath = Objects.requireNonNull(context.getExternalCacheDir()).getPath();
                        LogUtil.i(TAG, "filePath:" + path + "fileName" + fileName);
                        ImageUtil.savePhotoToSDCard(compBm, imageFilePath, fileName);
                        if (bm != null && !bm.isRecycled()) {
                            bm.recycle();
                        }

                        String inputPath = new File(imageFilePath, fileName).getPath();
                        // Plain string concatenation, so PATH_PICTURE and fileName are joined
                        // without an added separator.
                        String outputPath = path + fileName;
                        ClipImageActivity.prepare().aspectX(1).aspectY(1).isCircle(false).inputPath(inputPath).outputPath(outputPath).startForResult((Activity) context, FLAG_RESULT);
                    }
                    break;
                case FLAG_PHOTO:
                    //获取图片
                    if (photoFile != null) {
                        // Camera result: photoFile is the file created before capture; it is
                        // scaled down, saved under fileName and then deleted.
                        compressAndSaveImage(photoFile);
                    }
                    break;
                case FLAG_RESULT:
                    // Crop finished: the image stored under fileName is loaded into foodIv through
                    // CornerTransform, with the default food icon as fallback.
                    if (imageUri != null) {
                        ImageLoad.setLocalImage(context, binding.foodIv, fileName, R.mipmap.food_default_icon, new CornerTransform(context, 8));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scale is disconnected and this callback removed only when a scale was bound,
        // matching the registrations in initViews; the pending countdown tick is removed so it
        // does not run after destruction.
        if (mBoundFoodScale != null) {
            mFoodScaleConnectionManager.disconnectAll();
            mFoodScaleConnectionManager.removeListener(this);
        }
        if (timeRunnable != null) {
            mMainHandler.removeCallbacks(timeRunnable);
        }
    }

    /**
     * Reconnecting is driven by the connection observer registered in onCreate, not by this
     * callback.
     */
    @Override
    public void onConnectionChanged(String mac, boolean connected) {

    }

    @Override
    public void onWeightData(FoodScaleWeightData weightData) {
        // Readings from any scale other than the bound one are dropped. mBoundFoodScale is set
        // whenever this runs, because this callback is only registered when a scale is bound.
        if (weightData != null) {
            if (!Objects.equals(weightData.getMac(), mBoundFoodScale.getMac())) {
                return;
            }
        } else {
            return;
        }
        //获取到重量数据
        if (autoDevice) {
            refreshDeviceData(weightData);
        } else {
            // Without auto mode and with the preference false, the first reading only shows the
            // confirm dialog, which is created once and so appears at most once per screen; later
            // readings are applied only when the stored type is 1. With the preference true and
            // type 1, each reading switches to the device layout and is applied.
            Boolean ishide = PrefsUtil.getInstance(context).getRecentHideNutriscaleShow();//近x天
            int addType = PrefsUtil.getInstance(context).getRecentAddNutriscaleType();//0:手动模式 1:设备模式
            if (!ishide){
                if (confirmUseDeviceDataDialog == null) {
                    confirmUseDeviceDataDialog = new ConfirmUseDeviceDataDialog(context, new ConfirmUseDeviceDataDialog.OpCallback() {
                        @Override
                        public void onConfirm() {
                            // Confirming only swaps to the device layout; readings are applied
                            // afterwards only when the stored type is 1.
                            binding.notDeviceLl.setVisibility(View.GONE);
                            binding.hasDeviceRl.setVisibility(View.VISIBLE);
                        }
                    });
                    if (!confirmUseDeviceDataDialog.isShowing()) {
                        confirmUseDeviceDataDialog.show();
                    }
                } else {
                    if (addType == 1) {
                        refreshDeviceData(weightData);
                    }
                }
            }else {
                if (addType == 1){
                    binding.notDeviceLl.setVisibility(View.GONE);
                    binding.hasDeviceRl.setVisibility(View.VISIBLE);
                    refreshDeviceData(weightData);
                }
            }
        }
    }

    private void refreshDeviceData(FoodScaleWeightData foodScaleWeightData) {
        if (foodScaleWeightData != null) {
            // Negative weights are ignored. A valid reading stops the countdown, shows the
            // reading, and takes both quantity (the raw value) and unit from the device, replacing
            // any typed weight and chosen unit.
            if (foodScaleWeightData.getWeight() >= 0) {
                binding.startTv.setVisibility(View.GONE);
                binding.editText1.setVisibility(View.GONE);
                binding.dataLl.setVisibility(View.VISIBLE);

                stopDeviceDataCountdown();
                this.quantity = foodScaleWeightData.getRawValue();
                this.unit = foodScaleWeightData.getUnit();
                // g and ml readings are formatted with DecimalFormatUtils.getZero, every other
                // unit with getTwo.
                if (unit.equals("g") || unit.equals("ml")) {
                    binding.valueTv.setText(DecimalFormatUtils.getZero(quantity));
                } else {
                    binding.valueTv.setText(DecimalFormatUtils.getTwo(quantity));
                }
                binding.uniteValueTv.setText(unit);
                binding.unit1Tv.setText(unit);
                // Only the add button is refreshed; nutrients for a picked local food are
                // recomputed when a weight field changes or another food is picked, not here.
                refreshAddView();
            }
        }
    }

    /**
     * Returns null when the Uri cannot be read; any exception is printed and swallowed.
     */
    public static Bitmap getBitmapFromUri(Uri uri, ContentResolver cr) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Decodes the full capture, scales it to exactly 100 by 100 pixels regardless of aspect ratio,
     * and writes it as JPEG quality 100 under PATH_PICTURE with fileName. It then frees the full
     * bitmap, deletes the capture and shows the result. Any exception, including a null bitmap
     * from decodeFile, is only logged and leaves the image view unchanged.
     */
    private void compressAndSaveImage(File photoFile) {
        try {
            // Load the bitmap from file
            Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
            compressedBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            saveBitmapToFile(compressedBitmap);
            bitmap.recycle();
            photoFile.delete();
            ImageLoad.setLocalImage(context, binding.foodIv, fileName, R.mipmap.food_default_icon, new CornerTransform(context, 8));
        } catch (Exception e) {
            LogUtil.e(TAG, "Error compressing and saving image." + e.toString());
        }
    }

    /**
     * Sets fileName to food_ plus the current millis plus .jpg for the final image. The capture
     * file comes from createTempFile with the same prefix plus a generated suffix, so the two
     * names differ and only the fileName copy is kept.
     */
    private File createImageFile() throws IOException {
        // 创建图片文件名
        long timestamp = System.currentTimeMillis();
        fileName = "food_" + timestamp + ".jpg";
        String path = FileUtil.PATH_PICTURE;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        LogUtil.i(TAG, "createImageFile fileName:" + fileName);
        File image = File.createTempFile("food_" + timestamp, ".jpg", dir);
        return image;
    }

    /**
     * Writes to PATH_PICTURE/fileName, replacing any file of that name; IO failures are only
     * logged.
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        String directoryPath = FileUtil.PATH_PICTURE;
        File imageFile = new File(directoryPath, fileName);
        LogUtil.i(TAG, "saveBitmapToFile fileName:" + fileName);
        try (OutputStream outputStream = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            LogUtil.e(TAG, "Error saving bitmap to file." + e.toString());
        }
    }

    private void getLocalValView() {
        // With no picked food nothing happens. With a food but no positive quantity, only its name
        // and image are filled, and the nutrient fields keep their text.
        if (localFood == null || !(quantity > 0)) {
            if (localFood != null) {
                binding.nameEditText.setText(localFood.getName());
                if (!(localFood.getImageUrl() == null || TextUtils.isEmpty(localFood.getImageUrl()))) {
                    ImageLoad.setLocalImage(context, binding.foodIv, localFood.getImageUrl(), R.mipmap.food_default_icon, new CornerTransform(context, 8));
                }
            }
            return;
        }
        // 根据选择本地库中的食物和单位  和输入的数值， 换算为对应的热量和三大营养素
        String localValueUnit = localFood.getUnit();
        // inputQuntity is how many reference portions of the library food the current amount
        // represents. Same unit: 150 g against a 100 g reference gives 1.5; a reference quantity
        // of 0 leaves it 0, which clears every nutrient field below.
        float localValueNum = localFood.getQuantity();

        float inputNum = this.quantity;
        String inputUnit = this.unit;
        float inputQuntity = 0;
        if (Objects.equals(inputUnit, localValueUnit)) {
            if (localFood.getQuantity() > 0) {
                inputQuntity = inputNum / localValueNum;
            }
        } else {
            // Different units: the reference amount is converted with UnitUtil only when it is ml
            // or oz, and any other reference unit is used as is. The input amount is converted
            // according to its unit, and unlisted units such as g are used as is; "lb:oz" input
            // goes through oz2g the same way as oz.
            float localValueNum1 = localValueNum;//本地库食物数值
            float localValueNum2 = 0;//秤输入的食物数值
            if (!localValueUnit.equals("ml")) {
                if (localValueUnit.equals("oz")) {
                    //oz 转换为 g
                    localValueNum1 = UnitUtil.oz2g(localValueNum);
                }
            } else {
                localValueNum1 = UnitUtil.ml_w2g(localValueNum);
            }
            if (inputUnit.equals("ml")) {
                localValueNum2 = UnitUtil.ml_w2g(inputNum);
                inputQuntity = localValueNum2 / localValueNum1;
            } else if (inputUnit.equals("oz")) {
                localValueNum2 = UnitUtil.oz2g(inputNum);
                inputQuntity = localValueNum2 / localValueNum1;
            } else if (inputUnit.equals("fl'oz")) {
                localValueNum2 = UnitUtil.floz_w2g(inputNum);
                inputQuntity = localValueNum2 / localValueNum1;
            } else if (inputUnit.equals("kg")) {
                localValueNum2 = UnitUtil.kg2g(inputNum);
                inputQuntity = localValueNum2 / localValueNum1;
            } else if (inputUnit.equals("lb")) {
                localValueNum2 = UnitUtil.lb2g(inputNum);
                inputQuntity = localValueNum2 / localValueNum1;
            } else if (inputUnit.equals("lb:oz")) {
                localValueNum2 = UnitUtil.oz2g(inputNum);
                inputQuntity = localValueNum2 / localValueNum1;
            } else if (inputUnit.equals("jin")) {
                localValueNum2 = UnitUtil.jin2g(inputNum);
                inputQuntity = localValueNum2 / localValueNum1;
            } else {
                inputQuntity = inputNum / localValueNum1;
            }
        }

        // The casts to long truncate toward zero, and only positive results are written to a field.
        // A result that rounds to 0 clears the field.
        long calories = (long) (inputQuntity * localFood.getCalory());
        long protein = (long) (inputQuntity * localFood.getProtein());
        long carbon = (long) (inputQuntity * localFood.getCarbohydrate());
        long fat = (long) (inputQuntity * localFood.getFat());
        if (calories > 0) {
            // With kJ selected, the whole-kcal value is converted for display, and addToCart
            // converts it back.
            if (isKjUnit) {
                binding.caloriesEditText.setText(""+ FoodDataEngine.kcalToKJ(calories));
            } else {
                binding.caloriesEditText.setText("" + calories);
            }
        } else {
            binding.caloriesEditText.setText("");
        }
        if (protein > 0) {
            binding.proteinEditText.setText("" + protein);
        } else {
            binding.proteinEditText.setText("");
        }
        if (carbon > 0) {
            binding.carboEditText.setText("" + carbon);
        } else {
            binding.carboEditText.setText("");
        }
        if (fat > 0) {
            binding.fatEditText.setText("" + fat);
        } else {
            binding.fatEditText.setText("");
        }

        // When this runs from a weight watcher, programmaticChange is already true and the name
        // watcher skips; when it runs from the bus observer, the name watcher re-evaluates the add
        // button.
        binding.nameEditText.setText(localFood.getName());
        if (!(localFood.getImageUrl() == null || TextUtils.isEmpty(localFood.getImageUrl()))) {
            ImageLoad.setLocalImage(context, binding.foodIv, localFood.getImageUrl(), R.mipmap.food_default_icon, new CornerTransform(context, 8));
        }
    }

    /**
     * The dialog is created lazily and reused until dismissLoadDialog drops it.
     */
    private void showLoadDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = LoadDialog.getShowDialog(context);
        }
        mLoadDialog.show();
    }

    /**
     * Clears the reference after dismissing, so the next showLoadDialog builds a new dialog.
     */
    private void dismissLoadDialog() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }
}
