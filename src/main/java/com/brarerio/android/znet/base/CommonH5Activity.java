/*
 * Shows a web page full-screen under a title bar, with a loading bar above it. A caller uses one
 * of the start methods, which pack the title, the URL and an optional status-bar color into Intent
 * extras. onCreate reads the color and wires the title bar, then initWebView reads the title and
 * URL, configures the WebView and loads the page. The two nested clients share the activity's
 * progressBar through weak references: they show it when a page starts, update it while loading
 * and hide it when done. onDestroy detaches the WebView and destroys it.
 */
package com.brarerio.android.znet.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.net_test.utils.NetworkUtils;
import com.brarerio.android.znet.widget.SimpleTitleBar;

import java.lang.ref.WeakReference;

public class CommonH5Activity extends BaseActivity {
    /**
     * 传递页面标题的key
     */
    public static final String COMMON_TITLE = "common_title";
    /**
     * 传递要加载的url
     */
    public static final String COMMON_LOAD_URL = "common_load_url";
    /**
     * 状态栏颜色
     */
    public static final String STATUS_BAR_COLOR = "status_bar_color";

    /**
     * Public so the nested static clients can reach these views through their activity reference;
     * all four stay unset until onCreate fills them.
     */
    public WebView webView;
    public ProgressBar progressBar;
    public SimpleTitleBar titleBar;
    public int statusBarColor;

    /**
     * Must run right after setContentView and before anything touches titleBar or webView;
     * onCreate relies on this order.
     */
    private void initView() {
        webView = (WebView) findViewById(R.id.cmwebView);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(){
        // Either extra may be absent; both values get a fallback below.
        String title = getIntent().getStringExtra(COMMON_TITLE);
        String url = getIntent().getStringExtra(COMMON_LOAD_URL);

        // A title that StringUtils judges empty falls back to the fixed default title.
        if(!StringUtils.isEmptyString(title)){
            titleBar.setTitle(title);
        } else{
            titleBar.setTitle("关于");
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The cache mode is chosen once, from connectivity at creation time; it is not updated if
        // the network comes or goes while the page is open.
        if (NetworkUtils.isNetworkConnected(this)) {
            //根据cache-control决定是否从网络上取数据。
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {

            //没网，则优先从本地缓存获取
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true); // 启用数据库
        settings.setAllowFileAccess(true);

        // Each client gets only a weak reference to this activity, so the WebView holding them
        // does not keep the activity alive.
        webView.setWebViewClient(new SafeWebViewClient(this));
        webView.setWebChromeClient(new SafeWebChromeClient(this));

        Debug.log(TAG,"url:"+url);
        // An empty URL loads the fixed home page instead, so loadUrl is called in both branches.
        if(StringUtils.isEmptyString(url)){
            webView.loadUrl("https://home.example/index.html");
        }else{
            webView.loadUrl(url);
        }
    }

    /**
     * 将 WebViewClient 设计为静态内部类，避免内存泄漏
     */
    public static class SafeWebViewClient extends WebViewClient {
        /**
         * Weak, so this client, which lives as long as the WebView, does not pin the activity in
         * memory.
         */
        private final WeakReference<CommonH5Activity> activityRef;

        public SafeWebViewClient(CommonH5Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            CommonH5Activity activity = activityRef.get();
            // By the time WebView calls back, the activity may already be collected or finishing;
            // its views are left alone then.
            if (activity != null && !activity.isFinishing()) {
                activity.progressBar.setVisibility(View.GONE);
            }
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            CommonH5Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Web and file links stay inside this WebView; any other scheme, for example a tel:
            // link, is offered to another app through ACTION_VIEW.
            Uri uri = request.getUrl();
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                    || "file".equalsIgnoreCase(scheme)) {
                view.loadUrl(uri.toString());
                // Returning true tells the WebView that the host handled the request; the loadUrl
                // call above does the actual loading.
                return true;
            }
            try {
                // If no installed app handles the scheme, the exception is swallowed and the tap
                // has no visible effect.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                // 没有可处理该链接的应用
            }
            // True in every branch, so the WebView itself never navigates to a non-web scheme.
            return true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * 将 WebChromeClient 设计为静态内部类，避免内存泄漏
     */
    public static class SafeWebChromeClient extends WebChromeClient {
        private final WeakReference<CommonH5Activity> activityRef;

        public SafeWebChromeClient(CommonH5Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // WebView reports progress from 0 to 100, which fits a ProgressBar that keeps the
            // default maximum of 100.
            CommonH5Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.progressBar.setProgress(i);
            }
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }
    }

    public static void start(Context context, String title, String url, int statusBarColor){
        // onCreate reads the color back from these extras, and initWebView reads the title and the
        // URL.
        Intent intent = new Intent(context, CommonH5Activity.class);
        intent.putExtra(COMMON_TITLE, title);
        intent.putExtra(COMMON_LOAD_URL, url);
        intent.putExtra(STATUS_BAR_COLOR, statusBarColor);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        initView();
        // Falls back to a color resource id when the extra is missing, which is the case after the
        // three-argument start.
        statusBarColor = getIntent().getIntExtra(STATUS_BAR_COLOR,R.color.znet_color_003);
        setStatusBarColor(statusBarColor,false);
        titleBar.setBgColor(statusBarColor);
        // Back in the title bar takes the same path as the system back key.
        titleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onRightBtnClick() {

            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
        // Runs last because it sets the title on titleBar and needs the views that initView found.
        initWebView();
    }

    /**
     * 在Activity销毁时终止WebView
     */
    @Override
    public void onDestroy() {
        if(webView!=null){
            // The WebView is detached from its parent first, so the view tree drops its reference
            // before destroy releases it.
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if(viewGroup!=null){
                viewGroup.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 使用默认的状态栏颜色
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonH5Activity.class);
        intent.putExtra(COMMON_TITLE, title);
        intent.putExtra(COMMON_LOAD_URL, url);
        context.startActivity(intent);
    }
}
