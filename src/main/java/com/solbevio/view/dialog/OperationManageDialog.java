/*
 * Centered dialog that shows an image loaded from imgUrl over a spinning background image. A touch
 * that starts in the top 40dp of the image cancels and one anywhere else confirms, with each
 * result going to the Opcallback. The background first grows from nothing while turning once, then
 * keeps turning in a one-second loop until the dialog is dismissed. A dismiss listener set at the
 * end of startAnim marks dismissed and stops both animations, and the flag keeps a late end
 * callback from starting the loop again.
 */
package com.solbevio.view.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.R;

public class OperationManageDialog extends CenterDialog {

    private String imgUrl;
    private Context mContext;
    private Opcallback opcallback;
    /**
     * Endless rotation loop, created at most once; it stays null until the first animation ends.
     */
    private ValueAnimator animator;
    /**
     * Set only by the dismiss listener and read when the first animation ends to decide whether
     * the loop may start.
     */
    private boolean dismissed;

    public interface Opcallback {
        void onConfirm();

        void onCancel();
    }

    public OperationManageDialog(Context context, String imgUrl, Opcallback callback) {
        super(context);
        mContext = context;
        this.imgUrl = imgUrl;
        opcallback = callback;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_activity_dialog, null);
        setupView(view);
        addView(view);
    }

    private void setupView(View view) {
        ImageView popImage = (ImageView) view.findViewById(R.id.pop_iv);

        // Setting even an empty click listener makes the image clickable; the touch listener below
        // does the actual handling.
        popImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        popImage.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is consumed; returning false for any other action leaves it
                // unhandled here.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // a touch in the top 40dp closes, anywhere else confirms
                        if (event.getY() <= ViewUtil.dip2px(mContext, 40)) {
                            if (opcallback != null) {
                                opcallback.onCancel();
                            }
                            dismiss();

                        } else {
                            // Without a callback, a touch below the top band neither confirms nor
                            // dismisses; with one, onConfirm runs before dismiss.
                            if (opcallback != null) {
                                opcallback.onConfirm();
                                dismiss();
                                break;
                            }
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            }

        });
        ImageLoad.setQnImg(mContext, popImage, imgUrl, R.drawable.dialog_bk3, null);
        final ImageView bkImg = (ImageView) view.findViewById(R.id.bk_img);
        startAnim(bkImg);

    }

    /**
     * 开始动画
     */
    private void startAnim(final ImageView img) {
        // Makes the background a square as wide as the screen when it already has layout params,
        // and leaves its size alone otherwise.
        int width = ScreenUtils.getScreenWidth(getContext());
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = width;
            img.setLayoutParams(layoutParams);
        }
        // Starting from zero scale and rotation, the 500 ms animation brings it to full size while
        // turning it through 360 degrees.
        img.setScaleX(0);
        img.setScaleY(0);
        img.setRotation(0);
        img.animate().setDuration(500).scaleX(1).scaleY(1).rotation(360)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // animator being null prevents a second loop, and dismissed prevents the
                        // loop from starting once the dialog is gone.
                        if (animator == null && !dismissed) {
                            // Runs from 0 to 360 every second and restarts without end, which is a
                            // steady 360 degrees per second.
                            animator = ValueAnimator.ofFloat(0, 360);
                            animator.setDuration(1000);
                            animator.setRepeatCount(ValueAnimator.INFINITE);
                            animator.setRepeatMode(ValueAnimator.RESTART);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float cVal = (Float) animation.getAnimatedValue();
                                    img.setRotation(cVal);
                                }
                            });
                            animator.start();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // dismissed is set before the cancels so that an end callback raised by cancelling
                // cannot start the loop.
                dismissed = true;
                img.animate().cancel();
                if (animator != null) {
                    animator.cancel();
                }
            }
        });
    }
}
