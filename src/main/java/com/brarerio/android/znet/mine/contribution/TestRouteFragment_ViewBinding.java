/*
 * Connects TestRouteFragment's four view fields to views in its inflated layout and later
 * disconnects them. The constructor resolves each id within source. unbind nulls those fields and
 * the binding's own fragment reference.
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

public class TestRouteFragment_ViewBinding implements Unbinder {
  private TestRouteFragment target;

  @UiThread
  public TestRouteFragment_ViewBinding(TestRouteFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is the wrong type, and puts the quoted
    // field name in the error message.
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.srl_header, "field 'mHeader'", MaterialHeader.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRouteFragment target = this.target;
    // Guards against calling unbind twice by throwing on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
    target.mRefreshLayout = null;
    target.mHeader = null;
    target.mTvEmpty = null;
  }
}
