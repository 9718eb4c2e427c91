/*
 * Shows an EARFCN screen with two panels: a bundled HTML reference page in a WebView and a query
 * panel where a typed EARFCN is looked up. The info icon swaps which panel is visible, and the
 * query button parses the input and fills a QueryResultView with at most one row. onCreate binds
 * the views and configures the WebView first, then runs the empty initData, then attaches the
 * listeners.
 */
package com.brarerio.android.znet.earfcn;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.EarfcnUtils;
import com.brarerio.android.znet.widget.QueryResultView;

import java.util.ArrayList;
import java.util.List;

public class EarfcnActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mIvInfo;
    private WebView webView;
    private LinearLayout layoutQuery;
    private QueryResultView mQueryResultView;
    private EditText mEditText;
    private TextView mTvQuery;
    private Button mBtnBack;

    public void initData() {

    }

    public void initListener() {
        mBtnBack.setOnClickListener(this);
        mIvInfo.setOnClickListener(this);
        mTvQuery.setOnClickListener(this);
        // Returning false leaves the editor action unconsumed, so the keyboard's action key gets
        // default handling and does not start a query; only the query text does.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });
    }

    public void initView() {
        mBtnBack = findViewById(R.id.btn_back);
        mIvInfo = findViewById(R.id.img_info);
        webView = findViewById(R.id.web_view);
        mEditText = findViewById(R.id.edit_text);
        mTvQuery = findViewById(R.id.tv_query);
        layoutQuery = findViewById(R.id.layout_query);
        mQueryResultView = findViewById(R.id.query_result);

        webView.getSettings().setJavaScriptEnabled(true);
        // The page loads from the app's own assets folder, so it needs no network.
        webView.loadUrl("file:///android_asset/EARFCN.htm");
        WebSettings webSettings = webView.getSettings();
        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setUseWideViewPort(true);
        //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setLoadWithOverviewMode(true);
        //是否支持缩放
        webSettings.setSupportZoom(true);
        //设置这个属性可以放大所呈现出来的界面
        webSettings.setBuiltInZoomControls(true);
        //隐藏原声的缩放控件
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.img_info) {
            // The two panels are shown alternately: a GONE web view means the query panel is
            // showing, so the tap switches to the page, and any other state switches back.
            if (webView.getVisibility() == View.GONE) {
                setWebViewVisibility(View.VISIBLE);
                setLayoutQueryVisibility(View.GONE);
            } else {
                setWebViewVisibility(View.GONE);
                setLayoutQueryVisibility(View.VISIBLE);
            }
        }  else if (id == R.id.tv_query) {
            // Empty input is skipped. Input like "1300" parses to 1300, while "abc" or a value
            // past the int range such as "99999999999" throws NumberFormatException and leaves the
            // result view unchanged.
            if (mEditText.length() != 0) {
                try {
                    query(Integer.parseInt(mEditText.getText().toString()));
                } catch (NumberFormatException e) {
                    // Text that is not a valid int is ignored.
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earfcn);

        // initView must come before initListener, because the listeners are set on the fields that
        // initView fills; the other order would throw NullPointerException.
        initView();
        initData();
        initListener();
    }

    public void setLayoutQueryVisibility(int visible) {
        layoutQuery.setVisibility(visible);
    }

    public void setWebViewVisibility(int v) {
        webView.setVisibility(v);
    }

    /**
     * One row: the downlink/uplink EARFCN pair, their frequencies and the band. An EARFCN outside
     * every band gives no row, and the view shows its no-data hint.
     */
    public void query(int earfcn) {
        List<String[]> dataList = new ArrayList<>();
        int band = CommonUtils.getBand(earfcn);
        if (band != 0) {
            // Columns, in order: the EARFCN pair, the frequency pair with " MHz" appended, and the
            // band number followed by a space and its duplex mode.
            dataList.add(new String[]{EarfcnUtils.getUpAndDownEarfcn(earfcn), EarfcnUtils.getUpAndDownFreq(earfcn) + " MHz",
                    band + " " + CommonUtils.getDuplexMode(band)});
        }
        mQueryResultView.setDataList(dataList);
        // Made visible on every query, even when the list is empty, so the first query is what
        // reveals the result area.
        mQueryResultView.setVisibility(View.VISIBLE);
    }
}
