/*
 * Bottom dialog with options to send a code again, get help and, when allowed, skip verification.
 * Each option reports to EmailOPCallback and then closes the dialog, while the header close icon
 * dismisses without any callback.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.view.R;

public class EmailCodeNoRespDialog extends BottomDialog implements View.OnClickListener {
	private Context mContext;
	private ViewHolder mHolder;
	private View rootView;
	private EmailOPCallback callback;
	private boolean supportSkipVerifyCode;

	public EmailCodeNoRespDialog(Context context,boolean supportSkipVerifyCode,EmailOPCallback callback) {
		super(context);
		this.mContext = context;
		this.callback=callback;
		this.supportSkipVerifyCode=supportSkipVerifyCode;
		initRootView();
	}

	private void initRootView() {
		rootView = LayoutInflater.from(mContext).inflate(R.layout.email_code_no_resp_select_view, null);
		addView(rootView);
		mHolder = new ViewHolder();
		mHolder.sendAgain = rootView.findViewById(R.id.send_again);
		mHolder.help = rootView.findViewById(R.id.help);
		mHolder.skipVerifyCode=rootView.findViewById(R.id.skip_verify_code);
		mHolder.headerCloseIcon=rootView.findViewById(R.id.header_close_icon);
		mHolder.headerCloseIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		mHolder.sendAgain.setOnClickListener(this);
		mHolder.help.setOnClickListener(this);
		// The skip option is shown and wired only when the constructor flag allows it; otherwise
		// it is hidden and has no listener.
		if(supportSkipVerifyCode){
			mHolder.skipVerifyCode.setVisibility(View.VISIBLE);
			mHolder.skipVerifyCode.setOnClickListener(this);
		}else{
			mHolder.skipVerifyCode.setVisibility(View.GONE);
		}
	}

	public interface EmailOPCallback {
		void onSendCodeAgin();
		void onHelp();
		void onSkipVerifyCode();
	}

	/**
	 * Matches the clicked view against the holder's views and calls the matching callback if one
	 * was given. It always dismisses afterwards, even with a null callback.
	 */
	@Override
	public void onClick(View v) {
		if (v == mHolder.sendAgain) {
			if (callback != null) {
				callback.onSendCodeAgin();
			}
		} else if (v == mHolder.help) {
			if (callback != null) {
				callback.onHelp();
			}
		}else if(v==mHolder.skipVerifyCode){
			if (callback != null) {
				callback.onSkipVerifyCode();
			}
		}
		dismiss();
	}

	class ViewHolder {
		TextView sendAgain;
		TextView help;
		TextView skipVerifyCode;
		View headerCloseIcon;
	}
}
