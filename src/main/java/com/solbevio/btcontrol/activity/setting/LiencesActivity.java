/*
 * Exposes a static starter that puts the title index into the intent. onCreate reads that index
 * back to choose a title, sets up the WebView and then loads the page address supplied by
 * LanguageUIUtil. The index changes only the title; the same page is loaded every time.
 */
package com.solbevio.btcontrol.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.databinding.ActivityLienceBinding;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;

/**
 * Shows the licence / agreement page (LanguageUIUtil.getHtml, by app language) in a WebView.
 * The optional "index" extra only picks the title: 0 the privacy text link, 1 the agreement text
 * link; without it the page is titled as the licence agreement.
 */
public class LiencesActivity extends CommonWhiteActivity {

    private static final String TAG = "LiencesActivity";
    private static final String INDEX = "index";

    private ActivityLienceBinding bind;

    /**
     * Any index other than 0 or 1, such as 5, falls through to the licence-agreement title.
     */
    public static void toLiencesActivity(Context context, int index) {
        Intent intent = new Intent(context, LiencesActivity.class);
        intent.putExtra(INDEX, index);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        bind = ActivityLienceBinding.inflate(getLayoutInflater(), contentLayout, false);
        // -1 is the fallback when there is no intent or no extra, so that case lands in the final
        // else branch.
        int index = getIntent() != null ? getIntent().getIntExtra(INDEX, -1) : -1;
        String title;
        if (index == 0) {
            title = getString(R.string.register_tip3);
        } else if (index == 1) {
            title = getString(R.string.register_tip2);
        } else {
            title = getString(R.string.license_agreement);
        }
        setContentSubView(bind.getRoot(), title);
        // JavaScript and DOM storage are switched on so the page's own scripts can run. The
        // SuppressLint annotation above silences the lint warning about enabling JavaScript.
        bind.license.getSettings().setJavaScriptEnabled(true);
        bind.license.getSettings().setDefaultTextEncodingName("utf-8");
        bind.license.getSettings().setDomStorageEnabled(true);
        bind.license.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links inside the agreement open in this page.
                view.loadUrl(url);
                // Returning true tells the WebView that this method has already handled the link,
                // so it does not load it a second time.
                return true;
            }
        });
        String url = LanguageUIUtil.getInstance(this).getHtml();
        // The address is logged before loading so the chosen page can be seen in the log.
        LogUtil.i(TAG, "URL: " + url);
        bind.license.loadUrl(url);
    }
}
