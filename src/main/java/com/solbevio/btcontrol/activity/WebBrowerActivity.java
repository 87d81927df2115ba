/*
 * Shows a web page in a WebView, with a second transparent WebView playing a loading GIF and an
 * image shown when loading fails. The launching Intent carries a string array under "webUrl":
 * index 0 is the URL and index 1 is passed with the layout to setContentSubView. If the array is
 * absent, onCreate returns before building any views. The WebViewClient keeps navigation in this
 * WebView, shows the loading GIF when a page starts and hides it when it finishes. On error it
 * swaps the page for a refresh image, and clicking that image reloads the stored URL.
 */
package com.solbevio.btcontrol.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.NetWorkUtil;

public class WebBrowerActivity extends CommonWhiteActivity {

	
	private static final String TAG = "WebBrowerActivity";
	public static final String WEB_INTENT_FLAG = "webUrl";
	
	
	private String webUrl = "";

	private ViewHolder mViewHolder;
	private final static String APP_CACAHE_DIRNAME = "/webcache";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String[] params = getIntent().getStringArrayExtra(WEB_INTENT_FLAG);
		if (params == null) {
			return;
		}
		// Needs at least two entries in the array, because index 1 is read before index 0 is
		// stored.
		setContentSubView(R.layout.activity_web_brower , params[1]);
		this.webUrl = params[0];
		initView();
	}
	private void initView() {
		mViewHolder = new   ViewHolder();
		mViewHolder.webView = (WebView) findViewById(R.id.webView);
		// The progress indicator is itself a WebView rendering an asset GIF, so its background is
		// made fully transparent to let the page show through.
		mViewHolder.progressBar = (WebView) findViewById(R.id.web_progressbar);
		mViewHolder.progressBar.setBackgroundColor(0);
		mViewHolder.progressBar.getBackground().setAlpha(0);
		mViewHolder.loadFailedView = (ImageView) findViewById(R.id.web_failed);
		// Clicks on the failure image go to onOtherClick, which reloads webUrl.
		mViewHolder.loadFailedView.setOnClickListener(this);
		initWebView();
		loadUrl(webUrl);
		mViewHolder.webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Loading in the same view and returning true keeps every link inside this
					// activity.
					view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (mViewHolder != null) {
					mViewHolder.progressBar.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				if (mViewHolder != null) {
					setProgressBar();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Hides the page and shows the refresh image; setProgressBar on the next page
				// start shows the page again and hides the image.
				if (mViewHolder != null) {
					mViewHolder.webView.setVisibility(View.GONE);
					mViewHolder.progressBar.setVisibility(View.GONE);
					mViewHolder.loadFailedView.setVisibility(View.VISIBLE);
					mViewHolder.loadFailedView.setImageResource(R.mipmap.web_refresh);
				}
			}
			
		});
	}
	
	
	/**
	 * Needs initView to have run; PushWebBrowerActivity also calls it with URLs from new intents.
	 */
	protected void loadUrl(String url) {
		LogUtil.i(TAG, "URL: " + url);
		mViewHolder.webView.loadUrl(url);
	}
	
	private void setProgressBar() {
		mViewHolder.progressBar.setVisibility(View.VISIBLE);
		mViewHolder.progressBar.loadDataWithBaseURL(
						null,
						"<HTML><body style='background-color: transparent'><div style='background-color: transparent' align=center><IMG style='background-color: transparent' src='file:///android_asset/load.gif'/></div></body></html>",
						"text/html", "UTF-8", null);
		mViewHolder.webView.setVisibility(View.VISIBLE);
		mViewHolder.loadFailedView.setVisibility(View.GONE);
	}

	private class  ViewHolder{
		
		WebView webView;
		WebView progressBar;
		ImageView loadFailedView;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		mViewHolder.webView.getSettings().setJavaScriptEnabled(true);  
		mViewHolder.webView.getSettings().setDefaultTextEncodingName("utf-8");
		// Offline, cached content is preferred over the network; online, the default cache mode is
		// kept.
		if (!NetWorkUtil.isNetworkConnected(this)) {
			mViewHolder.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		 mViewHolder.webView.getSettings().setDomStorageEnabled(true);
	     mViewHolder.webView.getSettings().setDatabaseEnabled(true);
	     String appCachePath = this.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
	     LogUtil.i(TAG, "cacheDirPath="+appCachePath);
	}
	
	@Override
	protected void onOtherClick(View v) {
		// mViewHolder is null when onCreate returned early for a missing URL array, so clicks then
		// do nothing.
		if (mViewHolder != null) {
			loadUrl(webUrl);
		}
	}
	
}
