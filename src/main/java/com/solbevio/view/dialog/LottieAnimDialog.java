/*
 * Ties the layout's Lottie view to the dialog's life: the show listener starts playback, and the
 * dismiss listener cancels it. The dialog may close at the animation end, on a tap or on the back
 * key, and each of these goes through that listener. The window is stretched to match its parent
 * over a transparent background, so the animation fills the screen.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.solbevio.view.R;
import com.solbevio.view.databinding.LottieAnimDialogBinding;

/**
 * Full-screen celebration: plays the layout's Lottie animation once and closes itself when the
 * animation ends. A tap also closes it.
 */
public class LottieAnimDialog extends Dialog {

    public LottieAnimDialog(Activity activity) {
        super(activity, R.style.dialog_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LottieAnimDialogBinding binding = LottieAnimDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The edited attributes only take effect once they are passed back through
            // setAttributes.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        final LottieAnimationView lottieView = binding.lottieView;
        // A repeat count of 0 plays the animation once, so onAnimationEnd is reached and closes
        // the dialog.
        lottieView.setRepeatCount(0);
        lottieView.addAnimatorListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Skips dismiss when the dialog has already been closed by a tap or the back key.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.getRoot().setOnClickListener(v -> dismiss());
        // Starting playback on show keeps the animation from running before the window is visible.
        setOnShowListener(dialog -> lottieView.playAnimation());
        setOnDismissListener(dialog -> lottieView.cancelAnimation());
    }
}
