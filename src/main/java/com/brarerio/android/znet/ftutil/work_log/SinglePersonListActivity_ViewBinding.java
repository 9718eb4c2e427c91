/*
 * Fills the activity's annotated view fields by looking up each id in the view tree, and clears
 * them again on unbind. ButterKnife.bind creates this binding for the activity, and unbind may be
 * called only once.
 */
package com.brarerio.android.znet.ftutil.work_log;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public class SinglePersonListActivity_ViewBinding implements Unbinder {
  private SinglePersonListActivity target;

  @UiThread
  public SinglePersonListActivity_ViewBinding(SinglePersonListActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePersonListActivity_ViewBinding(SinglePersonListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name appears in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_log_list, "field 'mRvData'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePersonListActivity target = this.target;
    // A second unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity object no longer keeps its views reachable
    // after unbind.
    target.mIvBack = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCompany = null;
    target.mRvData = null;
    target.mTvEmptyView = null;
    target.smartRefreshLayout = null;
  }
}
