/*
 * Shows a help page in a WebView, with back and forward arrows that step through the page history
 * and a close button that wipes web storage. onCreate binds the two arrow fields through
 * ButterKnife, then initView looks up the remaining views, configures the WebView and starts
 * loading. initListener wires the close button, so it must run after initView, which is where
 * mIvFinish is assigned. The WebViewClient callbacks show and hide the progress bar and recolor
 * the arrows after each finished page. The arrow taps call goBack or goForward only when the
 * history allows it.
 */
package com.brarerio.android.znet.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;

public class QuestionActivity extends BaseActivity {

    /**
     * Looked up in initView rather than bound by ButterKnife, so it stays null until initView has
     * run.
     */
    private ImageView mIvFinish;
    @BindView(R.id.iv_next_day)
    ImageView mIvNextDay;
    @BindView(R.id.iv_pre_day)
    ImageView mIvPreDay;
    private WebView webView;
    /**
     * Shown in onPageStarted, fed percentages by onProgressChanged, and hidden in onPageFinished
     * or when the page raises a JavaScript alert.
     */
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, QuestionActivity.class));

    }

    public void initListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the data WebStorage holds for all origins before the screen closes, so
                // the next visit starts without stored page state.
                WebStorage.getInstance().deleteAllData();
                finish();
            }
        });
    }

    public void initView() {
        mIvFinish = findViewById(R.id.iv_back);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.pb);
        webView.getSettings().setJavaScriptEnabled(true);// 可以与网页交互
        webView.loadUrl("https://qa.portal.example/" + "commonQuestion.html");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置Web视图
        WebSettings webSetting = webView.getSettings();
        // Wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        //隐藏缩放控件
        webSetting.setSupportZoom(true);
        // Pinch zoom stays available, while the next call hides the on-screen zoom buttons.
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {

            /**
             * 窃听WebView里的链接，在里面点击的链接还是在当前的webview里跳转，不跳到浏览器那边
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The String overload is the one older WebView versions call; it keeps the
                // superclass default.
                return super.shouldOverrideUrlLoading(view, url);
            }

            /**
             * 这个视图加载结束
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // Callbacks can still arrive after finish() was called, and this guard skips
                // touching the views of a closing activity.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // The arrow tint follows the history. For example, on the first page canGoBack is
                // false, so the back arrow gets the muted color until a link has been followed.
                mIvPreDay.setColorFilter(webView.canGoBack() ? getColor(R.color.black) : getColor(R.color.weilai_color_007));
                mIvNextDay.setColorFilter(webView.canGoForward() ? getColor(R.color.black) : getColor(R.color.weilai_color_007));
                super.onPageFinished(view, url);
            }

            /**
             * 开始加载页面
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            /**
             * 给加载视频提供一张预览的图片
             */
            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String message, JsResult jsResult) {
                // An alert from the page is only logged. Calling cancel and returning true tells
                // the WebView the alert was handled, so no dialog appears and the script
                // continues.
                Debug.log(TAG, "message：" + message);
                if (message != null) {

                    progressBar.setVisibility(View.GONE);
                }
                jsResult.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isFinishing()) {
                    return;
                }
                // newProgress runs from 0 to 100, which matches the bar's default maximum.
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @OnClick({R.id.iv_pre_day, R.id.iv_next_day})
    public void onClick(View v) {
        // Each arrow navigates only when history exists in its direction, so a tap on a muted
        // arrow does nothing.
        switch (v.getId()) {
            case R.id.iv_pre_day:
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
