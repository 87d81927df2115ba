/*
 * Shows a bottom dialog that runs one measurement (blood oxygen, blood pressure, or heart rate for
 * any other type) on the wearable bound to the main role. The detect button sends start or stop
 * commands through WearableConnectionManager, while a 60-second animator fills a 0 to 99 percent
 * label and a ripple plays. Live readings and start/stop notices arrive as EventBus events on the
 * main thread and are filtered to the dialog's own type before they redraw the view. The dialog
 * registers with EventBus in its constructor and unregisters when dismissed, and reaching
 * COMPELETE dismisses it and opens WearableMainActivity.
 */
package com.solbevio.wearable.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.wearable.R;
import com.solbevio.wearable.activity.WearableMainActivity;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.databinding.WearableDetectionLayoutBinding;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.event.WearableMeasuringRealTimeData;
import com.solbevio.wearable.event.WearableMeasuringStateEvent;
import com.solbevio.wearable.model.BloodOxDetailInfo;
import com.solbevio.wearable.model.BloodPressureDetailInfo;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.model.HeartRateDetailInfo;
import com.solbevio.wearable.utils.DataItemColorUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataItemDetectionDialog extends BottomDialog {
    private static final String TAG = "DataItemDetectionDialog";
    private WearableDetectionLayoutBinding mBinding;
    /**
     * IDLE shows the type icon, DETECTING shows the live value and progress, and COMPELETE closes
     * the dialog; after construction mViewState is only changed by switchState.
     */
    public enum ViewState {
        IDLE, DETECTING, COMPELETE,
    }

    private WearableConnectionManager mWearableConnectionManager;
    private BoundWearableEntity mBoundWearableEntity;
    private ViewState mViewState = ViewState.IDLE;
    private OpCallback callback;
    /**
     * Set by the constructor; it picks title, icon, colour and unit, and incoming events must
     * match it.
     */
    private WearableConnectionManager.MeasureType mDetectionType = WearableConnectionManager.MeasureType.HEART_RATE;
    private ValueAnimator mDetectingAnim;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Latest reading: mValue holds heart rate, blood oxygen or the high blood pressure value,
     * while mValue2 is written only for blood pressure and holds the low value, so it stays 0 for
     * the other types.
     */
    private int mValue = 0;
    private int mValue2 = 0;
    private String mValueUnit = "";

    /**
     * Written by the animator update listener, from 0 to 99, and shown only in the DETECTING
     * button text.
     */
    private int mDetectionPercent = 0;
    private DataEngine mDataEngine;
    private WearableDataEngine mWearableDataEngine;

    private RoleInfo mRoleInfo;

    /**
     * The bound wearable is looked up once here for the main role; if it is null, start and stop
     * taps do nothing. EventBus registration comes after initView, so no handler can run before
     * mBinding exists.
     */
    public DataItemDetectionDialog(Context context, WearableConnectionManager.MeasureType detectionType,OpCallback callback) {
        super(context);
        mDetectionType = detectionType;
        this.callback = callback;
        this.mDataEngine = DataEngine.getInstance(context);
        this.mWearableDataEngine = WearableDataEngine.getInstance(context);
        mRoleInfo = mDataEngine.getMainRole();
        mWearableConnectionManager = WearableConnectionManager.getInstance(context);
        mBoundWearableEntity = mWearableDataEngine.getBoundWearable(mRoleInfo);
        initView();

        EventBus.getDefault().register(this);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.wearable_detection_layout, null, false);
        mBinding = WearableDetectionLayoutBinding.bind(view);
        mBinding.titleTv.setText(getTitleStr(mDetectionType));
        mBinding.detectionIcon.setImageResource(getImageIcon(mDetectionType));
        mBinding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        int color = getColor(mDetectionType);
        mBinding.rippleView.setWaveSpeed(3000L, 1000L);
        mBinding.rippleView.setColor(color);
        ViewUtil.setBkDBColor(mBinding.detectBt, color);
        mBinding.detectBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button toggles: while DETECTING a tap stops, and in any other state it
                // starts.
                if (mViewState == ViewState.DETECTING) {
                    stopDetection();
                } else {
                    startDetection();
                }
            }
        });

        addView(view, 0, 0);

        // Back press and outside touches cannot close it; only the close icon or reaching
        // COMPELETE dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Dismissal is where the dialog unregisters from EventBus, so every path that closes it
        // also stops event delivery and the animation.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopAnim();
                EventBus.getDefault().unregister(DataItemDetectionDialog.this);
            }
        });
        updateViewState();
    }

    private void stopDetection() {
        // Acts only while the bound device's MAC reports connected; otherwise the tap is ignored.
        // Switching to COMPELETE first dismisses the dialog and opens the main activity, then the
        // stop command goes out; stopAnim may also run from the dismiss listener, and after the
        // first call the animator field is null so later calls only stop the ripple.
        if (mBoundWearableEntity != null && mWearableConnectionManager.isWearableConnected(mBoundWearableEntity.getMac())) {
            switchState(ViewState.COMPELETE);
            sendStopCmd();
            stopAnim();
        }
    }

    private void sendStopCmd() {
        mWearableConnectionManager.startStopMeasureCmd(false, mDetectionType);
    }

    private void startDetection() {
        // Same connection check as stopDetection; the state switches before the start command, so
        // the button already shows the stop text.
        if (mBoundWearableEntity != null && mWearableConnectionManager.isWearableConnected(mBoundWearableEntity.getMac())) {
            switchState(ViewState.DETECTING);
            sendStartCmd();
            startAnim();
        }
    }

    private void sendStartCmd() {
        mWearableConnectionManager.startStopMeasureCmd(true, mDetectionType);
    }

    /**
     * Blood oxygen and blood pressure have their own colour; every other type, heart rate
     * included, falls through to the heart-rate colour. getImageIcon and getTitleStr follow the
     * same mapping.
     */
    private int getColor(WearableConnectionManager.MeasureType type) {
        switch (type) {
            case BLOOD_OX:
                return DataItemColorUtils.BLOOD_OX_COLOR;

            case BLOOD_PRESSURE:
                return DataItemColorUtils.BLOOD_PRESSURE_COLOR;
            default:
                return DataItemColorUtils.HEART_RATE_COLOR;

        }
    }

    private int getImageIcon(WearableConnectionManager.MeasureType type) {
        switch (type) {
            case BLOOD_OX:
                return R.mipmap.blood_ox_title_icon;

            case BLOOD_PRESSURE:
                return R.mipmap.blood_pressure_title_icon;
            default:
                return R.mipmap.heart_rate_icon;

        }
    }

    private int getTitleStr(WearableConnectionManager.MeasureType type) {
        switch (type) {
            case BLOOD_OX:
                return R.string.blood_oxygen_detection;

            case BLOOD_PRESSURE:
                return R.string.blood_pressure_detection;
            default:
                return R.string.heart_rate_detection;

        }
    }

    private void switchState(ViewState state) {
        // Ignoring a repeat of the current state keeps a second stop event from dismissing again
        // and reopening the main activity.
        if (state == null || state == mViewState) {
            return;
        }
        mViewState = state;
        updateViewState();
    }

    /**
     * 根据目前的状态来更新View的展示状态
     */
    private void updateViewState() {
        switch (mViewState) {
            case IDLE:
                mBinding.detectionIcon.setVisibility(View.VISIBLE);
                mBinding.detectingView.setVisibility(View.GONE);
                mBinding.detectBt.setText(R.string.detection_start);
                break;

            case DETECTING:
                mBinding.detectionIcon.setVisibility(View.GONE);
                mBinding.detectingView.setVisibility(View.VISIBLE);
                // Redrawn on every animator tick and reading: percent 37 gives "37% · " plus the
                // stop text, blood pressure 120 over 80 shows "120 / 80" with unit mmHg, and a
                // heart rate of 72 shows just "72" because mValue2 is 0.
                mBinding.detectBt.setText(mDetectionPercent + "% · " + context.getString(R.string.detection_stop));
                StringBuilder builder = new StringBuilder();
                builder.append(String.valueOf(mValue));
                if (mValue2 > 0) {
                    builder.append(" / " + String.valueOf(mValue2));
                }
                mBinding.valueTv.setText(builder.toString());
                mBinding.unitTv.setText(getUnitStr());
                break;

            case COMPELETE:
                mBinding.detectionIcon.setVisibility(View.GONE);
                mBinding.detectingView.setVisibility(View.VISIBLE);
                mBinding.detectBt.setText(R.string.detection_start);
                // The cast below requires that the dialog was built with an Activity context.
                dismiss();

                WearableMainActivity.toWearableMainActivity((Activity) context);

                break;
        }
    }

    private String getUnitStr() {
        switch (mDetectionType) {
            case BLOOD_OX:
                return "%";

            case BLOOD_PRESSURE:
                return "mmHg";

            default:
                return "bpm";
        }
    }

    private void startAnim() {
        mBinding.rippleView.startRipple();
        // A previous animator is cancelled first so only one listener writes mDetectionPercent.
        if (mDetectingAnim != null) {
            mDetectingAnim.cancel();
        }

        // Counts 0 to 99 once over 60 000 ms with the default accelerate-decelerate interpolator,
        // so the label moves slowly at both ends and ends on 99.
        mDetectingAnim = ValueAnimator.ofInt(0, 99);
        mDetectingAnim.setDuration(60 * 1000);
        mDetectingAnim.setRepeatCount(0);
        mDetectingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int percent = (int) animation.getAnimatedValue();
                mDetectionPercent = percent;
                updateViewState();
            }
        });
        mDetectingAnim.start();
    }

    private void stopAnim() {
        mBinding.rippleView.stopRipple();
        if (mDetectingAnim != null) {
            mDetectingAnim.cancel();
            mDetectingAnim = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeasuringDataUpdate(WearableMeasuringRealTimeData data) {
        // Events need a type and a payload, and both the payload class and the event type must
        // match this dialog's type before the value is stored; a blood pressure event reaching a
        // heart-rate dialog changes nothing.
        if (data == null || data.getType() == null || data.getData() == null) {
            return;
        }

        switch (data.getType()) {
            case HEART_RATE:
                if (data.getData() instanceof HeartRateDetailInfo
                        && this.mDetectionType == WearableConnectionManager.MeasureType.HEART_RATE) {
                    HeartRateDetailInfo heartRate = (HeartRateDetailInfo) data.getData();
                    this.mValue = heartRate.getValue();

                    updateViewState();
                }
                break;

            case BLOOD_PRESSURE:
                if (data.getData() instanceof BloodPressureDetailInfo
                        && this.mDetectionType == WearableConnectionManager.MeasureType.BLOOD_PRESSURE) {
                    BloodPressureDetailInfo bloodPressure = (BloodPressureDetailInfo) data.getData();
                    this.mValue = bloodPressure.getHighValue();
                    this.mValue2 = bloodPressure.getLowValue();

                    updateViewState();
                }
                break;

            case BLOOD_OX:
                if (data.getData() instanceof BloodOxDetailInfo
                        && this.mDetectionType == WearableConnectionManager.MeasureType.BLOOD_OX) {
                    BloodOxDetailInfo bloodOx = (BloodOxDetailInfo) data.getData();
                    this.mValue = bloodOx.getValue();
                    updateViewState();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeasuringState(WearableMeasuringStateEvent event) {
        if (event == null || event.getType() == null || event.getType() != mDetectionType) {
            return;
        }
        // Events for other measurement types are ignored. A stop event
        // moves to COMPELETE, which closes the dialog.
        switchState(event.isStart() ? ViewState.DETECTING : ViewState.COMPELETE);
        // A start event only switches to DETECTING; a stop event also stops the ripple and the
        // percent animator.
        if (!event.isStart()) {
            stopAnim();
        }
    }

    public interface OpCallback {
    }
}
