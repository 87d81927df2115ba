/*
 * Shows a bottom sheet that offers the food module's function entries in a three-column grid, plus
 * a tinted add button that closes the sheet. The list is built from every FuncEntry value in
 * declaration order, minus NUTRI_SCALE when the current role has no bound scale. Tapping an entry
 * passes it to Opcallback.onFunc and then closes the sheet. When the sheet opens, the add button
 * turns 45 degrees, and the dismiss listener stops that animation if it is still running.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.FoodMainFuncEntryDialogBinding;
import com.solbevio.btcontrol.nutriscale.adapter.FoodMainFuncEntryAdapter;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.BottomDialog;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoodMainFuncEntryDialog extends BottomDialog {

    private static final String TAG = "FoodMainFuncEntryDialog";

    private Context context;

    private Opcallback callback;

    /**
     * Holds the single rotation animator, so a new start or a dismiss can cancel the one in
     * flight.
     */
    private ValueAnimator animator;

    private Bitmap mBtIcon;

    /**
     * The declaration order is the on-screen order: the grid fills three per row, so AI_RECORD,
     * TAKE_PHOTO_RECORD and FOOD_BANK make the first row.
     */
    public enum FuncEntry {
        AI_RECORD,
        TAKE_PHOTO_RECORD,
        FOOD_BANK,
        SPORT,
        NUTRI_SCALE
    }

    public FoodMainFuncEntryDialog(Context context, Opcallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        initViews();
    }

    /**
     * Builds the whole content once, from the constructor, so the sheet is ready before show is
     * called.
     */
    private void initViews() {
        FoodMainFuncEntryDialogBinding mBinding = FoodMainFuncEntryDialogBinding.inflate(LayoutInflater.from(context), null, false);
        // The theme colour derived from the skin's main blue replaces the icon's colour, so the
        // button follows the active skin.
        int bindColor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        mBinding.addBtn.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.main_add_device_icon), bindColor));
        // Wrapped by ClickTimeUtil so rapid repeated taps go through its click filter before
        // dismiss runs.
        mBinding.addBtn.setOnClickListener(ClickTimeUtil.getPerfectClickListener(view -> dismiss()));
        addView4(mBinding.getRoot(), 24, ViewUtil.dip2px(context, 0));
        // Starts as soon as the views are built, not when the sheet is shown.
        playBtnAnim(mBinding);
        setOnDismissListener(dialog -> stopBtnAnim());

        mBinding.funcList.setLayoutManager(new GridLayoutManager(context, 3));
        // The bound scale is looked up for the role that is current at construction, so switching
        // roles later does not change an open sheet.
        RoleInfo role = DataEngine.getInstance(context.getApplicationContext()).getCurRole();
        BoundFoodScaleEntity scale = FoodDataEngine.getInstance(context.getApplicationContext()).getBoundFoodScale(role);
        List<FuncEntry> entries = new ArrayList<>();
        entries.addAll(Arrays.asList(FuncEntry.values()));
        // The nutrition scale entry is only offered when a scale is bound to the current role
        if (scale == null) {
            entries.remove(FuncEntry.NUTRI_SCALE);
        }
        FoodMainFuncEntryAdapter adapter = new FoodMainFuncEntryAdapter(entries, new FoodMainFuncEntryAdapter.Callback() {
            @Override
            public void onItemClicked(FuncEntry entry) {
                // A null entry or a missing callback leaves the sheet open; otherwise the caller
                // is notified before the sheet is dismissed.
                if (entry != null && FoodMainFuncEntryDialog.this.callback != null) {
                    callback.onFunc(entry);
                    dismiss();
                }
            }
        });
        mBinding.funcList.setAdapter(adapter);
    }

    /**
     * Animates the rotation from 0 to 45 degrees once over 500 ms, cancelling any run already in
     * progress first.
     */
    private void playBtnAnim(FoodMainFuncEntryDialogBinding mBinding) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (mBinding != null) {
            animator = ValueAnimator.ofFloat(0, 45);
            animator.setRepeatCount(0);
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float i = (float) animation.getAnimatedValue();
                    LogUtil.i(TAG, "onAnimationUpdate");
                    mBinding.addBtn.setRotation(i);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Resets to 0 so each run starts from the same angle.
                    mBinding.addBtn.setRotation(0);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Pins the final angle at exactly 45, whatever the last animated frame was.
                    mBinding.addBtn.setRotation(45);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled run, for example on dismiss, snaps the button back to 0 instead
                    // of leaving it part-way.
                    mBinding.addBtn.setRotation(0);
                }
            });
            animator.start();
            LogUtil.i(TAG, "playBtnAnim");
        }
    }

    /**
     * Cancels and clears the animator only while it runs; a finished animator is left in the
     * field.
     */
    private void stopBtnAnim() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        LogUtil.i(TAG, "stopBtnAnim");
    }

    /**
     * Receives the chosen entry; it is called before the sheet closes.
     */
    public interface Opcallback {
        void onFunc(FuncEntry entry);
    }

}
