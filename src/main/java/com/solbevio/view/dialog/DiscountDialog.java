/*
 * Center dialog that promotes a discounted price, showing the original price struck through and a
 * percent-off label. It also animates a count from the original price down to the discounted one
 * and runs an hours-minutes-seconds countdown that ticks once a second on the main thread.
 * setupView wires every view and starts the particle effect, a short shake, the price animation
 * and the countdown. Confirm and close stop both timers, report to Opcallback and dismiss, but do
 * nothing when no callback was given. The checkbox row writes its state to PrefsUtil on every
 * toggle.
 */
package com.solbevio.view.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.GoalCompleteParticleEffect;
import com.solbevio.view.R;
import com.example.lib_skin.SkinManager;

/**
 * 折扣活动提示dialog
 */
public class DiscountDialog extends CenterDialog {

    private static final String TAG = "DiscountDialog";

    TextView srcText;
    TextView discountText;
    TextView discountCodeText;
    TextView offText;
    TextView timeView;
    TextView minuteView;
    TextView hourView;
    TextView secondView;
    TextView confirmButton;
    LinearLayout recentLl;
    LinearLayout priceLl;
    ImageView checkView,closeIv;
    private boolean isChecked;
    View containerView;
    private ValueAnimator animator;

    /**
     * Filled straight from the constructor; countdownTime is in seconds and is decremented in
     * place by the countdown runnable.
     */
    private float sourcePrice;
    private float discountPrice;
    private String productName;
    private String currencyCode;
    private Context mContext;
    private long countdownTime;
    private Runnable runnable;
    private Opcallback opcallback;
    /**
     * Bound to the main looper so countdown ticks update the views on the UI thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private GoalCompleteParticleEffect mGoalCompleteParticleEffect;

    public DiscountDialog(Context context,float srcPrice, float discountPrice, String productName, String currencyCode, long countdownTime, Opcallback opcallback) {
        super(context);
        mContext = context;
        this.sourcePrice = srcPrice;
        this.discountPrice = discountPrice;
        this.productName = productName;
        this.currencyCode = currencyCode;
        this.countdownTime = countdownTime;
        this.opcallback = opcallback;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.discount_activity_dialog, null);
        setupView(contentView);
        addView(contentView, 0, 0);
    }

    /**
     * Becomes true once the price text first reaches four characters, so the margin change in the
     * animation is applied only once per dialog.
     */
    private boolean hasSetSize = false;
    private ValueAnimator valueAnimator;

    private void setupView(View contentView) {
        containerView = contentView.findViewById(R.id.container_ll);
        mGoalCompleteParticleEffect = contentView.findViewById(R.id.particle_effect_view);
        srcText = contentView.findViewById(R.id.source_tv);
        discountCodeText = contentView.findViewById(R.id.code_tv);
        discountText = contentView.findViewById(R.id.discount_tv);
        timeView = contentView.findViewById(R.id.time_tv);
        offText = contentView.findViewById(R.id.off_tv);
        confirmButton = contentView.findViewById(R.id.confirm_button);
        hourView = contentView.findViewById(R.id.hour_tv);
        minuteView = contentView.findViewById(R.id.minute_tv);
        secondView = contentView.findViewById(R.id.second_tv);
        recentLl = contentView.findViewById(R.id.recent_ll);
        checkView = contentView.findViewById(R.id.checkbox);
        closeIv = contentView.findViewById(R.id.close_iv);
        priceLl = contentView.findViewById(R.id.price_ll);
        int mainColor = SkinManager.getInstance().getColor("main_color_blue");
        // Only the RGB part is compared. When the skin's main color differs from 0x649CFD, the
        // confirm button's GradientDrawable is recolored with it; otherwise the layout's
        // background is kept.
        if ((mainColor & 0xFFFFFF) != 0x649CFD) {
            GradientDrawable gradientDrawable = (GradientDrawable) confirmButton.getBackground();
            gradientDrawable.setColor(mainColor);
            confirmButton.setBackground(gradientDrawable);
        }

        // Both buttons stop the countdown and the price animation before calling back, so no tick
        // or frame touches the views after dismissal.
        confirmButton.setOnClickListener(v -> {
            if (this.opcallback != null) {
                stopCountdown();
                stopDiscountAmountAni();
                opcallback.onConfirm();
                dismiss();
            }
        });
        closeIv.setOnClickListener(v -> {
            if (this.opcallback != null) {
                stopCountdown();
                stopDiscountAmountAni();
                opcallback.onCancel();
                dismiss();
            }
        });

        recentLl.setOnClickListener(v -> {
            // Each tap flips isChecked and writes the new state to preferences. The checked icon
            // is sel_flag2, recolored to 0xFFFF6100 when the main color matches 0x649CFD and to
            // the main color otherwise.
            isChecked = !isChecked;
            if (isChecked) {
                if ((mainColor & 0xFFFFFF) == 0x649CFD) {
                    checkView.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), 0xFFFF6100));
                } else {
                    checkView.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), mainColor));
                }
                PrefsUtil.getInstance(context).setRecentHideDiscountShow(true);
            } else {
                checkView.setImageResource(R.mipmap.new_area_select_nor_item_icon);
                PrefsUtil.getInstance(context).setRecentHideDiscountShow(false);
            }
        });
        // The original price is the currency code followed by Float.toString of the price, then
        // wrapped in a strikethrough span over the whole text.
        String source = currencyCode + sourcePrice;
        srcText.setText(source);
        SpannableString spannableString = new SpannableString(srcText.getText());
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        srcText.setText(spannableString);

        startGoalCompleteAnim();
        // Percent off is (source - discount) / source * 100, floored at 0 and forced to 100 when
        // the source price is not positive. For example, source 20 and discount 15 give 0.25, then
        // 25, before getZero formats it for the "% OFF" label.
        float percentReduced = Math.max(0, sourcePrice - discountPrice);
        if (this.sourcePrice > 0) {
            percentReduced = percentReduced / this.sourcePrice;
        } else {
            percentReduced = 1;
        }
        percentReduced = percentReduced * 100;
        String percentStr = DecimalFormatUtils.getZero(percentReduced);
        offText.setVisibility(View.VISIBLE);
        offText.setText(percentStr + "% OFF");

        discountCodeText.setText(currencyCode);
        timeView.setText(productName);
        startDiscountAmountAni();

        startCountdown();
    }

    /**
     * Animates linearly from the source price to the discount price over 2 seconds and runs once;
     * any earlier run is cancelled first.
     */
    private void startDiscountAmountAni() {
        stopDiscountAmountAni();
        valueAnimator = ValueAnimator.ofFloat(sourcePrice, discountPrice);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (discountText != null) {
                    // Each frame rounds the value with getTwoFloat. Once its text has 4 or more
                    // characters (9.99, but not 5.0), the price and currency text shrink. On the
                    // first such frame, the original price also shrinks and priceLl gets a 23dp
                    // left and 5dp bottom margin.
                    float value = DecimalFormatUtils.getTwoFloat((Float) animation.getAnimatedValue());
                    String valueStr = Float.toString(value);
                    if (valueStr.length() >= 4) {
                        discountCodeText.setTextSize(22);
                        discountText.setTextSize(28);
                        if (!hasSetSize) {
                            hasSetSize = true;
                            srcText.setTextSize(18);

                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) priceLl.getLayoutParams();
                            layoutParams.setMargins(ViewUtil.dip2px(context, 23), 0, 0, ViewUtil.dip2px(context, 5));
                            priceLl.setLayoutParams(layoutParams);
                        }
                    }
                    discountText.setText(value + "");
                }
            }
        });
        valueAnimator.setRepeatCount(0);
        valueAnimator.start();
    }

    private void stopDiscountAmountAni() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    /**
     * Starts the particle view and shakes the container along x by up to 20 pixels;
     * CycleInterpolator(4) makes the 300 ms move swing back and forth four times.
     */
    private void startGoalCompleteAnim() {
        mGoalCompleteParticleEffect.startPlay();
        ObjectAnimator animator = ObjectAnimator.ofFloat(containerView, View.TRANSLATION_X, 0, 20);
        animator.setDuration(300);
        animator.setInterpolator(new CycleInterpolator(4));
        animator.start();
    }
    /**
     * Each tick runs one second after the last and decrements before displaying, so the first
     * value shown is the initial count minus one and nothing is shown before that tick. At zero
     * the count clamps, removes itself and stops posting.
     */
    private void startCountdown() {
        stopCountdown();
        runnable = new Runnable() {
            public void run() {
                if (countdownTime <= 0) {
                    countdownTime = 0;
                    mMainHandler.removeCallbacks(runnable);
                    return;
                }
                countdownTime -= 1;
                String[] times = getFormateTimes(countdownTime);
                hourView.setText(times[0]);
                minuteView.setText(times[1]);
                secondView.setText(times[2]);
                mMainHandler.postDelayed(runnable, 1000);
            }
        };
        mMainHandler.postDelayed(runnable, 1000);
    }

    /**
     * Removes the pending tick and drops the runnable, so a later startCountdown builds a fresh
     * one.
     */
    private void stopCountdown() {
        if (runnable != null) {
            mMainHandler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds and pads each to two digits: 3725 gives 01,
     * 02, 05. Hours above 99 keep all their digits.
     */
    private String[] getFormateTimes(long countdownTime) {
        int h = (int) (countdownTime / 3600);
        int m = (int) (countdownTime % 3600 / 60);
        int s = (int) (countdownTime % 60);
        String[] times = new String[3];
        times[0] = h < 10 ? ("0" + h) : (h + "");
        times[1] = m < 10 ? ("0" + m) : (m + "");
        times[2] = s < 10 ? ("0" + s) : (s + "");
        return times;
    }

    /**
     * Receives the dialog's outcome: onConfirm from the confirm button and onCancel from the close
     * icon.
     */
    public interface Opcallback {
        void onConfirm();

        void onCancel();
    }
}
