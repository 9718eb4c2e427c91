/*
 * Connects VisitPunchFragment's four view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each view by id and expected type through ButterKnife's
 * Utils, naming the field in the failure message, and unbind sets every field back to null.
 */
package com.brarerio.android.znet.mine.contribution;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.MaterialHeader;

public class VisitPunchFragment_ViewBinding implements Unbinder {
  private VisitPunchFragment target;

  @UiThread
  public VisitPunchFragment_ViewBinding(VisitPunchFragment target, View source) {
    this.target = target;

    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.srl_header, "field 'mHeader'", MaterialHeader.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitPunchFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
    target.mRefreshLayout = null;
    target.mHeader = null;
    target.mTvEmpty = null;
  }
}
