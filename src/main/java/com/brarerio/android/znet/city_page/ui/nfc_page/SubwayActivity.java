/*
 * Loads the URL from the "common_load_url" extra into a WebView, with a progress bar and an error
 * panel. start() builds that intent. onCreate binds the views through ButterKnife and then runs
 * initWebView, which configures the settings and clients and loads the URL. After each page
 * finishes, injected scripts hide parts of the page. Both the system back key and the back icon
 * first query the page for an open overlay. If one is open, they close it through page functions;
 * otherwise they leave the activity.
 */
package com.brarerio.android.znet.city_page.ui.nfc_page;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.net_test.utils.NetworkUtils;

public class SubwayActivity extends BaseActivity {

    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.lt_net_error)
    LinearLayout mLtNetError;
    @BindView(R.id.cmwebView)
    WebView mWebview;

    /**
     * This must run after ButterKnife.bind, because it uses mWebview and mPb.
     */
    private void initWebView() {
        String url = getIntent().getStringExtra("common_load_url");
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The cache mode is chosen once, at setup, and is not changed if connectivity changes
        // later.
        if (NetworkUtils.isNetworkConnected(this)) {
            //有网络的时候使用默认缓存
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //无网络的时候优先使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is shown again by onPageStarted on the next navigation.
                mPb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
                Debug.log(TAG, url);
                // 通过js代码隐藏某些元素
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The scripts run 10 ms after the finish. Each one takes index [0] of a
                        // class lookup, so on a page without that element the script fails inside
                        // the page and nothing changes. The second script removes the second child
                        // node of the first 'tip_name_detail' element.
                        String jsV = "javascript:(function() { " +
                                "document.getElementsByClassName('route_detail')[0].style.display='none'; " +
                                "})()";

                        view.loadUrl(jsV);
                        String jsE = "javascript:(function() { " +
                                "document.getElementsByClassName('tip_name_detail')[0].removeChild(document.getElementsByClassName('tip_name_detail')[0].childNodes[1])" +
                                "})()";
                        view.loadUrl(jsE);
                    }
                }, 10);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mPb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only DNS lookup failures show the panel; other load errors leave it as it was.
                if (error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
                    mLtNetError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Any HTTP error status, including one for a subresource, shows the panel. Nothing
                // in this file hides it again.
                mLtNetError.setVisibility(View.VISIBLE);
            }

            @Deprecated  // 将所有链接都交给当前webview中加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For this older overload, every URL is loaded in this same WebView.
                view.loadUrl(url);
                return true;
            }

            @TargetApi(21) // 在android 5.0 之后，只用这个方法就能拦截请求，兼容处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest request) {
                // The navigation index URL is treated as a back press. Because the method always
                // returns true, a URL that does not contain "m.amap.com/subway" is dropped without
                // loading.
                if (request.getUrl().toString().equals("https://m.amap.com/navigation/index/")) {
                    onBackPressed();
                }
                if (request.getUrl().toString().contains("m.amap.com/subway")) {
                    v.loadUrl(request.getUrl().toString());
                }
                return true; // 如果拦截不做任何处理，就返回true
            }
        });

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is copied straight into the bar.
                mPb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        Debug.log(TAG, "url:" + url);
        mWebview.loadUrl(url);
    }


    /**
     * The extra key must match the one read in initWebView.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SubwayActivity.class);
        intent.putExtra("common_load_url", url);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The result arrives asynchronously as a JSON-encoded string, so a boolean comes back as
        // "true" or "false". The query matches elements carrying all three classes. Only "false"
        // performs the normal back; any other value calls the page's city.hideCitylist and
        // search.hideSrhPage instead.
        mWebview.evaluateJavascript("document.getElementsByClassName('subwaypage msubway hidden').length > 0", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if(value.equals("false")){
                    SubwayActivity.super.onBackPressed();
                }else{
                    mWebview.loadUrl("javascript:city.hideCitylist()");
                    mWebview.loadUrl("javascript:search.hideSrhPage()");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_subway_h5);
        setStatusBarColor(R.color.page_bg_grey, false);
        ButterKnife.bind(this);

        // The back icon goes through the same page check as the system back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and the WebView must not be used afterwards.
        mWebview.removeAllViews();
        mWebview.destroy();
    }

}
