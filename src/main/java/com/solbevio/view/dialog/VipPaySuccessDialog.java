/*
 * Center dialog shown after a VIP payment, with a background image that grows from nothing to full
 * size while turning once, then spins without end until the dialog is dismissed. The intro uses
 * the view's property animator, and its end listener starts a separate repeating ValueAnimator
 * held in the animator field. The dismiss listener cancels both animations. Everything is started
 * from the constructor, before the dialog is shown.
 */
package com.solbevio.view.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.solbevio.code.util.ScreenUtils;
import com.solbevio.view.R;

public class VipPaySuccessDialog extends CenterDialog {
    /**
     * The repeating spin, which stays null until the intro ends while the dialog is showing, so
     * the dismiss listener must null-check it.
     */
    private ValueAnimator animator;

    public VipPaySuccessDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.vip_pay_success_dialog, null);
        setupView(view);
        addView(view);
    }

    private void setupView(View view) {
        view.findViewById(R.id.close_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        startAnim((ImageView) view.findViewById(R.id.bk_img));
    }
    private void startAnim(ImageView bkImg) {
        // The image becomes a square with a side equal to the screen width, for example 1080 by
        // 1080 on a screen 1080 pixels wide.
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        ViewGroup.LayoutParams layoutParams = bkImg.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth;
            bkImg.setLayoutParams(layoutParams);
        }
        // The start state is zero scale and upright, so the 500 ms intro animates scale from 0 to
        // 1 and rotation from 0 to 360.
        bkImg.setScaleX(0);
        bkImg.setScaleY(0);
        bkImg.setRotation(0f);
        // Scale in while turning once, then keep rotating
        ViewPropertyAnimator viewPropertyAnimator = bkImg.animate();
        viewPropertyAnimator.setDuration(500).scaleX(1).scaleY(1).rotation(360f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The null check keeps a second spinner from starting, and isShowing()
                        // skips the spin when the dialog closed before the intro finished.
                        if (null == animator && isShowing()) {
                            animator = ValueAnimator.ofFloat(0, 360);
                            animator.setDuration(1000);
                            animator.setRepeatCount(ValueAnimator.INFINITE);
                            animator.setRepeatMode(ValueAnimator.RESTART);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    // Each 1000 ms cycle turns from 0 to 360 degrees, and since
                                    // 360 looks the same as 0, RESTART makes the turn continuous.
                                    bkImg.setRotation((Float) animation.getAnimatedValue());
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
                })
                .start();

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Both must be cancelled, because the INFINITE spin would otherwise keep running
                // after dismissal.
                bkImg.animate().cancel();
                if (null != animator) {
                    animator.cancel();
                }
            }
        });
    }
}
