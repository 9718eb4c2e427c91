/*
 * Connects TrackDotFragment's view fields to the views in its layout and clears them again. The
 * constructor looks up each id in source, and Utils.findRequiredView throws when an id is missing,
 * so the layout must hold all ten views. unbind nulls each field and then the target, and a second
 * unbind call throws.
 */
package com.brarerio.android.znet.map.record_dot.track_dot;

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

public class TrackDotFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private TrackDotFragment target;

  @UiThread
  public TrackDotFragment_ViewBinding(TrackDotFragment target, View source) {
    this.target = target;

    // Typed lookups check both that the view is present and its class; the error text names the
    // field.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNewDotPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvNewDotPublish'", TextView.class);
    // These three fields are typed as plain View, so only presence is checked.
    target.mBottomView = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mBottomView'");
    target.mDividerView = Utils.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
    target.mSearchViewGroup = Utils.findRequiredView(source, R.id.view_group1, "field 'mSearchViewGroup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackDotFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the old views be collected once the fragment no longer holds
    // them.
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
  }
}
