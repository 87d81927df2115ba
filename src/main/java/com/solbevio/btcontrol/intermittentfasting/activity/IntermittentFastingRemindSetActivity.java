/*
 * Screen where the user turns the intermittent-fasting reminder on or off and picks a reminder
 * time in minutes, for the current role. onCreate loads the manager, the current plan, the
 * preferences and the role once, then builds the views and listens on a LiveDataBus channel for
 * the time picker's result. The switch path and the picker path both follow the same order: write
 * to PrefsUtil, then call addRemind, then call refreshSwitchView. This way the manager and the UI
 * both read the value that was just stored. addRemind asks for calendar read and write permission
 * when it is missing, and passes the reminder to IntermittentFastingManager only once permission
 * is granted.
 */
package com.solbevio.btcontrol.intermittentfasting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.IntermittentFastingRemindSetActivityBinding;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanInfo;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.PermissionDescriptionDialog;
import com.solbevio.view.utils.OnPermissionBackToSettingUtils;
import com.solbevio.waterdrink.activity.WaterRemindActivity;
import com.solbevio.waterdrink.dialog.WaterRemindSetDilog;
import com.solbevio.waterdrink.model.EventMsgBean;
import com.example.lib_skin.SkinManager;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.List;

public class IntermittentFastingRemindSetActivity extends SimpleActivity {

    private IntermittentFastingRemindSetActivityBinding binding;
    private Context context;

    private IntermittentFastingManager intermittentFastingManager;
    private PrefsUtil prefsUtil;
    private RoleInfo roleInfo;
    private IntermittentFastingPlanInfo planInfo;

    /**
     * Starts this screen from the given activity. A null activity is ignored.
     */
    public static void toActivity(Activity activity) {
        if (activity != null) {
            Intent intent =new Intent(activity, IntermittentFastingRemindSetActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        binding = IntermittentFastingRemindSetActivityBinding.inflate(LayoutInflater.from(this),null,false);
        setContentView(binding.getRoot());

        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // These values are read once here and reused by every listener below. The plan is not
        // reloaded while the screen stays open.
        intermittentFastingManager = IntermittentFastingManager.getInstance(context);
        planInfo = intermittentFastingManager.getCurPlanInfo();
        prefsUtil = PrefsUtil.getInstance(context);
        roleInfo = DataEngine.getInstance(context).getCurRole();

        // This must run after prefsUtil and roleInfo are set, because refreshSwitchView reads both
        // of them.
        initView();

        // Only EventMsgBean messages of type REMIND_FASTING are handled. Passing this activity as
        // the owner ties the subscription to its lifecycle.
        LiveDataBus.get().with("WATER_CUP_TYPE_ADD_UPDATE_ACTION").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof EventMsgBean) {
                    EventMsgBean eventMsgBean = (EventMsgBean)o;
                    if (eventMsgBean.getEventType().equals(EventMsgBean.EVENT_TYPE.REMIND_FASTING)) {
                        EventMsgBean.RemindWater bean = (EventMsgBean.RemindWater) eventMsgBean.getClazz();
                        if (bean != null) {
                            // The duration arrives as a string and must hold a plain integer,
                            // because parseInt throws on anything else. It is stored before
                            // addRemind so that the reminder is rebuilt after the new value is in
                            // place.
                            prefsUtil.setIntermittentFastingRemindTime(roleInfo, Integer.parseInt(bean.getDuration()));
                            addRemind(context, roleInfo, planInfo);
                        }
                        // This runs even when the bean is null, so the label is redrawn from the
                        // stored value either way.
                        refreshSwitchView();
                    }
                }
            }
        });
    }

    private void initView() {
        // Keeps only the RGB bits of the skin's main_color_blue, dropping alpha, and compares them
        // with a fixed value. On a match the app's own fasting switch drawables are used;
        // otherwise the skin's drink switch drawables are used.
        boolean isBlue = (SkinManager.getInstance().getColor("main_color_blue") & 0xFFFFFF) == (0x649CFD);
        binding.itemActionSw.setThumbDrawable(isBlue ? context.getDrawable(R.drawable.fasting_switch_thumb) : SkinManager.getInstance().getDrawable("drink_switch_thumb"));
        binding.itemActionSw.setTrackDrawable(isBlue ? context.getDrawable(R.drawable.fasting_switch_track) : SkinManager.getInstance().getDrawable("drink_switch_track"));

        // Runs before the change listener is attached, so setting the stored state here does not
        // trigger addRemind.
        refreshSwitchView();

        binding.backImg.setOnClickListener(v -> finish());

        binding.itemActionSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // refreshSwitchView then calls setChecked with this same value. That does not fire
                // this listener again, because CompoundButton only notifies on an actual change.
                prefsUtil.setIntermittentFastingRemindState(roleInfo, isChecked);
                addRemind(context, roleInfo, planInfo);
                refreshSwitchView();
            }
        });

        binding.timeLl.setOnClickListener(v -> toShowTimeDialog());
    }

    private void refreshSwitchView() {
        boolean remindState = prefsUtil.getIntermittentFastingRemindState(roleInfo);
        int mTime = prefsUtil.getIntermittentFastingRemindTime(roleInfo);
        binding.itemActionSw.setChecked(remindState);
        // The time row is shown only while the reminder is on.
        binding.timeLl.setVisibility(remindState ? View.VISIBLE : View.GONE);
        binding.timeTv.setText(mTime + " " + context.getString(R.string.minute));
    }

    private void toShowTimeDialog() {
        int remindTime = prefsUtil.getIntermittentFastingRemindTime(roleInfo);
        List<String> list = new ArrayList<>();
        // Builds the choices "1" to "60". The first pass adds "1", and each later pass adds one
        // more than the previous entry, so i = 59 adds "60". The stored time is passed as the
        // preselected value.
        for (int i = 0; i < 60; i ++) {
            list.add(String.valueOf(list.size() > 0 ? 1 + Integer.parseInt(list.get(i - 1)) : 1));
        }
        WaterRemindSetDilog.Companion.showDilog(
                this,binding.timeLl,
                String.valueOf(remindTime),0,0,
                list, "",
                EventMsgBean.REMIND_TIME_TYPE.FASTING_TIME);
    }

    /**
     * Calls the manager directly when both calendar permissions are already held, whether the
     * switch went on or off. Otherwise it first shows an explanation dialog. Confirming starts a
     * PermissionX request, and the manager is called only if all permissions are granted.
     * Cancelling or any denial skips the call. The context is cast to Activity and
     * FragmentActivity, so it must be this activity.
     */
    private void addRemind(Context context, RoleInfo roleInfo, IntermittentFastingPlanInfo planInfo) {
        if (!PermissionUtils.hasSelfPermissions(context, "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")) {
            PermissionDescriptionDialog.showPermissionDescDialog((Activity) context, context.getString(R.string.open_calendar_permission_title), context.getString(R.string.open_calendar_permission_desc), new PermissionDescriptionDialog.PermissionOpenCallback() {
                @Override
                public void onSure() {
                    PermissionX.init((FragmentActivity) context).permissions(WaterRemindActivity.Companion.getPermissionCalendarListTmp()).onExplainRequestReason(new ExplainReasonCallback() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                            // Shows the reason again for the denied permissions, with sure and
                            // cancel buttons.
                            scope.showRequestReasonDialog(deniedList, context.getString(R.string.open_calendar_permission_desc), context.getString(R.string.sure), context.getString(R.string.cancel));
                        }
                    }).onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                            // Permanently denied permissions are handed to
                            // OnPermissionBackToSettingUtils with the same explanation text.
                            OnPermissionBackToSettingUtils.onPermissionBackToSettings((Activity) context, deniedList, context.getString(R.string.open_calendar_permission_desc));
                        }
                    }).request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

                            LogUtil.i("TAG", "权限申请结果: " + allGranted + " " + grantedList);
                            if (allGranted) {
                                intermittentFastingManager.addRemind(context, roleInfo, planInfo);
                            }
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            intermittentFastingManager.addRemind(context, roleInfo, planInfo);
        }
    }
}
