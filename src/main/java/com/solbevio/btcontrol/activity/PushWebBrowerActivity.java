/*
 * A web page opened from a push message: a reused instance loads entry 0 of the new webUrl array,
 * and the first Back press finishes the activity instead of going back in WebView history.
 */
package com.solbevio.btcontrol.activity;

import android.content.Intent;
import android.view.KeyEvent;

/**
 * 推送消息点击跳转的网页，在onNewIntent中接收新的webUrl参数并加载
 */
public class PushWebBrowerActivity extends WebBrowerActivity{

	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String[] params = intent.getStringArrayExtra(WEB_INTENT_FLAG);
		if (params != null) {
			loadUrl(params[0]);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				finish();
				return true;
			}
		return super.onKeyDown(keyCode, event);
	}
	
}
