/*
 * Binds each layout view by id into MyDotFragment's fields and clears them again. The constructor
 * looks up every id in the source view, and ButterKnife fails if a view is missing or has the
 * wrong type. unbind nulls every field, and a second call throws because the target has already
 * been cleared.
 */
package com.brarerio.android.znet.map.record_dot.my_dot;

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

public class MyDotFragment_ViewBinding implements Unbinder {
    private MyDotFragment target;

    @UiThread
    public MyDotFragment_ViewBinding(MyDotFragment target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvNewDotPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvNewDotPublish'", TextView.class);
        // These four fields are typed as plain View, so no cast check is needed and only the
        // lookup by id can fail.
        target.mBottomView = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mBottomView'");
        target.mDividerView = Utils.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
        target.mSearchViewGroup = Utils.findRequiredView(source, R.id.view_group1, "field 'mSearchViewGroup'");
        target.mTipsViewGroup = Utils.findRequiredView(source, R.id.view_group2, "field 'mTipsViewGroup'");
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDotFragment target = this.target;
        // A second unbind throws IllegalStateException and does not pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRvData = null;
        target.mTvEmptyView = null;
        target.mPb = null;
        target.mLlRefresh = null;
        target.mRefreshLayout = null;
        target.mTvNewDotPublish = null;
        target.mBottomView = null;
        target.mDividerView = null;
        target.mSearchViewGroup = null;
        target.mTipsViewGroup = null;
        target.mTvTips = null;
    }
}
