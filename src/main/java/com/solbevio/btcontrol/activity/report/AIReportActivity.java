/*
 * Shows an AI-generated weight report in a WebView and stores the report text the page sends back.
 * startActivity packs a query string, an account id, a record id and an optional cached markdown
 * into the intent; onCreate reads them, and initView loads the report page while a transparent GIF
 * loader covers the wait. When the page finishes, the loader is hidden and any cached markdown is
 * handed to the page's jsFunctionWithParam. The page calls back through the "app" JavaScript
 * bridge to postAiReportContent, which saves the markdown for the account and record pair on a
 * worker thread.
 */
package com.solbevio.btcontrol.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.ActivityWeightAiReportBinding;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.db.WeightReportAIDBUtil;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.weight_report_ai.WeightReportAIEntity;

import org.json.JSONObject;

public class AIReportActivity extends SimpleActivity {
    private static final String TAG = "AIReportActivity";
        /**
         * Base page address; initView appends the KEY_DATA extra to it verbatim with no separator,
         * so that extra must already carry whatever follows the page path.
         */
        public static final String AI_REPORT_URL = "https://h5.report-host.example/okok/aiReport/index.html";
    public static final String KEY_DATA = "KEY_DATA";
    public static final String KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID";
    public static final String KEY_RECORD_ID = "KEY_RECORD_ID";
    public static final String KEY_CACHE_MARKDOWN = "KEY_CACHE_MARKDOWN";

    private Context context;
    private ActivityWeightAiReportBinding binding; // ViewBinding类名规则 布局文件名转驼峰
    private long accountId;
    private long weightId;
    private String markdown;

    /**
     * markdown may be null or empty, in which case nothing is injected into the page once it has
     * loaded.
     */
    public static void startActivity(Context context, String data, long accountId, long weightId,String markdown) {
        Intent intent = new Intent(context, AIReportActivity.class);
        intent.putExtra(KEY_DATA, data);
        intent.putExtra(KEY_ACCOUNT_ID, accountId);
        intent.putExtra(KEY_RECORD_ID, weightId);
        intent.putExtra(KEY_CACHE_MARKDOWN, markdown);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        ActivityUtil.getInstance().addActivity(this);
        binding = ActivityWeightAiReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ScreenUtils.setupStatusBarStub(this, com.solbevio.btcontrol.R.id.status_bar_stub);
        // Missing extras default to 0 for both ids, and these two values become the key under
        // which a received report is stored.
        this.accountId = getIntent().getLongExtra(AIReportActivity.KEY_ACCOUNT_ID, 0);
        this.weightId = getIntent().getLongExtra(AIReportActivity.KEY_RECORD_ID, 0);
        this.markdown = getIntent().getStringExtra(AIReportActivity.KEY_CACHE_MARKDOWN);
        initView();
    }

    private void initView(){
        binding.backImg.setOnClickListener(v -> {
            finish();
        });

        binding.webProgressbar.setBackgroundColor(0);
        // Clearing both the color and its alpha leaves the loader WebView showing only the GIF
        // over the content beneath it.
        binding.webProgressbar.getBackground().setAlpha(0);//0~255透明度值 ;

        String url = AI_REPORT_URL + getIntent().getStringExtra(KEY_DATA);
        LogUtil.i(TAG, "URL:" + url);
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//设置适应Html5
        // LOAD_NO_CACHE makes every opening fetch the report page from the network rather than
        // from a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        //绑定app方法
        binding.webview.addJavascriptInterface(this, "app");
        // The bridge registered just above exposes this activity's @JavascriptInterface methods to
        // page scripts under the name app, so the page reports back by calling
        // app.postAiReportContent.
        binding.webview.loadUrl(url);

        setProgressBar();

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            //在开始加载网页时会回调
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //在结束加载网页时会回调
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.webProgressbar.setVisibility(View.GONE);
                // Null and empty markdown are both skipped; otherwise JSONObject.quote turns text
                // such as He said "hi" followed by a newline into a quoted literal with \" and \n
                // escapes, so it arrives as one valid argument.
                if (markdown != null && !markdown.isEmpty()) {
                    // 转为合法的JS字符串字面量
                    binding.webview.evaluateJavascript("javascript:jsFunctionWithParam("+JSONObject.quote(markdown)+")", null); // 赋值
                }
            }

            //当加载网页的某个资源发生错误时会回调
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    private void setProgressBar() {
        // Returns without touching any view when the activity is already being finished or
        // destroyed.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        String html = "<HTML>" + "<body " + "style='background-color: transparent'" + ">" + "<div " + "style='background-color: transparent'" + " align=center><IMG " + "style='background-color: transparent'" + " src='file:///android_asset/load.gif'/></div></body>" + "</html>";
        binding.webProgressbar.setVisibility(View.VISIBLE);
        // The loader is a separate WebView rendering this inline HTML; it stays visible until
        // onPageFinished sets it to GONE.
        binding.webProgressbar.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        binding.webview.setVisibility(View.VISIBLE);
    }

    @JavascriptInterface
    public void postAiReportContent(String markdown) {
        LogUtil.i(TAG, "接收到markdown数据："+markdown);
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                WeightReportAIEntity weightReportAIEntity = WeightReportAIDBUtil.getInstance(getApplicationContext()).getEntity(accountId, weightId);
                // Inserts only when no row exists for this accountId and weightId pair, so a later
                // report for the same pair leaves the stored one unchanged.
                if (weightReportAIEntity == null) {
                    weightReportAIEntity = new WeightReportAIEntity(accountId, weightId, markdown, TimeUtil.getCurDateAndTime());
                    WeightReportAIDBUtil.getInstance(getApplicationContext()).createEntity(weightReportAIEntity);
                }

            }
        });
    }

}
