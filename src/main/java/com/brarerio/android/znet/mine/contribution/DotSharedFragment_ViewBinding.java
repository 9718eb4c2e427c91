/*
 * Wires the four @BindView fields of DotSharedFragment to views found by id under source, and
 * nulls them on unbind. findRequiredViewAsType fails when a view is missing or has another type,
 * and its message names the field.
 */
package com.brarerio.android.znet.mine.contribution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public class DotSharedFragment_ViewBinding implements Unbinder {
  private DotSharedFragment target;

  @UiThread
  public DotSharedFragment_ViewBinding(DotSharedFragment target, View source) {
    this.target = target;

    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotSharedFragment target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are nulled, so afterwards the binding keeps no reference
    // to the fragment.
    this.target = null;

    target.mRvData = null;
    target.mTvEmptyView = null;
    target.mLlRefresh = null;
    target.mRefreshLayout = null;
  }
}
