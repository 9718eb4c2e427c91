/*
 * Loads NetConfig.FUNCTION_URL into a WebView with JavaScript enabled and the page fitted to the
 * screen width. The WebViewClient shows the progress bar when a page starts and hides it when it
 * finishes, and at finish it recolours the two arrows from canGoBack and canGoForward. The
 * WebChromeClient sets the title and the progress. The arrow taps, routed by @OnClick, move
 * through the history.
 */
package com.brarerio.android.znet.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.constant.NetConfig;

/**
 * Feature introduction: the remote introduction page in a WebView, titled by the page. The previous
 * and next arrows follow the WebView's own history.
 */
public class FunctionActivity extends BaseActivity {

    @BindView(R.id.iv_pre_day)
    ImageView mIvPreDay;
    @BindView(R.id.iv_next_day)
    ImageView mIvNextDay;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private WebView webView;
    private ProgressBar progressBar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FunctionActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        // Has to run before initView, because the WebView callbacks set up there use mIvPreDay,
        // mIvNextDay and mTvTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.pb);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Callbacks can still arrive while the activity is finishing; the view updates are
                // skipped then.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // The arrows are recoloured only when a page finishes: black when that direction
                // has history, the other colour when it has none.
                mIvPreDay.setColorFilter(webView.canGoBack() ? getColor(R.color.black) : getColor(R.color.weilai_color_007));
                mIvNextDay.setColorFilter(webView.canGoForward() ? getColor(R.color.black) : getColor(R.color.weilai_color_007));
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title is shown as the page reports it, with no finishing check.
                mTvTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isFinishing()) {
                    return;
                }
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(NetConfig.FUNCTION_URL);
    }

    @OnClick({R.id.iv_pre_day, R.id.iv_next_day})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pre_day:
                // The same checks as the arrow colours, so a tap on an arrow with no history does
                // nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case R.id.iv_next_day:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
        }
    }
}
