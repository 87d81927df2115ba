package com.solbevio.btcontrol.new_device.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.CSApplication;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.databinding.ActivityPermissionDetectionBinding;
import com.solbevio.btcontrol.new_device.viewmodel.PermissionDetectionModel;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.MobClicKUtils;

/**
 * Checks the scale's prerequisites (location or Bluetooth permission, location service below
 * Android 12, Bluetooth on) before a scale flow starts. Once all are met it forwards: sources 1 to 3
 * (add a scale) and the case where no scale is bound yet open BoundDeviceActivity; otherwise the
 * weighing screen BluetoothUpScaleActivity opens. The source is passed on under "source".
 */
public class PermissionDetectionActivity extends CommonWhiteActivity {

    private static final String SOURCE = "source";
    private static final String BOUND_DEVICE_ACTIVITY = "com.solbevio.btcontrol.activity.setting.BoundDeviceActivity";
    private static final String BLUETOOTH_UP_SCALE_ACTIVITY = "com.solbevio.btcontrol.activity.BluetoothUpScaleActivity";

    public static final Companion Companion = new Companion();

    private int source = 0;
    private PermissionDetectionModel permissionDetectionModel;
    private ActivityPermissionDetectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        CSApplication.isWeight = true;
        binding = ActivityPermissionDetectionBinding.inflate(getLayoutInflater(), contentLayout, false);
        setContentSubView(binding.getRoot(), getString(R.string.permission_detection));
        if (getIntent() != null) {
            source = getIntent().getIntExtra(SOURCE, 0);
        }
        permissionDetectionModel = new ViewModelProvider(getViewModelStore(),
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(PermissionDetectionModel.class);
        binding.setLifecycleOwner(this);
        binding.setClick(new ClickProxy(this));

        permissionDetectionModel.isNextPage().observe(this, b -> {
            if (b != null && b) {
                toNextPage();
                setResult(RESULT_OK);
                finish();
            }
        });
        // One value drives both the location-permission and Bluetooth-permission rows; which of
        // the two is shown depends on the Android version below.
        permissionDetectionModel.getLocationPermission().observe(this, b -> {
            boolean granted = b != null && b;
            binding.openLocationPermissionLl.setVisibility(granted ? View.GONE : View.VISIBLE);
            binding.openLocationPermissionIv.setVisibility(granted ? View.VISIBLE : View.GONE);
            binding.openBluetoothPermLl.setVisibility(granted ? View.GONE : View.VISIBLE);
            binding.openBluetoothPermIv.setVisibility(granted ? View.VISIBLE : View.GONE);
        });
        permissionDetectionModel.getLocationMsg().observe(this, b -> {
            boolean on = b != null && b;
            binding.openLocationMsgLl.setVisibility(on ? View.GONE : View.VISIBLE);
            binding.openLocationMsgIv.setVisibility(on ? View.VISIBLE : View.GONE);
        });
        permissionDetectionModel.getBle().observe(this, b -> {
            boolean on = b != null && b;
            binding.openBleLl.setVisibility(on ? View.GONE : View.VISIBLE);
            binding.openBleIv.setVisibility(on ? View.VISIBLE : View.GONE);
        });
        boolean android12Above = permissionDetectionModel.isAndroid12Above();
        binding.locationEnable.setVisibility(android12Above ? View.GONE : View.VISIBLE);
        binding.locationEnableHintTv.setVisibility(android12Above ? View.GONE : View.VISIBLE);
        binding.locationPermEnable.setVisibility(android12Above ? View.GONE : View.VISIBLE);
        binding.locationPermHintTv.setVisibility(android12Above ? View.GONE : View.VISIBLE);
        binding.bluetoothPermHintTv.setVisibility(android12Above ? View.VISIBLE : View.GONE);
        binding.blutoothPermEnable.setVisibility(android12Above ? View.VISIBLE : View.GONE);

        Boolean next = permissionDetectionModel.isNextPage().getValue();
        if (next == null || !next) {
            MobClicKUtils.calEvent(this, "ADDSCALE_PERMISSION_DISPLAY");
        }
    }

    /**
     * Adding a scale (sources 1 to 3), or having none bound, leads to binding; otherwise to weighing.
     */
    private void toNextPage() {
        Intent intent = new Intent();
        boolean addScale = source == 1 || source == 2 || source == 3;
        // Named by class name, as the wearable screens do, so this screen does not depend on the
        // scale screens (which themselves open this one).
        if (addScale || permissionDetectionModel.getScaleInfos().isEmpty()) {
            intent.setClassName(getPackageName(), BOUND_DEVICE_ACTIVITY);
        } else {
            intent.setClassName(getPackageName(), BLUETOOTH_UP_SCALE_ACTIVITY);
        }
        intent.putExtra(SOURCE, source);
        startActivity(intent);
    }

    @Override
    public void onFinish(View view) {
        super.onFinish(view);
        MobClicKUtils.calEvent(this, "ADDSCALE_PERMISSION_RETURN");
    }

    /**
     * Click handler bound to the four rows of the layout.
     */
    public class ClickProxy {
        private final FragmentActivity context;

        public ClickProxy(FragmentActivity context) {
            this.context = context;
        }

        public void openLocationPermission() {
            permissionDetectionModel.requestLocationPermission(context);
        }

        public void openLocationMsg() {
            permissionDetectionModel.openLocationMsg(context);
        }

        public void openBle() {
            permissionDetectionModel.openBle(context);
        }

        public void openBluetoothPerm() {
            permissionDetectionModel.requestLocationPermission(context);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** Opens the check with no source: binding when no scale is bound, else weighing. */
        public void toPermissionDetectionActivity(Activity activity) {
            toPermissionDetectionActivityWithSource(activity, 0);
        }

        /**
         * @param source 1 to 3 add a scale, 4 weighs; it is also passed on to the next screen
         */
        public void toPermissionDetectionActivityWithSource(Activity activity, int source) {
            Intent intent = new Intent(activity, PermissionDetectionActivity.class);
            intent.putExtra(SOURCE, source);
            activity.startActivity(intent);
        }
    }
}
