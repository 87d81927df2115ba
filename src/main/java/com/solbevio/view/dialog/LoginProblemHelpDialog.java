/*
 * Bottom dialog offering close, find-password and feedback actions. Each action button dismisses
 * first and then notifies the OpCallback given at construction, while the close icon only
 * dismisses.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.view.R;
import com.solbevio.view.databinding.LoginProblemHelpDialogBinding;

/**
 * 登录问题弹窗
 */
public class LoginProblemHelpDialog extends BottomDialog {

    private Context mContext;
    private OpCallback mCallback;

    public interface OpCallback {
        void onFindPwd();

        void onFeedback();
    }

    /**
     * callback may be null, in which case the buttons only dismiss; the views are built here, so
     * the dialog is ready once constructed.
     */
    public LoginProblemHelpDialog(Context context, OpCallback callback) {
        super(context);
        mContext = context;
        mCallback = callback;
        initRootView();
    }

    private void initRootView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.login_problem_help_dialog, null);
        addView(view);
        // Binds to the view already added, so the binding's fields are the views on screen.
        LoginProblemHelpDialogBinding binding = LoginProblemHelpDialogBinding.bind(view);
        binding.headerCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.findPwdBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the callback runs with this dialog
                // already closing.
                dismiss();
                if (mCallback != null) {
                    mCallback.onFindPwd();
                }
            }
        });
        binding.feedbackBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    mCallback.onFeedback();
                }
            }
        });
    }
}
