/*
 * Shows a lookup screen that turns a channel number typed by the user into frequency and band
 * rows. The number is checked against both the GSM ARFCN tables and the WCDMA UARFCN tables. A
 * WebView loading a bundled reference page shares the screen with the query layout, and the info
 * icon switches between the two. Parsing happens only when the query text is tapped.
 */
package com.brarerio.android.znet.arfcn;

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
import com.brarerio.android.znet.util.ArfcnUtils;
import com.brarerio.android.znet.util.UarfcnUtils;
import com.brarerio.android.znet.widget.QueryResultView;

import java.util.ArrayList;
import java.util.List;

public class ArfcnActivity extends BaseActivity implements View.OnClickListener{

	private Button mBtnBack;
	private ImageView mIvInfo;
	private LinearLayout layoutQuery;
	private EditText mEditText;
	private TextView mTvQuery;
	private WebView webView;
	private QueryResultView mQueryResultView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_arfcn);
		initView();
		initData();
		initListener();
	}

	public void initView() {
		mBtnBack = findViewById(R.id.btn_back);
		mIvInfo = findViewById(R.id.img_info);
		webView = findViewById(R.id.web_view);
		mEditText = findViewById(R.id.edit_text);
		mTvQuery = findViewById(R.id.tv_query);
		layoutQuery = findViewById(R.id.layout_query);
		mQueryResultView = findViewById(R.id.query_result);

		// JavaScript is turned on before loadUrl so the bundled page's scripts run on its first
		// load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/ARFCN.htm");

		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
	}

	public void initData() {

	}

	public void initListener() {
		mBtnBack.setOnClickListener(this);
		mIvInfo.setOnClickListener(this);
		mTvQuery.setOnClickListener(this);
		// Returning false leaves the keyboard action to its default handling, so pressing enter
		// does not start a query; only tv_query does.
		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_back) {
			finish();

		} else if (id == R.id.img_info) {
			// The two views are kept mutually exclusive: whichever one is visible is hidden and
			// the other is shown.
			if (webView.getVisibility() == View.GONE) {
				setWebViewVisibility(View.VISIBLE);
				setLayoutQueryVisibility(View.GONE);
			} else {
				setWebViewVisibility(View.GONE);
				setLayoutQueryVisibility(View.VISIBLE);
			}

		} else if (id ==R.id.tv_query) {
			// Empty input returns without touching the result view, so any earlier result stays on
			// screen.
			if (mEditText.length() == 0) {
				return;
			}
			int num;
			try {
				num = Integer.parseInt(mEditText.getText().toString());
			} catch (NumberFormatException e) {
				// Input that is not an integer, or that overflows int (for example "99999999999"),
				// is ignored silently in the same way.
				return;
			}
			query(num);

		}
	}

	public void setWebViewVisibility(int visibility) {
        webView.setVisibility(visibility);
    }

	public void setLayoutQueryVisibility(int visibility) {
		layoutQuery.setVisibility(visibility);
	}

	/**
	 * A GSM ARFCN (0-1023) gives one row from ArfcnUtils, a WCDMA UARFCN one row from UarfcnUtils;
	 * a number in neither range gives no row, and the view shows its no-data hint.
	 */
	public void query(int num) {
		List<String[]> dataList = new ArrayList<>();
		String band = ArfcnUtils.getBand(num);
		// ArfcnUtils signals "no GSM band" with the string "未知", while UarfcnUtils signals it with
		// an empty string. That is why the two checks differ.
		if (!"未知".equals(band)) {
			dataList.add(new String[]{String.valueOf(num), ArfcnUtils.getUpAndDownFreq(num) + " MHz", band});
		}
		// Both tables are always consulted, so a number valid in both systems yields two rows, one
		// per system.
		String uarfcnBand = UarfcnUtils.getBand(num);
		if (!uarfcnBand.isEmpty()) {
			dataList.add(new String[]{String.valueOf(num), UarfcnUtils.getFreq(num) + " MHz", uarfcnBand});
		}
		mQueryResultView.setDataList(dataList);
		mQueryResultView.setVisibility(View.VISIBLE);
	}
}
