/*
 * Hosts an NR channel lookup screen: the user types a whole number, taps query, and the result
 * view fills with one row per band that NrUtils returns for that number. The info icon swaps
 * between a bundled HTML page in a WebView and the query layout. onCreate sets the layout, then
 * initView looks up the views and configures the WebView, then initListener attaches handlers to
 * those views. query computes the frequency and offset values once and copies them into a
 * ResultBean for each band, and ResultBean can turn a frequency back into a channel number.
 */
package com.brarerio.android.znet.nrarfcn;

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
import com.brarerio.android.znet.bean.NRBean;
import com.brarerio.android.znet.util.NrUtils;
import com.brarerio.android.znet.widget.QueryResultView;

import java.util.ArrayList;
import java.util.List;

public class NrarfcnActivity extends BaseActivity implements View.OnClickListener {

    private Button mBtnBack;
    private ImageView mIvInfo;
    private WebView webView;
    private EditText mEditText;
    private TextView mTvQuery;
    private LinearLayout layoutQuery;
    private QueryResultView mQueryResultView;
    private List<NRBean> bandsList;

    public void initData() {

    }

    public void initListener() {
        mBtnBack.setOnClickListener(this);
        mIvInfo.setOnClickListener(this);
        mTvQuery.setOnClickListener(this);
        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs and no query starts from it.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/NR_ARFCN.htm"); // 加载本地HTML文件
        // 允许双指缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏缩放控制按钮
        webSettings.setDisplayZoomControls(false);
        // 设置整个页面以适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.img_info) {
            // Only GONE counts as hidden here; a web view left INVISIBLE would take the else
            // branch and be set to GONE.
            if (webView.getVisibility() == View.GONE) {
                setWebViewVisibility(View.VISIBLE);
                setLayoutQueryVisibility(View.GONE);
            } else {
                setWebViewVisibility(View.GONE);
                setLayoutQueryVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tv_query) {
            // Empty input, and text that Integer.parseInt rejects such as letters or values beyond
            // the int range, return without touching the result already shown; a leading minus
            // sign parses and is queried.
            if (mEditText.length() == 0) {
                return;
            }
            int num;
            try {
                num = Integer.parseInt(mEditText.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            query(num);
        }
    }

    public void setLayoutQueryVisibility(int visibility) {
        layoutQuery.setVisibility(visibility);
    }

    public void setWebViewVisibility(int visibility) {
        webView.setVisibility(visibility);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nrarfcn);
        // Order matters: the layout must be set before initView looks up views, and initListener
        // needs the fields initView fills or it throws NullPointerException.
        initView();
        initData();
        initListener();
    }

    public void query(int input) {
        // Each NrUtils value depends only on input, so it is computed once here and shared by
        // every band row; an empty band list still makes the result view visible, now with no
        // rows.
        bandsList = NrUtils.getNRBands(input);
        List<ResultBean> dataList = handleBandsList(bandsList, input, NrUtils.getFrequency(input),
                NrUtils.getDeltaFGlobal(input), NrUtils.getFreeOffs(input), NrUtils.getNrefOffs(input));

        mQueryResultView.setDataList(dataList);
        mQueryResultView.setVisibility(View.VISIBLE);
    }

    private List<ResultBean> handleBandsList(List<NRBean> bandsList, int input, int frequency, int deltaFGlobal,
                                             float fref_offs, int nref_offs) {
        List<ResultBean> resultList = new ArrayList<>();
        // One row per band: only the band, duplex mode and link limits differ between rows; a null
        // bandsList throws NullPointerException at this loop.
        for (NRBean bean : bandsList) {
            ResultBean resultBean = new ResultBean();
            resultBean.input = input;
            resultBean.frequency = frequency;
            resultBean.deltaFGlobal = deltaFGlobal;
            resultBean.fref_offs = fref_offs;
            resultBean.nref_offs = nref_offs;

            resultBean.setBand(bean.getBand());
            resultBean.setDownlinkMax(bean.getDownlinkMax());
            resultBean.setDownlinkMin(bean.getDownlinkMin());
            resultBean.setDuplexMode(bean.getDuplexMode());
            resultBean.setUplinkMax(bean.getUplinkMax());
            resultBean.setUplinkMin(bean.getUplinkMin());
            resultList.add(resultBean);
        }
        return resultList;
    }

    /**
     * Non-static inner row type, so each instance keeps a reference to the activity, and the
     * activity writes its private fields directly in handleBandsList.
     */
    public class ResultBean extends NRBean {
        private int input;
        private int frequency;
        private int deltaFGlobal;
        private float fref_offs;
        private int nref_offs;

        public int getDeltaFGlobal() {
            return deltaFGlobal;
        }

        public float getFref_offs() {
            return fref_offs;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getInput() {
            return input;
        }

        public int getNref_offs() {
            return nref_offs;
        }

        /**
         * Inverts the channel-to-frequency mapping with this row's offsets: deltaFGlobal is
         * divided by 1000 and the result is truncated toward zero. For example deltaFGlobal 15,
         * fref_offs 3000 and nref_offs 600000 with 3500 give (3500 - 3000) / 0.015 + 600000, about
         * 633333.3, returned as 633333. The parameter shadows the frequency field.
         */
        public int getNREF(float frequency) {
            float i = deltaFGlobal / 1000.0f;
            return (int) ((frequency - fref_offs) / i + nref_offs);
        }
    }
}
