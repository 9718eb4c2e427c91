/*
 * Binds the fragment's eight view fields by id from the inflated layout and clears them again on
 * unbind. findRequiredViewAsType and findRequiredView throw when an id is missing or the view has
 * the wrong type, naming the field in the message.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public class MyPublishDotFragment_ViewBinding implements Unbinder {
	private MyPublishDotFragment target;

	@UiThread
	public MyPublishDotFragment_ViewBinding(MyPublishDotFragment target, View source) {
		this.target = target;

		// Each lookup runs against the view passed in, so that view must be the root of the
		// fragment's inflated layout.
		target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
		target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
		target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
		target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
		target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mBottomView = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mBottomView'");
		target.mTipsViewGroup = Utils.findRequiredView(source, R.id.view_group2, "field 'mTipsViewGroup'");
	}

	@Override
	@CallSuper
	public void unbind() {
		MyPublishDotFragment target = this.target;
		// A second unbind throws, because target was already set to null the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing every field drops the fragment's references to these views; after this they are
		// null until bound again.
		target.mEtSearch = null;
		target.mRvData = null;
		target.mTvEmptyView = null;
		target.mPb = null;
		target.mLlRefresh = null;
		target.mRefreshLayout = null;
		target.mBottomView = null;
		target.mTipsViewGroup = null;
	}
}
