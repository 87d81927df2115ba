package com.solbevio.rope.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.rope.R;
import com.solbevio.rope.databinding.RopeSetDialogBinding;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.view.ruler.RulerWheel1;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

/**
 * Goal editor of the rope home screen. type 0 edits a count and type 2 a calorie goal, on the
 * ruler or with the number keys (both 0..9999); type 1 edits a duration on hour, minute and
 * second wheels (up to 23:59:59). OK hands a goal above 0 to the callback (seconds for a
 * duration) and closes.
 */
public class RopeSetDialog extends BottomDialog {

    public interface OpCallback {
        void onAddSuccess(long value);
    }

    public static final int TYPE_COUNT = 0;
    public static final int TYPE_TIME = 1;
    public static final int TYPE_CALORIES = 2;

    private static final int MAX_VALUE = 9999;
    private static final int MAX_DIGITS = 4;

    private final RopeSetDialogBinding mBinding;
    private final OpCallback mCallback;
    private final int mType;
    private long mValue;
    private boolean mAdded = false;
    /**
     * Digits typed on the number keys, shown instead of the ruler value while the keys are open.
     */
    private final StringBuilder mTyped = new StringBuilder();
    private boolean mKeyboardShown = false;

    public RopeSetDialog(Context context, OpCallback callback, int type, long value) {
        super(context);
        mCallback = callback;
        mType = type;
        mValue = Math.max(0, value);
        mBinding = RopeSetDialogBinding.inflate(LayoutInflater.from(context));
        initViews();
    }

    @Override
    public void show() {
        // addView lays out the window and shows the dialog, which comes back here once.
        if (!mAdded) {
            mAdded = true;
            addView(mBinding.getRoot());
            return;
        }
        super.show();
    }

    private void initViews() {
        mBinding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
        if (mType == TYPE_TIME) {
            mBinding.titleTv.setText(context.getString(R.string.rope_time2));
            mBinding.unitTv.setVisibility(View.GONE);
            mBinding.rulerView.setVisibility(View.GONE);
            mBinding.keyboardLl.setVisibility(View.GONE);
            mBinding.keyboardIv.setVisibility(View.GONE);
            mBinding.rulerIv.setVisibility(View.GONE);
            mBinding.weelView.setVisibility(View.VISIBLE);
            long value = Math.min(mValue, 23 * 3600 + 59 * 60 + 59);
            initWheel(mBinding.dateSelectWheelViewHour, 0, 23, (int) (value / 3600));
            initWheel(mBinding.dateSelectWheelViewMinute, 0, 59, (int) (value % 3600 / 60));
            initWheel(mBinding.dateSelectWheelViewSecond, 0, 59, (int) (value % 60));
        } else {
            mBinding.titleTv.setText(context.getString(mType == TYPE_CALORIES ? R.string.rope_calories2 : R.string.rope_count2));
            mBinding.unitTv.setVisibility(View.VISIBLE);
            mBinding.unitTv.setText(context.getString(mType == TYPE_CALORIES ? R.string.andkey_sportKilocalorie : R.string.rope_unit));
            mBinding.weelView.setVisibility(View.GONE);
            mValue = Math.min(mValue, MAX_VALUE);
            mBinding.goalBodyRuler.setValue(mValue, MAX_VALUE);
            mBinding.goalBodyRuler.setScrollingListener(new RulerWheel1.OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(RulerWheel1 wheel) {
                }

                @Override
                public void onScrollingFinished(RulerWheel1 wheel) {
                    mValue = wheel.getValue() / 10;
                    showValue();
                }

                @Override
                public void onChanged(RulerWheel1 wheel, int oldValue, int newValue) {
                    mValue = newValue / 10;
                    showValue();
                }
            });
            View.OnClickListener toggle = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKeyboard(!mKeyboardShown);
                }
            };
            mBinding.keyboardIv.setOnClickListener(toggle);
            mBinding.rulerIv.setOnClickListener(toggle);
            TextView[] keys = new TextView[]{mBinding.zeoroTv, mBinding.oneTv, mBinding.twoTv, mBinding.threeTv,
                    mBinding.fourTv, mBinding.fiveTv, mBinding.sixTv, mBinding.sevenTv, mBinding.eightTv, mBinding.nineTv};
            for (int i = 0; i < keys.length; i++) {
                final int digit = i;
                keys[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTyped.length() >= MAX_DIGITS || (mTyped.length() == 0 && digit == 0)) {
                            return;
                        }
                        mTyped.append(digit);
                        showValue();
                    }
                });
            }
            mBinding.deleteLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTyped.length() > 0) {
                        mTyped.deleteCharAt(mTyped.length() - 1);
                        showValue();
                    }
                }
            });
            mBinding.sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTyped();
                    showKeyboard(false);
                }
            });
            showKeyboard(false);
        }
    }

    private void initWheel(WheelView wheelView, int min, int max, int selected) {
        final WheelViewAdapter adapter = new WheelViewAdapter(context, min, max);
        adapter.setGravity(Gravity.CENTER);
        wheelView.setBackgroundColor(0);
        wheelView.setAdapter(adapter);
        wheelView.setSelection(selected - min);
        adapter.setTextColor(selected - min, Color.BLACK, 0xFF999999);
        wheelView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                adapter.setTextColor(position, Color.BLACK, 0xFF999999);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {
            }
        });
    }

    private void showKeyboard(boolean shown) {
        mKeyboardShown = shown;
        mTyped.setLength(0);
        mBinding.keyboardLl.setVisibility(shown ? View.VISIBLE : View.GONE);
        mBinding.rulerView.setVisibility(shown ? View.GONE : View.VISIBLE);
        mBinding.keyboardIv.setVisibility(shown ? View.GONE : View.VISIBLE);
        mBinding.rulerIv.setVisibility(shown ? View.VISIBLE : View.GONE);
        showValue();
    }

    private void applyTyped() {
        if (mTyped.length() == 0) {
            return;
        }
        mValue = Math.min(MAX_VALUE, Long.parseLong(mTyped.toString()));
        mBinding.goalBodyRuler.setValue(mValue, MAX_VALUE);
    }

    private void showValue() {
        if (mKeyboardShown) {
            mBinding.goalBodyRulerValue.setText(mTyped.length() == 0 ? "0" : mTyped.toString());
        } else {
            mBinding.goalBodyRulerValue.setText(String.valueOf(mValue));
        }
    }

    private long wheelValue(WheelView wheelView) {
        int position = wheelView.getSelectedItemPosition();
        return position < 0 ? 0 : position;
    }

    private void onOk() {
        long value;
        if (mType == TYPE_TIME) {
            value = wheelValue(mBinding.dateSelectWheelViewHour) * 3600
                    + wheelValue(mBinding.dateSelectWheelViewMinute) * 60
                    + wheelValue(mBinding.dateSelectWheelViewSecond);
        } else {
            if (mKeyboardShown) {
                applyTyped();
            }
            value = mValue;
        }
        if (value <= 0) {
            return;
        }
        if (mCallback != null) {
            mCallback.onAddSuccess(value);
        }
        dismiss();
    }
}
