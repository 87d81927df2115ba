/*
 * Bottom sheet that shows caller-supplied text with cancel and confirm buttons, the confirm button
 * coloured from the skin's main_color_blue entry; only confirmation reaches the Callback.
 */
package com.solbevio.btcontrol.activity.family.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.DialogEndPregnancyBinding;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;
import com.example.lib_skin.SkinManager;

/**
 * Desc 提前终止医疗弹窗
 */
public class PreEndPregnantDialog extends BottomDialog {

    private Context mCtx;
    private Callback mCallback;
    private DialogEndPregnancyBinding binding;
    private String content;
    public PreEndPregnantDialog(Context context, String content, Callback callback) {
        super(context);
        this.mCtx = context;
        this.mCallback = callback;
        this.content = content;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_end_pregnancy,null, false);
        binding = DialogEndPregnancyBinding.bind(view);
        binding.text.setText(content);

        ViewUtil.setBkDBColor(binding.confirmTv, SkinManager.getInstance().getColor("main_color_blue"));

        // Cancel only dismisses; the Callback has no cancel method, so the caller is never told.
        binding.cancelTv.setOnClickListener(v -> dismiss());
        // Dismiss runs before onConfirm, and a null callback turns confirm into a plain close.
        binding.confirmTv.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null){
                mCallback.onConfirm();}
        });
        addView(view);
    }


    public interface Callback{
        void onConfirm();
    }
}
