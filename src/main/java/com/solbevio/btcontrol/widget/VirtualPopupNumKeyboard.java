/*
 * Bottom popup numeric keypad that only turns key taps into Callback events. It keeps no typed
 * text, so the caller owns the value and applies digits, the dot, deletion and enter itself. The
 * constructor inflates the binding and wires every key once; show and hide then toggle the single
 * PopupWindow.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solbevio.btcontrol.databinding.VirtualNumKeyboardLayoutBinding;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;

public class VirtualPopupNumKeyboard {
    private Context mCtx;
    private PopupWindow mPopupWindow;
    private int mThemeColor;
    private Callback mCallback;
    private VirtualNumKeyboardLayoutBinding mBinding;

    /**
     * onNum receives a single digit "0" to "9" and onChar only ".". onDismiss fires whenever the
     * popup closes, including through hide.
     */
    public interface Callback {
        void onDismiss();

        void onNum(String s);

        void onChar(String s);

        void onEnter();

        void onDel();
    }

    /**
     * The callback may be null; every listener checks it, so taps are then ignored.
     */
    public VirtualPopupNumKeyboard(Context ctx, int themeColor, Callback callback) {
        mCtx = ctx;
        mThemeColor = themeColor;
        mCallback = callback;
        initView();
    }

    private void initView() {
        mBinding = VirtualNumKeyboardLayoutBinding.inflate(LayoutInflater.from(mCtx), null, false);
        // The popup takes the full screen width, and its height wraps the keypad.
        mPopupWindow = new PopupWindow(mBinding.getRoot(), ScreenUtils.getScreenWidth(mCtx), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and touch modal: the popup takes input focus, and touches outside it are not
        // passed to the windows behind.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchModal(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCallback != null) mCallback.onDismiss();
            }
        });

        // Only the confirm key is tinted with the theme colour.
        ViewUtil.setBkDBColor(mBinding.sureTv, mThemeColor);

        mBinding.sureTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onEnter();
        });

        mBinding.oneTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onNum("1");
        });

        mBinding.twoTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onNum("2");
        });

        mBinding.threeTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onNum("3");
        });

        mBinding.fourTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onNum("4");
        });

        mBinding.fiveTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onNum("5");
        });

        mBinding.sixTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onNum("6");
        });

        mBinding.sevenTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onNum("7");
        });

        mBinding.eightTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onNum("8");
        });

        mBinding.nineTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onNum("9");
        });

        mBinding.zeoroTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onNum("0");
        });

        mBinding.dot.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onChar(".");
        });
        mBinding.deleteLl.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onDel();
        });
    }

    /**
     * Does nothing when the anchor is null or the popup is already showing, so repeated calls do
     * not stack. The anchor's root view only supplies the window, and the keypad always sits at
     * the bottom edge.
     */
    public void show(View positionView) {
        if (positionView != null && mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(positionView.getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * A no-op when not showing; dismiss triggers the listener set in initView, which forwards
     * onDismiss.
     */
    public void hide() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) mPopupWindow.dismiss();
    }

}
